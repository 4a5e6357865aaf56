/*
 * An immutable set of four edge values. The private constructor means the one shared instance from
 * getZero is the only one.
 */
package unnamed;

public class Margin {

    public static Margin getZero() {
        return ZERO;
    }

    private Margin(int left, int height, int top, int right) {
        this.left = left;
        this.height = height;
        this.top = top;
        this.right = right;
    }

    private final int left;
    private final int height;
    private final int top;
    private final int right;
    private final static Margin ZERO;
    private static int[] constants;

    static {
        initConstants();
        // constants[0] is 0 and constants[1] is 12, so ZERO holds 0 for left, height and top and
        // 12 for right.
        ZERO = new Margin(constants[0], constants[0], constants[0], constants[1]);
    }

    private static void initConstants()
    {
        constants = new int[2];
        constants[0] = 3 & (3 ^ -1);
        constants[1] = 0x7D ^ 0x6A ^ (0xA1 ^ 0xBA);
    }

}
