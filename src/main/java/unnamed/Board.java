/*
 * Shows a row of three selectable cells, each drawing a named entry as four stacked sprite layers
 * with text, and lets the user pick one and start it. The constructor lays out the cells from
 * Tables.ids and the engine's sizes. updateSlots turns key flags and taps into selectedIndex and
 * arms a countdown timer, and reset ticks that timer and calls playCurrent when it reaches zero.
 * handleEvent does the same for the start slot, or clears connection state for the exit slot.
 * playCurrent sends the selected name through PacketSender or, for an empty cell, opens MazeScene,
 * while the public parallel arrays are filled elsewhere and read by cell index.
 */
package unnamed;

/**
 * Shared through getInstance; each run of the public constructor builds a fresh layout from the
 * engine sizes current at that moment.
 */
public final class Board extends ScreenController implements Drawable {
    /**
     * Created lazily by getInstance on its first call and returned by every later call.
     */
    private static Board instance;
    private int startX;
    private int originY;
    /**
     * Half the screen height less 2, read once when the object is built.
     */
    private int halfWidth = GameEngine.screenHeight / constants[1] - constants[1];
    private int viewHeight;
    /**
     * Starts from Tables.flags[1]. activate clears it as soon as any cell has a name, and while it
     * stays set an all-empty board sends the user on to MazeScene.
     */
    public boolean dirty = Tables.flags[constants[0]];
    /**
     * Countdown in reset calls, set to 5 when a clipped touch lands on the row; reaching zero
     * starts the selection.
     */
    private int timer;
    private int cellWidth;
    private int tileSize;
    private int gap;
    private StaticSlot sprite;
    /**
     * Selected cell, 0 to 2, or -1 for none. Event 1000 and the timer both do nothing while it is
     * -1.
     */
    public int selectedIndex;
    /**
     * Cell i is empty when names[i] is null. names, labels, indices, lookupA, indexB, indexC,
     * indexD and data are read side by side with the same index, so draw needs at least three
     * entries in each.
     */
    public String[] names;
    public String[] labels;
    public int[] indices;
    public int[] lookupA;
    public int[] indexB;
    public int[] indexC;
    public int[] indexD;
    public byte[] data;
    /**
     * Filled by the static initializer before any instance exists, which the field initializers
     * above rely on; most numbers in the class are read from here by index.
     */
    private static int[] constants;

    @Override
    public final void draw(ScaledGraphics g) {
        GameEngine.draw(g);

        int i;
        // Three cells laid out left to right with a stride of cellWidth plus gap. Only the
        // selected cell gets the textured background, and the frame is drawn over every cell.
        for(i = constants[22]; isLess(i, constants[7]); ++i) {
            if (isEqual(this.selectedIndex, i)) {
                PanelRenderer.drawTexturedRect(this.startX + i * (this.cellWidth + this.gap), this.originY, this.cellWidth, this.tileSize, g);
            } else {
                PanelRenderer.drawPlainRect(this.startX + i * (this.cellWidth + this.gap), this.originY, this.cellWidth, this.tileSize, g);
            }

            PanelRenderer.drawNestedFrame(this.startX + i * (this.cellWidth + this.gap), this.originY, this.cellWidth, this.tileSize, g);
        }

        // A second pass, so sprites and text land on top of every frame; cells with a null name
        // keep only their empty frame.
        for(i = constants[22]; isLess(i, constants[7]); ++i) {
            if (isNotNull(this.names[i])) {
                SlotArray layerA = Session.slotArrays[this.lookupA[i]];
                SlotArray layerB = Session.slotArrays[this.indexB[i]];
                SlotArray layerC = Session.slotArrays[this.indexC[i]];
                SlotArray layerD = Session.slotArrays[this.indexD[i]];
                // fall back to the template when a slot is missing or its image is not loaded
                if (isNotNull(layerA.slots) && isAtLeast(layerA.slots.length, constants[26])) {
                    // A slot that exists and has its image loaded continues the scan. The first
                    // null or unloaded slot falls through to the template swap and stops the loop.
                    for(int j = constants[22]; isLess(j, layerA.slots.length); ++j) {
                        if (isNotNull(layerA.slots[j])) {
                            if (!isZero((Sprites.isLoaded(layerA.slots[j].image) ? 1 : 0))) {
                                continue;
                            }
                        }

                        layerA = Actor.getInstance().lookupTemplate(this.data[i]);
                        break;
                    }
                } else {
                    layerA = Actor.getInstance().lookupTemplate(this.data[i]);
                }

                // Horizontal middle of cell i. For example, startX 25, cellWidth 60 and gap 10
                // give 25 + i*70 + 30, so 55, 125 and 195.
                int centerX = this.startX + i * (this.cellWidth + this.gap) + this.cellWidth / constants[1];
                int spriteY = constants[22];
                if (isZero((GameEngine.flagC ? 1 : 0))) {
                    // Layers are drawn back to front as D, B, C, A, each using
                    // Actor.gridCosts[0][k] for k 3, 1, 2, 0. Entry 0 picks the slot, entry 1 is
                    // added to x and entry 2 is subtracted from y, on top of that slot's own
                    // offsetX and offsetY.
                    spriteY = this.originY + this.tileSize / constants[1] + constants[27];
                    Sprites.drawSprite(g, layerD.slots[Actor.gridCosts[constants[22]][constants[7]][constants[22]]].image, centerX + Actor.gridCosts[constants[22]][constants[7]][constants[0]] + layerD.slots[Actor.gridCosts[constants[22]][constants[7]][constants[22]]].offsetX, spriteY - Actor.gridCosts[constants[22]][constants[7]][constants[1]] + layerD.slots[Actor.gridCosts[constants[22]][constants[7]][constants[22]]].offsetY, constants[22], constants[22]);
                    Sprites.drawSprite(g, layerB.slots[Actor.gridCosts[constants[22]][constants[0]][constants[22]]].image, centerX + Actor.gridCosts[constants[22]][constants[0]][constants[0]] + layerB.slots[Actor.gridCosts[constants[22]][constants[0]][constants[22]]].offsetX, spriteY - Actor.gridCosts[constants[22]][constants[0]][constants[1]] + layerB.slots[Actor.gridCosts[constants[22]][constants[0]][constants[22]]].offsetY, constants[22], constants[22]);
                    Sprites.drawSprite(g, layerC.slots[Actor.gridCosts[constants[22]][constants[1]][constants[22]]].image, centerX + Actor.gridCosts[constants[22]][constants[1]][constants[0]] + layerC.slots[Actor.gridCosts[constants[22]][constants[1]][constants[22]]].offsetX, spriteY - Actor.gridCosts[constants[22]][constants[1]][constants[1]] + layerC.slots[Actor.gridCosts[constants[22]][constants[1]][constants[22]]].offsetY, constants[22], constants[22]);
                    Sprites.drawSprite(g, layerA.slots[Actor.gridCosts[constants[22]][constants[22]][constants[22]]].image, centerX + Actor.gridCosts[constants[22]][constants[22]][constants[0]] + layerA.slots[Actor.gridCosts[constants[22]][constants[22]][constants[22]]].offsetX, spriteY - Actor.gridCosts[constants[22]][constants[22]][constants[1]] + layerA.slots[Actor.gridCosts[constants[22]][constants[22]][constants[22]]].offsetY, constants[22], constants[22]);
                    // With flagC clear, only the selected cell gets text, centred on
                    // halfScreenWidth at 45, 28 and 16 pixels above originY.
                    if (isEqual(this.selectedIndex, i)) {
                        Fonts.labelRenderer.drawText(g, String.valueOf((new StringBuilder()).append(Texts.labelTexts[constants[22]]).append(Tables.keys[constants[28]]).append(this.names[i])), GameEngine.halfScreenWidth, this.originY - constants[29], constants[1]);
                        Fonts.valueRenderer.drawText(g, String.valueOf((new StringBuilder()).append(Texts.labelTexts[constants[0]]).append(Tables.keys[constants[28]]).append(this.indices[i])), GameEngine.halfScreenWidth, this.originY - constants[30], constants[1], Fonts.fontColor);
                        Fonts.valueRenderer.drawText(g, this.labels[i], GameEngine.halfScreenWidth, this.originY - constants[27], constants[1], Fonts.fontColor);
                    }
                } else {
                    // With flagC set, every cell carries its own name and index line, stacked
                    // under the cell's centre at 5 and 22 below its middle. A label follows at 34
                    // only when refreshRate exceeds 200.
                    spriteY = this.originY + this.tileSize / constants[1] - constants[8];
                    Sprites.drawSprite(g, layerD.slots[Actor.gridCosts[constants[22]][constants[7]][constants[22]]].image, centerX + Actor.gridCosts[constants[22]][constants[7]][constants[0]] + layerD.slots[Actor.gridCosts[constants[22]][constants[7]][constants[22]]].offsetX, spriteY - Actor.gridCosts[constants[22]][constants[7]][constants[1]] + layerD.slots[Actor.gridCosts[constants[22]][constants[7]][constants[22]]].offsetY, constants[22], constants[22]);
                    Sprites.drawSprite(g, layerB.slots[Actor.gridCosts[constants[22]][constants[0]][constants[22]]].image, centerX + Actor.gridCosts[constants[22]][constants[0]][constants[0]] + layerB.slots[Actor.gridCosts[constants[22]][constants[0]][constants[22]]].offsetX, spriteY - Actor.gridCosts[constants[22]][constants[0]][constants[1]] + layerB.slots[Actor.gridCosts[constants[22]][constants[0]][constants[22]]].offsetY, constants[22], constants[22]);
                    Sprites.drawSprite(g, layerC.slots[Actor.gridCosts[constants[22]][constants[1]][constants[22]]].image, centerX + Actor.gridCosts[constants[22]][constants[1]][constants[0]] + layerC.slots[Actor.gridCosts[constants[22]][constants[1]][constants[22]]].offsetX, spriteY - Actor.gridCosts[constants[22]][constants[1]][constants[1]] + layerC.slots[Actor.gridCosts[constants[22]][constants[1]][constants[22]]].offsetY, constants[22], constants[22]);
                    Sprites.drawSprite(g, layerA.slots[Actor.gridCosts[constants[22]][constants[22]][constants[22]]].image, centerX + Actor.gridCosts[constants[22]][constants[22]][constants[0]] + layerA.slots[Actor.gridCosts[constants[22]][constants[22]][constants[22]]].offsetX, spriteY - Actor.gridCosts[constants[22]][constants[22]][constants[1]] + layerA.slots[Actor.gridCosts[constants[22]][constants[22]][constants[22]]].offsetY, constants[22], constants[22]);
                    Fonts.labelRenderer.drawText(g, this.names[i], centerX, this.originY + this.tileSize / constants[1] + constants[8], constants[1]);
                    Fonts.valueRenderer.drawText(g, String.valueOf((new StringBuilder()).append(Texts.labelTexts[constants[0]]).append(Tables.keys[constants[28]]).append(this.indices[i])), centerX, this.originY + this.tileSize / constants[1] + constants[31], constants[1]);
                    if (isGreater(GameEngine.refreshRate, constants[10])) {
                        Fonts.valueRenderer.drawText(g, this.labels[i], centerX, this.originY + this.tileSize / constants[1] + constants[32], constants[1]);
                    }
                }
            }
        }

        // Base class drawing runs last, so its slots overlay the board.
        super.draw(g);
    }

    @Override
    public final void activate() {
        // Cached resources are dropped and a collection is requested before the base activation.
        ResourceCache.clear();

        System.gc();
        super.activate();
        int i = constants[22];

        // Scans for the first non-null name. Finding one clears dirty and stops. Running off the
        // end with dirty still set hands control to MazeScene instead of showing an empty board.
        // names must be non-null here.
        while(true) {
            if (!isLess(i, this.names.length)) {
                if (isNonZero((this.dirty ? 1 : 0))) {
                    MazeScene.getInstance().activate();
                }
                break;
            }

            if (isNotNull(this.names[i])) {
                this.dirty = (constants[22] != 0);
                break;
            }

            ++i;
        }

    }

    @Override
    public final void handleEvent(int event, Object arg) {
        switch(event) {
            // 1000 is the id given to the start and centre slots in the constructor; it does
            // nothing while no cell is selected.
            case 1000:
                if (isNonNegative(this.selectedIndex)) {
                    this.playCurrent();
                }
                break;
            // 1001 is the exit slot's id; it drops connection state and resets the engine flags.
            case 1001:
                ConnectionState.getInstance().clearState();
                GameEngine.instance.resetFlags();
        }

    }

    /**
     * The caller must keep selectedIndex within the names array. A named cell is sent by name, the
     * engine depth is set to Texts.defaultDepth and debugMode is turned on; an empty cell opens
     * MazeScene.
     */
    private void playCurrent() {
        if (isNotNull(this.names[this.selectedIndex])) {
            PacketSender.getInstance().sendName(this.names[this.selectedIndex]);
            GameEngine.setDepth(Texts.defaultDepth);
            GameEngine.debugMode = (constants[0] != 0);
        } else {
            MazeScene.getInstance().activate();
        }
    }

    public static Board getInstance() {
        if (isNull(instance)) {
            instance = new Board();
        }

        return instance;
    }

    @Override
    public final void updateSlots() {
        super.updateSlots();
        // framesFlagged[6] steps right and wraps 2 back to 0; from -1 it lands on 0.
        if (isNonZero((GameEngine.framesFlagged[constants[17]] ? 1 : 0))) {
            ++this.selectedIndex;
            if (isAtLeast(this.selectedIndex, constants[7])) {
                this.selectedIndex = constants[22];
            }
        }

        // framesFlagged[4] steps left and wraps anything below 0 to 2, so from -1 it also lands on
        // 2.
        if (isNonZero((GameEngine.framesFlagged[constants[23]] ? 1 : 0))) {
            --this.selectedIndex;
            if (isNegative(this.selectedIndex)) {
                this.selectedIndex = constants[1];
            }
        }

        if (isNonZero((GameEngine.doubleTap ? 1 : 0)) && isNonZero((GameEngine.overlapsViewport(this.startX, this.originY, constants[7] * (this.cellWidth + this.gap), this.tileSize) ? 1 : 0))) {
            // A double tap inside the row picks the column under GameEngine.frameDelay. With
            // startX 25 and a stride of 70, frameDelay 170 gives 145 / 70 = 2. The result is then
            // clamped to 0..2.
            int column = (GameEngine.frameDelay - this.startX) / (this.cellWidth + this.gap);
            if (isGreater(column, constants[1])) {
                column = constants[1];
            }

            if (isNegative(column)) {
                column = constants[22];
            }

            this.selectedIndex = column;
        }

        // A clipped touch on the row arms the five-step timer that reset counts down; a clipped
        // touch elsewhere clears the selection.
        if (isNonZero((GameEngine.clipped ? 1 : 0))) {
            if (isNonZero((GameEngine.overlapsViewport(this.startX, this.originY, constants[7] * (this.cellWidth + this.gap), this.tileSize) ? 1 : 0))) {
                this.timer = constants[8];
            } else {
                this.selectedIndex = constants[24];
            }
        }

        // These run after every flag check above, once per update.
        GameEngine.clearFlags();
        GameEngine.resetFlagArrays();
    }

    @Override
    public final void reset() {
        // frameCounter rises by one per call and drops back to 100 once past refreshRate * 3 +
        // 100. With refreshRate 240 the limit is 820, so it cycles from 100 to 820.
        if (isGreater(Session.frameCounter = Session.frameCounter + constants[0], GameEngine.refreshRate * constants[7] + constants[25])) {
            Session.frameCounter = constants[25];
        }

        // Counts down one per call. Armed at 5, it reaches zero on the fifth call and starts the
        // selection, unless the selection was cleared to -1 in the meantime.
        if (isPositive(this.timer)) {
            this.timer -= constants[0];
            if (isZero(this.timer) && isNonNegative(this.selectedIndex)) {
                this.playCurrent();
            }
        }

    }

    public Board() {
        // Half the screen height plus 2.
        this.viewHeight = GameEngine.screenHeight / constants[1] + constants[1];
        // The default layout reads cell sizes from Tables.ids 63, 64 and 23, using ids[9] as the
        // cell width when refreshRate is below 160.
        this.cellWidth = Tables.ids[constants[2]];
        this.tileSize = Tables.ids[constants[3]];
        if (isLess(GameEngine.refreshRate, constants[4])) {
            this.cellWidth = Tables.ids[constants[5]];
        }

        this.gap = Tables.ids[constants[6]];
        // Subtraction binds tighter than the shift, so this is (refreshRate - 3 * cellWidth) / 2 -
        // 5; refreshRate 240 and cellWidth 60 give 30 - 5 = 25. originY centres the tile on
        // halfScreenHeight and moves it 10 down.
        this.startX = (GameEngine.refreshRate - constants[7] * this.cellWidth >> constants[0]) - constants[8];
        this.originY = GameEngine.halfScreenHeight - (this.tileSize >> constants[0]) + constants[9];
        // flagC with refreshRate over 200 swaps in sizes from ids 65, 66 and 67, shifts startX 20
        // left and drops the 10 pixel downward offset. Below 320, a gap from ids[14] and a 6 pixel
        // shift are used instead.
        if (isNonZero((GameEngine.flagC ? 1 : 0)) && isGreater(GameEngine.refreshRate, constants[10])) {
            this.cellWidth = Tables.ids[constants[11]];
            this.gap = Tables.ids[constants[12]];
            this.tileSize = Tables.ids[constants[13]];
            this.startX = (GameEngine.refreshRate - constants[7] * this.cellWidth >> constants[0]) - constants[14];
            this.originY = GameEngine.halfScreenHeight - (this.tileSize >> constants[0]);
            if (isLess(GameEngine.refreshRate, constants[15])) {
                this.gap = Tables.ids[constants[16]];
                this.startX = (GameEngine.refreshRate - constants[7] * this.cellWidth >> constants[0]) - constants[17];
            }
        }

        // The start and centre slots raise event 1000 and the exit slot raises 1001, the ids
        // handleEvent switches on. The centre slot has an empty label.
        super.rightSlot = null;
        this.sprite = new StaticSlot(Texts.startLabel, this, constants[18], null);
        super.centerSlot = new StaticSlot("", this, constants[18], null);
        super.leftSlot = new StaticSlot(Texts.exitLabel, this, constants[19], null);
        super.rightSlot = this.sprite;
        // With flagC only the exit slot stays, so starting depends on taps and the timer.
        if (isNonZero((GameEngine.flagC ? 1 : 0))) {
            super.centerSlot = null;
            super.rightSlot = null;
        }

        // At refreshRate 320 or more, the exit slot moves to refreshRate / 2 + 88 across and 26
        // above screenHeight.
        if (isNonZero((GameEngine.flagC ? 1 : 0)) && isAtLeast(GameEngine.refreshRate, constants[15])) {
            super.leftSlot.originX = GameEngine.refreshRate / constants[1] + constants[20];
            super.leftSlot.originY = GameEngine.screenHeight - constants[21];
        }

    }

    private static void initConstants() {
        // Values are used by index throughout; for instance, [22] is 0, [0] is 1, [1] is 2 and [7]
        // is 3, the number of cells.
        constants = new int[33];
        constants[0] = 1;
        constants[1] = 2;
        constants[2] = 63;
        constants[3] = 64;
        constants[4] = 160;
        constants[5] = 9;
        constants[6] = 23;
        constants[7] = 3;
        constants[8] = 5;
        constants[9] = 10;
        constants[10] = 200;
        constants[11] = 65;
        constants[12] = 66;
        constants[13] = 67;
        constants[14] = 20;
        constants[15] = 320;
        constants[16] = 14;
        constants[17] = 6;
        constants[18] = 1000;
        constants[19] = 1001;
        constants[20] = 88;
        constants[21] = 26;
        constants[22] = 0;
        constants[23] = 4;
        constants[24] = -1;
        constants[25] = 100;
        constants[26] = 8;
        constants[27] = 16;
        constants[28] = 288;
        constants[29] = 45;
        constants[30] = 28;
        constants[31] = 22;
        constants[32] = 34;
    }

    /**
     * Comparison helpers that each wrap a single operator and return its result unchanged.
     */
    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isAtLeast(int value, int limit) {
        return value >= limit;
    }

    private static boolean isLess(int value, int limit) {
        return value < limit;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean isEqual(int value, int other) {
        return value == other;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isGreater(int value, int limit) {
        return value > limit;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    static {
        // Runs when the class is initialized, before getInstance or the constructor can read the
        // table.
        initConstants();
    }
}
