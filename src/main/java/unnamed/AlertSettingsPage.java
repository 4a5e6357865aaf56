package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Settings page for percentage alerts. The static fields hold the live settings that shouldAlert
 * reads, and this page only copies them to and from its controls.
 */
public class AlertSettingsPage extends ItemGroup implements ComponentListener {
    private Descriptor saveButton;
    private SizedItem lowThresholdField;
    private SizedItem midThresholdField;
    private SizedItem highThresholdField;
    private Choice alertsEnabledBox;
    private Choice enabledBoxes;
    static boolean alertsEnabled;
    static boolean lowEnabled;
    static boolean midEnabled;
    static boolean highEnabled;
    static int midLimit;
    static int lowLimit;
    static int highThreshold;
    private static int[] constants84;

    /**
     * The controls show the static values as they are now, so loadSettings has to run before this
     * page is built for stored values to appear.
     */
    public AlertSettingsPage() {
        super(RemoteConfig.keys[constants84[0]]);
        this.alertsEnabledBox = new Choice(RemoteConfig.keys[constants84[1]], constants84[2], RemoteConfig.stringTables[constants84[2]], null);
        addMember(this.alertsEnabledBox);
        this.enabledBoxes = new Choice(RemoteConfig.keys[constants84[3]], constants84[4], RemoteConfig.stringTables[constants84[4]], null);
        addMember(this.enabledBoxes);
        // The first text field is bound to lowLimit and the second to midLimit. onEvent,
        // shouldAlert and the stored record all keep that same pairing.
        this.lowThresholdField = new SizedItem(RemoteConfig.keys[constants84[5]], String.valueOf(AlertSettingsPage.lowLimit), constants84[6], constants84[4]);
        addMember(this.lowThresholdField);
        this.midThresholdField = new SizedItem(RemoteConfig.keys[constants84[7]], String.valueOf(AlertSettingsPage.midLimit), constants84[6], constants84[4]);
        addMember(this.midThresholdField);
        this.highThresholdField = new SizedItem(RemoteConfig.keys[constants84[8]], String.valueOf(AlertSettingsPage.highThreshold), constants84[6], constants84[4]);
        addMember(this.highThresholdField);
        this.saveButton = new Descriptor(RemoteConfig.keys[constants84[9]], constants84[10], constants84[11]);
        addDescriptor(this.saveButton);
        addDescriptor(new Descriptor(RemoteConfig.keys[constants84[12]], constants84[4], constants84[11]));
        setListener(this);
        // Option 0 is selected when alertsEnabled is true, and option 1 otherwise. onEvent reverses
        // this mapping.
        this.alertsEnabledBox.setSelected(AlertSettingsPage.alertsEnabled ? constants84[11] : constants84[2], constants84[2] != 0);
        // Options 0, 1 and 2 of enabledBoxes map to lowEnabled, midEnabled and highEnabled.
        this.enabledBoxes.setSelected(constants84[11], AlertSettingsPage.lowEnabled);
        this.enabledBoxes.setSelected(constants84[2], AlertSettingsPage.midEnabled);
        this.enabledBoxes.setSelected(constants84[4], AlertSettingsPage.highEnabled);
    }

    @Override
    public void onEvent(final Descriptor descriptor, final Component component) {
        // Any other event only returns to the main screen.
        if (isSame(descriptor, this.saveButton)) {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            try {
                // A field that does not parse as an int throws here, before any flag or limit is
                // changed in memory; nothing is stored and no command is sent.
                final int low = Integer.parseInt(this.lowThresholdField.getText());
                final int mid = Integer.parseInt(this.midThresholdField.getText());
                final int high = Integer.parseInt(this.highThresholdField.getText());
                // Picking option 0 makes enabledBit 1, so alertsEnabled becomes true. Any other option
                // gives 0 and false.
                final int firstSelected = this.alertsEnabledBox.getFirstSelected();
                int enabledBit;
                if (isZero68(firstSelected)) {
                    enabledBit = constants84[2];
                }
                else {
                    enabledBit = constants84[11];
                }
                AlertSettingsPage.alertsEnabled = ((enabledBit & 1) != 0x0);
                AlertSettingsPage.lowEnabled = this.enabledBoxes.isSelected(constants84[11]);
                AlertSettingsPage.midEnabled = this.enabledBoxes.isSelected(constants84[2]);
                AlertSettingsPage.highEnabled = this.enabledBoxes.isSelected(constants84[4]);
                AlertSettingsPage.lowLimit = low;
                AlertSettingsPage.midLimit = mid;
                AlertSettingsPage.highThreshold = high;
                // This write order is the record layout that loadSettings reads back: four
                // one-byte booleans, then three ints, 16 bytes in all.
                dataOutputStream.writeBoolean(AlertSettingsPage.alertsEnabled);
                dataOutputStream.writeBoolean(AlertSettingsPage.lowEnabled);
                dataOutputStream.writeBoolean(AlertSettingsPage.midEnabled);
                dataOutputStream.writeBoolean(AlertSettingsPage.highEnabled);
                dataOutputStream.writeInt(AlertSettingsPage.lowLimit);
                dataOutputStream.writeInt(AlertSettingsPage.midLimit);
                dataOutputStream.writeInt(AlertSettingsPage.highThreshold);
                DataStore.storeBytes("alertConfig", byteArrayOutputStream.toByteArray());
                dataOutputStream.flush();
                byteArrayOutputStream.flush();
                BotLauncher.logMessage(RemoteConfig.keys[constants84[14]]);
            }
            catch (Exception ex) {
                // A failed save is reported and the page stays open, so the value can be corrected.
                BotLauncher.logMessage(String.valueOf(ex));
                return;
            }
        }
        Binding.forTarget(GameApp.instance).setComponent(ScaledScreen.instance);
    }

    // True when the actor's percentage is at or below the enabled threshold for its depth.
    public static boolean shouldAlert(final Actor5 actor) {
        // Thresholds are checked only while alertsEnabled is true. Otherwise the result is always
        // false.
        if (isNotNull(actor) && !isZero68(AlertSettingsPage.alertsEnabled ? 1 : 0)) {
            // lowWater must be positive, or percentOf throws out of this method.
            final int percent = percentOf(actor.frameIndex2, actor.lowWater);
            // Depth 0 is tested against lowEnabled and lowLimit, depth 1 against midEnabled
            // and midLimit, and depth 2 against highEnabled and highThreshold.
            if (isZero68(actor.depth) && isNonZero(AlertSettingsPage.lowEnabled ? 1 : 0) && isAtMost(percent, AlertSettingsPage.lowLimit)) {
                return constants84[2] != 0;
            }
            if (isEqual24(actor.depth, constants84[2]) && isNonZero(AlertSettingsPage.midEnabled ? 1 : 0) && isAtMost(percent, AlertSettingsPage.midLimit)) {
                return constants84[2] != 0;
            }
            if (isEqual24(actor.depth, constants84[4]) && isNonZero(AlertSettingsPage.highEnabled ? 1 : 0) && isAtMost(percent, AlertSettingsPage.highThreshold)) {
                return constants84[2] != 0;
            }
            // Depths other than 0, 1 or 2 never alert.
            return constants84[11] != 0;
        }
        return constants84[11] != 0;
    }

    // Stored record: four flags followed by the three thresholds.
    static void loadSettings() {
        final byte[] bytes = DataStore.readBytes("alertConfig");
        // With no stored record, the thresholds keep their static defaults.
        if (isNull(bytes)) {
            return;
        }
        final ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        final DataInputStream dataInputStream = new DataInputStream(in);
        // A short or corrupt record stops at the first failed read. Fields read before that point
        // keep their new values and the rest keep their old ones.
        try {
            AlertSettingsPage.alertsEnabled = dataInputStream.readBoolean();
            AlertSettingsPage.lowEnabled = dataInputStream.readBoolean();
            AlertSettingsPage.midEnabled = dataInputStream.readBoolean();
            AlertSettingsPage.highEnabled = dataInputStream.readBoolean();
            AlertSettingsPage.lowLimit = dataInputStream.readInt();
            AlertSettingsPage.midLimit = dataInputStream.readInt();
            AlertSettingsPage.highThreshold = dataInputStream.readInt();
        }
        catch (Exception ex2) {
        }
        finally {
            try {
                dataInputStream.close();
                in.close();
            }
            catch (Exception ex) {}
        }
    }

    /**
     * Gives a whole percentage rounded toward negative infinity. For example, 37 of 120 is 30.83,
     * which gives 30, and -1 of 3 gives -34.
     */
    public static int percentOf(final int part, final int whole) {
        if (isNonPositive(whole)) {
            throw new IllegalArgumentException(RemoteConfig.keys[constants84[13]]);
        }
        // Working in double keeps part * 100 from overflowing int.
        return (int)Math.floor(part * 1.0E2 / whole);
    }

    private static void initConstants74() {
        (AlertSettingsPage.constants84 = new int[16])[0] = -(0x74DD ^ 0x9C) & (0x77FF ^ 0x220);
        AlertSettingsPage.constants84[1] = (0x1BA8 ^ 0x1A08);
        AlertSettingsPage.constants84[2] = " ".length();
        AlertSettingsPage.constants84[3] = -(0x37CF ^ 0x35C8) & (0x53AF ^ 0x5008);
        AlertSettingsPage.constants84[4] = "  ".length();
        AlertSettingsPage.constants84[5] = -(0x3FFD ^ 0x15F0) & (0x6BEE ^ 0x4040);
        AlertSettingsPage.constants84[6] = (0x1D ^ 0x14);
        AlertSettingsPage.constants84[7] = -(0x3B7F ^ 0x332A) & (0x59FF ^ 0x5008);
        AlertSettingsPage.constants84[8] = -(0x2F65 ^ 0x2521) & (0xFEF ^ 0x408);
        AlertSettingsPage.constants84[9] = -(0x76DF ^ 0x508E) & (0x77F5 ^ 0x5000);
        AlertSettingsPage.constants84[10] = (0x1E ^ 0x1A);
        AlertSettingsPage.constants84[11] = ((0x24 ^ 0x69) & ~(0x24 ^ 0x69));
        AlertSettingsPage.constants84[12] = (0x19CF ^ 0x1841);
        AlertSettingsPage.constants84[13] = (0xB0 ^ 0x9F);
        AlertSettingsPage.constants84[14] = (0x61AF ^ 0x6009);
        AlertSettingsPage.constants84[15] = (0x8B ^ 0xAB);
    }

    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }

    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean isEqual24(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isZero68(final int n) {
        return n == 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    static {
        // The constants must be set before the thresholds read an index from them. All three
        // thresholds start from the same RemoteConfig.ids entry.
        initConstants74();
        AlertSettingsPage.lowLimit = RemoteConfig.ids[AlertSettingsPage.constants84[15]];
        AlertSettingsPage.midLimit = RemoteConfig.ids[AlertSettingsPage.constants84[15]];
        AlertSettingsPage.highThreshold = RemoteConfig.ids[AlertSettingsPage.constants84[15]];
    }
}
