/*
 * Runs one on-screen sprite. It patrols around its spawn anchor, follows another actor or a block,
 * plays rows from the shared animSets table, fires effects, and draws itself with an optional bar,
 * rank label and status sprites. The update methods work in parallel: updateState moves the sprite
 * according to the mode of its animation set; advance and updateAnimation use cursor as a
 * two-phase approach-then-return state; moveTowardTarget steps toward parent and pendingTarget;
 * selectFrameState counts frameTimer down and then re-arms or retires the sequence held in target.
 * draw, drawFrame, drawGlyphs and drawLayer turn animFrame or animIndex into regions cut from the
 * set's first image on a ScaledCanvas4. Every number is read from the static constants71 table,
 * which initConstants must allocate before the static block builds the per-channel rows read by
 * lookupByte, lookupSecondaryEntry and lookupAltEntry.
 */
package unnamed;

/**
 * Declared final, so no subclass can change the update or draw paths. Callers steer it mostly
 * through public fields, which carry no checks, and through bindActor, setTarget, setParent,
 * setContext, configure and reset.
 */
public final class Actor3 extends ElementList {


    public short blockCount;
    /**
     * When set, updateState forces animFrame to constants71[1] and skips movement, the approach
     * and walk-back steps stop moving the actor, and draw cycles warning sprites above it.
     */
    public boolean blocked;
    /**
     * Block read by reset and selectFrameState, and dropped by selectFrameState once frameTimer
     * runs out. While looping is set, updateState reads target.direction on every call; with
     * target null that throws, and the catch in updateState ends the update silently.
     */
    public GameState3 target;
    /**
     * When set, updateState returns before moving or choosing a frame, and draw paints sprite
     * constants71[128] above the actor.
     */
    public boolean enabled;
    /**
     * Index into animSets for nearly every lookup in this class. Channel minus constants71[3] also
     * picks the row of byteTable, secondaryTable and altTables, and many branches test specific
     * channel values.
     */
    public int channel;
    /**
     * Set only in the nextBlock branch of updateState mode 4. When true, it forces colorIndex to
     * constants71[14] before the horizontal step.
     */
    private boolean forward;
    private boolean active;
    /**
     * Vertical direction multiplier in updateState modes 4 and 5: posY moves by the step times
     * sampleRate. It flips to constants71[14] once posY exceeds anchorY + constants71[48], and to
     * constants71[2] once posY drops below the shifting upper limit.
     */
    private int sampleRate = RemoteConfig.ids[constants71[0]];
    /**
     * Width used for the bar and the flagged sprites. draw fills it from the first image while it
     * is zero, or sets it to constants71[64] for active2 actors.
     */
    public int chunkSize;
    /**
     * Mapped to one of three codes by priorityCode.
     */
    public int minValue;
    /**
     * Together with code, picks the effect moveTowardTarget fires on arrival: zero means
     * TimedEffect2, constants71[2] means EffectTask. Set through configure.
     */
    private byte flags;
    /**
     * reset sets it from constants71[2] != 0 when a target exists and from constants71[1] != 0
     * otherwise. While it is true, updateState re-arms the sequence from target on every call, and
     * selectFrameState re-arms instead of retiring.
     */
    public boolean looping;
    /**
     * When set, draw paints sprite constants71[133] at the actor's position.
     */
    public boolean enabled2;
    private int pauseTicks;
    /**
     * Sequence state that many branches test. isInBounds folds it into its final result, draw
     * hides the bar and picks the timed stages by it, and the update methods rewrite it as the
     * actor moves.
     */
    public int mode;
    /**
     * Wall-clock time of the last random roll hit in updateState modes 1 to 3.
     */
    private long lastShotTime;
    /**
     * Spawn x from the constructor. The patrol range is anchorX ± animSets[channel].kind, and
     * every walk-back step aims here.
     */
    public int anchorX;
    /**
     * Spawn y. Walk-back aims here, and modes 4 and 5 turn vertically at limits measured from it.
     */
    public int anchorY;
    private SyncVector4 bounds;
    /**
     * Created once in the static block and shared by every instance.
     */
    public static SyncVector4 sharedRenderer;
    public int posX;
    public int posY;
    public int projectileX;
    public int readPosition;
    /**
     * Per-actor offset. updateState adds facing % constants71[20] to the step, so actors with
     * different facing values move at different speeds. findBySlot matches on it.
     */
    public short facing;
    /**
     * Index into GameState3.bobOffsets for the vertical bob in draw. It is a byte, so it can only
     * reach entries in byte range. Setting it to constants71[14] switches the bob off.
     */
    private byte frameCounter;
    /**
     * Selects the multi-part drawing path and buffer-driven frames. It also stops moveTowardTarget
     * from walking and replaces the measured size with constants71[64] in draw.
     */
    public boolean active2;
    /**
     * When set, updateState freezes animFrame, the approach and walk-back steps do not move the
     * actor, and draw blinks two sprites.
     */
    public boolean flagActive;
    /**
     * When set, draw ends with a sprite that hops around the actor as BackgroundScene.frameCounter
     * advances.
     */
    public boolean flagged;
    /**
     * Block whose state decides, in updateState mode 4 for channels from constants71[114] up,
     * whether the actor bounces in its range or drifts. While it is null, such actors stand still.
     */
    public GameState3 nextBlock;
    public boolean isEncoded;
    /**
     * Animation sets shared by all instances. Drawing and most updates index them by channel; the
     * constructor and selectFrameState index them by animationId.
     */
    public static ModelData[] animSets;
    /**
     * Event created by the latest construction with animationId constants71[7]. Each such
     * construction replaces it and adds the new one to sharedElements.
     */
    private static ScheduledEvent defaultContext;
    public static GameState3 defaultBlock;
    /**
     * Current amount shown by the bar. reset clears it, and draw shows it as a share of layer.
     */
    public int frameIndex2;
    /**
     * Position within getAnimSet().buffer for the self-advancing frame paths. It wraps to
     * constants71[1] after the last position.
     */
    private int frameIndex3;
    /**
     * Rows indexed by channel minus constants71[3], read by lookupByte with the tick wrapped to
     * the row length.
     */
    private static byte[][] byteTable;
    private static byte[][] fallbackTable;
    /**
     * Rows read by lookupAltEntry. Some are built here, and many share one array from
     * RemoteConfig.blobs.
     */
    private static byte[][] altTables;
    /**
     * Effect id for moveTowardTarget, where constants71[14] is swapped for constants71[146].
     * resetPhase acts only when it is positive.
     */
    private short code;
    /**
     * Table of every number this class uses, allocated by initConstants before anything else reads
     * it.
     */
    private static int[] constants71;
    /**
     * Phase of advance and updateAnimation: constants71[1] approaches and constants71[2] walks
     * back. reset and selectFrameState may store constants71[113], which neither method handles,
     * so both then do nothing.
     */
    private int cursor;
    /**
     * Countdown for selectFrameState. resetPhase reloads it with constants71[47].
     */
    private int frameTimer;
    /**
     * Actor moveTowardTarget steps toward in its first stage. It is cleared on arrival.
     */
    private Actor3 parent;
    /**
     * Block whose origin advance walks to, preferred over pending. Some channels in
     * spawnChannelEffect spawn their effect on it.
     */
    private GameState3 activeBlock;
    /**
     * Block moveTowardTarget approaches in its second stage. It is cleared on arrival so the
     * effect fires once.
     */
    private GameState3 pendingTarget;
    private byte alignment;
    /**
     * Index into the set's buffer, used when active2 is set in updateState. bindActor resets it,
     * and nothing in this class advances it.
     */
    private int frameIndex;
    /**
     * Stamped by reset. draw measures the time since it to pick the shrinking stages.
     */
    private long startTime;
    /**
     * Static, so each construction overwrites it with a new value from TrigTables2.randomRange.
     */
    private static long globalTimestamp;
    /**
     * Height that lifts the bar, labels and status sprites above the actor. It is cached from the
     * first image while it is zero, or set to constants71[64] for active2 actors.
     */
    public int scrollOffset;
    /**
     * Full amount for the bar; frameIndex2 is drawn as a share of it.
     */
    public int layer;
    /**
     * Horizontal direction. updateState multiplies the step by it, and draw mirrors sprites when
     * it is not positive. The update methods set it to constants71[1], constants71[2] or
     * constants71[14].
     */
    public int colorIndex = RemoteConfig.ids[constants71[0]];
    /**
     * Token stored by setContext.
     */
    private Token4 configHolder;
    /**
     * Frame position within the playing row for advance and updateAnimation. bindActor and
     * selectFrameState choose its starting value, and drawLayer uses it directly as a frame index.
     */
    private int animIndex;
    /**
     * Set only in the nextBlock branch of updateState mode 4. When true, it forces colorIndex to
     * constants71[2]; it is tested after forward, so it wins if both are set.
     */
    private boolean enabled3;
    /**
     * Rank index. Positive values select a StringConstants.rankNames entry, and three values also
     * make the bar taller and wider.
     */
    public short drawDepth;
    private int bufferOffset;
    private int count;
	
	/**
	 * Rows read by lookupSecondaryEntry, sized and indexed like byteTable.
	 */
	private static byte[][] secondaryTable;
    /** Actor followed while walking out. */
    private Actor3 pending;
    public short variant;
    /** Whether the animation row is being played. */
    public boolean flagBool2;
    /** Row of the animation set that is playing. */
    private int animRow;
    /** Selects which effect is spawned near the end of the animation. */
    private byte speedType;
    /** Row of the animation set to play next. */
    public int animationId;
    /**
     * Block updateAnimation walks toward. Its originX is read without a null check, so it must be
     * set whenever that method runs in the approach phase.
     */
    private GameState3 homeBlock;
    /** Sprite frame taken from the animation set. */
    private int animFrame;
    /** Effect id passed to the spawned effects. */
    private short speed;
    public short mask;
    public boolean destroyOnTimeout;
    /**
     * Team that findActiveSprite matches against.
     */
    public short ownerTeamId;
    private boolean indicatorAlwaysVisible;
    /**
     * Facing used by drawLayer: when it equals constants71[2], each part is mirrored.
     * selectFrameState sets it to the negated direction of the target.
     */
    public int direction = RemoteConfig.ids[Actor3.constants71[0]];
    public short originX;
    /**
     * A fresh list for each instance, created first in the constructor.
     */
    private SyncVector4 ownElements;
    private int tickCounter;
    /**
     * Chooses the starting frame in selectFrameState and excludes the actor from findActiveSprite.
     */
    public boolean damageIndicator;
    /**
     * When zero and a target exists, selectFrameState re-arms the sequence instead of retiring it.
     */
    public int packedAnimConfig;
    private int contextStep;
    public boolean paused;
    private byte state;
    /**
     * The constructor adds each new defaultContext to it, so it must refer to a list before an
     * actor with animationId constants71[7] is built.
     */
    public static SyncVector4 sharedElements;
    public int drawOrder;
    private long timestamp;
    public boolean visible;
    public boolean interactive;
    public int clusterIndex;
    public boolean forcedBlocked;
    public short kind;
    public short tag;
    /**
     * Image index isInBounds checks. For non-active2 actors it must be below the set's images
     * length and point at a non-null image, or the actor is not drawn.
     */
    private int handlerIndex;
    // ===== from Actor3.2.java =====

	static {
		// initConstants must stay first. Every array size, row index and byte value below reads
		// constants71, and before that call the field is still null, so any earlier read would
		// throw NullPointerException.
		initConstants();
		// Created once when the class loads; every Actor3 sees the same object.
		sharedRenderer = new SyncVector4();
		// Fill the lookup tables; every index, size and value is taken from constants71.
		byteTable = new byte[constants71[81]][];
		// bx names the row being filled. Each row is allocated first and then written element by
		// element through bx, so moving an element write above its row's allocation would write
		// into the previous row.
		int bx= constants71[1];
		byteTable[bx] = new byte[constants71[47]];
		// Each stored value passes through a byte cast, so a constant outside -128..127 keeps only
		// its low eight bits.
		byteTable[bx][constants71[1]] = (byte) constants71[13];
		byteTable[bx][constants71[2]] = (byte) constants71[47];
		byteTable[bx][constants71[20]] = (byte) constants71[19];
		byteTable[bx][constants71[13]] = (byte) constants71[46];
		// This row and the other bare allocations get no element writes, so Java leaves every
		// element at its default of zero and lookupByte returns that default for every tick on
		// such a row.
		byteTable[(bx=constants71[2])] = new byte[constants71[2]];
		byteTable[(bx=constants71[20])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[20];
		byteTable[bx][constants71[2]] = (byte) constants71[20];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		byteTable[bx][constants71[13]] = (byte) constants71[20];
		byteTable[bx][constants71[47]] = (byte) constants71[13];
		byteTable[bx][constants71[19]] = (byte) constants71[13];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[(bx=constants71[13])] = new byte[constants71[20]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[(bx=constants71[47])] = new byte[constants71[20]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[(bx=constants71[19])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[13];
		byteTable[bx][constants71[2]] = (byte) constants71[47];
		byteTable[bx][constants71[20]] = (byte) constants71[19];
		byteTable[(bx=constants71[46])] = new byte[constants71[2]];
		byteTable[(bx=constants71[0])] = new byte[constants71[46]];
		byteTable[bx][constants71[1]] = (byte) constants71[13];
		byteTable[bx][constants71[2]] = (byte) constants71[13];
		byteTable[bx][constants71[20]] = (byte) constants71[47];
		byteTable[bx][constants71[13]] = (byte) constants71[47];
		byteTable[bx][constants71[47]] = (byte) constants71[19];
		byteTable[bx][constants71[19]] = (byte) constants71[19];
		byteTable[(bx=constants71[12])] = new byte[constants71[2]];
		byteTable[(bx=constants71[18])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[13];
		byteTable[bx][constants71[2]] = (byte) constants71[47];
		byteTable[bx][constants71[20]] = (byte) constants71[19];
		// Rows differ in length. lookupByte wraps the tick by the row's own length, so a longer
		// row gives a longer repeating cycle.
		byteTable[(bx=constants71[45])] = new byte[constants71[19]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		byteTable[bx][constants71[13]] = (byte) constants71[13];
		byteTable[bx][constants71[47]] = (byte) constants71[47];
		byteTable[(bx=constants71[141])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[13];
		byteTable[bx][constants71[2]] = (byte) constants71[47];
		byteTable[bx][constants71[20]] = (byte) constants71[19];
		byteTable[(bx=constants71[55])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[47];
		byteTable[bx][constants71[2]] = (byte) constants71[19];
		byteTable[bx][constants71[20]] = (byte) constants71[46];
		byteTable[(bx=constants71[112])] = new byte[constants71[2]];
		byteTable[(bx=constants71[142])] = new byte[constants71[20]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[(bx=constants71[54])] = new byte[constants71[20]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[(bx=constants71[50])] = new byte[constants71[46]];
		byteTable[bx][constants71[1]] = (byte) constants71[13];
		byteTable[bx][constants71[2]] = (byte) constants71[13];
		byteTable[bx][constants71[20]] = (byte) constants71[47];
		byteTable[bx][constants71[13]] = (byte) constants71[47];
		byteTable[bx][constants71[47]] = (byte) constants71[19];
		byteTable[bx][constants71[19]] = (byte) constants71[19];
		byteTable[(bx=constants71[8])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		byteTable[(bx=constants71[150])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		byteTable[(bx=constants71[151])] = new byte[constants71[47]];
		byteTable[bx][constants71[1]] = (byte) constants71[19];
		byteTable[bx][constants71[2]] = (byte) constants71[46];
		byteTable[bx][constants71[20]] = (byte) constants71[0];
		byteTable[bx][constants71[13]] = (byte) constants71[12];
		byteTable[(bx=constants71[53])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		byteTable[(bx=constants71[152])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		byteTable[(bx=constants71[130])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		byteTable[(bx=constants71[153])] = new byte[constants71[47]];
		byteTable[bx][constants71[1]] = (byte) constants71[13];
		byteTable[bx][constants71[2]] = (byte) constants71[47];
		byteTable[bx][constants71[20]] = (byte) constants71[19];
		byteTable[bx][constants71[13]] = (byte) constants71[46];
		byteTable[(bx=constants71[48])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		byteTable[(bx=constants71[154])] = new byte[constants71[47]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		byteTable[bx][constants71[13]] = (byte) constants71[13];
		byteTable[(bx=constants71[127])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		byteTable[(bx=constants71[155])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		byteTable[(bx=constants71[129])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		byteTable[(bx=constants71[156])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		byteTable[(bx=constants71[99])] = new byte[constants71[2]];
		byteTable[(bx=constants71[157])] = new byte[constants71[2]];
		byteTable[(bx=constants71[158])] = new byte[constants71[2]];
		byteTable[(bx=constants71[126])] = new byte[constants71[2]];
		byteTable[(bx=constants71[159])] = new byte[constants71[13]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[bx][constants71[20]] = (byte) constants71[20];
		byteTable[(bx=constants71[160])] = new byte[constants71[2]];
		byteTable[(bx=constants71[161])] = new byte[constants71[2]];
		byteTable[(bx=constants71[162])] = new byte[constants71[46]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[(bx=constants71[163])] = new byte[constants71[45]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[bx][constants71[12]] = (byte) constants71[47];
		byteTable[bx][constants71[18]] = (byte) constants71[47];
		byteTable[(bx=constants71[164])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[(bx=constants71[64])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[(bx=constants71[165])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[(bx=constants71[166])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[(bx=constants71[167])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[(bx=constants71[168])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[(bx=constants71[169])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[(bx=constants71[170])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[(bx=constants71[171])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[(bx=constants71[52])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[(bx=constants71[172])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[(bx=constants71[173])] = new byte[constants71[12]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[1];
		byteTable[bx][constants71[20]] = (byte) constants71[2];
		byteTable[bx][constants71[13]] = (byte) constants71[2];
		byteTable[bx][constants71[47]] = (byte) constants71[20];
		byteTable[bx][constants71[19]] = (byte) constants71[20];
		byteTable[bx][constants71[46]] = (byte) constants71[13];
		byteTable[bx][constants71[0]] = (byte) constants71[13];
		byteTable[(bx=constants71[174])] = new byte[constants71[20]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[(bx=constants71[175])] = new byte[constants71[20]];
		byteTable[bx][constants71[1]] = (byte) constants71[1];
		byteTable[bx][constants71[2]] = (byte) constants71[2];
		byteTable[(bx=constants71[176])] = new byte[constants71[2]];
		byteTable[(bx=constants71[177])] = new byte[constants71[2]];
		byteTable[(bx=constants71[178])] = new byte[constants71[2]];
		byteTable[(bx=constants71[179])] = new byte[constants71[2]];
		byteTable[(bx=constants71[180])] = new byte[constants71[2]];
		byteTable[(bx=constants71[181])] = new byte[constants71[2]];
		byteTable[(bx=constants71[146])] = new byte[constants71[2]];
		byteTable[(bx=constants71[182])] = new byte[constants71[2]];
		byteTable[(bx=constants71[183])] = new byte[constants71[2]];
		byteTable[(bx=constants71[184])] = new byte[constants71[2]];
		byteTable[(bx=constants71[185])] = new byte[constants71[2]];
		byteTable[(bx=constants71[186])] = new byte[constants71[2]];
		byteTable[(bx=constants71[187])] = new byte[constants71[2]];
		byteTable[(bx=constants71[188])] = new byte[constants71[2]];
		byteTable[(bx=constants71[189])] = new byte[constants71[2]];
		byteTable[(bx=constants71[190])] = new byte[constants71[2]];
		byteTable[(bx=constants71[191])] = new byte[constants71[2]];
		byteTable[(bx=constants71[192])] = new byte[constants71[2]];
		byteTable[(bx=constants71[193])] = new byte[constants71[2]];
		byteTable[(bx=constants71[17])] = new byte[constants71[2]];
		byteTable[(bx=constants71[194])] = new byte[constants71[2]];
		byteTable[(bx=constants71[195])] = new byte[constants71[2]];
		byteTable[(bx=constants71[196])] = new byte[constants71[2]];
		byteTable[(bx=constants71[197])] = new byte[constants71[2]];
		byteTable[(bx=constants71[198])] = new byte[constants71[2]];
		byteTable[(bx=constants71[199])] = new byte[constants71[2]];
		byteTable[(bx=constants71[61])] = new byte[constants71[2]];
		byteTable[(bx=constants71[200])] = new byte[constants71[2]];
		byteTable[(bx=constants71[63])] = new byte[constants71[2]];
		byteTable[(bx=constants71[201])] = new byte[constants71[2]];
		byteTable[(bx=constants71[98])] = new byte[constants71[2]];
		byteTable[(bx=constants71[97])] = new byte[constants71[2]];
		byteTable[(bx=constants71[202])] = new byte[constants71[2]];
		byteTable[(bx=constants71[66])] = new byte[constants71[2]];
		byteTable[(bx=constants71[68])] = new byte[constants71[2]];
		byteTable[(bx=constants71[67])] = new byte[constants71[2]];
		byteTable[(bx=constants71[70])] = new byte[constants71[2]];
		byteTable[(bx=constants71[71])] = new byte[constants71[2]];
		byteTable[(bx=constants71[73])] = new byte[constants71[2]];
		byteTable[(bx=constants71[101])] = new byte[constants71[2]];
		byteTable[(bx=constants71[203])] = new byte[constants71[2]];
		byteTable[(bx=constants71[204])] = new byte[constants71[2]];
		byteTable[(bx=constants71[205])] = new byte[constants71[2]];
		byteTable[(bx=constants71[206])] = new byte[constants71[2]];
		byteTable[(bx=constants71[207])] = new byte[constants71[2]];
		byteTable[(bx=constants71[15])] = new byte[constants71[2]];
		byteTable[(bx=constants71[16])] = new byte[constants71[2]];
		byteTable[(bx=constants71[9])] = new byte[constants71[2]];
		byteTable[(bx=constants71[51])] = new byte[constants71[2]];
		byteTable[(bx=constants71[208])] = new byte[constants71[2]];
		byteTable[(bx=constants71[147])] = new byte[constants71[2]];
		byteTable[(bx=constants71[107])] = new byte[constants71[2]];
		byteTable[(bx=constants71[148])] = new byte[constants71[2]];
		byteTable[(bx=constants71[209])] = new byte[constants71[2]];
		byteTable[(bx=constants71[210])] = new byte[constants71[2]];
		byteTable[(bx=constants71[59])] = new byte[constants71[2]];
		byteTable[(bx=constants71[95])] = new byte[constants71[2]];
		byteTable[(bx=constants71[106])] = new byte[constants71[2]];
		byteTable[(bx=constants71[211])] = new byte[constants71[2]];
		byteTable[(bx=constants71[94])] = new byte[constants71[2]];
		byteTable[(bx=constants71[212])] = new byte[constants71[2]];
		byteTable[(bx=constants71[60])] = new byte[constants71[2]];
		byteTable[(bx=constants71[62])] = new byte[constants71[2]];
		byteTable[(bx=constants71[65])] = new byte[constants71[2]];
		byteTable[(bx=constants71[213])] = new byte[constants71[2]];
		byteTable[(bx=constants71[214])] = new byte[constants71[2]];
		byteTable[(bx=constants71[215])] = new byte[constants71[2]];
		byteTable[(bx=constants71[216])] = new byte[constants71[2]];
		byteTable[(bx=constants71[105])] = new byte[constants71[2]];
		byteTable[(bx=constants71[96])] = new byte[constants71[2]];
		// secondaryTable uses the same constants71[81] row count and the same row indices as
		// byteTable. Every filled row below repeats the same eight assignments over a row of
		// length constants71[12].
		secondaryTable= new byte[constants71[81]][];
		// Each filled row is its own array with identical contents, so writing into one row leaves
		// the others unchanged.
		secondaryTable[(bx=constants71[1])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[2])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[20])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[13])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[47])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[19])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[46])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[0])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[12])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[18])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[45])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[141])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[55])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[112])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[142])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[54])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[50])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[8])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[150])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[151])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[53])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[152])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[130])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[153])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[48])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[154])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[127])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[155])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[129])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[156])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[99])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[157])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[158])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[126])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[159])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[160])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[161])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[162])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[163])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[164])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[64])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[165])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[166])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[167])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[168])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[169])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[170])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[171])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[52])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[172])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		secondaryTable[(bx=constants71[173])] = new byte[constants71[12]];
		secondaryTable[bx][constants71[1]] = (byte) constants71[1];
		secondaryTable[bx][constants71[2]] = (byte) constants71[1];
		secondaryTable[bx][constants71[20]] = (byte) constants71[2];
		secondaryTable[bx][constants71[13]] = (byte) constants71[2];
		secondaryTable[bx][constants71[47]] = (byte) constants71[20];
		secondaryTable[bx][constants71[19]] = (byte) constants71[20];
		secondaryTable[bx][constants71[46]] = (byte) constants71[13];
		secondaryTable[bx][constants71[0]] = (byte) constants71[13];
		// From here on the rows are bare allocations of length constants71[2] with default
		// contents.
		secondaryTable[(bx=constants71[174])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[175])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[176])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[177])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[178])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[179])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[180])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[181])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[146])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[182])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[183])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[184])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[185])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[186])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[187])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[188])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[189])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[190])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[191])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[192])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[193])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[17])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[194])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[195])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[196])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[197])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[198])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[199])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[61])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[200])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[63])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[201])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[98])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[97])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[202])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[66])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[68])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[67])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[70])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[71])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[73])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[101])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[203])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[204])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[205])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[206])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[207])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[15])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[16])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[9])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[51])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[208])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[147])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[107])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[148])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[209])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[210])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[59])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[95])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[106])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[211])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[94])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[212])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[60])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[62])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[65])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[213])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[214])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[215])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[216])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[105])] = new byte[constants71[2]];
		secondaryTable[(bx=constants71[96])] = new byte[constants71[2]];
		// altTables mixes three kinds of rows: rows built from a five-value pattern, rows that
		// reuse RemoteConfig.blobs[constants71[13]], and rows built with the eight assignments
		// used in secondaryTable.
		altTables = new byte[constants71[81]][];
		// This five-value row of length constants71[19] is rebuilt as a separate array for several
		// later indices.
		altTables[(bx=constants71[1])] = new byte[constants71[19]];
		altTables[bx][constants71[1]] = (byte) constants71[19];
		altTables[bx][constants71[2]] = (byte) constants71[47];
		altTables[bx][constants71[20]] = (byte) constants71[13];
		altTables[bx][constants71[13]] = (byte) constants71[20];
		altTables[bx][constants71[47]] = (byte) constants71[2];
		// Plain assignment shares the array. Every row set from
		// RemoteConfig.blobs[constants71[13]] is one object, so a write through any of them shows
		// through all, and each row holds whatever that entry is when the class loads. If the
		// entry is null, lookupAltEntry's catch returns constants71[1].
		altTables[(bx=constants71[2])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[20])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[13])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[47])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[19])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[46])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[0])] = new byte[constants71[19]];
		altTables[bx][constants71[1]] = (byte) constants71[19];
		altTables[bx][constants71[2]] = (byte) constants71[47];
		altTables[bx][constants71[20]] = (byte) constants71[13];
		altTables[bx][constants71[13]] = (byte) constants71[20];
		altTables[bx][constants71[47]] = (byte) constants71[2];
		altTables[(bx=constants71[12])] = new byte[constants71[19]];
		altTables[bx][constants71[1]] = (byte) constants71[19];
		altTables[bx][constants71[2]] = (byte) constants71[47];
		altTables[bx][constants71[20]] = (byte) constants71[13];
		altTables[bx][constants71[13]] = (byte) constants71[20];
		altTables[bx][constants71[47]] = (byte) constants71[2];
		altTables[(bx=constants71[18])] = new byte[constants71[19]];
		altTables[bx][constants71[1]] = (byte) constants71[19];
		altTables[bx][constants71[2]] = (byte) constants71[47];
		altTables[bx][constants71[20]] = (byte) constants71[13];
		altTables[bx][constants71[13]] = (byte) constants71[20];
		altTables[bx][constants71[47]] = (byte) constants71[2];
		altTables[(bx=constants71[45])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[141])] = new byte[constants71[19]];
		altTables[bx][constants71[1]] = (byte) constants71[19];
		altTables[bx][constants71[2]] = (byte) constants71[47];
		altTables[bx][constants71[20]] = (byte) constants71[13];
		altTables[bx][constants71[13]] = (byte) constants71[20];
		altTables[bx][constants71[47]] = (byte) constants71[2];
		altTables[(bx=constants71[55])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[112])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[142])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[54])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[50])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[8])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[150])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[151])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[53])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[152])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[130])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[153])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[48])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[154])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[127])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[155])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[129])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[156])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[99])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[157])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[158])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[126])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[159])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[160])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[161])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[162])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[163])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[164])] = RemoteConfig.blobs[constants71[13]];
		altTables[(bx=constants71[64])] = RemoteConfig.blobs[constants71[13]];
		// These rows repeat the eight-value pattern of secondaryTable as separate arrays.
		altTables[(bx=constants71[165])] = new byte[constants71[12]];
		altTables[bx][constants71[1]] = (byte) constants71[1];
		altTables[bx][constants71[2]] = (byte) constants71[1];
		altTables[bx][constants71[20]] = (byte) constants71[2];
		altTables[bx][constants71[13]] = (byte) constants71[2];
		altTables[bx][constants71[47]] = (byte) constants71[20];
		altTables[bx][constants71[19]] = (byte) constants71[20];
		altTables[bx][constants71[46]] = (byte) constants71[13];
		altTables[bx][constants71[0]] = (byte) constants71[13];
		altTables[(bx=constants71[166])] = new byte[constants71[12]];
		altTables[bx][constants71[1]] = (byte) constants71[1];
		altTables[bx][constants71[2]] = (byte) constants71[1];
		altTables[bx][constants71[20]] = (byte) constants71[2];
		altTables[bx][constants71[13]] = (byte) constants71[2];
		altTables[bx][constants71[47]] = (byte) constants71[20];
		altTables[bx][constants71[19]] = (byte) constants71[20];
		altTables[bx][constants71[46]] = (byte) constants71[13];
		altTables[bx][constants71[0]] = (byte) constants71[13];
		altTables[(bx=constants71[167])] = new byte[constants71[12]];
		altTables[bx][constants71[1]] = (byte) constants71[1];
		altTables[bx][constants71[2]] = (byte) constants71[1];
		altTables[bx][constants71[20]] = (byte) constants71[2];
		altTables[bx][constants71[13]] = (byte) constants71[2];
		altTables[bx][constants71[47]] = (byte) constants71[20];
		altTables[bx][constants71[19]] = (byte) constants71[20];
		altTables[bx][constants71[46]] = (byte) constants71[13];
		altTables[bx][constants71[0]] = (byte) constants71[13];
		altTables[(bx=constants71[168])] = new byte[constants71[12]];
		altTables[bx][constants71[1]] = (byte) constants71[1];
		altTables[bx][constants71[2]] = (byte) constants71[1];
		altTables[bx][constants71[20]] = (byte) constants71[2];
		altTables[bx][constants71[13]] = (byte) constants71[2];
		altTables[bx][constants71[47]] = (byte) constants71[20];
		altTables[bx][constants71[19]] = (byte) constants71[20];
		altTables[bx][constants71[46]] = (byte) constants71[13];
		altTables[bx][constants71[0]] = (byte) constants71[13];
		altTables[(bx=constants71[169])] = new byte[constants71[12]];
		altTables[bx][constants71[1]] = (byte) constants71[1];
		altTables[bx][constants71[2]] = (byte) constants71[1];
		altTables[bx][constants71[20]] = (byte) constants71[2];
		altTables[bx][constants71[13]] = (byte) constants71[2];
		altTables[bx][constants71[47]] = (byte) constants71[20];
		altTables[bx][constants71[19]] = (byte) constants71[20];
		altTables[bx][constants71[46]] = (byte) constants71[13];
		altTables[bx][constants71[0]] = (byte) constants71[13];
		altTables[(bx=constants71[170])] = new byte[constants71[12]];
		altTables[bx][constants71[1]] = (byte) constants71[1];
		altTables[bx][constants71[2]] = (byte) constants71[1];
		altTables[bx][constants71[20]] = (byte) constants71[2];
		altTables[bx][constants71[13]] = (byte) constants71[2];
		altTables[bx][constants71[47]] = (byte) constants71[20];
		altTables[bx][constants71[19]] = (byte) constants71[20];
		altTables[bx][constants71[46]] = (byte) constants71[13];
		altTables[bx][constants71[0]] = (byte) constants71[13];
		altTables[(bx=constants71[171])] = new byte[constants71[12]];
		altTables[bx][constants71[1]] = (byte) constants71[1];
		altTables[bx][constants71[2]] = (byte) constants71[1];
		altTables[bx][constants71[20]] = (byte) constants71[2];
		altTables[bx][constants71[13]] = (byte) constants71[2];
		altTables[bx][constants71[47]] = (byte) constants71[20];
		altTables[bx][constants71[19]] = (byte) constants71[20];
		altTables[bx][constants71[46]] = (byte) constants71[13];
		altTables[bx][constants71[0]] = (byte) constants71[13];
		altTables[(bx=constants71[52])] = new byte[constants71[12]];
		altTables[bx][constants71[1]] = (byte) constants71[1];
		altTables[bx][constants71[2]] = (byte) constants71[1];
		altTables[bx][constants71[20]] = (byte) constants71[2];
		altTables[bx][constants71[13]] = (byte) constants71[2];
		altTables[bx][constants71[47]] = (byte) constants71[20];
		altTables[bx][constants71[19]] = (byte) constants71[20];
		altTables[bx][constants71[46]] = (byte) constants71[13];
		altTables[bx][constants71[0]] = (byte) constants71[13];
		altTables[(bx=constants71[172])] = new byte[constants71[12]];
		altTables[bx][constants71[1]] = (byte) constants71[1];
		altTables[bx][constants71[2]] = (byte) constants71[1];
		altTables[bx][constants71[20]] = (byte) constants71[2];
		altTables[bx][constants71[13]] = (byte) constants71[2];
		altTables[bx][constants71[47]] = (byte) constants71[20];
		altTables[bx][constants71[19]] = (byte) constants71[20];
		altTables[bx][constants71[46]] = (byte) constants71[13];
		altTables[bx][constants71[0]] = (byte) constants71[13];
		altTables[(bx=constants71[173])] = new byte[constants71[12]];
		altTables[bx][constants71[1]] = (byte) constants71[1];
		altTables[bx][constants71[2]] = (byte) constants71[1];
		altTables[bx][constants71[20]] = (byte) constants71[2];
		altTables[bx][constants71[13]] = (byte) constants71[2];
		altTables[bx][constants71[47]] = (byte) constants71[20];
		altTables[bx][constants71[19]] = (byte) constants71[20];
		altTables[bx][constants71[46]] = (byte) constants71[13];
		altTables[bx][constants71[0]] = (byte) constants71[13];
		// The remaining rows are bare allocations of length constants71[2].
		altTables[(bx=constants71[174])] = new byte[constants71[2]];
		altTables[(bx=constants71[175])] = new byte[constants71[2]];
		altTables[(bx=constants71[176])] = new byte[constants71[2]];
		altTables[(bx=constants71[177])] = new byte[constants71[2]];
		altTables[(bx=constants71[178])] = new byte[constants71[2]];
		altTables[(bx=constants71[179])] = new byte[constants71[2]];
		altTables[(bx=constants71[180])] = new byte[constants71[2]];
		altTables[(bx=constants71[181])] = new byte[constants71[2]];
		altTables[(bx=constants71[146])] = new byte[constants71[2]];
		altTables[(bx=constants71[182])] = new byte[constants71[2]];
		altTables[(bx=constants71[183])] = new byte[constants71[2]];
		altTables[(bx=constants71[184])] = new byte[constants71[2]];
		altTables[(bx=constants71[185])] = new byte[constants71[2]];
		altTables[(bx=constants71[186])] = new byte[constants71[2]];
		altTables[(bx=constants71[187])] = new byte[constants71[2]];
		altTables[(bx=constants71[188])] = new byte[constants71[2]];
		altTables[(bx=constants71[189])] = new byte[constants71[2]];
		altTables[(bx=constants71[190])] = new byte[constants71[2]];
		altTables[(bx=constants71[191])] = new byte[constants71[2]];
		altTables[(bx=constants71[192])] = new byte[constants71[2]];
		altTables[(bx=constants71[193])] = new byte[constants71[2]];
		altTables[(bx=constants71[17])] = new byte[constants71[2]];
		altTables[(bx=constants71[194])] = new byte[constants71[2]];
		altTables[(bx=constants71[195])] = new byte[constants71[2]];
		altTables[(bx=constants71[196])] = new byte[constants71[2]];
		altTables[(bx=constants71[197])] = new byte[constants71[2]];
		altTables[(bx=constants71[198])] = new byte[constants71[2]];
		altTables[(bx=constants71[199])] = new byte[constants71[2]];
		altTables[(bx=constants71[61])] = new byte[constants71[2]];
		altTables[(bx=constants71[200])] = new byte[constants71[2]];
		altTables[(bx=constants71[63])] = new byte[constants71[2]];
		altTables[(bx=constants71[201])] = new byte[constants71[2]];
		altTables[(bx=constants71[98])] = new byte[constants71[2]];
		altTables[(bx=constants71[97])] = new byte[constants71[2]];
		altTables[(bx=constants71[202])] = new byte[constants71[2]];
		altTables[(bx=constants71[66])] = new byte[constants71[2]];
		altTables[(bx=constants71[68])] = new byte[constants71[2]];
		altTables[(bx=constants71[67])] = new byte[constants71[2]];
		altTables[(bx=constants71[70])] = new byte[constants71[2]];
		altTables[(bx=constants71[71])] = new byte[constants71[2]];
		altTables[(bx=constants71[73])] = new byte[constants71[2]];
		altTables[(bx=constants71[101])] = new byte[constants71[2]];
		altTables[(bx=constants71[203])] = new byte[constants71[2]];
		altTables[(bx=constants71[204])] = new byte[constants71[2]];
		altTables[(bx=constants71[205])] = new byte[constants71[2]];
		altTables[(bx=constants71[206])] = new byte[constants71[2]];
		altTables[(bx=constants71[207])] = new byte[constants71[2]];
		altTables[(bx=constants71[15])] = new byte[constants71[2]];
		altTables[(bx=constants71[16])] = new byte[constants71[2]];
		altTables[(bx=constants71[9])] = new byte[constants71[2]];
		altTables[(bx=constants71[51])] = new byte[constants71[2]];
		altTables[(bx=constants71[208])] = new byte[constants71[2]];
		altTables[(bx=constants71[147])] = new byte[constants71[2]];
		altTables[(bx=constants71[107])] = new byte[constants71[2]];
		altTables[(bx=constants71[148])] = new byte[constants71[2]];
		altTables[(bx=constants71[209])] = new byte[constants71[2]];
		altTables[(bx=constants71[210])] = new byte[constants71[2]];
		altTables[(bx=constants71[59])] = new byte[constants71[2]];
		altTables[(bx=constants71[95])] = new byte[constants71[2]];
		altTables[(bx=constants71[106])] = new byte[constants71[2]];
		altTables[(bx=constants71[211])] = new byte[constants71[2]];
		altTables[(bx=constants71[94])] = new byte[constants71[2]];
		altTables[(bx=constants71[212])] = new byte[constants71[2]];
		altTables[(bx=constants71[60])] = new byte[constants71[2]];
		altTables[(bx=constants71[62])] = new byte[constants71[2]];
		altTables[(bx=constants71[65])] = new byte[constants71[2]];
		altTables[(bx=constants71[213])] = new byte[constants71[2]];
		altTables[(bx=constants71[214])] = new byte[constants71[2]];
		altTables[(bx=constants71[215])] = new byte[constants71[2]];
		altTables[(bx=constants71[216])] = new byte[constants71[2]];
		altTables[(bx=constants71[105])] = new byte[constants71[2]];
		altTables[(bx=constants71[96])] = new byte[constants71[2]];
	}
    // ===== from Actor3.3.java =====

    private static boolean differs(int first, int second) {
        // Mostly used in negated pairs: !(differs(channel, a) && differs(channel, b)) is true when
        // channel equals a or b.
        return first != second;
    }

    /**
     * Walks toward the followed actor or block, plays the animation row and
     * walks back home once the anchor limit is crossed.
     */
    private void advance() {
        // One step per call. cursor constants71[1] runs the approach and constants71[2] the
        // walk-back; any other cursor value, such as constants71[113] from reset, leaves the actor
        // untouched.
        if (isZero54(cursor)) {
            // Both target coordinates start at constants71[1] and stay there when neither pending
            // nor activeBlock is set, so the actor then heads for that fixed point.
            int targetX = constants71[1];
            int targetY = constants71[1];
            // The followed actor's position is re-read on every call, so the target moves with it.
            if (isNotNull34(pending)) {
                targetX = pending.posX;
                targetY = pending.posY;
            }
            // The block check runs after the followed actor, so when both are set the block's
            // position wins. With neither set, both coordinates keep the default from
            // constants71[1].
            if (isNotNull34(activeBlock)) {
                targetX = activeBlock.originX;
                targetY = activeBlock.originY2;
            }
            // animRow is copied from animationId on every approach call, so a new animationId
            // takes effect on the next call even in the middle of a row.
            animRow = animationId;
            int facing;
            // colorIndex becomes constants71[1] when the actor is at or right of the target and
            // constants71[2] when it is left of it. The effect branches below test colorIndex for
            // zero to choose the effect's direction.
            if (greaterOrEqual(posX, targetX)) {
                facing = constants71[1];
                "".length();
                if ((0x30 ^ 0x50 ^ (0xd2 ^ 0xb6)) < "   ".length()) {
                    return;
                }
            } else {
                facing = constants71[2];
            }
            colorIndex = facing;
            if (isNonZero(flagBool2 ? 1 : 0)) {
                // The row plays one frame per call, and only while flagBool2 is set.
                animIndex += constants71[2];
                // Reaching the row length ends the sequence: the index returns to constants71[1],
                // mode becomes constants71[20], both targets are cleared and cursor returns to the
                // approach phase. This runs before the effect test, so that test sees the reset
                // index.
                if (greaterOrEqual(animIndex,
                        animSets[channel].layers[animRow].length)) {
                    animIndex = constants71[1];
                    mode = constants71[20];
                    pending = null;
                    activeBlock = null;
                    cursor = constants71[1];
                    pauseTicks = constants71[1];
                }
                // The effect fires only on the tick the index lands on this frame, a fixed offset
                // of constants71[20] before the row length. It fires at most once per play of the
                // row.
                if (isEqual21(animIndex,
                        animSets[channel].layers[animRow].length - constants71[20])) {
                    // speedType zero spawns a TimedEffect2; speedType constants71[2] with speed
                    // above constants71[14] plays an EffectTask. Any other combination fires
                    // nothing.
                    if (isZero54(speedType)) {
                        int effectId;
                        // A speed equal to constants71[14] is replaced by the fixed effect id
                        // constants71[146]. Any other speed is used as the effect id directly.
                        if (isEqual21(speed, constants71[14])) {
                            effectId = constants71[146];
                            "".length();
                            if (" ".length() >= "  ".length()) {
                                return;
                            }
                        } else {
                            effectId = speed;
                        }
                        // The effect appears at the target point, not at the actor.
                        int effectX = targetX;
                        int effectY = targetY;
                        int scale = constants71[2];
                        int direction;
                        // The effect direction is constants71[14] when colorIndex is zero and
                        // constants71[2] otherwise. The later byte cast keeps its low eight bits.
                        if (isZero54(colorIndex)) {
                            direction = constants71[14];
                            "".length();
                            if (" ".length() == 0) {
                                return;
                            }
                        } else {
                            direction = constants71[2];
                        }
                        TimedEffect2.spawnWithDirection(effectId, effectX, effectY, scale, (byte) direction);
                        "".length();
                        if (((0x3d ^ 0x2b ^ (0x55 ^ 0x5d)) & (0xf5 ^ 0x85 ^ (0x32 ^ 0x5c) ^ -" ".length())) != 0) {
                            return;
                        }
                    } else if (isEqual21(speedType, constants71[2])
                            && isGreaterThan(speed, constants71[14])) {
                        // EffectTask.play gets the same point and direction rule, plus a fixed
                        // scale of constants71[2] and duration of constants71[14].
                        short effectId = speed;
                        int effectX = targetX;
                        int effectY = targetY;
                        int scale = constants71[2];
                        int duration = constants71[14];
                        int direction;
                        if (isZero54(colorIndex)) {
                            direction = constants71[14];
                            "".length();
                            if (" ".length() > "   ".length()) {
                                return;
                            }
                        } else {
                            direction = constants71[2];
                        }
                        EffectTask.play(effectId, effectX, effectY, (byte) scale, (short) duration, direction);
                    }
                }
                // animationId and animRow are equal here, since both were set during this call.
                // The end-of-row reset above runs first, so an index that reached the row length
                // is replaced before this read.
                animFrame = animSets[channel].layers[animationId][animIndex];
            }
            // The approach moves only posX, by the remaining gap divided by constants71[13].
            // Integer division truncates toward zero, so once the gap is smaller than that divisor
            // in size, the step is zero and posX stays short of the target. It also needs a
            // non-zero set mode and flagActive, enabled and blocked all clear.
            if (isNonZero(animSets[channel].mode) && isZero54(flagActive ? 1 : 0)
                    && isZero54(enabled ? 1 : 0) && isZero54(blocked ? 1 : 0)) {
                posX += (targetX - posX) / constants71[13];
            }
            // Crossing either side of anchorX ± animSets[channel].kind switches to the walk-back step. Only
            // the lower side returns at once.
            if (isGreaterThan(posX, anchorX + animSets[channel].kind)) {
                // The upper side only changes cursor. The method then falls through to the lower
                // test, which cannot hold at the same time while kind is not negative.
                cursor = constants71[2];
            }
            if (isLess3(posX, anchorX - animSets[channel].kind)) {
                cursor = constants71[2];
                return;
            }
            "".length();
            if (null != null) {
                return;
            }
        } else if (isEqual21(cursor, constants71[2])) {
            // walk back to the home position
            if (isNonZero(animSets[channel].mode) && isZero54(flagActive ? 1 : 0)
                    && isZero54(enabled ? 1 : 0) && isZero54(blocked ? 1 : 0)) {
                // Walk-back covers the gap divided by constants71[47] on both axes, so the steps
                // shrink as the actor nears the anchor.
                posX += (anchorX - posX) / constants71[47];
                posY += (anchorY - posY) / constants71[47];
            }
            // Arrival needs both gaps, measured after this call's step, to be under
            // constants71[19] in absolute size.
            if (isLess3(TrigTables2.abs(anchorX - posX), constants71[19])
                    && isLess3(TrigTables2.abs(anchorY - posY), constants71[19])) {
                // Arrival resets the phase as the end of a row does, but leaves pending and
                // activeBlock as they are.
                mode = constants71[20];
                animIndex = constants71[1];
                cursor = constants71[1];
                pauseTicks = constants71[1];
            }
        }
    }

    public final ModelData getAnimSet() {
        // Re-read on every call, so a channel change takes effect at once. channel must index
        // animSets, or the call throws ArrayIndexOutOfBoundsException, which the drawing methods
        // catch and print.
        return animSets[channel];
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    public final void setTarget(GameState3 activeBlock) {
        // Despite the method name, this sets activeBlock, which advance follows in preference to
        // pending and which spawnChannelEffect uses for some channels. The target field is not
        // touched.
        this.activeBlock = activeBlock;
    }

    public final void resetPhase() {
        // Only a positive code re-arms: frameTimer gets constants71[47] for selectFrameState to
        // count down, and mode becomes constants71[0]. A code of zero or below leaves both fields
        // unchanged.
        if (isPositive(code)) {
            frameTimer = constants71[47];
            mode = constants71[0];
        }
    }

    /**
     * Like {@link #advance()}, but walks toward the home block and spawns the
     * effect every tick while no animation row is playing.
     */
    private void updateAnimation() {
        // Same two phases as advance, chosen by cursor. The target here is always homeBlock's
        // origin, and colorIndex is updated only when the set's level is positive.
        if (isZero54(cursor)) {
            int defaultX = constants71[1];
            int defaultY = constants71[1];
            // homeBlock is read without a null check, so it must be set whenever the approach
            // phase runs.
            int targetX = homeBlock.originX;
            int targetY = homeBlock.originY2;
            animRow = animationId;
            // With a level of zero or below, colorIndex keeps its previous value, so the effect
            // direction below follows the last facing.
            if (isPositive(animSets[channel].level)) {
                int facing;
                if (greaterOrEqual(posX, targetX)) {
                    facing = constants71[1];
                    "".length();
                    if (-"  ".length() >= 0) {
                        return;
                    }
                } else {
                    facing = constants71[2];
                }
                colorIndex = facing;
            }
            if (isNonZero(flagBool2 ? 1 : 0)) {
                animIndex += constants71[2];
                // The end of the row resets exactly as in advance, including clearing pending and
                // activeBlock, though this method never reads them.
                if (greaterOrEqual(animIndex,
                        animSets[channel].layers[animRow].length)) {
                    animIndex = constants71[1];
                    mode = constants71[20];
                    pending = null;
                    activeBlock = null;
                    cursor = constants71[1];
                    pauseTicks = constants71[1];
                }
                // In this method the effect fires constants71[2] frames before the row length
                // rather than constants71[20].
                if (isEqual21(animIndex,
                        animSets[channel].layers[animRow].length - constants71[2])) {
                    if (isZero54(speedType)) {
                        // No swap to constants71[146] here: speed goes to spawnWithDirection as it
                        // is, unlike in advance.
                        short effectId = speed;
                        int scale = constants71[2];
                        int direction;
                        if (isZero54(colorIndex)) {
                            direction = constants71[14];
                            "".length();
                            if (null != null) {
                                return;
                            }
                        } else {
                            direction = constants71[2];
                        }
                        TimedEffect2.spawnWithDirection(effectId, targetX, targetY, scale, (byte) direction);
                        "".length();
                        if ("   ".length() <= 0) {
                            return;
                        }
                    } else if (isEqual21(speedType, constants71[2])
                            && isGreaterThan(speed, constants71[14])) {
                        short effectId = speed;
                        int scale = constants71[2];
                        int duration = constants71[14];
                        int direction;
                        if (isZero54(colorIndex)) {
                            direction = constants71[14];
                            "".length();
                            if (((4 ^ 0x2c ^ (0x59 ^ 0x2a))
                                    & (77 + 13 - -124 + 14 ^ 163 + 50 - 120 + 98 ^ -" ".length())) >= "  ".length()) {
                                return;
                            }
                        } else {
                            direction = constants71[2];
                        }
                        EffectTask.play(effectId, targetX, targetY, (byte) scale, (short) duration, direction);
                    }
                }
                animFrame = animSets[channel].layers[animationId][animIndex];
                "".length();
                if (-"   ".length() >= 0) {
                    return;
                }
            } else {
                // With no row playing, animIndex and animFrame stay unchanged while the effect is
                // spawned at the home block.
                short effectId = speed;
                int scale = constants71[2];
                int direction;
                if (isZero54(colorIndex)) {
                    direction = constants71[14];
                    "".length();
                    if ("   ".length() < -" ".length()) {
                        return;
                    }
                } else {
                    direction = constants71[2];
                }
                TimedEffect2.spawnWithDirection(effectId, targetX, targetY, scale, (byte) direction);
            }
            // The approach step here needs a non-zero set mode, flagActive clear, and enabled and
            // blocked both set. The step is the gap divided by constants71[13], on posX only.
            if (isNonZero(animSets[channel].mode) && isZero54(flagActive ? 1 : 0)
                    && isNonZero(enabled ? 1 : 0) && isNonZero(blocked ? 1 : 0)) {
                posX += (targetX - posX) / constants71[13];
            }
            // The range limits and phase switch match advance: crossing anchorX ± kind moves to
            // the walk-back phase.
            if (isGreaterThan(posX, anchorX + animSets[channel].kind)) {
                cursor = constants71[2];
            }
            if (isLess3(posX, anchorX - animSets[channel].kind)) {
                cursor = constants71[2];
                return;
            }
            "".length();
            if (-(0x45 ^ 0x1c ^ (0xf5 ^ 0xa9)) >= 0) {
                return;
            }
        } else if (isEqual21(cursor, constants71[2])) {
            // walk back to the home position
            if (isNonZero(animSets[channel].mode) && isZero54(flagActive ? 1 : 0)
                    && isZero54(enabled ? 1 : 0) && isZero54(blocked ? 1 : 0)) {
                // Same easing step and arrival test as the walk-back in advance.
                posX += (anchorX - posX) / constants71[47];
                posY += (anchorY - posY) / constants71[47];
            }
            if (isLess3(TrigTables2.abs(anchorX - posX), constants71[19])
                    && isLess3(TrigTables2.abs(anchorY - posY), constants71[19])) {
                mode = constants71[20];
                animIndex = constants71[1];
                cursor = constants71[1];
                pauseTicks = constants71[1];
            }
        }
    }
    // ===== from Actor3.4.java =====

    public final void spawnChannelEffect() {
        // Tests run top to bottom, and the first matching channel spawns one effect and returns. A
        // channel that matches none spawns nothing. The third argument is constants71[2]
        // everywhere except for the constants71[74]/constants71[75] pair.
        if (Actor3.isEqual21(this.channel, constants71[65])) {
            TimedEffect2.spawnOn(constants71[97], GameState3.getInstance(), constants71[2]);
            return;
        }
        if (Actor3.isEqual21(this.channel, constants71[62])) {
            TimedEffect2.spawnOn(constants71[63], GameState3.getInstance(), constants71[2]);
            return;
        }
        if (Actor3.isEqual21(this.channel, constants71[69])) {
            TimedEffect2.spawnOn(constants71[71], GameState3.getInstance(), constants71[2]);
            return;
        }
        if (Actor3.isEqual21(this.channel, constants71[72])) {
            TimedEffect2.spawnOn(constants71[73], GameState3.getInstance(), constants71[2]);
            return;
        }
        // !(differs && differs) reads as "channel equals either value". Every two-channel group
        // below uses the same form.
        if (!(Actor3.differs(this.channel, constants71[74]) && Actor3.differs(this.channel, constants71[75]))) {
            TimedEffect2.spawnOn(constants71[106], GameState3.getInstance(), constants71[20]);
            return;
        }
        if (!(Actor3.differs(this.channel, constants71[76]) && Actor3.differs(this.channel, constants71[77]))) {
            TimedEffect2.spawnOn(constants71[105], GameState3.getInstance(), constants71[2]);
            return;
        }
        if (!(Actor3.differs(this.channel, constants71[78]) && Actor3.differs(this.channel, constants71[79]))) {
            TimedEffect2.spawnOn(constants71[105], GameState3.getInstance(), constants71[2]);
            return;
        }
        if (Actor3.isEqual21(this.channel, constants71[80])) {
            TimedEffect2.spawnOn(constants71[100], GameState3.getInstance(), constants71[2]);
            return;
        }
        if (!(Actor3.differs(this.channel, constants71[82]) && Actor3.differs(this.channel, constants71[83]))) {
            // These channels spawn at activeBlock instead of the GameState3 instance.
            TimedEffect2.spawnOn(constants71[104], this.activeBlock, constants71[2]);
            return;
        }
        if (Actor3.isEqual21(this.channel, constants71[56])) {
            TimedEffect2.spawnOn(constants71[147], this.activeBlock, constants71[2]);
            return;
        }
        if (Actor3.isEqual21(this.channel, constants71[56])) {
            TimedEffect2.spawnOn(constants71[148], this.activeBlock, constants71[2]);
            return;
        }
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    private static boolean isNotNull34(Object object) {
        return object != null;
    }

    /**
     * Draws the current animFrame mirrored at the caller's x and y rather than at posX and posY,
     * and only the parts whose alphaData is zero.
     */
    public final void drawGlyphs(ScaledCanvas4 graphics, int x, int y) {
        try {
            // animFrame must index the set's frames array; if it does not, the catch below reports
            // it.
            FrameData glyphBuffers = this.getAnimSet().frames[this.animFrame];
            int i = constants71[1];
            // shortWidths sets the loop length, so pixelData, alphaData and shortOffsets must be at least as
            // long.
            while (Actor3.isLess3(i, glyphBuffers.shortWidths.length)) {
                if (Actor3.isZero54(glyphBuffers.alphaData[i])) {
                    // pixelData[i] picks the Bounds5 region within the set, so each entry must be
                    // a valid index into the set's bounds.
                    Bounds5 bounds = this.getAnimSet().bounds[glyphBuffers.pixelData[i]];
                    int srcX = bounds.left;
                    int srcY = bounds.top;
                    int srcWidth = bounds.right;
                    int srcHeight = bounds.bottom;
                    short offsetX = glyphBuffers.shortWidths[i];
                    short offsetY = glyphBuffers.shortOffsets[i];
                    // clip the source region to the bounds of the first image
                    if (Actor3.isGreaterThan(srcX, this.getAnimSet().images[constants71[1]].getWidth())) {
                        srcX = constants71[1];
                    }
                    if (Actor3.isGreaterThan(srcY, this.getAnimSet().images[constants71[1]].getHeight())) {
                        srcY = constants71[1];
                    }
                    // Trims the width so the region stops at the image edge. For example, with
                    // image width 100, srcX 90 and srcWidth 20, srcWidth becomes 10.
                    if (Actor3.isGreaterThan(srcX + srcWidth, this.getAnimSet().images[constants71[1]].getWidth())) {
                        srcWidth = this.getAnimSet().images[constants71[1]].getWidth() - srcX;
                    }
                    // Height is trimmed as the width is: image height 64, srcY 60 and srcHeight 10
                    // leave srcHeight 4.
                    if (Actor3.isGreaterThan(srcY + srcHeight, this.getAnimSet().images[constants71[1]].getHeight())) {
                        srcHeight = this.getAnimSet().images[constants71[1]].getHeight() - srcY;
                    }
                    // left and top are passed as the source x and y, and right and bottom as the
                    // width and height. Destination x example: with x 50, offsetX 5 and width 10, the
                    // destination x is 35.
                    graphics.drawRegion(this.getAnimSet().images[constants71[1]], srcX, srcY, srcWidth, srcHeight, constants71[20], x + -(offsetX + srcWidth), y + offsetY, constants71[1]);
                }
                ++i;
            }
            return;
        }
        catch (Exception exception) {
            // A failure prints the stack trace and the channel on System.err and returns. Parts
            // already drawn stay on the canvas, and later parts of the frame are skipped.
            exception.printStackTrace();
            System.err.println(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants71[149]]).append(this.channel)));
            return;
        }
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private int lookupByte(int tick) {
        // The row index is channel minus constants71[3] and is evaluated even for excluded
        // channels. A negative tick gives a negative remainder and an out-of-range index.
        int index = tick % Actor3.byteTable[this.channel - constants71[3]].length;
        // Six channels always get constants71[1]; all others read the row byte. Example of the
        // wrap: tick 25 with a row of length 8 gives index 25 % 8 = 1. This method has no catch,
        // so a null row throws NullPointerException and a zero-length row throws
        // ArithmeticException.
        return Actor3.differs(this.channel, constants71[85]) && Actor3.differs(this.channel, constants71[87]) && Actor3.differs(this.channel, constants71[88]) && Actor3.differs(this.channel, constants71[89]) && Actor3.differs(this.channel, constants71[90]) && Actor3.differs(this.channel, constants71[93]) ? Actor3.byteTable[this.channel - constants71[3]][index] : constants71[1];
    }

    private static boolean isGreaterThan(int n, int n2) {
        return n > n2;
    }
    // ===== from Actor3.5.java =====

	public final void draw(ScaledCanvas4 g) {
		// Sets colorIndex to constants71[1] when the set's kind equals constants71[0]. A channel
		// outside animSets or a null set throws here, and the catch leaves colorIndex unchanged.
		try {
			if (isEqual21(animSets[this.channel].kind, constants71[0]))
				colorIndex = constants71[1];
		} catch (Exception e) {
			// a missing animation set keeps the current value
		}
		// Nothing at all is drawn unless isInBounds holds.
		if (isNonZero(isInBounds() ? 1 : 0)) {
			// drawY is posY plus the optional bob. The body and labels use drawY, but the
			// self-advancing multi-part path places its parts from posY, so those parts do not
			// bob.
			int drawY = posY;
			// only these channels advance the bob offset
			if (!differs(this.channel, constants71[115]) || !differs(this.channel, constants71[116])
					|| !differs(this.channel, constants71[117]) || isEqual21(this.channel, constants71[118])) {
				// frameCounter steps by constants71[2] and wraps to constants71[1] once it passes
				// bobOffsets.length - constants71[2], which keeps it a usable index into
				// GameState3.bobOffsets.
				frameCounter += constants71[2];
				if (isGreaterThan(frameCounter, GameState3.bobOffsets.length - constants71[2]))
					frameCounter = (byte) constants71[1];
			}
			// The bob applies only while frameCounter is above constants71[14]. updateState sets
			// it to constants71[14] for channels outside this group, which switches their bob off.
			if (isGreaterThan(frameCounter, constants71[14]))
				drawY += GameState3.bobOffsets[frameCounter];
			ModelData animSet = animSets[this.channel];
			if (isZero54(this.active2 ? 1 : 0)) {
				// Sizes are measured once: a zero chunkSize or scrollOffset is filled from the
				// first image, and a non-zero value is kept.
				if (isZero54(this.chunkSize))
					chunkSize = ScaledCanvas4.widthOf(animSet.images[constants71[1]]);
				if (isZero54(this.scrollOffset))
					scrollOffset = ScaledCanvas4.heightOf(animSet.images[constants71[1]]);
			} else
				scrollOffset = chunkSize = constants71[64];
			// renderAll runs before the body and renderFront after it, so anything they paint lies
			// under and over the sprite respectively.
			renderAll(g, posX, drawY, constants71[1]);
			try {
				// transform is constants71[1] for a positive colorIndex and constants71[20]
				// otherwise. Channel constants71[119] always uses constants71[1].
				int transform = isPositive(colorIndex) ? (constants71[1]) : (constants71[20]);
				if (isEqual21(this.channel, constants71[119]))
					transform = constants71[1];
				// Channels constants71[15] and constants71[16] in mode constants71[2] take the
				// timed shrinking branch further down; every other case draws the regular body.
				if ((differs(this.channel, constants71[15]) && !isEqual21(this.channel, constants71[16]))
						|| (!isEqual21(mode, constants71[2]))) {
					// active2 actors are drawn from frame parts; all others draw one whole image,
					// animSet.images[animFrame].
					if (isNonZero(this.active2 ? 1 : 0)) {
						// A set without a frames array draws no body for an active2 actor.
						if (isNotNull34(getAnimSet().frames)) {
							// Channels below constants71[114] draw the current animFrame without
							// advancing it. Other channels step through the set's buffer themselves
							// below.
							if (isLess3(this.channel, constants71[114])) {
								// Parts face one way with transform constants71[1] and the x
								// offset added when colorIndex is positive, and are mirrored with
								// transform constants71[20] and the offset subtracted otherwise.
								// Both lift y by constants71[2] and differ in anchor.
								FrameData animFrameEntry = getAnimSet().frames[animFrame];
								// shortWidths sets the part count, so pixelData and shortOffsets must be at
								// least as long.
								for (int i = constants71[1]; isLess3(i, animFrameEntry.shortWidths.length); ++i) {
									ModelData current = getAnimSet();
									byte entryIndex = animFrameEntry.pixelData[i];
									Bounds5 region = current.bounds[entryIndex];
									if (isPositive(colorIndex)) {
										g.drawRegion(getAnimSet().images[constants71[1]], region.left,
												region.top, region.right, region.bottom, constants71[1],
												posX + animFrameEntry.shortWidths[i],
												drawY + animFrameEntry.shortOffsets[i] - constants71[2], constants71[53]);
									} else {
										g.drawRegion(getAnimSet().images[constants71[1]], region.left,
												region.top, region.right, region.bottom, constants71[20],
												posX - animFrameEntry.shortWidths[i],
												drawY + animFrameEntry.shortOffsets[i] - constants71[2], constants71[48]);
									}
								}
							} else {
								// obj is this, so the frame counters advanced here are the actor's
								// own fields.
								Actor3 obj = this;
								try {
									// The sequence advances only on ticks where BackgroundScene.frameCounter divides
									// evenly by constants71[20], and never while mode equals
									// constants71[13].
									if (isZero54(BackgroundScene.frameCounter % constants71[20])
											&& differs(obj.mode, constants71[13])) {
										// frameIndex3 wraps to constants71[1] once it passes the
										// last buffer position, and the buffer maps that position
										// to the frame number stored in animFrame.
										obj.frameIndex3 += constants71[2];
										if (isGreaterThan(obj.frameIndex3,
												obj.getAnimSet().buffer.length - constants71[2]))
											obj.frameIndex3 = constants71[1];
										obj.animFrame = obj.getAnimSet().buffer[obj.frameIndex3];
									}
									FrameData animFrameData = obj.getAnimSet().frames[obj.animFrame];
									for (int part = constants71[1]; isLess3(part, animFrameData.shortWidths.length); ++part) {
										// Parts whose alphaData entry is zero are not drawn.
										if (isNonZero(animFrameData.alphaData[part])) {
											Bounds5 segment = obj.getAnimSet().bounds[animFrameData.pixelData[part]];
											int sx = segment.left;
											int sy = segment.top;
											int sw = segment.right;
											int sh = segment.bottom;
											int offsetX = animFrameData.shortWidths[part];
											short offsetY = animFrameData.shortOffsets[part];
											// clip the region to the image bounds
											if (isGreaterThan(sx, obj.getAnimSet().images[constants71[1]]
													.getWidth()))
												sx = constants71[1];
											if (isGreaterThan(sy, obj.getAnimSet().images[constants71[1]]
													.getHeight()))
												sy = constants71[1];
											if (isGreaterThan(sx + sw, obj.getAnimSet().images[constants71[1]]
													.getWidth()))
												sw = obj.getAnimSet().images[constants71[1]].getWidth() - sx;
											if (isGreaterThan(sy + sh, obj.getAnimSet().images[constants71[1]]
													.getHeight()))
												sh = obj.getAnimSet().images[constants71[1]].getHeight() - sy;
											// alphaData equal to constants71[2] asks for a
											// mirrored part. When colorIndex is constants71[2],
											// the flip is inverted and the offset moved so the
											// part lands on the other side. Example: offsetX 5
											// with sw 10 becomes 15 when a mirrored part is
											// unflipped, and -15 when a plain part is flipped.
											int flip = (isEqual21(animFrameData.alphaData[part],
													constants71[2])) ? (constants71[20]) : (constants71[1]);
											if (isEqual21(obj.colorIndex, constants71[2])) {
												if (isEqual21(flip, constants71[20])) {
													flip = constants71[1];
													offsetX += sw;
												} else {
													flip = constants71[20];
													offsetX = -(offsetX + sw);
												}
											}
											// Parts here are placed from obj.posY, not drawY, with
											// anchor constants71[1].
											g.drawRegion(obj.getAnimSet().images[constants71[1]], sx, sy, sw, sh,
													flip, obj.posX + offsetX, obj.posY + offsetY, constants71[1]);
										}
									}
								} catch (Exception ex) {
									// A failing part stops the remaining parts, prints the
									// channel, and still lets renderFront run.
									ex.printStackTrace();
									System.err.println(
											String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants71[123]])
													.append(this.channel)));
								}
								// This call still runs when a part throws, because the catch
								// closes before it.
								renderFront(g, posX, posY, 0);
							}
						}
					} else if (isEqual21(this.channel, constants71[3]) && differs(mode, constants71[12]))
						g.drawRegion(animSet.images[animFrame], constants71[1], constants71[1],
								ScaledCanvas4.widthOf(animSet.images[animFrame]),
								ScaledCanvas4.heightOf(animSet.images[animFrame]), transform, posX, drawY,
								33);
					else
						g.drawRegion(animSet.images[animFrame], constants71[1], constants71[1],
								ScaledCanvas4.widthOf(animSet.images[animFrame]),
								ScaledCanvas4.heightOf(animSet.images[animFrame]), transform, posX, drawY,
								33);
				} else {
					// startTime comes from reset, so the stages count from the last reset.
					// Example: 500 ms falls in the second stage, drawn at the full height times
					// constants71[13] divided by constants71[19]. From 1200 ms on, the body is not
					// drawn, though the frameCounter sprite below still cycles.
					long timeElapsed = (System.currentTimeMillis() - startTime);
					// compareLong is negative only when the elapsed time is below the limit.
					if (isNegative(compareLong(timeElapsed, 400L)))
						g.drawRegion(animSet.images[animFrame], constants71[1], constants71[1],
								ScaledCanvas4.widthOf(animSet.images[animFrame]),
								ScaledCanvas4.heightOf(animSet.images[animFrame]), transform, posX, drawY,
								33);
					else if (isNegative(compareLong(timeElapsed, 800L)))
						g.drawRegion(animSet.images[animFrame], constants71[1], constants71[1],
								ScaledCanvas4.widthOf(animSet.images[animFrame]),
								(constants71[13] * ScaledCanvas4.heightOf(animSet.images[animFrame])
										/ constants71[19]),
								transform, posX, drawY, 33);
					else if (isNegative(compareLong(timeElapsed, 1200L)))
						g.drawRegion(animSet.images[animFrame], constants71[1], constants71[1],
								ScaledCanvas4.widthOf(animSet.images[animFrame]),
								(ScaledCanvas4.heightOf(animSet.images[animFrame]) / constants71[13]), transform,
								posX, drawY, 33);
					// This sprite cycles on BackgroundScene.frameCounter independently of the elapsed-time stages,
					// and some remainders draw nothing.
					if (isLess3(BackgroundScene.frameCounter % constants71[12], constants71[20]))
						Painter4.paint(g, constants71[120], posX, drawY, constants71[1],
								33);
					else if (isLess3(BackgroundScene.frameCounter % constants71[12], constants71[47]))
						Painter4.paint(g, constants71[121], posX, drawY, constants71[1],
								33);
					else if (isLess3(BackgroundScene.frameCounter % constants71[12], constants71[46]))
						Painter4.paint(g, constants71[122], posX, drawY, constants71[1],
								33);
				}
				// This call and the body share one catch, so an exception is printed and skipped,
				// and the bar, labels and status sprites below still draw.
				renderFront(g, posX, drawY, constants71[1]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// barY starts at drawY and is lifted by constants71[53] for two channels.
			int barY = drawY;
			int time;
			// the selected actor gets a bar over its head
			if (isNotNull34(GameState3.getInstance().activeItem)
					&& isNonZero(GameState3.getInstance().activeItem.equals(this) ? 1 : 0)
					&& differs(this.mode, constants71[2])) {
				if (isNonZero(this.active2 ? 1 : 0)) {
					// time is the larger of layer and frameIndex2, so the share stays within
					// 0..100 for non-negative values. Example: layer 120 and frameIndex2 30 give
					// 30*100/120 = 25; layer 80 and frameIndex2 100 give time 100 and a share of
					// 100.
					if (isLess3(time = layer, frameIndex2))
						time = frameIndex2;
					// A zero time is mapped to a share of 0 instead of dividing by it. The
					// multiply is done in long, so frameIndex2 * 100 cannot overflow int.
					int times = isZero54(time) ? 0 : (int) (frameIndex2 * 100L / time);
					int frameX = chunkSize;
					int frameY = constants71[47];
					// Inside this branch active2 is already set, so this test always passes: the
					// bar is constants71[46] tall and widened by frameX / constants71[20].
					if (!differs(this.drawDepth, constants71[2])
							|| !differs(this.drawDepth, constants71[20])
							|| !differs(this.drawDepth, constants71[13]) || isNonZero(this.active2 ? 1 : 0)) {
						frameY = constants71[46];
						frameX += frameX / constants71[20];
					}
					// Two more pixels of width are added after the widening.
					frameX += 2;
					int movingTime;
					// The filled width is frameX times the share divided by constants71[9], but
					// never below constants71[20].
					if (isLess3(movingTime = frameX * times / constants71[9], constants71[20]))
						movingTime = constants71[20];
					if (!differs(this.channel, constants71[74])
							|| isEqual21(this.channel, constants71[80]))
						barY = drawY - constants71[53];
					// Channels constants71[58] and constants71[86] show sprite constants71[125]
					// instead of the bar.
					if (differs(this.channel, constants71[58])
							&& differs(this.channel, constants71[86])) {
						// Three passes share one origin, centred on posX and raised by
						// scrollOffset plus constants71[55]: the full frameX in colour
						// constants71[124], then movingTime in getBarColor, then a drawLine in
						// colour constants71[1]. The order decides which colour ends on top.
						g.setColor(constants71[124]);
						g.setClip(posX - (frameX / constants71[20]) - constants71[2],
								barY - scrollOffset - constants71[55], frameX, frameY);
						g.setColor(getBarColor());
						g.setClip(posX - (frameX / constants71[20]) - constants71[2],
								barY - scrollOffset - constants71[55], movingTime, frameY);
						g.setColor(constants71[1]);
						g.drawLine(posX - (frameX / constants71[20]) - constants71[2],
								barY - scrollOffset - constants71[55], frameX, frameY);
					} else {
						Painter4.paint(g, constants71[125], posX, barY - scrollOffset, constants71[1],
								constants71[126]);
					}
				} else {
					// Same share computation for non-active2 actors. Here channels above
					// constants71[57] start from chunkSize divided by constants71[20].
					if (isLess3(time = layer, frameIndex2))
						time = frameIndex2;
					int times = isZero54(time) ? 0 : (int) (frameIndex2 * 100L / time);
					int frameX = chunkSize;
					if (isGreaterThan(this.channel, constants71[57]))
						frameX = chunkSize / constants71[20];
					int frameY = constants71[47];
					// In this branch active2 is clear, so only the three listed drawDepth values
					// make the bar taller and wider.
					if (!differs(this.drawDepth, constants71[2])
							|| !differs(this.drawDepth, constants71[20])
							|| !differs(this.drawDepth, constants71[13]) || isNonZero(this.active2 ? 1 : 0)) {
						frameY = constants71[46];
						frameX += frameX / constants71[20];
					}
					frameX += 2;
					int movingTime;
					if (isLess3(movingTime = frameX * times / constants71[9], constants71[20]))
						movingTime = constants71[20];
					if (!differs(this.channel, constants71[74])
							|| isEqual21(this.channel, constants71[80]))
						barY = drawY - constants71[53];
					if (differs(this.channel, constants71[58])
							&& differs(this.channel, constants71[86])) {
						g.setColor(constants71[124]);
						g.setClip(posX - (frameX / constants71[20]) - constants71[2],
								barY - scrollOffset - constants71[55], frameX, frameY);
						g.setColor(getBarColor());
						g.setClip(posX - (frameX / constants71[20]) - constants71[2],
								barY - scrollOffset - constants71[55], movingTime, frameY);
						g.setColor(constants71[1]);
						g.drawLine(posX - (frameX / constants71[20]) - constants71[2],
								barY - scrollOffset - constants71[55], frameX, frameY);
					} else {
						Painter4.paint(g, constants71[125], posX, barY - scrollOffset, constants71[1],
								constants71[126]);
					}
				}
				// Only a positive drawDepth shows a rank label. drawDepth also indexes
				// StringConstants.rankNames, so it must stay within that array.
				if (isPositive(this.drawDepth)) {
					// drawDepth constants71[2] and constants71[20] use the regular font and
					// constants71[13] the highlight font. Other positive values draw no name, but
					// the enabled sprite below still draws.
					if (isEqual21(this.drawDepth, constants71[2]))
						TextRenderer2.regular.drawText(g, StringConstants.rankNames[this.drawDepth], posX,
								barY - scrollOffset - constants71[127], constants71[20], TextRenderer2.style);
					else if (isEqual21(this.drawDepth, constants71[20]))
						TextRenderer2.regular.drawText(g, StringConstants.rankNames[this.drawDepth], posX,
								barY - scrollOffset - constants71[127], constants71[20], TextRenderer2.style);
					else if (isEqual21(this.drawDepth, constants71[13]))
						TextRenderer2.highlight.drawText(g, StringConstants.rankNames[this.drawDepth], posX,
								barY - scrollOffset - constants71[127], constants71[20], TextRenderer2.style);
					if (isNonZero(this.enabled ? 1 : 0)) {
						Painter4.paint(g, constants71[128], posX,
								barY - scrollOffset - constants71[129], constants71[1], constants71[126]);
					}
				} else if (isNonZero(enabled ? 1 : 0))
					Painter4.paint(g, constants71[128], posX, barY - scrollOffset - constants71[54],
							constants71[1], constants71[126]);
			} else if (isPositive(this.drawDepth)) {
				// Without the bar, the label sits constants71[53] above the sprite top instead of
				// constants71[127] above barY.
				if (isEqual21(this.drawDepth, constants71[2]))
					TextRenderer2.regular.drawText(g, StringConstants.rankNames[this.drawDepth], posX,
							drawY - scrollOffset - constants71[53], constants71[20], TextRenderer2.style);
				else if (isEqual21(this.drawDepth, constants71[20]))
					TextRenderer2.regular.drawText(g, StringConstants.rankNames[this.drawDepth], posX,
							drawY - scrollOffset - constants71[53], constants71[20], TextRenderer2.style);
				else if (isEqual21(this.drawDepth, constants71[13]))
					TextRenderer2.highlight.drawText(g, StringConstants.rankNames[this.drawDepth], posX,
							drawY - scrollOffset - constants71[53], constants71[20], TextRenderer2.style);
				if (isNonZero(enabled ? 1 : 0)) {
					Painter4.paint(g, constants71[128], posX, drawY - scrollOffset - constants71[130],
							constants71[1], constants71[126]);
				}
			} else {
				// With no rank, the enabled sprite sits constants71[19] above the sprite top.
				if (isNonZero(enabled ? 1 : 0)) {
					Painter4.paint(g, constants71[128], posX, drawY - scrollOffset - constants71[19],
							constants71[1], constants71[126]);
				}
			}
			if (isNonZero(flagActive ? 1 : 0)) {
				// The two sprites alternate on BackgroundScene.frameCounter, giving a blinking effect.
				if (isZero54(BackgroundScene.frameCounter % constants71[20]))
					Painter4.paint(g, constants71[131], posX, drawY - scrollOffset / constants71[20],
							constants71[1], constants71[13]);
				else
					Painter4.paint(g, constants71[132], posX, drawY - scrollOffset / constants71[20],
							constants71[1], constants71[13]);
			}
			if (isNonZero(enabled2 ? 1 : 0))
				Painter4.paint(g, constants71[133], posX, drawY, constants71[1], constants71[126]);
			if (isNonZero(blocked ? 1 : 0)) {
				// The blocked sprite cycles on BackgroundScene.frameCounter % constants71[46].
				// Remainder 0 or constants71[2] paints constants71[136], constants71[20] or
				// constants71[13] paints constants71[135], constants71[47] or constants71[19]
				// paints constants71[134], and any other remainder paints nothing.
				if (isNonZero(time = BackgroundScene.frameCounter % constants71[46]) && differs(time, constants71[2])) {
					if (differs(time, constants71[20]) && differs(time, constants71[13])) {
						if (!differs(time, constants71[47]) || isEqual21(time, constants71[19]))
							Painter4.paint(g, constants71[134], posX,
									drawY - scrollOffset - constants71[19], constants71[1], constants71[13]);
					} else
						Painter4.paint(g, constants71[135], posX, drawY - scrollOffset - constants71[19],
								constants71[1], constants71[13]);
				} else {
					Painter4.paint(g, constants71[136], posX, drawY - scrollOffset - constants71[19],
							constants71[1], constants71[13]);
				}
			}
			if (isNonZero(flagged ? 1 : 0)) {
				// The flagged sprite cycles through BackgroundScene.frameCounter % constants71[50]
				// in four groups of four remainders. Each group uses one position around the actor
				// and paints sprites constants71[137] to constants71[140] in turn.
				time = BackgroundScene.frameCounter % constants71[50];
				if (isZero54(time)) {
					// First group: left of centre by chunkSize / constants71[20], at the sprite
					// top lowered by scrollOffset / constants71[47]. Each return ends draw, since
					// this is its last step.
					Painter4.paint(g, constants71[137], posX - chunkSize / constants71[20],
							(drawY - scrollOffset) + scrollOffset / constants71[47], constants71[1], constants71[13]);
					return;
				}
				if (isEqual21(time, constants71[2])) {
					Painter4.paint(g, constants71[138], posX - chunkSize / constants71[20],
							(drawY - scrollOffset) + scrollOffset / constants71[47], constants71[1], constants71[13]);
					return;
				}
				if (isEqual21(time, constants71[20])) {
					Painter4.paint(g, constants71[139], posX - chunkSize / constants71[20],
							(drawY - scrollOffset) + scrollOffset / constants71[47], constants71[1], constants71[13]);
					return;
				}
				if (isEqual21(time, constants71[13])) {
					Painter4.paint(g, constants71[140], posX - chunkSize / constants71[20],
							(drawY - scrollOffset) + scrollOffset / constants71[47], constants71[1], constants71[13]);
					return;
				}
				if (isEqual21(time, constants71[47])) {
					// Second group: right of centre, at the sprite top.
					Painter4.paint(g, constants71[137], posX + chunkSize / constants71[20], drawY - scrollOffset,
							constants71[1], constants71[13]);
					return;
				}
				if (isEqual21(time, constants71[19])) {
					Painter4.paint(g, constants71[138], posX + chunkSize / constants71[20], drawY - scrollOffset,
							constants71[1], constants71[13]);
					return;
				}
				if (isEqual21(time, constants71[46])) {
					Painter4.paint(g, constants71[139], posX + chunkSize / constants71[20], drawY - scrollOffset,
							constants71[1], constants71[13]);
					return;
				}
				if (isEqual21(time, constants71[0])) {
					Painter4.paint(g, constants71[140], posX + chunkSize / constants71[20], drawY - scrollOffset,
							constants71[1], constants71[13]);
					return;
				}
				if (isEqual21(time, constants71[12])) {
					// Third group: left of centre, at drawY.
					Painter4.paint(g, constants71[137], posX - chunkSize / constants71[20], drawY,
							constants71[1], constants71[13]);
					return;
				}
				if (isEqual21(time, constants71[18])) {
					Painter4.paint(g, constants71[138], posX - chunkSize / constants71[20], drawY,
							constants71[1], constants71[13]);
					return;
				}
				if (isEqual21(time, constants71[45])) {
					Painter4.paint(g, constants71[139], posX - chunkSize / constants71[20], drawY,
							constants71[1], constants71[13]);
					return;
				}
				if (isEqual21(time, constants71[141])) {
					Painter4.paint(g, constants71[140], posX - chunkSize / constants71[20], drawY,
							constants71[1], constants71[13]);
					return;
				}
				if (isEqual21(time, constants71[55])) {
					// Fourth group: right of centre, at drawY raised by scrollOffset /
					// constants71[47]. Remainders outside the four groups paint nothing.
					Painter4.paint(g, constants71[137], posX + chunkSize / constants71[20],
							drawY - scrollOffset / constants71[47], constants71[1], constants71[13]);
					return;
				}
				if (isEqual21(time, constants71[112])) {
					Painter4.paint(g, constants71[138], posX + chunkSize / constants71[20],
							drawY - scrollOffset / constants71[47], constants71[1], constants71[13]);
					return;
				}
				if (isEqual21(time, constants71[142])) {
					Painter4.paint(g, constants71[139], posX + chunkSize / constants71[20],
							drawY - scrollOffset / constants71[47], constants71[1], constants71[13]);
					return;
				}
				if (isEqual21(time, constants71[54])) {
					Painter4.paint(g, constants71[140], posX + chunkSize / constants71[20],
							drawY - scrollOffset / constants71[47], constants71[1], constants71[13]);
				}
			}
		}
	}
    // ===== from Actor3.6.java =====

   public final void drawFrame(ScaledCanvas4 g, int x, int y) {
      // Same self-advancing part draw as draw's multi-part path, but at the caller's x and y and
      // always with transform constants71[20]. Calling both draw and drawFrame in one tick
      // advances frameIndex3 twice.
      try {
         // advance to the next animation frame on every tick matching the frame period
         if (isZero54(BackgroundScene.frameCounter % constants71[20])
            && differs(this.mode, constants71[13])) {
            // The frame advances only on ticks where BackgroundScene.frameCounter divides evenly
            // by constants71[20], and never while mode is constants71[13], which setContext and
            // bindActor store.
            this.frameIndex3 += constants71[2];
            if (isGreaterThan(this.frameIndex3, this.getAnimSet().buffer.length - constants71[2])) {
               this.frameIndex3 = constants71[1];
            }

            this.animFrame = this.getAnimSet().buffer[this.frameIndex3];
         }

         FrameData glyphs = this.getAnimSet().frames[this.animFrame];

         for (int i = constants71[1]; isLess3(i, glyphs.shortWidths.length); i++) {
            // Only parts with non-zero alphaData are drawn here, the opposite of drawGlyphs.
            if (isNonZero(glyphs.alphaData[i])) {
               Bounds5 rect = this.getAnimSet().bounds[glyphs.pixelData[i]];
               int srcX = rect.left;
               int srcY = rect.top;
               int width = rect.right;
               int height = rect.bottom;
               short offsetX = glyphs.shortWidths[i];
               short offsetY = glyphs.shortOffsets[i];
               // clip the source region to the bounds of the sheet
               if (isGreaterThan(srcX, this.getAnimSet().images[constants71[1]].getWidth())) {
                  srcX = constants71[1];
               }

               if (isGreaterThan(srcY, this.getAnimSet().images[constants71[1]].getHeight())) {
                  srcY = constants71[1];
               }

               if (isGreaterThan(srcX + width, this.getAnimSet().images[constants71[1]].getWidth())) {
                  width = this.getAnimSet().images[constants71[1]].getWidth() - srcX;
               }

               if (isGreaterThan(srcY + height, this.getAnimSet().images[constants71[1]].getHeight())) {
                  height = this.getAnimSet().images[constants71[1]].getHeight() - srcY;
               }

               // The destination x is x minus (offsetX + width), which mirrors the part around x.
               // Example: x 80, offsetX 4 and width 12 give a destination x of 64.
               g.drawRegion(
                  this.getAnimSet().images[constants71[1]],
                  srcX,
                  srcY,
                  width,
                  height,
                  constants71[20],
                  x + -(offsetX + width),
                  y + offsetY,
                  constants71[1]
               );
            }
         }
      } catch (Exception e) {
         // Errors print key constants71[123] with the channel; drawGlyphs prints key
         // constants71[149] instead.
         e.printStackTrace();
         System.err.println(RemoteConfig.keys[constants71[123]] + this.channel);
      }
   }

   public final void reset() {
      // Stamps startTime, which starts the timed stages in draw. With a target, only looping
      // changes. Without one, the sequence restarts with mode constants71[2], cursor
      // constants71[113] and the counters cleared.
      this.frameIndex2 = constants71[1];
      this.startTime = System.currentTimeMillis();
      if (isNotNull34(this.target)) {
         this.looping = constants71[2] != 0;
      } else {
         this.looping = constants71[1] != 0;
         this.frameIndex2 = constants71[1];
         this.mode = constants71[2];
         this.cursor = constants71[113];
         // pauseTicks is the negated colorIndex shifted left by constants71[20]; a colorIndex of 1
         // gives -(1 << constants71[20]).
         this.pauseTicks = -this.colorIndex << constants71[20];
         this.bufferOffset = constants71[1];
      }
   }
    // ===== from Actor3.7.java =====

    private static int compareLong(long first, long second) {
        // Same ordering as Long.compare: compareLong(500, 400) is 1, compareLong(400, 400) is 0
        // and compareLong(300, 400) is -1.
        return first < second ? -1 : first == second ? 0 : 1;
    }

    private void drawLayer(ScaledCanvas4 graphics) {
        // Draws the frame at animIndex rather than animFrame, and measures the sheet with
        // getDisplayWidth and getDisplayHeight instead of getWidth and getHeight. Errors print key
        // constants71[149] with animationId.
        try {
            FrameData frame = getAnimSet().frames[animIndex];
            // Only parts whose alphaData entry is zero are drawn. The loop is bounded by shortWidths, so
            // the other per-part arrays must be at least that long.
            for (int i = constants71[1]; isLess3(i, frame.shortWidths.length); ++i) {
                if (isZero54(frame.alphaData[i])) {
                    ModelData cluster = getAnimSet();
                    byte regionIndex = frame.pixelData[i];
                    Bounds5 region = cluster.bounds[regionIndex];
                    int x = region.left;
                    int y = region.top;
                    int w = region.right;
                    int h = region.bottom;
                    int offsetX = frame.shortWidths[i];
                    short offsetY = frame.shortOffsets[i];
                    // Clip the source region to the image bounds
                    if (isGreaterThan(x, getAnimSet().images[constants71[1]].getDisplayWidth())) {
                        x = constants71[1];
                    }
                    if (isGreaterThan(y, getAnimSet().images[constants71[1]].getDisplayHeight())) {
                        y = constants71[1];
                    }
                    if (isGreaterThan(x + w, getAnimSet().images[constants71[1]].getDisplayWidth())) {
                        w = getAnimSet().images[constants71[1]].getDisplayWidth() - x;
                    }
                    if (isGreaterThan(y + h, getAnimSet().images[constants71[1]].getDisplayHeight())) {
                        h = getAnimSet().images[constants71[1]].getDisplayHeight() - y;
                    }
                    // Here rawData, not alphaData, decides mirroring: a value of constants71[2]
                    // mirrors the part.
                    int transform = isEqual21(frame.rawData[i], constants71[2]) ? constants71[20] : constants71[1];
                    int effectiveTransform = transform;
                    // Mirror the part when the actor faces the other way
                    if (isEqual21(direction, constants71[2])) {
                        // Example: offsetX 5 with w 10 becomes 15 when a mirrored part is
                        // unflipped, and -15 when a plain part is flipped, so the part lands on
                        // the opposite side of posX.
                        if (isEqual21(effectiveTransform, constants71[20])) {
                            effectiveTransform = constants71[1];
                            offsetX += w;
                        } else {
                            effectiveTransform = constants71[20];
                            offsetX = -(offsetX + w);
                        }
                    }
                    // Parts are placed from posX and posY, with no bob.
                    graphics.drawRegion(getAnimSet().images[constants71[1]], x, y, w, h, effectiveTransform, posX + offsetX, posY + offsetY, constants71[1]);
                }
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            System.err.println(RemoteConfig.keys[constants71[149]] + animationId);
        }
    }

    private void selectFrameState() {
        // Frame selection is skipped entirely while BotLauncher.isSynced is set.
        if (isZero54(BotLauncher.isSynced ? 1 : 0)) {
            int frameIndex;
            // A damage indicator takes its starting frame from the set id, with constants71[45] as
            // the default; other actors start at constants71[20].
            if (isNonZero(damageIndicator ? 1 : 0)) {
                if (isEqual21(this.getAnimSet().id, constants71[93])) {
                    frameIndex = constants71[18];
                } else if (isEqual21(this.getAnimSet().id, constants71[90])) {
                    frameIndex = constants71[18];
                } else if (isEqual21(this.getAnimSet().id, constants71[72])) {
                    frameIndex = constants71[47];
                } else if (isEqual21(this.getAnimSet().id, constants71[80])) {
                    frameIndex = constants71[55];
                } else {
                    frameIndex = constants71[45];
                }
            } else {
                frameIndex = constants71[20];
            }
            // The id chain below overrides that choice for the listed ids; ids in no list keep it.
            this.animIndex = frameIndex;
            // Ids constants71[21] and constants71[22] start at constants71[13] and constants71[76]
            // at constants71[112]. The five-id group starts at constants71[13], the next five at
            // constants71[0], the pair at constants71[46] and the four-id group at
            // constants71[47]. Ids constants71[44], constants71[28] and constants71[5] each get
            // their own value.
            if (differs(this.getAnimSet().id, constants71[21]) && differs(this.getAnimSet().id, constants71[22])) {
                if (isEqual21(this.getAnimSet().id, constants71[76])) {
                    this.animIndex = constants71[112];
                } else if (differs(this.getAnimSet().id, constants71[108]) && differs(this.getAnimSet().id, constants71[35]) && differs(this.getAnimSet().id, constants71[109]) && differs(this.getAnimSet().id, constants71[110]) && differs(this.getAnimSet().id, constants71[111])) {
                    if (differs(this.getAnimSet().id, constants71[3]) && differs(this.getAnimSet().id, constants71[23]) && differs(this.getAnimSet().id, constants71[6]) && differs(this.getAnimSet().id, constants71[4]) && differs(this.getAnimSet().id, constants71[24])) {
                        if (differs(this.getAnimSet().id, constants71[33]) && differs(this.getAnimSet().id, constants71[34])) {
                            if (differs(this.getAnimSet().id, constants71[27]) && differs(this.getAnimSet().id, constants71[26]) && differs(this.getAnimSet().id, constants71[29]) && differs(this.getAnimSet().id, constants71[7])) {
                                if (isEqual21(this.getAnimSet().id, constants71[44])) {
                                    this.animIndex = constants71[45];
                                } else if (isEqual21(this.getAnimSet().id, constants71[28])) {
                                    this.animIndex = constants71[19];
                                } else if (isEqual21(this.getAnimSet().id, constants71[5])) {
                                    this.animIndex = constants71[12];
                                }
                            } else {
                                this.animIndex = constants71[47];
                            }
                        } else {
                            this.animIndex = constants71[46];
                        }
                    } else {
                        this.animIndex = constants71[0];
                    }
                } else {
                    this.animIndex = constants71[13];
                }
            } else {
                this.animIndex = constants71[13];
            }
            // frameTimer drops by constants71[2] per call, and nothing else changes while it stays
            // positive.
            this.frameTimer -= constants71[2];
            if (isPositive(this.frameTimer)) {
                if (isNonZero(animSets[this.animationId].mode) && isGreaterThan(posX, anchorX - animSets[this.animationId].kind)) {
                    animSets[this.animationId].getClass();
                }
            } else {
                // This branch runs only when there is a target, and then either when the actor is
                // looping or when packedAnimConfig is zero.
                if (isNotNull34(target) && (!isZero54(looping ? 1 : 0) || !isNonZero(packedAnimConfig))) {
                    // Re-arm: mode constants71[2], cursor constants71[113], pauseTicks from
                    // target.direction shifted by constants71[13] and bufferOffset cleared, the
                    // same as updateState does while looping.
                    mode = constants71[2];
                    pauseTicks = target.direction << constants71[13];
                    cursor = constants71[113];
                    bufferOffset = constants71[1];
                } else {
                    // Retire: mode becomes constants71[19], or constants71[20] when the actor is
                    // within constants71[48] horizontally of the target origin.
                    mode = constants71[19];
                    if (isNotNull34(target)) {
                        // direction becomes the negated target direction, which drawLayer uses to
                        // mirror parts.
                        direction = -target.direction;
                        if (isLess3(TrigTables2.abs(posX - target.originX), constants71[48])) {
                            mode = constants71[20];
                        }
                    }
                    // The chain stores constants71[1] in all four fields, so the next call
                    // decrements frameTimer from there.
                    frameTimer = bufferOffset = pauseTicks = cursor = constants71[1];
                }
                // target is dropped in both cases, so each target drives one countdown outcome.
                target = null;
            }
        }
    }

    private static boolean isLessOrEqual(int first, int second) {
        return first <= second;
    }

    private static int compareLongValues(long first, long second) {
        // Gives the same results as compareLong.
        return first < second ? -1 : first == second ? 0 : 1;
    }

    public final void setContext(Token4 token) {
        // Stores the token and restarts the sequence: cursor and pauseTicks are cleared, mode
        // becomes constants71[13], which halts the self-advancing frame paths, and contextStep
        // becomes constants71[2].
        configHolder = token;
        cursor = constants71[1];
        pauseTicks = constants71[1];
        mode = constants71[13];
        contextStep = constants71[2];
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    public final void setParent(Actor3 parent) {
        // moveTowardTarget steps toward this actor on later calls and clears the field on arrival.
        this.parent = parent;
    }

    public static Actor3 findActiveSprite(int teamId) {
        // Scans World.effects downward from size() - constants71[2] to 0, so the match with the
        // highest index wins. Each element is cast to Actor3, so any other type in the list throws
        // ClassCastException. Nulls, other teams and damage indicators are skipped, and the result
        // is null when nothing matches.
        for (int i = World.effects.size() - constants71[2]; isNonNegative(i); --i) {
            Actor3 sprite = (Actor3) World.effects.elementAt(i);
            if (!isNotNull34(sprite) || !isEqual21(sprite.ownerTeamId, teamId) || !isZero54(sprite.damageIndicator ? 1 : 0)) continue;
            return sprite;
        }
        return null;
    }

    public Actor3(short originX, boolean forcedBlocked, boolean destroyOnTimeout, boolean interactive, boolean visible, boolean paused, int animationId, int clusterIndex, int packedAnimConfig, int ownerTeamId, int drawOrder, short x, short y, byte initialDirection, byte mask, boolean isDamageIndicator, boolean indicatorAlwaysVisible) {
        // Field initializers run before this body, so sampleRate, colorIndex and direction already
        // hold RemoteConfig.ids[constants71[0]]. The lines below overwrite the other
        // RemoteConfig-backed fields.
        ownElements = new SyncVector4();
        timestamp = RemoteConfig.timestamps[constants71[1]];
        tickCounter = RemoteConfig.ids[constants71[1]];
        active = RemoteConfig.flags[constants71[2]];
        looping = RemoteConfig.flags[constants71[1]];
        frameCounter = (byte)RemoteConfig.ids[constants71[2]];
        frameIndex = RemoteConfig.ids[constants71[1]];
        this.forcedBlocked = forcedBlocked;
        this.destroyOnTimeout = destroyOnTimeout;
        this.interactive = interactive;
        this.visible = visible;
        this.paused = paused;
        this.clusterIndex = clusterIndex;
        this.originX = originX;
        this.animationId = animationId;
        this.packedAnimConfig = packedAnimConfig;
        this.ownerTeamId = (short)ownerTeamId;
        // Position and anchor start equal, so the patrol range is centred on the spawn point.
        this.posX = x;
        anchorX = x;
        posY = y;
        anchorY = y;
        // Five animationIds ignore initialDirection and take their mode from
        // RemoteConfig.ids[constants71[8]].
        if (differs(animationId, constants71[3]) && differs(animationId, constants71[4]) && differs(animationId, constants71[5]) && differs(animationId, constants71[6]) && differs(animationId, constants71[7])) {
            this.mode = initialDirection;
        } else {
            this.mode = RemoteConfig.ids[constants71[8]];
        }
        this.drawOrder = drawOrder;
        this.mask = (short)mask;
        this.damageIndicator = isDamageIndicator;
        if (isEqual21(animationId, constants71[7])) {
            // The event sits constants71[9] above the anchor, and pendingEvent points back at this
            // actor. Each such construction replaces both.
            defaultContext = new ScheduledEvent(anchorX, anchorY - constants71[9]);
            sharedElements.addElement(defaultContext);
            ScheduledEvent.pendingEvent = this;
        }
        // The images array is keyed by animationId here, while drawing uses channel. The array is
        // allocated, with length constants71[1], before data is requested, so later constructions
        // with the same id find it non-null and do not request again.
        if (isNull(animSets[this.animationId].images)) {
            animSets[this.animationId].images = new Bitmap[constants71[1]];
            PacketSender4.getInstance().requestEffectData(animationId);
        }
        // A static field, so the value from the latest construction replaces every earlier one.
        globalTimestamp = TrigTables2.randomRange(constants71[10], constants71[11]);
        this.indicatorAlwaysVisible = indicatorAlwaysVisible;
    }

    private static boolean isNonPositive(int value) {
        return value <= 0;
    }
    // ===== from Actor3.8.java =====

    // Moves the actor and picks its animation frame according to the mode of its animation set.
    private void updateState() {

        // Any exception in the update is caught and ignored, so a bad index or a null target ends
        // this call with the fields changed so far.
        try {
            // Nothing at all happens while BotLauncher.isSynced is set.
            if (isZero54(BotLauncher.isSynced ? 1 : 0)) {

                if (isNonZero(looping ? 1 : 0)) {
                    mode = constants71[2];
                    pauseTicks = target.direction << constants71[13];
                    cursor = constants71[113];
                    bufferOffset = constants71[1];
                }
                // enabled stops the update before flagActive or blocked are checked, so animFrame
                // keeps its value.
                if (isNonZero(enabled ? 1 : 0)) {
                    return;
                }
                if (!isZero54(flagActive ? 1 : 0) || isNonZero(blocked ? 1 : 0)) {
                    animFrame = constants71[1];
                    return;
                }
                // The set's mode selects the motion: 0 idle, 1 to 3 horizontal patrol, 4 patrol
                // with vertical bobbing or nextBlock steering, and 5 patrol with tile snapping.
                // Any other value does nothing.
                switch (animSets[channel].mode) {
                    case 0: {
                        // In idle mode channel constants71[23] switches to mode constants71[18],
                        // and every idle actor shows frame constants71[1].
                        if (isEqual21(channel, constants71[23])) {
                            mode = constants71[18];
                        }

                        animFrame = constants71[1];
                        return;
                    }
                    case 1:
                    case 2:
                    case 3: {
                        // The level sets the step. A level of constants71[2] skips the move on
                        // ticks where BackgroundScene.frameCounter % constants71[20] equals
                        // constants71[2]. A level above constants71[20] adds facing %
                        // constants71[20]. Otherwise a non-zero level drops by constants71[2] on
                        // those same ticks.
                        byte speedValue = animSets[channel].level;
                        if (isEqual21(speedValue, constants71[2])) {
                            if (isEqual21(BackgroundScene.frameCounter % constants71[20], constants71[2])) {
                                return;
                            }
                        } else if (isGreaterThan(speedValue, constants71[20])) {
                            speedValue += facing % constants71[20];
                        }else if (isEqual21(BackgroundScene.frameCounter % constants71[20],constants71[2]) && isNonZero(animSets[channel].level)) {
                            speedValue -= constants71[2];
                        }
                        // colorIndex carries the direction, so the same level moves the actor one
                        // way or the other depending on the last bounce.
                        posX += speedValue * colorIndex;
                        // One random draw per call. Hitting exactly kind / constants71[13]
                        // switches mode to constants71[20] and records lastShotTime.
                        int rnd = TrigTables2.randomRange(constants71[1], animSets[channel].kind);
                        if (isEqual21(rnd,animSets[channel].kind / constants71[13])) {
                            mode = constants71[20];
                            lastShotTime = System.currentTimeMillis();
                        }
                        // Past the right limit colorIndex turns to constants71[14], and past the
                        // left limit to constants71[2]. Channels constants71[3] and constants71[6]
                        // also switch to mode constants71[18] and reset cursor.
                        if (isGreaterThan(posX, anchorX + animSets[channel].kind)) {
                            colorIndex = constants71[14];
                            if (!differs(channel, constants71[3]) || isEqual21(channel, constants71[6])) {
                                mode = constants71[18];
                                cursor = constants71[1];
                            }
                        } else if (isLess3(posX, anchorX - animSets[channel].kind)) {
                            colorIndex = constants71[2];
                            if (!differs(channel, constants71[3]) || isEqual21(channel, constants71[6])) {
                                mode = constants71[18];
                                cursor = constants71[1];
                            }
                        }
                        // Frame choice: active2 reads buffer[frameIndex]; channels below
                        // constants71[3] toggle between constants71[1] and constants71[2] on
                        // BackgroundScene.frameCounter % constants71[47]; all others use
                        // lookupByte.
                        if (isZero54(active2 ? 1 : 0)) {
                            if (isLess3(channel, constants71[3])) {
                               animFrame = isGreaterThan(BackgroundScene.frameCounter % constants71[47], constants71[2]) ? constants71[1] : constants71[2];
                            } else {
                                animFrame = lookupByte(BackgroundScene.frameCounter);
                            }
                        } else {
                            animFrame = animSets[channel].buffer[frameIndex];
                        }
                        return;
                    }
                    case 4: {
                        if (isLess3(channel, constants71[114])) {
                            // The byte cast keeps the low eight bits of the level plus facing %
                            // constants71[20].
                            byte speedValue = (byte) (animSets[channel].level + facing % constants71[20]);
                            posX += speedValue * colorIndex;

                            // The vertical bob runs on ticks where BackgroundScene.frameCounter %
                            // constants71[45] exceeds constants71[20], except for four channels.
                            // The actor's own frameCounter is set to constants71[14] so draw adds
                            // no second bob.
                            if (isGreaterThan(BackgroundScene.frameCounter % constants71[45], constants71[20])
                                    && differs(channel, constants71[115])
                                    && differs(channel, constants71[116])
                                    && differs(channel, constants71[117])
                                    && differs(channel, constants71[118])) {
                                frameCounter = (byte) constants71[14];
                                posY += speedValue * sampleRate;
                            }
                            if (isGreaterThan(posX, anchorX + animSets[channel].kind)) {
                                colorIndex = constants71[14];
                                // Unlike modes 1 to 3, cursor resets here for every channel, while
                                // only constants71[4] and constants71[5] change mode.
                                if (!differs(channel, constants71[4]) || isEqual21(channel, constants71[5])) {
                                    mode = constants71[18];
                                }
                                cursor = constants71[1];
                            } else if (isLess3(posX, anchorX - animSets[channel].kind)) {
                                colorIndex = constants71[2];
                                if (!differs(channel, constants71[4]) || isEqual21(channel, constants71[5])) {
                                    mode = constants71[18];
                                }
                                cursor = constants71[1];
                            }
                            // The upper limit shifts by BackgroundScene.frameCounter %
                            // constants71[45], so the turning height varies from tick to tick.
                            if (isGreaterThan(posY, anchorY + constants71[48])) {
                                sampleRate = constants71[14];
                            } else if (isLess3(posY, anchorY - (constants71[53] + BackgroundScene.frameCounter % constants71[45]))) {
                                sampleRate = constants71[2];
                            }
                            // frameIndex is not advanced here, so active2 actors hold one buffer
                            // frame.
                            if (isNonZero(active2 ? 1 : 0)) {
                                animFrame = animSets[channel].buffer[frameIndex];
                            } else {
                                if (isLess3(channel, constants71[3])) {
                                    animFrame = isGreaterThan(BackgroundScene.frameCounter % constants71[47], constants71[2]) ? constants71[1] : constants71[2];
                                } else {
                                    animFrame = lookupByte(BackgroundScene.frameCounter);
                                }
                            }
                        } else {
                            // While nextBlock is null, this branch neither moves the actor nor
                            // changes animFrame.
                            if (isNotNull34(nextBlock)) {
                                byte horizontalLevel, verticalLevel;
                                horizontalLevel = animSets[channel].level;
                                verticalLevel = animSets[channel].level;

                                // When nextBlock is in neither listed state and farther away than
                                // kind, only the horizontal step gets the boost. speedValue2,
                                // built from verticalLevel, keeps the unboosted vertical step.
                                if(differs(nextBlock.state, constants71[2])
                                        && differs(nextBlock.state, constants71[46])
                                        && isGreaterThan(distance(posX, posY, nextBlock.originX, nextBlock.originY2), animSets[channel].kind)){
                                    horizontalLevel = (byte) (animSets[channel].level + constants71[20]);
                                }

                                byte speedValue = (byte) (horizontalLevel + facing % constants71[20]);
                                byte speedValue2 = (byte) (verticalLevel + facing % constants71[20]);

                                // When nextBlock is in neither listed state, the actor bounces
                                // inside its range and both drift flags are cleared. Otherwise,
                                // forward takes the direction used past the right limit once the
                                // actor is kind or more right of the anchor, and enabled3 takes
                                // the direction used past the left limit once it is kind or more
                                // left. In between, both flags keep their previous values.
                                if (differs(nextBlock.state,constants71[2]) && differs(nextBlock.state, constants71[46])) {
                                    enabled3= constants71[1] != 0;
                                    forward = constants71[1] != 0;
                                    if (isLessOrEqual(posX, anchorX + animSets[channel].kind)) {
                                        if (isLess3(posX, anchorX - animSets[channel].kind)) {
                                            colorIndex = constants71[2];
                                            if (!differs(channel, constants71[4]) || isEqual21(channel, constants71[5])) {
                                                mode = constants71[18];
                                            }
                                            cursor = constants71[1];
                                        }
                                    } else {
                                        colorIndex = constants71[14];
                                        if (!differs(channel, constants71[4]) || isEqual21(channel, constants71[5])) {
                                            mode = constants71[18];
                                        }
                                        cursor = constants71[1];
                                    }
                                } else if(greaterOrEqual((posX - anchorX), animSets[channel].kind)){
                                    forward = constants71[2] != 0;
                                    enabled3 = constants71[1] != 0;
                                }else if(greaterOrEqual((anchorX - posX) , animSets[channel].kind)){
                                    enabled3 = constants71[2] != 0;
                                    forward = constants71[1] != 0;
                                }

                                if(isNonZero( forward ? 1 : 0)){
                                    colorIndex = constants71[14];
                                }
                                if(isNonZero(enabled3? 1 : 0)){
                                    colorIndex = constants71[2];
                                }

                                // speedValue may include the distance boost; the vertical step
                                // below uses speedValue2, which never does.
                                posX += speedValue * colorIndex;
                                if (isGreaterThan(BackgroundScene.frameCounter % constants71[45], constants71[20])
                                        && differs(channel, constants71[115])
                                        && differs(channel, constants71[116])
                                        && differs(channel, constants71[117])
                                        && differs(channel, constants71[118])) {
                                    frameCounter = (byte) constants71[14];
                                    posY += speedValue2 * sampleRate;
                                }
                                if (isGreaterThan(posY, anchorY + constants71[48])) {
                                    sampleRate = constants71[14];
                                } else if (isLess3(posY, anchorY - (constants71[53] + BackgroundScene.frameCounter % constants71[45]))) {
                                    sampleRate = constants71[2];
                                }
                                // active2 actors keep their previous animFrame in this branch.
                                if (isZero54(active2 ? 1 : 0)) {
                                    if (isLess3(channel, constants71[3])) {
                                        animFrame = isGreaterThan(BackgroundScene.frameCounter % constants71[47], constants71[2]) ? constants71[1] : constants71[2];
                                    } else {
                                        animFrame = lookupByte(BackgroundScene.frameCounter);
                                    }
                                }
                            }
                        }
                        return;
                    }
                    case 5: {
                        byte speedValue = (byte) (animSets[channel].level + facing % constants71[20]);
                        posX += speedValue * colorIndex;

                        // The vertical step adds (BackgroundScene.frameCounter + facing) %
                        // constants71[20] to the horizontal one, so it changes from tick to tick.
                        byte speedValue2 = (byte) (speedValue + (BackgroundScene.frameCounter + facing) % constants71[20]);

                        // Unlike mode 4, the vertical move here applies to every channel and
                        // leaves frameCounter alone.
                        if (isGreaterThan(BackgroundScene.frameCounter % constants71[45], constants71[20])) {
                            posY += speedValue2 * sampleRate;
                        }
                        if (isGreaterThan(posX, anchorX + animSets[channel].kind)) {
                            colorIndex = constants71[14];
                            // At either limit, channels constants71[4] and constants71[5] switch
                            // to mode constants71[18] and every other channel to constants71[20].
                            // cursor resets in both cases.
                            if (differs(channel, constants71[4]) && differs(channel, constants71[5])) {
                                mode = constants71[20];
                            }else
                                mode = constants71[18];
                            cursor = constants71[1];
                        } else if (isLess3(posX, anchorX - animSets[channel].kind)) {
                            colorIndex = constants71[2];
                            if (differs(channel, constants71[4]) && differs(channel, constants71[5])) {
                                mode = constants71[20];
                            }else
                                mode = constants71[18];
                            cursor = constants71[1];
                        }
                        if (isGreaterThan(posY, anchorY + constants71[48])) {
                            sampleRate = constants71[14];
                        } else if (isLess3(posY, anchorY - (constants71[53] + BackgroundScene.frameCounter % constants71[45]))) {
                            sampleRate = constants71[2];
                        }

                        // When Mode.hasTileFlag reports the point, sampleRate is forced on
                        // every tick. The snap to Mode.snapToTile and the mode change happen only
                        // in the later part of the tick cycle.
                        if (isNonZero(Mode.hasTileFlag(posX, posY, constants71[20]) ? 1 : 0)) {
                            if (isGreaterThan(BackgroundScene.frameCounter % constants71[45], constants71[19])) {
                                posY = Mode.snapToTile(posY);
                                mode = constants71[47];
                                cursor = constants71[1];
                            }
                            sampleRate = constants71[14];
                        }
                        if (isZero54(active2 ? 1 : 0)) {
                            if (isLess3(channel, constants71[3])) {
                                // In this mode the low channels alternate between frames
                                // constants71[13] and constants71[2].
                                animFrame = isGreaterThan(BackgroundScene.frameCounter % constants71[47], constants71[2]) ? constants71[13] : constants71[2];
                            } else {
                                animFrame = lookupByte(BackgroundScene.frameCounter);
                            }
                        } else {
                            animFrame = animSets[channel].buffer[frameIndex];
                        }
                        return;
                    }
                }
            }
        }catch (Exception e){

        }
    }
    // ===== from Actor3.9.java =====

	 public final void configure(short newCode, byte newAlignment,
			byte newFlags) {
		// Sets the effect id and the selector that moveTowardTarget reads, plus alignment.
		// resetPhase acts only when newCode is positive.
		code = newCode;
		alignment = newAlignment;
		flags = newFlags;
	}

	 public static Actor3 findBySlot(int slot) {
		// Scans downward like findActiveSprite, but matches only facing against slot, with no
		// other filter. The result is null when nothing matches.
		for(int i = World.effects.size() - constants71[2]; isNonNegative(i); --i) {
			Actor3 element;
			if(isNotNull34(element = (Actor3) World.effects.elementAt(i)) && isEqual21(element.facing, slot)) {
				return element;
			}
		}
		return null;
	}

	 // Integer distance between two points, with the square root found by Newton iteration.
	 public static int distance(int x1, int y1, int x2, int y2) {
		// dx*dx + dy*dy is computed in int. A sum that wraps to zero or below returns
		// constants71[1], the same result as coincident points.
		int dx = x1 - x2;
		int dy = y1 - y2;
		int sum;
		if(isNonPositive(sum = dx * dx + dy * dy)) {
			return constants71[1];
		} else {
			// The starting estimate is (sum + constants71[2]) / constants71[20]. Each pass
			// recomputes from the previous estimate, and the loop ends once two estimates differ
			// by at most constants71[2].
			int fastRoot = (sum + constants71[2]) / constants71[20];
			int lastFastRoot;
			do {
				lastFastRoot = fastRoot;
				fastRoot = fastRoot / constants71[20] + sum / (fastRoot * constants71[20]);
			} while(!isLessOrEqual(Math.abs(lastFastRoot - fastRoot), constants71[2]));

			// The last estimate is returned as it is, so it can differ from the exact integer root
			// by up to the stopping tolerance.
			return fastRoot;
		}
	}

	 // Looks up the value for a slot within the cycle that belongs to the current channel.
	 private int valueFor(int slot) {
		// Java's % keeps the sign of slot, so a negative slot gives a negative index that matches
		// no case and returns constants71[1].
		int index = slot % constants71[19];

		// Each listed channel has its own cycle of values. Channel constants71[26] lists only
		// four, so an index of 4 or more falls through; for the other channels, 5 or more does.
		if(isEqual21(channel, constants71[26])) {
			switch(index) {
				case 0:
				   return constants71[19];
				case 1:
				   return constants71[46];
				case 2:
				   return constants71[0];
				case 3:
				   return constants71[12];
			}
		} else if(isEqual21(channel, constants71[3])) {
			switch(index) {
				case 0:
				   return constants71[2];
				case 1:
					return constants71[20];
				case 2:
					return constants71[13];
				case 3:
					return constants71[47];
				case 4:
					return constants71[19];
			}
		} else if(isEqual21(channel, constants71[4])) {
			switch(index) {
				case 0:
				   return constants71[1];
				case 1:
					return constants71[20];
				case 2:
					return constants71[13];
				case 3:
					return constants71[47];
				case 4:
					return constants71[19];
			}
		} else if(isEqual21(channel, constants71[5])) {
			switch(index) {
				case 0:
				   return constants71[1];
				case 1:
					return constants71[20];
				case 2:
					return constants71[13];
				case 3:
					return constants71[47];
				case 4:
					return constants71[19];
			}
		} else if(isEqual21(channel, constants71[23])) {
			switch(index) {
				case 0:
					return constants71[20];
				case 1:
					return constants71[13];
				case 2:
					return constants71[47];
				case 3:
					return constants71[19];
				case 4:
					return constants71[46];
			}
		} else if(isEqual21(channel, constants71[6])) {
			switch(index) {
				case 0:
					return constants71[2];
				case 1:
					return constants71[20];
				case 2:
					return constants71[13];
				case 3:
					return constants71[47];
				case 4:
					return constants71[19];
			}
		} else if(isEqual21(channel, constants71[44])) {
			switch(index) {
				case 0:
					return constants71[19];
				case 1:
					return constants71[46];
				case 2:
					return constants71[0];
				case 3:
					return constants71[12];
				case 4:
					return constants71[18];
			}
		}

		// Fallback for channels with no cycle and for indices with no case.
		return constants71[1];
	}

	private static boolean isEqual21(int value1, int value2) {
		return value1 == value2;
	}

	private static boolean isLess3(int value1, int value2) {
		return value1 < value2;
	}

	private static boolean isZero54(int value1) {
		return value1 == 0;
	}

	private static boolean isNonNegative(int value1) {
		return value1 >= 0;
	}
    // ===== from Sprite.2.java =====

    private static boolean isSame(Object a, Object b) {
        return a == b;
    }

    /**
     * Moves a step toward the followed sprite, then toward the pending actor,
     * and spawns the configured effect once a target is reached.
     */
    private void moveTowardTarget() {
        // Two stages per call: first the parent actor, then pendingTarget. Both can advance in the
        // same call.
        if (isNotNull34(parent)) {
            // active2 actors do not walk: mode becomes constants71[13] and parent is kept.
            if (isNonZero(active2 ? 1 : 0)) {
                mode = constants71[13];
            } else {
                // dx and dy are taken before the step, so the arrival test below uses the gap from
                // the start of this call.
                int dx = parent.posX - posX;
                int dy = parent.posY - posY;
                // Each call covers the gap divided by constants71[47], so the steps shrink toward
                // the parent.
                posX += dx / constants71[47];
                posY += dy / constants71[47];

                colorIndex = greaterOrEqual(posX, parent.posX) ? constants71[1] : constants71[2];

                // Arrival also counts when the parent's mode is constants71[2] or zero, so a
                // parent in those modes triggers the effect at once.
                if (!differs(parent.mode, constants71[2]) || !isNonZero(parent.mode)
                        || isLess3(Math.abs(dx), constants71[53]) && isLess3(Math.abs(dy), constants71[53])) {
                    // flags zero spawns a TimedEffect2 with code, with constants71[14] swapped for
                    // constants71[146]. flags constants71[2] with code above constants71[14] plays
                    // an EffectTask. Other flag values fire nothing but still clear parent.
                    if (isZero54(flags)) {
                        int animIdx = isEqual21(code, constants71[14]) ? constants71[146] : code;
                        TimedEffect2.spawnAt(animIdx, parent.posX, parent.posY, isZero54(colorIndex) ? constants71[14] : constants71[2]);
                    } else if (isEqual21(flags, constants71[2]) && isGreaterThan(code, constants71[14])) {
                        EffectTask.play(code, parent.posX, parent.posY, (byte) constants71[2], (short) constants71[14], isZero54(colorIndex) ? constants71[14] : constants71[2]);
                    }
                    // Clearing parent ends this stage, so the effect fires once per setParent.
                    parent = null;
                }
            }
        }

        if (!isNotNull34(pendingTarget)) {
            return;
        }
        {
            // An active2 actor returns here without moving or clearing pendingTarget.
            if (isNonZero(active2 ? 1 : 0)) {
                mode = constants71[13];
                return;
            }

            int dx = pendingTarget.originX - posX;
            int dy = pendingTarget.originY2 - posY;
            posX += dx / constants71[47];
            posY += dy / constants71[47];

            colorIndex = greaterOrEqual(posX, pendingTarget.originX) ? constants71[1] : constants71[2];

            // Arrival counts when the block's state is constants71[19] or constants71[142], or
            // when both gaps were under constants71[53].
            if (!differs(pendingTarget.state, constants71[19]) || !differs(pendingTarget.state, constants71[142])
                    || isLess3(Math.abs(dx), constants71[53]) && isLess3(Math.abs(dy), constants71[53])) {
                if (isZero54(flags)) {
                    int animIdx = isEqual21(code, constants71[14]) ? constants71[146] : code;
                    TimedEffect2.spawnAt(animIdx, pendingTarget.originX, pendingTarget.originY2, isZero54(colorIndex) ? constants71[14] : constants71[2]);
                } else if (isEqual21(flags, constants71[2]) && isGreaterThan(code, constants71[14])) {
                    EffectTask.play(code, pendingTarget.originX, pendingTarget.originY2, (byte) constants71[2], (short) constants71[14], isZero54(colorIndex) ? constants71[14] : constants71[2]);
                }
                // pendingTarget is cleared so the effect fires once per target.
                pendingTarget = null;
            }
            return;

        }

    }

    public final int priorityCode() {
        // Tests run in order, so a value that meets an earlier test never reaches a later one. A
        // value that matches none returns the same code as the first test.
        if (isLessOrEqual(minValue, constants71[2])) {
            return constants71[143];
        }
        if (isEqual21(minValue, constants71[20])) {
            return constants71[144];
        }
        if (isEqual21(minValue, constants71[13])) {
            return constants71[145];
        }
        return constants71[143];
    }

    /** Entry of the current channel's table, with the index wrapped to its length. */
    private int lookupAltEntry(int index) {
        // Any failure returns constants71[1]: a row index out of range, a null row, a zero-length
        // row (int % 0 throws ArithmeticException), or a negative index whose remainder is
        // negative.
        try {
            int wrapped = index % altTables[channel - constants71[3]].length;
            return altTables[channel - constants71[3]][wrapped];
        } catch (Exception e2) {
            return constants71[1];
        }
    }

    public final boolean isInBounds() {
        // Each check returns false on failure. An actor must lie in the camera rectangle, have a
        // set, and for non-active2 actors have a loaded image and pass the channel rules. Example:
        // cameraX 100 and screenWidth2 240 accept posX from 100 to 340 inclusive.
        if (isLess3(posX, World.cameraX)) {
            return constants71[1] != 0;
        }
        if (isGreaterThan(posX, World.cameraX + BackgroundScene.screenWidth2)) {
            return constants71[1] != 0;
        }
        if (isLess3(posY, World.cameraY)) {
            return constants71[1] != 0;
        }
        // The bottom edge allows an extra constants71[99] below the screen height.
        if (isGreaterThan(posY, World.cameraY + BackgroundScene.screenHeight + constants71[99])) {
            return constants71[1] != 0;
        }
        // A null set fails here, before any of its images are read.
        if (isNull(animSets[channel])) {
            return constants71[1] != 0;
        }
        if (isZero54(active2 ? 1 : 0)) {
            // For non-active2 actors, handlerIndex must point at a loaded image.
            if (greaterOrEqual(handlerIndex, animSets[channel].images.length)) {
                return constants71[1] != 0;
            }
            if (isNull(animSets[channel].images[handlerIndex])) {
                return constants71[1] != 0;
            }
            // Channels constants71[4], constants71[5] and constants71[7] are hidden in mode
            // constants71[12]. Channel constants71[23] is hidden when handlerIndex is
            // constants71[2] or zero. Other channels pass.
            if (differs(channel, constants71[4]) && differs(channel, constants71[5]) && differs(channel, constants71[7])) {
                if (isEqual21(channel, constants71[23])) {
                    if (!differs(handlerIndex, constants71[2]) || isZero54(handlerIndex)) {
                        return constants71[1] != 0;
                    }
                }
            } else if (isEqual21(mode, constants71[12])) {
                return constants71[1] != 0;
            }
        }
        // The result is the low bit of constants71[2] for a non-zero mode and of constants71[1]
        // for mode zero.
        int result = isNonZero(mode) ? constants71[2] : constants71[1];
        return (result & 1) != 0;
    }

    private static boolean greaterOrEqual(int a, int b) {
        return a >= b;
    }

    /**
     * Binds this sprite to an actor, resets the frame counters and picks
     * the animation for the current channel.
     */
    public final void bindActor(GameState3 actor) {
        // Starts a new sequence on the given block: activeBlock is set, both frame indexes are
        // cleared, mode becomes constants71[13], which halts the self-advancing frame paths, and
        // isEncoded is set from constants71[2] != 0.
        isEncoded = constants71[2] != 0;
        activeBlock = actor;
        frameIndex = constants71[1];
        frameIndex2 = constants71[1];
        mode = constants71[13];

        // animIndex then depends on channel through a chain of exclusion tests, ending at
        // constants71[1] for channels in no group. animFrame is always reset afterwards.
        if (differs(channel, constants71[21]) && differs(channel, constants71[22])) {
            if (differs(channel, constants71[3]) && differs(channel, constants71[23])
                    && differs(channel, constants71[6]) && differs(channel, constants71[4])) {
                if (differs(channel, constants71[108]) && differs(channel, constants71[109])
                        && differs(channel, constants71[110]) && differs(channel, constants71[111])) {
                    if (isEqual21(channel, constants71[5])) {
                        animIndex = constants71[0];
                    } else if (differs(channel, constants71[27]) && differs(channel, constants71[29])
                            && differs(channel, constants71[30]) && differs(channel, constants71[32])
                            && differs(channel, constants71[31])) {
                        if (differs(channel, constants71[28]) && differs(channel, constants71[35])
                                && differs(channel, constants71[43])) {
                            if (differs(channel, constants71[42]) && differs(channel, constants71[3])
                                    && differs(channel, constants71[5]) && differs(channel, constants71[23])
                                    && differs(channel, constants71[4]) && differs(channel, constants71[44])) {
                                animIndex = constants71[1];
                            } else {
                                // Channels in this group take their starting frame from lookupByte
                                // at the current BackgroundScene.frameCounter.
                                animIndex = lookupByte(BackgroundScene.frameCounter);
                            }
                        } else {
                            animIndex = constants71[47];
                        }
                    } else {
                        animIndex = constants71[13];
                    }
                } else {
                    animIndex = constants71[20];
                }
            } else {
                animIndex = constants71[46];
            }
        } else {
            animIndex = constants71[1];
        }
        animFrame = constants71[1];
    }

    private int lookupSecondaryEntry(int index) {
        // Same wrap and catch-all fallback as lookupAltEntry, applied to secondaryTable.
        try {
            index %= secondaryTable[channel - constants71[3]].length;
            return secondaryTable[channel - constants71[3]][index];
        } catch (Exception e2) {
            return constants71[1];
        }
    }

    // ===== members the pieces call but no piece holds (written from the callers) =====

    /**
     * Stand-in: the filling code of constants71 is in no piece and no copy, so its values are
     * unknown. The table gets the size the pieces index (0..216) and stays zero; the tables the
     * static block builds from it are not usable until the values are restored.
     */
    private static void initConstants() {
        // Allocates the 217-entry table that every other member indexes, at positions 0 to 216. It
        // is the first statement of the static block, so the table exists before any row there is
        // built.
        constants71 = new int[217];
    }

    /** Colour of the filled part of the health bar (frameIndex2 of layer): green above half, then yellow, then red. */
    private int getBarColor() {
        // Example with layer 100: frameIndex2 60 gives 120 > 100, green; 30 gives 60, then 120 >
        // 100 on the quarter test, yellow; 20 gives 80, red. Exactly half, 50, is yellow, and a
        // layer of zero or below is always green.
        if (this.layer <= 0 || this.frameIndex2 * 2 > this.layer) {
            return 0x00C000;
        }
        return this.frameIndex2 * 4 > this.layer ? 0xE0C000 : 0xE00000;
    }
}
