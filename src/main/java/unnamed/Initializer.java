/*
 * Builds a settings panel of choice controls and one numeric text box, mirrors their values in
 * public static fields, and saves those fields as one record under the store key "SettingPK". The
 * static initializer seeds defaults from RemoteConfig, loadSettings replaces them from the stored
 * record when one exists, and the constructor preselects every control from the statics, so
 * loadSettings must run before a panel is built for saved values to show. On the save command
 * onEvent reads the controls back, writes the record and logs a message. After a successful save,
 * and for any other command, it moves the display on through Binding.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class Initializer extends Panel implements Listener2 {
      /**
       * Created by the field initializer, so it exists before the constructor body runs and is the
       * first control added to the panel.
       */
      private Choice volumeSetting = new Choice(RemoteConfig.keys[Initializer.constants[1]], Initializer.constants[2], RemoteConfig.stringTables[Initializer.constants[3]], (Bitmap[])null);
      private Descriptor3 modeSetting;
      public static int defaultMode;
      private static int[] constants;
      private Choice musicSetting;
      /**
       * Holds the selected index of scaleSetting, not of modeSetting.
       */
      public static int pendingMode;
      private Choice scaleSetting;
      private SizedItem textBox;
      /**
       * Holds the number typed into textBox; its starting value comes from RemoteConfig.ids.
       */
      public static int pendingIndex;
      private Choice soundSetting;
      private Choice flagSetting;
      /**
       * Holds the selected index of musicSetting.
       */
      public static int pendingLevel;
      public static boolean chatEnabled;
      public static boolean vibrationEnabled;
      /**
       * Holds the selected index of volumeSetting.
       */
      public static int volumeLevel;
      public static boolean sfxEnabled;
      public static boolean musicEnabled;
      public static int lastMode;

      @Override
      public void onEvent(Descriptor3 command, Component display) {
            // Commands are matched by reference, so only the exact modeSetting object triggers a
            // save.
            if(isSame(command, this.modeSetting)) {
                  ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                  DataOutputStream output = new DataOutputStream(buffer);

                  try {
                        // The number is parsed before any static is assigned, so if parseInt
                        // throws on non-numeric text, every value stays as it was and nothing is
                        // saved.
                        int index = Integer.parseInt(this.textBox.getText());
                        // The three single-pick controls are read with getFirstSelected, while
                        // flagSetting and soundSetting, built with type 2 instead of 1, are read
                        // entry by entry with isSelected.
                        pendingMode = this.scaleSetting.getFirstSelected();
                        pendingLevel = this.musicSetting.getFirstSelected();
                        pendingIndex = index;
                        // Entry constants[16] of flagSetting feeds sfxEnabled and entry 1 feeds
                        // chatEnabled; the constructor sets the same entries from the same fields,
                        // so the pairing must change on both sides together.
                        sfxEnabled = this.flagSetting.isSelected(Initializer.constants[16]);
                        chatEnabled = this.flagSetting.isSelected(Initializer.constants[2]);
                        volumeLevel = this.volumeSetting.getFirstSelected();
                        musicEnabled = this.soundSetting.isSelected(Initializer.constants[16]);
                        vibrationEnabled = this.soundSetting.isSelected(Initializer.constants[2]);
                        // The record layout is three ints, two booleans, one int and two booleans;
                        // loadSettings reads it back in exactly this order, so any reorder or
                        // added field must be made in both methods.
                        output.writeInt(pendingMode);
                        output.writeInt(pendingLevel);
                        output.writeInt(pendingIndex);
                        output.writeBoolean(sfxEnabled);
                        output.writeBoolean(chatEnabled);
                        output.writeInt(volumeLevel);
                        output.writeBoolean(musicEnabled);
                        output.writeBoolean(vibrationEnabled);
                        // DataOutputStream writes straight through to the ByteArrayOutputStream,
                        // so the array taken here already holds every field even though the
                        // flushes come after.
                        ConfigStore.save("SettingPK", buffer.toByteArray());
                        output.flush();
                        buffer.flush();
                        BattleController.logMessage(RemoteConfig.keys[Initializer.constants[18]]);
                  } catch (Exception e) {
                        // Any failure, from the number parse or the store, skips the log message
                        // and keeps the panel open so the values can be corrected and saved again.
                        return;
                  }

                  "".length();
                  if("  ".length() <= -" ".length()) {
                        return;
                  }
            }

            Binding.forTarget(AppConfig.instance).setComponent(Scroller2.instance);
      }

      public Initializer() {
            // The title and every control's label and entry list are looked up by index in
            // RemoteConfig.keys and RemoteConfig.stringTables.
            super(RemoteConfig.keys[Initializer.constants[0]]);
            this.addControl(this.volumeSetting);
            "".length();
            this.scaleSetting = new Choice(RemoteConfig.keys[Initializer.constants[4]], Initializer.constants[2], RemoteConfig.stringTables[Initializer.constants[5]], (Bitmap[])null);
            this.addControl(this.scaleSetting);
            "".length();
            this.musicSetting = new Choice(RemoteConfig.keys[Initializer.constants[6]], Initializer.constants[2], RemoteConfig.stringTables[Initializer.constants[7]], (Bitmap[])null);
            this.addControl(this.musicSetting);
            "".length();
            this.flagSetting = new Choice(RemoteConfig.keys[Initializer.constants[8]], Initializer.constants[9], RemoteConfig.stringTables[Initializer.constants[10]], (Bitmap[])null);
            this.addControl(this.flagSetting);
            "".length();
            // The text box starts with pendingIndex as text, so it shows the loaded value or the
            // RemoteConfig default.
            this.textBox = new SizedItem(RemoteConfig.keys[Initializer.constants[11]], String.valueOf(pendingIndex), Initializer.constants[10], Initializer.constants[9]);
            this.addControl(this.textBox);
            "".length();
            this.soundSetting = new Choice(RemoteConfig.keys[Initializer.constants[12]], Initializer.constants[9], RemoteConfig.stringTables[Initializer.constants[13]], (Bitmap[])null);
            this.addControl(this.soundSetting);
            "".length();
            // This command is kept in a field because onEvent matches the save action by identity;
            // the second command added next is not stored, so it only reaches the navigation step.
            this.modeSetting = new Descriptor3(RemoteConfig.keys[Initializer.constants[14]], Initializer.constants[15], Initializer.constants[16]);
            this.addCommand(this.modeSetting);
            this.addCommand(new Descriptor3(RemoteConfig.keys[Initializer.constants[17]], Initializer.constants[9], Initializer.constants[16]));
            // The panel listens to itself, so both commands arrive at onEvent.
            this.setListener(this);
            boolean selectScale;
            // constants[2] is the literal 1, so this flag is always true, and the single-pick
            // controls just get their stored index selected.
            if(Initializer.constants[2] != 0) {
                  selectScale = true;
            } else {
                  selectScale = false;
            }

            this.scaleSetting.setSelected(pendingMode, selectScale);
            boolean selectMusic;
            if(Initializer.constants[2] != 0) {
                  selectMusic = true;
            } else {
                  selectMusic = false;
            }

            this.musicSetting.setSelected(pendingLevel, selectMusic);
            // Each entry of the multi-pick controls is set from its own boolean, mirroring the
            // per-entry reads in onEvent.
            this.flagSetting.setSelected(Initializer.constants[16], sfxEnabled);
            this.flagSetting.setSelected(Initializer.constants[2], chatEnabled);
            boolean selectVolume;
            if(Initializer.constants[2] != 0) {
                  selectVolume = true;
            } else {
                  selectVolume = false;
            }

            this.volumeSetting.setSelected(volumeLevel, selectVolume);
            this.soundSetting.setSelected(Initializer.constants[16], musicEnabled);
            this.soundSetting.setSelected(Initializer.constants[2], vibrationEnabled);
      }

      static void loadSettings() {
            byte[] data = ConfigStore.load("SettingPK");
            // With no stored record the static defaults stay as they are.
            if(!isNull(data)) {
                  ByteArrayInputStream byteIn = new ByteArrayInputStream(data);
                  DataInputStream input = new DataInputStream(byteIn);

                  // Fields are read in the order onEvent writes them; a short record makes a read
                  // throw partway, leaving the fields read so far updated and the rest at their
                  // previous values.
                  try {
                        pendingMode = input.readInt();
                        pendingLevel = input.readInt();
                        pendingIndex = input.readInt();
                        sfxEnabled = input.readBoolean();
                        chatEnabled = input.readBoolean();
                        volumeLevel = input.readInt();
                        musicEnabled = input.readBoolean();
                        vibrationEnabled = input.readBoolean();
                  } catch (Exception e) {
                        try {
                              input.close();
                              byteIn.close();
                        } catch (Exception closeError) {
                              "".length();
                              if((0x78 ^ 0x7c) < 0) {
                                    return;
                              }

                              return;
                        }

                        "".length();
                        if(((0x72 ^ 0x5a) & ~(0x86 ^ 0xae)) == "  ".length()) {
                              return;
                        }

                        return;
                  } catch (Throwable error) {
                        try {
                              input.close();
                              byteIn.close();
                        } catch (Exception closeError) {
                              throw error;
                        }

                        "".length();
                        if("  ".length() <= 0) {
                              return;
                        }

                        throw error;
                  }

                  // On the normal path the streams are closed here, and a close failure is
                  // ignored.
                  try {
                        input.close();
                        byteIn.close();
                  } catch (Exception closeError) {
                        "".length();
                        if(((0x72 ^ 0x13) & ~(0x31 ^ 0x50)) > ((0x2f ^ 0x1d) & ~(0x51 ^ 0x63))) {
                              return;
                        }

                        return;
                  }

                  "".length();
                  if(-" ".length() > ((0xf1 ^ 0x9a ^ (0x28 ^ 0x65)) & (77 + 128 - 191 + 157 ^ 85 + 5 - 25 + 76 ^ -" ".length()))) {
                        return;
                  }

            }
      }

      private static void initStringTable() {
            // Indices used to pick RemoteConfig entries and control positions; constants[2] and
            // constants[9] are the literals 1 and 2 used as control types and entry numbers.
            constants = new int[19];
            constants[0] = -(~16452 & 21119) & (~19456 & 24575);
            constants[1] = 13 ^ 55;
            constants[2] = 1;
            constants[3] = 70 ^ 16 ^ 86 ^ 6;
            constants[4] = ~26168 & 26622;
            constants[5] = 192 ^ 199;
            constants[6] = ~29728 & 30183;
            constants[7] = 46 ^ 38;
            constants[8] = ~8245 & 8701;
            constants[9] = 2;
            constants[10] = 160 + 142 - 183 + 84 ^ 44 + 118 - 140 + 172;
            constants[11] = ~15908 & 16365;
            constants[12] = ~29236 & 29694;
            constants[13] = 185 ^ 179;
            constants[14] = ~31824 & 32249;
            constants[15] = 36 + 142 - 54 + 36 ^ 163 + 137 - 209 + 73;
            constants[16] = (96 ^ 51) & ~(254 ^ 173);
            constants[17] = ~13845 & 14271;
            constants[18] = ~21505 & 21927;
      }

      private static boolean isSame(Object first, Object second) {
            return first == second;
      }

      static {
            // The table must be built before the lines below index RemoteConfig through it; all
            // four booleans start from the same RemoteConfig.flags entry.
            initStringTable();
            pendingIndex = RemoteConfig.ids[Initializer.constants[3]];
            chatEnabled = RemoteConfig.flags[Initializer.constants[16]];
            sfxEnabled = RemoteConfig.flags[Initializer.constants[16]];
            musicEnabled = RemoteConfig.flags[Initializer.constants[16]];
            vibrationEnabled = RemoteConfig.flags[Initializer.constants[16]];
            defaultMode = RemoteConfig.ids[Initializer.constants[16]];
      }

      private static boolean isNull(Object value) {
            return value == null;
      }
}
