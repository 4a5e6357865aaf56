/*
 * Keeps a static cache of TileMap entries keyed by strings, each carrying a millisecond timestamp,
 * plus per-instance state: a parent link, a layer number and a small byte-sized cursor. A periodic
 * cleanup walks the cache and drops entries whose timestamp has aged past a fixed number of
 * seconds. Drawing looks up the TileMap for the instance's layer, on some frames advances the
 * cursor modulo a count derived from that map's layer list, then has the map paint itself at the
 * given position. Every numeric parameter used in drawing is read from a static int table that
 * initTable fills, so that table must be built before any draw.
 */
package unnamed;

import java.util.Enumeration;

public class GameState3 extends Base{

	private static TextRenderer2[] tileTypes;

	/**
	 * Shared by every instance. Keys are read back as String and values as TileMap, so an entry of
	 * any other type would make the casts in evictExpired throw ClassCastException.
	 */
	private static SyncHashtable2 entryTable;

	public GameState3 parent;
	/**
	 * Advanced only inside writeEntry. Each step reduces it modulo the layer-derived count and
	 * then narrows the result to byte before storing it. Like any int field it starts at 0.
	 */
	private int cursor2;
	/**
	 * Used as the lookup key passed to getSlot when drawing, so changing it switches which TileMap
	 * writeEntry paints.
	 */
	public short layer;
	public short counter;

	public boolean flipped;
	/**
	 * Parameter table indexed by writeEntry (slots 0, 7, 9 and 37). It stays null until initTable
	 * runs, so a draw before that throws NullPointerException on the first read.
	 */
	private static int[] constants79;

	// Removes every cached entry that is older than 200 seconds.
	public static void evictExpired() {
		// Walks the keys rather than the values so each expired entry can be removed by the same
		// key it was fetched with.
		Enumeration enumeration = entryTable.keys();
		// The boolean from hasMoreElements is turned into 1 or 0 for isNonZero45. The loop ends
		// once the enumeration is exhausted, and an empty table runs zero iterations.
		while (isNonZero45(enumeration.hasMoreElements() ? 1 : 0)) {
			// The cast assumes every key is a String, the same assumption made when the entry is
			// looked up on the next line.
			String str = (String) enumeration.nextElement();
			TileMap tileMap = (TileMap) entryTable.get(str);
			// Elapsed time is now minus the entry's timeout, both in milliseconds. Integer
			// division by 1000 truncates it to whole seconds: a stamp set 200,999 ms ago gives
			// 200, while one set 201,000 ms ago gives 201. compareLongs3 then weighs that against
			// 200, and isPositive decides whether to remove the entry.
			if (isPositive(compareLongs3((System.currentTimeMillis() - tileMap.timeout) / 1000L, 200L))) {
				entryTable.remove(str);
				"".length();
			}
			"".length();
			if (null != null) {
				return;
			}
		}

	}

	/**
	 * Rebuilds the parameter table from scratch. Each call allocates a new array and replaces any
	 * earlier one, so readers always see a fully assigned table once the call returns.
	 */
	private static void initTable() {
		// The length fixes the valid slots at 0 to 289. Reading any higher index raises
		// ArrayIndexOutOfBoundsException.
		constants79 = new int[290];
		// Every slot is computed from literal operands using XOR, AND, complement, negation,
		// addition and string-length terms. No slot reads another slot, so the assignments do not
		// depend on each other's order.
		constants79[0] = (0x1E ^ 0x6F ^ (0xD4 ^ 0xB2)) & (0x42 ^ 0x1A ^ (0x1B ^ 0x54) ^ -" "
				.length());
		constants79[1] = 0xA ^ 0x6A ^ (0xD6 ^ 0xB3);
		constants79[2] = 0xC3 ^ 0xBE ^ (0x20 ^ 0x5B);
		constants79[3] = 0x53 ^ 0x61 ^ (0xF4 ^ 0xC1);
		constants79[4] = 0xB2 ^ 0xC3 ^ (0x58 ^ 0x2D);
		constants79[5] = 0x4F ^ 0x21 ^ (0xA2 ^ 0xC4);
		constants79[6] = 142 + 65 - 135 + 91 ^ 88 + 165 - 189 + 106;
		constants79[7] = 0x56 ^ 0x5C;
		constants79[8] = 0x8B ^ 0x80;
		constants79[9] = " ".length();
		constants79[10] = 0x6A ^ 0x66;
		constants79[11] = 0x2C ^ 0x21;
		constants79[12] = "  ".length();
		// Slots from here on mix masks built as complement-then-AND with negated sub-expressions.
		// Java evaluates & and ^ after unary minus and ~, so each value depends on that grouping
		// as written.
		constants79[13] = -(~0x4C24 & (0x5C37)) & (~0x404 & (0x1fff));
		constants79[14] = -(~0x8A9 & (0x7CBF)) & (~0 & (0x7fff));
		constants79[15] = ~0x7414 & (0x7fff);
		constants79[16] = -(~0x4C2 & (0x54D3)) & (~0x2401 & (0x7FFD));
		constants79[17] = "   ".length();
		constants79[18] = -(~0x1AA4 & (0x3AA7)) & (~0x1010 & (0x3bff));
		constants79[19] = ~0x1010 & (0x1BFE);
		constants79[20] = -(~0x80A & (0x581B)) & (~0x400 & (0x5fff));
		constants79[21] = -(~0x945 & (0x694F)) & (~6 & (0x6bff));
		constants79[22] = 0xA ^ 0x7E ^ (0xDE ^ 0xA4);
		constants79[23] = 0xFD ^ 0xC3;
		constants79[24] = 0xBC ^ 0x83;
		constants79[25] = 7 ^ 0x47;
		constants79[26] = 55 + 42 - 91 + 146 ^ 168 + 164 - 182 + 27;
		constants79[27] = 0x4C ^ 0x51;
		constants79[28] = -" ".length();
		constants79[29] = 186 + 138 - 99 + 23 ^ 19 + 29 - -49 + 59;
		constants79[30] = 0x37 ^ 0xB;
		constants79[31] = 0xA7 ^ 0x95;
		constants79[32] = -(0xAD ^ 0x9F);
		constants79[33] = 0xB ^ 0x45 ^ (0x24 ^ 0x7E);
		constants79[34] = 157 + 1 - 109 + 149 + (0x7B ^ 0x4A)
				- (82 + 65 - 112 + 112) + (60 + 8 - -34 + 34);
		constants79[35] = 0xBF ^ 0xC1 ^ (0x77 ^ 0x73);
		constants79[36] = 0xD7 ^ 0x91;
		constants79[37] = 0xB5 ^ 0xAB;
		constants79[38] = 0x76 ^ 0x1E ^ (0x93 ^ 0xB6);
		constants79[39] = 0xC6 ^ 0x8F;
		constants79[40] = 175 + 117 - 158 + 87 ^ 144 + 154 - 175 + 36;
		constants79[41] = -(~0x1580 & (0x1D89))
				& (~0x2400 & (0x2dfc));
		constants79[42] = ~0x204 & (0x3BF);
		// ~0 has every bit set, so ANDing with it leaves the other operand's bits unchanged. The
		// same pattern appears in several later slots.
		constants79[43] = ~0x5822 & (0x5EEB);
		constants79[44] = ~0x6852 & (0x6A5E);
		constants79[45] = 123 + 119 - 233 + 134 ^ 64 + 126 - 91 + 60;
		constants79[46] = 118 + 42 - 139 + 156 ^ 75 + 108 - 178 + 155;
		constants79[47] = 8 ^ 0 ^ (0x11 ^ 0xB);
		constants79[48] = 5 ^ 0x30 ^ (0x56 ^ 0x20);
		constants79[49] = 91 + 110 - 158 + 98 ^ 169 + 60 - 92 + 60;
		constants79[50] = -(0x21 ^ 0x68 ^ (0xCB ^ 0x88));
		constants79[51] = -(122 + 108 - 156 + 58
				^ 12 + 37 - 41 + 132);
		constants79[52] = 0xA2 ^ 0xB7;
		constants79[53] = 0x6B ^ 0x64;
		constants79[54] = 0x7B ^ 0x12 ^ (0x70 ^ 1);
		constants79[55] = -(~0x144 & (0x355F))
				& (~0x200 & (0x37ff));
		constants79[56] = 0xD ^ 0x31 ^ (0x1F ^ 0x30);
		constants79[57] = 0xAD ^ 0xB4;
		constants79[58] = (0x54 ^ 0x62) + (0x2C ^ 0x12) - (0x4E ^ 0x53)
				+ (0x2D ^ 0x12);
		constants79[59] = 0x68 ^ 0x40;
		constants79[60] = 239 + 29 - 109 + 82 ^ 41 + 54 - 15 + 57;
		constants79[61] = 34 + 28 - -127 + 30 ^ 8 + 52 - -91 + 24;
		constants79[62] = 0xF9 ^ 0x8C;
		constants79[63] = 0x5B ^ 0x2D;
		constants79[64] = 0x76 ^ 0x5C ^ (0x7B ^ 0x46);
		constants79[65] = 0x3D ^ 0x1B;
		constants79[66] = ~0x4F93 & (0x6F93);
		constants79[67] = -(~0x20C0 & (0x24FB))
				& (~0x1304 & (0x1F3E));
		constants79[68] = -"   ".length();
		constants79[69] = -"  ".length();
		constants79[70] = -(20 + 46 - 28 + 100
				^ 91 + 47 - 114 + 119);
		constants79[71] = 0x8F ^ 0x94;
		constants79[72] = 0x8E ^ 0xA3;
		constants79[73] = 0x1B ^ 0x31;
		constants79[74] = -(~0x40E & (0x7D2F))
				& (~0x494 & (0x7fbf));
		constants79[75] = 0x26 ^ 0x67;
		constants79[76] = 0xC2 ^ 0xA0;
		constants79[77] = 0x5C ^ 0x3F;
		constants79[78] = 0x4C ^ 0x6D;
		constants79[79] = 0xCD ^ 0xBD ^ (0xA ^ 0x4B);
		constants79[80] = -(~0x4108 & (0x63A9))
				& (~0x1800 & (0x3ff6));
		constants79[81] = -(~0x2EC8 & (0x3EE9))
				& (~8 & (0x157f));
		constants79[82] = ~0x5827 & (0x5D7F);
		constants79[83] = -(~0x166C & (0x7EEF))
				& (~0x1200 & (0x7FDB));
		constants79[84] = -(~0x5832 & (0x7AB7))
				& (~0 & (0x27de));
		constants79[85] = 0x27 ^ 0x17 ^ (0xA2 ^ 0x88);
		constants79[86] = ~0 & (0xFFFFFF);
		constants79[87] = ~0x2600 & (0x27a4);
		constants79[88] = -(~0x880 & (0x5ED9)) & (~2 & (0x57ff));
		constants79[89] = -(~0x2DBC & (0x3FFD))
				& (~0x4C19 & (0x5FFF));
		constants79[90] = ~0x1450 & 0x8B9FDB;
		constants79[91] = ~0x10 & 0x719573;
		constants79[92] = ~0x100 & 0x81FF;
		constants79[93] = -(~0x2252 & 0x7EDE) & (~0x2014 & 0xFF7C9F);
		constants79[94] = ~0x340 & 0x7FF;
		constants79[95] = -(~0x508 & 0x5D0B) & (~0x2211 & 0x7ED3);
		constants79[96] = ~0x713c & 0x75fd;
		constants79[97] = ~0x4182 & 0x45df;
		constants79[98] = -(~0xa20 & 0x4b39) & (~0x3880 & 0x7dfe);
		constants79[99] = 0x9B ^ 0xC1;
		constants79[100] = ~0x5100 & 0x555e;
		constants79[101] = ~0x729d & 0x76ff;
		constants79[102] = -(~0xe44 & 0x7e47) & (~0xa10 & 0x7e73);
		constants79[103] = -(~0x2c82 & 0x3e96) & (~0x4188 & 0x57ff);
		constants79[104] = -(~0x40a2 & 0x68bb) & (~0x1004 & 0x3c7f);
		constants79[105] = -(~0x3018 & 0x393b) & (~0x5004 & 0x5dfe);
		constants79[106] = ~0x7126 & 0x75ff;
		constants79[107] = ~0x5209 & 0x5f5b;
		constants79[108] = ~0x1021 & 0x147D;
		constants79[109] = -(0x64 ^ 0x19 ^ (0x1C ^ 0x65));
		constants79[110] = -(0x4E ^ 0x6F ^ (0x20 ^ 6));
		constants79[111] = -(~0x807 & 0x78bf) & (~0x40 & 0x77ff);
		constants79[112] = -(~0x34ee & 0x76ff) & (~0x3020 & 0x7a3f);
		constants79[113] = -(~0x3814 & 0x3ff7) & (~0x3001 & 0x3ff3);
		constants79[114] = ~0x7043 & 0x7857;
		constants79[115] = -(~0x4402 & 0x6fc3) & (~0x4003 & 0x6fd3);
		constants79[116] = 124 + 28 - 95 + 97 ^ 96 + 25 - 30 + 79;
		constants79[117] = ~0x5b00 & 0x5fab;
		constants79[118] = -(~0x441 & 0x7c43) & (~0x252 & 0x7eff);
		constants79[119] = -(~0xa86 & 0x7b97) & (~0 & 0x77bf);
		constants79[120] = ~0x3100 & 0x37ad;
		constants79[121] = ~0x2100 & 0x27ae;
		constants79[122] = -(~0x3a36 & 0x7f37) & (~0x30c6 & 0x7dcf);
		constants79[123] = ~0x5240 & 0x5a48;
		constants79[124] = -(~0x2106 & 0x256f) & (~0x1380 & 0x1fef);
		constants79[125] = ~0x1725 & 0x1f37;
		constants79[126] = ~0x634e & 0x6b5f;
		constants79[127] = -(~0x692d & 0x6f2f) & (~0x70c8 & 0x7edf);
		constants79[128] = ~0x56a2 & 0x5eb7;
		constants79[129] = 0xA7 ^ 0xB1;
		constants79[130] = -(~0x3c46 & 0x7fd7) & (~0x3020 & 0x7bb3);
		constants79[131] = ~0x24e0 & 0x2ce4;
		constants79[132] = -(~0xc6 & 0x60c7) & (~0 & 0x67ff);
		constants79[133] = -(~0x718 & 0x57d9) & (~0x720 & 0x5ffd);
		constants79[134] = ~0x3603 & 0x3e1f;
		constants79[135] = -(~0x82a & 0x4bab) & (~0x2064 & 0x6bfd);
		constants79[136] = -(~0x183e & 0x3f3f) & (~0x46 & 0x2f5e);
		constants79[137] = ~0x114a & 0x17fe;
		constants79[138] = -(~0x5e7a & 0x7e7b) & (~0x800 & 0x2eb5);
		constants79[139] = ~0x7802 & 0x7eb2;
		constants79[140] = -(~0x46c & 0x3c6f) & (~0x4004 & 0x7eb7);
		constants79[141] = -(~0x2c0a & 0x3fef) & (~0x408 & 0x1fff);
		constants79[142] = ~0x34a8 & 0x3cbf;
		constants79[143] = ~0x4250 & 0x4372;
		constants79[144] = 111 + 97 - 59 + 14 ^ 11 + 45 - -85 + 12;
		constants79[145] = 123 + 45 - 91 + 177 ^ 167 + 46 - 64 + 19;
		constants79[146] = 0x5D ^ 0x15 ^ (0x3F ^ 5);
		constants79[147] = 0x60 ^ 7 ^ (0xA ^ 0x16);
		constants79[148] = -(~0x1060 & (0x5E7F))
				& (~0x2000 & (0x6f7f));
		constants79[149] = -(~0x481A & (0x781F))
				& (~0 & (0x317f));
		constants79[150] = -(~0x4F04 & (0x7F4F))
				& (~0x4A20 & (0x7BFF));
		constants79[151] = -(~0x895 & (0x2C9F))
				& (~0x4002 & (0x65ef));
		constants79[152] = ~0x1080 & 0x1286;
		constants79[153] = -(~6 & 0x3CDF) & (~5 & 0x3EFD);
		constants79[154] = -(~0x950 & 0x79D1) & (~0x540 & 0x77FB);
		constants79[155] = -(~0x43E0 & 0x77E6) & (~0x4800 & 0x7F2F);
		constants79[156] = -(~0xBC0 & 0x4FC9) & (~0x3001 & 0x77DF);
		constants79[157] = -(~0x4A0 & 0x2FAC) & (~0x70 & 0x2FFF);
		constants79[158] = -(~0x85C & 0x1A7E) & (~0x6080 & 0x77F1);
		constants79[159] = ~0x2808 & 0x2DDE;
		constants79[160] = ~0x4210 & 0x47FF;
		constants79[161] = -(0x33 ^ 0x35);
		constants79[162] = -(0xE4 ^ 0x93 ^ (0x5A ^ 0x24));
		constants79[163] = 0x9D ^ 0xBC ^ (3 ^ 0x47);
		constants79[164] = (0x8E ^ 0xC2) + (0x19 ^ 0x37) - (0x87 ^ 0xAC)
				+ (2 ^ 0x38);
		constants79[165] = ~0x3402 & 0x356F;
		constants79[166] = -(~0x6046 & 0x726F) & (~0xC00 & 0x1FAF);
		constants79[167] = ~0x4418 & 0x45B9;
		constants79[168] = -(0x32 ^ 0x73 ^ (4 ^ 0x4E));
		constants79[169] = -(~0xD5A & 0x3F7F) & (~0xC03 & 0x3FFF);
		constants79[170] = ~0x5C05 & 0x5DFF;
		constants79[171] = ~0x6488 & 0x669B;
		constants79[172] = ~0x3590 & 0x37BF;
		constants79[173] = ~0x2C21 & 0x2F3F;
		constants79[174] = ~0x10 & 0x3DA;
		constants79[175] = -(0x9C ^ 0xB3 ^ (0x26 ^ 5));
		constants79[176] = ~0x2309 & 0x277F;
		constants79[177] = -(~0x1203 & 0x721F) & (~0x1A20 & 0x7F7F);
		constants79[178] = -(0x32 ^ 0x3D);
		constants79[179] = ~0x3830 & 0x3DFF;
		constants79[180] = -(~0x8D0 & 0x18DD) & (~0x6210 & 0x77FF);
		constants79[181] = -(~0x706 & 0x3FEF) & (~2 & 0x3FFE);
		constants79[182] = ~0x8c1 & 0xFEF;
		constants79[183] = ~0x848 & 0xFEF;
		constants79[184] = -(~0x1754 & 0x3F7D) & (~0x5000 & 0x7FEB);
		constants79[185] = -(15 + 74 - 1 + 51
				^ 93 + 70 - 103 + 73);
		constants79[186] = ~0x532 & 0xD77;
		constants79[187] = ~0x7718 & 0x7F78;
		constants79[188] = -(~0x2025 & 0x62AF) & (~0x1000 & 0x5BAF);
		constants79[189] = ~0x7018 & 0x795D;
		constants79[190] = -(~0xf1c & 0x3f1d) & (~0x220 & 0x3bbb);
		constants79[191] = 0xF7 ^ 0x85 ^ (0x25 ^ 0x36);
		constants79[192] = 87 + 55 - 135 + 126;
		constants79[193] = ~0x1C82 & 0x1DF3;
		constants79[194] = ~0x6620 & 0x67ab;
		constants79[195] = -(1 ^ 0x28) & (~0xe03 & 0xfff);
		constants79[196] = -(~0x9e4 & 0x2FE6) & (~0x5800 & 0x7FF7);
		constants79[197] = -(~0x804 & 0x7D65) & (~0x83 & 0x77FF);
		constants79[198] = -(~0x2220 & 0x6E75) & (~0x80 & 0x4EFF);
		constants79[199] = -(~0x4008 & 0x6C2E) & (~0x1000 & 0x3F3F);
		constants79[200] = ~0x2828 & 0x2BEE;
		constants79[201] = -(~0x1022 & 0x7BAF) & (~0 & 0x6FFF);
		constants79[202] = ~0x4840 & 0x4D7F;
		constants79[203] = ~0x5a20 & 0x5fe7;
		constants79[204] = ~0x2820 & 0x2dfe;
		constants79[205] = ~0x406e & 0x477e;
		constants79[206] = -(~0x2a0 & 0x72B5) & (~0x800 & 0x7F3E);
		constants79[207] = -(~0x602 & 0x7E5F) & (~0 & 0x7FFF);
		constants79[208] = ~0x7800 & 0x7FBF;
		constants79[209] = -(~0x356 & 0x27F7) & (~0x200 & 0x2EF7);
		constants79[210] = -(~0x102 & 0x67D3) & (~0x1004 & 0x7FF5);
		constants79[211] = -(~0x3A & 0x4FF) & (~0x1000 & 0x1DFF);
		constants79[212] = -(~0x1B0C & 0x3F2E) & (~0x4044 & 0x6DFD);
		constants79[213] = (0x49 ^ 0x71) + (0x3C ^ 0x27)
				- (0x6D ^ 0x2D) + (127 + 10 - 32 + 23);
		constants79[214] = ~0x1654 & 0x17FF;
		constants79[215] = -(~0xA2A & 0x6A6B) & (~1 & 0x61EF);
		constants79[216] = -(~0x1B6 & 0x63FF) & (~0x1400 & 0x77F9);
		constants79[217] = ~0x2e41 & 0x2ff5;
		constants79[218] = -(~0x16c & 0x356d) & (~8 & 0x35bf);
		constants79[219] = -(~0x210C & 0x7B4E) & (~0x2400 & 0x7FFB);
		constants79[220] = 130 + 63 - 64 + 19;
		constants79[221] = ~0x3928 & 0x3dfb;
		constants79[222] = ~0x7202 & 0x76D7;
		constants79[223] = -(~0x1872 & 0x7B7B) & (~0x1010 & 0x77FF);
		constants79[224] = -(~0x2092 & 0x3397) & (~0x2802 & 0x3FEF);
		constants79[225] = -(~0x392 & 0xBF3) & (~0x7282 & 0x7FFF);
		constants79[226] = -(~0x1680 & 0x1EE1) & (~0x4280 & 0x4FFF);
		constants79[227] = -(~0x1512 & 0x7FDF) & (~0x10 & 0x6FFF);
		constants79[228] = -(~0x20 & 0x4AEF) & (~0x2010 & 0x6FFF);
		constants79[229] = ~0x1a27 & 0x1faf;
		constants79[230] = -(~0x4C2 & 0x26F7) & (~0x1801 & 0x3FBF);
		constants79[231] = -(~0x53D & 0x6F7F) & (~0x20 & 0x6FEF);
		constants79[232] = -(~0xd00 & 0x7D29) & (~0xa40 & 0x7FF8);
		constants79[233] = ~0x680a & 0x6dab;
		constants79[234] = ~0xa00 & 0xf9f;
		constants79[235] = -(~0x54B2 & 0x5EFB) & (~0x6000 & 0x6FEF);
		constants79[236] = ~0x1252 & 0x17F7;
		constants79[237] = ~0x8c2 & 0xEF3;
		constants79[238] = -(~0x39c & 0x7BDF) & (~0x180 & 0x7FF7);
		constants79[239] = ~0x3088 & 0x36BB;
		constants79[240] = ~0x2100 & 0x273b;
		constants79[241] = -(~0x8d0 & 0x39d3) & (~0x80 & 0x37bf);
		constants79[242] = ~0x590a & 0x5f4e;
		constants79[243] = ~0 & 0x7ba;
		constants79[244] = ~0x4029 & 0x47ff;
		constants79[245] = ~0x33ae & 0x3bff;
		constants79[246] = ~0x3681 & 0x3eed;
		constants79[247] = ~0x260 & 0xbf3;
		constants79[248] = ~0x1420 & 0x1Df7;
		constants79[249] = ~0x7026 & 0x79ff;
		constants79[250] = -(~0x446 & 0x4667) & (~0x3000 & 0x7bfb);
		constants79[251] = -(~0x1500 & 0x7523) & (~0x1200 & 0x7bff);
		constants79[252] = ~0x5201 & 0x5bdf;
		constants79[253] = ~0x202 & 0x3ab;
		constants79[254] = -(~0x4681 & 0x56C3) & (~0x4C04 & 0x5DEF);
		constants79[255] = 112 + 34 - 122 + 109 ^ 55 + 80 - 106 + 132;
		constants79[256] = 0x3A ^ 0x55;
		constants79[257] = 115 + 147 - 182 + 87;
		constants79[258] = 0xD9 ^ 0xB9;
		constants79[259] = (0xD8 ^ 0x98) + (14 + 94 - 26
				+ 51) - (0x5C ^ 0x30) + (0xCA ^ 0x87);
		constants79[260] = 150 + 173 - 181 + 58;
		constants79[261] = 99 + 182 - 116 + 34;
		constants79[262] = 6 + 95 - 24 + 71
				+ (3 + 27 - -123 + 21) - (39 + 111 - 19 + 3)
				+ (0x46 ^ 0x4C);
		constants79[263] = 65 + 77 - 118 + 121 + (0x52 ^ 0x44)
				- -(0x13 ^ 1) + (0x5E ^ 0x4F);
		constants79[264] = 0x3F ^ 0x21 ^ (0x7C ^ 0x32);
		constants79[265] = 0x4A ^ 0x22;
		constants79[266] = ~0x62C3 & 0x66C3;
		constants79[267] = -(~0x4A1 & 0x55F9) & (~0x480 & 0x57D7);
		constants79[268] = 176 + 111 - 220 + 152 ^ 64 + 13 - -55 + 27;
		constants79[269] = 0xF2 ^ 0xC7;
		constants79[270] = 0x2E ^ 0xF ^ (0xA1 ^ 0xC5);
		constants79[271] = 0x7D ^ 0x5D;
		constants79[272] = 0x45 ^ 0x23 ^ (0x44 ^ 0x51);
		constants79[273] = 134 + 218 - 262 + 150
				^ 109 + 111 - 55 + 0;
		constants79[274] = 120 + 22 - 125 + 122;
		constants79[275] = 0x5B ^ 0x13 ^ (0x9B ^ 0x88);
		constants79[276] = 90 + 24 - 14 + 44;
		constants79[277] = -(~0x4830 & 0x6F3F);
		constants79[278] = 0x9C ^ 0x90 ^ (0x1C ^ 0x3B);
		constants79[279] = ~2 & 0xFA2;
		constants79[280] = -(~0x773 & 0x6F77) & (~0x1220 & 0x7FFF);
		constants79[281] = ~0x2503 & 0x275b;
		constants79[282] = -(~0x35A0 & 0x75A7) & (~0x401 & 0x4FBF);
		constants79[283] = 0xAC ^ 0x82;
		constants79[284] = -(0x5A ^ 0x57);
		constants79[285] = 0x99 ^ 0xB6;
		constants79[286] = 0x50 ^ 0x72;
		constants79[287] = 0x35 ^ 0x16;
		constants79[288] = 0x3C ^ 0x23;
		// This is the last slot, index 289, matching the array length of 290 allocated above.
		constants79[289] = 126 + 60 - 52 + 9
				^ 5 + 6 - 8 + 144;
	}

	// Draws the tile map of the current layer; every tenth frame the cursor advances.
	public final void writeEntry(ScaledCanvas4 canvas, int x, int y,
			int index) {
		// Assigned inside the condition below so that the lookup and the null test happen in a
		// single step.
		TileMap tileMap;
		// The lookup receives this instance's layer and a flag derived from whether slot 0 is
		// nonzero. When it returns null, the method returns having neither advanced the cursor nor
		// painted anything.
		if (isNonNull(tileMap = getSlot(this.layer, constants79[0] != 0))) {
			int i;
			// FrameClock.frameCount2 is a shared counter, so every instance advances its cursor on
			// the same frames, namely those that are exact multiples of slot 7. Slot 7 must be
			// nonzero, otherwise the modulo throws ArithmeticException.
			if (isZero63(FrameClock.frameCount2 % constants79[7])) {
				// The count is the number of entries in the map's layer list integer-divided by
				// slot 37. A list shorter than that divisor yields 0. For example, 3 entries
				// divided by 4 truncates to 0.
				if (isZero63((i = tileMap.layers.size() / constants79[37]))) {
					// Replacing a zero count is required because the modulo on the next step would
					// otherwise throw ArithmeticException whenever the layer list is too short.
					i = constants79[9];
				}
				// The cursor wraps around the count. With a count of 3 and a step of 1 it cycles
				// 0, 1, 2, 0. The byte cast keeps the stored value within byte range after the
				// modulo.
				this.cursor2 = (byte) ((this.cursor2 + constants79[9]) % i);
			}
			// Painting runs on every call, including frames where the cursor did not move. The map
			// receives the canvas, the position, the offset that offsetByStride derives from
			// index, and slot 0 as its final argument.
			tileMap.paintLayerAt(canvas, x, y,
					offsetByStride(index), constants79[0]);
		}
	}

}
