/*
 * A settings form whose selections live in public static fields and are persisted as a fixed
 * binary record under the "SettingPK" key. The constructor builds the form members from
 * RemoteConfig texts and preselects them from the statics. When the confirm item fires, onEvent
 * copies the selections back into the statics and writes the record, and loadSettings reads the
 * same record back. The write order in onEvent and the read order in loadSettings must stay
 * identical, because the record carries no tags or lengths.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class GameSettings3
extends Group3 implements MenuListener {
    /**
     * screenWidth, screenHeight and speed are not set by the static initializer, so they start at
     * 0 until loadSettings or a confirm assigns them. The constructor uses them as selection
     * indices.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static int difficulty;
    public static int maxLevel;
    public static boolean autoSave;
    public static boolean showHints;
    public static boolean soundOn;
    public static int speed;
    public static boolean vibrationOn;
    private Choice optionsBox;
    private Choice widthField;
    private Choice heightField;
    private Choice vibrationBox;
    private Descriptor3 confirmButton;
    public static int screenWidthUnused;
    private Choice speedField;
    private SizedItem difficultyInput;
    private static int[] constants;

    static {
        // Must run before the other assignments, which index RemoteConfig with its entries. The
        // four booleans and maxLevel all read the same constants[16] slot.
        GameSettings3.initConstants();
        difficulty = RemoteConfig.ids[constants[3]];
        soundOn = RemoteConfig.flags[constants[16]];
        showHints = RemoteConfig.flags[constants[16]];
        vibrationOn = RemoteConfig.flags[constants[16]];
        autoSave = RemoteConfig.flags[constants[16]];
        maxLevel = RemoteConfig.ids[constants[16]];
    }

    public GameSettings3() {
        super(RemoteConfig.keys[constants[0]]);
        // optionsBox and vibrationBox each carry two toggles, addressed by indices constants[16]
        // and constants[2]; onEvent reads the same index pairs back.
        this.speedField = new Choice(RemoteConfig.keys[constants[1]], constants[2], RemoteConfig.stringTables[constants[3]], (Bitmap[]) null);
        this.addMember(this.speedField);
        this.widthField = new Choice(RemoteConfig.keys[constants[4]], constants[2], RemoteConfig.stringTables[constants[5]], (Bitmap[]) null);
        this.addMember(this.widthField);
        this.heightField = new Choice(RemoteConfig.keys[constants[6]], constants[2], RemoteConfig.stringTables[constants[7]], (Bitmap[]) null);
        this.addMember(this.heightField);
        this.optionsBox = new Choice(RemoteConfig.keys[constants[8]], constants[9], RemoteConfig.stringTables[constants[10]], (Bitmap[]) null);
        this.addMember(this.optionsBox);
        // Difficulty is edited as text, seeded with the current value through String.valueOf.
        this.difficultyInput = new SizedItem(RemoteConfig.keys[constants[11]], String.valueOf(difficulty), constants[10], constants[9]);
        this.addMember(this.difficultyInput);
        this.vibrationBox = new Choice(RemoteConfig.keys[constants[12]], constants[9], RemoteConfig.stringTables[constants[13]], (Bitmap[]) null);
        this.addMember(this.vibrationBox);
        // Kept in a field so onEvent can recognise it by identity; the second Descriptor3 is not
        // kept and falls through to the plain view switch.
        this.confirmButton = new Descriptor3(RemoteConfig.keys[constants[14]], constants[15], constants[16]);
        this.addMember(this.confirmButton);
        this.addMember(new Descriptor3(RemoteConfig.keys[constants[17]], constants[9], constants[16]));
        // setHost is given this screen, which implements MenuListener, so item events can reach
        // onEvent.
        this.setHost(this);
        // Single-choice fields get their stored index selected; the two toggle boxes get each flag
        // applied to its own index.
        this.widthField.setSelected(screenWidth, !false);
        this.heightField.setSelected(screenHeight, !false);
        this.optionsBox.setSelected(constants[16], showHints);
        this.optionsBox.setSelected(constants[2], soundOn);
        this.speedField.setSelected(speed, !false);
        this.vibrationBox.setSelected(constants[16], vibrationOn);
        this.vibrationBox.setSelected(constants[2], autoSave);
    }

    // On confirm the chosen values are stored under "SettingPK"; every event ends by switching the view.
    @Override
    public void onEvent(Descriptor3 menuItem, Component component) {
        if (GameSettings3.isSame(menuItem, this.confirmButton)) {
            // The record is 20 bytes: four 4-byte ints (screenWidth, screenHeight, difficulty,
            // speed) and four 1-byte booleans, in the order written below.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            try {
                screenWidth = this.widthField.getFirstSelected();
                screenHeight = this.heightField.getFirstSelected();
                // Non-numeric difficulty text makes parseInt throw. By then screenWidth and
                // screenHeight already hold the new selections, nothing is saved, and the catch
                // only switches the view.
                difficulty = Integer.parseInt(this.difficultyInput.getText());
                showHints = this.optionsBox.isSelected(constants[16]);
                soundOn = this.optionsBox.isSelected(constants[2]);
                speed = this.speedField.getFirstSelected();
                vibrationOn = this.vibrationBox.isSelected(constants[16]);
                autoSave = this.vibrationBox.isSelected(constants[2]);
                dataOutputStream.writeInt(screenWidth);
                dataOutputStream.writeInt(screenHeight);
                dataOutputStream.writeInt(difficulty);
                dataOutputStream.writeBoolean(showHints);
                dataOutputStream.writeBoolean(soundOn);
                dataOutputStream.writeInt(speed);
                dataOutputStream.writeBoolean(vibrationOn);
                dataOutputStream.writeBoolean(autoSave);
                // DataOutputStream writes straight into the byte array stream, so toByteArray
                // already holds every field even though flush runs afterwards.
                Preferences.save("SettingPK", byteArrayOutputStream.toByteArray());
                dataOutputStream.flush();
                byteArrayOutputStream.flush();
                // Reached only after the record has been passed to Preferences.save.
                CommandHandler2.sendText(RemoteConfig.keys[constants[18]]);
            }
            catch (Exception exception) {
                Binding.forTarget(EventCode.settingsScreen).setComponent(ScaledView.instance);
                return;
            }
        }
        // Reached for every other item and after a successful confirm, so every path ends by
        // switching the view.
        Binding.forTarget(EventCode.settingsScreen).setComponent(ScaledView.instance);
    }

    static void loadSettings() {
        // Missing data leaves every static unchanged. A short or corrupt record throws part way,
        // keeping the fields already read and the earlier values for the rest, because the
        // exception is swallowed.
        byte[] arrby = Preferences.load("SettingPK");
        if (GameSettings3.isNull(arrby)) {
            return;
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(arrby);
        DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
        try {
            screenWidth = dataInputStream.readInt();
            screenHeight = dataInputStream.readInt();
            difficulty = dataInputStream.readInt();
            showHints = dataInputStream.readBoolean();
            soundOn = dataInputStream.readBoolean();
            speed = dataInputStream.readInt();
            vibrationOn = dataInputStream.readBoolean();
            autoSave = dataInputStream.readBoolean();
        }
        catch (Exception exception) {
        }
        finally {
            // Close failures are ignored, so this block throws nothing.
            try {
                dataInputStream.close();
                byteArrayInputStream.close();
            }
            catch (Exception exception) {}
        }
    }

    private static boolean isSame(Object object, Object object2) {
        return object == object2;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static void initConstants() {
        // Fills the 19 slots used as RemoteConfig indices, choice modes and toggle positions.
        GameSettings3.constants = new int[19];
        GameSettings3.constants[0] = -(~0x50 & 23675) & ~0x200 & 24495;
        GameSettings3.constants[1] = 6 ^ 0x3c;
        GameSettings3.constants[2] = " ".length();
        GameSettings3.constants[3] = 0xd9 ^ 0xa1 ^ (0x77 ^ 9);
        GameSettings3.constants[4] = ~0x7e29 & 32751;
        GameSettings3.constants[5] = 0x63 ^ 0x64;
        GameSettings3.constants[6] = -(~0x254e & 28543) & ~0x1000 & 23543;
        GameSettings3.constants[7] = 0x8c ^ 0x84;
        GameSettings3.constants[8] = ~0x5e24 & 24556;
        GameSettings3.constants[9] = "  ".length();
        GameSettings3.constants[10] = 0x96 ^ 0x9f;
        GameSettings3.constants[11] = ~0x3e24 & 16365;
        GameSettings3.constants[12] = -(~0x4048 & 31838) & ~0x4200 & 32735;
        GameSettings3.constants[13] = 0x62 ^ 0x68;
        GameSettings3.constants[14] = ~0x2610 & 10169;
        GameSettings3.constants[15] = "    ".length();
        GameSettings3.constants[16] = (0x83 ^ 0x8f) & ~(0x87 ^ 0x8b);
        GameSettings3.constants[17] = -(~0x3009 & 31327) & ~0x1400 & 24575;
        GameSettings3.constants[18] = ~0x5051 & 20983;
    }
}
