/*
 * Serves as the game's main canvas. It takes key and pointer callbacks, records them in static
 * tables, advances the game once per tick() and draws each frame in paint(). Input goes to
 * activeLayer when one is set, and this class only ever sets activeLayer to messageBus or null.
 * Otherwise input goes to currentMode and to the keyDownState and keyLatchState tables, which
 * keyReleased, clearKeyLatches and clearKeysDown clear again. onEvent receives action numbers from
 * dialog buttons and turns most of them into PacketSender4 requests, often after disposeScreens
 * closes the input screens. loadScene computes parallax background layers that render tiles, and
 * the shared state is static and indexed through constantTable, which the static block fills
 * first.
 */
package unnamed;

import java.io.IOException;

/**
 * keyPressed, keyReleased, pointerReleased and paint are marked as overrides of inherited
 * callbacks. onEvent serves EventCallback, and run serves Runnable by only setting flagD.
 */
public final class BackgroundScene extends PacketHandler3 implements EventCallback, Runnable {
    /**
     * tick() writes this from constantTable[0] for a single tick roughly every 7800 ms and
     * rewrites it from constantTable[2] on the following tick, so readers see a one-tick pulse
     * rather than a lasting state.
     */
    public static boolean frameSkipped;
    public static boolean active;
    public static LoginScreen3 loginScreen;
    /**
     * Holds the last key code that fell into one of the ranges keyPressed accepts. In this class,
     * keyReleased and any key consumed by activeLayer overwrite it with constantTable[2].
     */
    public static int lastInputCode;
    /**
     * Holds per-layer right-shift amounts, picked from RemoteConfig.matrices by loadScene. In the
     * second and third sceneState ranges, render shifts World.cameraX right by these, so layers
     * with larger shifts scroll more slowly.
     */
    private static int[] layerShifts;
    public static TextBlock3 messageBus;
    /**
     * Holds the horizontal position of the banner text drawn in paint. It moves by
     * constantTable[0] per frame only while the text is wider than the screen, and jumps back to
     * screenWidth2 after passing constantTable[62].
     */
    private static int labelScrollX;
    /**
     * Write position in the eventQueue ring. pointerDragged advances it before each write and sets
     * it back to constantTable[2] once it passes constantTable[21].
     */
    private static int cursorIndex;
    public static Bitmap backgroundImage;
    private static boolean loading;
    public static boolean debug;
    public static TwoFieldInputScreen formPanel;
    public static int pointerY;
    public static boolean idle;
    public static boolean paused;
    private static int animationStep;
    private static int animationDelay;
    /**
     * Sprite sheet loaded from "/u/f.png" by the constructor. renderTile is the only reader and
     * cuts one frame region from it per call.
     */
    private static Bitmap activeSprite;
    public static int spriteY;
    public static int spriteX;
    /**
     * Declared volatile, so a change made on another thread is seen by the next tick(). While it
     * is set, tick() skips currentMode.tick() but still updates the dialog layer, inputQueue and
     * the mode's selection.
     */
    public static volatile boolean running;
    public static int pressX;
    public static BackgroundScene instance;
    public static int screenHeight;
    public static boolean soundEnabled;
    private static int loadProgress;
    private static int messageTimer;
    public static boolean paused2;
    /**
     * keyDownState is set on press and cleared in bulk by clearKeysDown. keyLatchState is also set
     * on press but cleared slot by slot on release. In this class keyPressedState is written only
     * on release. All three are sized constantTable[35] and use the same slot numbers.
     */
    public static boolean[] keyDownState;
    public static GuiDrawHelper mapLoader;
    public static boolean cursorVisible;
    public static boolean assetsPending;
    private static boolean[] keyPressedState;
    /**
     * Frame value per reservable slot. constantTable[7] marks a free slot, and reserveSlot claims
     * one by writing constantTable[2]. loadFrames allocates it only while assetsPending is clear.
     */
    private static int[] slotFrames;
    public static FrameAnimator promptLayer;
    public static boolean hasOverlay;
    public static int frameCount;
    public static GameScreen11 scoreBoard;
    private static Bitmap[][] spriteGrid;
    /**
     * Per-instance positions of the two animated cells. updateOffsets moves them, reserveSlotAt
     * places them and drawTiles draws them. The constructor allocates them only when assetsPending
     * is clear at that moment.
     */
    private int[] cellXPositions;
    public static int tickCount;
    private static int pressedKeyCode;
    public static boolean fullMode;
    /**
     * Reference time for the idle check in tick(), which compares the time since this value with
     * IDLE_TIMEOUT_MILLIS. Key and pointer presses and the constructor reset it.
     */
    public static long startTime;
    public static boolean needsRepaint;
    private int[] cellYPositions;
    private static int stageNumber;
    public static Bitmap background;
    private boolean repaintPending;
    private static int[] slotYPositions;
    public static World gameWorld;
    public static boolean exitRequested;
    public static int screenWidth2;
    public static int retryCount;
    private static int[] constantTable;
    public static Bitmap cursorSprite;
    public static int playerScore;
    public static boolean levelLoaded;
    public static int centerY;
    private static long pauseStartTime;
    public static boolean gameOver;
    public static FrameAnimator activeLayer;
    public static boolean musicEnabled;
    public static boolean vibrationEnabled;
    /**
     * A single wrapper reused for every frame. paint attaches the renderer it receives before
     * drawing anything, so the wrapper never keeps a renderer from an earlier frame.
     */
    private ScaledCanvas4 drawContext = new ScaledCanvas4();
    /**
     * Vertical positions of the two bottom background layers. loadScene computes them, and render
     * draws layers at them in the second and third sceneState ranges.
     */
    private static int stackedLayer0Y;
    public static GameScreen12 mainMenu;
    public static int sceneState;
    /**
     * Width of each loaded layer image. render uses it both as the tile step and as the modulus of
     * the scroll offset. Entries for slots without an image stay at the int default because
     * loadScene allocates a fresh array on each call.
     */
    private static int[] cloudWidths;
    public static boolean hudVisible;
    public static GameScreen11 currentMode;
    public static boolean promptVisible;
    public static Bitmap[] bodyImages;
    private static int waitCounter;
    private static int[] rowOffsets;
    /**
     * Time of the last key or pointer press. checkFrameDelay measures its 800 ms window from it,
     * and tick() restarts the network client when more than 20000 ms pass without input while
     * accountState is the current mode.
     */
    private static long lastFrameMillis;
    private static int blinkCounter;
    public static Bitmap[] backgroundSprites;
    /**
     * Ring buffer of recent drag positions filled by pointerDragged. Each event overwrites the
     * oldest slot instead of growing the array, so memory stays fixed however long a drag lasts.
     */
    private static Viewport2[] eventQueue;
    private static long lastTickTime;
    private static Bitmap cloudImage;
    /**
     * tick() adds constantTable[0] once per tick and sets it back to constantTable[2] after it
     * passes constantTable[19]. Blinking colours, the sprite frame in renderTile and the cloud
     * drift speeds all take it modulo some value.
     */
    public static int frameCounter;
    public static int levelIndex;
    public static ScrollMenu2 buttonBuffer;
    public static int menuIndex;
    public static boolean menuOpen;
    public static int selectedItem;
    static boolean flagD;
    public static int livesCount;
    private static int fadeLevel;
    private static Bitmap[] frames;
    private int[] cellFrames;
    private static int shakeOffset;
    public static int scrollOffset;
    private static int[] tileIndices;
    /**
     * Each tick() calls rebuild before the layer and mode updates and update after them. paint
     * draws it before TextBox2 and the dialog layers.
     */
    private final TabView inputQueue = new TabView();
    private static int[] paletteValues;
    public static boolean[] keyLatchState;
    public static ResourceLoader resourceLoader;
    /**
     * Milliseconds without input after which tick() sets idle. While idle is set, paint skips the
     * mode and keyPressed consumes every code except the one that rewrites idle.
     */
    private static final int IDLE_TIMEOUT_MILLIS;
    private static Bitmap[] cloudImages;
    private static int repeatDelay;
    private static Bitmap sunImage;
  public static ItemListScreen2 renderQueue;
  public static InputScreen commandPanel;
  public static boolean pointerUp;
  public static boolean flagA;
  private static int[] spawnParamTable;
  private static Bitmap cloudShadowImage;


  public static int pressY;

  public static boolean flagB;

  public static boolean enabled;
  public static int pointerX;

  public static boolean tapPending;

  public static SettingsScreen5 accountState;
  public static boolean flagC;
    public static TimedTag overlay;
    public static FrameAnimator prompt;
    public static boolean isSelected;
    public static boolean loaded;
    public static boolean optionFlag;
    public static TileGridRenderer fontTable;
    public static boolean pointerDown;
    public static int cooldownTicks;
    /**
     * The last times tick() pulsed enabled and frameSkipped. A new pulse waits until at least 780
     * ms or 7800 ms have passed since the stored time.
     */
    private static long lastFastUpdate;
    private static long lastSlowUpdate;
    /**
     * resetIdle arms this and resetGame clears it as its first step, so each resetIdle call leads
     * to exactly one resetGame from a later tick().
     */
    private boolean idleAllowed;
    private static int stackedLayer1Y;
    private static int sunX;
    private static int layer2Y;
    private static int layer3Y;
    private static int layer0Y;
    private static int layer1Y;
    private static int sunY;
    /**
     * Fill colour drawn behind the layers. loadScene looks it up in Colors.lookupArray24 by
     * sceneState.
     */
    private static int skyColor;
    /**
     * Gates the layered branch of render. loadScene rewrites it from constantTable[2] and then
     * from constantTable[0] only when assetsPending is clear.
     */
    private static boolean cloudsEnabled;
    private static int skyHeight;
    /**
     * Positions of the free-floating cloud sprites. loadScene allocates them for each scene, and
     * scrollClouds moves only the x values.
     */
    private static int[] cloudXPositions;
    private static int[] cloudYPositions;
   private static int labelWidth;
   public static boolean statsOnly;
   public static int flashTimer;
   public static boolean flashActive;
   public static int centerX;


  public static Object inputHandler;

  public static int bonusCount;

  private static int[] slotXPositions;

  public static boolean cheatsEnabled;

  private static Bitmap[][] catImages;

  public static Bitmap overlayImage;
    public static boolean displayOption;
    public static boolean renderOption;

    static {
        // This call must come first. Every later line of this block indexes constantTable, which
        // stays null until initConstants creates it.
        initConstants();
        assetsPending = RemoteConfig.flags[constantTable[2]];
        backgroundImage = null;
        paused = RemoteConfig.flags[constantTable[0]];
        active = RemoteConfig.flags[constantTable[2]];
        paused2 = RemoteConfig.flags[constantTable[0]];
        fullMode = RemoteConfig.flags[constantTable[2]];
        hudVisible = RemoteConfig.flags[constantTable[2]];
        hasOverlay = RemoteConfig.flags[constantTable[2]];
        keyDownState = new boolean[constantTable[35]];
        keyPressedState = new boolean[constantTable[35]];
        keyLatchState = new boolean[constantTable[35]];
        eventQueue = new Viewport2[constantTable[26]];
        buttonBuffer = new ScrollMenu2();
        cursorIndex = RemoteConfig.ids[constantTable[2]];
        bodyImages = new Bitmap[constantTable[1]];
        sceneState = RemoteConfig.ids[constantTable[0]];
        lastFrameMillis = RemoteConfig.timestamps[constantTable[2]];
        cursorVisible = RemoteConfig.flags[constantTable[2]];
        soundEnabled = RemoteConfig.flags[constantTable[2]];
        // No code of this class has assigned screenWidth2 yet during class initialization, so this
        // copies the int default. paint later resets labelScrollX to the real width once the
        // scroll wraps.
        labelScrollX = screenWidth2;
        stageNumber = RemoteConfig.ids[constantTable[2]];
        idle = RemoteConfig.flags[constantTable[2]];
        // IDLE_TIMEOUT_MILLIS is final, so this is its only assignment. It is read from
        // RemoteConfig.ids at class initialization.
        IDLE_TIMEOUT_MILLIS = RemoteConfig.ids[constantTable[73]];
        // Seeds the idle clock so the first idle check in tick() measures from class load. The
        // constructor resets it again.
        startTime = System.currentTimeMillis();
    }

    /**
     * Replaces the messageBus content with the text and one middle button that sends action
     * constantTable[64] to instance. It then makes messageBus the active layer, so the dialog
     * takes keys and is painted. messageBus and instance are only created in the constructor, so a
     * BackgroundScene must exist before this is called.
     */
    public static void showText(String text) {
        messageBus.setText(text, (MenuItem2) null, new MenuItem2(StringConstants.textSlot043, instance,
                constantTable[64], null), (MenuItem2) null);
        BackgroundScene.activeLayer = messageBus;
    }

    /**
     * The small predicates here each wrap one comparison. Boolean fields are passed to them as 1
     * or 0 through a ternary before testing.
     */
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
    protected final void keyPressed(int code) {
        // Both clocks are refreshed before any branch runs. Even keys consumed while idle restart
        // the idle timer and postpone the 20000 ms restart check in tick().
        lastFrameMillis = System.currentTimeMillis();
        startTime = System.currentTimeMillis();
        // This single code is handled before everything else. It only rewrites idle and is never
        // passed to activeLayer, currentMode or the key tables.
        if (sameInt(code, constantTable[52])) {
            int mask;
            if (isFalse(idle ? 1 : 0)) {
                mask = constantTable[0];
                "".length();
                if (-"   ".length() > 0) {
                    return;
                }
            } else {
                mask = constantTable[2];
            }

            // This flips nothing directly. When idle was false it takes the low bit of
            // constantTable[0], otherwise the low bit of constantTable[2].
            idle = (mask & 1) != 0;
        } else if (isNonZero(idle ? 1 : 0)) {
            // While idle is set, every other code is consumed here. It clears or sets the
            // flag from constantTable[2] and never reaches the layer, the mode or the key tables.
            idle = constantTable[2] != 0;
            // Set again after idle is rewritten, so the next idle timeout counts from this key.
            startTime = System.currentTimeMillis();
        } else {
            lastFrameMillis = System.currentTimeMillis();
            // The code is remembered only if it lies in the inclusive range constantTable[47] to
            // constantTable[53], in the inclusive range constantTable[54] to constantTable[55], or
            // equals one of four single table values. Any other code leaves lastInputCode
            // unchanged.
            if (greaterOrEqual(code, constantTable[47]) && !greaterThan(code, constantTable[53])
                    || greaterOrEqual(code, constantTable[54]) && !greaterThan(code, constantTable[55])
                    || !notEquals(code, constantTable[22]) || !notEquals(code, constantTable[31])
                    || !notEquals(code, constantTable[40]) || sameInt(code, constantTable[56])) {
                lastInputCode = code;
            }

            // With no dialog up, the mode sees the code first and the switch then records it in
            // the key tables.
            if (!isNotNull(activeLayer)) {
                // currentMode must be non-null here. Otherwise this throws and neither table is
                // updated for the key.
                currentMode.onKey(code);
                // Each pair of cases maps two device codes to one slot, for example -39 and -2
                // both write slot constantTable[31]. Codes with no case still reach the mode
                // through onKey but change no table.
                switch (code) {
                    case -39:
                    case -2:
                        if (isNonZero(currentMode instanceof World ? 1 : 0)) {
                            // Called only for its effect on World modes. The returned instance
                            // is discarded.
                            GameState3.getInstance();
                            "".length();
                        }

                        // The latch stays until keyReleased or clearKeyLatches clears this slot.
                        // The down flag stays until clearKeysDown runs.
                        keyLatchState[constantTable[31]] = constantTable[0] != 0;
                        keyDownState[constantTable[31]] = constantTable[0] != 0;
                        break;
                    case -38:
                    case -1:
                        if (isNonZero(currentMode instanceof World ? 1 : 0)) {
                            GameState3.getInstance();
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
                        if (isNonZero(currentMode instanceof World ? 1 : 0)) {
                            GameState3.getInstance();
                            "".length();
                        }

                        keyLatchState[constantTable[6]] = constantTable[0] != 0;
                        keyDownState[constantTable[6]] = constantTable[0] != 0;
                        break;
                    case -4:
                        if (isNonZero(currentMode instanceof World ? 1 : 0)) {
                            GameState3.getInstance();
                            "".length();
                        }

                        keyLatchState[constantTable[29]] = constantTable[0] != 0;
                        keyDownState[constantTable[29]] = constantTable[0] != 0;
                        break;
                    case -3:
                        if (isNonZero(currentMode instanceof World ? 1 : 0)) {
                            GameState3.getInstance();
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
                        // and 56 also require World.modeLocked to be clear. Codes 55 and 57
                        // register in any mode.
                        if (isSameReference(currentMode, World.primaryMode) && isNonZero
                                (paused ? 1 : 0) && isFalse(PeriodicNotifier.getInstance()
                                .active ? 1 : 0)) {
                            keyLatchState[constantTable[0]] = constantTable[0] != 0;
                            keyDownState[constantTable[0]] = constantTable[0] != 0;
                        }
                        break;
                    case 50:
                        if (isSameReference(currentMode, World.primaryMode) && isNonZero
                                (paused ? 1 : 0) && isFalse(PeriodicNotifier.getInstance()
                                .active ? 1 : 0) && isFalse(World.modeLocked ? 1 : 0)) {
                            keyLatchState[constantTable[1]] = constantTable[0] != 0;
                            keyDownState[constantTable[1]] = constantTable[0] != 0;
                        }
                        break;
                    case 51:
                        if (isSameReference(currentMode, World.primaryMode) && isNonZero
                                (paused ? 1 : 0) && isFalse(PeriodicNotifier.getInstance()
                                .active ? 1 : 0)) {
                            keyLatchState[constantTable[21]] = constantTable[0] != 0;
                            keyDownState[constantTable[21]] = constantTable[0] != 0;
                        }
                        break;
                    case 52:
                        if (isSameReference(currentMode, World.primaryMode) && isNonZero
                                (paused ? 1 : 0) && isFalse(PeriodicNotifier.getInstance()
                                .active ? 1 : 0) && isFalse(World.modeLocked ? 1 : 0)) {
                            keyLatchState[constantTable[26]] = constantTable[0] != 0;
                            keyDownState[constantTable[26]] = constantTable[0] != 0;
                        }
                        break;
                    case 53:
                        if (isSameReference(currentMode, World.primaryMode) && isNonZero
                                (paused ? 1 : 0) && isFalse(PeriodicNotifier.getInstance()
                                .active ? 1 : 0) && isFalse(World.modeLocked ? 1 : 0)) {
                            keyLatchState[constantTable[6]] = constantTable[0] != 0;
                            keyDownState[constantTable[6]] = constantTable[0] != 0;
                        }
                        break;
                    case 54:
                        if (isSameReference(currentMode, World.primaryMode) && isNonZero
                                (paused ? 1 : 0) && isFalse(PeriodicNotifier.getInstance()
                                .active ? 1 : 0) && isFalse(World.modeLocked ? 1 : 0)) {
                            keyLatchState[constantTable[29]] = constantTable[0] != 0;
                            keyDownState[constantTable[29]] = constantTable[0] != 0;
                        }
                        break;
                    case 55:
                        keyLatchState[constantTable[23]] = constantTable[0] != 0;
                        keyDownState[constantTable[23]] = constantTable[0] != 0;
                        break;
                    case 56:
                        if (isSameReference(currentMode, World.primaryMode) && isNonZero
                                (paused ? 1 : 0) && isFalse(PeriodicNotifier.getInstance()
                                .active ? 1 : 0) && isFalse(World.modeLocked ? 1 : 0)) {
                            keyLatchState[constantTable[31]] = constantTable[0] != 0;
                            keyDownState[constantTable[31]] = constantTable[0] != 0;
                        }
                        break;
                    case 57:
                        keyLatchState[constantTable[43]] = constantTable[0] != 0;
                        keyDownState[constantTable[43]] = constantTable[0] != 0;
                }

            } else {
                // The dialog consumes the key, and lastInputCode is reset so that a code recorded
                // just above does not remain visible to the mode.
                activeLayer.applyKeyState(code);
                lastInputCode = constantTable[2];
                "".length();
                if ((0x85 ^ 0x81) <= 0) {
                    return;
                }
            }
        }
    }


  /**
   * tick() returns at once while flagD is unset, so this method or run() must be called before
   * ticks have any effect.
   */
  public final void initRunFlag()
  {
    this.flagD = (constantTable[0] != 0);
  }

  /**
   * Advances the two cell animations by one step. A cell whose frame is constantTable[7] is idle
   * and skipped. Otherwise its frame grows by constantTable[0] until it reaches constantTable[6],
   * and then the cell returns to idle. Each step also shifts the cell's x and y by
   * constantTable[0]. The arrays exist only if the constructor ran with assetsPending clear, which
   * this guard matches as long as the flag keeps that value.
   */
  public final void updateOffsets()
  {
    int i;
    if (isFalse(assetsPending ? 1 : 0)) {
      i = constantTable[2];
      while (lessThan(i, constantTable[1])) {
        if (notEquals(this.cellFrames[i], constantTable[7])) {
          this.cellFrames[i] += constantTable[0];

          if (greaterOrEqual(this.cellFrames[i], constantTable[6])) {
            this.cellFrames[i] = constantTable[7];
          }
          // the first cell moves the other way
          if (isFalse(i))
          {
            this.cellYPositions[i] -= constantTable[0]; } else {
            this.cellYPositions[i] += constantTable[0];
          }

          this.cellXPositions[i] -= constantTable[0];
        }

        i++; } 
    }
  }

  /**
   * Derives layout flags from screenWidth2, so callers must read the width first. debug and flagC
   * compare against the same threshold, constantTable[18], with opposite tests, so one takes the
   * low bit of constantTable[0] and the other the low bit of constantTable[2]. flagA uses the
   * separate threshold constantTable[17].
   */
  private static void initFlags() {
    // The flags change only when a ready ScaledScreen instance exists; otherwise they keep their
    // earlier values.
    if ((isNotNull(ScaledScreen.instance)) && (!isFalse(ScaledScreen.instance.isReady() ? 1 : 0)))
    {
      hudVisible = (constantTable[0] != 0);

      // The ternary picks a table entry, and that entry's low bit becomes the flag. The same
      // pattern turns comparisons into booleans throughout this class.
      flagA = (((greaterOrEqual(screenWidth2, constantTable[17]) ? constantTable[0] : constantTable[2]) & 0x1) != 0);

      debug = (((lessThan(screenWidth2, constantTable[18]) ? constantTable[0] : constantTable[2]) & 0x1) != 0);

      flagC = (((greaterOrEqual(screenWidth2, constantTable[18]) ? constantTable[0] : constantTable[2]) & 0x1) != 0);
    }
  }

  private static boolean notEquals(int a, int b)
  {
    return a != b;
  }

  private static boolean isNonZero(int value) {
    return value != 0;
  }

  private static boolean greaterThan(int a, int b) {
    return a > b;
  }

  public final void run()
  {
    this.flagD = (constantTable[0] != 0);
  }

  private static boolean isNull(Object value) {
    return value == null;
  }

  // false while the pointer is neither pressed nor released; otherwise whether its position lies in the box
  public static boolean isInsideBounds(int x, int y, int width, int height) {
    // Both ends of each range are inclusive. A box at x 0 with width 10 accepts pointerX values
    // from 0 to 10, which is eleven positions.
    return (isFalse(pointerDown ? 1 : 0)) && (isFalse(pointerUp ? 1 : 0)) ? constantTable[2] != 0 : ((((greaterOrEqual(pointerX, x)) && (lessOrEqual(pointerX, x + width)) && (greaterOrEqual(pointerY, y)) && (lessOrEqual(pointerY, y + height))) ? constantTable[0] : constantTable[2]) & 0x1) != 0;
  }

  private static boolean lessThan(int a, int b)
  {
    return a < b;
  }

  /**
   * Works like showText but uses StringConstants.textSlot109 as the button label, and it also
   * writes the dialog's hasShadow flag from constantTable[0].
   */
  public static void openScreen(String text)
  {
    messageBus.setText(text, (MenuItem2)null, new MenuItem2(StringConstants.textSlot109, instance, constantTable[64], null), (MenuItem2)null);

    activeLayer = messageBus;

    messageBus.hasShadow = (constantTable[0] != 0);
  }

  private static boolean sameInt(int a, int b)
  {
    return a == b;
  }

  public static void openStartScreen()
  {
    openScreen(StringConstants.startLabel);
  }

  /**
   * After this, render falls back to the plain sky fill because it checks cloudImages for null,
   * and scrollClouds stops because cloudImage is null. The next loadScene loads them again.
   */
  public static void clearCaches() {
    cloudImages = null;
    cloudImage = null;
    cloudShadowImage = null;
  }

  /**
   * Refreshes the screen metrics and the centre point, which is computed by integer division with
   * constantTable[1]. It then builds new account, login, list, single-field and two-field screens,
   * replacing any earlier ones. ScaledScreen.instance is used without a null check, so it must
   * already be set.
   */
  public static void initGame() {
    screenWidth2 = ScaledScreen.instance.getScaledWidth();

    screenHeight = ScaledScreen.instance.getAvailable();

    centerX = screenWidth2 / constantTable[1];

    centerY = screenHeight / constantTable[1];

    // This must come after screenWidth2 is read, because every flag it sets compares against
    // screenWidth2.
    initFlags();

    accountState = new SettingsScreen5();

    loginScreen = new LoginScreen3();

    renderQueue = new ItemListScreen2();

    // disposeScreens checks for null, but several onEvent cases read commandPanel and formPanel
    // directly, so those cases rely on this method having run first.
    commandPanel = new InputScreen();

    formPanel = new TwoFieldInputScreen();
  }

  /**
   * Adds the boxed Short first and the argument second. The 8883 case of onEvent reads a vector
   * with the same shape, a Short followed by a String. The confirm button carries the vector with
   * action constantTable[66], and the cancel button sends action constantTable[64] with no data.
   */
  public final void showMessage(String confirmLabel, String cancelLabel, short code, String argument, String text)
  {
    SyncVector4 args;
    (args = new SyncVector4()).addElement(new Short(code));

    args.addElement(argument);

    messageBus.setText(text, new MenuItem2(confirmLabel, this, constantTable[66], args), (MenuItem2)null, new MenuItem2(cancelLabel, this, constantTable[64], null));

    activeLayer = messageBus;
  }

  /**
   * Works like showMessage, but the confirm button carries the argument object itself with action
   * constantTable[65], so the handler receives it without a wrapping vector.
   */
  public final void showDialog(String confirmLabel, String cancelLabel, String argument, String text)
  {
    messageBus.setText(text, new MenuItem2(confirmLabel, this, constantTable[65], argument), (MenuItem2)null, new MenuItem2(cancelLabel, this, constantTable[64], null));

    activeLayer = messageBus;
  }

  protected final void pointerDragged(int x, int y)
  {
    // moving far enough from the press point clears the flag
    if (!lessThan(TrigTables2.abs(x - pressX), constantTable[22])
        || greaterOrEqual(TrigTables2.abs(y - pressY), constantTable[22]))
    {
      tapPending = (constantTable[2] != 0);
    }
    pointerX = x;
    pointerY = y;
    // cursorIndex moves before the write, so the first drag writes the slot after the starting
    // index. eventQueue is sized constantTable[26] and the index can reach constantTable[21], so
    // constantTable[21] must stay below constantTable[26].
    if (greaterThan(cursorIndex += constantTable[0], constantTable[21]))
    {
      cursorIndex = constantTable[2];
    }
    eventQueue[cursorIndex] = new Viewport2(x, y);
  }

  /**
   * Sends key constantTable[63] to each input row and then clears activeLayer, so keys return to
   * currentMode. The null checks let this run before initGame has created the screens.
   */
  public static void disposeScreens() {
    if (isNotNull(commandPanel)) {
      commandPanel.row.handleKey(constantTable[63]);
    }

    if (isNotNull(formPanel)) {
      formPanel.upperRow.handleKey(constantTable[63]);
      formPanel.lowerRow.handleKey(constantTable[63]);
    }

    activeLayer = null;
  }

  /**
   * Only the outer two button slots are filled. The middle slot is passed as null.
   */
  public static void showScreenPair(String text, MenuItem2 firstScreen, MenuItem2 secondScreen)
  {
    messageBus.setText(text, firstScreen, (MenuItem2)null, secondScreen);

    activeLayer = messageBus;
  }

  protected final void pointerPressed(int x, int y)
  {
    // pointerDown stays set until pointerReleased and lets the hit tests (isInsideBounds,
    // isAreaClear, intersects, overlapsRect) compare positions. tapPending is cleared later by
    // pointerDragged once the pointer moves far enough from pressX and pressY.
    pointerDown = (constantTable[0] != 0);
    tapPending = (constantTable[0] != 0);

    lastFrameMillis = System.currentTimeMillis();
    startTime = System.currentTimeMillis();

    pointerX = x;
    pointerY = y;

    // The first press after idle is set only clears the flag and keeps the previous press
    // origin. Later presses record pressX and pressY, which resizeRegion measures drag
    // distance against.
    if (isNonZero(idle ? 1 : 0))
    {
      idle = (constantTable[2] != 0);
    } else {
      pressX = x;
      pressY = y;
    }
  }
    
    /**
     * Receives action numbers, such as those attached to the MenuItem2 buttons built in this
     * class, with data as that button's argument. Cases that use data cast it to the type their
     * sender stored, so a payload of another type throws out of this method. In the cases that
     * also close the screens, panel text is read before or within the same call that closes them.
     */
    @Override
    public final void onEvent(final int eventId, final Object data) {
        switch (eventId) {
            case 88810: {
                // Casts such as (int)data unbox an Integer. Any other payload type throws
                // ClassCastException, and null throws NullPointerException.
                final int intValue = (int)data;
                disposeScreens();
                // The int cast on the previous line runs before disposeScreens, so a payload of
                // the wrong type throws while the screens are still open.
                PacketSender4.getInstance().sendIntStatus(intValue);
                break;
            }
            case 88811: {
                disposeScreens();
                PacketSender4.getInstance().sendCommandMinus17();
                break;
            }
            case 88812: {
                final GameState3 state = (GameState3)data;
                disposeScreens();
                PacketSender4.getInstance().sendIntCode(state.maxLevel);
                break;
            }
            case 88813: {
                disposeScreens();
                final TimeSpan[] spans = (TimeSpan[])data;
                PacketSender4.getInstance().sendCommand19(spans);
                break;
            }
            case 88814: {
                final TimeSpan[] spans = (TimeSpan[])data;
                disposeScreens();
                PacketSender4.getInstance().sendCommand20(spans);
                break;
            }
            case 88815: {
                // The value returned by getInstance is discarded. refresh is then called
                // statically.
                World.getInstance();
                "".length();
                World.refresh();
                break;
            }
            case 88816: {
                PacketSender4.getInstance().sendTypedMinus99(BackgroundScene.formPanel.upperRow.getText(), BackgroundScene.formPanel.lowerRow.getText());
                disposeScreens();
                break;
            }
            case 88817: {
                if (isNotNull(GameState3.getInstance().anchorFocus)) {
                    // With an anchorFocus its target's id goes in the second slot; otherwise
                    // constantTable[2] is sent in that slot.
                    PacketSender4.getInstance().sendFourBytes((byte)BackgroundScene.constantTable[2], GameState3.getInstance().anchorFocus.target.id, BackgroundScene.buttonBuffer.selectedIndex, BackgroundScene.constantTable[2]);
                    break;
                }
                PacketSender4.getInstance().sendFourBytes((byte)BackgroundScene.constantTable[2], BackgroundScene.constantTable[2], BackgroundScene.buttonBuffer.selectedIndex, BackgroundScene.constantTable[2]);
                break;
            }
            case 88819: {
                final short shortValue = ((Short)data).shortValue();
                PacketSender4.getInstance().sendCommand34(shortValue);
                // The request is sent first, and the World state is reset afterwards through the
                // shared instance.
                World.getInstance().reset();
                break;
            }
            case 88818: {
                final short shortValue = ((Short)data).shortValue();
                // The panel text is read inside the send call, before disposeScreens runs on the
                // next line.
                PacketSender4.getInstance().sendShortString(shortValue, BackgroundScene.commandPanel.row.getText());
                disposeScreens();
                break;
            }
            case 888181: {
                final short shortValue = ((Short)data).shortValue();
                PacketSender4.getInstance().sendCommand118(shortValue, BackgroundScene.commandPanel.row.getText());
                // This case also clears prompt along with the screens. Case 88818 sends the same
                // two values through another command and leaves prompt as it is.
                BackgroundScene.prompt = null;
                disposeScreens();
                break;
            }
            case 88820: {
                final String[] options = (String[])data;
                // Without an anchorFocus there is no target id to send, so the message is dropped.
                if (isNull(GameState3.getInstance().anchorFocus)) {
                    break;
                }
                final Integer selection = new Integer(BackgroundScene.buttonBuffer.selectedIndex);
                // Lists with at most constantTable[0] options skip the menu and send the selection
                // at once. Longer lists fill buttonBuffer instead, and each entry carries the same
                // boxed selection, captured before the loop, with action constantTable[69].
                if (lessOrEqual(options.length, BackgroundScene.constantTable[0])) {
                    TextPanel4.create("", BackgroundScene.constantTable[0], GameState3.getInstance().anchorFocus);
                    "".length();
                    PacketSender4.getInstance().sendFourBytes((byte)BackgroundScene.constantTable[2], GameState3.getInstance().anchorFocus.target.id, selection.intValue(), BackgroundScene.constantTable[2]);
                    break;
                }
                // one list entry per option after the first
                final SyncVector4 entries = new SyncVector4();
                for (int i = BackgroundScene.constantTable[2]; lessThan(i, options.length - BackgroundScene.constantTable[0]); ++i) {
                    entries.addElement(new MenuItem2(options[i + BackgroundScene.constantTable[0]], BackgroundScene.instance, BackgroundScene.constantTable[69], selection));
                    "".length();
                    if (((0xbb ^ 0xb5) & ~(0x86 ^ 0x88)) >= " ".length()) {
                        return;
                    }
                }
                BackgroundScene.buttonBuffer.setItems(entries);
                break;
            }
            case 88821: {
                final int intValue = (int)data;
                // Unlike 88817 and 88820 there is no border check here, so GameState3's border must be
                // set before this message arrives.
                TextPanel4.create("", BackgroundScene.constantTable[0], GameState3.getInstance().anchorFocus);
                "".length();
                PacketSender4.getInstance().sendFourBytes((byte)BackgroundScene.constantTable[2], GameState3.getInstance().anchorFocus.target.id, intValue, BackgroundScene.buttonBuffer.selectedIndex);
                break;
            }
            case 88822: {
                TextPanel4.create("", BackgroundScene.constantTable[0], GameState3.getInstance().anchorFocus);
                "".length();
                PacketSender4.getInstance().sendFourBytes((byte)BackgroundScene.constantTable[2], GameState3.getInstance().anchorFocus.target.id, BackgroundScene.buttonBuffer.selectedIndex, BackgroundScene.constantTable[2]);
                break;
            }
            case 88838: {
                final String upper = BackgroundScene.formPanel.upperRow.getText().trim();
                final String lower = BackgroundScene.formPanel.lowerRow.getText().trim();
                disposeScreens();
                // disposeScreens has already run, so a rejected entry replaces the form with a
                // notice and the values must be typed again. Both trimmed texts need at least
                // constantTable[29] characters, and both parsed values must be at least
                // constantTable[71]. A parse failure reaches the catch and shows the not-a-number
                // notice.
                if (!(greaterOrEqual(upper.length(), BackgroundScene.constantTable[29]) && greaterOrEqual(lower.length(), BackgroundScene.constantTable[29]))) {
                    showText(StringConstants.textTooShort);
                    break;
                }
                try {
                    final int first = Integer.parseInt(upper);
                    final int second = Integer.parseInt(lower);
                    if (greaterOrEqual(first, BackgroundScene.constantTable[71]) && greaterOrEqual(second, BackgroundScene.constantTable[71])) {
                        PacketSender4.getInstance().sendIntIntPair(first, second);
                        break;
                    }
                    showText(StringConstants.textOutOfRange);
                    break;
                }
                catch (Exception ex) {
                    showText(StringConstants.textNotANumber);
                    break;
                }
            }
            case 88837: {
                final String text = BackgroundScene.commandPanel.row.getText();
                disposeScreens();
                try {
                    // A value that does not parse is dropped without any notice, unlike similar
                    // cases that call showText.
                    PacketSender4.getInstance().sendIntAtIndex(Integer.parseInt(text.trim()));
                }
                catch (Exception ex) {}
                break;
            }
            case 88840: {
                final GameState3 state = (GameState3)data;
                disposeScreens();
                PacketSender4.getInstance().sendIntSlot(state.maxLevel);
                break;
            }
            case 88841: {
                final GameState3 state = (GameState3)data;
                disposeScreens();
                PacketSender4.getInstance().sendIntThirteen(state.maxLevel);
                break;
            }
            case 8885: {
                NetworkClient.getInstance().restart();
                break;
            }
            case 88842: {
                PacketSender4.getInstance().sendCommand83();
                break;
            }
            case 888361: {
                final String text = BackgroundScene.commandPanel.row.getText();
                disposeScreens();
                // The text is not trimmed here, unlike in case 88837. Leading or trailing spaces
                // make Integer.parseInt fail, so the not-a-number notice appears.
                if (!(greaterOrEqual(text.length(), BackgroundScene.constantTable[29]) && isFalse(text.equals("") ? 1 : 0))) {
                    showText(StringConstants.textTooShort);
                    break;
                }
                try {
                    PacketSender4.getInstance().sendPrefixedMinus60(Integer.parseInt(text));
                }
                catch (Exception ex) {
                    showText(StringConstants.textNotANumber);
                }
                break;
            }
            case 888391: {
                try {
                    disposeScreens();
                    // data must be a String. A null, non-String or non-numeric value is caught,
                    // and the event is dropped after the screens are already closed.
                    final int value = Integer.parseInt((String)data);
                    PacketSender4.getInstance().sendIntFourteen(value);
                    break;
                }
                catch (Exception ex) {
                    break;
                }
            }
            case 88823: {
                // These six cases only show a fixed message in the single-button dialog built by
                // showText.
                this.showText(StringConstants.textLoading);
                break;
            }
            case 88824: {
                this.showText(StringConstants.textSlot046);
                break;
            }
            case 88825: {
                this.showText(StringConstants.textWelcome);
                break;
            }
            case 88826: {
                this.showText(StringConstants.textSlot083);
                break;
            }
            case 88827: {
                this.showText(StringConstants.textSlot138);
                break;
            }
            case 88828: {
                this.showText(StringConstants.textPassword);
                break;
            }
            case 11792: {
                // A new GameScreen12 is built and activated on each of these events. This method
                // keeps no reference to it.
                new GameScreen12().activate();
                break;
            }
            case 8881: {
                // activeLayer is cleared only after the box is shown.
                StringTools.openUrlAndExit((String)data);
                BackgroundScene.activeLayer = null;
                break;
            }
            case 8882: {
                BackgroundScene.activeLayer = null;
                break;
            }
            case 8880: {
                disposeScreens();
                break;
            }
            case 8883: {
                // data must be a SyncVector4 holding a Short and then a String, the layout
                // showMessage builds. The dialog is closed by clearing activeLayer, not by
                // disposeScreens.
                final short shortValue = ((Short)((SyncVector4)data).elementAt(BackgroundScene.constantTable[2])).shortValue();
                StringTools.register((String)((SyncVector4)data).elementAt(BackgroundScene.constantTable[0]), shortValue);
                BackgroundScene.activeLayer = null;
                break;
            }
            case 88830: {
                final int intValue = (int)data;
                disposeScreens();
                PacketSender4.getInstance().sendIntNine(intValue);
                break;
            }
            case 88831: {
                final int intValue = (int)data;
                disposeScreens();
                PacketSender4.getInstance().sendIntNineteen(intValue);
                break;
            }
            case 88832: {
                final String text = BackgroundScene.commandPanel.row.getText();
                disposeScreens();
                // An empty entry closes the screens without sending anything.
                if (isFalse(text.equals("") ? 1 : 0)) {
                    PacketSender4.getInstance().sendStringSlot(text);
                }
                break;
            }
            case 88833: {
                final String text = BackgroundScene.commandPanel.row.getText();
                disposeScreens();
                if (!isFalse(text.equals("") ? 1 : 0)) {
                    break;
                }
                try {
                    final int value = Integer.parseInt(text);
                    // The value must be positive and no greater than the player's level. With a
                    // level of 10, an entry of 5 is sent, while 12 or 0 shows the marquee notice.
                    // Text that does not parse is dropped without a notice.
                    if (greaterOrEqual(GameState3.getInstance().level, value) && isPositive(value)) {
                        PacketSender4.getInstance().sendTypedMinus90(value);
                        break;
                    }
                    MarqueeText.enqueueStyledText(StringConstants.textSlot136, BackgroundScene.constantTable[39], TextRenderer2.font);
                }
                catch (Exception ex) {}
                break;
            }
            case 88834: {
                final String text = BackgroundScene.commandPanel.row.getText();
                disposeScreens();
                if (!isFalse(text.equals("") ? 1 : 0)) {
                    break;
                }
                try {
                    final int value = Integer.parseInt(text);
                    if (isNotPositive(value)) {
                        // Returning here ends onEvent just as break would, because nothing follows
                        // the switch.
                        return;
                    }
                    PacketSender4.getInstance().sendInt(value);
                }
                catch (Exception ex) {
                    break;
                }
                break;
            }
            case 8887: {
                disposeScreens();
                final int intValue = (int)data;
                PacketSender4.getInstance().sendCommand80(intValue);
                break;
            }
            case 8890: {
                disposeScreens();
                // Cases 8890 and 8891 use the same command. 8890 sends the Integer payload and
                // closes the screens, while 8891 sends constantTable[2] and only clears
                // activeLayer.
                PacketSender4.getInstance().sendIntEighteen(((Integer)data).intValue());
                break;
            }
            case 8891: {
                PacketSender4.getInstance().sendIntEighteen(BackgroundScene.constantTable[2]);
                BackgroundScene.activeLayer = null;
                break;
            }
            case 8889: {
                final String note = (String)data;
                disposeScreens();
                PacketSender4.getInstance().sendStringNote(note);
                break;
            }
            case 88843: {
                final String text = BackgroundScene.commandPanel.row.getText();
                disposeScreens();
                // An empty entry shows a notice instead of sending, unlike case 88832, which drops
                // it without a notice.
                if (isNonZero(text.equals("") ? 1 : 0)) {
                    showText(StringConstants.textEmptyInput);
                    break;
                }
                PacketSender4.getInstance().sendStringNote(text);
                break;
            }
            case 8884: {
                disposeScreens();
                BackgroundScene.loginScreen.activate();
                break;
            }
            case 8886: {
                // Opens a two-button confirmation. Its confirm button sends action
                // constantTable[68] back into this method, and its cancel button sends
                // constantTable[64].
                showScreenPair(StringConstants.textConfirmPrompt, new MenuItem2(StringConstants.textOkLabel, BackgroundScene.instance, BackgroundScene.constantTable[68], null), new MenuItem2(StringConstants.textCancelLabel, BackgroundScene.instance, BackgroundScene.constantTable[64], null));
                break;
            }
            case 8888: {
                final int intValue = (int)data;
                PacketSender4.getInstance().sendIntIndex(intValue);
                disposeScreens();
                break;
            }
            case 1700: {
                // Sends the short constantTable[20], the panel text and World.currentSelection,
                // reading the text before the screens are closed.
                PacketSender4.getInstance().sendCommand92((short)BackgroundScene.constantTable[20], BackgroundScene.commandPanel.row.getText(), World.currentSelection);
                disposeScreens();
                "".length();
                if (((0x37 ^ 0x10 ^ (0xb ^ 0x26)) & (0x49 ^ 0x5e ^ (0xdf ^ 0xc2) ^ -" ".length())) != 0) {
                    return;
                }
                break;
            }
            case 88839: {
                final String text = BackgroundScene.commandPanel.row.getText();
                disposeScreens();
                try {
                    // The parse only validates the text. The original text, not the parsed number,
                    // becomes the argument of the confirm button with action constantTable[72].
                    Integer.parseInt(text);
                    "".length();
                    showChoiceDialog(StringConstants.textConfirmValue, BackgroundScene.constantTable[72], text, BackgroundScene.constantTable[64], null);
                    break;
                }
                catch (Exception ex) {
                    MarqueeText.enqueueStyledText(StringConstants.textInvalidNumber, BackgroundScene.constantTable[39], TextRenderer2.font);
                    break;
                }
            }
            case 16081: {
                // Cases 16081 and 1608 differ only in the final byte, which is constantTable[0]
                // here and constantTable[2] there. Both read the form before closing it.
                PacketSender4.getInstance().sendNamedByte(BackgroundScene.formPanel.upperRow.getText(), BackgroundScene.formPanel.lowerRow.getText(), (byte)BackgroundScene.constantTable[0]);
                disposeScreens();
                break;
            }
            case 88835: {
                // This parse is outside the try, so a non-numeric data string throws
                // NumberFormatException out of onEvent and no notice is shown.
                final int slot = Integer.parseInt((String)data);
                final int amount;
                try {
                    amount = Integer.parseInt(BackgroundScene.commandPanel.row.getText());
                }
                catch (NumberFormatException ex) {
                    // An empty or non-numeric amount gets the same notice as one out of range.
                    BackgroundScene.activeLayer = null;
                    showText(StringConstants.textInvalidAmount);
                    break;
                }
                BackgroundScene.activeLayer = null;
                // A valid amount lies from constantTable[0] up to, but not including, the slot's
                // quantity.
                if (greaterOrEqual(amount, BackgroundScene.constantTable[0]) && lessThan(amount, GameState3.getInstance().inventory[slot].quantity)) {
                    // Example: for a slot with a quantity of 5, an amount of 5 or more is rejected
                    // with the notice, and 4 is sent if it is at least constantTable[0].
                    PacketSender4.getInstance().sendTypedMinus85(slot, amount);
                    break;
                }
                showText(StringConstants.textInvalidAmount);
                break;
            }
            case 88836: {
                // Limits the single row to constantTable[29] characters before installing the
                // title and a button that sends action constantTable[70].
                BackgroundScene.commandPanel.row.setMaxLength(BackgroundScene.constantTable[29]);
                BackgroundScene.commandPanel.setContent(StringConstants.textInputTitle, new MenuItem2(StringConstants.textInputButton, BackgroundScene.instance, BackgroundScene.constantTable[70], null), BackgroundScene.constantTable[0]);
                break;
            }
            case 88829: {
            	final String text;
                // An empty entry is ignored and the screen stays up. Otherwise the text and the
                // Integer payload are sent, and the confirmation notice becomes the active layer.
                if (isNonZero((text = BackgroundScene.commandPanel.row.getText()).equals("") ? 1 : 0)) {
                    break;
                }
                PacketSender4.getInstance().sendStringInt(text, ((Integer)data).intValue());
                showText(StringConstants.textRequestSent);
                break;
            }
            case 1608: {
                PacketSender4.getInstance().sendNamedByte(BackgroundScene.formPanel.upperRow.getText(), BackgroundScene.formPanel.lowerRow.getText(), (byte)BackgroundScene.constantTable[2]);
                disposeScreens();
                break;
            }
        }
    }

    // Hit test of the last position against the given rectangle
    public static boolean isAreaClear(int x, int y, int w, int h) {
        // Without pointerDown or pointerUp set, the result comes from constantTable[2] and the position
        // is not tested.
        if (isFalse(pointerDown ? 1 : 0) && isFalse(pointerUp ? 1 : 0)) {
            return constantTable[2] != 0;
        }

        int result;
        // Uses the same inclusive rectangle rule as the four-argument isInsideBounds. The pointer
        // position is tested in screen space, with no camera offset.
        if (greaterOrEqual(pointerX, x) && lessOrEqual(pointerX, x + w)
                && greaterOrEqual(pointerY, y) && lessOrEqual(pointerY, y + h)) {
            result = constantTable[0];
        } else {
            result = constantTable[2];
        }
        return (result & 1) != 0;
    }

    public static void renderTile(int x, int y, ScaledCanvas4 graphics, boolean flag8)   {
        // The frame index is frameCounter modulo constantTable[21], so the sprite cycles through
        // that many frames as ticks pass. The index is shifted left by constantTable[26] before
        // being passed as the region offset.
        int spriteIndex = frameCounter % constantTable[21];

        graphics.drawRegion(activeSprite, constantTable[2], spriteIndex << constantTable[26], constantTable[30],
                constantTable[30], constantTable[2], x, y, constantTable[21]);
    }

    public static BackgroundScene getInstance() {
        // The constructor also stores itself in instance, so an object created with new is
        // returned here as well.
        if (isNull(instance)) {
            instance = new BackgroundScene();
        }

        return instance;
    }

    public final void tick() {
        if (isFalse(flagD ? 1 : 0)) {
            return;
        }

        // Any exception is printed and ends the rest of this tick. The next tick starts again from
        // the top.
        try {
            if (isFalse(idle ? 1 : 0)
                    && isPositive(compareLong(System.currentTimeMillis() - startTime, IDLE_TIMEOUT_MILLIS))) {
                // idle is set once IDLE_TIMEOUT_MILLIS ms have passed since startTime.
                idle = (constantTable[0] != 0);
            }

            long currentMillis = System.currentTimeMillis();

            // enabled is raised for a single tick roughly every 780 ms
            if (isNonNegative(compareLong(currentMillis - lastFastUpdate, 780L)) && isFalse(enabled ? 1 : 0)) {
                // Example: with lastFastUpdate at 1000 and the current time at 1790, 790 ms have
                // passed. If enabled is false, this branch stores 1790. While enabled is set this
                // branch cannot run, so the else branch rewrites it on the next tick.
                lastFastUpdate = currentMillis;
                enabled = (constantTable[0] != 0);
            } else {
                enabled = constantTable[2] != 0;
            }

            // frameSkipped is raised for a single tick roughly every 7800 ms
            if (isNonNegative(compareLong(currentMillis - lastSlowUpdate, 7800L)) && isFalse(frameSkipped ? 1 : 0)) {
                // The same one-tick pulse as enabled, on a 7800 ms spacing and with its own
                // timestamp.
                lastSlowUpdate = currentMillis;
                frameSkipped = (constantTable[0] != 0);
            } else {
                frameSkipped = constantTable[2] != 0;
            }

            // Counts down by constantTable[0] per tick while the value is positive.
            if (isPositive(cooldownTicks)) {
                cooldownTicks -= constantTable[0];
            }

            // Because of the pre-increment, the wrap happens on the tick that pushes frameCounter
            // past constantTable[19]. The restart test runs only at that wrap, so its timing
            // depends on that period as well as on the 20000 ms limit.
            if (greaterThan(frameCounter += constantTable[0], constantTable[19])) {
                if (isPositive(compareLong(System.currentTimeMillis() - lastFrameMillis, 20000L))
                        && isSameReference(currentMode, accountState)) {
                    NetworkClient.getInstance().restart();
                }

                frameCounter = constantTable[2];
            }

            // The overlay advances only when hasOverlay is set and fontTable exists. paint applies
            // the same pair of checks before drawing it.
            if (isNonZero(hasOverlay ? 1 : 0) && isNotNull(fontTable)) {
                fontTable.update();
            }

            // inputQueue.rebuild and inputQueue.update bracket the layer update; activeLayer takes precedence, and
            // buttonBuffer must be non-null whenever currentMode is set and activeLayer is null.
            if (isNotNull(currentMode)) {
                // Before any mode is set, this whole block is skipped, so neither inputQueue nor
                // the dialog layer is updated.
                inputQueue.rebuild();

                if (isNotNull(activeLayer)) {
                    activeLayer.update();
                } else if (isNonZero(buttonBuffer.needsLayout ? 1 : 0)) {
                    buttonBuffer.update();
                    buttonBuffer.handleInput();
                }

                if (isFalse(running ? 1 : 0)) {
                    currentMode.tick();
                }

                inputQueue.update();
                // updateSelection runs after inputQueue.update, including on ticks where running
                // skipped currentMode.tick().
                currentMode.updateSelection();
            }

            long millis = System.currentTimeMillis();

            if (isNonZero(GlobalState2.ready ? 1 : 0)
                    && isPositive(compareLong(millis, GlobalState2.timestamp))) {
                // ready is cleared before the event is dispatched, so the event fires only once
                // even if World.onEvent throws inside the inner try. Only a positive counter is
                // dispatched, and its data is null.
                GlobalState2.ready = constantTable[2] != 0;

                try {
                    if (isPositive(GlobalState2.counter)) {
                        World.getInstance().onEvent(GlobalState2.counter, null);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // The decrement happens only for a positive value, and the reset happens on the tick
            // whose decrement brings the value to zero.
            if (isPositive(TextBox2.cursorPosition) && isFalse(TextBox2.cursorPosition -= constantTable[0])) {
                TextBox2.reset();
            }

            // resetGame clears idleAllowed before doing anything else, so one resetIdle call
            // causes one reset.
            if (isNonZero(idleAllowed ? 1 : 0)) {
                resetGame();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the same three-way result as compareLong: -1, 0 or 1.
     */
    private static int compareLong2(long x, long y) {
        return x < y ? -1 :
                (x == y ? 0 : 1);
    }

    @Override
    protected final void pointerReleased(int x, int y) {
        // pointerUp stays set after release until clearKeysDown clears it. Until then the hit
        // tests keep comparing against the release position.
        pointerDown = constantTable[2] != 0;
        pointerUp = constantTable[0] != 0;
        // Also resets the highlighted soft key in GameScreen11 to constantTable[7].
        GameScreen11.highlightedSoftKey = constantTable[7];
        BackgroundScene.pointerX = x;
        BackgroundScene.pointerY = y;
    }

    /**
     * Stores state in sceneState, picks the layer-shift matrix and per-state corrections, loads
     * layer images, computes layer offsets, then shifts them all by one amount. States matching no
     * case leave layerShifts as it was.
     */
    public static void loadScene(int state) {
        // Extra vertical offsets for the second stacked layer and the layer above it. States with
        // no correction keep constantTable[2]. y is a third correction and is later reused as the
        // global shift.
        int layer1Correction = constantTable[2], layer2Correction = constantTable[2];
        int y = constantTable[2];
        sceneState = state;
        switch (state) {
            default:
                break;

            case 2:
            case 3:
            case 7:
            case 8:
            case 11:
            case 12:
            case 14:
            case 15:
            case 16:
                // Nine states share this matrix with no corrections. States 6, 4, 13 and 9 also
                // use it but set corrections, and states 5 and 10 take the matrix at
                // constantTable[44].
                layerShifts = RemoteConfig.matrices[constantTable[42]];
                break;

            case 5:
            case 10:
                layerShifts = RemoteConfig.matrices[constantTable[44]];
                break;

            case 6:
                layer1Correction = constantTable[33];
                layerShifts = RemoteConfig.matrices[constantTable[42]];
                break;

            case 4:
                layer1Correction = constantTable[43];
                layer2Correction = constantTable[29];
                layerShifts = RemoteConfig.matrices[constantTable[42]];
                break;

            case 13:
                layer1Correction = constantTable[45];
                layerShifts = RemoteConfig.matrices[constantTable[42]];
                break;

            case 9:
                layer1Correction = constantTable[30];
                layer2Correction = constantTable[22];
                y = constantTable[29];
                layerShifts = RemoteConfig.matrices[constantTable[42]];
                break;
        }
        // sceneState indexes the colour table directly and outside any try. A state outside the
        // table's range throws here, out of loadScene, before any image is loaded.
        skyColor = Colors.lookupArray24[sceneState];

        try {
            if (isFalse(assetsPending ? 1 : 0)) {
                // New arrays on every call drop the previous scene's images. Their size,
                // constantTable[26], must exceed constantTable[21], an index read further down.
                cloudImages = new Bitmap[constantTable[26]];
                cloudWidths = new int[constantTable[26]];
                int k = constantTable[2];
                // load one background layer per slot, skipping slots marked as empty
                while (lessThan(k, constantTable[26])) {
                    try {
                        // A constantTable[7] entry in Colors.transitionTable marks an empty slot.
                        // Otherwise the file name is "/bg/bg" followed by the slot, the entry and
                        // ".png", so slot 0 with entry 3 gives "/bg/bg03.png", which loadImage
                        // then prefixes with the scale folder. A failed load is printed and leaves
                        // the slot null.
                        if (notEquals(Colors.transitionTable[sceneState][k], constantTable[7])) {
                            cloudImages[k] = loadImage(
                                    String.valueOf((new StringBuilder()).append("/bg/bg").append(k).
                                    append(Colors.transitionTable[sceneState][k]).append(".png")));
                        }
                    } catch (Exception ex) {

                        ex.printStackTrace();
                    }

                    // For null slots the entry stays at the int array default of zero.
                    if (isNotNull(cloudImages[k])) {
                        cloudWidths[k] = ScaledCanvas4.widthOf(cloudImages[k]);
                    }
                    k++;
                }

                // After the loop, some states replace or add layers. The constantTable[22] state
                // reuses one image in two slots, and the constantTable[33] state adds a layer at
                // slot constantTable[21].
                if (sameInt(sceneState, constantTable[22])) {
                    cloudImages[constantTable[0]] = loadImage("/bg/bg09.png");
                    cloudImages[constantTable[1]] = loadImage("/bg/bg09.png");

                    cloudWidths[constantTable[0]] = ScaledCanvas4.widthOf(cloudImages[constantTable[0]]);
                    cloudWidths[constantTable[1]] = ScaledCanvas4.widthOf(cloudImages[constantTable[1]]);
                }

                if (sameInt(sceneState, constantTable[33])) {
                    cloudImages[constantTable[21]] = loadImage("/bg/bg39.png");
                    cloudWidths[constantTable[21]] = ScaledCanvas4.widthOf(cloudImages[constantTable[21]]);
                }

                // These stacked positions are set early for three states. The general stacking
                // further down overwrites them whenever sceneState also falls in the range tested
                // there.
                if (sameInt(sceneState, constantTable[35])) {
                    if (isFalse(hudVisible ? 1 : 0)) {
                        // Chained assignment: stackedLayer0Y is the screen height minus the first
                        // layer, and stackedLayer1Y subtracts the second layer too. For example 320, 40
                        // and 60 give 280 and 220.
                        stackedLayer1Y = (stackedLayer0Y = screenHeight - ScaledCanvas4.heightOf(cloudImages[constantTable[2]])) - ScaledCanvas4.heightOf(cloudImages[constantTable[0]]);
                    } else {
                        stackedLayer1Y = (stackedLayer0Y = screenHeight - ScaledCanvas4.heightOf(cloudImages[constantTable[2]]) - constantTable[34]) - ScaledCanvas4.heightOf(cloudImages[constantTable[0]]);
                    }

                }

                if (sameInt(sceneState, constantTable[4]) && isFalse(hudVisible ? 1 : 0)) {
                    stackedLayer1Y = (stackedLayer0Y = screenHeight - ScaledCanvas4.heightOf(cloudImages[constantTable[2]])) - ScaledCanvas4.heightOf(cloudImages[constantTable[0]]) + constantTable[20];
                }

                if (sameInt(sceneState, constantTable[30])) {
                    if (isFalse(hudVisible ? 1 : 0)) {
                        stackedLayer1Y = (stackedLayer0Y = screenHeight - ScaledCanvas4.heightOf(cloudImages[constantTable[2]])) - ScaledCanvas4.heightOf(cloudImages[constantTable[0]]) + constantTable[20];
                    } else {
                        stackedLayer1Y = (stackedLayer0Y = screenHeight - ScaledCanvas4.heightOf(cloudImages[constantTable[2]]) - constantTable[46]) - ScaledCanvas4.heightOf(cloudImages[constantTable[0]]) + constantTable[20];
                    }
                }
            }
            // States in the first range get the cl0 cloud and sun0 images, state constantTable[1]
            // gets cl1 and sun1, and every other state starts with neither. The checks that follow
            // may still load cloudImage again.
            if (isNonNegative(sceneState) && lessOrEqual(sceneState, constantTable[0])) {
                cloudImage = loadImage("/bg/cl0.png");
                sunImage = loadImage("/bg/sun0.png");
            } else {
                cloudImage = null;
                sunImage = null;
            }
            if (sameInt(sceneState, constantTable[1])) {
                cloudImage = loadImage("/bg/cl1.png");
                sunImage = loadImage("/bg/sun1.png");
            }
            // For three states the cloud sprite depends on Mode.menuMode. A menu mode equal to
            // constantTable[39] removes it, and any other mode loads the cl0 image.
            if (!notEquals(sceneState, constantTable[23]) || !notEquals(sceneState, constantTable[32]) || sameInt(sceneState, constantTable[33])) {
                if (sameInt(Mode.menuMode, constantTable[39])) {
                    cloudImage = null;
                } else {
                    cloudImage = loadImage("/bg/cl0.png");
                }
            }
            // state equals sceneState at this point, so this test is equivalent to testing
            // sceneState.
            if (!notEquals(state, constantTable[40]) || sameInt(state, constantTable[4])) {
                cloudImage = loadImage("/bg/cl2.png");
            }
        } catch (Exception exception) {

            exception.printStackTrace();
        }

        // The offset block below runs only when images could have been loaded. With assetsPending
        // set, cloudsEnabled keeps the value written from constantTable[2], and render does not
        // take its layered branch.
        cloudsEnabled = constantTable[2] != 0;
        if (isFalse(assetsPending ? 1 : 0)) {
            cloudsEnabled = constantTable[0] != 0;
            // Order matters: layer0Y feeds layer1Y, which feeds layer2Y and layer3Y. An
            // absent layer leaves its offset at the previous call's value.
            if (isNotNull(cloudImages[constantTable[2]]) && isNotNull(cloudImages[constantTable[0]]) && isNotNull(cloudImages[constantTable[1]])) {
                // skyHeight is computed here only when the first three layers all exist. Otherwise
                // it keeps its earlier value until the stacking or the shift below changes it.
                skyHeight = (World.viewHeight - (ScaledCanvas4.heightOf(cloudImages[constantTable[2]]) + ScaledCanvas4.heightOf(cloudImages[constantTable[0]]) + ScaledCanvas4.heightOf(cloudImages[constantTable[1]]))) + constantTable[32];
            }
            if (isNotNull(cloudImages[constantTable[2]])) {
                layer0Y = World.viewHeight - ScaledCanvas4.heightOf(cloudImages[constantTable[2]]);
            }
            if (isNotNull(cloudImages[constantTable[0]])) {
                layer1Y = layer0Y - ScaledCanvas4.heightOf(cloudImages[constantTable[0]]);
            }
            if (isNotNull(cloudImages[constantTable[1]])) {
                layer2Y = layer1Y - ScaledCanvas4.heightOf(cloudImages[constantTable[1]]);
            }
            if (isNotNull(cloudImages[constantTable[21]])) {
                layer3Y = layer1Y - ScaledCanvas4.heightOf(cloudImages[constantTable[21]]) - constantTable[22];
            }
            if (greaterOrEqual(sceneState, constantTable[1]) && lessOrEqual(sceneState, constantTable[40])) {
                // stack the layers downwards, each one adjusted by its per-state correction
                int offset;
                // In this state range the offsets are rebuilt from the bottom up. layer3Y and
                // skyHeight both end at the top of the last stacked layer, and layer2Y is placed
                // above stackedLayer1Y with its own correction.
                stackedLayer0Y = offset = World.viewHeight - ScaledCanvas4.heightOf(cloudImages[constantTable[2]]);
                if (isNotNull(cloudImages[constantTable[0]])) {
                    offset = offset - ScaledCanvas4.heightOf(cloudImages[constantTable[0]]) + layer1Correction;
                }
                stackedLayer1Y = offset;
                if (isNotNull(cloudImages[constantTable[21]])) {
                    offset = offset - ScaledCanvas4.heightOf(cloudImages[constantTable[21]]) + y;
                }
                layer3Y = offset;
                skyHeight = offset;
                if (isNotNull(cloudImages[constantTable[1]])) {
                    layer2Y = stackedLayer1Y - ScaledCanvas4.heightOf(cloudImages[constantTable[1]]) + layer2Correction;
                }
                if (sameInt(sceneState, constantTable[1])) {
                    skyHeight = screenHeight;
                }
            }
        }
        // y becomes the amount by which every layer is pushed down so that the second layer's top
        // meets a fixed fraction of World.viewHeight. Example: with that line at 200 and the layer
        // top at 150, y is 50 and each offset grows by 50. A layer top of 230 gives a negative y,
        // which is set to constantTable[2].
        y = constantTable[2];
        if (greaterOrEqual(sceneState, constantTable[1]) && lessOrEqual(sceneState, constantTable[33])) {
            y = (World.viewHeight * constantTable[1]) / constantTable[21] - stackedLayer1Y;
        } else {
            y = (World.viewHeight * constantTable[1]) / constantTable[21] - layer1Y;
        }
        if (isNegative(y)) {
            y = constantTable[2];
        }
        if (sameInt(Mode.menuMode, constantTable[47]) || sameInt(Mode.menuMode, constantTable[48])) {
            // stackedLayer0Y is shifted only in these two menu modes, unlike the offsets below, which
            // are always shifted.
            stackedLayer0Y += y;
        }
        if (greaterOrEqual(sceneState, constantTable[1]) && lessOrEqual(sceneState, constantTable[29])) {
            stackedLayer1Y += y;
        }
        skyHeight += y;
        layer0Y += y;
        layer1Y += y;
        layer2Y += y;
        layer3Y += y;
        // The sun and cloud positions are computed after the shift, so they follow the final
        // skyHeight.
        sunX = (constantTable[21] * World.baseX) / constantTable[26];
        sunY = skyHeight / constantTable[21];
        // Most states get arrays of constantTable[1] entries, which matches the fixed-length loops
        // in the first and third branches of render.
        cloudXPositions = new int[constantTable[1]];
        cloudYPositions = new int[constantTable[1]];
        cloudXPositions[constantTable[2]] = World.baseX / constantTable[21];
        cloudYPositions[constantTable[2]] = skyHeight / constantTable[1] - constantTable[31];
        cloudXPositions[constantTable[0]] = (constantTable[1] * World.baseX) / constantTable[21];
        cloudYPositions[constantTable[0]] = skyHeight / constantTable[1] + constantTable[31];
        if (sameInt(sceneState, constantTable[1])) {
            sunY = skyHeight / constantTable[6];
            // For this state the two-entry arrays are replaced by larger ones, and sunY
            // uses a different divisor.
            cloudXPositions = new int[constantTable[6]];
            cloudYPositions = new int[constantTable[6]];
            cloudXPositions[constantTable[2]] = World.baseX / constantTable[21];
            cloudYPositions[constantTable[2]] = skyHeight / constantTable[21] - constantTable[49];
            cloudXPositions[constantTable[0]] = (constantTable[21] * World.baseX) / constantTable[26];
            cloudYPositions[constantTable[0]] = skyHeight / constantTable[21] + constantTable[33];
            cloudXPositions[constantTable[1]] = (World.baseX / constantTable[21]) - constantTable[4];
            cloudYPositions[constantTable[1]] = skyHeight / constantTable[21] + constantTable[33];
            cloudXPositions[constantTable[21]] = World.baseX / constantTable[4];
            cloudYPositions[constantTable[21]] = skyHeight / constantTable[1] + constantTable[33];
            cloudXPositions[constantTable[26]] = constantTable[1] * World.baseX / constantTable[21] + constantTable[50];
            cloudYPositions[constantTable[26]] = skyHeight / constantTable[21] + constantTable[33];
        }
        // Final per-state overrides. They are applied after the global shift, so y does not move
        // them.
        if (isFalse(assetsPending ? 1 : 0)) {
            if (sameInt(sceneState, constantTable[31])) {
                stackedLayer1Y = stackedLayer0Y = World.baseY - constantTable[51];
            }
            if (sameInt(sceneState, constantTable[22]) && isNotNull(cloudImages[constantTable[21]])) {
                layer3Y = layer2Y - ScaledCanvas4.heightOf(cloudImages[constantTable[21]]);
            }
            if (!notEquals(sceneState, constantTable[32]) || sameInt(sceneState, constantTable[33])) {
                layer3Y = constantTable[2];
            }
        }
    }

    public static void clearKeyLatches() {
        // Clears latches for the first constantTable[35] keys.
        int index = constantTable[2];
        // keyDownState and pointerUp are left alone here, because clearKeysDown is the method that
        // clears those.
        while (lessThan(index, constantTable[35])) {
            keyLatchState[index] = constantTable[2] != 0;
            index++;
        }
    }

    public void resetGame() {
        // Set before the try block, so it changes even if a reset step fails. loginScreen.activate()
        // is outside the try, so its exceptions reach the caller.
        this.idleAllowed = constantTable[2] != 0;
        loginScreen.activate();
        try {
            GameState3.resetStatics();
            World.resetState();
            World.resetState();
            disposeScreens();
            TextBox2.reset();
            World.setActive(constantTable[0] != 0);
            World.cameraX = constantTable[20];
            // Loading the initial stage rebuilds the background layers before the world's object
            // lists are emptied.
            loadScene(DataStore.initialStage);
            // These four lists are emptied after the World reset calls, and the target is cleared
            // last.
            World.entities.removeAllElements();
            World.pendingItems.removeAllElements();
            World.effects.removeAllElements();
            World.labels.removeAllElements();
            GameState3.getInstance().target = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void scrollClouds() {
        if (isFalse(assetsPending ? 1 : 0) && isNotNull(cloudImage)) {
            int index = constantTable[2];
            while (lessThan(index, cloudXPositions.length)) {
                // Each cloud layer moves at its own rate and wraps around once it leaves the world.
                if (isFalse(frameCounter % (index + constantTable[1] << constantTable[21]))) {
                    // Runs only on frames where frameCounter is a multiple of (index +
                    // constantTable[1]) shifted left by constantTable[21]. + binds tighter than
                    // <<, so higher indexes get longer periods and drift more slowly.
                    cloudXPositions[index] += constantTable[0];
                    // Once a cloud moves past Mode.mapWidth plus a margin taken from the image
                    // height, it restarts at the negative of that margin, just off the left edge.
                    if (greaterThan(cloudXPositions[index],
                            Mode.mapWidth + (ScaledCanvas4.heightOf(cloudImage) >> constantTable[0]))) {
                        cloudXPositions[index] = -(ScaledCanvas4.heightOf(cloudImage) >> constantTable[0]);
                    }
                }
                index++;
            }
        }
    }

    private static boolean lessOrEqual(int first, int second) {
        return first <= second;
    }

    // Compares the time since the last frame with an 800 ms delay.
    public static boolean checkFrameDelay() {
        int result;
        // Example: with the last input at 10000 ms and the current time at 10500 ms, 500 is below
        // 800, so the low bit of constantTable[0] is returned. At 10900 ms the other branch is
        // taken.
        if (isNegative(compareLong(System.currentTimeMillis() - lastFrameMillis, 800L))) {
            result = constantTable[0];
        } else {
            result = constantTable[2];
        }
        return (result & 1) != 0;
    }

    private static int compareLong(long first, long second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    public static Bitmap loadImage(String name) {
        // The path is "/x", then the scale, then the name (assets per scale: /x1, /x2, ...).
        String path = String.valueOf(new StringBuilder().append("/x").append(ScaledCanvas4.scale).append(name));
        Bitmap bitmap = null;
        // Only IOException is caught, and it results in null. Other exceptions reach the caller,
        // which is why loadScene wraps its loads in its own try blocks.
        try {
            bitmap = Bitmap.fromFile(path);
        } catch (IOException e) {
            return bitmap;
        }
        return bitmap;
    }

    /**
     * Clears the down flags and pointerUp. The latch flags and pointerDown keep their values.
     */
    public static void clearKeysDown() {
        int index = constantTable[2];
        while (lessThan(index, constantTable[35])) {
            keyDownState[index] = constantTable[2] != 0;
            index++;
        }
        pointerUp = constantTable[2] != 0;
    }

    /**
     * Builds three buttons. The primary label and an unlabeled middle button both send firstAction
     * with firstArg, and the secondary label sends secondAction with secondArg.
     */
    public static void showChoiceDialog(String text, int firstAction, Object firstArg, int secondAction, Object secondArg) {
        new StringBuffer(RemoteConfig.keys[constantTable[67]]).append(secondAction).toString();
        messageBus.setText(text, new MenuItem2(StringConstants.primaryLabel, instance, firstAction, firstArg),
                new MenuItem2("", instance, firstAction, firstArg),
                new MenuItem2(StringConstants.secondaryLabel, instance, secondAction, secondArg));
        // Making the dialog the active layer makes paint render it instead of the button
        // buffer.
        activeLayer = messageBus;
    }

    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    private static boolean greaterOrEqual(int first, int second) {
        return first >= second;
    }

    @Override
    protected final void paint(final SpriteRenderer spriteRenderer) {
        // The renderer passed in can differ between frames, so it is attached to the shared
        // drawContext before any drawing.
        this.drawContext.canvas = spriteRenderer;
        try {
            // In stats mode the screen is filled, and only a header plus, while
            // BotLauncher.runningTask is set, three lines of figures are drawn. The method then
            // returns before the mode, dialogs and overlays are drawn.
            if (isNonZero(statsOnly ? 1 : 0)) {
                this.drawContext.setColor(constantTable[2]);
                this.drawContext.fillRect(constantTable[2], constantTable[2], screenWidth2, screenHeight);
                int x = constantTable[22];
                int y = constantTable[39];
                this.drawContext.setColor(constantTable[24]);
                TextRenderer2.headerFont.drawText(this.drawContext, RemoteConfig.keys[constantTable[57]],
                        centerX, constantTable[6], TextRenderer2.headerStyle);
                if (isNotNull(BotLauncher.runningTask)) {
                    y += 12;
                    TextRenderer2 textRenderer;
                    // The task name's font alternates with frameCounter, so the blink follows the
                    // tick counter rather than wall-clock time.
                    if (greaterThan(frameCounter % constantTable[22], constantTable[23])) {
                        textRenderer = TextRenderer2.altFont;
                    } else {
                        textRenderer = TextRenderer2.mainFont;
                    }
                    textRenderer.drawText(this.drawContext, BotLauncher.runningTask.toString(), x, y,
                            constantTable[2], TextRenderer2.shadowColor);
                    y += 12;
                    // The cast throws ClassCastException if the current node is not a TaskBase;
                    // the catch below then ends the frame.
                    final int gained = GameState3.getInstance().totalValue
                            - ((TaskBase) BotLauncher.runningTask).startValue;
                    long elapsedMillis;
                    if (isPositive(compareLong(System.currentTimeMillis() - ((TaskBase) BotLauncher.runningTask).startMillis, 0L))) {
                        elapsedMillis = System.currentTimeMillis() - ((TaskBase) BotLauncher.runningTask).startMillis;
                    } else {
                        elapsedMillis = 1L;
                    }
                    // Example: 7200 ms of elapsed time gives 7 seconds, and 500 ms gives 0, which
                    // Math.max raises to 1. The divisions below therefore never divide by zero
                    // seconds.
                    final int elapsedSeconds = Math.max(1, (int) (elapsedMillis / 1000L));
                    // The gain is widened to long before being multiplied by constantTable[59], so
                    // a large gain does not overflow int before the division by elapsedSeconds.
                    TextRenderer2.mainFont.drawText(this.drawContext,
                            String.valueOf(new StringBuilder().append(RemoteConfig.keys[constantTable[58]])
                            .append((long) gained * constantTable[59] / elapsedSeconds).append("/h")), x, y, constantTable[2],
                            TextRenderer2.shadowColor);
                    // Up to the division by World.levelCounts, the arithmetic is done in long.
                    // Fractions are therefore cut off at each step before the final division by
                    // 100.0F.
                    final float rate = (GameState3.getInstance().progressValue - ((TaskBase) BotLauncher.runningTask).lastTick)
                            * 3600L / elapsedSeconds * 10000L / World.levelCounts[GameState3.getInstance().level] / 100.0F;
                    y += 12;
                    TextRenderer2.mainFont.drawText(this.drawContext,
                            String.valueOf(new StringBuilder().append(RemoteConfig.keys[constantTable[60]]).append(rate)
                            .append(RemoteConfig.keys[constantTable[61]])), x, y, constantTable[2],
                            TextRenderer2.shadowColor);
                }
                return;
            }
            // While idle is set the mode is not painted, but inputQueue, TextBox2, the dialog
            // layer and the banner still are. Each painter may change the clip, so the clip is
            // reset to the full screen after each one.
            if (isNotNull(currentMode) && isFalse(idle ? 1 : 0)) {
                currentMode.paint(this.drawContext);
                this.drawContext.setClip(constantTable[2], constantTable[2], screenWidth2, screenHeight);
            }
            this.inputQueue.draw(this.drawContext);
            this.drawContext.setClip(constantTable[2], constantTable[2], screenWidth2, screenHeight);
            if (isNonZero(hasOverlay ? 1 : 0) && isNotNull(fontTable)) {
                fontTable.draw(this.drawContext);
                this.drawContext.setClip(constantTable[2], constantTable[2], screenWidth2, screenHeight);
            }
            // Undoes any translation left by the painters above, so TextBox2, the dialogs and the
            // banner draw in screen coordinates.
            this.drawContext.translate(-this.drawContext.getTranslateX(), -this.drawContext.getTranslateY());
            this.drawContext.setClip(constantTable[2], constantTable[2], screenWidth2, screenHeight);
            TextBox2.render(this.drawContext);
            // The dialog and buttonBuffer are never both drawn in the same frame. tick() applies
            // the same precedence when updating them.
            if (isNotNull(activeLayer)) {
                activeLayer.render(this.drawContext);
            }
            else if (isNonZero(buttonBuffer.needsLayout ? 1 : 0)) {
                buttonBuffer.paint(this.drawContext);
            }
            World.renderPending(this.drawContext);
            ScaledCanvas4 graphics = this.drawContext;
            // While cursorVisible is set, a strip constantTable[30] tall is filled across the top,
            // the label is drawn on it, and background is drawn at the origin.
            if (isNonZero(cursorVisible ? 1 : 0)) {
                // Scrolls the label from right to left when it is wider than the screen.
                if (greaterThan(labelWidth = TextRenderer2.smallFont.stringWidth(StringConstants.textLabelKey), screenWidth2)
                        && lessThan(labelScrollX -= constantTable[0], constantTable[62])) {
                    labelScrollX = screenWidth2;
                }
                graphics.setColor(constantTable[2]);
                graphics.fillRect(constantTable[2], constantTable[2], screenWidth2, constantTable[30]);
                TextRenderer2.smallFont.drawText(graphics, StringConstants.textLabelKey, labelScrollX + constantTable[39],
                        constantTable[21], constantTable[2]);
                graphics.drawImage(background, constantTable[2], constantTable[2], constantTable[2]);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears idle and arms idleAllowed, so the next tick() that runs calls resetGame.
     */
    public final void resetIdle() {
        idle = constantTable[2] != 0;
        this.idleAllowed = constantTable[0] != 0;
    }

    /**
     * The single button is placed at screenWidth2 divided by constantTable[1] minus
     * constantTable[49] horizontally, and at screenHeight minus constantTable[51] vertically.
     */
    public static void showMessageDialog(String text, int action, Object arg) {
        messageBus.setText(text, (MenuItem2) null,
                new MenuItem2(StringConstants.singleButtonLabel, instance, action, null,
                screenWidth2 / constantTable[1] - constantTable[49], screenHeight - constantTable[51]),
                (MenuItem2) null);
        activeLayer = messageBus;
    }

    /**
     * Decrements flashTimer only while flashActive is set. flashActive is cleared on the call that
     * takes the timer below zero.
     */
    public static void updateFlash() {
        if (isNonZero(flashActive ? 1 : 0) && isNegative(flashTimer -= constantTable[0])) {
            flashActive = constantTable[2] != 0;
        }
    }

    /**
     * Picks one of three branches. fullMode wins over everything, then the cloud layers, and
     * otherwise a plain fill. Within the cloud path the first sceneState range that matches is
     * used, and no layers are drawn when none matches.
     */
    public static void render(ScaledCanvas4 g) {
        if (isNonZero(fullMode ? 1 : 0)) {
            // Blinking full-screen fill
            if (greaterThan(frameCounter % constantTable[22], constantTable[23])) {
                g.setColor(constantTable[24]);
            } else {
                g.setColor(constantTable[2]);
            }
            // The fill covers the whole view, so no layer is drawn in this mode.
            g.fillRect(constantTable[2], constantTable[2], World.baseX, World.viewHeight);
        } else if (isNonZero(cloudsEnabled ? 1 : 0) && isFalse(assetsPending ? 1 : 0)
                && isNotNull(cloudImages)) {
            g.setColor(skyColor);
            // Only the band down to skyHeight is cleared here. The tiled rows below are
            // expected to cover the rest.
            g.fillRect(constantTable[2], constantTable[2], World.baseX, skyHeight);

            // Layers are drawn back to front. The slot constantTable[2] and constantTable[0] rows
            // come first, then the constantTable[21] row, the sun and the cloud sprites, and
            // finally the constantTable[1] row on top.
            if (isNonNegative(sceneState) && lessOrEqual(sceneState, constantTable[0])) {
                // Each layer scrolls with the timer and wraps by its tile width
                if (isNotNull(cloudImages[constantTable[2]])) {
                    // Tiles start at minus the scroll remainder and advance by 24 until they pass
                    // World.baseX. For example, a remainder of 10 puts tiles at -10, 14, 38 and so
                    // on, so the row scrolls smoothly and repeats with every tile.
                    int x = -((World.cameraX >> constantTable[0]) % constantTable[25]);

                    while (lessThan(x, World.baseX)) {
                        g.drawImage(cloudImages[constantTable[2]], x, layer0Y, constantTable[2]);
                        x += 24;
                    }
                }

                if (isNotNull(cloudImages[constantTable[0]])) {
                    int x = -((World.cameraX >> constantTable[1]) % constantTable[25]);

                    while (lessThan(x, World.baseX)) {
                        g.drawImage(cloudImages[constantTable[0]], x, layer1Y, constantTable[2]);
                        x += 24;
                    }
                }

                if (isNotNull(cloudImages[constantTable[21]])) {
                    int x = -((World.cameraX >> constantTable[26]) % constantTable[27]);

                    while (lessThan(x, World.baseX)) {
                        g.drawImage(cloudImages[constantTable[21]], x, layer3Y, constantTable[2]);
                        x += 64;
                    }
                }

                if (isNotNull(sunImage)) {
                    g.drawImage(sunImage, sunX, sunY, constantTable[21]);
                }

                if (isNotNull(cloudImage)) {
                    // cloudXPositions and cloudYPositions must hold at least constantTable[1] entries.
                    for (int i = constantTable[2]; lessThan(i, constantTable[1]); i++) {
                        g.drawImage(cloudImage, cloudXPositions[i], cloudYPositions[i], constantTable[21]);
                    }
                }

                if (isNotNull(cloudImages[constantTable[1]])) {
                    int x = -((World.cameraX >> constantTable[21]) % constantTable[28]);

                    while (lessThan(x, World.baseX)) {
                        g.drawImage(cloudImages[constantTable[1]], x, layer2Y, constantTable[2]);
                        x += 192;
                    }
                }
            } else if (greaterOrEqual(sceneState, constantTable[1]) && lessOrEqual(sceneState, constantTable[29])) {
                // In this sceneState range the scroll shifts and tile widths come from layerShifts
                // and cloudWidths rather than from fixed numbers.
                if (isNotNull(sunImage)) {
                    g.drawImage(sunImage, sunX, sunY, constantTable[21]);
                }

                if (isNotNull(cloudImage)) {
                    // cloudYPositions must be at least as long as cloudXPositions, because both are
                    // indexed by the same i.
                    for (int i = constantTable[2]; lessThan(i, cloudXPositions.length); i++) {
                        g.drawImage(cloudImage, cloudXPositions[i], cloudYPositions[i], constantTable[21]);
                    }
                }

                // When sceneState is exactly constantTable[1], only the border and the sprites
                // are drawn.
                if (notEquals(sceneState, constantTable[1])) {
                    if (isNotNull(cloudImages[constantTable[21]])) {
                        // Each layer's shift and tile width come from layerShifts and
                        // cloudWidths. A cloudWidths entry of 0 throws on the modulus, and a
                        // negative one never lets the loop end.
                        int x = -((World.cameraX >> layerShifts[constantTable[21]])
                                % cloudWidths[constantTable[21]]);

                        while (lessThan(x, World.baseX)) {
                            g.drawImage(cloudImages[constantTable[21]], x, layer3Y, constantTable[2]);
                            x += cloudWidths[constantTable[21]];
                        }
                    }

                    if (isNotNull(cloudImages[constantTable[1]])) {
                        int x = -((World.cameraX >> layerShifts[constantTable[1]])
                                % cloudWidths[constantTable[1]]);

                        while (lessThan(x, World.baseX)) {
                            g.drawImage(cloudImages[constantTable[1]], x, layer2Y, constantTable[2]);
                            x += cloudWidths[constantTable[1]];
                        }
                    }

                    if (isNotNull(cloudImages[constantTable[0]])) {
                        int x = -((World.cameraX >> layerShifts[constantTable[0]])
                                % cloudWidths[constantTable[0]]);

                        while (lessThan(x, World.baseX)) {
                            g.drawImage(cloudImages[constantTable[0]], x, stackedLayer1Y, constantTable[2]);
                            x += cloudWidths[constantTable[0]];
                        }
                    }

                    if (isNotNull(cloudImages[constantTable[2]])) {
                        int x = -((World.cameraX >> layerShifts[constantTable[2]])
                                % cloudWidths[constantTable[2]]);

                        while (lessThan(x, World.baseX)) {
                            g.drawImage(cloudImages[constantTable[2]], x, stackedLayer0Y, constantTable[2]);
                            x += cloudWidths[constantTable[2]];
                        }
                    }
                }
            } else if (greaterOrEqual(sceneState, constantTable[23]) && lessOrEqual(sceneState, constantTable[30])) {
                // This range repaints the full view in skyColor first, covering the partial fill
                // drawn down to skyHeight above.
                g.setColor(skyColor);
                g.fillRect(constantTable[2], constantTable[2], World.baseX, World.viewHeight);

                if (notEquals(sceneState, constantTable[31]) && isNotNull(cloudImages[constantTable[21]])) {
                    int x = -((World.cameraX >> layerShifts[constantTable[21]])
                            % cloudWidths[constantTable[21]]);

                    while (lessThan(x, World.baseX)) {
                        if (notEquals(sceneState, constantTable[32]) && notEquals(sceneState, constantTable[33])) {
                            g.drawImage(cloudImages[constantTable[21]], x, layer3Y, constantTable[2]);
                        } else {
                            // Aligned to the bottom edge of the screen
                            g.drawImage(cloudImages[constantTable[21]], x,
                                    World.viewHeight - ScaledCanvas4.heightOf(cloudImages[constantTable[21]]),
                                    constantTable[2]);
                        }

                        x += cloudWidths[constantTable[21]];
                    }
                }

                // The slot constantTable[1] layer is skipped entirely for the three states
                // constantTable[31], constantTable[32] and constantTable[33].
                if (notEquals(sceneState, constantTable[31]) && notEquals(sceneState, constantTable[32])
                        && notEquals(sceneState, constantTable[33]) && isNotNull(cloudImages[constantTable[1]])) {
                    // In this state the layer is drawn once, not tiled, against the right screen edge.
                    if (sameInt(Mode.current, constantTable[34])) {
                        g.drawImage(cloudImages[constantTable[1]], World.baseX - cloudWidths[constantTable[1]], layer2Y, constantTable[2]);
                    } else {
                        int x = -((World.cameraX >> layerShifts[constantTable[1]])
                                % cloudWidths[constantTable[1]]);

                        while (lessThan(x, World.baseX)) {
                            // For this one sceneState value the row is drawn lower, by
                            // constantTable[33].
                            if (sameInt(sceneState, constantTable[35])) {
                                g.drawImage(cloudImages[constantTable[1]], x, layer2Y + constantTable[33],
                                        constantTable[2]);
                            } else {
                                g.drawImage(cloudImages[constantTable[1]], x, layer2Y, constantTable[2]);
                            }

                            x += cloudWidths[constantTable[1]];
                        }
                    }
                }

                if (notEquals(sceneState, constantTable[32]) && notEquals(sceneState, constantTable[33])
                        && isNotNull(cloudImages[constantTable[0]])
                        && notEquals(Mode.current, constantTable[36])) {
                    int x = -((World.cameraX >> layerShifts[constantTable[0]])
                            % cloudWidths[constantTable[0]]);

                    while (lessThan(x, World.baseX)) {
                        g.drawImage(cloudImages[constantTable[0]], x, stackedLayer1Y, constantTable[2]);
                        x += cloudWidths[constantTable[0]];
                    }
                }

                // The fill comes before the layer drawn at stackedLayer0Y, so that layer stays on top
                // of it.
                if (!notEquals(Mode.current, constantTable[34])
                        || sameInt(Mode.current, constantTable[37])) {
                    // Fills with colour constantTable[38] from constantTable[39] below
                    // stackedLayer0Y down to the bottom of the view.
                    g.setColor(constantTable[38]);
                    g.fillRect(constantTable[2], stackedLayer0Y + constantTable[39], World.baseX, World.viewHeight);
                }

                if (isNotNull(cloudImages[constantTable[2]])) {
                    int x = -((World.cameraX >> layerShifts[constantTable[2]])
                            % cloudWidths[constantTable[2]]);

                    while (lessThan(x, World.baseX)) {
                        g.drawImage(cloudImages[constantTable[2]], x, stackedLayer0Y, constantTable[2]);
                        x += cloudWidths[constantTable[2]];
                    }
                }

                if (isNotNull(cloudImage)) {
                    // For these two sceneState values the sprites are raised by
                    // constantTable[41].
                    if (notEquals(sceneState, constantTable[40]) && notEquals(sceneState, constantTable[4])) {
                        for (int i = constantTable[2]; lessThan(i, constantTable[1]); i++) {
                            g.drawImage(cloudImage, cloudXPositions[i], cloudYPositions[i], constantTable[21]);
                        }
                    } else {
                        for (int i = constantTable[2]; lessThan(i, constantTable[1]); i++) {
                            g.drawImage(cloudImage, cloudXPositions[i], cloudYPositions[i] - constantTable[41],
                                    constantTable[21]);
                        }
                    }
                }
            }
        } else {
            // Reached when clouds are disabled, assets are pending or cloudImages is null. Only
            // the sky colour is drawn.
            g.setColor(skyColor);
            g.fillRect(constantTable[2], constantTable[2], World.baseX, World.viewHeight);
        }

    }

  private static boolean isFalse(int v) {
    return v == 0;
  }

  // Claims a free static slot (the first if its marker is set, else the second) and stores the values.
  public static boolean reserveSlot(int x, int y) {
    // Nothing can be reserved while assetsPending is set, because loadFrames allocates the slot
    // arrays only while it is clear.
    if (isNonZero(BackgroundScene.assetsPending ? 1 : 0))
      return constantTable[2] != 0;
    int i = 0;
    if (sameInt(BackgroundScene.slotFrames[constantTable[2]], constantTable[7]))
      i = constantTable[2];
    else
      i = constantTable[0];
    // Example: if the first slot is busy and the second is free, the second is claimed and the low
    // bit of constantTable[0] is returned. If both are busy, the second slot fails this test and
    // nothing changes.
    if (notEquals(BackgroundScene.slotFrames[i], constantTable[7]))
      return constantTable[2] != 0;
    BackgroundScene.slotFrames[i] = constantTable[2];
    BackgroundScene.slotXPositions[i] = x;
    BackgroundScene.slotYPositions[i] = y;
    return constantTable[0] != 0;
  }

  public static boolean intersects(int x, int width, int y, int height) {
    // Adding the camera offset moves the pointer into world coordinates, so x and y here are world
    // positions. The parameters come in the order x, width, y, height, unlike the other hit tests.
    int pointerX = BackgroundScene.pointerX + World.cameraX;
    int pointerY = World.cameraY + BackgroundScene.pointerY;
    // The hit test runs only when pointerDown or pointerUp is set. Otherwise the result comes from
    // constantTable[2].
    if (isFalse(BackgroundScene.pointerDown ? 1 : 0) && isFalse(BackgroundScene.pointerUp ? 1 : 0))
      return constantTable[2] != 0;
    // x + width and y + height are plain int sums and wrap on overflow.
    if (greaterOrEqual(pointerX, x) && lessOrEqual(pointerX, x + width) && greaterOrEqual(pointerY, y) && lessOrEqual(pointerY, y + height))
      return (constantTable[0] & 1) != 0;
    return (constantTable[2] & 1) != 0;
  }

  public static void startGame() {
    // An expired entry for the last host shows its display name instead of connecting. A negative
    // index skips that check, and the client connects.
    int i = IpListLoader.indexOfName(NetworkClient.lastHost);
    if (isNonNegative(i) && isNonZero(IpListLoader.isExpired(i) ? 1 : 0)) {
      BackgroundScene.showText(IpListLoader.ipEntryDisplayNames[i]);
      return;
    }
    NetworkClient.getInstance().connect(NetworkClient.lastHost, NetworkClient.lastPort);
  }

  /**
   * Reads the screen metrics and flags before creating messageBus and publishing instance. It
   * loads images only when assetsPending is clear, then reads the saved lowGraphic and analogPad
   * settings.
   */
  public BackgroundScene() {
    BackgroundScene.startTime = System.currentTimeMillis();
    IpListLoader.loadFromHq();
    ScaledScreen.instance.setSelected(constantTable[0] != 0);
    ScaledScreen.instance.setTarget(this);
    BackgroundScene.screenWidth2 = ScaledScreen.instance.getScaledWidth();
    BackgroundScene.screenHeight = ScaledScreen.instance.getAvailable();
    BackgroundScene.centerX = BackgroundScene.screenWidth2 / constantTable[1];
    BackgroundScene.centerY = BackgroundScene.screenHeight / constantTable[1];
    BackgroundScene.cheatsEnabled = RemoteConfig.flags[constantTable[2]];
    initFlags();
    BackgroundScene.messageBus = new TextBlock3();
    // Screens no taller than constantTable[3] get a different GuiDrawHelper edge offset and
    // GameScreen11 soft-key height.
    if (lessOrEqual(BackgroundScene.screenHeight, constantTable[3])) {
      GuiDrawHelper.edgeOffset = constantTable[4];
      GameScreen11.softKeyHeight = constantTable[5];
    }
    BackgroundScene.inputHandler = new Object();
    BackgroundScene.instance = this;
    System.gc();
    BackgroundScene.mapLoader = new GuiDrawHelper();
    if (isFalse(BackgroundScene.assetsPending ? 1 : 0)) {
      if (isNull(BackgroundScene.catImages)) {
        // Builds constantTable[1] rows of constantTable[6] frames each, named "/e/d" followed by
        // the row and column digits, so row 1 column 2 loads "/e/d12.png". The null check means a
        // later constructor reuses the same array.
        BackgroundScene.catImages = new Bitmap[constantTable[1]][constantTable[6]];
        for (int i = constantTable[2]; lessThan(i, constantTable[1]); i++)
          for (int j = constantTable[2]; lessThan(j, constantTable[6]); j++)
            BackgroundScene.catImages[i][j] = loadImage(String.valueOf(new StringBuilder().append("/e/d")
                .append(i).append(j).append(".png")));
      }
      this.cellXPositions = new int[constantTable[1]];
      this.cellYPositions = new int[constantTable[1]];
      this.cellFrames = new int[constantTable[1]];
      // Both cells start at constantTable[7], the marker that updateOffsets and drawTiles treat as
      // idle.
      this.cellFrames[constantTable[2]] = this.cellFrames[constantTable[0]] = constantTable[7];
    }
    loadFrames();
    Mode.reset();
    BackgroundScene.activeSprite = loadImage("/u/f.png");
    if (isNonZero(BackgroundScene.hudVisible ? 1 : 0)) {
      for (int i = constantTable[2]; lessThan(i, constantTable[1]); i++)
        BackgroundScene.bodyImages[i] = loadImage(String.valueOf(new StringBuilder().append("/hd/bd")
            .append(i).append(".png")));
      // bonusCount and retryCount take the width and height of the first body image.
      BackgroundScene.bonusCount = ScaledCanvas4.widthOf(BackgroundScene.bodyImages[constantTable[2]]);
      BackgroundScene.retryCount = ScaledCanvas4.heightOf(BackgroundScene.bodyImages[constantTable[2]]);
      ScaledCanvas4.widthOf(BackgroundScene.bodyImages[constantTable[0]]);
      ScaledCanvas4.heightOf(BackgroundScene.bodyImages[constantTable[0]]);
    } else if (sameInt(DataStore.readByte("lowGraphic"), constantTable[0])) {
      // Reached only without the HUD. A saved lowGraphic byte equal to constantTable[0] replaces
      // assetsPending with a RemoteConfig flag, after the image loads above have already used the
      // earlier value.
      BackgroundScene.assetsPending = RemoteConfig.flags[constantTable[0]];
    }
    Painter4.prepare();
    if (isNonZero(ScaledScreen.instance.isReady() ? 1 : 0)) {
      new SyncVector4();
    }
    GameScreen11.resetState();
    AudioEngine.initSoundSetting();
    // active reflects whether the saved analogPad byte equals constantTable[0].
    BackgroundScene.active = ((sameInt(DataStore.readByte("analogPad"), constantTable[0]) ? constantTable[0]
        : constantTable[2]) & 1) != 0;
  }

  // Clears the latched state of the released key and marks it as handled.
  @Override
  protected final void keyReleased(int value) {
    // Cleared on every release, including for codes the switch does not handle.
    BackgroundScene.lastInputCode = constantTable[2];
    switch (value) {
      case -39:
      case -2:
        BackgroundScene.keyLatchState[constantTable[31]] = constantTable[2] != 0;
        return;
      case -38:
      case -1:
        BackgroundScene.keyLatchState[constantTable[1]] = constantTable[2] != 0;
        return;
      case -7:
      case -22:
        BackgroundScene.keyLatchState[constantTable[40]] = constantTable[2] != 0;
        BackgroundScene.keyPressedState[constantTable[40]] = constantTable[0] != 0;
        return;
      case -6:
      case -21:
        BackgroundScene.keyLatchState[constantTable[33]] = constantTable[2] != 0;
        BackgroundScene.keyPressedState[constantTable[33]] = constantTable[0] != 0;
        return;
      case 10:
      case -5:
        BackgroundScene.keyLatchState[constantTable[6]] = constantTable[2] != 0;
        BackgroundScene.keyPressedState[constantTable[6]] = constantTable[0] != 0;
        return;
      case -4:
        BackgroundScene.keyLatchState[constantTable[29]] = constantTable[2] != 0;
        return;
      case -3:
        BackgroundScene.keyLatchState[constantTable[26]] = constantTable[2] != 0;
        return;
      case 35:
        BackgroundScene.keyLatchState[constantTable[32]] = constantTable[2] != 0;
        BackgroundScene.keyPressedState[constantTable[32]] = constantTable[0] != 0;
        return;
      case 42:
        BackgroundScene.keyLatchState[constantTable[22]] = constantTable[2] != 0;
        BackgroundScene.keyPressedState[constantTable[22]] = constantTable[0] != 0;
        return;
      case 48:
        BackgroundScene.keyLatchState[constantTable[2]] = constantTable[2] != 0;
        BackgroundScene.keyPressedState[constantTable[2]] = constantTable[0] != 0;
        return;
      case 49:
        // Codes 49–54 and 56 only act while currentMode is World.primaryMode, paused is set
        // and the InputOverlay is disabled. Codes 48, 55 and 57 always act.
        if (isSameReference(BackgroundScene.currentMode, World.primaryMode)
            && isNonZero(BackgroundScene.paused ? 1 : 0) && isFalse(PeriodicNotifier.getInstance().active ? 1 : 0)) {
          BackgroundScene.keyLatchState[constantTable[0]] = constantTable[2] != 0;
          BackgroundScene.keyPressedState[constantTable[0]] = constantTable[0] != 0;
        }
        return;
      case 50:
        // Unlike keyPressed, release does not test World.modeLocked, so a key latched before the
        // lock is still cleared here.
        if (isSameReference(BackgroundScene.currentMode, World.primaryMode)
            && isNonZero(BackgroundScene.paused ? 1 : 0) && isFalse(PeriodicNotifier.getInstance().active ? 1 : 0)) {
          BackgroundScene.keyLatchState[constantTable[1]] = constantTable[2] != 0;
          BackgroundScene.keyPressedState[constantTable[1]] = constantTable[0] != 0;
        }
        return;
      case 51:
        if (isSameReference(BackgroundScene.currentMode, World.primaryMode)
            && isNonZero(BackgroundScene.paused ? 1 : 0) && isFalse(PeriodicNotifier.getInstance().active ? 1 : 0)) {
          BackgroundScene.keyLatchState[constantTable[21]] = constantTable[2] != 0;
          BackgroundScene.keyPressedState[constantTable[21]] = constantTable[0] != 0;
        }
        return;
      case 52:
        if (isSameReference(BackgroundScene.currentMode, World.primaryMode)
            && isNonZero(BackgroundScene.paused ? 1 : 0) && isFalse(PeriodicNotifier.getInstance().active ? 1 : 0)) {
          BackgroundScene.keyLatchState[constantTable[26]] = constantTable[2] != 0;
          BackgroundScene.keyPressedState[constantTable[26]] = constantTable[0] != 0;
        }
        return;
      case 53:
        if (isSameReference(BackgroundScene.currentMode, World.primaryMode)
            && isNonZero(BackgroundScene.paused ? 1 : 0) && isFalse(PeriodicNotifier.getInstance().active ? 1 : 0)) {
          BackgroundScene.keyLatchState[constantTable[6]] = constantTable[2] != 0;
          BackgroundScene.keyPressedState[constantTable[6]] = constantTable[0] != 0;
        }
      // Case 53 falls through to default, which only returns, so it ends like the other cases.
      default:
        return;
      case 54:
        if (isSameReference(BackgroundScene.currentMode, World.primaryMode)
            && isNonZero(BackgroundScene.paused ? 1 : 0) && isFalse(PeriodicNotifier.getInstance().active ? 1 : 0)) {
          BackgroundScene.keyLatchState[constantTable[29]] = constantTable[2] != 0;
          BackgroundScene.keyPressedState[constantTable[29]] = constantTable[0] != 0;
        }
        return;
      case 55:
        BackgroundScene.keyLatchState[constantTable[23]] = constantTable[2] != 0;
        BackgroundScene.keyPressedState[constantTable[23]] = constantTable[0] != 0;
        return;
      case 56:
        if (isSameReference(BackgroundScene.currentMode, World.primaryMode)
            && isNonZero(BackgroundScene.paused ? 1 : 0) && isFalse(PeriodicNotifier.getInstance().active ? 1 : 0)) {
          BackgroundScene.keyLatchState[constantTable[31]] = constantTable[2] != 0;
          BackgroundScene.keyPressedState[constantTable[31]] = constantTable[0] != 0;
        }
        return;
      case 57:
        BackgroundScene.keyLatchState[constantTable[43]] = constantTable[2] != 0;
        BackgroundScene.keyPressedState[constantTable[43]] = constantTable[0] != 0;
        return;
    }
  }

  /**
   * Draws each cell that is not idle at its own position, using frame cellFrames[idx] from that
   * cell's row of catImages. Cells whose position fails the two-argument isInsideBounds are
   * skipped.
   */
  public final void drawTiles(ScaledCanvas4 g) {
    if (isFalse(BackgroundScene.assetsPending ? 1 : 0))
      for (int idx = constantTable[2]; lessThan(idx, constantTable[1]); idx++)
        if (notEquals(this.cellFrames[idx], constantTable[7])
            && isNonZero(isInsideBounds(this.cellXPositions[idx], this.cellYPositions[idx]) ? 1 : 0))
          g.drawImage(BackgroundScene.catImages[idx][this.cellFrames[idx]], this.cellXPositions[idx],
              this.cellYPositions[idx], constantTable[21]);
  }

  /**
   * A selector equal to constantTable[0] picks the first cell, and any other value picks the
   * second. A busy cell is not overwritten, and the call then reports failure through
   * constantTable[2].
   */
  public final boolean reserveSlotAt(int selector, int x, int y) {
    if (isNonZero(BackgroundScene.assetsPending ? 1 : 0))
      return constantTable[2] != 0;
    int i = 0;
    if (sameInt(selector, constantTable[0]))
      i = constantTable[2];
    else
      i = constantTable[0];
    if (notEquals(this.cellFrames[i], constantTable[7]))
      return constantTable[2] != 0;
    this.cellFrames[i] = constantTable[2];
    this.cellXPositions[i] = x;
    this.cellYPositions[i] = y;
    return constantTable[0] != 0;
  }

    // Tests whether the scroller's offset point lies inside the given rectangle (edges included).
    public static boolean overlapsRect(final int x, final int y, final int width, final int height, final Scroller3 scroller) {
        // The tested point is the scroller's position shifted by pointerX and pointerY. Changing
        // either static moves every test.
        final int pointX = BackgroundScene.pointerX + scroller.anchorY;
        // The x coordinate adds scroller.anchorY and the y coordinate adds scroller.scrollY, each
        // to the stored pointer position.
        final int pointY = scroller.scrollY + BackgroundScene.pointerY;
        // When pointerDown and pointerUp both pass isZero, the rectangle is never consulted, and the
        // flag in constantTable[2] is returned directly.
        if (isFalse(BackgroundScene.pointerDown ? 1 : 0) && isFalse(BackgroundScene.pointerUp ? 1 : 0)) {
            return BackgroundScene.constantTable[2] != 0;
        }
        int result;
        if (greaterOrEqual(pointX, x) && lessOrEqual(pointX, x + width) && greaterOrEqual(pointY, y) && lessOrEqual(pointY, y + height)) {
            result = BackgroundScene.constantTable[0];
            "".length();
            if (" ".length() < 0) {
                return ((0xf5 ^ 0xa9) & ~(0x24 ^ 0x78) & 1) != 0;
            }
        }
        else {
            result = BackgroundScene.constantTable[2];
        }
        return (result & 1) != 0;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    /**
     * x must lie between World.baseX and World.baseX + World.margin, and y between World.tileCount
     * and World.tileCount + World.originX + constantTable[42], all inclusive. The early returns
     * reject points outside those bounds.
     */
    public static boolean isInsideBounds(final int x, final int y) {
        if (lessThan(x, World.baseX)) {
            return BackgroundScene.constantTable[2] != 0;
        }
        if (greaterThan(x, World.baseX + World.margin)) {
            return BackgroundScene.constantTable[2] != 0;
        }
        if (lessThan(y, World.tileCount)) {
            return BackgroundScene.constantTable[2] != 0;
        }
        int result;
        if (lessOrEqual(y, World.tileCount + World.originX + BackgroundScene.constantTable[42])) {
            result = BackgroundScene.constantTable[0];
            "".length();
            if (-"  ".length() >= 0) {
                return ("  ".length() & ("  ".length() ^ -" ".length()) & 1) != 0;
            }
        }
        else {
            result = BackgroundScene.constantTable[2];
        }
        return (result & 1) != 0;
    }
    
    /**
     * Loads constantTable[21] images named "/e/w" followed by the index, and allocates the two
     * reservable slots. Nothing here runs while assetsPending is set.
     */
    private static void loadFrames() {
        if (isFalse(BackgroundScene.assetsPending ? 1 : 0)) {
            frames = new Bitmap[BackgroundScene.constantTable[21]];
            for (int i = BackgroundScene.constantTable[2]; lessThan(i, BackgroundScene.constantTable[21]); ++i) {
                frames[i] = loadImage(String.valueOf(new StringBuilder("/e/w").append(i).append(".png")));
            }
            slotXPositions = new int[BackgroundScene.constantTable[1]];
            slotYPositions = new int[BackgroundScene.constantTable[1]];
            slotFrames = new int[BackgroundScene.constantTable[1]];
            // Both slots of slotFrames start at -1 (constantTable[7]).
            slotFrames[BackgroundScene.constantTable[2]] = (slotFrames[BackgroundScene.constantTable[0]] = BackgroundScene.constantTable[7]);
        }
    }
    
    /**
     * Does nothing when isNull reports no ScaledScreen.instance. No metrics are read and nothing is
     * logged in that case.
     */
    public static void initLevelMetrics() {
        if (isNull(ScaledScreen.instance)) {
            return;
        }
        BackgroundScene.screenWidth2 = ScaledScreen.instance.getScaledWidth();
        BackgroundScene.screenHeight = ScaledScreen.instance.getAvailable();
        // Integer division by 2 halves the scroll values, e.g. a scroll X of 481 gives a
        // centerX of 240.
        BackgroundScene.centerX = BackgroundScene.screenWidth2 / BackgroundScene.constantTable[1];
        BackgroundScene.centerY = BackgroundScene.screenHeight / BackgroundScene.constantTable[1];
        initFlags();
        try {
            World.load();
            "".length();
            if (((0x2f ^ 0x3c) & ~(0x14 ^ 7)) != 0) {
                return;
            }
        }
        catch (Throwable e) {
            // a failed registry setup is ignored; the metrics are logged anyway
        }
        // Labels from RemoteConfig.keys alternate with the current width, height, scale, flags,
        // World.margin and World.originX in the printed line.
        Console.print(String.valueOf(new StringBuilder().append(RemoteConfig.keys[BackgroundScene.constantTable[8]]).append(BackgroundScene.screenWidth2).append(RemoteConfig.keys[BackgroundScene.constantTable[9]]).append(BackgroundScene.screenHeight).append(RemoteConfig.keys[BackgroundScene.constantTable[10]]).append(ScaledCanvas4.scale).append(RemoteConfig.keys[BackgroundScene.constantTable[11]]).append(BackgroundScene.hudVisible).append(RemoteConfig.keys[BackgroundScene.constantTable[12]]).append(BackgroundScene.displayOption).append(RemoteConfig.keys[BackgroundScene.constantTable[13]]).append(BackgroundScene.debug).append(RemoteConfig.keys[BackgroundScene.constantTable[14]]).append(BackgroundScene.renderOption).append(RemoteConfig.keys[BackgroundScene.constantTable[15]]).append(World.margin).append(RemoteConfig.keys[BackgroundScene.constantTable[16]]).append(World.originX)));
    }
    
    /**
     * Fills the 74-entry table that nearly every member here indexes. The static block calls it
     * before anything else, so no static code may read constantTable before this runs.
     */
    private static void initConstants() {
        (BackgroundScene.constantTable = new int[74])[0] = " ".length();
        BackgroundScene.constantTable[1] = "  ".length();
        BackgroundScene.constantTable[2] = (0x48 ^ 0x13) & ~(0xc4 ^ 0x9f);
        BackgroundScene.constantTable[3] = (0x64 ^ 0x70) + (0x34 ^ 0x6c) - -(0x9b ^ 0x90) + (0x67 ^ 0x4e);
        BackgroundScene.constantTable[4] = 0x5e ^ 0x51;
        BackgroundScene.constantTable[5] = 67 + 42 - 11 + 63 ^ 148 + 104 - 114 + 38;
        BackgroundScene.constantTable[6] = 0xe3 ^ 0x89 ^ (0x5b ^ 0x34);
        BackgroundScene.constantTable[7] = -" ".length();
        BackgroundScene.constantTable[8] = ~0x7811 & 0x79f5;
        BackgroundScene.constantTable[9] = (0x60 ^ 0x64) + (0xe8 ^ 0x8b) - (0xb9 ^ 0x90) + (0xdd ^ 0xac);
        BackgroundScene.constantTable[10] = ~0x6212 & 0x63f7;
        BackgroundScene.constantTable[11] = ~0xc09 & 0xdef;
        BackgroundScene.constantTable[12] = ~0x4a18 & 0x4bff;
        BackgroundScene.constantTable[13] = -(~0x41a8 & 0x7fac) & (~0x4010 & 0x7ffb);
        BackgroundScene.constantTable[14] = ~0x3c16 & 0x3dff;
        BackgroundScene.constantTable[15] = ~0x3604 & 0x37ee;
        BackgroundScene.constantTable[16] = ~0x5410 & 0x55fb;
        BackgroundScene.constantTable[17] = 140 + 10 - 113 + 179 + (0xdc ^ 0x90) - (182 + 108 - 112 + 66) + (52 + 167 - 177 + 150);
        BackgroundScene.constantTable[18] = -(~0x49d8 & 0x6ffd) & (~0x5003 & 0x7767);
        BackgroundScene.constantTable[19] = ~0x5866 & 0x7f76;
        BackgroundScene.constantTable[20] = 192 + 29 - 111 + 104 ^ 93 + 151 - 104 + 38;
        BackgroundScene.constantTable[21] = "   ".length();
        BackgroundScene.constantTable[22] = 0x49 ^ 0x43;
        BackgroundScene.constantTable[23] = 0x54 ^ 0x53;
        BackgroundScene.constantTable[24] = -" ".length() & (~0 & 0xffffff);
        BackgroundScene.constantTable[25] = 0x7f ^ 0x67;
        BackgroundScene.constantTable[26] = 44 + 169 - 104 + 87 ^ 97 + 49 - 132 + 178;
        BackgroundScene.constantTable[27] = 0x4a ^ 0xa;
        BackgroundScene.constantTable[28] = 52 + 13 - 31 + 158;
        BackgroundScene.constantTable[29] = 0x33 ^ 0x35;
        BackgroundScene.constantTable[30] = 0x9b ^ 0x8b;
        BackgroundScene.constantTable[31] = 0x91 ^ 0x99;
        BackgroundScene.constantTable[32] = 122 + 42 - 28 + 32 ^ 65 + 152 - 55 + 1;
        BackgroundScene.constantTable[33] = 0x6e ^ 0x4f ^ (0x69 ^ 0x44);
        BackgroundScene.constantTable[34] = 0x59 ^ 0x74;
        BackgroundScene.constantTable[35] = 76 + 83 - 22 + 13 ^ 137 + 103 - 150 + 62;
        BackgroundScene.constantTable[36] = 10 + 3 - -103 + 21 ^ 150 + 74 - 116 + 81;
        BackgroundScene.constantTable[37] = 97 + 80 - 68 + 37 ^ 115 + 98 - 115 + 67;
        BackgroundScene.constantTable[38] = -(~0x8d & 0x3fcf) & (~0xe & 0x113f4f);
        BackgroundScene.constantTable[39] = 6 ^ 0xe ^ (0x36 ^ 0x2a);
        BackgroundScene.constantTable[40] = 0xcf ^ 0xa1 ^ (6 ^ 0x65);
        BackgroundScene.constantTable[41] = 56 + 89 - 47 + 32;
        BackgroundScene.constantTable[42] = 0x62 ^ 0x70 ^ (0x5c ^ 0x50);
        BackgroundScene.constantTable[43] = 0x50 ^ 0x59;
        BackgroundScene.constantTable[44] = 42 + 82 - -26 + 29 ^ 12 + 137 - 90 + 113;
        BackgroundScene.constantTable[45] = 0xbe ^ 0x8d ^ (0xba ^ 0xb5);
        BackgroundScene.constantTable[46] = 0xb4 ^ 0xb8 ^ (0x2e ^ 0xa);
        BackgroundScene.constantTable[47] = 0x5f ^ 0x52 ^ (0x60 ^ 0x5d);
        BackgroundScene.constantTable[48] = 131 + 68 - 72 + 7 ^ 152 + 53 - 66 + 42;
        BackgroundScene.constantTable[49] = 82 + 68 - 41 + 32 ^ 107 + 42 - 145 + 170;
        BackgroundScene.constantTable[50] = 17 + 100 - 29 + 130 ^ 172 + 69 - 103 + 57;
        BackgroundScene.constantTable[51] = 0x56 ^ 0x64;
        BackgroundScene.constantTable[52] = 0x60 ^ 0x3b;
        BackgroundScene.constantTable[53] = 0xb0 ^ 0x89;
        BackgroundScene.constantTable[54] = 183 + 227 - 307 + 135 ^ 123 + 21 - 117 + 148;
        BackgroundScene.constantTable[55] = 0xdc ^ 0xa6;
        BackgroundScene.constantTable[56] = 0x14 ^ 0x34;
        BackgroundScene.constantTable[57] = ~0x1c03 & 0x1def;
        BackgroundScene.constantTable[58] = ~0x5812 & 0x59ff;
        BackgroundScene.constantTable[59] = -(~0x240 & 0x7370) & (~0x80 & 0x7fbf);
        BackgroundScene.constantTable[60] = -(~0x21ee & 0x7fff) & (~0x2000 & 0x7ffe);
        BackgroundScene.constantTable[61] = -(~0x61ae & 0x7fbf) & (~0x6000 & 0x7fff);
        BackgroundScene.constantTable[62] = -(-(~0x44a1 & 0x5ca5) & (~0x404 & 0x1dbf));
        BackgroundScene.constantTable[63] = ~0x5c00 & 0x5df4;
        BackgroundScene.constantTable[64] = ~0xd4c & 0x2ffe;
        BackgroundScene.constantTable[65] = -(~0x12a2 & 0x5bab) & (~0x42 & 0x6bfb);
        BackgroundScene.constantTable[66] = -(~0x2204 & 0x7b45) & (~0x404 & 0x7ff7);
        BackgroundScene.constantTable[67] = ~0x4a0b & 0x4bfb;
        BackgroundScene.constantTable[68] = ~0x505 & 0x27b5;
        BackgroundScene.constantTable[69] = -(~0x58f4 & 0x7cff) & (~0 & 0x17eff);
        BackgroundScene.constantTable[70] = ~0x6114 & 0xdef3d;
        BackgroundScene.constantTable[71] = ~0x1140 & 0x197df;
        BackgroundScene.constantTable[72] = ~0x30b0 & 0xdbef7;
        BackgroundScene.constantTable[73] = 49 + 24 - 41 + 98 ^ 25 + 110 - 116 + 148;
    }
    
    public static void setupScene() {
        // Arms messageBus with constantTable[63] ticks, StringConstants.emptyText and no buttons.
        // It then makes messageBus the active layer with its shadow flag written from
        // constantTable[0], so keys go to it instead of the mode.
        BackgroundScene.messageBus.ticksLeft = BackgroundScene.constantTable[63];
        BackgroundScene.messageBus.setText(StringConstants.emptyText, null, null, null);
        BackgroundScene.activeLayer = BackgroundScene.messageBus;
        BackgroundScene.messageBus.hasShadow = (BackgroundScene.constantTable[0] != 0);
    }

    // Settings and hooks the variant-5 screens use that no copy of this class holds. The flags
    // are plain state set by those screens.
    public static boolean gprsEnabled;
    public static int displayMode;
    public static boolean reviewMode;
    public static boolean padActive;
    public static boolean effectsEnabled;
    public static boolean passiveRegen;
    public static boolean frozen;
    public static boolean compactLog;

    /** Shows the login screen (the variant-5 main screen). */
    public static void openMainScreen() {
        loginScreen.activate();
    }

    /** Stand-in: the callers' hooks below have no body in any copy, so they do nothing. */
    public static void flushCommands() {
    }

    public static void prepareTransition() {
    }

    public static void startTransition() {
    }
}
