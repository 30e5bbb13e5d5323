/*
 * Checks two drawing helpers, InfoScreen.wrapText and IntroScreen.scaleImage. Both need the
 * running MIDlet for fonts and images, so each test calls Phone.running() first. wrapText is held
 * to a greedy filling rule plus forced breaks; scaleImage to exact blended pixel values.
 */
package Templet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class RulesTest {

    @Test
    public void wrapTextFillsLinesUpToTheWidthAndBreaksAtExclamationMarks() throws Exception {
        Phone.running();
        Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        String text = "Love looks not with the eyes but with the mind";
        // This width fits exactly the first three words, so the first line must be "Love looks
        // not".
        int width = font.stringWidth("Love looks not");
        String[] lines = InfoScreen.wrapText(text, font, width);
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            assertTrue(lines[i], font.stringWidth(lines[i]) <= width);
            // Greedy filling: adding the next line's first word would make any line but the last
            // overflow.
            assertTrue(lines[i], i == lines.length - 1 || font.stringWidth(lines[i] + " " + lines[i + 1].split(" ")[0]) > width);
            joined.append(i == 0 ? "" : " ").append(lines[i]);
        }
        // Joining the lines with single spaces gives back the text, so no word is lost or split.
        assertEquals(text, joined.toString());
        // "!" forces a line break even at width 1000, and the space before each "." is dropped.
        assertArrayEquals(new String[] {"1. Select start.", "2. Select from the list.", "3. Send."},
                InfoScreen.wrapText("1. Select start . ! 2. Select from the list . ! 3. Send.", font, 1000));
    }

    private static int[] scaled(int[] argb, int w, int h) {
        // The ARGB array becomes a one-row image, argb.length pixels wide with alpha kept, then
        // scaled to w by h.
        Image image = IntroScreen.scaleImage(Image.createRGBImage(argb, argb.length, 1, true), w, h);
        int[] pixels = new int[w * h];
        image.getRGB(pixels, 0, w, 0, 0, w, h);
        return pixels;
    }

    @Test
    public void scaleImageBlendsNeighboursAndTransparentPixelsAddNoColour() throws Exception {
        Phone.running();
        // Red to blue over four pixels takes weights 1, 3/4, 1/4 and 0. So 255 x 3/4 = 191 = 0xBF
        // and 255 / 4 rounds down to 63 = 0x3F. Both rows match because the source has one row.
        assertArrayEquals(new int[] {0xFFFF0000, 0xFFBF003F, 0xFF3F00BF, 0xFF0000FF,
                0xFFFF0000, 0xFFBF003F, 0xFF3F00BF, 0xFF0000FF},
                scaled(new int[] {0xFFFF0000, 0xFF0000FF}, 4, 2));
        // Alpha runs 0, 0x3F, 0xBF, 0xFF while the colour stays white: the transparent black pixel
        // adds no black to the blend.
        assertArrayEquals(new int[] {0x00000000, 0x3FFFFFFF, 0xBFFFFFFF, 0xFFFFFFFF},
                scaled(new int[] {0x00000000, 0xFFFFFFFF}, 4, 1));
    }
}
