/*
 * A Runnable that prints a log line built from two RemoteConfig.keys strings joined with the
 * target id and label. It then dispatches the end element when one was given.
 */
package unnamed;

final class LoggingTask2 implements Runnable {
   private final String name;
   private final String title;
   private final String source;
   private final UiElement onEnd;
   private final UiElement onStart;

   public final void run() {
      Log2.print(String.valueOf((new StringBuilder()).append(RemoteConfig.keys[constants[0]]).append(this.name).append(RemoteConfig.keys[constants[1]]).append(this.source)));
      if(isNotNull(this.onEnd)) {
         try {
            this.onEnd.dispatch();
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

   }

   private static boolean isNotNull(Object o) {
      return o != null;
   }

   static {
      initConstants();
   }

   /**
    * Parameter order differs from field order: context goes to title and targetId goes to name.
    */
   LoggingTask2(String context, String targetId, String label, UiElement start, UiElement end) {
      this.title = context;
      this.name = targetId;
      this.source = label;
      this.onStart = start;
      this.onEnd = end;
   }

   private static void initConstants() {
      constants = new int[2];
      constants[0] = -(~0x560e & 0x7f8f) & (~0x1405 & 0x3ff7);
      constants[1] = -(~0x402e & 0x61af) & (~0x4408 & 0x67fb);
   }

   private static int[] constants;
}
