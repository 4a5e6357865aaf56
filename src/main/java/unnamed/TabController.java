package unnamed;

/**
 * Adapter that routes lifecycle, input and paint calls to whichever component is current. Most of
 * its state lives in static fields of other classes, so these calls act globally rather than per
 * instance.
 */
public final class TabController implements Job {
   private GameApp channel;
   private final int tabId;
   private final String storageName;
   private static int[] constants;
   /**
    * The static block has already filled constants before this initializer runs, so the index is
    * ready for every instance.
    */
   private int tabIndex = RemoteConfig.ids[constants[0]];

   static {
      initConstants();
   }

   // True when the current item is a panel, a text dialog or a block tile.
   private boolean isEligible(Component event) {
      return (isZero(event instanceof ItemGroup ? 1 : 0) && isZero(event instanceof TextItem ? 1 : 0) && !isNonZero(event instanceof ItemList3 ? 1 : 0) ? constants[2] : constants[1]) != 0;
   }

   @Override
   public void writeFlag(int columns, boolean fastMode, int rows) {
      // Once this tab runs, which isDone reports, start-up is skipped entirely, including creating
      // the GameApp.
      if(isNonZero(this.isDone() ? 1 : 0)) {
         return;
      }

      this.tabIndex = columns;
      AudioEngine.stateCodeE = this.tabId;
      ScaledScreen.columns = columns;
      ScaledCanvas4.scale = columns;
      ScaledScreen.rows = rows;
      BackgroundScene.hasOverlay = fastMode;
      TextRenderer2.reset();
      ScrollMenu2.reloadImages();
      SettingsScreen5.reloadLogo();
      // currentItem returns null until this assignment, so any earlier input falls through to
      // ScaledScreen.instance.
      this.channel = new GameApp();

      // A failing onStart is only printed, so the fast-mode renderer below is still set up.
      try {
         this.channel.onStart();
      } catch (Throwable e) {
         e.printStackTrace();
      }

      if(isNonZero(fastMode ? 1 : 0)) {
         // The renderer is created at most once, and only when BackgroundScene.instance exists.
         if(isNull(BackgroundScene.fontTable) && isNotNull(BackgroundScene.instance)) {
            BackgroundScene.fontTable = new TileGridRenderer();
         }

      }
   }

   @Override
   public boolean isDone() {
      // The slots share one game, so only the tab whose GameApp is the running one reports it.
      return BackgroundScene.flagD && isNotNull(this.channel) && this.channel == GameApp.instance;
   }

   @Override
   public void prepare() {
      // constants[2] is 0, so this always clears the pointer-released flag, and TabView.update
      // only acts while that flag is set.
      BackgroundScene.pointerUp = constants[2] != 0;
   }

   @Override
   public void seek(int value) {
      Component event = this.currentItem();
      // Block tiles are not excluded here, so they still reach ScaledScreen.keyReleased.
      if(isZero(event instanceof ItemGroup ? 1 : 0) && isZero(event instanceof TextItem ? 1 : 0) && isNotNull(ScaledScreen.instance)) {
         ScaledScreen.instance.keyReleased(value);
      }
   }

   @Override
   public void process() {
      // Only the tab whose id is current clears the pending map state (Mode).
      if(isZero(ModuleRegistry.isCurrent(this.tabId) ? 1 : 0)) {
         return;
      }

      // Failures there are printed, and processing does not abort.
      if(!(isZero(BackgroundScene.currentMode instanceof World ? 1 : 0))) {
         try {
            Mode.clearPending();
            Mode.flushPending();
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }
   }

   @Override
   public void skip(int type) {
      // Unlike write, the fallback here also calls keyReleased after keyPressed.
      Component event = this.currentItem();
      if(isNonZero(event instanceof TextItem ? 1 : 0)) {
         TextEditorOps.handleKey((TextItem)event, type);
      } else if(isNonZero(event instanceof ItemGroup ? 1 : 0)) {
         PanelOps.handleKey((ItemGroup)event, type);
      } else if(isNonZero(event instanceof ItemList3 ? 1 : 0)) {
         ItemListOps.handleKey((ItemList3)event, type);
      } else if(isNotNull(ScaledScreen.instance)) {
         ScaledScreen.instance.keyPressed(type);
         ScaledScreen.instance.keyReleased(type);
      }

   }

   private static boolean isNull(Object instance) {
      return instance == null;
   }

   @Override
   public void writePair(int x, int y) {
      if(isNotNull(ScaledScreen.instance)) {
         ScaledScreen.instance.pointerPressed(x, y);
      }

   }

   @Override
   public void flush() {
      try {
         AudioEngine.releaseAll();
      } catch (Throwable ignored) {
         ;
      }
   }

   @Override
   public void setFlag(int columns, boolean fastMode, int rows) {
      this.tabIndex = columns;
      ScaledScreen.columns = columns;
      ScaledScreen.rows = rows;
      BackgroundScene.hasOverlay = fastMode;
      // Without ScaledScreen.instance only the stored sizes change. No rescale, stats report or resource
      // reload happens.
      if(isNull(ScaledScreen.instance)) {
         return;
      }

      ScaledScreen.instance.setScale(columns);
      BackgroundScene.initLevelMetrics();
      TextRenderer2.reset();
      ScrollMenu2.reloadImages();
      SettingsScreen5.reloadLogo();
      if(isNonZero(fastMode ? 1 : 0)) {
         if(isNull(BackgroundScene.fontTable) && isNotNull(BackgroundScene.instance)) {
            BackgroundScene.fontTable = new TileGridRenderer();
         }

      }
   }

   @Override
   public void halt() {
      // Flushes only when the current item is none of the three kinds, which includes when it is
      // null.
      if(!isNonZero(this.isEligible(this.currentItem()) ? 1 : 0) && isNotNull(BackgroundScene.instance)) {
         BackgroundScene.instance.tick();
      }

   }

   @Override
   public void rewind() {
      TextRenderer2.reset();
      ScrollMenu2.reloadImages();
      SettingsScreen5.reloadLogo();
   }

   @Override
   public void reset() {
      try {
         AudioEngine.updateAllTracks();
      } catch (Throwable ignored) {
         ;
      }
   }

   @Override
   public Component currentItem() {
      // This is null until writeFlag has created a channel. The lookup goes through the static
      // GameApp.instance, not this.channel.
      return !isNull(this.channel)?Binding.forTarget(GameApp.instance).getComponent():null;
   }

   private static void initConstants() {
      constants = new int[5];
      constants[0] = 105 + 96 - 52 + 34 ^ 175 + 67 - 237 + 171;
      constants[1] = " ".length();
      constants[2] = (0x3d ^ 0x22) & ~(0x30 ^ 0x2f);
      constants[3] = -" ".length();
      constants[4] = 96 + 91 - 124 + 64;
   }

   @Override
   public long nextDelay() {
      return CommandHandler4.speedGame;
   }

   @Override
   public void write(int value) {
      Component event = this.currentItem();
      if(isNonZero(event instanceof TextItem ? 1 : 0)) {
         TextEditorOps.handleKey((TextItem)event, value);
      } else if(isNonZero(event instanceof ItemGroup ? 1 : 0)) {
         PanelOps.handleKey((ItemGroup)event, value);
      } else if(isNonZero(event instanceof ItemList3 ? 1 : 0)) {
         ItemListOps.handleKey((ItemList3)event, value);
      } else if(isNotNull(ScaledScreen.instance)) {
         ScaledScreen.instance.keyPressed(value);
      }

   }

   @Override
   public void finish() {
      if(isNotNull(ScaledScreen.instance)) {
         ScaledScreen.instance.lastColumn = constants[3];
         ScaledScreen.instance.lastRow = constants[3];
      }

   }

   private static boolean isLess(int i, int i1) {
      return i < i1;
   }

   private static boolean isNotNull(Object instance) {
      return instance != null;
   }

   @Override
   public void tick() {
      try {
         AudioEngine.updateAllTracks();
      } catch (Throwable ignored) {
         ;
      }
   }

   @Override
   public void advance(int x, int y) {
      if(isNotNull(ScaledScreen.instance)) {
         ScaledScreen.instance.pointerReleased(x, y);
      }

   }

   private static boolean isZero(int i) {
      return i == 0;
   }

   private static boolean isNonZero(int i) {
      return i != 0;
   }

   @Override
   public void prepareAll() {
      ScaledCanvas4.scale = this.tabIndex;
      Bitmap.scale = this.tabIndex;
      // Carries this tab's storage name, chosen in the constructor, into the save directory.
      DataStore.storageRoot = this.storageName;
      DataDirs.appDirName = this.storageName;
      if(isNotNull(this.channel)) {
         Binding.setCurrent(Binding.forTarget(GameApp.instance));
      }

      BackgroundScene.clearKeysDown();
      BackgroundScene.clearKeyLatches();
      if(!(isZero(BackgroundScene.currentMode instanceof World ? 1 : 0))) {
         try {
            Mode.clearPending();
            Mode.flushPending();
         } catch (Throwable ignored) {
            ;
         }
      }
   }

   @Override
   public void writeChar(char value) {
      Component event = this.currentItem();
      if(isNonZero(event instanceof TextItem ? 1 : 0)) {
         TextEditorOps.handleKey((TextItem)event, value);
      } else if(isNonZero(event instanceof ItemGroup ? 1 : 0)) {
         PanelOps.handleKey((ItemGroup)event, value);
      } else if(isNonZero(event instanceof ItemList3 ? 1 : 0)) {
         ItemListOps.handleKey((ItemList3)event, value);
      } else if(isNotNull(ScaledScreen.instance) && isLess(value, constants[4])) {
         ScaledScreen.instance.keyPressed(value);
      }

   }

   @Override
   public void writeItem(SpriteRenderer input) {
      Component event = this.currentItem();
      if(isNonZero(event instanceof ItemGroup ? 1 : 0)) {
         PanelOps.paint(new ScaledCanvas4(input), (ItemGroup)event);
      } else if(isNonZero(event instanceof TextItem ? 1 : 0)) {
         TextEditorOps.paint(new ScaledCanvas4(input), (TextItem)event);
      } else if(isNonZero(event instanceof ItemList3 ? 1 : 0)) {
         ItemListOps.paint(new ScaledCanvas4(input), (ItemList3)event);
      } else if(isNotNull(ScaledScreen.instance)) {
         ScaledScreen.instance.paint(input);
      }

   }

   @Override
   public void writeDrag(int x, int y) {
      if(isNotNull(ScaledScreen.instance)) {
         ScaledScreen.instance.pointerDragged(x, y);
      }

   }


   public TabController(int tabId) {
      this.tabId = tabId;
      String storageName;
      // Tab 0 keeps the base name, and other tabs append ".tab" plus tabId + 1, so tabId 2 gives a
      // ".tab3" suffix. It is set now for the start-up and again whenever prepareAll makes this
      // tab the active one.
      if(isZero(tabId)) {
         storageName = "ExampleDev";
      } else {
         storageName = (new StringBuilder()).append("ExampleDev.tab").append(tabId + constants[1]).toString();
      }

      this.storageName = storageName;
      DataStore.storageRoot = storageName;
   }
}
