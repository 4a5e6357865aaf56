/*
 * Drives a per-tick update loop for a screen and tracks pointer input. update() advances timers
 * and counters, runs the active overlay or high-score table, updates and draws the current
 * handler, then fires any due delayed action or timed event. onPointerMoved() records position and
 * resets the idle timers that update() and isStalled() measure against. isWithinBounds() hit-tests
 * that recorded position, and showMessage() and releaseResources() switch which overlay update()
 * drives.
 */
package unnamed;

public final class GameScreen4 extends Dispatcher implements Runnable, EventSink2 {
   public static int buildNumber;
   private static Bitmap pendingImage;
   public static boolean[] flags;
   public static Widget currentHandler;
   private static final int checkInterval;
   private boolean isPaused;
   public static GameScreen4 instance;
   static boolean initialized2;
   public static long startTime;
   public static boolean dirty;
   public static int frameCounter;
   public static int dropDelay;
   public static int viewWidth;
   public static boolean isStalledFlag;
   private static Bitmap[] frames;
   public static boolean blink;
   public static boolean active;
   private static long lastTickTime;
   public static FlagUpdater activeScreen;
   private static long lastPulse;
   private static long lastBlink;
   public static boolean pointerDown;
   public static boolean hasError;
   public static volatile boolean stopRequested;
   public static boolean pulse;
   public static GameMenuScreen renderer;
   private static int[] constants;
   public static ScrollingList cursor;
   public static int lastDropDelay;
   public static int lastViewWidth;
   private final TabPanel clock;
   public static TextFieldWidget achievements;
   public static TileLayer2 highScoreTable;
   public static int countdown;
   public static MessageWidget chatWindow;
   public static TextPanelScreen bottomPanel;

   /**
    * Does nothing until initialized2 is set. Any exception in the body is printed and swallowed,
    * so a failing tick never reaches the caller and the next tick runs as normal.
    */
   public final void update() {
      if (isZero(initialized2 ? 1 : 0)) {
         return;
      }
      try {
         // no pointer movement for a while
         if (isZero(isStalledFlag ? 1 : 0)
               && isPositive(compareLongs(System.currentTimeMillis() - startTime, checkInterval))) {
            // startTime is reset on every pointer move, so this fires only after checkInterval
            // milliseconds without movement.
            isStalledFlag = constants[0] != 0;
         }
         long currentTimeMillis = System.currentTimeMillis();
         // pulse stays set for a single tick every 780 ms
         if (isNonNegative(compareLongs(currentTimeMillis - lastPulse, 780L))
               && isZero(pulse ? 1 : 0)) {
            lastPulse = currentTimeMillis;
            pulse = constants[0] != 0;
            "".length();
            if (((0x7a ^ 0x41) & ~(0x91 ^ 0xaa)) != 0) {
               return;
            }
         } else {
            pulse = constants[2] != 0;
         }
         // blink stays set for a single tick every 7800 ms
         if (isNonNegative(compareLongs(currentTimeMillis - lastBlink, 7800L))
               && isZero(blink ? 1 : 0)) {
            lastBlink = currentTimeMillis;
            blink = constants[0] != 0;
            "".length();
            if (-"   ".length() > 0) {
               return;
            }
         } else {
            blink = constants[2] != 0;
         }
         if (isPositive(countdown)) {
            countdown -= constants[0];
         }
         // frameCounter grows each tick and is reset to constants[2] once it passes constants[19],
         // so the idle check below runs once per wrap rather than every tick.
         if (isGreater(frameCounter += constants[0], constants[19])) {
            // lastTickTime is also set by pointer moves, so IdleHandler activates only after more
            // than 20000 ms without input while the renderer is the current handler.
            if (isPositive(compareLongs(System.currentTimeMillis() - lastTickTime, 20000L))
                  && isSame(currentHandler, renderer)) {
               IdleHandler.instance.activate();
            }
            frameCounter = constants[2];
         }
         if (isNonZero(active ? 1 : 0) && isNotNull(cursor)) {
            cursor.scroll();
         }
         // The overlay or table updates before the handler so the handler sees this tick's overlay
         // state; an activeScreen takes priority and hides the high-score table.
         if (isNotNull(currentHandler)) {
            clock.begin();
            if (isNotNull(activeScreen)) {
               activeScreen.update();
               "".length();
               if ("  ".length() < 0) {
                  return;
               }
            } else if (isNonZero(highScoreTable.visible ? 1 : 0)) {
               highScoreTable.update();
               highScoreTable.draw();
            }
            // While stopRequested is set the handler is no longer updated but is still drawn
            // below, so the screen keeps rendering its last state.
            if (isZero(stopRequested ? 1 : 0)) {
               currentHandler.update();
            }
            // clock brackets only the update phase; the draw call falls outside the timed span.
            clock.end();
            currentHandler.draw();
         }
         long currentTimeMillis1 = System.currentTimeMillis();
         delayedAction: {
            if (isNonZero(DelayedAction.pending ? 1 : 0)
                  && isPositive(compareLongs(currentTimeMillis1, DelayedAction.dueTime))) {
               // The pending flag is cleared before the action runs, so an action that throws is
               // reported once and not retried on every later tick.
               DelayedAction.pending = constants[2] != 0;
               try {
                  if (isPositive(DelayedAction.actionId)) {
                     ActionRegistry.getInstance().perform(DelayedAction.actionId, null);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  break delayedAction;
               }
               "".length();
               if ((172 + 110 - 127 + 19 ^ 49 + 37 - -80 + 5) <= 0) {
                  return;
               }
            }
         }
         // The counter is decremented only while positive, so fire() runs on the single tick it
         // reaches zero and never again until ticksLeft is set anew.
         if (isPositive(TimedEvent.ticksLeft)
               && isZero(TimedEvent.ticksLeft -= constants[0])) {
            TimedEvent.fire();
         }
         if (isNonZero(isPaused ? 1 : 0)) {
            handlePause();
         }
      } catch (Exception e) {
         e.printStackTrace();
         return;
      }
      "".length();
      if ((0x55 ^ 0x50) == 0) {
         return;
      }
   }

   /**
    * Compares time since the last pointer move with 800 ms; for example 900 ms gives the
    * constants[0] branch, and the low bit of the chosen constant is returned.
    */
   public static boolean isStalled() {
      int i;
      if (isNonNegative(compareLongs2(System.currentTimeMillis() - lastTickTime, 800L))) {
         i = constants[0];
         "".length();
         if (((0xf ^ 0x6d) & ~(0xd0 ^ 0xb2)) > 0) {
            return ((0xa ^ 0x43) & ~(0x7d ^ 0x34) & 1) != 0;
         }
      } else {
         i = constants[2];
      }
      return (i & 1) != 0;
   }

   public static void showMessage(String s) {
      chatWindow.show(s, (Button) null,
            new Button(Labels.okText, instance, constants[64], null),
            (Button) null);
      // Making the chat window the active screen routes update() to it instead of the high-score
      // table until releaseResources() clears it.
      activeScreen = chatWindow;
      chatWindow.modal = constants[0] != 0;
   }

   @Override
   protected final void onPointerMoved(int x, int y) {
      hasError = constants[0] != 0;
      dirty = constants[0] != 0;
      // Both timers restart here, which clears idle detection in update() and isStalled().
      lastTickTime = System.currentTimeMillis();
      startTime = System.currentTimeMillis();
      GameScreen4.viewWidth = x;
      dropDelay = y;
      // the first movement after a stall only wakes the screen up
      if (isNonZero(isStalledFlag ? 1 : 0)) {
         isStalledFlag = constants[2] != 0;
         return;
      }
      lastViewWidth = x;
      lastDropDelay = y;
   }

   private static boolean isNull(Object o) {
      return o == null;
   }

   /**
    * Clearing activeScreen lets update() fall back to the high-score table when it is visible.
    */
   public static void releaseResources() {
      if (isNotNull(achievements)) {
         achievements.state.setFlag(constants[63]);
      }
      if (isNotNull(bottomPanel)) {
         bottomPanel.leftPanel.setFlag(constants[63]);
         bottomPanel.rightPanel.setFlag(constants[63]);
      }
      activeScreen = null;
   }

   /**
    * The range is half-open: with x 10 and width 5, a recorded position of 10 to 14 is inside and
    * 15 is outside.
    */
   public static boolean isWithinBounds(int x, int y, int width, int height) {
      // Without hasError or pointerDown no hit-test is made, and the result comes from
      // constants[2] regardless of position.
      if (isZero(hasError ? 1 : 0) && isZero(pointerDown ? 1 : 0)) {
         return constants[2] != 0;
      }
      int i4;
      if (isAtLeast(viewWidth, x) && isLessThan(viewWidth, x + width)
            && isAtLeast(dropDelay, y) && isLessThan(dropDelay, y + height)) {
         i4 = constants[0];
         "".length();
         if (-"   ".length() >= 0) {
            return ((0xae ^ 0xa5) & ~(0x6b ^ 0x60) & 1) != 0;
         }
      } else {
         i4 = constants[2];
      }
      return (i4 & 1) != 0;
   }
}
