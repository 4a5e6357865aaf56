/*
 * Grows jagged paths from a head point through a list of nodes, adds short side branches, and
 * draws each point as a line to its parent point. spawn filters the caller's node list around the
 * head, builds the paths once, and registers the emitter in EffectScheduler.activeTasks. On odd
 * frames, update resets the node markers, may promote the first node to head, and rebuilds every
 * path. render walks the stems, drawing each point to the point its parentIndex names in the same
 * list. The node list is held by reference and changed in place, and stems is replaced on each
 * rebuild.
 */
package unnamed;

/**
 * Effect that grows jagged line paths from a head point through a set of nodes, adds short side
 * branches to them and draws them.
 */
public final class TrailEmitter extends EffectScheduler {
    /**
     * Constant table filled once by initValues from the static block; every numeric constant in
     * the class is read from here, e.g. values[1]=0, values[2]=1, values[6]=-1.
     */
    private static int[] values;

    static {
        initValues();
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    /**
     * Slot 0 colors every segment; slot 1 colors the extra offset lines drawn for points whose
     * flags are -1.
     */
    private int[] colors;
    /**
     * The caller's list is kept by reference: spawn filters it, computePath may reorder it, and
     * update removes its first element on head promotion.
     */
    private SyncVector4 nodes;
    /**
     * One list per node; each point's parentIndex is an index into the same list, which is how
     * render finds the other end of a segment.
     */
    private SyncVector4[] stems;
    private boolean looping;
    private boolean mirrored;
    /**
     * Time, in units of 10 ms (currentTimeMillis()/10), of the last head promotion in update.
     */
    private long lastXFlip;
    private int segmentIndex;
    /**
     * Limit on segmentIndex in render; when it is reached render returns and raises the limit by
     * 7, so with looping and mirrored set, each frame can show 7 more segments than the last.
     */
    private int doneCount;
    private CellState3 head;
    /**
     * Counts rebuilds; update removes the emitter from activeTasks once this exceeds 3 at a
     * rebuild.
     */
    private int tick;
    /**
     * Cycles 0 to 11, advanced once per render call.
     */
    private int phase;

    {
        // This emitter's own copy of index 39 of the shared matrices table; spawn later writes the
        // second drawing color into slot 1.
        this.colors = RemoteConfig.matrices[TrailEmitter.values[0]].clone();
        this.nodes = new SyncVector4();
        this.lastXFlip = RemoteConfig.timestamps[TrailEmitter.values[1]];
        this.looping = RemoteConfig.flags[TrailEmitter.values[1]];
        this.mirrored = RemoteConfig.flags[TrailEmitter.values[2]];
        this.tick = RemoteConfig.ids[TrailEmitter.values[1]];
        this.phase = RemoteConfig.ids[TrailEmitter.values[1]];
        this.segmentIndex = RemoteConfig.ids[TrailEmitter.values[1]];
        this.doneCount = RemoteConfig.ids[TrailEmitter.values[3]];
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    /**
     * Returns -1, 0 or 1 like Long.compare; update treats a positive result as strictly greater.
     */
    private static int compareLongs(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    public TrailEmitter() {
    }

    /**
     * Builds the segment points of every path and their side branches.
     *
     * @param nodes   target points of the paths
     * @param head    point where the first path starts
     * @param looping if set, the paths run through the nodes in order; otherwise the nodes are
     *                sorted by x and visited in random order from the head
     */
    private void computePath(final SyncVector4 nodes, final CellState3 head, final boolean looping) {
        // An empty list changes nothing, so a fresh emitter keeps head null and update takes its
        // early branch.
        if (isNonZero(nodes.size())) {
            this.looping = looping;
            if (isZero(looping ? 1 : 0)) {
                // order the nodes by x
                CellState3 destination = null;
                // Swap sort: after pass i, slot i holds the smallest x among i..end. Example x
                // [30,10,20]: pass 0 gives [10,30,20], pass 1 gives [10,20,30].
                for (int i = 0; isLess(i, nodes.size() - TrailEmitter.values[2]); ++i) {
                    destination = (CellState3) nodes.elementAt(i);
                    for (int j = i + TrailEmitter.values[2]; isLess(j, nodes.size()); ++j) {
                        final CellState3 source = (CellState3) nodes.elementAt(j);
                        if (isGreater(destination.originX, source.originX)) {
                            nodes.setElementAt(destination, j);
                            nodes.setElementAt(source, i);
                            destination = source;
                        }
                    }
                }
            }
            this.nodes = nodes;
            this.head = head;
            // stems.length equals nodes.size(); render relies on this when it reads
            // nodes.elementAt(i) for each stem i.
            this.stems = new SyncVector4[nodes.size()];
            for (int i = TrailEmitter.values[1]; isLess(i, this.stems.length); ++i) {
                this.stems[i] = new SyncVector4();
            }
            // A parent index (depth) of -1 marks a root point; render draws no segment from it.
            head.parentIndex = (byte) TrailEmitter.values[6];
            // Head is index 0 of stems[0], so a path later built into stems[0] links its first
            // point to head.
            this.stems[TrailEmitter.values[1]].addElement(head);
            // current -1 means no node reached yet; in looping mode path 0 starts at head and path
            // i starts at node i-1.
            int current = TrailEmitter.values[6];
            int stem = TrailEmitter.values[1];
            // Each pass builds one path and ends with ++stem, so nodes.size() paths are built.
            while (isLess(stem, nodes.size())) {
                int baseX = head.originX;
                int baseY = head.originY;
                if (isNonZero(looping ? 1 : 0) && notEqual(current, TrailEmitter.values[6])) {
                    final CellState3 previous = (CellState3) nodes.elementAt(current);
                    baseX = previous.originX;
                    baseY = previous.originY;
                }
                if (isZero(looping ? 1 : 0)) {
                    // pick a random node that has not been used yet
                    int availableTotal = TrailEmitter.values[1];
                    for (int k = TrailEmitter.values[1]; isLess(k, nodes.size()); ++k) {
                        if (isEqual(((CellState3) nodes.elementAt(k)).flags, TrailEmitter.values[6])) {
                            ++availableTotal;
                        }
                    }
                    int next = TrailEmitter.values[6];
                    if (isNonZero(availableTotal)) {
                        final int availableCount = TrigTables2.randomInt(availableTotal);
                        int currentAvailable = TrailEmitter.values[1];
                        for (int i = TrailEmitter.values[1]; isLess(i, nodes.size()); ++i) {
                            final CellState3 candidate = (CellState3) nodes.elementAt(i);
                            if (isEqual(candidate.flags, TrailEmitter.values[6])) {
                                if (isEqual(availableCount, currentAvailable)) {
                                    candidate.flags = (short) TrailEmitter.values[1];
                                    next = i;
                                    break;
                                }
                                ++currentAvailable;
                            }
                        }
                    }
                    current = next;
                }
                else {
                    // In looping mode, path i aims at node i.
                    ++current;
                }
                final SyncVector4 path = this.stems[current];
                // The first new point links to the last point already in the list: index 0 (head)
                // in stems[0], or -1 in an empty list, which makes that point a root.
                int nextParent = path.size() - TrailEmitter.values[2];
                final CellState3 target = (CellState3) nodes.elementAt(current);
                final int targetAngle = TrigTables2.atan2(target.originX - baseX, -(target.originY - baseY));
                // One step length per path: 10 plus randomInt(15).
                final int stepLength = TrigTables2.randomInt(TrailEmitter.values[7]) + TrailEmitter.values[8];
                // Point k lies k*stepLength from base, not from the previous point, in a direction
                // of targetAngle-5 plus randomInt(10); for k=0 the length is zero, so the first
                // point is base itself.
                for (int k = TrailEmitter.values[1]; ; ++k) {
                    int rawAngle = TrailEmitter.values[1];
                    if (isNonZero(k)) {
                        rawAngle = targetAngle - TrailEmitter.values[9] + TrigTables2.randomInt(TrailEmitter.values[8]);
                    }
                    final int angle = TrigTables2.normalizeDegrees(rawAngle);
                    // The shift divides by 1024, rounding toward negative infinity. Example:
                    // stepLength 20, k 3, sin value 512 gives 60*512>>10 = 30.
                    final int dx = stepLength * k * TrigTables2.sin(angle) >> TrailEmitter.values[8];
                    final int dy = -(stepLength * k * TrigTables2.cos(angle)) >> TrailEmitter.values[8];
                    // nextParent++ chains each point to the one appended before it.
                    final CellState3 point = new CellState3(baseX + dx, baseY + dy, nextParent++);
                    path.addElement(point);
                    // stop once the path has come close enough to the target
                    if (isAtLeast(TrigTables2.distance(baseX, baseY, baseX + dx, baseY + dy),
                            TrigTables2.distance(baseX, baseY, target.originX, target.originY) - TrailEmitter.values[10])) {
                        ++stem;
                        break;
                    }
                }
            }
            // Second pass: appends each node's end point, then side branches.
            for (stem = TrailEmitter.values[1]; isLess(stem, this.stems.length); ++stem) {
                // Taken before the end point is appended, so branches grow only from path points,
                // not from the end point.
                final int numParticlesAtStem = this.stems[stem].size();
                final CellState3 node = (CellState3) nodes.elementAt(stem);
                // The node links to the last path point; the byte cast wraps indexes above 127 to
                // negative values, which render skips.
                node.parentIndex = (byte) (this.stems[stem].size() - TrailEmitter.values[2]);
                // Restoring -1 also makes the node available to the random draw on the next
                // rebuild.
                node.flags = (short) TrailEmitter.values[6];
                // A copy of the node is appended; its flags of -1 make render add the second-color
                // line to the final segment.
                final CellState3 point = new CellState3(node.originX, node.originY, node.parentIndex);
                point.flags = (short) TrailEmitter.values[6];
                this.stems[stem].addElement(point);
                // Starts at 1, so no branch grows from index 0 (head in stems[0], or the first
                // point at base elsewhere).
                int stemIndex = TrailEmitter.values[2];
                while (isLess(stemIndex, numParticlesAtStem)) {
                    final CellState3 stemNode = (CellState3) this.stems[stem].elementAt(stemIndex);
                    // randomInt(2) branch points per path point, each at angle 180 plus
                    // randomInt(180) and distance 5 plus randomInt(10).
                    final int numStemParticles = TrigTables2.randomInt(TrailEmitter.values[11]);
                    for (int k = TrailEmitter.values[1]; isLess(k, numStemParticles); ++k) {
                        final int stemAngle = TrailEmitter.values[12] + TrigTables2.randomInt(TrailEmitter.values[12]);
                        final int stemDist = TrailEmitter.values[9] + TrigTables2.randomInt(TrailEmitter.values[8]);
                        final int stemDx = stemDist * TrigTables2.sin(TrigTables2.normalizeDegrees(stemAngle)) >> TrailEmitter.values[8];
                        final int stemDy = -(stemDist * TrigTables2.cos(TrigTables2.normalizeDegrees(stemAngle))) >> TrailEmitter.values[8];
                        // Links the branch to its path point; flags 0 keep it to the primary color
                        // only.
                        final CellState3 stemPoint = new CellState3(stemNode.originX + stemDx, stemNode.originY + stemDy, stemIndex);
                        stemPoint.flags = (short) TrailEmitter.values[1];
                        this.stems[stem].addElement(stemPoint);
                    }
                    ++stemIndex;
                }
            }
        }
    }

    /**
     * Changing an entry here changes all its uses at once; e.g. values[2]=1 serves as the
     * second-color index, a loop start and a one-pixel offset.
     */
    private static void initValues() {
        TrailEmitter.values = new int[16];
        TrailEmitter.values[0] = 39;
        TrailEmitter.values[1] = 0;
        TrailEmitter.values[2] = 1;
        TrailEmitter.values[3] = 23;
        TrailEmitter.values[4] = 100;
        TrailEmitter.values[5] = 50;
        TrailEmitter.values[6] = -1;
        TrailEmitter.values[7] = 15;
        TrailEmitter.values[8] = 10;
        TrailEmitter.values[9] = 5;
        TrailEmitter.values[10] = 20;
        TrailEmitter.values[11] = 2;
        TrailEmitter.values[12] = 180;
        TrailEmitter.values[13] = 3;
        TrailEmitter.values[14] = 7;
        TrailEmitter.values[15] = 12;
    }

    @Override
    public final void update() {
        // Head is null only until computePath has run on a non-empty list, e.g. after spawn
        // filtered every node away; the emitter is then appended to runningTasks and nothing else
        // happens.
        if (isNull(this.head)) {
            EffectScheduler.runningTasks.addElement(this);
            return;
        }
        try {
            // Paths are rebuilt only on frames where frameCounter is odd.
            if (isEqual(BackgroundScene.frameCounter % TrailEmitter.values[11], TrailEmitter.values[2])) {
                // Resetting flags to -1 makes every node available to the random draw again and
                // marks head for the second-color line.
                this.head.parentIndex = (byte) TrailEmitter.values[6];
                this.head.flags = (short) TrailEmitter.values[6];
                for (int i = TrailEmitter.values[1]; isLess(i, this.nodes.size()); ++i) {
                    final CellState3 node = (CellState3) this.nodes.elementAt(i);
                    node.flags = (short) TrailEmitter.values[6];
                    node.parentIndex = (byte) TrailEmitter.values[6];
                }
                // Promotion needs looping, mirrored, at least two nodes, and more than 30 units
                // (300 ms) since lastXFlip. Example: lastXFlip 1000 and now/10 1031 promotes; 1030
                // does not. The first node becomes head and is removed, so the rebuild has one
                // path fewer.
                if (isNonZero(this.looping ? 1 : 0) && isNonZero(this.mirrored ? 1 : 0) && isGreater(this.nodes.size(), TrailEmitter.values[2]) && isPositive(compareLongs(System.currentTimeMillis() / 10L - this.lastXFlip, 30L))) {
                    this.lastXFlip = System.currentTimeMillis() / 10L;
                    this.head = (CellState3) this.nodes.elementAt(TrailEmitter.values[1]);
                    this.nodes.removeElementAt(TrailEmitter.values[1]);
                }
                this.computePath(this.nodes, this.head, this.looping);
                // tick is incremented after this check, so the check sees the count before the
                // current rebuild.
                if (isGreater(this.tick, TrailEmitter.values[13])) {
                    this.doneCount = TrailEmitter.values[14];
                    EffectScheduler.activeTasks.removeElement(this);
                }
                this.tick += TrailEmitter.values[2];
            }
        }
        catch (Exception exception) {
            // Exceptions from a rebuild are printed and swallowed; the emitter stays scheduled.
            exception.printStackTrace();
        }
    }

    /**
     * Creates an emitter from the head through the nodes close to it and schedules it.
     *
     * @param list    candidate nodes; nodes too far from the head are removed
     * @param head    start point
     * @param looping not used, the paths are always built in order
     * @param color   second drawing color
     */
    public static void spawn(final SyncVector4 list, final CellState3 head, final boolean looping, final int color) {
        final TrailEmitter emitter = new TrailEmitter();
        emitter.colors[TrailEmitter.values[2]] = color;
        // After a removal, --i re-examines the element shifted into slot i, so consecutive
        // rejected nodes are not skipped.
        for (int i = TrailEmitter.values[1]; isLess(i, list.size()); ++i) {
            final CellState3 node = (CellState3) list.elementAt(i);
            // Keeps only nodes within 100 of the head in x and within 50 in y.
            // Null entries are removed as well.
            if (isNull(node) || !isLess(TrigTables2.abs(node.originX - head.originX), TrailEmitter.values[4]) || isAtLeast(TrigTables2.abs(node.originY - head.originY), TrailEmitter.values[5])) {
                list.removeElementAt(i);
                --i;
            }
        }
        // Passing true builds paths in list order, and the filtered list becomes the emitter's
        // nodes.
        emitter.computePath(list, head, TrailEmitter.values[2] != 0);
        // Registered even if filtering left the list empty.
        EffectScheduler.activeTasks.addElement(emitter);
    }

    @Override
    public final void render(final ScaledCanvas4 canvas) {
        this.segmentIndex = TrailEmitter.values[1];
        this.phase += TrailEmitter.values[2];
        if (isAtLeast(this.phase, TrailEmitter.values[15])) {
            this.phase = TrailEmitter.values[1];
        }
        if (isNotNull(this.stems)) {
            for (int i = TrailEmitter.values[1]; isLess(i, this.stems.length); ++i) {
                for (int j = TrailEmitter.values[1]; isLess(j, this.stems[i].size()); ++j) {
                    final CellState3 destination = (CellState3) this.stems[i].elementAt(j);
                    // Roots (parent -1) and indexes beyond the list end are skipped, so they draw
                    // nothing.
                    if (isNonNegative(destination.parentIndex) && isLess(destination.parentIndex, this.stems[i].size())) {
                        final CellState3 source = (CellState3) this.stems[i].elementAt(destination.parentIndex);
                        // A segment is drawn only when both of its ends pass isInsideBounds.
                        if (isNonZero(BackgroundScene.isInsideBounds(destination.originX, destination.originY) ? 1 : 0) && isNonZero(BackgroundScene.isInsideBounds(source.originX, source.originY) ? 1 : 0)) {
                            canvas.setColor(this.colors[TrailEmitter.values[1]]);
                            canvas.drawLine(destination.originX, destination.originY, source.originX, source.originY);
                            // Points flagged -1, which include the node end points, get a
                            // second-color line one pixel to the left, plus one to the right when
                            // looping and mirrored.
                            if (isEqual(destination.flags, TrailEmitter.values[6])) {
                                canvas.setColor(this.colors[TrailEmitter.values[2]]);
                                canvas.drawLine(destination.originX - TrailEmitter.values[2], destination.originY, source.originX - TrailEmitter.values[2], source.originY);
                                if (isNonZero(this.looping ? 1 : 0) && isNonZero(this.mirrored ? 1 : 0)) {
                                    canvas.drawLine(destination.originX + TrailEmitter.values[2], destination.originY, source.originX + TrailEmitter.values[2], source.originY);
                                }
                            }
                        }
                        // The count is taken outside the bounds check, so off-screen segments also
                        // use up the limit. Example: with doneCount 7, render returns after the
                        // 7th segment and doneCount becomes 14.
                        if (isNonZero(this.looping ? 1 : 0) && isNonZero(this.mirrored ? 1 : 0)) {
                            ++this.segmentIndex;
                            if (isAtLeast(this.segmentIndex, this.doneCount)) {
                                this.doneCount += TrailEmitter.values[14];
                                return;
                            }
                        }
                    }
                }
                // After an early return, nodes after the stopping stem keep their old level for
                // this frame; level wraps from 12 back to 0.
                final CellState3 node = (CellState3) this.nodes.elementAt(i);
                node.level += TrailEmitter.values[2];
                if (isAtLeast(node.level, TrailEmitter.values[15])) {
                    node.level = (byte) TrailEmitter.values[1];
                }
            }
        }
    }
}
