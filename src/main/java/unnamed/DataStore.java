/*
 * Persists named byte entries, preferring the AudioFile that DataDirs finds under storageRoot and
 * falling back to a plain File on disk when that lookup yields null or throws. Text helpers encode
 * and decode through readBytes and storeBytes using a charset name taken from RemoteConfig.keys,
 * and three specially keyed names bypass both paths for ResourceLoader2 single-byte storage.
 * Failures are swallowed, so callers see null, "", -1 or nothing rather than exceptions. The
 * static block must run first because every method indexes the tables array it fills.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class DataStore {
    public static String storageRoot;
    public static int initialStage;
    private static int[] tables;
    // Entries whose name matches one of these three keys are kept by ResourceLoader2 instead of on disk.
    private static boolean hasEntry(final String name) {
      return !isZero(RemoteConfig.keys[tables[0]].equals(name) ? 1 : 0) || !isZero(RemoteConfig.keys[tables[1]].equals(name) ? 1 : 0) || isNonZero(RemoteConfig.keys[tables[2]].equals(name) ? 1 : 0);
    }
    /**
     * Loads a resource through ResourceLoader with a leading slash; any failure, including a
     * missing resource or unknown charset, returns an empty string.
     */
    public static String readUtf8(final String fileName) {
      try {
          final byte[] bytes = ResourceLoader.readBytes("/" + fileName);
          return new String(bytes, RemoteConfig.keys[tables[5]]);
      } catch (final Exception ignored) {
          return "";
      }
    }
    public static int currentVersion() {
        return ResourceLoader2.readDefaultByte();
    }
    public static void setMode(final int version) {
        ResourceLoader2.writeByteDefault(version);
    }
    private static AudioFile openEntry(final String name) {
        return DataDirs.getFolderFile(DataStore.storageRoot, name);
    }
    private static File resolveFile(final String name) {
        return DataDirs.getFileOnDisk(DataStore.storageRoot, name);
    }
    public static void saveBytes(final String name, final byte[] content) {
        storeBytes(name, content);
    }
    public static void writeText(final String name, final String text) {
        try {
            storeBytes(name, text.getBytes(RemoteConfig.keys[tables[5]]));
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    /**
     * Returns null only when no bytes exist; if decoding with the configured charset throws, it
     * falls back to the platform default charset.
     */
    public static String readText(final String name) {
        final byte[] bytes = readBytes(name);
        if (isNull(bytes)) {
            return null;
        }
        try {
            return new String(bytes, RemoteConfig.keys[tables[5]]);
        }
        catch (Exception exception) {
            return new String(bytes);
        }
    }
    /**
     * Missing entries yield -1; otherwise the first byte is returned sign-extended, so a stored
     * 200 reads back as -56.
     */
    public static int readByte(final String name) {
        if (isNonZero(hasEntry(name) ? 1 : 0)) {
            return ResourceLoader2.readFirstByte(name);
        }
        final byte[] bytes = readBytes(name);
        return isNull(bytes) ? tables[6] : bytes[tables[4]];
    }
    /**
     * Non-special names are stored as a one-byte array, replacing any previous content of the
     * entry.
     */
    public static void writeByte(final String name, final int value) {
        if (isNonZero(hasEntry(name) ? 1 : 0)) {
            ResourceLoader2.writeByte(name, value);
        }
        else {
            final byte[] bytes = new byte[tables[3]];
            bytes[tables[4]] = (byte)value;
            storeBytes(name, bytes);
        }
    }
    /**
     * Deletes thirteen fixed entry names, each through deleteEntry, so one failing delete does not
     * stop the rest.
     */
    public static void clearAll() {
        deleteEntry("nj_arrow");
        deleteEntry("nj_effect");
        deleteEntry("nj_image");
        deleteEntry("nj_part");
        deleteEntry("nj_skill");
        deleteEntry("data");
        deleteEntry("dataVersion");
        deleteEntry("map");
        deleteEntry("mapVersion");
        deleteEntry("skill");
        deleteEntry("skillVersion");
        deleteEntry("item");
        deleteEntry("itemVersion");
    }
    /**
     * When openEntry returns an entry, its existence decides the result and disk is not consulted;
     * only a null entry or an exception falls through to the File path.
     */
    public static byte[] readBytes(final String name) {
      try {
          final AudioFile entry = openEntry(name);
          if (isNotNull(entry)) {
              return isNonZero(entry.exists() ? 1 : 0) ? entry.getBytes() : null;
          }
      } catch (final Exception ignored) {
      }
      try {
          final File file = resolveFile(name);
          if (isZero(file.exists() ? 1 : 0)) {
              return null;
          }
          // The buffer is sized from the length at this moment; if the stream ends early the loop
          // stops and the unread tail stays zero.
          final byte[] output = new byte[(int) file.length()];
          try (final FileInputStream stream = new FileInputStream(file)) {
              int offset = tables[4];
              while (isLess(offset, output.length)) {
                  final int read = stream.read(output, offset, output.length - offset);
                  if (!isPositive(read)) {
                      break;
                  }
                  offset += read;
              }
          }
          return output;
      } catch (final Exception ignored) {
          return null;
      }
    }
    public static void storeBytes(final String name, final byte[] bytes) {
      try {
          final AudioFile entry = openEntry(name);
          if (isNotNull(entry)) {
              // Passes false as the second argument, since tables[4] is zero.
              entry.write(bytes, isNonZero(tables[4]));
              return;
          }
      } catch (final Exception ex) {
      }
      try {
          final File file = resolveFile(name);
          // Parent folders are created first because FileOutputStream fails when they are missing.
          final File parent = file.getParentFile();
          if (isNotNull(parent)) {
              parent.mkdirs();
          }
          try (final FileOutputStream stream = new FileOutputStream(file)) {
              stream.write(bytes);
          }
      } catch (final Exception ignored) {
      }
    }
    public static void deleteEntry(final String name) {
      try {
          final AudioFile entry = openEntry(name);
          if (isNotNull(entry)) {
              entry.delete();
              return;
          }
      } catch (final Exception ignored) {
      }
      try {
          resolveFile(name).delete();
      } catch (final Exception ignored) {}
    }
    private static boolean isZero(final int value) {
        return value == 0;
    }
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    private static boolean isNull(final Object object) {
        return object == null;
    }
    private static boolean isNotNull(final Object object) {
        return object != null;
    }
    private static boolean isLess(final int first, final int second) {
        return first < second;
    }
    private static boolean isPositive(final int value) {
        return value > 0;
    }
    static {
        DataStore.storageRoot = "ExampleDev";
        initTables();
    }
    /**
     * Indices 0 to 2 pick the three special keys in hasEntry, 3 is the one-byte write length, 4
     * the byte offset zero, 5 the charset key and 6 the -1 returned for missing bytes.
     */
    private static void initTables() {
        DataStore.tables = new int[7];
        DataStore.tables[2] = 623;
        DataStore.tables[6] = -1;
        DataStore.tables[5] = 410;
        DataStore.tables[4] = 0;
        DataStore.tables[3] = 1;
        DataStore.tables[0] = 621;
        DataStore.tables[1] = 622;
    }
}
