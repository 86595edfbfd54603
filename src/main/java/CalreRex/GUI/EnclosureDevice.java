/*
 * Represents an enclosed device, keeping every value the device reports.
 */
package CalreRex.GUI;

/**
 * This class represents a device that is enclosed.
 */
public class EnclosureDevice extends DriveUtilityDevice {
	/**
	 * All thirteen values, alerts, sector size and temperature included, go to DriveUtilityDevice
	 * unchanged.
	 */
	public EnclosureDevice(int type, long busAddress, long parentBusAddress, int state, int format, String vendor, String model, String serialNum, long sectorCapacity, String firmwareRev, int alerts, int sectorSize, int temperature) {
		super(type, busAddress, parentBusAddress, state, format, vendor, model, serialNum, sectorCapacity, firmwareRev, alerts, sectorSize, temperature);
		// logMgr is set by the superclass constructor.
		logMgr.entry(4, "EnclosureDevice constructor called...");
	}
}
