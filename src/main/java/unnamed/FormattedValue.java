/*
 * Turns an int value into display text, using a TextSpan that the constructor looks up in
 * NameRegistry.spans by its status index. toText substitutes the value into the span's text, and
 * uses formatNumber's split form when the span's start is 9. For kinds 0 through 26, buildText
 * also appends a trailer holding a second number derived from the value, followed by the value
 * itself. Every method reads the shared static constants table, which the static block fills
 * before any instance exists.
 */
package unnamed;

public final class FormattedValue {

	public int value;
	public byte kind;
	public TextSpan entry;
	
	/**
	 * Integer lookup table indexed by every method here; initConstants fills it from the static
	 * block.
	 */
	private static int[] constants;
	static {
		initConstants();
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	public FormattedValue(int status, int value) {
		this.value = value;
		// A status outside the bounds of spans throws ArrayIndexOutOfBoundsException; the kind
		// field of this object stays 0.
		this.entry = NameRegistry.spans[status];
	}

	/**
	 * Builds the substituted text. When entry.kind is 0 through 26 it appends key 576, a derived
	 * number, key 69, the value and key 52. The derived number is value minus the group's offset
	 * plus 1. Any kind other than 0 through 26 gets the same result as toText.
	 */
	public final String buildText() {
		String randomVar = null;
		int n = constants[5];
		if ((isNonZero(entry.kind)) && ((notEqual(entry.kind, constants[6]))) && ((notEqual(entry.kind, constants[7]))) && ((notEqual(entry.kind, constants[8]))) && ((notEqual(entry.kind, constants[9]))) && ((notEqual(entry.kind, constants[10]))) && ((notEqual(entry.kind, constants[11]))) && ((notEqual(entry.kind, constants[12])))) {
			if ((notEqual(entry.kind, constants[13])) && ((notEqual(entry.kind, constants[14]))) && ((notEqual(entry.kind, constants[15]))) && ((notEqual(entry.kind, constants[0]))) && ((notEqual(entry.kind, constants[16])))) {
				if ((notEqual(entry.kind, constants[17])) && ((notEqual(entry.kind, constants[18]))) && ((notEqual(entry.kind, constants[19]))) && ((notEqual(entry.kind, constants[20]))) && ((notEqual(entry.kind, constants[3]))) && ((notEqual(entry.kind, constants[21]))) && ((notEqual(entry.kind, constants[22]))) && ((notEqual(entry.kind, constants[23]))) && ((notEqual(entry.kind, constants[24]))) && ((notEqual(entry.kind, constants[25]))) && ((notEqual(entry.kind, constants[26]))) && ((notEqual(entry.kind, constants[27]))) && ((notEqual(entry.kind, constants[28])))) {
					if (isEqual(entry.kind, constants[29])) {
						// Only kind 16 reaches here; with offset 3, value 10 yields 8.
						final int currentValue = value - constants[18] + constants[6];
						randomVar = String.valueOf(new StringBuilder().append(StringUtils.replaceAll(entry.text, Tables.keys[constants[1]], String.valueOf(value))).append(Tables.keys[constants[30]]).append(currentValue).append(Tables.keys[constants[31]]).append(value).append(Tables.keys[constants[32]]));
						"".length();
						if ((0x7C ^ 0x78) < "K".length()) {
							return null;
						}
					} else if (isEqual(entry.start, constants[0])) {
						final String variable = formatNumber(value);
						randomVar = StringUtils.replaceAll(entry.text, Tables.keys[constants[1]], variable);
						"".length();
						if ("M".length() != "M".length()) {
							return null;
						}
					} else {
						randomVar = StringUtils.replaceAll(entry.text, Tables.keys[constants[1]], String.valueOf(value));
						"".length();
						if (" ".length() == (0x8F ^ 0x9B)) {
							return null;
						}
					}
				} else {
					// Kinds 2 to 5, 10 to 15, 17, 18 and 20 use offset 5; value 10 yields 6.
					final int currentValue = value - constants[20] + constants[6];
					randomVar = String.valueOf(new StringBuilder().append(StringUtils.replaceAll(entry.text, Tables.keys[constants[1]], String.valueOf(value))).append(Tables.keys[constants[30]]).append(currentValue).append(Tables.keys[constants[31]]).append(value).append(Tables.keys[constants[32]]));
					"".length();
					if ((0xC4 ^ 0xC6) < "  ".length()) {
						return null;
					}
				}
			} else {
				// Kinds 6, 7, 8, 9 and 19 use offset 10; value 10 yields 1.
				final int currentValue = value - constants[3] + constants[6];
				randomVar = String.valueOf(new StringBuilder().append(StringUtils.replaceAll(entry.text, Tables.keys[constants[1]], String.valueOf(value))).append(Tables.keys[constants[30]]).append(currentValue).append(Tables.keys[constants[31]]).append(value).append(Tables.keys[constants[32]]));
				"".length();
				if (" ".length() < 0) {
					return null;
				}
			}
		} else {
			// Reached for kind 0, 1 and 21 through 26: offset 50, so value 60 yields 11.
			final int currentValue = value - constants[33] + constants[6];
			randomVar = String.valueOf(new StringBuilder().append(StringUtils.replaceAll(entry.text, Tables.keys[constants[1]], String.valueOf(value))).append(Tables.keys[constants[30]]).append(currentValue).append(Tables.keys[constants[31]]).append(value).append(Tables.keys[constants[32]]));
		}
		return randomVar;
	}

	private static void initConstants() {
		// Several entries serve twice. Index 0 (9) is both a kind compared in buildText and the
		// start value that selects formatNumber. Index 3 (10) is both a kind and the divisor in
		// formatNumber. Index 6 evaluates to 1, the plus one in every buildText offset case.
		constants = new int[34];
		constants[0] = 9;
		constants[1] = 317;
		constants[2] = 100;
		constants[3] = 10;
		constants[4] = 262;
		constants[5] = 0;
		constants[6] = "?".length();
		constants[7] = 21;
		constants[8] = 22;
		constants[9] = 23;
		constants[10] = 24;
		constants[11] = 25;
		constants[12] = 26;
		constants[13] = 6;
		constants[14] = 7;
		constants[15] = 8;
		constants[16] = 19;
		constants[17] = 2;
		constants[18] = 3;
		constants[19] = 4;
		constants[20] = 5;
		constants[21] = 11;
		constants[22] = 12;
		constants[23] = 13;
		constants[24] = 14;
		constants[25] = 15;
		constants[26] = 17;
		constants[27] = 18;
		constants[28] = 20;
		constants[29] = 16;
		constants[30] = 576;
		constants[31] = 69;
		constants[32] = 52;
		constants[33] = 50;
	}

	public final String toText() {
		// A span whose start equals 9 gets the split form from formatNumber; any other span gets
		// the plain decimal value.
		if (isEqual(entry.start, constants[0])) {
			final String formatted = formatNumber(value);
			return StringUtils.replaceAll(entry.text, Tables.keys[constants[1]], formatted);
		}
		return StringUtils.replaceAll(entry.text, Tables.keys[constants[1]], String.valueOf(value));
	}

	public FormattedValue() {
	}

	private static boolean notEqual(int lhs, int rhs) {
		return lhs != rhs;
	}

	private static boolean isEqual(int lhs, int rhs) {
		return lhs == rhs;
	}

	/**
	 * Splits value by 100 into a whole part and a remainder. A zero remainder returns just the
	 * whole part (300 gives "3"). A remainder that is a multiple of 10 returns the whole part, key
	 * 262 and the tens digit (250 gives "2", key, "5"). Otherwise the tens and units digits are
	 * both appended (257 gives "2", key, "57").
	 */
	private static String formatNumber(int value) {
		final int avg = value / constants[2];
		if (isZero(value % constants[2])) {
			return String.valueOf(avg);
		}
		if (isZero(value % constants[3])) {
			final int y = value / constants[2];
			final int avgs = value % constants[2];
			final int z = avgs / constants[3];
			final String size = y + Tables.keys[constants[4]] + z;
			"".length();
			if (" ".length() > "  ".length()) {
				return null;
			}
			return size;
		} else {
			final int y = value / constants[2];
			// z and t are appended as separate strings, so 205 gives "2", key, "05" and keeps the
			// zero tens digit.
			final int z = value % constants[2] / constants[3];
			final int t = value % constants[3];
			final String size = y + Tables.keys[constants[4]] + z + t;
			return size;
		}
	}

}
