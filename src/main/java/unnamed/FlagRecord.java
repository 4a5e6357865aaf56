/*
 * Holds a mutable record whose fields are all set once by the constructor, and answers two range
 * tests on level. The static block fills the constant table when the class is initialised, before
 * any instance method can read it. isSpecial and isRanked each pick 1 or 0 from that table and
 * return its low bit, so each is true exactly when level lies in its own closed range.
 */
package unnamed;

public final class FlagRecord {
   public byte level;
   public short count;
   public String name;
   public byte kind;
   public String label;
   public byte rank;
   public boolean enabled;
   public short originX;
   public short extra;
   /**
    * Entries 1 and 2 hold 1 and 0 and act as true and false results; entries 0, 3 and 4 are the
    * inclusive range bounds for level.
    */
   private static int[] constants;

   private static boolean isGreaterOrEqual(int left, int right) {
      return left >= right;
   }

   public boolean isSpecial() {
      int result;
      // level is a byte widened to int with its sign kept, so a level of -1 fails the first test
      // and makes isSpecial return false.
      if (isNonNegative(this.level) && isLessOrEqualValue(this.level, constants[0])) {
         result = constants[1];
      } else {
         result = constants[2];
      }

      return (result & 1) != 0;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static void initConstants() {
      constants = new int[5];
      constants[0] = 212 ^ 187 ^ 101 ^ 5;
      constants[1] = 1;
      constants[2] = 0;
      constants[3] = 9 ^ 30;
      constants[4] = 220 ^ 197;
   }

   public FlagRecord(short originX, byte level, byte kind, String label, String name, byte rank, short count, short extra, boolean enabled) {
      this.originX = originX;
      this.level = level;
      this.kind = kind;
      this.label = label;
      this.name = name;
      this.rank = rank;
      this.count = count;
      this.extra = extra;
      this.enabled = enabled;
   }

   public boolean isRanked() {
      int result;
      // Both ends are inclusive: a level equal to constants[3] or to constants[4] passes.
      if (isGreaterOrEqual(this.level, constants[3]) && isLessOrEqualValue(this.level, constants[4])) {
         result = constants[1];
      } else {
         result = constants[2];
      }

      return (result & 1) != 0;
   }

   private static boolean isLessOrEqualValue(int left, int right) {
      return left <= right;
   }

   static {
      initConstants();
   }
}
