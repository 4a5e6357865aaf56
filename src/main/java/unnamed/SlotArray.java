/*
 * Allocates an empty CellState array whose length depends on a small integer kind passed to the
 * constructor; lengths come from a static table filled once at class load.
 */
package unnamed;

public final class SlotArray {
   public CellState[] slots;
   private static int[] constants;

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   /**
    * The kind checks are separate ifs, but kinds 0, 1, 2 and 3 are distinct, so at most one branch
    * runs; any other kind leaves slots null.
    */
   public SlotArray(int kind) {
      if (isZero(kind)) {
         this.slots = new CellState[constants[0]];
      }

      if (isEqual(kind, constants[1])) {
         this.slots = new CellState[constants[2]];
      }

      if (isEqual(kind, constants[3])) {
         this.slots = new CellState[constants[4]];
      }

      if (isEqual(kind, constants[5])) {
         this.slots = new CellState[constants[3]];
      }

   }

   // Table of small integer constants used throughout the class.
   private static void initConstants() {
      constants = new int[6];
      constants[0] = 46 + 110 - 53 + 48 ^ 56 + 98 - 82 + 87;
      constants[1] = " ".length();
      constants[2] = 3 ^ 0x11;
      constants[3] = "  ".length();
      constants[4] = 0x22 ^ 0x28;
      constants[5] = "   ".length();
   }

   static {
      initConstants();
   }
}
