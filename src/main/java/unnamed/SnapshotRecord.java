/*
 * Holds one snapshot: createdAt takes the wall-clock time at construction and baseTime the first
 * RemoteConfig timestamp, while the arrays stay null until assigned.
 */
package unnamed;

public final class SnapshotRecord {
   public Bounds4[] entries;
   public long createdAt;
   public short[] samples;
   public long baseTime;
   public PixelBuffers2[] items;
   private static int[] constants;

   private static void initConstants() {
      constants = new int[1];
      constants[0] = 0;
   }

   public SnapshotRecord() {
      this.baseTime = RemoteConfig.timestamps[constants[0]];
      this.createdAt = System.currentTimeMillis();
   }

   static {
      initConstants();
   }
}
