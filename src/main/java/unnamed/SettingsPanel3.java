/*
 * Builds a settings form from a Choice, two text fields and two buttons, and keeps the current
 * settings in static fields. Saving copies the form into those fields, writes them to the
 * "SettingOnOff" record as two UTF strings followed by two booleans, and rebuilds two SyncVector3
 * lists in BattleController through parseEntries. loadSettings reads the same record back in the
 * same order, so the write order and the read order must stay identical. The static defaults come
 * from RemoteConfig and are replaced by loadSettings only when a record exists.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class SettingsPanel3 extends Group3 implements Listener2
{
    private Choice panelStyle;
    private Descriptor3 saveButton;
    private SizedItem hostField;
    private SizedItem portField;
    /**
     * Text parsed into BattleController.activeEntry. It starts as a RemoteConfig key string and is
     * replaced on load or save.
     */
    public static String serverAddress;
    /**
     * Text parsed into BattleController.activeSession, with the same life cycle as serverAddress.
     */
    public static String nickname;
    public static boolean debugMode;
    public static boolean soundOn;
    public static boolean autoConnect;
    private static int[] constants41;
    
    /**
     * Field and button labels are looked up in RemoteConfig.keys. The text fields start from the
     * static values current when the panel is built, so loadSettings must run first for saved
     * values to appear.
     */
    public SettingsPanel3(final String s) {
        super(s);
        this.panelStyle = new Choice(RemoteConfig.keys[SettingsPanel3.constants41[5]], SettingsPanel3.constants41[6], RemoteConfig.stringTables[SettingsPanel3.constants41[7]], (Bitmap[])null);
        this.addMember(this.panelStyle);
        "".length();
        this.hostField = new SizedItem(RemoteConfig.keys[SettingsPanel3.constants41[8]], String.valueOf(SettingsPanel3.serverAddress), SettingsPanel3.constants41[9], SettingsPanel3.constants41[1]);
        this.addMember(this.hostField);
        "".length();
        this.portField = new SizedItem(RemoteConfig.keys[SettingsPanel3.constants41[10]], String.valueOf(SettingsPanel3.nickname), SettingsPanel3.constants41[9], SettingsPanel3.constants41[1]);
        this.addMember(this.portField);
        "".length();
        this.saveButton = new Descriptor3(RemoteConfig.keys[SettingsPanel3.constants41[11]], SettingsPanel3.constants41[7], SettingsPanel3.constants41[1]);
        this.addMember(this.saveButton);
        this.addMember(new Descriptor3(RemoteConfig.keys[SettingsPanel3.constants41[12]], SettingsPanel3.constants41[6], SettingsPanel3.constants41[1]));
        this.addMember(this);
        // Choice options constants41[1] and constants41[3] reflect soundOn and autoConnect.
        // onEvent reads the same two indexes back, so they must stay aligned.
        this.panelStyle.setSelected(SettingsPanel3.constants41[1], SettingsPanel3.soundOn);
        this.panelStyle.setSelected(SettingsPanel3.constants41[3], SettingsPanel3.autoConnect);
    }
    
    @Override
    public void onEvent(final Descriptor3 descriptor3, final Component component) {
        // Only saveButton stores anything. Every other button, like a completed save, ends by
        // switching AppConfig.instance to Scroller2.instance below.
        if (isSameRef(descriptor3, this.saveButton)) {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            try {
                // The static fields are updated before anything is written, so they keep the new
                // values even if a later step throws.
                SettingsPanel3.serverAddress = this.hostField.getText();
                SettingsPanel3.nickname = this.portField.getText();
                SettingsPanel3.soundOn = this.panelStyle.isSelected(SettingsPanel3.constants41[1]);
                SettingsPanel3.autoConnect = this.panelStyle.isSelected(SettingsPanel3.constants41[3]);
                dataOutputStream.writeUTF(SettingsPanel3.serverAddress);
                dataOutputStream.writeUTF(SettingsPanel3.nickname);
                dataOutputStream.writeBoolean(SettingsPanel3.soundOn);
                dataOutputStream.writeBoolean(SettingsPanel3.autoConnect);
                // DataOutputStream writes straight into the ByteArrayOutputStream, so toByteArray
                // already holds all four values before the flush calls.
                ConfigStore.writeBytes("SettingOnOff", byteArrayOutputStream.toByteArray());
                dataOutputStream.flush();
                byteArrayOutputStream.flush();
                BattleController.logMessage(RemoteConfig.keys[SettingsPanel3.constants41[13]]);
                // Invalid number text makes parseEntries throw. The catch block logs the exception
                // and still switches screens, even though the record is already written.
                parseEntries(BattleController.activeEntry, SettingsPanel3.serverAddress);
                parseEntries(BattleController.activeSession, SettingsPanel3.nickname);
            }
            catch (Exception ex) {
                BattleController.logMessage(String.valueOf(ex));
                Binding.forTarget(AppConfig.instance).setComponent(Scroller2.instance);
                return;
            }
            "".length();
            if (null != null) {
                return;
            }
        }
        Binding.forTarget(AppConfig.instance).setComponent(Scroller2.instance);
    }
    
    /**
     * Restores the four settings saved by onEvent and rebuilds both lists. It must read the fields
     * in the order they were written.
     */
    static void loadSettings() {
        final byte[] bytes = ConfigStore.readBytes("SettingOnOff");
        // No stored record means a first run, so the static defaults stay in place.
        if (isNull(bytes)) {
            return;
        }
        final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        final DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
        // A failure partway through leaves the fields read so far updated and the rest unchanged,
        // and the error is swallowed.
        try {
            SettingsPanel3.serverAddress = dataInputStream.readUTF();
            SettingsPanel3.nickname = dataInputStream.readUTF();
            SettingsPanel3.soundOn = dataInputStream.readBoolean();
            SettingsPanel3.autoConnect = dataInputStream.readBoolean();
            parseEntries(BattleController.activeEntry, SettingsPanel3.serverAddress);
            parseEntries(BattleController.activeSession, SettingsPanel3.nickname);
        }
        catch (Exception ex) {
            "".length();
            if (((0x7D ^ 0x77) & ~(0xA7 ^ 0xAD)) < -" ".length()) {
                return;
            }
            return;
        }
        finally {
            // Both streams are closed whether reading succeeded or failed.
            try {
                dataInputStream.close();
                byteArrayInputStream.close();
            }
            catch (Exception ex3) {
                "".length();
                if ((0x97 ^ 0x93) != (0x99 ^ 0x9D)) {
                    return;
                }
            }
            "".length();
            if ("   ".length() == ((0x17 ^ 0x32 ^ (0x43 ^ 0x51)) & (13 + 117 - 83 + 102 ^ 75 + 110 - 128 + 105 ^ -" ".length()))) {
                return;
            }
        }
    }
    
    /**
     * Clears the vector and then refills it from s. Each piece split off by the
     * keys[constants41[0]] separator is split again by keys[constants41[2]], and the number at
     * constants41[1] multiplied by constants41[4], plus the number at constants41[3], is stored.
     * Non-numeric text throws NumberFormatException from parseInt. The vector is then left holding
     * only the pieces before the bad one.
     */
    static void parseEntries(final SyncVector3 syncVector3, final String s) {
        syncVector3.removeAllElements();
        final String[] split = BattleController.split(s, RemoteConfig.keys[SettingsPanel3.constants41[0]]);
        for (int i = SettingsPanel3.constants41[1]; isLessThan(i, split.length); ++i) {
            final String[] split2 = BattleController.split(split[i].trim(), RemoteConfig.keys[SettingsPanel3.constants41[2]]);
            syncVector3.addElement(new Integer(Integer.parseInt(split2[SettingsPanel3.constants41[1]].trim()) * SettingsPanel3.constants41[4] + Integer.parseInt(split2[SettingsPanel3.constants41[3]].trim())));
            "".length();
            if ("  ".length() == 0) {
                return;
            }
        }
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean isSameRef(final Object o, final Object o2) {
        return o == o2;
    }
    
    private static void initConstants39() {
        (SettingsPanel3.constants41 = new int[16])[0] = 0x35 ^ 0x7B;
        SettingsPanel3.constants41[1] = (128 + 50 - 44 + 17 ^ 37 + 14 - 37 + 122) & (0x5A ^ 0x6A ^ (0x98 ^ 0xB7) ^ -" ".length());
        SettingsPanel3.constants41[2] = 0x1A ^ 0x5D;
        SettingsPanel3.constants41[3] = " ".length();
        SettingsPanel3.constants41[4] = 0xB ^ 0x37;
        SettingsPanel3.constants41[5] = (-(~0x7E8 & 0x1FEA) & (~0x20A & 0x1BBF));
        SettingsPanel3.constants41[6] = "  ".length();
        SettingsPanel3.constants41[7] = 0x38 ^ 0x41 ^ (0x1D ^ 0x60);
        SettingsPanel3.constants41[8] = ~0x48 & 0x1FD;
        SettingsPanel3.constants41[9] = (-(~0x60A & 0x366B) & (~0x4900 & 0x1FFFF));
        SettingsPanel3.constants41[10] = (-(~0x3CE & 0x7FCF) & (~0x49 & 0x7DFF));
        SettingsPanel3.constants41[11] = (~0x4C58 & 0x4DFD);
        SettingsPanel3.constants41[12] = (~0x4440 & 0x45CE);
        SettingsPanel3.constants41[13] = (~0x2048 & 0x21EE);
        SettingsPanel3.constants41[14] = (-(~0x208C & 0x768D) & (~0x2840 & 0x7FF7));
        SettingsPanel3.constants41[15] = (~0x1A46 & 0x1BFE);
    }
    
    static {
        // The constants must be filled before the defaults below use them as indexes.
        initConstants39();
        SettingsPanel3.serverAddress = RemoteConfig.keys[SettingsPanel3.constants41[14]];
        SettingsPanel3.nickname = RemoteConfig.keys[SettingsPanel3.constants41[15]];
        // All three flags start from the same RemoteConfig.flags entry.
        SettingsPanel3.debugMode = RemoteConfig.flags[SettingsPanel3.constants41[1]];
        SettingsPanel3.soundOn = RemoteConfig.flags[SettingsPanel3.constants41[1]];
        SettingsPanel3.autoConnect = RemoteConfig.flags[SettingsPanel3.constants41[1]];
    }
}
