/*
 * Static registry mapping each item's key, boxed as a Short, to its Item; getRange reads the range
 * of a registered item.
 */
package unnamed;

public final class ItemRegistry4 {
    public static SyncHashtable2 items;
    
    public static Item getItem(final short key) {
        return (Item)ItemRegistry4.items.get(new Short(key));
    }
    
    public static void register(final Item item) {
        ItemRegistry4.items.put(new Short(item.key), item);
    }
    
    public static short getRange(final short key) {
        return getItem(key).range;
    }
    
    static {
        ItemRegistry4.items = new SyncHashtable2();
    }
}
