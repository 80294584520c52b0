/*
 * Exercises the window's list buttons. add puts actions straight into display.finchData and shows
 * them by posting an action event on the empty filter; shown reads the JList model back. In the
 * New and Edit dialogs, fields are picked by position: combo 0 is the action kind and the first
 * text field is the name. Sliders are picked by their index among all the dialog's sliders, in the
 * order findAll walks the components.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Dialog;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The window's list jobs: name filter and Clear, New, Edit, Delete, Clean, and printing a list.
public class FinchWindowTest extends FinchTestSupport {
	private FinchDisplay2 display;
	private JTextField filter;
	private JList<?> list;

	@Before public void setUp() throws Exception {
		display = open();
		filter = find(display, JTextField.class, null);
		list = find(display, JList.class, null);
	}
	@After public void tearDown() throws Exception { onEdt(display::dispose); }

	// adds the actions to the data and shows them, as Enter in an empty filter does
	private void add(FinchAction... actions) throws Exception {
		for (FinchAction action : actions) display.finchData.add(action);
		// postActionEvent fires the field's listeners as Enter would, and onEdt runs it on the
		// event thread.
		onEdt(filter::postActionEvent);
	}

	private static JComboBox<?> combo(Dialog d, int i) { return findAll(d, JComboBox.class).get(i); }
	private static JSlider slider(Dialog d, int i) { return findAll(d, JSlider.class).get(i); }
	private static JTextField name(Dialog d) { return find(d, JTextField.class, null); }

	@Test public void nameFilterShowsOnlyThatNameAndClearShowsAll() throws Exception {
		add(new FinchTone("a", 1, 10, 100), new FinchTone("b", 1, 10, 200), new FinchTone("b", 2, 10, 300));
		// Upper-case B still matches b, and only the first word counts.
		filter.setText("B other");
		onEdt(filter::postActionEvent);
		assertEquals(Arrays.asList("b: priority=1: duration=10, Tone: 200", "b: priority=2: duration=10, Tone: 300"),
				shown(display));
		click(display, "Clear");
		assertEquals(3, shown(display).size());
	}

	@Test public void newAddsTheChosenActionAndCancelAddsNothing() throws Exception {
		answering(find(display, AbstractButton.class, "New"), d -> {
			// Kind index 2 gives a Tone. Slider 0 sets priority 7, slider 1 duration 20 and slider
			// 4 frequency 300, as the expected line reads.
			combo(d, 0).setSelectedIndex(2);
			name(d).setText("t");
			slider(d, 0).setValue(7);
			slider(d, 1).setValue(20);
			slider(d, 4).setValue(300);
			find(d, AbstractButton.class, "OK").doClick();
		});
		answering(find(display, AbstractButton.class, "New"), d -> {
			combo(d, 0).setSelectedIndex(1);
			name(d).setText("beak");
			// The button labelled with four spaces opens a colour chooser. This nested answering
			// runs on the event thread, so its click happens directly. The modal colour dialog
			// keeps events flowing until its OK closes it.
			answering(find(d, AbstractButton.class, "    "), chooser -> {
				find(chooser, JColorChooser.class, null).setColor(new Color(9, 8, 7));
				// The OK text comes from UIManager, so it matches the colour chooser's look and
				// feel.
				find(chooser, AbstractButton.class, UIManager.getString("ColorChooser.okText")).doClick();
			});
			// Darken is set to No. Priority 5 and duration 1000 in the expected line are what the
			// untouched sliders give.
			combo(d, 1).setSelectedIndex(0);
			find(d, AbstractButton.class, "OK").doClick();
		});
		answering(find(display, AbstractButton.class, "New"), d -> {
			name(d).setText("z");
			find(d, AbstractButton.class, "Cancel").doClick();
		});
		assertEquals(Arrays.asList("beak: priority=5: duration=1000, Beak: darken = false, color = 9, 8, 7",
				"t: priority=7: duration=20, Tone: 300"), shown(display));
	}

	@Test public void editOpensFilledFromTheFirstSelectedActionAndReplacesIt() throws Exception {
		add(new FinchFlashBeak("c", 3, 20, 10, 20, 30, false), new FinchJog("j", 1, 10, 1, 1));
		// Both rows are selected, and the dialog fills from the first one, c.
		list.setSelectedIndices(new int[] {0, 1});
		List<Object> seen = new ArrayList<>();
		answering(find(display, AbstractButton.class, "Edit"), d -> {
			seen.addAll(Arrays.asList(combo(d, 0).getSelectedItem(), name(d).getText(), slider(d, 0).getValue(),
					slider(d, 1).getValue(), find(d, AbstractButton.class, "    ").getBackground(),
					combo(d, 1).getSelectedItem()));
			name(d).setText("d");
			find(d, AbstractButton.class, "OK").doClick();
		});
		// The colour button's background carries the beak colour, and darken false shows as No.
		assertEquals(Arrays.asList("Beak Color", "c", 3, 20, new Color(10, 20, 30), "No"), seen);
		// Only c is replaced, by d with its other values unchanged; j stays.
		assertEquals(Arrays.asList("d: priority=3: duration=20, Beak: darken = false, color = 10, 20, 30",
				"j: priority=1: duration=10, Jog: 1.0, 1.0"), shown(display));

		// with nothing selected, Edit acts as New
		list.clearSelection();
		answering(find(display, AbstractButton.class, "Edit"), d -> {
			seen.add(name(d).getText());
			name(d).setText("a");
			find(d, AbstractButton.class, "OK").doClick();
		});
		// Index 6 is the first entry after the six taken from the Edit dialog: an empty name, as
		// New opens with.
		assertEquals("", seen.get(6));
		assertEquals(3, shown(display).size());
	}

	@Test public void deleteRemovesEverySelectedAction() throws Exception {
		add(new FinchTone("a", 1, 10, 100), new FinchTone("b", 1, 10, 200), new FinchTone("c", 1, 10, 300));
		list.setSelectedIndices(new int[] {0, 2});
		click(display, "Delete");
		assertEquals(Arrays.asList("b: priority=1: duration=10, Tone: 200"), shown(display));
		click(display, "Delete");
		// A second Delete, with no new selection made, leaves the list unchanged.
		assertEquals(Arrays.asList("b: priority=1: duration=10, Tone: 200"), shown(display));
	}

	@Test public void cleanRemovesAdjacentDuplicatesOfNameAndPriority() throws Exception {
		// Tone a1 and Jog a1 sit next to each other with the same name and priority, so the Jog is
		// removed even though its kind differs. Of the two b1 tones, the first one, 300, stays.
		add(new FinchTone("a", 1, 10, 100), new FinchJog("a", 1, 10, 1, 1), new FinchTone("a", 2, 10, 200),
				new FinchTone("b", 1, 10, 300), new FinchTone("b", 1, 10, 400));
		click(display, "Clean");
		assertEquals(Arrays.asList("a: priority=1: duration=10, Tone: 100", "a: priority=2: duration=10, Tone: 200",
				"b: priority=1: duration=10, Tone: 300"), shown(display));
	}

	@Test public void displayPrintsTheNamedOrAllActionsReversedWhenAsked() throws Exception {
		add(new FinchTone("a", 1, 10, 100), new FinchTone("a", 2, 10, 200), new FinchTone("b", 1, 10, 300));
		FinchActionList actions = display.finchData.getFinchActionList();
		assertEquals(Arrays.asList("a: priority=2: duration=10, Tone: 200", "a: priority=1: duration=10, Tone: 100"),
				printed(() -> actions.display("a", true)));
		assertEquals(shown(display), printed(() -> actions.display("all", false)));
	}
}
