package CalreRex.GUI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Process-wide logger writing timestamped lines to standard output until rollover() switches it to
 * a daily file.
 */
public class LogManager
{
    // Levels
    public static final int NONE      = 0;
    public static final int FATAL     = 1;
    public static final int NONFATAL  = 2;
    public static final int JNI_DEBUG = 3;
    public static final int DEBUG     = 4;

    public static final int MINIMUM   = NONE;
    public static final int MAXIMUM   = DEBUG;

    //
    // Member variables
    //
    protected static final String[]  LOG_LEVEL_STRINGS = { "N", "F", "NF", "J", "D"};
    protected static       LogManager  _instance = null;
    protected              String    _appCode  = null;
    protected              int       _level;
    protected              int       _priorLevel = 0;

    private SimpleDateFormat   _dateFormatter = null;
    private int                _dayOfYear = 0;
    private int                _year = 0;
    private boolean            _autoRollOver = true;

    private File               _logFile = null;
    private String             _logDir  = null;

    private PrintStream        _os   = null;
    /*
     * Implement class as a singleton
     */
    public static LogManager instance()
    {
        // The first call wins; later calls with other settings get the existing instance
        // unchanged.
        if (_instance == null)
        {
            _instance = new LogManager("FATAL", FATAL);
        }

        return _instance;
    }
    /*
     * Implement class as a singleton
     */
    public static LogManager instance(String appCode, int level)
    {
        if (_instance == null)
        {
            _instance = new LogManager(appCode, level);
        }

        return _instance;
    }

    protected LogManager(String appCode, int level)
    {
        _appCode = appCode;
	_level   = level;
        _priorLevel = _level;
	_logDir  = null;
        _dateFormatter = new SimpleDateFormat("MM/dd/yy");
        _dateFormatter.setTimeZone(TimeZone.getDefault());
        //
        // Set intitial date
        //
        _year      = _dateFormatter.getCalendar().get(Calendar.YEAR);
        _dayOfYear = _dateFormatter.getCalendar().get(Calendar.DAY_OF_YEAR);
        // Rollover stays off until rollover(logDir, true) is called, and rollover() needs _logDir
        // set first or it fails on null.
        _autoRollOver = false;
        _os = System.out;
    }

    public void entry(int level, String msg)
    {
        entry(level, msg, null);
    }

    public synchronized void entry(int level, String msg, Exception e)
    {
        //
        // Ensure valid (non-null or empty) message.
        //
        if (msg == null || msg.length() == 0) return;
        //
        // Filter-out non JNI Messages if the special JNI_DEBUG level is selected.
        // This provides a means to selectively log JNI messages.
        //
        if (_level == JNI_DEBUG && level != JNI_DEBUG) return;
        //
        // Filter incoming log levels that the current log level setting
        // does not report, and non-logging messages.
        //
        if (_level <= NONE || level <= NONE) return;
        //
        // Just ensure the incoming level always valid
        //
        if (level > MAXIMUM)
        {
            level = MAXIMUM;
        }
        //
        // Log comes under the current log level setting. Put it out...
        //
	if (_level >= level)
	{
	    //
            // If rollover has been enabled, then prior to entry of log message
            // check for a change in the day, and rollover the log file if
	    // warranted.
	    //
            if (_autoRollOver)
            {
                Calendar calendar = Calendar.getInstance();
                int year   = calendar.get(Calendar.YEAR);
                int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

                // Both tests are needed: a new year resets the day of year to a smaller number.
                if (year > _year || dayOfYear > _dayOfYear)
	        {
                    _dayOfYear = dayOfYear;
                    _year      = year;
                    rollover();
                }
            }
            //
            // If the log file has been deleted, we need to recreate
            //
            if (_os != System.out)
            {
                if (_logFile != null && !_logFile.exists())
                {
                    rollover();
                }
	    }

            _os.println(getTimeStamp() + ":" + _appCode + ":" + LOG_LEVEL_STRINGS[level] +":"+msg);

            //
            // If this is DEBUG level and an exception has been passed in,
            // then stack trace.
            //
            if (e != null && _level >= DEBUG)
            {
                e.printStackTrace(_os);
            }
	}
    }

    public synchronized void rollover(String logDir, boolean autoRollOver)
    {
	_logDir = logDir;
        _autoRollOver = autoRollOver;
        rollover();
    }

    public synchronized void rollover()
    {
	//
        // Format of day of rollover to create the file name
        //
        SimpleDateFormat dateFormatter = new SimpleDateFormat("MMdd");
	dateFormatter.setTimeZone(TimeZone.getDefault());
	String formattedDate = dateFormatter.format(new Date());

	//
        // New log file name formation
        //
        String newFileName = null;
	if (_logDir.endsWith(File.separator))
	{
	    newFileName = _logDir + _appCode + "_" + formattedDate + ".log";
	}
	else
	{
	    newFileName = _logDir + File.separator + _appCode+ "_" + formattedDate + ".log";
	}
	_logFile = new File(newFileName);
	FileOutputStream fos = null;
        try
        {
            // An existing file for today is appended to, so restarts keep earlier entries.
            if (_logFile.exists())
            {
                fos = new FileOutputStream(newFileName, true);
            }
            else
            {
                fos = new FileOutputStream(newFileName);
            }
            //
            // Close existing PrintStream (not System.out !)
            //
            if (_os != null && _os != System.out)
            {
                _os.close();
            }
            _os = new PrintStream(fos);

        } catch (IOException ex) {
            System.out.println("LogManager.rollover(): IOException rolling over file: " + newFileName + " : " + ex);
            try
            {
                if (fos != null) fos.close();
            } catch (Exception e)
            {
                System.out.println("LogManager.rollover(): Exception closing file: " + newFileName + " : " + e);
            }
        }
    }

    protected String getTimeStamp()
    {
        return _dateFormatter.format(new Date());
    }
}
