/*
 * Decodes a binary map stream into static string-keyed tables. Each record is a MapData holding
 * param and a subEntries table of child MapData values that carry defaultValue and extra.
 * Collision maps store int[][] instead. The static initializer must fill constants before anything
 * else, since both the constructor and load index into it. All tables are static, so every caller
 * shares one copy, and each load overwrites what the previous one read.
 */
package unnamed;

public final class MapData {

	// ── Constants & State ────────────────────────────────────────

	private static int[] constants;

	/** Sub-entries keyed by their id. */
	public SyncTable subEntries;

	/** First value of a sub-entry. */
	public int defaultValue;

	/** Second value of a sub-entry. */
	public int extra;

	/** Value read after an entry's key. */
	public int param;

	// ── Table fields (populated by load) ─────────────────────────

	public static SyncTable terrain;
	public static SyncTable npcs;
	public static SyncTable objects;
	public static SyncTable walls;
	public static SyncTable roofs;
	public static SyncTable decals;
	public static SyncTable collisionMaps;
	/**
	 * This table is filled by load but, unlike the public tables, is not reachable from outside
	 * the class.
	 */
	private static SyncTable flatEntries;

	// ── Constructor ──────────────────────────────────────────────

	public MapData() {

		this.subEntries = new SyncTable();
		// Both fields start from the same Tables.ids element. Sub-entries overwrite both fields,
		// while top-level entries keep these defaults.
		this.defaultValue = Tables.ids[constants[0]];
		this.extra = Tables.ids[constants[0]];
	}

	// ── Static initialization ────────────────────────────────────

	static {
		// This must run first, because the constructor and load read constants and would fail on a
		// null array.
		initConstants();
		MapData.terrain = new SyncTable();
		MapData.npcs = new SyncTable();
		MapData.objects = new SyncTable();
		MapData.walls = new SyncTable();
		MapData.roofs = new SyncTable();
		MapData.decals = new SyncTable();
		MapData.flatEntries = new SyncTable();
		MapData.collisionMaps = new SyncTable();
	}

	private static void initConstants() {
		constants = new int[3];
		// Used as the start index of every loop in load and as the Tables.ids index for field
		// defaults.
		constants[0] = (111 + 57 - 55 + 16 ^ 112 + 160 - 170 + 92) & (7 ^ 0x33 ^ (0xd4 ^ 0xa3) ^ -" ".length());
		// Subtracted from each subCount to form the inner loop bound.
		constants[1] = "  ".length();
		// Number of arrays read for each collision map, and the outer length of each stored
		// int[][].
		constants[2] = 65 + 15 - -25 + 57 ^ 15 + 137 - 61 + 73;
	}

	// ── Persistence ──────────────────────────────────────────────

	/**
	 * Reads map data from the given buffer and populates the table fields.
	 * Clears the tables, except the flat entries, before loading; a read error ends loading quietly.
	 *
	 * Binary format, in order:
	 * 1. count(unsigned byte), then terrain, npcs and objects with count entries each:
	 *    subCount(byte), keyId(short), param(short),
	 *    then, with an index stepping by 3 while below subCount - 2:
	 *      subKeyId(short), defaultValue(short), extra(short)
	 * 2. Flat entries: count(unsigned byte), then keyId(short), param(short)
	 *    with an index stepping by 2 while below count
	 * 3. count(unsigned byte), then walls, roofs and decals, structured as in 1
	 * 4. Collision maps: count(byte), then per entry keyId(short) and six arrays,
	 *    each as length(byte) followed by that many shorts
	 */
	public static void load(final ByteBuffer buffer) {
		// Any exception, including a short stream or a negative array length, jumps to the empty
		// catch. Tables filled before the failure keep their entries.
		try {
			MapData.objects.clear();
			MapData.terrain.clear();
			MapData.npcs.clear();
			MapData.decals.clear();
			MapData.walls.clear();
			MapData.roofs.clear();
			MapData.collisionMaps.clear();
			// Terrain
			int n7 = buffer.getDataInput().readUnsignedByte();
			// One count read here serves terrain, npcs and objects alike, so all three groups hold
			// the same number of entries.
			int n8 = constants[0];
			while (isLess(n8, n7)) {
				// The byte is signed, so a value above 127 arrives negative and the inner loop
				// below runs no passes.
				int n9 = buffer.getDataInput().readByte();
				short n10 = buffer.getDataInput().readShort();
				short n11 = buffer.getDataInput().readShort();
				MapData mapData = new MapData();
				mapData.param = n11;
				int n12 = constants[0];
				// Each pass consumes three shorts (six bytes), so the bytes read depend on
				// subCount, the start index and the step.
				while (isLess(n12, n9 - constants[1])) {
					short n13 = buffer.getDataInput().readShort();
					short n14 = buffer.getDataInput().readShort();
					short n15 = buffer.getDataInput().readShort();
					MapData mapData2 = new MapData();
					mapData2.defaultValue = n14;
					mapData2.extra = n15;
					// Keys are decimal strings of the signed short, so an id of -5 is stored under
					// "-5".
					mapData.subEntries.put(String.valueOf(n13), mapData2);
					n12 += "   ".length();
				}
				// The entry is stored only after all its sub-entries are read, so an exception
				// mid-record leaves that record out.
				terrain.put(String.valueOf(n10), mapData);
				++n8;
			}
			// NPCs
			int n16 = constants[0];
			// Bound reuses the terrain count rather than reading a new one.
			while (isLess(n16, n7)) {
				int n17 = buffer.getDataInput().readByte();
				short n18 = buffer.getDataInput().readShort();
				short n19 = buffer.getDataInput().readShort();
				MapData mapData3 = new MapData();
				mapData3.param = n19;
				int n20 = constants[0];
				while (isLess(n20, n17 - constants[1])) {
					short n21 = buffer.getDataInput().readShort();
					short n22 = buffer.getDataInput().readShort();
					short n23 = buffer.getDataInput().readShort();
					MapData mapData4 = new MapData();
					mapData4.defaultValue = n22;
					mapData4.extra = n23;
					mapData3.subEntries.put(String.valueOf(n21), mapData4);
					n20 += "   ".length();
				}
				npcs.put(String.valueOf(n18), mapData3);
				++n16;
			}
			// Objects
			int n24 = constants[0];
			while (isLess(n24, n7)) {
				int n25 = buffer.getDataInput().readByte();
				short n26 = buffer.getDataInput().readShort();
				short n27 = buffer.getDataInput().readShort();
				MapData mapData5 = new MapData();
				mapData5.param = n27;
				int n28 = constants[0];
				while (isLess(n28, n25 - constants[1])) {
					short n29 = buffer.getDataInput().readShort();
					short n30 = buffer.getDataInput().readShort();
					short n31 = buffer.getDataInput().readShort();
					MapData mapData6 = new MapData();
					mapData6.defaultValue = n30;
					mapData6.extra = n31;
					mapData5.subEntries.put(String.valueOf(n29), mapData6);
					n28 += "   ".length();
				}
				objects.put(String.valueOf(n26), mapData5);
				++n24;
			}
			// Flat entries
			int n32 = buffer.getDataInput().readUnsignedByte();
			int n33 = constants[0];
			// Each pass reads two shorts but advances the index by 2, so the count is measured in
			// shorts, not pairs.
			while (isLess(n33, n32)) {
				short n34 = buffer.getDataInput().readShort();
				short n35 = buffer.getDataInput().readShort();
				MapData mapData7 = new MapData();
				mapData7.param = n35;
				flatEntries.put(String.valueOf(n34), mapData7);
				n33 += 2;
			}
			// Walls
			int n36 = buffer.getDataInput().readUnsignedByte();
			int n37 = constants[0];
			// The same wall count bounds the roof and decal loops that follow.
			while (isLess(n37, n36)) {
				int n38 = buffer.getDataInput().readByte();
				short n39 = buffer.getDataInput().readShort();
				short n40 = buffer.getDataInput().readShort();
				MapData mapData8 = new MapData();
				mapData8.param = n40;
				int n41 = constants[0];
				while (isLess(n41, n38 - constants[1])) {
					short n42 = buffer.getDataInput().readShort();
					short n43 = buffer.getDataInput().readShort();
					short n44 = buffer.getDataInput().readShort();
					MapData mapData9 = new MapData();
					mapData9.defaultValue = n43;
					mapData9.extra = n44;
					mapData8.subEntries.put(String.valueOf(n42), mapData9);
					n41 += "   ".length();
				}
				walls.put(String.valueOf(n39), mapData8);
				++n37;
			}
			// Roofs
			int n45 = constants[0];
			while (isLess(n45, n36)) {
				int n46 = buffer.getDataInput().readByte();
				short n47 = buffer.getDataInput().readShort();
				short n48 = buffer.getDataInput().readShort();
				MapData mapData10 = new MapData();
				mapData10.param = n48;
				int n49 = constants[0];
				while (isLess(n49, n46 - constants[1])) {
					short n50 = buffer.getDataInput().readShort();
					short n51 = buffer.getDataInput().readShort();
					short n52 = buffer.getDataInput().readShort();
					MapData mapData11 = new MapData();
					mapData11.defaultValue = n51;
					mapData11.extra = n52;
					mapData10.subEntries.put(String.valueOf(n50), mapData11);
					n49 += "   ".length();
				}
				roofs.put(String.valueOf(n47), mapData10);
				++n45;
			}
			// Decals
			int n53 = constants[0];
			while (isLess(n53, n36)) {
				int n54 = buffer.getDataInput().readByte();
				short n55 = buffer.getDataInput().readShort();
				short n56 = buffer.getDataInput().readShort();
				MapData mapData12 = new MapData();
				mapData12.param = n56;
				int n57 = constants[0];
				while (isLess(n57, n54 - constants[1])) {
					short n58 = buffer.getDataInput().readShort();
					short n59 = buffer.getDataInput().readShort();
					short n60 = buffer.getDataInput().readShort();
					MapData mapData13 = new MapData();
					mapData13.defaultValue = n59;
					mapData13.extra = n60;
					mapData12.subEntries.put(String.valueOf(n58), mapData13);
					n57 += "   ".length();
				}
				decals.put(String.valueOf(n55), mapData12);
				++n53;
			}
			// Collision maps
			int n61 = buffer.getDataInput().readByte();
			int n62 = constants[0];
			// This count comes from readByte, unlike the unsigned counts above, so values over 127
			// become negative and no maps are read.
			while (isLess(n62, n61)) {
				short n63 = buffer.getDataInput().readShort();
				int[][] array = new int[constants[2]][];
				int n64 = constants[0];
				while (isLess(n64, constants[2])) {
					int n65 = buffer.getDataInput().readByte();
					// A negative length byte makes this allocation throw, which ends load through
					// the catch.
					array[n64] = new int[n65];
					int n66 = constants[0];
					while (isLess(n66, n65)) {
						// Shorts are sign-extended into the int array.
						array[n64][n66] = buffer.getDataInput().readShort();
						++n66;
					}
					++n64;
				}
				// The stored value is a raw int[][], not a MapData, so readers of collisionMaps
				// must cast accordingly.
				collisionMaps.put(String.valueOf(n63), array);
				++n62;
			}
		} catch (final Exception ex) {}
	}

	// ── Helpers ──────────────────────────────────────────────────

	private static boolean isLess(final int n, final int n2) {
		// Every loop in load is bounded through this signed comparison, so any bound at or below
		// the start index runs no passes.
		return n < n2;
	}
}
