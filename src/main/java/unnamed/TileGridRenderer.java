/*
 * Draws a grid of text tiles in a band whose top edge is at BackgroundScene.screenHeight, and
 * turns pointer presses on it into keyPressed and keyReleased calls on BackgroundScene.instance.
 * The constructor reads labels, key codes and counts from RemoteConfig, and updateLayout derives
 * cell sizes from screen globals. Both draw and update call checkLayout first, so a change in
 * geometry rebuilds the layout before anything else. The selectedIndex set by a press is what draw
 * highlights and what the next release reports.
 */
package unnamed;

public class TileGridRenderer implements EventCallback {
   private int padding;
   /**
    * Entry 0 is 1, entry 9 is 0 and entry 11 is -1; the others are table indices, divisors and the
    * two fill colours.
    */
   private static int[] constants;
   /**
    * Read from the same RemoteConfig entry as columns; it sets how many vertical lines draw
    * paints, while columns drives tile placement and hit-testing.
    */
   private int columnCount;
   private int originX;
   private int width;
   private int tileSpanX;
   private int originY;
   private int lastOriginY;
   private int cellWidth;
   private int columns;
   public int height;
   private String[] tiles;
   /**
    * Key code for each cell index; its length bounds which indices may fire a callback.
    */
   private int[] cellIds;
   private int rowCount;
   private int cellHeight;
   /**
    * A selection of -1 means none. The starting value is read from RemoteConfig.ids[1].
    */
   private int selectedIndex = RemoteConfig.ids[constants[0]];
   private int tileSpanY;

   static {
      // Runs at class initialization, before any instance exists, so the selectedIndex initializer
      // can already read constants[0].
      initConstants();
   }

   private static boolean lessThan(int a, int b) {
      return a < b;
   }

   @Override
   public void onEvent(int type, Object payload) {
   }

   public void draw(ScaledCanvas4 g) {
      this.checkLayout();
      if (!isPositive(this.cellWidth) || isNotPositive(this.cellHeight)) {
         return;
      }
      label43:
      {
         g.translate(-g.getTranslateX(), -g.getTranslateY());
         g.setClip(constants[9], this.originY, this.width, this.height);
         g.setColor(constants[12]);
         g.fillRect(constants[9], this.originY, this.width, this.height);
         g.setColor(constants[0]);
         g.drawLine(constants[9], this.originY, this.width - constants[0], this.height - constants[0]);

         // Starts at 1, so no line is painted on the left edge; with four columns 60 wide the
         // lines fall at x = 60, 120 and 180.
         for(int col = constants[0]; lessThan(col, this.columnCount); col++) {
            int lx = col * this.cellWidth;
            g.fillRect(lx, this.originY, constants[0], this.height);
         }

         for(int row = constants[0]; lessThan(row, this.rowCount); row++) {
            int rx = row * this.cellHeight;
            g.fillRect(constants[9], this.originY + rx, this.width, constants[0]);
         }

         int i = constants[9];

         while (true) {
            if (!lessThan(i, this.tiles.length)) {
               break label43;
            }

            // Tiles are placed row-major; a columns value of 0 throws ArithmeticException here.
            int col = i % this.columns;
            int row = i / this.columns;
            int tx = col * this.cellWidth;
            int ty = this.originY + row * this.cellHeight;
            if (isEqual(this.selectedIndex, i)) {
               // highlight the selected cell
               g.setColor(constants[13]);
               // Inset by one pixel on each side, so the grid lines stay visible around the
               // highlight.
               g.fillRect(tx + constants[0], ty + constants[0], this.cellWidth - constants[8], this.cellHeight - constants[8]);
            }

            // Text is anchored at the cell's horizontal centre and 5 pixels above its vertical
            // centre: tile 6 with 60 by 50 cells and originY 100 lands at (150, 170).
            TextRenderer2.glyphRenderer.drawText(g, this.tiles[i], tx + this.cellWidth / constants[8], ty - constants[14] + this.cellHeight / constants[8], constants[8]);
            i++;
         }
      }
   }

   private static void initConstants() {
      constants = new int[15];
      constants[0] = " ".length();
      constants[1] = 17;
      constants[2] = 38;
      constants[3] = 16;
      constants[4] = 13;
      constants[5] = 26;
      constants[6] = 6;
      constants[7] = 4;
      constants[8] = 2;
      constants[9] = 0;
      constants[10] = 3;
      constants[11] = -1;
      constants[12] = 0xe5f4fb;
      constants[13] = 0xfbfc8a;
      constants[14] = 5;
   }

   /**
    * Cell sizes divide the width by 4 and the height by 2 regardless of the configured columns and
    * rowCount.
    */
   private void updateLayout() {
      if (isPositive(ScaledScreen.rows)) {
         this.height = ScaledScreen.rows;
      } else {
         // Without a screen row count, height comes from screenHeight. For example, 300 / 6 = 50, and
         // shifting left by 1 gives 100.
         this.height = (BackgroundScene.screenHeight / constants[6]) << constants[0];
      }

      this.originY = BackgroundScene.screenHeight;
      this.width = BackgroundScene.screenWidth2;
      // Integer division truncates, so a width of 242 gives cells 60 wide and leaves 2 pixels
      // unused.
      this.cellWidth = this.width / constants[7];
      this.cellHeight = this.height / constants[8];
      this.originX = constants[9];
      this.lastOriginY = this.originY;
      // With height 100 and width 242, tileSpanX is 33 and tileSpanY is 60.
      this.tileSpanX = this.height / constants[10];
      this.tileSpanY = this.width / constants[7];
   }

   private static boolean isNonNegative(int a) {
      return a >= 0;
   }

   private static boolean isNotPositive(int a) {
      return a <= 0;
   }

   private static boolean isNotNull(Object a) {
      return a != null;
   }

   public void update() {
      this.checkLayout();
      // Input is handled only while cells have positive size and BackgroundScene reports the whole
      // band clear; otherwise the pointer flags are left as they are.
      if (isPositive(this.cellWidth) && !isNotPositive(this.cellHeight) && isNonZero(BackgroundScene.isAreaClear(constants[9], this.originY, this.width, this.height) ? 1 : 0)) {
         if (isNonZero(BackgroundScene.pointerDown ? 1 : 0)) {
            // Cells 60 by 50, originY 100, 4 columns, pointerY 130 and pointerX 170 give column 2,
            // row 1, index 6.
            int col = BackgroundScene.pointerY / this.cellWidth;
            int row = (BackgroundScene.pointerX - this.originY) / this.cellHeight;
            this.selectedIndex = row * this.columns + col;
            // cell index 2 never triggers a callback
            if (isNonNegative(this.selectedIndex)
                    && lessThan(this.selectedIndex, this.cellIds.length)
                    && notEquals(this.selectedIndex, constants[8])
                    && isNotNull(BackgroundScene.instance)) {
               int index = this.cellIds[this.selectedIndex];
               BackgroundScene.instance.keyPressed(index);
            }

            // Clearing both flags makes one press fire keyPressed once rather than on every
            // update.
            BackgroundScene.pointerDown = constants[9] != 0;
            BackgroundScene.tapPending = constants[9] != 0;
         }

         // A release with no selection is ignored and pointerUp stays set; a press and release
         // seen in one update produce both calls in that order.
         if (isNonZero(BackgroundScene.pointerUp ? 1 : 0) && notEquals(this.selectedIndex, constants[11])) {
            int index = this.selectedIndex;
            if (isNonNegative(index)
                    && lessThan(index, this.cellIds.length)
                    && notEquals(index, constants[8])
                    && isNotNull(BackgroundScene.instance)) {
               // The release reports the cell chosen at press time, not where the pointer ends up.
               index = this.cellIds[index];
               BackgroundScene.instance.keyReleased(index);
            }

            this.selectedIndex = constants[11];
            BackgroundScene.pointerUp = constants[9] != 0;
         }
      }
   }

   private static boolean notEquals(int a, int b) {
      return a != b;
   }

   private static boolean isPositive(int a) {
      return a > 0;
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   private static boolean isNonZero(int a) {
      return a != 0;
   }

   public TileGridRenderer() {
      this.tiles = RemoteConfig.stringTables[constants[1]];
      this.cellIds = RemoteConfig.matrices[constants[2]];
      this.columns = RemoteConfig.ids[constants[3]];
      this.rowCount = RemoteConfig.ids[constants[4]];
      this.columnCount = RemoteConfig.ids[constants[3]];
      this.padding = RemoteConfig.ids[constants[5]];
      // After this, originY, width and height equal what checkLayout computes, so its first
      // comparison finds no change unless the screen moves.
      this.updateLayout();
   }

   // Recomputes the layout and clears the selection when the screen geometry changed.
   private void checkLayout() {
      int newHeight;
      if (isPositive(ScaledScreen.rows)) {
         newHeight = ScaledScreen.rows;
      } else {
         // Must match the formula in updateLayout; if the two differed, every call would see a
         // change and clear the selection.
         newHeight = (BackgroundScene.screenHeight / constants[6]) << constants[0];
      }

      boolean changed = !isEqual(this.originY, BackgroundScene.screenHeight)
              || !isEqual(this.width, BackgroundScene.screenWidth2)
              || notEquals(this.height, newHeight);
      if (changed) {
         this.updateLayout();
         // A release after a resize therefore sends no keyReleased.
         this.selectedIndex = constants[11];
      }
   }
}
