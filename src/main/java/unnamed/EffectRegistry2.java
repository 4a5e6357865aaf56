/*
 * Stores FlagRecord objects keyed by their originX boxed as a Short; findValue reads count from
 * find's result, so it needs an already registered key.
 */
package unnamed;

public final class EffectRegistry2 {
   public static SyncHashtable3 registry = new SyncHashtable3();

   public static void register(FlagRecord flags) {
      registry.put(new Short(flags.originX), flags);
      "".length();
   }

   public static FlagRecord find(short key) {
      return (FlagRecord)registry.get(new Short(key));
   }

   public static short findValue(short key) {
      return find(key).count;
   }
}
