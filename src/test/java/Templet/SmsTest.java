package Templet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import CyveNor.SmsShareCanvas;

public class SmsTest {

    /**
     * Kept so stopWatching can restore it.
     */
    private final PrintStream out = System.out;
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();

    @Before
    public void watchTheRadio() {
        // Autoflush, so each println reaches the buffer as soon as it is written.
        System.setOut(new PrintStream(sent, true));
    }

    @After
    public void stopWatching() {
        System.setOut(out);
    }

    /** From the first message, Send, then Send by SMS: the form. */
    private static Form shareForm() throws Exception {
        Phone.start();
        // -5 three times opens the list, then the first message, then Send, which shows
        // SmsShareCanvas.
        Phone.key(-5, -5, -5);
        Phone.waitFor(SmsShareCanvas.class);
        // -5 there opens the form whose first item is the number field.
        Phone.key(-5);
        Form form = (Form) Phone.waitFor(Form.class);
        assertEquals("SHARE VIA SMS", form.getTitle());
        return form;
    }

    @Test
    public void confirmSendsTheMessageToTheNumber() throws Exception {
        Form form = shareForm();
        ((TextField) form.get(0)).setString("5551234");
        Phone.press("Confirm");
        // Polls up to 100 x 20 ms for the printed line to appear.
        for (int i = 0; i < 100 && sent.toString().indexOf("SMS to") < 0; i++) {
            Thread.sleep(20);
        }
        String text = sent.toString();
        assertTrue(text, text.indexOf("SMS to sms://5551234: " + Messages.messages[0] + " \nEnjoy life with joy") >= 0);
        Phone.waitFor(SmsShareCanvas.class);
    }

    @Test
    public void confirmWithNoNumberWarnsAndSendsNothing() throws Exception {
        shareForm();
        Phone.press("Confirm");
        // An empty field never reaches the connection: an alert warns, then the SMS menu comes
        // back.
        assertEquals("Please Enter a valid number", ((Alert) Phone.waitFor(Alert.class)).getString());
        Phone.waitFor(SmsShareCanvas.class);
        assertFalse(sent.toString().indexOf("SMS to") >= 0);
        // -5 opens the form again, and BACK leaves it for the SMS menu.
        Phone.key(-5);
        Phone.waitFor(Form.class);
        Phone.press("BACK");
        Phone.waitFor(SmsShareCanvas.class);
    }

    @Test
    public void confirmWithABadNumberSaysTheMessageWasNotSent() throws Exception {
        Form form = shareForm();
        ((TextField) form.get(0)).setString("-5");
        Phone.press("Confirm");
        assertEquals("Message not sent", ((Alert) Phone.waitFor(Alert.class)).getString());
        Phone.waitFor(SmsShareCanvas.class);
        assertFalse(sent.toString().indexOf("SMS to") >= 0);
    }

    @Test
    public void buttonsOfAnySizeAreTappedWhereTheyAreDrawn() throws Exception {
        MainCanvas menu = Phone.start();
        SmsShareCanvas sms = new SmsShareCanvas(ApplicationMidlet.midlet);
        // Back on this canvas returns to the attached menu canvas.
        sms.attachScreen(menu.currentScreen, menu, ApplicationMidlet.midlet);
        Image button = Image.createImage("/res/menu/1.png");
        // One image serves as both buttons, so their drawn size follows its scaling.
        sms.loadImages(Image.createImage("/res/background.png"), button, button);
        Phone.show(sms);
        // scaled to 27 pixels on the 176x220 phone, Back is drawn from y 110 to 137
        Phone.tap(88, 130);
        Phone.waitFor(MainCanvas.class);
    }
}
