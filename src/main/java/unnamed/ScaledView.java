/*
 * Wraps a drawing target so that pointer coordinates are divided by an integer scale before they
 * reach it, while key and paint events pass through unchanged. The constructor picks the scale and
 * copies it into the static ScaledCanvas.scale and Bitmap.scale, so those helpers share one factor
 * with this view; setScale later updates all three together. setTarget must be called before any
 * event arrives, because every handler calls through target. getViewX and getViewExtent report the
 * scaled (logical) width and height of the view.
 */
package unnamed;

public final class ScaledView
        extends Checkable {
    /**
     * Logical height and width of the view in scaled units; only read when scale is not 1, so they
     * may stay 0 while scale is 1.
     */
    private int offsetY;
    private int offsetX;
    /**
     * Starts as the same configured id value as initialScale; the constructor overwrites it only
     * on some branches.
     */
    private int scale = RemoteConfig.ids[constants[0]];
    public DrawTarget2 target;
    public static int defaultScale;
    private static boolean autoScale;
    public static int initialScale;
    public static ScaledView instance;
    private static int[] constants;

    static {
        initConstants();
        autoScale = RemoteConfig.flags[constants[1]];
        initialScale = RemoteConfig.ids[constants[0]];
        defaultScale = RemoteConfig.ids[constants[8]];
    }

    public ScaledView() {
        // constants[1] is 1, so this always passes true.
        this.setSelected(constants[1] != 0);
        // A configured scale above 1 wins over the automatic choice below.
        if (isGreater(initialScale, constants[1])) {
            this.scale = initialScale;
            ScaledCanvas.scale = this.scale;
            Bitmap.scale = this.scale;
            // For a 480 by 320 screen at scale 2 this gives offsetX 240 and offsetY 160.
            this.offsetX = this.width() / this.scale;
            this.offsetY = this.height() / this.scale;
        } else {
            // Helpers are reset to scale 1 first, so they stay unscaled if no branch below changes
            // them.
            ScaledCanvas.scale = constants[1];
            Bitmap.scale = constants[1];
            // The area-based choice runs only when autoScale is false; otherwise the view keeps
            // scale as initialised.
            if (isZero(autoScale ? 1 : 0)) {
                // pick the scale from the screen area
                if (isGreater(this.width() * this.height(), constants[2])) {
                    this.scale = constants[3];
                    ScaledCanvas.scale = this.scale;
                    Bitmap.scale = this.scale;
                    // In these branches two extra logical units are added, so for a 480-wide
                    // screen at scale 2 offsetX is 242, unlike setScale, which adds nothing.
                    this.offsetX = this.width() / this.scale + constants[4];
                    this.offsetY = this.height() / this.scale + constants[4];
                } else if (isGreater(this.width() * this.height(), constants[5])) {
                    this.scale = constants[6];
                    ScaledCanvas.scale = this.scale;
                    Bitmap.scale = this.scale;
                    this.offsetX = this.width() / this.scale + constants[4];
                    this.offsetY = this.height() / this.scale + constants[4];
                } else {
                    // Below both area thresholds no scaling is applied and the offsets are left
                    // unset, which is harmless because the getters then use width() and height()
                    // directly.
                    this.scale = constants[1];
                    ScaledCanvas.scale = this.scale;
                    Bitmap.scale = this.scale;
                }
            }
        }

    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isGreater(int first, int second) {
        return first > second;
    }

    @Override
    protected final void keyReleased(int value) {
        this.target.onChange(value);
    }

    @Override
    protected final void onDrag(int x, int y) {
        // Integer division truncates, so x 5 at scale 2 becomes 2.
        int scaledX = x / this.scale;
        int scaledY = y / this.scale;
        this.target.onDrag(scaledX, scaledY);
    }

    @Override
    protected final void pointerPressed(int x, int y) {
        int scaledX = x / this.scale;
        int scaledY = y / this.scale;
        this.target.onMove(scaledX, scaledY);
    }

    @Override
    protected final void keyPressed(int value) {
        this.target.onButton(value);
    }

    @Override
    protected final void pointerReleased(int x, int y) {
        int scaledX = x / this.scale;
        int scaledY = y / this.scale;
        this.target.onResize(scaledX, scaledY);
    }

    @Override
    protected final void paint(SpriteRenderer renderer) {
        this.target.onInput(renderer);
    }

    public final int getViewX() {
        // At scale 1 the real width is used; otherwise the stored logical width.
        return isEqual(this.scale, constants[1]) ? this.width() : this.offsetX;
    }

    public final int getViewExtent() {
        // The height (real or logical) is reduced by defaultScale, so at scale 1 with height 320
        // the result is 320 minus defaultScale.
        return (isEqual(this.scale, constants[1]) ? this.height() : this.offsetY) - defaultScale;
    }

    private static boolean isEqual(int first, int second) {
        return first == second;
    }

    public final void setScale(int newScale) {
        // Values below 1 are clamped to 1, which also keeps the pointer handlers from dividing by
        // zero.
        if (isLess(newScale, constants[1])) {
            newScale = constants[1];
        }

        // Both inherited fields are set to -1 (constants[7]) before the new scale takes effect.
        super.alive = super.momentumX = constants[7];
        this.scale = newScale;
        ScaledCanvas.scale = newScale;
        Bitmap.scale = newScale;
        this.offsetX = this.width() / newScale;
        this.offsetY = this.height() / newScale;
    }

    private static boolean isLess(int first, int second) {
        return first < second;
    }

    public final void setTarget(DrawTarget2 target) {
        this.target = target;
    }

    /**
     * Must run first in the static initialiser, since the lines after it read constants.
     */
    private static void initConstants() {
        constants = new int[9];
        constants[0] = 0x00000049 ^ 0x4E;
        constants[1] = 1;
        constants[2] = -(~0x0000091c & 0x00001b7e) & (~0x00004918 & 0x001fff79);
        constants[8] = (0x02 ^ 0x2A) & ~(0x6E ^ 0x46);
        constants[3] = 0x00000034 ^ 0x30;
        constants[4] = 2;
        constants[5] = ~0x000001f4 & 0x000259f4 ;
        constants[6] = 0x00000078 ^ 0x7B;
        constants[7] = -1;
    }
}
