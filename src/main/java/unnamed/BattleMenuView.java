/*
 * Shows a menu with a wrapped text panel, two labelled text-entry panels and three child elements
 * placed along the bottom edge. Call layoutText before init: it sets the margin, label width and
 * panel geometry, and init's wrap width depends on that margin. Until layoutText runs the margin
 * is 0, so the full screen width is used. init clears both panels, wraps the menu label, attaches
 * the children and sets this view as AssetLoader.activeMessage. On each update, held keys or
 * pointer hits choose the focused panel, only that panel is ticked, and the children are
 * repositioned; onKey sends key codes only to the focused panel.
 */
package unnamed;

public final class BattleMenuView extends WidgetGroup implements Receiver {

    // Layout offsets, key indices and flags used by this view
    private static int[] CONSTANTS;

    static {
        // Indices 5, 8 and 10 come from string lengths and so hold 2, 1 and 3; index 8 also serves
        // as the "true" flag and index 2 (0) as "false".
        BattleMenuView.CONSTANTS = new int[21];
        BattleMenuView.CONSTANTS[0] = 1000;
        BattleMenuView.CONSTANTS[1] = 40;
        BattleMenuView.CONSTANTS[2] = 0;
        BattleMenuView.CONSTANTS[3] = 176;
        BattleMenuView.CONSTANTS[4] = 10;
        BattleMenuView.CONSTANTS[5] = "  ".length();
        BattleMenuView.CONSTANTS[6] = 50;
        BattleMenuView.CONSTANTS[7] = 20;
        BattleMenuView.CONSTANTS[8] = " ".length();
        BattleMenuView.CONSTANTS[9] = 43;
        BattleMenuView.CONSTANTS[10] = "   ".length();
        BattleMenuView.CONSTANTS[11] = 85;
        BattleMenuView.CONSTANTS[12] = 13;
        BattleMenuView.CONSTANTS[13] = 80;
        BattleMenuView.CONSTANTS[14] = 288;
        BattleMenuView.CONSTANTS[15] = 5;
        BattleMenuView.CONSTANTS[16] = 8;
        BattleMenuView.CONSTANTS[17] = 160;
        BattleMenuView.CONSTANTS[18] = 26;
        BattleMenuView.CONSTANTS[19] = 35;
        BattleMenuView.CONSTANTS[20] = 88;
    }

    /**
     * Lines of the menu label wrapped by init and drawn inside the panel by paint.
     */
    private String[] labels;

    /**
     * Pixel width of the wider of the two panel labels, so both input boxes start at the same x.
     */
    private int textWidth;
    /**
     * Left margin: 40, or 10 on screens 176 pixels wide or less; paint and init also use it for
     * the right margin.
     */
    private int columnIndex;
    /**
     * Number of wrapped label lines; each line adds 13 pixels to the panel's height.
     */
    private int lineCount;
    // 0 while the primary panel has focus, 1 for the secondary one
    private int state;
    public TextEditor2 primaryPanel;
    public TextEditor2 secondaryPanel;

    public BattleMenuView() {
        new UiElement("", BattleMenuView.CONSTANTS[0], null);
        this.primaryPanel = new TextEditor2();
        this.secondaryPanel = new TextEditor2();
    }

    @Override
    public final void onKey(final int n) {
        // Only the focused panel receives the key, and the parent then handles it as well.
        if (isZero(this.state)) {
            this.primaryPanel.handleKey(n);
        } else {
            this.secondaryPanel.handleKey(n);
        }
        super.onKey(n);
    }

    @Override
    public final void accept(final int n, final Object o) {
    }

    @Override
    public final void paint(final ScaledPainter scaledPainter) {
        // The panel is 80 + 13 * lineCount tall and its top is 85 + phase + 13 * lineCount above
        // the screen bottom, so its lower edge stays 5 + phase above the bottom. With 2 lines it
        // is 106 tall. Width is screenWidth minus twice the margin, because shifting left by 1
        // doubles it.
        AssetLoader.screen.drawPanel(scaledPainter, this.columnIndex, AssetLoader.screenHeight - BattleMenuView.CONSTANTS[11] - Screen3.phase - this.lineCount * BattleMenuView.CONSTANTS[12], AssetLoader.screenWidth - (this.columnIndex << BattleMenuView.CONSTANTS[8]), BattleMenuView.CONSTANTS[13] + this.lineCount * BattleMenuView.CONSTANTS[12], this.labels, (Bitmap) null);
        // The label's x is originX - textWidth - 5, and layoutText set originX to margin +
        // textWidth + 10. The label therefore starts at margin + 5, e.g. 45 with a margin of 40.
        FontMetrics.instance.drawText(scaledPainter, new StringBuilder().append(this.primaryPanel.placeholder).append(RemoteConfig.keys[BattleMenuView.CONSTANTS[14]]).toString(), this.primaryPanel.originX - this.textWidth - BattleMenuView.CONSTANTS[15], this.primaryPanel.originY + BattleMenuView.CONSTANTS[15], BattleMenuView.CONSTANTS[2]);
        this.primaryPanel.draw(scaledPainter);
        scaledPainter.strokeRect(BattleMenuView.CONSTANTS[2], BattleMenuView.CONSTANTS[2], AssetLoader.screenWidth, AssetLoader.screenHeight);
        FontMetrics.instance.drawText(scaledPainter, new StringBuilder().append(this.secondaryPanel.placeholder).append(RemoteConfig.keys[BattleMenuView.CONSTANTS[14]]).toString(), this.secondaryPanel.originX - this.textWidth - BattleMenuView.CONSTANTS[15], this.secondaryPanel.originY + BattleMenuView.CONSTANTS[15], BattleMenuView.CONSTANTS[2]);
        this.secondaryPanel.draw(scaledPainter);
        super.paint(scaledPainter);
    }

    public final void layoutText(final String primaryText, final String secondaryText) {
        // Takes the larger measured width; for labels 30 and 42 pixels wide, textWidth becomes 42.
        this.textWidth = (FontMetrics.instance.mW(primaryText) > FontMetrics.instance.mW(secondaryText) ? FontMetrics.instance.mW(primaryText) : FontMetrics.instance.mW(secondaryText));
        this.columnIndex = BattleMenuView.CONSTANTS[1];
        // Resetting state to 0 gives the primary panel focus after each layout.
        this.state = BattleMenuView.CONSTANTS[2];
        if (AssetLoader.screenWidth <= BattleMenuView.CONSTANTS[3]) {
            this.columnIndex = BattleMenuView.CONSTANTS[4];
        }
        // The input box starts 10 pixels past the widest label; with margin 40 and textWidth 42
        // that is x = 92.
        this.primaryPanel.originX = this.columnIndex + this.textWidth + BattleMenuView.CONSTANTS[4];
        // The primary panel sits 2 * maxSlots + 50 above the bottom, and the secondary panel
        // maxSlots + 43 above it.
        this.primaryPanel.originY = AssetLoader.screenHeight - BattleMenuView.CONSTANTS[5] * Screen3.maxSlots - BattleMenuView.CONSTANTS[6];
        // boxY is set to screenWidth - 2 * margin - textWidth - 20; for a 240-wide screen with
        // margin 40 and textWidth 42 this is 98, so the box spans x 92 to 190.
        this.primaryPanel.boxY = AssetLoader.screenWidth - BattleMenuView.CONSTANTS[5] * this.columnIndex - this.textWidth - BattleMenuView.CONSTANTS[7];
        this.primaryPanel.boxHeight = Screen3.maxSlots + BattleMenuView.CONSTANTS[5];
        // Only the primary panel is marked changed here, which matches the focus reset above.
        this.primaryPanel.changed = (BattleMenuView.CONSTANTS[8] != 0);
        this.primaryPanel.placeholder = primaryText;
        this.secondaryPanel.originX = this.columnIndex + this.textWidth + BattleMenuView.CONSTANTS[4];
        this.secondaryPanel.originY = AssetLoader.screenHeight - Screen3.maxSlots - BattleMenuView.CONSTANTS[9];
        this.secondaryPanel.boxY = AssetLoader.screenWidth - BattleMenuView.CONSTANTS[5] * this.columnIndex - this.textWidth - BattleMenuView.CONSTANTS[7];
        this.secondaryPanel.boxHeight = Screen3.maxSlots + BattleMenuView.CONSTANTS[5];
        this.secondaryPanel.placeholder = secondaryText;
        // The bottom child follows the focused panel's cursor timer.
        super.bottomChild = this.primaryPanel.cursorTimer;
    }

    public final void init(final String menuLabel, final UiElement primaryElement, final UiElement secondaryElement, final int primaryPanelMode, final int secondaryPanelMode) {
        // Both panels are emptied and given their modes on each init, so no text carries over from
        // an earlier use.
        this.primaryPanel.setText("");
        this.primaryPanel.setMode(primaryPanelMode);
        this.secondaryPanel.setText("");
        this.secondaryPanel.setMode(secondaryPanelMode);
        // Wrap width is screenWidth - 3 * margin, e.g. 240 - 120 = 120. The same text and width
        // are wrapped again to count the lines.
        this.labels = FontMetrics.instance.wrap(menuLabel, AssetLoader.screenWidth - this.columnIndex * BattleMenuView.CONSTANTS[10]);
        this.lineCount = FontMetrics.instance.wrapLines(menuLabel, AssetLoader.screenWidth - this.columnIndex * BattleMenuView.CONSTANTS[10]).size();
        super.middleChild = primaryElement;
        super.topChild = secondaryElement;
        // Registering here makes this view the active message.
        AssetLoader.activeMessage = this;
    }

    @Override
    public final void updateChildren() {
        // Holding key index 2 focuses the primary panel and key index 8 the secondary one. If both
        // are held, the later check wins and the secondary panel gets focus.
        if (isNonZero(AssetLoader.keyHeld[BattleMenuView.CONSTANTS[5]] ? 1 : 0)) {
            this.state = BattleMenuView.CONSTANTS[2];
        }
        if (isNonZero(AssetLoader.keyHeld[BattleMenuView.CONSTANTS[16]] ? 1 : 0)) {
            this.state = BattleMenuView.CONSTANTS[8];
        }
        // Exactly one panel is marked changed and ticked each update, and bottomChild is switched
        // to that panel's cursor timer.
        if (isZero(this.state)) {
            this.primaryPanel.changed = (BattleMenuView.CONSTANTS[8] != 0);
            this.secondaryPanel.changed = (BattleMenuView.CONSTANTS[2] != 0);
            super.bottomChild = this.primaryPanel.cursorTimer;
            this.primaryPanel.tick();
        } else {
            this.primaryPanel.changed = (BattleMenuView.CONSTANTS[2] != 0);
            this.secondaryPanel.changed = (BattleMenuView.CONSTANTS[8] != 0);
            super.bottomChild = this.secondaryPanel.cursorTimer;
            this.secondaryPanel.tick();
        }
        // Switch focus to whichever panel region was hit
        if (isNonZero(AssetLoader.musicEnabled ? 1 : 0) && isNonZero(AssetLoader.loaded ? 1 : 0) && isNonZero(AssetLoader.pendingRedraw ? 1 : 0)) {
            // This runs only when all three AssetLoader flags are set; if both regions test true,
            // the secondary panel ends up focused.
            if (isNonZero(AssetLoader.regionFree(this.primaryPanel.originX, this.primaryPanel.originY, this.primaryPanel.boxY, this.primaryPanel.boxHeight) ? 1 : 0)) {
                this.state = BattleMenuView.CONSTANTS[2];
            }
            if (isNonZero(AssetLoader.regionFree(this.secondaryPanel.originX, this.secondaryPanel.originY, this.secondaryPanel.boxY, this.secondaryPanel.boxHeight) ? 1 : 0)) {
                this.state = BattleMenuView.CONSTANTS[8];
            }
        }
        // All three children sit 26 pixels above the bottom at offsets from the screen centre:
        // -160, -35 and +88. On a 320-wide screen that gives x = 0, 125 and 248.
        if (isNotNull(super.middleChild)) {
            super.middleChild.posX = AssetLoader.screenWidth / BattleMenuView.CONSTANTS[5] - BattleMenuView.CONSTANTS[17];
            super.middleChild.posY = AssetLoader.screenHeight - BattleMenuView.CONSTANTS[18];
        }
        if (isNotNull(super.topChild)) {
            super.topChild.posX = AssetLoader.screenWidth / BattleMenuView.CONSTANTS[5] - BattleMenuView.CONSTANTS[19];
            super.topChild.posY = AssetLoader.screenHeight - BattleMenuView.CONSTANTS[18];
        }
        if (isNotNull(super.bottomChild)) {
            super.bottomChild.posX = AssetLoader.screenWidth / BattleMenuView.CONSTANTS[5] + BattleMenuView.CONSTANTS[20];
            super.bottomChild.posY = AssetLoader.screenHeight - BattleMenuView.CONSTANTS[18];
        }
        // The parent update runs after the children are positioned, so it sees the new
        // coordinates.
        super.updateChildren();
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }
}
