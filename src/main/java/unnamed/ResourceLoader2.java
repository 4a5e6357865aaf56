package unnamed;

import java.util.prefs.Preferences;

/**
 * Stand-in for the host-side store that DataStore hands its few special entries and the
 * default byte (the client type chosen on first start) to. Kept in the user's Java preferences,
 * so the values survive a restart.
 */
public final class ResourceLoader2 {

    private static final Preferences store = Preferences.userNodeForPackage(ResourceLoader2.class);

    private ResourceLoader2() {
    }

    /** The stored byte, or -1 when nothing is stored. */
    public static synchronized int readFirstByte(String name) {
        return store.getInt(name, -1);
    }

    public static synchronized void writeByte(String name, int value) {
        store.putInt(name, (byte) value);
        flush();
    }

    /** The default byte, or -1 when none was chosen yet. */
    public static synchronized int readDefaultByte() {
        return store.getInt("default", -1);
    }

    public static synchronized void writeByteDefault(int value) {
        store.putInt("default", (byte) value);
        flush();
    }

    /** Forgets every stored entry and the default byte. */
    public static synchronized void reset() {
        try {
            store.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        flush();
    }

    private static void flush() {
        try {
            store.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
