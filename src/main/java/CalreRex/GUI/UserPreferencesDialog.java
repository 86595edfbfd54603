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
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

/**
 * This class presents the user preferences dialog. It edits every setting that the
 * UserPreferencesBundle holds and saves them in the preferences file.
 */
public class UserPreferencesDialog extends JDialog implements ActionListener
{
	// ----------------------------------------------------------------------
	// Class Member Declarations
	// ----------------------------------------------------------------------
	protected DriveUtilityFrame			driveUtilityFrame = null;
	protected LogManager				logMgr = null;
	protected Frame						parentFrame = null;
	protected UserPreferencesBundle		userPrefBundle = null;
	protected JPanel					topPanel = null;
	protected GridBagLayout				topPanelLayout = null;
	protected JComboBox					windowLocationComboBox = null;
	protected JComboBox					windowSizeComboBox = null;
	protected JComboBox					windowViewComboBox = null;
	protected JComboBox					helpViewComboBox = null;
	protected JComboBox					lookAndFeelComboBox = null;
	protected JTextField				recipientsTextField = null;
	protected JTextField				senderTextField = null;
	protected JTextField				smtpTextField = null;
	protected JTextField				subjectTextField = null;
	protected JButton					okButton = null;
	protected JButton					cancelButton = null;
	protected JButton					helpButton = null;
	/**
	 * The installed look and feels; the look and feel combo box lists their names in this order.
	 */
	protected UIManager.LookAndFeelInfo[]	plaf = null;
	protected String					windowLocationLabelText = "Main Window Location:";
	protected String					windowSizeLabelText = "Main Window Size:";
	protected String					windowViewLabelText = "View at Start-up:";
	protected String					helpViewLabelText = "Help Viewer:";
	protected String					lookAndFeelLabelText = "Look & Feel:";
	protected String					recipientsLabelText = "Recipient E-mail Addresses:";
	protected String					senderLabelText = "Sender E-mail Address:";
	protected String					smtpLabelText = "Outgoing Mail (SMTP) Server:";
	protected String					subjectLabelText = "E-mail Subject:";
	protected String					okButtonText = "OK";
	protected String					cancelButtonText = "Cancel";
	protected String					helpButtonText = "Help...";
	/**
	 * The position of each choice is its code in the UserPreferencesBundle: "0", "1" or "2".
	 */
	protected String[]					windowLocationChoices = {"Origin", "Centered", "Current"};
	protected String[]					windowSizeChoices = {"Optimized", "Maximized", "Current"};
	protected String[]					windowViewChoices = {"None", "Physical View", "Volume View"};
	protected String[]					helpViewChoices = {"Built-in Help Window", "Web Browser"};
	/**
	 * Action command strings that actionPerformed uses to route button events.
	 */
	protected final String				okButtonACS = "ok";
	protected final String				cancelButtonACS = "cancel";
	protected final String				helpButtonACS = "help";

	static public final long serialVersionUID = 0;

	// ----------------------------------------------------------------------
	// Class Constructors
	// ----------------------------------------------------------------------
	/**
	* Overloaded Constructor which builds the UserPreferencesDialog's GUI
	*
	* @param parentFrame The parent frame for the dialog
	* @param title The title for the dialog
	* @param modal true = modal dialog; false = non-modal dialog
	* @param newUserPrefBundle The preferences this dialog edits
	*/
	public UserPreferencesDialog(Frame parentFrame, String title, boolean modal, UserPreferencesBundle newUserPrefBundle)
	{
		// Call the super's constructor...
		super(parentFrame, title, modal);

		// Set our frame references...
		this.driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();
		this.logMgr = this.driveUtilityFrame.getLogManager();
		logMgr.entry(4, "UserPreferencesDialog constructor called...");

		this.parentFrame = parentFrame;
		this.userPrefBundle = newUserPrefBundle;
		// The frame's array is used as it is. The look and feel combo box indexes line up with it,
		// and processOkEvent maps the chosen index back through it.
		this.plaf = this.driveUtilityFrame.plaf;

		// Setup the dialog's geometry...
		this.setSize(640, 480);
		this.setResizable(false);

		// Closing the window does nothing directly; WindowAdaptr turns it into a Cancel click.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		this.getRootPane().setDoubleBuffered(true);

		// Allocate the top-level panel for the dialog
		topPanel = new JPanel();
		topPanelLayout = new GridBagLayout();
		topPanel.setLayout(topPanelLayout);
		topPanel.setBorder(new EmptyBorder(15, 15, 15, 15));
		topPanel.setDoubleBuffered(true);
		this.getContentPane().add(topPanel, BorderLayout.CENTER);

		// Call our dialog panel construction methods...
		createComponentPanel();
		createButtonPanel();

		// Add the listeners to the new instance
		this.addWindowListener(new WindowAdaptr(this));
	}

	// ----------------------------------------------------------------------
	// Protected Class Methods
	// ----------------------------------------------------------------------
	/**
	 * This method is reponsible for creating the component panel for the dialog
	 */
	protected void createComponentPanel()
	{
		logMgr.entry(4, "UserPreferencesDialog.createComponentPanel() called...");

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

		// The look and feel combo box lists the names of the installed look and feels...
		String[] lookAndFeelChoices = new String[plaf.length];
		for (int loop = 0; loop < plaf.length; loop++)
		{
			lookAndFeelChoices[loop] = plaf[loop].getName();
		}

		windowLocationComboBox = new JComboBox(windowLocationChoices);
		windowSizeComboBox = new JComboBox(windowSizeChoices);
		windowViewComboBox = new JComboBox(windowViewChoices);
		helpViewComboBox = new JComboBox(helpViewChoices);
		lookAndFeelComboBox = new JComboBox(lookAndFeelChoices);
		recipientsTextField = new JTextField();
		senderTextField = new JTextField();
		smtpTextField = new JTextField();
		subjectTextField = new JTextField();

		// Each row pairs a label in column 0 with its component in column 1...
		addRow(panel, panelLayout, 0, windowLocationLabelText, windowLocationComboBox);
		addRow(panel, panelLayout, 1, windowSizeLabelText, windowSizeComboBox);
		addRow(panel, panelLayout, 2, windowViewLabelText, windowViewComboBox);
		addRow(panel, panelLayout, 3, helpViewLabelText, helpViewComboBox);
		addRow(panel, panelLayout, 4, lookAndFeelLabelText, lookAndFeelComboBox);
		addRow(panel, panelLayout, 5, recipientsLabelText, recipientsTextField);
		addRow(panel, panelLayout, 6, senderLabelText, senderTextField);
		addRow(panel, panelLayout, 7, smtpLabelText, smtpTextField);
		addRow(panel, panelLayout, 8, subjectLabelText, subjectTextField);
	}

	/**
	 * This method adds one label and its component as the given row of the component panel
	 */
	protected void addRow(JPanel panel, GridBagLayout panelLayout, int row, String labelText, JComponent component)
	{
		logMgr.entry(4, "UserPreferencesDialog.addRow() called...");

		// One constraints object serves the label and then the component. Every field is set again
		// before the second setConstraints, because GridBagLayout keeps a copy per component.
		GridBagConstraints panelConstraints = new GridBagConstraints();

		// Allocate the label for the row...
		JLabel label = new JLabel(labelText);
		panelConstraints.gridx = 0;
		panelConstraints.gridy = row;
		panelConstraints.gridwidth = 1;
		panelConstraints.gridheight = 1;
		panelConstraints.weightx = 0.0;
		panelConstraints.weighty = 0.0;
		panelConstraints.fill = GridBagConstraints.NONE;
		panelConstraints.anchor = GridBagConstraints.WEST;
		// The bottom inset of 10 spaces the rows apart; the right inset of 10 separates the label
		// from its component.
		panelConstraints.insets = new Insets(0, 0, 10, 10);
		panelLayout.setConstraints(label, panelConstraints);
		panel.add(label);

		// Allocate the component for the row; it takes any added width...
		component.setPreferredSize(new Dimension(250, 25));
		panelConstraints.gridx = 1;
		panelConstraints.gridy = row;
		panelConstraints.gridwidth = 1;
		panelConstraints.gridheight = 1;
		panelConstraints.weightx = 1.0;
		panelConstraints.weighty = 0.0;
		panelConstraints.fill = GridBagConstraints.HORIZONTAL;
		panelConstraints.anchor = GridBagConstraints.WEST;
		panelConstraints.insets = new Insets(0, 0, 10, 0);
		panelLayout.setConstraints(component, panelConstraints);
		panel.add(component);
	}

	/**
	 * This method is reponsible for creating the dialog's button panel
	 */
	protected void createButtonPanel()
	{
		logMgr.entry(4, "UserPreferencesDialog.createButtonPanel() called...");

		GridBagConstraints panelConstraints = new GridBagConstraints();

		// Allocate the JPanel for the buttons on the dialog...
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 0));
		panel.setDoubleBuffered(true);
		panelConstraints.gridx = 0;
		// Row 1 of the top panel puts the buttons below the component panel, which sits in row 0.
		panelConstraints.gridy = 1;
		panelConstraints.gridwidth = 1;
		panelConstraints.gridheight = 1;
		panelConstraints.anchor = GridBagConstraints.NORTHWEST;
		panelConstraints.fill = GridBagConstraints.BOTH;
		panelConstraints.weightx = 1.0;
		panelConstraints.weighty = 1.0;
		// The -10 right inset offsets FlowLayout's 10 pixel gap so the rightmost button lines up
		// with the components above.
		panelConstraints.insets = new Insets(0, 0, 0, -10);
		topPanelLayout.setConstraints(panel, panelConstraints);
		topPanel.add(panel);

		// Allocate the OK button for the panel...
		okButton = new JButton(okButtonText);
		// The default button makes Enter act as OK anywhere in the dialog.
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
		// Alt+H clicks Help. Enter reaches OK through the default button, and closing the window
		// reaches Cancel.
		helpButton.setMnemonic(KeyEvent.VK_H);
		helpButton.setMargin(new Insets(0, 0, 0, 0));
		helpButton.setActionCommand(helpButtonACS);
		helpButton.addActionListener(this);
		panel.add(helpButton);

		this.driveUtilityFrame.resizeButtons(this, panel, new Dimension(80, 25));
	}

	// ----------------------------------------------------------------------
	// Public Class Methods
	// ----------------------------------------------------------------------
	/**
	* This method is overridden so that the dialog shows the saved preferences and is centered
	* on its parent frame each time it is shown.
	*
	* @param visible true = dialog is visible; false = dialog is not visible
	*/
	public void setVisible(boolean visible)
	{
		logMgr.entry(4, "UserPreferencesDialog.setVisible() called...");

		// The components are loaded from the bundle only when the dialog goes from hidden to
		// shown, so a change left by Cancel is not shown again.
		if (visible && !isShowing())
		{
			// Each stored code must parse as an integer inside its combo's range. A non-numeric
			// code makes parseInt throw NumberFormatException, and an index past the end makes
			// setSelectedIndex throw IllegalArgumentException.
			windowLocationComboBox.setSelectedIndex(Integer.parseInt(userPrefBundle.getWindowLocation()));
			windowSizeComboBox.setSelectedIndex(Integer.parseInt(userPrefBundle.getWindowSize()));
			windowViewComboBox.setSelectedIndex(Integer.parseInt(userPrefBundle.getWindowView()));
			helpViewComboBox.setSelectedIndex(Integer.parseInt(userPrefBundle.getHelpView()));
			// With no matching class name, the combo keeps its earlier selection. The loop does
			// not stop at a match, so the last match wins.
			for (int loop = 0; loop < plaf.length; loop++)
			{
				if (plaf[loop].getClassName().equals(userPrefBundle.getLookAndFeel()))
				{
					lookAndFeelComboBox.setSelectedIndex(loop);
				}
			}
			recipientsTextField.setText(userPrefBundle.getEmailRecipients());
			senderTextField.setText(userPrefBundle.getEmailSender());
			smtpTextField.setText(userPrefBundle.getEmailSMTP());
			subjectTextField.setText(userPrefBundle.getEmailSubject());

			// pack() runs after the text is loaded and before centering, because
			// setLocationRelativeTo uses the packed size.
			pack();
			this.setLocationRelativeTo(parentFrame);
		}

		// Hiding goes straight to the superclass and reloads nothing.
		super.setVisible(visible);
	}

	public void actionPerformed(ActionEvent event)
	{
		String cmdStr = event.getActionCommand();
		logMgr.entry(4, "UserPreferencesDialog.actionPerformed() called w/ACS = " + cmdStr);

		// A command other than these three is ignored.
		if (cmdStr.equals(okButtonACS))
			processOkEvent(event);
		else if (cmdStr.equals(cancelButtonACS))
			processCancelEvent(event);
		else if (cmdStr.equals(helpButtonACS))
			processHelpEvent(event);
	}

	/**
	 * Sets the chosen values on the bundle, saves them and applies a changed look and feel.
	 */
	protected void processOkEvent(ActionEvent event)
	{
		logMgr.entry(4, "UserPreferencesDialog.processOkEvent() called...");

		// The index of each choice is the bundle's code for it...
		userPrefBundle.setWindowLocation(String.valueOf(windowLocationComboBox.getSelectedIndex()));
		userPrefBundle.setWindowSize(String.valueOf(windowSizeComboBox.getSelectedIndex()));
		userPrefBundle.setWindowView(String.valueOf(windowViewComboBox.getSelectedIndex()));
		userPrefBundle.setHelpView(String.valueOf(helpViewComboBox.getSelectedIndex()));

		// "Current" keeps the main frame's present location or size...
		if (userPrefBundle.getWindowLocation().equals(UserPreferencesBundle.windowLocationCurrent))
		{
			// The frame's position is taken at the moment OK is pressed, not when the dialog
			// opened.
			userPrefBundle.setWindowLocationX(String.valueOf(driveUtilityFrame.getX()));
			userPrefBundle.setWindowLocationY(String.valueOf(driveUtilityFrame.getY()));
		}
		if (userPrefBundle.getWindowSize().equals(UserPreferencesBundle.windowSizeCurrent))
		{
			userPrefBundle.setWindowSizeWidth(String.valueOf(driveUtilityFrame.getWidth()));
			userPrefBundle.setWindowSizeHeight(String.valueOf(driveUtilityFrame.getHeight()));
		}

		userPrefBundle.setEmailRecipients(recipientsTextField.getText());
		userPrefBundle.setEmailSender(senderTextField.getText());
		userPrefBundle.setEmailSMTP(smtpTextField.getText());
		userPrefBundle.setEmailSubject(subjectTextField.getText());

		// A look and feel must be selected; an index of -1 falls outside plaf.
		String lookAndFeel = plaf[lookAndFeelComboBox.getSelectedIndex()].getClassName();
		// The comparison runs before the new value is set, or a change could never be detected.
		boolean lookAndFeelChanged = !lookAndFeel.equals(userPrefBundle.getLookAndFeel());
		userPrefBundle.setLookAndFeel(lookAndFeel);

		// Save the preferences file...
		userPrefBundle.writeProperties();

		if (lookAndFeelChanged)
			driveUtilityFrame.setLAF(lookAndFeel);

		// Once hidden, the next setVisible(true) reloads every component from the bundle.
		this.setVisible(false);
	}

	protected void processCancelEvent(ActionEvent event)
	{
		logMgr.entry(4, "UserPreferencesDialog.processCancelEvent() called...");

		// Nothing is set on the bundle; the next show loads its values again.
		this.setVisible(false);
	}

	protected void processHelpEvent(ActionEvent event)
	{
		logMgr.entry(4, "UserPreferencesDialog.processHelpEvent() called...");
		this.driveUtilityFrame.displayHelp(HelpFrame.userPrefHTML);
	}

	// ----------------------------------------------------------------------
	// Inner Class Implementations
	// ----------------------------------------------------------------------
	// -- WindowAdaptr
	// ----------------------------------------------------------------------
	public class WindowAdaptr extends WindowAdapter
	{
		protected UserPreferencesDialog dialog = null;

		public WindowAdaptr( UserPreferencesDialog dialog )
		{
			this.dialog = dialog;
		}

		public void windowClosing (WindowEvent event)
		{
			// Closing the window takes the Cancel path.
			dialog.cancelButton.doClick();
		}
	}
}
