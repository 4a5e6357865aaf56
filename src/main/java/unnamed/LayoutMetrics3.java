/*
 * Mutable layout values for padding, spacing, offsets and gaps. paddingTop and the no-argument
 * constructor's offsets all read RemoteConfig.ids at index constants[0], set to 0 by the static
 * block; the other constructor takes the offsets directly.
 */
package unnamed;

public final class LayoutMetrics3 {

   public int paddingTop = RemoteConfig.ids[constants[0]];
   public int spacing;
   public int offsetX;
   public int offsetY;
   public int gapX;
   public int gapY;
   private static int[] constants;

   public LayoutMetrics3() {
      this.offsetX = RemoteConfig.ids[constants[0]];
      this.offsetY = RemoteConfig.ids[constants[0]];
   }

   public LayoutMetrics3(int offsetX, int offsetY) {
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }

   private static void initConstants() {
      constants = new int[1];
      constants[0] = 0;
   }

   static {
      initConstants();
   }
}
