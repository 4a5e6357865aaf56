/*
 * A mutable point holding left and top coordinates, plus an optional depth.
 */
package unnamed;

public final class Point32
{
    public int top;
    /**
     * Stays 0 when the two-argument constructor is used.
     */
    public int depth;
    public int left;
    
    public Point32(final int left, final int top) {
        this.left = left;
        this.top = top;
    }
    
    public Point32(final int x, final int y, final int depth, final int health) {
        this.left = x;
        this.top = y;
        this.depth = depth;
    }
}
