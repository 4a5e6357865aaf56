/*
 * Keeps one tile entry per object: update() picks an overlay animation from World.tileVariants
 * using the player's shape and the tile id read from World, render2() draws the tile, that
 * overlay, its label and a focus marker, and resolve() resets every entry in World.tileList so a
 * new overlay can be picked. The chosen overlay lives in current and its frame cursor in pending4,
 * both inherited from GameState3. update() writes them only while current is null, resolve()
 * clears them, and render2() advances pending4. The static initializer fills the constants table
 * before any of these run.
 */
package unnamed;

public final class TileRenderer3 extends GameState3 {
    /**
     * Type record taken from tileTypes2 at construction. Its tileId is matched against the slot
     * table and World.readTileId() in update and selects the special drawings in render2, and its
     * layer indices and label drive ordinary drawing. A null tile makes update skip selection and
     * makes render2 draw nothing unless alpha is nonzero.
     */
    public DataRecord tile;
    /** State codes GameState3's targeting tests on a tile, and the node it last configured. */
    public int busy;
    public int lockState;
    public Object configNode;
    /**
     * Read only at fixed indices; the entries with a plain value here are constants[1] (-1),
     * constants[5] (1), constants[13] (2) and constants[19] (3).
     */
    private static int[] constants;
    /**
     * Read only by the constructor, so it must be filled before any entry is built; entries keep
     * the record, not the index.
     */
    public static DataRecord[] tileTypes2;
    
    /**
     * Selection runs before super.update(), so the base update sees a variant chosen in this same
     * call.
     */
    @Override
    public final void update() {
        // A variant is chosen only while no overlay is set and the entry has a tile; once current
        // is non-null this block is skipped until resolve() clears it.
        if (isNull(this.current) && notNull(this.tile)) {
            // The row at constants[2] is fetched before the test below, so it must exist even when
            // that test fails; the shape.flags slot then indexes it.
            final byte[] slotTileIds = RemoteConfig.blobs[constants[2]];
            // A slot of 0 or less fails isPositive and takes the else branch, so slotTileIds is
            // indexed only by a positive slot, which must still be below slotTileIds.length. The slot's holder
            // (the player's "selection") is declared by no piece of GameState3: shape.flags stands
            // in for it, so shape is tested first and a player without one takes the else branch.
            if (greaterOrEqual(GameState3.getInstance().status, constants[3]) && lessOrEqual(GameState3.getInstance().status, constants[4]) && notNull(GameState3.getInstance().shape) && isPositive(GameState3.getInstance().shape.flags) && isEqual(slotTileIds[GameState3.getInstance().shape.flags], this.tile.tileId)) {
                if (notNull(GameState3.getInstance().shape)) {
                    if (notNull(GameState3.getInstance().shape)) {
                        // The variant depends on whether codes holds exactly one entry more than
                        // size: with size 3 and 4 codes, 3 + 1 equals 4 and constants[6] is used.
                        // Otherwise nothing is set, current stays null and the same test repeats
                        // on the next update.
                        if (!notEqual(GameState3.getInstance().shape.size + constants[5], GameState3.getInstance().shape.codes.length)) {
                            this.current = World.tileVariants[constants[6]];
                            "".length();
                            if ((0x5b ^ 0x5d ^ "  ".length()) == 0) {
                                return;
                            }
                            // A freshly chosen overlay starts at frame constants[0], which also
                            // replaces the -1 left by resolve() so render2 will draw it.
                            this.pending4 = constants[0];
                        }
                        else {
                            "".length();
                            if ("  ".length() <= " ".length()) {
                                return;
                            }
                        }
                    }
                }
                else {
                    this.current = World.tileVariants[constants[7]];
                    this.pending4 = constants[0];
                }
            }
            else {
                // refresh() comes first so the id compared below is read after it.
                World.refresh();
                "".length();
                final short tileId = World.readTileId();
                // Outcomes of this branch: a shape with a matching id gives constants[6] or
                // constants[7] by the same size-plus-one test as above; a different id, with or
                // without a shape, chooses nothing; no shape with a matching id gives
                // constants[7].
                if (!isNull(GameState3.getInstance().shape) || notEqual(tileId, this.tile.tileId)) {
                    if (notNull(GameState3.getInstance().shape)) {
                        if (notEqual(tileId, this.tile.tileId)) {
                            "".length();
                            if (-" ".length() < -" ".length()) {
                                return;
                            }
                        }
                        else {
                            if (isEqual(GameState3.getInstance().shape.size + constants[5], GameState3.getInstance().shape.codes.length)) {
                                this.current = World.tileVariants[constants[6]];
                                "".length();
                                if (" ".length() >= "   ".length()) {
                                    return;
                                }
                            }
                            else {
                                this.current = World.tileVariants[constants[7]];
                            }
                            this.pending4 = constants[0];
                        }
                    }
                }
                else {
                    this.current = World.tileVariants[constants[7]];
                    this.pending4 = constants[0];
                }
            }
        }
        super.update();
    }
    
    /**
     * Each element of World.tileList is cast to TileRenderer3, so another type there throws
     * ClassCastException. Setting pending4 to -1 makes isNonNegative fail in render2, so no
     * overlay is drawn until update picks a new one and resets the cursor.
     */
    public static void resolve() {
        for (int i = constants[0]; lessThan(i, World.tileList.size()); ++i) {
            final TileRenderer3 entry = (TileRenderer3)World.tileList.elementAt(i);
            entry.current = null;
            entry.pending4 = constants[1];
        }
    }
    
    @Override
    public final void render2(final ScaledCanvas4 canvas) {
        // Nothing is drawn for an invisible entry or one whose state is constants[8]. A nonzero
        // alpha hands all drawing to GameState3.render2, so the layered drawing, overlay and label
        // below happen only at alpha 0.
        if (isNonZero(this.visible ? 1 : 0) && notEqual(this.state, constants[8])) {
            if (isNonZero(this.alpha)) {
                super.render2(canvas);
                "".length();
                if (null != null) {
                    return;
                }
            }
            else if (notNull(this.tile)) {
                // Three tile ids draw one fixed image and, when the player's anchorFocus is
                // this entry, a marker above it. The first of them also prints Mode.value above
                // the image.
                if (isEqual(this.tile.tileId, constants[9])) {
                    if (notNull(GameState3.getInstance().anchorFocus)) {
                        if (isNonZero(GameState3.getInstance().anchorFocus.equals(this) ? 1 : 0)) {
                            // The marker sits one above the top given by originY2 minus baseX2;
                            // ordinary tiles put it two above.
                            Painter4.paint(canvas, constants[10], this.originX, this.originY2 - this.baseX2 - constants[5], constants[0], constants[11]);
                        }
                    }
                    Painter4.paint(canvas, constants[12], this.originX, this.originY2, constants[0], constants[11]);
                    // The y position is taken up from originY2 by constants[4], a gap of 2 and one
                    // line of TextRenderer2.font height, so the value sits above the image.
                    TextRenderer2.smallFont.drawText(canvas, String.valueOf(Mode.value), this.originX, this.originY2 - constants[4] - constants[13] - TextRenderer2.font.getHeight(), constants[13]);
                    "".length();
                    if (-" ".length() >= 0) {
                        return;
                    }
                }
                else if (isEqual(this.tile.tileId, constants[14])) {
                    if (notNull(GameState3.getInstance().anchorFocus)) {
                        if (isNonZero(GameState3.getInstance().anchorFocus.equals(this) ? 1 : 0)) {
                            Painter4.paint(canvas, constants[10], this.originX, this.originY2 - this.baseX2 - constants[5], constants[0], constants[11]);
                        }
                    }
                    Painter4.paint(canvas, constants[15], this.originX, this.originY2, constants[0], constants[11]);
                    "".length();
                    if (3 != 3) {
                        return;
                    }
                }
                else if (isEqual(this.tile.tileId, constants[16])) {
                    if (notNull(GameState3.getInstance().anchorFocus)) {
                        if (isNonZero(GameState3.getInstance().anchorFocus.equals(this) ? 1 : 0)) {
                            Painter4.paint(canvas, constants[10], this.originX, this.originY2 - this.baseX2 - constants[5], constants[0], constants[11]);
                        }
                    }
                    Painter4.paint(canvas, constants[17], this.originX, this.originY2, constants[0], constants[11]);
                    "".length();
                    if (" ".length() == 0) {
                        return;
                    }
                }
                else {
                    // Layers are painted first to third, so each one covers the one before.
                    final SlotTable3 firstLayer = World.slotTables[this.tile.firstLayerIndex];
                    final SlotTable3 secondLayer = World.slotTables[this.tile.secondLayerIndex];
                    final SlotTable3 thirdLayer = World.slotTables[this.tile.thirdLayerIndex];
                    // In frameTable[frame][layer], element constants[0] picks the slot, and
                    // elements constants[5] and constants[13] give the x and y offsets. The slot
                    // index must be valid in that layer's SlotTable3.
                    if (isEqual(this.direction, constants[5])) {
                        // With direction 1, each layer's frame x offset and slot type are added to
                        // originX, the frame y offset is subtracted from originY2 and the slot
                        // flags added, and Painter4 gets constants[0] for both trailing arguments.
                        Painter4.paint(canvas, firstLayer.slots[GameState3.frameTables[this.animFrame][constants[0]][constants[0]]].value, this.originX + GameState3.frameTables[this.animFrame][constants[0]][constants[5]] + firstLayer.slots[GameState3.frameTables[this.animFrame][constants[0]][constants[0]]].type, this.originY2 - GameState3.frameTables[this.animFrame][constants[0]][constants[13]] + firstLayer.slots[GameState3.frameTables[this.animFrame][constants[0]][constants[0]]].flags, constants[0], constants[0]);
                        Painter4.paint(canvas, secondLayer.slots[GameState3.frameTables[this.animFrame][constants[5]][constants[0]]].value, this.originX + GameState3.frameTables[this.animFrame][constants[5]][constants[5]] + secondLayer.slots[GameState3.frameTables[this.animFrame][constants[5]][constants[0]]].type, this.originY2 - GameState3.frameTables[this.animFrame][constants[5]][constants[13]] + secondLayer.slots[GameState3.frameTables[this.animFrame][constants[5]][constants[0]]].flags, constants[0], constants[0]);
                        Painter4.paint(canvas, thirdLayer.slots[GameState3.frameTables[this.animFrame][constants[13]][constants[0]]].value, this.originX + GameState3.frameTables[this.animFrame][constants[13]][constants[5]] + thirdLayer.slots[GameState3.frameTables[this.animFrame][constants[13]][constants[0]]].type, this.originY2 - GameState3.frameTables[this.animFrame][constants[13]][constants[13]] + thirdLayer.slots[GameState3.frameTables[this.animFrame][constants[13]][constants[0]]].flags, constants[0], constants[0]);
                        "".length();
                        if (" ".length() <= -" ".length()) {
                            return;
                        }
                    }
                    else {
                        // For any other direction the frame x offset and slot type are subtracted
                        // from originX instead, mirroring positions around originX, and Painter4
                        // receives constants[13] and constants[18] as the trailing arguments; y is
                        // computed as in the direction-1 branch.
                        Painter4.paint(canvas, firstLayer.slots[GameState3.frameTables[this.animFrame][constants[0]][constants[0]]].value, this.originX - GameState3.frameTables[this.animFrame][constants[0]][constants[5]] - firstLayer.slots[GameState3.frameTables[this.animFrame][constants[0]][constants[0]]].type, this.originY2 - GameState3.frameTables[this.animFrame][constants[0]][constants[13]] + firstLayer.slots[GameState3.frameTables[this.animFrame][constants[0]][constants[0]]].flags, constants[13], constants[18]);
                        Painter4.paint(canvas, secondLayer.slots[GameState3.frameTables[this.animFrame][constants[5]][constants[0]]].value, this.originX - GameState3.frameTables[this.animFrame][constants[5]][constants[5]] - secondLayer.slots[GameState3.frameTables[this.animFrame][constants[5]][constants[0]]].type, this.originY2 - GameState3.frameTables[this.animFrame][constants[5]][constants[13]] + secondLayer.slots[GameState3.frameTables[this.animFrame][constants[5]][constants[0]]].flags, constants[13], constants[18]);
                        Painter4.paint(canvas, thirdLayer.slots[GameState3.frameTables[this.animFrame][constants[13]][constants[0]]].value, this.originX - GameState3.frameTables[this.animFrame][constants[13]][constants[5]] - thirdLayer.slots[GameState3.frameTables[this.animFrame][constants[13]][constants[0]]].type, this.originY2 - GameState3.frameTables[this.animFrame][constants[13]][constants[13]] + thirdLayer.slots[GameState3.frameTables[this.animFrame][constants[13]][constants[0]]].flags, constants[13], constants[18]);
                    }
                    // The overlay is drawn only once update has chosen current and while pending4
                    // is not the -1 set by resolve. pending4 indexes current.frames, so it must
                    // stay below that length, which the wrap below keeps once it starts at
                    // constants[0].
                    if (isNonNegative(this.pending4) && notNull(this.current) && isZero(this.alpha)) {
                        Painter4.paint(canvas, this.current.frames[this.pending4].frameIndex, this.originX + this.current.frames[this.pending4].frameX, this.originY2 + this.current.frames[this.pending4].frameY, constants[0], constants[19]);
                        // advance the overlay animation every other frame, wrapping at the end
                        if (isZero(BackgroundScene.frameCounter % constants[13])) {
                            this.pending4 += constants[5];
                            // Wraps back to constants[0] once past the last entry. With 4
                            // tileTypes, frames 1, 2 and 3 follow the start and then it wraps,
                            // each held across calls until frameCounter is next even.
                            if (greaterOrEqual(this.pending4, this.current.frames.length)) {
                                this.pending4 = constants[0];
                            }
                        }
                    }
                    // With focus on this entry the label is raised by constants[20] above one font
                    // line and the marker is drawn two above baseX2; without focus the label sits
                    // 3 above that line and no marker is drawn.
                    if (notNull(GameState3.getInstance().anchorFocus)) {
                        if (isNonZero(GameState3.getInstance().anchorFocus.equals(this) ? 1 : 0)) {
                            TextRenderer2.largeFont.drawText(canvas, this.tile.label, this.originX, this.originY2 - this.baseX2 - TextRenderer2.font.getHeight() - constants[20], constants[13], TextRenderer2.shade);
                            Painter4.paint(canvas, constants[10], this.originX, this.originY2 - this.baseX2 - constants[13], constants[0], constants[11]);
                            "".length();
                            if ((0x86 ^ 0x82) != (0xAA ^ 0xAE)) {
                                return;
                            }
                        }
                        else {
                            TextRenderer2.largeFont.drawText(canvas, this.tile.label, this.originX, this.originY2 - this.baseX2 - constants[19] - TextRenderer2.font.getHeight(), constants[13], TextRenderer2.shade);
                        }
                    }
                    else {
                        TextRenderer2.largeFont.drawText(canvas, this.tile.label, this.originX, this.originY2 - this.baseX2 - constants[19] - TextRenderer2.font.getHeight(), constants[13], TextRenderer2.shade);
                    }
                }
            }
        }
    }
    
    private static void initConstants() {
        // All 21 slots are set below, and every index this class reads falls between 0 and 20.
        constants = new int[21];
        constants[0] = (25 + 29 - -31 + 57 ^ 43 + 79 - -35 + 15) & (0xcd ^ 0x8b ^ (0x4d ^ 0x29) ^ -" ".length());
        // The idle cursor value that resolve() writes and that render2 treats as no overlay.
        constants[1] = -" ".length();
        constants[2] = 0x65 ^ 0x60;
        constants[3] = 1 ^ 0x65 ^ (0x72 ^ 0x1f);
        constants[4] = 0x80 ^ 0x8a ^ (0x41 ^ 0x76) & ~(0x4a ^ 0x7d);
        // Used as the frame step, as the direction that draws unmirrored, and as the layer and
        // x-offset index in frame tables.
        constants[5] = " ".length();
        constants[6] = 0x8c ^ 0xba ^ (0xbe ^ 0xb6);
        constants[7] = 16 + 77 - 4 + 161 ^ 184 + 46 - 77 + 42;
        constants[8] = 0x25 ^ 0x41 ^ (0xf0 ^ 0x9b);
        constants[9] = 0x1f ^ 0x12;
        constants[10] = -(~0x1299 & 0x32bb) & (~0x4400 & 0x67fd);
        constants[11] = 0x89 ^ 0xa8;
        constants[12] = -(~0x1634 & 0x7677) & (~0x1200 & 0x7666);
        // Used as the step period for the overlay, the third layer and y-offset index, and a text
        // gap.
        constants[13] = "  ".length();
        constants[14] = 0x5d ^ 0x42;
        constants[15] = ~0x3ac0 & 0x3fcb;
        constants[16] = 0x3d ^ 0x26;
        constants[17] = ~0x315 & 0x7dd;
        constants[18] = 8 + 80 - 40 + 99 ^ 53 + 79 - 1 + 8;
        // Gap between the label and the tile top when the entry has no focus.
        constants[19] = "   ".length();
        constants[20] = 0xb ^ 0xc;
    }
    
    /**
     * x is not read. tileTypes2 must be filled before construction, and typeIndex must be
     * within its bounds.
     */
    public TileRenderer3(final int x, final int state, final int originX, final int originY2, final int typeIndex) {
        this.originX = originX;
        this.originY2 = originY2;
        this.state = state;
        // The record is shared, not copied, so every entry built from the same typeIndex reads the
        // same tileId, layers and label.
        this.tile = TileRenderer3.tileTypes2[typeIndex];
    }
    
    /**
     * These helpers are plain int and reference comparisons used by the conditions above.
     */
    private static boolean notEqual(int i, int i1) {
        return i != i1;
    }
    
    private static boolean isZero(int i) {
        return i == 0;
    }
    
    private static boolean isNonNegative(int i) {
        return i >= 0;
    }
    
    private static boolean lessThan(int i, int i1) {
        return i < i1;
    }
    
    private static boolean isNull(Object o) {
        return o == null;
    }
    
    private static boolean lessOrEqual(int i, int i1) {
        return i <= i1;
    }
    
    private static boolean isNonZero(int i) {
        return i != 0;
    }
    
    private static boolean notNull(Object o) {
        return o != null;
    }
    
    private static boolean greaterOrEqual(int i, int i1) {
        return i >= i1;
    }
    
    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }
    
    private static boolean isPositive(int i) {
        return i > 0;
    }
    
    static {
        // Runs once when the class loads, so constants is filled before update, render2 or resolve
        // reads it.
        initConstants();
    }
}
