/*
 * Builds a settings form with a fullscreen choice and four numeric fields, shows it on the game's
 * binding, and stores the values under one storage key. The five static fields hold the current
 * settings. loadSettings fills them from storage, the constructor fills the form from them, and
 * onEvent writes them back when the OK command fires. The stored record is four ints (width,
 * height, volume, brightness) followed by one boolean, so loadSettings and onEvent must keep the
 * same order. After handling a command, the listener switches the game back to MainScreen.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class SettingsPanel4 implements Listener2
{
    /**
     * The current value is shared statically. The static block seeds it, and loadSettings or a
     * successful OK overwrites it.
     */
    public static int width;
    public static int height;
    public static int volume;
    public static int brightness;
    /**
     * Stays false until loadSettings or OK sets it.
     */
    public static boolean fullscreen;
    /**
     * This form is shown by the constructor; it holds the toggle, the four fields and both
     * commands.
     */
    private Group3 panel = new Group3(Globals.keys[SettingsPanel4.constants[0]]);
    private SizedItem widthField;
    private SizedItem heightField;
    private SizedItem volumeField;
    private SizedItem brightnessField;
    /**
     * onEvent compares descriptors by identity, so only this exact instance triggers saving.
     */
    private Descriptor3 okMessage;
    private Descriptor3 cancelMessage;
    /**
     * Its option strings come from Globals.stringTables. onEvent reads its first selected index to
     * derive the fullscreen flag.
     */
    private Choice fullscreenToggle = new Choice(Globals.keys[SettingsPanel4.constants[1]], SettingsPanel4.constants[2], Globals.stringTables[SettingsPanel4.constants[2]], (Bitmap[]) null);
    private static int[] constants;
    
    static {
        initConstants();
        // initConstants runs first because every index here comes from constants. All four
        // settings start from the same Globals.ids entry, since each uses constants[2].
        SettingsPanel4.width = Globals.ids[SettingsPanel4.constants[2]];
        SettingsPanel4.height = Globals.ids[SettingsPanel4.constants[2]];
        SettingsPanel4.volume = Globals.ids[SettingsPanel4.constants[2]];
        SettingsPanel4.brightness = Globals.ids[SettingsPanel4.constants[2]];
    }
    
    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }
    
    @Override
    public void onEvent(final Descriptor3 descriptor, final Component component) {
        // Only the OK descriptor saves. Cancel and any other descriptor fall through to the screen
        // switch at the end.
        if (isSame(descriptor, this.okMessage)) {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            try {
                // parseInt throws on empty or non-numeric text, and the catch then leaves without
                // writing storage. Statics parsed before the failing field keep their new values,
                // so a bad height still leaves the new width set.
                SettingsPanel4.width = Integer.parseInt(this.widthField.getText());
                SettingsPanel4.height = Integer.parseInt(this.heightField.getText());
                SettingsPanel4.volume = Integer.parseInt(this.volumeField.getText());
                SettingsPanel4.brightness = Integer.parseInt(this.brightnessField.getText());
                int flag;
                // Selected index 0 gives flag constants[2], which is " ".length(), so 1; any other
                // index gives constants[12].
                if (isZero(this.fullscreenToggle.getFirstSelected())) {
                    flag = SettingsPanel4.constants[2];
                    "".length();
                    if (-(0xA8 ^ 0xB5 ^ (0x26 ^ 0x3F)) > 0) {
                        return;
                    }
                }
                else {
                    flag = SettingsPanel4.constants[12];
                }
                // Only the low bit of flag matters: flag 1 makes fullscreen true.
                SettingsPanel4.fullscreen = ((flag & 0x1) != 0x0);
                // Must match the read order in loadSettings: four 4-byte ints, then a 1-byte
                // boolean, 17 bytes in all.
                dataOutputStream.writeInt(SettingsPanel4.width);
                dataOutputStream.writeInt(SettingsPanel4.height);
                dataOutputStream.writeInt(SettingsPanel4.volume);
                dataOutputStream.writeInt(SettingsPanel4.brightness);
                dataOutputStream.writeBoolean(SettingsPanel4.fullscreen);
                // Saving before the flush calls is fine, because DataOutputStream writes straight
                // through to the ByteArrayOutputStream, so toByteArray already holds all 17 bytes.
                Storage2.save("SettingIDQuai", byteArrayOutputStream.toByteArray());
                dataOutputStream.flush();
                byteArrayOutputStream.flush();
                AutoBot.logMessage(Globals.keys[SettingsPanel4.constants[13]]);
            }
            catch (Exception ex) {
                // Any failure, from parsing or from storage, closes the form the same way as
                // success, but shows no message.
                Binding.forTarget(Game.instance).setComponent(MainScreen.instance);
                return;
            }
        }
        Binding.forTarget(Game.instance).setComponent(MainScreen.instance);
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    static void loadSettings() {
        // A null result means nothing has been stored yet, so the static defaults stay in place.
        final byte[] data = Storage2.load("SettingIDQuai");
        if (isNull(data)) {
            return;
        }
        final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        final DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
        try {
            // Reads in the order onEvent wrote. Short data throws EOFException after the earlier
            // fields have been assigned, so a partial record updates only the leading settings.
            SettingsPanel4.width = dataInputStream.readInt();
            SettingsPanel4.height = dataInputStream.readInt();
            SettingsPanel4.volume = dataInputStream.readInt();
            SettingsPanel4.brightness = dataInputStream.readInt();
            SettingsPanel4.fullscreen = dataInputStream.readBoolean();
        }
        catch (Exception readError) {
            // Read errors are swallowed after the streams are closed, keeping whatever values were
            // already read.
            try {
                dataInputStream.close();
                byteArrayInputStream.close();
            }
            catch (Exception closeError) {
                "".length();
                if ("   ".length() == 0) {
                    return;
                }
                return;
            }
            "".length();
            if (" ".length() < 0) {
                return;
            }
            return;
        }
        catch (Throwable error) {
            // A Throwable that is not an Exception is rethrown, after an attempt to close the
            // streams.
            try {
                dataInputStream.close();
                byteArrayInputStream.close();
            }
            catch (Exception closeError) {
                throw error;
            }
            "".length();
            if (" ".length() < 0) {
                return;
            }
            throw error;
        }
        // On the normal path the streams are closed, and errors from closing are ignored.
        try {
            dataInputStream.close();
            byteArrayInputStream.close();
        }
        catch (Exception closeError) {
            "".length();
            if (null != null) {
                return;
            }
            return;
        }
        "".length();
        if ("  ".length() <= " ".length()) {
        }
    }
    
    /**
     * The static block calls this before anything else, and instance field initializers also need
     * the table, so it must be filled first.
     */
    private static void initConstants() {
        (SettingsPanel4.constants = new int[14])[0] = -(~0x80 & 0x5e82) & (~0x22 & 0x5ffb);
        SettingsPanel4.constants[1] = -(~0x4c52 & 0x7e77) & (~0x4000 & 0x73fd);
        SettingsPanel4.constants[2] = " ".length();
        SettingsPanel4.constants[3] = ~0x3420 & 0x35fa;
        SettingsPanel4.constants[4] = 0x68 ^ 0x62;
        SettingsPanel4.constants[5] = "  ".length();
        SettingsPanel4.constants[6] = ~0x3c20 & 0x3dfb;
        SettingsPanel4.constants[7] = -(~0x98 & 0x7a9c) & (~0 & 0x7bdf);
        SettingsPanel4.constants[8] = -(~0x2f4 & 0x7ef7) & (~0x20 & 0x7dff);
        SettingsPanel4.constants[9] = ~0x6421 & 0x65b3;
        SettingsPanel4.constants[10] = 34 + 18 - -85 + 4 ^ 61 + 71 - 4 + 9;
        SettingsPanel4.constants[11] = ~0x7050 & 0x71fa;
        SettingsPanel4.constants[12] = (36 + 20 - -19 + 62 ^ 102 + 32 - 84 + 94) & (0x24 ^ 0x4b ^ (0x18 ^ 0x6e) ^ -" ".length());
        SettingsPanel4.constants[13] = -(~0x20 & 0x1c7a) & (~0x6200 & 0x7fff);
    }
    
    /**
     * Each field's text comes from the current static values, so loadSettings must run before
     * construction for stored settings to appear.
     */
    public SettingsPanel4() {
        this.widthField = new SizedItem(Globals.keys[SettingsPanel4.constants[3]], String.valueOf(SettingsPanel4.width), SettingsPanel4.constants[4], SettingsPanel4.constants[5]);
        this.heightField = new SizedItem(Globals.keys[SettingsPanel4.constants[6]], String.valueOf(SettingsPanel4.height), SettingsPanel4.constants[4], SettingsPanel4.constants[5]);
        this.volumeField = new SizedItem(Globals.keys[SettingsPanel4.constants[7]], String.valueOf(SettingsPanel4.volume), SettingsPanel4.constants[4], SettingsPanel4.constants[5]);
        this.brightnessField = new SizedItem(Globals.keys[SettingsPanel4.constants[8]], String.valueOf(SettingsPanel4.brightness), SettingsPanel4.constants[4], SettingsPanel4.constants[5]);
        // Members are added with the toggle first, then width, height, volume and brightness, in
        // that order.
        this.panel.addMember(this.fullscreenToggle);
        "".length();
        this.panel.addMember(this.widthField);
        "".length();
        this.panel.addMember(this.heightField);
        "".length();
        this.panel.addMember(this.volumeField);
        "".length();
        this.panel.addMember(this.brightnessField);
        "".length();
        this.okMessage = new Descriptor3(Globals.keys[SettingsPanel4.constants[9]], SettingsPanel4.constants[10], SettingsPanel4.constants[2]);
        this.cancelMessage = new Descriptor3(Globals.keys[SettingsPanel4.constants[11]], SettingsPanel4.constants[5], SettingsPanel4.constants[2]);
        this.panel.addCommand(this.okMessage);
        this.panel.addCommand(this.cancelMessage);
        // The listener is registered before the panel is shown, so both commands reach onEvent.
        this.panel.setListener(this);
        // When fullscreen is true, index constants[12] is selected, and otherwise constants[2].
        // The second argument is true, because constants[2] is 1.
        this.fullscreenToggle.setSelected(isNonZero(SettingsPanel4.fullscreen ? 1 : 0) ? SettingsPanel4.constants[12] : SettingsPanel4.constants[2], SettingsPanel4.constants[2] != 0);
        // Constructing the object shows the form at once on the game's binding.
        Binding.forTarget(Game.instance).setComponent(this.panel);
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
}
