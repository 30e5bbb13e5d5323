/*
 * Checks that a fresh start passes through the intro to the main menu, and that iOpenUrl hands its
 * URL to the phone.
 */
package Templet;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {

    @Test
    public void startGoesThroughTheIntroToTheMainMenu() throws Exception {
        MainCanvas menu = Phone.start();
        assertEquals(menu.mainScreen, menu.currentScreen);
    }

    @Test
    public void iOpenUrlHandsTheUrlToThePhone() throws Exception {
        Phone.running();
        // The request shows up in Phone's message log, where opened() looks for it.
        ApplicationMidlet.midlet.iOpenUrl("http://www.apps.example/");
        Phone.opened("http://www.apps.example/");
    }
}
