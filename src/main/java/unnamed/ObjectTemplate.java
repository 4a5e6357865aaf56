/*
 * Placement record pairing a shared Record3 template with a column, row and flags. templates must
 * be filled before any instance is built.
 */
package unnamed;

public final class ObjectTemplate
{
    public Record3 template;
    public int column;
    public int row;
    public short flags;

    private static int[] divisors;
    public static Record3[] templates;

    static {
        initConstants();
    }
    
    private static void initConstants() {
        ObjectTemplate.divisors = new int[1];
        ObjectTemplate.divisors[0] = 1000;
    }
    
    public ObjectTemplate(final byte b, final int column, final int n, final short flags) {
        this.template = ObjectTemplate.templates[b];
        this.column = column;
        // Integer division truncates, so n = 2500 gives row 2.
        this.row = n / ObjectTemplate.divisors[0];
        this.flags = flags;
    }
}
