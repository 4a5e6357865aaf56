/*
 * Forwards drawing calls to a Painter5, adding a translation origin to every position and passing
 * the current colour flags along. translate accumulates the origin, setClip offsets the clip
 * position by it, and reset zeroes origin, flags and clip position. drawBitmap and drawRegion
 * first shift their position by anchor bits, using the drawn size. The round-rect calls ignore
 * their extra arguments and draw plain rectangles.
 */
package unnamed;

public class SpriteRenderer {
    /**
     * Added to the x and y of every drawing call, but never to widths and heights.
     */
    private int originX;
    private int originY;
    private Margin margin;

    /**
     * Passed as the last-but-one or last argument to every painter call. setFlags keeps only its
     * low 24 bits.
     */
    private int flags = 0;
    private int cursorX;

    private final Painter5 renderer;

    private int clipX, clipY, clipWidth, clipHeight;

    static {
        initConstants();
    }

    /**
     * Origin and clip position start at zero, with the clip covering the given size.
     */
    public SpriteRenderer(Painter5 renderer, int clipWidth, int clipHeight) {
        margin = Margin.getZero();
        this.renderer = renderer;
        originX = originY = cursorX = clipX = clipY = 0;
        this.clipWidth = clipWidth;
        this.clipHeight = clipHeight;
    }

    public void drawBitmap(Bitmap img, int dx, int dy, int anchor) {
        // A null image is silently ignored.
        if (isNull(img)) return;

        // alignX shifts horizontally by width: anchor bit 1 centres, else bit 8 right-aligns.
        // Width 20 with bit 1 moves dx by -10.
        dx = alignX(dx, img.getWidth(), anchor);
        dy = alignY(dy, img.getHeight(), anchor);

        // The origin is added after alignment, so anchoring works in local coordinates.
        renderer.drawImage(img, dx + originX, dy + originY);
    }

    public void drawRect(int dx, int dy, int w, int h) {
        renderer.drawRect(dx + originX, dy + originY, w, h, flags);
    }

    public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
        renderer.fillTriangle(x1 + originX, y1 + originY, x2 + originX, y2 + originY, x3 + originX, y3 + originY, flags);
    }

    public void setClip(int x, int y, int width, int height) {
        // Example: with origin (5,5), setClip(10,10,w,h) clips at (15,15). Width and height are
        // not translated.
        clipX = x + originX;
        clipY = y + originY;
        clipWidth = width;
        clipHeight = height;
        renderer.setClip(clipX, clipY, clipWidth, clipHeight);
    }

    public void setFlags(int flags) {
        // Example: 0xFF112233 is stored as 0x112233.
        this.flags = flags & C[1];
    }

    public void fillArc(int dx, int dy, int sw, int sh, int flip, int sweep) {
        // Passes true as the last argument, where drawArc passes false.
        renderer.drawArc(dx + originX, dy + originY, sw, sh, flip, sweep, flags, C[2] != 0);
    }

    public void drawRegion(Bitmap image, int u, int v, int w, int h, int rotate, int dx, int dy, int anchor) {
        // A null image or a non-positive w or h draws nothing.
        if (isNotNull(image) && isPositive(w) && !isNotPositive(h)) {
            // transforms 4 to 7 swap the width and height of the drawn region
            int drawnWidth = notEqual(rotate, C[3]) && notEqual(rotate, C[4]) &&
                notEqual(rotate, C[5]) && !isEqual(rotate, C[6]) ? w : h;
            int drawnHeight = notEqual(rotate, C[3]) && notEqual(rotate, C[4]) &&
                notEqual(rotate, C[5]) && !isEqual(rotate, C[6]) ? h : w;

            // Alignment uses the drawn size. Example: w=30, h=10, rotate 5 and anchor bit 1 gives
            // drawnWidth 10, so dx moves by -5.
            dx = alignX(dx, drawnWidth, anchor);
            dy = alignY(dy, drawnHeight, anchor);

            // w and h go to the painter unswapped, and u and v are source coordinates that are not
            // translated.
            renderer.drawImageRegion(image, u, v, w, h, rotate, dx + originX, dy + originY);
        }
    }

    private int alignX(int dx, int imgWidth, int anchor) {
        // Bit 1 is tested first, so an anchor with both bits 1 and 8 centres. The shift floors:
        // width 21 moves dx by -10.
        if (isNonZero(anchor & C[2])) {
            dx -= imgWidth >> C[2];
        } else if (isNonZero(anchor & C[7])) {
            dx -= imgWidth;
        }
        return dx;
    }

    private int alignY(int dy, int imgHeight, int anchor) {
        // Bit 2 centres and bit 32 bottom-aligns, with bit 2 winning. Height 15 with bit 2 moves
        // dy by -7.
        if (isNonZero(anchor & C[8])) {
            dy -= imgHeight >> C[2];
        } else if (isNonZero(anchor & C[9])) {
            dy -= imgHeight;
        }
        return dy;
    }

    public void drawArc(int dx, int dy, int sw, int sh, int flip, int sweep) {
        renderer.drawArc(dx + originX, dy + originY, sw, sh, flip, sweep, flags, C[0] != 0);
    }

    public void fillRect(int x, int y, int w, int h) {
        renderer.fillRect(x + originX, y + originY, w, h, flags);
    }

    public void translate(int dx, int dy) {
        // Calls accumulate: translate(3,4) twice gives origin (6,8).
        originX += dx;
        originY += dy;
    }

    public void reset(int width, int height) {
        // The first argument becomes clipWidth and the second becomes clipHeight, and both go to
        // setClip at 0,0.
        originX = originY = flags = cursorX = clipX = clipY = C[0];

        clipWidth = width;
        clipHeight = height;

        // The origin was just cleared, so unlike setClip this clip is not offset.
        renderer.setClip(C[0], C[0], width, clipHeight);
    }

    public void drawLine(int x, int y, int w, int h) {
        // The last two arguments are treated as the second endpoint, so they are translated too.
        renderer.drawLine(x + originX, y + originY, w + originX, h + originY, flags);
    }

    public void fillRoundRect(int x, int y, int w, int h, int align, int fill) {
        // align and fill are ignored, and a plain filled rectangle is drawn.
        renderer.fillRect(x + originX, y + originY, w, h, flags);
    }

    public void drawRoundRect(int x, int y, int w, int h, int align, int padding) {
        // align and padding are ignored, and a plain rectangle outline is drawn.
        renderer.drawRect(x + originX, y + originY, w, h, flags);
    }

    public int getOriginX() {
        return originX;
    }

    public int getOriginY() {
        return originY;
    }

    public Painter5 getRenderer() {
        return renderer;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * Filled by initConstants in the static block before any instance exists.
     */
    private static int[] C;

    private static void initConstants() {
        C = new int[10];
        C[0] = 0;
        C[1] = 0xFFFFFF;
        C[2] = 1;
        C[3] = 5;
        C[4] = 6;
        C[5] = 7;
        C[6] = 4;
        C[7] = 8;
        C[8] = 2;
        C[9] = 32;
    }
}
