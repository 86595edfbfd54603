package CalreRex.GUI;

import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Builds one email holding a short text and an attached file, sent through the given SMTP host.
 */
public class MultiPartMessage
{
	protected DriveUtilityFrame driveUtilityFrame = null;
	protected LogManager logMgr = null;
	protected MimeMessage msg = null;
        protected String msgText = "The file that was emailed from the "+DriveUtilityFrame.title+
                                   " is attached."+System.getProperty("line.separator");

  //////////////////////////////////////////////////////////////////////////////

	public MultiPartMessage(String[] to, String from, String host, String subject, String logFileName)
	{
		driveUtilityFrame = DriveUtilityFrame.getDriveUtilityFrame();
		logMgr = driveUtilityFrame.getLogManager();

    logMgr.entry(LogManager.DEBUG,
                 "MultiPartMessage constructor called...");

		// create some properties and get a Session for them
		Properties props = new Properties();
		props.put("mail.smtp.host", host);
		
		// A new session each time, so the host typed for this message is the one used.
		Session session = Session.getInstance(props, null);
		
		session.setDebug(false);

		// create a message
		try
		{
			msg = new MimeMessage(session);
			InternetAddress fromAddress = new InternetAddress(from);
			msg.setFrom(fromAddress);
			
			// Each address is parsed; one bad address aborts the build and leaves no message.
			InternetAddress[] toAddresses = new InternetAddress[to.length];
			
			for (int i=0; i<to.length; i++)
			{
				toAddresses[i] = new InternetAddress(to[i]);
			}

			msg.setRecipients(Message.RecipientType.TO, toAddresses);
			msg.setSubject(subject);
			msg.setSentDate(new Date());
			
			// create and fill the first message part
        MimeBodyPart messagePart = new MimeBodyPart();
			messagePart.setText(msgText);
    	
			// create a file attachment
			MimeBodyPart attachmentPart = new MimeBodyPart();
			// The attachment is read only at send time, so the file must still exist then.
			FileDataSource fileDataSource = new FileDataSource(logFileName);
			attachmentPart.setDataHandler(new DataHandler(fileDataSource));
			attachmentPart.setFileName(fileDataSource.getName());
			
        // create the Multipart and add its parts to it
        Multipart multipart = new MimeMultipart();
        multipart.addBodyPart(messagePart);
        multipart.addBodyPart(attachmentPart);

        // add the Multipart to the message
        msg.setContent(multipart);
    }
		catch (MessagingException me)
		{
      logMgr.entry(LogManager.NONFATAL,
                   "MultiPartMessage constructor caught the following exception: "+me.getMessage());
			msg = null;
		}	
  }
  
  //////////////////////////////////////////////////////////////////////////////
  
	public boolean sendMessage()
	{
    logMgr.entry(LogManager.DEBUG,
                 "MultiPartMessage.sendMessage() called...");

		// A message that could not be built is not sent
		if (msg == null)
			return(false);

		try
		{
			// Send errors are logged and reported to the caller as false.
			Transport.send(msg);
		}
		catch (MessagingException me)
		{
      logMgr.entry(LogManager.NONFATAL,
                   "MultiPartMessage.sendMessage() caught the following exception: "+me.getMessage());
			return(false);
		}
		return(true);
  }
}
