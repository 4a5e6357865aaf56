/*
 * Edits, stores and restores two texts of time entries and two flags, all kept in static fields.
 * The static initializer sets defaults from RemoteConfig, and loadOnOff replaces them from the
 * SettingOnOff record. The constructor shows the current values in two text items and a Choice.
 * Pressing OK reads the items back, stores the texts and flags as two UTF strings and two
 * booleans, and rebuilds BotLauncher.onTimes and BotLauncher.offTimes through parseIntoList; every
 * path then returns to ScaledScreen.instance.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class OnOffPanel extends ItemGroup implements ComponentListener {
   /**
    * Initialized from RemoteConfig.flags and not read or written elsewhere in this class.
    */
   public static boolean switchedOn;
   /**
    * Raw typed text, kept so the panel and the stored record show exactly what was entered;
    * parseIntoList derives the numeric list from it.
    */
   public static String offTimesText;
   public static String onTimesText;
   private static int[] constants86;
   public static boolean enabledFlag;
   public static boolean visibleFlag;
   private SizedItem offTimesField;
   private SizedItem onTimesField;
   /**
    * Runs after the static initializer has filled constants86, which it indexes here.
    */
   private Choice toggleSpinner = new Choice(
      RemoteConfig.keys[constants86[5]], constants86[6], RemoteConfig.stringTables[constants86[7]], null
   );
   private Descriptor okButton;

   private static boolean isSame(Object left, Object right) {
      return left == right;
   }

   // each entry holds two numbers; the first is scaled by 60 and added to the second
   static void parseIntoList(SyncVector4 list, String text) {
      // The list is emptied first, so an exception part-way through leaves it holding only the
      // entries parsed before the bad one.
      list.removeAllElements();
      // For example, an entry whose two parts are 2 and 15 becomes 2 * 60 + 15 = 135.
      String[] entries = StringTools.split(text, RemoteConfig.keys[constants86[0]]);

      for (int index = constants86[1]; isLess(index, entries.length); index++) {
         // An entry without a second part or with a non-numeric part throws; both callers catch
         // it. Each part is trimmed, so spaces around the separator are accepted.
         String[] parts = StringTools.split(entries[index].trim(), RemoteConfig.keys[constants86[2]]);
         int first = Integer.parseInt(parts[constants86[1]].trim());
         int second = Integer.parseInt(parts[constants86[3]].trim());
         // Values are added in the order the entries appear in the text.
         list.addElement(new Integer(first * constants86[4] + second));
      }
   }

   /**
    * Reads the record in the order onEvent writes it: two UTF strings, then two booleans, then
    * rebuilds both BotLauncher lists. Fields are set as they are read, so a truncated or
    * unparsable record leaves the earlier ones changed; with no record the static defaults stay.
    */
   static void loadOnOff() {
      byte[] data = DataStore.readBytes("SettingOnOff");
      if (isNull(data)) {
         return;
      }
      ByteArrayInputStream buffer = new ByteArrayInputStream(data);
      DataInputStream input = new DataInputStream(buffer);
      try {
         onTimesText = input.readUTF();
         offTimesText = input.readUTF();
         enabledFlag = input.readBoolean();
         visibleFlag = input.readBoolean();
         parseIntoList(BotLauncher.onTimes, onTimesText);
         parseIntoList(BotLauncher.offTimes, offTimesText);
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

   /**
    * String.valueOf turns a null text into the word null instead of throwing.
    */
   public OnOffPanel(String title) {
      super(title);
      this.addMember(this.toggleSpinner);
      this.onTimesField = new SizedItem(RemoteConfig.keys[constants86[8]], String.valueOf(onTimesText), constants86[9], constants86[1]);
      this.addMember(this.onTimesField);
      this.offTimesField = new SizedItem(RemoteConfig.keys[constants86[10]], String.valueOf(offTimesText), constants86[9], constants86[1]);
      this.addMember(this.offTimesField);
      this.okButton = new Descriptor(RemoteConfig.keys[constants86[11]], constants86[7], constants86[1]);
      this.addDescriptor(this.okButton);
      this.addDescriptor(new Descriptor(RemoteConfig.keys[constants86[12]], constants86[6], constants86[1]));
      this.setListener(this);
      // The same two Choice indices are read back in onEvent.
      this.toggleSpinner.setSelected(constants86[1], enabledFlag);
      this.toggleSpinner.setSelected(constants86[3], visibleFlag);
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   /**
    * On OK the static texts and flags are overwritten before storing, so they change even when
    * storing fails.
    */
   @Override
   public void onEvent(Descriptor button, Component source) {
      // Any other button returns to ScaledScreen.instance without saving.
      if (isSame(button, this.okButton)) {
         ByteArrayOutputStream buffer = new ByteArrayOutputStream();
         DataOutputStream output = new DataOutputStream(buffer);

         try {
            onTimesText = this.onTimesField.getText();
            offTimesText = this.offTimesField.getText();
            enabledFlag = this.toggleSpinner.isSelected(constants86[1]);
            visibleFlag = this.toggleSpinner.isSelected(constants86[3]);
            output.writeUTF(onTimesText);
            output.writeUTF(offTimesText);
            output.writeBoolean(enabledFlag);
            output.writeBoolean(visibleFlag);
            // The bytes are taken before flush; DataOutputStream writes straight to the buffer, so
            // the record is already complete.
            DataStore.storeBytes("SettingOnOff", buffer.toByteArray());
            output.flush();
            buffer.flush();
            BotLauncher.logMessage(RemoteConfig.keys[constants86[13]]);
            // Parsing runs after the record is stored, so text that fails to parse is still saved
            // and the catch returns to ScaledScreen.
            parseIntoList(BotLauncher.onTimes, onTimesText);
            parseIntoList(BotLauncher.offTimes, offTimesText);
         } catch (Exception e) {
            // Logs the exception's string form rather than only its message.
            BotLauncher.logMessage(String.valueOf(e));
            Binding.forTarget(GameApp.instance).setComponent(ScaledScreen.instance);
            return;
         }
      }

      Binding.forTarget(GameApp.instance).setComponent(ScaledScreen.instance);
   }

   /**
    * Fills the sixteen-entry table; the static initializer calls it before reading RemoteConfig.
    */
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
      initConstants();
      // These defaults stay until loadOnOff finds a record or OK saves new values.
      onTimesText = RemoteConfig.keys[constants86[14]];
      offTimesText = RemoteConfig.keys[constants86[15]];
      // All three flags start from the same RemoteConfig.flags entry.
      switchedOn = RemoteConfig.flags[constants86[1]];
      enabledFlag = RemoteConfig.flags[constants86[1]];
      visibleFlag = RemoteConfig.flags[constants86[1]];
   }
}
