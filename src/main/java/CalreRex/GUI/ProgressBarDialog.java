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

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

/**
 * Purpose: A dialog that shows a message, an animated progress bar and
 *  close/cancel/help buttons.
 */

public class ProgressBarDialog extends JDialog implements ActionListener {
    /**
     * These result codes are the values getResult reports.
     */
    public static int DLG_RESULT_CLOSE = 0;
    public static int DLG_RESULT_CANCEL = 1;
    protected int dlgResult = DLG_RESULT_CLOSE;
    /**
     * Each dialog keeps its own button style, which its Escape, Enter and window-close
     * handling read.
     */
    protected int dlgStyle = DriveUtilityInterface.DLG_STYLE_CLOSECANCEL;
    protected DriveUtilityFrame driveUtilityFrame = null;
    protected LogManager logMgr = null;
    protected int minimum = 0;
    protected int maximum = 100;
    protected int current = 0;
    protected int orientation = 0;
    protected int style = 0;
    protected boolean border = true;
    protected boolean string = true;
    protected ProgressBarPanel progressBarPanel = null;
    protected JPanel topPanel = null;
    protected JPanel buttonPanel = null;
    protected JLabel messageLabel = null;
    protected JButton cancelButton = null;
    protected JButton closeButton = null;
    protected JButton helpButton = null;
    protected Timer progressBarTimer = null;
    private String initialMsg = "Pending Progress Message...";
    private String cancelButtonTxt = "Cancel";
    private String closeButtonTxt = "Close";
    private String helpButtonTxt = "Help";
    private final String cancelButtonCmd = "cancel";
    private final String closeButtonCmd = "close";
    private final String helpButtonCmd = "help";
    public static final long serialVersionUID = 0;

    /**
     * Purpose: This method returns the current dialog's button style:
     *              0 - close button only
     *              1 - close and cancel buttons
     *              3 - cancel button only
     *
     * @returns An <code>int</code>
     */
    public int getStyle() {
        logMgr.entry(4, "ProgressBarDialog.getStyle() called...");

	    return (dlgStyle);
    }

    /**
     * Purpose: This method creates a progress bar in its own dialog box. It has some cool methods
     *  which allow you to decouple its value from the caller, etc...
     *
     * @param message A <code>String<code> which holds the message or action the user must make. 
     */
    public ProgressBarDialog(String message) {
        // Defaults: no parent, modal, range 0 to 100, value 0, orientation 0, border and string
        // painted, progressive bar style, close and cancel buttons.
        this(null, message, true, 0, 100, 0, 0, true, true, ProgressBarPanel.PROGRESSBAR_STYLE_PROGRESSIVE, DriveUtilityInterface.DLG_STYLE_CLOSECANCEL);
    }

    /**
     * Purpose: This method creates a progress bar in its own dialog box. It has some cool methods
     *  which allow you to decouple its value from the caller, etc...
     *
     * @param parent A <code>Frame<code> which tells the system which node the toolbar is parented to.
     * @param message A <code>String<code> which holds the message or action the user must make. 
     */
    public ProgressBarDialog(Frame parent, String message, boolean modal, int minimum, int maximum, 
    							int current, int orientation, boolean border, boolean string, 
    							int style, int dlgStyle) {
        // Invoking the frame constructor
        super(parent, message, modal);

        // Get our static driveutilityframe and corresponding logmanager objects
        driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();
        logMgr = driveUtilityFrame.getLogManager();
        logMgr.entry(4, "ProgressBarDialog constructor called...");

        // Save our parameters
        this.minimum = minimum;
        this.maximum = maximum;
        this.current = current;
        this.orientation = orientation;
        this.border = border;
        this.string = string;
        this.style = style;
        this.dlgStyle = dlgStyle;

        // This initial size is replaced when setVisible packs the dialog on first show.
        setSize(640, 480);
        setResizable(false);
        // We want to control the close operation ourselves - the window
        //   adapter handles it
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        getContentPane().setLayout(new BorderLayout());
        // This may speed up the ui...maybe
        getRootPane().setDoubleBuffered(true);

        // With DO_NOTHING_ON_CLOSE set, this adapter is the only thing that reacts to the window's
        // close box.
        addWindowListener(new WindowAdaptr(this));
        addKeyListener(new KeyAdaptr(this));

        // The buttons added here depend on dlgStyle, which must already be set above.
        createComponents();

        // Now create our timer that animates the progress bar every 250 ms
        progressBarTimer = new Timer(250, this);
    }

    protected void finalize() throws Throwable {
        logMgr.entry(4, "ProgressBarDialog.finalize() called...");

        super.finalize();

    }

    /**
     * Purpose: This method performs the grunt work of creating and arranging all of the components
     *  on our progress bar dialog box.
     *
     * @returns void
     */
    private void createComponents() {
        logMgr.entry(4, "ProgressBarDialog.createComponents() called...");

        GridBagLayout gbLayout = new GridBagLayout();
        GridBagConstraints gbConstraints = new GridBagConstraints();

        topPanel = new JPanel();
        topPanel.setLayout(gbLayout);
        topPanel.setBorder(new EmptyBorder(12, 12, 11, 11));
        topPanel.setDoubleBuffered(true);	
        this.getContentPane().add(topPanel, BorderLayout.CENTER);

        // Start our row count here
        int rowCount = 0;

// Now add our message strings
        messageLabel = new JLabel(initialMsg);
        // These settings kind of prevent the dialog from shrinking too much
        messageLabel.setMinimumSize(new Dimension(150, messageLabel.getSize().height));
        gbConstraints.gridx = 0;
        gbConstraints.gridy = rowCount++;
        gbConstraints.gridwidth = 1;
        gbConstraints.gridheight = 1;
        gbConstraints.anchor = GridBagConstraints.WEST;
        gbConstraints.fill = GridBagConstraints.HORIZONTAL;
        gbConstraints.weightx = 1.0;
        gbConstraints.weighty = 0.0;
        gbConstraints.insets = new Insets(0, 0, 11, 0);
        gbLayout.setConstraints(messageLabel, gbConstraints);
        topPanel.add(messageLabel);

// Progress bar panel object
        progressBarPanel = new ProgressBarPanel(minimum, maximum, current, orientation, 
        											border, string, style);
        // On Mac OS X the bar is 30 px high; on other systems it is 25 px. Only the height is
        // overridden; the panel's preferred width is kept.
        if (System.getProperty("os.name").equals("Mac OS X")) {
            progressBarPanel.setPreferredSize(new Dimension(progressBarPanel.getPreferredSize().width, 30));
        } else {
            progressBarPanel.setPreferredSize(new Dimension(progressBarPanel.getPreferredSize().width, 25));
        }
        gbConstraints.gridx = 0;
        gbConstraints.gridy = rowCount++;
        gbConstraints.gridwidth = 1;
        gbConstraints.gridheight = 1;
        gbConstraints.anchor = GridBagConstraints.WEST;
        gbConstraints.fill = GridBagConstraints.HORIZONTAL;
        gbConstraints.weightx = 1.0;
        gbConstraints.weighty = 0.0;
        gbConstraints.insets = new Insets(0, 0, 11, 0);
        gbLayout.setConstraints(progressBarPanel, gbConstraints);
        topPanel.add(progressBarPanel);

//
// Create our button panel and entries
//
        // This panel object allows us to make things easy to line up
        buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 0));
        buttonPanel.setDoubleBuffered(true);
        // Add the button panel to our dialog
        gbConstraints.gridx = 0;
        gbConstraints.gridy = rowCount++;
        // Small hack - this is the last object we add so we tell it "REMAINDER" so it can fill the space
        // Basically, we're saying I'm done adding the objects
        //    in this dialog
        gbConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gbConstraints.gridheight = 1;
        gbConstraints.anchor = GridBagConstraints.WEST;
        gbConstraints.fill = GridBagConstraints.HORIZONTAL;
        gbConstraints.weightx = 1.0;
        gbConstraints.weighty = 0.0;
        // This'll push it real close to the right side
        gbConstraints.insets = new Insets(0, 0, 11, -10);
        // The -10 right inset offsets the 10 px horizontal gap of the FlowLayout so the last
        // button lines up with the panel's right edge.
        gbLayout.setConstraints(buttonPanel, gbConstraints);
        topPanel.add(buttonPanel);

        // Close button - given mnemonic 'C' for Close
        // Both buttons are always created, so setStyle can show either; only those of
        // the current style are added to the panel.
        closeButton = new JButton(closeButtonTxt);
        closeButton.setMnemonic(KeyEvent.VK_C);
        closeButton.setMargin(new Insets(0, 0, 0, 0));
        closeButton.setActionCommand(closeButtonCmd);
        closeButton.addActionListener(this);
        if ((dlgStyle == DriveUtilityInterface.DLG_STYLE_CLOSE) || (dlgStyle == DriveUtilityInterface.DLG_STYLE_CLOSECANCEL)) {
            buttonPanel.add(closeButton);
        }
       
        // Cancel button - no mnemonic
        cancelButton = new JButton(cancelButtonTxt);
        cancelButton.setMargin(new Insets(0, 0, 0, 0));
        cancelButton.setActionCommand(cancelButtonCmd);
        cancelButton.addActionListener(this);
        if ((dlgStyle == DriveUtilityInterface.DLG_STYLE_CANCEL) || (dlgStyle == DriveUtilityInterface.DLG_STYLE_CLOSECANCEL)) {
            buttonPanel.add(cancelButton);
        }
       
        // Help button - given mnemonic 'H' for Help
        helpButton = new JButton(helpButtonTxt);
        helpButton.setMargin(new Insets(0, 0, 0, 0));
        helpButton.setMnemonic(KeyEvent.VK_H);
        helpButton.setActionCommand(helpButtonCmd);
        helpButton.addActionListener(this);
        buttonPanel.add(helpButton);

        // Make the buttons the same size and place
        driveUtilityFrame.resizeButtons(this, buttonPanel, new Dimension(80, 25));
    }

    /**
     * Purpose: This method sets the current dialog's buttons to the requested style.
     *
     * @param dlgStyle An <code>int<code> which sets the current button style to one of the following:
     *              0 - close button only
     *              1 - close and cancel buttons
     *              3 - cancel button only
     * @returns void
     */
    public void setStyle(int dlgStyle) {
        logMgr.entry(4, "ProgressBarDialog.setStyle() called...");

        // First, reset the buttons
        buttonPanel.remove(closeButton);
        buttonPanel.remove(cancelButton);

        // Index 0 puts close or cancel before help, which stays last. A style other than 0, 1 or 3
        // leaves only the help button.
        if (dlgStyle == DriveUtilityInterface.DLG_STYLE_CLOSE) {
            buttonPanel.add(closeButton, 0);
        } else if (dlgStyle == DriveUtilityInterface.DLG_STYLE_CANCEL) {
            buttonPanel.add(cancelButton, 0);
        } else if (dlgStyle == DriveUtilityInterface.DLG_STYLE_CLOSECANCEL) {
            buttonPanel.add(closeButton, 0);
            buttonPanel.add(cancelButton, 1);
        }

        // This updates the style that this dialog's key and window adapters read.
        this.dlgStyle = dlgStyle;

    }

    /**
     * Purpose: This method allows the user to set the dialog to be shown or hidden.
     *    The dialog is repacked and relocated when it is first shown, and the
     *    animation timer is started or stopped accordingly.
     *
     * @param value A <code>boolean</code>.
     * @returns void
     */
    public void setVisible(boolean value) {
        logMgr.entry(4,
                  "ProgressBarDialog.setVisible() called...");
        // First, if we're not showing, pack and center
        if (!isShowing() && value) {
            // Packing and centering happen only on the hidden-to-shown transition, so repeated
            // show calls do not move a dialog the user has dragged.
            pack();
            setLocationRelativeTo(getParent());
        }

        if(value)
        {
        	// The bobbing position is reset before the timer starts, so each showing begins the
        	// animation from its start.
        	initBobbingValue();
        	progressBarTimer.start();
        }
        else
        	progressBarTimer.stop();

	// The timer has already been started or stopped before the window state changes.
	super.setVisible(value);
    }

    /**
     * Purpose: This method actually does the work that the button or whatever did.
     *
     * @param actionEvent a <code>ActionEvent</code> object that provides specific information
     *                    about the action that occured, i.e. command string, etc... 
     * @returns void
     */
    public void actionPerformed(ActionEvent actionEvent) {
        String actionCommandString = actionEvent.getActionCommand();

        logMgr.entry(4, "ProgressBarDialog.actionPerformed() " + "called w/ACS = " + actionCommandString);

        // The timer has no action command, so check its source first
        if (actionEvent.getSource() == progressBarTimer)
        {
        	// Tell JProgressBar to tell our renderer to bob
        	setValue(-1);
        } else if (actionCommandString.equals(closeButtonCmd)) {
            // Close, cancel and help are told apart by action command; the timer is told apart
            // only by its source.
            processCloseEvent(actionEvent);
        } else if (actionCommandString.equals(cancelButtonCmd)) {
            processCancelEvent(actionEvent);
        } else if (actionCommandString.equals(helpButtonCmd)) {
            processHelpEvent(actionEvent);
        }
    }

    /**
     * Purpose: This method processes close events from the user.
     *
     * @param actionEvent a <code>ActionEvent</code> object that provides specific information
     *                    about the action that occured, i.e. command string, etc... 
     * @returns void
     */
    private void processCloseEvent(ActionEvent actionEvent) {
        logMgr.entry(4, "ProgressBarDialog.processCloseEvent() " + "called...");

        // The result is stored before cleanup, so getResult still reports it after the dialog is
        // disposed.
        dlgResult = DLG_RESULT_CLOSE;
        
        // Do cleanup and return
        this.cleanup();
    }

    /**
     * Purpose: This method processes cancel events from the user.
     *
     * @param actionEvent a <code>ActionEvent</code> object that provides specific information
     *                    about the action that occured, i.e. command string, etc... 
     * @returns void
     */
    private void processCancelEvent(ActionEvent actionEvent) {
        logMgr.entry(4, "ProgressBarDialog.processCancelEvent() " + "called...");

        dlgResult = DLG_RESULT_CANCEL;
        
        // Do cleanup and return
        this.cleanup();
    }

    /**
     * Purpose: This method performs the shared work that the various events - both
     *       cancel and close do in one place.
     *
     * @returns void
     */
    private void cleanup() {
        // Hiding first runs the overridden setVisible, which stops the animation timer before
        // dispose releases the window.
        logMgr.entry(4, "ProgressBarDialog.cleanup() " + "called...");
    	// First, hide the dialog
        setVisible(false);
        // Then it's really gone
        dispose();
    }

    /**
     * Purpose: This method processes help events from the user.
     *
     * @param actionEvent a <code>ActionEvent</code> object that provides specific information
     *                    about the action that occured, i.e. command string, etc... 
     * @returns void
     */
    private void processHelpEvent(ActionEvent actionEvent) {
        logMgr.entry(4, "ProgressBarDialog.processHelpEvent() " + "called...");

        // Turn on the magic
        driveUtilityFrame.displayHelp(HelpFrame.progressBarHTML);
    }

    /**
     * Purpose: This method sets the message shown above the progress bar.
     *
     * @param message A <code>String</code>.
     * @returns void
     */
    public void setMessage(String message) {
        logMgr.entry(4, "ProgressBarDialog.setMessage() called...");
        
        // Pack afterwards so a longer message widens the dialog instead of being cut off.
        this.messageLabel.setText(message);
        // Now resize the dialog to accomodate the text
        pack();
    }

    /**
     * Purpose: This method gets the message shown above the progress bar.
     *
     * @returns A <code>String</code> object.
     */
    public String getMessage() {
        logMgr.entry(4, "ProgressBarDialog.getMessage() called...");

        return this.messageLabel.getText();
    }

    /**
     * Purpose: This method sets the minimum value for this progress bar
     *
     * @param minimum An <code>int</code>.
     * @returns void
     */
    public void setMinimum(int minimum) {
        logMgr.entry(4,
                  "ProgressBarDialog.setMinimum() called...");

        progressBarPanel.setMinimum(minimum);
    }

    /**
     * Purpose: This method returns the minimum value for this progress bar
     *
     * @returns An <code>int</code>.
     */
    public int getMinimum() {
        logMgr.entry(4, "ProgressBarDialog.getMinimum() called...");

        return (progressBarPanel.getMinimum());
    }

    /**
     * Purpose: This method sets the maximum value for this progress bar
     *
     * @param maximum An <code>int</code>.
     * @returns void
     */
    public void setMaximum(int maximum) {
        logMgr.entry(4,
                  "ProgressBarDialog.setMaximum() called...");

        progressBarPanel.setMaximum(maximum);
    }

    /**
     * Purpose: This method returns the maximum value for this progress bar
     *
     * @returns An <code>int</code>.
     */
    public int getMaximum() {
        logMgr.entry(4, "ProgressBarDialog.getMaximum() called...");

        return (progressBarPanel.getMaximum());
    }

    protected void initBobbingValue()
    {
    	logMgr.entry(4, "ProgressBarDialog.initBobbingValue() called...");

    	progressBarPanel.initBobbingValue();
    }
    
	/**
     * Purpose: This method is used to set the current value of the progress bar.
     *
     * @param current  An <code>int</code>.
     * @returns void
     */
    public void setValue(int current) {
        logMgr.entry(4, "ProgressBarDialog.setValue() called...");

        // A value of -1 comes from the timer and asks the panel to advance the bobbing animation
        // rather than show a real value.
        progressBarPanel.setValue(current);
    }

    /**
     * Purpose: This method returns the current value of the progress bar
     *
     * @returns An <code>int</code>.
     */
    public int getValue() {
        logMgr.entry(4, "ProgressBarDialog.getValue() called...");

        return (progressBarPanel.getValue());
    }

    /**
     * Purpose: This method sets the orientation value for this progress bar
     *
     * @param orientation An <code>int</code>.
     * @returns void
     */
    public void setOrientation(int orientation) {
        logMgr.entry(4,
                  "ProgressBarDialog.setOrientation() called...");

        progressBarPanel.setOrientation(orientation);
    }

    /**
     * Purpose: This method returns whether the orientation is horizontal or vertical
     *
     * @returns An <code>int</code>.
     */
    public int getOrientation() {
        logMgr.entry(4, "ProgressBarDialog.getOrientation() called...");

        return (progressBarPanel.getOrientation());
    }

    /**
     * Purpose: This method sets whether we're drawing the border or not
     *
     * @param borderPainted A <code>boolean</code>.
     * @returns void
     */
    public void setBorderPainted(boolean borderPainted) {
        logMgr.entry(4,
                  "ProgressBarDialog.setBorderPainted() called...");

        progressBarPanel.setBorderPainted(borderPainted);
    }

    /**
     * Purpose: This method returns whether the border is painted or not
     *
     * @returns A <code>boolean</code>.
     */
    public boolean isBorderPainted() {
        logMgr.entry(4, "ProgressBarDialog.isBorderPainted() called...");

        return (progressBarPanel.isBorderPainted());
    }

    /**
     * Purpose: This method sets whether we're drawing the string or not
     *
     * @param stringPainted A <code>boolean</code>.
     * @returns void
     */
    public void setStringPainted(boolean stringPainted) {
        logMgr.entry(4,
                  "ProgressBarDialog.setStringPainted() called...");

        progressBarPanel.setStringPainted(stringPainted);
    }

    /**
     * Purpose: This method returns whether the string is painted or not
     *
     * @returns A <code>boolean</code>.
     */
    public boolean isStringPainted() {
        logMgr.entry(4, "ProgressBarDialog.isStringPainted() called...");

        return (progressBarPanel.isStringPainted());
    }

    /**
     * Purpose: This method sets the string shown inside the progress bar.
     *
     * @param text A <code>String</code>.
     * @returns void
     */
    public void setString(String text) {
        logMgr.entry(4, "ProgressBarDialog.setString() called...");

        progressBarPanel.setString(text);
    }

    /**
     * Purpose: This method returns the string shown inside the progress bar
     *
     * @returns A <code>String</code> object.
     */
    public String getString() {
        logMgr.entry(4, "ProgressBarDialog.getString() called...");

        return (progressBarPanel.getString());
    }

    /**
     * Purpose: This method returns which button - close or cancel - the user pressed. 
     *
     * @returns An <code>int</code>
     */
    public int getResult() {
        logMgr.entry(4, "ProgressBarDialog.getResult() called...");

        // If no button was pressed, this still reports DLG_RESULT_CLOSE, the initial value.
        return(dlgResult);
    }
    
    /**************************************************************************************************************/

    //
    // Purpose: Our keyboard adapter class to handle hidden button responders       
    //
    public class KeyAdaptr extends KeyAdapter {
        private ProgressBarDialog progressBarDialog = null;

        public KeyAdaptr(ProgressBarDialog dlg) {
            progressBarDialog = dlg;
        }

        // This method handles the keypresses to the dialog box
        public void keyPressed(KeyEvent event) {
            // Escape presses close in style 0 and cancel in styles 1 and 3. Other styles ignore
            // it.
            if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
                if (dlgStyle == DriveUtilityInterface.DLG_STYLE_CLOSE) {
                    progressBarDialog.closeButton.doClick();
                } else if ((dlgStyle == DriveUtilityInterface.DLG_STYLE_CANCEL) || (dlgStyle == DriveUtilityInterface.DLG_STYLE_CLOSECANCEL)) {
                    progressBarDialog.cancelButton.doClick();
                }
            } else if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            	// Enter presses close if there is one, otherwise cancel, otherwise help
                if ((dlgStyle == DriveUtilityInterface.DLG_STYLE_CLOSE) || (dlgStyle == DriveUtilityInterface.DLG_STYLE_CLOSECANCEL)) {
                    // Style 1 has both buttons; Enter prefers close.
                    progressBarDialog.closeButton.doClick();
                } else if (dlgStyle == DriveUtilityInterface.DLG_STYLE_CANCEL) {
                    progressBarDialog.cancelButton.doClick();
				} else {
                    // This branch is reached only for style values other than 0, 1 and 3, where
                    // help is the only button.
                    progressBarDialog.helpButton.doClick();
				}
            } else {
                // Consume the event
                event.consume();
            }
        }
    }

    //
    // Purpose: Our custom windows adapter class that allows us to be the ones who get
    //          notified when the window is going away
    //
    public class WindowAdaptr extends WindowAdapter {
        private ProgressBarDialog progressBarDialog = null;

        public WindowAdaptr(ProgressBarDialog dlg) {
            progressBarDialog = dlg;
        }

        // Capture the user closing the dialog window
        public void windowClosing(WindowEvent event) {
            // Closing the window acts like pressing close or cancel, so the same result and
            // cleanup path runs. For any other style the close box does nothing.
            if ((dlgStyle == DriveUtilityInterface.DLG_STYLE_CLOSE) || (dlgStyle == DriveUtilityInterface.DLG_STYLE_CLOSECANCEL)) {
                progressBarDialog.closeButton.doClick();
            } else if (dlgStyle == DriveUtilityInterface.DLG_STYLE_CANCEL) {
                progressBarDialog.cancelButton.doClick();
            }
        }
    }
};
