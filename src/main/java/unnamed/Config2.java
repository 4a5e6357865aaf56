/*
 * Mutable holder of two arrays, a title string, three ints and a byte, with no methods.
 */
package unnamed;

public final class Config2
{
    public TimedEffect3[] entries;
    public String[] labels;
    public String title;
    public int count;
    public int index;
    public int size;
    public byte kind;
}
