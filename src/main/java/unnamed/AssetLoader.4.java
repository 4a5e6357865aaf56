/*
 * Sets up the game's shared display and input state around one canvas and turns key codes into
 * per-slot flags. The constructor reads the canvas size, derives centre points and size-based
 * options through initOptions, loads icon, background and hero bitmaps, and publishes itself in
 * the static instance field. Nearly all state is static, so other code reads screen size, options,
 * scene and key slots straight from this class. setRow writes one slot of flags for each handled
 * key, and also marks justPressed for most keys, with several digit keys gated on the active
 * scene. collidesWith tests the scroller point against a rectangle using the currentId and gridY
 * offsets.
 */
package unnamed;

public final class AssetLoader extends AbstractCanvas implements Receiver, Runnable {

    private static int[] intTable;
    public static boolean musicEnabled;
    public static TooltipRenderer screen;
    public static BattleMenuView menuState;
    public static boolean pointerDragged;
    public static int frameCount;
    public static boolean active2;
    public static Bitmap[] resources;
    public static int gridY;
    private final PageTabs pageTabs;
    /**
     * Per-slot marker set by setRow for most keys; codes -1 to -4 and their paired codes update
     * flags only and leave this array alone.
     */
    private static boolean[] justPressed;
    public static boolean pointerPressed;
    public static int currentId;
    public static boolean analogPadVisible;
    /**
     * Indices, size thresholds and the values whose low bit stands for true or false in this class
     * all come from this table, so changing one entry changes every place that reads it.
     */
    private static int[] constants;
    public static boolean hardMode;
    private static Bitmap backgroundImage;
    public static boolean suspended;
    private static Bitmap[][] iconTable;
    /**
     * Key slot state indexed through constants entries; setRow writes each handled key's slot to
     * the truth value of constants[2].
     */
    public static boolean[] flags;
    public static boolean musicMuted;
    public static SoundManager soundManager;
    public static int lastEvent;
    public static long startTime;
    public static int fillCount;
    public static Bitmap[] heroImages;
    private int[] bufferA;
    public static TextBox eventQueue;
    public static boolean debugEnabled;
    public static int heroFrame;
    public static Screen3 activeScene;
    public static AssetLoader instance;
    public static int screenHeight;
    private int[] bufferB;
    public static int centerX;
    private int[] bufferC;
    public static boolean enabled;
    public static int centerY;
    public static boolean cheatsEnabled;
    public static int screenWidth;

    /**
     * Tests whether the scroller's position, shifted by the current offsets, lies inside the given
     * rectangle. Always false while neither pointer flag is set.
     */
    public static boolean collidesWith(final int left, final int top, final int width, final int height, final FlingScroller2 scroller) {
        // The tested point is the scroller position plus the currentId and gridY offsets; a null
        // scroller throws NullPointerException here, before either pointer flag is checked.
        final int pointX = AssetLoader.currentId + scroller.posX;
        final int pointY = scroller.posY + AssetLoader.gridY;
        int hit;
        if (isZero(AssetLoader.pointerPressed ? 1 : 0) && isZero(AssetLoader.pointerDragged ? 1 : 0)) {
            hit = (AssetLoader.constants[2]);
        } else {
            // Both edges are inclusive, so the box spans width + 1 columns: with left 10 and width
            // 20, pointX 10 and 30 hit while 9 and 31 miss, and top and height work the same way
            // vertically.
            hit = ((isAtLeast(pointX, left) && isLessOrEqual(pointX, left + width) && isAtLeast(pointY, top) && isLessOrEqual(pointY, top + height)) ? (AssetLoader.constants[0]) : (AssetLoader.constants[2]));
        }
        // Only the low bit of the chosen table entry decides the result.
        return (hit & 0x1) != 0x0;
    }

    /** Derives the display options from the canvas size once the canvas exists and is ready. */
    private static void initOptions() {
        // Without a ready canvas nothing is assigned, so musicEnabled, hardMode, musicMuted and
        // debugEnabled keep whatever values they held before.
        if (isNotNull(ScaledCanvas3.instance) && !isZero(ScaledCanvas3.instance.isReady() ? 1 : 0)) {
            AssetLoader.musicEnabled = (AssetLoader.constants[0]) != 0x0;
            int hardModeBit;
            if (isAtLeast(AssetLoader.screenWidth, (AssetLoader.constants[17]))) {
                hardModeBit = (AssetLoader.constants[0]);
            } else {
                hardModeBit = (AssetLoader.constants[2]);
            }
            AssetLoader.hardMode = ((hardModeBit & 0x1) != 0x0);
            int mutedBit;
            // musicMuted and debugEnabled use opposite tests against the same threshold
            // constants[18], so for any width one of them takes the constants[0] bit and the other
            // the constants[2] bit.
            if (isLess(AssetLoader.screenWidth, (AssetLoader.constants[18]))) {
                mutedBit = (AssetLoader.constants[0]);
            } else {
                mutedBit = (AssetLoader.constants[2]);
            }
            AssetLoader.musicMuted = ((mutedBit & 0x1) != 0x0);
            int debugBit;
            if (isAtLeast(AssetLoader.screenWidth, (AssetLoader.constants[18]))) {
                debugBit = (AssetLoader.constants[0]);
            } else {
                debugBit = (AssetLoader.constants[2]);
            }
            AssetLoader.debugEnabled = ((debugBit & 0x1) != 0x0);
        }
    }

    public AssetLoader() {
        this.pageTabs = new PageTabs();
        AssetLoader.startTime = System.currentTimeMillis();
        IpBlockList2.load();
        // ScaledCanvas3.instance is dereferenced here without a check, so it must exist before
        // this constructor runs, unlike initOptions, which tests it first.
        ScaledCanvas3.instance.setSmoothing(AssetLoader.constants[0] != 0x0);
        ScaledCanvas3.instance.setHandler(this);
        // Width and height are stored before initOptions runs because all three of its thresholds
        // compare against screenWidth.
        AssetLoader.screenWidth = ScaledCanvas3.instance.getColumns();
        AssetLoader.screenHeight = ScaledCanvas3.instance.getRows();
        // Integer division drops any remainder when the size is divided by constants[1].
        AssetLoader.centerX = AssetLoader.screenWidth / AssetLoader.constants[1];
        AssetLoader.centerY = AssetLoader.screenHeight / AssetLoader.constants[1];
        AssetLoader.cheatsEnabled = RemoteConfig.flags[AssetLoader.constants[2]];
        initOptions();
        AssetLoader.eventQueue = new TextBox();
        // When the height is at or below constants[3], the static tooltip frame texture and
        // Screen3 phase are overridden before the renderer and scenes below are created.
        if (isLessOrEqual(AssetLoader.screenHeight, (AssetLoader.constants[3]))) {
            TooltipRenderer.frameTexture = (AssetLoader.constants[4]);
            Screen3.phase = (AssetLoader.constants[5]);
        }
        AssetLoader.soundManager = new SoundManager();
        // instance is published before TooltipRenderer, prepare and Context.prepare run, so code
        // reached from them that reads AssetLoader.instance sees this object.
        AssetLoader.instance = this;
        System.gc();
        AssetLoader.screen = new TooltipRenderer();
        // active2 is read here before it can be reassigned further down. On a first construction
        // this test sees its earlier static value.
        if (isZero(active2 ? 1 : 0)) {
            // The icon table is static and built only while null, so a later construction reuses
            // bitmaps already loaded.
            if (isNull(AssetLoader.iconTable)) {
                AssetLoader.iconTable = new Bitmap[AssetLoader.constants[1]][AssetLoader.constants[6]];
                for (int i = (AssetLoader.constants[2]); isLess(i, AssetLoader.constants[1]); ++i) {
                    for (int j = (AssetLoader.constants[2]); isLess(j, AssetLoader.constants[6]); ++j) {
                        // Resource names join both indices without a separator, for example i 0
                        // and j 3 load "/e/d03.png".
                        AssetLoader.iconTable[i][j] = loadResource("/e/d" + i + j + ".png");
                    }
                }
            }
            // The three per-instance buffers are allocated only when this branch runs; otherwise
            // they stay null.
            this.bufferB = new int[AssetLoader.constants[1]];
            this.bufferA = new int[AssetLoader.constants[1]];
            final int[] buffer = this.bufferC = new int[AssetLoader.constants[1]];
            final int firstIndex = (AssetLoader.constants[2]);
            final int secondIndex = (AssetLoader.constants[0]);
            final int initialValue = AssetLoader.constants[7];
            // Filling bufferC needs constants[1] to exceed both constants[0] and constants[2],
            // since those are the indices written.
            buffer[secondIndex] = initialValue;
            buffer[firstIndex] = initialValue;
        }
        prepare();
        Context.prepare();
        AssetLoader.backgroundImage = loadResource("/u/f.png");
        if (isNonZero(AssetLoader.musicEnabled ? 1 : 0)) {
            for (int k = (AssetLoader.constants[2]); isLess(k, AssetLoader.constants[1]); ++k) {
                // heroImages is only filled here, not allocated, so it must already hold at least
                // constants[1] slots; k 1 loads "/hd/bd1.png".
                AssetLoader.heroImages[k] = loadResource("/hd/bd" + k + ".png");
            }
            // heroFrame and fillCount take the height and width of the first hero image.
            AssetLoader.heroFrame = ScaledPainter.getHeight(AssetLoader.heroImages[AssetLoader.constants[2]]);
            AssetLoader.fillCount = ScaledPainter.getWidth(AssetLoader.heroImages[AssetLoader.constants[2]]);
            ScaledPainter.getHeight(AssetLoader.heroImages[AssetLoader.constants[0]]);
            ScaledPainter.getWidth(AssetLoader.heroImages[AssetLoader.constants[0]]);
        } else if (isEqual(Storage2.readFlag("lowGraphic"), (AssetLoader.constants[0]))) {
            // active2 is taken from RemoteConfig only when music is off and the stored
            // "lowGraphic" flag matches constants[0].
            AssetLoader.active2 = RemoteConfig.flags[AssetLoader.constants[0]];
        }
        Blitter.initialize();
        if (isNonZero(ScaledCanvas3.instance.isReady() ? 1 : 0)) {
            // The new object is not kept in any field here, and it is created only when the canvas
            // reports ready.
            new SyncVector2();
        }
        Screen3.resetPhase();
        MusicManager4.refreshSoundSettings();
        // analogPadVisible takes the low bit of constants[0] when the stored "analogPad" flag
        // equals constants[0], and of constants[2] otherwise.
        AssetLoader.analogPadVisible = (((isEqual(Storage2.readFlag("analogPad"), (AssetLoader.constants[0])) ? (AssetLoader.constants[0]) : (AssetLoader.constants[2])) & 0x1) != 0x0);
    }

    /**
     * Resets lastEvent for every code, then writes the slot chosen for that code; paired case
     * labels send two codes to the same slot.
     */
    @Override
    protected final void setRow(final int keyCode) {
        AssetLoader.lastEvent = (AssetLoader.constants[2]);
        switch (keyCode) {
            // Several negative codes share slots with digit keys: -2/-39 with '8', -1/-38 with
            // '2', -3 with '4' and -4 with '6', so either key writes the same flag, though only
            // the digit also marks justPressed.
            case -39:
            case -2: {
                flags[AssetLoader.constants[31]] = (AssetLoader.constants[2]) != 0x0;
                break;
            }
            case -38:
            case -1: {
                flags[AssetLoader.constants[1]] = (AssetLoader.constants[2]) != 0x0;
                break;
            }
            case -22:
            case -7: {
                flags[AssetLoader.constants[40]] = (AssetLoader.constants[2]) != 0x0;
                AssetLoader.justPressed[AssetLoader.constants[40]] = (AssetLoader.constants[0]) != 0x0;
                break;
            }
            case -21:
            case -6: {
                flags[AssetLoader.constants[33]] = (AssetLoader.constants[2]) != 0x0;
                AssetLoader.justPressed[AssetLoader.constants[33]] = (AssetLoader.constants[0]) != 0x0;
                break;
            }
            case -5:
            // 10 is the line feed character code and shares its slot with -5; digit '5' (code 53)
            // writes that same slot too.
            case 10: {
                flags[AssetLoader.constants[6]] = (AssetLoader.constants[2]) != 0x0;
                AssetLoader.justPressed[AssetLoader.constants[6]] = (AssetLoader.constants[0]) != 0x0;
                break;
            }
            case -4: {
                flags[AssetLoader.constants[29]] = (AssetLoader.constants[2]) != 0x0;
                break;
            }
            case -3: {
                flags[AssetLoader.constants[26]] = (AssetLoader.constants[2]) != 0x0;
                break;
            }
            // 35 and 42 are the character codes for '#' and '*', and 48 is '0'; these act in any
            // scene.
            case 35: {
                flags[AssetLoader.constants[32]] = (AssetLoader.constants[2]) != 0x0;
                AssetLoader.justPressed[AssetLoader.constants[32]] = (AssetLoader.constants[0]) != 0x0;
                break;
            }
            case 42: {
                flags[AssetLoader.constants[22]] = (AssetLoader.constants[2]) != 0x0;
                AssetLoader.justPressed[AssetLoader.constants[22]] = (AssetLoader.constants[0]) != 0x0;
                break;
            }
            case 48: {
                flags[AssetLoader.constants[2]] = (AssetLoader.constants[2]) != 0x0;
                AssetLoader.justPressed[AssetLoader.constants[2]] = (AssetLoader.constants[0]) != 0x0;
                break;
            }
            // The number keys below only count while the default scene is active and no status overlay is shown.
            case 49: {
                // All three conditions must hold: activeScene is the very object in
                // Registry.defaultScene (a reference comparison), enabled is set, and the
                // StatusMonitor instance has enabled cleared; otherwise the key changes nothing
                // but lastEvent.
                if (sameReference(AssetLoader.activeScene, Registry.defaultScene) && isNonZero(AssetLoader.enabled ? 1 : 0) && isZero(StatusMonitor.getInstance().enabled ? 1 : 0)) {
                    AssetLoader.flags[AssetLoader.constants[0]] = (AssetLoader.constants[2]) != 0x0;
                    AssetLoader.justPressed[AssetLoader.constants[0]] = (AssetLoader.constants[0]) != 0x0;
                }
                break;
            }
            case 50: {
                if (sameReference(AssetLoader.activeScene, Registry.defaultScene) && isNonZero(AssetLoader.enabled ? 1 : 0) && isZero(StatusMonitor.getInstance().enabled ? 1 : 0)) {
                    AssetLoader.flags[AssetLoader.constants[1]] = (AssetLoader.constants[2]) != 0x0;
                    AssetLoader.justPressed[AssetLoader.constants[1]] = (AssetLoader.constants[0]) != 0x0;
                }
                break;
            }
            case 51: {
                if (sameReference(AssetLoader.activeScene, Registry.defaultScene) && isNonZero(AssetLoader.enabled ? 1 : 0) && isZero(StatusMonitor.getInstance().enabled ? 1 : 0)) {
                    AssetLoader.flags[AssetLoader.constants[21]] = (AssetLoader.constants[2]) != 0x0;
                    AssetLoader.justPressed[AssetLoader.constants[21]] = (AssetLoader.constants[0]) != 0x0;
                }
                break;
            }
            case 52: {
                if (sameReference(AssetLoader.activeScene, Registry.defaultScene) && isNonZero(AssetLoader.enabled ? 1 : 0) && isZero(StatusMonitor.getInstance().enabled ? 1 : 0)) {
                    AssetLoader.flags[AssetLoader.constants[26]] = (AssetLoader.constants[2]) != 0x0;
                    AssetLoader.justPressed[AssetLoader.constants[26]] = (AssetLoader.constants[0]) != 0x0;
                }
                break;
            }
            case 53: {
                if (sameReference(AssetLoader.activeScene, Registry.defaultScene) && isNonZero(AssetLoader.enabled ? 1 : 0) && isZero(StatusMonitor.getInstance().enabled ? 1 : 0)) {
                    AssetLoader.flags[AssetLoader.constants[6]] = (AssetLoader.constants[2]) != 0x0;
                    AssetLoader.justPressed[AssetLoader.constants[6]] = (AssetLoader.constants[0]) != 0x0;
                }
                break;
            }
            case 54: {
                if (sameReference(AssetLoader.activeScene, Registry.defaultScene) && isNonZero(AssetLoader.enabled ? 1 : 0) && isZero(StatusMonitor.getInstance().enabled ? 1 : 0)) {
                    AssetLoader.flags[AssetLoader.constants[29]] = (AssetLoader.constants[2]) != 0x0;
                    AssetLoader.justPressed[AssetLoader.constants[29]] = (AssetLoader.constants[0]) != 0x0;
                }
                break;
            }
            case 55: {
                // '7' (code 55) skips the scene gate that the neighbouring digits use.
                AssetLoader.flags[AssetLoader.constants[23]] = (AssetLoader.constants[2]) != 0x0;
                AssetLoader.justPressed[AssetLoader.constants[23]] = (AssetLoader.constants[0]) != 0x0;
                break;
            }
            case 56: {
                if (sameReference(AssetLoader.activeScene, Registry.defaultScene) && isNonZero(AssetLoader.enabled ? 1 : 0) && isZero(StatusMonitor.getInstance().enabled ? 1 : 0)) {
                    AssetLoader.flags[AssetLoader.constants[31]] = (AssetLoader.constants[2]) != 0x0;
                    AssetLoader.justPressed[AssetLoader.constants[31]] = (AssetLoader.constants[0]) != 0x0;
                }
                break;
            }
            case 57: {
                // '9' (code 57) also skips the scene gate and writes its own slot.
                AssetLoader.flags[AssetLoader.constants[43]] = (AssetLoader.constants[2]) != 0x0;
                AssetLoader.justPressed[AssetLoader.constants[43]] = (AssetLoader.constants[0]) != 0x0;
                break;
            }
            // Any other code leaves flags and justPressed untouched; only lastEvent was changed.
            default:
                break;
        }
    }
}
