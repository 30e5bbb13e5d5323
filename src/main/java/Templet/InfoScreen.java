/*
 * Shows an information page for MainCanvas and maps its keys and taps: the back soft key or the
 * back-button corner returns to owner.mainScreen, and the select key or a tap in either banner
 * band opens owner.bottomAdUrl through platformRequest. The static wrapText splits text into lines
 * that fit a pixel width in a given Font.
 */
package Templet;

import java.util.Vector;

import javax.microedition.lcdui.Font;

public final class InfoScreen {
	public MainCanvas owner;
	int height;
	int width;
	int lineIndex;
	int textY;
	int offset;
	String disclaimerText = "The greetings and messages shown here are for fun and entertainment keeping in mind the spirit of the app theme. Forwarding the message as sms using the Send feature will incur standard sms charges as applicable with your network provider.";
	String[] wrappedLines;
	Font textFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);

	public InfoScreen(MainCanvas owner) {
		this.owner = owner;
		width = owner.width;
		height = owner.height;
	}

	protected final void handleKey(int keyCode) {
		switch (keyCode) {
		case -7:
			owner.currentScreen = owner.mainScreen;
			break;
		case -6:
			break;
		case -5:
			try {
				owner.midlet.platformRequest(owner.bottomAdUrl);
			} catch (Exception ex) {
				System.out.println("Add");
			}
			break;
		case -1:
			break;
		case -2:
			break;
		}
	}

	protected final void handlePointer(int x, int y) {
		// The first test covers a bottom band as tall as topAd, split into two rectangles so the
		// back-button corner is left out.
		if ((x > 0 && x < width && y > height - owner.topAd.getHeight() && y < height
				- MainCanvas.backButtonImage.getHeight())
				|| (x > 0 && x < width
						- MainCanvas.backButtonImage.getWidth()
						&& y > height - owner.topAd.getHeight() && y < height)) {
			handleKey(-5);
			return;
		}
		if (x > 0 && x < width && y > 0 && y < owner.topAd.getHeight()) {
			handleKey(-5);
			return;
		}
		if (x > width - MainCanvas.backButtonImage.getWidth()
				&& y > height - MainCanvas.backButtonImage.getHeight()) {
			owner.currentScreen = owner.mainScreen;
		}

	}

	/**
	 * Adds words while the running pixel width, with one space between words, stays within w; e.g.
	 * with w 100, a space width of 5 and words 40, 40 and 30 wide, the second reaches 85 and
	 * stays, the third reaches 120, so the line is emitted and the third word starts the next. A
	 * word wider than w on an empty line is kept whole, and an empty string yields an empty array.
	 */
	public static String[] wrapText(String s, Font f, int w) {
		// a "!" right after a space forces a line break
		String nextLetter = "";
		String newLine = "!";
		Vector lines = new Vector();
		StringBuffer currentLine = new StringBuffer();

		int offset = 0;
		int index = 0;
		if ((index = s.indexOf(' ')) == -1)
			index = s.length();
		int currentWidth = 0;
		int spaceWidth = f.stringWidth(" ");
		int length = 0;
		while (index != -1) {
			String word = s.substring(offset, index);
			if (index < s.length() - 3) {
				nextLetter = s.substring(index + 1, index + 2);
			}
			nextLetter.trim();
			length = f.stringWidth(word);
			currentWidth += length;
			if (currentLine.length() > 0)
				currentWidth += spaceWidth;

			if (currentLine.length() > 0 && currentWidth > w
					|| newLine.equalsIgnoreCase(nextLetter)) {

				if (newLine.equalsIgnoreCase(nextLetter))
					currentLine.append(word);
				lines.addElement(currentLine.toString());
				currentLine.setLength(0);
				if (!newLine.equalsIgnoreCase(nextLetter))
					currentLine.append(word);
				currentWidth = length;
			} else {
				if (currentLine.length() > 0)
					currentLine.append(' ');
				currentLine.append(word);
			}

			if (index == s.length())
				break;
			// Skips the "!" along with the space so the marker does not start the next word.
			if (newLine.equalsIgnoreCase(nextLetter))
				offset = index + 2;
			else
				offset = index + 1;
			if ((index = s.indexOf(' ', offset)) == -1)
				index = s.length();
		}

		if (currentLine.length() > 0)
			lines.addElement(currentLine.toString());
		String[] out = new String[lines.size()];
		lines.copyInto(out);
		return out;
	}
}
