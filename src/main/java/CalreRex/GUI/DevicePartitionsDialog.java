/*
 * Shows a dialog that lists the volumes whose IDs the caller passes, one text row per volume, with
 * OK and Help buttons below. The constructor takes the shared frame and its log manager first,
 * then builds the header-and-rows panel and then the button panel, which puts the rows in grid row
 * 0 of the top panel and the buttons in row 1. Each ID is looked up in the current configuration,
 * and the row text is built from the partition's name, state, format and capacity. OK, Escape,
 * Enter and the window close box all end in a click on the OK button, which hides and disposes the
 * dialog. Help asks the frame to open the volume help page.
 */
package CalreRex.GUI;

import java.awt.BorderLayout;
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

public class DevicePartitionsDialog extends JDialog implements ActionListener
{
	/**
	 * Shared frame fetched in the constructor; it supplies the log manager, the drive interface,
	 * button sizing and help display.
	 */
	protected DriveUtilityFrame  driveUtilityFrame = null;
	protected LogManager         logMgr = null;
	/**
	 * Kept so setVisible can centre the dialog over its parent.
	 */
	protected Frame              parentFrame = null;
	protected JPanel             topPanel = null;
	/**
	 * Both child panels register their constraints with this layout before they are added to the
	 * top panel.
	 */
	protected GridBagLayout      topPanelLayout = null;
	protected JButton            okButton = null;
	/**
	 * The constructor always overwrites this default with its label argument, even when that
	 * argument is null.
	 */
	protected String             partitionsLabelTxt = "Volumes:";
	protected String             noPartitionsTxt = "None";
	protected String             okButtonTxt = "OK";
	protected String             helpButtonTxt = "Help";
	protected String             gbText = "GB";
	/**
	 * The button setup and actionPerformed both read these fields, so each button and its dispatch
	 * branch always use the same string.
	 */
	protected String             okButtonACS = "ok";
	protected String             helpButtonACS = "help";
	public static final long     serialVersionUID = 0L;
	
	/**
	 * DevicePartitionsDialog constructor
	 * @param parnt - Frame parent component
	 * @param title - String dialog 
	 * @param modal - boolean 
	 * @param label - Sting header label text
	 * @param partitionsList - Vector of partitions id's this is to be displayed in the dialog
	 */
	public DevicePartitionsDialog(
		Frame      parnt, 
		String     title, 
		boolean    modal,
		String     label,
		Vector     partitionsList)
	{
		super(parnt, title, modal);
		partitionsLabelTxt = label;
    	// This must come before any logging, because logMgr is taken from the frame on the next
    	// line and used in every method.
    	driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();
		logMgr = driveUtilityFrame.getLogManager();
		logMgr.entry(4,"DevicePartitionsDialog constructor called...");
		
		parentFrame = parnt;
		// This size lasts only until the first show, where setVisible calls pack and resizes the
		// dialog to its preferred size.
		setSize(640,480);
		setResizable(false);
		// The close box does nothing by itself here; WindowAdaptr sends it through the OK button,
		// so closing takes the same path as OK.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

		getRootPane().setDoubleBuffered(true);

		topPanel = new JPanel();
		topPanelLayout = new GridBagLayout();
		topPanel.setLayout(topPanelLayout);

		// Gives a 10-pixel margin on every side; the -10 right inset of the button panel is set
		// against this margin.
		topPanel.setBorder(new EmptyBorder(10, 10, 10, 10));

		topPanel.setDoubleBuffered(true);
		getContentPane().add(topPanel,BorderLayout.CENTER);

		// Create the partitions panel
		createPartitionsPanel(partitionsList);

		// Create the button panel at the bottom of the dialog
		createButtonPanel();
		
		// The listeners are attached only after both panels exist, because both of them click
		// okButton, which createButtonPanel creates.
		addWindowListener(new WindowAdaptr(this)); 
		addKeyListener(new KeyAdaptr(this)); 		
	}

	/**
	 * createPartitionsPanel method
	 */
	protected void createPartitionsPanel(
		Vector 		partitionsList)
	{
		logMgr.entry(4,"DevicePartitionsDialog.createPartitionsPanel() called...");
		
		JLabel      compLabel = null;
		// A single-column panel that holds the bold header in row 0 and one label per partition
		// below it; it sits in row 0 of the top panel.
		JPanel      compPanel = new JPanel();
		compPanel.setDoubleBuffered(true);

		GridBagLayout compPanelLayout = new GridBagLayout();
		compPanel.setLayout(compPanelLayout);

		GridBagConstraints c = new GridBagConstraints();

        c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.insets = new Insets(0,0,10,0);	
		topPanelLayout.setConstraints(compPanel,c);		
		topPanel.add(compPanel);
	
		compLabel = new JLabel(partitionsLabelTxt);
		// Builds a bold copy of the label's current font, keeping its name and size.
		compLabel.setFont(new Font(compLabel.getFont().getFontName(), Font.BOLD, compLabel.getFont().getSize()));
        c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.insets = new Insets(0,0,10,0);	
		compPanelLayout.setConstraints(compLabel,c);		
		compPanel.add(compLabel);

		// Next free grid row in compPanel; row 0 is taken by the header.
		int cnt = 1;
		
		DriveUtilityInterface driveUtilityInterface = driveUtilityFrame.getDriveUtilityInterface();
    	if (driveUtilityInterface != null)
		{
			DriveUtilityConfiguration driveUtilityConfiguration = driveUtilityInterface.getDriveUtilityConfiguration();
			// With no configuration, or with a null or empty ID list, no rows are added under the
			// header; the "None" row is added only when the interface is null.
			if ((driveUtilityConfiguration != null) && (partitionsList != null) && (partitionsList.size() > 0))
			{
				for (Enumeration en = partitionsList.elements();en.hasMoreElements();)
				{
					// Every element must be a Long, or the cast throws ClassCastException. An ID
					// with no matching partition gets no row, and because cnt only grows when a
					// row is added, no gap is left.
					DriveUtilityPartition partition = driveUtilityConfiguration.findPartition(((Long)en.nextElement()).longValue());
					if (partition != null)
					{					
						// Example: a partition named "Data" in the ready state, raw format and
						// 12.5 from the capacity conversion gives "Data, Ready      , Raw,
						// 12.5GB". The state label brings its padding spaces, and there is no
						// space before "GB".
						StringBuffer  buff = new StringBuffer();
						buff.append(partition.getName()).append(", ");
						String tmpState = DriveUtilityDevice.getDeviceState(partition.getState());
						buff.append(tmpState);
						buff.append(", ");
						String tmpFormat = DriveUtilityDevice.getDeviceFormat(partition.getFormat());
						buff.append(tmpFormat).append(", ");
		    			// The partition's capacity is passed with 512L as the second argument; the
		    			// conversion to gigabytes is done by the frame.
		    			float capacityGB = DriveUtilityFrame.capacityInGigabytes(partition.getCapacity(), 512L);
						buff.append(String.valueOf(capacityGB)).append(gbText);
						
						compLabel = new JLabel(buff.toString());
				        c.gridx = 0;
						c.gridy = cnt;
						c.gridwidth = 1;
						c.gridheight = 1;
						c.weightx = 1.0;
						c.weighty = 1.0;
						c.fill = GridBagConstraints.BOTH;
						c.anchor = GridBagConstraints.NORTHWEST;
						// Volume rows use a 5-pixel bottom gap, compared with 10 under the header.
						c.insets = new Insets(0,0,5,0);	
						compPanelLayout.setConstraints(compLabel,c);		
						compPanel.add(compLabel);
						cnt++;
					}
				}
			}
		}
		else
		{
			// Reached only when the frame has no drive interface.
			compLabel = new JLabel(noPartitionsTxt);
	        c.gridx = 0;
			c.gridy = cnt;
			c.gridwidth = 1;
			c.gridheight = 1;
			c.weightx = 1.0;
			c.weighty = 1.0;
			c.fill = GridBagConstraints.BOTH;
			c.anchor = GridBagConstraints.NORTHWEST;
			c.insets = new Insets(0,0,5,0);	
			compPanelLayout.setConstraints(compLabel,c);		
			compPanel.add(compLabel);						
		}
	}

	/**
	 * createButtonPanel method
	 */
	protected void createButtonPanel()
	{
		logMgr.entry(4,"DevicePartitionsDialog.createButtonPanel() called...");
		
		GridBagConstraints c = new GridBagConstraints();
		// FlowLayout places a 10-pixel horizontal gap between the buttons and also at both ends of
		// the row, with no vertical gap.
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT,10,0));
		buttonPanel.setDoubleBuffered(true);		
		
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1.0;
		c.weighty = 1.0;
		// The -10 right inset cancels FlowLayout's trailing 10-pixel gap, so the last button lines
		// up with the edge set by the top panel's border.
		c.insets = new Insets(0,0,0,-10);
		topPanelLayout.setConstraints(buttonPanel,c);
		topPanel.add(buttonPanel);

		okButton = new JButton(okButtonTxt);
		// Making OK the root pane's default button lets Enter trigger it whenever a focused
		// component passes Enter on to the default button.
		getRootPane().setDefaultButton(okButton); 			
		okButton.setMargin(new Insets(0,0,0,0));
		okButton.setActionCommand(okButtonACS);
		okButton.addActionListener(this);
		buttonPanel.add(okButton);

		JButton helpButton = new JButton(helpButtonTxt);
		helpButton.setMargin(new Insets(0,0,0,0));
		helpButton.setMnemonic(KeyEvent.VK_H);
		helpButton.setActionCommand(helpButtonACS);
		helpButton.addActionListener(this);
		buttonPanel.add(helpButton);

		// Called after both buttons are in the panel, with 80x25 as the size argument.
		driveUtilityFrame.resizeButtons(this,buttonPanel,new Dimension(80,25));
	}

	/**
	 * setVisible method
	 * @param visible - boolean
	 */
	public void setVisible(boolean visible)
	{
		logMgr.entry(4,"DevicePartitionsDialog.setVisible() called...");
		
		// The dialog is packed and centred only on a change from hidden to shown. Calls made while
		// it is already showing, and calls that hide it, go straight to the superclass.
		if (visible && !isShowing())
		{
			pack();
			setLocationRelativeTo(parentFrame);
		}
		super.setVisible(visible);
	} 

	/** 
	 * actionPerformed - listener method
	 * The implicit Action ID for this event is the ACS
	 */
	public void actionPerformed(ActionEvent e)
	{
		String actionCommand = e.getActionCommand();
		
		logMgr.entry(4,"DevicePartitionsDialog.actionPerformed() called w/ACS = " + actionCommand);
		// Any other action command is ignored.
		if (actionCommand.equals(okButtonACS))
		{
			processOKEvent(e);
		}
		else if (actionCommand.equals(helpButtonACS))
		{
			processHelpEvent(e);
		}
	}

	/**
	 * processOKEvent method
	 * Handle the OK button Action event
	 */
	protected void processOKEvent(ActionEvent e)
	{
		logMgr.entry(4,"DevicePartitionsDialog.processOKEvent() called...");
		// This goes through the overridden setVisible, so the hide is logged. dispose then frees
		// the window's resources, and the dialog is not shown again.
		setVisible(false);
		dispose();
	}

	/**
	 * processHelpEvent method
	 */
	protected void processHelpEvent(ActionEvent event)
	{
		logMgr.entry(4,"DevicePartitionsDialog.processHelpEvent() called...");
		// Opens the help page named by HelpFrame.deviceVolumeHTML through the frame.
		driveUtilityFrame.displayHelp(HelpFrame.deviceVolumeHTML);
	} 


	/** 
	 * Internal key listener class
	 * This listener is needed to detect the ESCape and ENTER key events
	 * @see java.awt.event.KeyListener 
	 */
    public class KeyAdaptr extends KeyAdapter 
    { 

    	 /**
    	  * The dialog whose OK button this listener clicks.
    	  */
    	 private DevicePartitionsDialog dialog = null; 

         public KeyAdaptr(DevicePartitionsDialog dialog) 
         {
        	 this.dialog = dialog; 
         }

         public void keyPressed(KeyEvent e) 
         { 
        	 if ((e.getKeyCode() == KeyEvent.VK_ESCAPE) ||
        		 (e.getKeyCode() == KeyEvent.VK_ENTER)) 
        	 { 
        		 // Escape and Enter both act as OK. doClick fires a normal action event, so the
        		 // key takes the same actionPerformed path as a mouse click.
        		 dialog.okButton.doClick();            
        	 } 
         } 
    } 	

	/** 
	 * Internal window listener class
	 * This listener is needed to detect "system menu" Close or Quit events
	 * @see java.awt.event.WindowListener 
	 */
    public class WindowAdaptr extends WindowAdapter 
    { 

    	protected DevicePartitionsDialog dialog = null; 

         public WindowAdaptr(DevicePartitionsDialog dialog) 
         {
        	 this.dialog = dialog; 
         }

         public void windowClosing(WindowEvent e) { 

     		// Because the close operation is DO_NOTHING_ON_CLOSE, this click is the only thing
     		// that hides and disposes the dialog when the close box is used.
     		dialog.okButton.doClick();     			 
         } 
    } 	
}
