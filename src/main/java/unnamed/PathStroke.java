/*
 * Builds and draws a jittered, branching stroke that runs from a head tile out to a list of vertex
 * tiles, and rebuilds it with fresh randomness every other frame. spawn drops vertices far from a
 * start tile, calls buildSegments to fill one point list per vertex, and registers the stroke in
 * EventSource.first. display reruns buildSegments, may move the head along the vertex list, and
 * unregisters the stroke after a few rebuilds. handle draws every recorded segment through the
 * canvas. rings stays null until buildSegments runs, so handle draws nothing before that.
 */
package unnamed;

public final class PathStroke extends unnamed.EventSource {
    private Tile5 head;
    private EntryList4 vertices;
    /**
     * One list per vertex. Each entry's level is the index, within the same list, of the entry its
     * segment ends at, and an out-of-range level means no segment.
     */
    private EntryList4[] rings;
    private boolean closed;
    private boolean flipped;
    /**
     * Steps once per handle call and wraps back to constants[1] when it reaches constants[15].
     */
    private int timer;
    private int frames;
    private int[] values;
    /**
     * phase counts the segments considered in the current handle call. total is the cap for that
     * count in closed-and-flipped mode.
     */
    private int phase;
    private int total;
    /**
     * Held in hundredths of a second (currentTimeMillis / 10). It marks the last time display
     * advanced the head.
     */
    private long lastTime;
    private static int[] constants;

    static {
        PathStroke.initConstants();
    }

    private static boolean isAtLeast(final int a, final int b) {
        return a >= b;
    }

    private static boolean notEqual(final int a, final int b) {
        return a != b;
    }

    private static boolean isNull(final Object obj) {
        return obj == null;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static void initConstants() {
        (PathStroke.constants = new int[16])[0] = (0xB3 ^ 0x86 ^ (0x7E ^ 0x6C));
        PathStroke.constants[1] = ((0x1A ^ 0x1E ^ (0xDD ^ 0x97)) & (16 + 51 - -37 + 39 ^ 138 + 6 - 28 + 77 ^ -" ".length()));
        PathStroke.constants[2] = " ".length();
        PathStroke.constants[3] = (0xA1 ^ 0xB6);
        PathStroke.constants[4] = (0x5 ^ 0x68 ^ (0x2F ^ 0x26));
        PathStroke.constants[5] = (0xDB ^ 0xB4 ^ (0xDB ^ 0x86));
        PathStroke.constants[6] = -1;
        PathStroke.constants[7] = (0x17 ^ 0x18);
        PathStroke.constants[8] = (0x7B ^ 0x5E ^ (0x62 ^ 0x4D));
        PathStroke.constants[9] = (26 + 61 - 36 + 96 ^ 57 + 131 - 140 + 102);
        PathStroke.constants[10] = (0x81 ^ 0x98 ^ (0x15 ^ 0x18));
        PathStroke.constants[11] = "  ".length();
        PathStroke.constants[12] = (5 + 32 - -20 + 123);
        PathStroke.constants[13] = "   ".length();
        PathStroke.constants[14] = (0x46 ^ 0x4A ^ (0x4D ^ 0x46));
        PathStroke.constants[15] = (0x43 ^ 0x4F);
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    public PathStroke() {
        this.values = Tables.matrices[PathStroke.constants[0]].clone();
        this.vertices = new EntryList4();
        this.lastTime = Tables.timestamps[PathStroke.constants[1]];
        this.closed = Tables.flags[PathStroke.constants[1]];
        this.flipped = Tables.flags[PathStroke.constants[2]];
        this.frames = Tables.ids[PathStroke.constants[1]];
        this.timer = Tables.ids[PathStroke.constants[1]];
        this.phase = Tables.ids[PathStroke.constants[1]];
        this.total = Tables.ids[PathStroke.constants[3]];
    }

    @Override
    public final void handle(final Canvas3 canvas) {
        // phase restarts on every call, so the cap in total applies to one call at a time.
        this.phase = PathStroke.constants[1];
        this.timer += PathStroke.constants[2];
        if (isAtLeast(this.timer, PathStroke.constants[15])) {
            this.timer = PathStroke.constants[1];
        }
        if (isNull(this.rings)) {
            return;
        }
        int i = PathStroke.constants[1];
        while (isLessThan(i, this.rings.length)) {
            int j = PathStroke.constants[1];
            while (isLessThan(j, this.rings[i].size())) {
                final Tile5 start;
                // A level of -1, as given to the center and to the first point walked into an
                // empty ring, fails this check, so no segment is drawn from that entry.
                if (isNonNegative((start = (Tile5)this.rings[i].elementAt(j)).level) && isLessThan(start.level, this.rings[i].size())) {
                    final Tile5 end = (Tile5)this.rings[i].elementAt(start.level);
                    // Segments with an end that fails Bootstrap.isInBounds are not drawn, but they
                    // still use up the phase budget below.
                    if (isNonZero(Bootstrap.isInBounds(start.row, start.column) ? 1 : 0) && isNonZero(Bootstrap.isInBounds(end.row, end.column) ? 1 : 0)) {
                        canvas.setFlags(this.values[PathStroke.constants[1]]);
                        canvas.fillRectOffset(start.row, start.column, end.row, end.column);
                        // Entries with weight -1, such as the tail added for each vertex in
                        // buildSegments, are drawn again with values[1], shifted one row down. In
                        // closed-and-flipped mode they are also drawn one row up, which thickens
                        // the main path.
                        if (isEqual(start.weight, PathStroke.constants[6])) {
                            canvas.setFlags(this.values[PathStroke.constants[2]]);
                            canvas.fillRectOffset(start.row - PathStroke.constants[2], start.column, end.row - PathStroke.constants[2], end.column);
                            if (isNonZero((this.closed ? 1 : 0)) && isNonZero((this.flipped ? 1 : 0))) {
                                canvas.fillRectOffset(start.row + PathStroke.constants[2], start.column, end.row + PathStroke.constants[2], end.column);
                            }
                        }
                    }
                    // In closed-and-flipped mode each considered segment costs one unit. When
                    // phase reaches total, the cap grows by constants[14] and the call ends early,
                    // which skips the later rings and their typeId steps for this call.
                    if (isNonZero((this.closed ? 1 : 0)) && isNonZero((this.flipped ? 1 : 0))) {
                        this.phase += PathStroke.constants[2];
                        if (isAtLeast(this.phase, this.total)) {
                            this.total += PathStroke.constants[14];
                            return;
                        }
                    }
                }
                ++j;
            }
            final Tile5 node;
            final Tile5 tile5 = node = (Tile5)this.vertices.elementAt(i);
            // After its ring is drawn, the matching vertex's typeId steps by one and wraps to
            // constants[1] at constants[15].
            tile5.typeId += (byte)PathStroke.constants[2];
            if (isAtLeast(node.typeId, PathStroke.constants[15])) {
                node.typeId = (byte)PathStroke.constants[1];
            }
            ++i;
        }
    }

    /**
     * Three-way comparison that returns -1, constants[1] or 1 for less, equal and greater.
     */
    private static int compareLongs(final long n, final long n2) {
        final long longValue = n;
        final long longValue2 = n2;
        int equals;
        if (longValue < longValue2) {
            equals = PathStroke.constants[6];
        }
        else if (longValue == longValue2) {
            equals = PathStroke.constants[1];
        }
        else {
            equals = PathStroke.constants[2];
        }
        return equals;
    }

    /**
     * Rebuilds rings from scratch and does nothing on an empty list. iter itself is stored as
     * vertices, so later removals from it in display shrink the caller's list as well. Closed mode
     * visits the vertices in order, and each walk starts at the previous vertex (the first at
     * center). Open mode sorts by row and visits the vertices in random order, with every walk
     * starting at center.
     */
    private void buildSegments(final EntryList4 iter, final Tile5 center, final boolean closed) {
        if (isNonZero(iter.size())) {
            this.closed = closed;
            if (isZero((closed ? 1 : 0))) {
                // order the vertices by row
                final EntryList4 el = iter;
                // Each pass swaps a smaller row into slot i. For example, rows 5,2,7 become 2,5,7
                // after the first pass.
                final int elSize = iter.size();
                for (int i = PathStroke.constants[1]; isLessThan(i, elSize - PathStroke.constants[2]); ++i) {
                    Tile5 m = (Tile5)el.elementAt(i);
                    int k = i + PathStroke.constants[2];
                    while (isLessThan(k, elSize)) {
                        final Tile5 n = (Tile5)el.elementAt(k);
                        if (isGreater(m.row, n.row)) {
                            el.setElementAt(m, k);
                            el.setElementAt(n, i);
                            m = n;
                        }
                        ++k;
                    }
                }
            }
            this.vertices = iter;
            this.head = center;
            this.rings = new EntryList4[iter.size()];
            int j = PathStroke.constants[1];
            while (isLessThan(j, this.rings.length)) {
                this.rings[j] = new EntryList4();
                ++j;
            }
            // center starts no segment of its own. It sits at index 0 of rings[0], so a walk into
            // that ring links back to it.
            center.level = (byte)PathStroke.constants[6];
            this.rings[PathStroke.constants[1]].addElement(center);
            int cur = PathStroke.constants[6];
            int l = PathStroke.constants[1];
            while (isLessThan(l, iter.size())) {
                int source = center.row;
                int sourceY = center.column;
                // In closed mode, every walk after the first starts at the vertex visited just
                // before it.
                if (isNonZero((closed ? 1 : 0)) && notEqual(cur, PathStroke.constants[6])) {
                    final Tile5 cap = (Tile5)iter.elementAt(cur);
                    source = cap.row;
                    sourceY = cap.column;
                }
                if (isZero((closed ? 1 : 0))) {
                    // pick a random vertex that has not been reached yet
                    final EntryList4 el = iter;
                    // Only vertices with weight -1 are still unvisited. The chosen one gets weight
                    // constants[1] so it is not picked again, and display resets every weight to
                    // -1 before each rebuild. With weights -1, x, -1 and chosen 1, the loop stops
                    // at t = 2.
                    int count = PathStroke.constants[1];
                    for (int s = PathStroke.constants[1]; isLessThan(s, el.size()); ++s) {
                        if (isEqual(((Tile5)el.elementAt(s)).weight, PathStroke.constants[6])) {
                            ++count;
                        }
                    }
                    if (isNonZero(count)) {
                        final int chosen = MathUtil3.randomInt(count);
                        int hit = PathStroke.constants[1];
                        int t;
                        for (t = PathStroke.constants[1]; isLessThan(t, el.size()); ++t) {
                            final Tile5 tile5;
                            final Tile5 h = tile5 = (Tile5)el.elementAt(t);
                            if (isEqual(tile5.weight, PathStroke.constants[6])) {
                                if (isEqual(chosen, hit)) {
                                    h.weight = (short)PathStroke.constants[1];
                                    cur = t;
                                    break;
                                }
                                ++hit;
                            }
                        }
                        if (t == el.size()) {
                            cur = PathStroke.constants[6];
                        }
                        else {
                            cur = t;
                        }
                    }
                    else {
                        cur = PathStroke.constants[6];
                    }
                }
                else {
                    ++cur;
                }
                // seq starts at the ring's last index. The first point therefore links to the
                // ring's current last entry, or gets -1 in an empty ring, and each later point
                // links to the one added before it.
                int seq = this.rings[cur].size() - PathStroke.constants[2];
                final Tile5 anchor = (Tile5)iter.elementAt(cur);
                // The column difference is negated here and offsetY is negated below, so the
                // heading and the steps use the same flipped column axis.
                final int a = MathUtil3.atan2(anchor.row - source, -(anchor.column - sourceY));
                int d = MathUtil3.randomInt(PathStroke.constants[7]) + PathStroke.constants[8];
                int r = PathStroke.constants[1];
                // step outwards with a jittered heading until the target vertex is reached
            walk:
                while (true) {
                    int arg = PathStroke.constants[1];
                    // At r = 0 the offset is zero, so the first point lies exactly on source.
                    // Later points use heading a, shifted by -constants[9] plus a random amount,
                    // which gives the zigzag.
                    if (isNonZero(r)) {
                        arg = a - PathStroke.constants[9] + MathUtil3.randomInt(PathStroke.constants[8]);
                    }
                    final int angle = MathUtil3.normalizeAngle(arg);
                    // The cos and sin results are scaled down by a right shift of constants[8]
                    // bits. The distance from source grows with r times the step length d.
                    final int offsetX = r * d * MathUtil3.cos(angle) >> PathStroke.constants[8];
                    final int offsetY = -(r * d * MathUtil3.sin(angle)) >> PathStroke.constants[8];
                    this.rings[cur].addElement(new Tile5(source + offsetX, sourceY + offsetY, seq++));
                    // The walk stops once a point lies as far from source as the anchor, less
                    // constants[10] of slack. The tail added below then joins the last point to
                    // the anchor exactly.
                    if (isAtLeast(MathUtil3.distance(source, sourceY, source + offsetX, sourceY + offsetY), MathUtil3.distance(source, sourceY, anchor.row, anchor.column) - PathStroke.constants[10])) {
                        break walk;
                    }
                    ++r;
                }
                ++l;
            }
            for (int m2 = PathStroke.constants[1]; isLessThan(m2, this.rings.length); ++m2) {
                final int sz = this.rings[m2].size();
                final Tile5 series;
                (series = (Tile5)iter.elementAt(m2)).level = (byte)(this.rings[m2].size() - PathStroke.constants[2]);
                series.weight = (short)PathStroke.constants[6];
                final Tile5 tail;
                (tail = new Tile5(series.row, series.column, series.level)).weight = (short)PathStroke.constants[6];
                this.rings[m2].addElement(tail);
                // Forks hang only off walked points from index 1 up to index sz - 1. They are
                // never attached to the tail or to other forks. Forks get weight constants[1], so
                // handle draws them with the values[0] pass only.
                for (int n4 = PathStroke.constants[2]; isLessThan(n4, sz); ++n4) {
                    final Tile5 o = (Tile5)this.rings[m2].elementAt(n4);
                    for (int branchCount = MathUtil3.randomInt(PathStroke.constants[11]), n5 = PathStroke.constants[1]; isLessThan(n5, branchCount); ++n5) {
                        final int baseAngle = PathStroke.constants[12] + MathUtil3.randomInt(PathStroke.constants[12]);
                        final int multiplier = PathStroke.constants[9] + MathUtil3.randomInt(PathStroke.constants[8]);
                        final int elX = multiplier * MathUtil3.cos(MathUtil3.normalizeAngle(baseAngle)) >> PathStroke.constants[8];
                        final int elY = -(multiplier * MathUtil3.sin(MathUtil3.normalizeAngle(baseAngle))) >> PathStroke.constants[8];
                        final Tile5 fork;
                        (fork = new Tile5(o.row + elX, o.column + elY, n4)).weight = (short)PathStroke.constants[1];
                        this.rings[m2].addElement(fork);
                    }
                }
            }
        }
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    @Override
    public final void display() {
        // With no head, buildSegments never ran because the vertex list was empty. The stroke is
        // added to EventSource.fourth and does nothing else.
        if (isNull(this.head)) {
            unnamed.EventSource.fourth.addElement(this);
            return;
        }
        try {
            // Rebuilds happen only on frames where frameCounter % 2 equals 1, that is, every other
            // frame.
            if (isEqual(Bootstrap.frameCounter % PathStroke.constants[11], PathStroke.constants[2])) {
                // Resetting every weight to -1 lets open mode pick each vertex again during the
                // rebuild.
                this.head.level = (byte)PathStroke.constants[6];
                this.head.weight = (short)PathStroke.constants[6];
                for (int i = PathStroke.constants[1]; isLessThan(i, this.vertices.size()); ++i) {
                    final Tile5 temp2;
                    (temp2 = (Tile5)this.vertices.elementAt(i)).weight = (short)PathStroke.constants[6];
                    temp2.level = (byte)PathStroke.constants[6];
                }
                // The head advances when the elapsed time compares greater than 30 hundredths of a
                // second. For example, with lastTime 1000 and now 1031 the difference is 31, so
                // vertex 0 becomes the head and is removed. At least two vertices are required, so
                // one always remains.
                if (isNonZero((this.closed ? 1 : 0)) && isNonZero((this.flipped ? 1 : 0)) && isGreater(this.vertices.size(), PathStroke.constants[2]) && isPositive(compareLongs(System.currentTimeMillis() / 10L - this.lastTime, 30L))) {
                    this.lastTime = System.currentTimeMillis() / 10L;
                    this.head = (Tile5)this.vertices.elementAt(PathStroke.constants[1]);
                    this.vertices.removeElementAt(PathStroke.constants[1]);
                }
                this.buildSegments(this.vertices, this.head, this.closed);
                // Once frames exceeds constants[13], the stroke leaves EventSource.first and
                // resets total. The rebuild above has still happened on this frame.
                if (isGreater(this.frames, PathStroke.constants[13])) {
                    this.total = PathStroke.constants[14];
                    unnamed.EventSource.first.removeElement(this);
                }
                this.frames += PathStroke.constants[2];
            }
        }
        catch (Exception e) {
            // Any exception is only printed, and the stroke keeps its registration.
            e.printStackTrace();
        }
    }

    public static void spawn(final EntryList4 vertices, final Tile5 from, final boolean b, final int n) {
        final PathStroke attack = new PathStroke();
        // values is this stroke's own copy of a row of Tables.matrices. Writing values[1] changes
        // only this stroke.
        attack.values[PathStroke.constants[2]] = n;
        for (int i = PathStroke.constants[1]; isLessThan(i, vertices.size()); ++i) {
            final Tile5 tmp;
            // A vertex is removed when its row distance from from is at least constants[4] or its
            // column distance is at least constants[5]. Null entries are kept. i is decremented so
            // that the element shifted into slot i is also checked.
            if (isNotNull(tmp = (Tile5)vertices.elementAt(i)) && (!isLessThan(MathUtil3.abs(tmp.row - from.row), PathStroke.constants[4]) || isAtLeast(MathUtil3.abs(tmp.column - from.column), PathStroke.constants[5]))) {
                vertices.removeElementAt(i);
                --i;
            }
        }
        // Strokes made by spawn are always in closed mode. The caller's filtered list becomes the
        // stroke's vertices.
        attack.buildSegments(vertices, from, PathStroke.constants[2] != 0);
        unnamed.EventSource.first.addElement(attack);
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isLessThan(final int a, final int b) {
        return a < b;
    }

    private static boolean isEqual(final int a, final int b) {
        return a == b;
    }

    private static boolean isNotNull(final Object obj) {
        return obj != null;
    }
}
