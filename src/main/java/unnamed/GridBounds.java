/*
 * Plain mutable holder for a labelled grid of string rows with position and size.
 */
package unnamed;

public final class GridBounds {
    public int width;
    public String[][] rows;
    public String label;
    public int top;
    public int left;
    public int height;
}
