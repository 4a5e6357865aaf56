/*
 * Mutable holder pairing a count with two LayoutMetrics2 arrays.
 */
package unnamed;

public final class StateRecord {
	public int count;
	public LayoutMetrics2[] primaryBlocks;
	public LayoutMetrics2[] secondaryBlocks;
}
