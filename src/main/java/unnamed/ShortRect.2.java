package unnamed;

/**
 * Simple class to encapsulate a rectangle using short integers.
 */
public final class ShortRect {
	/**
	 * The x-coordinate of the upper-left corner.
	 */
	public short left;

	/**
	 * The y-coordinate of the upper-left corner.
	 */
	public short top;

	/**
	 * The x-coordinate of the lower-right corner.
	 */
	public short right;

	/**
	 * The y-coordinate of the lower-right corner.
	 */
	public short bottom;

	/**
	 * Create an new instance with the given parameters.
	 * @param x1 x-coordinate of the upper-left corner
	 * @param y1 y-coordinate of the upper-left corner
	 * @param x2 x-coordinate of the lower-right corner
	 * @param y2 y-coordinate of the lower-right corner
	 */
	public ShortRect(short x1, short y1, short x2, short y2) {
		// Nothing checks that left is at most right. Values outside -32768 to 32767 wrap when
		// callers cast them.
		this.left = x1;
		this.top = y1;
		this.right = x2;
		this.bottom = y2;
	}
}
