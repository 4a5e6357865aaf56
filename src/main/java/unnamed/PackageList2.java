package unnamed;

import java.util.Vector;

/**
 * Screen for viewing and editing the package name list. Names live in one static Vector shared by
 * every instance, so edits on any screen are visible to containsPackage.
 */
public final class PackageList2
  implements ComponentListener {

  private static Vector packages; // global package list
  private ItemList3 list;
  private ItemGroup mainMenu;
  private ItemGroup editForm;
  private SizedItem textField;
  private Bitmap image;
  
  /**
   * These field initializers index into constants. They work because the static block below fills
   * constants before any constructor runs.
   */
  private Descriptor saveCommand = new Descriptor(RemoteConfig.keys[constants[0]], constants[1], constants[2]);
  private Descriptor editCommand = new Descriptor(RemoteConfig.keys[constants[3]], constants[2], constants[2]);
  private Descriptor deleteCommand = new Descriptor(RemoteConfig.keys[constants[4]], constants[2], constants[1]);
  private Descriptor addCommand = new Descriptor(RemoteConfig.keys[constants[5]], constants[6], constants[2]);
  private Descriptor backCommand = new Descriptor(RemoteConfig.keys[constants[7]], constants[1], constants[2]);
  
  public PackageList2() {  
  } // end constructor
  
  /**
   * An empty list gets a plain form with only save and edit, so delete cannot be reached. The
   * field list keeps whatever it held before.
   */
  public final void showList() {
    if (packages.size() <= 0) {
      mainMenu = new ItemGroup(RemoteConfig.keys[constants[8]]);
      mainMenu.addLabel(RemoteConfig.keys[constants[9]]);
      mainMenu.addDescriptor(saveCommand);
      mainMenu.addDescriptor(editCommand);
      mainMenu.setListener(this);
      Binding.forTarget(GameApp.instance).setComponent(mainMenu);
      return;
    }
    // A failed image load is ignored, and options are added with whatever image holds.
    try {
      image = Bitmap.fromFile("/x1/kt.png");
    } catch (Exception e) {
    }
    list = new ItemList3(RemoteConfig.keys[constants[8]], constants[10]);
    for (int i = constants[11]; i < packages.size(); i++) {
      list.addOption((String) packages.elementAt(i), image);
    }
    list.addDescriptor(saveCommand);
    list.addDescriptor(editCommand);
    list.addDescriptor(deleteCommand);
    list.setListener(this);
    Binding.forTarget(GameApp.instance).setComponent(list);
  } // end showList
  
  /**
   * Handles the effects of motions in the screen.
   *
   * @param descriptor     the motion that was triggered
   * @param component      the screen in which it was triggered
   */
  @Override
  public final void onEvent(final Descriptor descriptor, final Component component) {
    if (descriptor == saveCommand) {
      // The store is deleted before it is rewritten, so the saved text always replaces the old
      // contents. Failures are swallowed, and the menu still closes and logs as if the save
      // succeeded.
      deleteStore(RemoteConfig.keys[constants[12]]);
      if (packages.size() <= 0) {
        writeStore(constants[2], "");
      } else {
        String packageList = "";
        for (int i = constants[11]; i < packages.size(); i++) {
          // Every name, including the last, is followed by the delimiter. loadPackages relies on
          // this.
          packageList = packageList + (String) packages.elementAt(i) + RemoteConfig.keys[constants[13]];
        }
        writeStore(constants[2], packageList);
      }
      Binding.forTarget(GameApp.instance).setComponent(ScaledScreen.instance);
      BotLauncher.logMessage(RemoteConfig.keys[constants[14]]);
    } else if (descriptor == editCommand) {
      editForm = new ItemGroup(RemoteConfig.keys[constants[15]]);
      textField = new SizedItem(RemoteConfig.keys[constants[16]], "", constants[17], constants[11]);
      editForm.addMember(textField);
      editForm.addDescriptor(addCommand);
      editForm.addDescriptor(backCommand);
      editForm.setListener(this);
      Binding.forTarget(GameApp.instance).setComponent(editForm);
    } else if (descriptor == backCommand) {
      showList();
    } else if (descriptor == addCommand) {
      String packageName = textField.getText();
      // Empty input is ignored, but duplicate names are not checked and are added again.
      if (!packageName.equals("")) {
        packages.addElement(packageName);
      }
      showList();
    } else if (descriptor == deleteCommand) {
      if (list == null) {
          return;
      }
      int listPosition = list.findFirstSelected();
      // with no valid selection the last entry is removed
      if ((listPosition < 0) || (listPosition >= list.getCount())) {
          listPosition = list.getCount() - constants[2];
      }
      if (listPosition < 0) {
        return;
      }
      String packageName = list.getOption(listPosition);
      list.removeOption(listPosition);
      // Only the first matching entry is removed, so a duplicated name stays in packages once per
      // remaining copy.
      for (int i = constants[11]; i < packages.size(); i++) {
        if (packageName.equals((String) packages.elementAt(i))) {
          packages.removeElementAt(i);
          break;
        }
      }
      showList();
    }
  }
  
  /**
   * Returns true if name is in the packages global Vector
   *
   * @param name the package name string
   * @return true if name is in packages
   */
  public static boolean containsPackage(final String name) {
    return packages.contains(name);
  } // end containsPackage
  
  /**
   * Loads the package names from storage and stores them in the global packages Vector
   */
  public static void loadPackages() {
    String packageList = readStore(constants[2], RemoteConfig.keys[constants[18]]);
    if (packageList.equals(RemoteConfig.keys[constants[18]])) {
      return;
    }
    Vector v = new Vector();
    String delim = RemoteConfig.keys[constants[13]];
    // A delimiter is appended if missing so that the last name is also closed. For example, with
    // delimiter D, "abDcd" becomes "abDcdD" and yields "ab" and "cd".
    if (!packageList.endsWith(delim)) {
      packageList = packageList + delim;
    }
    int startIndex = constants[11];
    int markIndex;
    // The loop ends once indexOf finds no delimiter after startIndex.
    while (((markIndex = packageList.indexOf(delim, startIndex)) != constants[19])) {
      v.addElement(packageList.substring(startIndex, markIndex));
      startIndex = markIndex + delim.length();
    }
    for (int i = constants[11]; i < v.size(); i++) {
      packages.addElement(v.elementAt(i));
    }
  } // end loadPackages
  
  /**
   * A handy method that writes a String as the first record of the
   * "pkList" record store.
   *
   * @param flag      is not used
   * @param contents  is a String containing the contents of the record to be
   *                  written
   */
  private static void writeStore(final int flag, final String contents) {
    try {
      ChunkCache store = ChunkCache.open("pkList", constants[2] != 0); //Open

      // make sure a first record exists
      if (store.chunkCount() <= 0) {
        // A placeholder record is added to an empty store, so the putChunk call below has a
        // record to overwrite.
        store.addChunk(RemoteConfig.blobs[constants[10]], constants[11], constants[11]);
      }
      // The record at index 1 will then be set
      byte[] rules = contents.getBytes(RemoteConfig.keys[constants[20]]);   // Get into array
      store.putChunk(constants[2], rules, constants[11], rules.length);
    } catch (Exception e) {
    }
  } // end writeStore

  /**
   * A handy method that gets the first record of the "pkList" record store
   * and returns it as a String to the caller.
   *
   * @param flag      is not used
   * @param contents  is the String returned when the record cannot be read
   * @return the contents of the record, or contents on an error
   */
  private static String readStore(final int flag, final String contents) {
    try {
      // Any failure here, including a missing store or record, returns the caller's fallback
      // instead of throwing.
      ChunkCache store = ChunkCache.open("pkList", constants[2] != 0); //Open/Create
      String value;
      byte[] rules = store.getChunk(constants[2]);    // Read the record into the array
      value = new String(rules, RemoteConfig.keys[constants[20]]);
      return value;
    } catch (final Exception e) {
      return contents;
    }
  } // end readStore

  /**
   * A handy method that deletes the specified record store.
   *
   * @param storeName is a String containing the record store's name
   */
  private static void deleteStore(final String storeName) {
    try {
      ChunkCache.delete(storeName);
    } catch (final Exception e) {
    }
  } // end deleteStore
  
  private static int[] constants;
  
  static {
    // This must run first, because the instance field initializers and the loops in this class all
    // index into constants.
    initConstants();
    packages = new Vector();
  }
  private static void initConstants() {
    constants = new int[21];
    constants[0] = -(~0x7086 & 0x76d7) & (~0x5000 & 0x57df);
    constants[1] = "  ".length();
    constants[2] = " ".length();
    constants[3] = ~0x3a21 & 0x3bb1;
    constants[4] = -(~0x4648 & 0x7e69) & (~0x4608 & 0x7fb9);
    constants[5] = -(~0x1105 & 0x7d27) & (~0x1244 & 0x7ff7);
    constants[6] = 0xa5 ^ 0xa1;
    constants[7] = -(~0x1392 & 0x5bff) & (~0x3000 & 0x79ff);
    constants[8] = -(0x3a ^ 0x1b) & (~0x2800 & 0x29bb);
    constants[9] = ~0x4803 & 0x499f;
    constants[10] = "   ".length();
    constants[11] = (0x18 ^ 0x26) & ~(0x64 ^ 0x5a);
    constants[12] = ~0x1e62 & 0x1fff;
    constants[13] = 0x15 ^ 0x50;
    constants[14] = ~0x1600 & 0x1797;
    constants[15] = ~0x5821 & 0x59bf;
    constants[16] = ~0x7c60 & 0x7df9;
    constants[17] = -(~0x2ca & 0x66ef) & (~0x842 & 0x7fee);
    constants[18] = ~0x5853 & 0x597f;
    constants[19] = -" ".length();
    constants[20] = ~0x5025 & 0x51bf;
  }
  
} // end PackageList2
