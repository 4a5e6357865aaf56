/*
 * Plain holder of public fields for a key, flags, label, names, children and size.
 */
package unnamed;

public final class ItemDefinition
{
    public int key;
    public ProgressIndicator[] children;
    public byte flags;
    public String label;
    public String[] names;
    public int width;
    public int height;
}
