/*
 * Lays out, draws and navigates a grid of entries taken from IpGeoLookup's parallel arrays, then
 * passes the chosen entry on to a login panel. activate sizes the cells from the screen width,
 * centres the grid, picks the cell height and restores the previously saved choice. drawWidget and
 * updateNeighbors reuse those layout fields, so activate must run before them. updateNeighbors
 * moves the selection with wrap-around, or confirms it, and selectServer copies the entry's values
 * into IpGeoLookup and saves its index under "indServer".
 */
package unnamed;

public final class GridMenu extends Widget implements EventSink2 {
   // Numeric constants used by this menu, looked up by position.
   private static int[] CONSTANTS;
   private int baseX;
   private SpriteButton backButton;
   private boolean hasEntries;
   private int baseY;
   /**
    * This reads CONSTANTS while the instance is being built, which works because the static block
    * fills the array at class initialisation. activate later overwrites the value with 34 or 26.
    */
   private int cellHeight = Rsa.ids[CONSTANTS[0]];
   private int columns;
   private int gapX;
   private int cellWidth;
   /**
    * Holds an index into IpGeoLookup's per-entry arrays, not the saved "indServer" value itself.
    */
   private int selected;

   static {
      initConstants();
   }

   private static boolean greaterThan(int left, int right) {
      return left > right;
   }

   @Override
   public void drawWidget(ScaledCanvas2 canvas) {
      Bootstrap.render(canvas);
      int count = IpGeoLookup.countryNames.length;

      // Each cell's position comes from row-major order. With 3 columns, index 4 lands in column
      // 1, row 1. If activate has not yet set columns, the modulo throws ArithmeticException.
      for(int index = CONSTANTS[7]; lessThan(index, count); ++index) {
         int column = index % this.columns;
         int row = index / this.columns;
         int x = this.baseX + column * (this.cellWidth + this.gapX);
         // gapX serves as both the horizontal and the vertical spacing.
         int y = this.baseY + row * (this.cellHeight + this.gapX);
         int selectedFlag;
         if(isEqual(index, this.selected)) {
            selectedFlag = CONSTANTS[2];
            "".length();
            if("".length() <= -" ".length()) {
               return;
            }
         } else {
            selectedFlag = CONSTANTS[7];
         }

         int isSelected = selectedFlag;
         int chosenColor;
         // The selected cell is filled with ShapeRenderer.frameColor and every other cell with
         // ShapeRenderer.shadowSize.
         if(isNonZero(isSelected)) {
            chosenColor = ShapeRenderer.frameColor;
            "".length();
            if(-(0xc8 ^ 0x84 ^ (0xcb ^ 0xb9)) > 0) {
               return;
            }
         } else {
            chosenColor = ShapeRenderer.shadowSize;
         }

         int color = chosenColor;
         canvas.setFlags(color);
         canvas.fillRect(x, y, this.cellWidth, this.cellHeight);
         ShapeRenderer.drawRectOutline(x, y, this.cellWidth, this.cellHeight, canvas);
         String name = IpGeoLookup.countryNames[index];
         // Names longer than 14 characters are cut to their first 13 and followed by
         // Rsa.keys[628].
         if(greaterThan(name.length(), CONSTANTS[1])) {
            name = name.substring(CONSTANTS[7], CONSTANTS[11]) + Rsa.keys[CONSTANTS[12]];
         }

         TextRenderer5 chosenRenderer;
         // Without a second line, the name sits 6 pixels down in the cell. Otherwise it moves up
         // to 3, leaving room for the duration at 17.
         if(isZero(this.hasEntries?1:0)) {
            TextRenderer5.instance.draw(canvas, name, x + this.cellWidth / CONSTANTS[6], y + CONSTANTS[13], ShiftTables.firstKey);
            "".length();
            if(-"   ".length() > 0) {
               return;
            }
         } else {
            TextRenderer5.instance.draw(canvas, name, x + this.cellWidth / CONSTANTS[6], y + CONSTANTS[14], ShiftTables.firstKey);
            // The duration line is drawn only for a non-empty string, even when getDuration
            // allowed two-line cells. Expired entries use the HIGHLIGHT renderer.
            String duration = IpGeoLookup.formatDuration(index);
            if(isPositive(duration.length())) {
               if(isNonZero(IpGeoLookup.isExpired(index)?1:0)) {
                  chosenRenderer = TextRenderer5.HIGHLIGHT;
                  "".length();
                  if((0x1e ^ 0x28 ^ (0x6b ^ 0x59)) <= "   ".length()) {
                     return;
                  }
               } else {
                  chosenRenderer = TextRenderer5.NORMAL;
               }

               TextRenderer5 renderer = chosenRenderer;
               renderer.draw(canvas, duration, x + this.cellWidth / CONSTANTS[6], y + CONSTANTS[15], ShiftTables.firstKey);
            }
         }
      }

      // Navigation arrows are drawn toward the back button that activate made the right neighbour.
      ShapeRenderer.drawArrows(canvas, null, null, super.rightNeighbor);
   }

   /**
    * An expired entry only sends a message with its country name, and the selection stays where it
    * is.
    */
   private void selectServer(int index) {
      if(isNonZero(IpGeoLookup.isExpired(index)?1:0)) {
         Bootstrap.sendMessage(IpGeoLookup.getCountryName(index));
      } else {
         // Copies this entry's values into IpGeoLookup's shared fields before the login panel
         // opens.
         IpGeoLookup.statusText = IpGeoLookup.countryCodes[index];
         IpGeoLookup.lookupFlag = IpGeoLookup.recordTypes[index];
         IpGeoLookup.maxAge = IpGeoLookup.ranks[index];
         // Saves the entry's indexes value, which activate matches against on the next visit.
         ResourceStore.putInt("indServer", IpGeoLookup.indexes[index]);
         (new LoginPanel2()).activate();
      }
   }

   private static boolean lessThan(int left, int right) {
      return left < right;
   }

   @Override
   public void handle(int id, Object data) {
      // 9999 is the id the constructor gave the back button, so pressing it opens the login panel.
      if(isEqual(id, CONSTANTS[3])) {
         (new LoginPanel2()).activate();
      }

   }

   private static boolean atLeast(int left, int right) {
      return left >= right;
   }

   @Override
   public void updateNeighbors() {
      int count = IpGeoLookup.countryNames.length;
      int column = this.selected % this.columns;
      int row = this.selected / this.columns;
      // enemyAlive slots 2 and 8 move the row, and slots 4 and 6 move the column, each wrapping
      // around. The last row is (count - 1) / columns: with 7 entries in 3 columns it is 2, so
      // moving down from row 2 goes to row 0.
      if(isNonZero(Bootstrap.enemyAlive[CONSTANTS[6]]?1:0)) {
         --row;
         if(isNegative(row)) {
            row = (count - CONSTANTS[2]) / this.columns;
         }
      }

      if(isNonZero(Bootstrap.enemyAlive[CONSTANTS[16]]?1:0)) {
         ++row;
         if(greaterThan(row, (count - CONSTANTS[2]) / this.columns)) {
            row = CONSTANTS[7];
         }
      }

      if(isNonZero(Bootstrap.enemyAlive[CONSTANTS[17]]?1:0)) {
         --column;
         if(isNegative(column)) {
            column = this.columns - CONSTANTS[2];
         }
      }

      if(isNonZero(Bootstrap.enemyAlive[CONSTANTS[13]]?1:0)) {
         ++column;
         if(atLeast(column, this.columns)) {
            column = CONSTANTS[7];
         }
      }

      int target = row * this.columns + column;
      // The last row may be short. Row 2, column 2 with 7 entries gives 8, which is clamped to 6.
      if(atLeast(target, count)) {
         target = count - CONSTANTS[2];
      }

      this.selected = target;
      // Slot 5 confirms the current cell and slot 12 goes straight to the login panel. Either one
      // returns before the default neighbour handling runs.
      if(isNonZero(Bootstrap.enemyAlive[CONSTANTS[5]]?1:0)) {
         this.selectServer(this.selected);
         return;
      } else if(isNonZero(Bootstrap.enemyAlive[CONSTANTS[18]]?1:0)) {
         (new LoginPanel2()).activate();
         return;
      } else if(isNonZero(Bootstrap.gameStarted?1:0)) {
         for(int index = CONSTANTS[7]; lessThan(index, count); ++index) {
            int cellColumn = index % this.columns;
            int cellRow = index / this.columns;
            // When Bootstrap.gameStarted is set, the first cell, in index order, whose rectangle
            // isRegionVisible accepts becomes selected and is confirmed at once.
            if(isNonZero(Bootstrap.isRegionVisible(this.baseX + cellColumn * (this.cellWidth + this.gapX), this.baseY + cellRow * (this.cellHeight + this.gapX), this.cellWidth, this.cellHeight)?1:0)) {
               this.selected = index;
               this.selectServer(this.selected);
               return;
            }
         }
      }

      // This runs only when nothing was confirmed, and then the visible slots are cleared.
      super.updateNeighbors();
      Bootstrap.clearVisibleSlots();
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   public GridMenu() {
      // The gap and the starting selection come from Rsa.ids. activate may later replace the
      // selection with the saved entry.
      this.gapX = Rsa.ids[CONSTANTS[1]];
      this.selected = Rsa.ids[CONSTANTS[2]];
      this.backButton = new SpriteButton(IntConstantTable.textConstant171, this, CONSTANTS[3], null);
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static void initConstants() {
      CONSTANTS = new int[]{39, 14, 1, 9999, 90, 5, 2, 0, 34, 26, 10, 13, 628, 6, 3, 17, 8, 4, 12};
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   @Override
   public void activate() {
      super.activate();
      // The back button becomes the right neighbour every time the menu is activated.
      super.rightNeighbor = this.backButton;
      int width = Bootstrap.screenWidth;
      // Cells are at most 90 wide and at most a fifth of the screen. For a width of 400 and a gap
      // of 10, cellWidth is min(90, 80) = 80 and the column count is 400 / 90 = 4, which is then
      // clamped to between 2 and 5.
      this.cellWidth = Math.min(CONSTANTS[4], width / CONSTANTS[5]);
      this.columns = width / (this.cellWidth + this.gapX);
      if(lessThan(this.columns, CONSTANTS[6])) {
         this.columns = CONSTANTS[6];
      }

      if(greaterThan(this.columns, CONSTANTS[5])) {
         this.columns = CONSTANTS[5];
      }

      int count = IpGeoLookup.countryNames.length;
      // Rounds up, so 7 entries in 3 columns need 3 rows.
      int rows = (count + this.columns - CONSTANTS[2]) / this.columns;
      // Cells get a second text line when any entry carries a duration.
      this.hasEntries = CONSTANTS[7] != 0;
      for(int index = CONSTANTS[7]; lessThan(index, count); ++index) {
         if(isNonNegative(IpGeoLookup.getDuration(index))) {
            this.hasEntries = CONSTANTS[2] != 0;
            break;
         }
      }

      int height;
      if(isNonZero(this.hasEntries?1:0)) {
         height = CONSTANTS[8];
      } else {
         height = CONSTANTS[9];
      }

      this.cellHeight = height;
      int gridWidth = this.columns * this.cellWidth + (this.columns - CONSTANTS[2]) * this.gapX;
      int gridHeight = rows * this.cellHeight + (rows - CONSTANTS[2]) * this.gapX;
      // The grid is centred on Bootstrap's centre point and then shifted 10 pixels up.
      this.baseX = Bootstrap.centerX - gridWidth / CONSTANTS[6];
      this.baseY = Bootstrap.centerY - gridHeight / CONSTANTS[6] - CONSTANTS[10];
      int savedIndex = ResourceStore.getInt("indServer");
      // If no entry's indexes value matches the saved one, selected keeps its earlier value.
      for(int index = CONSTANTS[7]; lessThan(index, IpGeoLookup.indexes.length); ++index) {
         if(isEqual(IpGeoLookup.indexes[index], savedIndex)) {
            this.selected = index;
            break;
         }
      }
   }
}
