package CalreRex.GUI;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * <code>UserPreferencesBundle</code> class is used for read/write
 * Locale specific user preference properties from a properties file.
 */
public class UserPreferencesBundle
{   
    // DriveUtility frame
    protected DriveUtilityFrame driveUtilityFrame = null;

    // Log file manager
    protected LogManager logMgr = null;

    // Resource bundle
    protected ResourceBundle bundle = null;

    // Base properties file
    protected String baseFile = DriveUtilityFrame.preface + "Pref";

    // Main window location
    protected final String windowLocationKey = "WindowLocation";
    /**
     * Location, size, view and help settings are stored as numeric strings, and these constants
     * are the accepted codes. The values are compared as strings, not parsed here.
     */
    public static final String windowLocationOrigin  = "0";
    public static final String windowLocationCentered = "1";
    public static final String windowLocationCurrent = "2";
    protected String windowLocationValue = windowLocationOrigin;

    // Main window location X
    protected final String windowLocationXKey = "WindowLocationX";
    /**
     * The coordinates and dimensions are kept as strings exactly as they appear in the properties
     * file. Callers must parse them and deal with text that is not a number.
     */
    protected String windowLocationXValue = "0";

    // Main window location Y
    protected final String windowLocationYKey = "WindowLocationY";
    protected String windowLocationYValue = "0";

    // Main window size
    protected final String windowSizeKey = "WindowSize";
    protected static final String windowSizeOptimized = "0";
    protected static final String windowSizeMaximized = "1";
    protected static final String windowSizeCurrent   = "2";
    protected String windowSizeValue = windowSizeOptimized;

    // Main window size Width
    protected final String windowSizeWidthKey = "WindowSizeWidth";
    protected String windowSizeWidthValue = "800";

    // Main window size Height
    protected final String windowSizeHeightKey = "WindowSizeHeight";
    protected String windowSizeHeightValue = "600";

    // Main window view
    protected final String windowViewKey = "WindowView";
    protected static final String windowViewMain     = "0";
    protected static final String windowViewPhysical = "1";
    protected static final String windowViewVolume   = "2";
    protected String windowViewValue = windowViewPhysical;

    // Main window help view
    protected final String helpViewKey = "HelpView";
    protected static final String helpViewDefault = "0";
    protected static final String helpViewBrowser = "1";
    protected String helpViewValue = helpViewBrowser;

    // Main window look and feel
    protected final String lookAndFeelKey = "LookAndFeel";
    /**
     * An empty string here and for the e-mail fields means nothing has been set. readProperties
     * never replaces a default with an empty value.
     */
    protected String lookAndFeelValue = "";

    // E-mail recipient
    protected final String emailRecipientsKey = "EmailRecipients";
    protected String emailRecipientsValue = "";

    // E-mail sender
    protected final String emailSenderKey = "EmailSender";
    protected String emailSenderValue = "";

    // E-mail SMTP setting
    protected final String emailSMTPKey = "EmailSMTP";
    protected String emailSMTPValue = "";

    // E-mail subject
    protected final String emailSubjectKey = "EmailSubject";
    /**
     * The default subject is built from the application title, for example title + " - Send File".
     */
    protected String emailSubjectValue = DriveUtilityFrame.title + " - " + "Send File";

    /**
     * Get the window location value
     *
     * @return windowLocationValue
     */
    public String getWindowLocation()
    {
        return windowLocationValue;
    }

    /**
     * Set the window location value
     *
     * @param windowLocationValue the value for the window location
     */
    public void setWindowLocation(String windowLocationValue)
    {
        this.windowLocationValue = windowLocationValue;
    }

    /**
     * Get the window location X value
     *
     * @return windowLocationXValue
     */
    public String getWindowLocationX()
    {
        return windowLocationXValue;
    }

    /**
     * Set the window location X value
     *
     * @param windowLocationXValue the value for the window location X
     */
    public void setWindowLocationX(String windowLocationXValue)
    {
        this.windowLocationXValue = windowLocationXValue;
    }

    /**
     * Get the window location Y value
     *
     * @return windowLocationYValue
     */
    public String getWindowLocationY()
    {
        return windowLocationYValue;
    }

    /**
     * Set the window location Y value
     *
     * @param windowLocationYValue the value for the window location Y
     */
    public void setWindowLocationY(String windowLocationYValue)
    {
        this.windowLocationYValue = windowLocationYValue;
    }

    /**
     * Get the window size value
     *
     * @return windowSizeValue
     */
    public String getWindowSize()
    {
        return windowSizeValue;
    }

    /**
     * Set the window size value
     *
     * @param windowSizeValue the value for the window size
     */
    public void setWindowSize(String windowSizeValue)
    {
        this.windowSizeValue = windowSizeValue;
    }

    /**
     * Get the window size Width value
     *
     * @return windowSizeWidthValue
     */
    public String getWindowSizeWidth()
    {
        return windowSizeWidthValue;
    }

    /**
     * Set the window size Width value
     *
     * @param windowSizeWidthValue the value for the window size width
     */
    public void setWindowSizeWidth(String windowSizeWidthValue)
    {
        this.windowSizeWidthValue = windowSizeWidthValue;
    }

    /**
     * Get the window size Height value
     *
     * @return windowSizeHeightValue
     */
    public String getWindowSizeHeight()
    {
        return windowSizeHeightValue;
    }

    /**
     * Set the window size Height value
     *
     * @param windowSizeHeightValue the value for the window size height
     */
    public void setWindowSizeHeight(String windowSizeHeightValue)
    {
        this.windowSizeHeightValue = windowSizeHeightValue;
    }

    /**
     * Get the window view value
     *
     * @return windowViewValue
     */
    public String getWindowView()
    {
        return windowViewValue;
    }

    /**
     * Set the window view value
     *
     * @param windowViewValue the value for the window view
     */
    public void setWindowView(String windowViewValue)
    {
        this.windowViewValue = windowViewValue;
    }
    
    /**
     * Get the help view value
     *
     * @return helpViewValue
     */
    public String getHelpView()
    {
        return helpViewValue;
    }

    /**
     * Set the help view value
     *
     * @param helpViewValue the value for the help view
     */
    public void setHelpView(String helpViewValue)
    {
        this.helpViewValue = helpViewValue;
    }

    /**
     * Get the LookAndFeel value
     *
     * @return lookAndFeelValue
     */
    public String getLookAndFeel()
    {
        return lookAndFeelValue;
    }

    /**
     * Set the LookAndFeel value
     *
     * @param lookAndFeelValue the value for the LookAndFeel
     */
    public void setLookAndFeel(String lookAndFeelValue)
    {
        this.lookAndFeelValue = lookAndFeelValue;
    }
    
    /**
     * Get the e-mail recipients value
     *
     * @return emailRecipientsValue
     */
    public String getEmailRecipients()
    {
        return emailRecipientsValue;
    }

    /**
     * Set the e-mail recipients value
     *
     * @param emailRecipientsValue the value for email recipients
     */
    public void setEmailRecipients(String emailRecipientsValue)
    {
        this.emailRecipientsValue = emailRecipientsValue;
    }

    /**
     * Get the e-mail sender value
     *
     * @return emailSenderValue
     */
    public String getEmailSender()
    {
        return emailSenderValue;
    }

    /**
     * Set the e-mail sender value
     *
     * @param emailSenderValue the value for email sender
     */
    public void setEmailSender(String emailSenderValue)
    {
        this.emailSenderValue = emailSenderValue;
    }

    /**
     * Get the e-mail SMTP value
     *
     * @return emailSMTPValue
     */
    public String getEmailSMTP()
    {
        return emailSMTPValue;
    }

    /**
     * Set the e-mail SMTP value
     *
     * @param emailSMTPValue the value for email SMTP
     */
    public void setEmailSMTP(String emailSMTPValue)
    {
        this.emailSMTPValue = emailSMTPValue;
    }

    /**
     * Get the e-mail subject value
     *
     * @return emailSubjectValue
     */
    public String getEmailSubject()
    {
        return emailSubjectValue;
    }

    /**
     * Set the e-mail subject value
     *
     * @param emailSubjectValue the value for email subject
     */
    public void setEmailSubject(String emailSubjectValue)
    {
        this.emailSubjectValue = emailSubjectValue;
    }

    /**
     * Constructor
     */
    public UserPreferencesBundle()
    {
        // Save off a reference to the main frame
        driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();

        // Save off a reference to the log manager
        logMgr = driveUtilityFrame.getLogManager();

        logMgr.entry(4, "UserPreferencesBundle constructor called...");

        // Get the preferences bundle
        try
        {
            // getBundle looks up baseFile through the class loader, so it only finds a file
            // written by writeProperties if that file's location is on the classpath.
            bundle = ResourceBundle.getBundle(baseFile);
        }
        catch (MissingResourceException e)
        {
            // When no bundle exists, the defaults are written out as a starting file. bundle stays
            // null, so readProperties is skipped and the in-memory defaults remain in effect.
            logMgr.entry(4, "UserPreferencesBundle constructor caught the following exception: " + e.getMessage());

            // Write the default properties
            writeProperties();
        }

        // Read the stored properties
        if (bundle != null)
        {
            readProperties();
        }
    }

    /**
     * Read the user preference properties file
     */
    protected void readProperties()
    {
        String propertyValue = null;

        // Each key is read on its own, so a missing key only logs a message and keeps that field's
        // default. The remaining keys are still read.
        try
        {
            // Get the window location property
            propertyValue = bundle.getString(windowLocationKey);
        }
        catch (MissingResourceException e)
        {
            logMgr.entry(2, "UserPreferencesBundle constructor caught the following exception: " + e.getMessage());
        }

        // Update the location property if the value is valid
        if ((propertyValue != null) && (!propertyValue.equals("")))
        {
            windowLocationValue = propertyValue;
        }

        // The value is cleared before each lookup, so a failed lookup cannot reuse the previous
        // key's value.
        propertyValue = null;

        try
        {
            // Get the window location X property
            propertyValue = bundle.getString(windowLocationXKey);
        }
        catch (MissingResourceException e)
        {
            logMgr.entry(2, "UserPreferencesBundle constructor caught the following exception: " + e.getMessage());
        }

        // Update the location property if the value is valid
        if ((propertyValue != null) && (!propertyValue.equals("")))
        {
            windowLocationXValue = propertyValue;
        }

        propertyValue = null;

        try
        {
            // Get the window location Y property
            propertyValue = bundle.getString(windowLocationYKey);
        }
        catch (MissingResourceException e)
        {
            logMgr.entry(2, "UserPreferencesBundle constructor caught the following exception: " + e.getMessage());
        }

        // Update the location property if the value is valid
        if ((propertyValue != null) && (!propertyValue.equals("")))
        {
            windowLocationYValue = propertyValue;
        }

        propertyValue = null;

        try
        {
            // Get the window size property
            propertyValue = bundle.getString(windowSizeKey);
        }
        catch (MissingResourceException e)
        {
            logMgr.entry(2, "UserPreferencesBundle constructor caught the following exception: " + e.getMessage());
        }

        // Update the size property if the value is valid
        if ((propertyValue != null) && (!propertyValue.equals("")))
        {
            windowSizeValue = propertyValue;
        }

        propertyValue = null;

        try
        {
            // Get the window size Width property
            propertyValue = bundle.getString(windowSizeWidthKey);
        }
        catch (MissingResourceException e)
        {
            logMgr.entry(2, "UserPreferencesBundle constructor caught the following exception: " + e.getMessage());
        }

        // Update the size property if the value is valid
        if ((propertyValue != null) && (!propertyValue.equals("")))
        {
            windowSizeWidthValue = propertyValue;
        }

        propertyValue = null;

        try
        {
            // Get the window size Height property
            propertyValue = bundle.getString(windowSizeHeightKey);
        }
        catch (MissingResourceException e)
        {
            logMgr.entry(2, "UserPreferencesBundle constructor caught the following exception: " + e.getMessage());
        }

        // Update the size property if the value is valid
        if ((propertyValue != null) && (!propertyValue.equals("")))
        {
            windowSizeHeightValue = propertyValue;
        }

        propertyValue = null;

        try
        {
            // Get the window view property
            propertyValue = bundle.getString(windowViewKey);
        }
        catch (MissingResourceException e)
        {
            logMgr.entry(2, "UserPreferencesBundle constructor caught the following exception: " + e.getMessage());
        }

        // Update the view property if the value is valid
        if ((propertyValue != null) && (!propertyValue.equals("")))
        {
            windowViewValue = propertyValue;
        }

        propertyValue = null;

        try
        {
            // Get the help view property
            propertyValue = bundle.getString(helpViewKey);
        }
        catch (MissingResourceException e)
        {
            logMgr.entry(2, "UserPreferencesBundle constructor caught the following exception: " + e.getMessage());
        }

        // Update the help view property if the value is valid
        if ((propertyValue != null) && (!propertyValue.equals("")))
        {
            helpViewValue = propertyValue;
        }

        propertyValue = null;

        try
        {
            // Get the LookAndFeel property
            propertyValue = bundle.getString(lookAndFeelKey);
        }
        catch (MissingResourceException e)
        {
            logMgr.entry(2, "UserPreferencesBundle constructor caught the following exception: " + e.getMessage());
        }

        // Update the LookAndFeel property if the value is valid
        if ((propertyValue != null) && (!propertyValue.equals("")))
        {
            lookAndFeelValue = propertyValue;
        }

        propertyValue = null;
        
        try
        {
            // Get the email recipients property
            propertyValue = bundle.getString(emailRecipientsKey);
        }
        catch (MissingResourceException e)
        {
            logMgr.entry(2, "UserPreferencesBundle constructor caught the following exception: " + e.getMessage());
        }

        // Update the emailRecipients property if the value is valid
        if ((propertyValue != null) && (!propertyValue.equals("")))
        {
            emailRecipientsValue = propertyValue;
        }

        propertyValue = null;
        
        try
        {
            // Get the email sender property
            propertyValue = bundle.getString(emailSenderKey);
        }
        catch (MissingResourceException e)
        {
            logMgr.entry(2, "UserPreferencesBundle constructor caught the following exception: " + e.getMessage());
        }

        // Update the emailSender property if the value is valid
        if ((propertyValue != null) && (!propertyValue.equals("")))
        {
            emailSenderValue = propertyValue;
        }

        propertyValue = null;
        
        try
        {
            // Get the email SMTP property
            propertyValue = bundle.getString(emailSMTPKey);
        }
        catch (MissingResourceException e)
        {
            logMgr.entry(2, "UserPreferencesBundle constructor caught the following exception: " + e.getMessage());
        }

        // Update the emailSMTP property if the value is valid
        if ((propertyValue != null) && (!propertyValue.equals("")))
        {
            emailSMTPValue = propertyValue;
        }

        propertyValue = null;
        
        try
        {
            // Get the email subject property
            propertyValue = bundle.getString(emailSubjectKey);
        }
        catch (MissingResourceException e)
        {
            logMgr.entry(2, "UserPreferencesBundle constructor caught the following exception: " + e.getMessage());
        }

        // Update the emailSubject property if the value is valid
        if ((propertyValue != null) && (!propertyValue.equals("")))
        {
            emailSubjectValue = propertyValue;
        }
    }

    /**
     * Write the default user preferences to the properties file
     */
    public void writeProperties()
    {
        // This writes the current field values, which are the defaults only when it is called
        // before any setter or read.
        logMgr.entry(4, "UserPreferencesBundle.writeProperties() called...");

        // Build the output file name
        String inputFile = baseFile + "_" + Locale.getDefault().getLanguage() + ".properties";

        // File
        File outputFile;

        // Writer
        BufferedWriter outputStream = null;

        // The file name is the base name, an underscore, the default locale's language, and
        // ".properties", for example base + "_en.properties". It is a path relative to the working
        // directory.
        try
        {
            // Open the file
            outputFile = new File(inputFile);

            // Create the writer
            if (outputFile != null)
            {
                // If the file doesn't exist, create it
                if (!outputFile.exists())
                {
                    // Creating the file first is not strictly needed, because FileOutputStream
                    // also creates it. An existing file is truncated and fully rewritten.
                    outputFile.createNewFile();
                }

                // Create a buffered writer
                outputStream = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outputFile)));

                // Write to the file
                if (outputStream != null)
                {
                    // Write the default properties
                    outputStream.write(windowLocationKey + "=" + windowLocationValue);
                    // The lines are written as key=value with no escaping, so values containing
                    // characters that properties files treat specially may read back differently.
                    outputStream.newLine();
                    outputStream.flush();

                    outputStream.write(windowLocationXKey + "=" + windowLocationXValue);
                    outputStream.newLine();
                    outputStream.flush();

                    outputStream.write(windowLocationYKey + "=" + windowLocationYValue);
                    outputStream.newLine();
                    outputStream.flush();

                    outputStream.write(windowSizeKey + "=" + windowSizeValue);
                    outputStream.newLine();
                    outputStream.flush();

                    outputStream.write(windowSizeWidthKey + "=" + windowSizeWidthValue);
                    outputStream.newLine();
                    outputStream.flush();

                    outputStream.write(windowSizeHeightKey + "=" + windowSizeHeightValue);
                    outputStream.newLine();
                    outputStream.flush();

                    outputStream.write(windowViewKey + "=" + windowViewValue);
                    outputStream.newLine();
                    outputStream.flush();
                    
                    outputStream.write(helpViewKey + "=" + helpViewValue);
                    outputStream.newLine();
                    outputStream.flush();

                    outputStream.write(lookAndFeelKey + "=" + lookAndFeelValue);
                    outputStream.newLine();
                    outputStream.flush();

                    outputStream.write(emailRecipientsKey + "=" + emailRecipientsValue);
                    outputStream.newLine();
                    outputStream.flush();

                    outputStream.write(emailSenderKey + "=" + emailSenderValue);
                    outputStream.newLine();
                    outputStream.flush();

                    outputStream.write(emailSMTPKey + "=" + emailSMTPValue);
                    outputStream.newLine();
                    outputStream.flush();

                    outputStream.write(emailSubjectKey + "=" + emailSubjectValue);
                    outputStream.newLine();
                    outputStream.flush();

                    // Close the file
                    outputStream.close();
                }
            }
        }
        catch (IOException e)
        {
            // If an IOException occurs partway through, the file may be left partly written. The
            // error is logged and the stream is closed.
            logMgr.entry(2, "ConsoleFrame.initLog() caught the following exception: " + e.getMessage());
            try
            {
                if (outputStream != null)
                {
                    outputStream.close();
                }
            }
            catch (IOException ce)
            {
                logMgr.entry(2, "UserPreferencesBundle.writeProperties() caught the following exception: " + ce.getMessage());
            }
        }
    }
}
