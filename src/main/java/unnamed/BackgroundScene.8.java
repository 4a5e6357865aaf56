package unnamed;

public final class BackgroundScene extends RenderSurface implements MessageListener, Runnable {

  public static Bitmap background;

  public static FontTable fontTable;

  public static SpriteBoard currentMode;

  public static AudioPlayer audioPlayer;

  public static EventQueue inputHandler;

  public static boolean active;

  public static long startTime;

  public static int lastInputCode;

  private int[] cellHeights;

  private int[] cellWidths;

  private int[] accelValues;

  public static int bonusCount;

  public static int retryCount;

  public static RenderQueue renderQueue;

  public static boolean debugMode;

  public static boolean hudVisible;

  /**
   * Every index, bound and boolean result in this class is read from this table, so it must be
   * filled before the constructor or any static method runs.
   */
  private static int[] constantTable;

  public static TextPanel3 messageBus;

  public static HudRenderer mapLoader;

  public static int frameLimit;

  public static int difficulty;

  public static int screenWidth2;

  public static int screenHeight;

  private static int[] frameTimes;

  private static int[] keyRepeatCounts;

  private static int[] columnMasks;

  public static boolean enabled;

  public static boolean cheatsEnabled;

  public static boolean assetsPending;

  public static boolean paused;

  public static boolean frameSkipped;

  public static int currentY;

  private static Bitmap activeSprite;

  public static Bitmap[] bodyImages;

  private static Bitmap[][] catImages;

  private static boolean[] keyPressedState;

  public static boolean[] keyLatchState;

  public static boolean disabled;

  public static int currentX;

  public static BackgroundScene instance;

  public static Bitmap overlayImage;

  private static int compareLong(long a, long b) {
    return a < b ? -1 : (a == b ? 0 : 1);
  }

  private static boolean isFalse(int v) {
    return v == 0;
  }

  // Claims a free static slot (the first if its marker is set, else the second) and stores the values.
  public static boolean reserveSlot(int width, int height) {
    // Nothing is reserved while assetsPending is set. Every failure returns the value derived from
    // constantTable[2], and success returns the one from constantTable[0].
    if (isNonZero(BackgroundScene.assetsPending ? 1 : 0))
      return constantTable[2] != 0;
    int i = 0;
    // Slot constantTable[2] is used when it still holds the free marker constantTable[7].
    // Otherwise slot constantTable[0] is tried, and the call fails if that one is taken too.
    if (sameInt(BackgroundScene.frameTimes[constantTable[2]], constantTable[7]))
      i = constantTable[2];
    else
      i = constantTable[0];
    if (notEquals(BackgroundScene.frameTimes[i], constantTable[7]))
      return constantTable[2] != 0;
    BackgroundScene.frameTimes[i] = constantTable[2];
    BackgroundScene.keyRepeatCounts[i] = width;
    BackgroundScene.columnMasks[i] = height;
    return constantTable[0] != 0;
  }

  public static boolean intersects(int label, int width, int height, int flags) {
    int i = BackgroundScene.currentY + ScreenState.baseOffsetX;
    int x = ScreenState.baseOffsetY + BackgroundScene.currentX;
    // The hit test runs only when debugMode or disabled is set. Otherwise the result comes from
    // constantTable[2].
    if (isFalse(BackgroundScene.debugMode ? 1 : 0) && isFalse(BackgroundScene.disabled ? 1 : 0))
      return constantTable[2] != 0;
    // label + width and height + flags are plain int sums and wrap on overflow.
    if (equalsInt(i, label) && lessOrEqual(i, label + width) && equalsInt(x, height) && lessOrEqual(x, height + flags))
      return (constantTable[0] & 1) != 0;
    return (constantTable[2] & 1) != 0;
  }

  public static void startGame() {
    int i = NameRegistry.indexOfName(NameRegistry.emptyString);
    // A negative index takes the command path, as does an entry for which isExpired reports false.
    if (isNonNegative(i) && isNonZero(NameRegistry.isExpired(i) ? 1 : 0)) {
      BackgroundScene.enterScene(NameRegistry.getDisplayName(i));
      return;
    }
    ActionDispatcher.getInstance().sendCommand(NameRegistry.emptyString, NameRegistry.defaultCount);
  }

  public BackgroundScene() {
    BackgroundScene.startTime = System.currentTimeMillis();
    NameRegistry.loadEntries();
    DisplayHost.instance.setEnabled(constantTable[0] != 0);
    DisplayHost.instance.setListener(this);
    BackgroundScene.screenWidth2 = DisplayHost.instance.getScrollX();
    BackgroundScene.screenHeight = DisplayHost.instance.getScrollY();
    // Integer division truncates, so a width of 240 with a divisor of 7 gives 34. The divisor
    // constantTable[1] must not be zero.
    BackgroundScene.frameLimit = BackgroundScene.screenWidth2 / constantTable[1];
    BackgroundScene.difficulty = BackgroundScene.screenHeight / constantTable[1];
    BackgroundScene.cheatsEnabled = RemoteConfig.flags[constantTable[2]];
    initFlags();
    BackgroundScene.messageBus = new TextPanel3();
    // Screens no taller than constantTable[3] get their own border colour and sprite limit.
    if (lessOrEqual(BackgroundScene.screenHeight, constantTable[3])) {
      HudRenderer.borderColor = constantTable[4];
      SpriteBoard.maxSprites = constantTable[5];
    }
    BackgroundScene.inputHandler = new EventQueue();
    BackgroundScene.instance = this;
    System.gc();
    BackgroundScene.mapLoader = new HudRenderer();
    if (isFalse(BackgroundScene.assetsPending ? 1 : 0)) {
      // Loaded once and shared by later instances, because the static array is only filled while
      // null. Names join both indices with no separator, so i = 1, j = 2 reads "/e/d12.png".
      if (isNull(BackgroundScene.catImages)) {
        BackgroundScene.catImages = new Bitmap[constantTable[1]][constantTable[6]];
        for (int i = constantTable[2]; lessThan(i, constantTable[1]); i++)
          for (int j = constantTable[2]; lessThan(j, constantTable[6]); j++)
            BackgroundScene.catImages[i][j] = loadResource(String.valueOf(new StringBuilder().append("/e/d")
                .append(i).append(j).append(".png")));
      }
      this.cellWidths = new int[constantTable[1]];
      this.cellHeights = new int[constantTable[1]];
      this.accelValues = new int[constantTable[1]];
      // Both slots start at the marker constantTable[7]. reserveSlotAt only claims a slot still
      // holding it, and drawTiles skips such slots.
      this.accelValues[constantTable[2]] = this.accelValues[constantTable[0]] = constantTable[7];
    }
    loadFrames();
    EffectManager.reset();
    BackgroundScene.activeSprite = loadResource("/u/f.png");
    if (isNonZero(BackgroundScene.hudVisible ? 1 : 0)) {
      // bodyImages is not allocated here, so it must already hold at least constantTable[1]
      // entries when hudVisible is set.
      for (int i = constantTable[2]; lessThan(i, constantTable[1]); i++)
        BackgroundScene.bodyImages[i] = loadResource(String.valueOf(new StringBuilder().append("/hd/bd")
            .append(i).append(".png")));
      BackgroundScene.bonusCount = Graphics.getImageHeight(BackgroundScene.bodyImages[constantTable[2]]);
      BackgroundScene.retryCount = Graphics.getImageWidth(BackgroundScene.bodyImages[constantTable[2]]);
      Graphics.getImageHeight(BackgroundScene.bodyImages[constantTable[0]]);
      Graphics.getImageWidth(BackgroundScene.bodyImages[constantTable[0]]);
    } else if (sameInt(Settings.readInt("lowGraphic"), constantTable[0])) {
      BackgroundScene.assetsPending = RemoteConfig.flags[constantTable[0]];
    }
    Preloader.prepare();
    if (isNonZero(DisplayHost.instance.isEnabled() ? 1 : 0)) {
      new SyncVector3();
    }
    SpriteBoard.resetDirection();
    SoundSettings.loadSoundSetting();
    BackgroundScene.active = ((sameInt(Settings.readInt("analogPad"), constantTable[0]) ? constantTable[0]
        : constantTable[2]) & 1) != 0;
  }

  // Clears the latched state of the released key and marks it as handled.
  @Override
  protected final void setAlpha(int value) {
    // Reset for every code, including ones no case handles.
    BackgroundScene.lastInputCode = constantTable[2];
    switch (value) {
      case -39:
      case -2:
        // Several codes share a slot: -39/-2 with 56, -38/-1 with 50, -3 with 52, -4 with 54, and
        // 10/-5 with 53. Releasing either code clears the same latch. The -39/-2, -38/-1, -4 and
        // -3 cases leave keyPressedState alone.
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
        // Codes 49–54 and 56 only act while currentMode is ScreenState.expectedMode, paused is set
        // and the InputOverlay is disabled. Codes 48, 55 and 57 always act.
        if (isSameReference(BackgroundScene.currentMode, ScreenState.expectedMode)
            && isNonZero(BackgroundScene.paused ? 1 : 0) && isFalse(InputOverlay.getInstance().enabled ? 1 : 0)) {
          BackgroundScene.keyLatchState[constantTable[0]] = constantTable[2] != 0;
          BackgroundScene.keyPressedState[constantTable[0]] = constantTable[0] != 0;
        }
        return;
      case 50:
        if (isSameReference(BackgroundScene.currentMode, ScreenState.expectedMode)
            && isNonZero(BackgroundScene.paused ? 1 : 0) && isFalse(InputOverlay.getInstance().enabled ? 1 : 0)) {
          BackgroundScene.keyLatchState[constantTable[1]] = constantTable[2] != 0;
          BackgroundScene.keyPressedState[constantTable[1]] = constantTable[0] != 0;
        }
        return;
      case 51:
        if (isSameReference(BackgroundScene.currentMode, ScreenState.expectedMode)
            && isNonZero(BackgroundScene.paused ? 1 : 0) && isFalse(InputOverlay.getInstance().enabled ? 1 : 0)) {
          BackgroundScene.keyLatchState[constantTable[21]] = constantTable[2] != 0;
          BackgroundScene.keyPressedState[constantTable[21]] = constantTable[0] != 0;
        }
        return;
      case 52:
        if (isSameReference(BackgroundScene.currentMode, ScreenState.expectedMode)
            && isNonZero(BackgroundScene.paused ? 1 : 0) && isFalse(InputOverlay.getInstance().enabled ? 1 : 0)) {
          BackgroundScene.keyLatchState[constantTable[26]] = constantTable[2] != 0;
          BackgroundScene.keyPressedState[constantTable[26]] = constantTable[0] != 0;
        }
        return;
      case 53:
        if (isSameReference(BackgroundScene.currentMode, ScreenState.expectedMode)
            && isNonZero(BackgroundScene.paused ? 1 : 0) && isFalse(InputOverlay.getInstance().enabled ? 1 : 0)) {
          BackgroundScene.keyLatchState[constantTable[6]] = constantTable[2] != 0;
          BackgroundScene.keyPressedState[constantTable[6]] = constantTable[0] != 0;
        }
      // Case 53 falls through to here, which only returns.
      default:
        return;
      case 54:
        if (isSameReference(BackgroundScene.currentMode, ScreenState.expectedMode)
            && isNonZero(BackgroundScene.paused ? 1 : 0) && isFalse(InputOverlay.getInstance().enabled ? 1 : 0)) {
          BackgroundScene.keyLatchState[constantTable[29]] = constantTable[2] != 0;
          BackgroundScene.keyPressedState[constantTable[29]] = constantTable[0] != 0;
        }
        return;
      case 55:
        BackgroundScene.keyLatchState[constantTable[23]] = constantTable[2] != 0;
        BackgroundScene.keyPressedState[constantTable[23]] = constantTable[0] != 0;
        return;
      case 56:
        if (isSameReference(BackgroundScene.currentMode, ScreenState.expectedMode)
            && isNonZero(BackgroundScene.paused ? 1 : 0) && isFalse(InputOverlay.getInstance().enabled ? 1 : 0)) {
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

  public final void drawTiles(Graphics g) {
    // catImages and the cell arrays are only built when assetsPending was false in the
    // constructor.
    if (isFalse(BackgroundScene.assetsPending ? 1 : 0))
      for (int idx = constantTable[2]; lessThan(idx, constantTable[1]); idx++)
        if (notEquals(this.accelValues[idx], constantTable[7])
            && isNonZero(isInsideBounds(this.cellWidths[idx], this.cellHeights[idx]) ? 1 : 0))
          g.drawImage(BackgroundScene.catImages[idx][this.accelValues[idx]], this.cellWidths[idx],
              this.cellHeights[idx], constantTable[21]);
  }

  /**
   * Same claim rule as reserveSlot, but on this instance's arrays. A selector equal to
   * constantTable[0] picks slot constantTable[2], and any other value picks slot constantTable[0].
   * The arrays exist only if assetsPending was false at construction, and this early return keeps
   * them untouched while it is set.
   */
  public final boolean reserveSlotAt(int selector, int width, int height) {
    if (isNonZero(BackgroundScene.assetsPending ? 1 : 0))
      return constantTable[2] != 0;
    int i = 0;
    if (sameInt(selector, constantTable[0]))
      i = constantTable[2];
    else
      i = constantTable[0];
    if (notEquals(this.accelValues[i], constantTable[7]))
      return constantTable[2] != 0;
    // Overwriting the free marker marks the slot taken. No method of this class writes the marker
    // back, so a claimed slot stays taken.
    this.accelValues[i] = constantTable[2];
    this.cellWidths[i] = width;
    this.cellHeights[i] = height;
    return constantTable[0] != 0;
  }

}
