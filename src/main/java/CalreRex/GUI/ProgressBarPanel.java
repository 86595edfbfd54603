/*
 * Shows progress either through a JProgressBar or, on Mac OS X in bobbing style, through a plain
 * JPanel on which a moving gray block is painted by hand. setValue picks the mode on each call. A
 * value of zero or more drives the JProgressBar and switches to progressive style. A negative
 * value switches to bobbing and paints the next step of a 15-pixel block. The fields x and
 * initRect carry the block's position between calls, and a value of 0 or initBobbingValue resets
 * them; accessors forward to the JProgressBar when one exists and return fixed defaults otherwise.
 */
package CalreRex.GUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * This class implements a user defined progressBarPanel
 */
public class ProgressBarPanel extends JPanel
{
	protected DriveUtilityFrame driveUtilityFrame = null;
	protected LogManager logMgr = null;

	private JPanel				progressPanel = null;
	private JProgressBar		progressBar = null;
	/**
	 * Left edge of the block painted last; it grows by 15 on each bobbing step after the first and
	 * wraps back to 0.
	 */
	protected int				x = 0;
	/**
	 * True while no block has been painted, so the next bobbing step draws at x without clearing
	 * or advancing first.
	 */
	protected boolean			initRect = true;
	
	/**
	 * These style values are not final, so they are compared by value wherever progressBarStyle is
	 * checked.
	 */
	public static int	PROGRESSBAR_STYLE_PROGRESSIVE = 0;
	public static int	PROGRESSBAR_STYLE_BOBBING = 1;
	
	protected int progressBarStyle = PROGRESSBAR_STYLE_PROGRESSIVE;
	
	static public final long serialVersionUID = 0L;
	
	//----------------------------------------------------------------------
	// ProgressBarPanel Class Constructors
	//----------------------------------------------------------------------

	/**
	* Overloaded Constructor which builds the ProgressBarPanel with default values
	*/
	public ProgressBarPanel()
	{
		// Defaults are a range of 0 to 100, a value of 0, horizontal orientation, border and
		// string painted, and progressive style.
		this(0, 100, 0, JProgressBar.HORIZONTAL, true, true, PROGRESSBAR_STYLE_PROGRESSIVE);
	}

	/**
	* Overloaded Constructor which builds the ProgressBarPanel
	*
	* @param minimum the minimum value for the progress bar
	* @param maximum the maximum value for the progress bar
	* @param value the current value for the progress bar
	* @param orientation the orientation of progress bar
	* @param borderPainted A boolean for border painted or not
	* @param stringPainted A boolean for string painted or not
	* @param progressBarStyle An integer value for progressive or bobbing style
	*/
	public ProgressBarPanel( int minimum, int maximum, int value, int orientation, boolean borderPainted, boolean stringPainted, int progressBarStyle)
	{
		// Set out frame references...
		this.driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();
		// The frame must already exist, because every method in this class logs through logMgr.
		logMgr = driveUtilityFrame.getLogManager();
		logMgr.entry(4, "ProgressBarPanel constructor called...");

		// Allocate the containing JPanel for the ProgressBarPanel...
		this.setLayout(new BorderLayout());
		this.setBorder(BorderFactory.createLoweredBevelBorder());
		this.setDoubleBuffered(true);

		this.progressBarStyle = progressBarStyle;
		
		// Allocate the JProgressBar for the JProgressBarPanel...
		// Determine what OS we are running on
		if (System.getProperty("os.name").equals("Mac OS X") && 
			progressBarStyle == PROGRESSBAR_STYLE_BOBBING)
		{
			// With this branch no JProgressBar is created, so progressBar stays null and every get
			// method returns its fallback value.
			progressPanel = new JPanel();
			progressPanel.setPreferredSize(new Dimension( 200, 25));
			progressPanel.setForeground(SystemColor.activeCaption);
			progressPanel.setBackground(SystemColor.inactiveCaption);
			this.add(progressPanel, BorderLayout.CENTER);
		}
		else
		{
			progressBar = new JProgressBar(orientation, minimum, maximum);
			progressBar.setValue(value);
			// An empty string means the bar shows no text until setString supplies some, even when
			// string painting is on.
			progressBar.setString("");
			progressBar.setBorderPainted(borderPainted);
			progressBar.setDoubleBuffered(true);
			progressBar.setForeground(SystemColor.activeCaption);
			this.add(progressBar, BorderLayout.CENTER);
			
			// The caller's stringPainted flag is kept only in progressive style; bobbing style
			// never shows text.
			if (this.progressBarStyle == PROGRESSBAR_STYLE_PROGRESSIVE)
				progressBar.setStringPainted(stringPainted);
			else
				progressBar.setStringPainted(false);
		}
	}

	//----------------------------------------------------------------------
	// ProgressBarPanel Class Destructor
	//----------------------------------------------------------------------
	protected void finalize() throws Throwable
	{
		logMgr.entry(4, "ProgressBarPanel.finalize() called...");
		super.finalize();
	}

	//----------------------------------------------------------------------
	// ProgressBarPanel "get" and "set" Methods
	//----------------------------------------------------------------------
	public void setMinimum(int minimum)
	{
		logMgr.entry(4, "ProgressBarPanel.setMinimum() called...");
		if (progressBar != null)
			progressBar.setMinimum(minimum);
	}
	
	public int getMinimum()
	{
		logMgr.entry(4, "ProgressBarPanel.getMinimum() called...");
		int minimum = 0;
		
		if (progressBar != null)
			minimum = progressBar.getMinimum();
		
		return minimum;
	}

	public void setMaximum(int maximum)
	{
		logMgr.entry(4, "ProgressBarPanel.setMaximum() called...");
		if (progressBar != null)
			progressBar.setMaximum(maximum);
	}
	
	public int getMaximum()
	{
		logMgr.entry(4, "ProgressBarPanel.getMaximum() called...");
		int maximum = 0;
		
		if (progressBar != null)
			maximum = progressBar.getMaximum();
		
		return maximum;
	}

	public void initBobbingValue()
	{
		logMgr.entry(4, "ProgressBarPanel.initBobbingValue() called...");
		x = 0;
		initRect = true;
	}
	
	public void setValue(int value)
	{
		logMgr.entry(4, "ProgressBarPanel.setValue() called...");
		
		// Zero restarts the bobbing block at the left edge, so a later negative value begins a
		// fresh sweep.
		if (value == 0)
		{
			x = 0;
			initRect = true;
		}
		
		if (value >= 0)
		{
			// The style is reset on every call, so a single bar can move between progressive and
			// bobbing from one update to the next.
			progressBarStyle = PROGRESSBAR_STYLE_PROGRESSIVE;
			setStringPainted(true);
			if (progressBar != null)
				progressBar.setValue(value);
		}
		else
		{
			progressBarStyle = PROGRESSBAR_STYLE_BOBBING;
			setStringPainted(false);
			// progressPanel exists only when the Mac bobbing branch ran in the constructor, so
			// this chooses the painter that matches the component.
			if (progressPanel != null)
				setMacBobbingValue();
			else
				setBobbingValue();
		}
	}

	protected void setMacBobbingValue()
	{
		logMgr.entry(4, "ProgressBarPanel.setMacBobbingValue() called...");
		int width = 15;

		// If getGraphics returns null, this step paints nothing and x and initRect stay as they
		// were.
		Graphics	g = progressPanel.getGraphics();
		
		if (g != null)
		{
			// The previous block is painted over with the background colour before x moves 15
			// pixels to the right.
			if (!initRect)
			{
				// Clear old progress bar...
				g.setColor(progressPanel.getBackground());
				g.fillRect(x, (progressPanel.getY()-2), width, progressPanel.getHeight());
				
				x += width;
			}
			else
				initRect = false;

			// Handle the bobbing...
			if (x > (progressPanel.getX()+progressPanel.getWidth())) // re-initialize progress bar...
				x = 0;
			else
			{
				// Clips the last block at the right edge. For example, with getX() 0 and width
				// 200, x=195 draws 5 pixels; the next call moves x to 210, which is past 200, so x
				// wraps to 0.
				if ((x+width) > (progressPanel.getX()+progressPanel.getWidth()))
					width = (progressPanel.getX()+progressPanel.getWidth()) - x;
			}
			
			g.setColor(Color.gray);
			g.fillRect(x, (progressPanel.getY()-2), width, progressPanel.getHeight());
			// Release the graphics context obtained for this step
			g.dispose();
		}
	}
	
	protected void setBobbingValue()
	{
		logMgr.entry(4, "ProgressBarPanel.setBobbingValue() called...");
		int width = 15;

		// This path assumes progressBar is set, which holds whenever progressPanel is null.
		Graphics	g = progressBar.getGraphics();
		
		if (g != null)
		{
			if (!initRect)
			{
				// Clear old progress bar...
				g.clearRect(x, (progressBar.getY()-2), width, progressBar.getHeight());
				
				x += width;
			}
			else
				initRect = false;

			// Handle the bobbing...
			if (x > (progressBar.getX()+progressBar.getWidth())) // re-initialize progress bar...
				x = 0;
			else
			{
				if ((x+width) > (progressBar.getX()+progressBar.getWidth()))
					width = (progressBar.getX()+progressBar.getWidth()) - x;
			}
			
			// The block uses the bar's foreground colour, which the constructor sets to
			// SystemColor.activeCaption.
			g.setColor(progressBar.getForeground());
			g.fillRect(x, (progressBar.getY()-2), width, progressBar.getHeight());
			// Release the graphics context obtained for this step
			g.dispose();
		}
	}
	
	public int getValue()
	{
		logMgr.entry(4, "ProgressBarPanel.getValue() called...");
		int value = 0;
		
		if (progressBar != null)
			value = progressBar.getValue();
		
		return value;
	}

	public void setOrientation(int orientation)
	{
		logMgr.entry(4, "ProgressBarPanel.setOrientation() called...");
		if (progressBar != null)
			progressBar.setOrientation(orientation);
	}
	
	public int getOrientation()
	{
		logMgr.entry(4, "ProgressBarPanel.getOrientation() called...");
		// -1 stands for no bar, since it matches neither JProgressBar orientation constant.
		int orientation = -1;
		
		if (progressBar != null)
			orientation = progressBar.getOrientation();
		
		return orientation;
	}

	public void setBorderPainted(boolean borderPainted)
	{
		logMgr.entry(4, "ProgressBarPanel.setBorderPainted() called...");
		if (progressBar != null)
			progressBar.setBorderPainted(borderPainted);
	}
	
	public boolean isBorderPainted()
	{
		logMgr.entry(4, "ProgressBarPanel.isBorderPainted() called...");
		boolean borderPainted = true;

		if (progressBar != null)
			borderPainted = progressBar.isBorderPainted();
			
		return borderPainted;
	}
	
	public void setStringPainted(boolean stringPainted)
	{
		logMgr.entry(4, "ProgressBarPanel.setStringPainted() called...");
		if (progressBar != null)
			progressBar.setStringPainted(stringPainted);
	}
	
	public boolean isStringPainted()
	{
		logMgr.entry(4, "ProgressBarPanel.isStringPainted() called...");
		boolean stringPainted = false;

		if (progressBar != null)
			stringPainted = progressBar.isStringPainted();
			
		return stringPainted;
	}
	
	public void setString(String string)
	{
		logMgr.entry(4, "ProgressBarPanel.setString() called...");
		if (progressBar != null)
		{
			progressBar.setString(string);
			
			// A non-empty label switches to the inactiveCaption background and an empty one
			// switches back to control; string must be non-null when a bar exists.
			if (string.length() != 0)
				progressBar.setBackground(SystemColor.inactiveCaption);
			else
				progressBar.setBackground(SystemColor.control);
		}
	}
	
	public String getString()
	{
		logMgr.entry(4, "ProgressBarPanel.getString() called...");
		String string = "";
		
		if (progressBar != null)
			string = progressBar.getString();
		
		return string;
	}
	
	public double getPercentComplete()
	{
		logMgr.entry(4, "ProgressBarPanel.getPercentComplete() called...");
		// JProgressBar reports completion as a fraction from 0.0 to 1.0, not as a percentage.
		double percent = 0;

		if (progressBar != null)
			percent = progressBar.getPercentComplete();
			
		return percent;
	}
}
