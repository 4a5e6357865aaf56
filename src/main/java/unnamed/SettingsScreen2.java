package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Settings form whose values live in static fields. They are stored as one record under
 * "SettingPK".
 */
public class SettingsScreen2 extends Group3 implements Listener2 {

    private Choice widthField;
    public static int savedVersion;
    public static int savedFlags;
    private Choice keyField;
    public static boolean soundEnabled;
    private Choice nameField = new Choice(RemoteConfig.keys[layoutTable[1]], layoutTable[2],
            RemoteConfig.stringTables[layoutTable[3]], null);
    private Choice portField;
    private Descriptor3 okButton;
    private SizedItem statusLabel;
    private static int[] layoutTable;
    public static boolean musicEnabled;
    public static boolean vibrateEnabled;
    public static boolean hintEnabled;
    public static int colorIndex;
    private Choice volumeField;
    public static int themeId;
    public static int fontSize;
    public static int maxLength;

    static {
        // Must run first, because the fields below and the nameField initializer index
        // RemoteConfig through layoutTable.
        initLayout();

        fontSize = RemoteConfig.ids[layoutTable[3]];
        // All four switches start from the same RemoteConfig flag until loadSettings replaces
        // them.
        musicEnabled = RemoteConfig.flags[layoutTable[16]];
        soundEnabled = RemoteConfig.flags[layoutTable[16]];
        hintEnabled = RemoteConfig.flags[layoutTable[16]];
        vibrateEnabled = RemoteConfig.flags[layoutTable[16]];

        maxLength = RemoteConfig.ids[layoutTable[16]];
     
    }

    private static void initLayout() {
        layoutTable = new int[19];

        layoutTable[0] = ~0x500A & 0x51CF;
        layoutTable[1] = 0x29 ^ 0x13;
        layoutTable[2] = " ".length();
        layoutTable[3] = (13 + 101 - 66 + 81) ^ (76 + 33 - 89 + 115);
        layoutTable[4] = ~0x2628 & 0x27EE;
        layoutTable[5] = (0x90 ^ 0xB9) ^ (0x21 ^ 0xF);
        layoutTable[6] = -(~0x1186 & 0x1FBF) & (~0 & 0xFFF);
        layoutTable[7] = "  ".length() ^ (0x4C ^ 0x46);
        layoutTable[8] = -(~0x01A2 & 0x3DB7) & (~0x0221 & 0x3FFD);
        layoutTable[9] = "  ".length();
        layoutTable[10] = (4 ^ 0x6C) ^ (0xC7 ^ 0xA6);
        layoutTable[11] = -(~0x08D4 & 0x58F5) & (~0x0610 & 0x57F9);
        layoutTable[12] = -(~0x2D6C & 0x7F7E) & (~0x2004 & 0x73DF);
        layoutTable[13] = 0x2B ^ 0x21;
        layoutTable[14] = ~0x4E16 & 0x4FBF;
        layoutTable[15] = 0xB1 ^ 0xB5;
        layoutTable[16] = (49 + 167 - 7 + 22 ^ 122 + 83 - 168 + 96)
                & (0x4A ^ 0x77 ^ (0xC1 ^ 0x9E) ^ -" ".length());
        layoutTable[17] = -(~0x1062 & 0x7473) & (~0x0040 & 0x65FA);
        layoutTable[18] = ~0x7A40 & 0x7BE6;
    }

    /**
     * With no stored record, the current values stay as they are. Fields are read in the order
     * onEvent writes them: three ints, two booleans, one int, two booleans. That is 4*4 + 4 = 20
     * bytes.
     */
    static void loadSettings() {
        byte[] raw = Storage.load("SettingPK");

        if (isNull(raw))
            return;

        ByteArrayInputStream bais = new ByteArrayInputStream(raw);
        DataInputStream dis = new DataInputStream(bais);

        // A short or damaged record is not reported. Fields read before the failure keep their new
        // values, and the rest keep their old ones.
        try {
            savedFlags = dis.readInt();
            colorIndex = dis.readInt();
            fontSize = dis.readInt();
            soundEnabled = dis.readBoolean();
            musicEnabled = dis.readBoolean();
            themeId = dis.readInt();
            hintEnabled = dis.readBoolean();
            vibrateEnabled = dis.readBoolean();

        } catch (Exception e) {
        } finally {
            try {
                dis.close();
                bais.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Compares references, not equals(), so only the okButton object itself matches.
     */
    private static boolean isSame(Object object, Object target) {
        return object == target;
    }

    public SettingsScreen2() {
        super(RemoteConfig.keys[layoutTable[0]]);

        addMember(nameField);

        keyField = new Choice(RemoteConfig.keys[layoutTable[4]], layoutTable[2],
                RemoteConfig.stringTables[layoutTable[5]], null);
        addMember(keyField);

        portField = new Choice(RemoteConfig.keys[layoutTable[6]], layoutTable[2],
                RemoteConfig.stringTables[layoutTable[7]], null);
        addMember(portField);

        volumeField = new Choice(RemoteConfig.keys[layoutTable[8]], layoutTable[9],
                RemoteConfig.stringTables[layoutTable[10]], null);
        addMember(volumeField);

        statusLabel = new SizedItem(RemoteConfig.keys[layoutTable[11]],
                String.valueOf(fontSize), layoutTable[10], layoutTable[9]);
        addMember(statusLabel);

        widthField = new Choice(RemoteConfig.keys[layoutTable[12]], layoutTable[9],
                RemoteConfig.stringTables[layoutTable[13]], null);
        addMember(widthField);

        okButton = new Descriptor3(RemoteConfig.keys[layoutTable[14]], layoutTable[15],
                layoutTable[16]);
        addMember(okButton);

        Descriptor3 exitButton = new Descriptor3(RemoteConfig.keys[layoutTable[17]],
                layoutTable[9], layoutTable[16]);
        addMember(exitButton);

        // Registers this screen as the listener, so the buttons reach onEvent.
        setHost(this);

        // Restores the saved state. volumeField holds sound and music as two entries, and
        // widthField holds hint and vibrate.
        keyField.setSelected(savedFlags, (layoutTable[2] != 0));
        portField.setSelected(colorIndex, (layoutTable[2] != 0));
        volumeField.setSelected(layoutTable[16], soundEnabled);
        volumeField.setSelected(layoutTable[2], musicEnabled);
        nameField.setSelected(themeId, (layoutTable[2] != 0));
        widthField.setSelected(layoutTable[16], hintEnabled);
        widthField.setSelected(layoutTable[2], vibrateEnabled);
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    @Override
    public void onEvent(Descriptor3 button, Component container) {
        // Only okButton saves. The exit button, or any other source, just returns to the Viewport.
        if (isSame(button, okButton)) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            try {
                savedFlags = keyField.getFirstSelected();
                colorIndex = portField.getFirstSelected();
                // Text that is not a number throws here. The catch then returns without saving,
                // but savedFlags and colorIndex have already changed in memory.
                fontSize = Integer.parseInt(statusLabel.getText());
                soundEnabled = volumeField.isSelected(layoutTable[16]);
                musicEnabled = volumeField.isSelected(layoutTable[2]);
                themeId = nameField.getFirstSelected();
                hintEnabled = widthField.isSelected(layoutTable[16]);
                vibrateEnabled = widthField.isSelected(layoutTable[2]);
                // The write order must match the read order in loadSettings, or stored values land
                // in the wrong fields.
                dos.writeInt(savedFlags);
                dos.writeInt(colorIndex);
                dos.writeInt(fontSize);
                dos.writeBoolean(soundEnabled);
                dos.writeBoolean(musicEnabled);
                dos.writeInt(themeId);
                dos.writeBoolean(hintEnabled);
                dos.writeBoolean(vibrateEnabled);
                Storage.save("SettingPK", baos.toByteArray());
                dos.flush();
                baos.flush();
                AutoWalker.sendMessage(RemoteConfig.keys[layoutTable[18]]);
            } catch (Exception ex) {
                Binding.forTarget(AppMain.instance).setCurrent(
                        Viewport.instance);
                return;
            }
        }
        Binding.forTarget(AppMain.instance).setCurrent(
                Viewport.instance);
    }

}
