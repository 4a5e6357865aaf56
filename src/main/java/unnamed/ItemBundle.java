/*
 * Plain data holder pairing a RecordTable array with a label and count.
 */
package unnamed;

public final class ItemBundle
{

    public ItemBundle()
    {
    }

    public RecordTable items[];
    public String label;
    public int count;
}
