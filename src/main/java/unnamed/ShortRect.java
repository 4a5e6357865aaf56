/*
 * Stores the four edges of a rectangle as shorts, which the constructor assigns unchanged.
 */
package unnamed;

public final class ShortRect {
	public short left, top, right, bottom;

	public ShortRect(short left, short top, short right, short bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
}
