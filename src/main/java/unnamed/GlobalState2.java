/*
 * Holds three process-wide static values: a counter, a ready flag and a timestamp.
 */
package unnamed;

public final class GlobalState2 {
   public GlobalState2() {
   }

   public static int counter;
   public static boolean ready;
   public static long timestamp;
}
