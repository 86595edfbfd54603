package CalreRex.GUI;

/**
 * A device whose last three superclass constructor arguments are always 0. Everything else is
 * passed through unchanged.
 */
public class ConverterDevice
    extends DriveUtilityDevice
    {
    
    public ConverterDevice( int deviceNo, long deviceTotal, long deviceFree,
                           int deviceBlocks, int modelNumber, String deviceType,
                           String manufacturer, String deviceSerial, long firmware,
                           String deviceName )
        {
        // The three trailing zeros are fixed for every ConverterDevice, whatever the caller
        // supplies.
        super(deviceNo, deviceTotal, deviceFree, deviceBlocks, modelNumber, 
              deviceType, manufacturer, deviceSerial, firmware, deviceName, 0, 0, 0); 
        
        logMgr.entry(4, "ConverterDevice constructor called...");
        }
    }
