/*
 * Timer task that refreshes a MainCanvas on each run, gives any missing top or bottom ad the
 * default ad and a fallback address, and asks the canvas to reload its ads every fiftieth run.
 */
package Templet;

import java.util.TimerTask;

final class RefreshTask extends TimerTask {

    private MainCanvas screen;
    private int tickCounter = 1;

    public RefreshTask(MainCanvas screen) {
        super();
        this.screen = screen;
    }

    public final void run() {
        screen.refresh();
        if (screen.topAd == null) {
            screen.topAd = screen.defaultAd;
            screen.topAdUrl = "http://www.publisher.example/";
        }
        if (screen.bottomAd == null) {
            screen.bottomAd = screen.defaultAd;
            screen.bottomAdUrl = "http://www.publisher.example/";
        }
        // The counter starts at 1 and is reset to 0 and then incremented, so ads reload on runs
        // 50, 100, 150 and so on.
        if (tickCounter % 50 == 0) {
            screen.reloadAds();
            tickCounter = 0;
        }
        tickCounter++;
    }
}
