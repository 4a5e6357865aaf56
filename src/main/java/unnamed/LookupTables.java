/*
 * Builds fixed tables once, when the class loads: eight ints copied from RemoteConfig.ids, a
 * jagged int grid, and columnTable taken from RemoteConfig.keys. Every index, row length and grid
 * value is read from constIndex, so initConstIndex must fill it before anything else in the static
 * block runs. All fields are set up before any other code can use this class.
 */
package unnamed;

public final class LookupTables {
	/**
	 * tableValue0 to tableValue7 each hold the RemoteConfig.ids entry at constIndex[0] to
	 * constIndex[7]. They are not final, so other code can reassign them.
	 */
	public static int tableValue1;
	public static int tableValue0;
	public static int tableValue4;
	public static int tableValue3;
	public static int tableValue6;
	/**
	 * Refers to the same array as one element of RemoteConfig.keys, not a copy, so a change made
	 * through either reference is seen through both.
	 */
	public static final int[] columnTable;
	public static int tableValue2;
	public static int tableValue5;
	public static int tableValue7;
	/**
	 * Holds 25 ints and is read by every step of the static block, so it must be filled first.
	 */
	private static int[] constIndex;
	/**
	 * The outer length is constIndex[8]; any slot the static block does not assign stays null.
	 */
	public static final int[][] lookupGrid;
	
	static {
		// Until this runs, constIndex is null and every read below would throw
		// NullPointerException, which would fail class initialization.
		initConstIndex();
		// If RemoteConfig.ids is shorter than a chosen index, ArrayIndexOutOfBoundsException here
		// stops this class from loading.
		LookupTables.tableValue0 = RemoteConfig.ids[LookupTables.constIndex[0]];
		LookupTables.tableValue1 = RemoteConfig.ids[LookupTables.constIndex[1]];
		LookupTables.tableValue2 = RemoteConfig.ids[LookupTables.constIndex[2]];
		LookupTables.tableValue3 = RemoteConfig.ids[LookupTables.constIndex[3]];
		LookupTables.tableValue4 = RemoteConfig.ids[LookupTables.constIndex[4]];
		LookupTables.tableValue5 = RemoteConfig.ids[LookupTables.constIndex[5]];
		LookupTables.tableValue6 = RemoteConfig.ids[LookupTables.constIndex[6]];
		LookupTables.tableValue7 = RemoteConfig.ids[LookupTables.constIndex[7]];
		final int[][] grid = new int[LookupTables.constIndex[8]][];
		// This row and the row at index 2 are zero-filled arrays of length constIndex[10] rather
		// than literals.
		grid[LookupTables.constIndex[9]] = new int[LookupTables.constIndex[10]];
		// Row 1 holds its own index in all four slots, since constIndex[11] is the length of one
		// space, 1.
		grid[LookupTables.constIndex[11]] = new int[] { LookupTables.constIndex[11], LookupTables.constIndex[11],
				LookupTables.constIndex[11], LookupTables.constIndex[11] };
		grid[LookupTables.constIndex[1]] = new int[LookupTables.constIndex[10]];
		// Row 3 holds 2 in every slot.
		grid[LookupTables.constIndex[12]] = new int[] { LookupTables.constIndex[1], LookupTables.constIndex[1],
				LookupTables.constIndex[1], LookupTables.constIndex[1] };
		grid[LookupTables.constIndex[10]] = new int[] { LookupTables.constIndex[12], LookupTables.constIndex[12],
				LookupTables.constIndex[12], LookupTables.constIndex[12] };
		// From here on, rows mix values that also serve as row indices with constIndex[13], which
		// is -1 and matches no row.
		grid[LookupTables.constIndex[2]] = new int[] { LookupTables.constIndex[10], LookupTables.constIndex[13],
				LookupTables.constIndex[13], LookupTables.constIndex[10] };
		grid[LookupTables.constIndex[14]] = new int[] { LookupTables.constIndex[2], LookupTables.constIndex[2],
				LookupTables.constIndex[2], LookupTables.constIndex[13] };
		grid[LookupTables.constIndex[15]] = new int[] { LookupTables.constIndex[14], LookupTables.constIndex[14],
				LookupTables.constIndex[14], LookupTables.constIndex[2] };
		grid[LookupTables.constIndex[16]] = new int[] { LookupTables.constIndex[15], LookupTables.constIndex[15],
				LookupTables.constIndex[13], LookupTables.constIndex[13] };
		grid[LookupTables.constIndex[17]] = new int[] { LookupTables.constIndex[16], LookupTables.constIndex[16],
				LookupTables.constIndex[16], LookupTables.constIndex[15] };
		grid[LookupTables.constIndex[18]] = new int[] { LookupTables.constIndex[17], LookupTables.constIndex[13],
				LookupTables.constIndex[13], LookupTables.constIndex[16] };
		grid[LookupTables.constIndex[19]] = new int[] { LookupTables.constIndex[18], LookupTables.constIndex[13],
				LookupTables.constIndex[13], LookupTables.constIndex[17] };
		grid[LookupTables.constIndex[20]] = new int[] { LookupTables.constIndex[19], LookupTables.constIndex[13],
				LookupTables.constIndex[13], LookupTables.constIndex[13] };
		grid[LookupTables.constIndex[21]] = new int[] { LookupTables.constIndex[21], LookupTables.constIndex[21],
				LookupTables.constIndex[13], LookupTables.constIndex[13] };
		grid[LookupTables.constIndex[7]] = new int[] { LookupTables.constIndex[7], LookupTables.constIndex[7],
				LookupTables.constIndex[7], LookupTables.constIndex[13] };
		grid[LookupTables.constIndex[22]] = new int[] { LookupTables.constIndex[22], LookupTables.constIndex[22],
				LookupTables.constIndex[13], LookupTables.constIndex[13] };
		grid[LookupTables.constIndex[23]] = new int[] { LookupTables.constIndex[23], LookupTables.constIndex[23],
				LookupTables.constIndex[23], LookupTables.constIndex[13] };
		// Assigned only after every row is set, so the final field never refers to a partly built
		// grid.
		lookupGrid = grid;
		columnTable = RemoteConfig.keys[LookupTables.constIndex[24]];
	}
	
	private static void initConstIndex() {
		(LookupTables.constIndex = new int[25])[0] = (0x10 ^ 0x56);
		// Some slots come from string lengths: one, two and three spaces give 1, 2 and 3, and the
		// negated one-space length gives -1.
		LookupTables.constIndex[1] = "  ".length();
		LookupTables.constIndex[2] = (0x4F ^ 0x4A);
		LookupTables.constIndex[3] = (0xE2 ^ 0xAF);
		LookupTables.constIndex[4] = (0x70 ^ 0x3E);
		LookupTables.constIndex[5] = (0x66 ^ 0x4D);
		LookupTables.constIndex[6] = (0x12 ^ 0x8);
		LookupTables.constIndex[7] = (0x5A ^ 0x54);
		LookupTables.constIndex[8] = (114 + 125 - 181 + 89 ^ 88 + 115 - 89 + 16);
		LookupTables.constIndex[9] = ((0x81 ^ 0xB9 ^ (0xB1 ^ 0xC1)) & (0x23 ^ 0x79 ^ (0x79 ^ 0x6B) ^ -" ".length()));
		LookupTables.constIndex[10] = (0x75 ^ 0x71);
		LookupTables.constIndex[11] = " ".length();
		LookupTables.constIndex[12] = "   ".length();
		LookupTables.constIndex[13] = -" ".length();
		LookupTables.constIndex[14] = (29 + 28 - 9 + 89 ^ 105 + 75 - 71 + 34);
		LookupTables.constIndex[15] = (0x48 ^ 0x4F);
		LookupTables.constIndex[16] = (0x9C ^ 0x94);
		LookupTables.constIndex[17] = (0x19 ^ 0x10);
		LookupTables.constIndex[18] = (0x27 ^ 0x2D);
		LookupTables.constIndex[19] = (0x7E ^ 0x29 ^ (0x1 ^ 0x5D));
		LookupTables.constIndex[20] = (0x18 ^ 0x14);
		LookupTables.constIndex[21] = (0x3E ^ 0x33);
		LookupTables.constIndex[22] = (0x52 ^ 0x5D);
		LookupTables.constIndex[23] = (0x1D ^ 0xD);
		LookupTables.constIndex[24] = (0x6E ^ 0x41);
	}
}
