package unnamed;

public final class Actor3 extends ElementList {

    public short blockCount;
    public boolean blocked;
    public Actor2 target;
    public boolean enabled;
    public int channel;
    private boolean forward;
    private boolean active;
    /**
     * Evaluated per instance at construction, before any constructor body runs, so the static
     * constants71 must already hold at least one element by then or building an Actor3 throws.
     */
    private int sampleRate = RemoteConfig.ids[constants71[0]];
    public int chunkSize;
    public int minValue;
    private byte flags;
    public boolean looping;
    public boolean enabled2;
    private int pauseTicks;
    public int mode;
    private long lastShotTime;
    public int anchorX;
    public int anchorY;
    private SyncVector3 bounds;
    public static SyncVector3 sharedRenderer;
    public int posX;
    public int posY;
    public int projectileX;
    public int readPosition;
    public short facing;
    private byte frameCounter;
    public boolean active2;
    public boolean flagActive;
    public boolean flagged;
    public Actor2 nextBlock;
    public boolean isEncoded;
    public static Record5[] animSets;
    private static ScheduledEvent defaultContext;
    public static Actor2 defaultBlock;
    public int frameIndex2;
    private int frameIndex3;
    private static byte[][] byteTable;
    private static byte[][] fallbackTable;
    private static byte[][] altTables;
    private short code;
    private static int[] constants71;
    private int cursor;
    private int frameTimer;
    private Actor3 parent;
    private Actor2 activeBlock;
    private Actor2 pendingTarget;
    private byte alignment;
    private int frameIndex;
    private long startTime;
    private static long globalTimestamp;
    public int scrollOffset;
    public int layer;
    /**
     * Uses the same lookup as sampleRate, so both fields start with equal values on every new
     * instance; changing only one initializer makes them differ.
     */
    public int colorIndex = RemoteConfig.ids[constants71[0]];
    private Token4 configHolder;
    private int animIndex;
    private boolean enabled3;
    public short drawDepth;
    private int bufferOffset;
    private int count;
}
