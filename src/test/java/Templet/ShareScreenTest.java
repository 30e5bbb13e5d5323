/*
 * Checks the share screen shown for an opened message. Key sequences ending in -5 step to the
 * previous or next message, wrapping across indices 0 to 29, or open SmsShareCanvas. Banners and
 * buttons answer taps at fixed points of the 176x220 phone.
 */
package Templet;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import CyveNor.SmsShareCanvas;

public class ShareScreenTest {

    @Test
    public void previousAndNextWrapAroundAndSendOpensTheSmsMenu() throws Exception {
        MainCanvas menu = Phone.start();
        Phone.key(-5, -5);
        // The first -5 opens the message list, the second its first message.
        assertEquals(0, ShareScreen.messageIndex);
        // From message 0, -3 and -5 wrap back to 29; -4, -4 and -5 then wrap forward to 0.
        Phone.key(-3, -5);
        assertEquals(29, ShareScreen.messageIndex);
        Phone.key(-4, -4, -5);
        assertEquals(0, ShareScreen.messageIndex);
        Phone.key(-3, -5);
        Phone.waitFor(SmsShareCanvas.class);
        // -2 and -5 in the SMS menu return to the canvas, still on the options screen.
        Phone.key(-2, -5);
        Phone.waitFor(MainCanvas.class);
        assertEquals(menu.optionsScreen, menu.currentScreen);
        Phone.tap(142, 180); // the lower part of next, above the bottom banner
        assertEquals(1, ShareScreen.messageIndex);
        Phone.key(-7);
        assertEquals(menu.startScreen, menu.currentScreen);
    }

    @Test
    public void eachBannerOpensItsOwnLink() throws Exception {
        Phone.startWithTwoAds();
        Phone.key(-5, -5, -1, -1, -5);
        Phone.opened(Phone.TOP_AD);
        // Taps at y 10 and y 205 hit the top and the bottom banner.
        Phone.tap(88, 10);
        Phone.opened(Phone.TOP_AD);
        Phone.tap(88, 205);
        Phone.opened(Phone.BOTTOM_AD);
    }
}
