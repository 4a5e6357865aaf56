/*
 * Mutable grid coordinate with an optional kind byte; every constructor seeds level and count from
 * Tables.ids entries picked by the defaults array, which the static initializer fills before any
 * instance exists.
 */
package unnamed;

public final class Point
{
    private static int[] defaults;
    public int row;
    public byte level;
    public int column;
    public short count;
    public byte kind;
    
    static {
        initDefaults();
    }

    public Point(final int row, final int column) {
        this.level = (byte)Tables.ids[Point.defaults[0]];
        this.count = (short)Tables.ids[Point.defaults[1]];
        this.row = row;
        this.column = column;
    }
    
    private static void initDefaults() {
        (Point.defaults = new int[2])[0] = ((0x30 ^ 0x18) & ~(0x6E ^ 0x46));
        Point.defaults[1] = " ".length();
    }
    
    public Point(final int row, final int column, final int n) {
        this.level = (byte)Tables.ids[Point.defaults[0]];
        this.count = (short)Tables.ids[Point.defaults[1]];
        this.row = row;
        this.column = column;
        // Narrowed to a byte, so only the low eight bits of n are kept.
        this.kind = (byte)n;
    }
    
    public Point() {
        this.level = (byte)Tables.ids[Point.defaults[0]];
        this.count = (short)Tables.ids[Point.defaults[1]];
    }
}
