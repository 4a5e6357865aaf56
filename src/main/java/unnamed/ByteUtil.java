/*
 * Static helpers that read length-prefixed byte arrays, split, replace and regroup strings, format
 * a seconds count as a short duration, draw random ints and start a submit thread. A table of ints
 * built once in the static block supplies the indices, divisors and thresholds these methods use.
 * Separators and unit labels come from RemoteConfig.keys, so that array must be filled before the
 * string methods run. One shared Random serves both random helpers.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Random;

public final class ByteUtil {

    /**
     * Filled once by initConstants from the static block before any method can run; the string and
     * formatting helpers read their start indices, group sizes, divisors and thresholds from it,
     * and RemoteConfig.keys lookups from it, so changing an entry changes their behaviour.
     */
    private static int[] constants;
    private static Random random;

    static {
        initConstants();
        random = new Random();
    }

    private static void initConstants() {
        constants = new int[20];
        constants[0] = -(0xCF ^ 0x83 ^ (0x60 ^ 0x2B));
        constants[1] = 127 + 137 - 172 + 61 ^ 33 + 43 - 61 + 136;
        constants[2] = (0x9A ^ 0xC4 ^ (0x52 ^ 0x6C)) & (127 + 131 - 167 + 71 ^ 32 + 169 - 10 + 3 ^ -" ".length());
        constants[3] = -" ".length();
        constants[4] = 0xF5 ^ 0xA9 ^ (0x11 ^ 0x60);
        constants[5] = 2 ^ 0x25 ^ (0xA1 ^ 0xC3);
        constants[6] = " ".length();
        constants[7] = "   ".length();
        constants[8] = -(~0x6122 & 0x67FB) & (~0x7000 & 0x77DE);
        constants[9] = ~0x3EC0 & 0x3FFF;
        constants[10] = -(~0x508E & 0x558F) & (~0 & 0x15FFB);
        constants[11] = ~0x2500 & 0x17FFC;
        constants[12] = 0x2B ^ 0x17;
        constants[13] = 131 + 91 - 193 + 144 ^ 30 + 113 - 132 + 170;
        constants[14] = 185 + 76 - 158 + 94;
        constants[15] = -(~0x3240 & 0x7EE3) & (~0 & 0x4EFF);
        constants[16] = -(~0x2096 & 0x71B7) & (~0x881 & 0x5BFF);
        constants[17] = 0x9C ^ 0x80 ^ (0x8F ^ 0x9A);
        constants[18] = ~0x4E02 & 0x4FF3;
        constants[19] = 155 + 81 - 74 + 92 ^ 66 + 57 - -62 + 0;
    }

    /**
     * Returns null rather than throwing on any failure: a negative length, a stream that ends
     * before the declared byte count, or an error from the packet's stream, so callers must check
     * for null.
     */
    public static byte[] readBytes(Packet packet) {
        try {
            return readLengthPrefixed(packet.getStream());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] readBytesFromStream(DataInputStream stream) {
        try {
            return readLengthPrefixed(stream);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Expects a big-endian int length (DataInputStream.readInt) followed by exactly that many
     * bytes, and returns an array whose length equals the declared length; a length of zero gives
     * an empty array without reading further.
     */
    private static byte[] readLengthPrefixed(DataInputStream stream) throws IOException {
        int length = stream.readInt();
        if (length < 0) {
            throw new IOException("Negative length: " + length);
        }
        // Starts small instead of trusting the declared length, so a huge length costs memory only
        // as bytes actually arrive.
        byte[] data = new byte[Math.min(length, 4096)];
        int count = 0;
        while (count < length) {
            if (count == data.length) {
                // Doubles the buffer until doubling would pass the declared length, then jumps
                // straight to it; for length 10000 the buffer goes 4096, 8192, then 10000.
                int next = data.length > length - data.length ? length : data.length * 2;
                byte[] larger = new byte[next];
                System.arraycopy(data, 0, larger, 0, count);
                data = larger;
            }
            // read may return fewer bytes than asked, so the loop keeps going until count reaches
            // length, and a -1 means the stream ended early.
            int n = stream.read(data, count, data.length - count);
            if (n < 0) {
                throw new EOFException();
            }
            count += n;
        }
        return data;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    /**
     * finish runs even when runScript throws; the exception is printed and not passed to the
     * caller.
     */
    public static void runWithCleanup(String script) {
        try {
            AppMain.instance.runScript(script);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            AppMain.instance.finish();
        }
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isGreater(int value, int other) {
        return value > other;
    }

    // Inserts a separator after every third character counted from the right, keeping a leading '-' in front.
    public static String interleaveReverse(String input) {
        String evens = "";
        String odds = "";
        if (isNonZero(input.equals("") ? 1 : 0)) {
            return odds;
        }
        // The first character is compared by its char code; on a match it is dropped from the
        // input and a fixed keys entry is put in front of the result instead.
        if (isEqual(input.charAt(constants[2]), constants[4])) {
            evens = RemoteConfig.keys[constants[5]];
            input = input.substring(constants[6]);
        }
        // Walks from the last character to the first, prepending each one, so the distance from
        // the end decides where a separator goes.
        for (int i = input.length() - constants[6]; isNonNegative(i); i--) {
            // The separator is added only at positive multiples of the group size, never before
            // the leftmost character at distance zero from the last.
            if (isZero((input.length() - constants[6] - i) % constants[7]) && isPositive(input.length() - constants[6] - i)) {
                odds = input.charAt(i) + RemoteConfig.keys[constants[8]] + odds;
            } else {
                odds = input.charAt(i) + odds;
            }
        }
        return evens + odds;
    }

    /**
     * Same path as readBytes, including null on failure.
     */
    public static byte[] readPrefixedBytes(Packet packet) {
        try {
            return readLengthPrefixed(packet.getStream());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Result lies in [min, max); max must be greater than min, since Random.nextInt throws for a
     * bound of zero or less. Example: min 5, max 8 gives 5, 6 or 7.
     */
    public static int randomOffset(int min, int max) {
        return min + random.nextInt(max - min);
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * Result lies in [0, max); max must be positive.
     */
    public static int randomBelow(int max) {
        return random.nextInt(max);
    }

    public static void submitRecord(String playerName, short score) {
        // The second argument is a keys entry followed by the score in decimal; each Button is
        // built with the engine instance and its own constant.
        ThreadLauncher.startThread(playerName, RemoteConfig.keys[constants[9]] + score, new Button("", GameEngine.getInstance(), constants[10], null), new Button("", GameEngine.getInstance(), constants[11], null));
    }

    /**
     * Each pass stores the piece before the next match and continues on the text after it, so
     * consecutive delimiters yield empty entries.
     */
    public static String[] splitString(String input, String delimiter) {
        SyncVector vector = new SyncVector();
        int index = input.indexOf(delimiter);
        while (isNonNegative(index)) {
            vector.addElement(input.substring(constants[2], index));
            input = input.substring(index + delimiter.length());
            index = input.indexOf(delimiter);
        }
        // The tail is added even when no delimiter was found, so the array always has one more
        // entry than the number of matches.
        vector.addElement(input);
        String[] result = new String[vector.size()];
        if (isPositive(vector.size())) {
            for (int i = constants[2]; isLessThan(i, vector.size()); i++) {
                result[i] = (String) vector.elementAt(i);
            }
        }
        return result;
    }

    public static String formatCompact(int totalSeconds) {
        int minutes = constants[2];
        // A larger unit is split off when the value reaches the divisor, so a value exactly
        // equal to it rolls into the next unit.
        if (!isLessThan(totalSeconds, constants[12])) {
            minutes = totalSeconds / constants[12];
            totalSeconds %= constants[12];
        }
        int hours = constants[2];
        if (!isLessThan(minutes, constants[12])) {
            hours = minutes / constants[12];
            minutes %= constants[12];
        }
        int days = constants[2];
        if (!isLessThan(hours, constants[13])) {
            days = hours / constants[13];
            hours %= constants[13];
        }
        // Only the two largest non-empty units are shown: days with hours, hours with minutes, or
        // else minutes with seconds. A negative input is never split and ends up as the seconds
        // part.
        String result = "";
        if (isPositive(days)) {
            result = result + days + RemoteConfig.keys[constants[14]] + hours + RemoteConfig.keys[constants[15]];
        } else if (isPositive(hours)) {
            result = result + hours + RemoteConfig.keys[constants[15]] + minutes + RemoteConfig.keys[constants[16]];
        } else {
            // Minutes and seconds at or below the constants[17] threshold get the keys[18] prefix,
            // giving a fixed-width pair.
            if (isGreater(minutes, constants[17])) {
                result = result + minutes;
            } else {
                result = result + RemoteConfig.keys[constants[18]] + minutes;
            }
            result = result + RemoteConfig.keys[constants[19]];
            if (isGreater(totalSeconds, constants[17])) {
                result = result + totalSeconds;
            } else {
                result = result + RemoteConfig.keys[constants[18]] + totalSeconds;
            }
        }
        return result;
    }

    private static boolean isLessThan(int value, int other) {
        return value < other;
    }

    private static boolean isNotEqual(int value, int other) {
        return value != other;
    }

    /**
     * Replaces non-overlapping matches from left to right; each match is cut off before the next
     * search, so text inside an inserted replacement is never searched again.
     */
    public static String replaceAll(String input, String search, String replacement) {
        StringBuffer result = new StringBuffer();
        int index = constants[2];
        while (isNotEqual(index = input.indexOf(search), constants[3])) {
            result.append(input.substring(constants[2], index) + replacement);
            input = input.substring(index + search.length());
        }
        result.append(input);
        return result.toString();
    }

    private static boolean isEqual(int value, int other) {
        return value == other;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }
}
