/*
 * Shares one started frame, with the Volume View opened from the menu, among four tests. They
 * cover the information dialogs a drive and a volume open, the maximized view, and the state label
 * the physical renderer sets per row. The last covers row widths before and after a firmware
 * update, which must also notify the tree on the event thread.
 */
package CalreRex.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Dialog;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Device Information in the Volume View, the view's size and the state text and width of the rows. */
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
		// The single click selects D first, as a user's first click does, before the two-click
		// event opens Device Information.
		Program.clickRow(tree, Program.address(Program.DRIVE_D), 2, 0);
		Dialog drive = Program.dialog("Device Information");
		String text = Program.edt(() -> Program.text(drive));
		assertTrue(text.contains("Alerts:\n3\n"), text);
		// D's line gives 500,000,000 and 512, and 500,000,000 × 512 = 256,000,000,000 bytes, shown
		// as 256.0GB in units of 10^9.
		assertTrue(text.contains("256.0GB (256,000,000,000 Bytes)"), text);
		Program.click(drive, "OK");

		// The volume Boot holds 2,000,000,000 sectors of 512 bytes.
		Program.clickRow(tree, 0x11L, 1, 0);
		Program.edt(() -> frame.volumeViewFrame.deviceInfoMenuItem.doClick());
		Dialog volume = Program.dialog("Volume Information");
		text = Program.edt(() -> Program.text(volume));
		// 2,000,000,000 × 512 = 1,024,000,000,000 bytes, which the dialog shows as 1024.0GB.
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
		// Only the lengths are compared: the two state texts must be equally long.
		assertEquals(DriveUtilityDevice.getDeviceState(3).length(), DriveUtilityDevice.getDeviceState(2).length());
		JTree tree = frame.physicalViewFrame.getTree();
		int drive = Program.row(tree, Program.address(Program.DRIVE_A));
		String root = Program.edt(() -> {
			PhysicalViewCellRenderer renderer = (PhysicalViewCellRenderer)tree.getCellRenderer();
			// The renderer is one reused component, so rendering the root after drive A checks
			// that the state label does not keep drive A's text.
			renderer.getTreeCellRendererComponent(tree, tree.getPathForRow(drive).getLastPathComponent(), false, true, true, drive, false);
			assertEquals(" " + DriveUtilityDevice.readyState, renderer.stateLabel.getText());
			renderer.getTreeCellRendererComponent(tree, tree.getPathForRow(0).getLastPathComponent(), false, true, false, 0, false);
			return renderer.stateLabel.getText();
		});
		assertEquals("", root);
	}

	@Test
	void driveRowsStayWideEnoughForTheirTextAfterTheStartAndAStateChange() throws Exception
	{
		JTree tree = frame.physicalViewFrame.getTree();
		assertDriveRowsFit(tree);
		// The tree hears of each state change on the event thread, not the native layer's.
		List<Boolean> onEventThread = new CopyOnWriteArrayList<>();
		tree.getModel().addTreeModelListener(new TreeModelListener() {
			public void treeNodesChanged(TreeModelEvent e) { onEventThread.add(SwingUtilities.isEventDispatchThread()); }
			public void treeNodesInserted(TreeModelEvent e) {}
			public void treeNodesRemoved(TreeModelEvent e) {}
			public void treeStructureChanged(TreeModelEvent e) {}
		});
		// Update Firmware turns drive C from Ready to the longer Updated.
		Program.clickRow(tree, Program.address(Program.DRIVE_C), 1, 0);
		Program.later(() -> frame.updateMenuItem.doClick());
		Program.click(Program.dialog("Update the firmware of the selected drive(s)?"), "Yes");
		Program.waitForConsole(frame, "Firmware updated: HDD 0x0000ff0000040000");
		assertDriveRowsFit(tree);
		// The first check makes sure a change was heard at all, so the second cannot pass on an
		// empty list.
		assertFalse(onEventThread.isEmpty());
		assertFalse(onEventThread.contains(false), onEventThread.toString());
	}

	/**
	 * Renders each drive row as the tree would, with its current selection, expansion and leaf
	 * flags, and requires the row's laid-out width to be at least the renderer's preferred width.
	 */
	static void assertDriveRowsFit(JTree tree) throws Exception
	{
		for (String drive : new String[] {Program.DRIVE_A, Program.DRIVE_B, Program.DRIVE_C, Program.DRIVE_D})
		{
			int row = Program.row(tree, Program.address(drive));
			Program.edt(() -> {
				TreePath path = tree.getPathForRow(row);
				Component renderer = tree.getCellRenderer().getTreeCellRendererComponent(tree, path.getLastPathComponent(),
					tree.isRowSelected(row), tree.isExpanded(row), tree.getModel().isLeaf(path.getLastPathComponent()), row, false);
				// Invalidating first makes the preferred size come from the text just rendered
				// rather than a cached layout.
				renderer.invalidate();
				assertTrue(tree.getRowBounds(row).width >= renderer.getPreferredSize().width, drive + " row " + row);
			});
		}
	}
}
