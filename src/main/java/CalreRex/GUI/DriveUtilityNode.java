/*
 * Holds the display and hardware attributes of one entry in the drive trees, such as a device,
 * adapter, enclosure, RAID set or volume. Each entry is identified by its bus address and its
 * parent's bus address. Subclasses fill the fields through the setters. The selection manager
 * treats each tree node's user object as one of these: it matches entries on the address pair,
 * sets nodeSelected and reselectStripes, and follows the partitions list. The constructor picks
 * the icon from the node type and reads the log manager from the shared frame.
 */
package CalreRex.GUI;

import java.util.Vector;

import javax.swing.ImageIcon;

abstract class DriveUtilityNode {
    /**
     * Shared frame, looked up in the constructor; logMgr below is read from it.
     */
    protected DriveUtilityFrame driveUtilityFrame = null;
    protected LogManager logMgr                   = null;

    /**
     * Set and cleared by the selection manager together with the matching selection entry;
     * getSelectionCount counts nodes by this flag, not by the entry's own flag.
     */
    protected boolean      nodeSelected = false;
    protected ImageIcon    nodeIcon     = null;
    protected boolean      nodeExpanded = true;
    /**
     * Set true by the selection manager when the user answers No to selecting associated striped
     * devices, and reset when the user agrees or the selection list is cleared.
     */
    protected boolean      reselectStripes=false;

    /**
     * Type, state and format stay -1 until a setter assigns them. The type chooses the icon in the
     * constructor, and the format is the value DriveUtilityDevice.isStriped tests.
     */
    protected int    nodeType    = -1;
    protected int    nodeState   = -1;
    protected int    nodeFormat  = -1;
    protected String device      = "";
    protected String vendor      = "";
    protected String model       = "";
    protected String serialNum   = "";
    protected long   capacity    = 0;
    protected String firmwareRev = "";
    /**
     * With parentBusAddress this identifies the node in findSelection. updateSelection and the
     * partition walks match on busAddress alone, so every entry sharing an address changes
     * together.
     */
    protected long   busAddress       = 0;
    protected long   parentBusAddress = 0;
    /**
     * Addresses of the volumes on this device, held as Long objects, since the manager casts each
     * element to Long; it stays null when no partitions are set.
     */
    protected Vector partitions       = null;

    protected int    alertCount   = 0;
    protected int    sectorSize   = 0;
    protected int    temperature  = 0;


    /**
     * The default tree renderer labels a DefaultMutableTreeNode with its user object's toString,
     * so the device name is the text shown in the tree.
     */
    public String toString() {
        return device;
    }

    public boolean isNodeSelected() {
        return nodeSelected;
    }

    public void setNodeSelected(boolean nodeSelected) {
        this.nodeSelected = nodeSelected;
    }

    public ImageIcon getNodeIcon() {
        return nodeIcon;
    }

    public void setNodeIcon(ImageIcon nodeIcon) {
        this.nodeIcon = nodeIcon;
    }

    public int getNodeType() {
        return nodeType;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public int getNodeState() {
        return nodeState;
    }

    public void setNodeState(int nodeState) {
        this.nodeState = nodeState;
    }

    public int getNodeFormat() {
        return nodeFormat;
    }

    public void setNodeFormat(int nodeFormat) {
        this.nodeFormat = nodeFormat;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public long getCapacity() {
        return capacity;
    }

    public void setCapacity(long capacity) {
        this.capacity = capacity;
    }

    public String getFirmwareRev() {
        return firmwareRev;
    }

    public void setFirmwareRev(String firmwareRev) {
        this.firmwareRev = firmwareRev;
    }

    public long getBusAddress() {
        return busAddress;
    }

    public void setBusAddress(long busAddress) {
        this.busAddress = busAddress;
    }

    public long getParentBusAddress() {
        return parentBusAddress;
    }

    public void setParentBusAddress(long parentBusAddress) {
        this.parentBusAddress = parentBusAddress;
    }

    public Vector getPartitions() {
        return partitions;
    }

    public void setPartitions(Vector partitions) {
        this.partitions = partitions;
    }

    public boolean isExpanded() {
        return nodeExpanded;
    }

    public void setExpanded(boolean nodeExpanded) {
        this.nodeExpanded = nodeExpanded;
    }

    public boolean getReselectStripes() {
        return reselectStripes;
    }

    public void setReselectStripes(boolean reselectStripes) {
        this.reselectStripes = reselectStripes;
    }

    public int getAlerts() {
        return alertCount;
    }

    public void setAlerts(int alertCount) {
        this.alertCount = alertCount;
    }

    public int getSectorSize() {
        return sectorSize;
    }

    public void setSectorSize(int sectorSize) {
        this.sectorSize = sectorSize;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    /**
     * The frame returned by DriveUtilityFrame.getDriveUtilityFrame is dereferenced at once, so it
     * must exist before any node is built. The icon is chosen from the type passed here. A type
     * matching none of the listed constants leaves nodeIcon null, and a later setNodeType does not
     * change the icon. Icon paths resolve against the package of the runtime class.
     */
    protected DriveUtilityNode(String device, int type) {
        driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();
        logMgr = driveUtilityFrame.getLogManager();

        this.device = device;
        nodeType = type;

        // Pick the tree icon that matches the node type
        if (nodeType == DriveUtilityInterface.NODE_TYPE_DEVICES)
            nodeIcon = new ImageIcon(getClass().getResource("image/devices.gif"));
        else
        if (nodeType == DriveUtilityInterface.DEVICE_TYPE_HBA)
            nodeIcon = new ImageIcon(getClass().getResource("image/hba.gif"));
        else
        if (nodeType == DriveUtilityInterface.DEVICE_TYPE_ENCLOSURE)
            nodeIcon = new ImageIcon(getClass().getResource("image/enclosure.gif"));
        else
        if (nodeType == DriveUtilityInterface.DEVICE_TYPE_HDD)
            nodeIcon = new ImageIcon(getClass().getResource("image/hdd.gif"));
        else
        if (nodeType == DriveUtilityInterface.DEVICE_TYPE_LUN)
            nodeIcon = new ImageIcon(getClass().getResource("image/hdd.gif"));
        else
        if (nodeType == DriveUtilityInterface.DEVICE_TYPE_HDD_FC)
            nodeIcon = new ImageIcon(getClass().getResource("image/hdd_fc.gif"));
        else
        if (nodeType == DriveUtilityInterface.DEVICE_TYPE_LUN_FC)
            nodeIcon = new ImageIcon(getClass().getResource("image/hdd_fc.gif"));
        else
        if (nodeType == DriveUtilityInterface.NODE_TYPE_VOLUMES)
            nodeIcon = new ImageIcon(getClass().getResource("image/devices.gif"));
        else
        if (nodeType == DriveUtilityInterface.NODE_TYPE_VOL_UNSTRIPED)
            nodeIcon = new ImageIcon(getClass().getResource("image/bootdrive.gif"));
        else
        if (nodeType == DriveUtilityInterface.NODE_TYPE_VOL_STRIPED)
            nodeIcon = new ImageIcon(getClass().getResource("image/stripeddrive.gif"));
        else
        if (nodeType == DriveUtilityInterface.NODE_TYPE_VOL_RAW)
            nodeIcon = new ImageIcon(getClass().getResource("image/rawdrives.gif"));
        else
        if (nodeType == DriveUtilityInterface.DEVICE_TYPE_RAID_MEMBER)
            nodeIcon = new ImageIcon(getClass().getResource("image/slot.gif"));
        else
        if (nodeType == DriveUtilityInterface.DEVICE_TYPE_RAID)
            nodeIcon = new ImageIcon(getClass().getResource("image/enclosure.gif"));
    }
}
