/*
 * Mutable rectangle stored as four public short edge coordinates.
 */
package unnamed;

public final class ShortRect3 {
	public short left;
	public short top;
	public short right;
	public short bottom;

	/**
	 * Stores the edges as given, without checking their order.
	 */
	public ShortRect3(short left, short top, short right, short bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
}
