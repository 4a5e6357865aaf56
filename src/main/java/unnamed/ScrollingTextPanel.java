/*
 * Shows a block of wrapped text above two labelled TextFields, with one field focused at a time
 * through activeSide. Zero means the primary field; any other value means the secondary. setLabels
 * sets lineHeight and indent and places both fields. initLayout wraps the text using lineHeight,
 * so it should follow setLabels, otherwise lineHeight is still its default 0. Each frame, process
 * picks focus from flagged frames or mouse position, updates only the focused field and places up
 * to three button handles along the bottom. handleKey and paint work from the same focus and
 * layout.
 */
package unnamed;

public final class ScrollingTextPanel extends Painter implements Renderable {
   public TextField primaryRenderer;
   private int indent;
   private int lineHeight;
   private static int[] constants;
   private String[] lines;
   private int lineCount;
   private int activeSide;
   public TextField secondaryRenderer;

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   public final void initLayout(String text, Button firstHandle, Button secondHandle, int primaryMode, int secondaryMode) {
      this.primaryRenderer.setText("");
      this.primaryRenderer.setMode(primaryMode);
      this.secondaryRenderer.setText("");
      this.secondaryRenderer.setMode(secondaryMode);
      // The wrap width is the horizontal extent minus constants[10] margins of lineHeight.
      // lineCount comes from a second wrap call with the same width and is used by paint to size
      // the text block.
      this.lines = TextRenderer7.instance.wrapLines(text, GameEngine.refreshRate - this.lineHeight * constants[10]);
      this.lineCount = TextRenderer7.instance.wrap(text, GameEngine.refreshRate - this.lineHeight * constants[10]).size();
      // These handles are positioned by process each frame; either may be null, which process
      // checks.
      super.tertiaryHandle = firstHandle;
      super.secondaryHandle = secondHandle;
      GameEngine.activeChannel = this;
   }

   private static void initConstants() {
      constants = new int[21];
      constants[0] = ~0x1c16 & 0x1ffe;
      constants[1] = 85 + 44 - 59 + 102 ^ 107 + 119 - 162 + 68;
      constants[2] = (0x23 ^ 0x33 ^ (0xea ^ 0xb7)) & (24 + 50 - 20 + 176 ^ 24 + 87 - 38 + 98 ^ -" ".length());
      constants[3] = 14 + 145 - 46 + 63;
      constants[4] = 0x80 ^ 0x8a;
      constants[5] = "  ".length();
      constants[6] = 0x23 ^ 0x27 ^ (0x6f ^ 0x59);
      constants[7] = 0xe2 ^ 0xa4 ^ (0xcb ^ 0x99);
      constants[8] = " ".length();
      constants[9] = 0x6e ^ 0x48 ^ (0x85 ^ 0x88);
      constants[10] = "   ".length();
      constants[11] = 0x20 ^ 0x75;
      constants[12] = 0xb9 ^ 0xb4;
      constants[13] = 0xc0 ^ 0x8e ^ (0x9a ^ 0x84);
      constants[14] = ~0x4c13 & 0x4d33;
      constants[15] = 0x3f ^ 0x2e ^ (0x10 ^ 4);
      constants[16] = 0x29 ^ 0x21;
      constants[17] = 92 + 22 - 83 + 129;
      constants[18] = 0xa2 ^ 0xb8;
      constants[19] = 0xb3 ^ 0x90;
      constants[20] = 193 + 63 - 107 + 83 ^ 63 + 83 - 33 + 63;
   }

   private static boolean isGreaterThan(int a, int b) {
      return a > b;
   }

   @Override
   public final void handleKey(int key) {
      // Route the key to whichever field currently has focus
      if(isZero(this.activeSide)) {
         this.primaryRenderer.handleKey(key);
      } else {
         this.secondaryRenderer.handleKey(key);
      }

      super.handleKey(key);
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   public ScrollingTextPanel() {
      new Button("", constants[0], null);
      this.primaryRenderer = new TextField();
      this.secondaryRenderer = new TextField();
   }

   private static boolean isAtMost(int value, int max) {
      return value <= max;
   }

   private static boolean isTrue(int value) {
      return value != 0;
   }

   @Override
   public final void process() {
      // If both frame flags are set, the second check runs later and wins.
      if(isTrue(GameEngine.framesFlagged[constants[5]]?1:0)) {
         this.activeSide = constants[2];
      }

      if(isTrue(GameEngine.framesFlagged[constants[16]]?1:0)) {
         this.activeSide = constants[8];
      }

      // Exactly one field is marked dirty. primaryHandle follows the focused field's button, and
      // only that field is updated.
      if(isZero(this.activeSide)) {
         this.primaryRenderer.dirty = constants[8] != 0;
         this.secondaryRenderer.dirty = constants[2] != 0;
         super.primaryHandle = this.primaryRenderer.button;
         this.primaryRenderer.update();
      } else {
         this.primaryRenderer.dirty = constants[2] != 0;
         this.secondaryRenderer.dirty = constants[8] != 0;
         super.primaryHandle = this.secondaryRenderer.button;
         this.secondaryRenderer.update();
      }

      // Hover focus applies only when all three engine flags hold. The secondary test runs second,
      // so it wins where both rectangles overlap the point.
      if(isTrue(GameEngine.flagC?1:0) && isTrue(GameEngine.clipped?1:0) && isTrue(GameEngine.mouseMoved?1:0)) {
         if(isTrue(GameEngine.overlapsViewport(this.primaryRenderer.left, this.primaryRenderer.originX, this.primaryRenderer.width, this.primaryRenderer.height)?1:0)) {
            this.activeSide = constants[2];
         }

         if(isTrue(GameEngine.overlapsViewport(this.secondaryRenderer.left, this.secondaryRenderer.originX, this.secondaryRenderer.width, this.secondaryRenderer.height)?1:0)) {
            this.activeSide = constants[8];
         }
      }

      if(isNotNull(super.tertiaryHandle)) {
         // All three handles share one y, screenHeight minus constants[18]. Their x values are
         // offsets from the horizontal midpoint, refreshRate divided by constants[5].
         super.tertiaryHandle.originX = GameEngine.refreshRate / constants[5] - constants[17];
         super.tertiaryHandle.originY = GameEngine.screenHeight - constants[18];
      }

      if(isNotNull(super.secondaryHandle)) {
         super.secondaryHandle.originX = GameEngine.refreshRate / constants[5] - constants[19];
         super.secondaryHandle.originY = GameEngine.screenHeight - constants[18];
      }

      if(isNotNull(super.primaryHandle)) {
         super.primaryHandle.originX = GameEngine.refreshRate / constants[5] + constants[20];
         super.primaryHandle.originY = GameEngine.screenHeight - constants[18];
      }

      // The parent runs after the handles have their positions for this frame.
      super.process();
   }

   public final void setLabels(String primaryLabel, String secondaryLabel) {
      // indent is the wider of the two measured labels; widths 40 and 55 give 55. Both fields
      // start after it, so their labels line up.
      this.indent = isGreaterThan(TextRenderer7.instance.measure(primaryLabel), TextRenderer7.instance.measure(secondaryLabel))?TextRenderer7.instance.measure(primaryLabel):TextRenderer7.instance.measure(secondaryLabel);
      this.lineHeight = constants[1];
      this.activeSide = constants[2];
      // When the horizontal extent is at most constants[3], the margin switches from constants[1]
      // to constants[4].
      if(isAtMost(GameEngine.refreshRate, constants[3])) {
         this.lineHeight = constants[4];
      }

      this.primaryRenderer.left = this.lineHeight + this.indent + constants[4];
      this.primaryRenderer.originX = GameEngine.screenHeight - constants[5] * ScreenController.baseOffset - constants[6];
      this.primaryRenderer.width = GameEngine.refreshRate - constants[5] * this.lineHeight - this.indent - constants[7];
      this.primaryRenderer.height = ScreenController.baseOffset + constants[5];
      this.primaryRenderer.dirty = constants[8] != 0;
      // suffix holds the label text that paint draws to the left of the field.
      this.primaryRenderer.suffix = primaryLabel;
      this.secondaryRenderer.left = this.lineHeight + this.indent + constants[4];
      this.secondaryRenderer.originX = GameEngine.screenHeight - ScreenController.baseOffset - constants[9];
      this.secondaryRenderer.width = GameEngine.refreshRate - constants[5] * this.lineHeight - this.indent - constants[7];
      this.secondaryRenderer.height = ScreenController.baseOffset + constants[5];
      this.secondaryRenderer.suffix = secondaryLabel;
      // process reassigns this each frame according to focus.
      super.primaryHandle = this.primaryRenderer.button;
   }

   @Override
   public final void handleChange(int id, Object value) {
   }

   @Override
   public final void paint(ScaledGraphics g) {
      // The top is moved up by lineCount times constants[12], and the height grows by the same
      // amount. The bottom edge therefore stays at screenHeight minus constants[11] minus
      // threshold plus constants[13], whatever the line count. The width drops lineHeight on each
      // side, because a shift by one doubles it.
      GameEngine.renderer.drawLines(g, this.lineHeight, GameEngine.screenHeight - constants[11] - ScreenController.threshold - this.lineCount * constants[12], GameEngine.refreshRate - (this.lineHeight << constants[8]), constants[13] + this.lineCount * constants[12], this.lines, (Bitmap)null);
      // The label plus a configured suffix string is drawn indent plus constants[15] to the left
      // of the field.
      TextRenderer7.instance.drawText(g, String.valueOf((new StringBuilder(String.valueOf(this.primaryRenderer.suffix))).append(RemoteConfig.keys[constants[14]])), this.primaryRenderer.left - this.indent - constants[15], this.primaryRenderer.originX + constants[15], constants[2]);
      this.primaryRenderer.drawFrame(g);
      // This fill comes after the primary field and before the secondary label and frame, so those
      // two are drawn after it.
      g.fillRect(constants[2], constants[2], GameEngine.refreshRate, GameEngine.screenHeight);
      TextRenderer7.instance.drawText(g, String.valueOf((new StringBuilder(String.valueOf(this.secondaryRenderer.suffix))).append(RemoteConfig.keys[constants[14]])), this.secondaryRenderer.left - this.indent - constants[15], this.secondaryRenderer.originX + constants[15], constants[2]);
      this.secondaryRenderer.drawFrame(g);
      // The parent paints last, after both fields.
      super.paint(g);
   }

   static {
      initConstants();
   }
}
