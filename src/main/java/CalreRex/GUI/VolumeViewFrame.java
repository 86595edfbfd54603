package CalreRex.GUI;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Internal frame that lists each partition as a volume node with its member drives as children,
 * and keeps the action buttons in step with whichever device nodes are selected.
 */
public class VolumeViewFrame
	extends
		DriveUtilityViewFrame
	implements
		ActionListener,
		TreeSelectionListener,
		TreeExpansionListener
{

	/** A reference to the DriveUtilityFrame */
	protected DriveUtilityFrame			driveUtilityFrame	= null;
	
	/** A reference to the DriveUtilityInterface */
	protected DriveUtilityInterface		driveUtilityInterface	= null;

	/** A reference to the Volume View tree */
	protected JTree						volumeViewTree		= null;
	/** The tree model containing the devices in the Volume View tree */
	protected DefaultTreeModel			volumeViewModel		= null;
	/** The cell renderer used by the Volume View tree */
	protected VolumeViewCellRenderer	volumeViewCellRenderer	= null;
	/** The current selection model used by the Volume View tree */
	protected TreeSelectionModel		treeSelectionModel	= null;
	/** The selection mouse listener used by the Volume View tree */
	protected MouseAdaptr				mouseAdapter		= null;
	
	/** The text displayed for the root node */
	protected String					volumesNodeText		= "Volumes";
	
	/** The text displayed for the 'Raw Drives' node */
	protected String					rawDrivesNodeText	= "Raw Drives";
	
	/** The text displayed for the device information title */
	protected String					volumeInfoText		= "Volume Information";

	/** The text displayed for the device information label */
	protected String					volumeText			= "Volume:";

	public static final long serialVersionUID = 0L;


	/**
	 * getTree -
	 * 
	 * @return JTree
	 */
	public JTree getTree() {
		return(this.volumeViewTree);
	}


	/**
	 * VolumeViewFrame Constructor -
	 *
	 * @param				title		the title for this Volumes View frame
	 *
	 */
	public VolumeViewFrame(String title) {
		super(VIEW_TYPE_VOLUME, title);
		logMgr.entry(4, "VolumeViewFrame constructor called...");

		// The application frame must already exist, since its drive utility interface is fetched
		// from it here.
		driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();
		driveUtilityInterface = driveUtilityFrame.getDriveUtilityInterface();
		
		setFrameIcon(new ImageIcon(this.getClass().getResource("image/frame_volume.gif")));
		// The button panel must be built before the tree panel, because the tree's scroll pane
		// takes its preferred size from it.
		createButtonPanel(this);
		createTreePanel();
		this.addInternalFrameListener(new InternalFrameAdaptr(this));
		// Runs after createTreePanel, which creates the tree and model that this populates.
		createTreeControl();
		// pack() comes last so the frame is sized to the finished panels.
		pack();
	}


	/**
	 * createTreePanel - This method is used to create the tree panel for
	 * the Volume View frame.
	 */
	protected void createTreePanel() {
		logMgr.entry(4, "VolumeViewFrame.createTreePanel() called...");

		treePanel = new JPanel();
		treePanel.setDoubleBuffered(true);
		GridBagLayout treePanelLayout = new GridBagLayout();
		treePanel.setLayout(treePanelLayout);
     	GridBagConstraints treePanelConstraints = new GridBagConstraints();
     	treePanelConstraints.gridx = 0;
     	treePanelConstraints.gridy = 0;
     	treePanelConstraints.gridwidth = 1;
     	treePanelConstraints.gridheight = 1;
     	treePanelConstraints.weightx = 1;
     	treePanelConstraints.weighty = 1;
     	treePanelConstraints.fill = GridBagConstraints.BOTH;
     	treePanelConstraints.anchor = GridBagConstraints.NORTHWEST;
     	treePanelConstraints.insets = new Insets(0, 0, 0, 10);
     	topPanelLayout.setConstraints(treePanel, treePanelConstraints);
		topPanel.add(treePanel);
		
		// In test mode the root label gets the test mode text appended in parentheses.
		String rootNodeText = volumesNodeText;
		if (driveUtilityFrame.isTestMode()) {
			rootNodeText = rootNodeText + " (" + testModeText + ")";
		}
		rootNode = new DefaultMutableTreeNode(new VolumeViewNode(rootNodeText, DriveUtilityInterface.NODE_TYPE_VOLUMES));
		volumeViewModel = new DefaultTreeModel(rootNode);
		volumeViewCellRenderer = new VolumeViewCellRenderer();
		volumeViewTree = new JTree(volumeViewModel);
		volumeViewTree.setCellRenderer(volumeViewCellRenderer);
		volumeViewTree.setRowHeight(24);
		volumeViewTree.setShowsRootHandles(true);
		volumeViewTree.putClientProperty("JTree.lineStyle", "Angled");
		// Discontiguous selection is what lets ctrl-click build a multiple selection.
		volumeViewTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		volumeViewTree.setDoubleBuffered(true);
		
		// If 'setExpandsSelectedPaths()' is not available, disregard the exception and continue...
		try {
			volumeViewTree.setExpandsSelectedPaths(false);			// Need this so a tree node doesn't expand when it is selected
		}
		catch (Throwable throwable) {
			logMgr.entry(2, "VolumeViewFrame.createTreePanel() caught the following exception calling JTree.setExpandsSelectedPaths(): "+throwable.toString());
		}
		
		JScrollPane treeScrollPane = new JScrollPane(volumeViewTree);
		// Matching the button panel's preferred size keeps the two sides of the frame the same
		// size.
		treeScrollPane.setPreferredSize(buttonPanel.getPreferredSize());
		treeScrollPane.setDoubleBuffered(true);
     	treePanelConstraints.gridx = 0;
     	treePanelConstraints.gridy = 0;
     	treePanelConstraints.gridwidth = GridBagConstraints.REMAINDER;
     	treePanelConstraints.gridheight = GridBagConstraints.REMAINDER;
     	treePanelConstraints.weightx = 1;
     	treePanelConstraints.weighty = 1;
     	treePanelConstraints.fill = GridBagConstraints.BOTH;
     	treePanelConstraints.anchor = GridBagConstraints.NORTHWEST;
     	treePanelConstraints.insets = new Insets(0, 0, 0, 0);
     	treePanel.add(treeScrollPane, treePanelConstraints);
     	
		// Prepare the Device Tree Node popup menu		
		treeNodePopupMenu = new JPopupMenu();
		// The popup items are handled by actionPerformed through their action commands.
		deviceInfoMenuItem = new JMenuItem(deviceInfoTitle);
		deviceInfoMenuItem.addActionListener(this);
		deviceInfoMenuItem.setActionCommand("deviceInfo");
		deviceInfoMenuItem.setMnemonic(KeyEvent.VK_I);
		treeNodePopupMenu.add(deviceInfoMenuItem);
		
		treeNodePopupMenu.addSeparator();
		
		devicePartitionsMenuItem = new JMenuItem(devicePartitionsTitle);
		devicePartitionsMenuItem.addActionListener(this);
		devicePartitionsMenuItem.setActionCommand("devicePartitions");
		devicePartitionsMenuItem.setMnemonic(KeyEvent.VK_P);
		treeNodePopupMenu.add(devicePartitionsMenuItem);
	}


	/**
	 * createTreeControl - This method is used to create the tree control 
	 * for the Volume View frame.
	 */
	public void createTreeControl() {
		logMgr.entry(4, "VolumeViewFrame.createTreeControl() called...");

		DriveUtilityConfiguration driveUtilityConfiguration = driveUtilityFrame.getDriveUtilityInterface().getDriveUtilityConfiguration();
		
		// Populate the tree based on the Partition list only
		Vector partitionList = driveUtilityConfiguration.getPartitionList();
		populateTree(volumeViewTree, driveUtilityConfiguration, partitionList);	

		// Expand all the tree rows
		for (int row = 0; row < volumeViewTree.getRowCount(); row++) {
			volumeViewTree.expandRow(row);
		}	
		
		// These listeners are attached only after the initial expansion, so that expansion does
		// not trigger treeExpanded.
		volumeViewTree.addTreeSelectionListener(this);	// Used to update the button states when the selection changes
		volumeViewTree.addTreeExpansionListener(this);	// Used to deselect nodes when they expand/collapse
		mouseAdapter = new MouseAdaptr(this);
		volumeViewTree.addMouseListener(mouseAdapter);	// Need this to support multiple selections
		// Saved so enableTreeSelection can put it back after setting the model to null.
		treeSelectionModel = volumeViewTree.getSelectionModel();
	}


	/**
	 * enableTreeSelection -
	 * 
	 * @param				enable		a flag to enable/disable mouse selection
	 */
	public void enableTreeSelection(boolean enable) {
		logMgr.entry(4, "VolumeViewFrame.enableTreeSelection() called...");
		
		// If enabling selections, add the selection model and mouse adapter
		if (enable) {
			// Depends on createTreeControl having stored the selection model and mouse adapter.
			volumeViewTree.setSelectionModel(treeSelectionModel);
			volumeViewTree.addMouseListener(mouseAdapter);
		}

		// Else disabling selections, remove the selection model and mouse adapter
		else {
			// With a null model, JTree allows no selection at all.
			volumeViewTree.setSelectionModel(null);	// Remove the selection model from the Volume View tree
			volumeViewTree.removeMouseListener(mouseAdapter);	// Need to remove the mouse handler so we don't process user selections
		}
	}


	/**
	 * populateTree -
	 * 
	 * @param				tree			the tree control to populate
	 * @param				configuration	the current Drive Utility configuration
	 * @param				partitionList	the list of partitions to be displayed
	 */
	protected void populateTree(JTree tree, DriveUtilityConfiguration configuration, Vector partitionList) {
		logMgr.entry(4, "VolumeViewFrame.populateTree() called...");
		
		// Vendor, model, serial number and firmware stay empty for partition nodes, since a
		// partition carries none of these.
		int partitionState = 0;
		String partitionVendor = "";
		String partitionModel = "";
		String partitionSerialNum = "";
		String partitionFirmwareRev = "";
		int partitionFormat = 0;
		int partitionType = 0;
		long partitionCapacity = 0;
		long partitionID = -1;
		Vector driveList = null;

		if ( ((partitionList != null) && (partitionList.size() > 0))) {

			for (Enumeration partition=partitionList.elements(); partition.hasMoreElements(); ) {
				DriveUtilityPartition nextPartition = (DriveUtilityPartition)partition.nextElement();
				// Striped takes precedence over raw: a partition with ID -1 is shown as raw only
				// when none of its drives is striped. For example, ID -1 with a striped drive
				// gives NODE_TYPE_VOL_STRIPED.
				partitionType = DriveUtilityInterface.NODE_TYPE_VOL_UNSTRIPED;	// Default partition node type
				String partitionName = nextPartition.getName();
				driveList = nextPartition.getDriveList();
				boolean isStriped = isStriped(driveList, configuration);
				if (isStriped) {
					partitionType = DriveUtilityInterface.NODE_TYPE_VOL_STRIPED;
				}
				else if (nextPartition.getPartitionID() == -1L) {
					partitionType = DriveUtilityInterface.NODE_TYPE_VOL_RAW;
				}
				partitionCapacity = nextPartition.getCapacity();
				partitionState = nextPartition.getState();
				partitionFormat = nextPartition.getFormat();
				// The partition ID doubles as the node's bus address, and drive nodes store it as
				// their parent address. The -1L parent passed below marks a partition node as top
				// level.
				partitionID = nextPartition.getPartitionID();
				
				// Each partition node uses its partition ID as its bus address... all drives in a partition will specify this as their parent ID
				addDevice(tree, new VolumeViewNode(partitionName, partitionType), partitionState, partitionFormat, partitionVendor, 
					partitionModel, partitionSerialNum, partitionCapacity, partitionFirmwareRev, partitionID, -1L, 0, null, 0, 0 );
				
				// Drives are added right after their partition node, so a parent is always present
				// before its children.
				if ((nextPartition.getDriveList() != null) && (nextPartition.getDriveList().size() > 0)) {
					// populate the drives in this partition
					populateDriveNodes(tree, nextPartition.getPartitionID(), nextPartition.getDriveList(), configuration);
				}
			}
		}
	}

	
	/**
	 * isStriped -
	 * 
	 * @param				driveList		the list of drives to be examined	
	 * @param				configuration	the current Drive Utility configuration
	 * 
	 * @return a boolean value indicating whether or not the drives in the
	 * 			specified list are part of a stripe set
	 */
	protected boolean isStriped(Vector driveList, DriveUtilityConfiguration configuration) {
		logMgr.entry(4, "VolumeViewFrame.isStriped() called...");
		
		boolean isStriped = false;
		
		// A single drive with bit 0x1000 set in its format makes the whole list striped. Addresses
		// the configuration cannot resolve are skipped, and a null or empty list gives false.
		if ( ((driveList != null) && (driveList.size() > 0)) ) {
			for (Enumeration drive=driveList.elements(); drive.hasMoreElements(); ) {
				// The drive list holds Long bus addresses, not device objects. Any other element
				// type throws ClassCastException.
				Long deviceAddress = (Long)drive.nextElement();
				DriveUtilityDevice nextDevice = configuration.findDevice(null, deviceAddress);
				if (nextDevice != null) {
					int deviceFormat = nextDevice.getFormat();
					if ( (deviceFormat & 0x1000) == 0x1000 ) {
						isStriped = true;
						break;
					}
				}
			}
		}
		return (isStriped);
	}


	/**
	 * populateDriveNodes - Adds a node for each drive in the specified list,
	 * using the specified partition ID as the parent ID of each drive.
	 * 
	 * @param				tree			the tree control to populate
	 * @param				partitionID		the partition ID to which these drives belong
	 * @param				driveList		the list of drives to be displayed
	 * @param				configuration	the current Drive Utility configuration
	 */
	protected void populateDriveNodes(JTree tree, long partitionID, Vector driveList, DriveUtilityConfiguration configuration) {
		logMgr.entry(4, "VolumeViewFrame.populateDriveNodes() called...");
		
		int driveType = 0;
		String driveName = "";
		String driveVendor = "";
		String driveModel = "";
		String driveSerialNum = "";
		String driveFirmwareRev = "";
		int driveAlerts = 0;
		int driveFormat = 0;
		long driveCapacity = 0;
		int driveState = 0;
		long driveAddress = 0;
		int driveSectorSize = 0;
		int driveTemperature = 0;
		Vector partitionList = null;

		if ( ((driveList != null) && (driveList.size() > 0))) {

			for (Enumeration drive=driveList.elements(); drive.hasMoreElements(); ) {
				DriveUtilityDevice nextDevice = 
					configuration.findDevice(null, (Long)drive.nextElement());
					
				// Addresses that the configuration cannot resolve are silently left out of the
				// tree.
				if (nextDevice != null) {
					driveType = nextDevice.getType();
					driveName = DriveUtilityDevice.getDeviceType(driveType);
					driveVendor = nextDevice.getVendor();
					driveModel = nextDevice.getModel();
					driveFormat = nextDevice.getFormat();
					driveSerialNum = nextDevice.getSerialNum();
					driveFirmwareRev = nextDevice.getFirmwareRev();					
					driveAlerts = nextDevice.getAlerts();
					driveSectorSize = nextDevice.getSectorSize();
					driveCapacity = nextDevice.getCapacity();
					driveState = nextDevice.getState();
					driveAddress = nextDevice.getBusAddress();
					driveTemperature = nextDevice.getTemperature();
					// Reset for each drive so a device that is not an HDD or LUN never carries the
					// previous drive's partition list.
					partitionList = null;
					// Only LUN and HDD types carry partitions. The casts rely on each of these
					// type codes always belonging to the matching device class.
					switch (driveType) {
						case DriveUtilityInterface.DEVICE_TYPE_LUN :
						case DriveUtilityInterface.DEVICE_TYPE_LUN_FC :
							partitionList = ((LUNDevice)nextDevice).getPartitions();
							break;
						case DriveUtilityInterface.DEVICE_TYPE_HDD :
						case DriveUtilityInterface.DEVICE_TYPE_HDD_FC :
							partitionList = ((HDDDevice)nextDevice).getPartitions();
							break;
						default:
							break;
					}

					// The partition ID passed as parent ties this drive node to its volume node.
					addDevice(tree, new VolumeViewNode(driveName, nextDevice.getType()), driveState, driveFormat, driveVendor, 
						driveModel, driveSerialNum, driveCapacity, driveFirmwareRev, driveAddress, partitionID, driveAlerts, partitionList, driveSectorSize, driveTemperature);
				}
			}
		}
	}


	/**
	 * actionPerformed - This method is used to process all action events
	 * for the Volume View frame buttons.
	 * 
	 * @param				event		the action event
	 */
	public void actionPerformed(ActionEvent event) {
		String actionCommand = event.getActionCommand();
		logMgr.entry(4, "VolumeViewFrame.actionPerformed() called w/ACS = "+actionCommand);

		// Always process close & help events, irrespective of what frame is displayed,
		// so the user is able to close the frame, if necessary, or get help
		if (driveUtilityFrame.getTestOptionsFrame().isShowing()) {

			// A test command while test options is already showing only brings it forward again.
			if (actionCommand.equals("test")) {
				driveUtilityFrame.getTestOptionsFrame().setVisible(true);
			}
			else if (actionCommand.equals("close")) {
				processCloseEvent(event);
			}
			else if (actionCommand.equals("help")) {
				processHelpEvent(event);
			}
			else {
				JOptionPane.showMessageDialog(this, testOptionsVisibleText, title, JOptionPane.WARNING_MESSAGE);
				driveUtilityFrame.getTestOptionsFrame().setVisible(true);
			}
		}
		else if (driveUtilityFrame.getSaveConfigDialog().isShowing()) {

			if (actionCommand.equals("close")) {
				processCloseEvent(event);
			}
			else if (actionCommand.equals("help")) {
				processHelpEvent(event);
			}
			else {
				JOptionPane.showMessageDialog(this, saveConfigVisibleText, title, JOptionPane.WARNING_MESSAGE);
				driveUtilityFrame.getSaveConfigDialog().setVisible(true);
			}
		}
		else if (driveUtilityFrame.getProgressBarDialog().isShowing()) {

			if (actionCommand.equals("close")) {
				processCloseEvent(event);
			}
			else if (actionCommand.equals("help")) {
				processHelpEvent(event);
			}
			else {
				JOptionPane.showMessageDialog(this, progressBarVisibleText, title, JOptionPane.WARNING_MESSAGE);
				driveUtilityFrame.getProgressBarDialog().setVisible(true);
			}
		}
		else if (actionCommand.equals("partition")) {
			processPartitionEvent(event);
		}
		else if (actionCommand.equals("stripe")) {
			processStripeEvent(event);
		}
		else if (actionCommand.equals("makeraw")) {
			processMakeRawEvent(event);
		}
		else if (actionCommand.equals("identify")) {
			processIdentifyEvent(event);
		}
		else if (actionCommand.equals("spinDown")) {
			processSpinDownEvent(event);
		}
		else if (actionCommand.equals("mount")) {
			processMountEvent(event);
		}
		else if (actionCommand.equals("unmount")) {
			processUnmountEvent(event);
		}
		else if (actionCommand.equals("test")) {
			processTestEvent(event);
		}
		else if (actionCommand.equals("tune")) {
			processTuneEvent(event);
		}
		else if (actionCommand.equals("close")) {
			processCloseEvent(event);
		}
		else if (actionCommand.equals("help")) {
			processHelpEvent(event);
		}		
		else if (actionCommand.equals("deviceInfo")) {
			processDeviceInfoEvent(event);
		}		
		else if (actionCommand.equals("devicePartitions")) {
			processDevicePartEvent(event);
		}		
	}


	/**
	 * processPartitionEvent -
	 * 
	 * @param				event		the action event
	 */
	protected void processPartitionEvent(ActionEvent event) {
		logMgr.entry(4, "VolumeViewFrame.processPartitionEvent() called...");		
		PartitionStripeDialog partitionDialog = new PartitionStripeDialog(driveUtilityFrame, partitionTitle, false);
		partitionDialog.setVisible(true);
	}
	
	
	/**
	 * processStripeEvent -
	 * 
	 * @param				event		the action event
	 */
	protected void processStripeEvent(ActionEvent event) {
		logMgr.entry(4, "VolumeViewFrame.processStripeEvent() called...");
		PartitionStripeDialog stripeDialog = new PartitionStripeDialog(driveUtilityFrame, stripeTitle, false);
		stripeDialog.setVisible(true);
	}


	/**
	 * processMakeRawEvent -
	 * 
	 * @param				event		the action event
	 */
	protected void processMakeRawEvent(ActionEvent event) {
		logMgr.entry(4, "VolumeViewFrame.processMakeRawEvent() called...");		
	}
	
	
	/**
	 * processIdentifyEvent -
	 * 
	 * @param				event		the action event
	 */
	protected void processIdentifyEvent(ActionEvent event) {
		logMgr.entry(4, "VolumeViewFrame.processIdentifyEvent() called...");
		// showMessageDialog blocks until the user dismisses it, so identify runs for as long as
		// the message is open. The stop request is sent only after the dialog closes.
		driveUtilityInterface.sendUserRequest(DriveUtilityInterface.USER_REQUEST_IDENTIFYSTART, "");
		JOptionPane.showMessageDialog(this, identifyText, identifyTitle, JOptionPane.INFORMATION_MESSAGE);
		driveUtilityInterface.sendUserRequest(DriveUtilityInterface.USER_REQUEST_IDENTIFYSTOP, "");
	}


	/**
	 * processTuneEvent -
	 * 
	 * @param				event		the action event
	 */
	protected void processTuneEvent(ActionEvent event) {
		logMgr.entry(4, "VolumeViewFrame.processTuneEvent() called...");
		
		// Disable the embedded command tune feature
		if (DriveUtilityInterface.FEATURE_DRIVE_TUNE == 0L) {
			driveUtilityInterface.sendUserRequest(DriveUtilityInterface.USER_REQUEST_TUNE, "");		
		}
		// Enable the embedded command tune feature
		else {
			driveUtilityInterface.sendUserRequest(DriveUtilityInterface.USER_REQUEST_TUNE, "DIGI");		
		}
	}


	/**
	 * processSpinDownEvent -
	 * 
	 * @param event		the action event
	 */
	protected void processSpinDownEvent(ActionEvent event) {
		logMgr.entry(4, "VolumeViewFrame.processSpinDownEvent() called...");
		// The request is made on the calling thread, so the wait cursor shows for its duration
		// before the earlier cursor is restored.
		Cursor priorCursor = getCursor();		
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));		
		driveUtilityInterface.sendUserRequest(DriveUtilityInterface.USER_REQUEST_SPINDOWN, "");		
		setCursor(priorCursor);		
	}


	/**
	 * processMountEvent -
	 * 
	 * @param				event		the action event
	 */
	protected void processMountEvent(ActionEvent event) {
		logMgr.entry(4, "VolumeViewFrame.processMountEvent() called...");
	}
	

	/**
	 * processUnmountEvent -
	 * 
	 * @param				event		the action event
	 */
	protected void processUnmountEvent(ActionEvent event) {
		logMgr.entry(4, "VolumeViewFrame.processUnmountEvent() called...");
	}
	

	/**
	 * processTestEvent -
	 * 
	 * @param				event		the action event
	 */
	protected void processTestEvent(ActionEvent event) {
		logMgr.entry(4, "VolumeViewFrame.processTestEvent() called...");
		driveUtilityFrame.displayTestOptionsWindow();
	}

	
	/**
	 * processCloseEvent -
	 * 
	 * @param				event		the action event
	 */
	protected void processCloseEvent(ActionEvent event) {
		logMgr.entry(4, "VolumeViewFrame.processCloseEvent() called...");
		// The frame icon is toggled before the frame is hidden.
		driveUtilityFrame.toggleFrameIcon(this);
		this.setVisible(false);
	}
	

	/**
	 * processHelpEvent -
	 * 
	 * @param				event		the action event
	 */
	protected void processHelpEvent(ActionEvent event) {
		logMgr.entry(4, "VolumeViewFrame.processHelpEvent() called...");
		driveUtilityFrame.displayHelp(HelpFrame.volumeViewHTML);
	}


	/**
	 * processDeviceInfoEvent -
	 * 
	 * @param event		the action event
	 */
	public void processDeviceInfoEvent(ActionEvent event) {
		logMgr.entry(4, "VolumeViewFrame.processDeviceInfoEvent() called...");
		
		// The selection list can span several trees, so only selected entries from this tree are
		// used. Each bus address opens at most one dialog, even if it appears more than once.
		Vector displayedSelectionList = new Vector();					// Used to track selections that have been previously displayed
		DeviceInfoDialog deviceInfoDialog = null;						// A reference to the device information dialog
		if (driveUtilitySelectionMgr.getSelectionCount(volumeViewTree) > 0) {
			Vector selectionList = driveUtilitySelectionMgr.getSelectionList();
			for (Enumeration selection=selectionList.elements(); selection.hasMoreElements(); ) {
				DriveUtilitySelection nextSelection = (DriveUtilitySelection)selection.nextElement();
				JTree nextTree = nextSelection.getTree();
				DriveUtilityNode nextNode = (DriveUtilityNode)nextSelection.getNode().getUserObject();
				
				if ( (nextSelection.isSelected()) && (nextTree == volumeViewTree)
					&& (!isDisplayed(displayedSelectionList, nextNode.getBusAddress())) ) {
					displayedSelectionList.addElement(new Long(nextNode.getBusAddress()));	// Add this bus address to the list of displayed selections	
					
					// Display full device information for device nodes
					if ( (nextNode.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_HDD) 
						|| (nextNode.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_LUN)
						|| (nextNode.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_HDD_FC)
						|| (nextNode.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_LUN_FC)
						|| (nextNode.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_RAID)) {
											
						// Device nodes get the full dialog with bus address, vendor, model,
						// firmware, alerts and temperature.
						deviceInfoDialog = new DeviceInfoDialog(JOptionPane.getFrameForComponent(this), deviceInfoTitle, false, true, true, true, true, true, true, true, true, null, true, true, true);
						String busAddrDisplay = driveUtilityFrame.formatBusAddress(nextNode.getBusAddress());
						deviceInfoDialog.setDevice(nextNode.getDevice() + " " + busAddrDisplay);
						deviceInfoDialog.setVendor(nextNode.getVendor());
						deviceInfoDialog.setModel(nextNode.getModel());
						deviceInfoDialog.setFormat(nextNode.getNodeFormat());
						deviceInfoDialog.setSerialNum(nextNode.getSerialNum());
						deviceInfoDialog.setCapacity(nextNode.getCapacity(), nextNode.getSectorSize());
						deviceInfoDialog.setStatus(DriveUtilityDevice.getDeviceState(nextNode.getNodeState()));					
						deviceInfoDialog.setFirmwareRev(nextNode.getFirmwareRev());
						deviceInfoDialog.setAlerts(nextNode.getAlerts());
						deviceInfoDialog.setSectorSize(nextNode.getSectorSize());
						deviceInfoDialog.setTemperature(nextNode.getTemperature());
						deviceInfoDialog.setVisible(true);
					}
					// Display volume information for all other nodes, except raw drive nodes
					else if (nextNode.getNodeType() != DriveUtilityInterface.NODE_TYPE_VOL_RAW) {
						deviceInfoDialog = new DeviceInfoDialog(JOptionPane.getFrameForComponent(this), volumeInfoText, false, true, true, false, false, false, true, true, false, volumeText, false, false, false);
						deviceInfoDialog.setDevice(nextNode.getDevice());
						deviceInfoDialog.setFormat(nextNode.getNodeFormat());
						// A volume's capacity counts 512 byte sectors
						deviceInfoDialog.setCapacity(nextNode.getCapacity(), 512L);
						deviceInfoDialog.setStatus(DriveUtilityDevice.getDeviceState(nextNode.getNodeState()));
						
						deviceInfoDialog.setVisible(true);
					}
				}
			}
		}
	}


	/**
	 * isDisplayed - tests if the specified busAddress is contained in the
	 * list of displayed selections
	 * 
	 * @param displayedList	a vector containing the list of bus addresses
	 * 			that have previously been displayed
	 * @param busAddress	the bus address to be tested
	 * 
	 * @return a boolean value indicating whether or not the specified
	 * 			busAddress has previously been displayed
	 *
	 */
	protected boolean isDisplayed(Vector displayedList, long busAddress) {
		// Linear search through the list. A null or empty list gives false.
		logMgr.entry(4, "VolumeViewFrame.isDisplayed() called...");
		boolean isDisplayed = false;
		
		if ( (displayedList != null) && (displayedList.size() > 0) ) {
			for (Enumeration address=displayedList.elements(); address.hasMoreElements(); ) {
				if (((Long)address.nextElement()).longValue() == busAddress) {
					isDisplayed = true;
					break;
				}
			}
		}
		return(isDisplayed);
	}


	/**
	 * processDevicePartEvent -
	 * 
	 * @param event		the action event
	 */
	protected void processDevicePartEvent(ActionEvent event) {
		logMgr.entry(4, "VolumeViewFrame.processDevicePartEvent() called...");
		
		Vector displayedSelectionList = new Vector();					// Used to track selections that have been previously displayed
		DevicePartitionsDialog partitionsDialog = null;					// A reference to the device partitions dialog
		if (driveUtilitySelectionMgr.getSelectionCount(volumeViewTree) > 0) {
			Vector selectionList = driveUtilitySelectionMgr.getSelectionList();
			for (Enumeration selection=selectionList.elements(); selection.hasMoreElements(); ) {
				DriveUtilitySelection nextSelection = (DriveUtilitySelection)selection.nextElement();
				JTree nextTree = nextSelection.getTree();
				DriveUtilityNode nextNode = (DriveUtilityNode)nextSelection.getNode().getUserObject();
				
				if ( (nextSelection.isSelected()) && (nextTree == volumeViewTree)
					&& (!isDisplayed(displayedSelectionList, nextNode.getBusAddress())) ) {
					displayedSelectionList.addElement(new Long(nextNode.getBusAddress()));	// Add this bus address to the list of displayed selections	
					
					// Only device nodes can have partitions
					if ( ( (nextNode.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_HDD) 
						|| (nextNode.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_LUN)
						|| (nextNode.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_HDD_FC)
						|| (nextNode.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_LUN_FC)
						|| (nextNode.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_RAID))
						&& (nextNode.getPartitions() != null) && (nextNode.getPartitions().size() > 0) ) {
						String busAddrDisplay = driveUtilityFrame.formatBusAddress(nextNode.getBusAddress());
						// The dialog names the device and its formatted bus address after the
						// volumes-for text.
						String partitionCreatedBy = volumesForText + nextNode.getDevice() + " " + busAddrDisplay;
						partitionsDialog = new DevicePartitionsDialog(JOptionPane.getFrameForComponent(this), devicePartitionsTitle, false, partitionCreatedBy, nextNode.getPartitions());
						partitionsDialog.setVisible(true);
					}
				}
			}
		}
	}


	/**
	 * valueChanged - Called whenever the tree selection value changes.
	 * This allows the tree to automatically maintain valid button selections.
	 * 
	 * @param				event		the action event
	 */
	public void valueChanged(TreeSelectionEvent event) {
		logMgr.entry(4, "VolumeViewFrame.valueChanged() called...");
		
		boolean enableAllButtons = false;
		boolean unmountButtonEnabled = false;
		boolean mountButtonEnabled = false;
		boolean disableAllButtons = false;
		boolean disablePartitionStripe = false;
		boolean disableMakeRaw = false;

		// Each flag is ORed across the whole selection, so one unavailable, striped or raw device
		// affects every selected device. Only device nodes count, so a selection of volume nodes
		// alone leaves every button disabled.
		if (volumeViewTree.getSelectionCount() > 0) {
			TreeSelectionModel selectionModel = volumeViewTree.getSelectionModel();
			TreePath[] selectionArray = selectionModel.getSelectionPaths();
			
			for (int i = 0; i < selectionArray.length; i++) {
				DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode)selectionArray[i].getLastPathComponent();
				DriveUtilityNode nodeData = (DriveUtilityNode)selectedNode.getUserObject();
				
				// Only device nodes affect the button states
				if ((nodeData.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_HDD)
					|| (nodeData.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_LUN)
					|| (nodeData.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_HDD_FC)
					|| (nodeData.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_LUN_FC)
					|| (nodeData.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_RAID) ) {
					
					enableAllButtons = true;
					
					// The spin down, test, partition, stripe and make raw buttons are
					// disabled when any selected device is unavailable
					if (nodeData.getNodeState() == DriveUtilityInterface.DEVICE_STATE_UNAVAILABLE) {
						disableAllButtons = true;
					}
					
					// Determine if any of the selected devices are part of a stripe set... the
					// mount/unmount buttons then follow the state of the parent volume node
					if (DriveUtilityDevice.isStripedOrUnstriped(nodeData.getNodeFormat())) {
						disablePartitionStripe = true;																		
						// The parent is found through the parent bus address, which
						// populateDriveNodes set to the owning partition ID.
						DefaultMutableTreeNode parentNode = findParentNode(rootNode, nodeData.getParentBusAddress());
						if (parentNode != null) {
							DriveUtilityNode parentData = (DriveUtilityNode)parentNode.getUserObject();
							if (parentData.getNodeState() == DriveUtilityInterface.DEVICE_STATE_MOUNTED) {
								unmountButtonEnabled = true;
							}
							if (parentData.getNodeState() == DriveUtilityInterface.DEVICE_STATE_UNMOUNTED) {
								mountButtonEnabled = true;
							}
						}
					}

					// The make raw button is disabled when any selected device has the raw format
					if (nodeData.getNodeFormat() == DriveUtilityInterface.DEVICE_FORMAT_RAW) {
						disableMakeRaw = true;																		
					}
				}
			}
		}
		enableButtons(enableAllButtons, disableAllButtons, unmountButtonEnabled, mountButtonEnabled, disablePartitionStripe, disableMakeRaw);
	}


	/**
	 * enableButtons -
	 *
	 * @param enableAllButtons			a boolean indicating whether or not the buttons
	 * 									should be enabled (all disabled otherwise)
	 * @param disableAllButtons			a boolean indicating whether or not the Spin Down, Test,
	 * 									Partition, Stripe and Make Raw buttons should be disabled
	 * @param unmountButtonEnabled		a boolean indicating whether or not the Unmount button
	 * 									should be enabled (and the Mount button disabled)
	 * @param mountButtonEnabled		a boolean indicating whether or not the Mount button
	 * 									should be enabled (and the Unmount button disabled)
	 * @param disablePartitionStripe	a boolean indicating whether or not the Partition
	 * 									and Stripe buttons should be disabled (enabled otherwise)
	 * @param disableMakeRaw			a boolean indicating whether or not the Make Raw
	 * 									button should be disabled (enabled otherwise)
	 *
	 */
	protected void enableButtons(boolean enableAllButtons, boolean disableAllButtons, boolean unmountButtonEnabled, boolean mountButtonEnabled, boolean disablePartitionStripe, boolean disableMakeRaw) {
		logMgr.entry(4, "VolumeViewFrame.enableButtons() called...");
		
		// Partition, stripe, make raw, mount and unmount are null-checked, so those buttons may be
		// absent. Identify, spin down and test are always dereferenced, so they must exist.
		if (enableAllButtons == false) {
			if (partitionButton != null) {
				partitionButton.setEnabled(false);
			}
			if (stripeButton != null) {
				stripeButton.setEnabled(false);
			}
			if (makeRawButton != null) {
				makeRawButton.setEnabled(false);
			}
			identifyButton.setEnabled(false);			
			spinDownButton.setEnabled(false);			
			testButton.setEnabled(false);
			if (mountButton != null) {
				mountButton.setEnabled(false);
			}
			if (unmountButton != null) {
				unmountButton.setEnabled(false);
			}
		}
		else {
			// Identify stays enabled whenever any device is selected, even one that is
			// unavailable.
			identifyButton.setEnabled(true);
			// disableAllButtons does not affect identify, mount or unmount. It only overrides the
			// enabling of spin down, test, partition, stripe and make raw.
			if (disableAllButtons == true) {
				spinDownButton.setEnabled(false);			
				testButton.setEnabled(false);		
			}
			else {
				spinDownButton.setEnabled(true);			
				testButton.setEnabled(true);
			}
			if (disablePartitionStripe == true) {
				if (partitionButton != null) {
					partitionButton.setEnabled(false);
				}
				if (stripeButton != null) {
					stripeButton.setEnabled(false);
				}
			}
			else {
				if (partitionButton != null) {
					if (disableAllButtons == false) {
						partitionButton.setEnabled(true);
					}
					else { 
						partitionButton.setEnabled(false);
					}
				}
				if (stripeButton != null) {
					if (disableAllButtons == false) {
						stripeButton.setEnabled(true);
					}
					else { 
						stripeButton.setEnabled(false);
					}
				}
			}
			if (disableMakeRaw == true) {
				if (makeRawButton != null) {
					makeRawButton.setEnabled(false);
				}
			}
			else {			
				if (makeRawButton != null) {
					if (disableAllButtons == false) {
						makeRawButton.setEnabled(true);
					}
					else { 
						makeRawButton.setEnabled(false);
					}
				}
			}
			// Unmount is checked before mount, so it takes priority when both are requested.
			if (unmountButtonEnabled == true) {
				if (mountButton != null) {
					mountButton.setEnabled(false);
				}
				if (unmountButton != null) {
					unmountButton.setEnabled(true);
				}
			}
			else if (mountButtonEnabled == true) {
				if (mountButton != null) {
					mountButton.setEnabled(true);
				}
				if (unmountButton != null) {
					unmountButton.setEnabled(false);
				}
			}
			else {
				if (mountButton != null) {
					mountButton.setEnabled(false);
				}
				if (unmountButton != null) {
					unmountButton.setEnabled(false);
				}
			}
		}
	}


	/**
	 * treeExpanded -
	 *
	 * @param event		the tree expansion event
	 */
	public void treeExpanded(TreeExpansionEvent event) {
		logMgr.entry(4, "VolumeViewFrame.treeExpanded() called...");
		// Expanding a parent node deselects it, and the node's expanded flag is kept in sync
		// because mousePressed reads it.
		TreePath treePath = event.getPath();
		if (treePath != null) {
			DefaultMutableTreeNode expandedNode = (DefaultMutableTreeNode)treePath.getLastPathComponent();
			if (expandedNode != null) {		
				if (expandedNode.isLeaf() != true) {
					volumeViewTree.removeSelectionPath(new TreePath(expandedNode.getPath()));
				}
				DriveUtilityNode nodeData = (DriveUtilityNode)expandedNode.getUserObject();
				if (nodeData != null) {
					nodeData.setExpanded(true);
				}
				// Only expansion redisplays the selections. Collapse does not.
				driveUtilitySelectionMgr.displaySelections();			
			}
		}
	}


	/**
	 * treeCollapsed -
	 *
	 * @param event		the tree expansion event
	 */
	public void treeCollapsed(TreeExpansionEvent event) {
		logMgr.entry(4, "VolumeViewFrame.treeCollapsed() called...");
		TreePath treePath = event.getPath();
		if (treePath != null) {
			DefaultMutableTreeNode collapsedNode = (DefaultMutableTreeNode)treePath.getLastPathComponent();
			if (collapsedNode != null) {		
				if (collapsedNode.isLeaf() != true) {
					volumeViewTree.removeSelectionPath(new TreePath(collapsedNode.getPath()));
				}
				DriveUtilityNode nodeData = (DriveUtilityNode)collapsedNode.getUserObject();
				if (nodeData != null) {		
					nodeData.setExpanded(false);
				}
			}
		}
	}

	
	/**
	 * Does its own selection handling through the selection manager instead of relying on the
	 * tree's default behaviour.
	 */
	public class MouseAdaptr
		extends
			MouseAdapter
	{
	
		/** A reference to the VolumeViewFrame */
		VolumeViewFrame			frame			= null;
		
		/** 
		 * A flag used to determine when device information should be
		 * displayed (e.g. when a user double clicks on a single
		 * selectable device node)
		 */
		boolean displayDeviceInfo	= false;
		
		public MouseAdaptr(VolumeViewFrame frame) {
			this.frame = frame;
		}
		
		/**
		 * mousePressed - This method is used to receive mouse press
		 * events when the user presses the mouse within the volume
		 * frame's device tree.
		 *
		 * @param event - a reference to the MouseEvent containing information
		 *     about the mouse press (e.g. coordinates, etc.)
		 *     
		 */
		public void mousePressed(MouseEvent event) {
			logMgr.entry(4, "VolumeViewFrame.mousePressed() called...");
			// Cleared on every press so a double-click flag from an earlier press cannot trigger
			// device info later.
			displayDeviceInfo = false;
			int clickCount = event.getClickCount();
			boolean mouseButtonPressed = true;					// Used to ensure the right mouse button wasn't pressed
			boolean controlKeyPressed = event.isControlDown();	// Used to determine whether or not selections should be added to existing selections
			boolean shiftKeyPressed = event.isShiftDown();		// Used to support shift key selection (extend)
			boolean anySelectionsMade = true;
			boolean doSelection = false;
			
			// anySelectionsMade becomes the selected state passed to updateSelection.
			if (frame.driveUtilitySelectionMgr.getSelectionCount(frame.volumeViewTree) < 1) {
				anySelectionsMade = false;
			}
			
			// Under Mac OS X the meta (command) key is treated as the control key,
			// and the meta-down state is not treated as a right button press
			if (System.getProperty("os.name").equals("Mac OS X")) {
				mouseButtonPressed = true;
				controlKeyPressed = event.isMetaDown();
			}
			else {
				// On other platforms AWT reports a right-button press as meta-down.
				mouseButtonPressed = !event.isMetaDown();
			}
			
			TreePath treePath = frame.volumeViewTree.getPathForLocation(event.getX(), event.getY());
			if (treePath != null) {
				DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode)treePath.getLastPathComponent();
				if (selectedNode != null) {
					DriveUtilityNode nodeData = (DriveUtilityNode)selectedNode.getUserObject();						
					if (nodeData != null) {
						// Ignore the Root Node
						if (nodeData.getNodeType() == DriveUtilityInterface.NODE_TYPE_VOLUMES) {
							doSelection = false;
							frame.driveUtilitySelectionMgr.displaySelections();
						}
						// If the user double clicked a device node, then select the
						// device node and set a flag to display device information
						else if (clickCount > 1) {
							doSelection = true;
							displayDeviceInfo = true;
							anySelectionsMade = true;
						}
						// If the user pressed a mouse button, handle it...
						else if (mouseButtonPressed) {
							if (shiftKeyPressed) {
								// Extend the selection from the currently selected
								// devices to the new device
								TreePath[] selectedArray = frame.volumeViewTree.getSelectionPaths();
								if ((selectedArray != null) && (selectedArray.length > 0)) {
									// When extending selections, ALWAYS add those device nodes
									// that are currently selected
									frame.driveUtilitySelectionMgr.addShiftSelection(frame.volumeViewTree, selectedArray, selectedNode);
								}
								else {
									// If no device nodes are currently selected, just
									// select the new node
									frame.driveUtilitySelectionMgr.updateSelection(frame.volumeViewTree, selectedNode, true, true, true);
								}
								// Shift selection records the anchor but skips the updateSelection
								// call below.
								frame.lastNodeSelected = nodeData;
								doSelection = false;
							}
							else if (controlKeyPressed) {
								// When selecting multiple nodes (under all nodes) just
								// toggle the currently selected node
								doSelection = true;
								// The new state is the inverse of the current one, so ctrl-click
								// toggles the node.
								anySelectionsMade = !nodeData.isNodeSelected();
							}
							else {
								// If the node is not a leaf node (i.e. we clicked somewhere outside
								// node area) and the node is not expanded and the node is currently
								// selected, then deselect the node... this gives users a feel that
								// they toggled the node above the currently selected node
								if ( (selectedNode.isLeaf() != true) && (!nodeData.isExpanded()) && 
									nodeData.isNodeSelected()) {
									doSelection = true;
									anySelectionsMade = !nodeData.isNodeSelected();
								}	
								else if (frame.driveUtilitySelectionMgr.getSelectionCount(frame.volumeViewTree) > 1) {
									// If the node is not a leaf node and this is the currently
									// selected node (toggle state)
									if ( (selectedNode.isLeaf() != true) && (nodeData == frame.lastNodeSelected) ) {
										doSelection = true;
										anySelectionsMade = !nodeData.isNodeSelected();
									}
									else {
										doSelection = true;
										anySelectionsMade = true;
									}
								}
								// Else toggle the state of the currently selected node	
								else {
									doSelection = true;
									anySelectionsMade = !nodeData.isNodeSelected();
								}
								// This must run after the branches above, because they read
								// isNodeSelected() before the list is cleared. Clearing before
								// updateSelection makes a plain click replace any earlier multiple
								// selection with the clicked node.
								frame.driveUtilitySelectionMgr.clearSelectionList();
							}
						}
						// The user must have pressed the right mouse button,
						// so do nothing if a selection was already made
						else if (anySelectionsMade == false) {
							doSelection = true;
							anySelectionsMade = true;
						}
						if (doSelection == true) {
							frame.driveUtilitySelectionMgr.updateSelection(frame.volumeViewTree, selectedNode, anySelectionsMade, true, true);
							frame.lastNodeSelected = nodeData;
						}
					}
				}
			}
		}


		/**
		 * mouseClicked - This method is used to handle all mouse click events.
		 * This involves displaying popup menus on right mouse click events.
		 *
		 * @param event - a reference to the MouseEvent containing information
		 *     about the mouse click (e.g. coordinates, etc.)
		 *     
		 */
		public void mouseClicked(MouseEvent event) {		
			logMgr.entry(4, "VolumeViewFrame.mouseClicked() called...");

			// AWT delivers mouseClicked after mousePressed for the same click, so
			// displayDeviceInfo was already set there.
			TreePath treePath = frame.volumeViewTree.getPathForLocation(event.getX(), event.getY());
			if (treePath != null) {
				DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode)treePath.getLastPathComponent();
				if (selectedNode != null) {		
					DriveUtilityNode nodeData = (DriveUtilityNode)selectedNode.getUserObject();					
					if (nodeData != null) {
						boolean processMouseClick = true;
						int nodeType = nodeData.getNodeType();
						int selectionCount = frame.driveUtilitySelectionMgr.getSelectionCount(frame.volumeViewTree);

						// Ignore the Root node, and a raw drive node unless several nodes are selected
						if (nodeType == DriveUtilityInterface.NODE_TYPE_VOLUMES) {
							processMouseClick = false;
						}
						else if (nodeType == DriveUtilityInterface.NODE_TYPE_VOL_RAW) {
							// A raw volume node click is handled only when more than one node is
							// selected.
							if (selectionCount > 1) {
								processMouseClick = true;
							}
							else {
								processMouseClick = false;
							}
						}
						else if (selectionCount > 0) {
							processMouseClick = true;
						}
						else {
							processMouseClick = false;
						}
						
						if (processMouseClick == true) {
							// Device information is only displayed on a
							// double-click of a leaf node
							if (displayDeviceInfo && selectedNode.isLeaf()) {
								displayDeviceInfo = false;
								// doClick routes the request through actionPerformed, so the
								// open-dialog guards still apply.
								frame.deviceInfoMenuItem.doClick();
							}
							else  {
								// The ctrl+click is the equivalent of a right mouse
								// button click under Mac OS X
		  	  					if ( ((event.isMetaDown() 
		  	  						&& (!System.getProperty("os.name").equals("Mac OS X")))
		  	  						|| (event.isControlDown()
		  	  							&& (System.getProperty("os.name").equals("Mac OS X"))))	
									) {
									
									// Only enable the 'Device Partitions' menu item when
									// a partitioned device is selected
									if (frame.driveUtilitySelectionMgr.isPartitionedDeviceSelected(volumeViewTree)) {
										frame.devicePartitionsMenuItem.setEnabled(true);
									}
									else {
										frame.devicePartitionsMenuItem.setEnabled(false);
									}
									frame.treeNodePopupMenu.show(frame.volumeViewTree, event.getX(), event.getY());
		  	  					}
							}	
						}
					}
				}
			}
		}
	}


	public class InternalFrameAdaptr
		extends
			InternalFrameAdapter
	{
	
		/** A reference to the VolumeViewFrame */
		VolumeViewFrame		frame			= null;
		
		public InternalFrameAdaptr(VolumeViewFrame frame) {
			this.frame = frame;
		}
		
		/**
		 * internalFrameClosing - This method is used to receive window close
		 * events when the user closes the Volume View frame.
		 *
		 * @param event	The Internal Frame event associated with this closing.
		 * 
		 */
		public void internalFrameClosing(InternalFrameEvent event) {
			// Closing the window is routed through the close button so it does whatever a press of
			// that button does.
			frame.closeButton.doClick();
		}
	}
}
