/*
 * Draws interface chrome onto a ScaledPainter: framed and outlined boxes, tiled header strips with
 * a label, a multi-line text box with an optional icon, the three bottom slot labels and a bottom
 * backdrop band. Every offset, tile size, anchor and colour-like argument is read from the shared
 * constants table, which the static initializer fills before it reads the int fields from
 * RemoteConfig.ids. When AssetLoader.musicEnabled is true, frames gain ornament images from
 * AssetLoader.heroImages, drawTripleSlots switches to Graphics2.primary with arrow or stripe
 * markers, and drawBackdrop draws nothing. renderTextLines draws its box through drawFramedRect,
 * which is drawFilledRect's fill followed by drawOutlineBox's three rectangles.
 */
package unnamed;

public final class TooltipRenderer {

   public static int panelTexture;
   public static int highlightTexture;
   private static int cachedExtent;
   /**
    * Passed to setLineWidth before the fill in drawFilledRect and drawFramedRect.
    */
   public static int cornerTexture;
   /**
    * Lookup table for every literal in the drawing code, filled by initConstants; any method
    * called before the static initializer runs would fail on a null array.
    */
   private static int[] constants;
   public static int edgeTexture;
   public static int frameTexture;
   public static int fillTexture;

   /**
    * The first baseline is y + 20 - lineHeight, each later line is one lineHeight lower, and every
    * line is passed x + width/2 with anchor argument 2. An empty lines array still draws the
    * framed box.
    */
   public final void renderTextLines(ScaledPainter g, int x, int y, int width, int height, String[] lines, Image icon) {
      int a;
      if(isNull(icon)) {
         drawFramedRect(x, y, width, height, g);
         a = y + constants[18] - Graphics2.fontMetrics.lineHeight();

         for(int i = constants[4]; isLessThan(i, lines.length); ++i) {
            Graphics2.fontMetrics.drawString(g, lines[i], x + width / constants[5], a, constants[5]);
            a += Graphics2.fontMetrics.lineHeight();
         }

      } else {
         // the box grows upwards to make room for the icon
         drawFramedRect(x, y - icon.getDisplayHeight(), width, height + icon.getDisplayHeight(), g);
         // The icon goes at the box centre raised by 4, with anchor argument 33; the box itself
         // starts iconHeight above y.
         g.drawImage(icon, x + width / constants[5], y + height / constants[5] - constants[3], constants[19]);
         a = y + constants[18] - Graphics2.fontMetrics.lineHeight();

         for(int i = constants[4]; isLessThan(i, lines.length); ++i) {
            // Text is lifted by the icon height, so with y=100, lineHeight 12 and an icon 16 high
            // the first line lands at 100+20-12-16 = 92.
            Graphics2.fontMetrics.drawString(g, lines[i], x + width / constants[5], a - icon.getDisplayHeight(), constants[5]);
            a += Graphics2.fontMetrics.lineHeight();
         }

      }
   }

   /**
    * Builds a one-row strip from 29x27 tiles of Registry.sheetImage: a cap at x, pieces at
    * x+width-29 and x+width-58, and (width-58)/29 middle tiles starting at x+29. The highlighted
    * flag only changes the third drawTexture argument (81, 135, 108 instead of 0, 54, 27). The
    * label is then drawn at textX, textY with anchor argument 0.
    */
   public static void drawBorderedBox(ScaledPainter g, boolean highlighted, int x, int y, int width, int textX, int textY, String text) {
      if(isNonZero(highlighted?1:0)) {
         g.drawTexture(Registry.sheetImage, constants[4], constants[11], constants[12], constants[13], constants[4], x, y, constants[4]);
         g.drawTexture(Registry.sheetImage, constants[4], constants[14], constants[12], constants[13], constants[4], x + width - constants[12], y, constants[4]);
         g.drawTexture(Registry.sheetImage, constants[4], constants[15], constants[12], constants[13], constants[4], x + width - constants[16], y, constants[4]);

         // Integer division drops any remainder, so for width 200 the loop places 142/29 = 4 tiles
         // at x+29 to x+116 and the fixed pieces at x+142 and x+171 cover the rest.
         for(int j = constants[4]; isLessThan(j, (width - constants[16]) / constants[12]); ++j) {
            g.drawTexture(Registry.sheetImage, constants[4], constants[15], constants[12], constants[13], constants[4], x + constants[12] + j * constants[12], y, constants[4]);
         }
      } else {
         g.drawTexture(Registry.sheetImage, constants[4], constants[4], constants[12], constants[13], constants[4], x, y, constants[4]);
         g.drawTexture(Registry.sheetImage, constants[4], constants[17], constants[12], constants[13], constants[4], x + width - constants[12], y, constants[4]);
         g.drawTexture(Registry.sheetImage, constants[4], constants[13], constants[12], constants[13], constants[4], x + width - constants[16], y, constants[4]);

         for(int j = constants[4]; isLessThan(j, (width - constants[16]) / constants[12]); ++j) {
            g.drawTexture(Registry.sheetImage, constants[4], constants[13], constants[12], constants[13], constants[4], x + constants[12] + j * constants[12], y, constants[4]);
         }
      }

      Graphics2.fontMetrics.drawString(g, text, textX, textY, constants[4]);
   }

   private static boolean isLessThan(int a, int b) {
      return a < b;
   }

   /**
    * Sets edgeTexture as the line width, then fills the whole rectangle.
    */
   public static void drawHighlight(int x, int y, int width, int height, ScaledPainter g) {
      g.setLineWidth(edgeTexture);
      g.fillRect(x, y, width, height);
   }

   /**
    * Three nested rectangles, each after its own setLineWidth (0, constants[20], constants[21]):
    * the outer one at (x-2, y-2) sized width+3 by height+3, the middle one at (x-1, y-1) sized
    * width+1 by height+1, and the inner one at (x, y) sized width-1 by height-1.
    */
   public static void drawOutlineBox(int x, int y, int width, int height, ScaledPainter g) {
      g.setLineWidth(constants[4]);
      g.drawRect(x - constants[5], y - constants[5], width + constants[0], height + constants[0]);
      g.setLineWidth(constants[20]);
      g.drawRect(x - constants[1], y - constants[1], width + constants[1], height + constants[1]);
      g.setLineWidth(constants[21]);
      g.drawRect(x, y, width - constants[1], height - constants[1]);
      if(isNonZero(AssetLoader.musicEnabled?1:0)) {
         // corner ornaments and a centered ornament on the top edge
         g.drawImage(AssetLoader.heroImages[constants[4]], x - constants[3], y - constants[0], constants[18]);
         // The same hero image is reused for all four corners; the sixth argument (2, 1, 3)
         // differs per corner alongside the anchor, and each corner sits 4 px outside the sides
         // and 3 px outside the top or bottom.
         g.drawTexture(AssetLoader.heroImages[constants[4]], constants[4], constants[4], AssetLoader.heroFrame, AssetLoader.fillCount, constants[5], x + width + constants[3], y - constants[0], Anchors.topRight);
         g.drawTexture(AssetLoader.heroImages[constants[4]], constants[4], constants[4], AssetLoader.heroFrame, AssetLoader.fillCount, constants[1], x - constants[3], y + height + constants[0], Anchors.bottomLeft);
         g.drawTexture(AssetLoader.heroImages[constants[4]], constants[4], constants[4], AssetLoader.heroFrame, AssetLoader.fillCount, constants[0], x + width + constants[3], y + height + constants[0], Anchors.bottomRight);
         g.drawImage(AssetLoader.heroImages[constants[1]], x + width / constants[5], y - constants[3], Anchors.topCenter);
      }

   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   public static void drawFilledRect(int x, int y, int width, int height, ScaledPainter g) {
      g.setLineWidth(cornerTexture);
      g.fillRect(x, y, width, height);
   }

   private static boolean isPositive(int a) {
      return a > 0;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   /**
    * Same tiled strip as drawBorderedBox, plus a stroked rectangle inset to (x+3, y+1) and shrunk
    * by 4 on each dimension, drawn before the label so the text stays on top.
    */
   public static void drawPanel(ScaledPainter g, boolean highlighted, int x, int y, int width, int height, int textX, int textY, String text) {
      if(isNonZero(highlighted?1:0)) {
         g.drawTexture(Registry.sheetImage, constants[4], constants[11], constants[12], constants[13], constants[4], x, y, constants[4]);
         g.drawTexture(Registry.sheetImage, constants[4], constants[14], constants[12], constants[13], constants[4], x + width - constants[12], y, constants[4]);
         g.drawTexture(Registry.sheetImage, constants[4], constants[15], constants[12], constants[13], constants[4], x + width - constants[16], y, constants[4]);

         for(int i = constants[4]; isLessThan(i, (width - constants[16]) / constants[12]); ++i) {
            g.drawTexture(Registry.sheetImage, constants[4], constants[15], constants[12], constants[13], constants[4], x + constants[12] + i * constants[12], y, constants[4]);
         }
      } else {
         g.drawTexture(Registry.sheetImage, constants[4], constants[4], constants[12], constants[13], constants[4], x, y, constants[4]);
         g.drawTexture(Registry.sheetImage, constants[4], constants[17], constants[12], constants[13], constants[4], x + width - constants[12], y, constants[4]);
         g.drawTexture(Registry.sheetImage, constants[4], constants[13], constants[12], constants[13], constants[4], x + width - constants[16], y, constants[4]);

         for(int i = constants[4]; isLessThan(i, (width - constants[16]) / constants[12]); ++i) {
            g.drawTexture(Registry.sheetImage, constants[4], constants[13], constants[12], constants[13], constants[4], x + constants[12] + i * constants[12], y, constants[4]);
         }
      }

      g.strokeRect(x + constants[0], y + constants[1], width - constants[3], height - constants[3]);
      Graphics2.fontMetrics.drawString(g, text, textX, textY, constants[4]);
   }

   /**
    * Draws up to three bottom labels; a null element skips its slot. The label baseline is
    * screenHeight - Screen3.phase + 4 + offset, where offset is 3 in the musicEnabled style and 1
    * otherwise, so with phase 0 the musicEnabled style baseline sits 7 px below screenHeight.
    */
   public static void drawTripleSlots(ScaledPainter g, UiElement leftButton, UiElement rightButton, UiElement middleButton) {
      Graphics2 txt = AssetLoader.musicEnabled?Graphics2.primary:Graphics2.fontMetrics;
      int offset = AssetLoader.musicEnabled?constants[0]:constants[1];
      if(isZero(AssetLoader.musicEnabled?1:0)) {
         if(isNotNull(leftButton)) {
            txt.drawString(g, leftButton.label, constants[2], AssetLoader.screenHeight - Screen3.phase + constants[3] + offset, constants[4]);
         }

         if(isNotNull(rightButton)) {
            txt.drawString(g, rightButton.label, AssetLoader.centerX, AssetLoader.screenHeight - Screen3.phase + constants[3] + offset, constants[5]);
         }

         if(isNotNull(middleButton)) {
            // An element with an icon shows only the icon, at (screenWidth-5, screenHeight-11)
            // with anchor argument 10, and the method returns, so no label is drawn for it.
            if(isNotNull(middleButton.icon)) {
               g.drawImage(middleButton.icon, AssetLoader.screenWidth - constants[2], AssetLoader.screenHeight - constants[6], constants[7]);
               return;
            }

            txt.drawString(g, middleButton.label, AssetLoader.screenWidth - constants[2], AssetLoader.screenHeight - Screen3.phase + constants[3] + offset, constants[1]);
         }

      } else {
         if(isNotNull(leftButton)) {
            // The label width is stored in the shared cachedExtent; a width of zero or less skips
            // the slot entirely.
            cachedExtent = txt.measureText(leftButton.label);
            if(isPositive(cachedExtent)) {
               // An element with positive posX and posY draws itself via render; otherwise the
               // fallback marker and centred label are drawn here.
               if(isPositive(leftButton.posX) && isPositive(leftButton.posY)) {
                  leftButton.render(g);
               } else {
                  // The arrow marker appears only in the slot whose index matches
                  // Screen3.stateCode (0 left, 1 right, 2 middle); the other slots show the stripe
                  // marker.
                  if(isZero(Screen3.stateCode)) {
                     g.drawImage(Registry.arrowImage, constants[1], AssetLoader.screenHeight - Screen3.phase + constants[1], constants[4]);
                  } else {
                     g.drawImage(Registry.stripeImage, constants[1], AssetLoader.screenHeight - Screen3.phase + constants[1], constants[4]);
                  }

                  txt.drawString(g, leftButton.label, constants[8], AssetLoader.screenHeight - Screen3.phase + constants[3] + offset, constants[5]);
               }
            }
         }

         if(isNotNull(rightButton)) {
            cachedExtent = txt.measureText(rightButton.label);
            if(isPositive(cachedExtent)) {
               if(isPositive(rightButton.posX) && isPositive(rightButton.posY)) {
                  rightButton.render(g);
               } else {
                  if(isEqual(Screen3.stateCode, constants[1])) {
                     // The right slot centres its label on centerX, with its marker 35 px to the
                     // left of that point.
                     g.drawImage(Registry.arrowImage, AssetLoader.centerX - constants[8], AssetLoader.screenHeight - Screen3.phase + constants[1], constants[4]);
                  } else {
                     g.drawImage(Registry.stripeImage, AssetLoader.centerX - constants[8], AssetLoader.screenHeight - Screen3.phase + constants[1], constants[4]);
                  }

                  txt.drawString(g, rightButton.label, AssetLoader.centerX, AssetLoader.screenHeight - Screen3.phase + constants[3] + offset, constants[5]);
               }
            }
         }

         if(isNotNull(middleButton)) {
            cachedExtent = txt.measureText(middleButton.label);
            if(isPositive(cachedExtent)) {
               if(isPositive(middleButton.posX) && isPositive(middleButton.posY)) {
                  middleButton.render(g);
               } else {
                  if(isEqual(Screen3.stateCode, constants[5])) {
                     // The middle slot puts its marker at screenWidth-71 and centres its label at
                     // screenWidth-35.
                     g.drawImage(Registry.arrowImage, AssetLoader.screenWidth - constants[9], AssetLoader.screenHeight - Screen3.phase + constants[1], constants[4]);
                  } else {
                     g.drawImage(Registry.stripeImage, AssetLoader.screenWidth - constants[9], AssetLoader.screenHeight - Screen3.phase + constants[1], constants[4]);
                  }

                  txt.drawString(g, middleButton.label, AssetLoader.screenWidth - constants[8], AssetLoader.screenHeight - Screen3.phase + constants[3] + offset, constants[5]);
               }
            }
         }

      }
   }

   /**
    * Fills with cornerTexture as the line width, then draws the same outline and optional
    * ornaments as drawOutlineBox.
    */
   public static void drawFramedRect(int x, int y, int width, int height, ScaledPainter g) {
      g.setLineWidth(cornerTexture);
      g.fillRect(x, y, width, height);
      g.setLineWidth(constants[4]);
      g.drawRect(x - constants[5], y - constants[5], width + constants[0], height + constants[0]);
      g.setLineWidth(constants[20]);
      g.drawRect(x - constants[1], y - constants[1], width + constants[1], height + constants[1]);
      g.setLineWidth(constants[21]);
      g.drawRect(x, y, width - constants[1], height - constants[1]);
      if(isNonZero(AssetLoader.musicEnabled?1:0)) {
         // corner ornaments and a centered ornament on the top edge
         g.drawImage(AssetLoader.heroImages[constants[4]], x - constants[3], y - constants[0], constants[18]);
         g.drawTexture(AssetLoader.heroImages[constants[4]], constants[4], constants[4], AssetLoader.heroFrame, AssetLoader.fillCount, constants[5], x + width + constants[3], y - constants[0], Anchors.topRight);
         g.drawTexture(AssetLoader.heroImages[constants[4]], constants[4], constants[4], AssetLoader.heroFrame, AssetLoader.fillCount, constants[1], x - constants[3], y + height + constants[0], Anchors.bottomLeft);
         g.drawTexture(AssetLoader.heroImages[constants[4]], constants[4], constants[4], AssetLoader.heroFrame, AssetLoader.fillCount, constants[0], x + width + constants[3], y + height + constants[0], Anchors.bottomRight);
         g.drawImage(AssetLoader.heroImages[constants[1]], x + width / constants[5], y - constants[3], Anchors.topCenter);
      }
   }

   private static boolean isNonZero(int a) {
      return a != 0;
   }

   /**
    * Allocates all 25 entries; indices 16, 22, 23, 24, 13, 5 and 0 also serve as RemoteConfig.ids
    * indices in the static initializer.
    */
   private static void initConstants() {
      constants = new int[25];
      constants[0] = 3;
      constants[1] = 1;
      constants[2] = 5;
      constants[3] = 4;
      constants[4] = 0;
      constants[5] = 2;
      constants[6] = 11;
      constants[7] = 10;
      constants[8] = 35;
      constants[9] = 71;
      constants[10] = 0x888888;
      constants[11] = 81;
      constants[12] = 29;
      constants[13] = 27;
      constants[14] = 135;
      constants[15] = 108;
      constants[16] = 58;
      constants[17] = 54;
      constants[18] = 20;
      constants[19] = 33;
      constants[20] = 0xD4D4D4;
      constants[21] = 0x574949;
      constants[22] = 59;
      constants[23] = 60;
      constants[24] = 61;
   }

   private static boolean isZero(int a) {
      return a == 0;
   }

   static {
      // Must run first, because every following line indexes constants.
      initConstants();
      cornerTexture = RemoteConfig.ids[constants[16]];
      edgeTexture = RemoteConfig.ids[constants[22]];
      fillTexture = RemoteConfig.ids[constants[23]];
      highlightTexture = RemoteConfig.ids[constants[24]];
      panelTexture = RemoteConfig.ids[constants[13]];
      frameTexture = RemoteConfig.ids[constants[2]];
      // Seeds the shared scratch value; drawTripleSlots overwrites it with each measured label
      // width.
      cachedExtent = RemoteConfig.ids[constants[4]];
   }

   /**
    * Only when musicEnabled is false: fills a band frameTexture+1 tall starting frameTexture above
    * the screen bottom, then draws a 1 px row one pixel below the band's top edge. With
    * frameTexture 30, the band starts at screenHeight-30 and the row is at screenHeight-29.
    */
   public static void drawBackdrop(ScaledPainter g) {
      if(isZero(AssetLoader.musicEnabled?1:0)) {
         g.setLineWidth(constants[4]);
         g.fillRect(constants[4], AssetLoader.screenHeight - frameTexture, AssetLoader.screenWidth, frameTexture + constants[1]);
         g.setLineWidth(constants[10]);
         g.fillRect(constants[4], AssetLoader.screenHeight - (frameTexture - constants[1]), AssetLoader.screenWidth, constants[1]);
      }

   }
}
