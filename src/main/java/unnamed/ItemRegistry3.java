/*
 * Keeps one static table from each ProgressBar's flag, boxed as a Short, to that bar. lookup casts
 * the stored value back to ProgressBar.
 */
package unnamed;

public final class ItemRegistry3 {

	private static LookupTable registry;

	static {
		ItemRegistry3.registry = new LookupTable();
	}

	public static ProgressBar lookup(final short count) {
		return (ProgressBar) ItemRegistry3.registry.get(new Short(count));
	}

	public static void register(final ProgressBar group) {
		ItemRegistry3.registry.put(new Short(group.flag), group);
	}

}
