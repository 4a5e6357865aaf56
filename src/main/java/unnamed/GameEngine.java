/*
 * Holds the game's global state in static fields and sets up the display, panels and images when
 * an engine is built. The static block fills the constants table first, then seeds flags, counters
 * and arrays from RemoteConfig entries picked through that table. The constructor reads the screen
 * size from Viewport.instance, creates the console, connection manager and renderer, and publishes
 * itself as instance. It then loads images with openResource, guided by the animated and
 * highDefinition flags and by settings read from Storage. tryRegisterSlot and clearUpdated work on
 * the shared slot arrays and the updated flags.
 */
package unnamed;

public final class GameEngine extends DrawTarget
   implements Runnable, Renderable {

   public static boolean[] pendingUpdated;
   public static boolean isActive;
   public static ConnectionManager clientContext;
   public static boolean edgeHit;
   private static long lastFrameTime;
   private static int tick;
   private static int[] offsets;
   public static int hudImageHeight;
   private static int depth;
   private int[] spriteX;
   private static int fontSize;
   public static GameImage[] icons;
   public static boolean paused;
   /**
    * The engine most recently built; the constructor assigns it, and showMessage passes it to the
    * button it creates.
    */
   public static GameEngine instance;
   public static int lastKey;
   public static PanelRenderer renderer;
   private final TabBar input;
   private static int[] slotSecondValues;
   public static int anchorX;
   public static boolean initialized;
   public static boolean fullscreen;
   public static int anchorY;
   private static int mouseX;
   private static int lastWidth;
   private static Point2[] frameData;
   public static MenuScreen menuScreen;
   private static long frameStartTime;
   public static boolean animated;
   public static int halfScreenWidth;
   public static int maxScrollY;
   public static GameImage[] hudImages;
   public static boolean[] updated;
   private static int frameCount;
   public static long startTime;
   private static GameImage[] tiles;
   private int[] levelX;
   private static int[] colors;
   public static TextPanel console;
   /**
    * Assigned once, in the static block, from RemoteConfig.ids; as a static final it cannot be set
    * anywhere else.
    */
   private static final int INTERVAL;
   private static GameImage frameImage;
   public static boolean visible;
   private static GameImage[] fontImages;
   public static int scrollY;
   public static int scrollOffset;
   public static TileGrid tileGrid;
   public static boolean blinking;
   public static int cursor;
   private static int[] slotStates;
   public static LoginPanel loginPanel;
   public static boolean dirty;
   private static int mouseY;
   public static GameImage backgroundImage;
   public static boolean frameStart;
   public static int tileCode;
   // lookup table of int constants, filled by initConstants()
   private static int[] constants;
   private static int eventCount;
   private static GameImage cursorImage;
   private static long lastUpdateTime;
   public static int hudImageWidth;
   static boolean ready;
   private static GameImage logoImage;
   private GraphicsBuffer graphicsBuffer = new GraphicsBuffer();
   public static GameImage splashImage;
   public static GameImage titleImage;
   public static MainMenuScreen mainMenu;
   public static boolean paint;
   public static boolean menuOpen;
   public static int selectedIndex;
   public static boolean highDefinition;
   public static boolean gameStarted;
   public static boolean padEnabled;
   private static int lastState;
   public static boolean repaintNeeded;
   public static int screenHeight;
   public static boolean loaded;
   private static int pendingCount;
   public static boolean touched;
   private int[] speedTable;
   private static boolean busy;
   public static Painter activeChannel;
   private static int[] keyMap;
   private static int retryCount;
   private static int[] counters;
   private static int[] slotFirstValues;
   public static boolean scrolling;
   public static int halfScreenHeight;
   public static int activeIndex;
   private static int idleTicks;
   public static int fps;
   public static boolean connected;
   public static int level;
   private boolean stateReset;
   private static boolean[] previousUpdated;
   public static ScreenController activeScreen;
   private static int loadStep;
   private static int loadTotal;
   public static volatile boolean debugMode;
   public static TextEntryPanel textEntry;
   public static ScrollingTextPanel scrollingText;
   /**
    * Indexed [row][column]; the constructor fills it with one image per cell.
    */
   private static GameImage[][] effectImages;
   public static int keyCode;
   public static ChatPanel chatPanel;
   public static int screenWidth;

   static {
      // This must run first, because every later line in this block indexes constants.
      initConstants();
      animated = RemoteConfig.flags[constants[2]];
      backgroundImage = null;
      visible = RemoteConfig.flags[constants[0]];
      padEnabled = RemoteConfig.flags[constants[2]];
      isActive = RemoteConfig.flags[constants[0]];
      edgeHit = RemoteConfig.flags[constants[2]];
      highDefinition = RemoteConfig.flags[constants[2]];
      connected = RemoteConfig.flags[constants[2]];
      // All three flag arrays share the length constants[35], which clearUpdated also uses as its
      // loop bound.
      updated = new boolean[constants[35]];
      previousUpdated = new boolean[constants[35]];
      pendingUpdated = new boolean[constants[35]];
      frameData = new Point2[constants[26]];
      tileGrid = new TileGrid();
      frameCount = RemoteConfig.ids[constants[2]];
      hudImages = new GameImage[constants[1]];
      fps = RemoteConfig.ids[constants[0]];
      lastUpdateTime = RemoteConfig.timestamps[constants[2]];
      paused = RemoteConfig.flags[constants[2]];
      menuOpen = RemoteConfig.flags[constants[2]];
      lastWidth = screenWidth;
      depth = RemoteConfig.ids[constants[2]];
      loaded = RemoteConfig.flags[constants[2]];
      INTERVAL = RemoteConfig.ids[constants[73]];
      // The constructor resets this again, so once an engine exists it holds that engine's
      // construction time.
      startTime = System.currentTimeMillis();
   }

   /**
    * This needs the constructor to have run, since console is assigned only there. The message
    * gets a single middle button built from Labels.openLabel, and the console then becomes the
    * active channel.
    */
   public static void showMessage(String message) {
      console.layout(message, (MenuButton)null, new MenuButton(Labels.openLabel, instance, constants[64], null), (MenuButton)null);
      activeChannel = console;
      console.wrap = constants[0] != 0;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   @Override
   public final void run() {
      // This sets the ready flag and returns; it contains no loop.
      ready = constants[0] != 0;
   }

   private static int compareLong(long first, long second) {
      // The result is -1, 0 or 1; for example, compareLong(3, 5) gives -1.
      return first < second?-1:(first == second?0:1);
   }

   public GameEngine() {
      this.input = new TabBar();
      startTime = System.currentTimeMillis();
      IpTable.refresh();
      Viewport.instance.setDebug(constants[0] != 0);
      Viewport.instance.setListener(this);
      screenWidth = Viewport.instance.getRowCount();
      screenHeight = Viewport.instance.getMaxOffset();
      // Integer division truncates, so any remainder of the width or height is dropped.
      halfScreenWidth = screenWidth / constants[1];
      halfScreenHeight = screenHeight / constants[1];
      fullscreen = RemoteConfig.flags[constants[2]];
      prepareScreen();
      console = new TextPanel();
      // Screens whose height is at most constants[3] get a different corner size and controller
      // threshold.
      if(isAtMost(screenHeight, constants[3])) {
         PanelRenderer.cornerSize = constants[4];
         ScreenController.threshold = constants[5];
      }

      clientContext = new ConnectionManager();
      instance = this;
      System.gc();
      renderer = new PanelRenderer();
      if(isZero(animated?1:0)) {
         // Loaded once per class lifetime, so a later GameEngine reuses these images. The slot
         // arrays below (levelX, spriteX, speedTable) are rebuilt for each instance.
         if(isNull(effectImages)) {
            effectImages = new GameImage[constants[1]][constants[6]];
            for(int row = constants[2]; isLess(row, constants[1]); ++row) {
               for(int column = constants[2]; isLess(column, constants[6]); ++column) {
                  // The file name joins the row and column numbers, so row 1, column 2 loads
                  // "/e/d12.png".
                  effectImages[row][column] = openResource("/e/d" + row + column + ".png");
               }
            }
         }

         levelX = new int[constants[1]];
         spriteX = new int[constants[1]];
         speedTable = new int[constants[1]];
         // The chained assignment gives the entries at constants[2] and constants[0] the same
         // value, constants[7].
         speedTable[constants[2]] = speedTable[constants[0]] = constants[7];
      }

      initAssets();
      ConnectionState.reset();
      frameImage = openResource("/u/f.png");
      if(toBool(highDefinition?1:0)) {
         for(int index = constants[2]; isLess(index, constants[1]); ++index) {
            hudImages[index] = openResource("/hd/bd" + index + ".png");
         }

         // The HUD size fields take their values from the first HUD image only.
         hudImageWidth = GraphicsBuffer.getWidth(hudImages[constants[2]]);
         hudImageHeight = GraphicsBuffer.getHeight(hudImages[constants[2]]);
         GraphicsBuffer.getWidth(hudImages[constants[0]]);
         GraphicsBuffer.getHeight(hudImages[constants[0]]);
      } else if(isEqual(Storage.read("lowGraphic"), constants[0])) {
         animated = RemoteConfig.flags[constants[0]];
      }

      Painter2.init();
      if(toBool(Viewport.instance.isAvailable()?1:0)) {
         new Surface2();
      }

      ScreenController.initThreshold();
      MusicManager.refreshSoundSettings();
      // The stored "analogPad" setting chooses constants[0] or constants[2], and only the lowest
      // bit of that choice sets padEnabled.
      padEnabled = ((isEqual(Storage.read("analogPad"), constants[0])?constants[0]:constants[2]) & 1) != 0;
   }

   private static boolean isAtMost(int value, int limit) {
      return value <= limit;
   }

   public static boolean tryRegisterSlot(int firstValue, int secondValue) {
      // While animated is set, registration always fails and nothing is stored.
      if(toBool(animated?1:0)) {
         return constants[2] != 0;
      } else {
         // use the first slot when it is free, else the second one
         int slot;
         // A state equal to constants[7] marks a slot as free. If the first slot is taken, the
         // second one is tried.
         if(isEqual(slotStates[constants[2]], constants[7])) {
            slot = constants[2];
         } else {
            slot = constants[0];
         }

         // When both slots are taken, the call returns without changing any array.
         if(isNotEqual(slotStates[slot], constants[7])) {
            return constants[2] != 0;
         } else {
            // On success, the slot is marked as taken and both values are stored at the same
            // index, which keeps the three slot arrays aligned.
            slotStates[slot] = constants[2];
            slotFirstValues[slot] = firstValue;
            slotSecondValues[slot] = secondValue;
            return constants[0] != 0;
         }
      }
   }

   private static int compareTimes(long first, long second) {
      // This works like compareLong: -1 when first is earlier, 0 when the two are equal, and 1
      // otherwise.
      return first < second?-1:(first == second?0:1);
   }

   public final void resetFlags() {
      // debugMode and stateReset are set from two different constants entries, so they may end up
      // with different values.
      debugMode = constants[2] != 0;
      stateReset = constants[0] != 0;
   }

   public static void clearUpdated() {
      // Only updated and dirty are cleared here; previousUpdated and pendingUpdated keep their
      // contents.
      for(int index = constants[2]; isLess(index, constants[35]); ++index) {
         updated[index] = constants[2] != 0;
      }

      dirty = constants[2] != 0;
   }
}
