/*
 * Sets up the client's shared static state and handles per-frame upkeep. The constructor reads the
 * scaled screen size, derives half-size values, builds the dialog and GUI helpers, loads images
 * and restores stored settings, then publishes itself through instance. The static methods read
 * and update the same static fields: they claim one of two tile slots, advance a shake countdown
 * and scrolling offsets, clear key and slot flags, log screen statistics and hit-test a camera
 * point against a rectangle.
 */
package unnamed;

public final class ClientCommandHandler extends PacketHandler3 implements EventCallback, Runnable {

   private static int[] scratchTable;
   private static long lastTime;
   public static long startTime;
   public static boolean[] enabledFlags;
   public static Bitmap currentImage;
   public static int headWidth;
   public static MenuScreen3 currentDialog;
   public static DisplayInfo displayInfo;
   private int[] cellOffsetX;
   public static CanvasWidget canvasWidget;
   private static Bitmap[][] tileImages;
   public static volatile boolean running;
   public static boolean vibraSupported;
   public static boolean soundSupported;
   public static int cameraX;
   public static boolean enabled;
   public static int cameraY;
   private static int[] coordsX;
   public static int centerX;
   public static boolean showHud;
   public static boolean analogPadEnabled;
   public static boolean[] keyStates;
   // Numeric constants used throughout the class.
   private static int[] CONSTANTS;
   public static int counter;
   public static boolean debugMode;
   public static int headHeight;
   public static boolean fastScroll;
   public static ScreenLayer activeScreen;
   private static Bitmap cachedStateA;
   public static int stageIndex;
   public static boolean paused;
   public static boolean touchSupported;
   public static boolean hasBackground;
   public static TextBlock3 dialogStack;
   public static int frameCount2;
   public static GuiDrawHelper levelManager;
   private int[] frameDelays;
   private static int[] frameCounts;
   public static int halfPeriod;
   private static Bitmap backgroundImage;
   public static Bitmap[] headImages;
   private int[] cellOffsetY;
   private static int[] slotCounts;
   public static int shakeTicks;
   public static int baseWidth;
   public static ClientCommandHandler instance;

   /**
    * Bootstrap.init runs before any ScaledScreen.instance access, and startTime is taken before
    * all other setup, so it includes the whole construction.
    */
   public ClientCommandHandler() {
      startTime = System.currentTimeMillis();
      Bootstrap.init();
      ScaledScreen.instance.applyFullScreen(CONSTANTS[0] != 0);
      ScaledScreen.instance.setListener(this);
      baseWidth = ScaledScreen.instance.scaledWidth();
      counter = ScaledScreen.instance.scaledHeight();
      // Both values come from dividing by CONSTANTS[1]: halfPeriod from the width, and centerX
      // from the height (counter), not from the width.
      halfPeriod = baseWidth / CONSTANTS[1];
      centerX = counter / CONSTANTS[1];
      showHud = RemoteConfig.flags[CONSTANTS[2]];
      updateFlags();
      dialogStack = new TextBlock3();
      // On screens whose height is at most CONSTANTS[3], the GUI edge offset and soft-key height
      // are switched to the CONSTANTS[4] and CONSTANTS[5] values.
      if(isAtMost(counter, CONSTANTS[3])) {
         GuiDrawHelper.edgeOffset = CONSTANTS[4];
         GameScreen11.softKeyHeight = CONSTANTS[5];
      }

      currentDialog = new MenuScreen3();
      instance = this;
      System.gc();
      levelManager = new GuiDrawHelper();
      if(isZero(hasBackground ? 1 : 0)) {
         // Tile images live in a static array and load only while it is null, so later
         // constructions reuse them. Each file name joins both indices, e.g. i=1, j=0 loads
         // "/e/d10.png".
         if(isNull(tileImages)) {
            tileImages = new Bitmap[CONSTANTS[1]][CONSTANTS[6]];

            for(int i = CONSTANTS[2]; isLess(i, CONSTANTS[1]); ++i) {
               for(int j = CONSTANTS[2]; isLess(j, CONSTANTS[6]); ++j) {
                  tileImages[i][j] = loadImage("/e/d" + i + j + ".png");
               }
            }
         }

         this.cellOffsetY = new int[CONSTANTS[1]];
         this.cellOffsetX = new int[CONSTANTS[1]];
         this.frameDelays = new int[CONSTANTS[1]];
         // CONSTANTS[7] is also the value claimTile treats as a free slot in scratchTable.
         this.frameDelays[CONSTANTS[2]] = this.frameDelays[CONSTANTS[0]] = CONSTANTS[7];
      }

      initTables();
      Mode.reset();
      backgroundImage = loadImage("/u/f.png");
      // headImages is filled here but never allocated in this class, so it must already hold at
      // least CONSTANTS[1] entries.
      if(isNonZero(fastScroll ? 1 : 0)) {
         for(int i = CONSTANTS[2]; isLess(i, CONSTANTS[1]); ++i) {
            headImages[i] = loadImage("/hd/bd" + i + ".png");
         }

         headHeight = ScaledCanvas4.heightOf(headImages[CONSTANTS[2]]);
         headWidth = ScaledCanvas4.widthOf(headImages[CONSTANTS[2]]);
         ScaledCanvas4.heightOf(headImages[CONSTANTS[0]]);
         ScaledCanvas4.widthOf(headImages[CONSTANTS[0]]);
      } else if(isEqual(DataStore.readByte("lowGraphic"), CONSTANTS[0])) {
         hasBackground = RemoteConfig.flags[CONSTANTS[0]];
      }

      Painter4.refresh();
      if(isNonZero(ScaledScreen.instance.isReady() ? 1 : 0)) {
         new SyncVector4();
      }

      GameScreen11.resetState();
      AudioEngine.initSoundSetting();
      // The result depends only on the low bit of CONSTANTS[0] or CONSTANTS[2], whichever the
      // stored "analogPad" byte selects.
      analogPadEnabled = ((isEqual(DataStore.readByte("analogPad"), CONSTANTS[0])?CONSTANTS[0]:CONSTANTS[2]) & 1) != 0;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean notEqual(int a, int b) {
      return a != b;
   }

   /**
    * Each call while enabled decrements shakeTicks by CONSTANTS[0]; once isNegative reports the
    * count, enabled is cleared.
    */
   public static void updateShake() {
      if(isNonZero(enabled ? 1 : 0) && isNegative(shakeTicks -= CONSTANTS[0])) {
         enabled = CONSTANTS[2] != 0;
      }

   }

   /**
    * A slot counts as free while its scratchTable entry equals CONSTANTS[7]. Claiming writes
    * CONSTANTS[2] there and records the counts for that slot in slotCounts and frameCounts. With a
    * background, no slot is claimed.
    */
   public static boolean claimTile(int slotCount, int frameCount) {
      if(isNonZero(hasBackground ? 1 : 0)) {
         return CONSTANTS[2] != 0;
      } else {
         // Take the first slot if it is free, otherwise the second one.
         int slot = isEqual(scratchTable[CONSTANTS[2]], CONSTANTS[7])?CONSTANTS[2]:CONSTANTS[0];
         // This is checked again because the fallback slot may also be taken, and then nothing is
         // stored.
         if(notEqual(scratchTable[slot], CONSTANTS[7])) {
            return CONSTANTS[2] != 0;
         } else {
            scratchTable[slot] = CONSTANTS[2];
            slotCounts[slot] = slotCount;
            frameCounts[slot] = frameCount;
            return CONSTANTS[0] != 0;
         }
      }
   }

   /**
    * Sets the countdown, shows the message with no callbacks and makes dialogStack the active
    * screen.
    */
   public static void initTitleScreen() {
      dialogStack.ticksLeft = CONSTANTS[63];
      dialogStack.setText(ConstantStrings.messageText, (Callback)null, (Callback)null, (Callback)null);
      activeScreen = dialogStack;
      dialogStack.hasShadow = CONSTANTS[0] != 0;
   }

   /**
    * Only the first CONSTANTS[35] entries are cleared, so enabledFlags must be at least that long.
    */
   public static void resetSlots() {
      for(int i = CONSTANTS[2]; isLess(i, CONSTANTS[35]); ++i) {
         enabledFlags[i] = CONSTANTS[2] != 0;
      }

   }

   public static void updateShakeOffsets() {
      if(isZero(hasBackground ? 1 : 0) && isNotNull(cachedStateA)) {
         for(int i = CONSTANTS[2]; isLess(i, coordsX.length); ++i) {
            // Addition binds tighter than the shift, so entry i moves every (i + CONSTANTS[1]) <<
            // CONSTANTS[21] frames, and higher entries move less often.
            if(isZero(frameCount2 % (i + CONSTANTS[1] << CONSTANTS[21]))) {
               coordsX[i] += CONSTANTS[0];
               // Once an entry passes the world width plus half the image height, it wraps to
               // minus half the image height and re-enters from the left edge.
               if(isGreater(coordsX[i], World.worldWidth + (ScaledCanvas4.heightOf(cachedStateA) >> CONSTANTS[0]))) {
                  coordsX[i] = -(ScaledCanvas4.heightOf(cachedStateA) >> CONSTANTS[0]);
               }
            }
         }
      }

   }

   public static void reportStats() {
      // Without a screen, nothing is recomputed or logged.
      if(isNull(ScaledScreen.instance)) {
         return;
      }

      baseWidth = ScaledScreen.instance.scaledWidth();
      counter = ScaledScreen.instance.scaledHeight();
      halfPeriod = baseWidth / CONSTANTS[1];
      centerX = counter / CONSTANTS[1];
      updateFlags();

      try {
         // Load failures are swallowed, so the log line below still prints with the current world
         // size.
         World.load();
      } catch (Throwable e) {
         ;
      }

      ConsoleLog.log(RemoteConfig.texts[CONSTANTS[8]] + baseWidth + RemoteConfig.texts[CONSTANTS[9]] + counter + RemoteConfig.texts[CONSTANTS[10]] + ScaledCanvas4.scale + RemoteConfig.texts[CONSTANTS[11]] + fastScroll + RemoteConfig.texts[CONSTANTS[12]] + touchSupported + RemoteConfig.texts[CONSTANTS[13]] + soundSupported + RemoteConfig.texts[CONSTANTS[14]] + vibraSupported + RemoteConfig.texts[CONSTANTS[15]] + World.worldWidth + RemoteConfig.texts[CONSTANTS[16]] + World.worldHeight);
   }

   public static void resetKeys() {
      for(int i = CONSTANTS[2]; isLess(i, CONSTANTS[35]); ++i) {
         keyStates[i] = CONSTANTS[2] != 0;
      }

      // Clearing paused also disables overlapsRect unless debugMode is set.
      paused = CONSTANTS[2] != 0;
   }

   /**
    * The tested point is the camera offset by the scroller's speed on x and pos on y. Both edges
    * are inclusive: with left 10 and width 5, x from 10 through 15 passes.
    */
   public static boolean overlapsRect(int left, int top, int width, int height, Scroller3 scroller) {
      int x = cameraX + scroller.speed;
      int y = scroller.pos + cameraY;
      if(isZero(debugMode ? 1 : 0) && isZero(paused ? 1 : 0)) {
         return CONSTANTS[2] != 0;
      }
      return ((isAtLeast(x, left) && isAtMost(x, left + width) && isAtLeast(y, top) && isAtMost(y, top + height)?CONSTANTS[0]:CONSTANTS[2]) & 1) != 0;
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

}
