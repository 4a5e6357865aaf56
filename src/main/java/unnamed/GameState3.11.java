/*
 * Tracks cell placement and sprite drawing for one Actor4 node. Cells move between the active,
 * slots, pending and cells arrays, and each cell's sequence records the array index it currently
 * holds. releaseEntry places an active cell by its reference and pushes any displaced occupant
 * back into the freed active position; compact merges equal removable cells and packs the cells
 * array. The drawing methods fetch PageLayer objects through getSlot, which caches one layer per
 * id in the static entryTable, and paint them at frame indices computed from animState, offset,
 * stride and buffer2.
 */
package unnamed;

public class GameState3 extends Actor4 {
    public static boolean soundEnabled;
    public static boolean debugMode2;
    public boolean blocked;
    public boolean visible3;
    public boolean bordered;
    public boolean highlighted;

    private int cursor;
    private static FontRenderer2[] tileTypes;
    private byte phase2;
    public int baseX2;
    private int index;
    private int anchorIndex;
    private int pendingIndex;
    private int tempIndex = SharedTables.intValues[GameState3.constants[0]];
    private int offset;
    private int stride;
    public short cooldown;
    public short attachX;
    private AnimationSet brush;

    public boolean visible;
    public short bottomY;
    public short altValue;
    public short align;
    public short overlaySpriteId;

    public static boolean debugEnabled;
    public static boolean debugEnabled2;

    public GameState3 parent;
    public GameState3[] children;

    public int state;
    public int originX = SharedTables.intValues[GameState3.constants[1]];
    public int originY2 = SharedTables.intValues[GameState3.constants[1]];

    public int animState;
    public int direction;
    public int counter;

    public short hp;
    public long lastTime;

    public byte alpha;
    public short flags;
    private short[] buffer2;
    public short outputLevel;
    public short anchorX4;

    public int blockCount;
    public Cell2[] pending;
    public Cell2[] active;
    public Cell2[] cells;

    /**
     * Read by every method and by the field initializers above, and never assigned in this class,
     * so it must be filled before the first instance is constructed.
     */
    private static int[] constants;

    /**
     * Static cache of PageLayer objects keyed by the id's decimal string, filled lazily by getSlot
     * and shared by all instances.
     */
    private static ObjectMap entryTable;
    public Cell2[] slots;
    public String label;

    /**
     * Puts tempIndex and state back to fixed codes and stamps lastTime with the wall clock in
     * milliseconds.
     */
    private void resetTimers() {
        this.tempIndex = constants[0];
        this.state = constants[9];
        this.lastTime = System.currentTimeMillis();
    }

    // Moves the entry at the given position into its target slot, swapping out the previous occupant.
    public final void releaseEntry(int n) {
        Cell2 entry;
        // The entry's own checks choose the case: isInRange sends it to slots at
        // reference.slotIndex, otherwise isInBounds sends it to pending; if neither holds, nothing
        // changes.
        if (isTrue((entry = this.active[n]).isInRange() ? 1 : 0)) {
            entry.active = constants[9] != 0;
            entry.state = constants[1];
            Cell2 cellAtOld = this.slots[entry.reference.slotIndex];
            // The active position is cleared first so a displaced occupant can take it; if the
            // target slot was empty the position stays null.
            this.active[n] = null;
            if (isNotNull(cellAtOld)) {
                cellAtOld.state = constants[17];
                this.slots[entry.reference.slotIndex] = null;
                cellAtOld.sequence = n;
                this.active[n] = cellAtOld;
            }

            // sequence becomes the slot index, so it keeps naming the index the cell now occupies.
            entry.sequence = entry.reference.slotIndex;
            this.slots[entry.sequence] = entry;
            // Rescans all slots so bottomY, altValue and align come from the slotted cells whose
            // slot index matches each code; if several cells match one code, the last in array
            // order wins.
            for (int n2 = constants[0]; isLessThan(n2, this.slots.length); ++n2) {
                Cell2 old;
                if (isNotNull(old = this.slots[n2])) {
                    if (isEqual(old.reference.slotIndex, constants[9])) {
                        this.bottomY = old.reference.value;
                    } else if (isEqual(old.reference.slotIndex, constants[12])) {
                        this.altValue = old.reference.value;
                    } else if (isEqual(old.reference.slotIndex, constants[2])) {
                        this.align = old.reference.value;
                    }
                }
            }
        } else if (isTrue(entry.isInBounds() ? 1 : 0)) {
            entry.active = constants[9] != 0;
            entry.state = constants[26];
            this.active[n] = null;
            // The loop only stops where i equals slotIndex minus constants[27]; for example, with
            // that difference 2 and four pending entries it matches at i = 2, while a difference
            // outside the array matches nothing and leaves the entry in neither array.
            for (int i = constants[0]; isLessThan(i, this.pending.length); ++i) {
                int slot;
                if (isEqual(slot = entry.reference.slotIndex - constants[27], i)) {
                    Cell2 cellAtNew;
                    if (isNotNull(cellAtNew = this.pending[slot])) {
                        cellAtNew.state = constants[26];
                        this.pending[slot] = null;
                        cellAtNew.sequence = n;
                        this.active[n] = cellAtNew;
                    }

                    entry.sequence = entry.reference.slotIndex;
                    this.pending[slot] = entry;
                    return;
                }
            }
        }
    }

    public final void drawSprite(Graphics graphics, int n, int n2, int n3) {
        PageLayer pageLayer;
        if (isNotNull(pageLayer = getSlot(this.attachX, constants[0] != 0))) {
            // The frame phase advances only on dirty counts divisible by constants[2], wrapping at
            // frames.size() / constants[37], with constants[9] used when that quotient is zero so
            // the modulo never divides by zero.
            if (isZero(Settings4.dirtyCount % constants[2])) {
                int frameCount;
                if (isZero(frameCount = pageLayer.frames.size() / constants[37])) {
                    frameCount = constants[9];
                }
                this.phase2 = (byte) ((this.phase2 + constants[9]) % frameCount);
            }

            // Layer then tile, both at offsetByField(n3); drawOverlay paints the same two calls in
            // the opposite order.
            pageLayer.paintLayerAt(graphics, n, n2, this.offsetByField(n3), constants[0]);
            pageLayer.paintTile(graphics, n, n2, this.offsetByField(n3), constants[0]);
        }
    }

    private void drawOverlay(Graphics graphics, int n, int n2, int n3) {
        PageLayer pageLayer = getSlot(this.overlaySpriteId, constants[0] != 0);
        int n4 = constants[0];
        // The vertical shift n4 is animState times n3 only in the two states constants[9] and
        // constants[2], and only while animState is below constants[9]; otherwise it stays
        // constants[0].
        if ((!isNotEqual(this.state, constants[9]) || isEqual(this.state, constants[2]))
                && isBelow(this.animState, constants[9])) {
            n4 = this.animState * n3;
        }

        if (isNotNull(pageLayer)) {
            int x = n + this.computeOffsetX();
            int y = n2 + n4 - this.computeOffset3();
            int sprite;
            // Outside those two states the frame is the base constants[1] plus the offset row;
            // inside them computeX picks it.
            if (isNotEqual(this.state, constants[9]) && isNotEqual(this.state, constants[2])) {
                sprite = constants[1] + this.offset * constants[37];
            } else {
                sprite = this.computeX();
            }
            int flip;
            // direction constants[9] paints unflipped with constants[0]; any other direction
            // passes constants[12] as the transform.
            if (isEqual(this.direction, constants[9])) {
                flip = constants[0];
            } else {
                flip = constants[12];
            }
            pageLayer.paintTile(graphics, x, y, sprite, flip);


            x = n + this.computeOffsetX();
            y = n2 + n4 - this.computeOffset3();
            if (isNotEqual(this.state, constants[9]) && isNotEqual(this.state, constants[2])) {
                sprite = constants[1] + this.offset * constants[37];
            } else {
                sprite = this.computeX();
            }
            if (isEqual(this.direction, constants[9])) {
                flip = constants[0];
            } else {
                flip = constants[12];
            }
            pageLayer.paintLayerAt(graphics, x, y, sprite, flip);
        }
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    private int computeX() {
        // With visible3, bordered and visible all false, the frame is animState within the row
        // chosen by offset; otherwise, outside the two animated states, buffer2[index] replaces
        // animState.
        if (isZero(this.visible3 ? 1 : 0) && isZero(this.bordered ? 1 : 0) && isZero(this.visible ? 1 : 0)) {
            return this.animState + this.offset * constants[37];
        }
        int offsetX;
        if (isNotEqual(this.state, constants[9]) && isNotEqual(this.state, constants[2])) {
            offsetX = this.buffer2[this.index] + (this.offset * constants[37]);
        } else {
            offsetX = this.animState + (this.offset * constants[37]);
        }

        return offsetX;
    }

    private int computeY() {
        // Same choice as computeX, using stride and anchorIndex, with the added condition that
        // flags is below constants[28] for the plain case.
        if (isZero(this.visible3 ? 1 : 0) && isZero(this.bordered ? 1 : 0) && isZero(this.visible ? 1 : 0)
                && isBelow(this.flags, constants[28])) {
            return this.animState + this.stride * constants[37];
        }
        int offsetY;
        if (isNotEqual(this.state, constants[9]) && isNotEqual(this.state, constants[2])) {
            offsetY = this.buffer2[this.anchorIndex] + (this.stride * constants[37]);
        } else {
            offsetY = this.animState + (this.stride * constants[37]);
        }

        return offsetY;
    }

    // Merges equal removable cells and moves the remaining cells to the front.
    public final void compact() {
        try {
            EntryList2 vector = new EntryList2();

            // Only removable cells that are not dirty are candidates for merging.
            for (int n = constants[0]; isLessThan(n, this.cells.length); ++n) {
                Cell2 entry;
                if (isNotNull(entry = this.cells[n]) && isTrue(entry.reference.removable ? 1 : 0)
                        && isZero(entry.dirty ? 1 : 0)) {
                    vector.addElement(entry);
                }
            }

            for (int n = constants[0]; isLessThan(n, vector.size()); ++n) {
                Cell2 o;
                if (isNotNull(o = (Cell2) vector.elementAt(n))) {
                    // A later cell with an equal reference and the same active flag adds its
                    // lookAhead to the first and is nulled in cells through its sequence; for
                    // example, three equal cells with lookAhead 1, 2 and 3 leave one cell with 6.
                    for (int n2 = n + constants[9]; isLessThan(n2, vector.size()); ++n2) {
                        Cell2 o2;
                        if (isNotNull(o2 = (Cell2) vector.elementAt(n2))
                                && isTrue(o.reference.equals(o2.reference) ? 1 : 0)
                                && isEqual(o.active ? 1 : 0, o2.active ? 1 : 0)) {
                            o.lookAhead += o2.lookAhead;
                            this.cells[o2.sequence] = null;
                            // Nulling the vector copy keeps a merged cell from being matched again
                            // by a later outer pass.
                            vector.setElementAt(null, n2);
                        }
                    }
                }
            }

            // Each surviving cell moves to the lowest empty index before it and its sequence is
            // updated, keeping order; for example, [A, null, B] becomes [A, B, null].
            for (int n3 = constants[0]; isLessThan(n3, this.cells.length); ++n3) {
                if (isNotNull(this.cells[n3])) {
                    for (int n4 = constants[0]; isBelow(n4, n3); ++n4) {
                        if (isNull(this.cells[n4])) {
                            this.cells[n4] = this.cells[n3];
                            this.cells[n4].sequence = n4;
                            this.cells[n3] = null;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log2.write(SharedTables.messages[constants[25]]);
        }
    }

    private void setSlot(int n) {
        this.pendingIndex = constants[0];
        this.brush = Controller2.animationSets[n];
    }

    /**
     * For Integer.MIN_VALUE the negation overflows and the result stays negative.
     */
    private static int abs(int n) {
        int n2;
        if (isNonNegative(n)) {
            n2 = n;
        } else {
            n2 = -n;
        }

        return n2;
    }

    private static boolean isZeroOrNegative(int n) {
        return n <= 0;
    }

    private int offsetIndex(int n) {
        // Adds cursor rows of constants[37] frames to n.
        return n + this.cursor * constants[37];
    }

    private static int compareLong(long l, long l2) {
        // Returns -1, 0 or 1 by the order of l and l2.
        return l < l2 ? -1 : l == l2 ? 0 : 1;
    }

    // Returns the cached layer for the given id, creating it on first use; the reserved id has none.
    private static PageLayer getSlot(short n, boolean b) {
        // The id constants[28] has no layer, and callers skip painting when they get null.
        if (isEqual(n, constants[28])) {
            return null;
        }
        PageLayer entry;
        // Equal ids share one cached layer; b is passed to the constructor only when the layer is
        // first created.
        if (isNull(entry = (PageLayer) entryTable.get(String.valueOf(n)))) {
            entry = new PageLayer(n, b);
            entryTable.put(String.valueOf(n), entry);
            entry.timeout = (int) (System.currentTimeMillis() / 1000L);
        } else {
            entry.timeout = System.currentTimeMillis();
        }

        return entry;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    public final void setPosition(short n, short n2) {
        this.anchorX4 = n;
        this.cooldown = n2;
    }

    public final void drawSelf(Graphics graphics) {
        // The label is drawn only when isDone holds, centered on originX and raised above the
        // sprite by baseX2 plus the font height plus a gap.
        if (isTrue(this.isDone() ? 1 : 0)) {
            // A node that is not hovered uses the gap constants[1]; the hovered node falls through
            // to the branch below.
            if (!isNotNull(getInstance().hoveredNode) || isZero(getInstance().hoveredNode.equals(this) ? 1 : 0)) {
                FontRenderer2.spriteRenderer.drawText(graphics
                        , this.label
                        , this.originX
                        , this.originY2 - this.baseX2
                        - FontRenderer2.textFont.getHeight()
                                - constants[1]
                        , constants[12], FontRenderer2.textColor);
                return;
            }
            // This is the exact complement of the first test, so it runs only for the hovered node
            // and lifts the label by constants[7] instead.
            if (isNotNull(getInstance().hoveredNode) && isTrue(getInstance().hoveredNode.equals(this) ? 1 : 0)) {
                FontRenderer2.spriteRenderer.drawText(graphics
                        , this.label
                        , this.originX
                        , this.originY2 - this.baseX2
                        - FontRenderer2.textFont.getHeight()
                                - constants[7]
                        , constants[12]
                        , FontRenderer2.textColor);
            }
        }
    }

}
