/*
 * Checks the run buttons and Exit through standard output: printed captures what Finch prints for
 * each call, so the lines trace what every action told or asked the robot. actions fills the
 * display's FinchData with one action of each kind and returns each action's expected lines as a
 * block. lines joins the blocks, so reversing the blocks gives the expected output of a reverse
 * run.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Start, Execute, Execute Reverse and Exit, read through what the robot's stand-in prints.
public class FinchRunTest extends FinchTestSupport {
	private FinchDisplay2 display;

	@Before public void setUp() throws Exception { display = open(); }
	@After public void tearDown() throws Exception { onEdt(display::dispose); }

	@Test public void driverOpensTheFinchInterfaceWindow() throws Exception {
		// Daemon, so the driver's thread never keeps the test JVM alive.
		Thread driver = new Thread(() -> FinchDriver.main(new String[0]));
		driver.setDaemon(true);
		driver.start();
		Frame frame = null;
		// Polls up to 250 times, 20 ms apart (about five seconds), until the driver's window is
		// showing.
		for (int i = 0; frame == null && i < 250; i++) {
			Thread.sleep(20);
			for (Window w : showing())
				if (w instanceof Frame && "Finch Interface".equals(((Frame) w).getTitle())) frame = (Frame) w;
		}
		FinchDisplay2 window = (FinchDisplay2) frame;
		assertEquals("File", window.getJMenuBar().getMenu(0).getText());
		// menuItem and find throw AssertionError when nothing matches, so these calls are
		// themselves the checks.
		for (String item : new String[] {"Load Text File", "Merge Text File", "Load Binary File",
				"Merge Binary File", "Save Binary File", "Exit"}) menuItem(window, item);
		for (String button : new String[] {"Clear", "Execute", "Execute Reverse", "New", "Edit", "Delete", "Clean"})
			find(window, JButton.class, button);
		find(window, JTextField.class, null);
		find(window, JList.class, null);
		// the actions run on the robot the driver made
		window.finchData.add(new FinchJog("a", 1, 0, 1, 1));
		// A zero duration still goes through the three-argument wheel call, ending in 0.
		assertEquals(Arrays.asList("Finch: setWheelVelocities 1.0 1.0 0"), printed(() -> click(window, "Execute")));
		onEdt(window::dispose);
	}

	// the actions, one of each kind, each with the lines the robot prints for it
	private List<List<String>> actions() {
		FinchData data = display.finchData;
		data.add(new FinchJog("a", 1, 10, 5, -5));
		data.add(new FinchFlashBeak("b", 1, 10, 1, 2, 3, true));
		data.add(new FinchFlashBeak("c", 1, 10, 4, 5, 6, false));
		data.add(new FinchTone("d", 1, 10, 440));
		data.add(new FinchGuardedJog("e", 1, 3, 4));
		data.add(new FinchGuardedOrient("f", 1, "up"));
		// The four f actions cover each recognised orientation. g's unknown one only prints a
		// message and asks the robot nothing.
		data.add(new FinchGuardedOrient("f", 2, "down"));
		data.add(new FinchGuardedOrient("f", 3, "upsidedown"));
		data.add(new FinchGuardedOrient("f", 4, "level"));
		data.add(new FinchGuardedOrient("g", 1, "sideways"));
		// Blocks follow list order, which here is also name-then-priority order. The darkening
		// beak ends with setLED 0 0 0. The guarded jog stops after one obstacle query because
		// every query answers true.
		return Arrays.asList(
				Arrays.asList("Finch: setWheelVelocities 5.0 -5.0 10"),
				Arrays.asList("Finch: setLED 1 2 3", "Finch: sleep 10", "Finch: setLED 0 0 0"),
				Arrays.asList("Finch: setLED 4 5 6", "Finch: sleep 10"),
				Arrays.asList("Finch: buzz 440 10", "Finch: sleep 10"),
				Arrays.asList("Finch: setWheelVelocities 3.0 4.0", "Finch: isObstacle true", "Finch: stopWheels"),
				Arrays.asList("Finch: isBeakUp true"),
				Arrays.asList("Finch: isBeakDown true"),
				Arrays.asList("Finch: isFinchUpsideDown true"),
				Arrays.asList("Finch: isFinchLevel true"),
				Arrays.asList("orientation not recognized: sideways"));
	}

	private static List<String> lines(List<List<String>> blocks) {
		List<String> all = new ArrayList<>();
		for (List<String> block : blocks) all.addAll(block);
		return all;
	}

	@Test public void executeRunsEveryActionOnTheRobotInListOrder() throws Exception {
		List<List<String>> expected = actions();
		assertEquals(lines(expected), printed(() -> click(display, "Execute")));
	}

	@Test public void executeReverseRunsBackwardsAndTheFilterPicksTheName() throws Exception {
		// The order of the blocks is reversed, but each block keeps its own lines, so the actions
		// run backwards while each one still runs forward.
		List<List<String>> expected = new ArrayList<>(actions());
		Collections.reverse(expected);
		assertEquals(lines(expected), printed(() -> click(display, "Execute Reverse")));

		find(display, JTextField.class, null).setText(" f other");
		// After the leading space, only the first word, f, counts. In the reversed blocks, index 0
		// is g and indexes 1 to 4 are f's four actions.
		assertEquals(lines(expected.subList(1, 5)), printed(() -> click(display, "Execute Reverse")));
	}

	/**
	 * The timeout ends the test if a modal dialog stays open and blocks the event thread.
	 */
	@Test(timeout = 20000) public void exitAsksFirstAndClosingTheWindowDoesNot() throws Exception {
		answering(menuItem(display, "Exit"), d -> find(d, JOptionPane.class, null).setValue(JOptionPane.NO_OPTION));
		assertTrue(display.getCloseFlag());
		answering(menuItem(display, "Exit"), d -> find(d, JOptionPane.class, null).setValue(JOptionPane.YES_OPTION));
		// Answering Yes to Exit's question clears the flag that answering No left set.
		assertFalse(display.getCloseFlag());

		FinchDisplay2 other = open();
		// No dialog is answered here, so closing the window must finish without asking, and it
		// leaves the flag cleared.
		onEdt(() -> other.dispatchEvent(new WindowEvent(other, WindowEvent.WINDOW_CLOSING)));
		assertFalse(other.getCloseFlag());
		onEdt(other::dispose);
	}
}
