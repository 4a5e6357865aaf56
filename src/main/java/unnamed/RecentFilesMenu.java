package unnamed;

import java.util.Vector;

/* screens for viewing, adding and deleting a stored list of strings */
public final class RecentFilesMenu implements ComponentListener {

    /**
     * Static, so all instances and the static containsItem and parseItems share one list for the
     * life of the class.
     */
    private static Vector items;

    private static int[] intConstants;
    private ItemGroup rootMenu;
    private ItemGroup subMenu;
    private ItemList3 listView;
    private SizedItem textField;
    private Descriptor okEvent;
    private Descriptor addEvent;
    private Descriptor deleteEvent;
    private Descriptor backEvent = new Descriptor(RemoteConfig.keys[intConstants[0]], intConstants[1], intConstants[2]);
    private Descriptor cancelEvent;
    private Bitmap icon;

    static {
        // Must run first: every index into keys and blobs, including the backEvent field
        // initializer, reads intConstants.
        initConstants();
        items = new Vector();
    }

    private static boolean isTrue(int value) {
        return value != 0;
    }

    /**
     * Reads the stored list string from the record store.
     * @param recNumber  unused; the first record is always read
     * @param def  default value to return in case of problems
     * @return  the stored string, or def
     */
    private static String readStoreString(int recNumber, String def) {
        try {
            // intConstants[2] is 1, so the store is created if absent and record 1 is read. An
            // empty store throws, which returns def.
            ChunkCache rs = ChunkCache.open("ptList", (intConstants[2] != 0));
            byte[] data = rs.getChunk(intConstants[2]);
            // The encoding key must match the one used by saveToStore, or the text will not read
            // back the same.
            return new String(data, RemoteConfig.keys[intConstants[20]]);
        } catch (Exception ex) {
            return def;
        }
    }

    /**
     * Deletes the record store with the given name, ignoring failures.
     * @param rmsName  name of the record store
     */
    private static void deleteStore(String rmsName) {
        try {
            ChunkCache.delete(rmsName);
        } catch (Exception ex) {
            // do nothing
        }
    }

    /* run when an action is chosen from a menu */
    @Override
    public final void onEvent(Descriptor descriptor, Component event) {

        if (isSame(descriptor, this.backEvent)) {
            // save items list in RMS and leave the menu
            deleteStore(RemoteConfig.keys[intConstants[12]]);
            if (isNotPositive(items.size())) {
                // save empty list
                saveToStore(intConstants[2], "");
            } else {
                // build string from list
                String str = "";
                // Every item is followed by the separator. For items "a" and "b" with separator S,
                // the saved string is "aSbS".
                for (int i = intConstants[11]; isLess(i, items.size()); i++) {
                    str += (String) items.elementAt(i) + RemoteConfig.keys[intConstants[13]];
                }
                // save string
                saveToStore(intConstants[2], str);
            }
            Binding.forTarget(GameApp.instance).setComponent(ScaledScreen.instance);
            BotLauncher.logMessage(RemoteConfig.keys[intConstants[14]]);
        } else if (isSame(descriptor, this.addEvent)) {
            // show the input dialog
            rootMenu = new ItemGroup(RemoteConfig.keys[intConstants[15]]);
            textField = new SizedItem(RemoteConfig.keys[intConstants[16]], "",
                    intConstants[17], intConstants[11]);
            rootMenu.addMember(textField);
            rootMenu.addDescriptor(this.okEvent);
            rootMenu.addDescriptor(this.cancelEvent);
            rootMenu.setListener(this);
            Binding.forTarget(GameApp.instance).setComponent(rootMenu);
        } else if (isSame(descriptor, this.cancelEvent)) {
            buildMenu();
        } else if (isSame(descriptor, this.okEvent)) {
            String str = textField.getText();
            // add string if it is not empty
            if (isZero(str.equals("") ? 1 : 0)) {
                items.addElement(str);
            }
            buildMenu();
        } else if (isSame(descriptor, this.deleteEvent)) {
            // remove string from list and Vector items
            int i = listView.findFirstSelected();
            String str = listView.getOption(i);
            listView.removeOption(i);
            for (int j = intConstants[11]; isLess(j, items.size()); j++) {
                if (isTrue(str.equals((String) items.elementAt(j)) ? 1 : 0)) {
                    items.removeElementAt(j);
                    break;
                }
            }
            buildMenu();
        }
    }

    /**
     * Checks whether the given string is in the list.
     * @param str string to find
     * @return true if item is in set, false otherwise
     */
    public static boolean containsItem(String str) {
        return items.contains(str);
    }

    /**
     * Saves a given string to the first record of the record store.
     * @param recNumber  unused; the first record is always written
     * @param str  string to store
     */
    private static void saveToStore(int recNumber, String str) {
        try {
            ChunkCache rs = ChunkCache.open("ptList", (intConstants[2] != 0));
            // A new store has no record 1, so a placeholder is added first, giving setRecord a
            // record to overwrite.
            if (isNotPositive(rs.chunkCount())) {
                rs.addChunk(RemoteConfig.blobs[intConstants[10]],
                        intConstants[11], intConstants[11]);
            }

            byte[] data = str.getBytes(RemoteConfig.keys[intConstants[20]]);
            rs.putChunk(intConstants[2], data, intConstants[11],
                    data.length);
        } catch (Exception ex) {
            // do nothing
        }
    }

    private static void initConstants() {
        intConstants = new int[21];
        intConstants[0] = ~0x4410 & 0x459f;
        intConstants[1] = "  ".length();
        intConstants[2] = " ".length();
        intConstants[3] = ~0x720d & 0x739d;
        intConstants[4] = ~0x5842 & 0x59d3;
        intConstants[5] = ~0x1a08 & 0x1b9a;
        intConstants[6] = 0x43 ^ 0x10 ^ (0x20 ^ 0x77);
        intConstants[7] = -(~0xc12 & 0x3e7f) & (~0xc00 & 0x3fff);
        intConstants[8] = ~0x5430 & 0x55fb;
        intConstants[9] = -(~0xe & 0x220f) & (~0x4421 & 0x67ed);
        intConstants[10] = "   ".length();
        intConstants[11] = (0x35 ^ 0x6d) & ~(0xfe ^ 0xa6);
        intConstants[12] = ~0x2020 & 0x21ed;
        intConstants[13] = 0xc6 ^ 0x83;
        intConstants[14] = -(~0x144 & 0x534d) & (~0x2040 & 0x73df);
        intConstants[15] = -(~0x418c & 0x5d8d) & (~0x6031 & 0x7dff);
        intConstants[16] = -(~0x62c & 0x7e6d) & (~0x202 & 0x7bdb);
        intConstants[17] = ~0x2861 & 0x3be9;
        intConstants[18] = ~2 & 0x12e;
        intConstants[19] = -" ".length();
        intConstants[20] = -(~0x4788 & 0x7fce) & (~0x4600 & 0x7fdf);
    }

    /** create and show the items menu */
    public final void buildMenu() {
        // With no items, the screen has no delete button, so deleteEvent cannot fire on an empty
        // list view.
        if (isNotPositive(items.size())) {
            subMenu = new ItemGroup(RemoteConfig.keys[intConstants[8]]);
            subMenu.addLabel(RemoteConfig.keys[intConstants[9]]);
            subMenu.addDescriptor(this.backEvent);
            subMenu.addDescriptor(this.addEvent);
            subMenu.setListener(this);
            Binding.forTarget(GameApp.instance).setComponent(subMenu);
        } else {
            try {
                // If loading fails, icon keeps its previous value, which is null on first use, and
                // the options are still listed.
                icon = Bitmap.fromFile("/x1/kt.png");
            } catch (Exception ex) {
                // do nothing
            }

            listView = new ItemList3(RemoteConfig.keys[intConstants[8]], intConstants[10]);
            for (int i = intConstants[11]; isLess(i, items.size()); i++) {
                listView.addOption((String) items.elementAt(i), icon);
            }
            listView.addDescriptor(this.backEvent);
            listView.addDescriptor(this.addEvent);
            listView.addDescriptor(this.deleteEvent);
            listView.setListener(this);
            Binding.forTarget(GameApp.instance).setComponent(listView);
        }
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    public RecentFilesMenu() {
        addEvent = new Descriptor(RemoteConfig.keys[intConstants[3]], intConstants[2], intConstants[2]);
        deleteEvent = new Descriptor(RemoteConfig.keys[intConstants[4]], intConstants[2], intConstants[1]);
        okEvent = new Descriptor(RemoteConfig.keys[intConstants[5]], intConstants[6], intConstants[2]);
        cancelEvent = new Descriptor(RemoteConfig.keys[intConstants[7]], intConstants[1], intConstants[2]);
    }

    /**
     * Loads the items into a vector.
     */
    public static void parseItems() {
        // get string from RMS
        String all = readStoreString(intConstants[2],
                RemoteConfig.keys[intConstants[18]]);
        // Getting the default back means nothing could be read, and items is left unchanged.
        if (isTrue(all.equals(RemoteConfig.keys[intConstants[18]]) ? 1 : 0)) {
            // no items are present
            return;
        }
        // create a temporary vector
        Vector vec = new Vector();
        String separator = RemoteConfig.keys[intConstants[13]];
        // terminate the string with the separator, if missing
        if (isZero(all.endsWith(separator) ? 1 : 0)) {
            // The loop only takes text that ends at a separator. For "aSb" this gives "aSbS", so
            // the last item "b" is kept.
            all += separator;
        }
        int start = intConstants[11];
        int end;
        // parse the string
        while (notEqual(end = all.indexOf(separator, start), intConstants[19])) {
            String str = all.substring(start, end);
            vec.addElement(str);
            start = end + separator.length();
        }
        // copy vector content into global vector
        for (int i = intConstants[11]; isLess(i, vec.size()); i++) {
            // This appends rather than replaces, so calling parseItems twice adds each stored item
            // twice.
            items.addElement(vec.elementAt(i));
        }
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    /**
     * Descriptors are matched by reference, so onEvent reacts only to the exact instances added as
     * buttons.
     */
    private static boolean isSame(Object a, Object b) {
        return a == b;
    }
}
