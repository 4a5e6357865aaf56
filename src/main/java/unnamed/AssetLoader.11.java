/*
 * Holds a single shared canvas and the static input and dialog state that other code reads:
 * pointer press and drag positions, a tap flag, a ring-buffer trail of recent drag points, and
 * per-key flags. Pointer callbacks write this state, while animate steps a set of parallel
 * per-slot arrays whenever the game is not paused. Text-box helpers open dismiss or confirm
 * dialogs and make the text box the active widget. The running, stop and interrupted flags track
 * the lifecycle, and reset clears the update service, session data and the current screen.
 */
package unnamed;

public final class AssetLoader extends AbstractCanvas implements Receiver, Runnable {
   private static int[] indexTable;
   public static int pressY;
   public static boolean keyPressed;
   public static boolean paused;
   public static Image[] images;
   public static int pointerY;
   private final PageTabs pageTabs;
   private boolean running;
   public static boolean pointerDown;
   public static int pointerX;
   public static LoginCanvas loginCanvas;
   // Write position in the pointer trail ring buffer
   private static int trailIndex;
   public static boolean[] keyStates;
   public static boolean active;
   // Shared table of integer constants, filled in elsewhere in the class
   private static int[] constants;
   public static boolean enabled;
   /**
    * Ring buffer of recent drag points; only onPointerDragged writes it, at trailIndex.
    */
   private static Cursor3[] trail;
   public static int pressX;
   public static long pressTime;
   /**
    * animX, animY and animFrames are parallel arrays indexed by animation slot, so they must share
    * one length covering the range that animate walks.
    */
   private int[] animY;
   public static int state;
   public static TextBox textBox;
   private static long touchTime;
   static boolean stopRequested;
   /**
    * Marked volatile so a write from resume on one thread is seen by threads reading it without
    * locking.
    */
   public static volatile boolean interrupted;
   public static boolean ignoreNextPress;
   public static AssetLoader instance;
   public static int counter;
   private int[] animX;
   private int[] animFrames;
   public static boolean isTap;
   public static WidgetGroup activeWidget;

   /**
    * While not paused, steps every slot from constants[2] up to constants[1]. Each live slot gets
    * its frame, x and y changed by the same step, constants[0].
    */
   public final void animate() {
      if (isZero(paused ? 1 : 0)) {
         int index = constants[2];

         while (isLess(index, constants[1])) {
            // A frame equal to constants[7] marks a finished animation and is skipped; reaching
            // constants[6] parks it there.
            if (isNotEqual(this.animFrames[index], constants[7])) {
               this.animFrames[index] = this.animFrames[index] + constants[0];
               if (isGreaterOrEqual(this.animFrames[index], constants[6])) {
                  this.animFrames[index] = constants[7];
               }

               // The first element moves the opposite way to the others
               if (isZero(index)) {
                  this.animX[index] = this.animX[index] - constants[0];
                  "".length();
                  if (-"   ".length() >= 0) {
                     return;
                  }
               } else {
                  this.animX[index] = this.animX[index] + constants[0];
               }

               this.animY[index] = this.animY[index] - constants[0];
            }

            index++;
            "".length();
            if (((0x94 ^ 0xad ^ (0x7e ^ 0x43)) & (0x49 ^ 0x1a ^ (0x4b ^ 0x1c) ^ -" ".length())) == "  ".length()) {
               return;
            }
         }

      }
   }

   private static boolean isLessOrEqual(int left, int right) {
      return left <= right;
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   @Override
   protected final void onPointerDragged(int x, int y) {
      // Moving far enough from the press point means the gesture is no longer a tap
      if (!isLess(MathUtil.abs(x - pressX), constants[22]) || isGreaterOrEqual(MathUtil.abs(y - pressY), constants[22])) {
         isTap = constants[2] != 0;
      }

      // The current pointer follows every drag, but pressX and pressY keep the press origin, so
      // the tap threshold is always measured from where the press began.
      pointerX = x;
      pointerY = y;
      trailIndex += constants[0];
      if (isGreater(trailIndex, constants[21])) {
         trailIndex = constants[2];
      }

      // Advance then wrap, so the slot after index constants[21] is index constants[2] and the trail
      // keeps a fixed number of recent points, overwriting the oldest.
      trail[trailIndex] = new Cursor3(x, y);
   }

   /**
    * Clears every key flag below constants[35], then the combined keyPressed flag, so no key reads
    * as held afterwards.
    */
   public static void clearKeys() {
      int index = constants[2];

      while (isLess(index, constants[35])) {
         keyStates[index] = constants[2] != 0;
         index++;
         "".length();
         if ("  ".length() <= ((0x9b ^ 0xad) & ~(0x66 ^ 0x50))) {
            return;
         }
      }

      keyPressed = constants[2] != 0;
   }

   @Override
   protected final void onPointerPressed(int x, int y) {
      pointerDown = constants[0] != 0;
      isTap = constants[0] != 0;
      touchTime = System.currentTimeMillis();
      pressTime = System.currentTimeMillis();
      pointerX = x;
      pointerY = y;
      // Setting ignoreNextPress swallows exactly one press origin. That press still updates the
      // pointer and timestamps, but keeps the earlier pressX and pressY for tap checks, then
      // clears the flag.
      if (isNonZero(ignoreNextPress ? 1 : 0)) {
         ignoreNextPress = constants[2] != 0;
      } else {
         pressX = x;
         pressY = y;
      }

   }

   public final void requestStop() {
      // This only raises a flag; stopping happens wherever stopRequested is read.
      stopRequested = constants[0] != 0;
   }

   public static void showMessage(String text) {
      // Uses the shared instance as the handler for the dismiss command constants[64]. Call
      // getInstance first, or the button has no target.
      textBox.open(text, (UiElement) null, new UiElement(Strings.dismissLabel, instance, constants[64], null), (UiElement) null);
      activeWidget = textBox;
      textBox.modal = constants[0] != 0;
   }

   public void reset() {
      // Cleared before the try block, so the canvas stays not running even when a later step
      // throws.
      running = constants[2] != 0;
      loginCanvas.reset();

      try {
         ObjectEntry1.clearAll();
         UpdateService.stop();
         UpdateService.clearQueue();
         resetStatics();
         SessionData.clear();
         // The service is re-enabled and given a status only after it has been stopped and its
         // queue cleared.
         UpdateService.setEnabled(constants[0] != 0);
         UpdateService.status = constants[20];
         showScreen(Context.defaultScreen);
         UpdateService.requests.removeAllElements();
         UpdateService.responses.removeAllElements();
         UpdateService.downloads.removeAllElements();
         UpdateService.updates.removeAllElements();
         ObjectEntry1.current = null;
      } catch (Exception e) {
         // On any exception the remaining steps are skipped, which can leave the update queues and
         // the screen half reset.
         e.printStackTrace();
         return;
      }

      "".length();
      if (-" ".length() >= "  ".length()) {
         return;
      }
   }

   public final void resume() {
      interrupted = constants[2] != 0;
      running = constants[0] != 0;
   }

   public final void showConfirm(String confirmLabel, String cancelLabel, short code, String argument, String text) {
      SyncVector2 args;
      (args = new SyncVector2()).addElement(new Short(code));
      args.addElement(argument);
      // Cancel shares command constants[64] with the dismiss button in showMessage. Unlike
      // showMessage, this does not set modal.
      textBox.open(text, new UiElement(confirmLabel, this, constants[66], args), (UiElement) null, new UiElement(cancelLabel, this, constants[64], null));
      activeWidget = textBox;
   }

   /**
    * Builds the canvas on first use and returns that same object on every later call.
    */
   public static AssetLoader getInstance() {
      if (isNull(instance)) {
         instance = new AssetLoader();
      }

      return instance;
   }

}
