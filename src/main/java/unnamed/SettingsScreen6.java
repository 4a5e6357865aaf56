/*
 * Provides a settings form with a header control holding two selectable entries, two text fields
 * and two commands. It persists their values and rebuilds two time lists from the text. Static
 * fields hold the current settings: the constructor copies them into the widgets, and onEvent
 * copies them back, writes them out and re-parses the text into Config's lists through loadValues.
 * loadSettings restores the same statics from the stored record. The record is two UTF strings
 * followed by two booleans, and the write and read sides must keep that order.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class SettingsScreen6 extends Panel implements Listener2
{
    private Button header;
    private TextField2 primaryField;
    private TextField2 secondaryField;
    private Button2 saveButton;
    public static String primaryValue;
    public static String secondaryValue;
    public static boolean defaultSound;
    public static boolean soundEnabled;
    public static boolean vibrationEnabled;
    private static int[] constants;
    
    @Override
    public void onEvent(final Button2 button2, final Component component) {
        if (SettingsScreen6.isSame(button2, this.saveButton)) {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            try {
                // The statics are updated before anything is written or parsed, so they keep the
                // new text even if a later step fails.
                SettingsScreen6.primaryValue = this.primaryField.getText();
                SettingsScreen6.secondaryValue = this.secondaryField.getText();
                // Header entries 0 and 1 map to sound and vibration, the same indexes the
                // constructor uses to set them.
                SettingsScreen6.soundEnabled = this.header.isSelected(SettingsScreen6.constants[1]);
                SettingsScreen6.vibrationEnabled = this.header.isSelected(SettingsScreen6.constants[3]);
                dataOutputStream.writeUTF(SettingsScreen6.primaryValue);
                dataOutputStream.writeUTF(SettingsScreen6.secondaryValue);
                dataOutputStream.writeBoolean(SettingsScreen6.soundEnabled);
                dataOutputStream.writeBoolean(SettingsScreen6.vibrationEnabled);
                // DataOutputStream holds no buffer of its own, so the byte array is already
                // complete here, and the flushes that follow do not change what was saved.
                Preferences.saveRecord("SettingOnOff", byteArrayOutputStream.toByteArray());
                dataOutputStream.flush();
                byteArrayOutputStream.flush();
                Config.showMessage(Tables.keys[SettingsScreen6.constants[13]]);
                // Parsing can still throw after the record has been saved. The catch then shows
                // the exception text, and the list being rebuilt may be only partly filled.
                loadValues(Config.tertiaryHolder, SettingsScreen6.primaryValue);
                loadValues(Config.current, SettingsScreen6.secondaryValue);
            }
            catch (Exception ex) {
                Config.showMessage(ex.toString());
                // Both failure and success end on the same view switch. The return keeps the
                // failure path from reaching the final switch a second time.
                Dispatcher.forOwner(EventCode.instance).show(ScaledView.instance);
                return;
            }
            "".length();
            if (null != null) {
                return;
            }
        }
        // Reached after a successful save and for any other command, which only switches views.
        Dispatcher.forOwner(EventCode.instance).show(ScaledView.instance);
    }
    
    public SettingsScreen6(final String s) {
        super(s);
        this.header = new Button(Tables.keys[SettingsScreen6.constants[5]], SettingsScreen6.constants[6], Tables.stringTables[SettingsScreen6.constants[7]], (Image[])null);
        this.addMember(this.header);
        "".length();
        // String.valueOf turns a null static into the text "null" instead of failing.
        this.primaryField = new TextField2(Tables.keys[SettingsScreen6.constants[8]], String.valueOf(SettingsScreen6.primaryValue), SettingsScreen6.constants[9], SettingsScreen6.constants[1]);
        this.addMember(this.primaryField);
        "".length();
        this.secondaryField = new TextField2(Tables.keys[SettingsScreen6.constants[10]], String.valueOf(SettingsScreen6.secondaryValue), SettingsScreen6.constants[9], SettingsScreen6.constants[1]);
        this.addMember(this.secondaryField);
        "".length();
        this.saveButton = new Button2(Tables.keys[SettingsScreen6.constants[11]], SettingsScreen6.constants[7], SettingsScreen6.constants[1]);
        this.addCommand(this.saveButton);
        this.addCommand(new Button2(Tables.keys[SettingsScreen6.constants[12]], SettingsScreen6.constants[6], SettingsScreen6.constants[1]));
        this.setListener(this);
        // The header's selection is set from the stored flags after the commands and listener are
        // in place.
        this.header.setSelected(SettingsScreen6.constants[1], SettingsScreen6.soundEnabled);
        this.header.setSelected(SettingsScreen6.constants[3], SettingsScreen6.vibrationEnabled);
    }
    
    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }
    
    // Parses a list of "a:b" style pairs into single values of a * 60 + b.
    static void loadValues(final ItemList4 itemList4, final String s) {
        // The list is cleared first, so a bad entry partway through leaves only the entries parsed
        // before it.
        itemList4.removeAllElements();
        final String[] split = Config.split(s, Tables.keys[SettingsScreen6.constants[0]]);
        // Parsing starts at part 0.
        int index = SettingsScreen6.constants[1];
        while (isLess(index, split.length)) {
            // Each part is trimmed, so spaces around the separator are accepted. An entry that
            // lacks a second part throws an index exception.
            final String[] parts = Config.split(split[index].trim(), Tables.keys[SettingsScreen6.constants[2]]);
            final int hours = Integer.parseInt(parts[SettingsScreen6.constants[1]].trim());
            final int minutes = Integer.parseInt(parts[SettingsScreen6.constants[3]].trim());
            // The multiplier constants[4] is 60, so the parts 8 and 30 become 8 * 60 + 30 = 510. A
            // non-numeric part throws NumberFormatException out of this method.
            itemList4.addElement(new Integer(hours * SettingsScreen6.constants[4] + minutes));
            ++index;
            "".length();
            if (-"  ".length() >= 0) {
                return;
            }
        }
    }
    
    private static boolean isLess(final int a, final int b) {
        return a < b;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    static void loadSettings() {
        // With no stored record the method returns, and the statics keep the defaults set at class
        // load.
        final byte[] data = Preferences.loadRecord("SettingOnOff");
        if (isNull(data)) {
            return;
        }
        final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        final DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
        try {
            // Reads follow the write order in onEvent. A short or corrupt record throws partway
            // and is ignored. Fields read before the failure keep their new values, and Config's
            // lists are not rebuilt.
            SettingsScreen6.primaryValue = dataInputStream.readUTF();
            SettingsScreen6.secondaryValue = dataInputStream.readUTF();
            SettingsScreen6.soundEnabled = dataInputStream.readBoolean();
            SettingsScreen6.vibrationEnabled = dataInputStream.readBoolean();
            loadValues(Config.tertiaryHolder, SettingsScreen6.primaryValue);
            loadValues(Config.current, SettingsScreen6.secondaryValue);
        }
        catch (Exception ex) {}
        finally {
            try {
                dataInputStream.close();
                byteArrayInputStream.close();
                "".length();
                if (null != null) {
                    return;
                }
            }
            catch (Exception ex2) {}
        }
    }
    
    /**
     * Index 0 and index 2 pick the two separators from Tables.keys. Index 1 is 0, index 3 is 1 and
     * index 4 is 60. The remaining entries index Tables.keys or Tables.stringTables, or are passed
     * as widget arguments.
     */
    private static void initConstants() {
        (SettingsScreen6.constants = new int[16])[0] = 0xEC ^ 0xAE ^ (6 ^ 0xA);
        SettingsScreen6.constants[1] = (0xD ^ 0x2F) & ~(0x26 ^ 4);
        SettingsScreen6.constants[2] = 0x7E ^ 0x39;
        SettingsScreen6.constants[3] = " ".length();
        SettingsScreen6.constants[4] = (0xA ^ 0x36);
        SettingsScreen6.constants[5] = ~0x7002 & 0x71B6;
        SettingsScreen6.constants[6] = "  ".length();
        SettingsScreen6.constants[7] = 0x6F ^ 0x6B;
        SettingsScreen6.constants[8] = -(~0x3E98 & 0x7EDB) & (~0x3A08 & 0x7BFF);
        SettingsScreen6.constants[9] = ~0x6000 & 0x1E69F;
        SettingsScreen6.constants[10] = -(~0x6024 & 0x702D) & (~0x641 & 0x17FF);
        SettingsScreen6.constants[11] = -(~0x36A0 & 0x7EB9) & (~0x1240 & 0x5BFD);
        SettingsScreen6.constants[12] = -(~0x3171 & 0x7B73) & (~0x2030 & 0x6BBF);
        SettingsScreen6.constants[13] = -(~2 & 0x2E43) & (~8 & 0x2FEE);
        SettingsScreen6.constants[14] = -(~0x1636 & 0x763F) & (~0xC00 & 0x6DBF);
        SettingsScreen6.constants[15] = -(~0x40D4 & 0x74D7) & (~0x41 & 0x35FB);
    }
    
    static {
        // This has to run first because the lines after it index with constants. All three flags
        // start from Tables.flags[0].
        initConstants();
        SettingsScreen6.primaryValue = Tables.keys[SettingsScreen6.constants[14]];
        SettingsScreen6.secondaryValue = Tables.keys[SettingsScreen6.constants[15]];
        SettingsScreen6.defaultSound = Tables.flags[SettingsScreen6.constants[1]];
        SettingsScreen6.soundEnabled = Tables.flags[SettingsScreen6.constants[1]];
        SettingsScreen6.vibrationEnabled = Tables.flags[SettingsScreen6.constants[1]];
    }
}
