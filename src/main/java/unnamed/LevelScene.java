/*
 * Runs a menu screen with a column of text fields, one label per row, a physics-driven board drawn
 * inside a frame, and a button wired back to this screen. The constructor lays the rows out;
 * onReset advances a shared tick counter and the board each frame; updateNeighbors moves the
 * selection from input flags or from a visible hit; setLevel sends keys only to the field flagged
 * dirty; drawWidget paints it all. The dirty flag serves as the focus mark, and selectedIndex
 * picks which row gets it. Handler code 1 sends every field's text out and refreshes the form
 * panel.
 */
package unnamed;

public final class LevelScene extends Widget implements EventSink2 {
    /**
     * Set by the constructor, so it refers to the most recently built screen.
     */
    public static LevelScene instance;
    public BallPhysics board;
    /**
     * The labels and tooltips tables are read at the same indices, so each needs at least this
     * many entries.
     */
    private TextField2[] cells = new TextField2[LevelScene.constants[0]];
    private int width;
    private int height;
    private String[] labels = Tables.stringTables[LevelScene.constants[1]];
    private String[] tooltips = Tables.stringTables[LevelScene.constants[2]];
    private int startX;
    private int startY;
    /**
     * Fixed small integers read by index; several double as plain literals, for example index 7 is
     * 0, 8 is 1, 6 is 2 and 11 is -1.
     */
    private static int[] constants;
    private int cellWidth;
    private int selectedIndex;
    private int originX;
    
    static {
        LevelScene.initConstants();
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static void initConstants() {
        (LevelScene.constants = new int[19])[0] = (0x6F ^ 0x3E ^ (0x92 ^ 0xC4));
        LevelScene.constants[1] = (0x32 ^ 0x20);
        LevelScene.constants[2] = (0x3 ^ 0x10);
        LevelScene.constants[3] = 100;
        LevelScene.constants[4] = 62;
        LevelScene.constants[5] = 40;
        LevelScene.constants[6] = "  ".length();
        LevelScene.constants[7] = 0;
        LevelScene.constants[8] = " ".length();
        LevelScene.constants[9] = 50;
        LevelScene.constants[10] = "   ".length();
        LevelScene.constants[11] = -" ".length();
        LevelScene.constants[12] = 8;
        LevelScene.constants[13] = 10;
        LevelScene.constants[14] = 25;
        LevelScene.constants[15] = 13;
        LevelScene.constants[16] = 4;
        LevelScene.constants[17] = 5;
        LevelScene.constants[18] = 6;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    @Override
    public final void handle(final int n, final Object o) {
        switch (n) {
            case 1: {
                MessageSender.getInstance().sendCellTexts(this.cells[LevelScene.constants[7]].getText(), this.cells[LevelScene.constants[8]].getText(), this.cells[LevelScene.constants[6]].getText(), this.cells[LevelScene.constants[10]].getText(), this.cells[LevelScene.constants[16]].getText(), this.cells[LevelScene.constants[17]].getText(), this.cells[LevelScene.constants[18]].getText());
                GameScreen4.trailEnabled = (LevelScene.constants[7] != 0);
                GameWorld.getFormPanel().refresh();
                break;
            }
        }
    }

    public LevelScene() {
        this.board = new BallPhysics();
        LevelScene.instance = this;
        // The frame sits 100 left of the horizontal centre; cellWidth is 40 narrower than the
        // frame height value, and startX centres each field on halfWidth.
        this.startY = GameScreen4.halfWidth - LevelScene.constants[3];
        this.originX = Tables.ids[LevelScene.constants[1]];
        this.height = Tables.ids[LevelScene.constants[4]];
        this.width = GameScreen4.displayHeight - LevelScene.constants[5];
        this.cellWidth = this.height - LevelScene.constants[5];
        this.startX = GameScreen4.halfWidth - this.cellWidth / LevelScene.constants[6];
        for (int i = LevelScene.constants[7]; isLess(i, this.cells.length); ++i) {
            (this.cells[i] = new TextField2()).title = this.labels[i];
            this.cells[i].left = this.startX;
            // Rows are 50 apart starting at 50, so field 0 sits at 50 and field 3 at 200.
            this.cells[i].top = (i + LevelScene.constants[8]) * LevelScene.constants[9];
            this.cells[i].width = this.cellWidth;
            this.cells[i].cursor = Widget.ROW_OFFSET + LevelScene.constants[6];
            this.cells[i].dirty = (LevelScene.constants[7] != 0);
            this.cells[i].setMode(LevelScene.constants[10]);
            this.cells[i].setText(this.tooltips[i]);
            // Only the first field starts with focus.
            if (isZero(i)) {
                this.cells[i].dirty = (LevelScene.constants[8] != 0);
            }
        }
        // The button gets this screen as its sink with code 1, which handle acts on.
        super.downNeighbor = new SpriteButton(IntConstantTable.textConstant084, this, LevelScene.constants[8], null);
    }

    @Override
    public final void activate() {
        super.activate();
        this.board.clearState();
    }

    @Override
    public final void onReset() {
        super.onReset();
        // The counter runs from 100 up to bufferSize*3+100 and then restarts at 100; with
        // bufferSize 240 it passes 820, reaches 821 and resets.
        GameWorld.tickCount += LevelScene.constants[8];
        if (isGreater(GameWorld.tickCount, GameScreen4.bufferSize * LevelScene.constants[10] + LevelScene.constants[3])) {
            GameWorld.tickCount = LevelScene.constants[3];
        }
        for (int i = LevelScene.constants[7]; isLess(i, this.cells.length); ++i) {
            this.cells[i].tick();
        }
        new BallPhysics.DisplayOptions();
        final BallPhysics.DisplayOptions isMirrored = this.board.advance();
        if (!isZero(isMirrored.active ? 1 : 0) || isNonZero(isMirrored.showBorder ? 1 : 0)) {
            // The byte cast keeps only the low eight bits, so a defaultWidth of 255 becomes -1,
            // which the check below treats as no selection.
            this.selectedIndex = (byte)isMirrored.defaultWidth;
        }
        this.board.integrate();
        // -1 means no row is selected
        if (isEqual(this.selectedIndex, LevelScene.constants[11])) {
            for (int j = LevelScene.constants[7]; isLess(j, this.cells.length); ++j) {
                this.cells[j].dirty = (LevelScene.constants[7] != 0);
            }
        }
    }

    @Override
    public final void drawWidget(final Canvas canvas) {
        canvas.setFlags(LevelScene.constants[7]);
        canvas.fillRect(LevelScene.constants[7], LevelScene.constants[7], GameScreen4.bufferSize, GameScreen4.displayHeight);
        GameScreen4.render(canvas);
        ShapeRenderer.drawFrame(this.startY, this.originX, this.height, this.width, canvas);
        // Draws the title 10 below the frame's top edge; the last argument, 2, is the same value
        // passed for every label.
        TextPainter.renderer.drawText(canvas, IntConstantTable.textConstant084, GameScreen4.halfWidth, this.originX + LevelScene.constants[13], LevelScene.constants[6]);
        // The board area starts 25 below the frame's top and is 25 shorter, leaving room for the
        // title.
        this.board.configure(this.labels.length, LevelScene.constants[9], this.startY, this.originX + LevelScene.constants[14], this.height, this.width - LevelScene.constants[14], LevelScene.constants[8] != 0, LevelScene.constants[7]);
        this.board.renderInto(canvas, this.startY, this.originX + LevelScene.constants[14], this.height, this.width - LevelScene.constants[14]);
        for (int i = LevelScene.constants[7]; isLess(i, this.labels.length); ++i) {
            if (isNotEqual(i, this.labels.length - LevelScene.constants[8])) {
                // Each label sits 13 above its field's top, for example row 0 at 37; only the last
                // label uses the highlight painter.
                TextPainter.NORMAL.drawText(canvas, this.labels[i], GameScreen4.halfWidth, (i + LevelScene.constants[8]) * LevelScene.constants[9] - LevelScene.constants[15], LevelScene.constants[6]);
            }
            else {
                TextPainter.HIGHLIGHT.drawText(canvas, this.labels[i], GameScreen4.halfWidth, (i + LevelScene.constants[8]) * LevelScene.constants[9] - LevelScene.constants[15], LevelScene.constants[6]);
            }
        }
        for (int j = LevelScene.constants[7]; isLess(j, this.cells.length); ++j) {
            this.cells[j].paint(canvas);
        }
        super.drawWidget(canvas);
    }

    @Override
    public final void setLevel(final int n) {
        super.setLevel(n);
        for (int i = LevelScene.constants[7]; isLess(i, this.cells.length); ++i) {
            // Keys go only to fields whose dirty flag is set, which is the focused row.
            if (isNonZero(this.cells[i].dirty ? 1 : 0)) {
                this.cells[i].handleKey(n);
            }
        }
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    @Override
    public final void updateNeighbors() {
        // Slot 2 moves the selection up and slot 8 moves it down. Valid values run from 0 through
        // labels.length inclusive, so going up from 0 lands on labels.length rather than on the
        // last label.
        if (isNonZero(GameScreen4.enemyAlive[LevelScene.constants[6]] ? 1 : 0)) {
            --this.selectedIndex;
            if (isNegative(this.selectedIndex)) {
                this.selectedIndex = this.labels.length;
            }
            this.board.adjustVelocity(this.selectedIndex * this.board.damping);
        }
        else if (isNonZero(GameScreen4.enemyAlive[LevelScene.constants[12]] ? 1 : 0)) {
            ++this.selectedIndex;
            if (isGreater(this.selectedIndex, this.labels.length)) {
                this.selectedIndex = LevelScene.constants[7];
            }
            this.board.adjustVelocity(this.selectedIndex * this.board.damping);
        }
        if (!isZero(GameScreen4.enemyAlive[LevelScene.constants[6]] ? 1 : 0) || isNonZero(GameScreen4.enemyAlive[LevelScene.constants[12]] ? 1 : 0)) {
            GameScreen4.clearVisibleSlots();
            for (int i = LevelScene.constants[7]; isLess(i, this.cells.length); ++i) {
                this.cells[i].dirty = (LevelScene.constants[7] != 0);
            }
            // labels.length can be selected but may have no field, so focus is given only when the
            // index is inside the array.
            if (isLess(this.selectedIndex, this.cells.length)) {
                this.cells[this.selectedIndex].dirty = (LevelScene.constants[8] != 0);
            }
            this.board.adjustVelocity(this.selectedIndex * this.board.damping);
        }
        // Once the game has started and the frame area is visible, the last field whose rectangle
        // is visible becomes the selection, overriding the up and down moves above.
        if (isNonZero(GameScreen4.isRegionVisible(this.startY, this.originX, this.height, this.width) ? 1 : 0) && isNonZero(GameScreen4.gameStarted ? 1 : 0)) {
            for (int j = LevelScene.constants[7]; isLess(j, this.cells.length); ++j) {
                if (isNonZero(GameScreen4.isRegionVisible(this.cells[j].left, this.cells[j].top, this.cells[j].width, this.cells[j].cursor) ? 1 : 0)) {
                    this.selectedIndex = j;
                }
            }
        }
        super.updateNeighbors();
        GameScreen4.clearVisibleSlots();
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
}
