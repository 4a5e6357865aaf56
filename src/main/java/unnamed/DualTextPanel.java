/*
 * Runs a two-field input screen: a wrapped message box, two TextField3 inputs each labelled with a
 * hint, and up, down and right soft-key labels along the bottom edge. setText lays the fields out
 * from the hint widths and screen size. init clears and limits the fields, wraps the message and
 * makes this panel the active layer, and its wrap width reads the spacing that setText sets. Each
 * frame, updateState picks the active field from keys or a tap and positions the buttons, and
 * handleKey and render then follow that choice.
 */
package unnamed;

public final class DualTextPanel extends KeyboardController implements MessageListener {
   private static int[] constants;
   public TextField3 secondPanel;
   public TextField3 firstPanel;
   /**
    * 0 when the first field is active, 1 when the second is; setText resets it to 0, updateState
    * changes it, and handleKey reads it.
    */
   private int state;
   private String[] lines;
   /**
    * Pixel width of the wider hint, set in setText; both fields start this far right so the two
    * hints fit in one column.
    */
   private int lineOffset;
   /**
    * Side margin in pixels: 40, or 10 on screens 176 wide or narrower; it stays 0 until setText
    * runs.
    */
   private int spacing;
   /**
    * Number of wrapped message lines; render grows the message box by 13 pixels for each line.
    */
   private int textLength;

   public final void init(String message, TextLabel upLabel, TextLabel downLabel, int firstLimit, int secondLimit) {
      this.firstPanel.setText("");
      this.firstPanel.setLimit(firstLimit);
      this.secondPanel.setText("");
      this.secondPanel.setLimit(secondLimit);
      // Wraps at the screen width less three margins, so with spacing 40 on a 240-wide screen the
      // text is 120 pixels wide.
      this.lines = FontRenderer.font.wrapLines(message, BackgroundScene.screenWidth2 - this.spacing * constants[10]);
      this.textLength = FontRenderer.font.wrapList(message, BackgroundScene.screenWidth2 - this.spacing * constants[10]).size();
      super.upButton = upLabel;
      super.downButton = downLabel;
      BackgroundScene.activeLayer = this;
   }

   @Override
   public final void updateState() {
      // Key index 2 selects the first field and key index 8 the second; if both are down in one
      // frame the second wins because it is checked last.
      if (isNonZero(BackgroundScene.keyDownState[constants[5]] ? 1 : 0)) {
         this.state = constants[2];
      }

      if (isNonZero(BackgroundScene.keyDownState[constants[16]] ? 1 : 0)) {
         this.state = constants[8];
      }

      // Only the active field is focused and ticked, and its sprite becomes the right button, so
      // the right soft key follows the selected field.
      if (isZero(this.state)) {
         this.firstPanel.focused = constants[8] != 0;
         this.secondPanel.focused = constants[2] != 0;
         super.rightButton = this.firstPanel.sprite;
         this.firstPanel.tick();
      } else {
         this.firstPanel.focused = constants[2] != 0;
         this.secondPanel.focused = constants[8] != 0;
         super.rightButton = this.secondPanel.sprite;
         this.secondPanel.tick();
      }

      // A tap counts only when the HUD is shown, the pointer is up and a tap is pending; a true
      // isAreaClear result on a field's rectangle selects that field, and the second field wins if
      // both match.
      if (isNonZero(BackgroundScene.hudVisible ? 1 : 0) && isNonZero(BackgroundScene.pointerUp ? 1 : 0) && isNonZero(BackgroundScene.tapPending ? 1 : 0)) {
         if (isNonZero(BackgroundScene.isAreaClear(this.firstPanel.originX, this.firstPanel.originY, this.firstPanel.width, this.firstPanel.height) ? 1 : 0)) {
            this.state = constants[2];
         }

         if (isNonZero(BackgroundScene.isAreaClear(this.secondPanel.originX, this.secondPanel.originY, this.secondPanel.width, this.secondPanel.height) ? 1 : 0)) {
            this.state = constants[8];
         }
      }

      if (isNotNull(super.upButton)) {
         // Buttons sit 26 pixels above the bottom, offset from the horizontal centre by -160 (up),
         // -35 (down) and +88 (right); on a 320-wide screen that gives x 0, 125 and 248.
         super.upButton.positionX = BackgroundScene.screenWidth2 / constants[5] - constants[17];
         super.upButton.positionYOffset = BackgroundScene.screenHeight - constants[18];
      }

      if (isNotNull(super.downButton)) {
         super.downButton.positionX = BackgroundScene.screenWidth2 / constants[5] - constants[19];
         super.downButton.positionYOffset = BackgroundScene.screenHeight - constants[18];
      }

      if (isNotNull(super.rightButton)) {
         super.rightButton.positionX = BackgroundScene.screenWidth2 / constants[5] + constants[20];
         super.rightButton.positionYOffset = BackgroundScene.screenHeight - constants[18];
      }

      // Runs after the right button is reassigned and positioned, so the base class sees this
      // frame's layout.
      super.updateState();
   }

   @Override
   public final void render(Graphics graphics) {
      // The box width is the screen less both margins and its height is 80 plus 13 per line, with
      // its top 85 plus 13 per line above the bottom margin; with 3 lines it is 119 high and
      // starts 124 pixels above that margin.
      BackgroundScene.mapLoader
         .render(
            graphics,
            spacing,
            BackgroundScene.screenHeight - constants[11] - SpriteBoard.bottomMargin - this.textLength * constants[12],
            BackgroundScene.screenWidth2 - (spacing << constants[8]),
            constants[13] + this.textLength * constants[12],
            this.lines,
            (PanelIcon)null
         );
      // Each hint gets a suffix from RemoteConfig.keys[288] and is drawn 5 pixels right of the
      // margin and 5 down from the field top; with margin 40 and lineOffset 50 the hint starts at
      // x 45 and the field at x 100.
      FontRenderer.font.drawString(graphics, this.firstPanel.hint + RemoteConfig.keys[constants[14]], this.firstPanel.originX - this.lineOffset - constants[15], this.firstPanel.originY + constants[15], constants[2]);
      this.firstPanel.draw(graphics);
      // Resets the clip to the whole screen between drawing the first field and the second hint.
      graphics.setClip(constants[2], constants[2], BackgroundScene.screenWidth2, BackgroundScene.screenHeight);
      FontRenderer.font
         .drawString(graphics, this.secondPanel.hint + RemoteConfig.keys[constants[14]], this.secondPanel.originX - this.lineOffset - constants[15], this.secondPanel.originY + constants[15], constants[2]);
      this.secondPanel.draw(graphics);
      super.render(graphics);
   }

   public final void setText(String firstHint, String secondHint) {
      // lineOffset takes the larger of the two hint widths; on a tie the second width is used,
      // which is the same value.
      if (isGreater(FontRenderer.font.stringWidth(firstHint), FontRenderer.font.stringWidth(secondHint))) {
         this.lineOffset = FontRenderer.font.stringWidth(firstHint);
      } else {
         this.lineOffset = FontRenderer.font.stringWidth(secondHint);
      }

      this.spacing = constants[1];
      // Resetting state makes the first field active each time the layout is rebuilt.
      this.state = constants[2];
      if (isLessOrEqual(BackgroundScene.screenWidth2, constants[3])) {
         this.spacing = constants[4];
      }

      // Both fields share x and width: x is spacing + lineOffset + 10 and width is screen width -
      // 2*spacing - lineOffset - 20, so a 240-wide screen with lineOffset 50 gives x 100, width 90
      // and a 10-pixel gap before the right margin.
      this.firstPanel.originX = this.spacing + this.lineOffset + constants[4];
      // The first field sits two sprite heights plus 50 above the bottom and the second one sprite
      // height plus 43, so for any non-negative sprite height the first is above the second.
      this.firstPanel.originY = BackgroundScene.screenHeight - (constants[5] * SpriteBoard.spriteHeight) - constants[6];
      this.firstPanel.width = BackgroundScene.screenWidth2 - constants[5] * this.spacing - this.lineOffset - constants[7];
      this.firstPanel.height = SpriteBoard.spriteHeight + constants[5];
      this.firstPanel.focused = constants[8] != 0;
      this.firstPanel.hint = firstHint;
      this.secondPanel.originX = this.spacing + this.lineOffset + constants[4];
      this.secondPanel.originY = BackgroundScene.screenHeight - SpriteBoard.spriteHeight - constants[9];
      this.secondPanel.width = BackgroundScene.screenWidth2 - constants[5] * this.spacing - this.lineOffset - constants[7];
      this.secondPanel.height = SpriteBoard.spriteHeight + constants[5];
      this.secondPanel.hint = secondHint;
      // The right button starts as the first field's sprite, which matches state 0.
      super.rightButton = this.firstPanel.sprite;
   }

   @Override
   public final void handleKey(int key) {
      // Keys go only to the active field, then the base class sees them.
      if (isZero(this.state)) {
         this.firstPanel.handleKey(key);
      } else {
         this.secondPanel.handleKey(key);
      }

      super.handleKey(key);
   }

   public DualTextPanel() {
      // the created label is not kept
      new TextLabel("", constants[0], null);
      this.firstPanel = new TextField3();
      this.secondPanel = new TextField3();
   }

   @Override
   public final void onMessage(int id, Object data) {
   }

   private static void initConstants() {
      // Index 5 is 2 and index 8 is 1; indexes 2 (0) and 8 serve as state values and also as the
      // false and true values for focused.
      constants = new int[21];
      constants[0] = 1000;
      constants[1] = 40;
      constants[2] = 0;
      constants[3] = 176;
      constants[4] = 10;
      constants[5] = "  ".length();
      constants[6] = 50;
      constants[7] = 20;
      constants[8] = 1;
      constants[9] = 43;
      constants[10] = 3;
      constants[11] = 85;
      constants[12] = 13;
      constants[13] = 80;
      constants[14] = 288;
      constants[15] = 5;
      constants[16] = 8;
      constants[17] = 160;
      constants[18] = 26;
      constants[19] = 35;
      constants[20] = 88;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isGreater(int left, int right) {
      return left > right;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isLessOrEqual(int left, int right) {
      return left <= right;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   static {
      initConstants();
   }
}
