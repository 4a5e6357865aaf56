/*
 * Short-lived animated effects that sit in the shared second collection, each playing a Group's
 * frames either a counted number of times or until a deadline. The spawn methods place an effect
 * at a point or attach it to an Actor, and one overload also sets a horizontal factor. Each tick,
 * reset advances the frame and removes finished effects, and handle draws the current frame. The
 * static block fills constants before any instance exists, because field initializers read it.
 */
package unnamed;

public final class Sound extends EventHandler {
   private static int[] constants;
   private int posX;
   private int posY;
   private int frameIndex;
   /**
    * Loops left for counted effects; every spawn method except spawnTimed overwrites it.
    */
   private short countdown = (short)Tables.intValues[constants[1]];
   private Group group;
   private Actor actor;
   /**
    * Multiplies each frame's offsetX and selects the draw transform in handle; only the byte
    * overload of spawn changes it.
    */
   private int tableId = Tables.intValues[constants[0]];
   // 0 means the effect plays a counted number of loops instead of expiring
   private long expireTime = Tables.longValues[constants[1]];

   public static void spawn(int groupIndex, int x, int y, int loops) {
      Sound sound = new Sound();
      sound.group = ActorRegistry.actorTable[groupIndex];
      sound.posX = x;
      sound.posY = y;
      sound.countdown = (short)loops;
      second.addElement(sound);
   }

   private static boolean isNonPositive(int value) {
      return value <= 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static void initConstants() {
      constants = new int[8];
      constants[0] = 139 ^ 140;
      constants[1] = 196 ^ 216 ^ 29 ^ 1;
      constants[2] = -(~23393 & 31603) & (~18432 & 27641);
      constants[3] = " ".length();
      constants[4] = "  ".length();
      constants[5] = "   ".length();
      constants[6] = 74 ^ 85 ^ 220 ^ 187;
      constants[7] = 109 ^ 102;
   }

   public static void spawn(int groupIndex, Actor target, int loops) {
      Sound sound = new Sound();
      sound.group = ActorRegistry.actorTable[groupIndex];
      sound.actor = target;
      sound.countdown = (short)loops;
      second.addElement(sound);
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static int compareLong(long left, long right) {
      return left < right?-1:(left == right?0:1);
   }

   public static void spawn(int groupIndex, int x, int y, int loops, byte direction) {
      Sound sound = new Sound();
      sound.group = ActorRegistry.actorTable[groupIndex];
      sound.posX = x;
      sound.posY = y;
      sound.countdown = (short)loops;
      sound.tableId = direction;
      second.addElement(sound);
   }

   private static boolean isNotSame(Object left, Object right) {
      return left != right;
   }

   private static boolean isGreaterOrEqual(int left, int right) {
      return left >= right;
   }

   /**
    * The deadline is the current time in milliseconds plus seconds scaled by constants[2]; a
    * nonzero expireTime later sends reset down the timed branch.
    */
   public static void spawnTimed(int groupIndex, Actor target, int seconds) {
      Sound sound = new Sound();
      sound.group = ActorRegistry.actorTable[groupIndex];
      sound.actor = target;
      sound.expireTime = System.currentTimeMillis() + (long)(seconds * constants[2]);
      second.addElement(sound);
   }

   @Override
   public final void reset() {
      if(isNonZero(compareLong(this.expireTime, 0L))) {
         // timed effect: loop the frames until the expiry time has passed
         this.frameIndex += constants[3];
         // Frames wrap past the last item. For example, with three items and frameIndex starting
         // at 0, the third tick reaches 3 and resets to constants[1].
         if(isGreaterOrEqual(this.frameIndex, this.group.items.length)) {
            this.frameIndex = constants[1];
         }

         if(isPositive(compareLong(System.currentTimeMillis() - this.expireTime, 0L))) {
            // Before removal, effects whose group type matches constants[6] set
            // GameEngine.effectPlaying from constants[1].
            if(isEqual(this.group.type, constants[6])) {
               GameEngine.effectPlaying = constants[1] != 0;
            }

            second.removeElement(this);
         }
      } else {
         // counted effect: play the frames countdown times
         this.frameIndex += constants[3];
         if(isGreaterOrEqual(this.frameIndex, this.group.items.length)) {
            // One loop is spent per full pass. With loops=2, the first wrap leaves 1 and restarts
            // the frames, and the second wrap reaches 0 and removes the effect.
            this.countdown -= constants[3];
            if(isNonPositive(this.countdown)) {
               if(isEqual(this.group.type, constants[6])) {
                  GameEngine.effectPlaying = constants[1] != 0;
               }

               second.removeElement(this);
            } else {
               this.frameIndex = constants[1];
            }
         }
      }

      // drop effects whose actor is no longer active
      if(isZero(GameEngine.cursor % constants[7]) && isNotNull(this.actor) && isNotSame(this.actor, Actor.getInstance()) && isZero(ActorRegistry.activeSet.contains(this.actor)?1:0)) {
         second.removeElement(this);
      }
   }

   @Override
   public final void handle(ScaledGraphics graphics) {
      if(isNotNull(this.actor)) {
         // An attached effect follows its actor's baseX and position2 each draw, overriding any
         // fixed point.
         this.posX = this.actor.baseX;
         this.posY = this.actor.position2;
      }

      int drawX = this.posX + this.group.items[this.frameIndex].offsetX * this.tableId;
      int drawY = this.posY + this.group.items[this.frameIndex].offsetY;
      // Draws only when GameEngine.isClipped returns true for the offset point.
      if(isNonZero(GameEngine.isClipped(drawX, drawY)?1:0)) {
         int frame = this.group.items[this.frameIndex].frame;
         // A tableId equal to one picks transform constants[1]; any other value picks
         // constants[4].
         int transform = isEqual(this.tableId, constants[3])?constants[1]:constants[4];
         Painter2.draw(graphics, frame, drawX, drawY, transform, constants[5]);
      }

   }

   static {
      initConstants();
   }
}
