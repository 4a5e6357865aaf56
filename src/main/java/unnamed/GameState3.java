/*
 * Declares a class made only of fields, extending ComponentManager, with no methods of its own.
 * Its behaviour comes from whatever code reads and writes these fields. Static fields are shared
 * by every instance and across the whole process, while instance fields belong to a single object.
 * Four instance fields are seeded at construction from RemoteConfig.ids, looked up through the
 * static constantIndices table, so that table and RemoteConfig.ids must be ready before the first
 * instance is built. Every other field starts at its Java default: zero, false or null.
 */
package unnamed;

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
	public GameState3 owner;
	public byte selType;
	private int depth;
	private int minDepth;
	public int direction;
	public static int gameTime;
	public static int cursorOnEntity;
	public int nodeType;
	public int phase;
	private int targetDebugLevel;
	public boolean needsAnim;
	private int animFrame;
	public AnimationState[] context;
	public long renderOffset;
	public static LocalFloatArray4 defPool;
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
	public static int state;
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
	/**
	 * Static three-level array shared by all instances; each level may be null or of a different
	 * length, so each index must be checked separately.
	 */
	public static int[][][] frameTables;
	private int minWidth;
	private long startTime;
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
	public int layer;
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
	public int alpha;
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
	public GameState editState;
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
	private int border;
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
	 * constructor returns. This one reads constantIndices[0], so constantIndices must hold at
	 * least one entry and that entry must be a valid index into RemoteConfig.ids, or construction
	 * throws.
	 */
	private int startId = RemoteConfig.ids[GameState3.constantIndices[0]];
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
	public Utf8Container2 container;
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
	public DefinitionPool definitionPool;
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
	private int currentId = RemoteConfig.ids[GameState3.constantIndices[0]];
	/**
	 * The same volatile visibility rule as refreshPending applies: other threads see writes
	 * without locking, but read-then-write sequences are not atomic.
	 */
	public static volatile boolean stopRequested;
	/**
	 * Reads constantIndices[1], so the table needs at least two entries by the time any instance
	 * is built.
	 */
	public int limitId = RemoteConfig.ids[GameState3.constantIndices[1]];
	private int startOffset;
	public int endOffset;
	private int stepCount;
	/**
	 * Private static table read by the startId, currentId, limitId and maxId initializers on every
	 * construction, so it must be filled before the first new GameState3.
	 */
	private static int[] constantIndices;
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
	public int maxId = RemoteConfig.ids[GameState3.constantIndices[1]];
	public short maxLevel;
	public int maxWeight;
	private static short globalLevel;
	public static boolean wrapEnabled;
	public SyncVector4 sourceTarget;
	private int minWeightValue;
	private int weightSum;
	public static int tickCount;
	private int weightCount;
}
