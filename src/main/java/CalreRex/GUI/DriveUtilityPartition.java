package CalreRex.GUI;

import java.util.Vector;

/**
 * DriveUtilityPartition - This class represents a volume and the drives it is made of
 */
public class DriveUtilityPartition 
{
	protected DriveUtilityFrame           driveUtilityFrame = null;
	protected LogManager                  logMgr = null;
	protected String                      name = "";
	protected int                         state = -1;
	protected int                         format = -1;
	/**
	 * The value is a count of 512 byte sectors, not bytes.
	 */
	protected long                        capacity = 0;
	/**
	 * The volume ID; -1 marks the Raw Drives group.
	 */
	protected long                        partitionID = -1;
	/**
	 * Bus addresses of the member drives, as Long values in the order given.
	 */
	protected Vector                      driveList = new Vector();

	public String getName()
	{ 
		return(name);
	} 

	public int getState()
	{ 
		return(state);
	} 

	public int getFormat()
	{ 
		return(format);
	} 

	public long getCapacity()
	{ 
		return(capacity);
	} 

	public long getPartitionID()
	{ 
		return(partitionID);
	} 

	/**
	 * Returns the live drive list, so changes by the caller affect this volume.
	 */
	public Vector getDriveList()
	{ 
		return(driveList);
	} 

	/**
	 * DriveUtilityPartition constructor
	 */
	public DriveUtilityPartition(
		String      name,
		int         state,
		int         format,
		long        capacity,
		long        partitionID,
		long[]      driveAddressArray)
	{ 
		// The frame and its log manager are fetched first, so a partition can only be built once
		// the frame exists.
		driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();
		logMgr = driveUtilityFrame.getLogManager();
		
		logMgr.entry(4,"DriveUtilityPartition constructor called...");
		
		this.name = name;
		this.state = state;
		this.format = format;
		this.capacity = capacity;
		this.partitionID = partitionID;
		// A null or empty array leaves the drive list empty.
		if ((driveAddressArray != null) && (driveAddressArray.length > 0))
		{
			for (int i = 0; i < driveAddressArray.length; i++)
			{
				// Vector holds objects, so each address is boxed as a Long. The array's order is
				// kept.
				driveList.addElement(new Long(driveAddressArray[i]));
			}
		}
	} 
}
