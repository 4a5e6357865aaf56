/*
 * Builds, once at class load, eight integer ids and a jagged table of links between rows. The
 * static initializer first fills the private index array, then reads eight ids out of
 * RemoteConfig.ids and builds the table from positions in that array. Every value therefore
 * depends on both RemoteConfig arrays being populated before this class loads. Each table entry
 * holds either another row's index or -1, and lookupRow is taken straight from
 * RemoteConfig.matrices.
 */
package unnamed;

public final class CipherTables {
    /**
     * Eight ids copied from RemoteConfig.ids by the static initializer; they are public and
     * non-final, so any code can overwrite them after loading.
     */
    public static int idAt43;
    public static int idAt78;
    public static int idAt70;
    public static int idAt5;
    public static int idAt77;
    public static int idAt14;
    public static int idAt26;
    public static int idAt2;
    public static final int[] lookupRow;
    /**
     * The array reference is final but its rows and their entries are not, so callers can still
     * change them.
     */
    public static final int[][] transitionTable;
    /**
     * Holds the 25 indices and values the initializer reads; it is null until initCipherIds runs.
     */
    private static int[] certIndices;

    static {
        // Must run first: every later statement indexes certIndices, which would otherwise be null
        // and fail class initialization with an ExceptionInInitializerError.
        CipherTables.initCipherIds();
        // If RemoteConfig.ids is missing or too short, the exception thrown here fails loading of
        // the whole class.
        idAt70 = RemoteConfig.ids[certIndices[0]];
        idAt2 = RemoteConfig.ids[certIndices[1]];
        idAt5 = RemoteConfig.ids[certIndices[2]];
        idAt77 = RemoteConfig.ids[certIndices[3]];
        idAt78 = RemoteConfig.ids[certIndices[4]];
        idAt43 = RemoteConfig.ids[certIndices[5]];
        idAt26 = RemoteConfig.ids[certIndices[6]];
        idAt14 = RemoteConfig.ids[certIndices[7]];
        // 17 rows of 4 entries; rows 0 and 2 stay all zero, -1 marks an empty entry
        final int[][] table = new int[certIndices[8]][];
        // Each row needs its own assignment, since any row left unassigned would stay null. The
        // rows at certIndices[9] and at index 2 are fresh zero-filled arrays.
        table[certIndices[9]] = new int[certIndices[10]];
        final int row1Index = certIndices[11];
        final int[] row1 = new int[certIndices[10]];
        // Columns are certIndices[9], 1, 2 and 3; this row at index 1 points every column back to
        // itself.
        row1[certIndices[9]] = certIndices[11];
        row1[certIndices[11]] = certIndices[11];
        row1[certIndices[1]] = certIndices[11];
        row1[certIndices[12]] = certIndices[11];
        table[row1Index] = row1;
        table[certIndices[1]] = new int[certIndices[10]];
        final int row3Index = certIndices[12];
        final int[] row3 = new int[certIndices[10]];
        // The row at index 3 sends every column to row 2, whose entries are all zero.
        row3[certIndices[9]] = certIndices[1];
        row3[certIndices[11]] = certIndices[1];
        row3[certIndices[1]] = certIndices[1];
        row3[certIndices[12]] = certIndices[1];
        table[row3Index] = row3;
        final int row4Index = certIndices[10];
        final int[] row4 = new int[certIndices[10]];
        // The row at certIndices[10] sends every column to row 3, so the rows form a chain in
        // which a lookup in a later row yields an earlier row's index.
        row4[certIndices[9]] = certIndices[12];
        row4[certIndices[11]] = certIndices[12];
        row4[certIndices[1]] = certIndices[12];
        row4[certIndices[12]] = certIndices[12];
        table[row4Index] = row4;
        final int row5Index = certIndices[2];
        final int[] row5 = new int[certIndices[10]];
        row5[certIndices[9]] = certIndices[10];
        // certIndices[13] is -1, marking columns with no target; here columns 1 and 2 are empty
        // while the other two lead to row certIndices[10].
        row5[certIndices[11]] = certIndices[13];
        row5[certIndices[1]] = certIndices[13];
        row5[certIndices[12]] = certIndices[10];
        table[row5Index] = row5;
        final int row6Index = certIndices[14];
        final int[] row6 = new int[certIndices[10]];
        // From here each row points mainly to the row built just before it; this row sends three
        // columns to row certIndices[2] and its last column to -1.
        row6[certIndices[9]] = certIndices[2];
        row6[certIndices[11]] = certIndices[2];
        row6[certIndices[1]] = certIndices[2];
        row6[certIndices[12]] = certIndices[13];
        table[row6Index] = row6;
        final int row7Index = certIndices[15];
        final int[] row7 = new int[certIndices[10]];
        // Example: this row at certIndices[15] maps columns certIndices[9], 1 and 2 to row
        // certIndices[14] and column 3 to row certIndices[2], two steps back in the chain.
        row7[certIndices[9]] = certIndices[14];
        row7[certIndices[11]] = certIndices[14];
        row7[certIndices[1]] = certIndices[14];
        row7[certIndices[12]] = certIndices[2];
        table[row7Index] = row7;
        final int row8Index = certIndices[16];
        final int[] row8 = new int[certIndices[10]];
        row8[certIndices[9]] = certIndices[15];
        row8[certIndices[11]] = certIndices[15];
        row8[certIndices[1]] = certIndices[13];
        row8[certIndices[12]] = certIndices[13];
        table[row8Index] = row8;
        final int row9Index = certIndices[17];
        final int[] row9 = new int[certIndices[10]];
        row9[certIndices[9]] = certIndices[16];
        row9[certIndices[11]] = certIndices[16];
        row9[certIndices[1]] = certIndices[16];
        row9[certIndices[12]] = certIndices[15];
        table[row9Index] = row9;
        final int row10Index = certIndices[18];
        final int[] row10 = new int[certIndices[10]];
        row10[certIndices[9]] = certIndices[17];
        row10[certIndices[11]] = certIndices[13];
        row10[certIndices[1]] = certIndices[13];
        row10[certIndices[12]] = certIndices[16];
        table[row10Index] = row10;
        final int row11Index = certIndices[19];
        final int[] row11 = new int[certIndices[10]];
        row11[certIndices[9]] = certIndices[18];
        row11[certIndices[11]] = certIndices[13];
        row11[certIndices[1]] = certIndices[13];
        row11[certIndices[12]] = certIndices[17];
        table[row11Index] = row11;
        final int row12Index = certIndices[20];
        final int[] row12 = new int[certIndices[10]];
        row12[certIndices[9]] = certIndices[19];
        row12[certIndices[11]] = certIndices[13];
        row12[certIndices[1]] = certIndices[13];
        row12[certIndices[12]] = certIndices[13];
        table[row12Index] = row12;
        final int row13Index = certIndices[21];
        final int[] row13 = new int[certIndices[10]];
        // Rows from here on point their non-empty columns at their own index, so following them
        // stays on the same row.
        row13[certIndices[9]] = certIndices[21];
        row13[certIndices[11]] = certIndices[21];
        row13[certIndices[1]] = certIndices[13];
        row13[certIndices[12]] = certIndices[13];
        table[row13Index] = row13;
        final int row14Index = certIndices[7];
        final int[] row14 = new int[certIndices[10]];
        row14[certIndices[9]] = certIndices[7];
        row14[certIndices[11]] = certIndices[7];
        row14[certIndices[1]] = certIndices[7];
        row14[certIndices[12]] = certIndices[13];
        table[row14Index] = row14;
        final int row15Index = certIndices[22];
        final int[] row15 = new int[certIndices[10]];
        row15[certIndices[9]] = certIndices[22];
        row15[certIndices[11]] = certIndices[22];
        row15[certIndices[1]] = certIndices[13];
        row15[certIndices[12]] = certIndices[13];
        table[row15Index] = row15;
        final int row16Index = certIndices[23];
        final int[] row16 = new int[certIndices[10]];
        row16[certIndices[9]] = certIndices[23];
        row16[certIndices[11]] = certIndices[23];
        row16[certIndices[1]] = certIndices[23];
        row16[certIndices[12]] = certIndices[13];
        table[row16Index] = row16;
        // Assigned only after every row is filled; being final, the field can be set just this
        // once.
        transitionTable = table;
        // lookupRow holds the same array object as this RemoteConfig.matrices entry, not a copy,
        // so changes made through either reference show in the other.
        lookupRow = RemoteConfig.matrices[certIndices[24]];
    }

    // Fills the index constants used by the static initializer.
    private static void initCipherIds() {
        // Sized 25 to match the highest index read, certIndices[24]; every slot from 0 to 24 is
        // assigned below.
        certIndices = new int[25];
        CipherTables.certIndices[0] = 65 + 206 - 254 + 226 ^ 86 + 84 - 141 + 152;
        // The string-length entries give plain values: 2 here, 1 at [11], 3 at [12] and -1 at
        // [13]. These serve as the table's column numbers and its empty marker.
        CipherTables.certIndices[1] = "  ".length();
        CipherTables.certIndices[2] = 33 + 132 - 39 + 55 ^ 57 + 95 - 33 + 57;
        CipherTables.certIndices[3] = 0xe7 ^ 0xa7 ^ (0x80 ^ 0x8d);
        CipherTables.certIndices[4] = 235 + 87 - 221 + 145 ^ 176 + 44 - 172 + 136;
        CipherTables.certIndices[5] = 155 + 76 - 118 + 122 ^ 44 + 132 - 66 + 82;
        CipherTables.certIndices[6] = 0x4a ^ 0xe ^ (0xd1 ^ 0x8f);
        CipherTables.certIndices[7] = 87 + 101 - 119 + 80 ^ 73 + 146 - 169 + 105;
        CipherTables.certIndices[8] = 0xf2 ^ 0x90 ^ (0xf5 ^ 0x86);
        // Combines two computed values with a bitwise AND; the result serves as the first column
        // index and as the row index of one all-zero row.
        CipherTables.certIndices[9] = (0xd3 ^ 0xa2 ^ (0x4f ^ 0x2c)) & (0xee ^ 0x9f ^ (0x23 ^ 0x40) ^ -" ".length());
        CipherTables.certIndices[10] = 0x6e ^ 0x50 ^ (0x16 ^ 0x2c);
        CipherTables.certIndices[11] = " ".length();
        CipherTables.certIndices[12] = "   ".length();
        CipherTables.certIndices[13] = -" ".length();
        CipherTables.certIndices[14] = 0x8d ^ 0xa7 ^ (0x1f ^ 0x33);
        CipherTables.certIndices[15] = 0x5b ^ 6 ^ (0xeb ^ 0xb1);
        CipherTables.certIndices[16] = 0xc ^ 4;
        CipherTables.certIndices[17] = 0x62 ^ 0x22 ^ (0x69 ^ 0x20);
        CipherTables.certIndices[18] = 2 ^ 8;
        CipherTables.certIndices[19] = 0x3c ^ 0x2c ^ (0x31 ^ 0x2a);
        CipherTables.certIndices[20] = 88 + 149 - 116 + 79 ^ 99 + 108 - 33 + 22;
        CipherTables.certIndices[21] = 53 + 145 - 114 + 75 ^ 82 + 103 - 41 + 2;
        CipherTables.certIndices[22] = 0x65 ^ 0x6a;
        CipherTables.certIndices[23] = 0x1d ^ 2 ^ (4 ^ 0xb);
        CipherTables.certIndices[24] = 0x74 ^ 0x5b;
    }
}
