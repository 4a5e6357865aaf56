/*
 * Holds a mutable x, y position plus a start id, count, flags and lookup id; the no-argument
 * constructor seeds x and y from RemoteConfig.ids.
 */
package unnamed;

public final class Cursor3 {
   public int x;
   public int y;
   public int startId;
   public int count;
   public int flags;
   public int lookupId = RemoteConfig.ids[constants[0]];
   private static int[] constants;

   static {
      initConstants();
   }

   public Cursor3() {
      this.x = RemoteConfig.ids[constants[0]];
      this.y = RemoteConfig.ids[constants[0]];
   }

   private static void initConstants() {
      constants = new int[1];
      constants[0] = (0x9e ^ 0xb8) & ~(0x68 ^ 0x4e);
   }

   /**
    * lookupId still comes from RemoteConfig.ids, because its field initializer runs in this
    * constructor too.
    */
   public Cursor3(int initialX, int initialY) {
      this.x = initialX;
      this.y = initialY;
   }
}
