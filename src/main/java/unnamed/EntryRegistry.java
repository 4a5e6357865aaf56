/*
 * Keeps a static table of ItemSpec entries keyed by their startX; find looks an entry up by that
 * key, and findValue returns its startY.
 */
package unnamed;

public final class EntryRegistry {
  public static SynchronizedTable registry;
  static {
    registry = new SynchronizedTable();
  }

  public static ItemSpec find(short id) {
    ItemSpec spec = (ItemSpec)registry.get(new Short(id));
    return spec;
  }

  public static void register(ItemSpec spec) {
    registry.put(new Short(spec.startX), spec);
    return;
  }

  public static short findValue(short id) {
    short value = find(id).startY;
    return value;
  }
}
