package CalreRex.GUI;

//
// Purpose: A custom node class for the JTree in the DUF Physical View panel
//
public class PhysicalViewNode extends DriveUtilityNode {

    /**
     * This registers the node with the superclass, and logs its creation through the superclass's
     * log manager.
     */
    public PhysicalViewNode(String deviceString, int nodeType) {
        // This'll make sure our superclass is initialized
        super(deviceString, nodeType);

        logMgr.entry(4, "PhysicalViewNode " +
                  "constructor called...");
    }

};
