/*
 * Each tick asks the intro screen for a repaint and waits until that repaint has been painted.
 */
package Templet;

import java.util.TimerTask;

final class RepaintTask extends TimerTask {

	private IntroScreen owner;

	public RepaintTask(IntroScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.repaint();
		owner.serviceRepaints();
	}
}
