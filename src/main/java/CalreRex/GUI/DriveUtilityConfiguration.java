/*
 * Keeps the discovered hardware in two lists: a device tree rooted in deviceList and a flat list
 * of partitions. A device is placed in the tree by matching its parent bus address against the bus
 * addresses already there, searched depth-first. findDevice walks the tree in the same order, and
 * findPartition scans the flat list by ID. The getters return the live vectors, and
 * removeConfiguration clears both in place. The frame must exist before construction, because the
 * log manager is taken from it.
 */
package CalreRex.GUI;

import java.util.Enumeration;
import java.util.Vector;

/**
 * DriveUtilityConfiguration class
 */
public class DriveUtilityConfiguration 
{
	protected DriveUtilityFrame              driveUtilityFrame = null;
	protected LogManager                     logMgr = null;
	/**
	 * Root devices only; child devices hang off each device's own list.
	 */
	protected Vector                         deviceList = new Vector();
	protected Vector                         partitionList = new Vector();


	public Vector getDeviceList()
	{
		return(deviceList);
	} 

	public Vector getPartitionList()
	{
		return(partitionList);
	} 

	/**
	 * DriveUtilityConfiguration constructor
	 */
	public DriveUtilityConfiguration()
	{
		driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();
		logMgr = driveUtilityFrame.getLogManager();

		logMgr.entry(4,"DriveUtilityConfiguration constructor called...");
	} 

	/**
	 * Appends the device as a root, without checking its parent bus address.
	 */
	public void addDevice(
		DriveUtilityDevice    device)
	{
		logMgr.entry(4,"DriveUtilityConfiguration.addDevice() called...");

		deviceList.addElement(device);	 
	} 

	/**
	 * Recursive routine used to connect a device to the proper storage tree
	 * @param	devList - The list of device that need to be searched for a match
	 * @param	device - The device to be added to the storage tree
	 * @return	A boolean value is returned true - if a match was found & false - if the device was not matched
	 */
	public boolean addDevice(
		Vector					devList,
		DriveUtilityDevice      device)
	{
		logMgr.entry(4,"DriveUtilityConfiguration.addDevice() called...");

		boolean matched = false;
		Vector deviceList;

		// A null list means the search starts at the roots; recursive calls pass a child list
		// instead.
		if (devList == null)
		{
			deviceList = this.deviceList;	 
		} 
		else 
		{
			deviceList = devList;
		}
		for (Enumeration en = deviceList.elements();en.hasMoreElements();) 
		{
			DriveUtilityDevice deviceLoop = (DriveUtilityDevice)en.nextElement();

			// The search is pre-order: each device is tested, then its children, then the next
			// sibling. Example: roots A (address 1) with child C (address 5), then B (address 2);
			// a device with parent address 5 misses A, is attached under C, and B is never
			// checked.
			if(deviceLoop.getBusAddress() == device.getParentBusAddress())
			{
				deviceLoop.addDevice(device);
				matched = true;
				break;
			}
			else if((deviceLoop.getDeviceList() != null) &&
				    (deviceLoop.getDeviceList().size() > 0))
			{
				// A match found deeper in the tree also ends the loop at this level, so the device
				// is attached exactly once.
				matched = addDevice(deviceLoop.getDeviceList(),device);
				if (matched)
				{
					break;
				} 
			}
		}
		// On false the device has been attached nowhere; adding it in some other way is left to
		// the caller.
		return(matched);
	} 

	public void addPartition(
		DriveUtilityPartition    partition)
	{
		logMgr.entry(4,"DriveUtilityConfiguration.addPartition() called...");

		partitionList.addElement(partition);	 
	} 

	public DriveUtilityDevice findDevice(
		Vector    devList,
		long      busAddress)
	{
		logMgr.entry(4,"DriveUtilityConfiguration.findDevice() called...");

		DriveUtilityDevice device = null;
		Vector deviceList;

		if (devList == null)
		{
			deviceList = this.deviceList;	 
		} 
		else 
		{
			deviceList = devList;
		} 

		if((deviceList != null) && (deviceList.size() > 0))
		{
			for (Enumeration en = deviceList.elements();en.hasMoreElements();)
			{
				DriveUtilityDevice deviceLoop = (DriveUtilityDevice)en.nextElement();
				if(deviceLoop.getBusAddress() == busAddress)
				{
					device = deviceLoop;
					break;
				}
				else if((deviceLoop.getDeviceList() != null) &&
					    (deviceLoop.getDeviceList().size() > 0))
				{
					// Same pre-order as addDevice; a device whose address matches is returned
					// without its children being searched.
					device = findDevice(deviceLoop.getDeviceList(),busAddress);
					if (device != null)
					{
						break;
					} 
				}
			} 
		}
		return(device);
	} 

	public DriveUtilityPartition findPartition(
		long    partitionID)
	{
		logMgr.entry(4,"DriveUtilityConfiguration.findPartition() called...");

		DriveUtilityPartition partition = null;

		if((partitionList != null) && (partitionList.size() > 0))
		{
			for (Enumeration en = partitionList.elements();en.hasMoreElements();)
			{
				DriveUtilityPartition partitionLoop = (DriveUtilityPartition)en.nextElement();
				// Returns the first partition with this ID; a later partition with the same ID is
				// never found.
				if(partitionLoop.getPartitionID() == partitionID)
				{
					partition = partitionLoop;
					break;
				}
			} 
		}
		return(partition);
	} 

	public void removeConfiguration()
	{
		LogManager logMgr = LogManager.instance();		
		
		logMgr.entry(4,"DriveUtilityConfiguration.removeConfiguration() called...");		
		
		// The vectors are cleared in place, so references already handed out by the getters become
		// empty too.
		deviceList.removeAllElements();
		partitionList.removeAllElements();	
	}
}
