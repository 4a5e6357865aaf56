/*
 * Shows a row of three selectable cells, each drawing a layered figure from slot tables with a
 * label, count and subtitle, and turns a confirmed choice into a sent label and a screen switch.
 * The constructor works out the cell layout once from screen size and remote layout sizes.
 * updateSprites maps keys and pointer onto selectedIndex and starts a countdown when the pointer
 * is released inside the row. release ticks that countdown and calls applyPendingLabel when it
 * reaches zero, and moveSprites paints the cells. The public per-cell arrays are indexed by cell
 * number, so they must hold at least three entries before the screen activates or draws.
 */
package unnamed;

public final class BoardScreen extends SpriteBoard implements MessageListener {

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static BoardScreen instance;
    /**
     * Holds 0 to 2 for a chosen cell, or -1 (constants[24]) after the pointer is released outside
     * the row; key input wraps it within 0 to 2.
     */
    public int selectedIndex;

    /**
     * Left edge of the first cell; each cell's left edge is originX + index * (cellHeight +
     * rowStride).
     */
    private int originX;
    /**
     * Top edge shared by all three cells.
     */
    private int originY;

    private Sprite8 titleLabel;

    /**
     * Per-cell indexes into Registry2.slotTables: tileIds, offsetsX, spriteSlotsA and spriteSlots
     * supply the four drawing layers, drawn in that order.
     */
    public int[] tileIds;
    public int[] counts;
    public int[] spriteSlots;
    public int[] spriteSlotsA;
    /**
     * Per-cell key passed to Actor2.getTemplate when the spriteSlots table cannot be drawn.
     */
    public byte[] codes;
    /**
     * A null label marks an empty cell: it is not drawn, and confirming it activates the map
     * screen instead of sending text.
     */
    public String[] labels;
    public String[] subtitles;
    private int bottomEdge;
    /**
     * The code uses cellHeight as a cell's horizontal size and cellWidth as its vertical size.
     */
    private int cellWidth;
    private int cellHeight;
    private int centerOffsetX;
    /**
     * Horizontal gap added after each cell, so the row spans 3 * (cellHeight + rowStride).
     */
    private int rowStride;
    public int[] offsetsX;
    /**
     * Starts from a remote flag and is cleared by activate as soon as any label is present.
     */
    public boolean needsRefresh =
            RemoteConfig.flags[BoardScreen.constants[0]];

    /**
     * Counts down once per release call; when it reaches zero the pending selection is confirmed.
     */
    private int timer;
    private static int[] constants;

    static {
        initConstants();
    }

    /**
     * Table of the numbers used throughout the class: [0] is 1, [7] is the cell count 3, [22] is 0
     * and [24] is -1, meaning no selection.
     */
    private static void initConstants() {
        constants = new int[33];
        constants[0] = 1;
        constants[1] = 1 + 1;
        constants[2] = 63;
        constants[3] = 64;
        constants[4] = 160;
        constants[5] = 9;
        constants[6] = 23;
        constants[7] = 1 + 1 + 1;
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
        constants[24] = -(constants[0]);
        constants[25] = 100;
        constants[26] = 8;
        constants[27] = 16;
        constants[28] = 288;
        constants[29] = 45;
        constants[30] = 28;
        constants[31] = 22;
        constants[32] = 34;
    }

    public static BoardScreen getInstance() {
        if (null == instance) {
            instance = new BoardScreen();
        }

        return instance;
    }

    public BoardScreen() {
        this.centerOffsetX = BackgroundScene.screenHeight / constants[1]
                - constants[1];
        this.bottomEdge = BackgroundScene.screenHeight / constants[1]
                + constants[1];
        this.cellHeight = RemoteConfig.layoutSizes[constants[2]];
        this.cellWidth = RemoteConfig.layoutSizes[constants[3]];

        // Screens narrower than 160 use a different cell size; this comes before originX is
        // computed, so the centring uses the replaced size.
        if (BackgroundScene.screenWidth2 < constants[4]) {
            this.cellHeight = RemoteConfig.layoutSizes[constants[5]];
        }

        this.rowStride = RemoteConfig.layoutSizes[constants[6]];
        // Subtraction binds tighter than the shift, so the free width is halved, then nudged 5
        // left; for example width 240 and cellHeight 60 give (240 - 180) >> 1 = 30, minus 5 = 25.
        // The gaps are not included in the centring.
        this.originX = (BackgroundScene.screenWidth2
                - constants[7] * this.cellHeight >> constants[0]) -
                constants[8];
        this.originY = BackgroundScene.centerY - (this.cellWidth >>
                constants[0]) + constants[9];

        // On wide HUD screens all three sizes and both origins are recomputed, with a 20 offset
        // and no 10-pixel downward shift.
        if (BackgroundScene.hudVisible
                && BackgroundScene.screenWidth2 > constants[10]) {
            this.cellHeight = RemoteConfig.layoutSizes[constants[11]];
            this.rowStride = RemoteConfig.layoutSizes[constants[12]];
            this.cellWidth = RemoteConfig.layoutSizes[constants[13]];
            this.originX = (BackgroundScene.screenWidth2
                    - constants[7] * this.cellHeight >> constants[0]) -
                    constants[14];
            this.originY =
                    BackgroundScene.centerY - (this.cellWidth >>
                            constants[0]);

            // Between 200 and 320 wide, a smaller gap and a 6 offset are used instead.
            if (BackgroundScene.screenWidth2 < constants[15]) {
                this.rowStride = RemoteConfig.layoutSizes[constants[16]];
                this.originX = (BackgroundScene.screenWidth2
                        - constants[7] * this.cellHeight >>
                        constants[0]) - constants[17];
            }
        }

        this.downSprite = null;
        // The ids 1000 and 1001 given here are the cases onMessage handles; leftSprite shares 1000
        // with titleLabel.
        this.titleLabel = new Sprite8(ConstantTable.labelText, this,
                constants[18], null);
        this.leftSprite =
                new Sprite8("", this, constants[18], null);
        this.upSprite = new Sprite8(ConstantTable.hintText,
                this, constants[19], null);
        this.downSprite = this.titleLabel;

        // With the HUD shown only upSprite remains.
        if (BackgroundScene.hudVisible) {
            this.leftSprite = null;
            this.downSprite = null;
        }

        // On wide HUD screens upSprite moves 88 right of the half height and 26 above the screen
        // height.
        if (BackgroundScene.hudVisible
                && BackgroundScene.screenWidth2 >= constants[15]) {
            this.upSprite.positionX = BackgroundScene.screenWidth2
                    / constants[1] + constants[20];
            this.upSprite.positionYOffset = BackgroundScene.screenHeight -
                    constants[21];
        }
    }

    @Override
    public final void activate() {
        GameState2.flush();
        System.gc();
        super.activate();

        // The first non-null label clears needsRefresh; since nothing here sets it back to true,
        // later activations skip the map screen too. With every label null the flag keeps its
        // value.
        for (int index = constants[22];
             index < this.labels.length;
             index++) {
            if (null == this.labels[index]) {
                continue;
            }

            this.needsRefresh = constants[22] !=
                    0;

            break;
        }

        if (this.needsRefresh) {
            GameMapScreen.getInstance().activate();
        }
    }

    @Override
    public final void updateSprites() {
        super.updateSprites();

        // Key 6 steps forward and key 4 steps back, each wrapping around: 2 steps forward to 0 and
        // 0 steps back to 2.
        if (BackgroundScene.keyDownState[constants[17]]) {
            this.selectedIndex += constants[0];

            if (this.selectedIndex >= constants[7]) {
                this.selectedIndex = constants[22];
            }
        }

        if (BackgroundScene.keyDownState[constants[23]]) {
            this.selectedIndex -= constants[0];

            if (this.selectedIndex < 0) {
                this.selectedIndex = constants[1];
            }
        }

        // The column is the pointer offset divided by the cell pitch; with originX 25, cellHeight
        // 60 and rowStride 10, pointerX 120 gives 95 / 70 = 1. Points in the last gap give 3 and
        // are clamped to 2.
        if (BackgroundScene.pointerDown
                && BackgroundScene.isAreaClear(this.originX, this.originY,
                constants[7] * (this.cellHeight + this.rowStride),
                this.cellWidth)) {
            int cy = (BackgroundScene.pointerX - this.originX) /
                    (this.cellHeight + this.rowStride);

            if (cy > constants[1]) {
                cy = constants[1];
            }

            if (cy < 0) {
                cy = constants[22];
            }

            this.selectedIndex = cy;
        }

        // A release inside the row waits five release calls before confirming; a release outside
        // clears the selection.
        if (BackgroundScene.pointerUp) {
            if (BackgroundScene.isAreaClear(this.originX, this.originY,
                    constants[7] * (this.cellHeight +
                            this.rowStride), this.cellWidth)) {
                this.timer = constants[8];
            } else {
                this.selectedIndex = constants[24];
            }
        }

        BackgroundScene.clearCaches();
        BackgroundScene.resetFlags();
    }

    @Override
    public final void release() {
        // The counter wraps back to 100, not 0, once it passes 3 * screenWidth2 + 100 (820 for
        // width 240).
        Registry2.frameCounter += constants[0];

        if (Registry2.frameCounter > constants[7] *
                BackgroundScene.screenWidth2 + constants[25]) {
            Registry2.frameCounter = constants[25];
        }

        // The decrement runs only while timer is positive, so the confirmation fires once per
        // arming, and only if a cell is still selected.
        if (this.timer > 0 && --this.timer == 0 &&
                this.selectedIndex >= 0) {
            this.applyPendingLabel();
        }
    }

    @Override
    public final void moveSprites(Graphics g) {
        BackgroundScene.render(g);

        // The selected cell gets a bar and the others a coloured rect; every cell also gets a
        // frame.
        for (int index = constants[22];
             index < constants[7];
             index++) {
            if (this.selectedIndex == index) {
                HudRenderer.drawBar(this.originX + index *
                        (this.cellHeight + this.rowStride),
                        this.originY, this.cellHeight, this.cellWidth, g);
            } else {
                HudRenderer.drawColoredRect(this.originX + index *
                                (this.cellHeight + this.rowStride), this.originY,
                        this.cellHeight, this.cellWidth, g);
            }

            HudRenderer.drawFrame(this.originX + index *
                    (this.cellHeight + this.rowStride), this.originY,
                    this.cellHeight, this.cellWidth, g);
        }

        for (int index = constants[22], x = 0;
             index < constants[7];
             index++) {
            if (null == this.labels[index]) {
                continue;
            }

            // Only the character table has a fallback; the other three are drawn as they are.
            SlotTable2 character =
                    Registry2.slotTables[this.spriteSlots[index]];
            SlotTable2 equipment =
                    Registry2.slotTables[this.offsetsX[index]];
            SlotTable2 dressing =
                    Registry2.slotTables[this.spriteSlotsA[index]];
            SlotTable2 sword =
                    Registry2.slotTables[this.tileIds[index]];

            // fall back to the template when a slot is missing or its image is not loaded
            if (null == character.slots
                    || character.slots.length < constants[26]) {
                character = Actor2.getInstance().getTemplate(
                        this.codes[index]);
            } else {
                // Any null slot or slot whose image is not yet loaded also switches to the
                // template, at the first such slot.
                for (int k = constants[22]; k < character.slots.length; k++) {
                    if (null == character.slots[k]) {
                        character = Actor2.getInstance().getTemplate(
                                this.codes[index]);
                        break;
                    }

                    if (PacketSender3.isLoaded(character.slots[k].depth)) {
                        continue;
                    }

                    character = Actor2.getInstance().getTemplate(
                            this.codes[index]);
                    break;
                }
            }

            // x is the cell's horizontal centre; with the numbers above, cell 1 gives 25 + 70 + 30
            // = 125.
            x = this.originX + index * (this.cellHeight + this.rowStride) +
                    this.cellHeight / constants[1];
            int baseY;

            // Without the HUD the figure sits 16 below the cell centre and its text appears only
            // for the selected cell.
            if (!BackgroundScene.hudVisible) {
                baseY = this.originY + this.cellWidth / constants[1] +
                        constants[27];
                // Each layer takes its slot index, x offset and y offset from
                // Actor2.frameTable[0][layer]; the slot's texture field is added to x and its
                // positionX field to y. The layers are drawn 3, 1, 2, 0, so layer 0 ends up on
                // top.
                PacketSender3.drawImage(g, sword.slots[Actor2.frameTable[constants[22]][constants[7]][constants[22]]].depth, (x + Actor2.frameTable[constants[22]][constants[7]][constants[0]] + sword.slots[Actor2.frameTable[constants[22]][constants[7]][constants[22]]].texture), (baseY - Actor2.frameTable[constants[22]][constants[7]][constants[1]] + sword.slots[Actor2.frameTable[constants[22]][constants[7]][constants[22]]].positionX), constants[22], constants[22]);
                PacketSender3.drawImage(g, equipment.slots[Actor2.frameTable[constants[22]][constants[0]][constants[22]]].depth, (x + Actor2.frameTable[constants[22]][constants[0]][constants[0]] + equipment.slots[Actor2.frameTable[constants[22]][constants[0]][constants[22]]].texture), (baseY - Actor2.frameTable[constants[22]][constants[0]][constants[1]] + equipment.slots[Actor2.frameTable[constants[22]][constants[0]][constants[22]]].positionX), constants[22], constants[22]);
                PacketSender3.drawImage(g, dressing.slots[Actor2.frameTable[constants[22]][constants[1]][constants[22]]].depth, (x + Actor2.frameTable[constants[22]][constants[1]][constants[0]] + dressing.slots[Actor2.frameTable[constants[22]][constants[1]][constants[22]]].texture), (baseY - Actor2.frameTable[constants[22]][constants[1]][constants[1]] + dressing.slots[Actor2.frameTable[constants[22]][constants[1]][constants[22]]].positionX), constants[22], constants[22]);
                PacketSender3.drawImage(g, character.slots[Actor2.frameTable[constants[22]][constants[22]][constants[22]]].depth, (x + Actor2.frameTable[constants[22]][constants[22]][constants[0]] + character.slots[Actor2.frameTable[constants[22]][constants[22]][constants[22]]].texture), (baseY - Actor2.frameTable[constants[22]][constants[22]][constants[1]] + character.slots[Actor2.frameTable[constants[22]][constants[22]][constants[22]]].positionX), constants[22], constants[22]);

                // Label, count and subtitle are centred on the screen above the row, at 45, 28 and
                // 16 above originY.
                if (this.selectedIndex == index) {
                    TextRenderer.titleFont.drawText(g, String.valueOf(new StringBuilder().append(ConstantTable.labelPrefixes[constants[22]]).append(RemoteConfig.keys[constants[28]]).append(this.labels[index])), BackgroundScene.centerX, this.originY - constants[29], constants[1]);
                    TextRenderer.bodyFont.drawText(g, String.valueOf(new StringBuilder().append(ConstantTable.labelPrefixes[constants[0]]).append(RemoteConfig.keys[constants[28]]).append(this.counts[index])), BackgroundScene.centerX, this.originY - constants[30], constants[1], TextRenderer.textColor);
                    TextRenderer.bodyFont.drawText(g, this.subtitles[index], BackgroundScene.centerX, this.originY - constants[27], constants[1], TextRenderer.textColor);
                }

                continue;
            }

            // With the HUD the figure sits 5 above the cell centre and each occupied cell shows
            // its own label and count below it.
            baseY = this.originY + this.cellWidth / constants[1] -
                    constants[8];
            PacketSender3.drawImage(g, sword.slots[Actor2.frameTable[constants[22]][constants[7]][constants[22]]].depth, (x + Actor2.frameTable[constants[22]][constants[7]][constants[0]] + sword.slots[Actor2.frameTable[constants[22]][constants[7]][constants[22]]].texture), (baseY - Actor2.frameTable[constants[22]][constants[7]][constants[1]] + sword.slots[Actor2.frameTable[constants[22]][constants[7]][constants[22]]].positionX), constants[22], constants[22]);
            PacketSender3.drawImage(g, equipment.slots[Actor2.frameTable[constants[22]][constants[0]][constants[22]]].depth, (x + Actor2.frameTable[constants[22]][constants[0]][constants[0]] + equipment.slots[Actor2.frameTable[constants[22]][constants[0]][constants[22]]].texture), (baseY - Actor2.frameTable[constants[22]][constants[0]][constants[1]] + equipment.slots[Actor2.frameTable[constants[22]][constants[0]][constants[22]]].positionX), constants[22], constants[22]);
            PacketSender3.drawImage(g, dressing.slots[Actor2.frameTable[constants[22]][constants[1]][constants[22]]].depth, (x + Actor2.frameTable[constants[22]][constants[1]][constants[0]] + dressing.slots[Actor2.frameTable[constants[22]][constants[1]][constants[22]]].texture), (baseY - Actor2.frameTable[constants[22]][constants[1]][constants[1]] + dressing.slots[Actor2.frameTable[constants[22]][constants[1]][constants[22]]].positionX), constants[22], constants[22]);
            PacketSender3.drawImage(g, character.slots[Actor2.frameTable[constants[22]][constants[22]][constants[22]]].depth, (x + Actor2.frameTable[constants[22]][constants[22]][constants[0]] + character.slots[Actor2.frameTable[constants[22]][constants[22]][constants[22]]].texture), (baseY - Actor2.frameTable[constants[22]][constants[22]][constants[1]] + character.slots[Actor2.frameTable[constants[22]][constants[22]][constants[22]]].positionX), constants[22], constants[22]);
            TextRenderer.titleFont.drawText(g, this.labels[index], x, this.originY + this.cellWidth / constants[1] + constants[8], constants[1]);
            TextRenderer.bodyFont.drawText(g, String.valueOf(new StringBuilder().append(ConstantTable.labelPrefixes[constants[0]]).append(RemoteConfig.keys[constants[28]]).append(this.counts[index])), x, this.originY + this.cellWidth / constants[1] + constants[31], constants[1]);

            // The subtitle line is added only on screens wider than 200.
            if (BackgroundScene.screenWidth2 > constants[10]) {
                TextRenderer.bodyFont.drawText(g, this.subtitles[index], x, this.originY + this.cellWidth / constants[1] + constants[32], constants[1]);
            }
        }

        // Base-class sprites are painted after the cells so they appear above them.
        super.moveSprites(g);
    }

    @Override
    public final void onMessage(int arg1, Object arg2) {
        switch (arg1) {
            case 1000: {
                // Confirms immediately without waiting for the timer, but only if a cell is
                // selected.
                if (this.selectedIndex >= 0) {
                    this.applyPendingLabel();
                }

                break;
            }

            // Disconnects and clears the scene flags; as the last case it needs no break.
            case 1001: {
                Connection2.getInstance().disconnect();
                BackgroundScene.instance.clearFlags();
            }
        }
    }

    /**
     * Needs selectedIndex between 0 and 2; both callers rule out -1 beforehand. It sends the
     * label, opens the start screen and raises the message flag, and an empty cell opens the map
     * screen instead.
     */
    private void applyPendingLabel() {
        if (null != this.labels[this.selectedIndex]) {
            LabelSender.getInstance().sendText(this.labels[
                    this.selectedIndex]);
            BackgroundScene.openScreen(ConstantTable.startScreen);
            BackgroundScene.showMessageFlag = constants[0] !=
                    0;

            return;
        }

        GameMapScreen.getInstance().activate();
    }
}
