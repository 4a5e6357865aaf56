/*
 * Holds a mutable point with an optional alpha byte. Its colour and style indices are copied from
 * entries 0 and 1 of RemoteConfig.ids. The static initializer fills the index table before any
 * instance field initializer reads it.
 */
package unnamed;

public final class Coordinates {
   private static int[] constants;
   public int originX;
   public int originY;
   public byte colorIndex = (byte)RemoteConfig.ids[constants[0]];
   public short styleIndex = (short)RemoteConfig.ids[constants[1]];
   public byte alpha;

   static {
      initConstants();
   }

   public Coordinates() {
   }

   public Coordinates(int x, int y) {
      this.originX = x;
      this.originY = y;
   }

   public Coordinates(int x, int y, int alphaValue) {
      this.originX = x;
      this.originY = y;
      this.alpha = (byte)alphaValue;
   }

   private static void initConstants() {
      constants = new int[2];
      constants[0] = (0xf8 ^ 0xbe) & ~(0xf5 ^ 0xb3);
      constants[1] = " ".length();
   }
}
