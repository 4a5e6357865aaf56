/*
 * Shows a one-field input screen: a fixed-height wrapped message box, one TextField3 below it, and
 * three soft-key labels along the bottom. The constructor lays the field out once from the screen
 * size. init clears and limits the field, wraps the message, creates the up label, uses the
 * caller's label as the down button, positions all three and makes this widget the active layer.
 * Each frame, updateState ticks the field and render draws the box, the field and the base-class
 * content, while every key reaches the field before the base class.
 */
package unnamed;

public final class LabelWidget extends KeyboardController {
   private static int[] constants;
   public TextField3 textPanel;
   private String[] lines;
   /**
    * Used as the side margin in pixels: RemoteConfig.ids[43], or ids[18] on screens 176 wide or
    * narrower.
    */
   private int fontSize;

   public LabelWidget() {
      this.fontSize = RemoteConfig.ids[constants[0]];
      if (isLessOrEqual(BackgroundScene.screenWidth2, constants[1])) {
         this.fontSize = RemoteConfig.ids[constants[2]];
      }

      this.textPanel = new TextField3();
      this.textPanel.originX = this.fontSize + constants[3];
      this.textPanel.originY = BackgroundScene.screenHeight - SpriteBoard.spriteHeight - constants[0];
      // The field is inset by fontSize + 10 on both sides; with a margin of 20 on a 240-wide
      // screen it starts at x 30 and is 180 wide.
      this.textPanel.width = BackgroundScene.screenWidth2 - constants[4] * (this.fontSize + constants[3]);
      this.textPanel.height = SpriteBoard.spriteHeight + constants[4];
      this.textPanel.focused = constants[5] != 0;
      // The right button is set to the field's sprite here, and no method shown here reassigns it.
      super.rightButton = this.textPanel.sprite;
   }

   public final void init(String message, TextLabel button, int limit) {
      try {
         this.textPanel.setText("");
         this.textPanel.setLimit(limit);
         // Wrap width is the screen less two margins, since shifting by 1 doubles fontSize.
         this.lines = FontRenderer.font.wrapLines(message, BackgroundScene.screenWidth2 - (this.fontSize << constants[5]));
         // A new up label is created on every call to init.
         super.upButton = new TextLabel(ConstantTable.textSlot134, BackgroundScene.getInstance(), constants[6], null);
         this.downButton = button;
         if (isNotNull(super.upButton)) {
            // Placement matches the two-field panel: centre -160, -35 and +88, 26 pixels above the
            // bottom.
            super.upButton.positionX = BackgroundScene.screenWidth2 / constants[4] - constants[7];
            super.upButton.positionYOffset = BackgroundScene.screenHeight - constants[8];
         }

         if (isNotNull(this.downButton)) {
            this.downButton.positionX = BackgroundScene.screenWidth2 / constants[4] - constants[9];
            this.downButton.positionYOffset = BackgroundScene.screenHeight - constants[8];
         }

         if (isNotNull(super.rightButton)) {
            super.rightButton.positionX = BackgroundScene.screenWidth2 / constants[4] + constants[10];
            super.rightButton.positionYOffset = BackgroundScene.screenHeight - constants[8];
         }

         BackgroundScene.activeLayer = this;
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void render(Graphics graphics) {
      // The message box has a fixed height of 69, with its top 77 above the bottom margin, however
      // many lines the message wraps to.
      BackgroundScene.mapLoader
         .render(graphics, this.fontSize, BackgroundScene.screenHeight - constants[11] - SpriteBoard.bottomMargin, BackgroundScene.screenWidth2 - (this.fontSize << constants[5]), constants[12], this.lines, (PanelIcon)null);
      this.textPanel.draw(graphics);
      super.render(graphics);
   }

   @Override
   public final void updateState() {
      this.textPanel.tick();
      super.updateState();
   }

   @Override
   public final void handleKey(int key) {
      this.textPanel.handleKey(key);
      super.handleKey(key);
   }

   private static void initConstants() {
      constants = new int[13];
      constants[0] = 43;
      constants[1] = 176;
      constants[2] = 18;
      constants[3] = 10;
      constants[4] = 2;
      constants[5] = " ".length();
      constants[6] = 8882;
      constants[7] = 160;
      constants[8] = 26;
      constants[9] = 35;
      constants[10] = 88;
      constants[11] = 77;
      constants[12] = 69;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isLessOrEqual(int left, int right) {
      return left <= right;
   }

   static {
      initConstants();
   }
}
