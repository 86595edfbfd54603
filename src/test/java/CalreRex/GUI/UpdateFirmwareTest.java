/*
 * Selects drive C and answers the firmware confirmation twice. No must log a cancel and leave the
 * state as it was; Yes must show the progress dialog, log the update and change C's state. It then
 * builds two progress dialogs directly to check window closing and a later style change.
 */
package CalreRex.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;

import javax.swing.JTree;

import org.junit.jupiter.api.Test;

/** Edit > Update Firmware asks first; Yes updates the selected drive behind the progress dialog. */
class UpdateFirmwareTest
{
	@Test
	void noChangesNothingAndYesUpdatesTheSelectedDrive() throws Exception
	{
		DriveUtilityFrame frame = Program.start(Program.CONFIGURATION, null);
		JTree tree = frame.physicalViewFrame.getTree();
		Program.clickRow(tree, Program.address(Program.DRIVE_C), 1, 0);

		// invokeAndWait would not return until the modal confirmation closed, so the click is
		// queued and the test answers the dialog itself.
		Program.later(() -> frame.updateMenuItem.doClick());
		Program.click(Program.dialog("Update the firmware of the selected drive(s)?"), "No");
		Program.waitForConsole(frame, "Update cancelled.");
		assertFalse(Program.showing("Update"));
		assertEquals(2, TestRunTest.state(frame, tree, Program.DRIVE_C));

		Program.later(() -> frame.updateMenuItem.doClick());
		Program.click(Program.dialog("Update the firmware of the selected drive(s)?"), "Yes");
		Program.waitFor(() -> frame.getProgressBarDialog().isShowing());
		assertEquals("Update in progress...", Program.edt(() -> frame.getProgressBarDialog().getMessage()));
		Program.waitForConsole(frame, "Firmware updated: HDD 0x0000ff0000040000");
		Program.waitFor(() -> !frame.getProgressBarDialog().isShowing());
		assertEquals(11, TestRunTest.state(frame, tree, Program.DRIVE_C));
		assertEquals(9, TestRunTest.state(frame, tree, Program.DRIVE_D));

		// A progress dialog keeps its own buttons when another is built with others, and takes
		// any style.
		ProgressBarDialog closeOnly = Program.edt(() -> new ProgressBarDialog(frame, "Close only", false, 0, 100, 0, 0, true, false, 0, 0));
		// This second dialog is built only to show that its different arguments do not change the
		// buttons of the first.
		Program.edt(() -> new ProgressBarDialog(frame, "Cancel only", false, 0, 100, 0, 0, true, false, 0, 3));
		Program.edt(() -> closeOnly.setVisible(true));
		// A window-closing event, as the title bar's close box sends, must hide the dialog and
		// record DLG_RESULT_CLOSE.
		Program.edt(() -> closeOnly.dispatchEvent(new WindowEvent(closeOnly, WindowEvent.WINDOW_CLOSING)));
		assertFalse(closeOnly.isShowing());
		assertEquals(ProgressBarDialog.DLG_RESULT_CLOSE, closeOnly.getResult());
		Program.edt(() -> closeOnly.setStyle(3));
		assertTrue(closeOnly.cancelButton.getParent() == closeOnly.buttonPanel && closeOnly.closeButton.getParent() == null);
	}
}
