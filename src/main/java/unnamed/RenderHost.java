/*
 * Keeps static state for one EventCallback2 target and the currently active Token. setActive is
 * the entry point: with a target present and a non-null token, it records the token and a stamp
 * from ModuleRegistry.getCurrent(), then forwards title, message and coordinates to the target.
 * isReady and isActive each return the low bit of a constant chosen by whether target or current
 * is set.
 */
package unnamed;

public final class RenderHost {
   private static EventCallback2 target;
   /**
    * Volatile, so a token stored by setActive is seen by threads calling isActive without extra
    * locking.
    */
   private static volatile RenderHost.Token current;
   /**
    * Starts at -1, since constants[2] is minus the length of a one-character string, and stays
    * there until the first accepted setActive call.
    */
   private static int startStamp;
   private static int[] constants;

   static {
      initConstants();
      startStamp = constants[2];
   }

   private static void initConstants() {
      constants = new int[3];
      constants[0] = " ".length();
      constants[1] = (95 ^ 90 ^ (52 ^ 47) & ~(55 ^ 60)) & (192 ^ 255 ^ (75 ^ 92) & ~(6 ^ 9) ^ -" ".length()) & (66 ^ 21 ^ (177 ^ 205) & ~(113 ^ 140) ^ -" ".length());
      constants[2] = -" ".length();
   }

   public static void setActive(RenderHost.Token token, String title, String message, int x, int y) {
      // A call with no target or a null token does nothing at all, leaving current and startStamp
      // unchanged.
      if (isNotNull(target) && !isNull(token)) {
         current = token;
         startStamp = ModuleRegistry.getCurrent();
         EventCallback2 resultCallback = target;
         String safeTitle;
         // Null title and message are replaced by empty strings, so onResult never receives null
         // text from here.
         if (isNull(title)) {
            safeTitle = "";
            "".length();
            if ("   ".length() < ((61 ^ 33) & ~(39 ^ 59))) {
               return;
            }
         } else {
            safeTitle = title;
         }

         String safeMessage;
         if (isNull(message)) {
            safeMessage = "";
            "".length();
            if (null != null) {
               return;
            }
         } else {
            safeMessage = message;
         }

         resultCallback.onResult(safeTitle, safeMessage, x, y);
      }
   }

   public static boolean isReady() {
      int readyFlag;
      if (isNotNull(target)) {
         readyFlag = constants[0];
         "".length();
         if ("   ".length() >= (9 ^ 107 ^ (118 ^ 16))) {
            return ((20 ^ 36 ^ (219 ^ 169) & ~(175 ^ 139)) & (64 ^ 102 ^ (179 ^ 142) & ~(10 ^ 53) ^ -" ".length()) & " ".length()) != 0;
         }
      } else {
         readyFlag = constants[1];
      }

      return (readyFlag & " ".length()) != 0;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   public static boolean isActive() {
      int activeFlag;
      // Reads the volatile current, so the answer reflects the latest token stored by setActive on
      // any thread.
      if (isNotNull(current)) {
         activeFlag = constants[0];
         "".length();
         if (((91 ^ 123 ^ (59 ^ 87)) & (78 + 91 - 60 + 32 ^ 182 + 77 - 211 + 145 ^ -" ".length())) != 0) {
            return ((0 ^ 123 ^ (216 ^ 129)) & (150 ^ 77 ^ (32 | 34) ^ -" ".length()) & " ".length()) != 0;
         }
      } else {
         activeFlag = constants[1];
      }

      return (activeFlag & " ".length()) != 0;
   }

   public interface Token {
   }
}
