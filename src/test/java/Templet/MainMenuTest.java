/*
 * Walks the main menu by keys and taps. -1 reaches the top banner and then the bottom one, -2
 * steps down through the items, -7 goes back, and a tap opens the row under it.
 */
package Templet;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MainMenuTest {

    // MainCanvas's screens
    static final int HELP = 2, ABOUT = 3, DISCLAIMER = 4;

    @Test
    public void upAndDownPassThroughTheBannersAndOpenTheItem() throws Exception {
        MainCanvas menu = Phone.startWithTwoAds();
        Phone.key(-1, -5);
        Phone.opened(Phone.TOP_AD);
        Phone.key(-1, -5);
        Phone.opened(Phone.BOTTOM_AD);
        Phone.key(-2, -2, -2, -5);
        assertEquals(DISCLAIMER, menu.currentScreen);
        Phone.key(-7, -1, -5);
        assertEquals(menu.startScreen, menu.currentScreen);
        Phone.key(-7);
        assertEquals(menu.mainScreen, menu.currentScreen);
        // The tap at (88, 110) lands on the Help row.
        Phone.tap(88, 110);
        assertEquals(HELP, menu.currentScreen);
    }
}
