/*
 * Holds static callback and listener references behind getters, and answers whether the running
 * platform counts as mobile. isMobilePlatform reads Platform.info. When it is absent, or its OS
 * type is neither Android nor iOS, the low bit of constants[0] gives the answer; Android or iOS
 * returns true.
 */
package unnamed;

public final class PlatformState {
   private static Runnable callback;
   private static ChangeListener listener;
   private static int[] constants;

   static {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[2];
      constants[0] = ("   ".length() ^ (118 ^ 65)) & (17 ^ 3 ^ (114 ^ 84) ^ -" ".length());
      constants[1] = " ".length();
   }

   public static Runnable getCallback() {
      return callback;
   }

   public static ChangeListener getListener() {
      return listener;
   }

   private static boolean isDifferent(Object first, Object second) {
      return first != second;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean isSame(Object first, Object second) {
      return first == second;
   }

   public static boolean isMobilePlatform() {
      PlatformInfo info = Platform.info;
      int androidFlag;
      // A missing info object is handled before getOsType is called, so a null Platform.info does
      // not throw.
      if (isNull(info)) {
         androidFlag = constants[0];
         return (androidFlag & " ".length()) != 0;
      } else {
         OsType osType = info.getOsType();
         if (isDifferent(osType, OsType.Android) && !isSame(osType, OsType.iOS)) {
            androidFlag = constants[0];
         } else {
            androidFlag = constants[1];
            "".length();
            if ("  ".length() >= "   ".length()) {
               return ((58 ^ 17) & ~(101 ^ 76) & " ".length()) != 0;
            }
         }

         return (androidFlag & " ".length()) != 0;
      }
   }
}
