/*
 * Starts the program once with TestMode=1 and LogLevel=1 and shares that frame between two tests.
 * One checks the menu bar, the toolbar and which view opens first. The other runs the simulated
 * test twice from the Test window and compares the first progress text of the second run.
 */
package CalreRex.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The start with TestMode=1, which runs without the native library, and its simulated test. */
class StartTest
{
	static DriveUtilityFrame frame;

	@BeforeAll
	static void start() throws Exception
	{
		frame = Program.start(Program.CONFIGURATION, null, "TestMode=1", "LogLevel=1");
	}

	@Test
	void startShowsTheMainWindowWithItsMenusToolbarAndViews() throws Exception
	{
		assertTrue(frame.isTestMode());
		assertFalse(frame.getDriveUtilityInterface().isNativeLibraryLoaded());
		JMenuBar menuBar = frame.getJMenuBar();
		assertEquals(4, menuBar.getMenuCount());
		assertEquals("File", menuBar.getMenu(0).getText());
		assertEquals("Edit", menuBar.getMenu(1).getText());
		assertEquals("View", menuBar.getMenu(2).getText());
		assertEquals("Help", menuBar.getMenu(3).getText());
		JToolBar toolBar = Program.find(frame.getContentPane(), JToolBar.class, t -> true);
		assertNotNull(toolBar);
		// all() walks nested containers, so this counts every button anywhere inside the toolbar,
		// toggles included.
		assertEquals(10, Program.all(toolBar, AbstractButton.class).size());

		// The default preferences open the Physical View; the Volume View is built beside it.
		Program.waitFor(() -> frame.physicalViewFrame.isShowing());
		assertEquals("Devices (Test Mode)", frame.physicalViewFrame.getTree().getPathForRow(0).getLastPathComponent().toString());
		Program.edt(() -> frame.volumeViewMenuItem.doClick());
		// Waiting for both conditions checks that opening the Volume View also hides the Physical
		// View.
		Program.waitFor(() -> frame.volumeViewFrame.isShowing() && !frame.physicalViewFrame.isShowing());
		assertEquals("Volumes (Test Mode)", frame.volumeViewFrame.getTree().getPathForRow(0).getLastPathComponent().toString());
	}

	@Test
	void aSecondSimulatedTestRunCountsDownFromTheStart() throws Exception
	{
		TestOptionsFrame test = frame.getTestOptionsFrame();
		Program.edt(() -> frame.displayTestOptionsWindow());
		Program.waitFor(test::isShowing);
		Program.edt(() -> test.startButton.doClick());
		// Waiting for 00:24 lets the first run tick down before it is stopped, so the later check
		// sees whether the second run starts over.
		Program.waitFor(() -> test.progressBarPanel.getString().contains("Time Remaining: 00:24"));
		Program.edt(() -> test.stopButton.doClick());

		// The first tick of the second run still has the whole time to go.
		AtomicReference<String> first = new AtomicReference<String>("");
		Program.edt(() -> test.startButton.doClick());
		// Each poll stores the current text, so first holds the first non-empty string; the check
		// can pass only if starting again clears the stopped run's text.
		Program.waitFor(() -> {
			first.set(test.progressBarPanel.getString());
			return !first.get().isEmpty();
		});
		assertEquals("1% Complete [Pass: 1, Time Remaining: 00:25]", first.get());
	}
}
