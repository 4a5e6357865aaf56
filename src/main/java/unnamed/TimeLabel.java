/*
 * Formats a duration by replacing a placeholder from Tables.keys in a Header's text. Three
 * particular header keys get seconds as a float, and any other key gets the raw milliseconds.
 */
package unnamed;

public final class TimeLabel {
   private static int[] constants;
   private String cachedText;
   public int durationMs;
   public Header source;

   private static boolean isNotEqual(int left, int right) {
      return left != right;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   /**
    * The first result is cached and never cleared, so changes to durationMs or source after the
    * first call are not reflected.
    */
   public final String getText() {
      if (isNull(this.cachedText)) {
         if (isNotEqual(this.source.key, constants[0]) && isNotEqual(this.source.key, constants[1]) && isNotEqual(this.source.key, constants[2])) {
            this.cachedText = ByteUtil.replaceAll(this.source.value, Tables.keys[constants[3]], String.valueOf(this.durationMs));
         } else {
            // For example, 1500 ms becomes 1.5, so the placeholder is replaced by "1.5".
            float seconds = (float)this.durationMs / 1000.0F;
            this.cachedText = ByteUtil.replaceAll(this.source.value, Tables.keys[constants[3]], String.valueOf(seconds));
         }
      }

      return this.cachedText;
   }

   // Table of small integer constants used throughout the class.
   private static void initConstants() {
      constants = new int[4];
      constants[0] = 0x83 ^ 0x8e ^ (0x1e ^ 0x2d);
      constants[1] = 0x75 ^ 0x35;
      constants[2] = 0xd8 ^ 0x9e;
      constants[3] = -(~0x56a4 & 0x5ee7) & (~0x6480 & 0x6dff);
   }

   static {
      initConstants();
   }
}
