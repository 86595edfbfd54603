package CalreRex.GUI;

import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

/**
 * Bridges the Swing GUI and the native library. Requests go out through the native methods. The
 * native side calls back into the static methods below, which is why the frame, configuration, log
 * manager and error fields are static.
 */
public class DriveUtilityInterface{

	/**
	 * Every instance overwrites the static frame, log manager and configuration, so the most
	 * recently built instance decides where native callbacks deliver their data.
	 */
	public DriveUtilityInterface(){
		driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();
		logMgr = driveUtilityFrame.getLogManager();
		logMgr.entry(4,
			"DriveUtilityInterface constructor called...");

		// This must be set before any scan request, because the static addDevice() and
		// addPartition() callbacks write into it and would otherwise find it null.
		driveUtilityConfiguration = new DriveUtilityConfiguration();

		/*	If we are not running in test mode, attempt to load the native library. If a
			'SecurityException' or 'UnsatisfiedLinkError' exception is caught, just make
			a note of it and terminate normally. */
		if(!driveUtilityFrame.isTestMode()){
			// In test mode the library is never loaded and nativeLibraryLoaded stays false, so
			// every request method below does nothing.
			try{
				// The name is platform-mapped by the JVM, so "ASM" becomes a file such as
				// libASM.so or ASM.dll on the library path.
				System.loadLibrary(nativeLibraryName);
				nativeLibraryLoaded = true;
			}
			catch(SecurityException e){
				// Both failure kinds are only logged at level 1. The application keeps running
				// without native support.
				nativeLibraryLoaded = false;
				logMgr.entry(1,
					"DriveUtilityInterface constructor caught the following exception: " +
					e.getMessage());
			}
			catch(UnsatisfiedLinkError e){
				nativeLibraryLoaded = false;
				logMgr.entry(1,
					"DriveUtilityInterface constructor caught the following exception: " +
					e.getMessage());
			}
		}

	} //End of DriveUtilityInterface constructor.

	// ========================= External class access method =========================

	public boolean isNativeLibraryLoaded(){
		return(nativeLibraryLoaded);
	}

	// ========================= External class access method =========================

	public boolean isFatalError(){
		// clearError() does not reset this flag, so once a scan sets it, it stays true for the
		// life of the instance.
		return(fatalError);
	}

	// ========================= External class access method =========================

	public String getNativeLibraryName(){
		return(nativeLibraryName);
	}

	// ========================= External class access method =========================

	public DriveUtilityConfiguration getDriveUtilityConfiguration(){
		return(driveUtilityConfiguration);
	}

	// ========================= External class access method =========================

	public void scanConfiguration(){
		// Does nothing in test mode or when the library is missing. The existing configuration is
		// left untouched, unlike rescanConfiguration().
		logMgr.entry(3,
			"DriveUtilityInterface.scanConfiguration() called...");

		/*	If we're not running in test mode and the native library has been loaded,
			'sendNativeScanConfigurationRequest()' is called. The return code is saved in
			errorCode. */
		if(!driveUtilityFrame.isTestMode()){
			if(nativeLibraryLoaded){
				clearError();
				errorCode = sendNativeScanConfigurationRequest();
				// Only codes 1 to 255 mark the error as fatal. Zero, negative values and values
				// above 255 leave fatalError unchanged, for example 256 or -2.
				if(errorCode != ERROR_SUCCESS_VAL &&
					(errorCode >= ERROR_MINABORT_VAL && errorCode <= ERROR_MAXABORT_VAL)){
					//	Any error return code from 1 to 255 is fatal.
					fatalError = true;
				}
			}
		}
	}

	// ========================= External class access method =========================

	public void rescanConfiguration(){
		// Unlike scanConfiguration(), this does not check test mode. It relies on
		// nativeLibraryLoaded being false there.
		logMgr.entry(3,
			"DriveUtilityInterface.rescanConfiguration() called...");

		/*	Remove the existing configuration before trying to rescan. This is to make
			sure that we start the scan with a clean slate. */
		driveUtilityConfiguration.removeConfiguration();

		// The configuration has already been emptied at this point, even if the library is not
		// loaded, so the tree can end up empty.
		if(nativeLibraryLoaded){
			clearError();
			errorCode = sendNativeScanConfigurationRequest();
			if(errorCode != ERROR_SUCCESS_VAL &&
				(errorCode >= ERROR_MINABORT_VAL && errorCode <= ERROR_MAXABORT_VAL)){
				//	Any error return code from 1 to 255 is fatal.
				fatalError = true;
			}
		}
	}

	// ========================= External class access method =========================

	public void sendSaveConfigurationRequest(){
		logMgr.entry(3,
			"DriveUtilityInterface.sendSaveConfigurationRequest() called...");

		// The error state is cleared before the library check, so it is reset even when no request
		// is sent.
		clearError();

		if(nativeLibraryLoaded){
			sendNativeUserRequest(DriveUtilityInterface.USER_REQUEST_SAVECONFIG, "");
		}
	} //End of sendSaveConfigurationRequest().

	// ========================= External class access method =========================

	public void sendPartitionRequest(){
		logMgr.entry(3,
			"DriveUtilityInterface.sendPartitionRequest() called...");

		clearError();

		if(nativeLibraryLoaded){
			// The current selection must reach the native side before the request that acts on it.
			// The same order is used in the requests below.
			sendSelectionList();
			sendNativePartitionRequest();
		}
	} //End of sendPartitionRequest().

	// ========================= External class access method =========================

	public void sendStripeRequest(){
		logMgr.entry(3,
			"DriveUtilityInterface.sendStripeRequest() called...");

		clearError();

		if(nativeLibraryLoaded){
			sendSelectionList();
			sendNativeStripeRequest();
		}
	}

	// ========================= External class access method =========================

	public void sendMakeRawRequest(){
		logMgr.entry(3,
			"DriveUtilityInterface.sendMakeRawRequest() called...");

		clearError();

		if(nativeLibraryLoaded){
			sendSelectionList();
			sendNativeUserRequest(USER_REQUEST_MAKERAW, "");
		}
	} //End of sendMakeRawRequest().

	// ========================= External class access method =========================

	public void sendMountRequest(){
		logMgr.entry(3,
			"DriveUtilityInterface.sendMountRequest() called...");

		clearError();

		if(nativeLibraryLoaded){
			sendSelectionList();
			sendNativeUserRequest(USER_REQUEST_MOUNT, "");
		}
	} //End of sendMountRequest().

	// ========================= External class access method =========================

	public void sendUnmountRequest(){
		logMgr.entry(3,
			"DriveUtilityInterface.sendUnmountRequest() called...");

		clearError();

		if(nativeLibraryLoaded){
			sendSelectionList();
			sendNativeUserRequest(USER_REQUEST_UNMOUNT, "");
		}
	} //End of sendUnmountRequest().

	// ========================= External class access method =========================

	public void sendUpdateRequest(){
		logMgr.entry(3,
			"DriveUtilityInterface.sendUpdateRequest() called...");

		clearError();

		if(nativeLibraryLoaded){
			sendSelectionList();
			sendNativeUserRequest(USER_REQUEST_UPDATE, "");
		}
	} //End of sendUpdateRequest().

	// ========================= External class access method =========================

	public void sendDebugLevel(String debugLevel){
		logMgr.entry(3,
			"DriveUtilityInterface.sendDebugLevel() called...");

		clearError();

		if(nativeLibraryLoaded){
			sendNativeUserRequest(USER_REQUEST_SETDEBUG, debugLevel);
		}
	} //End of sendDebugLevel().

	// ========================= External class access method =========================

	public boolean sendTestOptionsRequest(TestOptionsInfo testOptionsInfo){
		// This does not call clearError(), unlike the other request methods.
		logMgr.entry(3,
			"DriveUtilityInterface.sendTestOptionsRequest() called...");

		boolean rtnValue = false;

		/*	If the native library has been loaded, 'sendNativeTestOptionsRequest()' is
			called. Otherwise, 'updateDeviceState()' is called with the failed state.
			The return value is always FALSE. */
		if(nativeLibraryLoaded){
			sendSelectionList();
			sendNativeTestOptionsRequest(testOptionsInfo);
			// The result is false on both paths. Completion is reported later through callbacks
			// such as updateTestCompletionValue().
			rtnValue = false;
		}
		else{
			// Without the library, device address 0 is marked failed so the display reflects that
			// no test can run.
			updateDeviceState(0, DEVICE_STATE_FAILED, 0);
		}
		return(rtnValue);
	}

	// ========================= External class access method =========================

	public boolean sendUserRequest(long userRequest, String parameter){
		logMgr.entry(3,
			"DriveUtilityInterface.sendUserRequest() called...");

		// Returns true when the library is not loaded, so callers cannot tell a skipped request
		// from a successful one.
		boolean rtnValue = true;

		clearError();

		if(nativeLibraryLoaded){
			sendSelectionList();
			rtnValue = sendNativeUserRequest(userRequest, parameter);
		}
		return(rtnValue);
	}

	// ========================= External class access method =========================

	public void sendDeviceInfoRequest(long deviceAddress){
		logMgr.entry(3,
			"DriveUtilityInterface.sendDeviceInfoRequest() called...");

		clearError();

		if(nativeLibraryLoaded){
			sendNativeDeviceInfoRequest(deviceAddress);
		}
	}

// ========================= Native method definitions =========================

	public native short sendNativeScanConfigurationRequest();

	public native void sendNativeSelectionListRequest(long[] selectedDevicesArray);

	public native boolean sendNativeUserRequest(long userRequest, String parameter);

	public native void sendNativeTestOptionsRequest(TestOptionsInfo testOptionsInfo);

	public native void sendNativePartitionRequest();

	public native void sendNativeStripeRequest();

	public native void sendNativeDeviceInfoRequest(long deviceAddress);

	// ========================= End of native method definitions =========================

	protected void clearError(){
		// Resets only the static error fields. fatalError and nativeLibraryLoaded are not touched.
		logMgr.entry(3,
			"DriveUtilityInterface.clearError() called...");

		errorCode = ERROR_SUCCESS_VAL;
		errorMessage = "";
		errorAction = ERROR_ACTION_NONE;

	} //End of clearError().

	// ========================= Selection list =========================

	protected void sendSelectionList(){
		logMgr.entry(3,
			"DriveUtilityInterface.sendSelectionList() called...");

		// Nothing is sent when there is no selection manager or when it returns a null array. An
		// empty array is still sent.
		if(nativeLibraryLoaded){
			DriveUtilitySelectionManager driveUtilitySelectionManager =
				driveUtilityFrame.getDriveUtilitySelectionManager();

			if(driveUtilitySelectionManager != null){
				long[] selectedDevicesArray =
					driveUtilitySelectionManager.
					getSelectedDevicesArray(driveUtilitySelectionManager.getSelectedDevicesList());
				if(selectedDevicesArray != null){
					sendNativeSelectionListRequest(selectedDevicesArray);
				}
			}
		}
	} // End of sendSelectionList().

	// ========================= Native configuration callbacks =========================

	public static void addDevice(int deviceType,
		long deviceAddress,
		long parentBusAddress,
		int initState,
		int deviceFormat,
		String vendor,
		String model,
		String serial,
		long capacity,
		String firmware,
		int deviceAlerts,
		int sectorSize,
		int temperature,
		long[] partitionArray){

		// Called from native code during a scan. Values are logged before trimming, so the log
		// shows the raw vendor, model, serial and firmware strings.
		logMgr.entry(3,
			"DriveUtilityInterface.addDevice() called...");
		logMgr.entry(3, "DriveUtilityInterface.addDevice(): " +
			"Type=0x"+ Integer.toHexString(deviceType) +
			" Address=0x" + Long.toHexString(deviceAddress) +
			" Capacity=0x" + Long.toHexString(capacity) +
			" SectorSize=" + sectorSize);
		logMgr.entry(3, "DriveUtilityInterface.addDevice(): " +
			"Vendor = " + vendor +
			" Model = " + model +
			" Serial Number = " + serial);
		logMgr.entry(3, "DriveUtilityInterface.addDevice(): " +
			"Parent Bus Address = 0x" + Long.toHexString(parentBusAddress) +
			" State = 0x" + Integer.toHexString(initState) +
			" Format = 0x" + Integer.toHexString(deviceFormat));
		logMgr.entry(3, "DriveUtilityInterface.addDevice(): " +
			"Temperature =" +  temperature +
			 " Firmware Rev = " + firmware +
			" Alerts = " + deviceAlerts);

		String partitionString = "";
		// A null or empty partition array gives an empty string, and the log line still prints
		// "Partitions = ".
		if(partitionArray != null && partitionArray.length > 0){
			for(int i = 0; i < partitionArray.length; i++){
				partitionString += "0x" + Long.toHexString(partitionArray[i]);
				if(i < (partitionArray.length - 1))
					partitionString += ",";
			}
		}
		logMgr.entry(3, "DriveUtilityInterface.addDevice(): " +
			"Partitions = " + partitionString);

		// Each string is trimmed only when non-null, because a null value may arrive from the
		// native side.
		if(vendor != null)
			vendor = vendor.trim();
		if(model != null)
			model = model.trim();
		if(serial != null)
			serial = serial.trim();
		if(firmware != null)
			firmware = firmware.trim();

		// Each device type selects the device class. Both the plain and FC variants of LUN and HDD
		// share a class, and RAID shares the enclosure class. Any unlisted type, such as CDROM or
		// PARTITION, becomes a GenericDevice.
		switch(deviceType){
			case (DEVICE_TYPE_HBA) :
				// HBAs use the one-argument addDevice(). All other devices pass null as the first
				// argument.
				driveUtilityConfiguration.addDevice(
					new HBADevice(deviceType, deviceAddress, parentBusAddress, initState,
					deviceFormat, vendor, model, serial, capacity, firmware));
					break;

			case (DEVICE_TYPE_LUN) :
				case(DEVICE_TYPE_LUN_FC) :
				driveUtilityConfiguration.addDevice(null,
					new LUNDevice(deviceType, deviceAddress, parentBusAddress, initState,
					deviceFormat, vendor, model, serial, capacity, firmware, partitionArray,
					deviceAlerts, sectorSize, temperature));
					break;

			case (DEVICE_TYPE_HDD_FC) :
				case (DEVICE_TYPE_HDD) :
				driveUtilityConfiguration.addDevice(null,
					new HDDDevice(deviceType, deviceAddress, parentBusAddress, initState,
					deviceFormat, vendor, model, serial, capacity, firmware, partitionArray,
					deviceAlerts, sectorSize, temperature));
					break;

			case (DEVICE_TYPE_RAID) :
				case(DEVICE_TYPE_ENCLOSURE) :
				driveUtilityConfiguration.addDevice(null,
					new EnclosureDevice(deviceType, deviceAddress, parentBusAddress,
					initState, deviceFormat, vendor, model, serial, capacity, firmware,
					deviceAlerts, sectorSize, temperature));
					break;

			case (DEVICE_TYPE_RAID_MEMBER) :
				driveUtilityConfiguration.addDevice(null,
					new SlotDevice(deviceType, deviceAddress, parentBusAddress, initState,
					deviceFormat, vendor, model, serial, capacity, firmware, partitionArray,
					deviceAlerts, sectorSize, temperature));
					break;

			default :
				driveUtilityConfiguration.addDevice(null,
					new GenericDevice(deviceType, deviceAddress, parentBusAddress, initState,
					deviceFormat, vendor, model, serial, capacity, firmware));
					break;
		}


	} // End of addDevice().

	// ========================= Native configuration callbacks =========================

	public static void addPartition(String partitionName,
					  int initState,
					  int partitionFormat,
					  long partitionCapacity,
					  long partitionID,
					  long[] driveAddressArray){

		// Native callback. A partition is stored only when its drive list is non-empty.
		logMgr.entry(3,
			"DriveUtilityInterface.addPartition() called...");
		logMgr.entry(3, "DriveUtilityInterface.addPartition(): " +
			"Name=" + partitionName +
			" State=0x" +  Integer.toHexString(initState) +
			" Format=0x" + Integer.toHexString(partitionFormat) +
			" Capacity=0x" + Long.toHexString(partitionCapacity) +
			" Partition ID=0x" + Long.toHexString(partitionID));

		String deviceString = "";
		if(driveAddressArray != null && driveAddressArray.length > 0){
			for(int i = 0; i < driveAddressArray.length; i++){
				deviceString += "0x" + Long.toHexString(driveAddressArray[i]);
				if(i < (driveAddressArray.length - 1))
					deviceString += ",";
			}
			logMgr.entry(3, "DriveUtilityInterface.addPartition(): " +
				"Drives = " + deviceString);

			// The name is trimmed only on the stored path. The log above shows it untrimmed.
			if(partitionName != null)
				partitionName = partitionName.trim();

			driveUtilityConfiguration.addPartition(new DriveUtilityPartition(
				partitionName, initState, partitionFormat, partitionCapacity,
				partitionID, driveAddressArray));
		}
		else{
			// Dropped partitions are logged at level 4 rather than 3.
			logMgr.entry(4, "DriveUtilityInterface.addPartition(): " +
				"Partition ID " + partitionID + " was not added because it's drive list was empty.");
		}
	} // End of addPartition().

// ========================= Error reporting and handling =========================

	public static int reportError(int reportedErrorCode,
					String reportedErrorMessage,
					int reportedErrorAction,
					boolean progressFlag){

		// Native callback. errorAction is a bit mask, so several actions can run in one call. For
		// example, 0x0003 both writes to the log and shows the message in the console.
		logMgr.entry(4,
			"DriveUtilityInterface.reportError() called: '" + reportedErrorMessage +
			"', " +
			" action: " + reportedErrorAction);

		// Stays 0 unless the DIALOG_OPT bit is set.
		int rtnValue = 0;

		errorCode = reportedErrorCode;
		errorMessage = reportedErrorMessage;
		errorAction = reportedErrorAction;

		/*	If no message is passed, use the global default message,
			'defaultErrorMessage'. */
		if(errorMessage == null || errorMessage.equals("")){
			// Both null and "" fall back to the default text, so later steps never see an empty
			// message.
			errorMessage = defaultErrorMessage;
		}

		/*	If an error code of -1 is passed, treat it as if it were success. */
		if(errorCode == -1){
			// -1 is stored as 0 (ERROR_SUCCESS_VAL).
			errorCode = 0;
		}

		/*	Check to see if the error action is to write a message to the log file.
			If so, check to see if 'ERROR_ACTION_FILE' has been passed. */
		if((errorAction & ERROR_ACTION_FILE) == ERROR_ACTION_FILE){
			ConsoleFrame consoleFrame = driveUtilityFrame.getConsoleFrame();

			if(consoleFrame != null){
				consoleFrame.logMessage(errorMessage, progressFlag);
			}
			else{
				// With no console frame, the original message is written to the log at level 0,
				// and the default text substitution is not applied.
				logMgr.entry(0,
					"DriveUtilityInterface.reportError() called..." + reportedErrorMessage);
			}
		}

		/*	Check to see if the error action is to display a message in the console window.
			If so, check to see if 'ERROR_ACTION_CONSOLE' has been passed. */
		if((errorAction & ERROR_ACTION_CONSOLE) == ERROR_ACTION_CONSOLE){
			ConsoleFrame consoleFrame = driveUtilityFrame.getConsoleFrame();

			if(consoleFrame != null){
				consoleFrame.displayMessage(errorMessage, progressFlag);
			}
		}

		/*	Check to see if the error action is to display a modal dialog to the user.
			If so, check to see if 'ERROR_ACTION_DIALOG' has been passed. */
		if((errorAction & ERROR_ACTION_DIALOG) == ERROR_ACTION_DIALOG){
			ConsoleFrame consoleFrame = driveUtilityFrame.getConsoleFrame();

			/*	We want the dialog to match the rest of the system, so we create a text area
				with the error message and make it uneditable and set the background color
				to be the same as the console frame, when one exists. Then we pass the entire
				thing to the dialog access method. */
			JTextArea errorTextArea = new JTextArea(errorMessage);
			errorTextArea.setEditable(false);
			if(consoleFrame != null){
				errorTextArea.setBackground(consoleFrame.getBackground());
			}
			errorTextArea.setBorder(new EmptyBorder(0,0,0,0));
			errorTextArea.setFont(driveUtilityFrame.getFont());

			//Display an error icon on the message dialog...
			JOptionPane.showMessageDialog(driveUtilityFrame,
							 errorTextArea,
							 driveUtilityFrame.title,
							 JOptionPane.ERROR_MESSAGE);

			// The modal dialog blocks until closed. Afterwards the main window is brought back to
			// the front.
			driveUtilityFrame.activateWindow();
		}

		/*	Check to see if the error action is to display a modal dialog to the user with
			options. If so, check to see if 'ERROR_ACTION_DIALOG_OPT' has been passed. */
		if((errorAction & ERROR_ACTION_DIALOG_OPT) == ERROR_ACTION_DIALOG_OPT){
			ConsoleFrame consoleFrame = driveUtilityFrame.getConsoleFrame();

			/*	We want the dialog to match the rest of the system, so we create a text area
				with the error message and make it uneditable and set the background color
				to be the same as the console frame, when one exists. Then we pass the entire
				thing to the dialog access method. */
			JTextArea errorTextArea = new JTextArea(errorMessage);
			errorTextArea.setEditable(false);
			if(consoleFrame != null){
				errorTextArea.setBackground(consoleFrame.getBackground());
			}
			errorTextArea.setBorder(new EmptyBorder(0,0,0,0));
			errorTextArea.setFont(driveUtilityFrame.getFont());

			int selection = JOptionPane.showConfirmDialog(driveUtilityFrame,
							 errorTextArea,
							 driveUtilityFrame.title,
							 JOptionPane.YES_NO_OPTION,
							 JOptionPane.WARNING_MESSAGE);

			// Yes maps to 0 (ERROR_SUCCESS_VAL). No, or closing the dialog, maps to 1
			// (ERROR_MINABORT_VAL), which the caller reads as abort.
			if( selection == JOptionPane.YES_OPTION ){
				rtnValue = ERROR_SUCCESS_VAL;
			}
			else{
				rtnValue = ERROR_MINABORT_VAL;
			}

			driveUtilityFrame.activateWindow();
		}
		return(rtnValue);

	} //End of reportError().

	// ========================= Device error reporting and handling =========================

	public static void updateDeviceState(long deviceAddress, int deviceState, int deviceAlerts){

		logMgr.entry(3,
			"DriveUtilityInterface.updateDeviceState() called..."+
			" State: " + deviceState + " alerts: " + deviceAlerts);

		// A device that is not found is skipped, but its state is still passed to the selection
		// manager below.
		DriveUtilityDevice device = driveUtilityConfiguration.findDevice(
				null, deviceAddress);
		if (device != null) {
			device.setState(deviceState);
			device.setAlerts(deviceAlerts);
		}

		/*	Finally, pass the device state to the device selection manager, if one exists,
			to let it update the display. */
		DriveUtilitySelectionManager dusm =
			driveUtilityFrame.getDriveUtilitySelectionManager();
		if(dusm != null){
			dusm.updateDeviceState(deviceAddress, deviceState);
		}

	} // End of updateDeviceState().

	// ========================= Operation update =========================

	public static void updateTestCompletionValue(int totalPassesCompleted, int operationCompleted, int certified){

		logMgr.entry(4,
			"DriveUtilityInterface.updateTestCompletionValue() called...");

		/*	If the test options frame exists, pass the new progress values to it
			for display. */
		if(driveUtilityFrame.getTestOptionsFrame() != null){
			// Progress arrives from native code. If no test options frame is open, the values are
			// dropped.
			driveUtilityFrame.getTestOptionsFrame().setProgressBarValues(totalPassesCompleted, operationCompleted, certified);
		}

	} // End of updateTestCompletionValue().

	// ========================= Device information display =========================

	/**
	 * Displays a custom dialog frame populated with the specified
	 * arrays of data.
	 **/
	public static void displayDeviceInfo(String[] labels, String[] infoData, int[] infoDataColor){

		logMgr.entry(4,
			"DriveUtilityInterface.displayDeviceInfo() called...");

		// The three arrays are parallel by index. Labels and data are trimmed, and colours use the
		// BLACK to GRAY values defined below.
		Vector storedLabels = new Vector();
		Vector storedInfoData = new Vector();
		Vector storedInfoDataColor = new Vector();

		for(int i=0;i<labels.length;i++){
			storedLabels.addElement( labels[i].trim() );
		}

		for(int i=0;i<infoData.length;i++){
			storedInfoData.addElement( infoData[i].trim() );
		}

		for(int i=0;i<infoDataColor.length;i++){
			storedInfoDataColor.addElement( new Integer( infoDataColor[i] ));
		}

		CustomDeviceInfoDialog customDeviceInfoDialog = new CustomDeviceInfoDialog(driveUtilityFrame,
						  "",
						  false,
						  storedLabels,
						  storedInfoData,
						  storedInfoDataColor);

		customDeviceInfoDialog.setVisible(true);

	} // End of displayDeviceInfo().

	// ========================= Native request response methods =========================

	public static void saveSystemConfiguration(String saveFileName, boolean saveCheckFlag){

		logMgr.entry(3,
			"DriveUtilityInterface.saveSystemConfiguration() called...");

		SaveConfigDialog saveConfigDialog = driveUtilityFrame.getSaveConfigDialog();

		if(saveConfigDialog != null){
			// This only runs if the save dialog exists. Otherwise the native request to save is
			// ignored.
			saveConfigDialog.writeSystemConfiguration(saveFileName, saveCheckFlag);
		}

	} // End of saveSystemConfiguration().

// ========================= Splash screen functions =========================

	public static void updateSplashScreen(){

		logMgr.entry(4,
			"DriveUtilityInterface.updateSplashScreen() called...");

		SplashScreenWindow splashScreen = driveUtilityFrame.getSplashScreen();

		if(splashScreen != null){
			splashScreen.updateSplashScreen();
		}

	} // End of updateSplashScreen().

	// ========================= Progress bar dialog =========================

	public static void displayProgressBarDlg(String sourceString, boolean movableFlag, int progressType){

		logMgr.entry(4,
			"DriveUtilityInterface.displayProgressBar() called...");

		driveUtilityFrame.displayProgressBarDlg(sourceString, movableFlag, progressType);

	} // End of displayProgressBarDlg().

// ========================= Static variables and constants =========================

	protected static DriveUtilityFrame driveUtilityFrame = null;
	protected static DriveUtilityConfiguration driveUtilityConfiguration = null;
	protected static LogManager logMgr = null;

	/**
	 * Kept per instance, while the error fields are static because the static reportError()
	 * callback writes them.
	 */
	protected boolean nativeLibraryLoaded = false;
	protected static int errorCode = 0;
	protected static int errorAction = 0;
	protected boolean fatalError = false;
	protected String reselectStripesMsg =
		"The selected devices contain associated devices that must also be selected to\n" +
		"perform the operation.  Please reselect the devices and retry the operation.";

	public static final int NODE_TYPE_DEVICES = 1;
	public static final int NODE_TYPE_VOLUMES = 2;
	public static final int NODE_TYPE_VOL_UNSTRIPED = 3;
	public static final int NODE_TYPE_VOL_STRIPED = 4;
	public static final int NODE_TYPE_VOL_RAW = 5;

	public static final int DEVICE_TYPE_DEFAULT = -1;
	public static final int DEVICE_TYPE_HDD = 0x0000;
	/**
	 * 05 is an octal literal, with the value 5.
	 */
	public static final int DEVICE_TYPE_CDROM = 05;
	public static final int DEVICE_TYPE_PARTITION = 26;
	public static final int DEVICE_TYPE_HBA = 0x1000;
	public static final int DEVICE_TYPE_LUN = 0x0800;
	public static final int DEVICE_TYPE_ENCLOSURE = 0x0000021F;
	public static final int DEVICE_TYPE_UNKNOWNDEVICE = 31;
   public static final int DEVICE_TYPE_HDD_FC = 0x0100;       	// Fibre Channel device (HDD)
   public static final int DEVICE_TYPE_LUN_FC = 0x0900;			// Fibre Channel device (LUN)
   public static final int DEVICE_TYPE_RAID = 0x0200;
   public static final int DEVICE_TYPE_RAID_MEMBER = 0x0201;

   public static final int DEVICE_STATE_DEFAULT = -1;
	public static final int DEVICE_STATE_UNAVAILABLE = 1;
	public static final int DEVICE_STATE_READY = 2;
	public static final int DEVICE_STATE_MOUNTED = 3;
	public static final int DEVICE_STATE_UNMOUNTED = 4;
	public static final int DEVICE_STATE_BROKEN = 5;
	public static final int DEVICE_STATE_TESTING = 6;
	public static final int DEVICE_STATE_PASSED = 7;
	public static final int DEVICE_STATE_FAILED = 8;
	public static final int DEVICE_STATE_NOTREADY = 9;
	public static final int DEVICE_STATE_UPDATING = 10;
	public static final int DEVICE_STATE_UPDATED = 11;

	public static final int DEVICE_FORMAT_DEFAULT = -1;
	public static final int DEVICE_FORMAT_RAW = 0x0000;
	/**
	 * The format values combine bit flags. STRIPE (0x1000) added to a base format gives its
	 * striped form. For example, REMUS 0x0401 becomes 0x1401 and LDM 0x842 becomes 0x1842.
	 */
	public static final int DEVICE_FORMAT_MIXED = 0x4000;
	public static final int DEVICE_FORMAT_UNSUPPORTED = 0x8000;
	public static final int DEVICE_FORMAT_UNITYBIT = 0x0200;
	/**
	 * MACBIT (0x0400) is set in the REMUS, APPLE and ATTO formats, and WINDOSBIT (0x0800) in FAT,
	 * LDM, NTFT, IFS and EXTENDED.
	 */
	public static final int DEVICE_FORMAT_MACBIT = 0x0400;
	public static final int DEVICE_FORMAT_WINDOSBIT = 0x0800;
	public static final int DEVICE_FORMAT_STRIPE = 0x1000;
	public static final int DEVICE_FORMAT_REMUS = 0x0401;
	public static final int DEVICE_FORMAT_REMUS_STRIPE = 0x1401;
	public static final int DEVICE_FORMAT_APPLE = 0x0405;
	public static final int DEVICE_FORMAT_APPLE_STRIPE = 0x1405;
	public static final int DEVICE_FORMAT_ATTO = 0x0402;
	public static final int DEVICE_FORMAT_ATTO_STRIPE = 0x1402;
	public static final int DEVICE_FORMAT_ATTO_OSX_STRIPE = 0x1412;
	/**
	 * 0x1207 includes UNITYBIT 0x0200 and STRIPE 0x1000.
	 */
	public static final int DEVICE_FORMAT_UNITY_STRIPE = 0x1207;
	public static final int DEVICE_FORMAT_FAT16 = 0x806;
	public static final int DEVICE_FORMAT_FAT32 = 0x80B;
	public static final int DEVICE_FORMAT_FAT32_XINT13 = 0x80C;
	public static final int DEVICE_FORMAT_LDM = 0x842;
	public static final int DEVICE_FORMAT_LDM_STRIPE = 0x1842;
	public static final int DEVICE_FORMAT_NTFT = 0x880;
	public static final int DEVICE_FORMAT_NTFT_STRIPE = 0x1880;
	public static final int DEVICE_FORMAT_IFS = 0x807;
	public static final int DEVICE_FORMAT_EXTENDED = 0x80F;


	/**
	 * These are single bits meant to be combined with OR. reportError() tests each one separately.
	 */
	public static final int ERROR_ACTION_NONE = 0x0000;
	public static final int ERROR_ACTION_FILE = 0x0001;
	public static final int ERROR_ACTION_CONSOLE = 0x0002;
	public static final int ERROR_ACTION_DIALOG = 0x0004;
	public static final int ERROR_ACTION_DIALOG_OPT = 0x0008;

	/**
	 * These codes are passed as-is to sendNativeUserRequest(), so they must match the native side.
	 */
	public static final long USER_REQUEST_TESTSTART = 1;
	public static final long USER_REQUEST_TESTPAUSE = 2;
	public static final long USER_REQUEST_TESTRESUME = 3;
	public static final long USER_REQUEST_TESTSTOP = 4;
	public static final long USER_REQUEST_TESTSUMMARY = 5;
	public static final long USER_REQUEST_CLIREQUEST = 6;
	public static final long USER_REQUEST_EXITREQUEST = 7;
	public static final long USER_REQUEST_IDENTIFYSTART = 8;
	public static final long USER_REQUEST_IDENTIFYSTOP = 9;
	public static final long USER_REQUEST_SAVECONFIG = 10;
	public static final long USER_REQUEST_MAKERAW = 11;
	public static final long USER_REQUEST_MOUNT = 12;
	public static final long USER_REQUEST_UNMOUNT = 13;
	public static final long USER_REQUEST_UPDATE = 14;
	public static final long USER_REQUEST_TESTEXIT = 15;
	public static final long USER_REQUEST_SPINDOWN = 16;
	public static final long USER_REQUEST_SETDEBUG = 17;
	public static final long USER_REQUEST_TUNE = 18;

	//	Feature switches.
	public static long FEATURE_DRIVE_TUNE   = 0;
	/**
	 * The non-final switches can be changed at run time. The final ones are fixed at 0.
	 */
	public static final long FEATURE_PARTITION   = 0;
	public static final long FEATURE_STRIPE  	  = 0;
	public static long FEATURE_DIGI     = 0;

	//	These are the type numbers assigned to each of the DO tests.
	public static final long TEST_RANDOMREAD = 0;
	public static final long TEST_RANDOMWRITEREAD = 1;
	public static final long TEST_CONVERGENCEDIVERGENCEREAD = 3;
	public static final long TEST_SEQUENTIALREAD = 4;
	public static final long TEST_SEQUENTIALWRITEREAD = 5;
	public static final long TEST_SEQUENTIALWRITERANDOMREAD = 7;
	public static final long TEST_FORMATTEST = 10;
	public static final long TEST_RANDOMWRITE = 11;
	public static final long TEST_SEQUENTIALWRITE = 12;
	public static final long TEST_SURFACESCAN = 14;
	public static final long TEST_SEQUENTIALREADRANDOMREAD = 15;
	public static final long TEST_VERIFY = 16;


	public static final long ERRORHALT_NONE = 0;
	public static final long ERRORHALT_ANY = 1;
	public static final long ERRORHALT_MEDIA = 2;
	public static final long ERRORHALT_NONRECOVERABLE = 3;
	public static final long ERRORHALT_CATASTROPHIC = 4;

	public static final long DATACOMPAREMODE_NONE = 0;
	public static final long DATACOMPAREMODE_FIRSTSECTOR = 1;
	public static final long DATACOMPAREMODE_ALL = 2;

	public static final long TESTDATAPATTERN_RANDOM = 1;
	public static final long TESTDATAPATTERN_ALTERNATING = 2;
	public static final long TESTDATAPATTERN_INCREMENTINGBYTE = 3;
	public static final long TESTDATAPATTERN_INCREMENTINGWORD = 4;

	public static final int BLACK			= 0;
	public static final int RED			= 1;
	public static final int BLUE			= 2;
	public static final int GREEN			= 3;
	public static final int GRAY			= 4;



	public final static int ERROR_SUCCESS_VAL = 0;
	/**
	 * Native return codes from 1 to 255 inclusive are treated as fatal aborts. reportError() also
	 * returns 1 for a declined option dialog.
	 */
	public final static int ERROR_MINABORT_VAL = 1;
	public final static int ERROR_MAXABORT_VAL = 255;

	public final static int DLG_STYLE_CLOSE = 0;
	public final static int DLG_STYLE_CLOSECANCEL = 1;
	public final static int DLG_STYLE_NOTHING = 2;
	public final static int DLG_STYLE_CANCEL = 3;

	protected static String defaultErrorMessage = "Unknown error was reported...";
	protected String nativeLibraryName = "ASM";
	protected static String errorMessage = "";

// ========================= End of static variables and constants =========================

} //End of DriveUtilityInterface class.
