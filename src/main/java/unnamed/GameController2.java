/*
 * Adapts one tab of the game to the Job callbacks. Key, character and paint calls go to the text,
 * group or list handler that matches the bound component, and otherwise to the shared Scroller2
 * instance. start sets the shared scale and overlay statics and creates the worker, and
 * getComponent returns null until that worker exists. resize redoes the layout part of start, and
 * close writes this tab's saved scale and store name back into the shared statics. Most callbacks
 * check shared singletons for null first, and failures from sound and state calls are swallowed or
 * only printed.
 */
package unnamed;

public final class GameController2 implements Job {
   /**
    * Starts from the shared id table at index constants[0], which is 7, and keeps that value until
    * start or resize replaces it.
    */
   private int currentTab = RemoteConfig.ids[constants[0]];
   private final int tabId;
   private final String storeName;
   /**
    * Created by start. While it is null, getComponent returns null, so input goes straight to
    * Scroller2 and close skips rebinding.
    */
   private AppConfig worker;
   /**
    * Filled once by the static initializer with 7, 1, 0, -1 and 127.
    */
   private static int[] constants;

   // True when the current component is a dialog that handles input itself
   private boolean needsFallback(Component component) {
      // When the component is none of the three handled kinds, result takes constants[2], which is
      // 0, giving false; otherwise it takes constants[1], which is 1, giving true.
      int result;
      if (isZero(component instanceof Group3 ? 1 : 0)
         && isZero(component instanceof TextItem ? 1 : 0)
         && !isNonZero(component instanceof ItemList3 ? 1 : 0)) {
         result = constants[2];
      } else {
         result = constants[1];
      }

      return (result & 1) != 0;
   }

   @Override
   public void writeChar(char key) {
      // The first matching kind wins, and a null component matches none, so it falls through to
      // the scroller branch.
      Component component = this.getComponent();
      if (isNonZero(component instanceof TextItem ? 1 : 0)) {
         TextEditor3.handleKey((TextItem)component, key);
         "".length();
      } else if (isNonZero(component instanceof Group3 ? 1 : 0)) {
         GroupHandler.handleKey((Group3)component, key);
         "".length();
      } else if (isNonZero(component instanceof ItemList3 ? 1 : 0)) {
         ItemListHandler.handleKey((ItemList3)component, key);
         "".length();
      } else if (isNotNull(Scroller2.instance) && isLessThan(key, constants[4])) {
         Scroller2.instance.clearScale(key);
      }
   }

   @Override
   public void close() {
      // Restores the scale and store name this tab last set, because other tabs write to the same
      // statics.
      Graphics.scale = this.currentTab;
      Bitmap.scale = this.currentTab;
      DataDirs.appDirName = this.storeName;
      if (isNotNull(this.worker)) {
         // Rebinds to the shared AppConfig only after start has created this tab's worker.
         Binding.setCurrent(Binding.forTarget(AppConfig.instance));
         "".length();
      }

      BackgroundScene.resetSlots();
      BackgroundScene.resetFlags();
      // The state step runs only in Registry2 mode, and any failure is ignored so the rest of
      // close has already completed.
      if (isNonZero(BackgroundScene.currentMode instanceof Registry2 ? 1 : 0)) {
         try {
            GameState2.prepareState();
            GameState2.runState();
         } catch (Throwable e) {
         }
      }
   }

   @Override
   public void finish() {
      if (isNotNull(Scroller2.instance)) {
         ((Scroller2)Scroller2.instance).offsetX = constants[3];
         Scroller2.instance.offsetY = constants[3];
      }
   }

   @Override
   public void setRange(int first, int second) {
      if (isNotNull(Scroller2.instance)) {
         Scroller2.instance.setUnit(first, second);
      }
   }

   @Override
   public void prepare() {
      // constants[2] is 0, so this clears the pointer-up flag.
      BackgroundScene.pointerUp = constants[2] != 0;
   }

   @Override
   public void reset() {
      try {
         SoundManager.loadAll();
      } catch (Throwable e) {
      }
   }

   @Override
   public void halt() {
      // While a handled component is showing, the background scene is not ticked; it ticks only
      // when no such component is bound and the scene instance exists.
      if (isNonZero(this.needsFallback(this.getComponent()) ? 1 : 0)) {
         if (constants[0] != 0) {
            return;
         }
      } else if (isNotNull(BackgroundScene.instance)) {
         BackgroundScene.instance.tick();
         "".length();
      }
   }

   @Override
   public void advance(int first, int second) {
      if (isNotNull(Scroller2.instance)) {
         Scroller2.instance.resizeRegion(first, second);
      }
   }

   @Override
   public void moveTo(int first, int second) {
      if (isNotNull(Scroller2.instance)) {
         Scroller2.instance.moveTo(first, second);
      }
   }

   @Override
   public void skip(int keyCode) {
      Component component = this.getComponent();
      if (isNonZero(component instanceof TextItem ? 1 : 0)) {
         TextEditor3.handleKey((TextItem)component, keyCode);
         "".length();
      } else if (isNonZero(component instanceof Group3 ? 1 : 0)) {
         GroupHandler.handleKey((Group3)component, keyCode);
         "".length();
      } else if (isNonZero(component instanceof ItemList3 ? 1 : 0)) {
         ItemListHandler.handleKey((ItemList3)component, keyCode);
         "".length();
      } else if (isNotNull(Scroller2.instance)) {
         // Unlike writeChar, this has no upper limit on the key code, and the code goes to both
         // clearScale and setUnit.
         Scroller2.instance.clearScale(keyCode);
         Scroller2.instance.setUnit(keyCode);
      }
   }

   @Override
   public void start(int tab, boolean overlay, int scale) {
      // Once flagD is set, which isDone also reports, start does nothing.
      if (isNonZero(BackgroundScene.flagD ? 1 : 0)) {
         if (constants[0] != 0) {
            return;
         }
      } else {
         this.currentTab = tab;
         // The audio state takes this tab's id, not the tab argument.
         SoundManager.audioState = this.tabId;
         Scroller2.defaultScale = tab;
         Graphics.scale = tab;
         Scroller2.scale = scale;
         BackgroundScene.hasOverlay = overlay;
         TextRenderer.reset();
         ListScroller.loadImages();
         GameScreen8.reloadImage();
         // A new worker replaces any earlier one. A binding failure is printed and setup
         // continues.
         this.worker = new AppConfig();

         try {
            this.worker.bindView();
            "".length();
         } catch (Throwable e) {
            e.printStackTrace();
         }

         // The font table is created at most once, and only in overlay mode with a scene present.
         if (isNonZero(overlay ? 1 : 0)
            && isNull(BackgroundScene.fontTable)
            && isNotNull(BackgroundScene.instance)) {
            BackgroundScene.fontTable = new ScreenLayout();
         }
      }
   }

   @Override
   public long nextDelay() {
      return CommandHandler3.gameSpeed;
   }

   @Override
   public boolean isDone() {
      return BackgroundScene.flagD;
   }

   @Override
   public void resize(int tab, boolean overlay, int scale) {
      this.currentTab = tab;
      Scroller2.defaultScale = tab;
      Scroller2.scale = scale;
      BackgroundScene.hasOverlay = overlay;
      // Layout, text and images reload only when a scroller exists, but the statics above are
      // updated either way.
      if (isNotNull(Scroller2.instance)) {
         Scroller2.instance.setScale(tab);
         "".length();
         BackgroundScene.initLevelMetrics();
         TextRenderer.reset();
         ListScroller.loadImages();
         GameScreen8.reloadImage();
         if (isNonZero(overlay ? 1 : 0)
            && isNull(BackgroundScene.fontTable)
            && isNotNull(BackgroundScene.instance)) {
            BackgroundScene.fontTable = new ScreenLayout();
         }

      }
   }

   @Override
   public void seek(int keyCode) {
      Component component = this.getComponent();
      // Unlike write, an ItemList3 component does not block this path to the scroller.
      if (isZero(component instanceof Group3 ? 1 : 0)
         && isZero(component instanceof TextItem ? 1 : 0)
         && isNotNull(Scroller2.instance)) {
         Scroller2.instance.setUnit(keyCode);
         "".length();
      }
   }

   @Override
   public void rewind() {
      TextRenderer.reset();
      ListScroller.loadImages();
      GameScreen8.reloadImage();
   }

   @Override
   public void write(int keyCode) {
      Component component = this.getComponent();
      if (isNonZero(component instanceof TextItem ? 1 : 0)) {
         TextEditor3.handleKey((TextItem)component, keyCode);
         "".length();
      } else if (isNonZero(component instanceof Group3 ? 1 : 0)) {
         GroupHandler.handleKey((Group3)component, keyCode);
         "".length();
      } else if (isNonZero(component instanceof ItemList3 ? 1 : 0)) {
         ItemListHandler.handleKey((ItemList3)component, keyCode);
         "".length();
      } else if (isNotNull(Scroller2.instance)) {
         Scroller2.instance.clearScale(keyCode);
      }
   }

   @Override
   public void process() {
      // Only the tab that ModuleRegistry reports as current runs the state step; any other tab
      // returns at once.
      if (isZero(ModuleRegistry.isCurrent(this.tabId) ? 1 : 0)) {
         if (constants[0] != 0) {
            return;
         }
      } else if (isNonZero(BackgroundScene.currentMode instanceof Registry2 ? 1 : 0)) {
         try {
            GameState2.prepareState();
            GameState2.runState();
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }
   }

   @Override
   public void writeItem(SpriteRenderer renderer) {
      Component component = this.getComponent();
      if (isNonZero(component instanceof Group3 ? 1 : 0)) {
         // Each paint wraps the renderer in a new Graphics.
         GroupHandler.paint(new Graphics(renderer), (Group3)component);
         "".length();
      } else if (isNonZero(component instanceof TextItem ? 1 : 0)) {
         TextEditor3.paint(new Graphics(renderer), (TextItem)component);
         "".length();
      } else if (isNonZero(component instanceof ItemList3 ? 1 : 0)) {
         ItemListHandler.paint(new Graphics(renderer), (ItemList3)component);
         "".length();
      } else if (isNotNull(Scroller2.instance)) {
         Scroller2.instance.applyStyle(renderer);
      }
   }

   @Override
   public Component getComponent() {
      Component component;
      // A component exists only after start has created the worker, and it is read from the
      // binding of the shared AppConfig rather than from the worker itself.
      if (isNull(this.worker)) {
         component = null;
         "".length();
         if ("   ".length() < 0) {
            throw null;
         }
      } else {
         component = Binding.forTarget(AppConfig.instance).getComponent();
      }

      return component;
   }

   @Override
   public void flush() {
      try {
         SoundManager.releaseAll();
      } catch (Throwable e) {
      }
   }

   @Override
   public void tick() {
      try {
         SoundManager.loadAll();
      } catch (Throwable e) {
      }
   }

   private static void initConstants() {
      constants = new int[5];
      constants[0] = 77 ^ 74;
      constants[1] = " ".length();
      constants[2] = (75 ^ 69) & ~(34 ^ 44);
      constants[3] = -" ".length();
      constants[4] = 60 + 90 - 23;
   }

   private static boolean isLessThan(int a, int b) {
      return a < b;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNull(Object o) {
      return o == null;
   }

   private static boolean isNotNull(Object o) {
      return o != null;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   public GameController2(int tabId) {
      this.tabId = tabId;
      // The first tab uses the base store name, later tabs get a numbered suffix
      String name;
      if (isZero(tabId)) {
         name = "JaneRoe";
         "".length();
         if (" ".length() < 0) {
            throw null;
         }
      } else {
         // Later tabs get their id plus one, so tab id 2 gives the suffix .tab3.
         name = String.valueOf(new StringBuilder().append("JaneRoe.tab").append(tabId + constants[1]));
      }

      // A shared static. This tab's own copy is kept, and close() puts it into DataDirs.appDirName.
      ConfigStore.name = name;
      this.storeName = name;
   }

   static {
      // Runs before any instance exists, which the currentTab initializer needs because it reads
      // constants[0].
      initConstants();
   }
}
