/*
 * Abstract base for the tool's device records. It holds one device's bus position, state and
 * format codes, identity strings and capacity, plus a list of child devices that
 * DriveUtilityConfiguration links into a tree. Besides the per-device accessors, it offers static
 * lookups that turn numeric type, state and format codes from DriveUtilityInterface into display
 * labels, and two static tests on format codes. The lookups return the static label strings, so
 * changing one of those strings changes every display built from it. Each constructor call points
 * the shared static log manager at the frame's manager, so the frame must exist before any device
 * is built.
 */
package CalreRex.GUI;

import java.util.Enumeration;
import java.util.Vector;

/**
 * DriveUtilityDevice - This class is inherited by all device types
 */
abstract class DriveUtilityDevice 
{
	// Device types
	public static String     unknownDevice 		 = "Unknown";
	/**
	 * Labels returned by getDeviceType; several type codes can map to the same label.
	 */
	public static String     hddDevice     		 = "HDD";
	public static String     partitionDevice     = "Partition";
	public static String     hbaDevice     		 = "HBA";
	public static String     lunDevice     		 = "LUN";
	public static String     enclosureDevice     = "Enclosure";
	public static String     RAIDDevice          = "RAID";
	public static String     RAIDMemberDevice    = "RAID Member";
	
	// Device state
	public static String     unknownState           = "Unknown    ";
	/**
	 * The state labels are padded with trailing spaces to eleven characters, the length of
	 * "Unavailable", so they line up when shown in a column. Any text built from them, such as the
	 * volume rows in the partitions dialog, carries the spaces.
	 */
	public static String     unavailableState	    = "Unavailable";
	public static String     readyState             = "Ready      ";	
	public static String     mountedState           = "Mounted    ";
	public static String     unmountedState         = "Unmounted  ";
	public static String     brokenState            = "Broken     ";
	public static String     testingState           = "Testing    ";
	public static String     passedState            = "Passed     ";
	public static String     failedState            = "Failed     ";
	public static String     notReadyState          = "Not Ready  ";
	public static String     updatingState          = "Updating   ";
	public static String     updatedState           = "Updated    ";

	
	// Device Format
	public static String     unstripedFormat    = "Unstriped";			//0x00
	public static String     stripedFormat      = "Striped";			//0x1000
	public static String     unsupportedFormat  = "Unsupported";		//0x8000
	public static String     rawFormat          = "Raw";			    //0x00
	public static String     unknownFormat      = "Unknown";
	public static String     mixedFormat        = "Mixed";		        //0x4000
	public static String     remusFormat        = "Remus";		    //0x0401
	public static String     remusStripeFormat  = "Remus Stripe";		//0x1401
	public static String     appleFormat        = "Apple";		    //0x0405
	public static String     appleStripeFormat  = "Apple Stripe";
	public static String     attoFormat         = "ATTO";
	public static String     attoStripeFormat   = "ATTO Stripe";
	public static String     attoStripeOsxFormat   = "ATTO OS X Stripe";
	public static String     unityStripeFormat     = "MediaNet Stripe";
	public static String     fat16Format        = "FAT16";	
	public static String     fat32Format        = "FAT32";
	public static String     fat32xint13Format  = "FAT32 XINT13 ";
	public static String     ldmFormat          = "LDM";
	public static String     ldmStripeFormat    = "LDM Stripe";
	public static String     ntftFormat         = "NTFS";
	public static String     ntftStripeFormat   = "NTFS Stripe";
	public static String     ifsFormat          = "IFS";
	public static String     extendedFormat     = "Extended";




	/**
	 * Set by the constructor; used only to fetch the log manager.
	 */
	protected DriveUtilityFrame           driveUtilityFrame = null;
	/**
	 * This field is static and assigned again by every constructor. It starts as the shared log
	 * manager, so the static lookup methods can log before any device has been constructed.
	 */
	protected static LogManager           logMgr = LogManager.instance();
	/**
	 * Direct children of this device. DriveUtilityConfiguration recurses into the vector returned
	 * by getDeviceList, so changes made through that reference change the tree.
	 */
	protected Vector                      deviceList = new Vector();
	/**
	 * The numeric fields start at -1, and the strings start empty, until the constructor or a
	 * setter assigns them.
	 */
	protected int                         type = -1;
	protected long                        busAddress = -1;
	/**
	 * DriveUtilityConfiguration.addDevice compares this value with other devices' busAddress to
	 * choose this device's parent.
	 */
	protected long                        parentBusAddress = -1;
	protected int                         state = -1;
	protected int                         format = -1;
	protected String                      vendor = "";
	protected String                      model = "";
	protected String                      serialNum = "";
	/**
	 * Stays 0 until set; getCapacity returns it unchanged, and the partitions dialog passes it to
	 * the frame's conversion with 512 as the second argument.
	 */
	protected long                        sectorCapacity = 0;
	protected String                      firmwareRev = "";
	protected int                         alertCount = -1;
	protected int                         sectorSize = -1;
	protected int                         temperature = -1;
		
	public Vector getDeviceList()
	{ 
		return(deviceList);
	} 

	public void addDevice(
		DriveUtilityDevice    device)
	{ 
		deviceList.addElement(device);
	} 

	public void removeDevice(
		DriveUtilityDevice    device)
	{ 
		// Vector.removeElement removes only the first equal element and does nothing if the device
		// is absent.
		deviceList.removeElement(device);
	} 

	public int getType()
	{ 
		return(type);
	} 

	public void setType(
		int    type)
	{ 
		this.type = type;
	} 

	public long getBusAddress()
	{ 
		return(busAddress);
	} 

	public void setBusAddress(
		long    busAddress)
	{ 
		this.busAddress = busAddress;
	} 

	public long getParentBusAddress()
	{ 
		return(parentBusAddress);
	} 

	public void setParentBusAddress(
			long    parentBusAddress)
	{ 
		this.parentBusAddress = parentBusAddress;
	} 

	public int getState()
	{ 
		return(state);
	} 

	public void setState(
		int    state)
	{ 
		this.state = state;
	} 

	public int getFormat()
	{ 
		return(format);
	} 

	public void setFormat(
		int    format)
	{ 
		this.format = format;
	} 

	public String getVendor()
	{ 
		return(vendor);
	} 

	public void setVendor(
		String    vendor)
	{ 
		this.vendor = vendor;
	} 

	public String getModel()
	{ 
		return(model);
	} 

	public void setModel(
		String    model)
	{ 
		this.model = model;
	} 

	public String getSerialNum()
	{ 
		return(serialNum);
	} 

	public void setSerialNum(
		String    serialNum)
	{ 
		this.serialNum = serialNum;
	} 

	public long getCapacity()
	{ 
		return(sectorCapacity);
	} 

	public void setCapacity(
		long    sectorCapacity)
	{ 
		this.sectorCapacity = sectorCapacity;
	} 

	public String getFirmwareRev()
	{ 
		return(firmwareRev);
	} 

	public void setFirmwareRev(
		String    firmwareRev)
	{ 
		this.firmwareRev = firmwareRev;
	}
	
	public int getAlerts()
	{ 
		return(alertCount);
	} 
	
	public void setAlerts(int alerts)
	{ 
		// Logged at level 3 with the new value, unlike the level-4 entries used elsewhere in this
		// class.
		logMgr.entry( 3, 
							  "DriveUtilityDevice.setAlerts() called..." + alerts);
		this.alertCount = alerts;
	}
	
	public int getTemperature()
	{ 
		return(temperature);
	} 
	
	public void setTemperature(int temp)
	{ 
		logMgr.entry( 3, 
				  "DriveUtilityDevice.setTemperature() called..." + temp);
		this.temperature = temp;
	}
	
	public int getSectorSize()
	{ 
		return(sectorSize);
	} 
	
	public void setSectorSize(int size)
	{ 
		logMgr.entry( 3, 
				  "DriveUtilityDevice.setSectorSize() called..." + size);
		this.sectorSize = size;
	}	

	/**
	 * DriveUtilityDevice constructor
	 */
	protected DriveUtilityDevice(
		int         type,
		long        busAddress,
		long        parentBusAddress,
		int         state,
		int         format,
    	String      vendor,
    	String      model,
    	String      serialNum,
    	long        sectorCapacity,
    	String      firmwareRev,
    	int         alerts,
    	int         sectorSize,
    	int         temperature)
	{ 
		driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();
		// Because logMgr is static, this assignment changes the manager used by every device and
		// by the static lookup methods.
		logMgr = driveUtilityFrame.getLogManager();
		
		logMgr.entry(4,"DriveUtilityDevice constructor called...");
		
		this.type = type;
		this.busAddress = busAddress;
		this.parentBusAddress = parentBusAddress;
		this.state = state;
		this.format = format;
		this.vendor = vendor;
		this.model = model;
		this.serialNum = serialNum;
		this.sectorCapacity = sectorCapacity;
		this.firmwareRev = firmwareRev;
		this.alertCount = alerts;
		this.sectorSize = sectorSize;
		this.temperature = temperature;		
	} 
	
	/**
	 * getDevice method
	 * Test each device in the device list for a match with 
	 * the busAddress parameter
	 */
	public DriveUtilityDevice getDevice( 
		long    busAddress)
	{
		logMgr.entry(4,"DriveUtilityDevice.getDevice() called...");
		
		DriveUtilityDevice deviceEntry = null;
		
		// Searches only the direct children, with no recursion, and returns the first one with a
		// matching address, or null.
		for (Enumeration en = this.deviceList.elements();en.hasMoreElements();)
		{
			DriveUtilityDevice deviceLoop = (DriveUtilityDevice)en.nextElement();
			if(deviceLoop.getBusAddress() == busAddress)
			{
				deviceEntry = deviceLoop;
				break;
			} 
		}			
		return(deviceEntry);
	}
	
	/**
	 * getDeviceType method
	 */
	public static String getDeviceType( 
		int      type)
	{
		logMgr.entry(4,"DriveUtilityDevice.getDeviceType() called..." + type );
		
		String  deviceType = unknownDevice;

		// Several codes share one label: HDD and HDD_FC are both HDD, and LUN and LUN_FC are both
		// LUN.
		// Any unlisted code, including the -1 default, maps to "Unknown".
		switch (type)
		{
		    case DriveUtilityInterface.DEVICE_TYPE_HDD:
		    	deviceType = hddDevice;
		    	break;

	    	case DriveUtilityInterface.DEVICE_TYPE_PARTITION:
	    		// Only the partition case writes this extra log entry.
	    		logMgr.entry(4,"DriveUtilityDevice.getDeviceType() called... type=Partition" );
	    		deviceType = partitionDevice;
	    		break;

		    case DriveUtilityInterface.DEVICE_TYPE_HDD_FC:
		    		deviceType = hddDevice;
		    	break;

		    case DriveUtilityInterface.DEVICE_TYPE_RAID:
		    	deviceType = RAIDDevice;
		    	break;

		    case DriveUtilityInterface.DEVICE_TYPE_RAID_MEMBER:
		    	deviceType = RAIDMemberDevice;
		    	break;

		    case DriveUtilityInterface.DEVICE_TYPE_ENCLOSURE:
		    	deviceType = enclosureDevice;
		    	break;
		    	
			case DriveUtilityInterface.DEVICE_TYPE_LUN:
	    		deviceType = lunDevice;
	    		break;

	    	case DriveUtilityInterface.DEVICE_TYPE_LUN_FC:
	    		deviceType = lunDevice;
	    		break;

			case DriveUtilityInterface.DEVICE_TYPE_HBA:
				deviceType = hbaDevice;
				break;
		    	
		    default:
		    	deviceType = unknownDevice;
		    	break;
		} 
		
		return(deviceType);
	}

	/**
	 * getDeviceState method
	 */
	public static String getDeviceState( 
		int      state)
	{
		logMgr.entry(4,"DriveUtilityDevice.getDeviceState() called w/state = " + state );
		
		// Any state code not listed below returns this padded "Unknown" label.
		String  deviceState = unknownState;

		switch (state)
		{
		    case DriveUtilityInterface.DEVICE_STATE_UNAVAILABLE:
		    	deviceState = unavailableState;
		    	break;

		    case DriveUtilityInterface.DEVICE_STATE_READY:
		    	deviceState = readyState;
		    	break;

		    case DriveUtilityInterface.DEVICE_STATE_MOUNTED:
		    	deviceState = mountedState;
		    	break;

		    case DriveUtilityInterface.DEVICE_STATE_UNMOUNTED:
		    	deviceState = unmountedState;
		    	break;

		    case DriveUtilityInterface.DEVICE_STATE_BROKEN:
		    	deviceState = brokenState;
		    	break;
		    	
		    case DriveUtilityInterface.DEVICE_STATE_TESTING:
		    	deviceState = testingState;
		    	break;    

		    case DriveUtilityInterface.DEVICE_STATE_PASSED:
		    	deviceState = passedState;
		    	break;
		    	
		    case DriveUtilityInterface.DEVICE_STATE_FAILED:
		    	deviceState = failedState;
		    	break;
		    	
		    case DriveUtilityInterface.DEVICE_STATE_NOTREADY:
		    	deviceState = notReadyState;
		    	break;
		    	
		    case DriveUtilityInterface.DEVICE_STATE_UPDATING:
		    	deviceState = updatingState;
		    	break;
		    	
		    case DriveUtilityInterface.DEVICE_STATE_UPDATED:
		    	deviceState = updatedState;
		    	break;
		    	
		    default:
		    	deviceState = unknownState;
		    	break;
		} 
		return(deviceState);
	}

	/**
	 * getDeviceFormat method
	 */
	public static String getDeviceFormat( 
		int      format)
	{
		logMgr.entry(4,"DriveUtilityDevice.getDeviceFormat() called w/format = 0x" + Integer.toHexString(format));
		
		String  deviceFormat = unknownFormat;

		// Java requires distinct constant case labels, so each format code maps to one label. The
		// default branch leaves deviceFormat as "Unknown".
		switch (format)
		{
		    case DriveUtilityInterface.DEVICE_FORMAT_RAW:
		    	deviceFormat = rawFormat;
		    	break;

		    case DriveUtilityInterface.DEVICE_FORMAT_REMUS:
		    	deviceFormat = remusFormat;
		    	break;
		    	
		    case DriveUtilityInterface.DEVICE_FORMAT_REMUS_STRIPE:
		    	deviceFormat = remusStripeFormat;
		    	break;

		    case DriveUtilityInterface.DEVICE_FORMAT_ATTO:
		    	deviceFormat = attoFormat;
		    	break;
		    	
		    case DriveUtilityInterface.DEVICE_FORMAT_ATTO_STRIPE:
		    	deviceFormat = attoStripeFormat;
		    	break;	
		    	
		    case DriveUtilityInterface.DEVICE_FORMAT_ATTO_OSX_STRIPE:
		    	deviceFormat = attoStripeOsxFormat;
		    	break;	
		    	
		    case DriveUtilityInterface.DEVICE_FORMAT_UNITY_STRIPE:
		    	deviceFormat = unityStripeFormat;
		    	break;	    	
		    	
		    case DriveUtilityInterface.DEVICE_FORMAT_APPLE:
		    	deviceFormat = appleFormat;
		    	break;

		    case DriveUtilityInterface.DEVICE_FORMAT_APPLE_STRIPE:
		    	deviceFormat = appleStripeFormat;
		    	break;

		    case DriveUtilityInterface.DEVICE_FORMAT_FAT16:
		    	deviceFormat = fat16Format;
		    	break;

		    case DriveUtilityInterface.DEVICE_FORMAT_FAT32:
		    	deviceFormat = fat32Format;
		    	break;

		    case DriveUtilityInterface.DEVICE_FORMAT_FAT32_XINT13:
		    	deviceFormat = fat32xint13Format;
		    	break;
		    	
		    case DriveUtilityInterface.DEVICE_FORMAT_EXTENDED:
		    	deviceFormat = extendedFormat;
		    	break;
		    	
		    case DriveUtilityInterface.DEVICE_FORMAT_NTFT:
		    	deviceFormat = ntftFormat;
		    	break;
		    case DriveUtilityInterface.DEVICE_FORMAT_NTFT_STRIPE:
		    	deviceFormat = ntftStripeFormat;
		    	break;
		    	
		    case DriveUtilityInterface.DEVICE_FORMAT_IFS:
		    	deviceFormat = ifsFormat;
		    	break;

		    case DriveUtilityInterface.DEVICE_FORMAT_LDM:
		    	deviceFormat = ldmFormat;
		    	break;
		    case DriveUtilityInterface.DEVICE_FORMAT_LDM_STRIPE:
		    	deviceFormat = ldmStripeFormat;
		    	break;

		    case DriveUtilityInterface.DEVICE_FORMAT_UNSUPPORTED:
		    	deviceFormat = unsupportedFormat;
		    	break;

		    case DriveUtilityInterface.DEVICE_FORMAT_MIXED:
		    	deviceFormat = mixedFormat;
		    	break;
		    	
		    default:
		    	break;
		} 
		return(deviceFormat);
	}

	/**
	 * isStripedOrUnstriped
	 * @param - format - int vale to be checked
	 * @return boolean - false - if format is the error value (-1) or unstriped (0), true otherwise
	 */
	public static boolean isStripedOrUnstriped(
		int	format)
	{
		// Starts as true, so only the two listed codes give false; every other code, including one
		// that getDeviceFormat shows as "Unknown", returns true.
		boolean stripeFmt = true;
	
		switch (format)
		{
		case DriveUtilityInterface.DEVICE_FORMAT_DEFAULT:
		case DriveUtilityInterface.DEVICE_FORMAT_RAW:
			stripeFmt = false;
			break;

		default:
			break;
		}
		return(stripeFmt);
	}
	
	/**
	 * isStriped
	 * @param - format - int value to be checked
	 * @return boolean - true - if format is a striped format, false if it is not a striped fmt
	 */
	public static boolean isStriped(
			int	format)
	{
		boolean stripedFmt = false;
	
		// Striped formats have bit 0x1000 set; the error value (-1) is not striped
		if (format != DriveUtilityInterface.DEVICE_FORMAT_DEFAULT &&
			(format & DriveUtilityInterface.DEVICE_FORMAT_STRIPE) == DriveUtilityInterface.DEVICE_FORMAT_STRIPE)
		{
			// Example with the 0x1000 bit named in the comment above: 0x1401 & 0x1000 = 0x1000, so
			// that code reports striped, while 0x0401 & 0x1000 = 0 does not.
			stripedFmt = true;
		}
		return(stripedFmt);
	}
}
