/*
 * Draws each frame of a canvas onto a reusable ScaledCanvas, and holds static screen and session
 * state shared with dialog and reset helpers. onInput chooses between an idle overlay with session
 * statistics and a layered frame: level, tab strip, menu panel, notifications, then either a
 * window or the cursor layer, then Table, and in full-screen mode a scrolling label on top.
 * showDialog and showChoiceDialog open channelSet and store it in activeWindow, which the next
 * onInput draws. reset rebuilds Table, Entity2 and Notifier2 state and reloads a resource.
 * updateFlags derives display flags from screenWidth.
 */
package unnamed;

public final class CommandRouter extends BaseCanvas implements Handler, Runnable {
   public static boolean enabled;
   /**
    * Horizontal offset of the full-screen scrolling label; it is lowered each frame and reset to
    * screenWidth when it reaches its limit.
    */
   private static int tickCounter;
   public static int frameCount;
   public static boolean active;
   public static boolean loaded;
   private static int[] cellPositions;
   public static LoginScreen canvasState;
   public static SpriteBase activeWindow;
   public static boolean audioEnabled;
   public static boolean idleTimerDue;
   public static Bitmap cellCount;
   public static LayoutUpdater cursorLayer;
   public static int screenWidth;
   public static int halfWidth;
   public static int screenHeight;
   /**
    * Width last measured for the scrolling label, refreshed on each full-screen frame.
    */
   private static int lastResult;
   public static boolean borderless;
   public static boolean hasEffects;
   /**
    * One canvas is reused for every frame; only its target changes from call to call.
    */
   private ScaledCanvas frameBuffer = new ScaledCanvas();
   private static Bitmap[] cachedSprites;
   private final TabStrip keys = new TabStrip();
   public static volatile boolean gameOver;
   public static TextBlock2 channelSet;
   public static CommandRouter instance;
   private static Bitmap cachedFont;
   static boolean paintPending;
   public static TileSlotManager activeLevel;
   private boolean started;
   private static Bitmap cachedImage;
   public static int cycleIndex;
   public static boolean fullScreen;
   public static boolean debugMode2;
   private static int[] constants;
   public static TileGridPainter menuPanel;

   @Override
   protected final void onInput(SpriteRenderer sprite) {
      // Point the shared canvas at this frame's renderer before any drawing, so every call below
      // writes to it.
      this.frameBuffer.target = sprite;

      try {
         // While idleTimerDue is set, the overlay replaces the whole normal frame and the method
         // returns once it is drawn.
         if (isNonZero(idleTimerDue ? 1 : 0)) {
            // Idle overlay with the current session's statistics
            this.frameBuffer.setColor(constants[2]);
            this.frameBuffer.drawOval(constants[2], constants[2], screenWidth, screenHeight);
            int x = constants[22];
            int y = constants[39];
            this.frameBuffer.setColor(constants[24]);
            TextRenderer4.titleStyle
               .drawText(this.frameBuffer, StringTable.keys[constants[57]], halfWidth, constants[6], ConstantTable2.tableValue1);
            // The statistics rows are drawn only while a session is active; otherwise the overlay
            // shows just its title.
            if (isNotNull(CommandHandler2.activeState)) {
               y += 12;
               TextRenderer4 renderer;
               // The session line changes style as cycleIndex advances, based on cycleIndex modulo
               // constants[22].
               if (isEqualInt(cycleIndex % constants[22], constants[23])) {
                  renderer = TextRenderer4.normalStyle;
                  "".length();
                  if ("  ".length() < " ".length()) {
                     return;
                  }
               } else {
                  renderer = TextRenderer4.boldStyle;
               }

               renderer.drawText(
                  this.frameBuffer, CommandHandler2.activeState.toString(), x, y, constants[2], TextRenderer4.rowColor
               );
               y += 12;
               // Gains made since the session began, measured from the offset saved at its start.
               int gained = Entity2.getInstance().totalGains - CommandHandler2.activeState.startOffset;
               long elapsed;
               // The wall clock is used; if no time has passed since startMillis, elapsed becomes
               // 1 ms, which the line below raises to one second.
               if (isPositive(
                  compareLong(System.currentTimeMillis() - CommandHandler2.activeState.startMillis, 0L)
               )) {
                  elapsed = System.currentTimeMillis() - CommandHandler2.activeState.startMillis;
                  "".length();
                  if ("  ".length() == 0) {
                     return;
                  }
               } else {
                  elapsed = 1L;
               }

               // At least one second, so the per-hour rates below never divide by zero
               int seconds = (int)Math.max(1L, elapsed / 1000L);
               // The integer division happens before the multiplier, so 50 gained over 90 seconds
               // gives 0 before scaling by constants[59].
               TextRenderer4.boldStyle
                  .drawText(
                     this.frameBuffer,
                     String.valueOf(
                        new StringBuilder()
                           .append(StringTable.keys[constants[58]])
                           .append(gained / seconds * constants[59])
                           .append("/h")
                     ),
                     x,
                     y,
                     constants[2],
                     TextRenderer4.rowColor
                  );
               // Progress per hour, as a share of the tier's rate with two decimals: a gain of 500
               // over 3600 s gives 500, times 10000 is 5000000, divided by a rate of 2000 is 2500,
               // and divided by 100.0F is 25.0.
               float rate = (Entity2.getInstance().baseY - CommandHandler2.activeState.startTicks) * 3600L / seconds * 10000L
                  / Table.rates[Entity2.getInstance().tier]
                  / 100.0F;
               y += 12;
               TextRenderer4.boldStyle
                  .drawText(
                     this.frameBuffer,
                     String.valueOf(new StringBuilder().append(StringTable.keys[constants[60]]).append(rate).append(StringTable.keys[constants[61]])),
                     x,
                     y,
                     constants[2],
                     TextRenderer4.rowColor
                  );
            }

            return;
         }

         // The level is drawn first, under every other layer, and only while it exists and
         // gameOver is set.
         if (isNotNull(activeLevel) && isSet(gameOver ? 1 : 0)) {
            activeLevel.render(this.frameBuffer);
            this.frameBuffer.drawRect(constants[2], constants[2], screenWidth, screenHeight);
         }

         // Layers are drawn back to front, so anything drawn later covers the tab strip, the menu
         // panel and the notifications.
         this.keys.draw(this.frameBuffer);
         this.frameBuffer.drawRect(constants[2], constants[2], screenWidth, screenHeight);
         if (isNonZero(hasEffects ? 1 : 0) && isNotNull(menuPanel)) {
            menuPanel.draw(this.frameBuffer);
            this.frameBuffer.drawRect(constants[2], constants[2], screenWidth, screenHeight);
         }

         this.frameBuffer.drawPoint(-this.frameBuffer.getWidth(), -this.frameBuffer.getHeight());
         this.frameBuffer.drawRect(constants[2], constants[2], screenWidth, screenHeight);
         Notifier2.reportEvent(this.frameBuffer);
         // An open window takes the place of the cursor layer, which is drawn only when no window
         // is open and its pending flag is set.
         if (isNotNull(activeWindow)) {
            activeWindow.draw(this.frameBuffer);
            "".length();
            if (-" ".length() >= " ".length()) {
               return;
            }
         } else if (isNonZero(cursorLayer.pending ? 1 : 0)) {
            cursorLayer.render(this.frameBuffer);
         }

         Table.render(this.frameBuffer);
         ScaledCanvas canvas = this.frameBuffer;
         if (isNonZero(fullScreen ? 1 : 0)) {
            // Text wider than the screen scrolls left and wraps around
            if (isEqualInt(
               lastResult = TextRenderer4.gaugeRenderer.measure(EncodedStrings.timeLabel), screenWidth
            ) && isEqual(tickCounter -= constants[0], constants[62])) {
               tickCounter = screenWidth;
            }

            canvas.setColor(constants[2]);
            canvas.drawOval(constants[2], constants[2], screenWidth, constants[30]);
            TextRenderer4.gaugeRenderer
               .drawText(canvas, EncodedStrings.timeLabel, tickCounter + constants[39], constants[21], constants[2]);
            canvas.drawImage(cellCount, constants[2], constants[2], constants[2]);
         }
      } catch (Exception e) {
         e.printStackTrace();
         return;
      }

      "".length();
      if (-"   ".length() >= 0) {
         return;
      }
   }

   /**
    * Three-way comparison of two longs: (3, 5) gives -1, equal values give 0 and (5, 3) gives 1.
    */
   private static int compareLongs(long a, long b) {
      return a < b ? -1 : (a == b ? 0 : 1);
   }

   /**
    * Steps run in order: Table is cleared before it is loaded, images are released before the
    * resource is reloaded, and queued rows and the pending session are dropped last. An exception
    * stops the sequence, and the later steps are not done.
    */
   public void reset() {
      this.started = constants[2] != 0;
      canvasState.enter();

      try {
         Entity2.resetFlags();
         Table.clear();
         Table.load();
         releaseImages();
         Notifier2.reset();
         Table.setLocked(constants[0] != 0);
         Table.rowGap = constants[20];
         loadResource(MathUtil.resourceName);
         Table.pendingRows.removeAllElements();
         Table.history.removeAllElements();
         Table.cache.removeAllElements();
         Table.tempRows.removeAllElements();
         Entity2.pendingSession = null;
      } catch (Exception e) {
         e.printStackTrace();
         return;
      }

      "".length();
      if (((0x5a ^ 0x28 ^ (0x16 ^ 0x7a)) & (62 + 70 - -81 + 4 ^ 47 + 8 - -97 + 47 ^ -" ".length())
            & ((0xaa ^ 0xb1 ^ (0xfd ^ 0xa1)) & (0x21 ^ 0x29 ^ (0x74 ^ 0x3b) ^ -" ".length()) ^ -" ".length()))
            > " ".length()) {
         return;
      }
   }

   /**
    * The three edge checks on x and y all return the same flag, taken from constants[2]. For any
    * other cell, the result depends on whether y reaches minY + limitY + constants[42].
    */
   public static boolean canPlace(int x, int y) {
      if (isEqual(x, Table.rowGap)) {
         return constants[2] != 0;
      } else if (isEqualInt(x, Table.rowGap + Table.maxRows)) {
         return constants[2] != 0;
      } else if (isEqual(y, Table.minY)) {
         return constants[2] != 0;
      } else {
         int result;
         if (isAtLeast(y, Table.minY + Table.limitY + constants[42])) {
            result = constants[0];
            "".length();
            if (((0x51 ^ 0x46) & ~(8 ^ 0x1f)) != 0) {
               return ((0x38 ^ 0x30) & ~(0xb4 ^ 0xbc) & 1) != 0;
            }
         } else {
            result = constants[2];
         }

         // Only the low bit of the chosen constant decides the result.
         return (result & 1) != 0;
      }
   }

   /**
    * Opens channelSet with one middle button that carries actionId and routes back to instance.
    * The button is placed from screenWidth / constants[1] and screenHeight, so it follows the
    * current screen size.
    */
   public static void showDialog(String message, int actionId, Object context) {
      channelSet.open(
         message,
         (Sprite4)null,
         new Sprite4(
            EncodedStrings.dialogTitle,
            instance,
            actionId,
            null,
            screenWidth / constants[1] - constants[49],
            screenHeight - constants[51]
         ),
         (Sprite4)null
      );
      // Storing the dialog here is what makes onInput draw it in place of the cursor layer.
      activeWindow = channelSet;
   }

   public final void setPaintPending() {
      // Static, so the flag is shared by every instance.
      paintPending = constants[0] != 0;
   }

   /**
    * Drops the cached bitmaps; any code that reads them next must cope with null.
    */
   public static void clearCaches() {
      cachedSprites = null;
      cachedImage = null;
      cachedFont = null;
   }

   private static boolean isNotNull(Object o) {
      return o != null;
   }

   /**
    * Both side buttons come from the caller and the middle slot is left empty, unlike showDialog.
    */
   public static void showChoiceDialog(String text, Sprite4 left, Sprite4 right) {
      channelSet.open(text, left, (Sprite4)null, right);
      activeWindow = channelSet;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   /**
    * Acts only while ScaledView.instance exists and is not ready. It sets borderless and three
    * flags from screenWidth: audioEnabled against constants[17], and loaded and debugMode2 against
    * constants[18].
    */
   private static void updateFlags() {
      if (isNotNull(ScaledView.instance) && !isSet(ScaledView.instance.isReady() ? 1 : 0)) {
         borderless = constants[0] != 0;
         int wide;
         if (isGreaterOrEqual(screenWidth, constants[17])) {
            wide = constants[0];
            "".length();
            if (" ".length() >= (0x8a ^ 0x93 ^ (0x2d ^ 0x30))) {
               return;
            }
         } else {
            wide = constants[2];
         }

         // As in the other two flags, only the low bit of the chosen constant is kept.
         audioEnabled = (wide & 1) != 0;
         int exact;
         if (isEqual(screenWidth, constants[18])) {
            exact = constants[0];
            "".length();
            if (((0xb0 ^ 0x99 ^ (0x12 ^ 0x78)) & (0xf8 ^ 0x93 ^ (0x57 ^ 0x7f) ^ -" ".length())) != 0) {
               return;
            }
         } else {
            exact = constants[2];
         }

         loaded = (exact & 1) != 0;
         int large;
         if (isGreaterOrEqual(screenWidth, constants[18])) {
            large = constants[0];
            "".length();
            if (-" ".length() >= 0) {
               return;
            }
         } else {
            large = constants[2];
         }

         debugMode2 = (large & 1) != 0;
      }
   }
}
