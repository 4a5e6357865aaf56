/*
 * A text-entry window built on SpriteBase around a TextEditor. The constructor takes a margin from
 * RemoteConfig.ids and sizes and places the editor from the screen dimensions, then makes the
 * editor's caret the left child. loadScreen clears the editor and wraps the prompt text to the
 * width left between the two margins. It then creates the right child, takes the middle child from
 * the caller, sets all three children on one row near the bottom, and finally registers itself as
 * CommandRouter.activeWindow. update, draw and onKey hand the frame, canvas or key to the editor
 * first and then to SpriteBase; draw reads the lines that loadScreen stores.
 */
package unnamed;

public final class GameScreen3 extends SpriteBase {
   private int baseX;
   private String[] lines;
   private static int[] constants31;
   public TextEditor screenView;

   public void loadScreen(String text, Sprite4 middle, int editMode) {
      try {
         this.screenView.setText("");
         this.screenView.setEditMode(editMode);
         // baseX shifted left by constants31[5], which is 1, doubles the margin so one margin
         // comes off each side; a 240-wide screen with baseX 10 wraps text to 220.
         this.lines = TextRenderer4.wrapper.wrapLines(text, CommandRouter.screenWidth - (this.baseX << constants31[5]));
         this.rightChild = new Sprite4(EncodedStrings.LAYER_BACK, CommandRouter.getInstance(), constants31[6], null);
         this.middleChild = middle;
         if (isNotNull21(this.rightChild)) {
            // Children are placed at fixed offsets from half the screen width, so the layout stays
            // centred whatever the screen size.
            this.rightChild.posX = CommandRouter.screenWidth / constants31[4] - constants31[7];
            this.rightChild.posY = CommandRouter.screenHeight - constants31[8];
         }

         if (isNotNull21(this.middleChild)) {
            this.middleChild.posX = CommandRouter.screenWidth / constants31[4] - constants31[9];
            this.middleChild.posY = CommandRouter.screenHeight - constants31[8];
         }

         // leftChild is the editor caret set in the constructor and gets the same y as the other
         // two children.
         if (isNotNull21(this.leftChild)) {
            this.leftChild.posX = CommandRouter.screenWidth / constants31[4] + constants31[10];
            this.leftChild.posY = CommandRouter.screenHeight - constants31[8];
         }

         // This is set only after layout succeeds; an exception thrown earlier is printed and
         // swallowed, and the window is not activated.
         CommandRouter.activeWindow = this;
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void update() {
      // The editor advances before the base update runs for this frame.
      this.screenView.tick();
      super.update();
   }

   private static boolean isNotNull21(Object value) {
      return value != null;
   }

   @Override
   public void draw(ScaledCanvas canvas) {
      // The box width uses the same doubled margin as the wrap width in loadScreen, so the wrapped
      // lines fit inside it.
      CommandRouter.settings.drawTextBox(canvas, this.baseX, CommandRouter.screenHeight - constants31[11] - TileSlotManager.scaledSize, CommandRouter.screenWidth - (this.baseX << constants31[5]), constants31[12], this.lines, (Bitmap)null);
      // The editor is drawn after the text box so it appears over the box.
      this.screenView.drawEditor(canvas);
      super.draw(canvas);
   }

   private static boolean isLessOrEqual(int left, int right) {
      return left <= right;
   }

   public GameScreen3() {
      this.baseX = RemoteConfig.ids[constants31[0]];
      // narrow screens use a smaller margin
      if (isLessOrEqual(CommandRouter.screenWidth, constants31[1])) {
         this.baseX = RemoteConfig.ids[constants31[2]];
      }

      this.screenView = new TextEditor();
      this.screenView.originX = this.baseX + constants31[3];
      this.screenView.originY = CommandRouter.screenHeight - TileSlotManager.baseIndex - constants31[0];
      // The margin plus the inset from constants31[3] is removed on both sides, mirroring originX;
      // for example, with screen 240, baseX 10 and an inset p, the width is 240 - 2*(10 + p).
      this.screenView.width = CommandRouter.screenWidth - constants31[4] * (this.baseX + constants31[3]);
      this.screenView.viewWidth = TileSlotManager.baseIndex + constants31[4];
      // constants31[5] is 1, so the editor starts focused.
      this.screenView.focused = constants31[5] != 0;
      // The caret becomes the left child so that loadScreen can position it alongside the other
      // children.
      this.leftChild = this.screenView.caret;
   }

   @Override
   public void onKey(int keyCode) {
      this.screenView.handleKey(keyCode);
      super.onKey(keyCode);
   }

   private static void initConstants() {
      constants31 = new int[13];
      constants31[0] = 237 ^ 196;
      constants31[1] = 121 + 27 - 127 + 155;
      constants31[2] = 20 ^ 112 ^ 7 ^ 113;
      constants31[3] = 139 ^ 129;
      constants31[4] = 2;
      constants31[5] = 1;
      constants31[6] = ~7236 & 16118;
      constants31[7] = 94 + 71 - 36 + 22 + (213 ^ 184) - (176 + 19 - 148 + 138) + (25 ^ 76);
      constants31[8] = 165 + 106 - 137 + 37 ^ 52 + 141 - 68 + 52;
      constants31[9] = 109 ^ 92 ^ 114 ^ 96;
      constants31[10] = 66 ^ 26;
      constants31[11] = 220 ^ 145;
      constants31[12] = 122 ^ 63;
   }

   static {
      initConstants();
   }
}
