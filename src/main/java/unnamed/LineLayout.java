/*
 * Shows a text as a box above a parent tile layer, one newline-separated line at a time. startText
 * builds a layout for the first line; when there are more, it keeps the line array in the static
 * current and attaches a UiElement whose event reaches accept, which replaces current with a
 * layout of the next line until the array runs out. Each layout adds itself to pauseEvent and
 * claims the parent's bindingTarget, and activate removes it once another layout holds the parent,
 * the binding is cleared or its lifetime ends.
 */
package unnamed;

public final class LineLayout extends CommandRegistry2 implements Receiver {

    private static int[] constants;
    /**
     * Layout of the line now shown in a multi-line sequence; a single-line text never sets it, and
     * accept sets it to null after the last line.
     */
    public static LineLayout current;

    private boolean ready;
    private TileLayer parent;
    /**
     * Holds the parent's posX and serves as the box's horizontal centre in dispatch.
     */
    private int baseY;
    /**
     * Holds the parent's anchorY3, the base the box is drawn upward from.
     */
    private int maxY;
    /**
     * Set in activate to the parent's columns plus constants[5], lifting the box further above the
     * base.
     */
    private int scrollOffset;
    private String[] fragments;
    /**
     * Lifetime counted in activate calls: a start of zero removes the layout on its first
     * activate, and a negative start never reaches zero, leaving removal to the parent binding.
     */
    private int remaining;
    private int width = RemoteConfig.ids[constants[0]];
    private String[] lines;
    private int lineIndex;
    /**
     * Starts at constants[8] and drops by one per activate until it reaches constants[2], moving
     * the box vertically.
     */
    private int scrollY;
    public UiElement task;

    public LineLayout() {
        this.ready = RemoteConfig.flags[constants[1]];
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    // Shows the first line of the text; further lines are shown one after another when the task fires.
    public static void startText(String text, int remaining, TileLayer parent) {
        // A text without newlines gives a one-element array, so the first branch runs and no
        // sequence is kept.
        String[] lines = MathUtil2.splitString(text, "\n", constants[1]);
        if(isEqual(lines.length, constants[2])) {
            createLayout(lines[constants[1]], remaining, parent);
        } else {
            current = createLayout(lines[constants[1]], remaining, parent);
            current.lineIndex = constants[1];
            current.lines = lines;
            // This one UiElement is passed on to every later layout, and accept reacts only to an
            // event equal to constants[4], the same constant given here.
            current.task = new UiElement(WindowConfig.windowSize, current, constants[4], null);
        }
    }

    private static boolean isGreater(int value, int bound) {
        return value > bound;
    }

    private static void initConstants() {
        constants = new int[17];
        constants[0] = 0x70 ^ 0x2D ^ (0x8B ^ 0xC5);
        constants[1] = (0xAA ^ 0x87 ^ (0x7C ^ 0x64)) & (98 + 146 - 203 + 127 ^ 146 + 1 - 144 + 154 ^ -" ".length());
        constants[2] = " ".length();
        constants[3] = ~0x6412 & 0x67FA;
        constants[4] = -(~0x2361 & 0x63E7) & (~0x200A & 0x7FCF);
        constants[5] = 0x57 ^ 0x5D;
        constants[6] = 0x57 ^ 0x24 ^ (0x9A ^ 0xA9);
        constants[7] = (0x8C ^ 0x90) + (0x7C ^ 0x77) - -(4 ^ 0x14) + (0xC5 ^ 0x8C);
        constants[8] = 15 + 163 - 169 + 163 ^ 22 + 35 - -18 + 96;
        constants[9] = -" ".length() & (~0 & 0xFFFFFF);
        constants[10] = "  ".length();
        constants[11] = 0x3E ^ 0x31;
        constants[12] = 0xC8 ^ 0xC4;
        constants[13] = ~0x4C52 & 0x4FFF;
        constants[14] = "   ".length();
        constants[15] = 0x9C ^ 0x8D;
        constants[16] = 0x34 ^ 0x30;
    }

    public static LineLayout createLayout(String text, int remaining, TileLayer parent) {
        LineLayout layout = new LineLayout();
        // Texts shorter than constants[5] get a narrower box, and a screen width equal to
        // constants[7] overrides either width.
        if(isLess(text.length(), constants[5])) {
            layout.width = constants[6];
        }

        if(isEqual(ScreenMetrics.screenWidth, constants[7])) {
            layout.width = constants[7];
        }

        layout.fragments = Graphics2.wrapper.wrap(text, layout.width - constants[5]);
        layout.remaining = remaining;
        layout.parent = parent;
        layout.baseY = parent.posX;
        layout.maxY = parent.anchorY3;
        // Holding bindingTarget keeps this layout registered; activate drops any layout that loses
        // it.
        parent.bindingTarget = layout;
        layout.scrollY = constants[8];
        pauseEvent.addElement(layout);
        return layout;
    }

    @Override
    public final void accept(int event, Object data) {
        if(isEqual(event, constants[4])) {
            int nextIndex;
            // Works on the static current, not this. With three lines, accept at index 2 gives 3,
            // which is not below 3, so the binding and current are cleared and the shown layout
            // leaves on its next activate.
            if(isAtLeast(nextIndex = current.lineIndex + 1, current.lines.length)) {
                current.parent.bindingTarget = null;
                current = null;
            } else {
                LineLayout next;
                // The new layout takes the parent's bindingTarget, so the previous one unregisters
                // on its next activate.
                next = createLayout(current.lines[nextIndex], current.remaining, current.parent);
                next.lineIndex = nextIndex;
                next.lines = current.lines;
                next.task = current.task;
                current = next;
            }
        }

    }

    @Override
    public final void activate() {
        if(isNotNull(this.parent)) {
            this.baseY = this.parent.posX;
            this.maxY = this.parent.anchorY3;
            this.scrollOffset = this.parent.columns + constants[5];
        }

        if(isPositive(this.remaining)) {
            --this.remaining;
        }

        if(isGreater(this.scrollY, constants[2])) {
            --this.scrollY;
        }

        // With a null parent only the lifetime test applies; otherwise a cleared binding or one
        // held by another layout also removes it.
        if(isNotNull(this.parent) && isNotNull(this.parent.bindingTarget) && !isSame(this.parent.bindingTarget, this) || isNotNull(this.parent) && !isNotNull(this.parent.bindingTarget) || isZero(this.remaining)) {
            leftSoftEvent.removeElement(this);
            pauseEvent.removeElement(this);
        }

    }

    private static boolean isEqual(int value, int other) {
        return value == other;
    }

    @Override
    public final void dispatch(ScaledPainter canvas) {
        int centerX = this.baseY;
        int bottomY = this.maxY;
        canvas.setLineWidth(constants[9]);
        // The box top is the base minus both offsets plus scrollY minus one row per fragment; the
        // fill is slightly wider and taller than the outline drawn next.
        canvas.fillRect(centerX - this.width / constants[10] - constants[2], bottomY - this.scrollOffset - constants[11] + this.scrollY - this.fragments.length * constants[12] - constants[5], this.width + constants[10], (this.fragments.length + constants[2]) * constants[12] + constants[2], constants[12], constants[12]);
        canvas.setLineWidth(constants[1]);
        canvas.drawBezier(centerX - this.width / constants[10] - constants[2], bottomY - this.scrollOffset - constants[11] + this.scrollY - this.fragments.length * constants[12] - constants[5], this.width + constants[2], (this.fragments.length + constants[2]) * constants[12], constants[12], constants[12]);
        Blitter.drawFrame(canvas, constants[13], centerX - constants[14], bottomY - this.scrollOffset - constants[11] + this.scrollY + constants[10], constants[1], constants[15]);

        for(int lineNo = constants[1]; isLess(lineNo, this.fragments.length); ++lineNo) {
            // Rows step down from the box top by one row height each, so their order follows the
            // wrapped fragments.
            Graphics2.glyphs.drawText(canvas, this.fragments[lineNo], centerX, bottomY - this.scrollOffset - constants[11] + this.scrollY + lineNo * constants[12] - this.fragments.length * constants[12] - constants[16], constants[10]);
        }

    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isSame(Object value, Object other) {
        return value == other;
    }

    private static boolean isAtLeast(int value, int bound) {
        return value >= bound;
    }

    private static boolean isLess(int value, int bound) {
        return value < bound;
    }

    static {
        initConstants();
    }
}
