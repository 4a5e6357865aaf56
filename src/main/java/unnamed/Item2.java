/*
 * Holds one item record in public fields, all set by the single constructor, which also stamps the
 * creation time.
 */
package unnamed;

public final class Item2 {
    public String itemName;
    public short count;
    public short level;
    public int flags;
    public String description;
    public byte kind;
    public long createdAt;
    public SyncVector2 data;
    public int quantity;
    public int value;
    /**
     * One-entry table whose only value, " ".length(), is the index into Tables.ids used for the
     * numeric defaults.
     */
    private static int[] constants;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = " ".length();
    }

    public Item2(String itemName, byte kind, short level, short count, int flags, String description,
                 SyncVector2 data, int quantity, int value) {
        // Defaults are assigned first, then each argument replaces them, so a null itemName,
        // description or data argument leaves that field null.
        this.itemName = "";
        this.description = "";
        this.data = new SyncVector2();
        this.flags = Tables.ids[Item2.constants[0]];
        this.quantity = Tables.ids[Item2.constants[0]];
        this.value = Tables.ids[Item2.constants[0]];
        this.itemName = itemName;
        this.level = level;
        this.count = count;
        this.flags = flags;
        this.description = description;
        this.data = data;
        this.quantity = quantity;
        this.value = value;
        // createdAt is wall-clock milliseconds at construction and cannot be supplied by the
        // caller.
        this.createdAt = System.currentTimeMillis();
        this.kind = kind;
    }
}
