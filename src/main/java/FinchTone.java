import finch.Finch;

public class FinchTone extends FinchActionDuration {
	private int frequency;
	
	//for extensing to FinchAction
	static final long serialVersionUID = 1138;
	
	
	//beginning constructor for a new tone with the name, priority,
	//duration, and the frequency of the tone given.
	FinchTone( String name, int priority, int duration, int frequency){
		super( name, priority, duration );
		this.frequency = frequency;
	}
	
	//constructor for the tone if no frequency is given
	FinchTone( String name, int priority, int duration ){
		// 200 is the default frequency for tones made without one.
		this( name, priority, duration, 200 );
	}
	
	//constructor for the tone if no duration is assigned
	FinchTone( String name, int priority ){
		this( name, priority, 0, 200 );
	}
	
	double getFrequency(){ return frequency; }
	void setFrequency(int frequency){ this.frequency = frequency; }
	
	//returns the string information about the tone
	public String toString(){
		return (super.toString() +", Tone: " + frequency);
	}
	//buzzes, then sleeps for the duration
	public void execute(Finch myFinch){
		myFinch.buzz( frequency, getDuration() );
		// The code sleeps for the same duration as the buzz, which it would not need to do if buzz
		// itself waited for the tone to finish.
		myFinch.sleep( getDuration() );
	}
}
