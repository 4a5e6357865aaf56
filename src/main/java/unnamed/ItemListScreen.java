/*
 * Keeps a static list of text entries that is loaded from record 1 of the "ptList" record store
 * and lets the user view, add and remove entries before saving them back. loadItems splits the
 * stored text on a separator key and appends each piece to the list; showItems then shows either
 * an empty form or a choice list with OK, add and remove commands. onEvent handles those commands:
 * add opens a text form whose submit and back commands return through showItems, and OK joins the
 * list with the same separator, writes it through writeStore and switches the display to
 * Scroller2.instance.
 */
package unnamed;

import java.util.Vector;

public final class ItemListScreen implements Listener2 {

  /**
   * Shared by every instance and by the static load and save helpers.
   */
  private static Vector items = new Vector();

  /**
   * Set by writeStore: false at the start of each write, true if any step throws; the OK handler
   * logs its message only when this is false.
   */
  private static boolean saveFailed;

  private Descriptor3 addCommand;
  private Descriptor3 okCommand = new Descriptor3(RemoteConfig.keys[constants[0]], constants[1], constants[2]);
  private Descriptor3 submitCommand;
  private Descriptor3 backCommand;
  private Group3 emptyForm;
  private Descriptor3 removeCommand;

  private Bitmap icon;
  private static int[] constants;
  private ItemList3 choiceList;
  private SizedItem textField;
  private Group3 addForm;

  static {
    initConstants();
  }

  private static void initConstants() {
    // Several slots are string lengths: slot 1 is 2, slots 2 and 10 are 3 and 1 respectively in
    // order listed, slot 19 is -1, which matches the value indexOf returns when nothing is found.
    constants = new int[21];
    constants[0] = 399;
    constants[1] = "  ".length();
    constants[2] = " ".length();
    constants[3] = 400;
    constants[4] = 401;
    constants[5] = 402;
    constants[6] = 4;
    constants[7] = 403;
    constants[8] = 459;
    constants[9] = 460;
    constants[10] = "   ".length();
    constants[11] = 0;
    constants[12] = 461;
    constants[13] = 69;
    constants[14] = 407;
    constants[15] = 462;
    constants[16] = 409;
    constants[17] = 5000;
    constants[18] = 300;
    constants[19] = -" ".length();
    constants[20] = 410;
  }

  public static void loadItems() {
    // The same key serves as the fallback from readStored and as the "nothing stored" test below,
    // so a failed read returns early.
    String s = readStored(constants[2], RemoteConfig.keys[constants[18]]);
    if (s.equals(RemoteConfig.keys[constants[18]]))
      return;
    Vector v = new Vector();
    String sep = RemoteConfig.keys[constants[13]];
    // Appending a trailing separator lets the loop capture the last piece; for "aSb" with
    // separator S the text becomes "aSbS" and yields "a" then "b". Adjacent separators yield an
    // empty entry.
    if (!s.endsWith(sep))
      s += sep;
    int i = constants[11];
    int j;
    while ((j = s.indexOf(sep, i)) != constants[19]) {
      v.addElement(s.substring(i, j));
      i = j + sep.length();
    }
    // Pieces are appended, not replacing existing entries, so a second call adds them again.
    for (i = constants[11]; i < v.size(); i++)
      items.addElement(v.elementAt(i));
  }

  public ItemListScreen() {
    addCommand = new Descriptor3(RemoteConfig.keys[constants[3]], constants[2], constants[2]);
    removeCommand = new Descriptor3(RemoteConfig.keys[constants[4]], constants[2], constants[1]);
    submitCommand = new Descriptor3(RemoteConfig.keys[constants[5]], constants[6], constants[2]);
    backCommand = new Descriptor3(RemoteConfig.keys[constants[7]], constants[1], constants[2]);
  }

  @Override
  public final void onEvent(Descriptor3 c, Component d) {
    if (c == okCommand) {
      deleteStore(RemoteConfig.keys[constants[12]]);
      if (items.size() <= 0)
        writeStore(constants[2], "");
      else {
        String s = "";
        for (int i = constants[11]; i < items.size(); i++)
          s += (String) items.elementAt(i) + RemoteConfig.keys[constants[13]];
        writeStore(constants[2], s);
      }
      Binding.forTarget(AppConfig.instance).setComponent(Scroller2.instance);
      if (!saveFailed)
        BattleController.logMessage(RemoteConfig.keys[constants[14]]);
    } else if (c == addCommand) {
      addForm = new Group3(RemoteConfig.keys[constants[15]]);
      textField = new SizedItem(RemoteConfig.keys[constants[16]], "", constants[17], constants[11]);
      addForm.addMember(textField);
      addForm.addMember(submitCommand);
      addForm.addMember(backCommand);
      addForm.setHost(this);
      Binding.forTarget(AppConfig.instance).setComponent(addForm);
    } else if (c == backCommand) {
      showItems();
    } else if (c == submitCommand) {
      String s = textField.getText();
      // Empty input is ignored; repeated text is added as another entry.
      if (!s.equals(""))
        items.addElement(s);
      showItems();
    } else if (c == removeCommand) {
      int selected = choiceList.findFirstSelected();
      // No selection: nothing is removed and the screen is left as it is.
      if (selected < 0)
        return;
      String s = choiceList.getOption(selected);
      choiceList.removeOption(selected);
      // Only the first equal entry is removed, so one of several duplicates stays.
      for (int i = constants[11]; i < items.size(); i++) {
        if (s.equals((String) items.elementAt(i))) {
          items.removeElementAt(i);
          break;
        }
      }
    }
  }

  private static String readStored(int i, String s) {
    try {
      // Passing a non-zero check means the open call is asked to create the store if needed.
      byte[] b = RecordStore.open("ptList", constants[2] != 0).getRecord(constants[2]);
      return new String(b, RemoteConfig.keys[constants[20]]);
    } catch (Exception e) {
      // Any failure, including a missing store or record, returns the caller's fallback.
      return s;
    }
  }

  public static boolean containsItem(String s) {
    return items.contains(s);
  }

  public final void showItems() {
    if (items.size() <= 0) {
      emptyForm = new Group3(RemoteConfig.keys[constants[8]]);
      emptyForm.addLabel(RemoteConfig.keys[constants[9]]);
      emptyForm.addMember(okCommand);
      emptyForm.addMember(addCommand);
      emptyForm.setHost(this);
      Binding.forTarget(AppConfig.instance).setComponent(emptyForm);
      return;
    }
    // If loading fails the field keeps its previous value, which is null before any successful
    // load.
    try {
      icon = Bitmap.fromFile("/x1/kt.png");
    } catch (Exception e) {
      // the list is shown without an icon
    }
    choiceList = new ItemList3(RemoteConfig.keys[constants[8]], constants[10]);
    for (int i = constants[11]; i < items.size(); i++) {
      choiceList.addOption((String) items.elementAt(i), icon);
    }
    choiceList.addItem(okCommand);
    choiceList.addItem(addCommand);
    choiceList.addItem(removeCommand);
    choiceList.setHost(this);
    Binding.forTarget(AppConfig.instance).setComponent(choiceList);
  }

  private static void deleteStore(String s) {
    try {
      RecordStore.deleteStore(s);
    } catch (Exception e) {
      return;
    }
  }

  private static void writeStore(int n, String s) {
    saveFailed = false;
    try {
      RecordStore r = RecordStore.open("ptList", constants[2] != 0);
      // An empty placeholder record (length 0) is added when the store holds none, so record 1
      // exists for the write below.
      if (r.getNumRecords() <= 0)
        r.addRecord(RemoteConfig.blobs[constants[10]], constants[11], constants[11]);
      byte[] b = s.getBytes(RemoteConfig.keys[constants[20]]);
      r.writeRecord(constants[2], b, constants[11], b.length);
    } catch (Exception e) {
      saveFailed = true;
      return;
    }
  }
}
