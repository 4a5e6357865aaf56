/*
 * A form screen with seven editable text cells stacked in a framed, scrollable panel. Up and down
 * keys or a pointer hit choose selectedIndex, and key input reaches only the cells whose changed
 * flag is set. fadeOut and tick keep selectedIndex, the scroller target and those flags in step.
 * Action 1 sends all seven cell texts as one record, so the cell count must stay at seven.
 */
package unnamed;

public final class GridPanel extends Screen3 implements Receiver {
   private int startX;
   private int maxX;
   private int left;
   /**
    * accept reads indices 0 to 6, and the constructor reads labels and labelList at those indices,
    * so both tables need at least seven entries.
    */
   private TextEditor2[] cells = new TextEditor2[7];
   private int height;
   private int totalWidth;
   private int count;
   private String[] labels = Tables.textGroups[18];
   private String[] labelList = Tables.textGroups[19];
   public static GridPanel instance;
   public FlingScroller2 controller = new FlingScroller2();
   private int selectedIndex;


   public GridPanel() {
      instance = this;
      this.totalWidth = AssetLoader.centerX - 100;
      this.left = Tables.ids[18];
      this.count = Tables.ids[62];
      this.height = AssetLoader.screenHeight - 40;
      // The cell width is the panel width less a 40 px margin, centred on the screen; for example,
      // count 300 gives maxX 260 and startX centerX-130.
      this.maxX = this.count - 40;
      this.startX = AssetLoader.centerX - this.maxX / 2;

      for(int i = 0; i < this.cells.length; ++i) {
         this.cells[i] = new TextEditor2();
         this.cells[i].title = this.labels[i];
         this.cells[i].originX = this.startX;
         // Cell i sits at y=(i+1)*50, the same row that draw uses for label i at (i+1)*50-13.
         this.cells[i].originY = (i + 1) * 50;
         // offsetY carries the cell width here, and fadeOut passes it to regionFree as the hit-box
         // width.
         this.cells[i].offsetY = this.maxX;
         this.cells[i].boxHeight = Screen3.rowHeight + 2;
         this.cells[i].changed = false;
         this.cells[i].setMode(3);
         this.cells[i].setText(this.labelList[i]);
         // Only the first cell starts with input focus.
         if(i == 0) {
            this.cells[i].changed = true;
         }
      }

      super.secondary = new UiElement(StringConstants.titleText, this, 1, null);
   }

   @Override
   public final void setFrame(int keyCode) {
      super.setFrame(keyCode);

      for(int i = 0; i < this.cells.length; ++i) {
         // Every cell whose changed flag is set gets the key code, so more than one cell can take
         // the same key.
         if(this.cells[i].changed) {
            this.cells[i].handleKey(keyCode);
         }
      }

   }

   @Override
   public final void draw(ScaledPainter painter) {
      painter.setLineWidth(0);
      painter.fillRect(0, 0, AssetLoader.screenWidth, AssetLoader.screenHeight);
      AssetLoader.render(painter);
      TooltipRenderer.drawFramedRect(this.totalWidth, this.left, this.count, this.height, painter);
      Graphics2.textRenderer.drawText(painter, StringConstants.titleText, AssetLoader.centerX, this.left + 10, 2);
      // The scroller is set up again on each frame with one 50 px row per label.
      this.controller.configure(this.labels.length, 50, this.totalWidth, this.left + 25, this.count, this.height - 25, true, 0);
      this.controller.drawTo(painter, this.totalWidth, this.left + 25, this.count, this.height - 25);

      for(int i = 0; i < this.labels.length; ++i) {
         if(i != this.labels.length - 1) {
            Graphics2.normalFont.drawText(painter, this.labels[i], AssetLoader.centerX, (i + 1) * 50 - 13, 2);
         } else {
            Graphics2.highlightFont.drawText(painter, this.labels[i], AssetLoader.centerX, (i + 1) * 50 - 13, 2);
         }
      }

      for(int i = 0; i < this.cells.length; ++i) {
         this.cells[i].drawFrame(painter);
      }

      super.draw(painter);
   }

   @Override
   public final void activate() {
      super.activate();
      this.controller.reset();
   }

   @Override
   public final void fadeOut() {
      // Moving up from 0 wraps to labels.length, one past the last label; with seven labels that
      // gives 7, a position that has no cell.
      if(AssetLoader.keyHeld[2]) {
         this.selectedIndex--;
         if(this.selectedIndex < 0) {
            this.selectedIndex = this.labels.length;
         }

         this.controller.moveTarget(this.controller.scale * this.selectedIndex);
      } else if(AssetLoader.keyHeld[8]) {
         ++this.selectedIndex;
         if(this.selectedIndex > this.labels.length) {
            this.selectedIndex = 0;
         }

         this.controller.moveTarget(this.controller.scale * this.selectedIndex);
      }

      if(AssetLoader.keyHeld[2] || AssetLoader.keyHeld[8]) {
         // All focus is cleared first, so at most one cell holds it after a key move.
         AssetLoader.clearVisibilityFlags();

         for(int cellCount = 0; cellCount < this.cells.length; ++cellCount) {
            this.cells[cellCount].changed = false;
         }

         // Positions at or past the cell count leave every cell without focus.
         if(this.selectedIndex < this.cells.length) {
            this.cells[this.selectedIndex].changed = true;
         }

         this.controller.moveTarget(this.controller.scale * this.selectedIndex);
      }

      // If several cells match the pointer, the last one in array order wins.
      if(AssetLoader.regionFree(this.totalWidth, this.left, this.count, this.height) && AssetLoader.loaded) {
         for(int i = 0; i < this.cells.length; ++i) {
            if(AssetLoader.regionFree(this.cells[i].originX, this.cells[i].originY, this.cells[i].offsetY, this.cells[i].boxHeight)) {
               this.selectedIndex = i;
            }
         }
      }

      super.fadeOut();
      AssetLoader.clearVisibilityFlags();
   }

   @Override
   public final void accept(int action, Object data) {
      // Only action 1 reaches case 0; every other action does nothing.
      switch(action + -1) {
      case 0:
         PacketSender2.getInstance().sendRecord(this.cells[0].getText(), this.cells[1].getText(), this.cells[2].getText(), this.cells[3].getText(), this.cells[4].getText(), this.cells[5].getText(), this.cells[6].getText());
         AssetLoader.soundEnabled = false;
         Registry.getHandler().run();
      default:
      }
   }

   @Override
   public final void tick() {
      super.tick();
      // wrap the shared frame counter
      if(++Registry.frameCounter > AssetLoader.screenWidth * 3 + 100) {
         Registry.frameCounter = 100;
      }

      for(int i = 0; i < this.cells.length; ++i) {
         this.cells[i].tick();
      }

      new ScrollState();
      ScrollState state;
      if((state = this.controller.advance()).active || state.finished) {
         // The casting to byte wraps any scroller size outside -128..127.
         this.selectedIndex = (byte)state.size;
      }

      this.controller.integrate();
      // A selection of -1 from the scroller removes focus from every cell.
      if(this.selectedIndex == -1) {
         for(int i = 0; i < this.cells.length; ++i) {
            this.cells[i].changed = false;
         }
      }

   }
}
