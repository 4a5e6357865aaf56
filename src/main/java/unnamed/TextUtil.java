/*
 * Static helpers for formatting numbers, splitting and replacing substrings, reading
 * length-prefixed byte arrays, drawing random numbers and handing a message to a background task.
 * The static block fills constants and creates random, so every method can use them from its first
 * call. The three byte readers share one pattern: an int length, then chunked reads that stop at
 * that length, with any failure printed and returned as null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Random;

public final class TextUtil {
    private static Random random;

    /**
     * Caps the first buffer and each read, so a large declared length allocates no more than this
     * before data actually arrives.
     */
    private static final int READ_CHUNK_SIZE = 8192;

    // Splits the value by 60, 60 and 24 and formats the two largest non-empty parts.
    public static String encodeNumber(int amount) {
        // The higher parts start at constants[2] and change only once the lower part reaches its
        // unit.
        int hundreds = constants[2];
        int thousands = constants[2];
        int tenThousands = constants[2];
        // Example: 3725 gives hundreds 62 and amount 5, then thousands 1 and hundreds 2; thousands
        // stays below 24, so tenThousands keeps its start value.
        if (!isLess(amount, constants[12])) {
            hundreds = amount / constants[12];
            amount = amount % constants[12];
        }
        if (!isLess(hundreds, constants[12])) {
            thousands = hundreds / constants[12];
            hundreds = hundreds % constants[12];
        }
        if (!isLess(thousands, constants[13])) {
            tenThousands = thousands / constants[13];
            thousands = thousands % constants[13];
        }

        String result = "";
        if (isPositive(tenThousands)) {
            result += "" + tenThousands + Tables.keys[constants[14]] + thousands + Tables.keys[constants[15]];
        }
        else if (isPositive(thousands)) {
            result += "" + thousands + Tables.keys[constants[15]] + hundreds + Tables.keys[constants[16]];
        }
        else {
            // Values not above constants[17] get Tables.keys[constants[18]] in front; a negative
            // amount skips every division and is padded here too.
            if (isGreater(hundreds, constants[17])) {
                result += "" + hundreds;
            }
            else {
                result += Tables.keys[constants[18]] + hundreds;
            }
            result += Tables.keys[constants[19]];
            if (isGreater(amount, constants[17])) {
                result += "" + amount;
            }
            else {
                result += Tables.keys[constants[18]] + amount;
            }
        }
        return result;
    }

    public static void runSafely(String start) {
        // finish runs even when process throws; an Exception is printed and not passed on, while
        // an Error still propagates after finish.
        try {
            EventCode.current.process(start);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            EventCode.current.finish();
        }
    }

    private static boolean isZero(int value) {
        return value == constants[2];
    }

    public static String insertSeparators(String text) {
        String result = "";
        String neg = "";
        // Returns before charAt is reached, since charAt would throw on an empty string.
        if (isNonZero(text.equals("") ? 1 : 0)) {
            return result;
        }
        else if (isEqual(text.charAt(constants[2]), constants[4])) {
            neg = Tables.keys[constants[5]];
            text = text.substring(constants[6]);
        }
        // Walks the digits from the right, inserting a separator every three of them.
        for (int i = text.length() - constants[6]; isNonNegative(i); i--) {
            // length-1-i counts characters from the right. For 1234567 it is 3 at the 4 and 6 at
            // the 1, giving 1, separator, 234, separator, 567. The positive check keeps a
            // separator away from the last digit.
            if (isZero((text.length() - constants[6] - i) % constants[7]) && isPositive(text.length() - constants[6] - i)) {
                result = text.charAt(i) + Tables.keys[constants[8]] + result;
            }
            else {
                result = text.charAt(i) + result;
            }
        }
        return neg + result;
    }

    /**
     * Reads an int length and then that many bytes; a negative length, an early end of stream or
     * any other exception is printed and gives null.
     */
    public static byte[] readBytes(ByteSource source) {
        try {
            int length = source.getDataInput().readInt();
            if (length < 0) {
                throw new IOException("Negative length: " + length);
            }
            ByteArrayOutputStream result = new ByteArrayOutputStream(Math.min(length, READ_CHUNK_SIZE));
            // A length of 0 makes an empty chunk, skips the loop and returns an empty array.
            byte[] chunk = new byte[Math.min(length, READ_CHUNK_SIZE)];
            while (result.size() < length) {
                int remaining = length - result.size();
                // Shrinking to the remainder stops the last read from taking bytes past the
                // length; for example, 10000 bytes read as 8192 and then 1808 if each read fills
                // the chunk.
                if (remaining < chunk.length) {
                    chunk = new byte[remaining];
                }
                // read can fill only part of chunk, so just count bytes are kept and the loop
                // repeats; -1 means the stream ended early.
                int count = source.getDataInput().read(chunk);
                if (count < 0) {
                    throw new EOFException();
                }
                result.write(chunk, 0, count);
            }
            return result.toByteArray();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as readBytes, but reads the given stream directly.
     */
    public static byte[] readStreamBytes(DataInputStream stream) {
        try {
            int length = stream.readInt();
            if (length < 0) {
                throw new IOException("Negative length: " + length);
            }
            ByteArrayOutputStream result = new ByteArrayOutputStream(Math.min(length, READ_CHUNK_SIZE));
            byte[] chunk = new byte[Math.min(length, READ_CHUNK_SIZE)];
            while (result.size() < length) {
                int remaining = length - result.size();
                if (remaining < chunk.length) {
                    chunk = new byte[remaining];
                }
                int count = stream.read(chunk);
                if (count < 0) {
                    throw new EOFException();
                }
                result.write(chunk, 0, count);
            }
            return result.toByteArray();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    static {
        initConstants();
        random = new Random();
    }

    private static int[] constants;

    private static void initConstants() {
        constants = new int[20];
        constants[0] = -(0xa1 ^ 0xa6);
        constants[1] = 0x86 ^ 0x8d ^ (0x2a ^ 0x2f);
        constants[2] = (14 ^ 9 ^ 3) & (10 ^ 1 ^ 5 ^ -1);
        constants[3] = -1;
        constants[4] = 0xa9 ^ 0x93 ^ (0x82 ^ 0x95);
        constants[5] = 0x59 ^ 0x1c;
        constants[6] = 1;
        constants[7] = 3;
        constants[8] = -(~0x5514 & 0x7f3d) & (~0x1041 & 0x3b6f);
        constants[9] = -(~0x2154 & 0x7fd5) & (~0 & 0x5fbf);
        constants[10] = -(~0x102 & 0x2507) & (~0x100 & 0x17fff);
        constants[11] = -(~0x3a49 & 0x3e4d) & (~0 & 0x15eff);
        constants[12] = 0x9b ^ 0xa7;
        constants[13] = 33 + 96 - 89 + 146 ^ 160 + 127 - 261 + 136;
        constants[14] = 80 + 84 - 47 + 78 + (0x82 ^ 0x92) - (49 + 186 - 47 + 6) + (4 + 147 - -23 + 6);
        constants[15] = ~0x6422 & 0x667f;
        constants[16] = ~0x3120 & 0x337e;
        constants[17] = 0x6d ^ 0x64;
        constants[18] = ~0x220e & 0x23ff;
        constants[19] = 0xc1 ^ 0x86;
    }

    private static boolean isLess(int value, int limit) {
        return value < limit;
    }

    private static boolean isNonNegative(int value) {
        return value >= constants[2];
    }

    /**
     * Gives every piece between separators in order and always at least one piece. No match gives
     * the whole text, a trailing separator gives an empty last piece, and a,,b split on a comma
     * gives a, an empty piece and b.
     */
    public static String[] split(String text, String separator) {
        EntryList3 parts = new EntryList3();
        int partStart = text.indexOf(separator);

        // Each pass keeps only the text after the match, so indexOf always searches the shrinking
        // remainder.
        while (isNonNegative(partStart)) {
            parts.addElement(text.substring(constants[2], partStart));
            text = text.substring(partStart + separator.length());

            partStart = text.indexOf(separator);
        }
        parts.addElement(text);

        String[] splitString = new String[parts.size()];

        if (isPositive(parts.size())) {
            for (int i = constants[2]; isLess(i, parts.size()); i++) {
                splitString[i] = (String) parts.elementAt(i);
            }
        }

        return splitString;
    }

    /**
     * Replaces matches left to right without overlap and never searches replacement text again;
     * aaa with pattern aa and replacement b gives ba.
     */
    public static String replaceAll(String input, String pattern, String replacement) {
        StringBuffer result = new StringBuffer();
        int start = 0;
        int patternPos;
        // constants[3] is -1, which indexOf returns when the pattern is absent.
        while (isNotEqual(patternPos = input.indexOf(pattern), constants[3])) {
            result.append(input.substring(constants[2], patternPos) + replacement);
            input = input.substring(patternPos + pattern.length());
        }
        result.append(input);
        return result.toString();
    }

    private static boolean isEqual(int first, int second) {
        return first == second;
    }

    private static boolean isNonZero(int value) {
        return value != constants[2];
    }

    // The result lies in min..max-1; max must exceed min, since Random.nextInt throws for a
    // non-positive bound.
    public static int randomOffset(int min, int max) {
        return min + random.nextInt(max - min);
    }

    private static boolean isPositive(int value) {
        return value > constants[2];
    }

    /**
     * Behaves the same as readBytes for the same source.
     */
    public static byte[] readByteArray(ByteSource source) {
        try {
            int length = source.getDataInput().readInt();
            if (length < 0) {
                throw new IOException("Negative length: " + length);
            }
            ByteArrayOutputStream result = new ByteArrayOutputStream(Math.min(length, READ_CHUNK_SIZE));
            byte[] chunk = new byte[Math.min(length, READ_CHUNK_SIZE)];
            while (result.size() < length) {
                int remaining = length - result.size();
                if (remaining < chunk.length) {
                    chunk = new byte[remaining];
                }
                int count = source.getDataInput().read(chunk);
                if (count < 0) {
                    throw new EOFException();
                }
                result.write(chunk, 0, count);
            }
            return result.toByteArray();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isNotEqual(int first, int second) {
        return first != second;
    }

    /**
     * Starts a background task labelled Tables.keys[constants[9]] followed by spriteId, with two
     * Sprite4 objects on the CommandRouter instance that differ only by constants[10] and
     * constants[11]. It returns without waiting for the thread.
     */
    public static void showMessage(String message, short spriteId) {
        BackgroundTask.startThread(message, String.valueOf(Tables.keys[constants[9]] + spriteId), new Sprite4("", CommandRouter.getInstance(), constants[10], null), new Sprite4("", CommandRouter.getInstance(), constants[11], null));
    }

    private static boolean isGreater(int value, int limit) {
        return value > limit;
    }

    /**
     * Returns a value from 0 to max-1 using the shared Random.
     */
    public static int nextRandom(int max) {
        return random.nextInt(max);
    }
}
