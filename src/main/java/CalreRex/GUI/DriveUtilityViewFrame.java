package CalreRex.GUI;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This is the class which displays a frame which shows the configuration of a system's drives.
 */

abstract class DriveUtilityViewFrame
    extends JInternalFrame
    implements ActionListener
{
    // Store the LogManager object reference for the window.
    protected static LogManager  logMgr = null;
    /**
     * Shared by every view frame; set once by the static initializer and never reassigned in this
     * class.
     */
    protected static DriveUtilityFrame driveUtilityFrame = null;

    // Store the DriveUtilitySelectionManager object reference.
    protected DriveUtilitySelectionManager driveUtilitySelectionMgr = null;

    // Create named constants for the 2 view types.
    public static final int VIEW_TYPE_PHYSICAL = 0;
    public static final int VIEW_TYPE_VOLUME   = 1;

    // Store the type of view the window contains.
    protected int viewType = VIEW_TYPE_PHYSICAL;

    // Store a reference to the top level panel.
    protected JPanel topPanel = null;

    // Store a reference to the top level panel's layout.
    protected GridBagLayout topPanelLayout = null;

    // Create a scroll pane.
    protected JScrollPane scrollPane = null;

    // Create a tree panel.
    protected JPanel treePanel = null;

    // Create a button panel.
    protected JPanel buttonPanel = null;

    // Store the root of the tree displayed in the frame.
    protected DefaultMutableTreeNode rootNode = null;

    // Store the root of the part of the tree containing all physical drives.
    protected DefaultMutableTreeNode rawDrivesNode = null;

    // Store the last node selected.
    protected DriveUtilityNode       lastNodeSelected = null;

    // Store a reference to the popup menu for the device tree.
    protected JPopupMenu    treeNodePopupMenu = null;

    // Store references to all the popup menu items.
    protected JMenuItem deviceInfoMenuItem    = null;
    protected JMenuItem devicePartitionsMenuItem = null;

    // Store a reference to the buttons of the window.
    protected JButton partitionButton = null;
    protected JButton stripeButton    = null;
    protected JButton makeRawButton   = null;
    protected JButton identifyButton  = null;
    protected JButton spinDownButton  = null;
    protected JButton mountButton     = null;
    protected JButton unmountButton   = null;
    protected JButton testButton      = null;
    protected JButton tuneButton      = null;
    protected JButton closeButton     = null;
    protected JButton helpButton      = null;

    // Store a reference to a timer.
    protected Timer timer   = null;

    // Store a reference to the progress bar dialog.
    protected ProgressBarDialog    progressBarDialog = null;

    // Operation title strings.
    protected String partitionButtonTxt             = "Partition";
    protected String partitionButtonToolTip         = "Partition Hard Disk Drive(s)";
    protected String stripeButtonTxt                = "Stripe";
    protected String stripeButtonToolTip            = "Stripe Hard Disk Drive(s)";
    protected String makeRawButtonTxt               = "Make Raw";
    protected String makeRawButtonToolTip           = "Make Raw Hard Disk Drive(s)";
    protected String identifyButtonTxt              = "Identify";
    protected String identifyButtonToolTip          = "Identify (Blink) Hard Disk Drive(s)";
    protected String spinDownButtonTxt              = "Spin Down";
    protected String spinDownButtonToolTip          = "Spin Down Hard Disk Drive(s)";
    protected String mountButtonTxt                 = "Mount";
    protected String mountButtonToolTip             = "Mount Hard Disk Drive(s)";
    protected String unmountButtonTxt               = "Unmount";
    protected String unmountButtonToolTip           = "Unmount Hard Disk Drive(s)";
    protected String testButtonTxt                  = "Test";
    protected String testButtonToolTip              = "Test Hard Disk Drive(s)";
    protected String tuneButtonTxt                  = "Tune";
    protected String tuneButtonToolTip              = "Tune Hard Disk Drive(s)";
    protected String closeButtonTxt                 = "Close";
    protected String closeButtonToolTip             = "Close Window";
    protected String helpButtonTxt                  = "Help";
    protected String helpButtonToolTip              = "Display Help";

    protected String deviceInfoTitle                = "Device Information";
    protected String devicePartitionsTitle          = "Device Volumes";
    protected String partitionInfoTitle             = "Volume Information";

    protected String testModeText                   = "Test Mode";

    protected String mountMsg                       = "Mounting Hard Disk Drives(s)...";
    protected String unmountMsg                     = "Unmounting Hard Disk Drives(s)...";

    protected String volumesForText  = "Volumes for ";

    protected String identifyTitle = "Identify Device";
    protected String identifyText  = "The device is being identified by a blinking light.\n" +
                                     "Please select OK when done with the operation.";

    // Strings used for error messages.
    protected String testOptionsVisibleText      = "The operation cannot be performed while the Test window is displayed.";
    protected String saveConfigVisibleText       = "The operation cannot be performed while the Save Configuration dialog is displayed.";
    protected String progressBarVisibleText      = "The operation cannot be performed while the Progress Bar dialog is displayed.";

    // Strings used for titles.
    protected String partitionTitle = "Partition Drive(s)";
    protected String stripeTitle    = "Stripe Drive(s)";

    // Define named constants for the action command strings.
    protected final String deviceInfoACS         = "deviceInfo";
    protected final String devicePartitionsACS  = "devicePartitions";
    protected final String partitionButtonACS   = "partition";
    protected final String stripeButtonACS      = "stripe";
    protected final String makeRawButtonACS     = "makeraw";
    protected final String identifyButtonACS    = "identify";
    protected final String spinDownButtonACS    = "spinDown";
    protected final String mountButtonACS       = "mount";
    protected final String unmountButtonACS     = "unmount";
    protected final String testButtonACS        = "test";
    protected final String tuneButtonACS        = "tune";
    protected final String closeButtonACS       = "close";
    protected final String helpButtonACS        = "help";

///////////////////////////////////////////////////////////////////////////////

    /**
     * This will be called exactly once.  It copies the singleton frame object
     * reference and its log manager to static variables for ease of use.
     */

    static
    {
        // Runs once when the class is first loaded, before any constructor, so logMgr and
        // driveUtilityFrame are non-null in every instance method. DriveUtilityFrame must already
        // be obtainable at that point, or class loading fails.
        driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();
        logMgr = driveUtilityFrame.getLogManager();
        logMgr.entry( 4, "DriveUtilityViewFrame static initializer called..." );
    }

///////////////////////////////////////////////////////////////////////////////

    protected abstract void createTreePanel();

///////////////////////////////////////////////////////////////////////////////

    protected abstract void createTreeControl();

///////////////////////////////////////////////////////////////////////////////

    /**
     * This constructor creates a DriveUtilityViewFrame instance.
     *
     * @param viewType  Specifies what type of view to create (physical drives or logical volumes).
     * @param title     The title of the frame.
     */

    protected DriveUtilityViewFrame( int viewType, String title )
    {
        // Frames of this class depend on the static fields being set, which is done by the
        // class-load block above.
        super( title );

        logMgr.entry( 4, "DriveUtilityViewFrame constructor called..." );

        // This must be VIEW_TYPE_PHYSICAL (0) or VIEW_TYPE_VOLUME (1). The value is stored without
        // being checked.
        this.viewType = viewType;

        // Establish the reference to the DriveUtilitySelectionManager.
        driveUtilitySelectionMgr = driveUtilityFrame.getDriveUtilitySelectionManager();

        // Initialize the window.
        setSize( 640, 480 );
        setClosable( true );
        setMaximizable( true );
        setIconifiable( true );
        setResizable( true );
        // The close box does nothing by itself. Closing has to be handled elsewhere, for example
        // through the Close button's action command.
        setDefaultCloseOperation( JInternalFrame.DO_NOTHING_ON_CLOSE );
        setDoubleBuffered( true );

        // Create a top panel.
        topPanel = new JPanel();

        // The layout is kept in a field because createButtonPanel() and the subclasses set
        // constraints through it when adding to topPanel.
        topPanelLayout = new GridBagLayout();
        topPanel.setLayout( topPanelLayout );

        topPanel.setDoubleBuffered( true );
        topPanel.setOpaque( true );

        // Add the top panel to a scroll pane.
        scrollPane = new JScrollPane( topPanel );
        scrollPane.setDoubleBuffered( true );
        scrollPane.setBorder( new EmptyBorder(10, 10, 10, 10) );
        // topPanel sits inside a scroll pane, so small frames scroll instead of squeezing the tree
        // and buttons.
        getContentPane().add( scrollPane, BorderLayout.CENTER );
    }

///////////////////////////////////////////////////////////////////////////////

    /**
     * This method creates a button panel in the view window.
     */

    protected void createButtonPanel( ActionListener listener)
    {
        // The log text names VolumeViewFrame even though this method is defined here, so log
        // searches should match that string.
        logMgr.entry( 4, "VolumeViewFrame.createButtonPanel() called..." );

        // Create the button panel.
        buttonPanel = new JPanel();
        buttonPanel.setDoubleBuffered( true );

        GridBagLayout                   panelLayout = new GridBagLayout();
        GridBagConstraints              constraints = new GridBagConstraints();

        buttonPanel.setLayout( panelLayout );

        // Position the button panel.
        int gridY = 0;

        // The button panel goes in column 1 of topPanel, so column 0 is left for the subclass's
        // tree panel.
        constraints.gridx = 1;
        constraints.gridy = gridY;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.fill = GridBagConstraints.VERTICAL;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.insets = new Insets( 0, 0, 0, 0 );
        // This uses the top panel's layout, not panelLayout, because the button panel is a child
        // of topPanel.
        topPanelLayout.setConstraints( buttonPanel, constraints );
        topPanel.add( buttonPanel );

        JLabel  label = null;

        // Create the identify button.
        identifyButton = new JButton( identifyButtonTxt );
        identifyButton.setMnemonic( KeyEvent.VK_I );
        // getResource() returns null if the image is missing from the class path next to this
        // class. The ImageIcon constructor then fails, so every icon file must be packaged.
        identifyButton.setIcon( new ImageIcon( getClass().getResource("image/identify.gif") ) );
        identifyButton.setMargin( new Insets( 2, 2, 2, 2 ) );
        identifyButton.setHorizontalAlignment( SwingConstants.LEFT );
        identifyButton.setActionCommand( identifyButtonACS );
        identifyButton.addActionListener( listener );
        identifyButton.setToolTipText( identifyButtonToolTip );
        // Identify, Spin Down and Test start disabled; something outside this method is expected
        // to enable them once a selection exists.
        identifyButton.setEnabled( false );

        constraints.gridx = 0;
        constraints.gridy = gridY;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.insets = new Insets( 0, 0, 0, 0 );
        panelLayout.setConstraints( identifyButton, constraints );
        buttonPanel.add( identifyButton );

        gridY++;

        // Create the spindown button.
        spinDownButton = new JButton( spinDownButtonTxt );
        spinDownButton.setMnemonic( KeyEvent.VK_N );
        spinDownButton.setIcon( new ImageIcon( getClass().getResource("image/spindown.gif") ) );
        spinDownButton.setMargin( new Insets( 2, 2, 2, 2 ) );
        spinDownButton.setHorizontalAlignment( SwingConstants.LEFT );
        spinDownButton.setActionCommand( spinDownButtonACS );
        spinDownButton.addActionListener( listener );
        spinDownButton.setToolTipText( spinDownButtonToolTip );
        spinDownButton.setEnabled( false );

        constraints.gridx = 0;
        constraints.gridy = gridY;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        // A bottom inset of 10 separates this button from the next one, visually grouping Identify
        // with Spin Down.
        constraints.insets = new Insets( 0, 0, 10, 0 );
        panelLayout.setConstraints( spinDownButton, constraints );
        buttonPanel.add( spinDownButton );

        gridY++;

        // Create the test button.
        testButton = new JButton( testButtonTxt );
        testButton.setMnemonic( KeyEvent.VK_T );
        testButton.setIcon( new ImageIcon( getClass().getResource("image/test.gif") ) );
        testButton.setMargin( new Insets( 2, 2, 2, 2 ) );
        testButton.setHorizontalAlignment( SwingConstants.LEFT );
        testButton.setActionCommand( testButtonACS );
        testButton.addActionListener( listener );
        testButton.setToolTipText( testButtonToolTip );
        testButton.setEnabled( false );

        constraints.gridx = 0;
        constraints.gridy = gridY;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.insets = new Insets( 0, 0, 10, 0 );
        panelLayout.setConstraints( testButton, constraints );
        buttonPanel.add( testButton );

        gridY++;

        // The Tune button exists only when this feature flag is non-zero. Otherwise tuneButton
        // stays null and no grid row is used for it, so code touching tuneButton must check for
        // null.
        if (DriveUtilityInterface.FEATURE_DRIVE_TUNE != 0L)
        {
            // Create the tune button.
            tuneButton = new JButton( tuneButtonTxt );
            tuneButton.setMnemonic( KeyEvent.VK_U );
            tuneButton.setIcon( new ImageIcon( getClass().getResource("image/tune.gif") ) );
            tuneButton.setMargin( new Insets( 2, 2, 2, 2 ) );
            tuneButton.setHorizontalAlignment( SwingConstants.LEFT );
            tuneButton.setActionCommand( tuneButtonACS );
            tuneButton.addActionListener( listener );
            tuneButton.setToolTipText( tuneButtonToolTip );
            // Unlike the other operation buttons, Tune starts enabled.
            tuneButton.setEnabled( true );

            constraints.gridx = 0;
            constraints.gridy = gridY;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.anchor = GridBagConstraints.NORTHWEST;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            constraints.weightx = 0.0;
            constraints.weighty = 0.0;
            constraints.insets = new Insets( 0, 0, 10, 0 );
            panelLayout.setConstraints( tuneButton, constraints );
            buttonPanel.add( tuneButton );

            gridY++;
        }

        // Create the close button.
        closeButton = new JButton( closeButtonTxt );
        closeButton.setMnemonic( KeyEvent.VK_C );
        // Set the Close button as the default button for the dialog.
        getRootPane().setDefaultButton( closeButton );
        closeButton.setIcon( new ImageIcon( getClass().getResource("image/close.gif") ) );
        closeButton.setMargin( new Insets( 2, 2, 2, 2 ) );
        closeButton.setHorizontalAlignment( SwingConstants.LEFT );
        closeButton.setActionCommand( closeButtonACS );
        closeButton.addActionListener( listener );
        closeButton.setToolTipText( closeButtonToolTip );

        constraints.gridx = 0;
        constraints.gridy = gridY;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.insets = new Insets( 0, 0, 0, 0 );
        panelLayout.setConstraints( closeButton, constraints );
        buttonPanel.add( closeButton );

        gridY++;

        // Create the help button.
        helpButton = new JButton( helpButtonTxt );
        helpButton.setMnemonic( KeyEvent.VK_H );
        helpButton.setIcon( new ImageIcon( getClass().getResource("image/help.gif") ) );
        helpButton.setMargin( new Insets( 2, 2, 2, 2 ) );
        helpButton.setHorizontalAlignment( SwingConstants.LEFT );
        helpButton.setActionCommand( helpButtonACS );
        helpButton.addActionListener( listener );
        helpButton.setToolTipText( helpButtonToolTip );

        constraints.gridx = 0;
        constraints.gridy = gridY;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.insets = new Insets( 0, 0, 0, 0 );
        panelLayout.setConstraints( helpButton, constraints );
        buttonPanel.add( helpButton );

        gridY++;

        // Add a filler label, so there will be extra space at the end.
        label = new JLabel();
        constraints.gridx = 0;
        constraints.gridy = gridY;
        constraints.gridwidth = 1;
        constraints.gridheight = GridBagConstraints.REMAINDER;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.fill = GridBagConstraints.VERTICAL;
        constraints.weightx = 0.0;
        // This is the only cell with a non-zero weighty, so it takes all the spare vertical space
        // and keeps the buttons packed at the top. REMAINDER makes it the last row.
        constraints.weighty = 0.10;
        constraints.insets = new Insets( 0, 0, 0, 0 );
        panelLayout.setConstraints( label, constraints );
        buttonPanel.add( label );
    }

///////////////////////////////////////////////////////////////////////////////

    public void updateConfiguration()
    {
        logMgr.entry( 4, "DriveUtilityViewFrame.updateConfiguration() called..." );

        // The old tree panel must be detached before the subclass builds a new one, otherwise both
        // panels would stay in topPanel. This requires createTreePanel() to have run at least
        // once, so that treePanel is set.
        topPanel.remove( treePanel );

        // The tree panel is built before the tree control, matching the order the subclass hooks
        // expect.
        createTreePanel();
        createTreeControl();

        // Paint the screen with the changes.
        validate();
        repaint();
    }

///////////////////////////////////////////////////////////////////////////////

    /**
     * This method adds a node to the device tree.
     *
     * @param tree              A reference to the JTree object.
     * @param node              A device node.
     * @param nodeState         The state of the device node.
     * @param nodeFormat        The format of the device node.
     * @param vendor            The vendor name of the device node.
     * @param model             The model name of the device node.
     * @param serialNum         The serial number of the device node.
     * @param capacity          The capacity of the device node.
     * @param firmwareRev       The revision of the device node's firmware.
     * @param busAddress        The bus address of the device node.
     * @param parentBusAddress  The parent bus address of the device node.
     * @param alerts            A bit mask of warning bits corresponding to possible drive problems.
     * @param partitions        A vector of drive partition and extent data.
     * @param sectorSize        The size of physical sectors, in bytes.
     * @param temperature       The temperature of the drive.
     */

    protected void addDevice( JTree tree, DriveUtilityNode node, int nodeState, int nodeFormat,
        String vendor, String model,
        String serialNum, long capacity, String firmwareRev, long busAddress,
        long parentBusAddress, int alerts, Vector partitions, int sectorSize, int temperature )
    {
        logMgr.entry( 4, "DriveUtilityViewFrame.addDevice() called..." );

        // Update the node object for the new device being added.
        node.setNodeState( nodeState );
        node.setNodeFormat( nodeFormat );
        node.setVendor( vendor );
        node.setModel( model );
        node.setSerialNum( serialNum );
        node.setCapacity( capacity );
        node.setFirmwareRev( firmwareRev );
        node.setBusAddress( busAddress );
        node.setParentBusAddress( parentBusAddress );
        node.setPartitions( partitions );
        node.setAlerts( alerts );
        node.setSectorSize( sectorSize );
        node.setTemperature( temperature );

        // Now create a tree node for the device node.
        DefaultMutableTreeNode  treeNode = new DefaultMutableTreeNode( node );

        // Check to see if the node being added is the Raw Drives node.
        if ( node.getNodeType() == DriveUtilityInterface.NODE_TYPE_VOL_RAW )
        {
            // Yes, so now we have a variable to which new drives can be attached.
            rawDrivesNode = treeNode;
        }

        // Insert the new device in the proper position in the tree, based on the parent bus address.
        DefaultMutableTreeNode  parentTreeNode    = null;

        // See if the device has a parent object or not.
        if ( parentBusAddress == -1 )
        {
            // Nope, so just add it to the appropriate node based on node type.
            if ( node.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_HBA )
            {
                // Add it to the root node.
                parentTreeNode = rootNode;
            }
            else if ( node.getNodeType() == DriveUtilityInterface.NODE_TYPE_VOL_UNSTRIPED )
            {
                // Add it to the root node.
                parentTreeNode = rootNode;
            }
            else if ( node.getNodeType() == DriveUtilityInterface.NODE_TYPE_VOL_STRIPED )
            {
                // Add it to the root node.
                parentTreeNode = rootNode;
            }
            else if ( node.getNodeType() == DriveUtilityInterface.NODE_TYPE_VOL_RAW )
            {
                // Add it to the root node.
                parentTreeNode = rootNode;
            }
            else
            {
                // Add it to the Raw Drives node.
                parentTreeNode = rawDrivesNode;
            }
        }
        else
        {
            // Look for the parent object of the node being added.
            parentTreeNode = findParentNode( rootNode, parentBusAddress );
        }

        // A device whose parent bus address matches no node in the tree, or a raw drive added
        // before any raw drives node has set rawDrivesNode, is silently dropped. It is neither
        // shown in the tree nor registered with the selection manager.
        if ( parentTreeNode != null )
        {
            // Add the node to the proper position in the tree.
            parentTreeNode.add( treeNode );

            // Add the new device node to the selection manager vector.
            driveUtilitySelectionMgr.addSelectableDevice( new DriveUtilitySelection( tree, treeNode ) );
        }
    }

///////////////////////////////////////////////////////////////////////////////

    /**
     * This recursive method locates a node in the tree, given the bus address of the device.
     *
     * @param rootNode        A reference to the root node.
     * @param busAddress      The node's bus address.
     *
     * @return  A reference to the node, or null, if not found.
     */

    protected DefaultMutableTreeNode findNode( DefaultMutableTreeNode rootNode, long busAddress )
    {
        logMgr.entry( 4, "DriveUtilityViewFrame.findNode() called..." );

        DefaultMutableTreeNode  node, foundNode;

        // Look only as long as there are children left to search through.
        foundNode = null;
        // A node with no children returns null straight away.
        if ( rootNode.getChildCount() > 0 )
        {
            // Get a reference to each child node in turn.
            for ( int i = 0; i < rootNode.getChildCount(); i++ )
            {
                node = (DefaultMutableTreeNode)rootNode.getChildAt( i );

                // Check to see if this node has the bus address we're looking for.
                if ( ((DriveUtilityNode)node.getUserObject()).getBusAddress() == busAddress )
                {
                    // Return the address of the node being sought.
                    foundNode = node;
                    break;
                }

                // Check to see if this node is a leaf node.
                if ( !node.isLeaf() )
                {
                    // Nope, so recursively search the subtree for the node we want.
                    foundNode = findNode( node, busAddress );

                    // Check to see if we found the node we're looking for.
                    if ( foundNode != null )
                    {
                        // Return the address of the node being sought.
                        break;
                    }
                }

                // Go back for more.
            }
        }

        // This is null when no descendant of rootNode has the address. rootNode itself is never
        // compared.
        return( foundNode );
    }

///////////////////////////////////////////////////////////////////////////////

    /**
     * This recursive method locates the parent node in the tree, given the bus address of the device.
     *
     * @param rootNode        A reference to the root node.
     * @param busAddress      The node's bus address.
     *
     * @return  A reference to the parent node, or null, if not found.
     */

    protected DefaultMutableTreeNode findParentNode( DefaultMutableTreeNode rootNode, long busAddress )
    {
        logMgr.entry( 4, "DriveUtilityViewFrame.findParentNode() called..." );

        DefaultMutableTreeNode  node, parentNode;

        // Look only as long as there are children left to search through.
        parentNode = null;
        if ( rootNode.getChildCount() > 0 )
        {
            // Get a reference to each child node in turn.
            for ( int i = 0; i < rootNode.getChildCount(); i++ )
            {
                node = (DefaultMutableTreeNode)rootNode.getChildAt( i );

                // Check to see if this node has a bus address that matches the node being added.
                if ( ((DriveUtilityNode)node.getUserObject()).getBusAddress() == busAddress )
                {
                    // Return the address of the node being sought.
                    parentNode = node;
                    break;
                }

                // Check to see if this node is a leaf node.
                if ( !node.isLeaf() )
                {
                    // Nope, so recursively search the subtree for the node we want.
                    parentNode = findParentNode( node, busAddress );

                    // Check to see if we found the node we're looking for.
                    if ( parentNode != null )
                    {
                        // Return the address of the node being sought.
                        break;
                    }
                }

                // Go back for more.
            }
        }

        // This is null when no node matches, which makes addDevice drop the device.
        return( parentNode );
    }

///////////////////////////////////////////////////////////////////////////////

    /**
     * This methods handles making the frame visible or invisible.
     *
     * @param value     Whether to make the frame visible or not.
     */

    @Override
    public void setVisible( boolean value )
    {
        logMgr.entry( 4, "DriveUtilityViewFrame.setVisible() called..." );

        // Whether the frame was showing before it is made visible.
        boolean wasShowing = isShowing();

        super.setVisible( value );

        // Check to see if we are making the tree window visible.
        if ( (value == true) && (!wasShowing) )
        {
            try
            {
                // Yes, so make the window full size.
                setMaximum( true );
            }
            catch( PropertyVetoException e )
            {
                // A vetoed maximize is only logged at level 2. The frame stays visible at its
                // current size.
                logMgr.entry( 2, "DriveUtilityViewFrame.setVisible() caught the following exception: " + e.getMessage() );
            }
        }
    }

///////////////////////////////////////////////////////////////////////////////

}

///////////////////////////////////////////////////////////////////////////////
