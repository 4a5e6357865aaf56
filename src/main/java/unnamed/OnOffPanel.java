package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Settings panel with two text fields and two toggles, stored under "SettingOnOff".
 */
public class OnOffPanel extends Panel implements Listener2 {
   public static boolean soundEnabled;
   public static String savedTag;
   public static String savedName;
   private static int[] constants86;
   public static boolean enabledFlag;
   public static boolean visibleFlag;
   private TextField2 nameField;
   private TextField2 titleField;
   private Button toggleSpinner = new Button(
      Tables.keys[constants86[5]], constants86[6], Tables.stringTables[constants86[7]], (ToggleOption[]) null
   );
   private Button2 okButton;

   private static boolean isSame(Object left, Object right) {
      return left == right;
   }

   // each entry holds two numbers; the first is scaled by 60 and added to the second
   static void parseIntoList(EntryList2 list, String text) {
      // The list is cleared first, so a parse failure partway leaves only the entries before the
      // bad one.
      list.removeAllElements();
      String[] entries = Constants.split(text, Tables.keys[constants86[0]]);

      for (int index = constants86[1]; isLess(index, entries.length); index++) {
         // An entry without a second part or with a non-numeric part throws; both callers catch
         // it.
         String[] parts = Constants.split(entries[index].trim(), Tables.keys[constants86[2]]);
         int first = Integer.parseInt(parts[constants86[1]]);
         int second = Integer.parseInt(parts[constants86[3]]);
         list.addElement(new Integer(first * constants86[4] + second));
      }
   }

   /**
    * Reads in the order onEvent writes: two UTF strings, then two booleans.
    */
   static void loadOnOff() {
      byte[] data = Preferences2.readBytes("SettingOnOff");
      if (isNull(data)) {
         return;
      }
      ByteArrayInputStream buffer = new ByteArrayInputStream(data);
      DataInputStream input = new DataInputStream(buffer);
      try {
         savedName = input.readUTF();
         savedTag = input.readUTF();
         enabledFlag = input.readBoolean();
         visibleFlag = input.readBoolean();
         // The lists are rebuilt from the loaded text. If parsing throws, the strings and flags
         // keep their loaded values.
         parseIntoList(Constants.scratchBuffer, savedName);
         parseIntoList(Constants.pendingList, savedTag);
      } catch (Exception e) {
         // a damaged record is ignored
      } finally {
         try {
            input.close();
            buffer.close();
         } catch (Exception e) {
            // closing in-memory streams is not expected to fail
         }
      }
   }

   public OnOffPanel(String title) {
      super(title);
      this.add(this.toggleSpinner);
      this.titleField = new TextField2(Tables.keys[constants86[8]], String.valueOf(savedName), constants86[9], constants86[1]);
      this.add(this.titleField);
      this.nameField = new TextField2(Tables.keys[constants86[10]], String.valueOf(savedTag), constants86[9], constants86[1]);
      this.add(this.nameField);
      this.okButton = new Button2(Tables.keys[constants86[11]], constants86[7], constants86[1]);
      this.add(this.okButton);
      this.add(new Button2(Tables.keys[constants86[12]], constants86[6], constants86[1]));
      this.add(this);
      // Toggle constants86[1] carries enabledFlag and toggle constants86[3] carries visibleFlag;
      // onEvent reads them back by the same indices.
      this.toggleSpinner.setSelected(constants86[1], enabledFlag);
      this.toggleSpinner.setSelected(constants86[3], visibleFlag);
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   @Override
   public void onEvent(Button2 button, Event event) {
      // Any other button returns to Status.instance without saving.
      if (isSame(button, this.okButton)) {
         ByteArrayOutputStream buffer = new ByteArrayOutputStream();
         DataOutputStream output = new DataOutputStream(buffer);

         try {
            // The static fields change before anything is written, so a later failure keeps the
            // edited values in memory.
            savedName = this.titleField.getText();
            savedTag = this.nameField.getText();
            enabledFlag = this.toggleSpinner.isSelected(constants86[1]);
            visibleFlag = this.toggleSpinner.isSelected(constants86[3]);
            output.writeUTF(savedName);
            output.writeUTF(savedTag);
            output.writeBoolean(enabledFlag);
            output.writeBoolean(visibleFlag);
            Preferences2.storeBytes("SettingOnOff", buffer.toByteArray());
            output.flush();
            buffer.flush();
            Constants.logMessage(Tables.keys[constants86[13]]);
            // Parsing runs after the record is stored, so text that fails to parse is still saved
            // and the catch returns to Status.
            parseIntoList(Constants.scratchBuffer, savedName);
            parseIntoList(Constants.pendingList, savedTag);
         } catch (Exception e) {
            Dispatcher.forTarget(Channel.instance).setCurrent(Status.instance);
            return;
         }
      }

      Dispatcher.forTarget(Channel.instance).setCurrent(Status.instance);
   }

   private static void initConstants() {
      constants86 = new int[16];
      constants86[0] = 95 + 158 - 198 + 155 ^ 71 + 80 - 70 + 75;
      constants86[1] = (49 ^ 120 ^ (115 ^ 0)) & (9 + 2 - -139 + 21 ^ 18 + 94 - 14 + 47 ^ -" ".length());
      constants86[2] = 212 ^ 147;
      constants86[3] = " ".length();
      constants86[4] = 1 ^ 102 ^ (83 ^ 8);
      constants86[5] = -(~642 & 29390) & (~512 & 29695);
      constants86[6] = "  ".length();
      constants86[7] = 65 + 62 - -10 + 32 ^ 100 + 48 - -20 + 5;
      constants86[8] = ~26114 & 26551;
      constants86[9] = -(~632 & 27257) & (~4384 & 131007);
      constants86[10] = ~23041 & 23479;
      constants86[11] = -(~21900 & 30687) & (~3080 & 12287);
      constants86[12] = ~32352 & 32750;
      constants86[13] = ~1624 & 2046;
      constants86[14] = -(~21330 & 30555) & (~6208 & 15871);
      constants86[15] = -(~2200 & 15583) & (~2049 & 15871);
   }

   static {
      // initConstants must run first because the defaults below index the tables through
      // constants86.
      initConstants();
      savedName = Tables.keys[constants86[14]];
      savedTag = Tables.keys[constants86[15]];
      soundEnabled = Tables.flags[constants86[1]];
      enabledFlag = Tables.flags[constants86[1]];
      visibleFlag = Tables.flags[constants86[1]];
   }
}
