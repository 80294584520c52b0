import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Main window over a FinchData store: a filter row and execute row on top, the action list in the
 * centre, and New/Edit/Delete/Clean buttons on the east side.
 */
public class FinchDisplay2 extends FinchDisplayAbstract {
	private JPanel njp, njp2, njp3, sjp, ejp;
	private JTextField jtf;

	// menu name
	private String menuTitle = "FILE";

	// list display of actions
	private JScrollPane scrollPane;
	private JList jlist;

	// Dialog window for creating and editing actions
	private FinchActionDialog dialog = new FinchActionDialog();
	// sets up the FinchDisplay GUI with the given finchData acting as the underlying datastructure
	public FinchDisplay2(FinchData finchData) {
		super(finchData);
		
		//sets up the top panel holding the filter row and the execute row
		njp = new JPanel(new GridLayout(0, 1, 10, 10));
		njp2 = new JPanel();
		njp.add(njp2);
		njp3 = new JPanel(new FlowLayout());
		njp.add(njp3);
		
		//sets text and sets action listener to resetActionList
		JLabel label = new JLabel("Name filter:");
		njp2.add(label, "West");
		jtf = new JTextField("", 15);
		njp2.add(jtf, "East");
		jtf.addActionListener(new ActionListener() {
			@Override 
			public void actionPerformed(ActionEvent e){
				resetActionList();
			}
		});
		
		//sets text and sets action listener to reset the jlist
		JButton button = new JButton("Clear");
		njp2.add(button);
		button.addActionListener(new ActionListener() {
			@Override 
			public void actionPerformed(ActionEvent e){
				jtf.setText("");
				resetActionList();
			}
		});
		
		//sets text and sets action listener and executes list
		JButton button_execute = new JButton("Execute");
		button_execute.addActionListener(new ActionListener() {
			@Override 
			public void actionPerformed(ActionEvent e){
				execute(false); 
			}
		});
		njp3.add(button_execute);

		//sets text and sets action listener and executes list
		JButton button_execute_reverse = new JButton("Execute Reverse");
		button_execute_reverse.addActionListener(new ActionListener() {
			@Override 
			public void actionPerformed(ActionEvent e){
				execute(true);
			}
		});
		njp3.add(button_execute_reverse);
		
		//adds panel and sets border
		njp.setBorder(new TitledBorder(""));
		add(njp, "North");

		//sets up the scroll pane and border constraints
		jlist = new JList();
	    scrollPane = new JScrollPane(jlist,
				                     ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				                     ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		add(scrollPane, "Center");
		
		ejp = new JPanel(new GridLayout(0, 1, 10, 10));
		
		//creates a new button with a listener with dialogAction
		JButton button_new = new JButton("New");
		button_new.addActionListener(new ActionListener() {
			@Override 
			public void actionPerformed(ActionEvent e){
				dialogAction(false);
			}
		});
		ejp.add(button_new);
		
		//creates dialog box with a listener with dialogAction
		JButton button_edit = new JButton("Edit");
		button_edit.addActionListener(new ActionListener() {
			@Override 
			public void actionPerformed(ActionEvent e){
				dialogAction(true);
			}
		});
		ejp.add(button_edit);
		
		//creates delete button and action listener to delete object from array and list
		JButton button_delete = new JButton("Delete");
		button_delete.addActionListener(new ActionListener() {
			@Override 
			public void actionPerformed(ActionEvent e){
				delete_list_items();
			}
		});
		ejp.add(button_delete);
		
		//creates clean button and action listener to clean array and list
		JButton button_clean = new JButton("Clean");
		button_clean.addActionListener(new ActionListener() {
			@Override 
			public void actionPerformed(ActionEvent e){
				clean();
			}
		});
		ejp.add(button_clean);
		
		//sets border
		ejp.setBorder(new TitledBorder("Actions"));
		
		add(ejp, "East");
	}
	//makes a dialog to edit information of the dialogbox based on the boolean existflag
	protected void dialogAction(boolean existFlag) {
		FinchAction action = null;
		
		//to see items selected in list so that they can be edited
		if(existFlag){
			// Only the first selected action is edited; with nothing selected, Edit opens an empty
			// dialog and so acts like New.
			Object[] values = jlist.getSelectedValues();
			if(values.length > 0) {
				action = (FinchAction) values[0];
				dialog.setAction(action);
			}else{
				dialog.setAction(null);
			}
		}else{
			dialog.setAction(null);
		}

		// The code reads the dialog result right after this call, so it relies on the dialog
		// blocking until it is closed.
		dialog.setVisible(true);
		
		FinchAction newaction = dialog.getAction();
		// A null result means nothing is saved, and for Edit the old action is left in place.
		if(newaction == null) return;
		
		// Edit is done as delete then add, so the edited action goes in as a new entry rather than
		// being updated in place.
		if(action != null) finchData.delete(action);
		finchData.add(newaction);
		
		resetActionList();
	}
	//deletes the items selected in the list
	protected void delete_list_items() {
		Object[] values = jlist.getSelectedValues();
		
		// Every selected action is deleted, not just the first; with no selection nothing changes
		// but the list is still rebuilt.
		for(int i = 0; i < values.length; i++)
			finchData.delete((FinchAction) values[i]);
		
		resetActionList();
	}
	//cleans list
	protected void clean() {
		finchData.clean();
		
		resetActionList();
	}
	//method for executing code with filter
	protected void execute(boolean reverse){
		String filter = getFilter();
		
		/*if the filter is equal to "", then sets filter to "all". 
		 * Which is the default and all of the actions are treated the same */
		if(filter.equalsIgnoreCase("")) filter = "all";
		
		finchData.execute(filter, reverse);
	}
	//returns the first word of the filter text
	private String getFilter() {
		// Only the first word is used: "jog fast" filters by "jog". Trimming first stops leading
		// spaces from producing an empty first token.
		String filter = jtf.getText().trim();
		
		//splits by one or more spaces 
		String[] strg_set = filter.split("\\s+");
		
		//if the set of strings = 0, then return an empty String
		if(strg_set.length == 0) return "";
		
		return strg_set[0];
	}
	//resets the actionlist
	protected void resetActionList() {
		String filter = getFilter();
		
		FinchActionList actionList;
		
		if(filter.equalsIgnoreCase("")) 
			actionList = finchData.getFinchActionList();
		else
			actionList = finchData.getFinchActionList(filter);
		
		// The list is always rebuilt from FinchData, so every change to the data must be followed
		// by this call to show up.
		jlist.setListData(actionList.toArray());
		jlist.repaint();
	}
	//used for closing finch, sets closeFlag to false and prints out message
	protected void closeFinch() {
		closeFlag = false;
		System.out.println("Initiate closing...");
	}
	//loads and merges text files
	protected void loadText(boolean merge_flag) {
		JFileChooser chooser = new JFileChooser(".");
		FileNameExtensionFilter filter = 
				new FileNameExtensionFilter("Text Files", "txt");
		chooser.setFileFilter(filter);

		//open the selected file
		//if none selected, then no operation
		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			// merge_flag selects merging into the current actions or replacing them, as chosen by
			// the Load and Merge menu items.
			finchData.loadText(chooser.getSelectedFile(), merge_flag);
			resetActionList();
		}

	}
	//loads or merges binary files
	protected void loadBinary(boolean merge_flag) {
		JFileChooser chooser = new JFileChooser(".");
		FileNameExtensionFilter filter = 
				new FileNameExtensionFilter("Binary Files", "dat");
		chooser.setFileFilter(filter);

		//open the selected file
		//if none selected, then no operation
		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			finchData.loadBinary(chooser.getSelectedFile(), merge_flag);
			resetActionList();
		}
	}
	//Save binary file
	protected void saveBinary() {
		JFileChooser chooser = new JFileChooser(".");
		FileNameExtensionFilter filter = 
				new FileNameExtensionFilter("Binary Files", "dat");
		chooser.setFileFilter(filter);

		//save to the selected file
		//if none selected, then no operation
		if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			finchData.saveBinary(chooser.getSelectedFile());
		}
	}
	//asks for confirmation and closes finch
	protected void exitChooser() {
		// Only YES ends the program; NO or closing the dialog keeps it running.
		int ret = JOptionPane.showConfirmDialog(null, 
				                        "Are you sure you want to quit?",
				                        "Exiting ...", 
				                        JOptionPane.YES_NO_OPTION);
		if (ret == JOptionPane.YES_OPTION) {
			closeFinch();
		}

	}
	//gets closeflag
	public boolean getCloseFlag(){
		return closeFlag;
	}
}
