/*
 * Wraps one int array whose length is set to three by the static initializer, which runs before
 * any instance is made.
 */
package unnamed;

public final class IntTriple {
   public IntTriple() {
   }

   public int[] values = new int[constants[0]];
   private static int[] constants;

   static {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[1];
      constants[0] = "   ".length();
   }
}
