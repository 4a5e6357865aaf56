/*
 * Shared static table of Animations keyed by short id: register files each one under its flags
 * field, and lookup reads by that id.
 */
package unnamed;

public final class ItemRegistry5 {
	private static SyncHashtable2 registry;

	static {
		registry = new SyncHashtable2();
	}

	public static void register(Animation animation) {
		registry.put(new Short(animation.flags),
				animation);
		"".length();
	}

	public static Animation lookup(short id) {
		return (Animation) registry.get(new Short(id));
	}
}
