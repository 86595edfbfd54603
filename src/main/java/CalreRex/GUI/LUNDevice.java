package CalreRex.GUI;

import java.util.Vector;

/**
 * Device entry that also keeps one boxed Long per partition size, in the order given.
 */
public class LUNDevice extends DriveUtilityDevice
{
	/**
	 * Left empty when the constructor gets no partition sizes, never null.
	 */
	protected Vector partitionList = new Vector();

	//////////////////////////////////////////////////////////////////////////////	

	public Vector getPartitions()
	{
		// The live list is returned, so callers' changes alter this device.
		return partitionList;
	}


	//////////////////////////////////////////////////////////////////////////////	

	public LUNDevice(int lunIndex, 
										long freeSpace, 
										long usedSpace,
                                                                                int serialNum,
                                                                                int numLuns,
                                                                                String fileName,
                                                                                String vendor,
                                                                                String model,
                                                                                long deviceSize,
                                                                                String nodeName,
                                                                                long[] partitionSizes,
                                                                                int paritionCount,
                                                                                int startingPartition,
                                                                                int appType)
	{
		super(lunIndex, freeSpace, usedSpace,serialNum,numLuns,fileName,vendor,model,deviceSize,nodeName,paritionCount,startingPartition,appType);

                logMgr.entry(LogManager.DEBUG, "LUNDevice constructor called...");

		// A null or empty size array leaves the list empty; the separate count passed to the
		// parent is not checked against it.
		if (partitionSizes != null && partitionSizes.length > 0)
		{
			for (int i=0; i<partitionSizes.length; i++)
			{
				partitionList.addElement(new Long(partitionSizes[i]));
			}
		}
	}
}
