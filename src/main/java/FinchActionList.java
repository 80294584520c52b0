/*
 * An ArrayList of actions that can filter, print, run and deduplicate them. Filtering copies out
 * the actions whose name equals a given name ignoring case, or every action for the name "all".
 * display and execute walk that copy, reversed on request, so the list itself keeps its order.
 */
import finch.Finch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

// List of actions for Finch robot:
public class FinchActionList extends ArrayList<FinchAction> implements Serializable {
    
    final static long serialVersionUID = 1138;
    
    public FinchActionList() {}

    public FinchActionList(FinchActionList list, String name) {
    	this();
    	
    	boolean all_p = (name.compareToIgnoreCase("all") == 0);
        
        for (FinchAction action : list) {
        	if (all_p || name.compareToIgnoreCase(action.getName()) == 0) {
        		add(action);
        	}
        }
        
    }

    //----------------------
    // get number of actions:
    //----------------------
    public int getNActions() {return size();}

    //----------------------
    // display actions:
    //----------------------
    public void display(String name, boolean reverse) {
    	
    	FinchActionList newlist = new FinchActionList(this, name);
    	if (reverse) Collections.reverse(newlist);
        for (FinchAction action : newlist) System.out.println(action);
    }

	//-----------------------------------------------
	// execute the named action:
    //-----------------------------------------------
    public void execute(Finch myFinch, String name, boolean reverse) {
    	
        FinchActionList newlist = new FinchActionList(this, name);
        if (reverse) Collections.reverse(newlist);
        for (FinchAction action : newlist) action.execute(myFinch);
    }
    
    //----------------------------------------------------
    // remove adjacent duplicate actions (same name and priority):
    //----------------------------------------------------
    public void clean() {
    	
    	// After a removal i stays put, so the next neighbour is checked again and A,A,A shrinks to
    	// one A; only adjacent entries are compared, and an empty list skips the loop since
    	// size()-1 is -1.
    	for (int i=0; i<size()-1; ) {
    		if (get(i).compareTo(get(i+1)) == 0) remove(i+1);
    		else i++;
    	}
    }
    
}
