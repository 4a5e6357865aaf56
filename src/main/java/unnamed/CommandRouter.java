/*
 * Sets up and drives the game front end: a static initializer fills flags, ids and array sizes
 * from RemoteConfig through the index table built by initConstants. The constructor then measures
 * the scaled view, loads frame and HUD bitmaps, reads stored preferences and publishes itself as
 * instance. Most state is static and shared with other classes, and this class assigns
 * screenWidth, halfWidth and channelSet only in its constructor. startGameLoop either shows a
 * message for an expired route entry or logs an event to the network session, showLabeledDialog
 * fills channelSet and makes it the active window, and updateBlinkState counts cellWidth down.
 */
package unnamed;

/**
 * The constructor stores the live object in instance, and showLabeledDialog passes that same
 * object to each Sprite4 it builds.
 */
public final class CommandRouter extends DrawTarget2 implements Handler, Runnable {
    public static boolean enabled;
    private int[] frameIndex;
    private static int tickCounter;
    public static int halfHeight;
    public static int lastEvent;
    private static int cloudBaseY;
    public static int frameCount;
    private static int frameIndex2;
    public static boolean active;
    public static boolean loaded;
    public static int hudLevel;
    public static int currentTime;
    public static int currentSlot;
    private static int[] cellPositions;
    public static LoginScreen loginScreen;
    public static SpriteBase activeWindow;
    public static PaneLayout cloudSprites;
    private static boolean cloudsEnabled;
    public static boolean startedFlag;
    private static boolean[] hiddenFlags;
    public static boolean audioEnabled;
    public static boolean idleTimerDue;
    public static boolean paused;
    public static long startTime;
    private static int hudCount;
    public static boolean helpShown;
    public static boolean lowGraphicFlag;
    public static boolean debugMode;
    private static Bitmap[][] frames;
    public static Bitmap background;
    private static long lastTick;
    private static int[] busyFlags;
    public static int cellWidth;
    private static int layerX;
    public static LayoutUpdater layoutUpdater;
    private static long elapsed;
    private static int cloudOffsetX;
    public static Bitmap[] bannerImages;
    private static int[] cloudXs;
    public static int currentStage;
    /**
     * Read once from RemoteConfig.ids during class initialization and fixed afterwards.
     */
    private static final int RETRY_DELAY;
    public static int pendingCount;
    public static int baseX;
    private static Bitmap windowType;
    public static int screenWidth;
    public static int halfWidth;
    public static int viewState;
    public static Bitmap[] hudImages;
    public static int tickCount;
    private int[] offsets;
    private static int[] slotKinds;
    public static Input input;
    public static int screenHeight;
    private static int lastResult;
    public static boolean borderless;
    public static GameScreen3 banner;
    public static boolean analogEnabled;
    private int[] slotTimes;
    private static int cloudBaseX;
    private static int[] cellSizes;
    public static boolean hasEffects;
    public static boolean vibrateOn;
    public static CursorView cursor;
    private Canvas frameBuffer = new Canvas();
    private static Bitmap[] bannerFrames;
    private final TabStrip keys = new TabStrip();
    public static boolean[] flags;
    public static volatile boolean gameOver;
    public static boolean[] keyPressed;
    public static TextBlock2 channelSet;
    public static int currentY;
    private static int hudPhase;
    private static Route[] routeTable;
    public static CommandRouter instance;
    private static Bitmap bottomImage;
    private static long lastSpawnTime;
    private static int[] cloudYs;
    public static int baseSlot;
    public static boolean enabled2;
    public static int debugLevel;
    public static boolean fastMode;
    public static boolean debugOn;
    static boolean pendingFlush;
    public static Bitmap heading;
    private static int borderOffset;
    public static Bitmap pendingDialog;
    public static TileSlotManager activeLevel;
    private boolean exitFlag;
    private static int counter;
    public static FrameRenderer settings;
    private static Bitmap cachedImage;
    public static int cycleIndex;
    private static Bitmap[] imageArray;
    private static int baseY;
    public static boolean fullScreen;
    public static Camera camera;
    public static boolean enabled3;
    public static boolean debugMode2;
    private static int[] shifts;
    private static int loadProgress;
    private static int flipFlag;
    private static int[] constants;
    public static MenuPanel menuPanel;
    static {
        // Must run first, because every later line in this block indexes the constants table it
        // fills.
        initConstants();
        // Each flag and id below is picked from RemoteConfig through a constants entry, so
        // reordering that table changes these values.
        enabled2 = RemoteConfig.flags[constants[2]];
        pendingDialog = null;
        enabled3 = RemoteConfig.flags[constants[0]];
        helpShown = RemoteConfig.flags[constants[2]];
        fastMode = RemoteConfig.flags[constants[0]];
        enabled = RemoteConfig.flags[constants[2]];
        borderless = RemoteConfig.flags[constants[2]];
        hasEffects = RemoteConfig.flags[constants[2]];
        // The three key-state arrays share the length constants[35], so an index valid in one is
        // valid in the others.
        flags = new boolean[constants[35]];
        hiddenFlags = new boolean[constants[35]];
        keyPressed = new boolean[constants[35]];
        routeTable = new Route[constants[26]];
        layoutUpdater = new LayoutUpdater();
        hudPhase = RemoteConfig.ids[constants[2]];
        hudImages = new Bitmap[constants[1]];
        currentStage = RemoteConfig.ids[constants[0]];
        lastTick = RemoteConfig.longValues[constants[2]];
        fullScreen = RemoteConfig.flags[constants[2]];
        vibrateOn = RemoteConfig.flags[constants[2]];
        // screenWidth is assigned from the view only in the constructor, which runs after this
        // block, so tickCounter gets whatever screenWidth holds at class initialization.
        tickCounter = screenWidth;
        hudCount = RemoteConfig.ids[constants[2]];
        idleTimerDue = RemoteConfig.flags[constants[2]];
        RETRY_DELAY = RemoteConfig.ids[constants[73]];
        // The constructor sets startTime again, so after construction it measures from that point.
        startTime = System.currentTimeMillis();
    }


    /**
     * The view is configured and registered as target before its size is read, and halfWidth and
     * halfHeight are derived from that size.
     */
    public CommandRouter() {
        startTime = System.currentTimeMillis();
        RouteTableEntry.init();
        ScaledView.instance.setAutoScale(constants[0] != 0);
        ScaledView.instance.setTarget(this);
        screenWidth = ScaledView.instance.getViewX();
        screenHeight = ScaledView.instance.getViewExtent();
        // Integer division truncates: a width of 481 with a divisor of 2 gives 240.
        halfWidth = screenWidth / constants[1];
        halfHeight = screenHeight / constants[1];
        startedFlag = RemoteConfig.flags[constants[2]];
        updateFlags();
        channelSet = new TextBlock2();
        // Only when isAtLeast holds for the screen height and constants[3] are the fill texture
        // and preview limit replaced; otherwise their existing values stay.
        if (isAtLeast(screenHeight, constants[3])) {
            FrameRenderer.fillTexture = constants[4];
            TileSlotManager.previewLimit = constants[5];
        }
        input = new Input();
        instance = this;
        System.gc();
        settings = new FrameRenderer();
        // Frame bitmaps and per-slot arrays are prepared only when enabled2 is set; frames is
        // static, so a later construction reuses an already loaded grid.
        if (isSet(enabled2 ? 1 : 0)) {
            if (isNull(frames)) {
                frames = new Bitmap[constants[1]][constants[6]];
                // Each loop runs while isEqual holds for its counter and bound, filling the grid
                // row by row.
                for (int i = constants[2]; isEqual(i, constants[1]); ++i) {
                    for (int j = constants[2]; isEqual(j, constants[6]); ++j) {
                        // The two counters are joined with no separator, so i = 1 and j = 2 load
                        // /e/d12.png.
                        frames[i][j] = loadResource("/e/d" + i + j + ".png");
                    }
                }
            }
            slotTimes = new int[constants[1]];
            offsets = new int[constants[1]];
            frameIndex = new int[constants[1]];
            // The chained assignment gives both entries the same start value, constants[7].
            frameIndex[constants[2]] = (frameIndex[constants[0]] = constants[7]);
        }
        loadFrames();
        MathUtil.init();
        windowType = CommandRouter.loadResource("/u/f.png");
        // HUD images load only when borderless is set, and debugLevel and hudLevel then take the
        // size of the first one.
        if (isNonZero(borderless ? 1 : 0)) {
            for (int k = constants[2]; isEqual(k, constants[1]); ++k) {
                hudImages[k] = loadResource("/hd/bd" + k + ".png");
            }
            debugLevel = Canvas.widthOf(hudImages[constants[2]]);
            hudLevel = Canvas.heightOf(hudImages[constants[2]]);
            Canvas.widthOf(hudImages[constants[0]]);
            Canvas.heightOf(hudImages[constants[0]]);
        } else if (isEqual2(Preferences.getBoolean("lowGraphic"), constants[0])) {
            enabled2 = RemoteConfig.flags[constants[0]];
        }
        Renderer.recycle();
        // The ItemList4 object is not stored, so it is built only for its constructor's effects.
        if (isNonZero(ScaledView.instance.isAutoScaleEnabled() ? 1 : 0)) {
            new ItemList4();
        }
        TileSlotManager.resetSavedFlag();
        MusicManager3.initEngine();
        boolean bl = isEqual2(Preferences.getBoolean("analogPad"), constants[0]);
        // helpShown takes the low bit of the constant chosen by the analogPad preference: an odd
        // constant sets it and an even one clears it.
        CommandRouter.helpShown = ((bl ? constants[0] : constants[2]) & 1) != 0;
    }

    /**
     * Looks up the entry keyed by emptyText; an expired entry at a non-negative index is shown as
     * a message and the method returns, while a negative index or an unexpired entry falls through
     * to logging the event with defaultTtl.
     */
    public static void startGameLoop() {
        int i = RouteTableEntry.findIndex(RouteTableEntry.emptyText);
        if (isNonNegative(i) && isNonZero(RouteTableEntry.isExpired(i) ? 1 : 0)) {
            CommandRouter.showMessage(RouteTableEntry.formatValue(i));
            return;
        }
        NetworkSession.getSession().logEvent(RouteTableEntry.emptyText, RouteTableEntry.defaultTtl);
    }

    /**
     * Needs the constructor to have created channelSet and set instance; the first two items carry
     * code1 and obj1, the third code2 and obj2.
     */
    public static void showLabeledDialog(String label, int code1, Object obj1, int code2, Object obj2) {
        // The built text is discarded.
        new StringBuffer(RemoteConfig.strings[constants[67]]).append(code2).toString();
        channelSet.setLayout(label, new Sprite4(EncodedStrings.titleKey, instance, code1, obj1),
                new Sprite4("", instance, code1, obj1),
                new Sprite4(EncodedStrings.subtitleKey, instance, code2, obj2));
        activeWindow = channelSet;
    }

    /**
     * cellWidth is decremented only while enabled is set, since && skips the subtraction
     * otherwise; once the result is negative, enabled is reassigned from constants[2]. For
     * example, cellWidth 2 with a step of 1 gives 1, then 0, then -1, at which point the flag is
     * reassigned.
     */
    public static void updateBlinkState() {
        if (isNonZero(enabled ? 1 : 0) && isNegative((cellWidth -= constants[0]))) {
            enabled = constants[2] != 0;
        }
    }

}
