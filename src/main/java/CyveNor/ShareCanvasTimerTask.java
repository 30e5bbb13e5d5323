/*
 * A timer task that calls refresh on the shared canvas each time the timer runs it.
 */
package CyveNor;

import java.util.TimerTask;

final class ShareCanvasTimerTask extends TimerTask {

    private SmsShareCanvas canvas;

    public ShareCanvasTimerTask(SmsShareCanvas canvas) {
        super();
        this.canvas = canvas;
    }

    public final void run() {
        canvas.refresh();
    }
}
