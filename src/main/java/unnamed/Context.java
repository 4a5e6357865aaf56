package unnamed;

/**
 * Small state holder of the polling tasks: the cursor row, a tick counter and the mode/slot pair
 * the toggles remember. Written from its callers.
 */
public class Context {
    public static int tickCount;
    public static int cursorY;
    public static int stateA;
    public static int stateB;
    public static int rowCount;

    /** Whether the row lies on the board. */
    public static boolean isInBounds(int row) {
        return row >= 0 && row < rowCount;
    }
}
