/*
 * Cycles the selection to the next object inside a camera-relative box, choosing among particles,
 * actors, tiles and other nodes. pickItems rebuilds the candidate list in animator, notes the
 * index just after whichever candidate is the current target (held in owner, anchor, anchorFocus
 * or hoveredNode), and then makes the candidate at that index the new target, wrapping to the
 * start. Two modes decide the order the lists are scanned in and how strictly nodes are filtered.
 * Exactly one target field is set afterwards, and targetSelected records whether anything was
 * picked.
 */
package unnamed;

public class GameState3 extends ComponentManager {

	// Collects the objects inside the visible area and moves the selection to the one after the current target, wrapping around to the first.
	public final void pickItems() {

		// A hovered node whose visible4 flag is set is dropped first, so it can't act as the
		// reference point for choosing the next target.
		if(isNonNull(hoveredNode) && isNonZero(hoveredNode.visible4 ? 1 : 0))
			hoveredNode = null;

		// Returns before animator is cleared, so while the instance holds a source or a handle,
		// the previous candidate list and every target field stay untouched.
		if(!isNull(GameState3.getInstance().source) || !isNull(GameState3.getInstance().handle))
			return;

		// The list is rebuilt from scratch on each call, so maxNeigbors can only index objects
		// found in this pass.
		animator.removeAllElements();

		// maxNeigbors holds the index that will be picked: it starts at constants79[0] and, when
		// the current target is found, becomes animator.size() just after that target is added,
		// which is the index of the candidate that follows it.
		int maxNeigbors = constants79[0];
		// The box is minneibors < x < minX and minY < y < maxy, all strict, so objects lying
		// exactly on an edge are never candidates; the left, right and top edges are each inset by
		// constants79[7].
		int minneibors = World.cameraX + constants79[7];
		int minX = World.cameraX + ClientCommandHandler.baseWidth - constants79[7];
		int minY = World.tickCounter + constants79[7];
		int maxy = World.tickCounter + World.visible;
		// Mode.frameCount and Mode.lastMove choose the branch: this one scans particles, actors,
		// tiles, then nodes, and applies no team filter to nodes.
		if(notEquals(Mode.frameCount, constants79[17]) && notEquals(Mode.lastMove, constants79[256])) {
			for(int radius = constants79[0]; isBelow(radius, World.particles.size()); ++radius) {
				Particle3 alpha = (Particle3) World.particles.elementAt(radius);
				// Particles are placed by targetX and startY.
				if(isLess(minneibors, alpha.targetX) && isLess(alpha.targetX, minX) && isLess(minY, alpha.startY) && isLess(alpha.startY, maxy)) {
					animator.addElement(alpha);
					if(isNonNull(owner) && isNonZero(alpha.equals(owner) ? 1 : 0))
						maxNeigbors = animator.size();
				}
			}
			for(int radius = constants79[0]; isBelow(radius, World.actors.size()); ++radius) {
				Actor5 alpha = (Actor5) World.actors.elementAt(radius);
				// Each paired clause drops actors whose frameCount2 equals a listed entry while
				// the instance's alpha equals the paired entry; the last pair drops frameCount2
				// constants79[263] in phase constants79[5] unless canMove() is true. Actors must
				// also have a nonzero phase other than constants79[9] and are placed by currentX
				// and accumX.
				if((!intEquals(alpha.frameCount2, constants79[191]) || notEquals(GameState3.getInstance().alpha, constants79[4])) &&
						(!intEquals(alpha.frameCount2, constants79[258]) || notEquals(GameState3.getInstance().alpha, constants79[1])) &&
						(!intEquals(alpha.frameCount2, constants79[76]) || notEquals(GameState3.getInstance().alpha, constants79[4])) &&
						(!intEquals(alpha.frameCount2, constants79[257]) || notEquals(GameState3.getInstance().alpha, constants79[4])) &&
						(!intEquals(alpha.frameCount2, constants79[77]) || notEquals(GameState3.getInstance().alpha, constants79[1])) &&
						(!intEquals(alpha.frameCount2, constants79[259]) || notEquals(GameState3.getInstance().alpha, constants79[1])) &&
						(!intEquals(alpha.frameCount2, constants79[260]) || notEquals(GameState3.getInstance().alpha, constants79[4])) &&
						(!intEquals(alpha.frameCount2, constants79[261]) || notEquals(GameState3.getInstance().alpha, constants79[1])) &&
						(!intEquals(alpha.frameCount2, constants79[262]) || notEquals(GameState3.getInstance().alpha, constants79[2])) &&
						(!intEquals(alpha.frameCount2, constants79[263]) || !intEquals(alpha.phase, constants79[5]) || isNonZero(alpha.canMove() ? 1 : 0)) &&
						notEquals(alpha.phase, constants79[9]) && isNonZero(alpha.phase) && isLess(minneibors, alpha.currentX) && isLess(alpha.currentX, minX) && isLess(minY, alpha.accumX) && isLess(alpha.accumX, maxy)) {
					animator.addElement(alpha);
					if(isNonNull(anchor) && isNonZero(alpha.equals(anchor) ? 1 : 0))
						maxNeigbors = animator.size();
				}
			}
			for(int radius = constants79[0]; isBelow(radius, World.tiles.size()); ++radius) {
				TileRenderer3 tile = (TileRenderer3) World.tiles.elementAt(radius);
				// Tiles whose busy equals constants79[53] are skipped.
				if(notEquals(tile.busy, constants79[53]) && isLess(minneibors, tile.tileX) && isLess(tile.tileX, minX) && isLess(minY, tile.tileY) && isLess(tile.tileY, maxy)) {
					animator.addElement(tile);
					if(isNonNull(anchorFocus) && isNonZero(tile.equals(anchorFocus) ? 1 : 0))
						maxNeigbors = animator.size();
				}
			}
			for(int radius = constants79[0]; isBelow(radius, World.nodes.size()); ++radius) {
				GameState3 alpha = (GameState3) World.nodes.elementAt(radius);
				// Nodes that are visible4, flipped, or in state constants79[53] are never
				// candidates.
				if(isZero(alpha.visible4 ? 1 : 0) && notEquals(alpha.state, constants79[53]) && isZero(alpha.flipped ? 1 : 0) && isLess(minneibors, alpha.originX) && isLess(alpha.originX, minX) && isLess(minY, alpha.originY2) && isLess(alpha.originY2, maxy)) {
					animator.addElement(alpha);
					if(isNonNull(hoveredNode) && isNonZero(alpha.equals(hoveredNode) ? 1 : 0))
						maxNeigbors = animator.size();
				}
			}
			// Example: with candidates [p, a, t] and the current target a at index 1, maxNeigbors
			// is 2, so t is chosen; with t as the target, maxNeigbors is 3, which is not below the
			// size of 3, so it wraps.
			if(isPositive(animator.size())) {
				if(isAtLeast(maxNeigbors, animator.size()))
					maxNeigbors = constants79[0];
				// The concrete type of the chosen candidate decides which target field is filled;
				// the others are nulled (and clearTarget is run) so only one target remains.
				if(isNonZero(animator.elementAt(maxNeigbors) instanceof Actor5 ? 1 : 0)) {
					anchor = (Actor5) animator.elementAt(maxNeigbors);
					clearTarget();
					hoveredNode = null;
					owner = null;
					targetSelected = constants79[9] != 0;
				} else if(isNonZero(animator.elementAt(maxNeigbors) instanceof TileRenderer3 ? 1 : 0)) {
					anchor = null;
					clearTarget();
					anchorFocus = (TileRenderer3) animator.elementAt(maxNeigbors);
					hoveredNode = null;
					owner = null;
					targetSelected = constants79[9] != 0;
				} else if(isNonZero(animator.elementAt(maxNeigbors) instanceof GameState3 ? 1 : 0)) {
					anchor = null;
					clearTarget();
					hoveredNode = (GameState3) animator.elementAt(maxNeigbors);
					owner = null;
					targetSelected = constants79[9] != 0;
				} else if(isNonZero(animator.elementAt(maxNeigbors) instanceof Particle3 ? 1 : 0)) {
					anchor = null;
					clearTarget();
					hoveredNode = null;
					owner = (Particle3) animator.elementAt(maxNeigbors);
					targetSelected = constants79[9] != 0;
				}
			} else {
				anchor = null;
				clearTarget();
				hoveredNode = null;
				owner = null;
				targetSelected = constants79[0] != 0;
			}
		} else {
			// In this mode the nodes are scanned first and filtered by alpha, unless lastMove
			// equals constants79[76] or constants79[265], in which case every visible node is
			// kept.
			if(notEquals(Mode.lastMove, constants79[76]) && notEquals(Mode.lastMove, constants79[265]))
				for(int radius = constants79[0]; isBelow(radius, World.nodes.size()); ++radius) {
					GameState3 alpha = (GameState3) World.nodes.elementAt(radius);
					if(isZero(alpha.visible4 ? 1 : 0) && notEquals(alpha.state, constants79[53]) && isZero(alpha.flipped ? 1 : 0) && isLess(minneibors, alpha.originX) && isLess(alpha.originX, minX) && isLess(minY, alpha.originY2) && isLess(alpha.originY2, maxy))
						if(notEquals(Mode.lastMove, constants79[256])) {
							if(notEquals(alpha.alpha, GameState3.getInstance().alpha) && notEquals(alpha.state, constants79[22]) && notEquals(alpha.state, constants79[1])) {
								animator.addElement(alpha);
								if(isNonNull(hoveredNode) && isNonZero(alpha.equals(hoveredNode) ? 1 : 0)) {
									maxNeigbors = animator.size();
									continue;
								}
							}
						} else if(!isZero(instance.alpha)) {
							if(intEquals(instance.controller.count, constants79[2])) {
								// When controller.count is constants79[2], a node with the same
								// alpha is kept only while its state is constants79[22] or
								// constants79[1].
								if(intEquals(instance.alpha, alpha.alpha)) {
									if(notEquals(alpha.state, constants79[22]) && !intEquals(alpha.state, constants79[1])) {
										continue;
									}
									animator.addElement(alpha);
									if(isNonNull(hoveredNode) && isNonZero(alpha.equals(hoveredNode) ? 1 : 0)) {
										maxNeigbors = animator.size();
										continue;
									}
								} else if((!intEquals(instance.alpha, constants79[4]) || !notEquals(alpha.alpha, constants79[1]) || !notEquals(alpha.alpha, constants79[2]) || intEquals(alpha.alpha, constants79[3])) &&
										(!intEquals(instance.alpha, constants79[1]) || !notEquals(alpha.alpha, constants79[4]) || !notEquals(alpha.alpha, constants79[2]) || intEquals(alpha.alpha, constants79[3])) &&
										(!intEquals(instance.alpha, constants79[2]) || !notEquals(alpha.alpha, constants79[4]) || !notEquals(alpha.alpha, constants79[1]) || intEquals(alpha.alpha, constants79[3])) &&
										(!intEquals(instance.alpha, constants79[3]) || !notEquals(alpha.alpha, constants79[4]) || !notEquals(alpha.alpha, constants79[1]) || intEquals(alpha.alpha, constants79[2])) &&
										notEquals(alpha.state, constants79[22]) && notEquals(alpha.state, constants79[1])) {
									animator.addElement(alpha);
									if(isNonNull(hoveredNode) && isNonZero(alpha.equals(hoveredNode) ? 1 : 0)) {
										maxNeigbors = animator.size();
										continue;
									}
								}
							} else {
								// The same alpha pairing applies for any other controller count,
								// but nodes sharing the instance's alpha are not given the
								// separate state rule above.
								if((!intEquals(instance.alpha, constants79[4]) || !notEquals(alpha.alpha, constants79[1]) || !notEquals(alpha.alpha, constants79[2]) || intEquals(alpha.alpha, constants79[3])) &&
										(!intEquals(instance.alpha, constants79[1]) || !notEquals(alpha.alpha, constants79[4]) || !notEquals(alpha.alpha, constants79[2]) || intEquals(alpha.alpha, constants79[3])) &&
										(!intEquals(instance.alpha, constants79[2]) || !notEquals(alpha.alpha, constants79[4]) || !notEquals(alpha.alpha, constants79[1]) || intEquals(alpha.alpha, constants79[3])) &&
										(!intEquals(instance.alpha, constants79[3]) || !notEquals(alpha.alpha, constants79[4]) || !notEquals(alpha.alpha, constants79[1]) || intEquals(alpha.alpha, constants79[2])) &&
										notEquals(alpha.state, constants79[22]) && notEquals(alpha.state, constants79[1])) {
									animator.addElement(alpha);
									if(isNonNull(hoveredNode) && isNonZero(alpha.equals(hoveredNode) ? 1 : 0)) {
										maxNeigbors = animator.size();
										continue;
									}
								}
							}
						} else {
							animator.addElement(alpha);
							if(isNonNull(hoveredNode) && isNonZero(alpha.equals(hoveredNode) ? 1 : 0))
								maxNeigbors = animator.size();
						}
				}
			else
				for(int radius = constants79[0]; isBelow(radius, World.nodes.size()); ++radius) {
					GameState3 alpha = (GameState3) World.nodes.elementAt(radius);
					if(isZero(alpha.visible4 ? 1 : 0) && notEquals(alpha.state, constants79[53]) && isZero(alpha.flipped ? 1 : 0) && isLess(minneibors, alpha.originX) && isLess(alpha.originX, minX) && isLess(minY, alpha.originY2) && isLess(alpha.originY2, maxy)) {
						animator.addElement(alpha);
						if(isNonNull(hoveredNode) && isNonZero(alpha.equals(hoveredNode) ? 1 : 0))
							maxNeigbors = animator.size();
					}
				}
			// Particles, actors and tiles follow with the same filters as the other branch, so in
			// this mode nodes come first in the cycle.
			for(int radius = constants79[0]; isBelow(radius, World.particles.size()); ++radius) {
				Particle3 alpha = (Particle3) World.particles.elementAt(radius);
				if(isLess(minneibors, alpha.targetX) && isLess(alpha.targetX, minX) && isLess(minY, alpha.startY) && isLess(alpha.startY, maxy)) {
					animator.addElement(alpha);
					if(isNonNull(owner) && isNonZero(alpha.equals(owner) ? 1 : 0)) {
						maxNeigbors = animator.size();
						continue;
					}
				}
			}
			for(int radius = constants79[0]; isBelow(radius, World.actors.size()); ++radius) {
				Actor5 alpha = (Actor5) World.actors.elementAt(radius);
				if((!intEquals(alpha.frameCount2, constants79[191]) || notEquals(GameState3.getInstance().alpha, constants79[4])) &&
						(!intEquals(alpha.frameCount2, constants79[76]) || notEquals(GameState3.getInstance().alpha, constants79[4])) &&
						(!intEquals(alpha.frameCount2, constants79[257]) || notEquals(GameState3.getInstance().alpha, constants79[4])) &&
						(!intEquals(alpha.frameCount2, constants79[258]) || notEquals(GameState3.getInstance().alpha, constants79[1])) &&
						(!intEquals(alpha.frameCount2, constants79[77]) || notEquals(GameState3.getInstance().alpha, constants79[1])) &&
						(!intEquals(alpha.frameCount2, constants79[259]) || notEquals(GameState3.getInstance().alpha, constants79[1])) &&
						(!intEquals(alpha.frameCount2, constants79[260]) || notEquals(GameState3.getInstance().alpha, constants79[4])) &&
						(!intEquals(alpha.frameCount2, constants79[261]) || notEquals(GameState3.getInstance().alpha, constants79[1])) &&
						(!intEquals(alpha.frameCount2, constants79[262]) || notEquals(GameState3.getInstance().alpha, constants79[2])) &&
						(!intEquals(alpha.frameCount2, constants79[263]) || !intEquals(alpha.phase, constants79[5]) || isNonZero(alpha.canMove() ? 1 : 0)) &&
						notEquals(alpha.phase, constants79[9]) && isNonZero(alpha.phase) && isLess(minneibors, alpha.currentX) && isLess(alpha.currentX, minX) && isLess(minY, alpha.accumX) && isLess(alpha.accumX, maxy)) {
					animator.addElement(alpha);
					if(isNonNull(anchor) && isNonZero(alpha.equals(anchor) ? 1 : 0))
						maxNeigbors = animator.size();
				}
			}
			for(int radius = constants79[0]; isBelow(radius, World.tiles.size()); ++radius) {
				TileRenderer3 tile = (TileRenderer3) World.tiles.elementAt(radius);
				if(notEquals(tile.busy, constants79[53]) && isLess(minneibors, tile.tileX) && isLess(tile.tileX, minX) && isLess(minY, tile.tileY) && isLess(tile.tileY, maxy)) {
					animator.addElement(tile);
					if(isNonNull(anchorFocus) && isNonZero(tile.equals(anchorFocus) ? 1 : 0))
						maxNeigbors = animator.size();
				}
			}
			// Unlike the other branch, an empty list returns immediately after clearing the
			// targets.
			if(isZeroOrNegative(animator.size())) {
				anchor = null;
				clearTarget();
				hoveredNode = null;
				owner = null;
				targetSelected = constants79[0] != 0;
				return;
			}
			if(isAtLeast(maxNeigbors, animator.size()))
				maxNeigbors = constants79[0];
			// Types are tested in node, tile, actor, particle order here; since each candidate has
			// one concrete type, the order does not change the result.
			if(isNonZero(animator.elementAt(maxNeigbors) instanceof GameState3 ? 1 : 0)) {
				anchor = null;
				clearTarget();
				hoveredNode = (GameState3) animator.elementAt(maxNeigbors);
				owner = null;
				targetSelected = constants79[9] != 0;
			} else if(isNonZero(animator.elementAt(maxNeigbors) instanceof TileRenderer3 ? 1 : 0)) {
				anchor = null;
				clearTarget();
				anchorFocus = (TileRenderer3) animator.elementAt(maxNeigbors);
				hoveredNode = null;
				owner = null;
				targetSelected = constants79[9] != 0;
			} else if(isNonZero(animator.elementAt(maxNeigbors) instanceof Actor5 ? 1 : 0)) {
				anchor = (Actor5) animator.elementAt(maxNeigbors);
				clearTarget();
				hoveredNode = null;
				owner = null;
				targetSelected = constants79[9] != 0;
			} else if(isNonZero(animator.elementAt(maxNeigbors) instanceof Particle3 ? 1 : 0)) {
				anchor = null;
				clearTarget();
				hoveredNode = null;
				owner = (Particle3) animator.elementAt(maxNeigbors);
				targetSelected = constants79[9] != 0;
			}
		}
	}

	public String label;
	public GameState3[] children;
	/**
	 * The candidate list rebuilt on every call to pickItems; entries are of mixed types and are
	 * told apart with instanceof.
	 */
	public SyncVector4 animator;
	/**
	 * The particle currently targeted, if any; pickItems leaves at most one of owner, anchor,
	 * anchorFocus and hoveredNode set.
	 */
	public Particle3 owner;
	public GameState3 parent;
	public byte kind;
	public boolean flipped;
	private long anchorX;
	public int baseSize;
	public int originY;
	public AnimationSet current;
	/**
	 * While either source or handle is non-null on getInstance(), pickItems returns without
	 * changing anything.
	 */
	public NodeGroup source;
	public int state;
	private long anchorY;
	/**
	 * Compared between nodes and the instance to decide which nodes pickItems may cycle through.
	 */
	public byte alpha;
	public boolean visible4;
	private long lastStamp;
	public TileRenderer3 anchorFocus;
	public static boolean isEnabled;
	public ItemRecord6 controller;
	public GameState3 hoveredNode;
	public Actor5 anchor;
	public short radius;
	/**
	 * Static, so it is shared by all instances; it is set from constants79[9] when a target is
	 * picked and from constants79[0] when none is found.
	 */
	public static boolean targetSelected;
	public MotionSearch handle;
	/**
	 * Read together with originY2 as the node's position against the view box; the initializer
	 * reads the static constants79, so that array must be filled before any instance is
	 * constructed.
	 */
	public int originX = ValueTable.values[GameState3.constants79[1]];
	private static int[] constants79;
	/**
	 * Its alpha and controller.count drive the alpha filtering of nodes when lastMove is
	 * constants79[256].
	 */
	private static GameState3 instance;
	public int originY2 = ValueTable.values[GameState3.constants79[1]];
}
