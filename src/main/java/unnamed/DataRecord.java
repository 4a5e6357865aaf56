package unnamed;

/**
 * Plain holder. Nothing here keeps columns and rows in step with table.
 */
public final class DataRecord
{
    public String label;
    public int columns;
    public int rows;
    public String table[][];
    public int startIndex, endIndex;
}
