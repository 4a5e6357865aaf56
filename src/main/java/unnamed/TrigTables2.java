/*
 * Provides whole-degree trigonometry from fixed-point lookup tables, along with helpers for
 * integer distance, random numbers, countdown text, string splitting and canvas reset. The static
 * initializer fills constants and takes cosTable from RemoteConfig.shortTables. initTables must
 * then run to derive sinTable and tanTable, which sin, mulSin and atan2 read. The angle functions
 * fold a normalized degree onto table indexes 0..90, and mulCos and mulSin scale the table value
 * by a factor with 10 fractional bits. formatRemainingTime picks its unit labels from
 * RemoteConfig.keys by index.
 */
package unnamed;

import java.util.Random;

public final class TrigTables2 {

    /**
     * Built by initTables with 91 entries, where entry i is copied from cosTable[90 - i]. It stays
     * null until then.
     */
    private static short[] sinTable;
    /**
     * Taken from RemoteConfig.shortTables[1] by the static initializer. initTables reads its
     * indexes 0..90, so it needs at least 91 entries.
     */
    private static short[] cosTable;
    /**
     * Entry i is cosTable[i] shifted left 10 bits and divided by sinTable[i], or Integer.MAX_VALUE
     * where sinTable[i] is 0. atan2 scans it for the first entry that reaches its slope.
     */
    private static int[] tanTable;
    /**
     * Filled by initConstants before any other static setup runs.
     */
    private static int[] constants;
    /**
     * One generator shared by randomRange and randomInt.
     */
    private static Random random;

    /**
     * Moves g by the negation of its current translation offsets, then sets a clip from (0, 0)
     * spanning BackgroundScene.screenWidth2 by BackgroundScene.screenHeight.
     */
    public static void negatePosition(ScaledCanvas4 g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(constants[1], constants[1], BackgroundScene.screenWidth2, BackgroundScene.screenHeight);
    }

    /*
     * integer distance between two points, square root taken by Newton's method
     */
    public static int distance(int x1, int y1, int x2, int y2) {
        int sumOfSquares;
        // Holds the squared distance, so coordinate differences beyond about 46340 overflow int.
        // Coincident points return 0 before the loop, which also keeps the divisor root from
        // being zero.
        if (isNotPositive((sumOfSquares = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)))) {
            return constants[1];
        }
        // The first guess is (s + 1) / 2. Because the loop stops on a change of at most 1, the
        // result can be one above the floor of the true root. For (0,0) and (2,2), s = 8 and root
        // goes 4, then 3, and stops at 3.
        int root = (sumOfSquares + constants[8]) / constants[9];
        int previousRoot;
        do {
            previousRoot = root;
            // Newton step root = (root + sumOfSquares / root) / 2, stopping once a step changes root
            // by at most 1. For (0,0) and (3,4): sumOfSquares = 25 and root goes 13, 7, 5, 5, giving 5.
            root = (root + sumOfSquares / root) / constants[9];
        } while (!isAtMost(Math.abs(previousRoot - root), constants[8]));
        return root;
    }

    /**
     * The result lies in min..max-1, so min = 5 and max = 8 give 5, 6 or 7. max must exceed min,
     * because Random.nextInt throws IllegalArgumentException for a bound of zero or less.
     */
    public static int randomRange(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static int randomInt(int bound) {
        // bound must be positive. The result lies in 0..bound-1.
        return random.nextInt(bound);
    }

    /*
     * time left until keyIndex + timestamp, written with the two largest units
     */
    public static String formatRemainingTime(long keyIndex, int timestamp) {
        // keyIndex + timestamp is the target in milliseconds on the System.currentTimeMillis
        // scale. The division truncates, so the result is empty once the target is less than one
        // whole second away.
        String remaining = "";
        long seconds = (long) (timestamp) + keyIndex - System.currentTimeMillis();
        seconds /= 1000;
        if (isNotPositive(compareLong(seconds, 0L))) {
            return "";
        }
        long days = 0L;
        long hours = 0L;
        long minutes = seconds / 60;
        long secondz = seconds;
        // Only the two largest units are computed. For 90061 s, days = 1 and hours = 1, and the
        // remaining minute and second are dropped.
        if (isNonNegative(compareLong(seconds, 3600 * 24L))) {
            days = seconds / (3600 * 24);
            hours = seconds % (3600 * 24) / 3600L;
        } else if (isNonNegative(compareLong(seconds, 3600L))) {
            hours = seconds / 3600;
            minutes = seconds % 3600 / 60;
        } else if (isNonNegative(compareLong(seconds, 60L))) {
            minutes = seconds / 60;
            secondz = seconds % 60;
        } else {
            secondz = seconds;
        }
        // Labels come from RemoteConfig.keys: [197] follows days, [605] hours, [625] minutes and
        // [134] seconds. [497] goes before a second unit below 10. For 3 days 5 hours the result
        // is "3" + keys[197] + keys[497] + "5" + keys[605]. A second unit of 0 is left out after
        // days or hours.
        if (isPositive(compareLong(days, 0L))) {
            if (isNonNegative(compareLong(days, 10L))) {
                if (isNegative(compareLong(hours, 1L))) {
                    remaining = "" + days + RemoteConfig.keys[constants[10]];
                } else if (isNegative(compareLong(hours, 10L))) {
                    remaining = "" + days + RemoteConfig.keys[constants[10]] + RemoteConfig.keys[constants[11]] + hours + RemoteConfig.keys[constants[12]];
                } else {
                    remaining = "" + days + RemoteConfig.keys[constants[10]] + hours + RemoteConfig.keys[constants[12]];
                }
            } else {
                // Days below 10 build the same strings as the branch above.
                if (isNonNegative(compareLong(days, 10L))) {
                    return remaining;
                }
                if (isNegative(compareLong(hours, 1L))) {
                    remaining = "" + days + RemoteConfig.keys[constants[10]];
                } else if (isNegative(compareLong(hours, 10L))) {
                    remaining = "" + days + RemoteConfig.keys[constants[10]] + RemoteConfig.keys[constants[11]] + hours + RemoteConfig.keys[constants[12]];
                } else {
                    remaining = "" + days + RemoteConfig.keys[constants[10]] + hours + RemoteConfig.keys[constants[12]];
                }
            }
        } else if (isPositive(compareLong(hours, 0L))) {
            if (isNonNegative(compareLong(hours, 10L))) {
                if (isNegative(compareLong(minutes, 1L))) {
                    remaining = "" + hours + RemoteConfig.keys[constants[12]];
                } else if (isNegative(compareLong(minutes, 10L))) {
                    remaining = "" + hours + RemoteConfig.keys[constants[12]] + RemoteConfig.keys[constants[11]] + minutes + RemoteConfig.keys[constants[13]];
                } else {
                    remaining = "" + hours + RemoteConfig.keys[constants[12]] + minutes + RemoteConfig.keys[constants[13]];
                }
            } else {
                if (isNonNegative(compareLong(hours, 10L))) {
                    return remaining;
                }
                if (isNegative(compareLong(minutes, 1L))) {
                    remaining = "" + hours + RemoteConfig.keys[constants[12]];
                } else if (isNegative(compareLong(minutes, 10L))) {
                    remaining = "" + hours + RemoteConfig.keys[constants[12]] + RemoteConfig.keys[constants[11]] + minutes + RemoteConfig.keys[constants[13]];
                } else {
                    remaining = "" + hours + RemoteConfig.keys[constants[12]] + minutes + RemoteConfig.keys[constants[13]];
                }
            }
        } else if (isPositive(compareLong(minutes, 0L))) {
            // In the minutes case a zero second count is still shown. For 120 s the result is "2"
            // + keys[625] + keys[497] + "0" + keys[134].
            if (isNonNegative(compareLong(minutes, 10L))) {
                if (isNonNegative(compareLong(secondz, 10L))) {
                    remaining = "" + minutes + RemoteConfig.keys[constants[13]] + secondz + RemoteConfig.keys[constants[14]];
                } else {
                    if (isNonNegative(compareLong(secondz, 10L))) {
                        return remaining;
                    }
                    remaining = "" + minutes + RemoteConfig.keys[constants[13]] + RemoteConfig.keys[constants[11]] + secondz + RemoteConfig.keys[constants[14]];
                }
            } else {
                if (isNonNegative(compareLong(minutes, 10L))) {
                    return remaining;
                }
                if (isNonNegative(compareLong(secondz, 10L))) {
                    remaining = "" + minutes + RemoteConfig.keys[constants[13]] + secondz + RemoteConfig.keys[constants[14]];
                } else {
                    if (isNonNegative(compareLong(secondz, 10L))) {
                        return remaining;
                    }
                    remaining = "" + minutes + RemoteConfig.keys[constants[13]] + RemoteConfig.keys[constants[11]] + secondz + RemoteConfig.keys[constants[14]];
                }
            }
        } else {
            // Under a minute only seconds are shown, padded with keys[497] below 10. For 7 s the
            // result is keys[497] + "7" + keys[134].
            remaining = (isNegative(compareLong(secondz, 10L)) ? RemoteConfig.keys[constants[11]] + "" + secondz : "" + secondz) + RemoteConfig.keys[constants[14]];
        }
        return remaining;
    }

    /**
     * limit is the slot for this piece. Each recursion handles the rest with limit + 1, and the
     * deepest call allocates an array sized to hold every piece when the first call passes 0. For
     * "a,b,c" with "," and 0 the result is {"a", "b", "c"}, and "a," gives {"a", ""}.
     */
    public static String[] splitString(String string, String delimiter, int limit) {
        int index;
        String[] strings;
        // delimiter must be non-empty. indexOf of an empty string is 0, so the remainder never
        // shrinks and the recursion ends in StackOverflowError.
        if (isNonNegative((index = string.indexOf(delimiter)))) {
            strings = splitString(string.substring(index + delimiter.length()), delimiter, limit + constants[8]);
        } else {
            strings = new String[limit + constants[8]];
            index = string.length();
        }
        strings[limit] = string.substring(constants[1], index);
        return strings;
    }

    /*
     * builds the mirrored table and the fixed-point tangent table from the loaded one
     */
    public static void initTables() {
        // Must run after the static initializer has loaded cosTable, and before sin, mulSin or
        // atan2 use the arrays built here. Sizing both arrays at 91 makes indexes 0..90 inclusive
        // valid.
        sinTable = new short[constants[0]];
        tanTable = new int[constants[0]];
        for (int i = constants[1]; isAtMost(i, constants[2]); i++) {
            sinTable[i] = cosTable[constants[2] - i];
            // Dividing by a zero entry would throw ArithmeticException, so that entry gets the
            // largest int instead.
            if (isZero(sinTable[i])) {
                tanTable[i] = constants[3];
            } else {
                tanTable[i] = (cosTable[i] << constants[4]) / sinTable[i];
            }
        }
    }

    /**
     * Applies at most one correction in each direction, so the result lands in 0..359 only for
     * input in -360..719. For example, 400 gives 40 and -30 gives 330.
     */
    public static final int normalizeDegrees(int degrees) {
        if (isAtLeast(degrees, constants[7])) {
            degrees -= 360;
        }
        if (isNegative(degrees)) {
            degrees += 360;
        }
        return degrees;
    }

    private static void initConstants() {
        // Slot 0 sizes the tables, slots 2, 5, 6 and 7 hold quadrant limits, and slots 10..14 are
        // RemoteConfig.keys indexes for formatRemainingTime.
        int num = 15;
        constants = new int[num];
        constants[0] = 91;
        constants[1] = 0;
        constants[2] = 90;
        // stands in for an infinite tangent
        constants[3] = 2147483647;
        // fixed-point shift
        constants[4] = 10;
        constants[5] = 180;
        constants[6] = 270;
        constants[7] = 360;
        constants[8] = 1;
        constants[9] = 2;
        constants[10] = 197;
        constants[11] = 497;
        constants[12] = 605;
        constants[13] = 625;
        constants[14] = 134;
    }

    private static int compareLong(long val1, long val2) {
        // Turns a long comparison into -1, 0 or 1 so the int sign helpers can test it.
        return (val1 < val2 ? -1 : (val1 == val2 ? 0 : 1));
    }

    public static int abs(int val) {
        // 0 maps to 0. Integer.MIN_VALUE has no positive int counterpart, so negating it returns
        // it unchanged.
        return (isPositive(val) ? val : -val);
    }

    /*
     * angle in degrees found by searching the tangent table
     */
    public static final int atan2(int x, int y) {
        // Takes the absolute slope y/x with 10 fractional bits and picks the first index 0..90
        // whose tanTable entry reaches it, or 0 if none does. It then mirrors that angle into the
        // quadrant of (x, y).
        int angle = constants[1];
        if (isNonZero(x)) {
            // y << 10 overflows int once |y| reaches 2^21.
            int slope = ((y << constants[4]) / x);
            slope = Math.abs(slope);
            for (int i = constants[1]; isAtMost(i, constants[2]); i++) {
                if (isAtLeast(tanTable[i], slope)) {
                    angle = i;
                    break;
                }
            }
            // If the search gives 30, then x = -5, y = 3 gives 150; x = -5, y = -3 gives 210; and
            // x = 5, y = -3 gives 330.
            if (isNonNegative(y) && isNegative(x)) {
                angle = constants[5] - angle;
            }
            if (isNegative(y) && isNegative(x)) {
                angle += 180;
            }
            if (isNegative(y) && !isNegative(x)) {
                angle = constants[7] - angle;
            }
        } else if (isPositive(y)) {
            angle = constants[2];
        } else {
            // x = 0 with y of 0 or less lands here, so the origin gives 270.
            angle = constants[6];
        }
        return angle;
    }

    private static boolean isNotPositive(int x) {
        return (x <= 0);
    }

    private static boolean isNonZero(int x) {
        return (x != 0);
    }

    private static boolean isPositive(int x) {
        return (x > 0);
    }

    private static boolean isZero(int x) {
        return (x == 0);
    }

    private static boolean isNonNegative(int x) {
        return (x >= 0);
    }

    private static boolean isNegative(int x) {
        return (x < 0);
    }

    private static boolean isAtLeast(int x, int y) {
        return (x >= y);
    }

    private static boolean isAtMost(int x, int y) {
        return (x <= y);
    }

    private static boolean isLess(int x, int y) {
        return (x < y);
    }

    public static int mulCos(int degrees, int factor) {
        // The shift drops 10 fractional bits from the product. With a table value of 512 and factor
        // = 100, 51200 >> 10 = 50.
        return cos(normalizeDegrees(degrees)) * factor >> constants[4];
    }

    public static int mulSin(int degrees, int factor) {
        // Uses the same 10-bit scaling as mulCos. The arithmetic shift rounds toward negative
        // infinity, so a table value of -512 with factor 3 gives -1536 >> 10 = -2.
        return sin(normalizeDegrees(degrees)) * factor >> constants[4];
    }

    public static final int sin(int degrees) {
        // Each quadrant folds onto indexes 0..90, with the sign set per branch. 0..89 read index
        // d, 90..179 read 180 - d, 180..269 read d - 180, and 270..359 read 360 - d. For example,
        // 300 reads sinTable[60].
        degrees = normalizeDegrees(degrees);
        if (isNonNegative(degrees) && isLess(degrees, constants[2])) {
            return sinTable[degrees];
        } else if (isAtLeast(degrees, constants[2]) && isLess(degrees, constants[5])) {
            return -sinTable[constants[5] - degrees];
        } else if (isAtLeast(degrees, constants[5]) && isLess(degrees, constants[6])) {
            return -sinTable[degrees - constants[5]];
        } else {
            return sinTable[constants[7] - degrees];
        }
    }

    public static final int cos(int degrees) {
        // Folds the same way as sin, but over cosTable, and negates only from 180 upward. For
        // example, 200 returns -cosTable[20].
        degrees = normalizeDegrees(degrees);
        if (isNonNegative(degrees) && isLess(degrees, constants[2])) {
            return cosTable[degrees];
        } else if (isAtLeast(degrees, constants[2]) && isLess(degrees, constants[5])) {
            return cosTable[constants[5] - degrees];
        } else if (isAtLeast(degrees, constants[5]) && isLess(degrees, constants[6])) {
            return -cosTable[degrees - constants[5]];
        } else {
            return -cosTable[constants[7] - degrees];
        }
    }

    static {
        // constants must exist before the next line indexes it. sinTable and tanTable are not
        // built here and stay null until initTables runs.
        initConstants();
        cosTable = RemoteConfig.shortTables[constants[8]];
        random = new Random();
    }
}
