/*
 * Keeps the robot's action list: it loads actions from a whitespace-separated text file or a
 * serialized binary file, saves them in binary form, and passes edit and run requests to
 * FinchActionList. Every load and add re-sorts the list by name and then priority. A load either
 * appends to the stored list or replaces it, and a file that cannot be opened or read leaves the
 * list unchanged. Errors are printed to standard output instead of being thrown.
 */
import finch.Finch;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;

public class FinchData extends FinchDataAbstract
{
    // Constructor:
	public FinchData(Finch myFinch) { super(myFinch); }
	
	// Get an action list subset:
	public FinchActionList getFinchActionList(String strg) { return new FinchActionList(actionList, strg); }

	// Read an ASCII-text file containing action data:
	public void loadText(File file, boolean merge_flag) {
			
		FinchActionList actionList = ParseFile(file.getPath()); // read from text file
		if (actionList != null) {
			// Merging appends and the sort below mixes the new entries in by name and priority;
			// replacing adopts the parsed list itself.
			if (merge_flag) this.actionList.addAll(actionList);
			else this.actionList = actionList;
			Collections.sort(this.actionList);
		}
	}

	// Read a binary file containing action data:
	public void loadBinary(File file, boolean merge_flag) {
		
		FinchActionList actionList = ReadList(file.getPath()); // read from binary file
		if (actionList != null) {
			if (merge_flag) this.actionList.addAll(actionList);
			else this.actionList = actionList;
			Collections.sort(this.actionList);
		}
	}
	
	// Save a binary file of all actions:
	public void saveBinary(File file) {WriteList(file.getPath(), actionList, "all");}
	
	//----------------------------------------------------
	// read formatted text file:
	//----------------------------------------------------
	private static FinchActionList ParseFile(String fname) {
		
		FinchActionList actions = new FinchActionList();
		BufferedReader br;
		FileReader fr;
		String strg;
		String strg_set[];
		boolean flag = true;
		
		// Open the text file containing FinchActions:
		try { fr = new FileReader(fname); }
		catch (Exception e) {
			System.out.println("Error opening file " + fname);
			return null;
		}
		br = new BufferedReader(fr);
	
		// Read the data file:
		while (flag) {
			try { strg = br.readLine(); }
			catch (Exception e) {
				System.out.println("Error reading file.");
				try {br.close();} catch (Exception e2) {System.out.println("Error closing file...");}
				return null;
			}
			
			if (strg == null) {
				flag = false; break;
			}
			
			// e.g. "beep 5 sound 500 440" gives five tokens (name, priority, type word, then the
			// type's fields); leading whitespace adds an empty first token.
			strg_set = strg.split("\\s+"); // multiple whitespace delimiters
			
			// Covers blank lines, which split into a single empty token.
			if (strg_set.length < 3) {
				System.out.println("Unable to parse line: "+strg);
				continue;
			}
			
			// Any non-numeric field drops the whole line while the other lines still load.
			try { // a field that isn't a number skips the line
			// Type words match ignoring case, and extra tokens are ignored; a known type with too
			// few tokens fails every test and reaches the final else branch.
			if ( ( strg_set[2].compareToIgnoreCase("SOUND") == 0) && (strg_set.length >= 5) ) {
				
				int priority = Integer.parseInt(strg_set[1]);
				int duration = Integer.parseInt(strg_set[3]);
				int frequency = Integer.parseInt(strg_set[4]);
				FinchTone tone = new FinchTone(strg_set[0], priority, duration, frequency);
				actions.add(tone);
			}
			
			else if ( ( strg_set[2].compareToIgnoreCase("JOG") == 0) && (strg_set.length >= 6) ) {

				int priority = Integer.parseInt(strg_set[1]);
				int duration = Integer.parseInt(strg_set[3]);
				double velocityLeft = Double.parseDouble(strg_set[4]);
				double velocityRight = Double.parseDouble(strg_set[5]);
				FinchJog jog = new FinchJog(strg_set[0], priority, duration, velocityLeft, velocityRight);
				actions.add(jog);
			}
			
			else if ( ( strg_set[2].compareToIgnoreCase("GJOG") == 0) && (strg_set.length >= 5) ) {

				int priority = Integer.parseInt(strg_set[1]);
				double velocityLeft = Double.parseDouble(strg_set[3]);
				double velocityRight = Double.parseDouble(strg_set[4]);
				FinchGuardedJog jog = new FinchGuardedJog(strg_set[0], priority, velocityLeft, velocityRight);
				actions.add(jog);
			}
			
			else if ( ( strg_set[2].compareToIgnoreCase("RGB") == 0) && (strg_set.length >= 8) ) {
				
				int priority = Integer.parseInt(strg_set[1]);
				int duration = Integer.parseInt(strg_set[3]);
				int red = Integer.parseInt(strg_set[4]);
				int green = Integer.parseInt(strg_set[5]);
				int blue = Integer.parseInt(strg_set[6]);
				int darken = Integer.parseInt(strg_set[7]);
				// Any nonzero darken field means true, e.g. 2.
				FinchFlashBeak flash = new FinchFlashBeak(strg_set[0], priority, duration, red, green, blue, darken != 0);
				actions.add(flash);
			}
			
			else if ( ( strg_set[2].compareToIgnoreCase("ORIENT") == 0) && (strg_set.length >= 4) ) {

				// A line with any other orientation word is skipped without a message.
				if (strg_set[3].compareToIgnoreCase("up") == 0 ||
					strg_set[3].compareToIgnoreCase("down") == 0 ||
					strg_set[3].compareToIgnoreCase("upsidedown") == 0 ||
					strg_set[3].compareToIgnoreCase("level") == 0) {
					int priority = Integer.parseInt(strg_set[1]);
					FinchGuardedOrient orient = new FinchGuardedOrient(strg_set[0], priority, strg_set[3]);
					actions.add(orient);
				}
			}
			
			else {
				System.out.println("Unable to parse line: "+strg);
				for(int i=0; i<strg_set.length; i++) {
					System.out.println("Token "+i+": "+strg_set[i]);}
			}
			} catch (NumberFormatException e) { System.out.println("Unable to parse line: "+strg); }
		}
		
		// Returns the list even if no line parsed, so an empty file gives an empty list rather
		// than null.
		try {br.close();} catch (Exception e) {System.out.println("Error closing file...");}
		return(actions);
	}
	
	//--------------------------------------------------------------------
	// write a new binary file containing subset of action list to file:
	//--------------------------------------------------------------------
	private static void WriteList(String fname, FinchActionList list, String action_name) {
		
    	ObjectOutputStream output;
    	// With "all" every action is copied into a new list, and that copy is what gets
    	// serialized.
    	FinchActionList newlist = new FinchActionList(list, action_name);
    	
    	// Open binary file for output:
    	try {output = new ObjectOutputStream(new FileOutputStream(fname));}
    	catch (Exception e) {System.out.println("Error opening file "+fname); return;}
    	
    	// Write to binary file:
    	try {output.writeObject(newlist);}
    	catch (Exception e) {System.out.println("Error writing object: "+e);}
    	
    	// Close the file:
    	try {output.close();}
    	catch (Exception e) {System.out.println("Error closing file...");}
    }
    
    //------------------------------------------------
	// read binary file containing action list:
	//------------------------------------------------
	private static FinchActionList ReadList(String fname) {
        
        FinchActionList list = null;
        ObjectInputStream input;
        
    	// Open binary file for input:
    	try {input = new ObjectInputStream(new FileInputStream(fname));}
    	catch (Exception e) {System.out.println("Error opening file "+fname); return null;}
    	
    	// Read from binary file:
    	try {
    		// The cast fails if the file holds another type; the exception is caught and null is
    		// returned. Reading needs matching serialized class forms, and FinchActionList and
    		// FinchAction both fix serialVersionUID at 1138.
    		list = (FinchActionList) input.readObject();
    		System.out.println("New action list read...");
    	} catch (Exception e) {System.out.println("Error reading object: "+e);}
    	
    	// Close the file:
    	try {input.close();}
    	catch (Exception e) {System.out.println("Error closing file...");}
    	
    	return(list);
    }

	@Override
	public void clean() { 
		// Loads and add keep the list sorted, so entries with the same name and priority sit
		// together and adjacent cleaning removes them.
		actionList.clean();
	}

	@Override
	public void delete(FinchAction action) {
		// ArrayList removes the first entry for which equals holds, and FinchAction itself does
		// not override equals.
		actionList.remove(action); 
	}

	@Override
	public void add(FinchAction action) {	
		actionList.add(action); 
		// The new action is appended and then sorted into place; Collections.sort is stable, so it
		// lands after any equal entries.
		Collections.sort(actionList);
	}

	@Override
	public void execute(String name, boolean reverse) {
		// The name "all" runs every action in sorted order, and reverse runs them from the end.
		actionList.execute(myFinch, name, reverse);
	}
	
}
