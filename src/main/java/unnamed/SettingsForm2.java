/*
 * A settings screen that keeps eight values in static fields: six strings (proxy host, proxy port,
 * user name, password, server path, auth token) and two flags (proxy, SSL). loadSettings fills the
 * statics from the "ptSetting" record in ConfigStore. The constructor builds two choices and six
 * text items from those statics. onEvent writes the edited values back to the record and then to
 * the statics. Any command, save or otherwise, then hands the screen to Scroller2.instance. Labels
 * come from RemoteConfig.keys through index numbers kept in the constants table.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class SettingsForm2 extends Group3 implements Listener2, ValueListener {
   public static String userName;
   /**
    * Filled by initConstants from the static initializer, so it is set before any method or
    * constructor reads it. The small values 0 to 4 serve as slots in fields, 5 is that array's
    * length, and most larger values are indexes into RemoteConfig.keys.
    */
   private static int[] constants;
   public static String serverPath;
   /**
    * Slots 0 to 4 hold host, port, user name, password and server path, the same order in which
    * onEvent writes them.
    */
   private SizedItem[] fields;
   public static String authToken;
   public static String password;
   public static boolean proxyEnabled;
   private Choice proxyChoice;
   private SizedItem passwordField;
   private Descriptor3 saveButton;
   public static String proxyPort;
   public static String proxyHost;
   private Choice sslChoice;
   public static boolean sslEnabled;

   @Override
   public void onEvent(Descriptor3 item, Component source) {
      if(isSame(item, this.saveButton)) {
         ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
         DataOutputStream out = new DataOutputStream(byteStream);

         // The statics are assigned only after the record is stored, so memory and the stored
         // record stay in step. writeUTF throws when a string's encoded form exceeds 65535 bytes.
         try {
            // The conditional binds looser than &, so the parts read isZero ? 1 : (0 & 1). If the
            // first option (index 0) is selected, the flag is true; any other selection gives 0
            // and so false.
            boolean newProxyEnabled = (isZero(this.proxyChoice.getFirstSelected())?constants[1]:constants[5] & 1) != 0;
            boolean newSslEnabled = (isZero(this.sslChoice.getFirstSelected())?constants[1]:constants[5] & 1) != 0;
            // The write order must match the read order in loadSettings, because the record has no
            // field names.
            out.writeUTF(this.fields[constants[5]].getText().trim());
            out.writeUTF(this.fields[constants[1]].getText().trim());
            out.writeUTF(this.fields[constants[9]].getText().trim());
            out.writeUTF(this.fields[constants[11]].getText().trim());
            out.writeUTF(this.fields[constants[13]].getText().trim());
            out.writeUTF(this.passwordField.getText().trim());
            out.writeBoolean(newProxyEnabled);
            out.writeBoolean(newSslEnabled);
            // DataOutputStream writes straight into the byte stream, so toByteArray already holds
            // every value even though flush comes after it.
            ConfigStore.saveBytes("ptSetting", byteStream.toByteArray());
            out.flush();
            byteStream.flush();
            proxyEnabled = newProxyEnabled;
            sslEnabled = newSslEnabled;
            // The texts are read from the items again here, after the store succeeded, instead of
            // being kept from the write above.
            proxyHost = this.fields[constants[5]].getText().trim();
            proxyPort = this.fields[constants[1]].getText().trim();
            userName = this.fields[constants[9]].getText().trim();
            password = this.fields[constants[11]].getText().trim();
            serverPath = this.fields[constants[13]].getText().trim();
            authToken = this.passwordField.getText().trim();
            BattleController.logMessage(RemoteConfig.keys[constants[19]]);
         } catch (Exception e) {
            // the form stays open when saving fails
            return;
         }
      }

      // This runs for every command unless saving failed, and replaces this form on screen.
      Binding.forTarget(AppConfig.instance).setComponent(Scroller2.instance);
   }

   /**
    * If no record exists, the statics keep the empty strings set by the static initializer.
    */
   public static void loadSettings() {
      byte[] data = ConfigStore.loadBytes("ptSetting");
      if(!isNull(data)) {
         ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
         DataInputStream in = new DataInputStream(byteStream);

         try {
            proxyHost = in.readUTF();
            proxyPort = in.readUTF();
            userName = in.readUTF();
            password = in.readUTF();
            serverPath = in.readUTF();
            authToken = in.readUTF();
            // Each flag is one byte written by writeBoolean, and any nonzero byte reads as true.
            proxyEnabled = in.readBoolean();
            sslEnabled = in.readBoolean();
            return;
         } catch (Exception e) {
            // A short or corrupt record stops the reads partway. Values read before the failure
            // stay assigned, and the rest keep their earlier values.
            return;
         } finally {
            try {
               in.close();
               byteStream.close();
            } catch (Exception closeError) {
               // ignored
            }

         }

      }
   }

   // Keeps the two choices and shows either all text fields or only the single one.
   private void refreshMembers() {
      // With constants[9] = 2, members are removed at index 2 until only the first two remain.
      while(isGreater(this.getCount(), constants[9])) {
         this.removeMember(constants[9]);
      }

      // This tests the stored sslEnabled flag, not the current sslChoice selection, so changing
      // the choice does not alter which items are shown.
      if(isNonZero(sslEnabled?1:0)) {
         for(int i = constants[5]; isLess(i, this.fields.length); ++i) {
            this.addMember(this.fields[i]);
         }
      } else {
         this.addMember(this.passwordField);
      }

   }

   public static void showSettings() {
      // A new form is built on each call, so its items start from the current statics.
      Binding.forTarget(AppConfig.instance).setComponent(new SettingsForm2(RemoteConfig.keys[constants[18]]));
   }

   public SettingsForm2(String title) {
      super(title);
      this.proxyChoice = new Choice(RemoteConfig.keys[constants[0]], constants[1], RemoteConfig.stringTables[constants[1]], (Bitmap[])null);
      this.addMember(this.proxyChoice);
      this.sslChoice = new Choice(RemoteConfig.keys[constants[2]], constants[1], RemoteConfig.stringTables[constants[3]], (Bitmap[])null);
      this.addMember(this.sslChoice);
      this.setHost(this);
      // Length constants[4] = 5, one slot for each text item written before the auth token.
      SizedItem[] items = new SizedItem[constants[4]];
      items[constants[5]] = new SizedItem(RemoteConfig.keys[constants[6]], proxyHost, constants[7], constants[5]);
      items[constants[1]] = new SizedItem(RemoteConfig.keys[constants[8]], proxyPort, constants[7], constants[5]);
      items[constants[9]] = new SizedItem(RemoteConfig.keys[constants[10]], userName, constants[7], constants[5]);
      items[constants[11]] = new SizedItem(RemoteConfig.keys[constants[12]], password, constants[7], constants[5]);
      items[constants[13]] = new SizedItem(RemoteConfig.keys[constants[14]], serverPath, constants[7], constants[5]);
      this.fields = items;
      this.passwordField = new SizedItem(RemoteConfig.keys[constants[15]], authToken, constants[7], constants[5]);
      this.saveButton = new Descriptor3(RemoteConfig.keys[constants[16]], constants[13], constants[5]);
      this.addMember(this.saveButton);
      this.addMember(new Descriptor3(RemoteConfig.keys[constants[17]], constants[9], constants[5]));
      this.setListener(this);
      // The mapping matches onEvent: true selects index 0 and false selects index 1, so reopening
      // the form shows the saved choice.
      this.proxyChoice.setSelected(isNonZero(proxyEnabled?1:0)?constants[5]:constants[1], constants[1] != 0);
      this.sslChoice.setSelected(isNonZero(sslEnabled?1:0)?constants[5]:constants[1], constants[1] != 0);
      this.refreshMembers();
   }

   static {
      // This must come before anything else uses constants, because every label and index lookup
      // goes through it.
      initConstants();
      proxyHost = "";
      proxyPort = "";
      userName = "";
      password = "";
      serverPath = "";
      authToken = "";
   }

   /**
    * Twenty entries, indices 0 to 19. The highest index used is constants[19], read in onEvent.
    */
   private static void initConstants() {
      constants = new int[20];
      constants[0] = 463;
      constants[1] = 1;
      constants[2] = 464;
      constants[3] = 11;
      constants[4] = 5;
      constants[5] = 0;
      constants[6] = 465;
      constants[7] = 999999;
      constants[8] = 466;
      constants[9] = 2;
      constants[10] = 467;
      constants[11] = 3;
      constants[12] = 468;
      constants[13] = 4;
      constants[14] = 469;
      constants[15] = 470;
      constants[16] = 425;
      constants[17] = 426;
      constants[18] = 471;
      constants[19] = 422;
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   private static boolean isGreater(int left, int right) {
      return left > right;
   }

   private static boolean isSame(Object left, Object right) {
      return left == right;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }
}
