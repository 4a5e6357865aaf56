/*
 * Groups a label, a tile id, three layer indices and a string grid.
 */
package unnamed;

/**
 * Plain holder.
 */
public final class DataRecord
{
    public String label;
    public int tileId;
    public int thirdLayerIndex;
    public String table[][];
    public int secondLayerIndex, firstLayerIndex;
}
