/*
 * Static helpers for text, binary input and random numbers, plus two calls out to Dispatcher and
 * ThreadLauncher2. Most literal numbers come from the constants table, which the static
 * initializer fills when the class loads, and several outputs take their text pieces from
 * RemoteConfig.keys at fixed indexes, so changing either table changes output. The three byte
 * readers share one pattern: a signed int length, then that many bytes read in bounded chunks,
 * with any failure printed and turned into a null result. One shared Random serves both random
 * methods.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Random;

public final class StringUtils
{
	/**
	 * Shared by randomInt and randomBelow; created once in the static initializer.
	 */
	private static Random random;
    /**
     * Holds the ints the methods use in place of literals, looked up by fixed index, so moving an
     * entry changes the behaviour of every method that reads that index.
     */
    private static int[] constants;
    /**
     * Caps the initial buffer and each read, so a large declared length does not allocate its full
     * size before the data arrives.
     */
    private static final int READ_CHUNK_SIZE = 4096;
    
    static {
        // Runs at class load, so the table is filled before any method that reads it.
        initConstants();
        StringUtils.random = new Random();
    }

    /**
     * Builds the result piece by piece: the text before each match, then the replacement, and
     * finally whatever follows the last match. For example, replaceAll("a.b.c", ".", "-") gives
     * "a-b-c".
     */
    public static String replaceAll(String text, final String s0, final String s) {
        final StringBuffer stringBuffer = new StringBuffer();
        int int1 = StringUtils.constants[2];
        // Each pass cuts text just past the match, so a replacement that itself contains s0 is
        // never matched again.
        while (isNotEqual(int1 = text.indexOf(s0), StringUtils.constants[3])) {
            stringBuffer.append(new StringBuilder().append(text.substring(StringUtils.constants[2], int1)).append(s).toString());
            text = text.substring(int1 + s0.length());
        }
        stringBuffer.append(text);
        return stringBuffer.toString();
    }
    
    public static void logMessage(String text)
    {
    	try {
            // Exceptions from sending are printed and swallowed.
            Dispatcher.instance.sendText(text);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Flush runs even when sendText failed; an exception thrown here is not caught and
            // reaches the caller.
            Dispatcher.instance.flush();
        }
    }

    public static void registerEntry(final String nick, final short user_id)
    {
    	// The second argument is the key at index constants[9] with user_id appended; the two
    	// buttons differ only in the ids taken from constants[10] and constants[11].
    	ThreadLauncher2.startThread(nick, new StringBuilder().append(RemoteConfig.keys[StringUtils.constants[9]]).append(user_id).toString(), new SpriteButton("", GameScreen4.getInstance(), StringUtils.constants[10], null), new SpriteButton("", GameScreen4.getInstance(), StringUtils.constants[11], null));
    }
    
    // Returns a value from min to max - 1; max must exceed min.
    public static int randomInt(int min, int max)
    {    	
    	return min + random.nextInt(max - min);
    }
    
    private static boolean isEqual(int a, int b)
    {
        return a == b;
    }
    /**
     * Fills all 20 slots; the array is assigned and slot 0 is set in one expression.
     */
    private static void initConstants() {
        (StringUtils.constants = new int[20])[0] = -7;
        StringUtils.constants[1] = 14;
        StringUtils.constants[2] = 0;
        StringUtils.constants[3] = -1;
        StringUtils.constants[4] = 45;
        StringUtils.constants[5] = 69;
        StringUtils.constants[6] = 1;
        StringUtils.constants[7] = 3;
        StringUtils.constants[8] = 262;
        StringUtils.constants[9] = 319;
        StringUtils.constants[10] = 88827;
        StringUtils.constants[11] = 88828;
        StringUtils.constants[12] = 60;
        StringUtils.constants[13] = 24;
        StringUtils.constants[14] = 197;
        StringUtils.constants[15] = 605;
        StringUtils.constants[16] = 606;
        StringUtils.constants[17] = 9;
        StringUtils.constants[18] = 497;
        StringUtils.constants[19] = 71;
    }
    
    // Splits a number of seconds into days, hours, minutes and seconds for display.
    public static String formatNumber(int seconds)
    {
    	int days = 0;
        int hours = 0;
        int minutes = 0;

        // Each stage carries only when the value reaches the limit. For 3725: minutes 62 and
        // seconds 5, then hours 1 and minutes 2; hours stay below constants[13], so days stay 0.
        if (seconds >= StringUtils.constants[12])
        {
            minutes = seconds / StringUtils.constants[12];
            seconds = seconds % StringUtils.constants[12];
        }

        if (minutes >= StringUtils.constants[12])
        {
            hours = minutes / StringUtils.constants[12];
            minutes = minutes % StringUtils.constants[12];
        }

        if (hours >= StringUtils.constants[13])
        {
            days = hours / StringUtils.constants[13];
            hours = hours % StringUtils.constants[13];
        }

        String result = "";

        // Only the two largest nonzero units are shown: days with hours, hours with minutes,
        // otherwise minutes with seconds. For 3725 this yields "1", keys[605], "2", keys[606].
        if (days > 0)
        {
            result = result + days;
            result = result + RemoteConfig.keys[StringUtils.constants[14]];
            result = result + hours;
            result = result + RemoteConfig.keys[StringUtils.constants[15]];
        }
        else if (hours > 0)
        {
            result = result + hours;
            result = result + RemoteConfig.keys[StringUtils.constants[15]];
            result = result + minutes;
            result = result + RemoteConfig.keys[StringUtils.constants[16]];
        }
        else
        {
            // Values at or below constants[17] get keys[497] put in front, so 5 gives keys[497]
            // then "5", while 12 is written as "12".
            if (minutes > StringUtils.constants[17])
            {
                result = result + minutes;
            }
            else
            {
                result = result + RemoteConfig.keys[StringUtils.constants[18]];
                result = result + minutes;
            }

            result = result + RemoteConfig.keys[StringUtils.constants[19]];

            if (seconds > StringUtils.constants[17])
            {
                result = result + seconds;
            }
            else
            {
                result = result + RemoteConfig.keys[StringUtils.constants[18]];
                result = result + seconds;
            }
        }

        return result;
    }
    
    private static boolean isNotEqual(int n, final int n2) {
        return n != n2;
    }
    
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    public static byte[] readBytes(final StreamBuffer streamBuffer)
    {
    	try {
            // The length is read first, as the stream's signed 4-byte int.
            final int length = streamBuffer.getDataInput().readInt();
            // A negative length is caught below like any other failure, so the method returns
            // null.
            if (length < 0) {
                throw new IOException("Negative length: " + length);
            }
            final ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, READ_CHUNK_SIZE));
            int total = 0;
            while (total < length) {
                // For a length of 10000, with each read filling its chunk, the requests are 4096,
                // 4096 and 1808.
                final byte[] chunk = new byte[Math.min(length - total, READ_CHUNK_SIZE)];
                final int n = streamBuffer.getDataInput().read(chunk);
                // A read may return fewer bytes than requested, which the loop tolerates; -1 means
                // the stream ended before length bytes arrived.
                if (n < 0) {
                    throw new EOFException();
                }
                out.write(chunk, 0, n);
                total += n;
            }
            return out.toByteArray();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    public static byte[] readChunk(final StreamBuffer streamBuffer)
    {
    	try {
            // Follows the same steps as readBytes, with the same chunking and the same null on
            // failure.
            final int length = streamBuffer.getDataInput().readInt();
            if (length < 0) {
                throw new IOException("Negative length: " + length);
            }
            final ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, READ_CHUNK_SIZE));
            int total = 0;
            while (total < length) {
                final byte[] chunk = new byte[Math.min(length - total, READ_CHUNK_SIZE)];
                final int n = streamBuffer.getDataInput().read(chunk);
                if (n < 0) {
                    throw new EOFException();
                }
                out.write(chunk, 0, n);
                total += n;
            }
            return out.toByteArray();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    // Inserts a separator between every group of three digits, keeping a leading minus sign.
    public static String reverseString(String text) {
        String s = "";
        String s2 = "";
        // An empty input returns an empty string before charAt is reached.
        if (isNonZero(text.equals("") ? 1 : 0)) {
            return s;
        }
        // When the first character matches constants[4], keys[69] becomes the prefix and that
        // character is dropped before grouping.
        if (isEqual(text.charAt(StringUtils.constants[2]), StringUtils.constants[4])) {
            s2 = RemoteConfig.keys[StringUtils.constants[5]];
            text = text.substring(StringUtils.constants[6]);
        }
        for (int i = text.length() - StringUtils.constants[6]; isNonNegative(i); --i) {
            // The distance from the right end is len-1-i; a separator is placed after the
            // character whenever that distance is a positive multiple of three. For "1234567",
            // separators follow "1" and "4", giving 1, sep, 234, sep, 567.
            if (isZero((text.length() - StringUtils.constants[6] - i) % StringUtils.constants[7]) && isPositive(text.length() - StringUtils.constants[6] - i)) {
                s = new StringBuilder().append(text.charAt(i)).append(RemoteConfig.keys[StringUtils.constants[8]]).append(s).toString();
            }
            else {
                s = new StringBuilder().append(text.charAt(i)).append(s).toString();
            }
        }
        return new StringBuilder().append(s2).append(s).toString();
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    /**
     * Uses the same length-prefixed format as readBytes, read from the given stream directly.
     */
    public static byte[] readBytesFrom(final DataInputStream dataInputStream) {
        try {
            final int length = dataInputStream.readInt();
            if (length < 0) {
                throw new IOException("Negative length: " + length);
            }
            final ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, READ_CHUNK_SIZE));
            int total = 0;
            while (total < length) {
                final byte[] chunk = new byte[Math.min(length - total, READ_CHUNK_SIZE)];
                final int n = dataInputStream.read(chunk);
                if (n < 0) {
                    throw new EOFException();
                }
                out.write(chunk, 0, n);
                total += n;
            }
            return out.toByteArray();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Adjacent and trailing delimiters give empty strings, so split("a,,b,", ",") yields "a", "",
     * "b" and "".
     */
    public static String[] split(String text, String delimiter) {
        final SyncVector5 syncVector5 = new SyncVector5();
        int index = text.indexOf(delimiter);
        while (isNonNegative(index)) {
            syncVector5.addElement(text.substring(StringUtils.constants[2], index));
            text = text.substring(index + delimiter.length());
            index = text.indexOf(delimiter);
        }
        syncVector5.addElement(text);
        // The collected pieces are copied into a String array in their original order.
        final String[] parts = new String[syncVector5.size()];
        if (isPositive(syncVector5.size())) {
            for (int i = StringUtils.constants[2]; isLess(i, syncVector5.size()); ++i) {
                parts[i] = (String)syncVector5.elementAt(i);
            }
        }
        return parts;
    }
    
    public static int randomBelow(int bound)
    {
    	// The result runs from 0 to bound-1; Random.nextInt throws IllegalArgumentException unless
    	// bound is positive.
    	return random.nextInt(bound);
    }
    
    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }
}
