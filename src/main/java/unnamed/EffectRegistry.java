/*
 * Keeps one static SyncTable that maps each effect's short key to its TimedEffect3: register
 * stores an effect and find retrieves it.
 */
package unnamed;

public final class EffectRegistry {
    private static SyncTable registry;

    static {
        registry = new SyncTable();
    }

    public static TimedEffect3 find(short key) {
        return (TimedEffect3) registry.get(new Short(key));
    }

    public static void register(TimedEffect3 effect) {
        registry.put(new Short(effect.key), effect);
    }
}
