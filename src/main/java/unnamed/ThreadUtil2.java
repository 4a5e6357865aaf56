/*
 * Sleeps the current thread, ignoring any exception the sleep throws.
 */
package unnamed;

public class ThreadUtil2 {

   public static void sleep(long millis) {
      try {
         Thread.sleep(millis);
      } catch (Exception e) {
         ;
      }

   }
}
