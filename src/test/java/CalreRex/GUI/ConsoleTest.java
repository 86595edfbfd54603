/*
 * Drives the console as a user would: send types a command and presses Send, and the test waits
 * for the console text each command prints before checking the rest of the output.
 */
package CalreRex.GUI;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;

import org.junit.jupiter.api.Test;

/** Commands sent from the console: list, info and an unknown one. */
class ConsoleTest
{
	static void send(DriveUtilityFrame frame, String command) throws Exception
	{
		// Both steps run together on the event thread, so the field already holds the command when
		// the click reads it.
		Program.edt(() -> {
			frame.getConsoleFrame().commandTextField.setText(command);
			frame.getConsoleFrame().sendButton.doClick();
		});
	}

	@Test
	void listShowsTheDevicesAndInfoTheSelectedDrive() throws Exception
	{
		DriveUtilityFrame frame = Program.start(Program.CONFIGURATION, null);
		Program.edt(() -> frame.consoleMenuItem.doClick());
		Program.waitFor(() -> frame.getConsoleFrame().isShowing());

		send(frame, "list");
		Program.waitForConsole(frame, "HDD 0x0000ff0000050000 HITACHI Drive D Not Ready");
		String console = Program.console(frame);
		assertTrue(console.contains("HBA 0x1000000000000000 ACME Test HBA Ready"), console);
		assertTrue(console.contains("RAID Member 0x0201010000010000 ACME Slot Ready"), console);

		send(frame, "status");
		Program.waitForConsole(frame, "Unknown command 'status'");

		// The plain click on drive D selects it, so info reports that drive's serial number and
		// its Not Ready state.
		Program.clickRow(frame.physicalViewFrame.getTree(), Program.address(Program.DRIVE_D), 1, 0);
		send(frame, "info");
		Dialog info = Program.dialog("Serial Number:");
		String text = Program.edt(() -> Program.text(info));
		assertTrue(text.contains("Serial Number:\nSD\n"), text);
		assertTrue(text.contains("State:\nNot Ready\n"), text);
	}
}
