/*
 * Drives the physical tree by mouse. Clicking striped drive A and answering Yes selects its
 * partner B and volume 0x10 in both views; clicking the enclosure then selects everything it
 * holds, while No keeps the volume out.
 */
package CalreRex.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JTree;

import org.junit.jupiter.api.Test;

/** The Physical View's selection rules for striped drives. */
class SelectionTest
{
	/**
	 * Looks up the selection manager's entry for this tree and node and returns its flag. The list
	 * also holds entries for unselected nodes, since drive C is asserted false here rather than
	 * being missing.
	 */
	static boolean selected(DriveUtilityFrame frame, JTree tree, String address) throws Exception
	{
		long bus = Program.address(address);
		return Program.edt(() -> {
			for (Object item : frame.getDriveUtilitySelectionManager().getSelectionList())
			{
				DriveUtilitySelection selection = (DriveUtilitySelection)item;
				if (selection.getTree() == tree && ((DriveUtilityNode)selection.getNode().getUserObject()).getBusAddress() == bus)
					return selection.isSelected();
			}
			throw new AssertionError("no node " + address);
		});
	}

	@Test
	void selectingAStripedDriveOffersItsPartnersAndAParentSelectsItsChildren() throws Exception
	{
		DriveUtilityFrame frame = Program.start(Program.CONFIGURATION, null);
		JTree physical = frame.physicalViewFrame.getTree();
		JTree volumes = frame.volumeViewFrame.getTree();

		Program.clickRow(physical, Program.address(Program.DRIVE_A), 1, 0);
		Program.click(Program.dialog("Would you like them selected as well?"), "Yes");
		Program.waitFor(() -> frame.physicalViewFrame.testButton.isEnabled());

		assertTrue(selected(frame, physical, Program.DRIVE_A));
		assertTrue(selected(frame, physical, Program.DRIVE_B));
		assertTrue(selected(frame, volumes, Program.DRIVE_A));
		assertTrue(selected(frame, volumes, Program.DRIVE_B));
		// Program.address drops the 0x prefix, so "0x10" gives 16, the bus address of the Stripe
		// Set volume node.
		assertTrue(selected(frame, volumes, "0x10"));
		assertTrue(!selected(frame, physical, Program.DRIVE_C));
		assertEquals(2, frame.getDriveUtilitySelectionManager().getSelectionCount(physical));

		// A parent selects everything below it; No to the prompt leaves out the stripe's volume.
		Program.clickRow(physical, Program.address("0x021FFF0000010000"), 1, 0);
		Program.click(Program.dialog("Would you like them selected as well?"), "No");
		// Five is the enclosure, its two slots, and drives A and B, which sit in those slots.
		Program.waitFor(() -> frame.getDriveUtilitySelectionManager().getSelectionCount(physical) == 5);
		assertTrue(selected(frame, physical, "0x0201010000010000"));
		assertTrue(selected(frame, physical, Program.DRIVE_B));
		assertTrue(!selected(frame, physical, Program.DRIVE_C));
		assertTrue(!selected(frame, volumes, "0x10"));
	}
}
