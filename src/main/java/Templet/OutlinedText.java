package Templet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// Text with an outline around it, both in the current colour

final class OutlinedText {

	public final void drawText(Graphics g, String text, int x, int y, int padX, int padY) {
		Font font = g.getFont();
		int width = font.stringWidth(text);
		g.drawString(text, x, y, Graphics.HCENTER | Graphics.TOP);
		g.drawRect(x - width / 2 - padX, y - padY, width + 2 * padX, font.getHeight() + 2 * padY);
	}
}
