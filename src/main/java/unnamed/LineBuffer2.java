/*
 * Holds a capped list of display lines for one buffer, along with a text and width set at
 * construction. appendLine wraps raw text into lines. appendPrefixed adds a prefixed header line
 * and then wrapped, prefixed body lines. Before adding, both check whether the view is visible, is
 * showing this buffer, and is scrolled to its last line; if so, they scroll to the end afterward,
 * so a reader at the bottom keeps following new lines. Both finish with trimLines to bound the
 * list size.
 */
package unnamed;

public final class LineBuffer2 {

	public int width;
	public String text;
	public EntryList4 lines;

	public LineBuffer2(final String text, final int width) {
		this.lines = new EntryList4();
		this.text = text;
		this.width = width;
	}

	private static void initConstants() {
		constants = new int[6];
		constants[0] = (0x3c ^ 0x11) & ~(0x61 ^ 0x4c);
		constants[1] = " ".length();
		constants[2] = 0x6b ^ 0x20;
		constants[3] = 0xb5 ^ 0x15;
		constants[4] = 0x6c ^ 0x20;
		constants[5] = 0x3a ^ 0x08;
	}

	public final void appendLine(final String line) {
		int suppressChaos = constants[0];
		// The check must run before anything is added, because it compares scrollIndex with the
		// old last index, size minus constants[1] (which is 1); with 10 lines, scrollIndex must be
		// 9.
		if (isNonZero(NameRegistry.visible ? 1 : 0) && isSame(HistoryNavigator.getInstance().currentEntry(), this) && isEqual(NameRegistry.scrollIndex, this.lines.size() - constants[1])) {
			suppressChaos = constants[1];
		}
		// wrap splits the text into parts, and each part becomes its own line in order.
		final EntryList4 lineParts = StringSplitter.defaultSplitter.wrap(line, constants[3]);
		int i = constants[0];
		while (isLess(i, lineParts.size())) {
			this.lines.addElement(lineParts.elementAt(i));
			++i;
		}
		if (isNonZero(suppressChaos)) {
			NameRegistry.getView().scrollToEnd();
		}
		trimLines();
	}

	private static boolean isNonZero(final int i) {
		return i != 0;
	}

	private static boolean isGreater(final int i, final int i2) {
		return i > i2;
	}

	private static boolean isLess(final int i, final int i2) {
		return i < i2;
	}

	private void trimLines() {
		// Removal always happens at index 1, so the first line stays while the oldest lines after
		// it are dropped until the size is at most constants[5].
		while (isGreater(this.lines.size(), constants[5])) {
			this.lines.removeElementAt(constants[1]);
		}
	}

	public LineBuffer2() {
		this.lines = new EntryList4();
		this.text = null;
		this.width = 0;
	}

	private static boolean isEqual(final int i, final int i2) {
		return i == i2;
	}

	private static boolean isSame(final Object o, final Object o2) {
		return o == o2;
	}

	public final void appendPrefixed(final String prefixLabel, final String body) {
		int suppressChaos = constants[0];
		if (isNonZero(NameRegistry.visible ? 1 : 0) && isSame(HistoryNavigator.getInstance().currentEntry(), this) && isEqual(NameRegistry.scrollIndex, this.lines.size() - constants[1])) {
			suppressChaos = constants[1];
		}
		this.lines.addElement(String.valueOf(new StringBuilder().append(Tables.keys[constants[2]]).append(prefixLabel)));
		final EntryList4 lineParts = StringSplitter.defaultSplitter.wrap(body, constants[3]);
		int i = constants[0];
		while (isLess(i, lineParts.size())) {
			// Each wrapped body part gets a second table prefix, which sets it apart from the
			// header line added above.
			this.lines.addElement(String.valueOf(new StringBuilder().append(Tables.keys[constants[4]]).append(lineParts.elementAt(i))));
			++i;
		}
		if (isNonZero(suppressChaos)) {
			NameRegistry.getView().scrollToEnd();
		}
		trimLines();
	}

	private static int[] constants;

	static {
		initConstants();
	}
}
