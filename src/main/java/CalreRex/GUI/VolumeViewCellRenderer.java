/*
 * Renders each row of a Swing JTree of volumes and disks as one reused panel holding an icon
 * label, a state checkbox, a description label and a format label, laid out left to right. The
 * constructor builds these children once and measures the checkbox. getTreeCellRendererComponent
 * then reloads them from the row's VolumeViewNode user object, choosing visibility, width, text
 * and colour by node type and state. It also stores the row's node type and tree node in fields,
 * so paint can draw a child count over the icon of striped volumes. isChildSelected lets a
 * collapsed branch grey out its checkbox while any direct child is selected.
 */
package CalreRex.GUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

public class VolumeViewCellRenderer extends JPanel implements TreeCellRenderer 
{ 
	protected DriveUtilityFrame  driveUtilityFrame = null;
    protected LogManager         logMgr            = null;
    
	//-------------------------------
	// Renderer-specific instance data 
	//-------------------------------

	protected int     nodeType             = -1;
	protected int     nodeState            = -1;
	protected int     nodeFormat           = -1;
	/**
	 * Placeholder only; the constructor replaces it with a width measured from the checkbox font.
	 */
	protected int     maxCheckboxWidth     = 120;
	protected int     minCheckboxWidth     = 20;
	protected int     minCheckboxHeight    = 20;
	protected JCheckBox   nodeCheckbox     = null;
	protected JLabel      iconLabel        = null;
	protected JLabel      nodeLabel        = null;
	protected JLabel      nodeFormatLabel  = null;
	protected String      gbText           = "GB";
	protected String      maxCheckboxText  = "Unmounted ";
	/**
	 * Tree node of the row configured most recently; paint reads it to count children.
	 */
	protected DefaultMutableTreeNode node  = null;

    /** default serial ID for serializable class */
    public static final long serialVersionUID = 0;
	
	//-----------------------------------------------
	// Constructor for the custom TreeCellRenderer
	//-----------------------------------------------

	public VolumeViewCellRenderer()
	{
		super();
		
		// The frame and its log manager must already be obtainable here, because both are
		// dereferenced without a null check.
		this.driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame(); 
        this.logMgr = this.driveUtilityFrame.getLogManager();
        logMgr.entry(4, "VolumeViewCellRenderer constructor called...");
		
		// Zero gaps keep the children flush; the only spacing is the 5-pixel right border on the
		// icon label.
		this.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		// Non-opaque, so the tree's own background and selection colours show through the row.
		this.setOpaque(false);
		this.setBorder(new EmptyBorder(0, 0, 0, 0));
		this.setDoubleBuffered(true);
		
		///////////////////////////////////////
		// ROW 1.1 --> Icon = icon(image)
		///////////////////////////////////////
		
		iconLabel = new JLabel();
		iconLabel.setOpaque(false);
		iconLabel.setBorder(new EmptyBorder(0, 0, 0, 5));

		add(iconLabel);
	
		///////////////////////////////////////
		// ROW 1.2 --> Checkbox
		///////////////////////////////////////

		nodeCheckbox = new JCheckBox();
		nodeCheckbox.setBackground(SystemColor.window);
		nodeCheckbox.setOpaque(false);
		nodeCheckbox.setMargin(new Insets(0, 0, 0, 0));
		// The bold font is set before measuring, so the metrics below match the text that will
		// actually be drawn.
		nodeCheckbox.setFont(new Font(nodeCheckbox.getFont().getFontName(),
									  Font.BOLD,
								      nodeCheckbox.getFont().getSize()));

		FontMetrics fm = nodeCheckbox.getFontMetrics(nodeCheckbox.getFont());
		Dimension   cbd = nodeCheckbox.getMinimumSize(); 
		this.minCheckboxWidth  = cbd.width;
		this.minCheckboxHeight = cbd.height;
		// Reserves the width of the longest state text plus the bare box plus 4 pixels of slack,
		// so labels line up across rows. For example, text 60 wide and a box 20 wide give 84.
		this.maxCheckboxWidth  = fm.stringWidth(maxCheckboxText) + minCheckboxWidth + 4;
		
		nodeCheckbox.setPreferredSize(new Dimension(maxCheckboxWidth, minCheckboxHeight));
		add(nodeCheckbox);
		
		/////////////////////////////////////
		// ROW 1.3 --> Node text label
		/////////////////////////////////////
		
		nodeLabel = new JLabel();
		nodeLabel.setOpaque(false);
		nodeLabel.setFont(new Font(nodeLabel.getFont().getFontName(),
								   Font.PLAIN,
							       nodeLabel.getFont().getSize()));

		add(nodeLabel);
		
		/////////////////////////////////////
		// ROW 1.4 --> Node format label
		/////////////////////////////////////
		
		nodeFormatLabel = new JLabel();
		nodeFormatLabel.setOpaque(false);
		nodeFormatLabel.setFont(new Font(nodeFormatLabel.getFont().getFontName(),
									     Font.BOLD,
									     nodeFormatLabel.getFont().getSize()));

		add(nodeFormatLabel);		
	}

	@Override
	public Component getTreeCellRendererComponent(JTree tree,
			Object value,
			boolean selected,
			boolean expanded,
			boolean leaf,
			int row,
			boolean hasFocus)
	{
        logMgr.entry(4, "VolumeViewCellRenderer.getTreeCellRendererComponent() called...");
        
        // The fixed 24-pixel row height matches the 24-pixel icon label height set below.
        tree.setRowHeight(24);
      
     	// The value must be a DefaultMutableTreeNode holding a VolumeViewNode; any other type
     	// throws ClassCastException.
     	node = (DefaultMutableTreeNode) value; 
        VolumeViewNode nodeUserObject = (VolumeViewNode) node.getUserObject();

        // If we're displaying the Test Options dialog, then honor the currently selected
        // state of the node-related checkbox ... otherwise, we have no choice but to trust
        // the state of the "selected" property passed in as an argument to this method.
    
        if (driveUtilityFrame.getTestOptionsFrame().isShowing()) 
        {
            // While the test options window is showing, the selection stored on the node overrides
            // the tree's own selection flag.
            selected = nodeUserObject.isNodeSelected();
        }
        
        // Persist state of checkbox for the current node
        
        nodeUserObject.setNodeSelected(selected);
        
        // Update custom node (checkbox, image, and label)
        
        nodeCheckbox.setSelected(selected);
        // The panel is shared by all rows, so the checkbox must be re-enabled here in case a
        // previous row disabled it further down.
        nodeCheckbox.setEnabled(true);
        
        nodeType   = nodeUserObject.getNodeType();
		nodeState  = nodeUserObject.getNodeState();
		nodeFormat = nodeUserObject.getNodeFormat();
		
		iconLabel.setIcon(nodeUserObject.getNodeIcon());
     	iconLabel.setPreferredSize(new Dimension(40, 24));
		
		// Create and set text for nodeCheckbox
		
		String checkBoxText  = DriveUtilityDevice.getDeviceState(nodeState);
		// Black remains the colour for any state the switch does not list.
		Color  checkBoxColor = Color.black;
		
		// Several states share a colour: ready and mounted are dark green, testing and updating
		// blue, broken and failed red, passed and updated purple.
		switch (nodeState)
		{
			case DriveUtilityInterface.DEVICE_STATE_DEFAULT:     checkBoxColor = Color.black;              break;
			case DriveUtilityInterface.DEVICE_STATE_UNAVAILABLE: checkBoxColor = Color.darkGray;           break;
			case DriveUtilityInterface.DEVICE_STATE_READY:       checkBoxColor = Color.green.darker();     break;
			case DriveUtilityInterface.DEVICE_STATE_MOUNTED:     checkBoxColor = Color.green.darker();     break;
			case DriveUtilityInterface.DEVICE_STATE_UNMOUNTED:   checkBoxColor = Color.gray;               break;
			case DriveUtilityInterface.DEVICE_STATE_BROKEN:      checkBoxColor = Color.red;                break;
			case DriveUtilityInterface.DEVICE_STATE_TESTING:     checkBoxColor = Color.blue;               break;
			case DriveUtilityInterface.DEVICE_STATE_PASSED:      checkBoxColor = new Color(105, 13, 189);  break;
			case DriveUtilityInterface.DEVICE_STATE_FAILED:      checkBoxColor = Color.red;                break;
			case DriveUtilityInterface.DEVICE_STATE_UPDATING:    checkBoxColor = Color.blue;               break;
			case DriveUtilityInterface.DEVICE_STATE_UPDATED:     checkBoxColor = new Color(105, 13, 189);  break;
		}
		
		// Get node text

        String nodeText = nodeUserObject.getDevice();
        
        // Disk node types
        if ((nodeType == DriveUtilityInterface.DEVICE_TYPE_HDD) ||
            (nodeType == DriveUtilityInterface.DEVICE_TYPE_LUN) ||
            (nodeType == DriveUtilityInterface.DEVICE_TYPE_HDD_FC) ||
            (nodeType == DriveUtilityInterface.DEVICE_TYPE_LUN_FC) ||
            (nodeType == DriveUtilityInterface.DEVICE_TYPE_RAID)) 
        {
            // A capacity of 0 suppresses the size suffix below.
            float capacity = DriveUtilityFrame.capacityInGigabytes(nodeUserObject.getCapacity(), 
                    nodeUserObject.getSectorSize());

            // Reformat bus address
            
            String address = DriveUtilityFrame.formatBusAddress(nodeUserObject.getBusAddress());
            
            // For disk types the row text becomes device, bus address, vendor and model, then the
            // size in GB if it is nonzero.
            nodeText += (" " + address + " " + 
                       nodeUserObject.getVendor() + " " + 
                       nodeUserObject.getModel());
            
            if (capacity != 0) 
            {
               nodeText += (" (" + String.valueOf(capacity) + gbText + ")");
            }
        }
   
		nodeLabel.setText(nodeText);
		
		// Create text for nodeFormatLabel
		
		String nodeFormatText = " - " +
							   DriveUtilityDevice.getDeviceFormat(nodeFormat);
		
		// The volumes root row hides the checkbox but keeps its minimum width, so the text still
		// lines up.
		if (nodeType == DriveUtilityInterface.NODE_TYPE_VOLUMES)
		{
			nodeCheckbox.setVisible(false);
			nodeCheckbox.setText("");
			nodeCheckbox.setPreferredSize(new Dimension(minCheckboxWidth, minCheckboxHeight));
			nodeFormatLabel.setVisible(false);
		}
		else if ((nodeType == DriveUtilityInterface.NODE_TYPE_VOL_UNSTRIPED) ||
				 (nodeType == DriveUtilityInterface.NODE_TYPE_VOL_STRIPED))
		{			
			// Visibility is set on every branch because the previous row may have hidden the
			// checkbox.
			nodeCheckbox.setVisible(true);
			nodeCheckbox.setText(checkBoxText);
			// Unstriped and striped volume rows get the full reserved width, the state text, the state
			// colour and the format suffix.
			nodeCheckbox.setPreferredSize(new Dimension(maxCheckboxWidth, minCheckboxHeight));
			// Only rows that show state text get the state colour; other rows keep whatever
			// foreground was set last.
			nodeCheckbox.setForeground(checkBoxColor);	
			nodeFormatLabel.setVisible(true);
			nodeFormatLabel.setText(nodeFormatText);
		}
		else if (nodeType == DriveUtilityInterface.NODE_TYPE_VOL_RAW)
		{
			// Raw volumes show a bare, narrow checkbox with no state text and no format suffix.
			nodeCheckbox.setVisible(true);
			nodeCheckbox.setText("");
			nodeCheckbox.setPreferredSize(new Dimension(minCheckboxWidth, minCheckboxHeight));
			nodeFormatLabel.setVisible(false);
		}
        else if ((nodeType == DriveUtilityInterface.DEVICE_TYPE_HDD) ||
                (nodeType == DriveUtilityInterface.DEVICE_TYPE_LUN) ||
                (nodeType == DriveUtilityInterface.DEVICE_TYPE_HDD_FC) ||
                (nodeType == DriveUtilityInterface.DEVICE_TYPE_LUN_FC) ||
                (nodeType == DriveUtilityInterface.DEVICE_TYPE_RAID)) 
        {
            // Disk rows are laid out like striped and unstriped volumes: full width, state text,
            // state colour and a format suffix.
            nodeCheckbox.setVisible(true);
            nodeCheckbox.setForeground(checkBoxColor);
            nodeCheckbox.setText(checkBoxText);
            nodeCheckbox.setPreferredSize(new Dimension(maxCheckboxWidth, minCheckboxHeight));
            nodeFormatLabel.setVisible(true);
            nodeFormatLabel.setText(nodeFormatText);
        }
        
    	// Disable checkbox if this collapsed branch of tree has selections

    	if (!node.isLeaf() && !nodeUserObject.isExpanded() && isChildSelected(node))
    	{
    		// Disabled only when three conditions all hold: the node has children, its user object
    		// reports it collapsed, and a direct child is selected.
    		nodeCheckbox.setEnabled(false);
    	}

        // The same panel instance is returned for every row; drop the size cached for an earlier row.
        invalidate();
        // JTree paints this same panel right after this call, so the fields set above are the ones
        // paint sees.
        return this;
	}
	
	// Returns true if child of passed-in node is selected
	
	protected boolean isChildSelected(DefaultMutableTreeNode node)
	{
        logMgr.entry(4, "VolumeViewCellRenderer.isChildSelected() called...");
        
		boolean                 selected = false;
		DefaultMutableTreeNode  child  = null;
		DriveUtilityNode        vuNode = null;
		
		if (node.getChildCount() > 0)
		{
			// Only direct children are checked, not deeper descendants. The loop stops at the
			// first selected child, and each child's user object must be a DriveUtilityNode.
			for (int i=0; i < node.getChildCount(); i++)
			{
				child  = (DefaultMutableTreeNode) node.getChildAt(i);
				vuNode = (DriveUtilityNode) child.getUserObject();
				
				if (vuNode.isNodeSelected()) {
					return true;
				}
			}
		}
		
		// Still false here, both for a node with no children and for one with no selected child.
		return selected;
	}
	
	@Override
	public void paint(Graphics g) 
	{
        // The children are painted first, so the count drawn next lands on top of the icon.
        super.paint(g);
		
		// Draw the child count over the icon of striped volume nodes
		if (nodeType == DriveUtilityInterface.NODE_TYPE_VOL_STRIPED)
		{
			g.setColor(Color.blue);
			g.setFont(new Font(iconLabel.getFont().getFontName(),
							   Font.BOLD,
							   iconLabel.getFont().getSize()-1));
			// The count is drawn 15 pixels left of the icon label's right edge and 9 pixels above
			// its bottom. With the 40x24 icon at the origin, that puts it at (25, 15).
			g.drawString(String.valueOf(node.getChildCount()),
				         iconLabel.getLocation().x + iconLabel.getWidth()-15,
						 iconLabel.getLocation().y + iconLabel.getHeight()-9); 
		}
	}
	
}
