package CalreRex.GUI;

/**
 * User object for the nodes of the volume view tree.
 */

public class VolumeViewNode extends DriveUtilityNode 
{

    /**
     * logMgr comes from the superclass, so it must be set by the time super returns.
     */
    public VolumeViewNode(String devicePath, int nodeType)
    {
        super(devicePath, nodeType);
        logMgr.entry(4, "VolumeViewNode constructor called...");
    }
    
}
