/*
 * Static map from a CooldownBar's stepSize, boxed as Short, to that bar; find casts the stored
 * value back to CooldownBar.
 */
package unnamed;

public final class ItemRegistry {
    private static SyncHashtable items = new SyncHashtable();

    public static void register(CooldownBar cooldownBar) {
        ItemRegistry.items.put(new Short(cooldownBar.stepSize), cooldownBar);
    }

    public static CooldownBar find(short s) {
        return (CooldownBar)items.get(new Short(s));
    }
}
