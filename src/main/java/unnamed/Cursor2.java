/*
 * Draws an image at a fixed grid cell only when no background is set, looking the image up in
 * Mode.images by its depth as a string.
 */
package unnamed;

public final class Cursor2
{
    private int pixelX;
    public int depth;
    private int pixelY;
    private static int[] i;
    
    private Object lookupImage() {
        final Object value = Mode.images.get(String.valueOf(this.depth));
        return isPresent(value) ? value : null;
    }
    
    private static boolean isPresent(final Object o) {
        return o != null;
    }
    
    static {
        Cursor2.i = new int[4];
        Cursor2.i[0] = (0x56 ^ 0x4E);
        Cursor2.i[1] = 12;
        Cursor2.i[2] = "   ".length();
        Cursor2.i[3] = 33;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    public Cursor2(final int n, final int n2) {
        // Cells are 24 pixels apart, with x offset by 12 and y by 27, so cell (2, 1) lands at (60,
        // 51).
        this.pixelX = n * Cursor2.i[0] + Cursor2.i[1];
        this.pixelY = n2 * Cursor2.i[0] + Cursor2.i[0] + Cursor2.i[2];
    }
    
    public final void draw(final ScaledCanvas4 scaledCanvas4) {
        // Skipped when Settings.hasBackground is true or when no image is stored for this depth.
        if (isZero(Settings.hasBackground ? 1 : 0) && isPresent(this.lookupImage())) {
            scaledCanvas4.drawImage((Bitmap)this.lookupImage(), this.pixelX, this.pixelY, Cursor2.i[3]);
        }
    }
}
