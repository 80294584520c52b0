import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

public class FinchActionDialog extends FinchActionDialogAbstract
{
    /**
     * Priority spans 0 to 40 and starts at 5, the same value setAction restores as its default.
     */
    private JSlider aPriority = new JSlider(0, 40, 5);
    private JLabel lPriority = new JLabel("Priority:");
    private JPanel pPriority = new JPanel();
    
    /**
     * Wheel speeds span -30 to 30; a JSlider clamps a value set outside its range to the nearer
     * end.
     */
    private JSlider aVelocityLeft = new JSlider(-30, 30, 0);
    private JLabel lVelocityLeft = new JLabel("Velocity Left (cm/sec):  ");
    private JPanel pVelocityLeft = new JPanel();
    
    private JSlider aVelocityRight = new JSlider(-30, 30, 0);
    private JLabel lVelocityRight = new JLabel("Velocity Right (cm/sec): ");
    private JPanel pVelocityRight = new JPanel();
    
    /**
     * Tone spans 0 to 1000 Hz; higher stored frequencies show as 1000.
     */
    private JSlider aTone = new JSlider(0, 1000, 100);
    private JLabel lTone = new JLabel("Tone (Hz): ");
    private JPanel pTone = new JPanel();
    
    private JLabel lColor = new JLabel("Color: ");
    private JButton aColor = new JButton("    ");
    private JPanel pColor = new JPanel();
    
    private JLabel lDarken = new JLabel("Darken: ");
    /**
     * Index 0 means no darkening and index 1 means darken; setDarken and createNewAction both
     * depend on this order.
     */
    private JComboBox aDarken = new JComboBox(new String[] {"No", "Yes"});
    private JPanel pDarken = new JPanel();
        
    /**
     * Item text goes straight into FinchGuardedOrient, and findOrientIndex maps an action's
     * orientation back to these items ignoring case; the text parser accepts the same four words.
     */
    private JComboBox aOrient = new JComboBox(new String[] {"Up", "Down", "UpSideDown", "Level"});
    private JLabel lOrient = new JLabel("Guarded Orientation: ");
    private JPanel pOrient = new JPanel();
    
    // Constructor:
    public FinchActionDialog() {
        // The base constructor adds the type and name rows first, so the one-column grid stacks
        // rows in add order: type, name, priority, duration, velocities, tone, color, darken,
        // orientation, then buttons.
        super();
        
        // Add priority slider:
        pPriority.add(lPriority);
        pPriority.add(aPriority);
        aPriority.setPaintLabels(true);
        aPriority.setPaintTicks(true);
        aPriority.setMajorTickSpacing(10);
        aPriority.setMinorTickSpacing(1);
        add(pPriority);
        
        // Modify the duration slider:
        pDuration.add(lDuration);
        pDuration.add(aDuration);
        aDuration.setPaintLabels(true);
        aDuration.setPaintTicks(true);
        aDuration.setMajorTickSpacing(5000);
        aDuration.setMinorTickSpacing(250);
        add(pDuration);
        
        // Velocity left slider:
        pVelocityLeft.add(lVelocityLeft);
        pVelocityLeft.add(aVelocityLeft);
        aVelocityLeft.setPaintLabels(true);
        aVelocityLeft.setPaintTicks(true);
        aVelocityLeft.setMajorTickSpacing(10);
        aVelocityLeft.setMinorTickSpacing(1);
        add(pVelocityLeft);
        
        // Velocity right slider:
        pVelocityRight.add(lVelocityRight);
        pVelocityRight.add(aVelocityRight);
        aVelocityRight.setPaintLabels(true);
        aVelocityRight.setPaintTicks(true);
        aVelocityRight.setMajorTickSpacing(10);
        aVelocityRight.setMinorTickSpacing(1);
        add(pVelocityRight);
               
        // Set the tone slider panel:
        pTone.add(lTone);
        pTone.add(aTone);
        aTone.setPaintLabels(true);
        aTone.setPaintTicks(true);
        aTone.setMajorTickSpacing(250);
        aTone.setMinorTickSpacing(25);
        add(pTone);
        
        // Set the color button panel:
        pColor.add(lColor);
        pColor.add(aColor);
        add(pColor);
        
        // Set the darken dropdown panel:
        pDarken.add(lDarken);
        pDarken.add(aDarken);
        add(pDarken);
        
        // Set the orientation dropdown panel:
        pOrient.add(lOrient);
        pOrient.add(aOrient);
        add(pOrient);
        
        // Create the color chooser dialog:
        aColor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                colorChooser();
            }
        });
        
        // Runs once every panel exists so that only the initial type's panels show; later type
        // changes reach it through the base class's combo listener.
        reconfigureDialog();
        
        // Add the buttons:
        jpbuttons.add(jbtOK);
        jpbuttons.add(jbtCancel);
        add(jpbuttons);  
        
        pack();   
    }
    
    // Set the dialog to display settings for specified action:
    public void setAction(FinchAction action) {
        
        // Clearing the result means getAction returns null until OK builds a new action; Cancel
        // leaves it null.
        this.action = null; // No action associated with this Dialog
        
        // Fill the data fields with defaults:
        setDuration(1000);
        setVelocity(10,10);
        setTone(200);
        setColor(0, 0, 0);
        setCombo(JOG);
        setActionName("");
        setPriority(5);
        setOrient(0);
        setDarken(true);
                
        // A null action means a new one is being created, so only the defaults apply.
        if ( action != null) { // then we are editing an existing action
            
            setActionName(action.getName());     
            setPriority(action.getPriority());
                
            // Type tests run in order and the first match wins; an action of none of these types
            // keeps the Jog type, with just its name and priority filled in.
            if (action instanceof FinchJog) {
                FinchJog jog = (FinchJog) action;
                setDuration(jog.getDuration());
                // The cast drops any fraction, e.g. a stored 12.7 shows as 12.
                setVelocity((int)jog.getVelocityLeft(), (int)jog.getVelocityRight());
                aComboBox.setSelectedIndex(JOG);
            }        
            else if (action instanceof FinchTone) {
                FinchTone tone = (FinchTone) action;
                setDuration(tone.getDuration());
                setTone((int)tone.getFrequency());
                aComboBox.setSelectedIndex(TONE);
            }
            else if (action instanceof FinchFlashBeak) {
                FinchFlashBeak flash = (FinchFlashBeak) action;
                setDuration(flash.getDuration());
                setColor(flash.getRed(), flash.getGreen(), flash.getBlue());
                setDarken(flash.getDarken());
                aComboBox.setSelectedIndex(BEAK);
            }
            else if (action instanceof FinchGuardedJog) {
                // A guarded jog carries no duration, so the duration slider keeps its default of
                // 1000.
                FinchGuardedJog jog = (FinchGuardedJog) action;
                setVelocity((int)jog.getVelocityLeft(), (int)jog.getVelocityRight());
                aComboBox.setSelectedIndex(GUARDED_JOG);
            }
            else if (action instanceof FinchGuardedOrient) {
                FinchGuardedOrient orient = (FinchGuardedOrient) action;
                // Orientation text that matches no item falls back to index 0, "Up".
                aOrient.setSelectedIndex( findOrientIndex(orient.getOrientation()) );
                aComboBox.setSelectedIndex(GUARDED_ORIENT);
            }
        }
    }
    
    /**
     * Returns the index of the first item equal to strg ignoring case, or 0 if none matches or
     * strg is null; e.g. "upsidedown" gives 2.
     */
    private int findOrientIndex(String strg) {
        for(int i=0 ; i < aOrient.getItemCount() ; i++) {
            String strg2 = (String) aOrient.getItemAt(i);
            if (strg2.equalsIgnoreCase(strg)) return(i);
        }
        
        return 0;
    }
    
    private void setDuration(int duration) {
        aDuration.setValue(duration);
    }
    
    private void setVelocity(int VelocityLeft, int VelocityRight) {
        aVelocityLeft.setValue(VelocityLeft);
        aVelocityRight.setValue(VelocityRight);
    }
    
    private void setTone(int tone) {
        aTone.setValue(tone);
    }
    
    /**
     * java.awt.Color rejects any component outside 0 to 255 with an IllegalArgumentException.
     */
    private void setColor(int red, int green, int blue) {
        setColor(new Color(red,green,blue));
    }
    
    private void setColor(Color color) {
        noseColor = color;
        aColor.setBackground(noseColor);
    }
    
    private void setCombo(int index) {
        aComboBox.setSelectedIndex(index);
    }
    
    private void setActionName(String name) {
        aName.setText(name);
    }
    
    private void setPriority(int priority) { aPriority.setValue(priority); }
    
    private void setDarken(boolean darken) {
        // true selects "Yes" at index 1.
        aDarken.setSelectedIndex(darken ? 1 : 0);
    }
    
    private void setOrient(int orient) {
        aOrient.setSelectedIndex(orient);
    }
        
    // Create a new action based on the settings of the dialog:
    protected void createNewAction() {
        
        // Reset first, so a selection index that matches no case leaves action null.
        action = null;
        int index = aComboBox.getSelectedIndex();
        
        switch (index) {

            case JOG:
                // Each case reads only the controls its type shows; hidden controls keep their
                // values but are ignored.
                action = new FinchJog(aName.getText(), aPriority.getValue(), aDuration.getValue(),
                    aVelocityLeft.getValue(), aVelocityRight.getValue() ); break;

            case BEAK:
                // The color is copied out as {red, green, blue}, e.g. (255, 200, 0) becomes [255,
                // 200, 0].
                int color[] = new int[3];
                color[0] = noseColor.getRed();
                color[1] = noseColor.getGreen();
                color[2] = noseColor.getBlue();
                // Darken is true only when "Yes", index 1, is selected.
                action = new FinchFlashBeak(aName.getText(), aPriority.getValue(), aDuration.getValue(),
                    color, aDarken.getSelectedIndex()==1); break;

            case TONE:
                action = new FinchTone(aName.getText(), aPriority.getValue(), aDuration.getValue(),
                    aTone.getValue()); break;
                
            case GUARDED_JOG:
                action = new FinchGuardedJog(aName.getText(), aPriority.getValue(),
                    aVelocityLeft.getValue(), aVelocityRight.getValue()); break;
                    
            case GUARDED_ORIENT:
                // The selected item's text is passed as-is, e.g. "UpSideDown".
                action = new FinchGuardedOrient(aName.getText(), aPriority.getValue(),
                    (String) aOrient.getSelectedItem()); break;
        }
    }
    
    // Return the most recently created action:
    public FinchAction getAction() { return action; }
    
    // Set dialog elements visible or not, depending on the action:
    protected void reconfigureDialog() {
        
        // Every type-specific panel is hidden first and the switch then reveals the chosen type's
        // panels; the name and priority rows stay visible for every type.
        pVelocityLeft.setVisible(false);
        pVelocityRight.setVisible(false);
        pTone.setVisible(false);
        pColor.setVisible(false);
        pDuration.setVisible(false);
        aColor.setBackground(noseColor);
        pDarken.setVisible(false);
        pOrient.setVisible(false);

        int actionType = aComboBox.getSelectedIndex();
        
        switch (actionType) {
            case JOG:
                pVelocityLeft.setVisible(true);
                pVelocityRight.setVisible(true);
                pDuration.setVisible(true);
                break;
            case BEAK:
                pColor.setVisible(true);
                pDuration.setVisible(true);
                pDarken.setVisible(true);
                break;
            case GUARDED_JOG:
                pVelocityLeft.setVisible(true);
                pVelocityRight.setVisible(true);
                break;
            case TONE:
                pTone.setVisible(true);
                pDuration.setVisible(true);
                break;
            case GUARDED_ORIENT:
                pOrient.setVisible(true);
                break;
        }
    }
    
    // Pops up a color chooser:
    protected void colorChooser() {
        
        // Create the color dialog:
        Color color = JColorChooser.showDialog(null, "Choose a Nose Color", noseColor);
        
        if (color == null) return;
        
        noseColor = color;
        reconfigureDialog();
    }
}
