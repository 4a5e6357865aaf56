package unnamed;

import java.util.Hashtable;

/**
 * Each override only delegates to Hashtable while holding this table's lock; final stops
 * subclasses from changing that.
 */
public final class SyncTable extends Hashtable {
   public SyncTable() {
   }

   public final synchronized void clear() {
      super.clear();
   }

   public final synchronized Object remove(Object o) {
      return super.remove(o);
   }

   public final synchronized Object put(Object o, Object o1) {
      return super.put(o, o1);
   }

   public final synchronized Object get(Object o) {
      return super.get(o);
   }
}
