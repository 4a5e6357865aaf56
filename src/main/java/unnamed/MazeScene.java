/*
 * Runs a name-entry form: the player types a name, picks a row and an option within that row, and
 * submits the pair. `direction` records which of the three items has focus: 0 for the text field,
 * 1 for the row, 2 for the option. `updateSlots` and `handleEvent` move focus and step `row` and
 * `stepIndex` with wrap-around. `draw` paints a layered preview chosen by `row` and `stepIndex`,
 * then the focus markers or buttons and the text field. Selection state is static, so it is shared
 * by every instance, and `getInstance` hands out one lazily built scene.
 */
package unnamed;

/**
 * 输入名字并选择行与行内选项后提交的场景
 */
public final class MazeScene extends ScreenController implements Renderable {

    /** 当前选中项：0 为输入框，1 为行，2 为行内选项 */
    private static int direction;

    /**
     * Lookup table filled once by `initConstants`; every index and coordinate in the class reads
     * it, so it must be filled before anything else uses it.
     */
    private static int[] constants;

    static {
        // Java runs static initializers in textual order, so this block fills `constants` before
        // the later block builds `routeTable` from it.
        initConstants();
    }

    private static void initConstants() {
        constants = new int[48];
        constants[0] = (153 + 11 - 116 + 157 ^ 129 + 17 - 86 + 83)
                & (42 + 138 - 33 + 104 ^ 37 + 101 - 74 + 121 ^ -" ".length());
        constants[1] = (0x16 ^ 0x32) + (0x57 ^ 0x38) - (0x7a ^ 0x6e) + " ".length();
        constants[2] = 0x70 ^ 8;
        constants[3] = "  ".length();
        constants[4] = 50 + 98 - 47 + 49 + (3 + 59 - 1 + 66) - (121 + 45 - 55 + 20) + (0x1c ^ 4);
        constants[5] = 142 + 29 - 120 + 133 + (111 + 12 - 41 + 93) - (46 + 174 - 185 + 148) + (0x24 ^ 0x2a);
        constants[6] = 147 + 182 - 118 + 9;
        constants[7] = 0xff ^ 0xb5 ^ (0x2a ^ 0x67);
        constants[8] = 83 + 126 - 137 + 94 ^ 189 + 66 - 144 + 83;
        constants[9] = 0x94 ^ 0xb9;
        constants[10] = 0x9f ^ 0xb5 ^ (0x40 ^ 0x54);
        constants[11] = 0x2c ^ 0x17 ^ (0x15 ^ 0x12);
        constants[12] = 0x61 ^ 0x5c ^ (0x53 ^ 0x74);
        constants[13] = " ".length();
        constants[14] = ~0x11 & 0x1f51;
        constants[15] = ~0x403c & 0x5f7d;
        constants[16] = -(~0x672 & 0x2677) & (~0x4021 & 0x7f67);
        constants[17] = 0xc9 ^ 0x8f;
        constants[18] = 107 + 68 - 44 + 11 ^ 0 + 1 - -59 + 84;
        constants[19] = -(~0x3002 & 0x7083) & (~0x18 & 0x5fdb);
        constants[20] = 61 + 66 - 54 + 80 ^ 78 + 45 - 50 + 84;
        constants[21] = "   ".length();
        constants[22] = -(~0xcd & 0x7edf) & (~0x88 & 0x7fd9);
        constants[23] = 33 + 129 - 112 + 110;
        constants[24] = 59 + 130 - 149 + 142 ^ 106 + 140 - 227 + 130;
        constants[25] = 0x98 ^ 0xc0 ^ "  ".length() & ~"  ".length();
        constants[26] = 0xb3 ^ 0xbb;
        constants[27] = 0x2d ^ 0x61 ^ (0x54 ^ 0x1e);
        constants[28] = 0x20 ^ 0x25;
        constants[29] = 0xf1 ^ 0xc6 ^ (0xd8 ^ 0xae);
        constants[30] = 0x5a ^ 0x72;
        constants[31] = 0x34 ^ 0xc ^ (0x57 ^ 0x7b);
        constants[32] = 0x18 ^ 0x2a;
        constants[33] = -(0x27 ^ 0x22);
        constants[34] = -(~0x9d6 & 0x59f7) & (~0x800 & 0x5bfd);
        constants[35] = 0x51 ^ 0x5b;
        constants[36] = 0x5b ^ 0x4b ^ (0x21 ^ 0x7d);
        constants[37] = 0x9a ^ 0x95;
        constants[38] = 0x29 ^ 0x7c;
        constants[39] = 164 + 9 - 65 + 92 ^ 35 + 57 - 73 + 119;
        constants[40] = -(~0x4200 & 0x7aab) & (~0x600 & 0x3ffb);
        constants[41] = 66 + 142 - 104 + 40 ^ 147 + 14 - 91 + 85;
        constants[42] = 0x91 ^ 0x8a;
        constants[43] = 0x16 ^ 0xa;
        constants[44] = 0x27 ^ 0x51 ^ (0x4e ^ 0x2f);
        constants[45] = 150 + 57 - 133 + 93 ^ 12 + 48 - -128 + 3;
        constants[46] = 0x16 ^ 0xf;
        constants[47] = 0xf ^ 0x12;
    }

    /**
     * Button that shows the current row: `draw` sets its caption from
     * `ConstantTable3.rowSteps[row]`, and `reset` ticks it.
     */
    private Button bonus;
    /** 当前行下标 */
    private static int row;
    /** 当前行内的选项下标 */
    private static int stepIndex;
    /**
     * Button that shows the current option: `draw` sets its caption from
     * `ConstantTable3.routeSteps[row][stepIndex]`.
     */
    private Button bonusSprite;

    /** 玩家输入框 */
    private static TextField playerSprite;

    /** 按行与行内选项取提交的编号 */
    private static int routeTable[][];

    /**
     * Indexed by `row` in `draw` to pick the slot arrays for the two background layers of the
     * preview.
     */
    private static int[] columnOffsets;
    private static int[] rowOffsets;

    static {
        // `routeTable` has `constants[3]` rows, and each row holds four codes. `handleEvent` and
        // `draw` read `routeTable[row][stepIndex]`, so `row` must stay below the row count and
        // `stepIndex` below four, or they throw `ArrayIndexOutOfBoundsException`.
        routeTable = new int[constants[3]][];
        routeTable[constants[0]] =
                new int[]{constants[41], constants[12],
                        constants[42], constants[43]};
        routeTable[constants[13]] =
                new int[]{constants[3], constants[44],
                        constants[45], constants[46]};

        // Both arrays are the objects held in `RemoteConfig.matrices`, so any later change made
        // there is seen here too.
        columnOffsets = RemoteConfig.matrices[constants[43]];
        rowOffsets = RemoteConfig.matrices[constants[47]];
    }

    /**
     * Only written by events 8002 and 8003, each of which sets it equal to `direction` just before
     * comparing the two.
     */
    private int startState = RemoteConfig.ids[constants[0]];

    /**
     * The layout branches on whether `refreshRate` equals `constants[1]`. In both branches `baseX`
     * is half of what is left of `refreshRate` after subtracting the first value passed to
     * `Session.shift`. For instance, `refreshRate` 320 and a first argument of 200 give `baseX`
     * 60. Only the else branch also centres the panel vertically within `screenHeight`.
     */
    public MazeScene() {
        if (isEqual(GameEngine.refreshRate, constants[1])) {
            Session.shift(constants[1], constants[2]);
            Session.baseX = (GameEngine.refreshRate - constants[1]) / constants[3];
            Session.baseY = constants[0];
        } else {
            Session.shift(constants[4], constants[5]);
            Session.baseX = (GameEngine.refreshRate - constants[4]) / constants[3];
            Session.baseY = (GameEngine.screenHeight - constants[6]) / constants[3];
        }

        row = RemoteConfig.ids[constants[7]];
        playerSprite = new TextField();
        playerSprite.label = ConstantTable3.imageA;
        playerSprite.width = constants[8];
        playerSprite.left = Session.baseX + constants[9];
        // Centres the field in the panel: `baseX + slotWidth/2 - width/2`. With `baseX` 10,
        // `slotWidth` 200 and `width` 120, this gives 10 + 100 - 60 = 50. It replaces the value
        // set just above.
        playerSprite.left = Session.baseX + Session.slotWidth / constants[3] - playerSprite.width / constants[3];
        playerSprite.originY = Session.baseY + constants[10];
        // This width change comes after `left` was computed; `draw` recentres the field every
        // frame using whatever width is in place by then.
        if (isEqual(GameEngine.refreshRate, constants[1])) {
            playerSprite.width = constants[11];
        }
        playerSprite.height = constants[12];
        playerSprite.dirty = (constants[13] != 0);
        playerSprite.setMode(constants[0]);
        // These are provisional starting values; `activate` replaces `row` and `stepIndex`
        // whenever the scene is shown.
        row = RemoteConfig.ids[constants[7]];
        stepIndex = RemoteConfig.ids[constants[0]];

        super.centerSlot = new Button(ConstantTable3.imageB, this, constants[14], null);
        super.rightSlot = new Button(ConstantTable3.rightLabel, this, constants[15], null);

        // Both buttons are centred horizontally like the text field. They share the `baseY +
        // constants[17]` base and differ only by a second offset, so they form a column below the
        // field.
        bonus = new Button("", this, constants[16], null,
                Session.baseX + Session.slotWidth / constants[3] - ScreenController.buttonWidth / constants[3],
                Session.baseY + constants[17] + constants[18]);
        bonusSprite = new Button("", this, constants[19], null,
                Session.baseX + Session.slotWidth / constants[3] - ScreenController.buttonWidth / constants[3],
                Session.baseY + constants[17] + constants[17]);

        // The left slot starts as the text field's own button; `updateSlots` clears it while the
        // row has focus and restores it when focus returns to the field.
        super.leftSlot = playerSprite.button;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isLessThan(final int n, final int limit) {
        return n < limit;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isGreaterThan(final int n, final int limit) {
        return n > limit;
    }

    /**
     * Seeds the selection from the engine cursor. `row` is `cursor % constants[3]`, so it always
     * lands on a valid `routeTable` row; a cursor of 7 with two rows gives row 1. `stepIndex` uses
     * modulo `constants[20]`.
     */
    @Override
    public final void activate() {
        row = GameEngine.cursor % constants[3];
        stepIndex = GameEngine.cursor % constants[20];
        super.activate();
    }

    private static boolean isEqual(final int n, final int other) {
        return n == other;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    @Override
    public final void updateSlots() {
        // Focus moves back on `keyStates[constants[3]]` and forward on `keyStates[constants[26]]`,
        // wrapping both ways. With three focus items, going back from 0 lands on 2, and going
        // forward from 2 lands on 0.
        if (isNonZero(GameEngine.keyStates[constants[3]] ? 1 : 0)) {
            if (isNegative(direction -= constants[13])) {
                direction = ConstantTable3.directionSteps.length - constants[13];
            }
        }
        if (isNonZero(GameEngine.keyStates[constants[26]] ? 1 : 0)) {
            if (isAtLeast(direction += constants[13], ConstantTable3.directionSteps.length)) {
                direction = constants[0];
            }
        }
        // While the field has focus, it gets the left slot back and runs its own per-frame update.
        if (isZero(direction)) {
            leftSlot = playerSprite.button;
            playerSprite.updateSlots();
        }
        if (isEqual(direction, constants[13])) {
            if (isNonZero(GameEngine.keyStates[constants[20]] ? 1 : 0)) {
                if (isNegative(row -= constants[13])) {
                    row = ConstantTable3.rowSteps.length - constants[13];
                }
            }
            if (isNonZero(GameEngine.keyStates[constants[27]] ? 1 : 0)) {
                // Testing `row + 1 > length - 1` is the same as `row + 1 >= length`, so the row
                // wraps to 0 just past the last entry of `rowSteps`.
                if (isGreaterThan(row += constants[13], ConstantTable3.rowSteps.length - constants[13])) {
                    row = constants[0];
                }
            }
            leftSlot = null;
        }
        // The option wraps over the length of `routeSteps[constants[0]]`, the option list of the
        // first row, whichever row is current.
        if (isEqual(direction, constants[3])) {
            if (isNonZero(GameEngine.keyStates[constants[20]] ? 1 : 0)) {
                if (isNegative(stepIndex -= constants[13])) {
                    stepIndex = ConstantTable3.routeSteps[constants[0]].length - constants[13];
                }
            }
            if (isNonZero(GameEngine.keyStates[constants[27]] ? 1 : 0)) {
                if (isGreaterThan(stepIndex += constants[13], ConstantTable3.routeSteps[constants[0]].length - constants[13])) {
                    stepIndex = constants[0];
                }
            }
        }
        // A pointer hit on the strip at the top of the panel puts focus on the text field. The
        // strip is inset by `constants[28]` on the left and is `itemHeight` tall.
        if (isNonZero(GameEngine.clipped ? 1 : 0)) {
            if (isNonZero(GameEngine.overlapsViewport(Session.baseX + constants[28], Session.baseY + constants[29],
                    Session.slotWidth - constants[28],
                    ScreenController.itemHeight) ? 1 : 0)) {
                direction = constants[0];
            }
        }
        // The flag resets come after every `keyStates` read above, so this frame's input has been
        // fully consumed before it is reset.
        super.updateSlots();
        GameEngine.clearFlags();
        GameEngine.resetFlagArrays();
    }

    private static boolean isAtLeast(final int n, final int limit) {
        return n >= limit;
    }

    private static MazeScene instance;

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    /**
     * The first call builds the scene, and its constructor resets the static selection and text
     * field. Later calls return the same object without touching that state.
     */
    public static MazeScene getInstance() {
        if (isNull(instance))
            instance = new MazeScene();

        return instance;
    }

    @Override
    public final void reset() {
        // `animFrame` counts up once per call. When it passes `refreshRate * constants[21] +
        // constants[8]`, it falls back to `constants[8]`, not zero.
        if (isGreaterThan(Session.animFrame += constants[13], GameEngine.refreshRate * constants[21] + constants[8]))
            Session.animFrame = constants[8];
        // Only when `flagC` is set and `refreshRate` is at least `constants[22]` are the three
        // soft-key buttons lined up `constants[12]` above the bottom edge. Their x positions are
        // offsets from half of `refreshRate`.
        if (isNonZero(GameEngine.flagC ? 1 : 0)) {
            if (isAtLeast(GameEngine.refreshRate, constants[22])) {
                if (isNotNull(super.rightSlot)) {
                    super.rightSlot.originX = GameEngine.refreshRate / constants[3] - constants[23];
                    super.rightSlot.originY = GameEngine.screenHeight - constants[12];
                }
                if (isNotNull(super.centerSlot)) {
                    super.centerSlot.originX = GameEngine.refreshRate / constants[3] - constants[24];
                    super.centerSlot.originY = GameEngine.screenHeight - constants[12];
                }
                if (isNotNull(leftSlot)) {
                    leftSlot.originX = GameEngine.refreshRate / constants[3] + constants[25];
                    leftSlot.originY = GameEngine.screenHeight - constants[12];
                }
            }
        }
        if (isNotNull(bonusSprite))
            bonusSprite.tick();
        if (isNotNull(bonus))
            bonus.tick();
    }

    @Override
    public final void handleEvent(final int n, final Object o) {
        switch (n) {
            case 8000:
                // Submits the typed text, the row and the code looked up for the current row and
                // option. An out-of-range `row` or `stepIndex` throws here.
                PacketSender.getInstance().sendStringAndTwoBytes(playerSprite.getText(), row, routeTable[row][stepIndex]);
                return;
            case 8001:
                // If the board reports `dirty`, this goes to the chat panel; otherwise it opens
                // the board.
                if (isNonZero(Board.getInstance().dirty ? 1 : 0)) {
                    GameEngine.chatPanel.activate();
                } else {
                    Board.getInstance().activate();
                }
                return;
            case 8002:
                // Both fields are set to the same value, so the comparison always passes: focus
                // moves to the row, and the row steps back one with wrap to the last entry.
                startState = constants[13];
                direction = constants[13];
                if (isEqual(startState, direction)) {
                    if (isNegative(row -= constants[13])) {
                        row = ConstantTable3.rowSteps.length - constants[13];
                    }
                }
                return;
            case 8003:
                // The same pattern for the option: focus moves to it, and `stepIndex` steps
                // forward, wrapping past the first row's option count back to 0.
                startState = constants[3];
                direction = constants[3];
                if (isEqual(startState, direction)) {
                    if (isGreaterThan(stepIndex += constants[13],
                            ConstantTable3.routeSteps[constants[0]].length - constants[13])) {
                        stepIndex = constants[0];
                    }
                }
                return;
            default:
                break;
        }
    }

    @Override
    public final void setFlag(final int c) {
        // Every character goes to the text field, whichever item has focus.
        playerSprite.handleKey(c);
    }


    @Override
    public final void draw(final ScaledGraphics g) {
        int c = 0;
        // Any exception in painting is caught here, so the rest of the frame is skipped and logged
        // instead of leaving `draw`.
        try {
            GameEngine.draw(g);
            int count = constants[13];
            Painter2.drawFramedRect(Session.baseX, Session.baseY, Session.slotWidth, Session.boardSize, g);
            // `c2` is the vertical spacing between the three form items; it changes with the same
            // `refreshRate` test as the constructor.
            int c2 = constants[30];
            if (isEqual(GameEngine.refreshRate, constants[1])) {
                c2 = constants[31];
            }
            count = constants[13];

            // Three slot arrays feed the preview. The code for the current row and option picks
            // the top layer, and `columnOffsets` and `rowOffsets` pick the two layers under it.
            final int rAdr = routeTable[row][stepIndex];
            final int rAdrColumn = columnOffsets[row];
            final int rAdrRow = rowOffsets[row];

            int halfWidth = constants[13];
            final SlotArray slotsT = Session.slotArrays[rAdr];
            final SlotArray slotsColumn = Session.slotArrays[rAdrColumn];
            final SlotArray slotsRow = Session.slotArrays[rAdrRow];

            int width = GameEngine.refreshRate / constants[3];
            int halfCircleRadius = Session.baseY + constants[32];

            count = constants[13];
            // Each layer draws the slot chosen by `gridCosts[..][k][0]`. Its x is half of
            // `refreshRate` plus `gridCosts[..][k][1]` plus the slot's `offsetX`. Its y is the
            // base line minus `gridCosts[..][k][2]` plus `offsetY`. The order of the calls sets
            // stacking: column, then row, then the option on top.
            SpritePainter.drawSprite(g,
                    slotsColumn.slots[Actor.gridCosts[constants[0]][constants[13]][constants[0]]].sprite,
                    width + Actor.gridCosts[constants[0]][constants[13]][constants[13]] +
                            slotsColumn.slots[Actor.gridCosts[constants[0]][constants[13]][constants[0]]].offsetX,
                    halfCircleRadius - Actor.gridCosts[constants[0]][constants[13]][constants[3]] +
                            slotsColumn.slots[Actor.gridCosts[constants[0]][constants[13]][constants[0]]].offsetY,
                    constants[0], constants[0]);
            SpritePainter.drawSprite(g,
                    slotsRow.slots[Actor.gridCosts[constants[0]][constants[3]][constants[0]]].sprite,
                    width + Actor.gridCosts[constants[0]][constants[3]][constants[13]] +
                            slotsRow.slots[Actor.gridCosts[constants[0]][constants[3]][constants[0]]].offsetX,
                    halfCircleRadius - Actor.gridCosts[constants[0]][constants[3]][constants[3]] +
                            slotsRow.slots[Actor.gridCosts[constants[0]][constants[3]][constants[0]]].offsetY,
                    constants[0], constants[0]);
            SpritePainter.drawSprite(g,
                    slotsT.slots[Actor.gridCosts[constants[0]][constants[0]][constants[0]]].sprite,
                    width + Actor.gridCosts[constants[0]][constants[0]][constants[13]] +
                            slotsT.slots[Actor.gridCosts[constants[0]][constants[0]][constants[0]]].offsetX,
                    halfCircleRadius - Actor.gridCosts[constants[0]][constants[0]][constants[3]] +
                            slotsT.slots[Actor.gridCosts[constants[0]][constants[0]][constants[0]]].offsetY,
                    constants[0], constants[0]);

            count = constants[13];


            // Focus markers are drawn only when `flagC` is clear. The loop matches only the
            // focused index, and items past the first are shifted by `constants[33]`.
            if (isZero(GameEngine.flagC ? 1 : 0)) {
                for (int i = constants[0]; isLessThan(i, ConstantTable3.directionSteps.length); ++i) {
                    if (isEqual(direction, i)) {
                        final int displacement = (isPositive(i)) ? constants[33] : constants[0];

                        final int icon = constants[34];

                        final int rotateX = Session.baseX + constants[35];
                        final int rotateY = Session.baseY + constants[36] + i * c2 + displacement;

                        // 选中项左右两侧的标记，随光标闪动偏移一个像素
                        SpritePainter.drawSprite(g, icon, rotateX + ((isGreaterThan(GameEngine.cursor % constants[7], constants[21])) ? constants[13] : constants[0]), rotateY, constants[3], StateTables.tableSizeE);
                        // The right marker is measured from the panel's right edge, and its blink
                        // offset is subtracted, so both markers step inward together.
                        SpritePainter.drawSprite(g, icon, Session.baseX + Session.slotWidth - constants[37] - ((isGreaterThan(GameEngine.cursor % constants[7], constants[21])) ? constants[13] : constants[0]), rotateY, constants[0], StateTables.tableSizeE);
                    }
                }
            }
            count = constants[13];


            // When `flagC` is set, the two buttons draw themselves with live captions. Otherwise
            // the code paints their frames and labels by hand.
            if (isNonZero(GameEngine.flagC ? 1 : 0)) {
                bonus.caption = ConstantTable3.rowSteps[row];
                bonus.draw(g);//按钮

                bonusSprite.caption = ConstantTable3.routeSteps[row][stepIndex];
                bonusSprite.draw(g);//按钮
            } else {
                Painter2.drawRegion(bonus.originX, bonus.originY, bonus.width, bonus.height, g);
                if (isEqual(direction, constants[13])) {
                    // The highlight fill covers the frame drawn just before it, so the frame is
                    // drawn again on top.
                    g.moveTo(Painter2.highlightColor);
                    g.fillRect(bonus.originX, bonus.originY, bonus.width, bonus.height);
                    Painter2.drawRegion(bonus.originX, bonus.originY, bonus.width, bonus.height, g);
                }
                Painter2.drawRegion(bonusSprite.originX, bonusSprite.originY, bonusSprite.width, bonusSprite.height, g);

                if (isEqual(direction, constants[3])) {
                    g.moveTo(Painter2.highlightColor);
                    g.fillRect(bonusSprite.originX, bonusSprite.originY, bonusSprite.width, bonusSprite.height);
                    Painter2.drawRegion(bonusSprite.originX, bonusSprite.originY, bonusSprite.width, bonusSprite.height, g);
                }

                // The labels sit at one and two multiples of `c2`, the same rows the markers use
                // for focus items 1 and 2.
                LabelRenderer.labelRenderer.drawText(g, ConstantTable3.rowSteps[row], Session.baseX + constants[38], Session.baseY + constants[39] + c2 * constants[13], constants[3]);
                LabelRenderer.labelRenderer.drawText(g, ConstantTable3.routeSteps[row][stepIndex], Session.baseX + constants[38], Session.baseY + constants[39] + c2 * constants[3], constants[3]);
            }

            //  绘制输入框
            playerSprite.left = Session.baseX + Session.slotWidth / constants[3] - playerSprite.width / constants[3];
            playerSprite.originY = Session.baseY + constants[10];
            // The field's position and placeholder are reapplied every frame, so layout changes
            // made elsewhere show at once.
            playerSprite.placeholder = ConstantTable3.imageA;
            playerSprite.draw(g);

            // The soft keys are painted after the form so they sit on top. `g.moveTo` received the
            // highlight value before each `fillRect` above, and here it is set back to
            // `constants[0]` for later painters.
            super.draw(g);
            g.moveTo(constants[0]);
        } catch (Exception ex) {
            // The log line is a `RemoteConfig` key followed by `c`, then the stack trace.
            Log.write(RemoteConfig.keys[constants[40]] + c);
            ex.printStackTrace();
        }
    }
}
