/*
 * Holds the program's shared static state and runs one update step each time tick is called. The
 * static initializer fills the index table first, then seeds flags, arrays and timers from
 * RemoteConfig through it. tick sets time-gated flags, counts down the retry and font counters,
 * and updates the active scene between pageTabs.load and pageTabs.refresh. It then fires a
 * deferred GlobalState2 handler once its time has passed, and finally calls shutdown if started is
 * set. startUp either loads a resource from an IpBlockList2 entry or sends the pending and
 * fallback values over PacketChannel.
 */
package unnamed;

public final class AssetLoader extends AbstractCanvas implements Receiver, Runnable {
    private static int[] counts;
    private static boolean clipRight;
    public static int mode;
    public static boolean musicMuted;
    public static LoginCanvas loginScreen;
    public static SoundManager soundManager;
    public static boolean paintFlag;
    private static int auxValue;
    public static int frameCount;
    public static boolean cloudsVisible;
    public static Sprite[] tileImages;
    public static int cursor;
    private final PageTabs pageTabs;
    private static int[] ys;
    private boolean started;
    public static GameScreen6 titleScreen;
    public static int prevX;
    private static boolean[] justPressed;
    public static boolean hardMode;
    public static boolean fadeFlag;
    private static int ringIndex;
    public static int prevY;
    public static TextPanel2 pauseScreen;
    private static int levelStep;
    public static boolean debugEnabled;
    public static boolean resizable;
    public static Sprite currentState;
    private static int[] xs;
    public static boolean[] keyHeld;
    public static boolean detailedMode;
    private static int baseValue;
    // Index table used throughout the class; filled by initConstants()
    private static int[] constants;
    private InputTracker inputTracker = new InputTracker();
    public static boolean shutdownRequested;
    private static int farX;
    private static Sprite pendingIcon;
    public static boolean lowMemory;
    private static Sprite[][] frameTable;
    public static boolean[] flags;
    public static boolean loaded;
    private static int[] palette;
    private static RequestSlot[] requestSlots;
    public static ScrollMenu buffer;
    public static GridPanel gridPanel;
    private static int groundX;
    public static BattleMenuView menuState;
    public static int gridY;
    private static int layerHeight;
    public static int heroFrame;
    public static long lastTick;
    public static int currentId;
    public static int offsetAnchor;
    public static int prevTableLength;
    private static int altOffset;
    public static Sprite[] heroImages;
    public static BoardRenderer hintLayer;
    private static int cloudY;
    private int[] tileRow;
    private static int cloudScrollX;
    public static int centerX;
    private static int[] codeTable;
    private static int highOffset;
    private static int[] indexes;
    public static TooltipRenderer screen;
    public static int fillCount;
    /**
     * Final, so the static initializer must assign it exactly once; tick compares the time since
     * lastTick against it before setting layoutDirty.
     */
    private static final int maxTicks;
    public static boolean fullscreen;
    private static Sprite cloudImage;
    public static StatusBar statusBar;
    public static int lastEvent;
    private static long startTime;
    static boolean active;
    public static boolean paused;
    private static int ringCap;
    public static int pendingRetries;
    private static int[] offsets;
    private static Sprite shadowImage;
    public static Screen3 activeScene;
    public static volatile boolean running;
    public static boolean layoutDirty;
    public static AssetLoader instance;
    public static int screenX;
    /**
     * Time at which the 780 ms gate in tick last opened; only tick reads and writes it here.
     */
    private static long lastFastTickMillis;
    public static boolean hintsEnabled;
    private static int tickRate;
    public static boolean fastTickReady;
    /**
     * Time at which the 7800 ms gate in tick last opened and set lowMemory.
     */
    private static long lastSlowMillis;
    private int[] tileColumn;
    private static int centerY;
    public static int screenHeight;
    private static Sprite[] buffers;
    private int[] pixels;
    /**
     * Per-tick counter that tick wraps back to constants[2] once it passes constants[19].
     */
    public static int counter;
    public static boolean enabled;
    public static boolean hintActive;
    public static boolean musicEnabled;
    public static int frameIndex;
    public static Sprite cursorImage;
    private static Sprite[] backBuffers;
    public static WidgetGroup activeMessage;
    public static boolean soundEnabled;
    public static int screenWidth;
    public static Sprite overlayImage;

    static {
        // Must run first, because every later initializer indexes constants; if it ran later,
        // constants would be null and class initialization would fail.
        initConstants();
        cloudsVisible = RemoteConfig.flags[constants[2]];
        currentState = null;
        enabled = RemoteConfig.flags[constants[0]];
        resizable = RemoteConfig.flags[constants[2]];
        debugEnabled = RemoteConfig.flags[constants[0]];
        musicEnabled = RemoteConfig.flags[constants[2]];
        musicMuted = RemoteConfig.flags[constants[2]];
        hintsEnabled = RemoteConfig.flags[constants[2]];

        // keyHeld, justPressed and flags share one length, so an index valid for one is valid for
        // all three.
        keyHeld = new boolean[constants[35]];
        justPressed = new boolean[constants[35]];
        flags = new boolean[constants[35]];

        requestSlots = new RequestSlot[constants[26]];

        buffer = new ScrollMenu();
        levelStep = RemoteConfig.ids[constants[2]];
        heroImages = new Sprite[constants[1]];
        fillCount = RemoteConfig.ids[constants[0]];
        startTime = RemoteConfig.timestamps[constants[2]];
        fadeFlag = RemoteConfig.flags[constants[2]];
        paused = RemoteConfig.flags[constants[2]];
        // Copies whatever screenWidth holds at class initialization; later changes to screenWidth
        // are not reflected here.
        layerHeight = screenWidth;
        baseValue = RemoteConfig.ids[constants[2]];
        layoutDirty = RemoteConfig.flags[constants[2]];
        maxTicks = RemoteConfig.ids[constants[73]];

        // Starts the layoutDirty timing from class load, so the first check in tick measures
        // elapsed time since then.
        lastTick = System.currentTimeMillis();
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    public final void tick() {
        // Nothing runs unless active is set.
        if (isZero(active ? 1 : 0)) {
            return;
        }
        // Any exception in a step skips the rest of this tick and is only printed, so the next
        // tick starts again from the top.
        try {
            if (isZero(layoutDirty ? 1 : 0)
                    && isPositive(compare(System.currentTimeMillis() - lastTick, maxTicks))) {
                layoutDirty = constants[0] != 0;
            }

            long currentTime = System.currentTimeMillis();
            // Opens only when fastTickReady is currently false and the elapsed time passes the 780
            // ms check; the gate time is stored so the next opening waits another interval.
            if (isNonNegative(compare(currentTime - lastFastTickMillis, 780L))
                    && isZero(fastTickReady ? 1 : 0)) {
                lastFastTickMillis = currentTime;
                fastTickReady = constants[0] != 0;
            } else {
                // Runs on every tick the gate stays shut, including the tick right after it opened
                // if the flag became true then, so the opened value lasts for only one tick.
                fastTickReady = constants[2] != 0;
            }

            // Same gating pattern as fastTickReady, with a 7800 ms interval driving lowMemory.
            if (isNonNegative(compare(currentTime - lastSlowMillis, 7800L))
                    && isZero(lowMemory ? 1 : 0)) {
                lastSlowMillis = currentTime;
                lowMemory = constants[0] != 0;
            } else {
                lowMemory = constants[2] != 0;
            }

            if (isPositive(pendingRetries)) {
                // Counts down only while positive.
                pendingRetries -= constants[0];
            }

            // The scene tick also requires 20 seconds since startTime and that the title screen is
            // the active scene; counter is reset whether or not the scene ticked.
            if (isGreater(counter += constants[0], constants[19])) {
                if (isPositive(compare(System.currentTimeMillis() - startTime, 20000L))
                        && isSame(activeScene, titleScreen)) {
                    SceneManager.instance.tickScene();
                }
                counter = constants[2];
            }

            if (isNonZero(hintsEnabled ? 1 : 0) && isNotNull(hintLayer)) {
                hintLayer.update();
            }

            // pageTabs.load() runs before the scene update and refresh() after it. activeMessage
            // takes precedence over the scroll buffer, and the scene ticks only while running is
            // false.
            if (isNotNull(activeScene)) {
                pageTabs.load();

                if (isNotNull(activeMessage)) {
                    activeMessage.updateChildren();
                } else if (isNonZero(buffer.running ? 1 : 0)) {
                    buffer.advanceFrame();
                    buffer.reset();
                }

                if (isZero(running ? 1 : 0)) {
                    activeScene.tick();
                }

                pageTabs.refresh();
                activeScene.fadeOut();
            }

            // Re-read because the scene work above may have taken time, and the retry deadline
            // should be tested against the current clock.
            currentTime = System.currentTimeMillis();

            if (isNonZero(GlobalState2.pendingFlag ? 1 : 0)
                    && isPositive(compare(currentTime, GlobalState2.retryAt))) {
                // Cleared before the handler is called, so a handler that throws is not retried on
                // every later tick.
                GlobalState2.pendingFlag = constants[2] != 0;

                // The inner catch keeps a failing handler from aborting the font countdown and the
                // shutdown check below.
                try {
                    if (isPositive(GlobalState2.pendingCode)) {
                        Registry.getHandler().handle(GlobalState2.pendingCode, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Decrements only while positive, and calls reset only on the tick the decrement
            // brings it to exactly zero.
            if (isPositive(ScreenDefaults.fontSize)
                    && isZero(ScreenDefaults.fontSize -= constants[0])) {
                ScreenDefaults.reset();
            }

            if (isNonZero(started ? 1 : 0)) {
                // Placed last, so the rest of this tick's work has already run before shutdown.
                shutdown();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isGreater(int i, int i1) {
        return i > i1;
    }

    private static boolean notEqual(int i, int i1) {
        return i != i1;
    }

    public static void startUp() {
        // A negative index means no entry was found, and that case falls through to the send
        // below.
        int index = IpBlockList2
                .indexOf(IpBlockList2.pendingIp);

        if (isNonNegative(index)
                && isNonZero(IpBlockList2.isBlocked(index) ? 1 : 0)) {
            // Used only when the entry exists and is marked blocked; the early return skips the
            // send.
            loadResource(IpBlockList2
                    .getEntry(index));
            return;
        }

        // Reached when the lookup fails or the entry is not blocked; it passes both the pending
        // and the fallback value.
        PacketChannel.getInstance()
                .send(
                        IpBlockList2.pendingIp,
                        IpBlockList2.fallbackIp);
    }
}
