/*
 * Static helpers for string grouping, replacing and splitting, time-style formatting, random
 * numbers and reading length-prefixed byte arrays. They share one Random and a constants table
 * filled in the static block, and the separator and label strings come from Tables.keys through
 * indexes in that table. The three byte readers delegate to readLengthPrefixed and turn any
 * failure into a printed stack trace and a null result.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Random;

public final class RandomUtil {
    /**
     * Created once and shared by randomInt and randomRange.
     */
    private static Random random;
    private static int[] constants;

    static {
        initConstants();
        random = new Random();
    }

    // Inserts a separator between every group of three characters, counted from the right
    public static String reverse(String text) {
        String reversed = "";
        String prefix = "";

        // Empty input returns at once, before the charAt call below could throw.
        if (isNonZero(text.equals("") ? 1 : 0))
            return reversed;

        // A matching character at this position is swapped for a prefix string from Tables.keys
        // and removed (constants[6] is 1), so it stays ahead of the grouping.
        if (intsEqual(text.charAt(constants[2]), constants[4])) {
            prefix = Tables.keys[constants[5]];
            text = text.substring(constants[6]);
        }

        // Walks from the last character to the first, prepending each; its distance from the right
        // end is length - 1 - index, and constants[7] is 3. For "1234567" the separator goes after
        // '4' (distance 3) and after '1' (distance 6), giving 1, sep, 234, sep, 567.
        int index = text.length() - constants[6];
        while (isNonNegative(index)) {
            if (isZero((text.length() - constants[6] - index) % constants[7])
                    && isPositive(text.length() - constants[6] - index)) {
                reversed = String.valueOf(
                        new StringBuilder().append(text.charAt(index)).append(Tables.keys[constants[8]]).append(reversed));
            } else {
                reversed = String.valueOf(new StringBuilder().append(text.charAt(index)).append(reversed));
            }
            index--;
        }

        return String.valueOf(new StringBuilder().append(prefix).append(reversed));
    }

    private static boolean isGreater(int i, int i1) {
        return i > i1;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    /**
     * Returns null on any failure, including a negative length or a stream that ends early, so
     * callers must check for null.
     */
    public static byte[] readBytes(DataInputStream inputStream) {
        try {
            return readLengthPrefixed(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * readInt takes a four-byte big-endian length, then chunks of at most 8192 bytes are copied
     * until exactly that many bytes have arrived. For a length of 20000 the full reads are 8192,
     * 8192 and 3616, and short reads just loop again. The initial capacity is capped at the chunk
     * size, so a large claimed length grows the buffer only as data arrives. A length of 0 skips
     * the loop and yields an empty array.
     */
    private static byte[] readLengthPrefixed(DataInputStream inputStream) throws IOException {
        int length = inputStream.readInt();
        if (length < 0)
            throw new IOException("Invalid length: " + length);
        byte[] chunk = new byte[8192];
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, chunk.length));
        int remaining = length;
        while (remaining > 0) {
            int read = inputStream.read(chunk, 0, Math.min(chunk.length, remaining));
            // A result of -1 means the stream ended before the stated length was read.
            if (read < 0)
                throw new EOFException();
            out.write(chunk, 0, read);
            remaining -= read;
        }
        return out.toByteArray();
    }

    /**
     * Builds all 20 entries once; constants[3] is -1, the value indexOf returns when nothing is
     * found, and constants[6] and constants[7] are 1 and 3.
     */
    private static void initConstants() {
        constants = new int[20];
        constants[0] = -(0x2b ^ 0x2c);
        constants[1] = 0xe2 ^ 0xbf ^ (0x18 ^ 0x4b);
        constants[2] = (0x2a ^ 0x1b ^ (5 ^ 0xb)) & (0x64 ^ 4 ^ (0x1d ^ 0x42) ^ -" ".length());
        constants[3] = -" ".length();
        constants[4] = 0xde ^ 0x8e ^ (0xd3 ^ 0xae);
        constants[5] = 0xfb ^ 0xbe;
        constants[6] = " ".length();
        constants[7] = "   ".length();
        constants[8] = -(~0x3d00 & 0x7ff2) & (~0x808 & 0x4bff);
        constants[9] = ~0x50c0 & 0x51ff;
        constants[10] = ~4 & 0x15aff;
        constants[11] = ~0x101 & 0x15bfd;
        constants[12] = 0x1b ^ 0x27;
        constants[13] = 129 + 142 - 169 + 54 ^ 44 + 41 - -39 + 8;
        constants[14] = 164 + 95 - 165 + 103;
        constants[15] = -(~0x125c & 0x777f) & (~0 & 0x677f);
        constants[16] = ~0x980 & 0xbde;
        constants[17] = 0x92 ^ 0x9b;
        constants[18] = -(~0x42aa & 0x4eaf) & (~0x200 & 0xff5);
        constants[19] = 0x41 ^ 6;
    }

    public static String replaceAll(String source, String search, String replacement) {
        StringBuffer buffer = new StringBuffer();
        int startOffset = constants[2];
        int index;

        // Each search runs on what is left after the previous match, so inserted replacement text
        // is never searched again; the loop stops when indexOf returns -1.
        while (intsDiffer(index = source.indexOf(search), constants[3])) {
            buffer.append(String.valueOf(
                    new StringBuilder().append(source.substring(constants[2], index)).append(replacement)));
            source = source.substring(index + search.length());
        }

        buffer.append(source);
        return buffer.toString();
    }

    /**
     * flush sits in the finally block, so it runs even when postText throws; that exception is
     * only printed.
     */
    public static void sendMessage(String message) {
        try {
            Game.instance.postText(message);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Game.instance.flush();
        }
    }

    private static boolean intsEqual(int i, int i1) {
        return i == i1;
    }

    private static boolean isLess(int i, int i1) {
        return i < i1;
    }

    /**
     * The result lies from 0 up to limit - 1; Random.nextInt throws IllegalArgumentException
     * unless limit is positive.
     */
    public static int randomInt(int limit) {
        return random.nextInt(limit);
    }

    /**
     * Every delimiter occurrence closes one part, and the remainder after the last one is always
     * added, so two occurrences give three entries and no occurrence gives the whole source as the
     * only entry.
     */
    public static String[] splitString(String source, String delimiter) {
        SyncVector2 parts = new SyncVector2();
        int delimiterIndex = source.indexOf(delimiter);

        while (isNonNegative(delimiterIndex)) {
            parts.addElement(source.substring(constants[2], delimiterIndex));
            source = source.substring(delimiterIndex + delimiter.length());
            delimiterIndex = source.indexOf(delimiter);
        }

        parts.addElement(source);

        String[] result = new String[parts.size()];
        // parts always holds at least the final remainder here, so this test always passes.
        if (isPositive(parts.size())) {
            int index = constants[2];
            while (isLess(index, parts.size())) {
                result[index] = (String) parts.elementAt(index);
                index++;
            }
        }

        return result;
    }

    /**
     * Same contract as readBytes, reading from the stream supplied by ByteBuffer.getDataInput.
     */
    public static byte[] readBytesWrapped(ByteBuffer buffer) {
        try {
            return readLengthPrefixed(buffer.getDataInput());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Identical to readBytesWrapped: it reads the same way from getDataInput and returns null on
     * failure.
     */
    public static byte[] readBytesFromStream(ByteBuffer buffer) {
        try {
            return readLengthPrefixed(buffer.getDataInput());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Splits a number of seconds into days, hours, minutes and seconds for display
    public static String formatNumber(int value) {
        // Carries happen once a value reaches the divisor, so a value exactly equal to the divisor
        // moves to the higher unit.
        int unitNumber = constants[2];
        int digituentNumber;
        int grantNumber;

        // Three cascading divisions: value is carried by constants[12] into unitNumber, unitNumber
        // by constants[12] into digituentNumber, and that by constants[13] into grantNumber; each
        // keeps only its remainder.
        if (!isLess(value, constants[12])) {
            unitNumber = value / constants[12];
            value %= constants[12];
        }

        digituentNumber = constants[2];
        if (!isLess(unitNumber, constants[12])) {
            digituentNumber = unitNumber / constants[12];
            unitNumber %= constants[12];
        }

        grantNumber = constants[2];
        if (!isLess(digituentNumber, constants[13])) {
            grantNumber = digituentNumber / constants[13];
            digituentNumber %= constants[13];
        }

        String result = "";

        // Only the two largest units are shown once the top unit is non-zero, so the lower units
        // are dropped from the text.
        if (isPositive(grantNumber)) {
            result = String
                    .valueOf(new StringBuilder()
                            .append(String.valueOf(new StringBuilder().append(result).append(grantNumber))).append(Tables.keys[constants[14]])
                    .append(digituentNumber).append(Tables.keys[constants[15]]));
        } else if (isPositive(digituentNumber)) {
            result = String
                    .valueOf(new StringBuilder()
                            .append(String.valueOf(new StringBuilder().append(result).append(digituentNumber))).append(Tables.keys[constants[15]])
                    .append(unitNumber).append(Tables.keys[constants[16]]));
        } else {
            // With no larger units, both remaining fields are printed, and a field not above
            // constants[17] gets the Tables.keys[constants[18]] string placed in front.
            if (isGreater(unitNumber, constants[17]))
                result = String.valueOf(new StringBuilder().append(result).append(unitNumber));
            else
                result = String.valueOf(new StringBuilder().append(result).append(Tables.keys[constants[18]])
                        .append(unitNumber));
            result = String.valueOf(new StringBuilder().append(result).append(Tables.keys[constants[19]]));
            if (isGreater(value, constants[17]))
                result = String.valueOf(new StringBuilder().append(result).append(value));
            else
                result = String
                        .valueOf(new StringBuilder().append(result).append(Tables.keys[constants[18]]).append(value));
        }

        return result;
    }

    private static boolean intsDiffer(int i, int i1) {
        return i != i1;
    }

    /**
     * The second argument is a key string from Tables.keys followed by the type number; both
     * UiElements use the shared AssetLoader, with asset codes constants[10] and constants[11].
     */
    public static void launch(String message, short type) {
        ThreadLauncher3.launch(message,
                String.valueOf(new StringBuilder().append(Tables.keys[constants[9]]).append(type)),
                new UiElement("", AssetLoader.getInstance(), constants[10], null),
                new UiElement("", AssetLoader.getInstance(), constants[11], null));
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    /**
     * The result runs from min up to max - 1; max must be greater than min, or nextInt throws. For
     * (5, 8) it gives 5, 6 or 7.
     */
    public static int randomRange(int min, int max) {
        return min + random.nextInt(max - min);
    }
}
