/*
 * Mutable holder for one tab's index, kind, counts, label and a two-dimensional grid of string
 * cells.
 */
package unnamed;

public final class TabData {
    public int index;
    public int kind;
    public int rows;
    public int count;
    public String label;
    public String[][] cells;
}
