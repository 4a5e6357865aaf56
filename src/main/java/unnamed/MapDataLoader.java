/*
 * Decodes a binary stream into static lookup maps, and is also the node type stored in them. A
 * group node carries a groupId and a children map of child nodes that hold offsets. loadData reads
 * the sections in a fixed order: three group tables sharing one count, then a flat table, then
 * three more group tables sharing a second count, then keyed arrays of rows. The stream must
 * follow exactly that order. The tables are static, so every load changes what all readers see.
 * Keys are stored as the decimal string of the short read, so -5 becomes "-5".
 */
package unnamed;

public final class MapDataLoader {

   /**
    * Set only on group nodes and flat-table entries; child nodes keep the default 0.
    */
   public int groupId;
   /**
    * Filled only for group nodes, keyed by the child key string; the child nodes leave theirs
    * empty.
    */
   public ItemMap children = new ItemMap();
   /**
    * Offsets are set only on child nodes; group nodes keep the values the constructor takes from
    * Tables.ids.
    */
   public int offsetX;
   public int offsetY;
   public static ItemMap groupsA;
   public static ItemMap groupsD;
   public static ItemMap groupsC;
   public static ItemMap groupsF;
   public static ItemMap groupsB;
   public static ItemMap groupsE;
   private static ItemMap flatEntries;
   /**
    * Maps each key string to an int[][] of constants[2] rows, not to a MapDataLoader.
    */
   public static ItemMap dataArrays;
   private static int[] constants;


   /**
    * Both offsets start from the same Tables.ids entry, so a node that loadData gives no offsets
    * holds that table value rather than 0.
    */
   public MapDataLoader() {
      this.offsetX = Tables.ids[constants[0]];
      this.offsetY = Tables.ids[constants[0]];
   }

   /**
    * Plain signed comparison used for every loop bound in loadData.
    */
   private static boolean lessThan(int a, int b) {
      return a < b;
   }

   // Reads all group tables from the stream; any read error ends loading silently.
   public static void loadData(ByteSource data) {
      try {
         // Clearing first means a failed read leaves each cleared table holding only the entries
         // decoded before the failure.
         groupsC.clear();
         groupsA.clear();
         groupsB.clear();
         groupsF.clear();
         groupsD.clear();
         groupsE.clear();
         dataArrays.clear();
         // Unsigned, so 0 to 255 groups; this single count bounds the A, B and C tables.
         int mapCount = (int)data.getDataInput().readUnsignedByte();
         // constants[0] evaluates to 0, so every loop counts from the start.
         int mapIndexA = constants[0];

         while(lessThan(mapIndexA, mapCount)) {
            // Signed byte: a value of 2 or less, including any negative value, yields no children,
            // because the inner bound childCount - constants[1] is then at most 0.
            int childCount = data.getDataInput().readByte();
            short key = data.getDataInput().readShort();
            short groupId = data.getDataInput().readShort();
            MapDataLoader group = new MapDataLoader();
            group.groupId = groupId;
            int entryIndex = constants[0];

            // constants[1] is 2 and the index steps by 3, so the number of children read is
            // ceil((childCount - 2) / 3). For example, childCount 8 runs indices 0 and 3 and reads
            // two children of three shorts each, while 5 reads one.
            while(lessThan(entryIndex, childCount - constants[1])) {
               short childKey = data.getDataInput().readShort();
               short childOffX = data.getDataInput().readShort();
               short childOffY = data.getDataInput().readShort();
               MapDataLoader child = new MapDataLoader();
               child.offsetX = childOffX;
               child.offsetY = childOffY;
               group.children.put(String.valueOf(childKey), child);
               entryIndex += 3;
            }

            // The group is stored only after all its children are read, so a failure partway
            // through a group drops that whole group.
            groupsA.put(String.valueOf(key), group);
            ++mapIndexA;
         }

         // Resetting the index reuses mapCount, so the stream must hold exactly as many B groups
         // as A groups.
         mapIndexA = constants[0];

         // Same record layout as the A loop; only the destination map differs.
         while(lessThan(mapIndexA, mapCount)) {
            int childCount = data.getDataInput().readByte();
            short key = data.getDataInput().readShort();
            short groupId = data.getDataInput().readShort();
            MapDataLoader group = new MapDataLoader();
            group.groupId = groupId;
            int entryIndex = constants[0];

            while(lessThan(entryIndex, childCount - constants[1])) {
               short childKey = data.getDataInput().readShort();
               short childOffX = data.getDataInput().readShort();
               short childOffY = data.getDataInput().readShort();
               MapDataLoader child = new MapDataLoader();
               child.offsetX = childOffX;
               child.offsetY = childOffY;
               group.children.put(String.valueOf(childKey), child);
               entryIndex += 3;
            }

            groupsB.put(String.valueOf(key), group);
            ++mapIndexA;
         }

         mapIndexA = constants[0];

         // Third table bounded by mapCount, read after B.
         while(lessThan(mapIndexA, mapCount)) {
            int childCount = data.getDataInput().readByte();
            short key = data.getDataInput().readShort();
            short groupId = data.getDataInput().readShort();
            MapDataLoader group = new MapDataLoader();
            group.groupId = groupId;
            int entryIndex = constants[0];

            while(lessThan(entryIndex, childCount - constants[1])) {
               short childKey = data.getDataInput().readShort();
               short childOffX = data.getDataInput().readShort();
               short childOffY = data.getDataInput().readShort();
               MapDataLoader child = new MapDataLoader();
               child.offsetX = childOffX;
               child.offsetY = childOffY;
               group.children.put(String.valueOf(childKey), child);
               entryIndex += 3;
            }

            groupsC.put(String.valueOf(key), group);
            ++mapIndexA;
         }

         // The flat section has its own unsigned count, read only after all three mapCount tables.
         int flatCount = (int)data.getDataInput().readUnsignedByte();
         mapIndexA = constants[0];

         // Flat records are just a key and a groupId, with no child list and no offsets.
         while(lessThan(mapIndexA, flatCount)) {
            short key = data.getDataInput().readShort();
            short groupId = data.getDataInput().readShort();
            MapDataLoader entry = new MapDataLoader();
            entry.groupId = groupId;
            flatEntries.put(String.valueOf(key), entry);
            // The index advances by 2, so flatCount 4 reads two records and flatCount 5 reads
            // three, which is the count halved and rounded up.
            mapIndexA += 2;
         }

         // Second shared count, bounding the D, E and F tables in that order.
         int groupCount = (int)data.getDataInput().readUnsignedByte();
         mapIndexA = constants[0];

         // Same group layout as the first three tables.
         while(lessThan(mapIndexA, groupCount)) {
            int childCount = data.getDataInput().readByte();
            short key = data.getDataInput().readShort();
            short groupId = data.getDataInput().readShort();
            MapDataLoader group = new MapDataLoader();
            group.groupId = groupId;
            int entryIndex = constants[0];

            while(lessThan(entryIndex, childCount - constants[1])) {
               short childKey = data.getDataInput().readShort();
               short childOffX = data.getDataInput().readShort();
               short childOffY = data.getDataInput().readShort();
               MapDataLoader child = new MapDataLoader();
               child.offsetX = childOffX;
               child.offsetY = childOffY;
               group.children.put(String.valueOf(childKey), child);
               entryIndex += 3;
            }

            groupsD.put(String.valueOf(key), group);
            ++mapIndexA;
         }

         mapIndexA = constants[0];

         // E table, also bounded by groupCount.
         while(lessThan(mapIndexA, groupCount)) {
            int childCount = data.getDataInput().readByte();
            short key = data.getDataInput().readShort();
            short groupId = data.getDataInput().readShort();
            MapDataLoader group = new MapDataLoader();
            group.groupId = groupId;
            int entryIndex = constants[0];

            while(lessThan(entryIndex, childCount - constants[1])) {
               short childKey = data.getDataInput().readShort();
               short childOffX = data.getDataInput().readShort();
               short childOffY = data.getDataInput().readShort();
               MapDataLoader child = new MapDataLoader();
               child.offsetX = childOffX;
               child.offsetY = childOffY;
               group.children.put(String.valueOf(childKey), child);
               entryIndex += 3;
            }

            groupsE.put(String.valueOf(key), group);
            ++mapIndexA;
         }

         mapIndexA = constants[0];

         // F table, the last of the group sections.
         while(lessThan(mapIndexA, groupCount)) {
            int childCount = data.getDataInput().readByte();
            short key = data.getDataInput().readShort();
            short groupId = data.getDataInput().readShort();
            MapDataLoader group = new MapDataLoader();
            group.groupId = groupId;
            int entryIndex = constants[0];

            while(lessThan(entryIndex, childCount - constants[1])) {
               short childKey = data.getDataInput().readShort();
               short childOffX = data.getDataInput().readShort();
               short childOffY = data.getDataInput().readShort();
               MapDataLoader child = new MapDataLoader();
               child.offsetX = childOffX;
               child.offsetY = childOffY;
               group.children.put(String.valueOf(childKey), child);
               entryIndex += 3;
            }

            groupsF.put(String.valueOf(key), group);
            ++mapIndexA;
         }

         // Signed byte, so a negative count skips this section without error.
         int arrayCount = data.getDataInput().readByte();
         mapIndexA = constants[0];

         while(lessThan(mapIndexA, arrayCount)) {
            int key = (int)data.getDataInput().readShort();
            // constants[2] evaluates to 6, so every key gets exactly six rows.
            int[][] rows = new int[constants[2]][];
            int rowIndex = constants[0];

            while(lessThan(rowIndex, constants[2])) {
               // Each row has its own signed length; a negative value makes the allocation throw,
               // which ends loading with this key absent.
               int rowLength = data.getDataInput().readByte();
               rows[rowIndex] = new int[rowLength];
               int cellIndex = constants[0];

               while(lessThan(cellIndex, rowLength)) {
                  // Row cells are shorts widened to int, keeping their sign.
                  rows[rowIndex][cellIndex] = data.getDataInput().readShort();
                  ++cellIndex;
               }

               ++rowIndex;
            }

            // Stored only once all six rows are read.
            dataArrays.put(String.valueOf(key), rows);
            ++mapIndexA;
         }

      } catch (Exception e) {
      }
   }

   private static void initConstants() {
      constants = new int[3];
      constants[0] = (185 + 100 - 175 + 86 ^ 157 + 100 - 231 + 140) & (0x3c ^ 0x79 ^ (0x38 ^ 0x1f) ^ -" ".length());
      constants[1] = 2 << 0 << 0 << 0 << 0;
      constants[2] = 171 ^ 185 ^ 65 ^ 85;
   }

   static {
      // initConstants must run before anything else, because the constructor and every loop index
      // read through constants.
      initConstants();
      groupsA = new ItemMap();
      groupsB = new ItemMap();
      groupsC = new ItemMap();
      groupsD = new ItemMap();
      groupsE = new ItemMap();
      groupsF = new ItemMap();
      flatEntries = new ItemMap();
      dataArrays = new ItemMap();
   }
}
