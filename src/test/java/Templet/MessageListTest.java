/*
 * Checks the message list that -5 opens from the main menu. Opening a row shows the options screen
 * with ShareScreen.messageIndex set to that row, so the static index tells which row was opened.
 * Keys move the selection through both banners and wrap around; taps and drags move it too.
 */
package Templet;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MessageListTest {

    @Test
    public void keysMoveThroughTheMessagesAndBannersAndOpenOne() throws Exception {
        MainCanvas menu = Phone.startWithTwoAds();
        Phone.key(-5, -2, -2, -5);
        assertEquals(menu.optionsScreen, menu.currentScreen);
        // Two -2 presses from the first row select row 2.
        assertEquals(2, ShareScreen.messageIndex);
        // Three -1 presses from row 2 pass rows 1 and 0 onto the top banner, so -5 opens the ad
        // and the list stays shown.
        Phone.key(-7, -1, -1, -1, -5);
        assertEquals(menu.startScreen, menu.currentScreen);
        Phone.opened(Phone.TOP_AD);
        Phone.key(-1, -5);
        Phone.opened(Phone.BOTTOM_AD);
        Phone.key(-1, -5);
        // The -1 after the bottom banner wraps to the last message, index 29.
        assertEquals(29, ShareScreen.messageIndex);
        Phone.key(-7, -7);
        assertEquals(menu.mainScreen, menu.currentScreen);
    }

    @Test
    public void tapOpensTheRowAndDragMovesTheSelection() throws Exception {
        MainCanvas menu = Phone.start();
        Phone.key(-5);
        // rows of 16 pixels from y 35 on the 176x220 phone: the third row
        Phone.tap(88, 75);
        assertEquals(menu.optionsScreen, menu.currentScreen);
        assertEquals(2, ShareScreen.messageIndex);
        Phone.key(-7);
        // A drag moves the selection without opening a row; the list stays shown and -5 then opens
        // row 3.
        Phone.drag(88, 100, 110);
        assertEquals(menu.startScreen, menu.currentScreen);
        Phone.key(-5);
        assertEquals(3, ShareScreen.messageIndex);
    }
}
