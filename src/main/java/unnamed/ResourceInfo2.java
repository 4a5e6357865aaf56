/*
 * Mutable holder for a labelled string table with row and column counts, flags and version.
 */
package unnamed;

public final class ResourceInfo2 {
    public String label;
    public int flags;
    public String[][] table;
    public int rowCount;
    public int columnCount;
    public int version;
}
