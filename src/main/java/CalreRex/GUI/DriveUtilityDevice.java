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
	public static String     hddDevice     		 = "HDD";
	public static String     partitionDevice     = "Partition";
	public static String     hbaDevice     		 = "HBA";
	public static String     lunDevice     		 = "LUN";
	public static String     enclosureDevice     = "Enclosure";
	public static String     RAIDDevice          = "RAID";
	public static String     RAIDMemberDevice    = "RAID Member";
	
	// Device state
	public static String     unknownState           = "Unknown    ";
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




	protected DriveUtilityFrame           driveUtilityFrame = null;
	/**
	 * This field is static and assigned again by every constructor. It starts as the shared log
	 * manager, so the static lookup methods can log before any device has been constructed.
	 */
	protected static LogManager           logMgr = LogManager.instance();
	protected Vector                      deviceList = new Vector();
	protected int                         type = -1;
	protected long                        busAddress = -1;
	protected long                        parentBusAddress = -1;
	protected int                         state = -1;
	protected int                         format = -1;
	protected String                      vendor = "";
	protected String                      model = "";
	protected String                      serialNum = "";
	/**
	 * The value is a sector count, not bytes, and callers convert it with a sector size.
	 */
	protected long                        sectorCapacity = 0;
	protected String                      firmwareRev = "";
	protected int                         alertCount = -1;
	protected int                         sectorSize = -1;
	protected int                         temperature = -1;
		
	/**
	 * Returns the live child list, so changes by the caller affect this device.
	 */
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
		// Searches direct children only. Nested devices are not reached, unlike
		// DriveUtilityConfiguration.findDevice.
		logMgr.entry(4,"DriveUtilityDevice.getDevice() called...");
		
		DriveUtilityDevice deviceEntry = null;
		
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

		// Several codes share one label: 0 and 256 are both HDD, and 2048 and 2304 are both LUN.
		// Any unlisted code, including the -1 default, maps to "Unknown".
		switch (type)
		{
		    case 0:
		    	deviceType = hddDevice;
		    	break;

	    	case 26:
	    		logMgr.entry(4,"DriveUtilityDevice.getDeviceType() called... type=Partition" );
	    		deviceType = partitionDevice;
	    		break;

		    case 256:
		    		deviceType = hddDevice;
		    	break;

		    case 512:
		    	deviceType = RAIDDevice;
		    	break;

		    case 513:
		    	deviceType = RAIDMemberDevice;
		    	break;

		    case 543:
		    	deviceType = enclosureDevice;
		    	break;
		    	
			case 2048:
	    		deviceType = lunDevice;
	    		break;

	    	case 2304:
	    		deviceType = lunDevice;
	    		break;

			case 4096:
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
		
		String  deviceState = unknownState;

		switch (state)
		{
		    case 1:
		    	deviceState = unavailableState;
		    	break;

		    case 2:
		    	deviceState = readyState;
		    	break;

		    case 3:
		    	deviceState = mountedState;
		    	break;

		    case 4:
		    	deviceState = unmountedState;
		    	break;

		    case 5:
		    	deviceState = brokenState;
		    	break;
		    	
		    case 6:
		    	deviceState = testingState;
		    	break;    

		    case 7:
		    	deviceState = passedState;
		    	break;
		    	
		    case 8:
		    	deviceState = failedState;
		    	break;
		    	
		    case 9:
		    	deviceState = notReadyState;
		    	break;
		    	
		    case 10:
		    	deviceState = updatingState;
		    	break;
		    	
		    case 11:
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

		// Stripe variants are the base code with 0x1000 set, for example 0x0401 Remus becomes
		// 0x1401. Unlisted codes, including -1, return "Unknown".
		switch (format)
		{
		    case 0x0000:
		    	deviceFormat = rawFormat;
		    	break;

		    case 0x0401:
		    	deviceFormat = remusFormat;
		    	break;
		    	
		    case 0x1401:
		    	deviceFormat = remusStripeFormat;
		    	break;

		    case 0x0402:
		    	deviceFormat = attoFormat;
		    	break;
		    	
		    case 0x1402:
		    	deviceFormat = attoStripeFormat;
		    	break;	
		    	
		    case 0x1412:
		    	deviceFormat = attoStripeOsxFormat;
		    	break;	
		    	
		    case 0x1207:
		    	deviceFormat = unityStripeFormat;
		    	break;	    	
		    	
		    case 0x0405:
		    	deviceFormat = appleFormat;
		    	break;

		    case 0x1405:
		    	deviceFormat = appleStripeFormat;
		    	break;

		    case 0x0806:
		    	deviceFormat = fat16Format;
		    	break;

		    case 0x080b:
		    	deviceFormat = fat32Format;
		    	break;

		    case 0x080c:
		    	deviceFormat = fat32xint13Format;
		    	break;
		    	
		    case 0x080f:
		    	deviceFormat = extendedFormat;
		    	break;
		    	
		    case 0x0880:
		    	deviceFormat = ntftFormat;
		    	break;
		    case 0x1880:
		    	deviceFormat = ntftStripeFormat;
		    	break;
		    	
		    case 0x0807:
		    	deviceFormat = ifsFormat;
		    	break;

		    case 0x0842:
		    	deviceFormat = ldmFormat;
		    	break;
		    case 0x1842:
		    	deviceFormat = ldmStripeFormat;
		    	break;

		    case 0x8000:
		    	deviceFormat = unsupportedFormat;
		    	break;

		    case 0x4000:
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
		boolean stripeFmt = true;
	
		// Only -1 and 0 return false. Every other value returns true, including 0x0401 and other
		// values that isStriped reports as not striped.
		switch (format)
		{
		case -1:
		case 0:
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
		if (format != -1 && (format & 0x1000) == 0x1000)
		{
			stripedFmt = true;
		}
		return(stripedFmt);
	}
}
