/*
 * Represents a converter device by passing its identity, state and capacity values to
 * DriveUtilityDevice, filling the last three arguments with zero, and then logging its
 * construction at level 4.
 */
package CalreRex.GUI;

public class ConverterDevice
    extends DriveUtilityDevice
    {
    
    public ConverterDevice( int type, long busAddress, long parentBusAddress,
                           int state, int format, String vendor,
                           String model, String serialNum, long sectorCapacity,
                           String firmwareRev )
        {
        // Callers cannot set the three trailing values, so every converter gets zero for them.
        super(type, busAddress, parentBusAddress, state, format, 
              vendor, model, serialNum, sectorCapacity, firmwareRev, 0, 0, 0); 
        
        logMgr.entry(4, "ConverterDevice constructor called...");
        }
    }
