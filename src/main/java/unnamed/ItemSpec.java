/*
 * Holds one item's attributes as public fields and offers two range checks on its mode byte, both
 * judged against bounds in a static table filled once at class load.
 */
package unnamed;

public final class ItemSpec {

    public short startX;
    public byte mode;
    public byte kind;
    public String label;
    public String hint;
    public byte level;
    public short startY;
    public short endX;
    public boolean enabled;
    private static int[] constants;

    public ItemSpec(short startX, byte mode, byte kind, String label,
                    String hint, byte level, short startY, short endX, boolean enabled) {
        this.startX = startX;
        this.mode = mode;
        this.kind = kind;
        this.label = label;
        this.hint = hint;
        this.level = level;
        this.startY = startY;
        this.endX = endX;
        this.enabled = enabled;
    }

    public final boolean isModeInRange() {
        int result;
        // Both bounds are inclusive, and the answer is the low bit of the chosen table entry
        // rather than its whole value.
        if(isGreaterOrEqual(this.mode, constants[3]) && isLessOrEqual(this.mode, constants[4])) {
            result = constants[1];
        } else {
            result = constants[2];
        }

        return (result & 1) != 0;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean isGreaterOrEqual(int value, int bound) {
        return value >= bound;
    }

    public final boolean isModeWithinLimit() {
        int result;
        // The lower bound here is zero, so a negative mode fails; because mode is a signed byte,
        // that covers every value from -128 to -1.
        if(isNonNegative(this.mode) && isLessOrEqual(this.mode, constants[0])) {
            result = constants[1];
        } else {
            result = constants[2];
        }

        return (result & 1) != 0;
    }

    private static boolean isLessOrEqual(int value, int bound) {
        return value <= bound;
    }

    /**
     * Must run before either check is called, since both read this table.
     */
    private static void initConstants() {
        constants = new int[5];
        constants[0] = 125 + 114 - 208 + 122 ^ 97 + 68 - 144 + 129;
        constants[1] = " ".length();
        constants[2] = (0x30 ^ 0xA) & ~(4 ^ 0x3E);
        constants[3] = 0x33 ^ 0x24;
        constants[4] = 0x6E ^ 0x78 ^ (0x9B ^ 0x94);
    }

    static {
        initConstants();
    }
}
