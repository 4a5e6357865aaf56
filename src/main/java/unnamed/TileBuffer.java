/*
 * Cuts a bitmap into equal strips of stride rows and draws one strip per call by index. The
 * constructor precomputes each strip's start row. drawRows passes the chosen offset, together with
 * the stored baseY and stride, to the canvas's scaled bitmap draw.
 */
package unnamed;

public final class TileBuffer {
    private Bitmap source;
    private int sourceLength;
    private static int[] constants;
    private int[] offsets;
    private int count;
    private int stride;
    private int baseY;
    
    static {
        initConstants();
    }
    
    public TileBuffer(final Bitmap source, final int baseY, final int n) {
        this.source = source;
        this.baseY = baseY;
        this.stride = n;
        this.sourceLength = source.getDisplayHeight();
        // Integer division drops partial strips: 100 rows at stride 30 give 3 strips at 0, 30 and
        // 60, and the last 10 rows are never drawn. A stride of 0 throws ArithmeticException.
        this.count = this.sourceLength / n;
        this.offsets = new int[this.count];
        for (int i = TileBuffer.constants[0]; isLess(i, this.count); ++i) {
            this.offsets[i] = i * n;
        }
    }
    
    public final void drawRows(final int n, final int n2, final int n3, final int n4, final int n5, final Canvas canvas) {
        // An index outside 0 to count-1 draws nothing and raises no error.
        if (isNonNegative(n) && isLess(n, this.count)) {
            canvas.drawBitmapScaled(this.source, TileBuffer.constants[0], this.offsets[n], this.baseY, this.stride, n4, n2, n3, n5);
        }
    }
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
    
    private static void initConstants() {
        TileBuffer.constants = new int[1];
        TileBuffer.constants[0] = 0;
    }
}
