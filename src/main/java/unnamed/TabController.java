package unnamed;

/**
 * Adapter that routes lifecycle, input and paint calls to whichever component is current. Most of
 * its state lives in static fields of other classes, so these calls act globally rather than per
 * instance.
 */
public final class TabController implements Job {
   private Channel channel;
   private final int tabId;
   private static int[] constants;
   /**
    * The static block has already filled constants before this initializer runs, so the index is
    * ready for every instance.
    */
   private int tabIndex = Tables.ids[constants[0]];

   static {
      initConstants();
   }

   // True when the current item is a panel, a text dialog or a block tile.
   private boolean isEligible(Event event) {
      return (isZero(event instanceof Panel ? 1 : 0) && isZero(event instanceof Dialog2 ? 1 : 0) && !isNonZero(event instanceof BlockTile ? 1 : 0) ? constants[2] : constants[1]) != 0;
   }

   @Override
   public void writeFlag(int columns, boolean fastMode, int rows) {
      // Once tickFlag is set, which isDone also reports, start-up is skipped entirely, including
      // creating the Channel.
      if(isNonZero(Settings4.tickFlag ? 1 : 0)) {
         return;
      }

      this.tabIndex = columns;
      AudioOptions.stateCodeE = this.tabId;
      Status.columns = columns;
      Graphics.scale = columns;
      Status.rows = rows;
      Settings4.fastMode = fastMode;
      FontRenderer2.reset();
      ImageCache.reloadImages();
      LogoScreen.loadLogo();
      // currentItem returns null until this assignment, so any earlier input falls through to
      // Status.instance.
      this.channel = new Channel();

      // A failing onStart is only printed, so the fast-mode renderer below is still set up.
      try {
         this.channel.onStart();
      } catch (Throwable e) {
         e.printStackTrace();
      }

      if(isNonZero(fastMode ? 1 : 0)) {
         // The renderer is created at most once, and only when Settings4.instance exists.
         if(isNull(Settings4.sprite) && isNotNull(Settings4.instance)) {
            Settings4.sprite = new TileGridRenderer();
         }

      }
   }

   @Override
   public boolean isDone() {
      return Settings4.tickFlag;
   }

   @Override
   public void prepare() {
      // constants[2] is 0, so this always clears audioMuted, and TabView.update only acts while
      // that flag is set.
      Settings4.audioMuted = constants[2] != 0;
   }

   @Override
   public void seek(int value) {
      Event event = this.currentItem();
      // Block tiles are not excluded here, so they still reach Status.onChange.
      if(isZero(event instanceof Panel ? 1 : 0) && isZero(event instanceof Dialog2 ? 1 : 0) && isNotNull(Status.instance)) {
         Status.instance.onChange(value);
      }
   }

   @Override
   public void process() {
      // Only the tab whose id is current touches the clipboard.
      if(isZero(ModuleRegistry.isCurrent(this.tabId) ? 1 : 0)) {
         return;
      }

      // Clipboard failures are swallowed so processing never aborts.
      if(!(isZero(Settings4.activeHandler instanceof Controller2 ? 1 : 0))) {
         try {
            Clipboard.clearPending();
            Clipboard.flushPending();
         } catch (Throwable ignored) {
            ;
         }
      }
   }

   @Override
   public void skip(int type) {
      // Unlike write, the fallback here also calls onChange after onSelect.
      Event event = this.currentItem();
      if(isNonZero(event instanceof Dialog2 ? 1 : 0)) {
         TextEditorOps.handleKey((Dialog2)event, type);
      } else if(isNonZero(event instanceof Panel ? 1 : 0)) {
         PanelOps.handleKey((Panel)event, type);
      } else if(isNonZero(event instanceof BlockTile ? 1 : 0)) {
         ItemListOps.handleKey((BlockTile)event, type);
      } else if(isNotNull(Status.instance)) {
         Status.instance.onSelect(type);
         Status.instance.onChange(type);
      }

   }

   private static boolean isNull(Object instance) {
      return instance == null;
   }

   @Override
   public void writePair(int x, int y) {
      if(isNotNull(Status.instance)) {
         Status.instance.onMove(x, y);
      }

   }

   @Override
   public void flush() {
      try {
         AudioOptions.releaseAll();
      } catch (Throwable ignored) {
         ;
      }
   }

   @Override
   public void setFlag(int columns, boolean fastMode, int rows) {
      this.tabIndex = columns;
      Status.columns = columns;
      Status.rows = rows;
      Settings4.fastMode = fastMode;
      // Without Status.instance only the stored sizes change. No rescale, stats report or resource
      // reload happens.
      if(isNull(Status.instance)) {
         return;
      }

      Status.instance.setScale(columns);
      Settings4.reportStats();
      FontRenderer2.reset();
      ImageCache.reloadImages();
      LogoScreen.loadLogo();
      if(isNonZero(fastMode ? 1 : 0)) {
         if(isNull(Settings4.sprite) && isNotNull(Settings4.instance)) {
            Settings4.sprite = new TileGridRenderer();
         }

      }
   }

   @Override
   public void halt() {
      // Flushes only when the current item is none of the three kinds, which includes when it is
      // null.
      if(!isNonZero(this.isEligible(this.currentItem()) ? 1 : 0) && isNotNull(Settings4.instance)) {
         Settings4.instance.flush();
      }

   }

   @Override
   public void rewind() {
      FontRenderer2.reset();
      ImageCache.reloadImages();
      LogoScreen.loadLogo();
   }

   @Override
   public void reset() {
      try {
         AudioOptions.updateAllTracks();
      } catch (Throwable ignored) {
         ;
      }
   }

   @Override
   public Event currentItem() {
      // This is null until writeFlag has created a channel. The lookup goes through the static
      // Channel.instance, not this.channel.
      return !isNull(this.channel)?Dispatcher.forTarget(Channel.instance).getComponent():null;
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
      return Board.speedGame;
   }

   @Override
   public void write(int value) {
      Event event = this.currentItem();
      if(isNonZero(event instanceof Dialog2 ? 1 : 0)) {
         TextEditorOps.handleKey((Dialog2)event, value);
      } else if(isNonZero(event instanceof Panel ? 1 : 0)) {
         PanelOps.handleKey((Panel)event, value);
      } else if(isNonZero(event instanceof BlockTile ? 1 : 0)) {
         ItemListOps.handleKey((BlockTile)event, value);
      } else if(isNotNull(Status.instance)) {
         Status.instance.onSelect(value);
      }

   }

   @Override
   public void finish() {
      if(isNotNull(Status.instance)) {
         ((Status)Status.instance).pendingSelection = constants[3];
         Status.instance.focusY = constants[3];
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
         AudioOptions.updateAllTracks();
      } catch (Throwable ignored) {
         ;
      }
   }

   @Override
   public void advance(int width, int height) {
      if(isNotNull(Status.instance)) {
         Status.instance.setSize(width, height);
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
      Graphics.scale = this.tabIndex;
      Bitmap.scale = this.tabIndex;
      // Carries the storage name chosen in the constructor into the save directory.
      AppMetadata.saveDirectoryName = Preferences2.storageRoot;
      if(isNotNull(this.channel)) {
         Dispatcher.setCurrent(Dispatcher.forTarget(Channel.instance));
      }

      Settings4.resetSlots();
      Settings4.resetKeys();
      if(!(isZero(Settings4.activeHandler instanceof Controller2 ? 1 : 0))) {
         try {
            Clipboard.clearPending();
            Clipboard.flushPending();
         } catch (Throwable ignored) {
            ;
         }
      }
   }

   @Override
   public void writeChar(char value) {
      Event event = this.currentItem();
      if(isNonZero(event instanceof Dialog2 ? 1 : 0)) {
         TextEditorOps.handleKey((Dialog2)event, value);
      } else if(isNonZero(event instanceof Panel ? 1 : 0)) {
         PanelOps.handleKey((Panel)event, value);
      } else if(isNonZero(event instanceof BlockTile ? 1 : 0)) {
         ItemListOps.handleKey((BlockTile)event, value);
      } else if(isNotNull(Status.instance) && isLess(value, constants[4])) {
         Status.instance.onSelect(value);
      }

   }

   @Override
   public void writeItem(InputEvent input) {
      Event event = this.currentItem();
      if(isNonZero(event instanceof Panel ? 1 : 0)) {
         PanelOps.paint(new Graphics(input), (Panel)event);
      } else if(isNonZero(event instanceof Dialog2 ? 1 : 0)) {
         TextEditorOps.paint(new Graphics(input), (Dialog2)event);
      } else if(isNonZero(event instanceof BlockTile ? 1 : 0)) {
         ItemListOps.paint(new Graphics(input), (BlockTile)event);
      } else if(isNotNull(Status.instance)) {
         Status.instance.apply(input);
      }

   }

   @Override
   public void writeDrag(int x, int y) {
      if(isNotNull(Status.instance)) {
         Status.instance.onDrag(x, y);
      }

   }


   public TabController(int tabId) {
      this.tabId = tabId;
      String storageName;
      // Tab 0 keeps the base name, and other tabs append ".tab" plus tabId + 1, so tabId 2 gives a
      // ".tab3" suffix. The root is static, so the most recently constructed controller's name
      // wins.
      if(isZero(tabId)) {
         storageName = "ExampleDev";
      } else {
         storageName = (new StringBuilder()).append("ExampleDev.tab").append(tabId + constants[1]).toString();
      }

      Preferences2.storageRoot = storageName;
   }
}
