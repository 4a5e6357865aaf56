/*
 * Draws a countdown box for a timed entry. draw paints an icon from style, then an 18-unit box
 * that shrinks from the top as time passes since startTime, until duration has elapsed. visible
 * makes the box blink between two colors and is cleared once time runs out. getSize and
 * getCurrentValue return BattleController values while its modes are on, else this bar's own
 * fields.
 */
package unnamed;

public final class ProgressBar {

   public int startX;
   public int width;
   public int height;
   public int duration;
   public int defaultValue;
   public int fallbackValue;
   public DurationLabel[] entries;
   public short flag;
   public RecordTable style;
   public boolean visible;
   public int slot;
   public long startTime;
   private static int[] constants;

   static {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[8];
      constants[0] = 0;
      constants[1] = 3355443;
      constants[2] = 6;
      constants[3] = 2;
      constants[4] = 4473924;
      constants[5] = 9;
      constants[6] = 18;
      constants[7] = 1;
   }

   public ProgressBar() {
      this.visible = RemoteConfig.flags[constants[0]];
   }

   public final boolean isRunning() {
      int result;
      // True only while fewer than duration milliseconds have passed since startTime.
      if(System.currentTimeMillis() - this.startTime < (long)this.duration) {
         result = constants[7];
      } else {
         result = constants[0];
      }

      return (result & 1) != 0;
   }

   public final void draw(int x, int y, Graphics g) {
      AlternativeSpriteGroup.drawEntry(g, this.style.size, x, y, constants[0], CipherTables.slot7);
      long elapsed = System.currentTimeMillis() - this.startTime;
      if(elapsed < (long)this.duration) {
         g.setColor(constants[1]);
         // Frame counter remainders 3, 4 and 5 out of 6 pick the second color, so the box blinks
         // in three-frame halves.
         if(this.visible && BackgroundScene.frameCounter % constants[2] > constants[3]) {
            g.setColor(constants[4]);
         }

         // Share of the 18 units already used; duration 1000 with 500 ms elapsed gives 9, so the
         // box starts at y and is 9 high.
         int remaining = (int)(elapsed * 18L / (long)this.duration);
         g.drawRect(x - constants[5], y - constants[5] + remaining, constants[6], constants[6] - remaining);
      } else {
         // Once time runs out, blinking is switched off for good.
         this.visible = constants[0] != 0;
      }
   }

   public final int getSize() {
      return BattleController.isTimerActive?BattleController.savedValue:this.defaultValue;
   }

   public final int getCurrentValue() {
      return BattleController.fastMode?BattleController.bufferCount:this.fallbackValue;
   }

}
