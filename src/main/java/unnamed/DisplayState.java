/*
 * Holds static state for one on-screen message and draws it. Callers store text through
 * setPendingText, setText or refresh, and reset replaces every field. On each call, render reads
 * that state and picks one of three layouts: a framed message over a measured background, a
 * message with wrapped fallback text beneath it, or a plain message. All layout numbers come from
 * a table that the static initializer fills once, when the class loads.
 */
package unnamed;

public final class DisplayState {
    public static boolean ready;
    static boolean visible;
    /**
     * Message that render draws unless ClientFlags.overrideText is non-null.
     */
    private static String pendingText;
    /**
     * Optional second text, drawn wrapped below the message only while ready is false.
     */
    private static String fallbackText;
    /**
     * Once ready is true, render draws the message only while this is at most constants[2].
     */
    public static int position;
    /**
     * Layout and flag values, indexed by the methods below and filled only by initConstants.
     */
    private static int[] constants;

    private static boolean intToBoolean(int n) {
        return n != 0;
    }

    private static void initConstants() {
        constants = new int[14];
        DisplayState.constants[0] = " ".length();
        DisplayState.constants[1] = ~0x6405 & 0x778d;
        DisplayState.constants[2] = ~0x6481 & 0x77ff;
        DisplayState.constants[3] = 146 + 126 - 256 + 228 ^ 12 + 136 - 61 + 93;
        DisplayState.constants[4] = 0x96 ^ 0x9c;
        DisplayState.constants[5] = (0x4d ^ 0xc) + (0xc3 ^ 0xbf) - (0x25 ^ 0x61) + (7 ^ 0);
        DisplayState.constants[6] = 0x42 ^ 0x3c ^ (0x1a ^ 0x4c);
        DisplayState.constants[7] = "  ".length();
        DisplayState.constants[8] = 0x24 ^ 0x3a;
        DisplayState.constants[9] = (43 + 46 - -45 + 35 ^ 99 + 27 - 47 + 97) & (0x52 ^ 0x5d ^ (0x9e ^ 0x88) ^ -" ".length());
        DisplayState.constants[10] = 0x14 ^ 0x3c ^ (0xac ^ 0x81);
        DisplayState.constants[11] = 0x55 ^ 0x42;
        DisplayState.constants[12] = 0xe6 ^ 0xa3 ^ (0x4d ^ 0x1a);
        DisplayState.constants[13] = 36 + 54 - 17 + 66 ^ 2 + 153 - -10 + 6;
    }

    /**
     * A null message is ignored and every field keeps its old value; otherwise visible, text,
     * fallback and position all change together.
     */
    public static void setPendingText(final String s, final String fallbackText, final int position) {
        if (isNotNull(s)) {
            DisplayState.visible = (DisplayState.constants[0] != 0);
            DisplayState.pendingText = s;
            DisplayState.fallbackText = fallbackText;
            DisplayState.position = position;
        }
    }

    public static void refresh() {
        // Passes a null fallback and the position from constants[1], then sets ready whatever
        // setPendingText did with the text.
        setPendingText(TextStyle.defaultText, null, DisplayState.constants[1]);
        ready = (DisplayState.constants[0] != 0);
    }

    public static void setText(final String s) {
        // Same as refresh but with caller-supplied text; ready is set even when a null text was
        // ignored.
        setPendingText(s, null, DisplayState.constants[1]);
        ready = (DisplayState.constants[0] != 0);
    }

    private static boolean lessOrEqual(final int n, final int limit) {
        return n <= limit;
    }

    /**
     * Both flags and the position all come from constants[9], so they change together, and the
     * text becomes empty rather than null.
     */
    public static void reset() {
        DisplayState.pendingText = "";
        DisplayState.fallbackText = null;
        DisplayState.ready = (DisplayState.constants[9] != 0);
        DisplayState.position = DisplayState.constants[9];
        DisplayState.visible = (DisplayState.constants[9] != 0);
    }

    public static void render(final Canvas3 canvas3) {
        // A non-null override from ClientFlags replaces the stored message for this draw only,
        // leaving pendingText untouched.
        String s = DisplayState.pendingText;
        if (isNotNull(ClientFlags.overrideText)) {
            s = ClientFlags.overrideText;
        }
        // Drawing needs visible set and NameRegistry.enabled off, plus either ready false or
        // position within constants[2].
        if (intToBoolean(DisplayState.visible ? 1 : 0)
                && (!intToBoolean(DisplayState.ready ? 1 : 0) || lessOrEqual(DisplayState.position, DisplayState.constants[2]))
                && isZero(NameRegistry.enabled ? 1 : 0)) {
            ShapeRenderer.drawFrame(Bootstrap.halfWidth - DisplayState.constants[3], DisplayState.constants[4], DisplayState.constants[5], DisplayState.constants[6], canvas3);
            if (intToBoolean(DisplayState.ready ? 1 : 0)) {
                // The background's left edge moves left from halfWidth by the measured width
                // divided by constants[7], plus constants[4], so longer text starts further left.
                Bootstrap.drawBackground(Bootstrap.halfWidth - TextRenderer5.font.measure(s) / DisplayState.constants[7] - DisplayState.constants[4], DisplayState.constants[8], canvas3, DisplayState.constants[9] != 0);
                TextRenderer5.font.drawText(canvas3, s, Bootstrap.halfWidth + DisplayState.constants[10], DisplayState.constants[11], DisplayState.constants[7]);
                "".length();
                if (((0 ^ 0x22) & ~(0x2d ^ 0xf)) == "   ".length()) {
                    return;
                }
            }
            else if (isNotNull(DisplayState.fallbackText)) {
                // With fallback text, the message sits at row constants[12], and the splitter
                // wraps the fallback starting at row constants[13].
                TextRenderer5.font.drawText(canvas3, s, Bootstrap.halfWidth, DisplayState.constants[12], DisplayState.constants[7]);
                TextRenderer5.splitter.drawWrapped(canvas3, DisplayState.fallbackText, Bootstrap.halfWidth, DisplayState.constants[13], DisplayState.constants[7]);
                "".length();
                if ((0xC3 ^ 0xC7) < 0) {
                    return;
                }
            }
            else {
                // With neither ready nor fallback, the message is drawn alone at the row used in
                // the ready layout.
                TextRenderer5.font.drawText(canvas3, s, Bootstrap.halfWidth, DisplayState.constants[11], DisplayState.constants[7]);
            }
        }
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    static {
        initConstants();
    }
}
