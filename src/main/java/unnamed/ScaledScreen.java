/*
 * Picks a pixel scale when constructed, either from RemoteConfig or from the screen's pixel count,
 * and publishes it to Bitmap.scale and ScaledCanvas4.scale. Paint and key events go unchanged to
 * the PacketHandler3 target. Pointer coordinates are divided by the scale before being forwarded.
 * setTarget must run before any paint or input arrives, because every handler calls target
 * directly.
 */
package unnamed;

public final class ScaledScreen extends Checkable {
    /**
     * Starts as the configured ids[7]. If skipAutoScale is set and columns is at most 1, no
     * constructor branch replaces it.
     */
    private int scale = RemoteConfig.ids[7];
    public static int columns;
    public static int rows;
    public static ScaledScreen instance;
    private int scaledHeight;
    private int scaledWidth;
    public PacketHandler3 target;
    private static boolean skipAutoScale;
    
    static {
        ScaledScreen.skipAutoScale = RemoteConfig.flags[1];
        ScaledScreen.columns = RemoteConfig.ids[7];
        ScaledScreen.rows = RemoteConfig.ids[0];
    }
    
    public ScaledScreen() {
        this.setSelected(true);
        // A configured column count above 1 overrides auto-scaling, and sizes are divided exactly,
        // with no margin.
        if (ScaledScreen.columns > 1) {
            Bitmap.scale = (this.scale = ScaledScreen.columns);
            ScaledCanvas4.scale = ScaledScreen.columns;
            this.scaledWidth = this.getWidth() / this.scale;
            this.scaledHeight = this.getHeight() / this.scale;
            return;
        }
        Bitmap.scale = 1;
        ScaledCanvas4.scale = 1;
        if (!ScaledScreen.skipAutoScale) {
            // pick a scale from the screen's pixel count (above 1920x1080, above 480x320)
            if (this.getWidth() * this.getHeight() > 2073600) {
                Bitmap.scale = (this.scale = 4);
                ScaledCanvas4.scale = 4;
                // Auto-scaled sizes get a two-unit margin. For example, a 2560x1440 screen gives
                // 2560/4+2 = 642 wide and 1440/4+2 = 362 high.
                this.scaledWidth = this.getWidth() / this.scale + 2;
                this.scaledHeight = this.getHeight() / this.scale + 2;
                return;
            }
            if (this.getWidth() * this.getHeight() > 153600) {
                Bitmap.scale = (this.scale = 3);
                ScaledCanvas4.scale = 3;
                this.scaledWidth = this.getWidth() / this.scale + 2;
                this.scaledHeight = this.getHeight() / this.scale + 2;
                return;
            }
            // Small screens keep scale 1 and leave the scaled sizes at 0, which is why the getters
            // test scale == 1.
            Bitmap.scale = (this.scale = 1);
            ScaledCanvas4.scale = 1;
        }
    }
    
    public final int getScaledWidth() {
        // At scale 1 scaledWidth is never set, so the raw width is returned instead.
        return (this.scale == 1) ? this.getWidth() : this.scaledWidth;
    }
    
    @Override
    protected final void pointerDragged(final int col, final int row) {
        // Integer division maps raw to scaled coordinates; for example, col 9 at scale 4 becomes
        // 2.
        this.target.pointerDragged(col / this.scale, row / this.scale);
    }

    @Override
    protected final void keyReleased(final int code) {
        this.target.keyReleased(code);
    }
    
    @Override
    protected final void paint(final SpriteRenderer spriteRenderer) {
        this.target.paint(spriteRenderer);
    }
    
    @Override
    protected final void pointerPressed(final int col, final int row) {
        this.target.pointerPressed(col / this.scale, row / this.scale);
    }
    
    public final void setTarget(final PacketHandler3 target) {
        this.target = target;
    }
    
    public final int getAvailable() {
        // Subtracts the configured row reserve from the height. The result goes negative if rows
        // exceeds it.
        return ((this.scale == 1) ? this.getHeight() : this.scaledHeight) - ScaledScreen.rows;
    }
    
    @Override
    protected final void pointerReleased(final int col, final int row) {
        this.target.pointerReleased(col / this.scale, row / this.scale);
    }
    
    public final void setScale(int scale) {
        // Values below 1 are clamped to 1 so the divisions below and in the pointer handlers never
        // divide by zero.
        if (scale < 1) {
            scale = 1;
        }
        // Resets the inherited lastColumn and lastRow to -1 whenever the scale changes.
        this.lastColumn = -1;
        this.lastRow = -1;
        this.scale = scale;
        Bitmap.scale = scale;
        ScaledCanvas4.scale = scale;
        // Unlike auto-scaling, this sizing adds no two-unit margin.
        this.scaledWidth = this.getWidth() / scale;
        this.scaledHeight = this.getHeight() / scale;
    }
    
    @Override
    protected final void keyPressed(final int code) {
        this.target.keyPressed(code);
    }
}
