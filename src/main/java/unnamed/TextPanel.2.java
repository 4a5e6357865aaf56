/*
 * Draws and drives a grid of labelled cells whose geometry follows GameScreen4's display height
 * and buffer size and ZoomView.minScale. Both tick and render first call refreshLayout, and both
 * do nothing while the cell width or item height is not positive. tick turns the pointer position
 * into a highlighted index and passes that item to GameScreen4.instance.onKey. When gameStarted is
 * set, it passes the remembered item to onSelect and resets the highlight. render paints the
 * background, the grid lines, the highlight and the labels.
 */
package unnamed;

public class TextPanel implements EventSink2 {
   private int totalColumns;
   private int[] items;
   private int displayHeight;
   public int viewHeight;
   private int viewWidth;
   private int cellWidth;
   private int columnCount;
   private int rowCount;
   private int offsetX;
   private int cachedHeight;
   private int sliceHeight;
   private int cachedWidth;
   private int itemHeight;

   public void tick() {
      this.refreshLayout();
      if(isPositive(this.cellWidth) && !isNonPositive(this.itemHeight)) {
         if(isNonZero(GameScreen4.isRegionVisible(constants[9], this.displayHeight, this.viewWidth, this.viewHeight)?1:0)) {
            if(isNonZero(GameScreen4.hasError?1:0)) {
               // Map the pointer position to a cell index in the grid
               int offset = GameScreen4.mouseX / this.cellWidth;
               // Example: cellWidth 40 and mouseX 95 give column 2; itemHeight 30 and dropDelay
               // minus displayHeight of 70 give row 2; with columnCount 4 the index is 2*4+2 = 10.
               this.highlightIndex = (GameScreen4.dropDelay - this.displayHeight) / this.itemHeight * this.columnCount + offset;
               if(isNonNegative(this.highlightIndex) && lessThan(this.highlightIndex, this.items.length) && notEqual(this.highlightIndex, constants[8]) && isNotNull(GameScreen4.instance)) {
                  GameScreen4.instance.onKey(this.items[this.highlightIndex]);
               }

               // Both flags are rewritten from constants[9] after handling, whether or not the
               // index passed the checks.
               GameScreen4.hasError = constants[9] != 0;
               GameScreen4.dirty2 = constants[9] != 0;
            }

            // constants[11] is -1, the no-highlight marker, so onSelect fires only after a cell
            // has been recorded.
            if(isNonZero(GameScreen4.gameStarted?1:0) && notEqual(this.highlightIndex, constants[11])) {
               int highlight = this.highlightIndex;
               if(isNonNegative(highlight) && lessThan(highlight, this.items.length) && notEqual(highlight, constants[8]) && isNotNull(GameScreen4.instance)) {
                  GameScreen4.instance.onSelect(this.items[highlight]);
               }

               this.highlightIndex = constants[11];
               GameScreen4.gameStarted = constants[9] != 0;
            }

         }
      }
   }

   /**
    * Events are ignored; the panel reacts only when tick reads GameScreen4's static fields.
    */
   @Override
   public void handle(int eventId, Object payload) {
   }

   public void render(ScaledCanvas2 canvas) {
      this.refreshLayout();
      if(isPositive(this.cellWidth) && !isNonPositive(this.itemHeight)) {
         canvas.reset(-canvas.getOriginX(), -canvas.getOriginY());
         canvas.fillRectOffset(constants[9], this.displayHeight, this.viewWidth, this.viewHeight);
         canvas.setFlags(constants[12]);
         canvas.fillRect(constants[9], this.displayHeight, this.viewWidth, this.viewHeight);
         canvas.setFlags(constants[0]);
         // This third fill pass is one unit narrower and shorter than the first two.
         canvas.fillRectClipped(constants[9], this.displayHeight, this.viewWidth - constants[0], this.viewHeight - constants[0]);

         int c;
         // Dividers start at index 1, so the left and top edges get none; each line is one unit
         // thick.
         for(c = constants[0]; lessThan(c, this.totalColumns); ++c) {
            canvas.fillRect(c * this.cellWidth, this.displayHeight, constants[0], this.viewHeight);
         }

         for(c = constants[0]; lessThan(c, this.rowCount); ++c) {
            canvas.fillRect(constants[9], this.displayHeight + c * this.itemHeight, this.viewWidth, constants[0]);
         }

         for(c = constants[9]; lessThan(c, this.labels.length); ++c) {
            // Labels are laid out row-major: with columnCount 4, cellWidth 40, itemHeight 30 and
            // displayHeight 100, label 6 sits at x 80, y 130.
            int x = c % this.columnCount * this.cellWidth;
            int y = this.displayHeight + c / this.columnCount * this.itemHeight;
            if(equal(this.highlightIndex, c)) {
               canvas.setFlags(constants[13]);
               // The highlight fill is inset by one unit on every side, so its width and height
               // shrink by two.
               canvas.fillRect(x + constants[0], y + constants[0], this.cellWidth - constants[8], this.itemHeight - constants[8]);
            }

            // The text anchor is the cell's horizontal centre, with its vertical centre shifted up
            // by constants[14].
            TextPainter.HIGHLIGHT.draw(canvas, this.labels[c], x + this.cellWidth / constants[8], y - constants[14] + this.itemHeight / constants[8], constants[8]);
         }

      }
   }

   private void initLayout() {
      int height;
      if(isPositive(ZoomView.minScale)) {
         height = ZoomView.minScale;
      } else {
         // This parses as (displayHeight / constants[6]) << 1, a doubled quotient, because
         // division binds tighter than shift.
         height = GameScreen4.displayHeight / constants[6] << constants[0];
      }

      this.viewHeight = height;
      this.displayHeight = GameScreen4.displayHeight;
      this.viewWidth = GameScreen4.bufferSize;
      this.cellWidth = this.viewWidth / constants[7];
      this.itemHeight = this.viewHeight / constants[8];
      this.offsetX = constants[9];
      this.cachedHeight = this.displayHeight;
      this.sliceHeight = this.viewHeight / constants[10];
      this.cachedWidth = this.viewWidth / constants[7];
   }

   private static boolean notEqual(int i, int i1) {
      return i != i1;
   }

   private static boolean isNonNegative(int i) {
      return i >= 0;
   }

   private static boolean isNonPositive(int i) {
      return i <= 0;
   }

   private static boolean isPositive(int i) {
      return i > 0;
   }

   private static boolean isNonZero(int i) {
      return i != 0;
   }

   private static boolean lessThan(int i, int i1) {
      return i < i1;
   }

   /**
    * Entries 0, 8 and 10 are 1, 2 and 3 from string lengths, and entry 11 is -1; the others serve
    * as table indices, flag values and offsets.
    */
   private static void initConstants() {
      constants = new int[15];
      constants[0] = " ".length();
      constants[1] = 0x42 ^ 0x53;
      constants[2] = 0x1c ^ 0x7c ^ (0xd2 ^ 0x94);
      constants[3] = 71 + 42 - 66 + 93 ^ 69 + 129 - 164 + 122;
      constants[4] = 0xf4 ^ 0xc7 ^ (0xf ^ 0x31);
      constants[5] = 0x7d ^ 0x67;
      constants[6] = 0x43 ^ 0x3b ^ (9 ^ 0x77);
      constants[7] = 16 + 82 - 21 + 60 ^ 102 + 126 - 101 + 14;
      constants[8] = "  ".length();
      constants[9] = (0x23 ^ 0x1a ^ (0x5e ^ 0x2c)) & (0x79 ^ 0x72 ^ (0x3c ^ 0x7c) ^ -" ".length());
      constants[10] = "   ".length();
      constants[11] = -" ".length();
      constants[12] = ~0x304 & 0xe5f7ff;
      constants[13] = ~0x55 & 0xfbfcdf;
      constants[14] = 0x1e ^ 0x1b;
   }

   private static boolean isNotNull(Object o) {
      return o != null;
   }

   private static boolean equal(int i, int i1) {
      return i == i1;
   }

   /**
    * Field initializers for highlightIndex and labels run before this body; columnCount and
    * totalColumns read the same ids entry.
    */
   public TextPanel() {
      this.items = RemoteConfig.matrices[constants[2]];
      this.columnCount = RemoteConfig.ids[constants[3]];
      this.rowCount = RemoteConfig.ids[constants[4]];
      this.totalColumns = RemoteConfig.ids[constants[3]];
      this.scrollStep = RemoteConfig.ids[constants[5]];
      this.initLayout();
   }

   static {
      initConstants();
   }

   // Recomputes the layout when the screen dimensions have changed
   private void refreshLayout() {
      int height;
      if(isPositive(ZoomView.minScale)) {
         height = ZoomView.minScale;
      } else {
         height = GameScreen4.displayHeight / constants[6] << constants[0];
      }

      // This must match initLayout's formula exactly; if the two differed, the check would fail on
      // every call and reset the layout and highlight each frame.
      int expected = height;
      if(!equal(this.displayHeight, GameScreen4.displayHeight) || !equal(this.viewWidth, GameScreen4.bufferSize) || notEqual(this.viewHeight, expected)) {
         this.initLayout();
         // Indices from the old geometry no longer match any cell, so the highlight goes back to
         // -1.
         this.highlightIndex = constants[11];
      }

   }

   private int highlightIndex = RemoteConfig.ids[TextPanel.constants[0]];
   private int scrollStep;
   private String[] labels = RemoteConfig.stringTables[TextPanel.constants[1]];
   private static int[] constants;
}
