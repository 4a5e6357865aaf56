/*
 * Builds display text for a numeric value by putting it into the text of a token taken from
 * World.tokens. The token's count picks one of four range formats, each built from the value and a
 * start derived from it. When no format matches, the token's column decides whether the value
 * shows as hundredths or as a plain integer. Both public methods read one static lookup table,
 * filled once by the static initializer, and both need the token set before they are called.
 */
package unnamed;

public final class Caption {
    public int value;
    public Token3 token;
    public byte kind;
    /**
     * Constant table used throughout; several entries serve as indices into RemoteConfig.keys, not
     * as numbers in arithmetic.
     */
    private static int[] i;

    /**
     * The token comes from World.tokens at index, so index must lie within that array.
     */
    public Caption(final int index, final int x) {
        this.value = x;
        this.token = World.tokens[index];
    }

    /**
     * Leaves token null; it must be assigned before createIndexString or toDisplayString, since
     * both dereference it.
     */
    public Caption() {
    }

    // Tokens of these codes show a range that ends at x; the start depends on the code group.
    public final String createIndexString() {
        // The first matching group wins: codes 0, 1 and 21 to 26 start at value minus 49; codes 6
        // to 9 and 19 at value minus 9; codes 2 to 5, 10 to 15, 17, 18 and 20 at value minus 4;
        // code 16 at value minus 2. For example, count 21 with value 60 gives start 11 and end 60.
        // Only when no group matches does column 9 switch to hundredths.
        return ((this.token.count == Caption.i[5]) || (this.token.count == Caption.i[6]) || (this.token.count == Caption.i[7]) || (this.token.count == Caption.i[8]) || (this.token.count == Caption.i[9]) || (this.token.count == Caption.i[10]) || (this.token.count == Caption.i[11]) || (this.token.count == Caption.i[12]))
                ? StringTools.replaceAll(this.token.level, RemoteConfig.keys[Caption.i[1]], String.valueOf(this.value)) + RemoteConfig.keys[Caption.i[30]] + (this.value - Caption.i[33] + Caption.i[6]) + RemoteConfig.keys[Caption.i[31]] + this.value + RemoteConfig.keys[Caption.i[32]]
                : ((this.token.count == Caption.i[13]) || (this.token.count == Caption.i[14]) || (this.token.count == Caption.i[15]) || (this.token.count == Caption.i[0]) || (this.token.count == Caption.i[16]))
                ? StringTools.replaceAll(this.token.level, RemoteConfig.keys[Caption.i[1]], String.valueOf(this.value)) + RemoteConfig.keys[Caption.i[30]] + (this.value - Caption.i[3] + Caption.i[6]) + RemoteConfig.keys[Caption.i[31]] + this.value + RemoteConfig.keys[Caption.i[32]]
                : ((this.token.count == Caption.i[17]) || (this.token.count == Caption.i[18]) || (this.token.count == Caption.i[19]) || (this.token.count == Caption.i[20]) || (this.token.count == Caption.i[3]) || (this.token.count == Caption.i[21]) || (this.token.count == Caption.i[22]) || (this.token.count == Caption.i[23]) || (this.token.count == Caption.i[24]) || (this.token.count == Caption.i[25]) || (this.token.count == Caption.i[26]) || (this.token.count == Caption.i[27]) || (this.token.count == Caption.i[28]))
                ? StringTools.replaceAll(this.token.level, RemoteConfig.keys[Caption.i[1]], String.valueOf(this.value)) + RemoteConfig.keys[Caption.i[30]] + (this.value - Caption.i[20] + Caption.i[6]) + RemoteConfig.keys[Caption.i[31]] + this.value + RemoteConfig.keys[Caption.i[32]]
                : (this.token.count == Caption.i[29])
                ? StringTools.replaceAll(this.token.level, RemoteConfig.keys[Caption.i[1]], String.valueOf(this.value)) + RemoteConfig.keys[Caption.i[30]] + (this.value - Caption.i[18] + Caption.i[6]) + RemoteConfig.keys[Caption.i[31]] + this.value + RemoteConfig.keys[Caption.i[32]]
                : (this.token.column == Caption.i[0])
                ? StringTools.replaceAll(this.token.level, RemoteConfig.keys[Caption.i[1]], formatHundredths(this.value))
                : StringTools.replaceAll(this.token.level, RemoteConfig.keys[Caption.i[1]], String.valueOf(this.value));
    }

    public final String toDisplayString() {
        // Does the same substitution as createIndexString's fallback, with no range added: column
        // 9 gives hundredths and any other column the plain integer.
        return (((Caption.i[0] == this.token.column))?StringTools.replaceAll(this.token.level, RemoteConfig.keys[Caption.i[1]], formatHundredths(this.value)):StringTools.replaceAll(this.token.level, RemoteConfig.keys[Caption.i[1]], String.valueOf(this.value)));
    }

    // Formats a value kept in hundredths, leaving out trailing zero digits.
    private static String formatHundredths(final int value) {
        // Whole multiples of 100 print with no fraction. If the last digit is zero, only the
        // tenths digit follows the separator taken from RemoteConfig.keys; otherwise both digits
        // follow it. So 300 gives 3, 250 gives 2, separator, 5, and 205 gives 2, separator, 05.
        return (((Caption.i[5] == value % Caption.i[2]))?String.valueOf(value / Caption.i[2]):((Caption.i[5] != value % Caption.i[3]))?String.valueOf(value / Caption.i[2] + RemoteConfig.keys[Caption.i[4]] + value % Caption.i[2] / Caption.i[3] + value % Caption.i[3]):String.valueOf(value / Caption.i[2] + RemoteConfig.keys[Caption.i[4]] + value % Caption.i[2] / Caption.i[3]));
    }

    static {
        // Entries 6, 17 and 18 are 1, 2 and 3, computed from string lengths.
        Caption.i = new int[34];
        Caption.i[0] = 9;
        Caption.i[1] = 317;
        Caption.i[2] = 100;
        Caption.i[3] = 10;
        Caption.i[4] = 262;
        Caption.i[5] = 0;
        Caption.i[6] = " ".length();
        Caption.i[7] = 21;
        Caption.i[8] = 22;
        Caption.i[9] = 23;
        Caption.i[10] = 24;
        Caption.i[11] = 25;
        Caption.i[12] = 26;
        Caption.i[13] = 6;
        Caption.i[14] = 7;
        Caption.i[15] = 8;
        Caption.i[16] = 19;
        Caption.i[17] = "  ".length();
        Caption.i[18] = "   ".length();
        Caption.i[19] = 4;
        Caption.i[20] = 5;
        Caption.i[21] = 11;
        Caption.i[22] = 12;
        Caption.i[23] = 13;
        Caption.i[24] = 14;
        Caption.i[25] = 15;
        Caption.i[26] = 17;
        Caption.i[27] = 18;
        Caption.i[28] = 20;
        Caption.i[29] = 16;
        Caption.i[30] = 576;
        Caption.i[31] = 69;
        Caption.i[32] = 52;
        Caption.i[33] = 50;
    }
}
