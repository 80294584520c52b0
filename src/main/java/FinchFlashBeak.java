/*
 * Lights the robot's beak LED in an RGB color for the action's duration, then turns it off unless
 * `darken` is false. Every constructor and setter path keeps each component within 0 to 255 by
 * clamping. A color array of the wrong length, or no color at all, falls back to white (255, 255,
 * 255), and `darken` defaults to true.
 */
import finch.Finch;

public class FinchFlashBeak extends FinchActionDuration {

    /**
     * Always holds three components: index 0 red, 1 green, 2 blue.
     */
    private int[] color = new int[3];
    private boolean darken;

    //uses finchactionduration to set up a beak in the finch class
    //to flash with name, priority, duration, color, and darken
    static final long serialVersionUID = 1138;

    /**
     * The components are copied into this object's own array with clamping, so {300, -5, 128}
     * becomes 255, 0, 128; an array of length 2 or 4 gives white.
     */
    FinchFlashBeak(String name, int priority, int duration, int[] color,
                   boolean darken) {
        super(name, priority, duration);
        int i;

        if (color.length == 3) {
            for (i = 0; i < 3; i++) {
                if (color[i] < 0)
                    this.color[i] = 0;
                else if (color[i] > 255)
                    this.color[i] = 255;
                else
                    this.color[i] = color[i];
            }
        } else {
            for (i = 0; i < 3; i++)
                this.color[i] = 255;
        }
        this.darken = darken;
    }

    public FinchFlashBeak(String name, int priority, int duration,
                          int[] color) {
        this(name, priority, duration, color, true);
    }

    public FinchFlashBeak(String name, int priority, int duration,
                          int red, int green, int blue,
                          boolean darken) {
        // Starts from the white default of the three-argument constructor, then overwrites each
        // component through the clamping setters before replacing the default `darken`.
        this(name, priority, duration);
        setRed(red);
        setGreen(green);
        setBlue(blue);
        this.darken = darken;
    }

    public FinchFlashBeak(String name, int priority, int duration,
                          int red, int green, int blue) {
        this(name, priority, duration, red, green, blue, true);
    }

    /**
     * With duration 0, as from the two-argument constructor, `execute` just flashes the LED and
     * turns it off right away if `darken` is set.
     */
    public FinchFlashBeak(String name, int priority, int duration) {
        super(name, priority, duration);
        int i;

        for (i = 0; i < 3; i++)
            this.color[i] = 255;

        darken = true;
    }

    public FinchFlashBeak(String name, int priority) {
        this(name, priority, 0);
    }

    public boolean getDarken() {
        return darken;
    }

    public void setDarken(boolean darken) {
        this.darken = darken;
    }

    public int getRed() {
        return color[0];
    }

    public int getGreen() {
        return color[1];
    }

    public int getBlue() {
        return color[2];
    }

    /**
     * For example, 300 is stored as 255 and -1 as 0.
     */
    public void setRed(int val) {
        if (val < 0)
            color[0] = 0;
        else if (val > 255)
            color[0] = 255;
        else
            color[0] = val;
    }

    public void setGreen(int val) {
        if (val < 0)
            color[1] = 0;
        else if (val > 255)
            color[1] = 255;
        else
            color[1] = val;
    }

    public void setBlue(int val) {
        if (val < 0)
            color[2] = 0;
        else if (val > 255)
            color[2] = 255;
        else
            color[2] = val;
    }

    public String toString() {
        return (super.toString() + ", Beak: darken = " + darken +
                ", color = " + color[0] + ", " + color[1] + ", " + color[2]);
    }

    /**
     * The sleep blocks the calling thread for the duration; with `darken` false the LED stays lit
     * after this returns.
     */
    public void execute(Finch myFinch) {
        myFinch.setLED(color[0], color[1], color[2]); 
         myFinch.sleep(getDuration());
        if (darken == true) {
            myFinch.setLED(0, 0, 0);
        }
    }

}
