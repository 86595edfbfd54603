/*
 * Describes a slot device, carrying everything DriveUtilityDevice holds plus a list of partition
 * values. The constructor copies the array of long partition values into a Vector of Long objects
 * in array order. getPartitions hands out that Vector itself.
 */
package CalreRex.GUI;

import java.util.Vector;

/**
 * This class defines a logical slot device.
 */
public class SlotDevice extends DriveUtilityDevice
{
	/**
	 * Raw Vector holding one Long per entry of the constructor's partitions array.
	 */
	protected Vector partitionList = new Vector();
	
	public Vector getPartitions() { return this.partitionList; }
	
	public SlotDevice (	int				type,
						long			busAddress,
						long			parentBusAddress,
						int				state,
						int				format,
						String			vendor,
						String			model,
					 	String			serialNum,
					 	long			sectorCapacity,
					 	String			firmwareRev,
					 	long[]			partitions,
					 	int				alerts,
					 	int				sectorSize,
					 	int				temperature)
	{
		super( 	type,
		   		busAddress,
		   		parentBusAddress,
				state,
		   		format,
		   		vendor,
		   		model,
		   		serialNum,
		   		sectorCapacity,
		   		firmwareRev,
		   		alerts,
		   		sectorSize,
		   		temperature );

		logMgr.entry( 4, "SLotDevice constructor called...");
		
		// Initialize our partition list...
		if (partitions != null && partitions.length > 0)
		{
			// A null or empty array leaves the list empty, so getPartitions never returns null.
			for(int i = 0; i < partitions.length; i++ )
				partitionList.addElement (new Long(partitions[i]));
		}		
  	}	

}
