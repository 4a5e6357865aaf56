/*
 * A one-line text-entry dialog that draws a wrapped prompt above a single TextEditor4 row, with
 * soft buttons along the bottom of the screen. The constructor sizes the row from the screen
 * dimensions and uses frameIndex as the horizontal margin. setContent clears the row, sets its
 * mode, wraps the prompt, places the buttons and then makes this dialog
 * BackgroundScene.activeLayer. Each key press, tick and render goes to the row first and then to
 * the FrameAnimator superclass.
 */
package unnamed;

public final class InputScreen extends FrameAnimator {
    public TextEditor4 row;
    private static int[] constants;
    private String[] wrappedLines;
    /**
     * Starts from a RemoteConfig.ids entry; the constructor may swap it for narrow screens, and it
     * then serves as the left margin for both the prompt and the row.
     */
    private int frameIndex = RemoteConfig.ids[InputScreen.constants[0]];

    static {
        initConstants();
    }

    @Override
    public final void applyKeyState(int key) {
        this.row.handleKey(key);
        super.applyKeyState(key);
    }

    public InputScreen() {
        // Screens whose width is at most constants[1] get a different margin from another
        // RemoteConfig.ids entry.
        if (isAtMost(BackgroundScene.screenWidth2, constants[1])) {
            this.frameIndex = RemoteConfig.ids[constants[2]];
        }
        this.row = new TextEditor4();
        this.row.left = this.frameIndex + constants[3];
        this.row.top = BackgroundScene.screenHeight - GameScreen11.rowHeight - constants[0];
        // The row is inset by frameIndex + constants[3] on each side and constants[4] is 2, so
        // both insets are removed: width 240 with an inset of 12 gives boxWidth 216.
        this.row.boxWidth = BackgroundScene.screenWidth2 - constants[4] * (this.frameIndex + constants[3]);
        this.row.height = GameScreen11.rowHeight + constants[4];
        this.row.focused = constants[5] != 0;
        // The middle soft button is the row's own delete command, so it acts on the row's text.
        this.middleButton = this.row.deleteCommand;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    public final void setContent(String text, MenuItem2 leftButton, int mode) {
        // Any exception is printed and swallowed, so a failure part way leaves the earlier steps
        // applied and the layer possibly not activated.
        try {
            this.row.setText("");
            this.row.setMode(mode);
            // The wrap width is the screen width minus twice frameIndex (the shift by
            // constants[5], which is 1), the same width render passes for the box: 176 wide with
            // margin 8 gives 160.
            this.wrappedLines = TextRenderer2.font.wrap(
                    text, BackgroundScene.screenWidth2 - (this.frameIndex << constants[5]));
            // A new right button is built on every call, so its null check below always passes;
            // the caller's left button may be null and is then not placed.
            this.rightButton = new MenuItem2(
                    StringConstants.defaultLabel, BackgroundScene.getInstance(), constants[6], null);
            this.leftButton = leftButton;
            if (isNotNull(this.rightButton)) {
                // All buttons share one posY and are offset from the screen centre, screenWidth2 /
                // 2.
                this.rightButton.posX = BackgroundScene.screenWidth2 / constants[4] - constants[7];
                this.rightButton.posY = BackgroundScene.screenHeight - constants[8];
            }
            if (isNotNull(this.leftButton)) {
                this.leftButton.posX = BackgroundScene.screenWidth2 / constants[4] - constants[9];
                this.leftButton.posY = BackgroundScene.screenHeight - constants[8];
            }
            if (isNotNull(this.middleButton)) {
                this.middleButton.posX = BackgroundScene.screenWidth2 / constants[4] + constants[10];
                this.middleButton.posY = BackgroundScene.screenHeight - constants[8];
            }
            // This is set last, so the dialog becomes the active layer only once its content and
            // buttons are in place.
            BackgroundScene.activeLayer = this;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isAtMost(int i, int i1) {
        return i <= i1;
    }

    @Override
    public final void render(ScaledCanvas4 canvas) {
        // The prompt box sits above the soft key bar at a fixed height of constants[12], whatever
        // the number of wrapped lines.
        BackgroundScene.mapLoader.drawTextLines(
                canvas,
                this.frameIndex,
                BackgroundScene.screenHeight - constants[11] - GameScreen11.softKeyHeight,
                BackgroundScene.screenWidth2 - (this.frameIndex << constants[5]),
                constants[12],
                this.wrappedLines,
                null);
        this.row.paint(canvas);
        // The superclass draws after the prompt and the row, so its output lands on top of them.
        super.render(canvas);
    }

    @Override
    public final void update() {
        this.row.tick();
        super.update();
    }

    private static void initConstants() {
        // constants[4] and constants[5] come from string lengths, 2 and 1.
        constants = new int[13];
        constants[0] = 0x81 ^ 0xAA;
        constants[1] = (0x88 ^ 0x85) + (123 + 107 - 110 + 53) - (2 ^ 0x3B) + (0x8F ^ 0xA0);
        constants[2] = 114 + 93 - 118 + 124 ^ 117 + 76 - 48 + 54;
        constants[3] = 103 + 137 - 192 + 140 ^ 148 + 69 - 136 + 101;
        constants[4] = "  ".length();
        constants[5] = " ".length();
        constants[6] = -(~0x12B9 & 0x5BBB) & (~0x44 & 0x6BF7);
        constants[7] = 51 + 96 - 91 + 104;
        constants[8] = 0x40 ^ 0x17 ^ (0x4F ^ 2);
        constants[9] = 0xB4 ^ 0x97;
        constants[10] = 0x4F ^ 0x17;
        constants[11] = 0x2B ^ 0x66;
        constants[12] = 0x58 ^ 0x1D;
    }
}
