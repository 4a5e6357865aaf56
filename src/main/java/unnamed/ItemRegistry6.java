/*
 * Keeps Sprite6 objects in one static ItemMap keyed by their boxed typeId, and getSprite looks
 * them up by that code.
 */
package unnamed;

public final class ItemRegistry6 {
    private static ItemMap cache;

    public static Sprite6 getSprite(short code) {
        return (Sprite6) cache.get(new Short(code));
    }

    public static void register(Sprite6 sprite) {
        cache.put(new Short(sprite.typeId), sprite);
    }

    static {
        cache = new ItemMap();
    }
}
