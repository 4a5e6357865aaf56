/*
 * Shows a tab image at the screen's right edge when more than one module exists, and turns it into
 * a module menu. The update method sets done when the pointer has been released and the layout and
 * area checks pass. The rebuild method then consumes done and fills BackgroundScene.buttonBuffer
 * with one entry per module. Choosing an entry reaches onEvent, which hands the module index to
 * ModuleRegistry.setPending. Both update and draw go through canDraw and computeLayout, so the
 * image and position are known before use.
 */
package unnamed;

public final class TabView implements EventCallback {
   /**
    * This offset is added to a module index to form each entry id. The onEvent method subtracts it
    * again, so entry id baseId + 2 selects module 2.
    */
   private static final int baseId;
   private int tabHeight;
   private int tabY;
   private static final int maxHeight;
   private int tabX;
   private static int[] constants;
   private Bitmap image;
   private int tabWidth;
   /**
    * This is set once loading /tab.png fails, so later calls do not retry the load.
    */
   private boolean imageMissing;
   /**
    * This is set by update and cleared by rebuild, which then builds the menu. Each tap therefore
    * yields at most one rebuild.
    */
   private boolean done;

   static {
      initConstants();
      baseId = RemoteConfig.ids[constants[6]];
      maxHeight = RemoteConfig.ids[constants[7]];
   }

   private static boolean isNotNull(Object instance) {
      return instance != null;
   }

   private static boolean isLess(int i, int i1) {
      return i < i1;
   }

   /**
    * This returns true when the image is cached and false once it is known to be missing. Only the
    * first call without a cached image attempts the load, and tabWidth and tabHeight are set only
    * when the load succeeds.
    */
   private boolean ensureImageLoaded() {
      if(isNotNull(this.image)) {
         return constants[0] != 0;
      } else if(isNonZero(this.imageMissing ? 1 : 0)) {
         return constants[1] != 0;
      } else {
         // With no /tab.png shipped the tab is missing (else the stand-in's 256x256 hit area takes
         // the screen's taps).
         this.image = TextureLoader.orNull(BackgroundScene.loadImage("/tab.png"));
         if(isNull(this.image)) {
            this.imageMissing = constants[0] != 0;
            return constants[1] != 0;
         } else {
            this.tabWidth = ScaledCanvas4.widthOf(this.image);
            this.tabHeight = ScaledCanvas4.heightOf(this.image);
            return constants[0] != 0;
         }
      }
   }

   private static boolean isNonZero(int i) {
      return i != 0;
   }

   private static boolean isNull(Object instance) {
      return instance == null;
   }

   public final void update() {
      if(!(isZero(this.canDraw() ? 1 : 0))) {
         this.computeLayout();
         // This fires once: it sets done and clears the released, dirty and click flags, so the
         // pointer must be released again before it can fire again.
         if(isZero(BackgroundScene.buttonBuffer.needsLayout ? 1 : 0) && !isNonZero(this.done ? 1 : 0) && isNonZero(BackgroundScene.pointerUp ? 1 : 0) && isNonZero(BackgroundScene.isAreaClear(this.tabX, this.tabY, this.tabWidth, this.tabHeight) ? 1 : 0)) {
            this.done = constants[0] != 0;
            BackgroundScene.pointerDown = constants[1] != 0;
            BackgroundScene.tapPending = constants[1] != 0;
            BackgroundScene.pointerUp = constants[1] != 0;
            return;
         }
      }
   }

   /**
    * constants[0] is 1 and constants[1] is 0, so "constants[0] != 0" is true and "constants[1] !=
    * 0" is false throughout.
    */
   private static void initConstants() {
      constants = new int[8];
      constants[0] = 1;
      constants[1] = (0x29 ^ 0x63) & ~(0x73 ^ 0x39);
      constants[2] = 7 ^ 2;
      constants[3] = 0x1f ^ 0x17;
      constants[4] = -(~0x172 & 0x65f6) & (~0x1000 & 0x75ef);
      constants[5] = ~0x3202 & 0x336f;
      constants[6] = 0x27 ^ 0x60 ^ (0x33 ^ 0x6d);
      constants[7] = 0xb1 ^ 0xad ^ (0xca ^ 0x87);
   }

   @Override
   public final void onEvent(int id, Object source) {
      // This turns the entry id back into the module index.
      ModuleRegistry.setPending(id - baseId);
   }

   private static boolean isZero(int i) {
      return i == 0;
   }

   // The tab is only shown when more than one module exists and its image is available.
   private boolean canDraw() {
      // The module count is checked first. With one module or none, this returns false before any
      // image load is attempted.
      return (!isGreater(ModuleRegistry.getModuleCount(), constants[0]) || !isNonZero(this.ensureImageLoaded() ? 1 : 0)?constants[1]:constants[0]) != 0;
   }

   private static boolean isGreater(int i, int i1) {
      return i > i1;
   }

   public final void draw(ScaledCanvas4 g) {
      if(!(isZero(this.canDraw() ? 1 : 0))) {
         this.computeLayout();
         g.drawImage(this.image, this.tabX, this.tabY, constants[1]);
      }
   }

   /**
    * This does nothing unless update has set done, and it clears done before building.
    */
   public final void rebuild() {
      if(isNonZero(this.done ? 1 : 0)) {
         this.done = constants[1] != 0;
         if(!(isZero(this.canDraw() ? 1 : 0))) {
            SyncVector4 entries = new SyncVector4();

            // Indexes start at 0. Each label is a RemoteConfig key, chosen by whether the module
            // is current, followed by the index plus 1, so module 0 shows as 1.
            for(int index = constants[1]; isLess(index, ModuleRegistry.getModuleCount()); ++index) {
               StringBuilder builder = new StringBuilder();
               String label;
               if(isNonZero(ModuleRegistry.isCurrent(index) ? 1 : 0)) {
                  label = RemoteConfig.keys[constants[4]];
               } else {
                  label = RemoteConfig.keys[constants[5]];
               }

               String text = builder.append(label).append(index + constants[0]).toString();
               entries.addElement(new MenuItem2(text, this, baseId + index, null));
            }

            // Like update, this clears the pointer flags, and it also clears any held keys once
            // the menu is installed.
            BackgroundScene.buttonBuffer.setItems(entries);
            BackgroundScene.buttonBuffer.reset();
            BackgroundScene.pointerDown = constants[1] != 0;
            BackgroundScene.tapPending = constants[1] != 0;
            BackgroundScene.pointerUp = constants[1] != 0;
            BackgroundScene.clearKeysDown();
         }
      }
   }

   private void computeLayout() {
      // This runs only after canDraw succeeded, so tabWidth is set. A screenWidth2 of 240 with a
      // 32-pixel image gives a tabX of 208.
      this.tabX = BackgroundScene.screenWidth2 - this.tabWidth;
      // constants[2] is 5 and constants[3] is 8, so a screenHeight of 200 gives 40, raised to
      // maxHeight + 8 if that is larger.
      this.tabY = BackgroundScene.screenHeight / constants[2];
      if(isLess(this.tabY, maxHeight + constants[3])) {
         this.tabY = maxHeight + constants[3];
      }

   }
}
