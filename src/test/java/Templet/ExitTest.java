/*
 * From the main menu, four presses of -2 and then -5 end the MIDlet.
 */
package Templet;

import org.junit.Test;

public class ExitTest {

    @Test
    public void exitShowsTheInterstitialAndEndsTheMidlet() throws Exception {
        Phone.start();
        Phone.key(-2, -2, -2, -2, -5);
        Phone.waitForEnd();
    }
}
