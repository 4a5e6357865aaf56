package unnamed;

/**
 * Draws one tile from a vertical strip image, with each tile starting scale rows below the
 * previous one.
 */
public final class TileRenderer2
{
    private Bitmap image;
    private int tileSize;
    private int tileCount;
    private int[] offsets;
    private int scale;
    private static int[] constants;
    private int imageLength;
    
    static {
        initConstants();
    }
    
    public TileRenderer2(final Bitmap image, final int tileSize, final int scale) {
        super();
        this.image = image;
        this.tileSize = tileSize;
        this.scale = scale;
        this.imageLength = image.getDisplayHeight();
        // Integer division drops any partial tile at the bottom, so a height of 100 with scale 32
        // gives 3 tiles. A scale of zero throws.
        this.tileCount = this.imageLength / scale;
        this.offsets = new int[this.tileCount];
        int index = TileRenderer2.constants[0];
        while (isLessThan(index, this.tileCount)) {
            this.offsets[index] = index * scale;
            index++;
        }
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    public final void drawTile(final int n, final int n2, final int n3, final int n4, final int n5, final ScaledCanvas4 scaledCanvas4) {
        // Out-of-range tile indices draw nothing instead of throwing.
        if (isNonNegative(n) && isLessThan(n, this.tileCount)) {
            scaledCanvas4.drawScaledImage(this.image, TileRenderer2.constants[0], this.offsets[n], this.tileSize, this.scale, n4, n2, n3, n5);
        }
    }
    
    private static void initConstants() {
        TileRenderer2.constants = new int[1];
        TileRenderer2.constants[0] = (0xbd ^ 0xb2) & ~(0x34 ^ 0x3b);
    }
}
