package unnamed;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.HashMap;

/**
 * The bitmap font (no copy holds it; written from its callers): draws, measures and wraps text.
 * Glyphs are rasterised with java.awt into Bitmaps at the current scale and drawn through the
 * canvas's SpriteRenderer. Sizes and positions are logical units, like every ScaledCanvas4 call.
 * Alignment: 0 left, 1 right, 2 centred on x; y is the top of the line.
 */
public class TextRenderer2 {
    public static final int LEFT = 0, RIGHT = 1, CENTER = 2;

    // plain fonts
    public static TextRenderer2 font = new TextRenderer2(0xFFFFFF, 11, false), instance = font, defaultFont = font,
            mainFont = font, primaryFont = font, regular = font, renderer = font, defaultRenderer = font,
            plainRenderer = font, mainRenderer = font, mainText = font, bodyFont = font, textFont = font,
            spriteRenderer = font, glyphRenderer = font, lineWrapper = font,
            textWrapper = font, nameEncoder = font, tooltipEncoder = font, messageFont = font, outlineFont = font;
    public static TextRenderer2 smallFont = new TextRenderer2(0xFFFFFF, 9, false), smallText = smallFont,
            hintFont = new TextRenderer2(0xC8C8C8, 9, false), tipFont = hintFont, secondaryFont = hintFont,
            labelFont = smallFont;
    public static TextRenderer2 boldFont = new TextRenderer2(0xFFFFFF, 11, true), titleFont = boldFont,
            titleRenderer = boldFont, headerFont = boldFont, bigFont = new TextRenderer2(0xFFFFFF, 13, true),
            largeFont = bigFont, centerRenderer = boldFont, buttonFont = boldFont, barFont = font;
    public static TextRenderer2 highlight = new TextRenderer2(0xFFE040, 11, false), highlightRenderer = highlight,
            altFont = highlight, textRendererC = highlight, textRendererA = font;
    // dark fonts the callers pass as the shadow of another font
    public static TextRenderer2 shadowFont = new TextRenderer2(0x000000, 11, false), shadowColor = shadowFont,
            textColor = shadowFont, labelColor = shadowFont, shade = shadowFont, style = shadowFont,
            styleNormal = shadowFont, defaultStyle = shadowFont, shadowRenderer = shadowFont, headerStyle = shadowFont,
            lineRenderer = shadowFont; // the speech bubble's text (TextPanel4 fills the bubble white)
    // the map fonts GameScreen10 loads and frees
    public static TextRenderer2 renderA = font, renderB = smallFont, renderC = highlight, renderD = boldFont,
            renderE = hintFont, renderF = bigFont, renderG = shadowFont, renderH = font, renderI = font,
            renderJ = font, renderK = font, renderL = font, renderM = font, renderN = font;

    private static final BufferedImage SCRATCH = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);

    private final int color;
    private final int size;
    private final boolean bold;
    private final HashMap<Character, Bitmap> glyphs = new HashMap<>();
    private Font awtFont;
    private FontMetrics metrics;
    private int cachedScale;

    public TextRenderer2(int color, int size, boolean bold) {
        this.color = color;
        this.size = size;
        this.bold = bold;
    }

    /** Drops every cached glyph; called when the screen scale changes. */
    public static void reset() {
        for (TextRenderer2 f : new TextRenderer2[] {font, smallFont, hintFont, boldFont, bigFont, highlight, shadowFont}) {
            f.release();
        }
    }

    /** Loads the printable ASCII glyphs ahead of use. */
    public void init() {
        for (char c = ' '; c < 127; c++) {
            glyph(c);
        }
    }

    /** Frees the glyph images. */
    public synchronized void release() {
        glyphs.clear();
        metrics = null;
    }

    private static int scale() {
        return Math.max(1, ScaledCanvas4.scale);
    }

    private synchronized FontMetrics metrics() {
        if (metrics == null || cachedScale != scale()) {
            glyphs.clear();
            cachedScale = scale();
            awtFont = new Font(Font.SANS_SERIF, bold ? Font.BOLD : Font.PLAIN, size * cachedScale);
            Graphics2D g = SCRATCH.createGraphics();
            metrics = g.getFontMetrics(awtFont);
            g.dispose();
        }
        return metrics;
    }

    private synchronized Bitmap glyph(char c) {
        FontMetrics fm = metrics();
        Bitmap bitmap = glyphs.get(c);
        if (bitmap == null) {
            int w = Math.max(1, fm.charWidth(c));
            int h = Math.max(1, fm.getHeight());
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setFont(awtFont);
            g.setColor(new java.awt.Color(color));
            g.drawString(String.valueOf(c), 0, fm.getAscent());
            g.dispose();
            bitmap = new Bitmap(w, h, img.getRGB(0, 0, w, h, null, 0, w), null);
            glyphs.put(c, bitmap);
        }
        return bitmap;
    }

    private synchronized int pixelWidth(String text) {
        return metrics().stringWidth(text);
    }

    /** Width of the text in logical units. */
    public int stringWidth(String text) {
        return text == null ? 0 : (pixelWidth(text) + scale() - 1) / scale();
    }

    /** Line height in logical units. */
    public int getHeight() {
        return (metrics().getHeight() + scale() - 1) / scale();
    }

    /** Draws the text at (x, y) with the alignment (0 left, 1 right, 2 centre). */
    public void drawText(ScaledCanvas4 g, String text, int x, int y, int align) {
        if (text == null || g == null) {
            return;
        }
        int sc = scale();
        int px = x * sc;
        if (align == RIGHT) {
            px -= pixelWidth(text);
        } else if (align == CENTER) {
            px -= pixelWidth(text) / 2;
        }
        int py = y * sc;
        for (int i = 0; i < text.length(); i++) {
            Bitmap bitmap = glyph(text.charAt(i));
            if (text.charAt(i) != ' ') {
                g.canvas.drawBitmap(bitmap, px, py, 0);
            }
            px += bitmap.getWidth();
        }
    }

    /** Draws the text over a copy in the shadow font, one unit down and right. */
    public void drawText(ScaledCanvas4 g, String text, int x, int y, int align, TextRenderer2 shadow) {
        if (shadow != null && shadow != this) {
            shadow.drawText(g, text, x + 1, y + 1, align);
        }
        drawText(g, text, x, y, align);
    }

    /** Left-aligned text over its shadow. */
    public void drawText(ScaledCanvas4 g, String text, int x, int y, TextRenderer2 shadow) {
        drawText(g, text, x, y, LEFT, shadow);
    }

    /** Splits the text into lines no wider than maxWidth (at spaces where it can, and at '\n'). */
    public String[] wrap(String text, int maxWidth) {
        SyncVector4 lines = wrapLines(text, maxWidth);
        String[] out = new String[lines.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = (String) lines.elementAt(i);
        }
        return out;
    }

    /** As wrap, as a vector of String lines. */
    public SyncVector4 wrapLines(String text, int maxWidth) {
        SyncVector4 lines = new SyncVector4();
        if (text == null) {
            return lines;
        }
        for (String para : text.split("\n", -1)) {
            String line = "";
            for (String word : para.split(" ", -1)) {
                String next = line.isEmpty() ? word : line + " " + word;
                if (stringWidth(next) <= maxWidth || line.isEmpty() && word.isEmpty()) {
                    line = next;
                    continue;
                }
                if (!line.isEmpty()) {
                    lines.addElement(line);
                }
                // a word wider than the line is cut by characters
                while (word.length() > 1 && stringWidth(word) > maxWidth) {
                    int cut = word.length() - 1;
                    while (cut > 1 && stringWidth(word.substring(0, cut)) > maxWidth) {
                        cut--;
                    }
                    lines.addElement(word.substring(0, cut));
                    word = word.substring(cut);
                }
                line = word;
            }
            lines.addElement(line);
        }
        return lines;
    }
}
