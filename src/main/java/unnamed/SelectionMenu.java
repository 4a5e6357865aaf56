/*
 * Shows a row of three selectable cells, each drawing a layered icon from four slot tables plus
 * label texts, and sends the chosen label through PacketSender4 when it is confirmed. The
 * constructor sizes and places the row from screen width, hudVisible and RemoteConfig.ids, then
 * builds soft-key items whose event ids (constants[18] is 1000, constants[19] is 1001) come back
 * through onEvent. updateSelection moves selectedIndex from keys and the pointer. A pointer
 * release inside the row starts countdown, and tick counts it down and calls activateSelected at
 * zero. A selectedIndex of -1 means nothing is selected and blocks activation from both tick and
 * onEvent.
 */
package unnamed;

public final class SelectionMenu extends GameScreen11 implements EventCallback {
   /**
    * Single shared screen, created by getInstance on first use.
    */
   private static SelectionMenu instance;
   private int offsetX;
   /**
    * Index into World.slotTables for a column's A layer, the only layer replaced by a template
    * when its slots are incomplete; paint reads entries 0 to 2 of this and the other frameIndex
    * arrays.
    */
   public int[] frameIndexA;
   private int minIndex;
   public int[] frameIndexC;
   public int[] labelIds;
   public int[] frameIndexD;
   /**
    * Starts from RemoteConfig.flags[1]; activate clears it when any label is set and passes
    * control to GameScreen9 if it is still true.
    */
   public boolean done = RemoteConfig.flags[SelectionMenu.constants[0]];
   /**
    * Filled once by initConstants in the static block; among the values used, constants[22] is 0,
    * constants[0] is 1, constants[1] is 2, constants[7] is 3 (the column count) and constants[24]
    * is -1.
    */
   private static int[] constants;
   private MenuItem2 primaryButton;
   public String[] labelKeys;
   private int maxIndex;
   /**
    * Per-column names; a null entry leaves the cell empty in paint, and activateSelected then goes
    * to GameScreen9 instead of sending anything.
    */
   public String[] labels;
   /**
    * Column 0 to 2, or -1 after a pointer release outside the row, which removes the highlight and
    * blocks activation.
    */
   public int selectedIndex;
   /**
    * Ticks left before the selected column is activated; set to 5 (constants[8]) by an in-row
    * release, and 0 means idle.
    */
   private int countdown;
   private int cellHeight;
   private int cellWidth;
   private int originY;
   private int cellSpacing;
   public int[] frameIndexB;
   /**
    * Per-column codes passed to GameState3.getTemplate when the A-layer table cannot be drawn.
    */
   public byte[] tileCodes;

   static {
      // Static initialisation finishes before any instance exists, so the done initialiser can
      // already read constants[0].
      initConstants();
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   @Override
   public final void paint(ScaledCanvas4 canvas) {
      // Background first, then cell frames, then icons and texts, and super.paint last so whatever
      // the base screen draws lands over the row.
      BackgroundScene.render(canvas);

      int column;
      // First pass draws every cell's frame, even for null labels. Cell x is offsetX + column *
      // (cellWidth + cellSpacing); for example 25 + 2 * 70 = 165 for column 2 with width 60 and
      // spacing 10.
      for(column = constants[22]; isLess(column, constants[7]); ++column) {
         if(isEqual(this.selectedIndex, column)) {
            GuiDrawHelper.drawSelectionFrame(this.offsetX + column * (this.cellWidth + this.cellSpacing), this.originY, this.cellWidth, this.cellHeight, canvas);
         } else {
            GuiDrawHelper.drawBorderBox(this.offsetX + column * (this.cellWidth + this.cellSpacing), this.originY, this.cellWidth, this.cellHeight, canvas);
         }

         GuiDrawHelper.drawBevelBox(this.offsetX + column * (this.cellWidth + this.cellSpacing), this.originY, this.cellWidth, this.cellHeight, canvas);
      }

      // Second pass draws contents only for columns that have a label.
      for(column = constants[22]; isLess(column, constants[7]); ++column) {
         if(isNotNull(this.labels[column])) {
            SlotTable3 tableA = World.slotTables[this.frameIndexA[column]];
            SlotTable3 tableB = World.slotTables[this.frameIndexB[column]];
            SlotTable3 tableC = World.slotTables[this.frameIndexC[column]];
            SlotTable3 tableD = World.slotTables[this.frameIndexD[column]];
            // Table A is kept only if it has at least 8 slots (constants[26]) and every slot is
            // present with a loaded image; otherwise the template for this column's tileCodes
            // entry is used. Tables B, C and D get no such check.
            if(isNotNull(tableA.slots) && isAtLeast(tableA.slots.length, constants[26])) {
               // fall back to the template as soon as a slot is missing or its image is not loaded
               for(int slot = constants[22]; isLess(slot, tableA.slots.length); ++slot) {
                  if(!isNotNull(tableA.slots[slot]) || isZero(Painter4.isLoaded(tableA.slots[slot].image)?constants[0]:constants[22])) {
                     GameState3.getInstance();
                     tableA = GameState3.getTemplate(this.tileCodes[column]);
                     break;
                  }
               }
            } else {
               GameState3.getInstance();
               tableA = GameState3.getTemplate(this.tileCodes[column]);
            }

            // Horizontal centre of the cell: with offsetX 25, width 60 and spacing 10, column 1
            // gives 25 + 70 + 30 = 125.
            int cellCenterX = this.offsetX + column * (this.cellWidth + this.cellSpacing) + this.cellWidth / constants[1];
            int frame = constants[22];
            // True when hudVisible is false.
            if(isZero(BackgroundScene.hudVisible?constants[0]:constants[22])) {
               // In this layout the icon baseline sits 16 (constants[27]) below the cell's
               // vertical centre.
               int iconY = this.originY + this.cellHeight / constants[1] + constants[27];
               // Layers are drawn D, B, C, then A, so later tables paint over earlier ones. Each
               // GameState3.frameTables entry gives the slot index [0], an x offset [1] and a y offset [2]
               // that is subtracted.
               Painter4.paint(canvas, tableD.slots[GameState3.frameTables[constants[22]][constants[7]][constants[22]]].image, cellCenterX + GameState3.frameTables[constants[22]][constants[7]][constants[0]] + tableD.slots[GameState3.frameTables[constants[22]][constants[7]][constants[22]]].offsetX, iconY - GameState3.frameTables[constants[22]][constants[7]][constants[1]] + tableD.slots[GameState3.frameTables[constants[22]][constants[7]][constants[22]]].offsetY, constants[22], constants[22]);
               Painter4.paint(canvas, tableB.slots[GameState3.frameTables[constants[22]][constants[0]][constants[22]]].image, cellCenterX + GameState3.frameTables[constants[22]][constants[0]][constants[0]] + tableB.slots[GameState3.frameTables[constants[22]][constants[0]][constants[22]]].offsetX, iconY - GameState3.frameTables[constants[22]][constants[0]][constants[1]] + tableB.slots[GameState3.frameTables[constants[22]][constants[0]][constants[22]]].offsetY, constants[22], constants[22]);
               Painter4.paint(canvas, tableC.slots[GameState3.frameTables[constants[22]][constants[1]][constants[22]]].image, cellCenterX + GameState3.frameTables[constants[22]][constants[1]][constants[0]] + tableC.slots[GameState3.frameTables[constants[22]][constants[1]][constants[22]]].offsetX, iconY - GameState3.frameTables[constants[22]][constants[1]][constants[1]] + tableC.slots[GameState3.frameTables[constants[22]][constants[1]][constants[22]]].offsetY, constants[22], constants[22]);
               Painter4.paint(canvas, tableA.slots[GameState3.frameTables[constants[22]][constants[22]][constants[22]]].image, cellCenterX + GameState3.frameTables[constants[22]][constants[22]][constants[0]] + tableA.slots[GameState3.frameTables[constants[22]][constants[22]][constants[22]]].offsetX, iconY - GameState3.frameTables[constants[22]][constants[22]][constants[1]] + tableA.slots[GameState3.frameTables[constants[22]][constants[22]][constants[22]]].offsetY, constants[22], constants[22]);
               if(isEqual(this.selectedIndex, column)) {
                  // Without hudVisible, only the selected column's texts are shown, centred on the
                  // screen above the row.
                  TextRenderer2.mainText.drawText(canvas, StringConstants.labelPrefixes[constants[22]] + RemoteConfig.keys[constants[28]] + this.labels[column], BackgroundScene.centerX, this.originY - constants[29], constants[1]);
                  // The three texts stack upward from the row at 16, 28 and 45 above originY, with
                  // the main label topmost.
                  TextRenderer2.smallText.drawText(canvas, StringConstants.labelPrefixes[constants[0]] + RemoteConfig.keys[constants[28]] + this.labelIds[column], BackgroundScene.centerX, this.originY - constants[30], constants[1], TextRenderer2.shadowColor);
                  TextRenderer2.smallText.drawText(canvas, this.labelKeys[column], BackgroundScene.centerX, this.originY - constants[27], constants[1], TextRenderer2.shadowColor);
               }
            } else {
               // With hudVisible the icon sits 5 (constants[8]) above the centre, and the texts of
               // every labelled column are drawn under its own cell rather than above the row.
               int iconY = this.originY + this.cellHeight / constants[1] - constants[8];
               Painter4.paint(canvas, tableD.slots[GameState3.frameTables[constants[22]][constants[7]][constants[22]]].image, cellCenterX + GameState3.frameTables[constants[22]][constants[7]][constants[0]] + tableD.slots[GameState3.frameTables[constants[22]][constants[7]][constants[22]]].offsetX, iconY - GameState3.frameTables[constants[22]][constants[7]][constants[1]] + tableD.slots[GameState3.frameTables[constants[22]][constants[7]][constants[22]]].offsetY, constants[22], constants[22]);
               Painter4.paint(canvas, tableB.slots[GameState3.frameTables[constants[22]][constants[0]][constants[22]]].image, cellCenterX + GameState3.frameTables[constants[22]][constants[0]][constants[0]] + tableB.slots[GameState3.frameTables[constants[22]][constants[0]][constants[22]]].offsetX, iconY - GameState3.frameTables[constants[22]][constants[0]][constants[1]] + tableB.slots[GameState3.frameTables[constants[22]][constants[0]][constants[22]]].offsetY, constants[22], constants[22]);
               Painter4.paint(canvas, tableC.slots[GameState3.frameTables[constants[22]][constants[1]][constants[22]]].image, cellCenterX + GameState3.frameTables[constants[22]][constants[1]][constants[0]] + tableC.slots[GameState3.frameTables[constants[22]][constants[1]][constants[22]]].offsetX, iconY - GameState3.frameTables[constants[22]][constants[1]][constants[1]] + tableC.slots[GameState3.frameTables[constants[22]][constants[1]][constants[22]]].offsetY, constants[22], constants[22]);
               Painter4.paint(canvas, tableA.slots[GameState3.frameTables[constants[22]][constants[22]][constants[22]]].image, cellCenterX + GameState3.frameTables[constants[22]][constants[22]][constants[0]] + tableA.slots[GameState3.frameTables[constants[22]][constants[22]][constants[22]]].offsetX, iconY - GameState3.frameTables[constants[22]][constants[22]][constants[1]] + tableA.slots[GameState3.frameTables[constants[22]][constants[22]][constants[22]]].offsetY, constants[22], constants[22]);
               TextRenderer2.mainText.drawText(canvas, this.labels[column], cellCenterX, this.originY + this.cellHeight / constants[1] + constants[8], constants[1]);
               TextRenderer2.smallText.drawText(canvas, StringConstants.labelPrefixes[constants[0]] + RemoteConfig.keys[constants[28]] + this.labelIds[column], cellCenterX, this.originY + this.cellHeight / constants[1] + constants[31], constants[1]);
               // The key text is drawn only on screens wider than 200 (constants[10]).
               if(isGreater(BackgroundScene.screenWidth2, constants[10])) {
                  TextRenderer2.smallText.drawText(canvas, this.labelKeys[column], cellCenterX, this.originY + this.cellHeight / constants[1] + constants[32], constants[1]);
               }
            }
         }
      }

      super.paint(canvas);
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   @Override
   public final void updateSelection() {
      // The base class update runs before this screen reads keys and pointer.
      super.updateSelection();
      // Key slot constants[17] moves right; stepping past the last column wraps to 0.
      if(isTrue(BackgroundScene.keyDownState[constants[17]]?constants[0]:constants[22])) {
         ++this.selectedIndex;
         if(isAtLeast(this.selectedIndex, constants[7])) {
            this.selectedIndex = constants[22];
         }
      }

      // Key slot constants[23] moves left; stepping below 0 wraps to column 2.
      if(isTrue(BackgroundScene.keyDownState[constants[23]]?constants[0]:constants[22])) {
         --this.selectedIndex;
         if(isNegative(this.selectedIndex)) {
            this.selectedIndex = constants[1];
         }
      }

      // While the pointer is down and isAreaClear holds for the row rectangle (three cells wide
      // including spacing), the selection follows the pointer.
      if(isTrue(BackgroundScene.pointerDown?constants[0]:constants[22]) && isTrue(BackgroundScene.isAreaClear(this.offsetX, this.originY, constants[7] * (this.cellWidth + this.cellSpacing), this.cellHeight)?constants[0]:constants[22])) {
         int hoveredColumn;
         // Integer division maps x to a column: with offsetX 25 and cell plus spacing 70, pointerX
         // 180 gives 155 / 70 = 2. Results above 2 are clamped to 2 and negatives to 0.
         if(isGreater(hoveredColumn = (BackgroundScene.pointerX - this.offsetX) / (this.cellWidth + this.cellSpacing), constants[1])) {
            hoveredColumn = constants[1];
         }

         if(isNegative(hoveredColumn)) {
            hoveredColumn = constants[22];
         }

         this.selectedIndex = hoveredColumn;
      }

      // A release inside the row starts the countdown, so tick activates five ticks later; a
      // release outside sets selectedIndex to -1, so any running countdown ends without
      // activating.
      if(isTrue(BackgroundScene.pointerUp?constants[0]:constants[22])) {
         if(isTrue(BackgroundScene.isAreaClear(this.offsetX, this.originY, constants[7] * (this.cellWidth + this.cellSpacing), this.cellHeight)?constants[0]:constants[22])) {
            this.countdown = constants[8];
         } else {
            this.selectedIndex = constants[24];
         }
      }

      // Clearing comes last, after every key and pointer check above has read the state.
      BackgroundScene.clearKeysDown();
      BackgroundScene.clearKeyLatches();
   }

   private static boolean isTrue(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isGreater(int a, int b) {
      return a > b;
   }

   @Override
   public final void activate() {
      // Calls Mode.release and System.gc before the base activation.
      Mode.release();
      System.gc();
      super.activate();

      // Any non-null label clears done; if all labels are null, done keeps the value it already
      // had.
      for(int i = constants[22]; isLess(i, this.labels.length); ++i) {
         if(isNotNull(this.labels[i])) {
            this.done = constants[22] != 0;
            break;
         }
      }

      // done is still true only when no label was found and the flag started true; control then
      // passes to GameScreen9.
      if(isTrue(this.done?constants[0]:constants[22])) {
         GameScreen9.getInstance().activate();
      }

   }

   /**
    * selectedIndex must lie inside the labels array; both callers check that it is not negative. A
    * present label is sent with sendTypedMinus126, then the activated screen opens and
    * BackgroundScene.running is set to true.
    */
   private void activateSelected() {
      if(isNotNull(this.labels[this.selectedIndex])) {
         PacketSender4.getInstance().sendTypedMinus126(this.labels[this.selectedIndex]);
         BackgroundScene.openScreen(StringConstants.activatedScreen);
         BackgroundScene.running = constants[0] != 0;
      } else {
         GameScreen9.getInstance().activate();
      }
   }

   /**
    * Created on the first call and returned unchanged afterwards; the constructor reads screen
    * metrics, so those must be set before the first call.
    */
   public static SelectionMenu getInstance() {
      if(isNull(instance)) {
         instance = new SelectionMenu();
      }

      return instance;
   }

   private static boolean isAtLeast(int a, int b) {
      return a >= b;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   @Override
   public final void tick() {
      // scrollOffset advances by 1 per tick and goes back to 100 (constants[25]) once it exceeds
      // three screen widths plus 100; with screenWidth2 240 it resets after passing 820.
      if(isGreater(World.scrollOffset += constants[0], BackgroundScene.screenWidth2 * constants[7] + constants[25])) {
         World.scrollOffset = constants[25];
      }

      // Reaching zero activates the selection, unless a release outside the row has set it to -1
      // in the meantime.
      if(isPositive(this.countdown)) {
         --this.countdown;
         if(isZero(this.countdown) && isNonNegative(this.selectedIndex)) {
            this.activateSelected();
         }
      }

   }

   private static boolean isLess(int a, int b) {
      return a < b;
   }

   private static void initConstants() {
      constants = new int[33];
      constants[0] = " ".length();
      constants[1] = "  ".length();
      constants[2] = 0xc ^ 0x33;
      constants[3] = 0xa0 ^ 0x9b ^ (0x57 ^ 0x2c);
      constants[4] = 132 + 147 - 140 + 21;
      constants[5] = 0x44 ^ 0x4d;
      constants[6] = 0x6d ^ 0x7a;
      constants[7] = "   ".length();
      constants[8] = 0xde ^ 0xb5 ^ (0xc8 ^ 0xa6);
      constants[9] = 0x82 ^ 0x88;
      constants[10] = 194 + 115 - 166 + 57;
      constants[11] = 0xe5 ^ 0xc7 ^ (0x34 ^ 0x57);
      constants[12] = 0x11 ^ 0x38 ^ (0x26 ^ 0x4d);
      constants[13] = 0x20 ^ 0x63;
      constants[14] = 46 + 15 - 58 + 136 ^ 51 + 58 - 79 + 129;
      constants[15] = ~0x669d & 0x67dd;
      constants[16] = 30 + 91 - 15 + 31 ^ 118 + 20 - 8 + 5;
      constants[17] = 62 + 130 - 66 + 18 ^ 78 + 65 - 75 + 82;
      constants[18] = ~0x7011 & 0x73f9;
      constants[19] = -(~0x4008 & 0x700b) & (~0x4814 & 0x7bff);
      constants[20] = 0x7d ^ 0x25;
      constants[21] = 0x4a ^ 0x3f ^ (0xe2 ^ 0x8d);
      constants[22] = (0x54 ^ 0x18) & (0xac ^ 0x91 ^ (0x66 ^ 20) ^ -" ".length());
      constants[23] = 95 + 137 - 207 + 147 ^ 83 + 132 - 181 + 134;
      constants[24] = -" ".length();
      constants[25] = 0xa3 ^ 0xc7;
      constants[26] = 3 ^ 0xb;
      constants[27] = 161 + 39 - 88 + 53 ^ 148 + 20 - 28 + 41;
      constants[28] = ~0xc99 & 0xdb9;
      constants[29] = 158 + 16 - 101 + 97 ^ 112 + 116 - 107 + 14;
      constants[30] = 0x78 ^ 0x64;
      constants[31] = 0x48 ^ 0xc ^ (0x26 ^ 0x74);
      constants[32] = 0xc8 ^ 0xab ^ (0x39 ^ 0x78);
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   public SelectionMenu() {
      // The range is screenHeight / 2 minus 2 to screenHeight / 2 plus 2.
      this.minIndex = BackgroundScene.screenHeight / constants[1] - constants[1];
      this.maxIndex = BackgroundScene.screenHeight / constants[1] + constants[1];
      // Base cell sizes come from RemoteConfig.ids; screens narrower than 160 (constants[4]) use
      // an alternate width.
      this.cellWidth = RemoteConfig.ids[constants[2]];
      this.cellHeight = RemoteConfig.ids[constants[3]];
      if(isLess(BackgroundScene.screenWidth2, constants[4])) {
         this.cellWidth = RemoteConfig.ids[constants[5]];
      }

      this.cellSpacing = RemoteConfig.ids[constants[6]];
      // Shift binds looser than subtraction, so this is (screenWidth2 - 3 * cellWidth) / 2 - 5,
      // with spacing left out. For width 240 and cell 60: (240 - 180) >> 1 = 30, minus 5 gives 25.
      this.offsetX = (BackgroundScene.screenWidth2 - constants[7] * this.cellWidth >> constants[0]) - constants[8];
      // This centres the row vertically on centerY, then shifts it down by constants[9].
      this.originY = BackgroundScene.centerY - (this.cellHeight >> constants[0]) + constants[9];
      // Wide screens with hudVisible use a second set of cell sizes and offsets. Screens narrower than
      // constants[15] also get tighter spacing.
      if(isTrue(BackgroundScene.hudVisible?constants[0]:constants[22]) && isGreater(BackgroundScene.screenWidth2, constants[10])) {
         this.cellWidth = RemoteConfig.ids[constants[11]];
         this.cellSpacing = RemoteConfig.ids[constants[12]];
         this.cellHeight = RemoteConfig.ids[constants[13]];
         // Same centring, shifted left by 20 (constants[14]); originY here has no extra downward
         // shift.
         this.offsetX = (BackgroundScene.screenWidth2 - constants[7] * this.cellWidth >> constants[0]) - constants[14];
         this.originY = BackgroundScene.centerY - (this.cellHeight >> constants[0]);
         if(isLess(BackgroundScene.screenWidth2, constants[15])) {
            this.cellSpacing = RemoteConfig.ids[constants[16]];
            // Below width 320 (constants[15]) the shift becomes 6 (constants[17]) instead of 20.
            this.offsetX = (BackgroundScene.screenWidth2 - constants[7] * this.cellWidth >> constants[0]) - constants[17];
         }
      }

      // leftSoftKey is cleared before the items are built and set again only once the primary
      // button exists.
      super.leftSoftKey = null;
      // The primary and middle items carry event id 1000 (constants[18]), which onEvent maps to
      // activating the selection; the secondary item carries 1001 (constants[19]).
      this.primaryButton = new MenuItem2(StringConstants.primaryLabel, this, constants[18], null);
      super.middleSoftKey = new MenuItem2("", this, constants[18], null);
      super.rightSoftKey = new MenuItem2(StringConstants.secondaryLabel, this, constants[19], null);
      super.leftSoftKey = this.primaryButton;
      // With hudVisible set, only the secondary item remains.
      if(isTrue(BackgroundScene.hudVisible?constants[0]:constants[22])) {
         super.middleSoftKey = null;
         super.leftSoftKey = null;
      }

      // On hudVisible screens at least 320 wide, the secondary item is placed 88 (constants[20])
      // right of centre and 26 (constants[21]) above the bottom edge.
      if(isTrue(BackgroundScene.hudVisible?constants[0]:constants[22]) && isAtLeast(BackgroundScene.screenWidth2, constants[15])) {
         super.rightSoftKey.posX = BackgroundScene.screenWidth2 / constants[1] + constants[20];
         super.rightSoftKey.posY = BackgroundScene.screenHeight - constants[21];
      }

   }

   @Override
   public final void onEvent(int eventId, Object data) {
      // 1000 activates the current selection if there is one; 1001 restarts the network client and
      // resets idle on BackgroundScene.instance, then falls through to an empty default. Other ids
      // are ignored.
      switch(eventId) {
      case 1000:
         if(isNonNegative(this.selectedIndex)) {
            this.activateSelected();
         }
         return;
      case 1001:
         NetworkClient.getInstance().restart();
         BackgroundScene.instance.resetIdle();
      default:
      }
   }
}
