/*
 * Holds a timed sprite overlay. startTime and duration define a window during which render draws a
 * shrinking filled rectangle over target's sprite. Once that window has passed, render resets
 * looping from constants[0]. All numeric settings come from the constants table that the static
 * block fills. getCurrentFrame and getFrameCount return AutoBot values instead of the instance
 * fields when AutoBot.flagA or AutoBot.flagB is set.
 */
package unnamed;

public final class TimedEffect3 {
    public Config2 target;
    public int frameIndex;
    public TextLabel[] frames;
    public int frameCount;
    public int currentFrame;
    public boolean looping;
    public long startTime;
    public int delay;
    public int duration;
    public short key;
    public int alpha;
    public int lastFrame;

    private static int[] constants;

    static {
        initConstants();
    }

    public TimedEffect3() {
        // The initial looping state is read from RemoteConfig.flags at index constants[0].
        looping = RemoteConfig.flags[constants[0]];
    }

    public final int getCurrentFrame() {
        return AutoBot.flagA ? AutoBot.intCounterO : lastFrame;
    }

    // True while the duration since startTime has not yet elapsed.
    public final boolean isExpired() {
        int result;
        if (isNegative(compareTimes(System.currentTimeMillis() - startTime, duration))) {
            result = constants[7];
        } else {
            result = constants[0];
        }
        return (result & 1) != 0;
    }

    public final void render(int x, int y, ScaledPainter painter) {
        Blitter.drawSprite(painter, target.size, x, y, constants[0], LookupTables.tableValue6);

        long elapsed;
        // elapsed is captured once here and reused for the offset, so the window test and the
        // shrink use the same instant.
        if (isNegative(compareLongs(elapsed = System.currentTimeMillis() - startTime, duration))) {
            painter.setLineWidth(constants[1]);
            // When looping, the width switches to constants[4] whenever AssetLoader.counter modulo
            // constants[2] exceeds 2, which makes the line alternate periodically as that counter
            // advances.
            if (isNonZero(looping ? 1 : 0) &&
                isGreater(AssetLoader.counter % constants[2], constants[3])) {
                painter.setLineWidth(constants[4]);
            }
            // Overlay shrinks from the top as the duration elapses.
            int offset = (int) (elapsed * 18L / duration);
            // With elapsed 500 ms and duration 1000, offset is 500 * 18 / 1000 = 9, so the
            // rectangle starts 9 lower and is 9 shorter; multiplying before dividing keeps the
            // long from truncating to zero early.
            painter.fillRect(x - constants[5], y - constants[5] + offset, constants[6], constants[6] - offset);
        } else {
            looping = constants[0] != 0;
        }
    }

    private static void initConstants() {
        constants = new int[8];
        constants[0] = (0x46 ^ 0x5D) & ~(0x67 ^ 0x7C);
        constants[1] = ~0x4848 & 0x337B7B;
        constants[2] = 0x4D ^ 0x60 ^ (0xBA ^ 0x91);
        constants[3] = "  ".length();
        constants[4] = ~0x131A & 0x44575E;
        constants[5] = 0x4B ^ 0x42;
        constants[6] = 0x70 ^ 0x62;
        constants[7] = " ".length();
    }

    private static boolean isGreater(int left, int right) {
        return left > right;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    /**
     * Three-way comparison of two longs giving -1, 0 or 1, so isNegative(...) means first <
     * second.
     */
    private static int compareTimes(long first, long second) {
        return first < second ? -1 : (first == second ? 0 : 1);
    }

    private static int compareLongs(long first, long second) {
        return first < second ? -1 : (first == second ? 0 : 1);
    }

    public final int getFrameCount() {
        return AutoBot.flagB ? AutoBot.intCounterM : frameCount;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }
}
