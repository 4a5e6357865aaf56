/*
 * A singleton menu widget shows a row of three cells, each holding an item built from four layered
 * sprites, and lets the user pick one with stepping flags or the mouse. updateNeighbors reads
 * input each call and moves selectedIndex; a click inside the row starts stopTimer instead of
 * acting at once. onReset counts that timer down and calls activateSelected when it reaches zero,
 * and handle does the same for event 1000. activateSelected sends the chosen item's string, or
 * switches to MazeScreen when that slot is empty. drawWidget lays cells out from startX, startY,
 * cellWidth, gapSize and rowHeight, which the constructor sets from screen size and the
 * bossDefeated flag.
 */
package unnamed;

public final class MenuScreen extends Widget implements EventSink2
{
    /**
     * One entry per cell; a null entry marks an empty slot: drawWidget draws no sprites or text
     * for it, and activateSelected opens MazeScreen instead of sending it.
     */
    public String[] items;
    /**
     * Cell index 0..2 while something is selected; -1 (constants[24]) means nothing is selected,
     * and both handle and the timer expiry then skip activation.
     */
    public int selectedIndex;
    /**
     * Per-cell id passed to Unit3.lookupGrid when the cell's primary sprite grid can't be used.
     */
    public byte[] animationIds;
    /**
     * Per-cell number appended after a label and a key string in the text drawn for that cell.
     */
    public int[] labelValues;
    public String[] captions;
    /**
     * These four arrays hold, per cell, indices into GameWorld.grids for the four sprite layers
     * drawn by drawWidget.
     */
    public int[] gridIdsC;
    public int[] gridIdsD;
    public int[] gridIdsB;
    public int[] gridIdsA;
    private static int[] constants;
    /**
     * Set from Tables.flags in the constructor; activate clears it when any item is present and
     * switches to MazeScreen while it stays set.
     */
    public boolean enabled;
    private static MenuScreen instance;
    /**
     * Layout in pixels: cell n spans x from startX + n * (cellWidth + gapSize) to cellWidth
     * further, and y from startY to startY + rowHeight.
     */
    private int rowHeight;
    private int cellWidth;
    private int gapSize;
    private int startX;
    private int startY;
    private int topMargin;
    private int endY;
    /**
     * Frames left before a click activates the selection; only counts down in onReset while
     * positive.
     */
    private int stopTimer;
    private SpriteButton primaryButton;
    
    static {
        initConstants();
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    /**
     * Picks cell sizes from Tables.ids, with smaller widths on narrow buffers and a separate size
     * set once the boss is defeated, then creates the buttons that become the widget's neighbours.
     */
    public MenuScreen() {
        this.enabled = Tables.flags[MenuScreen.constants[0]];
        // topMargin and endY sit 2 pixels either side of the vertical middle; for displayHeight
        // 320 they are 158 and 162.
        this.topMargin = GameScreen4.displayHeight / MenuScreen.constants[1] - MenuScreen.constants[1];
        this.endY = GameScreen4.displayHeight / MenuScreen.constants[1] + MenuScreen.constants[1];
        this.cellWidth = Tables.ids[MenuScreen.constants[2]];
        this.rowHeight = Tables.ids[MenuScreen.constants[3]];
        if (isLessThan(GameScreen4.bufferSize, MenuScreen.constants[4])) {
            this.cellWidth = Tables.ids[MenuScreen.constants[5]];
        }
        this.gapSize = Tables.ids[MenuScreen.constants[6]];
        // The shift applies to the whole difference, so the three cell widths (gaps not counted)
        // are centred and then moved left; for bufferSize 240 and cellWidth 60, (240 - 180) >> 1 =
        // 30, minus constants[8].
        this.startX = (GameScreen4.bufferSize - MenuScreen.constants[7] * this.cellWidth >> MenuScreen.constants[0]) - MenuScreen.constants[8];
        // Centres the row vertically around halfHeight, then shifts it down by constants[9].
        this.startY = GameScreen4.halfHeight - (this.rowHeight >> MenuScreen.constants[0]) + MenuScreen.constants[9];
        // Only when the boss is defeated and the buffer is wide does the second size set replace
        // the sizes and start positions above.
        if (isNonZero(GameScreen4.bossDefeated ? 1 : 0) && isGreater(GameScreen4.bufferSize, MenuScreen.constants[10])) {
            this.cellWidth = Tables.ids[MenuScreen.constants[11]];
            this.gapSize = Tables.ids[MenuScreen.constants[12]];
            this.rowHeight = Tables.ids[MenuScreen.constants[13]];
            this.startX = (GameScreen4.bufferSize - MenuScreen.constants[7] * this.cellWidth >> MenuScreen.constants[0]) - MenuScreen.constants[14];
            this.startY = GameScreen4.halfHeight - (this.rowHeight >> MenuScreen.constants[0]);
            // Below the width in constants[15], a narrower gap and a different left shift are
            // used.
            if (isLessThan(GameScreen4.bufferSize, MenuScreen.constants[15])) {
                this.gapSize = Tables.ids[MenuScreen.constants[16]];
                this.startX = (GameScreen4.bufferSize - MenuScreen.constants[7] * this.cellWidth >> MenuScreen.constants[0]) - MenuScreen.constants[17];
            }
        }
        // downNeighbor is cleared first and then pointed at primaryButton once all three buttons
        // exist.
        this.downNeighbor = null;
        this.primaryButton = new SpriteButton(IntConstantTable.defaultLabel, this, MenuScreen.constants[18], null);
        this.leftNeighbor = new SpriteButton("", this, MenuScreen.constants[18], null);
        this.rightNeighbor = new SpriteButton(IntConstantTable.textListConstant244, this, MenuScreen.constants[19], null);
        this.downNeighbor = this.primaryButton;
        // With the boss defeated only rightNeighbor is kept; the left and down buttons are
        // dropped.
        if (isNonZero(GameScreen4.bossDefeated ? 1 : 0)) {
            this.leftNeighbor = null;
            this.downNeighbor = null;
        }
        // On wide buffers after the boss is defeated, rightNeighbor is moved right of the
        // horizontal centre, near the bottom edge.
        if (isNonZero(GameScreen4.bossDefeated ? 1 : 0) && isAtLeast(GameScreen4.bufferSize, MenuScreen.constants[15])) {
            this.rightNeighbor.originX = GameScreen4.bufferSize / MenuScreen.constants[1] + MenuScreen.constants[20];
            this.rightNeighbor.originY = GameScreen4.displayHeight - MenuScreen.constants[21];
        }
    }
    
    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    // Table of layout sizes, lookup indices and event codes used by this screen.
    private static void initConstants() {
        (MenuScreen.constants = new int[33])[0] = " ".length();
        MenuScreen.constants[1] = "  ".length();
        MenuScreen.constants[2] = (0xfa ^ 0xc5);
        MenuScreen.constants[3] = (0x35 ^ 0x75);
        MenuScreen.constants[4] = ((0x30 ^ 0x6d) + (0x1f ^ 0x7c) - (0xf0 ^ 0xa7) + (0x68 ^ 0x5f));
        MenuScreen.constants[5] = (0x48 ^ 0x41);
        MenuScreen.constants[6] = (0x3b ^ 0x2c);
        MenuScreen.constants[7] = "   ".length();
        MenuScreen.constants[8] = (0x44 ^ 0x41);
        MenuScreen.constants[9] = (44 + 79 - 43 + 108 ^ 120 + 148 - 165 + 79);
        MenuScreen.constants[10] = (94 + 67 - 96 + 135);
        MenuScreen.constants[11] = (0x1b ^ 0x5a);
        MenuScreen.constants[12] = (0xd7 ^ 0x95);
        MenuScreen.constants[13] = (0xd9 ^ 0x9a);
        MenuScreen.constants[14] = (0x70 ^ 0x64);
        MenuScreen.constants[15] = -(~0x5e17 & 0x7e3f) & (~0x90 & 0x21f7);
        MenuScreen.constants[16] = (0x67 ^ 0x69);
        MenuScreen.constants[17] = (0x7a ^ 0x39 ^ (0xc7 ^ 0x82));
        MenuScreen.constants[18] = -(~0x1dcd & 0x5dcf) & (~0x1806 & 0x5bef);
        MenuScreen.constants[19] = (~0x2402 & 0x27eb);
        MenuScreen.constants[20] = (59 + 215 - 169 + 142 ^ 82 + 63 - -14 + 16);
        MenuScreen.constants[21] = (0x29 ^ 0x33);
        MenuScreen.constants[22] = ((0 ^ 0x2f) & ~(0x3f ^ 0x10));
        MenuScreen.constants[23] = (0x97 ^ 0x93);
        MenuScreen.constants[24] = -" ".length();
        MenuScreen.constants[25] = (0x3e ^ 0x5a);
        MenuScreen.constants[26] = (34 + 151 - 146 + 121 ^ 112 + 29 - 51 + 78);
        MenuScreen.constants[27] = (20 + 49 - -2 + 95 ^ 76 + 45 - 103 + 164);
        MenuScreen.constants[28] = -(~0x3120 & 0x79fe) & (~0x1400 & 0x5dfd);
        MenuScreen.constants[29] = (0x82 ^ 0xAF);
        MenuScreen.constants[30] = (0x7e ^ 0x62);
        MenuScreen.constants[31] = (3 ^ 0x15);
        MenuScreen.constants[32] = (0x76 ^ 0x54);
    }
    
    /**
     * Creates the screen on first call and returns the same instance afterwards, so the layout
     * reflects the screen size and flags at that first call.
     */
    public static MenuScreen getInstance() {
        if (isNull(MenuScreen.instance)) {
            MenuScreen.instance = new MenuScreen();
        }
        return MenuScreen.instance;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    /**
     * Runs the inherited neighbour update, then applies stepping flags, mouse position and click
     * in that order, so a click acts on the cell the mouse just selected.
     */
    @Override
    public final void updateNeighbors() {
        super.updateNeighbors();
        // Stepping forward wraps from the last cell (index 3 reached) back to constants[22], the
        // index both draw loops start from.
        if (isNonZero(GameScreen4.enemyAlive[MenuScreen.constants[17]] ? 1 : 0)) {
            ++this.selectedIndex;
            if (isAtLeast(this.selectedIndex, MenuScreen.constants[7])) {
                this.selectedIndex = MenuScreen.constants[22];
            }
        }
        // Stepping back wraps from -1 to the last cell, index 2.
        if (isNonZero(GameScreen4.enemyAlive[MenuScreen.constants[23]] ? 1 : 0)) {
            --this.selectedIndex;
            if (isNegative(this.selectedIndex)) {
                this.selectedIndex = MenuScreen.constants[1];
            }
        }
        // Mouse selection uses the row's full hit width, 3 * (cellWidth + gapSize), so the gap
        // after each cell counts as part of it.
        if (isNonZero(GameScreen4.hasError ? 1 : 0) && isNonZero(GameScreen4.isRegionVisible(this.startX, this.startY, MenuScreen.constants[7] * (this.cellWidth + this.gapSize), this.rowHeight) ? 1 : 0)) {
            int selectedIndex;
            // Integer division maps mouseX to a cell; with startX 30, cellWidth 60 and gapSize 10,
            // mouseX 175 gives 145 / 70 = 2, and the result is clamped to 0..2.
            if (isGreater(selectedIndex = (GameScreen4.mouseX - this.startX) / (this.cellWidth + this.gapSize), MenuScreen.constants[1])) {
                selectedIndex = MenuScreen.constants[1];
            }
            if (isNegative(selectedIndex)) {
                selectedIndex = MenuScreen.constants[22];
            }
            this.selectedIndex = selectedIndex;
        }
        // A click inside the row starts the delay that onReset counts down; a click outside clears
        // the selection.
        if (isNonZero(GameScreen4.gameStarted ? 1 : 0)) {
            if (isNonZero(GameScreen4.isRegionVisible(this.startX, this.startY, MenuScreen.constants[7] * (this.cellWidth + this.gapSize), this.rowHeight) ? 1 : 0)) {
                this.stopTimer = MenuScreen.constants[8];
                "".length();
                if (-"   ".length() > 0) {
                    return;
                }
            }
            else {
                // -1 keeps both handle and the timer expiry from activating anything.
                this.selectedIndex = MenuScreen.constants[24];
            }
        }
        // Runs on every call, after the selection has been updated.
        GameScreen4.flushBuffer();
        GameScreen4.clearVisibleSlots();
    }
    
    /**
     * Event 1000 activates the current cell if one is selected; event 1001 flushes the packet
     * queue and resets GameScreen4 flags; other codes are ignored.
     */
    @Override
    public final void handle(final int n, final Object o) {
        switch (n) {
            case 1000: {
                if (isNonNegative(this.selectedIndex)) {
                    this.activateSelected();
                }
                return;
            }
            case 1001: {
                PacketQueue.getInstance().flush();
                GameScreen4.instance.resetFlags();
                break;
            }
        }
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    /**
     * Indexes items with selectedIndex directly, so callers must first check that it is not
     * negative, as handle and onReset do.
     */
    private void activateSelected() {
        if (isNotNull(this.items[this.selectedIndex])) {
            MessageSender.getInstance().sendTaggedString(this.items[this.selectedIndex]);
            GameScreen4.displayText(IntConstantTable.pressMessage);
            // constants[0] is 1, so stopRequested becomes true.
            GameScreen4.stopRequested = (MenuScreen.constants[0] != 0);
            "".length();
            if ("   ".length() <= 0) {
                return;
            }
        }
        else {
            // An empty slot hands control to MazeScreen instead of sending anything.
            MazeScreen.getInstance().activate();
        }
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    /**
     * Draws the game screen underneath, then the three cell frames, then the sprites and text of
     * each filled cell, and finally the inherited widget content on top.
     */
    @Override
    public final void drawWidget(final ScaledCanvas2 scaledCanvas2) {
        GameScreen4.render(scaledCanvas2);
        int n = MenuScreen.constants[22];
        // Every cell gets a rectangle outline; the selected one is highlighted and the others get
        // drawOutline before it.
        while (isLessThan(n, MenuScreen.constants[7])) {
            if (isEqual(this.selectedIndex, n)) {
                ShapeRenderer.drawHighlight(this.startX + n * (this.cellWidth + this.gapSize), this.startY, this.cellWidth, this.rowHeight, scaledCanvas2);
                "".length();
                if (-"   ".length() >= 0) {
                    return;
                }
            }
            else {
                ShapeRenderer.drawOutline(this.startX + n * (this.cellWidth + this.gapSize), this.startY, this.cellWidth, this.rowHeight, scaledCanvas2);
            }
            ShapeRenderer.drawRectOutline(this.startX + n * (this.cellWidth + this.gapSize), this.startY, this.cellWidth, this.rowHeight, scaledCanvas2);
            ++n;
            "".length();
            if (((163 + 143 - 221 + 91 ^ 46 + 0 - 25 + 167) & (0x29 ^ 0x41 ^ (0xed ^ 0x89) ^ -" ".length())) != 0x0) {
                return;
            }
        }
        int n2 = MenuScreen.constants[22];
        // Second pass draws only cells whose item is non-null, so empty slots show just their
        // frames.
        while (isLessThan(n2, MenuScreen.constants[7])) {
            if (isNotNull(this.items[n2])) {
                // Grid A is replaced by a fallback below; grids B, C and D are always taken from
                // GameWorld.grids.
                TileGrid2 tileGrid2 = GameWorld.grids[this.gridIdsA[n2]];
                final TileGrid2 tileGrid2_2 = GameWorld.grids[this.gridIdsB[n2]];
                final TileGrid2 tileGrid2_3 = GameWorld.grids[this.gridIdsC[n2]];
                final TileGrid2 tileGrid2_4 = GameWorld.grids[this.gridIdsD[n2]];
                // Fall back to the animation grid when a sprite of the primary grid is missing or not loaded.
                if (isNotNull(tileGrid2.cells) && isAtLeast(tileGrid2.cells.length, MenuScreen.constants[26])) {
                    int n3 = MenuScreen.constants[22];
                    while (isLessThan(n3, tileGrid2.cells.length)) {
                        if (isNotNull(tileGrid2.cells[n3]) && !isZero(DrawQueue.isLoaded(tileGrid2.cells[n3].spriteId) ? 1 : 0)) {
                            ++n3;
                            "".length();
                            if (" ".length() >= "   ".length()) {
                                return;
                            }
                            continue;
                        }
                        else {
                            Unit3.getInstance();
                            "".length();
                            tileGrid2 = Unit3.lookupGrid(this.animationIds[n2]);
                            "".length();
                            if ("  ".length() != "  ".length()) {
                                return;
                            }
                            break;
                        }
                    }
                }
                else {
                    Unit3.getInstance();
                    "".length();
                    tileGrid2 = Unit3.lookupGrid(this.animationIds[n2]);
                }
                // Horizontal centre of cell n2; for startX 30, cellWidth 60, gapSize 10 and n2 = 1
                // this is 30 + 70 + 30 = 130.
                final int n4 = this.startX + n2 * (this.cellWidth + this.gapSize) + this.cellWidth / MenuScreen.constants[1];
                int n5 = MenuScreen.constants[22];
                // The four layers are enqueued in the order D, B, C, A, each using
                // animationTable[constants[22]][k] with k = 3, 1, 2 and constants[22]; element
                // constants[22] picks the cell, element 1 is added to x and element 2 subtracted
                // from y.
                if (isZero(GameScreen4.bossDefeated ? 1 : 0)) {
                    // Before the boss is defeated, sprites are anchored below the row's vertical
                    // middle by constants[27].
                    final int n6 = this.startY + this.rowHeight / MenuScreen.constants[1] + MenuScreen.constants[27];
                    DrawQueue.enqueueSprite(scaledCanvas2, tileGrid2_4.cells[Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[7]][MenuScreen.constants[22]]].spriteId, n4 + Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[7]][MenuScreen.constants[0]] + tileGrid2_4.cells[Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[7]][MenuScreen.constants[22]]].offsetX, n6 - Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[7]][MenuScreen.constants[1]] + tileGrid2_4.cells[Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[7]][MenuScreen.constants[22]]].offsetY, MenuScreen.constants[22], MenuScreen.constants[22]);
                    DrawQueue.enqueueSprite(scaledCanvas2, tileGrid2_2.cells[Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[0]][MenuScreen.constants[22]]].spriteId, n4 + Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[0]][MenuScreen.constants[0]] + tileGrid2_2.cells[Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[0]][MenuScreen.constants[22]]].offsetX, n6 - Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[0]][MenuScreen.constants[1]] + tileGrid2_2.cells[Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[0]][MenuScreen.constants[22]]].offsetY, MenuScreen.constants[22], MenuScreen.constants[22]);
                    DrawQueue.enqueueSprite(scaledCanvas2, tileGrid2_3.cells[Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[1]][MenuScreen.constants[22]]].spriteId, n4 + Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[1]][MenuScreen.constants[0]] + tileGrid2_3.cells[Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[1]][MenuScreen.constants[22]]].offsetX, n6 - Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[1]][MenuScreen.constants[1]] + tileGrid2_3.cells[Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[1]][MenuScreen.constants[22]]].offsetY, MenuScreen.constants[22], MenuScreen.constants[22]);
                    DrawQueue.enqueueSprite(scaledCanvas2, tileGrid2.cells[Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[22]][MenuScreen.constants[22]]].spriteId, n4 + Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[22]][MenuScreen.constants[0]] + tileGrid2.cells[Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[22]][MenuScreen.constants[22]]].offsetX, n6 - Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[22]][MenuScreen.constants[1]] + tileGrid2.cells[Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[22]][MenuScreen.constants[22]]].offsetY, MenuScreen.constants[22], MenuScreen.constants[22]);
                    // Only the selected cell shows text, drawn centred on the screen above the
                    // row: the item with a label, the value with a label, then its caption.
                    if (isEqual(this.selectedIndex, n2)) {
                        TextRenderer5.labelPainter.drawText(scaledCanvas2, String.valueOf(new StringBuilder().append(IntConstantTable.textListConstant252[MenuScreen.constants[22]]).append(Tables.keys[MenuScreen.constants[28]]).append(this.items[n2])), GameScreen4.halfWidth, this.startY - MenuScreen.constants[29], MenuScreen.constants[1]);
                        TextRenderer5.valuePainter.drawStyledText(scaledCanvas2, String.valueOf(new StringBuilder().append(IntConstantTable.textListConstant252[MenuScreen.constants[0]]).append(Tables.keys[MenuScreen.constants[28]]).append(this.labelValues[n2])), GameScreen4.halfWidth, this.startY - MenuScreen.constants[30], MenuScreen.constants[1], TextRenderer5.style);
                        TextRenderer5.valuePainter.drawStyledText(scaledCanvas2, this.captions[n2], GameScreen4.halfWidth, this.startY - MenuScreen.constants[27], MenuScreen.constants[1], TextRenderer5.style);
                        "".length();
                        if ("  ".length() != "  ".length()) {
                            return;
                        }
                    }
                }
                else {
                    // After the boss is defeated, sprites sit constants[8] above the row's middle
                    // and every filled cell shows its own text below it.
                    final int n7 = this.startY + this.rowHeight / MenuScreen.constants[1] - MenuScreen.constants[8];
                    DrawQueue.enqueueSprite(scaledCanvas2, tileGrid2_4.cells[Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[7]][MenuScreen.constants[22]]].spriteId, n4 + Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[7]][MenuScreen.constants[0]] + tileGrid2_4.cells[Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[7]][MenuScreen.constants[22]]].offsetX, n7 - Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[7]][MenuScreen.constants[1]] + tileGrid2_4.cells[Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[7]][MenuScreen.constants[22]]].offsetY, MenuScreen.constants[22], MenuScreen.constants[22]);
                    DrawQueue.enqueueSprite(scaledCanvas2, tileGrid2_2.cells[Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[0]][MenuScreen.constants[22]]].spriteId, n4 + Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[0]][MenuScreen.constants[0]] + tileGrid2_2.cells[Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[0]][MenuScreen.constants[22]]].offsetX, n7 - Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[0]][MenuScreen.constants[1]] + tileGrid2_2.cells[Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[0]][MenuScreen.constants[22]]].offsetY, MenuScreen.constants[22], MenuScreen.constants[22]);
                    DrawQueue.enqueueSprite(scaledCanvas2, tileGrid2_3.cells[Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[1]][MenuScreen.constants[22]]].spriteId, n4 + Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[1]][MenuScreen.constants[0]] + tileGrid2_3.cells[Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[1]][MenuScreen.constants[22]]].offsetX, n7 - Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[1]][MenuScreen.constants[1]] + tileGrid2_3.cells[Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[1]][MenuScreen.constants[22]]].offsetY, MenuScreen.constants[22], MenuScreen.constants[22]);
                    DrawQueue.enqueueSprite(scaledCanvas2, tileGrid2.cells[Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[22]][MenuScreen.constants[22]]].spriteId, n4 + Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[22]][MenuScreen.constants[0]] + tileGrid2.cells[Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[22]][MenuScreen.constants[22]]].offsetX, n7 - Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[22]][MenuScreen.constants[1]] + tileGrid2.cells[Unit3.animationTable[MenuScreen.constants[22]][MenuScreen.constants[22]][MenuScreen.constants[22]]].offsetY, MenuScreen.constants[22], MenuScreen.constants[22]);
                    // Text is centred on the cell's x (n4), with lines spaced by constants[8],
                    // constants[31] and constants[32] below the row's middle.
                    TextRenderer5.labelPainter.drawText(scaledCanvas2, this.items[n2], n4, this.startY + this.rowHeight / MenuScreen.constants[1] + MenuScreen.constants[8], MenuScreen.constants[1]);
                    TextRenderer5.valuePainter.drawText(scaledCanvas2, String.valueOf(new StringBuilder().append(IntConstantTable.textListConstant252[MenuScreen.constants[0]]).append(Tables.keys[MenuScreen.constants[28]]).append(this.labelValues[n2])), n4, this.startY + this.rowHeight / MenuScreen.constants[1] + MenuScreen.constants[31], MenuScreen.constants[1]);
                    // The caption line only appears on buffers wider than constants[10].
                    if (isGreater(GameScreen4.bufferSize, MenuScreen.constants[10])) {
                        TextRenderer5.valuePainter.drawText(scaledCanvas2, this.captions[n2], n4, this.startY + this.rowHeight / MenuScreen.constants[1] + MenuScreen.constants[32], MenuScreen.constants[1]);
                    }
                }
            }
            ++n2;
            "".length();
            if ("  ".length() == 0) {
                return;
            }
        }
        super.drawWidget(scaledCanvas2);
    }
    
    /**
     * Resets the phase and requests garbage collection before the inherited activation, then may
     * hand over to MazeScreen straight away.
     */
    @Override
    public final void activate() {
        Phase.reset();
        System.gc();
        super.activate();
        int n = MenuScreen.constants[22];
        // Stops at the first non-null item and sets enabled from constants[22] != 0; if every slot
        // is null, enabled keeps its earlier value.
        while (isLessThan(n, this.items.length)) {
            if (!isNotNull(this.items[n])) {
                ++n;
                "".length();
                if ("  ".length() > "   ".length()) {
                    return;
                }
                continue;
            }
            else {
                this.enabled = (MenuScreen.constants[22] != 0);
                "".length();
                if ("  ".length() == (0x44 ^ 0x48)) {
                    return;
                }
                break;
            }
        }
        // While enabled stays set, this screen activates MazeScreen right after its own
        // activation.
        if (isNonZero(this.enabled ? 1 : 0)) {
            MazeScreen.getInstance().activate();
        }
    }
    
    /**
     * Each call advances the shared GameWorld.frameTimer by one and runs the click countdown.
     */
    @Override
    public final void onReset() {
        // The timer wraps back to constants[25] once past bufferSize * 3 + constants[25]; for
        // bufferSize 240 the limit is 720 above that start value.
        if (isGreater(GameWorld.frameTimer += MenuScreen.constants[0], GameScreen4.bufferSize * MenuScreen.constants[7] + MenuScreen.constants[25])) {
            GameWorld.frameTimer = MenuScreen.constants[25];
        }
        // Count down the delay started by a click and activate the selection when it runs out.
        if (isPositive(this.stopTimer)) {
            --this.stopTimer;
            if (isZero(this.stopTimer) && isNonNegative(this.selectedIndex)) {
                this.activateSelected();
            }
        }
    }
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
}
