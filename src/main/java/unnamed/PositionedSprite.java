/*
 * Holds a sprite's type, looked-up graphic, start and current positions and per-step velocities,
 * with visibility and timestamp taken from RemoteConfig slot 0. One constructor places it at a
 * single point, and the other sets it moving from a start point toward a target. moveTo retargets
 * it, still measuring from the start point set at construction.
 */
package unnamed;

public final class PositionedSprite {
   private static int[] constants;
   public int currentX;
   public int velocityX;
   public int typeCode;
   public ParentNode sprite;
   public boolean visible;
   public int currentY;
   public long timestamp;
   public byte shift;
   public int startX;
   public int startY;
   public int velocityY;
   public Stamp shape;

   public final void moveTo(int x, int y) {
      this.currentX = x;
      this.currentY = y;
      // Velocity is a quarter of the distance from the start, computed by arithmetic shift: start
      // 10 to target 50 gives 10, and 0 to -3 gives -1 because the shift rounds toward negative
      // infinity.
      this.velocityX = x - this.startX >> constants[1];
      this.velocityY = y - this.startY >> constants[1];
      // shift becomes 2, the same amount used for the velocities.
      this.shift = (byte)constants[1];
   }

   public PositionedSprite(short type, short spriteId, int fromX, int fromY, int x, int y) {
      this.visible = RemoteConfig.flags[constants[0]];
      this.timestamp = RemoteConfig.timestamps[constants[0]];
      this.typeCode = type;
      this.sprite = ShortUtil.lookup(spriteId);
      this.startX = fromX;
      this.startY = fromY;
      this.currentX = x;
      this.currentY = y;
      this.velocityX = x - fromX >> constants[1];
      // Only the horizontal velocity comes from the distance; the vertical one is read from
      // RemoteConfig.ids[6], and shift keeps its default of 0.
      this.velocityY = RemoteConfig.ids[constants[2]];
   }

   public PositionedSprite(short type, short spriteId, int x, int y) {
      this.visible = RemoteConfig.flags[constants[0]];
      this.timestamp = RemoteConfig.timestamps[constants[0]];
      this.typeCode = type;
      this.sprite = ShortUtil.lookup(spriteId);
      this.currentX = x;
      this.startX = x;
      this.currentY = y;
      this.startY = y;
      // Start and current coincide and both velocities stay 0; the byte cast keeps only the low 8
      // bits of the config value.
      this.shift = (byte)RemoteConfig.ids[constants[3]];
   }

   private static void initConstants() {
      constants = new int[4];
      constants[0] = 0;
      constants[1] = "  ".length();
      constants[2] = 6;
      constants[3] = 7;
   }

   static {
      initConstants();
   }
}
