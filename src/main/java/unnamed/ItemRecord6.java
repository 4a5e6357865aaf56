/*
 * Holds an ItemDef array, a count and a label, with no logic.
 */
package unnamed;

public final class ItemRecord6
{
    public ItemDef[] items;
    public int count;
    public String label;
}
