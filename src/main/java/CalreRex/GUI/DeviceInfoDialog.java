package CalreRex.GUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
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
import java.text.NumberFormat;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
  * This class implements a dialog that will display various device attributes.
  * Which attributes are shown is decided by the flags passed to the constructor.
  */
public class DeviceInfoDialog extends JDialog implements ActionListener
{
	//	 Declare the DriveUtilityFrame, the LogManager and the parent Frame
	protected DriveUtilityFrame driveUtilityFrame = null;
	/**
	 * This is taken from the shared DriveUtilityFrame in the constructor and is used for every
	 * entry trace in this dialog.
	 */
	protected LogManager logMgr = null;
	protected Frame parentFrame = null;

	//	 Declare variables to hold major field names, values and border padding
	protected JPanel topPanel = null;
	protected GridBagLayout topPanelLayout = null;
	/**
	 * Each value label stays null unless its flag was passed to the constructor. The setters for
	 * device, vendor, model, serial number, status and firmware revision check for null before
	 * setting text.
	 */
	protected JLabel deviceValue = null;
	protected JLabel formatValue = null;
	protected JLabel vendorValue = null;
	protected JLabel modelValue = null;
	protected JLabel serialNumValue = null;
	protected JLabel capacityValue = null;
	protected JLabel statusValue = null;
	protected JLabel firmwareRevValue = null;
	protected JLabel alertsValue = null;
	protected JLabel sectorSizeValue = null;
	protected JLabel temperatureValue = null;
	
	//	 Declare the OK push button for this dialog
	protected JButton okButton = null;

	//	 Declare the text for the attribute labels
	protected String deviceLabelTxt = "Device:";
	/**
	 * These label texts are read when the rows are built in createInfoPanel. Changing them
	 * afterwards does not update labels that are already on screen.
	 */
	protected String formatLabelTxt = "Format:";
	protected String vendorLabelTxt = "Vendor:";
	protected String modelLabelTxt = "Model:";
	protected String serialNumLabelTxt = "Serial Number:";
	protected String capacityLabelTxt = "Capacity:";
	protected String statusLabelTxt = "Status:";
	protected String firmwareRevLabelTxt = "Firmware Revision:";
	
	//	 Declare the text for the ok and help buttons
	protected String okButtonTxt = "OK";
	protected String helpButtonTxt = "Help";
	
	//	 Declare the text used to describe capacity
	protected String gbText = "GB";
	/**
	 * This word is added after the grouped byte count in the capacity text, for example
	 * "(1,234,567,890 Bytes)".
	 */
	protected String bytesText = "Bytes";

	//	 Declare the text used to describe alerts
	protected String alertsTxt = "Alerts:";
	
	//  Declare the text used to describe sector size
	protected String sectorSizeTxt = "Sector Size:";
	
	//  Declare the text used to describe temperature
	protected String temperatureTxt = "Temperature:";
	
	//	 Declare the action command strings for the dialog buttons
	protected String okButtonACS = "ok";
	/**
	 * actionPerformed compares incoming commands against these strings, so each one must match the
	 * command set on its button.
	 */
	protected String helpButtonACS = "help";

	//	 Declare a serial version UID in support of serialization
	public static final long serialVersionUID = 0;

	/**
	  * This the constructor method for this class.
	  *
	  * @param parentFrame The parent <code>Frame</code> that this dialog is associated with
	  * @param title The title of this dialog
	  * @param modal Whether or not this dialog will be modal
	  * @param deviceArg Whether or not this dialog will contain a device attribute (name)
	  * @param formatArg Whether or not this dialog will contain a format attribute
	  * @param vendorArg Whether or not this dialog will contain a vendor attribute
	  * @param modelArg Whether or not this dialog will contain a model attribute
	  * @param serialNumArg Whether or not this dialog will contain a serial number attribute
	  * @param capacityArg Whether or not this dialog will contain a capacity attribute
	  * @param statusArg Whether or not this dialog will contain a status attribute
	  * @param firmwareRevArg Whether or not this dialog will contain a firmware revision attribute
	  * @param deviceNameLabelTxt Alternate text for the device label
	  * @param alertsArg Whether or not this dialog will contain a device's alert count
	  * @param sectorSizeArg Whether or not this dialog will contain a device's sector size
	  * @param temperatureArg Whether or not this dialog will contain a device's current temperature
	  */
	public DeviceInfoDialog(Frame parentFrame, String title, boolean modal,
						    boolean deviceArg, boolean formatArg, boolean vendorArg,
						    boolean modelArg, boolean serialNumArg, boolean capacityArg,
						    boolean statusArg, boolean firmwareRevArg, String deviceNameLabelTxt,
						    boolean alertsArg, boolean sectorSizeArg, boolean temperatureArg)
	{
		// Call our parent's constructor
		super(parentFrame, title, modal);

		// Was an alternate device name label passed in?
		if (deviceNameLabelTxt != null) deviceLabelTxt = deviceNameLabelTxt;

		// Get the DriveUtilityFrame and the LogManager
		driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();
		// The log manager must be fetched before any logging. createInfoPanel and
		// createButtonPanel log on entry, so they have to run after this line.
		logMgr = driveUtilityFrame.getLogManager();

		// Record the fact that we were called
		logMgr.entry(4, "DeviceInfoDialog constructor called...");
	
		// Retain the parent frame; then set up some attributes associated w/this dialog
		this.parentFrame = parentFrame;
		// This size applies only until the dialog is shown, because setVisible(true) calls pack()
		// and replaces it with the preferred size of the contents.
		setSize(640, 480);
		setResizable(false);
		// The window system does nothing on its own when the dialog is closed; WindowAdaptr
		// handles the close by clicking OK instead.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		getRootPane().setDoubleBuffered(true);

		// Create a panel to hold the device info panel and the button panel
		topPanel = new JPanel();
		// createInfoPanel and createButtonPanel both use topPanelLayout to place their panels, so
		// it must exist before either of them is called.
		topPanelLayout = new GridBagLayout();
		topPanel.setLayout(topPanelLayout);
		topPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
		topPanel.setDoubleBuffered(true);
		getContentPane().add(topPanel, BorderLayout.CENTER);

		// Create and add the info panel
		createInfoPanel(deviceArg, formatArg, vendorArg, modelArg, serialNumArg, capacityArg, statusArg,
					    firmwareRevArg, alertsArg, sectorSizeArg, temperatureArg);

		// Create the button panel and get default button
		createButtonPanel();

		// Add a window listener for window closing events
		addWindowListener(new WindowAdaptr(this));
	
		// Add a key listener to determine if the user hit escape, return or enter
		addKeyListener(new KeyAdaptr(this));
	}

	/**
	  * This protected method will create and initialize the device attribute panel contained in this dialog.
	  *
	  * @param deviceArg Whether or not this dialog will contain a device attribute (name)
	  * @param formatArg Whether or not this dialog will contain a format attribute
	  * @param vendorArg Whether or not this dialog will contain a vendor attribute
	  * @param modelArg Whether or not this dialog will contain a model attribute
	  * @param serialNumArg Whether or not this dialog will contain a serial number attribute
	  * @param capacityArg Whether or not this dialog will contain a capacity attribute
	  * @param statusArg Whether or not this dialog will contain a status attribute
	  * @param firmwareRevArg Whether or not this dialog will contain a firmware revision attribute
	  * @param alertsArg Whether or not this dialog will contain a device's alert count
	  * @param sectorSizeArg Whether or not this dialog will contain a device's sector size
	  * @param temperatureArg Whether or not this dialog will contain a device's current temperature
	  */
	protected void createInfoPanel(boolean deviceArg, boolean formatArg, boolean vendorArg, boolean modelArg,
						           boolean serialNumArg, boolean capacityArg, boolean statusArg, boolean firmwareRevArg,
						           boolean alertsArg, boolean sectorSizeArg, boolean temperatureArg)
	{
		// Indicate that we're in this method
		logMgr.entry(4, "DeviceInfoDialog.createInfoPanel() called...");
		
		// Create the device info panel
		JPanel infoPanel = new JPanel();
		infoPanel.setDoubleBuffered(true);
		GridBagLayout infoPanelLayout = new GridBagLayout();
		infoPanel.setLayout(infoPanelLayout);

		// Declare a grid bag constraints instance
		GridBagConstraints gbc = new GridBagConstraints();

		// Now define its constraints and add it to its container panel
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = new Insets(0, 0, 10, 0);
		// The info panel takes row 0 of topPanel. The 10 pixel bottom inset separates it from the
		// button panel added later in row 1.
		topPanelLayout.setConstraints(infoPanel, gbc);
		topPanel.add(infoPanel);

		// Declare a variable to hold the current "row" in the left/right panel
		// we're fillign in
		int curRow = 0;

		// Build the device name panel
		if (deviceArg)
		{
			// Create and add the device name label
			JLabel deviceLabel = new JLabel(deviceLabelTxt);
			// The new font keeps the current font's name and size and only makes it bold, so
			// labels stand out from their values without changing height.
			deviceLabel.setFont(new Font(deviceLabel.getFont().getFontName(), Font.BOLD, deviceLabel.getFont().getSize()));
			gbc.gridx = 0;
			// Rows are numbered only for attributes that are turned on, so the grid has no empty
			// rows. For example, if only the device and capacity flags are set, device goes in row
			// 0 and capacity in row 1.
			gbc.gridy = curRow;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			// The 10 pixel right inset separates the label column from the value column. The 5
			// pixel bottom inset spaces the rows apart. The value cells use only the bottom inset.
			gbc.insets = new Insets(0, 0, 5, 10);
			infoPanelLayout.setConstraints(deviceLabel, gbc);
			infoPanel.add(deviceLabel);

			// Create and add the device name value
			deviceValue = new JLabel();
			// Value labels are always in column 1, beside their label in column 0 on the same row.
			gbc.gridx = 1;
			gbc.gridy = curRow;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 0, 5, 0);
			infoPanelLayout.setConstraints(deviceValue, gbc);
			infoPanel.add(deviceValue);

			// Now increment the current row
			curRow++;
		}

		// Build the format panel
		if (formatArg)
		{
			// Create and add the format label
			JLabel formatLabel = new JLabel(formatLabelTxt);
			formatLabel.setFont(new Font(formatLabel.getFont().getFontName(), Font.BOLD, formatLabel.getFont().getSize()));
			gbc.gridx = 0;
			gbc.gridy = curRow;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 0, 5, 10);
			infoPanelLayout.setConstraints(formatLabel, gbc);
			infoPanel.add(formatLabel);

			// Create and add the value
			formatValue = new JLabel();
			gbc.gridx = 1;
			gbc.gridy = curRow;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 0, 5, 0);
			infoPanelLayout.setConstraints(formatValue, gbc);
			infoPanel.add(formatValue);

			// Now increment the current row
			curRow++;
		}

		// Was the vendor attribute passed in?
		if (vendorArg)
		{
			// Create and add the vendor label
			JLabel vendorLabel = new JLabel(vendorLabelTxt);
			vendorLabel.setFont(new Font(vendorLabel.getFont().getFontName(), Font.BOLD, vendorLabel.getFont().getSize()));
			gbc.gridx = 0;
			gbc.gridy = curRow;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 0, 5, 10);
			infoPanelLayout.setConstraints(vendorLabel, gbc);
			infoPanel.add(vendorLabel);

			// Create and add the vendor name value
			vendorValue = new JLabel();
			gbc.gridx = 1;
			gbc.gridy = curRow;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 0, 5, 0);
			infoPanelLayout.setConstraints(vendorValue, gbc);
			infoPanel.add(vendorValue);

			// Now increment the current row
			curRow++;
		}

		// Was the model attribute passed in?
		if (modelArg)
		{
			// Create and add the model label
			JLabel modelLabel = new JLabel(modelLabelTxt);
			modelLabel.setFont(new Font(modelLabel.getFont().getFontName(), Font.BOLD, modelLabel.getFont().getSize()));
			gbc.gridx = 0;
			gbc.gridy = curRow;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 0, 5, 10);
			infoPanelLayout.setConstraints(modelLabel, gbc);
			infoPanel.add(modelLabel);

			// Create and add the model name value
			modelValue = new JLabel();
			gbc.gridx = 1;
			gbc.gridy = curRow;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 0, 5, 0);
			infoPanelLayout.setConstraints(modelValue, gbc);
			infoPanel.add(modelValue);

			// Now increment the current row
			curRow++;
		}

		// Was the serial number attribute passed in?
		if (serialNumArg)
		{
			// Create and add the serial number label
			JLabel serialNumLabel = new JLabel(serialNumLabelTxt);
			serialNumLabel.setFont(new Font(serialNumLabel.getFont().getFontName(), Font.BOLD, serialNumLabel.getFont().getSize()));
			gbc.gridx = 0;
			gbc.gridy = curRow;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 0, 5, 10);
			infoPanelLayout.setConstraints(serialNumLabel, gbc);
			infoPanel.add(serialNumLabel);

			// Create and add the serial number name value
			serialNumValue = new JLabel();
			gbc.gridx = 1;
			gbc.gridy = curRow;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 0, 5, 0);
			infoPanelLayout.setConstraints(serialNumValue, gbc);
			infoPanel.add(serialNumValue);

			// Now increment the current row
			curRow++;
		}
		
		// Was the sector size attribute passed in?
		if (sectorSizeArg)
		{
			// Create and add the sector size label
			JLabel sectorSizeLabel = new JLabel(sectorSizeTxt);
			// The sector size row is added after the serial number row and before capacity, so on
			// screen it follows this order rather than the order of the constructor arguments.
			sectorSizeLabel.setFont(new Font(sectorSizeLabel.getFont().getFontName(), Font.BOLD, sectorSizeLabel.getFont().getSize()));
			gbc.gridx = 0;
			gbc.gridy = curRow;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 0, 5, 10);
			infoPanelLayout.setConstraints(sectorSizeLabel, gbc);
			infoPanel.add(sectorSizeLabel);

			// Create and add the sector size value
			sectorSizeValue = new JLabel();
			gbc.gridx = 1;
			gbc.gridy = curRow;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 0, 5, 0);
			infoPanelLayout.setConstraints(sectorSizeValue, gbc);
			infoPanel.add(sectorSizeValue);

			// Now increment the current row
			curRow++;
		}

		// Was the capacity attribute passed in?
		if (capacityArg)
		{
			// Create and add the capacity label
			JLabel capacityLabel = new JLabel(capacityLabelTxt);
			capacityLabel.setFont(new Font(capacityLabel.getFont().getFontName(), Font.BOLD, capacityLabel.getFont().getSize()));
			gbc.gridx = 0;
			gbc.gridy = curRow;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 0, 5, 10);
			infoPanelLayout.setConstraints(capacityLabel, gbc);
			infoPanel.add(capacityLabel);

			// Create and add the capacity name value
			capacityValue = new JLabel();
			gbc.gridx = 1;
			gbc.gridy = curRow;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 0, 5, 0);
			infoPanelLayout.setConstraints(capacityValue, gbc);
			infoPanel.add(capacityValue);

			// Now increment the current row
			curRow++;
		}

		// Was the status attribute passed in?
		if (statusArg)
		{
			// Create and add the status label
			JLabel statusLabel = new JLabel(statusLabelTxt);
			statusLabel.setFont(new Font(statusLabel.getFont().getFontName(), Font.BOLD, statusLabel.getFont().getSize()));
			gbc.gridx = 0;
			gbc.gridy = curRow;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 0, 5, 10);
			infoPanelLayout.setConstraints(statusLabel, gbc);
			infoPanel.add(statusLabel);

			// Create and add the status name value
			statusValue = new JLabel("");
			gbc.gridx = 1;
			gbc.gridy = curRow;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 0, 5, 0);
			infoPanelLayout.setConstraints(statusValue, gbc);
			infoPanel.add(statusValue);

			// Now increment the current row
			curRow++;
		}

		// Was the firmware revision attribute passed in?
		if (firmwareRevArg)
		{
			// Create and add the firmware revision label
			JLabel firmwareRevLabel = new JLabel(firmwareRevLabelTxt);
			firmwareRevLabel.setFont(new Font(firmwareRevLabel.getFont().getFontName(), Font.BOLD, firmwareRevLabel.getFont().getSize()));
			gbc.gridx = 0;
			gbc.gridy = curRow;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 0, 5, 10);
			infoPanelLayout.setConstraints(firmwareRevLabel, gbc);
			infoPanel.add(firmwareRevLabel);

			// Create and add the firmware revision name value
			firmwareRevValue = new JLabel();
			gbc.gridx = 1;
			gbc.gridy = curRow;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 0, 5, 0);
			infoPanelLayout.setConstraints(firmwareRevValue, gbc);
			infoPanel.add(firmwareRevValue);

			// Now increment the current row
			curRow++;
		}

		// Was the temperature attribute passed in?
		if (temperatureArg)
		{
			// Create and add the temperature label
			JLabel temperatureLabel = new JLabel(temperatureTxt);
			temperatureLabel.setFont(new Font(temperatureLabel.getFont().getFontName(), Font.BOLD, temperatureLabel.getFont().getSize()));
			gbc.gridx = 0;
			gbc.gridy = curRow;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 0, 5, 10);
			infoPanelLayout.setConstraints(temperatureLabel, gbc);
			infoPanel.add(temperatureLabel);

			// Create and add the temperature value
			temperatureValue = new JLabel();
			gbc.gridx = 1;
			gbc.gridy = curRow;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 0, 5, 0);
			infoPanelLayout.setConstraints(temperatureValue, gbc);
			infoPanel.add(temperatureValue);

			// Now increment the current row
			curRow++;
		}

		// Was the alerts attribute passed in?
		if (alertsArg)
		{
			// Create and add the alerts label
			JLabel alertsLabel = new JLabel(alertsTxt);
			// Alerts are added last, so when this flag is set they always take the bottom row.
			alertsLabel.setFont(new Font(alertsLabel.getFont().getFontName(), Font.BOLD, alertsLabel.getFont().getSize()));
			gbc.gridx = 0;
			gbc.gridy = curRow;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 0, 5, 10);
			infoPanelLayout.setConstraints(alertsLabel, gbc);
			infoPanel.add(alertsLabel);

			// Create and add the alerts name value
			alertsValue = new JLabel();
			gbc.gridx = 1;
			gbc.gridy = curRow;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbc.insets = new Insets(0, 0, 5, 0);
			infoPanelLayout.setConstraints(alertsValue, gbc);
			infoPanel.add(alertsValue);

			// Now increment the current row
			curRow++;
		}
	}

	/**
	  * This protected method will create the button panel which is the eventual child of the
	  * top level panel contained in this dialog.  This panel will be placed at the bottom of
	  * the panel and initialized to contain ok and help buttons only.
	  */
	protected void createButtonPanel()
	{
		// Indicate that we're in this method
		logMgr.entry(4, "DeviceInfoDialog.createButtonPanel() called...");
		
		// Declare a grid bag constraints instance
		GridBagConstraints gbc = new GridBagConstraints();

		// Create the button panel
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 0));
		// The FlowLayout is right aligned with a 10 pixel gap between the buttons and no vertical
		// gap.
		buttonPanel.setDoubleBuffered(true);

		// Add the button panel to the layout
		gbc.gridx = 0;
		// The info panel sits in row 0 of topPanel, so row 1 puts the buttons below it.
		gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		// The negative right inset cancels the horizontal gap that FlowLayout also leaves after
		// the last button, so the buttons line up with the right edge of the 10 pixel border on
		// topPanel.
		gbc.insets = new Insets(0, 0, 0, -10);
		topPanelLayout.setConstraints(buttonPanel, gbc);
		topPanel.add(buttonPanel);

		// Create and add the ok button; then make it the default button
		okButton = new JButton(okButtonTxt);
		// As the default button, OK is triggered by Enter whenever the root pane receives the key,
		// even if focus is not on the button.
		getRootPane().setDefaultButton(okButton);
		okButton.setMargin(new Insets(0, 0, 0, 0));
		okButton.setActionCommand(okButtonACS);
		// Both buttons report to this dialog. actionPerformed tells them apart by action command,
		// not by source.
		okButton.addActionListener(this);
		buttonPanel.add(okButton);

		// Create and add the help button
		JButton helpButton = new JButton(helpButtonTxt);
		helpButton.setMargin(new Insets(0, 0, 0, 0));
		// Alt+H triggers Help. OK has no mnemonic because Enter already triggers it as the default
		// button.
		helpButton.setMnemonic(KeyEvent.VK_H);
		helpButton.setActionCommand(helpButtonACS);
		helpButton.addActionListener(this);
		buttonPanel.add(helpButton);

		// Resize the buttons
		driveUtilityFrame.resizeButtons(this, buttonPanel, new Dimension(80, 25));
	}
	
	/**
	  * This public method sets the visibility of this dialog box.  It also packs and
	  * centers the dialog if it is not already showing.<br><br>
	  *
	  * In particular we override the default behavior of this method in order to be
	  * able to move (re-center) the dialog box each time its brought up.
	  *
	  * @param visible <code>boolean</code> which determines whether this dialog should be visible or not
	  */
	public void setVisible(boolean visible)
	{
		// Indicate that we're in this method
		logMgr.entry(4, "DeviceInfoDialog.setVisible() called...");
		
		// Was the dialog visible passed as true and is it not currently showing?
		if (visible && !isShowing())
		{
			// Pack the entire dialog and center it
			pack();
			// The dialog is packed first so its final size is known, then centered over the parent
			// frame. This runs only when the dialog is not already showing, so a dialog that is
			// already up is not moved.
			setLocationRelativeTo(parentFrame);
		}

		// Finally, set the visibility of the dialog
		super.setVisible(visible);
	}

	/**
	  * This method listens for the OK and Help buttons and takes action as needed
	  * depending on which button was pushed.
	  *
	  * @param e The <code>ActionEvent</code> containing information specific to the event that just occured on this dialog
	  */
	public void actionPerformed(ActionEvent e)
	{
		// Get the action command string for this button push
		String acs = e.getActionCommand();
	
		// Log this event
		logMgr.entry(4, "DeviceInfoDialog.actionPerformed() called w/ACS = " + acs);

		// Was this the OK button pushed?
		if (acs.equals(okButtonACS))
			processOKEvent(e);
		else if (acs.equals(helpButtonACS))
			processHelpEvent(e);
	}

	/**
	  * This method takes care of only the OK event pushed by the user.
	  *
	  * @param e The <code>ActionEvent</code> containing information specific to the event that just occured
	  */
	protected void processOKEvent(ActionEvent e)
	{
		// Indicate that we're in this method
		logMgr.entry(4, "DeviceInfoDialog.processOKEvent() called...");
		
		// The user pushed the OK button; hide and dispose of ourselves
		setVisible(false);
		// The dialog is hidden first and then disposed, which releases the window resources owned
		// by this dialog.
		dispose();
	}

	/**
	  * This method takes care of only the Help event pushed by the user.
	  *
	  * @param e The <code>ActionEvent</code> containing information specific to the event that just occured
	  */
	protected void processHelpEvent(ActionEvent e)
	{
		// Indicate that we're in this method
		logMgr.entry(4, "DeviceInfoDialog.processHelpEvent() called...");
		
		// Call the frame object to display the appropriate HTML file
		driveUtilityFrame.displayHelp(HelpFrame.deviceInfoHTML);
	}

	/**
	  * This public method sets the name of the device to the specified
	  * text passed in.
	  *
	  * @param device The name of the <code>device</code>
	  */
	public void setDevice(String device)
	{
		// Indicate that we're in this method
		logMgr.entry(4, "DeviceInfoDialog.setDevice() called...");
		
		// If there is a device value label, substitute the text
		if (deviceValue != null)
			deviceValue.setText(device);
	}

	/**
	  * This public method sets the format of the device to the specified
	  * value passed in.
	  *
	  * @param format The format of the device
	  */
	public void setFormat(int format)
	{
		// Indicate that we're in this method
		logMgr.entry(4, "DeviceInfoDialog.setFormat() called...");
		
		// Grab the device's format and set the value of the format label to it
		formatValue.setText(DriveUtilityDevice.getDeviceFormat(format));
	}
	
	/**
	  * This public method sets the vendor corresponding to the specified
	  * text passed in.
	  *
	  * @param vendor The name of the <code>vendor</code>
	  */
	public void setVendor(String vendor)
	{
		// Indicate that we're in this method
		logMgr.entry(4, "DeviceInfoDialog.setVendor() called...");
		
		// If there is a vendor value label, substitute the text
		if (vendorValue != null)
			vendorValue.setText(vendor);
	}

	/**
	  * This public method sets the model corresponding to the specified
	  * text passed in.
	  *
	  * @param model The name of the <code>model</code>
	  */
	public void setModel(String model)
	{
		// Indicate that we're in this method
		logMgr.entry(4, "DeviceInfoDialog.setModel() called...");
		
		// If there is a model value label, substitute the text
		if (modelValue != null)
			modelValue.setText(model);
	}

	/**
	  * This public method sets the serial number corresponding to the specified
	  * text passed in.
	  *
	  * @param serialNum The <code>serial number</code> of the device
	  */
	public void setSerialNum(String serialNum)
	{
		// Indicate that we're in this method
		logMgr.entry(4, "DeviceInfoDialog.setSerialNum() called...");
		
		// If there is a serial number value label, substitute the text
		if (serialNumValue != null)
			serialNumValue.setText(serialNum);
	}
	
	/**
	  * This public method sets the capacity label to the capacity in Gigabytes
	  * in addition to the number of bytes of this capacity.  The format of the string is:<br>
	  * nn.nnGB (nnn,nnn,nnn,nnn Bytes).
	  *
	  * @param sectorCount The number of sectors on the device
	  * @param sectorSize The size of a sector
	  */
	public void setCapacity(long sectorCount, long sectorSize)
	{
		// Indicate that we're in this method
		logMgr.entry(4, "DeviceInfoDialog.setCapacity() called...");
		
		// Compute the capacity in gigabytes and in bytes
		float gigaBytes = DriveUtilityFrame.capacityInGigabytes(sectorCount, sectorSize);
		// The gigabyte and byte figures are both computed from the same sector count and sector
		// size, so the two parts of the text always describe the same capacity.
		long bytes = DriveUtilityFrame.capacityInBytes(sectorCount, sectorSize);

		// Grab the number format instance and turn on grouping so that the commas are included
		NumberFormat format = NumberFormat.getNumberInstance();
		// Grouping inserts the locale's thousands separators. For example, 1234567890 bytes
		// becomes "1,234,567,890" in an English locale.
		format.setGroupingUsed(true);
	
		// Format the bytes string
		String bytesTxt = format.format(bytes);
	
		// Build the entire string
		String capacityTxt = String.valueOf(gigaBytes) + gbText + " (" +
							 bytesTxt + " " + bytesText + ")";

		// Now set the capacity label to the capacityTxt
		capacityValue.setText(capacityTxt);
	}
	
	/**
	  * This public method sets the status corresponding to the specified
	  * text passed in.
	  *
	  * @param status The <code>status</code> of the device
	  */
	public void setStatus(String status)
	{
		// Indicate that we're in this method
		logMgr.entry(4, "DeviceInfoDialog.setStatus() called...");
		
		// If there is a status value label, substitute the text
		if (statusValue != null)
			statusValue.setText(status);
	}

	/**
	  * This public method sets the firmware revision corresponding to the specified
	  * text passed in.
	  *
	  * @param firmwareRev The <code>firmware revision</code> of the device
	  */
	public void setFirmwareRev(String firmwareRev)
	{
		// Indicate that we're in this method
		logMgr.entry(4, "DeviceInfoDialog.setFirmwareRev() called...");
		
		// If there is a firmware rev value label, substitute the text
		if (firmwareRevValue != null)
			firmwareRevValue.setText(firmwareRev);
	}
	
	/**
	  * This public method sets the alerts text corresponding to the specified
	  * count passed in.
	  *
	  * @param numAlerts The number of alerts on the device 
	  */
	public void setAlerts(long numAlerts)
	{
		// Indicate that we're in this method
		logMgr.entry(4, "DeviceInfoDialog.setAlerts() called..." + numAlerts);

		// Grab the number format instance and turn on grouping
		NumberFormat format = NumberFormat.getNumberInstance();
		format.setGroupingUsed(true);

		// Format the alerts string
		String numAlertsTxt = String.valueOf(numAlerts);

		// Now set the alerts label to the numAlertsTxt
		alertsValue.setText(numAlertsTxt);
	}
	
	/**
	  * This public method sets the sector size text corresponding to the specified
	  * count passed in.
	  *
	  * @param sectorSize The device's sector size
	  */
	
	public void setSectorSize(long sectorSize)
	{
		// Indicate that we're in this method
		logMgr.entry(4, "DeviceInfoDialog.setsectorSize() called..." + sectorSize);

		// Grab the number format instance and turn on grouping
		NumberFormat format = NumberFormat.getNumberInstance();
		format.setGroupingUsed(true);

		// Format the sector size string
		String numSectorSizeTxt = String.valueOf(sectorSize);

		// Now set the sector size label to the numSectorSizeTxt
		sectorSizeValue.setText(numSectorSizeTxt);
	}
	
	/**
	  * This public method sets the temperature of the device corresponding to the specified
	  * value passed in.
	  *
	  * @param temperature The current temperature of the device
	  */
	public void setTemperature(long temperature)
	{
		// Indicate that we're in this method
		logMgr.entry(4, "DeviceInfoDialog.setTemperature() called..." + temperature);

		// Grab the number format instance and turn on grouping
		NumberFormat format = NumberFormat.getNumberInstance();
		format.setGroupingUsed(true);

		// Format the temperature string
		String temperatureTxt = String.valueOf(temperature);

		// Now set the temperature label to the temperatureTxt
		temperatureValue.setText(temperatureTxt);
	}

	/////////////////////////////////////////////////////////////////////////////
	// Inner Classes

	public class WindowAdaptr extends WindowAdapter
	{
		// Window adapter for this dialog
	
		protected DeviceInfoDialog dialog = null;
	
		/**
		 * The adapter holds the dialog so it can reach okButton when the window is closing.
		 */
		public WindowAdaptr(DeviceInfoDialog dialog)
		{
			this.dialog = dialog;
		}
	
		public void windowClosing(WindowEvent e)
		{
			// Closing the window goes through the OK button, so the title bar close box hides and
			// disposes the dialog the same way the OK button does.
			dialog.okButton.doClick();
		}
	}

	/**
	 * A key listener on the dialog receives the keys that no component of the dialog consumed,
	 * handed on by the main frame's KeyPostProcessr.
	 */
	public class KeyAdaptr extends KeyAdapter
	{
		// Key adapter for this dialog
		
		private DeviceInfoDialog dialog = null;
		
		/**
		 * The adapter keeps the dialog so keyPressed can click that dialog's OK button.
		 */
		public KeyAdaptr(DeviceInfoDialog dialog)
		{
			this.dialog = dialog;
		}

		/**
		 * Escape and Enter both act like OK, so either key hides and disposes the dialog by
		 * clicking the button.
		 */
		public void keyPressed(KeyEvent e)
		{
			// If the user hit the escape or enter key, make sure the OK button is clicked
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE || e.getKeyCode() == KeyEvent.VK_ENTER)
				dialog.okButton.doClick();
		}
	}
}
