package CalreRex.GUI;

/**
 * This class represents a device that is enclosed.
 */
public class EnclosureDevice extends DriveUtilityDevice {
	/**
	 * All device state is handled by DriveUtilityDevice. This constructor only passes the
	 * arguments through unchanged.
	 */
	public EnclosureDevice(int newModuleType, long newSystemID, long newSCSIAdapterNum, int newBusNum, int newTargetNum, String newVendor, String newModelNum, String newFirmware, long newFlags, String newDevPath, int newPowerState, int newLinkState, int newRedundancyStatus) {
		super(newModuleType, newSystemID, newSCSIAdapterNum, newBusNum, newTargetNum, newVendor, newModelNum, newFirmware, newFlags, newDevPath, newPowerState, newLinkState, newRedundancyStatus);
		logMgr.entry(4, "EnclosureDevice constructor called...");
	}
}
