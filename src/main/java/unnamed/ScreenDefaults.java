/*
 * Holds static state for a centered title overlay and draws it. configure, configureDefault and
 * restoreDefaults set the title, an optional second line, a size value and the enabled and visible
 * flags, while reset clears them. render draws a framed box with the title, or with the title and
 * second line, only when the flags, the size value and ActionRegistry allow it; TitleOverride.text
 * replaces the title whenever it is set.
 */
package unnamed;

public final class ScreenDefaults {
    private static int[] constants;
    public static boolean visible;
    private static String defaultText;
    private static String text;
    static boolean enabled;
    public static int fontSize;

    // Configure the default screen text (title) and message
    public static void configure(String mainText, String subText, int fontSize) {
        // A null title leaves all state unchanged; otherwise enabled becomes true.
        if (mainText != null) {
            enabled = constants[0] != 0;
            defaultText = mainText;
            text = subText;
            ScreenDefaults.fontSize = fontSize;
        }
    }

    public static void reset() {
        // Afterwards both flags are false and fontSize is 0, so render draws nothing.
        defaultText = "";
        text = (String) null;
        visible = constants[9] != 0;
        fontSize = constants[9];
        enabled = constants[9] != 0;
    }

    public static void configureDefault(String text) {
        configure(text, (String) null, constants[1]);
        // visible is true while fontSize is 5000, which is above 4990, so render draws nothing
        // until fontSize drops to 4990 or lower.
        visible = constants[0] != 0;
    }

    public static void restoreDefaults() {
        configure(StringConstants.defaultScreenName, (String) null, constants[1]);
        visible = constants[0] != 0;
    }

    public static void render(ScaledPainter p) {
        String title = ScreenDefaults.defaultText;
        if (TitleOverride.text != null) {
            title = TitleOverride.text;
        }

        // Drawing needs enabled to be true, ActionRegistry to be unlocked, and either visible to
        // be false or fontSize to be at most 4990.
        if (ScreenDefaults.enabled
            && (!ScreenDefaults.visible || ScreenDefaults.fontSize <= constants[2])
            && !ActionRegistry.locked) {
            // The box is 128 wide from centerX minus 64, so it is centered, and it spans 40 from y
            // 10.
            TooltipRenderer.drawFramedRect(AssetLoader.centerX - constants[3],
                constants[4], constants[5], constants[6], p);

            if (ScreenDefaults.visible) {
                AssetLoader.submitDraw(
                    AssetLoader.centerX - Graphics2.FontMetrics.stringWidth(title) / constants[7] - constants[4],
                    constants[8], p, constants[9] != 0);

                Graphics2.FontMetrics.drawString(
                    p, title, AssetLoader.centerX + constants[10],
                    constants[11], constants[7]);
            } else if (ScreenDefaults.text != null) {
                // With a second line, the title goes at y 18 and the second line at y 32;
                // otherwise the title is drawn alone at y 23.
                Graphics2.FontMetrics.drawString(
                    p, title, AssetLoader.centerX,
                    constants[12], constants[7]);
                Graphics2.Painter.drawString(
                    p, text, AssetLoader.centerX,
                    constants[13], constants[7]);
            } else {
                Graphics2.FontMetrics.drawString(
                    p, title, AssetLoader.centerX,
                    constants[11], constants[7]);
            }
        }
    }

    private static void initConstants() {
        constants = new int[14];
        constants[0] = 1;
        constants[1] = 5000;
        constants[2] = 4990;
        constants[3] = 64;
        constants[4] = 10;
        constants[5] = 128;
        constants[6] = 40;
        constants[7] = 2;
        constants[8] = 30;
        constants[9] = 0;
        constants[10] = 5;
        constants[11] = 23;
        constants[12] = 18;
        constants[13] = 32;
    }

    static {
        initConstants();
    }
}
