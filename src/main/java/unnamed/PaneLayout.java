/*
 * Runs a two-field input dialog: a word-wrapped message box with two labelled TextEditor panes
 * below it and up to three button sprites. layoutPanes sizes the panes. attach then loads the
 * message and buttons and registers the dialog as CommandRouter's active window. Every frame,
 * update and onKey send input to the focused pane and draw paints the box, labels and editors. The
 * field state holds the focus: 0 means the left pane and 1 means the right pane.
 */
package unnamed;

public final class PaneLayout extends SpriteBase implements Handler {
   public TextEditor leftPane;
   public TextEditor rightPane;
   private String[] labels;
   private int lineCount;
   private int index;
   private int rowIndex;
   /**
    * 0 routes keys and caret to leftPane, 1 to rightPane; update, onKey and layoutPanes all read
    * or reset it.
    */
   private int state;
   private static int[] constants;

   static {
      initConstants();
   }

   private static boolean isGreater(int left, int right) {
      return left > right;
   }

   @Override
   public final void update() {
      if (isNonZero(CommandRouter.flags[constants[5]] ? 1 : 0)) {
         this.state = constants[2];
      }

      // This check runs after the left-pane flag, so when both flags are set in one frame the
      // right pane wins.
      if (isNonZero(CommandRouter.flags[constants[16]] ? 1 : 0)) {
         this.state = constants[8];
      }

      // Only the focused pane is ticked, and its caret becomes leftChild, so the caret sprite
      // moves with focus.
      if (isZero(this.state)) {
         this.leftPane.focused = constants[8] != 0;
         this.rightPane.focused = constants[2] != 0;
         super.leftChild = this.leftPane.caret;
         this.leftPane.tick();
         "".length();
         if (null != null) {
            return;
         }
      } else {
         this.leftPane.focused = constants[2] != 0;
         this.rightPane.focused = constants[8] != 0;
         super.leftChild = this.rightPane.caret;
         this.rightPane.tick();
      }

      // A pane hit by the pointer becomes the focused one.
      if (isNonZero(CommandRouter.borderless ? 1 : 0) && isNonZero(CommandRouter.debugOn ? 1 : 0) && isNonZero(CommandRouter.analogEnabled ? 1 : 0)) {
         if (isNonZero(
            CommandRouter.canPlace(this.leftPane.originX, this.leftPane.originY, this.leftPane.width, this.leftPane.viewWidth) ? 1 : 0
         )) {
            this.state = constants[2];
         }

         // The right pane is tested last, so a pointer position inside both rectangles focuses the
         // right pane.
         if (isNonZero(
            CommandRouter.canPlace(this.rightPane.originX, this.rightPane.originY, this.rightPane.width, this.rightPane.viewWidth) ? 1 : 0
         )) {
            this.state = constants[8];
         }
      }

      // Buttons and caret sit at one height near the bottom edge, offset from the horizontal
      // centre (screenWidth / 2). leftChild is placed right of centre.
      if (isNotNull(super.rightChild)) {
         super.rightChild.posX = CommandRouter.screenWidth / constants[5] - constants[17];
         super.rightChild.posY = CommandRouter.screenHeight - constants[18];
      }

      if (isNotNull(super.middleChild)) {
         super.middleChild.posX = CommandRouter.screenWidth / constants[5] - constants[19];
         super.middleChild.posY = CommandRouter.screenHeight - constants[18];
      }

      if (isNotNull(super.leftChild)) {
         super.leftChild.posX = CommandRouter.screenWidth / constants[5] + constants[20];
         super.leftChild.posY = CommandRouter.screenHeight - constants[18];
      }

      // Runs after the children are positioned so the base class updates them at their new places.
      super.update();
   }

   @Override
   public final void handle(int code, Object data) {
   }

   private static void initConstants() {
      constants = new int[21];
      constants[0] = ~0x7006 & 0x73ee;
      constants[1] = 0 + 166 - 68 + 135 ^ 191 + 65 - 175 + 112;
      constants[2] = (0xa4 ^ 0xb4) & ~(0x9a ^ 0x8a);
      constants[3] = 101 + 137 - 235 + 137 + (0x41 ^ 6) - (4 ^ 0x3c) + (0x1c ^ 9);
      constants[4] = 0x4e ^ 0x44;
      constants[5] = "  ".length();
      constants[6] = 0x5b ^ 0x69;
      constants[7] = 0x1b ^ 0x53 ^ (0xff ^ 0xa3);
      constants[8] = " ".length();
      constants[9] = 0x3c ^ 0x17;
      constants[10] = "   ".length();
      constants[11] = 117 + 78 - 81 + 102 ^ 4 + 100 - -4 + 33;
      constants[12] = 0x38 ^ 0x35;
      constants[13] = 0x8d ^ 0xb2 ^ (0xc1 ^ 0xae);
      constants[14] = ~0x3813 & 0x3933;
      constants[15] = 33 + 113 - 40 + 93 ^ 10 + 13 - -128 + 43;
      constants[16] = 0x57 ^ 0x5d ^ "  ".length();
      constants[17] = (0x31 ^ 4) + (108 + 125 - 218 + 142) - (0xca ^ 0xa2) + (0x94 ^ 0xa2);
      constants[18] = 123 + 121 - 162 + 52 ^ 117 + 117 - 116 + 38;
      constants[19] = 0x31 ^ 0x2b ^ (7 ^ 0x3e);
      constants[20] = 8 ^ 0x50;
   }

   /**
    * Must run before attach, because attach wraps the message using the rowIndex margin computed
    * here.
    */
   public final void layoutPanes(String leftLabel, String rightLabel) {
      int labelWidth;
      // The wider of the two labels sets one shared label column, so both panes start at the same
      // x.
      if (isGreater(TextRenderer4.FontHelper.measure(leftLabel), TextRenderer4.FontHelper.measure(rightLabel))) {
         labelWidth = TextRenderer4.FontHelper.measure(leftLabel);
         "".length();
         if (((0x5f ^ 0x49) & ~(0xaf ^ 0xb9)) != 0) {
            return;
         }
      } else {
         labelWidth = TextRenderer4.FontHelper.measure(rightLabel);
      }

      this.index = labelWidth;
      // rowIndex is the side margin; it switches to a different value when the screen is at or
      // below a width threshold.
      this.rowIndex = constants[1];
      this.state = constants[2];
      if (isLessOrEqual(CommandRouter.screenWidth, constants[3])) {
         this.rowIndex = constants[4];
      }

      this.leftPane.originX = this.rowIndex + this.index + constants[4];
      // The left pane sits one line height above the right pane, so it is drawn as the upper
      // field.
      this.leftPane.originY = CommandRouter.screenHeight - constants[5] * TextMetrics.lineHeight - constants[6];
      this.leftPane.width = CommandRouter.screenWidth - constants[5] * this.rowIndex - this.index - constants[7];
      // viewWidth is set from the line height plus 2, and update passes it to canPlace in the
      // height position.
      this.leftPane.viewWidth = TextMetrics.lineHeight + constants[5];
      // Focus is reset to the left pane, but rightPane.focused is not cleared here; update
      // corrects it on the next frame.
      this.leftPane.focused = constants[8] != 0;
      this.leftPane.label = leftLabel;
      this.rightPane.originX = this.rowIndex + this.index + constants[4];
      this.rightPane.originY = CommandRouter.screenHeight - TextMetrics.lineHeight - constants[9];
      this.rightPane.width = CommandRouter.screenWidth - constants[5] * this.rowIndex - this.index - constants[7];
      this.rightPane.viewWidth = TextMetrics.lineHeight + constants[5];
      this.rightPane.label = rightLabel;
      super.leftChild = this.leftPane.caret;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   @Override
   public final void onKey(int key) {
      // A key goes only to the focused pane, then on to the base class for its own handling.
      if (isZero(this.state)) {
         this.leftPane.handleKey(key);
         "".length();
         "".length();
         if (((5 ^ 0x5a) & ~(0x33 ^ 0x6c)) != ((0x8f ^ 0xb2) & ~(0xaf ^ 0x92))) {
            return;
         }
      } else {
         this.rightPane.handleKey(key);
         "".length();
      }

      super.onKey(key);
   }

   public PaneLayout() {
      new Sprite4("", constants[0], null);
      "".length();
      this.leftPane = new TextEditor();
      this.rightPane = new TextEditor();
   }

   /**
    * Both panes are emptied and given new edit modes, so any text from an earlier use is dropped.
    */
   public final void attach(String message, Sprite4 rightButton, Sprite4 middleButton, int leftMode, int rightMode) {
      this.leftPane.setText("");
      this.leftPane.setEditMode(leftMode);
      this.rightPane.setText("");
      this.rightPane.setEditMode(rightMode);
      // labels and lineCount use the same wrap width, screenWidth minus three margins, so the box
      // height in draw matches the wrapped lines.
      this.labels = TextRenderer4.FontHelper.split(message, CommandRouter.screenWidth - this.rowIndex * constants[10]);
      this.lineCount = TextRenderer4.FontHelper.splitCount(message, CommandRouter.screenWidth - this.rowIndex * constants[10]).size();
      super.rightChild = rightButton;
      super.middleChild = middleButton;
      // Making this the active window is what routes later update, draw and key calls here.
      CommandRouter.activeWindow = this;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isLessOrEqual(int left, int right) {
      return left <= right;
   }

   @Override
   public final void draw(ScaledCanvas canvas) {
      // The box spans the width between the two side margins (rowIndex << 1 means 2 * rowIndex).
      // Its height grows by a fixed step per wrapped line, and its top moves up by the same amount
      // so its bottom stays above bottomMargin.
      CommandRouter.settings.drawTextBox(
         canvas,
         this.rowIndex,
         CommandRouter.screenHeight - constants[11] - TextMetrics.bottomMargin - this.lineCount * constants[12],
         CommandRouter.screenWidth - (this.rowIndex << constants[8]),
         constants[13] + this.lineCount * constants[12],
         this.labels,
         (BoxStyle)null
      );
      // Each label is drawn back in the label column, index pixels left of its pane, with a
      // RemoteConfig.keys entry appended.
      TextRenderer4.FontHelper.draw(canvas, this.leftPane.label + RemoteConfig.keys[constants[14]], this.leftPane.originX - this.index - constants[15], this.leftPane.originY + constants[15], constants[2]);
      this.leftPane.drawEditor(canvas);
      // The clip is reset to the whole screen before the right pane's label and editor are drawn.
      canvas.setClip(constants[2], constants[2], CommandRouter.screenWidth, CommandRouter.screenHeight);
      TextRenderer4.FontHelper.draw(canvas, this.rightPane.label + RemoteConfig.keys[constants[14]], this.rightPane.originX - this.index - constants[15], this.rightPane.originY + constants[15], constants[2]);
      this.rightPane.drawEditor(canvas);
      super.draw(canvas);
   }
}
