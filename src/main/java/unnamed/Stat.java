/*
 * Pairs an integer value with a StatDefinition taken from Registry.statDefinitions and renders it
 * by substituting the value for the placeholder Resources.strings[317] in the definition's
 * template. Format code 9 renders the value as hundredths through formatHundredths. describeRange
 * groups definition ids into spans of 50, 10, 5 or 3 and appends a low-to-value range for them.
 */
package unnamed;

public final class Stat {
   public byte flags;
   public StatDefinition definition;
   public int value;

   public Stat() {
   }

   public Stat(int type, int value) {
      this.value = value;
      // type must be a valid index into Registry.statDefinitions; with the no-arg constructor,
      // definition stays unset until assigned, and both render methods read it.
      this.definition = Registry.statDefinitions[type];
   }

   public final String format() {
      if (this.definition.format == 9) {
         String text = formatHundredths(this.value);
         return TextUtil.replace(this.definition.template, Resources.strings[317], text);
      }

      return TextUtil.replace(this.definition.template, Resources.strings[317], String.valueOf(this.value));
   }

   // Renders a value stored in hundredths, omitting trailing zero digits.
   private static String formatHundredths(int value) {
      // Examples: 300 gives "3"; 250 gives 2, the separator, then 5; 1234 gives 12, the separator,
      // then 3 and 4.
      if (value % 100 == 0) {
         return String.valueOf(value / 100);
      }

      String text;
      if (value % 10 == 0) {
         text = value / 100 + Resources.strings[262] + value % 100 / 10;
      } else {
         // Because the left side is already a String, the two digits are concatenated rather than
         // summed.
         text = value / 100 + Resources.strings[262] + value % 100 / 10 + value % 10;
      }

      return text;
   }

   // Like format(), but for ranged stat types also appends the low-to-high span.
   public final String describeRange() {
      String result;
      // Ids 0 and 21 through 26 use a span of 50: for value 100, low is 51, so the range runs from
      // 51 to 100.
      if (this.definition.id != 0 && this.definition.id != 21 && this.definition.id != 22 && this.definition.id != 23
            && this.definition.id != 24 && this.definition.id != 25 && this.definition.id != 26) {
         // Ids 6 to 9 and 19 use a span of 10, so value 20 yields the range 11 to 20.
         if (this.definition.id != 6 && this.definition.id != 7 && this.definition.id != 8 && this.definition.id != 9
               && this.definition.id != 19) {
            // This group uses a span of 5, so value 12 yields the range 8 to 12.
            if (this.definition.id != 2 && this.definition.id != 3 && this.definition.id != 4 && this.definition.id != 5
                  && this.definition.id != 10 && this.definition.id != 11 && this.definition.id != 12
                  && this.definition.id != 13 && this.definition.id != 14 && this.definition.id != 15
                  && this.definition.id != 17 && this.definition.id != 18 && this.definition.id != 20) {
               // Only id 16 uses a span of 3; ids in none of the groups fall through to the same
               // rendering as format().
               if (this.definition.id == 16) {
                  int low = this.value - 3 + 1;
                  result = TextUtil.replace(this.definition.template, Resources.strings[317], String.valueOf(this.value))
                        + Resources.strings[576] + low + Resources.strings[69] + this.value + Resources.strings[52];
               } else if (this.definition.format == 9) {
                  result = formatHundredths(this.value);
                  result = TextUtil.replace(this.definition.template, Resources.strings[317], result);
               } else {
                  result = TextUtil.replace(this.definition.template, Resources.strings[317], String.valueOf(this.value));
               }
            } else {
               // The ranged branches always print the raw integer and never apply hundredths
               // formatting, even when format is 9.
               int low = this.value - 5 + 1;
               result = TextUtil.replace(this.definition.template, Resources.strings[317], String.valueOf(this.value))
                     + Resources.strings[576] + low + Resources.strings[69] + this.value + Resources.strings[52];
            }
         } else {
            int low = this.value - 10 + 1;
            result = TextUtil.replace(this.definition.template, Resources.strings[317], String.valueOf(this.value))
                  + Resources.strings[576] + low + Resources.strings[69] + this.value + Resources.strings[52];
         }
      } else {
         int low = this.value - 50 + 1;
         result = TextUtil.replace(this.definition.template, Resources.strings[317], String.valueOf(this.value))
               + Resources.strings[576] + low + Resources.strings[69] + this.value + Resources.strings[52];
      }

      return result;
   }
}
