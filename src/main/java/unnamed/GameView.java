/*
 * A three-column selection screen: each column shows a cell that is either empty or filled from
 * the parallel cell arrays, and `state` holds the highlighted column. The constructor fixes the
 * cell geometry from the screen size and `RemoteConfig` ids. `updateSlots` moves `state` from key
 * or pointer flags, and `render` draws the cells plus a layered sprite and text for each filled
 * column. A choice is confirmed through `handle` (command 1000) or through `exit` counting down
 * `pauseTimer`. Both reach `handleSelection`, which sends the chosen label or opens `BoardView`
 * for an empty column.
 */
package unnamed;

public final class GameView extends TileSlotManager implements Handler {
   /**
    * Parallel per-column arrays; `render` and `handleSelection` index them by column 0–2, so each
    * needs at least three entries, and a non-null label marks a filled column.
    */
   public String[] cellLabels;
   public String[] cellNames;
   public int[] cellValues;
   public byte[] cellPresets;
   public int[] cellTypes;
   public int[] cellData;
   public int[] cellSpans;
   public int[] cellIndices;
   private int originX;
   private int originY;
   private int cellWidth;
   private int offsetY;
   private int cellStep;
   /**
    * Stays true after `enter` only when no column has a label, which makes `enter` jump straight
    * to `BoardView`.
    */
   public boolean flagged = RemoteConfig.flags[1];
   private int pauseTimer;
   /**
    * Highlighted column, 0 to 2, or -1 after a release outside the cells, which blocks every
    * confirm path until a key or touch picks a column again.
    */
   public int state;
   private int minBound;
   private int maxBound;
   private Sprite4 bannerSprite;

   @Override
   public final void enter() {
      MathUtil.clearLevel();
      System.gc();
      super.enter();

      // The first non-null label clears the flag. An all-null or empty array leaves it at its
      // configured value.
      for (int index = 0; index < this.cellLabels.length; index++) {
         if (this.cellLabels[index] != null) {
            this.flagged = false;
            break;
         }
      }

      if (this.flagged) {
         BoardView.getInstance().enter();
      }
   }

   @Override
   public final void updateSlots() {
      super.updateSlots();
      // Flag 6 steps right and flag 4 steps left, wrapping at both ends: 2 goes to 0 and 0 goes to
      // 2.
      if (CommandRouter.flags[6]) {
         this.state++;
         if (this.state >= 3) {
            this.state = 0;
         }
      }

      if (CommandRouter.flags[4]) {
         this.state--;
         if (this.state < 0) {
            this.state = 2;
         }
      }

      // A press inside the three-cell box picks the column under the pointer. With originX 23,
      // cellWidth 40 and cellStep 10, a press at x 80 gives (80-23)/50 = 1. The clamp keeps the
      // result in 0–2.
      if (CommandRouter.paused
         && CommandRouter.checkBounds(this.originX, this.originY, 3 * (this.cellWidth + this.cellStep), this.offsetY)) {
         this.state = (CommandRouter.currentSlot - this.originX) / (this.cellWidth + this.cellStep);
         if (this.state > 2) {
            this.state = 2;
         }

         if (this.state < 0) {
            this.state = 0;
         }
      }

      // A release inside the box arms a five-call countdown in `exit` that confirms the column. A
      // release outside cancels the highlight instead.
      if (CommandRouter.gameOver) {
         if (CommandRouter.checkBounds(this.originX, this.originY, 3 * (this.cellWidth + this.cellStep), this.offsetY)) {
            this.pauseTimer = 5;
         } else {
            this.state = -1;
         }
      }

      CommandRouter.clearSlotUsed();
      CommandRouter.clearFlags();
   }

   public GameView() {
      // The cells are centred on width alone: the gaps are left out and there is a fixed nudge
      // left. With screenWidth 176 and cellWidth 40, originX = ((176-120)>>1)-5 = 23.
      this.minBound = CommandRouter.screenHeight / 2 - 2;
      this.maxBound = CommandRouter.screenHeight / 2 + 2;
      this.cellWidth = RemoteConfig.ids[63];
      this.offsetY = RemoteConfig.ids[64];
      if (CommandRouter.screenWidth < 160) {
         this.cellWidth = RemoteConfig.ids[9];
      }

      this.cellStep = RemoteConfig.ids[23];
      this.originX = (CommandRouter.screenWidth - 3 * this.cellWidth >> 1) - 5;
      this.originY = CommandRouter.halfHeight - (this.offsetY >> 1) + 10;
      // Borderless screens wider than 200 replace every metric. Widths below 320 also take a
      // tighter step and a smaller left nudge.
      if (CommandRouter.borderless && CommandRouter.screenWidth > 200) {
         this.cellWidth = RemoteConfig.ids[65];
         this.cellStep = RemoteConfig.ids[66];
         this.offsetY = RemoteConfig.ids[67];
         this.originX = (CommandRouter.screenWidth - 3 * this.cellWidth >> 1) - 20;
         this.originY = CommandRouter.halfHeight - (this.offsetY >> 1);
         if (CommandRouter.screenWidth < 320) {
            this.cellStep = RemoteConfig.ids[14];
            this.originX = (CommandRouter.screenWidth - 3 * this.cellWidth >> 1) - 6;
         }
      }

      this.pendingRequest = null;
      // Command ids 1000 and 1001 come back through `handle`: 1000 confirms and 1001 quits.
      this.bannerSprite = new Sprite4(EncodedStrings.startText, this, 1000, null);
      this.firstPending = new Sprite4("", this, 1000, null);
      this.secondPending = new Sprite4(EncodedStrings.quitText, this, 1001, null);
      this.pendingRequest = this.bannerSprite;
      // In borderless mode only the quit sprite stays reachable through these fields, since
      // `firstPending` and `pendingRequest` are cleared.
      if (CommandRouter.borderless) {
         this.firstPending = null;
         this.pendingRequest = null;
      }

      if (CommandRouter.borderless && CommandRouter.screenWidth >= 320) {
         // On wide borderless screens the quit sprite sits 88 pixels right of centre and 26 above
         // the bottom edge.
         this.secondPending.posX = CommandRouter.screenWidth / 2 + 88;
         this.secondPending.posY = CommandRouter.screenHeight - 26;
      }
   }

   @Override
   public final void exit() {
      // Shared counter that wraps to 100 once it passes 3 * screenWidth + 100. At width 240 it
      // runs up to 820 and then restarts at 100.
      Table.frameCounter++;
      if (Table.frameCounter > CommandRouter.screenWidth * 3 + 100) {
         Table.frameCounter = 100;
      }

      // The decrement runs only while the timer is positive, so the selection fires once, on the
      // call that brings it to zero, and only if a column is still highlighted.
      if (this.pauseTimer > 0 && --this.pauseTimer == 0 && this.state >= 0) {
         this.handleSelection();
      }
   }

   @Override
   public final void handle(int command, Object source) {
      switch(command) {
         case 1000:
            if (this.state >= 0) {
               this.handleSelection();
            }
            return;
         case 1001:
            // The session is disconnected before the app quits.
            NetworkSession.getSession().disconnect();
            CommandRouter.instance.quit();
            break;
         default:
            break;
      }
   }

   private static GameView instance;
   /**
    * Created on first call and reused afterwards, so the layout reflects the screen size at that
    * first call.
    */
   public static GameView getInstance() {
      if (instance == null) {
         instance = new GameView();
      }
      return instance;
   }

   @Override
   public final void render(Canvas canvas) {
      CommandRouter.render(canvas);

      // The highlighted column gets the image background and the others a filled rectangle, with a
      // gradient laid over all three.
      for (int col = 0; col < 3; col++) {
         if (this.state == col) {
            ScaledCanvas.drawImage(this.originX + col * (this.cellWidth + this.cellStep), this.originY, this.cellWidth, this.offsetY, canvas);
         } else {
            ScaledCanvas.fillRect(this.originX + col * (this.cellWidth + this.cellStep), this.originY, this.cellWidth, this.offsetY, canvas);
         }

         ScaledCanvas.drawGradient(this.originX + col * (this.cellWidth + this.cellStep), this.originY, this.cellWidth, this.offsetY, canvas);
      }

      for (int col = 0; col < 3; col++) {
         if (this.cellLabels[col] != null) {
            // Each filled column names four table entries; `typeTable` is the only one checked and
            // replaced by its preset below.
            SlotTable typeTable = Table.lookupTable[this.cellTypes[col]];
            SlotTable dataTable = Table.lookupTable[this.cellData[col]];
            SlotTable spanTable = Table.lookupTable[this.cellSpans[col]];
            SlotTable indexTable = Table.lookupTable[this.cellIndices[col]];
            // Fall back to the preset entry when the slot images are missing or not ready.
            if (typeTable.slots == null || typeTable.slots.length < 8) {
               BaseTask.loadDefaults();
               typeTable = BaseTask.getEntry(this.cellPresets[col]);
            } else {
               // A single null slot or not-yet-ready image is enough to drop the whole entry for
               // the preset one.
               for (int slot = 0; slot < typeTable.slots.length; slot++) {
                  if (typeTable.slots[slot] == null || !Renderer.isImageReady(typeTable.slots[slot].posX)) {
                     BaseTask.loadDefaults();
                     typeTable = BaseTask.getEntry(this.cellPresets[col]);
                     break;
                  }
               }
            }

            // Horizontal centre of the column, e.g. 23 + 1*50 + 20 = 93 for column 1 with the
            // numbers above.
            int centerX = this.originX + col * (this.cellWidth + this.cellStep) + this.cellWidth / 2;
            int frame = 0;
            // Layers are drawn index, data, span, type, so the type layer ends up on top. Each
            // `BaseTask.lookupTable[0][k]` row gives the slot index, an x offset and a y offset,
            // and each layer is also shifted by its slot's width and height.
            if (!CommandRouter.borderless) {
               int baseY = this.originY + this.offsetY / 2 + 16;
               Renderer.drawSprite(canvas, indexTable.slots[BaseTask.lookupTable[0][3][0]].posX, centerX + BaseTask.lookupTable[0][3][1] + indexTable.slots[BaseTask.lookupTable[0][3][0]].width, baseY - BaseTask.lookupTable[0][3][2] + indexTable.slots[BaseTask.lookupTable[0][3][0]].height, 0, 0);
               Renderer.drawSprite(canvas, dataTable.slots[BaseTask.lookupTable[0][1][0]].posX, centerX + BaseTask.lookupTable[0][1][1] + dataTable.slots[BaseTask.lookupTable[0][1][0]].width, baseY - BaseTask.lookupTable[0][1][2] + dataTable.slots[BaseTask.lookupTable[0][1][0]].height, 0, 0);
               Renderer.drawSprite(canvas, spanTable.slots[BaseTask.lookupTable[0][2][0]].posX, centerX + BaseTask.lookupTable[0][2][1] + spanTable.slots[BaseTask.lookupTable[0][2][0]].width, baseY - BaseTask.lookupTable[0][2][2] + spanTable.slots[BaseTask.lookupTable[0][2][0]].height, 0, 0);
               Renderer.drawSprite(canvas, typeTable.slots[BaseTask.lookupTable[0][0][0]].posX, centerX + BaseTask.lookupTable[0][0][1] + typeTable.slots[BaseTask.lookupTable[0][0][0]].width, baseY - BaseTask.lookupTable[0][0][2] + typeTable.slots[BaseTask.lookupTable[0][0][0]].height, 0, 0);
               // In this layout only the highlighted column's text is drawn, centred on the screen
               // above the cells.
               if (this.state == col) {
                  TextRenderer4.largeText.drawText(canvas, EncodedStrings.labelTexts[0] + RemoteConfig.keys[288] + this.cellLabels[col], CommandRouter.halfWidth, this.originY - 45, 2);
                  TextRenderer4.smallText.drawText(canvas, EncodedStrings.labelTexts[1] + RemoteConfig.keys[288] + this.cellValues[col], CommandRouter.halfWidth, this.originY - 28, 2, TextRenderer4.hiddenRegion);
                  TextRenderer4.smallText.drawText(canvas, this.cellNames[col], CommandRouter.halfWidth, this.originY - 16, 2, TextRenderer4.hiddenRegion);
               }
            } else {
               // The borderless layout raises the sprites and writes every filled column's label
               // and value under its own cell. The name line is added only when the screen is
               // wider than 200.
               int baseY = this.originY + this.offsetY / 2 - 5;
               Renderer.drawSprite(canvas, indexTable.slots[BaseTask.lookupTable[0][3][0]].posX, centerX + BaseTask.lookupTable[0][3][1] + indexTable.slots[BaseTask.lookupTable[0][3][0]].width, baseY - BaseTask.lookupTable[0][3][2] + indexTable.slots[BaseTask.lookupTable[0][3][0]].height, 0, 0);
               Renderer.drawSprite(canvas, dataTable.slots[BaseTask.lookupTable[0][1][0]].posX, centerX + BaseTask.lookupTable[0][1][1] + dataTable.slots[BaseTask.lookupTable[0][1][0]].width, baseY - BaseTask.lookupTable[0][1][2] + dataTable.slots[BaseTask.lookupTable[0][1][0]].height, 0, 0);
               Renderer.drawSprite(canvas, spanTable.slots[BaseTask.lookupTable[0][2][0]].posX, centerX + BaseTask.lookupTable[0][2][1] + spanTable.slots[BaseTask.lookupTable[0][2][0]].width, baseY - BaseTask.lookupTable[0][2][2] + spanTable.slots[BaseTask.lookupTable[0][2][0]].height, 0, 0);
               Renderer.drawSprite(canvas, typeTable.slots[BaseTask.lookupTable[0][0][0]].posX, centerX + BaseTask.lookupTable[0][0][1] + typeTable.slots[BaseTask.lookupTable[0][0][0]].width, baseY - BaseTask.lookupTable[0][0][2] + typeTable.slots[BaseTask.lookupTable[0][0][0]].height, 0, 0);
               TextRenderer4.largeText.drawText(canvas, this.cellLabels[col], centerX, this.originY + this.offsetY / 2 + 5, 2);
               TextRenderer4.smallText.drawText(canvas, EncodedStrings.labelTexts[1] + RemoteConfig.keys[288] + this.cellValues[col], centerX, this.originY + this.offsetY / 2 + 22, 2);
               if (CommandRouter.screenWidth > 200) {
                  TextRenderer4.smallText.drawText(canvas, this.cellNames[col], centerX, this.originY + this.offsetY / 2 + 34, 2);
               }
            }
         }
      }

      // The base class draws after the cells, so its output lands on top of them.
      super.render(canvas);
   }

   private void handleSelection() {
      // Needs `state` in 0–2; both callers check it is not -1 first.
      if (this.cellLabels[this.state] != null) {
         // A filled column sends its label and then signals the router. An empty column opens the
         // board screen instead.
         Audio.getInstance().sendOneString(this.cellLabels[this.state]);
         CommandRouter.onSlotTick(EncodedStrings.constant50);
         CommandRouter.frameIndex2 = true;
      } else {
         BoardView.getInstance().enter();
      }
   }
}
