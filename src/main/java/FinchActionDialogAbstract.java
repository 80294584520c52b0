/*
 * Builds the modal editing window with the rows shared by every action type (the type combo box
 * and the name field) plus the OK and Cancel buttons, and leaves the type-specific rows to a
 * subclass. Changing the type calls reconfigureDialog, OK calls createNewAction and then hides the
 * dialog, and Cancel only hides it.
 */
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

public abstract class FinchActionDialogAbstract extends JDialog
{
    protected JComboBox aComboBox = new JComboBox(new String[] {"Jog", "Beak Color", "Tone", "Guarded Jog", "Guarded Orientation"});
    protected JLabel lComboBox = new JLabel("Action Type: ");
    protected JPanel pComboBox = new JPanel();
    
    /**
     * These indexes must follow the combo box item order above, e.g. 2 is "Tone"; the subclass
     * switches on them.
     */
    protected final static int JOG = 0;
    protected final static int BEAK = 1;
    protected final static int TONE = 2;
    protected final static int GUARDED_JOG = 3;
    protected final static int GUARDED_ORIENT = 4;
    
    protected JTextField aName = new JTextField("", 15);
    protected JLabel lName = new JLabel("Name: ");
    protected JPanel pName = new JPanel();
    
    /**
     * Duration spans 0 to 10000 ms with a default of 1000; the subclass uses it for jog, tone and
     * beak.
     */
    protected JSlider aDuration = new JSlider(0, 10000, 1000);
    protected JLabel lDuration = new JLabel("Duration (ms): ");
    protected JPanel pDuration = new JPanel();
    
    protected JPanel jpbuttons  = new JPanel();
    protected JButton jbtOK     = new JButton("OK");
    protected JButton jbtCancel = new JButton("Cancel");
    
    /**
     * Result slot that the subclass clears in setAction and fills in createNewAction.
     */
    protected FinchAction action;
    protected Color noseColor = new Color(0,0,0); // black beak by default
    
    // Constructor:
    public FinchActionDialogAbstract() {
        // No owner and modal, so setVisible(true) blocks the caller until OK or Cancel hides the
        // dialog.
        super((Frame) null, true);
        setTitle("Edit Finch Action");
        // Zero rows means a single column that grows with each add, with 10-pixel gaps.
        setLayout(new GridLayout(0, 1, 10, 10));
        
        // Set the action dropdown panel:
        pComboBox.add(lComboBox);
        pComboBox.add(aComboBox);
        add(pComboBox);
        aComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                reconfigureDialog();
            }
        });
        
        pName.add(lName);
        pName.add(aName);
        add(pName);
        
        jbtOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                createNewAction();
                setVisible(false);
            }
        });
        
        jbtCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setVisible(false);
            }
        });
    }
    
    // Set the dialog to display settings for specified action:
    public abstract void setAction(FinchAction action);
    
    // Create a new action based on the settings of the dialog:
    protected abstract void createNewAction();
    
    // Return the most recently created action:
    public FinchAction getAction() { return action; }
    
    // Set dialog elements visible or not, depending on the action:
    protected abstract void reconfigureDialog();
    
    // Pops up a color chooser:
    protected abstract void colorChooser();   
    
}
