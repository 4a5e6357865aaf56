/*
 * Holds the per-instance state of an entity that is drawn through a tile map, with flag, timer,
 * position and reference fields filled from the RemoteConfig tables when it is built. Drawing goes
 * through two paths: drawLayers advances a cycling layer index every few frames and then paints
 * the tile, and drawBorders writes Mode values around the originX2/originY2 point. leftInset,
 * getFacing and getLevelIndex turn instance flags, controller.count and the static globalState
 * into entries of constants79 through ordered comparisons. The constants79 and RemoteConfig tables
 * must be filled before any instance exists, because the field initializers and the constructor
 * read them.
 */
package unnamed;

public class GameState3 extends ComponentManager {
    public int width2;
	private boolean hasTarget;
    public int duration;
    public int direction;
    public int state;
    public int[] intArray;
    public int originX;
    public int zLevel;
    public int pitch;
    public int anchorX2;
    public boolean looping;
    /**
     * Field initializers run before the constructor body, so a constants79 or RemoteConfig.ids
     * that is not yet loaded makes construction throw here first.
     */
    public int originY2 = RemoteConfig.ids[GameState3.constants79[1]];
    public int originX2 = RemoteConfig.ids[GameState3.constants79[1]];
	
	public String label2;

	public int targetIndex;
	private long lastStamp;
	public int pending4;
	public MotionSearch handle ;

	private int cursor5 ;
	private int cursor4 ;
	private int lastAngle ;
	private int secondaryValue ;
	private int baseX ;
	private int activeTile ;
	private int index2 ;
	private int pathIndex2 ;
	private int baseY2 ;
	private int indexBk ;
	private int[] path ;
	
	public short level;
	public short layer;
	public short outputLevel;
	public short width;
	public short flags;
	private short shortEleven;
	private short shortSix;
	public short attachX;
	private short lastTick;
	public short pageNumber;
	public short shortEighteen;

	private byte phase;
	private short[] buffer2;
	private int baseY;
	private int defaultOffsetX;
	public boolean blocked;
	public boolean visible3;
	private byte mode;
	public boolean bordered;
	public SyncVector4 background;
	public SyncVector4 parentNode;
	public SyncVector4 leafNode;
	private SyncVector4 pending3;
	public boolean visible;

	/**
	 * Cycling layer index that drawLayers advances; it always holds a value cast to byte.
	 */
	private int indexBo;
	public short cursor3;
	private boolean hidden2;
	public AnimationSet current;
	private int stage;
	public TimeSpan[] slots;
	public TimeSpan[] observers;
	public boolean visible2;
	public AnimationState[] layers;
	public SyncVector4 animator;
	
	private long longTwo;
	public short radius;
	public short baseLevel;

	public int pending5;
	public long lastSpawn;
	private byte counter;
	
	/**
	 * Shared by every instance; getLevelIndex compares it against several constants79 thresholds.
	 */
	public static int globalState;

	private static TextRenderer2[] tileTypes;

	/**
	 * Every method reads its literals from here by index, up to index 281, so the table must be at
	 * least that long.
	 */
	private static int[] constants79;
	
	public static boolean soundEnabled, isEnabled;
	public GameState3 hoveredNode;
	public Actor5 anchor;
	public ItemRecord6 controller;
	private AnimationSet idleTimer, fadeTimer, motionModel;
	public SyncVector4 ownerNode, icon;
	/**
	 * Jagged table built in the constructor whose rows have different lengths.
	 */
	private int[][] costTable;
	public NodeGroup source;
	public Particle3 owner;

	private boolean flagged;

	/**
	 * Does nothing unless isZero63 accepts the hasBackground flag passed as 1 or 0. It checks
	 * three columns: originX2 itself, then one Mode.spacing to the left and one to the right. For
	 * each column whose Mode.contains test at row originY2 + constants79[9] passes, it writes to
	 * that row and to row originY2 - constants79[12]. The centre column is tested against
	 * constants79[266] and written with setValue, while the side columns use constants79[267] and
	 * writeValue.
	 */
	private void drawBorders() {
		if (isZero63(ClientCommandHandler.hasBackground ? 1 : 0)) {
			if (isNonZero45(Mode.contains(originX2,
					originY2 + GameState3.constants79[9], GameState3.constants79[266]) ? 1 : 0)) {
				Mode.setValue(originX2, originY2 + GameState3.constants79[9],
						GameState3.constants79[267]);
				Mode.setValue(originX2, originY2 - GameState3.constants79[12],
						GameState3.constants79[267]);
			}
			if (isNonZero45(Mode.contains(originX2 - Mode.spacing,
					originY2 + GameState3.constants79[9], GameState3.constants79[267]) ? 1 : 0)) {
				Mode.writeValue(originX2 - Mode.spacing,
						originY2 + GameState3.constants79[9], GameState3.constants79[267]);
				Mode.writeValue(originX2 - Mode.spacing,
						originY2 - GameState3.constants79[12], GameState3.constants79[267]);
			}
			if (isNonZero45(Mode.contains(originX2 + Mode.spacing,
					originY2 + GameState3.constants79[9], GameState3.constants79[267]) ? 1 : 0)) {
				Mode.writeValue(originX2 + Mode.spacing, originY2
						+ GameState3.constants79[9], GameState3.constants79[267]);
				Mode.writeValue(originX2 + Mode.spacing, originY2
						- GameState3.constants79[12], GameState3.constants79[267]);
			}
		}
	}

	/**
	 * Starts from constants79[0] and lets visible3, blocked and bordered override it in that
	 * order, so a later flag wins. When all three are set, the bordered value is returned. Each
	 * flag picks a second entry when direction equals constants79[9].
	 */
	private int leftInset() {

		int result = GameState3.constants79[0];
		if (isNonZero45(this.visible3 ? 1 : 0)) {
			result = GameState3.constants79[17];
			if (intEquals(this.direction, GameState3.constants79[9])) {
				result = GameState3.constants79[68];
			}
		}
		if (isNonZero45(this.blocked ? 1 : 0)) {
			// Reads slots[constants79[4]]. Whenever blocked is set, that slot and its reference
			// must be non-null, because the constructor leaves the array full of nulls.
			if (intEquals(this.slots[GameState3.constants79[4]].reference.elapsedMillis,
					GameState3.constants79[55])) {
				result = GameState3.constants79[4];
				if (intEquals(this.direction, GameState3.constants79[9])) {
					result = GameState3.constants79[109];

					"".length();
					if (null != null) {
						return (0x84 ^ 0x93) & ~(0x9b ^ 0x8c);
					}
				}
			} else {
				result = GameState3.constants79[3];
				if (intEquals(this.direction, GameState3.constants79[9])) {
					result = GameState3.constants79[110];
				}
			}
		}
		if (isNonZero45(this.bordered ? 1 : 0)) {
			result = GameState3.constants79[9];
			if (intEquals(this.direction, GameState3.constants79[9])) {
				result = GameState3.constants79[28];
			}
		}
		return result;
	}

	/**
	 * Tests thresholds 279, 280, 281 and 260 in that order and returns on the first one that
	 * globalState reaches. Because of this, when several thresholds are met, the order of the
	 * checks decides the result. If none is met, it returns constants79[0].
	 */
	public static int getLevelIndex() {
		if (isAtLeast(globalState, GameState3.constants79[279])) {
			return GameState3.constants79[4];
		}
		if (isAtLeast(globalState, GameState3.constants79[280])) {
			return GameState3.constants79[17];
		}
		if (isAtLeast(globalState, GameState3.constants79[281])) {
			return GameState3.constants79[12];
		}
		final int index;
		if (isAtLeast(globalState, GameState3.constants79[260])) {
			index = GameState3.constants79[9];

			"".length();
			if (-(0x33 ^ 0x37) > 0) {
				return (0xb0 ^ 0x88) & ~(0x3c ^ 4);
			}
		} else {
			index = GameState3.constants79[0];
		}
		return index;
	}

	/**
	 * Returns -1, 0 or 1 by comparison rather than by subtraction, so extreme inputs cannot wrap.
	 * For example, x = Long.MIN_VALUE and y = 1 gives -1, while (int)(x - y) would not.
	 */
	private static int compareLongs2(final long x, final long y) {
		return x < y ? -1 : x == y ? 0 : 1;
	}
	
	/**
	 * Does nothing when getTileMap finds no map for this level. The second argument to getTileMap
	 * is true only when constants79[0] is non-zero.
	 */
	public final void drawLayers(final ScaledCanvas4 g, final int x, final int y, final int frame) {
		final TileMap tileMap;
		if (isNonNull(tileMap = getTileMap(this.level, GameState3.constants79[0] != 0))) {
			// The layer index advances only on frames where frameCount2 passes this check against
			// constants79[2], so it steps once every few frames rather than on each frame.
			if (isZero63(ClientCommandHandler.frameCount2 % GameState3.constants79[2])) {
				// Integer division can give zero, for example when there are fewer layers than
				// constants79[37]. A zero count would make the modulo below throw
				// ArithmeticException, so it is replaced by constants79[9].
				int count = tileMap.layers.size() / GameState3.constants79[37];
				if (isZero63(count)) {
					count = GameState3.constants79[9];
				}
				// The byte cast keeps indexBo between -128 and 127 whatever the modulo gives.
				this.indexBo = (byte) ((this.indexBo + GameState3.constants79[9]) % count);
			}
			// The tile is painted before its layer, so the layer draws over it. Both calls use the
			// same frame offset.
			tileMap.paintTile(g, x, y, offsetBy(frame), GameState3.constants79[0]);
			tileMap.paintLayerAt(g, x, y, offsetBy(frame), GameState3.constants79[0]);
		}
	}
	
	/**
	 * Requires a non-null controller. Each level tests controller.count against two entries joined
	 * by &&. Failing the first pair returns constants79[9], failing the second returns [12],
	 * failing the third gives [17], and passing all three gives [0].
	 */
	public final int getFacing() {
		if (isSameValue(this.controller.count, GameState3.constants79[9])
				&& isSameValue(this.controller.count, GameState3.constants79[12])) {
			if (isSameValue(this.controller.count, GameState3.constants79[17])
					&& isSameValue(this.controller.count, GameState3.constants79[4])) {
				int result;
				if (isSameValue(this.controller.count, GameState3.constants79[1])
						&& isSameValue(this.controller.count, GameState3.constants79[2])) {
					result = GameState3.constants79[0];
					"".length();
					if (-" ".length() >= (39 + 60 - 18 + 76 ^ 147 + 91 - 222 + 137)) {
						return (0x7c ^ 0x1c ^ (0x3d ^ 0x5b)) & (8 ^ 0x4e ^ (0xda ^ 0x9a) ^ -" ".length());
					}
				} else {
					result = GameState3.constants79[17];
				}
				return result;
			}
			return GameState3.constants79[12];
		}
		return GameState3.constants79[9];
	}
		
	/**
	 * Callers pass flag ? 1 : 0, so the result equals the original boolean.
	 */
	private static boolean isNonZero45(final int b) {
		return b != 0;
	}
	
	/**
	 * Adds counter multiples of constants79[37]. For example, a counter of 2 adds that entry
	 * twice. Because counter is a byte, it can also be negative and subtract.
	 */
	private int scaleWithFlag(final int value) {
		return value + this.counter * GameState3.constants79[37];
	}

	private static boolean isPositive(final int i) {
		return i > 0;
	}	
	
	/**
	 * Field order matters only where a field is assigned twice: state is set here and replaced at
	 * the end of the constructor.
	 */
	public GameState3() {
		this.state = RemoteConfig.ids[GameState3.constants79[2]];
		this.direction = RemoteConfig.ids[GameState3.constants79[3]];
		this.intArray = new int[GameState3.constants79[4]];
		this.label2 = "";
		this.zLevel = RemoteConfig.ids[GameState3.constants79[5]];
		this.originX = RemoteConfig.ids[GameState3.constants79[6]];
		this.pitch = RemoteConfig.ids[GameState3.constants79[7]];
		this.anchorX2 = RemoteConfig.ids[GameState3.constants79[8]];
		this.looping = RemoteConfig.flags[GameState3.constants79[9]];
		this.blocked = RemoteConfig.flags[GameState3.constants79[0]];
		this.visible3 = RemoteConfig.flags[GameState3.constants79[0]];
		this.flagged = RemoteConfig.flags[GameState3.constants79[0]];
		this.bordered = RemoteConfig.flags[GameState3.constants79[0]];
		this.background = new SyncVector4();
		this.parentNode = new SyncVector4();
		this.leafNode = new SyncVector4();
		this.pending3 = new SyncVector4();
		this.hidden2 = RemoteConfig.flags[GameState3.constants79[9]];
		// Both arrays start with every entry null. The blocked branch of leftInset reads slots, so
		// entries must be filled before blocked is set.
		this.slots = new TimeSpan[GameState3.constants79[1]];
		this.observers = new TimeSpan[GameState3.constants79[1]];
		this.animator = new SyncVector4();
		this.duration = RemoteConfig.ids[GameState3.constants79[10]];
		this.width2 = RemoteConfig.ids[GameState3.constants79[10]];
		this.longTwo = RemoteConfig.timestamps[GameState3.constants79[0]];
		this.ownerNode = new SyncVector4();
		this.icon = new SyncVector4();
		this.stage = RemoteConfig.ids[GameState3.constants79[0]];
		// The only field taken from the wall clock, in milliseconds since the epoch.
		this.lastSpawn = System.currentTimeMillis();
		this.targetIndex = RemoteConfig.ids[GameState3.constants79[0]];
		this.lastStamp = RemoteConfig.timestamps[GameState3.constants79[0]];
		this.hasTarget = RemoteConfig.flags[GameState3.constants79[0]];
		this.baseLevel = (short) RemoteConfig.ids[GameState3.constants79[9]];
		this.radius = (short) RemoteConfig.ids[GameState3.constants79[9]];
		this.cursor5 = RemoteConfig.ids[GameState3.constants79[9]];
		this.pending4 = RemoteConfig.ids[GameState3.constants79[9]];
		this.idleTimer = null;
		this.fadeTimer = null;
		this.motionModel = null;
		this.handle = null;
		this.cursor4 = RemoteConfig.ids[GameState3.constants79[0]];
		this.lastAngle = RemoteConfig.ids[GameState3.constants79[0]];
		this.secondaryValue = RemoteConfig.ids[GameState3.constants79[0]];
		this.baseX = RemoteConfig.ids[GameState3.constants79[0]];
		this.activeTile = RemoteConfig.ids[GameState3.constants79[0]];
		this.index2 = RemoteConfig.ids[GameState3.constants79[0]];
		this.pathIndex2 = RemoteConfig.ids[GameState3.constants79[0]];
		this.baseY2 = RemoteConfig.ids[GameState3.constants79[0]];
		this.indexBk = RemoteConfig.ids[GameState3.constants79[0]];
		// Plain assignment shares the RemoteConfig.matrices row, so writes through path also
		// change that row. The same holds for buffer2 below.
		this.path = RemoteConfig.matrices[GameState3.constants79[7]];
		this.level = (short) RemoteConfig.ids[GameState3.constants79[9]];
		this.layer = (short) RemoteConfig.ids[GameState3.constants79[9]];
		this.outputLevel = (short) RemoteConfig.ids[GameState3.constants79[9]];
		this.width = (short) RemoteConfig.ids[GameState3.constants79[9]];
		this.flags = (short) RemoteConfig.ids[GameState3.constants79[9]];
		this.shortEleven = (short) RemoteConfig.ids[GameState3.constants79[9]];
		this.shortSix = (short) RemoteConfig.ids[GameState3.constants79[9]];
		this.attachX = (short) RemoteConfig.ids[GameState3.constants79[9]];
		this.lastTick = (short) RemoteConfig.ids[GameState3.constants79[9]];
		this.pageNumber = (short) RemoteConfig.ids[GameState3.constants79[9]];
		this.shortEighteen = (short) RemoteConfig.ids[GameState3.constants79[9]];
		this.phase = (byte) RemoteConfig.ids[GameState3.constants79[0]];
		this.buffer2 = RemoteConfig.shortTables[GameState3.constants79[0]];
		this.baseY = RemoteConfig.ids[GameState3.constants79[0]];
		this.defaultOffsetX = RemoteConfig.ids[GameState3.constants79[0]];
		this.mode = (byte) RemoteConfig.ids[GameState3.constants79[11]];
		// The row count is constants79[2], and each row's length and cell positions come from
		// other entries. Any slot that no idxN names stays null.
		final int[][] tables = new int[GameState3.constants79[2]][];
		final int idx0 = GameState3.constants79[0];
		final int[] row0 = new int[GameState3.constants79[12]];
		row0[GameState3.constants79[0]] = GameState3.constants79[13];
		row0[GameState3.constants79[9]] = GameState3.constants79[14];
		tables[idx0] = row0;
		final int idx1 = GameState3.constants79[9];
		final int[] row1 = new int[GameState3.constants79[2]];
		row1[GameState3.constants79[0]] = GameState3.constants79[15];
		row1[GameState3.constants79[9]] = GameState3.constants79[15];
		row1[GameState3.constants79[12]] = GameState3.constants79[16];
		row1[GameState3.constants79[17]] = GameState3.constants79[16];
		row1[GameState3.constants79[4]] = GameState3.constants79[18];
		row1[GameState3.constants79[1]] = GameState3.constants79[18];
		tables[idx1] = row1;
		final int idx2 = GameState3.constants79[12];
		final int[] row2 = new int[GameState3.constants79[9]];
		row2[GameState3.constants79[0]] = GameState3.constants79[19];
		tables[idx2] = row2;
		final int idx3 = GameState3.constants79[17];
		final int[] row3 = new int[GameState3.constants79[9]];
		row3[GameState3.constants79[0]] = GameState3.constants79[20];
		tables[idx3] = row3;
		final int idx4 = GameState3.constants79[4];
		final int[] row4 = new int[GameState3.constants79[9]];
		row4[GameState3.constants79[0]] = GameState3.constants79[21];
		tables[idx4] = row4;
		final int idx5 = GameState3.constants79[1];
		final int[] row5 = new int[GameState3.constants79[2]];
		row5[GameState3.constants79[0]] = GameState3.constants79[13];
		row5[GameState3.constants79[9]] = GameState3.constants79[13];
		row5[GameState3.constants79[12]] = GameState3.constants79[13];
		row5[GameState3.constants79[17]] = GameState3.constants79[14];
		row5[GameState3.constants79[4]] = GameState3.constants79[14];
		row5[GameState3.constants79[1]] = GameState3.constants79[14];
		tables[idx5] = row5;
		// The table is published to the field only after every row is in place.
		this.costTable = tables;
		// This overwrites the value given at the top of the constructor, so state ends as
		// ids[constants79[22]].
		this.state = RemoteConfig.ids[GameState3.constants79[22]];
		
	}

	// Keeps only the reference that belongs to the given state and clears the others.
	private void resetForState(final int state) {
		// The branches are tried in order, so if two compared entries are equal, the earlier
		// branch wins. A zero state keeps anchor, constants79[9] keeps the target (clearTarget is
		// skipped), [12] keeps hoveredNode and [17] keeps source. Any other value leaves all four
		// untouched.
		if (isZero63(state)) {
			this.clearTarget();
			this.hoveredNode = null;
			this.source = null;
			"".length();
			if (-" ".length() >= 0) {
				return;
			}
		} else if (intEquals(state, GameState3.constants79[9])) {
			this.anchor = null;
			this.hoveredNode = null;
			this.source = null;
			"".length();
			if ((145 + 58 - 84 + 80 ^ 57 + 152 - 206 + 192) == 0) {
				return;
			}
		} else if (intEquals(state, GameState3.constants79[12])) {
			this.anchor = null;
			this.clearTarget();
			this.source = null;
			"".length();
			if (-"  ".length() > 0) {
				return;
			}
		} else if (intEquals(state, GameState3.constants79[17])) {
			this.anchor = null;
			this.clearTarget();
			this.hoveredNode = null;
		}
	}

}
