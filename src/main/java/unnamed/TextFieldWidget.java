package unnamed;

/**
 * Dialog showing wrapped message lines above a text field, with three buttons along the bottom.
 */
public final class TextFieldWidget extends FlagUpdater {
    private int width = RemoteConfig.ids[constants63[0]];
    public TextField2 state;
    private String[] lines;

    /**
     * Creates the widget and lays out its text field; the text field's frame
     * becomes the primary button.
     */
    public TextFieldWidget() {
        // On buffers 176 wide or narrower, the margin comes from RemoteConfig.ids[18] instead of
        // ids[43].
        if (isAtMost(GameScreen4.bufferSize, constants63[1])) {
            width = RemoteConfig.ids[constants63[2]];
        }
        state = new TextField2();
        state.left = width + constants63[3];
        state.top = GameScreen4.displayHeight - Widget.ROW_OFFSET - constants63[0];
        // The margin is applied on both sides, so the width is bufferSize - 2 * (width + 10). For
        // example, with width 20 on a 240-wide buffer the field is 180 wide at x = 30.
        state.width = GameScreen4.bufferSize - constants63[4] * (width + constants63[3]);
        state.cursor = Widget.ROW_OFFSET + constants63[4];
        state.dirty = constants63[5] != 0;
        // This must follow creation of state, because primary is the field's own frame.
        primary = state.frame;
    }

    /**
     * Initialises the widget with the given message and cancel button.
     * The text field is cleared, the message is wrapped into lines, the
     * buttons are positioned and this object is set as the active screen.
     *
     * @param message    the message text.
     * @param cancelBtn  the cancel/dismiss button.
     * @param maxLength  the value passed to the text field's mode setter.
     */
    public final void initialize(String message, SpriteButton cancelBtn, int maxLength) {
        try {
            state.setText("");
            state.setMode(maxLength);
            // The wrap width is bufferSize - 2 * width, which matches the draw width in applyTo.
            lines = TextPainter.painter.wrapText(message, GameScreen4.bufferSize - (width << constants63[5]));
            super.secondary = new SpriteButton(IntConstantTable.buttonCode, GameScreen4.getInstance(), constants63[6], null);
            tertiary = cancelBtn;
            if (isNotNull30(super.secondary)) {
                // All buttons sit 26 above the bottom. Relative to the centre, secondary is at
                // -160, tertiary at -35 and primary at +88.
                super.secondary.originX = GameScreen4.bufferSize / constants63[4] - constants63[7];
                super.secondary.originY = GameScreen4.displayHeight - constants63[8];
            }
            if (isNotNull30(tertiary)) {
                tertiary.originX = GameScreen4.bufferSize / constants63[4] - constants63[9];
                tertiary.originY = GameScreen4.displayHeight - constants63[8];
            }
            if (isNotNull30(primary)) {
                primary.originX = GameScreen4.bufferSize / constants63[4] + constants63[10];
                primary.originY = GameScreen4.displayHeight - constants63[8];
            }
            // This is set last, so an exception in any earlier step leaves the previous active
            // screen in place. The exception is printed, not rethrown.
            GameScreen4.activeScreen = this;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Updates the text field and then delegates.
     */
    @Override
    public final void update() {
        // The field ticks before the parent update.
        state.tick();
        super.update();
    }

    /**
     * Renders the widget: draws the wrapped text, the text field, and
     * the parent's buttons.
     *
     * @param canvas the {@link ScaledCanvas2} to draw onto.
     */
    @Override
    public final void applyTo(ScaledCanvas2 canvas) {
        // Text is drawn starting 77 plus Widget.currentIndex above the bottom. Its width is the
        // same as the wrap width.
        GameScreen4.handler.drawText(canvas, width, GameScreen4.displayHeight - constants63[11] - Widget.currentIndex,
                GameScreen4.bufferSize - (width << constants63[5]),
                constants63[12],
                lines,
                (Bitmap) null);
        state.drawFrame(canvas);
        // The buttons are drawn after the field, so they paint over it where they overlap.
        super.applyTo(canvas);
    }

    /**
     * Passes the flag to the text field, then to the parent.
     */
    @Override
    public final void setFlag(int flag) {
        // The field sees each key before the parent does.
        state.handleKey(flag);
        ;
        super.setFlag(flag);
    }

    // ═════════════════════════════════════════════════════════════════════
    // Integer Constant Pool
    // ═════════════════════════════════════════════════════════════════════

    private static int[] constants63;
    static {
        // The resulting values are {43, 176, 18, 10, 2, 1, 8882, 160, 26, 35, 88, 77, 69}.
        constants63 = new int[13];
        constants63[0] = 0xf ^ 0x24;
        constants63[1] = (0x2c ^ 0x1d) - (0x8c ^ 0x90) + (0x39 ^ 0xa2);
        constants63[2] = (0x69 ^ 0x33) + 0x8 + (-80);
        constants63[3] = ((0x10 ^ 0x1a) + (0xb ^ 0x5) - (0x15 ^ 0x1d)) - (0x25 ^ 0x23);
        constants63[4] = 0x4 - ((0x69 ^ 0x55) - (0x54 ^ 0x71) - (0x38 ^ 0x2d));
        constants63[5] = 0x0 + 0x1;
        constants63[6] = 0x22b0 ^ 0x2;
        constants63[7] = 0xb1 ^ 0x11;
        constants63[8] = 0x3a - (0xe ^ 0x24) + (0x7d ^ 0x77);
        constants63[9] = 0x49 - ((0xc2 ^ 0xb3) + 0x1a - (0x51 ^ 0x34));
        constants63[10] = 0xb6 ^ 0xee;
        constants63[11] = 0x78 ^ 0x35;
        constants63[12] = 0x40 | 0x5;
    }

    // ═════════════════════════════════════════════════════════════════════
    // Helpers
    // ═════════════════════════════════════════════════════════════════════

    private static boolean isAtMost(int a, int b) { return a <= b; }
    private static boolean isNotNull30(Object o) { return o != null; }
}
