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

/**********************************************************************************
    PhysicalViewFrame class.
 **********************************************************************************/
public class PhysicalViewFrame extends DriveUtilityViewFrame
implements ActionListener, TreeSelectionListener, TreeExpansionListener
{
  // Major components of this view.
  protected DriveUtilityFrame driveUtilityFrame = null;
  protected DriveUtilityInterface driveUtilityInterface = null;
  protected JTree physicalViewTree = null;
  protected DefaultTreeModel physicalViewModel = null;
  protected PhysicalViewCellRenderer physicalViewCellRenderer = null;
  protected TreeSelectionModel treeSelectionModel = null;
  protected MouseAdaptr mouseAdapter = null;
  protected String devicesNodeTxt = "Devices";
  public static final long serialVersionUID = 0L;

  public JTree getTree() { return physicalViewTree; }
  
  /*********************************************************************************
     *** MEMBER FUNCTION: PhysicalViewFrame(String frameTitle)
    
        This function purpose is to:
          - Contructor for PhysicalViewFrame class.
          
        Arguments:      String frameTitle - the title of the frame.
    
        Return Values:  None.
   *********************************************************************************/
  public
  PhysicalViewFrame(String frameTitle)
    {
      // Call the constructor for the base class.
      super(VIEW_TYPE_PHYSICAL, frameTitle);
      
      logMgr.entry(4,
               "PhysicalViewFrame constructor called...");

      // Copy the reference to the DriveUtilityFrame object.
      driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();
      
      // Copy the reference to the DriveUtilityInterface object.
      driveUtilityInterface = driveUtilityFrame.getDriveUtilityInterface();
  
      // Add an icon to the internal frame.
      setFrameIcon(new ImageIcon(getClass().getResource("image/frame_physical.gif")));
      
      // Create the top button panel (includes tool tips and action listeners).
      createButtonPanel(this);
    
      // Create the tree panel.
      createTreePanel();
      
      // Add an internal frame listener.
      addInternalFrameListener(new InternalFrameAdaptr(this));
      
      // Create tree control.
      createTreeControl();
      
      // Make the frame a "compact" as possible, based on the prefered sizes.
      pack();
      
    } // public PhysicalViewFrame()

  
  /**********************************************************************************
     *** MEMBER FUNCTION: void createTreePanel()
    
        This function purpose is to:
          - Create the panel for the physical view tree.
          
        Arguments:      None.
    
        Return Values:  None.
   **********************************************************************************/
  protected
  void createTreePanel()
    {
      logMgr.entry(4,
               "PhysicalViewFrame.createTreePanel() called...");

      // Create the tree panel (to hold the various tree components + extra info).
      treePanel = new JPanel();
      
      // Enable this components double buffer as a default.
      treePanel.setDoubleBuffered(true);
      
      // Define layout, constraints, and insets for the tree panel.
      GridBagLayout layout = new GridBagLayout();
      treePanel.setLayout(layout);
      GridBagConstraints constraints = new GridBagConstraints();
      constraints.gridx = 0;
      constraints.gridy = 0;
      constraints.gridwidth = 1;
      constraints.gridheight = 1;
      constraints.weightx = 1.0;
      constraints.weighty = 1.0;
      constraints.fill = GridBagConstraints.BOTH;
      constraints.anchor = GridBagConstraints.NORTHWEST;
      constraints.insets = new Insets(0, 0, 0, 10);
      
      // Set the constraints, and add the tree panel to the top level panel.
      topPanelLayout.setConstraints(treePanel, constraints);
      topPanel.add(treePanel);

      // Create the Root node for the tree.
      String text = devicesNodeTxt;
      // In test mode the root label gets the test-mode text appended, e.g. "Devices (" +
      // testModeText + ")".
      if(driveUtilityFrame.isTestMode()){
    	  text += " (" + testModeText + ")";
      }
      // NODE_TYPE_DEVICES marks the root; the mouse handlers test for it to ignore clicks on the root.
      rootNode = new DefaultMutableTreeNode(new PhysicalViewNode(text, DriveUtilityInterface.NODE_TYPE_DEVICES));
      
      // Create the tree model and cell renderer.
      physicalViewModel = new DefaultTreeModel(rootNode);
      physicalViewCellRenderer = new PhysicalViewCellRenderer();
      
      // Create the Physical Tree (Tree component of the tree panel).
      physicalViewTree = new JTree(physicalViewModel);
      
      // Set various attributes on the Physical Tree.
      physicalViewTree.setCellRenderer(physicalViewCellRenderer);
      physicalViewTree.setRowHeight(24);
      physicalViewTree.setShowsRootHandles(true);
      physicalViewTree.putClientProperty("JTree.lineStyle", "Angled");
      // Discontiguous selection is needed for Ctrl/Command multi-select of devices.
      physicalViewTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
      
      // Enable this components double buffer as a default.
      physicalViewTree.setDoubleBuffered(true);

      // Prevent auto-scroll when a tree node is selected.
      try{
        // Keeps selecting a node from expanding its ancestors or scrolling; the call is wrapped
        // because its absence on an older runtime would throw, and the failure is only logged at
        // level 2.
        physicalViewTree.setExpandsSelectedPaths(false);
      }
      catch(Throwable error){
	      logMgr.entry(2,
			 		     "PhysicalViewFrame.createTreePanel() caught the following "+
		         "exception calling JTree.setExpandsSelectedPaths(): "+
					   error.toString());
      }
      
      // Create Physical Tree scroll pane.
      JScrollPane physicalViewTreePane = new JScrollPane(physicalViewTree);
      // The tree pane takes the button panel's preferred size so both share the same width and
      // height when pack() sizes the frame.
      physicalViewTreePane.setPreferredSize(buttonPanel.getPreferredSize());
      
      // Enable this components double buffer as a default.
      physicalViewTreePane.setDoubleBuffered(true);
      
      // Define constraints for the scroll pane, and add it to the tree panel.
      constraints.gridx = 0;
      constraints.gridy = 0;
      constraints.gridwidth = 1;
      constraints.gridheight = 1;
      constraints.weightx = 1.0;
      constraints.weighty = 1.0;
      constraints.fill = GridBagConstraints.BOTH;
      constraints.anchor = GridBagConstraints.NORTHWEST;
      constraints.insets = new Insets(0, 0, 0, 0);
      treePanel.add(physicalViewTreePane, constraints);
      

      // Create the tree node popup menu.
      treeNodePopupMenu = new JPopupMenu();
      
      //### MENU ITEM: Device Info...
      deviceInfoMenuItem = new JMenuItem(deviceInfoTitle);
      deviceInfoMenuItem.addActionListener(this);
      deviceInfoMenuItem.setActionCommand("deviceInfo");
      deviceInfoMenuItem.setMnemonic(KeyEvent.VK_I);
      treeNodePopupMenu.add(deviceInfoMenuItem);
      
      //### MENU ITEM: Separator.
      treeNodePopupMenu.addSeparator();
      
      //### MENU ITEM: Device Volumes...
      devicePartitionsMenuItem = new JMenuItem(devicePartitionsTitle);
      devicePartitionsMenuItem.addActionListener(this);
      devicePartitionsMenuItem.setActionCommand("devicePartitions");
      devicePartitionsMenuItem.setMnemonic(KeyEvent.VK_P);
      treeNodePopupMenu.add(devicePartitionsMenuItem);

    } // protected void createTreePanel()

  
  /**********************************************************************************
     *** MEMBER FUNCTION: void createTreeControl()
    
        This function purpose is to:
          - Create the tree control mechanism.
          
        Arguments:      None.
    
        Return Values:  None.
   **********************************************************************************/
  protected
  void createTreeControl()
    {
      logMgr.entry(4,
               "PhysicalViewFrame.createTreeControl() called...");

      // Get the device list to populate the tree.
      Vector deviceList =
        driveUtilityFrame.getDriveUtilityInterface().
          getDriveUtilityConfiguration().getDeviceList();

      // Populate the tree with the device list.
      populateTree(physicalViewTree, deviceList);
      
      // Expand the rows of the tree.
      for(int indx = 0; indx < physicalViewTree.getRowCount(); indx++)
        physicalViewTree.expandRow(indx);
      
      // Add listeners for the device tree tree.
      physicalViewTree.addTreeSelectionListener(this);
      // Listeners are added after the tree is populated and expanded, so the initial expandRow
      // calls do not fire treeExpanded and clear selections.
      physicalViewTree.addTreeExpansionListener(this);
      mouseAdapter = new MouseAdaptr(this);
      physicalViewTree.addMouseListener(mouseAdapter);
      
      // Save the current selection state of the Tree Control object
      treeSelectionModel = physicalViewTree.getSelectionModel();
      
    } // protected void createTreeControl()

  
  /**********************************************************************************
     *** MEMBER FUNCTION: void enableTreeSelection(boolean state)
    
        This function purpose is to:
          - Enables or Disables the current selection model for the Tree.
          
        Arguments:      boolean state - if true, enable, if false disable.
    
        Return Values:  None.
   **********************************************************************************/
  public
  void enableTreeSelection(boolean state)
    {
      logMgr.entry(4,
               "PhysicalViewFrame.enableTreeSelection() called...");

      // Was the state argument a request to enable selection ?
      if(state)
      {
        // Yes - Restore the saved selection model and mouse adapter.
        physicalViewTree.setSelectionModel(treeSelectionModel);
        // The adapter must not be added twice: calling this with true while already enabled would
        // register it again and every press would be handled twice.
        physicalViewTree.addMouseListener(mouseAdapter);
      }
      else
      {
        // No - Disable tree selection.
        physicalViewTree.setSelectionModel(null);
        physicalViewTree.removeMouseListener(mouseAdapter);
      }
      
    } // public void enableTreeSelection(boolean state)

  
  /**********************************************************************************
     *** MEMBER FUNCTION: void populateTree(JTree tree, Vector deviceList)
    
        This function purpose is to:
          - Populate the tree with the contents of the device list.
          
        Arguments:      Vector deviceList - this is the list containing the objects
                          that represent the devices in the system.
    
        Return Values:  None.
   **********************************************************************************/
  protected
  void populateTree(JTree tree, Vector deviceList)
    {
      logMgr.entry(4,
               "PhysicalViewFrame.populateTree() called...");

      // Get the device list to populate the tree.
      if(deviceList != null && deviceList.size() > 0)
      {
        // Create an enumeration object for the contents of the list.
        Enumeration devices = deviceList.elements();
        
        // Walk through each device object.
        while(devices.hasMoreElements())
        {
          // Extract the next device object, and get details to build the node. 
          DriveUtilityDevice device = (DriveUtilityDevice)devices.nextElement();
          // The HDD and HDD_FC types are built as HDDDevice and LUN and LUN_FC as LUNDevice; any
          // other type gets a null partition list, and the cast would fail if a device of those
          // types were another class.
          int type = device.getType();
          String label = DriveUtilityDevice.getDeviceType(type);
          Vector partitions = null;
          switch (type){
          	case DriveUtilityInterface.DEVICE_TYPE_HDD:
          	case DriveUtilityInterface.DEVICE_TYPE_HDD_FC:
          		partitions = ((HDDDevice)device).getPartitions();
          		break;
          	case DriveUtilityInterface.DEVICE_TYPE_LUN:
          	case DriveUtilityInterface.DEVICE_TYPE_LUN_FC:
          		partitions = ((LUNDevice)device).getPartitions();
          		break;
          	default:
          		break;
          		
          }
          
          // Add the node to the tree.
          addDevice(tree, new PhysicalViewNode(label, device.getType()),
            device.getState(), device.getFormat(), device.getVendor(),
              device.getModel(), device.getSerialNum(), device.getCapacity(), 
                device.getFirmwareRev(), device.getBusAddress(),
                  device.getParentBusAddress(), device.getAlerts(), partitions, device.getSectorSize(), device.getTemperature());
          
          // Is this device a parent device ? If so, add all of it's children.
          if(device.getDeviceList() != null && device.getDeviceList().size() > 0)
            populateTree(tree, device.getDeviceList());
        }
      }
      
    } // protected void populateTree(JTree tree, Vector deviceList)

  
  /*********************************************************************************
     *** MEMBER FUNCTION: void actionPerformed(ActionEvent event)
    
        This function purpose is to:
          - Is the ActionListener for the Physical View window.
          - It handles processing all menu and button actions.
    
        Arguments:
          - ActionEvent event - is the ActionEvent object.
    
        Return Values:  None.
    
        See Also:       None.
   *********************************************************************************/
  public
  void actionPerformed(ActionEvent event)
    {
      // Use the ActionCommand string to determine what action to perform.
      String ACS = event.getActionCommand();
      
      logMgr.entry(4,
               "PhysicalViewFrame.actionPerformed() called w/ACS = "+ACS);

      // Is the Test Options Frame currently visible ? If so, bring the focus
      // back to the Test Options Frame and disable action for the ActionEvent.
      // Otherwise, handle the ActionEvent normally.
      if(driveUtilityFrame.getTestOptionsFrame().isShowing())
      {
        // If the ActionCommand is "test", then bring the Test Options Frame
        // to the top.
        if(ACS.equals("test"))
          driveUtilityFrame.getTestOptionsFrame().setVisible(true);
        
        // Display a message in some cases, but then bring the Test
        // Options Frame back into focus (except for a special pass
        // through ActionCommand list specified below).
        else
        {
          // Do we have a request to close the window ?
          if(ACS.equals("close"))
            processCloseEvent(event);
          
          // Special exception for help requests.
          else if(ACS.equals("help"))
            processHelpEvent(event);
          
          // All other requests are blocked while the Test Options Frame is shown.
          else
          {
            JOptionPane.showMessageDialog(this, testOptionsVisibleText, title, JOptionPane.WARNING_MESSAGE);
            driveUtilityFrame.getTestOptionsFrame().setVisible(true);
          }
        }
      }
      
      // Is the SaveConfig Dialog currently visible ? If so, bring the focus
      // back to that Dialog and disable action for the ActionEvent.
      // Otherwise, handle the ActionEvent normally.
      else if(driveUtilityFrame.getSaveConfigDialog().isShowing())
      {
        // Do we have a request to close the window ?
        if(ACS.equals("close"))
          processCloseEvent(event);
        
        // Special exception for help requests.
        else if(ACS.equals("help"))
          processHelpEvent(event);
        
        // All other requests are blocked while the SaveConfig Dialog is shown.
        else
        {
          // Give user an indication that this dialog is busy.
          JOptionPane.showMessageDialog(this, saveConfigVisibleText, title,
            JOptionPane.WARNING_MESSAGE);

          // Bring the SaveConfig Dialog back to the top.
          driveUtilityFrame.getSaveConfigDialog().setVisible(true);
        }
      }
      
      // Is the Progress Bar Dialog currently visible ? If so, bring the focus
      // back to that Dialog and disable action for the ActionEvent.
      // Otherwise, handle the ActionEvent normally.
      else if(driveUtilityFrame.getProgressBarDialog().isShowing())
      {
        // Do we have a request to close the window ?
        if(ACS.equals("close"))
          processCloseEvent(event);
        
        // Special exception for help requests.
        else if(ACS.equals("help"))
          processHelpEvent(event);
        
        // All other requests are blocked while the Progress Bar Dialog is shown.
        else
        {
          // Give user an indication that this dialog is busy.
          JOptionPane.showMessageDialog(this, progressBarVisibleText, title,
            JOptionPane.WARNING_MESSAGE);
          
          // Bring the Progress Bar Dialog back to the top.
          driveUtilityFrame.getProgressBarDialog().setVisible(true);
        }
      }

      // Handle the ActionEvent normally.
      else
      {
      	// Commands not listed here are silently ignored.
      	if(ACS.equals("partition"))
          processPartitionEvent(event);

        else if(ACS.equals("stripe"))
          processStripeEvent(event);
        
        else if(ACS.equals("makeraw"))
          processMakeRawEvent(event);

        else if(ACS.equals("identify"))
          processIdentifyEvent(event);

        else if(ACS.equals("tune"))
          processTuneEvent(event);

        else if(ACS.equals("spinDown"))
          processSpinDownEvent(event);
        
        else if(ACS.equals("mount"))
          processMountEvent(event);
        
        else if(ACS.equals("unmount"))
          processUnmountEvent(event);
        
        else if(ACS.equals("test"))
          processTestEvent(event);
        
        else if(ACS.equals("close"))
          processCloseEvent(event);
        
        else if(ACS.equals("help"))
          processHelpEvent(event);

        else if(ACS.equals("deviceInfo"))
          processDeviceInfoEvent(event);

        else if(ACS.equals("devicePartitions"))
          processDevicePartEvent(event);
      }
      
    } // public void actionPerformed(ActionEvent event)

  
  /**********************************************************************************
     *** MEMBER FUNCTION: processPartitionEvent(ActionEvent event)
    
        This function purpose is to:
          - To process an ActionEvent for the specified button object.
          
        Arguments:
          - ActionEvent event - is the ActionEvent object.
    
        Return Values:  None.
   **********************************************************************************/
  protected
  void processPartitionEvent(ActionEvent event)
    {
      logMgr.entry(4,
               "PhysicalViewFrame.processPartitionEvent() called...");

      // Create and display the partition dialog.
      new PartitionStripeDialog(driveUtilityFrame, partitionTitle, false).setVisible(true);
    }

  
  /**********************************************************************************
     *** MEMBER FUNCTION: processStripeEvent(ActionEvent event)
    
        This function purpose is to:
          - To process an ActionEvent for the specified button object.
          
        Arguments:
          - ActionEvent event - is the ActionEvent object.
    
        Return Values:  None.
   **********************************************************************************/
  protected
  void processStripeEvent(ActionEvent event)
    {
      logMgr.entry(4,
               "PhysicalViewFrame.processStripeEvent() called...");
      
      // Create and display the stripe dialog.
      new PartitionStripeDialog(driveUtilityFrame, stripeTitle, false).setVisible(true);
    }

  
  /******************************************************************************
     *** MEMBER FUNCTION: processMakeRawEvent(ActionEvent event)
    
        This function purpose is to:
          - To process an ActionEvent for the specified button object.
          
        Arguments:
          - ActionEvent event - is the ActionEvent object.
    
        Return Values:  None.
   ******************************************************************************/
  protected
  void processMakeRawEvent(ActionEvent event)
    {
      logMgr.entry(4,
               "PhysicalViewFrame.processMakeRawEvent() called...");
    }

  
  /******************************************************************************
     *** MEMBER FUNCTION: processIdentifyEvent(ActionEvent event)
    
        This function purpose is to:
          - To process an ActionEvent for the specified button object.
          
        Arguments:
          - ActionEvent event - is the ActionEvent object.
    
        Return Values:  None.
   ******************************************************************************/
  protected
  void processIdentifyEvent(ActionEvent event)
    {
      logMgr.entry(4,
               "PhysicalViewFrame.processIdentifyEvent() called...");
      
      // Start the Identify operation.
      driveUtilityInterface.sendUserRequest(DriveUtilityInterface.USER_REQUEST_IDENTIFYSTART, "");
      
      // Wait for the user to do the Identify operation.
      JOptionPane.showMessageDialog(this, identifyText, identifyTitle, JOptionPane.INFORMATION_MESSAGE);
      
      // Stop the Identify operation.
      driveUtilityInterface.sendUserRequest(DriveUtilityInterface.USER_REQUEST_IDENTIFYSTOP, "");
    }

  
  /******************************************************************************
     *** MEMBER FUNCTION: processTuneEvent(ActionEvent event)
    
        This function purpose is to:
          - To process an ActionEvent for the specified button object.
          
        Arguments:
          - ActionEvent event - is the ActionEvent object.
    
        Return Values:  None.
   ******************************************************************************/
  protected
  void processTuneEvent(ActionEvent event)
    {
      logMgr.entry(4,
               "PhysicalViewFrame.processTuneEvent() called...");
      
      // Is this a standard Tune operation ?
      if(DriveUtilityInterface.FEATURE_DIGI == 0l)
      	// Yes - Standard Tune operation.
      	driveUtilityInterface.sendUserRequest(DriveUtilityInterface.USER_REQUEST_TUNE, "");
      else
      	// No - Digi feature is set, so pass the DIGI option.
      	driveUtilityInterface.sendUserRequest(DriveUtilityInterface.USER_REQUEST_TUNE, "DIGI");
    }

  
  /******************************************************************************
     *** MEMBER FUNCTION: processSpinDownEvent(ActionEvent event)
    
        This function purpose is to:
          - To process an ActionEvent for the specified button object.
          
        Arguments:
          - ActionEvent event - is the ActionEvent object.
    
        Return Values:  None.
   ******************************************************************************/
  protected
  void processSpinDownEvent(ActionEvent event)
    {
      logMgr.entry(4,
               "PhysicalViewFrame.processSpinDownEvent() called...");
      
      // Change the cursor to a wait cursor.
      Cursor cursor = getCursor();
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      
      // Send the spin down request.
      driveUtilityInterface.sendUserRequest(DriveUtilityInterface.USER_REQUEST_SPINDOWN, "");
      
      // Restore the previous cursor.
      setCursor(cursor);
    }

  
  /******************************************************************************
     *** MEMBER FUNCTION: processMountEvent(ActionEvent event)
    
        This function purpose is to:
          - To process an ActionEvent for the specified button object.
          
        Arguments:
          - ActionEvent event - is the ActionEvent object.
    
        Return Values:  None.
   ******************************************************************************/
  protected
  void processMountEvent(ActionEvent event)
    {
      logMgr.entry(4,
               "PhysicalViewFrame.processMountEvent() called...");
    }

  
  /******************************************************************************
     *** MEMBER FUNCTION: processUnmountEvent(ActionEvent event)
    
        This function purpose is to:
          - To process an ActionEvent for the specified button object.
          
        Arguments:
          - ActionEvent event - is the ActionEvent object.
    
        Return Values:  None.
   ******************************************************************************/
  protected
  void processUnmountEvent(ActionEvent event)
    {
      logMgr.entry(4,
               "PhysicalViewFrame.processUnmountEvent() called...");
    }

  
  /**********************************************************************************
     *** MEMBER FUNCTION: processTestEvent(ActionEvent event)
    
        This function purpose is to:
          - To process an ActionEvent for the specified button object.
          
        Arguments:
          - ActionEvent event - is the ActionEvent object.
    
        Return Values:  None.
   **********************************************************************************/
  protected
  void processTestEvent(ActionEvent event)
    {
      logMgr.entry(4,
               "VolumeViewFrame.processTestEvent() called...");
      
      // Display the test options frame.
      driveUtilityFrame.displayTestOptionsWindow();
    }

  
  /******************************************************************************
     *** MEMBER FUNCTION: processCloseEvent(ActionEvent event)
    
        This function purpose is to:
          - To process an ActionEvent for the specified button object.
          
        Arguments:
          - ActionEvent event - is the ActionEvent object.
    
        Return Values:  None.
   ******************************************************************************/
  protected
  void processCloseEvent(ActionEvent event)
    {
      logMgr.entry(4,
               "PhysicalViewFrame.processCloseEvent() called...");
      
      // Call separate frame method which toggles button icon.
      driveUtilityFrame.toggleFrameIcon(this);

      // Hide physical view frame.
      setVisible(false);
    }

  
  /******************************************************************************
     *** MEMBER FUNCTION: processHelpEvent(ActionEvent event)
    
        This function purpose is to:
          - To process an ActionEvent for the specified button object.
          
        Arguments:
          - ActionEvent event - is the ActionEvent object.
    
        Return Values:  None.
   ******************************************************************************/
  protected
  void processHelpEvent(ActionEvent event)
    {
      logMgr.entry(4,
               "PhysicalViewFrame.processHelpEvent() called...");
      
      driveUtilityFrame.displayHelp(HelpFrame.physicalViewHTML);
    }

  
  /**********************************************************************************
     *** MEMBER FUNCTION: processDeviceInfoEvent(ActionEvent event)
    
        This function purpose is to:
          - To process an ActionEvent for the specified button object.
          
        Arguments:
          - ActionEvent event - is the ActionEvent object.
    
        Return Values:  None.
   **********************************************************************************/
  public
  void processDeviceInfoEvent(ActionEvent event)
    {
      logMgr.entry(4,
               "PhysicalViewFrame.processDeviceInfoEvent() called...");
      
      // Get device information for the selected device(s).
      if(driveUtilitySelectionMgr.getSelectionCount(physicalViewTree) > 0)
      {
        // Enumerate to process each of the selection event(s).
        Enumeration selections = driveUtilitySelectionMgr.getSelectionList().elements();
        while(selections.hasMoreElements())
        {
          boolean showFormat = false;   // Default is OFF.
          boolean showSerialNum = false;// Default is OFF.
          boolean showCapacity = false; // Default is OFF.
          boolean showStatus = false;   // Default is OFF.
          boolean showAlerts = false; // Default is OFF.
          boolean showSectorSize = false;   // Default is OFF.
          boolean showTemperature = false;		// Default is OFF.

          // Get the next selected item.
          DriveUtilitySelection selection = (DriveUtilitySelection)selections.nextElement();
          
          // Get the TREE ref. for this selection.
          JTree tree = selection.getTree();
          
          // Get the node user object info. for this particular selection.
          DriveUtilityNode node = (DriveUtilityNode)selection.getNode().getUserObject();
          
          // Display a device info. dialog for the selected device (this also
          // insures we only respond to Physical View window node selections).
          if(selection.isSelected() && tree == physicalViewTree)
          {
            // Determine if format, capacity, or serial number should be displayed.
            if(node.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_HDD ||
               node.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_LUN ||
               node.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_HDD_FC ||
               node.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_LUN_FC ||
               node.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_RAID)
            {
              showFormat = true;
              showSerialNum = true;
              showCapacity = true;
              showAlerts = true;
              showSectorSize = true;
              showTemperature = true;
            }
            
            // Determine if status should be displayed.
            if(node.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_HBA)
              showStatus = true;
            
            // Select the parameters to display for this node type.
            if(node.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_RAID_MEMBER)
            {
              showSerialNum = true;
              showStatus = true;
              showAlerts = true;
              showSectorSize = true;
              showTemperature = true;
            }
            
            // Build the device info. dialog and display it.
            DeviceInfoDialog dialog = new DeviceInfoDialog(JOptionPane.getFrameForComponent(this),
                deviceInfoTitle, false, true, showFormat, true, true,
                showSerialNum, showCapacity, showStatus, true, null, showAlerts, showSectorSize, showTemperature);
            // The device line reads the device name, a space, then the formatted bus address.
            String busAddress = DriveUtilityFrame.formatBusAddress(node.getBusAddress());
            dialog.setDevice(node.getDevice() + " " + busAddress);
            dialog.setVendor(node.getVendor());            
            dialog.setModel(node.getModel());
            if(showFormat)
              dialog.setFormat(node.getNodeFormat());
            if(showSerialNum)
              dialog.setSerialNum(node.getSerialNum());
            // Capacity is passed together with sector size, so the dialog receives both values to
            // format the size.
            if(showCapacity)
              dialog.setCapacity(node.getCapacity(), node.getSectorSize());
            if(showStatus)
              dialog.setStatus(DriveUtilityDevice.getDeviceState(node.getNodeState()));
            dialog.setFirmwareRev(node.getFirmwareRev());
            if(showAlerts)
              dialog.setAlerts(node.getAlerts());
            if(showSectorSize)
              dialog.setSectorSize(node.getSectorSize());
            if(showTemperature)
            	dialog.setTemperature(node.getTemperature());
            dialog.setVisible(true);
          }
        }
      }
      
    } // public void processDeviceInfoEvent(ActionEvent event)

  
  /**********************************************************************************
     *** MEMBER FUNCTION: processDevicePartEvent(ActionEvent event)
    
        This function purpose is to:
          - To process an ActionEvent for the specified button object.
          
        Arguments:
          - ActionEvent event - is the ActionEvent object.
    
        Return Values:  None.
   **********************************************************************************/
  protected
  void processDevicePartEvent(ActionEvent event)
    {
      logMgr.entry(4,
               "PhysicalViewFrame.processDevicePartEvent() called...");
      
      // Get device volume(s) information for the selected device(s).
      if(driveUtilitySelectionMgr.getSelectionCount(physicalViewTree) > 0)
      {
        // Enumerate to process each of the selection event(s).
        Enumeration selections = driveUtilitySelectionMgr.getSelectionList().elements();
        while(selections.hasMoreElements())
        {
          // Get the next selected item.
          DriveUtilitySelection selection = (DriveUtilitySelection)selections.nextElement();
          
          // Get the TREE ref. for this selection.
          JTree tree = selection.getTree();
          
          // Get the node user object info. for this particular selection.
          DriveUtilityNode node = (DriveUtilityNode)selection.getNode().getUserObject();
          
          // Display the device volume(s) dialog for the selected device (this also
          // insures we only respond to Physical View window node selections).
          if(selection.isSelected() && tree == physicalViewTree && 
             (node.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_HDD ||
               node.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_LUN ||
               node.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_HDD_FC ||
               node.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_LUN_FC ||
               node.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_RAID) &&
               (node.getPartitions() != null && node.getPartitions().size() > 0))
          {
            // Build the device volume(s) dialog and display it.
            String busAddress = DriveUtilityFrame.formatBusAddress(node.getBusAddress());
            String title = volumesForText + node.getDevice() + " " + busAddress;
            new DevicePartitionsDialog(JOptionPane.getFrameForComponent(this),
              devicePartitionsTitle, false, title, node.getPartitions()).setVisible(true);
          }
        }
      }
      
    } // protected void processDevicePartEvent(ActionEvent event)

  
  /**********************************************************************************
     *** MEMBER FUNCTION: void valueChanged(TreeSelectionEvent event)
    
        This function purpose is to:
          - To handle the node selection changes for the Physical View frame.
          
        Arguments:
          - TreeSelectionEvent event - is the TreeSelectionEvent object.
    
        Return Values:  None.
   **********************************************************************************/
  public
  void valueChanged(TreeSelectionEvent event)
    {
      logMgr.entry(4,
               "PhysicalViewFrame.valueChanged() called...");
      
      // Determine how many device nodes have been selected.
      boolean DevicesAreSelected = false;
      boolean BusyDeviceSelected = false;
      boolean stripedDevice = false;
      boolean unformattedDevice = false;
      // Each flag is set if any selected device has that property, so one busy or striped device
      // changes the buttons for the whole selection.
      if(physicalViewTree.getSelectionCount() > 0)
      {
        TreePath[] selections = physicalViewTree.getSelectionModel().getSelectionPaths();
        for(int index = 0; index < selections.length; index++)
        {
          DefaultMutableTreeNode node = 
            (DefaultMutableTreeNode)selections[index].getLastPathComponent();
          DriveUtilityNode driveUtilityNode = (DriveUtilityNode)node.getUserObject();
            
          // We found a device.
          if(driveUtilityNode.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_HDD ||
             driveUtilityNode.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_LUN ||
             driveUtilityNode.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_HDD_FC ||
             driveUtilityNode.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_LUN_FC ||
             driveUtilityNode.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_RAID)
          {
            DevicesAreSelected = true;
            
            // Is this device busy running a test ?
            if(driveUtilityNode.getNodeState() == DriveUtilityInterface.DEVICE_STATE_UNAVAILABLE)
              BusyDeviceSelected = true;
            
            // At least one device is Striped, Unstriped, or Striped/PartialRaw format.
            if(DriveUtilityDevice.isStripedOrUnstriped(driveUtilityNode.getNodeFormat()))
              stripedDevice = true;
            
            // Has one or more devices been unformatted ?
            if(driveUtilityNode.getNodeFormat() == DriveUtilityInterface.DEVICE_FORMAT_RAW)
              unformattedDevice = true;
          }
        }
      }
      
      // Update the button bar and menu to reflect the proper options.
      enableButtons(DevicesAreSelected, BusyDeviceSelected, stripedDevice, unformattedDevice);
      
    } // public void valueChanged(TreeSelectionEvent event)

  
  /**********************************************************************************
     *** MEMBER FUNCTION: 
     *** void enableButtons(boolean treeSelected, boolean busySelected, boolean stripedDevice, boolean unformatted)
    
        This function purpose is to:
          - To enable or disable the buttons of this view.
          
        Arguments:
          - boolean treeSelected - true if a device is selected.
          - boolean busySelected - true if a busy device is selected.
          - boolean stripedDevice - true if a striped device is selected.
          - boolean unformatted - true if an unformatted device is selected.
    
        Return Values:  None.
   **********************************************************************************/
  protected
  void enableButtons(boolean treeSelected, boolean busySelected, boolean stripedDevice, boolean unformatted)
    {
      logMgr.entry(4,
              "PhysicalViewFrame.enableButtons() called...");
      
      // Disable Mount/Unmount buttons.
      if(mountButton != null)
        mountButton.setEnabled(false);
      if(unmountButton != null)
        unmountButton.setEnabled(false);
      
      // How many nodes have been selected for this view ?
      if(!treeSelected)
      {
        // No devices were selected, so disable all relevant buttons.
        if(partitionButton != null)
          partitionButton.setEnabled(false);
        if(stripeButton != null)
          stripeButton.setEnabled(false);
        if(makeRawButton != null)
          makeRawButton.setEnabled(false);
        // Identify, Spin Down and Test are used without null checks, so those buttons must exist;
        // Partition, Stripe, Make Raw, Mount and Unmount may be absent.
        identifyButton.setEnabled(false);
        spinDownButton.setEnabled(false);
        testButton.setEnabled(false);
      }
      else
      {
        // Device(s) were selected, so disable/enable appropriate buttons.
      	identifyButton.setEnabled(true);
        if(busySelected)
        {
          // If the device is busy, then we cannot send a spindown command or test
          // the device, but we can identify it.
          spinDownButton.setEnabled(false);
          testButton.setEnabled(false);
        }
        else
        {
          // The device is not busy, so we can send the device a spindown or a test command.
          spinDownButton.setEnabled(true);
          testButton.setEnabled(true);
        }
        
        // Disable/Enable Partition and Stripe buttons from available states.
        if(stripedDevice)
        {
          // A Striped, Unstriped, or Striped/PartialRaw device is selected,
          // so disable the Partition and Stripe buttons.
          if(partitionButton != null)
            partitionButton.setEnabled(false);
          if(stripeButton != null)
            stripeButton.setEnabled(false);
        }
        else
        {
          // Enable the Partition and Stripe buttons, as long as the devices
          // are not busy running a Test.
          if(partitionButton != null){
          	if(!busySelected)
            partitionButton.setEnabled(true);
          	else partitionButton.setEnabled(false);
          }
          if(stripeButton != null){
          	if(!busySelected)
              stripeButton.setEnabled(true);
            else stripeButton.setEnabled(false);
          }
        }
        
        // Disable/Enable the Make Raw button from available states.
        if(unformatted)
        {
          // If one or more devices have been unformatted, then disable the
          // MakeRaw button from a selected state.
          if(makeRawButton != null)
            makeRawButton.setEnabled(false);
        }
        else
        {
          // Enable the MakeRaw button, as long as the devices are not
          // busy running a Test.
          if(makeRawButton != null){
          	if(!busySelected)
            { makeRawButton.setEnabled(true); }
            else { makeRawButton.setEnabled(false); }
          }
        }
      }
      
    } // void enableButtons(boolean treeSelected, boolean busySelected, boolean stripedDevice, boolean unformatted)

  
  /*********************************************************************************
     *** MEMBER FUNCTION: void treeExpanded(TreeExpansionEvent event)
    
        This function purpose is to:
          - Disables selection on Directory Nodes.
          - Sets the Directory Node as expanded state.
    
        Arguments:      TreeExpansionEvent event.
    
        Return Values:  None.
   *********************************************************************************/
  public
  void treeExpanded(TreeExpansionEvent event)
    {
      logMgr.entry(4,
               "PhysicalViewFrame.treeExpanded() called...");

      // Get mouse selection path
      TreePath mousePath = event.getPath();
            
      if(mousePath != null)
      {
        // Find node selected
        DefaultMutableTreeNode selectedNode = 
          (DefaultMutableTreeNode)mousePath.getLastPathComponent();
        if(selectedNode != null)
        {
          // Expanding or collapsing a parent removes it from the JTree selection, so only leaves
          // stay selected through an expand or collapse.
          if(!selectedNode.isLeaf())
          {
            // Disable selection
            physicalViewTree.removeSelectionPath(new TreePath(selectedNode.getPath()));
          }

          // Set tree expanded value
          DriveUtilityNode driveUtilityNode = (DriveUtilityNode)selectedNode.getUserObject();
          // The node's expanded flag is read in mousePressed to decide whether a click on a
          // selected parent toggles it.
          if(driveUtilityNode != null)
            driveUtilityNode.setExpanded(true);

          // The selection manager repaints its selections after expansion, since newly shown rows
          // may belong to selected nodes.
          driveUtilitySelectionMgr.displaySelections();
        }
      }

    } //public void treeExpanded(TreeExpansionEvent event)

  
  /**********************************************************************************
     *** MEMBER FUNCTION: void treeCollapsed(TreeExpansionEvent event)
    
        This function purpose is to:
          - Disables selection on Directory Nodes.
          - Sets the Directory Node as un-expanded state.
    
        Arguments:      TreeExpansionEvent event.
    
        Return Values:  None.
   **********************************************************************************/
  public
  void treeCollapsed(TreeExpansionEvent event)
    {
      logMgr.entry(4,
               "PhysicalViewFrame.treeCollapsed() called...");

      // Get mouse selection path
      TreePath mousePath = event.getPath();
            
      if(mousePath != null)
      {
        // Find node selected
        DefaultMutableTreeNode selectedNode = 
          (DefaultMutableTreeNode)mousePath.getLastPathComponent();
        if(selectedNode != null)
        {
          if(!selectedNode.isLeaf())
          {
            // Disable selection
            physicalViewTree.removeSelectionPath(new TreePath(selectedNode.getPath()));
          }

          // Set tree un-expaned value
          DriveUtilityNode driveUtilityNode = (DriveUtilityNode)selectedNode.getUserObject();
          if(driveUtilityNode != null)
            driveUtilityNode.setExpanded(false);
        }
      }
      
    } //public void treeCollapsed(TreeExpansionEvent event)

  
  /*******************************************************************************
     ***** MouseAdaptr Class:
    
        This class purpose is to:
          - Handle the selection of a tree node via single and multiple
            selections methods.
   *******************************************************************************/
  public
  class MouseAdaptr extends MouseAdapter
  {
    /**
     * The adapter keeps its own frame reference, but also uses the outer instance directly in
     * places such as logMgr and physicalViewTree.
     */
    PhysicalViewFrame frame = null;
    /**
     * Set by a double click in mousePressed and consumed in mouseClicked, which fires afterwards
     * for the same gesture; reset on every press so a stale flag from an earlier double click is
     * never used.
     */
    boolean displayDeviceInfo = false;
    
    public
    MouseAdaptr (PhysicalViewFrame frame)
    { this.frame = frame; }
    
    public
    void mousePressed(MouseEvent event)
    {
      logMgr.entry(4,
               "PhysicalViewFrame.mousePressed() called...");

      // Clear any device information flags.
      displayDeviceInfo = false;

      // Control flags used to select a node.
      boolean selectNode = false;
      int clickCount = event.getClickCount();
      boolean singleMouseLeftClick = !event.isMetaDown();
      boolean isCtrlDown = event.isControlDown();
      boolean isShiftDown = event.isShiftDown();
      
      // Determine if any items are already selected.
      boolean nodesSelected = frame.driveUtilitySelectionMgr.getSelectionCount(frame.physicalViewTree) < 1 ? false : true;

      // There are two selection methods one for Windows and other for MAC
      // Windows   - multiple selection (left/right mouse button)
      // Macintosh - multiple selection (control mouse button)
      boolean os = false;
      // The modifier keys are swapped on Mac OS X: Control-click acts as the context (non-left)
      // click and Command (meta) acts as the multi-select toggle, so the same gesture means the
      // same thing on both platforms.
      if(System.getProperty("os.name").equals("Mac OS X"))
        os = true;

      if(os)
      {
        // On the Mac a plain click has no meta flag either, so singleMouseLeftClick must be
        // recomputed from the Control key rather than kept from isMetaDown().
        singleMouseLeftClick = !event.isControlDown();
        isCtrlDown = event.isMetaDown();
      }
      
      // Get the current selected tree node on Physical View Tree
      TreePath selectedPath = frame.physicalViewTree.getPathForLocation(event.getX(), event.getY());
      if(selectedPath != null)
      {
        // Get node user object info. for this particular selection.
        DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode)selectedPath.getLastPathComponent();
        if(selectedNode != null)
        {
          DriveUtilityNode selectedDriveUtilityNode = (DriveUtilityNode)selectedNode.getUserObject();
          if(selectedDriveUtilityNode != null)
          {
            // Disable click on root node
            if(selectedDriveUtilityNode.getNodeType() == DriveUtilityInterface.NODE_TYPE_DEVICES)
            {
              // Clicks on the root node (NODE_TYPE_DEVICES) are ignored, so the "Devices" node can never
              // enter the selection list.
              selectNode = false;
              frame.driveUtilitySelectionMgr.displaySelections();
              return;
            }
            else if(clickCount > 1)
            {
              // Enable display of device information.
              displayDeviceInfo = true;

              // Set selection of node to trigger event actions.
              selectNode = true;
              // A double click always selects (never toggles off) so the node is in the selection
              // list when mouseClicked opens the Device Info dialog.
              singleMouseLeftClick = true;
            }
            else if(singleMouseLeftClick)
            {
              if(isShiftDown)
              {
                // Add shift (group) selections to selection list.
                // Get list of current selected tree paths
                TreePath [] treePathArray = frame.physicalViewTree.getSelectionPaths();
                if(treePathArray != null && treePathArray.length > 0)
                  frame.driveUtilitySelectionMgr.addShiftSelection(frame.physicalViewTree,
                      treePathArray, selectedNode);
                else
                {
                  frame.driveUtilitySelectionMgr.updateSelection(frame.physicalViewTree,
                        selectedNode, true, true, true);
                }

                // Remember the last node selected.
                frame.lastNodeSelected = selectedDriveUtilityNode;

                // Disable process of left click selection
                selectNode = false;
              }
              else
              {
                // Toggle selection
                if(isCtrlDown == true)
                {
                  // Ctrl + mouse (left/right) selection for windows or 
                  // Ctrl + mouse (left) for Macintosh systems.

                  // Always toggle the current selection
                  selectNode = true;
                  // singleMouseLeftClick doubles as the "select" flag passed to updateSelection:
                  // true selects the node, false deselects it, so negating the current state
                  // toggles it.
                  singleMouseLeftClick = !selectedDriveUtilityNode.isNodeSelected();
                } 
                else
                {
                  // Based on number of nodes already selected.
                  if(!selectedNode.isLeaf() &&
                      selectedDriveUtilityNode.isExpanded() != true &&
                      selectedDriveUtilityNode.isNodeSelected())
                  {
                    // Collapsed, selected parent node: toggle its selection state.
                    selectNode = true;
                    singleMouseLeftClick = !selectedDriveUtilityNode.isNodeSelected();
                  }
                  else
                  {
                      // Multiple nodes are selected, so we must first determine
                      // what to do plus take action accordingly.
                      if(frame.driveUtilitySelectionMgr.getSelectionCount(frame.physicalViewTree) > 1)
                      {
                        // A second click on the same non-leaf node that was last selected toggles
                        // it off instead of collapsing a multi-selection onto it; any other node
                        // becomes the single new selection.
                        if(!selectedNode.isLeaf() && selectedDriveUtilityNode == frame.lastNodeSelected)
                        {
                          // User clicked again on the last selected parent node,
                          // so toggle its selection state.
                          selectNode = true;
                          singleMouseLeftClick = !selectedDriveUtilityNode.isNodeSelected();
                        }
                        else
                        {
                          // User click on new node, so select it.
                          selectNode = true;
                          singleMouseLeftClick = true;
                        }
                      }
                      else
                      {
                        // Only single node was selected, then perform 
                        // toggle selection state.
                        selectNode = true;
                        singleMouseLeftClick = !selectedDriveUtilityNode.isNodeSelected();
                      }

                      // Clear current selection list.
                      frame.driveUtilitySelectionMgr.clearSelectionList();
                  } // else node already selected
                } // else not control key selection
              } // end else isShiftDown
            } // else singleMouseLeftClick
            else if(!nodesSelected)
            {
              selectNode = true;
              singleMouseLeftClick = true;              
            }

            // Add node to selection list.
            if(selectNode)
            {
              // This operation will inform the selection manager about
              // this new selection.
              frame.driveUtilitySelectionMgr.updateSelection(frame.physicalViewTree,
                  selectedNode, singleMouseLeftClick, true, true);
              
              // Remember the last node selected.
              frame.lastNodeSelected = selectedDriveUtilityNode;
            }
          }
        }
      }
      
    } // public void mousePressed(MouseEvent event)
  
    public
    void mouseClicked(MouseEvent event)
    {
      logMgr.entry(4,
               "PhysicalViewFrame.mouseClicked() called...");

      // Get the current selected tree node
      TreePath selectedPath = frame.physicalViewTree.getPathForLocation(event.getX(), event.getY());
      if(selectedPath != null)
      {
        // Get node user object info. for this particular selection.
        DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode)selectedPath.getLastPathComponent();
        if(selectedNode != null)
        {
          DriveUtilityNode selectedDriveUtilityNode = (DriveUtilityNode)selectedNode.getUserObject();
          if(selectedDriveUtilityNode != null)
          {
            // Disable click on root node
            if(selectedDriveUtilityNode.getNodeType() != DriveUtilityInterface.NODE_TYPE_DEVICES)
            {
              // If any devices have been selected, then display the appropriate popup menu.
              if(frame.driveUtilitySelectionMgr.getSelectionCount(frame.physicalViewTree) > 0)
              {
                // Device info is shown only for leaf nodes; a double click on a parent just
                // expands or collapses it, and the flag is cleared first so a later single click
                // does not reopen the dialog.
                if(displayDeviceInfo && selectedNode.isLeaf())
                {
                  displayDeviceInfo = false;
                  // Override click selection with Device Info selection.
                  frame.deviceInfoMenuItem.doClick();
                }
                else if(
                     (!System.getProperty("os.name").equals("Mac OS X") &&
                        event.isMetaDown()) ||
                     (System.getProperty("os.name").equals("Mac OS X") &&
                        event.isControlDown()) )
                {
                  // Should the device partition menu item be enabled ?
                  if(frame.driveUtilitySelectionMgr.isPartitionedDeviceSelected(physicalViewTree))
                    frame.devicePartitionsMenuItem.setEnabled(true);
                  else
                    frame.devicePartitionsMenuItem.setEnabled(false);
                  // The Device Volumes item was enabled or disabled just above so the menu
                  // reflects the current selection each time it is shown.
                  frame.treeNodePopupMenu.show(frame.physicalViewTree, event.getX(), event.getY());
                }
              }
            }
          }
        }
      }
    
    } //public void mouseClicked(MouseEvent event)
    
  } // public class MouseAdaptr extends MouseAdapter
  
  
  /********************************************************************************
     ***** InternalFrameAdaptr Class:
    
        This class purpose is to:
          - Handle InternalFrame actions.
   ********************************************************************************/
  public
  class InternalFrameAdaptr extends InternalFrameAdapter
    {
      PhysicalViewFrame frame = null;
      
      public
      InternalFrameAdaptr(PhysicalViewFrame frame)
        {
          this.frame = frame;
        }
      
      // Route the caption close button through the frame's close button.
      public
      void internalFrameClosing(InternalFrameEvent event)
        {
          // Closing through the frame caption goes through the Close button so the toolbar icon
          // toggle and hide in processCloseEvent run the same way as a button press.
          frame.closeButton.doClick();
        }
    }

}
