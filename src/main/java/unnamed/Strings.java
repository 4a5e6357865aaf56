/*
 * Static string, byte-stream and random helpers. split and replace work by repeated plain
 * substring search, while the digit-grouping and duration formatters insert separators looked up
 * in RemoteConfig.keys by index. Three length-prefixed readers take a four-byte length and then
 * exactly that many bytes, printing any failure and returning null. execute runs a command through
 * AppConfig.instance and shuts it down afterwards whatever happens. Indexes and thresholds come
 * from a table filled once by the static initializer.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Random;

public final class Strings
{

    public Strings()
    {
    }

    private static boolean isLessThan(int a, int b)
    {
        return a < b;
    }

    private static boolean notEquals(int a, int b)
    {
        return a != b;
    }

    /**
     * Cuts s at each occurrence of s1 and returns the pieces in order, including empty ones;
     * split("a,,b", ",") yields "a", "", "b", and an s without s1 yields a one-element array
     * holding s. s1 must be non-empty, because indexOf of an empty string is 0 and the loop would
     * never advance.
     */
    public static String[] split(String s, String s1)
    {
        int i = constants[2];
        SyncVector3 vector = new SyncVector3();
        int j;
        // i stays 0 because each round trims s past the separator, so the next piece always starts
        // at index 0.
        for(; isNonNegative(j = s.indexOf(s1)); s = s.substring(j + s1.length()))
        {
            vector.addElement(s.substring(i, j));
        }

        // The remainder after the last separator is always kept, even when it is empty.
        vector.addElement(s);
        String as[] = new String[vector.size()];
        if(isPositive(vector.size()))
        {
            i = constants[2];
            while(isLessThan(i, vector.size())) 
            {
                as[i] = (String)vector.elementAt(i);
                i++;
            }
        }
        return as;
    }

    /**
     * Failures are printed rather than thrown, and shutdown sits in finally, so it follows every
     * attempt whether the command succeeds or not.
     */
    public static void execute(String s)
    {
        try
        {
            AppConfig.instance.runCommand(s);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            AppConfig.instance.shutdown();
        }
    }

    /**
     * Reads a four-byte length, then loops until exactly that many bytes are collected, since read
     * may return fewer than requested. A negative length or an early end of stream throws inside
     * the try and gives null. The buffer starts at no more than 4096, so a huge declared length
     * allocates nothing up front; length 10000 is read as 4096, 4096 and 1808.
     */
    public static byte[] readBytes(Packet r)
    {
        try
        {
            int length = r.getInput().readInt();
            if(length < 0)
            {
                throw new IOException();
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream(Math.min(length, 4096));
            byte chunk[] = new byte[4096];
            while(bytes.size() < length)
            {
                // The request is clamped to the bytes still missing, so nothing past the declared
                // length is taken from the stream.
                int n = r.getInput().read(chunk, 0, Math.min(chunk.length, length - bytes.size()));
                if(n < 0)
                {
                    throw new EOFException();
                }
                bytes.write(chunk, 0, n);
            }
            return bytes.toByteArray();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return null;
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    /**
     * Splits seconds into minutes, hours and days. A unit carries once it reaches 60, 60 or 24.
     * For example, 3725 gives 62 minutes and 5 seconds, then 1 hour and 2
     * minutes, and is rendered as 1, key 605, 2, key 606.
     */
    public static String formatDuration(int s)
    {
        int i = constants[2];
        // Each carry runs only at or above its unit; a negative s skips every carry and falls
        // through to the minutes-and-seconds branch.
        if(!isLessThan(s, constants[12]))
        {
            i = s / constants[12];
            s %= constants[12];
        }
        int j = constants[2];
        if(!isLessThan(i, constants[12]))
        {
            j = i / constants[12];
            i %= constants[12];
        }
        int k = constants[2];
        if(!isLessThan(j, constants[13]))
        {
            k = j / constants[13];
            j %= constants[13];
        }
        // With days, the text shows days and hours; with hours, hours and minutes; otherwise
        // minutes and seconds.
        String s1 = "";
        if(isPositive(k))
        {
            s1 = String.valueOf((new StringBuilder(s1)).append(k));
            s1 = String.valueOf((new StringBuilder(s1)).append(RemoteConfig.keys[constants[14]]));
            s1 = String.valueOf((new StringBuilder(s1)).append(j));
            s1 = String.valueOf((new StringBuilder(s1)).append(RemoteConfig.keys[constants[15]]));
        } else
        if(isPositive(j))
        {
            s1 = String.valueOf((new StringBuilder(s1)).append(j));
            s1 = String.valueOf((new StringBuilder(s1)).append(RemoteConfig.keys[constants[15]]));
            s1 = String.valueOf((new StringBuilder(s1)).append(i));
            s1 = String.valueOf((new StringBuilder(s1)).append(RemoteConfig.keys[constants[16]]));
        } else
        {
            // Values of 9 or less get key 497 placed before them; 125 seconds becomes key 497, 2,
            // key 71, key 497, 5.
            if(isGreaterThan(i, constants[17]))
            {
                s1 = String.valueOf((new StringBuilder(s1)).append(i));
            } else
            {
                s1 = String.valueOf((new StringBuilder(s1)).append(RemoteConfig.keys[constants[18]]));
                s1 = String.valueOf((new StringBuilder(s1)).append(i));
            }
            s1 = String.valueOf((new StringBuilder(s1)).append(RemoteConfig.keys[constants[19]]));
            if(isGreaterThan(s, constants[17]))
            {
                s1 = String.valueOf((new StringBuilder(s1)).append(s));
            } else
            {
                s1 = String.valueOf((new StringBuilder(s1)).append(RemoteConfig.keys[constants[18]]));
                s1 = String.valueOf((new StringBuilder(s1)).append(s));
            }
        }
        return s1;
    }

    /**
     * Same length-prefixed read as the Packet overload, taken directly from the given stream; it
     * returns null after printing any failure.
     */
    public static byte[] readBytes(DataInputStream datainputstream)
    {
        try
        {
            int length = datainputstream.readInt();
            if(length < 0)
            {
                throw new IOException();
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream(Math.min(length, 4096));
            byte chunk[] = new byte[4096];
            while(bytes.size() < length)
            {
                int n = datainputstream.read(chunk, 0, Math.min(chunk.length, length - bytes.size()));
                if(n < 0)
                {
                    throw new EOFException();
                }
                bytes.write(chunk, 0, n);
            }
            return bytes.toByteArray();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return null;
    }

    private static boolean isZero(int a)
    {
        return a == 0;
    }

    // Walks the string from its end and inserts a separator after every third character;
    // a leading '-' is replaced by a prefix from the key table.
    public static String reverseString(String s)
    {
        String s2 = "";
        String s3 = "";
        // Empty input returns at once, which also keeps the charAt(0) below from throwing.
        if(isNonZero(s.equals("") ? 1 : 0))
        {
            return s2;
        }
        if(isEqualInt(s.charAt(constants[2]), constants[4]))
        {
            s3 = RemoteConfig.keys[constants[5]];
            s = s.substring(constants[6]);
        }
        for(int i = s.length() - constants[6]; isNonNegative(i); i--)
        {
            // The value s.length() - 1 - i counts the characters already placed from the right,
            // and key 262 goes after the current character when that count is a positive multiple
            // of 3; "1234567" becomes 1, sep, 234, sep, 567.
            if(isZero((s.length() - constants[6] - i) % constants[7]) && isPositive(s.length() - constants[6] - i))
            {
                s2 = String.valueOf((new StringBuilder()).append(s.charAt(i)).append(RemoteConfig.keys[constants[8]]).append(s2));
            } else
            {
                s2 = String.valueOf((new StringBuilder()).append(s.charAt(i)).append(s2));
            }
        }

        return String.valueOf((new StringBuilder(s3)).append(s2));
    }

    private static boolean isNonNegative(int value)
    {
        return value >= 0;
    }

    /**
     * Passes s, then key 319 followed by the number s1, plus two Sprite8 objects built on
     * BackgroundScene with constants 88827 and 88828, to TaskLauncher.startTask.
     */
    public static void showDialog(String s, short s1)
    {
        TaskLauncher.startTask(s, String.valueOf((new StringBuilder()).append(RemoteConfig.keys[constants[9]]).append(s1)), new Sprite8("", BackgroundScene.getInstance(), constants[10], null), new Sprite8("", BackgroundScene.getInstance(), constants[11], null));
    }

    /**
     * Behaves the same as readBytes(Packet): a length-prefixed read that returns null after a
     * printed failure.
     */
    public static byte[] readBlob(Packet r)
    {
        try
        {
            int length = r.getInput().readInt();
            if(length < 0)
            {
                throw new IOException();
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream(Math.min(length, 4096));
            byte chunk[] = new byte[4096];
            while(bytes.size() < length)
            {
                int n = r.getInput().read(chunk, 0, Math.min(chunk.length, length - bytes.size()));
                if(n < 0)
                {
                    throw new EOFException();
                }
                bytes.write(chunk, 0, n);
            }
            return bytes.toByteArray();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return null;
    }

    private static boolean isEqualInt(int a, int b)
    {
        return a == b;
    }

    /**
     * Entries are read by position throughout this class, so changing one value alters every
     * helper that indexes it.
     */
    private static void initConstants()
    {
        constants = new int[20];
        constants[0] = -7;
        constants[1] = 14;
        constants[2] = 0;
        constants[3] = -1;
        constants[4] = 45;
        constants[5] = 69;
        constants[6] = 1;
        constants[7] = 3;
        constants[8] = 262;
        constants[9] = 319;
        constants[10] = 88827;
        constants[11] = 88828;
        constants[12] = 60;
        constants[13] = 24;
        constants[14] = 197;
        constants[15] = 605;
        constants[16] = 606;
        constants[17] = 9;
        constants[18] = 497;
        constants[19] = 71;
    }

    private static boolean isGreaterThan(int a, int b)
    {
        return a > b;
    }

    /**
     * a must be positive or nextInt throws IllegalArgumentException; the result lies in 0 to a -
     * 1.
     */
    public static int randomInt(int a)
    {
        return random.nextInt(a);
    }

    /**
     * Replaces every occurrence of s1 with s2, using the same trim-and-search loop as split, so
     * matches never overlap: replace("aaa", "aa", "b") gives "ba". An empty s1 would loop forever.
     */
    public static String replace(String s, String s1, String s2)
    {
        StringBuffer stringbuffer = new StringBuffer();
        int i = constants[2];
        int j;
        for(; notEquals(j = s.indexOf(s1), constants[3]); s = s.substring(j + s1.length()))
        {
            stringbuffer.append(String.valueOf((new StringBuilder(s.substring(i, j))).append(s2)));
        }

        stringbuffer.append(s);
        return stringbuffer.toString();
    }

    // The result lies in i to j - 1; j must exceed i.
    public static int randomRange(int i, int j)
    {
        return i + random.nextInt(j - i);
    }

    private static boolean isPositive(int value)
    {
        return value > 0;
    }

    /**
     * One unseeded generator shared by randomInt and randomRange, so its sequences differ between
     * runs.
     */
    private static Random random = new Random();
    private static int[] constants;
    static 
    {
        initConstants();
    }
}
