/*
 * Plain holder of a public Coordinate3 array and a separate count, with no logic.
 */
package unnamed;

public final class ItemList
{
    public Coordinate3[] items;
    public int count;
}
