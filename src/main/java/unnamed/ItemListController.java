/*
 * Keeps a list of text items in a static Vector that every instance shares, and lets the user
 * view, add, delete and save them. loadItems reads record 1 of the "iuList" record store and
 * splits it into items, so it must run before showList if stored items are to appear. showList
 * builds either an empty-state screen or a list screen, and onEvent handles each command from
 * those screens and the edit screen, then rebuilds the list. Saving joins the items with a
 * separator, writes them back through writeItem and reports success only if writeFailed stays
 * false.
 */
package unnamed;

import java.util.Vector;

/**
 * Screens for viewing, adding and deleting text items that are kept in the "iuList" record store.
 */
public final class ItemListController implements Listener2
{
    private static int[] intConstants;
    private static Vector items;
    /**
     * Set by writeItem; onEvent reads it right after saving to decide whether to send the success
     * message.
     */
    private static boolean writeFailed;

    private Bitmap icon;

    private Descriptor3 addCommand;
    private Descriptor3 listCommand;
    /**
     * Field initializers run before the constructor body and read intConstants, which the static
     * block has already filled in when the class was initialized.
     */
    private Descriptor3 deleteCommand = new Descriptor3(RemoteConfig.keys[intConstants[4]], intConstants[2], intConstants[1]);
    private Descriptor3 saveCommand = new Descriptor3(RemoteConfig.keys[intConstants[0]], intConstants[1], intConstants[2]);
    private Descriptor3 newItemCommand = new Descriptor3(RemoteConfig.keys[intConstants[3]], intConstants[2], intConstants[2]);

    /**
     * Only set when the new-item command is handled; the add command reads textField, so it
     * assumes that screen was shown first.
     */
    private Group3 editScreen;
    private Group3 mainScreen;
    /**
     * Null until showList has run with at least one item; the delete handler returns early while
     * it is null.
     */
    private ItemList3 itemView;

    private SizedItem textField;

    static
    {
        initConstants();
        items = new Vector();
    }

    /**
     * Shows the list view (or the "empty" view if there are no items).
     */
    public final void showList()
    {
        // The empty-state screen offers only save and new, with no delete command, so delete can
        // only come from the list screen.
        if (isNonPositive(items.size()))
        {
            mainScreen = new Group3(RemoteConfig.keys[intConstants[8]]);
            mainScreen.addLabel(RemoteConfig.keys[intConstants[9]]);

            mainScreen.addCommand(saveCommand);
            mainScreen.addCommand(newItemCommand);
            mainScreen.setListener(this);

            Binding.forTarget(AppMain.instance).setComponent(mainScreen);
            return;
        }

        try
        {
            // If loading fails, the previous icon is used, which is null when no load has ever
            // succeeded.
            icon = Bitmap.fromFile("/x1/kt.png");
        }
        catch (Exception e)
        {
            // keep the previously loaded icon
        }

        itemView = new ItemList3(RemoteConfig.keys[intConstants[8]], intConstants[10]);

        int i = intConstants[11];
        while (isLess(i, items.size()))
        {
            String itemText = (String) items.elementAt(i);
            itemView.addOption(itemText, icon);
            ++i;
        }
        itemView.addCommand(saveCommand);
        itemView.addCommand(newItemCommand);
        itemView.addCommand(deleteCommand);
        itemView.setListener(this);

        Binding.forTarget(AppMain.instance).setComponent(itemView);
    }

    private static boolean isLess(int left, int right)
    {
        return left < right;
    }

    private static boolean notEqual(int a, int b)
    {
        return a != b;
    }

    private static void initConstants()
    {
        intConstants = new int[21];

        intConstants[0] = -(~0x441c & 0x665d) & (~0x830 & 0x2bff);

        // intConstants[1] is 2, [2] is 1 and [10] is 3, taken from string lengths; [2] also serves
        // as the record id and as true in boolean results.
        intConstants[1] = ("  ".length());
        intConstants[2] = (" ".length());
        intConstants[3] = -(~0x811 & 0x7c3f) & (~0x800 & 0x7dbd);
        intConstants[4] = -(~0x50b0 & 0x56ff) & (~0x1820 & 0x1fff);
        intConstants[5] = ~0x122c & 0x13be;
        intConstants[6] = 0x84 ^ 0x80;
        intConstants[7] = ~0x426c & 0x43ff;
        intConstants[8] = ~0x26b & 0x3ff;
        intConstants[9] = -(~0x88 & 0x7eeb) & (~8 & 0x7fff);
        intConstants[10] = ("   ".length());

        intConstants[11] = (0x5b ^ 0x47) & ~(0xaf ^ 0xb3);

        intConstants[12] = ~0xe60 & 0xff6;
        intConstants[13] = 0xf ^ 0x4a;
        intConstants[14] = ~0x3a68 & 0x3bff;
        intConstants[15] = ~0x3e21 & 0x3fb9;
        intConstants[16] = -(~0x2114 & 0x7577) & (~0x2204 & 0x77ff);
        intConstants[17] = -(~0x2994 & 0x69fc) & (~0x810 & 0x5bff);
        intConstants[18] = -(~0x4120 & 0x7574) & (~0x4000 & 0x757f);
        // This is -1, the value String.indexOf returns when the separator is not found, which ends
        // the split loop in loadItems.
        intConstants[19] = -(" ".length());
        intConstants[20] = -(~0x288 & 0x7ece) & (~0x200 & 0x7fdf);
    }

    private static boolean isSame(Object a, Object b)
    {
        return a == b;
    }

    /**
     * Returns true when a non-empty stored item is a prefix of the given text.
     */
    public static boolean hasItemPrefix(String typedText)
    {
        int i = intConstants[11];
        while (isLess(i, items.size()))
        {
            String itemText = (String) items.elementAt(i);
            // Null and empty items are skipped because an empty string is a prefix of every text;
            // for example, items {"", "ab"} with "abc" matches only through "ab".
            if (isNotNull(itemText) && isZero(itemText.equals("") ? 1 : 0))
            {
                if (isNonZero(typedText.startsWith(itemText) ? 1 : 0))
                {
                    return intConstants[2] != 0;
                }
            }
            ++i;
        }
        return intConstants[11] != 0;
    }

    @Override
    public final void onEvent(Descriptor3 command, Component component)
    {
        if (isSame(command, saveCommand))
        {
            // The store is deleted by the name held in the keys table, and the write below reopens
            // "iuList" with create enabled.
            deleteRecordStore(RemoteConfig.keys[intConstants[12]]);

            if (isNonPositive(items.size()))
            {
                // With no items, an empty string is still written so that record 1 exists; loading
                // it later gives no items.
                writeItem(intConstants[2], "");
            }
            else
            {
                String serialized = "";
                int i = intConstants[11];
                while (isLess(i, items.size()))
                {
                    String itemText = (String) items.elementAt(i);
                    // Each item is followed by the separator, so items "a" and "b" with separator
                    // s give "asbs", and loadItems splits it back the same way.
                    serialized = serialized + itemText + RemoteConfig.keys[intConstants[13]];
                    ++i;
                }
                writeItem(intConstants[2], serialized);
            }

            Binding.forTarget(AppMain.instance).setComponent(Viewport.instance);
            if (!writeFailed)
            {
                AutoWalker.sendMessage(RemoteConfig.keys[intConstants[14]]);
            }
        }
        else if (isSame(command, newItemCommand))
        {
            textField = new SizedItem(RemoteConfig.keys[intConstants[16]], "", intConstants[17], intConstants[11]);
            editScreen = new Group3(RemoteConfig.keys[intConstants[15]]);
            editScreen.addMember(textField);
            editScreen.addCommand(addCommand);
            editScreen.addCommand(listCommand);
            editScreen.setListener(this);

            Binding.forTarget(AppMain.instance).setComponent(editScreen);
        }
        else if (isSame(command, listCommand))
        {
            showList();
        }
        else if (isSame(command, addCommand))
        {
            String value = textField.getText();
            // Empty input is not stored; the user still returns to the list.
            if (isZero(value.equals("") ? 1 : 0))
            {
                items.addElement(value);
            }
            showList();
        }
        else if (isSame(command, deleteCommand))
        {
            if (isNull(itemView))
            {
                return;
            }

            int selected = itemView.findFirstSelected();
            // A negative or out-of-range selection falls back to the last option; for example,
            // with 3 options and none selected, count 3 minus 1 gives index 2.
            if (!isNonNegative(selected) || isGreaterOrEqual(selected, itemView.getCount()))
            {
                selected = itemView.getCount() - intConstants[2];
            }
            // Only reached when the list has no options, since 0 minus 1 is -1.
            if (isNegative(selected))
            {
                return;
            }

            String selectedText = itemView.getOption(selected);
            itemView.removeOption(selected);

            int i = intConstants[11];
            while (isLess(i, items.size()))
            {
                // Only the first item equal to the selected text is removed, so with duplicate
                // texts one copy goes and the list is rebuilt from what is left.
                if (isNonZero(selectedText.equals((String) items.elementAt(i)) ? 1 : 0))
                {
                    items.removeElementAt(i);
                    break;
                }
                ++i;
            }

            showList();
        }
    }

    private static boolean isNonNegative(int value)
    {
        return value >= 0;
    }

    /**
     * Always writes record 1 of "iuList", clearing writeFailed first so that a failure from an
     * earlier save does not carry over.
     */
    private static void writeItem(int id, String text)
    {
        writeFailed = false;
        try
        {
            RecordStore rs = RecordStore.openStore("iuList", intConstants[2] != 0);
            // setRecord needs record 1 to exist, so a fresh store first gets a record added from
            // the blobs table.
            if (isNonPositive(rs.getNumRecords()))
            {
                rs.addRecord(RemoteConfig.blobs[intConstants[10]], intConstants[11], intConstants[11]);
            }
            // The same encoding key is used by readRecord, so text written here decodes the same
            // way when read.
            byte[] bytes = text.getBytes(RemoteConfig.keys[intConstants[20]]);
            rs.setRecord(intConstants[2], bytes, intConstants[11], bytes.length);
        }
        catch (Exception e)
        {
            writeFailed = true;
        }
    }

    private static boolean isNotNull(Object value)
    {
        return value != null;
    }

    private static boolean isNegative(int value)
    {
        return value < 0;
    }

    private static boolean isGreaterOrEqual(int left, int right)
    {
        return left >= right;
    }

    /**
     * Appends to the shared items without clearing them, so each further call adds the stored
     * items again.
     */
    public static void loadItems()
    {
        String raw = readRecord(intConstants[2], RemoteConfig.keys[intConstants[18]]);
        // readRecord returns its default on any exception, so a missing store or record ends here
        // with nothing loaded.
        if (isNonZero(raw.equals(RemoteConfig.keys[intConstants[18]]) ? 1 : 0))
        {
            return;
        }

        // very small "split" implementation without regex
        Vector parts = new Vector();
        String sep = RemoteConfig.keys[intConstants[13]];
        String trimmed = raw;
        // A separator is added when missing so the last piece is kept; for example, "a|b" becomes
        // "a|b|", which gives "a" and "b". An empty record is left empty and gives no items.
        if (trimmed.length() > 0 && isZero(trimmed.endsWith(sep) ? 1 : 0))
        {
            trimmed = trimmed + sep;
        }

        int start = intConstants[11];
        while (true)
        {
            int idx = trimmed.indexOf(sep, start);
            if (!notEqual(idx, intConstants[19]))
            {
                break;
            }
            // Consecutive separators give empty items; for example, "asss" with separator s gives
            // "a", "" and "".
            parts.addElement(trimmed.substring(start, idx));
            start = idx + sep.length();
        }

        int i = intConstants[11];
        while (isLess(i, parts.size()))
        {
            items.addElement(parts.elementAt(i));
            ++i;
        }
    }

    private static void deleteRecordStore(String name)
    {
        try
        {
            RecordStore.deleteStore(name);
        }
        catch (Exception e)
        {
            // ignore
        }
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }

    public ItemListController()
    {
        addCommand = new Descriptor3(RemoteConfig.keys[intConstants[5]], intConstants[6], intConstants[2]);
        listCommand = new Descriptor3(RemoteConfig.keys[intConstants[7]], intConstants[1], intConstants[2]);
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    private static boolean isNonPositive(int value)
    {
        return value <= 0;
    }

    private static boolean isNull(Object value)
    {
        return value == null;
    }

    /**
     * Any failure while opening, reading or decoding, such as a missing store or record, gives
     * back defaultValue instead of throwing.
     */
    private static String readRecord(int id, String defaultValue)
    {
        try
        {
            RecordStore rs = RecordStore.openStore("iuList", intConstants[2] != 0);
            byte[] bytes = rs.readRecord(intConstants[2]);
            return new String(bytes, RemoteConfig.keys[intConstants[20]]);
        }
        catch (Exception e)
        {
            return defaultValue;
        }
    }
}
