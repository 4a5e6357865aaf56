package unnamed;

/**
 * Licence / feature-key gate of the bot tasks. Each task registers the name of its feature key at
 * class load and asks isCached before every step. No key is made or granted here: registerKey only
 * hands out a handle, and isCached answers "not granted" for every handle, so the gated steps never
 * run.
 */
public final class FeatureKeys {
    private static final java.util.Vector names = new java.util.Vector();

    private FeatureKeys() {
    }

    /** Registers a feature-key name and returns its handle. */
    public static synchronized int registerKey(String name) {
        int index = names.indexOf(name);
        if (index < 0) {
            names.addElement(name);
            index = names.size() - 1;
        }
        return index;
    }

    /** Whether the key of this handle is granted: never. */
    public static boolean isCached(int handle) {
        return false;
    }
}
