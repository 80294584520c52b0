// Base class for actions with a duration:
public abstract class FinchActionDuration extends FinchAction {
    
	private int duration;
	
    FinchActionDuration(String n, int p, int d) {
        super(n, p);
        duration = d;
    }
    
    /**
     * With no duration given, the duration starts at 0.
     */
    FinchActionDuration(String n, int p) { this(n, p, 0); }
    
    public int getDuration() {return duration;}
    
	public void setDuration(int d) { duration = d; }
	
	/**
	 * Adds the duration to the base text, e.g. "beep: priority=5: duration=1000".
	 */
	public String toString() {
		
		return super.toString() + ": duration=" + duration;
	}
}
