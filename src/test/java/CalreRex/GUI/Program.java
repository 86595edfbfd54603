package CalreRex.GUI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Starts the program as its main() does, with the native stand-in and a configuration file
 * written by the test, and drives its windows as a user does. Each test class runs in a JVM of
 * its own (see the surefire settings), so each starts the program once.
 */
final class Program
{
	/**
	 * The path comes from the ASM_DEVICES environment variable. If it is unset, new File(null)
	 * throws NullPointerException and every test class fails to load.
	 */
	static final File DEVICES = new File(System.getenv("ASM_DEVICES"));
	/**
	 * The file name carries the default locale's language, e.g. Pref_en.properties under an
	 * English locale.
	 */
	static final File PREFERENCES = new File(DriveUtilityFrame.preface + "Pref_" + Locale.getDefault().getLanguage() + ".properties");

	/**
	 * RescanTest swaps DRIVE_D out of CONFIGURATION by plain text replacement, so no address here
	 * may contain another one.
	 */
	static final String HBA = "0x1000000000000000";
	static final String DRIVE_A = "0x0000000000020000";
	static final String DRIVE_B = "0x0000010000030000";
	static final String DRIVE_C = "0x0000FF0000040000";
	static final String DRIVE_D = "0x0000FF0000050000";

	/**
	 * An HBA, an enclosure with two slots, four drives: A and B striped into volume 0x10, C in the
	 * unstriped volume 0x11, D raw and Not Ready, with 3 alerts.
	 */
	static final String CONFIGURATION =
		"device|0x1000|" + HBA + "|-1|2|0|ACME|Test HBA|H1|0|2.1|0|0|0|\n" +
		"device|0x021F|0x021FFF0000010000|" + HBA + "|2|0|ACME|Enclosure|E1|0|1.0|0|0|30|\n" +
		"device|0x0201|0x0201000000010000|0x021FFF0000010000|2|0|ACME|Slot|S1|0|1.0|0|0|0|\n" +
		"device|0x0201|0x0201010000010000|0x021FFF0000010000|2|0|ACME|Slot|S2|0|1.0|0|0|0|\n" +
		"device|0|" + DRIVE_A + "|0x0201000000010000|2|0x1401|SEAGATE|Drive A|SA|1000000000|3.A|0|512|34|0x10\n" +
		"device|0|" + DRIVE_B + "|0x0201010000010000|2|0x1401|SEAGATE|Drive B|SB|1000000000|3.A|0|512|35|0x10\n" +
		"device|0|" + DRIVE_C + "|" + HBA + "|2|0x0401|HITACHI|Drive C|SC|2000000000|K2|0|512|36|0x11\n" +
		"device|0|" + DRIVE_D + "|" + HBA + "|9|0|HITACHI|Drive D|SD|500000000|K2|3|512|41|\n" +
		"volume|Stripe Set|3|0x1401|2000000000|0x10|" + DRIVE_A + "," + DRIVE_B + "\n" +
		"volume|Boot|3|0x0401|2000000000|0x11|" + DRIVE_C + "\n" +
		"volume|Raw Drives|2|0|500000000|-1|" + DRIVE_D + "\n";

	private Program()
	{
	}

	/**
	 * Writes the configuration and the preferences (none: the defaults), then starts the program.
	 */
	static DriveUtilityFrame start(String devices, String preferences, String... args) throws Exception
	{
		// Written before main() so the program's first scan reads it.
		Files.writeString(DEVICES.toPath(), devices);
		// A null deletes the file, so the program starts from its default preferences.
		if (preferences == null)
			PREFERENCES.delete();
		else
			Files.writeString(PREFERENCES.toPath(), preferences);
		DriveUtilityFrame.main(args);
		DriveUtilityFrame frame = DriveUtilityFrame.getDriveUtilityFrame();
		// The tests begin only once the frame shows, within the waitFor time limit.
		waitFor(frame::isShowing);
		return frame;
	}

	/** The status System.exit was called with, or -1; set once exits are stopped. */
	static volatile int exitStatus = -1;

	/**
	 * Stops System.exit where the test can see it: the call throws instead of ending the JVM.
	 * allowExit() lifts it, so the test JVM can end.
	 */
	@SuppressWarnings("removal")
	static void stopExit()
	{
		// This stays in force until allowExit(), and every System.exit in this JVM throws instead.
		System.setSecurityManager(new SecurityManager()
		{
			// Left empty so every other permission is granted, including the
			// setSecurityManager(null) that allowExit() needs.
			public void checkPermission(java.security.Permission permission)
			{
			}

			public void checkExit(int status)
			{
				// Recorded before the throw, so a test sees the status even when the caller
				// swallows the exception.
				exitStatus = status;
				throw new SecurityException("System.exit(" + status + ")");
			}
		});
	}

	@SuppressWarnings("removal")
	static void allowExit()
	{
		System.setSecurityManager(null);
	}

	/**
	 * Must not be called on the event thread, where invokeAndWait throws an Error.
	 */
	static void edt(Runnable action) throws Exception
	{
		SwingUtilities.invokeAndWait(action);
	}

	/**
	 * Returns the query's result from the event thread. Checked exceptions come back wrapped in
	 * RuntimeException, since the Runnable cannot throw them.
	 */
	static <T> T edt(Callable<T> query) throws Exception
	{
		AtomicReference<T> result = new AtomicReference<T>();
		SwingUtilities.invokeAndWait(() -> {
			try
			{
				result.set(query.call());
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		});
		return result.get();
	}

	/** Runs an action that may open a modal dialog, without waiting for it. */
	static void later(Runnable action)
	{
		// invokeLater returns at once, so the test thread stays free to answer a modal dialog the
		// action opens. edt() would block until that dialog closed.
		SwingUtilities.invokeLater(action);
	}

	static void waitFor(BooleanSupplier condition) throws Exception
	{
		// A 20-second limit applies to every wait in the tests.
		long end = System.currentTimeMillis() + 20000;
		while (true)
		{
			// The condition is read on the event thread, so it can query Swing components without
			// racing it.
			if (edt(() -> condition.getAsBoolean()))
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for the program");
			// Polls every 50 ms, about 400 checks before the timeout.
			Thread.sleep(50);
		}
	}

	/** Waits for a showing dialog whose title or text contains the given text. */
	static Dialog dialog(String text) throws Exception
	{
		AtomicReference<Dialog> found = new AtomicReference<Dialog>();
		waitFor(() -> {
			for (Window window : Window.getWindows())
			{
				// A dialog matches on its title or on the text of its labels and text components.
				if (window instanceof Dialog && window.isShowing()
					&& (((Dialog)window).getTitle().contains(text) || text((Dialog)window).contains(text)))
				{
					found.set((Dialog)window);
					return true;
				}
			}
			return false;
		});
		return found.get();
	}

	/**
	 * Unlike dialog(), this checks once without waiting and needs the exact title.
	 */
	static boolean showing(String title) throws Exception
	{
		return edt(() -> {
			for (Window window : Window.getWindows())
				if (window instanceof Dialog && window.isShowing() && ((Dialog)window).getTitle().equals(title))
					return true;
			return false;
		});
	}

	/** Clicks the button with the given text in the container, waiting for nothing it opens. */
	static void click(Container container, String buttonText) throws Exception
	{
		// Looked up on the event thread. The first button in depth-first order with exactly this
		// text wins.
		AbstractButton button = edt(() -> find(container, AbstractButton.class, b -> buttonText.equals(b.getText())));
		if (button == null)
			throw new AssertionError("no button " + buttonText);
		// Clicked through later(), so a modal dialog the button opens does not block the test.
		later(button::doClick);
		// Returns once the click queued ahead of this empty task has been handled.
		edt(() -> { });
	}

	/**
	 * Searches depth-first in component order and returns null when nothing matches. Call it on
	 * the event thread.
	 */
	static <T extends Component> T find(Container container, Class<T> type, Predicate<T> test)
	{
		List<T> all = all(container, type);
		for (T component : all)
			if (test.test(component))
				return component;
		return null;
	}

	/**
	 * The container itself is not included, and nested containers are searched recursively.
	 */
	static <T extends Component> List<T> all(Container container, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents())
		{
			if (type.isInstance(component))
				found.add(type.cast(component));
			if (component instanceof Container)
				found.addAll(all((Container)component, type));
		}
		return found;
	}

	/** The text of every label, button and text component in the container. */
	static String text(Container container)
	{
		// Each text ends with a newline, which tests match on, e.g. "Alerts:\n3\n".
		StringBuilder text = new StringBuilder();
		for (Component component : all(container, Component.class))
		{
			if (component instanceof JLabel)
				text.append(((JLabel)component).getText()).append('\n');
			else if (component instanceof JTextComponent)
				text.append(((JTextComponent)component).getText()).append('\n');
		}
		return text.toString();
	}

	static String console(DriveUtilityFrame frame) throws Exception
	{
		return edt(() -> frame.getConsoleFrame().infoTextArea.getText());
	}

	static void waitForConsole(DriveUtilityFrame frame, String text) throws Exception
	{
		waitFor(() -> frame.getConsoleFrame().infoTextArea.getText().contains(text));
	}

	/** The row of the tree whose node is the device or volume with this address. */
	static int row(JTree tree, long address) throws Exception
	{
		// Only rows now shown are searched, so the node's ancestors must be expanded. Every row
		// before the match must hold a DriveUtilityNode, or the cast fails.
		return edt(() -> {
			for (int row = 0; row < tree.getRowCount(); row++)
			{
				Object node = ((javax.swing.tree.DefaultMutableTreeNode)tree.getPathForRow(row).getLastPathComponent()).getUserObject();
				if (((DriveUtilityNode)node).getBusAddress() == address)
					return row;
			}
			throw new AssertionError("no row for 0x" + Long.toHexString(address));
		});
	}

	/**
	 * Presses and releases the mouse on the row as a user does: clicks is 1 or 2, modifiers
	 * InputEvent masks such as CTRL_DOWN_MASK or META_DOWN_MASK (the right button).
	 */
	static void clickRow(JTree tree, long address, int clicks, int modifiers) throws Exception
	{
		// The row is found before the events are queued, so a missing node fails here and not
		// inside the event task.
		int row = row(tree, address);
		// Sent through later(), so a modal dialog opened by the click does not block the test
		// thread.
		later(() -> {
			Rectangle bounds = tree.getRowBounds(row);
			int x = bounds.x + bounds.width / 2;
			int y = bounds.y + bounds.height / 2;
			long when = System.currentTimeMillis();
			// AWT marks the right button with META_DOWN_MASK, so that mask selects BUTTON3.
			int button = (modifiers & InputEvent.META_DOWN_MASK) != 0 ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1;
			// Pressed, released, then clicked at the row's centre, in the order a real click sends
			// them. dispatchEvent delivers each one before returning.
			for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
				tree.dispatchEvent(new MouseEvent(tree, id, when, modifiers, x, y, clicks, false, button));
		});
		// Returns once the queued events have been dispatched.
		edt(() -> { });
	}

	static long address(String hex)
	{
		// Strips "0x" and reads the rest as unsigned hex, e.g. "0x10" gives 16. Parsing unsigned
		// lets addresses with the top bit set still parse.
		return Long.parseUnsignedLong(hex.substring(2), 16);
	}
}
