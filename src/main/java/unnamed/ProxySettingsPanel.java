/*
 * Edits and persists proxy settings kept in public static fields, which loadSettings fills from
 * the "ptSetting" record. showDialog builds a panel whose constructor seeds two choice boxes and
 * five setting fields from those statics, then lays out the visible members with refreshMembers.
 * Pressing the OK descriptor serializes the entered values in the same order loadSettings reads
 * them, stores the record, and only then copies them into the statics. A successful save, or any
 * other descriptor press, swaps the screen back to ScaledScreen.instance. Changing the field order
 * in one of the two methods without the other breaks existing records.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Acts as its own listener: the constructor passes this to setHost and setListener, and onEvent
 * handles the descriptors the constructor adds.
 */
public class ProxySettingsPanel extends ItemGroup implements ComponentListener, ValueListener {

    private Choice proxyEnabledBox;
    private Choice authEnabledBox;
    private Descriptor okButton;
    private SizedItem noteField;
    private SizedItem[] settingFields;
    /**
     * Shared by every panel instance, since each constructor reads them. They stay empty strings
     * until loadSettings or a successful OK replaces them.
     */
    public static String proxyHost;
    public static String proxyPort;
    public static String proxyUser;
    public static String proxyPassword;
    public static String proxyDomain;
    public static String proxyNote;
    /**
     * Both flags start false. A fresh panel therefore selects index 1 in each choice box and shows
     * the note field rather than the setting fields.
     */
    public static boolean proxyEnabled;
    public static boolean authEnabled;
    /**
     * Holds small ints used as indexes, key numbers and sizes. initConstants fills it before
     * anything else in the static block reads it.
     */
    private static int[] constants;

    static {
        initConstants();
        proxyHost = "";
        proxyPort = "";
        proxyUser = "";
        proxyPassword = "";
        proxyDomain = "";
        proxyNote = "";
    }

    private static boolean isZero(final int cmp) {
        return cmp == 0;
    }

    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }

    // Keeps the two choice boxes and then shows either the setting fields or the note field
    private void refreshMembers() {
        // Deletes index 2 while more than two members remain, so everything after the first two
        // goes. With 7 members the loop runs five times. This relies on the two choice boxes
        // having been added first.
        while (isGreater(this.getCount(), ProxySettingsPanel.constants[9])) {
            this.removeMember(ProxySettingsPanel.constants[9]);
            "".length();
            if (" ".length() < 0) {
                return;
            }
        }
        // Follows the static authEnabled, not the current choice box selection, so the layout
        // reflects the saved state when this is called.
        if (isNonZero(ProxySettingsPanel.authEnabled ? 1 : 0)) {
            int i = ProxySettingsPanel.constants[5];
            // Adds host, port, user, password and domain in array order, indexes 0 through 4.
            while (isLess(i, this.settingFields.length)) {
                this.addMember(this.settingFields[i]);
                "".length();
                ++i;
                "".length();
                if ("  ".length() != "  ".length()) {
                    break;
                }
            }
        }
        else {
            this.addMember(this.noteField);
            "".length();
        }
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    public ProxySettingsPanel(final String title) {
        super(title);
        // Index 0 of each choice box means on. The selection below and onEvent both map index 0 to
        // true.
        this.proxyEnabledBox = new Choice(RemoteConfig.keys[ProxySettingsPanel.constants[0]], ProxySettingsPanel.constants[1], RemoteConfig.stringTables[ProxySettingsPanel.constants[1]], null);
        this.addMember(this.proxyEnabledBox);
        "".length();
        this.authEnabledBox = new Choice(RemoteConfig.keys[ProxySettingsPanel.constants[2]], ProxySettingsPanel.constants[1], RemoteConfig.stringTables[ProxySettingsPanel.constants[3]], null);
        this.addMember(this.authEnabledBox);
        "".length();
        this.setHost(this);
        // Five slots, filled below and read back by onEvent at the same indexes: host 0, port 1,
        // user 2, password 3, domain 4.
        this.settingFields = new SizedItem[ProxySettingsPanel.constants[4]];
        this.settingFields[ProxySettingsPanel.constants[5]] = new SizedItem(RemoteConfig.keys[ProxySettingsPanel.constants[6]], ProxySettingsPanel.proxyHost, ProxySettingsPanel.constants[7], ProxySettingsPanel.constants[5]);
        this.settingFields[ProxySettingsPanel.constants[1]] = new SizedItem(RemoteConfig.keys[ProxySettingsPanel.constants[8]], ProxySettingsPanel.proxyPort, ProxySettingsPanel.constants[7], ProxySettingsPanel.constants[5]);
        this.settingFields[ProxySettingsPanel.constants[9]] = new SizedItem(RemoteConfig.keys[ProxySettingsPanel.constants[10]], ProxySettingsPanel.proxyUser, ProxySettingsPanel.constants[7], ProxySettingsPanel.constants[5]);
        this.settingFields[ProxySettingsPanel.constants[11]] = new SizedItem(RemoteConfig.keys[ProxySettingsPanel.constants[12]], ProxySettingsPanel.proxyPassword, ProxySettingsPanel.constants[7], ProxySettingsPanel.constants[5]);
        this.settingFields[ProxySettingsPanel.constants[13]] = new SizedItem(RemoteConfig.keys[ProxySettingsPanel.constants[14]], ProxySettingsPanel.proxyDomain, ProxySettingsPanel.constants[7], ProxySettingsPanel.constants[5]);
        this.noteField = new SizedItem(RemoteConfig.keys[ProxySettingsPanel.constants[15]], ProxySettingsPanel.proxyNote, ProxySettingsPanel.constants[7], ProxySettingsPanel.constants[5]);
        // Kept in a field because onEvent recognizes it by reference. The second descriptor is not
        // kept and only reaches the closing path.
        this.okButton = new Descriptor(RemoteConfig.keys[ProxySettingsPanel.constants[16]], ProxySettingsPanel.constants[13], ProxySettingsPanel.constants[5]);
        this.addDescriptor(this.okButton);
        this.addDescriptor(new Descriptor(RemoteConfig.keys[ProxySettingsPanel.constants[17]], ProxySettingsPanel.constants[9], ProxySettingsPanel.constants[5]));
        this.setListener(this);
        // A true flag gives 0 & 1 = 0 and a false flag gives 1, so true selects the first entry.
        // The second argument is 1 != 0, which is true.
        this.proxyEnabledBox.setSelected(ProxySettingsPanel.proxyEnabled ? (ProxySettingsPanel.constants[5] & 0x1) : ProxySettingsPanel.constants[1], ProxySettingsPanel.constants[1] != 0);
        this.authEnabledBox.setSelected(ProxySettingsPanel.authEnabled ? (ProxySettingsPanel.constants[5] & 0x1) : ProxySettingsPanel.constants[1], ProxySettingsPanel.constants[1] != 0);
        // Must run after settingFields and noteField are built, since refreshMembers adds them.
        // Called earlier, it would dereference a null array or add a null note field.
        this.refreshMembers();
    }

    private static void initConstants() {
        (ProxySettingsPanel.constants = new int[20])[0] = 463;
        ProxySettingsPanel.constants[1] = " ".length();
        ProxySettingsPanel.constants[2] = 464;
        ProxySettingsPanel.constants[3] = 11;
        ProxySettingsPanel.constants[4] = 5;
        ProxySettingsPanel.constants[5] = 0;
        ProxySettingsPanel.constants[6] = 465;
        ProxySettingsPanel.constants[7] = 1000000;
        ProxySettingsPanel.constants[8] = 466;
        ProxySettingsPanel.constants[9] = "  ".length();
        ProxySettingsPanel.constants[10] = 467;
        ProxySettingsPanel.constants[11] = "   ".length();
        ProxySettingsPanel.constants[12] = 468;
        ProxySettingsPanel.constants[13] = 4;
        ProxySettingsPanel.constants[14] = 469;
        ProxySettingsPanel.constants[15] = 470;
        ProxySettingsPanel.constants[16] = 425;
        ProxySettingsPanel.constants[17] = 426;
        ProxySettingsPanel.constants[18] = 471;
        ProxySettingsPanel.constants[19] = 422;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNonZero(final int cmp) {
        return cmp != 0;
    }

    public static void showDialog() {
        // Each call builds a fresh panel, so the boxes and fields reflect the statics at that
        // moment and drop any earlier unsaved input.
        Binding.forTarget(GameApp.instance).setComponent(new ProxySettingsPanel(RemoteConfig.keys[ProxySettingsPanel.constants[18]]));
    }

    public static void loadSettings() {
        // A missing record comes back null and leaves the defaults or earlier values in place.
        final byte[] bytes = DataStore.readBytes("ptSetting");
        if (isNull(bytes)) {
            return;
        }
        final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        final DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
        try {
            // Values are read one by one straight into the statics. A short or corrupt record
            // therefore leaves the values read before the failure updated: a record ending after
            // proxyNote changes all six strings but neither flag.
            ProxySettingsPanel.proxyHost = dataInputStream.readUTF();
            ProxySettingsPanel.proxyPort = dataInputStream.readUTF();
            ProxySettingsPanel.proxyUser = dataInputStream.readUTF();
            ProxySettingsPanel.proxyPassword = dataInputStream.readUTF();
            ProxySettingsPanel.proxyDomain = dataInputStream.readUTF();
            ProxySettingsPanel.proxyNote = dataInputStream.readUTF();
            ProxySettingsPanel.proxyEnabled = dataInputStream.readBoolean();
            ProxySettingsPanel.authEnabled = dataInputStream.readBoolean();
            "".length();
            if ("  ".length() <= 0) {
                return;
            }
        }
        catch (Exception ex) {
            // A read failure is swallowed after closing both streams, and a failure while closing
            // is swallowed too.
            try {
                dataInputStream.close();
                byteArrayInputStream.close();
                "".length();
                if ("  ".length() < 0) {
                    return;
                }
                return;
            }
            catch (Exception ex2) {
                "".length();
                if (" ".length() == "   ".length()) {
                    return;
                }
                return;
            }
        }
        catch (Throwable t) {
            // Throwables that are not Exceptions are rethrown after an attempt to close both
            // streams.
            try {
                dataInputStream.close();
                byteArrayInputStream.close();
            }
            catch (Exception ex3) {
                throw t;
            }
            "".length();
            if (" ".length() <= 0) {
                return;
            }
            throw t;
        }
        try {
            dataInputStream.close();
            byteArrayInputStream.close();
            "".length();
            if ((0x4E ^ 0x4A) == "  ".length()) {
                return;
            }
        }
        catch (Exception ex4) {
            "".length();
            if ((0x66 ^ 0x26 ^ (0x4F ^ 0x3F)) < "  ".length()) {
                return;
            }
        }
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    @Override
    public void onEvent(final Descriptor descriptor, final Component event) {
        // Only the stored okButton reference triggers a save. Every other descriptor goes straight
        // to the screen switch at the end.
        if (isSame(descriptor, this.okButton)) {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            try {
                // A first selection of 0 maps to 1 and then to true, matching the constructor's
                // use of index 0 for a true flag. Any other index gives false.
                final boolean enabled = ((isZero(this.proxyEnabledBox.getFirstSelected()) ? ProxySettingsPanel.constants[1] : ProxySettingsPanel.constants[5]) & 0x1) != 0x0;
                final boolean auth = ((isZero(this.authEnabledBox.getFirstSelected()) ? ProxySettingsPanel.constants[1] : ProxySettingsPanel.constants[5]) & 0x1) != 0x0;
                // Text is trimmed before saving, so a port typed as " 8080 " is stored as "8080".
                final String host = this.settingFields[ProxySettingsPanel.constants[5]].getText().trim();
                final String port = this.settingFields[ProxySettingsPanel.constants[1]].getText().trim();
                final String user = this.settingFields[ProxySettingsPanel.constants[9]].getText().trim();
                final String pass = this.settingFields[ProxySettingsPanel.constants[11]].getText().trim();
                final String domain = this.settingFields[ProxySettingsPanel.constants[13]].getText().trim();
                final String note = this.noteField.getText().trim();
                // writeUTF throws UTFDataFormatException when a string's modified UTF-8 form
                // exceeds 65535 bytes. That lands in the catch before anything is stored.
                dataOutputStream.writeUTF(host);
                dataOutputStream.writeUTF(port);
                dataOutputStream.writeUTF(user);
                dataOutputStream.writeUTF(pass);
                dataOutputStream.writeUTF(domain);
                dataOutputStream.writeUTF(note);
                // The order must match loadSettings exactly: six strings, then the enabled flag,
                // then the auth flag.
                dataOutputStream.writeBoolean(enabled);
                dataOutputStream.writeBoolean(auth);
                // DataOutputStream writes straight through to the ByteArrayOutputStream, so
                // toByteArray already holds every byte even though flush comes afterwards.
                DataStore.storeBytes("ptSetting", byteArrayOutputStream.toByteArray());
                dataOutputStream.flush();
                byteArrayOutputStream.flush();
                // The statics change only once the record is stored, so memory and record agree.
                ProxySettingsPanel.proxyEnabled = enabled;
                ProxySettingsPanel.authEnabled = auth;
                ProxySettingsPanel.proxyHost = host;
                ProxySettingsPanel.proxyPort = port;
                ProxySettingsPanel.proxyUser = user;
                ProxySettingsPanel.proxyPassword = pass;
                ProxySettingsPanel.proxyDomain = domain;
                ProxySettingsPanel.proxyNote = note;
                BotLauncher.logMessage(RemoteConfig.keys[ProxySettingsPanel.constants[19]]);
            }
            catch (Exception ex) {
                // If a step fails, nothing is stored and the statics keep their values. The error
                // is reported and the panel stays open.
                BotLauncher.logMessage(String.valueOf(ex));
                return;
            }
        }
        // Reached after a successful save or for any non-OK descriptor, and replaces this panel
        // with ScaledScreen.instance.
        Binding.forTarget(GameApp.instance).setComponent(ScaledScreen.instance);
    }
}
