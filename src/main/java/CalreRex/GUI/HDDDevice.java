package CalreRex.GUI;

import java.util.Vector;

/**
 * This class represents a physical Hard Disk Drive.
 */
public class HDDDevice extends DriveUtilityDevice {
	// The partitions of this HDD.
	protected Vector<Long> partitionList = new Vector<Long>();

	/** Return a reference to the list of disk partitions associated with this instance of HDDDevice. */
	public Vector getPartitions() {
		// Returns the live list rather than a copy, so callers' changes affect this device. The
		// elements are Long values.
		return partitionList;
	}

	/**
	 * Copies the partition values into partitionList in array order. A null or empty array leaves
	 * the list empty.
	 */
	public HDDDevice(int newModuleType, long newSystemID, long newSCSIAdapterNum, int newBusNum, int newTargetNum, String newVendor, String newModelNum, String newFirmware, long newFlags, String newDevPath, long[] newPartitions, int newPowerState, int newLinkState, int newRedundancyStatus) {
		super(newModuleType, newSystemID, newSCSIAdapterNum, newBusNum, newTargetNum, newVendor, newModelNum, newFirmware, newFlags, newDevPath, newPowerState, newLinkState, newRedundancyStatus);
		logMgr.entry(4, "HDDDevice constructor called...");
		if ((newPartitions != null) && (newPartitions.length > 0)) {
			for (int i = 0; i < newPartitions.length; i++) {
				partitionList.addElement(new Long(newPartitions[i]));
			}
		}
	}
}
