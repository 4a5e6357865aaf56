/*
 * Shows a tab image and, when asked, fills the shared button buffer with one button per module so
 * the user can switch modules. Tabs appear only when there is more than one module and /tab.png
 * has loaded; updateLayout places them from the screen size. loadTabs acts only after update has
 * seen a pointer release on a clear area and set tabsLoaded. Each button's event id is eventBase
 * plus its module index, which onMessage subtracts before marking that module pending.
 */
package unnamed;

public final class TabSelectionMenu implements MessageListener {
   private int tabWidth;
   private boolean tabsLoaded;
   private static int[] constants;
   private int tabX;
   private boolean loadFailed;
   /**
    * Both are read from the shared id table, at indices 25 and 81.
    */
   private static final int eventBase;
   private Bitmap tabImage;
   private int imageHeight;
   private int imageWidth;
   private static final int minWidth;

   static {
      initConstants();
      eventBase = RemoteConfig.ids[constants[6]];
      minWidth = RemoteConfig.ids[constants[7]];
   }

   @Override
   public final void onMessage(int id, Object data) {
      // Removes the eventBase offset added in loadTabs, so the value passed on is the module
      // index.
      ModuleRegistry.setPending(id - eventBase);
   }

   public final void update() {
      if (isZero(this.canShowTabs() ? 1 : 0)) {
         if (constants[1] != 0) {
            return;
         }
      } else {
         this.updateLayout();
         // Arms loadTabs only when the buffer needs no redraw, no load is pending, and the pointer
         // was released over a clear area; the three pointer flags are then cleared.
         if (isZero(BackgroundScene.buttonBuffer.needsRedraw ? 1 : 0) && !isNonZero(this.tabsLoaded ? 1 : 0)) {
            if (isNonZero(BackgroundScene.pointerUp ? 1 : 0)
               && isNonZero(
                  BackgroundScene.isAreaClear(this.tabX, this.tabWidth, this.imageHeight, this.imageWidth)
                     ? 1
                     : 0
               )) {
               this.tabsLoaded = constants[0] != 0;
               BackgroundScene.pointerDown = constants[1] != 0;
               BackgroundScene.tapPending = constants[1] != 0;
               BackgroundScene.pointerUp = constants[1] != 0;
            }

            if (constants[1] != 0) {
               return;
            }
         }
      }
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNull(Object o) {
      return o == null;
   }

   // Loads the tab image once; a failed load is remembered and not retried
   private boolean loadImage() {
      if (isNotNull(this.tabImage)) {
         // constants[0] is 1 and constants[1] is 0, so these returns give true and false.
         return constants[0] != 0;
      }

      if (isNonZero(this.loadFailed ? 1 : 0)) {
         return constants[1] != 0;
      }

      this.tabImage = BackgroundScene.loadResource("/tab.png");
      if (isNull(this.tabImage)) {
         this.loadFailed = constants[0] != 0;
         return constants[1] != 0;
      }

      // The dimensions are read once here and reused by update and updateLayout.
      this.imageHeight = Graphics.getImageHeight(this.tabImage);
      this.imageWidth = Graphics.getImageWidth(this.tabImage);
      return constants[0] != 0;
   }

   private static void initConstants() {
      constants = new int[8];
      constants[0] = " ".length();
      constants[1] = (35 ^ 21) & ~(48 ^ 6);
      constants[2] = 41 ^ 44;
      constants[3] = 22 + 109 - 84 + 155 ^ 131 + 165 - 137 + 35;
      constants[4] = ~25617 & 25981;
      constants[5] = ~9744 & 10109;
      constants[6] = 147 + 36 - 125 + 161 ^ 99 + 100 - 47 + 42;
      constants[7] = 99 ^ 50;
   }

   public final void paint(Graphics g) {
      if (isZero(this.canShowTabs() ? 1 : 0)) {
         if (constants[1] != 0) {
            return;
         }
      } else {
         this.updateLayout();
         // Draws at tabX and tabWidth with anchor 0.
         g.drawImage(this.tabImage, this.tabX, this.tabWidth, constants[1]);
         "".length();
         if (-"  ".length() > 0) {
            return;
         }
      }
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   public final void loadTabs() {
      // Does nothing until update has set tabsLoaded. The flag is cleared first, so each arming
      // builds the buttons once.
      if (isZero(this.tabsLoaded ? 1 : 0)) {
         if (constants[0] != 0) {
            return;
         }
      } else {
         this.tabsLoaded = constants[1] != 0;
         if (isZero(this.canShowTabs() ? 1 : 0)) {
            if (constants[1] != 0) {
               return;
            }
         } else {
            SyncVector3 items = new SyncVector3();

            for (int index = constants[1]; isLessThan(index, ModuleRegistry.getModuleCount()); index++) {
               StringBuilder builder = new StringBuilder();
               String prefix;
               if (isNonZero(ModuleRegistry.isCurrent(index) ? 1 : 0)) {
                  // The current module uses one key-table prefix and the others use another. The
                  // number shown is the index plus one, so module 0 reads as 1.
                  prefix = RemoteConfig.keys[constants[4]];
                  "".length();
                  if ("  ".length() < 0) {
                     return;
                  }
               } else {
                  prefix = RemoteConfig.keys[constants[5]];
               }

               String label = String.valueOf(builder.append(prefix).append(index + constants[0]));
               // The event id eventBase plus index is what onMessage later turns back into the
               // index.
               Sprite8 sprite = new Sprite8(label, this, eventBase + index, null);
               items.addElement(sprite);
            }

            BackgroundScene.buttonBuffer.setItems(items);
            BackgroundScene.buttonBuffer.resetState();
            BackgroundScene.pointerDown = constants[1] != 0;
            BackgroundScene.tapPending = constants[1] != 0;
            BackgroundScene.pointerUp = constants[1] != 0;
            BackgroundScene.resetFlags();
         }
      }
   }

   private static boolean isLessThan(int a, int b) {
      return a < b;
   }

   // Tabs are shown only with more than one module and a loaded tab image
   private boolean canShowTabs() {
      int result;
      // loadImage is tried only when there are at least two modules, because the count check comes
      // first.
      if (isGreaterThan(ModuleRegistry.getModuleCount(), constants[0]) && isNonZero(this.loadImage() ? 1 : 0)) {
         result = constants[0];
      } else {
         result = constants[1];
      }

      return (result & 1) != 0;
   }

   private static boolean isGreaterThan(int a, int b) {
      return a > b;
   }

   private static boolean isNotNull(Object o) {
      return o != null;
   }

   private void updateLayout() {
      this.tabX = BackgroundScene.screenWidth2 - this.imageHeight;
      // One fifth of the screen height, raised to at least minWidth plus 8. A screen 320 high
      // gives 64 unless that floor is larger.
      this.tabWidth = BackgroundScene.screenHeight / constants[2];
      if (isLessThan(this.tabWidth, minWidth + constants[3])) {
         this.tabWidth = minWidth + constants[3];
      }
   }
}
