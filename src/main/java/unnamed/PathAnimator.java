/*
 * Builds and animates jittered line paths that lead from an anchor cell out to nearby cells.
 * submit keeps only the caller's cells that lie within a window around the anchor, lays out one
 * bucket of points per cell through layoutSegments, and registers the animator in
 * ScheduledTask.layerA. tick periodically resets the cells' tag and level markers and rebuilds the
 * layout, can move the origin along the pending list, and retires the animator after enough
 * passes. render draws each point's link to the bucket entry its tag indexes, and when flipped and
 * closed are both set it reveals the links gradually through counter and segmentCount. Bucket i
 * belongs to pending cell i, so layoutSegments must run before render indexes pending by bucket.
 */
package unnamed;

public final class PathAnimator
        extends ScheduledTask {
    /**
     * Reveal limit used only when flipped and closed are both set. Once counter reaches it, render
     * stops drawing and raises it by constants[14], so each frame shows more links. tick resets it
     * when the animator retires.
     */
    private int segmentCount;
    /**
     * Count of the tick passes that did work. Once it exceeds constants[13], the animator removes
     * itself from layerA.
     */
    private int tick;
    /**
     * Time in hundredths of a second (currentTimeMillis / 10) at which current last moved along
     * pending.
     */
    private long lastTime;
    /**
     * Origin of the paths. While it is null, tick only adds the animator to ScheduledTask.queue.
     */
    private Cell2 current;
    private int cursorY;
    /**
     * One list of path points for each pending cell, rebuilt by layoutSegments. render uses each
     * point's tag as an index into the same bucket to find the other end of its link.
     */
    private ItemList4[] buckets;
    /**
     * The list object passed to layoutSegments, not a copy, so the removals in tick also change
     * the list that submit received.
     */
    private ItemList4 pending;
    /**
     * This animator's own copy of a row of Tables.matrices, so the shade written in submit changes
     * only this animator.
     */
    private int[] angleTable = Tables.matrices[PathAnimator.constants[0]].clone();
    /**
     * Layout mode last passed to layoutSegments. When set, paths chain from one cell to the next;
     * when clear, each path starts at the origin and goes to a randomly picked cell.
     */
    private boolean flipped;
    private boolean closed;
    /**
     * Number of links counted so far in the current frame, compared against segmentCount.
     */
    private int counter;
    private static int[] constants;

    static {
        // The table must be filled before any instance exists, because the angleTable initializer
        // and the rest of the class index into it.
        PathAnimator.initConstants();
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    /**
     * Three-way compare of two longs, giving -1, 0 or 1.
     */
    private static int compareLong(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    /**
     * Fills the sixteen-entry table that the rest of the class reads for its indices, sentinels
     * and step sizes. Entries are referred to by index everywhere else.
     */
    private static void initConstants() {
        constants = new int[16];
        PathAnimator.constants[0] = 0xe4 ^ 0xba ^ (0x64 ^ 0x1d);
        PathAnimator.constants[1] = (0x81 ^ 0xb4) & ~(0x1c ^ 0x29);
        PathAnimator.constants[2] = " ".length();
        PathAnimator.constants[3] = 0xa9 ^ 0xc6 ^ (0xef ^ 0x97);
        PathAnimator.constants[4] = 70 + 26 - 23 + 124 ^ 30 + 115 - 103 + 119;
        PathAnimator.constants[5] = 8 ^ 0x3a;
        PathAnimator.constants[6] = -" ".length();
        PathAnimator.constants[7] = 2 ^ 0xd;
        PathAnimator.constants[8] = 0xad ^ 0x83 ^ (0x83 ^ 0xa7);
        PathAnimator.constants[9] = 0x3b ^ 0x3e;
        PathAnimator.constants[10] = 0x8a ^ 0x9e;
        PathAnimator.constants[11] = "  ".length();
        PathAnimator.constants[12] = 117 + 97 - 97 + 63;
        PathAnimator.constants[13] = "   ".length();
        PathAnimator.constants[14] = 9 ^ 0xe;
        PathAnimator.constants[15] = 41 + 30 - -34 + 66 ^ 61 + 114 - 94 + 86;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private void layoutSegments(ItemList4 list, Cell2 origin, boolean reversed) {
        block22:
        {
            int n;
            int n2;
            int n4;
            int n5;
            int n7;
            // An empty list returns at once and leaves every field untouched, including the
            // buckets from the previous layout.
            if (!PathAnimator.isNonZero(list.size())) break block22;
            this.flipped = reversed;
            if (PathAnimator.isZero(reversed ? 1 : 0)) {
                // sort the cells in place by x
                ItemList4 list2 = list;
                n2 = list2.size();
                n = PathAnimator.constants[1];
                // Each outer pass leaves the smallest posX of the remaining slots at index n, so
                // the list ends in ascending x order.
                while (PathAnimator.isLess(n, n2 - PathAnimator.constants[2])) {
                    Cell2 cell = (Cell2) list2.elementAt(n);
                    int a2 = n + PathAnimator.constants[2];
                    while (PathAnimator.isLess(a2, n2)) {
                        Cell2 cell2 = (Cell2) list2.elementAt(a2);
                        // cell holds the smallest value found so far. After a swap it becomes the
                        // smaller cell, so the comparisons that follow use the new minimum.
                        if (PathAnimator.isGreater(cell.posX, cell2.posX)) {
                            list2.setElementAt(cell, a2);
                            list2.setElementAt(cell2, n);
                            cell = cell2;
                        }
                        ++a2;
                        "".length();
                        if ((0xEC ^ 0xA8 ^ (0x9B ^ 0xBF) & ~(0xEF ^ 0xA5)) < 0) break;
                    }
                    ++n;
                    "".length();
                    if ("  ".length() > "  ".length()) break;
                }
            }
            this.pending = list;
            this.current = origin;
            // Sizing the buckets to the list gives each target cell index its own walk.
            this.buckets = new ItemList4[list.size()];
            n2 = PathAnimator.constants[1];
            while (PathAnimator.isLess(n2, this.buckets.length)) {
                this.buckets[n2] = new ItemList4();
                ++n2;
                "".length();
                if (null != null) return;
            }
            // The origin gets the sentinel constants[6] as its tag and becomes the first entry of
            // bucket constants[1].
            origin.tag = (byte) PathAnimator.constants[6];
            this.buckets[PathAnimator.constants[1]].addElement(origin);
            // n3 is the index of the current target. The sentinel value means no target has been
            // chosen yet.
            int n3 = PathAnimator.constants[6];
            n = PathAnimator.constants[1];
            while (PathAnimator.isLess(n, list.size())) {
                // A segment starts at the origin, unless reversed mode already has a previous
                // target; in that case it starts at that target, which chains the paths together.
                int a3 = origin.posX;
                int a4 = origin.posY;
                if (PathAnimator.isNonZero(reversed ? 1 : 0) && PathAnimator.notEqual(n3, PathAnimator.constants[6])) {
                    Cell2 cell;
                    cell = (Cell2) list.elementAt(n3);
                    a3 = cell.posX;
                    a4 = cell.posY;
                }
                if (PathAnimator.isZero(reversed ? 1 : 0)) {
                    // pick a random cell that is not linked yet
                    n2 = PathAnimator.constants[1];
                    n5 = PathAnimator.constants[1];
                    while (PathAnimator.isLess(n5, list.size())) {
                        // Cells whose level is the sentinel count as unlinked.
                        if (PathAnimator.isEqual(((Cell2) list.elementAt(n5)).level, PathAnimator.constants[6])) {
                            ++n2;
                        }
                        ++n5;
                        "".length();
                        if (-"  ".length() >= 0) break;
                    }
                    if (PathAnimator.isNonZero(n2)) {
                        // n4 chooses which unlinked cell becomes the target, counting only
                        // unlinked cells through n5. Setting the chosen cell's level to
                        // constants[1] stops later passes from choosing it again.
                        n4 = MathUtil2.nextRandom(n2);
                        n5 = PathAnimator.constants[1];
                        int n6 = PathAnimator.constants[1];
                        while (true) {
                            if (PathAnimator.isGreaterOrEqual(n6, list.size())) {
                                // If the scan reaches the end of the list without a match, n3
                                // stays at the sentinel.
                                n3 = PathAnimator.constants[6];
                                "".length();
                                break;
                            }
                            Cell2 cell2 = (Cell2) list.elementAt(n6);
                            if (PathAnimator.isEqual(cell2.level, PathAnimator.constants[6])) {
                                if (PathAnimator.isEqual(n4, n5)) {
                                    cell2.level = (short) PathAnimator.constants[1];
                                    n3 = n6;
                                    "".length();
                                    break;
                                }
                                ++n5;
                            }
                            ++n6;
                            "".length();
                            if (null != null) continue;
                        }
                    } else {
                        n3 = PathAnimator.constants[6];
                    }
                    "".length();
                    if ("  ".length() == 0) return;
                } else {
                    // Reversed mode takes the cells in list order, advancing n3 by one on each
                    // pass.
                    ++n3;
                }
                // n4 starts at the last index of the target's bucket and grows by one per new
                // point. It is passed as the third argument of each point's constructor.
                n4 = this.buckets[n3].size() - PathAnimator.constants[2];
                Cell2 cell3 = (Cell2) list.elementAt(n3);
                // Heading from the start point to the target. The y difference is negated because
                // screen y grows downward.
                int a5 = MathUtil2.arcTangent(cell3.posX - a3, -(cell3.posY - a4));
                // n2 is this segment's random step length.
                n2 = MathUtil2.nextRandom(PathAnimator.constants[7]) + PathAnimator.constants[8];
                n5 = PathAnimator.constants[1];
                int n9 = PathAnimator.constants[1];
                // walk towards the target cell with jittered steps
                while (true) {
                    n7 = PathAnimator.constants[1];
                    // The first step (n5 zero) has no offset, so every walk begins with a point at
                    // its start. Later steps use the heading shifted by constants[9] plus a random
                    // jitter.
                    if (PathAnimator.isNonZero(n5)) {
                        n7 = a5 - PathAnimator.constants[9] + MathUtil2.nextRandom(PathAnimator.constants[8]);
                    }
                    int a6 = MathUtil2.normalizeDegrees(n7);
                    // The offset is step length times step count times the table sine, shifted
                    // right by constants[8] to undo the sine's scaling.
                    n7 = n2 * n5 * MathUtil2.sin(a6) >> PathAnimator.constants[8];
                    int n10 = -(n2 * n5 * MathUtil2.cos(a6)) >> PathAnimator.constants[8];
                    Cell2 cell4 = new Cell2(a3 + n7, a4 + n10, n4++);
                    this.buckets[n3].addElement(cell4);
                    // The walk ends after adding the first point whose distance from the start
                    // reaches the target distance minus constants[10]. For example, with step
                    // length 10 and a target 55 away, points sit about 0, 10, 20 and so on from
                    // the start until one comes within that margin; that last point is kept.
                    if (!PathAnimator.isGreaterOrEqual(MathUtil2.distance(a3, a4, a3 + n7, a4 + n10), MathUtil2.distance(a3, a4, cell3.posX, cell3.posY) - PathAnimator.constants[10]))
                        ++n5;
                    else break;
                    "".length();
                    if (-(0xE8 ^ 0xAD ^ (0xCF ^ 0xA3) & ~(0x14 ^ 0x6F)) > 0) break block22;
                }
                ++n;
                "".length();
                if ("   ".length() > 0) continue;
                break;
            }
            // close each path and add short side branches
            n2 = PathAnimator.constants[1];
            while (PathAnimator.isLess(n2, this.buckets.length)) {
                // n11 is the walk length before this pass appends anything. Only those walk points
                // get spurs, so spurs never get spurs of their own.
                int n11 = this.buckets[n2].size();
                Cell2 cell5 = (Cell2) list.elementAt(n2);
                // The target cell's tag points at the walk's last index and its level goes back to
                // the sentinel. cell6, a copy placed at the target, joins the bucket so the path
                // ends exactly on the target.
                cell5.tag = (byte) (this.buckets[n2].size() - PathAnimator.constants[2]);
                cell5.level = (short) PathAnimator.constants[6];
                Cell2 cell6 = new Cell2(cell5.posX, cell5.posY, cell5.tag);
                cell6.level = (short) PathAnimator.constants[6];
                this.buckets[n2].addElement(cell6);
                // Starting at constants[2] skips the bucket's first entry.
                int n12 = PathAnimator.constants[2];
                while (PathAnimator.isLess(n12, n11)) {
                    Cell2 cell7 = (Cell2) this.buckets[n2].elementAt(n12);
                    // Each walk point gets a random number of spurs.
                    int n13 = MathUtil2.nextRandom(PathAnimator.constants[11]);
                    n5 = PathAnimator.constants[1];
                    while (PathAnimator.isLess(n5, n13)) {
                        // Spur direction is constants[12] plus a random part, and spur length is
                        // constants[9] plus a random part.
                        int n14 = PathAnimator.constants[12] + MathUtil2.nextRandom(PathAnimator.constants[12]);
                        int n15 = PathAnimator.constants[9] + MathUtil2.nextRandom(PathAnimator.constants[8]);
                        n7 = n15 * MathUtil2.sin(MathUtil2.normalizeDegrees(n14)) >> PathAnimator.constants[8];
                        int n16 = -(n15 * MathUtil2.cos(MathUtil2.normalizeDegrees(n14))) >> PathAnimator.constants[8];
                        // Each spur passes n12, its parent point's index, and gets level
                        // constants[1], so render draws it without the shaded extra stroke.
                        Cell2 cell8 = new Cell2(cell7.posX + n7, cell7.posY + n16, n12);
                        cell8.level = (short) PathAnimator.constants[1];
                        this.buckets[n2].addElement(cell8);
                        ++n5;
                        "".length();
                        if (" ".length() == " ".length()) continue;
                        return;
                    }
                    ++n12;
                    "".length();
                    if ((0x8 ^ 0xC) == -" ".length()) break;
                }
                ++n2;
                "".length();
                if (-(0x35 ^ 0x31) <= 0) continue;
                return;
            }
        }
    }

    /**
     * Draws every link in every bucket with the base color from angleTable. Points whose level is
     * the sentinel get an extra stroke in the shade that submit stored.
     */
    @Override
    public final void render(Canvas graphics) {
        // counter restarts every frame, so segmentCount limits how many links one frame draws.
        this.counter = PathAnimator.constants[1];
        this.cursorY += PathAnimator.constants[2];
        if (PathAnimator.isGreaterOrEqual(this.cursorY, PathAnimator.constants[15])) {
            this.cursorY = PathAnimator.constants[1];
        }
        if (PathAnimator.isNotNull((Object) this.buckets)) {
            int n = PathAnimator.constants[1];
            while (PathAnimator.isLess(n, this.buckets.length)) {
                int a2 = PathAnimator.constants[1];
                while (PathAnimator.isLess(a2, this.buckets[n].size())) {
                    Cell2 cell;
                    // A point is drawn only if its tag is a valid index into its own bucket.
                    if (PathAnimator.isNonNegative((cell = (Cell2) this.buckets[n].elementAt(a2)).tag) && PathAnimator.isLess(cell.tag, this.buckets[n].size())) {
                        Cell2 cell2 = (Cell2) this.buckets[n].elementAt(cell.tag);
                        // Both ends must pass Bounds5.canPlace to be drawn, but a skipped link
                        // still counts toward the reveal limit.
                        if (PathAnimator.isNonZero(Bounds5.canPlace(cell.posX, cell.posY) ? 1 : 0) && PathAnimator.isNonZero(Bounds5.canPlace(cell2.posX, cell2.posY) ? 1 : 0)) {
                            graphics.setColor(this.angleTable[PathAnimator.constants[1]]);
                            graphics.fillRect(cell.posX, cell.posY, cell2.posX, cell2.posY);
                            // The extra stroke sits constants[2] to the left in x. When flipped
                            // and closed are both set, a third stroke is drawn on the right side.
                            if (PathAnimator.isEqual(cell.level, PathAnimator.constants[6])) {
                                graphics.setColor(this.angleTable[PathAnimator.constants[2]]);
                                graphics.fillRect(cell.posX - PathAnimator.constants[2], cell.posY, cell2.posX - PathAnimator.constants[2], cell2.posY);
                                if (PathAnimator.isNonZero(this.flipped ? 1 : 0) && PathAnimator.isNonZero(this.closed ? 1 : 0)) {
                                    graphics.fillRect(cell.posX + PathAnimator.constants[2], cell.posY, cell2.posX + PathAnimator.constants[2], cell2.posY);
                                }
                            }
                        }
                        if (PathAnimator.isNonZero(this.flipped ? 1 : 0) && PathAnimator.isNonZero(this.closed ? 1 : 0)) {
                            this.counter += PathAnimator.constants[2];
                            // Returning here ends the whole frame. Later buckets stay hidden until
                            // segmentCount has grown over the following frames.
                            if (PathAnimator.isGreaterOrEqual(this.counter, this.segmentCount)) {
                                this.segmentCount += PathAnimator.constants[14];
                                return;
                            }
                        }
                    }
                    ++a2;
                    "".length();
                    if (null == null) continue;
                    return;
                }
                Cell2 cell3;
                Cell2 cell4 = cell3 = (Cell2) this.pending.elementAt(n);
                // Each bucket's target cell has its kind stepped and wrapped at constants[15] once
                // per frame. An early return from the reveal limit skips this step for the
                // remaining buckets.
                cell4.kind += PathAnimator.constants[2];
                if (PathAnimator.isGreaterOrEqual(cell3.kind, PathAnimator.constants[15])) {
                    cell3.kind = (byte) PathAnimator.constants[1];
                }
                ++n;
                "".length();
                if (-" ".length() == -" ".length()) continue;
                return;
            }
        }
    }

    /**
     * The starting state is read from entries of the shared Tables arrays. pending stays empty
     * until layoutSegments replaces it.
     */
    public PathAnimator() {
        this.pending = new ItemList4();
        this.lastTime = Tables.timestamps[PathAnimator.constants[1]];
        this.flipped = Tables.flags[PathAnimator.constants[1]];
        this.closed = Tables.flags[PathAnimator.constants[2]];
        this.tick = Tables.ids[PathAnimator.constants[1]];
        this.cursorY = Tables.ids[PathAnimator.constants[1]];
        this.counter = Tables.ids[PathAnimator.constants[1]];
        this.segmentCount = Tables.ids[PathAnimator.constants[3]];
    }

    /**
     * Creates one animator for the cells near anchor and schedules it. The list passed in becomes
     * the animator's pending list.
     */
    public static void submit(ItemList4 origins, Cell2 anchor, boolean flip, int shade) {
        PathAnimator animator = new PathAnimator();
        animator.angleTable[PathAnimator.constants[2]] = shade;
        int n = PathAnimator.constants[1];
        // drop cells too far from the anchor
        while (PathAnimator.isLess(n, origins.size())) {
            Cell2 cell;
            if (PathAnimator.isNotNull((Object) (cell = (Cell2) origins.elementAt(n)))) {
                Cell2 cell2 = cell;
                // A cell stays only if |dx| < constants[4] and |dy| < constants[5], both measured
                // from the anchor.
                if (!PathAnimator.isLess(MathUtil2.absoluteValue(cell2.posX - anchor.posX), PathAnimator.constants[4]) || PathAnimator.isGreaterOrEqual(MathUtil2.absoluteValue(cell2.posY - anchor.posY), PathAnimator.constants[5])) {
                    // This filters the caller's list in place. The index steps back so the cell
                    // that shifts into slot n is checked too. Null entries are removed as well.
                    origins.removeElementAt(n);
                    --n;
                }
            } else {
                origins.removeElementAt(n);
                --n;
            }
            ++n;
            "".length();
            if (null == null) continue;
            return;
        }
        // The layout mode here is the fixed value constants[2] != 0.
        animator.layoutSegments(origins, anchor, PathAnimator.constants[2] != 0);
        // Once in layerA, the animator receives the scheduler's tick and render calls.
        ScheduledTask.layerA.addElement(animator);
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    /**
     * Rebuilds the layout on some scheduler cycles, can move the origin along pending, and retires
     * the animator after enough passes.
     */
    @Override
    public final void tick() {
        if (PathAnimator.isNull((Object) this.current)) {
            ScheduledTask.queue.addElement(this);
            "".length();
            if (-" ".length() < -" ".length()) return;
        } else {
            try {
                // Work happens only on cycles where Bounds5.cycleIndex % constants[11] equals
                // constants[2]; all other cycles return at once.
                if (!PathAnimator
                        .isEqual(Bounds5.cycleIndex % PathAnimator.constants[11], PathAnimator.constants[2])) return;
                // Setting tag and level back to the sentinel puts every cell into the unlinked
                // state that the random pick in layoutSegments counts, so each rebuild can target
                // every cell again.
                this.current.tag = (byte) PathAnimator.constants[6];
                this.current.level = (short) PathAnimator.constants[6];
                int n = PathAnimator.constants[1];
                while (PathAnimator.isLess(n, this.pending.size())) {
                    Cell2 cell;
                    (cell = (Cell2) this.pending.elementAt(n)).level = (short) PathAnimator.constants[6];
                    cell.tag = (byte) PathAnimator.constants[6];
                    ++n;
                    "".length();
                    if (("  ".length() & ~"  ".length()) == 0) continue;
                    return;
                }
                // Time is measured in hundredths of a second. With lastTime at 1000, a check at
                // 1031 passes (31 > 30). current then becomes the first pending cell, which is
                // removed from the list, so the origin steps along the list about every 0.3 s
                // while more than constants[2] cells remain.
                if (PathAnimator.isNonZero(this.flipped ? 1 : 0) && PathAnimator.isNonZero(this.closed ? 1 : 0) && PathAnimator.isGreater(this.pending.size(), PathAnimator.constants[2]) && PathAnimator
                        .isPositive(PathAnimator.compareLong(System.currentTimeMillis() / 10 - this.lastTime, 30))) {
                    this.lastTime = System.currentTimeMillis() / 10;
                    this.current = (Cell2) this.pending.elementAt(PathAnimator.constants[1]);
                    this.pending.removeElementAt(PathAnimator.constants[1]);
                }
                // Each pass that gets this far replaces the buckets with new random walks from the
                // current origin.
                this.layoutSegments(this.pending, this.current, this.flipped);
                // Once tick exceeds constants[13], the animator leaves layerA after this last
                // rebuild.
                if (PathAnimator.isGreater(this.tick, PathAnimator.constants[13])) {
                    this.segmentCount = PathAnimator.constants[14];
                    ScheduledTask.layerA.removeElement(this);
                    "".length();
                }
                this.tick += PathAnimator.constants[2];
                return;
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        }
    }

    /**
     * True for zero and positive values. render uses it to accept a tag as an index.
     */
    private static boolean isNonNegative(int a) {
        return a >= 0;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }
}
