/*
 * A FrameAnimator layer. attach fills in default text with no buttons and makes this the active
 * BackgroundScene layer. setText wraps the text, places up to three buttons and sizes the box.
 * render draws the frame, an optional tile and the lines, then the base layer. update counts
 * ticksLeft down and disposes the screens at a set point. render reads lines, which stays null
 * until setText has run.
 */
package unnamed;

/**
 * Wrapped text box drawn just above the BackgroundScene.screenHeight line, with up to three
 * positioned buttons.
 */
public final class TextBlock3 extends FrameAnimator {
   private String[] lines;
   /**
    * Read from RemoteConfig.ids, but used as the box's left x. Shifted by intConsts[3], it is also
    * the horizontal margin subtracted from the screen width for both the box width and the wrap
    * width.
    */
   private int fontIndex;
   /**
    * Box height set by setText: intConsts[10] for short text, otherwise the line count times the
    * font height plus intConsts[14].
    */
   private int textHeight;
   /**
    * setText resets this. When true, render moves the text down 8 pixels and draws a tile above
    * it.
    */
   public boolean hasShadow;
   public int ticksLeft;
   private static int[] intConsts;

   private static boolean isNotNull(final Object o) {
      return o != null;
   }

   /**
    * While ticksLeft is positive, each call subtracts intConsts[3]. When the result equals
    * intConsts[3], the screens are disposed and ticksLeft resets to intConsts[12]. super.update
    * runs on every call.
    */
   @Override
   public final void update() {
      if (isPositive(this.ticksLeft)) {
         this.ticksLeft -= TextBlock3.intConsts[3];
         if (isEqual(this.ticksLeft, TextBlock3.intConsts[3])) {
            BackgroundScene.disposeScreens();
            this.ticksLeft = TextBlock3.intConsts[12];
         }
      }
      super.update();
   }

   /**
    * Screens no wider than intConsts[1] use a different RemoteConfig id for fontIndex.
    */
   public TextBlock3() {
      this.fontIndex = RemoteConfig.ids[TextBlock3.intConsts[0]];
      if (isAtMost(BackgroundScene.screenWidth2, TextBlock3.intConsts[1])) {
         this.fontIndex = RemoteConfig.ids[TextBlock3.intConsts[2]];
      }
   }

   /**
    * setText runs first, so lines and textHeight are filled before this becomes the active layer.
    */
   public final void attach() {
      this.setText(StringConstants.defaultText, (MenuItem2)null, (MenuItem2)null, (MenuItem2)null);
      BackgroundScene.activeLayer = this;
   }

   @Override
   public final void render(final ScaledCanvas4 scaledCanvas) {
      // The box's top is placed so that its bottom edge sits intConsts[15] pixels above
      // screenHeight.
      final int boxY = BackgroundScene.screenHeight - this.textHeight - TextBlock3.intConsts[15];
      GuiDrawHelper.drawFramedBox(this.fontIndex, boxY, BackgroundScene.screenWidth2 - (this.fontIndex << TextBlock3.intConsts[3]), this.textHeight, scaledCanvas);
      // Centres the lines vertically: the spare height is divided by d = intConsts[5] and the
      // result is then raised by d. For example, a 60 px box holding 2 lines of 14 px gives boxY +
      // 32/d - d.
      int y = boxY + (this.textHeight - this.lines.length * TextRenderer2.font.getHeight()) / TextBlock3.intConsts[5] - TextBlock3.intConsts[5];
      if (isNonZero(this.hasShadow ? 1 : 0)) {
         y += 8;
         BackgroundScene.renderTile(BackgroundScene.centerX, y - TextBlock3.intConsts[16], scaledCanvas, TextBlock3.intConsts[12] != 0);
      }
      int i = TextBlock3.intConsts[12];
      int lineY = y;
      // Each line is drawn at centerX with anchor value intConsts[5], and each following line
      // moves down by one font height.
      while (isLess(i, this.lines.length)) {
         TextRenderer2.font.drawText(scaledCanvas, this.lines[i], BackgroundScene.centerX, lineY, TextBlock3.intConsts[5]);
         ++i;
         lineY += TextRenderer2.font.getHeight();
      }
      // Runs after the box and text have been drawn.
      super.render(scaledCanvas);
   }

   private static void initConstants() {
      (TextBlock3.intConsts = new int[17])[0] = (0x95 ^ 0x9A);
      TextBlock3.intConsts[1] = ((0xE0 ^ 0x9B) + (0x5A ^ 0x7) - (0xF7 ^ 0xC0) + (0x66 ^ 0x69));
      TextBlock3.intConsts[2] = (0x70 ^ 0xE ^ (0xFA ^ 0x96));
      TextBlock3.intConsts[3] = " ".length();
      TextBlock3.intConsts[4] = (0xAD ^ 0x85);
      TextBlock3.intConsts[5] = "  ".length();
      TextBlock3.intConsts[6] = (0x55 ^ 0x76);
      TextBlock3.intConsts[7] = (0x28 ^ 0x32);
      TextBlock3.intConsts[8] = (4 ^ 9 ^ (0x45 ^ 0x3B));
      TextBlock3.intConsts[9] = (116 + 96 - 161 + 83 ^ 51 + 121 - 160 + 159);
      TextBlock3.intConsts[10] = (126 + 171 - 219 + 146 ^ 69 + 12 - 43 + 138);
      TextBlock3.intConsts[11] = (1 + 106 - 91 + 142 ^ 136 + 118 - 175 + 69);
      TextBlock3.intConsts[12] = (0xE ^ 0x4A ^ (0x94 ^ 0xB7) & ~(0x31 ^ 0x12)) & (48 + 215 - 174 + 131 ^ 84 + 92 - 85 + 61 ^ -" ".length());
      TextBlock3.intConsts[13] = (0x21 ^ 0x24);
      TextBlock3.intConsts[14] = (0x44 ^ 0x77 ^ (0x5B ^ 0x7C));
      TextBlock3.intConsts[15] = (0x44 ^ 0x62);
      TextBlock3.intConsts[16] = (56 + 173 - 177 + 151 ^ 76 + 98 - 147 + 172);
   }

   private static boolean isEqual(final int n, final int n2) {
      return n == n2;
   }

   private static boolean isNonZero(final int n) {
      return n != 0;
   }

   private static boolean isAtMost(final int n, final int n2) {
      return n <= n2;
   }

   private static boolean isLess(final int n, final int n2) {
      return n < n2;
   }

   /**
    * Wraps the text to the screen width minus the fontIndex margin and intConsts[4]. All three
    * buttons are stored even when null, but only non-null ones are positioned. Every positioned
    * button sits intConsts[7] above the screen bottom.
    */
   public final void setText(final String text, final MenuItem2 rightButton, final MenuItem2 leftButton, final MenuItem2 middleButton) {
      this.lines = TextRenderer2.font.wrap(text, BackgroundScene.screenWidth2 - ((this.fontIndex << TextBlock3.intConsts[3]) + TextBlock3.intConsts[4]));
      super.rightButton = rightButton;
      super.leftButton = leftButton;
      super.middleButton = middleButton;
      if (isNotNull(leftButton)) {
         // With a left button, it goes intConsts[6] left of centre, the right button intConsts[8]
         // left of centre, and the middle button intConsts[9] right of centre.
         super.leftButton.posX = BackgroundScene.screenWidth2 / TextBlock3.intConsts[5] - TextBlock3.intConsts[6];
         super.leftButton.posY = BackgroundScene.screenHeight - TextBlock3.intConsts[7];
         if (isNotNull(rightButton)) {
            super.rightButton.posX = BackgroundScene.screenWidth2 / TextBlock3.intConsts[5] - TextBlock3.intConsts[8];
            super.rightButton.posY = BackgroundScene.screenHeight - TextBlock3.intConsts[7];
         }
         if (isNotNull(middleButton)) {
            super.middleButton.posX = BackgroundScene.screenWidth2 / TextBlock3.intConsts[5] + TextBlock3.intConsts[9];
            super.middleButton.posY = BackgroundScene.screenHeight - TextBlock3.intConsts[7];
         }
      }
      else {
         if (isNotNull(rightButton)) {
            // Without a left button, the right and middle buttons use the intConsts[10] and
            // intConsts[11] offsets instead.
            super.rightButton.posX = BackgroundScene.screenWidth2 / TextBlock3.intConsts[5] - TextBlock3.intConsts[10];
            super.rightButton.posY = BackgroundScene.screenHeight - TextBlock3.intConsts[7];
         }
         if (isNotNull(middleButton)) {
            super.middleButton.posX = BackgroundScene.screenWidth2 / TextBlock3.intConsts[5] + TextBlock3.intConsts[11];
            super.middleButton.posY = BackgroundScene.screenHeight - TextBlock3.intConsts[7];
         }
      }
      // Reset on every call, so a caller that wants the shadowed layout must set it after setText.
      this.hasShadow = (TextBlock3.intConsts[12] != 0);
      this.textHeight = TextBlock3.intConsts[10];
      // Text with fewer than intConsts[13] wrapped lines keeps the fixed default height.
      if (isAtLeast(this.lines.length, TextBlock3.intConsts[13])) {
         this.textHeight = this.lines.length * TextRenderer2.font.getHeight() + TextBlock3.intConsts[14];
      }
   }

   private static boolean isAtLeast(final int n, final int n2) {
      return n >= n2;
   }

   private static boolean isPositive(final int n) {
      return n > 0;
   }

   static {
      initConstants();
   }
}
