/*
 * Stand-in for the ad service's SDK (package unnamed), which can't be had here.
 * There is no ad network: every request answers onLoadFailed(), from a thread
 * of its own and after a network's round trip, as a network SDK answers, so
 * the app shows its house ad.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

public class AdLoader implements Runnable {

    private AdListener listener;

    public AdLoader(MIDlet midlet, String appId, int width, int height,
            AdListener listener, String category, String flag) {
        this.listener = listener;
    }

    /** Asks for an interstitial. */
    public void load() {
        new Thread(this).start();
    }

    /** Asks for a banner. */
    public void loadAds() {
        load();
    }

    public void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        listener.onLoadFailed();
    }
}
