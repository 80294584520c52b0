import finch.Finch;

public class FinchJog extends FinchActionDuration {
	private double velocityLeft, velocityRight;

	
	//for extensing to FinchAction
	static final long serialVersionUID = 1138;

	public FinchJog(String name, int priority, int duration, double velocityLeft, double velocityRight){
		super(name, priority, duration);
		this.velocityLeft = velocityLeft;
		this.velocityRight = velocityRight;
	}
	
	public FinchJog(String name, int priority, int duration){
		this(name, priority, duration, 0, 0);
	}
	
	public FinchJog(String name, int priority){
		this(name, priority, 0, 0, 0);
	}
	
	public double getVelocityLeft(){ return velocityLeft; }
	public double getVelocityRight(){ return velocityRight; }
	
	public void setVelocityLeft(double velocity){ velocityLeft = velocity; }
	public void setVelocityRight(double velocity){ velocityRight = velocity; }
	
	
	///returns the velocity of the left wheel multiplied by the duration
	public double getDistanceLeft(){ return velocityLeft*getDuration(); }
	
	///returns the velocity of the right wheel multiplied by the duration
	public double getDistanceRight(){ return velocityRight*getDuration(); }
	
	//Returns the average distance of both wheels.
	public double getDistance(){ return (getDistanceLeft() + getDistanceRight()) / 2; }
	
	public void setDistanceLeft(double dist){ 
		// With zero or negative duration the velocity is left as is, which avoids dividing by
		// zero.
		if(getDuration() > 0) velocityLeft = dist / getDuration(); 
	}
	
	public void setDistanceRight(double dist){ 
		if(getDuration() > 0) velocityRight = dist / getDuration(); 
	}
	
	public String toString(){
		return (super.toString() + ", Jog: " + getVelocityLeft() + ", " + getVelocityRight());
	}

	public void execute(Finch myFinch){
		//sets wheel velocities for how long the finch should travel
		myFinch.setWheelVelocities(velocityLeft, velocityRight, getDuration());
	}
}
