/*
 * Types real keys while a control holds the focus. F1 on the Physical View tree opens the storage
 * window help page. Escape in the Save Configuration text field closes the dialog. Enter there
 * saves the file named in it.
 */
package CalreRex.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/** F1, Escape and Enter typed with the focus on a control reach the windows' key listeners. */
class KeyTest
{
	/**
	 * Robot sends the key through the desktop, and waitForIdle followed by an empty event-thread
	 * task lets the events from the key finish before the caller checks.
	 */
	static void type(int key) throws Exception
	{
		Robot robot = new Robot();
		robot.keyPress(key);
		robot.keyRelease(key);
		robot.waitForIdle();
		Program.edt(() -> { });
	}

	@Test
	void keysTypedInControlsReachTheirWindows() throws Exception
	{
		DriveUtilityFrame frame = Program.start(Program.CONFIGURATION, "HelpView=0\n");
		Program.edt(() -> frame.physicalViewFrame.getTree().requestFocus());
		Program.waitFor(() -> frame.physicalViewFrame.getTree().isFocusOwner());
		type(KeyEvent.VK_F1);
		Program.waitFor(() -> frame.getHelpFrame().isShowing() && frame.getHelpFrame().editorPane.getPage() != null
			&& frame.getHelpFrame().editorPane.getPage().getPath().endsWith("/StorageWindow.htm"));

		SaveConfigDialog dialog = frame.getSaveConfigDialog();
		JTextField name = Program.find(dialog, JTextField.class, f -> true);
		File saved = new File("keys-configuration.txt");
		// The file is deleted first, so the read after Enter sees only what this run wrote.
		saved.delete();
		Program.edt(() -> frame.saveConfigMenuItem.doClick());
		Program.waitFor(dialog::isShowing);
		Program.edt(() -> name.requestFocus());
		Program.waitFor(name::isFocusOwner);
		type(KeyEvent.VK_ESCAPE);
		Program.waitFor(() -> !dialog.isShowing());

		Program.edt(() -> frame.saveConfigMenuItem.doClick());
		Program.waitFor(dialog::isShowing);
		Program.edt(() -> { name.setText(saved.getPath()); name.requestFocus(); });
		Program.waitFor(name::isFocusOwner);
		type(KeyEvent.VK_ENTER);
		Program.waitFor(() -> !dialog.isShowing());
		String text = Files.readString(saved.toPath());
		// A split with limit -1 keeps trailing empty parts, so the count is the number of times
		// Java Version occurs, and exactly one means one save.
		assertEquals(1, text.split("Java Version", -1).length - 1, text);
	}
}
