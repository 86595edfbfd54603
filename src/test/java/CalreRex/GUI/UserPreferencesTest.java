/*
 * Starts with no preferences file and saves three changed preferences with OK, checking them in
 * the written file and in a newly loaded bundle. It then changes one and cancels, checking that
 * the file is untouched and that the dialog shows the saved choice again.
 */
package CalreRex.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

/** Edit > User Preferences... saves what OK confirms and nothing that Cancel leaves. */
class UserPreferencesTest
{
	@Test
	void okSavesTheChosenPreferencesAndCancelLeavesThem() throws Exception
	{
		DriveUtilityFrame frame = Program.start(Program.CONFIGURATION, null);
		UserPreferencesDialog dialog = frame.userPrefDialog;

		Program.edt(() -> frame.userPrefMenuItem.doClick());
		Program.waitFor(dialog::isShowing);
		Program.edt(() -> {
			dialog.helpViewComboBox.setSelectedItem("Built-in Help Window");
			dialog.windowViewComboBox.setSelectedItem("Volume View");
			dialog.recipientsTextField.setText("admin@x.test");
		});
		Program.click(dialog, "OK");
		Program.waitFor(() -> !dialog.isShowing());

		String saved = Files.readString(Program.PREFERENCES.toPath());
		// The combo choices are saved as numbers: Built-in Help Window as HelpView=0 and Volume
		// View as WindowView=2.
		assertTrue(saved.contains("HelpView=0"), saved);
		assertTrue(saved.contains("WindowView=2"), saved);
		assertTrue(saved.contains("EmailRecipients=admin@x.test"), saved);
		// Clearing the ResourceBundle cache keeps a bundle built next from reusing properties
		// cached before the save.
		ResourceBundle.clearCache();
		UserPreferencesBundle fresh = new UserPreferencesBundle();
		assertEquals("0", fresh.getHelpView());
		assertEquals("2", fresh.getWindowView());
		assertEquals("admin@x.test", fresh.getEmailRecipients());

		// Cancel after a change leaves the file, and the dialog shows the saved values again.
		Program.edt(() -> frame.userPrefMenuItem.doClick());
		Program.waitFor(dialog::isShowing);
		Program.edt(() -> dialog.windowViewComboBox.setSelectedItem("None"));
		Program.click(dialog, "Cancel");
		Program.waitFor(() -> !dialog.isShowing());
		// Compares the whole file, so any write on Cancel that changed its text would fail here.
		assertEquals(saved, Files.readString(Program.PREFERENCES.toPath()));
		Program.edt(() -> frame.userPrefMenuItem.doClick());
		Program.waitFor(dialog::isShowing);
		assertEquals("Volume View", Program.edt(() -> dialog.windowViewComboBox.getSelectedItem()));
	}
}
