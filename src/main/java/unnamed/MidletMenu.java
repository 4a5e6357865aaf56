/*
 * Keeps a static list of name entries that the user edits through menu screens and that is saved
 * to and loaded from record storage. showScreen builds either an empty-state form or a list of the
 * entries, and onEvent routes each command: add opens a text form, ok appends the typed name,
 * delete removes the chosen entry, and back saves the list and leaves the menu. On save the
 * entries are joined with a delimiter into one record; loadItems splits that record back into
 * entries and appends them. The static block fills the constants table before the list exists, and
 * every label, flag and index below is read from that table.
 */
package unnamed;

import java.util.Vector;

public final class MidletMenu implements Listener2 {
    private Group3 mainForm;
    private Descriptor3 addCommand;
    private Descriptor3 cancelCommand;
    private Descriptor3 okCommand;
    private Descriptor3 deleteCommand;
    private Descriptor3 backCommand;
    private ItemList3 itemList;
    private SizedItem nameField;
    private Group3 detailForm;
    private Bitmap iconImage;
    private static Vector items;
    private static int[] constants;

    /**
     * Entries that are null or empty are skipped, since every name starts with the empty string
     * and would always match; with no entries the result is false.
     */
    public static boolean startsWithItem(String name) {
        int i = 0;
        while (i < items.size()) {
            String prefix = (String) items.elementAt(i);
            if (prefix != null && !prefix.equals("") && name.startsWith(prefix)) {
                return true;
            }
            i++;
        }
        return false;
    }

    public MidletMenu() {
        // Each label comes from RemoteConfig.keys at an index held in constants, and the two
        // numeric arguments also come from the table, so back gets 2 and 1 and ok gets 4 and 1.
        this.backCommand = new Descriptor3(RemoteConfig.keys[constants[0]], constants[1], constants[2]);
        this.addCommand = new Descriptor3(RemoteConfig.keys[constants[3]], constants[2], constants[2]);
        this.deleteCommand = new Descriptor3(RemoteConfig.keys[constants[4]], constants[2], constants[1]);
        this.okCommand = new Descriptor3(RemoteConfig.keys[constants[5]], constants[6], constants[2]);
        this.cancelCommand = new Descriptor3(RemoteConfig.keys[constants[7]], constants[1], constants[2]);
    }

    public final void showScreen() {
        // With no entries, a plain form with a label is shown and only back and add are attached,
        // because delete needs a list to select from.
        if (items.size() <= 0) {
            mainForm = new Group3(RemoteConfig.keys[constants[8]]);
            mainForm.addLabel(RemoteConfig.keys[constants[9]]);
            mainForm.addCommand(backCommand);
            mainForm.addCommand(addCommand);
            mainForm.setHost(this);
            Binding.forTarget(AppConfig.instance).setComponent(mainForm);
        } else {
            try {
                // If the image fails to load, iconImage keeps its previous value, which is null
                // before any successful load, and the entries are still listed.
                iconImage = Bitmap.fromFile("/x1/kt.png");
            } catch (Exception e) {
                // continue without the icon
            }
            // A new list is built on every call, and this field is the one the delete branch reads
            // its selection from.
            this.itemList = new ItemList3(RemoteConfig.keys[constants[8]], constants[10]);
            int i = 0;
            while (i < items.size()) {
                String item = (String) items.elementAt(i);
                itemList.addOption(item, iconImage);
                i++;
            }
            itemList.addCommand(backCommand);
            itemList.addCommand(addCommand);
            itemList.addCommand(deleteCommand);
            itemList.addListener(this);
            Binding.forTarget(AppConfig.instance).setComponent(itemList);
        }
    }

    @Override
    public final void onEvent(Descriptor3 cmd, Component source) {
        if (cmd == backCommand) {
            // Save items and leave the menu
            deleteStore(RemoteConfig.keys[constants[12]]);
            if (items.size() <= 0) {
                // An empty list is saved as an empty string.
                writeRecord(constants[2], "");
            } else {
                StringBuilder itemsList = new StringBuilder();
                int i = 0;
                while (i < items.size()) {
                    // Every entry, including the last, is followed by the delimiter, so "a" and
                    // "b" are saved as "a", delimiter, "b", delimiter.
                    itemsList.append((String) items.elementAt(i))
                             .append(RemoteConfig.keys[constants[13]]);  // delimiter
                    i++;
                }
                writeRecord(constants[2], itemsList.toString());
            }
            // The saved list only takes effect after this screen is replaced and the message is
            // logged.
            Binding.forTarget(AppConfig.instance).setComponent(Scroller2.instance);
            BattleController.logMessage(RemoteConfig.keys[constants[14]]);

        } else if (cmd == addCommand) {
            // Show add item form
            this.detailForm = new Group3(RemoteConfig.keys[constants[15]]);
            // The text field starts empty, and its two numeric arguments are 5000 and 0 from the
            // table.
            this.nameField = new SizedItem(RemoteConfig.keys[constants[16]], "", constants[17], constants[11]);
            detailForm.addMember(nameField);
            detailForm.addCommand(okCommand);
            detailForm.addCommand(cancelCommand);
            detailForm.setHost(this);  // Set Listener2 which handles onEvent()
            Binding.forTarget(AppConfig.instance).setComponent(detailForm);

        } else if (cmd == cancelCommand) {
            showScreen();  // Back to main item list

        } else if (cmd == okCommand) {
            // Add name to items vector
            String newItem = nameField.findFirstSelected();
            // Empty input is ignored, but duplicates are accepted.
            if (!newItem.equals("")) {
                items.addElement(newItem);
            }
            showScreen();  // Back to main item list

        } else if (cmd == deleteCommand) {
            // Remove selected entry from the items list
            if (itemList == null) return;

            int selectedIndex = itemList.findFirstSelected();
            // An index outside the list falls back to count minus 1, the last entry; with an empty
            // list that is -1, and the next check returns.
            if (selectedIndex < 0 || selectedIndex >= itemList.getCount()) {
                selectedIndex = itemList.getCount() - constants[2];  // fallback: last item
            }
            if (selectedIndex < 0) return;

            String itemToRemove = itemList.getOption(selectedIndex);
            itemList.removeOption(selectedIndex);

            // Also remove from items vector
            int j = 0;
            while (j < items.size()) {
                // Only the first matching entry is removed, so if a name was added twice, one copy
                // stays.
                if (itemToRemove.equals((String) items.elementAt(j))) {
                    items.removeElementAt(j);
                    break;
                }
                j++;
            }

            // The list is rebuilt from the entries, so the removal shown on screen comes from the
            // vector rather than from removeOption.
            showScreen();  // Refresh the item list
        }
    }

    private static void deleteStore(String storeName) {
        try {
            RecordStorage.delete(storeName);
        } catch (Exception e) {
            // ignore
        }
    }

    private static void writeRecord(int recordId, String data) {
        RecordStorage store = null;
        try {
            // The second argument is true because constants[2] is 1.
            store = RecordStorage.open("iuList", constants[2] != 0);
            if (store.getNumRecords() <= 0) {
                // A new store gets a seed record first, so record 1 exists before setRecord
                // overwrites it.
                store.addRecord(RemoteConfig.blobs[constants[10]], constants[11], constants[11]);
            }
            // The charset name is taken from the keys table, and readRecord uses the same one when
            // decoding.
            byte[] bytes = data.getBytes(RemoteConfig.keys[constants[20]]);  // encoding
            store.setRecord(constants[2], bytes, constants[11], bytes.length);
        } catch (Exception e) {
            // ignore storage errors
        } finally {
            // The store is closed in every case; storage errors are swallowed, so a failed save is
            // silent.
            closeStore(store);
        }
    }

    private static void closeStore(RecordStorage store) {
        try {
            if (store != null) {
                store.close();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Any failure, such as a missing store or record, returns defaultValue, and finally still
     * closes the store after the return.
     */
    private static String readRecord(int recordId, String defaultValue) {
        RecordStorage store = null;
        try {
            store = RecordStorage.open("iuList", constants[2] != 0);
            byte[] bytes = store.getRecord(constants[2]);
            return new String(bytes, RemoteConfig.keys[constants[20]]);
        } catch (Exception e) {
            return defaultValue;
        } finally {
            closeStore(store);
        }
    }

    public static void loadItems() {
        // The key at index 300 serves both as the default and as a sentinel: if the result equals
        // it, nothing is loaded.
        String rawData = readRecord(constants[2], RemoteConfig.keys[constants[18]]);
        if (!rawData.equals(RemoteConfig.keys[constants[18]])) {
            Vector temp = new Vector();
            String delimiter = RemoteConfig.keys[constants[13]];
            if (!rawData.endsWith(delimiter)) {
                // Appending a final delimiter lets the loop below also emit the last entry.
                rawData = rawData + delimiter;
            }
            int pos = 0;
            int nextPos;
            // The loop runs until indexOf returns -1, so "a;b" becomes "a;b;" and yields "a" and
            // then "b", taking ";" as the delimiter.
            while ((nextPos = rawData.indexOf(delimiter, pos)) != constants[19]) {
                String substr = rawData.substring(pos, nextPos);
                temp.addElement(substr);
                pos = nextPos + delimiter.length();
            }
            int k = 0;
            while (k < temp.size()) {
                // Parsed entries are appended to the existing list, so loading twice doubles every
                // entry.
                items.addElement(temp.elementAt(k));
                k++;
            }
        }
    }

    /**
     * The values are used both as indexes into RemoteConfig.keys and blobs and as plain numbers
     * passed to the UI and storage calls.
     */
    private static void initConstants() {
        constants = new int[21];
        constants[0] = 399;
        constants[1] = 2;
        constants[2] = 1;
        constants[3] = 400;
        constants[4] = 401;
        constants[5] = 402;
        constants[6] = 4;
        constants[7] = 403;
        constants[8] = 404;
        constants[9] = 405;
        constants[10] = 3;
        constants[11] = 0;
        constants[12] = 406;
        constants[13] = 69;
        constants[14] = 407;
        constants[15] = 408;
        constants[16] = 409;
        constants[17] = 5000;
        constants[18] = 300;
        constants[19] = -1;     // not found index
        constants[20] = 410;
    }

    static {
        // Runs before the list is created, and every method depends on the table being filled.
        initConstants();
        items = new Vector();
    }
}
