/*
 * Parses one binary packet into shared static lookup tables. Each entry is keyed by the decimal
 * string of its record's short key. Most entries are ShapeData objects that hold a groupId and a
 * table of child ShapeData entries, and each child carries only an x and y offset. shapeTable
 * instead stores an int[][] of six short lists per shape. loadTables fills the tables, while the
 * static initializer only creates them empty, so reads before a load find nothing.
 */
package unnamed;

public final class ShapeData {

   private static SyncHashtable2 indexTable;
   public static SyncHashtable2 spriteTable;
   public static SyncHashtable2 groupTable;
   public int groupId;
   public static SyncHashtable2 rowTable;
   public static SyncHashtable2 colTable;


   public static SyncHashtable2 shapeTable;

   public int offsetX;
   public int offsetY;
   /**
    * Child entries are keyed by the decimal string of the child key. The children themselves keep
    * an empty table.
    */
   public SyncHashtable2 children = new SyncHashtable2();


   public static SyncHashtable2 layerTable;

   private static int[] constants;

public static SyncHashtable2 sheetTable;

   private static void initConstants() {
      constants = new int[3];
      constants[0] = 0;
      constants[1] = 2;
      constants[2] = 6;
   }

   static {
      initConstants();
      layerTable = new SyncHashtable2();
      sheetTable = new SyncHashtable2();
      groupTable = new SyncHashtable2();
      colTable = new SyncHashtable2();
      spriteTable = new SyncHashtable2();
      rowTable = new SyncHashtable2();
      indexTable = new SyncHashtable2();
      shapeTable = new SyncHashtable2();}

   {
      // Start offsets come from RemoteConfig.ids[0]. loadTables overwrites them for children,
      // while top-level entries keep this value.
      offsetY = RemoteConfig.ids[constants[0]];
      offsetX = RemoteConfig.ids[constants[0]];
   }

/**
 * The stream is read strictly in order, so sections cannot be reordered or skipped. The eight
 * tables are cleared first, so a reload replaces entries rather than merging them. Any exception
 * stops parsing at that point and is passed on to the caller: tables filled before it keep their
 * entries and later ones stay empty.
 */
public static void loadTables(Packet2 packet) {
	      try {
	         groupTable.clear();
	         layerTable.clear();
	         sheetTable.clear();
	         rowTable.clear();
	         colTable.clear();
	         spriteTable.clear();
	         shapeTable.clear();
	         indexTable.clear();
	         // This count is shared by the layer, sheet and group sections, and each of them holds
	         // exactly that many records read back to back.
	         int count = packet.getDataInput().readUnsignedByte();

	         ShapeData entry;
	         short value;
	         int number;
	         int i;
	         for(i = constants[0]; lessThan(i, count); ++i) {
	            // length counts the shorts that follow it: two for key and groupId, plus three per
	            // child. The child loop runs while k < length - 2, stepping by 3. So length 8
	            // gives k = 0 and 3, which is two children. Length 2 or less, including negative
	            // values from this signed byte, gives none.
	            byte length = packet.getDataInput().readByte();
	            short key = packet.getDataInput().readShort();
	            value = packet.getDataInput().readShort();
	            entry = new ShapeData();
	            entry.groupId = value;

	            for(number = constants[0]; lessThan(number, length - constants[1]); number += 3) {
	               short childKey = packet.getDataInput().readShort();
	               short childX = packet.getDataInput().readShort();
	               short childY = packet.getDataInput().readShort();
	               ShapeData child;
	               (child = new ShapeData()).offsetX = childX;
	               child.offsetY = childY;
	               entry.children.put(String.valueOf(childKey), child);
	            }

	            layerTable.put(String.valueOf(key), entry);
	         }

	         // Uses the same layout as the layer records and fills sheetTable.
	         for(i = constants[0]; lessThan(i, count); ++i) {
	            byte length = packet.getDataInput().readByte();
	            short key = packet.getDataInput().readShort();
	            number = packet.getDataInput().readShort();
	            entry = new ShapeData();
	            entry.groupId = number;

	            for(int k = constants[0]; lessThan(k, length - constants[1]); k += 3) {
	               int childKey = packet.getDataInput().readShort();
	               int childX = packet.getDataInput().readShort();
	               int childY = packet.getDataInput().readShort();
	               ShapeData child;
	               (child = new ShapeData()).offsetX = childX;
	               child.offsetY = childY;
	               entry.children.put(String.valueOf(childKey), child);
	            }

	            sheetTable.put(String.valueOf(key), entry);
	         }

	         for(i = constants[0]; lessThan(i, count); ++i) {
	            // Here the length byte goes into value, the record key into number and the groupId
	            // into groupValue, so groupTable is keyed by number.
	            value = packet.getDataInput().readByte();
	            number = packet.getDataInput().readShort();
	            short groupValue = packet.getDataInput().readShort();
	            entry = new ShapeData();
	            entry.groupId = groupValue;

	            for(int k = constants[0]; lessThan(k, value - constants[1]); k += 3) {
	               int childKey = packet.getDataInput().readShort();
	               int childX = packet.getDataInput().readShort();
	               int childY = packet.getDataInput().readShort();
	               ShapeData child;
	               (child = new ShapeData()).offsetX = childX;
	               child.offsetY = childY;
	               entry.children.put(String.valueOf(childKey), child);
	            }

	            groupTable.put(String.valueOf(number), entry);
	         }

	         // Reads a fresh unsigned count for the index section, which holds only key and
	         // groupId pairs, with no length byte or children.
	         count = packet.getDataInput().readUnsignedByte();
	         int j = constants[0];

	         while(lessThan(j, count)) {
	            int key = packet.getDataInput().readShort();
	            entry = new ShapeData();
	            entry.groupId = packet.getDataInput().readShort();
	            indexTable.put(String.valueOf(key), entry);
	            // j advances by 2 per pair, so the count is measured in shorts. A count of 6 reads
	            // three pairs (j = 0, 2, 4), and an odd count of 5 also reads three.
	            j += 2;
	         }

	         // Reads another unsigned count, shared by the col, sprite and row sections below,
	         // which all reuse the layer record layout.
	         count = packet.getDataInput().readUnsignedByte();

	         for(j = constants[0]; lessThan(j, count); ++j) {
	            byte length = packet.getDataInput().readByte();
	            short key = packet.getDataInput().readShort();
	            value = packet.getDataInput().readShort();
	            entry = new ShapeData();
	            entry.groupId = value;

	            for(int k = constants[0]; lessThan(k, length - constants[1]); k += 3) {
	               int childKey = packet.getDataInput().readShort();
	               int childX = packet.getDataInput().readShort();
	               int childY = packet.getDataInput().readShort();
	               ShapeData child;
	               (child = new ShapeData()).offsetX = childX;
	               child.offsetY = childY;
	               entry.children.put(String.valueOf(childKey), child);
	            }

	            colTable.put(String.valueOf(key), entry);
	         }

	         for(j = constants[0]; lessThan(j, count); ++j) {
	            byte length = packet.getDataInput().readByte();
	            short key = packet.getDataInput().readShort();
	            value = packet.getDataInput().readShort();
	            entry = new ShapeData();
	            entry.groupId = value;

	            for(int k = constants[0]; lessThan(k, length - constants[1]); k += 3) {
	               int childKey = packet.getDataInput().readShort();
	               int childX = packet.getDataInput().readShort();
	               int childY = packet.getDataInput().readShort();
	               ShapeData child;
	               (child = new ShapeData()).offsetX = childX;
	               child.offsetY = childY;
	               entry.children.put(String.valueOf(childKey), child);
	            }

	            spriteTable.put(String.valueOf(key), entry);
	         }

	         for(j = constants[0]; lessThan(j, count); ++j) {
	            byte length = packet.getDataInput().readByte();
	            short key = packet.getDataInput().readShort();
	            value = packet.getDataInput().readShort();
	            entry = new ShapeData();
	            entry.groupId = value;

	            for(int k = constants[0]; lessThan(k, length - constants[1]); k += 3) {
	               int childKey = packet.getDataInput().readShort();
	               int childX = packet.getDataInput().readShort();
	               int childY = packet.getDataInput().readShort();
	               ShapeData child;
	               (child = new ShapeData()).offsetX = childX;
	               child.offsetY = childY;
	               entry.children.put(String.valueOf(childKey), child);
	            }

	            rowTable.put(String.valueOf(key), entry);
	         }

	         // Unlike the other counts this is read as a signed byte, so a byte of 128 or more
	         // comes out negative and no shapes are read.
	         count = packet.getDataInput().readByte();

	         for(j = constants[0]; lessThan(j, count); ++j) {
	            short shapeKey = packet.getDataInput().readShort();
	            // each shape holds a fixed number of length-prefixed lists of shorts
	            int[][] lists = new int[constants[2]][];

	            for(int k = constants[0]; lessThan(k, constants[2]); ++k) {
	               // Also signed: a negative listLength makes the array allocation throw, and the
	               // catch below wraps that exception.
	               byte listLength = packet.getDataInput().readByte();
	               lists[k] = new int[listLength];

	               for(int m = constants[0]; lessThan(m, listLength); ++m) {
	                  lists[k][m] = packet.getDataInput().readShort();
	               }
	            }

	            // shapeTable values are int[][] arrays of six lists rather than ShapeData, so
	            // readers must cast them to that type.
	            shapeTable.put(String.valueOf(shapeKey), lists);
	         }
	      } catch (Exception ex) {
	         // Every exception from the reads or allocations leaves as an unchecked
	         // IllegalStateException with the original as its cause, so callers need no throws
	         // clause.
	         throw new IllegalStateException(ex);
	      }
	 }
	
	
   private static boolean lessThan(int left, int right) {
      return left < right;
   }
}
