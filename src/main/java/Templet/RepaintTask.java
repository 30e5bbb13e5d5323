package Templet;

import java.util.TimerTask;

final class RepaintTask extends TimerTask {

	private IntroScreen owner;

	public RepaintTask(IntroScreen owner2) {
		owner = owner2;
	}

	public final void run() {
		owner.repaint();
		owner.serviceRepaints();
	}
}
