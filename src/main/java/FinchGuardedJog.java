import finch.Finch;

public class FinchGuardedJog extends FinchAction {
	private double velocityLeft, velocityRight;


	//for extensing to FinchAction
	static final long serialVersionUID = 1138;

	//sets up a new guardedjog to FinchAction for the Finch with the given name and priority
	//with the left and right velocity given
	public FinchGuardedJog(String name, int priority, double velocityLeft, double velocityRight){
		super(name, priority);
		this.velocityLeft = velocityLeft;
		this.velocityRight = velocityRight;
	}
	
	public double getVelocityLeft(){ return velocityLeft; }
	public double getVelocityRight(){ return velocityRight; }
	
	public void setVelocityLeft(double velocity){ velocityLeft = velocity; }
	public void setVelocityRight(double velocity){ velocityRight = velocity; }
	
	@Override
	public String toString(){
		return (super.toString() + ": Guarded Jog: " + getVelocityLeft() + ", " + getVelocityRight());
	}

	@Override 
	public void execute(Finch myFinch){
		//sets the velocities of the wheels
		myFinch.setWheelVelocities(velocityLeft, velocityRight);
		//while there is no obstacle it does nothing
		while( !myFinch.isObstacle() )  ;
		//once there is an obstacle to the finch it stops the wheels
		myFinch.stopWheels( );
	}
}
