/*
 * Rewrites the devices file after start so that drive D's line becomes Drive E at a new address,
 * then runs Rescan Configuration. It checks that both trees show the new drive, that neither shows
 * the old address, and that selecting the new row counts in the physical tree's selection.
 */
package CalreRex.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;

import javax.swing.JTree;

import org.junit.jupiter.api.Test;

/** Edit > Rescan Configuration empties the configuration and rebuilds both views from a new scan. */
class RescanTest
{
	@Test
	void rescanRebuildsBothViewsFromTheChangedFile() throws Exception
	{
		DriveUtilityFrame frame = Program.start(Program.CONFIGURATION, null);
		String drive = "0x0000FF0000060000";
		// Both replacements touch drive D's device line, and the address replace also rewrites the
		// Raw Drives volume line, so three volumes remain.
		Files.writeString(Program.DEVICES.toPath(), Program.CONFIGURATION
			.replace("Drive D|SD|", "Drive E|SE|").replace(Program.DRIVE_D, drive));

		// The assertions below do not wait, so they need the rescan to finish inside this click on
		// the event thread.
		Program.edt(() -> frame.rescanConfigMenuItem.doClick());

		JTree physical = frame.physicalViewFrame.getTree();
		JTree volumes = frame.volumeViewFrame.getTree();
		assertEquals(3, frame.getDriveUtilityInterface().getDriveUtilityConfiguration().getPartitionList().size());
		int row = Program.row(physical, Program.address(drive));
		assertEquals("HDD", Program.edt(() -> physical.getPathForRow(row).getLastPathComponent().toString()));
		Program.row(volumes, Program.address(drive));
		for (JTree tree : new JTree[] {physical, volumes})
			assertEquals(0, (int)Program.edt(() -> {
				int found = 0;
				for (int r = 0; r < tree.getRowCount(); r++)
					if (((DriveUtilityNode)((javax.swing.tree.DefaultMutableTreeNode)tree.getPathForRow(r).getLastPathComponent()).getUserObject()).getBusAddress() == Program.address(Program.DRIVE_D))
						found++;
				return found;
			}));

		// The new tree is the one the view shows and selects in.
		Program.clickRow(physical, Program.address(drive), 1, 0);
		Program.waitFor(() -> frame.physicalViewFrame.identifyButton.isEnabled());
		assertEquals(1, frame.getDriveUtilitySelectionManager().getSelectionCount(physical));
	}
}
