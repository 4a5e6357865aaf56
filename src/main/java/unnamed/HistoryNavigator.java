package unnamed;

/**
 * Singleton that keeps an ordered list of {@link LineBuffer2} entries with a
 * current selection index, plus a separate list of names.
 *
 * <p>Each entry's {@code text} is its label; entries are looked up by that
 * label and can be stepped through with wrap-around.</p>
 */
public final class HistoryNavigator {
    /** Singleton instance. */
    private static HistoryNavigator instance;
    /** All entries (LineBuffer2 objects). */
    public EntryList4 entries = new EntryList4();
    /** Name strings checked by {@link #containsName(String)}. */
    public EntryList4 names;
    public static boolean trackingEnabled;
    /** Current selection index into {@link #entries}. */
    public int index = RemoteConfig.ids[constants[1]];
    public static boolean dirty;
    public static boolean locked;
    public static boolean logEnabled;

    /**
     * Creates the four default entries and adds their initial lines.
     */
    public HistoryNavigator() {
        names = new EntryList4();
        // The second arguments here are 0, 1, 3 and 4. Entries made later by createEntry get 2.
        entries.addElement(new LineBuffer2(IntConstantTable.startLabels[constants[1]], constants[1]));
        entries.addElement(new LineBuffer2(IntConstantTable.centerLabels[constants[1]], constants[0]));
        entries.addElement(new LineBuffer2(IntConstantTable.endLabels[constants[1]], constants[2]));
        entries.addElement(new LineBuffer2(IntConstantTable.textListConstant008[constants[1]], constants[3]));
        // The lookups run only after all four entries are added, so findEntry never returns null
        // here. If two labels were equal, every line would go to the first entry.
        LineBuffer2 endLabel = findEntry(IntConstantTable.endLabels[constants[1]]);
        // Index 0 of each label table names the entry. Its lines come from later indices, each
        // prefixed by RemoteConfig.keys[73]. Here they are endLabels 1, 2 and 3.
        endLabel.appendLine(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[4]]).append(IntConstantTable.endLabels[constants[0]])));
        endLabel.appendLine(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[4]]).append(IntConstantTable.endLabels[constants[5]])));
        endLabel.appendLine(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[4]]).append(IntConstantTable.endLabels[constants[2]])));
        LineBuffer2 centerLabel = findEntry(IntConstantTable.centerLabels[constants[1]]);
        centerLabel.appendLine(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[4]]).append(IntConstantTable.centerLabels[constants[0]])));
        LineBuffer2 todLabel = findEntry(IntConstantTable.textListConstant008[constants[1]]);
        todLabel.appendLine(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[4]]).append(IntConstantTable.textListConstant008[constants[0]])));
        LineBuffer2 startLabel = findEntry(IntConstantTable.startLabels[constants[1]]);
        startLabel.appendLine(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[4]]).append(IntConstantTable.startLabels[constants[0]])));
    }

    /**
     * Jumps to the last entry.
     */
    public final void selectLast() {
        // With 4 entries this gives 3. An empty list would give -1.
        index = entries.size() - constants[0];
    }

    /**
     * Removes the given name from the names list.
     *
     * @param name the name to remove.
     */
    public final void removeName(String name) {
        // Only the first match is removed. addName never stores a second copy.
        int i = constants[1];
        while (isLessThan(i, names.size())) {
            // The stored element's equals is called, so a null argument never matches.
            if (isTrue(((String) names.elementAt(i)).equals(name) ? 1 : 0)) {
                names.removeElementAt(i);
                return;
            }
            i++;
        }
    }

    /**
     * Adds a name to the names list if not already present.
     *
     * @param name the name to add.
     */
    public final void addName(String name) {
        int i = constants[1];
        while (isLessThan(i, names.size())) {
            if (isTrue(((String) names.elementAt(i)).equals(name) ? 1 : 0)) {
                return;
            }
            i++;
        }
        // New names go at the end. Nothing is ever inserted before existing ones.
        names.addElement(name);
    }

    /**
     * Returns the singleton instance, creating it if necessary.
     *
     * @return the navigator instance.
     */
    public static HistoryNavigator getInstance() {
        // This builds the instance on the first call and again after clearInstance. Each new
        // instance starts with the four default entries.
        if (isNull(instance)) {
            return instance = new HistoryNavigator();
        }
        return instance;
    }

    /**
     * Creates a new entry with the given text, prepending a separator line
     * unless {@code GameScreen4.bossDefeated} is set.
     *
     * @param text the entry label.
     * @return the newly created LineBuffer2.
     */
    public final LineBuffer2 createEntry(String text) {
        LineBuffer2 entry = new LineBuffer2(text, constants[5]);
        // The separator line, RemoteConfig.keys[74] followed by IntConstantTable.separator, is
        // added only while bossDefeated is false.
        if (isZero(GameScreen4.bossDefeated ? 1 : 0)) {
            entry.appendLine(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[6]]).append(IntConstantTable.separator)));
        }
        // The entry is appended after the defaults, with no check for a duplicate label. findEntry
        // would keep returning the earlier entry with that label.
        entries.addElement(entry);
        return entry;
    }

    /**
     * Returns the currently selected entry.
     *
     * @return the LineBuffer2 at the current index.
     */
    public final LineBuffer2 currentEntry() {
        // No range check is done here. An index set through setIndex or the field is passed
        // straight to elementAt.
        return (LineBuffer2) entries.elementAt(index);
    }

    /**
     * Checks if the given name exists in the names list.
     *
     * @param name the name to search for.
     * @return true if the name is found.
     */
    public final boolean containsName(String name) {
        int i = constants[1];
        while (isLessThan(i, names.size())) {
            if (isTrue(((String) names.elementAt(i)).equals(name) ? 1 : 0)) {
                // constants[0] is 1, so this returns true. constants[1] is 0, so the final return
                // gives false.
                return constants[0] != 0;
            }
            i++;
        }
        return constants[1] != 0;
    }

    /**
     * Advances the selection to the next entry, wrapping around.
     */
    public final void selectNext() {
        index += constants[0];
        // The index wraps past the last entry. With 4 entries, index 3 becomes 0.
        if (isGreaterThan(index, entries.size() - constants[0])) {
            index = constants[1];
        }
    }

    /**
     * Finds an entry by label text.
     *
     * @param text the label to search for.
     * @return the matching LineBuffer2, or null if not found.
     */
    public final LineBuffer2 findEntry(String text) {
        int i = constants[1];
        // This is a linear scan, and the first entry whose text equals the label wins.
        while (isLessThan(i, entries.size())) {
            LineBuffer2 entry = (LineBuffer2) entries.elementAt(i);
            if (isTrue(entry.text.equals(text) ? 1 : 0)) {
                return entry;
            }
            i++;
        }
        // Returning null on a miss is what lets putEntry create the category.
        return null;
    }

    /**
     * Sets the current selection index.
     *
     * @param index the index to set.
     */
    public final void setIndex(int index) {
        // The value is stored unchecked. With 4 entries and index 10, selectNext gives 11, which
        // is greater than 3, so it resets to 0.
        this.index = index;
    }

    /**
     * Adds text under the given category label. Creates the category
     * if it does not yet exist.
     *
     * @param category the category label.
     * @param text     the text.
     * @param color    the second value passed along with the text.
     */
    public final void putEntry(String category, String text, String color) {
        LineBuffer2 entry = findEntry(category);
        if (isNull(entry)) {
            // A new category is appended at the end, and the current index is left unchanged.
            entry = createEntry(category);
        }
        entry.appendPrefixed(text, color);
    }

    /**
     * Moves the selection to the previous entry, wrapping around.
     */
    public final void selectPrevious() {
        index -= constants[0];
        // From index 0 this steps to -1 and then wraps to size - 1.
        if (isNegative(index)) {
            index = entries.size() - constants[0];
        }
    }

    /**
     * Sets the selection to a specific entry object.
     *
     * @param entry the entry to select.
     */
    public final void selectEntry(LineBuffer2 entry) {
        index = entries.indexOf(entry);
    }

    /**
     * Clears the singleton instance.
     */
    public static void clearInstance() {
        // The next getInstance builds a fresh navigator. The static flags keep their values.
        instance = null;
    }


    // ═════════════════════════════════════════════════════════════════════
    // Integer Constant Pool
    // ═════════════════════════════════════════════════════════════════════

    private static int[] constants;
    static {
        // The resulting values are {1, 0, 3, 4, 73, 2, 74}.
        constants = new int[7];
        constants[0] = 0x1 ^ 0x0;
        constants[1] = 0x2 ^ 0x2;
        constants[2] = 0x6 ^ 0x5;
        constants[3] = (0x3 ^ 0xE) ^ (0x8 ^ 0x1);
        constants[4] = ((0x8c ^ 0xb3) ^ (0x40 ^ 0x65)) - (-(0x6f ^ 0x40));
        constants[5] = 0x2 ^ 0x0;
        constants[6] = 0x40 ^ 0x0a;
    }

    // ═════════════════════════════════════════════════════════════════════
    // Helpers
    // ═════════════════════════════════════════════════════════════════════

    private static boolean isLessThan(int a, int b) { return a < b; }
    private static boolean isTrue(int v) { return v != 0; }
    private static boolean isNull(Object o) { return o == null; }
    private static boolean isZero(int v) { return v == 0; }
    private static boolean isGreaterThan(int a, int b) { return a > b; }
    private static boolean isNegative(int v) { return v < 0; }
}
