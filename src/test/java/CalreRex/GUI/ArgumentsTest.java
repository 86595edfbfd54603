/*
 * Starts the program with a version and a debug level as name=value arguments, then checks each
 * one where it shows: the debug level in the console text and the version in the About dialog.
 */
package CalreRex.GUI;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;

import org.junit.jupiter.api.Test;

/** ProdVer= shows in About; GslLevel reaches the native library as its debug level. */
class ArgumentsTest
{
	@Test
	void aboutShowsTheVersionGivenAndTheDebugLevelIsSentOn() throws Exception
	{
		DriveUtilityFrame frame = Program.start(Program.CONFIGURATION, null, "ProdVer=9.8.7", "GslLevel=5");
		Program.waitForConsole(frame, "debug level GslLevel=5");

		// Menu 3, item 2 opens the dialog titled About, which dialog then finds by that title.
		Program.later(() -> frame.getJMenuBar().getMenu(3).getItem(2).doClick());
		Dialog about = Program.dialog("About");
		String text = Program.edt(() -> Program.text(about));
		assertTrue(text.contains("9.8.7"), text);
		Program.click(about, "OK");
	}
}
