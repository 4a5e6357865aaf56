/*
 * Parses a binary map description from a ResourceReader into eight static LookupTables that other
 * code reads after load returns. Instances double as records: an entry holds a rowIndex and a
 * cellsByKey table of cell instances, and each cell carries a columnIndex and tileId. load clears
 * every table, then reads sections in a fixed order: three entry sections sharing one
 * unsigned-byte count, a door section, three more entry sections sharing a second count, and
 * finally the tile grids. Because the tables are static and cleared on each call, every load
 * replaces the data of the previous one.
 */
package unnamed;

public final class MapDataLoader2 {
    /**
     * Grids keyed by the decimal text of a short key; each value is an int[][] with a fixed number
     * of rows whose lengths vary, filled by the last section of load.
     */
    public static LookupTable tileGridsById;
    /**
     * Door records carry only rowIndex; the table is private, so within this class only load fills
     * it.
     */
    private static LookupTable doorsById;
    public static LookupTable triggersById;
    public static LookupTable portalsById;
    public static LookupTable spawnsById;
    /**
     * Keyed by each entry's own key, not by its row; the row is kept in the record's rowIndex.
     */
    public static LookupTable objectsByRow;
    public static LookupTable bonusesById;
    public static LookupTable tileLayerA;
    /**
     * tileId and columnIndex are set by load only on cell records, and rowIndex only on entry and
     * door records.
     */
    public int tileId;
    public int rowIndex;
    public int columnIndex;
    /**
     * Holds the cells of an entry record, keyed by String.valueOf of each cell's short key; every
     * instance gets its own table, which stays empty for cells and doors.
     */
    public LookupTable cellsByKey;
    /**
     * Index 0 evaluates to 0, index 1 to 2 and index 2 to 6, used as the loop start, the
     * field-count adjustment and the grid row count.
     */
    private static int[] constants;
    
    static {
        // The constructor and load both index constants, so it is filled before anything else in
        // the class initialiser.
        initConstants();
        MapDataLoader2.objectsByRow = new LookupTable();
        MapDataLoader2.spawnsById = new LookupTable();
        MapDataLoader2.portalsById = new LookupTable();
        MapDataLoader2.bonusesById = new LookupTable();
        MapDataLoader2.triggersById = new LookupTable();
        MapDataLoader2.tileLayerA = new LookupTable();
        MapDataLoader2.doorsById = new LookupTable();
        MapDataLoader2.tileGridsById = new LookupTable();
    }
    
    private static void initConstants() {
        MapDataLoader2.constants = new int[3];
        MapDataLoader2.constants[0] = (0x77 ^ 0x4E) & ~(0xB2 ^ 0x8B);
        MapDataLoader2.constants[1] = "  ".length();
        MapDataLoader2.constants[2] = (88 + 28 - 27 + 73 ^ 96 + 45 - 69 + 92);
    }
    
    /**
     * New records start with columnIndex and tileId from RemoteConfig.ids at index 0 and rowIndex
     * at the int default of 0, until load overwrites the fields that apply to the record kind.
     */
    public MapDataLoader2() {
        this.cellsByKey = new LookupTable();
        this.columnIndex = RemoteConfig.ids[MapDataLoader2.constants[0]];
        this.tileId = RemoteConfig.ids[MapDataLoader2.constants[0]];
    }
    
    /**
     * Plain strict comparison used as the condition of every loop in load.
     */
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    // Reads all map tables from the stream; any read error ends loading silently.
    public static void load(final ResourceReader r) {
        // The tables are cleared before reading, so an exception partway through leaves the
        // sections already read in place and the later sections empty.
        try {
            MapDataLoader2.portalsById.clear();
            MapDataLoader2.doorsById.clear();
            MapDataLoader2.objectsByRow.clear();
            MapDataLoader2.spawnsById.clear();
            MapDataLoader2.tileLayerA.clear();
            MapDataLoader2.bonusesById.clear();
            MapDataLoader2.triggersById.clear();
            MapDataLoader2.tileGridsById.clear();
            // This single count bounds the objects, spawns and portals sections alike; read as
            // unsigned, it ranges from 0 to 255.
            final int entryCount = r.getInput().readUnsignedByte();
            int objectIndex = MapDataLoader2.constants[0];
            while (isLessThan(objectIndex, entryCount)) {
                // Read as a signed byte, so values above 127 arrive negative.
                final int fieldCount = r.getInput().readByte();
                final short entryKey = r.getInput().readShort();
                final short entryRow = r.getInput().readShort();
                final MapDataLoader2 entry = new MapDataLoader2();
                entry.rowIndex = entryRow;
                int fieldIndex = MapDataLoader2.constants[0];
                // Runs while the index is below fieldCount minus 2, stepping by 3: fieldCount 8
                // gives indexes 0 and 3, two cells of three shorts each, while a fieldCount of 2
                // or less, including a negative one, gives no cells.
                while (isLessThan(fieldIndex, fieldCount - MapDataLoader2.constants[1])) {
                    final short cellKey = r.getInput().readShort();
                    final short cellColumn = r.getInput().readShort();
                    final short cellTileId = r.getInput().readShort();
                    final MapDataLoader2 cell = new MapDataLoader2();
                    cell.columnIndex = cellColumn;
                    cell.tileId = cellTileId;
                    // Cell keys are stored as decimal text, so a negative short key becomes a
                    // string with a leading minus sign.
                    entry.cellsByKey.put(String.valueOf(cellKey), cell);
                    "".length();
                    fieldIndex += "   ".length();
                    "".length();
                    if ("  ".length() < 0) {
                        return;
                    }
                }
                // The entry is added only after all of its cells are read, so an exception inside
                // the cell loop drops the whole entry.
                MapDataLoader2.objectsByRow.put(String.valueOf(entryKey), entry);
                "".length();
                ++objectIndex;
                "".length();
                if ((114 + 33 - 124 + 165 ^ 84 + 51 - -1 + 49) == 0) {
                    return;
                }
            }
            // The spawns section reuses entryCount from the first count byte instead of reading a
            // new count.
            int spawnIndex = MapDataLoader2.constants[0];
            while (isLessThan(spawnIndex, entryCount)) {
                final int fieldCount = r.getInput().readByte();
                final short entryKey = r.getInput().readShort();
                final short entryRow = r.getInput().readShort();
                final MapDataLoader2 entry = new MapDataLoader2();
                entry.rowIndex = entryRow;
                int fieldIndex = MapDataLoader2.constants[0];
                while (isLessThan(fieldIndex, fieldCount - MapDataLoader2.constants[1])) {
                    final short cellKey = r.getInput().readShort();
                    final short cellColumn = r.getInput().readShort();
                    final short cellTileId = r.getInput().readShort();
                    final MapDataLoader2 cell = new MapDataLoader2();
                    cell.columnIndex = cellColumn;
                    cell.tileId = cellTileId;
                    entry.cellsByKey.put(String.valueOf(cellKey), cell);
                    "".length();
                    fieldIndex += "   ".length();
                    "".length();
                    if (-" ".length() > 0) {
                        return;
                    }
                }
                MapDataLoader2.spawnsById.put(String.valueOf(entryKey), entry);
                "".length();
                ++spawnIndex;
                "".length();
                if ((5 ^ 1) < (0x87 ^ 0x83)) {
                    return;
                }
            }
            // Portals also reuse entryCount, so the three sections hold the same number of records
            // when loading completes.
            int portalIndex = MapDataLoader2.constants[0];
            while (isLessThan(portalIndex, entryCount)) {
                final int fieldCount = r.getInput().readByte();
                final short entryKey = r.getInput().readShort();
                final short entryRow = r.getInput().readShort();
                final MapDataLoader2 entry = new MapDataLoader2();
                entry.rowIndex = entryRow;
                int fieldIndex = MapDataLoader2.constants[0];
                while (isLessThan(fieldIndex, fieldCount - MapDataLoader2.constants[1])) {
                    final short cellKey = r.getInput().readShort();
                    final short cellColumn = r.getInput().readShort();
                    final short cellTileId = r.getInput().readShort();
                    final MapDataLoader2 cell = new MapDataLoader2();
                    cell.columnIndex = cellColumn;
                    cell.tileId = cellTileId;
                    entry.cellsByKey.put(String.valueOf(cellKey), cell);
                    "".length();
                    fieldIndex += "   ".length();
                    "".length();
                    if (((0x51 ^ 0x4F) & ~(0x6D ^ 0x73)) != 0x0) {
                        return;
                    }
                }
                MapDataLoader2.portalsById.put(String.valueOf(entryKey), entry);
                "".length();
                ++portalIndex;
                "".length();
                if (-" ".length() > 0) {
                    return;
                }
            }
            // Doors have their own unsigned-byte count and carry no field count or cells, only a
            // key and a row.
            final int doorCount = r.getInput().readUnsignedByte();
            int doorIndex = MapDataLoader2.constants[0];
            while (isLessThan(doorIndex, doorCount)) {
                final short doorKey = r.getInput().readShort();
                final short doorRow = r.getInput().readShort();
                final MapDataLoader2 door = new MapDataLoader2();
                door.rowIndex = doorRow;
                MapDataLoader2.doorsById.put(String.valueOf(doorKey), door);
                "".length();
                // The index advances by two per door, so doorCount 5 reads doors at indexes 0, 2
                // and 4, three records in all, and the stream position afterwards depends on this.
                doorIndex += "  ".length();
                "".length();
                if (-" ".length() < -" ".length()) {
                    return;
                }
            }
            // This count is shared by the bonuses, triggers and tileLayerA sections that follow,
            // in that order.
            final int sectionCount = r.getInput().readUnsignedByte();
            int bonusIndex = MapDataLoader2.constants[0];
            while (isLessThan(bonusIndex, sectionCount)) {
                final int fieldCount = r.getInput().readByte();
                final short entryKey = r.getInput().readShort();
                final short entryRow = r.getInput().readShort();
                final MapDataLoader2 entry = new MapDataLoader2();
                entry.rowIndex = entryRow;
                int fieldIndex = MapDataLoader2.constants[0];
                while (isLessThan(fieldIndex, fieldCount - MapDataLoader2.constants[1])) {
                    final short cellKey = r.getInput().readShort();
                    final short cellColumn = r.getInput().readShort();
                    final short cellTileId = r.getInput().readShort();
                    final MapDataLoader2 cell = new MapDataLoader2();
                    cell.columnIndex = cellColumn;
                    cell.tileId = cellTileId;
                    entry.cellsByKey.put(String.valueOf(cellKey), cell);
                    "".length();
                    fieldIndex += "   ".length();
                    "".length();
                    if (-"   ".length() >= 0) {
                        return;
                    }
                }
                MapDataLoader2.bonusesById.put(String.valueOf(entryKey), entry);
                "".length();
                ++bonusIndex;
                "".length();
                if (" ".length() == ((0xF7 ^ 0xAF) & ~(0x99 ^ 0xC1))) {
                    return;
                }
            }
            int triggerIndex = MapDataLoader2.constants[0];
            // Triggers use the same record layout as bonuses and the same sectionCount.
            while (isLessThan(triggerIndex, sectionCount)) {
                final int fieldCount = r.getInput().readByte();
                final short entryKey = r.getInput().readShort();
                final short entryRow = r.getInput().readShort();
                final MapDataLoader2 entry = new MapDataLoader2();
                entry.rowIndex = entryRow;
                int fieldIndex = MapDataLoader2.constants[0];
                while (isLessThan(fieldIndex, fieldCount - MapDataLoader2.constants[1])) {
                    final short cellKey = r.getInput().readShort();
                    final short cellColumn = r.getInput().readShort();
                    final short cellTileId = r.getInput().readShort();
                    final MapDataLoader2 cell = new MapDataLoader2();
                    cell.columnIndex = cellColumn;
                    cell.tileId = cellTileId;
                    entry.cellsByKey.put(String.valueOf(cellKey), cell);
                    "".length();
                    fieldIndex += "   ".length();
                    "".length();
                    if (-" ".length() >= " ".length()) {
                        return;
                    }
                }
                MapDataLoader2.triggersById.put(String.valueOf(entryKey), entry);
                "".length();
                ++triggerIndex;
                "".length();
                if ("   ".length() <= " ".length()) {
                    return;
                }
            }
            // tileLayerA entries have the same layout again and are read after the triggers.
            int layerIndex = MapDataLoader2.constants[0];
            while (isLessThan(layerIndex, sectionCount)) {
                final int fieldCount = r.getInput().readByte();
                final short entryKey = r.getInput().readShort();
                final short entryRow = r.getInput().readShort();
                final MapDataLoader2 entry = new MapDataLoader2();
                entry.rowIndex = entryRow;
                int fieldIndex = MapDataLoader2.constants[0];
                while (isLessThan(fieldIndex, fieldCount - MapDataLoader2.constants[1])) {
                    final short cellKey = r.getInput().readShort();
                    final short cellColumn = r.getInput().readShort();
                    final short cellTileId = r.getInput().readShort();
                    final MapDataLoader2 cell = new MapDataLoader2();
                    cell.columnIndex = cellColumn;
                    cell.tileId = cellTileId;
                    entry.cellsByKey.put(String.valueOf(cellKey), cell);
                    "".length();
                    fieldIndex += "   ".length();
                    "".length();
                    if (" ".length() >= "  ".length()) {
                        return;
                    }
                }
                MapDataLoader2.tileLayerA.put(String.valueOf(entryKey), entry);
                "".length();
                ++layerIndex;
                "".length();
                if ((0x8D ^ 0x89) <= "  ".length()) {
                    return;
                }
            }
            // Unlike the other counts this one is a signed byte, so a byte above 127 yields a
            // negative count and no grids are read.
            final int gridCount = r.getInput().readByte();
            int gridIndex = MapDataLoader2.constants[0];
            while (isLessThan(gridIndex, gridCount)) {
                final short gridKey = r.getInput().readShort();
                // Every grid gets constants[2], that is 6, rows, and each row reads its own length
                // byte, so rows may differ in length.
                final int[][] grid = new int[MapDataLoader2.constants[2]][];
                int row = MapDataLoader2.constants[0];
                while (isLessThan(row, MapDataLoader2.constants[2])) {
                    // A negative rowLength makes the allocation throw NegativeArraySizeException,
                    // which the outer catch absorbs, ending the load.
                    final int rowLength = r.getInput().readByte();
                    grid[row] = new int[rowLength];
                    int column = MapDataLoader2.constants[0];
                    while (isLessThan(column, rowLength)) {
                        // Each value is a signed short widened to int.
                        grid[row][column] = r.getInput().readShort();
                        ++column;
                        "".length();
                        if (((0x9E ^ 0xAC) & ~(0x2E ^ 0x1C)) != 0x0) {
                            return;
                        }
                    }
                    ++row;
                    "".length();
                    if ("  ".length() < -" ".length()) {
                        return;
                    }
                }
                // A grid is stored only once all six of its rows have been read.
                MapDataLoader2.tileGridsById.put(String.valueOf(gridKey), grid);
                "".length();
                ++gridIndex;
                "".length();
                if (null != null) {
                    return;
                }
            }
        }
        catch (Exception ex) {
            // Catching Exception covers both end-of-stream and unchecked errors, and returning
            // gives callers no sign of whether the load was partial or complete.
            return;
        }
        "".length();
        if ("   ".length() <= " ".length()) {
            return;
        }
    }
}
