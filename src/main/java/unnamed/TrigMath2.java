/*
 * Supplies integer trigonometry in whole degrees, an integer distance, a countdown formatter,
 * random numbers and a string splitter. The static block fills the shared constants array first,
 * then borrows the short table cosTable from Tables and creates one Random. sinTable and
 * tangentTable stay null until initTables runs, so it must be called once before sin, scaledSin or
 * arcTangent. scaledSin, scaledCos and arcTangent all scale with a 10-bit shift. Countdown text is
 * assembled from Tables.keys entries whose positions are stored in the constants array.
 */
package unnamed;

import java.util.Random;

public final class TrigMath2 {

    /**
     * Shared lookup values filled once by initConstants; every method reads them by position, so
     * their order must not change.
     */
    private static int[] constants;
    /**
     * Taken from Tables.shortTables at slot constants[8], which is 1; only indices 0..90 are read,
     * and initTables derives the other two tables from it.
     */
    private static short[] cosTable;
    /**
     * Null until initTables; it has 91 entries, and entry i equals cosTable[90 - i].
     */
    private static short[] sinTable;
    /**
     * Null until initTables; entry i is cosTable[i] shifted left 10 and then divided by
     * sinTable[i], or Integer.MAX_VALUE where sinTable[i] is zero.
     */
    private static int[] tangentTable;
    /**
     * One generator shared by nextRandom and nextRandomInRange.
     */
    private static Random random;

    static {
        // Must run before the next line, which indexes constants.
        TrigMath2.initConstants();
        cosTable = Tables.shortTables[TrigMath2.constants[8]];
        TrigMath2.random = new Random();
    }

    // Table size 91, 0, 90, Integer.MAX_VALUE, fixed-point shift 10, 180, 270, 360, 1, 2
    // and the indices of the time unit strings in Tables.keys.
    private static void initConstants() {
        TrigMath2.constants = new int[15];
        final int tableSize = 7 ^ 0x5C;
        int index = 0;
        TrigMath2.constants[index = 0] = tableSize;
        final int zero = (0x65 ^ 0x55) & ~(0xC ^ 0x3C);
        ++index;
        TrigMath2.constants[index] = zero;
        final int quarterTurn = 76 + 10 - -83 + 43 ^ 80 + 86 - 98 + 74;
        ++index;
        TrigMath2.constants[index] = quarterTurn;
        final int maxValue = ~0 & Integer.MAX_VALUE;
        ++index;
        TrigMath2.constants[index] = maxValue;
        final int shift = 0x82 ^ 0x88;
        ++index;
        TrigMath2.constants[index] = shift;
        final int halfTurn = (0x67 ^ 0x41) + (0x46 ^ 0x1B) - (0xC6 ^ 0xA6) + (126 + 8 - 127 + 138);
        ++index;
        TrigMath2.constants[index] = halfTurn;
        final int threeQuarterTurn = ~0x2AA1 & 0x2BAF;
        ++index;
        TrigMath2.constants[index] = threeQuarterTurn;
        final int negatedBits = ~0x2788 & 0x379B;
        final int fullTurnBits = ~0x2A84 & 0x3BFE;
        ++index;
        TrigMath2.constants[index] = -negatedBits & fullTurnBits;
        final int one = " ".length();
        ++index;
        TrigMath2.constants[index] = one;
        final int two = "  ".length();
        ++index;
        TrigMath2.constants[index] = two;
        final int daySuffixIndex = (0x69 ^ 0x2B) + (0xB9 ^ 0xAE) - (0x63 ^ 0x37) + (184 + 163 - 269 + 114);
        ++index;
        TrigMath2.constants[index] = daySuffixIndex;
        final int paddingIndex = ~0x7202 & 0x73F3;
        ++index;
        TrigMath2.constants[index] = paddingIndex;
        final int hourSuffixIndex = ~0x5502 & 0x575F;
        ++index;
        TrigMath2.constants[index] = hourSuffixIndex;
        final int minuteSuffixIndex = ~0x118A & 0x13FB;
        ++index;
        TrigMath2.constants[index] = minuteSuffixIndex;
        ++index;
        TrigMath2.constants[index] = 97 + 105 - 114 + 46;
    }
    
    /**
     * Corrects by a single turn at most, so results fall in 0..359 only for input from -360 to
     * 719: 400 gives 40 and -30 gives 330, but 800 gives 440, which the table lookups cannot
     * index.
     */
    public static final int normalizeDegrees(final int degrees) {
        int normalized = degrees;
        if (isGreaterOrEqual(degrees, TrigMath2.constants[7])) {
            normalized -= 360;
        }
        if (isNegative(normalized)) {
            normalized += 360;
        }
        return normalized;
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    private static boolean isLessOrEqual(final int left, final int right) {
        return left <= right;
    }
    
    private static boolean isGreaterOrEqual(final int left, final int right) {
        return left >= right;
    }
    
    /**
     * Works with an integer Newton iteration rather than floating point. Coordinate differences
     * large enough to push the squared sum past Integer.MAX_VALUE wrap around, and a wrapped
     * negative sum returns 0, the same as a zero distance.
     */
    public static int distance(final int x1, final int y1, final int x2, final int y2) {
        final int squared = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
        if (isNonPositive(squared)) {
            return TrigMath2.constants[1];
        }
        // Integer square root by iterative refinement
        int estimate = (squared + TrigMath2.constants[8]) / TrigMath2.constants[9];
        while (true) {
            final int previous = estimate;
            // Newton step: for (0,0) to (3,4) the squared sum is 25, the estimates run 13, 7, 5,
            // and the loop stops at 5.
            estimate = (estimate + squared / estimate) / TrigMath2.constants[9];
            // Stops when two successive estimates differ by at most 1, so the result can exceed
            // the floor of the root by one: a squared sum of 8 starts at 4, steps to 3 and stops
            // there.
            if (isLessOrEqual(Math.abs(previous - estimate), TrigMath2.constants[8])) {
                break;
            }
        }
        return estimate;
    }
    
    private static boolean isPositive(final int value) {
        return value > 0;
    }
    
    /**
     * Returns a whole-degree result from 0 to 360 for the vector (x, y). An x of 0 is handled
     * first because the ratio below divides by x; it gives 90 when y is positive and 270
     * otherwise, including when y is 0.
     */
    public static final int arcTangent(final int x, final int y) {
        if (isNonZero(x)) {
            // Ratio |y / x| in 10-bit fixed point, the same scale as tangentTable; a y larger in
            // size than about 2^21 overflows the shift.
            int angle = Math.abs((y << TrigMath2.constants[4]) / x);
            int step = TrigMath2.constants[1];
            int match;
            // First angle in 0..90 whose tangent reaches the ratio
            while (true) {
                // No entry in 0..90 matched, so the search falls back to 0.
                if (!isLessOrEqual(step, TrigMath2.constants[2])) {
                    match = TrigMath2.constants[1];
                    break;
                }
                if (isGreaterOrEqual(TrigMath2.tangentTable[step], angle)) {
                    match = step;
                    break;
                }
                ++step;
            }
            angle = match;
            // Moves the match into the right half-turn by the signs of x and y. For a match m, y
            // >= 0 with x < 0 gives 180 - m, both negative gives m + 180, and y < 0 with x > 0
            // gives 360 - m, so a match of 30 becomes 150, 210 or 330.
            if (isNonNegative(y) && isNegative(x)) {
                angle = TrigMath2.constants[5] - angle;
            }
            if (isNegative(y) && isNegative(x)) {
                angle += 180;
            }
            if (isNegative(y) && !isNegative(x)) {
                angle = TrigMath2.constants[7] - angle;
            }
            return angle;
        }
        if (isPositive(y)) {
            return TrigMath2.constants[2];
        }
        return TrigMath2.constants[6];
    }

    // Remaining time until startTime + duration, shown with its two largest units
    public static String formatCountdown(final long startTime, final int duration) {
        final String empty = "";
        // Times are in milliseconds, as System.currentTimeMillis is, and the remainder is
        // truncated to whole seconds, so less than one second left counts as finished.
        final long remaining = (startTime + duration - System.currentTimeMillis()) / 1000L;
        // Nothing is shown once the deadline is reached or passed.
        if (isNonPositive(compareLong(remaining, 0L))) {
            return "";
        }
        long days = 0L;
        long hours = 0L;
        // These defaults only matter in the tiers that do not overwrite them; when there are days,
        // only days and hours are used later.
        long minutes = remaining / 60L;
        long seconds = remaining;
        // Splits by the largest unit present, and each tier fills just that unit and the next
        // smaller one: 90061 seconds gives 1 day and 1 hour, and the remaining minute and second
        // are dropped.
        if (isNonNegative(compareLong(remaining, 86400L))) {
            days = remaining / 86400L;
            hours = remaining % 86400L / 3600L;
        }
        else if (isNonNegative(compareLong(remaining, 3600L))) {
            hours = remaining / 3600L;
            minutes = remaining % 3600L / 60L;
        }
        else if (isNonNegative(compareLong(remaining, 60L))) {
            minutes = remaining / 60L;
            seconds = remaining % 60L;
        }
        else {
            seconds = remaining;
        }
        String text;
        // Text starts at the largest nonzero unit. Whatever the day count, it is days with the key
        // at constants[10], then, when hours is at least 1, hours with the key at constants[12],
        // preceded by the key at constants[11] when hours is below 10.
        if (isPositive(compareLong(days, 0L))) {
            if (isNonNegative(compareLong(days, 10L))) {
                if (isNegative(compareLong(hours, 1L))) {
                    text = String.valueOf(new StringBuilder().append(days).append(Tables.keys[TrigMath2.constants[10]]));
                }
                else if (isNegative(compareLong(hours, 10L))) {
                    text = String.valueOf(new StringBuilder().append(days).append(Tables.keys[TrigMath2.constants[10]]).append(Tables.keys[TrigMath2.constants[11]]).append(hours).append(Tables.keys[TrigMath2.constants[12]]));
                }
                else {
                    text = String.valueOf(new StringBuilder().append(days).append(Tables.keys[TrigMath2.constants[10]]).append(hours).append(Tables.keys[TrigMath2.constants[12]]));
                }
            }
            else {
                if (isNonNegative(compareLong(days, 10L))) {
                    return empty;
                }
                if (isNegative(compareLong(hours, 1L))) {
                    text = String.valueOf(new StringBuilder().append(days).append(Tables.keys[TrigMath2.constants[10]]));
                }
                else if (isNegative(compareLong(hours, 10L))) {
                    text = String.valueOf(new StringBuilder().append(days).append(Tables.keys[TrigMath2.constants[10]]).append(Tables.keys[TrigMath2.constants[11]]).append(hours).append(Tables.keys[TrigMath2.constants[12]]));
                }
                else {
                    text = String.valueOf(new StringBuilder().append(days).append(Tables.keys[TrigMath2.constants[10]]).append(hours).append(Tables.keys[TrigMath2.constants[12]]));
                }
            }
        }
        else if (isPositive(compareLong(hours, 0L))) {
            if (isNonNegative(compareLong(hours, 10L))) {
                if (isNegative(compareLong(minutes, 1L))) {
                    text = String.valueOf(new StringBuilder().append(hours).append(Tables.keys[TrigMath2.constants[12]]));
                }
                else if (isNegative(compareLong(minutes, 10L))) {
                    text = String.valueOf(new StringBuilder().append(hours).append(Tables.keys[TrigMath2.constants[12]]).append(Tables.keys[TrigMath2.constants[11]]).append(minutes).append(Tables.keys[TrigMath2.constants[13]]));
                }
                else {
                    text = String.valueOf(new StringBuilder().append(hours).append(Tables.keys[TrigMath2.constants[12]]).append(minutes).append(Tables.keys[TrigMath2.constants[13]]));
                }
            }
            else {
                if (isNonNegative(compareLong(hours, 10L))) {
                    return empty;
                }
                if (isNegative(compareLong(minutes, 1L))) {
                    text = String.valueOf(new StringBuilder().append(hours).append(Tables.keys[TrigMath2.constants[12]]));
                }
                else if (isNegative(compareLong(minutes, 10L))) {
                    text = String.valueOf(new StringBuilder().append(hours).append(Tables.keys[TrigMath2.constants[12]]).append(Tables.keys[TrigMath2.constants[11]]).append(minutes).append(Tables.keys[TrigMath2.constants[13]]));
                }
                else {
                    text = String.valueOf(new StringBuilder().append(hours).append(Tables.keys[TrigMath2.constants[12]]).append(minutes).append(Tables.keys[TrigMath2.constants[13]]));
                }
            }
        }
        else if (isPositive(compareLong(minutes, 0L))) {
            if (isNonNegative(compareLong(minutes, 10L))) {
                if (isNonNegative(compareLong(seconds, 10L))) {
                    text = String.valueOf(new StringBuilder().append(minutes).append(Tables.keys[TrigMath2.constants[13]]).append(seconds).append(Tables.keys[TrigMath2.constants[14]]));
                }
                else if (isNonNegative(compareLong(seconds, 10L))) {
                    text = empty;
                }
                else {
                    text = String.valueOf(new StringBuilder().append(minutes).append(Tables.keys[TrigMath2.constants[13]]).append(Tables.keys[TrigMath2.constants[11]]).append(seconds).append(Tables.keys[TrigMath2.constants[14]]));
                }
            }
            else {
                if (isNonNegative(compareLong(minutes, 10L))) {
                    return empty;
                }
                if (isNonNegative(compareLong(seconds, 10L))) {
                    text = String.valueOf(new StringBuilder().append(minutes).append(Tables.keys[TrigMath2.constants[13]]).append(seconds).append(Tables.keys[TrigMath2.constants[14]]));
                }
                else if (isNonNegative(compareLong(seconds, 10L))) {
                    text = empty;
                }
                else {
                    text = String.valueOf(new StringBuilder().append(minutes).append(Tables.keys[TrigMath2.constants[13]]).append(Tables.keys[TrigMath2.constants[11]]).append(seconds).append(Tables.keys[TrigMath2.constants[14]]));
                }
            }
        }
        else if (isNegative(compareLong(seconds, 10L))) {
            text = String.valueOf(new StringBuilder().append(Tables.keys[TrigMath2.constants[11]]).append(seconds).append(Tables.keys[TrigMath2.constants[14]]));
        }
        else {
            text = String.valueOf(new StringBuilder().append(seconds).append(Tables.keys[TrigMath2.constants[14]]));
        }
        return text;
    }
    
    /**
     * Zero returns 0, and Integer.MIN_VALUE comes back unchanged because its negation overflows.
     */
    public static int absoluteValue(final int value) {
        int result;
        if (isPositive(value)) {
            result = value;
        }
        else {
            result = -value;
        }
        return result;
    }
    
    /**
     * Must follow the static block, which supplies cosTable, and come before any sin, scaledSin or
     * arcTangent call; calling it again rebuilds both arrays from the same source.
     */
    public static void initTables() {
        TrigMath2.sinTable = new short[TrigMath2.constants[0]];
        TrigMath2.tangentTable = new int[TrigMath2.constants[0]];
        int i = TrigMath2.constants[1];
        while (isLessOrEqual(i, TrigMath2.constants[2])) {
            TrigMath2.sinTable[i] = TrigMath2.cosTable[TrigMath2.constants[2] - i];
            // A zero entry would make the division below throw, so that slot holds
            // Integer.MAX_VALUE instead.
            if (isZero(TrigMath2.sinTable[i])) {
                TrigMath2.tangentTable[i] = TrigMath2.constants[3];
            }
            else {
                TrigMath2.tangentTable[i] = (TrigMath2.cosTable[i] << TrigMath2.constants[4]) / TrigMath2.sinTable[i];
            }
            ++i;
        }
    }
    
    /**
     * Maps each quarter of the normalized angle onto a table index 0..90 with a sign. 0..89 reads
     * n, 90..179 reads 180 - n negated, 180..269 reads n - 180 negated, and 270..359 reads 360 -
     * n, so 200 returns -sinTable[20] and 300 returns sinTable[60].
     */
    public static final int sin(final int degrees) {
        final int normalizeDegrees = normalizeDegrees(degrees);
        int result;
        if (isNonNegative(normalizeDegrees) && isLessThan(normalizeDegrees, TrigMath2.constants[2])) {
            result = TrigMath2.sinTable[normalizeDegrees];
        }
        else if (isGreaterOrEqual(normalizeDegrees, TrigMath2.constants[2]) && isLessThan(normalizeDegrees, TrigMath2.constants[5])) {
            result = -TrigMath2.sinTable[TrigMath2.constants[5] - normalizeDegrees];
        }
        else if (isGreaterOrEqual(normalizeDegrees, TrigMath2.constants[5]) && isLessThan(normalizeDegrees, TrigMath2.constants[6])) {
            result = -TrigMath2.sinTable[normalizeDegrees - TrigMath2.constants[5]];
        }
        else {
            result = TrigMath2.sinTable[TrigMath2.constants[7] - normalizeDegrees];
        }
        return result;
    }
    
    /**
     * Multiplies the table value by scale and shifts right 10, which divides by 1024 rounding
     * toward negative infinity; a table value of 512 with scale 100 gives 51200 >> 10 = 50.
     */
    public static int scaledSin(final int degrees, final int scale) {
        return sin(normalizeDegrees(degrees)) * scale >> TrigMath2.constants[4];
    }
    
    /**
     * Same quarter mapping as sin with different signs: 0..89 reads n, 90..179 reads 180 - n,
     * 180..269 reads n - 180 negated, and 270..359 reads 360 - n negated, so 100 returns
     * cosTable[80].
     */
    public static final int cos(final int degrees) {
        final int normalizeDegrees = normalizeDegrees(degrees);
        int result;
        if (isNonNegative(normalizeDegrees) && isLessThan(normalizeDegrees, TrigMath2.constants[2])) {
            result = TrigMath2.cosTable[normalizeDegrees];
        }
        else if (isGreaterOrEqual(normalizeDegrees, TrigMath2.constants[2]) && isLessThan(normalizeDegrees, TrigMath2.constants[5])) {
            result = TrigMath2.cosTable[TrigMath2.constants[5] - normalizeDegrees];
        }
        else if (isGreaterOrEqual(normalizeDegrees, TrigMath2.constants[5]) && isLessThan(normalizeDegrees, TrigMath2.constants[6])) {
            result = -TrigMath2.cosTable[normalizeDegrees - TrigMath2.constants[5]];
        }
        else {
            result = -TrigMath2.cosTable[TrigMath2.constants[7] - normalizeDegrees];
        }
        return result;
    }
    
    /**
     * Same fixed-point scaling as scaledSin; large scale values can overflow the product before
     * the shift.
     */
    public static int scaledCos(final int degrees, final int scale) {
        return cos(normalizeDegrees(degrees)) * scale >> TrigMath2.constants[4];
    }
    
    /**
     * bound must be positive, as Random.nextInt requires, and the result lies in 0..bound-1.
     */
    public static int nextRandom(final int bound) {
        return TrigMath2.random.nextInt(bound);
    }
    
    /**
     * The lower bound is inclusive and the upper exclusive, and max must exceed min; 5 to 8 yields
     * 5, 6 or 7.
     */
    public static int nextRandomInRange(final int min, final int max) {
        return min + TrigMath2.random.nextInt(max - min);
    }
    
    public static void updateBody(final ScaledCanvas scaledCanvas) {
        scaledCanvas.drawPoint(-scaledCanvas.getWidth(), -scaledCanvas.getHeight());
        // The rectangle starts at the origin and spans the screen size held by CommandRouter.
        scaledCanvas.drawRect(TrigMath2.constants[1], TrigMath2.constants[1], CommandRouter.screenWidth, CommandRouter.screenHeight);
    }
    
    /**
     * Splits recursively, counting pieces on the way down. Callers start at depth 0, and once no
     * separator remains the deepest call allocates an array of depth + 1 slots. Each level then
     * fills its own slot while unwinding, so "a,b,c" split on "," fills slot 2 with c, then slot 1
     * with b, then slot 0 with a.
     */
    public static String[] splitString(final String text, final String separator, final int depth) {
        String[] array;
        int position;
        if (isNonNegative(position = text.indexOf(separator))) {
            // An empty separator is always found at 0, so the text never shrinks and the recursion
            // ends in StackOverflowError; a trailing separator yields a final empty piece.
            array = splitString(text.substring(position + separator.length()), separator, depth + TrigMath2.constants[8]);
        }
        else {
            array = new String[depth + TrigMath2.constants[8]];
            position = text.length();
        }
        array[depth] = text.substring(TrigMath2.constants[1], position);
        return array;
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
    
    private static boolean isNonPositive(final int value) {
        return value <= 0;
    }
    
    /**
     * Returns -1, 0 or 1 so the int helpers can test long comparisons.
     */
    private static int compareLong(final long left, final long right) {
        return (left < right) ? -1 : ((left == right) ? 0 : 1);
    }
    
    private static boolean isNegative(final int value) {
        return value < 0;
    }
    
    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }
    
    private static boolean isNonNegative(final int value) {
        return value >= 0;
    }
}
