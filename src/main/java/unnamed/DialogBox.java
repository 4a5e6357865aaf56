/*
 * Shows text boxes attached to a Unit3 owner, optionally split into pages. show splits the text on
 * newlines. create wraps one page, links it to the owner through owner.mainPalette and adds it to
 * EventSource.first. Each display call follows the owner, counts the lifetime down and removes the
 * box once the owner points elsewhere or the count reaches zero. For multi-page text the static
 * activeBox holds the current page, and handle(int, Object) with code constants[4] replaces it
 * with the next page or ends the sequence.
 */
package unnamed;

public final class DialogBox extends EventSource implements EventSink2 {
    /**
     * Current page box of a multi-page sequence, or null. It is static, so only one paged sequence
     * is tracked at a time.
     */
    public static DialogBox activeBox;
    /**
     * Wrapped lines of this page, drawn one per row of height constants[12].
     */
    private String[] lines;
    /**
     * All newline-split pages; set only on paged boxes, so single-page boxes keep null.
     */
    private String[] pages;
    /**
     * Display calls left before the box removes itself; drops by one per call while positive.
     */
    private int remaining;
    private int pageIndex;
    /**
     * Vertical shift added to every drawn element; starts at constants[8] and falls by one per
     * display call until it reaches one.
     */
    private int offset;
    /**
     * startY takes owner.posX and serves as the horizontal centre; startX takes owner.posY and
     * serves as the vertical base.
     */
    private int startY;
    private int startX;
    public SpriteButton action;
    private int tailOffset;
    /**
     * Box width; the text is wrapped to this minus constants[5].
     */
    private int state = RemoteConfig.ids[DialogBox.constants[0]];
    private Unit3 owner;
    private boolean enabled = RemoteConfig.flags[DialogBox.constants[1]];
    private static int[] constants;

    static {
        // Runs before any instance exists, so the field initializers for state and enabled can
        // already index constants.
        DialogBox.initConstants();
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    /**
     * Width is chosen in order: the RemoteConfig default, constants[6] for text shorter than
     * constants[5], then constants[7] overriding both when GameScreen4.bufferSize equals it.
     */
    public static DialogBox create(String string, int n, Unit3 owner) {
        DialogBox dialogBox = new DialogBox();
        if (DialogBox.isLessThan(string.length(), constants[5])) {
            dialogBox.state = constants[6];
        }
        if (DialogBox.isEqual(GameScreen4.bufferSize, constants[7])) {
            dialogBox.state = constants[7];
        }
        dialogBox.lines = TextPainter.HIGHLIGHT.wrap(string, dialogBox.state - constants[5]);
        dialogBox.offset = constants[8];
        dialogBox.startY = owner.posX;
        dialogBox.startX = owner.posY;
        dialogBox.remaining = n;
        dialogBox.owner = owner;
        // Makes this the owner's current box; an older box of the same owner sees the mismatch and
        // removes itself on its next display call.
        owner.mainPalette = dialogBox;
        EventSource.first.addElement(dialogBox);
        return dialogBox;
    }

    private static boolean isSameObject(Object objectt, Object object2) {
        return objectt == object2;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isGreaterOrEqual(int n, int n2) {
        return n >= n2;
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static void initConstants() {
        DialogBox.constants = new int[17];
        DialogBox.constants[0] = 0x32 ^ 0x21;
        DialogBox.constants[1] = (0x8C ^ 0x95) & ~(0x1E ^ 0x7);
        DialogBox.constants[2] = " ".length();
        DialogBox.constants[3] = ~0x6014 & 0x63FC;
        DialogBox.constants[4] = -(~0x1480 & 0x549A) & (~0x86 & 0x5FDF);
        DialogBox.constants[5] = 0x12 ^ 0x18;
        DialogBox.constants[6] = 0xD0 ^ 0x90;
        DialogBox.constants[7] = (0x31 ^ 0x44) + (0x8A ^ 0xB0) - (61 + 20 - 20 + 101) + (0xF1 ^ 0x82);
        DialogBox.constants[8] = 0x78 ^ 0x3F ^ (0x13 ^ 0x53);
        DialogBox.constants[9] = -" ".length() & (~0 & 0xFFFFFF);
        DialogBox.constants[10] = "  ".length();
        DialogBox.constants[11] = 0x35 ^ 0x3A;
        DialogBox.constants[12] = 0x8E ^ 0x82;
        DialogBox.constants[13] = ~0x4840 & 0x4BED;
        DialogBox.constants[14] = "   ".length();
        DialogBox.constants[15] = 0x70 ^ 0x61;
        DialogBox.constants[16] = 0x6C ^ 0x68;
    }

    private static boolean isNotNull(Object objectt) {
        return objectt != null;
    }

    @Override
    public final void handle(int n, Object object) {
        // Works on the shared activeBox, not this. Example: with three pages and pageIndex 2, n2
        // becomes 3, which is not below 3, so the sequence ends.
        if (DialogBox.isEqual(n, constants[4])) {
            int n2 = DialogBox.activeBox.pageIndex + 1 + 0 - 0 + 0;
            if (DialogBox.isGreaterOrEqual(n2, DialogBox.activeBox.pages.length)) {
                activeBox.owner.mainPalette = null;
                activeBox = null;
            } else {
                // The next page inherits whatever count the current page has left, not a fresh
                // lifetime.
                DialogBox dialogBox = DialogBox.create(DialogBox.activeBox.pages[n2], DialogBox.activeBox.remaining, DialogBox.activeBox.owner);
                dialogBox.pageIndex = n2;
                dialogBox.pages = DialogBox.activeBox.pages;
                dialogBox.action = DialogBox.activeBox.action;
                DialogBox.activeBox = dialogBox;
            }
        }
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    @Override
    public final void handle(ScaledCanvas2 graphics) {
        int n = this.startY;
        int n2 = this.startX;
        graphics.setFlags(constants[9]);
        graphics.fillRectSimple(n - this.state / constants[10] - constants[2], n2 - this.tailOffset - constants[11] + this.offset - this.lines.length * constants[12] - constants[5], this.state + constants[10], (this.lines.length + constants[2]) * constants[12] + constants[2], constants[12], constants[12]);
        graphics.setFlags(constants[1]);
        graphics.fillRectAligned(n - this.state / constants[10] - constants[2], n2 - this.tailOffset - constants[11] + this.offset - this.lines.length * constants[12] - constants[5], this.state + constants[2], (this.lines.length + constants[2]) * constants[12], constants[12], constants[12]);
        DrawQueue.draw(graphics, constants[13], n - constants[14], n2 - this.tailOffset - constants[11] + this.offset + constants[10], constants[1], constants[15]);
        int n3 = constants[1];
        while (DialogBox.isLessThan(n3, this.lines.length)) {
            TextPainter.renderer.draw(graphics, this.lines[n3], n, n2 - this.tailOffset - constants[11] + this.offset + n3 * constants[12] - this.lines.length * constants[12] - constants[16], constants[10]);
            n3 = n3 + 1 - 0 + 0;
            "".length();
            if ("   ".length() <= ((0xDB ^ 0x9A) & ~(0xEC ^ 0xAD))) {
                return;
            }
        }
    }

    private static boolean isGreaterThan(int n, int n2) {
        return n > n2;
    }

    @Override
    public final void display() {
        // Without an owner, the box keeps the position it got in create.
        if (DialogBox.isNotNull(this.owner)) {
            this.startY = this.owner.posX;
            this.startX = this.owner.posY;
            this.tailOffset = this.owner.anchorY2 + constants[5];
        }
        // A count that starts negative never decreases and never reaches zero, so only the owner
        // checks can remove such a box. A count of zero removes the box on the first call.
        if (DialogBox.isPositive(this.remaining)) {
            this.remaining -= DialogBox.constants[2];
        }
        if (DialogBox.isGreaterThan(this.offset, DialogBox.constants[2])) {
            this.offset -= DialogBox.constants[2];
        }
        // Removal happens when the owner now points to another box, when the owner's link was
        // cleared, or when the countdown hit zero.
        if (DialogBox.isNotNull(this.owner) && DialogBox.isNotNull(this.owner.mainPalette) && !DialogBox.isSameObject(this.owner.mainPalette, this) || DialogBox.isNotNull(this.owner) && !DialogBox.isNotNull(this.owner.mainPalette) || DialogBox.isZero(this.remaining)) {
            EventSource.second.removeElement(this);
            "".length();
            EventSource.first.removeElement(this);
            "".length();
        }
    }

    /**
     * Text without newlines becomes a plain box with no activeBox entry, pages or button, so
     * handle cannot advance it. A new paged call replaces activeBox, and the previous box stays
     * until its owner check removes it.
     */
    public static void show(String string, int n, Unit3 unit) {
        String[] stringArray;
        String[] stringArray2 = stringArray = TrigTables.split(string, "\n", constants[1]);
        // constants[2] is one, so this branch handles a single piece.
        if (DialogBox.isEqual(stringArray2.length, constants[2])) {
            String[] stringArray3 = stringArray;
            int n2 = constants[1];
            DialogBox.create(stringArray3[n2], n, unit);
            "".length();
            if (-" ".length() < "   ".length()) {
                return;
            }
        } else {
            DialogBox.activeBox = DialogBox.create(stringArray[constants[1]], n, unit);
            DialogBox.activeBox.pageIndex = constants[1];
            DialogBox.activeBox.pages = stringArray;
            // The button gets the first page as its target and the same code constants[4] that
            // handle(int, Object) reacts to.
            DialogBox.activeBox.action = new SpriteButton(IntConstantTable.textConstant242, activeBox, constants[4], null);
        }
    }
}
