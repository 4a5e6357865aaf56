/*
 * Bundles two Stats arrays with an int size as public fields.
 */
package unnamed;

public final class NodeGroup {
	public Stats[] children;
	public Stats[] entries;
	public int size;
}
