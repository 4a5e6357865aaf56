/*
 * Shows a strip of three selectable cells and sends the chosen entry's name to the server. The
 * constructor sizes and places the cells from the screen size and RemoteConfig ids. fadeOut reads
 * held keys and the pointer to move frame, and a press inside the strip starts timer. tick counts
 * timer down and then calls confirmSelection, which accept can also trigger at once. The public
 * per-cell arrays are read by draw, activate and confirmSelection but never assigned in this
 * class, so they must be filled before the screen is shown; getInstance holds the single shared
 * instance.
 */
package unnamed;

public final class GameScreen5 extends Screen3 implements Receiver {

    private int margin;
    private int spacing;
    /**
     * Width of one cell; the horizontal step between cells is cellWidth + cellHeight, so
     * cellHeight acts as the gap between cells.
     */
    private int cellWidth;
    private int cellHeight;
    /**
     * Vertical size of every cell box, used for drawing and for the pointer hit region.
     */
    private int boxHeight;
    private UiElement header;
    /**
     * Vertical top of the cell boxes, worked out from AssetLoader.centerY in the constructor.
     */
    private int originX;
    /**
     * Horizontal start of the first cell; it is the x argument in every draw and regionFree call
     * despite its name.
     */
    private int originY;
    /**
     * Per-cell arrays indexed by cell number; a null name marks an empty cell, which draw skips
     * and confirmSelection handles by returning to GameScreen.
     */
    public String[] names;
    public int[] labels;
    public String[] details;
    /**
     * cellIds, cellTypes, tints and rowIndex hold indexes into Registry.slotHolders, one per cell,
     * giving the four sprite layers drawn for that cell.
     */
    public int[] cellIds;
    public int[] cellTypes;
    public int[] tints;
    public boolean enabled;
    /**
     * Index of the selected cell, 0 to 2 while one is selected; fadeOut sets it to
     * constants56[24], which is -1, when a press lands outside the strip, and -1 blocks
     * confirmation.
     */
    public int frame;
    /**
     * Ticks left before the pending selection is confirmed; zero means nothing is pending.
     */
    private int timer;
    private static GameScreen5 instance;
    /**
     * One byte per cell, handed to TileLayer.getSlotEntry when the cell's rowIndex sprite set
     * can't be drawn.
     */
    public byte[] data;
    public int[] rowIndex;

    private static int[] constants56;

    /**
     * Fills the index and offset table once, from the static initializer, before any instance or
     * method of the class can read it.
     */
    private static void initConstants() {
        constants56 = new int[33];
        constants56[0] = " ".length();
        constants56[1] = "  ".length();
        constants56[2] = 1 + 29 - -14 + 94 ^ 73 + 43 - -22 + 43;
        constants56[3] = 0xcc ^ 0x8c;
        constants56[4] = 28 + 126 - 123 + 129;
        constants56[5] = 0x9b ^ 0x92;
        constants56[6] = 0xbb ^ 0xac;
        constants56[7] = "   ".length();
        constants56[8] = 0x76 ^ 0x79 ^ (0x4d ^ 0x47);
        constants56[9] = 0x9e ^ 0xc1 ^ (0xa ^ 0x5f);
        constants56[10] = (0xa8 ^ 0x94) + (0x26 ^ 0x17) - -(0x84 ^ 0xb1) + (0x29 ^ 0xf);
        constants56[11] = 0xcb ^ 0x8a;
        constants56[12] = 0x4a ^ 8;
        constants56[13] = 0xf7 ^ 0x85 ^ (0x78 ^ 0x49);
        constants56[14] = 0xb7 ^ 0xad ^ (0x56 ^ 0x58);
        constants56[15] = ~0x3490 & 0x35d0;
        constants56[16] = 40 + 114 - 127 + 121 ^ 144 + 110 - 204 + 104;
        constants56[17] = 0x13 ^ 0x1a ^ (0x54 ^ 0x5b);
        constants56[18] = ~0x5c06 & 0x5fee;
        constants56[19] = ~0x5814 & 0x5bfd;
        constants56[20] = 0x3b ^ 0x21 ^ (0xcd ^ 0x8f);
        constants56[21] = 96 + 176 - 254 + 172 ^ 110 + 60 - 20 + 14;
        constants56[22] = (0xb9 ^ 0x91 ^ (0xb5 ^ 0xbf) & ~(0x11 ^ 0x1b))
                & (206 + 192 - 305 + 139 ^ 158 + 67 - 60 + 27 ^ -" ".length());
        constants56[23] = 0x87 ^ 0x83;
        constants56[24] = -" ".length();
        constants56[25] = 0x62 ^ 0x23 ^ (0xa7 ^ 0x82);
        constants56[26] = 0xac ^ 0x84 ^ (0x56 ^ 0x76);
        constants56[27] = 0x21 ^ 0x31;
        constants56[28] = -(~0x10c & 0x6b5f) & (~4 & 0x6b76);
        constants56[29] = 7 ^ 0x2a;
        constants56[30] = 0x19 ^ 5;
        constants56[31] = 97 + 115 - 163 + 135 ^ 27 + 154 - 177 + 170;
        constants56[32] = 0xe3 ^ 0xc1;
    }

    static {
        initConstants();
    }

    /**
     * Handles input each frame: the two held keys cycle frame forward and back through 0..2 with
     * wraparound, a pointer over the strip selects the cell under it, and a press either arms the
     * confirm timer or clears the selection.
     */
    @Override
    public final void fadeOut() {
        super.fadeOut();
        if (AssetLoader.keyHeld[constants56[17]]) {
            ++this.frame;
            // Going forward from the last cell (index 2) wraps to the first; going back from the
            // first wraps to constants56[1], which is 2.
            if (this.frame >= constants56[7]) {
                this.frame = constants56[22];
            }
        }
        if (AssetLoader.keyHeld[constants56[23]]) {
            --this.frame;
            if (this.frame < 0) {
                this.frame = constants56[1];
            }
        }
        // The hit region starts at originY and spans three cell-plus-gap steps, so it includes the
        // gap after the last cell.
        if (AssetLoader.paused && AssetLoader.regionFree(this.originY, this.originX, constants56[7] * (this.cellWidth + this.cellHeight), this.boxHeight)) {
            // Integer division picks the cell under the pointer; for example originY 40, a step of
            // 70 and a pointer at 185 give 145 / 70 = 2.
            int slot = (AssetLoader.currentId - this.originY) / (this.cellWidth + this.cellHeight);
            // Clamping keeps a pointer in the trailing gap or left of the strip inside 0..2, so
            // frame stays a valid index into the cell arrays.
            if (slot > constants56[1]) {
                slot = constants56[1];
            }
            if (slot < 0) {
                slot = constants56[22];
            }
            this.frame = slot;
        }
        if (AssetLoader.loaded) {
            // A press outside the strip clears the selection, which also stops tick from
            // confirming a timer already running; a press inside arms the timer instead of
            // confirming at once.
            if (!AssetLoader.regionFree(this.originY, this.originX, constants56[7] * (this.cellWidth + this.cellHeight), this.boxHeight)) {
                this.frame = constants56[24];
            } else {
                this.timer = constants56[8];
            }
        }
        // Clearing the input flags after reading them keeps the same press from being handled
        // again on the next call.
        AssetLoader.clearFlags();
        AssetLoader.clearVisibilityFlags();
    }

    /**
     * Advances the shared Registry.adaptState counter and runs down the confirm timer armed in
     * fadeOut.
     */
    @Override
    public final void tick() {
        Registry.adaptState += constants56[0];
        // The counter runs from constants56[25] up to three screen widths past it, then wraps back
        // to its start.
        if (Registry.adaptState > AssetLoader.screenWidth * constants56[7] + constants56[25]) {
            Registry.adaptState = constants56[25];
        }
        if (this.timer > 0) {
            this.timer -= constants56[0];
            // Confirmation fires on the single tick timer reaches zero, and only if a cell is
            // still selected; a deselect while counting cancels it.
            if (this.timer == 0 && this.frame >= 0) {
                this.confirmSelection();
            }
        }
    }

    /**
     * Reads AssetLoader's screen size at construction, so the layout is fixed to the size present
     * when getInstance first runs.
     */
    public GameScreen5() {
        this.enabled = RemoteConfig.flags[constants56[0]];
        this.margin = AssetLoader.screenHeight / constants56[1] - constants56[1];
        this.spacing = AssetLoader.screenHeight / constants56[1] + constants56[1];
        this.cellWidth = RemoteConfig.ids[constants56[2]];
        this.boxHeight = RemoteConfig.ids[constants56[3]];
        // Narrow screens swap in a different cell width from RemoteConfig before the strip is
        // centered.
        if (AssetLoader.screenWidth < constants56[4]) {
            this.cellWidth = RemoteConfig.ids[constants56[5]];
        }
        this.cellHeight = RemoteConfig.ids[constants56[6]];
        // The shift binds last, so this is (screenWidth - 3 * cellWidth) / 2; for example 480 - 3
        // * 120 = 120, giving 60, before the fixed left shift on the next line.
        this.originY = AssetLoader.screenWidth - constants56[7] * this.cellWidth >> constants56[0];
        this.originY -= constants56[8] - constants56[22];
        this.originX = AssetLoader.centerY - (this.boxHeight >> constants56[0]) + constants56[9];
        // With music enabled on a wide screen a second set of sizes replaces the first and the
        // layout is recomputed, and below constants56[15] the gap is changed once more.
        if (AssetLoader.musicEnabled && AssetLoader.screenWidth > constants56[10]) {
            this.cellWidth = RemoteConfig.ids[constants56[11]];
            this.cellHeight = RemoteConfig.ids[constants56[12]];
            this.boxHeight = RemoteConfig.ids[constants56[13]];
            this.originY = AssetLoader.screenWidth - constants56[7] * this.cellWidth >> constants56[0];
            this.originY -= constants56[14] - constants56[22];
            this.originX = AssetLoader.centerY - (this.boxHeight >> constants56[0]);
            if (AssetLoader.screenWidth < constants56[15]) {
                this.cellHeight = RemoteConfig.ids[constants56[16]];
                this.originY = AssetLoader.screenWidth - constants56[7] * this.cellWidth >> constants56[0];
                this.originY -= constants56[17] - constants56[22];
            }
        }
        this.secondary = null;
        // header is kept in its own field so it can be installed as secondary after primary and
        // hint are built.
        this.header = new UiElement(StringConstants.encodedText245, this, constants56[18], null);
        this.primary = new UiElement("", this, constants56[18], null);
        this.hint = new UiElement(StringConstants.encodedText214, this, constants56[19], null);
        this.secondary = this.header;
        // With music enabled only the hint element is kept, and on screens at least
        // constants56[15] wide it moves near the bottom centre.
        if (AssetLoader.musicEnabled) {
            this.primary = null;
            this.secondary = null;
        }
        if (AssetLoader.musicEnabled && AssetLoader.screenWidth >= constants56[15]) {
            this.hint.posX = AssetLoader.screenWidth / constants56[1] + constants56[20];
            this.hint.posY = AssetLoader.screenHeight - constants56[21];
        }
    }

    /**
     * Requires frame to be a valid cell index; both callers check frame >= 0 first and fadeOut
     * keeps it at or below 2.
     */
    private void confirmSelection() {
        if (this.names[this.frame] != null) {
            // A named cell sends its name and sets redrawRequested to true; an empty cell sends
            // nothing and returns control to GameScreen.
            PacketSender2.getInstance().sendTaggedUtf(this.names[this.frame]);
            AssetLoader.loadResource2(StringConstants.encodedText183);
            AssetLoader.redrawRequested = (constants56[0] != 0);
        }
        else {
            GameScreen.getInstance().activate();
        }
    }

    /**
     * Event code 1000 confirms the current selection at once without waiting for the timer; 1001
     * flushes the packet channel and resets the loader flags; any other code is ignored.
     */
    @Override
    public final void accept(final int n, final Object o) {
        switch (n) {
            case 1000: {
                if (this.frame >= 0) {
                    this.confirmSelection();
                }
                break;
            }
            case 1001: {
                PacketChannel.getInstance().flush();
                AssetLoader.instance.resetFlags();
                break;
            }
        }
    }

    /**
     * Draws the background, then three cell boxes with the selected one highlighted, then the
     * sprites and text of each named cell, and finally the base screen's UI elements on top.
     */
    @Override
    public final void draw(final ScaledPainter scaledPainter) {
        AssetLoader.render(scaledPainter);
        for (int i = constants56[22]; i < constants56[7]; ++i) {
            if (this.frame == i) {
                TooltipRenderer.drawHighlight(this.originY + i * (this.cellWidth + this.cellHeight), this.originX, this.cellWidth, this.boxHeight, scaledPainter);
            }
            else {
                TooltipRenderer.drawFilledRect(this.originY + i * (this.cellWidth + this.cellHeight), this.originX, this.cellWidth, this.boxHeight, scaledPainter);
            }
            // The outline is drawn over both the highlighted and the plain fill so every cell
            // keeps a border.
            TooltipRenderer.drawOutlineBox(this.originY + i * (this.cellWidth + this.cellHeight), this.originX, this.cellWidth, this.boxHeight, scaledPainter);
        }
        for (int j = constants56[22]; j < constants56[7]; ++j) {
            if (this.names[j] != null) {
                SlotArrayHolder slotArrayHolder = Registry.slotHolders[this.rowIndex[j]];
                final SlotArrayHolder slotArrayHolder2 = Registry.slotHolders[this.tints[j]];
                final SlotArrayHolder slotArrayHolder3 = Registry.slotHolders[this.cellIds[j]];
                final SlotArrayHolder slotArrayHolder4 = Registry.slotHolders[this.cellTypes[j]];
                // fall back to the stored entry when the set is short or has an empty slot
                if (slotArrayHolder.slots != null && slotArrayHolder.slots.length >= constants56[26]) {
                    for (int k = constants56[22]; k < slotArrayHolder.slots.length; ++k) {
                        if (slotArrayHolder.slots[k] != null) {
                            if (Blitter.hasPixels(slotArrayHolder.slots[k].image)) {
                                continue;
                            }
                        }
                        slotArrayHolder = TileLayer.getInstance().getSlotEntry(this.data[j]);
                        break;
                    }
                }
                else {
                    slotArrayHolder = TileLayer.getInstance().getSlotEntry(this.data[j]);
                }
                // Horizontal centre of cell j: the strip start plus j steps plus half a cell
                // width.
                final int n = this.originY + j * (this.cellWidth + this.cellHeight) + this.cellWidth / constants56[1];
                final int n2 = constants56[22];
                // Without music the four layers sit low in the box and the texts are drawn centred
                // on the screen above the strip, for the selected cell only.
                if (!AssetLoader.musicEnabled) {
                    final int n3 = this.originX + this.boxHeight / constants56[1] + constants56[27];
                    // Each layer draws the slot chosen by TileLayer.crcTable[0][layer][0], shifted
                    // by table entries [1] and [2] plus the slot's own offsets; layers go
                    // cellTypes, tints, cellIds, then the rowIndex set, so the rowIndex set ends
                    // up on top.
                    Blitter.blit(scaledPainter, slotArrayHolder4.slots[TileLayer.crcTable[constants56[0] - constants56[0]][constants56[7]][constants56[0] - constants56[0]]].image, n + TileLayer.crcTable[constants56[0] - constants56[0]][constants56[7]][constants56[0]] + slotArrayHolder4.slots[TileLayer.crcTable[constants56[0] - constants56[0]][constants56[7]][constants56[0] - constants56[0]]].offsetX, n3 - TileLayer.crcTable[constants56[0] - constants56[0]][constants56[7]][constants56[1]] + slotArrayHolder4.slots[TileLayer.crcTable[constants56[0] - constants56[0]][constants56[7]][constants56[0] - constants56[0]]].offsetY, constants56[0] - constants56[0], constants56[0] - constants56[0]);
                    Blitter.blit(scaledPainter, slotArrayHolder2.slots[TileLayer.crcTable[constants56[0] - constants56[0]][constants56[0]][constants56[0] - constants56[0]]].image, n + TileLayer.crcTable[constants56[0] - constants56[0]][constants56[0]][constants56[0]] + slotArrayHolder2.slots[TileLayer.crcTable[constants56[0] - constants56[0]][constants56[0]][constants56[0] - constants56[0]]].offsetX, n3 - TileLayer.crcTable[constants56[0] - constants56[0]][constants56[0]][constants56[1]] + slotArrayHolder2.slots[TileLayer.crcTable[constants56[0] - constants56[0]][constants56[0]][constants56[0] - constants56[0]]].offsetY, constants56[0] - constants56[0], constants56[0] - constants56[0]);
                    Blitter.blit(scaledPainter, slotArrayHolder3.slots[TileLayer.crcTable[constants56[0] - constants56[0]][constants56[1]][constants56[0] - constants56[0]]].image, n + TileLayer.crcTable[constants56[0] - constants56[0]][constants56[1]][constants56[0]] + slotArrayHolder3.slots[TileLayer.crcTable[constants56[0] - constants56[0]][constants56[1]][constants56[0] - constants56[0]]].offsetX, n3 - TileLayer.crcTable[constants56[0] - constants56[0]][constants56[1]][constants56[1]] + slotArrayHolder3.slots[TileLayer.crcTable[constants56[0] - constants56[0]][constants56[1]][constants56[0] - constants56[0]]].offsetY, constants56[0] - constants56[0], constants56[0] - constants56[0]);
                    Blitter.blit(scaledPainter, slotArrayHolder.slots[TileLayer.crcTable[constants56[0] - constants56[0]][constants56[0] - constants56[0]][constants56[0] - constants56[0]]].image, n + TileLayer.crcTable[constants56[0] - constants56[0]][constants56[0] - constants56[0]][constants56[0]] + slotArrayHolder.slots[TileLayer.crcTable[constants56[0] - constants56[0]][constants56[0] - constants56[0]][constants56[0] - constants56[0]]].offsetX, n3 - TileLayer.crcTable[constants56[0] - constants56[0]][constants56[0] - constants56[0]][constants56[1]] + slotArrayHolder.slots[TileLayer.crcTable[constants56[0] - constants56[0]][constants56[0] - constants56[0]][constants56[0] - constants56[0]]].offsetY, constants56[0] - constants56[0], constants56[0] - constants56[0]);
                    if (this.frame == j) {
                        Graphics2.FontMetrics.drawText(scaledPainter, "" + StringConstants.encodedTexts124[constants56[0] - constants56[0]] + RemoteConfig.keys[constants56[28]] + this.names[j], AssetLoader.centerX, this.originX - constants56[29], constants56[1]);
                        Graphics2.textPainter.drawText(scaledPainter, "" + StringConstants.encodedTexts124[constants56[0]] + RemoteConfig.keys[constants56[28]] + this.labels[j], AssetLoader.centerX, this.originX - constants56[30], constants56[1], Graphics2.outlineColor);
                        Graphics2.textPainter.drawText(scaledPainter, this.details[j], AssetLoader.centerX, this.originX - constants56[27], constants56[1], Graphics2.outlineColor);
                    }
                }
                else {
                    // With music enabled the sprites move up and every named cell gets its name
                    // and label below its box, centred on the cell.
                    final int n4 = this.originX + this.boxHeight / constants56[1] - constants56[8];
                    Blitter.blit(scaledPainter, slotArrayHolder4.slots[TileLayer.crcTable[constants56[0] - constants56[0]][constants56[7]][constants56[0] - constants56[0]]].image, n + TileLayer.crcTable[constants56[0] - constants56[0]][constants56[7]][constants56[0]] + slotArrayHolder4.slots[TileLayer.crcTable[constants56[0] - constants56[0]][constants56[7]][constants56[0] - constants56[0]]].offsetX, n4 - TileLayer.crcTable[constants56[0] - constants56[0]][constants56[7]][constants56[1]] + slotArrayHolder4.slots[TileLayer.crcTable[constants56[0] - constants56[0]][constants56[7]][constants56[0] - constants56[0]]].offsetY, constants56[0] - constants56[0], constants56[0] - constants56[0]);
                    Blitter.blit(scaledPainter, slotArrayHolder2.slots[TileLayer.crcTable[constants56[0] - constants56[0]][constants56[0]][constants56[0] - constants56[0]]].image, n + TileLayer.crcTable[constants56[0] - constants56[0]][constants56[0]][constants56[0]] + slotArrayHolder2.slots[TileLayer.crcTable[constants56[0] - constants56[0]][constants56[0]][constants56[0] - constants56[0]]].offsetX, n4 - TileLayer.crcTable[constants56[0] - constants56[0]][constants56[0]][constants56[1]] + slotArrayHolder2.slots[TileLayer.crcTable[constants56[0] - constants56[0]][constants56[0]][constants56[0] - constants56[0]]].offsetY, constants56[0] - constants56[0], constants56[0] - constants56[0]);
                    Blitter.blit(scaledPainter, slotArrayHolder3.slots[TileLayer.crcTable[constants56[0] - constants56[0]][constants56[1]][constants56[0] - constants56[0]]].image, n + TileLayer.crcTable[constants56[0] - constants56[0]][constants56[1]][constants56[0]] + slotArrayHolder3.slots[TileLayer.crcTable[constants56[0] - constants56[0]][constants56[1]][constants56[0] - constants56[0]]].offsetX, n4 - TileLayer.crcTable[constants56[0] - constants56[0]][constants56[1]][constants56[1]] + slotArrayHolder3.slots[TileLayer.crcTable[constants56[0] - constants56[0]][constants56[1]][constants56[0] - constants56[0]]].offsetY, constants56[0] - constants56[0], constants56[0] - constants56[0]);
                    Blitter.blit(scaledPainter, slotArrayHolder.slots[TileLayer.crcTable[constants56[0] - constants56[0]][constants56[0] - constants56[0]][constants56[0] - constants56[0]]].image, n + TileLayer.crcTable[constants56[0] - constants56[0]][constants56[0] - constants56[0]][constants56[0]] + slotArrayHolder.slots[TileLayer.crcTable[constants56[0] - constants56[0]][constants56[0] - constants56[0]][constants56[0] - constants56[0]]].offsetX, n4 - TileLayer.crcTable[constants56[0] - constants56[0]][constants56[0] - constants56[0]][constants56[1]] + slotArrayHolder.slots[TileLayer.crcTable[constants56[0] - constants56[0]][constants56[0] - constants56[0]][constants56[0] - constants56[0]]].offsetY, constants56[0] - constants56[0], constants56[0] - constants56[0]);
                    Graphics2.FontMetrics.drawText(scaledPainter, this.names[j], n, this.originX + this.boxHeight / constants56[1] + constants56[8], constants56[1]);
                    Graphics2.textPainter.drawText(scaledPainter, "" + StringConstants.encodedTexts124[constants56[0]] + RemoteConfig.keys[constants56[28]] + this.labels[j], n, this.originX + this.boxHeight / constants56[1] + constants56[31], constants56[1]);
                    // The details line is only drawn on screens wider than constants56[10], the
                    // same width test the constructor uses for its second size set.
                    if (AssetLoader.screenWidth > constants56[10]) {
                        Graphics2.textPainter.drawText(scaledPainter, this.details[j], n, this.originX + this.boxHeight / constants56[1] + constants56[32], constants56[1]);
                    }
                }
            }
        }
        super.draw(scaledPainter);
    }

    /**
     * Clears the shared context and requests garbage collection before the base activation, then
     * leaves at once for GameScreen when there is nothing to choose.
     */
    @Override
    public final void activate() {
        Context.clear();
        System.gc();
        super.activate();
        int i = constants56[22];
        // Finding any non-null name overwrites enabled with the constant test and ends the scan;
        // when every name is null, enabled keeps the RemoteConfig flag from the constructor, and a
        // true flag skips this screen.
        while (i < this.names.length) {
            if (this.names[i] == null) {
                ++i;
            }
            else {
                this.enabled = (constants56[22] != 0);
                break;
            }
        }
        if (this.enabled) {
            GameScreen.getInstance().activate();
        }
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards; the check is
     * unsynchronized, so first use is expected from a single thread.
     */
    public static GameScreen5 getInstance() {
        if (GameScreen5.instance == null) {
            GameScreen5.instance = new GameScreen5();
        }
        return GameScreen5.instance;
    }

}
