/*
 * A Hashtable subclass whose get, put, remove and clear each call the superclass method while
 * holding the table's own monitor.
 */
package unnamed;

import java.util.Hashtable;

public final class SyncTable extends Hashtable {
   public SyncTable() {
   }

   public final synchronized void clear() {
      super.clear();
   }

   public final synchronized Object remove(Object key) {
      return super.remove(key);
   }

   public final synchronized Object put(Object key, Object value) {
      return super.put(key, value);
   }

   public final synchronized Object get(Object key) {
      return super.get(key);
   }
}
