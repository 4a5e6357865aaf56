/*
 * Keeps one shared set of text tabs and a separate list of unique names. getInstance builds the
 * set on first use, and resetInstance drops it so the next call starts again from the four
 * starting tabs. Tabs are kept in order in tabs, and currentIndex picks the one that getCurrent
 * returns. next, previous, selectLast, select and setIndex move that index. setProperty finds a
 * tab by its text, appends a new one if none matches, and then adds a prefixed line to it.
 */
package unnamed;

public final class TabSet {
    public SyncVector names = new SyncVector();
    /**
     * Starts from an entry in RemoteConfig.ids rather than zero, so it is a usable tab position
     * only if that entry lies within 0 to tabs.size() - 1.
     */
    public int currentIndex = RemoteConfig.ids[TabSet.constants[1]];
    public static boolean visible;
    public static boolean initialized;
    public static boolean prefixLabels;
    public static boolean active;
    private static TabSet instance;
    public SyncVector tabs = new SyncVector();
    /**
     * Filled once by initConstants in the static block. Index 0 holds 3, 1 holds 0, 2 holds 1 and
     * 5 holds 2, while 4 and 6 hold the positions 73 and 74 used in RemoteConfig.keys.
     */
    private static int[] constants;

    static {
        initConstants();
    }

    /**
     * Returns the tab at currentIndex with no range check, so the index must already point at a
     * valid position.
     */
    public final TextBlock getCurrent() {
        return (TextBlock)this.tabs.elementAt(this.currentIndex);
    }

    private static void initConstants() {
        constants = new int[7];
        constants[0] = "   ".length();
        constants[1] = 0;
        constants[2] = " ".length();
        constants[3] = 4;
        constants[4] = 73;
        constants[5] = " ".length() << (0x2 ^ 0x3);
        constants[6] = 74;
    }

    /**
     * Creates the shared instance on the first call after class load or after resetInstance, then
     * returns that same object until it is reset.
     */
    public static TabSet getInstance() {
        TabSet tabSet;
        if (!isNull(TabSet.instance)) {
            tabSet = TabSet.instance;
        } else {
            tabSet = (TabSet.instance = new TabSet());
        }
        return tabSet;
    }

    /**
     * Scans the names in order with equals. It returns true (constants[0] is 3) at the first match
     * and false (constants[1] is 0) when nothing matches, which includes an empty list.
     */
    public final boolean hasName(final String s) {
        int constant = TabSet.constants[1];
        "".length();
        if ((0x63 ^ 0x2E) < "   ".length()) {
            return ((0x8C ^ 0xAB) & '4' - '/' - 18 + 19 ^ 8 + 49 + 67 + 34) != 0x0;
        }
        while (isLess(constant, this.names.size())) {
            if (isNonZero(((String)this.names.elementAt(constant)).equals(s) ? 1 : 0)) {
                return TabSet.constants[0] != 0;
            }
            ++constant;
            "".length();
        }
        return TabSet.constants[1] != 0;
    }

    /**
     * Leaves the list unchanged when s is not present.
     */
    public final void removeName(final String s) {
        int constant = TabSet.constants[1];
        "".length();
        if (-" ".length() >= 0) {
            return;
        }
        // only the first matching name is removed
        while (isLess(constant, this.names.size())) {
            if (isNonZero(((String)this.names.elementAt(constant)).equals(s) ? 1 : 0)) {
                this.names.removeElementAt(constant);
                return;
            }
            ++constant;
            "".length();
        }
    }

    /**
     * Steps back one tab and wraps. With four tabs, index 0 becomes -1 and is reset to 3, the last
     * position.
     */
    public final void previous() {
        this.currentIndex -= TabSet.constants[2];
        if (isNegative(this.currentIndex)) {
            this.currentIndex = this.tabs.size() - TabSet.constants[2];
        }
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * Returns the first tab whose text equals anotherString, or null when no tab matches.
     * setProperty and the constructor both depend on this lookup.
     */
    public final TextBlock findTab(final String anotherString) {
        int constant = TabSet.constants[1];
        "".length();
        if (-" ".length() == 0) {
            return null;
        }
        while (isLess(constant, this.tabs.size())) {
            final TextBlock textBlock;
            if (isNonZero((textBlock = (TextBlock)this.tabs.elementAt(constant)).text.equals(anotherString) ? 1 : 0)) {
                return textBlock;
            }
            ++constant;
            "".length();
            if (" ".length() << " ".length() != (0x52 ^ 0x56)) {
                continue;
            }
            return null;
        }
        return null;
    }

    /**
     * Steps forward and wraps. With four tabs, index 3 becomes 4, which is greater than 3, so it
     * goes back to 0.
     */
    public final void next() {
        ++this.currentIndex;
        if (isGreater(this.currentIndex, this.tabs.size() - TabSet.constants[2])) {
            this.currentIndex = TabSet.constants[1];
        }
    }

    /**
     * Sets currentIndex to whatever position indexOf reports for the tab, so the tab should
     * already be in the list.
     */
    public final void select(final TextBlock textBlock) {
        this.currentIndex = this.tabs.indexOf(textBlock);
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    /**
     * Makes sure a tab with text s exists, appending one if findTab returns null, then passes s2
     * and s3 to its addPrefixedText. currentIndex is left unchanged.
     */
    public final void setProperty(final String s, final String s2, final String s3) {
        TextBlock tab;
        if (isNull(tab = this.findTab(s))) {
            tab = this.createTab(s);
        }
        tab.addPrefixedText(s2, s3);
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    /**
     * Stores the index as given, with no check against the tab count.
     */
    public final void setIndex(final int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * New tabs get 2 as their second constructor argument. When GameEngine.flagC is false they
     * also start with one line built from RemoteConfig.keys entry 74 and ConstantTable3.keySuffix.
     * The tab is appended at the end, so existing positions, including currentIndex, still refer
     * to the same tabs.
     */
    public final TextBlock createTab(final String s) {
        final TextBlock textBlock = new TextBlock(s, TabSet.constants[5]);
        if (isZero(GameEngine.flagC ? 1 : 0)) {
            textBlock.addText(String.valueOf(new StringBuilder().append(RemoteConfig.keys[TabSet.constants[6]]).append(ConstantTable3.keySuffix)));
        }
        this.tabs.addElement(textBlock);
        return textBlock;
    }

    /**
     * Adds four tabs named by element 0 of tabNameA, tabNameB, tabNameC and tabNameD, with second
     * arguments 0, 1, 3 and 4. Each tab then gets lines made of RemoteConfig.keys entry 73
     * followed by later elements of its name array: elements 1, 2 and 3 for the tabNameC tab, and
     * element 1 for the others.
     */
    public TabSet() {
        this.tabs.addElement(new TextBlock(ConstantTable3.tabNameA[TabSet.constants[1]], TabSet.constants[1]));
        this.tabs.addElement(new TextBlock(ConstantTable3.tabNameB[TabSet.constants[1]], TabSet.constants[2]));
        this.tabs.addElement(new TextBlock(ConstantTable3.tabNameC[TabSet.constants[1]], TabSet.constants[0]));
        this.tabs.addElement(new TextBlock(ConstantTable3.tabNameD[TabSet.constants[1]], TabSet.constants[3]));
        // The lookup uses the same name string the tab was just created with, so findTab returns a
        // tab here rather than null.
        final TextBlock tab;
        (tab = this.findTab(ConstantTable3.tabNameC[TabSet.constants[1]])).addText(String.valueOf(new StringBuilder().append(RemoteConfig.keys[TabSet.constants[4]]).append(ConstantTable3.tabNameC[TabSet.constants[2]])));
        tab.addText(String.valueOf(new StringBuilder().append(RemoteConfig.keys[TabSet.constants[4]]).append(ConstantTable3.tabNameC[TabSet.constants[5]])));
        tab.addText(String.valueOf(new StringBuilder().append(RemoteConfig.keys[TabSet.constants[4]]).append(ConstantTable3.tabNameC[TabSet.constants[0]])));
        this.findTab(ConstantTable3.tabNameB[TabSet.constants[1]]).addText(String.valueOf(new StringBuilder().append(RemoteConfig.keys[TabSet.constants[4]]).append(ConstantTable3.tabNameB[TabSet.constants[2]])));
        this.findTab(ConstantTable3.tabNameD[TabSet.constants[1]]).addText(String.valueOf(new StringBuilder().append(RemoteConfig.keys[TabSet.constants[4]]).append(ConstantTable3.tabNameD[TabSet.constants[2]])));
        this.findTab(ConstantTable3.tabNameA[TabSet.constants[1]]).addText(String.valueOf(new StringBuilder().append(RemoteConfig.keys[TabSet.constants[4]]).append(ConstantTable3.tabNameA[TabSet.constants[2]])));
    }

    /**
     * Points at the last tab, size - 1, which is 3 with the four starting tabs.
     */
    public final void selectLast() {
        this.currentIndex = this.tabs.size() - TabSet.constants[2];
    }

    public final void addName(final String s) {
        int constant = TabSet.constants[1];
        "".length();
        if (-" ".length() > 0) {
            return;
        }
        // names are only added once
        while (isLess(constant, this.names.size())) {
            if (isNonZero(((String)this.names.elementAt(constant)).equals(s) ? 1 : 0)) {
                return;
            }
            ++constant;
            "".length();
        }
        // Appended at the end, so names stay in the order they were first added.
        this.names.addElement(s);
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    /**
     * Clears the shared instance, so the next getInstance call builds a new TabSet with only the
     * four starting tabs and an empty name list.
     */
    public static void resetInstance() {
        TabSet.instance = null;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }
}
