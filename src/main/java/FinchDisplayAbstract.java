/*
 * Builds the main window frame with a File menu whose items hand off to hooks that each concrete
 * display supplies: the load and merge items share `loadText` or `loadBinary` and differ only in
 * the merge flag, while save and exit have their own hooks. Both the Exit item (after a yes/no
 * confirmation) and the window's close button end in `closeFinch`, which clears `closeFlag`.
 * `closeFlag` is volatile so a separate thread polling `getCloseFlag`, such as the driver's wait
 * loop, sees the change made on the Swing event thread.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public abstract class FinchDisplayAbstract extends JFrame {
	/**
	 * Assigned first in the constructor, so it is set before any menu listener or subclass hook
	 * can run.
	 */
	protected FinchData finchData;
	
	// file menu
	protected JMenuBar menuBar = new JMenuBar();
	protected JMenu fileMenu = new JMenu("File");
	
	// menu items
	protected JMenuItem jmiLoadTextFile = new JMenuItem("Load Text File");
	protected JMenuItem jmiMergeTextFile = new JMenuItem("Merge Text File");
	protected JMenuItem jmiLoadBinaryFile = new JMenuItem("Load Binary File");
	protected JMenuItem jmiMergeBinaryFile = new JMenuItem("Merge Binary File");
	protected JMenuItem jmiSaveBinaryFile = new JMenuItem("Save Binary File");
	protected JMenuItem jmiExit = new JMenuItem("Exit");

	//closeflag default is true
	protected volatile boolean closeFlag = true;

	//sets up the file menu and window listener for the given finchData
	public FinchDisplayAbstract(FinchData finchData) {
		this.finchData = finchData;

		setJMenuBar(menuBar);
		menuBar.add(fileMenu);
		fileMenu.add(jmiLoadTextFile);
		fileMenu.add(jmiMergeTextFile);
		fileMenu.add(jmiLoadBinaryFile);
		fileMenu.add(jmiMergeBinaryFile);
		fileMenu.add(jmiSaveBinaryFile);
		fileMenu.addSeparator();
		fileMenu.add(jmiExit);
		
		// Each menu listener calls an overridable method, so the subclass version is the one that
		// runs.
		jmiLoadTextFile.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				loadText(false);
			}
		});
		jmiMergeTextFile.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				loadText(true);
			}
		});
		jmiLoadBinaryFile.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				loadBinary(false);
			}
		});
		jmiMergeBinaryFile.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				loadBinary(true);
			}
		});
		jmiSaveBinaryFile.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				saveBinary();
			}
		});
		jmiExit.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				exitChooser();
			}
		});
		
		// Closing the window only clears the flag and prints a message; ending the program is left
		// to whatever polls `getCloseFlag`.
		addWindowListener(
			    new WindowAdapter()
			    {
			        public void windowClosing(WindowEvent event)
			        {
			        	closeFinch();
			        	System.out.println("closing...");
			        }
			    });		
	}
	//the following methods are set up in the different Finch Displays
	protected abstract void dialogAction(boolean existFlag);
	protected abstract void delete_list_items();
	protected abstract void clean();
	protected abstract void execute(boolean reverse);
	protected abstract void resetActionList();
	//sets closeFlag to false and prints out message
	protected void closeFinch() {
		closeFlag = false;
		System.out.println("Initiate closing...");
	}
	//load text
	protected abstract void loadText(boolean merge_flag);
	//load binary information
	protected abstract void loadBinary(boolean merge_flag);
	//save binary
	protected abstract void saveBinary();
	//asks for confirmation and closes finch
	protected void exitChooser() {
		int ret = JOptionPane.showConfirmDialog(null, 
				                        "Are you sure you want to quit?",
				                        "Exiting ...", 
				                        JOptionPane.YES_NO_OPTION);
		// Answering No, or dismissing the dialog, leaves `closeFlag` true and the program keeps
		// running.
		if (ret == JOptionPane.YES_OPTION) {
			closeFinch();
		}

	}
	//gets the closeflag
	public boolean getCloseFlag(){
		return closeFlag;
	}
}
