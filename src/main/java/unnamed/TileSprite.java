/*
 * Each TileSprite is a ClientState unit bound to one RecordData record from the shared sprites
 * table, and that record's rowCount drives both how update() picks an animation state and how
 * updateView() draws the unit. update() acts only while currentState is null. It compares rowCount
 * with a byte from Tables.blobs or with GameWorld.getFlag(), and on a match stores one of two
 * GameWorld.stateTable entries in currentState and rewinds cursor3 to 0; which entry depends on
 * whether the pending message has one byte left. updateView() draws fixed images for three
 * rowCount values, or three layered grid cells plus the currentState frames for every other value,
 * with a label and a marker for the hovered unit. updateFrame() sends every unit back to the
 * unpicked state, and all indices and numeric arguments come from constants62, which the static
 * initializer fills before use.
 */
package unnamed;

public final class TileSprite extends ClientState {

    /**
     * Twenty-one ints filled once by initConstants; every index, id and offset in this class is
     * read from here, e.g. [0] is 0, [1] is -1, [5] is 1 and [13] is 2.
     */
    private static int[] constants62;
    /**
     * Shared record table that the constructor's last argument indexes, so it must hold an entry
     * at that index before any TileSprite is built.
     */
    public static RecordData[] sprites;
    /**
     * This unit's record: rowCount chooses the draw path and is matched in update(), gridColumns,
     * sizeY and sizeX index GameWorld.grids for the layered draw, and label is the drawn name.
     */
    public RecordData sprite;

    // Clears the animation state of every unit.
    public static void updateFrame() {
        // Starts at index 0 and walks all of GameWorld.units; each element is cast to TileSprite,
        // so the list is expected to hold only TileSprite instances.
        int i = TileSprite.constants62[0];
        while (TileSprite.isLess(i, GameWorld.units.size())) {
            final TileSprite sprite;
            (sprite = (TileSprite) GameWorld.units.elementAt(i)).currentState = null;
            // A cursor3 of -1 makes the isNonNegative test in updateView skip the overlay frame
            // until update() picks a state and sets cursor3 to 0.
            sprite.cursor3 = TileSprite.constants62[1];
            ++i;
            "".length();
            if ((0x62 ^ 0x66) != (0xa1 ^ 0xa5)) {
                return;
            }
        }
    }

    @Override
    public final void update() {
        // A state is chosen only while none is set; once one is assigned, later calls go straight
        // to super.update() until updateFrame clears it.
        if (isNull25(this.currentState)) {
            // Byte table at index 5 of Tables.blobs; its entry at context.value is compared with
            // this record's rowCount below.
            final byte[] blob = Tables.blobs[constants62[2]];
            // This path needs columnCount within constants62[3]..constants62[4] inclusive, a
            // positive context.value, and the table byte at that index equal to rowCount; the byte
            // is sign-extended before the int comparison.
            if (TileSprite.isAtLeast4(ClientState.getInstance().columnCount, TileSprite.constants62[3]) && TileSprite.isAtMost(ClientState.getInstance().columnCount, TileSprite.constants62[4]) && TileSprite.isPositive4(ClientState.getInstance().context.value) && TileSprite.isEqual18(blob[ClientState.getInstance().context.value], this.sprite.rowCount)) {
                // With a pending message, a state is set only when one byte of it remains;
                // otherwise the unit stays unassigned and is tested again on the next update.
                if (TileSprite.isNotNull29(ClientState.getInstance().pendingMessage)) {
                    if (TileSprite.isNotNull29(ClientState.getInstance().pendingMessage)) {
                        // position + 1 == buffer.length, e.g. position 9 in a 10-byte buffer,
                        // selects stateTable[62].
                        if (!TileSprite.isNotEqual(ClientState.getInstance().pendingMessage.position + constants62[5], ClientState.getInstance().pendingMessage.buffer.length)) {
                            this.currentState = GameWorld.stateTable[TileSprite.constants62[6]];
                            "".length();
                            if ("  ".length() != "  ".length()) {
                                return;
                            }
                            // The new state's frames restart from the first one.
                            this.cursor3 = TileSprite.constants62[0];
                        } else {
                            "".length();
                            if (("  ".length() & ("  ".length() ^ -" ".length())) >= "   ".length()) {
                                return;
                            }
                        }
                    }
                } else {
                    // No pending message: fall back to stateTable[57] at frame 0.
                    this.currentState = GameWorld.stateTable[TileSprite.constants62[7]];
                    this.cursor3 = TileSprite.constants62[0];
                }
            } else {
                // GameWorld is refreshed before getFlag() is called, so the byte read next follows
                // the refresh.
                GameWorld.refresh();
                "".length();
                final byte imageHeight = GameWorld.getFlag();
                // Four cases: a message with a matching flag picks a state below; a message with a
                // different flag, or no message with a different flag, leaves the state unset; no
                // message with a matching flag goes to the else branch.
                if (!TileSprite.isNull25(ClientState.getInstance().pendingMessage) || TileSprite.isNotEqual(imageHeight, this.sprite.rowCount)) {
                    if (TileSprite.isNotNull29(ClientState.getInstance().pendingMessage)) {
                        if (TileSprite.isNotEqual(imageHeight, this.sprite.rowCount)) {
                            "".length();
                            if ("   ".length() < "  ".length()) {
                                return;
                            }
                        } else {
                            // Same last-byte test as the first path: stateTable[62] when position
                            // + 1 equals the buffer length, otherwise stateTable[57].
                            if (TileSprite.isEqual18(ClientState.getInstance().pendingMessage.position + TileSprite.constants62[5], ClientState.getInstance().pendingMessage.buffer.length)) {
                                this.currentState = GameWorld.stateTable[TileSprite.constants62[6]];
                                "".length();
                                if ((0xB9 ^ 0xBD) != (0x98 ^ 0x9C)) {
                                    return;
                                }
                            } else {
                                this.currentState = GameWorld.stateTable[TileSprite.constants62[7]];
                            }
                            // Either choice restarts at frame 0.
                            this.cursor3 = TileSprite.constants62[0];
                        }
                    }
                } else {
                    // No message and the flag equals rowCount: stateTable[57] at frame 0.
                    this.currentState = GameWorld.stateTable[TileSprite.constants62[7]];
                    this.cursor3 = TileSprite.constants62[0];
                }
            }
        }
        // Runs on every call, whether or not a state was picked above.
        super.update();
    }

    /**
     * Small int and reference comparisons used by the conditions in this class; each returns the
     * plain Java result of its operator.
     */
    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }

    /**
     * Each entry is fixed integer arithmetic, e.g. [6] is (90+42-10+41) ^ (96+130-88+19) = 163 ^
     * 157 = 62, and [7] is 0x53 ^ 0x6A = 57; these are the two stateTable slots used by update().
     */
    private static void initConstants() {
        TileSprite.constants62 = new int[21];
        TileSprite.constants62[0] = ((0xAD ^0xB8 ^ (0x6 ^0x23)) & (0x31 ^0x66 ^ (0x3C ^0x5B) ^ -" ".length()));
        TileSprite.constants62[1] = -" ".length();
        TileSprite.constants62[2] = 4 ^0x1;
        TileSprite.constants62[3] = 0x80 ^0x89;
        TileSprite.constants62[4] = 119 ^125;
        TileSprite.constants62[5] = " ".length();
        TileSprite.constants62[6] = (90 + 42 - 10 + 41 ^96 + 130 - 88 + 19);
        TileSprite.constants62[7] = (0x53 ^0x6A);
        TileSprite.constants62[8] = (2 + 100 - 51 + 103 ^48 + 37 - -25 + 39);
        TileSprite.constants62[9] = (0x56 ^0x5B);
        // Bit arithmetic giving 988: -(0x2804) & 0x2BDF. updateView passes it to DrawQueue.enqueue
        // for the hovered-unit marker.
        TileSprite.constants62[10] = (-(~0x4082 & 0x6886) & (~0x400 & 0x2FDF));
        TileSprite.constants62[11] = (0x71 ^0x50);
        // Gives 1060, which is enqueued for units whose rowCount is 13.
        TileSprite.constants62[12] = (-(~0x444 & 0x5FDE) & (~0x42 & 0x5FFF));
        TileSprite.constants62[13] = "  ".length();
        TileSprite.constants62[14] = (0xAC ^0xB3);
        // Gives 1291, which is enqueued when rowCount is 31.
        TileSprite.constants62[15] = (~0x30D4 & 0x35DF);
        TileSprite.constants62[16] = (0x6F ^0x74);
        // Gives 1224, which is enqueued when rowCount is 27.
        TileSprite.constants62[17] = (-(~0xFC8 & 0x3FEA) & (~0xA12 & 0x3EFB));
        // (145 ^ 191) ^ (120 ^ 78) = 46 ^ 54 = 24, the last enqueue argument of the x-subtracting
        // layer draws.
        TileSprite.constants62[18] = (145 ^191 ^ (120 ^78));
        TileSprite.constants62[19] = "   ".length();
        TileSprite.constants62[20] = (26 ^29);
    }

    private static boolean isEqual18(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isZero47(final int n) {
        return n == 0;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean isNull25(final Object o) {
        return o == null;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isAtLeast4(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isPositive4(final int n) {
        return n > 0;
    }

    private static boolean isNonZero33(final int n) {
        return n != 0;
    }

    private static boolean isNotNull29(final Object o) {
        return o != null;
    }

    static {
        // Fills constants62 at class initialization, before updateFrame, the constructor or any
        // other member can read it.
        initConstants();
    }

    /**
     * posX, posY and state2 are stored as given, and n selects this unit's record from sprites.
     */
    public TileSprite(final int state, final int state2, final int posX, final int posY, final int n) {
        this.posX = posX;
        this.posY = posY;
        this.state = state2;
        this.sprite = TileSprite.sprites[n];
    }

    @Override
    public final void updateView(final Canvas3 canvas3) {
        // Nothing is drawn unless isSolid() is true and state differs from constants62[8], which
        // is 15.
        if (isNonZero33(this.isSolid() ? 1 : 0) && isNotEqual(this.state, TileSprite.constants62[8])) {
            // Nonzero flags hand all drawing to ClientState.updateView.
            if (isNonZero33(this.flags)) {
                super.updateView(canvas3);
                "".length();
                if (" ".length() < 0) {
                    return;
                }
            } else if (isNotNull29(this.sprite)) {
                // rowCount 13 queues an optional hover marker, then 1060 at the unit's position,
                // then the Phase.slots value as text above it.
                if (isEqual18(this.sprite.rowCount, TileSprite.constants62[9])) {
                    if (isNotNull29(ClientState.getInstance().hoverItem)) {
                        int selected;
                        // Hover is decided by hoverItem.equals(this), and the marker goes at posY
                        // - originX - 1.
                        if (isNonZero33(selected = (ClientState.getInstance().hoverItem.equals(this) ? 1 : 0))) {
                            DrawQueue.enqueue(canvas3, TileSprite.constants62[10], this.posX, this.posY - this.originX - TileSprite.constants62[5], TileSprite.constants62[0], TileSprite.constants62[11]);
                        }
                    }
                    DrawQueue.enqueue(canvas3, TileSprite.constants62[12], this.posX, this.posY, TileSprite.constants62[0], TileSprite.constants62[11]);
                    // Text y is posY - 2 - 2 - font height; the final 2 matches the value passed
                    // to the label calls further down.
                    TextPainter.StringSplitter.drawText(canvas3, String.valueOf(Phase.slots), this.posX, this.posY - TileSprite.constants62[4] - TileSprite.constants62[13] - TextPainter.metrics.getHeight(), TileSprite.constants62[13]);
                    "".length();
                    if (null != null) {
                        return;
                    }
                } else if (isEqual18(this.sprite.rowCount, TileSprite.constants62[14])) {
                    if (isNotNull29(ClientState.getInstance().hoverItem)) {
                        int selected;
                        if (isNonZero33(selected = (ClientState.getInstance().hoverItem.equals(this) ? 1 : 0))) {
                            DrawQueue.enqueue(canvas3, TileSprite.constants62[10], this.posX, this.posY - this.originX - TileSprite.constants62[5], TileSprite.constants62[0], TileSprite.constants62[11]);
                        }
                    }
                    DrawQueue.enqueue(canvas3, TileSprite.constants62[15], this.posX, this.posY, TileSprite.constants62[0], TileSprite.constants62[11]);
                    "".length();
                    if ("  ".length() > (0x59 ^0x2C ^ (0x69 ^0x18))) {
                        return;
                    }
                } else if (isEqual18(this.sprite.rowCount, TileSprite.constants62[16])) {
                    if (isNotNull29(ClientState.getInstance().hoverItem)) {
                        int selected;
                        if (isNonZero33(selected = (ClientState.getInstance().hoverItem.equals(this) ? 1 : 0))) {
                            DrawQueue.enqueue(canvas3, TileSprite.constants62[10], this.posX, this.posY - this.originX - TileSprite.constants62[5], TileSprite.constants62[0], TileSprite.constants62[11]);
                        }
                    }
                    DrawQueue.enqueue(canvas3, TileSprite.constants62[17], this.posX, this.posY, TileSprite.constants62[0], TileSprite.constants62[11]);
                    "".length();
                    if (null != null) {
                        return;
                    }
                } else {
                    // Any other rowCount draws three layers, from the grids named by gridColumns,
                    // sizeY and sizeX, queued in that order.
                    final TileGrid2 cells = GameWorld.grids[this.sprite.gridColumns];
                    final TileGrid2 cells2 = GameWorld.grids[this.sprite.sizeY];
                    final TileGrid2 cells3 = GameWorld.grids[this.sprite.sizeX];
                    // animationTable[baseY][layer] holds three ints: [0] the cell index into that
                    // layer's grid, [1] an x shift and [2] a y shift subtracted from posY. When
                    // mode2 is 1, the x shift and the cell's offsetX are added and the last two
                    // arguments are 0, 0.
                    if (isEqual18(this.mode2, TileSprite.constants62[5])) {
                        DrawQueue.enqueue(canvas3, cells.cells[ClientState.animationTable[super.baseY][TileSprite.constants62[0]][TileSprite.constants62[0]]].image, this.posX + ClientState.animationTable[super.baseY][TileSprite.constants62[0]][TileSprite.constants62[5]] + cells.cells[ClientState.animationTable[super.baseY][TileSprite.constants62[0]][TileSprite.constants62[0]]].offsetX, this.posY - ClientState.animationTable[super.baseY][TileSprite.constants62[0]][TileSprite.constants62[13]] + cells.cells[ClientState.animationTable[super.baseY][TileSprite.constants62[0]][TileSprite.constants62[0]]].offsetY, TileSprite.constants62[0], TileSprite.constants62[0]);
                        DrawQueue.enqueue(canvas3, cells2.cells[ClientState.animationTable[super.baseY][TileSprite.constants62[5]][TileSprite.constants62[0]]].image, this.posX + ClientState.animationTable[super.baseY][TileSprite.constants62[5]][TileSprite.constants62[5]] + cells2.cells[ClientState.animationTable[super.baseY][TileSprite.constants62[5]][TileSprite.constants62[0]]].offsetX, this.posY - ClientState.animationTable[super.baseY][TileSprite.constants62[5]][TileSprite.constants62[13]] + cells2.cells[ClientState.animationTable[super.baseY][TileSprite.constants62[5]][TileSprite.constants62[0]]].offsetY, TileSprite.constants62[0], TileSprite.constants62[0]);
                        DrawQueue.enqueue(canvas3, cells3.cells[ClientState.animationTable[super.baseY][TileSprite.constants62[13]][TileSprite.constants62[0]]].image, this.posX + ClientState.animationTable[super.baseY][TileSprite.constants62[13]][TileSprite.constants62[5]] + cells3.cells[ClientState.animationTable[super.baseY][TileSprite.constants62[13]][TileSprite.constants62[0]]].offsetX, this.posY - ClientState.animationTable[super.baseY][TileSprite.constants62[13]][TileSprite.constants62[13]] + cells3.cells[ClientState.animationTable[super.baseY][TileSprite.constants62[13]][TileSprite.constants62[0]]].offsetY, TileSprite.constants62[0], TileSprite.constants62[0]);
                        "".length();
                        if (null != null) {
                            return;
                        }
                    } else {
                        // Other mode2 values subtract both x amounts and pass 2 and 24 as the last
                        // two arguments, while y is computed the same way. For example, an x shift
                        // of 3 and an offsetX of 5 place a layer at posX + 8 in the first branch
                        // and posX - 8 here.
                        DrawQueue.enqueue(canvas3, cells.cells[ClientState.animationTable[super.baseY][TileSprite.constants62[0]][TileSprite.constants62[0]]].image, this.posX - ClientState.animationTable[super.baseY][TileSprite.constants62[0]][TileSprite.constants62[5]] - cells.cells[ClientState.animationTable[super.baseY][TileSprite.constants62[0]][TileSprite.constants62[0]]].offsetX, this.posY - ClientState.animationTable[super.baseY][TileSprite.constants62[0]][TileSprite.constants62[13]] + cells.cells[ClientState.animationTable[super.baseY][TileSprite.constants62[0]][TileSprite.constants62[0]]].offsetY, TileSprite.constants62[13], TileSprite.constants62[18]);
                        DrawQueue.enqueue(canvas3, cells2.cells[ClientState.animationTable[super.baseY][TileSprite.constants62[5]][TileSprite.constants62[0]]].image, this.posX - ClientState.animationTable[super.baseY][TileSprite.constants62[5]][TileSprite.constants62[5]] - cells2.cells[ClientState.animationTable[super.baseY][TileSprite.constants62[5]][TileSprite.constants62[0]]].offsetX, this.posY - ClientState.animationTable[super.baseY][TileSprite.constants62[5]][TileSprite.constants62[13]] + cells2.cells[ClientState.animationTable[super.baseY][TileSprite.constants62[5]][TileSprite.constants62[0]]].offsetY, TileSprite.constants62[13], TileSprite.constants62[18]);
                        DrawQueue.enqueue(canvas3, cells3.cells[ClientState.animationTable[super.baseY][TileSprite.constants62[13]][TileSprite.constants62[0]]].image, this.posX - ClientState.animationTable[super.baseY][TileSprite.constants62[13]][TileSprite.constants62[5]] - cells3.cells[ClientState.animationTable[super.baseY][TileSprite.constants62[13]][TileSprite.constants62[0]]].offsetX, this.posY - ClientState.animationTable[super.baseY][TileSprite.constants62[13]][TileSprite.constants62[13]] + cells3.cells[ClientState.animationTable[super.baseY][TileSprite.constants62[13]][TileSprite.constants62[0]]].offsetY, TileSprite.constants62[13], TileSprite.constants62[18]);
                    }
                    // Advance the overlay animation every second frame.
                    if (isNonNegative(this.cursor3) && isNotNull29(this.currentState) && isZero47(this.flags)) {
                        // The frame goes at posX and posY plus its own offsets; cursor3 must stay
                        // below frames.length, which the wrap below ensures.
                        DrawQueue.enqueue(canvas3, this.currentState.frames[this.cursor3].image, this.posX + this.currentState.frames[this.cursor3].offsetX, this.posY + this.currentState.frames[this.cursor3].offsetY, TileSprite.constants62[0], TileSprite.constants62[19]);
                        // When frameCounter % 2 == 0 the cursor steps. With 4 frames and cursor3
                        // at 3, it becomes 4, reaches frames.length and wraps to 0.
                        if (isZero47(GameLoop.frameCounter % TileSprite.constants62[13])) {
                            this.cursor3 += TileSprite.constants62[5];
                            if (isAtLeast4(this.cursor3, this.currentState.frames.length)) {
                                this.cursor3 = TileSprite.constants62[0];
                            }
                        }
                    }
                    // The hovered unit's label sits 7 above posY - originX - font height and gets
                    // the marker at posY - originX - 2; every other unit's label sits 3 above that
                    // line and gets no marker.
                    if (isNotNull29(ClientState.getInstance().hoverItem)) {
                        int selected;
                        if (isNonZero33(selected = (ClientState.getInstance().hoverItem.equals(this) ? 1 : 0))) {
                            TextPainter.NORMAL.drawText(canvas3, this.sprite.label, this.posX, this.posY - this.originX - TextPainter.metrics.getHeight() - TileSprite.constants62[20], TileSprite.constants62[13], TextPainter.lineHeight);
                            DrawQueue.enqueue(canvas3, TileSprite.constants62[10], this.posX, this.posY - this.originX - TileSprite.constants62[13], TileSprite.constants62[0], TileSprite.constants62[11]);
                            "".length();
                            if ((0xFD ^0xBA ^ (0x59 ^0x1A)) <= 0) {
                                return;
                            }
                        } else {
                            // An unhovered label sits 4 lower than a hovered one, since 3 is
                            // subtracted instead of 7.
                            TextPainter.NORMAL.drawText(canvas3, this.sprite.label, this.posX, this.posY - this.originX - TileSprite.constants62[19] - TextPainter.metrics.getHeight(), TileSprite.constants62[13], TextPainter.lineHeight);
                        }
                    } else {
                        // Same placement when nothing is hovered at all.
                        TextPainter.NORMAL.drawText(canvas3, this.sprite.label, this.posX, this.posY - this.originX - TileSprite.constants62[19] - TextPainter.metrics.getHeight(), TileSprite.constants62[13], TextPainter.lineHeight);
                    }
                }
            }
        }
    }
}
