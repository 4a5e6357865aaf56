/*
 * Wraps a SpriteRenderer and multiplies most positions and sizes by one static scale factor before
 * forwarding each drawing call, so callers work in unscaled units. The origin getters go the other
 * way and divide the renderer's origin by the same factor. The scale is read once in the static
 * block from Globals.ids, after initConstants has filled the index table, so that order matters.
 * The static sizeOf and heightOf helpers report a bitmap's display size and fall back to a table
 * constant for null.
 */
package unnamed;

public final class ScaledCanvas2
{
    /**
     * Receives every forwarded call, so it must be set before drawing; the no-argument constructor
     * leaves it null, and any call then throws NullPointerException.
     */
    public SpriteRenderer canvas;
    /**
     * Shared by all instances, so changing it rescales every wrapper at once. It must not be zero,
     * because getOriginX and getOriginY divide by it.
     */
    public static int scale;
    private static int[] constants43;
    
    static {
        initConstants();
        // Needs initConstants to have run first, since the index into Globals.ids comes from
        // constants43.
        ScaledCanvas2.scale = Globals.ids[ScaledCanvas2.constants43[1]];
    }
    
    public final void fillRect(final int x, final int y, final int w, final int h) {
        // With scale 2, fillRect(3, 4, 10, 5) forwards fillRect(6, 8, 20, 10).
        final int sx = x * ScaledCanvas2.scale;
        final int sy = y * ScaledCanvas2.scale;
        final int sw = w * ScaledCanvas2.scale;
        final int sh = h * ScaledCanvas2.scale;
        this.canvas.fillRect(sx, sy, sw, sh);
    }
    
    public final int getOriginX() {
        // Integer division truncates toward zero: with scale 2, a renderer origin of 7 reports 3,
        // and -7 reports -3.
        return this.canvas.getOriginX() / ScaledCanvas2.scale;
    }
    
    /**
     * All six values are scaled, including the last pair, before they reach drawRoundRect.
     */
    public final void fillRectAligned(final int x1, final int y1, final int x2, final int y2, final int x3, final int y3) {
        final int sx1 = x1 * ScaledCanvas2.scale;
        final int sy1 = y1 * ScaledCanvas2.scale;
        final int sx2 = x2 * ScaledCanvas2.scale;
        final int sy2 = y2 * ScaledCanvas2.scale;
        final int sx3 = x3 * ScaledCanvas2.scale;
        final int sy3 = y3 * ScaledCanvas2.scale;
        this.canvas.drawRoundRect(sx1, sy1, sx2, sy2, sx3, sy3);
    }
    
    private static void initConstants() {
        (ScaledCanvas2.constants43 = new int[2])[0] = (0x53 ^ 0x7a) & ~(4 ^ 0x2d);
        ScaledCanvas2.constants43[1] = 0x6a ^ 0x6d;
    }
    
    public final void fillRectOffset(final int x, final int y, final int w, final int h) {
        final int sx = x * ScaledCanvas2.scale;
        final int sy = y * ScaledCanvas2.scale;
        final int sw = w * ScaledCanvas2.scale;
        final int sh = h * ScaledCanvas2.scale;
        // Goes by its code, not its name: it forwards the four scaled values to drawLine, not to a
        // fill.
        this.canvas.drawLine(sx, sy, sw, sh);
    }
    
    public ScaledCanvas2() {
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    public ScaledCanvas2(final SpriteRenderer canvas) {
        this.canvas = canvas;
    }
    
    /**
     * Only the first four values are scaled; p and q reach drawArc unchanged.
     */
    public final void drawBitmapPlain(final int x, final int y, final int w, final int h, final int p, final int q) {
        final int sx = x * ScaledCanvas2.scale;
        final int sy = y * ScaledCanvas2.scale;
        final int sw = w * ScaledCanvas2.scale;
        final int sh = h * ScaledCanvas2.scale;
        this.canvas.drawArc(sx, sy, sw, sh, p, q);
    }
    
    /**
     * All six values are scaled, then passed to fillRoundRect in the same order.
     */
    public final void fillRectSimple(final int x1, final int y1, final int x2, final int y2, final int x3, final int y3) {
        final int sx1 = x1 * ScaledCanvas2.scale;
        final int sy1 = y1 * ScaledCanvas2.scale;
        final int sx2 = x2 * ScaledCanvas2.scale;
        final int sy2 = y2 * ScaledCanvas2.scale;
        final int sx3 = x3 * ScaledCanvas2.scale;
        final int sy3 = y3 * ScaledCanvas2.scale;
        this.canvas.fillRoundRect(sx1, sy1, sx2, sy2, sx3, sy3);
    }
    
    public final int getOriginY() {
        return this.canvas.getOriginY() / ScaledCanvas2.scale;
    }
    
    /**
     * Behaves exactly like drawRect below: it scales all four values and calls canvas.drawRect.
     */
    public final void fillRectClipped(final int x, final int y, final int w, final int h) {
        final int sx = x * ScaledCanvas2.scale;
        final int sy = y * ScaledCanvas2.scale;
        final int sw = w * ScaledCanvas2.scale;
        final int sh = h * ScaledCanvas2.scale;
        this.canvas.drawRect(sx, sy, sw, sh);
    }
    
    /**
     * The flags pass through unscaled.
     */
    public final void setFlags(final int flags) {
        this.canvas.setFlags(flags);
    }
    
    /**
     * Does not reset anything itself; it scales the offset and forwards it to canvas.translate.
     */
    public final void reset(final int x, final int y) {
        final int sx = x * ScaledCanvas2.scale;
        final int sy = y * ScaledCanvas2.scale;
        this.canvas.translate(sx, sy);
    }
    
    public final void drawRect(final int x, final int y, final int w, final int h) {
        final int sx = x * ScaledCanvas2.scale;
        final int sy = y * ScaledCanvas2.scale;
        final int sw = w * ScaledCanvas2.scale;
        final int sh = h * ScaledCanvas2.scale;
        this.canvas.drawRect(sx, sy, sw, sh);
    }
    
    /**
     * The source region and destination point are scaled, while transform and anchor pass through.
     * Example with scale 2: region (1, 1, 8, 8) and destination (5, 5) become (2, 2, 16, 16) and
     * (10, 10).
     */
    public final void drawBitmapScaled(final Bitmap bitmap, final int x, final int y, final int w, final int h, final int transform, final int destX, final int destY, final int anchor) {
        final int sDestX = destX * ScaledCanvas2.scale;
        final int sDestY = destY * ScaledCanvas2.scale;
        final int sx = x * ScaledCanvas2.scale;
        final int sy = y * ScaledCanvas2.scale;
        final int sw = w * ScaledCanvas2.scale;
        final int sh = h * ScaledCanvas2.scale;
        this.canvas.drawRegion(bitmap, sx, sy, sw, sh, transform, sDestX, sDestY, anchor);
    }
    
    /**
     * Returns the bitmap's display width, not multiplied by scale; for a null bitmap the result
     * comes from constants43[0].
     */
    public static int sizeOf(final Bitmap bitmap) {
        int n;
        if (isNull(bitmap)) {
            n = ScaledCanvas2.constants43[0];
            "".length();
            if ("   ".length() == "  ".length()) {
                return (0x22 ^ 0x68 ^ (0x91 ^ 0xba)) & (137 + 182 - 269 + 146 ^ 51 + 19 - 46 + 141 ^ -" ".length());
            }
        }
        else {
            n = bitmap.getDisplayWidth();
        }
        return n;
    }
    
    /**
     * Mirrors sizeOf for height: display height unscaled, or constants43[0] for null.
     */
    public static int heightOf(final Bitmap bitmap) {
        int n;
        if (isNull(bitmap)) {
            n = ScaledCanvas2.constants43[0];
            "".length();
            if (null != null) {
                return (0xa9 ^ 0xc1 ^ (0x2c ^ 0x17)) & (0x3a ^ 0x66 ^ (0xca ^ 0xc5) ^ -" ".length());
            }
        }
        else {
            n = bitmap.getDisplayHeight();
        }
        return n;
    }
    
    /**
     * Only the anchor point is scaled; the bitmap and anchor flags are forwarded as they are.
     */
    public final void drawBitmap(final Bitmap bitmap, final int x, final int y, final int anchor) {
        final int sx = x * ScaledCanvas2.scale;
        final int sy = y * ScaledCanvas2.scale;
        this.canvas.drawBitmap(bitmap, sx, sy, anchor);
    }
}
