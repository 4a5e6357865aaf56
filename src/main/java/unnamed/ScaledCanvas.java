/*
 * Wraps a SpriteRenderer and turns logical coordinates into device ones by multiplying them by the
 * static scale. Each call then goes to a renderer method whose name often differs from the
 * wrapper's, for example drawRect to setClip and fillRect to drawLine. getWidth and getHeight
 * convert the other way by dividing the renderer's origin by scale. scale is read once from
 * Config.ids in the static block, so every instance shares it.
 */
package unnamed;

// Forwards drawing calls to the renderer, multiplying logical coordinates by the global scale factor.
public final class ScaledCanvas {
    public SpriteRenderer target;
    private static int[] constants;
    /**
     * Shared by all instances and set at class load. It is both a multiplier and a divisor, so a
     * zero value makes getWidth and getHeight throw ArithmeticException.
     */
    public static int scale;

    /**
     * Passes the value straight to setFlags without scaling.
     */
    public final void setColor(int n) {
        this.target.setFlags(n);
    }

    /**
     * Only the position is scaled; n3 reaches drawBitmap unchanged.
     */
    public final void drawImage(Image image, int n, int n2, int n3) {
        int n4 = n * scale;
        int n5 = n2 * scale;
        this.target.drawBitmap(image, n4, n5, n3);
    }

    public final void drawRect(int n, int n2, int n3, int n4) {
        int n5 = n * scale;
        int n6 = n2 * scale;
        int n7 = n3 * scale;
        int n8 = n4 * scale;
        this.target.setClip(n5, n6, n7, n8);
    }

    public final void drawGradient(int n, int n2, int n3, int n4, int n5, int n6) {
        int n7 = n * scale;
        int n8 = n2 * scale;
        int n9 = n3 * scale;
        int n10 = n4 * scale;
        int n11 = n5 * scale;
        int n12 = n6 * scale;
        this.target.drawRoundRect(n7, n8, n9, n10, n11, n12);
    }

    public final void drawOval(int n, int n2, int n3, int n4) {
        int n5 = n * scale;
        int n6 = n2 * scale;
        int n7 = n3 * scale;
        int n8 = n4 * scale;
        this.target.fillRect(n5, n6, n7, n8);
    }

    public final void fillRect(int n, int n2, int n3, int n4) {
        int n5 = n * scale;
        int n6 = n2 * scale;
        int n7 = n3 * scale;
        int n8 = n4 * scale;
        this.target.drawLine(n5, n6, n7, n8);
    }

    // The last two arguments are passed through unscaled.
    public final void drawArc(int n, int n2, int n3, int n4, int n5, int n6) {
        int n7 = n * scale;
        int n8 = n2 * scale;
        int n9 = n3 * scale;
        int n10 = n4 * scale;
        this.target.drawArc(n7, n8, n9, n10, n5, n6);
    }

    public final int getWidth() {
        // Integer division truncates: with scale 2, an origin of 101 gives 50.
        return this.target.getOriginX() / scale;
    }

    public final void fillOval(int n, int n2, int n3, int n4) {
        int n5 = n * scale;
        int n6 = n2 * scale;
        int n7 = n3 * scale;
        int n8 = n4 * scale;
        this.target.drawRect(n5, n6, n7, n8);
    }

    public final void fillGradient(int n, int n2, int n3, int n4, int n5, int n6) {
        int n7 = n * scale;
        int n8 = n2 * scale;
        int n9 = n3 * scale;
        int n10 = n4 * scale;
        int n11 = n5 * scale;
        int n12 = n6 * scale;
        this.target.fillRoundRect(n7, n8, n9, n10, n11, n12);
    }

    /**
     * A null image returns constants[0] instead of throwing; widthOf follows the same rule.
     */
    public static int heightOf(Image image) {
        if (ScaledCanvas.isNull(image)) {
            return constants[0];
        }
        return image.getDisplayHeight();
    }

    /**
     * Scales n, n2, n3, n4, n6 and n7, while n5 and n8 reach drawRegion unchanged. The scaled n6
     * and n7 are placed after n5 in the call.
     */
    public final void drawImageScaled(Image image, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
        int n9 = n6 * scale;
        int n10 = n7 * scale;
        int n11 = n * scale;
        int n12 = n2 * scale;
        int n13 = n3 * scale;
        int n14 = n4 * scale;
        this.target.drawRegion(image, n11, n12, n13, n14, n5, n9, n10, n8);
    }

    static {
        // initConstants has to run first because the next line indexes constants[1].
        ScaledCanvas.initConstants();
        scale = Config.ids[constants[1]];
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    public ScaledCanvas(SpriteRenderer spriteRenderer) {
        this.target = spriteRenderer;
    }

    /**
     * Shifts the renderer's origin by the scaled offset through translate; nothing is drawn.
     */
    public final void drawPoint(int n, int n2) {
        int n3 = n * scale;
        int n4 = n2 * scale;
        this.target.translate(n3, n4);
    }

    private static void initConstants() {
        constants = new int[2];
        ScaledCanvas.constants[0] = 38 + 143 - 160 + 210 ^ 60 + 20 - -77 + 74;
        ScaledCanvas.constants[1] = 238 ^ 108 ^ 152 ^ 29;
    }

    public static int widthOf(Image image) {
        if (ScaledCanvas.isNull(image)) {
            return constants[0];
        }
        return image.getDisplayWidth();
    }

    public ScaledCanvas() {
    }

    public final int getHeight() {
        return this.target.getOriginY() / scale;
    }
}
