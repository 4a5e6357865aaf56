/*
 * Keeps a static list of text items that lives in record 1 of the "iuList" record store as one
 * delimiter-joined string. parseItems splits that string and appends the pieces to recentItems, so
 * it must run before showList for saved items to appear. showList shows the items as a list with
 * exit, add and remove commands, or a plain panel when there are none. onEvent edits the shared
 * list and rewrites the store on exit. hasItemPrefix tests a URL against every stored item.
 */
package unnamed;

import java.util.Vector;

public final class RecentListHandler implements MenuListener {
   /**
    * Filled once by the static initializer. Index 11 is 0 and serves as start index and false,
    * index 2 is 1 and serves as record id and true, and index 19 is -1, the indexOf miss value.
    */
   private static int[] handlerInts;

   private static Vector recentItems = new Vector();
   private Button2 exitCommand;
   private Button2 addCommand;
   private Button2 removeCommand;
   private Panel listMenu;
   private Image listIcon;
   private BlockTile list;

   private Panel entryMenu;
   private TextField2 encoded;
   private Button2 saveCommand;
   private Button2 backCommand;

   public static void parseItems() {
      // A failed read returns the fallback text, so matching it means nothing was loaded and the
      // list is left as it is.
      String tmp = readStoredText(handlerInts[2], Tables.special[handlerInts[18]]);
      if (tmp.equals(Tables.special[handlerInts[18]])) return;
      Vector tempList = new Vector();
      String delimiter = Tables.special[handlerInts[13]];

      // Ending the text with a delimiter lets the loop catch the last item: with delimiter D,
      // "aDb" becomes "aDbD" and yields "a" and "b".
      if (!tmp.endsWith(delimiter)) tmp = tmp + delimiter;

      int previous = handlerInts[11];
      int position;
      // Back-to-back delimiters give empty strings, and these are kept.
      while ((position = tmp.indexOf(delimiter, previous)) != handlerInts[19]) {
         tempList.addElement(tmp.substring(previous, position));
         previous = position + delimiter.length();
      }

      // Items are appended to what is already in recentItems, so a second call adds the stored
      // items again.
      for (previous = handlerInts[11]; previous < tempList.size(); previous++)
         recentItems.addElement(tempList.elementAt(previous));

   }

   public static boolean hasItemPrefix(String url) {
      String tmp;

      for (int i = handlerInts[11]; i < recentItems.size(); i++) {
         tmp = (String) recentItems.elementAt(i);

         // Empty entries are skipped because every URL starts with "". Returns true on the first
         // match and false if none matches.
         if (tmp != null && !tmp.equals(""))
            if (url.startsWith(tmp)) return handlerInts[2] != 0;
      }

      return handlerInts[11] != 0;
   }

   public RecentListHandler() {
      exitCommand = new Button2(Tables.special[handlerInts[0]], handlerInts[1], handlerInts[2]);
      addCommand = new Button2(Tables.special[handlerInts[3]], handlerInts[2], handlerInts[2]);
      removeCommand = new Button2(Tables.special[handlerInts[4]], handlerInts[2], handlerInts[1]);

      saveCommand = new Button2(Tables.special[handlerInts[5]], handlerInts[6], handlerInts[2]);
      backCommand = new Button2(Tables.special[handlerInts[7]], handlerInts[1], handlerInts[2]);
   }

   public final void showList() {
      // With no items there is no list to select from, so only exit and add are offered.
      if (recentItems.size() <= handlerInts[11]) {
         listMenu = new Panel(Tables.special[handlerInts[8]]);
         listMenu.add(Tables.special[handlerInts[9]]);
         listMenu.add(exitCommand);
         listMenu.add(addCommand);
         listMenu.add(this);

         Display.getDisplay(Application.instance).setComponent(listMenu);
      } else {
         try {
            // If loading fails, listIcon keeps its previous value, which may be null.
            listIcon = Image.fromFile("/x1/kt.png");
         } catch (Exception wertiesotheory) {
         }

         list = new BlockTile(Tables.special[handlerInts[8]], handlerInts[10]);
         String item;

         for (int i = handlerInts[11]; i < recentItems.size(); i++) {
            item = (String) recentItems.elementAt(i);
            list.addOption(item, listIcon);
         }

         list.setCommand(exitCommand);
         list.setCommand(addCommand);
         list.setCommand(removeCommand);
         list.setListener(this);
         Display.getDisplay(Application.instance).setComponent(list);
      }
   }

   public final void onEvent(Button2 b, Event e) {
      if (b == exitCommand) {
         // A store is deleted before the whole list is written back, so record 1 ends up holding
         // exactly the current items.
         deleteStore(Tables.special[handlerInts[12]]);

         if (recentItems.size() <= handlerInts[11])
            writeStoredText(handlerInts[2], "");
         else {
            String allItems = "";

            for (int i = handlerInts[11]; i < recentItems.size(); i++) {
               // Each item gets a trailing delimiter, so parseItems adds none when it reads the
               // text back.
               allItems += (String) recentItems.elementAt(i) + Tables.special[handlerInts[13]];
            }

            writeStoredText(handlerInts[2], allItems);
         }

         Display.getDisplay(Application.instance).setComponent(EventAction.instance);
         Config.sendText(Tables.special[handlerInts[14]]);
      } else if (b == addCommand) {
         entryMenu = new Panel(Tables.special[handlerInts[15]]);
         encoded = new TextField2(Tables.special[handlerInts[16]], "", handlerInts[17], handlerInts[11]);
         entryMenu.add(encoded);
         entryMenu.add(saveCommand);
         entryMenu.add(backCommand);
         entryMenu.add(this);

         Display.getDisplay(Application.instance).setComponent(entryMenu);
      } else if (b == backCommand) {
         showList();
      } else if (b == saveCommand) {
         String newItem = encoded.getText();
         // Empty input is ignored. Duplicates are accepted.
         if (!newItem.equals("")) recentItems.addElement(newItem);
         showList();
      } else if (b == removeCommand) {
         if (list == null) return;
         int which = list.findFirstSelected();

         // No selection or an out-of-range index falls back to the last option (count − 1). On an
         // empty list this gives −1, and the method returns.
         if (which < handlerInts[11] || which >= list.getCount()) which = list.getCount() - handlerInts[2];
         if (which < handlerInts[11]) return;

         String toRemove = list.getOption(which);
         list.removeOption(which);

         // Only the first equal string is removed, so one of several duplicates goes.
         for (int i = handlerInts[11]; i < recentItems.size(); i++) {
            if (toRemove.equals((String) recentItems.elementAt(i))) {
               recentItems.removeElementAt(i);
               break;
            }
         }

         showList();
      }
   }

   private static void writeStoredText(int which, String message) {
      try {
         // The store is created if missing. An empty store first gets a zero-length record so that
         // record id 1 exists for setRecord.
         RecordStore rs = RecordStore.open("iuList", handlerInts[2] != 0);
         try {
            if (rs.getNumRecords() <= handlerInts[11])
               rs.addRecord(Tables.blobs[handlerInts[10]], handlerInts[11], handlerInts[11]);

            byte[] recordData = message.getBytes(Tables.special[handlerInts[20]]);
            rs.setRecord(handlerInts[2], recordData, handlerInts[11], recordData.length);
         } finally {
            rs.closeRecordStore();
         }
      } catch (Exception wertiesotheory) {
      }
   }

   private static void deleteStore(String storeName) {
      try {
         RecordStore.deleteRecordStore(storeName);
      } catch (Exception wertiesotheory) {
      }
   }

   /**
    * Any failure, such as a missing store, a missing record or a decoding error, returns altString
    * instead.
    */
   private static String readStoredText(int which, String altString) {
      String message;

      try {
         RecordStore rs = RecordStore.open("iuList", handlerInts[2] != 0);
         try {
            byte[] recordData = rs.getRecord(handlerInts[2]);
            message = new String(recordData, Tables.special[handlerInts[20]]);
         } finally {
            rs.closeRecordStore();
         }
      } catch (Exception wertiesotheory) {
         message = altString;
      }

      return message;
   }

   private static void initConstants() {
      handlerInts = new int[21];
      handlerInts[0] = 399;
      handlerInts[1] = 2 ^ 00;
      handlerInts[2] = 1 ^ 0;
      handlerInts[3] = 400;
      handlerInts[4] = 401;
      handlerInts[5] = 402;
      handlerInts[6] = 4;
      handlerInts[7] = 403;
      handlerInts[8] = 404;
      handlerInts[9] = 405;
      handlerInts[10] = 3;
      handlerInts[11] = 0;
      handlerInts[12] = 406;
      handlerInts[13] = 69;
      handlerInts[14] = 407;
      handlerInts[15] = 408;
      handlerInts[16] = 409;
      handlerInts[17] = 5000;
      handlerInts[18] = 300;
      handlerInts[19] = 0 - (1 ^ 0);
      handlerInts[20] = 410;
   }

   // static initializer
   static {
      // Runs when the class loads, before any static method reads handlerInts.
      initConstants();
   }

}
