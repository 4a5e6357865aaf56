/*
 * setLayout wraps the text to fit between the side offsets and places up to three child sprites on
 * a row 26 pixels above the bottom edge. draw puts the frame above that row and centres the
 * wrapped lines inside it. update counts down a timer that releases images. show lays out the
 * default text with no children and makes this the active window.
 */
package unnamed;

// Framed block of wrapped text with up to three buttons below it.

public final class TextBlock2 extends BasePanel {

   private int lineHeight;

   private String[] lines;

   public boolean wrapped;

   private int offsetX;

   public int countdown;

   public final void show() {
      this.setLayout(Strings.defaultLayout, (Sprite4)null, (Sprite4)null, (Sprite4)null);
      Bounds5.activeWindow = this;
   }

   @Override
   public final void update() {
      // A countdown of 3 becomes 2, then 1, and images are released on that tick and the count set
      // to 0. A countdown of 1 drops straight to 0 without releasing.
      if (countdown > 0) {
		 countdown -= 1;
		 if (countdown == 1) {
			Bounds5.releaseImages();
			this.countdown = 0;
		 }
      }

      super.update();
   }

   @Override
   public final void draw(Surface i) {
      // The frame's bottom sits 38 pixels above the screen edge, so it clears the button row at
      // 26.
      int y = Bounds5.screenHeight - this.lineHeight - 38;
      FrameRenderer.drawPlainFrame(this.offsetX, y, Bounds5.screenWidth - (this.offsetX << 1), this.lineHeight, i);
      // The lines are centred vertically, minus 2. For example, with height 80 and three 15-pixel
      // lines, (80 - 45) / 2 - 2 gives y + 15.
      int textY = y + (this.lineHeight - this.lines.length * Hud.font.getHeight()) / 2 - 2;
      // When wrapped is set, the text moves down 8 pixels to make room for a tile drawn 12 above
      // the first line.
      if (this.wrapped) {
		 textY += 8;
		 Bounds5.drawTile(Bounds5.halfWidth, textY - 12, i, false);
      }

      int index = 0;

      for (int i2 = textY; index < this.lines.length; i2 += Hud.font.getHeight()) {
		 Hud.font.drawText(i, this.lines[index], Bounds5.halfWidth, i2, 2);
		 index++;
      }

      super.draw(i);
   }

   public final void setLayout(String layout, Sprite4 rightChild, Sprite4 middleChild, Sprite4 leftChild) {
      this.lines = Hud.font.wrapText(layout, Bounds5.screenWidth - ((this.offsetX << 1) + 40));
      this.rightChild = rightChild;
      this.middleChild = middleChild;
      this.leftChild = leftChild;
      // With a middle button the slots sit at centre -115, -35 and +45; without one, the two outer
      // buttons sit at -80 and +10.
      if (middleChild != null) {
		 this.middleChild.posX = Bounds5.screenWidth / 2 - 35;
		 this.middleChild.posY = Bounds5.screenHeight - 26;
		 if (rightChild != null) {
			this.rightChild.posX = Bounds5.screenWidth / 2 - 115;
			this.rightChild.posY = Bounds5.screenHeight - 26;
		 }

		 if (leftChild != null) {
			this.leftChild.posX = Bounds5.screenWidth / 2 + 45;
			this.leftChild.posY = Bounds5.screenHeight - 26;
		 }
      } else {
		 if (rightChild != null) {
			this.rightChild.posX = Bounds5.screenWidth / 2 - 80;
			this.rightChild.posY = Bounds5.screenHeight - 26;
		 }

		 if (leftChild != null) {
			this.leftChild.posX = Bounds5.screenWidth / 2 + 10;
			this.leftChild.posY = Bounds5.screenHeight - 26;
		 }
      }

      this.wrapped = false;
      this.lineHeight = 80;
      // Up to four lines keep the fixed height of 80. Five 15-pixel lines give 5 * 15 + 20 = 95.
      if (this.lines.length >= 5) {
		 this.lineHeight = this.lines.length * Hud.font.getHeight() + 20;
      }
   }

   public TextBlock2() {
      this.offsetX = Tables.ids[15];
      if (Bounds5.screenWidth <= 176) {
		 this.offsetX = Tables.ids[18];
      }
   }
}
