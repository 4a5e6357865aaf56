package unnamed;

public final class ShortRegistry {

    /**
     * Entries are keyed by RecordEntry.width, boxed as Short.
     */
    public static SyncHashtable registry;
    static {
        registry = new SyncHashtable();
    }

    public static RecordEntry find(short id) {
        return (RecordEntry) registry.get(new Short(id));
    }

    public static void register(RecordEntry info) {
        registry.put(new Short(info.width), info);
    }

    public static short lookupValue(short code) {
        // Returns maxWidth of the entry registered under this width.
        return find(code).maxWidth;
    }

}
