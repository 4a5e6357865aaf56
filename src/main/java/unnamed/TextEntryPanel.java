/*
 * Input panel showing wrapped prompt lines above a TextField and up to three buttons. process,
 * paint and handleKey each give the event to the text field first, then to Painter. The
 * constructor sizes and places the field from GameEngine dimensions. setText then fills the lines
 * and positions the buttons before making this panel the active channel.
 */
package unnamed;

public final class TextEntryPanel extends Painter {
    /**
     * Horizontal inset, set from Config.ids after the static constants are ready; the constructor
     * may replace it on narrow screens.
     */
    private int cursorPos = Config.ids[constants[0]];
    public TextField cursor;
    private String[] lines;
    private static int[] constants;

    @Override
    public final void process() {
        this.cursor.update();
        super.process();
    }

    static {
        TextEntryPanel.initConstants();
    }

    @Override
    public final void paint(GraphicsContext context) {
        // Lines are drawn within the same width expression setText wrapped them to, so wrapping
        // and painting agree; changing one needs the other.
        GameEngine.renderer.drawText(context, this.cursorPos, GameEngine.screenHeight - constants[11] - MazeCanvas.threshold, GameEngine.refreshRate - (this.cursorPos << constants[5]), constants[12], this.lines, (Image) null);
        this.cursor.drawFrame(context);
        super.paint(context);
    }

    @Override
    public final void handleKey(int n) {
        this.cursor.handleKey(n);
        super.handleKey(n);
    }

    // Wraps the prompt text, resets the input field and lays out the three buttons along the bottom edge.
    public final void setText(String string, Button button, int n) {
        try {
            this.cursor.setText("");
            this.cursor.setMode(n);
            this.lines = TextRenderer7.wrapper.wrapText(string, GameEngine.refreshRate - (this.cursorPos << constants[5]));
            // A fresh tertiary button is created on every call, replacing any earlier one.
            this.tertiaryHandle = new Button(ConstantTable3.defaultLabel, GameEngine.getInstance(), constants[6], null);
            this.secondaryHandle = button;
            if (TextEntryPanel.isNotNull(this.tertiaryHandle)) {
                // All three buttons share one row, constants[8] above the bottom edge. They differ
                // only in their horizontal offset from refreshRate divided by constants[4].
                this.tertiaryHandle.originX = GameEngine.refreshRate / constants[4] - constants[7];
                this.tertiaryHandle.originY = GameEngine.screenHeight - constants[8];
            }
            if (TextEntryPanel.isNotNull(this.secondaryHandle)) {
                this.secondaryHandle.originX = GameEngine.refreshRate / constants[4] - constants[9];
                this.secondaryHandle.originY = GameEngine.screenHeight - constants[8];
            }
            // primaryHandle comes from the text field's handle in the constructor and may be null,
            // so it is checked like the others.
            if (TextEntryPanel.isNotNull(this.primaryHandle)) {
                this.primaryHandle.originX = GameEngine.refreshRate / constants[4] + constants[10];
                this.primaryHandle.originY = GameEngine.screenHeight - constants[8];
            }
            // Reached only if nothing above threw; on an exception the trace is printed and the
            // active channel stays as it was.
            GameEngine.activeChannel = this;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean lessOrEqual(int n, int n2) {
        return n <= n2;
    }

    private static void initConstants() {
        constants = new int[13];
        constants[0] = 94 ^ 123 ^ 31 ^ 17;
        constants[1] = 75 + 89 - 36 + 48;
        constants[2] = 220 ^ 206;
        constants[3] = 92 ^ 86;
        constants[4] = 2 ^ 0;
        constants[5] = "  ".length() >>> 1;
        constants[6] = 25891 ^ 18321;
        constants[7] = 3 + 32 - 29 + 154;
        constants[8] = 71 ^ 93;
        constants[9] = 194 ^ 225;
        constants[10] = 70 ^ 26 ^ 229 ^ 225;
        constants[11] = 18 ^ 95;
        constants[12] = 116 + 86 - 34 + 58 ^ 52 + 135 - 110 + 90;
    }

    public TextEntryPanel() {
        // When refreshRate is at most constants[1], a different inset from Config.ids is used.
        if (TextEntryPanel.lessOrEqual(GameEngine.refreshRate, constants[1])) {
            this.cursorPos = Config.ids[constants[2]];
        }
        this.cursor = new TextField();
        this.cursor.left = this.cursorPos + constants[3];
        this.cursor.originX = GameEngine.screenHeight - MazeCanvas.baseOffset - constants[0];
        // Width removes the inset plus constants[3], constants[4] times, from refreshRate, so the
        // field narrows as the inset grows.
        this.cursor.width = GameEngine.refreshRate - constants[4] * (this.cursorPos + constants[3]);
        this.cursor.height = MazeCanvas.baseOffset + constants[4];
        this.cursor.dirty = constants[5] != 0;
        // Binding the field's handle here lets setText position it as the primary button.
        this.primaryHandle = this.cursor.handle;
    }
}
