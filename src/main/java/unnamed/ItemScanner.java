/*
 * Holds a state and an index and decides whether they fall inside Registry's current window. Each
 * construction scans Registry.entries and stores a matching entry in the static matchedItem, which
 * isVisible then consults. Because that field is static, every instance sees the result of the
 * most recent scan rather than its own.
 */
package unnamed;

public final class ItemScanner {

    public static CipherTables2 matchedItem;
    private static int[] constants;

    public byte kind = (byte) RemoteConfig.ids[ItemScanner.constants[0]];
    public int gridX;
    public int gridY = RemoteConfig.ids[ItemScanner.constants[0]];
    public int state;
    public int index;

    static {
        initConstants();
    }

    public ItemScanner(int stateVal, int indexVal) {
        state = stateVal;
        index = indexVal;

        CipherTables2 entry;
        int targetIndex;
        // The loop has no break, so the last entry whose index matches wins; if none match,
        // matchedItem keeps whatever an earlier construction stored.
        for (int idx = constants[0]; less(idx, Registry.entries.size()); idx++) {
            entry = (CipherTables2) Registry.entries.elementAt(idx);
            targetIndex = constants[4];
            if (equal(entry.index, targetIndex)) {
                matchedItem = entry;
            }
        }
    }

    private static boolean less(int left, int right) {
        return left < right;
    }

    private static boolean notEqual(int left, int right) {
        return left != right;
    }

    private static boolean equal(int left, int right) {
        return left == right;
    }

    private static boolean greater(int left, int right) {
        return left > right;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    public final boolean isVisible() {
        // Both bounds are inclusive: with baseIndex 10 and windowSize 5, state 15 passes the
        // checks and state 16 returns the out-of-range flag.
        if (less(state, Registry.baseIndex)) return constants[0] != 0;
        if (greater(state, Registry.baseIndex + Registry.windowSize)) return constants[0] != 0;
        if (less(index, Registry.minIndex)) return constants[0] != 0;
        if (greater(index, Registry.minIndex + Registry.rowCount + constants[1]))
            return constants[0] != 0;
        // Inside the window the result is true when no item has been matched or when the matched
        // item's phase differs from constants[2].
        return !isNotNull(matchedItem) || notEqual(matchedItem.phase, constants[2]);
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = (0xc9 ^ 0xad ^ (0x3a ^ 0x3e)) & (99 + 93 - 47 + 77 ^ 135 + 109 - 55 + 1 ^ -" ".length());
        constants[1] = 0xdc ^ 0xab ^ (0xf4 ^ 0x9d);
        constants[2] = 0x7f ^ 0x77;
        constants[3] = " ".length();
        constants[4] = (0xb0 ^ 0x8b) + "  ".length() - (5 ^ 0x26) + (35 + 143 - 3 + 1);
    }
}
