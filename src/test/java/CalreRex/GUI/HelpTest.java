package CalreRex.GUI;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JEditorPane;

import org.junit.jupiter.api.Test;

/** Help > Contents... in the built-in help window, and a link followed from it. */
class HelpTest
{
	@Test
	void contentsShowTheIndexAndItsLinksShowTheirPages() throws Exception
	{
		DriveUtilityFrame frame = Program.start(Program.CONFIGURATION, "HelpView=0\n");
		JEditorPane page = frame.getHelpFrame().editorPane;

		Program.edt(() -> frame.getJMenuBar().getMenu(3).getItem(0).doClick());
		Program.waitFor(() -> frame.getHelpFrame().isShowing() && page.getPage() != null
			&& page.getPage().getPath().endsWith("/help/ASMHelp.htm") && text(page).contains("Volume View"));

		// Click the "Volume View" link as a user does.
		Program.edt(() -> {
			int offset = text(page).indexOf("Volume View") + 2;
			Rectangle at = page.modelToView2D(offset).getBounds();
			page.dispatchEvent(new MouseEvent(page, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
				at.x + 1, at.y + at.height / 2, 1, false, MouseEvent.BUTTON1));
			return null;
		});
		Program.waitFor(() -> page.getPage().getPath().endsWith("/help/VolumeView.htm")
			&& text(page).contains("striped and unstriped volumes"));
		assertTrue(frame.getHelpFrame().isShowing());
	}

	static String text(JEditorPane page)
	{
		try
		{
			return page.getDocument().getText(0, page.getDocument().getLength());
		}
		catch (javax.swing.text.BadLocationException e)
		{
			throw new RuntimeException(e);
		}
	}
}
