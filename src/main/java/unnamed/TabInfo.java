/*
 * Holds one entry's decoded name and label arrays along with its texts, values, type and level.
 * Both strings pass through TextRenderer's decoders with the shared constant 155.
 */
package unnamed;

public final class TabInfo {
   public String[] texts;
   public short type;
   public int level;
   public String[] label;
   private static int[] constants;
   public short[] values;
   public String[] name;

   /**
    * The id argument is not stored.
    */
   public TabInfo(short id, byte level, String encodedName, String encodedLabel, String[] texts, short[] values, short type) {
      this.level = level;
      this.name = TextRenderer.nameDecoder.decode(encodedName, constants[0]);
      this.label = TextRenderer.labelDecoder.decode(encodedLabel, constants[0]);
      this.texts = texts;
      this.values = values;
      this.type = type;
   }

   private static void initConstants() {
      constants = new int[1];
      constants[0] = (132 ^ 160) + (218 ^ 146) - (109 ^ 98) + (134 ^ 184);
   }

   static {
      initConstants();
   }
}
