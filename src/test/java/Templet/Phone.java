package Templet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.SoftButton;

/** The MIDlet on MicroEmulator's Headless phone: its keys, its screen and the URLs it hands on. */
final class Phone implements MessageListener {

    /**
     * The link of the banners when no ad has come.
     */
    static final String HOUSE_AD = "http://www.publisher.example/";
    static final String TOP_AD = "http://top.example/", BOTTOM_AD = "http://bottom.example/";
    /**
     * This is the text of the emulator's message for a URL the MIDlet hands on; opened() looks for
     * it followed by the URL.
     */
    private static final String ASKED = "MIDlet requests that the device handle the following URL: ";
    /**
     * It is static, so messages outlive a test until opened() removes them.
     */
    private static final Vector messages = new Vector();

    static {
        // The listener is registered once, when a test first uses Phone.
        Message.addListener(new Phone());
    }

    public void showMessage(int level, String title, String text, Throwable throwable) {
        messages.addElement(text);
    }

    /** Starts a fresh MIDlet and follows it through the intro to its main menu. */
    static MainCanvas start() throws InterruptedException {
        // A MIDlet still running is stopped, so each test gets a fresh one.
        if (!ended()) {
            ApplicationMidlet.midlet.midpStop();
        }
        // The new MIDlet is told apart from this instance by ApplicationMidlet.midlet changing.
        final ApplicationMidlet old = ApplicationMidlet.midlet;
        new Thread() {
            public void run() {
                // Headless.main does not return while the phone runs, hence its own thread.
                Headless.main(new String[] {"--usesystemclassloader", "Templet.ApplicationMidlet"});
            }
        }.start();
        // This waits up to 10 s (500 × 20 ms) for the new MIDlet to run.
        for (int i = 0; i < 500 && (ApplicationMidlet.midlet == old || ended()); i++) {
            Thread.sleep(20);
        }
        // The intro must show before the main menu does.
        waitFor(IntroScreen.class);
        return (MainCanvas) waitFor(MainCanvas.class);
    }

    /** Starts a fresh MIDlet whose banners link to TOP_AD and BOTTOM_AD, to tell them apart. */
    static MainCanvas startWithTwoAds() throws InterruptedException {
        MainCanvas menu = start();
        menu.topAdUrl = TOP_AD;
        menu.bottomAdUrl = BOTTOM_AD;
        return menu;
    }

    /** A MIDlet that runs, started if none does. */
    static void running() throws InterruptedException {
        if (ended()) {
            start();
        }
    }

    static boolean ended() {
        // It counts as ended when no MIDlet was made or the emulator runs another one.
        return ApplicationMidlet.midlet == null || MIDletBridge.getCurrentMIDlet() != ApplicationMidlet.midlet;
    }

    static Displayable current() {
        return Display.getDisplay(ApplicationMidlet.midlet).getCurrent();
    }

    static void show(Displayable d) throws InterruptedException {
        Display.getDisplay(ApplicationMidlet.midlet).setCurrent(d);
        waitFor(d.getClass());
    }

    static Displayable waitFor(Class type) throws InterruptedException {
        // This polls up to 15 s (750 × 20 ms) and then fails with what is shown.
        for (int i = 0; i < 750 && !type.isInstance(current()); i++) {
            Thread.sleep(20);
        }
        assertTrue("shows " + current() + ", not a " + type.getName(), type.isInstance(current()));
        return current();
    }

    static void waitForEnd() throws InterruptedException {
        // This waits up to 5 s (250 × 20 ms).
        for (int i = 0; i < 250 && !ended(); i++) {
            Thread.sleep(20);
        }
        assertTrue("the MIDlet ended", ended());
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(ApplicationMidlet.midlet).getDisplayAccess();
    }

    /** Presses the keys one by one, each handled before the next. */
    static void key(int... codes) throws InterruptedException {
        for (int i = 0; i < codes.length; i++) {
            // Every key is pressed and released, so handlers of either event run.
            display().keyPressed(codes[i]);
            display().keyReleased(codes[i]);
            handled();
        }
    }

    static void tap(int x, int y) throws InterruptedException {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
        handled();
    }

    static void drag(int x, int y, int toY) throws InterruptedException {
        display().pointerPressed(x, y);
        display().pointerDragged(x, toY);
        display().pointerReleased(x, toY);
        handled();
    }

    /** Waits until the phone has handled every event sent so far. */
    private static void handled() throws InterruptedException {
        // With the MIDlet ended there is no display to queue on, so it does not wait.
        final boolean[] done = {ended()};
        if (!done[0]) {
            // callSerially runs after the events already queued, so the flag marks them handled.
            Display.getDisplay(ApplicationMidlet.midlet).callSerially(new Runnable() {
                public void run() {
                    done[0] = true;
                }
            });
        }
        // After 5 s it gives up without failing.
        for (int i = 0; i < 250 && !done[0]; i++) {
            Thread.sleep(20);
        }
    }

    /** Presses the soft key that holds the command of that label. */
    static void press(String label) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            // A soft key may get its command only after the screen shows, so the search is
            // repeated for up to 5 s.
            for (Enumeration e = DeviceFactory.getDevice().getSoftButtons().elements(); e.hasMoreElements();) {
                Command c = ((SoftButton) e.nextElement()).getCommand();
                if (c != null && c.getLabel().equals(label)) {
                    display().commandAction(c, current());
                    handled();
                    return;
                }
            }
            Thread.sleep(20);
        }
        fail("no soft key " + label);
    }

    /** Asserts that the phone was asked to open the URL, and forgets the request. */
    static void opened(String url) throws InterruptedException {
        String text = ASKED + url;
        for (int i = 0; i < 250 && !messages.contains(text); i++) {
            Thread.sleep(20);
        }
        // removeElement forgets a single request, so a URL opened twice needs two calls.
        assertTrue("opened " + url + " among " + messages, messages.removeElement(text));
    }

    /** Asserts that no request to open the URL is left over. */
    static void notOpened(String url) {
        assertFalse("opened " + url, messages.contains(ASKED + url));
    }
}
