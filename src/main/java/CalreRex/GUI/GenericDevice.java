package CalreRex.GUI;

/**
 * This class represents a device that is for all intents and purposes "generic".
 */
public class GenericDevice extends DriveUtilityDevice {
	/**
	 * Generic devices report no power, link or redundancy state, so zeros are passed for all
	 * three.
	 */
	public GenericDevice(int newModuleType, long newSystemID, long newSCSIAdapterNum, int newBusNum, int newTargetNum, String newVendor, String newModelNum, String newFirmware, long newFlags, String newDevPath) {
		// Pass 0's for power state, link state, and redundancy status.
		super(newModuleType, newSystemID, newSCSIAdapterNum, newBusNum, newTargetNum, newVendor, newModelNum, newFirmware, newFlags, newDevPath, 0, 0, 0);
		logMgr.entry(4, "GenericDevice constructor called...");
	}
}
