package unnamed;

/**
 * Stand-in for the host's text drawer: draws a line of a TextLayout into a bitmap, tinted with a
 * ColorState, using the glyph image's alpha.
 */
public final class TextRenderer3 {
    private final Bitmap target;

    public TextRenderer3(Bitmap target) {
        this.target = target;
    }

    /** Draws text with its top left corner at (x, y). */
    public void drawText(TextLayout layout, ColorState color, String text, int x, int y) {
        Bitmap page = layout.page;
        if (page == null || page.getPixels() == null) {
            return;
        }
        int[] src = page.getPixels();
        int[] dst = target.getPixels();
        int w = target.getWidth();
        int h = target.getHeight();
        int cr = (int) (color.r * 255);
        int cg = (int) (color.g * 255);
        int cb = (int) (color.b * 255);
        for (int i = 0; i < text.length(); i++) {
            int[] g = layout.glyph(text.charAt(i));
            if (g == null) {
                continue;
            }
            for (int gy = 0; gy < g[3]; gy++) {
                for (int gx = 0; gx < g[2]; gx++) {
                    int dx = x + g[4] + gx;
                    int dy = y + g[5] + gy;
                    int sx = g[0] + gx;
                    int sy = g[1] + gy;
                    if (dx < 0 || dy < 0 || dx >= w || dy >= h || sx >= page.getWidth() || sy >= page.getHeight()) {
                        continue;
                    }
                    int alpha = (int) ((src[sy * page.getWidth() + sx] >>> 24) * color.a);
                    int old = dst[dy * w + dx];
                    int r = (cr * alpha + (old >> 16 & 255) * (255 - alpha)) / 255;
                    int gr = (cg * alpha + (old >> 8 & 255) * (255 - alpha)) / 255;
                    int b = (cb * alpha + (old & 255) * (255 - alpha)) / 255;
                    dst[dy * w + dx] = 0xFF000000 | r << 16 | gr << 8 | b;
                }
            }
            x += g[6];
        }
    }
}
