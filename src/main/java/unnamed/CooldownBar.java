package unnamed;

/**
 * Draws a countdown overlay that lasts width milliseconds from startTime and turns off animating
 * once that time has passed.
 */
public final class CooldownBar {
    private static int[] constants;
    public int fallbackValue;
    public int secondaryValue;
    public FormattedText state;
    public int offsetY;
    public long startTime;
    public int width;
    public boolean animating;
    public TimeLabel[] frames;
    public int countdown;
    public int moveState;
    public int count;
    public short stepSize;

    public final void draw(int x, int y, ScaledGraphics graphics) {
        Painter2.draw(graphics, this.state.lineCount, x, y, constants[0], StateTables.tableSizeE);
        long elapsed = System.currentTimeMillis() - this.startTime;

        // The overlay is drawn only while elapsed is below width, so the division by width below
        // runs only in that branch.
        if (isNegative(compareTimes(elapsed, this.width))) {
            graphics.setOpacity(constants[1]);

            // While animating, cursor % 6 cycles through 0..5 and values 3..5 switch to the
            // lighter opacity, so the overlay blinks.
            if (toBoolean(this.animating ? 1 : 0) && isGreater(GameEngine.cursor % constants[2], constants[3])) {
                graphics.setOpacity(constants[4]);
            }

            // the overlay shrinks from the top as the elapsed time approaches the duration
            int progress = (int) (elapsed * 18L / this.width);
            graphics.drawLine(x - constants[5], y - constants[5] + progress, constants[6], constants[6] - progress);
        } else {
            this.animating = constants[0] != 0;
        }
    }

    /**
     * Returns true while elapsed is still below width and false from then on.
     */
    public final boolean isExpired() {
        return isNegative(compareLongs(System.currentTimeMillis() - this.startTime, this.width)) ? constants[7] != 0 : constants[0] != 0;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static int compareTimes(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    public CooldownBar() {
        this.animating = Tables.flags[constants[0]];
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    public final int getDisplayValue() {
        return toBoolean(Display2.debugMode ? 1 : 0) ? Display2.loopCount : this.fallbackValue;
    }

    private static boolean toBoolean(int value) {
        return value != 0;
    }

    public final int getAltValue() {
        return toBoolean(Display2.autoRefresh ? 1 : 0) ? Display2.bufferD : this.moveState;
    }

    private static void initConstants() {
        constants = new int[8];
        constants[0] = 0;
        constants[1] = 0x333333;
        constants[2] = 6;
        constants[3] = 2;
        constants[4] = 0x444444;
        constants[5] = 9;
        constants[6] = 18;
        constants[7] = 1;
    }

    private static int compareLongs(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    static {
        initConstants();
    }
}
