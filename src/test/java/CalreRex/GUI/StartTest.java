package CalreRex.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import org.junit.jupiter.api.Test;

/** The start with TestMode=1, which runs without the native library. */
class StartTest
{
	@Test
	void startShowsTheMainWindowWithItsMenusToolbarAndViews() throws Exception
	{
		DriveUtilityFrame frame = Program.start(Program.CONFIGURATION, null, "TestMode=1", "LogLevel=1");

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
		assertEquals(10, Program.all(toolBar, javax.swing.AbstractButton.class).size());

		// The default preferences open the Physical View; the Volume View is built beside it.
		Program.waitFor(() -> frame.physicalViewFrame.isShowing());
		assertEquals("Devices (Test Mode)", frame.physicalViewFrame.getTree().getPathForRow(0).getLastPathComponent().toString());
		Program.edt(() -> frame.volumeViewMenuItem.doClick());
		Program.waitFor(() -> frame.volumeViewFrame.isShowing() && !frame.physicalViewFrame.isShowing());
		assertEquals("Volumes (Test Mode)", frame.volumeViewFrame.getTree().getPathForRow(0).getLastPathComponent().toString());
	}
}
