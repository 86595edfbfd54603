/*
 * Each reportError call runs in a CompletableFuture, so the test can click the dialog on screen
 * and then read the answer from the future. Clearing the frame's consoleFrame field sets up the
 * state at start-up, before the console window exists.
 */
package CalreRex.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

/**
 * reportError as the native layer calls it: a message dialog, and a yes/no dialog's answer, also
 * before the console window exists.
 */
class NativeReportsTest
{
	static CompletableFuture<Integer> report(String message, int action)
	{
		// The error code 7 and the final false are the same in every call; only the message and
		// the action flags change.
		return CompletableFuture.supplyAsync(() -> DriveUtilityInterface.reportError(7, message, action, false));
	}

	@Test
	void reportErrorShowsItsDialogsAndReturnsTheAnswer() throws Exception
	{
		DriveUtilityFrame frame = Program.start(Program.CONFIGURATION, null);

		CompletableFuture<Integer> shown = report("Drive 0:4:0 is too warm.",
			DriveUtilityInterface.ERROR_ACTION_DIALOG | DriveUtilityInterface.ERROR_ACTION_CONSOLE);
		Program.click(Program.dialog("Drive 0:4:0 is too warm."), "OK");
		// A message dialog answers 0 once OK is clicked, and with the console flag also set the
		// message reaches the console text.
		assertEquals(0, (int)shown.get());
		assertTrue(Program.console(frame).contains("Drive 0:4:0 is too warm."));

		CompletableFuture<Integer> yes = report("Go on?", DriveUtilityInterface.ERROR_ACTION_DIALOG_OPT);
		Program.click(Program.dialog("Go on?"), "Yes");
		assertEquals(0, (int)yes.get());
		CompletableFuture<Integer> no = report("Go on?", DriveUtilityInterface.ERROR_ACTION_DIALOG_OPT);
		Program.click(Program.dialog("Go on?"), "No");
		// For the yes/no dialog, Yes returns 0 and No returns 1.
		assertEquals(1, (int)no.get());

		// Before the console window exists, as during the start, the dialogs still show and answer.
		ConsoleFrame console = frame.consoleFrame;
		// The saved console window is put back at the end, so later tests still find the console.
		frame.consoleFrame = null;
		shown = report("Drive 0:5:0 is too warm.", DriveUtilityInterface.ERROR_ACTION_DIALOG);
		Program.click(Program.dialog("Drive 0:5:0 is too warm."), "OK");
		assertEquals(0, (int)shown.get());
		yes = report("Go on?", DriveUtilityInterface.ERROR_ACTION_DIALOG_OPT);
		Program.click(Program.dialog("Go on?"), "Yes");
		assertEquals(0, (int)yes.get());
		frame.consoleFrame = console;
	}
}
