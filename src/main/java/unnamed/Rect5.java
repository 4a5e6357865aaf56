/*
 * Four public int edges with no behaviour.
 */
package unnamed;

public final class Rect5
{
    public int left;
    public int right;

    public int top;
    public int bottom;
}
