/*
 * Starts with the Digi argument, checks the alternate title and the Tune button, and tunes drive D
 * alone, which the console reports with its lower-case address.
 */
package CalreRex.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

/** With the Digi argument the program has its other title and the Tune button. */
class TuneTest
{
	@Test
	void tuneWithDigiSendsItsRequestForTheSelectedDrive() throws Exception
	{
		DriveUtilityFrame frame = Program.start(Program.CONFIGURATION, null, "Digi");
		assertEquals(frame.titleDigi, frame.getTitle());
		assertNotNull(frame.physicalViewFrame.tuneButton);

		// A plain click leaves D as the only selected drive.
		Program.clickRow(frame.physicalViewFrame.getTree(), Program.address(Program.DRIVE_D), 1, 0);
		Program.edt(() -> frame.physicalViewFrame.tuneButton.doClick());
		Program.waitForConsole(frame, "Tune (DIGI): HDD 0x0000ff0000050000");
	}
}
