/*
 * Mutable holder of a spacing value and four edge offsets; no logic.
 */
package unnamed;

public final class Bounds3 {

	public int spacing;
	public int top;
	public int bottom;
	public int left;
	public int right;
}
