package unnamed;

public final class BackgroundScene extends RenderSurface
   implements MessageListener, Runnable
{
  public static TileStrip renderQueue;
  public static LabelWidget commandPanel;
  public static DualTextPanel formPanel;
  public static KeyboardController activeLayer;
  public static TextPanel3 messageBus;
  public static long startTime;
  public static boolean disabled;
  public static boolean active;
  public static boolean debug;

  public static boolean assetsPending;

  public static boolean hudVisible;
  public static boolean flagA;

  public static BackgroundScene instance;
  private int[] cellWidths;
  private int[] cellHeights;
  private int[] accelValues;
  private static int[] spawnParamTable;

  public static int screenHeight;

  private static Bitmap cloudImage;
  private static Bitmap[] cloudImages;
  private static Bitmap cloudShadowImage;

  public static int screenWidth;

  public static int scaledWidth;

  public static int scaledHeight;

  public static LoginScreen2 audioPlayer;
  public static boolean initialized;

  private static int[] constantTable;

  public static int currentX;
  public static int currentY;
  public static int frameCount;
  public static int frameCount2;
  public static boolean paused;
  public static boolean pointerReleased;
  public static boolean hasOverlay;

  public static boolean flagB;

  public static boolean enabled;

  public final void initRunFlag()
  {
    this.flagD = (constantTable[0] != 0);
  }

  public final void updateOffsets()
  {
    int i;
    // Nothing moves while assetsPending is set. Cells run from constantTable[2] up to, but not
    // including, constantTable[1], so all three arrays need at least that many entries.
    if (isFalse(assetsPending ? 1 : 0)) {
      i = constantTable[2];
      while (lessThan(i, constantTable[1])) {
        if (notEquals(this.accelValues[i], constantTable[7])) {
          int[] accel = this.accelValues;

          int slot = i;
          int[] target = accel; 
          target[slot] = (target[slot] + constantTable[0]);

          // A cell that reaches constantTable[6] is parked at constantTable[7], which the check
          // above skips, so that cell stops changing from the next call on.
          if (equalsInt(this.accelValues[i], constantTable[6])) {
            this.accelValues[i] = constantTable[7];
          }
          // the first cell moves the other way
          if (isFalse(i))
          {
            int[] heights = this.cellHeights;

            int heightSlot = i;
            int[] heightTarget = heights; 
            heightTarget[heightSlot] = (heightTarget[heightSlot] - constantTable[0]); } else {
            int[] heights = this.cellHeights;

            int heightSlot = i;
            int[] heightTarget = heights; 
            heightTarget[heightSlot] = (heightTarget[heightSlot] + constantTable[0]);
          }

          int[] widths = this.cellWidths;

          int widthSlot = i;
          int[] widthTarget = widths; 
          widthTarget[widthSlot] = (widthTarget[widthSlot] - constantTable[0]);
        }

        i++; } 
    }
  }

  private static void initFlags() {
    Scroller2 scroller;
    // The flags change only when a ready Scroller2 instance exists; otherwise they keep their
    // earlier values.
    if ((isNotNull(Scroller2.instance)) && (!isFalse((scroller = Scroller2.instance).isReady() ? 1 : 0)))
    {
      hudVisible = (constantTable[0] != 0);

      flagA = (((equalsInt(screenWidth, constantTable[17]) ? constantTable[0] : constantTable[2]) & 0x1) != 0);

      debug = (((lessThan(screenWidth, constantTable[18]) ? constantTable[0] : constantTable[2]) & 0x1) != 0);

      flagC = (((equalsInt(screenWidth, constantTable[18]) ? constantTable[0] : constantTable[2]) & 0x1) != 0);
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
    return (isFalse(paused ? 1 : 0)) && (isFalse(pointerReleased ? 1 : 0)) ? constantTable[2] != 0 : ((((equalsInt(comboCount, x)) && (lessOrEqual(comboCount, x + width)) && (equalsInt(currentY, y)) && (lessOrEqual(currentY, y + height))) ? constantTable[0] : constantTable[2]) & 0x1) != 0;
  }

  private static boolean lessThan(int a, int b)
  {
    return a < b;
  }

  public static void openScreen(String text)
  {
    // This places a single action in the middle slot, while the two-choice dialogs use the first
    // and last slots.
    messageBus.setText(text, (Sprite8)null, new Sprite8(ConstantTable.textSlot109, instance, constantTable[64], null), (Sprite8)null);

    activeLayer = messageBus;

    messageBus.shadowed = (constantTable[0] != 0);
  }

  private static boolean sameInt(int a, int b)
  {
    return a == b;
  }

  public static void openStartScreen()
  {
    openScreen(ConstantTable.startLabel);
  }

  public static void clearCaches() {
    cloudImages = null;
    cloudImage = null;
    cloudShadowImage = null;
  }

  public static void initGame() {
    screenWidth = Scroller2.instance.getScrollX();

    screenHeight = Scroller2.instance.getScrollY();

    // Integer division drops any remainder, so the scaled sizes round down.
    scaledWidth = screenWidth / constantTable[1];

    scaledHeight = screenHeight / constantTable[1];

    // This must come after screenWidth is read, because every flag it sets compares against
    // screenWidth.
    initFlags();

    accountState = new GameScreen8();

    audioPlayer = new LoginScreen2();

    renderQueue = new TileStrip();

    commandPanel = new LabelWidget();

    formPanel = new DualTextPanel();
  }

  public final void showMessage(String confirmLabel, String cancelLabel, short code, String argument, String text)
  {
    SyncVector3 args;
    (args = new SyncVector3()).addElement(new Short(code));

    args.addElement(argument);

    messageBus.setText(text, new Sprite8(confirmLabel, this, constantTable[66], args), (Sprite8)null, new Sprite8(cancelLabel, this, constantTable[64], null));

    activeLayer = messageBus;
  }

  public final void showDialog(String confirmLabel, String cancelLabel, String argument, String text)
  {
    messageBus.setText(text, new Sprite8(confirmLabel, this, constantTable[65], argument), (Sprite8)null, new Sprite8(cancelLabel, this, constantTable[64], null));

    activeLayer = messageBus;
  }

  private static int cursorIndex;

  private static long lastFrameMillis;

  private static Viewport2[] eventQueue;

  private static int[] columnMasks;
  static boolean flagD;
  public static int comboCount;

  public static boolean debugOverlay;

  public static GameScreen8 accountState;
  public static boolean flagC;

  protected final void resizeRegion(int x, int y)
  {
    // moving far enough from the press point clears the flag
    if (!lessThan(MathUtils.absValue(x - currentX), constantTable[22])
        || equalsInt(MathUtils.absValue(y - frameCount2), constantTable[22]))
    {
      debugOverlay = (constantTable[2] != 0);
    }
    comboCount = x;
    currentY = y;
    // cursorIndex is a ring index: it advances before each store and wraps to constantTable[2]
    // once past constantTable[21], so eventQueue needs at least constantTable[21] + 1 slots.
    if (greaterThan(cursorIndex += constantTable[0], constantTable[21]))
    {
      cursorIndex = constantTable[2];
    }
    eventQueue[cursorIndex] = new Viewport2(x, y);
  }

  public static void disposeScreens() {
    if (isNotNull(commandPanel)) {
      // The null checks let this run before initGame has created the panels.
      commandPanel.textPanel.handleKey(constantTable[63]);
    }

    if (isNotNull(formPanel)) {
      formPanel.firstPanel.handleKey(constantTable[63]);
      formPanel.secondPanel.handleKey(constantTable[63]);
    }

    activeLayer = null;
  }

  public static void showScreenPair(String text, Sprite8 firstScreen, Sprite8 secondScreen)
  {
    messageBus.setText(text, firstScreen, (Sprite8)null, secondScreen);

    activeLayer = messageBus;
  }

  protected final void drawRegion(int x, int y)
  {
    paused = (constantTable[0] != 0);
    debugOverlay = (constantTable[0] != 0);

    // Both timestamps come from separate clock reads, so they can differ by a millisecond.
    lastFrameMillis = System.currentTimeMillis();
    startTime = System.currentTimeMillis();

    comboCount = x;
    currentY = y;

    // The first press after initialized is set only clears the flag and keeps the previous press
    // origin. Later presses record currentX and frameCount2, which resizeRegion measures drag
    // distance against.
    if (isNonZero(initialized ? 1 : 0))
    {
      initialized = (constantTable[2] != 0);
    } else {
      currentX = x;
      frameCount2 = y;
    }
  }
}
