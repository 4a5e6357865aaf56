/*
 * Keeps static loader state and lets an instance hand a pair of elements to a shared text box,
 * with a helper that checks time elapsed since a recorded start.
 */
package unnamed;

public final class AssetLoader extends AbstractCanvas implements Receiver, Runnable {
    private static int[] sharedKeyMap;
    public static boolean networkBusy;
    private static int[] decodeTable;
    public static TextBox responseDatabase;
    private static long assetLoadStart;

    public static WidgetGroup responseBox;

    /**
     * Returns the low bit of decodeTable entry 0 or entry 2, depending on how the milliseconds
     * since assetLoadStart compare with 800; decodeTable must be filled first.
     */
    public static boolean isIntervalElapsed() {
        return isNonNegative(compareLongs2(System.currentTimeMillis() - assetLoadStart, 800L))
            ? ((decodeTable[0] & 1) != 0) : ((decodeTable[2] & 1) != 0);
    }

    /**
     * Both elements are built with this instance and passed to responseDatabase under key;
     * responseBox then points at that same object.
     */
    public final void submitPair(String primaryText, String secondaryText, String primaryExtra, String key) {
        responseDatabase.setText(key, new UiElement(primaryText, this, decodeTable[65], primaryExtra),
            null, new UiElement(secondaryText, this, decodeTable[64], null));
        responseBox = responseDatabase;
    }

    private static boolean isPositive(int v) { return v > 0; }
    private static boolean isNegative(int v) { return v < 0; }
}
