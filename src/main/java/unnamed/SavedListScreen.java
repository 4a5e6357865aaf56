/*
 * Keeps a user-edited list of strings in the static entries vector and persists it as one
 * separator-joined string in record 1 of the "ptList" record store. loadEntries parses that record
 * into entries. onEvent dispatches on which command object fired: ok writes the list back and
 * returns to ScaledView, back opens a text form, rename appends the typed text and reshows the
 * list, delete reshows it, and save removes the selected option. buildMenu shows either an
 * empty-list menu or a selectable list, and every screen is set through Binding for
 * ScreenIds.savedList.
 */
package unnamed;

import java.util.Vector;

public final class SavedListScreen implements Listener2 {
   private Bitmap screenDataSource;
   private ItemList3 recordWriter;
   private Group3 menu;
   private Descriptor3 backCommand;
   private SizedItem textItem;
   private Descriptor3 deleteCommand;
   private Descriptor3 saveCommand;
   private Descriptor3 renameCommand;
   /**
    * onEvent matches commands by identity, so only these exact instances trigger their branches.
    */
   private Descriptor3 okCommand = new Descriptor3(RemoteConfig.keys[constants[0]], constants[1], constants[2]);
   private static int[] constants;
   /**
    * Shared by every instance; loadEntries adds to it rather than replacing it, and changes reach
    * storage only through the ok command.
    */
   private static Vector entries;
   /**
    * Set by writeEntries and read by onEvent right after saving, so the confirmation text is sent
    * only on success.
    */
   private static boolean saveFailed;
   private Group3 deleteMenu;

   static {
      initConstants();
      entries = new Vector();
   }

   private static boolean isLess(int a, int b) {
      return a < b;
   }

   public static boolean containsEntry(String entry) {
      return entries.contains(entry);
   }

   /**
    * Failures such as a missing store are ignored, so saving goes ahead either way.
    */
   private static void deleteRecordStore(String storeName) {
      try {
         RecordStorage.delete(storeName);
      } catch (Exception e) {
         return;
      }

      "".length();
      if(((106 ^ 60 ^ (77 ^ 83)) & (146 + 1 - 94 + 187 ^ 177 + 136 - 253 + 124 ^ -" ".length())) < 0) {
         return;
      }
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isNotPositive(int value) {
      return value <= 0;
   }

   /**
    * index is ignored; the record written is constants[2], which is 1. A failed save is recorded
    * in saveFailed for the caller to check.
    */
   private static void writeEntries(int index, String value) {
      saveFailed = false;
      try {
         // The second argument is true because constants[2] is 1, so the store is created if
         // absent.
         RecordStorage store = RecordStorage.open("ptList", constants[2] != 0);
         // The list lives in record 1, so an empty store gets a first record
         if(isNotPositive(store.getCount())) {
            // The record is added with offset and length 0 (constants[11]), so it starts empty.
            store.addRecord(RemoteConfig.blobs[constants[10]], constants[11], constants[11]);
            "".length();
         }

         // Encoded with the same charset name that readEntries decodes with, keeping the round
         // trip consistent.
         byte[] bytes = value.getBytes(RemoteConfig.keys[constants[20]]);
         store.write(constants[2], bytes, constants[11], bytes.length);
      } catch (Exception e) {
         saveFailed = true;
         return;
      }

      "".length();
      if("   ".length() > (32 ^ 36)) {
         return;
      }
   }

   private static boolean isSame(Object obj1, Object obj2) {
      return obj1 == obj2;
   }

   public SavedListScreen() {
      this.backCommand = new Descriptor3(RemoteConfig.keys[constants[3]], constants[2], constants[2]);
      this.saveCommand = new Descriptor3(RemoteConfig.keys[constants[4]], constants[2], constants[1]);
      this.renameCommand = new Descriptor3(RemoteConfig.keys[constants[5]], constants[6], constants[2]);
      this.deleteCommand = new Descriptor3(RemoteConfig.keys[constants[7]], constants[1], constants[2]);
   }

   private static boolean isNotEqual(int a, int b) {
      return a != b;
   }

   /**
    * index is ignored here too; a missing store or record, or an unknown charset, makes it return
    * defaultValue.
    */
   private static String readEntries(int index, String defaultValue) {
      try {
         byte[] bytes = RecordStorage.open("ptList", constants[2] != 0).read(constants[2]);
         return new String(bytes, RemoteConfig.keys[constants[20]]);
      } catch (Exception e) {
         return defaultValue;
      }
   }

   private static void initConstants() {
      constants = new int[21];
      constants[0] = -(~2182 & 11415) & (~2592 & 12223);
      constants[1] = "  ".length();
      constants[2] = " ".length();
      constants[3] = ~8260 & 8660;
      constants[4] = -(~6540 & 32143) & (~2048 & 28051);
      constants[5] = ~19468 & 19870;
      constants[6] = 68 ^ 64;
      constants[7] = ~12 & 415;
      constants[8] = ~24624 & 25083;
      constants[9] = ~4112 & 4572;
      constants[10] = "   ".length();
      // 3 & ~3 = 0 serves as the start index and zero offset; constants[19] is -1, the not-found
      // result of indexOf.
      constants[11] = "   ".length() & ~"   ".length();
      constants[12] = ~8240 & 8701;
      constants[13] = 247 ^ 178;
      constants[14] = -(~16644 & 28517) & (~8 & 12287);
      constants[15] = -(~136 & 30362) & (~2080 & 32767);
      constants[16] = ~23652 & 24061;
      constants[17] = ~10261 & 15261;
      constants[18] = ~17616 & 17916;
      constants[19] = -" ".length();
      constants[20] = -(~249 & 26367) & (~6176 & 32703);
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   @Override
   public final void onEvent(Descriptor3 descriptor, Component displayable) {
      if(isSame(descriptor, this.okCommand)) {
         deleteRecordStore(RemoteConfig.keys[constants[12]]);
         // An empty list still overwrites record 1 with "", so a later loadEntries finds no
         // entries.
         if(isNotPositive(entries.size())) {
            writeEntries(constants[2], "");
            "".length();
            if("  ".length() == 0) {
               return;
            }
         } else {
            String content = "";
            int i = constants[11];

            // Each entry is followed by the separator, so entries "a" and "b" give "a", sep, "b",
            // sep, ending with the separator that loadEntries expects.
            while(isLess(i, entries.size())) {
               content = String.valueOf((new StringBuilder()).append(content).append((String)entries.elementAt(i)).append(RemoteConfig.keys[constants[13]]));
               ++i;
               "".length();
               if(((182 + 207 - 271 + 131 ^ 77 + 104 - 56 + 59) & (183 + 120 - 236 + 132 ^ 124 + 86 - 81 + 5 ^ -" ".length())) >= "   ".length()) {
                  return;
               }
            }

            writeEntries(constants[2], content);
         }

         // The view switches back before the result is checked; a failed save only suppresses the
         // message.
         Binding.forTarget(ScreenIds.savedList).setComponent(ScaledView.instance);
         if(!saveFailed) {
            CommandHandler2.sendText(RemoteConfig.keys[constants[14]]);
         }
      } else if(isSame(descriptor, this.backCommand)) {
         this.menu = new Group3(RemoteConfig.keys[constants[15]]);
         // Kept in textItem because rename reads it later; renameCommand is added only to this
         // form, so textItem is set whenever rename fires.
         this.textItem = new SizedItem(RemoteConfig.keys[constants[16]], "", constants[17], constants[11]);
         this.menu.addItem(this.textItem);
         "".length();
         this.menu.addMember(this.renameCommand);
         this.menu.addMember(this.deleteCommand);
         this.menu.setHost(this);
         Binding.forTarget(ScreenIds.savedList).setComponent(this.menu);
      } else if(isSame(descriptor, this.deleteCommand)) {
         this.buildMenu();
      } else if(isSame(descriptor, this.renameCommand)) {
         String value = this.textItem.getText();
         // Empty input is skipped but duplicates are added; containsEntry lets callers check
         // first.
         if(isZero(value.equals("")?1:0)) {
            entries.addElement(value);
         }

         this.buildMenu();
      } else if(isSame(descriptor, this.saveCommand)) {
         // saveCommand is added only to the list that buildMenu creates, so recordWriter exists
         // here; a negative index ends the handler without changes.
         int index = this.recordWriter.findFirstSelected();
         if(isLess(index, constants[11])) {
            return;
         }
         String selected = this.recordWriter.getOption(index);
         this.recordWriter.removeOption(index);
         int i = constants[11];

         // Only the first entry equal to the selected text is removed, and storage is unchanged
         // until ok.
         while(isLess(i, entries.size())) {
            if(isNonZero(selected.equals((String)entries.elementAt(i))?1:0)) {
               entries.removeElementAt(i);
               "".length();
               if(-" ".length() > 0) {
                  return;
               }
               break;
            }

            ++i;
            "".length();
         }
      }

   }

   public final void buildMenu() {
      // With no entries the menu offers only ok and back, so ok can still save the empty list.
      if(isNotPositive(entries.size())) {
         this.deleteMenu = new Group3(RemoteConfig.keys[constants[8]]);
         this.deleteMenu.addLabel(RemoteConfig.keys[constants[9]]);
         "".length();
         this.deleteMenu.addMember(this.okCommand);
         this.deleteMenu.addMember(this.backCommand);
         this.deleteMenu.setHost(this);
         Binding.forTarget(ScreenIds.savedList).setComponent(this.deleteMenu);
      } else {
         iconLoad: {
            try {
               // If loading fails, screenDataSource keeps its previous value, null on the first
               // build, and options are added with that.
               this.screenDataSource = Bitmap.fromFile("/x1/kt.png");
            } catch (Exception e) {
               break iconLoad;
            }

            "".length();
            if(-" ".length() > ((146 + 58 - 172 + 161 ^ 131 + 101 - 103 + 29) & (46 ^ 56 ^ (54 ^ 127) ^ -" ".length()))) {
               return;
            }
         }

         this.recordWriter = new ItemList3(RemoteConfig.keys[constants[8]], constants[10]);
         int i = constants[11];

         while(isLess(i, entries.size())) {
            this.recordWriter.addOption((String)entries.elementAt(i), this.screenDataSource);
            "".length();
            ++i;
            "".length();
            if("   ".length() >= (3 + 109 - 12 + 40 ^ 132 + 16 - 100 + 88)) {
               return;
            }
         }

         this.recordWriter.addDescriptor(this.okCommand);
         this.recordWriter.addDescriptor(this.backCommand);
         this.recordWriter.addDescriptor(this.saveCommand);
         this.recordWriter.setListener(this);
         Binding.forTarget(ScreenIds.savedList).setComponent(this.recordWriter);
      }

   }

   public static void loadEntries() {
      // keys[18] is both the fallback and a marker: a failed read, or a record equal to it, leaves
      // entries unchanged.
      String entry = readEntries(constants[2], RemoteConfig.keys[constants[18]]);
      if(isZero(entry.equals(RemoteConfig.keys[constants[18]])?1:0)) {
         Vector vec = new Vector();
         String separator = RemoteConfig.keys[constants[13]];
         // Adding a missing final separator lets the loop capture the last piece, so "a", sep, "b"
         // yields "a" and "b"; an empty string stays empty and yields nothing.
         if(isZero(entry.endsWith(separator)?1:0) && entry.length() > 0) {
            entry = String.valueOf((new StringBuilder()).append(entry).append(separator));
         }

         int i = constants[11];

         // Split the stored text on the separator
         int start;
         // Adjacent separators yield empty strings, which are kept as entries.
         while(isNotEqual(start = entry.indexOf(separator, i), constants[19])) {
            vec.addElement(entry.substring(i, start));
            i = start + separator.length();
            "".length();
            if((83 ^ 100 ^ (170 ^ 153)) <= "  ".length()) {
               return;
            }
         }

         // Pieces are appended only after parsing finishes, after any entries already present.
         for(i = constants[11]; isLess(i, vec.size()); ++i) {
            entries.addElement(vec.elementAt(i));
            "".length();
            if((89 ^ 92) <= 0) {
               return;
            }
         }
      }

   }
}
