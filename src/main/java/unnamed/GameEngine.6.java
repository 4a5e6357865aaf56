/*
 * Paints a layered background and stores per-frame input values in shared static state. draw takes
 * one of three paths. When flipped is set, it covers the screen with an overlay whose opacity
 * alternates with cursor. When clouds are enabled, clipping is off and tiles exist, it fills a top
 * band and then draws repeating tile rows and surface sprites chosen by tileCode and
 * GameStatus.phase. Otherwise it does one full-screen fill. Scrolling rows take their start from
 * Session.scrollOffset, and every index, threshold and opacity comes from the constants table, so
 * that table, tiles, frameIds, imageWidths and the offset arrays must be filled before draw runs.
 */
package unnamed;

/**
 * All state is static, so every instance shares one set of layer positions, tiles and flags, and
 * draw can run without an instance.
 */
public final class GameEngine extends DrawTarget implements Runnable, Renderable {
   public static ConnectionManager clientContext;
   /**
    * When true, draw shows only the flashing overlay and skips every other path.
    */
   public static boolean flipped;
   private static long frameStart;
   /**
    * Bottom edge of the band filled at the top of the screen before any layered rows are drawn.
    */
   private static int cloudBaseY;
   /**
    * Paired with yOffsets by index to place each copy of currentSurface.
    */
   private static int[] xOffsets;
   private static int menuBackLayerY;
   public static int lastKey;
   public static boolean isMenu;
   /**
    * Drives the overlay flash through its remainder modulo constants[22].
    */
   public static int cursor;
   private static int menuMidLayerY;
   public static boolean clipped;
   /**
    * Tile sprites read at indexes constants[0], constants[1], constants[2] and constants[21]; the
    * array must be non-null for layered drawing, but each entry is null-checked and a missing one
    * only drops that row.
    */
   private static Bitmap[] tiles;
   /**
    * Per-tile right-shift amounts applied to scrollOffset in the later tileCode ranges, indexed
    * like tiles.
    */
   private static int[] frameIds;
   public static boolean STATE_CLOSE;
   private static int backSurfaceY;
   /**
    * Int table read by index throughout draw and drawAt, up to index 41, so it must hold at least
    * 42 entries before either runs.
    */
   private static int[] constants;
   private static int hillLayerY;
   private static Bitmap currentSurface;
   private static Bitmap backSurface;
   private static int midLayerY;
   private static boolean cloudsEnabled;
   /**
    * Per-tile widths, used both as the modulus for a row's start and as the step between copies,
    * indexed like tiles.
    */
   private static int[] imageWidths;
   private static int frontLayerY;
   /**
    * Must be at least as long as xOffsets, because one range loops over xOffsets.length and reads
    * this array at the same index.
    */
   private static int[] yOffsets;
   public static int frameDelay;
   private static int backSurfaceX;
   /**
    * Chooses which range of layer rules draw applies.
    */
   public static int tileCode;
   /**
    * Opacity used for the top band and for every full-screen fill.
    */
   private static int fallback;
   private static int backLayerY;

   // Draws the background: the flashing overlay, the scrolling layers for the current tile code, or a plain fill.
   public static void draw(final ScaledGraphics scaledGraphics) {
      // Checked first, so a set flipped hides the layered scenery even when clouds are enabled.
      if (isNonZero(GameEngine.flipped ? 1 : 0)) {
         // As cursor grows, the remainder cycles from 0 up to constants[22] minus one. The opacity
         // is constants[24] while the remainder is above constants[23] and constants[2] otherwise,
         // giving a repeating two-state flash.
         if (isGreater(GameEngine.cursor % GameEngine.constants[22], GameEngine.constants[23])) {
            scaledGraphics.setOpacity(GameEngine.constants[24]);
            "".length();
            if ("  ".length() == -" ".length()) {
               return;
            }
         }
         else {
            scaledGraphics.setOpacity(GameEngine.constants[2]);
         }
         // The same span is used whichever opacity was chosen, so the overlay always reaches the
         // screen width and height.
         scaledGraphics.drawLine(GameEngine.constants[2], GameEngine.constants[2], Session.screenWidth,
               Session.screenHeight);
         "".length();
         if ((0x29 ^ 0x45 ^ (0x72 ^ 0x1a)) != (124 + 50 - 34 + 2 ^ 106 + 99 - 204 + 137)) {
            return;
         }
      }
      else if (isNonZero(GameEngine.cloudsEnabled ? 1 : 0) && isZero(GameEngine.clipped ? 1 : 0)
            && isNotNull(GameEngine.tiles)) {
         // Only the band from the top down to cloudBaseY is filled here; the rows below fill the
         // rest.
         scaledGraphics.setOpacity(GameEngine.fallback);
         scaledGraphics.drawLine(GameEngine.constants[2], GameEngine.constants[2], Session.screenWidth, GameEngine.cloudBaseY);
         // The tileCode ranges are tested in order, so a code in more than one range uses the
         // first match. A code in none of them leaves only the top band.
         if (isNonNegative(GameEngine.tileCode) && isAtMost(GameEngine.tileCode, GameEngine.constants[0])) {
            if (isNotNull(GameEngine.tiles[GameEngine.constants[2]])) {
               // The start is minus the shifted offset modulo constants[25], so for a non-negative
               // offset the row begins at or left of the origin. Copies then follow every 24 units
               // until one starts at or past screenWidth.
               int i = -((Session.scrollOffset >> GameEngine.constants[0]) % GameEngine.constants[25]);
               while (isLess(i, Session.screenWidth)) {
                  scaledGraphics.drawSprite(GameEngine.tiles[GameEngine.constants[2]], i, GameEngine.menuBackLayerY,
                        GameEngine.constants[2]);
                  i += 24;
                  "".length();
                  if (null != null) {
                     return;
                  }
               }
            }
            // Each row uses a different shift. A larger right shift divides scrollOffset by a
            // larger power of two, so the rows slide at different rates.
            if (isNotNull(GameEngine.tiles[GameEngine.constants[0]])) {
               int i = -((Session.scrollOffset >> GameEngine.constants[1]) % GameEngine.constants[25]);
               while (isLess(i, Session.screenWidth)) {
                  scaledGraphics.drawSprite(GameEngine.tiles[GameEngine.constants[0]], i, GameEngine.menuMidLayerY,
                        GameEngine.constants[2]);
                  i += 24;
                  "".length();
                  if (" ".length() <= 0) {
                     return;
                  }
               }
            }
            if (isNotNull(GameEngine.tiles[GameEngine.constants[21]])) {
               int i = -((Session.scrollOffset >> GameEngine.constants[26]) % GameEngine.constants[27]);
               while (isLess(i, Session.screenWidth)) {
                  scaledGraphics.drawSprite(GameEngine.tiles[GameEngine.constants[21]], i, GameEngine.hillLayerY,
                        GameEngine.constants[2]);
                  i += 64;
                  "".length();
                  if ("   ".length() < 0) {
                     return;
                  }
               }
            }
            // backSurface is drawn once at its stored position, between the hill row and the
            // repeated currentSurface copies.
            if (isNotNull(GameEngine.backSurface)) {
               scaledGraphics.drawSprite(GameEngine.backSurface, GameEngine.backSurfaceX, GameEngine.backSurfaceY,
                     GameEngine.constants[21]);
            }
            if (isNotNull(GameEngine.currentSurface)) {
               int i = GameEngine.constants[2];
               // Draws constants[1] copies, reading xOffsets[i] and yOffsets[i] as a pair; both
               // arrays need at least that many entries or an ArrayIndexOutOfBoundsException is
               // thrown.
               while (isLess(i, GameEngine.constants[1])) {
                  scaledGraphics.drawSprite(GameEngine.currentSurface, GameEngine.xOffsets[i], GameEngine.yOffsets[i],
                        GameEngine.constants[21]);
                  i++;
                  "".length();
                  if (-(0x9d ^ 0xb3 ^ (0x72 ^ 0x59)) >= 0) {
                     return;
                  }
               }
            }
            if (isNotNull(GameEngine.tiles[GameEngine.constants[1]])) {
               int i = -((Session.scrollOffset >> GameEngine.constants[21]) % GameEngine.constants[28]);
               while (isLess(i, Session.screenWidth)) {
                  scaledGraphics.drawSprite(GameEngine.tiles[GameEngine.constants[1]], i, GameEngine.frontLayerY,
                        GameEngine.constants[2]);
                  i += 192;
                  "".length();
                  if ("  ".length() < 0) {
                     return;
                  }
               }
               // Returns only when the front tile exists; otherwise control falls to the end of
               // the method with nothing more drawn.
               return;
            }
         }
         else if (isAtLeast(GameEngine.tileCode, GameEngine.constants[1])
               && isAtMost(GameEngine.tileCode, GameEngine.constants[29])) {
            // This range draws both surfaces before any scrolling row, the reverse of the first
            // range.
            if (isNotNull(GameEngine.backSurface)) {
               scaledGraphics.drawSprite(GameEngine.backSurface, GameEngine.backSurfaceX, GameEngine.backSurfaceY,
                     GameEngine.constants[21]);
            }
            if (isNotNull(GameEngine.currentSurface)) {
               int i = GameEngine.constants[2];
               // The copy count here is the full xOffsets.length rather than constants[1].
               while (isLess(i, GameEngine.xOffsets.length)) {
                  scaledGraphics.drawSprite(GameEngine.currentSurface, GameEngine.xOffsets[i], GameEngine.yOffsets[i],
                        GameEngine.constants[21]);
                  i++;
                  "".length();
                  if (((0x62 ^ 0x42) & ~(0x38 ^ 0x18)) != 0) {
                     return;
                  }
               }
            }
            // When tileCode equals constants[1] itself, only the two surfaces are drawn.
            if (isNotEqual(GameEngine.tileCode, GameEngine.constants[1])) {
               if (isNotNull(GameEngine.tiles[GameEngine.constants[21]])) {
                  // Example: if this tile's frameIds entry is 2, its imageWidths entry is 64 and
                  // scrollOffset is 300, then 300 >> 2 is 75 and 75 % 64 is 11. The row starts at
                  // -11, with copies at 53, 117 and so on.
                  int i = -((Session.scrollOffset >> GameEngine.frameIds[GameEngine.constants[21]])
                        % GameEngine.imageWidths[GameEngine.constants[21]]);
                  while (isLess(i, Session.screenWidth)) {
                     scaledGraphics.drawSprite(GameEngine.tiles[GameEngine.constants[21]], i, GameEngine.hillLayerY,
                           GameEngine.constants[2]);
                     // Stepping by the same width used as the modulus places the copies edge to
                     // edge. A zero width would make the % above throw ArithmeticException.
                     i += GameEngine.imageWidths[GameEngine.constants[21]];
                     "".length();
                     if (-(0x6c ^ 0x69) >= 0) {
                        return;
                     }
                  }
               }
               if (isNotNull(GameEngine.tiles[GameEngine.constants[1]])) {
                  int i = -((Session.scrollOffset >> GameEngine.frameIds[GameEngine.constants[1]])
                        % GameEngine.imageWidths[GameEngine.constants[1]]);
                  while (isLess(i, Session.screenWidth)) {
                     scaledGraphics.drawSprite(GameEngine.tiles[GameEngine.constants[1]], i, GameEngine.frontLayerY,
                           GameEngine.constants[2]);
                     i += GameEngine.imageWidths[GameEngine.constants[1]];
                     "".length();
                     if (-" ".length() >= 0) {
                        return;
                     }
                  }
               }
               if (isNotNull(GameEngine.tiles[GameEngine.constants[0]])) {
                  int i = -((Session.scrollOffset >> GameEngine.frameIds[GameEngine.constants[0]])
                        % GameEngine.imageWidths[GameEngine.constants[0]]);
                  while (isLess(i, Session.screenWidth)) {
                     scaledGraphics.drawSprite(GameEngine.tiles[GameEngine.constants[0]], i, GameEngine.midLayerY,
                           GameEngine.constants[2]);
                     i += GameEngine.imageWidths[GameEngine.constants[0]];
                     "".length();
                     if (((0x6e ^ 0x32 ^ (0xab ^ 0xba))
                           & (134 + 175 - 221 + 123 ^ 70 + 154 - 158 + 92 ^ -" ".length())) <= -" ".length()) {
                        return;
                     }
                  }
               }
               if (isNotNull(GameEngine.tiles[GameEngine.constants[2]])) {
                  int i = -((Session.scrollOffset >> GameEngine.frameIds[GameEngine.constants[2]])
                        % GameEngine.imageWidths[GameEngine.constants[2]]);
                  while (isLess(i, Session.screenWidth)) {
                     scaledGraphics.drawSprite(GameEngine.tiles[GameEngine.constants[2]], i, GameEngine.backLayerY,
                           GameEngine.constants[2]);
                     i += GameEngine.imageWidths[GameEngine.constants[2]];
                     "".length();
                     if (-" ".length() > "  ".length()) {
                        return;
                     }
                  }
                  // Rows in this range are drawn in the order hill, front, mid, back. This return
                  // is reached only when the back tile exists.
                  return;
               }
            }
         }
         else if (isAtLeast(GameEngine.tileCode, GameEngine.constants[23])
               && isAtMost(GameEngine.tileCode, GameEngine.constants[30])) {
            // This range fills the whole screen with fallback first, covering the top band just
            // drawn whatever rows follow.
            scaledGraphics.setOpacity(GameEngine.fallback);
            scaledGraphics.drawLine(GameEngine.constants[2], GameEngine.constants[2], Session.screenWidth,
                  Session.screenHeight);
            // tileCode constants[31] turns the hill row off.
            if (isNotEqual(GameEngine.tileCode, GameEngine.constants[31])
                  && isNotNull(GameEngine.tiles[GameEngine.constants[21]])) {
               int i = -((Session.scrollOffset >> GameEngine.frameIds[GameEngine.constants[21]])
                     % GameEngine.imageWidths[GameEngine.constants[21]]);
               while (isLess(i, Session.screenWidth)) {
                  // For codes constants[32] and constants[33], the hill row is bottom-aligned at
                  // screenHeight minus the sprite height instead of at hillLayerY. For example, a
                  // 40-high sprite on a 240-high screen lands at y 200.
                  if (isNotEqual(GameEngine.tileCode, GameEngine.constants[32])
                        && isNotEqual(GameEngine.tileCode, GameEngine.constants[33])) {
                     scaledGraphics.drawSprite(GameEngine.tiles[GameEngine.constants[21]], i, GameEngine.hillLayerY,
                           GameEngine.constants[2]);
                     "".length();
                     if ("  ".length() < 0) {
                        return;
                     }
                  }
                  else {
                     scaledGraphics.drawSprite(GameEngine.tiles[GameEngine.constants[21]], i,
                           Session.screenHeight
                           - ScaledGraphics.getSpriteHeight(GameEngine.tiles[GameEngine.constants[21]]),
                           GameEngine.constants[2]);
                  }
                  i += GameEngine.imageWidths[GameEngine.constants[21]];
                  "".length();
                  if (" ".length() < -" ".length()) {
                     return;
                  }
               }
            }
            // The front row is skipped for codes constants[31], constants[32] and constants[33].
            if (isNotEqual(GameEngine.tileCode, GameEngine.constants[31])
                  && isNotEqual(GameEngine.tileCode, GameEngine.constants[32])
                  && isNotEqual(GameEngine.tileCode, GameEngine.constants[33])
                  && isNotNull(GameEngine.tiles[GameEngine.constants[1]])) {
               // In phase constants[34], the front tile is drawn once against the right screen edge
               // instead of as a scrolling row.
               if (isEqual(GameStatus.phase, GameEngine.constants[34])) {
                  scaledGraphics.drawSprite(GameEngine.tiles[GameEngine.constants[1]],
                        Session.screenWidth - GameEngine.imageWidths[GameEngine.constants[1]],
                        GameEngine.frontLayerY, GameEngine.constants[2]);
                  "".length();
                  if (null != null) {
                     return;
                  }
               }
               else {
                  int i = -((Session.scrollOffset >> GameEngine.frameIds[GameEngine.constants[1]])
                        % GameEngine.imageWidths[GameEngine.constants[1]]);
                  while (isLess(i, Session.screenWidth)) {
                     // Code constants[35] lowers the front row by constants[33] below frontLayerY;
                     // other codes use frontLayerY unchanged.
                     if (isEqual(GameEngine.tileCode, GameEngine.constants[35])) {
                        scaledGraphics.drawSprite(GameEngine.tiles[GameEngine.constants[1]], i,
                              GameEngine.frontLayerY + GameEngine.constants[33], GameEngine.constants[2]);
                        "".length();
                        if ("  ".length() < ((0x73 ^ 0x52) & ~(0x91 ^ 0xb0))) {
                           return;
                        }
                     }
                     else {
                        scaledGraphics.drawSprite(GameEngine.tiles[GameEngine.constants[1]], i, GameEngine.frontLayerY,
                              GameEngine.constants[2]);
                     }
                     i += GameEngine.imageWidths[GameEngine.constants[1]];
                     "".length();
                     if (" ".length() < -" ".length()) {
                        return;
                     }
                  }
               }
            }
            // The mid row is skipped for codes constants[32] and constants[33], and whenever the
            // phase equals constants[36] whatever the tileCode.
            if (isNotEqual(GameEngine.tileCode, GameEngine.constants[32])
                  && isNotEqual(GameEngine.tileCode, GameEngine.constants[33])
                  && isNotNull(GameEngine.tiles[GameEngine.constants[0]])
                  && isNotEqual(GameStatus.phase, GameEngine.constants[36])) {
               int i = -((Session.scrollOffset >> GameEngine.frameIds[GameEngine.constants[0]])
                     % GameEngine.imageWidths[GameEngine.constants[0]]);
               while (isLess(i, Session.screenWidth)) {
                  scaledGraphics.drawSprite(GameEngine.tiles[GameEngine.constants[0]], i, GameEngine.midLayerY,
                        GameEngine.constants[2]);
                  i += GameEngine.imageWidths[GameEngine.constants[0]];
                  "".length();
                  if (-" ".length() >= 0) {
                     return;
                  }
               }
            }
            // The first test is a double negative meaning the phase equals constants[34]. In that
            // phase or in constants[37], a band with opacity constants[38] runs from backLayerY
            // plus constants[39] to the screen bottom, drawn before the back row.
            if (!isNotEqual(GameStatus.phase, GameEngine.constants[34])
                  || isEqual(GameStatus.phase, GameEngine.constants[37])) {
               scaledGraphics.setOpacity(GameEngine.constants[38]);
               scaledGraphics.drawLine(GameEngine.constants[2], GameEngine.backLayerY + GameEngine.constants[39],
                     Session.screenWidth, Session.screenHeight);
            }
            if (isNotNull(GameEngine.tiles[GameEngine.constants[2]])) {
               int i = -((Session.scrollOffset >> GameEngine.frameIds[GameEngine.constants[2]])
                     % GameEngine.imageWidths[GameEngine.constants[2]]);
               while (isLess(i, Session.screenWidth)) {
                  scaledGraphics.drawSprite(GameEngine.tiles[GameEngine.constants[2]], i, GameEngine.backLayerY,
                        GameEngine.constants[2]);
                  i += GameEngine.imageWidths[GameEngine.constants[2]];
                  "".length();
                  if (-"  ".length() > 0) {
                     return;
                  }
               }
            }
            // Both branches below draw constants[1] copies and then return, so a present
            // currentSurface always ends the method here.
            if (isNotNull(GameEngine.currentSurface)) {
               // Every code except constants[40] and constants[4] uses the stored y offsets; those
               // two raise each copy by constants[41].
               if (isNotEqual(GameEngine.tileCode, GameEngine.constants[40])
                     && isNotEqual(GameEngine.tileCode, GameEngine.constants[4])) {
                  int i = GameEngine.constants[2];
                  while (isLess(i, GameEngine.constants[1])) {
                     scaledGraphics.drawSprite(GameEngine.currentSurface, GameEngine.xOffsets[i], GameEngine.yOffsets[i],
                           GameEngine.constants[21]);
                     i++;
                     "".length();
                     if ("   ".length() == 0) {
                        return;
                     }
                  }
                  return;
               }
               int i = GameEngine.constants[2];
               while (isLess(i, GameEngine.constants[1])) {
                  scaledGraphics.drawSprite(GameEngine.currentSurface, GameEngine.xOffsets[i],
                        GameEngine.yOffsets[i] - GameEngine.constants[41], GameEngine.constants[21]);
                  i++;
                  "".length();
                  if ("   ".length() == (0x1c ^ 0x42 ^ (0xe7 ^ 0xbd))) {
                     return;
                  }
               }
               return;
            }
         }
         "".length();
         if ((0x65 ^ 0x61) == 0) {
            return;
         }
      }
      else {
         // Reached when flipped is off and any of the cloud conditions fails. It fills the whole
         // screen with fallback and draws no sprites.
         scaledGraphics.setOpacity(GameEngine.fallback);
         scaledGraphics.drawLine(GameEngine.constants[2], GameEngine.constants[2], Session.screenWidth,
               Session.screenHeight);
      }
   }

   /**
    * The parameters shadow the static fields with the same names, so the GameEngine qualifier
    * below is what stores them in the shared fields instead of back into the parameters.
    */
   @Override
   protected final void drawAt(final int frameDelay, final int lastKey) {
      // isMenu and STATE_CLOSE become true exactly when their constants entries are non-zero.
      // nextScreen is reset to constants[7] on each call, replacing whatever was queued before.
      GameEngine.isMenu = GameEngine.constants[2] != 0;
      GameEngine.STATE_CLOSE = GameEngine.constants[0] != 0;
      ScreenManager.nextScreen = GameEngine.constants[7];
      GameEngine.frameDelay = frameDelay;
      GameEngine.lastKey = lastKey;
   }
}
