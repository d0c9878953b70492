package hello;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Bitmap digit font: /fontstrip.png holds the digits 0 to 9 side by side in equal cells.
 */
public class mfont
{
    static Image strip;
    static int cellW, cellH;

    /**
     * Loads into static fields, so every instance and the static stringWidth share the last strip
     * loaded.
     */
    public mfont()
    {
        try {
            strip = Image.createImage("/fontstrip.png");
            // Ten equal cells: a 100 px wide strip gives 10 px per digit, and any remainder pixels
            // go unused.
            cellW = strip.getWidth() / 10;
            cellH = strip.getHeight();
        } catch (IOException ex) {
            // On failure the strip and cell sizes keep their previous values.
            ex.printStackTrace();
        }
    }

    /** The width drawString covers: a cell a digit, gap pixels between two digits. */
    public static int stringWidth(String text, int gap)
    {
        // Example: "123" with cellW 8 and gap 1 gives 3 * 9 - 1 = 26; an empty string gives -gap.
        return text.length() * (cellW + gap) - gap;
    }

    /** Draws the digits of text rightwards from x. */
    public void drawString(Graphics g, String text, int x, int y, int anchor, int gap)
    {
        for (int i = 0; i < text.length(); i++)
        {
            // The text must hold only the digits '0' to '9'; the digit value picks the cell.
            int digit = text.charAt(i) - '0';
            g.drawRegion(strip, digit * cellW, 0, cellW, cellH, 0, x + i * (cellW + gap), y, anchor);
        }
    }

    /** Draws the digits of text so that they end at x. */
    public void drawStringRightAligned(Graphics g, String text, int x, int y, int anchor, int gap)
    {
        drawString(g, text, x - stringWidth(text, gap), y, anchor, gap);
    }
}
