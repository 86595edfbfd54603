package CalreRex.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/** File > Send File... mails the chosen file through the SMTP server typed in the dialog. */
class SendFileTest
{
	static GreenMail server = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
	static DriveUtilityFrame frame;

	@BeforeAll
	static void start() throws Exception
	{
		server.start();
		frame = Program.start(Program.CONFIGURATION, null);
	}

	@AfterAll
	static void stop()
	{
		server.stop();
	}

	/**
	 * Fills all four fields each time, so they never carry text from an earlier send, and returns
	 * only once OK has closed the dialog.
	 */
	static void send(String recipients, String host) throws Exception
	{
		EmailLogDialog dialog = frame.sendFileDialog;
		Program.edt(() -> frame.sendFileMenuItem.doClick());
		Program.waitFor(dialog::isShowing);
		Program.edt(() -> {
			dialog.recipientsTextField.setText(recipients);
			dialog.senderTextField.setText("storage@x.test");
			dialog.smtpTextField.setText(host);
			dialog.subjectTextField.setText("Console log");
		});
		Program.click(dialog, "OK");
		Program.waitFor(() -> !dialog.isShowing());
	}

	@Test
	void okMailsTheFileToEveryRecipientThroughTheServerTypedLast() throws Exception
	{
		// Nothing listens there; the next send must not go to it again.
		send("a@x.test", "127.0.0.2");
		Program.click(Program.dialog("could not be sent"), "OK");
		assertEquals(0, server.getReceivedMessages().length);

		send("a@x.test; b@x.test", "localhost");
		// GreenMail stores one message per recipient, so the semicolon-separated pair yields two;
		// this waits up to five seconds for both.
		assertTrue(server.waitForIncomingEmail(5000, 2));
		MimeMessage[] received = server.getReceivedMessages();
		assertEquals(2, received.length);
		assertEquals("Console log", received[0].getSubject());
		Multipart parts = (Multipart)received[0].getContent();
		assertTrue(GreenMailUtil.getBody(parts.getBodyPart(0)).contains("is attached."));
		String log = frame.getConsoleFrame().getErrorLogName();
		// The second body part is the attachment, named after the console's error log file and
		// holding its text.
		assertEquals(log, parts.getBodyPart(1).getFileName());
		assertTrue(GreenMailUtil.getBody(parts.getBodyPart(1)).contains(DriveUtilityFrame.title + " - Console"));

		send("", "localhost");
		Program.click(Program.dialog("could not be sent"), "OK");
		assertEquals(2, server.getReceivedMessages().length);
		assertTrue(frame.isShowing());
	}
}
