/*
 * Collects the recipients, sender, SMTP server, subject and file needed to e-mail a log, and hands
 * them to a MultiPartMessage to send. The constructor takes the shared DriveUtilityFrame for
 * logging, help and button sizing, and the console frame for the error log location. It then
 * builds a GridBag top panel with the field grid in row 0 and the buttons in row 1. Button clicks,
 * Enter, Esc and the window's close box all reach actionPerformed, which dispatches on the action
 * command string. OK and Cancel both hide and dispose the dialog.
 */
package CalreRex.GUI;

import java.awt.BorderLayout;
import java.awt.Cursor;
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
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * The dialog used to enter information needed to e-mail the error log file contained in a
 * MultiPartMessage.
 */
public class EmailLogDialog extends JDialog implements ActionListener {
	/**
	 * Set in the constructor from the application's single frame; used here for the log manager,
	 * the console frame, button sizing, help display, and as the parent of the send-failure
	 * message.
	 */
	protected DriveUtilityFrame driveUtilityFrame = null;
	// A reference to the log manager for logging.
	protected LogManager logMgr = null;
	// A reference to the parent Frame.
	protected Frame parentFrame = null;
	// A reference to the UserPreferencesBundle to get the default e-mail settings.
	protected UserPreferencesBundle userPrefBundle = null;

	/**
	 * Holds two cells: the component panel at gridy 0 and the button panel at gridy 1.
	 * topPanelLayout must exist before either create method runs, because both call setConstraints
	 * on it.
	 */
	protected JPanel topPanel = null;
	protected GridBagLayout topPanelLayout = null;
	/**
	 * These fields are read only when OK is pressed; until then they hold the preference values
	 * they were seeded with.
	 */
	protected JTextField recipientsTextField = null;
	protected JTextField senderTextField = null;
	protected JTextField smtpTextField = null;
	protected JTextField subjectTextField = null;
	protected JTextField fileTextField = null;
	/**
	 * Created in createComponentPanel but resized in createButtonPanel, so the component panel
	 * must be built first or that resize hits a null reference.
	 */
	protected JButton browseButton = null;
	/**
	 * okButton is the root pane's default button and the target of the Enter key; cancelButton is
	 * the target of Esc and of closing the window.
	 */
	protected JButton okButton = null;
	protected JButton cancelButton = null;
	protected JButton helpButton = null;

	/**
	 * These texts are read once, while the constructor builds the panels; changing them after
	 * construction does not relabel anything.
	 */
	protected String recipientsLabelText = "Recipient E-mail Addresses:";
	protected String senderLabelText = "Sender E-mail Address:";
	protected String smtpLabelText = "Outgoing Mail (SMTP) Server:";
	protected String subjectLabelText = "E-mail Subject:";
	protected String fileLabelText = "File:";
	protected String browseButtonText = "Browse...";
	protected String okButtonText = "OK";
	protected String cancelButtonText = "Cancel";
	protected String helpButtonText = "Help";
	protected String fileChooserTitle = "Select File";
	protected String fileChooserOkText = "OK";
	/**
	 * Shown in an error box only when MultiPartMessage.sendMessage() returns false.
	 */
	protected String sendErrorText = "The file could not be sent. Check the recipients, the sender and the SMTP server.";
	/**
	 * Each button's setActionCommand uses one of these, and actionPerformed matches the event's
	 * command against them with equals, so the two must stay in step.
	 */
	protected final String browseButtonACS = "browse";
	protected final String okButtonACS = "ok";
	protected final String cancelButtonACS = "cancel";
	protected final String helpButtonACS = "help";
	// Store the path of the error log.
	protected String errorLogPath = "";
	// Name of the error log.
	protected String errorLogName = "";
	/** Used for object serialization. */
	public static final long serialVersionUID = 0;

	/**
	 * The order of steps matters: the log manager is needed for the first entry() call, and the
	 * error log name must be read before createComponentPanel seeds the file field with it.
	 */
	public EmailLogDialog(Frame parentFrame, String newTitleText, boolean modal, UserPreferencesBundle newUserPrefBundle) {
		super(parentFrame, newTitleText, modal);
		// The frame must already exist, since its log manager is dereferenced on the next line.
		driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();
		logMgr = driveUtilityFrame.getLogManager();
		logMgr.entry(4, "EmailLogDialog constructor called...");
		this.parentFrame = parentFrame;
		userPrefBundle = newUserPrefBundle;

		// This size only holds until the first setVisible(true), whose pack() replaces it with the
		// preferred size of the panels.
		this.setSize(640, 480);
		this.setResizable(false);
		// Closing the window does nothing by itself; WindowAdaptr turns it into a Cancel click so
		// the dialog is disposed through the same path.
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		this.getRootPane().setDoubleBuffered(true);

		topPanel = new JPanel();
		topPanelLayout = new GridBagLayout();
		topPanel.setLayout(topPanelLayout);
		topPanel.setBorder(new EmptyBorder(15, 15, 15, 15));
		topPanel.setDoubleBuffered(true);
		// JDialog's content pane uses a BorderLayout, so CENTER gives topPanel all of the dialog's
		// area inside the 15-pixel empty border.
		getContentPane().add(topPanel, BorderLayout.CENTER);

		// errorLogPath becomes the file chooser's starting directory; errorLogName alone, without
		// the path, seeds the file field.
		ConsoleFrame consoleFrame = driveUtilityFrame.getConsoleFrame();
		errorLogPath = consoleFrame.getErrorLogPath();
		errorLogName = consoleFrame.getErrorLogName();

		createComponentPanel();
		createButtonPanel();

		this.addWindowListener(new WindowAdaptr(this));
		this.addKeyListener(new KeyAdaptr(this));
	}

	/** Create the panel that will hold all of the label/edit box pairs. */
	protected void createComponentPanel() {
		logMgr.entry(4, "EmailLogDialog.createComponentPanel() called...");
		// One constraints object is reused for every child; GridBagLayout.setConstraints stores a
		// copy, so each block must reset every field it relies on rather than inherit the previous
		// child's values.
		GridBagLayout componentPanelLayout = new GridBagLayout();
		GridBagConstraints componentPanelConstraints = new GridBagConstraints();

		JPanel componentPanel = new JPanel(componentPanelLayout);
		componentPanel.setDoubleBuffered(true);
		// The component panel fills topPanel cell (0,0) with weights of 1.0 in both directions,
		// sharing spare space with the button panel, which also has weights of 1.0.
		componentPanelConstraints.gridx = 0;
		componentPanelConstraints.gridy = 0;
		componentPanelConstraints.gridwidth = 1;
		componentPanelConstraints.gridheight = 1;
		componentPanelConstraints.weightx = 1.0;
		componentPanelConstraints.weighty = 1.0;
		componentPanelConstraints.fill = GridBagConstraints.BOTH;
		componentPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
		componentPanelConstraints.insets = new Insets(0, 0, 0, 0);
		topPanelLayout.setConstraints(componentPanel, componentPanelConstraints);
		topPanel.add(componentPanel);

		// The grid is three columns: labels in column 0 (no fill, 10-pixel right gap), text fields
		// in column 1 (weightx 1.0 and horizontal fill, so they take extra width), and the Browse
		// button in column 2 of row 4 only. Rows 0 to 4 are recipients, sender, SMTP server,
		// subject and file.
		JLabel recipientsLabel = new JLabel(recipientsLabelText);
		componentPanelConstraints.gridx = 0;
		componentPanelConstraints.gridy = 0;
		componentPanelConstraints.gridwidth = 1;
		componentPanelConstraints.gridheight = 1;
		componentPanelConstraints.weightx = 0.0;
		componentPanelConstraints.weighty = 0.0;
		componentPanelConstraints.fill = GridBagConstraints.NONE;
		componentPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
		componentPanelConstraints.insets = new Insets(0, 0, 10, 10);
		componentPanelLayout.setConstraints(recipientsLabel, componentPanelConstraints);
		componentPanel.add(recipientsLabel);

		// The preference string may list several recipients separated by commas or semicolons; it
		// is split only when OK is pressed.
		recipientsTextField = new JTextField(userPrefBundle.getEmailRecipients());
		recipientsTextField.setPreferredSize(new Dimension(250, 25));
		componentPanelConstraints.gridx = 1;
		componentPanelConstraints.gridy = 0;
		componentPanelConstraints.gridwidth = 1;
		componentPanelConstraints.gridheight = 1;
		componentPanelConstraints.weightx = 1.0;
		componentPanelConstraints.weighty = 0.0;
		componentPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
		componentPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
		componentPanelConstraints.insets = new Insets(0, 0, 10, 0);
		componentPanelLayout.setConstraints(recipientsTextField, componentPanelConstraints);
		componentPanel.add(recipientsTextField);

		JLabel senderLabel = new JLabel(senderLabelText);
		componentPanelConstraints.gridx = 0;
		componentPanelConstraints.gridy = 1;
		componentPanelConstraints.gridwidth = 1;
		componentPanelConstraints.gridheight = 1;
		componentPanelConstraints.weightx = 0.0;
		componentPanelConstraints.weighty = 0.0;
		componentPanelConstraints.fill = GridBagConstraints.NONE;
		componentPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
		componentPanelConstraints.insets = new Insets(0, 0, 10, 10);
		componentPanelLayout.setConstraints(senderLabel, componentPanelConstraints);
		componentPanel.add(senderLabel);

		senderTextField = new JTextField(userPrefBundle.getEmailSender());
		senderTextField.setPreferredSize(new Dimension(250, 25));
		componentPanelConstraints.gridx = 1;
		componentPanelConstraints.gridy = 1;
		componentPanelConstraints.gridwidth = 1;
		componentPanelConstraints.gridheight = 1;
		componentPanelConstraints.weightx = 1.0;
		componentPanelConstraints.weighty = 0.0;
		componentPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
		componentPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
		componentPanelConstraints.insets = new Insets(0, 0, 10, 0);
		componentPanelLayout.setConstraints(senderTextField, componentPanelConstraints);
		componentPanel.add(senderTextField);

		JLabel smtpLabel = new JLabel(smtpLabelText);
		componentPanelConstraints.gridx = 0;
		componentPanelConstraints.gridy = 2;
		componentPanelConstraints.gridwidth = 1;
		componentPanelConstraints.gridheight = 1;
		componentPanelConstraints.weightx = 0.0;
		componentPanelConstraints.weighty = 0.0;
		componentPanelConstraints.fill = GridBagConstraints.NONE;
		componentPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
		componentPanelConstraints.insets = new Insets(0, 0, 10, 10);
		componentPanelLayout.setConstraints(smtpLabel, componentPanelConstraints);
		componentPanel.add(smtpLabel);

		smtpTextField = new JTextField(userPrefBundle.getEmailSMTP());
		smtpTextField.setPreferredSize(new Dimension(250, 25));
		componentPanelConstraints.gridx = 1;
		componentPanelConstraints.gridy = 2;
		componentPanelConstraints.gridwidth = 1;
		componentPanelConstraints.gridheight = 1;
		componentPanelConstraints.weightx = 1.0;
		componentPanelConstraints.weighty = 0.0;
		componentPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
		componentPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
		componentPanelConstraints.insets = new Insets(0, 0, 10, 0);
		componentPanelLayout.setConstraints(smtpTextField, componentPanelConstraints);
		componentPanel.add(smtpTextField);

		JLabel subjectLabel = new JLabel(subjectLabelText);
		componentPanelConstraints.gridx = 0;
		componentPanelConstraints.gridy = 3;
		componentPanelConstraints.gridwidth = 1;
		componentPanelConstraints.gridheight = 1;
		componentPanelConstraints.weightx = 0.0;
		componentPanelConstraints.weighty = 0.0;
		componentPanelConstraints.fill = GridBagConstraints.NONE;
		componentPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
		componentPanelConstraints.insets = new Insets(0, 0, 10, 10);
		componentPanelLayout.setConstraints(subjectLabel, componentPanelConstraints);
		componentPanel.add(subjectLabel);

		subjectTextField = new JTextField(userPrefBundle.getEmailSubject());
		subjectTextField.setPreferredSize(new Dimension(250, 25));
		componentPanelConstraints.gridx = 1;
		componentPanelConstraints.gridy = 3;
		componentPanelConstraints.gridwidth = 1;
		componentPanelConstraints.gridheight = 1;
		componentPanelConstraints.weightx = 1.0;
		componentPanelConstraints.weighty = 0.0;
		componentPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
		componentPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
		componentPanelConstraints.insets = new Insets(0, 0, 10, 0);
		componentPanelLayout.setConstraints(subjectTextField, componentPanelConstraints);
		componentPanel.add(subjectTextField);

		JLabel fileLabel = new JLabel(fileLabelText);
		componentPanelConstraints.gridx = 0;
		componentPanelConstraints.gridy = 4;
		componentPanelConstraints.gridwidth = 1;
		componentPanelConstraints.gridheight = 1;
		componentPanelConstraints.weightx = 0.0;
		componentPanelConstraints.weighty = 0.0;
		componentPanelConstraints.fill = GridBagConstraints.NONE;
		componentPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
		componentPanelConstraints.insets = new Insets(0, 0, 10, 10);
		componentPanelLayout.setConstraints(fileLabel, componentPanelConstraints);
		componentPanel.add(fileLabel);

		// Starts as the bare log name; after an approved browse it holds the full path.
		fileTextField = new JTextField(errorLogName);
		fileTextField.setPreferredSize(new Dimension(250, 25));
		componentPanelConstraints.gridx = 1;
		componentPanelConstraints.gridy = 4;
		componentPanelConstraints.gridwidth = 1;
		componentPanelConstraints.gridheight = 1;
		componentPanelConstraints.weightx = 1.0;
		componentPanelConstraints.weighty = 0.0;
		componentPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
		componentPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
		componentPanelConstraints.insets = new Insets(0, 0, 10, 0);
		componentPanelLayout.setConstraints(fileTextField, componentPanelConstraints);
		componentPanel.add(fileTextField);

		// Alt+B activates Browse; its 10-pixel left inset separates it from the file field.
		browseButton = new JButton(browseButtonText);
		browseButton.setMnemonic(KeyEvent.VK_B);
		browseButton.setMargin(new Insets(0, 0, 0, 0));
		browseButton.setActionCommand(browseButtonACS);
		browseButton.addActionListener(this);
		componentPanelConstraints.gridx = 2;
		componentPanelConstraints.gridy = 4;
		componentPanelConstraints.gridwidth = 1;
		componentPanelConstraints.gridheight = 1;
		componentPanelConstraints.weightx = 0.0;
		componentPanelConstraints.weighty = 0.0;
		componentPanelConstraints.fill = GridBagConstraints.NONE;
		componentPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
		componentPanelConstraints.insets = new Insets(0, 10, 10, 0);
		componentPanelLayout.setConstraints(browseButton, componentPanelConstraints);
		componentPanel.add(browseButton);
	}

	/** Create the panel that will hold all of the buttons. */
	protected void createButtonPanel() {
		logMgr.entry(4, "EmailLogDialog.createButtonPanel() called...");
		// The button panel sits below the component panel in topPanel. The right inset of -10
		// pulls it into the border by the width of the trailing 10-pixel gap that FlowLayout
		// leaves after the last button.
		GridBagConstraints buttonPanelConstraints = new GridBagConstraints();
		FlowLayout buttonPanelLayout = new FlowLayout(FlowLayout.RIGHT, 10, 0);

		JPanel buttonPanel = new JPanel(buttonPanelLayout);
		buttonPanel.setDoubleBuffered(true);
		buttonPanelConstraints.gridx = 0;
		buttonPanelConstraints.gridy = 1;
		buttonPanelConstraints.gridwidth = 1;
		buttonPanelConstraints.gridheight = 1;
		buttonPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
		buttonPanelConstraints.fill = GridBagConstraints.BOTH;
		buttonPanelConstraints.weightx = 1.0;
		buttonPanelConstraints.weighty = 1.0;
		buttonPanelConstraints.insets = new Insets(0, 0, 0, -10);
		topPanelLayout.setConstraints(buttonPanel, buttonPanelConstraints);
		topPanel.add(buttonPanel);

		okButton = new JButton(okButtonText);
		// As the default button, OK is clicked when Enter is pressed while focus is in one of the
		// text fields.
		this.getRootPane().setDefaultButton(okButton);
		okButton.setMargin(new Insets(0, 0, 0, 0));
		okButton.setActionCommand(okButtonACS);
		okButton.addActionListener(this);
		buttonPanel.add(okButton);

		cancelButton = new JButton(cancelButtonText);
		cancelButton.setMargin(new Insets(0, 0, 0, 0));
		cancelButton.setActionCommand(cancelButtonACS);
		cancelButton.addActionListener(this);
		buttonPanel.add(cancelButton);

		helpButton = new JButton(helpButtonText);
		helpButton.setMnemonic(KeyEvent.VK_H);
		helpButton.setMargin(new Insets(0, 0, 0, 0));
		helpButton.setActionCommand(helpButtonACS);
		helpButton.addActionListener(this);
		buttonPanel.add(helpButton);

		// Browse is in the component panel, not the button panel, so it is given the same 80 by 25
		// size here directly.
		Dimension buttonDimension = new Dimension(80, 25);

		driveUtilityFrame.resizeButtons(this, buttonPanel, buttonDimension);

		browseButton.setPreferredSize(buttonDimension);
		browseButton.setSize(buttonDimension);
		browseButton.setMinimumSize(buttonDimension);
	}

	/**
	 * The pack and centring happen only when the dialog goes from hidden to shown; a repeated
	 * setVisible(true) while showing leaves its size and place alone, and hiding skips both.
	 */
	public void setVisible(boolean visibility) {
		logMgr.entry(4, "EmailLogDialog.setVisible() called...");
		if (visibility && !isShowing()) {
			pack();
			this.setLocationRelativeTo(parentFrame);
		}
		super.setVisible(visibility);
	}

	/**
	 * Commands that match none of the four constants are ignored.
	 */
	public void actionPerformed(ActionEvent event) {
		String actionCommand = event.getActionCommand();
		logMgr.entry(4, "EmailLogDialog.actionPerformed() called w/ACS = " + actionCommand);
		if (actionCommand.equals(browseButtonACS))
			processBrowseEvent(event);
		else if (actionCommand.equals(okButtonACS))
			processOkEvent(event);
		else if (actionCommand.equals(cancelButtonACS))
			processCancelEvent(event);
		else if (actionCommand.equals(helpButtonACS))
			processHelpEvent(event);
	}

	/** Pass a "Browse For File..." action to the JFileChooser class. */
	protected void processBrowseEvent(ActionEvent event) {
		logMgr.entry(4, "EmailLogDialog.processBrowseEvent() called...");
		// The chooser opens in errorLogPath and preselects the field's current text, which at
		// first is only the log's name.
		JFileChooser browseDialog = new JFileChooser(errorLogPath);
		browseDialog.setDialogTitle(fileChooserTitle);
		browseDialog.setFileSelectionMode(JFileChooser.FILES_ONLY);
		browseDialog.setMultiSelectionEnabled(false);
		browseDialog.setSelectedFile(new File(fileTextField.getText()));
		browseDialog.setApproveButtonText(fileChooserOkText);
		// This local holds the chooser's return code; it is unrelated to the okButton field.
		int okButton = browseDialog.showOpenDialog(this);
		if (okButton == JFileChooser.APPROVE_OPTION) {
			// On approval the path and name are both updated, and the field gets them joined with
			// the platform separator, for example directory "logs" and file "err.txt" give "logs"
			// + separator + "err.txt". Cancelling the chooser changes nothing.
			errorLogPath = browseDialog.getCurrentDirectory().getAbsolutePath();
			errorLogName = browseDialog.getSelectedFile().getName();
			fileTextField.setText(errorLogPath + File.separator + errorLogName);
		}
	}

	/**
	 * Send the e-mail message by creating a new MultiPartMessage and calling its sendMessage()
	 * method.
	 */
	protected void processOkEvent(ActionEvent event) {
		// The wait cursor stays up while sendMessage() runs on the event thread, during which the
		// dialog cannot respond.
		logMgr.entry(4, "EmailLogDialog.processOKEvent() called...");
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Parse out the recipients.
		String recipientString = recipientsTextField.getText();
		// Commas and semicolons both split the list and empty tokens are dropped, but spaces are
		// kept: "a, b;;c" yields three recipients "a", " b" and "c". An empty field yields a
		// zero-length array.
		StringTokenizer tokenizer = new StringTokenizer(recipientString, ",;");
		int totalRecipients = tokenizer.countTokens();
		String[] recipients = new String[totalRecipients];
		for (int i = 0; i < totalRecipients; i++) {
			recipients[i] = new String(tokenizer.nextToken());
		}

		// The file text is passed as it stands, whether typed or filled in by Browse.
		MultiPartMessage message = new MultiPartMessage(recipients, senderTextField.getText(), smtpTextField.getText(),
				subjectTextField.getText(), fileTextField.getText());
		// The dialog is closed whatever the send outcome; a failed send is then reported.
		boolean sent = message.sendMessage();
		// The cursor is reset before dispose; the error box then uses the main frame as its parent
		// because this dialog is already gone.
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		this.setVisible(false);
		this.dispose();
		if (!sent) {
			JOptionPane.showMessageDialog(driveUtilityFrame, sendErrorText, DriveUtilityFrame.title, JOptionPane.ERROR_MESSAGE);
		}
	}

	/** Destroy the Dialog. */
	protected void processCancelEvent(ActionEvent event) {
		// Reached from the Cancel button, Esc and the window's close box; the field values are
		// dropped.
		logMgr.entry(4, "EmailLogDialog.processCancelEvent() called...");
		this.setVisible(false);
		this.dispose();
	}

	/** Pass a "Help" action to the HelpFrame class. */
	protected void processHelpEvent(ActionEvent event) {
		logMgr.entry(4, "EmailLogDialog.processHelpEvent() called...");
		// Shows the help page for sending a file through the main frame.
		driveUtilityFrame.displayHelp(HelpFrame.sendFileHTML);
	}

	/** Class that overrides a KeyAdapter so keypress events can be intercepted. */
	public class KeyAdaptr extends KeyAdapter {
		// Reference to the dialog box, so buttons can be accessed and manipulated.
		private EmailLogDialog dialog = null;

		/**
		 * Keeps the dialog so keyPressed can reach its buttons.
		 */
		public KeyAdaptr(EmailLogDialog dialog) {
			this.dialog = dialog;
		}

		/**
		 * If the "Enter"/"CR" button is pressed, this is the same as pressing the okButton. If the
		 * "Esc" button is pressed, this is the same as pressing the cancelButton.
		 */
		public void keyPressed(KeyEvent event) {
			// doClick fires the button's action event, so Enter and Esc go through actionPerformed
			// exactly as a mouse click would.
			if (event.getKeyCode() == KeyEvent.VK_ENTER)
				dialog.okButton.doClick();
			else if (event.getKeyCode() == KeyEvent.VK_ESCAPE)
				dialog.cancelButton.doClick();
		}
	}

	/**
	 * Class that overrides a WindowAdapter so the exit button can be intercepted when pressed to
	 * exit the dialog.
	 */
	public class WindowAdaptr extends WindowAdapter {
		// Reference to the dialog box, so buttons can be accessed and manipulated.
		protected EmailLogDialog dialog = null;

		/**
		 * Keeps the dialog so windowClosing can click its Cancel button.
		 */
		public WindowAdaptr(EmailLogDialog dialog) {
			this.dialog = dialog;
		}

		/** Closing the Dialog is the same as pressing the cancelButton. */
		public void windowClosing(WindowEvent event) {
			// Needed because the dialog's default close operation does nothing; this click is what
			// hides and disposes it.
			dialog.cancelButton.doClick();
		}
	}
}
