/*
 * Shows a tab image at the screen's right edge and turns it into a menu of one label per JobQueue
 * module. refreshState repositions the tab and, when Bounds5.debugOn is set and checkBounds
 * accepts the tab rectangle, sets initialized. buildTabs then runs once, fills Bounds5.cursorLayer
 * with labels and clears the flag. handle maps a chosen label's id back to a module index. The
 * image is loaded lazily and only one load is ever tried; all of this is skipped unless more than
 * one module exists.
 */
package unnamed;

public final class TabStrip implements Handler {
   private int tabWidth;
   private static int[] constants;
   private static final int baseIndex;
   private boolean loadFailed;
   private boolean initialized;
   private int visibleTabs;
   private int tabOffset;
   private int tabHeight;
   private static final int maxTabs;
   private Image tabImage;

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   /**
    * Recomputes the position before drawing so that screen size changes are picked up.
    */
   public final void draw(Canvas canvas) {
      if (isZero(this.canShow() ? 1 : 0)) {
         return;
      }

      this.updateLayout();
      canvas.drawImage(this.tabImage, this.tabWidth, this.visibleTabs, constants[1]);
   }

   private static boolean isGreater(int left, int right) {
      return left > right;
   }

   /**
    * Acts only when refreshState has set initialized, and clears it first so the menu is built
    * once per trigger.
    */
   public final void buildTabs() {
      if (isZero(this.initialized ? 1 : 0)) {
         return;
      }

      this.initialized = constants[1] != 0;
      if (isZero(this.canShow() ? 1 : 0)) {
         return;
      }

      EntryList3 entries = new EntryList3();

      // Each label's id is baseIndex plus the module index, and its text is a marker prefix plus
      // the one-based number, so index 0 reads as prefix followed by 1; the current module gets a
      // different prefix.
      for (int index = constants[1]; isLess(index, JobQueue.getModuleCount()); ++index) {
         StringBuilder builder = new StringBuilder();
         String prefix;
         if (isNonZero(JobQueue.isCurrent(index) ? 1 : 0)) {
            prefix = Tables.keys[constants[4]];
         } else {
            prefix = Tables.keys[constants[5]];
         }

         String text = String.valueOf(builder.append(prefix).append(index + constants[0]));
         entries.addElement(new Label(text, this, baseIndex + index, null));
      }

      // After handing the entries over, the Bounds5 input flags are cleared so the trigger in
      // refreshState does not fire again right away.
      Bounds5.cursorLayer.setEntries(entries);
      Bounds5.cursorLayer.refresh();
      Bounds5.paused = constants[1] != 0;
      Bounds5.analogEnabled = constants[1] != 0;
      Bounds5.debugOn = constants[1] != 0;
      Bounds5.clearFlags();
   }

   /**
    * Places the tab flush with the right edge, using the image width, and about one fifth down the
    * screen, but never above maxTabs plus a fixed margin.
    */
   private void updateLayout() {
      this.tabWidth = Bounds5.screenWidth - this.tabOffset;
      this.visibleTabs = Bounds5.screenHeight / constants[2];
      if (isLess(this.visibleTabs, maxTabs + constants[3])) {
         this.visibleTabs = maxTabs + constants[3];
      }

   }

   @Override
   public final void handle(int id, Object data) {
      // Reverses the id scheme from buildTabs, so a label id of baseIndex plus 2 selects module 2.
      JobQueue.setPending(id - baseIndex);
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   /**
    * Tries the resource load only once: a failed load sets loadFailed, and later calls return
    * false without retrying.
    */
   private boolean loadTabImage() {
      if (isNotNull(this.tabImage)) {
         return constants[0] != 0;
      } else if (isNonZero(this.loadFailed ? 1 : 0)) {
         return constants[1] != 0;
      } else {
         this.tabImage = Bounds5.loadResource("/tab.png");
         if (isNull(this.tabImage)) {
            this.loadFailed = constants[0] != 0;
            return constants[1] != 0;
         } else {
            // The image size is kept for the layout and for the checkBounds rectangle in
            // refreshState.
            this.tabOffset = Canvas.widthOf(this.tabImage);
            this.tabHeight = Canvas.heightOf(this.tabImage);
            return constants[0] != 0;
         }
      }
   }

   public final void refreshState() {
      if (isZero(this.canShow() ? 1 : 0)) {
         return;
      }

      this.updateLayout();
      // Does nothing while the cursor menu is open or while a build is pending.
      if (isNonZero(Bounds5.cursorLayer.active ? 1 : 0) || isNonZero(this.initialized ? 1 : 0)) {
         return;
      }

      if (isNonZero(Bounds5.debugOn ? 1 : 0) && isNonZero(Bounds5.checkBounds(this.tabWidth, this.visibleTabs, this.tabOffset, this.tabHeight) ? 1 : 0)) {
         this.initialized = constants[0] != 0;
         Bounds5.paused = constants[1] != 0;
         Bounds5.analogEnabled = constants[1] != 0;
         Bounds5.debugOn = constants[1] != 0;
      }

   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   // Table of small integer constants used throughout the class.
   private static void initConstants() {
      constants = new int[8];
      constants[0] = " ".length();
      constants[1] = (0xcc ^ 0x96) & ~(0x2b ^ 0x71);
      constants[2] = 0x24 ^ 0x21;
      constants[3] = 0x62 ^ 0x36 ^ (0x3e ^ 0x62);
      constants[4] = -(~0x7c & 0x58fd) & (~0x201 & 0x5bed);
      constants[5] = ~0x4292 & 0x43ff;
      constants[6] = 0x3c ^ 0x26 ^ "   ".length();
      constants[7] = 0x95 ^ 0xc4;
   }

   /**
    * With one module or fewer, the image is never loaded.
    */
   private boolean canShow() {
      boolean result;
      if (isGreater(JobQueue.getModuleCount(), constants[0]) && isNonZero(this.loadTabImage() ? 1 : 0)) {
         result = constants[0] != 0;
      } else {
         result = constants[1] != 0;
      }

      return result;
   }

   static {
      initConstants();
      baseIndex = Tables.ids[constants[6]];
      maxTabs = Tables.ids[constants[7]];
   }
}
