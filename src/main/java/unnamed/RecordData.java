/*
 * Plain holder for a string cell grid with counts, sizes and a label.
 */
package unnamed;

public final class RecordData {
    public String[][] cells;
    public int rowCount;
    public int sizeX;
    public int sizeY;
    public int gridColumns;
    public String label;
}
