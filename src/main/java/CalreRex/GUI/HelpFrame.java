/*
 * A resizable Swing window that shows HTML help pages in a read-only editor pane and follows links
 * clicked inside them. The constructor builds the scrolled pane, registers the frame as its
 * hyperlink listener and installs a window adapter that hides the frame on close instead of
 * disposing it. displayHTMLFile turns a page name into a file URL, choosing the folder by whether
 * this class's resources load from a directory or a jar. hyperlinkUpdate then loads activated file
 * or jar links into the same pane. Every step logs through the log manager taken from the drive
 * utility frame.
 */
package CalreRex.GUI;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

class HelpFrame extends JFrame
                implements HyperlinkListener
{
	/**
	 * Set in the constructor from DriveUtilityFrame.getDriveUtilityFrame(); logMgr is read from it
	 * and used by every method here.
	 */
	protected DriveUtilityFrame driveUtilityFrame = null;
	protected LogManager logMgr = null;
	protected JPanel topPanel = null;
	protected JEditorPane editorPane = null;
	
	/**
	 * Protocol names compared with resource and link URLs; links with any other protocol are not
	 * followed.
	 */
	public static String fileProtocol = "file";
	public static String jarProtocol  = "jar";
	public static String fileProtocolPrefix = "file:";
	/**
	 * Help page names that displayHTMLFile resolves inside the help directory.
	 */
	public static String indexHTML = "ASMHelp.htm";
	public static String mainWindowHTML = "StorageWindow.htm";
	public static String physicalViewHTML = "PhysicalView.htm";
	public static String volumeViewHTML = "VolumeView.htm";
	public static String consoleHTML = "DebugErrorConsole.htm";
	public static String testOptionsHTML = "TestOptions.htm";
	public static String deviceInfoHTML = "DeviceInformation.htm";
	public static String deviceVolumeHTML = "DeviceVolumes.htm";
	public static String userPrefHTML = "UserPreferences.htm";
	public static String saveConfigHTML = "SaveConfiguration.htm";
	public static String sendFileHTML = "EmailLogFile.htm";
	public static String progressBarHTML = "ProgressBar.htm";
	public static String rescanHTML = "Rescan.htm";
	public static String identifyHTML = "Identify.htm";
        public static String updateHTML = "Update.htm";
	public static String partitionStripeHTML = "PartitionStripe.htm";


	public static final long serialVersionUID = 0L;
	
  //////////////////////////////////////////////////////////////////////////////

	public HelpFrame(String name)
	{
		// The name becomes the window title.
		super(name);

    driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();
		logMgr = driveUtilityFrame.getLogManager();
    logMgr.entry(LogManager.DEBUG,
                 "HelpFrame constructor called...");

		// pack() in setVisible sizes the frame from this 640 by 480 preferred size.
		getRootPane().setPreferredSize(new Dimension(640, 480));

    setResizable(true);

    getContentPane().setLayout(new BorderLayout());		
		// Closing goes only through WindowAdaptr, which hides the frame, so the same instance and
		// its loaded page can be shown again.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		getRootPane().setDoubleBuffered(true);
		
		Image iconImage = (new ImageIcon(this.getClass().getResource("image/frame_help.gif"))).getImage();
		setIconImage(iconImage);
		
    topPanel = new JPanel();
    topPanel.setLayout(new BorderLayout());
    topPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
    topPanel.setOpaque(true);
		topPanel.setDoubleBuffered(true);
    getContentPane().add(topPanel, BorderLayout.CENTER);

		editorPane = new JEditorPane();
		editorPane.setContentType("text/html");
		// A JEditorPane fires hyperlink events only while it is not editable, so this line is what
		// makes links clickable.
		editorPane.setEditable(false);
		editorPane.addHyperlinkListener(this);

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.getViewport().add(editorPane, BorderLayout.CENTER);

    topPanel.add(scrollPane, BorderLayout.CENTER);

		addWindowListener(new WindowAdaptr(this));
	}

  //////////////////////////////////////////////////////////////////////////////

	public void setVisible(boolean visible)
	{
		logMgr.entry(LogManager.DEBUG,
                 "HelpFrame.setVisible() called...");

                // The frame is recentred only when it is not already on screen, so a visible frame
                // the user has moved keeps its place.
                if (!isShowing())
                {
                  // Packing first makes getSize return the real size used for centring.
                  pack();

                  Dimension screenSize = getToolkit().getScreenSize();
                  Dimension frameSize = getSize();

	          // For example, a 1280 by 1024 screen and a 640 by 480 frame give a position of (320,
	          // 272).
	          int xPosition = (screenSize.width-frameSize.width)/2;
	          int yPosition = (screenSize.height-frameSize.height)/2;

	          setLocation(xPosition, yPosition);
		}

                super.setVisible(visible);
	}

  //////////////////////////////////////////////////////////////////////////////
  // Loads a help page from the help directory next to the working directory,
  // with spaces in the path escaped as %20.
  //////////////////////////////////////////////////////////////////////////////
	
	public void displayHTMLFile(String htmlFileName)
	{
                // Collects the working directory with each space replaced by %20.
                String userDirectory = "";
    logMgr.entry(LogManager.DEBUG,
                 "HelpFrame.displayHTMLFile() called...");

		String userDir;
		URL fileURL;
		int spaceIndex;

		userDir = System.getProperty("user.dir");

		// For example, "C:\My Tools\bin" splits at the space: "C:\My%20" is appended, "Tools\bin"
		// remains and has no space, giving "C:\My%20Tools\bin".
		while ((spaceIndex = userDir.indexOf(' ')) != -1)
		{
			userDirectory = userDirectory.concat(userDir.substring(0, spaceIndex)).concat("%20");
			userDir = userDir.substring(spaceIndex+1);
		}

		userDirectory = userDirectory.concat(userDir);

		if (System.getProperty("os.name").equals("Mac OS X"))
		{ userDirectory = "//localhost"+userDirectory; }

    // A null or empty name leaves the current page in place.
    if (htmlFileName != null && !htmlFileName.equals(""))
    {
			try
			{
				// The protocol of a known resource shows whether classes come from a directory or
				// a jar; if the resource is not found, no page is loaded.
				URL stubURL = this.getClass().getResource("image/frame_main.gif");

				if (stubURL != null)
				{
					if (stubURL.getProtocol().equals(fileProtocol))
					{
						// From a directory, help is found under runtime/<helpDirectory> beside the
						// working directory, e.g.
						// file:/opt/app/classes/../runtime/<helpDirectory>/ASMHelp.htm.
						fileURL = new URL(fileProtocolPrefix+userDirectory+"/../runtime/"+DriveUtilityFrame.helpDirectory+"/"+htmlFileName);
					}
					else if (stubURL.getProtocol().equals(jarProtocol))
					{
						// From a jar, the help directory sits directly inside the working
						// directory.
						fileURL = new URL(fileProtocolPrefix+userDirectory+"/"+DriveUtilityFrame.helpDirectory+"/"+htmlFileName);				
					}
					else
					{ fileURL = null; }

					if (fileURL != null)
					{
						editorPane.setPage(fileURL);
					}
				}
			}
			catch (MalformedURLException murle)
			{
        logMgr.entry(LogManager.NONFATAL,
                     "HelpFrame.displayHTML() caught the following exception: "+murle.getMessage());
			}
			catch (IOException ioe)
			{
        logMgr.entry(LogManager.NONFATAL,
                     "HelpFrame.displayHTML() caught the following exception: "+ioe.getMessage());
			}
    }
	}

  //////////////////////////////////////////////////////////////////////////////

  public void hyperlinkUpdate(HyperlinkEvent event)
  {
    logMgr.entry(LogManager.DEBUG,
                 "HelpFrame.hyperlinkUpdate() called...");

    // Only clicks are handled; ENTERED and EXITED hover events are ignored.
    if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
    {
      JEditorPane jep = (JEditorPane)event.getSource();
      // The saved cursor is restored at the end on both branches, including after a caught
      // IOException.
      Cursor saveCursor = jep.getCursor();

      jep.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

      // Links that target a frame in a frameset page must go to the HTMLDocument so that only the
      // target frame changes instead of the whole page.
      if (event instanceof HTMLFrameHyperlinkEvent)
      {
        logMgr.entry(LogManager.DEBUG,
                     "HelpFrame.hyperlinkUpdate(): HTMLDocument.processHTMLFrameHyperlinkEvent() called...");

        HTMLFrameHyperlinkEvent evt = (HTMLFrameHyperlinkEvent)event;
                
        // Frame-target links are handed to the document only for file and jar pages; others are
        // ignored.
        if (evt.getURL().getProtocol().equals(fileProtocol) ||
            evt.getURL().getProtocol().equals(jarProtocol))
        {
          ((HTMLDocument)jep.getDocument()).processHTMLFrameHyperlinkEvent(evt);
        }
      }
      else
      {
        logMgr.entry(LogManager.DEBUG,
                     "HelpFrame.hyperlinkUpdate(): JEditorPane.setPage() called with URL = "+event.getURL());

        try
        {
          if (event.getURL().getProtocol().equals(fileProtocol) ||
              event.getURL().getProtocol().equals(jarProtocol))
          {
            // Replaces the current page with the link target.
            editorPane.setPage(event.getURL());
          }
        }
        catch (IOException ioe)
        {
          logMgr.entry(LogManager.NONFATAL,
                       "HelpFrame.hyperlinkUpdate() caught the following exception: "+ioe.getMessage());
        }
      }

      jep.setCursor(saveCursor);
    }
  }

  //////////////////////////////////////////////////////////////////////////////

  public class WindowAdaptr extends WindowAdapter
  {
		protected HelpFrame frame = null;

		public WindowAdaptr(HelpFrame helpFrame)
		{
			frame = helpFrame;
		}

    public void windowClosing(WindowEvent event)
    {
      // The frame is only hidden, so a later displayHTMLFile and setVisible(true) can reuse it.
      frame.setVisible(false);
    }
  }
}
