/*
 * Runs a singleton form screen with three rows: a text field, a label row that picks currentIndex
 * from labelNames, and a tile row that picks phase from tileNames. Keys from updateSelection and
 * the events 8002 and 8003 change rowIndex, currentIndex and phase. These are static fields, so
 * every instance shares them. paint reads them to choose three stacked images and the label texts.
 * Event 8000 sends the typed text, currentIndex and the layoutTable entry for that pair through
 * PacketSender4. The static block must fill constants80 before anything else reads it.
 */
package unnamed;

public final class GameScreen9 extends GameScreen11 implements EventCallback {
    /**
     * Both arrays are indexed by currentIndex and give indices into World.slotTables for the
     * second and third images paint draws.
     */
    private static int[] frameIndices,offsets;
    /**
     * The text field for the first row. It is static and is replaced each time the constructor
     * runs.
     */
    private static TextEditor4 cursor;
    private static GameScreen9 instance;
    /**
     * Has constants80[3] rows (two, since that is the length of a two-space string), each holding
     * four slot indices. It is indexed as layoutTable[currentIndex][phase], so phase must stay
     * within four entries.
     */
    private static int[][] layoutTable;
    /**
     * Set by events 8002 and 8003 and compared only inside them. It reads RemoteConfig.ids when
     * the instance is built, so that table must be loaded first.
     */
    private int activeState = RemoteConfig.ids[constants80[0]];
    /**
     * Label buttons for the label row and the tile row. paint either fills them with text or draws
     * bevel boxes over their bounds.
     */
    private MenuItem2 upperLabel,lowerLabel;
    // rowIndex: 0 = text field, 1 = label row, 2 = tile row
    private static int currentIndex,phase,rowIndex;
    private static int[] constants80;

    static {
        // Sized 48 to hold indices 0 to 47, the highest index initConstants70 writes.
        constants80 = new int[48];
        // Has to run before the next line, because the layoutTable sizes and contents come from
        // constants80.
        initConstants70();
        layoutTable = new int[constants80[3]][];
        layoutTable[constants80[0]] = new int[]{constants80[41],constants80[12],constants80[42],constants80[43]};
        layoutTable[constants80[13]] = new int[]{constants80[3],constants80[44],constants80[45],constants80[46]};
        // The indices into RemoteConfig.matrices are read here once, so RemoteConfig must be
        // populated before the class is first used.
        frameIndices = RemoteConfig.matrices[constants80[43]];
        offsets = RemoteConfig.matrices[constants80[47]];
    }

    @Override
    public final void activate() {
        // frameCounter % 2 gives 0 or 1 for a non-negative count, so a count of 7 picks
        // currentIndex 1. Both indices are set before super.activate runs.
        currentIndex = BackgroundScene.frameCounter % constants80[3];
        // phase comes from the same frame counter, so both start values depend on the frame in
        // which the screen becomes active.
        phase = BackgroundScene.frameCounter % constants80[20];
        super.activate();
    }

    /**
     * Every number the class uses is built here from literal expressions and string lengths.
     * constants80[13] is 1, constants80[3] is 2 and constants80[21] is 3, because they are lengths
     * of one-, two- and three-space strings.
     */
    private static void initConstants70() {
        constants80[0] = (0xf4 ^ 0xa0 ^ (0x5f ^ 0x1b)) & (7 ^ 0x4d ^ (0x9c ^ 0xc6) ^ -" ".length());
        constants80[1] = (0x76 ^ 0x18) + (0x54 ^ 0x75) - (0x63 ^ 0x3c) + (0x62 ^ 0x32);
        constants80[2] = 0xfb ^ 0x83;
        constants80[3] = "  ".length();
        constants80[4] = 149 + 3 - 70 + 77 + (0x7d ^ 0x39) - (85 + 13 - 78 + 116) + (0xda ^ 0x95);
        constants80[5] = 48 + 70 - 86 + 158;
        constants80[6] = 194 + 119 - 151 + 58;
        constants80[7] = 0x54 ^ 0x22 ^ (0x4a ^ 0x3b);
        constants80[8] = 0x55 ^ 0x31;
        constants80[9] = 0xdd ^ 0x9f ^ (0x64 ^ 0xb);
        constants80[10] = 0x73 ^ 0x4d;
        constants80[11] = 62 + 96 - 150 + 137 ^ 150 + 54 - 125 + 94;
        constants80[12] = 0x41 ^ 0x5b;
        constants80[13] = " ".length();
        constants80[14] = -(~0x5821 & 0x78bd) & (~0x24 & 0x3fff);
        constants80[15] = ~0x86 & 0x1fc7;
        constants80[16] = ~0xad & 0x1fef;
        constants80[17] = 0x58 ^ 9 ^ (0x4f ^ 0x58);
        constants80[18] = 0x50 ^ 0x20 ^ (0xd5 ^ 0xbb);
        constants80[19] = -(~0x110 & 0x6131) & (~0x94 & 0x7ff7);
        constants80[20] = 10 + 77 - 8 + 70 ^ 121 + 39 - 84 + 69;
        constants80[21] = "   ".length();
        constants80[22] = -(~0x1360 & 0x3f79) & (~0x10a1 & 0x3df9);
        constants80[23] = "  ".length() + (0x69 ^ 0x21) - -(0x6c ^ 0x28) + (0x9c ^ 0x8e);
        constants80[24] = 0x11 ^ 0x32;
        constants80[25] = "  ".length() ^ (7 ^ 0x5d);
        constants80[26] = 15 + 44 - 14 + 100 ^ 27 + 56 - 50 + 120;
        constants80[27] = 0xaf ^ 0xa9;
        constants80[28] = 0xa4 ^ 0xa1;
        constants80[29] = 0x3a ^ 0x7b;
        constants80[30] = 0xeb ^ 0x8f ^ (0x75 ^ 0x39);
        constants80[31] = 0x23 ^ 0x37;
        constants80[32] = 0x11 ^ 0x69 ^ (0xd9 ^ 0x93);
        constants80[33] = -(0xa1 ^ 0xa4);
        constants80[34] = ~0x6800 & 0x6bdd;
        constants80[35] = 3 ^ 9;
        constants80[36] = 0xd5 ^ 0x99;
        constants80[37] = 0x83 ^ 0xb3 ^ (0x7e ^ 0x41);
        constants80[38] = 0x2f ^ 0x7a;
        constants80[39] = 0x1f ^ 0x5d;
        constants80[40] = ~0x448e & 0x45df;
        constants80[41] = 0x98 ^ 0x90 ^ "   ".length();
        constants80[42] = 0xdb ^ 0xb6 ^ (0xb4 ^ 0xc2);
        constants80[43] = 63 + 93 - 136 + 164 ^ 136 + 143 - 220 + 105;
        constants80[44] = 23 + 15 - -72 + 26 ^ 104 + 99 - 52 + 8;
        constants80[45] = 0x7b ^ 0x53 ^ (0xbe ^ 0x8e);
        constants80[46] = 0x8e ^ 0x97;
        constants80[47] = 0xc ^ 0x1f ^ (0xbb ^ 0xb5);
    }

    private static final boolean isNotNull(final Object input1) {
        return input1 !=null;
    }

    private static final boolean isPositive(final int input1) {
        return input1 > 0;
    }

    /**
     * The constructor sizes and places the World, builds the text field, and creates the soft keys
     * and the two label buttons. The layout depends on whether screenWidth2 matches constants80[1]
     * exactly.
     */
    public GameScreen9() {
        if (isEqual(BackgroundScene.screenWidth2, constants80[1])) {
            World.setSize(constants80[1], constants80[2]);
            // This centres the World horizontally. For example, a screenWidth2 of 320 and a World
            // width of 240 give originX 40.
            World.originX = (BackgroundScene.screenWidth2 - constants80[1]) / constants80[3];
            World.originY = constants80[0];
        } else {
            // For any other width the larger World is centred on both axes. A screen 100 pixels
            // wider than the World gives originX 50.
            World.setSize(constants80[4], constants80[5]);
            World.originX = (BackgroundScene.screenWidth2 - constants80[4]) / constants80[3];
            World.originY = (BackgroundScene.screenHeight - constants80[6]) / constants80[3];
        }
        currentIndex = RemoteConfig.ids[constants80[7]];
        (GameScreen9.cursor = new TextEditor4()).title = StringConstants.helpText;
        cursor.boxWidth = constants80[8];
        cursor.left = World.originX + constants80[9];
        // This centres the cursor box. Paint recomputes left from the current boxWidth each frame,
        // so the boxWidth change below takes effect there.
        cursor.left = World.originX + World.width / constants80[3] - cursor.boxWidth / constants80[3];
        cursor.top = World.originY + constants80[10];
        if (isEqual(BackgroundScene.screenWidth2, constants80[1])) {
            cursor.boxWidth = constants80[11];
        }
        cursor.height = constants80[12];
        // constants80[13] is 1, so the field starts focused.
        cursor.focused = (constants80[13] != 0);
        cursor.setMode(constants80[0]);
        currentIndex = RemoteConfig.ids[constants80[7]];
        phase = RemoteConfig.ids[constants80[0]];
        super.middleSoftKey = new MenuItem2(StringConstants.upperText, this, constants80[14], null);
        super.leftSoftKey = new MenuItem2(StringConstants.lowerText, this, constants80[15], null);
        // Both labels start with empty text. With hudVisible set, paint fills them from labelNames
        // and tileNames every frame.
        upperLabel = new MenuItem2("".substring("".length()), this, constants80[16], null, World.originX + World.width / constants80[3] - GameScreen11.softKeyWidth / constants80[3], World.originY + constants80[17] + constants80[18]);
        lowerLabel = new MenuItem2("".substring("".length()), this, constants80[19], null, World.originX + World.width / constants80[3] - GameScreen11.softKeyWidth / constants80[3], World.originY + constants80[17] + constants80[17]);
        // The right soft key starts as the editor's delete command. updateSelection later swaps it
        // according to the row.
        rightSoftKey = cursor.deleteCommand;
    }

    @Override
    public final void onKey(final int keyCode) {
        // Keys go to the text field whatever row is selected.
        GameScreen9.cursor.handleKey(keyCode);
    }

    @Override
    public final void onEvent(final int eventType, final Object eventData) {
        switch (eventType) {
            case (8000): {
                // The third argument is the same layoutTable entry paint uses for the top image,
                // so the sent value matches what is on screen.
                PacketSender4.getInstance().sendTypedMinus125(GameScreen9.cursor.getText(), GameScreen9.currentIndex, GameScreen9.layoutTable[GameScreen9.currentIndex][GameScreen9.phase]);
                break;
            }
            case (8001): {
                // The done flag of SelectionMenu chooses between returning to the login screen and
                // reopening the selection menu.
                if (isNonZero(SelectionMenu.getInstance().done ? 1 : constants80[0])) {
                    BackgroundScene.loginScreen.activate();
                    break;
                }
                SelectionMenu.getInstance().activate();
                break;
            }
            case (8002): {
                // The assignment to rowIndex inside the condition always runs. Both sides equal 1,
                // so the test always passes. The event moves focus to the label row and steps
                // currentIndex back by one.
                this.activeState = constants80[13];
                if (isEqual(this.activeState, (rowIndex = constants80[13]))) {
                    // Stepping below zero wraps to the last label. With three labels, 0 becomes 2.
                    if (isNegative(GameScreen9.currentIndex -= constants80[13])) {
                        GameScreen9.currentIndex = StringConstants.labelNames.length - constants80[13];
                        break;
                    }
                    break;
                }
                break;
            }
            case (8003): {
                // Both sides equal 2 here, so focus always moves to the tile row and phase
                // advances by one.
                this.activeState = constants80[3];
                if (isEqual(this.activeState, (rowIndex = constants80[3]))) {
                    // This wraps to 0 after the last entry of tileNames[constants80[0]]. With four
                    // tiles, phase 3 becomes 0.
                    if (isGreater(GameScreen9.phase += constants80[13], StringConstants.tileNames[constants80[0]].length - constants80[13])) {
                        GameScreen9.phase = constants80[0];
                        break;
                    }
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void tick() {
        // tickCount wraps back to constants80[8] once it passes three times screenWidth2 plus
        // constants80[8]. With a screenWidth2 of 240 that threshold is 720 plus constants80[8].
        if (isGreater(World.tickCount += constants80[13], BackgroundScene.screenWidth2 * constants80[21] + constants80[8])) {
            World.tickCount = constants80[8];
        }
        // With hudVisible set on wide screens, the three pieces are pinned near the bottom edge,
        // placed relative to the horizontal centre.
        if (isNonZero(BackgroundScene.hudVisible ? 1 : constants80[0]) && isAtLeast(BackgroundScene.screenWidth2, constants80[22])) {
            // Each soft key is null-checked because rightSoftKey can be cleared by updateSelection
            // on the label row.
            if (isNotNull(super.leftSoftKey)) {
                super.leftSoftKey.posX = BackgroundScene.screenWidth2 / constants80[3] - constants80[23];
                super.leftSoftKey.posY = BackgroundScene.screenHeight - constants80[12];
            }
            if (isNotNull(super.middleSoftKey)) {
                super.middleSoftKey.posX = BackgroundScene.screenWidth2 / constants80[3] - constants80[24];
                super.middleSoftKey.posY = BackgroundScene.screenHeight - constants80[12];
            }
            if (isNotNull(rightSoftKey)) {
                rightSoftKey.posX = BackgroundScene.screenWidth2 / constants80[3] + constants80[25];
                rightSoftKey.posY = BackgroundScene.screenHeight - constants80[12];
            }
        }
        if (isNotNull(lowerLabel)) {
            // Both labels are clicked on every tick, lower first.
            lowerLabel.onClick();
        }
        if (isNotNull(upperLabel)) {
            this.upperLabel.onClick();
        }
    }

    @Override
    public final void paint(final ScaledCanvas4 canvas) {
        // i is never changed, so the log line on failure always carries the same suffix.
        int i = constants80[0];
        try {
            BackgroundScene.render(canvas);
            GuiDrawHelper.drawFramedBox(World.originX, World.originY, World.width, World.height, canvas);
            // Rows sit constants80[30] apart, or constants80[31] apart in the exact-width layout.
            // The arrows and row texts below use this spacing.
            int rowSpacing = constants80[30];
            if (isEqual(BackgroundScene.screenWidth2, constants80[1])) {
                rowSpacing = constants80[31];
            }
            // The three slot indices come from currentIndex and phase. An index outside the tables
            // throws, and the catch below logs it.
            final int layoutSlot = GameScreen9.layoutTable[GameScreen9.currentIndex][GameScreen9.phase];
            final int frameSlot = GameScreen9.frameIndices[GameScreen9.currentIndex];
            final int offsetSlot = GameScreen9.offsets[GameScreen9.currentIndex];
            final SlotTable3 layoutSlots = World.slotTables[layoutSlot];
            final SlotTable3 frameSlots = World.slotTables[frameSlot];
            final SlotTable3 offsetSlots = World.slotTables[offsetSlot];
            final int centerX = BackgroundScene.screenWidth2 / constants80[3];
            final int baseY = World.originY + constants80[32];
            // Each image position is centerX plus the x from frameTables, and baseY minus the y
            // from it, each plus the slot's own offset. A centerX of 160, a table x of -20 and an
            // offsetX of 4 give 144. Index constants80[0] of the entry picks the slot, 1 the x and
            // 2 the y.
            Painter4.paint(canvas, frameSlots.slots[GameState3.frameTables[constants80[0]][constants80[13]][constants80[0]]].image,
                    centerX + GameState3.frameTables[constants80[0]][constants80[13]][constants80[13]]
                    + frameSlots.slots[GameState3.frameTables[constants80[0]][constants80[13]][constants80[0]]].offsetX,
                    baseY - GameState3.frameTables[constants80[0]][constants80[13]][constants80[3]]
                    + frameSlots.slots[GameState3.frameTables[constants80[0]][constants80[13]][constants80[0]]].offsetY,
                    constants80[0], constants80[0]);
            Painter4.paint(canvas, offsetSlots.slots[GameState3.frameTables[constants80[0]][constants80[3]][constants80[0]]].image,
                    centerX + GameState3.frameTables[constants80[0]][constants80[3]][constants80[13]]
                    + offsetSlots.slots[GameState3.frameTables[constants80[0]][constants80[3]][constants80[0]]].offsetX,
                    baseY - GameState3.frameTables[constants80[0]][constants80[3]][constants80[3]]
                    + offsetSlots.slots[GameState3.frameTables[constants80[0]][constants80[3]][constants80[0]]].offsetY,
                    constants80[0], constants80[0]);
            // The layoutSlot image is drawn last of the three, after the frameSlot and offsetSlot
            // images.
            Painter4.paint(canvas, layoutSlots.slots[GameState3.frameTables[constants80[0]][constants80[0]][constants80[0]]].image,
                    centerX + GameState3.frameTables[constants80[0]][constants80[0]][constants80[13]]
                    + layoutSlots.slots[GameState3.frameTables[constants80[0]][constants80[0]][constants80[0]]].offsetX,
                    baseY - GameState3.frameTables[constants80[0]][constants80[0]][constants80[3]]
                    + layoutSlots.slots[GameState3.frameTables[constants80[0]][constants80[0]][constants80[0]]].offsetY,
                    constants80[0], constants80[0]);
            if (isZero(BackgroundScene.hudVisible ? 1 : constants80[0])) {
                // blinking arrows on both sides of the selected row
                int row = constants80[0];
                // The row count is frameNames.length, the same bound updateSelection wraps
                // rowIndex against.
                while (isLess(row, StringConstants.frameNames.length)) {
                    if (isEqual(rowIndex, row)) {
                        final int rowOffset;
                        // Rows after the first get the extra vertical shift constants80[33].
                        if (isPositive(row)) {
                            rowOffset = constants80[33];
                        } else {
                            rowOffset = constants80[0];
                        }
                        final int leftArrow = constants80[34];
                        final int leftX = World.originX + constants80[35];
                        final int leftBlink;
                        // For part of each constants80[7]-frame cycle, the left arrow moves 1
                        // pixel right and the right arrow 1 pixel left, so both pulse toward the
                        // row.
                        if (isGreater(BackgroundScene.frameCounter % constants80[7], constants80[21])) {
                            leftBlink = constants80[13];
                        } else {
                            leftBlink = constants80[0];
                        }
                        Painter4.paint(canvas, leftArrow, leftX + leftBlink, World.originY + constants80[36] + row * rowSpacing + rowOffset,
                                constants80[3], Colors.lookupValue6);
                        final int rightArrow = constants80[34];
                        final int rightX = World.originX + World.width - constants80[37];
                        final int rightBlink;
                        if (isGreater(BackgroundScene.frameCounter % constants80[7], constants80[21])) {
                            rightBlink = constants80[13];
                        } else {
                            rightBlink = constants80[0];
                        }
                        Painter4.paint(canvas, rightArrow, rightX - rightBlink, World.originY + constants80[36] + row * rowSpacing + rowOffset,
                                constants80[0], Colors.lookupValue6);
                    }
                    row++;
                }
            }
            if (isNonZero(BackgroundScene.hudVisible ? 1 : constants80[0])) {
                // In HUD mode the labels show the current names and draw themselves, and no arrows
                // are drawn.
                upperLabel.label = StringConstants.labelNames[GameScreen9.currentIndex];
                upperLabel.draw(canvas);
                lowerLabel.label = StringConstants.tileNames[GameScreen9.currentIndex][GameScreen9.phase];
                lowerLabel.draw(canvas);
            } else {
                // Without the HUD, each label gets a bevel box. The selected one is filled with
                // selectedRowColor and then outlined again so the fill does not cover the border.
                GuiDrawHelper.drawBevelBox(upperLabel.posX, upperLabel.posY, upperLabel.width, upperLabel.height, canvas);
                if (isEqual(rowIndex, constants80[13])) {
                    canvas.setColor(GuiDrawHelper.selectedRowColor);
                    canvas.fillRect(upperLabel.posX, upperLabel.posY, upperLabel.width, upperLabel.height);
                    GuiDrawHelper.drawBevelBox(upperLabel.posX, upperLabel.posY, upperLabel.width, upperLabel.height, canvas);
                }
                GuiDrawHelper.drawBevelBox(lowerLabel.posX, lowerLabel.posY, lowerLabel.width, lowerLabel.height, canvas);
                if (isEqual(rowIndex, constants80[3])) {
                    canvas.setColor(GuiDrawHelper.selectedRowColor);
                    canvas.fillRect(lowerLabel.posX, lowerLabel.posY, lowerLabel.width, lowerLabel.height);
                    GuiDrawHelper.drawBevelBox(lowerLabel.posX, lowerLabel.posY, lowerLabel.width, lowerLabel.height, canvas);
                }
                TextRenderer2.renderer.drawText(canvas, StringConstants.labelNames[GameScreen9.currentIndex],
                        World.originX + constants80[38], World.originY + constants80[39] + rowSpacing * constants80[13],
                        constants80[3]);
                TextRenderer2.renderer.drawText(canvas, StringConstants.tileNames[GameScreen9.currentIndex][GameScreen9.phase],
                        World.originX + constants80[38], World.originY + constants80[39] + rowSpacing * constants80[3],
                        constants80[3]);
            }
            // The box is re-centred from the current boxWidth on every frame, so a width change
            // shows at once.
            GameScreen9.cursor.left = World.originX + World.width / constants80[3] - GameScreen9.cursor.boxWidth / constants80[3];
            GameScreen9.cursor.top = World.originY + constants80[10];
            GameScreen9.cursor.fallbackText = StringConstants.helpText;
            GameScreen9.cursor.paint(canvas);
            // The parent draws after the form, so its content lies on top. The colour is then
            // reset for later drawing.
            super.paint(canvas);
            canvas.setColor(constants80[0]);
        } catch (Exception e) {
            // Exceptions in drawing are logged with a RemoteConfig key and printed, so a bad index
            // skips the rest of that frame instead of escaping paint.
            Log3.write(RemoteConfig.keys[constants80[40]] + i);
            e.printStackTrace();
        }
    }

    private static final boolean isZero(final int input1) {
        return input1 == 0;
    }

    @Override
    public final void updateSelection() {
        // Key constants80[3] moves up a row and wraps to the last row. Key constants80[26] below
        // moves down and wraps to row 0.
        if (isNonZero(BackgroundScene.keyDownState[constants80[3]] ? 1 : constants80[0])) {
            if (isNegative(rowIndex -= constants80[13])) {
                rowIndex = StringConstants.frameNames.length - constants80[13];
            }
        }
        // The increment sits inside the && so it runs only when the key at constants80[26] is
        // down. Moving it out of the condition would advance rowIndex on every update. The same
        // holds for the currentIndex and phase steps below.
        if (isNonZero(BackgroundScene.keyDownState[constants80[26]] ? 1 : constants80[0]) && isAtLeast(rowIndex += constants80[13], StringConstants.frameNames.length)) {
            rowIndex = constants80[0];
        }
        // Only the text field row ticks the cursor. That tick keeps rightSoftKey tied to its
        // repeatTimer.
        if (isEqual(rowIndex, constants80[0])) {
            rightSoftKey = cursor.deleteCommand;
            GameScreen9.cursor.tick();
        }
        if (isEqual(rowIndex, constants80[13])) {
            // Keys constants80[20] and constants80[27] step the value of the focused row backward
            // and forward. With four labels, forward from 3 reaches 4, which exceeds 3 and wraps
            // to 0.
            if (isNonZero(BackgroundScene.keyDownState[constants80[20]] ? 1 : constants80[0])) {
                if (isNegative(GameScreen9.currentIndex -= constants80[13])) {
                    GameScreen9.currentIndex = StringConstants.labelNames.length - constants80[13];
                }
            }
            if (isNonZero(BackgroundScene.keyDownState[constants80[27]] ? 1 : constants80[0]) && isGreater(GameScreen9.currentIndex += constants80[13], StringConstants.labelNames.length - constants80[13])) {
                GameScreen9.currentIndex = constants80[0];
            }
            // Only the label row clears rightSoftKey. The tile row leaves it as the previous row set
            // it.
            rightSoftKey = null;
        }
        if (isEqual(rowIndex, constants80[3])) {
            if (isNonZero(BackgroundScene.keyDownState[constants80[20]] ? 1 : constants80[0])) {
                // Backward from 0 wraps to the last tile index.
                if (isNegative(GameScreen9.phase -= constants80[13])) {
                    // The wrap bound for phase always uses the length of
                    // tileNames[constants80[0]]. Every row of tileNames must therefore be at least
                    // that long, or the tileNames reads in paint will index past the end.
                    GameScreen9.phase = StringConstants.tileNames[constants80[0]].length - constants80[13];
                }
            }
            if (isNonZero(BackgroundScene.keyDownState[constants80[27]] ? 1 : constants80[0]) && isGreater(GameScreen9.phase += constants80[13], StringConstants.tileNames[constants80[0]].length - constants80[13])) {
                GameScreen9.phase = constants80[0];
            }
        }
        // When assetsPending is set and isAreaClear reports true for the strip at
        // constants80[28], constants80[29] from the origin, one rowHeight high, focus returns to
        // the text field row. This overrides any row move made above.
        if (isNonZero(BackgroundScene.assetsPending ? 1 : constants80[0]) && isNonZero(BackgroundScene.isAreaClear(World.originX + constants80[28], World.originY + constants80[29], World.width - constants80[28], GameScreen11.rowHeight) ? 1 : constants80[0])) {
            rowIndex = constants80[0];
        }
        // The key states are cleared after the parent update, so each press acts in one update
        // only and the parent still sees it.
        super.updateSelection();
        BackgroundScene.clearKeysDown();
        BackgroundScene.clearKeyLatches();
    }

    private static final boolean isNull(final Object input1) {
        return input1 == null;
    }

    private static final boolean isGreater(final int input1, final int input2) {
        return input1 > input2;
    }

    private static final boolean isLess(final int input1, final int input2) {
        return input1 < input2;
    }

    private static final boolean isAtLeast(final int input1, final int input2) {
        return input1 >= input2;
    }

    private static final boolean isNegative(final int input1) {
        return input1 < 0;
    }

    /**
     * Built on the first call and reused afterwards. Calling the public constructor directly also
     * replaces the shared static cursor.
     */
    public static GameScreen9 getInstance() {
        if (isNull(GameScreen9.instance)) {
            GameScreen9.instance = new GameScreen9();
        }
        return GameScreen9.instance;
    }

    /**
     * Each boolean test in the class is turned into 1 or constants80[0] before it reaches this
     * check.
     */
    private static final boolean isNonZero(final int input1) {
        return input1 != 0;
    }

    private static final boolean isEqual(final int input1, final int input2) {
        return input1 == input2;
    }
}
