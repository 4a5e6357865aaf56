/*
 * Mutable holder of one cell's width, kind and flags, all public fields.
 */
package unnamed;

public final class CellState {
    public short width;
    
    public byte kind;
    public byte flags;
}
