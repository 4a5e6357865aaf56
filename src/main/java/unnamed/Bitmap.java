/*
 * Holds an image as a width, a height and a packed int pixel array, along with per-frame
 * bookkeeping. A static frame counter shared by all bitmaps is advanced by nextFrame and
 * snapshotted by setData. isReady compares that snapshot with the current counter, so after
 * setData and then nextFrame a bitmap reads as not ready until setData is called again. Static
 * factories build bitmaps through TextureLoader, from int arrays, or filled with one value.
 * getDrawer lazily wraps a mutable bitmap in a SpriteRenderer over a SoftwareRenderer.
 */
package unnamed;

import java.io.IOException;

/**
 * The pixel array is held as given. getDrawer only works on bitmaps built with mutable set to
 * true.
 */
public class Bitmap {

    /**
     * Fixed at construction and checked only by getDrawer.
     */
    private final boolean mutable;
    private final String sourceName;

    /**
     * The constructors do not check width and height against pixels.length.
     */
    private final int width;
    private final int height;
    private final int[] pixels;

    /**
     * Counts tick calls on this bitmap, starting at 0. setData copies it into auxValue.
     */
    private int frameIndex;
    /**
     * Holds the frameCounter value recorded by the last setData. Both start at 0, so a new bitmap
     * reads as ready if nextFrame has not yet been called.
     */
    private int readyIndex;
    /**
     * Static, so one nextFrame call changes readiness for every bitmap at once.
     */
    private static int frameCounter;

    private SpriteRenderer drawer;
    private Object tag;
    private int auxValue;

    /**
     * Public and static: it is the divisor for both display sizes of every bitmap.
     */
    public static int scale;

    static {
        // This must run before the C reads below, since C is null until it does. C's declaration
        // has no initializer, so the array built here survives class initialization.
        initConstants();
        // scale starts at 1 and frameCounter at 0.
        scale = Bitmap.C[0];
        frameCounter = Bitmap.C[1];
    }

    public Bitmap(int width, int height, int[] pixels, String source, boolean mutable) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
        this.sourceName = source;
        this.mutable = mutable;
    }

    public Bitmap(int width, int height, int[] pixels, String source) {
        // C[1] is 0, so bitmaps built with this constructor are never mutable.
        this(width, height, pixels, source, C[1] != 0);
    }

    public int getDisplayWidth() {
        // Integer division truncates: width 100 with scale 3 gives 33. A scale of zero or below
        // falls back to 1, which avoids division by zero.
        int divisor = isNotPositive(scale) ? C[0] : scale;
        return width / divisor;
    }

    public int getDisplayHeight() {
        int divisor = isNotPositive(scale) ? C[0] : scale;
        return height / divisor;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrame() {
        return frameIndex;
    }

    public int[] getPixels() {
        return pixels;
    }

    public void setData(Object tag) {
        this.tag = tag;
        // auxValue keeps the frameIndex at the time of the call, and getAux returns it later.
        this.auxValue = frameIndex;
        // This snapshot is what isReady compares against. A later nextFrame makes the two differ.
        this.readyIndex = frameCounter;
    }

    public void tick() {
        frameIndex += C[0];
    }

    public boolean isReady() {
        // ready if same frame counter
        int readyFlag = isEqual(readyIndex, frameCounter) ? C[0] : C[1];
        // readyFlag is 1 or 0, so the low-bit test simply yields the equality result.
        return (readyFlag & 1) != 0;
    }

    public Object getTag() {
        return tag;
    }

    public int getAux() {
        return auxValue;
    }

    public SpriteRenderer getDrawer() {
        // Bitmaps that are not mutable throw IllegalStateException here and never get a drawer.
        if (isZero(mutable ? 1 : 0)) {
            // The exception message is assembled one char at a time from the constant table into
            // an 18-char array.
            char[] cs = new char[C[2]];
            cs[C[1]] = (char) C[3];
            cs[C[0]] = (char) C[4];
            cs[C[5]] = (char) C[6];
            cs[C[7]] = (char) C[8];
            cs[C[9]] = (char) C[10];
            cs[C[11]] = (char) C[12];
            cs[C[13]] = (char) C[14];
            cs[C[15]] = (char) C[16];
            cs[C[17]] = (char) C[12];
            cs[C[18]] = (char) C[14];
            cs[C[19]] = (char) C[4];
            cs[C[20]] = (char) C[4];
            cs[C[21]] = (char) C[22];
            cs[C[23]] = (char) C[24];
            cs[C[25]] = (char) C[6];
            cs[C[26]] = (char) C[27];
            cs[C[28]] = (char) C[29];
            cs[C[30]] = (char) C[10];
            throw new IllegalStateException(new String(cs));
        }

        // Created on first use and reused afterwards. Width is passed as clipWidth and height as
        // clipHeight.
        return drawer == null ? (drawer = new SpriteRenderer(new SoftwareRenderer(this), width, height)) : drawer;
    }

    public static Bitmap fromFile(String file) throws IOException {
        // Any IOException from the loader propagates to the caller unchanged.
        return TextureLoader.loadFile(file);
    }

    public static Bitmap fromBytes(byte[] data, int offset, int length) {
        return TextureLoader.loadBytes(data, offset, length);
    }

    public static Bitmap fromArray(int[] src, int width, int height, boolean keepAlpha) {
        // src must hold at least width*height entries. Otherwise arraycopy or the loop below
        // throws an index exception.
        int[] pixels = new int[width * height];
        if (isNonZero(keepAlpha ? 1 : 0)) {
            System.arraycopy(src, C[1], pixels, C[1], pixels.length);
        } else {
            // keep the colour bits and force full opacity
            for (int i = C[1]; isLessThan(i, pixels.length); i++) {
                // Example: 0x00123456 becomes 0xFF123456.
                pixels[i] = C[32] | (src[i] & C[33]);
            }
        }
        // The result is never mutable, even when the input was copied unchanged, so getDrawer
        // throws on it.
        return new Bitmap(width, height, pixels, null);
    }

    public static Bitmap createFilled(int width, int height) {
        // Both sizes must be positive. For example, (10, 0) throws IllegalArgumentException.
        if (isPositive(width) && !isNotPositive(height)) {
            int[] data = new int[width * height];
            for (int i = C[1]; isLessThan(i, data.length); i++) {
                // -1 sets all 32 bits of every pixel.
                data[i] = C[31];
            }
            // The only factory shown here that yields a mutable bitmap, so getDrawer works on its
            // result.
            return new Bitmap(width, height, data, null, C[0] != 0);
        }
        throw new IllegalArgumentException();
    }

    public static void nextFrame() {
        // Every bitmap whose setData ran before this call now reports not ready.
        frameCounter += C[0];
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    private static boolean isNotPositive(int a) {
        return a <= 0;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static int[] C;

    private static void initConstants() {
        C = new int[34];
        C[0] = 1;
        C[1] = 0;
        C[2] = 18;
        C[3] = 0x49;
        C[4] = 0x6D;
        C[5] = 2;
        C[6] = 0x61;
        C[7] = 3;
        C[8] = 0x67;
        C[9] = 4;
        C[10] = 0x65;
        C[11] = 5;
        C[12] = 0x20;
        C[13] = 6;
        C[14] = 0x69;
        C[15] = 7;
        C[16] = 0x73;
        C[17] = 8;
        C[18] = 9;
        C[19] = 10;
        C[20] = 11;
        C[21] = 12;
        C[22] = 0x75;
        C[23] = 13;
        C[24] = 0x74;
        C[25] = 14;
        C[26] = 15;
        C[27] = 0x62;
        C[28] = 16;
        C[29] = 0x6C;
        C[30] = 17;
        C[31] = -1;
        C[32] = 0xFF000000;
        C[33] = ~0 & 0xFFFFFF;
    }
}
