/*
 * Draws the cached bitmap for a frame number at a fixed pixel position worked out from a grid
 * cell.
 */
package unnamed;

public final class ScreenSlot2 {
    public int frame;
    private static int[] constants;
    private int cellX;
    private int cellY;
    
    /**
     * Cells are 24 pixels apart: cellX = n*24 + 12 and cellY = n2*24 + 24 + 3, so cell (2, 1)
     * lands at (60, 51).
     */
    public ScreenSlot2(final int n, final int n2) {
        this.cellX = n * ScreenSlot2.constants["".length()] + ScreenSlot2.constants[" ".length()];
        this.cellY = n2 * ScreenSlot2.constants["".length()] + ScreenSlot2.constants["".length()] + ScreenSlot2.constants["  ".length()];
    }
    
    /**
     * The cache key is frame written as a decimal string, so frame 7 looks up "7".
     */
    private Object findCachedValue() {
        final Object value;
        if (isNotNull(value = MathUtil.cache.get(String.valueOf(this.frame)))) {
            return value;
        }
        return null;
    }
    
    /**
     * Draws nothing while PreAge.enabled2 is true or while no cached value exists. Otherwise it
     * casts the value to Bitmap and draws it at the cell with 33 as the fourth argument.
     */
    public final void draw(final ScaledCanvas canvas) {
        if (isZero(PreAge.enabled2 ? 1 : 0)) {
            if (isNotNull(this.findCachedValue())) {
                canvas.drawImage((Bitmap)this.findCachedValue(), this.cellX, this.cellY, ScreenSlot2.constants[3]);
            }
        }
    }
    
    private static boolean isNotNull(final Object obj) {
        return obj != null;
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
    
    static {
        initConstants();
    }
    
    private static void initConstants() {
        ScreenSlot2.constants = new int[4];
        ScreenSlot2.constants[0] = 24;
        ScreenSlot2.constants[1] = 12;
        ScreenSlot2.constants[2] = 3;
        ScreenSlot2.constants[3] = 33;
    }
}
