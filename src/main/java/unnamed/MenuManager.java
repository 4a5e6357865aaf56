/*
 * Keeps one shared menu of TextLine entries with a selection cursor that wraps, plus a separate
 * list of unique name strings. getInstance builds the shared object on first use, and
 * clearInstance drops it so the next call starts again with four default entries and an empty name
 * list. Entries are found by exact text with the first match winning, and new ones are only
 * appended at the end.
 */
package unnamed;

public final class MenuManager {
    public static boolean paused;
    public static boolean loaded;
    public static boolean debugMode;
    public static boolean musicEnabled;
    public ItemList4 entries;
    public ItemList4 history;
    public int selectedIndex;
    private static MenuManager instance;
    /**
     * Holds [1, 0, 3, 4, 73, 2, 74]. Index 0 (value 1) serves as the step and as true, and index 1
     * (value 0) serves as the start index and as false.
     */
    private static int[] constants;
    
    public final void setSelectedIndex(final int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
    
    /**
     * Moves forward one entry and wraps to 0 after the last index, so with four entries index 3
     * becomes 0.
     */
    public final void selectNext() {
        this.selectedIndex += MenuManager.constants["".length()];
        if (isGreaterThan(this.selectedIndex, this.entries.size() - MenuManager.constants["".length()])) {
            this.selectedIndex = MenuManager.constants[" ".length()];
        }
    }
    
    /**
     * Moves back one entry and wraps from below 0 to size - 1, so with four entries index 0
     * becomes 3.
     */
    public final void selectPrevious() {
        this.selectedIndex -= MenuManager.constants["".length()];
        if (isNegative(this.selectedIndex)) {
            this.selectedIndex = this.entries.size() - MenuManager.constants["".length()];
        }
    }
    
    /**
     * Finds the entry with text s, creating and appending it if none exists, then passes s2 and s3
     * to that entry's appendSplit.
     */
    public final void setItemValue(final String s, final String s2, final String s3) {
        TextLine textLine;
        if (isNull(textLine = this.findItem(s))) {
            textLine = this.addItem(s);
        }
        textLine.appendSplit(s2, s3);
    }
    
    public final void selectLast() {
        this.selectedIndex = this.entries.size() - MenuManager.constants["".length()];
    }
    
    /**
     * Adds four entries titled by element 0 of four EncodedStrings arrays, with second arguments
     * 0, 1, 3 and 4. It then appends lines that join SafeOperations.keys[73] with later elements
     * of the same array: the constantArray04 entry gets elements 1, 2 and 3, and each other entry
     * gets element 1.
     */
    public MenuManager() {
        this.entries = new ItemList4();
        this.selectedIndex = SafeOperations.ids[MenuManager.constants[" ".length()]];
        this.history = new ItemList4();
        this.entries.addElement(new TextLine(EncodedStrings.constantArray02[MenuManager.constants[" ".length()]], MenuManager.constants[" ".length()]));
        this.entries.addElement(new TextLine(EncodedStrings.constantArray03[MenuManager.constants[" ".length()]], MenuManager.constants["".length()]));
        this.entries.addElement(new TextLine(EncodedStrings.constantArray04[MenuManager.constants[" ".length()]], MenuManager.constants["  ".length()]));
        this.entries.addElement(new TextLine(EncodedStrings.constantArray07[MenuManager.constants[" ".length()]], MenuManager.constants["   ".length()]));
        // These lookups return the first entry with equal text. If two arrays share the same
        // element 0, these lines go to the earlier entry.
        final TextLine item = this.findItem(EncodedStrings.constantArray04[MenuManager.constants[" ".length()]]);
        item.appendLine(String.valueOf(new StringBuilder().append(SafeOperations.keys[MenuManager.constants[4]]).append(EncodedStrings.constantArray04[MenuManager.constants["".length()]])));
        item.appendLine(String.valueOf(new StringBuilder().append(SafeOperations.keys[MenuManager.constants[4]]).append(EncodedStrings.constantArray04[MenuManager.constants[5]])));
        item.appendLine(String.valueOf(new StringBuilder().append(SafeOperations.keys[MenuManager.constants[4]]).append(EncodedStrings.constantArray04[MenuManager.constants["  ".length()]])));
        this.findItem(EncodedStrings.constantArray03[MenuManager.constants[" ".length()]]).appendLine(String.valueOf(new StringBuilder().append(SafeOperations.keys[MenuManager.constants[4]]).append(EncodedStrings.constantArray03[MenuManager.constants["".length()]])));
        this.findItem(EncodedStrings.constantArray07[MenuManager.constants[" ".length()]]).appendLine(String.valueOf(new StringBuilder().append(SafeOperations.keys[MenuManager.constants[4]]).append(EncodedStrings.constantArray07[MenuManager.constants["".length()]])));
        this.findItem(EncodedStrings.constantArray02[MenuManager.constants[" ".length()]]).appendLine(String.valueOf(new StringBuilder().append(SafeOperations.keys[MenuManager.constants[4]]).append(EncodedStrings.constantArray02[MenuManager.constants["".length()]])));
    }
    
    /**
     * Scans from index 0 and returns the first entry whose text equals s, or null if none matches.
     */
    public final TextLine findItem(final String s) {
        int i = MenuManager.constants[" ".length()];
        while (i < this.entries.size()) {
            final TextLine textLine;
            if (isNonZero((textLine = (TextLine)this.entries.elementAt(i)).text.equals(s) ? 1 : 0)) {
                return textLine;
            }
            ++i;
        }
        return null;
    }
    
    /**
     * Returns true on the first exact match in history, and false after scanning the whole list
     * without one.
     */
    public final boolean containsName(final String s) {
        int i = MenuManager.constants[" ".length()];
        while (i < this.history.size()) {
            if (isNonZero(((String)this.history.elementAt(i)).equals(s) ? 1 : 0)) {
                return MenuManager.constants["".length()] != 0;
            }
            ++i;
        }
        return MenuManager.constants[" ".length()] != 0;
    }
    
    private static boolean isGreaterThan(final int n, final int n2) {
        return n > n2;
    }
    
    public final TextLine getSelectedItem() {
        return (TextLine)this.entries.elementAt(this.selectedIndex);
    }
    
    /**
     * Appends s only when no equal string is already in history, so history stays free of
     * duplicates.
     */
    public final void addName(final String s) {
        int i = MenuManager.constants[" ".length()];
        while (i < this.history.size()) {
            if (isNonZero(((String)this.history.elementAt(i)).equals(s) ? 1 : 0)) {
                return;
            }
            ++i;
        }
        this.history.addElement(s);
    }
    
    /**
     * Creates and caches the shared instance on the first call. Later calls return the same object
     * until clearInstance resets it.
     */
    public static MenuManager getInstance() {
        MenuManager instance;
        if (isNull(MenuManager.instance)) {
            instance = (MenuManager.instance = new MenuManager());
            "".length();
            if (-" ".length() >= 0) {
                return null;
            }
        }
        else {
            instance = MenuManager.instance;
        }
        return instance;
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
    
    /**
     * Works on history, not on entries. It removes only the first string equal to s and does
     * nothing if there is none.
     */
    public final void removeItem(final String s) {
        int i = MenuManager.constants[" ".length()];
        while (i < this.history.size()) {
            if (isNonZero(((String)this.history.elementAt(i)).equals(s) ? 1 : 0)) {
                this.history.removeElementAt(i);
                return;
            }
            ++i;
        }
    }
    
    private static boolean isNull(final Object obj) {
        return obj == null;
    }
    
    /**
     * New entries get 2 as their second argument and go at the end, so selectedIndex does not
     * change. When PreAge.borderless2 is false, a line made of keys[74] plus EncodedStrings.suffix
     * is added first.
     */
    public final TextLine addItem(final String s) {
        final TextLine textLine = new TextLine(s, MenuManager.constants[5]);
        if (isZero(PreAge.borderless2 ? 1 : 0)) {
            textLine.appendLine(String.valueOf(new StringBuilder().append(SafeOperations.keys[MenuManager.constants[6]]).append(EncodedStrings.suffix)));
        }
        this.entries.addElement(textLine);
        return textLine;
    }
    
    public final void select(final TextLine item) {
        this.selectedIndex = this.entries.indexOf(item);
    }
    
    public static void clearInstance() {
        MenuManager.instance = null;
    }
    
    static {
        initConstants();
    }
    
    private static boolean isNegative(final int value) {
        return value < 0;
    }
    
    private static void initConstants() {
        MenuManager.constants = new int[7];
        MenuManager.constants[0] = 1;
        MenuManager.constants[1] = 0;
        MenuManager.constants[2] = 3;
        MenuManager.constants[3] = 4;
        MenuManager.constants[4] = 73;
        MenuManager.constants[5] = 2;
        MenuManager.constants[6] = 74;
    }
}
