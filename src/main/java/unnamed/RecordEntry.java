/*
 * Holds one entry's text, font and sizing fields, all set by the constructor. Two checks on level
 * read their bounds, and the true or false values they return, from a static table filled when the
 * class loads.
 */
package unnamed;

public final class RecordEntry {
    public short width;
    public byte level;
    public byte style;
    public String text;
    public String fontName;
    public byte align;
    public short maxWidth;
    public short height;
    public boolean bold;
    private static int[] constants;

    /**
     * Tests level, not style: a value from constants[3] to constants[4] inclusive yields the flag
     * constants[1], and anything else yields the flag constants[2].
     */
    public final boolean isStyleInRange() {
        if (RecordEntry.greaterOrEqual(this.level, constants[3])) {
            if (RecordEntry.lessOrEqual(this.level, constants[4])) {
                return constants[1] != 0;
            }
        }
        return constants[2] != 0;
    }

    /**
     * Same shape with bounds zero and constants[0], both inclusive; isNonNegative rejects negative
     * bytes first.
     */
    public final boolean isLevelInRange() {
        if (RecordEntry.isNonNegative(this.level)) {
            if (RecordEntry.lessOrEqual(this.level, constants[0])) {
                return constants[1] != 0;
            }
        }
        return constants[2] != 0;
    }

    private static boolean lessOrEqual(int n, int n2) {
        return n <= n2;
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean greaterOrEqual(int n, int n2) {
        return n >= n2;
    }

    /**
     * Arguments map to fields in declaration order, width through bold.
     */
    public RecordEntry(short s, byte b, byte b2, String string, String string2, byte b3, short s2, short s3, boolean bl) {
        this.width = s;
        this.level = b;
        this.style = b2;
        this.text = string;
        this.fontName = string2;
        this.align = b3;
        this.maxWidth = s2;
        this.height = s3;
        this.bold = bl;
    }

    static {
        // Both checks index constants, so the table must be filled here before any instance method
        // runs.
        RecordEntry.initConstants();
    }

    // Range bounds and boolean results used by the checks above.
    private static void initConstants() {
        constants = new int[5];
        RecordEntry.constants[0] = 28 ^ 47 ^ 78 ^ 114;
        RecordEntry.constants[1] = 14 ^ 15;
        RecordEntry.constants[2] = (124 + 81 - -41 + -18 ^ 78 + 53 - 62 + 46) & (105 + -2 - 113 + 137 ^ 11 + 153 - -27 + -84 ^ -(23 + -17 - -16 + 110));
        RecordEntry.constants[3] = 116 + -2 - -13 + -21 ^ 95 + -8 - 44 + 82;
        RecordEntry.constants[4] = 120 + -48 - -53 + -80 ^ 82 + 34 - -11 + -75;
    }
}
