package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Bitmap font, canvas paint and key/pointer dispatch (H3). */
public class CanvasTest {

    private static int litPixels(int[] px) {
        int n = 0;
        for (int p : px) {
            if ((p & 0xFFFFFF) != 0) {
                n++;
            }
        }
        return n;
    }

    private static ScaledCanvas4 canvasOver(Bitmap bmp) {
        SpriteRenderer r = bmp.getDrawer();
        r.reset(bmp.getWidth(), bmp.getHeight());
        return new ScaledCanvas4(r);
    }

    @Test
    public void fontMeasuresAndDrawsIntoABitmap() {
        TextRenderer2 f = TextRenderer2.font;
        assertTrue(f.getHeight() > 0);
        assertEquals(0, f.stringWidth(""));
        assertTrue(f.stringWidth("WWW") > f.stringWidth("W"));
        int[] px = new int[100 * 30];
        Bitmap bmp = new Bitmap(100, 30, px, null, true);
        f.drawText(canvasOver(bmp), "Hi", 2, 2, TextRenderer2.LEFT);
        assertTrue(litPixels(px) > 0);
    }

    @Test
    public void fontWrapKeepsEveryLineWithinTheWidth() {
        TextRenderer2 f = TextRenderer2.font;
        String text = "one two three four five six seven";
        int max = f.stringWidth("three four");
        String[] lines = f.wrap(text, max);
        assertTrue(lines.length > 1);
        StringBuilder joined = new StringBuilder();
        for (String l : lines) {
            assertTrue(l, f.stringWidth(l) <= max);
            joined.append(joined.length() == 0 ? "" : " ").append(l);
        }
        assertEquals(text, joined.toString());
        assertEquals(2, f.wrap("a\nb", 1000).length);
        assertEquals(lines.length, f.wrapLines(text, max).size());
    }

    @Test
    public void fontCutsAWordWiderThanTheLine() {
        TextRenderer2 f = TextRenderer2.font;
        String[] lines = f.wrap("abcdefghijklmnop", f.stringWidth("abcd"));
        assertTrue(lines.length > 1);
        for (String l : lines) {
            assertTrue(f.stringWidth(l) <= f.stringWidth("abcd"));
        }
    }

    @Test
    public void alignmentMovesTheText() {
        int[] left = new int[200 * 20];
        int[] right = new int[200 * 20];
        TextRenderer2.font.drawText(canvasOver(new Bitmap(200, 20, left, null, true)), "ab", 100, 0, TextRenderer2.LEFT);
        TextRenderer2.font.drawText(canvasOver(new Bitmap(200, 20, right, null, true)), "ab", 100, 0, TextRenderer2.RIGHT);
        int firstLeft = 200, firstRight = 200;
        for (int i = 0; i < left.length; i++) {
            if ((left[i] & 0xFFFFFF) != 0) firstLeft = Math.min(firstLeft, i % 200);
            if ((right[i] & 0xFFFFFF) != 0) firstRight = Math.min(firstRight, i % 200);
        }
        assertTrue(firstRight < 100);
        assertTrue(firstLeft >= 100);
    }
}
