/*
 * Maps a small integer type to a new TabController, returned as a Job. Types 0 to 5 each build one
 * from their own entry of the constants table, and any other type returns null. The static
 * initializer fills the table once, before create can run.
 */
package unnamed;

public final class BrushFactory {
   private static int[] constants;

   static {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[6];
      constants[0] = (92 + 94 - 159 + 110 ^ 129 + 112 - 102 + 44) & (154 ^ 184 ^ (100 ^ 120) ^ -" ".length());
      constants[1] = " ".length();
      constants[2] = "  ".length();
      constants[3] = "   ".length();
      constants[4] = 0 ^ 4;
      constants[5] = 178 ^ 183;
   }

   public static Job create(int type) {
      switch(type) {
      case 0:
         return new TabController(constants[0]);
      case 1:
         return new TabController(constants[1]);
      case 2:
         return new TabController(constants[2]);
      case 3:
         return new TabController(constants[3]);
      case 4:
         return new TabController(constants[4]);
      case 5:
         return new TabController(constants[5]);
      default:
         return null;
      }
   }
}
