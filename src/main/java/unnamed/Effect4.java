/*
 * Turns an effect's stored amount into display text by putting it in place of a placeholder key in
 * its record's gains template. The constructor looks the record up in ActiveList's slots by index,
 * and both text methods read the record's mode and channelMask. buildDescription picks a window
 * width from the channel mask and appends a low-to-high range ending at the amount; for masks with
 * no range it does the same substitution as format. A shared constants table, filled by the static
 * initializer, supplies mask values, divisors and Tables.keys indices.
 */
package unnamed;

public final class Effect4 {
   public Record record;
   public int attacking;
   public byte channelMask;

   /**
    * Throws an index error if slot is outside ActiveList.slots; the record object itself is shared
    * with that slot, not copied.
    */
   public Effect4(int slot, int value) {
      this.attacking = value;
      this.record = ActiveList.slots[slot];
   }

   /**
    * Leaves record null, so it must be assigned before format or buildDescription, since both
    * dereference it.
    */
   public Effect4() {
   }

   public final String format() {
      // Mode 9 shows the amount as a decimal of hundredths, so 250 becomes 2, separator, 5; any
      // other mode prints the plain integer.
      if (isEqual(this.record.mode, constants[0])) {
         String formatted = formatCode(this.attacking);
         return Strings.replace(this.record.gains, Tables.keys[constants[1]], formatted);
      } else {
         return Strings.replace(this.record.gains, Tables.keys[constants[1]], String.valueOf(this.attacking));
      }
   }

   // Channels outside the listed sets append a range ending at the current value to the text.
   public final String buildDescription() {
      String description = null;
      int initial = constants[5];
      // A zero mask or one of 1 and 21 to 26 takes the widest window, with the range starting 49
      // below the amount, so 60 gives 11 to 60.
      if (isNonZero(this.record.channelMask) && isNotEqual(this.record.channelMask, constants[6]) && isNotEqual(this.record.channelMask, constants[7]) && isNotEqual(this.record.channelMask, constants[8]) && isNotEqual(this.record.channelMask, constants[9]) && isNotEqual(this.record.channelMask, constants[10]) && isNotEqual(this.record.channelMask, constants[11]) && isNotEqual(this.record.channelMask, constants[12])) {
         // Masks 6 to 9 and 19 use a window of ten, so an amount of 60 gives 51 to 60.
         if (isNotEqual(this.record.channelMask, constants[13]) && isNotEqual(this.record.channelMask, constants[14]) && isNotEqual(this.record.channelMask, constants[15]) && isNotEqual(this.record.channelMask, constants[0]) && isNotEqual(this.record.channelMask, constants[16])) {
            // Masks 2 to 5, 10 to 15, 17, 18 and 20 use a window of five, so 60 gives 56 to 60.
            if (isNotEqual(this.record.channelMask, constants[17]) && isNotEqual(this.record.channelMask, constants[18]) && isNotEqual(this.record.channelMask, constants[19]) && isNotEqual(this.record.channelMask, constants[20]) && isNotEqual(this.record.channelMask, constants[3]) && isNotEqual(this.record.channelMask, constants[21]) && isNotEqual(this.record.channelMask, constants[22]) && isNotEqual(this.record.channelMask, constants[23]) && isNotEqual(this.record.channelMask, constants[24]) && isNotEqual(this.record.channelMask, constants[25]) && isNotEqual(this.record.channelMask, constants[26]) && isNotEqual(this.record.channelMask, constants[27]) && isNotEqual(this.record.channelMask, constants[28])) {
               // Mask 16 gets a three-value window, 58 to 60 for an amount of 60; every other mask
               // gets no range and is formatted as in format.
               if (isEqual(this.record.channelMask, constants[29])) {
                  int rangeStart = this.attacking - constants[18] + constants[6];
                  // The range text is the substituted template, then key 576, the start, key 69,
                  // the amount and key 52; in these range branches the amount is printed as a
                  // plain integer, not as hundredths.
                  description = String.valueOf(new StringBuilder().append(Strings.replace(this.record.gains, Tables.keys[constants[1]], String.valueOf(this.attacking))).append(Tables.keys[constants[30]]).append(rangeStart).append(Tables.keys[constants[31]]).append(this.attacking).append(Tables.keys[constants[32]]));
               } else if (isEqual(this.record.mode, constants[0])) {
                  String formatted = formatCode(this.attacking);
                  description = Strings.replace(this.record.gains, Tables.keys[constants[1]], formatted);
               } else {
                  description = Strings.replace(this.record.gains, Tables.keys[constants[1]], String.valueOf(this.attacking));
               }
            } else {
               int rangeStart = this.attacking - constants[20] + constants[6];
               description = String.valueOf(new StringBuilder().append(Strings.replace(this.record.gains, Tables.keys[constants[1]], String.valueOf(this.attacking))).append(Tables.keys[constants[30]]).append(rangeStart).append(Tables.keys[constants[31]]).append(this.attacking).append(Tables.keys[constants[32]]));
            }
         } else {
            int rangeStart = this.attacking - constants[3] + constants[6];
            description = String.valueOf(new StringBuilder().append(Strings.replace(this.record.gains, Tables.keys[constants[1]], String.valueOf(this.attacking))).append(Tables.keys[constants[30]]).append(rangeStart).append(Tables.keys[constants[31]]).append(this.attacking).append(Tables.keys[constants[32]]));
         }
      } else {
         int rangeStart = this.attacking - constants[33] + constants[6];
         description = String.valueOf(new StringBuilder().append(Strings.replace(this.record.gains, Tables.keys[constants[1]], String.valueOf(this.attacking))).append(Tables.keys[constants[30]]).append(rangeStart).append(Tables.keys[constants[31]]).append(this.attacking).append(Tables.keys[constants[32]]));
      }

      return description;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   // Writes a value given in hundredths with a separator, dropping trailing zero digits.
   private static String formatCode(int value) {
      // There are three cases: a multiple of 100 prints only the whole part (300 gives 3); a
      // multiple of 10 adds one digit (250 gives 2, separator, 5); anything else adds two digits
      // (1234 gives 12, separator, 34).
      return isZero(value % constants[2]) ? String.valueOf(value / constants[2]) : (isZero(value % constants[3]) ? String.valueOf(new StringBuilder().append(value / constants[2]).append(Tables.keys[constants[4]]).append(value % constants[2] / constants[3])) : String.valueOf(new StringBuilder().append(value / constants[2]).append(Tables.keys[constants[4]]).append(value % constants[2] / constants[3]).append(value % constants[3])));
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isNotEqual(int left, int right) {
      return left != right;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   /**
    * Entries serve as mask values, divisors and positions in Tables.keys; initConstants fills the
    * table once when the class loads, before any method can read it.
    */
   private static int[] constants;

   static {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[34];
      constants[0] = 9;
      constants[1] = 317;
      constants[2] = 100;
      constants[3] = 10;
      constants[4] = 262;
      constants[5] = 0;
      constants[6] = 1;
      constants[7] = 21;
      constants[8] = 22;
      constants[9] = 23;
      constants[10] = 24;
      constants[11] = 25;
      constants[12] = 26;
      constants[13] = 6;
      constants[14] = 7;
      constants[15] = 8;
      constants[16] = 19;
      constants[17] = 2;
      constants[18] = 3;
      constants[19] = 4;
      constants[20] = 5;
      constants[21] = 11;
      constants[22] = 12;
      constants[23] = 13;
      constants[24] = 14;
      constants[25] = 15;
      constants[26] = 17;
      constants[27] = 18;
      constants[28] = 20;
      constants[29] = 16;
      constants[30] = 576;
      constants[31] = 69;
      constants[32] = 52;
      constants[33] = 50;
   }
}
