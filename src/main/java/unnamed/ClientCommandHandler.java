/*
 * Paints the background for one frame onto the canvas passed to render, using only static fields
 * that other code must fill in beforehand. When enabled is set, the whole view flashes between two
 * colours driven by frameCount2. Otherwise, when flipBg is set, hasBackground is clear and
 * bgImages exists, the top band is filled and a layered parallax scene is drawn, with frameCount
 * picking one of three layouts. In every other case the view is just filled with primaryColor.
 * Later draws cover earlier ones, so the order of layers inside each layout sets their depth.
 */
package unnamed;

public final class ClientCommandHandler extends PacketHandler3 implements EventCallback, Runnable {
   private static int bgLayerTwoX;
   private static int lineOffset;
   private static int colorC;
   private static int cloudPosX;
   private static int altOffset;
   /**
    * Parallel to coordsX: entry i is the y position of the i-th copy of cachedStateA, and
    * coordsX[i] is its x position.
    */
   private static int[] bgOffsets;
   private static int colorD;
   private static int baseOffset;
   private static int[] constants;
   public static boolean hasBackground;
   private static int[] bgImageWidths;
   private static int bgLayerX;
   private static int cloudSpacing;
   public static long elapsedTime;
   private static Sprite cachedStateA;
   private static Sprite activeWidget;
   private static boolean flipBg;
   public static int frameCount;
   /**
    * Read at four indices, each one a horizontally tiled layer; bgImageWidths holds each layer's
    * tile period and frameTable its scroll shift, at the same index.
    */
   private static Sprite[] bgImages;
   private static int primaryColor;
   private static int[] coordsX;
   public static boolean enabled;
   private static int[] frameTable;
   public static int frameCount2;

   /**
    * Takes no other input; frameCount, Mode.current and World.scrollX decide which layers appear
    * and where, so the result changes from frame to frame without any parameter changing.
    */
   public static void render(ScaledCanvas4 d) {
      if (isNonZero(enabled ? 1 : 0)) {
         // The remainder of frameCount2 cycles, so the fill alternates: remainders above
         // constants[23] get colour constants[24], and the rest get constants[2].
         if (isGreater(frameCount2 % constants[22], constants[23])) {
            d.setColor(constants[24]);
         } else {
            d.setColor(constants[2]);
         }

         d.fillRect(constants[2], constants[2], World.viewWidth, World.viewHeight);
      } else if (isNonZero(flipBg ? 1 : 0) && isZero(hasBackground ? 1 : 0) && isNotNull(bgImages)) {
         d.setColor(primaryColor);
         // Fills only a band of height cloudPosX at the top; the layouts below draw over the rest,
         // and the third layout repaints the whole view.
         d.fillRect(constants[2], constants[2], World.viewWidth, cloudPosX);
         int i;
         int x;
         // each layer is tiled across the view, scrolled at its own parallax rate
         if (isPositive(frameCount) && isAtMost(frameCount, constants[0])) {
            if (isNotNull(bgImages[constants[2]])) {
               // Shifting scrollX right slows the layer, and the negated remainder starts the
               // first tile at or left of the screen edge. For example, a shift of 1, a period of
               // 24 and scrollX 100 give x = -(50 % 24) = -2, so tiles land at -2, 22, 46 and so
               // on until they pass viewWidth.
               for(x = -((World.scrollX >> constants[0]) % constants[25]); isLess(x, World.viewWidth); x += 24) {
                  d.drawImage(bgImages[constants[2]], x, baseOffset, constants[2]);
               }
            }

            if (isNotNull(bgImages[constants[0]])) {
               for(x = -((World.scrollX >> constants[1]) % constants[25]); isLess(x, World.viewWidth); x += 24) {
                  d.drawImage(bgImages[constants[0]], x, bgLayerX, constants[2]);
               }
            }

            if (isNotNull(bgImages[constants[21]])) {
               for(x = -((World.scrollX >> constants[26]) % constants[27]); isLess(x, World.viewWidth); x += 64) {
                  d.drawImage(bgImages[constants[21]], x, bgLayerTwoX, constants[2]);
               }
            }

            if (isNotNull(activeWidget)) {
               d.drawImage(activeWidget, lineOffset, cloudSpacing, constants[21]);
            }

            if (isNotNull(cachedStateA)) {
               for(i = constants[2]; isLess(i, constants[1]); ++i) {
                  d.drawImage(cachedStateA, coordsX[i], bgOffsets[i], constants[21]);
               }
            }

            if (isNotNull(bgImages[constants[1]])) {
               for(x = -((World.scrollX >> constants[21]) % constants[28]); isLess(x, World.viewWidth); x += 192) {
                  d.drawImage(bgImages[constants[1]], x, colorD, constants[2]);
               }
            }
         } else if (isAtLeast(frameCount, constants[1]) && isAtMost(frameCount, constants[29])) {
            // Second layout: the widget and the sprite copies come first, so any tiled layers
            // drawn after them cover them.
            if (isNotNull(activeWidget)) {
               d.drawImage(activeWidget, lineOffset, cloudSpacing, constants[21]);
            }

            if (isNotNull(cachedStateA)) {
               // Bounded by coordsX.length, not by constants[1] as in the other layouts, so
               // bgOffsets needs at least as many entries as coordsX.
               for(i = constants[2]; isLess(i, coordsX.length); ++i) {
                  d.drawImage(cachedStateA, coordsX[i], bgOffsets[i], constants[21]);
               }
            }

            // At the lower bound of this range only the widget and sprites appear; every other
            // frameCount in the range adds the four tiled layers.
            if (notEqual(frameCount, constants[1])) {
               if (isNotNull(bgImages[constants[21]])) {
                  // The period must be positive: a zero width throws on the remainder, and the
                  // step would then never move x past viewWidth.
                  for(x = -((World.scrollX >> frameTable[constants[21]]) % bgImageWidths[constants[21]]); isLess(x, World.viewWidth); x += bgImageWidths[constants[21]]) {
                     d.drawImage(bgImages[constants[21]], x, bgLayerTwoX, constants[2]);
                  }
               }

               if (isNotNull(bgImages[constants[1]])) {
                  for(x = -((World.scrollX >> frameTable[constants[1]]) % bgImageWidths[constants[1]]); isLess(x, World.viewWidth); x += bgImageWidths[constants[1]]) {
                     d.drawImage(bgImages[constants[1]], x, colorD, constants[2]);
                  }
               }

               if (isNotNull(bgImages[constants[0]])) {
                  for(x = -((World.scrollX >> frameTable[constants[0]]) % bgImageWidths[constants[0]]); isLess(x, World.viewWidth); x += bgImageWidths[constants[0]]) {
                     d.drawImage(bgImages[constants[0]], x, colorC, constants[2]);
                  }
               }

               if (isNotNull(bgImages[constants[2]])) {
                  for(x = -((World.scrollX >> frameTable[constants[2]]) % bgImageWidths[constants[2]]); isLess(x, World.viewWidth); x += bgImageWidths[constants[2]]) {
                     d.drawImage(bgImages[constants[2]], x, altOffset, constants[2]);
                  }
               }
            }
         } else if (isAtLeast(frameCount, constants[23]) && isAtMost(frameCount, constants[30])) {
            // Third layout: it starts from a full primaryColor fill, which hides the top band
            // painted above.
            d.setColor(primaryColor);
            d.fillRect(constants[2], constants[2], World.viewWidth, World.viewHeight);
            if (notEqual(frameCount, constants[31]) && isNotNull(bgImages[constants[21]])) {
               for(x = -((World.scrollX >> frameTable[constants[21]]) % bgImageWidths[constants[21]]); isLess(x, World.viewWidth); x += bgImageWidths[constants[21]]) {
                  if (notEqual(frameCount, constants[32]) && notEqual(frameCount, constants[33])) {
                     d.drawImage(bgImages[constants[21]], x, bgLayerTwoX, constants[2]);
                  } else {
                     // For frameCount constants[32] or constants[33], this layer is pinned to the
                     // bottom of the view, at y = viewHeight minus its image height, instead of at
                     // bgLayerTwoX.
                     d.drawImage(bgImages[constants[21]], x, World.viewHeight - ScaledCanvas4.heightOf(bgImages[constants[21]]), constants[2]);
                  }
               }
            }

            if (notEqual(frameCount, constants[31]) && notEqual(frameCount, constants[32]) && notEqual(frameCount, constants[33]) && isNotNull(bgImages[constants[1]])) {
               if (isEqual(Mode.current, constants[34])) {
                  // In this mode the image is drawn once against the right screen edge rather than tiled.
                  d.drawImage(bgImages[constants[1]], World.viewWidth - bgImageWidths[constants[1]], colorD, constants[2]);
               } else {
                  for(x = -((World.scrollX >> frameTable[constants[1]]) % bgImageWidths[constants[1]]); isLess(x, World.viewWidth); x += bgImageWidths[constants[1]]) {
                     if (isEqual(frameCount, constants[35])) {
                        // One frameCount value draws this layer lower by constants[33] pixels;
                        // every other value uses colorD unchanged.
                        d.drawImage(bgImages[constants[1]], x, colorD + constants[33], constants[2]);
                     } else {
                        d.drawImage(bgImages[constants[1]], x, colorD, constants[2]);
                     }
                  }
               }
            }

            // This layer is skipped for two frameCount values, and also when Mode.current equals
            // constants[36].
            if (notEqual(frameCount, constants[32]) && notEqual(frameCount, constants[33]) && isNotNull(bgImages[constants[0]]) && notEqual(Mode.current, constants[36])) {
               for(x = -((World.scrollX >> frameTable[constants[0]]) % bgImageWidths[constants[0]]); isLess(x, World.viewWidth); x += bgImageWidths[constants[0]]) {
                  d.drawImage(bgImages[constants[0]], x, colorC, constants[2]);
               }
            }

            // True when Mode.current is constants[34] or constants[37]. In those modes a solid
            // band is painted from altOffset + constants[39] down past the bottom edge, just
            // before the last tiled layer is drawn at altOffset.
            if (!notEqual(Mode.current, constants[34]) || isEqual(Mode.current, constants[37])) {
               d.setColor(constants[38]);
               d.fillRect(constants[2], altOffset + constants[39], World.viewWidth, World.viewHeight);
            }

            if (isNotNull(bgImages[constants[2]])) {
               for(x = -((World.scrollX >> frameTable[constants[2]]) % bgImageWidths[constants[2]]); isLess(x, World.viewWidth); x += bgImageWidths[constants[2]]) {
                  d.drawImage(bgImages[constants[2]], x, altOffset, constants[2]);
               }
            }

            if (isNotNull(cachedStateA)) {
               // For frameCount constants[40] or constants[4], the same sprite copies are raised
               // by constants[41] pixels; every other value leaves them at bgOffsets.
               if (notEqual(frameCount, constants[40]) && notEqual(frameCount, constants[4])) {
                  for(i = constants[2]; isLess(i, constants[1]); ++i) {
                     d.drawImage(cachedStateA, coordsX[i], bgOffsets[i], constants[21]);
                  }
               } else {
                  for(i = constants[2]; isLess(i, constants[1]); ++i) {
                     d.drawImage(cachedStateA, coordsX[i], bgOffsets[i] - constants[41], constants[21]);
                  }
               }
            }
         }
      } else {
         // Reached when no flash is active and the scene can't be drawn (flipBg clear,
         // hasBackground set, or bgImages null), so the view is just one flat colour.
         d.setColor(primaryColor);
         d.fillRect(constants[2], constants[2], World.viewWidth, World.viewHeight);
      }

   }
}
