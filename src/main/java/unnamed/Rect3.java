/*
 * Holds a mutable rectangle as four public short fields, set by the constructor and writable
 * afterwards.
 */
package unnamed;

public final class Rect3
{
    public short height;
    public short x;
    public short width;
    public short y;
    
    public Rect3(final short x, final short y, final short width, final short height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
