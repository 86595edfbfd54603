package CalreRex.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;

import javax.swing.JTree;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Device Information in the Volume View, the view's size and the state text of the rows. */
class ViewSlipsTest
{
	static DriveUtilityFrame frame;

	@BeforeAll
	static void start() throws Exception
	{
		frame = Program.start(Program.CONFIGURATION, null);
		Program.edt(() -> frame.volumeViewMenuItem.doClick());
		Program.waitFor(() -> frame.volumeViewFrame.isShowing());
	}

	@Test
	void volumeViewDeviceInformationShowsADrivesAlertsAndCapacityAndAVolumesCapacity() throws Exception
	{
		JTree tree = frame.volumeViewFrame.getTree();
		Program.clickRow(tree, Program.address(Program.DRIVE_D), 1, 0);
		Program.clickRow(tree, Program.address(Program.DRIVE_D), 2, 0);
		Dialog drive = Program.dialog("Device Information");
		String text = Program.edt(() -> Program.text(drive));
		assertTrue(text.contains("Alerts:\n3\n"), text);
		assertTrue(text.contains("256.0GB (256,000,000,000 Bytes)"), text);
		Program.click(drive, "OK");

		// The volume Boot holds 2,000,000,000 sectors of 512 bytes.
		Program.clickRow(tree, 0x11L, 1, 0);
		Program.edt(() -> frame.volumeViewFrame.deviceInfoMenuItem.doClick());
		Dialog volume = Program.dialog("Volume Information");
		text = Program.edt(() -> Program.text(volume));
		assertTrue(text.contains("1024.0GB (1,024,000,000,000 Bytes)"), text);
	}

	@Test
	void aViewOpenedFromTheMenuFillsTheDesktop() throws Exception
	{
		assertTrue(frame.volumeViewFrame.isMaximum());
	}

	@Test
	void rowsShowTheirOwnStateText() throws Exception
	{
		assertEquals(DriveUtilityDevice.getDeviceState(3).length(), DriveUtilityDevice.getDeviceState(2).length());
		JTree tree = frame.physicalViewFrame.getTree();
		int drive = Program.row(tree, Program.address(Program.DRIVE_A));
		String root = Program.edt(() -> {
			PhysicalViewCellRenderer renderer = (PhysicalViewCellRenderer)tree.getCellRenderer();
			renderer.getTreeCellRendererComponent(tree, tree.getPathForRow(drive).getLastPathComponent(), false, true, true, drive, false);
			assertEquals(" " + DriveUtilityDevice.readyState, renderer.stateLabel.getText());
			renderer.getTreeCellRendererComponent(tree, tree.getPathForRow(0).getLastPathComponent(), false, true, false, 0, false);
			return renderer.stateLabel.getText();
		});
		assertEquals("", root);
	}
}
