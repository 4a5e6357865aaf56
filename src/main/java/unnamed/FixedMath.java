/*
 * Provides whole-degree trigonometry, a point distance, string splitting, random numbers and a
 * countdown string. A static initializer fills the shared constants array and takes the sine table
 * from RemoteConfig. initTables must then be called to build the cosine and tangent tables before
 * cosLookup, cosScaled or atanScaled run. sinLookup and cosLookup fold a normalized angle into the
 * 0 to 90 tables by mirroring and sign changes, and atanScaled inverts the tangent table by linear
 * search. formatDuration takes its unit strings from RemoteConfig.keys, using indices kept in the
 * same constants array.
 */
package unnamed;

import java.util.Random;

public final class FixedMath {

    // Fixed-point trigonometric lookup tables indexed by degrees (0 to 90)
    private static short[] sineTable;
    /**
     * Null until initTables runs, and entry i then equals sineTable[90 - i].
     */
    private static short[] cosTable;
    /**
     * Entry i holds (sineTable[i] << 10) / cosTable[i], or Integer.MAX_VALUE where the cosine
     * entry is zero. atanScaled returns the first index whose entry reaches its ratio.
     */
    private static int[] tanTable;

    // Constant values array
    private static int[] constants;

    static {
        // Must come before the next line, which indexes constants. constants[8] is 1, so the sine
        // table is RemoteConfig.shortTables[1].
        initConstants();
        sineTable = RemoteConfig.shortTables[constants[8]];
    }

    // Pseudo-random number generator
    private static Random random = new Random();

    // Builds the cosine table by mirroring the sine table, and the tangent table
    // as sine shifted left by 10 bits divided by cosine
    public static void initTables() {
        // 91 slots, so that index 90 can be written by the inclusive loop below.
        cosTable = new short[constants[0]];
        tanTable = new int[constants[0]];

        for (int i = constants[1]; i <= constants[2]; ++i) {
            cosTable[i] = sineTable[constants[2] - i];
            // A zero cosine would divide by zero, so such entries take Integer.MAX_VALUE. That
            // value is at least any ratio atanScaled can search for.
            if (isZero(cosTable[i])) {
                tanTable[i] = constants[3];
            } else {
                // Shifting the sine left by 10 before dividing keeps 10 fractional bits in the
                // quotient, the scale atanScaled builds its ratio in. A short shifted by 10 still
                // fits in an int.
                tanTable[i] = (sineTable[i] << constants[4]) / cosTable[i];
            }
        }
    }

    // Normalize angle: wraps the angle in degrees once towards [0,360)
    public static final int normalizeAngle(int i) {
        // Only one correction each way: 450 becomes 90 and -30 becomes 330. Inputs from -360
        // through 719 end in 0..359.
        if (isAtLeast(i, constants[7])) {
            i -= 360;
        }
        if (isNegative(i)) {
            i += 360;
        }
        return i;
    }

    // Sine lookup for an angle in degrees
    public static final int sinLookup(int i) {
        i = normalizeAngle(i);
        if (isNonNegative(i) && isLessThan(i, constants[2])) {
            return sineTable[i];
        }
        // Worked cases: 90 reads sineTable[90], 150 reads sineTable[30], 200 returns
        // -sineTable[20] and 300 returns -sineTable[60]. 180 and 270 read indices 0 and 90 with a
        // minus sign.
        return isAtLeast(i, constants[2]) && isLessThan(i, constants[5])
                ? sineTable[constants[5] - i]
                : isAtLeast(i, constants[5]) && isLessThan(i, constants[6])
                ? -sineTable[i - constants[5]]
                : -sineTable[constants[7] - i];
    }

    // Cosine lookup for an angle in degrees
    public static final int cosLookup(int i) {
        i = normalizeAngle(i);
        if (isNonNegative(i) && isLessThan(i, constants[2])) {
            return cosTable[i];
        }
        // 120 gives -cosTable[60], 200 gives -cosTable[20] and 300 gives cosTable[60].
        return isAtLeast(i, constants[2]) && isLessThan(i, constants[5])
                ? -cosTable[constants[5] - i]
                : isAtLeast(i, constants[5]) && isLessThan(i, constants[6])
                ? -cosTable[i - constants[5]]
                : cosTable[constants[7] - i];
    }

    // Sine of the angle multiplied by i2
    public static int scaledSin(int i, int i2) {
        // The product is shifted right by 10, so the result is lookup × i2 / 1024, rounded toward
        // negative infinity. A lookup of 512 with i2 of 100 gives 51200 >> 10 = 50. The product
        // must fit in an int.
        return sinLookup(normalizeAngle(i)) * i2 >> constants[4];
    }

    // Cosine of the angle multiplied by i2
    public static int cosScaled(int i, int i2) {
        return cosLookup(normalizeAngle(i)) * i2 >> constants[4];
    }

    // Angle in degrees of the vector (i, i2), found by searching the tangent table
    public static final int atanScaled(int i, int i2) {
        if (isNonZero(i)) {
            // Builds |i2 / i| with 10 fractional bits, so it compares directly with tanTable. i2
            // << 10 needs |i2| below 2^21 to fit in an int.
            int abs = Math.abs((i2 << constants[4]) / i);
            int i3 = constants[1];
            while (true) {
                // Passing index 90 without a match falls back to angle 0.
                if (!isAtMost(i3, constants[2])) {
                    i3 = constants[1];
                    break;
                }
                // The first degree whose entry reaches the ratio wins, so the angle is rounded up
                // to a whole degree.
                if (isAtLeast(tanTable[i3], abs)) {
                    break;
                }
                i3++;
            }
            int angle = i3;
            // Quadrant fix-up from the signs, for a search result a. With i negative and i2
            // non-negative it becomes 180 − a, and with both negative it becomes a + 180. With i
            // positive and i2 negative the method returns 360 − a; otherwise a stands.
            if (isNonNegative(i2) && isNegative(i)) {
                angle = constants[5] - angle;
            }
            if (isNegative(i2) && isNegative(i)) {
                angle += 180;
            }
            if (isNegative(i2) && !isNegative(i)) {
                return constants[7] - angle;
            }
            return angle;
        }
        // With i zero, a positive i2 gives 90 and a zero or negative i2 gives 270, so (0, 0)
        // yields 270.
        return isPositive(i2) ? constants[2] : constants[6];
    }

    // Absolute value
    public static int absValue(int i) {
        return isPositive(i) ? i : -i;
    }

    // Distance between two 2D points, using an integer square root approximation
    public static int distance(int n, int n2, int n3, int n4) {
        final int n5 = (n - n3) * (n - n3) + (n2 - n4) * (n2 - n4);
        // Returning early also keeps n5 at least 1 for the divisions below.
        if (isNonPositive(n5)) {
            return constants[1];
        }
        // Newton iteration starting at (n5+1)/2 stops once a step changes by at most 1; 25 goes
        // 13, 7, 5 and returns 5.
        int n6 = (n5 + constants[8]) / constants[9];
        int n7;
        do {
            n7 = n6;
            // n6 never reaches 0, so n5 / n6 cannot divide by zero. From n6 = 1 the next value is
            // (1 + n5) / 2 ≥ 1, and from n6 ≥ 2 it is at least n6 / 2 ≥ 1.
            n6 = (n6 + n5 / n6) / constants[9];
        } while (!isAtMost(Math.abs(n7 - n6), constants[8]));
        return n6;
    }

    // Translates back by the graphics' offsets and resets the clip to the full screen
    public static void negatePoint(GameGraphics graphics) {
        // The translate runs before the clip is set. The clip rectangle starts at 0,0 and is
        // BackgroundScene.screenWidth2 by screenHeight.
        graphics.translate(-graphics.getWidth(), -graphics.getHeight());
        graphics.setClip(constants[1], constants[1], BackgroundScene.screenWidth2, BackgroundScene.screenHeight);
    }

    // Splits a string into an array based on a delimiter
    public static String[] splitRecursive(String s, String s2, int size) {
        int index;
        String[] result;

        // Each delimiter found adds one recursion level. The deepest call allocates the array at
        // the final count, and each level fills its own slot while returning. Splitting "a,b,c" on
        // "," from size 0 allocates length 3 and fills "c", "b", "a" in that order. s2 must be
        // non-empty: indexOf of an empty string is 0, so the call would recurse on the same string
        // until the stack overflows.
        if (isNonNegative(index = s.indexOf(s2))) {
            result = (splitRecursive(s.substring(index + s2.length()), s2, size + constants[8]));
        } else {
            result = new String[size + constants[8]];
            index = s.length();
        }
        // A trailing delimiter leaves an empty last piece, and adjacent delimiters give an empty
        // piece between them.
        result[size] = s.substring(constants[1], index);
        return result;
    }

    // Returns a random integer from 0 to i-1
    public static int randomBelow(int i) {
        // Random.nextInt throws IllegalArgumentException unless i is positive.
        return random.nextInt(i);
    }

    // Returns a random integer between i0 and i1-1
    public static int randomInRange(int i0, int i1) {
        // i1 must be greater than i0.
        return i0 + random.nextInt(i1 - i0);
    }

    /**
     * Counts whole seconds from now until endTime plus snowLevel milliseconds and writes at most
     * two units. Going by the code, years holds whole days, months hours, days minutes and
     * duration seconds. The string at constants[11] is put before any second value under 10.
     */
    public static String formatDuration(long endTime, int snowLevel) {
        long between = ((endTime + snowLevel) - System.currentTimeMillis()) / 1000;
        // Dividing by 1000 truncates, so under a second left, or a time already passed, returns an
        // empty string.
        if (isNonPositive(compareLong(between, 0))) {
            return "";
        }
        long years = 0;
        long months = 0;
        // Defaults to total minutes, which is 0 below 60 seconds. Each branch below overwrites the
        // pair it uses.
        long days = between / 60;
        long duration = between;
        // 90061 seconds gives years 1 and months 1, 4000 gives months 1 and days 6, and 125 gives
        // days 2 and duration 5.
        if (isNonNegative(compareLong(between, 86400))) {
            years = between / 86400;
            months = (between % 86400) / 3600;
        } else if (isNonNegative(compareLong(between, 3600))) {
            months = between / 3600;
            days = (between % 3600) / 60;
        } else if (isNonNegative(compareLong(between, 60))) {
            days = between / 60;
            duration = between % 60;
        } else {
            duration = between;
        }
        String s = "";
        // When the second value is below 1, only the first unit is written; 86400 seconds gives 1
        // and the constants[10] key.
        if (isPositive(compareLong(years, 0))) {
            if (isNonNegative(compareLong(years, 10))) {
                if (isNegative(compareLong(months, 1))) {
                    s = String.valueOf(new StringBuilder().append(years).append(RemoteConfig.keys[constants[10]]));
                } else if (isNegative(compareLong(months, 10))) {
                    s = String.valueOf(new StringBuilder().append(years).append(RemoteConfig.keys[constants[10]]).append(RemoteConfig.keys[constants[11]]).append(months).append(RemoteConfig.keys[constants[12]]));
                } else {
                    s = String.valueOf(new StringBuilder().append(years).append(RemoteConfig.keys[constants[10]]).append(months).append(RemoteConfig.keys[constants[12]]));
                }
            } else {
                if (isNonNegative(compareLong(years, 10))) {
                    return s;
                }
                if (isNegative(compareLong(months, 1))) {
                    s = String.valueOf(new StringBuilder().append(years).append(RemoteConfig.keys[constants[10]]));
                } else if (isNegative(compareLong(months, 10))) {
                    s = String.valueOf(new StringBuilder().append(years).append(RemoteConfig.keys[constants[10]]).append(RemoteConfig.keys[constants[11]]).append(months).append(RemoteConfig.keys[constants[12]]));
                } else {
                    s = String.valueOf(new StringBuilder().append(years).append(RemoteConfig.keys[constants[10]]).append(months).append(RemoteConfig.keys[constants[12]]));
                }
            }
        } else if (isPositive(compareLong(months, 0))) {
            // Reached for 3600 to 86399 seconds, with the same three shapes using hours and
            // minutes.
            if (isNonNegative(compareLong(months, 10))) {
                if (isNegative(compareLong(days, 1))) {
                    s = String.valueOf(new StringBuilder().append(months).append(RemoteConfig.keys[constants[12]]));
                } else if (isNegative(compareLong(days, 10))) {
                    s = String.valueOf(new StringBuilder().append(months).append(RemoteConfig.keys[constants[12]]).append(RemoteConfig.keys[constants[11]]).append(days).append(RemoteConfig.keys[constants[13]]));
                } else {
                    s = String.valueOf(new StringBuilder().append(months).append(RemoteConfig.keys[constants[12]]).append(days).append(RemoteConfig.keys[constants[13]]));
                }
            } else {
                if (isNonNegative(compareLong(months, 10))) {
                    return s;
                }
                if (isNegative(compareLong(days, 1))) {
                    s = String.valueOf(new StringBuilder().append(months).append(RemoteConfig.keys[constants[12]]));
                } else if (isNegative(compareLong(days, 10))) {
                    s = String.valueOf(new StringBuilder().append(months).append(RemoteConfig.keys[constants[12]]).append(RemoteConfig.keys[constants[11]]).append(days).append(RemoteConfig.keys[constants[13]]));
                } else {
                    s = String.valueOf(new StringBuilder().append(months).append(RemoteConfig.keys[constants[12]]).append(days).append(RemoteConfig.keys[constants[13]]));
                }
            }
        } else if (isPositive(compareLong(days, 0))) {
            // Reached for 60 to 3599 seconds, and here a zero seconds part is still written. 120
            // renders 2, the constants[13] key, the constants[11] key, 0 and the constants[14]
            // key.
            if (isNonNegative(compareLong(days, 10))) {
                if (isNonNegative(compareLong(duration, 10))) {
                    s = String.valueOf(new StringBuilder().append(days).append(RemoteConfig.keys[constants[13]]).append(duration).append(RemoteConfig.keys[constants[14]]));
                } else {
                    if (isNonNegative(compareLong(duration, 10))) {
                        return s;
                    }
                    s = String.valueOf(new StringBuilder().append(days).append(RemoteConfig.keys[constants[13]]).append(RemoteConfig.keys[constants[11]]).append(duration).append(RemoteConfig.keys[constants[14]]));
                }
            } else {
                if (isNonNegative(compareLong(days, 10))) {
                    return s;
                }
                if (isNonNegative(compareLong(duration, 10))) {
                    s = String.valueOf(new StringBuilder().append(days).append(RemoteConfig.keys[constants[13]]).append(duration).append(RemoteConfig.keys[constants[14]]));
                } else {
                    if (isNonNegative(compareLong(duration, 10))) {
                        return s;
                    }
                    s = String.valueOf(new StringBuilder().append(days).append(RemoteConfig.keys[constants[13]]).append(RemoteConfig.keys[constants[11]]).append(duration).append(RemoteConfig.keys[constants[14]]));
                }
            }
        } else {
            // Under 60 seconds only the seconds are written, with the constants[11] key in front
            // when below 10.
            s = isNegative(compareLong(duration, 10)) ? String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[11]]).append(duration).append(RemoteConfig.keys[constants[14]])) : String.valueOf(new StringBuilder().append(duration).append(RemoteConfig.keys[constants[14]]));
        }
        return s;
    }

    // Comparison helpers
    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean isAtMost(int value, int limit) {
        return value <= limit;
    }

    private static boolean isAtLeast(int value, int limit) {
        return value >= limit;
    }

    private static boolean isLessThan(int value, int limit) {
        return value < limit;
    }

    /**
     * Maps a long comparison to -1, 0 or 1, so formatDuration can reuse the int predicates.
     */
    private static int compareLong(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    private static boolean isNonPositive(int value) {
        return value <= 0;
    }

    /**
     * Must run before anything reads constants. Slots 10 to 14 are used only by formatDuration, as
     * indices into RemoteConfig.keys.
     */
    private static void initConstants() {
        constants = new int[15];
        constants[0] = 91;
        constants[1] = 0;
        constants[2] = 90;
        constants[3] = Integer.MAX_VALUE;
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
}
