/*
 * Bundles a text value with short minimum and maximum lengths, stored as given, and an enabled
 * flag read from Tables.flags at an index the static block sets.
 */
package unnamed;

public final class TextEntry {
    public String text;
    public short minLength;
    public short maxLength;
    public boolean enabled = Tables.flags[constants[0]];

    private static int[] constants;

    private static void initConstants() {
        constants = new int[1];
        constants[0] = (140 ^ 164) & (67 ^ 21 ^ 58 ^ -1);
    }

    static {
        initConstants();
    }


    public TextEntry(String text, short minLength, short maxLength) {
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.text = text;
    }
}
