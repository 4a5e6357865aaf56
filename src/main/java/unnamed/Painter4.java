package unnamed;

import java.util.Hashtable;

/**
 * Sprite blitter: draws sprites by id (their bitmaps come from EffectCache2) and bitmaps with an
 * anchor. An instance is one frame rectangle of a sprite sheet (TileMap reads them from its data).
 * Written from its callers, which also said Renderer3.
 */
public class Painter4 {
    /** Per-sprite draw offsets: offsets[id] = {dx, dy, width, height, lift}. */
    public static int[][] offsets = new int[1024][5];
    /** Cache shared with the timed tags. */
    public static Hashtable cache = new Hashtable();
    private static boolean loaded;
    /** Frame strips of the trail animations (SpriteAnimation phases 0 to 5); none are shipped. */
    public static Bitmap spriteA;
    public static Bitmap spriteB;
    public static Bitmap spriteC;
    public static Bitmap spriteD;
    public static Bitmap spriteE;
    public static Bitmap spriteF;
    public static Bitmap spriteImage;

    public int id;
    public int srcX;
    public int srcY;
    public int width;
    public int height;

    public Painter4(int id, int srcX, int srcY, int width, int height) {
        this.id = id;
        this.srcX = srcX;
        this.srcY = srcY;
        this.width = width;
        this.height = height;
    }

    /** Readies the sprite cache. */
    public static void prepare() {
        loaded = true;
    }

    /** Drops the cached sprites. */
    public static void release() {
        cache.clear();
        loaded = false;
    }

    /** Whether the bitmap is there to draw. */
    public static boolean isLoaded(Bitmap image) {
        return image != null;
    }

    /**
     * Draws sprite id at (x, y) with the anchor; a sprite whose bitmap is missing is skipped. The
     * transform (flip/rotate) is not applied: the sprite is drawn as stored.
     */
    public static void paint(ScaledCanvas4 g, int id, int x, int y, int transform, int anchor) {
        CachedEffect effect = EffectCache2.getEffect((short) id);
        if (effect != null) {
            drawImage(g, effect.data, x, y, anchor);
        }
    }

    /** Draws a bitmap at (x, y) with the anchor; like the sprite paint, it does not apply the transform. */
    public static void paint(ScaledCanvas4 g, Bitmap image, int x, int y, int transform, int anchor) {
        drawImage(g, image, x, y, anchor);
    }

    /** Draws a bitmap at (x, y) with the anchor (the canvas aligns it; a missing bitmap is skipped). */
    public static void drawImage(ScaledCanvas4 g, Bitmap image, int x, int y, int anchor) {
        g.drawImage(image, x, y, anchor);
    }
}
