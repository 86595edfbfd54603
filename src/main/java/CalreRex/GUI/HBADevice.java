package CalreRex.GUI;

/**
 * This class represents a Host Bus Adapter (HBA), such as an IDE or SCSI/RAID controller.
 */
public class HBADevice extends DriveUtilityDevice {
	/**
	 * Adapters report no alerts, sector size or temperature, so zeros are passed for all three.
	 */
	public HBADevice(int type, long busAddress, long parentBusAddress, int state, int format, String vendor, String model, String serialNum, long sectorCapacity, String firmwareRev) {
		// Pass 0's for alerts, sector size and temperature.
		super(type, busAddress, parentBusAddress, state, format, vendor, model, serialNum, sectorCapacity, firmwareRev, 0, 0, 0);
		logMgr.entry(4, "HBADevice constructor called...");
	}
}
