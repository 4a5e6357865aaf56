/*
 * Works out, for the object's current opcode, a frame index plus a pair of offsets, lastAngle and
 * secondaryValue; resolveFrame returns the index and writes the pair into instance fields. It
 * tries three ShapeData tables in a fixed order: layerTable when state equals constants79[17],
 * flaggedTable when checkFlag accepts the flagged field, and childTable otherwise. A table entry
 * is found by the opcode's decimal text, then by the decimal text of
 * slots[constants79[4]].reference.elapsedMillis. When no entry matches, a per-opcode switch
 * supplies base offsets from constants79, shifts them for two elapsedMillis values and returns a
 * fixed index. Code that reads lastAngle or secondaryValue must call resolveFrame first, because
 * every call overwrites both.
 */
package unnamed;

public class GameState3 extends ComponentManager {

	/**
	 * Only the entry at constants79[4] is read here, through its reference.elapsedMillis. That
	 * entry picks the variant inside a ShapeData entry and drives the offset shifts, so slots must
	 * be longer than constants79[4], and that entry and its reference must be non-null whenever
	 * resolveFrame runs. This holds even when no table matches, because every switch case reads it
	 * too.
	 */
	public TimeSpan[] slots;

	public short width;

	/**
	 * Indexes frame.slots when World.frames holds a frame for the opcode. It is a byte, so a
	 * negative value or one past the frame's slot count throws ArrayIndexOutOfBoundsException. It
	 * is read only on the table-hit paths; the switch fallbacks never use it.
	 */
	private byte mode;

	/**
	 * Compared with constants79[17] through intEquals. A match sends resolveFrame into layerTable
	 * and its switch, and every path there returns, so the flagged and childTable steps are then
	 * never reached.
	 */
	public int state;

	/**
	 * Passed to checkFlag as 1 or 0. It is consulted only when state did not match
	 * constants79[17], so the state test always takes precedence over this flag.
	 */
	private boolean flagged;

	/**
	 * First output of resolveFrame, overwritten on every call. It takes a variant's offsetX, or a
	 * per-opcode constant possibly lowered by constants79[12], [3] or [1].
	 */
	private int lastAngle;

	/**
	 * Second output, paired with lastAngle. It takes a variant's offsetY, or a per-opcode base
	 * value moved up or down by constants79[9].
	 */
	private int secondaryValue;

	/**
	 * Selects the World.frames entry, the table key and the switch case. The key is the short's
	 * decimal text, so opcode 23 looks up "23". A negative value throws when World.frames is
	 * indexed at the top of resolveFrame.
	 */
	public short opcode;

	/**
	 * Static table behind every literal that resolveFrame uses, shared by all instances. It must
	 * be assigned before the first call, or the opening statement throws NullPointerException. It
	 * must hold at least 253 entries, because the switches return indices up to constants79[252].
	 */
	private static int[] constants79;

	/*
	 * Sets lastAngle and secondaryValue for the current opcode and returns the
	 * matching index. Entries from the ShapeData tables win; otherwise the
	 * built-in values per opcode are used.
	 */
	private int resolveFrame() {
		// Both outputs are reset together before any lookup. Each path below writes them again,
		// either from a ShapeData variant or from a switch case, before it returns.
		lastAngle = secondaryValue = constants79[0];
		// Fetched once and reused by all three table paths: when it is non-null, its slot at index
		// mode supplies the returned index instead of the table entry's groupId. The switch
		// fallbacks ignore it.
		SlotTable3 frame = World.frames[opcode];
		Object spare = null;
		// State branch: when state equals constants79[17], this block always returns, either with
		// a layerTable result or through one of its switch cases, including default.
		if (intEquals(state, constants79[17])) {
			ShapeData shape;
			ShapeData variant;
			// Two-level lookup. The opcode's text finds a ShapeData in layerTable, and the text of
			// elapsedMillis finds a variant among its children. For example, opcode 140 with
			// elapsedMillis 3 looks up "140" and then "3". The && stops at a missing first entry,
			// so the children map is touched only when the opcode has an entry.
			if (isNonNull(shape = (ShapeData) ShapeData.layerTable.get(String.valueOf(opcode)))
					&& isNonNull(variant = (ShapeData) shape.children.get(String.valueOf(slots[constants79[4]].reference.elapsedMillis)))) {
				// A matching variant supplies both outputs directly. No constants79 shift follows
				// on this path, so the table values are final.
				lastAngle = variant.offsetX;
				secondaryValue = variant.offsetY;
				int index;
				// The index comes from World.frames when a frame exists for the opcode, otherwise
				// from the ShapeData entry. The variant only sets the offsets and never the index.
				if (isNonNull(frame)) {
					// mode must be a valid slot index for this frame here, or the call throws
					// before any value is returned.
					index = frame.slots[mode].value;
					"".length();
					if (((0x93 ^ 0x99) & ~(0x66 ^ 0x6c)) != ((0x7d ^ 0x37) & ~(0x40 ^ 0xa))) {
						return (0x94 ^ 0x8c) & ~(0x2b ^ 0x33);
					}
				} else {
					// Without a frame, the entry's groupId is the result, so every variant under
					// one opcode yields the same index.
					index = shape.groupId;
				}
				return index;
			}
			// Fallback for when layerTable has no entry or no matching variant. Each case assigns
			// base offsets, may shift them by elapsedMillis, and returns a fixed constants79
			// index. The same opcode set (2, 11, 23-28, 112-113, 124-127, 137-140, 146-153,
			// 158-163, 179, 182, 185, 188, 205, 210-214) appears in all three switches, so a new
			// opcode needs a case in each one or it falls to default.
			switch (opcode) {
				// In this switch, opcode 2 starts at constants79[0]/[68]. In the childTable switch
				// it takes the default pair [12]/[70] instead. Either way it returns
				// constants79[78], the same index as default.
				case 2 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					// Shifts happen only when elapsedMillis passes both isSameValue tests, against
					// constants79[42] and constants79[74]. Inside, a value equal to
					// constants79[55] lowers lastAngle by [12] and raises secondaryValue by [9]. A
					// value equal to constants79[44] lowers lastAngle by [3] and secondaryValue by
					// [9]. Any other value keeps the base pair. Every case in this switch and in
					// the childTable switch carries its own copy of this block.
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							// Worked case for opcode 2: with elapsedMillis equal to
							// constants79[55], the pair ends at constants79[0] − constants79[12]
							// and constants79[68] + constants79[9].
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() == (0x7b ^ 0x3d ^ (0x44 ^ 6))) {
								return (0x39 ^ 0x7e ^ (0x5c ^ 0x46)) & (0x1e ^ 0x5c ^ (0x6f ^ 0x70) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							// This is the only branch that lowers secondaryValue. For opcode 2 it
							// yields constants79[0] − constants79[3] and constants79[68] −
							// constants79[9].
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					// The returned index never depends on elapsedMillis; only the offsets do.
					return constants79[78];
				// Opcode 11 shares the base pair constants79[0]/[68] with 26, 27, 28, 137, 138,
				// 153, 159, 188, 205 and 213 here. It returns constants79[213], the first of
				// indices 213 to 252, which the listed opcodes other than 2 and 113 take in
				// ascending order.
				case 11 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (-" ".length() != -" ".length()) {
								return (46 + 15 - 12 + 146 ^ 129 + 18 - 108 + 117)
										& (0x3d ^ 0x13 ^ (0x5c ^ 0x2d) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[213];
				// Opcode 23 starts at constants79[9]/[109], a pair shared with 24, 112, 124 and
				// 152. Worked case: with elapsedMillis equal to constants79[55], the result is
				// constants79[9] − constants79[12] and constants79[109] + constants79[9], and the
				// call returns constants79[214].
				case 23 :
					lastAngle = constants79[9];
					secondaryValue = constants79[109];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ("   ".length() >= (0x68 ^ 0x6c)) {
								return (0x2f ^ 0x33) & ~(8 ^ 0x14);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[214];
				// Opcode 24 matches 23 in offsets and shifts. Only the returned index differs,
				// constants79[215] instead of [214], so callers can still tell the two apart by
				// result.
				case 24 :
					lastAngle = constants79[9];
					secondaryValue = constants79[109];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() == 0) {
								return (147 + 151 - 163 + 55 ^ 116 + 121 - 108 + 52)
										& (9 ^ 0x53 ^ (0x4e ^ 0x1f) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[215];
				// Opcode 25 pairs constants79[17] with [109], as 140 does. constants79[17] is also
				// the value state was compared against to enter this branch; here it serves only
				// as an offset. Returns constants79[216].
				case 25 :
					lastAngle = constants79[17];
					secondaryValue = constants79[109];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (((0xe0 ^ 0xc2 ^ (0x31 ^ 0x38)) & (0xd4 ^ 0x9a ^ (0xc2 ^ 0xa7) ^ -" ".length()))
									> "  ".length()) {
								return (13 + 55 - 61 + 214 ^ 19 + 87 - -3 + 34)
										& (229 + 206 - 260 + 68 ^ 8 + 43 - -61 + 49 ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[216];
				// Opcode 26 uses the common constants79[0]/[68] base. With elapsedMillis equal to
				// constants79[44], it returns constants79[217] with offsets constants79[0] −
				// constants79[3] and constants79[68] − constants79[9].
				case 26 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ((0xb0 ^ 0xb5) == 0) {
								return (0x70 ^ 0x7c) & ~(0xb9 ^ 0xb5);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[217];
				// Opcode 27 has the same offsets as 26 and differs only in its index,
				// constants79[218]. Each case holds its own copy of the shift block, so editing
				// one case does not change the other.
				case 27 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (-(0x8e ^ 0xb7 ^ (0x41 ^ 0x7d)) >= 0) {
								return (6 + 147 - 23 + 22 ^ 35 + 23 - -86 + 15)
										& (0x78 ^ 0x5b ^ (0x2a ^ 0xe) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[218];
				// Opcode 28 ends the 23-to-28 run with the constants79[0]/[68] base and index
				// constants79[219]. Its base differs from 23 and 24, so neighbouring opcodes need
				// not share offsets.
				case 28 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ((" ".length() & (" ".length() ^ -" ".length())) < 0) {
								return (0x6f ^ 0xc ^ (0x2c ^ 0x5b)) & (2 ^ 0x4d ^ (0xf8 ^ 0xa3) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[219];
				// Opcode 112 joins the constants79[9]/[109] group with 23, 24, 124 and 152 and
				// returns constants79[220]. An elapsedMillis outside the two shift values returns
				// exactly that base pair.
				case 112 :
					lastAngle = constants79[9];
					secondaryValue = constants79[109];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (-(0x88 ^ 0x8c) >= 0) {
								return (0x3b ^ 0x7c) & ~(0x47 ^ 0);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[220];
				// Opcode 113 is the one listed case outside the 213-to-252 run: it returns
				// constants79[42], the same entry used in the first isSameValue test. Its base
				// pair constants79[28]/[68] is shared with 125 and 211.
				case 113 :
					lastAngle = constants79[28];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (" ".length() < " ".length()) {
								return (140 + 30 - 128 + 133 ^ 140 + 139 - 251 + 159)
										& (0xc1 ^ 0x87 ^ (0xcb ^ 0x99) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[42];
				// Opcode 124 returns constants79[221] from the constants79[9]/[109] base. With
				// elapsedMillis at constants79[55], lastAngle becomes constants79[9] −
				// constants79[12] and secondaryValue rises to constants79[109] + constants79[9].
				case 124 :
					lastAngle = constants79[9];
					secondaryValue = constants79[109];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (((0x93 ^ 0xae) & ~(0x24 ^ 0x19)) != 0) {
								return (0x50 ^ 0x46) & ~(0x2a ^ 0x3c);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[221];
				// Opcode 125 uses constants79[28]/[68], like 113 and 211, and returns
				// constants79[222]. Because the base is shared, these opcodes report identical
				// offsets for the same elapsedMillis and differ only by index.
				case 125 :
					lastAngle = constants79[28];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (90 + 120 - 110 + 109 ^ 110 + 32 - 56 + 110)
										& (0xa9 ^ 0x87 ^ (0x20 ^ 0x1b) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[222];
				// Opcode 126 starts at constants79[28]/[109], the same pair as 127, and returns
				// constants79[223]. The constants79[44] path gives constants79[28] −
				// constants79[3] and constants79[109] − constants79[9].
				case 126 :
					lastAngle = constants79[28];
					secondaryValue = constants79[109];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() <= 0) {
								return (0x41 ^ 0x3c ^ (0x50 ^ 2))
										& (17 + 65 - -56 + 5 ^ 104 + 60 - 103 + 99 ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[223];
				// Opcode 127 repeats the offsets of 126 exactly and returns constants79[224]. This
				// completes the 124-to-127 run, whose indices 221 to 224 follow the opcode order.
				case 127 :
					lastAngle = constants79[28];
					secondaryValue = constants79[109];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (3 ^ 0xd ^ (0xb1 ^ 0x81))
										& (160 + 246 - 169 + 12 ^ 120 + 135 - 158 + 102 ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[224];
				// Opcode 137 returns constants79[225] from the constants79[0]/[68] base that most
				// cases in this switch use. Changing constants79[0] or [68] therefore moves the
				// offsets of many opcodes at once.
				case 137 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (((0x82 ^ 0x92) & ~(0x89 ^ 0x99)) != 0) {
								return "   ".length() & ~"   ".length();
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[225];
				// Opcode 138 matches 137 in offsets and returns the next index, constants79[226].
				// At constants79[55] its pair is constants79[0] − constants79[12] and
				// constants79[68] + constants79[9].
				case 138 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (" ".length() < -" ".length()) {
								return (0x4a ^ 0x78 ^ (0x34 ^ 0x1e)) & (0x6d ^ 0xa ^ 93 + 11 - 9 + 32 ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[226];
				// Opcode 139 takes constants79[12]/[70], the same pair as default, yet returns its
				// own index, constants79[227]. At constants79[55], lastAngle becomes
				// constants79[12] − constants79[12], which is zero whatever that entry holds.
				case 139 :
					lastAngle = constants79[12];
					secondaryValue = constants79[70];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return " ".length() & ~" ".length();
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[227];
				case 140 :
					// Opcode 140 shares constants79[17]/[109] with 25 and returns
					// constants79[228]. Its shift block matches every other case here, so only the
					// base pair and the index set it apart.
					lastAngle = constants79[17];
					secondaryValue = constants79[109];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (-" ".length() >= "   ".length()) {
								return (0xe5 ^ 0x9e ^ 74 + 88 - 100 + 65)
										& (0x7d ^ 0x2a ^ (0xe2 ^ 0xb1) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[228];
				// Opcode 146 begins at constants79[9]/[68], a pair it shares only with 214 in this
				// switch, and returns constants79[229].
				case 146 :
					lastAngle = constants79[9];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ((0x84 ^ 0x80) == -" ".length()) {
								return (0x18 ^ 0x5f) & ~(0x15 ^ 0x52);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[229];
				// Opcode 147 starts at constants79[69]/[109], like 149 and 151, the odd members of
				// the 147-to-151 run. Returns constants79[230].
				case 147 :
					lastAngle = constants79[69];
					secondaryValue = constants79[109];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() == 0) {
								return (20 + 138 - -27 + 4 ^ 112 + 35 - 32 + 45)
										& (0xfa ^ 0x82 ^ (0xa2 ^ 0xc7) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[230];
				// Opcode 148 uses constants79[0]/[109], the same pair as 150, alternating with the
				// [69]/[109] group; it returns constants79[231]. At constants79[44], the offsets
				// are constants79[0] − constants79[3] and constants79[109] − constants79[9].
				case 148 :
					lastAngle = constants79[0];
					secondaryValue = constants79[109];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ((112 + 98 - 34 + 5 ^ 32 + 118 - 49 + 75) <= 0) {
								return (0x42 ^ 0x5f ^ (0xa6 ^ 0xb2)) & (0xd9 ^ 0xb4 ^ (0x52 ^ 0x36) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[231];
				// Opcode 149 repeats the [69]/[109] base of 147 and returns constants79[232].
				case 149 :
					lastAngle = constants79[69];
					secondaryValue = constants79[109];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (119 + 31 - 133 + 115 ^ 58 + 94 - 112 + 124)
										& (0x82 ^ 0x89 ^ (0x47 ^ 0x6c) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[232];
				// Opcode 150 matches 148 in offsets and returns constants79[233].
				case 150 :
					lastAngle = constants79[0];
					secondaryValue = constants79[109];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ("   ".length() >= (0x2a ^ 0x2e)) {
								return (0x7e ^ 0x78) & ~(0x3d ^ 0x3b);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[233];
				// Opcode 151 is the third member of the [69]/[109] group and returns
				// constants79[234]. At constants79[55] it reports constants79[69] −
				// constants79[12] and constants79[109] + constants79[9].
				case 151 :
					lastAngle = constants79[69];
					secondaryValue = constants79[109];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (" ".length() > (0xb5 ^ 0xb1)) {
								return (0x89 ^ 0xb5) & ~(0x40 ^ 0x7c);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[234];
				// Opcode 152 returns to the constants79[9]/[109] base of 23 and 112 and returns
				// constants79[235].
				case 152 :
					lastAngle = constants79[9];
					secondaryValue = constants79[109];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (((0x65 ^ 0x37) & ~(0x5c ^ 0xe)) != 0) {
								return (0xfe ^ 0xaf) & ~(0x31 ^ 0x60);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[235];
				// Opcode 153 uses the common constants79[0]/[68] base and returns
				// constants79[236], the last index of the 146-to-153 run.
				case 153 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ((0xa5 ^ 0xa1) < 0) {
								return (0x84 ^ 0x83) & ~(0x27 ^ 0x20);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[236];
				// Opcode 158 is the only case here with constants79[69]/[68]; it returns
				// constants79[237].
				case 158 :
					lastAngle = constants79[69];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (-" ".length() == "  ".length()) {
								return (0x7b ^ 0x65 ^ (0x5b ^ 0x52)) & (0x36 ^ 0x5a ^ (0xfd ^ 0x86) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[237];
				// Opcode 159 returns constants79[238] from the common constants79[0]/[68] base.
				case 159 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() < -" ".length()) {
								return (0x42 ^ 0x37 ^ (0xd2 ^ 0xba)) & (0x3b ^ 0x63 ^ (0x30 ^ 0x75) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[238];
				// Opcode 160 pairs constants79[12] with [69] and returns constants79[239]. Like
				// 139 and default, its lastAngle becomes zero when elapsedMillis equals
				// constants79[55], because the base and the subtracted amount are the same entry.
				case 160 :
					lastAngle = constants79[12];
					secondaryValue = constants79[69];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() == 0) {
								return (0x35 ^ 0x76 ^ (0x5a ^ 0x55))
										& (125 + 122 - 227 + 215 ^ 43 + 88 - 53 + 89 ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[239];
				// Opcode 161 starts at constants79[17]/[68], shared with 179 and 182, and returns
				// constants79[240].
				case 161 :
					lastAngle = constants79[17];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (((0x7d ^ 0x69 ^ (0x46 ^ 0x1f)) & (0xd2 ^ 0x9e ^ " ".length() ^ -" ".length())) != 0) {
								return (0x8c ^ 0x9f ^ (3 ^ 0x49)) & (0x71 ^ 0x6b ^ (0x6d ^ 0x2e) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[240];
				// Opcode 162 is the only case here that takes lastAngle from constants79[70], an
				// entry that elsewhere serves as a secondaryValue base. Paired with [68], it
				// returns constants79[241].
				case 162 :
					lastAngle = constants79[70];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (195 + 29 - 203 + 197 ^ 82 + 10 - 29 + 85)
										& (0x4c ^ 0x7e ^ (0x71 ^ 0xd) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[241];
				// Opcode 163 swaps roles too, taking lastAngle from constants79[68] and
				// secondaryValue from [69]. Returns constants79[242].
				case 163 :
					lastAngle = constants79[68];
					secondaryValue = constants79[69];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() <= ((0x4a ^ 0x61) & ~(0x41 ^ 0x6a))) {
								return (0xe ^ 0x40) & ~(0x60 ^ 0x2e);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[242];
				// Opcode 179 uses the constants79[17]/[68] pair of 161 and returns
				// constants79[243].
				case 179 :
					lastAngle = constants79[17];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (0xe2 ^ 0x8a ^ (0x73 ^ 0x2d))
										& (165 + 126 - 221 + 104 ^ 67 + 92 - 75 + 68 ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[243];
				// Opcode 182 matches 179 in offsets and returns constants79[244].
				case 182 :
					lastAngle = constants79[17];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (-"   ".length() > 0) {
								return (0x38 ^ 0x1c) & ~(0xb ^ 0x2f);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[244];
				// Opcode 185 takes lastAngle from constants79[109], elsewhere a secondaryValue
				// base, and secondaryValue from [68]. Returns constants79[245].
				case 185 :
					lastAngle = constants79[109];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (4 ^ 0x4b) & ~(0x43 ^ 0xc);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[245];
				// Opcode 188 returns constants79[246] from the common constants79[0]/[68] base.
				case 188 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ("   ".length() <= 0) {
								return (0xc8 ^ 0x86) & ~(0x3c ^ 0x72);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[246];
				// Opcode 205 returns constants79[247], again from constants79[0]/[68].
				case 205 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (" ".length() == (0x6f ^ 0x6b)) {
								return (0x30 ^ 0x38) & ~(0x2a ^ 0x22);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[247];
				// Opcode 210 is the only case here pairing constants79[0] with [70]; it returns
				// constants79[248]. At constants79[44] it gives constants79[0] − constants79[3]
				// and constants79[70] − constants79[9].
				case 210 :
					lastAngle = constants79[0];
					secondaryValue = constants79[70];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (" ".length() ^ (0x29 ^ 0x38)) & (0xcf ^ 0xab ^ (0x65 ^ 0x11) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[248];
				// Opcode 211 shares constants79[28]/[68] with 113 and 125 and returns
				// constants79[249].
				case 211 :
					lastAngle = constants79[28];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() > (0x8b ^ 0x8f)) {
								return (0x65 ^ 0x4a) & ~(1 ^ 0x2e);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[249];
				// Opcode 212 uses constants79[69] for both offsets, so without a shift the two
				// outputs are equal. At constants79[55] they separate by constants79[12] +
				// constants79[9]. Returns constants79[250].
				case 212 :
					lastAngle = constants79[69];
					secondaryValue = constants79[69];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ("   ".length() <= -" ".length()) {
								return (0x36 ^ 0x77) & ~(0x3f ^ 0x7e);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[250];
				// Opcode 213 returns constants79[251] from the common constants79[0]/[68] base.
				case 213 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if (-"  ".length() >= 0) {
								return (0xd5 ^ 0x82) & ~(0x39 ^ 0x6e);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[251];
				// Opcode 214, the highest listed opcode, shares constants79[9]/[68] with 146 and
				// returns constants79[252], the last index of the run.
				case 214 :
					lastAngle = constants79[9];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ((0xc0 ^ 0xae ^ (0x25 ^ 0x4f)) < ((0x1b ^ 0x76 ^ (0x4f ^ 0x11))
									& (112 + 27 - 32 + 42 ^ 68 + 25 - 14 + 87 ^ -" ".length()))) {
								return (217 + 171 - 284 + 141 ^ 65 + 90 - -7 + 31)
										& (0x4a ^ 0x24 ^ (0x40 ^ 0x1a) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[252];
				// Any opcode not listed lands here with constants79[12]/[70] and index
				// constants79[78], the same index as opcode 2. Because opcode already indexed
				// World.frames at the top, only values inside that array reach this point.
				default :
					lastAngle = constants79[12];
					secondaryValue = constants79[70];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							lastAngle -= constants79[12];
							secondaryValue += constants79[9];
							"".length();
							if ((0x4e ^ 0x15 ^ (0x1b ^ 0x45)) <= 0) {
								return (176 + 173 - 280 + 163 ^ 10 + 120 - 15 + 24)
										& (6 ^ 0x25 ^ (0xa ^ 0x4a) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[3];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[78];
			}
		}
		// Reached only when state did not match. checkFlag receives the flag as 1 or 0 and decides
		// what passes. If it passes, this block also always returns, so childTable is consulted
		// only when neither the state test nor checkFlag selects a branch.
		if (checkFlag(flagged ? 1 : 0)) {
			ShapeData shape;
			ShapeData variant;
			// Same two-level lookup as the state branch, but against flaggedTable, so the same
			// opcode and elapsedMillis can find a different variant here.
			if (isNonNull(shape = (ShapeData) ShapeData.flaggedTable.get(String.valueOf(opcode)))
					&& isNonNull(variant = (ShapeData) shape.children.get(String.valueOf(slots[constants79[4]].reference.elapsedMillis)))) {
				// A flaggedTable variant fixes both outputs; none of the flagged shifts below
				// apply to it.
				lastAngle = variant.offsetX;
				secondaryValue = variant.offsetY;
				int index;
				// Index selection works as in the state branch: a World.frames entry wins over the
				// table entry's groupId.
				if (isNonNull(frame)) {
					index = frame.slots[mode].value;
					"".length();
					if (null != null) {
						return (28 + 20 - 8 + 95 ^ 82 + 3 - 58 + 111) & (0xf ^ 0x5e ^ (0x5e ^ 2) ^ -" ".length());
					}
				} else {
					// The flag can change the returned index only through this groupId. The switch
					// below returns the same index for each opcode as the other two switches.
					index = shape.groupId;
				}
				return index;
			}
			// Flagged fallback: same opcodes and same return indices as the other switches, but
			// different base pairs and a different shift rule, described at the first case.
			switch (opcode) {
				case 2 :
					lastAngle = constants79[28];
					secondaryValue = constants79[68];
					// The flagged shift rule differs from the other switches. At constants79[55],
					// only secondaryValue moves, up by constants79[9], and lastAngle keeps its
					// base. At constants79[44], lastAngle drops by constants79[1] instead of
					// constants79[3], and secondaryValue drops by constants79[9].
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							// Example for flagged opcode 2: with elapsedMillis equal to
							// constants79[55], lastAngle stays at constants79[28] and
							// secondaryValue rises to constants79[68] + constants79[9].
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (91 + 46 - 81 + 121 ^ 95 + 15 - -19 + 38)
										& (0xe ^ 0x7b ^ (0x16 ^ 0x75) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							// For flagged opcode 2, this path gives constants79[28] −
							// constants79[1] and constants79[68] − constants79[9].
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					// Same index as opcode 2 in the state and childTable switches, so only the
					// offsets depend on which branch ran.
					return constants79[78];
				// Flagged opcode 11 switches to constants79[69]/[28], also used by 26, 27, 28,
				// 137, 138, 153, 159, 188 and 205 in this switch, and still returns
				// constants79[213].
				case 11 :
					lastAngle = constants79[69];
					secondaryValue = constants79[28];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (0x78 ^ 0x74) & ~(0x37 ^ 0x3b);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[213];
				// Flagged 23 starts at constants79[28]/[69], as do 24, 112, 124, 125, 126 and 152.
				// At constants79[55], lastAngle stays at constants79[28] and secondaryValue
				// becomes constants79[69] + constants79[9]. Returns constants79[214].
				case 23 :
					lastAngle = constants79[28];
					secondaryValue = constants79[69];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() == 0) {
								return (0x47 ^ 0x1d) & ~(0x2b ^ 0x71);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[214];
				// Flagged 24 copies the offsets of flagged 23 and returns constants79[215]. At
				// constants79[44], the pair is constants79[28] − constants79[1] and
				// constants79[69] − constants79[9].
				case 24 :
					lastAngle = constants79[28];
					secondaryValue = constants79[69];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ((0x1c ^ 0x79 ^ (0x58 ^ 0x39)) != (55 + 19 - -17 + 77 ^ 121 + 103 - 219 + 167)) {
								return (0x22 ^ 0x6a ^ (0xd2 ^ 0xb9)) & (0xdb ^ 0xc6 ^ (0x60 ^ 0x5e) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[215];
				// Flagged 25 uses constants79[9]/[69], the same pair as flagged 140, and returns
				// constants79[216].
				case 25 :
					lastAngle = constants79[9];
					secondaryValue = constants79[69];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (0xc0 ^ 0x8f ^ (0x5c ^ 0x25)) & (0x16 ^ 0x71 ^ (0x47 ^ 0x16) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[216];
				// Flagged 26 returns constants79[217] from constants79[69]/[28]. In the state and
				// childTable switches the same opcode starts at constants79[0]/[68], so the flag
				// changes the offsets but not the index.
				case 26 :
					lastAngle = constants79[69];
					secondaryValue = constants79[28];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (" ".length() < -" ".length()) {
								return (0xad ^ 0x8a) & ~(0x43 ^ 0x64);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[217];
				// Flagged 27 repeats the offsets of 26 and returns constants79[218].
				case 27 :
					lastAngle = constants79[69];
					secondaryValue = constants79[28];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (0x77 ^ 0x61 ^ (0x6a ^ 0x5b)) & (0xcf ^ 0x89 ^ (0xd2 ^ 0xb3) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[218];
				// Flagged 28 also uses constants79[69]/[28] and returns constants79[219]. At
				// constants79[55], only secondaryValue moves, to constants79[28] + constants79[9].
				case 28 :
					lastAngle = constants79[69];
					secondaryValue = constants79[28];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() <= 0) {
								return (0xfd ^ 0xba) & ~(0x3a ^ 0x7d);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[219];
				// Flagged 112 joins the constants79[28]/[69] group and returns constants79[220].
				case 112 :
					lastAngle = constants79[28];
					secondaryValue = constants79[69];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ("   ".length() == 0) {
								return (0x1b ^ 0x58) & ~(1 ^ 0x42);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[220];
				// Flagged 113 takes lastAngle from constants79[68] and secondaryValue from [28],
				// the pair flagged 211 also uses. It returns constants79[42], just as in the other
				// switches.
				case 113 :
					lastAngle = constants79[68];
					secondaryValue = constants79[28];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (((0xf3 ^ 0x93) & ~(0x77 ^ 0x17)) > (3 ^ 7)) {
								return (0xcb ^ 0x8a) & ~(0xb ^ 0x4a);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[42];
				// Flagged 124 starts at constants79[28]/[69] and returns constants79[221].
				case 124 :
					lastAngle = constants79[28];
					secondaryValue = constants79[69];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (" ".length() <= -" ".length()) {
								return (0x62 ^ 0x71) & ~(0xbc ^ 0xaf);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[221];
				// Flagged 125 also starts at constants79[28]/[69], although in the other switches
				// it differs from 124. Returns constants79[222].
				case 125 :
					lastAngle = constants79[28];
					secondaryValue = constants79[69];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (-(0x87 ^ 0x83) > 0) {
								return (0x6b ^ 0x29) & ~(0x2d ^ 0x6f);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[222];
				// Flagged 126 keeps the [28]/[69] base and returns constants79[223]. At
				// constants79[44] it reports constants79[28] − constants79[1] and constants79[69]
				// − constants79[9].
				case 126 :
					lastAngle = constants79[28];
					secondaryValue = constants79[69];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (-(0xf1 ^ 0xb6 ^ (0x5c ^ 0x1f)) >= 0) {
								return (64 + 28 - 86 + 242 ^ 142 + 56 - 100 + 92)
										& (0xf ^ 0x5d ^ (0x9e ^ 0x8a) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[223];
				// Flagged 127 breaks from 126 with constants79[68]/[69], a pair no other flagged
				// case uses, and returns constants79[224].
				case 127 :
					lastAngle = constants79[68];
					secondaryValue = constants79[69];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ("   ".length() <= 0) {
								return (0xc6 ^ 0x8a) & ~(0x2a ^ 0x66);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[224];
				// Flagged 137 returns constants79[225] from constants79[69]/[28].
				case 137 :
					lastAngle = constants79[69];
					secondaryValue = constants79[28];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (((0xa ^ 0x74 ^ (0xde ^ 0x95)) & (3 + 16 - -2 + 110 ^ 7 + 139 - 80 + 116 ^ -" ".length()))
									>= (102 + 153 - 137 + 74 ^ 190 + 148 - 310 + 168)) {
								return (9 + 3 - -24 + 154 ^ 22 + 132 - 82 + 98)
										& (0x32 ^ 2 ^ (0x8b ^ 0xaf) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[225];
				// Flagged 138 matches the offsets of 137 and returns constants79[226].
				case 138 :
					lastAngle = constants79[69];
					secondaryValue = constants79[28];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ((104 + 2 - 84 + 127 ^ 134 + 97 - 130 + 44) <= "  ".length()) {
								return (0x50 ^ 0x70 ^ (0x78 ^ 0x7f))
										& (135 + 93 - 148 + 91 ^ 39 + 92 - 70 + 79 ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[226];
				// Flagged 139 uses constants79[0]/[68], the base most opcodes have in the state
				// switch, and returns constants79[227]. At constants79[55] the result is
				// constants79[0] and constants79[68] + constants79[9].
				case 139 :
					lastAngle = constants79[0];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ((0x2c ^ 0x4d ^ (0xd2 ^ 0xb7)) == (" ".length() & (" ".length() ^ -" ".length()))) {
								return (0x5d ^ 0x14 ^ (0x40 ^ 0xc)) & (0x90 ^ 0xa2 ^ (0x98 ^ 0xaf) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[227];
				// Flagged 140 shares constants79[9]/[69] with flagged 25 and returns
				// constants79[228].
				case 140 :
					lastAngle = constants79[9];
					secondaryValue = constants79[69];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (-(0x84 ^ 0x81) >= 0) {
								return (0x4a ^ 0xe) & ~(0x4b ^ 0xf);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[228];
				// Flagged 146 uses constants79[28] for both offsets, as flagged 214 does, so
				// unshifted outputs are equal. At constants79[55], secondaryValue ends
				// constants79[9] above lastAngle. Returns constants79[229].
				case 146 :
					lastAngle = constants79[28];
					secondaryValue = constants79[28];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (0x41 ^ 0x72 ^ (0x99 ^ 0xa7))
										& (132 + 158 - 257 + 142 ^ 0 + 155 - -2 + 5 ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[229];
				// Flagged 147 starts at constants79[109]/[69], shared with 149 and 151, and
				// returns constants79[230].
				case 147 :
					lastAngle = constants79[109];
					secondaryValue = constants79[69];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (10 + 44 - -68 + 22 ^ 13 + 43 - 36 + 152)
										& (0xfa ^ 0xc2 ^ (0x9c ^ 0x98) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[230];
				// Flagged 148 uses constants79[69] for both outputs, like flagged 150, and returns
				// constants79[231]. At constants79[44], lastAngle ends at constants79[69] −
				// constants79[1] and secondaryValue at constants79[69] − constants79[9].
				case 148 :
					lastAngle = constants79[69];
					secondaryValue = constants79[69];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() <= 0) {
								return (78 + 160 - 41 + 11 ^ 142 + 158 - 261 + 159)
										& (167 + 60 - 60 + 6 ^ 155 + 149 - 235 + 118 ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[231];
				// Flagged 149 repeats the [109]/[69] base of 147 and returns constants79[232].
				case 149 :
					lastAngle = constants79[109];
					secondaryValue = constants79[69];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ((0x72 ^ 0x76) != (0x7a ^ 0x7e)) {
								return (0xf ^ 0x2f) & ~(0x12 ^ 0x32);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[232];
				// Flagged 150 matches 148 with [69]/[69] and returns constants79[233].
				case 150 :
					lastAngle = constants79[69];
					secondaryValue = constants79[69];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (0x41 ^ 0x76) & ~(0x3f ^ 8);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[233];
				// Flagged 151, third of the [109]/[69] group, returns constants79[234].
				case 151 :
					lastAngle = constants79[109];
					secondaryValue = constants79[69];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (((0x9b ^ 0x8f ^ (0x16 ^ 0xf))
									& (82 + 61 - 142 + 165 ^ 112 + 153 - 165 + 71 ^ -" ".length())) > 0) {
								return (0x4f ^ 0x73 ^ (0x7c ^ 0x1f)) & (0x5a ^ 0x44 ^ (0x6c ^ 0x2d) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[234];
				// Flagged 152 returns constants79[235] from the [28]/[69] base of flagged 23.
				case 152 :
					lastAngle = constants79[28];
					secondaryValue = constants79[69];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ("   ".length() != "   ".length()) {
								return (152 + 89 - 118 + 31 ^ 2 + 28 - -97 + 5)
										& (0x70 ^ 0x17 ^ (0x25 ^ 0x5c) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[235];
				// Flagged 153 returns constants79[236] from constants79[69]/[28].
				case 153 :
					lastAngle = constants79[69];
					secondaryValue = constants79[28];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ((10 + 161 - 33 + 53 ^ 99 + 128 - 97 + 57) <= 0) {
								return (141 + 124 - 158 + 42 ^ 98 + 129 - 164 + 71)
										& (0x24 ^ 0x2f ^ (0x57 ^ 0x4f) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[236];
				// Flagged 158 is the only flagged case with constants79[109]/[28]; it returns
				// constants79[237].
				case 158 :
					lastAngle = constants79[109];
					secondaryValue = constants79[28];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (0x2b ^ 0x24) & ~(0x5e ^ 0x51);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[237];
				// Flagged 159 returns constants79[238] from constants79[69]/[28].
				case 159 :
					lastAngle = constants79[69];
					secondaryValue = constants79[28];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (0x51 ^ 0x59 ^ (0x14 ^ 0x34)) & (0x70 ^ 0 ^ (0xfc ^ 0xa4) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[238];
				// Flagged 160 starts both outputs at constants79[0], the same value they were
				// reset to on entry, and returns constants79[239]. At constants79[55], only
				// secondaryValue moves, to constants79[0] + constants79[9].
				case 160 :
					lastAngle = constants79[0];
					secondaryValue = constants79[0];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() < 0) {
								return (5 ^ 0x14 ^ (0x5a ^ 0x1f)) & (0x56 ^ 0x6d ^ (0x3b ^ 0x54) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[239];
				// Flagged 161 uses constants79[9]/[28], as do 179 and 182, and returns
				// constants79[240].
				case 161 :
					lastAngle = constants79[9];
					secondaryValue = constants79[28];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (((0x9b ^ 0x83 ^ (0xde ^ 0x94))
									& (78 + 134 - 196 + 227 ^ 31 + 150 - 149 + 129 ^ -" ".length())) != 0) {
								return (48 + 117 - 160 + 151 ^ 63 + 21 - 74 + 119)
										& (0xb1 ^ 0x89 ^ (0xe3 ^ 0xc6) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[240];
				// Flagged 162 is the only case in the method that reads constants79[110], using it
				// as the lastAngle base beside [28]. Returns constants79[241].
				case 162 :
					lastAngle = constants79[110];
					secondaryValue = constants79[28];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() == 0) {
								return (0xac ^ 0x82) & ~(0x58 ^ 0x76);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[241];
				// Flagged 163 takes lastAngle from constants79[70] and secondaryValue from
				// constants79[0], and returns constants79[242].
				case 163 :
					lastAngle = constants79[70];
					secondaryValue = constants79[0];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (" ".length() <= 0) {
								return (0x60 ^ 0x26 ^ (0x44 ^ 0x18))
										& (80 + 104 - 150 + 124 ^ 65 + 86 - 77 + 58 ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[242];
				// Flagged 179 returns constants79[243] from constants79[9]/[28].
				case 179 :
					lastAngle = constants79[9];
					secondaryValue = constants79[28];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (" ".length() < 0) {
								return "   ".length() & ("   ".length() ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[243];
				// Flagged 182 matches 179 and returns constants79[244].
				case 182 :
					lastAngle = constants79[9];
					secondaryValue = constants79[28];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (-"   ".length() >= 0) {
								return (2 ^ 0x27) & ~(0xb2 ^ 0x97);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[244];
				// Flagged 185 is the only case that reads constants79[161], its lastAngle base,
				// with secondaryValue from [28]. Returns constants79[245].
				case 185 :
					lastAngle = constants79[161];
					secondaryValue = constants79[28];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ((0xd8 ^ 0xc2 ^ (0xd8 ^ 0xc6)) > (29 + 137 - 109 + 89 ^ 77 + 104 - 94 + 63)) {
								return (0x4d ^ 0x13 ^ (0xae ^ 0xc1)) & (0x16 ^ 0x60 ^ (0xc2 ^ 0x85) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[245];
				// Flagged 188 returns constants79[246] from constants79[69]/[28].
				case 188 :
					lastAngle = constants79[69];
					secondaryValue = constants79[28];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (0x6b ^ 0x47) & ~(0x59 ^ 0x75);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[246];
				// Flagged 205 returns constants79[247], also from constants79[69]/[28].
				case 205 :
					lastAngle = constants79[69];
					secondaryValue = constants79[28];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (" ".length() >= (0x8a ^ 0x8e)) {
								return " ".length() & ~" ".length();
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[247];
				// Flagged 210 is the only flagged case with constants79[69]/[68]; it returns
				// constants79[248].
				case 210 :
					lastAngle = constants79[69];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (-"  ".length() >= 0) {
								return (0x87 ^ 0x91) & ~(0xe ^ 0x18);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[248];
				// Flagged 211 shares constants79[68]/[28] with flagged 113 and returns
				// constants79[249].
				case 211 :
					lastAngle = constants79[68];
					secondaryValue = constants79[28];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (-" ".length() > "  ".length()) {
								return (0x4e ^ 0x1e ^ (0x63 ^ 0x3f)) & (0xda ^ 0x8e ^ (0xc9 ^ 0x91) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[249];
				// Flagged 212 starts at constants79[109]/[0] and returns constants79[250]. At
				// constants79[44], the pair becomes constants79[109] − constants79[1] and
				// constants79[0] − constants79[9].
				case 212 :
					lastAngle = constants79[109];
					secondaryValue = constants79[0];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (((97 + 26 - 13 + 25 ^ 49 + 0 - -29 + 61) & (0x35 ^ 0x2c ^ (0x26 ^ 0x33) ^ -" ".length()))
									!= 0) {
								return (0x2d ^ 0x7d ^ (0x23 ^ 0x57))
										& (0x83 ^ 0xa7 ^ (0x53 ^ 0x7a) & ~(0x91 ^ 0xb8) ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[250];
				// Flagged 213 pairs constants79[0] with [28] and returns constants79[251].
				case 213 :
					lastAngle = constants79[0];
					secondaryValue = constants79[28];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if ("  ".length() <= " ".length()) {
								return (0x1a ^ 0x3f) & ~(0x6d ^ 0x48);
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[251];
				// Flagged 214 uses constants79[28] twice, like flagged 146, and returns
				// constants79[252].
				case 214 :
					lastAngle = constants79[28];
					secondaryValue = constants79[28];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (" ".length() <= 0) {
								return (0xcb ^ 0xbc ^ (0x4e ^ 0x3d))
										& (15 + 154 - 150 + 153 ^ 54 + 142 - 110 + 82 ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[252];
				// Unlisted opcodes under the flag get constants79[28]/[68], which is also flagged
				// opcode 2's pair. They return constants79[78], like the other defaults.
				default :
					lastAngle = constants79[28];
					secondaryValue = constants79[68];
					if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
							&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
						if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
							secondaryValue += constants79[9];
							"".length();
							if (null != null) {
								return (0xe0 ^ 0xad ^ (0x65 ^ 0x38))
										& (31 + 117 - 32 + 71 ^ 145 + 89 - 75 + 12 ^ -" ".length());
							}
						} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
							lastAngle -= constants79[1];
							secondaryValue -= constants79[9];
						}
					}
					return constants79[78];
			}
		}
		ShapeData shape;
		ShapeData variant;
		// Last resort, reached when neither the state test nor checkFlag selects a branch. The
		// lookup now uses childTable, and a hit returns at once with the variant's offsets.
		if (isNonNull(shape = (ShapeData) ShapeData.childTable.get(String.valueOf(opcode)))
				&& isNonNull(variant = (ShapeData) shape.children.get(String.valueOf(slots[constants79[4]].reference.elapsedMillis)))) {
			// A childTable variant sets both outputs. As in the other branches, the elapsedMillis
			// shifts apply only to switch results, never to table values.
			lastAngle = variant.offsetX;
			secondaryValue = variant.offsetY;
			int index;
			// frame again overrides groupId when present. frame was fetched once at the top, so
			// all three table paths agree on it.
			if (isNonNull(frame)) {
				index = frame.slots[mode].value;
				"".length();
				if ("   ".length() <= " ".length()) {
					return (0x40 ^ 0x46 ^ (0xf ^ 0x53)) & (30 + 189 - 127 + 101 ^ 119 + 15 - -10 + 11 ^ -" ".length());
				}
			} else {
				// groupId from childTable becomes the index only when World.frames has no frame
				// for this opcode.
				index = shape.groupId;
			}
			return index;
		}
		// Mirrors the state-branch switch: every case except 2 uses the same base pair, shifts and
		// index. A change to one opcode's values usually has to be made in both switches to keep
		// the state and plain paths consistent.
		switch (opcode) {
			// Here opcode 2 uses the default pair constants79[12]/[70], not the
			// constants79[0]/[68] it gets in the state branch, so opcode 2 and unlisted opcodes
			// give identical results in this switch.
			case 2 :
				lastAngle = constants79[12];
				secondaryValue = constants79[70];
				// Same shift rule as the state switch. Example for opcode 2: with elapsedMillis
				// equal to constants79[55], lastAngle is constants79[12] − constants79[12], which
				// is zero, and secondaryValue is constants79[70] + constants79[9].
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (-" ".length() > 0) {
							return (0x6c ^ 0x79) & ~(0x31 ^ 0x24);
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[78];
			// Opcode 11 returns constants79[213] from constants79[0]/[68], exactly as in the state
			// branch.
			case 11 :
				lastAngle = constants79[0];
				secondaryValue = constants79[68];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (null != null) {
							return (202 + 58 - 89 + 55 ^ 113 + 7 - -29 + 12)
									& (0xc5 ^ 0x81 ^ (0x72 ^ 0x75) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[213];
			// Opcode 23 uses constants79[9]/[109] and index constants79[214]. At constants79[44],
			// the offsets are constants79[9] − constants79[3] and constants79[109] −
			// constants79[9].
			case 23 :
				lastAngle = constants79[9];
				secondaryValue = constants79[109];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (" ".length() == 0) {
							return (150 + 79 - 120 + 76 ^ 136 + 17 - 95 + 100)
									& (0x2d ^ 0x6f ^ (0x55 ^ 0x30) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[214];
			// Opcode 24 mirrors 23 in offsets and returns constants79[215].
			case 24 :
				lastAngle = constants79[9];
				secondaryValue = constants79[109];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("  ".length() <= -" ".length()) {
							return (0x2b ^ 0x76 ^ (0x7f ^ 0x66))
									& (65 + 158 - 201 + 182 ^ 51 + 34 - 81 + 132 ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[215];
			// Opcode 25 keeps constants79[17]/[109] and index constants79[216], unchanged from the
			// state switch.
			case 25 :
				lastAngle = constants79[17];
				secondaryValue = constants79[109];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (-" ".length() >= ((0x95 ^ 0xb4) & ~(0x33 ^ 0x12))) {
							return (2 ^ 0x4d) & ~(0x41 ^ 0xe);
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[216];
			// Opcode 26 keeps constants79[0]/[68] and index constants79[217].
			case 26 :
				lastAngle = constants79[0];
				secondaryValue = constants79[68];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (null != null) {
							return (0x97 ^ 0xbf) & ~(0xe9 ^ 0xc1);
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[217];
			// Opcode 27 shares the base of 26 and returns constants79[218].
			case 27 :
				lastAngle = constants79[0];
				secondaryValue = constants79[68];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (((0x32 ^ 4) & ~(0x94 ^ 0xa2)) < 0) {
							return (0x77 ^ 0x36) & ~(0x2a ^ 0x6b);
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[218];
			// Opcode 28 uses constants79[0]/[68] again and returns constants79[219].
			case 28 :
				lastAngle = constants79[0];
				secondaryValue = constants79[68];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (" ".length() > "   ".length()) {
							return (126 + 116 - 177 + 169 ^ 129 + 48 - 31 + 18)
									& (0x6f ^ 7 ^ (0xa7 ^ 0x81) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[219];
			// Opcode 112 keeps constants79[9]/[109] and returns constants79[220]. An elapsedMillis
			// failing either isSameValue test returns that base unchanged.
			case 112 :
				lastAngle = constants79[9];
				secondaryValue = constants79[109];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (((0xf8 ^ 0x92 ^ (0x4e ^ 0xb)) & (0xb1 ^ 0xc0 ^ (0xfa ^ 0xa4) ^ -" ".length())) > 0) {
							return (0x7d ^ 0xf ^ (0xca ^ 0x82))
									& (25 + 97 - 70 + 136 ^ 44 + 81 - -5 + 4 ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[220];
			// Opcode 113 keeps constants79[28]/[68] and still returns constants79[42] rather than
			// an index from the 213-to-252 run.
			case 113 :
				lastAngle = constants79[28];
				secondaryValue = constants79[68];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ((0x4e ^ 0x4a) < "   ".length()) {
							return (0xac ^ 0x99) & ~(0xa0 ^ 0x95) & ~((0x59 ^ 0x49) & ~(0x19 ^ 9));
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[42];
			// Opcode 124 uses constants79[9]/[109] and returns constants79[221].
			case 124 :
				lastAngle = constants79[9];
				secondaryValue = constants79[109];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ((0x84 ^ 0x80) < 0) {
							return (0x96 ^ 0x80) & ~(0x5b ^ 0x4d);
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[221];
			// Opcode 125 uses constants79[28]/[68] and returns constants79[222].
			case 125 :
				lastAngle = constants79[28];
				secondaryValue = constants79[68];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ((0xe0 ^ 0x84 ^ (0xf1 ^ 0x91)) <= 0) {
							return (76 + 3 - -24 + 56 ^ 88 + 94 - 153 + 103)
									& (138 + 30 - 75 + 68 ^ 110 + 145 - 71 + 2 ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[222];
			// Opcode 126 uses constants79[28]/[109] and returns constants79[223]. At
			// constants79[55], the pair is constants79[28] − constants79[12] and constants79[109]
			// + constants79[9].
			case 126 :
				lastAngle = constants79[28];
				secondaryValue = constants79[109];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (((0x17 ^ 0x5d) & ~(0xe5 ^ 0xaf)) < ((0x3e ^ 0x6f) & ~(0x69 ^ 0x38))) {
							return (0x2a ^ 0x78) & ~(0xc ^ 0x5e);
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[223];
			// Opcode 127 repeats the offsets of 126 and returns constants79[224].
			case 127 :
				lastAngle = constants79[28];
				secondaryValue = constants79[109];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("   ".length() == ((0x29 ^ 0x2f) & ~(0x31 ^ 0x37))) {
							return (0x69 ^ 0x21) & ~(0xcd ^ 0x85);
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[224];
			// Opcode 137 uses constants79[0]/[68] and returns constants79[225].
			case 137 :
				lastAngle = constants79[0];
				secondaryValue = constants79[68];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (((0x39 ^ 0x6f) & ~(0x1a ^ 0x4c)) != 0) {
							return (0x33 ^ 0x15) & ~(0xaf ^ 0x89);
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[225];
			// Opcode 138 keeps the same base as 137 and returns constants79[226].
			case 138 :
				lastAngle = constants79[0];
				secondaryValue = constants79[68];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("   ".length() <= 0) {
							return ("  ".length() ^ (0x7f ^ 0x57)) & (0xe7 ^ 0x90 ^ (0xef ^ 0xb2) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[226];
			// Opcode 139 keeps the default pair constants79[12]/[70] but returns constants79[227],
			// so only the index distinguishes it from unlisted opcodes.
			case 139 :
				lastAngle = constants79[12];
				secondaryValue = constants79[70];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (((127 + 79 - 151 + 142 ^ 85 + 68 - 112 + 152)
								& (86 + 126 - 153 + 75 ^ 110 + 33 - 95 + 82 ^ -" ".length())) != 0) {
							return (0x54 ^ 0x7d ^ (0x7a ^ 0x13))
									& (181 + 77 - 25 + 8 ^ 57 + 175 - 226 + 171 ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[227];
			// Opcode 140 uses constants79[17]/[109] and returns constants79[228].
			case 140 :
				lastAngle = constants79[17];
				secondaryValue = constants79[109];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (null != null) {
							return (0x93 ^ 0xa0 ^ (0x4d ^ 0x50)) & (0xd5 ^ 0x8b ^ (0x62 ^ 0x12) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[228];
			// Opcode 146 uses constants79[9]/[68] and returns constants79[229].
			case 146 :
				lastAngle = constants79[9];
				secondaryValue = constants79[68];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (((225 + 9 - 217 + 216 ^ 149 + 55 - 137 + 93)
								& (16 + 129 - 85 + 79 ^ 38 + 181 - 39 + 14 ^ -" ".length()))
								>= (0xb1 ^ 0xad ^ (2 ^ 0x1a))) {
							return (0x20 ^ 0x3a ^ (0x94 ^ 0xa2))
									& (87 + 116 - 108 + 58 ^ 131 + 139 - 119 + 30 ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[229];
			// Opcode 147 uses constants79[69]/[109] and returns constants79[230].
			case 147 :
				lastAngle = constants79[69];
				secondaryValue = constants79[109];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("  ".length() < -" ".length()) {
							return (0x60 ^ 0xf ^ (0x8a ^ 0x86)) & (0x2f ^ 0x72 ^ (0xa7 ^ 0x99) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[230];
			// Opcode 148 uses constants79[0]/[109] and returns constants79[231]. At
			// constants79[44], the result is constants79[0] − constants79[3] and constants79[109]
			// − constants79[9].
			case 148 :
				lastAngle = constants79[0];
				secondaryValue = constants79[109];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (((0xba ^ 0x91 ^ (0x4f ^ 0x7f))
								& (33 + 154 - -22 + 12 ^ 172 + 182 - 331 + 175 ^ -" ".length()))
								== (6 ^ 0xc ^ (0x34 ^ 0x3a))) {
							return (0xb ^ 0x5d ^ (0x1a ^ 0xc))
									& (142 + 23 - 11 + 82 ^ 104 + 33 - 26 + 61 ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[231];
			// Opcode 149 uses constants79[69]/[109] and returns constants79[232].
			case 149 :
				lastAngle = constants79[69];
				secondaryValue = constants79[109];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (null != null) {
							return (0x16 ^ 0x3a) & ~(0x1f ^ 0x33);
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[232];
			// Opcode 150 uses constants79[0]/[109] and returns constants79[233].
			case 150 :
				lastAngle = constants79[0];
				secondaryValue = constants79[109];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("   ".length() < "   ".length()) {
							return (0x90 ^ 0xb8 ^ (0xdf ^ 0xc0)) & (0x87 ^ 0x95 ^ (0x42 ^ 0x67) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[233];
			// Opcode 151 uses constants79[69]/[109] and returns constants79[234].
			case 151 :
				lastAngle = constants79[69];
				secondaryValue = constants79[109];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (null != null) {
							return (0x3d ^ 0x2f) & ~(7 ^ 0x15);
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[234];
			// Opcode 152 uses constants79[9]/[109] and returns constants79[235].
			case 152 :
				lastAngle = constants79[9];
				secondaryValue = constants79[109];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ((0x9f ^ 0x9a) <= 0) {
							return (0x10 ^ 0x3a) & ~(0x40 ^ 0x6a);
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[235];
			// Opcode 153 uses constants79[0]/[68] and returns constants79[236].
			case 153 :
				lastAngle = constants79[0];
				secondaryValue = constants79[68];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("  ".length() > (0xa ^ 0xe)) {
							return (0x56 ^ 0x61) & ~(0xa5 ^ 0x92);
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[236];
			// Opcode 158 uses constants79[69]/[68] and returns constants79[237].
			case 158 :
				lastAngle = constants79[69];
				secondaryValue = constants79[68];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (((152 + 73 - 0 + 23 ^ 95 + 58 - 46 + 73) & (0x7b ^ 0x6f ^ (0x36 ^ 0x6e) ^ -" ".length()))
								< (((0x43 ^ 0x19) & ~(0x98 ^ 0xc2) ^ (0xac ^ 0x9d))
								& (0x4a ^ 0x4d ^ (0x42 ^ 0x74) ^ -" ".length()))) {
							return (29 + 92 - 40 + 79 ^ 156 + 89 - 138 + 82)
									& (0x79 ^ 0x32 ^ (0x2f ^ 0x79) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[237];
			// Opcode 159 uses constants79[0]/[68] and returns constants79[238].
			case 159 :
				lastAngle = constants79[0];
				secondaryValue = constants79[68];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("   ".length() == 0) {
							return (0x5b ^ 8) & ~(0x5a ^ 9);
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[238];
			// Opcode 160 uses constants79[12]/[69] and returns constants79[239]. As with opcode 2
			// here, the constants79[55] shift drives lastAngle to zero.
			case 160 :
				lastAngle = constants79[12];
				secondaryValue = constants79[69];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (-"  ".length() >= 0) {
							return (0xa9 ^ 0x98) & ~(0x4c ^ 0x7d);
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[239];
			// Opcode 161 uses constants79[17]/[68] and returns constants79[240].
			case 161 :
				lastAngle = constants79[17];
				secondaryValue = constants79[68];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ((0xaa ^ 0xae) != (0x8c ^ 0x88)) {
							return " ".length() & ~" ".length();
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[240];
			// Opcode 162 uses constants79[70]/[68] and returns constants79[241].
			case 162 :
				lastAngle = constants79[70];
				secondaryValue = constants79[68];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("   ".length() < 0) {
							return (124 + 117 - 211 + 127 ^ 53 + 122 - 24 + 9)
									& (0x26 ^ 0x3a ^ (0x77 ^ 0x56) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[241];
			// Opcode 163 uses constants79[68]/[69] and returns constants79[242].
			case 163 :
				lastAngle = constants79[68];
				secondaryValue = constants79[69];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("  ".length() > "  ".length()) {
							return (6 ^ 0x4c) & ~(0xd ^ 0x47);
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[242];
			// Opcode 179 uses constants79[17]/[68] and returns constants79[243].
			case 179 :
				lastAngle = constants79[17];
				secondaryValue = constants79[68];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("  ".length() == " ".length()) {
							return (0xe9 ^ 0x88) & ~(0xd4 ^ 0xb5);
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[243];
			// Opcode 182 keeps the base of 179 and returns constants79[244].
			case 182 :
				lastAngle = constants79[17];
				secondaryValue = constants79[68];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (((207 + 228 - 346 + 156 ^ 63 + 90 - 82 + 111)
								& (87 + 232 - 260 + 185 ^ 77 + 38 - 13 + 81 ^ -" ".length()))
								>= (102 + 162 - 179 + 100 ^ 112 + 29 - 100 + 148)) {
							return (0xf2 ^ 0xb5 ^ (0x7c ^ 0xa)) & (0xf0 ^ 0xa8 ^ (0xa9 ^ 0xc0) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[244];
			// Opcode 185 uses constants79[109]/[68] and returns constants79[245].
			case 185 :
				lastAngle = constants79[109];
				secondaryValue = constants79[68];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (((0xee ^ 0xbb) & ~(0xcf ^ 0x9a)) != 0) {
							return (0x80 ^ 0xc7) & ~(0x1a ^ 0x5d);
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[245];
			// Opcode 188 uses constants79[0]/[68] and returns constants79[246].
			case 188 :
				lastAngle = constants79[0];
				secondaryValue = constants79[68];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("   ".length() <= -" ".length()) {
							return (0xa5 ^ 0x80) & ~(0x96 ^ 0xb3);
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[246];
			// Opcode 205 uses constants79[0]/[68] and returns constants79[247].
			case 205 :
				lastAngle = constants79[0];
				secondaryValue = constants79[68];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (-" ".length() == (0x64 ^ 0x30 ^ (0x7a ^ 0x2a))) {
							return (0xe2 ^ 0x88 ^ (0x7b ^ 0x4d)) & (0x77 ^ 0x59 ^ (0x25 ^ 0x57) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[247];
			// Opcode 210 uses constants79[0]/[70] and returns constants79[248].
			case 210 :
				lastAngle = constants79[0];
				secondaryValue = constants79[70];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("   ".length() < 0) {
							return (0x2a ^ 0x6d ^ (0x15 ^ 0x12)) & (0x81 ^ 0x9c ^ (0xc ^ 0x51) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[248];
			// Opcode 211 uses constants79[28]/[68] and returns constants79[249].
			case 211 :
				lastAngle = constants79[28];
				secondaryValue = constants79[68];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (null != null) {
							return "   ".length() & ~"   ".length();
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[249];
			// Opcode 212 uses constants79[69] for both outputs and returns constants79[250]. At
			// constants79[44], both outputs drop, by constants79[3] and constants79[9]
			// respectively.
			case 212 :
				lastAngle = constants79[69];
				secondaryValue = constants79[69];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (((0x74 ^ 0x6b ^ 87 + 29 - 112 + 123) & (0xb1 ^ 0xbf ^ (0x35 ^ 0x5b) ^ -" ".length())) != 0) {
							return (0x3a ^ 0x5b ^ (0xa8 ^ 0xc4)) & (0x51 ^ 0x74 ^ (0xa9 ^ 0x81) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[250];
			// Opcode 213 uses constants79[0]/[68] and returns constants79[251].
			case 213 :
				lastAngle = constants79[0];
				secondaryValue = constants79[68];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("  ".length() <= " ".length()) {
							return (0xac ^ 0xab) & ~(0x70 ^ 0x77);
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[251];
			// Opcode 214 uses constants79[9]/[68] and returns constants79[252].
			case 214 :
				lastAngle = constants79[9];
				secondaryValue = constants79[68];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if ("   ".length() == ((73 + 103 - 94 + 50 ^ 111 + 38 - 92 + 98)
								& (0x96 ^ 0xba ^ (0x34 ^ 7) ^ -" ".length()))) {
							return (0xc1 ^ 0xab ^ (0x2b ^ 0x51)) & (0x67 ^ 0xf ^ (0x36 ^ 0x4e) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[252];
			// Final default, reached for unlisted opcodes when neither branch test nor any table
			// entry applied. It uses constants79[12]/[70] and index constants79[78], the same
			// values as the state-branch default.
			default :
				lastAngle = constants79[12];
				secondaryValue = constants79[70];
				if (isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[42])
						&& isSameValue(slots[constants79[4]].reference.elapsedMillis, constants79[74])) {
					if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[55])) {
						lastAngle -= constants79[12];
						secondaryValue += constants79[9];
						"".length();
						if (((162 + 46 - 135 + 108 ^ 37 + 134 - 33 + 8) & (0x4c ^ 0x6e ^ (0xc2 ^ 0xc7) ^ -" ".length()))
								!= 0) {
							return (0x3d ^ 3 ^ (0x47 ^ 0x5e)) & (0xa0 ^ 0xbe ^ (0x50 ^ 0x69) ^ -" ".length());
						}
					} else if (intEquals(slots[constants79[4]].reference.elapsedMillis, constants79[44])) {
						lastAngle -= constants79[3];
						secondaryValue -= constants79[9];
					}
				}
				return constants79[78];
		}
	}

}
