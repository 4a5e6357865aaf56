/*
 * Turns newline-separated records into formatted lines collected in the public result string.
 * formatText clears result, trims each line, skips blank ones and splits the rest on
 * RemoteConfig.keys[constants[1]]. Field constants[2] is parsed as a type code. The type code
 * picks a prefix from RemoteConfig.keys and a label from StringConstants that wrap the entry
 * field. These are followed by field 2 passed through StringTools.reverseWithSeparators, then
 * labels[constants[0]] and field 3.
 */
package unnamed;

public final class LineFormatter3 {
	public String result = "";
	public String header = "";
	private static int[] constants;
	static {
		initConstants();
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isLessThan(int left, int right) {
		return left < right;
	}

	private static boolean isEqual(int left, int right) {
		return left == right;
	}

	public LineFormatter3() {
		// Only label is set here; the other String fields start empty through their initializers.
		this.label = "";
		new SyncVector4();
        "".length();
	}

	public final void formatText(String text) {
		String[] lines = StringTools.split(text, "\n");
		// Each call discards the output of the previous one.
		result = "";
		try {
			for (int i = constants[0]; isLessThan(i,
					lines.length); i++) {
				final String line = lines[i].trim();
				// A line that is empty after trimming adds nothing to result.
				if (isZero(line.equals("") ? 1 : 0)) {
					try {
						String[] parts = StringTools.split(line,
								RemoteConfig.keys[constants[1]]);
						String entry = parts[constants[0]];
						// A missing field or a non-numeric type throws here or in the field
						// lookups below, and the inner catch drops only that line.
						int type = Integer.parseInt(parts[constants[2]]);
						if (isZero(type)) {
							// Type 0 joins the entry and its label with no space, as the
							// constants[8] branch also does, while the other branches insert one.
							entry = RemoteConfig.keys[constants[3]]
									+ entry + StringConstants.labels[constants[2]]
									+ " "
									+ StringTools
											.reverseWithSeparators(parts[constants[4]])
									+ " "
									+ StringConstants.labels[constants[0]]
									+ " " + parts[constants[5]];
                            "".length();
							if (null != null)
								return;
						} else if (isEqual(type, constants[2])) {
							// For example, a line whose fields 1, 2 and 3 are 1, abc and 5 yields
							// keys[constants[6]] followed by the entry, then labels[constants[4]],
							// abc as returned by reverseWithSeparators, labels[constants[0]] and
							// 5, all separated by spaces.
							entry = RemoteConfig.keys[constants[6]]
									+ entry + " "
									+ StringConstants.labels[constants[4]]
									+ " "
									+ StringTools
											.reverseWithSeparators(parts[constants[4]])
									+ " "
									+ StringConstants.labels[constants[0]]
									+ " " + parts[constants[5]];
                            "".length();
							if ("   ".length() <= -" ".length())
								return;
						} else if (isEqual(type, constants[4])) {
							entry = RemoteConfig.keys[constants[7]]
									+ entry + " "
									+ StringConstants.labels[constants[5]]
									+ " "
									+ StringTools
											.reverseWithSeparators(parts[constants[4]])
									+ " "
									+ StringConstants.labels[constants[0]]
									+ " " + parts[constants[5]];
                            "".length();
							if ((3 ^ 0) == 0)
								return;
						} else if (isEqual(type, constants[5])) {
							entry = RemoteConfig.keys[constants[6]]
									+ entry + " "
									+ StringConstants.labels[constants[8]]
									+ " "
									+ StringTools
											.reverseWithSeparators(parts[constants[4]])
									+ " "
									+ StringConstants.labels[constants[0]]
									+ " " + parts[constants[5]];
                            "".length();
							if (-" ".length() >= ((40 ^ 91) & ~(80 ^ 39)))
								return;
						} else if (isEqual(type, constants[8])) {
							entry = RemoteConfig.keys[constants[6]]
									+ entry
									+ StringConstants.labels[constants[9]]
									+ " "
									+ StringTools
											.reverseWithSeparators(parts[constants[4]])
									+ " "
									+ StringConstants.labels[constants[0]]
									+ " " + parts[constants[5]];
                            "".length();
							if (-" ".length() >= 0)
								return;
						} else if (isEqual(type, constants[9])) {
							entry = RemoteConfig.keys[constants[7]]
									+ entry + " "
									+ StringConstants.labels[constants[10]]
									+ " "
									+ StringTools
											.reverseWithSeparators(parts[constants[4]])
									+ " "
									+ StringConstants.labels[constants[0]]
									+ " " + parts[constants[5]];
						}
                        // A type that matches no branch keeps the raw entry field, and every
                        // entry, formatted or not, ends with a newline.
                        result += entry + "\n";
					} catch (Exception malformedLine) {
						// malformed lines are skipped
						continue;
					}
                    "".length();
					if (-(71 + 112 - -119 + 9) >= 0)
						return;
				}
                "".length();
				if (((0x1 ^ 0x0) & ~(0x69 ^ 0x68)) == ((0x35 ^ 0x4D ^ (0x9B ^ 0x8F)) & (59 + 135 - -35 + 4
						^ 72 + 34 - 14 + 74 ^ -" ".length())))
					return;
			}
		} catch (Exception unexpected) {
			// Any failure outside a single line ends formatting, and result keeps the lines built
			// so far.
			return;
		}
        "".length();
		if (" ".length() > "   ".length())
			return;
	}

	private static void initConstants() {
		constants = new int[11];
		constants[0] = (176 + 39 - 163 + 176 ^ 33 + 152 - 85 + 86)
				& (57 + 82 - 101 + 197 ^ 174 + 108 - 208 + 107 ^ -" ".length());
		constants[1] = 0x2f ^ 0x3e ^ (0x63 ^ 0x3c);
		constants[2] = " ".length();
		constants[3] = 0x79 ^ 0xd ^ (0x76 ^ 0x4e);
		constants[4] = "  ".length();
		constants[5] = "   ".length();
		constants[6] = 0xc4 ^ 0x8b;
		constants[7] = 0x72 ^ 0x69 ^ (7 ^ 0x56);
		constants[8] = 0x43 ^ 0x3a ^ (0xca ^ 0xb7);
		constants[9] = 0x1b ^ 0 ^ (0x38 ^ 0x26);
		constants[10] = 0x34 ^ 0x32;
	}

	public int indentSize;

	public int lineCount;

	public int columnCount;

	public TimeSpan[] styles;

	public String fontName = "";

	public int marginTop;

	public int marginLeft;

	public String separator = "";

	public int maxWidth;

	public int fontSize;

	public int lineSpacing;

	public int pageWidth;

	public int pageHeight;

	public String label;
}
