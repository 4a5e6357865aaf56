/*
 * Provides whole-degree trigonometry from lookup tables, plus helpers for random numbers, integer
 * distance, string splitting, countdown text and a canvas reset. The static initializer fills the
 * constants array first and then takes a quarter-wave sine table from RemoteConfig.shortTables.
 * sin and sinScaled work right after class loading, but buildTables must run before cos, cosScaled
 * or atan2, because it creates the cosine and tangent tables they read. The tables cover 0 to 90
 * degrees, so the other quadrants are reached by mirroring and sign changes. Scaled results shift
 * right by 10, treating table values as fixed point with 10 fractional bits.
 */
package unnamed;

import java.util.Random;

public final class TrigTables {
    /**
     * Despite the name, holds tangents: buildTables stores sine << 10 / cosine for each degree
     * 0..90, and Integer.MAX_VALUE wherever the cosine entry is zero. atan2 searches this array.
     */
    private static int[] sinTable;
    /**
     * Sine values for 0..90 degrees, taken from RemoteConfig.shortTables[1]. sin mirrors into it
     * for the other three quadrants and buildTables derives both other tables from it, so it needs
     * at least 91 entries.
     */
    private static short[] sinShortTable;
    /**
     * Cosine per degree 0..90, filled by buildTables as the mirror of the sine table; it stays
     * null until buildTables runs.
     */
    private static short[] cosTable;
    /**
     * Shared values set by initConstants: table length 91, 0, 90, Integer.MAX_VALUE, the
     * fixed-point shift 10, 180, 270, 360, 1 and 2. The last five are indices into
     * RemoteConfig.stringTables, and formatCountdown appends those entries to the numbers it
     * prints.
     */
    private static int[] constants;
    /**
     * One generator shared by randomRange and randomInt, created once in the static initializer.
     */
    private static Random random;

    static {
        TrigTables.initConstants();
        // initConstants must run first, because the table index comes from constants[8], which is
        // 1.
        TrigTables.sinShortTable = RemoteConfig.shortTables[TrigTables.constants[8]];
        TrigTables.random = new Random();
    }

    /**
     * Returns a value in [min, max). Random.nextInt throws IllegalArgumentException when max <=
     * min, and max - min overflows int for very wide ranges.
     */
    public static int randomRange(final int min, final int max) {
        return min + TrigTables.random.nextInt(max - min);
    }

    /**
     * Multiplies the table cosine by n2 and drops 10 fractional bits: a cosine entry of 512 with
     * n2 = 100 gives 51200 >> 10 = 50. The arithmetic shift rounds toward negative infinity, and
     * cosTable must already be built.
     */
    public static int cosScaled(final int n, final int n2) {
        return TrigTables.cos(normalizeAngle(n)) * n2 >> TrigTables.constants[4];
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    /**
     * Runs from the static initializer before the sine table is chosen, so every other method can
     * rely on the array being filled.
     */
    private static void initConstants() {
        TrigTables.constants = new int[15];
        TrigTables.constants[0] = 91;
        TrigTables.constants[1] = 0;
        TrigTables.constants[2] = 90;
        TrigTables.constants[3] = Integer.MAX_VALUE;
        TrigTables.constants[4] = 10;
        TrigTables.constants[5] = 180;
        TrigTables.constants[6] = 270;
        TrigTables.constants[7] = 360;
        TrigTables.constants[8] = " ".length();
        TrigTables.constants[9] = "  ".length();
        TrigTables.constants[10] = 197;
        TrigTables.constants[11] = 497;
        TrigTables.constants[12] = 605;
        TrigTables.constants[13] = 625;
        TrigTables.constants[14] = 134;
    }

    /**
     * Returns n for positive input and -n otherwise, so 0 gives 0; Integer.MIN_VALUE negates to
     * itself and stays negative.
     */
    public static int abs(final int n) {
        int n2;
        if (isPositive(n)) {
            n2 = n;
            "".length();
            if ("   ".length() < "  ".length()) {
                return 0;
            }
        }
        else {
            n2 = -n;
        }
        return n2;
    }

    /**
     * Passes the negated current origin to reset. It then fills a rectangle from (0, 0), sized by
     * GameScreen4.bufferSize and GameScreen4.displayHeight, through fillRectOffset.
     */
    public static void recenter(final ScaledCanvas scaledCanvas) {
        final ScaledCanvas scaledCanvas2 = scaledCanvas;
        scaledCanvas2.reset(-scaledCanvas2.getOriginX(), -scaledCanvas2.getOriginY());
        scaledCanvas.fillRectOffset(TrigTables.constants[1], TrigTables.constants[1], GameScreen4.bufferSize, GameScreen4.displayHeight);
    }

    /**
     * Folds the angle into the table range: 0..89 is read directly and 90..179 mirrors as 180 - a.
     * 180..269 negates entry a - 180, and 270..359 negates entry 360 - a. For 200 that is
     * -sinShortTable[20], and for 300 it is -sinShortTable[60].
     */
    public static final int sin(final int n) {
        final int normalizeAngle = normalizeAngle(n);
        if (isNonNegative(normalizeAngle) && less(normalizeAngle, TrigTables.constants[2])) {
            return TrigTables.sinShortTable[normalizeAngle];
        }
        if (greaterOrEqual(normalizeAngle, TrigTables.constants[2]) && less(normalizeAngle, TrigTables.constants[5])) {
            return TrigTables.sinShortTable[TrigTables.constants[5] - normalizeAngle];
        }
        int n2;
        if (greaterOrEqual(normalizeAngle, TrigTables.constants[5]) && less(normalizeAngle, TrigTables.constants[6])) {
            n2 = -TrigTables.sinShortTable[normalizeAngle - TrigTables.constants[5]];
            "".length();
            if ("   ".length() <= -" ".length()) {
                return (0x2C ^ 0x46) & ~(0x37 ^ 0x1B);
            }
        }
        else {
            // Reached for 270..359, and also for any value that normalizeAngle could not bring
            // into 0..359.
            n2 = -TrigTables.sinShortTable[TrigTables.constants[7] - normalizeAngle];
        }
        return n2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * Same folding as sin, but the result is positive in 0..89 and 270..359 and negated in
     * 90..269. cos(120) = -cosTable[60], which equals -sinShortTable[30].
     */
    public static final int cos(final int n) {
        final int normalizeAngle = normalizeAngle(n);
        if (isNonNegative(normalizeAngle) && less(normalizeAngle, TrigTables.constants[2])) {
            return TrigTables.cosTable[normalizeAngle];
        }
        if (greaterOrEqual(normalizeAngle, TrigTables.constants[2]) && less(normalizeAngle, TrigTables.constants[5])) {
            return -TrigTables.cosTable[TrigTables.constants[5] - normalizeAngle];
        }
        int n2;
        if (greaterOrEqual(normalizeAngle, TrigTables.constants[5]) && less(normalizeAngle, TrigTables.constants[6])) {
            n2 = -TrigTables.cosTable[normalizeAngle - TrigTables.constants[5]];
            "".length();
            if (" ".length() >= "   ".length()) {
                return (0x8E ^ 0xB3 ^ (0x9C ^ 0xB8)) & ((0x82 ^ 0xB5) & ~(0x94 ^ 0xA5) ^ -" ".length());
            }
        }
        else {
            n2 = TrigTables.cosTable[TrigTables.constants[7] - normalizeAngle];
        }
        return n2;
    }

    /**
     * Returns a value in [0, n); n must be positive, or Random.nextInt throws
     * IllegalArgumentException.
     */
    public static int randomInt(final int n) {
        return TrigTables.random.nextInt(n);
    }

    /**
     * Three-way comparison of longs returning -1, 0 or 1, so formatCountdown can test signs with
     * the int predicates.
     */
    private static int compareLong(final long n, final long n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }

    /**
     * Like cosScaled, but it works without buildTables because sin reads only the sine table.
     */
    public static int sinScaled(final int n, final int n2) {
        return sin(normalizeAngle(n)) * n2 >> TrigTables.constants[4];
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean lessOrEqual(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean less(final int n, final int n2) {
        return n < n2;
    }

    /**
     * Splits s at every occurrence of s2; n counts the pieces already taken, and callers start at
     * 0. Each call finds the first separator and recurses on the rest with n + 1. The deepest call
     * finds no separator and allocates an array sized to the total count, then each level stores
     * its own piece at index n while unwinding. For "a,b,c" and ",", the third call creates an
     * array of 3 holding "c", and "b" and "a" follow at 1 and 0. Adjacent or trailing separators
     * yield empty strings.
     */
    public static String[] split(final String s, final String s2, final int n) {
        final int index = s.indexOf(s2);
        String[] array = null;
        int length = index;
        if (isNonNegative(index)) {
            array = split(s.substring(index + s2.length()), s2, n + TrigTables.constants[8]);
        }
        else {
            array = new String[n + TrigTables.constants[8]];
            // With no separator left, the whole remainder becomes the last piece.
            length = s.length();
        }
        array[n] = s.substring(TrigTables.constants[1], length);
        return array;
    }

    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }

    /**
     * Integer Euclidean distance. The loop stops once successive guesses differ by at most 1, so
     * the result can be off by one. For (0,0) to (3,4): the sum is 25, the guess 13 becomes 7, then
     * 5 and 5, and 5 is returned.
     */
    public static int distance(final int n, final int n2, final int n3, final int n4) {
        final int n5 = (n - n3) * (n - n3) + (n2 - n4) * (n2 - n4);
        // Zero means the points coincide, and returning here keeps the division by n6 below from
        // seeing zero. A sum that overflowed int to a negative value also returns 0 here.
        if (isNonPositive(n5)) {
            return TrigTables.constants[1];
        }
        // integer square root by Newton iteration
        int n6 = (n5 + TrigTables.constants[8]) / TrigTables.constants[9];
        int n7;
        do {
            n7 = n6;
            // Newton step: averages the guess with sum / guess, using integer division at each
            // step.
            n6 = (n6 + n5 / n6) / TrigTables.constants[9];
        } while (!lessOrEqual(Math.abs(n7 - n6), TrigTables.constants[8]));
        return n6;
    }

    /**
     * Builds text for the time left until n + n2 milliseconds, measured on the
     * System.currentTimeMillis clock, or "" once that point has passed. Only the two largest units
     * are shown: days and hours, hours and minutes, or minutes and seconds. Each number is
     * followed by the RemoteConfig.stringTables entry at constants[10] to constants[14].
     */
    public static String formatCountdown(final long n, final int n2) {
        String string = "";
        // Whole seconds remaining: integer division truncates toward zero, so anything under one
        // second counts as 0 and returns "".
        final long n3 = (n + n2 - System.currentTimeMillis()) / 1000L;
        long n4 = 0L;
        long n5 = 0L;
        long n6 = 0L;
        long n7 = n3;
        if (isNonPositive(compareLong(n3, 0L))) {
            return "";
        }
        // For 90061 s this gives 1 day and 3661 / 3600 = 1 hour; minutes and seconds stay 0 and
        // are not shown.
        if (isNonNegative(compareLong(n3, 86400L))) {
            n4 = n3 / 86400L;
            n5 = n3 % 86400L / 3600L;
            "".length();
            if (-" ".length() > 0) {
                return null;
            }
        }
        else if (isNonNegative(compareLong(n3, 3600L))) {
            n5 = n3 / 3600L;
            n6 = n3 % 3600L / 60L;
            "".length();
            if ("   ".length() <= -" ".length()) {
                return null;
            }
        }
        else if (isNonNegative(compareLong(n3, 60L))) {
            n7 = n3 % 60L;
            n6 = n3 / 60L;
            "".length();
            if ("  ".length() < "  ".length()) {
                return null;
            }
        }
        String string2;
        // With days, no hours gives only the days plus entry 10. A single-digit hour count gets
        // entry 11 inserted before it, while two digits are appended directly, followed by entry
        // 12. The n4 >= 10 and n4 < 10 branches build the same strings. 90061 s gives 1, entry 10,
        // entry 11, 1, entry 12.
        if (isPositive(compareLong(n4, 0L))) {
            Label_2456: {
                if (isNonNegative(compareLong(n4, 10L))) {
                    if (isNegative(compareLong(n5, 1L))) {
                        string2 = String.valueOf(new StringBuilder().append(n4).append(RemoteConfig.stringTables[TrigTables.constants[10]]));
                        "".length();
                        if ("  ".length() < " ".length()) {
                            return null;
                        }
                    }
                    else if (isNegative(compareLong(n5, 10L))) {
                        string2 = String.valueOf(new StringBuilder().append(n4).append(RemoteConfig.stringTables[TrigTables.constants[10]]).append(RemoteConfig.stringTables[TrigTables.constants[11]]).append(n5).append(RemoteConfig.stringTables[TrigTables.constants[12]]));
                        "".length();
                        if (-(0x98 ^ 0xB1 ^ (0x95 ^ 0x97)) >= 0) {
                            return null;
                        }
                    }
                    else {
                        string2 = String.valueOf(new StringBuilder().append(n4).append(RemoteConfig.stringTables[TrigTables.constants[10]]).append(n5).append(RemoteConfig.stringTables[TrigTables.constants[12]]));
                    }
                    "".length();
                    if ("  ".length() >= 0) {
                        break Label_2456;
                    }
                    return null;
                }
                else {
                    if (isNonNegative(compareLong(n4, 10L))) {
                        return string;
                    }
                    if (isNegative(compareLong(n5, 1L))) {
                        string2 = String.valueOf(new StringBuilder().append(n4).append(RemoteConfig.stringTables[TrigTables.constants[10]]));
                        "".length();
                        if ("  ".length() <= -" ".length()) {
                            return null;
                        }
                    }
                    else if (isNegative(compareLong(n5, 10L))) {
                        string2 = String.valueOf(new StringBuilder().append(n4).append(RemoteConfig.stringTables[TrigTables.constants[10]]).append(RemoteConfig.stringTables[TrigTables.constants[11]]).append(n5).append(RemoteConfig.stringTables[TrigTables.constants[12]]));
                        "".length();
                        if ("   ".length() < "  ".length()) {
                            return null;
                        }
                    }
                    else {
                        string2 = String.valueOf(new StringBuilder().append(n4).append(RemoteConfig.stringTables[TrigTables.constants[10]]).append(n5).append(RemoteConfig.stringTables[TrigTables.constants[12]]));
                    }
                    "".length();
                    if ("  ".length() != ((0xEA ^ 0xBE ^ (0xF8 ^ 0xB8)) & (102 + 81 - 156 + 144 ^ 58 + 39 - 71 + 100 ^ -" ".length()) & ((0x75 ^ 0x6F) & ~(0x4A ^ 0x30) | (0x65 ^ 0x5D ^ (0x4F ^ 0x8)) & (0x34 ^ 0x78 ^ (0x65 ^ 0x59) ^ -" ".length())) ^ -" ".length())) {
                        break Label_2456;
                    }
                }
                return null;
            }
        }
        else if (isPositive(compareLong(n5, 0L))) {
            Label_4573: {
                if (isNonNegative(compareLong(n5, 10L))) {
                    if (isNegative(compareLong(n6, 1L))) {
                        string2 = String.valueOf(new StringBuilder().append(n5).append(RemoteConfig.stringTables[TrigTables.constants[12]]));
                        "".length();
                        if (-" ".length() > " ".length()) {
                            return null;
                        }
                    }
                    else if (isNegative(compareLong(n6, 10L))) {
                        string2 = String.valueOf(new StringBuilder().append(n5).append(RemoteConfig.stringTables[TrigTables.constants[12]]).append(RemoteConfig.stringTables[TrigTables.constants[11]]).append(n6).append(RemoteConfig.stringTables[TrigTables.constants[13]]));
                        "".length();
                        if ("   ".length() <= " ".length()) {
                            return null;
                        }
                    }
                    else {
                        string2 = String.valueOf(new StringBuilder().append(n5).append(RemoteConfig.stringTables[TrigTables.constants[12]]).append(n6).append(RemoteConfig.stringTables[TrigTables.constants[13]]));
                    }
                    "".length();
                    if ("  ".length() == 0) {
                        return null;
                    }
                    break Label_4573;
                }
                else {
                    if (isNonNegative(compareLong(n5, 10L))) {
                        return string;
                    }
                    if (isNegative(compareLong(n6, 1L))) {
                        string2 = String.valueOf(new StringBuilder().append(n5).append(RemoteConfig.stringTables[TrigTables.constants[12]]));
                        "".length();
                        if (((0x9E ^ 0xB9) & ~(0xF2 ^ 0xC5)) >= "   ".length()) {
                            return null;
                        }
                    }
                    else if (isNegative(compareLong(n6, 10L))) {
                        string2 = String.valueOf(new StringBuilder().append(n5).append(RemoteConfig.stringTables[TrigTables.constants[12]]).append(RemoteConfig.stringTables[TrigTables.constants[11]]).append(n6).append(RemoteConfig.stringTables[TrigTables.constants[13]]));
                        "".length();
                        if (" ".length() > "   ".length()) {
                            return null;
                        }
                    }
                    else {
                        string2 = String.valueOf(new StringBuilder().append(n5).append(RemoteConfig.stringTables[TrigTables.constants[12]]).append(n6).append(RemoteConfig.stringTables[TrigTables.constants[13]]));
                    }
                    "".length();
                    if ("  ".length() == ((0xB9 ^ 0x96) & ~(0x74 ^ 0x4B))) {
                        return null;
                    }
                }
            }
        }
        else {
            Label_2914: {
                // With minutes, seconds are always shown even when 0, and a seconds value below 10
                // gets entry 11 before it. Both branches on the minute count build the same text.
                // 120 s gives 2, entry 13, entry 11, 0, entry 14.
                if (isPositive(compareLong(n6, 0L))) {
                    if (isNonNegative(compareLong(n6, 10L))) {
                        if (isNonNegative(compareLong(n7, 10L))) {
                            string2 = String.valueOf(new StringBuilder().append(n6).append(RemoteConfig.stringTables[TrigTables.constants[13]]).append(n7).append(RemoteConfig.stringTables[TrigTables.constants[14]]));
                            "".length();
                            if ("  ".length() < " ".length()) {
                                return null;
                            }
                            break Label_2914;
                        }
                        else {
                            if (isNonNegative(compareLong(n7, 10L))) {
                                return string;
                            }
                            string2 = String.valueOf(new StringBuilder().append(n6).append(RemoteConfig.stringTables[TrigTables.constants[13]]).append(RemoteConfig.stringTables[TrigTables.constants[11]]).append(n7).append(RemoteConfig.stringTables[TrigTables.constants[14]]));
                            "".length();
                            if (-" ".length() > -" ".length()) {
                                return null;
                            }
                            break Label_2914;
                        }
                    }
                    else {
                        if (isNonNegative(compareLong(n6, 10L))) {
                            return string;
                        }
                        if (isNonNegative(compareLong(n7, 10L))) {
                            string2 = String.valueOf(new StringBuilder().append(n6).append(RemoteConfig.stringTables[TrigTables.constants[13]]).append(n7).append(RemoteConfig.stringTables[TrigTables.constants[14]]));
                            "".length();
                            if (" ".length() >= "   ".length()) {
                                return null;
                            }
                            break Label_2914;
                        }
                        else {
                            if (isNonNegative(compareLong(n7, 10L))) {
                                return string;
                            }
                            string2 = String.valueOf(new StringBuilder().append(n6).append(RemoteConfig.stringTables[TrigTables.constants[13]]).append(RemoteConfig.stringTables[TrigTables.constants[11]]).append(n7).append(RemoteConfig.stringTables[TrigTables.constants[14]]));
                            "".length();
                            if (-" ".length() == " ".length()) {
                                return null;
                            }
                            break Label_2914;
                        }
                    }
                }
                // Under a minute only seconds remain, prefixed the same way: 5 s gives entry 11,
                // 5, entry 14, while 45 s gives 45, entry 14.
                if (isNegative(compareLong(n7, 10L))) {
                    string2 = String.valueOf(new StringBuilder().append(RemoteConfig.stringTables[TrigTables.constants[11]]).append(n7).append(RemoteConfig.stringTables[TrigTables.constants[14]]));
                    "".length();
                    if (" ".length() == 0) {
                        return null;
                    }
                }
                else {
                    string2 = String.valueOf(new StringBuilder().append(n7).append(RemoteConfig.stringTables[TrigTables.constants[14]]));
                }
            }
        }
        return string2;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    /**
     * Returns the angle in whole degrees of the vector with x = n and y = n2; note that x comes
     * first. It compares |y / x| in 10-bit fixed point against the tangent table and takes the
     * first degree whose tangent is at least that ratio. If no entry reaches the ratio, the index
     * stays 0. The tangent table must already be built.
     */
    public static final int atan2(final int n, final int n2) {
        int n3 = 0;
        int n4;
        if (isNonZero(n)) {
            // y << 10 overflows int once |y| reaches 2^21.
            n4 = Math.abs((n2 << TrigTables.constants[4]) / n);
            for (int i = TrigTables.constants[1]; lessOrEqual(i, TrigTables.constants[2]); ++i) {
                if (greaterOrEqual(TrigTables.sinTable[i], n4)) {
                    n3 = i;
                    "".length();
                    if (null != null) {
                        return (0x2C ^ 0x22) & ~(0x53 ^ 0x5B);
                    }
                    break;
                }
            }
            // Maps the first-quadrant index i by sign. x < 0 with y >= 0 gives 180 - i, both
            // negative give 180 + i, and y < 0 with x >= 0 gives 360 - i; otherwise i is kept. For
            // x = -10, y = 10 the ratio is 1024, and the result is 180 minus the found index.
            int n5 = n3;
            if (isNonNegative(n2) && isNegative(n)) {
                n5 = TrigTables.constants[5] - n5;
            }
            if (isNegative(n2) && isNegative(n)) {
                n5 += 180;
            }
            if (isNegative(n2) && !isNegative(n)) {
                n5 = TrigTables.constants[7] - n5;
                "".length();
                if ("   ".length() <= "  ".length()) {
                    return (0xAA ^ 0xA1 ^ (0xDB ^ 0xC6)) & (99 + 154 - 152 + 80 ^ 95 + 18 - 95 + 155 ^ -" ".length());
                }
            }
            n3 = n5;
        }
        else if (isPositive(n2)) {
            n3 = TrigTables.constants[2];
            "".length();
            if (" ".length() >= (0x2A ^ 0x2E)) {
                return "   ".length() & ~"   ".length();
            }
        }
        else {
            n3 = TrigTables.constants[6];
        }
        return n3;
    }

    /**
     * Corrects by a single turn each way: 400 becomes 40 and -30 becomes 330. However, 800 stays
     * 440 and -400 stays -40, so callers must keep angles within [-360, 720).
     */
    public static final int normalizeAngle(int n) {
        if (greaterOrEqual(n, TrigTables.constants[7])) {
            n -= 360;
        }
        if (isNegative(n)) {
            n += 360;
        }
        return n;
    }

    private static boolean greaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    // Derives the cosine table and the tangent table (10 fractional bits) from the sine table.
    public static void buildTables() {
        // Must run before cos, cosScaled or atan2, and each call replaces both arrays. The 91
        // entries cover 0 to 90 inclusive.
        TrigTables.cosTable = new short[TrigTables.constants[0]];
        TrigTables.sinTable = new int[TrigTables.constants[0]];
        int n = TrigTables.constants[1];
        while (lessOrEqual(n, TrigTables.constants[2])) {
            // Mirroring gives the cosine because cos(n) = sin(90 - n).
            TrigTables.cosTable[n] = TrigTables.sinShortTable[TrigTables.constants[2] - n];
            // Dividing by a zero cosine entry would throw ArithmeticException, so the largest int
            // is stored instead.
            if (isZero(TrigTables.cosTable[n])) {
                TrigTables.sinTable[n] = TrigTables.constants[3];
                "".length();
                if (" ".length() < 0) {
                    return;
                }
            }
            else {
                // Tangent with 10 fractional bits: a sine entry equal to its cosine entry gives 1
                // << 10 = 1024.
                TrigTables.sinTable[n] = (TrigTables.sinShortTable[n] << TrigTables.constants[4]) / TrigTables.cosTable[n];
            }
            ++n;
            "".length();
            if (-"   ".length() > 0) {
                return;
            }
        }
    }
}
