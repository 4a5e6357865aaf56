/*
 * Shows a settings form for four window values (width, height, x, y) and an on/off choice, and
 * keeps them in persistent storage. The values live in static fields shared by the form,
 * loadSettings and onEvent. loadSettings reads the record under "SettingIDQuai" as four ints then
 * a boolean, and the save command writes them back in the same order, so those two sequences must
 * stay in step. The form is filled from the static fields when it is constructed, so loadSettings
 * has to run before construction for saved values to appear.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class SettingsScreen4
        implements Listener2 {
    private SizedItem heightField;
    private SizedItem widthField;
    private SizedItem xField;
    private SizedItem yField;
    private Choice toggle = new Choice(RemoteConfig.keys[constants[1]], constants[2],
                                       RemoteConfig.stringTables[constants[2]],
                                       (Bitmap[]) null);
    private Descriptor3 saveButton;
    private Descriptor3 cancelButton;
    public static int windowWidth;
    public static int windowHeight;
    public static int windowX;
    public static int windowY;
    public static boolean enabled;
    private Group3 panel = new Group3(RemoteConfig.keys[constants[0]]);
    private static int[] constants;

    static {
        initConstants();
        // All four window values start from the same configured id until loadSettings or a save
        // replaces them.
        windowWidth = RemoteConfig.ids[constants[2]];
        windowHeight = RemoteConfig.ids[constants[2]];
        windowX = RemoteConfig.ids[constants[2]];
        windowY = RemoteConfig.ids[constants[2]];
    }

    public SettingsScreen4() {
        this.widthField = new SizedItem(RemoteConfig.keys[constants[3]], String.valueOf(windowWidth), constants[4],
                               constants[5]);
        this.heightField = new SizedItem(RemoteConfig.keys[constants[6]], String.valueOf(windowHeight), constants[4],
                                constants[5]);
        this.xField = new SizedItem(RemoteConfig.keys[constants[7]], String.valueOf(windowX), constants[4], constants[5]);
        this.yField = new SizedItem(RemoteConfig.keys[constants[8]], String.valueOf(windowY), constants[4], constants[5]);
        // Order of addMember calls sets the order the items appear in on the panel.
        this.panel.addMember(this.toggle);
        this.panel.addMember(this.widthField);
        this.panel.addMember(this.heightField);
        this.panel.addMember(this.xField);
        this.panel.addMember(this.yField);
        this.saveButton = new Descriptor3(RemoteConfig.keys[constants[9]], constants[10], constants[2]);
        this.cancelButton = new Descriptor3(RemoteConfig.keys[constants[11]], constants[5], constants[2]);
        this.panel.addCommand(this.saveButton);
        this.panel.addCommand(this.cancelButton);
        // Registering this object routes both commands to onEvent.
        this.panel.setListener(this);
        // When enabled is false the choice index is constants[2], which is 1.
        this.toggle.setSelected(isNonZero(enabled ? 1 : 0) ? constants[12] : constants[2], constants[2] != 0);
        // The constructor itself puts the panel on screen, so creating the object is enough to
        // open it.
        Binding.forTarget(ScreenIds.instance).setComponent(this.panel);
    }

    // Restores the saved window settings, if there are any.
    static void loadSettings() {
        byte[] data = Preferences.loadBytes("SettingIDQuai");
        // With no stored record the current static values are kept.
        if (isNull(data)) {
            return;
        }
        ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
        DataInputStream dataStream = new DataInputStream(byteStream);
        try {
            // A short or damaged record throws midway; fields read before the failure keep their
            // new values and the rest keep their old ones.
            windowWidth = dataStream.readInt();
            windowHeight = dataStream.readInt();
            windowX = dataStream.readInt();
            windowY = dataStream.readInt();
            enabled = dataStream.readBoolean();
        } catch (Exception e) {
            // The finally block still runs after this return, so both streams are closed on
            // failure too.
            return;
        } finally {
            try {
                dataStream.close();
                byteStream.close();
            } catch (Exception ignored) {
            }
        }

    }

    @Override
    public void onEvent(Descriptor3 command, Component source) {
        if (isSame(command, this.saveButton)) {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            DataOutputStream dataStream = new DataOutputStream(byteStream);
            try {
                // A non-numeric entry makes parseInt throw; statics assigned before it stay
                // changed, but nothing is stored and no text is sent.
                windowWidth = Integer.parseInt(this.widthField.getText());
                windowHeight = Integer.parseInt(this.heightField.getText());
                windowX = Integer.parseInt(this.xField.getText());
                windowY = Integer.parseInt(this.yField.getText());
                // When the first selected index is 0 the value is constants[2] (1), so enabled
                // becomes true; otherwise it depends on the low bit of constants[12].
                enabled = ((isZero(this.toggle.getFirstSelected()) ? constants[2] : constants[12]) & 1) != 0;
                dataStream.writeInt(windowWidth);
                dataStream.writeInt(windowHeight);
                dataStream.writeInt(windowX);
                dataStream.writeInt(windowY);
                dataStream.writeBoolean(enabled);
                Preferences.saveBytes("SettingIDQuai", byteStream.toByteArray());
                dataStream.flush();
                byteStream.flush();
                // The confirmation text is sent only after the record has been stored.
                CommandHandler2.sendText(RemoteConfig.keys[constants[13]]);
            } catch (Exception e) {
                // invalid input: the screen is simply left
            }
        }

        // Runs for both commands and after a failed save, so the form always closes back to the
        // scaled view.
        Binding.forTarget(ScreenIds.instance).setComponent(ScaledView.instance);
    }

    private static boolean isSame(Object first, Object second) {
        return first == second;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }
	

    private static void initConstants() {
        constants = new int[14];
        constants[0] = -(~0x000002c5 & 0x00003ae9 ) & (~0x00004400 & 0x00007dff );
        constants[1] = -(~0x000015e8 & 0x000077ed ) & (~0x00001020 & 0x000073fd );
        constants[2] = 1;
        constants[3] = -(~0x00000032 & 0x00006633 ) & (~0x00000821 & 0x00006ffb );
        constants[4] = 108 + 76 - 97 + 81 ^ 3 + 138 - 92 + 113;
        constants[5] = 2;
        constants[6] = ~0x00004224 & 0x000043ff ;
        constants[7] = ~0x00002620 & 0x000027fc ;
        constants[8] = ~0x00003a22 & 0x00003bff ;
        constants[9] = -(~0x00000988 & 0x00001dee ) & (~0x00006200 & 0x000077f7 );
        constants[10] = 0xFFFFFF99 ^ 0xFFFFFFC2 ^ 4 ^ 0x5B;
        constants[11] = -(~0x00000580 & 0x00007f92 ) & (~0x00000444 & 0x00007fff );
        constants[12] = 0xFFFFFFC4 & ~0xFFFFFFDF;
        constants[13] = ~0x00001811 & 0x000019b7 ;
    }
}
