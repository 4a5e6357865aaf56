/*
 * A dialog that draws a wrapped prompt and two labelled TextEditor4 rows, with one row focused at
 * a time. After construction, layoutText measures the labels, sets the margin and places both
 * rows; setContent then resets the rows, wraps the prompt using that margin, stores the buttons
 * and activates the layer. Each update moves focus by key or tap, syncs the focus flags and the
 * middle button to focusedRow, ticks only the focused row and repositions the soft buttons. Key
 * presses reach only the focused row before the superclass sees them.
 */
package unnamed;

/**
 * Dialog with two labelled input rows. focusedRow picks the row that gets keys and ticks: zero means
 * the upper row, any other value the lower one.
 */
public final class TwoFieldInputScreen extends FrameAnimator implements EventCallback {
    /**
     * Pixel width of the wider label, set by layoutText; both rows are shifted right by it so they
     * line up.
     */
    private int labelWidth;
    private String[] wrappedLines;
    private int focusedRow;
    private int margin;
    private static int[] constants;
    public TextEditor4 upperRow;
    public TextEditor4 lowerRow;
    private int lineCount;

    static {
        initConstants();
    }

    private static boolean isAtMost(int i, int i1) {
        return i <= i1;
    }

    /**
     * Call this before setContent, which wraps text using margin; margin stays 0 until this
     * runs.
     */
    public final void layoutText(String upperText, String lowerText) {
        int widest;
        // When the widths are equal, the lower label's width is used, which is the same value.
        if (isGreater(TextRenderer2.font.stringWidth(upperText), TextRenderer2.font.stringWidth(lowerText))) {
            widest = TextRenderer2.font.stringWidth(upperText);
        } else {
            widest = TextRenderer2.font.stringWidth(lowerText);
        }
        this.labelWidth = widest;
        this.margin = constants[1];
        this.focusedRow = constants[2];

        // Screens at most constants[3] wide replace the margin with constants[4].
        if (isAtMost(BackgroundScene.screenWidth2, constants[3])) {
            this.margin = constants[4];
        }

        this.upperRow.left = this.margin + this.labelWidth + constants[4];
        // The upper row sits two row heights above the bottom edge and the lower row one row
        // height (constants[5] is 2), each minus its own offset.
        this.upperRow.top = BackgroundScene.screenHeight - constants[5] * GameScreen11.rowHeight - constants[6];
        // The row width removes the margin on both sides (twice margin) plus the label column.
        this.upperRow.boxWidth =
                BackgroundScene.screenWidth2 - constants[5] * this.margin - this.labelWidth - constants[7];
        this.upperRow.height = GameScreen11.rowHeight + constants[5];
        // Only the upper row's flag is set here; update sets both flags each frame after that.
        this.upperRow.focused = constants[8] != 0;
        this.upperRow.placeholder = upperText;
        this.lowerRow.left = this.margin + this.labelWidth + constants[4];
        this.lowerRow.top = BackgroundScene.screenHeight - GameScreen11.rowHeight - constants[9];
        this.lowerRow.boxWidth =
                BackgroundScene.screenWidth2 - constants[5] * this.margin - this.labelWidth - constants[7];
        this.lowerRow.height = GameScreen11.rowHeight + constants[5];
        this.lowerRow.placeholder = lowerText;
        this.middleButton = this.upperRow.deleteCommand;
    }

    public TwoFieldInputScreen() {
        // the created item is not kept
        new MenuItem2("", constants[0], null);
        this.upperRow = new TextEditor4();
        this.lowerRow = new TextEditor4();
    }

    @Override
    public final void applyKeyState(int key) {
        // Each key goes to one row only, chosen by focusedRow.
        if (isZero(this.focusedRow)) {
            this.upperRow.handleKey(key);
        } else {
            this.lowerRow.handleKey(key);
        }
        super.applyKeyState(key);
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    @Override
    public final void render(ScaledCanvas4 canvas) {
        // The text box grows upward by constants[12] per wrapped line, so its bottom edge stays
        // put. lineCount holds the line count from setContent.
        BackgroundScene.mapLoader.drawTextLines(
                canvas,
                this.margin,
                BackgroundScene.screenHeight
                        - constants[11]
                        - GameScreen11.softKeyHeight
                        - this.lineCount * constants[12],
                BackgroundScene.screenWidth2 - (this.margin << constants[8]),
                constants[13] + this.lineCount * constants[12],
                this.wrappedLines,
                null);
        // Label x is row.left - labelWidth - constants[15], which works out to margin +
        // constants[4] - constants[15], so both labels start at the same x whatever their own
        // width; each label is its placeholder plus a RemoteConfig.keys suffix.
        TextRenderer2.font.drawText(
                canvas,
                this.upperRow.placeholder + RemoteConfig.keys[constants[14]],
                this.upperRow.left - this.labelWidth - constants[15],
                this.upperRow.top + constants[15],
                constants[2]);
        this.upperRow.paint(canvas);
        // This comes after the upper row paints, so the lower label and row are drawn under a clip
        // covering the whole screen width and height.
        canvas.setClip(constants[2], constants[2], BackgroundScene.screenWidth2, BackgroundScene.screenHeight);
        TextRenderer2.font.drawText(
                canvas,
                this.lowerRow.placeholder + RemoteConfig.keys[constants[14]],
                this.lowerRow.left - this.labelWidth - constants[15],
                this.lowerRow.top + constants[15],
                constants[2]);
        this.lowerRow.paint(canvas);
        super.render(canvas);
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    @Override
    public final void onEvent(int id, Object payload) {
    }

    private static boolean isGreater(int i, int i1) {
        return i > i1;
    }

    @Override
    public final void update() {
        // Held key states at index 2 and at constants[16] pick the row; if both are held, the
        // second check wins and focusedRow becomes 1, which is the lower row.
        if (isNonZero(BackgroundScene.keyDownState[constants[5]] ? 1 : 0)) {
            this.focusedRow = constants[2];
        }
        if (isNonZero(BackgroundScene.keyDownState[constants[16]] ? 1 : 0)) {
            this.focusedRow = constants[8];
        }
        // Focus flags and the middle button follow focusedRow on every frame, and only the focused
        // row ticks, so the other row's cursor state does not advance.
        if (isZero(this.focusedRow)) {
            this.upperRow.focused = constants[8] != 0;
            this.lowerRow.focused = constants[2] != 0;
            this.middleButton = this.upperRow.deleteCommand;
            this.upperRow.tick();
        } else {
            this.upperRow.focused = constants[2] != 0;
            this.lowerRow.focused = constants[8] != 0;
            this.middleButton = this.lowerRow.deleteCommand;
            this.lowerRow.tick();
        }
        // A tap is checked only when the HUD is visible, the pointer is up and a tap is pending;
        // if both row rectangles pass isAreaClear, the lower row wins because it is tested second.
        if (isNonZero(BackgroundScene.hudVisible ? 1 : 0)) {
            if (isNonZero(BackgroundScene.pointerUp ? 1 : 0)) {
                if (isNonZero(BackgroundScene.tapPending ? 1 : 0)) {
                    if (isNonZero(BackgroundScene.isAreaClear(
                            this.upperRow.left, this.upperRow.top, this.upperRow.boxWidth, this.upperRow.height)
                            ? 1
                            : 0)) {
                        this.focusedRow = constants[2];
                    }
                    if (isNonZero(BackgroundScene.isAreaClear(
                            this.lowerRow.left, this.lowerRow.top, this.lowerRow.boxWidth, this.lowerRow.height)
                            ? 1
                            : 0)) {
                        this.focusedRow = constants[8];
                    }
                }
            }
        }
        // Buttons are repositioned every frame because setContent only stores the caller's
        // buttons, and middleButton changes with focus.
        if (isNotNull(this.rightButton)) {
            this.rightButton.posX = BackgroundScene.screenWidth2 / constants[5] - constants[17];
            this.rightButton.posY = BackgroundScene.screenHeight - constants[18];
        }
        if (isNotNull(this.leftButton)) {
            this.leftButton.posX = BackgroundScene.screenWidth2 / constants[5] - constants[19];
            this.leftButton.posY = BackgroundScene.screenHeight - constants[18];
        }
        if (isNotNull(this.middleButton)) {
            this.middleButton.posX = BackgroundScene.screenWidth2 / constants[5] + constants[20];
            this.middleButton.posY = BackgroundScene.screenHeight - constants[18];
        }
        super.update();
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    public final void setContent(
            String text, MenuItem2 rightButton, MenuItem2 leftButton, int upperMode, int lowerMode) {
        this.upperRow.setText("");
        this.upperRow.setMode(upperMode);
        this.lowerRow.setText("");
        this.lowerRow.setMode(lowerMode);
        // Wraps to the screen width minus three margins (constants[10] is 3): width 240 with
        // margin 10 gives 210, while render sizes the box to the width minus two margins.
        this.wrappedLines = TextRenderer2.font.wrap(
                text, BackgroundScene.screenWidth2 - this.margin * constants[10]);
        // lineCount is the wrapped line count; render uses it to size the
        // text box.
        this.lineCount = TextRenderer2.font.wrapLines(
                        text, BackgroundScene.screenWidth2 - this.margin * constants[10])
                .size();
        this.rightButton = rightButton;
        this.leftButton = leftButton;
        // Setting the layer last means the dialog shows only after both rows and the prompt are
        // reset.
        BackgroundScene.activeLayer = this;
    }

    private static void initConstants() {
        // constants[5], constants[8] and constants[10] come from string lengths 2, 1 and 3;
        // constants[8] is both the lower-row focus value and the flag that makes a row focused.
        constants = new int[21];
        constants[0] = -(~0x48A8 & 0x7CBD) & (~3 & 0x37FF);
        constants[1] = 0x27 ^ 0x4E ^ (0xD8 ^ 0x99);
        constants[2] = (0x20 ^ 0x19) & ~(9 ^ 0x30);
        constants[3] = 23 + 168 - 49 + 34;
        constants[4] = 0x69 ^ 0x63;
        constants[5] = "  ".length();
        constants[6] = 0x63 ^ 0x51;
        constants[7] = 0x25 ^ 0x31;
        constants[8] = " ".length();
        constants[9] = 67 + 67 - 110 + 115 ^ 79 + 142 - 91 + 30;
        constants[10] = "   ".length();
        constants[11] = 0xD2 ^ 0x87;
        constants[12] = 0x74 ^ 0x79;
        constants[13] = 0xCA ^ 0x9A;
        constants[14] = -(~0x170 & 0x3DF8) & (~0x40 & 0x3DE7);
        constants[15] = 3 ^ 0x40 ^ (0xC3 ^ 0x85);
        constants[16] = 0x37 ^ 0x3F;
        constants[17] = 69 + 117 - 128 + 102;
        constants[18] = 0x58 ^ 0x12 ^ (0x58 ^ 8);
        constants[19] = 0xD2 ^ 0xBD ^ (6 ^ 0x4A);
        constants[20] = 12 + 190 - 55 + 52 ^ 55 + 91 - 108 + 121;
    }
}
