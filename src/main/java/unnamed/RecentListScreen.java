/*
 * Keeps a static list of string entries, stores it as one separator-joined text in a record of the
 * "iuList" record store, and offers screens to view, add and delete entries. loadEntries splits
 * the stored text into items, and showList builds either a message form or an option list from
 * items. onEvent handles the five menu commands: it edits items and redisplays, and on exit writes
 * items back with saveText and switches the display to ScaledCanvas3.instance. Because items is
 * static, every instance edits the same entries.
 */
package unnamed;

import java.util.Vector;

/** A screen for editing a stored list of entries. */
public final class RecentListScreen implements Listener2
{
    /**
     * Exit command: writes the entries to storage and leaves the screen.
     */
    private MenuCommand exService;

    private MenuCommand addService;

    /**
     * Delete command, added only to the option list.
     */
    private MenuCommand delService;

    private MenuCommand okService;

    /**
     * Cancel command on the add form, which returns to the list unchanged.
     */
    private MenuCommand cnService;

    /** Entries shared by all instances, persisted in the "iuList" record store. */
    private static final Vector items;

    /**
     * Resource key indexes, command arguments and store settings, filled by initConstants from the
     * static initializer before any other code here can read them.
     */
    private static int[] constants;

    // View references.
    private Picture icon;

    private FormScreen listForm;

    /**
     * Kept after showList so the delete command can read its selection; stays null until a
     * non-empty list has been shown once.
     */
    private OptionList listItems;

    private FormScreen newForm;

    /**
     * Read by the confirm command to get the typed entry.
     */
    private TextInput newURL;

    /** Creates a new instance of RecentListScreen */
    public RecentListScreen() {
        // onEvent matches commands by identity, so these exact objects must be the ones added to
        // every screen.
        this.exService=new MenuCommand(Resources.keys[constants[0]], constants[1], constants[2]);
        this.addService=new MenuCommand(Resources.keys[constants[3]], constants[2], constants[2]);
        this.delService=new MenuCommand(Resources.keys[constants[4]], constants[2], constants[1]);
        this.okService=new MenuCommand(Resources.keys[constants[5]], constants[6], constants[2]);
        this.cnService=new MenuCommand(Resources.keys[constants[7]], constants[1], constants[2]);
    }

    private static String loadText(final int i, final String defVal)
    {
        try {
            final RecordStore store=RecordStore.openStore("iuList", constants[2]!=0);
            // Reads record constants[2] whatever i is, decoding it with the charset named by a
            // resource key; any failure, such as a missing store or record, falls through to
            // return defVal.
            return new String(store.getRecord(constants[2]), Resources.keys[constants[20]]);
        } catch (Exception exception) {
            // Fall back to the default value.
        }
        return defVal;
    }

    /** Shows the entries, or a message form when there are none. */
    public void showList() {
        // With no entries, a form with only a label, exit and add is shown, since there is nothing
        // to delete.
        if (isNotPositive(items.size())) {
            this.listForm=new FormScreen(Resources.keys[constants[8]]);
            this.listForm.addLabel(Resources.keys[constants[9]]);
            this.listForm.addCommand(this.exService);
            this.listForm.addCommand(this.addService);
            this.listForm.setListener(this);
            Binding.forTarget(Game.instance).setComponent(this.listForm);
        } else {
            try {
                // If loading fails, icon keeps its earlier value, which is null on the first call.
                this.icon=Picture.fromFile("/x1/kt.png");
            } catch (Exception exception) {
                // The list is shown without a new icon.
            }
            this.listItems=new OptionList(Resources.keys[constants[8]], constants[10]);
            int i=constants[11];
            // The list is rebuilt from items on every call, so it always reflects the latest
            // edits.
            while (isLessThan(i, items.size())) {
                final String item=(String)items.elementAt(i++);
                this.listItems.addOption(item, this.icon);
            }
            this.listItems.addCommand(this.exService);
            this.listItems.addCommand(this.addService);
            this.listItems.addCommand(this.delService);
            this.listItems.setListener(this);
            Binding.forTarget(Game.instance).setComponent(this.listItems);
        }
    }

    private static boolean isNotNegative(final int number) {
        return number >= 0;
    }

    private static boolean isNull(final Object obj) {
        return obj == null;
    }

    /** Returns whether the given string starts with any non-empty
     * entry of the list.
     */
    public static boolean matchesEntryPrefix(final String urlIn) {
        int i=constants[11];
        while (isLessThan(i, items.size())) {
            final String item=(String)items.elementAt(i++);
            if (isNotNull(item)) {
                // Empty entries are skipped because every string starts with "", which would make
                // any input match.
                if (isZero(item.equals("")?1:0) && isNonZero(urlIn.startsWith(item)?1:0)) {
                    return constants[2]!=0;
                }
            }
        }
        return constants[11]!=0;
    }

    private static boolean isNotEqual(final int number1, final int number2) {
        return number1!=number2;
    }

    private static boolean isLessThan(final int number1, final int number2) {
        return number1<number2;
    }

    private static void saveText(final int i, final String s)
    {
        try {
            final RecordStore store=RecordStore.openStore("iuList", constants[2]!=0);
            // An empty store first gets a record added, so the fixed record number written below
            // exists.
            if (isNotPositive(store.getRecordCount())) {
                store.addRecord(Resources.byteArrays[constants[10]], constants[11], constants[11]);
            }
            final byte[] data=s.getBytes(Resources.keys[constants[20]]);
            store.setRecord(constants[2], data, constants[11], data.length);
        } catch (Exception exception) {
        }
    }

    private static boolean isNotNull(final Object obj) {
        return obj!=null;
    }

    private static boolean isAtLeast(final int number1, final int number2) {
        return number1>=number2;
    }

    private static void deleteStore(final String store) {
        try {
            RecordStore.deleteStore(store);
        } catch (Exception exception) {
        }
    }

    private static boolean isZero(final int i) {
        return i==0;
    }

    private static boolean isNonZero(final int i) {
        return i!=0;
    }

    private static boolean isNegative(final int number) {
        return number<0;
    }

    private static boolean isNotPositive(final int number) {
        return number<=0;
    }

    private static boolean isSame(final Object obj1, final Object obj2) {
        return obj1==obj2;
    }

    @Override
    public void onEvent(final MenuCommand action, final Screen item) {
        // The store named by a resource key is deleted before the entries are written to "iuList".
        if (isSame(action, this.exService)) {
            deleteStore(Resources.keys[constants[12]]);
            if (isNotPositive(items.size())) {
                saveText(constants[2], "");
            } else {
                String name="";
                int j=constants[11];
                while (isLessThan(j, items.size())) {
                    // Each entry is followed by the separator, so two entries a and b give
                    // a+sep+b+sep, the form loadEntries splits.
                    name+=(String)items.elementAt(j++)+Resources.keys[constants[13]];
                }
                saveText(constants[2], name);
            }
            // Control returns to the game canvas only on exit; the other commands stay within
            // these screens.
            Binding.forTarget(Game.instance).setComponent(ScaledCanvas3.instance);
            Display.logMessage(Resources.keys[constants[14]]);
        } else if (isSame(action, this.addService)) {
            this.newForm=new FormScreen(Resources.keys[constants[15]]);
            this.newURL=new TextInput(Resources.keys[constants[16]], "", constants[17], constants[11]);
            this.newForm.addMember(this.newURL);
            this.newForm.addCommand(this.okService);
            this.newForm.addCommand(this.cnService);
            this.newForm.setListener(this);
            Binding.forTarget(Game.instance).setComponent(this.newForm);
        } else if (isSame(action, this.cnService)) {
            this.showList();
        } else if (isSame(action, this.okService)) {
            final String url=this.newURL.getText();
            // Empty input is ignored, but duplicates are allowed because the text is not checked
            // against items.
            if (isZero(url.equals("")?1:0)) {
                items.addElement(url);
            }
            this.showList();
        } else if (isSame(action, this.delService)) {
            // Delete can do nothing before a list has been built.
            if (isNull(this.listItems)) {
                return;
            }
            int index=this.listItems.findFirstSelected();
            // With no valid selection the last option is used: a count of 3 and a selection of -1
            // give index 2.
            if (!isNotNegative(index) || isAtLeast(index, this.listItems.getCount())) {
                index=this.listItems.getCount()-constants[2];
            }
            // An empty list gives a count of 0 and so an index of -1, which stops here.
            if (isNegative(index)) {
                return;
            }
            final String filename=this.listItems.getOption(index);
            this.listItems.removeOption(index);
            int j=constants[11];
            while (isLessThan(j, items.size())) {
                // Only the first entry equal to the removed option is dropped, so a duplicated
                // entry stays once more.
                if (isNonZero(filename.equals((String)items.elementAt(j))?1:0)) {
                    items.removeElementAt(j);
                    break;
                }
                j++;
            }
            this.showList();
        }
    }

    public static void loadEntries() {
        // The default value comes back when nothing could be read, so its equality check below
        // means there is nothing to load.
        String text=loadText(constants[2], Resources.keys[constants[18]]);
        if (isNonZero(text.equals(Resources.keys[constants[18]])?1:0)) {
            return;
        }
        final Vector v=new Vector();
        final String separator=Resources.keys[constants[13]];
        // A trailing separator is added if missing, so the last entry is closed like the others:
        // a+sep+b becomes a+sep+b+sep and yields a and b.
        if (isZero(text.endsWith(separator)?1:0)) {
            text+=separator;
        }
        int buf=constants[11];
        // indexOf returns constants[19], which is -1, when no separator remains after buf; each
        // pass then moves buf past the separator just found.
        for (int sep; isNotEqual(sep=text.indexOf(separator, buf), constants[19]); buf=sep+separator.length()) {
            v.addElement(text.substring(buf, sep));
        }
        int i=constants[11];
        while (isLessThan(i, v.size())) {
            // Parsed entries are appended after any entries items already holds, without clearing
            // it first.
            items.addElement(v.elementAt(i++));
        }
    }

    static {
        // initConstants runs first because nearly every member indexes constants.
        initConstants();
        items=new Vector();
    }
    private static void initConstants() {
        constants = new int[21];
        constants[0] = 399;
        constants[1] = 2;
        constants[2] = 1;
        constants[3] = 400;
        constants[4] = ~16492 & 16893;
        constants[5] = 402;
        constants[6] = 15 ^ 24 ^ (118 ^ 101);
        constants[7] = 403;
        constants[8] = 404;
        constants[9] = ~23552 & 23957;
        constants[10] = 3;
        constants[11] = (11 + 174 - 79 + 95 ^ 61 + 164 - 206 + 175) & (130 + 28 - 90 + 79 ^ 135 + 141 - 275 + 151 ^ -1);
        constants[12] = ~30792 & 31198;
        constants[13] = 214 ^ 170 ^ (63 ^ 6);
        constants[14] = 407;
        constants[15] = ~101 & 509;
        constants[16] = ~8292 & 8701;
        constants[17] = -(~5251 & 29847) & (~36 & 29631);
        constants[18] = -(~48 & 29426) & (~3072 & 32749);
        constants[19] = -1;
        constants[20] = -(~4232 & 32490) & (~4096 & 32763);
    }
}
