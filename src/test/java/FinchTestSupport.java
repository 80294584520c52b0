import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import finch.Finch;

// Helpers for the tests: the window joined as FinchDriver joins it, its components, its modal
// dialogs and what the robot's stand-in prints.
public class FinchTestSupport {

	// FinchDisplay2 over FinchData over a Finch, shown
	static FinchDisplay2 open() throws Exception {
		// An array, so the lambda can hand out the window built on the event thread.
		FinchDisplay2[] display = new FinchDisplay2[1];
		onEdt(() -> {
			display[0] = new FinchDisplay2(new FinchData(new Finch()));
			display[0].setVisible(true);
		});
		return display[0];
	}

	static void onEdt(Runnable run) throws Exception {
		// invokeAndWait throws when called on the event thread itself, which happens when
		// answering is nested.
		if (SwingUtilities.isEventDispatchThread()) run.run();
		else SwingUtilities.invokeAndWait(run);
	}

	// the first component of the type under root whose text is the given one (null: any)
	static <T extends Component> T find(Container root, Class<T> type, String text) {
		List<T> all = findAll(root, type);
		for (T c : all)
			if (text == null || (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())))
				return c;
		throw new AssertionError("no " + type.getSimpleName() + " " + text);
	}

	// every component of the type under root, in the order they were added
	static <T extends Component> List<T> findAll(Container root, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) found.add(type.cast(c));
			// Depth first: a match is listed before the components inside it.
			if (c instanceof Container) found.addAll(findAll((Container) c, type));
		}
		return found;
	}

	static void click(Container root, String text) throws Exception {
		AbstractButton button = find(root, AbstractButton.class, text);
		onEdt(button::doClick);
	}

	static JMenuItem menuItem(FinchDisplay2 display, String text) {
		// Only the first menu is searched; separators are skipped by the type check.
		for (Component c : display.getJMenuBar().getMenu(0).getMenuComponents())
			if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) return (JMenuItem) c;
		throw new AssertionError("no menu item " + text);
	}

	// presses the button on the event thread; a second thread answers the modal dialog it opens
	static void answering(AbstractButton button, Answer answer) throws Exception {
		// Windows already showing are excluded, so the dialog found is the one the click opens.
		Set<Window> before = new HashSet<>(showing());
		Throwable[] failed = new Throwable[1];
		Thread thread = new Thread(() -> {
			try {
				Dialog dialog = null;
				// Polls for up to 500 × 20 ms, about 10 s.
				for (int i = 0; dialog == null && i < 500; i++) {
					Thread.sleep(20);
					for (Window w : showing())
						if (w instanceof Dialog && !before.contains(w)) dialog = (Dialog) w;
				}
				if (dialog == null) throw new AssertionError("no dialog opened");
				Dialog found = dialog;
				// The answer runs on the event thread, which a modal dialog keeps pumping while
				// doClick waits. On failure the dialog is hidden so doClick can return.
				SwingUtilities.invokeLater(() -> {
					try { answer.accept(found); }
					catch (Throwable e) { failed[0] = e; found.setVisible(false); }
				});
			} catch (Throwable e) { failed[0] = e; }
		});
		thread.start();
		// Returns only once the modal dialog is closed.
		onEdt(button::doClick);
		thread.join();
		if (failed[0] != null) throw new AssertionError(failed[0]);
	}

	static List<Window> showing() {
		List<Window> windows = new ArrayList<>();
		for (Window w : Window.getWindows()) if (w.isShowing()) windows.add(w);
		return windows;
	}

	// what the list of the window shows
	static List<String> shown(FinchDisplay2 display) {
		JList<?> list = find(display.getContentPane(), JList.class, null);
		List<String> items = new ArrayList<>();
		for (int i = 0; i < list.getModel().getSize(); i++) items.add(list.getModel().getElementAt(i).toString());
		return items;
	}

	// the lines printed on standard output while run runs
	static List<String> printed(Callable run) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try { run.call(); }
		finally { System.setOut(out); }
		// trim drops the last line break, and \R splits both \n and \r\n. With no output the
		// result is an empty list, not one empty line.
		String text = buffer.toString().trim();
		return text.isEmpty() ? new ArrayList<>() : Arrays.asList(text.split("\\R"));
	}

	/**
	 * Returns nothing and may throw, unlike java.util.concurrent.Callable.
	 */
	interface Callable { void call() throws Exception; }
	interface Answer { void accept(Dialog dialog) throws Exception; }
}
