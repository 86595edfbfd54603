package CalreRex.GUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.Timer;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * The <code>SplashScreenWindow</code> class creates a window that is
 * displayed during application startup.
 *
 */
public class SplashScreenWindow extends JWindow implements ActionListener
{
    //
    // Main application resources
    //

    // DriveUtility frame
    protected DriveUtilityFrame driveUtilityFrame = null;

    // Log file manager
    protected LogManager logMgr = null;

    // Parent frame
    protected Frame parentFrame = null;

    // Top level panel
    protected JPanel topPanel = null;

    // Image label
    protected JLabel imageLabel = null;

    // Image change timer
    protected Timer imageTimer = null;

    // Image file index begin/end counter
    protected final static int imageFileBegIndex = 1;
    /**
     * Frame images are numbered from 1 to 18 inclusive, so resources image/frame1.gif through
     * image/frame18.gif must all exist. Raising this bound without adding the files makes
     * getResource return null when the index reaches the new frame.
     */
    protected final static int imageFileEndIndex = 18;

    // Image file index counter
    protected int imageFileCurIndex = imageFileBegIndex;

    // RGB values for the product version and copyright info
    protected static int splashColorRed   = 105;
    /**
     * These colour fields are static, so the constructor's override below changes them for every
     * instance, including later ones.
     */
    protected static int splashColorGreen = 13;
    protected static int splashColorBlue  = 189;

    // Product text
    protected String versionLabelText    = "Version";
    protected String copyrightLabelText  = "Copyright (c) 2001-2009 Example Storage Corp.";
    protected String copyright2LabelText = "All Rights Reserved.";

    /**
     * The resource path is built as base + index + extension, for example "image/frame" + 7 +
     * ".gif" gives "image/frame7.gif", resolved relative to this class's package.
     */
    protected String imageFileBase     = "image/frame";
    protected String imageFileExt      = ".gif";

    public static final long serialVersionUID = 0;

    /**
     * Constructor
     *
     * @param parent parent
     */
    public SplashScreenWindow(Frame parent)
    {
        // A JWindow owned by the parent frame follows that frame's lifetime and stacking.
        super(parent);

        // Save off a reference to the main driveUtilityFrame
        driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();

        // Save off a reference to the log manager
        logMgr = driveUtilityFrame.getLogManager();

        // The frame and log manager come from the shared DriveUtilityFrame, so it must already be
        // built before this window is created.
        logMgr.entry(4, "SplashScreenWindow constructor called...");

        // Save off a reference to the parent frame
        parentFrame = parent;

        // Set our panel size
        setSize(640, 480);

        // Set double buffering
        getRootPane().setDoubleBuffered(true);

        // Setup the top level window
        topPanel = new JPanel(new BorderLayout());
        topPanel.setBorder(new EmptyBorder(0, 0, 0, 0));

        // Set double buffering
        topPanel.setDoubleBuffered(true);

        // Add our top level panel to the content pane
        getContentPane().add(topPanel, BorderLayout.CENTER);

        // The DIGI feature swaps in its own text colour. This must run before
        // createComponentPanel(), because the labels read the colour fields when they are built.
        if (DriveUtilityInterface.FEATURE_DIGI != 0x0)
        {
            splashColorRed = 81;
            splashColorGreen = 133;
            splashColorBlue = 189;
        }

        // Create the component panel
        createComponentPanel();

        // Add a window listener to allow us to recognize the close event
        addWindowListener(new WindowAdaptr(this));
    }

    /**
     * Create the component panel
     *
     */
    protected void createComponentPanel()
    {
        // The bevels and the black matte are nested into a single compound border below. The order
        // runs from outside in: raised bevel, matte, lowered bevel, then 5/15 pixel padding
        // inside.
        Border raisedBevel = BorderFactory.createRaisedBevelBorder();
        Border loweredBevel = BorderFactory.createLoweredBevelBorder();
        Border emptyBorder = BorderFactory.createEmptyBorder(0, 5, 15, 5);
        MatteBorder matteBorder = BorderFactory.createMatteBorder(5, 5, 5, 5, Color.black);

        logMgr.entry(4, "SplashScreenWindow.createComponentPanel() called...");

        // Create the bottom panel
        JPanel bottomIndicatorPanel = new JPanel();

        // Create the layout manager
        GridBagLayout gridbag = new GridBagLayout();

        // Set the layout manager
        bottomIndicatorPanel.setLayout(gridbag);

        // Set double buffering
        bottomIndicatorPanel.setDoubleBuffered(true);


        // Build the border
        Border compoundBorder =
            BorderFactory.createCompoundBorder(
                BorderFactory.createCompoundBorder(
                    BorderFactory.createCompoundBorder(raisedBevel, matteBorder),
                    loweredBevel),
                emptyBorder);

        // Set the panel border
        bottomIndicatorPanel.setBorder(compoundBorder);

        // Set the background color of the extra components panel
        bottomIndicatorPanel.setBackground(Color.white);

        // Add the panel
        topPanel.add(bottomIndicatorPanel, BorderLayout.CENTER);


        JLabel nameLabel = null;

        // Use the product name image
        if (DriveUtilityInterface.FEATURE_DIGI != 0x0)
        {
            // The product name image depends on the same FEATURE_DIGI flag as the text colour, so
            // the two choices always match.
            nameLabel = new JLabel(new ImageIcon(getClass().getResource("image/DSMsplash.gif")));
        }
        else
        {
            nameLabel = new JLabel(new ImageIcon(getClass().getResource("image/name.gif")));
        }

        // Store constraint information for component layout
        GridBagConstraints c = new GridBagConstraints();
        c.gridx       = 0;
        c.gridy       = 0;
        c.gridwidth   = 1;
        c.gridheight  = 1;
        c.weightx     = 0.0;
        c.weighty     = 0.0;
        c.fill        = GridBagConstraints.NONE;
        c.anchor      = GridBagConstraints.CENTER;
        c.insets      = new Insets(0, 0, 15, 0); // top, left, bottom, right padding

        // Set the component constraints
        gridbag.setConstraints(nameLabel, c);

        // Add the component
        bottomIndicatorPanel.add(nameLabel);

        // The version text is the label prefix, a space, and the frame's product version, for
        // example "Version 3.1".
        JLabel versionLabel = new JLabel(versionLabelText + " " + driveUtilityFrame.getProdVersion());
        // The bold font copies the current font's name and size, so only the style changes.
        versionLabel.setFont(new Font(versionLabel.getFont().getName(), Font.BOLD, versionLabel.getFont().getSize()));
        versionLabel.setForeground(new Color(splashColorRed, splashColorGreen, splashColorBlue));

        // Store constraint information for component layout
        c.gridx       = 0;
        // One GridBagConstraints object is reused for every label. Every field is set again each
        // time, because setConstraints copies the values at the moment it is called.
        c.gridy       = 1;
        c.gridwidth   = 1;
        c.gridheight  = 1;
        c.weightx     = 0.0;
        c.weighty     = 0.0;
        c.fill        = GridBagConstraints.NONE;
        c.anchor      = GridBagConstraints.CENTER;
        c.insets      = new Insets(0, 0, 15, 0); // top, left, bottom, right padding

        // Set the component constraints
        gridbag.setConstraints(versionLabel, c);

        // Add the component
        bottomIndicatorPanel.add(versionLabel);

        // The animation starts on frame imageFileCurIndex, which is 1 at construction.
        imageLabel = new JLabel(new ImageIcon(getClass().getResource(imageFileBase + imageFileCurIndex + imageFileExt)));

        // Store constraint information for component layout
        c.gridx       = 0;
        c.gridy       = 2;
        c.gridwidth   = 1;
        c.gridheight  = 1;
        c.weightx     = 0.0;
        c.weighty     = 0.0;
        c.fill        = GridBagConstraints.NONE;
        c.anchor      = GridBagConstraints.CENTER;
        c.insets      = new Insets(0, 0, 15, 0); // top, left, bottom, right padding

        // Set the component constraints
        gridbag.setConstraints(imageLabel, c);

        // Add the component
        bottomIndicatorPanel.add(imageLabel);

        JLabel copyrightLabel = new JLabel(copyrightLabelText);
        copyrightLabel.setFont(new Font(copyrightLabel.getFont().getName(), Font.BOLD, copyrightLabel.getFont().getSize()));
        copyrightLabel.setForeground(new Color(splashColorRed, splashColorGreen, splashColorBlue));

        // Store constraint information for component layout
        c.gridx       = 0;
        c.gridy       = 3;
        c.gridwidth   = 1;
        c.gridheight  = 1;
        c.weightx     = 0.0;
        c.weighty     = 0.0;
        c.fill        = GridBagConstraints.NONE;
        c.anchor      = GridBagConstraints.CENTER;
        c.insets      = new Insets(0, 0, 0, 0); // top, left, bottom, right padding

        // Set the component constraints
        gridbag.setConstraints(copyrightLabel, c);

        // Add the component
        bottomIndicatorPanel.add(copyrightLabel);

        JLabel copyright2Label = new JLabel(copyright2LabelText);
        copyright2Label.setFont(new Font(copyright2Label.getFont().getName(), Font.BOLD, copyright2Label.getFont().getSize()));
        copyright2Label.setForeground(new Color(splashColorRed, splashColorGreen, splashColorBlue));

        // Store constraint information for component layout
        c.gridx       = 0;
        c.gridy       = 4;
        c.gridwidth   = 1;
        c.gridheight  = 1;
        c.weightx     = 0.0;
        c.weighty     = 0.0;
        c.fill        = GridBagConstraints.NONE;
        c.anchor      = GridBagConstraints.CENTER;
        c.insets      = new Insets(0, 0, 0, 0); // top, left, bottom, right padding

        // Set the component constraints
        gridbag.setConstraints(copyright2Label, c);

        // Add the component
        bottomIndicatorPanel.add(copyright2Label);
    }

    /*
     * Show or hide the window
     */
    public void setVisible(boolean show)
    {
        // The window is packed and centred only when it goes from hidden to shown, so a user who
        // moves it does not see it snap back on a repeated show.
        logMgr.entry(4, "SplashScreenWindow.setVisible() called...");

        if ((show) && (!isShowing()))
        {
            // pack() replaces the 640x480 size set in the constructor with the preferred size of
            // the contents. The centring below uses that packed size.
            pack();

            Dimension screenSize = getToolkit().getScreenSize();
            Dimension frameSize  = getSize();

            // Centring uses integer halves. For example, a 1024x768 screen with a 400x300 window
            // gives the point (312, 234).
            setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        }

        // The timer is stopped before the window hides, so no more frame changes are scheduled
        // while it is invisible.
        if (!show)
        {
            // Stop the image timer
            startTimer(false);
        }

        super.setVisible(show);
    }

    /**
     * ActionListener interface implementation
     *
     * @param event The ActionEvent received
     */
    public void actionPerformed(ActionEvent event)
    {
        // Ticks are ignored while the window is not showing, but the timer itself keeps running
        // until startTimer(false) is called.
        logMgr.entry(4, "SplashScreenWindow.actionPerformed() called...");

        // Don't handle events if the window is invisible
        if ((isShowing()) &&
            (imageTimer != null))
        {
            if (event.getSource() == imageTimer)
            {
                // Update the splash screen graphic
                imageFileCurIndex++;

                // The index wraps from 18 back to 1, so the animation loops with no gap.
                if (imageFileCurIndex > imageFileEndIndex)
                {
                    imageFileCurIndex = imageFileBegIndex;
                }

                // Set the new image
                imageLabel.setIcon(new ImageIcon(getClass().getResource(imageFileBase + imageFileCurIndex + imageFileExt)));
            }
        }
    }

    /*
     * Start/stop the image timer
     */
    public void startTimer(boolean start)
    {
        logMgr.entry(4, "SplashScreenWindow.startTimer() called...");

        if (start)
        {
            // Start the image timer
            if (imageTimer == null)
            {
                // The timer is created lazily and reused, so calling start repeatedly does not
                // pile up timers. It fires every 500 ms on the Swing event thread.
                imageTimer = new Timer(500, this);
            }

            imageTimer.start();
        }
        else
        {
            // Stop the image timer
            if (imageTimer != null)
            {
                imageTimer.stop();
            }
        }
    }

    /**
     * Updates the splash screen image
     */
    public void updateSplashScreen()
    {
        // This advances one frame by hand, so callers can drive the animation without the timer.
        // It does not check visibility, and it shares the same index as the timer.
        logMgr.entry(4, "SplashScreenWindow.updateSplashScreen() called...");

        // Update the splash screen graphic
        imageFileCurIndex++;

        if (imageFileCurIndex > imageFileEndIndex)
        {
            imageFileCurIndex = imageFileBegIndex;
        }

        // Set the new image
        imageLabel.setIcon(new ImageIcon(getClass().getResource(imageFileBase + imageFileCurIndex + imageFileExt)));
    }

    /**
     * <code>WindowAdapter</code> class for the <code>SplashScreenWindow</code>
     * class
     */
    public class WindowAdaptr extends WindowAdapter
    {
        //
        // Main application resources
        //

        // Parent window
        protected SplashScreenWindow window;

        /**
         * Constructor
         *
         * @param window <code>SplashScreenWindow</code>
         */
        public WindowAdaptr(SplashScreenWindow window)
        {
            this.window = window;
        }

        /**
         * Override the windowClosing method, and hide the window
         *
         * @param e window event
         */
        public void windowClosing(WindowEvent e)
        {
            // Closing only hides the window and stops its timer; the window is not disposed.
            window.setVisible(false);
        }
    }
}
