/*
 * Integer trigonometry in whole degrees, plus a countdown formatter, a recursive string splitter,
 * random helpers and an integer distance. The static block fills the constants table, takes a
 * first-quadrant sine table from RemoteConfig and creates one shared Random. initTables must then
 * run before cosine, scaledCosine or angleOf, because it derives the cosine and tangent tables
 * from that sine table. sine and cosine fold a normalized angle onto those first-quadrant tables
 * and set the sign by quadrant, and the scaled variants multiply the table value and shift it back
 * down by 10 bits.
 */
package unnamed;

import java.util.Random;

public final class MathUtil2
{
    /**
     * Every numeric constant used below, filled by initConstants; entries 10 to 14 are indices
     * into RemoteConfig.keys, not quantities.
     */
    private static int[] constants;
    /**
     * Cosine per degree from 0 to 90, built by initTables and null until then.
     */
    private static short[] cosTable;
    /**
     * First-quadrant sine per degree, the same array object held in RemoteConfig.shortTables, so
     * indices 0 to 90 must exist in it.
     */
    private static short[] sineTable;
    /**
     * Fixed-point tangent per degree, the sine shifted left 10 bits and divided by the cosine;
     * angleOf scans it.
     */
    private static int[] tanTable;
    /**
     * One generator shared by randomBetween and randomBelow.
     */
    private static Random random;
    
    static {
        // Must run first, because the next line and every method index into constants.
        initConstants();
        MathUtil2.sineTable = RemoteConfig.shortTables[MathUtil2.constants[8]];
        MathUtil2.random = new Random();
    }
    
    /**
     * Builds cosine by reflecting the sine table, cos(i) = sin(90 - i), and tangent as (sin << 10)
     * / cos. Call it once before cosine or angleOf; a second call just rebuilds the same arrays.
     */
    public static void initTables() {
        // Entry 0 sizes both tables and must exceed 90, because the loop writes index 90
        // inclusive.
        MathUtil2.cosTable = new short[MathUtil2.constants[0]];
        MathUtil2.tanTable = new int[MathUtil2.constants[0]];
        for (int i = MathUtil2.constants[1]; isAtMost(i, MathUtil2.constants[2]); ++i) {
            MathUtil2.cosTable[i] = MathUtil2.sineTable[MathUtil2.constants[2] - i];
            // A zero cosine would divide by zero, so that degree gets Integer.MAX_VALUE, which
            // compares at least as large as any ratio angleOf looks for.
            if (isZero(MathUtil2.cosTable[i])) {
                MathUtil2.tanTable[i] = MathUtil2.constants[3];
            }
            else {
                // Example: sine 512 and cosine 512 give (512 << 10) / 512 = 1024, truncated toward
                // zero in general.
                MathUtil2.tanTable[i] = (MathUtil2.sineTable[i] << MathUtil2.constants[4]) / MathUtil2.cosTable[i];
            }
        }
    }
    
    /**
     * Zero returns zero; Integer.MIN_VALUE has no positive counterpart, so negating it wraps back
     * to the same value.
     */
    public static int absolute(final int v) {
        return isPositive(v) ? v : (-v);
    }
    
    /**
     * Passes the painter's own height and width, negated and in that order, to drawPoint, then
     * strokes a rectangle from (0, 0) sized to AssetLoader's screen dimensions.
     */
    public static void negatePosition(final ScaledPainter scaledPainter) {
        scaledPainter.drawPoint(-scaledPainter.getHeight(), -scaledPainter.getWidth());
        scaledPainter.strokeRect(MathUtil2.constants[1], MathUtil2.constants[1], AssetLoader.screenWidth, AssetLoader.screenHeight);
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    /**
     * The shift divides by 1024 rounding toward negative infinity. Example: table value 512 and n2
     * = 100 give 51200 >> 10 = 50. Because sine normalizes again, inputs from -720 up to but
     * excluding 1080 end in range.
     */
    public static int scaledSine(final int n, final int n2) {
        return sine(normalizeAngle(n)) * n2 >> MathUtil2.constants[4];
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    /**
     * Result runs from n up to but excluding n2, and Random.nextInt throws
     * IllegalArgumentException unless n2 > n. Example: (5, 8) gives 5, 6 or 7.
     */
    public static int randomBetween(final int n, final int n2) {
        return n + MathUtil2.random.nextInt(n2 - n);
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    /**
     * Shows the time left until n + n2 milliseconds as at most two units, each count followed by a
     * suffix taken from RemoteConfig.keys.
     */
    public static String formatCountdown(final long n, final int n2) {
        // Whole seconds remaining, truncated, so under one second left or a passed deadline gives
        // 0 and an empty result.
        final long n3 = (n + n2 - System.currentTimeMillis()) / 1000L;
        if (isNotPositive(compareLongs(n3, 0L))) {
            return "";
        }
        // Unit counts are n4 days, n5 hours, n6 minutes and n7 seconds; n7 starts as the full
        // total and n6 as total minutes, which the under-a-minute case keeps (n6 = 0).
        long n4 = 0L;
        long n5 = 0L;
        long n6 = n3 / 60L;
        long n7 = n3;
        // Only the largest unit and the one below it are split out. Example: 90061 s gives n4 = 1
        // and n5 = 1, and minutes and seconds are not shown.
        if (isNonNegative(compareLongs(n3, 86400L))) {
            n4 = n3 / 86400L;
            n5 = n3 % 86400L / 3600L;
        }
        else if (isNonNegative(compareLongs(n3, 3600L))) {
            // Example: 3725 s gives n5 = 1 and n6 = 125 / 60 = 2.
            n5 = n3 / 3600L;
            n6 = n3 % 3600L / 60L;
        }
        else if (isNonNegative(compareLongs(n3, 60L))) {
            n6 = n3 / 60L;
            n7 = n3 % 60L;
        }
        // Each branch appends the larger count, its suffix, then the smaller count and its suffix;
        // key 11 goes before a smaller count of 1 to 9, and a smaller count of 0 is dropped.
        // Example: 3725 s gives 1, key 12, key 11, 2, key 13.
        String string = null;
        if (isPositive(compareLongs(n4, 0L))) {
            if (isNonNegative(compareLongs(n4, 10L))) {
                if (isNegative(compareLongs(n5, 1L))) {
                    string = String.valueOf(new StringBuilder().append(n4).append(RemoteConfig.keys[MathUtil2.constants[10]]));
                }
                else if (isNegative(compareLongs(n5, 10L))) {
                    string = String.valueOf(new StringBuilder().append(n4).append(RemoteConfig.keys[MathUtil2.constants[10]]).append(RemoteConfig.keys[MathUtil2.constants[11]]).append(n5).append(RemoteConfig.keys[MathUtil2.constants[12]]));
                }
                else {
                    string = String.valueOf(new StringBuilder().append(n4).append(RemoteConfig.keys[MathUtil2.constants[10]]).append(n5).append(RemoteConfig.keys[MathUtil2.constants[12]]));
                }
            }
            else {
                if (isNonNegative(compareLongs(n4, 10L))) {
                    return "";
                }
                if (isNegative(compareLongs(n5, 1L))) {
                    string = String.valueOf(new StringBuilder().append(n4).append(RemoteConfig.keys[MathUtil2.constants[10]]));
                }
                else if (isNegative(compareLongs(n5, 10L))) {
                    string = String.valueOf(new StringBuilder().append(n4).append(RemoteConfig.keys[MathUtil2.constants[10]]).append(RemoteConfig.keys[MathUtil2.constants[11]]).append(n5).append(RemoteConfig.keys[MathUtil2.constants[12]]));
                }
                else {
                    string = String.valueOf(new StringBuilder().append(n4).append(RemoteConfig.keys[MathUtil2.constants[10]]).append(n5).append(RemoteConfig.keys[MathUtil2.constants[12]]));
                }
            }
        }
        else if (isPositive(compareLongs(n5, 0L))) {
            // Hours with no days: key 12 follows the hours and key 13 the minutes.
            if (isNonNegative(compareLongs(n5, 10L))) {
                if (isNegative(compareLongs(n6, 1L))) {
                    string = String.valueOf(new StringBuilder().append(n5).append(RemoteConfig.keys[MathUtil2.constants[12]]));
                }
                else if (isNegative(compareLongs(n6, 10L))) {
                    string = String.valueOf(new StringBuilder().append(n5).append(RemoteConfig.keys[MathUtil2.constants[12]]).append(RemoteConfig.keys[MathUtil2.constants[11]]).append(n6).append(RemoteConfig.keys[MathUtil2.constants[13]]));
                }
                else {
                    string = String.valueOf(new StringBuilder().append(n5).append(RemoteConfig.keys[MathUtil2.constants[12]]).append(n6).append(RemoteConfig.keys[MathUtil2.constants[13]]));
                }
            }
            else {
                if (isNonNegative(compareLongs(n5, 10L))) {
                    return "";
                }
                if (isNegative(compareLongs(n6, 1L))) {
                    string = String.valueOf(new StringBuilder().append(n5).append(RemoteConfig.keys[MathUtil2.constants[12]]));
                }
                else if (isNegative(compareLongs(n6, 10L))) {
                    string = String.valueOf(new StringBuilder().append(n5).append(RemoteConfig.keys[MathUtil2.constants[12]]).append(RemoteConfig.keys[MathUtil2.constants[11]]).append(n6).append(RemoteConfig.keys[MathUtil2.constants[13]]));
                }
                else {
                    string = String.valueOf(new StringBuilder().append(n5).append(RemoteConfig.keys[MathUtil2.constants[12]]).append(n6).append(RemoteConfig.keys[MathUtil2.constants[13]]));
                }
            }
        }
        else if (isPositive(compareLongs(n6, 0L))) {
            // Minutes are present, so seconds always follow, even when zero, with key 11 before
            // values below 10 and key 14 after them.
            if (isNonNegative(compareLongs(n6, 10L))) {
                if (isNonNegative(compareLongs(n7, 10L))) {
                    string = String.valueOf(new StringBuilder().append(n6).append(RemoteConfig.keys[MathUtil2.constants[13]]).append(n7).append(RemoteConfig.keys[MathUtil2.constants[14]]));
                }
                else {
                    if (isNonNegative(compareLongs(n7, 10L))) {
                        return "";
                    }
                    string = String.valueOf(new StringBuilder().append(n6).append(RemoteConfig.keys[MathUtil2.constants[13]]).append(RemoteConfig.keys[MathUtil2.constants[11]]).append(n7).append(RemoteConfig.keys[MathUtil2.constants[14]]));
                }
            }
            else {
                if (isNonNegative(compareLongs(n6, 10L))) {
                    return "";
                }
                if (isNonNegative(compareLongs(n7, 10L))) {
                    string = String.valueOf(new StringBuilder().append(n6).append(RemoteConfig.keys[MathUtil2.constants[13]]).append(n7).append(RemoteConfig.keys[MathUtil2.constants[14]]));
                }
                else {
                    if (isNonNegative(compareLongs(n7, 10L))) {
                        return "";
                    }
                    string = String.valueOf(new StringBuilder().append(n6).append(RemoteConfig.keys[MathUtil2.constants[13]]).append(RemoteConfig.keys[MathUtil2.constants[11]]).append(n7).append(RemoteConfig.keys[MathUtil2.constants[14]]));
                }
            }
        }
        else if (isNegative(compareLongs(n7, 10L))) {
            // Under a minute: only seconds with key 14, so 7 s gives key 11, 7, key 14.
            string = String.valueOf(new StringBuilder().append(RemoteConfig.keys[MathUtil2.constants[11]]).append(n7).append(RemoteConfig.keys[MathUtil2.constants[14]]));
        }
        else {
            string = String.valueOf(new StringBuilder().append(n7).append(RemoteConfig.keys[MathUtil2.constants[14]]));
        }
        return string;
    }
    
    public static int scaledCosine(final int n, final int n2) {
        return cosine(normalizeAngle(n)) * n2 >> MathUtil2.constants[4];
    }
    
    private static boolean isNotPositive(final int n) {
        return n <= 0;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }
    
    // Integer square root of the squared distance, by Newton iteration.
    public static int distance(final int v, final int v2, final int v3, final int v4) {
        // The products are int, so offsets beyond about 46340 per axis overflow, and a sum that
        // wraps negative takes the zero return below.
        final int n = (v - v3) * (v - v3) + (v2 - v4) * (v2 - v4);
        // Coinciding points return 0 here, and this also keeps the first guess from being 0 before
        // n / n2 divides by it.
        if (isNotPositive(n)) {
            return MathUtil2.constants[1];
        }
        // Starting guess (n + 1) / 2. For a 3-4 offset, n = 25 gives guesses 13, 7, 5, 5, stopping
        // at 5.
        int n2 = (n + MathUtil2.constants[8]) / MathUtil2.constants[9];
        int n3;
        do {
            n3 = n2;
            // Integer form of (x + n / x) / 2, with the sum halved once. The loop ends
            // once successive guesses differ by at most 1.
            n2 = (n2 + n / n2) / MathUtil2.constants[9];
        } while (!isAtMost(Math.abs(n3 - n2), MathUtil2.constants[8]));
        // For n = 2 the guess starts at 1 and stays there, so the result is 1.
        return n2;
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    /**
     * Quadrants map to [0,90) sin[a], [90,180) sin[180 - a], [180,270) -sin[a - 180], and the rest
     * -sin[360 - a]; 210 gives -sin[30]. Only sineTable is read, so this works before initTables.
     */
    public static final int sine(final int n) {
        final int normalizedAngle = normalizeAngle(n);
        return (isNonNegative(normalizedAngle) && isLessThan(normalizedAngle, MathUtil2.constants[2])) ? MathUtil2.sineTable[normalizedAngle] : ((isAtLeast(normalizedAngle, MathUtil2.constants[2]) && isLessThan(normalizedAngle, MathUtil2.constants[5])) ? MathUtil2.sineTable[MathUtil2.constants[5] - normalizedAngle] : ((isAtLeast(normalizedAngle, MathUtil2.constants[5]) && isLessThan(normalizedAngle, MathUtil2.constants[6])) ? (-MathUtil2.sineTable[normalizedAngle - MathUtil2.constants[5]]) : (-MathUtil2.sineTable[MathUtil2.constants[7] - normalizedAngle])));
    }
    
    /**
     * Shifts by 360 at most once each way, so only -360 up to but excluding 720 lands in [0, 360).
     * Example: 450 gives 90 and -90 gives 270, but -400 stays -40 and 800 becomes 440, which sine
     * and cosine index outside their tables.
     */
    public static final int normalizeAngle(int n) {
        if (isAtLeast(n, MathUtil2.constants[7])) {
            n -= 360;
        }
        if (isNegative(n)) {
            n += 360;
        }
        return n;
    }
    
    /**
     * Same folding as sine, but [90,180) and [180,270) are negated and the last quadrant is not;
     * 120 gives -cos[60] and 300 gives cos[60].
     */
    public static final int cosine(final int n) {
        final int normalizedAngle = normalizeAngle(n);
        return (isNonNegative(normalizedAngle) && isLessThan(normalizedAngle, MathUtil2.constants[2])) ? MathUtil2.cosTable[normalizedAngle] : ((isAtLeast(normalizedAngle, MathUtil2.constants[2]) && isLessThan(normalizedAngle, MathUtil2.constants[5])) ? (-MathUtil2.cosTable[MathUtil2.constants[5] - normalizedAngle]) : ((isAtLeast(normalizedAngle, MathUtil2.constants[5]) && isLessThan(normalizedAngle, MathUtil2.constants[6])) ? (-MathUtil2.cosTable[normalizedAngle - MathUtil2.constants[5]]) : MathUtil2.cosTable[MathUtil2.constants[7] - normalizedAngle]));
    }
    
    // Angle in degrees of the vector (n, n2), looked up in the tangent table.
    public static final int angleOf(final int n, final int n2) {
        // The ratio |n2 / n| is scaled by 1024 to match the tangent table, and the scan takes the
        // first degree from 0 to 90 whose entry reaches it, or 0 if none does; tanTable must
        // already be built.
        if (isNonZero(n)) {
            final int absolute = Math.abs((n2 << MathUtil2.constants[4]) / n);
            int n3 = MathUtil2.constants[1];
            int found = MathUtil2.constants[1];
            while (isAtMost(n3, MathUtil2.constants[2])) {
                if (isAtLeast(MathUtil2.tanTable[n3], absolute)) {
                    found = n3;
                    break;
                }
                ++n3;
            }
            // Signs choose the quadrant for scan result a: n < 0 with n2 >= 0 gives 180 - a, both
            // negative give a + 180, and n2 < 0 with n >= 0 gives 360 - a.
            int n4 = found;
            if (isNonNegative(n2) && isNegative(n)) {
                n4 = MathUtil2.constants[5] - n4;
            }
            if (isNegative(n2) && isNegative(n)) {
                n4 += 180;
            }
            if (isNegative(n2) && !isNegative(n)) {
                n4 = MathUtil2.constants[7] - n4;
            }
            return n4;
        }
        // Zero n is a vertical vector: positive n2 gives 90, and zero or negative n2 gives 270, so
        // (0, 0) yields 270.
        return isPositive(n2) ? MathUtil2.constants[2] : MathUtil2.constants[6];
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    /**
     * Recurses once per separator, with n counting pieces already found, so callers pass 0. The
     * deepest call allocates exactly n + 1 slots, and each level fills its own slot on return;
     * ("a,b,", ",", 0) gives {"a", "b", ""}. str must be non-empty, since indexOf would return 0
     * and the string would never shorten.
     */
    public static String[] splitString(final String s, final String str, final int n) {
        int index = s.indexOf(str);
        String[] array;
        if (isNonNegative(index)) {
            array = splitString(s.substring(index + str.length()), str, n + MathUtil2.constants[8]);
        }
        else {
            array = new String[n + MathUtil2.constants[8]];
            index = s.length();
        }
        array[n] = s.substring(MathUtil2.constants[1], index);
        return array;
    }
    
    /**
     * Entry 1 evaluates to 0 and serves as start index and zero result, entries 2, 5, 6 and 7 are
     * quadrant limits in degrees, 4 is the fixed-point shift, 8 and 9 are 1 and 2, and 3 is
     * Integer.MAX_VALUE.
     */
    private static void initConstants() {
        (MathUtil2.constants = new int[15])[0] = (0x12 ^ 0x49);
        MathUtil2.constants[1] = ((0x30 ^ 0x36) & ~(0x2A ^ 0x3C));
        MathUtil2.constants[2] = 90;
        MathUtil2.constants[3] = (-1 & Integer.MAX_VALUE);
        MathUtil2.constants[4] = 10;
        MathUtil2.constants[5] = 180;
        MathUtil2.constants[6] = 270;
        MathUtil2.constants[7] = 360;
        MathUtil2.constants[8] = 1;
        MathUtil2.constants[9] = 2;
        MathUtil2.constants[10] = 197;
        MathUtil2.constants[11] = 497;
        MathUtil2.constants[12] = 605;
        MathUtil2.constants[13] = 625;
        MathUtil2.constants[14] = 134;
    }
    
    /**
     * Uniform value from 0 up to but excluding n; Random.nextInt throws unless n is positive.
     */
    public static int randomBelow(final int n) {
        return MathUtil2.random.nextInt(n);
    }
    
    /**
     * Three-way comparison giving -1, 0 or 1, which formatCountdown tests with the int sign
     * helpers.
     */
    private static int compareLongs(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
}
