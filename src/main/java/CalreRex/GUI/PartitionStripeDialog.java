/*
 * Builds a Swing dialog for choosing a partition size, a volume name and whether the remainder is
 * marked unused, and handles its buttons and keys. The constructor fetches the shared
 * DriveUtilityFrame and its log manager, then builds one GridBagLayout panel holding a titled size
 * group, the name row, the check box and a button row, and finally attaches window and key
 * listeners. Every radio button, the check box and the three buttons report to actionPerformed,
 * which dispatches by action command to one process method each. Those methods enable or clear the
 * user-defined field, relabel the count header, open help, or hide and dispose the dialog. Enter,
 * Escape and the window's close box are turned into OK or Cancel clicks, so closing from the
 * keyboard or the close box runs one of those two handlers.
 */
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

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

/**
 * The dialog is its own ActionListener, so all of its controls report to the one actionPerformed
 * method, which tells them apart only by action command string.
 */
public class PartitionStripeDialog extends JDialog implements ActionListener {
  
  /**
   * Obtained from the static accessor on DriveUtilityFrame rather than from the constructor's
   * owner argument; it supplies the log manager, button sizing and help display, so it must be set
   * before either create method runs.
   */
  protected DriveUtilityFrame driveUtilityFrame = null;
  protected LogManager logMgr = null;
  /**
   * Used only as the component to center on each time setVisible shows the dialog.
   */
  protected Frame parentFrame = null;
  
  protected JPanel topPanel = null;
  /**
   * Shared by createComponentPanel and createButtonPanel, which both place children in topPanel
   * through it, so the constructor must create it before calling them.
   */
  protected GridBagLayout topPanelLayout = null;
  
  /**
   * Header over column 3 of the size group; processRemainderEvent rewrites its text whenever the
   * check box changes.
   */
  protected JLabel numPartLabel = null;
  protected JRadioButton maxRadioButton = null;
  /**
   * Each of the four bold count labels starts with the text "999" and sits in column 3 on its
   * radio button's row; no method here changes their text.
   */
  protected JLabel maxNumLabel = null;
  protected JRadioButton eightGBRadioButton = null;
  protected JLabel eightNumLabel = null;
  protected JRadioButton fourGBRadioButton = null;
  protected JLabel fourNumLabel = null;
  protected JRadioButton userDefinedRadioButton = null;
  protected JLabel userDefinedLabel = null;
  /**
   * Accepts typing only while User Defined is selected; choosing any other size clears it and
   * disables it again, together with gbLabel.
   */
  protected JTextField userDefinedTextField = null;
  protected JLabel gbLabel = null;
  
  protected JTextField volumeTextField = null;
  /**
   * Starts cleared, which matches the header text that createComponentPanel builds with the
   * remainder suffix.
   */
  protected JCheckBox remainderCheckBox = null;
  
  protected JButton okButton = null;
  protected JButton cancelButton = null;
  protected JButton helpButton = null;
  
  // text items
  protected String sizeGroupBoxText = "Partition Size";
  /**
   * These strings are read while the constructor builds the components, so assigning new values
   * afterwards does not change existing components; only numPartitionsLabelText and
   * plusRemainderLabelText are read again later, in processRemainderEvent.
   */
  protected String numPartitionsLabelText = "# of Partitions";
  protected String plusRemainderLabelText = " (incl. Remainder)";
  protected String maxRadioButtonText = "As Large As Possible";
  protected String eightGBRadioButtonText = "8 Gigabytes";
  protected String fourGBRadioButtonText = "4 Gigabytes";
  protected String userDefinedRadioButtonText = "User Defined:";
  protected String volumeLabelText = "Volume Name:";
  protected String volumeTextFieldText = "Untitled";
  protected String gbLabelText = "GB";
  protected String remainderCheckBoxText = "Mark Remainder As Unused";
  protected String okButtonText = "OK";
  protected String cancelButtonText = "Cancel";
  protected String helpButtonText = "Help";
  
  // action command strings
  protected final String maxRadioButtonACS = "maxSize";
  /**
   * Each command string is set on exactly one component, and actionPerformed compares them in
   * order with equals, so they must stay distinct for events to reach the right handler.
   */
  protected final String eightGBRadioButtonACS = "eightGB";
  protected final String fourGBRadioButtonACS = "fourGB";
  protected final String userDefinedRadioButtonACS = "userDefined";
  protected final String remainderCheckBoxACS = "remainder";
  protected final String okButtonACS = "ok";
  protected final String cancelButtonACS = "cancel";
  protected final String helpButtonACS = "help";
  
  public static final long serialVersionUID = 0L;
  
  /**
   * parentFrame and modal pass straight to JDialog; when modal is true, a later setVisible(true)
   * blocks its caller until OK, Cancel, Enter, Escape or the close box hides the dialog.
   */
  public PartitionStripeDialog(Frame parentFrame, String title, boolean modal) {
    
    super(parentFrame, title, modal);
    driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();
    logMgr = driveUtilityFrame.getLogManager();
    logMgr.entry(4, "PartitionStripeDialog constructor called...");
    
    this.parentFrame = parentFrame;
    // This size is replaced whenever setVisible shows the dialog, because pack resizes it to the
    // layout's preferred size; setResizable(false) then keeps the user from changing that packed
    // size.
    setSize(640, 480);
    setResizable(false);
    // Closing the window would therefore do nothing by itself; WindowAdaptr turns the close
    // request into a Cancel click.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    
    getRootPane().setDoubleBuffered(true);
    
    topPanel = new JPanel();
    topPanelLayout = new GridBagLayout();
    topPanel.setLayout(topPanelLayout);
    topPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
    topPanel.setDoubleBuffered(true);
    getContentPane().add(topPanel, BorderLayout.CENTER);
    
    // Both methods add to topPanel through topPanelLayout, and createButtonPanel also uses
    // driveUtilityFrame, so they must run after those fields are set above.
    createComponentPanel();
    createButtonPanel();
    
    addWindowListener(new WindowAdaptr(this));
    // This listener is attached to the dialog itself; the frame's key post processor also hands
    // it the keys typed in the dialog's fields and buttons.
    addKeyListener(new KeyAdaptr(this));
  }
  
  /**
   * One GridBagConstraints object is reused for every child; this works because
   * GridBagLayout.setConstraints stores a copy, but any field left unset keeps its previous value,
   * which is why every block assigns all of them.
   */
  protected void createComponentPanel() {
    
    logMgr.entry(4, "PartitionStripeDialog.createComponentPanel() called...");
    
    GridBagConstraints componentPanelConstraints = new GridBagConstraints();
    
    GridBagLayout componentPanelLayout = new GridBagLayout();
    JPanel componentPanel = new JPanel(componentPanelLayout);
    componentPanel.setDoubleBuffered(true);
    componentPanel.setBorder(BorderFactory.createTitledBorder(sizeGroupBoxText));
    componentPanelConstraints.gridx = 0;
    componentPanelConstraints.gridy = 0;
    componentPanelConstraints.gridwidth = GridBagConstraints.REMAINDER;
    componentPanelConstraints.gridheight = 1;
    componentPanelConstraints.weightx = 1.0;
    componentPanelConstraints.weighty = 0.0;
    componentPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
    componentPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
    componentPanelConstraints.insets = new Insets(0, 0, 0, 0);
    topPanelLayout.setConstraints(componentPanel, componentPanelConstraints);
    topPanel.add(componentPanel);
    
    // Grouping the four radio buttons makes selecting one clear the others, and preselecting
    // maxRadioButton means one size choice is on from the start.
    ButtonGroup partitionSizeBG = new ButtonGroup();
    numPartLabel = new JLabel(numPartitionsLabelText + plusRemainderLabelText);
    // Column 3 is shared by this header and the four count labels, so they line up beneath it;
    // REMAINDER width lets the header run to the panel's right edge.
    componentPanelConstraints.gridx = 3;
    componentPanelConstraints.gridy = 0;
    componentPanelConstraints.gridwidth = GridBagConstraints.REMAINDER;
    componentPanelConstraints.gridheight = 1;
    componentPanelConstraints.weightx = 1.0;
    componentPanelConstraints.weighty = 0.0;
    componentPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
    componentPanelConstraints.anchor = GridBagConstraints.WEST;
    componentPanelConstraints.insets = new Insets(0, 20, 5, 10);
    componentPanelLayout.setConstraints(numPartLabel, componentPanelConstraints);
    componentPanel.add(numPartLabel);
    
    // Inside the group, rows 1 to 4 each hold a radio button in column 0 and a count label in
    // column 3; columns 1 and 2 are used only on row 4, by the user-defined text field and the GB
    // label.
    maxRadioButton = new JRadioButton(maxRadioButtonText);
    maxRadioButton.setSelected(true);
    maxRadioButton.addActionListener(this);
    maxRadioButton.setActionCommand(maxRadioButtonACS);
    componentPanelConstraints.gridx = 0;
    componentPanelConstraints.gridy = 1;
    componentPanelConstraints.gridwidth = 1;
    componentPanelConstraints.gridheight = 1;
    componentPanelConstraints.weightx = 0.0;
    componentPanelConstraints.weighty = 0.0;
    componentPanelConstraints.fill = GridBagConstraints.NONE;
    componentPanelConstraints.anchor = GridBagConstraints.WEST;
    componentPanelConstraints.insets = new Insets(0, 10, 10, 0);
    componentPanelLayout.setConstraints(maxRadioButton, componentPanelConstraints);
    componentPanel.add(maxRadioButton);
    partitionSizeBG.add(maxRadioButton);
    maxNumLabel = new JLabel("999");
    // The new font keeps the family and size of the label's current font and changes only the
    // style to bold; each count label gets the same treatment.
    maxNumLabel.setFont(new Font(maxNumLabel.getFont().getName(), Font.BOLD, maxNumLabel.getFont().getSize()));
    componentPanelConstraints.gridx = 3;
    componentPanelConstraints.gridy = 1;
    componentPanelConstraints.gridwidth = 1;
    componentPanelConstraints.gridheight = 1;
    componentPanelConstraints.weightx = 0.0;
    componentPanelConstraints.weighty = 0.0;
    componentPanelConstraints.fill = GridBagConstraints.NONE;
    componentPanelConstraints.anchor = GridBagConstraints.WEST;
    componentPanelConstraints.insets = new Insets(0, 20, 10, 10);
    componentPanelLayout.setConstraints(maxNumLabel, componentPanelConstraints);
    componentPanel.add(maxNumLabel);
    
    eightGBRadioButton = new JRadioButton(eightGBRadioButtonText);
    eightGBRadioButton.addActionListener(this);
    eightGBRadioButton.setActionCommand(eightGBRadioButtonACS);
    componentPanelConstraints.gridx = 0;
    componentPanelConstraints.gridy = 2;
    componentPanelConstraints.gridwidth = 1;
    componentPanelConstraints.gridheight = 1;
    componentPanelConstraints.weightx = 0.0;
    componentPanelConstraints.weighty = 0.0;
    componentPanelConstraints.fill = GridBagConstraints.NONE;
    componentPanelConstraints.anchor = GridBagConstraints.WEST;
    componentPanelConstraints.insets = new Insets(0, 10, 10, 0);
    componentPanelLayout.setConstraints(eightGBRadioButton, componentPanelConstraints);
    componentPanel.add(eightGBRadioButton);
    partitionSizeBG.add(eightGBRadioButton);
    eightNumLabel = new JLabel("999");
    eightNumLabel.setFont(new Font(eightNumLabel.getFont().getName(), Font.BOLD, eightNumLabel.getFont().getSize()));
    componentPanelConstraints.gridx = 3;
    componentPanelConstraints.gridy = 2;
    componentPanelConstraints.gridwidth = 1;
    componentPanelConstraints.gridheight = 1;
    componentPanelConstraints.weightx = 0.0;
    componentPanelConstraints.weighty = 0.0;
    componentPanelConstraints.fill = GridBagConstraints.NONE;
    componentPanelConstraints.anchor = GridBagConstraints.WEST;
    componentPanelConstraints.insets = new Insets(0, 20, 10, 10);
    componentPanelLayout.setConstraints(eightNumLabel, componentPanelConstraints);
    componentPanel.add(eightNumLabel);
    
    fourGBRadioButton = new JRadioButton(fourGBRadioButtonText);
    fourGBRadioButton.addActionListener(this);
    fourGBRadioButton.setActionCommand(fourGBRadioButtonACS);
    componentPanelConstraints.gridx = 0;
    componentPanelConstraints.gridy = 3;
    componentPanelConstraints.gridwidth = 1;
    componentPanelConstraints.gridheight = 1;
    componentPanelConstraints.weightx = 0.0;
    componentPanelConstraints.weighty = 0.0;
    componentPanelConstraints.fill = GridBagConstraints.NONE;
    componentPanelConstraints.anchor = GridBagConstraints.WEST;
    componentPanelConstraints.insets = new Insets(0, 10, 10, 0);
    componentPanelLayout.setConstraints(fourGBRadioButton, componentPanelConstraints);
    componentPanel.add(fourGBRadioButton);
    partitionSizeBG.add(fourGBRadioButton);
    fourNumLabel = new JLabel("999");
    fourNumLabel.setFont(new Font(fourNumLabel.getFont().getName(), Font.BOLD, fourNumLabel.getFont().getSize()));
    componentPanelConstraints.gridx = 3;
    componentPanelConstraints.gridy = 3;
    componentPanelConstraints.gridwidth = 1;
    componentPanelConstraints.gridheight = 1;
    componentPanelConstraints.weightx = 0.0;
    componentPanelConstraints.weighty = 0.0;
    componentPanelConstraints.fill = GridBagConstraints.NONE;
    componentPanelConstraints.anchor = GridBagConstraints.WEST;
    componentPanelConstraints.insets = new Insets(0, 20, 10, 10);
    componentPanelLayout.setConstraints(fourNumLabel, componentPanelConstraints);
    componentPanel.add(fourNumLabel);
    
    userDefinedRadioButton = new JRadioButton(userDefinedRadioButtonText);
    userDefinedRadioButton.addActionListener(this);
    userDefinedRadioButton.setActionCommand(userDefinedRadioButtonACS);
    componentPanelConstraints.gridx = 0;
    componentPanelConstraints.gridy = 4;
    componentPanelConstraints.gridwidth = 1;
    componentPanelConstraints.gridheight = 1;
    componentPanelConstraints.weightx = 0.0;
    componentPanelConstraints.weighty = 0.0;
    componentPanelConstraints.fill = GridBagConstraints.NONE;
    componentPanelConstraints.anchor = GridBagConstraints.WEST;
    componentPanelConstraints.insets = new Insets(0, 10, 10, 10);
    componentPanelLayout.setConstraints(userDefinedRadioButton, componentPanelConstraints);
    componentPanel.add(userDefinedRadioButton);
    partitionSizeBG.add(userDefinedRadioButton);
    
    userDefinedTextField = new JTextField();
    // Starts disabled because the largest-size choice is preselected; processUserDefinedEvent
    // enables it. The 100 by 25 preferred size gives the field a width, as it has no text or
    // column count to size from.
    userDefinedTextField.setEnabled(false);
    userDefinedTextField.setPreferredSize(new Dimension(100, 25));
    componentPanelConstraints.gridx = 1;
    componentPanelConstraints.gridy = 4;
    componentPanelConstraints.gridwidth = 1;
    componentPanelConstraints.gridheight = 1;
    componentPanelConstraints.weightx = 0.0;
    componentPanelConstraints.weighty = 0.0;
    componentPanelConstraints.fill = GridBagConstraints.NONE;
    componentPanelConstraints.anchor = GridBagConstraints.WEST;
    componentPanelConstraints.insets = new Insets(0, 0, 10, 10);
    componentPanelLayout.setConstraints(userDefinedTextField, componentPanelConstraints);
    componentPanel.add(userDefinedTextField);
    
    gbLabel = new JLabel(gbLabelText);
    gbLabel.setEnabled(false);
    componentPanelConstraints.gridx = 2;
    componentPanelConstraints.gridy = 4;
    componentPanelConstraints.gridwidth = 1;
    componentPanelConstraints.gridheight = 1;
    componentPanelConstraints.weightx = 0.0;
    componentPanelConstraints.weighty = 0.0;
    componentPanelConstraints.fill = GridBagConstraints.NONE;
    componentPanelConstraints.anchor = GridBagConstraints.WEST;
    componentPanelConstraints.insets = new Insets(0, 0, 10, 10);
    componentPanelLayout.setConstraints(gbLabel, componentPanelConstraints);
    componentPanel.add(gbLabel);
    
    userDefinedLabel = new JLabel("999");
    userDefinedLabel.setFont(new Font(userDefinedLabel.getFont().getName(), Font.BOLD, userDefinedLabel.getFont().getSize()));
    componentPanelConstraints.gridx = 3;
    componentPanelConstraints.gridy = 4;
    componentPanelConstraints.gridwidth = 1;
    componentPanelConstraints.gridheight = 1;
    componentPanelConstraints.weightx = 0.0;
    componentPanelConstraints.weighty = 0.0;
    componentPanelConstraints.fill = GridBagConstraints.NONE;
    componentPanelConstraints.anchor = GridBagConstraints.WEST;
    componentPanelConstraints.insets = new Insets(0, 20, 10, 10);
    componentPanelLayout.setConstraints(userDefinedLabel, componentPanelConstraints);
    componentPanel.add(userDefinedLabel);
    
    // From here on the components go into topPanel, not the size group, yet reuse
    // componentPanelConstraints; topPanel uses rows 0, 2, 3 and 4, and row 1 holds nothing, so it
    // takes no height and the name row sits directly under the group.
    JLabel volumeLabel = new JLabel(volumeLabelText);
    componentPanelConstraints.gridx = 0;
    componentPanelConstraints.gridy = 2;
    componentPanelConstraints.gridwidth = 1;
    componentPanelConstraints.gridheight = 1;
    componentPanelConstraints.weightx = 0.0;
    componentPanelConstraints.weighty = 0.0;
    componentPanelConstraints.fill = GridBagConstraints.NONE;
    componentPanelConstraints.anchor = GridBagConstraints.WEST;
    componentPanelConstraints.insets = new Insets(10, 5, 10, 10);
    topPanelLayout.setConstraints(volumeLabel, componentPanelConstraints);
    topPanel.add(volumeLabel);
    
    volumeTextField = new JTextField(volumeTextFieldText);
    componentPanelConstraints.gridx = 1;
    componentPanelConstraints.gridy = 2;
    // REMAINDER width with weightx 1.0 and horizontal fill lets the name field take all the width
    // to the right of its label.
    componentPanelConstraints.gridwidth = GridBagConstraints.REMAINDER;
    componentPanelConstraints.gridheight = 1;
    componentPanelConstraints.weightx = 1.0;
    componentPanelConstraints.weighty = 0.0;
    componentPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
    componentPanelConstraints.anchor = GridBagConstraints.WEST;
    componentPanelConstraints.insets = new Insets(10, 0, 10, 0);
    topPanelLayout.setConstraints(volumeTextField, componentPanelConstraints);
    topPanel.add(volumeTextField);
    
    remainderCheckBox = new JCheckBox(remainderCheckBoxText);
    remainderCheckBox.addActionListener(this);
    remainderCheckBox.setActionCommand(remainderCheckBoxACS);
    componentPanelConstraints.gridx = 0;
    componentPanelConstraints.gridy = 3;
    componentPanelConstraints.gridwidth = GridBagConstraints.REMAINDER;
    componentPanelConstraints.gridheight = 1;
    componentPanelConstraints.weightx = 1.0;
    componentPanelConstraints.weighty = 0.0;
    componentPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
    componentPanelConstraints.anchor = GridBagConstraints.WEST;
    componentPanelConstraints.insets = new Insets(0, 5, 10, 0);
    topPanelLayout.setConstraints(remainderCheckBox, componentPanelConstraints);
    topPanel.add(remainderCheckBox);
    
  }
  
  /**
   * Places OK, Cancel and Help in a right-aligned row in row 4 of topPanel, below the size group,
   * the name row and the check box.
   */
  protected void createButtonPanel() {
    
    logMgr.entry(4, "PartitionStripeDialog.createButtonPanel() called...");
    
    GridBagConstraints buttonPanelConstraints = new GridBagConstraints();
    
    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 0));
    buttonPanel.setDoubleBuffered(true);
    buttonPanelConstraints.gridx = 0;
    buttonPanelConstraints.gridy = 4;
    buttonPanelConstraints.gridwidth = GridBagConstraints.REMAINDER;
    buttonPanelConstraints.gridheight = GridBagConstraints.REMAINDER;
    buttonPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
    buttonPanelConstraints.fill = GridBagConstraints.BOTH;
    buttonPanelConstraints.weightx = 1.0;
    // As the only child of topPanel with vertical weight, this panel receives any spare height.
    buttonPanelConstraints.weighty = 1.0;
    // The negative right inset extends the panel 10 pixels to the right, offsetting the 10-pixel
    // gap FlowLayout leaves after the last button, so Help's right edge lines up with the fields
    // above.
    buttonPanelConstraints.insets = new Insets(0, 0, 0, -10);
    topPanelLayout.setConstraints(buttonPanel, buttonPanelConstraints);
    topPanel.add(buttonPanel);
    
    okButton = new JButton(okButtonText);
    // Zero margins leave the button text as much room as possible inside the button.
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
    // Only Help has a mnemonic key; OK and Cancel are reached from the keyboard through Enter and
    // Escape in KeyAdaptr.
    helpButton.setMnemonic(KeyEvent.VK_H);
    helpButton.setMargin(new Insets(0, 0, 0, 0));
    helpButton.setActionCommand(helpButtonACS);
    helpButton.addActionListener(this);
    buttonPanel.add(helpButton);
    
    // equalize size of buttons
    Dimension buttonSize = new Dimension(80, 25);
    // Runs after all three buttons are added, so buttonPanel already holds the full set when it is
    // passed in.
    driveUtilityFrame.resizeButtons(this, buttonPanel, buttonSize);
    
  }
  
  /**
   * Packs and centers only on a change from hidden to shown; a call with false, or with true while
   * already showing, goes straight to JDialog.
   */
  public void setVisible(boolean b) {
    
    logMgr.entry(4, "PartitionStripeDialog.setVisible() called...");
    
    if (b && !isShowing()) {
      // pack must come before setLocationRelativeTo, because centering uses the dialog's current
      // size; reversed, the dialog would be centered using the 640 by 480 size and then grow or
      // shrink from its top-left corner.
      pack();
      setLocationRelativeTo(parentFrame);
    }
    
    // For a modal dialog, a call with true does not return until the dialog is hidden again, for
    // example by processOkEvent or processCancelEvent.
    super.setVisible(b);
    
  }
  
  /**
   * Only the first matching branch runs; a command matching none of the constants is logged and
   * otherwise ignored.
   */
  public void actionPerformed(ActionEvent e) {
    
    String actionCommand = e.getActionCommand();
    
    logMgr.entry(4, "PartitionStripeDialog.actionPerformed() called w/ACS = " + actionCommand);
    
    if (actionCommand.equals(maxRadioButtonACS)) {
      processMaxSizeEvent(e);
    } else if (actionCommand.equals(eightGBRadioButtonACS)) {
      processEightGBEvent(e);
    } else if (actionCommand.equals(fourGBRadioButtonACS)) {
      processFourGBEvent(e);
    } else if (actionCommand.equals(userDefinedRadioButtonACS)) {
      processUserDefinedEvent(e);
    } else if (actionCommand.equals(remainderCheckBoxACS)) {
      processRemainderEvent(e);
    } else if (actionCommand.equals(okButtonACS)) {
      processOkEvent(e);
    } else if (actionCommand.equals(cancelButtonACS)) {
      processCancelEvent(e);
    } else if (actionCommand.equals(helpButtonACS)) {
      processHelpEvent(e);
    }

  }
  
  /**
   * The largest-size, 8 GB and 4 GB handlers have the same body: text typed under User Defined is
   * discarded, so returning to that choice starts with an empty field.
   */
  protected void processMaxSizeEvent(ActionEvent e) {
    
    logMgr.entry(4, "PartitionStripeDialog.processMaxSizeEvent() called...");
    
    //  clear text and disable user defined
    userDefinedTextField.setText("");
    // Once the field is disabled, KeyAdaptr no longer holds back Enter for it, so Enter clicks OK
    // again.
    userDefinedTextField.setEnabled(false);
    gbLabel.setEnabled(false);
    
  }
  
  protected void processEightGBEvent(ActionEvent e) {
    
    logMgr.entry(4, "PartitionStripeDialog.processEightGBEvent() called...");
    
    //  clear text and disable user defined
    userDefinedTextField.setText("");
    userDefinedTextField.setEnabled(false);
    gbLabel.setEnabled(false);
    
  }
  
  protected void processFourGBEvent(ActionEvent e) {
    
    logMgr.entry(4, "PartitionStripeDialog.processFourGBEvent() called...");
    
    //  clear text and disable user defined
    userDefinedTextField.setText("");
    userDefinedTextField.setEnabled(false);
    gbLabel.setEnabled(false);
    
  }
  
  /**
   * Enables without clearing or focusing the field; a radio button fires an action on every click,
   * so clicking User Defined again while it is selected keeps any typed text.
   */
  protected void processUserDefinedEvent(ActionEvent e) {
    
    logMgr.entry(4, "PartitionStripeDialog.processUserDefinedEvent() called...");
    
    //  enable user defined text field
    userDefinedTextField.setEnabled(true);
    gbLabel.setEnabled(true);
    
  }
  
  /**
   * Example: when the box becomes checked the header reads "# of Partitions"; when it is cleared
   * it reads "# of Partitions (incl. Remainder)", the same text createComponentPanel starts with.
   */
  protected void processRemainderEvent(ActionEvent e) {
    
    logMgr.entry(4, "PartitionStripeDialog.processRemainderEvent() called...");
    
    if (remainderCheckBox.isSelected()) {
      numPartLabel.setText(numPartitionsLabelText);
    } else {
      numPartLabel.setText(numPartitionsLabelText + plusRemainderLabelText);
    }
    
  }
  
  /**
   * Reached from the OK button and from Enter in KeyAdaptr; hiding first releases a caller blocked
   * in a modal setVisible(true), then dispose frees the window's native resources.
   */
  protected void processOkEvent(ActionEvent e) {
    
    logMgr.entry(4, "PartitionStripeDialog.processOKEvent() called...");
    
    setVisible(false);
    dispose();
    
  }
  
  /**
   * Reached from the Cancel button, from Escape in KeyAdaptr and from the close box through
   * WindowAdaptr, so all three end the dialog the same way.
   */
  protected void processCancelEvent(ActionEvent e) {
    
    logMgr.entry(4, "PartitionStripeDialog.processCancelEvent() called...");
    
    setVisible(false);
    dispose();
    
  }
  
  /**
   * Leaves this dialog open; the page shown is chosen by the constant on HelpFrame.
   */
  protected void processHelpEvent(ActionEvent e) {
    
    logMgr.entry(4, "PartitionStripeDialog.processHelpEvent() called...");
    driveUtilityFrame.displayHelp(HelpFrame.partitionStripeHTML);
    
  }
  
  /**
   * Maps Enter to OK and Escape to Cancel through doClick, so keyboard use runs the same
   * actionPerformed path, with the same logging, as a mouse click.
   */
  public class KeyAdaptr extends KeyAdapter {
    
    private PartitionStripeDialog dialog = null;
    
    public KeyAdaptr(PartitionStripeDialog d) {
      dialog = d;
    }
    
    public void keyPressed(KeyEvent evt) {

      if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        // Enter clicks OK unless the user-defined field is both enabled and focused; for example,
        // after choosing User Defined and typing 12 in the field, Enter does not click OK, while
        // Enter with focus on a radio button does.
        if (!dialog.userDefinedTextField.isEnabled() || !dialog.userDefinedTextField.hasFocus()) {
          dialog.okButton.doClick();
        }
      } else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
        dialog.cancelButton.doClick();
      }
      
    }
    
  }
  
  /**
   * Needed because the constructor set DO_NOTHING_ON_CLOSE; without it the close box would leave
   * the dialog open.
   */
  public class WindowAdaptr extends WindowAdapter {
    
    protected PartitionStripeDialog dialog = null;
    
    public WindowAdaptr(PartitionStripeDialog d) {
      dialog = d;
    }
    
    /**
     * Routes the close request through the Cancel button, so the close box hides and disposes the
     * dialog exactly as Cancel does, including the log entry.
     */
    public void windowClosing(WindowEvent e) {
      dialog.cancelButton.doClick();
    }
    
  }

}
