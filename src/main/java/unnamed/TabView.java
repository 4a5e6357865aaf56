package unnamed;

/**
 * Draws the tab image when several modules exist and builds a menu listing them. Menu ids are
 * baseId + module index.
 */
public final class TabView implements Listener {
   private static final int baseId;
   private int rowCount;
   private int halfWidth;
   private static final int maxHeight;
   private int scrollOffset;
   private static int[] constants;
   private Bitmap image;
   private int offsetX;
   private boolean imageMissing;
   private boolean done;

   static {
      // constants must be filled before baseId and maxHeight read from it.
      initConstants();
      baseId = Tables.ids[constants[6]];
      maxHeight = Tables.ids[constants[7]];
   }

   private static boolean isNotNull(Object instance) {
      return instance != null;
   }

   private static boolean isLess(int i, int i1) {
      return i < i1;
   }

   /**
    * Loads at most once. After a failed load imageMissing stays set, and later calls return false
    * without retrying.
    */
   private boolean ensureImageLoaded() {
      if(isNotNull(this.image)) {
         return constants[0] != 0;
      } else if(isNonZero(this.imageMissing ? 1 : 0)) {
         return constants[1] != 0;
      } else {
         this.image = Settings4.loadImage("/tab.png");
         if(isNull(this.image)) {
            this.imageMissing = constants[0] != 0;
            return constants[1] != 0;
         } else {
            // offsetX takes the height and rowCount takes the width, as returned by these calls.
            this.offsetX = Graphics.heightOf(this.image);
            this.rowCount = Graphics.widthOf(this.image);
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
         // This fires once: it sets done and clears the muted, dirty and lock flags, so audioMuted
         // must be set again before it can fire again.
         if(isZero(Settings4.itemSet.needsLayout ? 1 : 0) && !isNonZero(this.done ? 1 : 0) && isNonZero(Settings4.audioMuted ? 1 : 0) && isNonZero(Settings4.isAreaVisible(this.scrollOffset, this.halfWidth, this.offsetX, this.rowCount) ? 1 : 0)) {
            this.done = constants[0] != 0;
            Settings4.dirtyView = constants[1] != 0;
            Settings4.lockFlag = constants[1] != 0;
            Settings4.audioMuted = constants[1] != 0;
            return;
         }
      }
   }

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
      // Reverses the id baseId + index assigned in rebuild.
      ModuleRegistry.setPending(id - baseId);
   }

   private static boolean isZero(int i) {
      return i == 0;
   }

   // The tab is only shown when more than one module exists and its image is available.
   private boolean canDraw() {
      return (!isGreater(ModuleRegistry.getModuleCount(), constants[0]) || !isNonZero(this.ensureImageLoaded() ? 1 : 0)?constants[1]:constants[0]) != 0;
   }

   private static boolean isGreater(int i, int i1) {
      return i > i1;
   }

   public final void draw(Graphics g) {
      if(!(isZero(this.canDraw() ? 1 : 0))) {
         this.computeLayout();
         g.drawImage(this.image, this.scrollOffset, this.halfWidth, constants[1]);
      }
   }

   public final void rebuild() {
      // Runs only after update has set done, and clears it first so that one trigger gives one
      // rebuild.
      if(isNonZero(this.done ? 1 : 0)) {
         this.done = constants[1] != 0;
         if(!(isZero(this.canDraw() ? 1 : 0))) {
            EntryList2 entries = new EntryList2();

            for(int index = constants[1]; isLess(index, ModuleRegistry.getModuleCount()); ++index) {
               StringBuilder builder = new StringBuilder();
               String label;
               if(isNonZero(ModuleRegistry.isCurrent(index) ? 1 : 0)) {
                  label = Tables.keys[constants[4]];
               } else {
                  label = Tables.keys[constants[5]];
               }

               // Labels are 1-based, so module 0 is shown as 1.
               String text = builder.append(label).append(index + constants[0]).toString();
               entries.addElement(new Callback(text, this, baseId + index, null));
            }

            Settings4.itemSet.setItems(entries);
            Settings4.itemSet.reset();
            Settings4.dirtyView = constants[1] != 0;
            Settings4.lockFlag = constants[1] != 0;
            Settings4.audioMuted = constants[1] != 0;
            Settings4.resetKeys();
         }
      }
   }

   private void computeLayout() {
      this.scrollOffset = Settings4.baseWidth - this.offsetX;
      // constants[2] is 5 and constants[3] is 8, so a hitCount of 200 gives 40, raised to
      // maxHeight + 8 if that is larger.
      this.halfWidth = Settings4.hitCount / constants[2];
      if(isLess(this.halfWidth, maxHeight + constants[3])) {
         this.halfWidth = maxHeight + constants[3];
      }

   }
}
