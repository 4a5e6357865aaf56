/*
 * Builds, once at class initialization, a fixed two-dimensional int table, eight key values and a
 * code table, all published as static fields for other classes to read. The static initializer
 * first fills a private index array by calling initConstants. It then uses those entries as
 * positions into Tables.ids and Tables.codeTables, and as the row indices, column indices and cell
 * values of the table. Every non-negative cell names another row that the initializer also fills,
 * so following cells from row to row never reaches a null row; the only other cell value is -1.
 */
package unnamed;

public final class ShiftTables
{
	/**
	 * Eight keys copied from Tables.ids in the static initializer, each at the position held in
	 * constants[0] through constants[7] in that order; they are public and non-final, so any code
	 * can overwrite them after initialization.
	 */
	public static int firstKey;
	public static int secondKey;
	public static int thirdKey;
	public static int fourthKey;
	public static int fifthKey;
	public static int sixthKey;
	public static int seventhKey;
	public static int eighthKey;
	/**
	 * Index array filled by initConstants; the static initializer reads entries 0 through 24 from
	 * it.
	 */
	private static int[] constants;
	/**
	 * Rows are selected by a row index and columns by one of four column indices 0, 1, 2 and 3
	 * (constants[9], [11], [1] and [12]); the outer array is constants[8] long and each filled row
	 * is constants[10] long.
	 */
	public static final int[][] transitionTable;
	public static final int[] codeTable;
	
	static {
		// Must come first: every following line indexes constants, which is null until this call,
		// so any earlier read would throw NullPointerException and surface as
		// ExceptionInInitializerError.
		initConstants();
		// Reading Tables.ids triggers initialization of Tables if it has not yet run; a position
		// outside ids throws here and leaves ShiftTables unusable.
		ShiftTables.firstKey = Tables.ids[ShiftTables.constants[0]];
		ShiftTables.secondKey = Tables.ids[ShiftTables.constants[1]];
		ShiftTables.thirdKey = Tables.ids[ShiftTables.constants[2]];
		ShiftTables.fourthKey = Tables.ids[ShiftTables.constants[3]];
		ShiftTables.fifthKey = Tables.ids[ShiftTables.constants[4]];
		ShiftTables.sixthKey = Tables.ids[ShiftTables.constants[5]];
		ShiftTables.seventhKey = Tables.ids[ShiftTables.constants[6]];
		ShiftTables.eighthKey = Tables.ids[ShiftTables.constants[7]];
		final int[][] table = new int[ShiftTables.constants[8]][];
		// Row 0 (constants[9]) stays all zeros, so every column from it leads back to row 0
		// itself.
		table[ShiftTables.constants[9]] = new int[ShiftTables.constants[10]];
		final int index1 = ShiftTables.constants[11];
		final int[] row1 = new int[ShiftTables.constants[10]];
		// Row 1 sends all four columns to 1, so once reached it is never left.
		row1[ShiftTables.constants[9]] = ShiftTables.constants[11];
		row1[ShiftTables.constants[11]] = ShiftTables.constants[11];
		row1[ShiftTables.constants[1]] = ShiftTables.constants[11];
		row1[ShiftTables.constants[12]] = ShiftTables.constants[11];
		table[index1] = row1;
		// Row 2 (constants[1]) is left zeroed, so every column from it moves to row 0.
		table[ShiftTables.constants[1]] = new int[ShiftTables.constants[10]];
		final int index3 = ShiftTables.constants[12];
		final int[] row3 = new int[ShiftTables.constants[10]];
		// Row 3 sends every column to row 2; together with the row at constants[10], which sends
		// everything to 3, this forms the chain constants[10] to 3 to 2 to 0.
		row3[ShiftTables.constants[9]] = ShiftTables.constants[1];
		row3[ShiftTables.constants[11]] = ShiftTables.constants[1];
		row3[ShiftTables.constants[1]] = ShiftTables.constants[1];
		row3[ShiftTables.constants[12]] = ShiftTables.constants[1];
		table[index3] = row3;
		final int index4 = ShiftTables.constants[10];
		final int[] row4 = new int[ShiftTables.constants[10]];
		row4[ShiftTables.constants[9]] = ShiftTables.constants[12];
		row4[ShiftTables.constants[11]] = ShiftTables.constants[12];
		row4[ShiftTables.constants[1]] = ShiftTables.constants[12];
		row4[ShiftTables.constants[12]] = ShiftTables.constants[12];
		table[index4] = row4;
		final int index5 = ShiftTables.constants[2];
		final int[] row5 = new int[ShiftTables.constants[10]];
		// From here each row's column 0 names another filled row, while some columns hold -1
		// (constants[13]); for instance row constants[14] sends columns 0 to 2 to row constants[2]
		// and column 3 to -1, and row constants[2] in turn sends columns 0 and 3 to row
		// constants[10].
		row5[ShiftTables.constants[9]] = ShiftTables.constants[10];
		row5[ShiftTables.constants[11]] = ShiftTables.constants[13];
		row5[ShiftTables.constants[1]] = ShiftTables.constants[13];
		row5[ShiftTables.constants[12]] = ShiftTables.constants[10];
		table[index5] = row5;
		final int index6 = ShiftTables.constants[14];
		final int[] row6 = new int[ShiftTables.constants[10]];
		row6[ShiftTables.constants[9]] = ShiftTables.constants[2];
		row6[ShiftTables.constants[11]] = ShiftTables.constants[2];
		row6[ShiftTables.constants[1]] = ShiftTables.constants[2];
		row6[ShiftTables.constants[12]] = ShiftTables.constants[13];
		table[index6] = row6;
		final int index7 = ShiftTables.constants[15];
		final int[] row7 = new int[ShiftTables.constants[10]];
		row7[ShiftTables.constants[9]] = ShiftTables.constants[14];
		row7[ShiftTables.constants[11]] = ShiftTables.constants[14];
		row7[ShiftTables.constants[1]] = ShiftTables.constants[14];
		row7[ShiftTables.constants[12]] = ShiftTables.constants[2];
		table[index7] = row7;
		final int index8 = ShiftTables.constants[16];
		final int[] row8 = new int[ShiftTables.constants[10]];
		row8[ShiftTables.constants[9]] = ShiftTables.constants[15];
		row8[ShiftTables.constants[11]] = ShiftTables.constants[15];
		row8[ShiftTables.constants[1]] = ShiftTables.constants[13];
		row8[ShiftTables.constants[12]] = ShiftTables.constants[13];
		table[index8] = row8;
		final int index9 = ShiftTables.constants[17];
		final int[] row9 = new int[ShiftTables.constants[10]];
		row9[ShiftTables.constants[9]] = ShiftTables.constants[16];
		row9[ShiftTables.constants[11]] = ShiftTables.constants[16];
		row9[ShiftTables.constants[1]] = ShiftTables.constants[16];
		row9[ShiftTables.constants[12]] = ShiftTables.constants[15];
		table[index9] = row9;
		final int index10 = ShiftTables.constants[18];
		final int[] row10 = new int[ShiftTables.constants[10]];
		row10[ShiftTables.constants[9]] = ShiftTables.constants[17];
		row10[ShiftTables.constants[11]] = ShiftTables.constants[13];
		row10[ShiftTables.constants[1]] = ShiftTables.constants[13];
		row10[ShiftTables.constants[12]] = ShiftTables.constants[16];
		table[index10] = row10;
		final int index11 = ShiftTables.constants[19];
		final int[] row11 = new int[ShiftTables.constants[10]];
		row11[ShiftTables.constants[9]] = ShiftTables.constants[18];
		row11[ShiftTables.constants[11]] = ShiftTables.constants[13];
		row11[ShiftTables.constants[1]] = ShiftTables.constants[13];
		row11[ShiftTables.constants[12]] = ShiftTables.constants[17];
		table[index11] = row11;
		final int index12 = ShiftTables.constants[20];
		final int[] row12 = new int[ShiftTables.constants[10]];
		row12[ShiftTables.constants[9]] = ShiftTables.constants[19];
		row12[ShiftTables.constants[11]] = ShiftTables.constants[13];
		row12[ShiftTables.constants[1]] = ShiftTables.constants[13];
		row12[ShiftTables.constants[12]] = ShiftTables.constants[13];
		table[index12] = row12;
		final int index13 = ShiftTables.constants[21];
		final int[] row13 = new int[ShiftTables.constants[10]];
		// Row constants[21] points columns 0 and 1 at itself and columns 2 and 3 at -1; the rows
		// for constants[7], [22] and [23] follow the same self-pointing pattern over their leading
		// columns.
		row13[ShiftTables.constants[9]] = ShiftTables.constants[21];
		row13[ShiftTables.constants[11]] = ShiftTables.constants[21];
		row13[ShiftTables.constants[1]] = ShiftTables.constants[13];
		row13[ShiftTables.constants[12]] = ShiftTables.constants[13];
		table[index13] = row13;
		final int index14 = ShiftTables.constants[7];
		final int[] row14 = new int[ShiftTables.constants[10]];
		row14[ShiftTables.constants[9]] = ShiftTables.constants[7];
		row14[ShiftTables.constants[11]] = ShiftTables.constants[7];
		row14[ShiftTables.constants[1]] = ShiftTables.constants[7];
		row14[ShiftTables.constants[12]] = ShiftTables.constants[13];
		table[index14] = row14;
		final int index15 = ShiftTables.constants[22];
		final int[] row15 = new int[ShiftTables.constants[10]];
		row15[ShiftTables.constants[9]] = ShiftTables.constants[22];
		row15[ShiftTables.constants[11]] = ShiftTables.constants[22];
		row15[ShiftTables.constants[1]] = ShiftTables.constants[13];
		row15[ShiftTables.constants[12]] = ShiftTables.constants[13];
		table[index15] = row15;
		final int index16 = ShiftTables.constants[23];
		final int[] row16 = new int[ShiftTables.constants[10]];
		row16[ShiftTables.constants[9]] = ShiftTables.constants[23];
		row16[ShiftTables.constants[11]] = ShiftTables.constants[23];
		row16[ShiftTables.constants[1]] = ShiftTables.constants[23];
		row16[ShiftTables.constants[12]] = ShiftTables.constants[13];
		table[index16] = row16;
		// The final field is set once, only after every row has been put in place.
		transitionTable = table;
		// Selects one element of Tables.codeTables, at position constants[24].
		codeTable = Tables.codeTables[ShiftTables.constants[24]];
	}

	// Fills the index table used by the static initializer.
	private static void initConstants() {
		// Sized for exactly the 25 entries the static initializer reads. Entries 1, 11 and 12 come
		// from string lengths (2, 1 and 3), and entry 13 is -1. Entry 9 works out to 1 & (1 ^ -1),
		// which is 1 & -2 = 0.
		ShiftTables.constants = new int[25];
		ShiftTables.constants[0] = 0x7c ^ 0x3a;
		ShiftTables.constants[1] = "  ".length();
		ShiftTables.constants[2] = 9 ^ 0x79 ^ (0x7e ^ 0xb);
		ShiftTables.constants[3] = 0xf9 ^ 0xb4;
		ShiftTables.constants[4] = 128 + 81 - 120 + 125 ^ 86 + 127 - 143 + 82;
		ShiftTables.constants[5] = 163 + 90 - 196 + 110 ^ 24 + 62 - -40 + 14;
		ShiftTables.constants[6] = 0x63 ^ 0x79;
		ShiftTables.constants[7] = 0xa5 ^ 0xab;
		ShiftTables.constants[8] = 0xaf ^ 0xbe;
		ShiftTables.constants[9] = " ".length() & (" ".length() ^ -" ".length());
		ShiftTables.constants[10] = 0x1b ^ 0x1f;
		ShiftTables.constants[11] = " ".length();
		ShiftTables.constants[12] = "   ".length();
		ShiftTables.constants[13] = -" ".length();
		ShiftTables.constants[14] = 0x30 ^ 0x36;
		ShiftTables.constants[15] = 0x6d ^ 0x48 ^ (0 ^ 0x22);
		ShiftTables.constants[16] = 82 + 116 - 76 + 40 ^ 23 + 18 - -66 + 63;
		ShiftTables.constants[17] = 0x2c ^ 0x3c ^ (0x2d ^ 0x34);
		ShiftTables.constants[18] = 0xd6 ^ 0x80 ^ (0x75 ^ 0x29);
		ShiftTables.constants[19] = 0x67 ^ 0x6c;
		ShiftTables.constants[20] = 0x50 ^ 0x26 ^ (0x7c ^ 6);
		ShiftTables.constants[21] = 0x2c ^ 0x10 ^ (0x6d ^ 0x5c);
		ShiftTables.constants[22] = 0x5c ^ 0x70 ^ (0x9e ^ 0xbd);
		ShiftTables.constants[23] = 0x45 ^ 0x55;
		ShiftTables.constants[24] = 0xce ^ 0x8a ^ (0x6d ^ 6);
	}
}
