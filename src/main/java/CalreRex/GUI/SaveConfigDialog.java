package CalreRex.GUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

/**
 * This class presents a save configuration dialog.
 */
public class SaveConfigDialog extends JDialog implements ActionListener
{
	// ----------------------------------------------------------------------
	// Class Member Declarations
	// ----------------------------------------------------------------------
	protected DriveUtilityFrame			driveUtilityFrame = null;
	/**
	 * Shared frame singletons, fetched in the constructor; all methods rely on logMgr being set.
	 */
	protected DriveUtilityInterface		driveUtilityInterface = null;
	protected LogManager				logMgr = null;
	protected Frame						parentFrame = null;
	protected JPanel					topPanel = null;
	protected GridBagLayout				topPanelLayout = null;
	/**
	 * Open only between initConfig and closeConfig; null otherwise, and writeSystemConfiguration
	 * ignores calls while it is null.
	 */
	protected BufferedWriter			outputStream = null;
	protected JTextField				fileTextField = null;
	protected JButton					browseButton = null;
	protected JButton					okButton = null;
	protected JButton					cancelButton = null;
	protected JButton					helpButton = null;
	protected String				 	fileLabelText = "Filename:";
	protected String				 	browseButtonText = "Browse...";
	protected String				 	okButtonText = "OK";
	protected String				 	cancelButtonText = "Cancel";
	protected String				 	helpButtonText = "Help...";
	protected String				 	fileChooserTitle = "Select File";
	protected String				 	fileChooserOkText = "OK";
	/**
	 * Written only when a new file is created, not when appending.
	 */
	protected String				 	fileHeader = DriveUtilityFrame.title + " - Save Configuration";
	protected String					javaVersionLabelText = "Java Version";
	protected String					filePath = "";
	protected String 		 			filePrefix = DriveUtilityFrame.preface + "Config-";
	protected String				 	fileName = "";
	protected String				 	fileSuffix = ".txt";
	/**
	 * Action command strings that actionPerformed uses to route button events.
	 */
	protected final String				browseButtonACS = "browse";
	protected final String				okButtonACS = "ok";
	protected final String				cancelButtonACS = "cancel";
	protected final String				helpButtonACS = "help";
	
    static public final long serialVersionUID = 0;	
	
	// ----------------------------------------------------------------------
	// Class Constructors
	// ----------------------------------------------------------------------
	/**
	* Overloaded Constructor which builds the SaveConfigDialog's GUI
	*
	* @param parentFrame The parent frame for the dialog
	* @param title The title for the dialog
	* @param modal true = modal dialog; false = non-modal dialog
	*/
	public SaveConfigDialog(Frame parentFrame, String title, boolean modal)
	{
		// Call the super's constructor...
		super(parentFrame, title, modal);
		
		// Set out frame references...
		this.driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();
		this.driveUtilityInterface = this.driveUtilityFrame.getDriveUtilityInterface();
		this.logMgr = this.driveUtilityFrame.getLogManager();
		logMgr.entry(4, "SaveConfigDialog constructor called...");
		
		// Initialize our member variables and constants...
		this.parentFrame = parentFrame;
		
		// Setup the dialog's geometry...
		this.setSize(640, 480);
		this.setResizable(false);
		
		// Closing the window does nothing directly; WindowAdaptr turns it into a Cancel click, so
		// the file is still closed.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		this.getRootPane().setDoubleBuffered(true);
		
		// Allocate the top-level panel for the dialog
		topPanel = new JPanel();
		topPanelLayout = new GridBagLayout();
		topPanel.setLayout(topPanelLayout);
		topPanel.setBorder(new EmptyBorder(15, 15, 15, 15));
		topPanel.setDoubleBuffered(true);
		this.getContentPane().add(topPanel, BorderLayout.CENTER);
		
		// Initialize the path and filename parameters for our file selection logic
		String userDir = System.getProperty("user.dir");
		int blankOffset = 0;
		
		filePath = "";
		// Every blank in the working directory becomes %20; for example "/a b/c d" becomes
		// "/a%20b/c%20d". indexOf never returns an offset past the end, so the inner check always
		// holds.
		while((blankOffset = userDir.indexOf(' ')) != -1)
		{
			// See if we found a blank between two characters...
			if (blankOffset < userDir.length())
			{
				// Copy in the characters up to the blank, and then an encoded representaion for the blank...
				filePath = filePath.concat(userDir.substring(0, blankOffset));
				filePath = filePath.concat("%20");
				
				// Truncate the string for additional searching...
				userDir = userDir.substring(blankOffset + 1);
			}
		}
		
		// Append the last characters from any input string
		filePath = filePath.concat(userDir);
		
		/**
		 * Format the current date for constructing a filename
		 */
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd.yy");
		
		// Interface with the system clock
		Calendar day = Calendar.getInstance();
		
        // On Mac OS X the default name goes four directories up from the working directory;
        // elsewhere it is relative to the working directory. The date is formatted like 03.07.24.
        if (System.getProperty("os.name").equals("Mac OS X"))
			fileName = "../../../../" + filePrefix + dateFormat.format(day.getTime()) + fileSuffix;
        else
            fileName = filePrefix + dateFormat.format(day.getTime()) + fileSuffix;

		// Call our dialog panel construction methods...
		createComponentPanel();
		// Must come after createComponentPanel: it sizes browseButton, which is created there.
		createButtonPanel();
		
		// Add the listeners to the new instance
		this.addWindowListener(new WindowAdaptr(this));
		// The key listener gets the keys that no component of the dialog consumed.
		this.addKeyListener(new KeyAdaptr(this));
	}
	
	// ----------------------------------------------------------------------
	// Protected Class Methods
	// ----------------------------------------------------------------------
	
	// ----------------------------------------------------------------------
	// The next few methods create the various component panels for the 
	// SaveConfigDialog
	// ----------------------------------------------------------------------
	/**
	 * This method is reponsible for creating the top component panel for the dialog
	 */
	protected void createComponentPanel()
	{
		logMgr.entry(4, "SaveConfigDialog.createComponentPanel() called...");
		
		GridBagLayout panelLayout = new GridBagLayout();
		GridBagConstraints panelConstraints = new GridBagConstraints();
		
		// Allocate the JPanel for constructing the GUI dialog
		JPanel panel = new JPanel(panelLayout);
		panel.setDoubleBuffered(true);
		panelConstraints.gridx = 0;
		panelConstraints.gridy = 0;
		panelConstraints.gridwidth = 1;
		panelConstraints.gridheight = 1;
		panelConstraints.weightx = 1.0;
		panelConstraints.weighty = 1.0;
		panelConstraints.fill = GridBagConstraints.BOTH;
		panelConstraints.anchor = GridBagConstraints.NORTHWEST;
		panelConstraints.insets = new Insets(0, 0, 0, 0);
		topPanelLayout.setConstraints(panel, panelConstraints);
		topPanel.add(panel);

		// Allocate the "Filename" label for the panel...
		JLabel label = new JLabel(fileLabelText);
		panelConstraints.gridx = 0;
		panelConstraints.gridy = 0;
		panelConstraints.gridwidth = 1;
		panelConstraints.gridheight = 1;
		panelConstraints.weightx = 0.0;
		panelConstraints.weighty = 0.0;
		panelConstraints.fill = GridBagConstraints.NONE;
		panelConstraints.anchor = GridBagConstraints.NORTHWEST;
		panelConstraints.insets = new Insets(0, 0, 10, 10);
		panelLayout.setConstraints(label, panelConstraints);
		panel.add(label);
		
		// Allocate the text field for displaying the file name...
		fileTextField = new JTextField(fileName);
		fileTextField.setPreferredSize(new Dimension( 250, 25));
		panelConstraints.gridx = 1;
		panelConstraints.gridy = 0;
		panelConstraints.gridwidth = 1;
		panelConstraints.gridheight = 1;
		panelConstraints.weightx = 1.0;
		panelConstraints.weighty = 0.0;
		panelConstraints.fill = GridBagConstraints.HORIZONTAL;
		panelConstraints.anchor = GridBagConstraints.NORTHWEST;
		panelConstraints.insets = new Insets(0, 0, 10, 00);
		panelLayout.setConstraints(fileTextField, panelConstraints);
		panel.add(fileTextField);

		// Allocate the browse button for the panel...
		browseButton = new JButton(browseButtonText);
		browseButton.setMnemonic(KeyEvent.VK_B);
		browseButton.setMargin(new Insets(0, 0, 0, 0));
		browseButton.setActionCommand(browseButtonACS);
		browseButton.addActionListener(this);
		panelConstraints.gridx = 2;
		panelConstraints.gridy = 0;
		panelConstraints.gridwidth = 1;
		panelConstraints.gridheight = 1;
		panelConstraints.weightx = 0.0;
		panelConstraints.weighty = 0.0;
		panelConstraints.fill = GridBagConstraints.NONE;
		panelConstraints.anchor = GridBagConstraints.NORTHWEST;
		panelConstraints.insets = new Insets(0, 10, 10, 0);
		panelLayout.setConstraints(browseButton, panelConstraints);
		panel.add(browseButton);
	}
	
	/**
	 * This method is reponsible for creating the dialog's button panel
	 */
	protected void createButtonPanel()
	{
		logMgr.entry(4, "SaveConfigDialog.createButtonPanel() called...");
		
		GridBagConstraints panelConstraints = new GridBagConstraints();
		
		// Allocate the JPanel for the buttons on the dialog...
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 0));
		panel.setDoubleBuffered(true);
		panelConstraints.gridx = 0;
		panelConstraints.gridy = 1;
		panelConstraints.gridwidth = 1;
		panelConstraints.gridheight = 1;
		panelConstraints.anchor = GridBagConstraints.NORTHWEST;
		panelConstraints.fill = GridBagConstraints.BOTH;
		panelConstraints.weightx = 1.0;
		panelConstraints.weighty = 1.0;
		// The -10 right inset offsets FlowLayout's 10 pixel gap so the rightmost button lines up
		// with the browse button.
		panelConstraints.insets = new Insets(0, 0, 0, -10);
		topPanelLayout.setConstraints(panel, panelConstraints);
		topPanel.add(panel);
		
		// Allocate the OK button for the panel...
		okButton = new JButton(okButtonText);
		this.getRootPane().setDefaultButton(okButton);
		okButton.setMargin(new Insets(0, 0, 0, 0));
		okButton.setActionCommand(okButtonACS);
		okButton.addActionListener(this);
		panel.add(okButton);
		
		// Allocate the Cancel button for the panel...
		cancelButton = new JButton(cancelButtonText);
		cancelButton.setMargin(new Insets(0, 0, 0, 0));
		cancelButton.setActionCommand(cancelButtonACS);
		cancelButton.addActionListener(this);
		panel.add(cancelButton);
		
		// Allocate the Help button for the panel...
		helpButton = new JButton(helpButtonText);
		helpButton.setMnemonic(KeyEvent.VK_H);
		helpButton.setMargin(new Insets(0, 0, 0, 0));
		helpButton.setActionCommand(helpButtonACS);
		helpButton.addActionListener(this);
		panel.add(helpButton);
		
		Dimension buttonDim = new Dimension( 80, 25 );
		// The browse button is sized by hand afterwards because it is in a different panel from
		// the one passed here.
		this.driveUtilityFrame.resizeButtons( this, panel, buttonDim );
		
		this.browseButton.setPreferredSize(buttonDim);
		this.browseButton.setSize(buttonDim);
		this.browseButton.setMinimumSize(buttonDim);
	}
	
	// ----------------------------------------------------------------------
	// Public Class Methods
	// ----------------------------------------------------------------------
	/**
	* This method is overridden so that the dialog is centered on its parent
	* frame when first shown.
	*
	* @param visible true = dialog is visible; false = dialog is not visible
	*/
	public void setVisible(boolean visible)
	{
		logMgr.entry(4, "SaveConfigDialog.setVisible() called...");
		
		// The dialog is packed and centered only when it is shown for the first time, not when it
		// is already on screen.
		if (visible && !isShowing())
		{
			pack();
			this.setLocationRelativeTo(parentFrame);
		}
		
		// Tree selection in the main frame is disabled while the dialog is open and enabled again
		// when it closes.
		driveUtilityFrame.enableTreeSelection(!visible);
		
		super.setVisible(visible);
	}
	
	public void actionPerformed(ActionEvent event)
	{
		String cmdStr = event.getActionCommand();
		logMgr.entry(4, "SaveConfigDialog.actionPerformed() called w/ACS = " + cmdStr);
		
		if (cmdStr.equals(okButtonACS))
		{
			processOkEvent(event);
		}
		else if (cmdStr.equals(cancelButtonACS))
			processCancelEvent(event);
		else if (cmdStr.equals(helpButtonACS))
			processHelpEvent(event);
		else if (cmdStr.equals(browseButtonACS))
			processBrowseEvent(event);
	}

	/**
	 * The order matters: the file must be open before the save request so test mode output has
	 * somewhere to go, and closed afterwards.
	 */
	protected void processOkEvent(ActionEvent event)
	{
		logMgr.entry(4, "SaveConfigDialog.processOkEvent() called...");
		// Initialize the configuration file
		initConfig();
		
		// If the file could not be opened, the user was told and the dialog stays open
		if (outputStream == null)
			return;
		
		// Send a save configuration request...
		saveConfig();
		
		// Close our configuration file
		closeConfig();
		
		this.setVisible(false);
	}
	
	/**
	* This method is responsible for initializing the system configuration file
	*/
	protected void initConfig()
	{
		logMgr.entry(4, "SaveConfigDialog.initConfig() called...");
		try
		{
			// An existing file is appended to and gets no header; a new file gets the header
			// first. Every run then adds a timestamp and the Java version.
			boolean append = false;
			File file = new File( fileTextField.getText() );
			
			if (file != null)
			{
				// Determine if the file exists. If yes, set append flag
				if (file.exists())
					append = true;
				
				// Save the path and filenmae for the next File|Open...
				filePath = file.getPath();
				fileName = file.getName();
				
				// If opening fails, the exception is logged and shown, and outputStream stays null.
				outputStream = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file.getAbsolutePath(), append)));
				
				if (outputStream != null)
				{
					// Add file header if not appending...
					if (!append)
					{
						outputStream.write(fileHeader);
						outputStream.newLine();
						outputStream.flush();
						outputStream.newLine();
						outputStream.flush();
					}
					
					/**
					 * Format the current date and time for the file entry
					 */
					SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE MMMM dd, yyyy HH:mm:ss z");
					
					// Interface with the system clock
					Calendar day = Calendar.getInstance();
					
					// Writ the current date/time to the output file...
					outputStream.write( dateFormat.format(day.getTime()) );
					outputStream.newLine();
					outputStream.flush();
					outputStream.newLine();
					outputStream.flush();
	
					// Write Java version
					outputStream.write (javaVersionLabelText + " " + System.getProperty("java.version") );
					outputStream.newLine();
					outputStream.flush();
					outputStream.newLine();
					outputStream.flush();
				}
			}			
		}
		catch (FileNotFoundException e)
		{
			logMgr.entry(2, "SaveConfigDialog.initConfig() caught the following exception: " + e.getMessage());
			JOptionPane.showMessageDialog(this, e.getMessage(), DriveUtilityFrame.title, JOptionPane.ERROR_MESSAGE);
		}
		catch (IOException e)
		{
			logMgr.entry(2, "SaveConfigDialog.initConfig() caught the following exception: " + e.getMessage());
		}
	}

	/**
	* This method sends a save configuration request through the drive utility interface
	*/
	protected void saveConfig()
	{
		logMgr.entry(4, "SaveConfigDialog.saveConfig() called...");
		
		// In test mode the request is followed by a fixed line written straight to the open file.
		driveUtilityInterface.sendSaveConfigurationRequest();
		
		// If we are in test mode, display the test configuration...
		if (driveUtilityFrame.isTestMode())
			writeSystemConfiguration("System Configuration for Test Mode...", false);
	}

	/**
	* This method is responsible for closing the system configuration file
	*/
	protected void closeConfig()
	{
		logMgr.entry(4, "SaveConfigDialog.closeLog() called...");
		
		if (outputStream != null)
		{
			try
			{
				outputStream.newLine();
				outputStream.flush();
				outputStream.close();
				// Set to null so that a later Cancel or a second close does nothing.
				outputStream = null;
			}
			catch (IOException e)
			{
				logMgr.entry(2, "SaveConfigDialog.closeLog() caught the following exception: " + e.getMessage());
				// Release the file even though the last write failed
				try
				{
					outputStream.close();
				}
				catch (IOException ce)
				{
					logMgr.entry(2, "SaveConfigDialog.closeLog() caught the following exception: " + ce.getMessage());
				}
				outputStream = null;
			}
		}
	}

	/**
	 * noNewLine true lets the caller build a single line from several calls; every call flushes.
	 */
	public void writeSystemConfiguration(String text, boolean noNewLine)
	{
		logMgr.entry(4, "SaveConfigDialog.writeSystemConfiguration() called...");
		
		// Write Log Data
		if (outputStream != null)
		{
			try
			{
				outputStream.write(text);
				
				// If caller wants a new line, write one out...
				if (!noNewLine)
					outputStream.newLine();
				
				outputStream.flush();
			}
			catch (IOException e)
			{
				logMgr.entry(2, "SaveConfigDialog.writeSystemConfiguration() caught the following exception: " + e.getMessage());
			}
		}
	}
	
	protected void processCancelEvent( ActionEvent event )
	{
		logMgr.entry(4, "SaveConfigDialog.processCancelEvent() called...");
		
		// Cancel also closes any file that is still open.
		closeConfig();
		this.setVisible(false);
	}

	protected void processHelpEvent( ActionEvent event )
	{
		logMgr.entry(4, "SaveConfigDialog.processHelpEvent() called...");
		this.driveUtilityFrame.displayHelp (HelpFrame.saveConfigHTML);
	}

	protected void processBrowseEvent( ActionEvent event )
	{
		logMgr.entry(4, "SaveConfigDialog.processBrowseEvent() called...");
		
		// Setup the file chooser's environment...
		// filePath holds blanks as %20, which the file system path does not
		JFileChooser fileChooser = new JFileChooser( filePath.replace("%20", " ") );
		fileChooser.setDialogTitle(fileChooserTitle);
		fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fileChooser.setMultiSelectionEnabled(false);
		fileChooser.setSelectedFile(new File(fileTextField.getText()));
		fileChooser.setApproveButtonText(fileChooserOkText);
		
		// Show the dialog and set the file path...
		if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
		{
			// Save the path and filenmae for the next File|Open...
			filePath = fileChooser.getCurrentDirectory().getAbsolutePath();
			fileName = fileChooser.getSelectedFile().getName();
			
			// Set the text filed object with the new filename...
			fileTextField.setText(filePath + File.separator + fileName);
		}
	}
	
	// ----------------------------------------------------------------------
	// Inner Class Implementations 
	// ----------------------------------------------------------------------
	// -- WindowAdaptr
	// ----------------------------------------------------------------------
	public class WindowAdaptr extends WindowAdapter
	{
		protected SaveConfigDialog dialog = null;
		
		public WindowAdaptr( SaveConfigDialog dialog )
		{
			this.dialog = dialog;
		}
		
		public void windowClosing (WindowEvent event)
		{
			// Closing the window takes the Cancel path.
			dialog.cancelButton.doClick();
		}
	}

	// ----------------------------------------------------------------------
	// -- KeyAdaptr
	// ----------------------------------------------------------------------
	public class KeyAdaptr extends KeyAdapter
	{
		private SaveConfigDialog dialog = null;
		
		public KeyAdaptr( SaveConfigDialog dialog )
		{
			this.dialog = dialog;
		}
		
		public void keyPressed(KeyEvent event)
		{
			// Enter presses OK and Escape presses Cancel; other keys are ignored.
			if (event.getKeyCode() == KeyEvent.VK_ENTER)
				dialog.okButton.doClick();
			else
			{
				if (event.getKeyCode() == KeyEvent.VK_ESCAPE)
					dialog.cancelButton.doClick();
			}
		}
	}
}
