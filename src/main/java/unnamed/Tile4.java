/*
 * Holds a sprite's start point, target point and per-step deltas, plus the visible flag and state
 * byte. The four-argument constructor places the sprite at rest at one point. The six-argument
 * constructor and setPosition set a target. Shared shift and index values come from the constants
 * table, which the static block fills before any constructor runs.
 */
package unnamed;

public final class Tile4 {

   public TimedEntry motion;
   public byte state;
   public int width;
   /**
    * Captured from the shared timestamp table when each instance is created.
    */
   public long startTime = RemoteConfig.timestamps[0];
   public int startX;
   public int startY;
   public int dx;
   public int dy;
   public int x;
   public int y;
   public boolean visible;
   public FlagRecord sprite;
   private static int[] constants;


   public final void setPosition(int targetX, int targetY) {
      this.x = targetX;
      this.y = targetY;
      // The step is the distance to the target shifted right by constants[1], so a larger distance
      // gives a proportionally larger step.
      this.dx = targetX - this.startX >> constants[1];
      this.dy = targetY - this.startY >> constants[1];
      this.state = (byte)constants[1];
   }

   /**
    * The start comes from startX and startY, and x and y from endX and endY. dx uses endX minus
    * startX.
    */
   public Tile4(short spriteId, short extraParam, int startX, int startY, int endX, int endY) {
      // Reads the shared flag table at the index held in constants[0].
      this.visible = RemoteConfig.flags[constants[0]];
      this.width = spriteId;
      // The sprite is looked up from the second argument, not created here.
      this.sprite = EffectRegistry2.find(extraParam);
      this.startX = startX;
      this.startY = startY;
      this.x = endX;
      this.y = endY;
      this.dx = endX - startX >> constants[1];
      this.dy = RemoteConfig.ids[constants[2]];
   }

   public Tile4(short spriteId, short flags, int x, int y) {
      this.visible = RemoteConfig.flags[constants[0]];
      this.width = spriteId;
      this.sprite = EffectRegistry2.find(flags);
      this.startX = x;
      // Start and current position are the same, so the sprite begins with no distance to cover.
      this.x = this.startX;
      this.startY = y;
      this.y = this.startY;
      this.state = (byte)RemoteConfig.ids[constants[3]];
   }

   private static void initConstants() {
      constants = new int[4];
      constants[0] = (0xd5 ^ 0x80 ^ (0x14 ^ 0xe)) & (94 + 188 - 77 + 23 ^ 110 + 147 - 241 + 155 ^ -" ".length());
      constants[1] = "  ".length();
      constants[2] = 0x90 ^ 0x96;
      constants[3] = 0x93 ^ 0x94;
   }

   static {
      // Must run before any constructor, since every constructor and setPosition index into
      // constants.
      initConstants();
   }
}
