/*
 * Holds one item entry: a label, text, a height and width, a kind byte, three int fields and an
 * EntryList3, stamped with the time it was created.
 */
package unnamed;

public final class ItemRecord3 {

   public String label = "";
   public short height;
   public short width;
   public byte kind;
   /**
    * These field defaults run before the constructor body, which then overwrites each of them with
    * its argument, so the static constants must already be set.
    */
   public int value = Tables.ids[constants[0]];
   public String text = "";
   public long timestamp;
   public EntryList3 extra = new EntryList3();
   public int flags = Tables.ids[constants[0]];
   public int count = Tables.ids[constants[0]];
   private static int[] constants;

   static {
      initConstants();
   }


   public ItemRecord3(String label, byte kind, short height, short width, int value, String text, EntryList3 extra, int flags, int count) {
      this.label = label;
      this.height = height;
      this.width = width;
      this.value = value;
      this.text = text;
      this.extra = extra;
      this.flags = flags;
      this.count = count;
      // Taken at construction rather than passed in, so two records built from identical arguments
      // can still differ here.
      this.timestamp = System.currentTimeMillis();
      this.kind = kind;
   }

   private static void initConstants() {
      constants = new int[1];
      // Evaluates to 1, the Tables.ids index that every int field default reads.
      constants[0] = 1 << 0 << 0 << 0 << 0;
   }
}
