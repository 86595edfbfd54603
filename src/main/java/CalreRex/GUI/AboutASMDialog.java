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

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class AboutASMDialog extends JDialog  implements ActionListener{

    // Instance variables
    protected DriveUtilityFrame             driveUtilityFrame = null;
    protected LogManager                    logMgr = null;
    protected Frame                            parentFrame = null;

    protected JPanel                        topPanel = null;
    protected GridBagLayout                 topPanelLayout = null;
    
    protected JButton                        okButton = null;
    
    protected String              versionLabelText = "Version";
    protected String              javaVersionLabelText = "Java Version";
    protected String              copyrightLabelText = "Copyright (c) 2001-2006 Example Corp.";
    protected String              copyright2LabelText = "All Rights Reserved.";
    protected String              okButtonText = "OK";
    
    /**
     * This action command is how actionPerformed recognizes the OK button.
     */
    protected String              okButtonACS = "ok";

    public static final long serialVersionUID = 0;

    /**
     * Constructor
     */
    public AboutASMDialog(Frame frame, String title, boolean modal) {
        super(frame,title,modal);
        
        // set the logger
        this.driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();
        // This requires DriveUtilityFrame to be initialized before any dialog is built. The logger
        // comes from it, and it is used again for the version text and for button sizing.
        this.logMgr = this.driveUtilityFrame.getLogManager();
        logMgr.entry(4, "AboutASMDialog constructor called...");

        // set this object's reference to its parent frame
        parentFrame = frame;

        // set the size and layout resizing property
        setSize(640,480);
	    // The 640x480 size is only a starting value. setVisible calls pack() before the first
	    // show, which replaces it with the layout's preferred size.
	    setResizable(false);
	    
	    // set close behavior of JDialog
	    this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
	    
	    // set the JDialog rendering speed through double buffering
	    getRootPane().setDoubleBuffered(true);

        // Create the top level panel which will contain all the child panels of
        // this dialog, laid out with a GridBagLayout.
        //
        topPanel = new JPanel();
        topPanelLayout = new GridBagLayout();
        topPanel.setLayout(topPanelLayout);
        topPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
        // add double buffering
        topPanel.setDoubleBuffered(true);
        getContentPane().add(topPanel, BorderLayout.CENTER);
	    
	    // create the panel for the body of this info dialog
	    createInfoPanel();
	    
	    // create the panel for the button of this info dialog
	    createButtonPanel();
	    
	    // add listeners for events
	    addWindowListener(new WindowAdaptr(this));
	    // Keys that no component of the dialog consumed reach this listener through the main
	    // frame's KeyPostProcessr.
	    addKeyListener(new KeyAdaptr(this));
    }

    /////////////////////////////////////////// create panels
    
    /**
     * this function creates the body of this dialog
     */
    protected void createInfoPanel() {
        
        logMgr.entry(4, "AboutASMDialog.createInfoPanel() called...");
    	    	
    	/////////////////////
    	// Constraints for the info panel		
        JPanel infoPanel = new JPanel();
        infoPanel.setDoubleBuffered(true);
        GridBagLayout infoPanelLayout = new GridBagLayout();
        infoPanel.setLayout(infoPanelLayout);
        GridBagConstraints infoPanelConstraints = new GridBagConstraints();
        infoPanelConstraints.gridx = 0;
        infoPanelConstraints.gridy = 0;
        infoPanelConstraints.gridwidth = 1;
        infoPanelConstraints.gridheight = 1;
        infoPanelConstraints.weightx = 1.0d;
        infoPanelConstraints.weighty = 1.0d;
        infoPanelConstraints.fill = GridBagConstraints.BOTH;
        infoPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
        infoPanelConstraints.insets = new Insets(0, 0, 10, 0);
        // The info panel is row 0 of topPanel. Its constraints are copied when registered, so the
        // same object can be reused for its children below.
        topPanelLayout.setConstraints(infoPanel, infoPanelConstraints);
        topPanel.add(infoPanel);
        
        // create an logo image icon object and add to layout
        JLabel LogoLabel = null;
        // Any nonzero FEATURE_DIGI selects the alternate logo. Both images are loaded relative to
        // this class's package, so a missing resource gives a null URL here.
        if (DriveUtilityInterface.FEATURE_DIGI != 0) {
        	LogoLabel = new JLabel(new ImageIcon( this.getClass().getResource("image/digiLogo.gif") ));
        }
        else {
        	LogoLabel = new JLabel(new ImageIcon( this.getClass().getResource("image/logo.gif") ));
        }
        infoPanelConstraints.gridx = 0;
        infoPanelConstraints.gridy = 0;
        infoPanelConstraints.gridwidth = 1;
        infoPanelConstraints.gridheight = 1;
        infoPanelConstraints.weightx = 1.0d;
        infoPanelConstraints.weighty = 1.0d;
        infoPanelConstraints.fill = GridBagConstraints.BOTH;
        infoPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
        infoPanelConstraints.insets = new Insets(0, 0, 10, 0);
        // Only the logo row has weighty 1.0 inside the info panel, so it takes all extra vertical
        // space. The text rows below stay at their preferred height.
        infoPanelLayout.setConstraints(LogoLabel, infoPanelConstraints);
        infoPanel.add(LogoLabel);

        // Create the title label and add to layout
        JLabel titleLabel = new JLabel(DriveUtilityFrame.title, SwingConstants.CENTER);
        infoPanelConstraints.gridx = 0;
        infoPanelConstraints.gridy = 1;
        infoPanelConstraints.gridwidth = 1;
        infoPanelConstraints.gridheight = 1;
        infoPanelConstraints.weightx = 1.0d;
        infoPanelConstraints.weighty = 0.0d;
        infoPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
        infoPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
        infoPanelConstraints.insets = new Insets(0, 0, 5, 0);
        infoPanelLayout.setConstraints(titleLabel, infoPanelConstraints);
        infoPanel.add(titleLabel);
        
        // create the version label and add to layout
        JLabel versionLabel = new JLabel(versionLabelText + " " +
                this.driveUtilityFrame.getProdVersion(), SwingConstants.CENTER);
        infoPanelConstraints.gridx = 0;
        infoPanelConstraints.gridy = 2;
        infoPanelConstraints.gridwidth = 1;
        infoPanelConstraints.gridheight = 1;
        infoPanelConstraints.weightx = 1.0d;
        infoPanelConstraints.weighty = 0.0d;
        infoPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
        infoPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
        infoPanelConstraints.insets = new Insets(0, 0, 5, 0);
        infoPanelLayout.setConstraints(versionLabel, infoPanelConstraints);
        infoPanel.add(versionLabel);
        
        // create the java version label and add to layout
        JLabel javaVersionLabel = new JLabel(javaVersionLabelText + " " + 
                System.getProperty("java.version"), SwingConstants.CENTER);
        infoPanelConstraints.gridx = 0;
        infoPanelConstraints.gridy = 3;
        infoPanelConstraints.gridwidth = 1;
        infoPanelConstraints.gridheight = 1;
        infoPanelConstraints.weightx = 1.0d;
        infoPanelConstraints.weighty = 0.0d;
        infoPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
        infoPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
        infoPanelConstraints.insets = new Insets(0, 0, 5, 0);
        infoPanelLayout.setConstraints(javaVersionLabel, infoPanelConstraints);
        infoPanel.add(javaVersionLabel);
        
        // Create the copyright label and add to layout
        JLabel copyrightLabel = new JLabel(copyrightLabelText, SwingConstants.CENTER);
        infoPanelConstraints.gridx = 0;
        infoPanelConstraints.gridy = 4;
        infoPanelConstraints.gridwidth = 1;
        infoPanelConstraints.gridheight = 1;
        infoPanelConstraints.weightx = 1.0d;
        infoPanelConstraints.weighty = 0.0d;
        infoPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
        infoPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
        infoPanelConstraints.insets = new Insets(0, 0, 5, 0);
        infoPanelLayout.setConstraints(copyrightLabel, infoPanelConstraints);
        infoPanel.add(copyrightLabel);
        
        // Create the second copyright label and add to layout
        JLabel copyright2Label = new JLabel(copyright2LabelText, SwingConstants.CENTER);
        infoPanelConstraints.gridx = 0;
        infoPanelConstraints.gridy = 5;
        infoPanelConstraints.gridwidth = 1;
        infoPanelConstraints.gridheight = 1;
        infoPanelConstraints.weightx = 1.0d;
        infoPanelConstraints.weighty = 0.0d;
        infoPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
        infoPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
        // The last row has no bottom inset. The spacing below it comes from the info panel's own
        // 10-pixel bottom inset in topPanel.
        infoPanelConstraints.insets = new Insets(0, 0, 0, 0);
        infoPanelLayout.setConstraints(copyright2Label, infoPanelConstraints);
        infoPanel.add(copyright2Label);
        

    }
     
    /**
     * this function creates the button for this dialog
     */
    protected void createButtonPanel() {
        
        logMgr.entry(4, "AboutASMDialog.createButtonPanel() called...");
    	
        GridBagConstraints constraints = new GridBagConstraints();
        /////////////////////////////
        // Add the button panel
        
        // Create the button panel using FlowLayout
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 0));
        // add double buffering
        buttonPanel.setDoubleBuffered(true);
        
        constraints.gridx = 0;
        // Row 1 of topPanel, directly below the info panel in row 0. Both rows have weighty 1.0,
        // so extra height is split between them.
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        // The -10 right inset offsets the FlowLayout's 10-pixel horizontal gap. This lets the
        // right-aligned OK button line up with the right edge of the top panel's 10-pixel border.
        constraints.insets = new Insets(0, 0, 0, -10);
        topPanelLayout.setConstraints(buttonPanel, constraints);
        topPanel.add(buttonPanel);
        
        // Create the OK button
        okButton = new JButton(okButtonText);
        // Making OK the root pane's default button lets Enter activate it even when a child
        // component has focus. The default button consumes Enter, so the KeyAdaptr does not see it.
        getRootPane().setDefaultButton(okButton);
        okButton.setMargin(new Insets(0,0,0,0));
        okButton.setActionCommand(okButtonACS);
        okButton.addActionListener(this);
        buttonPanel.add(okButton);
        
        // adjust button size
        this.driveUtilityFrame.resizeButtons(this,
                buttonPanel,
                new Dimension(80, 25)
                );

        
    }
    
    //////////////////////// auto sizing/placing method overrides
    
    /**
     * overriding setVisible
     */
    public void setVisible(boolean visibleFlag) {
        logMgr.entry(4, "AboutASMDialog.setVisible() called...");
        
	    // The JDialog is being shown. Pack the JDialog in its preferred size.
	    if ((visibleFlag == true) && (this.isShowing() == false)) {
            pack();
		    // center the dialog relative to its parent frame
		    this.setLocationRelativeTo(parentFrame);
	    } // if
	    super.setVisible(visibleFlag);
	    
    }


	////////////////////////////////////// action processing
	
	/**
	 * this function processes action events for this dialog
	 */
	public void actionPerformed(ActionEvent e) {
	    
        // extract the action command string
	    String ACS = e.getActionCommand();
	    
	    logMgr.entry(4,
	            "AboutASMDialog.actionPerformed() called w/ACS = " + ACS);
	    
	    // The only action source is the OK button. Any other command string is logged and ignored.
	    if (ACS.equals(okButtonACS) == true) {
	        this.processOKEvent(e);
	    }
	}
	
	/**
	 * this function is called when the okButton is clicked
	 */
	protected void processOKEvent(ActionEvent e) {
	    logMgr.entry(4, "AboutASMDialog.processOKEvent() called...");
	    // Hiding goes through the overridden setVisible, which also logs the call. Once dispose
	    // releases the native resources, this instance should be shown again only by calling
	    // setVisible(true), which packs it again.
	    setVisible(false);
	    // dispose runs after hiding, which frees the dialog's native window resources.
	    this.dispose();
	}
	
    /////////////////////////////////// inner classes
    
    public class WindowAdaptr extends WindowAdapter {
        //
        // WindowClosing listener
        //
        protected AboutASMDialog                dialog = null;
        public WindowAdaptr(AboutASMDialog dialog) {
            this.dialog = dialog;
        }
        
        public void windowClosing(WindowEvent we) {
            // Closing the window is routed through the OK button, so the X box, Escape, Enter and
            // OK all end in processOKEvent. This relies on DO_NOTHING_ON_CLOSE; with a different
            // close operation the window would hide on its own before or alongside this path.
            dialog.okButton.doClick();
        }
        
    } // class WindowAdaptr

    public class KeyAdaptr extends KeyAdapter {
        //
        // KeyListener for this dialog
        //
        private AboutASMDialog              dialog = null;
        
        public KeyAdaptr(AboutASMDialog dialog) {
            this.dialog = dialog;
        }
        
    	public void keyPressed(KeyEvent event) {
    	    // Escape and Enter both dismiss the dialog the same way as clicking OK.
    	    if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
    	    	dialog.okButton.doClick();
	        }
    	    else if (event.getKeyCode() == KeyEvent.VK_ENTER) {
    	    	dialog.okButton.doClick();
	        }
	    } // keyPressed()
    } // class KeyAdaptr
    
} // class AboutASMDialog
