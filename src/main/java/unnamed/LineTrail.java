/*
 * Builds and draws a branching, jittered line effect from an origin point to a list of target
 * points. spawn filters the targets by distance, build grows one branch of nodes per target with
 * random jitter and short sparks, and the trail is added to BaseHandler.mainBus. handle draws each
 * node-to-parent segment per frame, while dispose resets target marks and rebuilds the geometry on
 * every other frame count. The shared state is the branches array, the target list and the
 * Coordinates alpha and mark fields: alpha holds a parent index within a branch, and mark -1 flags
 * open targets and nodes drawn with the extra color.
 */
package unnamed;

public final class LineTrail extends BaseHandler {
	/**
	 * Table of small integers used by every method; index 1 is 0, index 2 is 1 and index 6 is -1,
	 * the sentinel for "no parent" and "open". It is filled by the static block before any
	 * instance exists, which the colors initializer relies on.
	 */
	private static int[] constants;
	/**
	 * Start point of non-chained branches; stays null until build runs with at least one target,
	 * which dispose checks.
	 */
	private Coordinates origin;
	/**
	 * After build, target i is the end point of branches[i]; the order can change because build
	 * sorts it and dispose drops its first entry.
	 */
	private SyncVector3 targets;
	private boolean chained;
	private boolean advancing;
	/**
	 * One node list per target; null until build, so handle draws nothing before then.
	 */
	private SyncVector3[] branches;
	private int drawnSegments;
	private int tick;
	/**
	 * This trail's own copy of RemoteConfig.matrices[39], so the color written in spawn changes
	 * only this trail.
	 */
	private int[] colors = RemoteConfig.matrices[LineTrail.constants[0]].clone();
	private int age;
	private int segmentLimit;
	private long lastShift;
	static {
		initConstants();
	}

	@Override
	public final void handle(final Painter g) {
		// Counts segments drawn in this frame only.
		this.drawnSegments = LineTrail.constants[1];
		// tick runs 0 to 11: at 11 it steps to 12, which wraps to 0.
		this.tick += LineTrail.constants[2];
		if (isGreaterOrEqual(this.tick, LineTrail.constants[15])) {
			this.tick = LineTrail.constants[1];
		}
		if (isNotNull(this.branches)) {
			int branchIndex = LineTrail.constants[1];
			while (isLess(branchIndex, this.branches.length)) {
				int pointIndex = LineTrail.constants[1];
				while (isLess(pointIndex, this.branches[branchIndex].size())) {
					final Coordinates point = (Coordinates) this.branches[branchIndex].elementAt(pointIndex);
					// A parent index of -1 or out of range means no segment. The first node of any
					// branch other than branch 0 has parent -1.
					if (isNonNegative(point.alpha) && isLess(point.alpha, this.branches[branchIndex].size())) {
						final Coordinates parent = (Coordinates) this.branches[branchIndex].elementAt(point.alpha);
						if (isNonZero(BackgroundScene.isInsideBounds(point.x, point.y) ? 1 : 0) && isNonZero(BackgroundScene.isInsideBounds(parent.x, parent.y) ? 1 : 0)) {
							g.setColor(this.colors[LineTrail.constants[1]]);
							g.drawLine(point.x, point.y, parent.x, parent.y);
							// Nodes with mark -1, such as the end node at each target, get a
							// second line one pixel to the left in the secondary color; chained
							// advancing trails also get one to the right.
							if (isEqual(point.mark, LineTrail.constants[6])) {
								g.setColor(this.colors[LineTrail.constants[2]]);
								g.drawLine(point.x - LineTrail.constants[2], point.y, parent.x - LineTrail.constants[2], parent.y);
								if (isNonZero(this.chained ? 1 : 0) && isNonZero(this.advancing ? 1 : 0)) {
									g.drawLine(point.x + LineTrail.constants[2], point.y, parent.x + LineTrail.constants[2], parent.y);
								}
							}
						}
						// in chained mode only a growing number of segments is drawn per frame
						if (isNonZero(this.chained ? 1 : 0) && isNonZero(this.advancing ? 1 : 0)) {
							// Segments are counted even when off screen. With a limit of 7, the
							// seventh segment ends the frame and raises the limit to 14, so the
							// trail reveals more each frame. The early return also skips the phase
							// updates below.
							this.drawnSegments += LineTrail.constants[2];
							if (isGreaterOrEqual(this.drawnSegments, this.segmentLimit)) {
								this.segmentLimit += LineTrail.constants[14];
								return;
							}
						}
					}
					++pointIndex;
				}
				// Each target's phase advances once per fully drawn branch and wraps at 12, like
				// tick.
				final Coordinates target = (Coordinates) this.targets.elementAt(branchIndex);
				target.phase += LineTrail.constants[2];
				if (isGreaterOrEqual(((Coordinates) this.targets.elementAt(branchIndex)).phase, LineTrail.constants[15])) {
					((Coordinates) this.targets.elementAt(branchIndex)).phase = (byte)LineTrail.constants[1];
				}
				++branchIndex;
			}
		}
	}

	/**
	 * Replaces all branch geometry; an empty target list changes nothing. It reorders and rewrites
	 * the marks of the caller's list in place.
	 */
	private void build(final SyncVector3 targets, final Coordinates origin, final boolean chained) {
		if (isNonZero(targets.size())) {
			this.chained = chained;
			if (isZero(chained ? 1 : 0)) {
				// sort the targets by x
				final SyncVector3 list = targets;
				final int size = targets.size();
				int first = LineTrail.constants[1];
				while (isLess(first, size - LineTrail.constants[2])) {
					Coordinates lower = (Coordinates) list.elementAt(first);
					int second = first + LineTrail.constants[2];
					while (isLess(second, size)) {
						final Coordinates other = (Coordinates) list.elementAt(second);
						// Any later element with a smaller x is swapped into position first, so
						// each pass leaves the smallest x there: 30,10,20 becomes 10,30,20, then
						// 10,20,30.
						if (isGreater(lower.x, other.x)) {
							list.setElementAt(lower, second);
							list.setElementAt(other, first);
							lower = other;
						}
						++second;
					}
					++first;
				}
			}
			this.targets = targets;
			this.origin = origin;
			this.branches = new SyncVector3[targets.size()];
			int index = LineTrail.constants[1];
			while (isLess(index, this.branches.length)) {
				this.branches[index] = new SyncVector3();
				++index;
			}
			// The origin has no parent, so it is only ever a segment's far end; only branch 0
			// holds it.
			origin.alpha = (byte)LineTrail.constants[6];
			this.branches[LineTrail.constants[1]].addElement(origin);
			// Index of the target being reached; -1 before the first one.
			int alpha = LineTrail.constants[6];
			int i = LineTrail.constants[1];
			while (isLess(i, targets.size())) {
				int startX = origin.x;
				int startY = origin.y;
				// In chained mode every branch after the first starts at the previous target.
				if (isNonZero(chained ? 1 : 0) && notEqual(alpha, LineTrail.constants[6])) {
					final Coordinates previous = (Coordinates) targets.elementAt(alpha);
					startX = previous.x;
					startY = previous.y;
				}
				if (isZero(chained ? 1 : 0)) {
					// pick a random target that has not been reached yet
					final SyncVector3 pool = targets;
					int openCount = LineTrail.constants[1];
					int scan = LineTrail.constants[1];
					while (isLess(scan, pool.size())) {
						if (isEqual(((Coordinates) pool.elementAt(scan)).mark, LineTrail.constants[6])) {
							++openCount;
						}
						++scan;
					}
					int chosen = LineTrail.constants[6];
					if (isNonZero(openCount)) {
						final int pick = FixedMath.randomBelow(openCount);
						int seen = LineTrail.constants[1];
						int candidateIndex = LineTrail.constants[1];
						while (isLess(candidateIndex, pool.size())) {
							final Coordinates candidate = (Coordinates) pool.elementAt(candidateIndex);
							if (isEqual(candidate.mark, LineTrail.constants[6])) {
								// Walks to the pick-th open target: with open targets at 1, 3 and
								// 4 and pick 1, index 3 is chosen. Setting its mark to 0 keeps it
								// from being chosen again.
								if (notEqual(pick, seen)) {
									++seen;
								}
								else {
									candidate.mark = (short)LineTrail.constants[1];
									chosen = candidateIndex;
									break;
								}
							}
							++candidateIndex;
						}
					}
					alpha = chosen;
				}
				else {
					++alpha;
				}
				// Last index in this branch, or -1 if the branch is empty. The node from step s
				// gets baseIndex + s, the index of the node added just before it. In branch 0 that
				// holds the origin, step 0 links to the origin and step 1 to step 0's node.
				final int baseIndex = this.branches[alpha].size() - LineTrail.constants[2];
				final Coordinates target = (Coordinates) targets.elementAt(alpha);
				// The y difference is negated before the angle is taken.
				final int heading = FixedMath.atanScaled(target.x - startX, -(target.y - startY));
				// Radial spacing of 10 to 24 between successive nodes.
				final int stepLength = FixedMath.randomBelow(LineTrail.constants[7]) + LineTrail.constants[8];
				int step = LineTrail.constants[1];
				// grow the branch toward the target in jittered steps
				while (true) {
					int angle = 0;
					// Step 0 keeps angle 0 but has zero length, so the first node sits on the
					// start point. Later steps jitter the heading by -5 to +4.
					if (isNonZero(step)) {
						angle = heading - LineTrail.constants[9] + FixedMath.randomBelow(LineTrail.constants[8]);
					}
					final int normalized = FixedMath.normalizeAngle(angle);
					// The product is shifted right by 10 to bring the lookup-scaled value back to
					// pixels.
					final int dx = stepLength * step * FixedMath.cosLookup(normalized) >> LineTrail.constants[8];
					final int dy = -(stepLength * step * FixedMath.sinLookup(normalized)) >> LineTrail.constants[8];
					final Coordinates node = new Coordinates(startX + dx, startY + dy, baseIndex + step);
					this.branches[alpha].addElement(node);
					// Growth stops once a node is within 20 of the target's distance. At distance
					// 100 and spacing 10, step 8 reaches 80, giving 9 nodes. i advances only here,
					// so the outer loop grows exactly one branch per pass.
					if (isGreaterOrEqual(FixedMath.distance(startX, startY, startX + dx, startY + dy), FixedMath.distance(startX, startY, target.x, target.y) - LineTrail.constants[10])) {
						++i;
						break;
					}
					++step;
				}
			}
			int branch = LineTrail.constants[1];
			while (isLess(branch, this.branches.length)) {
				// The count is taken before the end node and sparks are appended, so they get no
				// sparks of their own.
				final int nodeCount = this.branches[branch].size();
				final Coordinates target = (Coordinates) this.targets.elementAt(branch);
				// The end node links to the last grown node. Resetting the target's mark to -1
				// makes it open again for the next rebuild.
				target.alpha = (byte)(this.branches[branch].size() - LineTrail.constants[2]);
				target.mark = (short)LineTrail.constants[6];
				final Coordinates endNode = new Coordinates(target.x, target.y, target.alpha);
				endNode.mark = (short)LineTrail.constants[6];
				this.branches[branch].addElement(endNode);
				int nodeIndex = LineTrail.constants[2];
				// scatter short sparks around each node of the branch
				while (isLess(nodeIndex, nodeCount)) {
					final Coordinates node = (Coordinates) this.branches[branch].elementAt(nodeIndex);
					// Zero or one spark per node; index 0 is skipped.
					final int sparkCount = FixedMath.randomBelow(LineTrail.constants[11]);
					int spark = LineTrail.constants[1];
					while (isLess(spark, sparkCount)) {
						// Angle 180 to 359 and length 5 to 14; a spark links to its node and has
						// mark 0, so it gets only the primary color.
						final int sparkAngle = LineTrail.constants[12] + FixedMath.randomBelow(LineTrail.constants[12]);
						final int sparkLength = LineTrail.constants[9] + FixedMath.randomBelow(LineTrail.constants[8]);
						final int sx = sparkLength * FixedMath.cosLookup(FixedMath.normalizeAngle(sparkAngle)) >> LineTrail.constants[8];
						final int sy = -(sparkLength * FixedMath.sinLookup(FixedMath.normalizeAngle(sparkAngle))) >> LineTrail.constants[8];
						final Coordinates sparkNode = new Coordinates(node.x + sx, node.y + sy, nodeIndex);
						sparkNode.mark = (short)LineTrail.constants[1];
						this.branches[branch].addElement(sparkNode);
						++spark;
					}
					++nodeIndex;
				}
				++branch;
			}
		}
	}

	private static boolean isNonNegative(final int n) {
		return n >= 0;
	}

	private static boolean isGreaterOrEqual(final int n, final int other) {
		return n >= other;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean isEqual(final int n, final int other) {
		return n == other;
	}

	/**
	 * Initial counters and flags come from RemoteConfig tables; build replaces the empty target
	 * list.
	 */
	public LineTrail() {
		this.targets = new SyncVector3();
		this.lastShift = RemoteConfig.timestamps[LineTrail.constants[1]];
		this.chained = RemoteConfig.flags[LineTrail.constants[1]];
		this.advancing = RemoteConfig.flags[LineTrail.constants[2]];
		this.age = RemoteConfig.ids[LineTrail.constants[1]];
		this.drawnSegments = RemoteConfig.ids[LineTrail.constants[1]];
		this.tick = RemoteConfig.ids[LineTrail.constants[1]];
		this.segmentLimit = RemoteConfig.ids[LineTrail.constants[3]];
	}

	private static boolean isLess(final int n, final int other) {
		return n < other;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	private static void initConstants() {
		(LineTrail.constants = new int[16])[0] = (0x20 ^ 0x7);
		LineTrail.constants[1] = (0x3c ^ 0x3c);
		LineTrail.constants[2] = (0x41 ^ 0x40);
		LineTrail.constants[3] = (0x10 ^ 0x7);
		LineTrail.constants[4] = (0x60 ^ 0x4);
		LineTrail.constants[5] = (0x30 ^ 0x2);
		LineTrail.constants[6] = -(0x21 ^ 0x20);
		LineTrail.constants[7] = (0xa ^ 0x5);
		LineTrail.constants[8] = (0x8 ^ 0x2);
		LineTrail.constants[9] = (0x4 ^ 0x1);
		LineTrail.constants[10] = (0x10 ^ 0x4);
		LineTrail.constants[11] = (0x3 ^ 0x1);
		LineTrail.constants[12] = (0xb0 ^ 0x4);
		LineTrail.constants[13] = (0x6 ^ 0x5);
		LineTrail.constants[14] = (0xc ^ 0xb);
		LineTrail.constants[15] = (0xf ^ 0x3);
	}

	private static boolean isGreater(final int n, final int other) {
		return n > other;
	}

	private static boolean isPositive(final int n) {
		return n > 0;
	}

	/**
	 * Returns -1, 0 or 1 for less, equal or greater.
	 */
	private static int compareLongs(final long n, final long other) {
		int result = 0;
		if (n < other) {
			result = -LineTrail.constants[2];
		}
		else if (n == other) {
			result = LineTrail.constants[1];
		}
		else {
			result = LineTrail.constants[2];
		}
		return result;
	}

	private static boolean isNotNull(final Object obj) {
		return obj != null;
	}

	private static boolean notEqual(final int n, final int other) {
		return n != other;
	}

	/**
	 * Creates a trail, filters targets, builds it and registers it on mainBus; the caller's list
	 * is filtered and reordered in place.
	 */
	public static void spawn(final SyncVector3 targets, final Coordinates origin, final boolean chained, final int color) {
		final LineTrail trail = new LineTrail();
		// Index 1 is the secondary color used for mark -1 nodes.
		trail.colors[LineTrail.constants[2]] = color;
		final SyncVector3 list = targets;
		int index = LineTrail.constants[1];
		// drop targets that are too far from the origin
		while (isLess(index, list.size())) {
			final Coordinates candidate;
			// A target is dropped if |dx| is at least 100 or |dy| is at least 50; null entries are
			// kept. index advances only when nothing is removed, because removal shifts the next
			// element into this slot.
			if (isNotNull(candidate = (Coordinates) list.elementAt(index)) && (!isLess(FixedMath.absValue(candidate.x - origin.x), LineTrail.constants[4]) || isGreaterOrEqual(FixedMath.absValue(candidate.y - origin.y), LineTrail.constants[5]))) {
				list.removeElementAt(index);
			}
			else {
				++index;
			}
		}
		trail.build(targets, origin, chained);
		BaseHandler.mainBus.addElement(trail);
	}

	@Override
	public final void dispose() {
		// origin is still null when build never saw a target, for example when spawn filtered them
		// all out; such a trail is only passed to logBus.
		if (isNull(this.origin)) {
			BaseHandler.logBus.addElement(this);
			return;
		}
		try {
			// The reset and rebuild run only when frameCounter is odd.
			if (isEqual(BackgroundScene.frameCounter % LineTrail.constants[11], LineTrail.constants[2])) {
				// Marks return to -1 so build's random pick sees every target as open again.
				this.origin.alpha = (byte)LineTrail.constants[6];
				this.origin.mark = (short)LineTrail.constants[6];
				int index = LineTrail.constants[1];
				while (isLess(index, this.targets.size())) {
					final Coordinates target = (Coordinates) this.targets.elementAt(index);
					target.mark = (short)LineTrail.constants[6];
					target.alpha = (byte)LineTrail.constants[6];
					++index;
				}
				// in chained mode the start point moves on to the next target every 300 ms
				if (isNonZero(this.chained ? 1 : 0) && isNonZero(this.advancing ? 1 : 0) && isGreater(this.targets.size(), LineTrail.constants[2]) && isPositive(LineTrail.compareLongs(System.currentTimeMillis() / 10L - this.lastShift, 30L))) {
					this.lastShift = System.currentTimeMillis() / 10L;
					this.origin = (Coordinates) this.targets.elementAt(LineTrail.constants[1]);
					this.targets.removeElementAt(LineTrail.constants[1]);
				}
				this.build(this.targets, this.origin, this.chained);
				// Once age passes 3, the trail leaves mainBus and the reveal limit goes back to 7.
				if (isGreater(this.age, LineTrail.constants[13])) {
					this.segmentLimit = LineTrail.constants[14];
					BaseHandler.mainBus.removeElement(this);
				}
				this.age += LineTrail.constants[2];
			}
		}
		catch (Exception ex) {
			// Any exception from the reset or rebuild is printed, and dispose still returns
			// normally.
			ex.printStackTrace();
		}
	}

	private static boolean isNull(final Object obj) {
		return obj == null;
	}
}
