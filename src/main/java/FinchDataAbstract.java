import finch.Finch;

import java.io.File;

// Functionality for the Finch robot action data.
public abstract class FinchDataAbstract
{
	protected Finch myFinch;
	/**
	 * Starts empty. FinchData's loaders may replace this instance, so lists obtained earlier from
	 * getFinchActionList() stop reflecting changes.
	 */
	protected FinchActionList actionList;
	
	// Constructor:
	public FinchDataAbstract(Finch myFinch) {
		this.myFinch = myFinch;
		actionList = new FinchActionList();
	}
	
	// Get the entire action list:
	public FinchActionList getFinchActionList() { return actionList; }
	
	// Get an action list subset:
	public abstract FinchActionList getFinchActionList(String strg);

	// Read a file containing action data:
	public abstract void loadText(File file, boolean merge_flag);
	
	// Read a binary file containing action data:
	public abstract void loadBinary(File file, boolean merge_flag);
	
	// Save a binary file of all actions:
	public abstract void saveBinary(File file);
	
	/**
	 * clean removes adjacent duplicates and relies on the list being kept sorted.
	 */
	public abstract void clean();
	public abstract void delete(FinchAction action);
	public abstract void add(FinchAction action);
	public abstract void execute(String name, boolean reverse);
	
}
