/*
 * The character class: the player (getInstance()) and every other character on the map, with
 * their state readers, per-frame update, targeting and drawing. Static fields are shared by every
 * instance and across the whole process, while instance fields belong to a single object.
 * Several instance fields are seeded at construction from RemoteConfig.ids, looked up through the
 * static constants79 table (filled by initTable() from the static block), so that table and
 * RemoteConfig.ids must be ready before the first instance is built.
 */
package unnamed;

import java.util.Enumeration;

/**
 * Each instance also carries the members declared in ComponentManager, in addition to the fields
 * below.
 */
public class GameState3 extends ComponentManager {
	/**
	 * Static, so one counter is shared by all instances rather than kept per object.
	 */
	public static int recursionDepth;
	public int activeBuffer;
	/** Speech bubble shown over this character (TextPanel4). */
	public TextPanel4 textPanel;
	public boolean isDraggable;
	public static boolean isWallMode;
	public static boolean debug;
	public short animIndex;
	private boolean isActivated;
	/**
	 * Shared array that is null until something assigns it, so readers must check it before
	 * indexing.
	 */
	private static TextRenderer2[] textRenderers;
	private int cursor;
	public long animationStart;
	private byte currentPriority;
	public byte partID;
	public String label;
	private int cursorOffset;
	private int fraction;
	public static boolean locked;
	private boolean noSmoothing;
	public boolean isPausing;
	public short spriteNumA;
	private int age;
	private int ageOffset;
	public TimeSpan[] primary;
	public int animDuration;
	/**
	 * Holds child instances of the same class; together with owner, parentLink and ffChild it lets
	 * instances reference one another. The array is null by default, and nodeCapacity is a
	 * separate int, so nothing here ties the array length to that value.
	 */
	public GameState3[] nodeChildren;
	public short cloneNumB;
	public int nodeCapacity;
	public boolean blinkMode;
	public SyncVector4 rootNode;
	public static boolean lastClean;
	private int rowHeight;
	public int markerX;
	public int sourceLimit;
	public int subState;
	public int relationshipType;
	public static boolean angleLocked;
	public LineFormatter3 tabBar;
	private int cacheIndex;
	public Particle3 owner;
	public byte selType;
	private int depth;
	private int minDepth;
	public int direction;
	public static int gameTime;
	public static int cursorOnEntity;
	public int nodeType;
	public int phaseValue;
	private int targetDebugLevel;
	public boolean needsAnim;
	public int animFrame;
	public AnimationState[] context;
	public long renderOffset;
	public static Object defPool;
	private int animLength;
	public short currentPointValue;
	private static SyncHashtable2 sharedTable;
	public short cloneNumC;
	private int animLengthOffset;
	private int bodySource;
	private short shortSeventeen;
	private long lastWorldXYZ;
	public SyncVector4 rangeMax;
	public int frameDuration;
	public static int stateCode;
	public short extraWeight2;
	public int nodeHeight;
	private int bodySourceOffset;
	private int totalWidth;
	private byte tempByte;
	public int frameCount;
	public static boolean nauseating;
	public int animPhase;
	private int totalHeight;
	private int partY;
	public int directionNodeId;
	private boolean disableVisuals;
	private int visibleHeight;
	private int above;
	public NodeGroup nodes;
	/**
	 * volatile makes a write in one thread visible to reads in other threads without locking, but
	 * compound steps such as check-then-set are still not atomic.
	 */
	public static volatile boolean refreshPending;
	public boolean isReverse;
	private int borderSize;
	public ItemRecord6 item;
	public short cloneLevel;
	public int rangeMin;
	public int animFraction;
	public ItemDefinition2 itemDef;
	private int minWidth;
	private int startTime;
	public TimeSpan[] rtNodes;
	public static boolean isTileDetect;
	private int cursorLimit;
	public static boolean showBounds;
	private int rowBase;
	public int zIndex;
	/**
	 * Per-instance array that stays null until assigned, like frameGrid below.
	 */
	private int[] frameOffsets;
	public byte minWeight;
	public int shard;
	private int animStart;
	public static int effectFlag;
	public boolean carriable;
	public int layerNumber;
	private SyncVector4 targetVector;
	private int animEnd;
	public int searchMode;
	public static boolean tracing;
	public static boolean verbose;
	public short weight2;
	public static boolean paused;
	public static boolean frozen;
	public int searchStateIndex;
	public short weight3;
	private int contentHeight;
	private int contentWidth;
	public static boolean mirrored;
	public boolean mirrorFlip;
	public int searchStateResult;
	public boolean canShowEffect;
	public int beforeState;
	public static boolean wireframe;
	public int alphaValue;
	public static int instanceCount;
	private int startFrame;
	public short lvl;
	public int weaponNum;
	private NodeGroup childGroup;
	private int frameIndex;
	public boolean isGenerating;
	public static boolean muted;
	private long lastUpdateTime;
	public boolean isLinking;
	private int layerOffset;
	public short angle;
	public Object editState;
	public static int frameCounter;
	public int orientation;
	public int targetOrientation;
	public SyncVector4 sourceCursor;
	private byte pointIndex;
	public static boolean initialized;
	public long templateCreationTime;
	public static boolean layoutDirty;
	private int debugTarget;
	public static int activeCount;
	public int activeLimit;
	private boolean exceptionRaised;
	private int animOffset;
	private byte[] rawData;
	public int animOffsetX;
	public int animOffsetY;
	public int animationStartTime;
	public TimeSpan[] stateNodes;
	public static boolean cacheDirty;
	public long animationEnd;
	private int[][] frameGrid;
	public boolean clientMod;
	private int stackLevel;
	private long lastCheckTime;
	public TimeSpan[] entries;
	private int stackSize;
	private int characterIndex;
	private short[] weights;
	public int maxTreeDepth;
	public AnimationSet motherAnim;
	public static int lastIndex;
	public int estimatedLimit;
	public int border;
	public short cloneMax;
	private int lastFrameIndex;
	private int nextFrameIndex;
	public short cloneMin;
	private int animFrameStart;
	/**
	 * Static buffer shared by every instance, so writes made through one object are seen by all
	 * others.
	 */
	public static byte[] sharedBuffer;
	public int globalNodeCount;
	public static boolean fastMode;
	public short templateCloneMax;
	private int totalFrames;
	private int loopCount;
	private int loopIndex;
	private int delayFrames;
	/**
	 * Instance initializers run in textual order on every construction, after the ComponentManager
	 * constructor returns. This one reads constants79[0], so constants79 must hold at
	 * least one entry and that entry must be a valid index into RemoteConfig.ids, or construction
	 * throws.
	 */
	private int startId = RemoteConfig.ids[GameState3.constants79[0]];
	private int elapsed;
	private int remaining;
	private NodeGroup pendingNodes;
	public static boolean highQuality;
	private short cloneNum;
	public static boolean lowMemory;
	public MotionSearch nodeMotionSearch;
	public ItemDefinition2 itemDef2;
	public boolean legitClone;
	private int cloneCount;
	public TimeSpan[] timeline;
	private int cloneCapacity;
	private int cloneIndex;
	public GameState3 ffChild;
	public int layerIndex;
	private byte cloningMode;
	public int cloneCap;
	public int cloneMaxWeight;
	public int neMaxWeight;
	public int neMaxWeightNorm;
	public int legitAutoLinks;
	public static boolean textEnabled;
	private int linkIndex;
	public int lastCheckStartTime;
	private int linkCount;
	public boolean isGenMode1;
	private boolean linkPending;
	public static boolean shadowsEnabled;
	private int linkLimit;
	public AnimationSet animSetNormal;
	public int[] childIds;
	public int delay;
	public short linkWeight;
	public int checkInterval;
	public int rawRenderX;
	public SyncVector4 sourceIndex;
	public int rawRenderY;
	private int renderWidth;
	public short renderLevel;
	public int rowOffset;
	private int renderHeight;
	public int animOffsetZ;
	public SyncVector4 entryPrefab;
	public short rotation;
	private NodeGroup cachedNodes;
	public boolean isReachingLimit;
	public int opacity;
	public AnimationSet spriteNumAnim;
	private int animLengthLimit;
	private int spriteIndex;
	public TileMap container;
	private int spriteCount;
	public short[] spriteIds;
	public static boolean smoothing;
	public int searchDepth;
	private static boolean staticInitDone;
	public short spriteLevel;
	private short spriteOffset;
	public long pendingRenderTime;
	private int pendingCount;
	private int pendingIndex;
	public static boolean clipEnabled;
	private int effectDuration;
	public static boolean hoverEnabled;
	public int effectStart;
	public byte mirrorIndex;
	public int effectType;
	public static boolean dragEnabled;
	public static boolean selectionEnabled;
	private NodeGroup effectNodes;
	public static boolean tooltipsEnabled;
	private int effectIndex;
	public short effectLevel;
	public short effectWeight;
	public long lastTime;
	public short effectPhase;
	private byte pointCount;
	private int pointTotal;
	public boolean isHighlighted;
	public int highlightColor;
	private int highlightAlpha;
	public int highlightStart;
	public TileRenderer3 tileNumberRenderer;
	private int tileIndex;
	public Object definitionPool;
	private int tileCount;
	public int tileWidth;
	private boolean tileDirty;
	public short tileLevel;
	public String description;
	public static boolean animationsEnabled;
	public short tileOffset;
	public GameState3 parentLink;
	public long lastRenderTime;
	public int charID;
	public static boolean effectsEnabled;
	public Animation currentAnimation;
	public int animationFrame;
	private int animationTick;
	public int animationLoop;
	/**
	 * Seeded from the same slot as startId, so both start equal; for example, if the looked-up id
	 * is 7, startId and currentId are both 7 on a new object.
	 */
	private int currentId = RemoteConfig.ids[GameState3.constants79[0]];
	/**
	 * The same volatile visibility rule as refreshPending applies: other threads see writes
	 * without locking, but read-then-write sequences are not atomic.
	 */
	public static volatile boolean stopRequested;
	/**
	 * Reads constants79[1], so the table needs at least two entries by the time any instance
	 * is built.
	 */
	public int limitId = RemoteConfig.ids[GameState3.constants79[1]];
	private int startOffset;
	public int endOffset;
	private int stepCount;
	/**
	 * Private static table read by the startId, currentId, limitId and maxId initializers on every
	 * construction, so it must be filled before the first new GameState3.
	 */
	private static int[] constants79;
	public static boolean blinkEnabled;
	public static boolean cursorVisible;
	public short stepLevel;
	/**
	 * Static reference to a single instance shared across the process; while it is held, that
	 * object stays reachable.
	 */
	private static GameState3 lastInstance;
	private long checkDelay;
	public int delayCount;
	public AnimationSet[] animationSets;
	private int delayIndex;
	public boolean isGenMode2;
	public static boolean scrollEnabled;
	/**
	 * Reads the same slot as limitId, so maxId and limitId start with equal values on every new
	 * instance.
	 */
	public int maxId = RemoteConfig.ids[GameState3.constants79[1]];
	public short maxLevel;
	public int maxWeight;
	private static short globalLevel;
	public static boolean wrapEnabled;
	public SyncVector4 sourceTarget;
	private int minWeightValue;
	private int weightSum;
	public static int tickCount;
	private int weightCount;
    /**
     * Starts from the RemoteConfig.ids entry chosen by constants79[45]. It is public and not final, so
     * other code may reassign it after loading.
     */
    public static int threshold;
    /**
     * typeCode, timestamp, active, slots, index, parts and link are per-object and never assigned
     * in this class. A new instance holds 0, false or null in each until other code sets them, so
     * readers of slots, parts or link must allow for null.
     */
    public short typeCode;
    /**
     * Private and assigned only at load. It holds four Mode constants at positions constants79[0],
     * constants79[9], constants79[12] and constants79[17]. Every group in frameTables uses the same four
     * positions for its rows.
     */
    private static Mode[] modes;
    public long timestamp;
    public static boolean enabled;
    public boolean activeFlag;
    public int index;
    public static int capacity;
    public Object[] parts;
    /**
     * One Registry is created at load and shared by the whole class. No instance or static code
     * here replaces it afterward.
     */
    private static Object registry;
    public Object link;
    public static int offset;
    /**
     * The final modifier fixes only the reference, which is set once near the end of the static
     * block. The group and row arrays reached through it are plain arrays, and any code can write
     * into them through this public field.
     */
    public static final int[][][] frameTables;
    public static int primaryIndex;
    public static int interval;
    public static int secondaryIndex;
    /**
     * Takes an element of RemoteConfig.blobs by reference. The array is not copied, so a write
     * into its bytes through either name is seen through the other.
     */
    public static byte[] staticBuffer;
    public static boolean dirty;
    public static boolean ready;
    public static boolean loaded;
    public static boolean hidden;
    public static boolean running;
    public static boolean allVisible;
    /**
     * A short, so the int it is loaded from is narrowed when assigned.
     */
    private static short code;
    public static int limit;
    public int width2;
	private boolean hasTarget;
    public int duration;
    public int state;
    public int[] intArray;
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
	/** World-map waypoints of the player (LabelRecord), drawn by the world map. */
	public java.util.Vector labelRecords = new java.util.Vector();
	/** Ticks before the world map may hand its pending menu back. */
	public int actionDelay;
	/** Vertical bob of a standing actor per frame (Actor3.draw). */
	public static int[] bobOffsets = new int[0];
	/** The object the player has selected (Actor3 draws its mark). */
	public Object activeItem;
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
	private byte counterByte;
	
	/**
	 * Shared by every instance; getLevelIndex compares it against several constants79 thresholds.
	 */
	public static int globalState;
	private static TextRenderer2[] tileTypes;
	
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
	private boolean flagged;
	public static boolean debugMode;
	public int counter;
	public GameState3 linked;
	public int animState;
	public int entryKey;
	public boolean heldPose;
	public static boolean hasWorld;
	public static boolean debugMode2;
	public int speed;
	public boolean animated;
	public int animTick;
	private long range;
	public short holdLevel;
	private int bufferIndex;
	private int targetY;
	public int entryTimer;
	public TimeSpan[] pending;
	private int phaseTick;
	public short holdMode;
	private int targetX;
	private int rowCounter;
	public int currentMp;
	private int rowIndex;
	public boolean isPrimary;
	private int cyclePhase;
	public boolean specialPose;
	public int blockCount;
	public boolean cycling;
	/** The character id the server gives (World.findCharacter, Node keys); the y coordinate is originY2. */
	public int serverId;
	private int offsetY;
   public int status;
   /**
    * Output of updateOffsets. It is reset to constants79[0] on entry and then set from a matching
    * table child or from a switch branch. When the switch runs and none of its four elapsedMillis
    * tests holds, it keeps constants79[0].
    */
   private int offsetX;
   /**
    * Index into frame.slots, read only on a table hit whose typeId has a non-null frame. Being a
    * byte it can be negative, and a negative value or one at or past the slots length throws
    * ArrayIndexOutOfBoundsException at that point, after the offsets have already been taken from
    * the child.
    */
   private byte slotIndex;
   /**
    * Tested against constants79[17] at the very start of the branching. When intEquals holds, the
    * colTable path is used and the method returns inside that block, so the alternate flag is
    * never consulted for that call.
    */
   public int category;
   /**
    * Handed to isNonZero45 as 1 when true and 0 when false. It is reached only when category does
    * not match constants79[17], and it chooses between the spriteTable path and the rowTable path.
    */
   private boolean alternate;
   /**
    * Selects the frame in World.frames, the group key in each ShapeData table (as its decimal
    * string, so 154 becomes "154") and the switch case. Being a short it can be negative, but
    * World.frames[typeId] is indexed on every call before any branch, so it must lie from 0 up to
    * below the length of World.frames.
    */
   public short typeId;
    private boolean showLabel;
    /**
     * Shared by all nodes; fontIndex picks the font used for the name when visible2 is set and for
     * the status line.
     */
    private static TextRenderer2[] fonts;
    /**
     * Must be a valid index into fonts whenever visible2 is set or the status line is drawn,
     * otherwise the lookup throws.
     */
    private byte fontIndex;
    public byte kind2;
    public GameState3[] children;
    public byte kind;
    public boolean flipped;
    public byte alpha;
    private int lastX;
    public int labelOffset;
    public boolean active2;
    public TileRenderer3 anchorFocus;
    public boolean selected;
    /**
     * Fields update() and its helpers read and write that no piece of this class declared;
     * types follow their uses there.
     */
    public Actor5 companion;
    public Point32 waypoint;
    public Actor5 pet;
    public boolean isLocalPlayer;
    public int chargeFxX;
    public int glowTicks;
    public SyncVector4 activeEffects = new SyncVector4();
    public boolean trailEffectOn;
    public int halfWidth;
    public int halfHeight;
    /** Player totals the bot tasks and the canvas's rate line read (filled from the server). */
    public int totalValue;
    public long progressValue;
    /** Mod-layer switches the settings toggles read. */
    public static boolean overrideSpeed;
    /** Mod option read by TaskRunner2: handle the player's death (TaskBase.handleDeath) instead of waiting. */
    public static boolean useWide;
    /** Counter the cave task (SessionTicker) waits on before its timed step; nothing sets it yet. */
    public static int actorFlag;
    /** Current quest (index) and its step, read by the quest task BaseRouter; nothing fills them yet. */
    public byte columnCount;
    public QuestState command;
    public static boolean draw;
    public int indexBh;
    public int searching;
    public int[] pendingTeleport;
    public int movedX;
    public boolean moveDirty;
    public int firstPartFrame;
    public int thirdPartFrame;
    public GameState3 focusedCharacter;
    public boolean trailVisible;
    public boolean dustEffectOn;
    public boolean transitioning;
    public int sentY;
    public boolean inStatusEffect;
    public int stepStartY;
    public int hurtTimer;
    public short pushX;
    public int serverX;
    public int serverY;
    public int blinkCounter;
    public int count;
    public short firstPartId;
    public short secondPartId;
    public short thirdPartId;
    public TimeSpan[] wornItems;
    public int auraFrame1;
    public int auraFrame3;
    public int auraFrame4;
    public int auraFrame5;
    public int auraFrame7;
    public TileMap emote;
    public long lastAutoEnterTime;
    public int statusEffectTicks;
    public long appearTime;
    public int stepSoundTimer;
    public int firstPartImage;
    public int secondPartImage;
    public int previousY;
    public int auraId3;
    public int auraId6;
    public int auraId7;
    public boolean autoHpEnabled;
    public boolean autoEnterEnabled;
    public int autoMpThreshold;
    public boolean followLeaderEnabled;
    public boolean cameraFollow;
    public boolean airborne;
    public int fallTicks;
    public boolean isHidden;
    /**
     * checkTimeout copies this into activeNode and sends its sprite name; when not dragging, it
     * may instead save activeNode here for a later swap back.
     */
    public Animation pendingNode;
    public Animation activeNode;
    /**
     * Refreshed only on the frames where updateBuffer advances bufferIndex2, so animState holds
     * one value between steps.
     */
    private int lastFrame;
    public int weight;
    private int bufferIndex2;
    private byte[] buffer;
    private byte colorIndex;
    /**
     * Added to defaultShort in updatePosition to form the time after which isCached is set.
     */
    private long created;
    public boolean dragging;
    public int currentHp;
    public int lastOriginX;
    /** y twin of lastOriginX: the mod menu's walk helpers set originY2 = lastOriginY after a move. */
    public int lastOriginY;
    /** Quest/task records of the player (DataRecord2 with kind), read by the mod menu and ScoreTracker2. */
    public SyncVector4 records = new SyncVector4();
    /**
     * The millisecond time checkTimeout last ran past its 500 ms gate.
     */
    private long lastTimeoutCheck;
    /**
     * Added to originX on each updatePosition call, then moved one constants79[9] step toward zero
     * per call.
     */
    public int bounceOffset;
    private static boolean isCached;
    public int idleFrames;
    public int baseX2;
    private static short defaultShort;
    public int maxHp;
    public static boolean drawEnabled;
    public int animStep;
    public int baseSize;
    private int extraOffset;
    public static boolean allBordered;
    public int maxMp;
    public boolean soundOn;
    private int mode2;
    private byte cycleIndex;
	/**
	 * Selects the World.frames entry, the table key and the switch case. The key is the short's
	 * decimal text, so opcode 23 looks up "23". A negative value throws when World.frames is
	 * indexed at the top of resolveFrame.
	 */
	public short opcode;
    public boolean highlighted;
    private byte spriteCycle;
    private int anchorIndex;
    private int tempIndex = RemoteConfig.ids[GameState3.constants79[0]];
    private int offsetValue;
    private int stride;
    public short cooldown;
    private AnimationSet brush;
    public short bottomY;
    public short altValue;
    public short align;
    public short overlaySpriteId;
    public static boolean debugEnabled;
    public static boolean debugEnabled2;
    public GameState3 parent;
    public short hp;
    public short anchorX4;
	/**
	 * Shared by every instance. Keys are read back as String and values as TileMap, so an entry of
	 * any other type would make the casts in evictExpired throw ClassCastException.
	 */
	private static SyncHashtable2 entryTable = new SyncHashtable2();
	/**
	 * Advanced only inside writeEntry. Each step reduces it modulo the layer-derived count and
	 * then narrows the result to byte before storing it. Like any int field it starts at 0.
	 */
	private int layerCycle;
	public short counterShort;
	private long anchorX;
	public boolean visible4;
	/**
	 * Static, so it is shared by all instances; it is set from constants79[9] when a target is
	 * picked and from constants79[0] when none is found.
	 */
	public static boolean targetSelected;
	/**
	 * Its alpha and controller.count drive the alpha filtering of nodes when lastMove is
	 * constants79[256].
	 */
	private static GameState3 instance;
    private static TextRenderer2 fontRenderers[];
    public static boolean like23;
    public static boolean visual14;
    public static boolean command3;
    public TimeSpan active[];
    public int count2;
    public boolean isLoaded;
    public TimeSpan[] cells;
    public static boolean allowed;
    private int phaseIndex;
    private boolean isReady;
    public int initialHp;
    private int pendingNumber;
    public Point32 channel;
    public int initialMp;
    private static Object[] entryArray;
    public boolean dirty2;
    public static boolean showNames;
    public static boolean showEffects;
    private static TextRenderer2[] nameRenderers;
    public long createdAt;
    private byte typeByte;
    public byte classCode;
    public String name;
    /**
     * Frame counter for the second aura; unlike the other aura frames it wraps at constants79[6]
     * instead of constants79[7].
     */
    private int auraFrame2;
    /**
     * Cleared whenever the character is in state 1, so standing still always resets it.
     */
    private boolean doubleJumped;
    public boolean online;
    public short auraId5;
    public int levelValue;
    public short auraId4;
    public SyncVector4 effectList = new SyncVector4();
    /**
     * Index into bodyFrames used by the walking state to choose the height of the weapon effect
     * anchor.
     */
    private int bodyFrameIndex;
    /**
     * Taken from the weapon option whose attribute id is constants79[40]; the charge effect turns
     * on only when it reaches constants79[41] and turns off when it drops below that value.
     */
    public int chargeLevel;
    /**
     * Global switch for automatic MP item use by the local player; it is checked together with
     * autoMpThreshold on every constants79[4]-th frame.
     */
    public static boolean autoMpEnabled;
    public TileMap profile;
    /**
     * Reset together with effectTimer whenever effectId is not positive, so the next effect starts
     * from its first step.
     */
    private int effectStep;
    public GameState3 linkedCharacter;
    /**
     * Counts down by constants79[9] on every constants79[12]-th frame while positive, and is
     * forced to constants79[0] when it reaches constants79[37] or constants79[30].
     */
    public byte flashCounter;
    /**
     * X position at the start of this tick's movement; the walking state compares x against it to
     * measure how far the character moved.
     */
    private int stepStartX;
    /**
     * Id of the character to follow; automatic following is attempted only while it is positive.
     */
    public static int leaderId;
    /**
     * Added to hp every tick while BackgroundScene.passiveRegen is set and the character is
     * alive, before currentHp is clamped to maxHp.
     */
    public int hpRegen;
    public boolean invisible;
    /**
     * X position saved before any movement in update(), so it always holds where the character
     * started this frame.
     */
    private int previousX;
    public Object[] anchors;
    public long lastActionTime;
    public static Particle3 sharedParticle;
    private int chargeFxY2;
    /**
     * Vertical push applied through applyPush together with pushX and then cleared, so each push
     * acts for exactly one tick.
     */
    public short pushY;
    /**
     * Index into the second part's sequence; it wraps back to constants79[0] before it could run
     * past the sequence end.
     */
    private int secondPartFrame;
    private short auraId1;
    /**
     * Time of the last tick in a moving state; 500 ms after it, a final position report is queued
     * once.
     */
    private long lastMoveTime;
    /**
     * Triggers near the character; scanned by the automatic enter and follow helpers of the local
     * player.
     */
    public SyncVector4 triggers = new SyncVector4();
    /**
     * Template id that automatic item use looks for in the inventory, together with item type
     * constants79[47].
     */
    public static int autoItemId;
    public short titleId;
    private byte statusCode;
    public int score;
    public int characterId;
    /**
     * Vertical speed; remote path replay adds it to y each tick and raises it by constants79[9] to
     * act as gravity.
     */
    public int velocityY;
    /**
     * Set while the character is in a moving state and cleared once the follow-up position report
     * has been queued, so the report fires only once per stop.
     */
    private boolean wasMoving;
    private int thirdPartImage;
    /**
     * Set when the local player reaches an exit and the exit packet has been sent; volatile so
     * another thread can read the new value without extra locking.
     */
    public static volatile boolean exitRequested;
    /**
     * Whether the weapon charge particles are active; turned on by the delayed check after
     * appearing or after enough movement, and turned off when chargeLevel is too low or effectId
     * is positive.
     */
    public boolean chargeEffectOn;
    /** Effect group of the selected skill; the fire key casts it (tick), the targeting leaves it alone. */
    public NodeGroup nodeGroup;
    public short rank;
    public int bodyHeight;
    /**
     * Trigger the local player is inside or was sent to by the follow helper; triggers with id
     * constants79[38] or constants79[39] get an extra processTrigger call each tick.
     */
    public MapTrigger currentTrigger;
    /**
     * Vertical movement measured in the walking state; reset to constants79[0] right after the
     * charge check uses it.
     */
    private int movedY;
    /**
     * Time when invulnerability began; invulnerable is cleared once 2000 ms have passed since it.
     */
    private long invulnerableSince;
    /**
     * Storage slots; handlePacket takes an item out of one of them and clears the slot.
     */
    public TimeSpan[] storageItems;
    /**
     * Variant index of the current effect map; it advances only on every constants79[17]-th frame
     * and wraps at the map's variant count.
     */
    private int effectFrame;
    private int effectTimer;
    /**
     * Body frame ids; the entry equal to constants79[43] marks a frame for which the charge anchor
     * sits at a different height.
     */
    private int[] bodyFrames;
    public byte styleCode;
    /**
     * Live weapon particles; each tick advances every particle and drops those whose frame has
     * reached constants79[2].
     */
    private SyncVector4 chargeParticles = new SyncVector4();
    public static boolean showHpBars;
    public static boolean autoEatEnabled;
    public static boolean showShadows;
    public static boolean showParticles;
    /**
     * Horizontal speed; set by waypoint walking, path replay and falls, zeroed at map edges and
     * blocking tiles, and eased toward zero for the local player while walking.
     */
    public int velocityX;
    /**
     * Second spawn point of the trail particles, kept beside chargeFxX on the other side of the
     * character.
     */
    private int chargeFxX2;
    /**
     * Set by other code together with invulnerableSince; update() clears it 2000 ms after that
     * time.
     */
    public boolean invulnerable;
    /**
     * Step counter that drives walking and idle animation frames; each state wraps it at its own
     * limit.
     */
    public int walkStep;
    /**
     * Percentage-style threshold for automatic HP use: the local player heals when hp drops below
     * maxHp times this value divided by constants79[29].
     */
    public static int autoHpThreshold;
    public short auraId2;
    private Object chatBubble;
    public boolean trading;
    public static boolean autoPickup;
    private int auraFrame6;
    /**
     * Current visual effect; while it is positive, update() switches off the dust, trail and
     * charge effects at the end of every tick.
     */
    public short effectId;
    public Object statusIcon;
    /**
     * Added to currentMp every tick under the same conditions as hpRegen, then clamped to maxMp.
     */
    public int mpRegen;
    /**
     * Makes the follow helper run even when the leader's state would otherwise prevent it; cleared
     * after a successful follow request.
     */
    public static boolean forceFollow;
    /**
     * Time of the last move packet; a new one is sent only 250 ms or more later unless
     * World.forceSync is set.
     */
    public long lastMoveSentTime;
    /**
     * Glow flag of the walking state; every other state clears it together with glowTicks.
     */
    private boolean glowing;
    /**
     * Last x sent to the server; position changes are measured against it and it is updated only
     * when a move packet goes out.
     */
    public int sentX;
    public TimeSpan[] shopItems;
    /**
     * Time of the last automatic HP use; a new use needs more than 2000 ms to have passed.
     */
    public long lastAutoHpTime;
    private int[][] frameTable;
    /**
     * While set, the local player's waypoint is dropped on every tick, so walking to a point never
     * starts.
     */
    public boolean holdPosition;
    /**
     * Spawn height of the weapon particles, set by the per-state code for the current pose and
     * facing.
     */
    private int chargeFxY;
    /**
     * Wraps at constants79[29] every tick, so it cycles through a fixed range of values.
     */
    private int tickCounter;
    /**
     * Inventory slots indexed by slot number; automatic item use sends the index of the matching
     * slot, and handlePacket fills or merges into one of them.
     */
    public TimeSpan[] inventory;
   /**
    * X offset of the idleTimer slot; indexC is its Y offset and indexB its frame cursor, and all
    * three are reset together when that animation ends.
    */
   private int deltaY;
   public Actor5 hover;
   public Actor5 hitArea;
   public boolean enabledState;
   public short flags2;
   private int offsetZ;
   public long deltaTime;
   public Object[] blocks;
   public short[] points;
   /**
    * X offset of the fadeTimer slot; offsetX is its Y offset and indexD its frame cursor.
    */
   private int indexE;
   private int indexD;
   /**
    * When set, render2 draws a marker sprite whose choice depends on stage.
    */
   private boolean isDirty;
   private int brushFrame;
   private int cursorPos;
   /**
    * Position in getEntries() of the next entry to play; it advances once per successful frame and
    * is set to the array length to stop playback.
    */
   private int childIndex;
   private int clipY;
   public static boolean hasMirror;
   private int indexB;
   private int indexC;
   public ItemDefinition2 shape;
    /**
     * Multiplied by the map's bufferSize and added to each byte that nextIndex returns.
     */
    private int pendingOffset;
	public int allyId;
	public static LineFormatter3 holder;
	private byte facingByte;
	public int id;
	private int stepTimer;
	public boolean busy;
	private int stepProgress;
	public Object currentAction;
	public Object zone;
	public byte faction;
	public int opponentId;
	public int moveTicks;
	public boolean dead;
	public SyncVector4 waypoints;
	private int lastResolvedY;
	public int distance;
	public GameState3 target;
	public int retryCount;
	public boolean playerControlled;
	public Interaction interaction;
	public int idleTicks;
	public boolean isFrozen;
	public Object moveOrder;
	private int pathIndex;
	public Object pathRequest;
	private int lastY;
	private int stuckCount;
	/**
	 * Both coordinates start from the same RemoteConfig.ids entry, chosen through the static table,
	 * so a new instance begins at the same default value on both axes.
	 */
	public int originX = RemoteConfig.ids[GameState3.constants79[1]];
	public boolean sitting;
   public static boolean enabledFlag;
    public long stamp;
    /**
     * Filled outside this method and read only by the inactive path of `refreshTargets`. That path
     * nulls it after copying it into `layers`, so the next refresh will not reuse it.
     */
    public Actor5[] neighbors;
    public boolean blink;
    private int columnOffset;
    public int bonus;
    public static boolean active3;
    public static boolean sessionActive;
    private int indexA;
    public int refOriginX;
    private int indexAx;
    public static int frameTotal;
    public static long startedAt;
   /**
    * Shared by all characters. While set, updateTargeting returns without rescanning as long as
    * any held target lies inside the view box, and it is cleared once none does.
    */
   public static boolean retreating;
   /**
    * One of the particle filter flags, with pickPrimaryType, pickPairedTypes, pickFlagged,
    * pickMarked and pickReserved. When primary, paired, secondary and reserved are all clear, any
    * particle in range is accepted; otherwise a particle must satisfy the term of at least one set
    * flag. This flag's term accepts a type that fails isNotEqual against constants79[85].
    */
   public static boolean pickSecondaryType;
   /**
    * Its filter term accepts a particle whose template.type fails isNotEqual against
    * constants79[56].
    */
   public static boolean pickPrimaryType;
   /**
    * Its filter term accepts a type that fails isNotEqual against either constants79[45] or
    * constants79[46].
    */
   public static boolean pickPairedTypes;
   /**
    * In the special zone branch, the first character scan needs isBelow(rank, constants79[28]),
    * while the rescan needs isNegative(rank).
    */
   public int rankValue;
   /**
    * Its filter term accepts a particle whose template reports isFlagged(). It does not disable
    * the accept-all branch.
    */
   public static boolean pickFlagged;
   public static boolean pickMarked;
   /**
    * Only disables the accept-all branch of the particle filter; it has no term of its own in the
    * filter chain. With only this flag set, no particle is accepted outside the autopick path.
    */
   public static boolean pickReserved;
   public static boolean debugPaths;
    private int stride2;
    private int cycleIndex2;
    private int frameIndex2;

    static {
        // fills the number table that every index below is read from
        initTable();
        // primaryIndex and secondaryIndex read the very same RemoteConfig.ids entry, so both start
        // with the same value. They are separate int fields, so changing one later leaves the
        // other unchanged.
        primaryIndex = RemoteConfig.ids[GameState3.constants79[12]];
        secondaryIndex = RemoteConfig.ids[GameState3.constants79[12]];
        // Reads the RemoteConfig.ids entry chosen by constants79[17]. The same numbers entry also serves
        // below as the row length and as the last row index of every group.
        offset = RemoteConfig.ids[GameState3.constants79[17]];
        // pattern table: each entry holds four rows of three values
        int[][][] table = new int[GameState3.constants79[37]][][];
        // Each group is an array of constants79[4] row slots. Rows go in at positions constants79[0],
        // constants79[9], constants79[12] and constants79[17], so all four must be below constants79[4]. They must
        // also differ from one another, or one row would overwrite another and leave a slot null.
        int groupIndex0 = GameState3.constants79[0];
        int[][] group0 = new int[GameState3.constants79[4]][];
        int rowIndex0_0 = GameState3.constants79[0];
        // Every row is an int array of length constants79[17], written at positions constants79[0],
        // constants79[9] and constants79[12], so those three must be below constants79[17]. A position in the
        // row that none of the three writes cover keeps Java's default of 0.
        int[] row0_0 = new int[GameState3.constants79[17]];
        row0_0[GameState3.constants79[0]] = GameState3.constants79[0];
        row0_0[GameState3.constants79[9]] = GameState3.constants79[50];
        row0_0[GameState3.constants79[12]] = GameState3.constants79[271];
        // A row is stored into its group only after its own three writes, so a group never points
        // at a row whose values are still unset.
        group0[rowIndex0_0] = row0_0;
        int rowIndex0_1 = GameState3.constants79[9];
        int[] row0_1 = new int[GameState3.constants79[17]];
        row0_1[GameState3.constants79[0]] = GameState3.constants79[9];
        row0_1[GameState3.constants79[9]] = GameState3.constants79[110];
        row0_1[GameState3.constants79[12]] = GameState3.constants79[3];
        group0[rowIndex0_1] = row0_1;
        int rowIndex0_2 = GameState3.constants79[12];
        int[] row0_2 = new int[GameState3.constants79[17]];
        row0_2[GameState3.constants79[0]] = GameState3.constants79[9];
        row0_2[GameState3.constants79[9]] = GameState3.constants79[168];
        row0_2[GameState3.constants79[12]] = GameState3.constants79[53];
        group0[rowIndex0_2] = row0_2;
        int rowIndex0_3 = GameState3.constants79[17];
        int[] row0_3 = new int[GameState3.constants79[17]];
        row0_3[GameState3.constants79[0]] = GameState3.constants79[9];
        row0_3[GameState3.constants79[9]] = GameState3.constants79[162];
        row0_3[GameState3.constants79[12]] = GameState3.constants79[72];
        group0[rowIndex0_3] = row0_3;
        // Group 0 goes into the table only once all four of its rows are present. Each group below
        // follows the same order: build the rows, store them in the group, then store the group.
        table[groupIndex0] = group0;
        // Group 1 matches group 0 in the first two slots of every row, and row 1 is the same in
        // both. They differ only in the third slot of rows 0, 2 and 3. Each group still gets its
        // own row arrays, so editing one group's row never changes another's.
        int groupIndex1 = GameState3.constants79[9];
        int[][] group1 = new int[GameState3.constants79[4]][];
        int rowIndex1_0 = GameState3.constants79[0];
        int[] row1_0 = new int[GameState3.constants79[17]];
        row1_0[GameState3.constants79[0]] = GameState3.constants79[0];
        row1_0[GameState3.constants79[9]] = GameState3.constants79[50];
        row1_0[GameState3.constants79[12]] = GameState3.constants79[78];
        group1[rowIndex1_0] = row1_0;
        int rowIndex1_1 = GameState3.constants79[9];
        int[] row1_1 = new int[GameState3.constants79[17]];
        row1_1[GameState3.constants79[0]] = GameState3.constants79[9];
        row1_1[GameState3.constants79[9]] = GameState3.constants79[110];
        row1_1[GameState3.constants79[12]] = GameState3.constants79[3];
        group1[rowIndex1_1] = row1_1;
        int rowIndex1_2 = GameState3.constants79[12];
        int[] row1_2 = new int[GameState3.constants79[17]];
        row1_2[GameState3.constants79[0]] = GameState3.constants79[9];
        row1_2[GameState3.constants79[9]] = GameState3.constants79[168];
        row1_2[GameState3.constants79[12]] = GameState3.constants79[45];
        group1[rowIndex1_2] = row1_2;
        int rowIndex1_3 = GameState3.constants79[17];
        int[] row1_3 = new int[GameState3.constants79[17]];
        row1_3[GameState3.constants79[0]] = GameState3.constants79[9];
        row1_3[GameState3.constants79[9]] = GameState3.constants79[162];
        row1_3[GameState3.constants79[12]] = GameState3.constants79[283];
        group1[rowIndex1_3] = row1_3;
        table[groupIndex1] = group1;
        // Group 2 takes constants79[12] as its table position. Its row 0 equals group 1's row 0 except
        // for the first slot, which reads constants79[9] instead of constants79[0].
        int groupIndex2 = GameState3.constants79[12];
        int[][] group2 = new int[GameState3.constants79[4]][];
        int rowIndex2_0 = GameState3.constants79[0];
        int[] row2_0 = new int[GameState3.constants79[17]];
        row2_0[GameState3.constants79[0]] = GameState3.constants79[9];
        row2_0[GameState3.constants79[9]] = GameState3.constants79[50];
        row2_0[GameState3.constants79[12]] = GameState3.constants79[78];
        group2[rowIndex2_0] = row2_0;
        int rowIndex2_1 = GameState3.constants79[9];
        int[] row2_1 = new int[GameState3.constants79[17]];
        // In groups 1 through 7, the first slot of row 1 reads the same numbers entry that gives
        // the group its table position; here that entry is constants79[12]. Groups 2 through 7 also
        // repeat it in row 2, and group 4 below shows the pattern with constants79[4].
        row2_1[GameState3.constants79[0]] = GameState3.constants79[12];
        row2_1[GameState3.constants79[9]] = GameState3.constants79[50];
        row2_1[GameState3.constants79[12]] = GameState3.constants79[8];
        group2[rowIndex2_1] = row2_1;
        int rowIndex2_2 = GameState3.constants79[12];
        int[] row2_2 = new int[GameState3.constants79[17]];
        row2_2[GameState3.constants79[0]] = GameState3.constants79[12];
        row2_2[GameState3.constants79[9]] = GameState3.constants79[162];
        row2_2[GameState3.constants79[12]] = GameState3.constants79[45];
        group2[rowIndex2_2] = row2_2;
        // In every fully filled group, the last row starts with the constants79[9] entry. That holds
        // for groups 0 to 7, 12 and 21.
        int rowIndex2_3 = GameState3.constants79[17];
        int[] row2_3 = new int[GameState3.constants79[17]];
        row2_3[GameState3.constants79[0]] = GameState3.constants79[9];
        row2_3[GameState3.constants79[9]] = GameState3.constants79[175];
        row2_3[GameState3.constants79[12]] = GameState3.constants79[79];
        group2[rowIndex2_3] = row2_3;
        table[groupIndex2] = group2;
        // Group 3's rows 1 and 2 both start with constants79[17] and share constants79[168] in the middle
        // slot. They differ only in the third slot.
        int groupIndex3 = GameState3.constants79[17];
        int[][] group3 = new int[GameState3.constants79[4]][];
        int rowIndex3_0 = GameState3.constants79[0];
        int[] row3_0 = new int[GameState3.constants79[17]];
        row3_0[GameState3.constants79[0]] = GameState3.constants79[9];
        row3_0[GameState3.constants79[9]] = GameState3.constants79[50];
        row3_0[GameState3.constants79[12]] = GameState3.constants79[271];
        group3[rowIndex3_0] = row3_0;
        int rowIndex3_1 = GameState3.constants79[9];
        int[] row3_1 = new int[GameState3.constants79[17]];
        row3_1[GameState3.constants79[0]] = GameState3.constants79[17];
        row3_1[GameState3.constants79[9]] = GameState3.constants79[168];
        row3_1[GameState3.constants79[12]] = GameState3.constants79[6];
        group3[rowIndex3_1] = row3_1;
        int rowIndex3_2 = GameState3.constants79[12];
        int[] row3_2 = new int[GameState3.constants79[17]];
        row3_2[GameState3.constants79[0]] = GameState3.constants79[17];
        row3_2[GameState3.constants79[9]] = GameState3.constants79[168];
        row3_2[GameState3.constants79[12]] = GameState3.constants79[45];
        group3[rowIndex3_2] = row3_2;
        int rowIndex3_3 = GameState3.constants79[17];
        int[] row3_3 = new int[GameState3.constants79[17]];
        row3_3[GameState3.constants79[0]] = GameState3.constants79[9];
        // The middle slot of this last row reads constants79[284]. The same entry appears in the
        // middle slot of the single filled row in groups 8, 9 and 11.
        row3_3[GameState3.constants79[9]] = GameState3.constants79[284];
        row3_3[GameState3.constants79[12]] = GameState3.constants79[285];
        group3[rowIndex3_3] = row3_3;
        table[groupIndex3] = group3;
        // Group 4 and group 6 have identical rows 1 to 3 apart from the first slot of rows 1 and
        // 2, which repeats each group's own position entry. Row 0 differs only in the third slot.
        int groupIndex4 = GameState3.constants79[4];
        int[][] group4 = new int[GameState3.constants79[4]][];
        int rowIndex4_0 = GameState3.constants79[0];
        int[] row4_0 = new int[GameState3.constants79[17]];
        row4_0[GameState3.constants79[0]] = GameState3.constants79[9];
        row4_0[GameState3.constants79[9]] = GameState3.constants79[50];
        row4_0[GameState3.constants79[12]] = GameState3.constants79[286];
        group4[rowIndex4_0] = row4_0;
        int rowIndex4_1 = GameState3.constants79[9];
        int[] row4_1 = new int[GameState3.constants79[17]];
        row4_1[GameState3.constants79[0]] = GameState3.constants79[4];
        row4_1[GameState3.constants79[9]] = GameState3.constants79[162];
        row4_1[GameState3.constants79[12]] = GameState3.constants79[6];
        group4[rowIndex4_1] = row4_1;
        int rowIndex4_2 = GameState3.constants79[12];
        int[] row4_2 = new int[GameState3.constants79[17]];
        row4_2[GameState3.constants79[0]] = GameState3.constants79[4];
        row4_2[GameState3.constants79[9]] = GameState3.constants79[51];
        row4_2[GameState3.constants79[12]] = GameState3.constants79[45];
        group4[rowIndex4_2] = row4_2;
        int rowIndex4_3 = GameState3.constants79[17];
        int[] row4_3 = new int[GameState3.constants79[17]];
        row4_3[GameState3.constants79[0]] = GameState3.constants79[9];
        row4_3[GameState3.constants79[9]] = GameState3.constants79[175];
        row4_3[GameState3.constants79[12]] = GameState3.constants79[285];
        group4[rowIndex4_3] = row4_3;
        table[groupIndex4] = group4;
        // Group 5 sits at constants79[1]. Its row 2 reads constants79[50] in the middle slot, where groups
        // 4 and 6 read constants79[51] at that row.
        int groupIndex5 = GameState3.constants79[1];
        int[][] group5 = new int[GameState3.constants79[4]][];
        int rowIndex5_0 = GameState3.constants79[0];
        int[] row5_0 = new int[GameState3.constants79[17]];
        row5_0[GameState3.constants79[0]] = GameState3.constants79[9];
        row5_0[GameState3.constants79[9]] = GameState3.constants79[50];
        row5_0[GameState3.constants79[12]] = GameState3.constants79[286];
        group5[rowIndex5_0] = row5_0;
        int rowIndex5_1 = GameState3.constants79[9];
        int[] row5_1 = new int[GameState3.constants79[17]];
        row5_1[GameState3.constants79[0]] = GameState3.constants79[1];
        row5_1[GameState3.constants79[9]] = GameState3.constants79[168];
        row5_1[GameState3.constants79[12]] = GameState3.constants79[8];
        group5[rowIndex5_1] = row5_1;
        int rowIndex5_2 = GameState3.constants79[12];
        int[] row5_2 = new int[GameState3.constants79[17]];
        row5_2[GameState3.constants79[0]] = GameState3.constants79[1];
        row5_2[GameState3.constants79[9]] = GameState3.constants79[50];
        row5_2[GameState3.constants79[12]] = GameState3.constants79[46];
        group5[rowIndex5_2] = row5_2;
        int rowIndex5_3 = GameState3.constants79[17];
        int[] row5_3 = new int[GameState3.constants79[17]];
        row5_3[GameState3.constants79[0]] = GameState3.constants79[9];
        row5_3[GameState3.constants79[9]] = GameState3.constants79[284];
        row5_3[GameState3.constants79[12]] = GameState3.constants79[79];
        group5[rowIndex5_3] = row5_3;
        table[groupIndex5] = group5;
        // Group 6 sits at constants79[2]. Its third-slot values match group 4's everywhere except row
        // 0.
        int groupIndex6 = GameState3.constants79[2];
        int[][] group6 = new int[GameState3.constants79[4]][];
        int rowIndex6_0 = GameState3.constants79[0];
        int[] row6_0 = new int[GameState3.constants79[17]];
        row6_0[GameState3.constants79[0]] = GameState3.constants79[9];
        row6_0[GameState3.constants79[9]] = GameState3.constants79[50];
        row6_0[GameState3.constants79[12]] = GameState3.constants79[78];
        group6[rowIndex6_0] = row6_0;
        int rowIndex6_1 = GameState3.constants79[9];
        int[] row6_1 = new int[GameState3.constants79[17]];
        row6_1[GameState3.constants79[0]] = GameState3.constants79[2];
        row6_1[GameState3.constants79[9]] = GameState3.constants79[162];
        row6_1[GameState3.constants79[12]] = GameState3.constants79[6];
        group6[rowIndex6_1] = row6_1;
        int rowIndex6_2 = GameState3.constants79[12];
        int[] row6_2 = new int[GameState3.constants79[17]];
        row6_2[GameState3.constants79[0]] = GameState3.constants79[2];
        row6_2[GameState3.constants79[9]] = GameState3.constants79[51];
        row6_2[GameState3.constants79[12]] = GameState3.constants79[45];
        group6[rowIndex6_2] = row6_2;
        int rowIndex6_3 = GameState3.constants79[17];
        int[] row6_3 = new int[GameState3.constants79[17]];
        row6_3[GameState3.constants79[0]] = GameState3.constants79[9];
        row6_3[GameState3.constants79[9]] = GameState3.constants79[175];
        row6_3[GameState3.constants79[12]] = GameState3.constants79[285];
        group6[rowIndex6_3] = row6_3;
        table[groupIndex6] = group6;
        // Group 7's row 1 starts with constants79[3] and reads constants79[70] in the middle slot, the
        // same pair used by row 1 of groups 26 to 29. Its third slot reads constants79[53] rather than
        // constants79[6].
        int groupIndex7 = GameState3.constants79[3];
        int[][] group7 = new int[GameState3.constants79[4]][];
        int rowIndex7_0 = GameState3.constants79[0];
        int[] row7_0 = new int[GameState3.constants79[17]];
        row7_0[GameState3.constants79[0]] = GameState3.constants79[0];
        row7_0[GameState3.constants79[9]] = GameState3.constants79[162];
        row7_0[GameState3.constants79[12]] = GameState3.constants79[255];
        group7[rowIndex7_0] = row7_0;
        int rowIndex7_1 = GameState3.constants79[9];
        int[] row7_1 = new int[GameState3.constants79[17]];
        row7_1[GameState3.constants79[0]] = GameState3.constants79[3];
        row7_1[GameState3.constants79[9]] = GameState3.constants79[70];
        row7_1[GameState3.constants79[12]] = GameState3.constants79[53];
        group7[rowIndex7_1] = row7_1;
        int rowIndex7_2 = GameState3.constants79[12];
        int[] row7_2 = new int[GameState3.constants79[17]];
        row7_2[GameState3.constants79[0]] = GameState3.constants79[3];
        row7_2[GameState3.constants79[9]] = GameState3.constants79[50];
        row7_2[GameState3.constants79[12]] = GameState3.constants79[52];
        group7[rowIndex7_2] = row7_2;
        int rowIndex7_3 = GameState3.constants79[17];
        int[] row7_3 = new int[GameState3.constants79[17]];
        row7_3[GameState3.constants79[0]] = GameState3.constants79[9];
        row7_3[GameState3.constants79[9]] = GameState3.constants79[51];
        row7_3[GameState3.constants79[12]] = GameState3.constants79[79];
        group7[rowIndex7_3] = row7_3;
        table[groupIndex7] = group7;
        // Groups 8 through 11 fill only row 0, and rows 1 to 3 become fresh arrays of constants79[17]
        // zeros. Those rows are empty rather than null, so a reader can index them without a null
        // check but will see 0 in every slot.
        int groupIndex8 = GameState3.constants79[5];
        int[][] group8 = new int[GameState3.constants79[4]][];
        int rowIndex8_0 = GameState3.constants79[0];
        int[] row8_0 = new int[GameState3.constants79[17]];
        row8_0[GameState3.constants79[0]] = GameState3.constants79[4];
        row8_0[GameState3.constants79[9]] = GameState3.constants79[284];
        row8_0[GameState3.constants79[12]] = GameState3.constants79[85];
        group8[rowIndex8_0] = row8_0;
        // Each zero row is its own new array, not one shared instance. A later write into one
        // group's empty row affects no other row.
        group8[GameState3.constants79[9]] = new int[GameState3.constants79[17]];
        group8[GameState3.constants79[12]] = new int[GameState3.constants79[17]];
        group8[GameState3.constants79[17]] = new int[GameState3.constants79[17]];
        table[groupIndex8] = group8;
        // Group 9 mirrors group 8 with a different row 0. Its first slot reads constants79[1], the
        // entry that positions group 5, and its third slot reads constants79[57] instead of
        // constants79[85].
        int groupIndex9 = GameState3.constants79[6];
        int[][] group9 = new int[GameState3.constants79[4]][];
        int rowIndex9_0 = GameState3.constants79[0];
        int[] row9_0 = new int[GameState3.constants79[17]];
        row9_0[GameState3.constants79[0]] = GameState3.constants79[1];
        row9_0[GameState3.constants79[9]] = GameState3.constants79[284];
        row9_0[GameState3.constants79[12]] = GameState3.constants79[57];
        group9[rowIndex9_0] = row9_0;
        group9[GameState3.constants79[9]] = new int[GameState3.constants79[17]];
        group9[GameState3.constants79[12]] = new int[GameState3.constants79[17]];
        group9[GameState3.constants79[17]] = new int[GameState3.constants79[17]];
        table[groupIndex9] = group9;
        // Group 10's single row uses constants79[2] and constants79[175]. Its third slot reads
        // constants79[85], as group 8 does.
        int groupIndex10 = GameState3.constants79[7];
        int[][] group10 = new int[GameState3.constants79[4]][];
        int rowIndex10_0 = GameState3.constants79[0];
        int[] row10_0 = new int[GameState3.constants79[17]];
        row10_0[GameState3.constants79[0]] = GameState3.constants79[2];
        row10_0[GameState3.constants79[9]] = GameState3.constants79[175];
        row10_0[GameState3.constants79[12]] = GameState3.constants79[85];
        group10[rowIndex10_0] = row10_0;
        group10[GameState3.constants79[9]] = new int[GameState3.constants79[17]];
        group10[GameState3.constants79[12]] = new int[GameState3.constants79[17]];
        group10[GameState3.constants79[17]] = new int[GameState3.constants79[17]];
        table[groupIndex10] = group10;
        // Group 11's single row uses constants79[3], constants79[284] and constants79[57]. Its middle and
        // third slots match group 9's, while its first slot matches the entry that positions group
        // 7.
        int groupIndex11 = GameState3.constants79[8];
        int[][] group11 = new int[GameState3.constants79[4]][];
        int rowIndex11_0 = GameState3.constants79[0];
        int[] row11_0 = new int[GameState3.constants79[17]];
        row11_0[GameState3.constants79[0]] = GameState3.constants79[3];
        row11_0[GameState3.constants79[9]] = GameState3.constants79[284];
        row11_0[GameState3.constants79[12]] = GameState3.constants79[57];
        group11[rowIndex11_0] = row11_0;
        group11[GameState3.constants79[9]] = new int[GameState3.constants79[17]];
        group11[GameState3.constants79[12]] = new int[GameState3.constants79[17]];
        group11[GameState3.constants79[17]] = new int[GameState3.constants79[17]];
        table[groupIndex11] = group11;
        // Group 12 fills all four rows. Its row 1 reads the same three entries as row 1 of group
        // 21, and both groups end with a last row that starts with constants79[9].
        int groupIndex12 = GameState3.constants79[10];
        int[][] group12 = new int[GameState3.constants79[4]][];
        int rowIndex12_0 = GameState3.constants79[0];
        int[] row12_0 = new int[GameState3.constants79[17]];
        row12_0[GameState3.constants79[0]] = GameState3.constants79[0];
        row12_0[GameState3.constants79[9]] = GameState3.constants79[162];
        row12_0[GameState3.constants79[12]] = GameState3.constants79[287];
        group12[rowIndex12_0] = row12_0;
        int rowIndex12_1 = GameState3.constants79[9];
        int[] row12_1 = new int[GameState3.constants79[17]];
        row12_1[GameState3.constants79[0]] = GameState3.constants79[5];
        row12_1[GameState3.constants79[9]] = GameState3.constants79[109];
        row12_1[GameState3.constants79[12]] = GameState3.constants79[11];
        group12[rowIndex12_1] = row12_1;
        int rowIndex12_2 = GameState3.constants79[12];
        int[] row12_2 = new int[GameState3.constants79[17]];
        row12_2[GameState3.constants79[0]] = GameState3.constants79[5];
        row12_2[GameState3.constants79[9]] = GameState3.constants79[185];
        row12_2[GameState3.constants79[12]] = GameState3.constants79[71];
        group12[rowIndex12_2] = row12_2;
        int rowIndex12_3 = GameState3.constants79[17];
        int[] row12_3 = new int[GameState3.constants79[17]];
        row12_3[GameState3.constants79[0]] = GameState3.constants79[9];
        row12_3[GameState3.constants79[9]] = GameState3.constants79[162];
        row12_3[GameState3.constants79[12]] = GameState3.constants79[79];
        group12[rowIndex12_3] = row12_3;
        table[groupIndex12] = group12;
        // From group 13 through group 29, except group 21, only rows 0 to 2 are filled and row 3
        // is left as a zero array. Code reading these groups therefore gets three populated rows
        // followed by one row of zeros.
        int groupIndex13 = GameState3.constants79[11];
        int[][] group13 = new int[GameState3.constants79[4]][];
        int rowIndex13_0 = GameState3.constants79[0];
        int[] row13_0 = new int[GameState3.constants79[17]];
        row13_0[GameState3.constants79[0]] = GameState3.constants79[0];
        row13_0[GameState3.constants79[9]] = GameState3.constants79[162];
        row13_0[GameState3.constants79[12]] = GameState3.constants79[288];
        group13[rowIndex13_0] = row13_0;
        int rowIndex13_1 = GameState3.constants79[9];
        int[] row13_1 = new int[GameState3.constants79[17]];
        // Row 1 reads constants79[6], constants79[168] and constants79[5] in every group from 13 to 20. Those
        // groups differ only in rows 0 and 2.
        row13_1[GameState3.constants79[0]] = GameState3.constants79[6];
        row13_1[GameState3.constants79[9]] = GameState3.constants79[168];
        row13_1[GameState3.constants79[12]] = GameState3.constants79[5];
        group13[rowIndex13_1] = row13_1;
        int rowIndex13_2 = GameState3.constants79[12];
        int[] row13_2 = new int[GameState3.constants79[17]];
        row13_2[GameState3.constants79[0]] = GameState3.constants79[7];
        row13_2[GameState3.constants79[9]] = GameState3.constants79[50];
        row13_2[GameState3.constants79[12]] = GameState3.constants79[46];
        group13[rowIndex13_2] = row13_2;
        group13[GameState3.constants79[17]] = new int[GameState3.constants79[17]];
        table[groupIndex13] = group13;
        // Group 14 is positioned by constants79[22]. Its row 0 starts with constants79[12] and reads
        // constants79[110] in the middle slot, a pairing that groups 16, 23 and 25 reuse.
        int groupIndex14 = GameState3.constants79[22];
        int[][] group14 = new int[GameState3.constants79[4]][];
        int rowIndex14_0 = GameState3.constants79[0];
        int[] row14_0 = new int[GameState3.constants79[17]];
        row14_0[GameState3.constants79[0]] = GameState3.constants79[12];
        row14_0[GameState3.constants79[9]] = GameState3.constants79[110];
        row14_0[GameState3.constants79[12]] = GameState3.constants79[78];
        group14[rowIndex14_0] = row14_0;
        int rowIndex14_1 = GameState3.constants79[9];
        int[] row14_1 = new int[GameState3.constants79[17]];
        row14_1[GameState3.constants79[0]] = GameState3.constants79[6];
        row14_1[GameState3.constants79[9]] = GameState3.constants79[168];
        row14_1[GameState3.constants79[12]] = GameState3.constants79[5];
        group14[rowIndex14_1] = row14_1;
        int rowIndex14_2 = GameState3.constants79[12];
        int[] row14_2 = new int[GameState3.constants79[17]];
        row14_2[GameState3.constants79[0]] = GameState3.constants79[8];
        row14_2[GameState3.constants79[9]] = GameState3.constants79[51];
        row14_2[GameState3.constants79[12]] = GameState3.constants79[53];
        group14[rowIndex14_2] = row14_2;
        group14[GameState3.constants79[17]] = new int[GameState3.constants79[17]];
        table[groupIndex14] = group14;
        // Group 15 is positioned by constants79[53]. Groups 15 to 20 use positions read from the
        // higher numbers entries (53, 45, 46, 47, 56 and 33) rather than consecutive low ones.
        int groupIndex15 = GameState3.constants79[53];
        int[][] group15 = new int[GameState3.constants79[4]][];
        int rowIndex15_0 = GameState3.constants79[0];
        int[] row15_0 = new int[GameState3.constants79[17]];
        row15_0[GameState3.constants79[0]] = GameState3.constants79[12];
        row15_0[GameState3.constants79[9]] = GameState3.constants79[51];
        row15_0[GameState3.constants79[12]] = GameState3.constants79[271];
        group15[rowIndex15_0] = row15_0;
        int rowIndex15_1 = GameState3.constants79[9];
        int[] row15_1 = new int[GameState3.constants79[17]];
        row15_1[GameState3.constants79[0]] = GameState3.constants79[6];
        row15_1[GameState3.constants79[9]] = GameState3.constants79[168];
        row15_1[GameState3.constants79[12]] = GameState3.constants79[5];
        group15[rowIndex15_1] = row15_1;
        int rowIndex15_2 = GameState3.constants79[12];
        int[] row15_2 = new int[GameState3.constants79[17]];
        row15_2[GameState3.constants79[0]] = GameState3.constants79[10];
        row15_2[GameState3.constants79[9]] = GameState3.constants79[51];
        row15_2[GameState3.constants79[12]] = GameState3.constants79[22];
        group15[rowIndex15_2] = row15_2;
        group15[GameState3.constants79[17]] = new int[GameState3.constants79[17]];
        table[groupIndex15] = group15;
        // Group 16's row 2 starts with constants79[11] and reads constants79[175] in the middle slot.
        // Group 25's row 2 starts with the same pair.
        int groupIndex16 = GameState3.constants79[45];
        int[][] group16 = new int[GameState3.constants79[4]][];
        int rowIndex16_0 = GameState3.constants79[0];
        int[] row16_0 = new int[GameState3.constants79[17]];
        row16_0[GameState3.constants79[0]] = GameState3.constants79[12];
        row16_0[GameState3.constants79[9]] = GameState3.constants79[110];
        row16_0[GameState3.constants79[12]] = GameState3.constants79[271];
        group16[rowIndex16_0] = row16_0;
        int rowIndex16_1 = GameState3.constants79[9];
        int[] row16_1 = new int[GameState3.constants79[17]];
        row16_1[GameState3.constants79[0]] = GameState3.constants79[6];
        row16_1[GameState3.constants79[9]] = GameState3.constants79[168];
        row16_1[GameState3.constants79[12]] = GameState3.constants79[5];
        group16[rowIndex16_1] = row16_1;
        int rowIndex16_2 = GameState3.constants79[12];
        int[] row16_2 = new int[GameState3.constants79[17]];
        row16_2[GameState3.constants79[0]] = GameState3.constants79[11];
        row16_2[GameState3.constants79[9]] = GameState3.constants79[175];
        row16_2[GameState3.constants79[12]] = GameState3.constants79[53];
        group16[rowIndex16_2] = row16_2;
        group16[GameState3.constants79[17]] = new int[GameState3.constants79[17]];
        table[groupIndex16] = group16;
        // Group 17 is the only group from 13 to 20 whose row 0 starts with constants79[0]. The others
        // start it with constants79[12].
        int groupIndex17 = GameState3.constants79[46];
        int[][] group17 = new int[GameState3.constants79[4]][];
        int rowIndex17_0 = GameState3.constants79[0];
        int[] row17_0 = new int[GameState3.constants79[17]];
        row17_0[GameState3.constants79[0]] = GameState3.constants79[0];
        row17_0[GameState3.constants79[9]] = GameState3.constants79[168];
        row17_0[GameState3.constants79[12]] = GameState3.constants79[288];
        group17[rowIndex17_0] = row17_0;
        int rowIndex17_1 = GameState3.constants79[9];
        int[] row17_1 = new int[GameState3.constants79[17]];
        row17_1[GameState3.constants79[0]] = GameState3.constants79[6];
        row17_1[GameState3.constants79[9]] = GameState3.constants79[168];
        row17_1[GameState3.constants79[12]] = GameState3.constants79[5];
        group17[rowIndex17_1] = row17_1;
        int rowIndex17_2 = GameState3.constants79[12];
        int[] row17_2 = new int[GameState3.constants79[17]];
        row17_2[GameState3.constants79[0]] = GameState3.constants79[22];
        row17_2[GameState3.constants79[9]] = GameState3.constants79[178];
        row17_2[GameState3.constants79[12]] = GameState3.constants79[47];
        group17[rowIndex17_2] = row17_2;
        group17[GameState3.constants79[17]] = new int[GameState3.constants79[17]];
        table[groupIndex17] = group17;
        // Group 18's row 2 ends with constants79[56], which is also the entry that positions group 19.
        int groupIndex18 = GameState3.constants79[47];
        int[][] group18 = new int[GameState3.constants79[4]][];
        int rowIndex18_0 = GameState3.constants79[0];
        int[] row18_0 = new int[GameState3.constants79[17]];
        row18_0[GameState3.constants79[0]] = GameState3.constants79[12];
        row18_0[GameState3.constants79[9]] = GameState3.constants79[162];
        row18_0[GameState3.constants79[12]] = GameState3.constants79[271];
        group18[rowIndex18_0] = row18_0;
        int rowIndex18_1 = GameState3.constants79[9];
        int[] row18_1 = new int[GameState3.constants79[17]];
        row18_1[GameState3.constants79[0]] = GameState3.constants79[6];
        row18_1[GameState3.constants79[9]] = GameState3.constants79[168];
        row18_1[GameState3.constants79[12]] = GameState3.constants79[5];
        group18[rowIndex18_1] = row18_1;
        int rowIndex18_2 = GameState3.constants79[12];
        int[] row18_2 = new int[GameState3.constants79[17]];
        row18_2[GameState3.constants79[0]] = GameState3.constants79[53];
        row18_2[GameState3.constants79[9]] = GameState3.constants79[284];
        row18_2[GameState3.constants79[12]] = GameState3.constants79[56];
        group18[rowIndex18_2] = row18_2;
        group18[GameState3.constants79[17]] = new int[GameState3.constants79[17]];
        table[groupIndex18] = group18;
        // Group 19's row 2 ends with constants79[129], which is also the entry that positions group
        // 22.
        int groupIndex19 = GameState3.constants79[56];
        int[][] group19 = new int[GameState3.constants79[4]][];
        int rowIndex19_0 = GameState3.constants79[0];
        int[] row19_0 = new int[GameState3.constants79[17]];
        row19_0[GameState3.constants79[0]] = GameState3.constants79[12];
        row19_0[GameState3.constants79[9]] = GameState3.constants79[162];
        row19_0[GameState3.constants79[12]] = GameState3.constants79[288];
        group19[rowIndex19_0] = row19_0;
        int rowIndex19_1 = GameState3.constants79[9];
        int[] row19_1 = new int[GameState3.constants79[17]];
        row19_1[GameState3.constants79[0]] = GameState3.constants79[6];
        row19_1[GameState3.constants79[9]] = GameState3.constants79[168];
        row19_1[GameState3.constants79[12]] = GameState3.constants79[5];
        group19[rowIndex19_1] = row19_1;
        int rowIndex19_2 = GameState3.constants79[12];
        int[] row19_2 = new int[GameState3.constants79[17]];
        row19_2[GameState3.constants79[0]] = GameState3.constants79[45];
        row19_2[GameState3.constants79[9]] = GameState3.constants79[110];
        row19_2[GameState3.constants79[12]] = GameState3.constants79[129];
        group19[rowIndex19_2] = row19_2;
        group19[GameState3.constants79[17]] = new int[GameState3.constants79[17]];
        table[groupIndex19] = group19;
        // Group 20 is positioned by constants79[33]. Its row 2 reuses constants79[168] in the middle slot,
        // as group 13's row 1 does.
        int groupIndex20 = GameState3.constants79[33];
        int[][] group20 = new int[GameState3.constants79[4]][];
        int rowIndex20_0 = GameState3.constants79[0];
        int[] row20_0 = new int[GameState3.constants79[17]];
        row20_0[GameState3.constants79[0]] = GameState3.constants79[12];
        row20_0[GameState3.constants79[9]] = GameState3.constants79[162];
        row20_0[GameState3.constants79[12]] = GameState3.constants79[271];
        group20[rowIndex20_0] = row20_0;
        int rowIndex20_1 = GameState3.constants79[9];
        int[] row20_1 = new int[GameState3.constants79[17]];
        row20_1[GameState3.constants79[0]] = GameState3.constants79[6];
        row20_1[GameState3.constants79[9]] = GameState3.constants79[168];
        row20_1[GameState3.constants79[12]] = GameState3.constants79[5];
        group20[rowIndex20_1] = row20_1;
        int rowIndex20_2 = GameState3.constants79[12];
        int[] row20_2 = new int[GameState3.constants79[17]];
        row20_2[GameState3.constants79[0]] = GameState3.constants79[46];
        row20_2[GameState3.constants79[9]] = GameState3.constants79[168];
        row20_2[GameState3.constants79[12]] = GameState3.constants79[47];
        group20[rowIndex20_2] = row20_2;
        group20[GameState3.constants79[17]] = new int[GameState3.constants79[17]];
        table[groupIndex20] = group20;
        // Group 21 is the only group past group 12 with all four rows filled. Its row 1 matches
        // group 12's row 1 exactly, and its last row ends with constants79[283], as group 1's last row
        // does.
        int groupIndex21 = GameState3.constants79[52];
        int[][] group21 = new int[GameState3.constants79[4]][];
        int rowIndex21_0 = GameState3.constants79[0];
        int[] row21_0 = new int[GameState3.constants79[17]];
        row21_0[GameState3.constants79[0]] = GameState3.constants79[17];
        row21_0[GameState3.constants79[9]] = GameState3.constants79[175];
        row21_0[GameState3.constants79[12]] = GameState3.constants79[286];
        group21[rowIndex21_0] = row21_0;
        int rowIndex21_1 = GameState3.constants79[9];
        int[] row21_1 = new int[GameState3.constants79[17]];
        row21_1[GameState3.constants79[0]] = GameState3.constants79[5];
        row21_1[GameState3.constants79[9]] = GameState3.constants79[109];
        row21_1[GameState3.constants79[12]] = GameState3.constants79[11];
        group21[rowIndex21_1] = row21_1;
        int rowIndex21_2 = GameState3.constants79[12];
        int[] row21_2 = new int[GameState3.constants79[17]];
        row21_2[GameState3.constants79[0]] = GameState3.constants79[5];
        row21_2[GameState3.constants79[9]] = GameState3.constants79[178];
        row21_2[GameState3.constants79[12]] = GameState3.constants79[57];
        group21[rowIndex21_2] = row21_2;
        int rowIndex21_3 = GameState3.constants79[17];
        int[] row21_3 = new int[GameState3.constants79[17]];
        row21_3[GameState3.constants79[0]] = GameState3.constants79[9];
        row21_3[GameState3.constants79[9]] = GameState3.constants79[50];
        row21_3[GameState3.constants79[12]] = GameState3.constants79[283];
        group21[rowIndex21_3] = row21_3;
        table[groupIndex21] = group21;
        // Groups 22 to 25 all use constants79[5], constants79[109] and constants79[6] for row 1. They differ
        // in rows 0 and 2.
        int groupIndex22 = GameState3.constants79[129];
        int[][] group22 = new int[GameState3.constants79[4]][];
        int rowIndex22_0 = GameState3.constants79[0];
        int[] row22_0 = new int[GameState3.constants79[17]];
        row22_0[GameState3.constants79[0]] = GameState3.constants79[0];
        row22_0[GameState3.constants79[9]] = GameState3.constants79[162];
        row22_0[GameState3.constants79[12]] = GameState3.constants79[271];
        group22[rowIndex22_0] = row22_0;
        int rowIndex22_1 = GameState3.constants79[9];
        int[] row22_1 = new int[GameState3.constants79[17]];
        row22_1[GameState3.constants79[0]] = GameState3.constants79[5];
        row22_1[GameState3.constants79[9]] = GameState3.constants79[109];
        row22_1[GameState3.constants79[12]] = GameState3.constants79[6];
        group22[rowIndex22_1] = row22_1;
        int rowIndex22_2 = GameState3.constants79[12];
        int[] row22_2 = new int[GameState3.constants79[17]];
        row22_2[GameState3.constants79[0]] = GameState3.constants79[7];
        row22_2[GameState3.constants79[9]] = GameState3.constants79[50];
        row22_2[GameState3.constants79[12]] = GameState3.constants79[47];
        group22[rowIndex22_2] = row22_2;
        group22[GameState3.constants79[17]] = new int[GameState3.constants79[17]];
        table[groupIndex22] = group22;
        // Group 23 is positioned by constants79[64], the same entry that group 28's row 2 ends with.
        int groupIndex23 = GameState3.constants79[64];
        int[][] group23 = new int[GameState3.constants79[4]][];
        int rowIndex23_0 = GameState3.constants79[0];
        int[] row23_0 = new int[GameState3.constants79[17]];
        row23_0[GameState3.constants79[0]] = GameState3.constants79[12];
        row23_0[GameState3.constants79[9]] = GameState3.constants79[110];
        row23_0[GameState3.constants79[12]] = GameState3.constants79[286];
        group23[rowIndex23_0] = row23_0;
        int rowIndex23_1 = GameState3.constants79[9];
        int[] row23_1 = new int[GameState3.constants79[17]];
        row23_1[GameState3.constants79[0]] = GameState3.constants79[5];
        row23_1[GameState3.constants79[9]] = GameState3.constants79[109];
        row23_1[GameState3.constants79[12]] = GameState3.constants79[6];
        group23[rowIndex23_1] = row23_1;
        int rowIndex23_2 = GameState3.constants79[12];
        int[] row23_2 = new int[GameState3.constants79[17]];
        row23_2[GameState3.constants79[0]] = GameState3.constants79[8];
        row23_2[GameState3.constants79[9]] = GameState3.constants79[51];
        row23_2[GameState3.constants79[12]] = GameState3.constants79[45];
        group23[rowIndex23_2] = row23_2;
        group23[GameState3.constants79[17]] = new int[GameState3.constants79[17]];
        table[groupIndex23] = group23;
        // Group 24's row 2 starts with constants79[10] and ends with constants79[53], matching group 15's
        // row 2 in the first two slots.
        int groupIndex24 = GameState3.constants79[54];
        int[][] group24 = new int[GameState3.constants79[4]][];
        int rowIndex24_0 = GameState3.constants79[0];
        int[] row24_0 = new int[GameState3.constants79[17]];
        row24_0[GameState3.constants79[0]] = GameState3.constants79[12];
        row24_0[GameState3.constants79[9]] = GameState3.constants79[51];
        row24_0[GameState3.constants79[12]] = GameState3.constants79[78];
        group24[rowIndex24_0] = row24_0;
        int rowIndex24_1 = GameState3.constants79[9];
        int[] row24_1 = new int[GameState3.constants79[17]];
        row24_1[GameState3.constants79[0]] = GameState3.constants79[5];
        row24_1[GameState3.constants79[9]] = GameState3.constants79[109];
        row24_1[GameState3.constants79[12]] = GameState3.constants79[6];
        group24[rowIndex24_1] = row24_1;
        int rowIndex24_2 = GameState3.constants79[12];
        int[] row24_2 = new int[GameState3.constants79[17]];
        row24_2[GameState3.constants79[0]] = GameState3.constants79[10];
        row24_2[GameState3.constants79[9]] = GameState3.constants79[51];
        row24_2[GameState3.constants79[12]] = GameState3.constants79[53];
        group24[rowIndex24_2] = row24_2;
        group24[GameState3.constants79[17]] = new int[GameState3.constants79[17]];
        table[groupIndex24] = group24;
        // Group 25's row 0 reads the same three entries as group 14's row 0.
        int groupIndex25 = GameState3.constants79[57];
        int[][] group25 = new int[GameState3.constants79[4]][];
        int rowIndex25_0 = GameState3.constants79[0];
        int[] row25_0 = new int[GameState3.constants79[17]];
        row25_0[GameState3.constants79[0]] = GameState3.constants79[12];
        row25_0[GameState3.constants79[9]] = GameState3.constants79[110];
        row25_0[GameState3.constants79[12]] = GameState3.constants79[78];
        group25[rowIndex25_0] = row25_0;
        int rowIndex25_1 = GameState3.constants79[9];
        int[] row25_1 = new int[GameState3.constants79[17]];
        row25_1[GameState3.constants79[0]] = GameState3.constants79[5];
        row25_1[GameState3.constants79[9]] = GameState3.constants79[109];
        row25_1[GameState3.constants79[12]] = GameState3.constants79[6];
        group25[rowIndex25_1] = row25_1;
        int rowIndex25_2 = GameState3.constants79[12];
        int[] row25_2 = new int[GameState3.constants79[17]];
        row25_2[GameState3.constants79[0]] = GameState3.constants79[11];
        row25_2[GameState3.constants79[9]] = GameState3.constants79[175];
        row25_2[GameState3.constants79[12]] = GameState3.constants79[45];
        group25[rowIndex25_2] = row25_2;
        group25[GameState3.constants79[17]] = new int[GameState3.constants79[17]];
        table[groupIndex25] = group25;
        // Groups 26 to 29 all use constants79[3], constants79[70] and constants79[6] for row 1. Only rows 0
        // and 2 tell them apart.
        int groupIndex26 = GameState3.constants79[85];
        int[][] group26 = new int[GameState3.constants79[4]][];
        int rowIndex26_0 = GameState3.constants79[0];
        int[] row26_0 = new int[GameState3.constants79[17]];
        row26_0[GameState3.constants79[0]] = GameState3.constants79[0];
        row26_0[GameState3.constants79[9]] = GameState3.constants79[168];
        row26_0[GameState3.constants79[12]] = GameState3.constants79[271];
        group26[rowIndex26_0] = row26_0;
        int rowIndex26_1 = GameState3.constants79[9];
        int[] row26_1 = new int[GameState3.constants79[17]];
        row26_1[GameState3.constants79[0]] = GameState3.constants79[3];
        row26_1[GameState3.constants79[9]] = GameState3.constants79[70];
        row26_1[GameState3.constants79[12]] = GameState3.constants79[6];
        group26[rowIndex26_1] = row26_1;
        int rowIndex26_2 = GameState3.constants79[12];
        int[] row26_2 = new int[GameState3.constants79[17]];
        row26_2[GameState3.constants79[0]] = GameState3.constants79[22];
        row26_2[GameState3.constants79[9]] = GameState3.constants79[178];
        row26_2[GameState3.constants79[12]] = GameState3.constants79[56];
        group26[rowIndex26_2] = row26_2;
        group26[GameState3.constants79[17]] = new int[GameState3.constants79[17]];
        table[groupIndex26] = group26;
        int groupIndex27 = GameState3.constants79[71];
        int[][] group27 = new int[GameState3.constants79[4]][];
        int rowIndex27_0 = GameState3.constants79[0];
        int[] row27_0 = new int[GameState3.constants79[17]];
        row27_0[GameState3.constants79[0]] = GameState3.constants79[12];
        row27_0[GameState3.constants79[9]] = GameState3.constants79[162];
        row27_0[GameState3.constants79[12]] = GameState3.constants79[78];
        group27[rowIndex27_0] = row27_0;
        int rowIndex27_1 = GameState3.constants79[9];
        int[] row27_1 = new int[GameState3.constants79[17]];
        row27_1[GameState3.constants79[0]] = GameState3.constants79[3];
        row27_1[GameState3.constants79[9]] = GameState3.constants79[70];
        row27_1[GameState3.constants79[12]] = GameState3.constants79[6];
        group27[rowIndex27_1] = row27_1;
        int rowIndex27_2 = GameState3.constants79[12];
        int[] row27_2 = new int[GameState3.constants79[17]];
        row27_2[GameState3.constants79[0]] = GameState3.constants79[53];
        row27_2[GameState3.constants79[9]] = GameState3.constants79[284];
        row27_2[GameState3.constants79[12]] = GameState3.constants79[33];
        group27[rowIndex27_2] = row27_2;
        group27[GameState3.constants79[17]] = new int[GameState3.constants79[17]];
        table[groupIndex27] = group27;
        // Group 28 is positioned by constants79[289], the highest index read from numbers anywhere in
        // this block. This is why numbers needs at least 290 entries.
        int groupIndex28 = GameState3.constants79[289];
        int[][] group28 = new int[GameState3.constants79[4]][];
        int rowIndex28_0 = GameState3.constants79[0];
        int[] row28_0 = new int[GameState3.constants79[17]];
        row28_0[GameState3.constants79[0]] = GameState3.constants79[12];
        row28_0[GameState3.constants79[9]] = GameState3.constants79[162];
        row28_0[GameState3.constants79[12]] = GameState3.constants79[271];
        group28[rowIndex28_0] = row28_0;
        int rowIndex28_1 = GameState3.constants79[9];
        int[] row28_1 = new int[GameState3.constants79[17]];
        row28_1[GameState3.constants79[0]] = GameState3.constants79[3];
        row28_1[GameState3.constants79[9]] = GameState3.constants79[70];
        row28_1[GameState3.constants79[12]] = GameState3.constants79[6];
        group28[rowIndex28_1] = row28_1;
        int rowIndex28_2 = GameState3.constants79[12];
        int[] row28_2 = new int[GameState3.constants79[17]];
        row28_2[GameState3.constants79[0]] = GameState3.constants79[45];
        row28_2[GameState3.constants79[9]] = GameState3.constants79[110];
        row28_2[GameState3.constants79[12]] = GameState3.constants79[64];
        group28[rowIndex28_2] = row28_2;
        group28[GameState3.constants79[17]] = new int[GameState3.constants79[17]];
        table[groupIndex28] = group28;
        // Group 29 is the last group built. Its row 0 reads the same three entries as group 27's
        // row 0.
        int groupIndex29 = GameState3.constants79[27];
        int[][] group29 = new int[GameState3.constants79[4]][];
        int rowIndex29_0 = GameState3.constants79[0];
        int[] row29_0 = new int[GameState3.constants79[17]];
        row29_0[GameState3.constants79[0]] = GameState3.constants79[12];
        row29_0[GameState3.constants79[9]] = GameState3.constants79[162];
        row29_0[GameState3.constants79[12]] = GameState3.constants79[78];
        group29[rowIndex29_0] = row29_0;
        int rowIndex29_1 = GameState3.constants79[9];
        int[] row29_1 = new int[GameState3.constants79[17]];
        row29_1[GameState3.constants79[0]] = GameState3.constants79[3];
        row29_1[GameState3.constants79[9]] = GameState3.constants79[70];
        row29_1[GameState3.constants79[12]] = GameState3.constants79[6];
        group29[rowIndex29_1] = row29_1;
        int rowIndex29_2 = GameState3.constants79[12];
        int[] row29_2 = new int[GameState3.constants79[17]];
        row29_2[GameState3.constants79[0]] = GameState3.constants79[46];
        row29_2[GameState3.constants79[9]] = GameState3.constants79[168];
        row29_2[GameState3.constants79[12]] = GameState3.constants79[56];
        group29[rowIndex29_2] = row29_2;
        group29[GameState3.constants79[17]] = new int[GameState3.constants79[17]];
        table[groupIndex29] = group29;
        // The table is published only after every group is in place. Any exception while building
        // it fails class loading before this assignment, so the field is never seen holding a
        // partly built table.
        frameTables = table;
        // initialized and the flags assigned from constants79[9] further down all read the same
        // RemoteConfig.flags entry, so they start with one shared value.
        initialized = RemoteConfig.flags[GameState3.constants79[9]];
        // constants79[9] selects an entry of RemoteConfig.blobs here, while the same numbers entry
        // selects RemoteConfig.flags and RemoteConfig.ids entries elsewhere. The three lookups are
        // independent.
        staticBuffer = RemoteConfig.blobs[GameState3.constants79[9]];
        // The cast keeps only the low 16 bits of the int. For example, 70000 becomes 4464 (70000
        // minus 65536), while a value in the short range such as -1 is kept unchanged.
        code = (short) RemoteConfig.ids[GameState3.constants79[4]];
        registry = new Object();
        // The four Mode constants are written in the order FIRST to FOURTH, at the same four
        // numbers-selected positions that hold rows inside each frameTables group. The array
        // therefore needs constants79[4] slots and four distinct positions below that length, or a
        // position stays null.
        Mode[] order = new Mode[GameState3.constants79[4]];
        order[GameState3.constants79[0]] = Mode.FIRST;
        order[GameState3.constants79[9]] = Mode.SECOND;
        order[GameState3.constants79[12]] = Mode.THIRD;
        order[GameState3.constants79[17]] = Mode.FOURTH;
        // Assigned only after all four slots are set, so no code ever reads modes while it is
        // still partly filled.
        modes = order;
        // debug and enabled read the constants79[0] entry of RemoteConfig.flags, while every other
        // flag below reads the constants79[9] entry. These two therefore start equal to each other and
        // may differ from the rest.
        debug = RemoteConfig.flags[GameState3.constants79[0]];
        enabled = RemoteConfig.flags[GameState3.constants79[0]];
        // dirty, paused, locked, ready, running, visible and verbose all start from the same entry
        // as initialized. Each is a separate field, so later changes to one do not carry to the
        // others.
        dirty = RemoteConfig.flags[GameState3.constants79[9]];
        paused = RemoteConfig.flags[GameState3.constants79[9]];
        locked = RemoteConfig.flags[GameState3.constants79[9]];
        ready = RemoteConfig.flags[GameState3.constants79[9]];
        running = RemoteConfig.flags[GameState3.constants79[9]];
        allVisible = RemoteConfig.flags[GameState3.constants79[9]];
        verbose = RemoteConfig.flags[GameState3.constants79[9]];
        // limit, threshold, interval and capacity read RemoteConfig.ids through constants79[53],
        // constants79[45], constants79[46] and constants79[47]. These are the same numbers entries that
        // position groups 15 to 18 in frameTables, used here for a different array.
        limit = RemoteConfig.ids[GameState3.constants79[53]];
        threshold = RemoteConfig.ids[GameState3.constants79[45]];
        interval = RemoteConfig.ids[GameState3.constants79[46]];
        capacity = RemoteConfig.ids[GameState3.constants79[47]];
        // hidden, loaded and muted share the constants79[9] flag entry with the flags above. muted is
        // assigned last of all the flags.
        hidden = RemoteConfig.flags[GameState3.constants79[9]];
        loaded = RemoteConfig.flags[GameState3.constants79[9]];
        muted = RemoteConfig.flags[GameState3.constants79[9]];
        // Runs only after every static field is assigned. If it reached back into this class
        // during loading, it would see complete values. Moving the call earlier would let such
        // code see the defaults 0, false and null for any field still unset at that point.
        IpListLoader.loadFromHq();
    }

	/**
	 * Does nothing unless isZero63 accepts BackgroundScene.assetsPending passed as 1 or 0. It checks
	 * three columns: originX2 itself, then one Mode.spacing to the left and one to the right. For
	 * each column whose Mode.hasTileFlag test at row originY2 + constants79[9] passes, it writes to
	 * that row and to row originY2 - constants79[12]. The centre column is tested against
	 * constants79[266] and the side columns against constants79[267]; every write is a Mode.setValue
	 * of constants79[267].
	 */
	private void drawBorders() {
		if (isZero63(BackgroundScene.assetsPending ? 1 : 0)) {
			if (isNonZero45(Mode.hasTileFlag(originX2,
					originY2 + GameState3.constants79[9], GameState3.constants79[266]) ? 1 : 0)) {
				Mode.setValue(originX2, originY2 + GameState3.constants79[9],
						GameState3.constants79[267]);
				Mode.setValue(originX2, originY2 - GameState3.constants79[12],
						GameState3.constants79[267]);
			}
			if (isNonZero45(Mode.hasTileFlag(originX2 - Mode.spacing,
					originY2 + GameState3.constants79[9], GameState3.constants79[267]) ? 1 : 0)) {
				Mode.setValue(originX2 - Mode.spacing,
						originY2 + GameState3.constants79[9], GameState3.constants79[267]);
				Mode.setValue(originX2 - Mode.spacing,
						originY2 - GameState3.constants79[12], GameState3.constants79[267]);
			}
			if (isNonZero45(Mode.hasTileFlag(originX2 + Mode.spacing,
					originY2 + GameState3.constants79[9], GameState3.constants79[267]) ? 1 : 0)) {
				Mode.setValue(originX2 + Mode.spacing, originY2
						+ GameState3.constants79[9], GameState3.constants79[267]);
				Mode.setValue(originX2 + Mode.spacing, originY2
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
			if (intEquals(this.slots[GameState3.constants79[4]].reference.key,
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
			// The layer index advances only on frames where frameCounter passes this check against
			// constants79[2], so it steps once every few frames rather than on each frame.
			if (isZero63(BackgroundScene.frameCounter % GameState3.constants79[2])) {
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
			tileMap.paintTile(g, x, y, offsetIndex(frame), GameState3.constants79[0]);
			tileMap.paintLayerAt(g, x, y, offsetIndex(frame), GameState3.constants79[0]);
		}
	}

	
	/**
	 * Requires a non-null controller. Each level tests controller.count against two entries joined
	 * by &&. Failing the first pair returns constants79[9], failing the second returns [12],
	 * failing the third gives [17], and passing all three gives [0].
	 */
	public final int getFacing() {
		if (isNotEqual(this.controller.count, GameState3.constants79[9])
				&& isNotEqual(this.controller.count, GameState3.constants79[12])) {
			if (isNotEqual(this.controller.count, GameState3.constants79[17])
					&& isNotEqual(this.controller.count, GameState3.constants79[4])) {
				int result;
				if (isNotEqual(this.controller.count, GameState3.constants79[1])
						&& isNotEqual(this.controller.count, GameState3.constants79[2])) {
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
		return value + this.counterByte * GameState3.constants79[37];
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
		// branch wins. A zero state keeps the tile target (clearTarget is skipped), constants79[9]
		// keeps anchor, [12] keeps hoveredNode and [17] keeps source, the slots updateTargeting
		// scores them in. Any other value leaves all four untouched.
		if (isZero63(state)) {
			this.anchor = null;
			this.hoveredNode = null;
			this.source = null;
			"".length();
			if (-" ".length() >= 0) {
				return;
			}
		} else if (intEquals(state, GameState3.constants79[9])) {
			this.clearTarget();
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

	// Advances the frame cycle and picks the row and phase of the cycle table from the current state.
	private void updateBlockState() {
		// The costTable null check guards every costTable[rowIndex] access below, so none of the
		// branches can reach a null table.
		if (isAtLeast(holdLevel, constants79[28]) && isNonZero45(cycling ? 1 : 0) && isNonNull(costTable)) {
			bufferIndex += constants79[9];
			if (isNonZero45(blocked ? 1 : 0)) {
				rowIndex = constants79[1];
			} else if (isNotEqual(state, constants79[9]) && isNotEqual(state, constants79[2])) {
				if (isNotEqual(state, constants79[12]) && isNotEqual(state, constants79[7])) {
					if (intEquals(state, constants79[17])) {
						rowIndex = constants79[12];
					} else if (intEquals(state, constants79[4])) {
						rowIndex = constants79[17];
					} else if (intEquals(state, constants79[22])) {
						rowIndex = constants79[4];
					}
				} else {
					rowIndex = constants79[9];
					// The row is split into bands of cycleLength, and cyclePhase names the band
					// bufferIndex falls in. For example, with cycleLength 4 and a shift of 1,
					// indices 0 to 3 take the first phase, 4 to 7 the second, and 8 onward the
					// third.
					int cycleLength = this.costTable[rowIndex].length / constants79[17];
					if (isBelow(bufferIndex, cycleLength)) {
						cyclePhase = constants79[0];
					} else if (isBelow(bufferIndex, cycleLength << constants79[9])) {
						cyclePhase = constants79[9];
					} else {
						cyclePhase = constants79[12];
					}
				}
			} else {
				rowIndex = constants79[0];
				int start;
				// The start point comes from the shared BackgroundScene.frameCounter, so every instance in
				// this state restarts in step with it; holdMode above the threshold replaces it
				// with animState.
				if (isGreaterThan(BackgroundScene.frameCounter % constants79[33], constants79[10])) {
					start = constants79[9];
				} else {
					start = constants79[0];
				}
				bufferIndex = start;
				if (isGreaterThan(holdMode, constants79[28])) {
					bufferIndex = animState;
				}
				cyclePhase = bufferIndex;
			}
			// Wrapping once bufferIndex passes the row's last index keeps it a valid index into
			// costTable[rowIndex] on the next call.
			if (isGreaterThan(bufferIndex, this.costTable[rowIndex].length - constants79[9])) {
				bufferIndex = constants79[0];
			}
		}
	}

	/**
	 * entryTimer is reset before current changes, so the new entry starts from zero; index must be
	 * within World.stateTable.
	 */
	public final void selectEntry(int index) {
		entryTimer = constants79[0];
		this.current = World.stateTable[index];
	}

	private int computeOffset() {
		if (isZero63(specialPose ? 1 : 0) && isZero63(heldPose ? 1 : 0) && isZero63(cycling ? 1 : 0)) {
			// Every branch adds rowCounter scaled by constants79[37]. Only a set pose flag together
			// with a state outside the matched pair reads buffer2[frameIndex]; every other case
			// falls back to animState.
			return this.animState + rowCounter * constants79[37];
		} else if (isNotEqual(state, constants79[9]) && isNotEqual(state, constants79[2])) {
			return this.buffer2[frameIndex] + rowCounter * constants79[37];
		} else {
			return this.animState + rowCounter * constants79[37];
		}
	}

	public final void resetLevel() {
		this.outputLevel = (short) constants79[53];
	}

	private static boolean matchesEntry(GameState3 source) {
		// Linear scan that returns on the first node whose key equals source.entryKey; an empty
		// list or no match falls through to the final return.
		for (int i = constants79[0]; isBelow(i, World.nodeList.size()); i++) {
			Node node = (Node) World.nodeList.elementAt(i);
			if (intEquals(source.entryKey, node.key)) {
				return constants79[9] != 0;
			}
		}
		return constants79[0] != 0;
	}

	private int[] selectTable() {
		// Stays null unless specialPose is set, so callers must handle a null table.
		int[] table = null;
		if (isNonZero45(specialPose ? 1 : 0)) {
			table = RemoteConfig.matrices[constants79[10]];
		}
		return table;
	}

	private void renderLayer(ScaledCanvas4 canvas, int x, int y, int scale) {
		TileMap tileMap = getTileMap(this.layer, constants79[0] != 0);
		int shift = constants79[0];

		// This test is the exact inverse of the state test at 156, so the animState shift applies
		// only in the states that also use computeSlot.
		if ((!isNotEqual(state, constants79[9]) || intEquals(state, constants79[2])) && isAtLeast(animState, constants79[9])) {
			shift = animState * scale;
		}

		// A missing TileMap skips both paint calls.
		if (isNonNull(tileMap)) {
			int tileX = x + this.leftInset();
			int tileY = y + shift - computeOffsetIndex();
			int tileSlot;
			if (isNotEqual(state, constants79[9]) && isNotEqual(state, constants79[2])) {
				tileSlot = constants79[1] + this.offsetY * constants79[37];
			} else {
				tileSlot = this.computeSlot();
			}
			int tileMirror;
			// Mirroring depends only on whether direction equals constants79[9]; any other
			// direction, including zero, takes the second value.
			if (intEquals(this.direction, constants79[9])) {
				tileMirror = constants79[0];
			} else {
				tileMirror = constants79[12];
			}
			tileMap.paintTile(canvas, tileX, tileY, tileSlot, tileMirror);

			int layerX = x + this.leftInset();
			int layerY = y + shift - computeOffsetIndex();
			int layerSlot;
			if (isNotEqual(state, constants79[9]) && isNotEqual(state, constants79[2])) {
				layerSlot = constants79[1] + this.offsetY * constants79[37];
			} else {
				layerSlot = this.computeSlot();
			}
			int layerMirror;
			if (intEquals(this.direction, constants79[9])) {
				layerMirror = constants79[0];
			} else {
				layerMirror = constants79[12];
			}
			tileMap.paintLayerAt(canvas, layerX, layerY, layerSlot, layerMirror);
		}
	}

	// Moves the origin towards its target and settles once it is close enough.
	private void updateTiming() {
		animTick += constants79[9];
		// Integer division moves only a fraction of the remaining gap, and it stops moving once
		// the gap is smaller than the divisor, which is why the snap at 197 is needed.
		originX += (targetX - originX) / constants79[4];
		if (isGreaterThan(animTick, constants79[3])) {
			originY2 += (targetY - originY2) / constants79[4];
		} else {
			// Until animTick passes the threshold, originY2 moves by a step that grows by one each
			// call instead of easing.
			originY2 += animTick - constants79[7];
		}

		if (isBelow(TrigTables2.abs(targetX - originX), constants79[4]) && isBelow(TrigTables2.abs(targetY - originY2), constants79[7])) {
			originX = targetX;
			originY2 = targetY;
			state = constants79[22];
			setBrushAnimation(constants79[30]);
			if (isNonZero45(isPrimary ? 1 : 0)) {
				World.getInstance().computeValue();
			}
		}
		// animState is overwritten on every call, whether or not the origin settled.
		animState = constants79[52];
	}

	public final void tick(NodeGroup nodeGroup, int offsetX) {
		long time = System.currentTimeMillis();
		if (isNonZero45(isPrimary ? 1 : 0)) {
			// While the node's duration has not yet passed since startTime, the node is marked
			// looping and initialize is skipped for this call.
			if (isNegative(compareLongs(time - activeNode.startTime, activeNode.duration))) {
				activeNode.looping = constants79[9] != 0;
				return;
			}

			this.activeNode.startTime = time;
			currentMp -= this.activeNode.loopCount;
			// currentMp is clamped at zero, so a loopCount larger than the remaining currentMp
			// cannot drive it negative.
			if (isNegative(currentMp)) {
				currentMp = constants79[0];
			}
		}

		this.initialize(nodeGroup, offsetX);
	}

	public final void drawSprite2(ScaledCanvas4 canvas, int x, int y, int modelIndex) {
		TileMap tileMap = getTileMap(this.effectLevel, constants79[0] != 0);
		if (isNonNull(tileMap)) {
			if (isZero63(BackgroundScene.frameCounter % constants79[2])) {
				int layerCount;
				// Forcing layerCount to at least constants79[9] avoids a modulo by zero when the map
				// has fewer layers than constants79[37].
				if (isZero63(layerCount = tileMap.layers.size() / constants79[37])) {
					layerCount = constants79[9];
				}
				this.cursor = (byte) ((this.cursor + constants79[9]) % layerCount);
			}
			tileMap.paintTile(canvas, x, y, this.offsetIndex(modelIndex), constants79[0]);
			tileMap.paintLayerAt(canvas, x, y, this.offsetIndex(modelIndex), constants79[0]);
		}
	}

	private void updatePhase() {
		originX += speed * direction;
		// phaseTick grows after each move, so the vertical step changes over time, and the phase
		// ends when it reaches zero at 262.
		originY2 += phaseTick;
		phaseTick += constants79[9];
		if (isZero63(animTick)) {
			animState = constants79[3];
		} else {
			animState = constants79[64];
		}
		if (isNonZero45(animated ? 1 : 0)) {
			if (intEquals(phaseTick, constants79[68])) {
				animState = constants79[5];
			} else if (intEquals(phaseTick, constants79[69])) {
				animState = constants79[6];
			} else if (intEquals(phaseTick, constants79[28])) {
				animState = constants79[7];
			} else if (isZero63(phaseTick)) {
				animState = constants79[8];
			}
		}
		if (isZero63(phaseTick)) {
			state = constants79[2];
			((Point32) icon.firstElement()).depth = constants79[4];
			animTick = constants79[0];
			stage = constants79[9];
		}
	}

	public final int[] getModeTable() {
		int[] table = null;
		int kind = constants79[28];
		int index;
		if (isNonZero45(isPrimary ? 1 : 0)) {
			// A primary instance keeps the default kind when the pending slot is empty, which
			// makes the method return null.
			if (isNonNull(this.pending[constants79[10]])) {
				kind = this.pending[constants79[10]].reference.kind;
			}
		} else {
			kind = this.baseLevel;
		}

		// A kind that matches none of the listed values also returns null, because table is never
		// assigned.
		if (intEquals(kind, constants79[28])) {
			return null;
		} else if (intEquals(kind, constants79[87])) {
			if (isZero63(heldPose ? 1 : 0) && isZero63(specialPose ? 1 : 0) && isZero63(cycling ? 1 : 0)) {
				index = constants79[22];
			} else {
				index = constants79[53];
			}
			table = RemoteConfig.matrices[index];
		} else if (intEquals(kind, constants79[88])) {
			if (isZero63(heldPose ? 1 : 0) && isZero63(specialPose ? 1 : 0) && isZero63(cycling ? 1 : 0)) {
				index = constants79[45];
			} else {
				index = constants79[46];
			}
			table = RemoteConfig.matrices[index];
		} else if (intEquals(kind, constants79[89])) {
			if (isZero63(heldPose ? 1 : 0) && isZero63(specialPose ? 1 : 0) && isZero63(cycling ? 1 : 0)) {
				index = constants79[47];
			} else {
				index = constants79[56];
			}
			table = RemoteConfig.matrices[index];
		}
		return table;
	}

   // Picks the offsets for the current type and the first entry's id, from the lookup
   // tables when they hold a match, else from the built-in defaults.
   private int updateOffsets(
   ) {
      // Both offsets start at constants79[0] so that when the switch runs and no elapsedMillis test
      // holds, the caller sees this default and not the offsets left over from an earlier call.
      offsetX = constants79[0];
      offsetY = constants79[0];

      // Fetched before any branch, so the bounds check on typeId happens on every call, even on
      // calls that end in a switch fallback and never use frame. A null frame is allowed here; it
      // only changes what a table hit returns, from a slot offset to the group's groupId.
      SlotTable3 frame = World.frames[typeId];

      // First tier. When category matches constants79[17], only colTable and the switch below decide
      // the result. Every path inside this block returns, either from the hit branch or from a
      // switch case, so the isNonZero45 tier and the rowTable tier are never reached in that call.
      if (intEquals(category, constants79[17])
         )
      {
         // Declared ahead of the condition so that the assignments made inside it can be read in
         // the body. group keeps its value even when the child lookup fails, but only the hit
         // branch reads either variable.
         ShapeData group;
         ShapeData child;

         // Two-step lookup. The group is keyed by typeId as a string and the child by the
         // elapsedMillis of entries[constants79[4]] as a string, so typeId 7 with elapsedMillis 250
         // looks up "7" and then "250". && short-circuits, so children is read only after the
         // group test passes. The casts throw ClassCastException if a table holds anything other
         // than ShapeData.
         if (isNonNull(group = (ShapeData) ShapeData.colTable.get(String.valueOf(typeId)))
            && isNonNull(child = (ShapeData) group.children.get(String.valueOf(entries[constants79[4]].reference.key)))
            )
         {
            // A hit takes both offsets straight from the child, so the built-in defaults in the
            // switch below are skipped for this type and elapsedMillis.
            offsetX = child.offsetX;
            offsetY = child.offsetY;

            int result;
            // The return value on a hit does not depend on the child. If World.frames has an entry
            // for this typeId, it is the offsetX of that frame's slot at slotIndex; otherwise it
            // is the group's groupId.
            if (isNonNull(frame))
            {
               result = frame.slots[slotIndex].type;
            }
            else
            {
               result = group.groupId;
            }
            // Returning here skips the switch entirely, so a colTable entry fully overrides the
            // built-in offsets and the built-in return value for that pair of keys.
            return result;
         }

         // Fallback when colTable has no group or no child for this pair. Each case tests the same
         // elapsedMillis against constants79[42], [74], [55] and [44] in that order, and the first
         // test that holds sets both offsets. The returned constant depends only on the case,
         // never on which test held. Every case ends in return, so there is no fall-through, and
         // any new case must also return.
         switch (typeId
            )
         {
         // Worked trace for typeId 1: if the constants79[42] and constants79[74] tests fail and the
         // constants79[55] test holds, offsetX becomes constants79[28] and offsetY constants79[109], and
         // the call returns constants79[11]. The default case returns the same constants79[11] but
         // sets different offsets.
         case 1:

            // In every case of this switch the constants79[42] and constants79[74] tests assign the
            // same pair, so for a given type only the constants79[55] and constants79[44] tests give
            // results that differ from those two.
            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[4];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[4];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               // constants79[44] is tested last. When elapsedMillis satisfies none of the four
               // tests, no branch runs and both offsets keep the constants79[0] set at the top of
               // the method.
               offsetX = constants79[51];
               offsetY = constants79[161];
            }

            // Reached whether or not any test held, so the return value for type 1 is the same
            // with or without a matching elapsedMillis.
            return constants79[11];

         // Type 3 sets the same offsets as type 1 in all four branches; only its return value,
         // constants79[72], differs.
         case 3:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[4];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[4];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[51];
               offsetY = constants79[161];
            }

            return constants79[72];

         // Cases 5, 7, 10, 18, 20 and 22 share one pattern: constants79[4]/constants79[68] for the
         // first two tests, constants79[28]/constants79[109] on constants79[55] and
         // constants79[162]/constants79[110] on constants79[44]. Each returns its own constant, here
         // constants79[39].
         case 5:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[4];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[4];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[162];
               offsetY = constants79[110];
            }

            return constants79[39];

         // Same offsets as type 5; returns constants79[163].
         case 7:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[4];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[4];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[162];
               offsetY = constants79[110];
            }

            return constants79[163];

         // Same offsets as type 5; returns constants79[164].
         case 10:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[4];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[4];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[162];
               offsetY = constants79[110];
            }

            return constants79[164];

         case 18:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[4];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[4];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[162];
               offsetY = constants79[110];
            }

            return constants79[165];

         case 20:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[4];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[4];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[162];
               offsetY = constants79[110];
            }

            return constants79[166];

         case 22:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[4];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[4];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[162];
               offsetY = constants79[110];
            }

            return constants79[167];

         // Cases 29 and 32 set constants79[9]/constants79[68] for the first two tests, constants79[68]
         // for both offsets on constants79[55] and constants79[168]/constants79[161] on constants79[44].
         // Type 29 returns constants79[169] and type 32 returns constants79[170].
         case 29:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[9];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[9];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[68];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[168];
               offsetY = constants79[161];
            }

            return constants79[169];

         case 32:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[9];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[9];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[68];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[168];
               offsetY = constants79[161];
            }

            return constants79[170];

         // Cases 34, 36, 38 and 42 use constants79[17]/constants79[68] for the first two tests,
         // constants79[28]/constants79[109] on constants79[55] and constants79[51]/constants79[110] on
         // constants79[44]. They return constants79[171] through constants79[174], in case order.
         case 34:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[17];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[17];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[51];
               offsetY = constants79[110];
            }

            return constants79[171];

         case 36:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[17];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[17];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[51];
               offsetY = constants79[110];
            }

            return constants79[172];

         case 38:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[17];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[17];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[51];
               offsetY = constants79[110];
            }

            return constants79[173];

         case 42:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[17];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[17];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[51];
               offsetY = constants79[110];
            }

            return constants79[174];

         // Type 94 assigns offsetX constants79[0] for the first two tests, the same value the method
         // reset it to, so there only offsetY changes, to constants79[109]. On constants79[55] both
         // offsets become constants79[109], on constants79[44] they become
         // constants79[175]/constants79[110], and the call returns constants79[176].
         case 94:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[0];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[0];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[109];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[175];
               offsetY = constants79[110];
            }

            return constants79[176];

         // Type 141 uses constants79[17]/constants79[109] for the first two tests,
         // constants79[28]/constants79[109] on constants79[55] and constants79[162]/constants79[110] on
         // constants79[44], then returns constants79[177].
         case 141:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[17];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[17];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[162];
               offsetY = constants79[110];
            }

            return constants79[177];

         // Type 154 is the only case in this switch whose first three branches leave offsetY at
         // constants79[0]. offsetX goes to constants79[68], or to constants79[51] on constants79[55]. The
         // constants79[44] test sets constants79[178]/constants79[68], and the call returns
         // constants79[179].
         case 154:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[68];
               offsetY = constants79[0];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[68];
               offsetY = constants79[0];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[51];
               offsetY = constants79[0];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[178];
               offsetY = constants79[68];
            }

            return constants79[179];

         // Type 156 uses constants79[9]/constants79[68] for the first two tests,
         // constants79[109]/constants79[68] on constants79[55] and constants79[50]/constants79[110] on
         // constants79[44], then returns constants79[180].
         case 156:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[9];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[9];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[109];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[50];
               offsetY = constants79[110];
            }

            return constants79[180];

         // Cases 157, 173, 180 and 183 share type 1's first three branches but use
         // constants79[51]/constants79[110] on constants79[44]. They return constants79[181] to
         // constants79[184], in case order.
         case 157:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[4];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[4];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[51];
               offsetY = constants79[110];
            }

            return constants79[181];

         case 173:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[4];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[4];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[51];
               offsetY = constants79[110];
            }

            return constants79[182];

         case 180:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[4];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[4];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[51];
               offsetY = constants79[110];
            }

            return constants79[183];

         case 183:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[4];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[4];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[51];
               offsetY = constants79[110];
            }

            return constants79[184];

         // Cases 186 and 189 use constants79[68]/constants79[69] for the first two tests,
         // constants79[161]/constants79[69] on constants79[55] and constants79[185]/constants79[70] on
         // constants79[44]. Type 186 returns constants79[186] and type 189 returns constants79[187].
         case 186:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[68];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[68];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[161];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[185];
               offsetY = constants79[70];
            }

            return constants79[186];

         case 189:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[68];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[68];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[161];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[185];
               offsetY = constants79[70];
            }

            return constants79[187];

         // Cases 197, 199 and 206 set constants79[28]/constants79[109] for the first two tests,
         // constants79[70]/constants79[109] on constants79[55] and constants79[50]/constants79[161] on
         // constants79[44]. They return constants79[188], constants79[189] and constants79[190].
         case 197:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[28];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[28];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[70];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[50];
               offsetY = constants79[161];
            }

            return constants79[188];

         case 199:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[28];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[28];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[70];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[50];
               offsetY = constants79[161];
            }

            return constants79[189];

         case 206:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[28];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[28];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[70];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[50];
               offsetY = constants79[161];
            }

            return constants79[190];

         // Any typeId not listed lands here, including non-negative values that passed the frames
         // lookup but have no case. It uses constants79[17]/constants79[68] on the first two tests,
         // constants79[0]/constants79[109] on constants79[55] and constants79[110]/constants79[161] on
         // constants79[44], and returns the same constants79[11] as type 1.
         default:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[17];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[17];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[0];
               offsetY = constants79[109];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[110];
               offsetY = constants79[161];
            }

            return constants79[11];
         }
      }

      // Second tier, reached only when category did not match. isNonZero45 receives 1 when alternate
      // is true and 0 when it is false. When the check holds, spriteTable and the switch below
      // decide the result, and every path in this block returns, so rowTable is never searched in
      // that call.
      if (isNonZero45(alternate ? 1 : 0)
         )
      {
         ShapeData group;
         ShapeData child;

         // Same two-step lookup as the first tier, with keys built the same way, but in
         // spriteTable. colTable and rowTable are not consulted on this path even if they hold the
         // same keys, so a type missing here falls to the switch below.
         if (isNonNull(group = (ShapeData) ShapeData.spriteTable.get(String.valueOf(typeId)))
            && isNonNull(child = (ShapeData) group.children.get(String.valueOf(entries[constants79[4]].reference.key)))
            )
         {
            offsetX = child.offsetX;
            offsetY = child.offsetY;

            int result;
            // As in the first tier, a hit returns the offsetX of the frame slot at slotIndex when
            // World.frames has an entry for typeId, and the group's groupId otherwise.
            if (isNonNull(frame))
            {
               result = frame.slots[slotIndex].type;
            }
            else
            {
               result = group.groupId;
            }
            return result;
         }

         // Lists the same typeIds as the first switch, with the same test order, but with its own
         // offsets and return constants. The alternate path can therefore give a different result
         // for the same type and elapsedMillis than the category or rowTable paths.
         switch (typeId
            )
         {
         // Type 1 here sets constants79[12]/constants79[28] on the first two tests, puts both offsets
         // back to constants79[0] on constants79[55] and uses constants79[70]/constants79[69] on
         // constants79[44]. It returns constants79[6].
         case 1:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[12];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[12];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[0];
               offsetY = constants79[0];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[70];
               offsetY = constants79[69];
            }

            return constants79[6];

         // Type 3 sets constants79[0]/constants79[68] on the first two tests,
         // constants79[0]/constants79[28] on constants79[55] and constants79[70]/constants79[68] on
         // constants79[44], then returns constants79[26].
         case 3:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[0];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[0];
               offsetY = constants79[68];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[0];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[70];
               offsetY = constants79[68];
            }

            return constants79[26];

         // Cases 5, 7, 10, 18, 20 and 22 share constants79[0]/constants79[69] for the first two tests,
         // constants79[28]/constants79[28] on constants79[55] and constants79[161]/constants79[69] on
         // constants79[44]. They return constants79[36], [191], [192], [193], [194] and [88], in case
         // order.
         case 5:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[161];
               offsetY = constants79[69];
            }

            return constants79[36];

         case 7:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[161];
               offsetY = constants79[69];
            }

            return constants79[191];

         case 10:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[161];
               offsetY = constants79[69];
            }

            return constants79[192];

         case 18:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[161];
               offsetY = constants79[69];
            }

            return constants79[193];

         case 20:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[161];
               offsetY = constants79[69];
            }

            return constants79[194];

         case 22:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[161];
               offsetY = constants79[69];
            }

            return constants79[88];

         // Cases 29 and 32 differ from type 5 only on constants79[55], where offsetX stays
         // constants79[0] and offsetY becomes constants79[28]. Type 29 returns constants79[195] and type
         // 32 returns constants79[196].
         case 29:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[0];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[161];
               offsetY = constants79[69];
            }

            return constants79[195];

         case 32:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[0];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[161];
               offsetY = constants79[69];
            }

            return constants79[196];

         // Cases 34, 36, 38, 42 and 94 share constants79[0]/constants79[69] for the first two tests,
         // constants79[0]/constants79[28] on constants79[55] and constants79[70]/constants79[69] on
         // constants79[44]. They return constants79[197] to constants79[201], in case order.
         case 34:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[0];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[70];
               offsetY = constants79[69];
            }

            return constants79[197];

         case 36:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[0];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[70];
               offsetY = constants79[69];
            }

            return constants79[198];

         case 38:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[0];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[70];
               offsetY = constants79[69];
            }

            return constants79[199];

         case 42:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[0];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[70];
               offsetY = constants79[69];
            }

            return constants79[200];

         case 94:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[0];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[0];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[70];
               offsetY = constants79[69];
            }

            return constants79[201];

         // Type 141 uses constants79[69]/constants79[28] for the first two tests,
         // constants79[68]/constants79[0] on constants79[55] and constants79[110]/constants79[28] on
         // constants79[44], then returns constants79[202].
         case 141:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[69];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[69];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[68];
               offsetY = constants79[0];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[110];
               offsetY = constants79[28];
            }

            return constants79[202];

         // Type 154 leaves both offsets at the reset value constants79[0] on the first two tests. On
         // constants79[55] only offsetY changes, to constants79[9]. On constants79[44] the offsets
         // become constants79[68]/constants79[28]. The call returns constants79[203].
         case 154:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[0];
               offsetY = constants79[0];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[0];
               offsetY = constants79[0];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[0];
               offsetY = constants79[9];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[68];
               offsetY = constants79[28];
            }

            return constants79[203];

         // Type 156 uses constants79[17]/constants79[69] for the first two tests,
         // constants79[0]/constants79[12] on constants79[55] and constants79[68]/constants79[0] on
         // constants79[44], then returns constants79[204].
         case 156:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[17];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[17];
               offsetY = constants79[69];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[0];
               offsetY = constants79[12];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[68];
               offsetY = constants79[0];
            }

            return constants79[204];

         // Cases 157, 173, 180 and 183 share constants79[0]/constants79[28] for the first two tests,
         // constants79[28]/constants79[28] on constants79[55] and constants79[161]/constants79[69] on
         // constants79[44]. They return constants79[205] to constants79[208], in case order.
         case 157:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[0];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[0];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[161];
               offsetY = constants79[69];
            }

            return constants79[205];

         case 173:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[0];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[0];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[161];
               offsetY = constants79[69];
            }

            return constants79[206];

         case 180:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[0];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[0];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[161];
               offsetY = constants79[69];
            }

            return constants79[207];

         case 183:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[0];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[0];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[28];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[161];
               offsetY = constants79[69];
            }

            return constants79[208];

         // Cases 186 and 189 use constants79[0]/constants79[28] for the first two tests,
         // constants79[69]/constants79[28] on constants79[55] and constants79[51]/constants79[69] on
         // constants79[44]. Both return constants79[209], so on this path the two types give identical
         // results.
         case 186:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[0];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[0];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[69];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[51];
               offsetY = constants79[69];
            }

            return constants79[209];

         case 189:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[0];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[0];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[69];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[51];
               offsetY = constants79[69];
            }

            return constants79[209];

         // Cases 197, 199 and 206 share constants79[68]/constants79[0] for the first two tests and
         // constants79[109]/constants79[0] on constants79[55]. On constants79[44], types 197 and 199 use
         // constants79[70]/constants79[28] while type 206 uses constants79[162]/constants79[28]. They
         // return constants79[210], [211] and [212].
         case 197:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[68];
               offsetY = constants79[0];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[68];
               offsetY = constants79[0];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[109];
               offsetY = constants79[0];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[70];
               offsetY = constants79[28];
            }

            return constants79[210];

         case 199:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[68];
               offsetY = constants79[0];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[68];
               offsetY = constants79[0];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[109];
               offsetY = constants79[0];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[70];
               offsetY = constants79[28];
            }

            return constants79[211];

         case 206:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[68];
               offsetY = constants79[0];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[68];
               offsetY = constants79[0];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[109];
               offsetY = constants79[0];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[162];
               offsetY = constants79[28];
            }

            return constants79[212];

         // Any unlisted typeId gets the same offsets in all four branches, and the same
         // constants79[6] return, as type 1 in this switch.
         default:

            if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
            {
               offsetX = constants79[12];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
            {
               offsetX = constants79[12];
               offsetY = constants79[28];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
            {
               offsetX = constants79[0];
               offsetY = constants79[0];
            }
            else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
            {
               offsetX = constants79[70];
               offsetY = constants79[69];
            }

            return constants79[6];
         }
      }

      // Third tier: neither the category test nor isNonZero45 held, so rowTable is searched with the
      // same two string keys as the other tiers.
      ShapeData group;
      ShapeData child;

      // A group found for typeId but with no child for this elapsedMillis counts as a miss,
      // exactly like a missing group, and falls to the switch below.
      if (isNonNull(group = (ShapeData) ShapeData.rowTable.get(String.valueOf(typeId)))
         && isNonNull(child = (ShapeData) group.children.get(String.valueOf(entries[constants79[4]].reference.key)))
         )
      {
         offsetX = child.offsetX;
         offsetY = child.offsetY;

         int result;
         // A hit again returns the frame slot's offsetX when World.frames has this type, or the
         // group's groupId when it does not; the child only supplies the offsets.
         if (isNonNull(frame))
         {
            result = frame.slots[slotIndex].type;
         }
         else
         {
            result = group.groupId;
         }
         return result;
      }

      // Fallback for rowTable misses. Its cases, final offsets and return constants match the
      // first tier's switch, so the colTable path and this path give the same result for a type
      // that neither table holds. Both switches need the same edit to stay that way.
      switch (typeId
         )
      {
      // For type 1 the constants79[42] and constants79[74] branches end with
      // constants79[4]/constants79[109]. The constants79[55] branch gives constants79[28]/constants79[109]
      // and the constants79[44] branch gives constants79[51]/constants79[161]. The call returns
      // constants79[11].
      case 1:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[17];
            offsetY = constants79[68];
            offsetX = constants79[4];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[17];
            offsetY = constants79[68];
            offsetX = constants79[4];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[28];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[51];
            offsetY = constants79[161];
         }

         return constants79[11];

      // Type 3 ends with the same offsets as type 1 on this path and returns constants79[72].
      case 3:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[4];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[4];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[28];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[51];
            offsetY = constants79[161];
         }

         return constants79[72];

      // Worked trace for type 5 with no rowTable group: the constants79[42] and constants79[74] tests
      // fail and the constants79[55] test holds. offsetX becomes constants79[28], offsetY
      // constants79[109], and the call returns constants79[39], the same as type 5 on the colTable
      // path.
      case 5:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[4];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[4];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[28];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[162];
            offsetY = constants79[110];
         }

         return constants79[39];

      case 7:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[4];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[4];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[28];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[162];
            offsetY = constants79[110];
         }

         return constants79[163];

      case 10:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[4];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[4];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[28];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[162];
            offsetY = constants79[110];
         }

         return constants79[164];

      case 18:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[4];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[4];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[28];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[162];
            offsetY = constants79[110];
         }

         return constants79[165];

      case 20:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[4];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[4];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[28];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[162];
            offsetY = constants79[110];
         }

         return constants79[166];

      case 22:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[4];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[4];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[28];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[162];
            offsetY = constants79[110];
         }

         return constants79[167];

      // Type 29 matching constants79[44] ends with offsetX constants79[168] and offsetY constants79[161]
      // and returns constants79[169]. If none of its tests hold, it still returns constants79[169],
      // with both offsets left at constants79[0].
      case 29:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[9];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[9];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[68];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[168];
            offsetY = constants79[161];
         }

         return constants79[169];

      case 32:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[9];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[9];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[68];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[168];
            offsetY = constants79[161];
         }

         return constants79[170];

      // Types 34 through 42 share the constants79[17]/constants79[68], constants79[28]/constants79[109]
      // and constants79[51]/constants79[110] pattern and are told apart only by their return values.
      case 34:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[17];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[17];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[28];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[51];
            offsetY = constants79[110];
         }

         return constants79[171];

      case 36:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[17];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[17];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[28];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[51];
            offsetY = constants79[110];
         }

         return constants79[172];

      case 38:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[17];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[17];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[28];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[51];
            offsetY = constants79[110];
         }

         return constants79[173];

      case 42:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[17];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[17];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[28];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[51];
            offsetY = constants79[110];
         }

         return constants79[174];

      // For type 94 the first two tests change only offsetY, since offsetX is assigned the
      // constants79[0] it already holds from the reset.
      case 94:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[0];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[0];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[109];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[175];
            offsetY = constants79[110];
         }

         return constants79[176];

      // Type 141 returns constants79[177] whichever test holds; only the offsets depend on
      // elapsedMillis.
      case 141:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[17];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[17];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[28];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[162];
            offsetY = constants79[110];
         }

         return constants79[177];

      // Type 154 keeps offsetY at constants79[0] in its first three branches and sets it to
      // constants79[68] only on constants79[44].
      case 154:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[68];
            offsetY = constants79[0];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[68];
            offsetY = constants79[0];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[51];
            offsetY = constants79[0];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[178];
            offsetY = constants79[68];
         }

         return constants79[179];

      // Type 156 returns constants79[180], with constants79[50]/constants79[110] when the constants79[44]
      // test holds.
      case 156:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[9];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[9];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[109];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[50];
            offsetY = constants79[110];
         }

         return constants79[180];

      // Types 157, 173, 180 and 183 match type 1's first three branches and differ from it only in
      // the constants79[110] offsetY on constants79[44].
      case 157:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[4];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[4];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[28];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[51];
            offsetY = constants79[110];
         }

         return constants79[181];

      case 173:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[4];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[4];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[28];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[51];
            offsetY = constants79[110];
         }

         return constants79[182];

      case 180:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[4];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[4];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[28];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[51];
            offsetY = constants79[110];
         }

         return constants79[183];

      case 183:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[4];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[4];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[28];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[51];
            offsetY = constants79[110];
         }

         return constants79[184];

      // Types 186 and 189 give the same offsets for every elapsedMillis, but 186 returns
      // constants79[186] and 189 returns constants79[187].
      case 186:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[68];
            offsetY = constants79[69];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[68];
            offsetY = constants79[69];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[161];
            offsetY = constants79[69];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[185];
            offsetY = constants79[70];
         }

         return constants79[186];

      case 189:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[68];
            offsetY = constants79[69];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[68];
            offsetY = constants79[69];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[161];
            offsetY = constants79[69];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[185];
            offsetY = constants79[70];
         }

         return constants79[187];

      // Types 197, 199 and 206 share all their offsets on this path and differ only in returning
      // constants79[188], constants79[189] and constants79[190].
      case 197:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[28];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[28];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[70];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[50];
            offsetY = constants79[161];
         }

         return constants79[188];

      case 199:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[28];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[28];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[70];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[50];
            offsetY = constants79[161];
         }

         return constants79[189];

      case 206:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[28];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[28];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[70];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[50];
            offsetY = constants79[161];
         }

         return constants79[190];

      // The final fallback of the method. An unlisted typeId whose frames lookup succeeded ends
      // here with the default offsets, and constants79[11] is returned regardless of which
      // elapsedMillis test held.
      default:

         if (intEquals(entries[constants79[4]].reference.key, constants79[42]))
         {
            offsetX = constants79[17];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[74]))
         {
            offsetX = constants79[17];
            offsetY = constants79[68];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[55]))
         {
            offsetX = constants79[0];
            offsetY = constants79[109];
         }
         else if (intEquals(entries[constants79[4]].reference.key, constants79[44]))
         {
            offsetX = constants79[110];
            offsetY = constants79[161];
         }

         return constants79[11];
      }
   }

    // Stacks this node's text lines and icons upward from its origin; lastX holds the height used so far.
    public final void drawLabels(ScaledCanvas4 canvas) {
        // Resets the running height on every call, so repeated draws do not accumulate. The base
        // is labelOffset plus a fixed margin.
        this.lastX = labelOffset + constants79[1];
        int base = this.lastX;
        int extra;
        // Extra headroom is added only when at least one of visible, selected or hidden is set.
        // When all three are clear, constants79[0] is used instead.
        if (isZero63(visible ? 1 : 0) && isZero63(selected ? 1 : 0)
                && isZero63(isHidden ? 1 : 0)) {
            extra = constants79[0];
            "".length();
            if (-(85 + 121 - 193 + 133 ^ 81 + 53 - -15 + 1) > 0) {
                return;
            }
        } else {
            extra = constants79[53];
        }
        this.lastX = base + extra;
        TileMap tileMap;
        // getTileMap runs only when flags reaches the threshold, because && short-circuits; its
        // result is assigned inside the condition. An enabled map's anchorY is then added to the
        // height.
        if (isAtLeast(flags, constants79[28])
                && isNonNull(tileMap = getTileMap(flags, constants79[9] != 0))
                && isNonZero45(tileMap.enabled ? 1 : 0)) {
            this.lastX += tileMap.anchorY;
        }
        // A flipped node draws nothing beyond the base height unless active2 is also set. lastX
        // still keeps the base value computed above.
        if (!isNonZero45(flipped ? 1 : 0) || isNonZero45(active2 ? 1 : 0)) {
            // Records whether a name line was drawn. Only then is label2 drawn further down.
            int drewName = constants79[0];
            if (isNonZero45(active2 ? 1 : 0)) {
                // Calls refresh before reading World.state, so the state check sees refreshed
                // values.
                World.refresh();
                "".length();
                if (isNotEqual(World.state, constants79[9])) {
                    // With a positive fontIndex, the name is drawn whenever the world is not in
                    // the compared state. Without one, it is drawn only when the node has no
                    // owner, hoveredNode, anchorFocus or anchor.
                    if (isPositive(fontIndex)) {
                        drewName = constants79[9];
                        this.lastX += TextRenderer2.font.getHeight();
                        // When visible2 is clear the outline font is used; otherwise the font from
                        // fonts[fontIndex] is used. Either way, the name's baseline sits one font
                        // advance above the previous item.
                        if (isZero63(visible2 ? 1 : 0)) {
                            TextRenderer2.outlineFont.drawText(canvas, label, originX,
                                    originY2 - this.lastX, constants79[12], TextRenderer2.textColor);
                            "".length();
                            if (-"   ".length() > 0) {
                                return;
                            }
                        } else {
                            fonts[fontIndex]
                                    .drawText(canvas, label, originX,
                                    originY2 - this.lastX, constants79[12], TextRenderer2.textColor);
                        }
                        this.lastX += constants79[9];
                        "".length();
                        if ("   ".length() <= -" ".length()) {
                            return;
                        }
                    } else if (isNull(owner) && isNull(hoveredNode)
                            && isNull(anchorFocus) && isNull(anchor)) {
                        // This branch repeats the name drawing of the positive-fontIndex case. If
                        // any of the four references is set, no name is drawn and drewName stays
                        // unset.
                        drewName = constants79[9];
                        this.lastX += TextRenderer2.font.getHeight();
                        if (isZero63(visible2 ? 1 : 0)) {
                            TextRenderer2.outlineFont.drawText(canvas, label, originX,
                                    originY2 - this.lastX, constants79[12], TextRenderer2.textColor);
                            "".length();
                            if (-" ".length() > "  ".length()) {
                                return;
                            }
                        } else {
                            fonts[fontIndex]
                                    .drawText(canvas, label, originX,
                                    originY2 - this.lastX, constants79[12], TextRenderer2.textColor);
                        }
                        this.lastX += constants79[9];
                        "".length();
                        if (-" ".length() > 0) {
                            return;
                        }
                    }
                } else {
                    // In the compared world state, refresh() is called again and its finished flag
                    // chooses between the START and GAME_OVER texts, drawn in the shadow font.
                    // drewName is not set here, so label2 is skipped for this case.
                    if (isZero63(World.refresh().finished ? 1 : 0)) {
                        this.lastX += TextRenderer2.font.getHeight();
                        TextRenderer2.shadowFont.drawText(canvas, StringConstants.START, originX,
                                originY2 - this.lastX, constants79[12], TextRenderer2.textColor);
                        "".length();
                        if (-" ".length() > (0x9b ^ 0x9f)) {
                            return;
                        }
                    } else {
                        this.lastX += TextRenderer2.font.getHeight();
                        TextRenderer2.shadowFont.drawText(canvas, StringConstants.GAME_OVER, originX,
                                originY2 - this.lastX, constants79[12], TextRenderer2.textColor);
                        "".length();
                        if (-" ".length() >= "   ".length()) {
                            return;
                        }
                    }
                    this.lastX += constants79[9];
                }
            } else if (isNonNull(getInstance().hoveredNode)
                    && isNonZero45(getInstance().hoveredNode.equals(this) ? 1 : 0)) {
                // Applies when this node is the shared instance's hoveredNode. An extra constants79[1]
                // gap is reserved, and drawHpBar paints just left of originX before the name is
                // stacked on top of it.
                drewName = constants79[9];
                this.lastX += constants79[1];
                drawHpBar(canvas, originX - constants79[11], originY2 - this.lastX);
                this.lastX += TextRenderer2.font.getHeight();
                if (isZero63(visible2 ? 1 : 0)) {
                    TextRenderer2.outlineFont.drawText(canvas, label, originX,
                            originY2 - this.lastX, constants79[12], TextRenderer2.textColor);
                    "".length();
                    if ((0x8b ^ 0x9f ^ (0x40 ^ 0x51)) <= 0) {
                        return;
                    }
                } else {
                    fonts[fontIndex]
                            .drawText(canvas, label, originX, originY2 - this.lastX,
                            constants79[12], TextRenderer2.textColor);
                }
                this.lastX += constants79[9];
                "".length();
                if (((0x74 ^ 0x28) & ~(0x32 ^ 0x6e)) < -" ".length()) {
                    return;
                }
            } else if (isZero63(showLabel ? 1 : 0)) {
                "".length();
                if (" ".length() == "  ".length()) {
                    return;
                }
            } else {
                // Reached when showLabel is set. When it is clear, no name is drawn but the status
                // and icon sections below still run.
                drewName = constants79[9];
                this.lastX += TextRenderer2.font.getHeight();
                if (isZero63(visible2 ? 1 : 0)) {
                    TextRenderer2.outlineFont.drawText(canvas, label, originX,
                            originY2 - this.lastX, constants79[12], TextRenderer2.textColor);
                    "".length();
                    if (null != null) {
                        return;
                    }
                } else {
                    fonts[fontIndex]
                            .drawText(canvas, label, originX, originY2 - this.lastX,
                            constants79[12], TextRenderer2.textColor);
                }
                this.lastX += constants79[9];
            }
            // A status line is added when serverId is the exact negation of the shared instance's
            // serverId. It is built from the prefix text, that instance's label and the suffix
            // text, separated by spaces, and uses fonts[fontIndex].
            if (intEquals(serverId, -getInstance().serverId)) {
                this.lastX += fonts[fontIndex].getHeight();
                fonts[fontIndex]
                        .drawText(canvas,
                        String.valueOf(new StringBuilder().append(StringConstants.prefixText).append(" ")
                        .append(getInstance().label).append(" ").append(StringConstants.suffixText)),
                        originX, originY2 - this.lastX, constants79[12], TextRenderer2.textColor);
                this.lastX += constants79[9];
            }
            // label2 must not be null, since equals is called on it. An empty label2, or no name
            // drawn earlier, skips this whole section.
            if (isZero63(label2.equals("") ? 1 : 0) && isNonZero45(drewName)) {
                // Subtracts the gap that was added after the previous line, so label2 sits closer
                // to the line below it than a normal line would.
                this.lastX += TextRenderer2.font.getHeight() - constants79[9];
                int shift = constants79[0];
                // shift moves the label2 text right for positive kind2. The icon x below is
                // originX − measure(label2)/constants79[12] − constants79[3] + shift, so the icon moves
                // right by the same shift and keeps its distance to the text.
                if (isPositive(kind2)) {
                    shift = constants79[1];
                }
                TextRenderer2.labelFont.drawText(canvas, label2, originX + shift,
                        originY2 - this.lastX, constants79[12], TextRenderer2.labelColor);
                // kind2 picks one of three icons drawn beside label2, one gap lower than the text.
                // Any other kind2 value draws the text with no icon.
                if (intEquals(kind2, constants79[17])) {
                    Painter4.paint(canvas, constants79[94],
                            originX - (TextRenderer2.labelFont.stringWidth(label2) / constants79[12]
                            + (constants79[3] - shift)), originY2 - this.lastX + constants79[9],
                            constants79[0], constants79[46]);
                    "".length();
                    if ("   ".length() == 0) {
                        return;
                    }
                } else if (intEquals(kind2, constants79[4])) {
                    Painter4.paint(canvas, constants79[95],
                            originX - (TextRenderer2.labelFont.stringWidth(label2) / constants79[12]
                            + (constants79[3] - shift)), originY2 - this.lastX + constants79[9],
                            constants79[0], constants79[46]);
                    "".length();
                    if (-" ".length() < -" ".length()) {
                        return;
                    }
                } else if (intEquals(kind2, constants79[12])) {
                    Painter4.paint(canvas, constants79[96],
                            originX - (TextRenderer2.labelFont.stringWidth(label2) / constants79[12]
                            + (constants79[3] - shift)), originY2 - this.lastX + constants79[9],
                            constants79[0], constants79[46]);
                }
                this.lastX += constants79[9];
            }
            // kind is split into three half-open ranges: (0, constants79[37]), [constants79[37],
            // constants79[30]) and [constants79[30], constants79[99]). Each range paints a different sprite,
            // and all three reserve the height of the constants79[97] sprite's offset entry.
            if (isPositive(kind) && isBelow(kind, constants79[37])) {
                // Before painting, the height grows by the sprite's offset entry, so the sprite's
                // anchor lands on top of the stack.
                this.lastX += Painter4.offsets[constants79[97]][constants79[4]];
                Painter4.paint(canvas, constants79[97], originX, originY2 - this.lastX,
                        constants79[0], constants79[46]);
                this.lastX += constants79[9];
                "".length();
                if (-" ".length() > " ".length()) {
                    return;
                }
            } else if (isAtLeast(kind, constants79[37])
                    && isBelow(kind, constants79[30])) {
                this.lastX += Painter4.offsets[constants79[97]][constants79[4]];
                Painter4.paint(canvas, constants79[98], originX, originY2 - this.lastX,
                        constants79[0], constants79[46]);
                this.lastX += constants79[9];
                "".length();
                if (null != null) {
                    return;
                }
            } else if (isAtLeast(kind, constants79[30])
                    && isBelow(kind, constants79[99])) {
                this.lastX += Painter4.offsets[constants79[97]][constants79[4]];
                Painter4.paint(canvas, constants79[100], originX, originY2 - this.lastX,
                        constants79[0], constants79[46]);
                this.lastX += constants79[9];
                "".length();
                if (null != null) {
                    return;
                }
            } else if (isNonNegative(serverId)) {
                // When kind is outside all ranges and serverId is non-negative, at most one icon is
                // drawn. The checks run in a fixed priority: width2 first, then alpha values, then
                // duration. The first match paints and returns.
                if (isNonNegative(width2)) {
                    this.lastX += Painter4.offsets[constants79[101]][constants79[4]];
                    Painter4.paint(canvas, constants79[101], originX, originY2 - this.lastX,
                            constants79[0], constants79[46]);
                    this.lastX += constants79[9];
                    // Returns right after painting so that no lower-priority icon is drawn. lastX
                    // still includes this icon's height.
                    return;
                }
                // Each alpha value maps to its own sprite. The final three matches reserve height
                // from the constants79[106] sprite's offset entry.
                if (intEquals(alpha, constants79[17])) {
                    this.lastX += Painter4.offsets[constants79[102]][constants79[4]];
                    Painter4.paint(canvas, constants79[102], originX, originY2 - this.lastX,
                            constants79[0], constants79[46]);
                    this.lastX += constants79[9];
                    return;
                }
                if (intEquals(alpha, constants79[12])) {
                    this.lastX += Painter4.offsets[constants79[103]][constants79[4]];
                    Painter4.paint(canvas, constants79[103], originX, originY2 - this.lastX,
                            constants79[0], constants79[46]);
                    this.lastX += constants79[9];
                    return;
                }
                if (intEquals(alpha, constants79[9])) {
                    this.lastX += Painter4.offsets[constants79[104]][constants79[4]];
                    Painter4.paint(canvas, constants79[104], originX, originY2 - this.lastX,
                            constants79[0], constants79[46]);
                    this.lastX += constants79[9];
                    return;
                }
                if (intEquals(alpha, constants79[4])) {
                    this.lastX += Painter4.offsets[constants79[105]][constants79[4]];
                    Painter4.paint(canvas, constants79[105], originX, originY2 - this.lastX,
                            constants79[0], constants79[46]);
                    this.lastX += constants79[9];
                    return;
                }
                if (intEquals(alpha, constants79[1])) {
                    this.lastX += Painter4.offsets[constants79[106]][constants79[4]];
                    Painter4.paint(canvas, constants79[106], originX, originY2 - this.lastX,
                            constants79[0], constants79[46]);
                    this.lastX += constants79[9];
                    return;
                }
                if (intEquals(alpha, constants79[2])) {
                    this.lastX += Painter4.offsets[constants79[106]][constants79[4]];
                    Painter4.paint(canvas, constants79[104], originX, originY2 - this.lastX,
                            constants79[0], constants79[46]);
                    this.lastX += constants79[9];
                    return;
                }
                if (intEquals(alpha, constants79[3])) {
                    this.lastX += Painter4.offsets[constants79[106]][constants79[4]];
                    Painter4.paint(canvas, constants79[107], originX, originY2 - this.lastX,
                            constants79[0], constants79[46]);
                    this.lastX += constants79[9];
                    return;
                }
                // Checked last, and only reached when width2 is negative and alpha matched none of
                // the listed values. A non-positive duration draws no icon at all.
                if (isPositive(duration)) {
                    this.lastX += Painter4.offsets[constants79[108]][constants79[4]];
                    Painter4.paint(canvas, constants79[108], originX, originY2 - this.lastX,
                            constants79[0], constants79[46]);
                    this.lastX += constants79[9];
                }
            }
        }
    }

    /**
     * Subtracts the first argument from currentHp and the second from currentMp before any
     * checks, so callers pass amounts to remove, not new values; for example currentHp 10 with
     * hpLoss 4 becomes 6.
     */
    public final void takeHit(int hpLoss, int mpLoss, boolean fromPlayer, int weaponType) {
        this.currentHp -= hpLoss;
        this.currentMp -= mpLoss;
        // active2 is passed as 1 or 0; when this check succeeds, currentHp is replaced by
        // weight, discarding the subtraction above.
        if (GameState3.isZero63(this.active2 ? 1 : 0)) {
            this.currentHp = this.weight;
        }
        // Any value that goes below the floor is replaced with constants79[0]; for example 3 minus
        // 5 gives -2, which is then reset.
        if (GameState3.isNegative(this.currentHp)) {
            this.currentHp = constants79[0];
        }
        if (GameState3.isNegative(this.currentMp)) {
            this.currentMp = constants79[0];
        }
        // For the listed state codes, currentHp is raised to a minimum of constants79[9] even
        // after the reset above.
        if (GameState3.isBelow(this.currentHp, constants79[9]) && GameState3.isNotEqual(this.state, constants79[22])
                && GameState3.isNotEqual(this.state, constants79[1])) {
            this.currentHp = constants79[9];
        }
        // A non-positive amount shows an empty label whose last argument depends on active2. A
        // positive amount shows a RemoteConfig key followed by the amount, so 7 appends "7". Both
        // are drawn at baseX2 above the origin.
        if (GameState3.isZeroOrNegative(hpLoss)) {
            if (GameState3.isNonZero45(this.active2 ? 1 : 0)) {
                World.showLabel("", this.originX, this.originY2 - this.baseX2, constants79[0], constants79[69], constants79[3]);
                "".length();
                if ("  ".length() <= 0) {
                    return;
                }
            } else {
                World.showLabel("", this.originX, this.originY2 - this.baseX2, constants79[0], constants79[69], constants79[4]);
                "".length();
                if (-" ".length() == (0x99 ^ 0x9D)) {
                    return;
                }
            }
        } else {
            World.showLabel(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants79[270]]).append(hpLoss)), this.originX, this.originY2 - this.baseX2, constants79[0], constants79[69], constants79[0]);
        }
        if (GameState3.isPositive(hpLoss)) {
            this.colorIndex = (byte)constants79[4];
        }
        // With fromPlayer set, at most one effect fires, because each matching weaponType returns at once and
        // an unmatched weaponType also returns. setBrushAnimation is reached only when fromPlayer is false.
        if (GameState3.isNonZero45(fromPlayer ? 1 : 0)) {
            if (GameState3.intEquals(weaponType, constants79[146])) {
                TimedEffect2.spawnAt(constants79[271], this.originX, this.originY2 - this.anchorX2, constants79[9]);
                return;
            }
            if (GameState3.intEquals(weaponType, constants79[272])) {
                TimedEffect2.spawnAt(constants79[273], this.originX, this.originY2, constants79[9]);
                return;
            }
            if (GameState3.intEquals(weaponType, constants79[274])) {
                // The World hint counters are reset before the effect is attached, so the hint
                // timing restarts with the effect.
                World.hintDelay = constants79[9];
                World.hintCount = constants79[0];
                TimedEffect2.spawnOn(constants79[275], this, constants79[12]);
                return;
            }
            if (!GameState3.intEquals(weaponType, constants79[276])) return;
            TimedEffect2.spawnOn(constants79[275], this, constants79[9]);
            return;
        }
        this.setBrushAnimation(constants79[79]);
    }

    /**
     * The full-width track is drawn first in constants79[86], then the bar in the colour from
     * getColor over it, then drawRect over the same full box. Changing this order changes
     * which layer shows.
     */
    public final void drawHpBar(ScaledCanvas4 g, int x, int y) {
        // Bar length scaled to hp out of max hp
        int barWidth = this.currentHp * constants79[85] / this.maxHp;
        if (GameState3.isNotEqual(this.state, constants79[1]) && GameState3.isNotEqual(this.state, constants79[22])
                && GameState3.isBelow(barWidth, constants79[12])) {
            barWidth = constants79[12];
            "".length();
            if ("   ".length() == 0) {
                return;
            }
        } else if (!GameState3.isNotEqual(this.state, constants79[1]) || GameState3.intEquals(this.state, constants79[22])) {
            barWidth = constants79[0];
        }
        if (GameState3.isGreaterThan(barWidth, constants79[85])) {
            barWidth = constants79[0];
        }
        g.setColor(constants79[86]);
        g.fillRect(x, y, constants79[85], constants79[4]);
        g.setColor(this.getColor());
        g.fillRect(x, y, barWidth, constants79[4]);
        g.setColor(constants79[0]);
        g.drawRect(x, y, constants79[85], constants79[4]);
    }

    /**
     * Chooses one of four frames from the global frameCounter cycle, testing constants79[6], [2]
     * and [17] in order, with frames[constants79[17]] as the fallback. frames must hold an entry
     * for each of those indices. Angle and paint mode depend only on direction.
     */
    private void drawFrame(ScaledCanvas4 g, int x, int y) {
        int[] frames = this.getFrameIndices();
        if (!GameState3.isNonNull(frames)) return;
        int angle;
        if (GameState3.intEquals(this.direction, constants79[9])) {
            angle = constants79[2];
            "".length();
            if ("   ".length() < 0) {
                return;
            }
        } else {
            angle = constants79[1];
        }
        int mode;
        if (GameState3.intEquals(this.direction, constants79[28])) {
            mode = constants79[59];
            "".length();
            if (null != null) {
                return;
            }
        } else {
            mode = constants79[255];
        }
        int idx = BackgroundScene.frameCounter % constants79[11];
        if (GameState3.isGreaterThan(idx, constants79[6])) {
            Painter4.paint(g, frames[constants79[0]], x, y, angle, mode);
            "".length();
            if (((0x31 ^ 0x7B) & ~(0x5E ^ 0x14)) != 0) return;
        } else {
            if (GameState3.isGreaterThan(idx, constants79[2])) {
                Painter4.paint(g, frames[constants79[9]], x, y, angle, mode);
                "".length();
                if (-" ".length() != -" ".length()) return;
            } else {
                if (GameState3.isGreaterThan(idx, constants79[17])) {
                    Painter4.paint(g, frames[constants79[12]], x, y, angle, mode);
                    "".length();
                    if ("  ".length() == -" ".length()) return;
                } else {
                    Painter4.paint(g, frames[constants79[17]], x, y, angle, mode);
                }
            }
        }
    }

    public final void checkTimeout() {
        // Gate on elapsed time: with lastTimeoutCheck 1000, a call at 1400 (400 ms) returns early, and one
        // at 1600 proceeds. lastTimeoutCheck is reset only at the end, so early returns do not restart the
        // window.
        if (!GameState3.isPositive(GameState3.compareLongs(System.currentTimeMillis() - this.lastTimeoutCheck, 500L))) return;
        // activeNode and its sprite are dereferenced without a null check, so activeNode must be
        // set before this is called.
        if (GameState3.isNotEqual(this.activeNode.sprite.kind, constants79[9])) {
            if (GameState3.isNonNull(this.pendingNode)) {
                this.activeNode = this.pendingNode;
                PacketSender4.getInstance().sendStringEight(this.activeNode.sprite.name);
            }
        }
        if (GameState3.isNonZero45(this.dragging ? 1 : 0)) {
            if (GameState3.isNonNull(this.pendingNode)) {
                this.activeNode = this.pendingNode;
                PacketSender4.getInstance().sendStringEight(this.activeNode.sprite.name);
                "".length();
                if (((0xEF ^ 0xB7) & ~(0xD6 ^ 0x8E)) >= (0x59 ^ 0x5D)) return;
            }
        } else {
            // When not dragging and World.pendingState matches, the current node is saved so a
            // later pass can restore it.
            if (GameState3.isNotEqual(World.pendingState, constants79[9])) {
                this.pendingNode = this.activeNode;
            }
        }
        this.lastTimeoutCheck = System.currentTimeMillis();
    }

    private void updatePosition() {
        // A failed passability test at the origin forces state to constants79[4] before movement
        // is applied.
        if (GameState3.isZero63(Mode.hasTileFlag(this.originX, this.originY2, constants79[25]) ? 1 : 0)) {
            this.state = constants79[4];
        }
        this.animTick += constants79[9];
        // animTick wraps back to constants79[0] once it reaches the limit, and idleFrames is
        // cleared on each wrap. animState is derived from the tick, but updateBuffer may overwrite
        // it.
        if (GameState3.isAtLeast(this.animTick, constants79[1])) {
            this.animTick = constants79[0];
            this.idleFrames = constants79[0];
        }
        this.animState = this.animTick + constants79[12];
        // Stop at walls ahead in the facing direction
        if (GameState3.intEquals(this.direction, constants79[9])) {
            // The probe is one pitch ahead and one row up on the facing side; on a hit, the
            // pushback is cancelled and x is snapped to Mode.snapToTile of the probe point, offset back
            // by pitch.
            if (GameState3.isNonZero45(Mode.hasTileFlag(this.originX + this.pitch, this.originY2 - constants79[9], constants79[4]) ? 1 : 0)) {
                this.bounceOffset = constants79[0];
                this.originX = Mode.snapToTile(this.originX + this.pitch) - this.pitch;
                "".length();
                if ("  ".length() < 0) return;
            }
        } else {
            if (GameState3.isNonZero45(Mode.hasTileFlag(this.originX - this.pitch - constants79[9], this.originY2 - constants79[9], constants79[5]) ? 1 : 0)) {
                this.bounceOffset = constants79[0];
                this.originX = Mode.snapToTile(this.originX - this.pitch - constants79[9]) + Mode.tileSize + this.pitch;
            }
        }
        this.originX += this.bounceOffset;
        // Let the pushback offset decay toward zero
        if (GameState3.isPositive(this.bounceOffset)) {
            this.bounceOffset -= constants79[9];
            "".length();
            if ((12 + 146 - 111 + 128 ^ 11 + 108 - 51 + 103) > (0xA8 ^ 0x95 ^ (0x2F ^ 0x16))) return;
        } else {
            if (GameState3.isNegative(this.bounceOffset)) {
                this.bounceOffset += constants79[9];
                "".length();
                if (-" ".length() > (0x2F ^ 0x31 ^ (0x2A ^ 0x30))) return;
            } else {
                // Runs only once the pushback is exhausted and x differs from lastOriginX; it sets
                // state to constants79[8]. isCached is static, so setting it affects every
                // instance.
                if (GameState3.isNonZero45(this.originX - this.lastOriginX)) {
                    if (GameState3.isNonZero45(this.active2 ? 1 : 0)) {
                        if (GameState3.isNonNegative(GameState3.compareLong2(System.currentTimeMillis() - (this.created + this.defaultShort), 0L))) {
                            GameState3.isCached = constants79[9] != 0 ? true : false;
                        }
                    }
                    this.state = constants79[8];
                    this.idleFrames = constants79[0];
                }
            }
        }
        // The tile claim and slot are reported after x is final, so they use the post-bounce
        // position; the slot x is shifted by direction << constants79[17].
        BackgroundScene.getInstance();
        "".length();
        BackgroundScene.reserveSlot(this.originX, this.originY2);
        "".length();
        BackgroundScene.getInstance().reserveSlotAt(this.direction, this.originX - (this.direction << constants79[17]), this.originY2);
        "".length();
    }

    /**
     * Returns true when a is less than or equal to b: (2,5) and (5,5) give true, and (6,5) gives
     * false.
     */
    private static boolean isAbove(int a, int b) {
        if (a <= b) return true;
        return false;
    }

    /**
     * Maps controller.count to one of four colour entries, defaulting to constants79[90]; drawHpBar
     * uses the result as the bar colour. controller must be non-null.
     */
    public final int getColor() {
        int index = constants79[90];
        if (GameState3.isNotEqual(this.controller.count, constants79[9])
                && GameState3.isNotEqual(this.controller.count, constants79[12])) {
            if (GameState3.isNotEqual(this.controller.count, constants79[17])
                    && GameState3.isNotEqual(this.controller.count, constants79[4])) {
                if (!GameState3.isNotEqual(this.controller.count, constants79[1])
                        || GameState3.intEquals(this.controller.count, constants79[2])) {
                    index = constants79[91];
                    "".length();
                    if (-" ".length() == "   ".length()) return (0x65 ^ 0x56) & ~(9 ^ 0x3A);
                }
            } else {
                index = constants79[92];
                "".length();
                if (null != null) return (0xE1 ^ 0xB9) & ~(0xEF ^ 0xB7);
            }
        } else {
            index = constants79[93];
        }
        return index;
    }

    private void updateBuffer() {
        // This flags value means no profile: both offsets are zeroed and buffer is left as it was.
        if (GameState3.intEquals(this.flags, constants79[28])) {
            this.baseY = constants79[0];
            this.defaultOffsetX = constants79[0];
            "".length();
            if (null != null) return;
        } else {
            TileMap profile;
            // When the profile is missing or disabled, nothing here changes, so baseY,
            // defaultOffsetX and buffer keep their previous values.
            if (GameState3.isNonNull(profile = this.getTileMap(this.flags, constants79[9] != 0 ? true : false))
                    && GameState3.isNonZero45(profile.enabled ? 1 : 0)) {
                if (GameState3.isNull(this.buffer)) {
                    this.buffer = profile.defaultFrames;
                }
                // nextIndex is called separately for each byte table, here and at the frame step
                // below.
                this.baseY = profile.anchorY + profile.offsetsY[this.nextIndex()];
                this.defaultOffsetX = profile.baseX + profile.offsetsX[this.nextIndex()];
                // Facing constants79[9] mirrors the horizontal offset by negating it.
                if (GameState3.intEquals(this.direction, constants79[9])) {
                    this.defaultOffsetX = - this.defaultOffsetX;
                }
                // Pick the frame sequence for the current state
                if (GameState3.isNotEqual(this.state, constants79[9]) && GameState3.isNotEqual(this.state, constants79[2])) {
                    if (GameState3.isNotEqual(this.state, constants79[12]) && GameState3.isNotEqual(this.state, constants79[7])) {
                        if (GameState3.intEquals(this.state, constants79[4])) {
                            this.buffer = profile.bytesD;
                            "".length();
                            if (-" ".length() > " ".length()) return;
                        } else {
                            if (GameState3.intEquals(this.state, constants79[17])) {
                                this.buffer = profile.bytesB;
                                "".length();
                                if (-"  ".length() >= 0) return;
                            } else {
                                this.buffer = profile.defaultFrames;
                                "".length();
                                if ((0x9D ^ 0x98) == 0) return;
                            }
                        }
                    } else {
                        this.buffer = profile.bytesC;
                        "".length();
                        if (-" ".length() != -" ".length()) return;
                    }
                } else {
                    this.buffer = profile.defaultFrames;
                }
                // The index advances only every constants79[17] global frames and wraps by the
                // current buffer length; for example index 4 of a 5-entry buffer goes to 0.
                if (GameState3.isZero63(BackgroundScene.frameCounter % constants79[17])) {
                    this.bufferIndex2 = (this.bufferIndex2 + constants79[9]) % this.buffer.length;
                    this.lastFrame = profile.nameBytes[this.nextIndex()];
                }
                this.animState = this.lastFrame;
            }
        }
    }

    /**
     * Uses the same frame selection as drawFrame, so the two stay aligned on the same frameCounter
     * tick. It paints with a fixed angle of constants79[0] and mode constants79[78], and each
     * later frame is nudged down or left to follow the body.
     */
    public final void drawShadow(ScaledCanvas4 g, int x, int y) {
        int[] frames = this.getFrameIndices();
        if (!GameState3.isNonNull(frames)) return;
        int idx = BackgroundScene.frameCounter % constants79[11];
        if (GameState3.isGreaterThan(idx, constants79[6])) {
            Painter4.paint(g, frames[constants79[0]], x, y, constants79[0], constants79[78]);
            "".length();
            if ("  ".length() == " ".length()) return;
        } else {
            if (GameState3.isGreaterThan(idx, constants79[2])) {
                Painter4.paint(g, frames[constants79[9]], x, y + constants79[12], constants79[0], constants79[78]);
                "".length();
                if (" ".length() < 0) return;
            } else {
                if (GameState3.isGreaterThan(idx, constants79[17])) {
                    Painter4.paint(g, frames[constants79[12]], x - constants79[12], y + constants79[9], constants79[0], constants79[78]);
                    "".length();
                    if (((0x4B ^ 0x44) & ~(0x28 ^ 0x27)) != ((0x87 ^ 0x9B) & ~(0xB ^ 0x17))) return;
                } else {
                    Painter4.paint(g, frames[constants79[17]], x - constants79[12], y, constants79[0], constants79[78]);
                }
            }
        }
    }

    // Clears the world's time slots, reads a new TimeSpan from the packet into the first slot,
    // resets the world's current state and announces the change.
    // compact: when true one int is read into the instance, otherwise two (the second one optional)
    public static void readSnapshot(Packet2 packet, boolean compact) {
        try {
            int slot = constants79[0];
            // Nulls every slot from index constants79[0] to the end of the array, so no older
            // span survives next to the new one.
            while (isBelow(slot, World.timeSlots.length)) {
                World.timeSlots[slot] = null;
                slot++;
            }
            // The first byte is kept out of the span and only chooses the marquee message at the
            // end. The reads must follow the packet layout exactly: byte, byte, short, two
            // booleans, then one or two ints.
            byte messageKind = packet.getDataInput().readByte();
            TimeSpan span = new TimeSpan();
            span.state = constants79[17];
            span.sequence = packet.getDataInput().readByte();
            span.reference = ItemRegistry4.getItem(packet.getDataInput().readShort());
            span.active = packet.getDataInput().readBoolean();
            span.dirty = packet.getDataInput().readBoolean();
            span.lookAhead = constants79[9];
            // isNonZero45 gets the compact flag converted to 1 or 0.
            if (isNonZero45(compact ? 1 : 0)) {
                GameState3.getInstance().indexBh = packet.getDataInput().readInt();
            } else {
                GameState3.getInstance().searching = packet.getDataInput().readInt();
                // The inner try lets a packet end after the first int without failing the
                // snapshot; the exception is swallowed and indexBh keeps its earlier value.
                try {
                    GameState3.getInstance().indexBh = packet.getDataInput().readInt();
                }
                catch (Exception myException){
                    // the second value is optional
                }
            }
            // The span is stored only after all reads succeed. A read failure jumps to the outer
            // catch and leaves the slots cleared with no new span and the world state unchanged.
            World.timeSlots[constants79[0]] = span;
            World.currentState = World.stateTable[constants79[269]];
            World.currentSlot = constants79[0];
            World.getInstance().activeLayers = null;
            World.getInstance().pendingUpdate = null;
            // activeLayers and pendingUpdate are nulled before refresh, so refresh runs without
            // either.
            World.getInstance().refresh();
            BackgroundScene.flushCommands();
            // When the kept byte equals constants79[9], the message names only the span's item.
            // Otherwise it names the item whose code is the span's code plus constants79[9], then
            // the span's item, with style constants79[57].
            if (intEquals(messageKind, constants79[9])) {
                MarqueeText.enqueueText(StringConstants.joinedPrefix + " " + span.reference.name);
            } else {
                MarqueeText.enqueueStyledText(
                    StringConstants.leftPrefix + " " + ItemRegistry4.getItem((short) (span.reference.key + constants79[9])).name + " " +
                    StringConstants.middleText + " " + span.reference.name, constants79[57], TextRenderer2.styleNormal);
            }
            
            World.getInstance().refreshInventory();
        }
        catch (Exception myException) {
            // Failures are printed and logged under a RemoteConfig key and never rethrown, so
            // callers cannot tell that the snapshot was not applied.
            myException.printStackTrace();
            Log3.write(RemoteConfig.keys[constants79[48]]);
        }
    }

    public final void readState2(Packet2 packet) {
        try {
            // The reads run in order byte, int, int. If a later read fails, the fields already
            // read keep their new values and the rest keep their old ones.
            baseSize = packet.getDataInput().readByte();
            maxHp = packet.getDataInput().readInt();
            maxMp = packet.getDataInput().readInt();
        }
        catch (Exception myException) {
            myException.printStackTrace();
            Log3.write(RemoteConfig.keys[constants79[23]]);
        }
    }

    public final boolean canMove() {
        // When flags matches constants79[28], the answer depends only on whether
        // constants79[0] is nonzero and the slot check is skipped.
        if (intEquals(flags, constants79[28])) {
            return constants79[0] != 0;
        }

        int result;
        // Otherwise movement needs a non-null array, slot entry and reference whose item code
        // equals constants79[55] or constants79[44]; !isNotEqual is used here as an equality
        // test.
        if (isNonNull(slots) && isNonNull(slots[constants79[4]])
                && isNonNull(slots[constants79[4]].reference)
                && (!isNotEqual(slots[constants79[4]].reference.key, constants79[55])
                || intEquals(slots[constants79[4]].reference.key, constants79[44]))) {
            result = constants79[9];
        } else {
            result = constants79[0];
        }
        // Only the low bit of the chosen constant counts: a constant of 3 would give true and one
        // of 2 would give false.
        return (result & 1) != 0;
    }

    public int getLevel() {
        // Returns activeNode's frame count, or constants79[0] when there is no active node.
        return isNonNull(activeNode) ? activeNode.getFrameCount() : constants79[0];
    }

    // Draws this object's tile map onto the canvas, at an offset chosen by its mode flags
    // and by the item in its slot.
    private void drawSprites(ScaledCanvas4 canvas) {
        // The tile map may be null; every branch then skips painting instead of failing.
        TileMap container = getTileMap(layer, constants79[0] != 0);
        int index = constants79[0];
        int yOffset = constants79[0];
        // The flags are tried in priority order blocked, soundEnabled, visible3, then the default,
        // and only the first set flag's branch can paint.
        if (isNonZero45(blocked ? 1 : 0)) {
            if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
                // The vertical bob applies only in state constants79[9] or constants79[2] while
                // animTick exceeds constants79[9]. The tick is shifted left by constants79[9],
                // so a shift of 1 would turn tick 3 into offset 6.
                if ((!isNotEqual(state, constants79[9]) || intEquals(state, constants79[2]))
                        && isGreaterThan(animTick, constants79[9])) {
                    yOffset = animTick << constants79[9];
                }
                if (isNonNull(container)) {
                    // x adds leftInset(), and y subtracts a fixed lift and computeOffsetIndex(). mirrorX comes
                    // from computeOffset(), and mirrorY is constants79[0] or constants79[12]
                    // depending on direction.
                    int x = originX + leftInset();
                    int y = originY2 - constants79[6] + yOffset - computeOffsetIndex();
                    int mirrorX = computeOffset();
                    int mirrorY;
                    if (intEquals(direction, constants79[9])) {
                        mirrorY = constants79[0];
                    } else {
                        mirrorY = constants79[12];
                    }
                    container.paintLayerAt(canvas, x, y, mirrorX, mirrorY);
                }
            }
            // This item code uses a direction-dependent horizontal offset and a different lift,
            // constants79[10]. It returns after painting.
            if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
                int xOffset = constants79[12];
                if ((!isNotEqual(state, constants79[9]) || intEquals(state, constants79[2]))
                        && isGreaterThan(animTick, constants79[9])) {
                    yOffset = animTick << constants79[9];
                }
                if (intEquals(direction, constants79[9])) {
                    xOffset = constants79[69];
                }
                if (isNonNull(container)) {
                    int x = originX + xOffset + leftInset();
                    int y = originY2 - constants79[10] + yOffset - computeOffsetIndex();
                    int mirrorX = computeOffset();
                    int mirrorY;
                    if (intEquals(direction, constants79[9])) {
                        mirrorY = constants79[0];
                    } else {
                        mirrorY = constants79[12];
                    }
                    container.paintLayerAt(canvas, x, y, mirrorX, mirrorY);
                    return;
                }
            }
        } else if (isNonZero45(soundOn ? 1 : 0)) {
            // Both item codes in the soundEnabled branch share the lift constants79[53] and the
            // same direction-based x offset, so they paint at identical positions.
            if (intEquals(slots[constants79[4]].reference.key, constants79[74])) {
                int xOffset = constants79[12];
                if ((!isNotEqual(state, constants79[9]) || intEquals(state, constants79[2]))
                        && isGreaterThan(animTick, constants79[9])) {
                    yOffset = animTick << constants79[9];
                }
                if (intEquals(direction, constants79[9])) {
                    xOffset = constants79[69];
                }
                if (isNonNull(container)) {
                    int x = originX + xOffset + leftInset();
                    int y = originY2 - constants79[53] + yOffset - computeOffsetIndex();
                    int mirrorX = computeOffset();
                    int mirrorY;
                    if (intEquals(direction, constants79[9])) {
                        mirrorY = constants79[0];
                    } else {
                        mirrorY = constants79[12];
                    }
                    container.paintLayerAt(canvas, x, y, mirrorX, mirrorY);
                    return;
                }
            } else if (intEquals(slots[constants79[4]].reference.key, constants79[42])) {
                if ((!isNotEqual(state, constants79[9]) || intEquals(state, constants79[2]))
                        && isGreaterThan(animTick, constants79[9])) {
                    yOffset = animTick << constants79[9];
                }
                int xOffset = constants79[12];
                if (intEquals(direction, constants79[9])) {
                    xOffset = constants79[69];
                }
                if (isNonNull(container)) {
                    int x = originX + xOffset + leftInset();
                    int y = originY2 - constants79[53] + yOffset - computeOffsetIndex();
                    int mirrorX = computeOffset();
                    int mirrorY;
                    if (intEquals(direction, constants79[9])) {
                        mirrorY = constants79[0];
                    } else {
                        mirrorY = constants79[12];
                    }
                    container.paintLayerAt(canvas, x, y, mirrorX, mirrorY);
                    return;
                }
            }
        } else if (isNonZero45(visible3 ? 1 : 0)) {
            // The visible3 branch adds the unshifted animTick as its bob and also adds extraOffset
            // to y. Its x offset switches from constants79[109] to constants79[4] when direction
            // equals constants79[9].
            int xOffset = constants79[109];
            if ((!isNotEqual(state, constants79[9]) || intEquals(state, constants79[2]))
                    && isGreaterThan(animTick, constants79[9])) {
                yOffset = animTick;
            }
            if (intEquals(direction, constants79[9])) {
                xOffset = constants79[4];
            }
            if (isNonNull(container)) {
                int xPos = originX + xOffset + leftInset();
                int yPos = originY2 - constants79[47] + extraOffset + yOffset - computeOffsetIndex();
                int xMirror = computeOffset();
                int yMirror;
                if (intEquals(direction, constants79[9])) {
                    yMirror = constants79[0];
                } else {
                    yMirror = constants79[12];
                }
                container.paintLayerAt(canvas, xPos, yPos, xMirror, yMirror);
                return;
            }
        } else if (isNonNull(container)) {
            // The default branch uses the instance's defaultOffsetX and baseY with no bob, so
            // animation state never moves it.
            int xPos = originX + defaultOffsetX + leftInset();
            int yPos = originY2 - baseY - computeOffsetIndex();
            int xMirror = computeOffset();
            int yMirror;
            if (intEquals(direction, constants79[9])) {
                yMirror = constants79[0];
            } else {
                yMirror = constants79[12];
            }
            container.paintLayerAt(canvas, xPos, yPos, xMirror, yMirror);
        }
    }

    /**
     * The result is the low bit of one of two table values, and the first one is used only when
     * Mode.current passes every comparison in the chain.
     */
    private static boolean checkCapabilities() {
        int i;
        if (isNotEqual(Mode.current, constants79[9]) && isNotEqual(Mode.current, constants79[71]) && isNotEqual(Mode.current, constants79[49])
                && isNotEqual(Mode.current, constants79[7]) && isNotEqual(Mode.current, constants79[46]) && isNotEqual(Mode.current, constants79[129])
                && isNotEqual(Mode.current, constants79[271]) && isNotEqual(Mode.current, constants79[65]) && isNotEqual(Mode.current, constants79[278])
                && !intEquals(Mode.current, constants79[116])) {
            i = constants79[0];
        } else {
            i = constants79[9];
            "".length();
            if (((0x9B ^ 0xB2) & ~(0xBF ^ 0x96)) != 0) {
                return ((0x82 ^ 0xC1) & ~(0x85 ^ 0xC6) & 1) != 0;
            }
        }
        return (i & 1) != 0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private Stats[] getEntries() {
        // With no source group this returns null, so callers must handle a missing array.
        if (isNull(source)) {
            return null;
        }
        Stats[] stats;
        // A zero mode2 selects the children array and any other value selects entries; the array
        // is returned directly, not copied.
        if (isZero63(mode2)) {
            stats = source.children;
            "".length();
            if (((0x6A ^ 0x52) & ~(0x23 ^ 0x1B)) >= " ".length()) {
                return null;
            }
        } else {
            stats = source.entries;
        }
        return stats;
    }

    public final void render(ScaledCanvas4 canvas, int x, int y, int flag) {
        TileMap tileMap;
        if (isNonNull(tileMap = getTileMap(pageNumber, constants79[0] != 0))) {
            // The counter moves only on frames where frameCounter is a multiple of the table value.
            if (isZero63(BackgroundScene.frameCounter % constants79[2])) {
                int cycleLength;
                // The layer count is divided by a table value, and a zero quotient is replaced
                // before it is used as the modulus below.
                if (isZero63(cycleLength = tileMap.layers.size() / constants79[37])) {
                    cycleLength = constants79[9];
                }
                cycleIndex = (byte) ((cycleIndex + constants79[9]) % cycleLength);
            }
            tileMap.paintLayerAt(canvas, x, y, scaleWithFlag(flag), constants79[0]);
        }
    }

	/*
	 * Sets lastAngle and secondaryValue for the current opcode and returns the
	 * matching index. Entries from the ShapeData tables win; otherwise the
	 * built-in values per opcode are used.
	 */
	private int resolveFrame() {
		// Both outputs are reset together before any lookup. Each path below writes them again,
		// either from a ShapeData variant or from a switch case, before it returns.
		lastAngle = secondaryValue = constants79[0];
		// Fetched once and reused by all three table paths: when it is non-null, its slot at index
		// mode supplies the returned index instead of the table entry's groupId. The switch
		// fallbacks ignore it.
		SlotTable3 frame = World.frames[opcode];
		Object spare = null;
		// State branch: when state equals constants79[17], this block always returns, either with
		// a layerTable result or through one of its switch cases, including default.
		if (intEquals(state, constants79[17])) {
			ShapeData shape;
			ShapeData variant;
			// Two-level lookup. The opcode's text finds a ShapeData in layerTable, and the text of
			// elapsedMillis finds a variant among its children. For example, opcode 140 with
			// elapsedMillis 3 looks up "140" and then "3". The && stops at a missing first entry,
			// so the children map is touched only when the opcode has an entry.
			if (isNonNull(shape = (ShapeData) ShapeData.layerTable.get(String.valueOf(opcode)))
					&& isNonNull(variant = (ShapeData) shape.children.get(String.valueOf(slots[constants79[4]].reference.key)))) {
				// A matching variant supplies both outputs directly. No constants79 shift follows
				// on this path, so the table values are final.
				lastAngle = variant.offsetX;
				secondaryValue = variant.offsetY;
				int index;
				// The index comes from World.frames when a frame exists for the opcode, otherwise
				// from the ShapeData entry. The variant only sets the offsets and never the index.
				if (isNonNull(frame)) {
					// mode must be a valid slot index for this frame here, or the call throws
					// before any value is returned.
					index = frame.slots[mode].value;
					"".length();
					if (((0x93 ^ 0x99) & ~(0x66 ^ 0x6c)) != ((0x7d ^ 0x37) & ~(0x40 ^ 0xa))) {
						return (0x94 ^ 0x8c) & ~(0x2b ^ 0x33);
					}
				} else {
					// Without a frame, the entry's groupId is the result, so every variant under
					// one opcode yields the same index.
					index = shape.groupId;
				}
				return index;
			}
			// Fallback for when layerTable has no entry or no matching variant. Each case assigns
			// base offsets, may shift them by elapsedMillis, and returns a fixed constants79
			// index. The same opcode set (2, 11, 23-28, 112-113, 124-127, 137-140, 146-153,
			// 158-163, 179, 182, 185, 188, 205, 210-214) appears in all three switches, so a new
			// opcode needs a case in each one or it falls to default.
			switch (opcode) {
				// In this switch, opcode 2 starts at constants79[0]/[68]. In the rowTable switch
				// it takes the default pair [12]/[70] instead. Either way it returns
				// constants79[78], the same index as default.
				case 2 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					// Shifts happen only when elapsedMillis passes both isNotEqual tests, against
					// constants79[42] and constants79[74]. Inside, a value equal to
					// constants79[55] lowers lastAngle by [12] and raises secondaryValue by [9]. A
					// value equal to constants79[44] lowers lastAngle by [3] and secondaryValue by
					// [9]. Any other value keeps the base pair. Every case in this switch and in
					// the rowTable switch carries its own copy of this block.
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							// Worked case for opcode 2: with elapsedMillis equal to
							// constants79[55], the pair ends at constants79[0] − constants79[12]
							// and constants79[68] + constants79[9].
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() == (0x7b ^ 0x3d ^ (0x44 ^ 6))) {
								return (0x39 ^ 0x7e ^ (0x5c ^ 0x46)) & (0x1e ^ 0x5c ^ (0x6f ^ 0x70) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							// This is the only branch that lowers secondaryValue. For opcode 2 it
							// yields constants79[0] − constants79[3] and constants79[68] −
							// constants79[9].
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					// The returned index never depends on elapsedMillis; only the offsets do.
					return constants79[78];
				// Opcode 11 shares the base pair constants79[0]/[68] with 26, 27, 28, 137, 138,
				// 153, 159, 188, 205 and 213 here. It returns constants79[213], the first of
				// indices 213 to 252, which the listed opcodes other than 2 and 113 take in
				// ascending order.
				case 11 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (-" ".length() != -" ".length()) {
								return (46 + 15 - 12 + 146 ^ 129 + 18 - 108 + 117)
										& (0x3d ^ 0x13 ^ (0x5c ^ 0x2d) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[213];
				// Opcode 23 starts at constants79[9]/[109], a pair shared with 24, 112, 124 and
				// 152. Worked case: with elapsedMillis equal to constants79[55], the result is
				// constants79[9] − constants79[12] and constants79[109] + constants79[9], and the
				// call returns constants79[214].
				case 23 :
					lastAngle = constants79[9];
					secondaryValue = constants79[109];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ("   ".length() >= (0x68 ^ 0x6c)) {
								return (0x2f ^ 0x33) & ~(8 ^ 0x14);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[214];
				// Opcode 24 matches 23 in offsets and shifts. Only the returned index differs,
				// constants79[215] instead of [214], so callers can still tell the two apart by
				// result.
				case 24 :
					lastAngle = constants79[9];
					secondaryValue = constants79[109];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() == 0) {
								return (147 + 151 - 163 + 55 ^ 116 + 121 - 108 + 52)
										& (9 ^ 0x53 ^ (0x4e ^ 0x1f) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[215];
				// Opcode 25 pairs constants79[17] with [109], as 140 does. constants79[17] is also
				// the value state was compared against to enter this branch; here it serves only
				// as an offset. Returns constants79[216].
				case 25 :
					lastAngle = constants79[17];
					secondaryValue = constants79[109];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (((0xe0 ^ 0xc2 ^ (0x31 ^ 0x38)) & (0xd4 ^ 0x9a ^ (0xc2 ^ 0xa7) ^ -" ".length()))
									> "  ".length()) {
								return (13 + 55 - 61 + 214 ^ 19 + 87 - -3 + 34)
										& (229 + 206 - 260 + 68 ^ 8 + 43 - -61 + 49 ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[216];
				// Opcode 26 uses the common constants79[0]/[68] base. With elapsedMillis equal to
				// constants79[44], it returns constants79[217] with offsets constants79[0] −
				// constants79[3] and constants79[68] − constants79[9].
				case 26 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ((0xb0 ^ 0xb5) == 0) {
								return (0x70 ^ 0x7c) & ~(0xb9 ^ 0xb5);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[217];
				// Opcode 27 has the same offsets as 26 and differs only in its index,
				// constants79[218]. Each case holds its own copy of the shift block, so editing
				// one case does not change the other.
				case 27 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (-(0x8e ^ 0xb7 ^ (0x41 ^ 0x7d)) >= 0) {
								return (6 + 147 - 23 + 22 ^ 35 + 23 - -86 + 15)
										& (0x78 ^ 0x5b ^ (0x2a ^ 0xe) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[218];
				// Opcode 28 ends the 23-to-28 run with the constants79[0]/[68] base and index
				// constants79[219]. Its base differs from 23 and 24, so neighbouring opcodes need
				// not share offsets.
				case 28 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ((" ".length() & (" ".length() ^ -" ".length())) < 0) {
								return (0x6f ^ 0xc ^ (0x2c ^ 0x5b)) & (2 ^ 0x4d ^ (0xf8 ^ 0xa3) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[219];
				// Opcode 112 joins the constants79[9]/[109] group with 23, 24, 124 and 152 and
				// returns constants79[220]. An elapsedMillis outside the two shift values returns
				// exactly that base pair.
				case 112 :
					lastAngle = constants79[9];
					secondaryValue = constants79[109];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (-(0x88 ^ 0x8c) >= 0) {
								return (0x3b ^ 0x7c) & ~(0x47 ^ 0);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[220];
				// Opcode 113 is the one listed case outside the 213-to-252 run: it returns
				// constants79[42], the same entry used in the first isNotEqual test. Its base
				// pair constants79[28]/[68] is shared with 125 and 211.
				case 113 :
					lastAngle = constants79[28];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (" ".length() < " ".length()) {
								return (140 + 30 - 128 + 133 ^ 140 + 139 - 251 + 159)
										& (0xc1 ^ 0x87 ^ (0xcb ^ 0x99) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[42];
				// Opcode 124 returns constants79[221] from the constants79[9]/[109] base. With
				// elapsedMillis at constants79[55], lastAngle becomes constants79[9] −
				// constants79[12] and secondaryValue rises to constants79[109] + constants79[9].
				case 124 :
					lastAngle = constants79[9];
					secondaryValue = constants79[109];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (((0x93 ^ 0xae) & ~(0x24 ^ 0x19)) != 0) {
								return (0x50 ^ 0x46) & ~(0x2a ^ 0x3c);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[221];
				// Opcode 125 uses constants79[28]/[68], like 113 and 211, and returns
				// constants79[222]. Because the base is shared, these opcodes report identical
				// offsets for the same elapsedMillis and differ only by index.
				case 125 :
					lastAngle = constants79[28];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (90 + 120 - 110 + 109 ^ 110 + 32 - 56 + 110)
										& (0xa9 ^ 0x87 ^ (0x20 ^ 0x1b) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[222];
				// Opcode 126 starts at constants79[28]/[109], the same pair as 127, and returns
				// constants79[223]. The constants79[44] path gives constants79[28] −
				// constants79[3] and constants79[109] − constants79[9].
				case 126 :
					lastAngle = constants79[28];
					secondaryValue = constants79[109];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() <= 0) {
								return (0x41 ^ 0x3c ^ (0x50 ^ 2))
										& (17 + 65 - -56 + 5 ^ 104 + 60 - 103 + 99 ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[223];
				// Opcode 127 repeats the offsets of 126 exactly and returns constants79[224]. This
				// completes the 124-to-127 run, whose indices 221 to 224 follow the opcode order.
				case 127 :
					lastAngle = constants79[28];
					secondaryValue = constants79[109];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (3 ^ 0xd ^ (0xb1 ^ 0x81))
										& (160 + 246 - 169 + 12 ^ 120 + 135 - 158 + 102 ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[224];
				// Opcode 137 returns constants79[225] from the constants79[0]/[68] base that most
				// cases in this switch use. Changing constants79[0] or [68] therefore moves the
				// offsets of many opcodes at once.
				case 137 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (((0x82 ^ 0x92) & ~(0x89 ^ 0x99)) != 0) {
								return "   ".length() & ~"   ".length();
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[225];
				// Opcode 138 matches 137 in offsets and returns the next index, constants79[226].
				// At constants79[55] its pair is constants79[0] − constants79[12] and
				// constants79[68] + constants79[9].
				case 138 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (" ".length() < -" ".length()) {
								return (0x4a ^ 0x78 ^ (0x34 ^ 0x1e)) & (0x6d ^ 0xa ^ 93 + 11 - 9 + 32 ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[226];
				// Opcode 139 takes constants79[12]/[70], the same pair as default, yet returns its
				// own index, constants79[227]. At constants79[55], lastAngle becomes
				// constants79[12] − constants79[12], which is zero whatever that entry holds.
				case 139 :
					lastAngle = constants79[12];
					secondaryValue = constants79[70];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return " ".length() & ~" ".length();
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[227];
				case 140 :
					// Opcode 140 shares constants79[17]/[109] with 25 and returns
					// constants79[228]. Its shift block matches every other case here, so only the
					// base pair and the index set it apart.
					lastAngle = constants79[17];
					secondaryValue = constants79[109];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (-" ".length() >= "   ".length()) {
								return (0xe5 ^ 0x9e ^ 74 + 88 - 100 + 65)
										& (0x7d ^ 0x2a ^ (0xe2 ^ 0xb1) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[228];
				// Opcode 146 begins at constants79[9]/[68], a pair it shares only with 214 in this
				// switch, and returns constants79[229].
				case 146 :
					lastAngle = constants79[9];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ((0x84 ^ 0x80) == -" ".length()) {
								return (0x18 ^ 0x5f) & ~(0x15 ^ 0x52);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[229];
				// Opcode 147 starts at constants79[69]/[109], like 149 and 151, the odd members of
				// the 147-to-151 run. Returns constants79[230].
				case 147 :
					lastAngle = constants79[69];
					secondaryValue = constants79[109];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() == 0) {
								return (20 + 138 - -27 + 4 ^ 112 + 35 - 32 + 45)
										& (0xfa ^ 0x82 ^ (0xa2 ^ 0xc7) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[230];
				// Opcode 148 uses constants79[0]/[109], the same pair as 150, alternating with the
				// [69]/[109] group; it returns constants79[231]. At constants79[44], the offsets
				// are constants79[0] − constants79[3] and constants79[109] − constants79[9].
				case 148 :
					lastAngle = constants79[0];
					secondaryValue = constants79[109];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ((112 + 98 - 34 + 5 ^ 32 + 118 - 49 + 75) <= 0) {
								return (0x42 ^ 0x5f ^ (0xa6 ^ 0xb2)) & (0xd9 ^ 0xb4 ^ (0x52 ^ 0x36) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[231];
				// Opcode 149 repeats the [69]/[109] base of 147 and returns constants79[232].
				case 149 :
					lastAngle = constants79[69];
					secondaryValue = constants79[109];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (119 + 31 - 133 + 115 ^ 58 + 94 - 112 + 124)
										& (0x82 ^ 0x89 ^ (0x47 ^ 0x6c) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[232];
				// Opcode 150 matches 148 in offsets and returns constants79[233].
				case 150 :
					lastAngle = constants79[0];
					secondaryValue = constants79[109];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ("   ".length() >= (0x2a ^ 0x2e)) {
								return (0x7e ^ 0x78) & ~(0x3d ^ 0x3b);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[233];
				// Opcode 151 is the third member of the [69]/[109] group and returns
				// constants79[234]. At constants79[55] it reports constants79[69] −
				// constants79[12] and constants79[109] + constants79[9].
				case 151 :
					lastAngle = constants79[69];
					secondaryValue = constants79[109];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (" ".length() > (0xb5 ^ 0xb1)) {
								return (0x89 ^ 0xb5) & ~(0x40 ^ 0x7c);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[234];
				// Opcode 152 returns to the constants79[9]/[109] base of 23 and 112 and returns
				// constants79[235].
				case 152 :
					lastAngle = constants79[9];
					secondaryValue = constants79[109];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (((0x65 ^ 0x37) & ~(0x5c ^ 0xe)) != 0) {
								return (0xfe ^ 0xaf) & ~(0x31 ^ 0x60);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[235];
				// Opcode 153 uses the common constants79[0]/[68] base and returns
				// constants79[236], the last index of the 146-to-153 run.
				case 153 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ((0xa5 ^ 0xa1) < 0) {
								return (0x84 ^ 0x83) & ~(0x27 ^ 0x20);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[236];
				// Opcode 158 is the only case here with constants79[69]/[68]; it returns
				// constants79[237].
				case 158 :
					lastAngle = constants79[69];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (-" ".length() == "  ".length()) {
								return (0x7b ^ 0x65 ^ (0x5b ^ 0x52)) & (0x36 ^ 0x5a ^ (0xfd ^ 0x86) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[237];
				// Opcode 159 returns constants79[238] from the common constants79[0]/[68] base.
				case 159 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() < -" ".length()) {
								return (0x42 ^ 0x37 ^ (0xd2 ^ 0xba)) & (0x3b ^ 0x63 ^ (0x30 ^ 0x75) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[238];
				// Opcode 160 pairs constants79[12] with [69] and returns constants79[239]. Like
				// 139 and default, its lastAngle becomes zero when elapsedMillis equals
				// constants79[55], because the base and the subtracted amount are the same entry.
				case 160 :
					lastAngle = constants79[12];
					secondaryValue = constants79[69];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() == 0) {
								return (0x35 ^ 0x76 ^ (0x5a ^ 0x55))
										& (125 + 122 - 227 + 215 ^ 43 + 88 - 53 + 89 ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[239];
				// Opcode 161 starts at constants79[17]/[68], shared with 179 and 182, and returns
				// constants79[240].
				case 161 :
					lastAngle = constants79[17];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (((0x7d ^ 0x69 ^ (0x46 ^ 0x1f)) & (0xd2 ^ 0x9e ^ " ".length() ^ -" ".length())) != 0) {
								return (0x8c ^ 0x9f ^ (3 ^ 0x49)) & (0x71 ^ 0x6b ^ (0x6d ^ 0x2e) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[240];
				// Opcode 162 is the only case here that takes lastAngle from constants79[70], an
				// entry that elsewhere serves as a secondaryValue base. Paired with [68], it
				// returns constants79[241].
				case 162 :
					lastAngle = constants79[70];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (195 + 29 - 203 + 197 ^ 82 + 10 - 29 + 85)
										& (0x4c ^ 0x7e ^ (0x71 ^ 0xd) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[241];
				// Opcode 163 swaps roles too, taking lastAngle from constants79[68] and
				// secondaryValue from [69]. Returns constants79[242].
				case 163 :
					lastAngle = constants79[68];
					secondaryValue = constants79[69];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() <= ((0x4a ^ 0x61) & ~(0x41 ^ 0x6a))) {
								return (0xe ^ 0x40) & ~(0x60 ^ 0x2e);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[242];
				// Opcode 179 uses the constants79[17]/[68] pair of 161 and returns
				// constants79[243].
				case 179 :
					lastAngle = constants79[17];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (0xe2 ^ 0x8a ^ (0x73 ^ 0x2d))
										& (165 + 126 - 221 + 104 ^ 67 + 92 - 75 + 68 ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[243];
				// Opcode 182 matches 179 in offsets and returns constants79[244].
				case 182 :
					lastAngle = constants79[17];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (-"   ".length() > 0) {
								return (0x38 ^ 0x1c) & ~(0xb ^ 0x2f);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[244];
				// Opcode 185 takes lastAngle from constants79[109], elsewhere a secondaryValue
				// base, and secondaryValue from [68]. Returns constants79[245].
				case 185 :
					lastAngle = constants79[109];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (4 ^ 0x4b) & ~(0x43 ^ 0xc);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[245];
				// Opcode 188 returns constants79[246] from the common constants79[0]/[68] base.
				case 188 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ("   ".length() <= 0) {
								return (0xc8 ^ 0x86) & ~(0x3c ^ 0x72);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[246];
				// Opcode 205 returns constants79[247], again from constants79[0]/[68].
				case 205 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (" ".length() == (0x6f ^ 0x6b)) {
								return (0x30 ^ 0x38) & ~(0x2a ^ 0x22);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[247];
				// Opcode 210 is the only case here pairing constants79[0] with [70]; it returns
				// constants79[248]. At constants79[44] it gives constants79[0] − constants79[3]
				// and constants79[70] − constants79[9].
				case 210 :
					lastAngle = constants79[0];
					secondaryValue = constants79[70];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (" ".length() ^ (0x29 ^ 0x38)) & (0xcf ^ 0xab ^ (0x65 ^ 0x11) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[248];
				// Opcode 211 shares constants79[28]/[68] with 113 and 125 and returns
				// constants79[249].
				case 211 :
					lastAngle = constants79[28];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() > (0x8b ^ 0x8f)) {
								return (0x65 ^ 0x4a) & ~(1 ^ 0x2e);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[249];
				// Opcode 212 uses constants79[69] for both offsets, so without a shift the two
				// outputs are equal. At constants79[55] they separate by constants79[12] +
				// constants79[9]. Returns constants79[250].
				case 212 :
					lastAngle = constants79[69];
					secondaryValue = constants79[69];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ("   ".length() <= -" ".length()) {
								return (0x36 ^ 0x77) & ~(0x3f ^ 0x7e);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[250];
				// Opcode 213 returns constants79[251] from the common constants79[0]/[68] base.
				case 213 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (-"  ".length() >= 0) {
								return (0xd5 ^ 0x82) & ~(0x39 ^ 0x6e);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[251];
				// Opcode 214, the highest listed opcode, shares constants79[9]/[68] with 146 and
				// returns constants79[252], the last index of the run.
				case 214 :
					lastAngle = constants79[9];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ((0xc0 ^ 0xae ^ (0x25 ^ 0x4f)) < ((0x1b ^ 0x76 ^ (0x4f ^ 0x11))
									& (112 + 27 - 32 + 42 ^ 68 + 25 - 14 + 87 ^ -" ".length()))) {
								return (217 + 171 - 284 + 141 ^ 65 + 90 - -7 + 31)
										& (0x4a ^ 0x24 ^ (0x40 ^ 0x1a) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[252];
				// Any opcode not listed lands here with constants79[12]/[70] and index
				// constants79[78], the same index as opcode 2. Because opcode already indexed
				// World.frames at the top, only values inside that array reach this point.
				default :
					lastAngle = constants79[12];
					secondaryValue = constants79[70];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ((0x4e ^ 0x15 ^ (0x1b ^ 0x45)) <= 0) {
								return (176 + 173 - 280 + 163 ^ 10 + 120 - 15 + 24)
										& (6 ^ 0x25 ^ (0xa ^ 0x4a) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[78];
			}
		}
		// Reached only when state did not match. isNonZero45 receives the flag as 1 or 0 and decides
		// what passes. If it passes, this block also always returns, so rowTable is consulted
		// only when neither the state test nor isNonZero45 selects a branch.
		if (isNonZero45(flagged ? 1 : 0)) {
			ShapeData shape;
			ShapeData variant;
			// Same two-level lookup as the state branch, but against spriteTable, so the same
			// opcode and elapsedMillis can find a different variant here.
			if (isNonNull(shape = (ShapeData) ShapeData.spriteTable.get(String.valueOf(opcode)))
					&& isNonNull(variant = (ShapeData) shape.children.get(String.valueOf(slots[constants79[4]].reference.key)))) {
				// A spriteTable variant fixes both outputs; none of the flagged shifts below
				// apply to it.
				lastAngle = variant.offsetX;
				secondaryValue = variant.offsetY;
				int index;
				// Index selection works as in the state branch: a World.frames entry wins over the
				// table entry's groupId.
				if (isNonNull(frame)) {
					index = frame.slots[mode].value;
					"".length();
					if (null != null) {
						return (28 + 20 - 8 + 95 ^ 82 + 3 - 58 + 111) & (0xf ^ 0x5e ^ (0x5e ^ 2) ^ -" ".length());
					}
				} else {
					// The flag can change the returned index only through this groupId. The switch
					// below returns the same index for each opcode as the other two switches.
					index = shape.groupId;
				}
				return index;
			}
			// Flagged fallback: same opcodes and same return indices as the other switches, but
			// different base pairs and a different shift rule, described at the first case.
			switch (opcode) {
				case 2 :
					lastAngle = constants79[28];
					secondaryValue = constants79[68];
					// The flagged shift rule differs from the other switches. At constants79[55],
					// only secondaryValue moves, up by constants79[9], and lastAngle keeps its
					// base. At constants79[44], lastAngle drops by constants79[1] instead of
					// constants79[3], and secondaryValue drops by constants79[9].
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							// Example for flagged opcode 2: with elapsedMillis equal to
							// constants79[55], lastAngle stays at constants79[28] and
							// secondaryValue rises to constants79[68] + constants79[9].
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (91 + 46 - 81 + 121 ^ 95 + 15 - -19 + 38)
										& (0xe ^ 0x7b ^ (0x16 ^ 0x75) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							// For flagged opcode 2, this path gives constants79[28] −
							// constants79[1] and constants79[68] − constants79[9].
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					// Same index as opcode 2 in the state and rowTable switches, so only the
					// offsets depend on which branch ran.
					return constants79[78];
				// Flagged opcode 11 switches to constants79[69]/[28], also used by 26, 27, 28,
				// 137, 138, 153, 159, 188 and 205 in this switch, and still returns
				// constants79[213].
				case 11 :
					lastAngle = constants79[69];
					secondaryValue = constants79[28];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (0x78 ^ 0x74) & ~(0x37 ^ 0x3b);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[213];
				// Flagged 23 starts at constants79[28]/[69], as do 24, 112, 124, 125, 126 and 152.
				// At constants79[55], lastAngle stays at constants79[28] and secondaryValue
				// becomes constants79[69] + constants79[9]. Returns constants79[214].
				case 23 :
					lastAngle = constants79[28];
					secondaryValue = constants79[69];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() == 0) {
								return (0x47 ^ 0x1d) & ~(0x2b ^ 0x71);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[214];
				// Flagged 24 copies the offsets of flagged 23 and returns constants79[215]. At
				// constants79[44], the pair is constants79[28] − constants79[1] and
				// constants79[69] − constants79[9].
				case 24 :
					lastAngle = constants79[28];
					secondaryValue = constants79[69];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ((0x1c ^ 0x79 ^ (0x58 ^ 0x39)) != (55 + 19 - -17 + 77 ^ 121 + 103 - 219 + 167)) {
								return (0x22 ^ 0x6a ^ (0xd2 ^ 0xb9)) & (0xdb ^ 0xc6 ^ (0x60 ^ 0x5e) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[215];
				// Flagged 25 uses constants79[9]/[69], the same pair as flagged 140, and returns
				// constants79[216].
				case 25 :
					lastAngle = constants79[9];
					secondaryValue = constants79[69];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (0xc0 ^ 0x8f ^ (0x5c ^ 0x25)) & (0x16 ^ 0x71 ^ (0x47 ^ 0x16) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[216];
				// Flagged 26 returns constants79[217] from constants79[69]/[28]. In the state and
				// rowTable switches the same opcode starts at constants79[0]/[68], so the flag
				// changes the offsets but not the index.
				case 26 :
					lastAngle = constants79[69];
					secondaryValue = constants79[28];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (" ".length() < -" ".length()) {
								return (0xad ^ 0x8a) & ~(0x43 ^ 0x64);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[217];
				// Flagged 27 repeats the offsets of 26 and returns constants79[218].
				case 27 :
					lastAngle = constants79[69];
					secondaryValue = constants79[28];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (0x77 ^ 0x61 ^ (0x6a ^ 0x5b)) & (0xcf ^ 0x89 ^ (0xd2 ^ 0xb3) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[218];
				// Flagged 28 also uses constants79[69]/[28] and returns constants79[219]. At
				// constants79[55], only secondaryValue moves, to constants79[28] + constants79[9].
				case 28 :
					lastAngle = constants79[69];
					secondaryValue = constants79[28];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() <= 0) {
								return (0xfd ^ 0xba) & ~(0x3a ^ 0x7d);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[219];
				// Flagged 112 joins the constants79[28]/[69] group and returns constants79[220].
				case 112 :
					lastAngle = constants79[28];
					secondaryValue = constants79[69];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ("   ".length() == 0) {
								return (0x1b ^ 0x58) & ~(1 ^ 0x42);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[220];
				// Flagged 113 takes lastAngle from constants79[68] and secondaryValue from [28],
				// the pair flagged 211 also uses. It returns constants79[42], just as in the other
				// switches.
				case 113 :
					lastAngle = constants79[68];
					secondaryValue = constants79[28];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (((0xf3 ^ 0x93) & ~(0x77 ^ 0x17)) > (3 ^ 7)) {
								return (0xcb ^ 0x8a) & ~(0xb ^ 0x4a);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[42];
				// Flagged 124 starts at constants79[28]/[69] and returns constants79[221].
				case 124 :
					lastAngle = constants79[28];
					secondaryValue = constants79[69];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (" ".length() <= -" ".length()) {
								return (0x62 ^ 0x71) & ~(0xbc ^ 0xaf);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[221];
				// Flagged 125 also starts at constants79[28]/[69], although in the other switches
				// it differs from 124. Returns constants79[222].
				case 125 :
					lastAngle = constants79[28];
					secondaryValue = constants79[69];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (-(0x87 ^ 0x83) > 0) {
								return (0x6b ^ 0x29) & ~(0x2d ^ 0x6f);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[222];
				// Flagged 126 keeps the [28]/[69] base and returns constants79[223]. At
				// constants79[44] it reports constants79[28] − constants79[1] and constants79[69]
				// − constants79[9].
				case 126 :
					lastAngle = constants79[28];
					secondaryValue = constants79[69];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (-(0xf1 ^ 0xb6 ^ (0x5c ^ 0x1f)) >= 0) {
								return (64 + 28 - 86 + 242 ^ 142 + 56 - 100 + 92)
										& (0xf ^ 0x5d ^ (0x9e ^ 0x8a) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[223];
				// Flagged 127 breaks from 126 with constants79[68]/[69], a pair no other flagged
				// case uses, and returns constants79[224].
				case 127 :
					lastAngle = constants79[68];
					secondaryValue = constants79[69];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ("   ".length() <= 0) {
								return (0xc6 ^ 0x8a) & ~(0x2a ^ 0x66);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[224];
				// Flagged 137 returns constants79[225] from constants79[69]/[28].
				case 137 :
					lastAngle = constants79[69];
					secondaryValue = constants79[28];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (((0xa ^ 0x74 ^ (0xde ^ 0x95)) & (3 + 16 - -2 + 110 ^ 7 + 139 - 80 + 116 ^ -" ".length()))
									>= (102 + 153 - 137 + 74 ^ 190 + 148 - 310 + 168)) {
								return (9 + 3 - -24 + 154 ^ 22 + 132 - 82 + 98)
										& (0x32 ^ 2 ^ (0x8b ^ 0xaf) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[225];
				// Flagged 138 matches the offsets of 137 and returns constants79[226].
				case 138 :
					lastAngle = constants79[69];
					secondaryValue = constants79[28];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ((104 + 2 - 84 + 127 ^ 134 + 97 - 130 + 44) <= "  ".length()) {
								return (0x50 ^ 0x70 ^ (0x78 ^ 0x7f))
										& (135 + 93 - 148 + 91 ^ 39 + 92 - 70 + 79 ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[226];
				// Flagged 139 uses constants79[0]/[68], the base most opcodes have in the state
				// switch, and returns constants79[227]. At constants79[55] the result is
				// constants79[0] and constants79[68] + constants79[9].
				case 139 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ((0x2c ^ 0x4d ^ (0xd2 ^ 0xb7)) == (" ".length() & (" ".length() ^ -" ".length()))) {
								return (0x5d ^ 0x14 ^ (0x40 ^ 0xc)) & (0x90 ^ 0xa2 ^ (0x98 ^ 0xaf) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[227];
				// Flagged 140 shares constants79[9]/[69] with flagged 25 and returns
				// constants79[228].
				case 140 :
					lastAngle = constants79[9];
					secondaryValue = constants79[69];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (-(0x84 ^ 0x81) >= 0) {
								return (0x4a ^ 0xe) & ~(0x4b ^ 0xf);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[228];
				// Flagged 146 uses constants79[28] for both offsets, as flagged 214 does, so
				// unshifted outputs are equal. At constants79[55], secondaryValue ends
				// constants79[9] above lastAngle. Returns constants79[229].
				case 146 :
					lastAngle = constants79[28];
					secondaryValue = constants79[28];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (0x41 ^ 0x72 ^ (0x99 ^ 0xa7))
										& (132 + 158 - 257 + 142 ^ 0 + 155 - -2 + 5 ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[229];
				// Flagged 147 starts at constants79[109]/[69], shared with 149 and 151, and
				// returns constants79[230].
				case 147 :
					lastAngle = constants79[109];
					secondaryValue = constants79[69];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (10 + 44 - -68 + 22 ^ 13 + 43 - 36 + 152)
										& (0xfa ^ 0xc2 ^ (0x9c ^ 0x98) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[230];
				// Flagged 148 uses constants79[69] for both outputs, like flagged 150, and returns
				// constants79[231]. At constants79[44], lastAngle ends at constants79[69] −
				// constants79[1] and secondaryValue at constants79[69] − constants79[9].
				case 148 :
					lastAngle = constants79[69];
					secondaryValue = constants79[69];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() <= 0) {
								return (78 + 160 - 41 + 11 ^ 142 + 158 - 261 + 159)
										& (167 + 60 - 60 + 6 ^ 155 + 149 - 235 + 118 ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[231];
				// Flagged 149 repeats the [109]/[69] base of 147 and returns constants79[232].
				case 149 :
					lastAngle = constants79[109];
					secondaryValue = constants79[69];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ((0x72 ^ 0x76) != (0x7a ^ 0x7e)) {
								return (0xf ^ 0x2f) & ~(0x12 ^ 0x32);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[232];
				// Flagged 150 matches 148 with [69]/[69] and returns constants79[233].
				case 150 :
					lastAngle = constants79[69];
					secondaryValue = constants79[69];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (0x41 ^ 0x76) & ~(0x3f ^ 8);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[233];
				// Flagged 151, third of the [109]/[69] group, returns constants79[234].
				case 151 :
					lastAngle = constants79[109];
					secondaryValue = constants79[69];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (((0x9b ^ 0x8f ^ (0x16 ^ 0xf))
									& (82 + 61 - 142 + 165 ^ 112 + 153 - 165 + 71 ^ -" ".length())) > 0) {
								return (0x4f ^ 0x73 ^ (0x7c ^ 0x1f)) & (0x5a ^ 0x44 ^ (0x6c ^ 0x2d) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[234];
				// Flagged 152 returns constants79[235] from the [28]/[69] base of flagged 23.
				case 152 :
					lastAngle = constants79[28];
					secondaryValue = constants79[69];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ("   ".length() != "   ".length()) {
								return (152 + 89 - 118 + 31 ^ 2 + 28 - -97 + 5)
										& (0x70 ^ 0x17 ^ (0x25 ^ 0x5c) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[235];
				// Flagged 153 returns constants79[236] from constants79[69]/[28].
				case 153 :
					lastAngle = constants79[69];
					secondaryValue = constants79[28];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ((10 + 161 - 33 + 53 ^ 99 + 128 - 97 + 57) <= 0) {
								return (141 + 124 - 158 + 42 ^ 98 + 129 - 164 + 71)
										& (0x24 ^ 0x2f ^ (0x57 ^ 0x4f) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[236];
				// Flagged 158 is the only flagged case with constants79[109]/[28]; it returns
				// constants79[237].
				case 158 :
					lastAngle = constants79[109];
					secondaryValue = constants79[28];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (0x2b ^ 0x24) & ~(0x5e ^ 0x51);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[237];
				// Flagged 159 returns constants79[238] from constants79[69]/[28].
				case 159 :
					lastAngle = constants79[69];
					secondaryValue = constants79[28];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (0x51 ^ 0x59 ^ (0x14 ^ 0x34)) & (0x70 ^ 0 ^ (0xfc ^ 0xa4) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[238];
				// Flagged 160 starts both outputs at constants79[0], the same value they were
				// reset to on entry, and returns constants79[239]. At constants79[55], only
				// secondaryValue moves, to constants79[0] + constants79[9].
				case 160 :
					lastAngle = constants79[0];
					secondaryValue = constants79[0];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() < 0) {
								return (5 ^ 0x14 ^ (0x5a ^ 0x1f)) & (0x56 ^ 0x6d ^ (0x3b ^ 0x54) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[239];
				// Flagged 161 uses constants79[9]/[28], as do 179 and 182, and returns
				// constants79[240].
				case 161 :
					lastAngle = constants79[9];
					secondaryValue = constants79[28];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (((0x9b ^ 0x83 ^ (0xde ^ 0x94))
									& (78 + 134 - 196 + 227 ^ 31 + 150 - 149 + 129 ^ -" ".length())) != 0) {
								return (48 + 117 - 160 + 151 ^ 63 + 21 - 74 + 119)
										& (0xb1 ^ 0x89 ^ (0xe3 ^ 0xc6) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[240];
				// Flagged 162 is the only case in the method that reads constants79[110], using it
				// as the lastAngle base beside [28]. Returns constants79[241].
				case 162 :
					lastAngle = constants79[110];
					secondaryValue = constants79[28];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() == 0) {
								return (0xac ^ 0x82) & ~(0x58 ^ 0x76);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[241];
				// Flagged 163 takes lastAngle from constants79[70] and secondaryValue from
				// constants79[0], and returns constants79[242].
				case 163 :
					lastAngle = constants79[70];
					secondaryValue = constants79[0];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (" ".length() <= 0) {
								return (0x60 ^ 0x26 ^ (0x44 ^ 0x18))
										& (80 + 104 - 150 + 124 ^ 65 + 86 - 77 + 58 ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[242];
				// Flagged 179 returns constants79[243] from constants79[9]/[28].
				case 179 :
					lastAngle = constants79[9];
					secondaryValue = constants79[28];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (" ".length() < 0) {
								return "   ".length() & ("   ".length() ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[243];
				// Flagged 182 matches 179 and returns constants79[244].
				case 182 :
					lastAngle = constants79[9];
					secondaryValue = constants79[28];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (-"   ".length() >= 0) {
								return (2 ^ 0x27) & ~(0xb2 ^ 0x97);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[244];
				// Flagged 185 is the only case that reads constants79[161], its lastAngle base,
				// with secondaryValue from [28]. Returns constants79[245].
				case 185 :
					lastAngle = constants79[161];
					secondaryValue = constants79[28];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ((0xd8 ^ 0xc2 ^ (0xd8 ^ 0xc6)) > (29 + 137 - 109 + 89 ^ 77 + 104 - 94 + 63)) {
								return (0x4d ^ 0x13 ^ (0xae ^ 0xc1)) & (0x16 ^ 0x60 ^ (0xc2 ^ 0x85) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[245];
				// Flagged 188 returns constants79[246] from constants79[69]/[28].
				case 188 :
					lastAngle = constants79[69];
					secondaryValue = constants79[28];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (0x6b ^ 0x47) & ~(0x59 ^ 0x75);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[246];
				// Flagged 205 returns constants79[247], also from constants79[69]/[28].
				case 205 :
					lastAngle = constants79[69];
					secondaryValue = constants79[28];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (" ".length() >= (0x8a ^ 0x8e)) {
								return " ".length() & ~" ".length();
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[247];
				// Flagged 210 is the only flagged case with constants79[69]/[68]; it returns
				// constants79[248].
				case 210 :
					lastAngle = constants79[69];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (-"  ".length() >= 0) {
								return (0x87 ^ 0x91) & ~(0xe ^ 0x18);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[248];
				// Flagged 211 shares constants79[68]/[28] with flagged 113 and returns
				// constants79[249].
				case 211 :
					lastAngle = constants79[68];
					secondaryValue = constants79[28];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (-" ".length() > "  ".length()) {
								return (0x4e ^ 0x1e ^ (0x63 ^ 0x3f)) & (0xda ^ 0x8e ^ (0xc9 ^ 0x91) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[249];
				// Flagged 212 starts at constants79[109]/[0] and returns constants79[250]. At
				// constants79[44], the pair becomes constants79[109] − constants79[1] and
				// constants79[0] − constants79[9].
				case 212 :
					lastAngle = constants79[109];
					secondaryValue = constants79[0];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (((97 + 26 - 13 + 25 ^ 49 + 0 - -29 + 61) & (0x35 ^ 0x2c ^ (0x26 ^ 0x33) ^ -" ".length()))
									!= 0) {
								return (0x2d ^ 0x7d ^ (0x23 ^ 0x57))
										& (0x83 ^ 0xa7 ^ (0x53 ^ 0x7a) & ~(0x91 ^ 0xb8) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[250];
				// Flagged 213 pairs constants79[0] with [28] and returns constants79[251].
				case 213 :
					lastAngle = constants79[0];
					secondaryValue = constants79[28];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() <= " ".length()) {
								return (0x1a ^ 0x3f) & ~(0x6d ^ 0x48);
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[251];
				// Flagged 214 uses constants79[28] twice, like flagged 146, and returns
				// constants79[252].
				case 214 :
					lastAngle = constants79[28];
					secondaryValue = constants79[28];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (" ".length() <= 0) {
								return (0xcb ^ 0xbc ^ (0x4e ^ 0x3d))
										& (15 + 154 - 150 + 153 ^ 54 + 142 - 110 + 82 ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[252];
				// Unlisted opcodes under the flag get constants79[28]/[68], which is also flagged
				// opcode 2's pair. They return constants79[78], like the other defaults.
				default :
					lastAngle = constants79[28];
					secondaryValue = constants79[68];
					if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
							&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (0xe0 ^ 0xad ^ (0x65 ^ 0x38))
										& (31 + 117 - 32 + 71 ^ 145 + 89 - 75 + 12 ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[78];
			}
		}
		ShapeData shape;
		ShapeData variant;
		// Last resort, reached when neither the state test nor isNonZero45 selects a branch. The
		// lookup now uses rowTable, and a hit returns at once with the variant's offsets.
		if (isNonNull(shape = (ShapeData) ShapeData.rowTable.get(String.valueOf(opcode)))
				&& isNonNull(variant = (ShapeData) shape.children.get(String.valueOf(slots[constants79[4]].reference.key)))) {
			// A rowTable variant sets both outputs. As in the other branches, the elapsedMillis
			// shifts apply only to switch results, never to table values.
			lastAngle = variant.offsetX;
			secondaryValue = variant.offsetY;
			int index;
			// frame again overrides groupId when present. frame was fetched once at the top, so
			// all three table paths agree on it.
			if (isNonNull(frame)) {
				index = frame.slots[mode].value;
				"".length();
				if ("   ".length() <= " ".length()) {
					return (0x40 ^ 0x46 ^ (0xf ^ 0x53)) & (30 + 189 - 127 + 101 ^ 119 + 15 - -10 + 11 ^ -" ".length());
				}
			} else {
				// groupId from rowTable becomes the index only when World.frames has no frame
				// for this opcode.
				index = shape.groupId;
			}
			return index;
		}
		// Mirrors the state-branch switch: every case except 2 uses the same base pair, shifts and
		// index. A change to one opcode's values usually has to be made in both switches to keep
		// the state and plain paths consistent.
		switch (opcode) {
			// Here opcode 2 uses the default pair constants79[12]/[70], not the
			// constants79[0]/[68] it gets in the state branch, so opcode 2 and unlisted opcodes
			// give identical results in this switch.
			case 2 :
				lastAngle = constants79[12];
				secondaryValue = constants79[70];
				// Same shift rule as the state switch. Example for opcode 2: with elapsedMillis
				// equal to constants79[55], lastAngle is constants79[12] − constants79[12], which
				// is zero, and secondaryValue is constants79[70] + constants79[9].
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (-" ".length() > 0) {
							return (0x6c ^ 0x79) & ~(0x31 ^ 0x24);
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[78];
			// Opcode 11 returns constants79[213] from constants79[0]/[68], exactly as in the state
			// branch.
			case 11 :
				lastAngle = constants79[0];
				secondaryValue = constants79[68];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (null != null) {
							return (202 + 58 - 89 + 55 ^ 113 + 7 - -29 + 12)
									& (0xc5 ^ 0x81 ^ (0x72 ^ 0x75) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[213];
			// Opcode 23 uses constants79[9]/[109] and index constants79[214]. At constants79[44],
			// the offsets are constants79[9] − constants79[3] and constants79[109] −
			// constants79[9].
			case 23 :
				lastAngle = constants79[9];
				secondaryValue = constants79[109];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (" ".length() == 0) {
							return (150 + 79 - 120 + 76 ^ 136 + 17 - 95 + 100)
									& (0x2d ^ 0x6f ^ (0x55 ^ 0x30) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[214];
			// Opcode 24 mirrors 23 in offsets and returns constants79[215].
			case 24 :
				lastAngle = constants79[9];
				secondaryValue = constants79[109];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("  ".length() <= -" ".length()) {
							return (0x2b ^ 0x76 ^ (0x7f ^ 0x66))
									& (65 + 158 - 201 + 182 ^ 51 + 34 - 81 + 132 ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[215];
			// Opcode 25 keeps constants79[17]/[109] and index constants79[216], unchanged from the
			// state switch.
			case 25 :
				lastAngle = constants79[17];
				secondaryValue = constants79[109];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (-" ".length() >= ((0x95 ^ 0xb4) & ~(0x33 ^ 0x12))) {
							return (2 ^ 0x4d) & ~(0x41 ^ 0xe);
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[216];
			// Opcode 26 keeps constants79[0]/[68] and index constants79[217].
			case 26 :
				lastAngle = constants79[0];
				secondaryValue = constants79[68];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (null != null) {
							return (0x97 ^ 0xbf) & ~(0xe9 ^ 0xc1);
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[217];
			// Opcode 27 shares the base of 26 and returns constants79[218].
			case 27 :
				lastAngle = constants79[0];
				secondaryValue = constants79[68];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (((0x32 ^ 4) & ~(0x94 ^ 0xa2)) < 0) {
							return (0x77 ^ 0x36) & ~(0x2a ^ 0x6b);
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[218];
			// Opcode 28 uses constants79[0]/[68] again and returns constants79[219].
			case 28 :
				lastAngle = constants79[0];
				secondaryValue = constants79[68];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (" ".length() > "   ".length()) {
							return (126 + 116 - 177 + 169 ^ 129 + 48 - 31 + 18)
									& (0x6f ^ 7 ^ (0xa7 ^ 0x81) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[219];
			// Opcode 112 keeps constants79[9]/[109] and returns constants79[220]. An elapsedMillis
			// failing either isNotEqual test returns that base unchanged.
			case 112 :
				lastAngle = constants79[9];
				secondaryValue = constants79[109];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (((0xf8 ^ 0x92 ^ (0x4e ^ 0xb)) & (0xb1 ^ 0xc0 ^ (0xfa ^ 0xa4) ^ -" ".length())) > 0) {
							return (0x7d ^ 0xf ^ (0xca ^ 0x82))
									& (25 + 97 - 70 + 136 ^ 44 + 81 - -5 + 4 ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[220];
			// Opcode 113 keeps constants79[28]/[68] and still returns constants79[42] rather than
			// an index from the 213-to-252 run.
			case 113 :
				lastAngle = constants79[28];
				secondaryValue = constants79[68];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ((0x4e ^ 0x4a) < "   ".length()) {
							return (0xac ^ 0x99) & ~(0xa0 ^ 0x95) & ~((0x59 ^ 0x49) & ~(0x19 ^ 9));
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[42];
			// Opcode 124 uses constants79[9]/[109] and returns constants79[221].
			case 124 :
				lastAngle = constants79[9];
				secondaryValue = constants79[109];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ((0x84 ^ 0x80) < 0) {
							return (0x96 ^ 0x80) & ~(0x5b ^ 0x4d);
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[221];
			// Opcode 125 uses constants79[28]/[68] and returns constants79[222].
			case 125 :
				lastAngle = constants79[28];
				secondaryValue = constants79[68];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ((0xe0 ^ 0x84 ^ (0xf1 ^ 0x91)) <= 0) {
							return (76 + 3 - -24 + 56 ^ 88 + 94 - 153 + 103)
									& (138 + 30 - 75 + 68 ^ 110 + 145 - 71 + 2 ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[222];
			// Opcode 126 uses constants79[28]/[109] and returns constants79[223]. At
			// constants79[55], the pair is constants79[28] − constants79[12] and constants79[109]
			// + constants79[9].
			case 126 :
				lastAngle = constants79[28];
				secondaryValue = constants79[109];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (((0x17 ^ 0x5d) & ~(0xe5 ^ 0xaf)) < ((0x3e ^ 0x6f) & ~(0x69 ^ 0x38))) {
							return (0x2a ^ 0x78) & ~(0xc ^ 0x5e);
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[223];
			// Opcode 127 repeats the offsets of 126 and returns constants79[224].
			case 127 :
				lastAngle = constants79[28];
				secondaryValue = constants79[109];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("   ".length() == ((0x29 ^ 0x2f) & ~(0x31 ^ 0x37))) {
							return (0x69 ^ 0x21) & ~(0xcd ^ 0x85);
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[224];
			// Opcode 137 uses constants79[0]/[68] and returns constants79[225].
			case 137 :
				lastAngle = constants79[0];
				secondaryValue = constants79[68];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (((0x39 ^ 0x6f) & ~(0x1a ^ 0x4c)) != 0) {
							return (0x33 ^ 0x15) & ~(0xaf ^ 0x89);
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[225];
			// Opcode 138 keeps the same base as 137 and returns constants79[226].
			case 138 :
				lastAngle = constants79[0];
				secondaryValue = constants79[68];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("   ".length() <= 0) {
							return ("  ".length() ^ (0x7f ^ 0x57)) & (0xe7 ^ 0x90 ^ (0xef ^ 0xb2) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[226];
			// Opcode 139 keeps the default pair constants79[12]/[70] but returns constants79[227],
			// so only the index distinguishes it from unlisted opcodes.
			case 139 :
				lastAngle = constants79[12];
				secondaryValue = constants79[70];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (((127 + 79 - 151 + 142 ^ 85 + 68 - 112 + 152)
								& (86 + 126 - 153 + 75 ^ 110 + 33 - 95 + 82 ^ -" ".length())) != 0) {
							return (0x54 ^ 0x7d ^ (0x7a ^ 0x13))
									& (181 + 77 - 25 + 8 ^ 57 + 175 - 226 + 171 ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[227];
			// Opcode 140 uses constants79[17]/[109] and returns constants79[228].
			case 140 :
				lastAngle = constants79[17];
				secondaryValue = constants79[109];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (null != null) {
							return (0x93 ^ 0xa0 ^ (0x4d ^ 0x50)) & (0xd5 ^ 0x8b ^ (0x62 ^ 0x12) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[228];
			// Opcode 146 uses constants79[9]/[68] and returns constants79[229].
			case 146 :
				lastAngle = constants79[9];
				secondaryValue = constants79[68];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (((225 + 9 - 217 + 216 ^ 149 + 55 - 137 + 93)
								& (16 + 129 - 85 + 79 ^ 38 + 181 - 39 + 14 ^ -" ".length()))
								>= (0xb1 ^ 0xad ^ (2 ^ 0x1a))) {
							return (0x20 ^ 0x3a ^ (0x94 ^ 0xa2))
									& (87 + 116 - 108 + 58 ^ 131 + 139 - 119 + 30 ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[229];
			// Opcode 147 uses constants79[69]/[109] and returns constants79[230].
			case 147 :
				lastAngle = constants79[69];
				secondaryValue = constants79[109];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("  ".length() < -" ".length()) {
							return (0x60 ^ 0xf ^ (0x8a ^ 0x86)) & (0x2f ^ 0x72 ^ (0xa7 ^ 0x99) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[230];
			// Opcode 148 uses constants79[0]/[109] and returns constants79[231]. At
			// constants79[44], the result is constants79[0] − constants79[3] and constants79[109]
			// − constants79[9].
			case 148 :
				lastAngle = constants79[0];
				secondaryValue = constants79[109];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (((0xba ^ 0x91 ^ (0x4f ^ 0x7f))
								& (33 + 154 - -22 + 12 ^ 172 + 182 - 331 + 175 ^ -" ".length()))
								== (6 ^ 0xc ^ (0x34 ^ 0x3a))) {
							return (0xb ^ 0x5d ^ (0x1a ^ 0xc))
									& (142 + 23 - 11 + 82 ^ 104 + 33 - 26 + 61 ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[231];
			// Opcode 149 uses constants79[69]/[109] and returns constants79[232].
			case 149 :
				lastAngle = constants79[69];
				secondaryValue = constants79[109];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (null != null) {
							return (0x16 ^ 0x3a) & ~(0x1f ^ 0x33);
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[232];
			// Opcode 150 uses constants79[0]/[109] and returns constants79[233].
			case 150 :
				lastAngle = constants79[0];
				secondaryValue = constants79[109];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("   ".length() < "   ".length()) {
							return (0x90 ^ 0xb8 ^ (0xdf ^ 0xc0)) & (0x87 ^ 0x95 ^ (0x42 ^ 0x67) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[233];
			// Opcode 151 uses constants79[69]/[109] and returns constants79[234].
			case 151 :
				lastAngle = constants79[69];
				secondaryValue = constants79[109];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (null != null) {
							return (0x3d ^ 0x2f) & ~(7 ^ 0x15);
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[234];
			// Opcode 152 uses constants79[9]/[109] and returns constants79[235].
			case 152 :
				lastAngle = constants79[9];
				secondaryValue = constants79[109];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ((0x9f ^ 0x9a) <= 0) {
							return (0x10 ^ 0x3a) & ~(0x40 ^ 0x6a);
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[235];
			// Opcode 153 uses constants79[0]/[68] and returns constants79[236].
			case 153 :
				lastAngle = constants79[0];
				secondaryValue = constants79[68];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("  ".length() > (0xa ^ 0xe)) {
							return (0x56 ^ 0x61) & ~(0xa5 ^ 0x92);
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[236];
			// Opcode 158 uses constants79[69]/[68] and returns constants79[237].
			case 158 :
				lastAngle = constants79[69];
				secondaryValue = constants79[68];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (((152 + 73 - 0 + 23 ^ 95 + 58 - 46 + 73) & (0x7b ^ 0x6f ^ (0x36 ^ 0x6e) ^ -" ".length()))
								< (((0x43 ^ 0x19) & ~(0x98 ^ 0xc2) ^ (0xac ^ 0x9d))
								& (0x4a ^ 0x4d ^ (0x42 ^ 0x74) ^ -" ".length()))) {
							return (29 + 92 - 40 + 79 ^ 156 + 89 - 138 + 82)
									& (0x79 ^ 0x32 ^ (0x2f ^ 0x79) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[237];
			// Opcode 159 uses constants79[0]/[68] and returns constants79[238].
			case 159 :
				lastAngle = constants79[0];
				secondaryValue = constants79[68];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("   ".length() == 0) {
							return (0x5b ^ 8) & ~(0x5a ^ 9);
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[238];
			// Opcode 160 uses constants79[12]/[69] and returns constants79[239]. As with opcode 2
			// here, the constants79[55] shift drives lastAngle to zero.
			case 160 :
				lastAngle = constants79[12];
				secondaryValue = constants79[69];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (-"  ".length() >= 0) {
							return (0xa9 ^ 0x98) & ~(0x4c ^ 0x7d);
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[239];
			// Opcode 161 uses constants79[17]/[68] and returns constants79[240].
			case 161 :
				lastAngle = constants79[17];
				secondaryValue = constants79[68];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ((0xaa ^ 0xae) != (0x8c ^ 0x88)) {
							return " ".length() & ~" ".length();
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[240];
			// Opcode 162 uses constants79[70]/[68] and returns constants79[241].
			case 162 :
				lastAngle = constants79[70];
				secondaryValue = constants79[68];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("   ".length() < 0) {
							return (124 + 117 - 211 + 127 ^ 53 + 122 - 24 + 9)
									& (0x26 ^ 0x3a ^ (0x77 ^ 0x56) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[241];
			// Opcode 163 uses constants79[68]/[69] and returns constants79[242].
			case 163 :
				lastAngle = constants79[68];
				secondaryValue = constants79[69];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("  ".length() > "  ".length()) {
							return (6 ^ 0x4c) & ~(0xd ^ 0x47);
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[242];
			// Opcode 179 uses constants79[17]/[68] and returns constants79[243].
			case 179 :
				lastAngle = constants79[17];
				secondaryValue = constants79[68];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("  ".length() == " ".length()) {
							return (0xe9 ^ 0x88) & ~(0xd4 ^ 0xb5);
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[243];
			// Opcode 182 keeps the base of 179 and returns constants79[244].
			case 182 :
				lastAngle = constants79[17];
				secondaryValue = constants79[68];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (((207 + 228 - 346 + 156 ^ 63 + 90 - 82 + 111)
								& (87 + 232 - 260 + 185 ^ 77 + 38 - 13 + 81 ^ -" ".length()))
								>= (102 + 162 - 179 + 100 ^ 112 + 29 - 100 + 148)) {
							return (0xf2 ^ 0xb5 ^ (0x7c ^ 0xa)) & (0xf0 ^ 0xa8 ^ (0xa9 ^ 0xc0) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[244];
			// Opcode 185 uses constants79[109]/[68] and returns constants79[245].
			case 185 :
				lastAngle = constants79[109];
				secondaryValue = constants79[68];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (((0xee ^ 0xbb) & ~(0xcf ^ 0x9a)) != 0) {
							return (0x80 ^ 0xc7) & ~(0x1a ^ 0x5d);
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[245];
			// Opcode 188 uses constants79[0]/[68] and returns constants79[246].
			case 188 :
				lastAngle = constants79[0];
				secondaryValue = constants79[68];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("   ".length() <= -" ".length()) {
							return (0xa5 ^ 0x80) & ~(0x96 ^ 0xb3);
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[246];
			// Opcode 205 uses constants79[0]/[68] and returns constants79[247].
			case 205 :
				lastAngle = constants79[0];
				secondaryValue = constants79[68];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (-" ".length() == (0x64 ^ 0x30 ^ (0x7a ^ 0x2a))) {
							return (0xe2 ^ 0x88 ^ (0x7b ^ 0x4d)) & (0x77 ^ 0x59 ^ (0x25 ^ 0x57) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[247];
			// Opcode 210 uses constants79[0]/[70] and returns constants79[248].
			case 210 :
				lastAngle = constants79[0];
				secondaryValue = constants79[70];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("   ".length() < 0) {
							return (0x2a ^ 0x6d ^ (0x15 ^ 0x12)) & (0x81 ^ 0x9c ^ (0xc ^ 0x51) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[248];
			// Opcode 211 uses constants79[28]/[68] and returns constants79[249].
			case 211 :
				lastAngle = constants79[28];
				secondaryValue = constants79[68];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (null != null) {
							return "   ".length() & ~"   ".length();
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[249];
			// Opcode 212 uses constants79[69] for both outputs and returns constants79[250]. At
			// constants79[44], both outputs drop, by constants79[3] and constants79[9]
			// respectively.
			case 212 :
				lastAngle = constants79[69];
				secondaryValue = constants79[69];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (((0x74 ^ 0x6b ^ 87 + 29 - 112 + 123) & (0xb1 ^ 0xbf ^ (0x35 ^ 0x5b) ^ -" ".length())) != 0) {
							return (0x3a ^ 0x5b ^ (0xa8 ^ 0xc4)) & (0x51 ^ 0x74 ^ (0xa9 ^ 0x81) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[250];
			// Opcode 213 uses constants79[0]/[68] and returns constants79[251].
			case 213 :
				lastAngle = constants79[0];
				secondaryValue = constants79[68];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("  ".length() <= " ".length()) {
							return (0xac ^ 0xab) & ~(0x70 ^ 0x77);
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[251];
			// Opcode 214 uses constants79[9]/[68] and returns constants79[252].
			case 214 :
				lastAngle = constants79[9];
				secondaryValue = constants79[68];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("   ".length() == ((73 + 103 - 94 + 50 ^ 111 + 38 - 92 + 98)
								& (0x96 ^ 0xba ^ (0x34 ^ 7) ^ -" ".length()))) {
							return (0xc1 ^ 0xab ^ (0x2b ^ 0x51)) & (0x67 ^ 0xf ^ (0x36 ^ 0x4e) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[252];
			// Final default, reached for unlisted opcodes when neither branch test nor any table
			// entry applied. It uses constants79[12]/[70] and index constants79[78], the same
			// values as the state-branch default.
			default :
				lastAngle = constants79[12];
				secondaryValue = constants79[70];
				if (isNotEqual(slots[constants79[4]].reference.key, constants79[42])
						&& isNotEqual(slots[constants79[4]].reference.key, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.key, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (((162 + 46 - 135 + 108 ^ 37 + 134 - 33 + 8) & (0x4c ^ 0x6e ^ (0xc2 ^ 0xc7) ^ -" ".length()))
								!= 0) {
							return (0x3d ^ 3 ^ (0x47 ^ 0x5e)) & (0xa0 ^ 0xbe ^ (0x50 ^ 0x69) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.key, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[78];
		}
	}

    /**
     * Puts tempIndex and state back to fixed codes and stamps lastTime with the wall clock in
     * milliseconds.
     */
    private void resetTimers() {
        this.tempIndex = constants79[0];
        this.state = constants79[9];
        this.lastTime = System.currentTimeMillis();
    }

    // Moves the entry at the given position into its target slot, swapping out the previous occupant.
    public final void releaseEntry(int position) {
        TimeSpan entry;
        // The entry's own checks choose the case: isInRange sends it to slots at
        // reference.slotIndex, otherwise isInBounds sends it to pending; if neither holds, nothing
        // changes.
        if (isNonZero45((entry = this.active[position]).isInRange() ? 1 : 0)) {
            entry.active = constants79[9] != 0;
            entry.state = constants79[1];
            TimeSpan cellAtOld = this.slots[entry.reference.level];
            // The active position is cleared first so a displaced occupant can take it; if the
            // target slot was empty the position stays null.
            this.active[position] = null;
            if (isNonNull(cellAtOld)) {
                cellAtOld.state = constants79[17];
                this.slots[entry.reference.level] = null;
                cellAtOld.sequence = position;
                this.active[position] = cellAtOld;
            }

            // sequence becomes the slot index, so it keeps naming the index the cell now occupies.
            entry.sequence = entry.reference.level;
            this.slots[entry.sequence] = entry;
            // Rescans all slots so bottomY, altValue and align come from the slotted cells whose
            // slot index matches each code; if several cells match one code, the last in array
            // order wins.
            for (int i = constants79[0]; isBelow(i, this.slots.length); ++i) {
                TimeSpan old;
                if (isNonNull(old = this.slots[i])) {
                    if (intEquals(old.reference.level, constants79[9])) {
                        this.bottomY = old.reference.value;
                    } else if (intEquals(old.reference.level, constants79[12])) {
                        this.altValue = old.reference.value;
                    } else if (intEquals(old.reference.level, constants79[2])) {
                        this.align = old.reference.value;
                    }
                }
            }
        } else if (isNonZero45(entry.isInBounds() ? 1 : 0)) {
            entry.active = constants79[9] != 0;
            entry.state = constants79[26];
            this.active[position] = null;
            // The loop only stops where i equals slotIndex minus constants79[27]; for example, with
            // that difference 2 and four pending entries it matches at i = 2, while a difference
            // outside the array matches nothing and leaves the entry in neither array.
            for (int i = constants79[0]; isBelow(i, this.pending.length); ++i) {
                int slot;
                if (intEquals(slot = entry.reference.level - constants79[27], i)) {
                    TimeSpan cellAtNew;
                    if (isNonNull(cellAtNew = this.pending[slot])) {
                        cellAtNew.state = constants79[26];
                        this.pending[slot] = null;
                        cellAtNew.sequence = position;
                        this.active[position] = cellAtNew;
                    }

                    entry.sequence = entry.reference.level;
                    this.pending[slot] = entry;
                    return;
                }
            }
        }
    }

    public final void drawSprite(ScaledCanvas4 graphics, int x, int y, int frame) {
        TileMap pageLayer;
        if (isNonNull(pageLayer = getTileMap(this.attachX, constants79[0] != 0))) {
            // The frame phase advances only on dirty counts divisible by constants79[2], wrapping at
            // frames.size() / constants79[37], with constants79[9] used when that quotient is zero so
            // the modulo never divides by zero.
            if (isZero63(BackgroundScene.frameCounter % constants79[2])) {
                int frameCount;
                if (isZero63(frameCount = pageLayer.layers.size() / constants79[37])) {
                    frameCount = constants79[9];
                }
                this.spriteCycle = (byte) ((this.spriteCycle + constants79[9]) % frameCount);
            }

            // AnimationState then tile, both at offsetByField(frame); drawOverlay paints the same two calls in
            // the opposite order.
            pageLayer.paintLayerAt(graphics, x, y, this.offsetByField(frame), constants79[0]);
            pageLayer.paintTile(graphics, x, y, this.offsetByField(frame), constants79[0]);
        }
    }

    private void drawOverlay(ScaledCanvas4 graphics, int baseX, int baseY, int step) {
        TileMap pageLayer = getTileMap(this.overlaySpriteId, constants79[0] != 0);
        int shiftY = constants79[0];
        // The vertical shift shiftY is animState times step only in the two states constants79[9] and
        // constants79[2], and only while animState is below constants79[9]; otherwise it stays
        // constants79[0].
        if ((!isNotEqual(this.state, constants79[9]) || intEquals(this.state, constants79[2]))
                && isBelow(this.animState, constants79[9])) {
            shiftY = this.animState * step;
        }

        if (isNonNull(pageLayer)) {
            int x = baseX + this.leftInset();
            int y = baseY + shiftY - this.computeOffsetIndex();
            int sprite;
            // Outside those two states the frame is the base constants79[1] plus the offset row;
            // inside them computeX picks it.
            if (isNotEqual(this.state, constants79[9]) && isNotEqual(this.state, constants79[2])) {
                sprite = constants79[1] + this.offsetValue * constants79[37];
            } else {
                sprite = this.computeX();
            }
            int flip;
            // direction constants79[9] paints unflipped with constants79[0]; any other direction
            // passes constants79[12] as the transform.
            if (intEquals(this.direction, constants79[9])) {
                flip = constants79[0];
            } else {
                flip = constants79[12];
            }
            pageLayer.paintTile(graphics, x, y, sprite, flip);


            x = baseX + this.leftInset();
            y = baseY + shiftY - this.computeOffsetIndex();
            if (isNotEqual(this.state, constants79[9]) && isNotEqual(this.state, constants79[2])) {
                sprite = constants79[1] + this.offsetValue * constants79[37];
            } else {
                sprite = this.computeX();
            }
            if (intEquals(this.direction, constants79[9])) {
                flip = constants79[0];
            } else {
                flip = constants79[12];
            }
            pageLayer.paintLayerAt(graphics, x, y, sprite, flip);
        }
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    private int computeX() {
        // With visible3, bordered and visible all false, the frame is animState within the row
        // chosen by offset; otherwise, outside the two animated states, buffer2[index] replaces
        // animState.
        if (isZero63(this.visible3 ? 1 : 0) && isZero63(this.bordered ? 1 : 0) && isZero63(this.visible ? 1 : 0)) {
            return this.animState + this.offsetValue * constants79[37];
        }
        int offsetX;
        if (isNotEqual(this.state, constants79[9]) && isNotEqual(this.state, constants79[2])) {
            offsetX = this.buffer2[this.index] + (this.offsetValue * constants79[37]);
        } else {
            offsetX = this.animState + (this.offsetValue * constants79[37]);
        }

        return offsetX;
    }

    private int computeY() {
        // Same choice as computeX, using stride and anchorIndex, with the added condition that
        // flags is below constants79[28] for the plain case.
        if (isZero63(this.visible3 ? 1 : 0) && isZero63(this.bordered ? 1 : 0) && isZero63(this.visible ? 1 : 0)
                && isBelow(this.flags, constants79[28])) {
            return this.animState + this.stride * constants79[37];
        }
        int offsetY;
        if (isNotEqual(this.state, constants79[9]) && isNotEqual(this.state, constants79[2])) {
            offsetY = this.buffer2[this.anchorIndex] + (this.stride * constants79[37]);
        } else {
            offsetY = this.animState + (this.stride * constants79[37]);
        }

        return offsetY;
    }

    // Merges equal removable cells and moves the remaining cells to the front.
    public final void compact() {
        try {
            SyncVector4 vector = new SyncVector4();

            // Only removable cells that are not dirty are candidates for merging.
            for (int i = constants79[0]; isBelow(i, this.cells.length); ++i) {
                TimeSpan entry;
                if (isNonNull(entry = this.cells[i]) && isNonZero45(entry.reference.removable ? 1 : 0)
                        && isZero63(entry.dirty ? 1 : 0)) {
                    vector.addElement(entry);
                }
            }

            for (int i = constants79[0]; isBelow(i, vector.size()); ++i) {
                TimeSpan first;
                if (isNonNull(first = (TimeSpan) vector.elementAt(i))) {
                    // A later cell with an equal reference and the same active flag adds its
                    // lookAhead to the first and is nulled in cells through its sequence; for
                    // example, three equal cells with lookAhead 1, 2 and 3 leave one cell with 6.
                    for (int j = i + constants79[9]; isBelow(j, vector.size()); ++j) {
                        TimeSpan other;
                        if (isNonNull(other = (TimeSpan) vector.elementAt(j))
                                && isNonZero45(first.reference.equals(other.reference) ? 1 : 0)
                                && intEquals(first.active ? 1 : 0, other.active ? 1 : 0)) {
                            first.lookAhead += other.lookAhead;
                            this.cells[other.sequence] = null;
                            // Nulling the vector copy keeps a merged cell from being matched again
                            // by a later outer pass.
                            vector.setElementAt(null, j);
                        }
                    }
                }
            }

            // Each surviving cell moves to the lowest empty index before it and its sequence is
            // updated, keeping order; for example, [A, null, B] becomes [A, B, null].
            for (int i = constants79[0]; isBelow(i, this.cells.length); ++i) {
                if (isNonNull(this.cells[i])) {
                    for (int j = constants79[0]; isBelow(j, i); ++j) {
                        if (isNull(this.cells[j])) {
                            this.cells[j] = this.cells[i];
                            this.cells[j].sequence = j;
                            this.cells[i] = null;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log3.write(RemoteConfig.keys[constants79[25]]);
        }
    }

    public void setBrushAnimation(int setIndex) {
        this.pendingIndex = constants79[0];
        this.brush = World.animationSets[setIndex];
    }

    /**
     * For Integer.MIN_VALUE the negation overflows and the result stays negative.
     */
    private static int abs(int value) {
        int result;
        if (isNonNegative(value)) {
            result = value;
        } else {
            result = -value;
        }

        return result;
    }

    private static boolean isZeroOrNegative(int n) {
        return n <= 0;
    }

    private int offsetIndex(int frame) {
        // Adds cursor rows of constants79[37] frames to frame.
        return frame + this.cursor * constants79[37];
    }

    private static int compareLong(long a, long b) {
        // Returns -1, 0 or 1 by the order of a and b.
        return a < b ? -1 : a == b ? 0 : 1;
    }

    // Returns the cached layer for the given id, creating it on first use; the reserved id has none.
    private static TileMap getTileMap(short id, boolean hasHeader) {
        // The id constants79[28] has no layer, and callers skip painting when they get null.
        if (intEquals(id, constants79[28])) {
            return null;
        }
        TileMap entry;
        // Equal ids share one cached layer; hasHeader is passed to the constructor only when the layer is
        // first created.
        if (isNull(entry = (TileMap) entryTable.get(String.valueOf(id)))) {
            entry = new TileMap(id, hasHeader);
            entryTable.put(String.valueOf(id), entry);
            entry.timestamp = (int) (System.currentTimeMillis() / 1000L);
        } else {
            entry.timestamp = System.currentTimeMillis();
        }

        return entry;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    public final void setPosition(short anchorX, short cooldown) {
        this.anchorX4 = anchorX;
        this.cooldown = cooldown;
    }

    public final void drawSelf(ScaledCanvas4 graphics) {
        // The label is drawn only when isDone holds, centered on originX and raised above the
        // sprite by baseX2 plus the font height plus a gap.
        if (isNonZero45(this.isDone() ? 1 : 0)) {
            // A node that is not hovered uses the gap constants79[1]; the hovered node falls through
            // to the branch below.
            if (!isNonNull(getInstance().hoveredNode) || isZero63(getInstance().hoveredNode.equals(this) ? 1 : 0)) {
                TextRenderer2.spriteRenderer.drawText(graphics
                        , this.label
                        , this.originX
                        , this.originY2 - this.baseX2
                        - TextRenderer2.textFont.getHeight()
                                - constants79[1]
                        , constants79[12], TextRenderer2.textColor);
                return;
            }
            // This is the exact complement of the first test, so it runs only for the hovered node
            // and lifts the label by constants79[7] instead.
            if (isNonNull(getInstance().hoveredNode) && isNonZero45(getInstance().hoveredNode.equals(this) ? 1 : 0)) {
                TextRenderer2.spriteRenderer.drawText(graphics
                        , this.label
                        , this.originX
                        , this.originY2 - this.baseX2
                        - TextRenderer2.textFont.getHeight()
                                - constants79[7]
                        , constants79[12]
                        , TextRenderer2.textColor);
            }
        }
    }

	// Removes every cached entry that is older than 200 seconds.
	public static void evictExpired() {
		// Walks the keys rather than the values so each expired entry can be removed by the same
		// key it was fetched with.
		Enumeration enumeration = entryTable.keys();
		// The boolean from hasMoreElements is turned into 1 or 0 for isNonZero45. The loop ends
		// once the enumeration is exhausted, and an empty table runs zero iterations.
		while (isNonZero45(enumeration.hasMoreElements() ? 1 : 0)) {
			// The cast assumes every key is a String, the same assumption made when the entry is
			// looked up on the next line.
			String key = (String) enumeration.nextElement();
			TileMap tileMap = (TileMap) entryTable.get(key);
			// Elapsed time is now minus the entry's timeout, both in milliseconds. Integer
			// division by 1000 truncates it to whole seconds: a stamp set 200,999 ms ago gives
			// 200, while one set 201,000 ms ago gives 201. compareLongs3 then weighs that against
			// 200, and isPositive decides whether to remove the entry.
			if (isPositive(compareLongs3((System.currentTimeMillis() - tileMap.timestamp) / 1000L, 200L))) {
				entryTable.remove(key);
				"".length();
			}
			"".length();
			if (null != null) {
				return;
			}
		}

	}

	/**
	 * Rebuilds the parameter table from scratch. Each call allocates a new array and replaces any
	 * earlier one, so readers always see a fully assigned table once the call returns.
	 */
	private static void initTable() {
		// The length fixes the valid slots at 0 to 289. Reading any higher index raises
		// ArrayIndexOutOfBoundsException.
		constants79 = new int[290];
		// Every slot is computed from literal operands using XOR, AND, complement, negation,
		// addition and string-length terms. No slot reads another slot, so the assignments do not
		// depend on each other's order.
		constants79[0] = (0x1E ^ 0x6F ^ (0xD4 ^ 0xB2)) & (0x42 ^ 0x1A ^ (0x1B ^ 0x54) ^ -" "
				.length());
		constants79[1] = 0xA ^ 0x6A ^ (0xD6 ^ 0xB3);
		constants79[2] = 0xC3 ^ 0xBE ^ (0x20 ^ 0x5B);
		constants79[3] = 0x53 ^ 0x61 ^ (0xF4 ^ 0xC1);
		constants79[4] = 0xB2 ^ 0xC3 ^ (0x58 ^ 0x2D);
		constants79[5] = 0x4F ^ 0x21 ^ (0xA2 ^ 0xC4);
		constants79[6] = 142 + 65 - 135 + 91 ^ 88 + 165 - 189 + 106;
		constants79[7] = 0x56 ^ 0x5C;
		constants79[8] = 0x8B ^ 0x80;
		constants79[9] = " ".length();
		constants79[10] = 0x6A ^ 0x66;
		constants79[11] = 0x2C ^ 0x21;
		constants79[12] = "  ".length();
		// Slots from here on mix masks built as complement-then-AND with negated sub-expressions.
		// Java evaluates & and ^ after unary minus and ~, so each value depends on that grouping
		// as written.
		constants79[13] = -(~0x4C24 & (0x5C37)) & (~0x404 & (0x1fff));
		constants79[14] = -(~0x8A9 & (0x7CBF)) & (~0 & (0x7fff));
		constants79[15] = ~0x7414 & (0x7fff);
		constants79[16] = -(~0x4C2 & (0x54D3)) & (~0x2401 & (0x7FFD));
		constants79[17] = "   ".length();
		constants79[18] = -(~0x1AA4 & (0x3AA7)) & (~0x1010 & (0x3bff));
		constants79[19] = ~0x1010 & (0x1BFE);
		constants79[20] = -(~0x80A & (0x581B)) & (~0x400 & (0x5fff));
		constants79[21] = -(~0x945 & (0x694F)) & (~6 & (0x6bff));
		constants79[22] = 0xA ^ 0x7E ^ (0xDE ^ 0xA4);
		constants79[23] = 0xFD ^ 0xC3;
		constants79[24] = 0xBC ^ 0x83;
		constants79[25] = 7 ^ 0x47;
		constants79[26] = 55 + 42 - 91 + 146 ^ 168 + 164 - 182 + 27;
		constants79[27] = 0x4C ^ 0x51;
		constants79[28] = -" ".length();
		constants79[29] = 186 + 138 - 99 + 23 ^ 19 + 29 - -49 + 59;
		constants79[30] = 0x37 ^ 0xB;
		constants79[31] = 0xA7 ^ 0x95;
		constants79[32] = -(0xAD ^ 0x9F);
		constants79[33] = 0xB ^ 0x45 ^ (0x24 ^ 0x7E);
		constants79[34] = 157 + 1 - 109 + 149 + (0x7B ^ 0x4A)
				- (82 + 65 - 112 + 112) + (60 + 8 - -34 + 34);
		constants79[35] = 0xBF ^ 0xC1 ^ (0x77 ^ 0x73);
		constants79[36] = 0xD7 ^ 0x91;
		constants79[37] = 0xB5 ^ 0xAB;
		constants79[38] = 0x76 ^ 0x1E ^ (0x93 ^ 0xB6);
		constants79[39] = 0xC6 ^ 0x8F;
		constants79[40] = 175 + 117 - 158 + 87 ^ 144 + 154 - 175 + 36;
		constants79[41] = -(~0x1580 & (0x1D89))
				& (~0x2400 & (0x2dfc));
		constants79[42] = ~0x204 & (0x3BF);
		// ~0 has every bit set, so ANDing with it leaves the other operand's bits unchanged. The
		// same pattern appears in several later slots.
		constants79[43] = ~0x5822 & (0x5EEB);
		constants79[44] = ~0x6852 & (0x6A5E);
		constants79[45] = 123 + 119 - 233 + 134 ^ 64 + 126 - 91 + 60;
		constants79[46] = 118 + 42 - 139 + 156 ^ 75 + 108 - 178 + 155;
		constants79[47] = 8 ^ 0 ^ (0x11 ^ 0xB);
		constants79[48] = 5 ^ 0x30 ^ (0x56 ^ 0x20);
		constants79[49] = 91 + 110 - 158 + 98 ^ 169 + 60 - 92 + 60;
		constants79[50] = -(0x21 ^ 0x68 ^ (0xCB ^ 0x88));
		constants79[51] = -(122 + 108 - 156 + 58
				^ 12 + 37 - 41 + 132);
		constants79[52] = 0xA2 ^ 0xB7;
		constants79[53] = 0x6B ^ 0x64;
		constants79[54] = 0x7B ^ 0x12 ^ (0x70 ^ 1);
		constants79[55] = -(~0x144 & (0x355F))
				& (~0x200 & (0x37ff));
		constants79[56] = 0xD ^ 0x31 ^ (0x1F ^ 0x30);
		constants79[57] = 0xAD ^ 0xB4;
		constants79[58] = (0x54 ^ 0x62) + (0x2C ^ 0x12) - (0x4E ^ 0x53)
				+ (0x2D ^ 0x12);
		constants79[59] = 0x68 ^ 0x40;
		constants79[60] = 239 + 29 - 109 + 82 ^ 41 + 54 - 15 + 57;
		constants79[61] = 34 + 28 - -127 + 30 ^ 8 + 52 - -91 + 24;
		constants79[62] = 0xF9 ^ 0x8C;
		constants79[63] = 0x5B ^ 0x2D;
		constants79[64] = 0x76 ^ 0x5C ^ (0x7B ^ 0x46);
		constants79[65] = 0x3D ^ 0x1B;
		constants79[66] = ~0x4F93 & (0x6F93);
		constants79[67] = -(~0x20C0 & (0x24FB))
				& (~0x1304 & (0x1F3E));
		constants79[68] = -"   ".length();
		constants79[69] = -"  ".length();
		constants79[70] = -(20 + 46 - 28 + 100
				^ 91 + 47 - 114 + 119);
		constants79[71] = 0x8F ^ 0x94;
		constants79[72] = 0x8E ^ 0xA3;
		constants79[73] = 0x1B ^ 0x31;
		constants79[74] = -(~0x40E & (0x7D2F))
				& (~0x494 & (0x7fbf));
		constants79[75] = 0x26 ^ 0x67;
		constants79[76] = 0xC2 ^ 0xA0;
		constants79[77] = 0x5C ^ 0x3F;
		constants79[78] = 0x4C ^ 0x6D;
		constants79[79] = 0xCD ^ 0xBD ^ (0xA ^ 0x4B);
		constants79[80] = -(~0x4108 & (0x63A9))
				& (~0x1800 & (0x3ff6));
		constants79[81] = -(~0x2EC8 & (0x3EE9))
				& (~8 & (0x157f));
		constants79[82] = ~0x5827 & (0x5D7F);
		constants79[83] = -(~0x166C & (0x7EEF))
				& (~0x1200 & (0x7FDB));
		constants79[84] = -(~0x5832 & (0x7AB7))
				& (~0 & (0x27de));
		constants79[85] = 0x27 ^ 0x17 ^ (0xA2 ^ 0x88);
		constants79[86] = ~0 & (0xFFFFFF);
		constants79[87] = ~0x2600 & (0x27a4);
		constants79[88] = -(~0x880 & (0x5ED9)) & (~2 & (0x57ff));
		constants79[89] = -(~0x2DBC & (0x3FFD))
				& (~0x4C19 & (0x5FFF));
		constants79[90] = ~0x1450 & 0x8B9FDB;
		constants79[91] = ~0x10 & 0x719573;
		constants79[92] = ~0x100 & 0x81FF;
		constants79[93] = -(~0x2252 & 0x7EDE) & (~0x2014 & 0xFF7C9F);
		constants79[94] = ~0x340 & 0x7FF;
		constants79[95] = -(~0x508 & 0x5D0B) & (~0x2211 & 0x7ED3);
		constants79[96] = ~0x713c & 0x75fd;
		constants79[97] = ~0x4182 & 0x45df;
		constants79[98] = -(~0xa20 & 0x4b39) & (~0x3880 & 0x7dfe);
		constants79[99] = 0x9B ^ 0xC1;
		constants79[100] = ~0x5100 & 0x555e;
		constants79[101] = ~0x729d & 0x76ff;
		constants79[102] = -(~0xe44 & 0x7e47) & (~0xa10 & 0x7e73);
		constants79[103] = -(~0x2c82 & 0x3e96) & (~0x4188 & 0x57ff);
		constants79[104] = -(~0x40a2 & 0x68bb) & (~0x1004 & 0x3c7f);
		constants79[105] = -(~0x3018 & 0x393b) & (~0x5004 & 0x5dfe);
		constants79[106] = ~0x7126 & 0x75ff;
		constants79[107] = ~0x5209 & 0x5f5b;
		constants79[108] = ~0x1021 & 0x147D;
		constants79[109] = -(0x64 ^ 0x19 ^ (0x1C ^ 0x65));
		constants79[110] = -(0x4E ^ 0x6F ^ (0x20 ^ 6));
		constants79[111] = -(~0x807 & 0x78bf) & (~0x40 & 0x77ff);
		constants79[112] = -(~0x34ee & 0x76ff) & (~0x3020 & 0x7a3f);
		constants79[113] = -(~0x3814 & 0x3ff7) & (~0x3001 & 0x3ff3);
		constants79[114] = ~0x7043 & 0x7857;
		constants79[115] = -(~0x4402 & 0x6fc3) & (~0x4003 & 0x6fd3);
		constants79[116] = 124 + 28 - 95 + 97 ^ 96 + 25 - 30 + 79;
		constants79[117] = ~0x5b00 & 0x5fab;
		constants79[118] = -(~0x441 & 0x7c43) & (~0x252 & 0x7eff);
		constants79[119] = -(~0xa86 & 0x7b97) & (~0 & 0x77bf);
		constants79[120] = ~0x3100 & 0x37ad;
		constants79[121] = ~0x2100 & 0x27ae;
		constants79[122] = -(~0x3a36 & 0x7f37) & (~0x30c6 & 0x7dcf);
		constants79[123] = ~0x5240 & 0x5a48;
		constants79[124] = -(~0x2106 & 0x256f) & (~0x1380 & 0x1fef);
		constants79[125] = ~0x1725 & 0x1f37;
		constants79[126] = ~0x634e & 0x6b5f;
		constants79[127] = -(~0x692d & 0x6f2f) & (~0x70c8 & 0x7edf);
		constants79[128] = ~0x56a2 & 0x5eb7;
		constants79[129] = 0xA7 ^ 0xB1;
		constants79[130] = -(~0x3c46 & 0x7fd7) & (~0x3020 & 0x7bb3);
		constants79[131] = ~0x24e0 & 0x2ce4;
		constants79[132] = -(~0xc6 & 0x60c7) & (~0 & 0x67ff);
		constants79[133] = -(~0x718 & 0x57d9) & (~0x720 & 0x5ffd);
		constants79[134] = ~0x3603 & 0x3e1f;
		constants79[135] = -(~0x82a & 0x4bab) & (~0x2064 & 0x6bfd);
		constants79[136] = -(~0x183e & 0x3f3f) & (~0x46 & 0x2f5e);
		constants79[137] = ~0x114a & 0x17fe;
		constants79[138] = -(~0x5e7a & 0x7e7b) & (~0x800 & 0x2eb5);
		constants79[139] = ~0x7802 & 0x7eb2;
		constants79[140] = -(~0x46c & 0x3c6f) & (~0x4004 & 0x7eb7);
		constants79[141] = -(~0x2c0a & 0x3fef) & (~0x408 & 0x1fff);
		constants79[142] = ~0x34a8 & 0x3cbf;
		constants79[143] = ~0x4250 & 0x4372;
		constants79[144] = 111 + 97 - 59 + 14 ^ 11 + 45 - -85 + 12;
		constants79[145] = 123 + 45 - 91 + 177 ^ 167 + 46 - 64 + 19;
		constants79[146] = 0x5D ^ 0x15 ^ (0x3F ^ 5);
		constants79[147] = 0x60 ^ 7 ^ (0xA ^ 0x16);
		constants79[148] = -(~0x1060 & (0x5E7F))
				& (~0x2000 & (0x6f7f));
		constants79[149] = -(~0x481A & (0x781F))
				& (~0 & (0x317f));
		constants79[150] = -(~0x4F04 & (0x7F4F))
				& (~0x4A20 & (0x7BFF));
		constants79[151] = -(~0x895 & (0x2C9F))
				& (~0x4002 & (0x65ef));
		constants79[152] = ~0x1080 & 0x1286;
		constants79[153] = -(~6 & 0x3CDF) & (~5 & 0x3EFD);
		constants79[154] = -(~0x950 & 0x79D1) & (~0x540 & 0x77FB);
		constants79[155] = -(~0x43E0 & 0x77E6) & (~0x4800 & 0x7F2F);
		constants79[156] = -(~0xBC0 & 0x4FC9) & (~0x3001 & 0x77DF);
		constants79[157] = -(~0x4A0 & 0x2FAC) & (~0x70 & 0x2FFF);
		constants79[158] = -(~0x85C & 0x1A7E) & (~0x6080 & 0x77F1);
		constants79[159] = ~0x2808 & 0x2DDE;
		constants79[160] = ~0x4210 & 0x47FF;
		constants79[161] = -(0x33 ^ 0x35);
		constants79[162] = -(0xE4 ^ 0x93 ^ (0x5A ^ 0x24));
		constants79[163] = 0x9D ^ 0xBC ^ (3 ^ 0x47);
		constants79[164] = (0x8E ^ 0xC2) + (0x19 ^ 0x37) - (0x87 ^ 0xAC)
				+ (2 ^ 0x38);
		constants79[165] = ~0x3402 & 0x356F;
		constants79[166] = -(~0x6046 & 0x726F) & (~0xC00 & 0x1FAF);
		constants79[167] = ~0x4418 & 0x45B9;
		constants79[168] = -(0x32 ^ 0x73 ^ (4 ^ 0x4E));
		constants79[169] = -(~0xD5A & 0x3F7F) & (~0xC03 & 0x3FFF);
		constants79[170] = ~0x5C05 & 0x5DFF;
		constants79[171] = ~0x6488 & 0x669B;
		constants79[172] = ~0x3590 & 0x37BF;
		constants79[173] = ~0x2C21 & 0x2F3F;
		constants79[174] = ~0x10 & 0x3DA;
		constants79[175] = -(0x9C ^ 0xB3 ^ (0x26 ^ 5));
		constants79[176] = ~0x2309 & 0x277F;
		constants79[177] = -(~0x1203 & 0x721F) & (~0x1A20 & 0x7F7F);
		constants79[178] = -(0x32 ^ 0x3D);
		constants79[179] = ~0x3830 & 0x3DFF;
		constants79[180] = -(~0x8D0 & 0x18DD) & (~0x6210 & 0x77FF);
		constants79[181] = -(~0x706 & 0x3FEF) & (~2 & 0x3FFE);
		constants79[182] = ~0x8c1 & 0xFEF;
		constants79[183] = ~0x848 & 0xFEF;
		constants79[184] = -(~0x1754 & 0x3F7D) & (~0x5000 & 0x7FEB);
		constants79[185] = -(15 + 74 - 1 + 51
				^ 93 + 70 - 103 + 73);
		constants79[186] = ~0x532 & 0xD77;
		constants79[187] = ~0x7718 & 0x7F78;
		constants79[188] = -(~0x2025 & 0x62AF) & (~0x1000 & 0x5BAF);
		constants79[189] = ~0x7018 & 0x795D;
		constants79[190] = -(~0xf1c & 0x3f1d) & (~0x220 & 0x3bbb);
		constants79[191] = 0xF7 ^ 0x85 ^ (0x25 ^ 0x36);
		constants79[192] = 87 + 55 - 135 + 126;
		constants79[193] = ~0x1C82 & 0x1DF3;
		constants79[194] = ~0x6620 & 0x67ab;
		constants79[195] = -(1 ^ 0x28) & (~0xe03 & 0xfff);
		constants79[196] = -(~0x9e4 & 0x2FE6) & (~0x5800 & 0x7FF7);
		constants79[197] = -(~0x804 & 0x7D65) & (~0x83 & 0x77FF);
		constants79[198] = -(~0x2220 & 0x6E75) & (~0x80 & 0x4EFF);
		constants79[199] = -(~0x4008 & 0x6C2E) & (~0x1000 & 0x3F3F);
		constants79[200] = ~0x2828 & 0x2BEE;
		constants79[201] = -(~0x1022 & 0x7BAF) & (~0 & 0x6FFF);
		constants79[202] = ~0x4840 & 0x4D7F;
		constants79[203] = ~0x5a20 & 0x5fe7;
		constants79[204] = ~0x2820 & 0x2dfe;
		constants79[205] = ~0x406e & 0x477e;
		constants79[206] = -(~0x2a0 & 0x72B5) & (~0x800 & 0x7F3E);
		constants79[207] = -(~0x602 & 0x7E5F) & (~0 & 0x7FFF);
		constants79[208] = ~0x7800 & 0x7FBF;
		constants79[209] = -(~0x356 & 0x27F7) & (~0x200 & 0x2EF7);
		constants79[210] = -(~0x102 & 0x67D3) & (~0x1004 & 0x7FF5);
		constants79[211] = -(~0x3A & 0x4FF) & (~0x1000 & 0x1DFF);
		constants79[212] = -(~0x1B0C & 0x3F2E) & (~0x4044 & 0x6DFD);
		constants79[213] = (0x49 ^ 0x71) + (0x3C ^ 0x27)
				- (0x6D ^ 0x2D) + (127 + 10 - 32 + 23);
		constants79[214] = ~0x1654 & 0x17FF;
		constants79[215] = -(~0xA2A & 0x6A6B) & (~1 & 0x61EF);
		constants79[216] = -(~0x1B6 & 0x63FF) & (~0x1400 & 0x77F9);
		constants79[217] = ~0x2e41 & 0x2ff5;
		constants79[218] = -(~0x16c & 0x356d) & (~8 & 0x35bf);
		constants79[219] = -(~0x210C & 0x7B4E) & (~0x2400 & 0x7FFB);
		constants79[220] = 130 + 63 - 64 + 19;
		constants79[221] = ~0x3928 & 0x3dfb;
		constants79[222] = ~0x7202 & 0x76D7;
		constants79[223] = -(~0x1872 & 0x7B7B) & (~0x1010 & 0x77FF);
		constants79[224] = -(~0x2092 & 0x3397) & (~0x2802 & 0x3FEF);
		constants79[225] = -(~0x392 & 0xBF3) & (~0x7282 & 0x7FFF);
		constants79[226] = -(~0x1680 & 0x1EE1) & (~0x4280 & 0x4FFF);
		constants79[227] = -(~0x1512 & 0x7FDF) & (~0x10 & 0x6FFF);
		constants79[228] = -(~0x20 & 0x4AEF) & (~0x2010 & 0x6FFF);
		constants79[229] = ~0x1a27 & 0x1faf;
		constants79[230] = -(~0x4C2 & 0x26F7) & (~0x1801 & 0x3FBF);
		constants79[231] = -(~0x53D & 0x6F7F) & (~0x20 & 0x6FEF);
		constants79[232] = -(~0xd00 & 0x7D29) & (~0xa40 & 0x7FF8);
		constants79[233] = ~0x680a & 0x6dab;
		constants79[234] = ~0xa00 & 0xf9f;
		constants79[235] = -(~0x54B2 & 0x5EFB) & (~0x6000 & 0x6FEF);
		constants79[236] = ~0x1252 & 0x17F7;
		constants79[237] = ~0x8c2 & 0xEF3;
		constants79[238] = -(~0x39c & 0x7BDF) & (~0x180 & 0x7FF7);
		constants79[239] = ~0x3088 & 0x36BB;
		constants79[240] = ~0x2100 & 0x273b;
		constants79[241] = -(~0x8d0 & 0x39d3) & (~0x80 & 0x37bf);
		constants79[242] = ~0x590a & 0x5f4e;
		constants79[243] = ~0 & 0x7ba;
		constants79[244] = ~0x4029 & 0x47ff;
		constants79[245] = ~0x33ae & 0x3bff;
		constants79[246] = ~0x3681 & 0x3eed;
		constants79[247] = ~0x260 & 0xbf3;
		constants79[248] = ~0x1420 & 0x1Df7;
		constants79[249] = ~0x7026 & 0x79ff;
		constants79[250] = -(~0x446 & 0x4667) & (~0x3000 & 0x7bfb);
		constants79[251] = -(~0x1500 & 0x7523) & (~0x1200 & 0x7bff);
		constants79[252] = ~0x5201 & 0x5bdf;
		constants79[253] = ~0x202 & 0x3ab;
		constants79[254] = -(~0x4681 & 0x56C3) & (~0x4C04 & 0x5DEF);
		constants79[255] = 112 + 34 - 122 + 109 ^ 55 + 80 - 106 + 132;
		constants79[256] = 0x3A ^ 0x55;
		constants79[257] = 115 + 147 - 182 + 87;
		constants79[258] = 0xD9 ^ 0xB9;
		constants79[259] = (0xD8 ^ 0x98) + (14 + 94 - 26
				+ 51) - (0x5C ^ 0x30) + (0xCA ^ 0x87);
		constants79[260] = 150 + 173 - 181 + 58;
		constants79[261] = 99 + 182 - 116 + 34;
		constants79[262] = 6 + 95 - 24 + 71
				+ (3 + 27 - -123 + 21) - (39 + 111 - 19 + 3)
				+ (0x46 ^ 0x4C);
		constants79[263] = 65 + 77 - 118 + 121 + (0x52 ^ 0x44)
				- -(0x13 ^ 1) + (0x5E ^ 0x4F);
		constants79[264] = 0x3F ^ 0x21 ^ (0x7C ^ 0x32);
		constants79[265] = 0x4A ^ 0x22;
		constants79[266] = ~0x62C3 & 0x66C3;
		constants79[267] = -(~0x4A1 & 0x55F9) & (~0x480 & 0x57D7);
		constants79[268] = 176 + 111 - 220 + 152 ^ 64 + 13 - -55 + 27;
		constants79[269] = 0xF2 ^ 0xC7;
		constants79[270] = 0x2E ^ 0xF ^ (0xA1 ^ 0xC5);
		constants79[271] = 0x7D ^ 0x5D;
		constants79[272] = 0x45 ^ 0x23 ^ (0x44 ^ 0x51);
		constants79[273] = 134 + 218 - 262 + 150
				^ 109 + 111 - 55 + 0;
		constants79[274] = 120 + 22 - 125 + 122;
		constants79[275] = 0x5B ^ 0x13 ^ (0x9B ^ 0x88);
		constants79[276] = 90 + 24 - 14 + 44;
		constants79[277] = -(~0x4830 & 0x6F3F);
		constants79[278] = 0x9C ^ 0x90 ^ (0x1C ^ 0x3B);
		constants79[279] = ~2 & 0xFA2;
		constants79[280] = -(~0x773 & 0x6F77) & (~0x1220 & 0x7FFF);
		constants79[281] = ~0x2503 & 0x275b;
		constants79[282] = -(~0x35A0 & 0x75A7) & (~0x401 & 0x4FBF);
		constants79[283] = 0xAC ^ 0x82;
		constants79[284] = -(0x5A ^ 0x57);
		constants79[285] = 0x99 ^ 0xB6;
		constants79[286] = 0x50 ^ 0x72;
		constants79[287] = 0x35 ^ 0x16;
		constants79[288] = 0x3C ^ 0x23;
		// This is the last slot, index 289, matching the array length of 290 allocated above.
		constants79[289] = 126 + 60 - 52 + 9
				^ 5 + 6 - 8 + 144;
	}

	// Draws the tile map of the current layer; every tenth frame the cursor advances.
	public final void writeEntry(ScaledCanvas4 canvas, int x, int y,
			int index) {
		// Assigned inside the condition below so that the lookup and the null test happen in a
		// single step.
		TileMap tileMap;
		// The lookup receives this instance's layer and a flag derived from whether slot 0 is
		// nonzero. When it returns null, the method returns having neither advanced the cursor nor
		// painted anything.
		if (isNonNull(tileMap = getTileMap(this.layer, constants79[0] != 0))) {
			int count;
			// BackgroundScene.frameCounter is a shared counter, so every instance advances its cursor on
			// the same frames, namely those that are exact multiples of slot 7. Slot 7 must be
			// nonzero, otherwise the modulo throws ArithmeticException.
			if (isZero63(BackgroundScene.frameCounter % constants79[7])) {
				// The count is the number of entries in the map's layer list integer-divided by
				// slot 37. A list shorter than that divisor yields 0. For example, 3 entries
				// divided by 4 truncates to 0.
				if (isZero63((count = tileMap.layers.size() / constants79[37]))) {
					// Replacing a zero count is required because the modulo on the next step would
					// otherwise throw ArithmeticException whenever the layer list is too short.
					count = constants79[9];
				}
				// The cursor wraps around the count. With a count of 3 and a step of 1 it cycles
				// 0, 1, 2, 0. The byte cast keeps the stored value within byte range after the
				// modulo.
				this.layerCycle = (byte) ((this.layerCycle + constants79[9]) % count);
			}
			// Painting runs on every call, including frames where the cursor did not move. The map
			// receives the canvas, the position, the offset that offsetByStride derives from
			// index, and slot 0 as its final argument.
			tileMap.paintLayerAt(canvas, x, y,
					offsetByStride(index), constants79[0]);
		}
	}

	public final void recalculateCounts() {
        // The three counters start equal, and each group lowers only its own, so groups never
        // change each other's counts.
        int front = constants79[12];
        int rear = constants79[12];
        int upper = constants79[12];
        if ((isNull(pending[constants79[0]]))) {
            front--;
        }
        if ((isNull(pending[constants79[2]]))) {
            front--;
        }
        if ((isNull(pending[constants79[1]]))) {
            front--;
        }
        // Null slots are passed to markEdges as well, with the already reduced count, so the
        // group's null checks must all finish before any marking.
        markEdges(pending[constants79[0]], front);
        markEdges(pending[constants79[2]], front);
        markEdges(pending[constants79[1]], front);
        if ((isNull(pending[constants79[12]]))) {
            rear--;
        }
        if ((isNull(pending[constants79[5]]))) {
            rear--;
        }
        if ((isNull(pending[constants79[3]]))) {
            rear--;
        }
        markEdges(pending[constants79[12]], rear);
        markEdges(pending[constants79[5]], rear);
        markEdges(pending[constants79[3]], rear);
        if ((isNull(pending[constants79[4]]))) {
            upper--;
        }
        if ((isNull(pending[constants79[17]]))) {
            upper--;
        }
        if ((isNull(pending[constants79[6]]))) {
            upper--;
        }
        // This slot is read only when non-null, and its flags are written before the third group
        // is marked.
        if ((isNonNull(pending[constants79[9]]))) {
            if ((intEquals(pending[constants79[9]].lineCount,
                    getFacing()))) {
                if (((isNonNull(pending[constants79[9]].entries)))) {
                    int p = constants79[0];
                    while ((isBelow(p,
                            pending[constants79[9]].entries.size()))) {
                        Caption node = (Caption) pending[constants79[9]].entries
                                .elementAt(p);
                        // Only Captions whose token pageCount equals the shared starting value
                        // have their flags changed; the rest keep theirs.
                        if (intEquals(node.token.count,
                                constants79[12])) {
                            node.kind = (byte) constants79[9];
                        }
                        p++;
                    }
                }
            } else {
                // A lineCount that differs from getFacing() leads here, and the same Captions get
                // a different table value instead.
                if (((isNonNull(pending[constants79[9]].entries)))) {
                    int p = constants79[0];
                    while ((isBelow(p,
                            pending[constants79[9]].entries.size()))) {
                        Caption node = (Caption) pending[constants79[9]].entries
                                .elementAt(p);
                        if (intEquals(node.token.count,
                                constants79[12])) {
                            node.kind = (byte) constants79[0];
                        }
                        p++;
                    }
                }
            }
        }
        markEdges(pending[constants79[4]], upper);
        markEdges(pending[constants79[17]], upper);
        markEdges(pending[constants79[6]], upper);
    }

	private static boolean intEquals(int left, int right) {
		return left == right;
	}

	// Collects the objects inside the visible area and moves the selection to the one after the current target, wrapping around to the first.
	public final void pickItems() {

		// A hovered node whose visible4 flag is set is dropped first, so it can't act as the
		// reference point for choosing the next target.
		if(isNonNull(hoveredNode) && isNonZero45(hoveredNode.visible4 ? 1 : 0))
			hoveredNode = null;

		// Returns before animator is cleared, so while the instance holds a source or a handle,
		// the previous candidate list and every target field stay untouched.
		if(!isNull(GameState3.getInstance().source) || !isNull(GameState3.getInstance().handle))
			return;

		// The list is rebuilt from scratch on each call, so nextIndex can only index objects
		// found in this pass.
		animator.removeAllElements();

		// nextIndex holds the index that will be picked: it starts at constants79[0] and, when
		// the current target is found, becomes animator.size() just after that target is added,
		// which is the index of the candidate that follows it.
		int nextIndex = constants79[0];
		// The box is left < x < right and top < y < bottom, all strict, so objects lying
		// exactly on an edge are never candidates; the left, right and top edges are each inset by
		// constants79[7].
		int left = World.cameraX + constants79[7];
		int right = World.cameraX + BackgroundScene.screenWidth2 - constants79[7];
		int top = World.cameraY + constants79[7];
		int bottom = World.cameraY + World.visible;
		// Mode.frameCount and Mode.lastMove choose the branch: this one scans particles, actors,
		// tiles, then nodes, and applies no team filter to nodes.
		if(isNotEqual(Mode.frameCount, constants79[17]) && isNotEqual(Mode.lastMove, constants79[256])) {
			for(int i = constants79[0]; isBelow(i, World.particles.size()); ++i) {
				Particle3 particle = (Particle3) World.particles.elementAt(i);
				// Particles are placed by targetX and startY.
				if(isBelow(left, particle.targetX) && isBelow(particle.targetX, right) && isBelow(top, particle.startY) && isBelow(particle.startY, bottom)) {
					animator.addElement(particle);
					if(isNonNull(owner) && isNonZero45(particle.equals(owner) ? 1 : 0))
						nextIndex = animator.size();
				}
			}
			for(int i = constants79[0]; isBelow(i, World.actors.size()); ++i) {
				Actor5 actor = (Actor5) World.actors.elementAt(i);
				// Each paired clause drops actors whose frameCount2 equals a listed entry while
				// the instance's alpha equals the paired entry; the last pair drops frameCount2
				// constants79[263] in phase constants79[5] unless canMove() is true. Actors must
				// also have a nonzero phase other than constants79[9] and are placed by currentX
				// and accumX.
				if((!intEquals(actor.frameCount2, constants79[191]) || isNotEqual(GameState3.getInstance().alpha, constants79[4])) &&
						(!intEquals(actor.frameCount2, constants79[258]) || isNotEqual(GameState3.getInstance().alpha, constants79[1])) &&
						(!intEquals(actor.frameCount2, constants79[76]) || isNotEqual(GameState3.getInstance().alpha, constants79[4])) &&
						(!intEquals(actor.frameCount2, constants79[257]) || isNotEqual(GameState3.getInstance().alpha, constants79[4])) &&
						(!intEquals(actor.frameCount2, constants79[77]) || isNotEqual(GameState3.getInstance().alpha, constants79[1])) &&
						(!intEquals(actor.frameCount2, constants79[259]) || isNotEqual(GameState3.getInstance().alpha, constants79[1])) &&
						(!intEquals(actor.frameCount2, constants79[260]) || isNotEqual(GameState3.getInstance().alpha, constants79[4])) &&
						(!intEquals(actor.frameCount2, constants79[261]) || isNotEqual(GameState3.getInstance().alpha, constants79[1])) &&
						(!intEquals(actor.frameCount2, constants79[262]) || isNotEqual(GameState3.getInstance().alpha, constants79[2])) &&
						(!intEquals(actor.frameCount2, constants79[263]) || !intEquals(actor.phase, constants79[5]) || isNonZero45(actor.canMove() ? 1 : 0)) &&
						isNotEqual(actor.phase, constants79[9]) && isNonZero45(actor.phase) && isBelow(left, actor.originX) && isBelow(actor.originX, right) && isBelow(top, actor.originY2) && isBelow(actor.originY2, bottom)) {
					animator.addElement(actor);
					if(isNonNull(anchor) && isNonZero45(actor.equals(anchor) ? 1 : 0))
						nextIndex = animator.size();
				}
			}
			for(int i = constants79[0]; isBelow(i, World.tiles.size()); ++i) {
				TileRenderer3 tile = (TileRenderer3) World.tiles.elementAt(i);
				// Tiles whose busy equals constants79[53] are skipped.
				if(isNotEqual(tile.busy, constants79[53]) && isBelow(left, tile.originX) && isBelow(tile.originX, right) && isBelow(top, tile.originY2) && isBelow(tile.originY2, bottom)) {
					animator.addElement(tile);
					if(isNonNull(anchorFocus) && isNonZero45(tile.equals(anchorFocus) ? 1 : 0))
						nextIndex = animator.size();
				}
			}
			for(int i = constants79[0]; isBelow(i, World.characters.size()); ++i) {
				GameState3 character = (GameState3) World.characters.elementAt(i);
				// Nodes that are visible4, flipped, or in state constants79[53] are never
				// candidates.
				if(isZero63(character.visible4 ? 1 : 0) && isNotEqual(character.state, constants79[53]) && isZero63(character.flipped ? 1 : 0) && isBelow(left, character.originX) && isBelow(character.originX, right) && isBelow(top, character.originY2) && isBelow(character.originY2, bottom)) {
					animator.addElement(character);
					if(isNonNull(hoveredNode) && isNonZero45(character.equals(hoveredNode) ? 1 : 0))
						nextIndex = animator.size();
				}
			}
			// Example: with candidates [p, a, t] and the current target a at index 1, nextIndex
			// is 2, so t is chosen; with t as the target, nextIndex is 3, which is not below the
			// size of 3, so it wraps.
			if(isPositive(animator.size())) {
				if(isAtLeast(nextIndex, animator.size()))
					nextIndex = constants79[0];
				// The concrete type of the chosen candidate decides which target field is filled;
				// the others are nulled (and clearTarget is run) so only one target remains.
				if(isNonZero45(animator.elementAt(nextIndex) instanceof Actor5 ? 1 : 0)) {
					anchor = (Actor5) animator.elementAt(nextIndex);
					clearTarget();
					hoveredNode = null;
					owner = null;
					targetSelected = constants79[9] != 0;
				} else if(isNonZero45(animator.elementAt(nextIndex) instanceof TileRenderer3 ? 1 : 0)) {
					anchor = null;
					clearTarget();
					anchorFocus = (TileRenderer3) animator.elementAt(nextIndex);
					hoveredNode = null;
					owner = null;
					targetSelected = constants79[9] != 0;
				} else if(isNonZero45(animator.elementAt(nextIndex) instanceof GameState3 ? 1 : 0)) {
					anchor = null;
					clearTarget();
					hoveredNode = (GameState3) animator.elementAt(nextIndex);
					owner = null;
					targetSelected = constants79[9] != 0;
				} else if(isNonZero45(animator.elementAt(nextIndex) instanceof Particle3 ? 1 : 0)) {
					anchor = null;
					clearTarget();
					hoveredNode = null;
					owner = (Particle3) animator.elementAt(nextIndex);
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
			if(isNotEqual(Mode.lastMove, constants79[76]) && isNotEqual(Mode.lastMove, constants79[265]))
				for(int i = constants79[0]; isBelow(i, World.characters.size()); ++i) {
					GameState3 character = (GameState3) World.characters.elementAt(i);
					if(isZero63(character.visible4 ? 1 : 0) && isNotEqual(character.state, constants79[53]) && isZero63(character.flipped ? 1 : 0) && isBelow(left, character.originX) && isBelow(character.originX, right) && isBelow(top, character.originY2) && isBelow(character.originY2, bottom))
						if(isNotEqual(Mode.lastMove, constants79[256])) {
							if(isNotEqual(character.alpha, GameState3.getInstance().alpha) && isNotEqual(character.state, constants79[22]) && isNotEqual(character.state, constants79[1])) {
								animator.addElement(character);
								if(isNonNull(hoveredNode) && isNonZero45(character.equals(hoveredNode) ? 1 : 0)) {
									nextIndex = animator.size();
									continue;
								}
							}
						} else if(!isZero63(instance.alpha)) {
							if(intEquals(instance.controller.count, constants79[2])) {
								// When controller.count is constants79[2], a node with the same
								// alpha is kept only while its state is constants79[22] or
								// constants79[1].
								if(intEquals(instance.alpha, character.alpha)) {
									if(isNotEqual(character.state, constants79[22]) && !intEquals(character.state, constants79[1])) {
										continue;
									}
									animator.addElement(character);
									if(isNonNull(hoveredNode) && isNonZero45(character.equals(hoveredNode) ? 1 : 0)) {
										nextIndex = animator.size();
										continue;
									}
								} else if((!intEquals(instance.alpha, constants79[4]) || !isNotEqual(character.alpha, constants79[1]) || !isNotEqual(character.alpha, constants79[2]) || intEquals(character.alpha, constants79[3])) &&
										(!intEquals(instance.alpha, constants79[1]) || !isNotEqual(character.alpha, constants79[4]) || !isNotEqual(character.alpha, constants79[2]) || intEquals(character.alpha, constants79[3])) &&
										(!intEquals(instance.alpha, constants79[2]) || !isNotEqual(character.alpha, constants79[4]) || !isNotEqual(character.alpha, constants79[1]) || intEquals(character.alpha, constants79[3])) &&
										(!intEquals(instance.alpha, constants79[3]) || !isNotEqual(character.alpha, constants79[4]) || !isNotEqual(character.alpha, constants79[1]) || intEquals(character.alpha, constants79[2])) &&
										isNotEqual(character.state, constants79[22]) && isNotEqual(character.state, constants79[1])) {
									animator.addElement(character);
									if(isNonNull(hoveredNode) && isNonZero45(character.equals(hoveredNode) ? 1 : 0)) {
										nextIndex = animator.size();
										continue;
									}
								}
							} else {
								// The same alpha pairing applies for any other controller count,
								// but nodes sharing the instance's alpha are not given the
								// separate state rule above.
								if((!intEquals(instance.alpha, constants79[4]) || !isNotEqual(character.alpha, constants79[1]) || !isNotEqual(character.alpha, constants79[2]) || intEquals(character.alpha, constants79[3])) &&
										(!intEquals(instance.alpha, constants79[1]) || !isNotEqual(character.alpha, constants79[4]) || !isNotEqual(character.alpha, constants79[2]) || intEquals(character.alpha, constants79[3])) &&
										(!intEquals(instance.alpha, constants79[2]) || !isNotEqual(character.alpha, constants79[4]) || !isNotEqual(character.alpha, constants79[1]) || intEquals(character.alpha, constants79[3])) &&
										(!intEquals(instance.alpha, constants79[3]) || !isNotEqual(character.alpha, constants79[4]) || !isNotEqual(character.alpha, constants79[1]) || intEquals(character.alpha, constants79[2])) &&
										isNotEqual(character.state, constants79[22]) && isNotEqual(character.state, constants79[1])) {
									animator.addElement(character);
									if(isNonNull(hoveredNode) && isNonZero45(character.equals(hoveredNode) ? 1 : 0)) {
										nextIndex = animator.size();
										continue;
									}
								}
							}
						} else {
							animator.addElement(character);
							if(isNonNull(hoveredNode) && isNonZero45(character.equals(hoveredNode) ? 1 : 0))
								nextIndex = animator.size();
						}
				}
			else
				for(int i = constants79[0]; isBelow(i, World.characters.size()); ++i) {
					GameState3 character = (GameState3) World.characters.elementAt(i);
					if(isZero63(character.visible4 ? 1 : 0) && isNotEqual(character.state, constants79[53]) && isZero63(character.flipped ? 1 : 0) && isBelow(left, character.originX) && isBelow(character.originX, right) && isBelow(top, character.originY2) && isBelow(character.originY2, bottom)) {
						animator.addElement(character);
						if(isNonNull(hoveredNode) && isNonZero45(character.equals(hoveredNode) ? 1 : 0))
							nextIndex = animator.size();
					}
				}
			// Particles, actors and tiles follow with the same filters as the other branch, so in
			// this mode nodes come first in the cycle.
			for(int i = constants79[0]; isBelow(i, World.particles.size()); ++i) {
				Particle3 particle = (Particle3) World.particles.elementAt(i);
				if(isBelow(left, particle.targetX) && isBelow(particle.targetX, right) && isBelow(top, particle.startY) && isBelow(particle.startY, bottom)) {
					animator.addElement(particle);
					if(isNonNull(owner) && isNonZero45(particle.equals(owner) ? 1 : 0)) {
						nextIndex = animator.size();
						continue;
					}
				}
			}
			for(int i = constants79[0]; isBelow(i, World.actors.size()); ++i) {
				Actor5 actor = (Actor5) World.actors.elementAt(i);
				if((!intEquals(actor.frameCount2, constants79[191]) || isNotEqual(GameState3.getInstance().alpha, constants79[4])) &&
						(!intEquals(actor.frameCount2, constants79[76]) || isNotEqual(GameState3.getInstance().alpha, constants79[4])) &&
						(!intEquals(actor.frameCount2, constants79[257]) || isNotEqual(GameState3.getInstance().alpha, constants79[4])) &&
						(!intEquals(actor.frameCount2, constants79[258]) || isNotEqual(GameState3.getInstance().alpha, constants79[1])) &&
						(!intEquals(actor.frameCount2, constants79[77]) || isNotEqual(GameState3.getInstance().alpha, constants79[1])) &&
						(!intEquals(actor.frameCount2, constants79[259]) || isNotEqual(GameState3.getInstance().alpha, constants79[1])) &&
						(!intEquals(actor.frameCount2, constants79[260]) || isNotEqual(GameState3.getInstance().alpha, constants79[4])) &&
						(!intEquals(actor.frameCount2, constants79[261]) || isNotEqual(GameState3.getInstance().alpha, constants79[1])) &&
						(!intEquals(actor.frameCount2, constants79[262]) || isNotEqual(GameState3.getInstance().alpha, constants79[2])) &&
						(!intEquals(actor.frameCount2, constants79[263]) || !intEquals(actor.phase, constants79[5]) || isNonZero45(actor.canMove() ? 1 : 0)) &&
						isNotEqual(actor.phase, constants79[9]) && isNonZero45(actor.phase) && isBelow(left, actor.originX) && isBelow(actor.originX, right) && isBelow(top, actor.originY2) && isBelow(actor.originY2, bottom)) {
					animator.addElement(actor);
					if(isNonNull(anchor) && isNonZero45(actor.equals(anchor) ? 1 : 0))
						nextIndex = animator.size();
				}
			}
			for(int i = constants79[0]; isBelow(i, World.tiles.size()); ++i) {
				TileRenderer3 tile = (TileRenderer3) World.tiles.elementAt(i);
				if(isNotEqual(tile.busy, constants79[53]) && isBelow(left, tile.originX) && isBelow(tile.originX, right) && isBelow(top, tile.originY2) && isBelow(tile.originY2, bottom)) {
					animator.addElement(tile);
					if(isNonNull(anchorFocus) && isNonZero45(tile.equals(anchorFocus) ? 1 : 0))
						nextIndex = animator.size();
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
			if(isAtLeast(nextIndex, animator.size()))
				nextIndex = constants79[0];
			// Types are tested in node, tile, actor, particle order here; since each candidate has
			// one concrete type, the order does not change the result.
			if(isNonZero45(animator.elementAt(nextIndex) instanceof GameState3 ? 1 : 0)) {
				anchor = null;
				clearTarget();
				hoveredNode = (GameState3) animator.elementAt(nextIndex);
				owner = null;
				targetSelected = constants79[9] != 0;
			} else if(isNonZero45(animator.elementAt(nextIndex) instanceof TileRenderer3 ? 1 : 0)) {
				anchor = null;
				clearTarget();
				anchorFocus = (TileRenderer3) animator.elementAt(nextIndex);
				hoveredNode = null;
				owner = null;
				targetSelected = constants79[9] != 0;
			} else if(isNonZero45(animator.elementAt(nextIndex) instanceof Actor5 ? 1 : 0)) {
				anchor = (Actor5) animator.elementAt(nextIndex);
				clearTarget();
				hoveredNode = null;
				owner = null;
				targetSelected = constants79[9] != 0;
			} else if(isNonZero45(animator.elementAt(nextIndex) instanceof Particle3 ? 1 : 0)) {
				anchor = null;
				clearTarget();
				hoveredNode = null;
				owner = (Particle3) animator.elementAt(nextIndex);
				targetSelected = constants79[9] != 0;
			}
		}
	}

    // True when the origin lies inside one of the known segments.
    private boolean overlapsAny() {
        int count = Mode.segments.size();
        // Walks Mode.segments in order and stops at the first segment whose bounds pass all four
        // checks.
        for (int i = constants79[0]; isBelow(i, count); i = (byte) (i + constants79[9])) {
            ShortRect3 segment = (ShortRect3) Mode.segments.elementAt(i);
            if (isAtLeast(originX, segment.left) && isBelow(originX, segment.right) && isAtLeast(originY2, segment.top) && isBelow(originY2, segment.bottom)) {
                return (constants79[9] != 0);
            }
        }
        return (constants79[0] != 0);
    }

    // Merges matching entries and moves the remaining ones to the front of the array.
    public final void compactItems()
    {
        try
        {
            // vec holds only the spans that can merge; a merged span is later set to null here so
            // that it is never used again as first.
            SyncVector4 vec = new SyncVector4();
            int i;
            for(i = constants79[0]; isBelow(i, active.length); i -= -1)
            {
                TimeSpan span;
                // A span joins only if it is non-null, its reference is enabled and it is not
                // dirty.
                if(isNonNull(span = active[i]) && isNonZero45(span.reference.enabled ? 1 : 0) && isZero63(span.dirty ? 1 : 0))
                    vec.addElement(span);
            }
            for(i = constants79[0]; isBelow(i, vec.size()); i -= -1)
            {
                TimeSpan first;
                if(isNonNull(first = (TimeSpan)vec.elementAt(i)))
                    for(int j = i + constants79[9]; isBelow(j, vec.size()); j -= -1)
                    {
                        TimeSpan other;
                        // Two spans match when their references are equal and their active flags
                        // agree; the earlier one in vec absorbs the later.
                        if(isNonNull(other = (TimeSpan)vec.elementAt(j)) && isNonZero45(first.reference.equals(other.reference) ? 1 : 0) && intEquals(first.active ? 1 : 0, other.active ? 1 : 0))
                        {
                            // For example, lookAhead values of 3 and 5 leave 8 on first. The next
                            // line relies on other.sequence being other's index in active.
                            first.lookAhead += other.lookAhead;
                            active[other.sequence] = null;
                            vec.setElementAt(null, j);
                        }
                    }

            }

            // Moves each non-null entry down to the first null slot below it and updates its
            // sequence. For example, [A, null, B] becomes [A, B, null] with B.sequence set to 1.
            for(int k = constants79[0]; isBelow(k, active.length); k -= -1)
                if(isNonNull(active[k]))
                {
                    for(int l = constants79[0]; isBelow(l, k); l++)
                        if(isNull(active[l]))
                        {
                            active[l] = active[k];
                            active[l].sequence = l;
                            active[k] = null;
                            break;
                        }
                }

        }
        catch(Exception exception)
        {
            // Any exception stops the work where it is, so active may keep merges that were not
            // yet compacted, and the RemoteConfig.keys entry at constants79[24] is logged.
            exception.printStackTrace();
            Log3.write(RemoteConfig.keys[constants79[24]]);
            return;
        }
    }

    private static boolean isZero63(int j)
    {
        return j == 0;
    }

    // Resets the flags of all entries and marks those that qualify.
    private static void markEdges(TimeSpan span, int budget)
    {
        // Counts how many constants79[12] tokens were flagged, so that no more than budget of them are
        // flagged. A null span or null entries leaves everything unchanged.
        int index = constants79[0];
        if (isNonNull(span) && isNonNull(span.entries)) {
	        for (int i = constants79[0]; isBelow(i, span.entries.size()); i -= -1) {
	            Caption txtItem;
	            (txtItem = (Caption) span.entries.elementAt(i)).kind = (byte) constants79[0];
	            
	            if (intEquals(txtItem.token.column, constants79[12])) {
	            	if (isBelow(index, budget))
	                {
	                    txtItem.kind = (byte) constants79[9];
	                    index++;
	                }
	            } else if (intEquals(txtItem.token.column, constants79[17]) && isAtLeast(span.baseOffset, constants79[4])) {
	            	txtItem.kind = (byte) constants79[9];
	            } else if (intEquals(txtItem.token.column, constants79[4]) && isAtLeast(span.baseOffset, constants79[5])) {
	            	txtItem.kind = (byte) constants79[9];            	
	            } else if (intEquals(txtItem.token.column, constants79[1]) && isAtLeast(span.baseOffset, constants79[10])) {
	            	txtItem.kind = (byte) constants79[9];
	            } else if (intEquals(txtItem.token.column, constants79[2]) && isAtLeast(span.baseOffset, constants79[22])) {
	            	txtItem.kind = (byte) constants79[9];
	            } else if (intEquals(txtItem.token.column, constants79[3]) && isAtLeast(span.baseOffset, constants79[45])) {
	            	txtItem.kind = (byte) constants79[9];
	            }
	        }
        }
    }

    private void drawItem(ScaledCanvas4 g, int dx, int dy, int mode, TileMap tileMap)
    {
        int zOff = constants79[0];
        // When the state and animState checks pass, zOff is animState shifted left by constants79[9];
        // otherwise it stays at constants79[0].
        if((!isNotEqual(state, constants79[9]) || intEquals(state, constants79[2])) && isBelow(animState, constants79[9]))
            zOff = animState << constants79[9];

        // With no TileMap nothing is drawn, although zOff has already been worked out.
        if (!isNonNull(tileMap))
			return;
        if (isNonZero45(bordered ? 1 : 0))
        {
            // The horizontal shift depends on direction. The bordered branch then resets zOff to
            // the unshifted animState under the same condition.
            int shift = constants79[69];
            if (intEquals(direction, constants79[9]))
                shift = constants79[12];
            if((!isNotEqual(state, constants79[9]) || intEquals(state, constants79[2])) && isBelow(animState, constants79[9]))
                zOff = animState;
            int x = dx + leftInset() + shift;
            int y = dy + zOff - computeOffsetIndex() + extraOffset - computeOffsetIndex();
            int tpl;
            // For states other than constants79[9] and constants79[2], the template steps by offsetY in
            // units of constants79[37]; otherwise computeOffset() supplies it.
            if(isNotEqual(state, constants79[9]) && isNotEqual(state, constants79[2]))
                tpl = constants79[1] + offsetY * constants79[37];
            else
                tpl = computeOffset();
            // The last argument to paintTile is chosen by direction, in the same way in every
            // branch.
            tileMap.paintTile(g, x, y, tpl, intEquals(direction, constants79[9]) ? constants79[0] : constants79[12]);
	    }
        else
	    if (isNonZero45(visible3 ? 1 : 0))
        {
            int x = dx + leftInset();
            int y = dy + zOff - computeOffsetIndex() - computeOffsetIndex();
            int tpl;
            if(isNotEqual(state, constants79[9]) && isNotEqual(state, constants79[2]))
                tpl = constants79[1] + offsetY * constants79[37];
            else
                tpl = computeOffset();
            tileMap.paintTile(g, x, y, tpl, intEquals(direction, constants79[9]) ? constants79[0] : constants79[12]);
	    }
        else if(isNonZero45(blocked ? 1 : 0)) 
        {
            int x = dx + leftInset();
            int y = dy + zOff - computeOffsetIndex() - computeOffsetIndex();
            int tpl;
            if(isNotEqual(state, constants79[9]) && isNotEqual(state, constants79[2]))
                tpl = constants79[1] + offsetY * constants79[37];
            else
                tpl = computeOffset();
            tileMap.paintTile(g, x, y, tpl, intEquals(direction, constants79[9]) ? constants79[0] : constants79[12]);
        }
        else if(isGreaterThan(flags, constants79[28]))
        {
            // In the flags branch defaultOffsetX is added to x and zOff is left out of y.
            int x = dx + leftInset() + defaultOffsetX;
            int y = dy - computeOffsetIndex() - computeOffsetIndex();
            int tpl = computeOffset();
            tileMap.paintTile(g, x, y, tpl, intEquals(direction, constants79[9]) ? constants79[0] : constants79[12]);
        } else
        {
            // The fallback leaves out zOff and subtracts computeOffsetIndex only once, with
            // computeOffset as the frame.
            int x = dx + leftInset();
            int y = dy - computeOffsetIndex();
            int tpl = computeOffset();
            tileMap.paintTile(g, x, y, tpl, intEquals(direction, constants79[9]) ? constants79[0] : constants79[12]);
        }
    }

    // Advances the position by one tick and resolves collisions against the tile map.
    private void update2() {
        // Once the next row would reach mapHeight, both speeds take constants79[0] and the timers
        // reset, so nothing else in this tick runs.
        if (isAtLeast(this.originY2 + constants79[4], Mode.bottomLimit)) {
            this.resetTimers();
            this.count2 = constants79[0];
            this.bounceOffset = this.count2;
        } else {
            // Runs only on rows aligned to constants79[54], where the tile bits masked by
            // constants79[12] equal that mask. An active actor stops and returns at once. An
            // inactive one is reset and its two slots are written, and it keeps moving.
            if (isZero63(this.originY2 % constants79[54]) && intEquals(Mode.tileFlagsAt(this.originX2, this.originY2) & constants79[12], constants79[12])) {
                if (isNonZero45(this.activeFlag ? 1 : 0)) {
                    this.count2 = constants79[0];
                    this.animTick = constants79[0];
                    this.bounceOffset = this.count2;
                    this.frameCount = constants79[0];
                    this.resetTimers();
                    return;
                } else {
                    this.resetState();
                    this.animState = constants79[0];
                    BackgroundScene.getInstance().reserveSlotAt(constants79[28], this.originX2 - constants79[51], this.originY2);
                    BackgroundScene.getInstance().reserveSlotAt(constants79[9], this.originX2 - constants79[5], this.originY2);
                }
            }
            // This is the default pose, and the checks below may replace it.
            this.animState = constants79[10];
            this.originX2 += this.bounceOffset;
            if (isZero63(this.activeFlag ? 1 : 0) && isNonNull(this.channel)) {
                // a is the horizontal distance left to channel.left. For example, with left 100
                // and originX2 96, a is 4. A bounceOffset that fails isNonNegative is then
                // replaced by 4, so the actor turns toward the target. When a is 0, the offset
                // becomes 0 and horizontal motion stops.
                int a = this.channel.left - this.originX2;
                if (isPositive(a)) {
                    if (isGreaterThan(this.bounceOffset, a)) {
                        this.bounceOffset = a;
                    }
                    if (!isNonNegative(this.bounceOffset)) {
                        this.bounceOffset = a;
                    }
                } else if (isNegative(a)) {
                    if (isBelow(this.bounceOffset, a)) {
                        this.bounceOffset = a;
                    }
                    if (!isZeroOrNegative(this.bounceOffset)) {
                        this.bounceOffset = a;
                    }
                } else {
                    this.bounceOffset = a;
                }
            }
            // The vertical step comes before the speed change, so the new speed takes effect on
            // the next tick. count2 grows by constants79[9] only while isBelow reports it under
            // constants79[33].
            this.originY2 += this.count2;
            if (isBelow(this.count2, constants79[33])) {
                this.count2 += constants79[9];
            }
            // maxHp picks which side is probed: pitch is added on one side and subtracted on the
            // other. A blocking tile at the probed column snaps originX2 to that column's
            // Mode.snapToTile, offset by pitch, and zeroes horizontal speed.
            if (intEquals(this.maxHp, constants79[9])) {
                if (intEquals(Mode.tileFlagsAt(this.originX2 + this.pitch, this.originY2 - constants79[9]) & constants79[4], constants79[4])) {
                    if (isAbove(this.originX2, Mode.snapToTile(this.originX2 + this.pitch) + constants79[10])) {
                        this.originX2 = Mode.snapToTile(this.originX2 + this.pitch) - this.pitch;
                        this.bounceOffset = constants79[0];
                    }
                }
            } else {
                if (intEquals(Mode.tileFlagsAt(this.originX2 - this.pitch, this.originY2 - constants79[9]) & constants79[5], constants79[5])) {
                    if (isAtLeast(this.originX2, Mode.snapToTile(this.originX2 - this.pitch) + constants79[10])) {
                        this.originX2 = Mode.snapToTile(this.originX2 + constants79[54] - this.pitch) + this.pitch;
                        this.bounceOffset = constants79[0];
                    }
                }
            }
            if (isGreaterThan(this.count2, constants79[4])) {
                // A zero pending never blocks landing. A nonzero pending allows it only when
                // isAbove holds against Mode.snapToTile of the row below.
                if (!isNonZero45(this.pendingNumber) || isAbove(this.pendingNumber, Mode.snapToTile(this.originY2 + constants79[17]))) {
                    if (intEquals(Mode.tileFlagsAt(this.originX2, this.originY2 + constants79[17]) & constants79[12], constants79[12])) {
                        if (isNonZero45(this.activeFlag ? 1 : 0)) {
                            // Snapping to tileFloor before the slot writes means both slots record
                            // the landed row rather than the row inside the tile.
                            this.originY2 = Mode.snapToTile(this.originY2 + constants79[17]);
                            this.count2 = constants79[0];
                            this.animTick = constants79[0];
                            this.bounceOffset = this.count2;
                            this.frameCount = constants79[0];
                            this.pendingNumber = constants79[0];
                            this.resetTimers();
                            BackgroundScene.getInstance().reserveSlotAt(constants79[28], this.originX2 - constants79[51], this.originY2);
                            BackgroundScene.getInstance().reserveSlotAt(constants79[9], this.originX2 - constants79[5], this.originY2);
                            return;
                        } else {
                            this.resetState();
                            this.originY2 = Mode.snapToTile(this.originY2 + constants79[17]);
                            this.animState = constants79[0];
                            BackgroundScene.getInstance().reserveSlotAt(constants79[28], this.originX2 - constants79[51], this.originY2);
                            BackgroundScene.getInstance().reserveSlotAt(constants79[9], this.originX2 - constants79[5], this.originY2);
                            return;
                        }
                    }
                }
            }
            if (intEquals(this.frameCount, constants79[9])) {
                if (intEquals(this.count2, constants79[17])) {
                    this.animState = constants79[8];
                } else {
                    if (intEquals(this.count2, constants79[12])) {
                        this.animState = constants79[5];
                    } else if (intEquals(this.count2, constants79[9])) {
                        this.animState = constants79[6];
                    } else {
                        if (isZero63(this.count2)) {
                            this.animState = constants79[7];
                        }
                    }
                }
            } else {
                this.animState = constants79[10];
            }
            if (isGreaterThan(this.count2, constants79[2])) {
                // When the solid test and the remainder test both pass, originY2 is snapped via
                // Mode.snapToTile and state changes. bounceOffset becomes maxHp shifted left by
                // constants79[9], and count2 is shifted right by constants79[12].
                if (isNonZero45(Mode.hasTileFlag(this.originX2, this.originY2, constants79[25]) ? 1 : 0)) {
                    if (isGreaterThan(this.originY2 % Mode.tileSize, constants79[5])) {
                        this.originY2 = Mode.snapToTile(this.originY2) + constants79[5];
                        this.state = constants79[7];
                        this.bounceOffset = this.maxHp << constants79[9];
                        this.count2 >>= constants79[12];
                        this.originY2 = Mode.snapToTile(this.originY2) + constants79[10];
                    }
                }
            }
            // Only inactive actors reach these checks. Standing on a tile whose masked bits match
            // sets the resting pose, and the channel.top test can end the tick through
            // resetState.
            if (isZero63(this.activeFlag ? 1 : 0)) {
                if (intEquals(Mode.tileFlagsAt(this.originX2, this.originY2 + constants79[9]) & constants79[12], constants79[12])) {
                    this.animState = constants79[0];
                }
                if (isNonNull(this.channel)) {
                    if (isGreaterThan(this.originY2, this.channel.top)) {
                        resetState();
                        return;
                    }
                }
            }
        }
    }

    /**
     * The shared instance gets active and ready from whether constants79[9] is nonzero, and is
     * stamped with the creation time.
     */
    /**
     * Part table of a look code (World.frames), or one with empty parts while it is not loaded; the
     * select and create screens draw it.
     */
    public static SlotTable3 getTemplate(byte code) {
        if (code >= 0 && code < World.frames.length && World.frames[code] != null) {
            return World.frames[code];
        }
        SlotTable3 table = new SlotTable3(0);
        for (int i = 0; i < table.slots.length; i++) {
            table.slots[i] = new Slot3();
        }
        return table;
    }

    public static GameState3 getInstance() {
        if (isNull(instance)) {
            instance = new GameState3();
            // The shared instance is the player of this client (update() reads the flag); the
            // camera follows it.
            instance.isLocalPlayer = true;
            instance.cameraFollow = true;
            instance.activeFlag = (constants79[9] != 0);
            instance.isReady = (constants79[9] != 0);
            instance.created = System.currentTimeMillis();
        }
        return instance;
    }

    private static boolean isNonNull(Object value) {
        return value != null;
    }

    /**
     * A flags test at constants79[28] returns false right away. Otherwise the result is true only
     * when slots, the entry at constants79[4] and its layers are all non-null and layers.flags
     * passes all four isNotEqual checks. Any failed check yields constants79[0]. slots must be
     * long enough for that index.
     */
    public final boolean isActive() {
        int result;
        if (isGreaterThan(this.flags, constants79[28])) {
            result = constants79[0];
            return result != 0;
        }
        if (isNonNull(this.slots) && isNonNull(this.slots[constants79[4]])) {
            if (isNonNull(this.slots[constants79[4]].reference)) {
                if (isNotEqual(this.slots[constants79[4]].reference.key, constants79[42])) {
                    if (isNotEqual(this.slots[constants79[4]].reference.key, constants79[74])) {
                        if (isNotEqual(this.slots[constants79[4]].reference.key, constants79[55])) {
                            if (isNotEqual(this.slots[constants79[4]].reference.key, constants79[44])) {
                                result = constants79[9];
                            } else {
                                result = constants79[0];
                            }
                        } else {
                            result = constants79[0];
                        }
                    } else {
                        result = constants79[0];
                    }
                } else {
                    result = constants79[0];
                }
            } else {
                result = constants79[0];
            }
        } else {
            result = constants79[0];
        }
        return (result & 1) != 0;
    }

    /**
     * Falls back to constants79[0] while no activeNode is set.
     */
    public int getDepth() {
        if (isNonNull(this.activeNode)) {
            return this.activeNode.getCurrentFrame();
        }
        return constants79[0];
    }

    /**
     * Order matters: bottomY is set first, then the default frame, and updateFlags runs last so
     * align reflects the current blockCount.
     */
    public final void resetState() {
        this.bottomY = ((short) constants79[53]);
        this.setDefaultFrame();
        this.updateFlags();
    }

    /**
     * Restores currentHp and currentMp from their initial values and zeroes the phase and frame
     * counters. Effects are spawned only after that, so they see the restarted state. It then
     * clears pendingTask on the current World, which must be a World.
     */
    public final void init() {
        this.currentHp = this.initialHp;
        this.currentMp = this.initialMp;
        this.resetTimers();
        int i = constants79[0];
        this.phaseIndex = i;
        this.frameCount = i;
        this.animTick = i;
        TimedEffect2.spawnOn(constants79[33], this, constants79[12]);
        World.getInstance().pendingTask = null;
    }

    /**
     * When this actor is active, it sets the shared paused flag and gives every actor in
     * World.actors the width2 value constants79[277].
     */
    private void reset(short mode, short phase) {
        if (isNonZero45(this.activeFlag ? 1 : 0)) {
            paused = (constants79[9] != 0);
            for (int i = constants79[0]; isBelow(i, World.actors.size()); ++i) {
                ((GameState3)World.actors.elementAt(i)).width2 = constants79[277];
            }
        }
        this.state = constants79[1];
        // The short mode and phase are widened into frameCount and phaseIndex. frameCount later
        // gates which pose update2 chooses.
        this.frameCount = mode;
        this.phaseIndex = phase;
        this.animTick = constants79[0];
        this.duration = constants79[277];
        this.width2 = constants79[277];
        this.currentHp = constants79[0];
    }

    /**
     * align takes constants79[6] only when blockCount is zero, and constants79[0] otherwise.
     */
    public final void updateFlags() {
        if (isZero63(this.blockCount)) {
            this.align = ((short) constants79[6]);
        } else {
            this.align = ((short) constants79[0]);
        }
    }

    /**
     * Linear scan that returns the first actor whose serverId matches, so among duplicates the
     * lowest index wins. It returns constants79[28] when none matches.
     */
    public static int findIndex(int value) {
        for (int i = constants79[0]; isBelow(i, World.actors.size()); ++i) {
            if (intEquals(((GameState3)World.actors.elementAt(i)).serverId, value)) {
                return i;
            }
        }
        return constants79[28];
    }

    /**
     * Any exception, such as an out-of-range slot or sequence index, is printed and ends the
     * update partway, so fields already read stay changed.
     */
    public final void readSlotState(Packet2 packet) {
        try {
            readState2(packet);

            getInstance().count = packet.getDataInput().readShort();
            getInstance().bonus = packet.getDataInput().readShort();

            int slotIndex = packet.getDataInput().readUnsignedByte();
            TimeSpan span;
            (span = this.slots[slotIndex]).state = constants79[17];
            // The cleared slot makes a later packet naming the same index hit null at the state
            // assignment.
            this.slots[slotIndex] = null;
            span.sequence = packet.getDataInput().readUnsignedByte();
            this.active[span.sequence] = span;

            if (intEquals(slotIndex, constants79[4])) {
                int flag = constants79[0];
                this.bordered = flag != 0;
                this.blocked = flag != 0;
                this.visible3 = flag != 0;
                this.dirty2 = flag != 0;
            }

            World.worldFlag = constants79[0] != 0;
            World.getInstance().refreshLayout();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public final void render2(ScaledCanvas4 canvas, int x, int y, int frame) {
        TileMap tile;
        if (isNonNull(tile = this.getTileMap(this.layer, constants79[0] != 0))) {
            tile.paintTile(canvas, x, y, this.offsetByStride(frame), constants79[0]);
        }
    }

    public final int computeSize() {
        // When BotLauncher.lootEnabled is set, its activeCount replaces the node's own size.
        if (isNonZero45(BotLauncher.lootEnabled ? 1 : 0)) {
            return BotLauncher.activeCount;
        }
        int size;
        if (isZero63(this.visible3 ? 1 : 0) && isZero63(this
                .blocked ? 1 : 0)) {
            size = this.baseSize;
        } else {
            size = this.baseSize + constants79[12];
        }

        return size;
    }

    private static int compareLongs(long first, long second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }

    /**
     * Advances this character by one frame; callers run it once per character per frame, and the
     * local player's part also sends packets, so its order of steps matters.
     */
    public void update() {
        // Only the local player is skipped while the client is frozen or a map transition runs;
        // remote characters keep animating, and no input or move packets leave during the
        // transition.
        if (isNonZero45(isLocalPlayer ? 1 : 0)
                && (!isZero63(BackgroundScene.frozen ? 1 : 0) || isNonZero45(transitioning ? 1 : 0))) {
            return;
        }
        // Advance the animation frames of the three appearance parts
        TileMap firstPart;
        // Each part advances only when its id is above constants79[28] and its tile map has a
        // sequence. The frame resets once it passes length minus the step, so as long as the step
        // is positive the index read next is always inside the sequence.
        if (isGreaterThan(firstPartId, constants79[28])
                && isNonNull(firstPart = getTileMap(firstPartId, constants79[0] != 0))
                && isNonNull(firstPart.sequence)) {
            firstPartFrame += constants79[9];
            if (isGreaterThan(firstPartFrame, firstPart.sequence.length - constants79[9])) {
                firstPartFrame = constants79[0];
            }
            // The chosen image id is stored per part, so a part with no sequence keeps the image
            // from its last valid frame.
            firstPartImage = firstPart.sequence[firstPartFrame];
        }
        TileMap secondPart;
        if (isGreaterThan(secondPartId, constants79[28])
                && isNonNull(secondPart = getTileMap(secondPartId, constants79[0] != 0))
                && isNonNull(secondPart.sequence)) {
            secondPartFrame += constants79[9];
            if (isGreaterThan(secondPartFrame, secondPart.sequence.length - constants79[9])) {
                secondPartFrame = constants79[0];
            }
            secondPartImage = secondPart.sequence[secondPartFrame];
        }
        TileMap thirdPart;
        if (isGreaterThan(thirdPartId, constants79[28])
                && isNonNull(thirdPart = getTileMap(thirdPartId, constants79[0] != 0))
                && isNonNull(thirdPart.sequence)) {
            thirdPartFrame += constants79[9];
            if (isGreaterThan(thirdPartFrame, thirdPart.sequence.length - constants79[9])) {
                thirdPartFrame = constants79[0];
            }
            thirdPartImage = thirdPart.sequence[thirdPartFrame];
        }
        // Saved before any movement code below, so later code can compare the end position of this
        // frame with where it began.
        previousX = originX;
        previousY = originY2;
        TileMap effectMap;
        // The effect frame moves only on every constants79[17]-th frame, so it runs slower than
        // the part animations; the modulo keeps it a valid variant index.
        if (isZero63(BackgroundScene.frameCounter % constants79[17])
                && isNonNull(effectMap = getTileMap(effectId, constants79[9] != 0))
                && isNonZero45(effectMap.animated ? 1 : 0)) {
            effectFrame = (effectFrame + constants79[9]) % effectMap.variants.length;
        }
        // The companion is dropped as soon as the worn item at constants79[7] is gone, so it
        // cannot outlive that item.
        if (isNonNull(wornItems) && isNull(wornItems[constants79[7]])
                && isNonNull(companion)) {
            companion = null;
        }
        // Cycle the frames of the active auras
        if (isGreaterThan(auraId1, constants79[28])) {
            auraFrame1 = (auraFrame1 + constants79[9]) % constants79[7];
        }
        if (isGreaterThan(auraId2, constants79[28])) {
            auraFrame2 = (auraFrame2 + constants79[9]) % constants79[6];
        }
        if (isGreaterThan(auraId3, constants79[28])) {
            auraFrame3 = (auraFrame3 + constants79[9]) % constants79[7];
        }
        if (isGreaterThan(auraId4, constants79[28])) {
            auraFrame4 = (auraFrame4 + constants79[9]) % constants79[7];
        }
        if (isGreaterThan(auraId5, constants79[28])) {
            auraFrame5 = (auraFrame5 + constants79[9]) % constants79[7];
        }
        if (isGreaterThan(auraId6, constants79[28])) {
            auraFrame6 = (auraFrame6 + constants79[9]) % constants79[7];
        }
        if (isGreaterThan(auraId7, constants79[28])) {
            auraFrame7 = (auraFrame7 + constants79[9]) % constants79[7];
        }
        int deltaY;
        // Report the local player's position when it has changed
        if (isNonZero45(isLocalPlayer ? 1 : 0) && isPositive(currentHp)) {
            int deltaX = absDifference(sentX, originX);
            deltaY = absDifference(sentY, originY2);
            // A move packet is queued when either delta is positive and at least 250 ms have
            // passed, or a sync is forced. For example, a move 100 ms after the last send waits,
            // and the same move at 260 ms is queued.
            if ((!isZeroOrNegative(deltaX) || isPositive(deltaY))
                    && (!isNegative(compareLongs(System.currentTimeMillis() - lastMoveSentTime, 250L))
                    || isNonZero45(World.forceSync ? 1 : 0))) {
                moveDirty = constants79[9] != 0;
            }
            // moveDirty may also have been set on earlier ticks by the exit and stop handling, so
            // a packet can go out here even if the player did not move this tick.
            if (isNonZero45(moveDirty ? 1 : 0)) {
                // Clearing the flag before sending limits the report to one packet per dirty mark,
                // and sentX and sentY become the new baseline for the next comparison.
                moveDirty = constants79[0] != 0;
                PacketSender4.getInstance().sendPosition(originX, originY2);
                lastMoveSentTime = System.currentTimeMillis();
                sentX = originX;
                sentY = originY2;
            }
        }
        // With no positive effect, the effect timer and step go back to their start, so a later
        // effect begins at its first step.
        if (isZeroOrNegative(effectId)) {
            effectTimer = constants79[0];
            effectStep = constants79[0];
        }
        // Keep the pet near its owner
        if (isNonNull(pet)) {
            if (isNonNull(pet)) {
                // The pet's owner is set to this character on every tick, so a pet moved between
                // characters follows its new owner from the next frame.
                pet.owner = this;
            }
            if (isNonNull(pet.getBehavior())
                    && intEquals(pet.getBehavior().mode, constants79[9])) {
                // In this mode the pet is only pulled back when it is farther away than its
                // template's follow range plus constants79[29]; inside that range it keeps its own
                // position.
                if (isGreaterThan(TrigTables2.distance(pet.originX, pet.originY2,
                        originX, originY2),
                        Actor5.templates[pet.kind].followRange + constants79[29])) {
                    // The x target shifts with frameCount modulo constants79[2], so the point the
                    // pet heads for changes as frames pass, while the y target sits
                    // constants79[30] above the owner.
                    pet.targetX = originX
                            + (constants79[17] - BackgroundScene.frameCounter % constants79[2]) * constants79[2];
                    pet.targetY = originY2 - constants79[30];
                    int deltaX = pet.targetX - pet.originX;
                    deltaY = pet.targetY
                            - pet.originY2;
                    // Deltas inside the band from constants79[32] to constants79[31] cause no
                    // move. Outside it the pet covers delta divided by constants79[7] each tick;
                    // with a gap of 40 and a divisor d it moves 40/d, then a fraction of what is
                    // left, so it slows as it gets close.
                    if (!isAbove(deltaX, constants79[31]) || isBelow(deltaX, constants79[32])) {
                        pet.originX += deltaX / constants79[7];
                    }
                    if (!isAbove(deltaY, constants79[31])
                            || isBelow(deltaY, constants79[32])) {
                        pet.originY2 += deltaY / constants79[7];
                    }
                }
                pet.update();
                "".length();
                if ((0x6b ^ 0x6f) < ((0xb4 ^ 0xa8) & ~(0x2a ^ 0x36))) {
                    return;
                }
            } else {
                // In any other mode, unless the pet is in state constants79[17], it is placed on
                // one side of the owner chosen by facing. Its height is set directly, while its x
                // eases in.
                if (isNotEqual(pet.state, constants79[17])) {
                    if (intEquals(direction, constants79[28])) {
                        pet.targetX = originX + constants79[33];
                        pet.targetY = originY2;
                        pet.direction = direction;
                        pet.originY2 = originY2 - constants79[33];
                        "".length();
                        if ((33 + 34 - -9 + 111 ^ 183 + 49 - 45 + 4) == 0) {
                            return;
                        }
                    } else {
                        pet.targetX = originX - constants79[33];
                        pet.targetY = originY2;
                        pet.direction = direction;
                        pet.originY2 = originY2 - constants79[33];
                    }
                    int deltaX = pet.targetX - pet.originX;
                    deltaY = pet.targetY
                            - pet.originY2;
                    // Inside the band the pet jumps straight onto the target x; outside it moves
                    // by a fraction, so small gaps close at once and large gaps close over several
                    // ticks.
                    if (isAbove(deltaX, constants79[31]) && isAtLeast(deltaX, constants79[32])) {
                        pet.originX += deltaX;
                        "".length();
                        if ("  ".length() == -" ".length()) {
                            return;
                        }
                    } else {
                        pet.originX += deltaX / constants79[7];
                    }
                    if (!isAbove(deltaY, constants79[31])
                            || isBelow(deltaY, constants79[32])) {
                        pet.originY2 += deltaY / constants79[7];
                    }
                }
                pet.update();
            }
        }
        // Keep the companion near its owner
        if (isNonNull(companion)) {
            if (isNonNull(companion) && isAtLeast(companion.kind, constants79[34])) {
                if (isNonNull(companion)) {
                    companion.owner = this;
                }
                // Kinds constants79[35] and constants79[36], or a behaviour in mode
                // constants79[9], take the hover branch below; all others are placed beside the
                // owner.
                if (isNotEqual(companion.kind, constants79[35])
                        && isNotEqual(companion.kind, constants79[36])
                        && (!isNonNull(companion.getBehavior())
                        || !intEquals(companion.getBehavior().mode, constants79[9]))) {
                    if (isNotEqual(companion.state, constants79[17])) {
                        if (intEquals(direction, constants79[28])) {
                            companion.targetX = originX + constants79[33];
                            companion.targetY = originY2;
                            companion.direction = direction;
                            companion.originY2 = originY2 - constants79[33];
                            "".length();
                            if ("   ".length() < 0) {
                                return;
                            }
                        } else {
                            companion.targetX = originX - constants79[33];
                            companion.targetY = originY2;
                            companion.direction = direction;
                            companion.originY2 = originY2 - constants79[33];
                        }
                        int deltaX = companion.targetX - companion.originX;
                        deltaY = companion.targetY
                                - companion.originY2;
                        if (isAbove(deltaX, constants79[31]) && isAtLeast(deltaX, constants79[32])) {
                            companion.originX += deltaX;
                            "".length();
                            if (((0x5a ^ 9) & ~(0xcc ^ 0x9f)) != 0) {
                                return;
                            }
                        } else {
                            companion.originX += deltaX / constants79[7];
                        }
                        if (!isAbove(deltaY, constants79[31])
                                || isBelow(deltaY, constants79[32])) {
                            companion.originY2 += deltaY / constants79[7];
                        }
                    }
                    companion.update();
                    "".length();
                    if ("  ".length() == 0) {
                        return;
                    }
                } else {
                    // In the hover branch only the target is set; nothing here moves the
                    // companion's position toward it, that is left to the companion's own update.
                    if (isNotEqual(companion.state, constants79[17])) {
                        companion.targetX = originX
                                + (constants79[17] - BackgroundScene.frameCounter % constants79[2]) * constants79[2];
                        companion.targetY = originY2 - constants79[30];
                    }
                    companion.update();
                    "".length();
                    if ((0x7d ^ 0x79) <= 0) {
                        return;
                    }
                }
            } else if (isNotEqual(companion.kind, constants79[35])
                    && isNotEqual(companion.kind, constants79[36])
                    && (!isNonNull(companion.getBehavior())
                    || isNotEqual(companion.getBehavior().mode, constants79[9]))) {
                // Companions below kind constants79[34] use the same side and hover placement
                // without having their owner set.
                if (isNotEqual(companion.state, constants79[17])) {
                    if (intEquals(direction, constants79[28])) {
                        companion.targetX = originX + constants79[33];
                        companion.targetY = originY2;
                        companion.direction = direction;
                        companion.originY2 = originY2 - constants79[33];
                        "".length();
                        if ("   ".length() > (0xa ^ 0xe)) {
                            return;
                        }
                    } else {
                        companion.targetX = originX - constants79[33];
                        companion.targetY = originY2;
                        companion.direction = direction;
                        companion.originY2 = originY2 - constants79[33];
                    }
                    int deltaX = companion.targetX - companion.originX;
                    deltaY = companion.targetY
                            - companion.originY2;
                    if (isAbove(deltaX, constants79[31]) && isAtLeast(deltaX, constants79[32])) {
                        companion.originX += deltaX;
                        "".length();
                        if (-" ".length() >= (0x28 ^ 0x69 ^ (0x5e ^ 0x1b))) {
                            return;
                        }
                    } else {
                        companion.originX += deltaX / constants79[7];
                    }
                    if (!isAbove(deltaY, constants79[31])
                            || isBelow(deltaY, constants79[32])) {
                        companion.originY2 += deltaY / constants79[7];
                    }
                }
                companion.update();
                "".length();
                if (-" ".length() != -" ".length()) {
                    return;
                }
            } else {
                // Unlike the hover branch above, this one also eases the companion toward the
                // target with the same dead band and divisor as the pet.
                if (isNotEqual(companion.state, constants79[17])) {
                    companion.targetX = originX
                            + (constants79[17] - BackgroundScene.frameCounter % constants79[2]) * constants79[2];
                    companion.targetY = originY2 - constants79[30];
                    int deltaX = companion.targetX - companion.originX;
                    deltaY = companion.targetY
                            - companion.originY2;
                    if (!isAbove(deltaX, constants79[31]) || isBelow(deltaX, constants79[32])) {
                        companion.originX += deltaX / constants79[7];
                    }
                    if (!isAbove(deltaY, constants79[31])
                            || isBelow(deltaY, constants79[32])) {
                        companion.originY2 += deltaY / constants79[7];
                    }
                }
                companion.update();
            }
        }
        // Cleared every tick and set again only while scanning the active effects below, so it
        // reflects just the effects present in this frame.
        inStatusEffect = constants79[0] != 0;
        // The flash counter falls only on every constants79[12]-th frame, so its duration scales
        // with that period.
        if (isPositive(flashCounter) && isZero63(BackgroundScene.frameCounter % constants79[12])) {
            flashCounter -= constants79[9];
            if (!isNotEqual(flashCounter, constants79[37]) || intEquals(flashCounter, constants79[30])) {
                flashCounter = (byte) constants79[0];
            }
        }
        // Triggers with id constants79[38] or constants79[39] are processed twice this tick, all
        // others once.
        if (isNonNull(currentTrigger) && (!isNotEqual(currentTrigger.info.id,
                constants79[38]) || intEquals(currentTrigger.info.id, constants79[39]))) {
            processTrigger();
        }
        processTrigger();
        if (isNonNull(companion)) {
            companion.update();
        }
        if (isNonNull(pet)) {
            pet.update();
        }
        if (isNonNull(emote)) {
            emote.update();
        }
        // Read the charge level from the options of the equipped weapon
        if (isNonNull(slots[constants79[4]])
                && isNonNull(slots[constants79[4]].entries)) {
            int i = constants79[0];
            while (isBelow(i, slots[constants79[4]].entries.size())) {
                Caption option;
                if (intEquals((option = (Caption) slots[constants79[4]].entries.elementAt(i)).token.count,
                        constants79[40])) {
                    chargeLevel = option.value;
                }
                i++;
                "".length();
                if (" ".length() < 0) {
                    return;
                }
            }
        }
        // Turning the charge effect off uses the same constants79[41] limit that turns it on, so
        // the effect tracks the current weapon.
        if (isNonZero45(chargeEffectOn ? 1 : 0) && isBelow(chargeLevel, constants79[41])) {
            chargeEffectOn = constants79[0] != 0;
        }
        // Spawn and advance the weapon particles
        if (isNonZero45(chargeEffectOn ? 1 : 0)) {
            if (intEquals(slots[constants79[4]].reference.key, constants79[42])
                    && isAtLeast(slots[constants79[4]].baseOffset, constants79[12])) {
                // When the body frame at index constants79[9] equals constants79[43], the particle
                // spawn height moves by constants79[1] on each tick this holds.
                if (intEquals(bodyFrames[constants79[9]], constants79[43])) {
                    int i = direction;
                    int i1 = constants79[9];
                    chargeFxY -= constants79[1];
                }
                SpriteAnimation particle;
                SpriteAnimation secondParticle;
                // The pair spawns offset from chargeFxX by constants79[4] and constants79[9], on
                // the left or right side depending on facing.
                if (isNotEqual(direction, constants79[9])) {
                    particle = new SpriteAnimation(chargeFxX - constants79[4], chargeFxY, constants79[0]);
                    secondParticle = new SpriteAnimation(chargeFxX - constants79[9], chargeFxY, constants79[0]);
                    "".length();
                    if ("  ".length() <= 0) {
                        return;
                    }
                } else {
                    particle = new SpriteAnimation(chargeFxX + constants79[4], chargeFxY, constants79[0]);
                    secondParticle = new SpriteAnimation(chargeFxX + constants79[9], chargeFxY, constants79[0]);
                }
                if (!intEquals(state, constants79[9])
                        || isNotEqual(state, constants79[2])) {
                    chargeParticles.addElement(particle);
                    chargeParticles.addElement(secondParticle);
                }
            }
            // Every particle advances one step and is removed once its frame reaches
            // constants79[2], which bounds each particle's lifetime.
            int i = constants79[0];
            while (isBelow(i, chargeParticles.size())) {
                SpriteAnimation particle;
                (particle = (SpriteAnimation) chargeParticles.elementAt(i)).advance();
                if (isAtLeast(particle.frameIndex, constants79[2])) {
                    chargeParticles.removeElementAt(i);
                }
                i++;
                "".length();
                if (-(0xb7 ^ 0xb3) > 0) {
                    return;
                }
            }
        } else if (isNonZero45(trailEffectOn ? 1 : 0)) {
            // Trail particles use weapon category constants79[44] and spawn at the two trail
            // points, but are added only in state constants79[12] or constants79[7] and only on
            // every constants79[17]-th frame.
            if (intEquals(slots[constants79[4]].reference.key, constants79[44])
                    && isAtLeast(slots[constants79[4]].baseOffset, constants79[12])) {
                SpriteAnimation particle;
                SpriteAnimation secondParticle;
                if (isNotEqual(direction, constants79[9])) {
                    particle = new SpriteAnimation(chargeFxX, chargeFxY, constants79[9]);
                    secondParticle = new SpriteAnimation(chargeFxX2, chargeFxY2, constants79[9]);
                    "".length();
                    if (null != null) {
                        return;
                    }
                } else {
                    particle = new SpriteAnimation(chargeFxX, chargeFxY, constants79[9]);
                    secondParticle = new SpriteAnimation(chargeFxX2, chargeFxY2, constants79[9]);
                }
                if ((!isNotEqual(state, constants79[12])
                        || intEquals(state, constants79[7]))
                        && isZero63(BackgroundScene.frameCounter % constants79[17])) {
                    chargeParticles.addElement(particle);
                    chargeParticles.addElement(secondParticle);
                }
            }
            int i = constants79[0];
            while (isBelow(i, chargeParticles.size())) {
                SpriteAnimation particle;
                (particle = (SpriteAnimation) chargeParticles.elementAt(i)).advance();
                if (isAtLeast(particle.frameIndex, constants79[2])) {
                    chargeParticles.removeElementAt(i);
                }
                i++;
                "".length();
                if ("  ".length() <= 0) {
                    return;
                }
            }
        } else {
            // With neither effect on, old particles still run to the end of their lifetime, so
            // switching an effect off fades it out rather than cutting it.
            int i = constants79[0];
            while (isBelow(i, chargeParticles.size())) {
                SpriteAnimation particle;
                (particle = (SpriteAnimation) chargeParticles.elementAt(i)).advance();
                if (isAtLeast(particle.frameIndex, constants79[2])) {
                    chargeParticles.removeElementAt(i);
                }
                i++;
                "".length();
                if (((6 ^ 0x3c) & ~(0x30 ^ 0xa)) != 0) {
                    return;
                }
            }
        }
        // Automatic HP item use
        if (isNonZero45(isLocalPlayer ? 1 : 0) && isNonZero45(autoHpEnabled ? 1 : 0)
                && isNull(World.activeDialog)
                && isBelow(currentHp, maxHp * autoHpThreshold / constants79[29])
                && isPositive(compareLongs(System.currentTimeMillis() - lastAutoHpTime, 2000L))
                && isNotEqual(state, constants79[22]) && isNotEqual(state, constants79[1])
                && isPositive(currentHp)) {
            // With no active effects, the inventory is scanned and World.useHpPotion runs once for
            // the first matching item, then the loop stops and the 2000 ms wait restarts.
            if (isZero63(activeEffects.size())) {
                int i = constants79[0];
                while (isBelow(i, inventory.length)) {
                    TimeSpan item = inventory[i];
                    if (!isNonNull(item) || !intEquals(item.reference.level, constants79[45])
                            || !intEquals(item.reference.key, autoHpThreshold)) {
                        i++;
                        "".length();
                        if (" ".length() > "  ".length()) {
                            return;
                        }
                        continue;
                    }
                    World.useHpPotion();
                    lastAutoHpTime = System.currentTimeMillis();
                    "".length();
                    if (-(0xb5 ^ 0xb1) > 0) {
                        return;
                    }
                    break;
                }
                "".length();
                if ("  ".length() == 0) {
                    return;
                }
            } else {
                // With effects active, a potion is used only if the scan reaches the last effect
                // without meeting one of type constants79[46]; such an effect stops the scan and
                // blocks the potion.
                int i = constants79[0];
                while (isBelow(i, activeEffects.size()) && isNotEqual(((EffectTrigger) getInstance().activeEffects
                        .elementAt(i)).effect.type, constants79[46])) {
                    if (intEquals(i, activeEffects.size() - constants79[9])) {
                        World.useHpPotion();
                        lastAutoHpTime = System.currentTimeMillis();
                    }
                    i++;
                    "".length();
                    if (" ".length() != " ".length()) {
                        return;
                    }
                }
            }
        }
        // Automatic use of the chosen item
        if (isNonZero45(isLocalPlayer ? 1 : 0) && isNonZero45(autoEatEnabled ? 1 : 0)
                && isZero63(BackgroundScene.frameCounter % constants79[7])
                && isZero63(World.busy ? 1 : 0) && isNotEqual(state, constants79[22])
                && isNotEqual(state, constants79[1]) && isPositive(currentHp)) {
            // With no active effects, a use request is sent for the first inventory slot holding
            // an item of type constants79[47] with id autoItemId; later matches are ignored.
            if (isZero63(activeEffects.size())) {
                int i = constants79[0];
                while (isBelow(i, inventory.length)) {
                    TimeSpan item = inventory[i];
                    if (!isNonNull(item) || !intEquals(item.reference.level, constants79[47])
                            || !intEquals(item.reference.key, autoItemId)) {
                        i++;
                        "".length();
                        if ((0x91 ^ 0x8f ^ (0x49 ^ 0x53)) > (0x55 ^ 0x1f ^ (0x50 ^ 0x1e))) {
                            return;
                        }
                        continue;
                    }
                    PacketSender4.getInstance().sendIntWithCheck(i);
                    "".length();
                    if (-" ".length() > " ".length()) {
                        return;
                    }
                    break;
                }
                "".length();
                if (-" ".length() != -" ".length()) {
                    return;
                }
            } else {
                // With effects active, the item is used only if every effect up to the last has a
                // non-zero type; one effect of type zero stops the scan before the inventory is
                // searched.
                int i = constants79[0];
                while (isBelow(i, activeEffects.size()) && isNonZero45(((EffectTrigger) getInstance().activeEffects
                        .elementAt(i)).effect.type)) {
                    if (intEquals(i, activeEffects.size() - constants79[9])) {
                        int slot = constants79[0];
                        while (isBelow(slot, inventory.length)) {
                            TimeSpan item = inventory[slot];
                            if (isNonNull(item) && intEquals(item.reference.level, constants79[47])
                                    && intEquals(item.reference.key, autoItemId)) {
                                PacketSender4.getInstance().sendIntWithCheck(slot);
                                "".length();
                                if (-"  ".length() >= 0) {
                                    return;
                                }
                                break;
                            }
                            slot++;
                            "".length();
                            if (((0xd1 ^ 0xb2) & ~(0x53 ^ 0x30)) < 0) {
                                return;
                            }
                        }
                    }
                    i++;
                    "".length();
                    if ("  ".length() <= 0) {
                        return;
                    }
                }
            }
        }
        // Automatically enter a trigger whose required effect is missing
        if (isNonZero45(isLocalPlayer ? 1 : 0) && isNonZero45(autoEnterEnabled ? 1 : 0)
                && isNull(World.activeDialog) && isZero63(Mode.loading ? 1 : 0)
                && isNotEqual(getInstance().state, constants79[22])
                && isNotEqual(getInstance().state, constants79[1]) && isPositive(currentHp)
                && isPositive(compareLongs(System.currentTimeMillis() - lastAutoEnterTime, 500L))) {
            int i = constants79[0];
            while (isBelow(i, triggers.size())) {
                int found = constants79[0];
                MapTrigger trigger = (MapTrigger) triggers.elementAt(i);
                // Candidates are unlocked triggers of kind constants79[12] whose id lies below
                // constants79[48] or above constants79[49].
                if ((!isAtLeast(trigger.info.id, constants79[48])
                        || isGreaterThan(trigger.info.id, constants79[49])) && isNonNull(trigger)
                        && intEquals(trigger.info.kind, constants79[12])
                        && isZero63(trigger.isLocked() ? 1 : 0)) {
                    int effectIndex = constants79[0];
                    // A trigger is entered only if no active effect has the template id the
                    // trigger requires.
                    while (isBelow(effectIndex, activeEffects.size())) {
                        EffectTrigger effect = (EffectTrigger) activeEffects.elementAt(effectIndex);
                        if (!isNonNull(effect)
                                || !intEquals(effect.effect.value, trigger.info.requiredId)) {
                            effectIndex++;
                            "".length();
                            if (((0xa7 ^ 0xb2) & ~(6 ^ 0x13)) != 0) {
                                return;
                            }
                            continue;
                        }
                        found = constants79[9];
                        "".length();
                        if ("   ".length() < 0) {
                            return;
                        }
                        break;
                    }
                    if (isZero63(found)) {
                        // Entering sends a packet and stops the player, and the break means only
                        // the first matching trigger is entered per check.
                        World.getInstance().enterTrigger(trigger, constants79[9] != 0, constants79[0] != 0);
                        PacketSender4.getInstance().sendCommand57();
                        stopMoving();
                        lastAutoEnterTime = System.currentTimeMillis();
                        "".length();
                        if (null != null) {
                            return;
                        }
                        break;
                    }
                }
                i++;
                "".length();
                if (((0x17 ^ 0xa) & ~(8 ^ 0x15)) < ((0x43 ^ 0x56) & ~(0x5a ^ 0x4f))) {
                    return;
                }
            }
        }
        // Automatic MP item use
        if (isNonZero45(isLocalPlayer ? 1 : 0) && isNonZero45(autoMpEnabled ? 1 : 0)
                && isNull(World.activeDialog)
                && isBelow(currentMp, maxMp * autoMpThreshold / constants79[29])
                && isZero63(BackgroundScene.frameCounter % constants79[4])
                && isNotEqual(state, constants79[22]) && isNotEqual(state, constants79[1])
                && isPositive(currentHp)) {
            World.useMpPotion();
        }
        // Follow the leader into a trigger close to both of them
        followBlock: {
            // The follow helper runs only on maps of type constants79[2], with a positive
            // leaderId, and while the local player is outside states constants79[22] and
            // constants79[1].
            if (isNonZero45(isLocalPlayer ? 1 : 0) && isNonZero45(followLeaderEnabled ? 1 : 0)
                    && intEquals(World.zoneType, constants79[2]) && isPositive(leaderId)
                    && isNotEqual(getInstance().state, constants79[22])
                    && isNotEqual(getInstance().state, constants79[1])) {
                // A leader not found by World.findCharacter ends the attempt for this tick without
                // any message.
                GameState3 leader = World.findCharacter(leaderId);
                if (isNonNull(leader) && (!isPositive(leader.currentHp)
                        || !isNotEqual(leader.state, constants79[22])
                        || !isNotEqual(leader.state, constants79[1]) || isNonZero45(forceFollow ? 1 : 0))) {
                    int i = constants79[0];
                    do {
                        if (!isBelow(i, triggers.size())) {
                            break followBlock;
                        }
                        MapTrigger trigger = (MapTrigger) getInstance().triggers.elementAt(i);
                        // Only the first trigger of kind constants79[4] is ever considered, since
                        // both outcomes below leave the block.
                        if (isNonNull(trigger) && intEquals(trigger.info.kind, constants79[4])) {
                            // The test uses the distance between this character and the leader,
                            // measured against the trigger's width and height, not each one's
                            // distance to the trigger.
                            if (isBelow(TrigTables2.abs(originX - leader.originX),
                                    trigger.getWidth()) && isBelow(TrigTables2.abs(originY2
                                    - leader.originY2), trigger.getHeight())) {
                                // On success the trigger becomes current, a follow request goes
                                // out, forceFollow is cleared so a forced follow happens once, and
                                // the player stops.
                                getInstance().currentTrigger = trigger;
                                World.getInstance().requestFollow(leaderId);
                                forceFollow = constants79[0] != 0;
                                stopMoving();
                                "".length();
                                if (" ".length() == 0) {
                                    return;
                                }
                                break followBlock;
                            }
                            // When the two are too far apart, a failure notice is shown and no
                            // request is sent.
                            MarqueeText.enqueueStyledText(StringConstants.followFailedText, constants79[33], TextRenderer2.defaultStyle);
                            "".length();
                            if (-" ".length() == "  ".length()) {
                                return;
                            }
                            break followBlock;
                        }
                        i++;
                        "".length();
                    } while (-" ".length() < "  ".length());
                    return;
                }
            }
        }
        // Apply the active effects to HP and MP
        if (isPositive(currentHp)) {
            int i = constants79[0];
            while (isBelow(i, activeEffects.size())) {
                EffectTrigger effect;
                // Effects of type zero or constants79[10] add their amount to both hp and mp;
                // types constants79[4] and constants79[46] add it to hp only.
                if (isNonZero45((effect = (EffectTrigger) activeEffects.elementAt(i)).effect.type)
                        && isNotEqual(effect.effect.type, constants79[10])) {
                    if (isNotEqual(effect.effect.type, constants79[4])
                            && isNotEqual(effect.effect.type, constants79[46])) {
                        if (intEquals(effect.effect.type, constants79[11])) {
                            if (isNonZero45(BackgroundScene.effectsEnabled ? 1 : 0)) {
                                // Type constants79[11] drains maxHp times constants79[17] divided
                                // by constants79[29] each tick, but hp is floored at
                                // constants79[9], so this drain alone never brings hp down to
                                // zero.
                                currentHp -= maxHp * constants79[17] / constants79[29];
                                if (isBelow(currentHp, constants79[9])) {
                                    currentHp = constants79[9];
                                    "".length();
                                    if (null != null) {
                                        return;
                                    }
                                }
                            }
                        } else if (intEquals(effect.effect.type, constants79[3])) {
                            // Type constants79[3] only marks the status flag; its tick count is
                            // handled after the loop.
                            inStatusEffect = constants79[9] != 0;
                            "".length();
                            if (" ".length() <= ((0x90 ^ 0xb7) & ~(7 ^ 0x20))) {
                                return;
                            }
                        } else if (intEquals(effect.effect.type, constants79[9])) {
                            currentHp = currentHp;
                            "".length();
                            if ((0xe7 ^ 0xc4 ^ (0x19 ^ 0x3e)) <= "   ".length()) {
                                return;
                            }
                        }
                    } else if (isNonZero45(BackgroundScene.effectsEnabled ? 1 : 0)) {
                        // Every hp or mp change from effects depends on
                        // BackgroundScene.effectsEnabled; with it off, effects stay in the
                        // list but change nothing.
                        currentHp += effect.priority;
                        "".length();
                        if (-" ".length() >= 0) {
                            return;
                        }
                    }
                } else if (isNonZero45(BackgroundScene.effectsEnabled ? 1 : 0)) {
                    currentHp += effect.priority;
                    currentMp += effect.priority;
                }
                i++;
                "".length();
                if (-" ".length() >= 0) {
                    return;
                }
            }
            // statusEffectTicks counts consecutive ticks with a status effect and restarts at
            // constants79[0] on the first tick without one.
            if (isNonZero45(inStatusEffect ? 1 : 0)) {
                statusEffectTicks += constants79[9];
                "".length();
                if ((0x80 ^ 0x85) == 0) {
                    return;
                }
            } else {
                statusEffectTicks = constants79[0];
            }
            // Regeneration is added after the effects, and the clamps below then cap both effect
            // healing and regeneration at the maximum.
            if (isPositive(hpRegen) && isNonZero45(BackgroundScene.passiveRegen ? 1 : 0)) {
                currentHp += hpRegen;
            }
            if (isPositive(mpRegen) && isNonZero45(BackgroundScene.passiveRegen ? 1 : 0)) {
                currentMp += mpRegen;
            }
            // The clamps run only inside the alive branch, so this is where hp and mp are held at
            // or below their maximum during the update.
            if (isGreaterThan(currentHp, maxHp)) {
                currentHp = maxHp;
            }
            if (isGreaterThan(currentMp, maxMp)) {
                currentMp = maxMp;
            }
        }
        if (isNonZero45(cameraFollow ? 1 : 0)) {
            // The camera target leads in the facing direction by cameraLead times direction, and
            // is centred by subtracting half the screen size.
            World.cameraTargetX = originX - World.halfScreenWidth + World.cameraLead * direction;
            World.cameraTargetY = originY2 - World.halfScreenHeight;
        }
        // tickCounter wraps at constants79[29], so it always stays below that value.
        tickCounter = (tickCounter + constants79[9]) % constants79[29];
        if (isNonZero45(isLocalPlayer ? 1 : 0)) {
            // The focused character is also cleared when it is no longer in World.characters, so
            // focus never points at a character that has left the world.
            if (isNonNull(focusedCharacter) && (!isZero63(focusedCharacter.isActive() ? 1 : 0)
                    || isZero63(World.characters.contains(focusedCharacter) ? 1 : 0))) {
                focusedCharacter = null;
            }
            // Keep the local player inside the map
            if (isBelow(originX, constants79[7])) {
                velocityX = constants79[0];
                originX = constants79[7];
                "".length();
                if (((0xd7 ^ 0xc4) & ~(0x87 ^ 0x94)) != 0) {
                    return;
                }
            } else if (isGreaterThan(originX, Mode.mapWidth - constants79[7])) {
                originX = Mode.mapWidth - constants79[7];
                velocityX = constants79[0];
            }
            // The exit is handled once: transitioning is set before the transition starts, and the
            // early return at the top of update() then skips the local player on later ticks.
            if (isZero63(transitioning ? 1 : 0) && isNonZero45(reachedExit() ? 1 : 0)) {
                moveDirty = constants79[9] != 0;
                PacketSender4.getInstance().sendCommand56();
                exitRequested = constants79[9] != 0;
                transitioning = constants79[9] != 0;
                BackgroundScene.prepareTransition();
                BackgroundScene.startTransition();
                // Returning here stops all later steps, so nothing else moves or animates the
                // player on the tick it leaves the map.
                return;
            }
            if (isNonZero45(invulnerable ? 1 : 0)) {
                int i;
                // Invulnerability lasts 2000 ms from invulnerableSince; after that the flag is
                // cleared on the next tick.
                if (isNegative(compareLongs(System.currentTimeMillis() - invulnerableSince, 2000L))) {
                    i = constants79[9];
                    "".length();
                    if (null != null) {
                        return;
                    }
                } else {
                    i = constants79[0];
                }
                invulnerable = (i & 1) != 0;
            }
            // Dropping the waypoint before the walk block means holdPosition always wins over a
            // pending click-to-walk.
            if (isNonZero45(holdPosition ? 1 : 0)) {
                waypoint = null;
            }
            // Walk towards the current waypoint
            if (isNonNull(waypoint) && (!isNotEqual(state, constants79[9])
                    || intEquals(state, constants79[12]))) {
                state = constants79[12];
                if (isNonZero45(isLocalPlayer ? 1 : 0) && isZero63(AudioEngine.isMuted() ? 1 : 0)) {
                    AudioEngine.setTrackVolume(AudioEngine.walkSound, 0.8F);
                }
                // Facing follows the sign of x minus the waypoint x. Heading one way the waypoint
                // is reached within constants79[7]; heading the other way it is reached once that
                // difference is at least constants79[50].
                if (isPositive(originX - waypoint.left)) {
                    direction = constants79[28];
                    if (isAbove(originX - waypoint.left, constants79[7])) {
                        waypoint = null;
                        "".length();
                        if (" ".length() < 0) {
                            return;
                        }
                    }
                } else {
                    direction = constants79[9];
                    if (isAtLeast(originX - waypoint.left, constants79[50])) {
                        waypoint = null;
                    }
                }
                if (isNonNull(waypoint)) {
                    // Speed is the walk speed times direction, so the sign of direction decides
                    // which way the player moves; vertical speed is zeroed for flat walking.
                    velocityX = getWalkSpeed() * direction;
                    velocityY = constants79[0];
                }
            }
            // Input is read after the waypoint has set the velocity, so whatever handleInput does
            // can replace the walk for this tick.
            handleInput();
            // Any state other than constants79[9] or constants79[2] counts as moving. After 500 ms
            // back in those states, one final move report is queued, which the position block
            // sends on the next tick.
            if (isNotEqual(state, constants79[9]) && isNotEqual(state, constants79[2])) {
                lastMoveTime = System.currentTimeMillis();
                wasMoving = constants79[9] != 0;
                "".length();
                if (-" ".length() >= " ".length()) {
                    return;
                }
            } else if (isPositive(compareLongs(System.currentTimeMillis() - lastMoveTime, 500L))
                    && isNonZero45(wasMoving ? 1 : 0)) {
                moveDirty = constants79[9] != 0;
                wasMoving = constants79[0] != 0;
                lastMoveTime = System.currentTimeMillis();
                "".length();
                if ("  ".length() <= 0) {
                    return;
                }
            }
        } else {
            // Every constants79[33]-th frame the character list is walked; an exception from
            // elementAt is caught, so that index is skipped instead of ending the update.
            if (isZero63(BackgroundScene.frameCounter % constants79[33]) && isNonNegative(characterId)) {
                int i = constants79[0];
                while (isBelow(i, World.characters.size())) {
                    GameState3 other = null;
                    fetchCharacter: {
                        try {
                            other = (GameState3) World.characters.elementAt(i);
                        } catch (Exception e) {
                            break fetchCharacter;
                        }
                        "".length();
                        if (((36 + 17 - -57 + 82 ^ 16 + 71 - -19 + 41) & (0xb1 ^ 0xa3 ^ (0xeb ^ 0xaa) ^ -" ".length()))
                                > "  ".length()) {
                            return;
                        }
                    }
                    if (isNonNull(other)) {
                        other.equals(this);
                        "".length();
                    }
                    i++;
                    "".length();
                    if (" ".length() == 0) {
                        return;
                    }
                }
            }
            // Follow the path received for this character
            if (!isNotEqual(state, constants79[9]) || intEquals(state, constants79[2])) {
                int reachedWaypoint = constants79[0];
                if (isNonNull(waypoint)) {
                    // Within constants79[4] of the waypoint on both axes the character snaps onto
                    // it. On ground flagged by constants79[12] it lands with dust, otherwise it
                    // starts falling with zero vertical speed.
                    if (isBelow(abs(waypoint.left - originX), constants79[4])
                            && isBelow(abs(waypoint.top - originY2),
                            constants79[4])) {
                        originX = waypoint.left;
                        originY2 = waypoint.top;
                        waypoint = null;
                        if (intEquals(Mode.tileFlagsAt(originX, originY2) & constants79[12],
                                constants79[12])) {
                            onLanded();
                            BackgroundScene.getInstance()
                                    .reserveSlotAt(constants79[28], originX - constants79[51], originY2);
                            "".length();
                            BackgroundScene.getInstance()
                                    .reserveSlotAt(constants79[9], originX - constants79[5], originY2);
                            "".length();
                            "".length();
                            if (((0x6b ^ 9 ^ (0x6a ^ 0x24)) & (123 + 52 - 64 + 33 ^ 71 + 185 - 69 + 1 ^ -" ".length()))
                                    != ((0x41 ^ 0x44 ^ (0x51 ^ 0x1b)) & (" ".length() ^ (0x7d ^ 0x33) ^ -" ".length()))) {
                                return;
                            }
                        } else {
                            state = constants79[4];
                            velocityY = constants79[0];
                        }
                        // reachedWaypoint lets the next path point be taken in the same tick the
                        // previous one was reached.
                        reachedWaypoint = constants79[9];
                        "".length();
                        if (((0xb7 ^ 0xab ^ (0xdc ^ 0x84)) & (189 + 6 - 109 + 120 ^ 6 + 121 - 47 + 58 ^ -" ".length()))
                                >= "   ".length()) {
                            return;
                        }
                    } else if (intEquals(originY2, waypoint.top)) {
                        if (isNotEqual(originX, waypoint.left)) {
                            // On the waypoint's row x is moved to the sum of x and the target
                            // divided by constants79[12], and the walk frame cycles with
                            // frameCount.
                            originX = (originX + waypoint.left) / constants79[12];
                            animFrame = BackgroundScene.frameCounter % constants79[1] + constants79[12];
                            "".length();
                            if (null != null) {
                                return;
                            }
                        }
                    } else if (isBelow(originY2, waypoint.top)) {
                        // Below the target row, y follows the falling speed, which never goes
                        // negative here and grows by constants79[9] per tick; once it passes
                        // constants79[45], y also moves toward the target the same way x does.
                        animFrame = constants79[10];
                        originX = (originX + waypoint.left) / constants79[12];
                        if (isNegative(velocityY)) {
                            velocityY = constants79[0];
                        }
                        originY2 += velocityY;
                        if (intEquals(Mode.tileFlagsAt(originX, originY2) & constants79[12],
                                constants79[12])) {
                            BackgroundScene.getInstance()
                                    .reserveSlotAt(constants79[28], originX - constants79[51], originY2);
                            "".length();
                            BackgroundScene.getInstance()
                                    .reserveSlotAt(constants79[9], originX - constants79[5], originY2);
                            "".length();
                        }
                        velocityY += constants79[9];
                        if (isGreaterThan(velocityY, constants79[45])) {
                            originY2 = (originY2 + waypoint.top) / constants79[12];
                            "".length();
                            if ("  ".length() != "  ".length()) {
                                return;
                            }
                        }
                    } else {
                        // Above the target row, both x and y move toward the waypoint together
                        // with the jump frame constants79[3].
                        animFrame = constants79[3];
                        originX = (originX + waypoint.left) / constants79[12];
                        originY2 = (originY2 + waypoint.top) / constants79[12];
                        "".length();
                        if ((106 + 77 - 57 + 61 ^ 148 + 82 - 69 + 30) <= "   ".length()) {
                            return;
                        }
                    }
                } else {
                    // With no waypoint, the next path point can be taken straight away.
                    reachedWaypoint = constants79[9];
                }
                if (isNonZero45(reachedWaypoint) && isPositive(icon.size())) {
                    // A long queue is skipped: jump straight to its last point
                    if (isGreaterThan(icon.size(), constants79[1])) {
                        waypoint = (Point32) icon.lastElement();
                        icon.removeElementAt(constants79[0]);
                        originX = waypoint.left;
                        originY2 = waypoint.top;
                        icon.removeAllElements();
                        state = constants79[2];
                        waypoint = null;
                        return;
                    }
                    // Points are taken in order from the front; the point's action then sets the
                    // state and the speeds for reaching it.
                    waypoint = (Point32) icon.firstElement();
                    icon.removeElementAt(constants79[0]);
                    if (intEquals(waypoint.depth, constants79[12])) {
                        state = constants79[12];
                        if (isPositive(originX - waypoint.left)) {
                            direction = constants79[28];
                            "".length();
                            if (" ".length() <= ((0x28 ^ 0x22 ^ (0x11 ^ 0x2f))
                                    & (106 + 137 - 231 + 173 ^ 136 + 94 - 118 + 29 ^ -" ".length()))) {
                                return;
                            }
                        } else if (isNegative(originX - waypoint.left)) {
                            direction = constants79[9];
                        }
                        // A walk point gives a fixed speed of constants79[1] in the facing
                        // direction.
                        velocityX = constants79[1] * direction;
                        velocityY = constants79[0];
                        "".length();
                        if ("   ".length() < -" ".length()) {
                            return;
                        }
                    } else if (intEquals(waypoint.depth, constants79[17])) {
                        // A jump point spawns dust at the take-off spot and starts with vertical
                        // speed constants79[50].
                        state = constants79[17];
                        BackgroundScene.getInstance()
                                .reserveSlotAt(constants79[28], originX - constants79[51], originY2);
                        "".length();
                        BackgroundScene.getInstance()
                                .reserveSlotAt(constants79[9], originX - constants79[5], originY2);
                        "".length();
                        if (isPositive(originX - waypoint.left)) {
                            direction = constants79[28];
                            "".length();
                            if ("   ".length() <= "  ".length()) {
                                return;
                            }
                        } else if (isNegative(originX - waypoint.left)) {
                            direction = constants79[9];
                        }
                        // The horizontal distance is divided by constants79[6] before the sign is
                        // applied, so any gap smaller than that divisor gives zero horizontal
                        // speed.
                        velocityX = abs(originX - waypoint.left)
                                / constants79[6] * direction;
                        velocityY = constants79[50];
                        "".length();
                        if ((0x78 ^ 0x22 ^ (0x6d ^ 0x32)) == 0) {
                            return;
                        }
                    } else if (intEquals(waypoint.depth, constants79[4])) {
                        state = constants79[4];
                        if (isPositive(originX - waypoint.left)) {
                            direction = constants79[28];
                            "".length();
                            if ("   ".length() < "  ".length()) {
                                return;
                            }
                        } else if (isNegative(originX - waypoint.left)) {
                            direction = constants79[9];
                        }
                        velocityX = abs(originX - waypoint.left)
                                / constants79[6] * direction;
                        velocityY = constants79[0];
                        "".length();
                        if ((0xad ^ 0xba ^ (0x14 ^ 7)) == " ".length()) {
                            return;
                        }
                    } else {
                        // Any other action places the character on the point at once.
                        originX = waypoint.left;
                        originY2 = waypoint.top;
                        waypoint = null;
                    }
                }
                // In idle state, frames from constants79[5] to constants79[8] loop while walkStep
                // counts up. Once walkStep passes constants79[1] the frame drops to
                // constants79[0], leaving this loop.
                if (intEquals(state, constants79[2])) {
                    if (isAtLeast(animFrame, constants79[5]) && isAbove(animFrame, constants79[8])) {
                        animFrame += constants79[9];
                        walkStep += constants79[9];
                        if (isGreaterThan(animFrame, constants79[8])) {
                            animFrame = constants79[5];
                        }
                        if (isGreaterThan(walkStep, constants79[1])) {
                            animFrame = constants79[0];
                        }
                    }
                    // Low frames switch between constants79[9] and constants79[0] depending on
                    // whether walkStep has passed constants79[2]; walkStep wraps past
                    // constants79[7].
                    if (isAbove(animFrame, constants79[9])) {
                        walkStep += constants79[9];
                        if (isGreaterThan(walkStep, constants79[2])) {
                            animFrame = constants79[0];
                            "".length();
                            if ((0xa7 ^ 0x94 ^ (0x28 ^ 0x1e)) <= 0) {
                                return;
                            }
                        } else {
                            animFrame = constants79[9];
                        }
                        if (isGreaterThan(walkStep, constants79[7])) {
                            walkStep = constants79[0];
                        }
                    }
                }
                // Recording the start point here, before the per-state movement, lets the walking
                // state measure exactly this tick's movement for remote characters.
                stepStartX = originX;
                stepStartY = originY2;
                // Weapon effects are enabled only 7000 ms after the character appeared, so a newly
                // seen character shows no charge particles at first.
                if (isPositive(compareLongs(System.currentTimeMillis() - appearTime, 7000L))) {
                    if (isZero63(chargeEffectOn ? 1 : 0) && isNonZero45(hasChargeWeapon() ? 1 : 0)
                            && isAtLeast(chargeLevel, constants79[41])) {
                        chargeEffectOn = constants79[9] != 0;
                        TimedEffect2.spawnOn(constants79[30], this, constants79[9]);
                    }
                    if (isNonZero45(trailEffectOn ? 1 : 0) && isNonZero45(canShowTrail() ? 1 : 0)) {
                        trailEffectOn = constants79[0] != 0;
                        trailVisible = constants79[9] != 0;
                    }
                }
            }
        }
        // Per-state behaviour
        stateUpdate: {
            if (isPositive(hurtTimer)) {
                animFrame = constants79[52];
                hurtTimer -= constants79[9];
                "".length();
                if ("  ".length() > (0x16 ^ 0x12)) {
                    return;
                }
            } else {
                switch (state) {
                    // State 1 is standing: the character stops, jump flags are cleared, and
                    // walkStep drives an idle frame pattern.
                    case 1:
                        {
                            glowing = constants79[0] != 0;
                            glowTicks = constants79[0];
                            // The charge anchor sits on the facing side at a fixed height, so
                            // particles spawned next tick start beside the weapon.
                            if (isNonZero45(chargeEffectOn ? 1 : 0)) {
                                if (intEquals(direction, constants79[9])) {
                                    chargeFxX = originX + constants79[52] + constants79[4];
                                    chargeFxY = originY2 - constants79[53];
                                    "".length();
                                    if ("  ".length() == 0) {
                                        return;
                                    }
                                } else {
                                    chargeFxX = originX - constants79[54] - constants79[4];
                                    chargeFxY = originY2 - constants79[53];
                                }
                            }
                            int i = constants79[0];
                            while (isBelow(i, chargeParticles.size())) {
                                SpriteAnimation particle;
                                (particle = (SpriteAnimation) chargeParticles.elementAt(i)).advance();
                                if (isAtLeast(particle.frameIndex, constants79[2])) {
                                    chargeParticles.removeElementAt(i);
                                }
                                i++;
                                "".length();
                                if (null != null) {
                                    return;
                                }
                            }
                            airborne = constants79[0] != 0;
                            doubleJumped = constants79[0] != 0;
                            velocityX = constants79[0];
                            velocityY = constants79[0];
                            walkStep += constants79[9];
                            stepStartX = originX;
                            stepStartY = originY2;
                            // walkStep wraps after constants79[37], and the frame is
                            // constants79[0] while walkStep modulo constants79[53] is below
                            // constants79[1], otherwise constants79[9].
                            if (isGreaterThan(walkStep, constants79[37])) {
                                walkStep = constants79[0];
                            }
                            if (isBelow(walkStep % constants79[53], constants79[1])) {
                                animFrame = constants79[0];
                                "".length();
                                if (((0x72 ^ 0x59 ^ (0xe4 ^ 0x92)) & (0x20 ^ 0x6f ^ (0xbc ^ 0xae) ^ -" ".length())) != 0) {
                                    return;
                                }
                            } else {
                                animFrame = constants79[9];
                            }
                            updateAnimation();
                            // The same 7000 ms delayed enabling of effects as in path replay also
                            // runs here, so a standing local player gets it too.
                            if (isPositive(compareLongs(System.currentTimeMillis() - appearTime, 7000L))) {
                                if (isZero63(chargeEffectOn ? 1 : 0)
                                        && isNonZero45(hasChargeWeapon() ? 1 : 0)
                                        && isAtLeast(chargeLevel, constants79[41])) {
                                    chargeEffectOn = constants79[9] != 0;
                                    TimedEffect2.spawnOn(constants79[30], this, constants79[9]);
                                }
                                if (isNonZero45(trailEffectOn ? 1 : 0)
                                        && isNonZero45(canShowTrail() ? 1 : 0)) {
                                    trailEffectOn = constants79[0] != 0;
                                    trailVisible = constants79[9] != 0;
                                    "".length();
                                    if ((95 + 152 - 146 + 62 ^ 31 + 153 - 162 + 144) == 0) {
                                        return;
                                    }
                                }
                            }
                            break stateUpdate;
                        }
                    // State 2 is walking: it places the effect anchors, moves the character,
                    // checks for walls and ground, and spawns footstep effects.
                    case 2:
                        {
                            // With the trail on, glowing starts for weapon category
                            // constants79[55] at upgrade constants79[4] or more and ends after
                            // constants79[33] glow ticks.
                            if (isNonZero45(trailEffectOn ? 1 : 0)) {
                                glowTicks += constants79[9];
                                if (intEquals(slots[constants79[4]].reference.key,
                                        constants79[55])
                                        && isAtLeast(slots[constants79[4]].baseOffset, constants79[4])) {
                                    glowing = constants79[9] != 0;
                                }
                                if (isGreaterThan(glowTicks, constants79[33])) {
                                    glowing = constants79[0] != 0;
                                }
                            }
                            if (isNonZero45(chargeEffectOn ? 1 : 0)) {
                                if (intEquals(direction, constants79[9])) {
                                    // When the current body frame equals constants79[43] the
                                    // anchor uses height constants79[56], otherwise
                                    // constants79[45], so particles follow the pose.
                                    if (intEquals(bodyFrames[bodyFrameIndex], constants79[43])) {
                                        chargeFxX = originX + constants79[52] + constants79[4];
                                        chargeFxY = originY2 - constants79[56];
                                        "".length();
                                        if (-"  ".length() >= 0) {
                                            return;
                                        }
                                    } else {
                                        chargeFxX = originX + constants79[52] + constants79[4];
                                        chargeFxY = originY2 - constants79[45];
                                        "".length();
                                        if ("   ".length() <= 0) {
                                            return;
                                        }
                                    }
                                } else if (intEquals(bodyFrames[bodyFrameIndex], constants79[43])) {
                                    chargeFxX = originX - constants79[54] - constants79[4];
                                    chargeFxY = originY2 - constants79[56];
                                    "".length();
                                    if ((0x30 ^ 0x73 ^ (0xe7 ^ 0xa0)) < "   ".length()) {
                                        return;
                                    }
                                } else {
                                    chargeFxX = originX - constants79[54] - constants79[4];
                                    chargeFxY = originY2 - constants79[45];
                                    "".length();
                                    if (((0xaa ^ 0x8a) & ~(0x20 ^ 0)) != 0) {
                                        return;
                                    }
                                }
                            } else if (isNonZero45(trailEffectOn ? 1 : 0)) {
                                // The two trail points sit on opposite sides of the character at
                                // the same height, one in front and one behind, swapped by facing.
                                if (intEquals(direction, constants79[9])) {
                                    chargeFxX = originX + constants79[53];
                                    chargeFxX2 = originX - constants79[57];
                                    chargeFxY = originY2;
                                    chargeFxY2 = originY2;
                                    "".length();
                                    if (-" ".length() == "   ".length()) {
                                        return;
                                    }
                                } else {
                                    chargeFxX = originX - constants79[47];
                                    chargeFxX2 = originX + constants79[57];
                                    chargeFxY = originY2;
                                    chargeFxY2 = originY2;
                                }
                            }
                            // For remote characters the distance to the waypoint before moving is
                            // kept, so a move that takes them farther away can be detected below.
                            int startDistance = constants79[0];
                            if (isZero63(isLocalPlayer ? 1 : 0) && isNonNull(waypoint)) {
                                startDistance = abs(originX - waypoint.left);
                            }
                            // walkStep wraps at constants79[7] and restarts the step sound timer,
                            // and the frame is walkStep shifted right by constants79[9] plus
                            // constants79[12], so each frame lasts several ticks.
                            walkStep += constants79[9];
                            if (isAtLeast(walkStep, constants79[7])) {
                                walkStep = constants79[0];
                                stepSoundTimer = constants79[0];
                            }
                            animFrame = (walkStep >> constants79[9]) + constants79[12];
                            // Move at half speed on slowing tiles
                            if (intEquals(Mode.tileFlagsAt(originX, originY2 - constants79[9])
                                    & constants79[25], constants79[25])) {
                                // On tiles flagged with constants79[25], velocity is shifted right
                                // by constants79[9] before being added; for a negative velocity
                                // the shift rounds toward negative infinity.
                                originX += velocityX >> constants79[9];
                                "".length();
                                if (((8 ^ 0xf) & ~(0xb6 ^ 0xb1)) != 0) {
                                    return;
                                }
                            } else {
                                originX += velocityX;
                            }
                            if (intEquals(direction, constants79[9])) {
                                // The wall check looks at the leading edge, halfWidth ahead of x
                                // and bodyHeight above y.
                                if (isNotEqual(World.collisionMode, constants79[9])) {
                                    // When World.collisionMode is not constants79[9], a blocked
                                    // local player stops with its edge placed at the tile edge
                                    // returned by Mode.snapToTile, while a remote one calls
                                    // onBlocked.
                                    if (isNonZero45(Mode.hasTileFlag(originX + halfWidth,
                                            originY2 - bodyHeight, constants79[4]) ? 1 : 0)) {
                                        if (isNonZero45(isLocalPlayer ? 1 : 0)) {
                                            velocityX = constants79[0];
                                            originX = Mode.snapToTile(originX + halfWidth)
                                                    - halfWidth;
                                            "".length();
                                            if ("  ".length() <= -" ".length()) {
                                                return;
                                            }
                                        } else {
                                            onBlocked();
                                            "".length();
                                            if ((0xb ^ 0x38 ^ (0x5c ^ 0x6b)) <= "  ".length()) {
                                                return;
                                            }
                                        }
                                    }
                                } else if (isNonZero45(Mode.hasTileFlag(originX + halfWidth,
                                        originY2 - bodyHeight, constants79[4]) ? 1 : 0)) {
                                    // When World.collisionMode is constants79[9], the local player
                                    // switches to state constants79[17] and gets an upward push of
                                    // constants79[7] instead of stopping.
                                    if (isNonZero45(isLocalPlayer ? 1 : 0)) {
                                        state = constants79[17];
                                        if (intEquals(state, constants79[17])) {
                                            velocityY -= constants79[7];
                                            "".length();
                                            if ("   ".length() <= -" ".length()) {
                                                return;
                                            }
                                        }
                                    } else {
                                        onBlocked();
                                        "".length();
                                        if (-"  ".length() >= 0) {
                                            return;
                                        }
                                    }
                                }
                            } else if (isNotEqual(World.collisionMode, constants79[9])) {
                                // For the other facing, the check point lies one step beyond the
                                // rear edge, and snapping adds Mode.tileSize so the body begins
                                // just after the blocking tile.
                                if (isNonZero45(Mode.hasTileFlag(originX - halfWidth - constants79[9],
                                        originY2 - bodyHeight, constants79[5]) ? 1 : 0)) {
                                    if (isNonZero45(isLocalPlayer ? 1 : 0)) {
                                        velocityX = constants79[0];
                                        originX = Mode.snapToTile(originX - halfWidth
                                                - constants79[9]) + Mode.tileSize + halfWidth;
                                        "".length();
                                        if (((75 + 9 - -23 + 67 ^ 142 + 153 - 129 + 15)
                                                & (0x87 ^ 0xb3 ^ (0xec ^ 0xc3) ^ -" ".length())) <= -" ".length()) {
                                            return;
                                        }
                                    } else {
                                        onBlocked();
                                        "".length();
                                        if (null != null) {
                                            return;
                                        }
                                    }
                                }
                            } else if (isNonZero45(Mode.hasTileFlag(originX - halfWidth - constants79[9],
                                    originY2 - bodyHeight, constants79[5]) ? 1 : 0)) {
                                if (isNonZero45(isLocalPlayer ? 1 : 0)) {
                                    state = constants79[17];
                                    if (intEquals(state, constants79[17])) {
                                        velocityY -= constants79[7];
                                        "".length();
                                        if (((0x9f ^ 0xb4 ^ (0xbc ^ 0x8a))
                                                & (1 + 131 - 115 + 199 ^ 121 + 85 - 48 + 39 ^ -" ".length())) != ((23
                                                + 7 - -24 + 124 ^ 105 + 25 - 87 + 89)
                                                & (163 + 45 - 117 + 85 ^ 20 + 112 - 17 + 19 ^ -" ".length()))) {
                                            return;
                                        }
                                    }
                                } else {
                                    onBlocked();
                                }
                            }
                            // Dust and trail are switched on once their checks allow it, and
                            // turning either on hides the trail.
                            if (isZero63(dustEffectOn ? 1 : 0) && isNonZero45(canShowDust() ? 1 : 0)) {
                                dustEffectOn = constants79[9] != 0;
                                trailVisible = constants79[0] != 0;
                            }
                            if (isZero63(trailEffectOn ? 1 : 0) && isNonZero45(canShowTrail() ? 1 : 0)) {
                                trailEffectOn = constants79[9] != 0;
                                trailVisible = constants79[0] != 0;
                            }
                            // The charge effect can also start from movement: the larger of the
                            // two axis distances moved this tick must exceed constants79[58] for
                            // the local player or constants79[59] for others.
                            if (isZero63(chargeEffectOn ? 1 : 0) && isNonZero45(hasChargeWeapon() ? 1 : 0)
                                    && isAtLeast(chargeLevel, constants79[41])) {
                                movedX = TrigTables2.abs(originX - stepStartX);
                                movedY = TrigTables2.abs(originY2 - stepStartY);
                                int larger;
                                if (isGreaterThan(movedX, movedY)) {
                                    larger = movedX;
                                    "".length();
                                    if (null != null) {
                                        return;
                                    }
                                } else {
                                    larger = movedY;
                                }
                                movedX = larger;
                                if (isNonZero45(isLocalPlayer ? 1 : 0)
                                        && !isAbove(movedX, constants79[58])
                                        || isZero63(isLocalPlayer ? 1 : 0)
                                        && isGreaterThan(movedX, constants79[59])) {
                                    chargeEffectOn = constants79[9] != 0;
                                    TimedEffect2.spawnOn(constants79[30], this, constants79[9]);
                                }
                                // Both distances are reset after the check, so each tick measures
                                // only its own movement.
                                movedX = movedY = constants79[0];
                            }
                            // The local player's speed moves toward zero by constants79[9] per
                            // tick; once it is zero, onLanded runs and the step sound timer
                            // restarts.
                            if (isNonZero45(isLocalPlayer ? 1 : 0)) {
                                if (isPositive(velocityX)) {
                                    velocityX -= constants79[9];
                                    "".length();
                                    if ("   ".length() < 0) {
                                        return;
                                    }
                                } else if (isNegative(velocityX)) {
                                    velocityX += constants79[9];
                                    "".length();
                                    if (((0x3b ^ 0x71 ^ (0x5f ^ 1)) & (0x72 ^ 0x48 ^ (0xab ^ 0x85) ^ -" ".length())) > 0) {
                                        return;
                                    }
                                } else {
                                    onLanded();
                                    stepSoundTimer = constants79[0];
                                }
                            }
                            // With no ground flag constants79[12] under the feet, a local player
                            // who has moved since the last report starts falling forward; a remote
                            // character calls onBlocked.
                            if (isNotEqual(Mode.tileFlagsAt(originX, originY2) & constants79[12],
                                    constants79[12])) {
                                if (isNonZero45(isLocalPlayer ? 1 : 0)) {
                                    if ((!isZero63(originX - sentX)
                                            || isNonZero45(originY2 - sentY))
                                            && isNonZero45(isLocalPlayer ? 1 : 0)) {
                                        animFrame = constants79[3];
                                        state = constants79[4];
                                        velocityX = constants79[17] * direction;
                                        fallTicks = constants79[0];
                                        "".length();
                                        if ("   ".length() != "   ".length()) {
                                            return;
                                        }
                                    }
                                } else {
                                    onBlocked();
                                }
                            }
                            // A remote character that ended up farther from its waypoint than
                            // before this move calls onBlocked.
                            if (isZero63(isLocalPlayer ? 1 : 0) && isNonNull(waypoint)
                                    && isGreaterThan(abs(originX - waypoint.left), startDistance)) {
                                onBlocked();
                            }
                            // Without trail or dust, plain footstep effects spawn behind the
                            // character every tick; otherwise a directed effect spawns only every
                            // constants79[1]-th frame.
                            if (isZero63(trailEffectOn ? 1 : 0) && isZero63(dustEffectOn ? 1 : 0)) {
                                BackgroundScene.getInstance()
                                        .reserveSlotAt(direction,
                                        originX - (direction << constants79[17]), originY2);
                                "".length();
                                "".length();
                                if (((58 + 55 - 52 + 69 ^ 166 + 82 - 230 + 171)
                                        & (0x35 ^ 6 ^ (0xad ^ 0xa1) ^ -" ".length())) == "  ".length()) {
                                    return;
                                }
                            } else if (isZero63(BackgroundScene.frameCounter % constants79[1])) {
                                TimedEffect2.spawnWithDirection(constants79[60],
                                        originX - (direction << constants79[1]), originY2,
                                        constants79[0], (byte) direction);
                            }
                            updateAnimation();
                            // Shifting direction left by constants79[4] keeps its sign, so the
                            // spark point always lies behind the character whichever way it faces.
                            int spawnX = originX - (direction << constants79[4]);
                            deltaY = originY2;
                            // Elemental weapon sparks while walking
                            if (isNonZero45(chargeEffectOn ? 1 : 0)
                                    && isAtLeast(slots[constants79[4]].baseOffset, constants79[4])
                                    && isPositive(getElement())
                                    && isZero63(BackgroundScene.frameCounter % constants79[5])) {
                                // Element constants79[9], constants79[12] and constants79[17] each
                                // spawn their own spark effect, on every constants79[5]-th frame;
                                // any other positive element spawns nothing.
                                if (intEquals(getElement(), constants79[9])) {
                                    TimedEffect2.spawnAt(constants79[61], spawnX, deltaY,
                                            constants79[12]);
                                    "".length();
                                    if (((97 + 99 - 135 + 143 ^ 123 + 92 - 99 + 31)
                                            & (0x10 ^ 0x32 ^ (0xe5 ^ 0x98) ^ -" ".length())) >= " ".length()) {
                                        return;
                                    }
                                } else if (intEquals(getElement(), constants79[12])) {
                                    TimedEffect2.spawnAt(constants79[62], spawnX, deltaY,
                                            constants79[12]);
                                    "".length();
                                    if ((0xc ^ 0x7e ^ (0xf8 ^ 0x8e)) <= 0) {
                                        return;
                                    }
                                } else if (intEquals(getElement(), constants79[17])) {
                                    TimedEffect2.spawnAt(constants79[63], spawnX, deltaY,
                                            constants79[12]);
                                    "".length();
                                    if ("   ".length() <= " ".length()) {
                                        return;
                                    }
                                }
                            }
                            break stateUpdate;
                        }
                    // State 3 places the charge anchor at jump height and leaves movement to
                    // updateJump.
                    case 3:
                        {
                            glowing = constants79[0] != 0;
                            glowTicks = constants79[0];
                            if (isNonZero45(chargeEffectOn ? 1 : 0)) {
                                if (intEquals(direction, constants79[9])) {
                                    chargeFxX = originX + constants79[52] + constants79[4];
                                    chargeFxY = originY2 - constants79[37];
                                    "".length();
                                    if ("   ".length() <= ((0x80 ^ 0xbc) & ~(0x19 ^ 0x25))) {
                                        return;
                                    }
                                } else {
                                    chargeFxX = originX - constants79[64] - constants79[4];
                                    chargeFxY = originY2 - constants79[37];
                                }
                            }
                            updateJump();
                            "".length();
                            if ("   ".length() <= -" ".length()) {
                                return;
                            }
                            break stateUpdate;
                        }
                    // State 4 places the charge anchor for falling and leaves movement to
                    // updateFall.
                    case 4:
                        {
                            glowing = constants79[0] != 0;
                            glowTicks = constants79[0];
                            if (isNonZero45(chargeEffectOn ? 1 : 0)) {
                                if (intEquals(direction, constants79[9])) {
                                    chargeFxX = originX + constants79[52] + constants79[4];
                                    chargeFxY = originY2 - constants79[56];
                                    "".length();
                                    if (((0 + 60 - -162 + 17 ^ 87 + 71 - 118 + 121)
                                            & (0xf3 ^ 0x84 ^ (0xf ^ 0x36) ^ -" ".length())) != ((163 + 160 - 321 + 221
                                            ^ 146 + 66 - 63 + 5)
                                            & (58 + 196 - 218 + 219 ^ 3 + 104 - 70 + 149 ^ -" ".length()))) {
                                        return;
                                    }
                                } else {
                                    chargeFxX = originX - constants79[54];
                                    chargeFxY = originY2 - constants79[33];
                                }
                            }
                            updateFall();
                            "".length();
                            if (((99 + 72 - 66 + 23 ^ 90 + 118 - 53 + 26)
                                    & (59 + 90 - 20 + 10 ^ 136 + 163 - 217 + 108 ^ -" ".length())) != 0) {
                                return;
                            }
                            break stateUpdate;
                        }
                    case 5:
                        {
                            glowing = constants79[0] != 0;
                            glowTicks = constants79[0];
                            // State 5 delegates to updateAction after clearing the glow.
                            updateAction();
                            "".length();
                            if ("  ".length() <= " ".length()) {
                                return;
                            }
                            break stateUpdate;
                        }
                    case 6:
                        glowing = constants79[0] != 0;
                        glowTicks = constants79[0];
                        // State 6 clears the hurt frame only after the hurt timer has finished, so
                        // a character hurt while in this state keeps that frame until then.
                        if (intEquals(animFrame, constants79[52]) && isZeroOrNegative(hurtTimer)) {
                            animFrame = constants79[0];
                        }
                        break;
                    case 9:
                        {
                            glowing = constants79[0] != 0;
                            glowTicks = constants79[0];
                            // The remaining states each clear the glow and hand over to their own
                            // update method; states 13 and 14 do nothing more.
                            updateCasting();
                            "".length();
                            if (" ".length() == ((0x77 ^ 0x38) & ~(0xd3 ^ 0x9c))) {
                                return;
                            }
                            break stateUpdate;
                        }
                    case 10:
                        {
                            glowing = constants79[0] != 0;
                            glowTicks = constants79[0];
                            updateStunned();
                            "".length();
                            if (null != null) {
                                return;
                            }
                            break stateUpdate;
                        }
                    case 11:
                        {
                            glowing = constants79[0] != 0;
                            glowTicks = constants79[0];
                            updateDying();
                            "".length();
                            if ("   ".length() == " ".length()) {
                                return;
                            }
                            break stateUpdate;
                        }
                    case 12:
                        {
                            glowing = constants79[0] != 0;
                            glowTicks = constants79[0];
                            updateRecovering();
                            "".length();
                            if (((119 + 69 - 171 + 190 ^ 39 + 8 - 19 + 113)
                                    & (217 + 33 - 239 + 240 ^ 10 + 85 - -84 + 6 ^ -" ".length())) != 0) {
                                return;
                            }
                            break stateUpdate;
                        }
                    case 13:
                        {
                            glowing = constants79[0] != 0;
                            glowTicks = constants79[0];
                            "".length();
                            if ("   ".length() < " ".length()) {
                                return;
                            }
                            break stateUpdate;
                        }
                    case 14:
                        glowing = constants79[0] != 0;
                        glowTicks = constants79[0];
                        break stateUpdate;
                    // Unlisted states leave glowing and glowTicks unchanged.
                    default:
                        break;
                }
                "".length();
                if (" ".length() == "   ".length()) {
                    return;
                }
            }
        }
        if (!isZero63(pushX) || isNonZero45(pushY)) {
            // The push is applied once and both parts are cleared, so a push set by other code
            // acts for a single tick.
            applyPush(pushX, pushY);
            pushX = (short) constants79[0];
            pushY = (short) constants79[0];
        }
        // Delayed teleport: [0] counts ticks, [1] and [2] hold the destination
        if (isNonNull(pendingTeleport)) {
            // Index constants79[0] of pendingTeleport counts ticks, and the values at
            // constants79[9] and constants79[12] hold the destination x and y.
            if (isZero63(pendingTeleport[constants79[0]])) {
                pendingTeleport[constants79[0]] += constants79[9];
                // The first tick attaches the effect at the starting point, then the counter runs
                // until it reaches constants79[7] before the move happens.
                TimedEffect2.spawnOn(constants79[30], this, constants79[9]);
                "".length();
                if ((0x4b ^ 0x4f) < 0) {
                    return;
                }
            } else if (isBelow(pendingTeleport[constants79[0]], constants79[7])) {
                pendingTeleport[constants79[0]] += constants79[9];
                "".length();
                if ("   ".length() >= (0x57 ^ 0x53)) {
                    return;
                }
            } else {
                // The character moves, the teleport is cleared so it runs once, and the effect is
                // attached again at the destination.
                originX = pendingTeleport[constants79[9]];
                originY2 = pendingTeleport[constants79[12]];
                pendingTeleport = null;
                TimedEffect2.spawnOn(constants79[30], this, constants79[9]);
                if (isNonZero45(isLocalPlayer ? 1 : 0)) {
                    // After a local teleport onto a tile without the ground flag, the player
                    // starts falling and the notice is shown with flag constants79[9]; on ground
                    // it is shown with constants79[0].
                    if (isNotEqual(Mode.tileFlagsAt(originX, originY2) & constants79[12],
                            constants79[12])) {
                        state = constants79[4];
                        getInstance().showNotice(RemoteConfig.keys[constants79[65]], constants79[9]);
                        "".length();
                        if ((0x53 ^ 0x57) < (0x7d ^ 0x79)) {
                            return;
                        }
                    } else {
                        getInstance().showNotice(RemoteConfig.keys[constants79[65]], constants79[0]);
                    }
                }
            }
        }
        // Snap a remote character to the position reported by the server
        if (isZero63(isLocalPlayer ? 1 : 0) && isZero63(icon.size())
                && isNonZero45(serverX) && isNonZero45(serverY)
                && isNull(waypoint)) {
            // A remote character with no path or waypoint is placed on the server-reported
            // position; a zero in either coordinate skips the snap completely.
            if (isNotEqual(serverX, originX)) {
                originX = serverX;
            }
            if (isNotEqual(serverY, originY2)) {
                originY2 = serverY;
            }
            // A living remote character that has been snapped goes to state constants79[2].
            if (isPositive(currentHp)) {
                state = constants79[2];
            }
        }
        blinkCounter += constants79[9];
        // blinkCounter cycles from constants79[0] up to constants79[1] and then starts over.
        if (isGreaterThan(blinkCounter, constants79[1])) {
            blinkCounter = constants79[0];
        }
        updateBuffs();
        // The animation is set from the state as it stands at the end of this tick, after
        // movement, collision and teleport could change it.
        setAnimation((byte) constants79[0], state);
        // This runs after every place that can turn an effect on, so a positive effectId always
        // wins over dust, trail and charge in the same tick.
        if (isPositive(effectId)) {
            dustEffectOn = constants79[0] != 0;
            trailEffectOn = constants79[0] != 0;
            chargeEffectOn = constants79[0] != 0;
        }
        // Extras and timers are updated last, once position and state are final for this frame.
        updateExtras();
        updateTimers();
    }

    // Moves an item from the storage slot to the inventory slot read from the stream
    public final void handlePacket(Packet2 stream) {
        try {
            // The source storage slot is read first and the target inventory slot second, each as
            // an unsigned byte from 0 to 255; a value past an array's end throws and is handled by
            // the catch below.
            int fromSlot = stream.getDataInput().readUnsignedByte();
            int toSlot = stream.getDataInput().readUnsignedByte();
            TimeSpan item;
            // An empty storage slot moves nothing, but selection is still cleared and the
            // inventory refreshed.
            if (isNonNull(item = storageItems[fromSlot])) {
                // Potion counters are raised by the moved quantity according to type, whether the
                // item lands in an empty slot or is merged.
                if (intEquals(item.reference.level, constants79[45])) {
                    World.hpPotionCount += item.quantity;
                }
                if (intEquals(item.reference.level, constants79[46])) {
                    World.mpPotionCount += item.quantity;
                }
                // The storage slot is cleared before placing, so the moved item is never held in
                // both arrays.
                storageItems[fromSlot] = null;
                // An empty target slot receives the item itself with its slot and location updated
                // to constants79[17].
                if (isNull(inventory[toSlot])) {
                    item.slot = toSlot;
                    item.location = constants79[17];
                    inventory[toSlot] = item;
                    "".length();
                    if ("   ".length() <= "  ".length()) {
                        return;
                    }
                } else {
                    // An occupied slot only gains the moved quantity, and the moved object is no
                    // longer held by either array.
                    inventory[toSlot].quantity += item.quantity;
                }
            }
            // Selection and hover are cleared so the interface does not point at a slot whose
            // contents have just changed, and the inventory view is then rebuilt.
            World.getInstance().selectedItem = null;
            World.getInstance().hoveredItem = null;
            World.getInstance().refreshInventory();
        } catch (Exception e) {
            // Any failure, such as a bad slot index or a stream read error, prints the trace and
            // shows message constants79[268] from RemoteConfig.keys instead of refreshing the
            // inventory.
            e.printStackTrace();
            Log3.showError(RemoteConfig.keys[constants79[268]]);
            return;
        }
        "".length();
        if (null != null) {
            return;
        }
    }

   /**
    * Draws this object's frame onto canvas and advances every running animation by one step, so it
    * must be called exactly once per displayed frame for timing to hold.
    */
   public void render2(ScaledCanvas4 canvas) {
      // On completion, cleanup runs only while source is still set, so later calls after the first
      // do nothing more.
      if (isZero63(this.isDone() ? 1 : 0)) {
         if (isNonNull(this.source)) {
            // Setting childIndex to the entries length makes the isBelow check on childIndex fail
            // from now on, so no entry starts again.
            this.childIndex = this.getEntries().length;
            this.source = null;
            this.layers = null;
            this.brush = null;
            this.current = null;
            // Both overlay cursors go back to the same parked value they get when their animations
            // finish.
            this.brushFrame = constants79[28];
            this.pending4 = constants79[28];
         }
      } else {
         // The Y origin is lowered by computeOffsetIndex and the clip passed negated; renderOverlay
         // at the end gets the same arguments, so the two calls bracket everything drawn in
         // between.
         this.render(canvas, this.originX, this.originY2 - this.computeOffsetIndex(), -this.clipY);
         // Nothing below this is drawn unless state matches constants79[53] and points is either
         // absent or its first element passes isZeroOrNegative.
         if (isNotEqual(this.state, constants79[53])
               && (!isNonNull(this.points) || isZeroOrNegative(this.points[constants79[0]]))) {
            this.drawSprites(canvas);
            // While a source is set, one Stats entry is consumed per call; once childIndex reaches
            // the end, only drawSegments runs.
            if (isNonNull(this.source) && isBelow(this.childIndex, this.getEntries().length)) {
               try {
                  // Start the effect animations named by the current entry, then advance them one frame.
                  Stats[] entries = this.getEntries();
                  this.animState = entries[this.childIndex].intellect;
                  // A nonzero index field selects an animation set biased by constants79[9]: a
                  // health value h picks World.animationSets[h - constants79[9]], and the slot's
                  // frame cursor and both offsets restart at constants79[0].
                  if (isNonZero45(entries[this.childIndex].health)) {
                     this.idleTimer = World.animationSets[entries[this.childIndex].health - constants79[9]];
                     int i = constants79[0];
                     this.indexC = i;
                     this.deltaY = i;
                     this.indexB = i;
                  }

                  if (isNonZero45(entries[this.childIndex].maxHealth)) {
                     this.fadeTimer = World.animationSets[entries[this.childIndex].maxHealth - constants79[9]];
                     int i = constants79[0];
                     this.offsetX = i;
                     this.indexE = i;
                     this.indexD = i;
                  }

                  if (isNonZero45(entries[this.childIndex].speed)) {
                     this.motionModel = World.animationSets[entries[this.childIndex].speed - constants79[9]];
                     int i = constants79[0];
                     this.cursor4 = i;
                     this.offsetZ = i;
                     this.cursorPos = i;
                  }

                  // A nonzero gold value starts a MotionSearch on the matching item shape, placed
                  // at this object's origin shifted by the entry's agility and defense.
                  if (isNonNull(entries) && isNonNull(entries[this.childIndex])
                     && isNonZero45(entries[this.childIndex].gold)) {
                     this.handle = new MotionSearch(this, World.itemShapes[entries[this.childIndex].gold - constants79[9]]);
                     this.handle.searchCount = constants79[7];
                     this.handle.currentX = this.originX + entries[this.childIndex].agility;
                     this.handle.currentY = this.originY2 + entries[this.childIndex].defense;
                  }

                  // Segments are drawn before the effect slots, so the effects appear over them.
                  this.drawSegments(canvas);
                  // The facing direction decides whether the effects are drawn mirrored.
                  if (intEquals(this.direction, constants79[9])) {
                     if (isNonNull(this.idleTimer)) {
                        // Offsets are loaded lazily from the entry only while they pass isZero63,
                        // so an entry value of zero is read again on every frame and gives the
                        // same result.
                        if (isZero63(this.deltaY)) {
                           this.deltaY = entries[this.childIndex].maxMana;
                        }

                        if (isZero63(this.indexC)) {
                           this.indexC = entries[this.childIndex].attack;
                        }

                        Painter4.paint(
                           canvas,
                           this.idleTimer.frames[this.indexB].frameIndex,
                           this.originX + this.deltaY + this.idleTimer.frames[this.indexB].frameX,
                           this.originY2 + this.indexC + this.idleTimer.frames[this.indexB].frameY,
                           constants79[0],
                           constants79[17]
                        );
                        // When the cursor reaches the frame count, the slot is cleared and its
                        // cursor and offsets are reset, so a later entry can restart it from the
                        // first frame.
                        this.indexB = this.indexB + constants79[9];
                        if (isAtLeast(this.indexB, this.idleTimer.frames.length)) {
                           this.idleTimer = null;
                           this.indexB = constants79[0];
                           this.indexC = constants79[0];
                           this.deltaY = constants79[0];
                        }
                     }

                     if (isNonNull(this.fadeTimer)) {
                        if (isZero63(this.indexE)) {
                           this.indexE = entries[this.childIndex].level;
                        }

                        if (isZero63(this.offsetX)) {
                           this.offsetX = entries[this.childIndex].mana;
                        }

                        Painter4.paint(
                           canvas,
                           this.fadeTimer.frames[this.indexD].frameIndex,
                           this.originX + this.indexE + this.fadeTimer.frames[this.indexD].frameX,
                           this.originY2 + this.offsetX + this.fadeTimer.frames[this.indexD].frameY,
                           constants79[0],
                           constants79[17]
                        );
                        this.indexD = this.indexD + constants79[9];
                        if (isAtLeast(this.indexD, this.fadeTimer.frames.length)) {
                           this.fadeTimer = null;
                           this.indexD = constants79[0];
                           this.indexE = constants79[0];
                           this.offsetX = constants79[0];
                        }
                     }

                     if (isNonNull(this.motionModel)) {
                        if (isZero63(this.offsetZ)) {
                           this.offsetZ = entries[this.childIndex].luck;
                        }

                        if (isZero63(this.cursor4)) {
                           this.cursor4 = entries[this.childIndex].wisdom;
                        }

                        Painter4.paint(
                           canvas,
                           this.motionModel.frames[this.cursorPos].frameIndex,
                           this.originX + this.offsetZ + this.motionModel.frames[this.cursorPos].frameX,
                           this.originY2 + this.cursor4 + this.motionModel.frames[this.cursorPos].frameY,
                           constants79[0],
                           constants79[17]
                        );
                        this.cursorPos = this.cursorPos + constants79[9];
                        if (isNonNull(this.motionModel.frames) && isAtLeast(this.cursorPos, this.motionModel.frames.length)) {
                           this.motionModel = null;
                           this.cursor4 = constants79[0];
                           this.offsetZ = constants79[0];
                           this.cursorPos = constants79[0];
                        }
                     }
                  } else {
                     // Mirrored branch: it has the same slot logic, but X offsets are subtracted
                     // from originX and the flip argument is constants79[12].
                     if (isNonNull(this.idleTimer)) {
                        if (isZero63(this.deltaY)) {
                           this.deltaY = entries[this.childIndex].maxMana;
                        }

                        if (isZero63(this.indexC)) {
                           this.indexC = entries[this.childIndex].attack;
                        }

                        Painter4.paint(
                           canvas,
                           this.idleTimer.frames[this.indexB].frameIndex,
                           this.originX - this.deltaY - this.idleTimer.frames[this.indexB].frameX,
                           this.originY2 + this.indexC + this.idleTimer.frames[this.indexB].frameY,
                           constants79[12],
                           constants79[17]
                        );
                        this.indexB = this.indexB + constants79[9];
                        if (isAtLeast(this.indexB, this.idleTimer.frames.length)) {
                           this.idleTimer = null;
                           this.indexC = constants79[0];
                           this.indexB = constants79[0];
                           this.deltaY = constants79[0];
                        }
                     }

                     if (isNonNull(this.fadeTimer)) {
                        if (isZero63(this.indexE)) {
                           this.indexE = entries[this.childIndex].level;
                        }

                        if (isZero63(this.offsetX)) {
                           this.offsetX = entries[this.childIndex].mana;
                        }

                        Painter4.paint(
                           canvas,
                           this.fadeTimer.frames[this.indexD].frameIndex,
                           this.originX - this.indexE - this.fadeTimer.frames[this.indexD].frameX,
                           this.originY2 + this.offsetX + this.fadeTimer.frames[this.indexD].frameY,
                           constants79[12],
                           constants79[17]
                        );
                        this.indexD = this.indexD + constants79[9];
                        if (isAtLeast(this.indexD, this.fadeTimer.frames.length)) {
                           this.fadeTimer = null;
                           this.indexD = constants79[0];
                           this.indexE = constants79[0];
                           this.offsetX = constants79[0];
                        }
                     }

                     if (isNonNull(this.motionModel)) {
                        if (isZero63(this.offsetZ)) {
                           this.offsetZ = entries[this.childIndex].luck;
                        }

                        if (isZero63(this.cursor4)) {
                           this.cursor4 = entries[this.childIndex].wisdom;
                        }

                        Painter4.paint(
                           canvas,
                           this.motionModel.frames[this.cursorPos].frameIndex,
                           this.originX - this.offsetZ - this.motionModel.frames[this.cursorPos].frameX,
                           this.originY2 + this.cursor4 + this.motionModel.frames[this.cursorPos].frameY,
                           constants79[12],
                           constants79[17]
                        );
                        this.cursorPos = this.cursorPos + constants79[9];
                        if (isNonNull(this.motionModel.frames) && isAtLeast(this.cursorPos, this.motionModel.frames.length)) {
                           this.motionModel = null;
                           this.cursorPos = constants79[0];
                           this.offsetZ = constants79[0];
                           this.cursor4 = constants79[0];
                        }
                     }
                  }

                  // The increment sits inside the try, so an entry whose processing throws is not
                  // skipped and is tried again on the next call.
                  this.childIndex = this.childIndex + constants79[9];
               } catch (Exception e) {
                  // Failures are reported through MessageLog with a fixed message instead of
                  // interrupting the rest of the frame.
                  Log3.write(RemoteConfig.keys[constants79[75]]);
               }
            } else {
               this.drawSegments(canvas);
            }

            // The handle is kept after its entry has passed and predictBlock is called for it on
            // every frame until it is replaced.
            if (isNonNull(this.handle)) {
               this.handle.predictBlock(canvas);
            }

            if (isNonNull(this.layers)) {
               int i = constants79[0];

               while (isBelow(i, this.layers.length)) {
                  if (isNonNull(this.layers[i])) {
                     if (isNonNull(this.layers[i].model)) {
                        // First frame of this layer: set up its target once.
                        if (isZero63(this.layers[i].visible ? 1 : 0)) {
                           this.layers[i].model.resetState();
                           // The layer's model is reset and then claimed by this object before its
                           // transform is applied.
                           this.layers[i].model.owner = this;
                           if (isNonZero45(this.active2 ? 1 : 0)) {
                              getInstance();
                              getInstance();
                              StringTools.randomBelow(constants79[8]);
                           }

                           if (isNotEqual(this.layers[i].model.status, constants79[76])
                              && isNotEqual(this.layers[i].model.status, constants79[77])) {
                              // The model's y is reduced by its shift right-shifted by
                              // constants79[9], and the current direction is passed along.
                              World.applyTransform(
                                 this.layers[i].model.originX,
                                 this.layers[i].model.originY2 - (this.layers[i].model.shift >> constants79[9]),
                                 this.direction
                              );
                           }

                           this.layers[i].visible = constants79[9] != 0;
                        }

                        Painter4.paint(
                           canvas,
                           this.layers[i].getFrameIndex(),
                           this.layers[i].model.originX,
                           this.layers[i].model.originY2,
                           constants79[0],
                           constants79[78]
                        );
                     } else if (isNonNull(this.layers[i].transform)) {
                        if (isZero63(this.layers[i].visible ? 1 : 0)) {
                           // A transform target whose serverId passes isNonNegative gets its
                           // colorIndex and slot set before its transform is applied.
                           if (isNonNegative(this.layers[i].transform.serverId)) {
                              GameState3 target;
                              (target = this.layers[i].transform).colorIndex = (byte)constants79[4];
                              target.setBrushAnimation(constants79[79]);
                           }

                           World.applyTransform(
                              this.layers[i].transform.originX,
                              this.layers[i].transform.originY2 - (this.layers[i].transform.baseX2 >> constants79[9]),
                              this.direction
                           );
                           this.layers[i].visible = constants79[9] != 0;
                        }

                        Painter4.paint(
                           canvas,
                           this.layers[i].getFrameIndex(),
                           this.layers[i].transform.originX,
                           this.layers[i].transform.originY2,
                           constants79[0],
                           constants79[78]
                        );
                     }

                     // Layers step on every call; once the frame count of the layer's animation is
                     // reached, the array element is set to null so it is skipped next time.
                     this.layers[i].frame = this.layers[i].frame + constants79[9];
                     if (isAtLeast(this.layers[i].frame, this.layers[i].animation.frames.length)) {
                        this.layers[i] = null;
                     }
                  }

                  i++;
               }
            }

            // This overlay moves forward only when frameCounter is a multiple of constants79[12],
            // so each of its frames stays on screen for that many calls.
            if (isNonNegative(this.brushFrame) && isNonNull(this.brush)) {
               Painter4.paint(
                  canvas,
                  this.brush.frames[this.brushFrame].frameIndex,
                  this.originX + this.brush.frames[this.brushFrame].frameX,
                  this.originY2 + this.brush.frames[this.brushFrame].frameY,
                  constants79[0],
                  constants79[17]
               );
               if (isZero63(BackgroundScene.frameCounter % constants79[12])) {
                  this.brushFrame = this.brushFrame + constants79[9];
                  if (isAtLeast(this.brushFrame, this.brush.frames.length)) {
                     this.brushFrame = constants79[28];
                     this.brush = null;
                  }
               }
            }

            // Same throttled stepping as the brush overlay, using pending4 and current.
            if (isNonNegative(this.pending4) && isNonNull(this.current)) {
               Painter4.paint(
                  canvas,
                  this.current.frames[this.pending4].frameIndex,
                  this.originX + this.current.frames[this.pending4].frameX,
                  this.originY2 + this.current.frames[this.pending4].frameY,
                  constants79[0],
                  constants79[17]
               );
               if (isZero63(BackgroundScene.frameCounter % constants79[12])) {
                  this.pending4 = this.pending4 + constants79[9];
                  if (isAtLeast(this.pending4, this.current.frames.length)) {
                     this.pending4 = constants79[28];
                     this.current = null;
                  }
               }
            }

            // The marker sprite is picked by stage bands set by constants79[12], [4] and [5];
            // above the last band it switches between two sprites depending on whether frameCount2
            // is a multiple of constants79[12].
            if (isNonZero45(this.isDirty ? 1 : 0)) {
               if (isBelow(this.stage, constants79[12])) {
                  Painter4.paint(
                     canvas, constants79[80], this.originX, this.originY2 - this.anchorX2, constants79[0], constants79[17]
                  );
               } else if (isBelow(this.stage, constants79[4])) {
                  Painter4.paint(
                     canvas, constants79[81], this.originX, this.originY2 - this.anchorX2, constants79[0], constants79[17]
                  );
               } else if (isBelow(this.stage, constants79[5])) {
                  Painter4.paint(
                     canvas, constants79[82], this.originX, this.originY2 - this.anchorX2, constants79[0], constants79[17]
                  );
               } else if (isZero63(BackgroundScene.frameCounter % constants79[12])) {
                  Painter4.paint(
                     canvas, constants79[83], this.originX, this.originY2 - this.anchorX2, constants79[0], constants79[17]
                  );
               } else {
                  Painter4.paint(
                     canvas, constants79[84], this.originX, this.originY2 - this.anchorX2, constants79[0], constants79[17]
                  );
               }
            }

            // Exceptions from the hover actor are printed and swallowed, so hitArea and the later
            // layers still draw.
            try {
               if (isNonNull(this.hover)) {
                  this.hover.renderAll(canvas);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            if (isNonNull(this.hitArea)) {
               this.hitArea.renderAll(canvas);
            }

            if (isNotEqual(this.state, constants79[9]) && isNotEqual(this.state, constants79[2])) {
               int i = constants79[0];

               // Each element of pending3 is cast to TimedEffect2, so every element it holds must
               // be of that type.
               while (isBelow(i, this.pending3.size())) {
                  ((TimedEffect2)this.pending3.elementAt(i)).render(canvas);
                  i++;
               }
            }

            // Closes the frame with the same origin and clip arguments used for render.
            this.renderOverlay(canvas, this.originX, this.originY2 - this.computeOffsetIndex(), -this.clipY);
         }
      }
   }

    /**
     * The frame depends only on whether blockCount passes isZero63; either way it is one of two
     * table entries narrowed to short.
     */
    public final void setDefaultFrame( ) {
        if ( isZero63( blockCount ) ) {
            animFrame = ( short ) constants79[ 7 ];
        } else {
            animFrame = ( short ) constants79[ 9 ];
        }
    }

    /**
     * Returns the default table byte when getTileMap gives no map or the map is not enabled;
     * otherwise it picks one of the map's byte arrays by state and offsets the chosen entry.
     */
    private byte nextIndex( ) {
        TileMap data;
        if ( isNonNull( data = getTileMap(flags, constants79[ 9 ] != 0) ) && isNonZero45(data.enabled ? 1 : 0) ) {
            if (!(isNotEqual( state, constants79[ 9 ] ) && isNotEqual(state, constants79[ 2 ]))) {
                // The chosen array is kept in the buffer field, so it stays selected after this
                // call returns.
                buffer = data.defaultFrames;
            } else {
                if (isNotEqual( state, constants79[ 12 ] ) && isNotEqual(state, constants79[ 7 ] )) {
                    if (intEquals(state, constants79[ 4 ] )) {
                        buffer = data.bytesD;
                    } else if (intEquals(state, constants79[ 17 ] )) {
                        buffer = data.bytesB;
                    } else {
                        buffer = data.defaultFrames;
                    }
                } else {
                    buffer = data.bytesC;
                }
            }
            byte flag;
            // Past the end of the buffer the last entry is reused
            if (isAtLeast( bufferIndex2, buffer.length)) {
                flag = ( byte ) ( buffer[buffer.length -
                        constants79[ 9 ] ] + pendingOffset * data.bufferSize );
            } else {
                // The sum is computed as int and then narrowed, so it wraps. For example, entry 3
                // with pendingOffset 2 and bufferSize 10 gives 23, but results above 127 become
                // negative.
                flag = ( byte ) ( buffer[bufferIndex2] + pendingOffset * data.bufferSize );
            }
            return flag;
        }
        return ( byte ) constants79[ 0 ];
    }

    /**
     * The local state shadows the field and only picks the sprite argument from direction; the
     * field is not changed.
     */
    private void drawHighlight( ScaledCanvas4 g ) {
        int state = constants79[ 12 ];
        if (intEquals(direction, constants79[ 9 ])) {
            state = constants79[ 0 ];
        }
        Painter4.paint( g, costTable[ rowIndex ][bufferIndex], originX, originY2, state, constants79[ 78 ] );
    }

    /**
     * A shape registered in ShapeData.layerTable under align's decimal text always wins. For
     * example, align 42 looks up the key "42" and returns that entry's groupId.
     */
    private int getCodeValue( ) {
        ShapeData layer;
        if (isNonNull(layer = ( ( ShapeData ) ShapeData.layerTable.get( String.valueOf( align ) ) ))) {
            return layer.groupId;
        }

        // Fixed values for codes without a registered shape entry
        switch ( align ) {
            case 157:
                return constants79[ 160 ];
            case 155:
                return constants79[ 159 ];
            case 142:
                return constants79[ 158 ];
            case 95:
                return constants79[ 157 ];
            case 43:
                return constants79[ 156 ];
            case 39:
                return constants79[ 155 ];
            case 37:
                return constants79[ 154 ];
            case 35:
                return constants79[ 153 ];
            case 33:
                return constants79[ 152 ];
            case 30:
                return constants79[ 151 ];
            case 21:
                return constants79[ 150 ];
            case 19:
                return constants79[ 149 ];
            case 17:
                return constants79[ 148 ];
            case 9:
                return constants79[ 147 ];
            case 8:
                return constants79[ 146 ];
            case 6:
                return constants79[ 145 ];
            case 4:
                return constants79[ 144 ];
            case 0:
                return constants79[ 85 ];
        }
        // Any align not listed, including negative codes, gets the same value as code 0.
        return constants79[ 85 ];
    }

    /**
     * Waypoint codes come only from the sign of each delta from the origin. For example, with
     * origin (10,5) and target (14,5), deltaX is 4 and deltaY is 0, so the horizontal branch runs
     * and facing becomes constants79[9].
     */
    public final void queueMove( int targetX, int targetY ) {
        int angle = constants79[ 0 ];
        int facing = constants79[ 0 ];
        int deltaX = ( targetX - originX );
        int deltaY = ( targetY - originY2 );
        if (isZero63(deltaX) && isZero63(deltaY)) {
            angle = constants79[ 9 ];
        } else if (isZero63(deltaY)) {
            angle = constants79[ 12 ];    // on the same line either left or right
            // The size check keeps lastElement from running on an empty queue; any exception it
            // still throws leaves lastCell null.
            if (isPositive(icon.size())) {
                Point32 lastCell = null;
                try {
                    lastCell = ( Point32 ) icon.lastElement();
                } catch ( Exception e ) {
                    // Nothing to do here
                }
                // On a horizontal move, the angle is replaced only when the last queued cell
                // passes Mode.hasTileFlag and its row, reduced by Mode.modulus, passes the flag
                // test.
                if (isNonNull(lastCell) && isNonZero45(Mode.hasTileFlag(lastCell.left, lastCell.top, constants79[ 25 ]) ? 1 : 0) &&
                        isGreaterThan( lastCell.top % Mode.modulus, constants79[ 5 ] )) {
                    angle = constants79[ 7 ];
                }
            }
            if (isPositive(deltaX)) {
                facing = constants79[ 9 ];
            }
            if (isNegative(deltaX)) {
                facing = constants79[ 28 ];
            }
        } else if (isNonZero45(deltaY)) {
            if (isNegative(deltaY)) {
                angle = constants79[ 17 ];
            }
            if (isPositive(deltaY)) {
                angle = constants79[ 4 ];
            }
            if (isNegative(deltaX)) {
                facing = constants79[ 28 ];
            }
            if (isPositive(deltaX)) {
                facing = constants79[ 9 ];
            }
        }
        int health = constants79[ 0 ];
        int pass = constants79[ 0 ];
        // Origin plus delta gives back the requested coordinates, so the waypoint stores the
        // caller's target.
        targetX = ( originX + deltaX );
        targetY = ( originY2 + deltaY );

        icon.addElement( new Point32( targetX, targetY, angle, facing ) );
        // State is set only after the waypoint is queued, so anything reading state can rely on
        // the queue being non-empty.
        state = constants79[ 2 ];
    }

    /**
     * Draws nothing unless attachX is non-negative and getTileMap returns a map. Each branch paints
     * the tile and then the layer at identical coordinates, so the layer lands over the tile.
     */
    private void drawLayerTiles( ScaledCanvas4 g, int rangeX, int rangeY, int rangeLength ) {
        if ( isNonNegative(attachX) ) {
            TileMap tileMap = getTileMap(attachX, constants79[ 0 ] != 0);
            int startY = constants79[ 0 ];
            if (!isNotEqual(state, constants79[ 9 ]) || intEquals(state, constants79[ 2 ])) {
                if (isGreaterThan(animState, constants79[9])) {
                    // The vertical start moves by whole rows. For example, animState 2 with
                    // rangeLength 16 gives startY 32.
                    startY = ( animState * rangeLength );
                }
            }

            if ( isNonNull(tileMap) ) {
                // The fixed table offsets apply only when visible3 is set and the frame check on
                // slots[constants79[4]] passes; otherwise computeOffsetIndex sets the horizontal
                // position.
                if (isNonZero45(visible3 ? 1 : 0) && (!isNotEqual( slots[ constants79[ 4 ] ].reference.key, constants79[ 42 ] )
                        || intEquals(slots[constants79[4]].reference.key, constants79[ 74 ]))) {
                    int offsetX = ( constants79[ 69 ] );
                    if (!isNotEqual(state, constants79[ 9 ]) || intEquals(state, constants79[ 2 ])) {
                        offsetX = ( constants79[ 0 ] );
                    }
                    int offsetY = ( constants79[ 0 ] );
                    if (intEquals(blockCount, constants79[ 9 ])) {
                        offsetY = ( constants79[ 17 ] );
                    }
                    // Under the same state condition as offsetX, this resets offsetY and discards
                    // the blockCount adjustment above.
                    if (!isNotEqual(state, constants79[ 9 ]) || intEquals(state, constants79[ 2 ])) {
                        offsetY = ( constants79[ 0 ] );
                    }

                    int tileX = ( rangeX + offsetX );
                    int tileY = ( rangeY + startY - computeOffset() - offsetY );
                    int tileFrame;
                    // The third argument is computeOffset(), or a base plus rowCounter times a
                    // per-row step, so rowCounter 3 adds three steps.
                    if (!isNotEqual(state, constants79[ 9 ]) || !isNotEqual(state, constants79[ 2 ])) {
                        tileFrame = ( computeOffset() );
                    } else {
                        tileFrame = ( constants79[ 1 ] + ( rowCounter * constants79[ 37 ] ) );
                    }

                    int tileFlip;
                    if (intEquals(direction, constants79[ 9 ])) {
                        tileFlip = ( constants79[ 0 ] );
                    } else {
                        tileFlip = ( constants79[ 12 ] );
                    }
                    tileMap.paintTile( g, tileX, tileY, tileFrame, tileFlip );

                    // The second call recomputes the same arguments, so tile and layer line up
                    // only while computeOffset returns the same value on
                    // repeated calls.
                    int layerX = ( rangeX + offsetX );
                    int layerY = ( rangeY + startY - computeOffset() - offsetY );
                    int layerFrame;
                    if (!isNotEqual(state, constants79[ 9 ]) || !isNotEqual(state, constants79[ 2 ])) {
                        layerFrame = ( computeOffset() );
                    } else {
                        layerFrame = ( constants79[ 1 ] + ( rowCounter * constants79[ 37 ] ) );
                    }

                    int layerFlip;
                    if (intEquals(direction, constants79[ 9 ])) {
                        layerFlip = ( constants79[ 0 ] );
                    } else {
                        layerFlip = ( constants79[ 12 ] );
                    }
                    tileMap.paintLayerAt( g, layerX, layerY, layerFrame, layerFlip );
                } else {
                    // This branch subtracts no offsetY, so blockCount does not affect the vertical
                    // position here.
                    int tileX = ( rangeX + computeOffsetIndex() );
                    int tileY = ( rangeY + startY - computeOffset() );
                    int tileFrame;
                    if (!isNotEqual(state, constants79[ 9 ]) || !isNotEqual(state, constants79[ 2 ])) {
                        tileFrame = ( computeOffset() );
                    } else {
                        tileFrame = ( constants79[ 1 ] + ( rowCounter * constants79[ 37 ] ) );
                    }

                    int tileFlip;
                    if (intEquals(direction, constants79[ 9 ])) {
                        tileFlip = ( constants79[ 0 ] );
                    } else {
                        tileFlip = ( constants79[ 12 ] );
                    }
                    tileMap.paintTile( g, tileX, tileY, tileFrame, tileFlip );

                    int layerX = ( rangeX + computeOffsetIndex() );
                    int layerY = ( rangeY + startY - computeOffset() );
                    int layerFrame;
                    if (!isNotEqual(state, constants79[ 9 ]) || !isNotEqual(state, constants79[ 2 ])) {
                        layerFrame = ( computeOffset() );
                    } else {
                        layerFrame = ( constants79[ 1 ] + ( rowCounter * constants79[ 37 ] ) );
                    }

                    int layerFlip;
                    if (intEquals(direction, constants79[ 9 ])) {
                        layerFlip = ( constants79[ 0 ] );
                    } else {
                        layerFlip = ( constants79[ 12 ] );
                    }
                    tileMap.paintLayerAt( g, layerX, layerY, layerFrame, layerFlip );
                }
            }
        }
    }

    /**
     * Returns null unless blocked is set and the watched slot's frame and animFrame both match, so
     * callers must handle null.
     */
    private int[] getOverrideArray( ) {
        int[] attach = null;
        if (isNonZero45(blocked ? 1 : 0)) {
            if (intEquals(slots[constants79[4]].reference.key, constants79[ 55 ] )
                    && isAtLeast(slots[constants79[4]].baseOffset, constants79[ 17 ])) {
                attach = RemoteConfig.matrices[ constants79[ 8 ] ];
            }
        }
        return attach;
    }

    /**
     * The reads must follow the packet layout exactly: the base state, two shorts, a pending
     * index, a new sequence, and then an opcode.
     */
    public final void readState( Packet2 packet ) {
        try {
            readState2( packet );
            getInstance().count = packet.getDataInput().readShort();
            getInstance().bonus = packet.getDataInput().readShort();
            TimeSpan slot;
            ( slot = pending[ packet.getDataInput().readUnsignedByte() ] ).state = constants79[ 17 ];
            if (intEquals(slot.sequence, constants79[ 9 ])) {
                bottomY = ( short ) constants79[ 53 ];
            } else if (intEquals(slot.sequence, constants79[ 12 ])) {
                setDefaultFrame();
            } else {
                if (intEquals(slot.sequence, constants79[ 2 ])) {
                    updateFlags();
                }
            }

            // Move the slot from the pending table to the active table under its new sequence
            pending[ slot.sequence ] = null;
            // The slot is filed in active under a sequence read from the packet. Its old pending
            // entry was cleared first, using the previous sequence.
            int sequence = slot.sequence = packet.getDataInput().readUnsignedByte();
            getInstance().opcode = packet.getDataInput().readShort();
            active[ sequence ] = slot;

            World.getInstance().pendingTask = null;
            World.getInstance().currentView = null;
            World.getInstance().flushPending();

        } catch (Exception e) {
            e.printStackTrace();
            Log3.write( RemoteConfig.keys[ constants79[ 40 ] ] );
        }
    }

	// Counts ticks without progress; once stuck, searches further down for a tile that is not blocked.
	private void resolveStuck() {
		// Player-controlled entities skip the whole check; only others are moved out of blocked
		// tiles.
		if (isZero63(playerControlled ? 1 : 0)) {
			// Compares against lastX and lastY without updating them here, so the counter grows
			// only while the position stays equal to whatever those fields last recorded.
			if (intEquals(state, constants79[10]) && intEquals(lastX, originX)
					&& intEquals(lastY, this.originY2)) {
				stuckCount += constants79[9];
				"".length();
				if (((0xd4 ^ 0x97) & ~(0xde ^ 0x9d)) != 0) {
					return;
				}
			} else if (isZero63(state) && isNotEqual(Mode.tileFlagsAt(originX,
					this.originY2) & constants79[12], constants79[12])) {
				stuckCount += constants79[9];
				"".length();
				if ("   ".length()
						== ((52 + 43 - 20 + 100 ^ 56 + 75 - 18 + 33) & (0xdc ^ 0xb3 ^ (0x6c ^ 0x3e) ^ -" ".length()))) {
					return;
				}
			} else {
				// Any tick that fits neither stuck case resets the counter, so stuck ticks must be
				// consecutive.
				stuckCount = constants79[0];
			}
			// The threshold is the same value the counter grows by, so with a positive step at
			// least two consecutive stuck ticks are needed.
			if (isGreaterThan(stuckCount, constants79[9])) {
				int probeY = this.originY2;
				// Probes downward in steps of 24 and takes the first tile whose flags lack any of
				// the mask bits; if none is found before the limit, nothing changes.
				while (isBelow(probeY, this.originY2 + constants79[58])) {
					if (isNotEqual(Mode.tileFlagsAt(originX, probeY) & constants79[12],
							constants79[12])) {
						int i;
						// i is the aligned tile position plus an offset. When the gap from y is
						// larger than that offset, y moves only a fraction of the gap per call, so
						// the entity glides over several ticks; otherwise it snaps to i and all
						// motion state is cleared.
						if (isGreaterThan((i = Mode.snapToTile(probeY) + constants79[54])
								- this.originY2, constants79[54])) {
							this.originY2 += (i - this.originY2) / constants79[12];
							if (isZero63(isFrozen ? 1 : 0)
									&& isZero63(busy ? 1 : 0)
									&& isZero63(sitting ? 1 : 0)) {
								// State is reset only when the entity is not frozen, busy or
								// sitting, so those poses are kept while it slides.
								state = constants79[10];
							}
							waypoints.removeAllElements();
							moveOrder = null;
							"".length();
							if (null != null) {
								return;
							}
						} else {
							status = constants79[9];
							waypoints.removeAllElements();
							moveOrder = null;
							velocityY = constants79[0];
							velocityX = constants79[0];
							moveTicks = constants79[0];
							offsetY = constants79[0];
							offsetX = constants79[0];
							stuckCount = constants79[0];
							idleTicks = constants79[0];
							retryCount = constants79[0];
							this.originY2 = i;
						}
						// Records the y reached in either branch; the method then stops at this
						// first matching probe.
						lastResolvedY = this.originY2;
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
		return TrigTables2.abs(from - to);
	}

	private void updatePath() {
		// Path handling is skipped entirely for entities in either of these two statuses.
		if (isNotEqual(status, constants79[22]) && isNotEqual(status, constants79[1])) {
			// An interaction whose remaining count has reached zero ends the current action and
			// clears every piece of path and animation state, including the interaction itself.
			if (isNonNull(currentAction) && isNonNull(interaction)
					&& isZero63(interaction.remaining)) {
				if (isZero63(playerControlled ? 1 : 0)) {
					// A non-player left on a tile with all mask bits set is handed to onBlocked;
					// otherwise its status changes.
					if (intEquals(Mode.tileFlagsAt(originX, originY2) & constants79[12],
							constants79[12])) {
						onBlocked();
						"".length();
						if (" ".length() <= -" ".length()) {
							return;
						}
					} else {
						status = constants79[2];
					}
				}
				pathIndex = constants79[0];
				currentAction = null;
				motionModel = null;
				idleTimer = null;
				fadeTimer = null;
				int i = constants79[0];
				stepTimer = i;
				stepProgress = i;
				stepCount = i;
				interaction = null;
				layers = null;
				pathRequest = null;
			}
			// Runs once the path is used up with no request pending; it tears down the same state
			// as above but keeps the interaction and layers.
			if (isNonNull(currentAction) && isNull(pathRequest)
					&& isAtLeast(pathIndex, path.length)) {
				if (isZero63(playerControlled ? 1 : 0)) {
					if (intEquals(Mode.tileFlagsAt(originX, originY2) & constants79[12],
							constants79[12])) {
						onBlocked();
						"".length();
						if (null != null) {
							return;
						}
					} else {
						status = constants79[2];
					}
				}
				pathIndex = constants79[0];
				currentAction = null;
				motionModel = null;
				idleTimer = null;
				fadeTimer = null;
				int i = constants79[0];
				stepTimer = i;
				stepProgress = i;
				stepCount = i;
				pathRequest = null;
			}
			int[] path;
			if (isNonNull(path = this.path)) {
				if (isNonZero45(playerControlled ? 1 : 0)
						&& intEquals(World.zoneType, constants79[12])) {
					// Arrival is tested before the real end of the path, at length minus length
					// divided by the table divisor; integer division means a path shorter than the
					// divisor, such as 3 nodes, gives 3 - 0 = 3 and arrives only once every node
					// is used.
					if (intEquals(pathIndex, path.length - path.length / constants79[17])) {
						// GameController.getInstance().onDestinationReached(); (no file holds an arrival handler: no built singleton has one)
						stopMoving();
						return;
					}
				} else if ((!isNull(interaction)
						|| isZero63(playerControlled ? 1 : 0) && !isNull(target)
						|| isNonZero45(playerControlled ? 1 : 0) && isNonNull(target)
						&& isNonZero45(canTarget(target) ? 1 : 0)) && isNull(pathRequest)
						&& intEquals(pathIndex, path.length - path.length / constants79[17])) {
					onPathComplete();
					if (isNonZero45(playerControlled ? 1 : 0)) {
						stopMoving();
					}
				}
			}
		}
	}

	public final boolean isTerminal() {
		// Flags above the table limit always give false.
		if (isGreaterThan(flags, constants79[28])) {
			return constants79[0] != 0;
		}
		int i;
		// Otherwise true only when the slot's reference shows one of two elapsed values; the
		// result passes through the low bit of i, so it also depends on that table entry being
		// odd.
		if (isNonNull(slots) && isNonNull(slots[constants79[4]])
				&& isNonNull(slots[constants79[4]].reference)
				&& (!isNotEqual(slots[constants79[4]].reference.key, constants79[42])
				|| intEquals(slots[constants79[4]].reference.key, constants79[74]))) {
			i = constants79[9];
			"".length();
			if ("   ".length() < 0) {
				return ((0xf ^ 0x45) & ~(0x23 ^ 0x69) & 1) != 0;
			}
		} else {
			i = constants79[0];
		}
		return (i & 1) != 0;
	}

	public final boolean canTarget(GameState3 other) {
		// A null other or a dead one is never targetable.
		if (isNonNull(other) && isNonZero45(other.dead ? 1 : 0)) {
			return constants79[0] != 0;
		}
		// The zone and faction tests read the shared getInstance() entity, not this one; two zone
		// types rule out targeting, and a third allows only targets in the two listed statuses.
		if (isNonNull(other) && isNonNull(getInstance().zone)
				&& isNotEqual(World.zoneType, constants79[12])
				&& isNotEqual(World.zoneType, constants79[17])
				&& (!intEquals(World.zoneType, constants79[4])
				|| !isNotEqual(other.status, constants79[22])
				|| intEquals(other.status, constants79[1]))) {
			// Each faction rule below, when it matches and the two are neither in the same group
			// nor allowed to fight, breaks out to the status test; otherwise checking goes on to
			// the next rule.
			teamCheck: {
				if (intEquals(getInstance().faction, constants79[3]) && (!isNotEqual(other.faction,
						constants79[2]) || !isNotEqual(other.faction, constants79[4])
						|| !isNotEqual(other.faction, constants79[1]))
						|| intEquals(getInstance().faction, constants79[2])
						&& (!isNotEqual(other.faction, constants79[3])
						|| !isNotEqual(other.faction, constants79[4])
						|| !isNotEqual(other.faction, constants79[1]))
						|| intEquals(getInstance().faction, constants79[4])
						&& (!isNotEqual(other.faction, constants79[3])
						|| !isNotEqual(other.faction, constants79[1])
						|| !isNotEqual(other.faction, constants79[2]))
						|| intEquals(getInstance().faction, constants79[1])
						&& (!isNotEqual(other.faction, constants79[3])
						|| !isNotEqual(other.faction, constants79[4])
						|| intEquals(other.faction, constants79[2]))) {
					getInstance();
					"".length();
					if (isZero63(isSameGroup(other) ? 1 : 0) && isZero63(isCombatAllowed() ? 1 : 0)) {
						"".length();
						if (null != null) {
							return ((0x5e ^ 0x22 ^ (0xda ^ 0xc5)) & (" ".length() ^ (0xe ^ 0x6c) ^ -" ".length()) & 1)
									!= 0;
						}
						break teamCheck;
					}
				}
				if (intEquals(other.faction, constants79[17])) {
					getInstance();
					"".length();
					if (isZero63(isSameGroup(other) ? 1 : 0) && isZero63(isCombatAllowed() ? 1 : 0)) {
						"".length();
						if (((65 + 71 - 118 + 109 ^ (0x2d ^ 0x32))
								& (44 + 44 - 75 + 114 ^ (0xa0 ^ 0xbf) ^ -" ".length())) != 0) {
							return ((0x5e ^ 0x7b ^ (0x70 ^ 0x77)) & (0x69 ^ 0x10 ^ (0x3b ^ 0x60) ^ -" ".length()) & 1)
									!= 0;
						}
						break teamCheck;
					}
				}
				if (intEquals(getInstance().faction, constants79[17])) {
					getInstance();
					"".length();
					if (isZero63(isSameGroup(other) ? 1 : 0) && isZero63(isCombatAllowed() ? 1 : 0)) {
						"".length();
						if ("  ".length() >= (83 + 98 - 143 + 100 ^ 105 + 141 - 195 + 91)) {
							return ((0x8f ^ 0x80 ^ (0x7b ^ 0x25)) & (0x70 ^ 0 ^ (0x6e ^ 0x4f) ^ -" ".length()) & 1) != 0;
						}
						break teamCheck;
					}
				}
				if (intEquals(getInstance().faction, constants79[9])
						&& intEquals(other.faction, constants79[9])) {
					getInstance();
					"".length();
					if (isZero63(isSameGroup(other) ? 1 : 0) && isZero63(isCombatAllowed() ? 1 : 0)) {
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
						|| !intEquals(getInstance().allyId, other.id)
						|| isNonZero45(isCombatAllowed() ? 1 : 0)) && (!isPositive(other.allyId)
						|| !intEquals(other.allyId, getInstance().id)
						|| isNonZero45(isCombatAllowed() ? 1 : 0))) {
					return constants79[0] != 0;
				}
			}
			// Reaching here, the result depends only on other's status: the two listed statuses
			// give false.
			if (isNotEqual(other.status, constants79[22])
					&& isNotEqual(other.status, constants79[1])) {
				return constants79[9] != 0;
			}
			return constants79[0] != 0;
		}
		return constants79[0] != 0;
	}

   private void updateAnimation() {
      this.originY2 += this.count2;
      // count2 changes only while it is below a table limit, and only on frames where
      // BackgroundScene.frameCounter divides evenly, so the rate of change is throttled.
      if (isBelow(this.count2, GameState3.constants79[33])
         && isZero63(BackgroundScene.frameCounter % GameState3.constants79[12])) {
         this.count2 = this.count2 + GameState3.constants79[9];
      }

      this.animState = GameState3.constants79[3];
      // The bound test runs first, so past Mode.bottomLimit the hit tests are skipped.
      if (isAtLeast(this.originY2, Mode.bottomLimit)) {
         this.currentHp = GameState3.constants79[0];
         this.state = GameState3.constants79[1];
      } else if (isNonZero45(Mode.hasTileFlag(this.originX, this.originY2, GameState3.constants79[12]) ? 1 : 0)) {
         this.resetTimers();
         this.bounceOffset = this.count2 = GameState3.constants79[0];
         this.animTick = this.frameCount = GameState3.constants79[0];
         this.originY2 = Mode.snapToTile(this.originY2);
      } else if (isNonZero45(Mode.hasTileFlag(this.originX, this.originY2, GameState3.constants79[67]) ? 1 : 0)) {
         this.currentHp = GameState3.constants79[0];
         this.state = GameState3.constants79[1];
      }
   }

   private static boolean isGreaterThan(int a, int b) {
      return a > b;
   }

   public final void draw(ScaledCanvas4 g, int x, int y) {
      int[] frameIndices = this.getFrameIndices();
      // Nothing is drawn when no frame indices are available.
      if (isNonNull(frameIndices)) {
         Painter4.paint(
            g, frameIndices[GameState3.constants79[4]], x - GameState3.constants79[12], y, GameState3.constants79[0], GameState3.constants79[78]
         );
      }
   }

    /**
     * Recomputes `layers` and may spawn a trail and send a packet. Every step runs inside one try
     * block, so a failure part way leaves whatever was already assigned to `layers` and prints the
     * stack trace.
     */
    public final void refreshTargets()
    {

        try
        {

            // Scan mode. The `else` branch further down handles the prepared-array mode.
            if (isNonZero45(active2 ? 1 : 0))
            {
                // The whole refresh is skipped while the sprite's `startY` passes the `intEquals`
                // test against `constants79[12]`.
                if (intEquals(activeNode.sprite.startY, constants79[12]))
                {
                    return;
                }

                // This blink step does not return. After setting `blink` and `anchorX`, the
                // refresh carries on.
                if (intEquals(activeNode.sprite.active, constants79[73]))
                {
                    if (isZero63(activeNode.isRunning() ? 1 : 0))
                    {
                        blink = (constants79[9] != 0);
                        anchorX = System.currentTimeMillis();
                    }
                }

                // Nothing is built without `source`, because every layer's animation is looked up
                // from `source.size`.
                if (isNonNull(source))
                {
                    // An anchor is enough on its own. A hovered node also has to be accepted by
                    // `canTarget`.
                    if ((!isNull(anchor)) || ((isNonNull(hoveredNode)) && (isNonZero45(canTarget(hoveredNode) ? 1 : 0))))
                    {
                        // While a current screen exists, only `source` is refreshed. `layers` is
                        // left untouched and no trail or packet is produced.
                        if (isNonNull(World.activeDialog))
                        {
                            // CanvasHandler.refresh(source); (no built class has a static method taking a NodeGroup: the screen is in no file)
                        }
                        else
                        {
                            // Called for its effect only; the result is discarded.
                            isBlinking();
                            "".length();

                            // The frame count and current frame of `activeNode` act as the x and y
                            // half sizes of the node window. The same values bound the actor
                            // window around a hovered node.
                            int tileWidth = activeNode.getFrameCount();
                            int tileHeight = activeNode.getCurrentFrame();

                            // `list` collects actors and `nodes` collects nodes. Every scan loop
                            // below checks their combined size against `activeNode.repeatCount`.
                            SyncVector4 list = new SyncVector4();
                            SyncVector4 nodes = new SyncVector4();

                            // gather the nodes and actors lying within range of the hovered node
                            if (isNonNull(hoveredNode))
                            {
                                // The hovered node goes in first and counts toward the cap. With a
                                // `repeatCount` of 1, both scans stop at once and only this node
                                // is kept.
                                nodes.addElement(hoveredNode);

                                int i = constants79[0];
                                // Nodes are scanned before actors, so under a tight cap nodes
                                // crowd out actors. For example, with `repeatCount` 3, the hovered
                                // node plus two accepted nodes reach the cap and the actor loop
                                // adds nothing.
                                while (isBelow(i, World.characters.size()) && isBelow(list.size() + nodes.size(), activeNode.repeatCount))
                                {
                                    GameState3 node = (GameState3) World.characters.elementAt(i);

                                    // A node's `state` must pass all three `isNotEqual` tests,
                                    // against `constants79[22]`, `constants79[1]` and `constants79[53]`,
                                    // before any position check.
                                    if (isNotEqual(node.state, constants79[22]))
                                    {
                                        if (isNotEqual(node.state, constants79[1]))
                                        {
                                            if (isNotEqual(node.state, constants79[53]))
                                            {
                                                if (isZero63(node.flipped ? 1 : 0))
                                                {
                                                    // The hovered node is skipped here because it was
                                                    // already added above.
                                                    if (isZero63(node.equals(hoveredNode) ? 1 : 0))
                                                    {
                                                        if (isNonZero45(canTarget(node) ? 1 : 0))
                                                        {
                                                            // The four `isAbove` calls bound the node inside a
                                                            // box around the hovered node. For example, with
                                                            // `hoveredNode.originX` 100 and `tileWidth` 8,
                                                            // `node.originX` is tested against 92 and then 108,
                                                            // and y is bounded the same way by `tileHeight`.
                                                            if (isAbove(hoveredNode.originX - tileWidth, node.originX))
                                                            {
                                                                if (isAbove(node.originX, hoveredNode.originX + tileWidth))
                                                                {
                                                                    if (isAbove(hoveredNode.originY2 - tileHeight, node.originY2))
                                                                    {
                                                                        if (isAbove(node.originY2, hoveredNode.originY2 + tileHeight))
                                                                        {
                                                                            // `&&` binds tighter than `||`. The node passes
                                                                            // either when `direction` matches `constants79[28]`
                                                                            // and the `isGreaterThan` test fails, or when it matches
                                                                            // `constants79[9]` and `isAtLeast` holds against this
                                                                            // node's `originX`.
                                                                            if ((intEquals(direction, constants79[28])) && (!isGreaterThan(node.originX, originX)) || ((intEquals(direction, constants79[9])) && (isAtLeast(node.originX, originX))))
                                                                            {
                                                                                nodes.addElement(node);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    i++;
                                    "".length();

                                    if (-" ".length() > "  ".length())
                                    {
                                        return;
                                    }
                                }

                                // The actor scan continues from the count the node scan left.
                                // Accepted actors go to `list` and later become layers with
                                // `model` set.
                                int j = constants79[0];
                                while (isBelow(j, World.actors.size()) && isBelow(list.size() + nodes.size(), activeNode.repeatCount))
                                {
                                    // Entries of `World.actors` are cast without a check. A
                                    // foreign element raises an exception that the outer catch
                                    // turns into an aborted refresh.
                                    Actor5 actor = (Actor5) World.actors.elementAt(j);

                                    // `phase` must pass both `isNotEqual` against `constants79[9]`
                                    // and `isNonZero45` before the actor's position is looked at.
                                    if (isNotEqual(actor.phase, constants79[9]))
                                    {
                                        if (isNonZero45(actor.phase))
                                        {
                                            // Actors use `currentX` and `accumX` as coordinates.
                                            // They are tested against the same `tileWidth` ×
                                            // `tileHeight` box around the hovered node that nodes
                                            // use.
                                            if (isAbove(hoveredNode.originX - tileWidth, actor.originX))
                                            {
                                                if (isAbove(actor.originX, hoveredNode.originX + tileWidth))
                                                {
                                                    if (isAbove(hoveredNode.originY2 - tileHeight, actor.originY2))
                                                    {
                                                        if (isAbove(actor.originY2, hoveredNode.originY2 + tileHeight))
                                                        {
                                                            // Same `direction` rule as for nodes, applied to the
                                                            // actor's `currentX`.
                                                            if ((intEquals(direction, constants79[28])) && (!isGreaterThan(actor.originX, originX)) || ((intEquals(direction, constants79[9])) && (isAtLeast(actor.originX, originX))))
                                                            {
                                                                list.addElement(actor);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    j++;
                                    "".length();

                                    if ("   ".length() <= "  ".length())
                                    {
                                        return;
                                    }
                                }
                            }
                            // otherwise gather around the anchor
                            else if (isNonNull(anchor))
                            {
                                // If the anchor's own `phase` fails these tests, both lists stay
                                // empty and `layers` becomes a zero-length array below.
                                if (isNotEqual(anchor.phase, constants79[9]))
                                {
                                    if (isNonZero45(anchor.phase))
                                    {
                                        // The anchor is the first actor, so it is the trail origin
                                        // when it reaches `layers`.
                                        list.addElement(anchor);

                                        // Around an anchor, actors are scanned first, and the
                                        // actor box is fixed by `constants79[29]` in x and
                                        // `constants79[31]` in y, not by frame counts.
                                        int k = constants79[0];
                                        while (isBelow(k, World.actors.size()) && isBelow(list.size() + nodes.size(), activeNode.repeatCount))
                                        {
                                            Actor5 actor = (Actor5) World.actors.elementAt(k);

                                            if (isNotEqual(actor.phase, constants79[9]))
                                            {
                                                if (isNonZero45(actor.phase))
                                                {
                                                    // Skips the anchor itself, since it is already in
                                                    // `list`.
                                                    if (isZero63(actor.equals(anchor) ? 1 : 0))
                                                    {
                                                        if (isAbove(anchor.originX - constants79[29], actor.originX))
                                                        {
                                                            if (isAbove(actor.originX, anchor.originX + constants79[29]))
                                                            {
                                                                if (isAbove(anchor.originY2 - constants79[31], actor.originY2))
                                                                {
                                                                    if (isAbove(actor.originY2, anchor.originY2 + constants79[31]))
                                                                    {
                                                                        list.addElement(actor);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            k++;
                                            "".length();

                                            if ("   ".length() < -" ".length())
                                            {
                                                return;
                                            }
                                        }

                                        // Nodes come second here, so the actors found above can
                                        // use up `repeatCount` before any node is considered.
                                        int i = constants79[0];
                                        while (isBelow(i, World.characters.size()) && isBelow(list.size() + nodes.size(), activeNode.repeatCount))
                                        {
                                            GameState3 node = (GameState3) World.characters.elementAt(i);

                                            if (isNotEqual(node.state, constants79[22]))
                                            {
                                                if (isNotEqual(node.state, constants79[1]))
                                                {
                                                    if (isNotEqual(node.state, constants79[53]))
                                                    {
                                                        if (isZero63(node.flipped ? 1 : 0))
                                                        {
                                                            // A node is accepted if any one clause holds. The
                                                            // clauses are: both alphas lie between the
                                                            // `constants79[4]` and `constants79[2]` bounds and
                                                            // differ; either alpha fails `isNotEqual` with
                                                            // `constants79[17]`; the node's alpha matches
                                                            // `constants79[9]` while this one fails `isNotEqual`
                                                            // with it; `duration` is non-negative and fails
                                                            // `isNotEqual` with `node.serverId`; or `width2` is
                                                            // non-negative and matches `node.serverId`.
                                                            if (((isAtLeast(alpha, constants79[4])) && (isAbove(alpha, constants79[2])) && (isAtLeast(node.alpha, constants79[4])) && (isAbove(node.alpha, constants79[2])) && (!intEquals(alpha, node.alpha))) || (!isNotEqual(node.alpha, constants79[17])) || (!isNotEqual(alpha, constants79[17])) || ((intEquals(node.alpha, constants79[9])) && (!isNotEqual(alpha, constants79[9]))) || ((isNonNegative(duration)) && (!isNotEqual(duration, node.serverId))) || ((isNonNegative(width2)) && ((intEquals(width2, node.serverId)))))
                                                            {
                                                                // Unlike the actors above, nodes around the anchor
                                                                // are boxed by `tileWidth` and `tileHeight` from
                                                                // `activeNode`.
                                                                if (isAbove(anchor.originX - tileWidth, node.originX))
                                                                {
                                                                    if (isAbove(node.originX, anchor.originX + tileWidth))
                                                                    {
                                                                        if (isAbove(anchor.originY2 - tileHeight, node.originY2))
                                                                        {
                                                                            if (isAbove(node.originY2, anchor.originY2 + tileHeight))
                                                                            {
                                                                                if ((intEquals(direction, constants79[28])) && (!isGreaterThan(node.originX, originX)) || ((intEquals(direction, constants79[9])) && (isAtLeast(node.originX, originX))))
                                                                                {
                                                                                    nodes.addElement(node);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            i++;
                                            "".length();

                                            if (" ".length() <= 0)
                                            {
                                                return;
                                            }
                                        }
                                    }
                                }
                            }

                            // Sized to exactly the gathered entries. This replaces the old array
                            // even when both lists are empty.
                            layers = new AnimationState[list.size() + nodes.size()];

                            int l = constants79[0];
                            while (isBelow(l, list.size()))
                            {
                                layers[l] = new AnimationState();
                                // Every layer shares one entry of `animationTable`, at
                                // `source.size` minus `constants79[9]`. A `source.size` outside the
                                // table's range throws and ends the refresh through the catch.
                                layers[l].animation = World.animationSets[source.size - constants79[9]];
                                // Actors fill the front of `layers`, one per entry of `list`, in
                                // gathering order.
                                layers[l].model = (Actor5) list.elementAt(l);

                                l++;
                                "".length();

                                if (((0xe3 ^ 0xa2 ^ (0x12 ^ 0x73)) & (0x84 ^ 0x8b ^ (0x16 ^ 0x39) ^ -" ".length())) != 0)
                                {
                                    return;
                                }
                            }

                            int m = constants79[0];
                            while (isBelow(m, nodes.size()))
                            {
                                // Nodes are shifted past the actors. For example, with 2 actors
                                // and 3 nodes, the nodes land at indexes 2, 3 and 4.
                                layers[m + list.size()] = new AnimationState();
                                layers[m + list.size()].animation = World.animationSets[source.size - constants79[9]];
                                layers[m + list.size()].transform = (GameState3) nodes.elementAt(m);

                                m++;
                                "".length();

                                if (" ".length() != " ".length())
                                {
                                    return;
                                }
                            }

                            // A trail is spawned only when the layer count passes `isGreaterThan`
                            // against `constants79[9]`.
                            if (isGreaterThan(layers.length, constants79[9]))
                            {
                                // This default cell is kept only when the first layer has neither
                                // a `model` nor a `transform`.
                                CellState3 cell = new CellState3();

                                // The origin is the first layer's position: `currentX`/`accumX`
                                // for an actor, `originX`/`originY2` for a node.
                                if (isNonNull(layers[constants79[0]].model))
                                {
                                    cell = new CellState3(layers[constants79[0]].model.originX, layers[constants79[0]].model.originY2);
                                    "".length();

                                    if (null != null)
                                    {
                                        return;
                                    }
                                }
                                else if (isNonNull(layers[constants79[0]].transform))
                                {
                                    cell = new CellState3(layers[constants79[0]].transform.originX, layers[constants79[0]].transform.originY2);
                                }

                                // Collects the target positions, one per later layer that has a
                                // model or transform.
                                SyncVector4 targets = new SyncVector4();

                                // Targets start at index `constants79[9]`, after the origin layer.
                                int i = constants79[9];
                                while (isBelow(i, layers.length))
                                {
                                    if (isNonNull(layers[i].model))
                                    {
                                        targets.addElement(new CellState3(layers[i].model.originX, layers[i].model.originY2));
                                        "".length();

                                        if ((0xB6 ^ 0xB3) == 0)
                                        {
                                            return;
                                        }
                                    }
                                    else if (isNonNull(layers[i].transform))
                                    {
                                        targets.addElement(new CellState3(layers[i].transform.originX, layers[i].transform.originY2));
                                    }

                                    // When `i` passes `isGreaterThan` against `constants79[1]`, the loop
                                    // breaks before incrementing, which can cut the target list
                                    // short of `layers.length`.
                                    if (!isGreaterThan(i, constants79[1]))
                                    {
                                        i++;
                                        "".length();

                                        if ("   ".length() == 0)
                                        {
                                            return;
                                        }
                                    }
                                    else
                                    {
                                        "".length();

                                        if ("   ".length() < 0)
                                        {
                                            return;
                                        }

                                        break;
                                    }
                                }

                                // Hands the targets, the origin, a flag read from `constants79[9]`
                                // and this node's `getColor` to the emitter.
                                TrailEmitter.spawn(targets, cell, constants79[9] != 0, getColor());
                            }

                            // Tells the receiver which centre was used: `constants79[9]` for an
                            // anchor, `constants79[12]` for a hovered node only, otherwise
                            // `constants79[0]`. The anchor is checked first, so when both are set
                            // the anchor's code is sent even though gathering used the hovered
                            // node.
                            int color = constants79[0];

                            if (isNonNull(anchor))
                            {
                                color = constants79[9];
                                "".length();

                                if ("  ".length() > "  ".length())
                                {
                                    return;
                                }
                            }
                            else if (isNonNull(hoveredNode))
                            {
                                color = constants79[12];
                            }

                            // `active2` is read again here before sending, rather than relying on
                            // the earlier test.
                            if (isNonZero45(active2 ? 1 : 0))
                            {
                                // Sends the actor list, the node list and the centre code. Layers
                                // and trail are already built at this point.
                                PacketSender4.getInstance().sendLists(list, nodes, color);
                            }
                        }
                    }
                }
            }
            else
            {
                // Prepared-array mode. There is no `canTarget` check and no current-screen test
                // before layers are built.
                if (isNonNull(source))
                {
                    if ((!isNull(anchor)) || (isNonNull(hoveredNode)))
                    {
                        // With both arrays present, neighbors take the front and children follow.
                        // This matches the actor-then-node layout of scan mode.
                        if ((isNonNull(neighbors)) && (isNonNull(children)))
                        {
                            layers = new AnimationState[neighbors.length + children.length];

                            int i = constants79[0];
                            while (isBelow(i, neighbors.length))
                            {
                                layers[i] = new AnimationState();
                                layers[i].animation = World.animationSets[source.size - constants79[9]];
                                layers[i].model = neighbors[i];

                                i++;
                                "".length();

                                if ("   ".length() < -" ".length())
                                {
                                    return;
                                }
                            }

                            int j = constants79[0];
                            while (isBelow(j, children.length))
                            {
                                // Children are offset by `neighbors.length`. For example, with 1
                                // neighbor and 2 children, the children fill indexes 1 and 2.
                                layers[j + neighbors.length] = new AnimationState();
                                layers[j + neighbors.length].animation = World.animationSets[source.size - constants79[9]];
                                layers[j + neighbors.length].transform = children[j];

                                j++;
                                "".length();

                                if ("   ".length() == 0)
                                {
                                    return;
                                }
                            }

                            // Both arrays are cleared so the next refresh does not rebuild the
                            // same batch.
                            neighbors = null;
                            children = null;
                            "".length();

                            if ("  ".length() < 0)
                            {
                                return;
                            }
                        }
                        else if (isNonNull(neighbors))
                        {
                            // With only neighbors, every layer gets a `model` and none gets a
                            // `transform`.
                            layers = new AnimationState[neighbors.length];

                            int i = constants79[0];
                            while (isBelow(i, neighbors.length))
                            {
                                layers[i] = new AnimationState();
                                layers[i].animation = World.animationSets[source.size - constants79[9]];
                                layers[i].model = neighbors[i];

                                i++;
                                "".length();

                                if (((0x39 ^ 0x15) & ~(0x96 ^ 0xba)) != 0)
                                {
                                    return;
                                }
                            }

                            // Cleared after copying, like the combined case above.
                            neighbors = null;
                            "".length();

                            if ((0x92 ^ 0x96) < -" ".length())
                            {
                                return;
                            }
                        }
                        else if (isNonNull(children))
                        {
                            // With only children, every layer gets a `transform` and none gets a
                            // `model`.
                            layers = new AnimationState[children.length];

                            int i = constants79[0];
                            while (isBelow(i, children.length))
                            {
                                layers[i] = new AnimationState();
                                layers[i].animation = World.animationSets[source.size - constants79[9]];
                                layers[i].transform = children[i];

                                i++;
                                "".length();

                                if ("   ".length() <= " ".length())
                                {
                                    return;
                                }
                            }

                            // Cleared once copied into `layers`.
                            children = null;
                        }

                        // When neither array is set, `layers` is not reassigned. This test and the
                        // trail below then work on whatever the previous refresh left.
                        if (isGreaterThan(layers.length, constants79[9]))
                        {
                            // Only this path checks that the first layer exists before reading its
                            // position.
                            if (isNonNull(layers[constants79[0]]))
                            {
                                // Holds the trail origin, taken from the first layer in the same
                                // way as in scan mode.
                                CellState3 origin = new CellState3();

                                if (isNonNull(layers[constants79[0]].model))
                                {
                                    origin = new CellState3(layers[constants79[0]].model.originX, layers[constants79[0]].model.originY2);
                                    "".length();

                                    if (-" ".length() >= "   ".length())
                                    {
                                        return;
                                    }
                                }
                                else if (isNonNull(layers[constants79[0]].transform))
                                {
                                    origin = new CellState3(layers[constants79[0]].transform.originX, layers[constants79[0]].transform.originY2);
                                }

                                SyncVector4 targets = new SyncVector4();

                                // Same target collection as scan mode: positions from index
                                // `constants79[9]` on, stopping early when `isGreaterThan` with
                                // `constants79[1]` passes.
                                int i = constants79[9];
                                while (isBelow(i, layers.length))
                                {
                                    if (isNonNull(layers[i].model))
                                    {
                                        targets.addElement(new CellState3(layers[i].model.originX, layers[i].model.originY2));
                                        "".length();

                                        if ("   ".length() < 0)
                                        {
                                            return;
                                        }
                                    }
                                    else if (isNonNull(layers[i].transform))
                                    {
                                        targets.addElement(new CellState3(layers[i].transform.originX, layers[i].transform.originY2));
                                    }

                                    if (!isGreaterThan(i, constants79[1]))
                                    {
                                        i++;
                                        "".length();

                                        if (null != null)
                                        {
                                            return;
                                        }
                                    }
                                    else
                                    {
                                        "".length();

                                        if ("  ".length() <= ((0x15 ^ 0x5e ^ (0x40 ^ 2)) & (52 + 21 - 71 + 136 ^ 54 + 112 - 38 + 3 ^ -" ".length())))
                                        {
                                            return;
                                        }

                                        break;
                                    }
                                }

                                // Spawns the trail but sends no packet. In this mode only the scan
                                // path reports its lists.
                                TrailEmitter.spawn(targets, origin, constants79[9] != 0, getColor());
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // Any failure (a bad cast, an index outside `animationTable`, a null array) ends the
            // refresh here. Changes already made to `layers`, `blink` or `anchorX` are kept.
            ex.printStackTrace();
        }
    }

    /**
     * Every private counter gets the same constants79[0] value, so an object reused through
     * initialize starts with the same counters as a fresh one. applyTrackVolume runs last, after source
     * has been stored.
     */
    public void initialize(final NodeGroup source, final int mode2) {
        this.source = source;
        this.mode2 = mode2;
        this.indexD = GameState3.constants79[0];
        final int i = GameState3.constants79[0];
        this.indexA = i;
        this.offsetX = i;
        this.cursorPos = i;
        this.columnOffset = i;
        this.deltaY = i;
        this.indexE = i;
        this.clipY = i;
        this.childIndex = i;
        this.offsetZ = i;
        this.motionModel = null;
        this.idleTimer = null;
        this.fadeTimer = null;
        this.applyTrackVolume(source);
    }

    /**
     * instance becomes null here, and tryMatchEntry dereferences it once it finds a non-null cell
     * with a matching animation, so that path must not run again until instance is reassigned.
     */
    public static void resetStatics() {
        GameState3.active3 = (GameState3.constants79[0] != 0);
        GameState3.sessionActive = (GameState3.constants79[0] != 0);
        GameState3.instance = null;
    }

    /**
     * A null active array gives the same result as finding no match. Cells are scanned in index
     * order and null cells are skipped. A cell matches when its reference animation equals the argument and
     * its startMillis is later than instance.startTime. Only the first match's index is sent
     * through PacketSender4 before the method returns.
     */
    public final boolean tryMatchEntry(final int animation) {
        if (isNull(this.active)) {
            return GameState3.constants79[0] != 0;
        }
        for (int i = GameState3.constants79[0]; isBelow(i, this.active.length); ++i) {
            if (isNonNull(this.active[i]) && intEquals(this.active[i].reference.animation, animation) && isAbove(this.active[i].reference.startMillis, GameState3.instance.startTime)) {
                PacketSender4.getInstance().sendIntWithCheck(i);
                return GameState3.constants79[9] != 0;
            }
        }
        return GameState3.constants79[0] != 0;
    }

    /**
     * Offsets frame by indexAx multiples of constants79[37]; for example, with indexAx 2 the result is frame
     * + 2 * constants79[37].
     */
    private int scaleIndex(final int frame) {
        return frame + this.indexAx * GameState3.constants79[37];
    }

    /**
     * Same scheme as scaleIndex, but with spriteCycle. The byte is widened to int before the multiply.
     */
    private int offsetByField(final int frame) {
        return frame + this.spriteCycle * GameState3.constants79[37];
    }

    // Looks up the cost table keyed by a slot's frame id.
    public final void loadCostTable() {
        // The slot's frame is turned into its decimal string to form the key. slots must hold a
        // non-null cell at index constants79[4], or this throws before the cache is read.
        this.costTable = (int[][]) ShapeData.shapeTable.get(String.valueOf(this.slots[GameState3.constants79[4]].reference.key));
    }

    private int[] findFrameTable() {
        int[] table = null;
        // The row is returned only while visible3 is set; otherwise the result is null.
        if (isNonZero45(this.visible3 ? 1 : 0)) {
            table = RemoteConfig.matrices[GameState3.constants79[11]];
        }
        return table;
    }

    private int[] getFrameIndices() {
        // Returns null when state passes all five isNotEqual checks. Otherwise the row comes from
        // the pending cell if active2 is set, or from radius if not.
        if (isNotEqual(this.state, GameState3.constants79[2]) && isNotEqual(this.state, GameState3.constants79[9]) && isNotEqual(this.state, GameState3.constants79[12]) && isNotEqual(this.state, GameState3.constants79[7]) && isNotEqual(this.state, GameState3.constants79[8])) {
            return null;
        }
        int[] frames = null;
        if (isNonZero45(this.active2 ? 1 : 0)) {
            // If active2 is set but this pending cell is null, or its frame matches none of the
            // three values, frames stays null.
            if (isNonNull(this.pending[GameState3.constants79[11]])) {
                if (intEquals(this.pending[GameState3.constants79[11]].reference.key, GameState3.constants79[253])) {
                    frames = RemoteConfig.matrices[GameState3.constants79[129]];
                    "".length();
                    if ("  ".length() >= "   ".length()) {
                        return null;
                    }
                }
                else if (intEquals(this.pending[GameState3.constants79[11]].reference.key, GameState3.constants79[254])) {
                    frames = RemoteConfig.matrices[GameState3.constants79[64]];
                    "".length();
                    if ("   ".length() != "   ".length()) {
                        return null;
                    }
                }
                else if (intEquals(this.pending[GameState3.constants79[11]].reference.key, GameState3.constants79[214])) {
                    frames = RemoteConfig.matrices[GameState3.constants79[54]];
                    "".length();
                    if (((0xA4 ^ 0x83 ^ (0x86 ^ 0x83)) & (" ".length() ^ (0x5B ^ 0x78) ^ -" ".length())) > "  ".length()) {
                        return null;
                    }
                }
            }
        }
        else {
            // A radius equal to constants79[28] gives null at once. The three other values map to
            // the same three matrix rows as the pending-frame path, and any other radius also
            // gives null.
            if (intEquals(this.radius, GameState3.constants79[28])) {
                return null;
            }
            if (intEquals(this.radius, GameState3.constants79[253])) {
                frames = RemoteConfig.matrices[GameState3.constants79[129]];
                "".length();
                if (null != null) {
                    return null;
                }
            }
            else if (intEquals(this.radius, GameState3.constants79[254])) {
                frames = RemoteConfig.matrices[GameState3.constants79[64]];
                "".length();
                if (null != null) {
                    return null;
                }
            }
            else if (intEquals(this.radius, GameState3.constants79[214])) {
                frames = RemoteConfig.matrices[GameState3.constants79[54]];
            }
        }
        return frames;
    }

    private static int compareLong2(final long a, final long b) {
        // Three-way compare: (3, 5) gives -1, (5, 5) gives 0 and (7, 5) gives 1.
        return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }

    public final void clearTarget() {
        // Acts only when active2 is set and a target exists. The Resources object's configNode is
        // cleared before this actor drops its reference.
        if (isNonZero45(this.active2 ? 1 : 0) && isNonNull(this.anchorFocus)) {
            this.anchorFocus.configNode = null;
            this.anchorFocus = null;
        }
    }

    // Per-tick movement: wall blocking, ledges, gravity and landing.
    private void advance() {
        // animTick rises every call; the falling branch below uses it so count2 only grows on
        // ticks that are multiples of constants79[1].
        this.animTick += GameState3.constants79[9];
        // The wall probe looks pitch pixels ahead in the facing direction, anchorX2 above the
        // origin. It tests bit constants79[4] when facing constants79[9] and bit constants79[5]
        // otherwise. A hit stops the push but keeps direction.
        if (intEquals(this.direction, GameState3.constants79[9])) {
            if (intEquals(Mode.tileFlagsAt(this.originX + this.pitch, this.originY2 - this.anchorX2) & GameState3.constants79[4], GameState3.constants79[4])) {
                this.bounceOffset = GameState3.constants79[0];
                "".length();
                if (((112 + 2 - 72 + 110 ^ 193 + 69 - 209 + 145) & (0x52 ^ 0x48 ^ (0xCD ^ 0x89) ^ -" ".length())) < 0) {
                    return;
                }
            }
        }
        else if (intEquals(Mode.tileFlagsAt(this.originX - this.pitch, this.originY2 - this.anchorX2) & GameState3.constants79[5], GameState3.constants79[5])) {
            this.bounceOffset = GameState3.constants79[0];
        }
        // Probes the tile refOriginX above the origin for flag constants79[66]. If the tile
        // underfoot lacks flag constants79[12], state switches and count2 restarts at constants79[9];
        // otherwise originY2 snaps to the tile grid.
        if (isGreaterThan(this.originY2, this.refOriginX) && isNonZero45(Mode.hasTileFlag(this.originX, this.originY2 - this.refOriginX, GameState3.constants79[66]) ? 1 : 0)) {
            if (isZero63(Mode.hasTileFlag(this.originX, this.originY2, GameState3.constants79[12]) ? 1 : 0)) {
                this.state = GameState3.constants79[4];
                this.animTick = GameState3.constants79[0];
                this.frameCount = GameState3.constants79[0];
                this.count2 = GameState3.constants79[9];
                "".length();
                if (((0x3A ^ 0x2E) & ~(0x1D ^ 9)) == (0x76 ^ 0x72)) {
                    return;
                }
            }
            else {
                this.originY2 = Mode.snapToTile(this.originY2);
            }
        }
        // Position moves before the landing checks, so those checks see the new spot.
        this.originX += this.bounceOffset;
        this.originY2 += this.count2;
        // Going above the top edge clamps Y and cancels vertical speed.
        if (isNegative(this.originY2)) {
            this.count2 = GameState3.constants79[0];
            this.originY2 = GameState3.constants79[0];
        }
        if (isZero63(this.count2)) {
            // When count2 is zero and the tile passes the constants79[12] test, the push becomes
            // computeSize() shifted right by constants79[9], signed by direction. For example, a
            // shift of 1 with size 10 facing -1 gives -5.
            if (isNotEqual(Mode.tileFlagsAt(this.originX, this.originY2) & GameState3.constants79[12], GameState3.constants79[12])) {
                this.state = GameState3.constants79[4];
                this.bounceOffset = (this.computeSize() >> GameState3.constants79[9]) * this.direction;
                this.animTick = (this.frameCount = GameState3.constants79[0]);
                "".length();
                if (((98 + 134 - 113 + 112 ^ 122 + 6 - 97 + 137) & (175 + 221 - 216 + 66 ^ 67 + 179 - 113 + 52 ^ -" ".length())) >= (0x8B ^ 0xB1 ^ (0x1B ^ 0x25))) {
                    return;
                }
            }
        }
        else if (isNegative(this.count2)) {
            // Rising speed counts toward zero. On reaching it, count2 is set to constants79[9], so
            // the rise turns straight into a fall instead of resting at zero.
            this.count2 += GameState3.constants79[9];
            if (isZero63(this.count2)) {
                this.count2 = GameState3.constants79[9];
                "".length();
                if (-" ".length() != -" ".length()) {
                    return;
                }
            }
        }
        else {
            // Falling speed grows only while it is below constants79[33], and it is capped at
            // constants79[17] when isGreaterThan holds.
            if (isBelow(this.count2, GameState3.constants79[33]) && isZero63(this.animTick % GameState3.constants79[1])) {
                this.count2 += GameState3.constants79[9];
            }
            if (isGreaterThan(this.count2, GameState3.constants79[17])) {
                this.count2 = GameState3.constants79[17];
            }
            // Looks constants79[17] pixels below. If that tile has flag constants79[12] and originY2
            // passes isAbove against that row's Mode.snapToTile, the actor snaps onto the floor with both speeds zeroed.
            if (intEquals(Mode.tileFlagsAt(this.originX, this.originY2 + GameState3.constants79[17]) & GameState3.constants79[12], GameState3.constants79[12]) && isAbove(this.originY2, Mode.snapToTile(this.originY2 + GameState3.constants79[17]))) {
                this.count2 = GameState3.constants79[0];
                this.bounceOffset = GameState3.constants79[0];
                this.originY2 = Mode.snapToTile(this.originY2 + GameState3.constants79[17]);
            }
            // On a constants79[25] tile, when isGreaterThan holds for originY2 modulo tileSize, the push
            // becomes direction shifted left, count2 is shifted right, and Y is re-aligned plus
            // constants79[10]. The return skips the push decay below.
            if (isNonZero45(Mode.hasTileFlag(this.originX, this.originY2, GameState3.constants79[25]) ? 1 : 0) && isGreaterThan(this.originY2 % Mode.tileSize, GameState3.constants79[5])) {
                this.state = GameState3.constants79[7];
                this.bounceOffset = this.direction << GameState3.constants79[9];
                this.count2 >>= GameState3.constants79[12];
                this.originY2 = Mode.snapToTile(this.originY2) + GameState3.constants79[10];
                this.state = GameState3.constants79[8];
                return;
            }
            // A constants79[67] tile also ends the tick early, so the push keeps its value.
            if (isNonZero45(Mode.hasTileFlag(this.originX, this.originY2, GameState3.constants79[67]) ? 1 : 0)) {
                this.state = GameState3.constants79[8];
                return;
            }
        }
        // The push moves one constants79[9] step toward zero each tick. With a step of 1, a push of
        // 3 becomes 2, then 1, then 0.
        if (isPositive(this.bounceOffset)) {
            this.bounceOffset -= GameState3.constants79[9];
            "".length();
            if (" ".length() <= 0) {
                return;
            }
        }
        else if (isNegative(this.bounceOffset)) {
            this.bounceOffset += GameState3.constants79[9];
        }
    }

   /**
    * Returns a flat index, base + offsetY * constants79[37]. The base is animState, or
    * buffer2[pathIndex] when any of blocked, visible3 or bordered is set and state passes
    * isNotEqual against both constants79[9] and constants79[2]. Example: animState 4 and offsetY
    * 2 give 4 + 2 × constants79[37].
    */
   private int computeSlot() {
      // Fast path: with no flag set, state is not consulted at all, so buffer2 and pathIndex need
      // not be valid.
      if (isZero63(this.blocked?1:0) && isZero63(this.visible3?1:0) && isZero63(this.bordered?1:0)) {
         return this.animState + this.offsetY * constants79[37];
      }
      int slot;
      // pathIndex must lie inside buffer2 whenever this test passes, or the read throws
      // ArrayIndexOutOfBoundsException.
      if (isNotEqual(this.state, constants79[9]) && isNotEqual(this.state, constants79[2])) {
         slot = this.buffer2[this.pathIndex] + this.offsetY * constants79[37];
         "".length();
         if (((148 + 97 - 241 + 163 ^ 42 + 161 - 24 + 3) & (0xaf ^ 0x92 ^ (0x55 ^ 0x79) ^ -" ".length())) > 0) {
            return (126 + 75 - 118 + 70 ^ 104 + 104 - 73 + 16)
                  & (76 + 41 - 98 + 129 ^ 67 + 86 - 59 + 60 ^ -" ".length());
         }
      } else {
         // Same formula as the fast path, used when a flag is set but the state test fails.
         slot = this.animState + this.offsetY * constants79[37];
      }
      return slot;
   }

   // Keeps or replaces the current target: nearest item, tile, actor or character within range.
   public void updateTargeting() {
      // Prune first: a hovered character that has since gained visible4 is forgotten before any
      // other decision. It can then neither be kept nor trigger the retreating early return below.
      if (isNonNull(this.hoveredNode) && isNonZero45(this.hoveredNode.visible4?1:0)) {
         this.hoveredNode = null;
      }

      // While retreating, a character target is kept only if its state passes the constants79[53]
      // test and it is not flipped. The isNonNull guard comes first, so the field reads never see
      // null.
      if (isNonZero45(retreating?1:0) && isNonNull(this.hoveredNode) && (!isNotEqual(this.hoveredNode.state, constants79[53]) || isNonZero45(this.hoveredNode.flipped?1:0))) {
         this.hoveredNode = null;
      }

      // Everything below runs only when frameCounter % constants79[12] passes isNonZero45 and
      // canTarget(hoveredNode) is false; hoveredNode may be null here. Otherwise the call ends
      // after the pruning above, with all targets and scores unchanged.
      if (isNonZero45(BackgroundScene.frameCounter % constants79[12]) && isZero63(this.canTarget(this.hoveredNode)?1:0)) {
         // Extra height added above the player in the tile boxes (minY = originY2 - halfHeight -
         // pad).
         int pad = constants79[0];
         // pad becomes constants79[59] only when this count test holds and World.stateCode
         // passes the constants79[9] test. Every other path leaves it at constants79[0].
         if (!isNonZero45(this.controller.count) || !isNotEqual(this.controller.count, constants79[9]) || !isNotEqual(this.controller.count, constants79[17]) || intEquals(this.controller.count, constants79[1])) {
            if (isNotEqual(World.stateCode, constants79[9])) {
               pad = constants79[59];
               "".length();
               if (" ".length() <= 0) {
                  return;
               }
            } else {
               pad = constants79[0];
            }
         }

         // scores is the live row from RemoteConfig.matrices, not a copy, so writes persist between
         // calls. The slots are constants79[17] for particles, [0] for tiles, [9] for actors and
         // [12] for characters. A slot is written only when a candidate qualifies, so a category
         // with no candidate keeps its earlier value for the final choice.
         int[] scores = RemoteConfig.matrices[constants79[57]];
         // View box around World.cameraX and cameraY, widened by constants79[7]. top and bottom
         // bound the X coordinates (originX, targetX, tileX), while left and right bound the Y
         // coordinates (originY2, startY, tileY).
         int top = World.cameraX - constants79[7];
         int bottom = World.cameraX + BackgroundScene.screenWidth2 + constants79[7];
         int left = World.cameraY;
         // right is later reused as the lower Y bound of each player-relative box, so the view box
         // is intact only through the particle stage.
         int right = World.cameraY + BackgroundScene.screenHeight - World.viewPad + constants79[7];

         // Each || group is its own conjunction, because && binds tighter: a tile passing its
         // three state tests, the actor, the character or the particle. If any held one is inside
         // the view box, the call returns with everything unchanged. The particle group tests its
         // Y upper bound with isAbove, where the others use !isGreaterThan.
         if (isNonZero45(retreating?1:0)) {
            if (isNonNull(this.anchorFocus) && isNotEqual(this.anchorFocus.state, constants79[9])
                  && isNotEqual(this.anchorFocus.state, constants79[5])
                  && isNonZero45(this.anchorFocus.state)
                  && isAbove(top, this.anchorFocus.originX)
                  && isAbove(this.anchorFocus.originX, bottom)
                  && isAbove(left, this.anchorFocus.originY2)
                  && !isGreaterThan(this.anchorFocus.originY2, right)
                  || isNonNull(this.anchor) && isAbove(top, this.anchor.originX)
                  && isAbove(this.anchor.originX, bottom)
                  && isAbove(left, this.anchor.originY2)
                  && !isGreaterThan(this.anchor.originY2, right)
                  || isNonNull(this.hoveredNode) && isAbove(top, this.hoveredNode.originX)
                  && isAbove(this.hoveredNode.originX, bottom)
                  && isAbove(left, this.hoveredNode.originY2)
                  && !isGreaterThan(this.hoveredNode.originY2, right)
                  || isNonNull(this.owner) && isAbove(top, this.owner.targetX)
                  && isAbove(this.owner.targetX, bottom)
                  && isAbove(left, this.owner.startY)
                  && isAbove(this.owner.startY, right)) {
               return;
            }
            // retreating is static, so clearing it here ends the retreat for every character
            // before the full rescan below.
            retreating = constants79[0] != 0;
         }

         // Particle stage with no held particle: candidates are judged by their gap to the local
         // player, not by the view box.
         if (isNull(this.owner)) {
            int index = constants79[0];
            while (isBelow(index, World.particles.size())) {
               Particle3 particle = (Particle3) World.particles.elementAt(index);
               // Per-axis gaps to the local player. The distance is dx when isGreaterThan(dx, dy)
               // holds, else dy, and this single number is compared against
               // scores[constants79[17]]. Example: gaps 7 and 3 give 7 if isGreaterThan(7, 3) holds,
               // otherwise 3.
               int dx = Math.abs(getInstance().originX - particle.targetX);
               int dy = Math.abs(getInstance().originY2 - particle.startY);
               int larger;
               if (isGreaterThan(dx, dy)) {
                  larger = dx;
                  "".length();
                  if (-(145 + 29 - 146 + 155 ^ 92 + 46 - 118 + 158) >= 0) {
                     return;
                  }
               } else {
                  larger = dy;
               }
               int distance = larger;
               // The labelled block lets the autopick path leave with break particleCheck,
               // skipping the pick-flag filters for this particle.
               particleCheck: {
                  // Both gaps must pass isAbove against constants79[116]. The candidate must also
                  // beat the stored score, unless no particle is held yet.
                  if (isAbove(dx, constants79[116]) && isAbove(dy, constants79[116])
                        && (!isNonNull(this.owner) || isBelow(distance, scores[constants79[17]]))) {
                     World.getInstance();
                     "".length();
                     // Autopick path: when stateCode is non-zero and isAutoPickEnabled() is true,
                     // only particles whose template.type equals constants79[56] are considered.
                     // The pick-flag filters below are skipped for every particle.
                     if (isNonZero45(World.stateCode)) {
                        World.getInstance();
                        "".length();
                        if (isNonZero45(World.isAutoPickEnabled()?1:0)) {
                           if (intEquals(particle.template.type, constants79[56])) {
                              // In autoMode the particle is not stored: owner is set to null, but
                              // its distance is still recorded. Because owner stays null, the
                              // isBelow guard never applies, and each later qualifying particle
                              // overwrites the score, leaving the last one's distance.
                              if (isNonZero45(World.autoMode?1:0)) {
                                 this.owner = null;
                                 "".length();
                                 if ("  ".length() <= 0) {
                                    return;
                                 }
                              } else {
                                 this.owner = particle;
                              }
                              scores[constants79[17]] = distance;
                              "".length();
                              if (-" ".length() != -" ".length()) {
                                 return;
                              }
                           }
                           break particleCheck;
                        }
                     }
                     // With primary, paired, secondary and reserved all clear, any particle that
                     // passed the gap test is accepted, under the same autoMode rule as above.
                     if (isZero63(pickPrimaryType?1:0) && isZero63(pickPairedTypes?1:0)
                           && isZero63(pickSecondaryType?1:0)
                           && isZero63(pickReserved?1:0)) {
                        if (isNonZero45(World.autoMode?1:0)) {
                           this.owner = null;
                           "".length();
                           if (-" ".length() == (0x1f ^ 0x1b)) {
                              return;
                           }
                        } else {
                           this.owner = particle;
                        }
                        scores[constants79[17]] = distance;
                        "".length();
                        if (" ".length() < " ".length()) {
                           return;
                        }
                     } else if (isNonZero45(pickPrimaryType?1:0)
                           && !isNotEqual(particle.template.type, constants79[56])
                           || isNonZero45(pickPairedTypes?1:0)
                           && (!isNotEqual(particle.template.type, constants79[45])
                           || !isNotEqual(particle.template.type, constants79[46]))
                           || isNonZero45(pickSecondaryType?1:0)
                           && !isNotEqual(particle.template.type, constants79[85])
                           || isNonZero45(pickFlagged?1:0)
                           && !isZero63(particle.template.isFlagged()?1:0)
                           || isNonZero45(pickMarked?1:0)
                           && isNonZero45(particle.template.isMarked()?1:0)) {
                        // A particle that satisfies any set flag's term is handled like the
                        // accept-all case: stored unless in autoMode, with its distance recorded
                        // either way.
                        if (isNonZero45(World.autoMode?1:0)) {
                           this.owner = null;
                           "".length();
                           if ((0x77 ^ 0x20 ^ (0x17 ^ 0x44)) < (0xfa ^ 0xa1 ^ (0x73 ^ 0x2c))) {
                              return;
                           }
                        } else {
                           this.owner = particle;
                        }
                        scores[constants79[17]] = distance;
                     }
                  }
               }
               // The index advances on every path, including the labelled-block breaks, so each
               // particle is visited once.
               index++;
               "".length();
               if (-"   ".length() >= 0) {
                  return;
               }
            }
         } else {
            // A held particle still inside the view box is kept. resetForState receives the particle
            // slot, and the call ends before tiles, actors or characters are looked at.
            if (isAbove(top, this.owner.targetX) && isAbove(this.owner.targetX, bottom)
                  && isAbove(left, this.owner.startY)
                  && isAbove(this.owner.startY, right)) {
               resetForState(constants79[17]);
               return;
            }
            // Otherwise it is dropped and every particle is rescanned. Unlike the first scan,
            // candidates here must lie inside the view box instead of passing the constants79[116]
            // gap test.
            this.owner = null;
            int index = constants79[0];
            while (isBelow(index, World.particles.size())) {
               Particle3 particle = (Particle3) World.particles.elementAt(index);
               // Distance is chosen as in the first scan, from the gaps to the local player.
               int dx = Math.abs(getInstance().originX - particle.targetX);
               int dy = Math.abs(getInstance().originY2 - particle.startY);
               int larger;
               if (isGreaterThan(dx, dy)) {
                  larger = dx;
                  "".length();
                  if (((0x7c ^ 0xc ^ (0xd3 ^ 0x92)) & (0x22 ^ 0x51 ^ (0x7f ^ 0x3d) ^ -" ".length()))
                        < -" ".length()) {
                     return;
                  }
               } else {
                  larger = dy;
               }
               int distance = larger;
               particleCheck: {
                  // Because owner was just cleared, the first in-box candidate passes regardless
                  // of the stored score; later ones must be isBelow than the score it wrote. The
                  // autopick path and the flag filters below follow the first scan's rules
                  // exactly.
                  if (isAbove(top, particle.targetX) && isAbove(particle.targetX, bottom)
                        && isAbove(left, particle.startY)
                        && isAbove(particle.startY, right)
                        && (!isNonNull(this.owner) || isBelow(distance, scores[constants79[17]]))) {
                     World.getInstance();
                     "".length();
                     if (isNonZero45(World.stateCode)) {
                        World.getInstance();
                        "".length();
                        if (isNonZero45(World.isAutoPickEnabled()?1:0)) {
                           if (intEquals(particle.template.type, constants79[56])) {
                              if (isNonZero45(World.autoMode?1:0)) {
                                 this.owner = null;
                                 "".length();
                                 if (-" ".length() > ((0x25 ^ 7 ^ (0x48 ^ 0x5c))
                                       & (65 + 108 - 143 + 120 ^ 28 + 8 - 31 + 155 ^ -" ".length()))) {
                                    return;
                                 }
                              } else {
                                 this.owner = particle;
                              }
                              scores[constants79[17]] = distance;
                              "".length();
                              if ((0x59 ^ 0x5c) <= 0) {
                                 return;
                              }
                           }
                           break particleCheck;
                        }
                     }
                     if (isZero63(pickPrimaryType?1:0) && isZero63(pickPairedTypes?1:0)
                           && isZero63(pickSecondaryType?1:0)
                           && isZero63(pickReserved?1:0)) {
                        if (isNonZero45(World.autoMode?1:0)) {
                           this.owner = null;
                           "".length();
                           if (" ".length() >= "   ".length()) {
                              return;
                           }
                        } else {
                           this.owner = particle;
                        }
                        scores[constants79[17]] = distance;
                        "".length();
                        if ("  ".length() < 0) {
                           return;
                        }
                     } else if (isNonZero45(pickPrimaryType?1:0)
                           && !isNotEqual(particle.template.type, constants79[56])
                           || isNonZero45(pickPairedTypes?1:0)
                           && (!isNotEqual(particle.template.type, constants79[45])
                           || !isNotEqual(particle.template.type, constants79[46]))
                           || isNonZero45(pickSecondaryType?1:0)
                           && !isNotEqual(particle.template.type, constants79[85])
                           || isNonZero45(pickFlagged?1:0)
                           && !isZero63(particle.template.isFlagged()?1:0)
                           || isNonZero45(pickMarked?1:0)
                           && isNonZero45(particle.template.isMarked()?1:0)) {
                        if (isNonZero45(World.autoMode?1:0)) {
                           this.owner = null;
                           "".length();
                           if ("   ".length() == " ".length()) {
                              return;
                           }
                        } else {
                           this.owner = particle;
                        }
                        scores[constants79[17]] = distance;
                     }
                  }
               }
               index++;
               "".length();
               if ((69 + 2 - -55 + 69 ^ 24 + 161 - 152 + 166) < (0x30 ^ 0x1e ^ (0xe ^ 0x24))) {
                  return;
               }
            }
         }

         // Slot index handed to resetForState at the end. It stays constants79[28] when no score
         // qualifies.
         int bestKind;
         // The zone and map tests select one of two rule sets. This one widens the tile box by
         // constants79[7] on X, demands tile kind constants79[263], limits actors by zone, and may
         // resume auto mode before the final focus.
         if (isNotEqual(World.zoneType, constants79[17])
               && isNotEqual(Mode.menuMode, constants79[256])) {
            // Tile box centred on the local player: X within halfWidth + constants79[7], and Y
            // from halfHeight + pad above the player down to halfHeight below.
            int minX = getInstance().originX - getInstance().halfWidth - constants79[7];
            int maxX = getInstance().originX + getInstance().halfWidth + constants79[7];
            int minY = getInstance().originY2 - getInstance().halfHeight - pad;
            // The assignment inside the call sets right to the box's lower edge. When
            // isGreaterThan(right, originY2 + constants79[37]) holds, right is replaced by originY2 +
            // constants79[37].
            if (isGreaterThan(right = getInstance().originY2
                  + getInstance().halfHeight, getInstance().originY2 + constants79[37])) {
               right = getInstance().originY2 + constants79[37];
            }
            // Tile stage with no held tile: scan World.tiles for the nearest acceptable tile.
            if (isNull(this.anchorFocus)) {
               int index = constants79[0];
               while (isBelow(index, World.tiles.size())) {
                  TileRenderer3 tile = (TileRenderer3) World.tiles.elementAt(index);
                  // Distance is chosen as for particles and compared against
                  // scores[constants79[0]].
                  int dx = Math.abs(getInstance().originX - tile.originX);
                  int dy = Math.abs(getInstance().originY2 - tile.originY2);
                  int larger;
                  if (isGreaterThan(dx, dy)) {
                     larger = dx;
                     "".length();
                     if (((0x46 ^ 0x74) & ~(0x4c ^ 0x7e)) <= -" ".length()) {
                        return;
                     }
                  } else {
                     larger = dy;
                  }
                  int distance = larger;
                  // Each listed kind is allowed only when the local player's mode passes its
                  // paired constant test. Kind constants79[263] in state constants79[5] also needs
                  // isReady(), and in autoMode lockState must pass against constants79[17]. This
                  // branch additionally requires isNotEqual(kind, constants79[263]), then the
                  // box, state and score checks.
                  if ((!intEquals(tile.kind, constants79[191])
                        || isNotEqual(getInstance().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[76])
                        || isNotEqual(getInstance().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[257])
                        || isNotEqual(getInstance().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[77])
                        || isNotEqual(getInstance().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[258])
                        || isNotEqual(getInstance().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[259])
                        || isNotEqual(getInstance().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[260])
                        || isNotEqual(getInstance().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[261])
                        || isNotEqual(getInstance().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[262])
                        || isNotEqual(getInstance().mode, constants79[2]))
                        && (!intEquals(tile.kind, constants79[263])
                        || !intEquals(tile.state, constants79[5])
                        || isNonZero45(tile.isReady()?1:0)) && (!isNonZero45(World.autoMode?1:0)
                        || isNotEqual(tile.lockState, constants79[17]))
                        && isNotEqual(tile.kind, constants79[263])
                        && isAbove(minX, tile.originX) && isAbove(tile.originX, maxX)
                        && isAbove(minY, tile.originY2)
                        && isAbove(tile.originY2, right)
                        && isNonZero45(tile.state)
                        && isNotEqual(tile.state, constants79[9])
                        && (!isNonNull(this.anchorFocus) || isBelow(distance, scores[constants79[0]]))) {
                     // An accepted tile is stored even in autoMode, unlike a particle.
                     this.anchorFocus = tile;
                     scores[constants79[0]] = distance;
                  }
                  index++;
                  "".length();
                  if (null != null) {
                     return;
                  }
               }
            } else {
               // A held tile that still passes its state tests and lies in the box is kept, and
               // the call ends through resetForState with the tile slot.
               if (isNotEqual(this.anchorFocus.state, constants79[9])
                     && isNonZero45(this.anchorFocus.state)
                     && isAbove(minX, this.anchorFocus.originX)
                     && isAbove(this.anchorFocus.originX, maxX)
                     && isAbove(minY, this.anchorFocus.originY2)
                     && isAbove(this.anchorFocus.originY2, right)) {
                  resetForState(constants79[0]);
                  return;
               }
               // Otherwise it is dropped and the tiles are rescanned. The kind/mode list here
               // differs from the first scan: constants79[258], [77] and [259] are each tested
               // against two modes, and [260] to [262] do not appear.
               this.anchorFocus = null;
               int index = constants79[0];
               while (isBelow(index, World.tiles.size())) {
                  TileRenderer3 tile = (TileRenderer3) World.tiles.elementAt(index);
                  int dx = Math.abs(getInstance().originX - tile.originX);
                  int dy = Math.abs(getInstance().originY2 - tile.originY2);
                  int larger;
                  if (isGreaterThan(dx, dy)) {
                     larger = dx;
                     "".length();
                     if (((0xa2 ^ 0x9b) & ~(0x4c ^ 0x75)) != ((0x99 ^ 0xa1) & ~(0x94 ^ 0xac))) {
                        return;
                     }
                  } else {
                     larger = dy;
                  }
                  int distance = larger;
                  if ((!intEquals(tile.kind, constants79[191])
                        || isNotEqual(getInstance().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[258])
                        || isNotEqual(getInstance().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[76])
                        || isNotEqual(getInstance().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[257])
                        || isNotEqual(getInstance().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[77])
                        || isNotEqual(getInstance().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[259])
                        || isNotEqual(getInstance().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[258])
                        || isNotEqual(getInstance().mode, constants79[2]))
                        && (!intEquals(tile.kind, constants79[77])
                        || isNotEqual(getInstance().mode, constants79[2]))
                        && (!intEquals(tile.kind, constants79[259])
                        || isNotEqual(getInstance().mode, constants79[2]))
                        && (!intEquals(tile.kind, constants79[263])
                        || !intEquals(tile.state, constants79[5])
                        || isNonZero45(tile.isReady()?1:0)) && (!isNonZero45(World.autoMode?1:0)
                        || isNotEqual(tile.lockState, constants79[17]))
                        && isNotEqual(tile.kind, constants79[263])
                        && isAbove(minX, tile.originX) && isAbove(tile.originX, maxX)
                        && isAbove(minY, tile.originY2)
                        && isAbove(tile.originY2, right)
                        && isNonZero45(tile.state)
                        && isNotEqual(tile.state, constants79[9])
                        && (!isNonNull(this.anchorFocus) || isBelow(distance, scores[constants79[0]]))) {
                     this.anchorFocus = tile;
                     scores[constants79[0]] = distance;
                  }
                  index++;
                  "".length();
                  if (null != null) {
                     return;
                  }
               }
            }
            // Actor box: X within constants79[264] and Y within constants79[37] of the local
            // player. When the held actor's template.type equals constants79[11], the box becomes
            // X within constants79[33] and Y within constants79[7]. The box set here is used only
            // to re-check the held actor.
            int rangeLeft = getInstance().originX - constants79[264];
            int rangeRight = getInstance().originX + constants79[264];
            int rangeTop = getInstance().originY2 - constants79[37];
            right = getInstance().originY2 + constants79[37];
            if (isNonNull(this.anchor)
                  && intEquals(this.anchor.template.type, constants79[11])) {
               rangeLeft = getInstance().originX - constants79[33];
               rangeRight = getInstance().originX + constants79[33];
               rangeTop = getInstance().originY2 - constants79[7];
               right = getInstance().originY2 + constants79[7];
            }
            // Actor stage with no held actor: only actors whose state passes the constants79[53]
            // test are measured, and only while zoneType passes the constants79[9] test.
            if (isNull(this.anchor)) {
               int index = constants79[0];
               while (isBelow(index, World.actors.size())) {
                  Actor5 actor;
                  if (isNotEqual((actor = (Actor5) World.actors.elementAt(index)).state,
                        constants79[53]) && isNotEqual(World.zoneType, constants79[9])) {
                     int dx = Math.abs(getInstance().originX - actor.originX);
                     int dy = Math.abs(getInstance().originY2 - actor.originY2);
                     int larger;
                     if (isGreaterThan(dx, dy)) {
                        larger = dx;
                        "".length();
                        if ((0xfe ^ 0xa1 ^ (0x40 ^ 0x1a)) == 0) {
                           return;
                        }
                     } else {
                        larger = dy;
                     }
                     int distance = larger;
                     // The range variables are recomputed per actor from that actor's own type.
                     // After the loop they hold the last measured actor's box, which the character
                     // stage reuses.
                     rangeLeft = getInstance().originX - constants79[264];
                     rangeRight = getInstance().originX + constants79[264];
                     rangeTop = getInstance().originY2 - constants79[37];
                     right = getInstance().originY2 + constants79[37];
                     if (intEquals(actor.template.type, constants79[11])) {
                        rangeLeft = getInstance().originX - constants79[33];
                        rangeRight = getInstance().originX + constants79[33];
                        rangeTop = getInstance().originY2 - constants79[7];
                        right = getInstance().originY2 + constants79[7];
                     }
                     if (isAbove(rangeLeft, actor.originX) && isAbove(actor.originX, rangeRight)
                           && isAbove(rangeTop, actor.originY2)
                           && isAbove(actor.originY2, right)
                           && (!isNonNull(this.anchor) || isBelow(distance, scores[constants79[9]]))) {
                        // In autoMode, with stateCode equal to constants79[9], the first actor
                        // that would be chosen ends the whole actor scan instead, because break
                        // leaves the while loop; no actor is stored.
                        if (isNonZero45(World.autoMode?1:0)
                              && intEquals(World.stateCode, constants79[9])) {
                           "".length();
                           if ("   ".length() > (0x6b ^ 0x30 ^ (0x1f ^ 0x40))) {
                              return;
                           }
                           break;
                        }
                        this.anchor = actor;
                        scores[constants79[9]] = distance;
                     }
                  }
                  index++;
                  "".length();
                  if ((0x76 ^ 0x72) != (0x2e ^ 0x2a)) {
                     return;
                  }
               }
            } else {
               // A held actor still inside the box for its type is kept, and the call ends through
               // resetForState with the actor slot.
               if (isAbove(rangeLeft, this.anchor.originX)
                     && isAbove(this.anchor.originX, rangeRight)
                     && isAbove(rangeTop, this.anchor.originY2)
                     && isAbove(this.anchor.originY2, right)) {
                  resetForState(constants79[9]);
                  return;
               }
               // Otherwise resetAnchor() runs, followed by the same scan as in the no-actor case,
               // including the autoMode break.
               resetAnchor();
               int index = constants79[0];
               while (isBelow(index, World.actors.size())) {
                  Actor5 actor;
                  if (isNotEqual((actor = (Actor5) World.actors.elementAt(index)).state,
                        constants79[53]) && isNotEqual(World.zoneType, constants79[9])) {
                     int dx = Math.abs(getInstance().originX - actor.originX);
                     int dy = Math.abs(getInstance().originY2 - actor.originY2);
                     int larger;
                     if (isGreaterThan(dx, dy)) {
                        larger = dx;
                        "".length();
                        if ("   ".length() >= (0xbd ^ 0xb9)) {
                           return;
                        }
                     } else {
                        larger = dy;
                     }
                     int distance = larger;
                     rangeLeft = getInstance().originX - constants79[264];
                     rangeRight = getInstance().originX + constants79[264];
                     rangeTop = getInstance().originY2 - constants79[37];
                     right = getInstance().originY2 + constants79[37];
                     if (intEquals(actor.template.type, constants79[11])) {
                        rangeLeft = getInstance().originX - constants79[33];
                        rangeRight = getInstance().originX + constants79[33];
                        rangeTop = getInstance().originY2 - constants79[7];
                        right = getInstance().originY2 + constants79[7];
                     }
                     if (isAbove(rangeLeft, actor.originX) && isAbove(actor.originX, rangeRight)
                           && isAbove(rangeTop, actor.originY2)
                           && isAbove(actor.originY2, right)
                           && (!isNonNull(this.anchor) || isBelow(distance, scores[constants79[9]]))) {
                        if (isNonZero45(World.autoMode?1:0)
                              && intEquals(World.stateCode, constants79[9])) {
                           "".length();
                           if ("  ".length() == 0) {
                              return;
                           }
                           break;
                        }
                        this.anchor = actor;
                        scores[constants79[9]] = distance;
                     }
                  }
                  index++;
                  "".length();
                  if (" ".length() >= "  ".length()) {
                     return;
                  }
               }
            }
            // Character stage with no held character. The candidate must lack visible4, pass the
            // state tests against constants79[53], [22] and [1], not be flipped, and have rank
            // isBelow constants79[28]. This character's cooldown and radius must also pass
            // isZero63, or nothing is picked at all.
            if (isNull(this.hoveredNode)) {
               int index = constants79[0];
               while (isBelow(index, World.characters.size())) {
                  GameState3 other;
                  if (isZero63((other = (GameState3) World.characters.elementAt(index)).visible4?1:0)
                        && isNotEqual(other.state, constants79[53])
                        && isZero63(other.flipped?1:0)
                        && isBelow(other.rankValue, constants79[28])
                        && isZero63(this.cooldown) && isZero63(this.radius)
                        && isNotEqual(other.state, constants79[22])
                        && isNotEqual(other.state, constants79[1])) {
                     int dx = Math.abs(getInstance().originX - other.originX);
                     int dy = Math.abs(getInstance().originY2 - other.originY2);
                     int larger;
                     if (isGreaterThan(dx, dy)) {
                        larger = dx;
                        "".length();
                        if (-"  ".length() > 0) {
                           return;
                        }
                     } else {
                        larger = dy;
                     }
                     int distance = larger;
                     // The range uses rangeLeft, rangeRight, rangeTop and right as left behind by
                     // the actor stage.
                     if (isAbove(rangeLeft, other.originX) && isAbove(other.originX, rangeRight)
                           && isAbove(rangeTop, other.originY2)
                           && isAbove(other.originY2, right)
                           && (!isNonNull(this.hoveredNode) || isBelow(distance, scores[constants79[12]]))) {
                        // A chosen character is stored even in autoMode; the character stage has
                        // no autoMode exception.
                        this.hoveredNode = other;
                        scores[constants79[12]] = distance;
                     }
                  }
                  index++;
                  "".length();
                  if ("  ".length() < 0) {
                     return;
                  }
               }
            } else {
               // A held character is kept if it is still inside that range, passes the
               // constants79[53] test and is not flipped. The [22] and [1] state tests and the
               // rank test are not repeated here.
               if (isAbove(rangeLeft, this.hoveredNode.originX)
                     && isAbove(this.hoveredNode.originX, rangeRight)
                     && isAbove(rangeTop, this.hoveredNode.originY2)
                     && isAbove(this.hoveredNode.originY2, right)
                     && isNotEqual(this.hoveredNode.state, constants79[53])
                     && isZero63(this.hoveredNode.flipped?1:0)) {
                  resetForState(constants79[12]);
                  return;
               }
               // The rescan differs from the first scan only in requiring isNegative(rank) instead
               // of isBelow(rank, constants79[28]).
               this.hoveredNode = null;
               int index = constants79[0];
               while (isBelow(index, World.characters.size())) {
                  GameState3 other;
                  if (isZero63((other = (GameState3) World.characters.elementAt(index)).visible4?1:0)
                        && isNotEqual(other.state, constants79[53])
                        && isZero63(other.flipped?1:0) && isNegative(other.rankValue)
                        && isZero63(this.cooldown) && isZero63(this.radius)
                        && isNotEqual(other.state, constants79[22])
                        && isNotEqual(other.state, constants79[1])) {
                     int dx = Math.abs(getInstance().originX - other.originX);
                     int dy = Math.abs(getInstance().originY2 - other.originY2);
                     int larger;
                     if (isGreaterThan(dx, dy)) {
                        larger = dx;
                        "".length();
                        if (-(0x30 ^ 0x35) >= 0) {
                           return;
                        }
                     } else {
                        larger = dy;
                     }
                     int distance = larger;
                     if (isAbove(rangeLeft, other.originX) && isAbove(other.originX, rangeRight)
                           && isAbove(rangeTop, other.originY2)
                           && isAbove(other.originY2, right)
                           && (!isNonNull(this.hoveredNode) || isBelow(distance, scores[constants79[12]]))) {
                        this.hoveredNode = other;
                        scores[constants79[12]] = distance;
                     }
                  }
                  index++;
                  "".length();
                  if ("  ".length() == 0) {
                     return;
                  }
               }
            }
            // Choose the winning slot. The first score passing isNotEqual against constants79[28]
            // becomes the candidate, and a later score replaces it only if it is isBelow than the
            // candidate's score and passes the same test. Example: scores 5, 9, 3, 7, all passing,
            // select slot 2.
            bestKind = constants79[28];
            int slot = constants79[0];
            while (isBelow(slot, scores.length)) {
               if (intEquals(bestKind, constants79[28])) {
                  if (isNotEqual(scores[slot], constants79[28])) {
                     bestKind = slot;
                     "".length();
                     if (null != null) {
                        return;
                     }
                  }
               } else if (isBelow(scores[slot], scores[bestKind]) && isNotEqual(scores[slot], constants79[28])) {
                  bestKind = slot;
               }
               slot++;
               "".length();
               if (null != null) {
                  return;
               }
            }
            // In autoMode, with stateCode equal to constants79[9] and the current scene not busy,
            // World.resumeAuto() is called before the final resetForState.
            if (isNonZero45(World.autoMode?1:0) && intEquals(World.stateCode, constants79[9])
                  && isZero63(World.getInstance().busy?1:0)) {
               World.resumeAuto();
               "".length();
               if ((0x8e ^ 0x8b) <= 0) {
                  return;
               }
            }
         } else {
            // Other rule set: the tile box has no extra constants79[7] on X, no tile kind is
            // required, and actors are taken regardless of zone.
            int minX = getInstance().originX - getInstance().halfWidth;
            int maxX = getInstance().originX + getInstance().halfWidth;
            int minY = getInstance().originY2 - getInstance().halfHeight - pad;
            if (isGreaterThan(right = getInstance().originY2
                  + getInstance().halfHeight, getInstance().originY2 + constants79[37])) {
               right = getInstance().originY2 + constants79[37];
            }
            // Tile stage with no held tile: same box, state, lock and score rules as the special
            // branch.
            if (isNull(this.anchorFocus)) {
               int index = constants79[0];
               while (isBelow(index, World.tiles.size())) {
                  TileRenderer3 tile = (TileRenderer3) World.tiles.elementAt(index);
                  int dx = Math.abs(getInstance().originX - tile.originX);
                  int dy = Math.abs(getInstance().originY2 - tile.originY2);
                  int larger;
                  if (isGreaterThan(dx, dy)) {
                     larger = dx;
                     "".length();
                     if (((0x18 ^ 0x2a) & ~(0x4d ^ 0x7f)) > 0) {
                        return;
                     }
                  } else {
                     larger = dy;
                  }
                  int distance = larger;
                  // The kind/mode gating matches the special branch's first scan, minus the kind
                  // constants79[263] requirement. Both scans in this branch use this same list.
                  if ((!intEquals(tile.kind, constants79[191])
                        || isNotEqual(getInstance().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[258])
                        || isNotEqual(getInstance().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[76])
                        || isNotEqual(getInstance().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[257])
                        || isNotEqual(getInstance().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[77])
                        || isNotEqual(getInstance().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[259])
                        || isNotEqual(getInstance().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[260])
                        || isNotEqual(getInstance().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[261])
                        || isNotEqual(getInstance().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[262])
                        || isNotEqual(getInstance().mode, constants79[2]))
                        && (!intEquals(tile.kind, constants79[263])
                        || !intEquals(tile.state, constants79[5])
                        || isNonZero45(tile.isReady()?1:0)) && (!isNonZero45(World.autoMode?1:0)
                        || isNotEqual(tile.lockState, constants79[17]))
                        && isAbove(minX, tile.originX) && isAbove(tile.originX, maxX)
                        && isAbove(minY, tile.originY2)
                        && isAbove(tile.originY2, right)
                        && isNonZero45(tile.state)
                        && isNotEqual(tile.state, constants79[9])
                        && (!isNonNull(this.anchorFocus) || isBelow(distance, scores[constants79[0]]))) {
                     this.anchorFocus = tile;
                     scores[constants79[0]] = distance;
                  }
                  index++;
                  "".length();
                  if (-"   ".length() >= 0) {
                     return;
                  }
               }
            } else {
               // A held tile that still passes its state tests and lies in the narrower box is
               // kept, and the call ends through resetForState with the tile slot.
               if (isNotEqual(this.anchorFocus.state, constants79[9])
                     && isNonZero45(this.anchorFocus.state)
                     && isAbove(minX, this.anchorFocus.originX)
                     && isAbove(this.anchorFocus.originX, maxX)
                     && isAbove(minY, this.anchorFocus.originY2)
                     && isAbove(this.anchorFocus.originY2, right)) {
                  resetForState(constants79[0]);
                  return;
               }
               // Otherwise it is dropped and the tiles are rescanned with the same rules as the
               // first scan in this branch.
               this.anchorFocus = null;
               int index = constants79[0];
               while (isBelow(index, World.tiles.size())) {
                  TileRenderer3 tile = (TileRenderer3) World.tiles.elementAt(index);
                  int dx = Math.abs(getInstance().originX - tile.originX);
                  int dy = Math.abs(getInstance().originY2 - tile.originY2);
                  int larger;
                  if (isGreaterThan(dx, dy)) {
                     larger = dx;
                     "".length();
                     if (-" ".length() == (0xb ^ 0xf)) {
                        return;
                     }
                  } else {
                     larger = dy;
                  }
                  int distance = larger;
                  if ((!intEquals(tile.kind, constants79[191])
                        || isNotEqual(getInstance().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[258])
                        || isNotEqual(getInstance().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[76])
                        || isNotEqual(getInstance().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[257])
                        || isNotEqual(getInstance().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[77])
                        || isNotEqual(getInstance().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[259])
                        || isNotEqual(getInstance().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[260])
                        || isNotEqual(getInstance().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[261])
                        || isNotEqual(getInstance().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[262])
                        || isNotEqual(getInstance().mode, constants79[2]))
                        && (!intEquals(tile.kind, constants79[263])
                        || !intEquals(tile.state, constants79[5])
                        || isNonZero45(tile.isReady()?1:0)) && (!isNonZero45(World.autoMode?1:0)
                        || isNotEqual(tile.lockState, constants79[17]))
                        && isAbove(minX, tile.originX) && isAbove(tile.originX, maxX)
                        && isAbove(minY, tile.originY2)
                        && isAbove(tile.originY2, right)
                        && isNonZero45(tile.state)
                        && isNotEqual(tile.state, constants79[9])
                        && (!isNonNull(this.anchorFocus) || isBelow(distance, scores[constants79[0]]))) {
                     this.anchorFocus = tile;
                     scores[constants79[0]] = distance;
                  }
                  index++;
                  "".length();
                  if (" ".length() >= "   ".length()) {
                     return;
                  }
               }
            }
            // Box for re-checking the held actor, chosen by its type as in the special branch.
            int rangeLeft = getInstance().originX - constants79[264];
            int rangeRight = getInstance().originX + constants79[264];
            int rangeTop = getInstance().originY2 - constants79[37];
            right = getInstance().originY2 + constants79[37];
            if (isNonNull(this.anchor)
                  && intEquals(this.anchor.template.type, constants79[11])) {
               rangeLeft = getInstance().originX - constants79[33];
               rangeRight = getInstance().originX + constants79[33];
               rangeTop = getInstance().originY2 - constants79[7];
               right = getInstance().originY2 + constants79[7];
            }
            // The scan uses the per-actor scanLeft, scanRight and scanTop, so rangeLeft to
            // rangeTop keep the held-actor values. right is still overwritten for each measured
            // actor.
            if (isNull(this.anchor)) {
               int index = constants79[0];
               while (isBelow(index, World.actors.size())) {
                  Actor5 actor;
                  if (isNotEqual((actor = (Actor5) World.actors.elementAt(index)).state,
                        constants79[53])) {
                     int dx = Math.abs(getInstance().originX - actor.originX);
                     int dy = Math.abs(getInstance().originY2 - actor.originY2);
                     int larger;
                     if (isGreaterThan(dx, dy)) {
                        larger = dx;
                        "".length();
                        if ((" ".length() & ~" ".length()) != 0) {
                           return;
                        }
                     } else {
                        larger = dy;
                     }
                     int distance = larger;
                     int scanLeft = getInstance().originX - constants79[264];
                     int scanRight = getInstance().originX + constants79[264];
                     int scanTop = getInstance().originY2 - constants79[37];
                     right = getInstance().originY2 + constants79[37];
                     if (intEquals(actor.template.type, constants79[11])) {
                        scanLeft = getInstance().originX - constants79[33];
                        scanRight = getInstance().originX + constants79[33];
                        scanTop = getInstance().originY2 - constants79[7];
                        right = getInstance().originY2 + constants79[7];
                     }
                     if (isAbove(scanLeft, actor.originX) && isAbove(actor.originX, scanRight)
                           && isAbove(scanTop, actor.originY2)
                           && isAbove(actor.originY2, right)
                           && (!isNonNull(this.anchor) || isBelow(distance, scores[constants79[9]]))) {
                        // Same autoMode early break as in the special branch: the scan ends at the
                        // first actor that would be chosen, and none is stored.
                        if (isNonZero45(World.autoMode?1:0)
                              && intEquals(World.stateCode, constants79[9])) {
                           "".length();
                           if (null != null) {
                              return;
                           }
                           break;
                        }
                        this.anchor = actor;
                        scores[constants79[9]] = distance;
                     }
                  }
                  index++;
                  "".length();
                  if ("  ".length() <= -" ".length()) {
                     return;
                  }
               }
            } else {
               if (isAbove(rangeLeft, this.anchor.originX)
                     && isAbove(this.anchor.originX, rangeRight)
                     && isAbove(rangeTop, this.anchor.originY2)
                     && isAbove(this.anchor.originY2, right)) {
                  // A held actor still inside its box is kept, and the call ends with the actor
                  // slot.
                  resetForState(constants79[9]);
                  return;
               }
               // Otherwise resetAnchor() runs, and the actors are rescanned under the same rules
               // as the no-actor scan.
               resetAnchor();
               int index = constants79[0];
               while (isBelow(index, World.actors.size())) {
                  Actor5 actor;
                  if (isNotEqual((actor = (Actor5) World.actors.elementAt(index)).state,
                        constants79[53])) {
                     int dx = Math.abs(getInstance().originX - actor.originX);
                     int dy = Math.abs(getInstance().originY2 - actor.originY2);
                     int larger;
                     if (isGreaterThan(dx, dy)) {
                        larger = dx;
                        "".length();
                        if (((0x34 ^ 0x1e) & ~(0x9b ^ 0xb1)) >= " ".length()) {
                           return;
                        }
                     } else {
                        larger = dy;
                     }
                     int distance = larger;
                     int scanLeft = getInstance().originX - constants79[264];
                     int scanRight = getInstance().originX + constants79[264];
                     int scanTop = getInstance().originY2 - constants79[37];
                     right = getInstance().originY2 + constants79[37];
                     if (intEquals(actor.template.type, constants79[11])) {
                        scanLeft = getInstance().originX - constants79[33];
                        scanRight = getInstance().originX + constants79[33];
                        scanTop = getInstance().originY2 - constants79[7];
                        right = getInstance().originY2 + constants79[7];
                     }
                     if (isAbove(scanLeft, actor.originX) && isAbove(actor.originX, scanRight)
                           && isAbove(scanTop, actor.originY2)
                           && isAbove(actor.originY2, right)
                           && (!isNonNull(this.anchor) || isBelow(distance, scores[constants79[9]]))) {
                        if (isNonZero45(World.autoMode?1:0)
                              && intEquals(World.stateCode, constants79[9])) {
                           "".length();
                           if ("   ".length() != "   ".length()) {
                              return;
                           }
                           break;
                        }
                        this.anchor = actor;
                        scores[constants79[9]] = distance;
                     }
                  }
                  index++;
                  "".length();
                  if (-" ".length() == ((0x14 ^ 0x2b) & ~(0x5b ^ 0x64))) {
                     return;
                  }
               }
            }
            // Character box: X within constants79[59] and Y within constants79[37] of the local
            // player. It is used both for the held character and for the scans, replacing whatever
            // the actor stage left in right.
            int charLeft = getInstance().originX - constants79[59];
            int charRight = getInstance().originX + constants79[59];
            int charTop = getInstance().originY2 - constants79[37];
            right = getInstance().originY2 + constants79[37];
            // Character stage with no held character. The labelled block below rejects a candidate
            // with break characterCheck before it is measured.
            if (isNull(this.hoveredNode)) {
               int index = constants79[0];
               while (isBelow(index, World.characters.size())) {
                  characterCheck: {
                     GameState3 other;
                     if (isZero63((other = (GameState3) World.characters.elementAt(index)).visible4?1:0)) {
                        // On map constants79[256], a candidate needs the state tests against [53]
                        // and [22], no flip, and the same mode as instance; this character's
                        // cooldown and radius must also be zero. A state equal to constants79[1]
                        // then rejects it.
                        if (isNotEqual(Mode.menuMode, constants79[256])) {
                           if (!isNotEqual(other.state, constants79[53])
                                 || !isZero63(other.flipped?1:0)
                                 || !isNotEqual(other.mode, instance.mode)
                                 || !isZero63(this.cooldown) || !isZero63(this.radius)
                                 || !isNotEqual(other.state, constants79[22])) {
                              break characterCheck;
                           }
                           if (intEquals(other.state, constants79[1])) {
                              "".length();
                              if (" ".length() == -" ".length()) {
                                 return;
                              }
                              break characterCheck;
                           }
                        } else {
                           // Elsewhere, state [53], no flip and a zero cooldown are required, and
                           // a non-zero radius on this character rejects every candidate.
                           if (!isNotEqual(other.state, constants79[53])
                                 || !isZero63(other.flipped?1:0) || !isZero63(this.cooldown)) {
                              break characterCheck;
                           }
                           if (isNonZero45(this.radius)) {
                              "".length();
                              if ((0x8e ^ 0x8a) == "   ".length()) {
                                 return;
                              }
                              break characterCheck;
                           }
                           // When instance.controller.count equals constants79[2], candidates of
                           // any mode are allowed. Same-mode ones need state intEquals
                           // constants79[22], others need the isNotEqual test, and in both cases
                           // a second test against constants79[1] rejects.
                           if (intEquals(instance.controller.count, constants79[2])) {
                              if (intEquals(instance.mode, other.mode)) {
                                 if (!intEquals(other.state, constants79[22])) {
                                    break characterCheck;
                                 }
                                 if (isNotEqual(other.state, constants79[1])) {
                                    "".length();
                                    if (-" ".length() > 0) {
                                       return;
                                    }
                                    break characterCheck;
                                 }
                              } else {
                                 if (!isNotEqual(other.state, constants79[22])) {
                                    break characterCheck;
                                 }
                                 if (intEquals(other.state, constants79[1])) {
                                    "".length();
                                    if (-"  ".length() > 0) {
                                       return;
                                    }
                                    break characterCheck;
                                 }
                              }
                           } else {
                              // Otherwise the candidate must share instance's mode and pass the
                              // constants79[22] state test. A state equal to constants79[1]
                              // rejects it.
                              if (!isNotEqual(instance.mode, other.mode)
                                    || !isNotEqual(other.state, constants79[22])) {
                                 break characterCheck;
                              }
                              if (intEquals(other.state, constants79[1])) {
                                 "".length();
                                 if (null != null) {
                                    return;
                                 }
                                 break characterCheck;
                              }
                           }
                        }
                        // A candidate that survived the rules is measured like every other target
                        // and compared against scores[constants79[12]].
                        int dx = Math.abs(getInstance().originX - other.originX);
                        int dy = Math.abs(getInstance().originY2 - other.originY2);
                        int larger;
                        if (isGreaterThan(dx, dy)) {
                           larger = dx;
                           "".length();
                           if (((0x5f ^ 0x70) & ~(0x77 ^ 0x58)) < ((0x38 ^ 0x74) & ~(0x58 ^ 0x14))) {
                              return;
                           }
                        } else {
                           larger = dy;
                        }
                        int distance = larger;
                        if (isAbove(charLeft, other.originX) && isAbove(other.originX, charRight)
                              && isAbove(charTop, other.originY2)
                              && isAbove(other.originY2, right)
                              && (!isNonNull(this.hoveredNode) || isBelow(distance, scores[constants79[12]]))) {
                           this.hoveredNode = other;
                           scores[constants79[12]] = distance;
                        }
                     }
                  }
                  index++;
                  "".length();
                  if ("   ".length() == -" ".length()) {
                     return;
                  }
               }
            } else {
               // The held character is kept only if it is in the box, passes the [53], [22] and
               // [1] state tests and is not flipped. The mode and instance rules of the scan are
               // not re-checked.
               if (isAbove(charLeft, this.hoveredNode.originX)
                     && isAbove(this.hoveredNode.originX, charRight)
                     && isAbove(charTop, this.hoveredNode.originY2)
                     && isAbove(this.hoveredNode.originY2, right)
                     && isNotEqual(this.hoveredNode.state, constants79[53])
                     && isZero63(this.hoveredNode.flipped?1:0)
                     && isNotEqual(this.hoveredNode.state, constants79[22])
                     && isNotEqual(this.hoveredNode.state, constants79[1])) {
                  resetForState(constants79[12]);
                  return;
               }
               // Otherwise it is dropped, and the characters are rescanned under exactly the same
               // rules as the first scan.
               this.hoveredNode = null;
               int index = constants79[0];
               while (isBelow(index, World.characters.size())) {
                  characterCheck: {
                     GameState3 other;
                     if (isZero63((other = (GameState3) World.characters.elementAt(index)).visible4?1:0)) {
                        if (isNotEqual(Mode.menuMode, constants79[256])) {
                           if (!isNotEqual(other.state, constants79[53])
                                 || !isZero63(other.flipped?1:0)
                                 || !isNotEqual(other.mode, instance.mode)
                                 || !isZero63(this.cooldown) || !isZero63(this.radius)
                                 || !isNotEqual(other.state, constants79[22])) {
                              break characterCheck;
                           }
                           if (intEquals(other.state, constants79[1])) {
                              "".length();
                              if ((0x16 ^ 0x12) < "   ".length()) {
                                 return;
                              }
                              break characterCheck;
                           }
                        } else {
                           if (!isNotEqual(other.state, constants79[53])
                                 || !isZero63(other.flipped?1:0) || !isZero63(this.cooldown)) {
                              break characterCheck;
                           }
                           if (isNonZero45(this.radius)) {
                              "".length();
                              if ("  ".length() <= 0) {
                                 return;
                              }
                              break characterCheck;
                           }
                           if (intEquals(instance.controller.count, constants79[2])) {
                              if (intEquals(instance.mode, other.mode)) {
                                 if (!intEquals(other.state, constants79[22])) {
                                    break characterCheck;
                                 }
                                 if (isNotEqual(other.state, constants79[1])) {
                                    "".length();
                                    if ("   ".length() <= ((117 + 107 - 71 + 4 ^ 7 + 155 - -6 + 14)
                                          & (0xa4 ^ 0xaf ^ (0x15 ^ 0x35) ^ -" ".length()))) {
                                       return;
                                    }
                                    break characterCheck;
                                 }
                              } else {
                                 if (!isNotEqual(other.state, constants79[22])) {
                                    break characterCheck;
                                 }
                                 if (intEquals(other.state, constants79[1])) {
                                    "".length();
                                    if (null != null) {
                                       return;
                                    }
                                    break characterCheck;
                                 }
                              }
                           } else {
                              if (!isNotEqual(instance.mode, other.mode)
                                    || !isNotEqual(other.state, constants79[22])) {
                                 break characterCheck;
                              }
                              if (intEquals(other.state, constants79[1])) {
                                 "".length();
                                 if (((0x9a ^ 0xc7) & ~(0xcc ^ 0x91)) != 0) {
                                    return;
                                 }
                                 break characterCheck;
                              }
                           }
                        }
                        // Same measurement and nearer-than-score guard as the first character
                        // scan.
                        int dx = Math.abs(getInstance().originX - other.originX);
                        int dy = Math.abs(getInstance().originY2 - other.originY2);
                        int larger;
                        if (isGreaterThan(dx, dy)) {
                           larger = dx;
                           "".length();
                           if (-" ".length() >= 0) {
                              return;
                           }
                        } else {
                           larger = dy;
                        }
                        int distance = larger;
                        if (isAbove(charLeft, other.originX) && isAbove(other.originX, charRight)
                              && isAbove(charTop, other.originY2)
                              && isAbove(other.originY2, right)
                              && (!isNonNull(this.hoveredNode) || isBelow(distance, scores[constants79[12]]))) {
                           this.hoveredNode = other;
                           scores[constants79[12]] = distance;
                        }
                     }
                  }
                  index++;
                  "".length();
                  if (-"  ".length() >= 0) {
                     return;
                  }
               }
            }
            // Same winner selection as in the special branch, over the same shared scores row.
            bestKind = constants79[28];
            int slot = constants79[0];
            while (isBelow(slot, scores.length)) {
               if (intEquals(bestKind, constants79[28])) {
                  if (isNotEqual(scores[slot], constants79[28])) {
                     bestKind = slot;
                     "".length();
                     if (((0xd5 ^ 0xc7 ^ (0x25 ^ 0x29)) & (0xec ^ 0x95 ^ (0x44 ^ 0x23) ^ -" ".length()))
                           == (0xd ^ 0x15 ^ (0x20 ^ 0x3c))) {
                        return;
                     }
                  }
               } else if (isBelow(scores[slot], scores[bestKind]) && isNotEqual(scores[slot], constants79[28])) {
                  bestKind = slot;
               }
               slot++;
               "".length();
               if ("   ".length() == ((34 + 86 - -24 + 52 ^ 108 + 98 - 162 + 111)
                     & (0x2b ^ 5 ^ (0x30 ^ 0x41) ^ -" ".length()))) {
                  return;
               }
            }
         }
         // Reached only when no stage returned early. bestKind may still be constants79[28] if no
         // score qualified, and that value is what resetForState then receives.
         resetForState(bestKind);
      }
   }

    // The vertical offset and horizontal shift depend on which of blocked, visible3 or bordered is set.
    private void drawMarkers(ScaledCanvas4 g) {
        // The slot is fetched once and may be null, so every paintTile call below is guarded. The
        // slots[constants79[4]] frame lookups run before those guards, so slots must hold that index
        // whenever blocked or visible3 is set.
        TileMap slot = this.getTileMap(this.layer, constants79[0] != 0);
        // offsetY keeps constants79[0] unless the state and animState test in a branch replaces it.
        int offsetY = constants79[0];
        if(isNonZero45(this.blocked ? 1 : 0)) {
            // In the blocked branch the two frame tests are separate ifs rather than an if/else,
            // so a frame equal to both constants79[55] and constants79[44] is painted twice.
            if(intEquals(this.slots[constants79[4]].reference.key, constants79[55])) {
                if((!isNotEqual(this.state, constants79[9]) || intEquals(this.state, constants79[2])) && isGreaterThan(this.animState, constants79[9])) {
                    // animState is shifted left by constants79[9] bits, which scales it by a power
                    // of two. The bordered branch below adds animState unshifted.
                    offsetY = this.animState << constants79[9];
                }
                if(isNonNull(slot)) {
                    // The last argument is constants79[0] when direction equals constants79[9] and
                    // constants79[12] otherwise. Every paint call in this method uses the same
                    // direction test.
                    slot.paintTile(g, this.originX + this.leftInset(), this.originY2 - constants79[6] + offsetY - this.computeOffsetIndex(), this.computeOffset(), intEquals(this.direction, constants79[9])?constants79[0]:constants79[12]);
                }
            }

            if(intEquals(this.slots[constants79[4]].reference.key, constants79[44])) {
                int offsetX = constants79[12];
                if((!isNotEqual(this.state, constants79[9]) || intEquals(this.state, constants79[2])) && isGreaterThan(this.animState, constants79[9])) {
                    offsetY = this.animState << constants79[9];
                }
                if(intEquals(this.direction, constants79[9])) {
                    // The same direction test moves the horizontal offset from constants79[12] to
                    // constants79[69], so the tile shifts sideways when the object turns.
                    offsetX = constants79[69];
                }
                if(isNonNull(slot)) {
                    slot.paintTile(g, this.originX + offsetX + this.leftInset(), this.originY2 - constants79[10] + offsetY - this.computeOffsetIndex(), this.computeOffset(), intEquals(this.direction, constants79[9])?constants79[0]:constants79[12]);
                }
            }
        } else if(isNonZero45(this.visible3 ? 1 : 0)) {
            if(intEquals(this.slots[constants79[4]].reference.key, constants79[74])) {
                if((!isNotEqual(this.state, constants79[9]) || intEquals(this.state, constants79[2])) && isGreaterThan(this.animState, constants79[9])) {
                    offsetY = this.animState << constants79[9];
                }
                int offsetX = constants79[12];
                if(intEquals(this.direction, constants79[9])) {
                    offsetX = constants79[69];
                }
                if(isNonNull(slot)) {
                    slot.paintTile(g, this.originX + offsetX + this.leftInset(), this.originY2 - constants79[53] + offsetY - this.computeOffsetIndex(), this.computeOffset(), intEquals(this.direction, constants79[9])?constants79[0]:constants79[12]);
                }
            } else if(intEquals(this.slots[constants79[4]].reference.key, constants79[42])) {
                if((!isNotEqual(this.state, constants79[9]) || intEquals(this.state, constants79[2])) && isGreaterThan(this.animState, constants79[9])) {
                    offsetY = this.animState << constants79[9];
                }
                int offsetX = constants79[12];
                if(intEquals(this.direction, constants79[9])) {
                    offsetX = constants79[69];
                }
                if(isNonNull(slot)) {
                    slot.paintTile(g, this.originX + offsetX + this.leftInset(), this.originY2 - constants79[53] + offsetY - this.computeOffsetIndex(), this.computeOffset(), intEquals(this.direction, constants79[9])?constants79[0]:constants79[12]);
                }
            }
        } else if(isNonZero45(this.bordered ? 1 : 0)) {
            // The bordered placement starts at constants79[109] and switches to constants79[4] for the
            // constants79[9] direction. It is the only branch that adds extraOffset to the vertical
            // position.
            int offsetX = constants79[109];
            if((!isNotEqual(this.state, constants79[9]) || intEquals(this.state, constants79[2])) && isGreaterThan(this.animState, constants79[9])) {
                offsetY = this.animState;
            }

            if(intEquals(this.direction, constants79[9])) {
                offsetX = constants79[4];
            }

            if(isNonNull(slot)) {
                slot.paintTile(g, this.originX + offsetX + this.leftInset(), this.originY2 - constants79[47] + this.extraOffset + offsetY - this.computeOffsetIndex(), this.computeOffset(), intEquals(this.direction, constants79[9])?constants79[0]:constants79[12]);
            }
        } else if(isNonNull(slot)) {
            // With none of the three flags set, the per-instance defaultOffsetX and baseY replace
            // the table offsets.
            slot.paintTile(g, this.originX + this.defaultOffsetX + this.leftInset(), this.originY2 - this.baseY - this.computeOffsetIndex(), this.computeOffset(), intEquals(this.direction, constants79[9])?constants79[0]:constants79[12]);
        }

    }

    // Advances the cycle index on every constants79[2]-th BackgroundScene.frameCounter tick, then paints the slot in two passes.
    public final void renderOverlay(ScaledCanvas4 g, int x, int y, int mode) {
        TileMap slot;
        if(isNonNull(slot = this.getTileMap(this.width, constants79[0] != 0))) {
            // The cycle advances only when BackgroundScene.frameCounter is a multiple of constants79[2]. Its
            // pace therefore follows the shared counter, not how often this method is called.
            if(isZero63(BackgroundScene.frameCounter % constants79[2])) {
                int cycleLength;
                // cycleLength is the layer count divided by constants79[37]. When that integer
                // division gives zero, constants79[9] takes its place so the modulo below never
                // divides by zero.
                if(isZero63(cycleLength = slot.layers.size()/constants79[37])) {
                    cycleLength = constants79[9];
                }

                // The index wraps modulo cycleLength. For example, if the sum is 5 and cycleLength
                // is 4, cycleIndex2 becomes 1. The byte cast then truncates the result to eight
                // bits.
                this.cycleIndex2 = (byte)((this.cycleIndex2 + constants79[9])%cycleLength);
            }

            // Both passes receive the same position and the same offsetIndex(mode) value. The
            // tile pass runs before the layer pass.
            slot.paintTile(g, x, y, this.offsetIndex(mode), constants79[0]);
            slot.paintLayerAt(g, x, y, this.offsetIndex(mode), constants79[0]);
        }

    }

    public final boolean isBlinking() {
        int result;
        // The result is false only when all three comparisons on controller.count hold. Otherwise
        // it is the low bit of constants79[9].
        if(isNotEqual(this.controller.count, constants79[12]) && isNotEqual(this.controller.count, constants79[4])&&!intEquals(this.controller.count, constants79[2])) {
            result = constants79[0];
        } else {
            result = constants79[9];
        }

        return (result&1)!=0;
    }

    private int computeFrameIndex() {
        // When none of the three flags is set and flags passes isAbove against constants79[28], the
        // frame comes from animState. Otherwise it comes from buffer2[frameIndex2] when state
        // matches constants79[9] and constants79[2], which needs a non-null buffer2 and an in-range
        // frameIndex2, and from animState in any other case. Every path adds stride2 times
        // constants79[37].
        return  isZero63(this.blocked?1:0)&&isZero63(this.visible3?1:0)&&isZero63(this.bordered?1:0)&& isGreaterThan(this.flags, constants79[28])?this.animState + this.stride2 * constants79[37]: isNotEqual(this.state, constants79[9])&&isNotEqual(this.state, constants79[2])?this.buffer2[this.frameIndex2] + this.stride2 * constants79[37]:this.animState + this.stride2 * constants79[37];
    }

    private int offsetByStride(int value) {
        // Applies the same row scaling as computeFrameIndex, using layerCycle instead of stride2.
        return value + this.layerCycle * constants79[37];
    }

    private static int compareLongs3(long first, long second) {
        // Compares with relational operators instead of subtracting, so large opposite-signed
        // values cannot overflow into the wrong sign.
        return first < second?-1:(first == second?0:1);
    }

    // Checks the object's state and flags and whether its origin lies within the controller's area.
    public static boolean isAligned(GameState3 object) {
        // The window runs horizontally from World.originY to that value plus
        // BackgroundScene.screenWidth2, and vertically from World.cameraY plus constants79[7] to
        // anchorX plus coordsX.
        int left = World.originY;
        int right = World.originY + BackgroundScene.screenWidth2;
        int top = World.cameraY + constants79[7];
        int bottom = World.cameraY + World.height;
        int result;
        // The object also needs state matching constants79[53] and flipped unset. Each bound is
        // checked with isAbove, so how the edges count depends on that helper.
        if(isNotEqual(object.state, constants79[53]) && isZero63(object.flipped?1:0) && isAbove(left, object.originX) && isAbove(object.originX, right) && isAbove(top, object.originY2) && isAbove(object.originY2, bottom)) {
            result = constants79[9];
        } else {
            result = constants79[0];
        }

        return (result&1)!=0;
    }

    private static boolean isBelow(int first, int second) {
        return first < second;
    }

    private void applyTrackVolume(NodeGroup group) {
        // choice is drawn once per call and only cases 1 and 4 use it, each picking among three
        // tracks.
        int choice = TrigTables2.randomRange(constants79[0], constants79[17]);
        float volume;
        // An active object sets its track volume to 0.8, and an inactive one to 0.4.
        if(isNonZero45(this.active2?1:0)) {
            volume = 0.8F;
        } else {
            volume = 0.4F;
        }

        float trackVolume = volume;
        // controller.count selects the track code. Counts outside 0 to 6 set no volume at all.
        switch(this.controller.count) {
            case 0:
                AudioEngine.setTrackVolume(AudioEngine.stateCodeW, trackVolume);
                break;
            case 1:
                if(isZero63(choice)) {
                    AudioEngine.setTrackVolume(AudioEngine.stateCodeAC, trackVolume);
                } else if(intEquals(choice, constants79[9])) {
                    AudioEngine.setTrackVolume(AudioEngine.stateCodeI, trackVolume);
                } else {
                    AudioEngine.setTrackVolume(AudioEngine.stateCodeH, trackVolume);
                }
                break;
            case 2:
                AudioEngine.setTrackVolume(AudioEngine.stateCodeN, trackVolume);
                break;
            case 3:
                AudioEngine.setTrackVolume(AudioEngine.stateCodeG, trackVolume);
                break;
            case 4:
                if(isZero63(choice)) {
                    AudioEngine.setTrackVolume(AudioEngine.stateCodeY, trackVolume);
                } else if(intEquals(choice, constants79[9])) {
                    AudioEngine.setTrackVolume(AudioEngine.stateCodeU, trackVolume);
                } else {
                    AudioEngine.setTrackVolume(AudioEngine.stateCodeAB, trackVolume);
                }
                break;
            case 5:
                // A null group, or a size matching neither constants79[26] nor constants79[72], falls
                // through to stateCodeAF.
                if(isNonNull(group) && intEquals(group.size, constants79[26])) {
                    AudioEngine.setTrackVolume(AudioEngine.stateCodeT, trackVolume);
                } else if(isNonNull(group) && intEquals(group.size, constants79[72])) {
                    AudioEngine.setTrackVolume(AudioEngine.stateCodeAA, trackVolume);
                } else {
                    AudioEngine.setTrackVolume(AudioEngine.stateCodeAF, trackVolume);
                }
                break;
            case 6:
                AudioEngine.setTrackVolume(AudioEngine.stateCodeJ, trackVolume);
        }

    }

    private int computeOffsetIndex() {
        TileMap slot;
        // The slot is consulted only when flags passes isGreaterThan with constants79[28] and the slot
        // is non-null and enabled. The result is then slot.anchorY plus the offsetsY entry at
        // nextIndex(). Otherwise it is constants79[0] with no flag set and constants79[10] when any of
        // the three is set.
        return isGreaterThan(this.flags, constants79[28]) && isNonNull(slot = this.getTileMap(this.flags, constants79[9] != 0))&&isNonZero45(slot.enabled?1:0)?slot.anchorY + slot.offsetsY[this.nextIndex()]: isZero63(this.visible3?1:0)&&isZero63(this.blocked?1:0)&&isZero63(this.bordered?1:0)?constants79[0]:constants79[10];
    }

    // ---- Stand-in: methods the pieces call that no piece of this class declares. Written from
    // ---- their callers and the comments there; the original bodies are in no file of the tree
    // ---- (no other variant holds the character class). Where nothing gives a body, it is left
    // ---- inert (empty, or the answer that changes nothing).
    // ---- States as the callers use them: 1 standing, 2 walking, 3 jumping (upward speed), 4 falling,
    // ---- 5 dead (updateAnimation and reset() set it with currentHp 0).

    /** A character that runs into a wall or loses its way stops and stands; the server position takes over. */
    private void onBlocked() {
        this.velocityX = 0;
        this.waypoint = null;
        this.state = 1;
    }

    /** Stops walking: speed zero and no waypoint left; a walk ends in standing. */
    private void stopMoving() {
        this.velocityX = 0;
        this.velocityY = 0;
        this.waypoint = null;
        if (this.state == 2) {
            this.state = 1;
        }
    }

    /** Landing on solid ground (or a walk running out of speed) ends the move: the character stands. */
    private void onLanded() {
        this.velocityX = 0;
        this.velocityY = 0;
        this.state = 1;
    }

    /**
     * One tick of a jump: the speeds move the character and the rise slows by 1 a tick; at the top
     * it falls. As the other movers here do it (advance(): a rising speed counts toward zero, then
     * the fall starts; a fall starts in state 4 with fallTicks 0).
     */
    private void updateJump() {
        this.originX += this.velocityX;
        this.originY2 += this.velocityY;
        this.velocityY++;
        if (this.velocityY >= 0) {
            this.state = 4;
            this.fallTicks = 0;
        }
    }

    /**
     * One tick of a fall: the forward speed moves the character and updateAnimation, the gravity
     * states 1 and 2 use too, does the rest (on ground flag 2 it snaps to the tile and stands the
     * character through resetTimers; past Mode.bottomLimit it dies). Another player's character that
     * falls past the move point it follows has passed that point: it takes the point's x and drops it,
     * so the move-following code takes the next point and does not lift it back against the gravity.
     */
    private void updateFall() {
        this.originX += this.velocityX;
        this.fallTicks++;
        updateAnimation();
        if (!this.isLocalPlayer && this.waypoint != null && this.originY2 > this.waypoint.top) {
            this.originX = this.waypoint.left;
            this.waypoint = null;
        }
    }

    /**
     * Handlers of states 5 and 9 to 12 (dead, casting, stunned, dying, recovering as the caller
     * names them) and updateExtras/updateTimers: no piece says what they do beyond what update()
     * already does, so they are empty.
     */
    private void updateAction() {
    }

    private void updateCasting() {
    }

    private void updateStunned() {
    }

    private void updateDying() {
    }

    private void updateRecovering() {
    }

    /**
     * Drops the buffs whose time is up. A buff (EffectTrigger) lasts delay seconds from startFrame,
     * a time in seconds: the bot copies count its seconds left as delay - (now - startFrame).
     */
    private void updateBuffs() {
        int now = (int) (System.currentTimeMillis() / 1000L);
        for (int i = this.activeEffects.size() - 1; i >= 0; i--) {
            EffectTrigger buff = (EffectTrigger) this.activeEffects.elementAt(i);
            if (buff.delay - (now - buff.startFrame) <= 0) {
                this.activeEffects.removeElementAt(i);
            }
        }
    }

    private void updateExtras() {
    }

    private void updateTimers() {
    }

    /**
     * Keys held on the canvas walk the local player (update() calls this for it only). The canvas
     * holds BackgroundScene.keyLatchState[4] for left (-3, '4') and [6] for right (-4, '6') from
     * press to release (keyDownState keeps a press until a screen reads it); the walk
     * is the one update() makes towards a waypoint (state 2, walk speed times direction, no
     * vertical speed), in the same states 1 and 2. Letting go needs nothing here: state 2 slows a
     * local player by 1 a tick and stands it (onLanded) at zero.
     */
    private void handleInput() {
        boolean[] keys = BackgroundScene.keyLatchState;
        if (keys == null || keys.length < 7 || this.state != 1 && this.state != 2) {
            return;
        }
        if (keys[4] || keys[6]) {
            this.waypoint = null;
            this.direction = keys[4] ? -1 : 1;
            this.state = 2;
            this.velocityX = getWalkSpeed() * this.direction;
            this.velocityY = 0;
        }
    }

    /**
     * Picks the animation of a layer for the state. The frames already follow the state through
     * animFrame/animState (set by the state handlers and updateAnimation), and no field holds a
     * per-layer animation, so nothing more is done here.
     */
    private void setAnimation(byte layer, int newState) {
    }

    /** A push moves the character once by the given amounts. */
    private void applyPush(short dx, short dy) {
        this.originX += dx;
        this.originY2 += dy;
    }

    /**
     * Walking speed in pixels per tick: speed (nothing sets it yet), else 5, the speed update()
     * gives a remote character on a walk point (constants79[1]).
     */
    private int getWalkSpeed() {
        return this.speed > 0 ? this.speed : 5;
    }

    /** No map exit is known to the character; the map change comes from the server. */
    private boolean reachedExit() {
        return false;
    }

    /** Weapon element, charge and trail effects need item data no file holds: all off. */
    private int getElement() {
        return 0;
    }

    private boolean hasChargeWeapon() {
        return false;
    }

    private boolean canShowTrail() {
        return false;
    }

    private boolean canShowDust() {
        return false;
    }

    /** The trigger's work is done by the caller; nothing more per tick. */
    private void processTrigger() {
    }

    /** Whether the other character is in this one's group: no field holds a group, so never. */
    private boolean isSameGroup(GameState3 other) {
        return false;
    }

    /** Fights outside the faction rules are not allowed: no field holds a fight (PK) setting. */
    private boolean isCombatAllowed() {
        return false;
    }

    /** Drops the held monster target. */
    private void resetAnchor() {
        this.anchor = null;
    }

    /**
     * True while the character is alive on the map: drawSelf draws its label then, and render2
     * draws it (when false, render2 drops its effects and draws nothing).
     */
    private boolean isDone() {
        return !this.dead;
    }

    /** Shows a short notice in the ticker. */
    private void showNotice(String text, int kind) {
        MarqueeText.enqueueText(text);
    }

    /** Body segments have no frames of their own here; the effect slots are drawn by the caller. */
    private void drawSegments(ScaledCanvas4 canvas) {
    }

    /** Ready flag as targeting reads it on tiles. */
    public boolean isReady() {
        return this.isReady;
    }

    /** The path towards an interaction or target is used up; what follows is not known. */
    private void onPathComplete() {
    }
}
