package CalreRex.GUI;

import com.apple.mrj.MRJApplicationUtils;
import com.apple.mrj.MRJFileUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyEventPostProcessor;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

/**
The DriveUtilityFrame class performs the following tasks:
<UL>
	<LI> It is the main frame for the application.
	<LI> It initializes the required native library.
	<LI> It creates and displays the other frames and dialogs.
</UL>
*/
public class DriveUtilityFrame extends JFrame implements ActionListener
{
	protected static DriveUtilityFrame	driveUtilityFrame		= null;
	protected LogManager				logMgr					= null;
	protected UserPreferencesBundle		userPrefBundle			= null;
	protected DriveUtilityInterface		driveUtilityInterface	= null;
	protected DriveUtilitySelectionManager	driveUtilitySelectionMgr = null;
	protected int						logLevel				= 2;
	protected String					gslLevel				= "";
	protected boolean					testMode				= false;
	public static String				helpDirectory			= "help";
	protected String					prodVersion				= "1.15.0";

	protected SplashScreenWindow		splashScreen		= null;

	protected Dimension screenSize							= null;
	protected JDesktopPane desktopPane						= new JDesktopPane();
	protected JPanel imagePanel								= null;
	protected PhysicalViewFrame	physicalViewFrame			= null;
	protected VolumeViewFrame	volumeViewFrame				= null;
	protected ConsoleFrame		consoleFrame				= null;
	protected TestOptionsFrame	testOptionsFrame			= null;
	protected SaveConfigDialog	saveConfigDialog			= null;
	protected HelpFrame			helpFrame					= null;
	protected EmailLogDialog	sendFileDialog				= null;
	protected UserPreferencesDialog	userPrefDialog			= null;
	protected JToggleButton		physicalViewButton			= null;
	protected JToggleButton		volumeViewButton			= null;
	protected ProgressBarDialog	progressBarDialog			= null;
	protected JMenuItem			saveConfigMenuItem			= null;
	protected JMenuItem			sendFileMenuItem			= null;
	protected JMenuItem			exitMenuItem				= null;
	protected JMenuItem			rescanConfigMenuItem		= null;
	protected JMenuItem			updateMenuItem				= null;
	protected JMenuItem			userPrefMenuItem			= null;
	protected JMenuItem			physicalViewMenuItem		= null;
	protected JMenuItem			volumeViewMenuItem			= null;
	protected JMenuItem			consoleMenuItem				= null;
	protected JMenuItem			helpContentsMenuItem		= null;
	protected JMenuItem			helpAboutMenuItem			= null;


	protected UIManager.LookAndFeelInfo[]	plaf	= UIManager.getInstalledLookAndFeels();

	public static String		title				= "Avid Storage Manager";
	protected String			titleDigi			= "DigiDrive Storage Manager";
	public static String		preface			= "ASM";
	protected String			prefaceDigi			= "DSM";
	protected String			fileLabel			= "File";
	protected String			saveConfigLabel		= "Save Configuration...";
	protected String			saveConfigToolTip	= "Save System Configuration";
	protected String			sendFileLabel		= "Send File...";
	protected String			sendFileToolTip		= "Send Error Log or System Configuration File";
	protected String			exitLabel			= "Exit";
	protected String			exitToolTip			= "Exit Application";
	protected String			editLabel			= "Edit";
	protected String			rescanConfigLabel	= "Rescan Configuration";
	protected String			rescanConfigToolTip	= "Rescan System Configuration";
	protected String			updateLabel			= "Update Firmware";
	protected String			updateToolTip		= "Update Firmware on Drives";
	protected String			userPrefLabel		= "User Preferences...";
	protected String			userPrefToolTip		= "Set User Preferences";
	protected String			viewLabel			= "View";
	protected String			physicalViewLabel	= "Physical...";
	protected String			physicalViewToolTip	= "Display Physical View";
	protected String			volumeViewLabel		= "Volume...";
	protected String			volumeViewToolTip	= "Display Volume View";
	protected String			consoleLabel		= "Console...";
	protected String			consoleToolTip		= "Display Console";
	protected String			helpLabel			= "Help";
	protected String			helpContentsLabel	= "Contents...";
	protected String			helpToolTip			= "Display Help Contents";
	protected String			helpAboutLabel		= "About Storage Manager...";
	protected String			physicalViewTitle	= "Physical View";
	protected String			volumeViewTitle		= "Volume View";
	protected String			testOptionsTitle	= "Test";
	protected String			consoleTitle		= "Console";
	protected String			sendFileTitle		= "Send File";
	protected String			dllErr1				= "A required component '";
	protected String			dllErr2				= ".dll' could not be loaded.\nPlease verify that the product is installed correctly.";
	protected String			userPrefsTitle		= "User Preferences";
	protected String			saveConfigTitle		= "Save Configuration";
	protected String			aboutTitle			= "About " + title;
	protected String			testTemplatesTitle	= "Test Templates";
	protected String			testTemplatesText	= "Please select a template for the default settings: ";
	protected String			scanError			= "The System Configuration could not be scanned successfully.";
	protected String			testOptionsVisibleText	= "The operation cannot be performed while the Test window is displayed.";
	protected String			saveConfigVisibleText	= "The operation cannot be performed while the Save Configuration dialog is displayed.";
	protected String			progressBarVisibleText	= "The operation cannot be performed while the Update dialog is displayed.";
	protected String			saveConfigACS		= "saveConfig";
	protected String			sendFileACS			= "sendFile";
	protected String			exitACS				= "exit";
	protected String			rescanConfigACS		= "rescanConfig";
	protected String			updateACS			= "update";
	protected String			userPrefACS			= "userPref";
	protected String			physicalViewACS		= "physicalView";
	protected String			volumeViewACS		= "volumeView";
	protected String			consoleACS			= "console";
	protected String			helpContentsACS		= "helpContents";
	protected String			helpAboutACS		= "helpAbout";

	protected String			filePath			= "";
	
	public static final long	serialVersionUID	= 0L;


/**
Returns a reference to this object.
@return DriveUtilityFrame.this; a pointer to this object.
*/
public static DriveUtilityFrame getDriveUtilityFrame()
{
	return(driveUtilityFrame);
}

/**
Returns a reference to the log manager.
@return LogManager; a pointer to the log manager.
*/
public LogManager getLogManager()
{
	return(logMgr);
}

/**
Returns true if test mode is enabled; otherwise, it returns false.
@return boolean; true if test mode is enabled; otherwise, false.
*/
public boolean isTestMode()
{
	return(testMode);
}

/**
Sets the test mode flag.
@param boolean; true if test mode is enabled; otherwise, false.
*/
public void setTestMode(boolean flag)
{
	testMode = flag;
}

/**
Returns a reference to the drive utility interface.
@return DriveUtilityInterface; a pointer to the drive utility interface.
*/
public DriveUtilityInterface getDriveUtilityInterface()
{
	return(driveUtilityInterface);
}

/**
Returns a reference to the drive utility selection manager.
@return DriveUtilitySelectionManager; a pointer to the drive utility selection manager.
*/
public DriveUtilitySelectionManager getDriveUtilitySelectionManager()
{
	return(driveUtilitySelectionMgr);
}

/**
Returns a reference to the console frame.
@return ConsoleFrame; a pointer to the console frame.
*/
public ConsoleFrame getConsoleFrame()
{
	return(consoleFrame);
}

/**
Returns a reference to the test options frame.
@return TestOptionsFrame; a pointer to the test options frame.
*/
public TestOptionsFrame getTestOptionsFrame()
{
	return(testOptionsFrame);
}

/**
Returns a reference to the save configuration dialog.
@return SaveConfigDialog; a pointer to the save configuration dialog.
*/
public SaveConfigDialog getSaveConfigDialog()
{
	return(saveConfigDialog);
}

/**
Returns a reference to the progress bar dialog.
@return ProgressBarDialog; a pointer to the progress bar dialog.
*/
public ProgressBarDialog getProgressBarDialog()
{
	return(progressBarDialog);
}

/**
Returns a reference to the help frame.
@return HelpFrame; a pointer to the help frame.
*/
public HelpFrame getHelpFrame()
{
	return(helpFrame);
}

public SplashScreenWindow getSplashScreen()
{
	return(splashScreen);
}

/**
Returns the product version string.
@return String; the product version string.
*/
public String getProdVersion()
{
	return(prodVersion);
}
	

/**
The main() method launches the application.
param String[] args; array of input arguments.
*/
public static void main(String[] args)
{
	DriveUtilityFrame frame = new DriveUtilityFrame(args);
	
	if (frame != null)
		frame.setVisible(true);
}

/**
The DriveUtilityFrame() constructor performs the following tasks:
<UL>
	<LI> Adds the required interface for handling window close events.
	<LI> Loads the native library.
	<LI> Saves the required interface.
	<LI> Sends the log level to the driver if requested.
	<LI> Creates the console window.
	<LI> Retrieves the system configuration.
	<LI> Creates all other required windows.
	<LI> Restores the frame size from the user preferences.
	<LI> Displays the tree views (if required).
</UL>
*/
public DriveUtilityFrame(String[] args)
{
	// The static reference is set first, because other frames created later in this constructor
	// may look up the main frame through getDriveUtilityFrame().
	driveUtilityFrame = this;
	// The arguments must be parsed before the LogManager is created, because LogLevel decides the
	// log level it is created with.
	processInputParmeters(args);
	logMgr = LogManager.instance("ASM", logLevel);
	logMgr.entry(4, "DriveUtilityFrame constructor called...");
	logMgr.entry(2, "Operating System Name = " + System.getProperty("os.name"));
	logMgr.entry(2, "Operating System version = " + System.getProperty("os.version"));
	logMgr.entry(3, "JRE version = " + System.getProperty("java.version"));
	logMgr.entry(2, "LogLevel = " + logLevel + " TestMode = " + testMode + " HelpDir = " + helpDirectory);
	logMgr.entry(2, "ProdVer = " + prodVersion);
	logMgr.entry(3, "Java.Library.Path = " + System.getProperty("java.library.path"));

	displaySplashScreen(true);
	splashScreen.startTimer(true);

	// Digi mode can only be switched on by a Digi argument parsed above. It has to be checked
	// before the title is used anywhere below.
	if (DriveUtilityInterface.FEATURE_DIGI != 0L)
	{
		title = titleDigi;
		preface = prefaceDigi;
	}

	userPrefBundle = new UserPreferencesBundle();
	// The extra look and feel is installed only for test mode on one Windows version. The list is
	// read again so the saved preference can match it.
	if (System.getProperty("os.name").equals("Windows 2000") && testMode)
	{
		logMgr.entry(2, "Installing MacOSLookAndFeel for Test Mode only...");
		UIManager.installLookAndFeel("MacOS", "it.unitn.ing.swing.plaf.macos.MacOSLookAndFeel");
		plaf = UIManager.getInstalledLookAndFeels();
	}

	String LAFclassName = "";
	try
	{
	    String currentLAF = userPrefBundle.getLookAndFeel();
	    for (int loop = 0; loop < plaf.length; loop++)
	    {
	    	if (plaf[loop].getClassName().equals(currentLAF))
	    	{
	    		LAFclassName = plaf[loop].getClassName();
				break;
	    	}
	    }
	    // When the saved look and feel is not installed, the system look and feel is used and
	    // saved back as the new preference.
	    if (LAFclassName.equals(""))
	    {
			LAFclassName = UIManager.getSystemLookAndFeelClassName();
	    }
		UIManager.setLookAndFeel(LAFclassName);
		userPrefBundle.setLookAndFeel(LAFclassName);
		if (testMode)
		{
			logMgr.entry(2, "Look & Feel Class Name = " + LAFclassName);
			logMgr.entry(2, "Look & Feel = " + UIManager.getLookAndFeel().getName());
		}
	}
	catch (Exception e)
	{
		logMgr.entry(2, "DriveUtilityFrame constructor caught the following exception: " + e.getMessage());
		// If setting the look and feel fails, whatever look and feel is still active is kept and
		// saved as the preference.
		LAFclassName = UIManager.getLookAndFeel().getClass().getName();
		userPrefBundle.setLookAndFeel(LAFclassName);
		logMgr.entry(2, "Look & Feel Class Name = " + LAFclassName);
	}
	
	screenSize = Toolkit.getDefaultToolkit().getScreenSize();

	int width = 0;
	int height = 0;
	// Window size "0" means a default size, "1" means full screen, and "2" means the saved width
	// and height. Any other value leaves the size at 0x0.
	if (userPrefBundle.getWindowSize().equals(UserPreferencesBundle.windowSizeOptimized) )
	{
		// 640x480 is used only when both dimensions are below 800x600. A screen of 1024x480 still
		// gets 800x600.
		if (screenSize.width < 800 && screenSize.height < 600)
		{
			width = 640;
			height = 480;
			setSize(width, height);
		}
		else
		{
			width = 800;
			height = 600;
			setSize(width, height);
		}
	}
	else if (userPrefBundle.getWindowSize().equals(UserPreferencesBundle.windowSizeMaximized) )
	{
		width = screenSize.width;
		height = screenSize.height;
		setSize(width, height);
	}
	else if (userPrefBundle.getWindowSize().equals(UserPreferencesBundle.windowSizeCurrent) )
	{
		String widthStr = userPrefBundle.getWindowSizeWidth();
		String heightStr = userPrefBundle.getWindowSizeHeight();
		// A saved width or height that is not a number throws NumberFormatException here and stops
		// construction.
		width = Integer.valueOf(widthStr).intValue();
		height = Integer.valueOf(heightStr).intValue();
		setSize(width, height);
	}

	setTitle(title);
	getContentPane().setLayout(new BorderLayout());
	// Closing the window is sent through the Exit menu item by WindowAdaptr, so the native layer
	// can refuse to let the application exit.
	setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	getRootPane().setDoubleBuffered(true);	

	setIconImage(new ImageIcon(getClass().getResource("image/frame_main.gif")).getImage());

	// createMenu has to run before any exitMenuItem.doClick() call below, or that call would throw
	// a NullPointerException.
	createMenu();
	createToolbar();

	// This replaces the pane made by the field initializer. Both the scroll pane and the view
	// frames must use this new instance.
	desktopPane = new JDesktopPane();
	desktopPane.setDoubleBuffered(true);
	desktopPane.setOpaque(true);
	
    JScrollPane scrollPane = new JScrollPane(desktopPane, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	scrollPane.setDoubleBuffered(true);
	getContentPane().add(scrollPane, BorderLayout.CENTER);

	addWindowListener(new WindowAdaptr(this));

	addKeyListener(new KeyAdaptr(this));
	// Key events go to the component that has the focus, so the windows' key listeners get them
	// through this post-processor.
	KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventPostProcessor(new KeyPostProcessr());

	driveUtilityInterface = new DriveUtilityInterface();
	// In test mode the application keeps going without the native library, so calls to the native
	// layer must handle that.
	if (testMode == false && driveUtilityInterface.isNativeLibraryLoaded() == false)
	{
		JOptionPane.showMessageDialog(this, dllErr1 + driveUtilityInterface.getNativeLibraryName() + dllErr2, title, JOptionPane.ERROR_MESSAGE);
		getRootPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		// Exiting here still goes through the native exit request. If that request refuses,
		// construction carries on.
		exitMenuItem.doClick();
	}

	if (gslLevel.length() > 0)
	{
		driveUtilityInterface.sendDebugLevel(gslLevel);
	}

	createConsoleWindow();
	// The splash timer is paused while the configuration scan runs and restarted after it.
	splashScreen.startTimer(false);

	driveUtilityInterface.scanConfiguration();
	splashScreen.startTimer(true);
	if (testMode == false && driveUtilityInterface.isFatalError())
	{
		JOptionPane.showMessageDialog(this, scanError, title, JOptionPane.ERROR_MESSAGE);
		getRootPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		exitMenuItem.doClick();
	}

	// The selection manager has to exist before the view frames are created and before any of the
	// menu clicks below.
	driveUtilitySelectionMgr = new DriveUtilitySelectionManager();
	createTestOptionsWindow();
	createVolumeViewWindow();
	createPhysicalViewWindow();
	saveConfigDialog = new SaveConfigDialog(this, saveConfigTitle, false);
	sendFileDialog = new EmailLogDialog(this, sendFileTitle, false, userPrefBundle);
	userPrefDialog = new UserPreferencesDialog(this, userPrefsTitle, false, userPrefBundle);
	
	// In default-size mode on a large screen, the frame grows to fit the physical view tree. The
	// height stays within the default height and the screen height.
	if (screenSize.width > 800 && screenSize.height > 600 && userPrefBundle.getWindowSize().equals(UserPreferencesBundle.windowSizeOptimized))
	{
		pack();
		int packedHeight = getHeight() + physicalViewFrame.getPreferredSize().height;
		if (packedHeight > screenSize.height)
		{
			packedHeight = screenSize.height;
		}
		else if (packedHeight < height)
		{
			packedHeight = height;
		}
		setSize(width, packedHeight);
	}

	// Window view "1" opens the physical view at start-up and "2" opens the volume view. Any other
	// value opens neither.
	if (userPrefBundle.getWindowView().equals(UserPreferencesBundle.windowViewPhysical))
	{
		physicalViewMenuItem.doClick();
	}
	else if (userPrefBundle.getWindowView().equals(UserPreferencesBundle.windowViewVolume))
	{
		volumeViewMenuItem.doClick();
	}
	helpFrame = new HelpFrame(title + " Help");
	// The progress dialog is created last, so the modal check in actionPerformed sees null until
	// the constructor is done.
	progressBarDialog = new ProgressBarDialog(this, "Update", false, 0, 0, 0, 0, true, false, ProgressBarPanel.PROGRESSBAR_STYLE_BOBBING, DriveUtilityInterface.DLG_STYLE_CLOSECANCEL);
	displaySplashScreen(false);
}

/**
The processInputParmeters() method processes any input arguments.
@param String[] args; the array of input arguments.
*/
protected void processInputParmeters(String[] args)
{
	if (args.length > 0)
	{
		Vector argVector = new Vector(args.length);
		for (int loop = 0; loop < args.length; loop++)
		{
			argVector.add(args[loop]);
		}

		Enumeration enumeration = argVector.elements();
		while (enumeration.hasMoreElements())
		{
			String arg = (String)enumeration.nextElement();
			// Each argument is matched by substring, with the first match winning, so the order of
			// these tests matters. An argument holding several keywords is handled only by the
			// first one tested.
			if (arg.indexOf("LogLevel") > -1)
			{
				processLogLevelParm(arg);
			}
			else if (arg.indexOf("TestMode") > -1)
			{
				processTestModeParm(arg);
			}
			else if (arg.indexOf("HelpDir") > -1)
			{
				processHelpDirParm(arg);
			}
			else if (arg.indexOf("ProdVer") > -1)
			{
				processProdVerParm(arg);
			}
			else if (arg.indexOf("GslLevel") > -1)
			{
				processGslLevelParm(arg);
			}
			else if (arg.indexOf("Digi") > -1)
			{
				// Digi mode sets both native feature flags. These are static, so they are set
				// before the DriveUtilityInterface is constructed.
				DriveUtilityInterface.FEATURE_DRIVE_TUNE = 1L;
				DriveUtilityInterface.FEATURE_DIGI = 1L;
			}
		}
	}
}

/**
The processLogLevelParm() method processes the LogLevel input parameter.
@param String arg; the input parameter.
*/
protected void processLogLevelParm(String arg)
{
	String logLevelStr = "LogLevel=";
	int index = arg.indexOf(logLevelStr);
	if (index != -1)
	{
		String logLevelNumStr = arg.substring(index + logLevelStr.length());
		// Only values 0 to 4 are accepted. Anything else keeps the default level of 2.
		if (logLevelNumStr.equals("0"))
		{
			logLevel = 0;
		}
		else if (logLevelNumStr.equals("1"))
		{
			logLevel = 1;
		}
		else if (logLevelNumStr.equals("2"))
		{
			logLevel = 2;
		}
		else if (logLevelNumStr.equals("3"))
		{
			logLevel = 3;
		}
		else if (logLevelNumStr.equals("4"))
		{
			logLevel = 4;
		}
	}
}

/**
The processTestModeParm() method processes the TestMode input parameter.
@param String arg; the input parameter.
*/
protected void processTestModeParm(String arg)
{
	String testModeStr = "TestMode=";
	int index = arg.indexOf(testModeStr);
	if (index != -1)
	{
		String testModeNumStr = arg.substring(index + testModeStr.length());
		// Only the value "1" turns test mode on. No argument here turns it off.
		if (testModeNumStr.equals("1"))
		{
			testMode = true;
		}
	}
}

/**
The processHelpDirParm() method processes the HelpDir input parameter.
@param String arg; the input parameter.
*/
protected void processHelpDirParm(String arg)
{
	String helpDirStr = "HelpDir=";
	int index = arg.indexOf(helpDirStr);
	if (index != -1)
	{
		String helpDir = arg.substring(index + helpDirStr.length());
		if (helpDir != null && helpDir.equals("") == false)
		{
			helpDirectory = helpDir;
		}
	}
}
	
/**
The processGslLevelParm() method processes the GslLevel input parameter.
@param String arg; the input parameter.
*/
protected void processGslLevelParm(String arg)
{
	// The whole argument, keyword included, is passed on to the driver without parsing.
	gslLevel = arg;
}

/**
The processProdVerParm() method processes the ProdVer input parameter.
@param String arg; the input parameter.
*/
protected void processProdVerParm(String arg)
{
	String prodVerStr = "ProdVer=";
	int index = arg.indexOf(prodVerStr);
	if (index != -1)
	{
		String prodVer = arg.substring(index + prodVerStr.length());
		if (prodVer != null && prodVer.equals("") == false)
		{
			prodVersion = prodVer;
		}
	}
}


protected void displaySplashScreen(boolean display)
{
	logMgr.entry(4, "DriveUtilityFrame.displaySplashScreen() called...");

	if (display)
	{
		splashScreen = new SplashScreenWindow(this);
		splashScreen.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		splashScreen.setVisible(display);
	}
	else
	{
		splashScreen.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		splashScreen.setVisible(display);
	}
}

protected void createMenu()
{
	logMgr.entry(4, "DriveUtilityFrame.createMenu() called...");

	JMenuBar menuBar = new JMenuBar();
	setJMenuBar(menuBar);

	JMenu fileMenu = new JMenu(fileLabel);
	menuBar.add(fileMenu);

	saveConfigMenuItem = new JMenuItem(saveConfigLabel);
	saveConfigMenuItem.setActionCommand(saveConfigACS);
	saveConfigMenuItem.addActionListener(this);
	fileMenu.add(saveConfigMenuItem);

	sendFileMenuItem = new JMenuItem(sendFileLabel);
	sendFileMenuItem.setActionCommand(sendFileACS);
	sendFileMenuItem.addActionListener(this);
	fileMenu.add(sendFileMenuItem);

	fileMenu.addSeparator();

	exitMenuItem = new JMenuItem(exitLabel);
	exitMenuItem.setActionCommand(exitACS);
	exitMenuItem.addActionListener(this);
	fileMenu.add(exitMenuItem);

	JMenu editMenu = new JMenu(editLabel);
	menuBar.add(editMenu);

	rescanConfigMenuItem = new JMenuItem(rescanConfigLabel);
	rescanConfigMenuItem.setActionCommand(rescanConfigACS);
	rescanConfigMenuItem.addActionListener(this);
	editMenu.add(rescanConfigMenuItem);

	updateMenuItem = new JMenuItem(updateLabel);
	updateMenuItem.setActionCommand(updateACS);
	updateMenuItem.addActionListener(this);
	editMenu.add(updateMenuItem);

	editMenu.addSeparator();

	userPrefMenuItem = new JMenuItem(userPrefLabel);
	userPrefMenuItem.setActionCommand(userPrefACS);
	userPrefMenuItem.addActionListener(this);
	editMenu.add(userPrefMenuItem);

	JMenu viewMenu = new JMenu(viewLabel);
	menuBar.add(viewMenu);

	physicalViewMenuItem = new JMenuItem(physicalViewLabel);
	physicalViewMenuItem.setActionCommand(physicalViewACS);
	physicalViewMenuItem.addActionListener(this);
	viewMenu.add(physicalViewMenuItem);

	volumeViewMenuItem = new JMenuItem(volumeViewLabel);
	volumeViewMenuItem.setActionCommand(volumeViewACS);
	volumeViewMenuItem.addActionListener(this);
	viewMenu.add(volumeViewMenuItem);

	viewMenu.addSeparator();

	consoleMenuItem = new JMenuItem(consoleLabel);
	consoleMenuItem.setActionCommand(consoleACS);
	consoleMenuItem.addActionListener(this);
	viewMenu.add(consoleMenuItem);

	JMenu helpMenu = new JMenu(helpLabel);
	menuBar.add(helpMenu);

	JMenuItem helpMenuItem = new JMenuItem(helpContentsLabel);
	helpMenuItem.setActionCommand(helpContentsACS);
	helpMenuItem.addActionListener(this);
	helpMenu.add(helpMenuItem);

	helpMenu.addSeparator();

	helpMenuItem = new JMenuItem(helpAboutLabel);
	helpMenuItem.setActionCommand(helpAboutACS);
	helpMenuItem.addActionListener(this);
	helpMenu.add(helpMenuItem);
}

protected void createToolbar()
{
	logMgr.entry(4, "DriveUtilityFrame.createToolbar() called...");

	// create the image panel 
	imagePanel = new JPanel();
	imagePanel.setDoubleBuffered(true);
	GridBagLayout gbagLayout = new GridBagLayout();
	imagePanel.setLayout(gbagLayout);
	imagePanel.setBorder(new EmptyBorder(0, 3, 0, 0));
	getContentPane().add(imagePanel, BorderLayout.NORTH);
	
	// create the left toolbar
	JToolBar toolBar = new JToolBar();
	toolBar.setFloatable(false);
	toolBar.setMargin(new Insets(0, 0, 0, 0));
	toolBar.setBorderPainted(false);
	// set GridBagConstraints
	//  specifies the geometry and alignment of a component
	GridBagConstraints gbagCons = new GridBagConstraints();
	gbagCons.gridx = 0;						// specifies the column of the component's display area. the origin is at upper left.
	gbagCons.gridy = 0;						// specifies the row of the component's display area. the origin is at upper left.
	gbagCons.gridwidth = 1;					// default value. number of columns in the component's display area.
	gbagCons.gridheight = 1;				// default value. number of rows the component's display area.
	gbagCons.weightx = 1.0;					// specifies how to distribute extra horizontal space
	gbagCons.weighty = 0.0;					// specifies how to distribute extra vertical space.
	gbagCons.fill = GridBagConstraints.HORIZONTAL;	// if the component's display area is larger than the component's requested size.
	gbagCons.anchor = GridBagConstraints.NORTHWEST;		// specifies where to place a component within a cell's display area.
	gbagCons.insets = new Insets(0, 0, 0, 10);		// specifies the component's external padding (within the display area)
	gbagLayout.setConstraints(toolBar, gbagCons);	// sets the constraints for the specified component in this layout.
	imagePanel.add(toolBar);
	
	physicalViewButton = new JToggleButton(new ImageIcon(getClass().getResource("image/default_physical.gif")));
	physicalViewButton.setMargin(new Insets(2, 2, 2, 2));
	physicalViewButton.setToolTipText(physicalViewToolTip);
	physicalViewButton.setActionCommand(physicalViewACS);
	physicalViewButton.addActionListener(this);
	physicalViewButton.setRolloverEnabled(true);
	physicalViewButton.setRolloverIcon(new ImageIcon(getClass().getResource("image/rollover_physical.gif")));
	physicalViewButton.setSelectedIcon(new ImageIcon(getClass().getResource("image/rollover_physical.gif")));
	toolBar.add(physicalViewButton);

	volumeViewButton = new JToggleButton(new ImageIcon(getClass().getResource("image/default_volume.gif")));
	volumeViewButton.setMargin(new Insets(2, 2, 2, 2));
	volumeViewButton.setToolTipText(volumeViewToolTip);
	volumeViewButton.setActionCommand(volumeViewACS);
	volumeViewButton.addActionListener(this);
	volumeViewButton.setRolloverEnabled(true);
	volumeViewButton.setRolloverIcon(new ImageIcon(getClass().getResource("image/rollover_volume.gif")));
	volumeViewButton.setSelectedIcon(new ImageIcon(getClass().getResource("image/rollover_volume.gif")));
	toolBar.add(volumeViewButton);

	JButton button = new JButton(new ImageIcon(getClass().getResource("image/default_console.gif")));
	button.setMargin(new Insets(2, 2, 2, 2));
	button.setToolTipText(consoleToolTip);
	button.setActionCommand(consoleACS);
	button.addActionListener(this);
	button.setRolloverEnabled(true);
	button.setRolloverIcon(new ImageIcon(getClass().getResource("image/rollover_console.gif")));
	toolBar.add(button);

	toolBar.addSeparator();

	button = new JButton(new ImageIcon(getClass().getResource("image/default_rescan.gif")));
	button.setMargin(new Insets(2, 2, 2, 2));
	button.setToolTipText(rescanConfigToolTip);
	button.setActionCommand(rescanConfigACS);
	button.addActionListener(this);
	button.setRolloverEnabled(true);
	button.setRolloverIcon(new ImageIcon(getClass().getResource("image/rollover_rescan.gif")));
	toolBar.add(button);

	button = new JButton(new ImageIcon(getClass().getResource("image/default_update.gif")));
	button.setMargin(new Insets(2, 2, 2, 2));
	button.setToolTipText(updateToolTip);
	button.setActionCommand(updateACS);
	button.addActionListener(this);
	button.setRolloverEnabled(true);
	button.setRolloverIcon(new ImageIcon(getClass().getResource("image/rollover_update.gif")));
	toolBar.add(button);

	button = new JButton(new ImageIcon(getClass().getResource("image/default_pref.gif")));
	button.setMargin(new Insets(2, 2, 2, 2));
	button.setToolTipText(userPrefToolTip);
	button.setActionCommand(userPrefACS);
	button.addActionListener(this);
	button.setRolloverEnabled(true);
	button.setRolloverIcon(new ImageIcon(getClass().getResource("image/rollover_pref.gif")));
	toolBar.add(button);

	toolBar.addSeparator();
	
	button = new JButton(new ImageIcon(getClass().getResource("image/default_save.gif")));
	button.setMargin(new Insets(2, 2, 2, 2));
	button.setToolTipText(saveConfigToolTip);
	button.setActionCommand(saveConfigACS);
	button.addActionListener(this);
	button.setRolloverEnabled(true);
	button.setRolloverIcon(new ImageIcon(getClass().getResource("image/rollover_save.gif")));
	toolBar.add(button);

	button = new JButton(new ImageIcon(getClass().getResource("image/default_email.gif")));
	button.setMargin(new Insets(2, 2, 2, 2));
	button.setToolTipText(sendFileToolTip);
	button.setActionCommand(sendFileACS);
	button.addActionListener(this);
	button.setRolloverEnabled(true);
	button.setRolloverIcon(new ImageIcon(getClass().getResource("image/rollover_email.gif")));
	toolBar.add(button);

	button = new JButton(new ImageIcon(getClass().getResource("image/default_exit.gif")));
	button.setMargin(new Insets(2, 2, 2, 2));
	button.setToolTipText(exitToolTip);
	button.setActionCommand(exitACS);
	button.addActionListener(this);
	button.setRolloverEnabled(true);
	button.setRolloverIcon(new ImageIcon(getClass().getResource("image/rollover_exit.gif")));
	toolBar.add(button);

	toolBar.addSeparator();
	
	button = new JButton(new ImageIcon(getClass().getResource("image/default_help.gif")));
	button.setMargin(new Insets(2, 2, 2, 2));
	button.setToolTipText(helpToolTip);
	button.setActionCommand(helpContentsACS);
	button.addActionListener(this);
	button.setRolloverEnabled(true);
	button.setRolloverIcon(new ImageIcon(getClass().getResource("image/rollover_help.gif")));
	toolBar.add(button);
	
	// add the logo to the right of the toolbar
	JLabel label;
	if (DriveUtilityInterface.FEATURE_DIGI != 0L)
	{
		label = new JLabel(new ImageIcon(getClass().getResource("image/digiLogo.gif")));
	}
	else
	{
		label = new JLabel(new ImageIcon(getClass().getResource("image/logo.gif")));
	}
	gbagCons.gridx = 1;
	gbagCons.gridy = 0;
	gbagCons.gridwidth = 1;
	gbagCons.gridheight = 1;
	gbagCons.weightx = 0.0;
	gbagCons.weighty = 0.0;
	gbagCons.fill = GridBagConstraints.NONE;
	gbagCons.anchor = GridBagConstraints.CENTER;
	gbagCons.insets = new Insets(0, 0, 0, 10);
	gbagLayout.setConstraints(label, gbagCons);
	imagePanel.add(label);
}

protected void createPhysicalViewWindow()
{
	logMgr.entry(4, "DriveUtilityFrame.createPhysicalViewWindow() called...");

	physicalViewFrame = new PhysicalViewFrame(physicalViewTitle);
	physicalViewFrame.setVisible(false);
	desktopPane.add(physicalViewFrame, JLayeredPane.PALETTE_LAYER);
}

protected void createVolumeViewWindow()
{
	logMgr.entry(4, "DriveUtilityFrame.createVolumeViewWindow() called...");

	volumeViewFrame = new VolumeViewFrame(volumeViewTitle);
	volumeViewFrame.setVisible(false);
	desktopPane.add(volumeViewFrame, JLayeredPane.PALETTE_LAYER);
}

protected void createTestOptionsWindow()
{
	logMgr.entry(4, "DriveUtilityFrame.createTestOptionsWindow() called...");

	testOptionsFrame = new TestOptionsFrame(testOptionsTitle);
}

protected void createConsoleWindow()
{
	logMgr.entry(4, "DriveUtilityFrame.createConsoleWindow() called...");

	consoleFrame = new ConsoleFrame(consoleTitle);
}

public void setVisible(boolean on)
{
	logMgr.entry(4, "DriveUtilityFrame.setVisible() called...");
		
	// The location is applied only on the first show, so calling this again while shown does not
	// move the window. Location "0" is the top-left corner, "1" is centered and "2" is the saved x
	// and y.
	if (on && !isShowing())
	{
		int x = 0;
		int y = 0;
		if (userPrefBundle.getWindowLocation().equals(UserPreferencesBundle.windowLocationOrigin) )
		{
			x = 0;
			y = 0;
		}
		else if (userPrefBundle.getWindowLocation().equals(UserPreferencesBundle.windowLocationCentered) )
		{
			Dimension screenSize = getToolkit().getScreenSize();
			Dimension size = getSize();
			// Example: a 1280x1024 screen with an 800x600 frame gives the position (240, 212).
			x = (screenSize.width - size.width) / 2;
			y = (screenSize.height - size.height) / 2;
		}
		else if (userPrefBundle.getWindowLocation().equals(UserPreferencesBundle.windowLocationCurrent) )
		{
			String xStr = userPrefBundle.getWindowLocationX();
			String yStr = userPrefBundle.getWindowLocationY();
			x = Integer.valueOf(xStr).intValue();
			y = Integer.valueOf(yStr).intValue();
		}
		setLocation(x, y);
	}
	super.setVisible(on);

	if (on)
	{
		// The view opened at start-up is activated only after the frame is shown, so it gets the
		// focus.
		if (userPrefBundle.getWindowView().equals(UserPreferencesBundle.windowViewPhysical))
		{
			desktopPane.getDesktopManager().activateFrame(physicalViewFrame);
		}
		else if (userPrefBundle.getWindowView().equals(UserPreferencesBundle.windowViewVolume))
		{
			desktopPane.getDesktopManager().activateFrame(volumeViewFrame);
		}
	}
}

public void actionPerformed(ActionEvent evt)
{
	String actionCommand = evt.getActionCommand();
	logMgr.entry(4, "DriveUtilityFrame.actionPerformed() called with ACS = " + actionCommand);

	// While the test window, the save dialog or the update dialog is open, only commands that only
	// display things are allowed. Anything else brings the blocking window back to the front, with
	// a warning if the command is not that window's own.
	if ((testOptionsFrame != null && testOptionsFrame.isShowing()) || (saveConfigDialog != null && saveConfigDialog.isShowing()) || (progressBarDialog != null && progressBarDialog.isShowing()))
	{
		if (actionCommand.equalsIgnoreCase(physicalViewACS))
		{
			processPhysicalViewEvent(evt);
		}
		else if (actionCommand.equalsIgnoreCase(volumeViewACS))
		{
			processVolumeViewEvent(evt);
		}
		else if (actionCommand.equalsIgnoreCase(consoleACS))
		{
			processConsoleEvent(evt);
		}
		else if (actionCommand.equalsIgnoreCase(sendFileACS))
		{
			processSendFileEvent(evt);
		}
		else if (actionCommand.equalsIgnoreCase(userPrefACS))
		{
			processUserPrefEvent(evt);
		}
		else if (actionCommand.equalsIgnoreCase(helpContentsACS))
		{
			processHelpContentsEvent(evt);
		}
		else if (actionCommand.equalsIgnoreCase(helpAboutACS))
		{
			processHelpAboutEvent(evt);
		}
		else if (testOptionsFrame != null && testOptionsFrame.isShowing())
		{
			JOptionPane.showMessageDialog(this, testOptionsVisibleText, title, JOptionPane.WARNING_MESSAGE);
			testOptionsFrame.setVisible(true);
		}
		else if (saveConfigDialog != null && saveConfigDialog.isShowing())
		{
			if (!actionCommand.equalsIgnoreCase(saveConfigACS))
			{
				JOptionPane.showMessageDialog(this, saveConfigVisibleText, title, JOptionPane.WARNING_MESSAGE);
			}
			saveConfigDialog.setVisible(true);
		}
		else if (progressBarDialog != null && progressBarDialog.isShowing())
		{
			if (!actionCommand.equalsIgnoreCase(updateACS))
			{
				JOptionPane.showMessageDialog(this, progressBarVisibleText, title, JOptionPane.WARNING_MESSAGE);
			}
			progressBarDialog.setVisible(true);
		}
	}
	else if (actionCommand.equalsIgnoreCase(saveConfigACS))
	{
		processSaveConfigEvent(evt);
	}
	else if (actionCommand.equalsIgnoreCase(sendFileACS))
	{
		processSendFileEvent(evt);
	}
	else if (actionCommand.equalsIgnoreCase(exitACS))
	{
		processExitEvent(evt);
	}
	else if (actionCommand.equalsIgnoreCase(rescanConfigACS))
	{
		processRescanConfigEvent(evt);
	}
	else if (actionCommand.equalsIgnoreCase(updateACS))
	{
		processUpdateEvent(evt);
	}
	else if (actionCommand.equalsIgnoreCase(userPrefACS))
	{
		processUserPrefEvent(evt);
	}
	else if (actionCommand.equalsIgnoreCase(physicalViewACS))
	{
		processPhysicalViewEvent(evt);
	}
	else if (actionCommand.equalsIgnoreCase(volumeViewACS))
	{
		processVolumeViewEvent(evt);
	}
	else if (actionCommand.equalsIgnoreCase(consoleACS))
	{
		processConsoleEvent(evt);
	}
	else if (actionCommand.equalsIgnoreCase(helpContentsACS))
	{
		processHelpContentsEvent(evt);
	}
	else if (actionCommand.equalsIgnoreCase(helpAboutACS))
	{
		processHelpAboutEvent(evt);
	}
}

protected void processSaveConfigEvent(ActionEvent evt)
{
	logMgr.entry(4, "DriveUtilityFrame.processSaveConfigEvent() called...");

	saveConfigDialog.setVisible(true);
}

protected void processSendFileEvent(ActionEvent evt)
{
	logMgr.entry(4, "DriveUtilityFrame.processSendFileEvent() called...");

	sendFileDialog.setVisible(true);
}

protected void processExitEvent(ActionEvent evt)
{
	logMgr.entry(4, "DriveUtilityFrame.processExitEvent() called...");
	// the exit request asks the native layer whether the application may terminate
	if (driveUtilityInterface.sendUserRequest(DriveUtilityInterface.USER_REQUEST_EXITREQUEST, ""))
	{
		if (physicalViewFrame != null)
		{
			physicalViewFrame.setVisible(false);
			physicalViewFrame.dispose();
		}
		if (volumeViewFrame != null)
		{
			volumeViewFrame.setVisible(false);
			volumeViewFrame.dispose();
		}
		if (testOptionsFrame != null)
		{
			testOptionsFrame.setVisible(false);
			testOptionsFrame.dispose();
		}
		if (consoleFrame != null)
		{
			// The console log is closed before its frame is disposed, so buffered output is
			// written out.
			consoleFrame.closeLog();
			consoleFrame.setVisible(false);
			consoleFrame.dispose();
		}
		if (saveConfigDialog != null)
		{
			saveConfigDialog.setVisible(false);
			saveConfigDialog.dispose();
		}
		if (sendFileDialog != null)
		{
			sendFileDialog.setVisible(false);
			sendFileDialog.dispose();
		}
		if (userPrefDialog != null)
		{
			userPrefDialog.setVisible(false);
			userPrefDialog.dispose();
		}
		if (progressBarDialog != null)
		{
			progressBarDialog.setVisible(false);
			progressBarDialog.dispose();
		}
		setVisible(false);
		dispose();
		System.exit(0);
	}
}

protected void processRescanConfigEvent(ActionEvent evt)
{
	logMgr.entry(4, "DriveUtilityFrame.processRescanConfigEvent() called...");

	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	// Selections refer to nodes from the old scan, so they are cleared before the rescan.
	driveUtilitySelectionMgr.clearSelectionList();
	driveUtilityInterface.rescanConfiguration();
	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	if (testMode == false && driveUtilityInterface.isFatalError())
	{
		JOptionPane.showMessageDialog(this, scanError, title, JOptionPane.ERROR_MESSAGE);
		getRootPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		exitMenuItem.doClick();
	}
	else
	{
		physicalViewFrame.updateConfiguration();
		volumeViewFrame.updateConfiguration();
	}
}

protected void processUpdateEvent(ActionEvent evt)
{
	logMgr.entry(4, "DriveUtilityFrame.processUpdateEvent() called...");
	driveUtilityInterface.sendUserRequest(DriveUtilityInterface.USER_REQUEST_UPDATE, "");
	if (testMode)
	{
		// cycle through the progress bar styles for the simulated update
		int style = DriveUtilityInterface.DLG_STYLE_CLOSE;
		// In test mode each simulated update moves to the next progress bar style, in the order
		// close and cancel, close, cancel, close and cancel. Any other current style goes to close.
		if (progressBarDialog.getStyle() == DriveUtilityInterface.DLG_STYLE_CLOSECANCEL)
		{
			style = DriveUtilityInterface.DLG_STYLE_CLOSE;
		}
		else if (progressBarDialog.getStyle() == DriveUtilityInterface.DLG_STYLE_CLOSE)
		{
			style = DriveUtilityInterface.DLG_STYLE_CANCEL;
		}
		else if (progressBarDialog.getStyle() == DriveUtilityInterface.DLG_STYLE_CANCEL)
		{
			style = DriveUtilityInterface.DLG_STYLE_CLOSECANCEL;
		}
		driveUtilityInterface.displayProgressBarDlg("Update (Simulated)", true, style);
	}
}

protected void processUserPrefEvent(ActionEvent evt)
{
	logMgr.entry(4, "DriveUtilityFrame.processUserPrefEvent() called...");

	userPrefDialog.setVisible(true);
}

protected void processPhysicalViewEvent(ActionEvent evt)
{
	logMgr.entry(4, "DriveUtilityFrame.processPhysicalViewEvent() called...");

	// Only one view is visible at a time. An iconified view is restored first so it can be hidden
	// properly.
	if (volumeViewFrame.isShowing())
	{
		volumeViewFrame.setVisible(false);
	}
	else if (volumeViewFrame.isIcon())
	{
		try
		{
			volumeViewFrame.setIcon(false);
		}
		catch (PropertyVetoException e)
		{
			logMgr.entry(2, "DriveUtilityFrame.processPhysicalViewEvent() caught the following exception: " + e.getMessage());
		}
		volumeViewFrame.setVisible(false);
	}
	volumeViewButton.setSelected(false);
	physicalViewButton.setSelected(true);
	physicalViewFrame.setVisible(true);
}

protected void processVolumeViewEvent(ActionEvent evt)
{
	logMgr.entry(4, "DriveUtilityFrame.processVolumeViewEvent() called...");

	if (physicalViewFrame.isShowing())
	{
		physicalViewFrame.setVisible(false);
	}
	else if (physicalViewFrame.isIcon())
	{
		try
		{
			physicalViewFrame.setIcon(false);
		}
		catch (PropertyVetoException e)
		{
			logMgr.entry(2, "DriveUtilityFrame.processVolumeViewEvent() caught the following exception: " + e.getMessage());
		}
		physicalViewFrame.setVisible(false);
	}
	physicalViewButton.setSelected(false);
	volumeViewButton.setSelected(true);
	// Selections are moved to volumes before the volume view is shown.
	driveUtilitySelectionMgr.selectVolumes();
	volumeViewFrame.setVisible(true);
}

protected void processConsoleEvent(ActionEvent evt)
{
	logMgr.entry(4, "DriveUtilityFrame.processConsoleEvent() called...");

	displayConsoleWindow();
}

public void displayConsoleWindow()
{
	logMgr.entry(4, "DriveUtilityFrame.displayConsoleWindow() called...");

	consoleFrame.setVisible(true);
}

protected void processHelpContentsEvent(ActionEvent event)
{
	logMgr.entry(4, "DriveUtilityFrame.processHelpContentsEvent() called...");
	displayHelp(HelpFrame.indexHTML);
}

public void displayHelp(String file)
{
	URL url;
	logMgr.entry(4, "DriveUtilityFrame.displayHelp() called...");

	// build the working directory path with spaces encoded as %20
	filePath = "";
	String userDir = System.getProperty("user.dir");
	// The loop takes the text up to each space, appends %20 in place of the space, and moves on to
	// the rest of the string. Example: "C:/My Apps/x" becomes "C:/My%20Apps/x". Only spaces are
	// encoded.
	for (int i = 0; (i = userDir.indexOf(' ')) != -1; userDir = userDir.substring(i + 1))
	{
		filePath = filePath.concat(userDir.substring(0, i));
		filePath = filePath.concat("%20");
	}
	// This appends whatever is left after the last space, or the whole path when there are no
	// spaces.
	filePath = filePath.concat(userDir);

	if (System.getProperty("os.name").equals("Mac OS X"))
	{
		// On Mac OS X an explicit host is added so the file URL built below is treated as a local
		// absolute path.
		filePath = "//localhost" + filePath;
	}

	String helpView = userPrefBundle.getHelpView();
	// A help view of "1" opens help in an external browser. Any other value shows it in the
	// built-in HelpFrame.
	if (helpView.equals(UserPreferencesBundle.helpViewBrowser))
	{
		try
		{
			// The location of a known resource shows how the application was launched: from loose
			// class files (file protocol) or from a jar. Help is looked up relative to the working
			// directory in a different way for each case.
			url = getClass().getResource("image/frame_main.gif");
			if (url != null)
			{
				if (url.getProtocol().equals(HelpFrame.fileProtocol))
				{
					url = new URL(HelpFrame.fileProtocolPrefix + filePath + "/../runtime/" + helpDirectory + "/" + file);
				}
				else if (url.getProtocol().equals(HelpFrame.jarProtocol))
				{
					if (System.getProperty("os.name").equals("Mac OS X"))
					{
						// In a Mac jar launch the working directory sits four levels below the
						// folder that holds the help directory.
						url = new URL(HelpFrame.fileProtocolPrefix + filePath + "/../../../../" + helpDirectory + "/" + file);
					}
					else
					{
						url = new URL(HelpFrame.fileProtocolPrefix + filePath + "/" + helpDirectory + "/" + file);
					}
				}
				else
				{
					// Any other protocol leaves no help location to use, so nothing is launched.
					url = null;
				}

				logMgr.entry(4, "DriveUtilityFrame.displayHelp() launching " + url);
				if (url != null)
				{
					if (System.getProperty("os.name").equals("Mac OS X"))
					{
						if (MRJApplicationUtils.isMRJToolkitAvailable())
						{
							MRJFileUtils.openURL(url.toString());
						}
						else
						{
							logMgr.entry(2, "DriveUtilityFrame.displayHelp(): MRJToolkit is not available on this platform...");
						}
					}
					else
					{
						// Windows "start" opens the URL with the default handler for that
						// protocol.
						Runtime.getRuntime().exec("cmd /C start " + url);
					}
				}
			}
		}
		catch (IOException e)
		{
			logMgr.entry(2, "DriveUtilityFrame.displayHelp() caught the following exception: " + e.getMessage());
		}
		catch (Exception e)
		{
			logMgr.entry(2, "DriveUtilityFrame.displayHelp() caught the following exception: " + e.getMessage());
		}
	}
	else
	{
		helpFrame.setVisible(true);
		helpFrame.displayHTMLFile(file);
	}
}

protected void processHelpAboutEvent(ActionEvent evt)
{
	logMgr.entry(4, "DriveUtilityFrame.processHelpAboutEvent() called...");

	AboutASMDialog dlg = new AboutASMDialog(this, aboutTitle, true);
	dlg.setVisible(true);
}

public void displayTestOptionsWindow()
{
	logMgr.entry(4, "DriveUtilityFrame.displayTestOptionsWindow() called...");

	testOptionsFrame.setTemplate(TestOptionsFrame.TEST_OPTIONS_QUICKCHECK);
	testOptionsFrame.setVisible(true);
}

public void enableTreeSelection(boolean on)
{
	logMgr.entry(4, "DriveUtilityFrame.enableTreeSelection() called...");

	physicalViewFrame.enableTreeSelection(on);
	volumeViewFrame.enableTreeSelection(on);
}

/**
The setLAF() method changes the look & feel for all active frames.
@param LAFclassName; the class name of the new look & feel.
*/
public void setLAF(String LAFclassName)
{
	logMgr.entry(4, "DriveUtilityFrame.setLAF() called...");
			
	try
	{
		UIManager.setLookAndFeel(LAFclassName);
		SwingUtilities.updateComponentTreeUI(driveUtilityFrame);
		SwingUtilities.updateComponentTreeUI(consoleFrame);
		SwingUtilities.updateComponentTreeUI(testOptionsFrame);
		SwingUtilities.updateComponentTreeUI(helpFrame);
		driveUtilitySelectionMgr.displaySelections();
	}
	catch (Exception e)
	{
		logMgr.entry(2, "DriveUtilityFrame.setLAF() caught the following exception: " + e.getMessage());
	}
}

/**
The resizeButtons() method resizes the buttons in the panel so they are the same size.
@param Window frame; the visible window containing the buttons.
@param JPanel panel; the panel containing the buttons.
@param Dimension buttonDimension; a pointer to the dimension variable which specifies the button size.
*/
public void resizeButtons(Window frame, JPanel panel, Dimension buttonDimension)
{
	logMgr.entry(4, "DriveUtilityFrame.resizeButtons() called...");

	int maxWidth = 0;
	int maxHeight = 0;
	
	// The first pack gives each button its natural size, so the widest and tallest can be
	// measured.
	frame.pack();
	int count = panel.getComponentCount();
	for (int loop = 0; loop < count; loop++)
	{
		Component component = panel.getComponent(loop);
		if (component instanceof JButton)
		{
			int width = component.getWidth();
			int height = component.getHeight();
			if (width > maxWidth)
				maxWidth = width;
			if (height > maxHeight)
				maxHeight = height;
		}
	}
	// The size passed in is a minimum. The result is written back into it, so later panels can
	// share one button size.
	if (maxWidth < buttonDimension.width)
		maxWidth = buttonDimension.width;
	if (maxHeight < buttonDimension.height)
		maxHeight = buttonDimension.height;
	// 10 pixels of padding are added to the width only.
	maxWidth += 10;
	
	for (int loop = 0; loop < count; loop++)
	{
		Component component = panel.getComponent(loop);
		if (component instanceof JButton)
		{
			component.setPreferredSize(new Dimension(maxWidth, maxHeight));
			component.setSize(new Dimension(maxWidth, maxHeight));
		}
	}
	frame.pack();
	buttonDimension.width = maxWidth;
	buttonDimension.height = maxHeight;
}

/**
The toggleFrameIcon() method is called when an internal frame changes from normal view to icon view, or vice versa.
@param DriveUtilityViewFrame frame; a pointer to the frame.
*/
public void toggleFrameIcon(DriveUtilityViewFrame frame)
{
	logMgr.entry(4, "DriveUtilityFrame.toggleFrameIcon() called...");

	if (frame == physicalViewFrame)
	{
		// This only toggles the button state, so the toggle button stays in step with the iconify
		// state of its frame.
		physicalViewButton.setSelected(!physicalViewButton.isSelected());
	}
	else if (frame == volumeViewFrame)
	{
		volumeViewButton.setSelected(!volumeViewButton.isSelected());
	}
}

/**
The capacityInGigabytes() method converts capacity to gigabytes.
@param long blockCount; the number of blocks.
@param long blockSize; the number of bytes in each block.
@return float; the capacity in gigabytes.
*/
public static float capacityInGigabytes(long blockCount, long blockSize)
{
	LogManager.instance().entry(4, "DriveUtilityFrame.capacityInGigabytes() called...");

	float capacityFloat = 0F;

	// The blocks are converted to float before multiplying, so a product larger than a long can
	// hold does not wrap around. The divisor is decimal (10^9), not 2^30. Example: 1953525168
	// blocks of 512 bytes gives about 1000.2 GB.
	capacityFloat = (((float)blockCount) * ((float)blockSize)) / 1000000000F;
	// truncate to one decimal place
	capacityFloat *= 10F;
	// Casting to int truncates toward zero instead of rounding, so 123.49 becomes 123.4. Values
	// above about 214748364.7 GB hit the int limit and are clamped.
	capacityFloat = ((int)capacityFloat) / 10F;
	return(capacityFloat);
}

/**
The capacityInBytes() method converts capacity to bytes.
@param long blockCount; the number of blocks.
@param long blockSize; the number of bytes in each block.
@return long; the capacity in bytes.
*/
public static long capacityInBytes(long blockCount, long blockSize)
{
	LogManager.instance().entry(4, "DriveUtilityFrame.capacityInBytes() called...");

	long capacityLong = 0L;

	// The product is not checked for overflow; it wraps only when it goes past Long.MAX_VALUE,
	// which is about 9.2 exabytes.
	capacityLong = blockCount * blockSize;
	return(capacityLong);
}

/**
The formatBusAddress() method formats a raw bus address for display.
Addresses of type 0x1000 are shown as the bus only; all others are shown
as "bus:target:lun", preceded by the slot unless the slot is 255.
@param long rawBusAddress; the raw bus address.
@return String; the formatted bus address.
*/
public static String formatBusAddress(long rawBusAddress)
{
	LogManager.instance().entry(4, "DriveUtilityFrame.formatBusAddress() called with rawBusAddr = 0x" + Long.toHexString(rawBusAddress));
	
	long bus = 0L;
	long target = 0L;
	long lun = 0L;
	long slot = 0L;
	String busAddressStr = "";
	long busMask = 0xFF00000000L;
	long targetMask = 0xFFFF0000L;
	long lunMask = 0xFFFFL;
	long slotMask = 0xFF0000000000L;
	// Field layout of the raw address, high to low: type in bits 48-63, slot in bits 40-47, bus in
	// bits 32-39, target in bits 16-31 and lun in bits 0-15. Example: 0x0000FF0100020003 has type
	// 0 and slot 255, so it formats as "1:2:3"; with slot 4 instead it formats as "4 1:2:3".
	long typeMask = 0xFFFF000000000000L;
	// The unsigned shift is needed because the type field includes the sign bit; a signed shift
	// would turn a type of 0x8000 or more into a negative number.
	long type = (rawBusAddress & typeMask) >>> 48;
	LogManager.instance().entry(4, "DriveUtilityFrame.formatBusAddress(): type = " + type);
	// For this address type only the bus field is shown, and slot, target and lun are ignored.
	if (type == 0x1000L)
	{
		bus = (rawBusAddress & busMask) >>> 32;
		LogManager.instance().entry(4, "DriveUtilityFrame.formatBusAddress(): bus = " + bus);
		busAddressStr = String.valueOf(bus);
	}
	else
	{
		slot = (rawBusAddress & slotMask) >>> 40;
		bus = (rawBusAddress & busMask) >>> 32;
		target = (rawBusAddress & targetMask) >>> 16;
		lun = rawBusAddress & lunMask;
		LogManager.instance().entry(4, "DriveUtilityFrame.formatBusAddress(): bus = " + bus + " target = " + target + " lun = " + lun + " slot = " + slot);
		// A slot of 255 is left out of the display, so the string starts with the bus.
		if (slot != 255L)
		{
			busAddressStr += String.valueOf(slot) + " ";
		}
		busAddressStr += String.valueOf(bus) + ":" + String.valueOf(target) + ":" + String.valueOf(lun);
	}
	LogManager.instance().entry(4, "DriveUtilityFrame.formatBusAddress(): busAddress = " + busAddressStr);
	return(busAddressStr);
}

/**
The sortList() method sorts the specified string array and returns its sorted contents.
@param String[] list; the list you want sorted.
@return String[]; the sorted list.
*/
public static String[] sortList(String[] list)
{
	int i, j;
	// The caller's array is copied first and never reordered. An empty array returns an empty
	// copy, and a null element throws a NullPointerException at compareTo.
	String[] strList = new String[list.length];
	System.arraycopy(list, 0, strList, 0, list.length);
	// This is an exchange sort with O(n^2) comparisons, in case-sensitive ascending order where
	// uppercase sorts before lowercase. It is fine for the short lists it is given.
	for (i = 0; i < strList.length - 1; i++)
	{
		for (j = i + 1; j < strList.length; j++)
		{
			if (strList[i].compareTo(strList[j]) > 0 )
			{
				String temp;
				temp = strList[i];
				strList[i] = strList[j];
				strList[j] = temp;
			}
		}
	}
	return(strList);
}

public void displayProgressBarDlg(String title, boolean visible, int style)
{
	if (visible)
	{
		progressBarDialog.setTitle(title);
		progressBarDialog.setMessage(title + " in progress...");
		progressBarDialog.setStyle(style);
	}
	progressBarDialog.setVisible(visible);
}

public void activateWindow()
{
	if (testOptionsFrame != null && testOptionsFrame.isShowing())
	{
		testOptionsFrame.setVisible(true);
	}
	else if (saveConfigDialog != null && saveConfigDialog.isShowing())
	{
		saveConfigDialog.setVisible(true);
	}
	else if (progressBarDialog != null && progressBarDialog.isShowing())
	{
		progressBarDialog.setVisible(true);
	}
}


	/**
	The WindowAdaptr class implements a window adapter which 
	executes the windowClosing() method when the Close button is selected.
	*/
	public class WindowAdaptr extends WindowAdapter
	{
		protected DriveUtilityFrame frame = null;
		
		public WindowAdaptr(DriveUtilityFrame frame)
		{
			this.frame = frame;
		}
		
		public void windowClosing(WindowEvent evt)
		{
			// Closing the window goes through the same exit path as the menu, including the native
			// permission check.
			frame.exitMenuItem.doClick();
		}
	}
	
	/**
	The KeyPostProcessr class hands a key event that no component consumed to the key listeners
	of the window it happened in, so each window's KeyAdaptr sees the keys typed in its controls.
	*/
	public class KeyPostProcessr implements KeyEventPostProcessor
	{
		public boolean postProcessKeyEvent(KeyEvent evt)
		{
			Component component = evt.getComponent();
			// The window's own events already reached its listeners.
			if (!evt.isConsumed() && component != null && !(component instanceof Window))
			{
				Window window = SwingUtilities.getWindowAncestor(component);
				KeyListener[] listeners = (window != null) ? window.getKeyListeners() : new KeyListener[0];
				for (int loop = 0; loop < listeners.length; loop++)
				{
					if (evt.getID() == KeyEvent.KEY_PRESSED)
						listeners[loop].keyPressed(evt);
					else if (evt.getID() == KeyEvent.KEY_RELEASED)
						listeners[loop].keyReleased(evt);
					else if (evt.getID() == KeyEvent.KEY_TYPED)
						listeners[loop].keyTyped(evt);
				}
			}
			return false;
		}
	}

	/**
	The KeyAdaptr class implements a key adapter which displays the 
	main window help HTML file when the F1 key is released in the main frame,
	and shows the device info of the current selection when Meta-I is typed.
	*/
	public class KeyAdaptr extends KeyAdapter
	{
		private DriveUtilityFrame frame = null;

		public KeyAdaptr(DriveUtilityFrame frame)
		{
			this.frame = frame;
		}

		public void keyReleased(KeyEvent e)
		{
			if (e.getKeyCode() == KeyEvent.VK_F1)
			{
				displayHelp(HelpFrame.mainWindowHTML);
			}
		}

		public void keyTyped(KeyEvent evt)
		{
			// This works only with the Meta key held, and only when the visible view has at least
			// one selected node.
			if (evt.isMetaDown() && evt.getKeyChar() == 'i')
			{
				if (frame.physicalViewFrame.isShowing())
				{
					if (frame.driveUtilitySelectionMgr.getSelectionCount(frame.physicalViewFrame.getTree()) > 0)
					{
						frame.physicalViewFrame.processDeviceInfoEvent(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "deviceInfo"));
					}
				}
				else if (frame.volumeViewFrame.isShowing())
				{
					if (frame.driveUtilitySelectionMgr.getSelectionCount(frame.volumeViewFrame.getTree()) > 0)
					{
						frame.volumeViewFrame.processDeviceInfoEvent(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "deviceInfo"));
					}
				}
			}
		}
	}
}
