/*
 * Drives the File menu: choose clicks an item and, through answering, sets and approves the file
 * in the JFileChooser the item opens, and text writes lines into a fresh temporary file. Each test
 * then compares shown(display), the list's strings, with the expected order. Loading replaces the
 * list while merging adds to it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFileChooser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// The File menu's jobs, with the file chooser answered, on files written into a temporary folder.
public class FinchFileTest extends FinchTestSupport {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	private FinchDisplay2 display;

	@Before public void setUp() throws Exception { display = open(); }
	@After public void tearDown() throws Exception { onEdt(display::dispose); }

	// picks the file in the chooser that the menu item opens
	private void choose(String item, File file) throws Exception {
		// The chooser must be approved, not only filled: approving closes the modal dialog, so the
		// menu click can return and answering can finish.
		answering(menuItem(display, item), dialog -> {
			JFileChooser chooser = find(dialog, JFileChooser.class, null);
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	private File text(String... lines) throws Exception {
		File file = folder.newFile();
		Files.write(file.toPath(), Arrays.asList(lines));
		return file;
	}

	@Test public void loadTextReadsEveryKindSortedAndSkipsWhatItCannotParse() throws Exception {
		// This z line is absent from the later expected list, which shows that loading replaces
		// what was there.
		choose("Load Text File", text("z 1 SOUND 10 100"));
		List<String> out = printed(() -> choose("Load Text File", text(
				"b 2 SOUND 10 440",
				"a 3 JOG 10 5 -5",
				"x 1 FLY 3",
				"a 1 GJOG 4 6",
				"c 1 RGB 10 255 0 0 1",
				"b 1 ORIENT up")));
		// Sorted by name, then priority: a1 before a3 and b1 before b2. The FLY line is left out.
		assertEquals(Arrays.asList(
				"a: priority=1: Guarded Jog: 4.0, 6.0",
				"a: priority=3: duration=10, Jog: 5.0, -5.0",
				"b: priority=1: Guarded orientation: up",
				"b: priority=2: duration=10, Tone: 440",
				"c: priority=1: duration=10, Beak: darken = true, color = 255, 0, 0"), shown(display));
		assertTrue(out.contains("Unable to parse line: x 1 FLY 3"));
	}

	@Test public void mergeTextAddsToTheListSorted() throws Exception {
		choose("Load Text File", text("b 1 SOUND 10 300"));
		choose("Merge Text File", text("a 1 SOUND 10 200"));
		assertEquals(Arrays.asList("a: priority=1: duration=10, Tone: 200",
				"b: priority=1: duration=10, Tone: 300"), shown(display));
	}

	@Test public void saveBinaryThenLoadBinaryGivesBackTheActions() throws Exception {
		File dat = new File(folder.getRoot(), "actions.dat");
		choose("Load Text File", text("a 1 JOG 10 5 5", "b 2 RGB 10 1 2 3 0", "c 1 ORIENT level"));
		// Taken before saving. Loading z then replaces the list, so equality after Load Binary
		// shows the file brought the three actions back.
		List<String> saved = shown(display);
		choose("Save Binary File", dat);
		choose("Load Text File", text("z 1 SOUND 10 100"));
		choose("Load Binary File", dat);
		assertEquals(saved, shown(display));
	}

	@Test public void mergeBinaryAddsTheActionsToTheList() throws Exception {
		File dat = new File(folder.getRoot(), "actions.dat");
		choose("Load Text File", text("b 1 GJOG 1 2"));
		choose("Save Binary File", dat);
		// The list is now just a, and merging the saved file adds b after it in sorted order.
		choose("Load Text File", text("a 1 SOUND 10 100"));
		choose("Merge Binary File", dat);
		assertEquals(Arrays.asList("a: priority=1: duration=10, Tone: 100",
				"b: priority=1: Guarded Jog: 1.0, 2.0"), shown(display));
	}
}
