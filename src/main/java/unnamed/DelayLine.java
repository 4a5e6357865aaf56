/*
 * Turns a press-drag-release gesture into a scroll offset clamped to 0..max. advance is called
 * once per tick with the current offset and returns the new one, comparing GameEngine.doubleTap
 * with the previous call's value to find the press and release edges. While held, drags past a
 * threshold move the offset; on release, the recent per-tick deltas set a decaying fling velocity.
 */
package unnamed;

final class DelayLine {
    /**
     * Filled by initConstants with 3, 1, 0 and 14: the buffer size, values used as true and as
     * zero/false, and the index into Tables.ids for threshold.
     */
    private static int[] nowTicks;
    /**
     * Per-call movement deltas, newest at index 0, so a release can average the last three.
     */
    private final int[] buffer;
    /**
     * GameEngine.lastKey at the press, used to measure total drag distance.
     */
    private int lastPosition;
    private boolean running;
    private boolean previousGate;
    private static final int threshold;
    /**
     * Sub-integer remainder carried between fling steps so fractional velocity still moves the
     * offset over several calls.
     */
    private float fraction;
    private float velocity;
    /**
     * Set once the drag has moved at least threshold from the press point; before that, small
     * jitter neither scrolls nor flings.
     */
    private boolean looping;
    /**
     * GameEngine.lastKey from the previous call, used to compute each call's delta.
     */
    private int lastTime;
    
    private static boolean isNegative(final int value) {
        return value < 0;
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    private static boolean isPositive(final int value) {
        return value > 0;
    }
    
    private static void initConstants() {
        (DelayLine.nowTicks = new int[4])[0] = "   ".length();
        DelayLine.nowTicks[1] = " ".length();
        DelayLine.nowTicks[2] = (0x9F ^ 0xBB) & ~(0xE5 ^ 0xC1);
        DelayLine.nowTicks[3] = 0x52 ^ 0x5C;
    }
    
    private static boolean isNotNegative(final int value) {
        return value >= 0;
    }
    
    private static boolean isGreater(final int value, final int other) {
        return value > other;
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
    
    private static boolean isLess(final int value, final int other) {
        return value < other;
    }
    
    private static int compareAscending(final float value, final float other) {
        return value < other ? -" ".length() : ((value == other) ? "".length() : " ".length());
    }
    
    private static int compareDescending(final float value, final float other) {
        return value > other ? " ".length() : ((value == other) ? "".length() : -" ".length());
    }
    
    static {
        // Must run first: both threshold and every constructor read nowTicks.
        initConstants();
        threshold = Tables.ids[DelayLine.nowTicks[3]];
    }
    
    int advance(int limit, final int max, int rangeStart, final int rangeEnd) {
        final int pressed = GameEngine.doubleTap ? 1 : 0;
        final int now = GameEngine.lastKey;
        if (isNonZero(pressed) && isZero(this.previousGate ? 1 : 0)) {
            // A gesture starts only if the press lands inside [rangeStart, rangeEnd) and
            // GameEngine.frameDelay is in [0, refreshRate).
            int initial_halt = (isNotNegative(GameEngine.frameDelay) && isLess(GameEngine.frameDelay, GameEngine.refreshRate) && isAtLeast(now, rangeStart) && isLess(now, rangeEnd)) ? DelayLine.nowTicks[1] : DelayLine.nowTicks[2];
            if (isNonZero(initial_halt) && isPositive(max)) {
                this.running = (DelayLine.nowTicks[1] != 0);
                this.looping = (DelayLine.nowTicks[2] != 0);
                this.lastPosition = now;
                this.lastTime = now;
                this.velocity = 0.0f;
                this.fraction = 0.0f;
                // Clearing the deltas keeps an earlier gesture from skewing this one's fling
                // average.
                int i = DelayLine.nowTicks[2];
                while (isLess(i, this.buffer.length)) {
                    this.buffer[i] = DelayLine.nowTicks[2];
                    ++i;
                    "".length();
                    if ((0x6A ^ 0x6E) <= -" ".length()) {
                        return (0x72 ^ 0x3D) & ~(0xC7 ^ 0x88);
                    }
                }
            }
        }
        else if (isNonZero(pressed) && isNonZero(this.running ? 1 : 0)) {
            final int delta = now - this.lastTime;
            this.lastTime = now;
            // Shifts entries one slot toward the end, dropping the oldest, so index 0 is free for
            // this call's delta.
            int j = this.buffer.length - DelayLine.nowTicks[1];
            while (isPositive(j)) {
                this.buffer[j] = this.buffer[j - DelayLine.nowTicks[1]];
                --j;
                "".length();
                if ((0xA1 ^ 0xA5) < " ".length()) {
                    return (0x64 ^ 0x7F) & ~(0x3A ^ 0x21);
                }
            }
            this.buffer[DelayLine.nowTicks[2]] = delta;
            if (isZero(this.looping ? 1 : 0) && isAtLeast(TrigMath.absoluteValue(now - this.lastPosition), DelayLine.threshold)) {
                this.looping = (DelayLine.nowTicks[1] != 0);
            }
            if (isNonZero(this.looping ? 1 : 0)) {
                // Subtracting the delta moves the offset opposite to the pointer motion.
                limit -= delta;
                this.fraction = 0.0f;
            }
        }
        if (isZero(pressed) && isNonZero(this.previousGate ? 1 : 0) && isNonZero(this.running ? 1 : 0)) {
            this.running = (DelayLine.nowTicks[2] != 0);
            if (isNonZero(this.looping ? 1 : 0)) {
                GameEngine.clipped = (DelayLine.nowTicks[2] != 0);
                int sum = DelayLine.nowTicks[2];
                int l = DelayLine.nowTicks[2];
                while (isLess(l, this.buffer.length)) {
                    sum += this.buffer[l];
                    ++l;
                    "".length();
                    if ("   ".length() != "   ".length()) {
                        return (0xA1 ^ 0x9B) & ~(0xB2 ^ 0xB8);
                    }
                }
                // Deltas {4, 6, 5} sum to 15, giving velocity -5.0; the fling starts later in this
                // same call because running is now false.
                this.velocity = -sum / (float)this.buffer.length;
            }
        }
        // Recorded only after both edge checks, which compare against the previous call's value.
        this.previousGate = (pressed != 0);
        if (isZero(this.running ? 1 : 0) && isNonZero(compareDescending(this.velocity, 0.0f))) {
            final float total = this.velocity + this.fraction;
            // The cast truncates toward zero: 2.7 + 0.5 gives 3 with 0.2 carried, and -1.5 gives
            // -1 with -0.5 carried.
            final int whole = (int)total;
            this.fraction = total - whole;
            limit += whole;
            this.velocity *= 0.88f;
            // Velocity strictly between -0.4 and 0.4 ends the fling and drops the carried
            // remainder; each step shrinks it by 0.88, so 2.0 stops after 13 steps.
            if (isPositive(compareDescending(this.velocity, -0.4f)) && isNegative(compareAscending(this.velocity, 0.4f))) {
                this.velocity = 0.0f;
                this.fraction = 0.0f;
            }
        }
        // Hitting either end stops any fling so it cannot keep pushing against the bound.
        if (isGreater(limit, max)) {
            limit = max;
            this.velocity = 0.0f;
        }
        if (isNegative(limit)) {
            limit = DelayLine.nowTicks[2];
            this.velocity = 0.0f;
        }
        return limit;
    }
    
    private static boolean isAtLeast(final int value, final int other) {
        return value >= other;
    }
    
    DelayLine() {
        this.buffer = new int[DelayLine.nowTicks[0]];
    }
}
