/*
 * One program start serves every test in the class, so the tests share its scanned devices and
 * selection. children flattens a tree into one string, with each node's device name and hex bus
 * address and its children nested in brackets, so one assertEquals checks a whole view. The other
 * tests select drive C, press Identify and Spin Down and read the console, or save the
 * configuration to a file and check its lines.
 */
package CalreRex.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The scan, Identify, Spin Down and Save Configuration through the native stand-in. */
class NativeStandInTest
{
	static DriveUtilityFrame frame;

	@BeforeAll
	static void start() throws Exception
	{
		frame = Program.start(Program.CONFIGURATION, null);
	}

	/**
	 * Walks the children depth-first; a RAID member holding one drive prints as RAID Member
	 * 0x201000000010000 [HDD 0x20000], with a comma between siblings but none after the last.
	 */
	static String children(JTree tree, DefaultMutableTreeNode node)
	{
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < node.getChildCount(); i++)
		{
			DefaultMutableTreeNode child = (DefaultMutableTreeNode)node.getChildAt(i);
			DriveUtilityNode user = (DriveUtilityNode)child.getUserObject();
			// Long.toHexString drops leading zeros, so these addresses are shorter than the
			// 16-digit form the console prints, and -1 prints as 0xffffffffffffffff, as the Raw
			// Drives entry shows.
			text.append(user.getDevice()).append(" 0x").append(Long.toHexString(user.getBusAddress()));
			if (child.getChildCount() > 0)
				text.append(" [").append(children(tree, child)).append("]");
			text.append(i < node.getChildCount() - 1 ? ", " : "");
		}
		return text.toString();
	}

	@Test
	void scanFillsBothViews() throws Exception
	{
		JTree physical = frame.physicalViewFrame.getTree();
		assertEquals("HBA 0x1000000000000000 [Enclosure 0x21fff0000010000 ["
			+ "RAID Member 0x201000000010000 [HDD 0x20000], RAID Member 0x201010000010000 [HDD 0x10000030000]], "
			+ "HDD 0xff0000040000, HDD 0xff0000050000]",
			Program.edt(() -> children(physical, (DefaultMutableTreeNode)physical.getModel().getRoot())));

		JTree volumes = frame.volumeViewFrame.getTree();
		DefaultMutableTreeNode root = (DefaultMutableTreeNode)volumes.getModel().getRoot();
		assertEquals("Stripe Set 0x10 [HDD 0x20000, HDD 0x10000030000], Boot 0x11 [HDD 0xff0000040000], "
			+ "Raw Drives 0xffffffffffffffff [HDD 0xff0000050000]", Program.edt(() -> children(volumes, root)));
		// Each volume group node's type is checked by its position: 4, 3 and 5 for the stripe set,
		// Boot and Raw Drives in that order.
		assertEquals(4, ((DriveUtilityNode)((DefaultMutableTreeNode)root.getChildAt(0)).getUserObject()).getNodeType());
		assertEquals(3, ((DriveUtilityNode)((DefaultMutableTreeNode)root.getChildAt(1)).getUserObject()).getNodeType());
		assertEquals(5, ((DriveUtilityNode)((DefaultMutableTreeNode)root.getChildAt(2)).getUserObject()).getNodeType());
	}

	@Test
	void identifyAndSpinDownNameTheSelectedDrive() throws Exception
	{
		JTree physical = frame.physicalViewFrame.getTree();
		Program.clickRow(physical, Program.address(Program.DRIVE_C), 1, 0);
		// The test waits for the button to become enabled after the click on drive C, and only
		// then presses it.
		Program.waitFor(() -> frame.physicalViewFrame.identifyButton.isEnabled());

		Program.later(() -> frame.physicalViewFrame.identifyButton.doClick());
		Program.click(Program.dialog("Identify Device"), "OK");
		// The console gets a started line and a stopped line, both naming drive C by its full
		// 16-digit address.
		Program.waitForConsole(frame, "Identify stopped");
		String console = Program.console(frame);
		assertTrue(console.contains("Identify started: HDD 0x0000ff0000040000"), console);
		assertTrue(console.contains("Identify stopped: HDD 0x0000ff0000040000"), console);

		Program.edt(() -> frame.physicalViewFrame.spinDownButton.doClick());
		console = Program.console(frame);
		assertTrue(console.contains("Spin down: HDD 0x0000ff0000040000"), console);
		// Drive D must not appear, which shows that Spin Down acted on the selected drive alone.
		assertTrue(!console.contains("Spin down: HDD 0x0000ff0000050000"), console);
	}

	@Test
	void saveConfigurationWritesTheHeaderAndEveryDevice() throws Exception
	{
		File saved = new File("saved-configuration.txt");
		// Deleting the file first means the lines read below come from this save.
		saved.delete();
		SaveConfigDialog dialog = frame.getSaveConfigDialog();
		Program.edt(() -> frame.saveConfigMenuItem.doClick());
		Program.waitFor(dialog::isShowing);
		Program.edt(() -> Program.find(dialog, JTextField.class, f -> true).setText(saved.getPath()));
		Program.click(dialog, "OK");
		Program.waitFor(() -> !dialog.isShowing());

		List<String> lines = Files.readAllLines(saved.toPath());
		assertEquals(DriveUtilityFrame.title + " - Save Configuration", lines.get(0));
		// Each address, in lowercase, must appear in exactly one line, followed by parent; the
		// list covers the HBA, the enclosure, both RAID members and the four drives.
		for (String address : new String[] {Program.HBA, "0x021fff0000010000", "0x0201000000010000",
			"0x0201010000010000", Program.DRIVE_A, Program.DRIVE_B, Program.DRIVE_C, Program.DRIVE_D})
			assertEquals(1, lines.stream().filter(l -> l.contains(" " + address.toLowerCase() + " parent")).count(), address);
		// The stripe set's volume line carries its ID 0x10, the same ID the Volume View shows for
		// it.
		assertTrue(lines.stream().anyMatch(l -> l.startsWith("Volume Stripe Set id 0x10 ")), lines.toString());
	}
}
