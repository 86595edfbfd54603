package CalreRex.GUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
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

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

/**
 * A Swing frame that echoes device console output in a text area, appends the same output to a
 * dated log file, and sends typed commands to the device. It listens to its own buttons, and
 * window closing and key releases are routed back through those same buttons.
 */
public class ConsoleFrame
    extends JFrame
    implements ActionListener
    {

    protected DriveUtilityFrame driveUtilityFrame = null;
    protected DriveUtilityInterface driveUtilityInterface = null;
    protected LogManager logMgr = null;
    
    protected JPanel topPanel = null;
    protected GridBagLayout topPanelLayout = null;
    
    protected JPanel infoPanel = null;
    protected JPanel commandPanel = null;
    protected JPanel buttonPanel = null;
    
    protected JTextArea infoTextArea = null;
    protected JScrollPane scrollPane = null;
    
    protected JTextField commandTextField = null;
    
    protected JButton sendButton = null;
    protected JButton summaryButton = null;
    protected JButton closeButton = null; 
    protected JButton helpButton = null;
    
    protected int maxWidth = 0;
    protected int maxHeight = 0;
 
    /**
     * Stays null whenever no log file is open, including after initLog fails; every writer checks
     * for null and silently skips writing.
     */
    protected BufferedWriter outputStream = null;
    
    protected String commandLabelText = "Command:";
    
    protected String sendButtonText = "Send";
    protected String summaryButtonText = "Summary";
    protected String closeButtonText = "Close";
    protected String helpButtonText = "Help...";
    
    /**
     * Written only once, as the first line of a newly created log file; appending to an existing
     * file never repeats it.
     */
    protected String fileHeader = DriveUtilityFrame.title + " - Console";
    protected String javaVersionLabelText = "Java Version";
    protected String filePath = "";
    protected String filePrefix = DriveUtilityFrame.preface + "Log-";    
    protected String fileName = "";
    protected String fileSuffix = ".txt";
    
    protected final String sendButtonACS = "send";
    protected final String summaryButtonACS = "summary";
    protected final String closeButtonACS = "close";
    protected final String helpButtonACS = "help";

    public static final long serialVersionUID = 0L;
     
    /******************************************************************************
     * Gets the console error log path.
     * 
     * @return A string of the current log path.
     *****************************************************************************/
    public String getErrorLogPath()
        {
        return filePath;
        }
    
    /******************************************************************************
     * Gets the console error log name.
     * 
     * @return A string of the current log name.
     *****************************************************************************/
    public String getErrorLogName()
        {
        return fileName;
        }
    
    /******************************************************************************
     * This is the ConsoleFrame constructor.
     * 
     * @param title String that is the frame title.
     *****************************************************************************/
    public ConsoleFrame(String title)
        {
        // Inherit from JFrame.
        super(title);
                
        // Never read in this constructor.
        int index = 0;
        
        // Store some references.
        driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();
        driveUtilityInterface = driveUtilityFrame.getDriveUtilityInterface();
        logMgr = driveUtilityFrame.getLogManager();
        
        logMgr.entry(4, "ConsoleFrame constructor called...");
        
        // Override some defaults.
        getRootPane().setPreferredSize(new Dimension(640,480));
        setResizable(true);
     
        getContentPane().setLayout(new BorderLayout());
        // The window's close box does not dispose the frame; WindowAdaptr presses the Close button
        // instead, which only hides it, so the frame and its open log survive being closed.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        getRootPane().setDoubleBuffered(true);
        // getResource resolves relative to this class's package, so the image must sit in an
        // "image" folder beside ConsoleFrame.
        setIconImage( (new ImageIcon(getClass().getResource("image/frame_console.gif"))).getImage() ); 
       
        // Initialize the top panel and its layout manager.
        topPanel = new JPanel();
        topPanelLayout = new GridBagLayout();
        topPanel.setLayout(topPanelLayout);
        
        topPanel.setBorder(new EmptyBorder(10,10,10,10));
        topPanel.setOpaque(true);
        topPanel.setDoubleBuffered(true);
        getContentPane().add(topPanel, BorderLayout.CENTER);
  
        // Set up the default path and file names.
        filePath = System.getProperty("user.dir");

        // Two-digit date pattern for the log name. A frame built on 3 March 2024 logs to the
        // prefix plus "Log-03.03.24.txt", so every console opened on the same day shares one file.
        SimpleDateFormat formatterDate = new SimpleDateFormat("MM.dd.yy");
        Calendar calendar = Calendar.getInstance();
        
        String osName = System.getProperty("os.name");
        
        // On Mac OS X the name climbs four directories above user.dir. The resulting path is
        // filePath, then a separator, then "../../../../" and the dated name.
        if (osName.equals("Mac OS X"))
            fileName = "../../../../" + filePrefix + formatterDate.format(calendar.getTime()) + fileSuffix;
        else
            fileName = filePrefix + formatterDate.format(calendar.getTime()) + fileSuffix;

        // Call the helper functions that create the info, command and button panels.
        createInfoPanel();
        createCommandPanel();
        createButtonPanel();
       
        // Passing null for both arguments keeps the defaults computed above.
        initLog(null, null);
        
        this.addWindowListener(new WindowAdaptr(this));
        this.addKeyListener( new KeyAdaptr(this) );
        }
    
    /******************************************************************************
     * This method creates the information panel for the output.
     *****************************************************************************/
    private void createInfoPanel()
        {
        logMgr.entry(4, "ConsoleFrame.createInfoPanel() called...");
        
        GridBagLayout layout = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        
        // Initialize the info panel and set the layout manager.
        infoPanel = new JPanel(layout);
        infoPanel.setDoubleBuffered(true);
        
        // Add the info panel to the top panel.
        gbc.gridx = 0; gbc.gridy = 0;
        gbc.gridwidth = 1; gbc.gridheight = 1;
        gbc.weightx = 100; gbc.weighty = 100;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0, 0, 0, 0);
        topPanelLayout.setConstraints(infoPanel, gbc);
        topPanel.add(infoPanel);
        
        // Initialize the main information text area.
        infoTextArea = new JTextArea(" ") 
            { public static final long serialVersionUID = 0L; 
            public boolean isFocusTraversable() { return false; } };
        infoTextArea.setEditable(false);

        scrollPane = new JScrollPane(infoTextArea);
     
        // The scroll pane takes the only cell of infoPanel. The 10-pixel bottom inset separates it
        // from the command row below.
        gbc.gridx = 0; gbc.gridy = 0;
        gbc.gridwidth = 1; gbc.gridheight = 1;
        gbc.weightx = 100; gbc.weighty = 100;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0, 0, 10, 0);
        layout.setConstraints(scrollPane, gbc);
        infoPanel.add(scrollPane);
        }

    /******************************************************************************
     * This method creates the command panel which lets users send commands to 
     * the device.
     *****************************************************************************/
    private void createCommandPanel()
        {
        logMgr.entry(4, "ConsoleFrame.createCommandPanel() called...");
        
        GridBagLayout layout = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints(); 

        // Initialize the command panel and set the layout manager.
        commandPanel = new JPanel(layout);
        commandPanel.setDoubleBuffered(true);
        
        // Add the command panel to the top panel.
        gbc.gridx = 0; gbc.gridy = 1;
        gbc.gridwidth = 1; gbc.gridheight = 1;
        gbc.weightx = 100; gbc.weighty = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0, 0, 10, 0);
        topPanelLayout.setConstraints(commandPanel, gbc);
        topPanel.add(commandPanel);
     
        // Initialize and add command label text.
        JLabel commandLabel = new JLabel(commandLabelText);
        
        gbc.gridx = 0; gbc.gridy = 0;
        gbc.gridwidth = 1; gbc.gridheight = 1;
        gbc.weightx = 0; gbc.weighty = 0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 0, 10);
        layout.setConstraints(commandLabel, gbc);
        commandPanel.add(commandLabel);      
       
        // Initialize text/command field.
        commandTextField = new JTextField();
        
        gbc.gridx = 1; gbc.gridy = 0;
        gbc.gridwidth = 1; gbc.gridheight = 1;
        gbc.weightx = 100; gbc.weighty = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 0, 10);
        layout.setConstraints(commandTextField, gbc);
        commandPanel.add(commandTextField);  
        
        // Create and add the send button -- making this button the "default".
        sendButton = new JButton(sendButtonText);
        // As the root pane's default button, Send also fires on Enter wherever the focused
        // component does not consume that key.
        getRootPane().setDefaultButton(sendButton);
        sendButton.setMnemonic('S');
        sendButton.setMargin(new Insets(0,0,0,0));
        sendButton.setActionCommand(sendButtonACS);   
        sendButton.addActionListener(this);
              
        gbc.gridx = 2; gbc.gridy = 0;
        gbc.gridwidth = 1; gbc.gridheight = 1;
        gbc.weightx = 0; gbc.weighty = 0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, 0, 0, 0);
        layout.setConstraints(sendButton, gbc);
        commandPanel.add(sendButton);
        }
    
    /******************************************************************************
     * This method creates the button panel which is located at the bottom of this
     * frame.  This panel contains the summary, close and help buttons.
     *****************************************************************************/
    private void createButtonPanel()
        {
        logMgr.entry(4, "ConsoleFrame.createButtonPanel() called...");
        
        GridBagConstraints gbc = new GridBagConstraints(); 
        
        // Initialize the button panel with a FlowLayout manager that right aligns items.
        buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 0));
        // The negative right border pushes the right-aligned buttons 10 pixels outward. This
        // cancels the FlowLayout's 10-pixel horizontal gap at the trailing edge, so the last
        // button lines up with the Send button above.
        buttonPanel.setBorder(new EmptyBorder(0,0,5,-10));
        buttonPanel.setDoubleBuffered(true);
        
        // Add the button panel to the top panel.
        gbc.gridx = 0; gbc.gridy = 2;
        gbc.gridwidth = 1; gbc.gridheight = 1;
        gbc.weightx = 100; gbc.weighty = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(0, 0, 0, 0);
        topPanelLayout.setConstraints(buttonPanel, gbc);
        topPanel.add(buttonPanel);
        
        // Create and add summary button.
        summaryButton = new JButton(summaryButtonText);
        summaryButton.setMargin(new Insets(0,0,0,0));
        summaryButton.setMnemonic('U');
        summaryButton.setActionCommand(summaryButtonACS);
        summaryButton.addActionListener(this);
        buttonPanel.add(summaryButton);
        
        // Create and add close button.
        closeButton = new JButton(closeButtonText);
        closeButton.setMargin(new Insets(0,0,0,0));
        closeButton.setMnemonic('C');
        closeButton.setActionCommand(closeButtonACS);
        closeButton.addActionListener(this);
        buttonPanel.add(closeButton);
        
        // Create and add help button.
        helpButton = new JButton(helpButtonText);
        helpButton.setMargin(new Insets(0,0,0,0));
        helpButton.setMnemonic('H');
        helpButton.setActionCommand(helpButtonACS);
        helpButton.addActionListener(this);
        buttonPanel.add(helpButton);

        // Send is in a different panel from the others, so it is given the same 80x25 size by hand
        // to match the buttons sized through resizeButtons.
        Dimension buttonSize = new Dimension(80,25);
        driveUtilityFrame.resizeButtons(this, buttonPanel, buttonSize);
        sendButton.setPreferredSize(buttonSize);
        sendButton.setSize(buttonSize);
        sendButton.setMinimumSize(buttonSize);
        }

    /******************************************************************************
     * This method opens the console log up and resets the file path and name.
     * 
     * @param filePath A String representing the path of the log; null indicates
     *                 use the current path.
     * @param fileName A String representing the name of the log; null indicates
     *                 use the current name.
     *****************************************************************************/
    public void initLog(String filePath, String fileName)
        {
        logMgr.entry(4, "ConsoleFrame.openLog() called...");
        
        if (outputStream != null)
            closeLog();
        
        try
            {
            if (filePath != null)
                this.filePath = filePath;
            
            if (fileName != null)
                this.fileName = fileName;
            
            boolean fileExists = false;
            
            File file = new File(this.filePath + File.separator + this.fileName);
            
            if (file != null)
                {
                // Existence is checked before the stream is opened, because opening creates the
                // file. An existing file is appended to, and a new one is truncated and given the
                // header.
                if (file.exists())
                    fileExists = true;
                
                outputStream = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(this.filePath + File.separator + this.fileName, fileExists)));

                if (outputStream != null)
                    {
                    if (fileExists == false)
                        {
                        outputStream.write(fileHeader);
                        outputStream.newLine();
                        outputStream.flush();
                        outputStream.newLine();
                        outputStream.flush();
                        }
                    
                    // Each session in the file starts with a full timestamp and the Java version,
                    // each followed by a blank line. A day's shared file therefore separates one
                    // session from the next.
                    SimpleDateFormat formatterDate = new SimpleDateFormat("EEEE MMMM dd, yyyy hh:mm:ss z");
                    Calendar calendar = Calendar.getInstance();
                    outputStream.write(formatterDate.format(calendar.getTime()));
                    outputStream.newLine();
                    outputStream.flush();
                    outputStream.newLine();
                    outputStream.flush();
                    
                    String javaVersion = System.getProperty("java.version");
                    outputStream.write(javaVersionLabelText + " " + javaVersion);
                    outputStream.newLine();
                    outputStream.flush();
                    outputStream.newLine();
                    outputStream.flush();
                    }
                }
            }
        catch (FileNotFoundException fnfe)
            {
            logMgr.entry(2, "ConsoleFrame.initLog() caught the following exception: "  + fnfe.getMessage());
            // On failure the stream is left null, so later logMessage calls do nothing until
            // initLog succeeds.
            this.outputStream = null;
            }
        catch (IOException ioException)
            {
            logMgr.entry(2, "ConsoleFrame.initLog() caught the following exception: "  + ioException.getMessage());
            this.outputStream = null;
            }
        }

    /******************************************************************************
     * This method closes the output stream associated with the console log file.
     *****************************************************************************/
    public void closeLog()
        {
        logMgr.entry(4, "ConsoleFrame.closeLog() called...");
        
        if (outputStream != null)
            {
            try 
                {
                outputStream.newLine();
                outputStream.flush();
                outputStream.close();
                // Cleared only if close succeeds. If an IOException is thrown, the field keeps the
                // old writer, and a later initLog will try to close it again.
                outputStream = null;
                }
            catch (IOException ioException)
                {
                logMgr.entry(2, "ConsoleFrame.closeLog() caught the following exception: "  + ioException.getMessage());
                }
            }
        }

    /******************************************************************************
     * This method displays the given message in the console text area.
     * 
     * @param message  A string of the message to display.
     * @param noLineFeeds Indicates whether or not to omit the line separator
     *        after the message.
     *****************************************************************************/
    public void displayMessage(String message, boolean noLineFeeds)
        {
        logMgr.entry(4, "ConsoleFrame.displayMessage() called...");
        
        // With noLineFeeds false, the platform line separator follows the message. The caret then
        // moves to the end so the scroll pane follows the newest output.
        infoTextArea.append(message);
        
        if (noLineFeeds == false)
            infoTextArea.append(System.getProperty("line.separator"));

        infoTextArea.setCaretPosition(infoTextArea.getDocument().getLength());
        }

    /******************************************************************************
     * This method writes the given message string out to the console error log.
     * 
     * @param message A string to write to the log.
     * @param noLineFeeds Indicates whether or not to omit the line separator
     *        after the message.
     *****************************************************************************/
    public void logMessage(String message, boolean noLineFeeds)
        {
        logMgr.entry(4, "ConsoleFrame.logMessage() called..." + message);
        
        // Every message is flushed right away, so the file is current even if the program ends
        // without closeLog.
        if (outputStream != null)
            {
            try 
                {
                outputStream.write(message);
                
                if (noLineFeeds == false)
                    outputStream.newLine();
                
                outputStream.flush();
                }
            catch (IOException ioException)
                {
                logMgr.entry(2, "ConsoleFrame.logMessage() caught the following exception: "  + ioException.getMessage());
                }
            }
        }

    /******************************************************************************
     * This method overrides the normal Window setVisible() method. It centers
     * the frame when first shown and causes the main text component to scroll
     * to the end of the output.
     *
     * @param show Indicates whether or not to make the frame visible.
     *****************************************************************************/
    public void setVisible(boolean show)
        {
        logMgr.entry(4, "ConsoleFrame.setVisible() called...");
        
        // The frame is packed and centred only when it goes from hidden to shown. A frame that is
        // already visible keeps its position and size. For example, a 1920x1080 screen with a
        // 660x520 frame places it at (630, 280).
        if (show && !isShowing())
            {
            pack();
            
            Toolkit toolkit = getToolkit();
            Dimension screenSize = toolkit.getScreenSize();
            Dimension frameSize = getSize();
            int xOffset = (screenSize.width - frameSize.width)/2;
            int yOffset = (screenSize.height - frameSize.height)/2;
            setLocation(xOffset, yOffset);
            }
        
        super.setVisible(show);
        
        if (show)
            {
            // The extra space together with the caret move scrolls the output to its end each time
            // the frame is shown.
            infoTextArea.append(" ");
            infoTextArea.setCaretPosition(infoTextArea.getDocument().getLength());
            commandTextField.requestFocus();
            }
        return;
        }

    /******************************************************************************
     * This is the implementation of the ActionListener interface. It basically
     * handles all the primary events that occur in this frame.
     * 
     * @param e A reference to the ActionEvent that is to be handled.
     *****************************************************************************/
    public void actionPerformed( ActionEvent e )
        {
        String actionCommand = e.getActionCommand();

        logMgr.entry(4, "ConsoleFrame.actionPerformed() called w/ACS = " + actionCommand);

        // Action commands that match none of the four constants are ignored.
        if( actionCommand.equals( sendButtonACS ) )
            processSendEvent(e);
        else if( actionCommand.equals( summaryButtonACS ) )
            processSummaryEvent(e);
        else if( actionCommand.equals( closeButtonACS ) )
            processCloseEvent(e);
        else if( actionCommand.equals( helpButtonACS ) )
            processHelpEvent(e);
        
        return;
        }

    /******************************************************************************
     * This method handles the user request for sending the entered console
     * command to the device.
     * 
     * @param e A reference to the action event that is being sent.
     *****************************************************************************/
    protected void processSendEvent( ActionEvent e )
        {
        logMgr.entry(4, "ConsoleFrame.processSendEvent() called...");
        
        // The text is sent as typed, even if empty.
        driveUtilityInterface.sendUserRequest(DriveUtilityInterface.USER_REQUEST_CLIREQUEST, commandTextField.getText());
        
        if (driveUtilityFrame.isTestMode())
            logMessage("Console Command for Test Mode: " + commandTextField.getText(), false);

        // The field is cleared only after the text has been sent and, in test mode, logged,
        // because both read it.
        commandTextField.setText(""); 
        commandTextField.requestFocus();
        }
    
    /******************************************************************************
     * This method handles the user request for showing the summary status of the 
     * current device.
     * 
     * @param e A reference to the action event that is being sent.
     *****************************************************************************/
    protected void processSummaryEvent( ActionEvent e )
        {
        logMgr.entry(4, "ConsoleFrame.processSummaryEvent() called...");
        
        driveUtilityInterface.sendUserRequest(DriveUtilityInterface.USER_REQUEST_TESTSUMMARY, "");
        
        if (driveUtilityFrame.isTestMode())
            logMessage("Console Summary for Test Mode...", false);
        }
    
    /******************************************************************************
     * This method handles the user request for closing the console frame.
     * 
     * @param e A reference to the action event that is being sent.
     *****************************************************************************/
    protected void processCloseEvent( ActionEvent e )
        {
        logMgr.entry(4, "ConsoleFrame.processCloseEvent() called...");
        
        // This only hides the frame. The log stays open and messages can keep arriving while the
        // frame is hidden.
        setVisible(false);
        }
 
    /******************************************************************************
     * This method handles the user request for help.
     * 
     * @param e A reference to the action event that is being sent.
     *****************************************************************************/
    protected void processHelpEvent( ActionEvent e )
        {
        logMgr.entry(4, "ConsoleFrame.processHelpEvent() called...");
 
        driveUtilityFrame.displayHelp(HelpFrame.consoleHTML);
        }
    
    /******************************************************************************
     * This class is used to listen for any window events.  Closing the window
     * acts like pressing the "Close" button.
     *****************************************************************************/
    public class WindowAdaptr extends WindowAdapter
        {
        protected ConsoleFrame frame = null;
        
        public WindowAdaptr(ConsoleFrame frame)
            {
            this.frame = frame;
            }
        
        public void windowClosing(WindowEvent e)
            {
            // doClick runs the same path as the Close button, so closing the window and pressing
            // Close behave the same way.
            frame.closeButton.doClick();
            }
        }
    
    /******************************************************************************
     * This class is used to listen for the "Enter" and "Help" key fo the command 
     * text field so the user doesn't have to press the "Send" button to
     * send the command.
     *****************************************************************************/
    public class KeyAdaptr extends KeyAdapter
        {
        private ConsoleFrame frame = null;
        
        public KeyAdaptr(ConsoleFrame frame)
            {
            this.frame = frame;
            }
        
        /**
         * The action fires on key release, not key press. Consuming Enter here does not stop an
         * Enter press from also reaching the root pane's default button.
         */
        public void keyReleased(java.awt.event.KeyEvent e)
            {
            if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER)
                {
                e.consume();
                frame.sendButton.doClick();
                }
            else if (e.getKeyCode() == java.awt.event.KeyEvent.VK_F1)
                frame.driveUtilityFrame.displayHelp(HelpFrame.consoleHTML);
            }
        }

    }
