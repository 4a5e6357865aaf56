package unnamed;

public final class BackgroundScene extends RenderSurface implements MessageListener, Runnable {
    public static boolean frameSkipped;
    public static boolean active;
    public static LoginScreen2 audioPlayer;
    public static int lastInputCode;
    private static int[] keyCodeTable;
    public static TextPanel3 messageBus;
    private static int baseLevel;
    private static int cursorIndex;
    public static Bitmap backgroundImage;
    private static boolean loading;
    public static boolean debug;
    public static FormPanel formPanel;
    public static int currentY;
    public static boolean initialized;
    public static boolean paused;
    private static int animationStep;
    private static int animationDelay;
    private static Bitmap activeSprite;
    public static int spriteY;
    public static int spriteX;
    /**
     * Volatile so that a change made on one thread is seen by a loop running on another.
     */
    public static volatile boolean running;
    public static int currentX;
    public static BackgroundScene instance;
    public static int screenHeight;
    public static boolean soundEnabled;
    private static int loadProgress;
    private static int messageTimer;
    public static boolean paused2;
    public static boolean[] keyDownState;
    public static HudRenderer mapLoader;
    public static boolean cursorVisible;
    public static boolean assetsPending;
    private static boolean[] keyPressedState;
    private static int[] frameTimes;
    public static PromptLayer promptLayer;
    public static boolean hasOverlay;
    public static int frameCount;
    public static ScoreBoard scoreBoard;
    private static Bitmap[][] spriteGrid;
    private int[] cellWidths;
    public static int tickCount;
    private static int pressedKeyCode;
    public static boolean fullMode;
    public static long startTime;
    public static boolean needsRepaint;
    private int[] cellHeights;
    private static int stageNumber;
    public static Bitmap background;
    private boolean repaintPending;
    private static int[] columnMasks;
    public static GameWorld gameWorld;
    public static boolean exitRequested;
    public static int screenWidth2;
    public static int retryCount;
    private static int[] constantTable;
    public static Bitmap cursorSprite;
    public static int playerScore;
    public static boolean levelLoaded;
    public static int difficulty;
    private static long pauseStartTime;
    public static boolean gameOver;
    public static ScreenLayer activeLayer;
    public static boolean musicEnabled;
    public static boolean vibrationEnabled;
    private Graphics drawContext = new Graphics();
    private static int idleTicks;
    public static MainMenu mainMenu;
    public static int screenWidth;
    private static int[] cloudWidths;
    public static boolean hudVisible;
    public static SpriteBoard currentMode;
    public static boolean promptVisible;
    public static Bitmap[] bodyImages;
    private static int waitCounter;
    private static int[] rowOffsets;
    private static long lastFrameMillis;
    private static int blinkCounter;
    public static Bitmap[] backgroundSprites;
    private static Viewport2[] eventQueue;
    private static long lastTickTime;
    private static Bitmap cloudImage;
    public static int frameCounter;
    public static int levelIndex;
    public static ListScroller buttonBuffer;
    public static int menuIndex;
    public static boolean menuOpen;
    public static int selectedItem;
    static boolean flagD;
    public static int livesCount;
    private static int fadeLevel;
    private static Bitmap[] frames;
    private int[] accelValues;
    private static int shakeOffset;
    public static int scrollOffset;
    private static int[] tileIndices;
    private final TabSelectionMenu inputQueue = new TabSelectionMenu();
    private static int[] paletteValues;
    public static boolean[] keyLatchState;
    public static ResourceLoader resourceLoader;
    private static final int MAX_LEVELS;
    private static Bitmap[] cloudImages;
    private static int repeatDelay;
    private static Bitmap borderSprite;

    static {
        // Must run first. Every later line, and every array size, indexes constantTable.
        initConstants();
        assetsPending = RemoteConfig.flags[constantTable[2]];
        backgroundImage = null;
        paused = RemoteConfig.flags[constantTable[0]];
        active = RemoteConfig.flags[constantTable[2]];
        paused2 = RemoteConfig.flags[constantTable[0]];
        fullMode = RemoteConfig.flags[constantTable[2]];
        hudVisible = RemoteConfig.flags[constantTable[2]];
        hasOverlay = RemoteConfig.flags[constantTable[2]];
        // All three key tables share the size constantTable[35]. Every slot index used in
        // clipRegion must stay below it, or the write throws ArrayIndexOutOfBoundsException.
        keyDownState = new boolean[constantTable[35]];
        keyPressedState = new boolean[constantTable[35]];
        keyLatchState = new boolean[constantTable[35]];
        eventQueue = new Viewport2[constantTable[26]];
        buttonBuffer = new ListScroller();
        cursorIndex = RemoteConfig.ids[constantTable[2]];
        bodyImages = new Bitmap[constantTable[1]];
        screenWidth = RemoteConfig.ids[constantTable[0]];
        lastFrameMillis = RemoteConfig.timestamps[constantTable[2]];
        cursorVisible = RemoteConfig.flags[constantTable[2]];
        soundEnabled = RemoteConfig.flags[constantTable[2]];
        baseLevel = screenWidth2;
        stageNumber = RemoteConfig.ids[constantTable[2]];
        initialized = RemoteConfig.flags[constantTable[2]];
        // MAX_LEVELS is final, so this is its only assignment. It is read from RemoteConfig.ids at
        // class initialization.
        MAX_LEVELS = RemoteConfig.ids[constantTable[73]];
        startTime = System.currentTimeMillis();
    }

    /**
     * Shows text on messageBus with one button built from textSlot043, this instance and
     * constantTable[64]. The other two slots are left null.
     */
    public static void showText(String text) {
        messageBus.setText(text, (Sprite8) null, new Sprite8(ConstantTable.textSlot043, instance,
                constantTable[64], null), (Sprite8) null);
        // Making messageBus the active layer routes later key codes to it instead of to the
        // current mode.
        BackgroundScene.activeLayer = messageBus;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean isSameReference(Object a, Object b) {
        return a == b;
    }

    // Handles a key code: forwards it to the active layer if there is one, otherwise to the current mode and the key state tables.
    @Override
    protected final void clipRegion(int code) {
        // Both timestamps are refreshed on every code, including ones that are then ignored.
        lastFrameMillis = System.currentTimeMillis();
        startTime = System.currentTimeMillis();
        if (sameInt(code, constantTable[52])) {
            int mask;
            if (isFalse(initialized ? 1 : 0)) {
                mask = constantTable[0];
                "".length();
                if (-"   ".length() > 0) {
                    return;
                }
            } else {
                mask = constantTable[2];
            }

            // This flips nothing directly. When initialized was false it takes the low bit of
            // constantTable[0], otherwise the low bit of constantTable[2].
            initialized = (mask & 1) != 0;
        } else if (isNonZero(initialized ? 1 : 0)) {
            // While initialized is set, every other code is consumed here. It clears or sets the
            // flag from constantTable[2] and never reaches the layer, the mode or the key tables.
            initialized = constantTable[2] != 0;
            startTime = System.currentTimeMillis();
        } else {
            lastFrameMillis = System.currentTimeMillis();
            // Only codes passing this filter are recorded. Any other code leaves lastInputCode at
            // its previous value.
            if (equalsInt(code, constantTable[47]) && !greaterThan(code, constantTable[53])
                    || equalsInt(code, constantTable[54]) && !greaterThan(code, constantTable[55])
                    || !notEquals(code, constantTable[22]) || !notEquals(code, constantTable[31])
                    || !notEquals(code, constantTable[40]) || sameInt(code, constantTable[56])) {
                lastInputCode = code;
            }

            if (!isNotNull(activeLayer)) {
                // Runs for every code before the switch, so currentMode must be non-null whenever
                // no layer is active.
                currentMode.setSpeed(code);
                // Each case sets both the latch and the down entry to the same value. Nothing here
                // clears them, and codes without a case change neither table.
                switch (code) {
                    case -39:
                    case -2:
                        if (isNonZero(currentMode instanceof Registry2 ? 1 : 0)) {
                            // Called only for its effect on Registry2 modes. The returned instance
                            // is discarded.
                            Actor2.getInstance();
                            "".length();
                        }

                        keyLatchState[constantTable[31]] = constantTable[0] != 0;
                        keyDownState[constantTable[31]] = constantTable[0] != 0;
                        break;
                    case -38:
                    case -1:
                        if (isNonZero(currentMode instanceof Registry2 ? 1 : 0)) {
                            Actor2.getInstance();
                            "".length();
                        }

                        keyLatchState[constantTable[1]] = constantTable[0] != 0;
                        keyDownState[constantTable[1]] = constantTable[0] != 0;
                        break;
                    case -22:
                    case -7:
                        keyLatchState[constantTable[40]] = constantTable[0] != 0;
                        keyDownState[constantTable[40]] = constantTable[0] != 0;
                        break;
                    case -21:
                    case -6:
                        keyLatchState[constantTable[33]] = constantTable[0] != 0;
                        keyDownState[constantTable[33]] = constantTable[0] != 0;
                        break;
                    case -5:
                    case 10:
                        if (isNonZero(currentMode instanceof Registry2 ? 1 : 0)) {
                            Actor2.getInstance();
                            "".length();
                        }

                        keyLatchState[constantTable[6]] = constantTable[0] != 0;
                        keyDownState[constantTable[6]] = constantTable[0] != 0;
                        break;
                    case -4:
                        if (isNonZero(currentMode instanceof Registry2 ? 1 : 0)) {
                            Actor2.getInstance();
                            "".length();
                        }

                        keyLatchState[constantTable[29]] = constantTable[0] != 0;
                        keyDownState[constantTable[29]] = constantTable[0] != 0;
                        break;
                    case -3:
                        if (isNonZero(currentMode instanceof Registry2 ? 1 : 0)) {
                            Actor2.getInstance();
                            "".length();
                        }

                        keyLatchState[constantTable[26]] = constantTable[0] != 0;
                        keyDownState[constantTable[26]] = constantTable[0] != 0;
                        break;
                    case 35:
                        keyLatchState[constantTable[32]] = constantTable[0] != 0;
                        keyDownState[constantTable[32]] = constantTable[0] != 0;
                        break;
                    case 42:
                        keyLatchState[constantTable[22]] = constantTable[0] != 0;
                        keyDownState[constantTable[22]] = constantTable[0] != 0;
                        break;
                    case 48:
                        keyLatchState[constantTable[2]] = constantTable[0] != 0;
                        keyDownState[constantTable[2]] = constantTable[0] != 0;
                        break;
                    case 49:
                        // Digit codes 49 to 56 register only while the primary mode is current,
                        // paused is set and the throttled sender is disabled. Codes 50, 52, 53, 54
                        // and 56 also require Registry2.modeLocked to be clear. Codes 55 and 57
                        // register in any mode.
                        if (isSameReference(currentMode, Registry2.primaryMode) && isNonZero
                                (paused ? 1 : 0) && isFalse(ThrottledSender.getInstance()
                                .enabled ? 1 : 0)) {
                            keyLatchState[constantTable[0]] = constantTable[0] != 0;
                            keyDownState[constantTable[0]] = constantTable[0] != 0;
                        }
                        break;
                    case 50:
                        if (isSameReference(currentMode, Registry2.primaryMode) && isNonZero
                                (paused ? 1 : 0) && isFalse(ThrottledSender.getInstance()
                                .enabled ? 1 : 0) && isFalse(Registry2.modeLocked ? 1 : 0)) {
                            keyLatchState[constantTable[1]] = constantTable[0] != 0;
                            keyDownState[constantTable[1]] = constantTable[0] != 0;
                        }
                        break;
                    case 51:
                        if (isSameReference(currentMode, Registry2.primaryMode) && isNonZero
                                (paused ? 1 : 0) && isFalse(ThrottledSender.getInstance()
                                .enabled ? 1 : 0)) {
                            keyLatchState[constantTable[21]] = constantTable[0] != 0;
                            keyDownState[constantTable[21]] = constantTable[0] != 0;
                        }
                        break;
                    case 52:
                        if (isSameReference(currentMode, Registry2.primaryMode) && isNonZero
                                (paused ? 1 : 0) && isFalse(ThrottledSender.getInstance()
                                .enabled ? 1 : 0) && isFalse(Registry2.modeLocked ? 1 : 0)) {
                            keyLatchState[constantTable[26]] = constantTable[0] != 0;
                            keyDownState[constantTable[26]] = constantTable[0] != 0;
                        }
                        break;
                    case 53:
                        if (isSameReference(currentMode, Registry2.primaryMode) && isNonZero
                                (paused ? 1 : 0) && isFalse(ThrottledSender.getInstance()
                                .enabled ? 1 : 0) && isFalse(Registry2.modeLocked ? 1 : 0)) {
                            keyLatchState[constantTable[6]] = constantTable[0] != 0;
                            keyDownState[constantTable[6]] = constantTable[0] != 0;
                        }
                        break;
                    case 54:
                        if (isSameReference(currentMode, Registry2.primaryMode) && isNonZero
                                (paused ? 1 : 0) && isFalse(ThrottledSender.getInstance()
                                .enabled ? 1 : 0) && isFalse(Registry2.modeLocked ? 1 : 0)) {
                            keyLatchState[constantTable[29]] = constantTable[0] != 0;
                            keyDownState[constantTable[29]] = constantTable[0] != 0;
                        }
                        break;
                    case 55:
                        keyLatchState[constantTable[23]] = constantTable[0] != 0;
                        keyDownState[constantTable[23]] = constantTable[0] != 0;
                        break;
                    case 56:
                        if (isSameReference(currentMode, Registry2.primaryMode) && isNonZero
                                (paused ? 1 : 0) && isFalse(ThrottledSender.getInstance()
                                .enabled ? 1 : 0) && isFalse(Registry2.modeLocked ? 1 : 0)) {
                            // Slot constantTable[31] is shared with codes -39 and -2. In the same
                            // way, 50 shares with -38/-1, 52 with -3, 53 with -5/10, and 54 with
                            // -4. A change to one slot index must keep these pairs in line.
                            keyLatchState[constantTable[31]] = constantTable[0] != 0;
                            keyDownState[constantTable[31]] = constantTable[0] != 0;
                        }
                        break;
                    case 57:
                        keyLatchState[constantTable[43]] = constantTable[0] != 0;
                        keyDownState[constantTable[43]] = constantTable[0] != 0;
                }

            } else {
                // With a layer open, the key goes only to that layer. The key tables are untouched
                // and lastInputCode is reset to constantTable[2], overwriting any value recorded
                // just above.
                activeLayer.handleKey(code);
                lastInputCode = constantTable[2];
                "".length();
                if ((0x85 ^ 0x81) <= 0) {
                    return;
                }
            }
        }
    }
}
