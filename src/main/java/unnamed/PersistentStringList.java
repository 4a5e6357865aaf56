/*
 * Keeps a process-wide list of strings that is persisted as one separator-joined text in chunk 1
 * of the "iuList" ChunkCache store, edited through list and text-entry screens, and queried by
 * prefix. loadItems parses the stored text into the static items vector, so it needs to run before
 * showScreen to show saved entries. onEvent dispatches each screen command by identity: adding and
 * removing change items and rebuild the screen, and the exit command writes items back through
 * saveItem. matchesStoredPrefix reads the same static items, so edits apply at once, before
 * anything is saved.
 */
package unnamed;

import java.util.Vector;

public final class PersistentStringList implements ComponentListener {
    private static final int CONST_0 = 399;
    private static final int CONST_1 = 2;
    private static final int CONST_10 = 3;
    private static final int CONST_11 = 0;
    private static final int CONST_12 = 406;
    private static final int CONST_13 = 69;
    private static final int CONST_14 = 407;
    private static final int CONST_15 = 408;
    private static final int CONST_16 = 409;
    private static final int CONST_17 = 5000;
    private static final int CONST_18 = 300;
    private static final int CONST_19 = -1;
    private static final int CONST_2 = 1;
    private static final int CONST_20 = 410;
    private static final int CONST_3 = 400;
    private static final int CONST_4 = 401;
    private static final int CONST_5 = 402;
    private static final int CONST_6 = 4;
    private static final int CONST_7 = 403;
    private static final int CONST_8 = 404;
    private static final int CONST_9 = 405;
    /**
     * Static, so every instance and the static methods share one list; entries are Strings and may
     * repeat.
     */
    private static Vector items;
    private Bitmap icon;
    private Descriptor removeCommand;
    private ItemList3 listView;
    private Descriptor exitCommand = new Descriptor(RemoteConfig.keys[CONST_0], CONST_1, CONST_2);
    private Descriptor addCommand;
    private Descriptor okCommand;
    private Descriptor backCommand;
    private ItemGroup form;
    private ItemGroup textForm;
    private SizedItem textField;

    public PersistentStringList() {
        this.okCommand = new Descriptor(RemoteConfig.keys[CONST_3], CONST_2, CONST_2);
        this.removeCommand = new Descriptor(RemoteConfig.keys[CONST_4], CONST_2, CONST_1);
        this.addCommand = new Descriptor(RemoteConfig.keys[CONST_5], CONST_6, CONST_2);
        this.backCommand = new Descriptor(RemoteConfig.keys[CONST_7], CONST_1, CONST_2);
    }

    /**
     * With no entries it shows a plain form that has only the exit and OK commands; otherwise it
     * rebuilds the whole list view from items, which is why every edit ends by calling this again.
     */
    public final void showScreen() {
        if (isNotPositive(items.size())) {
            this.form = new ItemGroup(RemoteConfig.keys[CONST_8]);
            this.form.addLabel(RemoteConfig.keys[CONST_9]);
            this.form.addDescriptor(this.exitCommand);
            this.form.addDescriptor(this.okCommand);
            this.form.setListener(this);
            Binding.forTarget(GameApp.instance).setComponent(this.form);
            return;
        }
        // A failed load is ignored, so options then use whatever icon the field already held,
        // which is null on first use.
        try {
            this.icon = Bitmap.fromFile("/x1/kt.png");
        } catch (Exception unused) {
        }
        this.listView = new ItemList3(RemoteConfig.keys[CONST_8], CONST_10);
        for (int i = CONST_11; isLess(i, items.size()); i++) {
            this.listView.addOption((String) items.elementAt(i), this.icon);
        }
        this.listView.addDescriptor(this.exitCommand);
        this.listView.addDescriptor(this.okCommand);
        this.listView.addDescriptor(this.removeCommand);
        this.listView.setListener(this);
        Binding.forTarget(GameApp.instance).setComponent(this.listView);
    }

    /**
     * Reads chunk 1 as text in the configured charset; any failure, such as a missing store or
     * chunk, yields defaultValue instead.
     */
    private static String readItem(int recordId, String defaultValue) {
        try {
            return new String(ChunkCache.open("iuList", isTrue(CONST_2)).getChunk(CONST_2), RemoteConfig.keys[CONST_20]);
        } catch (Exception unused) {
            return defaultValue;
        }
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * Commands are matched by reference against this instance's own Descriptor fields, so only
     * these exact objects trigger an action.
     */
    @Override
    public final void onEvent(Descriptor command, Component component) {
        String itemStr;
        String text;
        if (isSame(command, this.exitCommand)) {
            // Deletes the store named by a configured key before writing the joined text into
            // chunk 1; an empty list is saved as an empty string.
            deleteStore(RemoteConfig.keys[CONST_12]);
            if (isNotPositive(items.size())) {
                saveItem(CONST_2, "");
            } else {
                // Each entry is followed by the separator, so items "ab" and "cd" become "ab",
                // separator, "cd", separator, the form that loadItems splits back.
                text = "";
                for (int i = CONST_11; isLess(i, items.size()); i++) {
                    text = text + ((String) items.elementAt(i)) + RemoteConfig.keys[CONST_13];
                }
                saveItem(CONST_2, text);
            }
            Binding.forTarget(GameApp.instance).setComponent(ScaledScreen.instance);
            BotLauncher.logMessage(RemoteConfig.keys[CONST_14]);
        } else if (isSame(command, this.okCommand)) {
            this.textForm = new ItemGroup(RemoteConfig.keys[CONST_15]);
            this.textField = new SizedItem(RemoteConfig.keys[CONST_16], "", CONST_17, CONST_11);
            this.textForm.addMember(this.textField);
            this.textForm.addDescriptor(this.addCommand);
            this.textForm.addDescriptor(this.backCommand);
            this.textForm.setListener(this);
            Binding.forTarget(GameApp.instance).setComponent(this.textForm);
        } else if (isSame(command, this.backCommand)) {
            showScreen();
        } else if (isSame(command, this.addCommand)) {
            itemStr = this.textField.getText();
            // Empty input is dropped, but duplicates are appended unchecked.
            if (isZero(itemStr.equals("") ? 1 : 0)) {
                items.addElement(itemStr);
            }
            showScreen();
        } else if (isSame(command, this.removeCommand)) {
            if (isNull(this.listView)) {
                return;
            }
            int selectedIndex = this.listView.findFirstSelected();
            // Uses the selected row when it lies in range, otherwise the last row; with no rows
            // that gives -1 and the method returns.
            int removeIndex = isNonNegative(selectedIndex) && !isAtLeast(selectedIndex, this.listView.getCount()) ? selectedIndex : this.listView.getCount() - CONST_2;
            if (isNegative(removeIndex)) {
                return;
            }
            itemStr = this.listView.getOption(removeIndex);
            this.listView.removeOption(removeIndex);
            // Removes only the first entry whose text equals the removed option, so one of several
            // duplicates goes.
            for (int i = CONST_11; isLess(i, items.size()); i++) {
                if (isTrue(itemStr.equals((String) items.elementAt(i)) ? 1 : 0)) {
                    items.removeElementAt(i);
                    break;
                }
            }
            showScreen();
        }
    }

    private static boolean isNotEqual(int v1, int v2) {
        return v1 != v2;
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    /**
     * A read that returns the configured sentinel key, which is also the failure default, means
     * nothing was stored and leaves items unchanged.
     */
    public static void loadItems() {
        String stored = readItem(CONST_2, RemoteConfig.keys[CONST_18]);
        if (isTrue(stored.equals(RemoteConfig.keys[CONST_18]) ? 1 : 0)) {
            return;
        }
        Vector parsed = new Vector();
        String separator = RemoteConfig.keys[CONST_13];
        // Ending the text with a separator lets the loop below capture the last entry; "ab",
        // separator, "cd" yields "ab" and "cd".
        if (isZero(stored.endsWith(separator) ? 1 : 0)) {
            stored = stored + separator;
        }
        // Split the stored text on the separator
        int end;
        int start = CONST_11;
        while (true) {
            end = stored.indexOf(separator, start);
            if (isNotEqual(end, CONST_19)) {
                parsed.addElement(stored.substring(start, end));
                start = end + separator.length();
            } else {
                int i;
                // Parsed entries are appended without clearing items, so each call adds them again
                // after any entries already present.
                for (i = CONST_11; isLess(i, parsed.size()); i++) {
                    items.addElement(parsed.elementAt(i));
                }
                return;
            }
        }
    }

    private static boolean isNotPositive(int i) {
        return i <= 0;
    }

    private static boolean isSame(Object obj, Object obj2) {
        return obj == obj2;
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    private static void deleteStore(String name) {
        try {
            ChunkCache.delete(name);
        } catch (Exception unused) {
        }
    }

    private static boolean isTrue(int i) {
        return i != 0;
    }

    private static boolean isLess(int v1, int v2) {
        return v1 < v2;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isAtLeast(int v1, int v2) {
        return v1 >= v2;
    }

    /**
     * Returns true as soon as keyName starts with any stored entry, testing entries in list order.
     */
    public static boolean matchesStoredPrefix(String keyName) {
        for (int i = CONST_11; isLess(i, items.size()); i++) {
            String prefix = (String) items.elementAt(i);
            if (isNotNull(prefix)) {
                // Empty entries are skipped because every string starts with "", which would make
                // any name match.
                if (isZero(prefix.equals("") ? 1 : 0) && isTrue(keyName.startsWith(prefix) ? 1 : 0)) {
                    return CONST_2 != 0;
                }
            }
        }
        return CONST_11 != 0;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * Opens or creates the "iuList" store; failures are swallowed, so a save can be lost silently.
     */
    private static void saveItem(int recordId, String text) {
        try {
            ChunkCache store = ChunkCache.open("iuList", isTrue(CONST_2));
            // An empty store first gets an initial chunk from a configured blob, so the store is
            // not empty when chunk 1 is written.
            if (isNotPositive(store.chunkCount())) {
                store.addChunk(RemoteConfig.blobs[CONST_10], CONST_11, CONST_11);
            }
            byte[] bytes = text.getBytes(RemoteConfig.keys[CONST_20]);
            store.putChunk(CONST_2, bytes, CONST_11, bytes.length);
        } catch (Exception unused) {
        }
    }

    static {
        items = new Vector();
    }
}
