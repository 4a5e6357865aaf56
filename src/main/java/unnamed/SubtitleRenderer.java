/*
 * Draws a centered notice box holding either one or two lines of text, or an icon beside a line
 * when enabled is true. set, setText, reset and clear write the shared static fields, and draw
 * reads them each frame. GameState2.overrideText, when non-null, replaces the primary text at draw
 * time.
 */
package unnamed;

public final class SubtitleRenderer {

    private static String secondaryText;
    static boolean active;
    private static String primaryText;

    private static int[] constants;

    /**
     * Selects the icon layout; while it is true, draw also waits until offset is 4990 or less.
     */
    public static boolean enabled;
    public static int offset;

    static {
        initConstants();
    }

    public static void draw(Graphics g) {
        String text = primaryText;
        if (GameState2.overrideText != null) {
            text = GameState2.overrideText;
        }
        
        // reset and setText set offset to 5000, so in the icon layout the box stays hidden until
        // offset has dropped by at least 10 elsewhere.
        if ((isNonZero(active ? 1 : 0)
                && (!isNonZero(enabled ? 1 : 0) || isAtMost(offset, constants[2])))
                && isZero(Registry2.ready ? 1 : 0)) {
            // The box is 128 wide and 40 tall, centered on centerX, with its top at 10.
            HudRenderer.drawPanel(BackgroundScene.centerX
                    - constants[3], constants[4], constants[5], constants[6], g);
            
            if (isNonZero(enabled ? 1 : 0)) {
                // The tile's x is centerX minus half the text width minus 10, which puts it left
                // of the centered text.
                BackgroundScene.renderTile(
                        BackgroundScene.centerX
                                - TextRenderer.smallFont.stringWidth(text)
                                        / constants[7] - constants[4],
                        constants[8], g, constants[9] != 0);
                TextRenderer.smallFont.drawString(g, text,
                        BackgroundScene.centerX + constants[10],
                        constants[11], constants[7]);
            } else if (isNotNull(secondaryText)) {
                // In the two-line layout, the small-font primary line is at y 18 and the
                // default-font secondary line at y 32.
                TextRenderer.smallFont.drawString(g, text, BackgroundScene.centerX,
                        constants[12], constants[7]);
                TextRenderer.defaultFont.drawString(g, secondaryText,
                        BackgroundScene.centerX, constants[13], constants[7]);
            } else {
                TextRenderer.smallFont.drawString(g, text, BackgroundScene.centerX,
                        constants[11], constants[7]);
            }
        }
    }

    private static boolean isAtMost(int arg0, int arg1) {
        return arg0 <= arg1;
    }

    private static boolean isNonZero(int arg0) {
        return arg0 != 0 ? true : false;
    }

    public static void set(String text, String subText, int value) {
        // A null text leaves every field unchanged, so the previous notice stays.
        if (isNotNull(text)) {
            active = constants[0] != 0;
            primaryText = text;
            secondaryText = subText;
            offset = value;
        }
    }

    /**
     * Shows ConstantTable.defaultText with offset 5000 in the icon layout.
     */
    public static void reset() {
        set(ConstantTable.defaultText, (String) null, constants[1]);
        enabled = constants[0] != 0;
    }

    /**
     * Undoes every field that set writes, so draw shows nothing until the next set call.
     */
    public static void clear() {
        primaryText = "";
        secondaryText = null;
        enabled = constants[9] != 0;
        offset = constants[9];
        active = constants[9] != 0;
    }

    private static void initConstants() {
        constants = new int[14];
       
        constants[0] = " ".length();
        constants[1] = ~0xc33 & 0x1fbb;
        constants[2] = -(~0x1ca8 & 0x3caa) & (~0x80 & 0x33ff);
        constants[3] = 0x36 ^ 0x76;
        constants[4] = 0x14 ^ 0x1e;
        constants[5] = 0x2b + 0x32 + 0x20 + 0x3;
        constants[6] = 0xbc ^ 0x94;
        constants[7] = "  ".length();
        constants[8] = 0x11 ^ 0xf;
        constants[9] = (0xcb ^ 0x84) & ~(0xe8 ^ 0xa7);
        constants[10] = 0x91 ^ 0xb7 ^ (0xa1 ^ 0x82);
        constants[11] = 0x92 ^ 0x85;
        constants[12] = 0 ^ 0x12;
        constants[13] = 0xe7 ^ 0xc7;
    }

    public static void setText(String text) {
        set(text, (String) null, constants[1]);
        // enabled is set even when text is null and set ignored the call.
        enabled = constants[0] != 0;
    }

    private static boolean isZero(int arg0) {
        return arg0 == 0;
    }

    private static boolean isNotNull(Object arg0) {
        return arg0 != null;
    }

}
