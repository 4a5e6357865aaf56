/*
 * Draws a scrolling, layered background onto a ScaledPainter from static fields, taking one of
 * three paths. While fadeOut is set it flashes a full-screen fill. When clouds are visible,
 * active2 is off and buffers exists, it draws layers. Otherwise it does a plain fill with
 * baseValue. In the layered path, mode picks one of three range-based layouts; each tiles bitmaps
 * from buffers across the screen at offsets derived from Context.frameCount, plus an optional icon
 * and repeated cloud bitmap. render only reads these fields, so they must be set before it runs.
 */
package unnamed;

public final class AssetLoader extends AbstractCanvas
  implements Receiver, Runnable
{
  private static int altOffset;
  /**
   * Y positions of the cloud copies, paired by index with indexes; the second layout loops over
   * indexes.length, so this array must be at least that long.
   */
  private static int[] deltas;
  /**
   * Per-slot wrap period and tile step for the second and third layouts, indexed by the same slots
   * as buffers.
   */
  private static int[] codeTable;
  private static int[] constants;
  /**
   * Per-slot right shift applied to Context.frameCount; a shift of s moves that layer one pixel
   * every 2^s frames, so larger shifts scroll slower.
   */
  private static int[] sceneTiles;
  /**
   * X positions of the cloud copies, read in step with deltas.
   */
  private static int[] indexes;
  private static int layerY;
  public static int counter;
  private static int auxValue;
  private static int baseValue;
  private static int cloudY;
  private static int farX;
  private static int groundX;
  private static int highOffset;
  private static int iconX;
  private static int backLayerY;
  public static int mode;
  /**
   * Layer bitmaps; slots constants[2], constants[0], constants[21] and constants[1] are each drawn
   * only when non-null, and later draws cover earlier ones.
   */
  private static Bitmap[] buffers;
  private static Bitmap pendingIcon;
  private static Bitmap cloudImage;
  private static boolean cloudsVisible;
  public static boolean fadeOut;
  public static boolean active2;

  public static void render(ScaledPainter painter)
  {
    if (isNonZero(fadeOut ? 1 : 0)) {
      // The remainder cycles as counter grows, so the fill alternates between two values and
      // flashes; constants[22] must be non-zero.
      if (isGreater(counter % constants[22], constants[23]))
        painter.setLineWidth(constants[24]);
      else
        painter.setLineWidth(constants[2]);
      painter.fillRect(constants[2], constants[2], Context.screenWidth, Context.screenHeight);
    } else if ((isNonZero(cloudsVisible ? 1 : 0)) && (isZero(active2 ? 1 : 0)) && (isNotNull(buffers))) {
      painter.setLineWidth(baseValue);
      // Only the band from the top down to layerY is cleared here, so the first two layouts leave
      // the area below it untouched.
      painter.fillRect(constants[2], constants[2], Context.screenWidth, layerY);

      // Each layer is tiled across the screen, shifted by the scroll position.
      if ((isNonNegative(mode)) && (isLessOrEqual(mode, constants[0]))) {
        if (isNotNull(buffers[constants[2]])) {
          // The offset starts at zero or below and wraps, so tiling from it leaves no gap at the
          // left edge. For example, frameCount 100 with shift 1 and period 24 gives 50 % 24 = 2,
          // so tiles start at -2, 22, 46 and so on until x reaches screenWidth.
          int startX = -((Context.frameCount >> constants[0]) % constants[25]);
          while (isLess(startX, Context.screenWidth)) {
            painter.drawImage(buffers[constants[2]], startX, cloudY, constants[2]);
            startX += 24;
          }
        }
        if (isNotNull(buffers[constants[0]])) {
          int startX = -((Context.frameCount >> constants[1]) % constants[25]);
          while (isLess(startX, Context.screenWidth)) {
            painter.drawImage(buffers[constants[0]], startX, altOffset, constants[2]);
            startX += 24;
          }
        }
        if (isNotNull(buffers[constants[21]])) {
          // This layer uses its own shift, period and step of 64, so it scrolls at a different
          // speed from the layers above.
          int startX = -((Context.frameCount >> constants[26]) % constants[27]);
          while (isLess(startX, Context.screenWidth)) {
            painter.drawImage(buffers[constants[21]], startX, farX, constants[2]);
            startX += 64;
          }
        }
        // The icon and clouds are drawn before the last layer, so that layer's tiles cover them
        // where they overlap.
        if (isNotNull(pendingIcon)) {
          painter.drawImage(pendingIcon, iconX, auxValue, constants[21]);
        }
        if (isNotNull(cloudImage)) {
          for (int i = constants[2]; isLess(i, constants[1]); i++)
            painter.drawImage(cloudImage, indexes[i], deltas[i], constants[21]);
        }
        if (isNotNull(buffers[constants[1]])) {
          int startX = -((Context.frameCount >> constants[21]) % constants[28]);
          while (isLess(startX, Context.screenWidth)) {
            painter.drawImage(buffers[constants[1]], startX, groundX, constants[2]);
            startX += 192;
          }
        }
      }
      else if ((isGreaterOrEqual(mode, constants[1])) && (isLessOrEqual(mode, constants[29]))) {
        if (isNotNull(pendingIcon)) {
          painter.drawImage(pendingIcon, iconX, auxValue, constants[21]);
        }
        if (isNotNull(cloudImage)) {
          for (int i = constants[2]; isLess(i, indexes.length); i++)
            painter.drawImage(cloudImage, indexes[i], deltas[i], constants[21]);
        }
        // When mode equals constants[1], only the icon and clouds are drawn in this layout; no
        // layers are tiled.
        if ((notEqual(mode, constants[1]))) {
          if (isNotNull(buffers[constants[21]])) {
            // Period and step both come from codeTable. For example, frameCount 100, shift 2 and
            // period 24 give 25 % 24 = 1, so tiles start at -1, 23, 47.
            int startX = -((Context.frameCount >> sceneTiles[constants[21]]) % codeTable[constants[21]]);
            while (isLess(startX, Context.screenWidth)) {
              painter.drawImage(buffers[constants[21]], startX, farX, constants[2]);
              startX += codeTable[constants[21]];
            }
          }
          if (isNotNull(buffers[constants[1]])) {
            int startX = -((Context.frameCount >> sceneTiles[constants[1]]) % codeTable[constants[1]]);
            while (isLess(startX, Context.screenWidth)) {
              painter.drawImage(buffers[constants[1]], startX, groundX, constants[2]);
              startX += codeTable[constants[1]];
            }
          }
          if (isNotNull(buffers[constants[0]])) {
            int startX = -((Context.frameCount >> sceneTiles[constants[0]]) % codeTable[constants[0]]);
            while (isLess(startX, Context.screenWidth)) {
              painter.drawImage(buffers[constants[0]], startX, highOffset, constants[2]);
              startX += codeTable[constants[0]];
            }
          }
          if (isNotNull(buffers[constants[2]])) {
            int i = -((Context.frameCount >> sceneTiles[constants[2]]) % codeTable[constants[2]]);
            while (isLess(i, Context.screenWidth)) {
              painter.drawImage(buffers[constants[2]], i, backLayerY, constants[2]);
              i += codeTable[constants[2]];
            }
          }
        }
      }
      else if ((isGreaterOrEqual(mode, constants[23])) && (isLessOrEqual(mode, constants[30]))) {
        // This layout repaints the whole screen first, covering the top-band fill made above.
        painter.setLineWidth(baseValue);
        painter.fillRect(constants[2], constants[2], Context.screenWidth, Context.screenHeight);
        if ((notEqual(mode, constants[31])) && 
          (isNotNull(buffers[constants[21]]))) {
          int i = -((Context.frameCount >> sceneTiles[constants[21]]) % codeTable[constants[21]]);
          while (isLess(i, Context.screenWidth)) {
            if ((notEqual(mode, constants[32])) && 
              (notEqual(mode, constants[33])))
              painter.drawImage(buffers[constants[21]], i, farX, constants[2]);
            else {
              // In these two modes the layer sits against the bottom edge: screen height minus the
              // value getWidth returns for this bitmap.
              painter.drawImage(buffers[constants[21]], i, Context.screenHeight - ScaledPainter.getWidth(buffers[constants[21]]), constants[2]);
            }
            i += codeTable[constants[21]];
          }
        }
        if ((notEqual(mode, constants[31])) && (notEqual(mode, constants[32])) && (notEqual(mode, constants[33])) && 
          (isNotNull(buffers[constants[1]]))) {
          if (isEqual(GameState.stage, constants[34])) {
            // For this stage the layer does not scroll; it is drawn once, aligned so that its
            // period ends at the right screen edge.
            painter.drawImage(buffers[constants[1]], Context.screenWidth - codeTable[constants[1]], groundX, constants[2]);
          } else {
            int i = -((Context.frameCount >> sceneTiles[constants[1]]) % codeTable[constants[1]]);
            while (isLess(i, Context.screenWidth)) {
              if (isEqual(mode, constants[35]))
                painter.drawImage(buffers[constants[1]], i, groundX + constants[33], constants[2]);
              else {
                painter.drawImage(buffers[constants[1]], i, groundX, constants[2]);
              }
              i += codeTable[constants[1]];
            }
          }
        }

        if ((notEqual(mode, constants[32])) && (notEqual(mode, constants[33])) && 
          (isNotNull(buffers[constants[0]])) && (notEqual(GameState.stage, constants[36]))) {
          int i = -((Context.frameCount >> sceneTiles[constants[0]]) % codeTable[constants[0]]);
          while (isLess(i, Context.screenWidth)) {
            painter.drawImage(buffers[constants[0]], i, highOffset, constants[2]);
            i += codeTable[constants[0]];
          }
        }
        // For two stages, a strip from constants[39] below backLayerY down to the bottom edge is
        // filled before the back layer, so that layer is drawn over it.
        if ((!notEqual(GameState.stage, constants[34])) || (isEqual(GameState.stage, constants[37]))) {
          painter.setLineWidth(constants[38]);
          painter.fillRect(constants[2], backLayerY + constants[39], Context.screenWidth, Context.screenHeight);
        }

        if (isNotNull(buffers[constants[2]])) {
          int i = -((Context.frameCount >> sceneTiles[constants[2]]) % codeTable[constants[2]]);
          while (isLess(i, Context.screenWidth)) {
            painter.drawImage(buffers[constants[2]], i, backLayerY, constants[2]);
            i += codeTable[constants[2]];
          }
        }
        // Clouds come last here, so they sit above every layer; in modes constants[40] and
        // constants[4] each copy is raised by constants[41].
        if (isNotNull(cloudImage))
          if ((notEqual(mode, constants[40])) && 
            (notEqual(mode, constants[4]))) {
            for (int i = constants[2]; isLess(i, constants[1]); i++)
              painter.drawImage(cloudImage, indexes[i], deltas[i], constants[21]);
          }
          else {
            for (int i = constants[2]; isLess(i, constants[1]); i++)
              painter.drawImage(cloudImage, indexes[i], deltas[i] - constants[41], constants[21]);
          }
      }
    }
    else {
      // Plain fallback: clears the whole screen when no layered drawing is possible.
      painter.setLineWidth(baseValue);
      painter.fillRect(constants[2], constants[2], Context.screenWidth, Context.screenHeight);
    }
  }
}
