/*
 * Extends the shared device record with the partition values passed in, wrapping each as a Long in
 * a Vector that getPartitions hands out directly. All the other arguments go to the
 * DriveUtilityDevice constructor, and logging uses the inherited logMgr field.
 */
package CalreRex.GUI;

import java.util.Vector;

/**
 * Device entry that also keeps one boxed Long per partition, in the order given.
 */
public class LUNDevice extends DriveUtilityDevice
{
	/**
	 * Left empty when the constructor gets no partitions, never null.
	 */
	protected Vector partitionList = new Vector();

	//////////////////////////////////////////////////////////////////////////////	

	public Vector getPartitions()
	{
		// Returns the live list, not a copy, so changes made by callers show up in this device.
		return partitionList;
	}


	//////////////////////////////////////////////////////////////////////////////	

	public LUNDevice(int type, 
										long busAddress, 
										long parentBusAddress,
                                                                                int state,
                                                                                int format,
                                                                                String vendor,
                                                                                String model,
                                                                                String serialNum,
                                                                                long sectorCapacity,
                                                                                String firmwareRev,
                                                                                long[] partitions,
                                                                                int alerts,
                                                                                int sectorSize,
                                                                                int temperature)
	{
		// Every argument except partitions goes to the superclass, in its own order with alerts
		// after firmwareRev.
		super(type, busAddress, parentBusAddress,state,format,vendor,model,serialNum,sectorCapacity,firmwareRev,alerts,sectorSize,temperature);

                // logMgr is inherited and must already be set by the superclass constructor for
                // this call.
                logMgr.entry(LogManager.DEBUG, "LUNDevice constructor called...");

		// A null or empty array leaves the list empty.
		if (partitions != null && partitions.length > 0)
		{
			// Elements keep the array's order, and duplicate values are each added.
			for (int i=0; i<partitions.length; i++)
			{
				// Each primitive is boxed, so callers of getPartitions get Long objects to unbox.
				partitionList.addElement(new Long(partitions[i]));
			}
		}
	}
}
