package CalreRex.GUI;

import java.util.Vector;

/**
 * This class defines a logical slot device.
 */
public class SlotDevice extends DriveUtilityDevice
{
	/**
	 * Raw Vector of Long, one per partition value, in the order they were given.
	 */
	protected Vector partitionList = new Vector();
	
	/**
	 * Returns the live list, not a copy, so changes made by callers show up here.
	 */
	public Vector getPartitions() { return this.partitionList; }
	
	public SlotDevice (	int				srcIndex,
						long			srcStartingLba,
						long			srcUsableLbas,
						int				srcBusNumber,
						int				srcTargetNumber,
						String			srcVendor,
						String			srcProduct,
					 	String			srcSerialNumber,
					 	long			srcSerialNumberBuffSetupDataPtr,
					 	String			srcVersion,
					 	long[]			srcPartitions,
					 	int				deviceType,
					 	int				deviceSubType,
					 	int				deviceBufStartingIndex)
	{
		super( 	srcIndex,
		   		srcStartingLba,
		   		srcUsableLbas,
				srcBusNumber,
		   		srcTargetNumber,
		   		srcVendor,
		   		srcProduct,
		   		srcSerialNumber,
		   		srcSerialNumberBuffSetupDataPtr,
		   		srcVersion,
		   		deviceType,
		   		deviceSubType,
		   		deviceBufStartingIndex );

		logMgr.entry( 4, "SLotDevice constructor called...");
		
		// Initialize our partition list...
		if (srcPartitions != null && srcPartitions.length > 0)
		{
			for(int i = 0; i < srcPartitions.length; i++ )
				partitionList.addElement (new Long(srcPartitions[i]));
		}		
  	}	

}
