package unnamed;

/**
 * Draws one tile from a vertical strip image, with each tile starting tileHeight rows below the
 * previous one.
 */
public final class TileRenderer2
{
    private Bitmap image;
    private int tileWidth;
    private int tileCount;
    private int[] offsets;
    private int tileHeight;
    private static int[] constants;
    private int imageHeight;
    
    static {
        initConstants();
    }
    
    public TileRenderer2(final Bitmap image, final int tileWidth, final int tileHeight) {
        super();
        this.image = image;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.imageHeight = image.getDisplayHeight();
        // Integer division drops any partial tile at the bottom, so a height of 100 with tileHeight
        // 32 gives 3 tiles. A tileHeight of zero throws.
        this.tileCount = this.imageHeight / tileHeight;
        this.offsets = new int[this.tileCount];
        int index = TileRenderer2.constants[0];
        while (isLessThan(index, this.tileCount)) {
            this.offsets[index] = index * tileHeight;
            index++;
        }
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    public final void drawTile(final int tileIndex, final int x, final int y, final int transform, final int anchor, final ScaledCanvas4 canvas) {
        // Out-of-range tile indices draw nothing instead of throwing.
        if (isNonNegative(tileIndex) && isLessThan(tileIndex, this.tileCount)) {
            canvas.drawRegion(this.image, TileRenderer2.constants[0], this.offsets[tileIndex], this.tileWidth, this.tileHeight, transform, x, y, anchor);
        }
    }
    
    private static void initConstants() {
        TileRenderer2.constants = new int[1];
        TileRenderer2.constants[0] = (0xbd ^ 0xb2) & ~(0x34 ^ 0x3b);
    }
}
