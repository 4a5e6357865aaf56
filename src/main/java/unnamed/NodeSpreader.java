/*
 * Grows a jittered, branching set of line paths from a root coordinate to each node of a list, and
 * draws them as linked segments. addTask drops nodes outside a window around the root, builds the
 * paths with buildLayers and registers the instance in pauseEvent. activate rebuilds the paths on
 * odd values of AssetLoader.counter, may advance the root along the list, and unregisters after a
 * few rebuilds. dispatch draws every point that links back through its next index to an earlier
 * point in the same bucket. buckets[i] holds the path that ends at pendingNodes[i], so the two
 * lists must have the same length whenever dispatch runs.
 */
package unnamed;

public final class NodeSpreader extends CommandRegistry2
{
    /**
     * Target nodes; after buildLayers, element i is the end point of the path stored in
     * buckets[i].
     */
    private SyncVector2 pendingNodes;
    /**
     * True builds one chain that visits the nodes in list order; false sorts the nodes by x and
     * reaches them in random order, each path starting from the root.
     */
    private boolean forward;
    /**
     * Together with forward, enables advancing the root in activate, the progressive reveal in
     * dispatch and a third outline stroke.
     */
    private boolean looping;
    /**
     * Number of linked points dispatch may draw before it stops for the frame; raised by 7 each
     * time the limit is hit.
     */
    private int completedSteps;
    private Coordinate2 currentNode;
    /**
     * Kept in units of 10 ms (currentTimeMillis / 10), so the test against 30 in activate means
     * more than 300 ms.
     */
    private long lastTickTime;
    /**
     * Index 0 is the base line width and index 1 the width for outlined (mark == -1) segments;
     * addTask overwrites index 1 on a private copy.
     */
    private int[] sequenceCodes;
    /**
     * One point list per target node; each point's next field indexes an earlier point in the same
     * list, or is -1 for a start point.
     */
    private SyncVector2[] buckets;
    private int updateCount;
    private int frameCounter;
    private int stepIndex;
    private static int[] constants;
    
    public NodeSpreader() {
        // The shared RemoteConfig array is stored by reference here; addTask clones it before
        // writing to it.
        this.sequenceCodes = RemoteConfig.matrices[NodeSpreader.constants[0]];
        this.pendingNodes = new SyncVector2();
        this.lastTickTime = RemoteConfig.timestamps[NodeSpreader.constants[1]];
        this.forward = RemoteConfig.flags[NodeSpreader.constants[1]];
        this.looping = RemoteConfig.flags[NodeSpreader.constants[2]];
        this.updateCount = RemoteConfig.ids[NodeSpreader.constants[1]];
        this.frameCounter = RemoteConfig.ids[NodeSpreader.constants[1]];
        this.stepIndex = RemoteConfig.ids[NodeSpreader.constants[1]];
        this.completedSteps = RemoteConfig.ids[NodeSpreader.constants[3]];
    }
    
    /**
     * Does nothing for an empty list. Rebuilds pendingNodes, currentNode and buckets from scratch,
     * using new random headings, step lengths and branches on every call. In forward mode each
     * walk starts at the previous target, so the paths form one chain; otherwise every walk starts
     * at the root.
     */
    private void buildLayers(final SyncVector2 list, final Coordinate2 node, final boolean forward) {
        if (numericPredicate(list.size())) {
            this.forward = forward;
            if (isZero(forward ? 1 : 0)) {
                // order the nodes by ascending x
                final SyncVector2 vector = list;
                final int size = list.size();
                // Swap sort: slot i keeps the smallest x seen so far and swaps it in whenever a
                // later element is smaller, leaving the list in ascending x once the loops finish.
                for (int i = constants[1]; lessThan(i, size - constants[2]); ++i) {
                    Coordinate2 first = (Coordinate2)vector.elementAt(i);
                    for (int j = i + constants[2]; lessThan(j, size); ++j) {
                        final Coordinate2 second = (Coordinate2)vector.elementAt(j);
                        if (greaterThan(first.x, second.x)) {
                            vector.setElementAt(first, j);
                            vector.setElementAt(second, i);
                            first = second;
                        }
                    }
                }
            }
            this.pendingNodes = list;
            this.currentNode = node;
            this.buckets = new SyncVector2[list.size()];
            for (int k = constants[1]; lessThan(k, this.buckets.length); ++k) {
                this.buckets[k] = new SyncVector2();
            }
            // The root has no predecessor, so next = -1 stops dispatch from drawing a segment out
            // of it.
            node.next = (byte)constants[6];
            this.buckets[constants[1]].addElement(node);
            int chosen = constants[6];
            for (int index = constants[1]; lessThan(index, list.size()); ++index) {
                int originX = node.x;
                int originY = node.y;
                // In forward mode the first walk (chosen still -1) starts at the root, and each
                // later walk starts at the target reached just before it.
                if (numericPredicate(forward ? 1 : 0) && notEquals(chosen, constants[6])) {
                    final Coordinate2 previous = (Coordinate2)list.elementAt(chosen);
                    originX = previous.x;
                    originY = previous.y;
                }
                if (numericPredicate(forward ? 1 : 0)) {
                    ++chosen;
                }
                else {
                    // pick a random node that has not been reached yet
                    final SyncVector2 syncVector = list;
                    int count = constants[1];
                    for (int position = constants[1]; lessThan(position, syncVector.size()); ++position) {
                        // A mark of -1 means the node has not been picked yet; picking sets it to
                        // 0. activate resets all marks to -1 before each rebuild.
                        if (compareEquals(((Coordinate2)syncVector.elementAt(position)).mark, constants[6])) {
                            ++count;
                        }
                    }
                    if (numericPredicate(count)) {
                        // target selects the target-th unpicked node in list order. Example: if
                        // the nodes at positions 1, 3 and 4 are unpicked and target is 1, position
                        // 3 is picked.
                        final int target = MathUtil2.randomBelow(count);
                        int seen = constants[1];
                        chosen = constants[6];
                        for (int position = constants[1]; lessThan(position, syncVector.size()); ++position) {
                            final Coordinate2 candidate = (Coordinate2)syncVector.elementAt(position);
                            if (compareEquals(candidate.mark, constants[6])) {
                                if (compareEquals(target, seen)) {
                                    candidate.mark = (short)constants[1];
                                    chosen = position;
                                    break;
                                }
                                ++seen;
                            }
                        }
                    }
                    else {
                        chosen = constants[6];
                    }
                }
                // Start index of the walk. In bucket 0, which already holds the root, it is 0, so
                // the first walk point links to the root. In an empty bucket it is -1, so the
                // first point has no link.
                final int startIndex = this.buckets[chosen].size() - constants[2];
                final Coordinate2 destination = (Coordinate2)list.elementAt(chosen);
                // The y difference is negated before the angle is taken, and the sine offsets are
                // negated again below, so the points are placed with the same y orientation that
                // the angle was measured in.
                final int angleOf = MathUtil2.angleOf(destination.x - originX, -(destination.y - originY));
                // Step length is 10 to 24.
                final int stepLength = MathUtil2.randomBelow(constants[7]) + constants[8];
                // walk from the origin towards the destination with a jittered heading
                for (int step = constants[1]; ; ++step) {
                    int angle = constants[1];
                    if (numericPredicate(step)) {
                        // Step 0 uses angle 0 with a zero offset, so the first point sits exactly
                        // on the origin. Later steps use the heading plus a jitter of -5 to +4.
                        // Each point is placed at step * stepLength from the origin, not from the
                        // previous point, so the jitter does not add up over the walk.
                        angle = angleOf - constants[9] + MathUtil2.randomBelow(constants[8]);
                    }
                    final int normalizeAngle = MathUtil2.normalizeAngle(angle);
                    // The product of length and trig value is shifted right by 10, which divides
                    // it by 1024.
                    final int offsetX = stepLength * step * MathUtil2.cosine(normalizeAngle) >> constants[8];
                    final int offsetY = -(stepLength * step * MathUtil2.sine(normalizeAngle)) >> constants[8];
                    // The third argument is startIndex + step, which is the index of the point
                    // appended just before this one, so each point links to its predecessor.
                    this.buckets[chosen].addElement(new Coordinate2(originX + offsetX, originY + offsetY, startIndex + step));
                    // The walk stops once it has covered the straight-line distance minus 20.
                    // Example: with a distance of 100 and a step length of 20, step 4 reaches 80
                    // >= 80, so points are made for steps 0 to 4.
                    if (comparisonPredicate(MathUtil2.distance(originX, originY, originX + offsetX, originY + offsetY), MathUtil2.distance(originX, originY, destination.x, destination.y) - constants[10])) {
                        break;
                    }
                }
            }
            // pointCount is read before the end copy and the branches are appended, so branches
            // grow only from the walk points and never from each other.
            for (int bucket = constants[1]; lessThan(bucket, this.buckets.length); ++bucket) {
                final int pointCount = this.buckets[bucket].size();
                final Coordinate2 endNode = (Coordinate2)this.pendingNodes.elementAt(bucket);
                // Links the target to the last walk point in its bucket. The copy appended below
                // carries the same link with mark -1, so dispatch draws the final segment
                // outlined.
                endNode.next = (byte)(this.buckets[bucket].size() - constants[2]);
                endNode.mark = (short)constants[6];
                final Coordinate2 endCopy = new Coordinate2(endNode.x, endNode.y, endNode.next);
                endCopy.mark = (short)constants[6];
                this.buckets[bucket].addElement(endCopy);
                // add short side branches to the path points
                for (int point = constants[2]; lessThan(point, pointCount); ++point) {
                    final Coordinate2 pathPoint = (Coordinate2)this.buckets[bucket].elementAt(point);
                    // Each walk point after index 0 gets 0 or 1 branch, 5 to 14 long, at an angle
                    // of 180 to 359. Its next field points back at the walk point, and its mark is
                    // 0, so it is drawn without an outline.
                    for (int branches = MathUtil2.randomBelow(constants[11]), branch = constants[1]; lessThan(branch, branches); ++branch) {
                        final int angle = constants[12] + MathUtil2.randomBelow(constants[12]);
                        final int length = constants[9] + MathUtil2.randomBelow(constants[8]);
                        final int offsetX = length * MathUtil2.cosine(MathUtil2.normalizeAngle(angle)) >> constants[8];
                        final int offsetY = -(length * MathUtil2.sine(MathUtil2.normalizeAngle(angle))) >> constants[8];
                        final Coordinate2 twig = new Coordinate2(pathPoint.x + offsetX, pathPoint.y + offsetY, point);
                        twig.mark = (short)constants[1];
                        this.buckets[bucket].addElement(twig);
                    }
                }
            }
        }
    }
    
    @Override
    public final void activate() {
        // With no root built yet, the instance only adds itself to rightSoftEvent.
        if (nullPredicate(this.currentNode)) {
            CommandRegistry2.rightSoftEvent.addElement(this);
        }
        else {
            try {
                // Rebuilds only when AssetLoader.counter is odd. Example: counter 7 % 2 == 1
                // rebuilds, counter 8 skips.
                if (compareEquals(AssetLoader.counter % NodeSpreader.constants[11], NodeSpreader.constants[2])) {
                    this.currentNode.next = (byte)NodeSpreader.constants[6];
                    this.currentNode.mark = (short)NodeSpreader.constants[6];
                    // Resets marks to -1 so buildLayers can pick every node again in random mode.
                    for (int i = NodeSpreader.constants[1]; lessThan(i, this.pendingNodes.size()); ++i) {
                        final Coordinate2 coordinate = (Coordinate2)this.pendingNodes.elementAt(i);
                        coordinate.mark = (short)NodeSpreader.constants[6];
                        coordinate.next = (byte)NodeSpreader.constants[6];
                    }
                    // Advancing needs more than one pending node, so the list never becomes empty
                    // this way. The removed head becomes the new root, and later paths start
                    // further along the list.
                    if (numericPredicate(this.forward ? 1 : 0) && numericPredicate(this.looping ? 1 : 0) && greaterThan(this.pendingNodes.size(), NodeSpreader.constants[2]) && isPositive(compareLongs(System.currentTimeMillis() / 10L - this.lastTickTime, 30L))) {
                        this.lastTickTime = System.currentTimeMillis() / 10L;
                        this.currentNode = (Coordinate2)this.pendingNodes.elementAt(NodeSpreader.constants[1]);
                        this.pendingNodes.removeElementAt(NodeSpreader.constants[1]);
                    }
                    this.buildLayers(this.pendingNodes, this.currentNode, this.forward);
                    // Once updateCount exceeds 3, the reveal limit is reset to 7 and the instance
                    // leaves pauseEvent. After that it is no longer rebuilt through that registry.
                    if (greaterThan(this.updateCount, NodeSpreader.constants[13])) {
                        this.completedSteps = NodeSpreader.constants[14];
                        CommandRegistry2.pauseEvent.removeElement(this);
                    }
                    this.updateCount += NodeSpreader.constants[2];
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * The caller's list is filtered in place and then kept as pendingNodes, so it must not be
     * changed elsewhere afterwards. buildLayers always gets forward = true here, whatever the
     * forward argument is.
     */
    public static void addTask(final SyncVector2 list, final Coordinate2 coordinate2, final boolean forward, final int n) {
        final NodeSpreader nodeSpreader = new NodeSpreader();
        // Cloning gives this instance its own width array, so the write below does not change the
        // shared RemoteConfig matrix.
        nodeSpreader.sequenceCodes = nodeSpreader.sequenceCodes.clone();
        nodeSpreader.sequenceCodes[NodeSpreader.constants[2]] = n;
        for (int index = NodeSpreader.constants[1]; lessThan(index, list.size()); ++index) {
            final Coordinate2 candidate = (Coordinate2)list.elementAt(index);
            // Keeps only nodes with |dx| < 100 and |dy| < 50 from the root. index is decremented
            // after each removal so the element shifted into that slot is also checked.
            if (notNullPredicate(candidate) && (!lessThan(MathUtil2.absolute(candidate.x - coordinate2.x), NodeSpreader.constants[4]) || comparisonPredicate(MathUtil2.absolute(candidate.y - coordinate2.y), NodeSpreader.constants[5]))) {
                list.removeElementAt(index);
                --index;
            }
        }
        nodeSpreader.buildLayers(list, coordinate2, NodeSpreader.constants[2] != 0);
        CommandRegistry2.pauseEvent.addElement(nodeSpreader);
    }
    
    @Override
    public final void dispatch(final ScaledPainter scaledPainter) {
        this.stepIndex = NodeSpreader.constants[1];
        this.frameCounter += NodeSpreader.constants[2];
        // frameCounter cycles 0 to 11.
        if (comparisonPredicate(this.frameCounter, NodeSpreader.constants[15])) {
            this.frameCounter = NodeSpreader.constants[1];
        }
        if (notNullPredicate(this.buckets)) {
            int i = NodeSpreader.constants[1];
            while (lessThan(i, this.buckets.length)) {
                for (int index = NodeSpreader.constants[1]; lessThan(index, this.buckets[i].size()); ++index) {
                    final Coordinate2 from = (Coordinate2)this.buckets[i].elementAt(index);
                    // Start points carry next = -1, and they are skipped here.
                    if (isNonNegative(from.next) && lessThan(from.next, this.buckets[i].size())) {
                        final Coordinate2 to = (Coordinate2)this.buckets[i].elementAt(from.next);
                        // A segment is drawn only when both of its ends pass
                        // AssetLoader.isInRange.
                        if (numericPredicate(AssetLoader.isInRange(from.x, from.y) ? 1 : 0) && numericPredicate(AssetLoader.isInRange(to.x, to.y) ? 1 : 0)) {
                            scaledPainter.setLineWidth(this.sequenceCodes[NodeSpreader.constants[1]]);
                            scaledPainter.drawRect(from.x, from.y, to.x, to.y);
                            if (compareEquals(from.mark, NodeSpreader.constants[6])) {
                                scaledPainter.setLineWidth(this.sequenceCodes[NodeSpreader.constants[2]]);
                                // Outline drawn one unit to the left with the second width; with
                                // forward and looping set, a matching stroke is drawn one unit to
                                // the right.
                                scaledPainter.drawRect(from.x - NodeSpreader.constants[2], from.y, to.x - NodeSpreader.constants[2], to.y);
                                if (numericPredicate(this.forward ? 1 : 0) && numericPredicate(this.looping ? 1 : 0)) {
                                    scaledPainter.drawRect(from.x + NodeSpreader.constants[2], from.y, to.x + NodeSpreader.constants[2], to.y);
                                }
                            }
                        }
                        // In forward looping mode each frame draws at most completedSteps linked
                        // points, then raises the limit by 7 and returns. Example: a limit of 7
                        // draws 7 points, and the next frame draws 14. The early return also skips
                        // the phase updates for the remaining buckets.
                        if (numericPredicate(this.forward ? 1 : 0) && numericPredicate(this.looping ? 1 : 0)) {
                            this.stepIndex += NodeSpreader.constants[2];
                            if (comparisonPredicate(this.stepIndex, this.completedSteps)) {
                                this.completedSteps += NodeSpreader.constants[14];
                                return;
                            }
                        }
                    }
                }
                // Each finished bucket advances its target node's phase, wrapping at 12 to 0.
                final Coordinate2 pending = (Coordinate2)this.pendingNodes.elementAt(i);
                pending.phase += NodeSpreader.constants[2];
                if (comparisonPredicate(pending.phase, NodeSpreader.constants[15])) {
                    pending.phase = (byte)NodeSpreader.constants[1];
                }
                ++i;
            }
        }
    }
    
    /**
     * Returns -1, 0 or 1 for n less than, equal to or greater than n2.
     */
    private static int compareLongs(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
    
    /**
     * Fills the shared table read by every method. It runs from the static initializer, before any
     * constructor uses the table.
     */
    private static void initConstants() {
        NodeSpreader.constants = new int[16];
        NodeSpreader.constants[0] = 39;
        NodeSpreader.constants[1] = 0;
        NodeSpreader.constants[2] = 1;
        NodeSpreader.constants[3] = 23;
        NodeSpreader.constants[4] = 100;
        NodeSpreader.constants[5] = 50;
        NodeSpreader.constants[6] = -1;
        NodeSpreader.constants[7] = 15;
        NodeSpreader.constants[8] = 10;
        NodeSpreader.constants[9] = 5;
        NodeSpreader.constants[10] = 20;
        NodeSpreader.constants[11] = 2;
        NodeSpreader.constants[12] = 180;
        NodeSpreader.constants[13] = 3;
        NodeSpreader.constants[14] = 7;
        NodeSpreader.constants[15] = 12;
    }
    
    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean notEquals(final int n, final int n2) {
        return n != n2;
    }
    
    private static boolean greaterThan(final int n, final int n2) {
        return n > n2;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    private static boolean notNullPredicate(final Object o) {
        return o != null;
    }
    
    private static boolean compareEquals(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean nullPredicate(final Object o) {
        return o == null;
    }
    
    /**
     * Tests n >= n2, not strict greater-than.
     */
    private static boolean comparisonPredicate(final int n, final int n2) {
        return n >= n2;
    }
    
    /**
     * True for any non-zero value; boolean flags are passed in as 1 or 0.
     */
    private static boolean numericPredicate(final int n) {
        return n != 0;
    }
    
    static {
        initConstants();
    }
}
