/*
 * Builds at class load a table of integer rows and reads a set of size values and one code array
 * from RemoteConfig. The static initializer first fills the private constants array. It then uses
 * those entries in several roles: as positions in RemoteConfig.ids and RemoteConfig.matrices, and
 * as row indices, slot indices and stored values of transitionTable. Each row built has
 * constants[10] entries, and the same four slot positions are written in each. The size fields
 * stay writable after load, while transitionTable and codeTable are final references whose
 * contents can still be changed.
 */
package unnamed;

public final class StateTables {
    /**
     * Like the other tableSize fields, set once from RemoteConfig.ids during class load; being
     * public and non-final, any other code can overwrite it afterwards.
     */
    public static int tableSizeA;

    public static int tableSizeB;

    /**
     * Holds nothing until initConstants runs, so every read of an entry in the static block
     * depends on that call coming first.
     */
    private static int[] constants;

    public static int tableSizeC;

    public static int tableSizeD;

    public static int tableSizeE;

    public static int tableSizeF;

    /**
     * Outer length is constants[8]. Any row index not assigned in the static block stays null, and
     * reading a slot through it throws NullPointerException.
     */
    public static final int[][] transitionTable;

    public static int tableSizeG;

    /**
     * Holds the same array object taken from RemoteConfig.matrices, not a copy, so writes through
     * either reference are seen through both.
     */
    public static final int[] codeTable;

    public static int tableSizeH;
    
    static {
        // Must come first, since every later line in this block indexes constants.
        StateTables.initConstants();
        // Each size is a lookup in RemoteConfig.ids at a position taken from constants.
        // RemoteConfig.ids must already be filled and long enough, or the lookup throws and class
        // initialization fails with ExceptionInInitializerError.
        StateTables.tableSizeF = RemoteConfig.ids[StateTables.constants[0]];
        StateTables.tableSizeH = RemoteConfig.ids[StateTables.constants[1]];
        StateTables.tableSizeA = RemoteConfig.ids[StateTables.constants[2]];
        StateTables.tableSizeC = RemoteConfig.ids[StateTables.constants[3]];
        StateTables.tableSizeD = RemoteConfig.ids[StateTables.constants[4]];
        StateTables.tableSizeB = RemoteConfig.ids[StateTables.constants[5]];
        StateTables.tableSizeE = RemoteConfig.ids[StateTables.constants[6]];
        StateTables.tableSizeG = RemoteConfig.ids[StateTables.constants[7]];
        // Only the outer array is created here; each row is allocated separately below and placed
        // by index.
        final int[][] rows = new int[StateTables.constants[8]][];
        // This row, like the one at index constants[1], is never written after allocation, so all
        // its entries stay at the int default of 0.
        rows[StateTables.constants[9]] = new int[StateTables.constants[10]];
        // Rows such as this one store a single value, here constants[11], in all four written
        // slots, constants[9], [11], [1] and [12]; if constants[10] exceeds four, the remaining
        // slots stay 0.
        final int index1 = StateTables.constants[11];
        final int[] row1 = new int[StateTables.constants[10]];
        row1[StateTables.constants[9]] = StateTables.constants[11];
        row1[StateTables.constants[11]] = StateTables.constants[11];
        row1[StateTables.constants[1]] = StateTables.constants[11];
        row1[StateTables.constants[12]] = StateTables.constants[11];
        rows[index1] = row1;
        rows[StateTables.constants[1]] = new int[StateTables.constants[10]];
        final int index3 = StateTables.constants[12];
        final int[] row3 = new int[StateTables.constants[10]];
        row3[StateTables.constants[9]] = StateTables.constants[1];
        row3[StateTables.constants[11]] = StateTables.constants[1];
        row3[StateTables.constants[1]] = StateTables.constants[1];
        row3[StateTables.constants[12]] = StateTables.constants[1];
        rows[index3] = row3;
        // The row length constants[10] is also used as a row index here, so the outer length
        // constants[8] must be greater than constants[10] or this store throws
        // ArrayIndexOutOfBoundsException.
        final int index4 = StateTables.constants[10];
        final int[] row4 = new int[StateTables.constants[10]];
        row4[StateTables.constants[9]] = StateTables.constants[12];
        row4[StateTables.constants[11]] = StateTables.constants[12];
        row4[StateTables.constants[1]] = StateTables.constants[12];
        row4[StateTables.constants[12]] = StateTables.constants[12];
        rows[index4] = row4;
        final int index5 = StateTables.constants[2];
        final int[] row5 = new int[StateTables.constants[10]];
        // Unlike the uniform rows, this one mixes two values across its slots; constants[13], used
        // in many rows below, is the negated length of a one-character string, so -1.
        row5[StateTables.constants[9]] = StateTables.constants[10];
        row5[StateTables.constants[11]] = StateTables.constants[13];
        row5[StateTables.constants[1]] = StateTables.constants[13];
        row5[StateTables.constants[12]] = StateTables.constants[10];
        rows[index5] = row5;
        final int index6 = StateTables.constants[14];
        final int[] row6 = new int[StateTables.constants[10]];
        row6[StateTables.constants[9]] = StateTables.constants[2];
        row6[StateTables.constants[11]] = StateTables.constants[2];
        row6[StateTables.constants[1]] = StateTables.constants[2];
        row6[StateTables.constants[12]] = StateTables.constants[13];
        rows[index6] = row6;
        final int index7 = StateTables.constants[15];
        final int[] row7 = new int[StateTables.constants[10]];
        row7[StateTables.constants[9]] = StateTables.constants[14];
        row7[StateTables.constants[11]] = StateTables.constants[14];
        row7[StateTables.constants[1]] = StateTables.constants[14];
        row7[StateTables.constants[12]] = StateTables.constants[2];
        rows[index7] = row7;
        final int index8 = StateTables.constants[16];
        final int[] row8 = new int[StateTables.constants[10]];
        row8[StateTables.constants[9]] = StateTables.constants[15];
        row8[StateTables.constants[11]] = StateTables.constants[15];
        row8[StateTables.constants[1]] = StateTables.constants[13];
        row8[StateTables.constants[12]] = StateTables.constants[13];
        rows[index8] = row8;
        final int index9 = StateTables.constants[17];
        final int[] row9 = new int[StateTables.constants[10]];
        row9[StateTables.constants[9]] = StateTables.constants[16];
        row9[StateTables.constants[11]] = StateTables.constants[16];
        row9[StateTables.constants[1]] = StateTables.constants[16];
        row9[StateTables.constants[12]] = StateTables.constants[15];
        rows[index9] = row9;
        final int index10 = StateTables.constants[18];
        final int[] row10 = new int[StateTables.constants[10]];
        row10[StateTables.constants[9]] = StateTables.constants[17];
        row10[StateTables.constants[11]] = StateTables.constants[13];
        row10[StateTables.constants[1]] = StateTables.constants[13];
        row10[StateTables.constants[12]] = StateTables.constants[16];
        rows[index10] = row10;
        final int index11 = StateTables.constants[19];
        final int[] row11 = new int[StateTables.constants[10]];
        row11[StateTables.constants[9]] = StateTables.constants[18];
        row11[StateTables.constants[11]] = StateTables.constants[13];
        row11[StateTables.constants[1]] = StateTables.constants[13];
        row11[StateTables.constants[12]] = StateTables.constants[17];
        rows[index11] = row11;
        final int index12 = StateTables.constants[20];
        final int[] row12 = new int[StateTables.constants[10]];
        row12[StateTables.constants[9]] = StateTables.constants[19];
        row12[StateTables.constants[11]] = StateTables.constants[13];
        row12[StateTables.constants[1]] = StateTables.constants[13];
        row12[StateTables.constants[12]] = StateTables.constants[13];
        rows[index12] = row12;
        final int index13 = StateTables.constants[21];
        final int[] row13 = new int[StateTables.constants[10]];
        row13[StateTables.constants[9]] = StateTables.constants[21];
        row13[StateTables.constants[11]] = StateTables.constants[21];
        row13[StateTables.constants[1]] = StateTables.constants[13];
        row13[StateTables.constants[12]] = StateTables.constants[13];
        rows[index13] = row13;
        // constants[7] is also the position used for tableSizeG in RemoteConfig.ids; the same
        // entry serves as row index and stored value here. If two index entries held the same
        // value, the later assignment would replace the earlier row.
        final int index14 = StateTables.constants[7];
        final int[] row14 = new int[StateTables.constants[10]];
        row14[StateTables.constants[9]] = StateTables.constants[7];
        row14[StateTables.constants[11]] = StateTables.constants[7];
        row14[StateTables.constants[1]] = StateTables.constants[7];
        row14[StateTables.constants[12]] = StateTables.constants[13];
        rows[index14] = row14;
        final int index15 = StateTables.constants[22];
        final int[] row15 = new int[StateTables.constants[10]];
        row15[StateTables.constants[9]] = StateTables.constants[22];
        row15[StateTables.constants[11]] = StateTables.constants[22];
        row15[StateTables.constants[1]] = StateTables.constants[13];
        row15[StateTables.constants[12]] = StateTables.constants[13];
        rows[index15] = row15;
        final int index16 = StateTables.constants[23];
        final int[] row16 = new int[StateTables.constants[10]];
        row16[StateTables.constants[9]] = StateTables.constants[23];
        row16[StateTables.constants[11]] = StateTables.constants[23];
        row16[StateTables.constants[1]] = StateTables.constants[23];
        row16[StateTables.constants[12]] = StateTables.constants[13];
        rows[index16] = row16;
        // Assigned once, after all rows are in place.
        transitionTable = rows;
        // The position in RemoteConfig.matrices comes from the last constants entry, so
        // RemoteConfig.matrices must have more than constants[24] elements.
        codeTable = RemoteConfig.matrices[StateTables.constants[24]];
    }
    
    // Index and value constants used by the static initializer
    private static void initConstants() {
        (StateTables.constants = new int[25])[0] = (0x35 ^ 0x73);
        // Entries 1, 11 and 12 are lengths of strings of two, one and three spaces, so 2, 1 and 3;
        // the static block relies on them as the four slot indices together with entry 9.
        StateTables.constants[1] = "  ".length();
        StateTables.constants[2] = (0x60 ^ 0x65);
        StateTables.constants[3] = (0x70 ^ 0x3D);
        StateTables.constants[4] = (0x13 ^ 0x5D);
        StateTables.constants[5] = (0x91 ^ 0xBA);
        StateTables.constants[6] = (0x33 ^ 0x29);
        StateTables.constants[7] = (0x57 ^ 0x59);
        StateTables.constants[8] = (0xC4 ^ 0xD5);
        // Entry 9 is a bitwise AND of two XOR results, one of which includes -1 from the negated
        // string length.
        StateTables.constants[9] = ((0x3C ^ 0x21) & (0x18 ^ 0x05 ^ -" ".length()));
        StateTables.constants[10] = (0x61 ^ 0x65);
        StateTables.constants[11] = " ".length();
        StateTables.constants[12] = "   ".length();
        StateTables.constants[13] = -" ".length();
        StateTables.constants[14] = (0x52 ^ 0x54);
        StateTables.constants[15] = (0xB8 ^ 0xBF);
        StateTables.constants[16] = (0x4E ^ 0x46);
        StateTables.constants[17] = (0x93 ^ 0x9A);
        StateTables.constants[18] = (0x7C ^ 0x76);
        StateTables.constants[19] = (0x2E ^ 0x25);
        StateTables.constants[20] = (0xD1 ^ 0xDD);
        StateTables.constants[21] = (0x38 ^ 0x35);
        StateTables.constants[22] = (0x6A ^ 0x65);
        StateTables.constants[23] = (0x87 ^ 0x97);
        // This fills the last slot of the 25-element array; adding a further constant requires
        // enlarging the allocation at the top of this method.
        StateTables.constants[24] = (0xC9 ^ 0xE6);
    }
}
