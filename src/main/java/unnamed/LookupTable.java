/*
 * Overrides remove, put, get and clear only to forward them to Hashtable through final,
 * synchronized methods, so subclasses cannot change these four; other inherited methods are
 * untouched.
 */
package unnamed;

import java.util.Hashtable;

/**
 * Hashtable whose basic operations are explicitly synchronized.
 */
public final class LookupTable extends Hashtable {
	@Override
	public final synchronized Object remove(Object key) {
		return super.remove(key);
	}

	@Override
	public final synchronized Object put(Object key, Object value) {
		return super.put(key, value);
	}

	@Override
	public final synchronized Object get(Object key) {
		return	super.get(key);
	}

	@Override
	public final synchronized void clear() {
		super.clear();
	}	
}
