/*
 * Provides fixed-point trigonometry from lookup tables, along with random-number, distance,
 * string-splitting and countdown-formatting helpers that share the same static state. The static
 * initializer fills constants, then takes cosineTable from RemoteConfig.shortTables and creates
 * one Random that both random helpers use. initTables must be called after that and before sine,
 * scaledSine or computeAngle, because it builds sineTable and tangentTable from cosineTable; until
 * then those two fields are null. Angles pass through normalizeAngle and are folded into table
 * indices by mirroring, and the scaled variants shift the product right by constants[4].
 */
package unnamed;

import java.util.Random;

public final class TrigMath
{
    /**
     * Built by initTables, where entry i is cosineTable[constants[2] - i]; only indices
     * constants[1] through constants[2] are written, even though the array has constants[0] slots.
     */
    private static short[] sineTable;
    /**
     * Entry i holds cosineTable[i] shifted left by constants[4] and divided by sineTable[i], or
     * constants[3] where sineTable[i] is zero; computeAngle scans it for the first entry at least
     * as large as its ratio.
     */
    private static int[] tangentTable;
    /**
     * Taken from RemoteConfig.shortTables in the static initializer and read by cosine and
     * initTables.
     */
    private static short[] cosineTable;
    /**
     * A single generator shared by randomInRange and randomBelow.
     */
    private static Random random;
    /**
     * Fifteen values set by initConstants and read throughout as bounds, shift amounts and
     * indices.
     */
    private static int[] constants;
    
    /**
     * Calls moveTo with the negated width and height of the graphics, then calls fillRect at
     * (constants[1], constants[1]) with GameEngine.refreshRate and GameEngine.screenHeight as its
     * size.
     */
    public static void flipOffset(final ScaledGraphics graphics) {
        graphics.moveTo(-graphics.getWidth(), -graphics.getHeight());
        graphics.fillRect(TrigMath.constants[1], TrigMath.constants[1], GameEngine.refreshRate, GameEngine.screenHeight);
    }
    
    // Angle in degrees of the vector (x, y), looked up in the fixed-point tangent table
    public static final int computeAngle(final int x, final int y) {
        // When x is nonzero, the slope |y/x| is scaled by shifting y left by constants[4], which
        // makes it comparable with the tangentTable entries; y must be small enough for that shift
        // to stay inside int. The first index whose table entry reaches the ratio becomes the base
        // angle, and the base angle stays constants[1] if no entry does.
        if (isNonZero(x)) {
            final int ratio = Math.abs((y << TrigMath.constants[4]) / x);
            int angle = TrigMath.constants[1];
            for (int i = TrigMath.constants[1]; isAtMost(i, TrigMath.constants[2]); ++i) {
                if (isAtLeast(TrigMath.tangentTable[i], ratio)) {
                    angle = i;
                    break;
                }
            }
            // The base angle comes from the absolute ratio, so the signs of x and y then pick the
            // quadrant. If y is non-negative and x is negative, the angle is mirrored from
            // constants[5]. If both are negative, 180 is added. If y is negative and x is
            // non-negative, the angle is mirrored from constants[7].
            if (isNonNegative(y) && isNegative(x)) {
                angle = TrigMath.constants[5] - angle;
            }
            if (isNegative(y) && isNegative(x)) {
                angle += 180;
            }
            if (isNegative(y) && !isNegative(x)) {
                return TrigMath.constants[7] - angle;
            }
            return angle;
        }
        // When x is zero only the sign of y decides the result: a positive y gives constants[2],
        // and a zero or negative y gives constants[6]; the second case includes the point (0, 0).
        if (isPositive(y)) {
            return TrigMath.constants[2];
        }
        return TrigMath.constants[6];
    }
    
    private static boolean isPositive(final int value) {
        return value > 0;
    }
    
    /**
     * Multiplies the fixed-point table value by scale and shifts right by constants[4], which
     * gives a result in the units of scale. The arithmetic shift rounds negative products toward
     * negative infinity.
     */
    public static int scaledSine(final int angle, final int scale) {
        return sine(normalizeAngle(angle)) * scale >> TrigMath.constants[4];
    }
    
    private static boolean isNegative(final int value) {
        return value < 0;
    }
    
    private static boolean isAtLeast(final int a, final int b) {
        return a >= b;
    }
    
    /**
     * initTables writes sineTable only up to index constants[2], so the other ranges of the
     * normalized angle are mirrored back into it. The range [constants[2], constants[5]) reads
     * index constants[5] - angle and negates it. The range [constants[5], constants[6]) reads
     * angle - constants[5] and negates it. Everything else reads constants[7] - angle unchanged.
     */
    public static final int sine(int angle) {
        angle = normalizeAngle(angle);
        if (isNonNegative(angle) && isLessThan(angle, TrigMath.constants[2])) {
            angle = TrigMath.sineTable[angle];
        }
        else if (isAtLeast(angle, TrigMath.constants[2]) && isLessThan(angle, TrigMath.constants[5])) {
            angle = -TrigMath.sineTable[TrigMath.constants[5] - angle];
        }
        else if (isAtLeast(angle, TrigMath.constants[5]) && isLessThan(angle, TrigMath.constants[6])) {
            angle = -TrigMath.sineTable[angle - TrigMath.constants[5]];
        }
        else {
            angle = TrigMath.sineTable[TrigMath.constants[7] - angle];
        }
        return angle;
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    /**
     * Recurses past each separator match with index + 1. The deepest call, which finds no match,
     * allocates the array with index + 1 slots, and each call fills parts[index] with its own
     * piece as the recursion unwinds, so the pieces come out in order. For "a,b,c" split on ","
     * from index 0 there are three calls and three slots. Starting from a larger index leaves the
     * first slots null. The separator must be non-empty: an empty one matches at position 0 every
     * time, and the recursion never ends.
     */
    public static String[] splitRecursive(final String text, final String separator, final int index) {
        int end = text.indexOf(separator);
        String[] parts;
        if (isNonNegative(end)) {
            parts = splitRecursive(text.substring(end + separator.length()), separator, index + TrigMath.constants[8]);
        }
        else {
            parts = new String[index + TrigMath.constants[8]];
            end = text.length();
        }
        // This runs after the recursive call, so the array already exists. end is the match
        // position, or the full length when there was no match.
        parts[index] = text.substring(TrigMath.constants[1], end);
        return parts;
    }
    
    private static boolean isNotPositive(final int value) {
        return value <= 0;
    }
    
    /**
     * Uses the same fixed-point scaling as scaledSine, applied to the cosine table.
     */
    public static int scaledCosine(final int angle, final int scale) {
        return cosine(normalizeAngle(angle)) * scale >> TrigMath.constants[4];
    }
    
    /**
     * Reads cosineTable directly, so unlike sine it works as soon as the static initializer has
     * run. The same four ranges as in sine are mirrored into the first one; the sign is positive
     * in the first two ranges and negative in the last two.
     */
    public static final int cosine(final int angle) {
        final int normalizeAngle = normalizeAngle(angle);
        int result;
        if (isNonNegative(normalizeAngle) && isLessThan(normalizeAngle, TrigMath.constants[2])) {
            result = TrigMath.cosineTable[normalizeAngle];
        }
        else if (isAtLeast(normalizeAngle, TrigMath.constants[2]) && isLessThan(normalizeAngle, TrigMath.constants[5])) {
            result = TrigMath.cosineTable[TrigMath.constants[5] - normalizeAngle];
        }
        else if (isAtLeast(normalizeAngle, TrigMath.constants[5]) && isLessThan(normalizeAngle, TrigMath.constants[6])) {
            result = -TrigMath.cosineTable[normalizeAngle - TrigMath.constants[5]];
        }
        else {
            result = -TrigMath.cosineTable[TrigMath.constants[7] - normalizeAngle];
        }
        return result;
    }
    
    /**
     * Draws from [min, max). nextInt throws IllegalArgumentException unless max - min is positive,
     * and max - min must not overflow int.
     */
    public static int randomInRange(final int min, final int max) {
        return min + TrigMath.random.nextInt(max - min);
    }
    
    private static boolean isAtMost(final int a, final int b) {
        return a <= b;
    }
    
    /**
     * Zero goes through the negation branch and stays zero. Integer.MIN_VALUE negates to itself,
     * so that input comes back negative.
     */
    public static int absoluteValue(int value) {
        if (isPositive(value)) {
            value = value;
        }
        else {
            value = -value;
        }
        return value;
    }
    
    /**
     * bound must be positive, or Random.nextInt throws IllegalArgumentException.
     */
    public static int randomBelow(final int bound) {
        return TrigMath.random.nextInt(bound);
    }
    
    /**
     * Depends on cosineTable from the static initializer and must run before sine or computeAngle,
     * which read the two arrays it allocates. Calling it again replaces both arrays with fresh
     * ones.
     */
    public static void initTables() {
        TrigMath.sineTable = new short[TrigMath.constants[0]];
        TrigMath.tangentTable = new int[TrigMath.constants[0]];
        for (int i = TrigMath.constants[1]; isAtMost(i, TrigMath.constants[2]); ++i) {
            TrigMath.sineTable[i] = TrigMath.cosineTable[TrigMath.constants[2] - i];
            // A zero sine entry would make the division throw ArithmeticException, so that slot
            // gets constants[3] instead.
            if (isZero(TrigMath.sineTable[i])) {
                TrigMath.tangentTable[i] = TrigMath.constants[3];
            }
            else {
                TrigMath.tangentTable[i] = (TrigMath.cosineTable[i] << TrigMath.constants[4]) / TrigMath.sineTable[i];
            }
        }
    }
    
    /**
     * The remaining time is counted in whole seconds, truncated toward zero, and zero or less
     * returns an empty string. At most two units are shown: days with hours, hours with minutes,
     * minutes with seconds, or seconds alone. Each number is followed by a string from
     * RemoteConfig.keys.
     */
    public static String formatCountdown(final long startMillis, final int durationMillis) {
        final long secondsLeft = (startMillis + durationMillis - System.currentTimeMillis()) / 1000L;
        if (isNotPositive(compareLongs(secondsLeft, 0L))) {
            return "";
        }
        long days = 0L;
        long hours = 0L;
        // When less than a minute is left, minutes keeps this value, secondsLeft / 60, which is 0,
        // so the formatting below falls through to the seconds-only case.
        long minutes = secondsLeft / 60L;
        long seconds = secondsLeft;
        // Worked example: 3725 seconds is under 86400 but at least 3600. So hours is 1 and minutes
        // is 3725 % 3600 / 60 = 2, and the output is 1, keys[constants[12]], keys[constants[11]],
        // 2, keys[constants[13]].
        if (isNonNegative(compareLongs(secondsLeft, 86400L))) {
            days = secondsLeft / 86400L;
            hours = secondsLeft % 86400L / 3600L;
        }
        else if (isNonNegative(compareLongs(secondsLeft, 3600L))) {
            hours = secondsLeft / 3600L;
            minutes = secondsLeft % 3600L / 60L;
        }
        else if (isNonNegative(compareLongs(secondsLeft, 60L))) {
            minutes = secondsLeft / 60L;
            seconds = secondsLeft % 60L;
        }
        else {
            seconds = secondsLeft;
        }
        String s;
        // A value below 10 gets keys[constants[11]] placed before it. An hours value under 1 after
        // days, or a minutes value under 1 after hours, is left out entirely. For 90061 seconds,
        // days is 1 and hours is 90061 % 86400 / 3600 = 1.
        if (isPositive(compareLongs(days, 0L))) {
            if (isNonNegative(compareLongs(days, 10L))) {
                if (isNegative(compareLongs(hours, 1L))) {
                    s = new StringBuilder().append(days).append(RemoteConfig.keys[TrigMath.constants[10]]).toString();
                }
                else if (isNegative(compareLongs(hours, 10L))) {
                    s = new StringBuilder().append(days).append(RemoteConfig.keys[TrigMath.constants[10]]).append(RemoteConfig.keys[TrigMath.constants[11]]).append(hours).append(RemoteConfig.keys[TrigMath.constants[12]]).toString();
                }
                else {
                    s = new StringBuilder().append(days).append(RemoteConfig.keys[TrigMath.constants[10]]).append(hours).append(RemoteConfig.keys[TrigMath.constants[12]]).toString();
                }
            }
            else {
                if (isNonNegative(compareLongs(days, 10L))) {
                    return "";
                }
                if (isNegative(compareLongs(hours, 1L))) {
                    s = new StringBuilder().append(days).append(RemoteConfig.keys[TrigMath.constants[10]]).toString();
                }
                else if (isNegative(compareLongs(hours, 10L))) {
                    s = new StringBuilder().append(days).append(RemoteConfig.keys[TrigMath.constants[10]]).append(RemoteConfig.keys[TrigMath.constants[11]]).append(hours).append(RemoteConfig.keys[TrigMath.constants[12]]).toString();
                }
                else {
                    s = new StringBuilder().append(days).append(RemoteConfig.keys[TrigMath.constants[10]]).append(hours).append(RemoteConfig.keys[TrigMath.constants[12]]).toString();
                }
            }
        }
        else if (isPositive(compareLongs(hours, 0L))) {
            if (isNonNegative(compareLongs(hours, 10L))) {
                if (isNegative(compareLongs(minutes, 1L))) {
                    s = new StringBuilder().append(hours).append(RemoteConfig.keys[TrigMath.constants[12]]).toString();
                }
                else if (isNegative(compareLongs(minutes, 10L))) {
                    s = new StringBuilder().append(hours).append(RemoteConfig.keys[TrigMath.constants[12]]).append(RemoteConfig.keys[TrigMath.constants[11]]).append(minutes).append(RemoteConfig.keys[TrigMath.constants[13]]).toString();
                }
                else {
                    s = new StringBuilder().append(hours).append(RemoteConfig.keys[TrigMath.constants[12]]).append(minutes).append(RemoteConfig.keys[TrigMath.constants[13]]).toString();
                }
            }
            else {
                if (isNonNegative(compareLongs(hours, 10L))) {
                    return "";
                }
                if (isNegative(compareLongs(minutes, 1L))) {
                    s = new StringBuilder().append(hours).append(RemoteConfig.keys[TrigMath.constants[12]]).toString();
                }
                else if (isNegative(compareLongs(minutes, 10L))) {
                    s = new StringBuilder().append(hours).append(RemoteConfig.keys[TrigMath.constants[12]]).append(RemoteConfig.keys[TrigMath.constants[11]]).append(minutes).append(RemoteConfig.keys[TrigMath.constants[13]]).toString();
                }
                else {
                    s = new StringBuilder().append(hours).append(RemoteConfig.keys[TrigMath.constants[12]]).append(minutes).append(RemoteConfig.keys[TrigMath.constants[13]]).toString();
                }
            }
        }
        else if (isPositive(compareLongs(minutes, 0L))) {
            if (isNonNegative(compareLongs(minutes, 10L))) {
                if (isNonNegative(compareLongs(seconds, 10L))) {
                    s = new StringBuilder().append(minutes).append(RemoteConfig.keys[TrigMath.constants[13]]).append(seconds).append(RemoteConfig.keys[TrigMath.constants[14]]).toString();
                }
                else {
                    if (isNonNegative(compareLongs(seconds, 10L))) {
                        return "";
                    }
                    s = new StringBuilder().append(minutes).append(RemoteConfig.keys[TrigMath.constants[13]]).append(RemoteConfig.keys[TrigMath.constants[11]]).append(seconds).append(RemoteConfig.keys[TrigMath.constants[14]]).toString();
                }
            }
            else {
                if (isNonNegative(compareLongs(minutes, 10L))) {
                    return "";
                }
                if (isNonNegative(compareLongs(seconds, 10L))) {
                    s = new StringBuilder().append(minutes).append(RemoteConfig.keys[TrigMath.constants[13]]).append(seconds).append(RemoteConfig.keys[TrigMath.constants[14]]).toString();
                }
                else {
                    if (isNonNegative(compareLongs(seconds, 10L))) {
                        return "";
                    }
                    s = new StringBuilder().append(minutes).append(RemoteConfig.keys[TrigMath.constants[13]]).append(RemoteConfig.keys[TrigMath.constants[11]]).append(seconds).append(RemoteConfig.keys[TrigMath.constants[14]]).toString();
                }
            }
        }
        else if (isNegative(compareLongs(seconds, 10L))) {
            s = new StringBuilder().append(RemoteConfig.keys[TrigMath.constants[11]]).append(seconds).append(RemoteConfig.keys[TrigMath.constants[14]]).toString();
        }
        else {
            s = new StringBuilder().append(seconds).append(RemoteConfig.keys[TrigMath.constants[14]]).toString();
        }
        return s;
    }
    
    /**
     * Must run before anything reads constants. The static initializer calls it first, ahead of
     * the cosineTable lookup that indexes with constants[8].
     */
    private static void initConstants() {
        (TrigMath.constants = new int[15])[0] = (0x97 ^ 0xBE ^ (0x7E ^ 0xC));
        TrigMath.constants[1] = ((0x9B ^ 0xAA ^ (0x25 ^ 0x32)) & (0x55 ^ 0x62 ^ (0x61 ^ 0x70) ^ -" ".length()));
        TrigMath.constants[2] = (0x66 ^ 0x63 ^ (0xE5 ^ 0xBA));
        TrigMath.constants[3] = (~0 & 0x7FFFFFFF);
        TrigMath.constants[4] = (0x74 ^ 0x62 ^ (0x81 ^ 0x9D));
        TrigMath.constants[5] = 176 + 84 - 198 + 118;
        TrigMath.constants[6] = (-(~0x4215 & 0x7E97) & (~0x220 & 0x3FAF));
        TrigMath.constants[7] = (~0x4604 & 0x476C);
        TrigMath.constants[8] = " ".length();
        TrigMath.constants[9] = "  ".length();
        TrigMath.constants[10] = ((0x31 ^ 0x1F) + (0x87 ^ 0xC3) - -(0xA0 ^ 0xB7) + (0x8D ^ 0xB1));
        TrigMath.constants[11] = (-(~0x3DC0 & 0x3FC7) & (~0x5800 & 0x5BF7));
        TrigMath.constants[12] = (-(~0x2448 & 0x656B) & (~0x3000 & 0x737F));
        TrigMath.constants[13] = (-(~0x52 & 0x7C5F) & (~0x182 & 0x7FFF));
        TrigMath.constants[14] = ((0xCC ^ 0x84) + (0xAA ^ 0xC3) - (11 + 91 - 27 + 83) + (0x67 ^ 0x14));
    }
    
    // Integer square root of the squared distance, by Newton's iteration
    public static int integerDistance(final int x1, final int y1, final int x2, final int y2) {
        // The squared distance must fit in an int. A result of zero or less returns constants[1]
        // at once, without entering the loop.
        final int squared = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
        if (isNotPositive(squared)) {
            return TrigMath.constants[1];
        }
        // Newton's iteration for the square root. For (0,0) to (3,4): squared is 25, and the
        // estimates go 13, 7, 5, 5. The loop stops there because the last two are equal.
        int estimate = (squared + TrigMath.constants[8]) / TrigMath.constants[9];
        int previous;
        do {
            previous = estimate;
            estimate = (estimate + squared / estimate) / TrigMath.constants[9];
        } while (!isAtMost(Math.abs(previous - estimate), TrigMath.constants[8]));
        return estimate;
    }
    
    private static boolean isNonNegative(final int value) {
        return value >= 0;
    }
    
    /**
     * Each correction is applied at most once. So -30 becomes 330, but a value far out of range,
     * such as -800, comes back as -440.
     */
    public static final int normalizeAngle(int angle) {
        if (isAtLeast(angle, TrigMath.constants[7])) {
            angle -= 360;
        }
        if (isNegative(angle)) {
            angle += 360;
        }
        return angle;
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
    
    private static boolean isLessThan(final int a, final int b) {
        return a < b;
    }
    
    /**
     * Returns -1, 0 or 1, so the long comparisons can reuse the int sign helpers.
     */
    private static int compareLongs(final long a, final long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }
    
    static {
        initConstants();
        // This order matters: initConstants must run first, because the index into
        // RemoteConfig.shortTables is constants[8].
        TrigMath.cosineTable = RemoteConfig.shortTables[TrigMath.constants[8]];
        TrigMath.random = new Random();
    }
}
