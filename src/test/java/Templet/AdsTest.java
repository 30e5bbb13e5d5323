/*
 * Checks the main menu's ad banners and the loading screen's interstitial. Ads arrive through
 * onDataLoaded as a two-element Vector. Ticks come from calling a timer task's run() directly, so
 * tick counts are exact. The banner test relies on the 50th RefreshTask tick asking the ad service
 * again. That request's onLoadFailed answer, about a second later, puts the house ad back. Loading
 * screens are built by hand on the running MIDlet and shown through Phone.show.
 */
package Templet;

import static org.junit.Assert.assertSame;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class AdsTest {

    /**
     * Same shape that AdListener.onDataLoaded takes: element 0 is the Image, element 1 the URL.
     */
    private static Vector ad(Image image, String url) {
        Vector v = new Vector();
        v.addElement(image);
        v.addElement(url);
        return v;
    }

    @Test
    public void bannersShowTheHouseAdAndOpenItsLink() throws Exception {
        MainCanvas menu = Phone.start();
        // Until an ad arrives, both banners hold the house ad object itself.
        assertSame(menu.defaultAd, menu.topAd);
        assertSame(menu.defaultAd, menu.bottomAd);
        // -1 puts the selection on the top banner and -5 opens it, so the phone is asked for the
        // house ad URL.
        Phone.key(-1, -5);
        Phone.opened(Phone.HOUSE_AD);
    }

    @Test
    public void bannersAskAgainOnTheFiftiethTickAndFallBackToTheHouseAd() throws Exception {
        MainCanvas menu = Phone.start();
        Image delivered = Image.createImage(4, 4);
        menu.onDataLoaded(ad(delivered, "http://ad.example/"));
        RefreshTask task = new RefreshTask(menu);
        // Ticks 1 to 49 must leave the delivered ad in place.
        for (int i = 1; i < 50; i++) {
            task.run();
        }
        assertSame(delivered, menu.topAd);
        Phone.key(-1, -5);
        Phone.opened("http://ad.example/");
        // The 50th tick asks again. The ad loader answers onLoadFailed after sleeping one second,
        // so the loop below waits up to 100 x 20 ms for topAd to change.
        task.run();
        for (int i = 0; i < 100 && menu.topAd == delivered; i++) {
            Thread.sleep(20);
        }
        assertSame(menu.defaultAd, menu.topAd);
        assertSame(menu.defaultAd, menu.bottomAd);
    }

    /** A loading screen of the running MIDlet, as start() leaves it, with Skip on start. */
    private static LoadingScreen loadingScreen(boolean onStart) throws Exception {
        Phone.running();
        LoadingScreen screen = new LoadingScreen();
        screen.midlet = ApplicationMidlet.midlet;
        screen.showSkip = onStart;
        return screen;
    }

    private static void interstitial(boolean onStart) throws Exception {
        LoadingScreen screen = loadingScreen(onStart);
        Phone.show(screen);
        // Delivering an ad makes the screen offer Click, which opens the ad's URL.
        screen.onDataLoaded(ad(Image.createImage(4, 4), "http://ad.example/"));
        Phone.press("Click");
        Phone.opened("http://ad.example/");
    }

    @Test
    public void deliveredInterstitialOnStartOffersClickAndSkip() throws Exception {
        interstitial(true);
        Phone.press("Skip");
        Phone.waitFor(IntroScreen.class);
    }

    @Test
    public void deliveredInterstitialOnExitOffersClickAndExit() throws Exception {
        interstitial(false);
        Phone.press("Exit");
        Phone.waitForEnd();
    }

    @Test
    public void loadingScreenGoesOnByItselfAfterThirtyTicks() throws Exception {
        LoadingScreen screen = loadingScreen(true);
        Phone.show(screen);
        LoadingTimerTask tick = new LoadingTimerTask(screen);
        // Twenty-nine ticks leave the loading screen current; the thirtieth moves on to the intro.
        for (int i = 1; i < 30; i++) {
            tick.run();
        }
        assertSame(screen, Phone.current());
        tick.run();
        Phone.waitFor(IntroScreen.class);

        // With showSkip false, the thirtieth tick ends the MIDlet instead; this screen is only
        // ticked, never shown.
        tick = new LoadingTimerTask(loadingScreen(false));
        for (int i = 0; i < 30; i++) {
            tick.run();
        }
        Phone.waitForEnd();
    }
}
