/*
 * A settings form whose public static fields hold values that other code can read without an
 * instance. The static initializer seeds the numbers from RemoteConfig id and timestamp tables and
 * the three boolean flags from ints kept in Storage. The constructor builds labeled text items and
 * two choices, each prefilled from those statics. When the action button fires, onEvent parses
 * every field, writes the flags to Storage, updates the statics and saves the numbers as one byte
 * record under "pkamSeting". loadSettings reads that record back in the same order.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class PkamSettings extends Group3 implements Listener2 {
   /**
    * Single-selection choice; in onEvent, whether its first selected index is zero decides
    * AutoWalker.autoSaveFlag.
    */
   private Choice modeChoice;
   private SizedItem levelCountField;
   private SizedItem totalBytesField;
   /**
    * Holds three toggles, at indices constantTable[19], [2] and [5], that map to autoHd,
    * autoHdLbhd and autoDan in both the constructor and onEvent.
    */
   private Choice flagChoice;
   private SizedItem offsetXField;
   private SizedItem delayField;
   private SizedItem maxRetriesField;
   private SizedItem retryField;
   private SizedItem windowField;
   private SizedItem offsetYField;
   private SizedItem pageCountField;
   private SizedItem pageSizeField;
   /**
    * The only command that onEvent treats as a save; it is matched by reference, not by label.
    */
   private Descriptor3 actionButton;
   /**
    * These statics are written by the static initializer, by onEvent after a successful parse, and
    * by loadSettings.
    */
   public static int pageSize;
   public static int pageCount;
   public static int maxRetries;
   public static int levelCount;
   public static long totalBytes;
   public static int windowSize;
   public static boolean autoHd;
   public static boolean autoHdLbhd;
   public static int offsetX;
   public static int offsetY;
   public static int delayMs;
   public static int retryLimit;
   public static boolean autoDan;
   /**
    * Filled by initConstants17; every index lookup in this class depends on it being set first.
    */
   private static int[] constantTable;

   static {
      // Must run before the lines below, because each of them indexes constantTable and would fail
      // on a null array.
      initConstants17();
      delayMs = RemoteConfig.ids[constantTable[23]];
      pageCount = RemoteConfig.ids[constantTable[24]];
      pageSize = RemoteConfig.ids[constantTable[25]];
      windowSize = RemoteConfig.ids[constantTable[26]];
      retryLimit = RemoteConfig.ids[constantTable[27]];
      // totalBytes is the only long, so it is taken from the timestamps table rather than the int
      // ids.
      totalBytes = RemoteConfig.timestamps[constantTable[5]];
      // These four use the same id entry as pageCount, so all five start out equal until a saved
      // record or the form changes them.
      maxRetries = RemoteConfig.ids[constantTable[24]];
      offsetX = RemoteConfig.ids[constantTable[24]];
      levelCount = RemoteConfig.ids[constantTable[24]];
      offsetY = RemoteConfig.ids[constantTable[24]];
      // A flag is set from the low bit of constantTable[2] only when its stored int equals
      // constantTable[2], which is the value onEvent writes for "on"; any other stored value takes
      // the constantTable[19] branch.
      if(isEqualInt(Storage.getInt("autohd"), constantTable[2])) {
         autoHd = (constantTable[2] & 1) != 0;
      } else {
         autoHd = (constantTable[19] & 1) != 0;
      }

      if(isEqualInt(Storage.getInt("autohd_lbhd"), constantTable[2])) {
         autoHdLbhd = (constantTable[2] & 1) != 0;
      } else {
         autoHdLbhd = (constantTable[19] & 1) != 0;
      }

      if(isEqualInt(Storage.getInt("autodan"), constantTable[2])) {
         autoDan = (constantTable[2] & 1) != 0;
      } else {
         autoDan = (constantTable[19] & 1) != 0;
      }

   }

   private static boolean isEqualInt(int value, int expected) {
      return value == expected;
   }

   @Override
   public void onEvent(Descriptor3 command, Component source) {
      if(isSameRef(command, this.actionButton)) {
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         DataOutputStream out = new DataOutputStream(bytes);

         // All ten parses run before any flag, static or Storage entry changes, so one bad field
         // leaves everything as it was.
         try {
            int newPageSize = Integer.parseInt(this.pageSizeField.getText());
            int newPageCount = Integer.parseInt(this.pageCountField.getText());
            int newDelayMs = Integer.parseInt(this.delayField.getText());
            int newWindowSize = Integer.parseInt(this.windowField.getText());
            int newRetryLimit = Integer.parseInt(this.retryField.getText());
            long newTotalBytes = Long.parseLong(this.totalBytesField.getText());
            int newMaxRetries = Integer.parseInt(this.maxRetriesField.getText());
            int newOffsetX = Integer.parseInt(this.offsetXField.getText());
            int newOffsetY = Integer.parseInt(this.offsetYField.getText());
            int newLevelCount = Integer.parseInt(this.levelCountField.getText());
            if(isZero12(this.modeChoice.getFirstSelected())) {
               AutoWalker.autoSaveFlag = (constantTable[2] & 1) != 0;
            } else {
               AutoWalker.autoSaveFlag = (constantTable[19] & 1) != 0;
            }

            // The mode flag is persisted under "andypkam" as constantTable[2] when set and
            // constantTable[21] when clear, the same encoding as the other three flags.
            if(isNonZero(AutoWalker.autoSaveFlag?1:0)) {
               Storage.setInt("andypkam", constantTable[2]);
            } else {
               Storage.setInt("andypkam", constantTable[21]);
            }

            // Each flag reads its own index from flagChoice; these indices must stay in step with
            // the setSelected calls in the constructor.
            autoHd = this.flagChoice.isSelected(constantTable[19]);
            if(isNonZero(autoHd?1:0)) {
               Storage.setInt("autohd", constantTable[2]);
            } else {
               Storage.setInt("autohd", constantTable[21]);
            }

            autoHdLbhd = this.flagChoice.isSelected(constantTable[2]);
            if(isNonZero(autoHdLbhd?1:0)) {
               Storage.setInt("autohd_lbhd", constantTable[2]);
            } else {
               Storage.setInt("autohd_lbhd", constantTable[21]);
            }

            autoDan = this.flagChoice.isSelected(constantTable[5]);
            if(isNonZero(autoDan?1:0)) {
               Storage.setInt("autodan", constantTable[2]);
            } else {
               Storage.setInt("autodan", constantTable[21]);
            }

            // Statics are assigned only after every parse has succeeded, so they are never half
            // updated by bad input.
            pageSize = newPageSize;
            pageCount = newPageCount;
            delayMs = newDelayMs;
            windowSize = newWindowSize;
            retryLimit = newRetryLimit;
            totalBytes = newTotalBytes;
            maxRetries = newMaxRetries;
            offsetX = newOffsetX;
            offsetY = newOffsetY;
            levelCount = newLevelCount;
            // Record layout is nine ints and one long in this exact order, 9 × 4 + 8 = 44 bytes;
            // loadSettings must read the same sequence.
            out.writeInt(pageSize);
            out.writeInt(pageCount);
            out.writeInt(delayMs);
            out.writeInt(windowSize);
            out.writeInt(retryLimit);
            out.writeLong(totalBytes);
            out.writeInt(maxRetries);
            out.writeInt(offsetX);
            out.writeInt(offsetY);
            out.writeInt(levelCount);
            // DataOutputStream has no buffer of its own, so the bytes are already complete in the
            // ByteArrayOutputStream when toByteArray is taken.
            Storage.setBytes("pkamSeting", bytes.toByteArray());
            out.flush();
            bytes.flush();
            AutoWalker.sendMessage(RemoteConfig.keys[constantTable[22]]);
         } catch (NumberFormatException e) {
            return;
         } catch (Exception e) {
            Binding.forTarget(AppMain.instance).setComponent(Viewport.instance);
            return;
         }

         "".length();
         if(" ".length() < ((0x4B ^ 0x42 ^ 7 ^ 0x5E) & (0xD0 ^ 0x8C ^ 0x42 ^ 0x4E ^ -" ".length()))) {
            return;
         }
      }

      // Reached for any command other than the action button, and after a save that completes.
      Binding.forTarget(AppMain.instance).setComponent(Viewport.instance);
   }

   /**
    * Builds the 28 entries used as RemoteConfig indices, selection indices, flag values and item
    * arguments throughout the class.
    */
   private static void initConstants17() {
      constantTable = new int[28];
      constantTable[0] = (~0x1860 & 0x19FF);
      constantTable[1] = (-(~0x731C & 0x7F5F) & (~0x2204 & 0x2FFF));
      constantTable[2] = " ".length();
      constantTable[3] = (~0x3400 & 0x35BA);
      constantTable[4] = 92 + 67 - 108 + 100 ^ 54 + 59 - -26 + 19;
      constantTable[5] = "  ".length();
      constantTable[6] = (~0x6640 & 0x67FB);
      constantTable[7] = (~0x6402 & 0x65BE);
      constantTable[8] = (~0x2E40 & 0x2FFD);
      constantTable[9] = (~0x1400 & 0x15BE);
      constantTable[10] = (~0x4640 & 0x47FF);
      constantTable[11] = (-(~0x1088 & 0x16BF) & (~0x1001 & 0x17F7));
      constantTable[12] = 45 + 106 - 86 + 77 ^ 129 + 15 - 129 + 124;
      constantTable[13] = (~0x4A16 & 0x4BD7);
      constantTable[14] = (-(~0x61C0 & 0x77C6) & (~0x4008 & 0x57CF));
      constantTable[15] = (~0x1828 & 0x19EB);
      constantTable[16] = (-(~0x4144 & 0x6755) & (~0x4009 & 0x67DD));
      constantTable[17] = (-(~0xB88 & 0x3FDD) & (~0x4200 & 0x77FD));
      constantTable[18] = 0xB5 ^ 0xB1;
      constantTable[19] = (0x45 ^ 4 ^ 0x14 ^ 0x78) & (0xD ^ 0x40 ^ 0xE0 ^ 0x80 ^ -" ".length());
      constantTable[20] = (-(~0x62A0 & 0x7EF5) & (~0x2000 & 0x3DFE));
      constantTable[21] = -" ".length();
      constantTable[22] = (-(~0x1586 & 0x7F9F) & (~0x40 & 0x6BFE));
      constantTable[23] = 79 + 7 - 82 + 131 ^ 12 + 82 - 74 + 146;
      constantTable[24] = 0x79 ^ 0x6B;
      constantTable[25] = 0x1C ^ 0x2B ^ 0xA2 ^ 0xB7;
      constantTable[26] = 0x16 ^ 0x35;
      constantTable[27] = 0xBD ^ 0xAA ^ 0x51 ^ 0x62;
   }

   /**
    * Members are added in display order. Each SizedItem shows the current static value as text and
    * receives constantTable[4] and [5] as its last two arguments.
    */
   public PkamSettings() {
      super(RemoteConfig.keys[constantTable[0]]);
      this.modeChoice = new Choice(RemoteConfig.keys[constantTable[1]], constantTable[2], RemoteConfig.stringTables[constantTable[2]], (Bitmap[])null);
      this.addMember(this.modeChoice);
      "".length();
      this.pageSizeField = new SizedItem(RemoteConfig.keys[constantTable[3]], String.valueOf(pageSize), constantTable[4], constantTable[5]);
      this.addMember(this.pageSizeField);
      "".length();
      this.pageCountField = new SizedItem(RemoteConfig.keys[constantTable[6]], String.valueOf(pageCount), constantTable[4], constantTable[5]);
      this.addMember(this.pageCountField);
      "".length();
      this.delayField = new SizedItem(RemoteConfig.keys[constantTable[7]], String.valueOf(delayMs), constantTable[4], constantTable[5]);
      this.addMember(this.delayField);
      "".length();
      this.windowField = new SizedItem(RemoteConfig.keys[constantTable[8]], String.valueOf(windowSize), constantTable[4], constantTable[5]);
      this.addMember(this.windowField);
      "".length();
      this.retryField = new SizedItem(RemoteConfig.keys[constantTable[9]], String.valueOf(retryLimit), constantTable[4], constantTable[5]);
      this.addMember(this.retryField);
      "".length();
      this.totalBytesField = new SizedItem(RemoteConfig.keys[constantTable[10]], String.valueOf(totalBytes), constantTable[4], constantTable[5]);
      this.addMember(this.totalBytesField);
      "".length();
      // Its second argument is constantTable[5], whereas modeChoice receives constantTable[2].
      this.flagChoice = new Choice(RemoteConfig.keys[constantTable[11]], constantTable[5], RemoteConfig.stringTables[constantTable[12]], (Bitmap[])null);
      this.addMember(this.flagChoice);
      "".length();
      this.maxRetriesField = new SizedItem(RemoteConfig.keys[constantTable[13]], String.valueOf(maxRetries), constantTable[4], constantTable[5]);
      this.addMember(this.maxRetriesField);
      "".length();
      this.offsetXField = new SizedItem(RemoteConfig.keys[constantTable[14]], String.valueOf(offsetX), constantTable[4], constantTable[5]);
      this.addMember(this.offsetXField);
      "".length();
      this.offsetYField = new SizedItem(RemoteConfig.keys[constantTable[15]], String.valueOf(offsetY), constantTable[4], constantTable[5]);
      this.addMember(this.offsetYField);
      "".length();
      this.levelCountField = new SizedItem(RemoteConfig.keys[constantTable[16]], String.valueOf(levelCount), constantTable[4], constantTable[5]);
      this.addMember(this.levelCountField);
      "".length();
      this.actionButton = new Descriptor3(RemoteConfig.keys[constantTable[17]], constantTable[18], constantTable[19]);
      this.addMember(this.actionButton);
      // This second command is not kept in a field, so onEvent sends it down the non-save path to
      // Viewport.
      this.addMember(new Descriptor3(RemoteConfig.keys[constantTable[20]], constantTable[5], constantTable[19]));
      this.addMember(this);
      Choice choice = this.modeChoice;
      int selectedIndex;
      // If autoSaveFlag is set, modeChoice selects index constantTable[19]; otherwise it selects
      // constantTable[2].
      if(isNonZero(AutoWalker.autoSaveFlag?1:0)) {
         selectedIndex = constantTable[19];
         "".length();
         if(-" ".length() >= (0xCB ^ 0x95 ^ 0x49 ^ 0x13)) {
            throw null;
         }
      } else {
         selectedIndex = constantTable[2];
      }

      choice.setSelected(selectedIndex, constantTable[2] != 0);
      // These indices match the ones onEvent reads back, so each toggle reflects its stored flag
      // when the form opens.
      this.flagChoice.setSelected(constantTable[19], autoHd);
      this.flagChoice.setSelected(constantTable[2], autoHdLbhd);
      this.flagChoice.setSelected(constantTable[5], autoDan);
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean isSameRef(Object first, Object second) {
      return first == second;
   }

   /**
    * Returns early with the statics untouched when no record is stored. The fields are read in the
    * order onEvent writes them, so a full 44-byte record restores all ten. A shorter record ends
    * in an exception partway through: fields read before it keep their new values and the rest
    * keep their old ones. The finally block closes both streams on every path.
    */
   static void loadSettings() {
      byte[] data = Storage.getBytes("pkamSeting");
      if(isNull(data)) {
         return;
      }

      ByteArrayInputStream bytes = new ByteArrayInputStream(data);
      DataInputStream in = new DataInputStream(bytes);

      try {
         pageSize = in.readInt();
         pageCount = in.readInt();
         delayMs = in.readInt();
         windowSize = in.readInt();
         retryLimit = in.readInt();
         totalBytes = in.readLong();
         maxRetries = in.readInt();
         offsetX = in.readInt();
         offsetY = in.readInt();
         levelCount = in.readInt();
      } catch (Exception e) {
         try {
            in.close();
            bytes.close();
         } catch (Exception closeError) {
            "".length();
            if(((0x4D ^ 0x41 ^ 0x98 ^ 0x85) & (0xAD ^ 0x81 ^ 0xD ^ 0x30 ^ -" ".length())) != 0) {
               return;
            }

            return;
         }

         "".length();
         if(" ".length() == " ".length()) {
            return;
         }

         return;
      } finally {
         try {
            in.close();
            bytes.close();
         } catch (Exception closeError) {
            ;
         }

         "".length();
         if("   ".length() == 0) {
            return;
         }

      }

   }

   /**
    * Equality-with-zero helper used to test the first selected index of modeChoice.
    */
   private static boolean isZero12(int value) {
      return value == 0;
   }
}
