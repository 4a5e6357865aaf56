/*
 * Keeps a static list of strings, saves it to a record store and lets the user edit it. loadItems
 * reads one record and splits it at a separator text into items. show displays either a notice
 * form when the list is empty or a selectable list with one image per entry. onEvent handles the
 * buttons: add through an edit form, delete the selected entry, or save by joining the items and
 * writing them back before switching to ScaledCanvas3. Because items is static, every instance
 * shares the same list.
 */
package unnamed;

import java.util.Vector;

public final class RecentListPanel implements Listener2
{

  private static Vector items = new Vector();
  private Button2 okCommand = new Button2(TextTable.keys[constants[0]], constants[1], constants[2]);
  private Button2 addCommand;
  private Button2 editCommand = new Button2(TextTable.keys[constants[3]], constants[2], constants[2]);
  private Button2 deleteCommand;
  private Button2 exitCommand;
  private Group3 form;
  private Group3 editForm;
  private ItemList3 list;
  private SizedItem textField;
  private Bitmap image;
  // indexes into TextTable.keys and numeric options used below
  private static int[] constants;

  static
  {
    initConstants();
  }

  public RecentListPanel()
  {
    deleteCommand = new Button2(TextTable.keys[constants[4]], constants[2], constants[1]);
    addCommand = new Button2(TextTable.keys[constants[5]], constants[6], constants[2]);
    exitCommand = new Button2(TextTable.keys[constants[7]], constants[1], constants[2]);
  }

  public final void show()
  {
    // constants[11] is 0, so this branch means the list is empty: there is nothing to select or
    // delete, so only OK and edit are offered.
    if(items.size() <= constants[11])
    {
      form = new Group3(TextTable.keys[constants[8]]);
      form.addLabel(TextTable.keys[constants[9]]);
      form.addCommand(okCommand);
      form.addCommand(editCommand);
      form.setListener(this);
      Binding.get(Game.instance).setCurrent(form);
      return;
    }
    try
    {
      // If loading fails, image keeps its previous value, which is null on the first call, and the
      // options are added with that.
      image = Bitmap.fromFile("/x1/kt.png");
    }
    catch(Exception e)
    {
      // the list is still shown
    }
    list = new ItemList3(TextTable.keys[constants[8]], constants[10]);
    // Options are added in the same order as items, but delete matches entries by text rather than
    // by index.
    for(int i = constants[11]; i < items.size(); i++)
      list.addOption((String)items.elementAt(i), image);

    list.addCommand(okCommand);
    list.addCommand(editCommand);
    list.addCommand(deleteCommand);
    list.setListener(this);
    Binding.get(Game.instance).setCurrent(list);
    return;
  }

  @Override
  public final void onEvent(Button2 button, Component component)
  {
    String line;
    if(button == okCommand)
    {
      // The old store is removed before writing. Each item is followed by the separator, so the
      // items "a" and "b" are saved as "a", separator, "b", separator.
      deleteStore(TextTable.keys[constants[12]]);
      if(items.size() <= constants[11])
      {
        saveItems(constants[2], "");
      } else
      {
        line = "";
        for(int i = constants[11]; i < items.size(); i++)
          line = line + (String)items.elementAt(i) + TextTable.keys[constants[13]];

        saveItems(constants[2], line);
      }
      Binding.get(Game.instance).setCurrent(ScaledCanvas3.instance);
      AutoBot.logMessage(TextTable.keys[constants[14]]);
    } else
    if(button == editCommand)
    {
      editForm = new Group3(TextTable.keys[constants[15]]);
      textField = new SizedItem(TextTable.keys[constants[16]], "", constants[17], constants[11]);
      editForm.append(textField);
      editForm.addCommand(addCommand);
      editForm.addCommand(exitCommand);
      editForm.setListener(this);
      Binding.get(Game.instance).setCurrent(editForm);
    } else
    if(button == exitCommand)
      show();
    else
    if(button == addCommand)
    {
      String s = textField.getText();
      // An empty entry is ignored, but a duplicate of an existing item is still added.
      if(!s.equals(""))
        items.addElement(s);
      show();
    } else
    if(button == deleteCommand)
    {
      // Only the first item equal to the selected text is removed, so with two "a" entries one
      // remains. show then rebuilds the list from items.
      int index = list.findFirstSelected();
      String s = list.getOption(index);
      list.removeOption(index);
      int i = constants[11];
      do
      {
        if(i >= items.size())
          break;
        String t = (String)items.elementAt(i);
        if(s.equals(t))
        {
          items.removeElementAt(i);
          break;
        }
        i++;
      } while(true);
      show();
    }
  }

  // splits the stored record into items at each separator
  public static void loadItems()
  {
    // readRecord returns the given default on any failure, so getting the default back means
    // nothing was loaded and items stays unchanged.
    String data = readRecord(constants[2], TextTable.keys[constants[18]]);
    if(data.equals(TextTable.keys[constants[18]]))
      return;
    Vector tempItems = new Vector();
    String token = TextTable.keys[constants[13]];
    // Adding a trailing separator lets the loop also pick up the last piece. For example, "a",
    // separator, "b" yields "a" and "b". An empty stored string yields a single empty item.
    if(!data.endsWith(token))
    {
      data = data + token;
    }
    int start = constants[11];
    int end;
    // constants[19] is -1, the value indexOf returns when no further separator is found.
    while((end = data.indexOf(token, start)) != constants[19])
    {
      String item = data.substring(start, end);
      tempItems.addElement(item);
      start = end + token.length();
    }
    // Parsed items are appended after any items already held.
    for(int j = constants[11]; j < tempItems.size(); j++)
    {
      String val = (String)tempItems.elementAt(j);
      items.addElement(val);
    }

  }

  private static void deleteStore(String name)
  {
    try
    {
      RecordStorage.deleteRecordStore(name);
    }
    catch(Exception e)
    {
      // errors are ignored
    }
  }

  private static String readRecord(int id, String defVal)
  {
    try
    {
      // Reads record 1 of the store named ptList and decodes it with the encoding named by a text
      // key. Any exception returns defVal.
      RecordStorage store = RecordStorage.open("ptList", constants[2] != 0);
      byte data[] = store.getRecord(constants[2]);
      String result = new String(data, TextTable.keys[constants[20]]);
      return result;
    }
    catch(Exception e)
    {
      return defVal;
    }
  }

  private static void saveItems(int id, String data)
  {
    try
    {
      RecordStorage store = RecordStorage.open("ptList", constants[2] != 0);
      // When the store has no records, a zero-length record is added first so that setRecord has a
      // record 1 to overwrite.
      if(store.getNumRecords() <= constants[11])
        store.addRecord(TextTable.blobs[constants[10]], constants[11], constants[11]);
      byte bytes[] = data.getBytes(TextTable.keys[constants[20]]);
      store.setRecord(constants[2], bytes, constants[11], bytes.length);
      return;
    }
    catch(Exception e)
    {
      return;
    }
  }

  public static boolean containsItem(String target)
  {
    // Vector.contains compares with equals, so only an exact text match counts.
    return items.contains(target);
  }

  private static void initConstants()
  {
    // constants[11], which is 0, serves as both the starting index and the empty-list bound, and
    // constants[2], which is 1, is the record id.
    constants = new int[21];
    constants[0] = 399;
    constants[1] = 2;
    constants[2] = 1;
    constants[3] = 400;
    constants[4] = 401;
    constants[5] = 402;
    constants[6] = 4;
    constants[7] = 403;
    constants[8] = 459;
    constants[9] = ~0x2a01 & 0x2bcd;
    constants[10] = 3;
    constants[11] = 0;
    constants[12] = ~0x4c20 & 0x4ded;
    constants[13] = 69;
    constants[14] = 407;
    constants[15] = 462;
    constants[16] = 409;
    constants[17] = 5000;
    constants[18] = 300;
    constants[19] = -1;
    constants[20] = 410;
  }

}
