/*
 * Checks the Disclaimer, Help and About screens of MainCanvas. Scrolling is judged by painting the
 * canvas into offscreen images and comparing pixels, since each paint advances the animation. Menu
 * rows, banners and the privacy link are reached both by key codes and by taps at coordinates of
 * the 176x220 phone.
 */
package Templet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class InfoScreensTest {

    /**
     * Renders one frame into a fresh image of the canvas size and returns its ARGB pixels row by
     * row; each call is one paint, so repeated calls also step any scrolling.
     */
    private static int[] painted(MainCanvas menu) {
        Image image = Image.createImage(menu.width, menu.height);
        menu.paint(image.getGraphics());
        int[] pixels = new int[menu.width * menu.height];
        image.getRGB(pixels, 0, menu.width, 0, 0, menu.width, menu.height);
        return pixels;
    }

    @Test
    public void disclaimerScrollsOnASmallScreenAndGoesBack() throws Exception {
        MainCanvas menu = Phone.start();
        Phone.key(-2, -5);
        assertEquals(MainMenuTest.DISCLAIMER, menu.currentScreen);
        // Two paints in a row differ, so the text moves on every paint at this screen size.
        assertFalse(Arrays.equals(painted(menu), painted(menu)));
        Phone.key(-7);
        assertEquals(menu.mainScreen, menu.currentScreen);
    }

    @Test
    public void disclaimerOpenedBeforeTheAdsComeShowsTheHouseAd() throws Exception {
        Phone.running();
        MainCanvas menu = new MainCanvas(ApplicationMidlet.midlet);
        // The ad loader answers only after a one-second sleep, so this freshly made canvas has no
        // answer yet.
        menu.pointerPressed(88, 83); // the Disclaimer row, before the ad service answers
        assertEquals(MainMenuTest.DISCLAIMER, menu.currentScreen);
        // Painting with no ad delivered must keep the house ad as the top banner.
        painted(menu);
        assertSame(menu.defaultAd, menu.topAd);
    }

    @Test
    public void helpOpensTheBottomAdAndGoesBack() throws Exception {
        MainCanvas menu = Phone.start();
        Phone.key(-2, -2, -5);
        assertEquals(MainMenuTest.HELP, menu.currentScreen);
        Phone.key(-5);
        Phone.opened(Phone.HOUSE_AD);
        Phone.key(-7);
        assertEquals(menu.mainScreen, menu.currentScreen);
    }

    @Test
    public void helpTallerThanASmallScreenScrollsAndComesBack() throws Exception {
        MainCanvas menu = Phone.start();
        Phone.key(-2, -2, -5);
        // A 120-pixel-high screen makes the Help text taller than the view, so it has to scroll.
        menu.sizeChanged(176, 120);
        for (int i = 0; i < 200; i++) {
            painted(menu);
        }
        // by now the text has scrolled past its end: it comes back and moves on
        int[] frame = painted(menu);
        boolean moved = false;
        for (int i = 0; i < 50 && !moved; i++) {
            moved = !Arrays.equals(frame, painted(menu));
        }
        assertTrue(moved);
    }

    @Test
    public void aboutSelectsTheAdsOrThePrivacyLinkAndOpensIt() throws Exception {
        MainCanvas menu = Phone.startWithTwoAds();
        Phone.key(-2, -2, -2, -5);
        assertEquals(MainMenuTest.ABOUT, menu.currentScreen);
        // The privacy link starts selected: -5 opens it, and each -1 then steps on to the top
        // banner and then the bottom banner.
        Phone.key(-5);
        Phone.opened("http://www.publisher.example/privacy-policy.html");
        Phone.key(-1, -5);
        Phone.opened(Phone.TOP_AD);
        Phone.key(-1, -5);
        Phone.opened(Phone.BOTTOM_AD);
        // the link, drawn just above the bottom banner
        Phone.tap(88, 185);
        Phone.opened("http://www.publisher.example/privacy-policy.html");
        // a tap on the blank space above the link opens nothing
        Phone.key(-1);
        Phone.tap(88, 165);
        // -5 still opens the top ad, so the blank tap left the selection where -1 put it.
        Phone.key(-5);
        Phone.opened(Phone.TOP_AD);
        // Only one request for the top ad was made, so the blank tap asked for nothing.
        Phone.notOpened(Phone.TOP_AD);
        Phone.key(-7);
        assertEquals(menu.mainScreen, menu.currentScreen);
    }
}
