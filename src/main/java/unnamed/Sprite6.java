/*
 * Timed sprite whose draw paints its sheet frame and then, until duration milliseconds have passed
 * since startTime, overlays an oval that shrinks and can blink. isExpired applies the same
 * elapsed-time test. The two getters choose between CommandHandler2 values and the sprite's own
 * fields. Every threshold comes from constants, which the static block fills before any instance
 * initialiser reads it.
 */
package unnamed;

public final class Sprite6 {
    public CachedLabel[] frames;
    public int repeatCount;
    public int width;
    public TrailData sheet;
    public int spriteId;
    public int speed;
    public int duration;
    public long startTime;
    public int baseX;
    public int baseY;
    public short typeId;
    public boolean flashing = Tables.flags[constants[0]];

    private static int[] constants;

    public final void draw(int x, int y, Canvas g) {
        Painter.drawFrame(g, sheet.size, x, y, constants[0], ConstantTable2.tableValue6);
        long timeGoing = System.currentTimeMillis() - startTime;
        // compareTimes gives -1 only while the elapsed time is still below duration.
        if (isNegative(compareTimes(timeGoing, this.duration))) {
            g.setColor(constants[1]);
            // Blinks only when flashing is set: cycle positions above constants[3] within each
            // constants[2]-step period switch to the second colour.
            if (isNonZero(flashing ? 1 : 0) && isAbove(CommandRouter.cycleIndex % constants[2], constants[3])) {
                g.setColor(constants[4]);
            }
            // Height of the part already elapsed, scaled to the drawn box size.
            int toDraw = (int) (timeGoing * (long) constants[6] / duration);
            // The top moves down by toDraw while the height shrinks by the same amount, so the
            // bottom edge stays put; at half the duration both equal half of constants[6].
            g.drawOval((x - constants[5]), (y - constants[5] + toDraw), constants[6], (constants[6] - toDraw));
        }
        else {
            // After the duration, flashing is reset and no oval is drawn.
            flashing = constants[0] != 0;
        }
    }

    public final boolean isExpired() {
        // Yields true while the elapsed time is still below duration and false from then on.
        return (isNegative(compareLongs(System.currentTimeMillis() - startTime, this.duration)) ? constants[7] : constants[0]) != 0;
    }

    private static boolean isNonZero(int value) {
        return value != constants[0];
    }

    private static void initConstants() {
        constants = new int[8];
        constants[0] = (150 + 72 - 110 + 41 ^ 90 + 63 - 78 + 93)
                & (170 + 66 - 150 + 105 ^ 119 + 107 - 132 + 48 ^ -1);
        constants[1] = -(~0x1322 & 0x5faf) & (~0x40 & 0x337fff);
        constants[2] = 0x18 ^ 0x1e;
        constants[3] = 2;
        constants[4] = ~0x3989 & 0x447dcd;
        constants[5] = 0xc8 ^ 0xbc ^ (0xc3 ^ 0xbe);
        constants[6] = 0xbf ^ 0xc7 ^ (0x28 ^ 0x42);
        constants[7] = 1;
    }

    private static int compareTimes(long time1, long time2) {
        return time1 < time2 ? -1 : (time1 == time2 ? 0 : 1);
    }

    public final int getFrameIndex() {
        // Returns CommandHandler2.amount instead of speed whenever countActive is set;
        // getBaseWidth does the same with flagSlotSync, counter and baseX.
        return isNonZero(CommandHandler2.countActive ? 1 : 0) ? CommandHandler2.amount : speed;
    }

    public final int getBaseWidth() {
        return isNonZero(CommandHandler2.flagSlotSync ? 1 : 0) ? CommandHandler2.counter : baseX;
    }

    private static boolean isNegative(int value) {
        return value < constants[0];
    }

    private static boolean isAbove(int value, int threshold) {
        return value > threshold;
    }

    static {
        initConstants();
    }

    private static int compareLongs(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }
}
