/*
 * Holds four short edges; the constructor stores its x, y, width and height arguments as left,
 * top, right and bottom.
 */
package unnamed;

public final class Rect {

    public short left;
    public short right;
    public short top;
    public short bottom;

    public Rect(final short x, final short y, final short width, final short height) {
        this.left = x;
        this.top = y;
        this.right = width;
        this.bottom = height;
    }

}
