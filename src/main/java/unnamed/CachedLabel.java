/*
 * Builds a label's display text once by substituting the numeric value into the format text, then
 * returns the cached string on later calls.
 */
package unnamed;

public final class CachedLabel {

    private static int[] constants;
    /**
     * Filled on the first getText call and never cleared here, so later changes to value or format
     * do not change the returned text.
     */
    private String cachedText;
    public int value;
    public LabelInfo format;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = 0x7 ^ 0x25 ^ (0x97 ^ 0x8b);
        constants[1] = 0x46 ^ 0x56 ^ (0xe4 ^ 0xb4);
        constants[2] = 0xd ^ 0x4b;
        constants[3] = ~0x4a42 & 0x4b7f;
    }

    public final String getText() {
        if (cachedText == null) {
            // For the three format counts matched here, the value is shown divided by 1000: 1500
            // becomes "1.5". Any other count inserts the integer unchanged.
            if (format.count != constants[0] && format.count != constants[1] && format.count != constants[2]) {
                cachedText = TextUtil.replaceAll(format.text, RemoteConfig.keys[constants[3]], String.valueOf(value));
            } else {
                float scaled = value / 1000.0F;
                cachedText = TextUtil.replaceAll(format.text, RemoteConfig.keys[constants[3]], String.valueOf(scaled));
            }
        }

        return cachedText;
    }
}
