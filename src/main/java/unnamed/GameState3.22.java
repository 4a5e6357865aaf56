/*
 * Moves an object vertically and draws its current frame. updateAnimation adds count2 to originY2
 * each call, and periodically adds a table step to count2. It then checks the position against
 * Mode.bottomLimit and two Mode.hitTest probes, which either set currentFrame and state or stop
 * all motion and snap the position. draw paints one entry of getFrameIndices at a shifted x.
 */
package unnamed;

public class GameState3 extends ComponentManager {
   private static int[] constants79;
   public static boolean enabledFlag;
   public static boolean debugEnabled;
   private int frameCount;
   public int count2;
   /**
    * Both origin coordinates start from the same RemoteConfig.ids entry.
    */
   public int originX = RemoteConfig.ids[GameState3.constants79[1]];
   public int originY2 = RemoteConfig.ids[GameState3.constants79[1]];
   public int state;
   public int animState;
   public int currentFrame;
   public int animTick;
   public int bounceOffset;
   public boolean active2;
   public Event2[] slots;

   private void updateAnimation() {
      this.originY2 += this.count2;
      // count2 changes only while it is below a table limit, and only on frames where
      // ClientCommandHandler.frameCount2 divides evenly, so the rate of change is throttled.
      if (isLessThan(this.count2, GameState3.constants79[33])
         && isZero(ClientCommandHandler.frameCount2 % GameState3.constants79[12])) {
         this.count2 = this.count2 + GameState3.constants79[9];
      }

      this.animState = GameState3.constants79[3];
      // The bound test runs first, so past Mode.bottomLimit the hit tests are skipped.
      if (isAtLeast(this.originY2, Mode.bottomLimit)) {
         this.currentFrame = GameState3.constants79[0];
         this.state = GameState3.constants79[1];
      } else if (isNonZero(Mode.hitTest(this.originX, this.originY2, GameState3.constants79[12]) ? 1 : 0)) {
         this.resetTimers();
         this.bounceOffset = this.count2 = GameState3.constants79[0];
         this.animTick = this.frameCount = GameState3.constants79[0];
         this.originY2 = Mode.alignPosition(this.originY2);
      } else if (isNonZero(Mode.hitTest(this.originX, this.originY2, GameState3.constants79[67]) ? 1 : 0)) {
         this.currentFrame = GameState3.constants79[0];
         this.state = GameState3.constants79[1];
      }
   }

   private static boolean isGreaterThan(int a, int b) {
      return a > b;
   }

   public final void draw(ScaledCanvas4 g, int x, int y) {
      int[] frameIndices = this.getFrameIndices();
      // Nothing is drawn when no frame indices are available.
      if (isNotNull(frameIndices)) {
         Painter4.drawFrame(
            g, frameIndices[GameState3.constants79[4]], x - GameState3.constants79[12], y, GameState3.constants79[0], GameState3.constants79[78]
         );
      }
   }
}
