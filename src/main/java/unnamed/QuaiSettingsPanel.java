/*
 * Edits four integer settings and one flag held in public statics and persisted as the
 * "SettingIDQuai" record. loadSettings reads four ints and a boolean into the statics.
 * Constructing the class builds an ItemGroup from those statics and shows it at once, so no
 * separate show call exists. On OK, onEvent parses the four fields, updates the statics, writes
 * them in the same int, int, int, int, boolean order, stores the record and closes the panel. The
 * cancel descriptor just closes it.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Wraps an ItemGroup instead of extending it, and registers itself on that group with setListener,
 * so events arrive here with the group's descriptors.
 */
public class QuaiSettingsPanel implements ComponentListener {

    private Choice checkBox;
    private ItemGroup panel;
    private Descriptor okButton;
    private Descriptor cancelButton;
    public static boolean checkEnabled;
    private SizedItem firstField;
    public static int firstValue;
    private SizedItem secondField;
    public static int secondValue;
    private SizedItem thirdField;
    public static int thirdValue;
    private SizedItem fourthField;
    public static int fourthValue;
    /**
     * Holds small ints used as indexes, key numbers and sizes. initConstants fills it first in the
     * static block, before the remote-value lookups use index 2.
     */
    private static int[] constants;

    static {
        initConstants();
        // All four values start from the same remote value, RemoteConfig.ids[1], until a
        // stored record is loaded. checkEnabled starts false.
        firstValue = RemoteConfig.ids[QuaiSettingsPanel.constants[2]];
        secondValue = RemoteConfig.ids[QuaiSettingsPanel.constants[2]];
        thirdValue = RemoteConfig.ids[QuaiSettingsPanel.constants[2]];
        fourthValue = RemoteConfig.ids[QuaiSettingsPanel.constants[2]];
    }

    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    static void loadSettings() {
        // A missing record comes back null, leaving the values from the static block or an earlier
        // load in place.
        final byte[] bytes = DataStore.readBytes("SettingIDQuai");
        if (isNull(bytes)) {
            return;
        }
        final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        final DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
        try {
            // Each value goes straight into its static. A record holding only two ints sets
            // firstValue and secondValue, then the EOFException on the third read leaves the rest
            // unchanged.
            QuaiSettingsPanel.firstValue = dataInputStream.readInt();
            QuaiSettingsPanel.secondValue = dataInputStream.readInt();
            QuaiSettingsPanel.thirdValue = dataInputStream.readInt();
            QuaiSettingsPanel.fourthValue = dataInputStream.readInt();
            QuaiSettingsPanel.checkEnabled = dataInputStream.readBoolean();
            "".length();
            if (((0x50 ^ 0x57) & ~(0x95 ^ 0x9C)) > "  ".length()) {
                return;
            }
        }
        catch (Exception ex) {
            // A read failure is swallowed after closing both streams, and a failure while closing
            // is swallowed as well.
            try {
                dataInputStream.close();
                byteArrayInputStream.close();
                "".length();
                if (-(49 + 100 - 66 + 109 ^ 8 + 108 - 67 + 113) > 0) {
                    return;
                }
                return;
            }
            catch (Exception ex2) {
                "".length();
                if (" ".length() <= 0) {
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
            catch (Exception ex) {
                throw t;
            }
            "".length();
            if (" ".length() < -" ".length()) {
                return;
            }
            throw t;
        }
        try {
            dataInputStream.close();
            byteArrayInputStream.close();
            "".length();
            if ((0x33 ^ 0x37) < " ".length()) {
                return;
            }
        }
        catch (Exception ex) {
            "".length();
            if ((66 + 147 - 167 + 132 ^ 24 + 129 - 135 + 141) > 0) {
                return;
            }
        }
    }

    private static boolean isZero(final int cmp) {
        return cmp == 0;
    }

    public QuaiSettingsPanel() {
        // The group is held in a field and shown at the end of this constructor. Events from it
        // come to this object, not to the group.
        this.panel = new ItemGroup(RemoteConfig.keys[QuaiSettingsPanel.constants[0]]);
        this.checkBox = new Choice(RemoteConfig.keys[QuaiSettingsPanel.constants[1]], QuaiSettingsPanel.constants[2], RemoteConfig.stringTables[QuaiSettingsPanel.constants[2]], (Bitmap[])null);
        // Each field starts with the decimal text of its static, for example 25 becomes "25",
        // which onEvent parses back with Integer.parseInt.
        this.firstField = new SizedItem(RemoteConfig.keys[QuaiSettingsPanel.constants[3]], String.valueOf(QuaiSettingsPanel.firstValue), QuaiSettingsPanel.constants[4], QuaiSettingsPanel.constants[5]);
        this.secondField = new SizedItem(RemoteConfig.keys[QuaiSettingsPanel.constants[6]], String.valueOf(QuaiSettingsPanel.secondValue), QuaiSettingsPanel.constants[4], QuaiSettingsPanel.constants[5]);
        this.thirdField = new SizedItem(RemoteConfig.keys[QuaiSettingsPanel.constants[7]], String.valueOf(QuaiSettingsPanel.thirdValue), QuaiSettingsPanel.constants[4], QuaiSettingsPanel.constants[5]);
        this.fourthField = new SizedItem(RemoteConfig.keys[QuaiSettingsPanel.constants[8]], String.valueOf(QuaiSettingsPanel.fourthValue), QuaiSettingsPanel.constants[4], QuaiSettingsPanel.constants[5]);
        this.panel.addMember(this.checkBox);
        "".length();
        this.panel.addMember(this.firstField);
        "".length();
        this.panel.addMember(this.secondField);
        "".length();
        this.panel.addMember(this.thirdField);
        "".length();
        this.panel.addMember(this.fourthField);
        "".length();
        // Only okButton is compared in onEvent. cancelButton, like any other descriptor, takes the
        // closing path.
        this.okButton = new Descriptor(RemoteConfig.keys[QuaiSettingsPanel.constants[9]], QuaiSettingsPanel.constants[10], QuaiSettingsPanel.constants[2]);
        this.cancelButton = new Descriptor(RemoteConfig.keys[QuaiSettingsPanel.constants[11]], QuaiSettingsPanel.constants[5], QuaiSettingsPanel.constants[2]);
        this.panel.addDescriptor(this.okButton);
        this.panel.addDescriptor(this.cancelButton);
        this.panel.setListener(this);
        // checkEnabled true selects index 0 and false selects index 1, the same mapping onEvent
        // uses to read the flag back.
        this.checkBox.setSelected(isNonZero(QuaiSettingsPanel.checkEnabled ? 1 : 0) ? QuaiSettingsPanel.constants[12] : QuaiSettingsPanel.constants[2], QuaiSettingsPanel.constants[2] != 0);
        // Showing happens here, so creating an instance replaces the current component with this
        // panel.
        Binding.forTarget(GameApp.instance).setComponent(this.panel);
    }

    private static boolean isNonZero(final int cmp) {
        return cmp != 0;
    }

    private static void initConstants() {
        (QuaiSettingsPanel.constants = new int[14])[0] = 472;
        QuaiSettingsPanel.constants[1] = 473;
        QuaiSettingsPanel.constants[2] = " ".length();
        QuaiSettingsPanel.constants[3] = 474;
        QuaiSettingsPanel.constants[4] = 10;
        QuaiSettingsPanel.constants[5] = "  ".length();
        QuaiSettingsPanel.constants[6] = 475;
        QuaiSettingsPanel.constants[7] = 476;
        QuaiSettingsPanel.constants[8] = 477;
        QuaiSettingsPanel.constants[9] = 402;
        QuaiSettingsPanel.constants[10] = 4;
        QuaiSettingsPanel.constants[11] = 426;
        QuaiSettingsPanel.constants[12] = 0;
        QuaiSettingsPanel.constants[13] = 422;
    }

    @Override
    public void onEvent(final Descriptor descriptor, final Component event) {
        // Only the stored okButton reference triggers parsing and saving. Every other descriptor
        // skips to the screen switch at the end.
        if (isSame(descriptor, this.okButton)) {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            try {
                // The text is not trimmed. Empty text, surrounding spaces, non-digits or a value
                // outside the int range throw NumberFormatException, and no field is assigned
                // unless all four parse.
                final int first = Integer.parseInt(this.firstField.getText());
                final int second = Integer.parseInt(this.secondField.getText());
                final int third = Integer.parseInt(this.thirdField.getText());
                final int fourth = Integer.parseInt(this.fourthField.getText());
                // The statics take the parsed values before serialization, and the writes below
                // read the statics back rather than the locals.
                QuaiSettingsPanel.firstValue = first;
                QuaiSettingsPanel.secondValue = second;
                QuaiSettingsPanel.thirdValue = third;
                QuaiSettingsPanel.fourthValue = fourth;
                // A first selection of 0 gives 1, so checkEnabled becomes true. Any other index
                // gives 0 and false.
                final int checked = isZero(this.checkBox.getFirstSelected()) ? QuaiSettingsPanel.constants[2] : QuaiSettingsPanel.constants[12];
                "".length();
                if ((0x14 ^ 0x1E) < 0) {
                    return;
                }
                QuaiSettingsPanel.checkEnabled = ((checked & 0x1) != 0x0);
                // The order must match loadSettings: four ints, then the flag.
                dataOutputStream.writeInt(QuaiSettingsPanel.firstValue);
                dataOutputStream.writeInt(QuaiSettingsPanel.secondValue);
                dataOutputStream.writeInt(QuaiSettingsPanel.thirdValue);
                dataOutputStream.writeInt(QuaiSettingsPanel.fourthValue);
                dataOutputStream.writeBoolean(QuaiSettingsPanel.checkEnabled);
                // DataOutputStream writes straight through to the ByteArrayOutputStream, so
                // toByteArray is complete before the flush calls.
                DataStore.storeBytes("SettingIDQuai", byteArrayOutputStream.toByteArray());
                dataOutputStream.flush();
                byteArrayOutputStream.flush();
                BotLauncher.logMessage(RemoteConfig.keys[QuaiSettingsPanel.constants[13]]);
            }
            catch (NumberFormatException ex) {
                // An unparsable field keeps the panel open so the value can be corrected.
                BotLauncher.logMessage(ex.toString());
                return;
            }
            catch (Exception ex) {
                // On any other failure nothing is stored and the panel still closes. Some statics may
                // already hold the new values.
                Binding.forTarget(GameApp.instance).setComponent(ScaledScreen.instance);
                return;
            }
        }
        // Reached after a successful save or for any non-OK descriptor, and replaces the panel
        // with ScaledScreen.instance.
        Binding.forTarget(GameApp.instance).setComponent(ScaledScreen.instance);
    }
}
