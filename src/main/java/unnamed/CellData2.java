/*
 * Mutable holder of a byte kind, a byte level and a short score, with no behaviour.
 */
package unnamed;

public final class CellData2 {

    public byte kind;
    public byte level;
    public short score;

}
