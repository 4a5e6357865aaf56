/*
 * Holds one item's display data. The constructor turns the name and tooltip into String arrays
 * through two TextRenderer2 encoders, both given the same constant, and keeps the other arguments
 * as passed.
 */
package unnamed;

public final class ItemDefinition2 {
   public int flags;
   public String[] tooltips;
   public short[] codes;
   public short size;
   public String[] descriptions;
   private static int[] constants;
   public String[] name;

   private static void initConstants() {
      constants = new int[1];
      // This evaluates to 68 + 80 - 63 + 70 = 155.
      constants[0] = (0x27 ^ 0x63) + (0x3a ^ 0x6a) - (0xbd ^ 0x82) + (0x55 ^ 0x13);
   }

   public ItemDefinition2(short id, byte flags, String name, String tooltip, String[] descriptions, short[] codes, short size) {
      // The byte is sign-extended, so a flags byte of -1 is stored as -1.
      this.flags = flags;
      this.name = TextRenderer2.nameEncoder.wrap(name, constants[0]);
      this.tooltips = TextRenderer2.tooltipEncoder.wrap(tooltip, constants[0]);
      this.descriptions = descriptions;
      this.codes = codes;
      this.size = size;
   }

   static {
      initConstants();
   }
}
