package CalreRex.GUI;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.awt.event.InputEvent;

import javax.swing.JTree;

import org.junit.jupiter.api.Test;

/** Device Information and Device Volumes of the drive selected in the Physical View. */
class DeviceInfoTest
{
	@Test
	void deviceInformationAndDeviceVolumesShowTheSelectedDrive() throws Exception
	{
		DriveUtilityFrame frame = Program.start(Program.CONFIGURATION, null);
		JTree tree = frame.physicalViewFrame.getTree();

		// With nothing selected, the right button selects the drive and opens the popup menu, whose
		// Device Volumes lists the drive's volume.
		Program.clickRow(tree, Program.address(Program.DRIVE_C), 1, InputEvent.META_DOWN_MASK);
		Program.waitFor(() -> frame.physicalViewFrame.treeNodePopupMenu.isShowing()
			&& frame.physicalViewFrame.devicePartitionsMenuItem.isEnabled());
		Program.later(() -> frame.physicalViewFrame.devicePartitionsMenuItem.doClick());
		Dialog volumes = Program.dialog("Device Volumes");
		String text = Program.edt(() -> Program.text(volumes));
		assertTrue(text.contains("Volumes for HDD 0:4:0"), text);
		assertTrue(text.contains("Boot, Mounted    , Remus, 1024.0GB"), text);
		Program.click(volumes, "OK");

		// A single click and then a double click on drive C's row open Device Information.
		Program.clickRow(tree, Program.address(Program.DRIVE_C), 1, 0);
		Program.clickRow(tree, Program.address(Program.DRIVE_C), 2, 0);
		Dialog info = Program.dialog("Device Information");
		text = Program.edt(() -> Program.text(info));
		// Each value must end with a newline, so it has to match a whole value line and not just
		// part of one.
		for (String value : new String[] {"HDD 0:4:0", "HITACHI", "Drive C", "SC", "Remus", "1024.0GB (1,024,000,000,000 Bytes)", "K2", "36"})
			assertTrue(text.contains(value + "\n"), value + " in " + text);
		Program.click(info, "OK");

		// The same in the Volume View, once a click has taken the drive out of the selection.
		Program.clickRow(tree, Program.address(Program.DRIVE_C), 1, 0);
		JTree volumeTree = frame.volumeViewFrame.getTree();
		Program.waitFor(() -> frame.getDriveUtilitySelectionManager().getSelectionCount(tree) == 0
			&& frame.getDriveUtilitySelectionManager().getSelectionCount(volumeTree) == 0);
		Program.edt(() -> frame.volumeViewMenuItem.doClick());
		Program.waitFor(volumeTree::isShowing);
		Program.clickRow(volumeTree, Program.address(Program.DRIVE_C), 1, InputEvent.META_DOWN_MASK);
		Program.waitFor(() -> frame.volumeViewFrame.treeNodePopupMenu.isShowing());
		// The right-click in the Volume View also selected the drive, so the popup refers to drive
		// C.
		assertTrue(SelectionTest.selected(frame, volumeTree, Program.DRIVE_C));
	}
}
