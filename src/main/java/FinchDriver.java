import javax.swing.JFrame;

import finch.Finch;

  public class FinchDriver {
	  //method to wait for the time given
	  public static void mySleep(int i){
		  try{
			  Thread.sleep( i );
		  }catch(Exception e){
			  System.out.println(e);
		  }
	  }

	  public static void main(String[] args) {
		  // creates the robot, which is stopped and closed after the window closes
		  Finch myFinch = new Finch();

		  FinchData finchData = new FinchData(myFinch);
		  
		  FinchDisplay2 display = new FinchDisplay2(finchData);
		  
		  display.setTitle("Finch Interface");
		  display.setSize(600, 400);
		  display.setLocationRelativeTo(null);
		  // The frame is only hidden, so the program stays alive until the closeFlag loop below
		  // ends and System.exit runs.
		  display.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		  display.setVisible(true);
		  
		  //waits until the display has been closed
		  while( display.getCloseFlag() ) mySleep(10);

		  //stops the wheels of finch and closes the finch
		 if (myFinch != null) {
			 myFinch.stopWheels();
			 myFinch.quit();
		 }

		  /*shuts the program down. 0 being normal termination */
		  System.exit(0);
	  }



}
