package unnamed;

/**
 * An entity that tracks its position, its path through waypoints and nodes, and its faction.
 * Non-player instances recover from getting stuck, path progress is advanced or torn down each
 * update, and other entities are filtered by team and status before they can be targeted.
 */
public class GameState3 extends Actor4
{
	public boolean visible;
	public static boolean debugEnabled;
	public String label;
	public TimeSpan[] slots;
	public GameState3[] children;
	public Particle3 owner;
	public GameState3 parent;
	public int allyId;
	private int lastX;
	public AnimationState[] layers;
	public static LineFormatter3 holder;
	public int state;
	private int stepCount;
	private byte direction;
	public int id;
	private int stepTimer;
	public int velocityX;
	public boolean busy;
	private int stepProgress;
	public ActionTask currentAction;
	public int status;
	public Zone zone;
	public byte faction;
	public int opponentId;
	public int velocityY;
	public int moveTicks;
	private AnimationSet motionModel;
	public boolean dead;
	public short flags;
	public WaypointList waypoints;
	private int offsetX;
	private int lastResolvedY;
	private int offsetY;
	public int distance;
	private AnimationSet fadeTimer;
	public GameState3 target;
	public int retryCount;
	public boolean playerControlled;
	public Interaction interaction;
	public int idleTicks;
	public int animTick;
	private AnimationSet idleTimer;
	public boolean frozen;
	public MoveOrder moveOrder;
	private int pathIndex;
	public PathRequest pathRequest;
	private int lastY;
	private int stuckCount;
	/**
	 * Both coordinates start from the same Defaults.values entry, chosen through the static table,
	 * so a new instance begins at the same default value on both axes.
	 */
	public int x = Defaults.values[GameState3.constants[1]];
	/**
	 * Every comparison and assignment in the class indexes this shared table rather than using
	 * literals; it must be filled before the first instance is built, since the x and y
	 * initialisers read it.
	 */
	private static int[] constants;
	public boolean sitting;
	public int y = Defaults.values[GameState3.constants[1]];

	// Counts ticks without progress; once stuck, searches further down for a tile that is not blocked.
	private void resolveStuck() {
		// Player-controlled entities skip the whole check; only others are moved out of blocked
		// tiles.
		if (isZero(playerControlled ? 1 : 0)) {
			// Compares against lastX and lastY without updating them here, so the counter grows
			// only while the position stays equal to whatever those fields last recorded.
			if (isEqual(state, constants[10]) && isEqual(lastX, x)
					&& isEqual(lastY, this.y)) {
				stuckCount += constants[9];
				"".length();
				if (((0xd4 ^ 0x97) & ~(0xde ^ 0x9d)) != 0) {
					return;
				}
			} else if (isZero(state) && isNotEqual(TileMap.getFlags(x,
					this.y) & constants[12], constants[12])) {
				stuckCount += constants[9];
				"".length();
				if ("   ".length()
						== ((52 + 43 - 20 + 100 ^ 56 + 75 - 18 + 33) & (0xdc ^ 0xb3 ^ (0x6c ^ 0x3e) ^ -" ".length()))) {
					return;
				}
			} else {
				// Any tick that fits neither stuck case resets the counter, so stuck ticks must be
				// consecutive.
				stuckCount = constants[0];
			}
			// The threshold is the same value the counter grows by, so with a positive step at
			// least two consecutive stuck ticks are needed.
			if (isGreater(stuckCount, constants[9])) {
				int probeY = this.y;
				// Probes downward in steps of 24 and takes the first tile whose flags lack any of
				// the mask bits; if none is found before the limit, nothing changes.
				while (isLess(probeY, this.y + constants[58])) {
					if (isNotEqual(TileMap.getFlags(x, probeY) & constants[12],
							constants[12])) {
						int i;
						// i is the aligned tile position plus an offset. When the gap from y is
						// larger than that offset, y moves only a fraction of the gap per call, so
						// the entity glides over several ticks; otherwise it snaps to i and all
						// motion state is cleared.
						if (isGreater((i = TileMap.alignToTile(probeY) + constants[54])
								- this.y, constants[54])) {
							this.y += (i - this.y) / constants[12];
							if (isZero(frozen ? 1 : 0)
									&& isZero(busy ? 1 : 0)
									&& isZero(sitting ? 1 : 0)) {
								// State is reset only when the entity is not frozen, busy or
								// sitting, so those poses are kept while it slides.
								state = constants[10];
							}
							waypoints.removeAllElements();
							moveOrder = null;
							"".length();
							if (null != null) {
								return;
							}
						} else {
							status = constants[9];
							waypoints.removeAllElements();
							moveOrder = null;
							velocityY = constants[0];
							velocityX = constants[0];
							moveTicks = constants[0];
							offsetY = constants[0];
							offsetX = constants[0];
							stuckCount = constants[0];
							idleTicks = constants[0];
							retryCount = constants[0];
							this.y = i;
						}
						// Records the y reached in either branch; the method then stops at this
						// first matching probe.
						lastResolvedY = this.y;
						return;
					}
					probeY += 24;
					"".length();
					if (-" ".length() >= 0) {
						return;
					}
				}
			}
		}
	}

	private static boolean isAtLeast(int left, int right) {
		return left >= right;
	}

	private static int absDifference(int from, int to) {
		return MathUtil.abs(from - to);
	}

	private void updatePath() {
		// Path handling is skipped entirely for entities in either of these two statuses.
		if (isNotEqual(status, constants[22]) && isNotEqual(status, constants[1])) {
			// An interaction whose remaining count has reached zero ends the current action and
			// clears every piece of path and animation state, including the interaction itself.
			if (isNotNull(currentAction) && isNotNull(interaction)
					&& isZero(interaction.remaining)) {
				if (isZero(playerControlled ? 1 : 0)) {
					// A non-player left on a tile with all mask bits set is handed to onBlocked;
					// otherwise its status changes.
					if (isEqual(TileMap.getFlags(x, y) & constants[12],
							constants[12])) {
						onBlocked();
						"".length();
						if (" ".length() <= -" ".length()) {
							return;
						}
					} else {
						status = constants[2];
					}
				}
				pathIndex = constants[0];
				currentAction = null;
				motionModel = null;
				idleTimer = null;
				fadeTimer = null;
				int i = constants[0];
				stepTimer = i;
				stepProgress = i;
				stepCount = i;
				interaction = null;
				layers = null;
				pathRequest = null;
			}
			// Runs once the path is used up with no request pending; it tears down the same state
			// as above but keeps the interaction and layers.
			if (isNotNull(currentAction) && isNull(pathRequest)
					&& isAtLeast(pathIndex, getPath().length)) {
				if (isZero(playerControlled ? 1 : 0)) {
					if (isEqual(TileMap.getFlags(x, y) & constants[12],
							constants[12])) {
						onBlocked();
						"".length();
						if (null != null) {
							return;
						}
					} else {
						status = constants[2];
					}
				}
				pathIndex = constants[0];
				currentAction = null;
				motionModel = null;
				idleTimer = null;
				fadeTimer = null;
				int i = constants[0];
				stepTimer = i;
				stepProgress = i;
				stepCount = i;
				pathRequest = null;
			}
			PathNode[] path;
			if (isNotNull(path = getPath())) {
				if (isNonZero(playerControlled ? 1 : 0)
						&& isEqual(zone.rules.type, constants[12])) {
					// Arrival is tested before the real end of the path, at length minus length
					// divided by the table divisor; integer division means a path shorter than the
					// divisor, such as 3 nodes, gives 3 - 0 = 3 and arrives only once every node
					// is used.
					if (isEqual(pathIndex, path.length - path.length / constants[17])) {
						GameController.getInstance().onDestinationReached();
						stopMoving();
						return;
					}
				} else if ((!isNull(interaction)
						|| isZero(playerControlled ? 1 : 0) && !isNull(target)
						|| isNonZero(playerControlled ? 1 : 0) && isNotNull(target)
						&& isNonZero(canTarget(target) ? 1 : 0)) && isNull(pathRequest)
						&& isEqual(pathIndex, path.length - path.length / constants[17])) {
					onPathComplete();
					if (isNonZero(playerControlled ? 1 : 0)) {
						stopMoving();
					}
				}
			}
		}
	}

	public final boolean isTerminal() {
		// Flags above the table limit always give false.
		if (isGreater(flags, constants[28])) {
			return constants[0] != 0;
		}
		int i;
		// Otherwise true only when the slot's reference shows one of two elapsed values; the
		// result passes through the low bit of i, so it also depends on that table entry being
		// odd.
		if (isNotNull(slots) && isNotNull(slots[constants[4]])
				&& isNotNull(slots[constants[4]].reference)
				&& (!isNotEqual(slots[constants[4]].reference.elapsedMillis, constants[42])
				|| isEqual(slots[constants[4]].reference.elapsedMillis, constants[74]))) {
			i = constants[9];
			"".length();
			if ("   ".length() < 0) {
				return ((0xf ^ 0x45) & ~(0x23 ^ 0x69) & 1) != 0;
			}
		} else {
			i = constants[0];
		}
		return (i & 1) != 0;
	}

	public final boolean canTarget(GameState3 other) {
		// A null other or a dead one is never targetable.
		if (isNotNull(other) && isNonZero(other.dead ? 1 : 0)) {
			return constants[0] != 0;
		}
		// The zone and faction tests read the shared getInstance() entity, not this one; two zone
		// types rule out targeting, and a third allows only targets in the two listed statuses.
		if (isNotNull(other) && isNotNull(getInstance().zone)
				&& isNotEqual(getInstance().zone.rules.type, constants[12])
				&& isNotEqual(getInstance().zone.rules.type, constants[17])
				&& (!isEqual(getInstance().zone.rules.type, constants[4])
				|| !isNotEqual(other.status, constants[22])
				|| isEqual(other.status, constants[1]))) {
			// Each faction rule below, when it matches and the two are neither in the same group
			// nor allowed to fight, breaks out to the status test; otherwise checking goes on to
			// the next rule.
			teamCheck: {
				if (isEqual(getInstance().faction, constants[3]) && (!isNotEqual(other.faction,
						constants[2]) || !isNotEqual(other.faction, constants[4])
						|| !isNotEqual(other.faction, constants[1]))
						|| isEqual(getInstance().faction, constants[2])
						&& (!isNotEqual(other.faction, constants[3])
						|| !isNotEqual(other.faction, constants[4])
						|| !isNotEqual(other.faction, constants[1]))
						|| isEqual(getInstance().faction, constants[4])
						&& (!isNotEqual(other.faction, constants[3])
						|| !isNotEqual(other.faction, constants[1])
						|| !isNotEqual(other.faction, constants[2]))
						|| isEqual(getInstance().faction, constants[1])
						&& (!isNotEqual(other.faction, constants[3])
						|| !isNotEqual(other.faction, constants[4])
						|| isEqual(other.faction, constants[2]))) {
					getInstance();
					"".length();
					if (isZero(isSameGroup(other) ? 1 : 0) && isZero(isCombatAllowed() ? 1 : 0)) {
						"".length();
						if (null != null) {
							return ((0x5e ^ 0x22 ^ (0xda ^ 0xc5)) & (" ".length() ^ (0xe ^ 0x6c) ^ -" ".length()) & 1)
									!= 0;
						}
						break teamCheck;
					}
				}
				if (isEqual(other.faction, constants[17])) {
					getInstance();
					"".length();
					if (isZero(isSameGroup(other) ? 1 : 0) && isZero(isCombatAllowed() ? 1 : 0)) {
						"".length();
						if (((65 + 71 - 118 + 109 ^ (0x2d ^ 0x32))
								& (44 + 44 - 75 + 114 ^ (0xa0 ^ 0xbf) ^ -" ".length())) != 0) {
							return ((0x5e ^ 0x7b ^ (0x70 ^ 0x77)) & (0x69 ^ 0x10 ^ (0x3b ^ 0x60) ^ -" ".length()) & 1)
									!= 0;
						}
						break teamCheck;
					}
				}
				if (isEqual(getInstance().faction, constants[17])) {
					getInstance();
					"".length();
					if (isZero(isSameGroup(other) ? 1 : 0) && isZero(isCombatAllowed() ? 1 : 0)) {
						"".length();
						if ("  ".length() >= (83 + 98 - 143 + 100 ^ 105 + 141 - 195 + 91)) {
							return ((0x8f ^ 0x80 ^ (0x7b ^ 0x25)) & (0x70 ^ 0 ^ (0x6e ^ 0x4f) ^ -" ".length()) & 1) != 0;
						}
						break teamCheck;
					}
				}
				if (isEqual(getInstance().faction, constants[9])
						&& isEqual(other.faction, constants[9])) {
					getInstance();
					"".length();
					if (isZero(isSameGroup(other) ? 1 : 0) && isZero(isCombatAllowed() ? 1 : 0)) {
						"".length();
						if ("   ".length() <= ((124 + 87 - 6 + 4 ^ 149 + 152 - 280 + 133)
								& (156 + 79 - 53 + 16 ^ 1 + 96 - 25 + 69 ^ -" ".length()))) {
							return ((0xda ^ 0x99 ^ (0x2e ^ 0x53))
									& (40 + 73 - 74 + 105 ^ 151 + 17 - 133 + 139 ^ -" ".length()) & (((0x53 ^ 0x5f)
									& ~(0x31 ^ 0x3d) ^ (0x6d ^ 0x7b)) & (0x2d ^ 7 ^ (0x7e ^ 0x42) ^ -" ".length())
									^ -" ".length()) & 1) != 0;
						}
						break teamCheck;
					}
				}
				// With no rule matched, targeting is allowed only if other is the shared entity's
				// opponent, or an ally link exists in either direction while combat is not
				// allowed.
				if ((!isPositive(getInstance().opponentId)
						|| isNotEqual(getInstance().opponentId, other.id))
						&& (!isPositive(getInstance().allyId)
						|| !isEqual(getInstance().allyId, other.id)
						|| isNonZero(isCombatAllowed() ? 1 : 0)) && (!isPositive(other.allyId)
						|| !isEqual(other.allyId, getInstance().id)
						|| isNonZero(isCombatAllowed() ? 1 : 0))) {
					return constants[0] != 0;
				}
			}
			// Reaching here, the result depends only on other's status: the two listed statuses
			// give false.
			if (isNotEqual(other.status, constants[22])
					&& isNotEqual(other.status, constants[1])) {
				return constants[9] != 0;
			}
			return constants[0] != 0;
		}
		return constants[0] != 0;
	}
}
