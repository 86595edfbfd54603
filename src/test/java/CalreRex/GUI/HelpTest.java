package CalreRex.GUI;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JEditorPane;

import org.junit.jupiter.api.Test;

/** Help > Contents... in the built-in help window, and links followed from it and from a frame. */
class HelpTest
{
	@Test
	void contentsShowTheIndexAndItsLinksShowTheirPages() throws Exception
	{
		// HelpView=0 picks the first help viewer choice, the built-in help window.
		DriveUtilityFrame frame = Program.start(Program.CONFIGURATION, "HelpView=0\n");
		JEditorPane page = frame.getHelpFrame().editorPane;

		Program.edt(() -> frame.getJMenuBar().getMenu(3).getItem(0).doClick());
		Program.waitFor(() -> frame.getHelpFrame().isShowing() && page.getPage() != null
			&& page.getPage().getPath().endsWith("/help/ASMHelp.htm") && text(page).contains("Volume View"));

		// Click the "Volume View" link as a user does.
		Program.edt(() -> click(page, "Volume View"));
		Program.waitFor(() -> page.getPage().getPath().endsWith("/help/VolumeView.htm")
			&& text(page).contains("striped and unstriped volumes"));
		assertTrue(frame.getHelpFrame().isShowing());

		// A link in a frame of a page with frames loads its page in that frame.
		File frames = new File(DriveUtilityFrame.helpDirectory, "Frames.htm");
		// The page is written into the help directory so relative frame sources resolve. It is
		// deleted at the end.
		Files.writeString(frames.toPath(), "<html><frameset cols=\"50%,50%\"><frame src=\"ASMHelp.htm\">"
			+ "<frame src=\"StorageWindow.htm\"></frameset></html>");
		Program.edt(() -> frame.getHelpFrame().displayHTMLFile(frames.getName()));
		Program.waitFor(() -> frame(page, "/help/ASMHelp.htm") != null && text(frame(page, "/help/ASMHelp.htm")).contains("Volume View"));
		Program.edt(() -> click(frame(page, "/help/ASMHelp.htm"), "Volume View"));
		Program.waitFor(() -> frame(page, "/help/VolumeView.htm") != null);
		frames.delete();
	}

	/** The pane of a frame in the page that shows the page whose path ends so, or null. */
	static JEditorPane frame(JEditorPane page, String path)
	{
		// Program.all walks the nested panes a frameset creates.
		for (JEditorPane pane : Program.all(page, JEditorPane.class))
			if (pane.getPage() != null && pane.getPage().getPath().endsWith(path))
				return pane;
		return null;
	}

	/** Clicks the link with the text as a user does. */
	static Object click(JEditorPane page, String link) throws Exception
	{
		// Adding 2 puts the offset inside the link text instead of at its first character's edge.
		int offset = text(page).indexOf(link) + 2;
		Rectangle at = page.modelToView2D(offset).getBounds();
		// The click lands 1 pixel in from the left edge and halfway down the character box.
		page.dispatchEvent(new MouseEvent(page, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
			at.x + 1, at.y + at.height / 2, 1, false, MouseEvent.BUTTON1));
		return null;
	}

	static String text(JEditorPane page)
	{
		try
		{
			// BadLocationException is rethrown unchecked so this method can be called from
			// lambdas.
			return page.getDocument().getText(0, page.getDocument().getLength());
		}
		catch (javax.swing.text.BadLocationException e)
		{
			throw new RuntimeException(e);
		}
	}
}
