package Templet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class InfoScreensTest {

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
        assertFalse(Arrays.equals(painted(menu), painted(menu)));
        Phone.key(-7);
        assertEquals(menu.mainScreen, menu.currentScreen);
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
    public void aboutSelectsTheAdsOrThePrivacyLinkAndOpensIt() throws Exception {
        MainCanvas menu = Phone.startWithTwoAds();
        Phone.key(-2, -2, -2, -5);
        assertEquals(MainMenuTest.ABOUT, menu.currentScreen);
        Phone.key(-5);
        Phone.opened("http://www.publisher.example/privacy-policy.html");
        Phone.key(-1, -5);
        Phone.opened(Phone.TOP_AD);
        Phone.key(-1, -5);
        Phone.opened(Phone.BOTTOM_AD);
        // the link, drawn just above the bottom banner
        Phone.tap(88, 185);
        Phone.opened("http://www.publisher.example/privacy-policy.html");
        Phone.key(-7);
        assertEquals(menu.mainScreen, menu.currentScreen);
    }
}
