import finch.Finch;

public class FinchGuardedOrient extends FinchAction {
	private String orientation;


	//for extensing to FinchAction
	static final long serialVersionUID = 1138;

	//sets up a new guardedorient to FinchAction for the Finch with the given name and priority
	//with the given orientation
	public FinchGuardedOrient(String name, int priority, String orientation){
		super(name, priority);
		this.orientation = orientation;
	}
	public String getOrientation(){ return orientation; }
	public void setOrientation(String orientation){ this.orientation = orientation; }
	@Override 
	public void execute(Finch myFinch){
		//waits while it isn't oriented a certain way, doing nothing.
		if( orientation.compareToIgnoreCase("up") == 0 )
			while( !myFinch.isBeakUp() ) ;
		else if( orientation.compareToIgnoreCase("down") == 0 )
			while( !myFinch.isBeakDown() ) ;
		else if( orientation.compareToIgnoreCase("upsidedown") == 0 )
			while( !myFinch.isFinchUpsideDown() ) ;
		else if( orientation.compareToIgnoreCase("level") == 0 )
			while( !myFinch.isFinchLevel() ) ;
		else
			System.out.println( "orientation not recognized: " +
					orientation );
		
	}
	//returns string data
	@Override
	public String toString(){ return (super.toString() + ": Guarded orientation: " + orientation); }
}
