/*
 * Draws and drives a scrolling list of Messages.messages entries framed by a top and a bottom
 * banner image. In selectedMenu, 0 is the top banner, 1 to maxItems are messages and maxItems + 1
 * is the bottom banner; selectedOnScreen is the highlighted row and firstDrawIndex the first
 * message drawn. Pointer handlers turn touches into handleKey calls, which move or activate the
 * selection. loadImages must run before paint, which takes the row height from normalImage.
 */
package Templet;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuScreen {
	private MainCanvas owner;
	int sideMargin = 40;
	int screenHeight;
	int screenWidth;
	int itemHeight = 40;
	int topGap = 5;
	private int centerX;
	private static int maxItems = 30;
	int visibleItems = (screenHeight - (sideMargin << 1)) / itemHeight;
	Image normalImage;
	private Image selectedImage;
	private int selectedMenu = 1;
	private int selectedOnScreen = 0;
	private boolean[] adEnabled = { true, true };
	private int firstIndex;
	private int lastIndex;
	private int firstDrawIndex;
	private int lastTouchY;
	/**
	 * False after a press on the list and true after any drag step, so a release activates a row
	 * only for a tap without dragging.
	 */
	private boolean pointerIdle = true;
	private Font menuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);

	public MenuScreen(MainCanvas owner) {
		this.owner = owner;
		screenWidth = owner.width;
		screenHeight = owner.height;
		centerX = screenWidth / 2;
		computeBounds();
		updateFirstDrawIndex();
	}

	private void updateFirstDrawIndex() {
		// Places the selection on its screen row, minus one for the top-banner slot, then clamps;
		// e.g. selectedMenu 5 on row 2 gives 5 - 2 - 1 = 2, so row 2 shows message index 4.
		if (selectedMenu >= selectedOnScreen) {
			firstDrawIndex = selectedMenu - selectedOnScreen - 1;
		} else {
			firstDrawIndex = 0;
		}
		if (firstDrawIndex < 0) {
			firstDrawIndex = 0;
		}
		if (firstDrawIndex > maxItems - visibleItems) {
			firstDrawIndex = maxItems - visibleItems;
		}
		System.out.println("selectedMenu = " + selectedMenu);
		System.out.println("selectedMenuOnScreen = " + selectedOnScreen);
		System.out.println("firstiTemListToDraw = " + firstDrawIndex);
	}

	final void loadImages() {
		try {
			// Both images are scaled to the full width and 7.5 percent of the height, which sets
			// itemHeight when painting.
			normalImage = IntroScreen.scaleImage(Image.createImage("/res/list/1.png"), owner.width, (int) (0.075 * owner.height));
			selectedImage = IntroScreen.scaleImage(Image.createImage("/res/list/1s.png"), owner.width, (int) (0.075 * owner.height));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	final void paint(Graphics g) {
		g.setFont(menuFont);
		centerX = screenWidth / 2;
		itemHeight = normalImage.getHeight();
		// Rows start below the top banner, shifted up by adOffset like the top banner itself.
		int drawY = owner.topAd.getHeight() + topGap - owner.adOffset;
		if (visibleItems > maxItems) {
			visibleItems = maxItems;
		}
		computeBounds();
		updateFirstDrawIndex();
		for (int i = 0; i < visibleItems; i++) {
			if (i == selectedOnScreen) {
				g.drawImage(selectedImage, centerX, drawY, Graphics.HCENTER
						| Graphics.TOP);
			} else {
				g.drawImage(normalImage, centerX, drawY, Graphics.HCENTER
						| Graphics.TOP);
			}
			g.setColor(255, 255, 255);
			// Clips the text to the row width minus half a row height on each side, so long
			// messages are cut before the image edges.
			g.setClip(itemHeight / 2, 0, screenWidth - (2 * itemHeight) / 2,
					screenHeight);
			g.drawString(Messages.messages[firstDrawIndex + i], itemHeight / 2,
					drawY + itemHeight / 2 - menuFont.getHeight() / 2,
					Graphics.LEFT | Graphics.TOP);
			g.setClip(0, 0, screenWidth, screenHeight);
			drawY += itemHeight;
		}
		try {
			if (selectedMenu == 0) {
				g.setColor(246, 234, 46);
				g.fillRect(0, -owner.adOffset, owner.topAd.getWidth(),
						owner.topAd.getHeight() + 2);
			}
			if (selectedMenu == maxItems + 1) {
				g.setColor(246, 234, 46);
				g.fillRect(0, screenHeight - owner.bottomAd.getHeight() - 2
						+ owner.adOffset, owner.bottomAd.getWidth(),
						owner.bottomAd.getHeight());
			}

			g.drawImage(owner.topAd, 0, -owner.adOffset, Graphics.LEFT
					| Graphics.TOP);

			g.drawImage(owner.bottomAd, 0, screenHeight
					- owner.bottomAd.getHeight() + owner.adOffset,
					Graphics.LEFT | Graphics.TOP);
		} catch (Exception e) {

		}
		g.drawImage(MainCanvas.backButtonImage, screenWidth
				- MainCanvas.backButtonImage.getWidth(), screenHeight
				- MainCanvas.backButtonImage.getHeight(), Graphics.LEFT
				| Graphics.TOP);
	}

	private void computeBounds() {
		// firstIndex and lastIndex bound the selectedMenu range used for wrapping, taking in a
		// banner slot only if its flag in adEnabled is set.
		if (adEnabled[0]) {
			firstIndex = 0;
		} else {
			firstIndex = 1;
		}
		if (adEnabled[1]) {
			lastIndex = maxItems + 1;
		} else {
			lastIndex = maxItems;
		}
	}

	protected final void handleKey(int keyCode) {
		switch (keyCode) {
		case -1:
			selectedMenu--;
			// Leaving the bottom banner onto the last message keeps the row, since the banner is
			// not a list row.
			if ((selectedOnScreen > 0)
					&& (!(adEnabled[1] && selectedMenu >= maxItems))) {
				selectedOnScreen--;
			}
			if (selectedMenu < firstIndex) {
				selectedMenu = lastIndex;
				selectedOnScreen = visibleItems - 1;
			}
			break;
		case -2:
			selectedMenu++;
			if (selectedOnScreen < visibleItems - 1) {
				// Stepping from the top banner to message 1 keeps row 0 for the same reason.
				if (!(adEnabled[0] && selectedMenu <= 1)) {
					selectedOnScreen++;
				}
			}
			if (selectedMenu > lastIndex) {
				selectedMenu = firstIndex;
				selectedOnScreen = 0;
			}
			break;
		case -5:
			if (selectedMenu > maxItems) {
				try {
					owner.midlet.platformRequest(owner.bottomAdUrl);
				} catch (Exception ex) {
					System.out.println("Add");
				}
				break;
			}

			if (selectedMenu == 0) {
				try {
					owner.midlet.platformRequest(owner.topAdUrl);
				} catch (Exception ex) {
					System.out.println("Add");
				}
				break;
			}
			System.out.println(selectedMenu);
			pointerIdle = true;
			// Message slots start at 1, so the message index is one less.
			ShareScreen.messageIndex = (selectedMenu - 1);
			owner.currentScreen = owner.optionsScreen;
			break;
		case -7:
			pointerIdle = true;
			owner.currentScreen = owner.mainScreen;
			break;
		default:
			break;
		}
		updateFirstDrawIndex();
	}

	protected final void handlePress(int x, int y) {
		System.out.println("list X = " + x + " y = " + y);
		if ((x > 0 && x < screenWidth && y > screenHeight
				- owner.topAd.getHeight() + owner.adOffset && y < screenHeight
				- MainCanvas.backButtonImage.getHeight())
				|| (x > 0 && x < screenWidth
						- MainCanvas.backButtonImage.getWidth()
						&& y > screenHeight - owner.topAd.getHeight() + owner.adOffset && y < screenHeight)) {
			// Setting selectedMenu first makes the handleKey(-5) call below open the URL of the
			// banner that was touched.
			selectedMenu = maxItems + 1;
		} else if (x > 0 && x < screenWidth && y > 0
				&& y < owner.topAd.getHeight() - owner.adOffset) {
			selectedMenu = 0;
		}
		pointerIdle = false;
		if ((x > 0 && x < screenWidth && y > screenHeight
				- owner.topAd.getHeight() + owner.adOffset && y < screenHeight
				- MainCanvas.backButtonImage.getHeight())
				|| (x > 0 && x < screenWidth
						- MainCanvas.backButtonImage.getWidth()
						&& y > screenHeight - owner.topAd.getHeight() + owner.adOffset && y < screenHeight)) {
			handleKey(-5);
			return;
		}

		if (x > 0 && x < screenWidth && y > 0 && y < owner.topAd.getHeight() - owner.adOffset) {
			handleKey(-5);
			return;
		}

		if (x > screenWidth - MainCanvas.backButtonImage.getWidth()
				&& y > screenHeight - MainCanvas.backButtonImage.getHeight()) {
			handleKey(-7);
			return;
		}
		// A press on the list only records its y; the release or a drag decides what it does.
		lastTouchY = y;
	}

	protected final void handleRelease(int x, int y) {
		// releases on the ad banners or the back button were handled on press
		if ((x > 0 && x < screenWidth && y > screenHeight
				- owner.topAd.getHeight() + owner.adOffset && y < screenHeight
				- MainCanvas.backButtonImage.getHeight())
				|| (x > 0 && x < screenWidth
						- MainCanvas.backButtonImage.getWidth()
						&& y > screenHeight - owner.topAd.getHeight() + owner.adOffset && y < screenHeight)
				|| (x > 0 && x < screenWidth && y > 0 && y < owner.topAd
						.getHeight() - owner.adOffset)
				|| (x > screenWidth - MainCanvas.backButtonImage.getWidth() && y > screenHeight
						- MainCanvas.backButtonImage.getHeight())) {
		} else {
			if (!pointerIdle) {
				// Turns y into a row below the top banner and gap, adds firstDrawIndex and then
				// one for the banner slot; e.g. topAd 40 high, topGap 5, adOffset 0, itemHeight
				// 30, y 110 and firstDrawIndex 3 give 3 + 65 / 30 = 5, then 6, opening message
				// index 5.
				selectedMenu = firstDrawIndex
						+ (y - owner.topAd.getHeight() - topGap + owner.adOffset) / itemHeight;
				selectedMenu++;
				handleKey(-5);
			}
		}
	}

	protected final void handleDrag(int x, int y) {
		System.out.println("X :" + x + "Y :" + y);
		pointerIdle = true;
		// A drag of more than half a row moves the selection one step and restarts from the
		// current y, so a long drag keeps stepping as it goes.
		if (y < lastTouchY - normalImage.getHeight() / 2) {
			System.out.println("UP");
			handleKey(-1);
			lastTouchY = y;
			return;
		}
		if (y > lastTouchY + normalImage.getHeight() / 2) {
			System.out.println("DOWN");
			handleKey(-2);
			lastTouchY = y;
			return;
		}
	}
}
