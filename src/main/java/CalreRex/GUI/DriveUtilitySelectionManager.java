/*
 * Tracks which devices and volumes are selected across the drive trees and keeps related stripe
 * members and volumes selected together. The list holds selection entries, each a JTree plus a
 * tree node whose user object is a DriveUtilityNode. State changes by bus address, so every entry
 * with that address, in any tree, changes at once along with that tree's selection model. After a
 * one-time prompt, selecting a striped node can pull in its volumes, then those volumes' drives,
 * then their volumes. Deselecting a device drops volumes left with no selected drive. The
 * userPrompted and autoSelect fields carry the user's answer from updateSelection back to
 * addShiftSelection.
 */
package CalreRex.GUI;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class DriveUtilitySelectionManager
{
   protected DriveUtilityFrame         driveUtilityFrame         = null;
   protected DriveUtilityInterface     driveUtilityInterface     = null;
   protected DriveUtilityConfiguration driveUtilityConfiguration = null;
   protected LogManager                logMgr                    = null;
   
   /**
    * Entries in the order addSelectableDevice added them. No method here removes entries, since
    * clearSelectionList only unselects them, and every lookup is a linear scan of this list.
    */
   protected Vector selectionList = null;
   
   /**
    * Set by updateSelection when it shows the stripe dialog; addShiftSelection resets it and reads
    * it so the dialog appears at most once per multi-selection.
    */
   protected boolean userPrompted = false;
   /**
    * Cleared by updateSelection when the user answers No; addShiftSelection resets it to true and,
    * once it is false, passes No on to the remaining nodes.
    */
   protected boolean autoSelect = true;

   protected String checkStripesMsg =
      "There may be other devices associated with the current selection(s)\n" +
      "that must also be selected when performing certain operations.\n" +
      "Would you like them selected as well?";

   public Vector getSelectionList()
   {
      return selectionList;
   }

   public void addSelectableDevice(DriveUtilitySelection selectableDevice)
   {
      selectionList.addElement(selectableDevice);
   }

   /**
    * The configuration and log manager are read through the frame and its interface, so both must
    * exist before this runs.
    */
   public DriveUtilitySelectionManager()
   {
      driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();
      driveUtilityInterface = driveUtilityFrame.getDriveUtilityInterface();
      driveUtilityConfiguration = driveUtilityInterface.getDriveUtilityConfiguration();
      logMgr = driveUtilityFrame.getLogManager();
      logMgr.entry( 4, "DriveUtilitySelectionManager constructor called..." );

      selectionList = new Vector();
   }

   /**
    * Unselects every entry by clearing its flag and its node's selected and reselect-stripes
    * flags, then removing the node's path from its tree. The entries stay listed and can be
    * selected again.
    */
   public void clearSelectionList()
   {
      logMgr.entry( 4, "DriveUtilitySelectionManager.clearSelectionList() called..." );

      if (selectionList.size() > 0)
      {
         Enumeration eSelectableDevices = selectionList.elements();
         while (eSelectableDevices.hasMoreElements() == true)
         {
            DriveUtilitySelection selectableDevice = (DriveUtilitySelection) eSelectableDevices.nextElement();
            JTree tree = selectableDevice.getTree();
            DefaultMutableTreeNode node = selectableDevice.getNode();
            DriveUtilityNode driveUtilityNode = (DriveUtilityNode) node.getUserObject();

            selectableDevice.setSelected(false);
            driveUtilityNode.setNodeSelected(false);
            driveUtilityNode.setReselectStripes(false);
            tree.getSelectionModel().removeSelectionPath(new TreePath(node.getPath()));
         }
      }
   }

   /**
    * Handles a click on one node. It sets every entry with the node's bus address and, for a node
    * with children, every descendant. When selecting, if the node or any descendant is striped, it
    * may ask the user and then select associated volumes and their drives. promptUser allows the
    * dialog, and autoUserSelect false makes the starting answer No, so without a prompt nothing
    * extra is added.
    */
   public void updateSelection(JTree tree, DefaultMutableTreeNode node, boolean subnodeSelection, boolean promptUser, boolean autoUserSelect)
   {
      logMgr.entry( 4, "DriveUtilitySelectionManager.updateSelection() called..." );

      DriveUtilityNode driveUtilityNode = (DriveUtilityNode) node.getUserObject();

      updateSelection(driveUtilityNode.getBusAddress(), subnodeSelection);

      // Descendants are walked from the node of the entry that findSelection returns for this
      // address pair, which can belong to a different tree than the one passed in.
      if (node.isLeaf() == false)
      {
         updateSelections(driveUtilityNode.getBusAddress(), driveUtilityNode.getParentBusAddress(), subnodeSelection);
      }

      // Starting at Yes means that with prompting off and autoUserSelect true, the stripe members
      // are added without asking.
      int answer = JOptionPane.YES_OPTION;
      if (autoUserSelect == false)
         answer = JOptionPane.NO_OPTION;

      // Only selection reaches this block; on deselection, checkSelectedVolumes inside
      // updateSelection(long, boolean) trims volumes instead.
      if ((subnodeSelection == true) &&
          (   (DriveUtilityDevice.isStriped(driveUtilityNode.getNodeFormat()) == true)
           || (containsStripedNodes(node) == true)))
      {
         if (promptUser == true)
         {
            userPrompted = true;
            // Closing the dialog returns neither Yes nor No, so nothing is added for this node,
            // reselectStripes is cleared and autoSelect stays true.
            answer = JOptionPane.showConfirmDialog(driveUtilityFrame, checkStripesMsg, DriveUtilityFrame.title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (answer == JOptionPane.NO_OPTION)
            {
               autoSelect = false;
               driveUtilityNode.setReselectStripes(true);
            }
            else
            {
               driveUtilityNode.setReselectStripes(false);
            }
         }

         if (answer == JOptionPane.YES_OPTION)
         {
            // Chosen by node type, not by tree position: drive, LUN and RAID types add their own
            // partitions directly.
            boolean isLeafNode = false;
            if ((driveUtilityNode.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_HDD) ||
                (driveUtilityNode.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_LUN) ||
                (driveUtilityNode.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_HDD_FC) ||
                (driveUtilityNode.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_LUN_FC) ||
                (driveUtilityNode.getNodeType() == DriveUtilityInterface.DEVICE_TYPE_RAID))
            {
               isLeafNode = true;
            }

            if (isLeafNode == true)
            {
               Vector volumes = driveUtilityNode.getPartitions();
               // With clearFirst true each volume is deselected and then reselected, so its drives
               // are walked even if it was already selected.
               addPartitions(volumes, true);
            }
            else
            {
               // For other types only the striped descendants' partitions are added;
               // getStripedDevices skips the starting node, so its own partitions are not added
               // here.
               Vector stripedNodes = new Vector();
               getStripedDevices(node, stripedNodes);
               Enumeration eStripedNodes = stripedNodes.elements();
               while (eStripedNodes.hasMoreElements() == true)
               {
                  DriveUtilityNode stripedNode = (DriveUtilityNode) eStripedNodes.nextElement();
                  Vector volumes = stripedNode.getPartitions();
                  addPartitions(volumes, true);
               }
            }
         }
      }
   }

   /**
    * Sets every entry whose node has this bus address, ignoring the parent address, and mirrors
    * the state in the node flag and the tree's selection model. Entries already in that state are
    * skipped. It returns true only if some entry changed, and the addPartitions and addDrives
    * recursion relies on this to stop. Example: entries A and B share address 7 and A is already
    * selected; selecting 7 changes only B and returns true.
    */
   protected boolean updateSelection(long busAddress, boolean subnodeSelection)
   {
      logMgr.entry( 4, "DriveUtilitySelectionManager.updateSelection() called..." );

      boolean selectionChanged = false;
      
      if (selectionList.size() > 0)
      {
         Enumeration eSelectableDevices = selectionList.elements();
         while (eSelectableDevices.hasMoreElements() == true)
         {
            DriveUtilitySelection selectableDevice = (DriveUtilitySelection) eSelectableDevices.nextElement();
            JTree tree = selectableDevice.getTree();
            DefaultMutableTreeNode node = selectableDevice.getNode();
            DriveUtilityNode driveUtilityNode = (DriveUtilityNode) node.getUserObject();
   
            if (driveUtilityNode.getBusAddress() == busAddress)
            {
               if (selectableDevice.isSelected() != subnodeSelection)
               {
                  selectionChanged = true;
                  selectableDevice.setSelected(subnodeSelection);
                  driveUtilityNode.setNodeSelected(subnodeSelection);
                  if (subnodeSelection == true)
                  {
                     tree.getSelectionModel().addSelectionPath(new TreePath(node.getPath()));
                  }
                  else
                  {
                     tree.getSelectionModel().removeSelectionPath(new TreePath(node.getPath()));
                  }
                 
                  // Deselecting a device can leave its volumes with no selected drive.
                  // checkSelectedVolumes deselects those, and each such deselection repeats this
                  // check for that volume's own partitions.
                  if (subnodeSelection == false)
                  {
                     if (driveUtilityNode.getPartitions() != null)
                        checkSelectedVolumes(driveUtilityNode.getPartitions());
                  }
               }
            }
         }
      }
      
      return selectionChanged;
   }
   
   /**
    * For each volume address, looks up the partition and checks whether any drive it lists has a
    * selected entry. Each drive's entry is found by the bus and parent addresses the configuration
    * gives for it. A volume with no selected drive is deselected, with its ID used as the bus
    * address. Volumes whose partition is missing or lists no drives are left alone. Example:
    * volume 20 on drives 3 and 4, with 3 just deselected and 4 unselected, so 20 is deselected.
    */
   public void checkSelectedVolumes(Vector volumes)
   {
      logMgr.entry( 4, "DriveUtilitySelectionManager.checkSelectedVolumes() called..." );
      
      if (volumes.size() > 0)
      {
         Enumeration eVolumeList = volumes.elements();
         while (eVolumeList.hasMoreElements() == true)
         {
            Long volumeID = (Long) eVolumeList.nextElement();
            
            DriveUtilityPartition driveUtilityPartition = driveUtilityConfiguration.findPartition(volumeID);
            if ((driveUtilityPartition != null) && (driveUtilityPartition.getDriveList() != null) && (driveUtilityPartition.getDriveList().size() > 0))
            {
               boolean found = false;
               
               Enumeration eDriveList = driveUtilityPartition.getDriveList().elements();
               while (eDriveList.hasMoreElements() == true)
               {
                  Long driveID = (Long) eDriveList.nextElement();
                  
                  DriveUtilityDevice driveUtilityDevice = driveUtilityConfiguration.findDevice(null, driveID);
                  DriveUtilitySelection driveUtilitySelection = findSelection(driveUtilityDevice.getBusAddress(), driveUtilityDevice.getParentBusAddress());
                  if ((driveUtilitySelection != null) && (driveUtilitySelection.isSelected() == true))
                  {
                     found = true;
                     break;
                  }
               }
               
               if (found == false)
               {
                  updateSelection(volumeID.longValue(), false);
               }
            }
         }
      }
   }

   /**
    * Adds every selected entry's path back to its tree's selection model without touching any
    * flag, bringing the trees in line with the list.
    */
   public void displaySelections()
   {
      logMgr.entry( 4, "DriveUtilitySelectionManager.displaySelections() called..." );

      if (selectionList.size() > 0)
      {
         Enumeration eSelectableDevices = selectionList.elements();
         while (eSelectableDevices.hasMoreElements() == true)
         {
            DriveUtilitySelection selectableDevice = (DriveUtilitySelection) eSelectableDevices.nextElement();
            if (selectableDevice.isSelected() == true)
            {
                JTree tree = selectableDevice.getTree();
                DefaultMutableTreeNode node = selectableDevice.getNode();
                tree.getSelectionModel().addSelectionPath(new TreePath(node.getPath()));
            }
         }
      }
   }

   /**
    * Applies the state to all descendants of the entry matching the address pair, depth first.
    * Each child is set by bus address alone, and a child with children is looked up again by its
    * own pair before recursing. If no entry matches, nothing happens.
    */
   protected void updateSelections(long busAddress, long parentBusAddress, boolean subnodeSelection)
   {
      logMgr.entry( 4, "DriveUtilitySelectionManager.updateSelections() called..." );

      DriveUtilitySelection selectionDevice = findSelection(busAddress, parentBusAddress);
      if (selectionDevice != null)
      {
         DefaultMutableTreeNode node = selectionDevice.getNode();
         int nodeCount = node.getChildCount();
         for (int i = 0; i < nodeCount; i++)
         {
            DefaultMutableTreeNode childnode = (DefaultMutableTreeNode) node.getChildAt(i);
            DriveUtilityNode driveUtilityNode = (DriveUtilityNode) childnode.getUserObject();

            updateSelection(driveUtilityNode.getBusAddress(), subnodeSelection);

            if (childnode.isLeaf() == false)
            {
               updateSelections(driveUtilityNode.getBusAddress(), driveUtilityNode.getParentBusAddress(), subnodeSelection);
            }
         }
      }
   }

   /**
    * Returns the first entry in list order whose node matches both addresses, or null when none
    * does or the list is empty.
    */
   public DriveUtilitySelection findSelection(long busAddress, long parentBusAddress)
   {
      logMgr.entry( 4, "DriveUtilitySelectionManager.findSelection() called..." );

      DriveUtilitySelection returnValue = null;

      if (selectionList.size() > 0)
      {
         Enumeration eSelectableDevices = selectionList.elements();
         while (eSelectableDevices.hasMoreElements() == true)
         {
            DriveUtilitySelection selectableDevice = (DriveUtilitySelection) eSelectableDevices.nextElement();
            DefaultMutableTreeNode node = selectableDevice.getNode();
            DriveUtilityNode driveUtilityNode = (DriveUtilityNode) node.getUserObject();
   
            if ((driveUtilityNode.getBusAddress() == busAddress) && (driveUtilityNode.getParentBusAddress() == parentBusAddress))
            {
               returnValue = selectableDevice;
               break;
            }
         }
      }
      
      return returnValue;
   }

   /**
    * Checks only the descendants, depth first, not the node's own format, and returns at the first
    * striped one.
    */
   protected boolean containsStripedNodes(DefaultMutableTreeNode node)
   {
      logMgr.entry( 4, "DriveUtilitySelectionManager.containsStripedNodes() called..." );

      boolean returnValue = false;

      if (node.isLeaf() == false)
      {
         for (int i = 0; i < node.getChildCount(); i++)
         {
            DefaultMutableTreeNode childnode = (DefaultMutableTreeNode)node.getChildAt(i);
            DriveUtilityNode driveUtilityNode = (DriveUtilityNode) childnode.getUserObject();

            if (DriveUtilityDevice.isStriped(driveUtilityNode.getNodeFormat()) == true)
            {
               returnValue = true;
               break;
            }

            if (childnode.isLeaf() == false)
            {
               if (containsStripedNodes(childnode) == true)
               {
                  returnValue = true;
                  break;
               }
            }
         }
      }

      return returnValue;
   }

   /**
    * Appends every striped descendant in pre-order to the caller's vector without clearing it
    * first; the starting node itself is never added.
    */
   protected void getStripedDevices(DefaultMutableTreeNode node, Vector stripes)
   {
      logMgr.entry( 4, "DriveUtilitySelectionManager.getStripedDevices() called..." );

      int nodeCount = node.getChildCount();
      for (int i = 0; i < nodeCount; i++)
      {
         DefaultMutableTreeNode childnode = (DefaultMutableTreeNode) node.getChildAt(i);
         DriveUtilityNode driveUtilityNode = (DriveUtilityNode) childnode.getUserObject();

         if (DriveUtilityDevice.isStriped(driveUtilityNode.getNodeFormat()) == true)
         {
            stripes.addElement(driveUtilityNode);
         }

         if (childnode.isLeaf() == false)
         {
            getStripedDevices(childnode, stripes);
         }
      }
   }

   /**
    * Selects the volume for each address and, for each volume that became selected, selects its
    * partition's drives through addDrives, which adds those drives' volumes in turn. Only the
    * first entry with a matching address is examined, though updateSelection changes all of them.
    * With clearFirst false an already selected volume reports no change and the walk stops there,
    * so the mutual recursion ends. Returns true if anything changed; a null or empty list does
    * nothing.
    */
   protected boolean addPartitions(Vector partitions, boolean clearFirst)
   {
      logMgr.entry( 4, "DriveUtilitySelectionManager.addPartitions() called..." );

      boolean selectionChanged = false;

      if ((partitions != null) && (partitions.size() > 0))
      {
         Enumeration ePartitions = partitions.elements();
         while (ePartitions.hasMoreElements() == true)
         {
            Long volumeBusAddress = (Long) ePartitions.nextElement();
            if (selectionList.size() > 0)
            {
               Enumeration eSelectableDevices = selectionList.elements();
               while (eSelectableDevices.hasMoreElements() == true)
               {
                  DriveUtilitySelection selectableDevice = (DriveUtilitySelection) eSelectableDevices.nextElement();
                  DefaultMutableTreeNode node = selectableDevice.getNode();
                  DriveUtilityNode driveUtilityNode = (DriveUtilityNode) node.getUserObject();

                  if (driveUtilityNode.getBusAddress() == volumeBusAddress.longValue())
                  {
                     // If the volume was selected, this deselect makes the following select report
                     // a change; it can also run checkSelectedVolumes on the volume node's own
                     // partitions.
                     if (clearFirst == true)
                     {
                        updateSelection(driveUtilityNode.getBusAddress(), false);
                     }

                     if (updateSelection(driveUtilityNode.getBusAddress(), true) == true)
                     {
                        selectionChanged = true;
                        
                        DriveUtilityPartition driveUtilityPartition = driveUtilityConfiguration.findPartition(volumeBusAddress);
                        if (driveUtilityPartition != null)
                        {
                           if (addDrives(driveUtilityPartition.getDriveList()) == true)
                           {
                              selectionChanged = true;
                           }
                        }
                     }
                     // Later entries with this address were already updated by updateSelection, so
                     // the scan stops at the first.
                     break;
                  }
               }
            }
         }
      }
      
      return selectionChanged;
   }
   
   /**
    * Counterpart of addPartitions for drive addresses. It selects each drive's entries and, only
    * if that changed something, adds the drive's own volumes with clearFirst false. Returns true
    * if anything changed; a null or empty list does nothing.
    */
   protected boolean addDrives(Vector drives)
   {
      logMgr.entry( 4, "DriveUtilitySelectionManager.addDrives() called..." );

      boolean selectionChanged = false;

      if ((drives != null) && (drives.size() > 0))
      {
         Enumeration eDrives = drives.elements();
         while (eDrives.hasMoreElements() == true)
         {
            Long driveBusAddress = (Long) eDrives.nextElement();
            if (selectionList.size() > 0)
            {
               Enumeration eSelectableDevices = selectionList.elements();
               while (eSelectableDevices.hasMoreElements() == true)
               {
                  DriveUtilitySelection selectableDevice = (DriveUtilitySelection) eSelectableDevices.nextElement();
                  DefaultMutableTreeNode node = selectableDevice.getNode();
                  DriveUtilityNode driveUtilityNode = (DriveUtilityNode) node.getUserObject();

                  if (driveUtilityNode.getBusAddress() == driveBusAddress.longValue())
                  {
                     if (updateSelection(driveUtilityNode.getBusAddress(), true) == true)
                     {
                        selectionChanged = true;
                        
                        if (addPartitions(driveUtilityNode.getPartitions(), false))
                        {
                           selectionChanged = true;
                        }
                     }
                     break;
                  }
               }
            }
         }
      }
      
      return selectionChanged;
   }

   /**
    * Handles a multi-node selection. First each selected entry is deselected and reselected by
    * address, which puts its tree path back. The deselect step can also drop volumes through
    * checkSelectedVolumes, and this loop then finds those unselected. After that, the nodes of the
    * given paths are selected one by one, with the stripe question asked at most once.
    */
   public void addShiftSelection(JTree tree, TreePath[] paths, DefaultMutableTreeNode node)
   {
      logMgr.entry( 4, "DriveUtilitySelectionManager.addShiftSelection() called..." );

      if (selectionList.size() > 0)
      {
         Enumeration eSelectableDevices = selectionList.elements();
         while (eSelectableDevices.hasMoreElements() == true)
         {
            DriveUtilitySelection selectableDevice = (DriveUtilitySelection) eSelectableDevices.nextElement();
            DefaultMutableTreeNode foundNode = selectableDevice.getNode();
            DriveUtilityNode driveUtilityNode = (DriveUtilityNode) foundNode.getUserObject();

            if (selectableDevice.isSelected() == true)
            {
               updateSelection(driveUtilityNode.getBusAddress(), false);
               updateSelection(driveUtilityNode.getBusAddress(), true);
            }
         }
      }
      
      Vector nodes = new Vector();
      if (paths.length > 0)
      {
         for (int i = 0; i < paths.length; i++)
         {
            // Inserting at index 0 reverses the order, so paths A, B, C are handled as C, B, A.
            nodes.add(0, (DefaultMutableTreeNode)paths[i].getLastPathComponent());
         }
      }

      // Both start true for the first node and are switched off from the fields that
      // updateSelection writes.
      boolean promptUser = true;
      boolean autoUserSelect = true;

      userPrompted = false;
      autoSelect = true;
      if (nodes.size() > 0)
      {
         Enumeration eNodes = nodes.elements();
         while (eNodes.hasMoreElements() == true)
         {
            DefaultMutableTreeNode foundNode = (DefaultMutableTreeNode) eNodes.nextElement();
            updateSelection(tree, foundNode, true, promptUser, autoUserSelect);

            // After the dialog has been shown, later nodes are not prompted. After a No they start
            // with No and add no stripe members; after a Yes they add them without asking.
            if (userPrompted == true)
               promptUser = false;

            if (autoSelect == false)
               autoUserSelect = false;
         }
      }
   }

   /**
    * True when any selected entry in the given tree, compared by reference, has a non-empty
    * partitions list.
    */
   public boolean isPartitionedDeviceSelected(JTree partitionsTree)
   {
      logMgr.entry( 4, "DriveUtilitySelectionManager.isPartitionedDeviceSelected() called..." );

      boolean returnValue = false;

      if (selectionList.size() > 0)
      {
         Enumeration eSelectableDevices = selectionList.elements();
         while (eSelectableDevices.hasMoreElements() == true)
         {
            DriveUtilitySelection selectableDevice = (DriveUtilitySelection) eSelectableDevices.nextElement();
            JTree tree = selectableDevice.getTree();
            DefaultMutableTreeNode node = selectableDevice.getNode();
            DriveUtilityNode driveUtilityNode = (DriveUtilityNode) node.getUserObject();

            if (   (selectableDevice.isSelected() == true)
                && (driveUtilityNode.getPartitions() != null)
                && (driveUtilityNode.getPartitions().size() > 0)
                && (tree == partitionsTree))
            {
                returnValue = true;
                break;
            }
         }
      }

      return returnValue;
   }

   /**
    * Counts entries in the given tree whose node has nodeSelected set, reading the node flag
    * rather than the entry flag; an empty list gives 0.
    */
   public int getSelectionCount(JTree partitionsTree)
   {
      logMgr.entry( 4, "DriveUtilitySelectionManager.getSelectionCount() called..." );

      int returnValue = 0;

      if (selectionList.size() > 0)
      {
         Enumeration eSelectableDevices = selectionList.elements();
         while (eSelectableDevices.hasMoreElements() == true)
         {
            DriveUtilitySelection selectableDevice = (DriveUtilitySelection) eSelectableDevices.nextElement();
            JTree tree = selectableDevice.getTree();
            DefaultMutableTreeNode node = selectableDevice.getNode();
            DriveUtilityNode driveUtilityNode = (DriveUtilityNode) node.getUserObject();

            if ((driveUtilityNode.isNodeSelected() == true) && (partitionsTree == tree))
            {
                returnValue++;
            }
         }
      }

      return returnValue;
   }

   /**
    * Selects each unselected striped or unstriped volume whose partition's drives are all
    * selected. Drives are looked up by address with the partition ID as parent address, and a
    * drive with no such entry does not hold the volume back. Example: drives 5 and 6, with 5
    * selected and 6 having no entry, so the volume is selected by its partition ID.
    */
   protected void selectVolumes()
   {
      logMgr.entry( 4, "DriveUtilitySelectionManager.selectVolumeNodes() called..." );

      if (selectionList.size() > 0)
      {
         Enumeration eSelectableDevices = selectionList.elements();
         while (eSelectableDevices.hasMoreElements() == true)
         {
            DriveUtilitySelection selectableDevice = (DriveUtilitySelection) eSelectableDevices.nextElement();
            DefaultMutableTreeNode node = selectableDevice.getNode();
            DriveUtilityNode driveUtilityNode = (DriveUtilityNode) node.getUserObject();

            if  (   (driveUtilityNode.getNodeType() == DriveUtilityInterface.NODE_TYPE_VOL_UNSTRIPED)
                 || (driveUtilityNode.getNodeType() == DriveUtilityInterface.NODE_TYPE_VOL_STRIPED)
                )
            {
               if (selectableDevice.isSelected() == false)
               {
                  DriveUtilityPartition driveUtilityPartition = driveUtilityConfiguration.findPartition(driveUtilityNode.getBusAddress());
                  if (driveUtilityPartition != null)
                  {
                     Vector driveList = driveUtilityPartition.getDriveList();
                     if ((driveList != null) && (driveList.size() > 0))
                     {
                        boolean bAllDrivesSelected = true;
            
                        Enumeration eDriveList = driveList.elements();
                        while (eDriveList.hasMoreElements() == true)
                        {
                           Long driveBusAddress = (Long) eDriveList.nextElement();
                           DriveUtilitySelection driveSelection = findSelection(driveBusAddress.longValue(), driveUtilityPartition.getPartitionID());
                           if ((driveSelection != null) && (driveSelection.isSelected() == false))
                           {
                              bAllDrivesSelected = false; 
                              break;
                           }
                        }
            
                        if (bAllDrivesSelected == true)
                        {
                           updateSelection(driveUtilityPartition.getPartitionID(), true);
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Every entry with this address gets the new state, so a device shown in several trees has each
    * row refreshed.
    */
   public void updateDeviceState(long driveBusAddress, int state)
   {
      logMgr.entry( 4, "DriveUtilitySelectionManager.updateDeviceState() called..." );

      if (selectionList.size() > 0)
      {
         Enumeration eSelectableDevices = selectionList.elements();
         while (eSelectableDevices.hasMoreElements() == true)
         {
            DriveUtilitySelection selectableDevice = (DriveUtilitySelection) eSelectableDevices.nextElement();
            JTree tree = selectableDevice.getTree();
            DefaultMutableTreeNode node = selectableDevice.getNode();
            DriveUtilityNode driveUtilityNode = (DriveUtilityNode) node.getUserObject();

            if (driveUtilityNode.getBusAddress() == driveBusAddress)
            {
               driveUtilityNode.setNodeState(state);
               // Have the tree measure the row again, as the new state text may be longer; the
               // native layer calls from its own thread, so this is left to the event thread
               SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                     ((DefaultTreeModel) tree.getModel()).nodeChanged(node);
                  }
               });
            }
         }
      }
   }

   /**
    * Collects the bus addresses of selected entries as Long objects in list order, once per
    * selected entry, so a shared address can repeat. Returns null rather than an empty vector when
    * nothing is selected.
    */
   public Vector getSelectedDevicesList()
   {
      Vector returnValue = new Vector();
      
      if ((selectionList != null) && (selectionList.size() > 0))
      {
         Enumeration eSelectableDevices = selectionList.elements();
         while (eSelectableDevices.hasMoreElements() == true)
         {
            DriveUtilitySelection selectableDevice = (DriveUtilitySelection) eSelectableDevices.nextElement();
            DefaultMutableTreeNode node = selectableDevice.getNode();
            DriveUtilityNode driveUtilityNode = (DriveUtilityNode) node.getUserObject();
            if (selectableDevice.isSelected() == true)
            {
               returnValue.addElement(new Long(driveUtilityNode.getBusAddress()));
            }
         }
      }
      
      if (returnValue.size() == 0)
         returnValue = null;
      
      return returnValue;
   }
   
   /**
    * Unboxes the Long elements into an array of the same length and order; every element must be a
    * Long, and a null or empty vector gives null.
    */
   public long[] getSelectedDevicesArray(Vector selectedDeviceList)
   {
      long[] returnValue = null;
      
      int count = 0;
      
      if ((selectedDeviceList != null) && (selectedDeviceList.size() > 0))
      {
         returnValue = new long[selectedDeviceList.size()];
         
         Enumeration eElements = selectedDeviceList.elements();
         while (eElements.hasMoreElements() == true)
         {
            returnValue[count] = ((Long) eElements.nextElement()).longValue();
            count++;
         }
      }
      
      return returnValue;
   }
}
