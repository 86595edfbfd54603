/*
 * Opens the console so there is a log to close, then clicks Exit and waits until
 * Program.exitStatus reads 0 before checking what the exit left behind.
 */
package CalreRex.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/** File > Exit disposes the windows, closes the console log and ends the program. */
class ExitTest
{
	/**
	 * Runs once after all tests in the class, pairing the stopExit call made before the click with
	 * allowExit.
	 */
	@AfterAll
	static void end()
	{
		Program.allowExit();
	}

	@Test
	void exitEndsTheProgram() throws Exception
	{
		DriveUtilityFrame frame = Program.start(Program.CONFIGURATION, null);
		Program.edt(() -> frame.consoleMenuItem.doClick());
		Program.stopExit();

		Program.later(() -> frame.exitMenuItem.doClick());
		Program.waitFor(() -> Program.exitStatus == 0);
		assertFalse(frame.isDisplayable());
		assertFalse(frame.getConsoleFrame().isDisplayable());
		assertNull(frame.getConsoleFrame().outputStream);
		assertEquals(0, Program.exitStatus);
	}
}
