/*
 * Hashtable whose clear, get, remove and put are declared final and synchronized, each passing
 * straight to the inherited implementation.
 */
package unnamed;

import java.util.Hashtable;

public final class SyncHashtable extends Hashtable {
	public final synchronized void clear() {
		super.clear();
	}

	public final synchronized Object get(Object key) {
		return super.get(key);
	}

	public final synchronized Object remove(Object key) {
		return super.remove(key);
	}

	public final synchronized Object put(Object key, Object value) {
		return super.put(key, value);
	}
}
