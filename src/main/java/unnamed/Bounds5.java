/*
 * Holds four public, mutable int fields named for the edges of a box.
 */
package unnamed;

public final class Bounds5
{
    public int right;
    public int top;
    public int left;
    public int bottom;
}
