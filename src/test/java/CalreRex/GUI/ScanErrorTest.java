/*
 * Deletes the devices file, blocks System.exit, and runs main on its own thread. The test answers
 * the scan error dialog, waits for exit status 0, and finds the interface marked fatal with no
 * devices.
 */
package CalreRex.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/** A configuration file that is missing takes the program's "could not be scanned" path. */
class ScanErrorTest
{
	@AfterAll
	static void end()
	{
		Program.allowExit();
	}

	@Test
	void aMissingConfigurationFileIsAFatalError() throws Exception
	{
		Program.DEVICES.delete();
		Program.PREFERENCES.delete();
		Program.stopExit();
		// The thread swallows the SecurityException that the blocked exit throws, which leaves the
		// test thread free to answer the dialog.
		new Thread(() -> {
			try
			{
				DriveUtilityFrame.main(new String[0]);
			}
			catch (SecurityException stoppedExit)
			{
			}
		}).start();

		Program.click(Program.dialog("could not be scanned"), "OK");
		Program.waitFor(() -> Program.exitStatus == 0);
		DriveUtilityFrame frame = DriveUtilityFrame.getDriveUtilityFrame();
		assertTrue(frame.getDriveUtilityInterface().isFatalError());
		assertEquals(0, frame.getDriveUtilityInterface().getDriveUtilityConfiguration().getDeviceList().size());
	}
}
