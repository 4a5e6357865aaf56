/*
 * Holds public integer layout values for one cell: its position, size, padding and margin on each
 * side, and a scroll offset.
 */
package unnamed;

public final class Metrics {

    public int cellX;
    public int cellY;
    public int paddingTop;
    public int paddingLeft;
    public int paddingBottom;
    public int paddingRight;
    public int marginTop;
    public int marginLeft;
    public int marginBottom;
    public int marginRight;
    public int cellWidth;
    public int cellHeight;
    public int scrollOffset;
}
