package Templet;

import java.util.TimerTask;

//Timer

final class RepaintTask2 extends TimerTask {

	private LoadingScreen owner;

	public RepaintTask2(LoadingScreen owner2) {
		owner = owner2;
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
