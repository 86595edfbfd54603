package CalreRex.GUI;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * The TestOptionsFrame class is the user interface class
 * for selecting test options.  The TestOptionsFrame allows configuration
 * of test options and provides status feedback to the user.
 */
public class TestOptionsFrame extends JFrame
						   implements ActionListener, ItemListener{
    /**
     * Taken from DriveUtilityFrame at construction. The logger, console and interface all come
     * from it.
     */
    protected DriveUtilityFrame driveUtilityFrame = null;
    protected DriveUtilityInterface driveUtilityInterface = null;
	protected LogManager logMgr = null;
	protected Timer testModeTimer = null;
	/**
	 * Simulated progress state, used only when testModeTimer exists. Percent rises one per tick,
	 * time starts at 25, and pass starts at 1.
	 */
	protected int testModePercent = 0;
	protected int testModePass = 1;
	protected int testModeTime = 25;

	protected JPanel topPanel = null;
 	protected GridBagLayout topPanelLayout = null;
    protected JPanel buttonPanel = null;
	protected JPanel optionsPanel = null;
 	protected JPanel progressPanel = null;
	protected ProgressBarPanel progressBarPanel = null;
	protected JLabel templateLabel = null;
	protected JComboBox templateComboBox = null;
	protected JComboBox testComboBox = null;
	protected JComboBox logFileComboBox = null;
	protected JLabel inputLogFileLabel = null;
	protected JTextField inputLogFileTextField = null;
	protected JButton browseButton = null;
	protected JComboBox errorHaltComboBox = null;
	protected JLabel inputErrorHaltLabel = null;
	protected JTextField inputErrorHaltTextField = null;
	protected JComboBox dataCompareModeComboBox = null;
	protected JComboBox testDataPatternComboBox = null;
	protected JLabel inputTestDataPatternLabel = null;
	protected JTextField inputTestDataPatternTextField = null;
	protected JComboBox testLengthComboBox = null;
	protected JLabel inputTestLengthLabel = null;
	protected JTextField inputTestLengthTextField = null;
	protected JComboBox numPassesComboBox = null;
	protected JLabel inputNumPassesLabel = null;
	protected JTextField inputNumPassesTextField = null;

	protected JButton startButton = null;
	protected JButton pauseResumeButton = null;
	protected JButton resumeButton = null;
	protected JButton stopButton = null;
	protected JButton consoleButton = null;
	protected JButton closeButton = null;
	protected JButton helpButton = null;

	protected ConsoleFrame consoleFrame = null;

	/**
	 * The button selection codes run from 0 (DEFAULT) to 4 (STOP) and pick a case in
	 * enableButtons.
	 */
	protected final static int BUTTON_SELECTION_DEFAULT = 0;
	protected final static int BUTTON_SELECTION_START = BUTTON_SELECTION_DEFAULT + 1;
	protected final static int BUTTON_SELECTION_PAUSE = BUTTON_SELECTION_START + 1;
	protected final static int BUTTON_SELECTION_RESUME = BUTTON_SELECTION_PAUSE + 1;
	protected final static int BUTTON_SELECTION_STOP = BUTTON_SELECTION_RESUME + 1;

	protected String browseButtonText =	"Browse...";
	protected String startButtonText =	"Start";
	protected String pauseButtonText =	"Pause";
	protected String resumeButtonText =	"Resume";
	protected String stopButtonText =	"Stop";
	protected String consoleButtonText ="Console...";
	protected String closeButtonText = "Close";
	protected String helpButtonText = "Help...";

	protected String templateLabelText = "Template:";
	protected String testLabelText = "Test Type:";
	protected String logFileLabelText = "Log File:";
	protected String inputLogFileLabelText = "Name:";
	protected String errorHaltLabelText = "Error Halt:";
	protected String inputErrorHaltLabelText = "Errors:";
	protected String dataCompareModeLabelText = "Data Compare Mode:";
	protected String testDataPatternLabelText = "Test Data Pattern:";
	protected String inputTestDataPatternLabelText = "Pattern:";
	protected String testLengthLabelText = "Test Length:";
	protected String inputTestLengthLabelText = "Minutes:";
	protected String numPassesLabelText = "Number of Passes:";
	protected String inputNumPassesLabelText = "Passes:";
	protected String progressLabelText = "Status:";

	protected String fileChooserTitle = "Select File";
	protected String fileChooserOkText = "OK";

	// Template combo box choices.
	protected String templateChoicesET = "Extended Test";
	protected String templateChoicesQC = "Quick Check";
	protected String templateChoicesSS = "Surface Scan";
	protected String templateChoicesUS = "User Selected";
	protected String templateChoicesV = "Verify";
	protected String [] templateChoices =
		{templateChoicesET, templateChoicesQC, templateChoicesSS,
		 templateChoicesUS, templateChoicesV};

	// Test combo box choices.
	protected String testChoicesCDR = "Convergence/Divergence Read";
	protected String testChoicesFT = "Format Test";
	protected String testChoicesRR = "Random Read";
	protected String testChoicesRW = "Random Write";
	protected String testChoicesRWR = "Random Write/Read";
	protected String testChoicesSR = "Sequential Read";
	protected String testChoicesSRRR = "Sequential Read/Random Read";
	protected String testChoicesSW = "Sequential Write";
	protected String testChoicesSWRR = "Sequential Write/Random Read";
	protected String testChoicesSWR = "Sequential Write/Read";
	protected String testChoicesSS = "Surface Scan";
	protected String testChoicesV = "Verify";
	protected String [] testChoices =
		{testChoicesCDR, testChoicesFT, testChoicesRR, testChoicesRW,
		 testChoicesRWR, testChoicesSR, testChoicesSRRR, testChoicesSW,
		 testChoicesSWRR, testChoicesSWR, testChoicesSS, testChoicesV};

	// Log File combo box choices.
	protected String logFileChoicesKL = "Keep Log";
	protected String logFileChoicesNL = "No Log";
	protected String [] logFileChoices =
		{logFileChoicesKL, logFileChoicesNL};

	// Error Halt combo box choices.
	protected String errorHaltChoicesAE = "Any Error";
	protected String errorHaltChoicesCE = "Catastrophic Error";
	protected String errorHaltChoicesME = "Media Error";
	protected String errorHaltChoicesNRE = "Non-recoverable Error";
	protected String errorHaltChoicesN = "None";
	protected String errorHaltChoicesUD = "User Defined";
	protected String [] errorHaltChoices =
		{errorHaltChoicesAE, errorHaltChoicesCE, errorHaltChoicesME,
		 errorHaltChoicesNRE, errorHaltChoicesN, errorHaltChoicesUD};

	// Data Compare Mode combo box choices.
	protected String dataCompareModeChoicesCAD = "Compare All Data";
	protected String dataCompareModeChoicesCFS = "Compare First Sector";
	protected String dataCompareModeChoicesNDC = "No Data Compare";
	protected String [] dataCompareModeChoices =
		{dataCompareModeChoicesCAD, dataCompareModeChoicesCFS,
		 dataCompareModeChoicesNDC};

	// Test Data Pattern combo box choices.
	protected String testDataPatternChoicesA = "Alternating";
	protected String testDataPatternChoicesIB = "Incrementing Byte";
	protected String testDataPatternChoicesIW = "Incrementing Word";
	protected String testDataPatternChoicesR = "Random";
	protected String testDataPatternChoicesUD = "User Defined";
	protected String [] testDataPatternChoices =
		{testDataPatternChoicesA, testDataPatternChoicesIB,
		 testDataPatternChoicesIW, testDataPatternChoicesR,
		 testDataPatternChoicesUD};

	// Test Length combo box choices.
	protected String testLengthChoices30 = "30 Minutes";
	protected String testLengthChoices60 = "60 Minutes";
	protected String testLengthChoices120 = "120 Minutes";
	protected String testLengthChoicesUD = "User Defined";
	protected String [] testLengthChoices =
		{testLengthChoices30, testLengthChoices60, testLengthChoices120,
		 testLengthChoicesUD};

	// Alternate Test Length combo box choices (types 3, 4, 5, 10, 12, 14, 16).
	protected String altTestLengthChoicesFS = "Full Surface";
	protected String [] altTestLengthChoices =
		{altTestLengthChoicesFS};

	// Alternate2 Test Length combo box choices (type 7, 15).
	protected String alt2TestLengthChoices30 = "Full Surface + 30 Minutes";
	protected String alt2TestLengthChoices60 = "Full Surface + 60 Minutes";
	protected String alt2TestLengthChoices120 = "Full Surface + 120 Minutes";
	protected String alt2TestLengthChoicesUD = "Full Surface + User Defined";
	protected String [] alt2TestLengthChoices =
		{alt2TestLengthChoices30, alt2TestLengthChoices60,
		 alt2TestLengthChoices120, alt2TestLengthChoicesUD};

	// Number of Passes combo box choices.
	protected String numPassesChoices1 = "1"; // number of passes = 1 (no repeat).
	protected String numPassesChoicesI = "Infinite"; // number of passes = 0.
	protected String numPassesChoicesUD = "User Defined"; // number of passes >= 1.
	protected String [] numPassesChoices =
		{numPassesChoices1, numPassesChoicesI, numPassesChoicesUD};


	protected String nonAvidDriveWarning = "You cannot test non-Avid drives.";
	protected String noteText = "Choosing a template will automatically select the settings below...";
	protected String passCountText = "Pass: ";
	protected String percentCompleteText = "Complete";
	protected String timeRemainingText = "Time Remaining: ";
	protected String testCompleted = "Test Completed";
	protected String testStopped = "Test Stopped";

    protected final String browseButtonACS = "browse";
    protected final String startButtonACS = "start";
    protected final String pauseResumeButtonACS = "pauseResume";
    protected final String stopButtonACS = "stop";
    protected final String consoleButtonACS = "console";
    protected final String closeButtonACS = "close";
    protected final String helpButtonACS = "help";

    /**
     * These values differ in order from the template choice array. setTemplate maps each one by
     * name, not by position.
     */
    public final static int TEST_OPTIONS_QUICKCHECK = 0;
    public final static int TEST_OPTIONS_EXTENDEDTEST = TEST_OPTIONS_QUICKCHECK + 1;
    public final static int TEST_OPTIONS_SURFACESCAN = TEST_OPTIONS_EXTENDEDTEST + 1;
    public final static int TEST_OPTIONS_USERSELECTED = TEST_OPTIONS_SURFACESCAN + 1;
    public final static int TEST_OPTIONS_VERIFY = TEST_OPTIONS_USERSELECTED + 1;

	protected String errorLogPath = "";
	protected String errorLogName = "";

	protected int defaultTemplate = TEST_OPTIONS_QUICKCHECK;
	/**
	 * Set only after a successful start. It gates progress updates and tells Close whether to
	 * click Stop first.
	 */
	protected boolean testInProgress = false;

	/**
	 * Sentinels passed as the percentage to setProgressBarValues. Both lie above the bar's range
	 * of 0 to 100.
	 */
	public final static int TEST_PERCENTAGE_COMPLETED = 102;
	public final static int TEST_PERCENTAGE_STOPPED = 103;

	/**
	 * Components enable/disable state used when test is running.
	 */
	protected boolean templateComboBox_State = true;
	protected boolean testComboBox_State = true;
	protected boolean logFileComboBox_State = true;
	protected boolean inputLogFileTextField_State = true;
	protected boolean browseButton_State = true;
	protected boolean errorHaltComboBox_State = true;
	protected boolean inputErrorHaltTextField_State = true;
	protected boolean dataCompareModeComboBox_State = true;
	protected boolean testDataPatternComboBox_State = true;
	protected boolean inputTestDataPatternTextField_State = true;
	protected boolean testLengthComboBox_State = true;
	protected boolean inputTestLengthTextField_State = true;
	protected boolean numPassesComboBox_State = true;
	protected boolean inputNumPassesTextField_State = true;

    public static final long serialVersionUID = 0;

    /**
     * Constructor for the TestOptionsFrame class.
     * @param title The frame title text.
     */
	public TestOptionsFrame(String title){
		super(title);

	    driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();
	    driveUtilityInterface = driveUtilityFrame.getDriveUtilityInterface();

	    logMgr = driveUtilityFrame.getLogManager();
	    logMgr.entry(4,
	    	"TestOptionsFrame constructor called...");

		setSize(640, 480);
		setResizable(false);

		Container container = getContentPane();
		container.setLayout(new BorderLayout());
		// Closing the window does nothing by default. WindowAdaptr routes it through the Close
		// button, so the stop and exit requests still go out.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		JRootPane rootPane = getRootPane();
		rootPane.setDoubleBuffered(true);

		Image frameImage = new ImageIcon(getClass().getResource("image/frame_test.gif")).getImage();
		setIconImage(frameImage);

		topPanel = new JPanel();
		topPanelLayout = new GridBagLayout();
		topPanel.setLayout(topPanelLayout);
		topPanel.setBorder(new EmptyBorder(15, 15, 15, 15));
		topPanel.setOpaque(true);
		topPanel.setDoubleBuffered(true);
		container.add(topPanel, BorderLayout.CENTER);

		// Get the error log path and name from the Console frame.
		ConsoleFrame consoleFrame = driveUtilityFrame.getConsoleFrame();
		errorLogPath = consoleFrame.getErrorLogPath();
		errorLogName = consoleFrame.getErrorLogName();

		// If we are in test mode, create a timer to update the progress bars
		// every 250ms.
		if(driveUtilityFrame.isTestMode()){
			// The timer drives the simulated progress through actionPerformed. It is created only
			// in test mode, and every later use checks it for null.
			testModeTimer = new Timer(250, this);
		}

		// The three panels take topPanel rows 0, 1 and 2 from their own constraints, so their
		// order here does not set their layout order.
		createOptionsPanel();
		createProgressPanel();
		createButtonPanel();
		// Called last, because enableButtons uses the buttons, the progress bar and the option
		// fields created above.
		enableButtons(BUTTON_SELECTION_DEFAULT);

        addWindowListener(new WindowAdaptr(this));
        addKeyListener(new KeyAdaptr(this));
	}

	/*
	 * Método: createOptionsPanel
	 *
	 * Crea y configura los componentes que componen el panel de opciones del frame
	 *
	 * Especificaciones:
	 * Precondición: el método se utiliza dentro del constructor de la clase padre "TestOptionsFrame"
	 * Postcondición: carga la interfaz grafica donde el usuario puede eligir las distintas opciones de pruebas
	 * Excepciones: no
	 *
	 * */
	// Create the Options JPanel and add it.
	private void createOptionsPanel(){
		logMgr.entry(4,
			"TestOptionsFrame.createOptionsPanel() called...");

		// Crear Panel con su layout
		GridBagLayout optionsPanelLayout = new GridBagLayout();
		GridBagConstraints optionsPanelConstraints = new GridBagConstraints();
		optionsPanel = new JPanel(optionsPanelLayout);
		optionsPanel.setDoubleBuffered(true);

		// Ajustar las restricciones de layout y añadir.
		optionsPanelConstraints.gridx = 0;
		optionsPanelConstraints.gridy = 0;
		optionsPanelConstraints.gridwidth = 1;
		optionsPanelConstraints.gridheight = 1;
		optionsPanelConstraints.weightx = 1;
		optionsPanelConstraints.weighty = 1;
		optionsPanelConstraints.fill = GridBagConstraints.BOTH;
		optionsPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
		optionsPanelConstraints.insets = new Insets(0, 0, 0, 0);
		topPanelLayout.setConstraints(optionsPanel, optionsPanelConstraints);
		topPanel.add(optionsPanel);



		// Crear Sub-Panel con layout
		GridBagLayout templateLayout = new GridBagLayout();
		GridBagConstraints templateConstraints = new GridBagConstraints();
		JPanel templatePanel = new JPanel(templateLayout);
		templatePanel.setDoubleBuffered(true);
		templatePanel.setBorder(new CompoundBorder(
			BorderFactory.createEtchedBorder(),
			new EmptyBorder(10, 10, 10, 10)));

		// Ajustar restricciones y añadir
		templateConstraints.gridx = 0;
		templateConstraints.gridy = 0;
		templateConstraints.gridwidth = 1;
		templateConstraints.gridheight = 1;
		templateConstraints.weightx = 1;
		templateConstraints.weighty = 1;
		templateConstraints.fill = GridBagConstraints.BOTH;
		templateConstraints.anchor = GridBagConstraints.NORTHWEST;
		templateConstraints.insets = new Insets(0, 0, 15, 0);
		optionsPanelLayout.setConstraints(templatePanel, templateConstraints);
		optionsPanel.add(templatePanel);


		// =============================================================================
		// =							== TEMPLATE label =								  =
		// = 							==================								  =
		templateLabel = new JLabel(templateLabelText);												// Crear objeto
		templateLabel.setFont(																		// Establecer fuente
			new Font(templateLabel.getFont().getName(), Font.BOLD, templateLabel.getFont().getSize()));

		// Ajustar restricciones y añadir
		templateConstraints.gridx = 0;
		templateConstraints.gridy = 0;
		templateConstraints.gridwidth = 1;
		templateConstraints.gridheight = 1;
		templateConstraints.weightx = 0;
		templateConstraints.weighty = 0;
		templateConstraints.fill = GridBagConstraints.NONE;
		templateConstraints.anchor = GridBagConstraints.WEST;
		templateConstraints.insets = new Insets(0, 0, 0, 10);
		templateLayout.setConstraints(templateLabel, templateConstraints);
		templatePanel.add(templateLabel);


		// =============================================================================
		// =							== TEMPLATE comboBox =							  =
		// = 							=====================							  =
		templateComboBox = new JComboBox(DriveUtilityFrame.sortList(templateChoices));				// Crear objeto
		// The selection is set before the listener is added, so the starting defaults do not fire
		// setTemplate or the "User Selected" switch.
		templateComboBox.setSelectedItem(templateChoicesQC);
		templateComboBox.addItemListener(this);
		// Ajustar restricciones y añadir
		templateConstraints.gridx = 1;
		templateConstraints.gridy = 0;
		templateConstraints.gridwidth = 1;
		templateConstraints.gridheight = 1;
		templateConstraints.weightx = 0;
		templateConstraints.weighty = 0;
		templateConstraints.fill = GridBagConstraints.NONE;
		templateConstraints.anchor = GridBagConstraints.WEST;
		templateConstraints.insets = new Insets(0, 0, 0, 10);
		templateLayout.setConstraints(templateComboBox, templateConstraints);
		templatePanel.add(templateComboBox);


		// =============================================================================
		// =							== Nota label =									  =
		// = 							==============									  =
		JLabel templateNote = new JLabel(noteText);
		// Ajustar restricciones y añadir
		templateConstraints.gridx = 2;
		templateConstraints.gridy = 0;
		templateConstraints.gridwidth = 1;
		templateConstraints.gridheight = 1;
		templateConstraints.weightx = 1;
		templateConstraints.weighty = 0;
		templateConstraints.fill = GridBagConstraints.HORIZONTAL;
		templateConstraints.anchor = GridBagConstraints.WEST;
		templateConstraints.insets = new Insets(0, 0, 0, 10);
		templateLayout.setConstraints(templateNote, templateConstraints);
		templatePanel.add(templateNote);



		// Crear Sub-Panel con layout
		GridBagLayout testOptionsLayout = new GridBagLayout();
		GridBagConstraints testOptionsConstraints = new GridBagConstraints();
		JPanel testOptionsPanel = new JPanel(testOptionsLayout);
		testOptionsPanel.setDoubleBuffered(true);
		testOptionsPanel.setBorder(new CompoundBorder(
			BorderFactory.createEtchedBorder(),
			new EmptyBorder(10, 10, 10, 10)));

		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 0;
		testOptionsConstraints.gridy = 1;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 1;
		testOptionsConstraints.weighty = 1;
		testOptionsConstraints.fill = GridBagConstraints.BOTH;
		testOptionsConstraints.anchor = GridBagConstraints.NORTHWEST;
		testOptionsConstraints.insets = new Insets(0, 0, 5, 0);
		optionsPanelLayout.setConstraints(testOptionsPanel, testOptionsConstraints);
		optionsPanel.add(testOptionsPanel);


		int row = 0;

		// =============================================================================
		// =							== TEST TYPE label =							  =
		// = 							===================								  =
		JLabel testLabel = new JLabel(testLabelText);												// Crear objeto
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 0;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 0;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.NONE;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 10, 10);
		testOptionsLayout.setConstraints(testLabel, testOptionsConstraints);
		testOptionsPanel.add(testLabel);


		// =============================================================================
		// =							== TEST comboBox =								  =
		// = 							=================								  =
		testComboBox = new JComboBox(DriveUtilityFrame.sortList(testChoices));						// Crear objeto
		testComboBox.setSelectedItem(testChoicesRR);
		testComboBox.addItemListener(this);
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 1;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 1;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.HORIZONTAL;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 10, 10);
		testOptionsLayout.setConstraints(testComboBox, testOptionsConstraints);
		testOptionsPanel.add(testComboBox);



		row = row + 1;

		// =============================================================================
		// =							== LOG FILE label =								  =
		// = 							==================								  =
		JLabel logFileLabel = new JLabel(logFileLabelText);											// Crear objeto
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 0;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 0;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.NONE;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 10, 10);
		testOptionsLayout.setConstraints(logFileLabel, testOptionsConstraints);
		testOptionsPanel.add(logFileLabel);

		// =============================================================================
		// =							=== LOG FILE comboBox ==							  =
		// = 							======================								  =
		logFileComboBox = new JComboBox(DriveUtilityFrame.sortList(logFileChoices));				// Crear objeto
		logFileComboBox.setSelectedItem(logFileChoicesKL);
		logFileComboBox.addItemListener(this);
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 1;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 1;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.HORIZONTAL;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 10, 10);
		testOptionsLayout.setConstraints(logFileComboBox, testOptionsConstraints);
		testOptionsPanel.add(logFileComboBox);

		// =============================================================================
		// =							=== inputLogFile label ==							  =
		// = 							======================								  =
		inputLogFileLabel = new JLabel(inputLogFileLabelText);										// Crear objeto
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 2;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 0;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.NONE;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 10, 10);
		testOptionsLayout.setConstraints(inputLogFileLabel, testOptionsConstraints);
		testOptionsPanel.add(inputLogFileLabel);

		// =============================================================================
		// =							=== inputLogFile TextField ==						  =
		// = 							===========================							  =
		inputLogFileTextField = new JTextField(errorLogName);										// Crear objeto
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 3;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 1;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.HORIZONTAL;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 10, 10);
		testOptionsLayout.setConstraints(inputLogFileTextField, testOptionsConstraints);
		testOptionsPanel.add(inputLogFileTextField);

		// =============================================================================
		// =							=== Browse button ==								  =
		// = 							===================									  =
		browseButton = new JButton(browseButtonText);												// Crear objeto
		browseButton.setMnemonic(KeyEvent.VK_B);
		browseButton.setMargin(new Insets(0,0,0,0));
		browseButton.setActionCommand(browseButtonACS);
		browseButton.addActionListener(this);
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 4;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 0;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.NONE;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 10, 10);
		testOptionsLayout.setConstraints(browseButton, testOptionsConstraints);
		testOptionsPanel.add(browseButton);



		row = row + 1;

		// =============================================================================
		// =							== ERROR HALT label =							  =
		// = 							====================							  =
		JLabel errorHaltLabel = new JLabel(errorHaltLabelText);										// Crear objeto
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 0;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 0;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.NONE;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 10, 10);
		testOptionsLayout.setConstraints(errorHaltLabel, testOptionsConstraints);
		testOptionsPanel.add(errorHaltLabel);

		// =============================================================================
		// =							=== ERROR HALT comboBox ==							  =
		// = 							======================								  =
		errorHaltComboBox = new JComboBox(DriveUtilityFrame.sortList(errorHaltChoices));			// Crear objeto
		errorHaltComboBox.setSelectedItem(errorHaltChoicesN);
		errorHaltComboBox.addItemListener(this);
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 1;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 1;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.HORIZONTAL;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 10, 10);
		testOptionsLayout.setConstraints(errorHaltComboBox, testOptionsConstraints);
		testOptionsPanel.add(errorHaltComboBox);

		// =============================================================================
		// =							=== inputErrorHalt label ==							  =
		// = 							=========================							  =
		inputErrorHaltLabel = new JLabel(inputErrorHaltLabelText);									// Crear objeto
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 2;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 0;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.NONE;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 10, 10);
		testOptionsLayout.setConstraints(inputErrorHaltLabel, testOptionsConstraints);
		testOptionsPanel.add(inputErrorHaltLabel);

		// =============================================================================
		// =							=== inputErrorHalt TextField ==						  =
		// = 							==============================						  =
		inputErrorHaltTextField = new JTextField("");												// Crear objeto
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 3;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 1;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.HORIZONTAL;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 10, 10);
		testOptionsLayout.setConstraints(inputErrorHaltTextField, testOptionsConstraints);
		testOptionsPanel.add(inputErrorHaltTextField);



		row = row + 1;

		// =============================================================================
		// =							== DATA COMPARE MODE label =					  =
		// = 							===========================						  =
		JLabel dataCompareModeLabel = new JLabel(dataCompareModeLabelText);							// Crear objeto
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 0;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 0;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.NONE;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 10, 10);
		testOptionsLayout.setConstraints(dataCompareModeLabel, testOptionsConstraints);
		testOptionsPanel.add(dataCompareModeLabel);

		// =============================================================================
		// =							=== DATA COMPARE MODE comboBox ==					  =
		// = 							===============================						  =
		dataCompareModeComboBox = new JComboBox(DriveUtilityFrame.sortList(dataCompareModeChoices));	// Crear objeto
		dataCompareModeComboBox.setSelectedItem(dataCompareModeChoicesCAD);
		dataCompareModeComboBox.addItemListener(this);
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 1;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 1;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.HORIZONTAL;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 10, 10);
		testOptionsLayout.setConstraints(dataCompareModeComboBox, testOptionsConstraints);
		testOptionsPanel.add(dataCompareModeComboBox);



		row = row + 1;

		// =============================================================================
		// =							== TEST DATA PATTERN label =					  =
		// = 							===========================						  =
		JLabel testDataPatternLabel = new JLabel(testDataPatternLabelText);							// Crear objeto
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 0;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 0;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.NONE;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 10, 10);
		testOptionsLayout.setConstraints(testDataPatternLabel, testOptionsConstraints);
		testOptionsPanel.add(testDataPatternLabel);

		// =============================================================================
		// =							=== TEST DATA PATTERN comboBox ==					  =
		// = 							===============================						  =
		testDataPatternComboBox = new JComboBox(DriveUtilityFrame.sortList(testDataPatternChoices));	// Crear objeto
		testDataPatternComboBox.setSelectedItem(testDataPatternChoicesR);
		testDataPatternComboBox.addItemListener(this);
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 1;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 1;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.HORIZONTAL;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 10, 10);
		testOptionsLayout.setConstraints(testDataPatternComboBox, testOptionsConstraints);
		testOptionsPanel.add(testDataPatternComboBox);

		// =============================================================================
		// =							=== TEST DATA PATTERN -UD label ==					  =
		// = 							=================================					  =
		inputTestDataPatternLabel = new JLabel(inputTestDataPatternLabelText);						// Crear objeto
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 2;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 0;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.NONE;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 10, 10);
		testOptionsLayout.setConstraints(inputTestDataPatternLabel, testOptionsConstraints);
		testOptionsPanel.add(inputTestDataPatternLabel);

		// =============================================================================
		// =							=== TEST DATA PATTERN -UD textField ==				  =
		// = 							====================================				  =
		inputTestDataPatternTextField = new JTextField("");											// Crear objeto
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 3;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 1;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.HORIZONTAL;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 10, 10);
		testOptionsLayout.setConstraints(inputTestDataPatternTextField, testOptionsConstraints);
		testOptionsPanel.add(inputTestDataPatternTextField);



		row = row + 1;

		// =============================================================================
		// =							== TEST LENGTH label =							  =
		// = 							=====================							  =
		JLabel testLengthLabel = new JLabel(testLengthLabelText);									// Crear objeto
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 0;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 0;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.NONE;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 10, 10);
		testOptionsLayout.setConstraints(testLengthLabel, testOptionsConstraints);
		testOptionsPanel.add(testLengthLabel);

		// =============================================================================
		// =							=== TEST LENGTH comboBox ==							  =
		// = 							======================								  =
		testLengthComboBox = new JComboBox(DriveUtilityFrame.sortList(testLengthChoices));			// Crear objeto
		testLengthComboBox.setSelectedItem(testLengthChoices30);
		testLengthComboBox.addItemListener(this);
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 1;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 1;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.HORIZONTAL;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 10, 10);
		testOptionsLayout.setConstraints(testLengthComboBox, testOptionsConstraints);
		testOptionsPanel.add(testLengthComboBox);

		// =============================================================================
		// =							=== inputTestLength -UD label ==						  =
		// = 							=============================						  =
		inputTestLengthLabel = new JLabel(inputTestLengthLabelText);								// Crear objeto
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 2;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 0;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.NONE;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 10, 10);
		testOptionsLayout.setConstraints(inputTestLengthLabel, testOptionsConstraints);
		testOptionsPanel.add(inputTestLengthLabel);

		// =============================================================================
		// =							=== inputTestLength -UD textField ==					  =
		// = 							===================================					  =
		inputTestLengthTextField = new JTextField("");												// Crear objeto
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 3;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 1;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.HORIZONTAL;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 10, 10);
		testOptionsLayout.setConstraints(inputTestLengthTextField, testOptionsConstraints);
		testOptionsPanel.add(inputTestLengthTextField);



		row = row + 1;

		// =============================================================================
		// =							== NUMBER OF PASSES label =						  =
		// = 							==========================						  =
		JLabel numPassesLabel = new JLabel(numPassesLabelText);										// Crear objeto
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 0;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 0;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.NONE;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 0, 10);
		testOptionsLayout.setConstraints(numPassesLabel, testOptionsConstraints);
		testOptionsPanel.add(numPassesLabel);

		// =============================================================================
		// =							=== NUMBER OF PASSES comboBox ==					  =
		// = 							==============================						  =
		numPassesComboBox = new JComboBox(DriveUtilityFrame.sortList(numPassesChoices));			// Crear objeto
		// This starting selection differs from what templates and test changes apply, which is
		// "1".
		numPassesComboBox.setSelectedItem(numPassesChoicesI);
		numPassesComboBox.addItemListener(this);
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 1;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 1;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.HORIZONTAL;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 0, 10);
		testOptionsLayout.setConstraints(numPassesComboBox, testOptionsConstraints);
		testOptionsPanel.add(numPassesComboBox);

		// =============================================================================
		// =							=== NUMBER OF PASSES -UD label ==					  =
		// = 							================================					  =
		inputNumPassesLabel = new JLabel(inputNumPassesLabelText);									// Crear objeto
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 2;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 0;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.NONE;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 0, 10);
		testOptionsLayout.setConstraints(inputNumPassesLabel, testOptionsConstraints);
		testOptionsPanel.add(inputNumPassesLabel);

		// =============================================================================
		// =							=== NUMBER OF PASSES -UD textField ==				  =
		// = 							===================================					  =
		inputNumPassesTextField = new JTextField("");												// Crear objeto
		// Ajustar restricciones y añadir
		testOptionsConstraints.gridx = 3;
		testOptionsConstraints.gridy = row;
		testOptionsConstraints.gridwidth = 1;
		testOptionsConstraints.gridheight = 1;
		testOptionsConstraints.weightx = 1;
		testOptionsConstraints.weighty = 0;
		testOptionsConstraints.fill = GridBagConstraints.HORIZONTAL;
		testOptionsConstraints.anchor = GridBagConstraints.WEST;
		testOptionsConstraints.insets = new Insets(0, 0, 0, 10);
		testOptionsLayout.setConstraints(inputNumPassesTextField, testOptionsConstraints);
		testOptionsPanel.add(inputNumPassesTextField);
	}

	/*
	 * Método: createProgressPanel
	 *
	 * Crea y configura los componentes que componen el panel de Progreso del frame
	 *
	 * Especificaciones:
	 * Precondición: el método se utiliza dentro del constructor de la clase padre "TestOptionsFrame"
	 * Postcondición: carga la interfaz grafica donde el usuario visualiza la información de las pruebas de ser posible
	 * Excepciones: no
	 *
	 * */
	// Create the Progress JPanel and add it.
	private void createProgressPanel(){
		logMgr.entry(4,
			"TestOptionsFrame.createProgressPanel() called...");
		GridBagLayout progressPanelLayout = new GridBagLayout();
		GridBagConstraints progressPanelConstraints = new GridBagConstraints();
		progressPanel = new JPanel(progressPanelLayout);
		progressPanel.setDoubleBuffered(true);

		// Set the layout constraints and add.
		progressPanelConstraints.gridx = 0;
		progressPanelConstraints.gridy = 1;
		progressPanelConstraints.gridwidth = 1;
		progressPanelConstraints.gridheight = 1;
		progressPanelConstraints.weightx = 1;
		progressPanelConstraints.weighty = 1;
		progressPanelConstraints.fill = GridBagConstraints.BOTH;
		progressPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
		progressPanelConstraints.insets = new Insets(10, 0, 10, 0);
		topPanelLayout.setConstraints(progressPanel, progressPanelConstraints);
		topPanel.add(progressPanel);


		// Create the Progress label and add it.
		JLabel progressLabel = new JLabel(progressLabelText);										// Crear objeto
		Dimension labelSize = progressLabel.getPreferredSize();
		// The height is fixed at 25 so the label lines up with the progress bar next to it.
		labelSize.height = 25;
		progressLabel.setPreferredSize(labelSize);

		// Set the layout constraints and add.
		progressPanelConstraints.gridx = 0;
		progressPanelConstraints.gridy = 0;
		progressPanelConstraints.gridwidth = 1;
		progressPanelConstraints.gridheight = 1;
		progressPanelConstraints.weightx = 0;
		progressPanelConstraints.weighty = 0;
		progressPanelConstraints.fill = GridBagConstraints.NONE;
		progressPanelConstraints.anchor = GridBagConstraints.WEST;
		progressPanelConstraints.insets = new Insets(0, 0, 0, 10);
		progressPanelLayout.setConstraints(progressLabel, progressPanelConstraints);
		progressPanel.add(progressLabel);


		// Create the ProgressBar.
		progressBarPanel = new ProgressBarPanel();

		String osName = System.getProperty("os.name");
		// The bar is 35 pixels high on Mac OS X and 30 elsewhere. Only the exact name "Mac OS X"
		// gets the taller height.
		if(osName.equals("Mac OS X")){
			labelSize = progressBarPanel.getPreferredSize();
			labelSize.height = 35;
			progressBarPanel.setPreferredSize(labelSize);
		}else{
			labelSize = progressBarPanel.getPreferredSize();
			labelSize.height = 30;
			progressBarPanel.setPreferredSize(labelSize);
		}

		// Set the layout constraints and add.
		progressPanelConstraints.gridx = 1;
		progressPanelConstraints.gridy = 0;
		progressPanelConstraints.gridwidth = 1;
		progressPanelConstraints.gridheight = 1;
		progressPanelConstraints.weightx = 1;
		progressPanelConstraints.weighty = 0;
		progressPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
		progressPanelConstraints.anchor = GridBagConstraints.WEST;
		progressPanelConstraints.insets = new Insets(0, 0, 0, 0);
		progressPanelLayout.setConstraints(progressBarPanel, progressPanelConstraints);
		progressPanel.add(progressBarPanel);
	}


	/* 
	 * Método: createButtonPanel
	 *
	 * Crea y configura los componentes que componen el panel de botones del frame
	 *
	 * Especificaciones:
	 * Precondición: el método se utiliza dentro del constructor de la clase padre "TestOptionsFrame"
	 * Postcondición: carga la interfaz grafica donde el usuario puede hacer operaciones con botones
	 * Excepciones: no
	 *
	 * */
	private void createButtonPanel(){
		logMgr.entry(4,
			"TestOptionsFrame.createButtonPanel() called...");

		GridBagConstraints buttonPanelConstraints = new GridBagConstraints();
		buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 0));
		// The negative right inset offsets the 10-pixel horizontal gap that FlowLayout adds after
		// the last button, so the buttons line up with the right edge.
		buttonPanel.setBorder(new EmptyBorder(10, 0, 0, -10));
		buttonPanel.setDoubleBuffered(true);

		// Set the layout constraints and add.
		buttonPanelConstraints.gridx = 0;
		buttonPanelConstraints.gridy = 2;
		buttonPanelConstraints.gridwidth = 1;
		buttonPanelConstraints.gridheight = 1;
		buttonPanelConstraints.weightx = 1;
		buttonPanelConstraints.weighty = 0;
		buttonPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
		buttonPanelConstraints.anchor = GridBagConstraints.NORTHWEST;
		buttonPanelConstraints.insets = new Insets(0, 0, 0, 0);
		topPanelLayout.setConstraints(buttonPanel, buttonPanelConstraints);
		topPanel.add(buttonPanel);


		// Create the Start button and add it.
		startButton = new JButton(startButtonText);
		startButton.setMargin(new Insets(0,0,0,0));
		startButton.setMnemonic(KeyEvent.VK_S);
		startButton.setActionCommand(startButtonACS);
		startButton.addActionListener(this);
		buttonPanel.add(startButton);



		// Create the Pause/Resume button and add it.
		pauseResumeButton = new JButton(pauseButtonText);
		pauseResumeButton.setMargin(new Insets(0,0,0,0));
		pauseResumeButton.setMnemonic(KeyEvent.VK_P);
		pauseResumeButton.setActionCommand(pauseResumeButtonACS);
		pauseResumeButton.addActionListener(this);
		buttonPanel.add(pauseResumeButton);

		// Create the Stop button and add it.
		stopButton = new JButton(stopButtonText);
		stopButton.setMargin(new Insets(0,0,0,0));
		stopButton.setMnemonic(KeyEvent.VK_T);
		stopButton.setActionCommand(stopButtonACS);
		stopButton.addActionListener(this);
		buttonPanel.add(stopButton);

		// Create the Console button and add it.
		consoleButton = new JButton(consoleButtonText);
		consoleButton.setMargin(new Insets(0,0,0,0));
		consoleButton.setMnemonic(KeyEvent.VK_O);
		consoleButton.setActionCommand(consoleButtonACS);
		consoleButton.addActionListener(this);
		buttonPanel.add(consoleButton);


		// Create the Close button and add it.
		closeButton = new JButton(closeButtonText);
		// Close is the root pane's default button, so Enter in the frame closes it.
		getRootPane().setDefaultButton(closeButton);
		closeButton.setMargin(new Insets(0,0,0,0));
		closeButton.setMnemonic(KeyEvent.VK_C);
		closeButton.setActionCommand(closeButtonACS);
		closeButton.addActionListener(this);
		buttonPanel.add(closeButton);

		// Create the Help button and add it.
		helpButton = new JButton(helpButtonText);
		helpButton.setMargin(new Insets(0,0,0,0));
		helpButton.setMnemonic(KeyEvent.VK_H);
		helpButton.setActionCommand(helpButtonACS);
		helpButton.addActionListener(this);
		buttonPanel.add(helpButton);

		// Ajustar el tamaño de los botones.
		Dimension size = new Dimension(80,25);
		// The same 80x25 size is applied to Browse by hand, because it sits in the options panel,
		// not in buttonPanel.
		driveUtilityFrame.resizeButtons(this, buttonPanel, size);
		browseButton.setPreferredSize(size);
		browseButton.setSize(size);
		browseButton.setMinimumSize(size);
	}

	// Override setVisible to center the frame prior to displaying and also
	// disable the tree selection in the parent DriveUtility frame.
	public void setVisible(boolean aVisible) {
		logMgr.entry(4,
			"TestOptionsFrame.setVisible() called...");
		// The frame is packed and centred only when it is first shown, not while already visible.
		// Pack replaces the 640x480 size set in the constructor.
		if(aVisible && !isShowing()){
			pack();
			// Center on the screen.
			Toolkit toolkit = getToolkit();
			Dimension size = toolkit.getScreenSize();
			Dimension frameSize = getSize();
			// Centring example: for a 1280x800 screen and a 600x400 frame, the frame is placed at
			// 340, 200.
			int xpos = (size.width - frameSize.width) / 2;
			int ypos = (size.height - frameSize.height) / 2;
			setLocation(xpos, ypos);
		}
		// Tree selection in the parent is enabled exactly while this frame is hidden, and this
		// runs before the visibility change.
		driveUtilityFrame.enableTreeSelection(!aVisible);
		super.setVisible(aVisible);
	}

	// Item combo box item listener.
	public void itemStateChanged(ItemEvent event) {
		Object source = event.getSource();
		if(source == templateComboBox){
			logMgr.entry(4,
				"TestOptionsFrame.itemStateChanged() called: templateComboBox");
			// The Option combo box item changed.
			// Update the selection in the Test combo box and enable/disable the
			// log File and data pattern fields.
			String templateStr = (String)(templateComboBox.getSelectedItem());
			// "User Selected" matches no branch, so choosing it applies no template.
			if(templateStr.equals(templateChoicesQC)){
				setTemplate(TEST_OPTIONS_QUICKCHECK);
			}else if(templateStr.equals(templateChoicesET)){
				setTemplate(TEST_OPTIONS_EXTENDEDTEST);
			}else if(templateStr.equals(templateChoicesSS)){
				setTemplate(TEST_OPTIONS_SURFACESCAN);
			}else if(templateStr.equals(templateChoicesV)){
				setTemplate(TEST_OPTIONS_VERIFY);
			}
		}else if(source == testComboBox){
			logMgr.entry(4,
				"TestOptionsFrame.itemStateChanged() called: testComboBox");
			// The Test combo box item changed.
			// Disable the item listener for the Test combo box.
			testComboBox.removeItemListener(this);
			// Set the template combo box to "user selected".
			templateComboBox.setSelectedItem(templateChoicesUS);
			// Update the selection in the test combo box.
			if(testComboBox.getSelectedItem().equals(testChoicesRR)){
				testComboBox.setEnabled(true);
				testComboBox.setSelectedItem(testChoicesRR);
				// Enable log field for test types which support it.
				logFileComboBox.setEnabled(true);
				logFileComboBox.setSelectedItem(logFileChoicesKL);
				inputLogFileLabel.setEnabled(true);
				inputLogFileTextField.setEnabled(true);
				browseButton.setEnabled(true);
				// Enable error halt for test types which support it.
				errorHaltComboBox.setEnabled(true);
				errorHaltComboBox.setSelectedItem(errorHaltChoicesN);
				inputErrorHaltLabel.setEnabled(false);
				inputErrorHaltTextField.setEnabled(false);
				inputErrorHaltTextField.setText("");
				// Disable data compare mode for test types which don't support it
				dataCompareModeComboBox.setEnabled(false);
				dataCompareModeComboBox.setSelectedItem(dataCompareModeChoicesNDC);
				// Disable test pattern for test types which don't support it
				testDataPatternComboBox.setEnabled(false);
				testDataPatternComboBox.setSelectedItem(testDataPatternChoicesR);
				inputTestDataPatternLabel.setEnabled(false);
				inputTestDataPatternTextField.setEnabled(false);
				inputTestDataPatternTextField.setText("");
				// Don't enable length for test types which don't support it.
				setTestLength(DriveUtilityInterface.TEST_RANDOMREAD);
				// Enable number of passes for test types which support it.
				numPassesComboBox.setEnabled(true);
				numPassesComboBox.setSelectedItem(numPassesChoices1);
				inputNumPassesLabel.setEnabled(false);
				inputNumPassesTextField.setEnabled(false);
				inputNumPassesTextField.setText("");
			}else if(testComboBox.getSelectedItem().equals(testChoicesRWR)){
				testComboBox.setEnabled(true);
				testComboBox.setSelectedItem(testChoicesRWR);
				// Enable log field for test types which support it.
				logFileComboBox.setEnabled(true);
				logFileComboBox.setSelectedItem(logFileChoicesKL);
				inputLogFileLabel.setEnabled(true);
				inputLogFileTextField.setEnabled(true);
				browseButton.setEnabled(true);
				// Enable error halt for test types which support it.
				errorHaltComboBox.setEnabled(true);
				errorHaltComboBox.setSelectedItem(errorHaltChoicesN);
				inputErrorHaltLabel.setEnabled(false);
				inputErrorHaltTextField.setEnabled(false);
				inputErrorHaltTextField.setText("");
				// Enable data compare mode for test types which support it
				dataCompareModeComboBox.setEnabled(true);
				dataCompareModeComboBox.setSelectedItem(dataCompareModeChoicesCAD);
				// Enable test pattern for test types which support it
				testDataPatternComboBox.setEnabled(true);
				testDataPatternComboBox.setSelectedItem(testDataPatternChoicesR);
				inputTestDataPatternLabel.setEnabled(false);
				inputTestDataPatternTextField.setEnabled(false);
				inputTestDataPatternTextField.setText("");
				// Don't enable length for test types which don't support it.
				setTestLength(DriveUtilityInterface.TEST_RANDOMWRITEREAD);
				// Enable number of passes for test types which support it.
				numPassesComboBox.setEnabled(true);
				numPassesComboBox.setSelectedItem(numPassesChoices1);
				inputNumPassesLabel.setEnabled(false);
				inputNumPassesTextField.setEnabled(false);
				inputNumPassesTextField.setText("");
			}else if(testComboBox.getSelectedItem().equals(testChoicesCDR)){
				testComboBox.setEnabled(true);
				testComboBox.setSelectedItem(testChoicesCDR);
				// Enable log field for test types which support it.
				logFileComboBox.setEnabled(true);
				logFileComboBox.setSelectedItem(logFileChoicesKL);
				inputLogFileLabel.setEnabled(true);
				inputLogFileTextField.setEnabled(true);
				browseButton.setEnabled(true);
				// Enable error halt for test types which support it.
				errorHaltComboBox.setEnabled(true);
				errorHaltComboBox.setSelectedItem(errorHaltChoicesN);
				inputErrorHaltLabel.setEnabled(false);
				inputErrorHaltTextField.setEnabled(false);
				inputErrorHaltTextField.setText("");
				// Disable data compare mode for test types which don't support it
				dataCompareModeComboBox.setEnabled(false);
				dataCompareModeComboBox.setSelectedItem(dataCompareModeChoicesNDC);
				// Disable test pattern for test types which don't support it
				testDataPatternComboBox.setEnabled(false);
				testDataPatternComboBox.setSelectedItem(testDataPatternChoicesR);
				inputTestDataPatternLabel.setEnabled(false);
				inputTestDataPatternTextField.setEnabled(false);
				inputTestDataPatternTextField.setText("");
				// Don't enable length for test types which don't support it.
				setTestLength(DriveUtilityInterface.TEST_CONVERGENCEDIVERGENCEREAD);
				// Enable number of passes for test types which support it.
				numPassesComboBox.setEnabled(true);
				numPassesComboBox.setSelectedItem(numPassesChoices1);
				inputNumPassesLabel.setEnabled(false);
				inputNumPassesTextField.setEnabled(false);
				inputNumPassesTextField.setText("");
			}else if(testComboBox.getSelectedItem().equals(testChoicesSR)){
				testComboBox.setEnabled(true);
				testComboBox.setSelectedItem(testChoicesSR);
				// Enable log field for test types which support it.
				logFileComboBox.setEnabled(true);
				logFileComboBox.setSelectedItem(logFileChoicesKL);
				inputLogFileLabel.setEnabled(true);
				inputLogFileTextField.setEnabled(true);
				browseButton.setEnabled(true);
				// Enable error halt for test types which support it.
				errorHaltComboBox.setEnabled(true);
				errorHaltComboBox.setSelectedItem(errorHaltChoicesN);
				inputErrorHaltLabel.setEnabled(false);
				inputErrorHaltTextField.setEnabled(false);
				inputErrorHaltTextField.setText("");
				// Disable data compare mode for test types which don't support it
				dataCompareModeComboBox.setEnabled(false);
				dataCompareModeComboBox.setSelectedItem(dataCompareModeChoicesNDC);
				// Disable test pattern for test types which don't support it
				testDataPatternComboBox.setEnabled(false);
				testDataPatternComboBox.setSelectedItem(testDataPatternChoicesR);
				inputTestDataPatternLabel.setEnabled(false);
				inputTestDataPatternTextField.setEnabled(false);
				inputTestDataPatternTextField.setText("");
				// Don't enable length for test types which don't support it.
				setTestLength(DriveUtilityInterface.TEST_SEQUENTIALREAD);
				// Enable number of passes for test types which support it.
				numPassesComboBox.setEnabled(true);
				numPassesComboBox.setSelectedItem(numPassesChoices1);
				inputNumPassesLabel.setEnabled(false);
				inputNumPassesTextField.setEnabled(false);
				inputNumPassesTextField.setText("");
			}else if(testComboBox.getSelectedItem().equals(testChoicesSWR)){
				testComboBox.setEnabled(true);
				testComboBox.setSelectedItem(testChoicesSWR);
				// Enable log field for test types which support it.
				logFileComboBox.setEnabled(true);
				logFileComboBox.setSelectedItem(logFileChoicesKL);
				inputLogFileLabel.setEnabled(true);
				inputLogFileTextField.setEnabled(true);
				browseButton.setEnabled(true);
				// Enable error halt for test types which support it.
				errorHaltComboBox.setEnabled(true);
				errorHaltComboBox.setSelectedItem(errorHaltChoicesN);
				inputErrorHaltLabel.setEnabled(false);
				inputErrorHaltTextField.setEnabled(false);
				inputErrorHaltTextField.setText("");
				// Enable data compare mode for test types which support it
				dataCompareModeComboBox.setEnabled(true);
				dataCompareModeComboBox.setSelectedItem(dataCompareModeChoicesCAD);
				// Enable test pattern for test types which support it
				testDataPatternComboBox.setEnabled(true);
				testDataPatternComboBox.setSelectedItem(testDataPatternChoicesR);
				inputTestDataPatternLabel.setEnabled(false);
				inputTestDataPatternTextField.setEnabled(false);
				inputTestDataPatternTextField.setText("");
				// Don't enable length for test types which don't support it.
				setTestLength(DriveUtilityInterface.TEST_SEQUENTIALWRITEREAD);
				// Enable number of passes for test types which support it.
				numPassesComboBox.setEnabled(true);
				numPassesComboBox.setSelectedItem(numPassesChoices1);
				inputNumPassesLabel.setEnabled(false);
				inputNumPassesTextField.setEnabled(false);
				inputNumPassesTextField.setText("");
			}else if(testComboBox.getSelectedItem().equals(testChoicesSRRR)){
				testComboBox.setEnabled(true);
				testComboBox.setSelectedItem(testChoicesSRRR);
				// Enable log field for test types which support it.
				logFileComboBox.setEnabled(true);
				logFileComboBox.setSelectedItem(logFileChoicesKL);
				inputLogFileLabel.setEnabled(true);
				inputLogFileTextField.setEnabled(true);
				browseButton.setEnabled(true);
				// Enable error halt for test types which support it.
				errorHaltComboBox.setEnabled(true);
				errorHaltComboBox.setSelectedItem(errorHaltChoicesN);
				inputErrorHaltLabel.setEnabled(false);
				inputErrorHaltTextField.setEnabled(false);
				inputErrorHaltTextField.setText("");
				// Disable data compare mode for test types which don't support it
				dataCompareModeComboBox.setEnabled(false);
				dataCompareModeComboBox.setSelectedItem(dataCompareModeChoicesNDC);
				// Disable test pattern for test types which don't support it
				testDataPatternComboBox.setEnabled(false);
				testDataPatternComboBox.setSelectedItem(testDataPatternChoicesR);
				inputTestDataPatternLabel.setEnabled(false);
				inputTestDataPatternTextField.setEnabled(false);
				inputTestDataPatternTextField.setText("");
				// Don't enable length for test types which don't support it.
				setTestLength(DriveUtilityInterface.TEST_SEQUENTIALREADRANDOMREAD);
				// Enable number of passes for test types which support it.
				numPassesComboBox.setEnabled(true);
				numPassesComboBox.setSelectedItem(numPassesChoices1);
				inputNumPassesLabel.setEnabled(false);
				inputNumPassesTextField.setEnabled(false);
				inputNumPassesTextField.setText("");
			}else if(testComboBox.getSelectedItem().equals(testChoicesSWRR)){
				testComboBox.setEnabled(true);
				testComboBox.setSelectedItem(testChoicesSWRR);
				// Enable log field for test types which support it.
				logFileComboBox.setEnabled(true);
				logFileComboBox.setSelectedItem(logFileChoicesKL);
				inputLogFileLabel.setEnabled(true);
				inputLogFileTextField.setEnabled(true);
				browseButton.setEnabled(true);
				// Enable error halt for test types which support it.
				errorHaltComboBox.setEnabled(true);
				errorHaltComboBox.setSelectedItem(errorHaltChoicesN);
				inputErrorHaltLabel.setEnabled(false);
				inputErrorHaltTextField.setEnabled(false);
				inputErrorHaltTextField.setText("");
				// Enable data compare mode for test types which support it
				dataCompareModeComboBox.setEnabled(true);
				dataCompareModeComboBox.setSelectedItem(dataCompareModeChoicesCAD);
				// Enable test pattern for test types which support it
				testDataPatternComboBox.setEnabled(true);
				testDataPatternComboBox.setSelectedItem(testDataPatternChoicesR);
				inputTestDataPatternLabel.setEnabled(false);
				inputTestDataPatternTextField.setEnabled(false);
				inputTestDataPatternTextField.setText("");
				// Don't enable length for test types which don't support it.
				setTestLength(DriveUtilityInterface.TEST_SEQUENTIALWRITERANDOMREAD);
				// Enable number of passes for test types which support it.
				numPassesComboBox.setEnabled(true);
				numPassesComboBox.setSelectedItem(numPassesChoices1);
				inputNumPassesLabel.setEnabled(false);
				inputNumPassesTextField.setEnabled(false);
				inputNumPassesTextField.setText("");
			}else if(testComboBox.getSelectedItem().equals(testChoicesFT)){
				testComboBox.setEnabled(true);
				testComboBox.setSelectedItem(testChoicesFT);
				// Enable log field for test types which support it.
				logFileComboBox.setEnabled(true);
				logFileComboBox.setSelectedItem(logFileChoicesKL);
				inputLogFileLabel.setEnabled(true);
				inputLogFileTextField.setEnabled(true);
				browseButton.setEnabled(true);
				// Enable error halt for test types which support it.
				errorHaltComboBox.setEnabled(true);
				errorHaltComboBox.setSelectedItem(errorHaltChoicesN);
				inputErrorHaltLabel.setEnabled(false);
				inputErrorHaltTextField.setEnabled(false);
				inputErrorHaltTextField.setText("");
				// Disable data compare mode for test types which don't support it
				dataCompareModeComboBox.setEnabled(false);
				dataCompareModeComboBox.setSelectedItem(dataCompareModeChoicesNDC);
				// Disable test pattern for test types which don't support it
				testDataPatternComboBox.setEnabled(false);
				testDataPatternComboBox.setSelectedItem(testDataPatternChoicesR);
				inputTestDataPatternLabel.setEnabled(false);
				inputTestDataPatternTextField.setEnabled(false);
				inputTestDataPatternTextField.setText("");
				// Don't enable length for test types which don't support it.
				setTestLength(DriveUtilityInterface.TEST_FORMATTEST);
				// Enable number of passes for test types which support it.
				numPassesComboBox.setEnabled(true);
				numPassesComboBox.setSelectedItem(numPassesChoices1);
				inputNumPassesLabel.setEnabled(false);
				inputNumPassesTextField.setEnabled(false);
				inputNumPassesTextField.setText("");
			}else if(testComboBox.getSelectedItem().equals(testChoicesRW)){
				testComboBox.setEnabled(true);
				testComboBox.setSelectedItem(testChoicesRW);
				// Enable log field for test types which support it.
				logFileComboBox.setEnabled(true);
				logFileComboBox.setSelectedItem(logFileChoicesKL);
				inputLogFileLabel.setEnabled(true);
				inputLogFileTextField.setEnabled(true);
				browseButton.setEnabled(true);
				// Enable error halt for test types which support it.
				errorHaltComboBox.setEnabled(true);
				errorHaltComboBox.setSelectedItem(errorHaltChoicesN);
				inputErrorHaltLabel.setEnabled(false);
				inputErrorHaltTextField.setEnabled(false);
				inputErrorHaltTextField.setText("");
				// Disable data compare mode for test types which don't support it
				dataCompareModeComboBox.setEnabled(false);
				dataCompareModeComboBox.setSelectedItem(dataCompareModeChoicesNDC);
				// Enable test pattern for test types which support it
				testDataPatternComboBox.setEnabled(true);
				testDataPatternComboBox.setSelectedItem(testDataPatternChoicesR);
				inputTestDataPatternLabel.setEnabled(false);
				inputTestDataPatternTextField.setEnabled(false);
				inputTestDataPatternTextField.setText("");
				// Don't enable length for test types which don't support it.
				setTestLength(DriveUtilityInterface.TEST_RANDOMWRITE);
				// Enable number of passes for test types which support it.
				numPassesComboBox.setEnabled(true);
				numPassesComboBox.setSelectedItem(numPassesChoices1);
				inputNumPassesLabel.setEnabled(false);
				inputNumPassesTextField.setEnabled(false);
				inputNumPassesTextField.setText("");
			}else if(testComboBox.getSelectedItem().equals(testChoicesSW)){
				testComboBox.setEnabled(true);
				testComboBox.setSelectedItem(testChoicesSW);
				// Enable log field for test types which support it.
				logFileComboBox.setEnabled(true);
				logFileComboBox.setSelectedItem(logFileChoicesKL);
				inputLogFileLabel.setEnabled(true);
				inputLogFileTextField.setEnabled(true);
				browseButton.setEnabled(true);
				// Enable error halt for test types which support it.
				errorHaltComboBox.setEnabled(true);
				errorHaltComboBox.setSelectedItem(errorHaltChoicesN);
				inputErrorHaltLabel.setEnabled(false);
				inputErrorHaltTextField.setEnabled(false);
				inputErrorHaltTextField.setText("");
				// Disable data compare mode for test types which don't support it
				dataCompareModeComboBox.setEnabled(false);
				dataCompareModeComboBox.setSelectedItem(dataCompareModeChoicesNDC);
				// Enable test pattern for test types which support it
				testDataPatternComboBox.setEnabled(true);
				testDataPatternComboBox.setSelectedItem(testDataPatternChoicesR);
				inputTestDataPatternLabel.setEnabled(false);
				inputTestDataPatternTextField.setEnabled(false);
				inputTestDataPatternTextField.setText("");
				// Don't enable length for test types which don't support it.
				setTestLength(DriveUtilityInterface.TEST_SEQUENTIALWRITE);
				// Enable number of passes for test types which support it.
				numPassesComboBox.setEnabled(true);
				numPassesComboBox.setSelectedItem(numPassesChoices1);
				inputNumPassesLabel.setEnabled(false);
				inputNumPassesTextField.setEnabled(false);
				inputNumPassesTextField.setText("");
			}else if(testComboBox.getSelectedItem().equals(testChoicesSS)){
				testComboBox.setEnabled(true);
				testComboBox.setSelectedItem(testChoicesSS);
				// Enable log field for test types which support it.
				logFileComboBox.setEnabled(true);
				logFileComboBox.setSelectedItem(logFileChoicesKL);
				inputLogFileLabel.setEnabled(true);
				inputLogFileTextField.setEnabled(true);
				browseButton.setEnabled(true);
				// Enable error halt for test types which support it.
				errorHaltComboBox.setEnabled(true);
				errorHaltComboBox.setSelectedItem(errorHaltChoicesN);
				inputErrorHaltLabel.setEnabled(false);
				inputErrorHaltTextField.setEnabled(false);
				inputErrorHaltTextField.setText("");
				// Disable data compare mode for test types which don't support it
				dataCompareModeComboBox.setEnabled(false);
				dataCompareModeComboBox.setSelectedItem(dataCompareModeChoicesNDC);
				// Disable test pattern for test types which don't support it
				testDataPatternComboBox.setEnabled(false);
				testDataPatternComboBox.setSelectedItem(testDataPatternChoicesR);
				inputTestDataPatternLabel.setEnabled(false);
				inputTestDataPatternTextField.setEnabled(false);
				inputTestDataPatternTextField.setText("");
				// Don't enable length for test types which don't support it.
				setTestLength(DriveUtilityInterface.TEST_SURFACESCAN);
				// Enable number of passes for test types which support it.
				numPassesComboBox.setEnabled(true);
				numPassesComboBox.setSelectedItem(numPassesChoices1);
				inputNumPassesLabel.setEnabled(false);
				inputNumPassesTextField.setEnabled(false);
				inputNumPassesTextField.setText("");
			}else if(testComboBox.getSelectedItem().equals(testChoicesV)){
				testComboBox.setEnabled(true);
				testComboBox.setSelectedItem(testChoicesV);
				// Enable log field for test types which support it.
				logFileComboBox.setEnabled(true);
				logFileComboBox.setSelectedItem(logFileChoicesKL);
				inputLogFileLabel.setEnabled(true);
				inputLogFileTextField.setEnabled(true);
				browseButton.setEnabled(true);
				// Enable error halt for test types which support it.
				errorHaltComboBox.setEnabled(true);
				errorHaltComboBox.setSelectedItem(errorHaltChoicesN);
				inputErrorHaltLabel.setEnabled(false);
				inputErrorHaltTextField.setEnabled(false);
				inputErrorHaltTextField.setText("");
				// Disable data compare mode for test types which don't support it
				dataCompareModeComboBox.setEnabled(false);
				dataCompareModeComboBox.setSelectedItem(dataCompareModeChoicesNDC);
				// Disable test pattern for test types which don't support it
				testDataPatternComboBox.setEnabled(false);
				testDataPatternComboBox.setSelectedItem(testDataPatternChoicesR);
				inputTestDataPatternLabel.setEnabled(false);
				inputTestDataPatternTextField.setEnabled(false);
				inputTestDataPatternTextField.setText("");
				// Don't enable length for test types which don't support it.
				setTestLength(DriveUtilityInterface.TEST_VERIFY);
				// Enable number of passes for test types which support it.
				numPassesComboBox.setEnabled(true);
				numPassesComboBox.setSelectedItem(numPassesChoices1);
				inputNumPassesLabel.setEnabled(false);
				inputNumPassesTextField.setEnabled(false);
				inputNumPassesTextField.setText("");
			}
			// Enable the item listener for the test combo box.
			testComboBox.addItemListener(this);
		}else if(source == logFileComboBox){
			logMgr.entry(4,
				"TestOptionsFrame.itemStateChanged() called: logFileComboBox");
			// The log File combo box item changed.
			// Enable/Disable the field and button depending on the combo box choice.
			if(logFileComboBox.getSelectedItem().equals(logFileChoicesKL)){
				inputLogFileLabel.setEnabled(true);
				inputLogFileTextField.setEnabled(true);
				browseButton.setEnabled(true);
			}else{
				inputLogFileLabel.setEnabled(false);
				inputLogFileTextField.setEnabled(false);
				browseButton.setEnabled(false);
			}
		}else if(source == errorHaltComboBox){
			logMgr.entry(4,
				"TestOptionsFrame.itemStateChanged() called: errorHaltComboBox");
			// The error halt combo box item changed.
			// Enable/Disable the field depending on the combo box choice.
			templateComboBox.setSelectedItem(templateChoicesUS);
			if(errorHaltComboBox.getSelectedItem().equals(errorHaltChoicesUD)){
				inputErrorHaltLabel.setEnabled(true);
				inputErrorHaltTextField.setEnabled(true);
			}else{
				inputErrorHaltLabel.setEnabled(false);
				inputErrorHaltTextField.setEnabled(false);
				inputErrorHaltTextField.setText("");
			}
		}else if(source == testDataPatternComboBox){
			logMgr.entry(4,
				"TestOptionsFrame.itemStateChanged() called: testDataPatternComboBox");
			// The test data pattern combo box item changed.
			// Enable/Disable the field depending on the combo box choice.
			templateComboBox.setSelectedItem(templateChoicesUS);
			if(testDataPatternComboBox.getSelectedItem().equals(testDataPatternChoicesUD)){
				inputTestDataPatternLabel.setEnabled(true);
				inputTestDataPatternTextField.setEnabled(true);
			}else{
				inputTestDataPatternLabel.setEnabled(false);
				inputTestDataPatternTextField.setEnabled(false);
				inputTestDataPatternTextField.setText("");
			}
		}else if(source == testLengthComboBox){
			logMgr.entry(4,
				"TestOptionsFrame.itemStateChanged() called: testLengthComboBox");
			// The test length combo box item changed.
			// Enable/Disable the field depending on the combo box choice.
			templateComboBox.setSelectedItem(templateChoicesUS);
			// Both user-defined texts are checked, because the box may hold either the plain list
			// or the "Full Surface + N" list, depending on the last setTestLength call.
			if(testLengthComboBox.getSelectedItem().equals(testLengthChoicesUD) ||
			   testLengthComboBox.getSelectedItem().equals(alt2TestLengthChoicesUD)){
				inputTestLengthLabel.setEnabled(true);
				inputTestLengthTextField.setEnabled(true);
			}else{
				inputTestLengthLabel.setEnabled(false);
				inputTestLengthTextField.setEnabled(false);
				inputTestLengthTextField.setText("");
			}
		}else if(source == numPassesComboBox){
			logMgr.entry(4,
				"TestOptionsFrame.itemStateChanged() called: numPassesComboBox");
			// The # passes combo box item changed.
			// Enable/Disable the field depending on the combo box choice.
			templateComboBox.setSelectedItem(templateChoicesUS);
			// Only "User Defined" opens the pass count field. "1" and "Infinite" clear it, so
			// getTestOptions never reads stale text for them.
			if(numPassesComboBox.getSelectedItem().equals(numPassesChoicesUD)){
				inputNumPassesLabel.setEnabled(true);
				inputNumPassesTextField.setEnabled(true);
			}else{
				inputNumPassesLabel.setEnabled(false);
				inputNumPassesTextField.setEnabled(false);
				inputNumPassesTextField.setText("");
			}
		}
	}

	/**
	 * Refills the length combo box with the list that fits the numeric test type from
	 * getTestOptions. Types 3, 4, 5, 10, 12, 14 and 16 get only "Full Surface". Types 7 and 15 get
	 * the "Full Surface + N" list. Types 0, 1 and 11 get the plain minute list.
	 */
	public void setTestLength(long testType){
		logMgr.entry(4,
			"TestOptionsFrame.setTestLength() called...");
		// Disable the test length combo box item listener.
		testLengthComboBox.removeItemListener(this);
		// Remove all items from the combo box.
		testLengthComboBox.removeAllItems();

		// The cast from long to int picks the case; a testType matching no case leaves the combo
		// box empty with its listener re-added, so getTestOptions would then find no selected
		// item.
		switch ((int)testType){
			case 3:
			case 4:
			case 5:
			case 10:
			case 12:
			case 14:
			case 16:
				// Get the list of test length combo box choices.
				String [] sortedAltTestLengthChoices = driveUtilityFrame.sortList(altTestLengthChoices);
				for(int i =0; i < sortedAltTestLengthChoices.length; i++){
					testLengthComboBox.addItem(sortedAltTestLengthChoices[i]);
				}
				testLengthComboBox.setEnabled(false);
				// The box is disabled here because its only entry is the full-surface choice,
				// which getTestOptions turns into testLength = 1.
				testLengthComboBox.setSelectedItem(altTestLengthChoicesFS);
				// Disable the custom length items.
				inputTestLengthLabel.setEnabled(false);
				inputTestLengthTextField.setEnabled(false);
				inputTestLengthTextField.setText("");
				break;
			case 7:
			case 15:
				// Get the list of test length combo box choices.
				String [] sortedAlt2TestLengthChoices = driveUtilityFrame.sortList(alt2TestLengthChoices);
				for(int i =0; i < sortedAlt2TestLengthChoices.length; i++){
					testLengthComboBox.addItem(sortedAlt2TestLengthChoices[i]);
				}
				testLengthComboBox.setEnabled(true);
				// The default is 60 minutes here, unlike the plain list below, which defaults to
				// 30.
				testLengthComboBox.setSelectedItem(alt2TestLengthChoices60);
				// Disable the custom length items.
				inputTestLengthLabel.setEnabled(false);
				inputTestLengthTextField.setEnabled(false);
				inputTestLengthTextField.setText("");
				break;
			case 0:
			case 1:
			case 11:
				// Get the list of test length combo box choices.
				String [] sortedTestLengthChoices = driveUtilityFrame.sortList(testLengthChoices);
				for(int i =0; i < sortedTestLengthChoices.length; i++){
					testLengthComboBox.addItem(sortedTestLengthChoices[i]);
				}
				testLengthComboBox.setEnabled(true);
				testLengthComboBox.setSelectedItem(testLengthChoices30);
				// Disable the custom length items.
				inputTestLengthLabel.setEnabled(false);
				inputTestLengthTextField.setEnabled(false);
				inputTestLengthTextField.setText("");
				break;
		}

		// Enable the test length combo box item listener.
		testLengthComboBox.addItemListener(this);

	}

	// Action listener.
    public void actionPerformed(ActionEvent event) {
		String cmd = event.getActionCommand();

		logMgr.entry(4,
			"TestOptionsFrame.actionPerformed() called w/ACS = " + cmd);

		// In test mode, advance the simulated progress on each timer tick.
		if(testModeTimer != null && event.getSource() == testModeTimer){
			// Each 250 ms tick adds one percent, and every fourth tick takes one from the time.
			// For example, 100 ticks (25 s) take the seconds from 25 to 0 as the percent reaches
			// 100.
			testModePercent++;
			if(testModePercent % 4 == 0){
				testModeTime--;
			}
			setProgressBarValues(testModePercent, testModePass, testModeTime);
			// The simulated pass limit comes from the text field alone. An empty or non-numeric
			// field gives 1 pass, so "Infinite" still runs a single pass in test mode.
			int numberOfPasses = 1;
			if(!inputNumPassesTextField.getText().equals("")){
				try{
					numberOfPasses = (new Integer(inputNumPassesTextField.getText())).intValue();
				}catch(NumberFormatException e){
					numberOfPasses = 1;
				}
			}
			// When a pass reaches 100% and more passes remain, percent and time restart and the
			// pass count goes up. On the last pass the percent keeps rising past 100, and
			// setProgressBarValues ignores values above the bar maximum.
			if(testModePercent >= 100 && testModePass < numberOfPasses){
				testModePercent = 0;
				testModeTime = 25;
				testModePass++;
			}
		}else if(cmd.equals(browseButtonACS)){
	    	processBrowseEvent(event);
		}else if(cmd.equals(startButtonACS)){
	    	processStartEvent(event);
		}else if(cmd.equals(pauseResumeButtonACS)){
	    	processPauseResumeEvent(event);
		}else if(cmd.equals(stopButtonACS)){
	    	processStopEvent(event);
		}else if(cmd.equals(closeButtonACS)){
	    	processCloseEvent(event);
		}else if(cmd.equals(consoleButtonACS)){
	    	processConsoleEvent(event);
		}else if(cmd.equals(helpButtonACS)){
	    	processHelpEvent(event);
		}
	}


	/*
	 * Método: processBrowseEvent
	 *
	 * Opens a file chooser and sets the text for the log file path.
	 *
	 * Especificaciones:
	 * precondición: método puntual "actionPerformed"
	 * postcondición: crea el file open dialog box para seleccionar el nombre del archivo de log
	 * Excepciones: no
	 *
	 * */
    // Browse button action listener.
    protected void processBrowseEvent(ActionEvent event){
		logMgr.entry(4,
			"TestOptionsFrame.processBrowseEvent() called...");
    	// Select a file.
		JFileChooser fileChooser = new JFileChooser(errorLogPath);
		fileChooser.setDialogTitle(fileChooserTitle);
		fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fileChooser.setMultiSelectionEnabled(false);
		// The chooser starts from the full text of the field, which after a browse holds path,
		// separator and name.
		fileChooser.setSelectedFile(new File(inputLogFileTextField.getText()));
		fileChooser.setApproveButtonText(fileChooserOkText);
		// Show the file chooser dialog (modal).
		int returnValue = fileChooser.showOpenDialog(this);
		// Only do this if a file was chosen.
		if(returnValue == JFileChooser.APPROVE_OPTION){
		    // The path is taken from the chooser's current directory, not from the selected file's
		    // parent. The field is then rebuilt as path + separator + name.
		    errorLogPath = fileChooser.getCurrentDirectory().getAbsolutePath();
		    errorLogName = fileChooser.getSelectedFile().getName();
		    inputLogFileTextField.setText(errorLogPath + File.separator + errorLogName);
		    // Initialise the console log path.
		    driveUtilityFrame.getConsoleFrame().initLog(errorLogPath, errorLogName);

	    }
    }

	/*
	 * Método: processStartEvent
	 *
	 * Re-initialises the console log if the log file changed, collects the test options
	 * and sends them to the driveUtilityInterface. If the request succeeds the test is
	 * started and marked as in progress; otherwise the frame is stopped and closed.
	 *
	 * Especifications:
	 * precondición: método puntual "actionPerformed"
	 * postcondición: set the fields enablement according to the button state config (usr input)
	 * Excepciones: no
	 *
	 * */
    // Start button action listener.
    protected void processStartEvent(ActionEvent event){
		logMgr.entry(4,
			"TestOptionsFrame.processStartEvent() called...");
		boolean isDifferent = false;
		// The console's current log file is rebuilt from its path and name, so that a typed or
		// browsed name can be compared against it.
		File currentFile = new File(driveUtilityFrame.getConsoleFrame().getErrorLogPath() +
			File.separator + driveUtilityFrame.getConsoleFrame().getErrorLogName());
		File specifiedFile = new File(inputLogFileTextField.getText());

		// If the specified file is different from the current, then set isDifferent = true.
		if(currentFile != null && specifiedFile != null){
			// The comparison uses absolute paths, so a relative name typed in the field is
			// resolved against the working directory first.
			if(!currentFile.getAbsolutePath().equals(specifiedFile.getAbsolutePath())){
				isDifferent = true;
				String currentPath = specifiedFile.getAbsolutePath();
				// The path is split at the last separator. For "/logs/run.txt" this gives path
				// "/logs" and name "run.txt". An absolute path always contains a separator, so the
				// index is never -1.
				int index = currentPath.lastIndexOf(File.separator);
				errorLogPath = currentPath.substring(0, index);
				errorLogName = currentPath.substring(index + 1, currentPath.length());
			}
			// Initialise the console log path.
			if(isDifferent){
				// The console log is re-initialised only when the file changed, so an unchanged
				// name keeps the current log.
				driveUtilityFrame.getConsoleFrame().initLog(errorLogPath, errorLogName);
			}

			// Enable/disable controls.
			enableButtons(BUTTON_SELECTION_START);

			// Get the test options information.
			TestOptionsInfo testOptionsInfo = getTestOptions();
			// Use the drive utility interface to create the test engine
			// and execute the test.
			if(driveUtilityInterface.sendTestOptionsRequest(testOptionsInfo)){
				// doClick fires the normal Stop and Close handlers, so the same reset and hide
				// logic runs as for the user.
				stopButton.doClick();
				closeButton.doClick();
			}else{
				testInProgress = true;
				driveUtilityInterface.sendUserRequest(DriveUtilityInterface.USER_REQUEST_TESTSTART, "");
			}
		}

	}

	/*
	 * Método: getTestOptions
	 *
	 * Collects the fields data in a TestOptionsInfo object to send to the
	 * driveUtilityInterface
	 *
	 * Especifications:
	 * precondición: método puntual "processStartEvent"
	 * postcondición: prepara variables para la prueba y sus condiciones, en el orden adecuado.
	 * Excepciones: no
	 *
	 * */
	// Get the test options from the frame's combo and text boxes.
	protected TestOptionsInfo getTestOptions(){
		logMgr.entry(4,
			"TestOptionsFrame.getTestOptions() called...");
		// Each value stays 0 if no branch matches its selected text.
		long testType = 0;
		long errorHalt = 0;
		long dataCompareMode = 0;
		long testDataPattern = 0;
		long testLength = 0;
		long numberOfPasses = 0;

		// Set test type.
		if(((String)testComboBox.getSelectedItem()).equals(testChoicesRR)){
			// Test type codes are 0, 1, 3, 4, 5, 15, 7, 10, 11, 12, 14 and 16. These must match
			// the cases in setTestLength and the calls in itemStateChanged and setTemplate.
			testType = DriveUtilityInterface.TEST_RANDOMREAD;
		}else if(((String)testComboBox.getSelectedItem()).equals(testChoicesRWR)){
			testType = DriveUtilityInterface.TEST_RANDOMWRITEREAD;
		}else if(((String)testComboBox.getSelectedItem()).equals(testChoicesCDR)){
			testType = DriveUtilityInterface.TEST_CONVERGENCEDIVERGENCEREAD;
		}else if(((String)testComboBox.getSelectedItem()).equals(testChoicesSR)){
			testType = DriveUtilityInterface.TEST_SEQUENTIALREAD;
		}else if(((String)testComboBox.getSelectedItem()).equals(testChoicesSWR)){
			testType = DriveUtilityInterface.TEST_SEQUENTIALWRITEREAD;
		}else if(((String)testComboBox.getSelectedItem()).equals(testChoicesSRRR)){
			testType = DriveUtilityInterface.TEST_SEQUENTIALREADRANDOMREAD;
		}else if(((String)testComboBox.getSelectedItem()).equals(testChoicesSWRR)){
			testType = DriveUtilityInterface.TEST_SEQUENTIALWRITERANDOMREAD;
		}else if(((String)testComboBox.getSelectedItem()).equals(testChoicesFT)){
			testType = DriveUtilityInterface.TEST_FORMATTEST;
		}else if(((String)testComboBox.getSelectedItem()).equals(testChoicesRW)){
			testType = DriveUtilityInterface.TEST_RANDOMWRITE;
		}else if(((String)testComboBox.getSelectedItem()).equals(testChoicesSW)){
			testType = DriveUtilityInterface.TEST_SEQUENTIALWRITE;
		}else if(((String)testComboBox.getSelectedItem()).equals(testChoicesSS)){
			testType = DriveUtilityInterface.TEST_SURFACESCAN;
		}else if(((String)testComboBox.getSelectedItem()).equals(testChoicesV)){
			testType = DriveUtilityInterface.TEST_VERIFY;
		}

		// Set error halt.
		if(((String)errorHaltComboBox.getSelectedItem()).equals(errorHaltChoicesN)){
			errorHalt = DriveUtilityInterface.ERRORHALT_NONE;
		}else if(((String)errorHaltComboBox.getSelectedItem()).equals(errorHaltChoicesAE)){
			errorHalt = DriveUtilityInterface.ERRORHALT_ANY;
		}else if(((String)errorHaltComboBox.getSelectedItem()).equals(errorHaltChoicesME)){
			errorHalt = DriveUtilityInterface.ERRORHALT_MEDIA;
		}else if(((String)errorHaltComboBox.getSelectedItem()).equals(errorHaltChoicesNRE)){
			errorHalt = DriveUtilityInterface.ERRORHALT_NONRECOVERABLE;
		}else if(((String)errorHaltComboBox.getSelectedItem()).equals(errorHaltChoicesCE)){
			errorHalt = DriveUtilityInterface.ERRORHALT_CATASTROPHIC;
		}else if(((String)errorHaltComboBox.getSelectedItem()).equals(errorHaltChoicesUD)){
			try{
				// The typed error count has no range check, so zero or negative values pass
				// through unchanged.
				errorHalt = (Long.valueOf(inputErrorHaltTextField.getText())).longValue();
			}catch(NumberFormatException e){
				errorHalt = DriveUtilityInterface.ERRORHALT_NONE;
		    	// doesn't matter, default values will be used
		    }
		}

		// Set data compare mode.
		if(((String)dataCompareModeComboBox.getSelectedItem()).equals(dataCompareModeChoicesNDC)){
			dataCompareMode = DriveUtilityInterface.DATACOMPAREMODE_NONE;
		}else if(((String)dataCompareModeComboBox.getSelectedItem()).equals(dataCompareModeChoicesCFS)){
			dataCompareMode = DriveUtilityInterface.DATACOMPAREMODE_FIRSTSECTOR;
		}else if(((String)dataCompareModeComboBox.getSelectedItem()).equals(dataCompareModeChoicesCAD)){
			dataCompareMode = DriveUtilityInterface.DATACOMPAREMODE_ALL;
		}

		// Set test data pattern.
		if(((String)testDataPatternComboBox.getSelectedItem()).equals(testDataPatternChoicesR)){
			testDataPattern = DriveUtilityInterface.TESTDATAPATTERN_RANDOM;
		}else if(((String)testDataPatternComboBox.getSelectedItem()).equals(testDataPatternChoicesA)){
			testDataPattern = DriveUtilityInterface.TESTDATAPATTERN_ALTERNATING;
		}else if(((String)testDataPatternComboBox.getSelectedItem()).equals(testDataPatternChoicesIB)){
			testDataPattern = DriveUtilityInterface.TESTDATAPATTERN_INCREMENTINGBYTE;
		}else if(((String)testDataPatternComboBox.getSelectedItem()).equals(testDataPatternChoicesIW)){
			testDataPattern = DriveUtilityInterface.TESTDATAPATTERN_INCREMENTINGWORD;
		}else if(((String)testDataPatternComboBox.getSelectedItem()).equals(testDataPatternChoicesUD)){
			try{
				// The user-defined pattern is parsed as a decimal long. Any text outside the long
				// range, or not a number, gives 1.
				testDataPattern = (Long.valueOf(inputTestDataPatternTextField.getText())).longValue();
			}catch(NumberFormatException e){
				testDataPattern = DriveUtilityInterface.TESTDATAPATTERN_RANDOM;
		    	// doesn't matter, default values will be used
		    }
		}

		// Set test length in minutes.
		if(((String)testLengthComboBox.getSelectedItem()).equals(testLengthChoices30) ||
		   ((String)testLengthComboBox.getSelectedItem()).equals(alt2TestLengthChoices30)){
			testLength = 30;
		}else if(((String)testLengthComboBox.getSelectedItem()).equals(testLengthChoices60) ||
		         ((String)testLengthComboBox.getSelectedItem()).equals(alt2TestLengthChoices60)){
			testLength = 60;
		}else if(((String)testLengthComboBox.getSelectedItem()).equals(testLengthChoices120) ||
		         ((String)testLengthComboBox.getSelectedItem()).equals(alt2TestLengthChoices120)){
			testLength = 120;
		}else if(((String)testLengthComboBox.getSelectedItem()).equals(testLengthChoicesUD) ||
		         ((String)testLengthComboBox.getSelectedItem()).equals(alt2TestLengthChoicesUD)){
			try{
				testLength = (Long.valueOf(inputTestLengthTextField.getText())).longValue();
				// User-defined lengths are clamped to at least 1 minute. For example, "0" or "-5"
				// become 1, and "abc" also gives 1.
				if(testLength < 1){
					testLength = 1;
				}
		    }catch(NumberFormatException e){
				testLength = 1;
		    	// doesn't matter, default values will be used
		    }
		}else if(((String)testLengthComboBox.getSelectedItem()).equals(altTestLengthChoicesFS)){
			// "Full Surface" on its own is sent as length 1.
			testLength = 1;
		}

		// Set number of passes.
		if(((String)numPassesComboBox.getSelectedItem()).equals(numPassesChoicesI)){
			// "Infinite" is sent as 0 passes. User-defined counts below 1, or unparsable ones,
			// become 1, so 0 comes only from "Infinite".
			numberOfPasses = 0;
		}else if(((String)numPassesComboBox.getSelectedItem()).equals(numPassesChoices1)){
			numberOfPasses = 1;
		}else if(((String)numPassesComboBox.getSelectedItem()).equals(numPassesChoicesUD)){
			try{
				numberOfPasses = (Long.valueOf(inputNumPassesTextField.getText())).longValue();
				if(numberOfPasses < 1){
					numberOfPasses = 1;
				}
			}catch(NumberFormatException e){
				numberOfPasses = 1;
		    	// doesn't matter, default values will be used
		    }
		}

		// Create a TestOptionsInfo object using the data from combo boxes.
		return new TestOptionsInfo(testType, errorHalt, dataCompareMode,
			testDataPattern, testLength, numberOfPasses);
	}

	/*
	 * Método: processPauseResumeEvent
	 *
	 * Pauses or resumes (depending on the button text) any test in progress
	 *
	 * Especifications:
	 * Precondición: método puntual "ActionPerformed" (Listener)
	 * Postcondición: summons the enableButtons and the driveUtilityInterface.sendUserRequest
	 * methods and sets the buttons visual states as well according to the input condition to this method
	 * Excepciones: no
	 *
	 * */
    // Pause/Resume button action listener.
    protected void processPauseResumeEvent(ActionEvent event){
		logMgr.entry(4,
			"TestOptionsFrame.processPauseResumeEvent() called...");
		// Enable/disable controls depending on current text.
		if(pauseResumeButton.getText().equals(pauseButtonText)){
			enableButtons(BUTTON_SELECTION_PAUSE);
			driveUtilityInterface.sendUserRequest(DriveUtilityInterface.USER_REQUEST_TESTPAUSE, "");
		}else if(pauseResumeButton.getText().equals(resumeButtonText)){
			enableButtons(BUTTON_SELECTION_RESUME);
			driveUtilityInterface.sendUserRequest(DriveUtilityInterface.USER_REQUEST_TESTRESUME, "");
		}
	}

	/*
	 * Método: processStopEvent
	 *
	 * Opposite of processStartEvent. Marks the test as no longer in progress,
	 * resets the controls and progress bar and sends the stop request.
	 *
	 * Especifications:
	 * Precondición: método puntual "ActionPerformed" (Listener)
	 * Postcondición: summons the enableButtons and the driveUtilityInterface.sendUserRequest
	 * methods
	 * Excepciones: no
	 *
	 * */
    // Stop button action listener.
    protected void processStopEvent(ActionEvent event){
		logMgr.entry(4,
			"TestOptionsFrame.processStopEvent() called...");
		// The flag is cleared before the request is sent, so progress updates that arrive
		// afterwards are ignored by setProgressBarValues.
		testInProgress = false;
		// Enable/disable controls.
		enableButtons(BUTTON_SELECTION_STOP);
		driveUtilityInterface.sendUserRequest(DriveUtilityInterface.USER_REQUEST_TESTSTOP, "");
	}

	/*
	 * Método: enableButtons
	 *
	 * Enables/disables the buttons and fields for the given button selection,
	 * and starts or stops the test mode timer if it exists.
	 *
	 * Especifications:
	 * Precondición: el método se utiliza dentro del constructor o sus derivados
	 * Postcondición: enables buttons and modifies visual states according to button selection.
	 * Excepciones: no
	 *
	 * */
	// Enable/disable controls.
	protected void enableButtons(int buttonSelection){
		logMgr.entry(4,
			"TestOptionsFrame.enableButtons() called...");
		// Selections map to states. START and RESUME show Pause, PAUSE shows Resume, STOP resets,
		// and DEFAULT unlocks fields without changing the pause caption or the progress bar.
		switch(buttonSelection){
			case BUTTON_SELECTION_START:
				// Buttons.
				startButton.setEnabled(false);
				pauseResumeButton.setEnabled(true);
				stopButton.setEnabled(true);
				setPauseButton(true);
				// Fields.
				enableComponents(false);
				// Start the test mode timer.
				if(testModeTimer != null){
					// The simulated counters reset after start; the timer's first tick comes only
					// after its 250 ms delay, so it sees the reset values.
					testModeTimer.start();
					testModePercent = 0;
					testModePass = 1;
					testModeTime = 25;
				}
				// Progress.
				progressBarPanel.setValue(0);
				progressBarPanel.setString("");
				break;
			case BUTTON_SELECTION_PAUSE:
				// Buttons.
				startButton.setEnabled(false);
				pauseResumeButton.setEnabled(true);
				stopButton.setEnabled(true);
				// false switches the caption to Resume, so the next click on this button sends the
				// resume request.
				setPauseButton(false);
				// Stop the test mode timer.
				if(testModeTimer != null){
					testModeTimer.stop();
				}
				break;
			case BUTTON_SELECTION_RESUME:
				// Buttons.
				startButton.setEnabled(false);
				pauseResumeButton.setEnabled(true);
				stopButton.setEnabled(true);
				setPauseButton(true);
				// Start the test mode timer.
				if(testModeTimer != null){
					testModeTimer.start();
				}
				break;
			case BUTTON_SELECTION_STOP:
				// Buttons.
				startButton.setEnabled(true);
				pauseResumeButton.setEnabled(false);
				stopButton.setEnabled(false);
				setPauseButton(true);
				// Fields.
				enableComponents(true);
				// Stop the test mode timer.
				if(testModeTimer != null){
					testModeTimer.stop();
					testModePercent = 0;
					testModePass = 1;
					testModeTime = 25;
				}
				// Progress.
				progressBarPanel.setValue(0);
				progressBarPanel.setString("");
				break;
			// Any unknown selection value falls through to this default state.
			case BUTTON_SELECTION_DEFAULT:
			default:
				// Buttons.
				startButton.setEnabled(true);
				pauseResumeButton.setEnabled(false);
				stopButton.setEnabled(false);
				// Fields.
				enableComponents(true);
				// Stop the test mode timer.
				if(testModeTimer != null){
					testModeTimer.stop();
				}
				break;
		}

	}

	/*
	 * Método: enableComponents
	 *
	 * Disabling saves the current enable state of each component and disables it;
	 * enabling restores the saved states.
	 *
	 * Especifications:
	 * Precondición: el método se utiliza dentro de "enableButtons"
	 * Postcondición: the components are disabled or restored
	 * Excepciones: no
	 *
	 * */
	// Enable components.
	protected void enableComponents(boolean enableState){
		logMgr.entry(4,
			"TestOptionsFrame.enableComponents() called...");
		// Disable components.
		if(enableState == false){
			// Calling the disable path twice in a row would save the already-disabled flags, and a
			// later restore would leave everything disabled.
			templateComboBox_State = templateComboBox.isEnabled();
			testComboBox_State = testComboBox.isEnabled();
			logFileComboBox_State = logFileComboBox.isEnabled();
			inputLogFileTextField_State = inputLogFileTextField.isEnabled();
			browseButton_State = browseButton.isEnabled();
			errorHaltComboBox_State = errorHaltComboBox.isEnabled();
			inputErrorHaltTextField_State = inputErrorHaltTextField.isEnabled();
			dataCompareModeComboBox_State = dataCompareModeComboBox.isEnabled();
			testDataPatternComboBox_State = testDataPatternComboBox.isEnabled();
			inputTestDataPatternTextField_State = inputTestDataPatternTextField.isEnabled();
			testLengthComboBox_State = testLengthComboBox.isEnabled();
			inputTestLengthTextField_State = inputTestLengthTextField.isEnabled();
			numPassesComboBox_State = numPassesComboBox.isEnabled();
			inputNumPassesTextField_State = inputNumPassesTextField.isEnabled();

			templateComboBox.setEnabled(false);
			testComboBox.setEnabled(false);
			logFileComboBox.setEnabled(false);
			inputLogFileTextField.setEnabled(false);
			browseButton.setEnabled(false);
			errorHaltComboBox.setEnabled(false);
			inputErrorHaltTextField.setEnabled(false);
			dataCompareModeComboBox.setEnabled(false);
			testDataPatternComboBox.setEnabled(false);
			inputTestDataPatternTextField.setEnabled(false);
			testLengthComboBox.setEnabled(false);
			inputTestLengthTextField.setEnabled(false);
			numPassesComboBox.setEnabled(false);
			inputNumPassesTextField.setEnabled(false);
		// Enable components.
		}else{
			// These flags start as true, so the first restore from the constructor enables every
			// listed field.
			templateComboBox.setEnabled(templateComboBox_State);
			testComboBox.setEnabled(testComboBox_State);
			logFileComboBox.setEnabled(logFileComboBox_State);
			inputLogFileTextField.setEnabled(inputLogFileTextField_State);
			browseButton.setEnabled(browseButton_State);
			errorHaltComboBox.setEnabled(errorHaltComboBox_State);
			inputErrorHaltTextField.setEnabled(inputErrorHaltTextField_State);
			dataCompareModeComboBox.setEnabled(dataCompareModeComboBox_State);
			testDataPatternComboBox.setEnabled(testDataPatternComboBox_State);
			inputTestDataPatternTextField.setEnabled(inputTestDataPatternTextField_State);
			testLengthComboBox.setEnabled(testLengthComboBox_State);
			inputTestLengthTextField.setEnabled(inputTestLengthTextField_State);
			numPassesComboBox.setEnabled(numPassesComboBox_State);
			inputNumPassesTextField.setEnabled(inputNumPassesTextField_State);
		}
	}

	/*
	 * Método: setPauseButton
	 *
	 * Sets the pause/resume button caption and mnemonic: "Pause" when true,
	 * "Resume" when false (after the user has paused the test).
	 *
	 * Especifications:
	 * Precondición: método puntual "enableButtons"
	 * Postcondición: sets the pause/resume button reflecting the state of the test process.
	 * Excepciones: no
	 *
	 * */
	// Set the pause button to display pause or resume option.
	protected void setPauseButton(boolean pressed){
		logMgr.entry(4,
			"TestOptionsFrame.setPauseButton() called...");
		if(pressed){
			// Set the pause button caption.
			pauseResumeButton.setText(pauseButtonText);
			pauseResumeButton.setMnemonic(KeyEvent.VK_P);
		}else{
			// Set the resume button caption.
			pauseResumeButton.setText(resumeButtonText);
			pauseResumeButton.setMnemonic(KeyEvent.VK_R);
		}
	}

	/*
	 * Método: processConsoleEvent
	 *
	 * Displays the console window.
	 *
	 * Especifications:
	 * Precondición: método puntual "ActionPerformed" (Listener)
	 * Postcondición: summons the driveUtilityFrame.displayConsoleWindow method
	 * Excepciones: no
	 *
	 * */
    // Console button action listener.
    protected void processConsoleEvent(ActionEvent event){
		logMgr.entry(4,
			"TestOptionsFrame.processConsoleEvent() called...");
		driveUtilityFrame.displayConsoleWindow();
	}

	/*
	 * Método: processCloseEvent
	 *
	 * Hides the TestOptionsFrame, stopping any running test, sending the exit
	 * request and resetting the test mode timer and progress bar.
	 *
	 * Especifications:
	 * Precondición: método puntual "ActionPerformed" (Listener)
	 * Postcondición: summons the driveUtilityInterface.sendUserRequest method and
	 * resets the progress bar
	 * Excepciones: no
	 *
	 * */
    // Close button action listener.
    protected void processCloseEvent(ActionEvent event){
		logMgr.entry(4,
			"TestOptionsFrame.processCloseEvent() called...");
		// If test is running, simulate stop button click to stop...
		if(testInProgress){
			stopButton.doClick();
		}
		// Stop engine.
		driveUtilityInterface.sendUserRequest(DriveUtilityInterface.USER_REQUEST_TESTEXIT, "");
		// Stop the test mode timer.
		if(testModeTimer != null){
			testModeTimer.stop();
			testModePercent = 0;
			testModePass = 1;
			testModeTime = 25;
		}
		// Progress.
		progressBarPanel.setValue(0);
		progressBarPanel.setString("");

		// The frame is hidden, not disposed, and the overridden setVisible re-enables tree
		// selection in the parent frame.
		setVisible(false);
	}

	/*
	 * Método: processHelpEvent
	 *
	 * Displays the help page for the test options.
	 *
	 * Especifications:
	 * Precondición: método puntual "ActionPerformed" (Listener)
	 * Postcondición: summons the driveUtilityFrame.displayHelp method
	 * Excepciones: no
	 *
	 * */
    // Help button action listener.
    protected void processHelpEvent(ActionEvent event){
		logMgr.entry(4,
			"TestOptionsFrame.processHelpEvent() called...");
		driveUtilityFrame.displayHelp(HelpFrame.testOptionsHTML);
	}

	/*
	 * Método: setTemplate
	 *
	 * Establishes desired default fields values for different templates.
	 *
	 * Especifications:
	 * Precondición: método puntual "itemStateChanged" when the combo box of templates is selected
	 * Postcondición: modifies the enable boolean and fields singly
	 * Excepciones: no
	 *
	 * */
    // Set the fields according to the selected template.
    public void setTemplate(int templateSelection){
		logMgr.entry(4,
			"TestOptionsFrame.setTemplate() called...");
		// Applying a template first unlocks all fields via the default state, then sets each field
		// below.
		enableButtons(BUTTON_SELECTION_DEFAULT);
		// Disable the item listener for the Template combo box temporarily.
		templateComboBox.removeItemListener(this);
		// Update the selection in the Test combo box and enable/disable the
		// log File and data pattern fields.
		if(templateSelection == TEST_OPTIONS_EXTENDEDTEST){
			defaultTemplate = TEST_OPTIONS_EXTENDEDTEST;
			// Setting the test combo box fires its listener, which applies the per-test defaults
			// and sets the template to "User Selected". The settings below then overwrite those,
			// and the selection at the end restores the template text.
			testComboBox.setEnabled(true);
			testComboBox.setSelectedItem(testChoicesSRRR);
			// Enable log field for configurations which support it.
			logFileComboBox.setEnabled(true);
			logFileComboBox.setSelectedItem(logFileChoicesKL);
			inputLogFileLabel.setEnabled(true);
			inputLogFileTextField.setEnabled(true);
			browseButton.setEnabled(true);
			// Enable error halt for configurations which support it.
			errorHaltComboBox.setEnabled(true);
			errorHaltComboBox.setSelectedItem(errorHaltChoicesN);
			inputErrorHaltLabel.setEnabled(false);
			inputErrorHaltTextField.setEnabled(false);
			inputErrorHaltTextField.setText("");
			// Disable data compare mode for configurations which don't support it
			dataCompareModeComboBox.setEnabled(false);
			dataCompareModeComboBox.setSelectedItem(dataCompareModeChoicesNDC);
			// Disable test pattern for configurations which don't support it
			testDataPatternComboBox.setEnabled(false);
			testDataPatternComboBox.setSelectedItem(testDataPatternChoicesR);
			inputTestDataPatternLabel.setEnabled(false);
			inputTestDataPatternTextField.setEnabled(false);
			inputTestDataPatternTextField.setText("");
			// Don't enable length for configurations which don't support it.
			setTestLength(DriveUtilityInterface.TEST_SEQUENTIALREADRANDOMREAD);
			// Enable number of passes for configurations which support it.
			numPassesComboBox.setEnabled(true);
			numPassesComboBox.setSelectedItem(numPassesChoices1);
			inputNumPassesLabel.setEnabled(false);
			inputNumPassesTextField.setEnabled(false);
			inputNumPassesTextField.setText("");
		}else if(templateSelection == TEST_OPTIONS_SURFACESCAN){
			defaultTemplate = TEST_OPTIONS_SURFACESCAN;
			testComboBox.setEnabled(true);
			testComboBox.setSelectedItem(testChoicesSS);
			// Enable log field for configurations which support it.
			logFileComboBox.setEnabled(true);
			logFileComboBox.setSelectedItem(logFileChoicesKL);
			inputLogFileLabel.setEnabled(true);
			inputLogFileTextField.setEnabled(true);
			browseButton.setEnabled(true);
			// Enable error halt for configurations which support it.
			errorHaltComboBox.setEnabled(true);
			errorHaltComboBox.setSelectedItem(errorHaltChoicesN);
			inputErrorHaltLabel.setEnabled(false);
			inputErrorHaltTextField.setEnabled(false);
			inputErrorHaltTextField.setText("");
			// Disable data compare mode for configurations which don't support it
			dataCompareModeComboBox.setEnabled(false);
			dataCompareModeComboBox.setSelectedItem(dataCompareModeChoicesNDC);
			// Disable test pattern for configurations which don't support it
			testDataPatternComboBox.setEnabled(false);
			testDataPatternComboBox.setSelectedItem(testDataPatternChoicesR);
			inputTestDataPatternLabel.setEnabled(false);
			inputTestDataPatternTextField.setEnabled(false);
			inputTestDataPatternTextField.setText("");
			// Don't enable length for configurations which don't support it.
			setTestLength(DriveUtilityInterface.TEST_SURFACESCAN);
			// Enable number of passes for configurations which support it.
			numPassesComboBox.setEnabled(true);
			numPassesComboBox.setSelectedItem(numPassesChoices1);
			inputNumPassesLabel.setEnabled(false);
			inputNumPassesTextField.setEnabled(false);
			inputNumPassesTextField.setText("");
		}else if(templateSelection == TEST_OPTIONS_VERIFY){
			defaultTemplate = TEST_OPTIONS_VERIFY;
			testComboBox.setEnabled(true);
			testComboBox.setSelectedItem(testChoicesV);
			// Enable log field for configurations which support it.
			logFileComboBox.setEnabled(true);
			logFileComboBox.setSelectedItem(logFileChoicesKL);
			inputLogFileLabel.setEnabled(true);
			inputLogFileTextField.setEnabled(true);
			browseButton.setEnabled(true);
			// Enable error halt for configurations which support it.
			errorHaltComboBox.setEnabled(true);
			errorHaltComboBox.setSelectedItem(errorHaltChoicesN);
			inputErrorHaltLabel.setEnabled(false);
			inputErrorHaltTextField.setEnabled(false);
			inputErrorHaltTextField.setText("");
			// Disable data compare mode for configurations which don't support it
			dataCompareModeComboBox.setEnabled(false);
			dataCompareModeComboBox.setSelectedItem(dataCompareModeChoicesNDC);
			// Disable test pattern for configurations which don't support it
			testDataPatternComboBox.setEnabled(false);
			testDataPatternComboBox.setSelectedItem(testDataPatternChoicesR);
			inputTestDataPatternLabel.setEnabled(false);
			inputTestDataPatternTextField.setEnabled(false);
			inputTestDataPatternTextField.setText("");
			// Don't enable length for configurations which don't support it.
			setTestLength(DriveUtilityInterface.TEST_SURFACESCAN);
			// Enable number of passes for configurations which support it.
			numPassesComboBox.setEnabled(true);
			numPassesComboBox.setSelectedItem(numPassesChoices1);
			inputNumPassesLabel.setEnabled(false);
			inputNumPassesTextField.setEnabled(false);
			inputNumPassesTextField.setText("");
		}else{
			defaultTemplate = templateSelection;
			testComboBox.setEnabled(true);
			testComboBox.setSelectedItem(testChoicesRR);
			// Enable log field for configurations which support it.
			logFileComboBox.setEnabled(true);
			logFileComboBox.setSelectedItem(logFileChoicesKL);
			inputLogFileLabel.setEnabled(true);
			inputLogFileTextField.setEnabled(true);
			browseButton.setEnabled(true);
			// Enable error halt for configurations which support it.
			errorHaltComboBox.setEnabled(true);
			errorHaltComboBox.setSelectedItem(errorHaltChoicesN);
			inputErrorHaltLabel.setEnabled(false);
			inputErrorHaltTextField.setEnabled(false);
			inputErrorHaltTextField.setText("");
			// Disable data compare mode for configurations which don't support it
			dataCompareModeComboBox.setEnabled(false);
			dataCompareModeComboBox.setSelectedItem(dataCompareModeChoicesNDC);
			// Disable test pattern for configurations which don't support it
			testDataPatternComboBox.setEnabled(false);
			testDataPatternComboBox.setSelectedItem(testDataPatternChoicesR);
			inputTestDataPatternLabel.setEnabled(false);
			inputTestDataPatternTextField.setEnabled(false);
			inputTestDataPatternTextField.setText("");
			// Don't enable length for configurations which don't support it.
			setTestLength(DriveUtilityInterface.TEST_RANDOMREAD);
			// Enable number of passes for configurations which support it.
			numPassesComboBox.setEnabled(true);
			numPassesComboBox.setSelectedItem(numPassesChoices1);
			inputNumPassesLabel.setEnabled(false);
			inputNumPassesTextField.setEnabled(false);
			inputNumPassesTextField.setText("");
		}

		// The template box is set again because the test box listener above switched it to "User
		// Selected". A value matching none of the constants leaves it at that.
		if(defaultTemplate == TEST_OPTIONS_QUICKCHECK){
			templateComboBox.setSelectedItem(templateChoicesQC);
		}else if(defaultTemplate == TEST_OPTIONS_EXTENDEDTEST){
			templateComboBox.setSelectedItem(templateChoicesET);
		}else if(defaultTemplate == TEST_OPTIONS_SURFACESCAN){
			templateComboBox.setSelectedItem(templateChoicesSS);
		}else if(defaultTemplate == TEST_OPTIONS_USERSELECTED){
			templateComboBox.setSelectedItem(templateChoicesUS);
		}else if(defaultTemplate == TEST_OPTIONS_VERIFY){
			templateComboBox.setSelectedItem(templateChoicesV);
		}

		// Enable the item listener for the Template combo box.
		templateComboBox.addItemListener(this);
	}

	/*
	 * Método: setProgressBarValues
	 *
	 * Updates the progress bar and its status string from the percentage,
	 * pass count and remaining time in seconds
	 *
	 * Especificaciones:
	 * precondición: "setProgressBarValues" (percentage, pass, time)
	 * postcondición: updates the percentage done and time remaining text plus the percentage bar
	 * Excepciones: no
	 *
	 * */
	// Set the progress bar status.
	public void setProgressBarValues(int percentage, int pass, int time){
		logMgr.entry(4,
			"TestOptionsFrame.setProgressBarValues() called: " +
			"percent = " + percentage + " pass = " + pass + " time = " + time);
		// Values 102 and 103 are out-of-band markers above the 0-100 range, meaning completed and
		// stopped. The first fills the bar, and both unlock the controls.
		if(percentage == TEST_PERCENTAGE_COMPLETED){
			progressBarPanel.setValue(100);
			testInProgress = false;
			progressBarPanel.setString(testCompleted);
			// Enable/disable controls.
			enableButtons(BUTTON_SELECTION_DEFAULT);
		}else if(percentage == TEST_PERCENTAGE_STOPPED){
			testInProgress = false;
			progressBarPanel.setString(testStopped);
			// Enable/disable controls.
			enableButtons(BUTTON_SELECTION_DEFAULT);
		}else if(testInProgress && percentage <= progressBarPanel.getMaximum()){
			progressBarPanel.setValue(percentage);
			if(percentage >= progressBarPanel.getMinimum() &&
					percentage <= progressBarPanel.getMaximum()){
				// The shown percent comes from the bar, so it is relative to the bar's own minimum
				// and maximum.
				int percentComplete = (int)(progressBarPanel.getPercentComplete() * 100);
				String progressText = percentComplete + "% " + percentCompleteText;
				// A pass above 0 opens a bracket. A time above 0 adds the remaining time and
				// closes it. With pass 0 and time above 0, only a closing bracket is added.
				if(pass > 0){
					progressText = progressText + " [" + passCountText + pass;
				}
				if(time > 0){
					NumberFormat formatter = NumberFormat.getNumberInstance();
					// The time is given in seconds and shown as two-digit minutes and seconds. For
					// example, 125 becomes "02:05".
					formatter.setMinimumIntegerDigits(2);
					formatter.setMaximumFractionDigits(0);
					// Integer division and remainder split the seconds. With no fractional digits,
					// this formatter never shows decimals.
					String minutes = formatter.format(time / 60) + ":";
					String seconds = formatter.format(time % 60);
					progressText = progressText + ", " + timeRemainingText +
						minutes + seconds + "]";
				}else if(pass > 0){
					progressText = progressText + "]";
				}
				progressBarPanel.setString(progressText);
			}
		}
	}

    /**
     * The KeyAdaptr class responds to key release events for pressing
     * the F1 key for help.
     */
	public class KeyAdaptr extends KeyAdapter{

	    private TestOptionsFrame frame = null;

	    /**
	     * Constructor for the KeyAdaptr class.
	     */
		public KeyAdaptr(TestOptionsFrame frame){
		    super();
		    this.frame = frame;
		}

		public void keyReleased(KeyEvent event){
		    // F1 opens the same help page as the Help button, wherever the focus is in the frame.
		    if(event.getKeyCode() == KeyEvent.VK_F1){
				frame.driveUtilityFrame.displayHelp(HelpFrame.testOptionsHTML);
			}
		}
	}

    /**
     * The WindowAdaptr class is responsible for responding to the window
     * closing event.
     */
	public class WindowAdaptr extends WindowAdapter{

	    protected TestOptionsFrame frame = null;

	    /**
	     * Constructor for the WindowAdaptr class.
	     */
		public WindowAdaptr(TestOptionsFrame frame){
		    super();
		    this.frame = frame;
		}

		public void windowClosing(WindowEvent event){
			// Closing the window is routed through the Close button, so it runs the same stop and
			// hide steps.
			frame.closeButton.doClick();
		}
	}
}
