/*
 * Keeps one shared list of LineBuffer entries, a cursor into it, and a separate list of visited
 * label strings. getInstance builds the instance on first use and resetInstance drops it, so the
 * next getInstance runs the constructor again. The constructor seeds four entries and then looks
 * each one up by label with findEntry to append its text lines. goBack and goForward move the
 * cursor one step and wrap at either end, and getCurrentEntry reads the entry at the cursor.
 * Labels are matched with equals, and setEntryAttribute creates a missing entry before appending
 * to it.
 */
package unnamed;

public final class BrowserHistory {
	public static boolean active;
	public int cursor;
	public static boolean dirty;
	public SyncVector2 entries = new SyncVector2();
	public SyncVector2 visited;
	private static int[] constants;
	public static boolean logging;
	private static BrowserHistory instance;
	public static boolean verbose;

	static {
		initConstants();
	}

	/**
	 * Appends a new entry without checking for an existing one with the same label, so calling it
	 * directly can create duplicates that findEntry never reaches. An extra prefixed line is added
	 * only when AssetLoader.musicEnabled is false.
	 */
	public final LineBuffer addEntry(String label) {
		LineBuffer line = new LineBuffer(label, constants[5]);
		if (isZero(AssetLoader.musicEnabled ? 1 : 0)) {
			line.appendText(String.valueOf(
					new StringBuilder().append(RemoteConfig.keys[constants[6]])
							.append(StringConstants.suffix)));
		}
		entries.addElement(line);
		return line;
	}

	private static void initConstants() {
		constants = new int[7];
		constants[0] = " ".length();
		constants[1] = (0xa5 ^ 0xc7) & ~(0 ^ 0x62);
		constants[2] = "   ".length();
		constants[3] = 0x40 ^ 0x14 ^ (0x22 ^ 0x72);
		constants[4] = 80 + 92 - -29 + 45 ^ 18 + 78 - -28 + 67;
		constants[5] = "  ".length();
		constants[6] = 0xe9 ^ 0xa3;
	}

	/**
	 * Stepping back from index 0 wraps to the last entry; with the four seeded entries, cursor 0
	 * becomes 3.
	 */
	public final void goBack() {
		cursor -= constants[0];
		if (isNegative(cursor)) {
			cursor = entries.size() - constants[0];
		}
	}

	private static boolean isNegative(int i) {
		return i < 0;
	}

	/**
	 * The cursor is not range-checked here, and setCursor accepts any value, so callers must keep
	 * it a valid index.
	 */
	public final LineBuffer getCurrentEntry() {
		return (LineBuffer) entries.elementAt(cursor);
	}

	private static boolean isLessThan(int i, int i1) {
		return i < i1;
	}

	/**
	 * The starting cursor comes from RemoteConfig.ids rather than from the list, so it points at a
	 * seeded entry only if that value is in range.
	 */
	public BrowserHistory() {
		cursor = RemoteConfig.ids[constants[1]];
		visited = new SyncVector2();
		entries.addElement(new LineBuffer(StringConstants.menuNames[
				constants[1]], constants[1]));
		entries.addElement(new LineBuffer(StringConstants.menuHints[
				constants[1]], constants[0]));
		entries.addElement(new LineBuffer(StringConstants.menuItems[
				constants[1]], constants[2]));
		entries.addElement(new LineBuffer(StringConstants.encodedTexts139[
				constants[1]], constants[3]));
		// Each seeded entry is found again by its label and gets lines built from the same
		// RemoteConfig.keys prefix plus the following strings of its own array; the menuItems
		// entry gets three such lines and the others get one each.
		LineBuffer line;
		(line = findEntry(StringConstants.menuItems[constants[1]]))
				.appendText(String
						.valueOf(new StringBuilder()
								.append(RemoteConfig.keys[constants[4]])
								.append(StringConstants.menuItems[constants[0]])));
		line.appendText(String
				.valueOf(
						new StringBuilder().append(RemoteConfig.keys[constants[4]])
								.append(StringConstants.menuItems[constants[5]])));
		line.appendText(String
				.valueOf(
						new StringBuilder().append(RemoteConfig.keys[constants[4]])
								.append(StringConstants.menuItems[constants[2]])));
		findEntry(StringConstants.menuHints[constants[1]]).appendText(
				String.valueOf(new StringBuilder()
						.append(RemoteConfig.keys[constants[4]])
						.append(StringConstants.menuHints[constants[0]])));
		findEntry(StringConstants.encodedTexts139[constants[1]]).appendText(
				String.valueOf(new StringBuilder()
						.append(RemoteConfig.keys[constants[4]])
						.append(StringConstants.encodedTexts139[constants[0]])));
		findEntry(StringConstants.menuNames[constants[1]]).appendText(
				String.valueOf(new StringBuilder()
						.append(RemoteConfig.keys[constants[4]])
						.append(StringConstants.menuNames[constants[0]])));
	}

	/**
	 * Moving past the last index wraps back to constants[1]; with four entries, cursor 3 becomes
	 * 4, which exceeds 3, so it resets.
	 */
	public final void goForward() {
		cursor += constants[0];
		if (isGreaterThan(cursor, entries.size() - constants[0])) {
			cursor = constants[1];
		}
	}

	private static boolean isGreaterThan(int i, int i1) {
		return i > i1;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	/**
	 * Creates the entry on first use, so repeated calls with one label keep adding to a single
	 * entry instead of making new ones.
	 */
	public final void setEntryAttribute(String label, String head, String body) {
		LineBuffer entry;
		if (isNull(entry = findEntry(label))) {
			entry = addEntry(label);
		}
		entry.appendWrapped(head, body);
	}

	public final void setCursor(int index) {
		cursor = index;
	}

	/**
	 * Linear scan that returns the first entry whose label equals the argument, or null if none
	 * does; with duplicate labels, later ones are never found.
	 */
	public final LineBuffer findEntry(String label) {
		int i = constants[1];
		while (isLessThan(i, entries.size())) {
			LineBuffer entry;
			if (isNonZero((entry = (LineBuffer) entries.elementAt(i)).label
					.equals(label) ? 1 : 0)) {
				return entry;
			}
			i++;
			"".length();
			if ((44 + 62 - -8 + 18 ^ 13 + 12 - -13 + 90) > (68 + 152 - 206
					+ 142
					^ 3 + 38 - 19 + 130)) {
				return null;
			}
		}
		return null;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	/**
	 * Adds the label only if no equal string is already present, so visited holds each label at
	 * most once.
	 */
	public final void addVisited(String label) {
		int i = constants[1];
		while (isLessThan(i, visited.size())) {
			if (isNonZero(((String) visited.elementAt(i)).equals(label) ?
					1 : 0)) {
				return;
			}
			i++;
			"".length();
			if ("   ".length() <= -" ".length()) {
				return;
			}
		}
		visited.addElement(label);
	}

	/**
	 * Returns true on the first equal string and false after a full scan with no match.
	 */
	public final boolean containsVisited(String target) {
		int i = constants[1];
		while (isLessThan(i, visited.size())) {
			if (isNonZero(
					((String) visited.elementAt(i)).equals(target) ? 1 : 0)) {
				return constants[0] != 0;
			}
			i++;
			"".length();
			if (((0x79 ^ 0x5a ^ (0x1a ^ 0x76)) & (198 + 3 - 89 + 98 ^ 124 + 24
					- 103 + 112
					^ -" ".length())) >= "  ".length()) {
				return ((86 + 35 - 20 + 95 ^ 29 + 123 - 111 + 89)
						& (41 + 25 - -1 + 65 ^ 29 + 71 - -54 + 40
								^ -" ".length())
						& 1) != 0;
			}
		}
		return constants[1] != 0;
	}

	/**
	 * Lazy creation with no locking, so two threads calling it at once could each build an
	 * instance.
	 */
	public static BrowserHistory getInstance() {
		BrowserHistory history;
		if (isNull(instance)) {
			history = instance = new BrowserHistory();
			"".length();
			if ((72 + 124 - 176 + 138 ^ 104 + 11 - -18 + 22) <= 0) {
				return null;
			}
		} else {
			history = instance;
		}
		return history;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	/**
	 * The cursor takes whatever index the list reports for this entry, so the entry should already
	 * be in the list.
	 */
	public final void setCursorToEntry(LineBuffer entry) {
		cursor = entries.indexOf(entry);
	}

	public static void resetInstance() {
		instance = null;
	}

	/**
	 * Points at the newest entry, since addEntry appends at the end.
	 */
	public final void goToEnd() {
		cursor = entries.size() - constants[0];
	}

	/**
	 * Removes only the first match and stops; because addVisited rejects duplicates, that is the
	 * only one.
	 */
	public final void removeVisited(String label) {
		int i = constants[1];
		while (isLessThan(i, visited.size())) {
			if (isNonZero(
					((String) visited.elementAt(i)).equals(label) ? 1 : 0)) {
				visited.removeElementAt(i);
				return;
			}
			i++;
			"".length();
			if (-" ".length() >= 0) {
				return;
			}
		}
	}
}
