package CalreRex.GUI;

/**
 * DriveUtility user selected test options information base class.
 */
public class TestOptionsInfo
{
    //
    // Main application resources
    //

    // DriveUtility frame
    protected DriveUtilityFrame driveUtilityFrame = null;

    // Log file manager
    protected LogManager logMgr = null;

    //
    // Test storage information
    //

    // Test configuration variable values
    protected long test = 0;
    /**
     * The defaults below apply only to the fields' initial state. The constructor always
     * overwrites all six values.
     */
    protected long errorHalt = 0;
    protected long dataCompareMode = 0;
    protected long testDataPattern = 1;
    protected long randomTestLength = 30;
    protected long numPasses = 1;

    /**
     * Retrieve the test type for the selected test
     *
     * @return test for the selected test
     */
    public long getTestType()
    {
        // This returns the raw value given to the constructor; nothing here checks it.
        return test;
    }

    /**
     * Retrieve the error halt parameter for the selected test
     *
     * @return error halt parameter for the selected test
     */
    public long getErrorHalt()
    {
        return errorHalt;
    }

    /**
     * Retrieve the data compare mode parameter for the selected test
     *
     * @return data compare mode parameter for the selected test
     */
    public long getDataCompareMode()
    {
        return dataCompareMode;
    }

    /**
     * Retrieve the test data pattern parameter for the selected test
     *
     * @return test data pattern parameter for the selected test
     */
    public long getTestDataPattern()
    {
        return testDataPattern;
    }

    /**
     * Retrieve the random test length parameter for the selected test
     *
     * @return random test length parameter for the selected test
     */
    public long getRandomTestLength()
    {
        return randomTestLength;
    }

    /**
     * Retrieve the number of passes parameter for the selected test
     *
     * @return number of passes parameter for the selected test
     */
    public long getNumPasses()
    {
        return numPasses;
    }

    /**
     * Constructor
     *
     * @param test test type for the selected test
     * @param errorHalt error halt parameter for the selected test
     * @param dataCompareMode data compare mode parameter for the selected test
     * @param testDataPattern test data pattern parameter for the selected test
     * @param randomTestLength random test length parameter for the selected test
     * @param numPasses number of passes parameter for the selected test
     */
    public TestOptionsInfo(long test, long errorHalt,
                           long dataCompareMode, long testDataPattern,
                           long randomTestLength, long numPasses)
    {
        // Save off a reference to the main driveUtilityFrame
        driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();

        // Save off a reference to the log manager
        logMgr = driveUtilityFrame.getLogManager();

        // Building this object needs the shared DriveUtilityFrame and its log manager to exist
        // already.
        logMgr.entry(4, "TestOptionsInfo constructor called...");

        // Initialize state from constructor values
        this.test = test;
        this.errorHalt = errorHalt;
        this.dataCompareMode = dataCompareMode;
        this.testDataPattern = testDataPattern;
        this.randomTestLength = randomTestLength;
        this.numPasses = numPasses;
    }
}
