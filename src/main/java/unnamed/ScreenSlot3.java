/*
 * Draws one bitmap at a fixed grid cell when a bitmap is stored for its index. The cell position
 * is worked out once in the constructor, while the bitmap is looked up again in
 * GameScreen4.tileOffsetsY on each render, keyed by the index as text.
 */
package unnamed;

public final class ScreenSlot3
{
    private int height;
    private int width;
    public int index;
    private static int[] constants;
    
    static {
        initConstants();
    }
    
    /**
     * Positions are 24 units per step: n maps to n*24+12 and n2 to n2*24+27. For example, (2, 1)
     * gives 60 and 51.
     */
    public ScreenSlot3(final int n, final int n2) {
        this.height = n * ScreenSlot3.constants[0] + ScreenSlot3.constants[1];
        this.width = n2 * ScreenSlot3.constants[0] + ScreenSlot3.constants[0] + ScreenSlot3.constants[2];
    }
    
    /**
     * Returns null when no entry is stored under the current index.
     */
    private Object findEntry() {
        final Object entry;
        if (isNonNull(entry = GameScreen4.tileOffsetsY.get(String.valueOf(this.index)))) {
            return entry;
        }
        return null;
    }
    
    public final void render(final ScaledCanvas2 scaledCanvas2) {
        // Nothing is drawn while GameFlags.active2 is set. findEntry runs twice here, so the map
        // is read once for the check and again for the bitmap that is drawn.
        if (isZero(GameFlags.active2 ? 1 : 0) && isNonNull(this.findEntry())) {
            scaledCanvas2.drawBitmap((Bitmap)this.findEntry(), this.height, this.width, ScreenSlot3.constants[3]);
        }
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNonNull(final Object o) {
        return o != null;
    }
    
    private static void initConstants() {
        (ScreenSlot3.constants = new int[4])[0] = (0x73 ^ 0x5E ^ (0x96 ^ 0xA3));
        ScreenSlot3.constants[1] = (0xCB ^ 0xC1 ^ (0x65 ^ 0x63));
        ScreenSlot3.constants[2] = "   ".length();
        ScreenSlot3.constants[3] = (0x5D ^ 0x4C ^ (0x5E ^ 0x6E));
    }
}
