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
	public HDDDevice(int type, long busAddress, long parentBusAddress, int state, int format, String vendor, String model, String serialNum, long sectorCapacity, String firmwareRev, long[] partitions, int alerts, int sectorSize, int temperature) {
		super(type, busAddress, parentBusAddress, state, format, vendor, model, serialNum, sectorCapacity, firmwareRev, alerts, sectorSize, temperature);
		logMgr.entry(4, "HDDDevice constructor called...");
		if ((partitions != null) && (partitions.length > 0)) {
			for (int i = 0; i < partitions.length; i++) {
				partitionList.addElement(new Long(partitions[i]));
			}
		}
	}
}
