/*
 * Mutable item record whose constructor sets the descriptive fields and leaves value, removable,
 * enabled, animation and startMillis at zero or false. Two methods test level against fixed
 * inclusive bounds.
 */
package unnamed;

public final class Item
{
    private static int[] i = new int[0];
    
    public short key;
    public byte level;
    public byte cost;
    public String description;
    public String name;
    public byte rarity;
    /** Item kind code (read by GameState3 and PacketSender4). */
    public byte kind;
    public short range;
    public short width;
    public boolean solid;
    /** Read by GameState3: the item's value, whether it may be dropped or used, and its timed effect. */
    public short value;
    public boolean removable;
    public boolean enabled;
    public int animation;
    public int startMillis;
    
    public final boolean isValidIndex() {
        // True for levels 0 to 15. Entry 1 is 1, while entry 2 masks down to 0, so levels outside
        // the range, negatives included, give false.
        return (this.level >= 0 && this.level <= Item.i[0]) ? ((Item.i[1] & 1) != 0) : (Item.i[2] != 0);
    }
    
    static {
        Item.i = new int[5];
        Item.i[0] = 15;
        Item.i[1] = " ".length();
        Item.i[2] = ((0x6A ^ 0x63 ^ (0x16 ^ 0x30)) & (0x6A ^ 0x66) & " ".length());
        Item.i[3] = 23;
        Item.i[4] = 25;
    }
    
    public Item(final short key, final byte level, final byte cost, final String description, final String name, final byte rarity, final short range, final short width, final boolean solid) {
        super();
        this.key = key;
        this.level = level;
        this.cost = cost;
        this.description = description;
        this.name = name;
        this.rarity = rarity;
        this.range = range;
        this.width = width;
        this.solid = solid;
    }
    
    public final boolean isInRange() {
        // Uses the same true and false entries as isValidIndex, here for levels 23 to 25
        // inclusive.
        return (this.level >= Item.i[3] && this.level <= Item.i[4]) ? ((Item.i[1] & 1) != 0) : (Item.i[2] != 0);
    }
}
