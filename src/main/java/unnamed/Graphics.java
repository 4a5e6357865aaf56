/*
 * Drawing wrapper that multiplies each position and size by the shared static scale before
 * forwarding the call to the SpriteRenderer in delegate, so callers draw in logical units. The
 * static initializer fills the constant table first and then reads scale from ConstantTables
 * through it. getWidth and getHeight divide the delegate's size back down, and the two static
 * image-size helpers report raw bitmap sizes.
 */
package unnamed;

/**
 * Drawing wrapper that multiplies coordinates and sizes by {@link #scale}
 * before passing them to its {@link SpriteRenderer}.
 */
public final class Graphics {
    /**
     * Constants for this class: s[0] is the size reported for a null image and s[1] is the index
     * into ConstantTables.ints that supplies the scale.
     */
    private static int[] s;

    /** Scale factor for all the graphics. */
    public static int scale;

    /**
     * Every drawing call ends here, and the field is public, so the target can be swapped between
     * frames.
     */
    public SpriteRenderer delegate;

    static {
        // This must run before the next line, because reading s[1] while s is still null would
        // fail class initialization with a NullPointerException.
        initConstants();
        scale = ConstantTables.ints[s[1]];
    }

    public final void fillRect(int x, int y, int w, int h) {
        int x1 = x * scale;
        int y1 = y * scale;
        int w1 = w * scale;
        int h1 = h * scale;
        delegate.drawRect(x1, y1, w1, h1);
    }

    /**
     * This constructor leaves delegate null, so it has to be assigned before any drawing method is
     * called.
     */
    public Graphics() {
    }

    /**
     * Only the position is scaled; the bitmap is drawn at its stored size, and the anchor passes
     * through unchanged.
     */
    public final void drawImage(Bitmap image, int x, int y, int anchor) {
        int x1 = x * scale;
        int y1 = y * scale;
        delegate.drawBitmap(image, x1, y1, anchor);
    }

    /**
     * A null image gives 0 instead of throwing, and the result is in bitmap pixels, not divided by
     * scale as in getHeight.
     */
    public static int getImageHeight(Bitmap image) {
        int height = isNull(image) ? s[0] : image.getHeight();
        return height;
    }

    public static int getImageWidth(Bitmap image) {
        int width = isNull(image) ? s[0] : image.getWidth();
        return width;
    }

    /**
     * The source rectangle is also multiplied, so srcX, srcY, w and h address the bitmap in
     * logical units.
     */
    public final void drawRegion(Bitmap image, int srcX, int srcY, int w, int h,
            int transform, int x, int y, int anchor) {
        int x1 = x * scale;
        int y1 = y * scale;
        int srcX1 = srcX * scale;
        int srcY1 = srcY * scale;
        int w1 = w * scale;
        int h1 = h * scale;
        delegate.drawRegion(image, srcX1, srcY1, w1, h1, transform, x1, y1, anchor);
    }

    public final void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
        int scaledX1 = x1 * scale;
        int scaledY1 = y1 * scale;
        int scaledX2 = x2 * scale;
        int scaledY2 = y2 * scale;
        int scaledX3 = x3 * scale;
        int scaledY3 = y3 * scale;
        delegate.fillTriangle(scaledX1, scaledY1, scaledX2, scaledY2, scaledX3, scaledY3);
    }

    public final void drawRect(int x, int y, int w, int h) {
        int x1 = x * scale;
        int y1 = y * scale;
        int w1 = w * scale;
        int h1 = h * scale;
        delegate.drawRect(x1, y1, w1, h1);
    }

    /**
     * Colour needs no scaling and is forwarded as is.
     */
    public final void setColor(int color) {
        delegate.setColor(color);
    }

    /** Position and size are scaled, the two angles are passed unchanged. */
    public final void fillArc(int x, int y, int w, int h, int startAngle, int arcAngle) {
        int x1 = x * scale;
        int y1 = y * scale;
        int w1 = w * scale;
        int h1 = h * scale;
        delegate.fillArc(x1, y1, w1, h1, startAngle, arcAngle);
    }

    /**
     * The corner arc sizes are scaled along with the box, so the rounding keeps its proportion.
     */
    public final void fillRoundRect(int x, int y, int w, int h, int arcWidth, int arcHeight) {
        int x1 = x * scale;
        int y1 = y * scale;
        int w1 = w * scale;
        int h1 = h * scale;
        int arcWidth1 = arcWidth * scale;
        int arcHeight1 = arcHeight * scale;
        delegate.fillRoundRect(x1, y1, w1, h1, arcWidth1, arcHeight1);
    }

    public Graphics(SpriteRenderer delegate) {
        this.delegate = delegate;
    }

    /**
     * Integer division truncates: a delegate width of 241 with scale 2 gives 120.
     */
    public final int getWidth() {
        int width = delegate.getWidth() / scale;
        return width;
    }

    public final void setClip(int x, int y, int w, int h) {
        int x1 = x * scale;
        int y1 = y * scale;
        int w1 = w * scale;
        int h1 = h * scale;
        delegate.setClip(x1, y1, w1, h1);
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    public final int getHeight() {
        int height = delegate.getHeight() / scale;
        return height;
    }

    private static void initConstants() {
        s = new int[2];
        s[0] = 0;
        s[1] = 7;
    }

    /**
     * With scale 2, drawLine(1, 2, 3, 4) reaches the delegate as (2, 4, 6, 8).
     */
    public final void drawLine(int x1, int y1, int x2, int y2) {
        int scaledX1 = x1 * scale;
        int scaledY1 = y1 * scale;
        int scaledX2 = x2 * scale;
        int scaledY2 = y2 * scale;
        delegate.drawLine(scaledX1, scaledY1, scaledX2, scaledY2);
    }

    /**
     * The offset is applied to the delegate in scaled pixels, so later scaled coordinates shift by
     * the same logical amount.
     */
    public final void translate(int x, int y) {
        int x1 = x * scale;
        int y1 = y * scale;
        delegate.translate(x1, y1);
    }
}
