package CalreRex.GUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

//
// Purpose: A custom renderer class for the JTree in the DUF Physical View panel
//

public class PhysicalViewCellRenderer extends JPanel implements TreeCellRenderer {
    /**
     * One instance of this panel is returned for every row the tree paints, so any property set
     * for one node stays in place until another row's call overwrites it.
     */
    protected DriveUtilityFrame driveUtilityFrame = null;
    protected LogManager logMgr = null;
    protected int nodeType = -1; // invalid type
    protected int nodeState = -1; // unknown device state
    protected int nodeFormat = -1; // unknown device format
    /**
     * These starting sizes are placeholders; the constructor replaces all three with values
     * measured from the checkbox font.
     */
    protected int maxCheckboxWidth = 100; // 100 pixels
    protected int minCheckboxWidth = 20; // 20 pixels
    protected int minCheckboxHeight = 20; // 20 pixels
    protected JCheckBox nodeCheckbox = null;
    protected JLabel iconLabel = null;
    protected JLabel nodeLabel = null;
    protected JLabel nodeFormatLabel = null;
    protected JLabel stateLabel = null;
    protected String gbText = "GB";
    protected String maxCheckboxText = "Unavailable";
    public static final long serialVersionUID = 0L;

    // Our constructor
    public PhysicalViewCellRenderer() {
        Font nodeFont = null;
        Dimension nodeSize = null;
        FontMetrics nodeFontMetrics = null;

        // Get our singleton objects
        driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();
        logMgr = driveUtilityFrame.getLogManager();
        logMgr.entry(4, "PhysicalViewCellRenderer " + "constructor called...");

        // Save our state
        setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        setOpaque(false);
        setBorder(new EmptyBorder(0, 0, 0, 0));
        setDoubleBuffered(true);

        // Initialize our necessary components
        iconLabel = new JLabel();
        iconLabel.setOpaque(false);
        // Add a little space after the icon between it and the node's label
        iconLabel.setBorder(new EmptyBorder(0, 0, 0, 5));
        add(iconLabel);

        nodeCheckbox = new JCheckBox();
        nodeCheckbox.setBackground(SystemColor.window);
        nodeCheckbox.setOpaque(false);
        nodeCheckbox.setMargin(new Insets(0, 0, 0, 0));
        // We want the checkbox label to be bold like the others
        nodeFont = new Font(nodeCheckbox.getFont().getFontName(),
                Font.BOLD,
                nodeCheckbox.getFont().getSize());
        nodeCheckbox.setFont(nodeFont);
        // Get our minimum width
        nodeFontMetrics = nodeCheckbox.getFontMetrics(nodeCheckbox.getFont());
        // The minimum size of a checkbox with no text is the width and height of the box glyph
        // alone.
        nodeSize = nodeCheckbox.getMinimumSize();
        minCheckboxWidth = nodeSize.width;
        minCheckboxHeight = nodeSize.height;
        // Figure out maximum width of our check box
        maxCheckboxWidth = nodeFontMetrics.stringWidth(maxCheckboxText);
        // Add in the size of the checkbox
        maxCheckboxWidth += minCheckboxWidth;
        // And add a little space for the label
        maxCheckboxWidth += 4;
        // Set our preferred size to be our max size - so we don't collapse
        nodeCheckbox.setPreferredSize(new Dimension(maxCheckboxWidth,
                minCheckboxHeight));
        // The panel is a left FlowLayout with no gaps, so the order of these add calls is the
        // left-to-right order on screen: icon, checkbox, state, device text, format.
        add(nodeCheckbox);

        stateLabel = new JLabel();
        stateLabel.setOpaque(false);
        nodeFont = new Font(stateLabel.getFont().getFontName(),
                Font.BOLD,
                stateLabel.getFont().getSize());
        stateLabel.setFont(nodeFont);
        add(stateLabel);

        nodeLabel = new JLabel();
        nodeLabel.setOpaque(false);
        nodeFont = new Font(nodeLabel.getFont().getFontName(),
                Font.PLAIN,
                nodeLabel.getFont().getSize());
        nodeLabel.setFont(nodeFont);
        add(nodeLabel);

        nodeFormatLabel = new JLabel();
        nodeFormatLabel.setOpaque(false);
        nodeFont = new Font(nodeFormatLabel.getFont().getFontName(),
                Font.BOLD,
                nodeFormatLabel.getFont().getSize());
        nodeFormatLabel.setFont(nodeFont);
        add(nodeFormatLabel);
        
    }

    // 
    // Purpose: This method is called when the cursor is over or unover the node
    //             by any mechanism - keyboard or mouse etc...
    //
    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, 
	    							boolean selected, boolean expanded, 
	    							boolean leaf, int row, boolean hasFocus)
    {
        logMgr.entry(4, "PhysicalViewCellRenderer.getTreeCellRendererComponent() " +
                  "called...");

        // Do it again, in case
        tree.setRowHeight(24);

        // Get to the real defaultMutableTreeNode
        DefaultMutableTreeNode defaultMutableTreeNode = (DefaultMutableTreeNode) value;
        // Get to our real userobject which is our node object and save off certain types till later
        PhysicalViewNode physicalViewNode =
                (PhysicalViewNode) defaultMutableTreeNode.getUserObject();

        // See if the test options frame is showing
        if (driveUtilityFrame.getTestOptionsFrame().isShowing()) {
            // If so, we want to use our "real" selection state to override the one they set	
            selected = physicalViewNode.isNodeSelected();
        }
        
        // Make sure the node in fact knows it's selected
        physicalViewNode.setNodeSelected(selected);

        // These fields are overwritten on every call and only describe the row most recently
        // rendered.
        nodeType = physicalViewNode.getNodeType();
        nodeState = physicalViewNode.getNodeState();
        nodeFormat = physicalViewNode.getNodeFormat();
        String nodeStateText = DriveUtilityDevice.getDeviceState(nodeState);

        // Figure out appropriate color from state
        Color labelColor = Color.black;
        // States with no case here, and state -1, all keep the black set just above.
        switch (nodeState) {
            case DriveUtilityInterface.DEVICE_STATE_DEFAULT:
                labelColor = Color.black;
                break;

            case DriveUtilityInterface.DEVICE_STATE_UNAVAILABLE:
                labelColor = Color.gray;
                break;

            case DriveUtilityInterface.DEVICE_STATE_READY:
                labelColor = Color.green.darker();
                break;

            case DriveUtilityInterface.DEVICE_STATE_BROKEN:
                labelColor = Color.red;
                break;

            case DriveUtilityInterface.DEVICE_STATE_TESTING:
                labelColor = Color.blue;
                break;

            case DriveUtilityInterface.DEVICE_STATE_PASSED:
                labelColor = new Color(105, 13, 189);
                break;

            case DriveUtilityInterface.DEVICE_STATE_FAILED:
                labelColor = Color.red;
                break;

            case DriveUtilityInterface.DEVICE_STATE_UPDATING:
                labelColor = Color.blue;
                break;

            case DriveUtilityInterface.DEVICE_STATE_UPDATED:
                labelColor = new Color(105, 13, 189);
                break;

            default:
                break;
        }

        // Here's a little kludge - don't show the checkbox for the devices root node
        if (nodeType == DriveUtilityInterface.NODE_TYPE_DEVICES) {
            // The root node skips the whole checkbox and state-label setup that follows.
            nodeCheckbox.setVisible(false);
        } else {
            // Show the checkbox
            nodeCheckbox.setVisible(true);
            // Now update our sub-objects - first our checkbox
            nodeCheckbox.setSelected(selected);
            // This shrinks the preferred width from the measured maximum back to the box glyph
            // alone. From the first row below the root on, the checkbox takes only the glyph's
            // width.
            nodeCheckbox.setPreferredSize(new Dimension(minCheckboxWidth,
                    minCheckboxHeight));
        }

        if (nodeType != DriveUtilityInterface.NODE_TYPE_DEVICES) {
            String prefixText = " ";
            prefixText += nodeStateText;
            // The state text carries the color chosen above. Device and format labels keep their
            // own foreground.
            stateLabel.setForeground(labelColor);
            stateLabel.setText(prefixText);
            // Always show the state label as active
            if (nodeType != DriveUtilityInterface.NODE_TYPE_DEVICES) {
                stateLabel.setEnabled(true);
            }
        } else {
            // The root row shows no state
            stateLabel.setText("");
        }

        // The root row shows only the device string. All other types add bus address, vendor and
        // model.
        String nodeLabelText = physicalViewNode.getDevice();
        if (nodeType != DriveUtilityInterface.NODE_TYPE_DEVICES) {
            String nodeAddressText = DriveUtilityFrame.formatBusAddress(physicalViewNode.getBusAddress());
            nodeLabelText += (" " + nodeAddressText + " " + physicalViewNode.getVendor()
                    + " " + physicalViewNode.getModel());
            // Get and format our capacity
            if (nodeType == DriveUtilityInterface.DEVICE_TYPE_HDD ||
                    nodeType == DriveUtilityInterface.DEVICE_TYPE_LUN ||
                    nodeType == DriveUtilityInterface.DEVICE_TYPE_HDD_FC ||
                    nodeType == DriveUtilityInterface.DEVICE_TYPE_LUN_FC ||
                    nodeType == DriveUtilityInterface.DEVICE_TYPE_RAID) {
                // Only these five node types carry a capacity.
                float capacity = DriveUtilityFrame.capacityInGigabytes(physicalViewNode.getCapacity(),
                        physicalViewNode.getSectorSize());
                // A zero capacity adds no size suffix, so the label does not show "(0.0GB)".
                if (capacity != 0) {
                    // String.valueOf on a float keeps all of its digits; for example 465.76
                    // becomes "(465.76GB)" once the suffix is added.
                    String capacityText = String.valueOf(capacity);
                    nodeLabelText += (" (" + capacityText + gbText + ")");
                }
            }
        }
        nodeLabel.setText(nodeLabelText);

        // Add in our look and feel node icon
        iconLabel.setIcon(physicalViewNode.getNodeIcon());

        // Our format label is added as needed 
        String nodeFormatLabelText = " - ";
        // The format text is built for every row but is only shown for the capacity-bearing types
        // below.
        nodeFormatLabelText += DriveUtilityDevice.getDeviceFormat(nodeFormat);
        // Here's a little kludge - only show the format label for the node
        //   types that carry a capacity
        if (nodeType == DriveUtilityInterface.DEVICE_TYPE_HDD ||
                nodeType == DriveUtilityInterface.DEVICE_TYPE_LUN ||
                nodeType == DriveUtilityInterface.DEVICE_TYPE_HDD_FC ||
                nodeType == DriveUtilityInterface.DEVICE_TYPE_LUN_FC ||
                nodeType == DriveUtilityInterface.DEVICE_TYPE_RAID) {
            // The same five-type list as the capacity check; keep the two lists in step.
            nodeFormatLabel.setVisible(true);
            // Set the text
            nodeFormatLabel.setText(nodeFormatLabelText);
        } else {
            // Make the format label go away
            nodeFormatLabel.setVisible(false);
        }

        // Again, a little kludge - if the state is Unknown, we want to make
        //    any graphic items associated with the items unselectable and shade the text:
        //    (RAID member nodes keep no checkbox in any state, so they take the branch below)
        if (nodeType != DriveUtilityInterface.NODE_TYPE_DEVICES &&
                nodeType != DriveUtilityInterface.DEVICE_TYPE_RAID_MEMBER &&
                nodeStateText.equals(DriveUtilityDevice.unknownState)) {
            // Unknown-state rows grey out the checkbox and text, but the state label was forced
            // enabled above so the state itself stays readable.
            nodeCheckbox.setEnabled(false);
            // Lets shade the node items
            nodeLabel.setEnabled(false);
            nodeFormatLabel.setEnabled(false);
        }
        // RAID member nodes never get a checkbox but stay active
        else if (nodeType == DriveUtilityInterface.DEVICE_TYPE_RAID_MEMBER) {
            // Get rid of the checkbox altogether
            nodeCheckbox.setEnabled(false);
            // This hides the checkbox again after the type check above made it visible for every
            // row other than the root.
            nodeCheckbox.setVisible(false);
            // Make sure the other items are ready to go too
            nodeLabel.setEnabled(true);
            nodeFormatLabel.setEnabled(true);
        }
        // Otherwise, if they are one of the right types
        else {
            // Make them selectable again
            nodeCheckbox.setEnabled(true);
            // Make sure the other items are ready to go too
            nodeLabel.setEnabled(true);
            nodeFormatLabel.setEnabled(true);
        }

        // Now, there's just one more step here - if in fact the node is not collapsed in
        //   the tree, then it's OK to deselect it from underneath a child, but if it's not
        //   expanded, then we need to disable the checkbox so the user can't deselect the node
        //   if a child is still selected	
        if (!defaultMutableTreeNode.isLeaf() && !physicalViewNode.isExpanded()) {
            // Check to see if any of the children are selected
            if (this.isChildSelected(defaultMutableTreeNode)) {
                // This must come after the enable branches above, which would otherwise re-enable
                // the checkbox of a collapsed parent whose child is still selected.
                nodeCheckbox.setEnabled(false);
            }
        }

        // The same panel is returned for every row; the tree paints it and sizes the row from it,
        //   so drop the size cached for an earlier row
        invalidate();
        return this;            
    }

    //
    // Purpose: This method allows us to return whether any direct child
    //    of this node is selected
    //    
    protected boolean isChildSelected(DefaultMutableTreeNode defaultMutableTreeNode) {
        logMgr.entry(4, "PhysicalViewCellRenderer.isChildSelected() called...");

        // A node with no children reports false.
        boolean childSelected = false;

        // Walk the children and see if anyone is selected
        if (defaultMutableTreeNode.getChildCount() > 0) {
            // Only direct children are examined, not grandchildren.
            for (int i = 0; i < defaultMutableTreeNode.getChildCount(); i++) {
                // Get the next child object which has to be a defaultMutableTreeNode
                DefaultMutableTreeNode nextDefaultMutableTreeNode =
                        (DefaultMutableTreeNode) defaultMutableTreeNode.getChildAt(i);
                // Get to our real userobject which is our node object
                DriveUtilityNode nextDeviceNode =
                        (DriveUtilityNode) nextDefaultMutableTreeNode.getUserObject();
                // The first selected child ends the walk.
                if (nextDeviceNode.isNodeSelected()) {
                    childSelected = true;
                    break;
                }
            }
        }

        return childSelected;            
    }
}
