/*
 * Builds, once at class initialization, a set of static lookup values and a jagged int table whose
 * every index, length and cell value is read from the private constantPool array. The static block
 * first fills that array, then reads eight entries of RemoteConfig.ids into lookupValue0 through
 * lookupValue7, allocates transitionTable and stores its rows one by one, and finally points
 * lookupArray24 at one of the RemoteConfig.matrices arrays. Every step depends on constantPool
 * being filled first, and the table must be allocated before any row is stored in it.
 */
package unnamed;

public final class Colors
{
    /**
     * Holds the indexes and values used by the static block. It is filled by initConstantPool and
     * stays allocated afterwards, since nothing clears it.
     */
    private static int[] constantPool;

    public static final int[] lookupArray24;

    /**
     * Read in order from RemoteConfig.ids at the positions given by pool entries 0 through 7.
     * These fields are public and not final, so code outside this class can replace them after
     * initialization.
     */
    public static int lookupValue0;
    public static int lookupValue1;
    public static int lookupValue2;
    public static int lookupValue3;
    public static int lookupValue4;
    public static int lookupValue5;
    public static int lookupValue6;
    public static int lookupValue7;

    /**
     * The outer length is pool entry 8 and each row built below has pool-entry-10 columns. Any
     * outer slot that no step assigns stays null.
     */
    public static final int[][] transitionTable;

    static {
        // Must run first, because constantPool is null until this call and the first read below
        // would throw NullPointerException.
        initConstantPool();

        // Reading RemoteConfig.ids also initializes Tables. Any entry of constantPool used as an index
        // here or below must be in range for its array. Otherwise Colors fails to initialize with
        // ExceptionInInitializerError, and every later use of Colors throws NoClassDefFoundError.
        lookupValue0 = RemoteConfig.ids[Colors.constantPool[0]];
        lookupValue1 = RemoteConfig.ids[Colors.constantPool[1]];
        lookupValue2 = RemoteConfig.ids[Colors.constantPool[2]];
        lookupValue3 = RemoteConfig.ids[Colors.constantPool[3]];
        lookupValue4 = RemoteConfig.ids[Colors.constantPool[4]];
        lookupValue5 = RemoteConfig.ids[Colors.constantPool[5]];
        lookupValue6 = RemoteConfig.ids[Colors.constantPool[6]];
        lookupValue7 = RemoteConfig.ids[Colors.constantPool[7]];
        // The outer length must exceed every pool entry used below as a row index, or that store
        // throws ArrayIndexOutOfBoundsException.
        transitionTable = new int[Colors.constantPool[8]][];


        // Initialize transition table
        transitionTable[Colors.constantPool[9]] = new int[Colors.constantPool[10]];
        // Each block below follows the same pattern: build a row, write only the columns named by
        // pool entries 9, 11, 1 and 12, then store the row under its own pool entry. Columns that
        // are not written stay 0. Every cell of row1 holds pool entry 11, the entry it is stored
        // under.
        int rowIndex1 = Colors.constantPool[11];
        final int[] row1 = new int[Colors.constantPool[10]];
        row1[Colors.constantPool[9]] = Colors.constantPool[11];
        row1[Colors.constantPool[11]] = Colors.constantPool[11];
        row1[Colors.constantPool[1]] = Colors.constantPool[11];
        row1[Colors.constantPool[12]] = Colors.constantPool[11];
        transitionTable[rowIndex1] = row1;

        transitionTable[Colors.constantPool[1]] = new int[Colors.constantPool[10]];
        // Row2 is stored under pool entry 12, and its cells hold pool entry 1, the index of the
        // zero-filled slot allocated just above.
        int rowIndex2 = Colors.constantPool[12];
        final int[] row2 = new int[Colors.constantPool[10]];
        row2[Colors.constantPool[9]] = Colors.constantPool[1];
        row2[Colors.constantPool[11]] = Colors.constantPool[1];
        row2[Colors.constantPool[1]] = Colors.constantPool[1];
        row2[Colors.constantPool[12]] = Colors.constantPool[1];
        transitionTable[rowIndex2] = row2;

        // Pool entry 10 serves both as the row length and as this row's index, so the outer length
        // must be larger than the row length. The cells hold pool entry 12, the index that row2 is
        // stored under.
        int rowIndex3 = Colors.constantPool[10];
        final int[] row3 = new int[Colors.constantPool[10]];
        row3[Colors.constantPool[9]] = Colors.constantPool[12];
        row3[Colors.constantPool[11]] = Colors.constantPool[12];
        row3[Colors.constantPool[1]] = Colors.constantPool[12];
        row3[Colors.constantPool[12]] = Colors.constantPool[12];
        transitionTable[rowIndex3] = row3;

        // From here on, cells hold either pool entry 13 (-1) or the index entry of a row stored
        // earlier. For example, row4 holds row3's entry 10, and row5 holds row4's entry 2.
        int rowIndex4 = Colors.constantPool[2];
        final int[] row4 = new int[Colors.constantPool[10]];
        row4[Colors.constantPool[9]] = Colors.constantPool[10];
        row4[Colors.constantPool[11]] = Colors.constantPool[13];
        row4[Colors.constantPool[1]] = Colors.constantPool[13];
        row4[Colors.constantPool[12]] = Colors.constantPool[10];
        transitionTable[rowIndex4] = row4;

        int rowIndex5 = Colors.constantPool[14];
        final int[] row5 = new int[Colors.constantPool[10]];
        row5[Colors.constantPool[9]] = Colors.constantPool[2];
        row5[Colors.constantPool[11]] = Colors.constantPool[2];
        row5[Colors.constantPool[1]] = Colors.constantPool[2];
        row5[Colors.constantPool[12]] = Colors.constantPool[13];
        transitionTable[rowIndex5] = row5;

        // Row6 mixes two earlier rows: row5's entry 14 in three columns and row4's entry 2 in the
        // column of pool entry 12. Rows 7 through 10 likewise mix the indexes of the two rows
        // stored just before them with -1.
        int rowIndex6 = Colors.constantPool[15];
        final int[] row6 = new int[Colors.constantPool[10]];
        row6[Colors.constantPool[9]] = Colors.constantPool[14];
        row6[Colors.constantPool[11]] = Colors.constantPool[14];
        row6[Colors.constantPool[1]] = Colors.constantPool[14];
        row6[Colors.constantPool[12]] = Colors.constantPool[2];
        transitionTable[rowIndex6] = row6;

        int rowIndex7 = Colors.constantPool[16];
        final int[] row7 = new int[Colors.constantPool[10]];
        row7[Colors.constantPool[9]] = Colors.constantPool[15];
        row7[Colors.constantPool[11]] = Colors.constantPool[15];
        row7[Colors.constantPool[1]] = Colors.constantPool[13];
        row7[Colors.constantPool[12]] = Colors.constantPool[13];
        transitionTable[rowIndex7] = row7;

        int rowIndex8 = Colors.constantPool[17];
        final int[] row8 = new int[Colors.constantPool[10]];
        row8[Colors.constantPool[9]] = Colors.constantPool[16];
        row8[Colors.constantPool[11]] = Colors.constantPool[16];
        row8[Colors.constantPool[1]] = Colors.constantPool[16];
        row8[Colors.constantPool[12]] = Colors.constantPool[15];
        transitionTable[rowIndex8] = row8;

        int rowIndex9 = Colors.constantPool[18];
        final int[] row9 = new int[Colors.constantPool[10]];
        row9[Colors.constantPool[9]] = Colors.constantPool[17];
        row9[Colors.constantPool[11]] = Colors.constantPool[13];
        row9[Colors.constantPool[1]] = Colors.constantPool[13];
        row9[Colors.constantPool[12]] = Colors.constantPool[16];
        transitionTable[rowIndex9] = row9;

        int rowIndex10 = Colors.constantPool[19];
        final int[] row10 = new int[Colors.constantPool[10]];
        row10[Colors.constantPool[9]] = Colors.constantPool[18];
        row10[Colors.constantPool[11]] = Colors.constantPool[13];
        row10[Colors.constantPool[1]] = Colors.constantPool[13];
        row10[Colors.constantPool[12]] = Colors.constantPool[17];
        transitionTable[rowIndex10] = row10;

        // Row11 holds row10's entry 19 in one column and -1 in the other three.
        int rowIndex11 = Colors.constantPool[20];
        final int[] row11 = new int[Colors.constantPool[10]];
        row11[Colors.constantPool[9]] = Colors.constantPool[19];
        row11[Colors.constantPool[11]] = Colors.constantPool[13];
        row11[Colors.constantPool[1]] = Colors.constantPool[13];
        row11[Colors.constantPool[12]] = Colors.constantPool[13];
        transitionTable[rowIndex11] = row11;

        // Rows 12 through 15 hold only their own index entry or -1, never another row's index.
        int rowIndex12 = Colors.constantPool[21];
        final int[] row12 = new int[Colors.constantPool[10]];
        row12[Colors.constantPool[9]] = Colors.constantPool[21];
        row12[Colors.constantPool[11]] = Colors.constantPool[21];
        row12[Colors.constantPool[1]] = Colors.constantPool[13];
        row12[Colors.constantPool[12]] = Colors.constantPool[13];
        transitionTable[rowIndex12] = row12;

        // Pool entry 7 is used twice: as the ids index for lookupValue7 above and as this row's
        // index here.
        int rowIndex13 = Colors.constantPool[7];
        final int[] row13 = new int[Colors.constantPool[10]];
        row13[Colors.constantPool[9]] = Colors.constantPool[7];
        row13[Colors.constantPool[11]] = Colors.constantPool[7];
        row13[Colors.constantPool[1]] = Colors.constantPool[7];
        row13[Colors.constantPool[12]] = Colors.constantPool[13];
        transitionTable[rowIndex13] = row13;

        int rowIndex14 = Colors.constantPool[22];
        final int[] row14 = new int[Colors.constantPool[10]];
        row14[Colors.constantPool[9]] = Colors.constantPool[22];
        row14[Colors.constantPool[11]] = Colors.constantPool[22];
        row14[Colors.constantPool[1]] = Colors.constantPool[13];
        row14[Colors.constantPool[12]] = Colors.constantPool[13];
        transitionTable[rowIndex14] = row14;

        int rowIndex15 = Colors.constantPool[23];
        final int[] row15 = new int[Colors.constantPool[10]];
        row15[Colors.constantPool[9]] = Colors.constantPool[23];
        row15[Colors.constantPool[11]] = Colors.constantPool[23];
        row15[Colors.constantPool[1]] = Colors.constantPool[23];
        row15[Colors.constantPool[12]] = Colors.constantPool[13];
        transitionTable[rowIndex15] = row15;
        // This stores a reference to the array inside RemoteConfig.matrices, not a copy. A write through
        // either name is seen through the other.
        lookupArray24 = RemoteConfig.matrices[Colors.constantPool[24]];


    }

    // Fills the index constants used by the static initializer
    private static void initConstantPool()
    {
        // Allocates 25 slots, matching indexes 0 through 24 read by the static block. Each entry
        // is computed from fixed literals and string lengths, so the values are the same on every
        // run.
        Colors.constantPool = new int[25];
        Colors.constantPool[0] = 78 ^ 8;
        // Entries 1, 11 and 12 are lengths of space-only strings. Entry 13 is the negated length
        // of a one-character string, which is -1.
        Colors.constantPool[1] = "  ".length();
        // Java's ^ binds looser than + and -, so in this entry and entries 10, 16 and 17 the sum
        // on each side is computed before the XOR.
        Colors.constantPool[2] = 171 + 59 - 64 + 9 ^ 143 + 15 - 136 + 148;
        Colors.constantPool[3] = 19 ^ 94;
        Colors.constantPool[4] = 3 ^ 15 ^ (132 ^ 198);
        Colors.constantPool[5] = 124 ^ 87;
        Colors.constantPool[6] = 122 ^ 38 ^ (36 ^ 98);
        Colors.constantPool[7] = 13 ^ 3;
        Colors.constantPool[8] = 150 ^ 135;
        // Each parenthesized operand of & is fully evaluated first, and the right one ends by XOR
        // with -1. That flips all of its bits before the mask is applied.
        Colors.constantPool[9] = (79 ^ 106 ^ (1 ^ 63)) & (194 ^ 160 ^ (235 ^ 146) ^ -" ".length());
        Colors.constantPool[10] = 27 + 78 - 88 + 126 ^ 9 + 55 - -45 + 30;
        Colors.constantPool[11] = " ".length();
        Colors.constantPool[12] = "   ".length();
        Colors.constantPool[13] = -" ".length();
        Colors.constantPool[14] = 14 ^ 8;
        Colors.constantPool[15] = 186 ^ 138 ^ (40 ^ 31);
        Colors.constantPool[16] = 117 + 46 - 111 + 98 ^ 20 + 75 - -27 + 36;
        Colors.constantPool[17] = 9 + 14 - -67 + 44 ^ 114 + 48 - 50 + 31;
        Colors.constantPool[18] = 186 ^ 142 ^ (164 ^ 154);
        Colors.constantPool[19] = 62 ^ 48 ^ (19 ^ 22);
        Colors.constantPool[20] = 155 ^ 151;
        Colors.constantPool[21] = 87 ^ 90;
        Colors.constantPool[22] = 212 ^ 165 ^ (199 ^ 185);
        Colors.constantPool[23] = 38 ^ 65 ^ (60 ^ 75);
        Colors.constantPool[24] = 176 ^ 159;
    }
}
