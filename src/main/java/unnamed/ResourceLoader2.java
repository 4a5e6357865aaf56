package unnamed;

import java.util.HashMap;

/**
 * Stand-in for the host-side store that DataStore hands its few special entries and the
 * default byte to (the host keeps them instead of the data folder). Kept in memory here.
 */
public final class ResourceLoader2 {

    private static final HashMap<String, Integer> entries = new HashMap<>();
    private static int defaultByte = -1;

    private ResourceLoader2() {
    }

    /** The stored byte, or -1 when nothing is stored. */
    public static synchronized int readFirstByte(String name) {
        Integer value = entries.get(name);
        return value == null ? -1 : value.intValue();
    }

    public static synchronized void writeByte(String name, int value) {
        entries.put(name, Integer.valueOf((byte) value));
    }

    public static synchronized int readDefaultByte() {
        return defaultByte;
    }

    public static synchronized void writeByteDefault(int value) {
        defaultByte = (byte) value;
    }
}
