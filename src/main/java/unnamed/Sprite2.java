/*
 * A drawable entity tied to an item template. Each tick it may attach a board to itself, based on
 * the shared Entity2 instance's row, state and session. Each draw renders either one fixed image
 * or three layered parts, followed by the board's current cell and the template name. tick fills
 * slot and lineIndex only while slot is null, and update reads both to draw and advance the
 * animation. resetAll2 clears them on every entry of Table.sprites so the next tick can choose
 * again. All numeric choices come from the constants table, which the static initializer fills
 * once.
 */
package unnamed;

public final class Sprite2 extends Entity2 {
    /**
     * Value table read throughout the class: entry 0 is 0, entry 1 is -1, entry 5 is 1 and entry
     * 13 is 2, and the rest are the literals assigned in initConstants.
     */
    private static int[] constants;
    /**
     * Shared template table that the constructor indexes by tplId, so it must be filled before any
     * Sprite2 is built and tplId must be within its bounds.
     */
    public static ItemRecord2[] templates;
    /**
     * Supplies originX, which selects the drawing path and is compared with row codes, plus the
     * three layer-table indices originY, height and width, and the displayed name.
     */
    public ItemRecord2 template;

    static {
        // Runs once at class load, so constants is filled before tick, update or resetAll2 read
        // it.
        Sprite2.initConstants();
    }

    @Override
    public final void tick() {
        // A board is picked only while none is attached; once slot is set, later ticks go straight
        // to super.tick until resetAll2 clears it.
        if (Sprite2.isNull(slot)) {
            // Per-state lookup bytes taken from remote blob 5, compared with template.originX
            // below.
            byte[] auxIndices = RemoteConfig.blobs[Sprite2.constants[2]];
            // This path applies when rowIndex lies in 9..10 inclusive, the state index is above 0,
            // and the byte at that index equals originX. A state index of 0 falls to the else
            // path, and an index past the blob's end throws.
            if (Sprite2.greaterOrEqual(Entity2.getInstance().rowIndex, Sprite2.constants[3]) && Sprite2.lessOrEqual(Entity2.getInstance().rowIndex, Sprite2.constants[4]) && Sprite2.positive(Entity2.getInstance().state.index) && Sprite2.equal(auxIndices[Entity2.getInstance().state.index], template.originX)) {
                if (Sprite2.nonNull(Entity2.getInstance().session)) {
                    if (Sprite2.nonNull(Entity2.getInstance().session)) {
                        // The check holds when readPos points at the final byte, e.g. readPos 7 in
                        // an 8-byte buffer; board 62 is then attached, and otherwise nothing
                        // changes this tick.
                        if (!Sprite2.notEqual(Entity2.getInstance().session.readPos + Sprite2.constants[5], Entity2.getInstance().session.buffer.length)) {
                            slot = Table.boards[Sprite2.constants[6]];
                            "".length();
                            if (" ".length() == 0) {
                                return;
                            }
                            // Restarting at cell 0 makes update draw the new board from its first
                            // cell.
                            lineIndex = Sprite2.constants[0];
                        } else {
                            "".length();
                            if ("   ".length() < 0) {
                                return;
                            }
                        }
                    }
                } else {
                    // With no session the board is 57, whatever the buffer position.
                    slot = Table.boards[Sprite2.constants[7]];
                    lineIndex = Sprite2.constants[0];
                }
            } else {
                // Table.getTable runs before getRowCode reads the row code that is compared with
                // originX.
                Table.getTable();
                "".length();
                byte code = Table.getRowCode();
                // A matching code with no session attaches board 57, as the first path does.
                if (Sprite2.isNull(Entity2.getInstance().session) && !Sprite2.notEqual(code, template.originX)) {
                    slot = Table.boards[Sprite2.constants[7]];
                    lineIndex = Sprite2.constants[0];
                } else if (Sprite2.nonNull(Entity2.getInstance().session)) {
                    if (Sprite2.notEqual(code, template.originX)) {
                        "".length();
                        if (null != null) {
                            return;
                        }
                    } else {
                        // With a session and a matching code, board 62 is attached when readPos is
                        // on the final byte and board 57 otherwise; a non-matching code leaves
                        // slot null so the next tick tries again.
                        if (Sprite2.equal(Entity2.getInstance().session.readPos + Sprite2.constants[5], Entity2.getInstance().session.buffer.length)) {
                            slot = Table.boards[Sprite2.constants[6]];
                            "".length();
                            if (null != null) {
                                return;
                            }
                        } else {
                            slot = Table.boards[Sprite2.constants[7]];
                        }
                        lineIndex = Sprite2.constants[0];
                    }
                }
            }
        }
        // The base tick runs on every call, whether or not a board was picked.
        super.tick();
    }

    /**
     * Detaches boards from every entry of Table.sprites so each picks again on its next tick;
     * every element must be a Sprite2 or the cast throws ClassCastException.
     */
    public static void resetAll2() {
        int idx = Sprite2.constants[0];
        while (Sprite2.lessThan(idx, Table.sprites.size())) {
            Sprite2 sp = (Sprite2) Table.sprites.elementAt(idx);
            sp.slot = null;
            // A value of -1 makes update skip board drawing until tick sets lineIndex back to 0.
            sp.lineIndex = Sprite2.constants[1];
            ++idx;
            "".length();
            if (" ".length() == 0) {
                return;
            }
        }
    }

    @Override
    public final void update(ScaledCanvas g) {
        // Nothing is drawn when off screen or when mode2 is 15.
        if (Sprite2.nonZero(isOnScreen() ? 1 : 0) && Sprite2.notEqual(mode2, Sprite2.constants[8])) {
            // A nonzero border hands all drawing to the base update and skips the template paths.
            if (Sprite2.nonZero(border)) {
                super.update(g);
                "".length();
                if ("  ".length() < 0) {
                    return;
                }
            } else if (Sprite2.nonNull(template)) {
                // originX values 13, 31 and 27 each draw one fixed image (1060, 1291 or 1224) at
                // baseX, position2 with trailing arguments 0 and 33; any other value takes the
                // layered path.
                if (Sprite2.equal(template.originX, Sprite2.constants[9])) {
                    // When this sprite is the instance's fallbackItem, image 988 is drawn above it
                    // at position2 - bitMask - 1.
                    if (Sprite2.nonNull(Entity2.getInstance().fallbackItem) && Sprite2.nonZero(Entity2.getInstance().fallbackItem.equals(this) ? 1 : 0)) {
                        Renderer.drawPart(g, Sprite2.constants[10], baseX, position2 - bitMask - Sprite2.constants[5], Sprite2.constants[0], Sprite2.constants[11]);
                    }
                    Renderer.drawPart(g, Sprite2.constants[12], baseX, position2, Sprite2.constants[0], Sprite2.constants[11]);
                    // Draws MathUtil.value as text above the image: with position2 100 and a
                    // measure() of 8, y is 100 - 10 - 2 - 8 = 80.
                    TextRenderer4.numberRenderer.drawText(g, String.valueOf(MathUtil.value), baseX, position2 - Sprite2.constants[4] - Sprite2.constants[13] - TextRenderer4.metrics.measure(), Sprite2.constants[13]);
                    "".length();
                    if (null != null) {
                        return;
                    }
                } else if (Sprite2.equal(template.originX, Sprite2.constants[14])) {
                    if (Sprite2.nonNull(Entity2.getInstance().fallbackItem) && Sprite2.nonZero(Entity2.getInstance().fallbackItem.equals(this) ? 1 : 0)) {
                        Renderer.drawPart(g, Sprite2.constants[10], baseX, position2 - bitMask - Sprite2.constants[5], Sprite2.constants[0], Sprite2.constants[11]);
                    }
                    Renderer.drawPart(g, Sprite2.constants[15], baseX, position2, Sprite2.constants[0], Sprite2.constants[11]);
                    "".length();
                    if (null != null) {
                        return;
                    }
                } else if (Sprite2.equal(template.originX, Sprite2.constants[16])) {
                    if (Sprite2.nonNull(Entity2.getInstance().fallbackItem) && Sprite2.nonZero(Entity2.getInstance().fallbackItem.equals(this) ? 1 : 0)) {
                        Renderer.drawPart(g, Sprite2.constants[10], baseX, position2 - bitMask - Sprite2.constants[5], Sprite2.constants[0], Sprite2.constants[11]);
                    }
                    Renderer.drawPart(g, Sprite2.constants[17], baseX, position2, Sprite2.constants[0], Sprite2.constants[11]);
                    "".length();
                    if (" ".length() == 0) {
                        return;
                    }
                } else {
                    // The three parts come from slot tables chosen by the template's originY,
                    // height and width.
                    SlotTable firstLayerTable = Table.slotTables[template.originY];
                    SlotTable secondLayerTable = Table.slotTables[template.height];
                    SlotTable thirdLayerTable = Table.slotTables[template.width];
                    // lookupTable[baseOffset3][layer] gives a slot index at [0], an x offset at
                    // [1] and a y offset at [2]. In both branches the lookup y offset is
                    // subtracted from position2 and the slot's offsetY is added. With alignMode 1
                    // the x offsets are added to baseX; any other value subtracts them and passes
                    // 2 and 24 as the last two drawPart arguments instead of 0 and 0.
                    if (Sprite2.equal(alignMode, Sprite2.constants[5])) {
                        Renderer.drawPart(g, firstLayerTable.slots[Entity2.lookupTable[baseOffset3][Sprite2.constants[0]][Sprite2.constants[0]]].image, baseX + Entity2.lookupTable[baseOffset3][Sprite2.constants[0]][Sprite2.constants[5]] + firstLayerTable.slots[Entity2.lookupTable[baseOffset3][Sprite2.constants[0]][Sprite2.constants[0]]].offsetX, position2 - Entity2.lookupTable[baseOffset3][Sprite2.constants[0]][Sprite2.constants[13]] + firstLayerTable.slots[Entity2.lookupTable[baseOffset3][Sprite2.constants[0]][Sprite2.constants[0]]].offsetY, Sprite2.constants[0], Sprite2.constants[0]);
                        Renderer.drawPart(g, secondLayerTable.slots[Entity2.lookupTable[baseOffset3][Sprite2.constants[5]][Sprite2.constants[0]]].image, baseX + Entity2.lookupTable[baseOffset3][Sprite2.constants[5]][Sprite2.constants[5]] + secondLayerTable.slots[Entity2.lookupTable[baseOffset3][Sprite2.constants[5]][Sprite2.constants[0]]].offsetX, position2 - Entity2.lookupTable[baseOffset3][Sprite2.constants[5]][Sprite2.constants[13]] + secondLayerTable.slots[Entity2.lookupTable[baseOffset3][Sprite2.constants[5]][Sprite2.constants[0]]].offsetY, Sprite2.constants[0], Sprite2.constants[0]);
                        Renderer.drawPart(g, thirdLayerTable.slots[Entity2.lookupTable[baseOffset3][Sprite2.constants[13]][Sprite2.constants[0]]].image, baseX + Entity2.lookupTable[baseOffset3][Sprite2.constants[13]][Sprite2.constants[5]] + thirdLayerTable.slots[Entity2.lookupTable[baseOffset3][Sprite2.constants[13]][Sprite2.constants[0]]].offsetX, position2 - Entity2.lookupTable[baseOffset3][Sprite2.constants[13]][Sprite2.constants[13]] + thirdLayerTable.slots[Entity2.lookupTable[baseOffset3][Sprite2.constants[13]][Sprite2.constants[0]]].offsetY, Sprite2.constants[0], Sprite2.constants[0]);
                        "".length();
                        if ((139 + 90 - 171 + 145 ^ 2 + 39 - 13 + 87) == " ".length()) {
                            return;
                        }
                    } else {
                        Renderer.drawPart(g, firstLayerTable.slots[Entity2.lookupTable[baseOffset3][Sprite2.constants[0]][Sprite2.constants[0]]].image, baseX - Entity2.lookupTable[baseOffset3][Sprite2.constants[0]][Sprite2.constants[5]] - firstLayerTable.slots[Entity2.lookupTable[baseOffset3][Sprite2.constants[0]][Sprite2.constants[0]]].offsetX, position2 - Entity2.lookupTable[baseOffset3][Sprite2.constants[0]][Sprite2.constants[13]] + firstLayerTable.slots[Entity2.lookupTable[baseOffset3][Sprite2.constants[0]][Sprite2.constants[0]]].offsetY, Sprite2.constants[13], Sprite2.constants[18]);
                        Renderer.drawPart(g, secondLayerTable.slots[Entity2.lookupTable[baseOffset3][Sprite2.constants[5]][Sprite2.constants[0]]].image, baseX - Entity2.lookupTable[baseOffset3][Sprite2.constants[5]][Sprite2.constants[5]] - secondLayerTable.slots[Entity2.lookupTable[baseOffset3][Sprite2.constants[5]][Sprite2.constants[0]]].offsetX, position2 - Entity2.lookupTable[baseOffset3][Sprite2.constants[5]][Sprite2.constants[13]] + secondLayerTable.slots[Entity2.lookupTable[baseOffset3][Sprite2.constants[5]][Sprite2.constants[0]]].offsetY, Sprite2.constants[13], Sprite2.constants[18]);
                        Renderer.drawPart(g, thirdLayerTable.slots[Entity2.lookupTable[baseOffset3][Sprite2.constants[13]][Sprite2.constants[0]]].image, baseX - Entity2.lookupTable[baseOffset3][Sprite2.constants[13]][Sprite2.constants[5]] - thirdLayerTable.slots[Entity2.lookupTable[baseOffset3][Sprite2.constants[13]][Sprite2.constants[0]]].offsetX, position2 - Entity2.lookupTable[baseOffset3][Sprite2.constants[13]][Sprite2.constants[13]] + thirdLayerTable.slots[Entity2.lookupTable[baseOffset3][Sprite2.constants[13]][Sprite2.constants[0]]].offsetY, Sprite2.constants[13], Sprite2.constants[18]);
                    }
                    // The attached board's current cell is drawn only while lineIndex is not -1, a
                    // board exists and border is 0.
                    if (Sprite2.nonNegative(lineIndex) && Sprite2.nonNull(slot) && Sprite2.isZero(border)) {
                        Renderer.drawPart(g, slot.cells[lineIndex].image, baseX + slot.cells[lineIndex].offsetX, position2 + slot.cells[lineIndex].offsetY, Sprite2.constants[0], Sprite2.constants[19]);
                        // The cell advances on even frameCount values, so each cell shows for two
                        // frames; with 4 cells, lineIndex 3 becomes 4 and wraps to 0.
                        if (Sprite2.isZero(GameLoop.frameCount % Sprite2.constants[13])) {
                            ++lineIndex;
                            if (Sprite2.greaterOrEqual(lineIndex, slot.cells.length)) {
                                lineIndex = Sprite2.constants[0];
                            }
                        }
                    }
                    // When highlighted, the name is raised to position2 - bitMask - measure - 7
                    // and marker 988 is drawn at position2 - bitMask - 2; otherwise the name sits
                    // at position2 - bitMask - 3 - measure.
                    if (Sprite2.nonNull(Entity2.getInstance().fallbackItem) && Sprite2.nonZero(Entity2.getInstance().fallbackItem.equals(this) ? 1 : 0)) {
                        TextRenderer4.nameRenderer.drawText(g, template.name, baseX, position2 - bitMask - TextRenderer4.metrics.measure() - Sprite2.constants[20], Sprite2.constants[13], TextRenderer4.lineHeight);
                        Renderer.drawPart(g, Sprite2.constants[10], baseX, position2 - bitMask - Sprite2.constants[13], Sprite2.constants[0], Sprite2.constants[11]);
                        "".length();
                        if ("   ".length() == 0) {
                            return;
                        }
                    } else {
                        TextRenderer4.nameRenderer.drawText(g, template.name, baseX, position2 - bitMask - Sprite2.constants[19] - TextRenderer4.metrics.measure(), Sprite2.constants[13], TextRenderer4.lineHeight);
                    }
                }
            }
        }
    }

    /**
     * Stores bx as baseX, by as position2 and state as mode2, and takes the template from
     * templates[tplId].
     */
    public Sprite2(int uid, int state, int bx, int by, int tplId) {
        baseX = bx;
        position2 = by;
        mode2 = state;
        template = templates[tplId];
    }

    // Integer constants used throughout this class.
    private static void initConstants() {
        Sprite2.constants = new int[21];
        // Evaluates to 0: 18 ^ 9 and 163 ^ 184 are both 27, and 27 & ~27 is 0.
        Sprite2.constants[0] = (18 ^ 0x9) & ~(163 ^ 184);
        Sprite2.constants[1] = -" ".length();
        Sprite2.constants[2] = 5;
        Sprite2.constants[3] = 9;
        Sprite2.constants[4] = 10;
        Sprite2.constants[5] = " ".length();
        Sprite2.constants[6] = 62;
        Sprite2.constants[7] = 57;
        Sprite2.constants[8] = 15;
        Sprite2.constants[9] = 13;
        Sprite2.constants[10] = 988;
        Sprite2.constants[11] = 33;
        Sprite2.constants[12] = 1060;
        Sprite2.constants[13] = "  ".length();
        Sprite2.constants[14] = 31;
        Sprite2.constants[15] = 1291;
        Sprite2.constants[16] = 27;
        Sprite2.constants[17] = 1224;
        Sprite2.constants[18] = 24;
        Sprite2.constants[19] = 3;
        Sprite2.constants[20] = 7;
    }

    /**
     * Comparison helpers that tick, update and resetAll2 call in place of the plain operators.
     */
    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean nonZero(int n) {
        return n != 0;
    }

    private static boolean nonNegative(int n) {
        return n >= 0;
    }

    private static boolean equal(int n, int n2) {
        return n == n2;
    }

    private static boolean lessOrEqual(int n, int n2) {
        return n <= n2;
    }

    private static boolean positive(int n) {
        return n > 0;
    }

    private static boolean notEqual(int n, int n2) {
        return n != n2;
    }

    private static boolean greaterOrEqual(int n, int n2) {
        return n >= n2;
    }

    private static boolean nonNull(Object o) {
        return o != null;
    }
}
