/*
 * Base type for named, prioritized robot actions whose subclasses supply execute; instances sort
 * by name and then priority, so a sorted list groups actions of one name in rising priority.
 */
import finch.Finch;

import java.io.Serializable;

// Abstract base class for all Finch actions.
public abstract class FinchAction implements Comparable <FinchAction>, Serializable {
    private String name;
    private int priority;

    final static long serialVersionUID = 1138;
    
    protected FinchAction(String n, int p) {
        name = n;
        priority = p;
    }
    
    // Get a name for the action, typically for menu display:
    public String getName() {return name;}
    
    public int getPriority() {return priority;}
    
    // Perform the action:
    public abstract void execute(Finch finch ); 
        
    public String toString() {
        return name + ": priority=" + priority;
    }
    
    /**
     * Names compare case-sensitively, and only on a tie does priority decide, e.g. "jog" at 3
     * comes before "jog" at 7; zero means same name and priority, the duplicate test list cleaning
     * uses.
     */
    public int compareTo(FinchAction action) {
    
        int result = name.compareTo(action.name);
        
        if (result != 0) {
            return result;
        } else {
            if (priority > action.priority) {
                return 1;
            } else if (priority == action.priority) {
                return 0;
            } else {
                return -1;
            }
        }
    }
}
