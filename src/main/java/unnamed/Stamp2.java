/*
 * Records a creation stamp: the current wall-clock milliseconds and a base time read from
 * RemoteConfig.timestamps at a fixed index. The owner starts out null.
 */
package unnamed;

public final class Stamp2 {
   public Bitmap owner;
   public long baseTime;
   public long createdAt;
   private static int[] intConsts;
   
   public Stamp2() {
      this.owner = null;
      this.baseTime = RemoteConfig.timestamps[Stamp2.intConsts[0]];
      this.createdAt = System.currentTimeMillis();
   }
   
   private static void initConstants() {
      (Stamp2.intConsts = new int[1])[0] = ((0xC0 ^ 0x9D) & ~(0xF6 ^ 0xAB));
   }
   
   static {
      initConstants();
   }
}
