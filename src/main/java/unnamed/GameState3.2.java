/*
 * Builds a block of static settings and a three-level integer table when the class is first
 * loaded, and declares per-instance fields that start at Java defaults. Every size, index and
 * stored value in the static initializer is read indirectly, from the private numbers array or the
 * shared Constants arrays. The shape and contents of everything here therefore depend on what
 * those arrays hold at load time. The steps run in a fixed order: numbers is filled, then the
 * index fields, then PATTERNS, then the remaining statics, and Bootstrap.init() runs last.
 */
package unnamed;

/**
 * Extends Base, so instances carry whatever state Base adds beside the fields declared here. The
 * static fields belong to the class alone and are shared by every instance and caller, so a write
 * to any public static is seen program-wide.
 */
public class GameState3 extends Base {
    /**
     * Starts from the Constants.ints entry chosen by numbers[45]. It is public and not final, so
     * other code may reassign it after loading.
     */
    public static int threshold;
    public static boolean verbose;
    public static boolean muted;
    /**
     * typeCode, timestamp, active, slots, index, parts and link are per-object and never assigned
     * in this class. A new instance holds 0, false or null in each until other code sets them, so
     * readers of slots, parts or link must allow for null.
     */
    public short typeCode;
    /**
     * Private and assigned only at load. It holds four Mode constants at positions numbers[0],
     * numbers[9], numbers[12] and numbers[17]. Every group in PATTERNS uses the same four
     * positions for its rows.
     */
    private static Mode[] modes;
    public long timestamp;
    public static boolean enabled;
    public boolean active;
    public Slot[] slots;
    public int index;
    public static int capacity;
    public Part[] parts;
    /**
     * One Registry is created at load and shared by the whole class. No instance or static code
     * here replaces it afterward.
     */
    private static Registry registry;
    public Link link;
    public static int offset;
    /**
     * The final modifier fixes only the reference, which is set once near the end of the static
     * block. The group and row arrays reached through it are plain arrays, and any code can write
     * into them through this public field.
     */
    public static final int[][][] PATTERNS;
    public static boolean paused;
    public static boolean locked;
    public static int primaryIndex;
    public static int interval;
    public static int secondaryIndex;
    /**
     * Takes an element of Constants.byteArrays by reference. The array is not copied, so a write
     * into its bytes through either name is seen through the other.
     */
    public static byte[] buffer;
    public static boolean dirty;
    public static boolean ready;
    public static boolean loaded;
    private static boolean initialized;
    public static boolean hidden;
    public static boolean running;
    public static boolean debug;
    public static boolean visible;
    /**
     * Every index, length and stored value in the static block passes through this array.
     * initNumbers must therefore fill it before any read, or the first access throws
     * NullPointerException. Its length must be at least 290, because the highest position read is
     * 289. Either failure aborts class loading with ExceptionInInitializerError, and later uses of
     * the class then fail with NoClassDefFoundError.
     */
    private static int[] numbers;
    /**
     * A short, so the int it is loaded from is narrowed when assigned.
     */
    private static short code;
    public static int limit;

    static {
        // fills the number table that every index below is read from
        initNumbers();
        // primaryIndex and secondaryIndex read the very same Constants.ints entry, so both start
        // with the same value. They are separate int fields, so changing one later leaves the
        // other unchanged.
        primaryIndex = Constants.ints[GameState3.numbers[12]];
        secondaryIndex = Constants.ints[GameState3.numbers[12]];
        // Reads the Constants.ints entry chosen by numbers[17]. The same numbers entry also serves
        // below as the row length and as the last row index of every group.
        offset = Constants.ints[GameState3.numbers[17]];
        // pattern table: each entry holds four rows of three values
        int[][][] table = new int[GameState3.numbers[37]][][];
        // Each group is an array of numbers[4] row slots. Rows go in at positions numbers[0],
        // numbers[9], numbers[12] and numbers[17], so all four must be below numbers[4]. They must
        // also differ from one another, or one row would overwrite another and leave a slot null.
        int groupIndex0 = GameState3.numbers[0];
        int[][] group0 = new int[GameState3.numbers[4]][];
        int rowIndex0_0 = GameState3.numbers[0];
        // Every row is an int array of length numbers[17], written at positions numbers[0],
        // numbers[9] and numbers[12], so those three must be below numbers[17]. A position in the
        // row that none of the three writes cover keeps Java's default of 0.
        int[] row0_0 = new int[GameState3.numbers[17]];
        row0_0[GameState3.numbers[0]] = GameState3.numbers[0];
        row0_0[GameState3.numbers[9]] = GameState3.numbers[50];
        row0_0[GameState3.numbers[12]] = GameState3.numbers[271];
        // A row is stored into its group only after its own three writes, so a group never points
        // at a row whose values are still unset.
        group0[rowIndex0_0] = row0_0;
        int rowIndex0_1 = GameState3.numbers[9];
        int[] row0_1 = new int[GameState3.numbers[17]];
        row0_1[GameState3.numbers[0]] = GameState3.numbers[9];
        row0_1[GameState3.numbers[9]] = GameState3.numbers[110];
        row0_1[GameState3.numbers[12]] = GameState3.numbers[3];
        group0[rowIndex0_1] = row0_1;
        int rowIndex0_2 = GameState3.numbers[12];
        int[] row0_2 = new int[GameState3.numbers[17]];
        row0_2[GameState3.numbers[0]] = GameState3.numbers[9];
        row0_2[GameState3.numbers[9]] = GameState3.numbers[168];
        row0_2[GameState3.numbers[12]] = GameState3.numbers[53];
        group0[rowIndex0_2] = row0_2;
        int rowIndex0_3 = GameState3.numbers[17];
        int[] row0_3 = new int[GameState3.numbers[17]];
        row0_3[GameState3.numbers[0]] = GameState3.numbers[9];
        row0_3[GameState3.numbers[9]] = GameState3.numbers[162];
        row0_3[GameState3.numbers[12]] = GameState3.numbers[72];
        group0[rowIndex0_3] = row0_3;
        // Group 0 goes into the table only once all four of its rows are present. Each group below
        // follows the same order: build the rows, store them in the group, then store the group.
        table[groupIndex0] = group0;
        // Group 1 matches group 0 in the first two slots of every row, and row 1 is the same in
        // both. They differ only in the third slot of rows 0, 2 and 3. Each group still gets its
        // own row arrays, so editing one group's row never changes another's.
        int groupIndex1 = GameState3.numbers[9];
        int[][] group1 = new int[GameState3.numbers[4]][];
        int rowIndex1_0 = GameState3.numbers[0];
        int[] row1_0 = new int[GameState3.numbers[17]];
        row1_0[GameState3.numbers[0]] = GameState3.numbers[0];
        row1_0[GameState3.numbers[9]] = GameState3.numbers[50];
        row1_0[GameState3.numbers[12]] = GameState3.numbers[78];
        group1[rowIndex1_0] = row1_0;
        int rowIndex1_1 = GameState3.numbers[9];
        int[] row1_1 = new int[GameState3.numbers[17]];
        row1_1[GameState3.numbers[0]] = GameState3.numbers[9];
        row1_1[GameState3.numbers[9]] = GameState3.numbers[110];
        row1_1[GameState3.numbers[12]] = GameState3.numbers[3];
        group1[rowIndex1_1] = row1_1;
        int rowIndex1_2 = GameState3.numbers[12];
        int[] row1_2 = new int[GameState3.numbers[17]];
        row1_2[GameState3.numbers[0]] = GameState3.numbers[9];
        row1_2[GameState3.numbers[9]] = GameState3.numbers[168];
        row1_2[GameState3.numbers[12]] = GameState3.numbers[45];
        group1[rowIndex1_2] = row1_2;
        int rowIndex1_3 = GameState3.numbers[17];
        int[] row1_3 = new int[GameState3.numbers[17]];
        row1_3[GameState3.numbers[0]] = GameState3.numbers[9];
        row1_3[GameState3.numbers[9]] = GameState3.numbers[162];
        row1_3[GameState3.numbers[12]] = GameState3.numbers[283];
        group1[rowIndex1_3] = row1_3;
        table[groupIndex1] = group1;
        // Group 2 takes numbers[12] as its table position. Its row 0 equals group 1's row 0 except
        // for the first slot, which reads numbers[9] instead of numbers[0].
        int groupIndex2 = GameState3.numbers[12];
        int[][] group2 = new int[GameState3.numbers[4]][];
        int rowIndex2_0 = GameState3.numbers[0];
        int[] row2_0 = new int[GameState3.numbers[17]];
        row2_0[GameState3.numbers[0]] = GameState3.numbers[9];
        row2_0[GameState3.numbers[9]] = GameState3.numbers[50];
        row2_0[GameState3.numbers[12]] = GameState3.numbers[78];
        group2[rowIndex2_0] = row2_0;
        int rowIndex2_1 = GameState3.numbers[9];
        int[] row2_1 = new int[GameState3.numbers[17]];
        // In groups 1 through 7, the first slot of row 1 reads the same numbers entry that gives
        // the group its table position; here that entry is numbers[12]. Groups 2 through 7 also
        // repeat it in row 2, and group 4 below shows the pattern with numbers[4].
        row2_1[GameState3.numbers[0]] = GameState3.numbers[12];
        row2_1[GameState3.numbers[9]] = GameState3.numbers[50];
        row2_1[GameState3.numbers[12]] = GameState3.numbers[8];
        group2[rowIndex2_1] = row2_1;
        int rowIndex2_2 = GameState3.numbers[12];
        int[] row2_2 = new int[GameState3.numbers[17]];
        row2_2[GameState3.numbers[0]] = GameState3.numbers[12];
        row2_2[GameState3.numbers[9]] = GameState3.numbers[162];
        row2_2[GameState3.numbers[12]] = GameState3.numbers[45];
        group2[rowIndex2_2] = row2_2;
        // In every fully filled group, the last row starts with the numbers[9] entry. That holds
        // for groups 0 to 7, 12 and 21.
        int rowIndex2_3 = GameState3.numbers[17];
        int[] row2_3 = new int[GameState3.numbers[17]];
        row2_3[GameState3.numbers[0]] = GameState3.numbers[9];
        row2_3[GameState3.numbers[9]] = GameState3.numbers[175];
        row2_3[GameState3.numbers[12]] = GameState3.numbers[79];
        group2[rowIndex2_3] = row2_3;
        table[groupIndex2] = group2;
        // Group 3's rows 1 and 2 both start with numbers[17] and share numbers[168] in the middle
        // slot. They differ only in the third slot.
        int groupIndex3 = GameState3.numbers[17];
        int[][] group3 = new int[GameState3.numbers[4]][];
        int rowIndex3_0 = GameState3.numbers[0];
        int[] row3_0 = new int[GameState3.numbers[17]];
        row3_0[GameState3.numbers[0]] = GameState3.numbers[9];
        row3_0[GameState3.numbers[9]] = GameState3.numbers[50];
        row3_0[GameState3.numbers[12]] = GameState3.numbers[271];
        group3[rowIndex3_0] = row3_0;
        int rowIndex3_1 = GameState3.numbers[9];
        int[] row3_1 = new int[GameState3.numbers[17]];
        row3_1[GameState3.numbers[0]] = GameState3.numbers[17];
        row3_1[GameState3.numbers[9]] = GameState3.numbers[168];
        row3_1[GameState3.numbers[12]] = GameState3.numbers[6];
        group3[rowIndex3_1] = row3_1;
        int rowIndex3_2 = GameState3.numbers[12];
        int[] row3_2 = new int[GameState3.numbers[17]];
        row3_2[GameState3.numbers[0]] = GameState3.numbers[17];
        row3_2[GameState3.numbers[9]] = GameState3.numbers[168];
        row3_2[GameState3.numbers[12]] = GameState3.numbers[45];
        group3[rowIndex3_2] = row3_2;
        int rowIndex3_3 = GameState3.numbers[17];
        int[] row3_3 = new int[GameState3.numbers[17]];
        row3_3[GameState3.numbers[0]] = GameState3.numbers[9];
        // The middle slot of this last row reads numbers[284]. The same entry appears in the
        // middle slot of the single filled row in groups 8, 9 and 11.
        row3_3[GameState3.numbers[9]] = GameState3.numbers[284];
        row3_3[GameState3.numbers[12]] = GameState3.numbers[285];
        group3[rowIndex3_3] = row3_3;
        table[groupIndex3] = group3;
        // Group 4 and group 6 have identical rows 1 to 3 apart from the first slot of rows 1 and
        // 2, which repeats each group's own position entry. Row 0 differs only in the third slot.
        int groupIndex4 = GameState3.numbers[4];
        int[][] group4 = new int[GameState3.numbers[4]][];
        int rowIndex4_0 = GameState3.numbers[0];
        int[] row4_0 = new int[GameState3.numbers[17]];
        row4_0[GameState3.numbers[0]] = GameState3.numbers[9];
        row4_0[GameState3.numbers[9]] = GameState3.numbers[50];
        row4_0[GameState3.numbers[12]] = GameState3.numbers[286];
        group4[rowIndex4_0] = row4_0;
        int rowIndex4_1 = GameState3.numbers[9];
        int[] row4_1 = new int[GameState3.numbers[17]];
        row4_1[GameState3.numbers[0]] = GameState3.numbers[4];
        row4_1[GameState3.numbers[9]] = GameState3.numbers[162];
        row4_1[GameState3.numbers[12]] = GameState3.numbers[6];
        group4[rowIndex4_1] = row4_1;
        int rowIndex4_2 = GameState3.numbers[12];
        int[] row4_2 = new int[GameState3.numbers[17]];
        row4_2[GameState3.numbers[0]] = GameState3.numbers[4];
        row4_2[GameState3.numbers[9]] = GameState3.numbers[51];
        row4_2[GameState3.numbers[12]] = GameState3.numbers[45];
        group4[rowIndex4_2] = row4_2;
        int rowIndex4_3 = GameState3.numbers[17];
        int[] row4_3 = new int[GameState3.numbers[17]];
        row4_3[GameState3.numbers[0]] = GameState3.numbers[9];
        row4_3[GameState3.numbers[9]] = GameState3.numbers[175];
        row4_3[GameState3.numbers[12]] = GameState3.numbers[285];
        group4[rowIndex4_3] = row4_3;
        table[groupIndex4] = group4;
        // Group 5 sits at numbers[1]. Its row 2 reads numbers[50] in the middle slot, where groups
        // 4 and 6 read numbers[51] at that row.
        int groupIndex5 = GameState3.numbers[1];
        int[][] group5 = new int[GameState3.numbers[4]][];
        int rowIndex5_0 = GameState3.numbers[0];
        int[] row5_0 = new int[GameState3.numbers[17]];
        row5_0[GameState3.numbers[0]] = GameState3.numbers[9];
        row5_0[GameState3.numbers[9]] = GameState3.numbers[50];
        row5_0[GameState3.numbers[12]] = GameState3.numbers[286];
        group5[rowIndex5_0] = row5_0;
        int rowIndex5_1 = GameState3.numbers[9];
        int[] row5_1 = new int[GameState3.numbers[17]];
        row5_1[GameState3.numbers[0]] = GameState3.numbers[1];
        row5_1[GameState3.numbers[9]] = GameState3.numbers[168];
        row5_1[GameState3.numbers[12]] = GameState3.numbers[8];
        group5[rowIndex5_1] = row5_1;
        int rowIndex5_2 = GameState3.numbers[12];
        int[] row5_2 = new int[GameState3.numbers[17]];
        row5_2[GameState3.numbers[0]] = GameState3.numbers[1];
        row5_2[GameState3.numbers[9]] = GameState3.numbers[50];
        row5_2[GameState3.numbers[12]] = GameState3.numbers[46];
        group5[rowIndex5_2] = row5_2;
        int rowIndex5_3 = GameState3.numbers[17];
        int[] row5_3 = new int[GameState3.numbers[17]];
        row5_3[GameState3.numbers[0]] = GameState3.numbers[9];
        row5_3[GameState3.numbers[9]] = GameState3.numbers[284];
        row5_3[GameState3.numbers[12]] = GameState3.numbers[79];
        group5[rowIndex5_3] = row5_3;
        table[groupIndex5] = group5;
        // Group 6 sits at numbers[2]. Its third-slot values match group 4's everywhere except row
        // 0.
        int groupIndex6 = GameState3.numbers[2];
        int[][] group6 = new int[GameState3.numbers[4]][];
        int rowIndex6_0 = GameState3.numbers[0];
        int[] row6_0 = new int[GameState3.numbers[17]];
        row6_0[GameState3.numbers[0]] = GameState3.numbers[9];
        row6_0[GameState3.numbers[9]] = GameState3.numbers[50];
        row6_0[GameState3.numbers[12]] = GameState3.numbers[78];
        group6[rowIndex6_0] = row6_0;
        int rowIndex6_1 = GameState3.numbers[9];
        int[] row6_1 = new int[GameState3.numbers[17]];
        row6_1[GameState3.numbers[0]] = GameState3.numbers[2];
        row6_1[GameState3.numbers[9]] = GameState3.numbers[162];
        row6_1[GameState3.numbers[12]] = GameState3.numbers[6];
        group6[rowIndex6_1] = row6_1;
        int rowIndex6_2 = GameState3.numbers[12];
        int[] row6_2 = new int[GameState3.numbers[17]];
        row6_2[GameState3.numbers[0]] = GameState3.numbers[2];
        row6_2[GameState3.numbers[9]] = GameState3.numbers[51];
        row6_2[GameState3.numbers[12]] = GameState3.numbers[45];
        group6[rowIndex6_2] = row6_2;
        int rowIndex6_3 = GameState3.numbers[17];
        int[] row6_3 = new int[GameState3.numbers[17]];
        row6_3[GameState3.numbers[0]] = GameState3.numbers[9];
        row6_3[GameState3.numbers[9]] = GameState3.numbers[175];
        row6_3[GameState3.numbers[12]] = GameState3.numbers[285];
        group6[rowIndex6_3] = row6_3;
        table[groupIndex6] = group6;
        // Group 7's row 1 starts with numbers[3] and reads numbers[70] in the middle slot, the
        // same pair used by row 1 of groups 26 to 29. Its third slot reads numbers[53] rather than
        // numbers[6].
        int groupIndex7 = GameState3.numbers[3];
        int[][] group7 = new int[GameState3.numbers[4]][];
        int rowIndex7_0 = GameState3.numbers[0];
        int[] row7_0 = new int[GameState3.numbers[17]];
        row7_0[GameState3.numbers[0]] = GameState3.numbers[0];
        row7_0[GameState3.numbers[9]] = GameState3.numbers[162];
        row7_0[GameState3.numbers[12]] = GameState3.numbers[255];
        group7[rowIndex7_0] = row7_0;
        int rowIndex7_1 = GameState3.numbers[9];
        int[] row7_1 = new int[GameState3.numbers[17]];
        row7_1[GameState3.numbers[0]] = GameState3.numbers[3];
        row7_1[GameState3.numbers[9]] = GameState3.numbers[70];
        row7_1[GameState3.numbers[12]] = GameState3.numbers[53];
        group7[rowIndex7_1] = row7_1;
        int rowIndex7_2 = GameState3.numbers[12];
        int[] row7_2 = new int[GameState3.numbers[17]];
        row7_2[GameState3.numbers[0]] = GameState3.numbers[3];
        row7_2[GameState3.numbers[9]] = GameState3.numbers[50];
        row7_2[GameState3.numbers[12]] = GameState3.numbers[52];
        group7[rowIndex7_2] = row7_2;
        int rowIndex7_3 = GameState3.numbers[17];
        int[] row7_3 = new int[GameState3.numbers[17]];
        row7_3[GameState3.numbers[0]] = GameState3.numbers[9];
        row7_3[GameState3.numbers[9]] = GameState3.numbers[51];
        row7_3[GameState3.numbers[12]] = GameState3.numbers[79];
        group7[rowIndex7_3] = row7_3;
        table[groupIndex7] = group7;
        // Groups 8 through 11 fill only row 0, and rows 1 to 3 become fresh arrays of numbers[17]
        // zeros. Those rows are empty rather than null, so a reader can index them without a null
        // check but will see 0 in every slot.
        int groupIndex8 = GameState3.numbers[5];
        int[][] group8 = new int[GameState3.numbers[4]][];
        int rowIndex8_0 = GameState3.numbers[0];
        int[] row8_0 = new int[GameState3.numbers[17]];
        row8_0[GameState3.numbers[0]] = GameState3.numbers[4];
        row8_0[GameState3.numbers[9]] = GameState3.numbers[284];
        row8_0[GameState3.numbers[12]] = GameState3.numbers[85];
        group8[rowIndex8_0] = row8_0;
        // Each zero row is its own new array, not one shared instance. A later write into one
        // group's empty row affects no other row.
        group8[GameState3.numbers[9]] = new int[GameState3.numbers[17]];
        group8[GameState3.numbers[12]] = new int[GameState3.numbers[17]];
        group8[GameState3.numbers[17]] = new int[GameState3.numbers[17]];
        table[groupIndex8] = group8;
        // Group 9 mirrors group 8 with a different row 0. Its first slot reads numbers[1], the
        // entry that positions group 5, and its third slot reads numbers[57] instead of
        // numbers[85].
        int groupIndex9 = GameState3.numbers[6];
        int[][] group9 = new int[GameState3.numbers[4]][];
        int rowIndex9_0 = GameState3.numbers[0];
        int[] row9_0 = new int[GameState3.numbers[17]];
        row9_0[GameState3.numbers[0]] = GameState3.numbers[1];
        row9_0[GameState3.numbers[9]] = GameState3.numbers[284];
        row9_0[GameState3.numbers[12]] = GameState3.numbers[57];
        group9[rowIndex9_0] = row9_0;
        group9[GameState3.numbers[9]] = new int[GameState3.numbers[17]];
        group9[GameState3.numbers[12]] = new int[GameState3.numbers[17]];
        group9[GameState3.numbers[17]] = new int[GameState3.numbers[17]];
        table[groupIndex9] = group9;
        // Group 10's single row uses numbers[2] and numbers[175]. Its third slot reads
        // numbers[85], as group 8 does.
        int groupIndex10 = GameState3.numbers[7];
        int[][] group10 = new int[GameState3.numbers[4]][];
        int rowIndex10_0 = GameState3.numbers[0];
        int[] row10_0 = new int[GameState3.numbers[17]];
        row10_0[GameState3.numbers[0]] = GameState3.numbers[2];
        row10_0[GameState3.numbers[9]] = GameState3.numbers[175];
        row10_0[GameState3.numbers[12]] = GameState3.numbers[85];
        group10[rowIndex10_0] = row10_0;
        group10[GameState3.numbers[9]] = new int[GameState3.numbers[17]];
        group10[GameState3.numbers[12]] = new int[GameState3.numbers[17]];
        group10[GameState3.numbers[17]] = new int[GameState3.numbers[17]];
        table[groupIndex10] = group10;
        // Group 11's single row uses numbers[3], numbers[284] and numbers[57]. Its middle and
        // third slots match group 9's, while its first slot matches the entry that positions group
        // 7.
        int groupIndex11 = GameState3.numbers[8];
        int[][] group11 = new int[GameState3.numbers[4]][];
        int rowIndex11_0 = GameState3.numbers[0];
        int[] row11_0 = new int[GameState3.numbers[17]];
        row11_0[GameState3.numbers[0]] = GameState3.numbers[3];
        row11_0[GameState3.numbers[9]] = GameState3.numbers[284];
        row11_0[GameState3.numbers[12]] = GameState3.numbers[57];
        group11[rowIndex11_0] = row11_0;
        group11[GameState3.numbers[9]] = new int[GameState3.numbers[17]];
        group11[GameState3.numbers[12]] = new int[GameState3.numbers[17]];
        group11[GameState3.numbers[17]] = new int[GameState3.numbers[17]];
        table[groupIndex11] = group11;
        // Group 12 fills all four rows. Its row 1 reads the same three entries as row 1 of group
        // 21, and both groups end with a last row that starts with numbers[9].
        int groupIndex12 = GameState3.numbers[10];
        int[][] group12 = new int[GameState3.numbers[4]][];
        int rowIndex12_0 = GameState3.numbers[0];
        int[] row12_0 = new int[GameState3.numbers[17]];
        row12_0[GameState3.numbers[0]] = GameState3.numbers[0];
        row12_0[GameState3.numbers[9]] = GameState3.numbers[162];
        row12_0[GameState3.numbers[12]] = GameState3.numbers[287];
        group12[rowIndex12_0] = row12_0;
        int rowIndex12_1 = GameState3.numbers[9];
        int[] row12_1 = new int[GameState3.numbers[17]];
        row12_1[GameState3.numbers[0]] = GameState3.numbers[5];
        row12_1[GameState3.numbers[9]] = GameState3.numbers[109];
        row12_1[GameState3.numbers[12]] = GameState3.numbers[11];
        group12[rowIndex12_1] = row12_1;
        int rowIndex12_2 = GameState3.numbers[12];
        int[] row12_2 = new int[GameState3.numbers[17]];
        row12_2[GameState3.numbers[0]] = GameState3.numbers[5];
        row12_2[GameState3.numbers[9]] = GameState3.numbers[185];
        row12_2[GameState3.numbers[12]] = GameState3.numbers[71];
        group12[rowIndex12_2] = row12_2;
        int rowIndex12_3 = GameState3.numbers[17];
        int[] row12_3 = new int[GameState3.numbers[17]];
        row12_3[GameState3.numbers[0]] = GameState3.numbers[9];
        row12_3[GameState3.numbers[9]] = GameState3.numbers[162];
        row12_3[GameState3.numbers[12]] = GameState3.numbers[79];
        group12[rowIndex12_3] = row12_3;
        table[groupIndex12] = group12;
        // From group 13 through group 29, except group 21, only rows 0 to 2 are filled and row 3
        // is left as a zero array. Code reading these groups therefore gets three populated rows
        // followed by one row of zeros.
        int groupIndex13 = GameState3.numbers[11];
        int[][] group13 = new int[GameState3.numbers[4]][];
        int rowIndex13_0 = GameState3.numbers[0];
        int[] row13_0 = new int[GameState3.numbers[17]];
        row13_0[GameState3.numbers[0]] = GameState3.numbers[0];
        row13_0[GameState3.numbers[9]] = GameState3.numbers[162];
        row13_0[GameState3.numbers[12]] = GameState3.numbers[288];
        group13[rowIndex13_0] = row13_0;
        int rowIndex13_1 = GameState3.numbers[9];
        int[] row13_1 = new int[GameState3.numbers[17]];
        // Row 1 reads numbers[6], numbers[168] and numbers[5] in every group from 13 to 20. Those
        // groups differ only in rows 0 and 2.
        row13_1[GameState3.numbers[0]] = GameState3.numbers[6];
        row13_1[GameState3.numbers[9]] = GameState3.numbers[168];
        row13_1[GameState3.numbers[12]] = GameState3.numbers[5];
        group13[rowIndex13_1] = row13_1;
        int rowIndex13_2 = GameState3.numbers[12];
        int[] row13_2 = new int[GameState3.numbers[17]];
        row13_2[GameState3.numbers[0]] = GameState3.numbers[7];
        row13_2[GameState3.numbers[9]] = GameState3.numbers[50];
        row13_2[GameState3.numbers[12]] = GameState3.numbers[46];
        group13[rowIndex13_2] = row13_2;
        group13[GameState3.numbers[17]] = new int[GameState3.numbers[17]];
        table[groupIndex13] = group13;
        // Group 14 is positioned by numbers[22]. Its row 0 starts with numbers[12] and reads
        // numbers[110] in the middle slot, a pairing that groups 16, 23 and 25 reuse.
        int groupIndex14 = GameState3.numbers[22];
        int[][] group14 = new int[GameState3.numbers[4]][];
        int rowIndex14_0 = GameState3.numbers[0];
        int[] row14_0 = new int[GameState3.numbers[17]];
        row14_0[GameState3.numbers[0]] = GameState3.numbers[12];
        row14_0[GameState3.numbers[9]] = GameState3.numbers[110];
        row14_0[GameState3.numbers[12]] = GameState3.numbers[78];
        group14[rowIndex14_0] = row14_0;
        int rowIndex14_1 = GameState3.numbers[9];
        int[] row14_1 = new int[GameState3.numbers[17]];
        row14_1[GameState3.numbers[0]] = GameState3.numbers[6];
        row14_1[GameState3.numbers[9]] = GameState3.numbers[168];
        row14_1[GameState3.numbers[12]] = GameState3.numbers[5];
        group14[rowIndex14_1] = row14_1;
        int rowIndex14_2 = GameState3.numbers[12];
        int[] row14_2 = new int[GameState3.numbers[17]];
        row14_2[GameState3.numbers[0]] = GameState3.numbers[8];
        row14_2[GameState3.numbers[9]] = GameState3.numbers[51];
        row14_2[GameState3.numbers[12]] = GameState3.numbers[53];
        group14[rowIndex14_2] = row14_2;
        group14[GameState3.numbers[17]] = new int[GameState3.numbers[17]];
        table[groupIndex14] = group14;
        // Group 15 is positioned by numbers[53]. Groups 15 to 20 use positions read from the
        // higher numbers entries (53, 45, 46, 47, 56 and 33) rather than consecutive low ones.
        int groupIndex15 = GameState3.numbers[53];
        int[][] group15 = new int[GameState3.numbers[4]][];
        int rowIndex15_0 = GameState3.numbers[0];
        int[] row15_0 = new int[GameState3.numbers[17]];
        row15_0[GameState3.numbers[0]] = GameState3.numbers[12];
        row15_0[GameState3.numbers[9]] = GameState3.numbers[51];
        row15_0[GameState3.numbers[12]] = GameState3.numbers[271];
        group15[rowIndex15_0] = row15_0;
        int rowIndex15_1 = GameState3.numbers[9];
        int[] row15_1 = new int[GameState3.numbers[17]];
        row15_1[GameState3.numbers[0]] = GameState3.numbers[6];
        row15_1[GameState3.numbers[9]] = GameState3.numbers[168];
        row15_1[GameState3.numbers[12]] = GameState3.numbers[5];
        group15[rowIndex15_1] = row15_1;
        int rowIndex15_2 = GameState3.numbers[12];
        int[] row15_2 = new int[GameState3.numbers[17]];
        row15_2[GameState3.numbers[0]] = GameState3.numbers[10];
        row15_2[GameState3.numbers[9]] = GameState3.numbers[51];
        row15_2[GameState3.numbers[12]] = GameState3.numbers[22];
        group15[rowIndex15_2] = row15_2;
        group15[GameState3.numbers[17]] = new int[GameState3.numbers[17]];
        table[groupIndex15] = group15;
        // Group 16's row 2 starts with numbers[11] and reads numbers[175] in the middle slot.
        // Group 25's row 2 starts with the same pair.
        int groupIndex16 = GameState3.numbers[45];
        int[][] group16 = new int[GameState3.numbers[4]][];
        int rowIndex16_0 = GameState3.numbers[0];
        int[] row16_0 = new int[GameState3.numbers[17]];
        row16_0[GameState3.numbers[0]] = GameState3.numbers[12];
        row16_0[GameState3.numbers[9]] = GameState3.numbers[110];
        row16_0[GameState3.numbers[12]] = GameState3.numbers[271];
        group16[rowIndex16_0] = row16_0;
        int rowIndex16_1 = GameState3.numbers[9];
        int[] row16_1 = new int[GameState3.numbers[17]];
        row16_1[GameState3.numbers[0]] = GameState3.numbers[6];
        row16_1[GameState3.numbers[9]] = GameState3.numbers[168];
        row16_1[GameState3.numbers[12]] = GameState3.numbers[5];
        group16[rowIndex16_1] = row16_1;
        int rowIndex16_2 = GameState3.numbers[12];
        int[] row16_2 = new int[GameState3.numbers[17]];
        row16_2[GameState3.numbers[0]] = GameState3.numbers[11];
        row16_2[GameState3.numbers[9]] = GameState3.numbers[175];
        row16_2[GameState3.numbers[12]] = GameState3.numbers[53];
        group16[rowIndex16_2] = row16_2;
        group16[GameState3.numbers[17]] = new int[GameState3.numbers[17]];
        table[groupIndex16] = group16;
        // Group 17 is the only group from 13 to 20 whose row 0 starts with numbers[0]. The others
        // start it with numbers[12].
        int groupIndex17 = GameState3.numbers[46];
        int[][] group17 = new int[GameState3.numbers[4]][];
        int rowIndex17_0 = GameState3.numbers[0];
        int[] row17_0 = new int[GameState3.numbers[17]];
        row17_0[GameState3.numbers[0]] = GameState3.numbers[0];
        row17_0[GameState3.numbers[9]] = GameState3.numbers[168];
        row17_0[GameState3.numbers[12]] = GameState3.numbers[288];
        group17[rowIndex17_0] = row17_0;
        int rowIndex17_1 = GameState3.numbers[9];
        int[] row17_1 = new int[GameState3.numbers[17]];
        row17_1[GameState3.numbers[0]] = GameState3.numbers[6];
        row17_1[GameState3.numbers[9]] = GameState3.numbers[168];
        row17_1[GameState3.numbers[12]] = GameState3.numbers[5];
        group17[rowIndex17_1] = row17_1;
        int rowIndex17_2 = GameState3.numbers[12];
        int[] row17_2 = new int[GameState3.numbers[17]];
        row17_2[GameState3.numbers[0]] = GameState3.numbers[22];
        row17_2[GameState3.numbers[9]] = GameState3.numbers[178];
        row17_2[GameState3.numbers[12]] = GameState3.numbers[47];
        group17[rowIndex17_2] = row17_2;
        group17[GameState3.numbers[17]] = new int[GameState3.numbers[17]];
        table[groupIndex17] = group17;
        // Group 18's row 2 ends with numbers[56], which is also the entry that positions group 19.
        int groupIndex18 = GameState3.numbers[47];
        int[][] group18 = new int[GameState3.numbers[4]][];
        int rowIndex18_0 = GameState3.numbers[0];
        int[] row18_0 = new int[GameState3.numbers[17]];
        row18_0[GameState3.numbers[0]] = GameState3.numbers[12];
        row18_0[GameState3.numbers[9]] = GameState3.numbers[162];
        row18_0[GameState3.numbers[12]] = GameState3.numbers[271];
        group18[rowIndex18_0] = row18_0;
        int rowIndex18_1 = GameState3.numbers[9];
        int[] row18_1 = new int[GameState3.numbers[17]];
        row18_1[GameState3.numbers[0]] = GameState3.numbers[6];
        row18_1[GameState3.numbers[9]] = GameState3.numbers[168];
        row18_1[GameState3.numbers[12]] = GameState3.numbers[5];
        group18[rowIndex18_1] = row18_1;
        int rowIndex18_2 = GameState3.numbers[12];
        int[] row18_2 = new int[GameState3.numbers[17]];
        row18_2[GameState3.numbers[0]] = GameState3.numbers[53];
        row18_2[GameState3.numbers[9]] = GameState3.numbers[284];
        row18_2[GameState3.numbers[12]] = GameState3.numbers[56];
        group18[rowIndex18_2] = row18_2;
        group18[GameState3.numbers[17]] = new int[GameState3.numbers[17]];
        table[groupIndex18] = group18;
        // Group 19's row 2 ends with numbers[129], which is also the entry that positions group
        // 22.
        int groupIndex19 = GameState3.numbers[56];
        int[][] group19 = new int[GameState3.numbers[4]][];
        int rowIndex19_0 = GameState3.numbers[0];
        int[] row19_0 = new int[GameState3.numbers[17]];
        row19_0[GameState3.numbers[0]] = GameState3.numbers[12];
        row19_0[GameState3.numbers[9]] = GameState3.numbers[162];
        row19_0[GameState3.numbers[12]] = GameState3.numbers[288];
        group19[rowIndex19_0] = row19_0;
        int rowIndex19_1 = GameState3.numbers[9];
        int[] row19_1 = new int[GameState3.numbers[17]];
        row19_1[GameState3.numbers[0]] = GameState3.numbers[6];
        row19_1[GameState3.numbers[9]] = GameState3.numbers[168];
        row19_1[GameState3.numbers[12]] = GameState3.numbers[5];
        group19[rowIndex19_1] = row19_1;
        int rowIndex19_2 = GameState3.numbers[12];
        int[] row19_2 = new int[GameState3.numbers[17]];
        row19_2[GameState3.numbers[0]] = GameState3.numbers[45];
        row19_2[GameState3.numbers[9]] = GameState3.numbers[110];
        row19_2[GameState3.numbers[12]] = GameState3.numbers[129];
        group19[rowIndex19_2] = row19_2;
        group19[GameState3.numbers[17]] = new int[GameState3.numbers[17]];
        table[groupIndex19] = group19;
        // Group 20 is positioned by numbers[33]. Its row 2 reuses numbers[168] in the middle slot,
        // as group 13's row 1 does.
        int groupIndex20 = GameState3.numbers[33];
        int[][] group20 = new int[GameState3.numbers[4]][];
        int rowIndex20_0 = GameState3.numbers[0];
        int[] row20_0 = new int[GameState3.numbers[17]];
        row20_0[GameState3.numbers[0]] = GameState3.numbers[12];
        row20_0[GameState3.numbers[9]] = GameState3.numbers[162];
        row20_0[GameState3.numbers[12]] = GameState3.numbers[271];
        group20[rowIndex20_0] = row20_0;
        int rowIndex20_1 = GameState3.numbers[9];
        int[] row20_1 = new int[GameState3.numbers[17]];
        row20_1[GameState3.numbers[0]] = GameState3.numbers[6];
        row20_1[GameState3.numbers[9]] = GameState3.numbers[168];
        row20_1[GameState3.numbers[12]] = GameState3.numbers[5];
        group20[rowIndex20_1] = row20_1;
        int rowIndex20_2 = GameState3.numbers[12];
        int[] row20_2 = new int[GameState3.numbers[17]];
        row20_2[GameState3.numbers[0]] = GameState3.numbers[46];
        row20_2[GameState3.numbers[9]] = GameState3.numbers[168];
        row20_2[GameState3.numbers[12]] = GameState3.numbers[47];
        group20[rowIndex20_2] = row20_2;
        group20[GameState3.numbers[17]] = new int[GameState3.numbers[17]];
        table[groupIndex20] = group20;
        // Group 21 is the only group past group 12 with all four rows filled. Its row 1 matches
        // group 12's row 1 exactly, and its last row ends with numbers[283], as group 1's last row
        // does.
        int groupIndex21 = GameState3.numbers[52];
        int[][] group21 = new int[GameState3.numbers[4]][];
        int rowIndex21_0 = GameState3.numbers[0];
        int[] row21_0 = new int[GameState3.numbers[17]];
        row21_0[GameState3.numbers[0]] = GameState3.numbers[17];
        row21_0[GameState3.numbers[9]] = GameState3.numbers[175];
        row21_0[GameState3.numbers[12]] = GameState3.numbers[286];
        group21[rowIndex21_0] = row21_0;
        int rowIndex21_1 = GameState3.numbers[9];
        int[] row21_1 = new int[GameState3.numbers[17]];
        row21_1[GameState3.numbers[0]] = GameState3.numbers[5];
        row21_1[GameState3.numbers[9]] = GameState3.numbers[109];
        row21_1[GameState3.numbers[12]] = GameState3.numbers[11];
        group21[rowIndex21_1] = row21_1;
        int rowIndex21_2 = GameState3.numbers[12];
        int[] row21_2 = new int[GameState3.numbers[17]];
        row21_2[GameState3.numbers[0]] = GameState3.numbers[5];
        row21_2[GameState3.numbers[9]] = GameState3.numbers[178];
        row21_2[GameState3.numbers[12]] = GameState3.numbers[57];
        group21[rowIndex21_2] = row21_2;
        int rowIndex21_3 = GameState3.numbers[17];
        int[] row21_3 = new int[GameState3.numbers[17]];
        row21_3[GameState3.numbers[0]] = GameState3.numbers[9];
        row21_3[GameState3.numbers[9]] = GameState3.numbers[50];
        row21_3[GameState3.numbers[12]] = GameState3.numbers[283];
        group21[rowIndex21_3] = row21_3;
        table[groupIndex21] = group21;
        // Groups 22 to 25 all use numbers[5], numbers[109] and numbers[6] for row 1. They differ
        // in rows 0 and 2.
        int groupIndex22 = GameState3.numbers[129];
        int[][] group22 = new int[GameState3.numbers[4]][];
        int rowIndex22_0 = GameState3.numbers[0];
        int[] row22_0 = new int[GameState3.numbers[17]];
        row22_0[GameState3.numbers[0]] = GameState3.numbers[0];
        row22_0[GameState3.numbers[9]] = GameState3.numbers[162];
        row22_0[GameState3.numbers[12]] = GameState3.numbers[271];
        group22[rowIndex22_0] = row22_0;
        int rowIndex22_1 = GameState3.numbers[9];
        int[] row22_1 = new int[GameState3.numbers[17]];
        row22_1[GameState3.numbers[0]] = GameState3.numbers[5];
        row22_1[GameState3.numbers[9]] = GameState3.numbers[109];
        row22_1[GameState3.numbers[12]] = GameState3.numbers[6];
        group22[rowIndex22_1] = row22_1;
        int rowIndex22_2 = GameState3.numbers[12];
        int[] row22_2 = new int[GameState3.numbers[17]];
        row22_2[GameState3.numbers[0]] = GameState3.numbers[7];
        row22_2[GameState3.numbers[9]] = GameState3.numbers[50];
        row22_2[GameState3.numbers[12]] = GameState3.numbers[47];
        group22[rowIndex22_2] = row22_2;
        group22[GameState3.numbers[17]] = new int[GameState3.numbers[17]];
        table[groupIndex22] = group22;
        // Group 23 is positioned by numbers[64], the same entry that group 28's row 2 ends with.
        int groupIndex23 = GameState3.numbers[64];
        int[][] group23 = new int[GameState3.numbers[4]][];
        int rowIndex23_0 = GameState3.numbers[0];
        int[] row23_0 = new int[GameState3.numbers[17]];
        row23_0[GameState3.numbers[0]] = GameState3.numbers[12];
        row23_0[GameState3.numbers[9]] = GameState3.numbers[110];
        row23_0[GameState3.numbers[12]] = GameState3.numbers[286];
        group23[rowIndex23_0] = row23_0;
        int rowIndex23_1 = GameState3.numbers[9];
        int[] row23_1 = new int[GameState3.numbers[17]];
        row23_1[GameState3.numbers[0]] = GameState3.numbers[5];
        row23_1[GameState3.numbers[9]] = GameState3.numbers[109];
        row23_1[GameState3.numbers[12]] = GameState3.numbers[6];
        group23[rowIndex23_1] = row23_1;
        int rowIndex23_2 = GameState3.numbers[12];
        int[] row23_2 = new int[GameState3.numbers[17]];
        row23_2[GameState3.numbers[0]] = GameState3.numbers[8];
        row23_2[GameState3.numbers[9]] = GameState3.numbers[51];
        row23_2[GameState3.numbers[12]] = GameState3.numbers[45];
        group23[rowIndex23_2] = row23_2;
        group23[GameState3.numbers[17]] = new int[GameState3.numbers[17]];
        table[groupIndex23] = group23;
        // Group 24's row 2 starts with numbers[10] and ends with numbers[53], matching group 15's
        // row 2 in the first two slots.
        int groupIndex24 = GameState3.numbers[54];
        int[][] group24 = new int[GameState3.numbers[4]][];
        int rowIndex24_0 = GameState3.numbers[0];
        int[] row24_0 = new int[GameState3.numbers[17]];
        row24_0[GameState3.numbers[0]] = GameState3.numbers[12];
        row24_0[GameState3.numbers[9]] = GameState3.numbers[51];
        row24_0[GameState3.numbers[12]] = GameState3.numbers[78];
        group24[rowIndex24_0] = row24_0;
        int rowIndex24_1 = GameState3.numbers[9];
        int[] row24_1 = new int[GameState3.numbers[17]];
        row24_1[GameState3.numbers[0]] = GameState3.numbers[5];
        row24_1[GameState3.numbers[9]] = GameState3.numbers[109];
        row24_1[GameState3.numbers[12]] = GameState3.numbers[6];
        group24[rowIndex24_1] = row24_1;
        int rowIndex24_2 = GameState3.numbers[12];
        int[] row24_2 = new int[GameState3.numbers[17]];
        row24_2[GameState3.numbers[0]] = GameState3.numbers[10];
        row24_2[GameState3.numbers[9]] = GameState3.numbers[51];
        row24_2[GameState3.numbers[12]] = GameState3.numbers[53];
        group24[rowIndex24_2] = row24_2;
        group24[GameState3.numbers[17]] = new int[GameState3.numbers[17]];
        table[groupIndex24] = group24;
        // Group 25's row 0 reads the same three entries as group 14's row 0.
        int groupIndex25 = GameState3.numbers[57];
        int[][] group25 = new int[GameState3.numbers[4]][];
        int rowIndex25_0 = GameState3.numbers[0];
        int[] row25_0 = new int[GameState3.numbers[17]];
        row25_0[GameState3.numbers[0]] = GameState3.numbers[12];
        row25_0[GameState3.numbers[9]] = GameState3.numbers[110];
        row25_0[GameState3.numbers[12]] = GameState3.numbers[78];
        group25[rowIndex25_0] = row25_0;
        int rowIndex25_1 = GameState3.numbers[9];
        int[] row25_1 = new int[GameState3.numbers[17]];
        row25_1[GameState3.numbers[0]] = GameState3.numbers[5];
        row25_1[GameState3.numbers[9]] = GameState3.numbers[109];
        row25_1[GameState3.numbers[12]] = GameState3.numbers[6];
        group25[rowIndex25_1] = row25_1;
        int rowIndex25_2 = GameState3.numbers[12];
        int[] row25_2 = new int[GameState3.numbers[17]];
        row25_2[GameState3.numbers[0]] = GameState3.numbers[11];
        row25_2[GameState3.numbers[9]] = GameState3.numbers[175];
        row25_2[GameState3.numbers[12]] = GameState3.numbers[45];
        group25[rowIndex25_2] = row25_2;
        group25[GameState3.numbers[17]] = new int[GameState3.numbers[17]];
        table[groupIndex25] = group25;
        // Groups 26 to 29 all use numbers[3], numbers[70] and numbers[6] for row 1. Only rows 0
        // and 2 tell them apart.
        int groupIndex26 = GameState3.numbers[85];
        int[][] group26 = new int[GameState3.numbers[4]][];
        int rowIndex26_0 = GameState3.numbers[0];
        int[] row26_0 = new int[GameState3.numbers[17]];
        row26_0[GameState3.numbers[0]] = GameState3.numbers[0];
        row26_0[GameState3.numbers[9]] = GameState3.numbers[168];
        row26_0[GameState3.numbers[12]] = GameState3.numbers[271];
        group26[rowIndex26_0] = row26_0;
        int rowIndex26_1 = GameState3.numbers[9];
        int[] row26_1 = new int[GameState3.numbers[17]];
        row26_1[GameState3.numbers[0]] = GameState3.numbers[3];
        row26_1[GameState3.numbers[9]] = GameState3.numbers[70];
        row26_1[GameState3.numbers[12]] = GameState3.numbers[6];
        group26[rowIndex26_1] = row26_1;
        int rowIndex26_2 = GameState3.numbers[12];
        int[] row26_2 = new int[GameState3.numbers[17]];
        row26_2[GameState3.numbers[0]] = GameState3.numbers[22];
        row26_2[GameState3.numbers[9]] = GameState3.numbers[178];
        row26_2[GameState3.numbers[12]] = GameState3.numbers[56];
        group26[rowIndex26_2] = row26_2;
        group26[GameState3.numbers[17]] = new int[GameState3.numbers[17]];
        table[groupIndex26] = group26;
        int groupIndex27 = GameState3.numbers[71];
        int[][] group27 = new int[GameState3.numbers[4]][];
        int rowIndex27_0 = GameState3.numbers[0];
        int[] row27_0 = new int[GameState3.numbers[17]];
        row27_0[GameState3.numbers[0]] = GameState3.numbers[12];
        row27_0[GameState3.numbers[9]] = GameState3.numbers[162];
        row27_0[GameState3.numbers[12]] = GameState3.numbers[78];
        group27[rowIndex27_0] = row27_0;
        int rowIndex27_1 = GameState3.numbers[9];
        int[] row27_1 = new int[GameState3.numbers[17]];
        row27_1[GameState3.numbers[0]] = GameState3.numbers[3];
        row27_1[GameState3.numbers[9]] = GameState3.numbers[70];
        row27_1[GameState3.numbers[12]] = GameState3.numbers[6];
        group27[rowIndex27_1] = row27_1;
        int rowIndex27_2 = GameState3.numbers[12];
        int[] row27_2 = new int[GameState3.numbers[17]];
        row27_2[GameState3.numbers[0]] = GameState3.numbers[53];
        row27_2[GameState3.numbers[9]] = GameState3.numbers[284];
        row27_2[GameState3.numbers[12]] = GameState3.numbers[33];
        group27[rowIndex27_2] = row27_2;
        group27[GameState3.numbers[17]] = new int[GameState3.numbers[17]];
        table[groupIndex27] = group27;
        // Group 28 is positioned by numbers[289], the highest index read from numbers anywhere in
        // this block. This is why numbers needs at least 290 entries.
        int groupIndex28 = GameState3.numbers[289];
        int[][] group28 = new int[GameState3.numbers[4]][];
        int rowIndex28_0 = GameState3.numbers[0];
        int[] row28_0 = new int[GameState3.numbers[17]];
        row28_0[GameState3.numbers[0]] = GameState3.numbers[12];
        row28_0[GameState3.numbers[9]] = GameState3.numbers[162];
        row28_0[GameState3.numbers[12]] = GameState3.numbers[271];
        group28[rowIndex28_0] = row28_0;
        int rowIndex28_1 = GameState3.numbers[9];
        int[] row28_1 = new int[GameState3.numbers[17]];
        row28_1[GameState3.numbers[0]] = GameState3.numbers[3];
        row28_1[GameState3.numbers[9]] = GameState3.numbers[70];
        row28_1[GameState3.numbers[12]] = GameState3.numbers[6];
        group28[rowIndex28_1] = row28_1;
        int rowIndex28_2 = GameState3.numbers[12];
        int[] row28_2 = new int[GameState3.numbers[17]];
        row28_2[GameState3.numbers[0]] = GameState3.numbers[45];
        row28_2[GameState3.numbers[9]] = GameState3.numbers[110];
        row28_2[GameState3.numbers[12]] = GameState3.numbers[64];
        group28[rowIndex28_2] = row28_2;
        group28[GameState3.numbers[17]] = new int[GameState3.numbers[17]];
        table[groupIndex28] = group28;
        // Group 29 is the last group built. Its row 0 reads the same three entries as group 27's
        // row 0.
        int groupIndex29 = GameState3.numbers[27];
        int[][] group29 = new int[GameState3.numbers[4]][];
        int rowIndex29_0 = GameState3.numbers[0];
        int[] row29_0 = new int[GameState3.numbers[17]];
        row29_0[GameState3.numbers[0]] = GameState3.numbers[12];
        row29_0[GameState3.numbers[9]] = GameState3.numbers[162];
        row29_0[GameState3.numbers[12]] = GameState3.numbers[78];
        group29[rowIndex29_0] = row29_0;
        int rowIndex29_1 = GameState3.numbers[9];
        int[] row29_1 = new int[GameState3.numbers[17]];
        row29_1[GameState3.numbers[0]] = GameState3.numbers[3];
        row29_1[GameState3.numbers[9]] = GameState3.numbers[70];
        row29_1[GameState3.numbers[12]] = GameState3.numbers[6];
        group29[rowIndex29_1] = row29_1;
        int rowIndex29_2 = GameState3.numbers[12];
        int[] row29_2 = new int[GameState3.numbers[17]];
        row29_2[GameState3.numbers[0]] = GameState3.numbers[46];
        row29_2[GameState3.numbers[9]] = GameState3.numbers[168];
        row29_2[GameState3.numbers[12]] = GameState3.numbers[56];
        group29[rowIndex29_2] = row29_2;
        group29[GameState3.numbers[17]] = new int[GameState3.numbers[17]];
        table[groupIndex29] = group29;
        // The table is published only after every group is in place. Any exception while building
        // it fails class loading before this assignment, so the field is never seen holding a
        // partly built table.
        PATTERNS = table;
        // initialized and the flags assigned from numbers[9] further down all read the same
        // Constants.booleans entry, so they start with one shared value.
        initialized = Constants.booleans[GameState3.numbers[9]];
        // numbers[9] selects an entry of Constants.byteArrays here, while the same numbers entry
        // selects Constants.booleans and Constants.ints entries elsewhere. The three lookups are
        // independent.
        buffer = Constants.byteArrays[GameState3.numbers[9]];
        // The cast keeps only the low 16 bits of the int. For example, 70000 becomes 4464 (70000
        // minus 65536), while a value in the short range such as -1 is kept unchanged.
        code = (short) Constants.ints[GameState3.numbers[4]];
        registry = new Registry();
        // The four Mode constants are written in the order FIRST to FOURTH, at the same four
        // numbers-selected positions that hold rows inside each PATTERNS group. The array
        // therefore needs numbers[4] slots and four distinct positions below that length, or a
        // position stays null.
        Mode[] order = new Mode[GameState3.numbers[4]];
        order[GameState3.numbers[0]] = Mode.FIRST;
        order[GameState3.numbers[9]] = Mode.SECOND;
        order[GameState3.numbers[12]] = Mode.THIRD;
        order[GameState3.numbers[17]] = Mode.FOURTH;
        // Assigned only after all four slots are set, so no code ever reads modes while it is
        // still partly filled.
        modes = order;
        // debug and enabled read the numbers[0] entry of Constants.booleans, while every other
        // flag below reads the numbers[9] entry. These two therefore start equal to each other and
        // may differ from the rest.
        debug = Constants.booleans[GameState3.numbers[0]];
        enabled = Constants.booleans[GameState3.numbers[0]];
        // dirty, paused, locked, ready, running, visible and verbose all start from the same entry
        // as initialized. Each is a separate field, so later changes to one do not carry to the
        // others.
        dirty = Constants.booleans[GameState3.numbers[9]];
        paused = Constants.booleans[GameState3.numbers[9]];
        locked = Constants.booleans[GameState3.numbers[9]];
        ready = Constants.booleans[GameState3.numbers[9]];
        running = Constants.booleans[GameState3.numbers[9]];
        visible = Constants.booleans[GameState3.numbers[9]];
        verbose = Constants.booleans[GameState3.numbers[9]];
        // limit, threshold, interval and capacity read Constants.ints through numbers[53],
        // numbers[45], numbers[46] and numbers[47]. These are the same numbers entries that
        // position groups 15 to 18 in PATTERNS, used here for a different array.
        limit = Constants.ints[GameState3.numbers[53]];
        threshold = Constants.ints[GameState3.numbers[45]];
        interval = Constants.ints[GameState3.numbers[46]];
        capacity = Constants.ints[GameState3.numbers[47]];
        // hidden, loaded and muted share the numbers[9] flag entry with the flags above. muted is
        // assigned last of all the flags.
        hidden = Constants.booleans[GameState3.numbers[9]];
        loaded = Constants.booleans[GameState3.numbers[9]];
        muted = Constants.booleans[GameState3.numbers[9]];
        // Runs only after every static field is assigned. If it reached back into this class
        // during loading, it would see complete values. Moving the call earlier would let such
        // code see the defaults 0, false and null for any field still unset at that point.
        Bootstrap.init();
    }
}
