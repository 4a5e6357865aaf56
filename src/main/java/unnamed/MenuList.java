/*
 * Keeps one lazily created shared list of TextLineBuffer items, each found by its prefix string.
 * Alongside it sits a list of String labels with no duplicates, and a selection index that wraps
 * around. The constructor seeds four items, each with one or more starting lines, and addEntry
 * adds to an existing item or creates a missing one on demand. Selection moves through selectNext,
 * selectPrevious and the setters, and getSelectedItem reads the item at the current index.
 * resetInstance drops the shared list, so the next getInstance call builds a fresh, reseeded one.
 */
package unnamed;

public final class MenuList
{
    /**
     * Only clears the static reference; a list a caller already holds keeps working but is no
     * longer returned by getInstance.
     */
    public static void resetInstance()
    {
        MenuList.instance = null;
    }

    public static MenuList getInstance()
    {
        // Builds and stores the list on the first call, or on the first call after resetInstance,
        // and returns the stored one otherwise.
        return !isNull(MenuList.instance) ? MenuList.instance : (MenuList.instance = new MenuList());
    }

    public MenuList()
    {
        // items is already built by its field initializer, which runs before this body, so the
        // addElement calls below have a vector to fill.
        this.labels = new SyncVector3();
        // The four seeded items use index 0 of each ConstantTable array as prefix, with second
        // arguments 0, 1, 3 and 4 taken from constants.
        this.items.addElement(new TextLineBuffer(ConstantTable.titleStrings[constants[1]], constants[1]));
        this.items.addElement(new TextLineBuffer(ConstantTable.valueStrings[constants[1]], constants[0]));
        this.items.addElement(new TextLineBuffer(ConstantTable.unitStrings[constants[1]], constants[2]));
        this.items.addElement(new TextLineBuffer(ConstantTable.hintStrings[constants[1]], constants[3]));

        // Each seeded item gets lines of RemoteConfig.keys[73] followed by a string at index 1 or
        // above of the same array: three for the unit item (indexes 1, 2, 3) and one for each of
        // the others. findItem uses the same prefix added above, so these lookups depend on the
        // four addElement calls coming first.
        TextLineBuffer item;
        (item = this.findItem(ConstantTable.unitStrings[constants[1]])).addLine(String.valueOf((new StringBuilder()).append(RemoteConfig.keys[constants[4]]).append(ConstantTable.unitStrings[constants[0]])));
        item.addLine(String.valueOf((new StringBuilder()).append(RemoteConfig.keys[constants[4]]).append(ConstantTable.unitStrings[constants[5]])));
        item.addLine(String.valueOf((new StringBuilder()).append(RemoteConfig.keys[constants[4]]).append(ConstantTable.unitStrings[constants[2]])));
        this.findItem(ConstantTable.valueStrings[constants[1]]).addLine(String.valueOf((new StringBuilder()).append(RemoteConfig.keys[constants[4]]).append(ConstantTable.valueStrings[constants[0]])));
        this.findItem(ConstantTable.hintStrings[constants[1]]).addLine(String.valueOf((new StringBuilder()).append(RemoteConfig.keys[constants[4]]).append(ConstantTable.hintStrings[constants[0]])));
        this.findItem(ConstantTable.titleStrings[constants[1]]).addLine(String.valueOf((new StringBuilder()).append(RemoteConfig.keys[constants[4]]).append(ConstantTable.titleStrings[constants[0]])));
    }

    /**
     * The stored index is used as is, so callers must keep it within 0..size-1, for example
     * through the select methods on a non-empty list.
     */
    public final TextLineBuffer getSelectedItem()
    {
        return (TextLineBuffer) this.items.elementAt(this.selectedIndex);
    }

    /**
     * Scans in insertion order with prefix.equals(name) and returns the first match, or null when
     * nothing matches, including on an empty list.
     */
    public final TextLineBuffer findItem(String name)
    {
        int index = constants[1];

        while (isLess(index, this.items.size()))
        {
            TextLineBuffer item;
            if (isNonZero(((item = (TextLineBuffer) this.items.elementAt(index)).prefix.equals(name) ? 1 : 0)))
            {
                return item;
            }

            ++index;
        }

        return null;
    }

    /**
     * Items made here take 2 as the second argument, unlike the seeded ones. If
     * BackgroundScene.hudVisible is false at creation time, the item starts with a line of
     * RemoteConfig.keys[74] plus the separator text; the flag is not checked again later.
     */
    public final TextLineBuffer createItem(String name)
    {
        TextLineBuffer item = new TextLineBuffer(name, constants[5]);

        if (isZero(BackgroundScene.hudVisible ? 1 : 0))
        {
            item.addLine(String.valueOf((new StringBuilder()).append(RemoteConfig.keys[constants[6]]).append(ConstantTable.separatorText)));
        }

        this.items.addElement(item);
        return item;
    }

    /**
     * Finds or creates the item for name, then hands both strings to addLines, so repeated calls
     * with one name keep adding to the same item instead of creating a second one.
     */
    public final void addEntry(String name, String a, String b)
    {
        TextLineBuffer item;

        if (isNull(item = this.findItem(name)))
        {
            item = this.createItem(name);
        }

        item.addLines(a, b);
    }

    /**
     * Appends the label only if no stored label equals it, which keeps labels free of duplicates.
     */
    public final void addLabel(String label)
    {
        int index = constants[1];

        while (isLess(index, this.labels.size()))
        {
            if (isNonZero(((String) this.labels.elementAt(index)).equals(label) ? 1 : 0))
            {
                return;
            }

            ++index;
        }

        this.labels.addElement(label);
    }

    /**
     * Removes the first equal label and stops; since addLabel never stores duplicates, that is the
     * only copy added through it.
     */
    public final void removeLabel(String label)
    {
        int index = constants[1];

        while (isLess(index, this.labels.size()))
        {
            if (isNonZero(((String) this.labels.elementAt(index)).equals(label) ? 1 : 0))
            {
                this.labels.removeElementAt(index);
                return;
            }

            ++index;
        }
    }

    /**
     * constants[0] is 1 and constants[1] is 0, so these return true on a match and false
     * otherwise.
     */
    public final boolean hasLabel(String label)
    {
        int index = constants[1];

        while (isLess(index, this.labels.size()))
        {
            if (isNonZero(((String) this.labels.elementAt(index)).equals(label) ? 1 : 0))
            {
                return constants[0] != 0;
            }

            ++index;
        }

        return constants[1] != 0;
    }

    /**
     * Wraps past the end: with four items, index 3 becomes 4, which is greater than 3, so it
     * resets to 0.
     */
    public final void selectNext()
    {
        this.selectedIndex += constants[0];

        if (isGreaterThan(this.selectedIndex, this.items.size() - constants[0]))
        {
            this.selectedIndex = constants[1];
        }
    }

    /**
     * Wraps below zero: with four items, index 0 becomes -1 and is set to the last index, 3.
     */
    public final void selectPrevious()
    {
        this.selectedIndex -= constants[0];

        if (isNegativeOrUnused(this.selectedIndex))
        {
            this.selectedIndex = this.items.size() - constants[0];
        }
    }

    /**
     * With no items this sets the index to -1.
     */
    public final void selectLast()
    {
        this.selectedIndex = this.items.size() - constants[0];
    }

    /**
     * Stores whatever position items reports for this item; neither this method nor
     * getSelectedItem checks the range.
     */
    public final void setSelected(TextLineBuffer item)
    {
        this.selectedIndex = this.items.indexOf(item);
    }

    public final void setSelectedIndex(int index)
    {
        this.selectedIndex = index;
    }

    public SyncVector3 items = new SyncVector3();
    public SyncVector3 labels;
    /**
     * The starting selection is RemoteConfig.ids[0], read when each list is constructed.
     */
    public int selectedIndex = RemoteConfig.ids[0];
    public static boolean flagA;
    public static boolean flagB;
    public static boolean flagC;
    public static boolean flagD;

    private static MenuList instance;

    private static int[] constants;

    static
    {
        initConstants();
    }

    /**
     * Run from the static block before any instance can exist, since the constructor and every
     * loop index into this array.
     */
    private static void initConstants()
    {
        constants = new int[7];
        constants[0] = 1;
        constants[1] = 0;
        constants[2] = 3;
        constants[3] = 4;
        constants[4] = 73;
        constants[5] = 2;
        constants[6] = 74;
    }

    private static boolean isNull(Object value)
    {
        return value == null;
    }

    private static boolean isNonZero(int i)
    {
        return i != 0;
    }

    private static boolean isZero(int value)
    {
        return 0 == value;
    }

    private static boolean isGreaterThan(int a, int b)
    {
        return a > b;
    }

    private static boolean isLess(int a, int b)
    {
        return a < b;
    }

    private static boolean isNegativeOrUnused(int value)
    {
        return value < 0;
    }
}
