/*
 * Holds a list of options as three parallel Vectors (text, bitmap, selected flag) that share one
 * index per option, plus a fixed id. addOption and removeOption are the only methods that change
 * the vectors' lengths, and each changes all three together, which keeps the indexes aligned.
 * Every accessor relies on that alignment and lets Vector throw for an out-of-range index.
 * findFirstSelected scans the flags in order, and a shared default Descriptor is built once from a
 * constants table.
 */
package unnamed;

import java.util.Vector;

public class ItemList3 extends AbstractItem {
    private final Vector options;
    private final Vector selections;
    private final Vector bitmaps;
    private final int id;
    /**
     * Built once in the static block from a six-character label with the values 1 and 0.
     */
    public static final Descriptor defaultStyle;
    /**
     * constants[0] is 1, [1] is 0 and [2] is -1; the remaining entries are indexes and character
     * codes used only for defaultStyle's label.
     */
    private static int[] constants;

    static {
        initConstants();
        // spells out the label "Select"
        char[] chars = new char[ItemList3.constants[3]];
        chars[ItemList3.constants[1]] = (char) ItemList3.constants[4];
        chars[ItemList3.constants[0]] = (char) ItemList3.constants[5];
        chars[ItemList3.constants[6]] = (char) ItemList3.constants[7];
        chars[ItemList3.constants[8]] = (char) ItemList3.constants[5];
        chars[ItemList3.constants[9]] = (char) ItemList3.constants[10];
        chars[ItemList3.constants[11]] = (char) ItemList3.constants[12];
        defaultStyle = new Descriptor(new String(chars), ItemList3.constants[0], ItemList3.constants[1]);
    }

    /**
     * Arguments are compared in reverse: the result is 1 when n2 is greater than n, so compare(i,
     * size) > 0 means i < size.
     */
    private static int compare(int n, int n2) {
        if (n2 < n) {
            return -" ".length();
        }
        if (n2 == n) {
            return "".length();
        }
        return " ".length();
    }

    private static boolean isNonZero(int n) {
        if (n != 0) {
            return true;
        }
        return false;
    }

    /**
     * An invalid index throws on the first removal, before any vector has changed, so the three
     * lists stay aligned.
     */
    public void removeOption(int index) {
        this.options.removeElementAt(index);
        this.bitmaps.removeElementAt(index);
        this.selections.removeElementAt(index);
    }

    public int getId() {
        return this.id;
    }

    public Bitmap getBitmap(int index) {
        return (Bitmap) this.bitmaps.elementAt(index);
    }

    public boolean isSelected(int index) {
        // Elements are only ever Boolean.TRUE or Boolean.FALSE, added by addOption or setSelected,
        // so the unboxing never meets null.
        return (Boolean) this.selections.elementAt(index);
    }

    public void setSelected(int index, boolean selected) {
        Boolean flag;
        if (isNonZero(selected ? 1 : 0)) {
            flag = Boolean.TRUE;
            "".length();
            if ("   ".length() != "   ".length()) {
                return;
            }
        } else {
            flag = Boolean.FALSE;
        }
        // Replaces the flag in place; the list length does not change.
        this.selections.setElementAt(flag, index);
    }

    public int addOption(String text, Bitmap bitmap) {
        this.options.addElement(text);
        this.bitmaps.addElement(bitmap);
        this.selections.addElement(Boolean.FALSE);
        // Returns the new option's index: constants[0] is 1, so the first add gives size 1 and
        // index 0.
        return this.options.size() - ItemList3.constants[0];
    }

    public int getCount() {
        return this.options.size();
    }

    public ItemList3(String name, int id) {
        super(name);
        this.options = new Vector();
        this.bitmaps = new Vector();
        this.selections = new Vector();
        this.id = id;
    }

    // index of the first selected option, or -1 when none is selected
    public int findFirstSelected() {
        // Scanning upward from index 0 means the lowest selected index wins.
        int i = ItemList3.constants[1];
        while (compare(i, this.selections.size()) > 0) {
            if (isNonZero(((Boolean) this.selections.elementAt(i)).booleanValue() ? 1 : 0)) {
                return i;
            }
            ++i;
            "".length();
            if ((0x5B ^ 0x17 ^ ("   ".length() ^ (0xBB ^ 0x9F))) < "   ".length()) {
                return (0x1A ^ 0x38) & ~(0xCD ^ 0xAF);
            }
        }
        // An empty list skips the loop and also lands here.
        return ItemList3.constants[2];
    }

    private static void initConstants() {
        (ItemList3.constants = new int[13])[0] = " ".length();
        ItemList3.constants[1] = ("   ".length() ^ (0x5c ^ 0x1c)) & (0x28 ^ 1 ^ (0x13 ^ 0x79) ^ -" ".length());
        ItemList3.constants[2] = -" ".length();
        ItemList3.constants[3] = 23 + 79 - 92 + 157 ^ 37 + 151 - 73 + 46;
        ItemList3.constants[4] = 0x21 ^ 0x72;
        ItemList3.constants[5] = 6 ^ 0x63;
        ItemList3.constants[6] = "  ".length();
        ItemList3.constants[7] = 0x39 ^ 0x55;
        ItemList3.constants[8] = "   ".length();
        ItemList3.constants[9] = 0x7e ^ 0x7a;
        ItemList3.constants[10] = 0x2f ^ 0x4c;
        ItemList3.constants[11] = 0x93 ^ 0xb6 ^ (0xa9 ^ 0x89);
        ItemList3.constants[12] = 0x2b ^ 0x5f;
    }

    @Override
    void paint(final SpriteRenderer spriteRenderer) {
    }

    public String getOption(final int index) {
        return (String) this.options.elementAt(index);
    }
}
