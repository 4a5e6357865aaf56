/*
 * Registry entries pair either an item id or a level and slot with a short code chosen by a type
 * byte, plus a label and a category entity. The static methods walk the shared
 * Table.registryEntries vector. clearCategory nulls the category of the first entry with a given
 * item id. assignCategories re-resolves categories through Table.getEntity, skipping entries whose
 * id equals Entity2.getInstance().offset.
 */
package unnamed;

public final class RegistryEntry {
   public short code;
   public int slot;
   public int level;
   public Entity2 category;
   public boolean visible;
   public int itemId;
   public String label;

   public static void clearCategory(int itemId) {
      for(int i = 0; i < Table.registryEntries.size(); ++i) {
         RegistryEntry entry = (RegistryEntry)Table.registryEntries.elementAt(i);
         if (entry.itemId == itemId) {
            entry.category = null;

            // Stops at the first match, so later entries with the same id keep their category.
            return;
         }
      }

   }

   public static void assignCategories() {
      for(int i = 0; i < Table.registryEntries.size(); ++i) {
         RegistryEntry entry = (RegistryEntry)Table.registryEntries.elementAt(i);
         // Entries for the singleton's offset keep the instance set by the constructor instead of
         // a table lookup.
         if (entry.itemId != Entity2.getInstance().offset) {
            entry.category = Table.getEntity(entry.itemId);
         }
      }

   }

   public RegistryEntry(int itemId, byte type, String label, boolean visible) {
      this.itemId = itemId;
      this.visible = visible;
      // The code is Tables.ids[48 + type]; for example, type 3 gives Tables.ids[51]. A type
      // outside 0–6 leaves code at 0.
      switch(type) {
      case 0:
         this.code = (short)Tables.ids[48];
         break;
      case 1:
         this.code = (short)Tables.ids[49];
         break;
      case 2:
         this.code = (short)Tables.ids[50];
         break;
      case 3:
         this.code = (short)Tables.ids[51];
         break;
      case 4:
         this.code = (short)Tables.ids[52];
         break;
      case 5:
         this.code = (short)Tables.ids[53];
         break;
      case 6:
         this.code = (short)Tables.ids[54];
      }

      this.label = label;
      // The singleton's own offset maps to the instance itself rather than to Table.getEntity.
      if (itemId == Entity2.getInstance().offset) {
         this.category = Entity2.getInstance();
      } else {
         this.category = Table.getEntity(itemId);
      }

   }

   /**
    * This form sets no item id, category or visibility, so those keep their Java defaults.
    */
   public RegistryEntry(byte type, int level, String label, int slot) {
      switch(type) {
      case 0:
         this.code = (short)Tables.ids[48];
         break;
      case 1:
         this.code = (short)Tables.ids[49];
         break;
      case 2:
         this.code = (short)Tables.ids[50];
         break;
      case 3:
         this.code = (short)Tables.ids[51];
         break;
      case 4:
         this.code = (short)Tables.ids[52];
         break;
      case 5:
         this.code = (short)Tables.ids[53];
         break;
      case 6:
         this.code = (short)Tables.ids[54];
      }

      this.label = label;
      this.level = level;
      this.slot = slot;
   }
}
