/*
 * Drives LoadingScreen's animation: each tick counts a frame and repaints, and once frameCount
 * reaches 30 it hands control to the MIDlet and stops the timer.
 */
package Templet;

import java.util.TimerTask;

final class LoadingTimerTask extends TimerTask {

	private LoadingScreen owner;

	public LoadingTimerTask(LoadingScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.frameCount++;
		System.out.println("count = " + owner.frameCount);
		if (owner.frameCount >= 30) {
			if (owner.showSkip) {
				owner.midlet.showInitialScreen();
			} else {
				owner.midlet.midpStop();
			}
			owner.stopTimer();
		}
		owner.repaint();
		owner.serviceRepaints();
	}
}
