/*
 * Mutable holder of five public int values, with no behavior of its own.
 */
package unnamed;

public final class Box2
{
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int depth;
}
