/*
 * Holds a start, an end and a label as public, mutable fields.
 */
package unnamed;

public final class EntryInfo
{
    public int start;
    public int end;
    public String label;
}
