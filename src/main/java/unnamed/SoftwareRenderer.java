/*
 * Draws lines, rectangles, arcs, triangles and images straight into the int pixel array of one
 * Bitmap, indexed y * width + x. Drawing respects a clip rectangle that is inclusive at its min
 * edges and exclusive at its max edges; setClip sets it and the constructor opens its max edges to
 * the bitmap size. drawLine, drawRect, drawArc and fillTriangle route each pixel through setPixel,
 * which drops anything outside the clip. fillRect cuts its range to the clip up front, and
 * blitImage tests each destination pixel itself. Primitives call target.tick() after writing.
 */
package unnamed;

public final class SoftwareRenderer implements Painter5 {
   /**
    * The bitmap drawn into; its width, cached below, is the row stride for every pixel index.
    */
   private final Bitmap target;
   private final int width;
   private final int height;
   /**
    * Clip rectangle: x in [clipMinX, clipMaxX) and y in [clipMinY, clipMaxY); setClip caps the max
    * edges at the bitmap size.
    */
   private int clipMinX;
   private int clipMinY;
   private int clipMaxX;
   private int clipMaxY;
   private static int[] constants;

   static {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[9];
      constants[0] = (248 ^ 175) & ~(217 ^ 142);
      constants[1] = -(-(~16473 & 30047) & (~18674 & 16809463));
      constants[2] = ~0 & 16777215;
      constants[3] = " ".length();
      constants[4] = -" ".length();
      constants[5] = 211 ^ 195 ^ (50 ^ 58);
      constants[6] = 105 + 159 - 250 + 158 + (41 ^ 23) - (29 + 113 - 118 + 198) + (187 + 5 - 153 + 204);
      constants[7] = 10 + 163 - 148 + 166 ^ 171 + 2 - 165 + 167;
      constants[8] = 255 ^ 166 ^ (47 ^ 126);
   }

   /**
    * Arc of the ellipse inside (x, y, w, h), from startAngle over arcAngle degrees (0 at three
    * o'clock, counterclockwise): filled as a pie when fill is set, else its outline.
    */
   @Override
   public void drawArc(int x, int y, int w, int h, int startAngle, int arcAngle, int color, boolean fill) {
      if (w <= 0 || h <= 0 || arcAngle == 0) {
         return;
      }
      // The top byte is forced to 0xFF, so the colour's own alpha is ignored and the arc is drawn
      // opaque.
      int c = 0xFF000000 | color & 0xFFFFFF;
      double rx = w / 2.0;
      double ry = h / 2.0;
      double cx = x + rx;
      double cy = y + ry;
      if (fill) {
         // Tests every pixel of the box (x, y, w, h) cut to the clip. dx and dy are the pixel
         // centre's offset from the ellipse centre, scaled by the radii, with dy flipped so up is
         // positive; this makes atan2 count counterclockwise from three o'clock. Example: w = h =
         // 10 at (0, 0) gives centre (5, 5); pixel (9, 5) gives dx 0.9 and dy -0.1, which is
         // inside at about -6.3 degrees.
         for (int py = Math.max(this.clipMinY, y); py < Math.min(this.clipMaxY, y + h); py++) {
            for (int px = Math.max(this.clipMinX, x); px < Math.min(this.clipMaxX, x + w); px++) {
               double dx = (px + 0.5 - cx) / rx;
               double dy = (cy - py - 0.5) / ry;
               if (dx * dx + dy * dy <= 1.0 && inArc(Math.toDegrees(Math.atan2(dy, dx)), startAngle, arcAngle)) {
                  this.setPixel(px, py, c);
               }
            }
         }
      } else {
         // The outline is sampled, not traced: 4 * (w + h) steps along the sweep, with i running
         // to steps inclusive so both ends are plotted; w = h = 10 gives 81 points. The radii
         // shrink by 0.5 so the points stay inside the box, and setPixel drops any that fall
         // outside the clip.
         int steps = 4 * (w + h);
         for (int i = 0; i <= steps; i++) {
            double angle = Math.toRadians(startAngle + (double) arcAngle * i / steps);
            this.setPixel((int) Math.floor(cx + (rx - 0.5) * Math.cos(angle)), (int) Math.floor(cy - (ry - 0.5) * Math.sin(angle)), c);
         }
      }
      this.target.tick();
   }

   // True when the angle (degrees) lies in the arc from start over sweep degrees, either direction
   private static boolean inArc(double angle, int start, int sweep) {
      // A sweep of a full turn or more, in either direction, covers every angle.
      if (sweep >= 360 || sweep <= -360) {
         return true;
      }
      // A negative sweep is turned into the same range going counterclockwise: start 90 with sweep
      // -180 becomes start -90 with sweep 180.
      if (sweep < 0) {
         start += sweep;
         sweep = -sweep;
      }
      // Java's % keeps the dividend's sign, so d is shifted into [0, 360) before the test.
      // Example: angle -6.3, start 0 and sweep 90 give d = 353.7, which is outside the arc.
      double d = (angle - start) % 360.0;
      if (d < 0) {
         d += 360.0;
      }
      return d <= sweep;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   // Bresenham line from (x0, y0) to (x1, y1)
   @Override
   public void drawLine(int x0, int y0, int x1, int y1, int color) {
      int c = constants[1] | color & constants[2];
      int dx = Math.abs(x1 - x0);
      int dy = Math.abs(y1 - y0);
      int sx;
      // constants[3] is 1 and constants[4] is -1, so each axis steps one pixel toward the end
      // point.
      if (isLess(x0, x1)) {
         sx = constants[3];
         "".length();
         if ((114 ^ 105) < ((69 ^ 19 ^ 90) & ~(14 ^ 91))) {
            return;
         }
      } else {
         sx = constants[4];
      }

      int xStep = sx;
      int sy;
      if (isLess(y0, y1)) {
         sy = constants[3];
         "".length();
         if ("  ".length() == 0) {
            return;
         }
      } else {
         sy = constants[4];
      }

      int yStep = sy;
      // err is the Bresenham error term, and e2 below is 2 * err (a shift by constants[3], which
      // is 1). x advances when e2 > -dy and y advances when e2 < dx, so both move on a diagonal
      // step. Example, (0, 0) to (3, 1): dx 3, dy 1 and err 2 plot (0, 0), (1, 0), (2, 1), (3, 1).
      int err = dx - dy;
      int xc = x0;
      int yc = y0;

      // Each point goes through setPixel, so the whole line is walked even when most of it lies
      // outside the clip. The loop exits only on reaching (x1, y1), and that exit ticks the
      // target.
      do {
         this.setPixel(xc, yc, c);
         if (isEqual(xc, x1) && isEqual(yc, y1)) {
            "".length();
            if (-" ".length() >= 0) {
               return;
            }

            this.target.tick();
            return;
         }

         int e2 = err << constants[3];
         if (isGreater(e2, -dy)) {
            err -= dy;
            xc += xStep;
         }

         if (isLess(e2, dx)) {
            err += dx;
            yc += yStep;
         }

         "".length();
      } while(" ".length() >= " ".length());

   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   @Override
   public void setClip(int x, int y, int w, int h) {
      // Intersects the requested rectangle with the bitmap on the max side. A zero or negative w
      // or h leaves max at or below min, so every pixel is rejected until setClip is called again.
      // Example on a 100 x 50 bitmap: setClip(10, 10, 200, 20) gives clipMaxX 100 and clipMaxY 30.
      this.clipMinX = Math.max(constants[0], x);
      this.clipMinY = Math.max(constants[0], y);
      this.clipMaxX = Math.min(this.width, x + w);
      this.clipMaxY = Math.min(this.height, y + h);
   }

   @Override
   public void drawImageRegion(Bitmap src, int srcX, int srcY, int srcW, int srcH, int rotation, int dstX, int dstY) {
      // A null source, or a region with zero or negative width or height, draws nothing and does
      // not tick.
      if (isNotNull(src) && isPositive(srcW) && !isNotPositive(srcH)) {
         this.blitImage(src, srcX, srcY, srcW, srcH, dstX, dstY, rotation);
      }
   }

   // Copies a region with the given orientation, alpha-blending semi-transparent pixels
   private void blitImage(Bitmap src, int srcX, int srcY, int srcW, int srcH, int dstX, int dstY, int rotation) {
      // A bitmap whose getPixels returns null is skipped without drawing or ticking.
      int[] srcPixels = src.getPixels();
      if (!isNull(srcPixels)) {
         int srcWidth = src.getWidth();
         int[] dstPixels = this.target.getPixels();

         // Walks the source region row by row. Source indices are not clipped, so the region must
         // lie inside src; only the destination pixel is checked against the clip below.
         for(int y = constants[0]; isLess(y, srcH); ++y) {
            for(int x = constants[0]; isLess(x, srcW); ++x) {
               int sx;
               int sy;
               int dx;
               int dy;
               // The orientation decides where source offset (x, y) lands. 2 mirrors left to
               // right, 3 mirrors both ways (a half turn), 5 turns a quarter clockwise and 6 a
               // quarter counterclockwise; 5 and 6 give a footprint srcH wide by srcW tall. Other
               // values copy straight. Example for 5: source (0, 0) lands at (dstX + srcH - 1,
               // dstY).
               switch(rotation) {
               case 2:
                  sx = srcX + x;
                  sy = srcY + y;
                  dx = dstX + (srcW - constants[3] - x);
                  dy = dstY + y;
                  "".length();
                  if ((75 + 62 - 45 + 57 ^ 21 + 131 - 131 + 124) == 0) {
                     return;
                  }
                  break;
               case 3:
                  sx = srcX + x;
                  sy = srcY + y;
                  dx = dstX + (srcW - constants[3] - x);
                  dy = dstY + (srcH - constants[3] - y);
                  "".length();
                  if ((40 ^ 36) <= "  ".length()) {
                     return;
                  }
                  break;
               case 5:
                  sx = srcX + x;
                  sy = srcY + y;
                  dx = dstX + (srcH - constants[3] - y);
                  dy = dstY + x;
                  "".length();
                  if (" ".length() != " ".length()) {
                     return;
                  }
                  break;
               case 6:
                  sx = srcX + x;
                  sy = srcY + y;
                  dx = dstX + y;
                  dy = dstY + (srcW - constants[3] - x);
                  "".length();
                  if ("   ".length() < 0) {
                     return;
                  }
                  break;
               default:
                  sx = srcX + x;
                  sy = srcY + y;
                  dx = dstX + x;
                  dy = dstY + y;
               }

               // The same half-open clip test as setPixel, done inline because both pixel arrays
               // are already at hand.
               if (!isGreaterOrEqual(dx, this.clipMinX) || !isLess(dx, this.clipMaxX) || !isGreaterOrEqual(dy, this.clipMinY) || isGreaterOrEqual(dy, this.clipMaxY)) {
                  "".length();
                  if (" ".length() <= -" ".length()) {
                     return;
                  }
                  continue;
               }

               int srcColor = srcPixels[sy * srcWidth + sx];
               // The source alpha is taken with the constants[5] shift and the constants[6] mask.
               // Zero skips the pixel and the full mask value copies it unchanged, so only partly
               // transparent pixels are blended.
               int sourceAlpha = srcColor >>> constants[5] & constants[6];
               if (isZero(sourceAlpha)) {
                  "".length();
                  if (" ".length() <= -" ".length()) {
                     return;
                  }
                  continue;
               }

               if (isEqual(sourceAlpha, constants[6])) {
                  dstPixels[dy * this.width + dx] = srcColor;
                  "".length();
                  if (((122 ^ 113) & ~(53 ^ 30)) != 0) {
                     return;
                  }
                  continue;
               }

               int dstColor = dstPixels[dy * this.width + dx];
               int dstAlpha = dstColor >>> constants[5] & constants[6];
               int sR = srcColor >>> constants[7] & constants[6];
               int sG = srcColor >>> constants[8] & constants[6];
               int sB = srcColor & constants[6];
               int dR = dstColor >>> constants[7] & constants[6];
               int dG = dstColor >>> constants[8] & constants[6];
               int dB = dstColor & constants[6];
               // Source-over blend with alpha range M = constants[6]. Result alpha is sa + da * (M
               // - sa) / M, and each colour channel mixes source and destination weighted by sa
               // and M - sa; integer division rounds down.
               int a = sourceAlpha + dstAlpha * (constants[6] - sourceAlpha) / constants[6];
               int r = (sR * sourceAlpha + dR * (constants[6] - sourceAlpha)) / constants[6];
               int g = (sG * sourceAlpha + dG * (constants[6] - sourceAlpha)) / constants[6];
               int b = (sB * sourceAlpha + dB * (constants[6] - sourceAlpha)) / constants[6];
               dstPixels[dy * this.width + dx] = a << constants[5] | r << constants[7] | g << constants[8] | b;
            }

            "".length();
            if (-"   ".length() >= 0) {
               return;
            }
         }

         this.target.tick();
      }
   }

   /**
    * Filled triangle (x1, y1), (x2, y2), (x3, y3): the pixels whose centres lie inside it or on
    * its edges.
    */
   @Override
   public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int color) {
      int c = 0xFF000000 | color & 0xFFFFFF;
      // Twice the signed area, as the cross product of the two edges from vertex 1. Its sign gives
      // the winding, and long arithmetic keeps products of int coordinates from overflowing.
      long area = (long) (x2 - x1) * (y3 - y1) - (long) (y2 - y1) * (x3 - x1);
      if (area == 0) {
         // A flat triangle is its edges.
         this.drawLine(x1, y1, x2, y2, color);
         this.drawLine(x2, y2, x3, y3, color);
         return;
      }
      // Bounding box cut to the clip; the max bounds are inclusive here, hence clipMax - 1.
      int minX = Math.max(this.clipMinX, Math.min(x1, Math.min(x2, x3)));
      int maxX = Math.min(this.clipMaxX - 1, Math.max(x1, Math.max(x2, x3)));
      int minY = Math.max(this.clipMinY, Math.min(y1, Math.min(y2, y3)));
      int maxY = Math.min(this.clipMaxY - 1, Math.max(y1, Math.max(y2, y3)));
      for (int py = minY; py <= maxY; py++) {
         for (int px = minX; px <= maxX; px++) {
            // Each edge function is the cross product of one edge with the point. A point is
            // filled when all three share the sign of area, with zero counting as on the edge.
            // Example, triangle (0, 0), (4, 0), (0, 4): area is 16, point (1, 1) gives e1 4, e2 8
            // and e3 4 and is filled, while point (3, 3) gives e2 -8 and is not.
            long e1 = (long) (x2 - x1) * (py - y1) - (long) (y2 - y1) * (px - x1);
            long e2 = (long) (x3 - x2) * (py - y2) - (long) (y3 - y2) * (px - x2);
            long e3 = (long) (x1 - x3) * (py - y3) - (long) (y1 - y3) * (px - x3);
            if (area > 0 ? e1 >= 0 && e2 >= 0 && e3 >= 0 : e1 <= 0 && e2 <= 0 && e3 <= 0) {
               this.setPixel(px, py, c);
            }
         }
      }
      this.target.tick();
   }

   @Override
   public void drawRect(int x, int y, int w, int h, int color) {
      int c = constants[1] | color & constants[2];

      // The top and bottom edges sit on rows y and y + h, the left and right edges on columns x
      // and x + w; setPixel clips each pixel.
      for(int i = constants[0]; isLess(i, w); ++i) {
         this.setPixel(x + i, y, c);
         this.setPixel(x + i, y + h, c);
      }

      for(int i = constants[0]; isLess(i, h); ++i) {
         this.setPixel(x, y + i, c);
         this.setPixel(x + w, y + i, c);
      }

      this.target.tick();
   }

   private static boolean isLess(int a, int b) {
      return a < b;
   }

   private static boolean isGreater(int a, int b) {
      return a > b;
   }

   @Override
   public void fillRect(int x, int y, int w, int h, int color) {
      // Same opaque forcing as drawLine. The area is cut to the clip first, so an empty or
      // inverted range writes nothing but still ticks.
      int c = constants[1] | color & constants[2];
      int startX = Math.max(this.clipMinX, x);
      int startY = Math.max(this.clipMinY, y);
      int endX = Math.min(this.clipMaxX, x + w);
      int endY = Math.min(this.clipMaxY, y + h);
      int[] pixels = this.target.getPixels();

      for(int j = startY; isLess(j, endY); ++j) {
         // Rows are already clipped, so writes go straight into the array at j * width + i; on a
         // 100-wide bitmap, row 3 starts at index 300.
         int rowOffset = j * this.width;

         for(int i = startX; isLess(i, endX); ++i) {
            pixels[rowOffset + i] = c;
            "".length();
            if ((97 ^ 55) <= 0) {
               return;
            }
         }

         "".length();
         if (((223 ^ 130) & ~(24 ^ 69)) != 0) {
            return;
         }
      }

      this.target.tick();
   }

   private static boolean isNotNull(Object a) {
      return a != null;
   }

   /**
    * A single clipped write. Pixels outside the half-open clip are dropped without error, which
    * lets drawLine, drawArc, fillTriangle and drawRect pass coordinates beyond the bitmap.
    */
   private void setPixel(int x, int y, int color) {
      if (!isGreaterOrEqual(x, this.clipMinX) || !isLess(x, this.clipMaxX) || !isGreaterOrEqual(y, this.clipMinY) || isGreaterOrEqual(y, this.clipMaxY)) {
         return;
      }

      this.target.getPixels()[y * this.width + x] = color;
   }

   private static boolean isGreaterOrEqual(int a, int b) {
      return a >= b;
   }

   private static boolean isZero(int a) {
      return a == 0;
   }

   /**
    * Caches the bitmap size, used as the row stride and to cap setClip, and starts the clip's max
    * edges at that size.
    */
   public SoftwareRenderer(Bitmap target) {
      this.target = target;
      this.width = target.getWidth();
      this.height = target.getHeight();
      this.clipMinX = constants[0];
      this.clipMinY = constants[0];
      this.clipMaxX = this.width;
      this.clipMaxY = this.height;
   }

   private static boolean isNotPositive(int a) {
      return a <= 0;
   }

   private static boolean isNull(Object a) {
      return a == null;
   }

   @Override
   public void drawImage(Bitmap img, int x, int y) {
      if (!isNull(img)) {
         // Copies the whole image with constants[0] as source origin and orientation, so it shares
         // blitImage's clipping and alpha handling; a null image draws nothing and does not tick.
         this.blitImage(img, constants[0], constants[0], img.getWidth(), img.getHeight(), x, y, constants[0]);
      }
   }
}
