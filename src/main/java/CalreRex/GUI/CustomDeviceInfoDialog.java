package CalreRex.GUI;

import java.awt.BorderLayout;
import java.awt.Color;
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
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

//-----------------------------------------------------------------------------
// Title:         CustomDeviceInfoDialog
// Description:   The CustomDeviceInfoDialog class provides the graphical
//                window that displays device information for a given device.
//-----------------------------------------------------------------------------

public class CustomDeviceInfoDialog extends JDialog implements ActionListener
/* This is the main class of the Custom Device Info Dialog */
{
    //---------------------------------------------------------------------
    // Class variables definition section:
    //---------------------------------------------------------------------

    protected DriveUtilityFrame     driveUtilityFrame = null; // DU frame instance
    protected LogManager            logMgr = null;

    protected Frame                 parentFrame = null; // parent frame reference

    protected JPanel                topPanel = null; // main JPanel on frame
    protected GridBagLayout         topPanelLayout = null; // gb layout for top panel

    protected JButton               okButton = null; // OK button reference
    protected String                okButtonTxt = "OK"; // OK button text
    protected String                helpButtonTxt = "Help"; // Help button text
    protected String                okButtonACS = "ok"; // OK button action command string
    protected String                helpButtonACS = "help"; // Help button action command string

    //---------------------------------------------------------------------
    // Class constants definition section:
    //---------------------------------------------------------------------

    static final public long serialVersionUID = 0; // class version identifier

    //-----------------------------------------------------------------------------
    // Constructor method
    //-----------------------------------------------------------------------------

    public CustomDeviceInfoDialog(Frame parentFrame, String title, boolean modal, Vector deviceValues, Vector deviceDescriptions, Vector deviceAltValue)
    /* Constructs the Custom Device Info dialog window. */
    {
        // The parent frame and modality go to JDialog; when modal is true, showing the dialog
        // blocks the caller until it is closed.
        super(parentFrame, title, modal);

        //--------------------------------------------
        // Do Drive Utility initializations:
        //--------------------------------------------
        this.driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();
        // Needs the shared drive utility frame to exist already; its log manager is used by every
        // method here.
        this.logMgr = this.driveUtilityFrame.getLogManager();

        this.logMgr.entry(4, "CustomDeviceInfoDialog constructor called...");

        // Save reference to the parent frame:
        this.parentFrame = parentFrame;

        //--------------------------------------------
        // Do general frame init:
        //--------------------------------------------
        setSize(640, 480);
        setResizable(false);
        // Closing from the title bar does nothing by itself; the window adapter turns it into an
        // OK click, so every way of closing goes through the same hide-and-dispose path.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        this.getRootPane().setDoubleBuffered(true);

        //--------------------------------------------
        // Create the top panels:
        //--------------------------------------------
        topPanel = new JPanel();
        topPanelLayout = new GridBagLayout();
        topPanel.setLayout(topPanelLayout);
        topPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
        topPanel.setDoubleBuffered(true);
        this.getContentPane().add(topPanel, BorderLayout.CENTER);

        //--------------------------------------------
        // Create titled info panel:
        //--------------------------------------------
        createInfoPanel(deviceValues, deviceDescriptions, deviceAltValue);

        //--------------------------------------------
        // Create the button control panel:
        //--------------------------------------------
        createButtonPanel();

        //---------------------------------------------
        // Create listening adapters as needed:
        //---------------------------------------------
        addWindowListener(new WindowAdaptr(this));
        // The key adapter gets the keys that no component of the dialog consumed; Enter is
        // handled by the default button instead.
        addKeyListener(new KeyAdaptr(this));
    }
/* End Constructor */

    protected void createInfoPanel(Vector deviceValues, Vector deviceDescriptions, Vector deviceAltValue)
    /* Creates the panel info information panels. */
    {
        GridBagConstraints gbc; // gb constraints

        this.logMgr.entry(4, "CustomDeviceInfoDialog.createInfoPanel() called...");

        //---------------------------------------------
        // Create the info panel container:
        //---------------------------------------------
        JPanel infoPanel = new JPanel();
        infoPanel.setDoubleBuffered(true);
        GridBagLayout infoPanelLayout = new GridBagLayout();
        infoPanel.setLayout(infoPanelLayout);
        gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        // A 10-pixel bottom gap separates the info rows from the button row below.
        gbc.insets = new Insets(0, 0, 10, 0);
        topPanelLayout.setConstraints(infoPanel, gbc);
        topPanel.add(infoPanel);

        // Zero-based row index in the info panel, shared by the label pair on each row.
        int position = 0; // row position in the panel

        // Rows are built only when all three vectors are non-null, non-empty and equal in size;
        // any mismatch or empty input leaves the info panel with no rows rather than failing
        // partway through.
        if(deviceValues != null && deviceValues.size() > 0 &&
           deviceDescriptions != null && deviceDescriptions.size() > 0 &&
           deviceAltValue != null && deviceAltValue.size() > 0 &&
           deviceValues.size() == deviceDescriptions.size() &&
           deviceValues.size() == deviceAltValue.size())
        {
            // The three enumerations advance together, one element from each per row, so index i
            // of every vector describes the same line of the dialog.
            Enumeration deviceValuesEnum = deviceValues.elements();
            Enumeration deviceDescriptionsEnum = deviceDescriptions.elements();
            Enumeration deviceAltValueEnum = deviceAltValue.elements();

            //---------------------------------------------
            // Create info values one at a time:
            //---------------------------------------------
            while(deviceValuesEnum.hasMoreElements() == true)
            {
                //--------------------------------------------------------------
                // Add left-side BOLD text description value:
                //--------------------------------------------------------------
                JLabel infoTxt = new JLabel((String)deviceValuesEnum.nextElement());
                // Keeps the label's current font family and size and changes only the style to
                // bold, so the left column matches the look-and-feel font.
                infoTxt.setFont(new Font(infoTxt.getFont().getFontName(), Font.BOLD, infoTxt.getFont().getSize()));
                gbc.gridx = 0;
                gbc.gridy = position;
                gbc.gridwidth = 1;
                gbc.gridheight = 1;
                gbc.weightx = 1.0;
                gbc.weighty = 1.0;
                gbc.fill = GridBagConstraints.BOTH;
                gbc.anchor = GridBagConstraints.NORTHWEST;
                // A 10-pixel right inset separates the bold name column from the value column.
                gbc.insets = new Insets(0, 0, 5, 10);
                infoPanelLayout.setConstraints(infoTxt, gbc);
                infoPanel.add(infoTxt);

                //--------------------------------------------------------------
                // Add right-side text description value:
                //--------------------------------------------------------------
                infoTxt = new JLabel((String)deviceDescriptionsEnum.nextElement());
                // Reads the third enumeration in step with the other two, so each entry must be an
                // Integer colour code; a null entry or a non-Integer value fails here at runtime.
                infoTxt.setForeground(getColor((Integer)deviceAltValueEnum.nextElement()));
                gbc.gridx = 1;
                gbc.gridy = position;
                gbc.gridwidth = 1;
                gbc.gridheight = 1;
                gbc.weightx = 1.0;
                gbc.weighty = 1.0;
                gbc.fill = GridBagConstraints.BOTH;
                gbc.anchor = GridBagConstraints.NORTHWEST;
                gbc.insets = new Insets(0, 0, 5, 0);
                infoPanelLayout.setConstraints(infoTxt, gbc);
                infoPanel.add(infoTxt);

                position++; // increment current position
            }
        }
    }
/* End createInfoPanel method */

    protected Color getColor(Integer colorCode)
    /*
    This method takes the colorCode integer value and returns the corresponding color
    */
    {
        this.logMgr.entry(4, "CustomDeviceInfoDialog.getColor() called...");

        Color extractedColor;

        // do checking for color type:
        switch(colorCode.intValue())
        {
            case DriveUtilityInterface.BLACK: extractedColor = Color.black;
                    break;
            case DriveUtilityInterface.RED: extractedColor = Color.red;
                    break;
            case DriveUtilityInterface.BLUE: extractedColor = Color.blue;
                    break;
            case DriveUtilityInterface.GREEN: extractedColor = Color.green;
                    break;
            case DriveUtilityInterface.GRAY: extractedColor = Color.gray;
                    break;
            default: extractedColor = Color.black;
                     break;

        }

        return(extractedColor); // return extracted color to caller
    }
/* End getColor method */

    protected void createButtonPanel()
    /* Creates the button panel on the frame. */
    {
        GridBagConstraints gbc; // gb constraints

        this.logMgr.entry(4, "CustomDeviceInfoDialog.createButtonPanel() called...");

        //---------------------------------------------
        // Create and add button panel to frame:
        //---------------------------------------------
        gbc = new GridBagConstraints();
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 0));
        buttonPanel.setDoubleBuffered(true);

        gbc.gridx = 0;
        // Row 1 of the top panel, directly below the info panel, which createInfoPanel puts in row
        // 0.
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        // The negative right inset pushes the button row 10 pixels into the top panel's border so
        // the buttons line up with its outer edge.
        gbc.insets = new Insets(0, 0, 0, -10);
        topPanelLayout.setConstraints(buttonPanel, gbc);
        topPanel.add(buttonPanel);

        //--------------------------------------------
        // Create the OK button:
        //--------------------------------------------
        okButton = new JButton(okButtonTxt);
        // Pressing Enter while focus is inside the dialog triggers this button, which hides and
        // disposes the dialog.
        getRootPane().setDefaultButton(okButton); // make button the default on frame
        okButton.setMargin(new Insets(0, 0, 0, 0));
        okButton.setActionCommand(okButtonACS);
        okButton.addActionListener(this);
        buttonPanel.add(okButton);

        //--------------------------------------------
        // Create the help button:
        //--------------------------------------------
        JButton helpButton = new JButton(helpButtonTxt);
        helpButton.setMargin(new Insets(0, 0, 0, 0));
        // Alt+H activates Help from the keyboard.
        helpButton.setMnemonic('H'); // assign quick access key
        helpButton.setActionCommand(helpButtonACS);
        helpButton.addActionListener(this);
        buttonPanel.add(helpButton);

        // Applied after both buttons are added so that both are sized together, starting from 80
        // by 25.
        driveUtilityFrame.resizeButtons(this, buttonPanel, new Dimension(80, 25)); // resize buttons as needed
    }
/* End createButtonPanel method */

    //---------------------------------------------------------------------
    // The following methods are the class action listeners: 
    //---------------------------------------------------------------------

    public void setVisible(boolean show)
    /* Sets visibility of frame. */
    {
        this.logMgr.entry(4, "CustomDeviceInfoDialog.setVisible() called...");

        // Layout and centring are done only when the dialog goes from hidden to shown, so calling
        // this again while it is visible does not move it.
        if(show && !isShowing())
        {
            // The fixed 640 by 480 size set in the constructor is replaced here by the packed
            // preferred size, so the dialog fits its rows.
            pack(); // force frame layout

            //--------------------------------------------------------------
            // Center the dialog window on the parent frame:
            //--------------------------------------------------------------
            setLocationRelativeTo(parentFrame);
        }

        super.setVisible(show);
    }
/* End setVisible method */

    public void actionPerformed(ActionEvent event)
    /* Action listener for the frame's various action events. */
    {
        String actionCommand = event.getActionCommand(); // extract event's action command string

        this.logMgr.entry(4, "CustomDeviceInfoDialog.actionPerformed() called w/ACS = " + actionCommand);

        //--------------------------------------------
        // Check for OK button event:
        //--------------------------------------------
        if(actionCommand.equals(okButtonACS))
        {
            // Commands other than "ok" and "help" are ignored.
            processOKEvent(event);
        }
        //--------------------------------------------
        // Check for help button event:
        //--------------------------------------------
        else if(actionCommand.equals(helpButtonACS))
        {
            processHelpEvent(event);
        }
    }
/* End actionPerformed method */

    //---------------------------------------------------------------------
    // The following methods are the action listener helpers.  These methods
    // are invoked by the frame's main actionPerformed method to execute the
    // code specific to the particular event.
    //---------------------------------------------------------------------

    protected void processOKEvent(ActionEvent event)
    /* Process the "ok" button pressed event. */
    {
        this.logMgr.entry(4, "CustomDeviceInfoDialog.processOKEvent() called...");

        // Hiding first runs this class's logging override; dispose then frees the native window
        // resources, so the instance should not be shown again afterwards.
        setVisible(false); // hide the frame
        dispose(); // dispose instance
    }
/* End processOKEvent method */

    protected void processHelpEvent(ActionEvent event)
    /* Process the "help" button pressed event. */
    {
        this.logMgr.entry(4, "CustomDeviceInfoDialog.processHelpEvent() called...");

        driveUtilityFrame.displayHelp(HelpFrame.deviceInfoHTML); // display help topic
    }
/* End processHelpEvent method */

    //---------------------------------------------------------------------
    // The following are inner classes used by the dialog class:
    //---------------------------------------------------------------------

    public class WindowAdaptr extends WindowAdapter
    /* Custom adapter for monitoring window events. */
    {
        protected CustomDeviceInfoDialog dialog = null;

        public WindowAdaptr(CustomDeviceInfoDialog dialog)
        /* Constructor for the adapter. */
        {
            this.dialog = dialog; // save reference to dialog instance
        }
    /* End Constructor */

        public void windowClosing(WindowEvent event)
        /* Closes the dialog by clicking its OK button. */
        {
            //-------------------------------------------------
            // Simulate user clicking the OK button:
            //-------------------------------------------------
            dialog.okButton.doClick();
        }
    /* End windowClosing method */
    }
    /* End WindowAdaptr inner class */

    public class KeyAdaptr extends KeyAdapter
    /* Custom adapter for monitoring key press events. */
    {
        private CustomDeviceInfoDialog dialog = null;

        public KeyAdaptr(CustomDeviceInfoDialog dialog)
        {
            this.dialog = dialog; // save instance reference
        }
    /* End Constructor */

        public void keyPressed(KeyEvent event)
        /* Clicks the dialog's OK button when Escape or Enter is pressed. */
        {
            if(event.getKeyCode() == KeyEvent.VK_ESCAPE ||
               event.getKeyCode() == KeyEvent.VK_ENTER)
            {
                // Escape and Enter both close the dialog; there is no separate cancel path because
                // the dialog only displays information.
                dialog.okButton.doClick(); // simulate pressing OK button
            }
        }
    /* End keyPressed method */
    }
    /* End KeyAdaptr inner class */
}
/* End CustomDeviceInfoDialog class */
