/*
 * Mutable value holder for one record: two origin coordinates, a spacing, a label, a text, a kind
 * code and an index.
 */
package unnamed;

public final class DataRecord2 {
    public int originX;
    public int originY;
    public int spacing;
    public String label;
    public int kind;
    public String text;
    public int index;

    /**
     * The parameter order differs from the field order, so callers must pass arguments by
     * position. The byte kind is widened to int.
     */
    public DataRecord2(byte kind, int originX, int spacing, String label, String text, int originY, int index) {
        this.originX = originX;
        this.spacing = spacing;
        this.kind = kind;
        this.label = label;
        this.text = text;
        this.originY = originY;
        this.index = index;
    }
}
