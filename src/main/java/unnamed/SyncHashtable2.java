/*
 * Hashtable subclass whose remove, put, get and clear are final synchronized overrides that just
 * delegate to Hashtable, whose own versions already synchronize on the instance.
 */
package unnamed;

import java.util.Hashtable;

public final class SyncHashtable2 extends Hashtable
{
	@Override
	public final synchronized Object remove(final Object key) {
		return super.remove(key);
	}
	
	@Override
	public final synchronized Object put(final Object key, final Object value) {
		return super.put(key, value);
	}
	
	@Override
	public final synchronized Object get(final Object key) {
		return super.get(key);
	}
	
	@Override
	public final synchronized void clear() {
		super.clear();
	}
}
