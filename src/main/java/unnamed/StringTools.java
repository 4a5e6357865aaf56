/*
 * Static helpers turn numbers into display text, replace and split strings, draw random numbers,
 * and read length-prefixed byte blocks. They also open a platform URL before exiting and register
 * a task. Display text comes from RemoteConfig.keys by index, so those keys must be loaded before
 * formatNumber, reverseWithSeparators or register runs. The static block fills the index table,
 * then creates the one Random that randomBelow and randomInRange share. The byte readers print any
 * failure and return null instead of throwing.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Random;

public final class StringTools {
  private static Random random;
  private static int[] constants;

  static {
    initConstants();
    random = new Random();
  }

  private static boolean notEqual(int i, int j) {
    return i != j;
  }

  /**
   * notifyDestroyed runs even when platformRequest throws. The exception is printed and not rethrown.
   */
  public static void openUrlAndExit(String url) {
    try {
      GameApp.instance.platformRequest(url);
    } catch (Exception ex) {
      ex.printStackTrace();
    } finally {
      GameApp.instance.notifyDestroyed();
    }
  }

  private static boolean isEqual(int i, int j) {
    return i == j;
  }

  private static boolean greaterThan(int a, int b) {
    return a > b;
  }

  private static boolean isNonNegative(int a) {
    return a >= 0;
  }

  private static boolean is0(int a) {
    return a == 0;
  }

  private static boolean isNot0(int a) {
    return a != 0;
  }

  // Splits a count of seconds into days, hours and minutes, labelled from the key table
  public static String formatNumber(int num) {
    // Each unit carries into the next once it reaches its limit of 60, 60 or 24. For 3725
    // this gives 62 minutes and 5 seconds, then 1 hour and 2 minutes.
    int minutes = constants[2];
    // Below 60 the value stays as seconds and minutes stays 0. A negative count leaves every unit
    // at 0 and ends in the final branch.
    if(!lessThan(num, constants[12])) {
      minutes = num / constants[12];
      num = num % constants[12];
    }
    int hours = constants[2];
    if(!lessThan(minutes, constants[12])) {
      hours = minutes / constants[12];
      minutes = minutes % constants[12];
    }
    int days = constants[2];
    if(!lessThan(hours, constants[13])) {
      days = hours / constants[13];
      hours = hours % constants[13];
    }
    String res = "";

    // Only the two largest units are shown: 90000 gives 1 day and 1 hour with minutes and seconds
    // dropped, and 3725 gives 1 hour and 2 minutes.
    if(greaterThan(days, 0)) {
      res = res + days + RemoteConfig.keys[ constants[14] ] + hours + RemoteConfig.keys[ constants[15] ];
    } else if(greaterThan(hours, 0)) {
      res = res + hours + RemoteConfig.keys[ constants[15] ] + minutes + RemoteConfig.keys[ constants[16] ];
    } else {
      // Values of 9 or less get key 497 before them, so 65 seconds prints minute 1 and second 5,
      // each with that prefix, joined by key 71.
      if(greaterThan(minutes, constants[17]))
        res = res + minutes;
      else
        res = res + RemoteConfig.keys[ constants[18] ] + minutes;

      res = res + RemoteConfig.keys[ constants[19] ];

      if(greaterThan(num, constants[17]))
        res = res + num;
      else
        res = res + RemoteConfig.keys[ constants[18] ] + num;
    }
    return res;
  }

  private static boolean lessThan(int a, int b) {
    return a < b;
  }

  /**
   * Returns readPrefixed's bytes, or prints the exception and returns null for a negative length,
   * an early end of data or any other failure.
   */
  public static byte[] readChunk( Packet2 source )
  {
      try
      {
          return readPrefixed( source );
      }
      catch (Exception e1)
      {
          e1.printStackTrace();
          return null;
      }
  }

  private static boolean isPositive(int a) {
    return a > 0;
  }

  /**
   * Returns 0 to index-1, and Random.nextInt throws for a bound of zero or less.
   */
  public static int randomBelow(int index) {
    return random.nextInt(index);
  }

  // to must exceed from, since Random.nextInt throws for a non-positive bound
  public static int randomInRange(int from, int to) {
    // The result lies in from..to-1.
    return from + random.nextInt(to - from);
  }

  /**
   * Replaces non-overlapping matches from left to right without rescanning inserted text:
   * replaceAll("aaa", "aa", "b") gives "ba".
   */
  public static String replaceAll(String source, String pattern, String replacement)
  {
    String temp = source;
    StringBuffer buffer = new StringBuffer();
    int index = constants[2];
    while(notEqual(index = temp.indexOf(pattern), constants[3])) {
      buffer.append(temp.substring(constants[2], index) + replacement);

      temp = temp.substring(index + pattern.length());
    }
    buffer.append(temp);

    return buffer.toString();
  }

  /**
   * Reads a big-endian int length, then loops until that many bytes are in, because read may
   * return fewer than asked. Buffers are capped at 8192 rather than sized to the declared length.
   * A length of 0 yields an empty array.
   */
  public static byte[] readBytes(DataInputStream stream)
  {
      try
      {
          int length = stream.readInt();
          if (length < 0) throw new IOException("Negative length: " + length);
          ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
          byte[] chunk = new byte[Math.min(length, 8192)];
          while (out.size() < length) {
              int remaining = length - out.size();
              // The last read gets a buffer sized to what is left, so no bytes past the block are
              // consumed. For length 10000, once 8192 bytes are in, the next read uses a 1808-byte
              // buffer.
              byte[] buf = remaining < chunk.length ? new byte[remaining] : chunk;
              int count = stream.read( buf );
              if (count < 0) throw new EOFException();
              out.write(buf, 0, count);
          }
          return out.toByteArray();
      }
      catch (Exception e1)
      {
          e1.printStackTrace();
          return null;
      }
  }

  /**
   * Cuts at every literal occurrence of separator, always giving one more piece than matches:
   * split("a,,b", ",") gives a, an empty string and b.
   */
  public static String[] split(String original, String separator) {
    String nextString;
    SyncVector4 nodes = new SyncVector4();
    int index = original.indexOf(separator);
    while(isNonNegative(index)) {
      nextString = original.substring(constants[2], index);
      nodes.addElement(nextString);
      original = original.substring(index + separator.length());
      index = original.indexOf(separator);
    }

    nodes.addElement(original);

    String[] result = new String[nodes.size()];
    if(isPositive(nodes.size())) {
      for(int loop = constants[2]; lessThan(loop, nodes.size()); loop++) {
        result[loop] = (String)nodes.elementAt(loop);
      }
    }
    return result;
  }

  /**
   * The command text is key 319 followed by id in decimal. The two items differ only in the number
   * 88827 or 88828.
   */
  public static void register(String name, short id) {
    TaskLauncher.startTask(name, RemoteConfig.keys[ constants[9] ] + id, new MenuItem2( "", BackgroundScene.getInstance  (), constants[10], null ), new MenuItem2( "", BackgroundScene.getInstance  (), constants[11], null ));
  }

  // Inserts a separator every three digits from the right, keeping a leading minus sign as a prefix
  public static String reverseWithSeparators(String input) {
    String result = "";
    String neg = "";
    // Empty input returns early, before charAt(0) would throw.
    if(isNot0((input.equals("") ? 1 : 0))) return result;
    // A leading '-' is swapped for key 69 and cut off, so only the digits are grouped.
    if(isEqual(input.charAt(constants[2]), constants[4])) {
      neg = RemoteConfig.keys[ constants[5] ];
      input = input.substring(constants[6]);
    }
    for(int loop = input.length() - constants[6]; isNonNegative(loop); loop--) {
      // The expression counts digits from the right, and when it is a positive multiple of 3 the
      // key 262 separator goes after that digit. So 1234567 becomes 1, 234 and 567 joined by it.
      if(is0((input.length() - constants[6] - loop) % constants[7]) && isPositive(input.length() - constants[6] - loop)) result = input.charAt(loop) + RemoteConfig.keys[ constants[8] ] + result;
      else result = input.charAt(loop) + result;
    }
    return neg + result;
  }

  /**
   * Fetches the data input from source on each read and lets IOException reach readChunk and
   * readBlock, which turn it into null.
   */
  private static byte[] readPrefixed(Packet2 source) throws IOException {
    int length = source.getDataInput().readInt();
    if (length < 0) throw new IOException("Negative length: " + length);
    ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
    byte[] chunk = new byte[Math.min(length, 8192)];
    while (out.size() < length) {
      int remaining = length - out.size();
      byte[] buf = remaining < chunk.length ? new byte[remaining] : chunk;
      int count = source.getDataInput().read( buf );
      if (count < 0) throw new EOFException();
      out.write(buf, 0, count);
    }
    return out.toByteArray();
  }

  /**
   * 12 and 13 hold the 60 and 24 time limits, 3 is indexOf's miss value -1, 4 is the char code of
   * '-', and 17 is the padding cutoff 9.
   */
  private static void initConstants() {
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

  /**
   * Behaves as readChunk: readPrefixed's result, or null with the stack trace printed on any
   * exception.
   */
  public static byte[] readBlock( Packet2 source )
  {
      try
      {
          return readPrefixed( source );
      }
      catch (Exception e1)
      {
          e1.printStackTrace();
          return null;
      }
  }

}
