/*
 * Selects drives C and D in the physical tree, opens the Test window from its button, and runs a
 * test to completion, checking node states in both trees and the console summary. A second run is
 * paused, checked for a frozen progress bar, resumed and stopped.
 */
package CalreRex.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.InputEvent;

import javax.swing.JTree;

import org.junit.jupiter.api.Test;

/** The Test window runs the options on the selected drives; Pause, Resume and Stop; Summary. */
class TestRunTest
{
	/**
	 * Reads the node state of the row showing this address; the row must be visible, or
	 * Program.row fails.
	 */
	static int state(DriveUtilityFrame frame, JTree tree, String address) throws Exception
	{
		int row = Program.row(tree, Program.address(address));
		return Program.edt(() -> ((DriveUtilityNode)((javax.swing.tree.DefaultMutableTreeNode)tree.getPathForRow(row)
			.getLastPathComponent()).getUserObject()).getNodeState());
	}

	@Test
	void startRunsToCompletionAndPauseResumeAndStopControlTheRun() throws Exception
	{
		DriveUtilityFrame frame = Program.start(Program.CONFIGURATION, null);
		JTree tree = frame.physicalViewFrame.getTree();
		TestOptionsFrame test = frame.getTestOptionsFrame();
		Program.clickRow(tree, Program.address(Program.DRIVE_C), 1, 0);
		// The Ctrl mask adds D to the selection that the plain click on C started, so the test
		// runs on two drives.
		Program.clickRow(tree, Program.address(Program.DRIVE_D), 1, InputEvent.CTRL_DOWN_MASK);
		Program.waitFor(() -> frame.physicalViewFrame.testButton.isEnabled());
		Program.edt(() -> frame.physicalViewFrame.testButton.doClick());
		Program.waitFor(test::isShowing);

		Program.edt(() -> test.startButton.doClick());
		Program.waitFor(() -> test.progressBarPanel.getString().contains("Complete [Pass: 1"));
		// This is read as soon as pass 1 reports progress and before Test Completed, so it is
		// drive C's state during the run.
		assertEquals(6, state(frame, tree, Program.DRIVE_C));
		Program.waitFor(() -> test.progressBarPanel.getString().equals("Test Completed"));
		assertEquals(7, state(frame, tree, Program.DRIVE_C));
		assertEquals(8, state(frame, tree, Program.DRIVE_D));
		assertEquals(8, state(frame, frame.volumeViewFrame.getTree(), Program.DRIVE_D));

		// Summary in the console tells of the last run.
		Program.edt(() -> frame.getConsoleFrame().summaryButton.doClick());
		String console = Program.console(frame);
		assertTrue(console.contains("on 2 drive(s), 1 pass(es) completed."), console);
		// The summary prints addresses in lower-case hex, unlike the constants, so the expected
		// text spells them out.
		assertTrue(console.contains("HDD 0x0000ff0000040000: Passed"), console);
		assertTrue(console.contains("HDD 0x0000ff0000050000: Failed"), console);

		Program.edt(() -> test.startButton.doClick());
		Program.waitFor(() -> test.progressBarPanel.getValue() >= 10);
		Program.edt(() -> test.pauseResumeButton.doClick());
		Program.waitForConsole(frame, "Test paused.");
		int paused = Program.edt(() -> test.progressBarPanel.getValue());
		// Six hundred milliseconds gives a running test time to move the bar, so an unchanged
		// value shows that the pause holds.
		Thread.sleep(600);
		assertEquals(paused, (int)Program.edt(() -> test.progressBarPanel.getValue()));
		assertEquals("Resume", Program.edt(() -> test.pauseResumeButton.getText()));
		Program.edt(() -> test.pauseResumeButton.doClick());
		Program.waitFor(() -> test.progressBarPanel.getValue() > paused);
		Program.edt(() -> test.stopButton.doClick());
		Program.waitFor(() -> test.progressBarPanel.getString().equals("Test Stopped"));
		assertEquals(2, state(frame, tree, Program.DRIVE_C));
	}
}
