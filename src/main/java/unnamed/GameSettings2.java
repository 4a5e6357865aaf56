/*
 * Settings screen that builds Choice controls, a size text field and two commands from
 * RemoteConfig text, and preselects them from the static settings fields. Those statics start from
 * RemoteConfig defaults in the static block. loadSettings may overwrite them from the stored
 * "SettingPK" record, and onEvent rewrites and stores them again when the OK command arrives. Save
 * and load share one binary layout: musicVolume, sfxVolume and screenSize as ints, showScore and
 * fullscreen as booleans, speedLevel as an int, then showTimer and showHints as booleans.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class GameSettings2 extends Group3                                   implements Listener2
{
    public static boolean fullscreen;
    public static int musicVolume;
    public static int sfxVolume;
    public static int speedLevel;
    public static int difficulty;
    public static int screenSize;
    public static boolean showTimer;
    public static boolean showScore;
    public static boolean showHints;
    public static int effectsVolume;

    /**
     * Table of indices into RemoteConfig keys, ids, flags and string tables, plus small arguments
     * for the controls, all fixed by initConstants37.
     */
    private static int[] constants40;

    static
    {
        // initConstants37 must run first, because the default assignments below index constants40.
        initConstants37();
        GameSettings2.fullscreen = RemoteConfig.flags[GameSettings2.constants40[16]];
        GameSettings2.screenSize = RemoteConfig.ids[GameSettings2.constants40[3]];
        GameSettings2.showScore = RemoteConfig.flags[GameSettings2.constants40[16]];
        GameSettings2.showTimer = RemoteConfig.flags[GameSettings2.constants40[16]];
        GameSettings2.showHints = RemoteConfig.flags[GameSettings2.constants40[16]];
        // musicVolume, sfxVolume and speedLevel get no default here and stay 0 until loadSettings
        // or a save sets them.
        GameSettings2.effectsVolume = RemoteConfig.ids[GameSettings2.constants40[16]];
    }

    private Choice musicSlider;
    private Choice effectsSlider;
    private Choice speedSlider;
    private SizedItem valueLabel;
    private Choice speedSetting;
    private Choice resetButton;
    private Descriptor3 okButton;

    private static boolean isNull(final Object obj) {
        return obj == null;
    }
    
    private static boolean isSame(final Object source, final Object target) {
        return source == target;
    }
    
    @Override
    public void onEvent(final Descriptor3 descriptor3, final Component component) {
        // Only the OK command saves. The second command added in the constructor, or any other
        // source, skips straight to the screen switch.
        if (isSame(descriptor3, this.okButton)) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final DataOutputStream outputstream = new DataOutputStream(out);
            try {
                // Text that is not a decimal int throws NumberFormatException here, before any
                // static is changed.
                final int size = Integer.parseInt(this.valueLabel.getText());
                // The statics are updated from the controls before serializing, so the in-memory
                // settings change even if storing fails afterwards.
                GameSettings2.musicVolume = this.musicSlider.getFirstSelected();
                GameSettings2.sfxVolume = this.effectsSlider.getFirstSelected();
                GameSettings2.screenSize = size;
                // resetButton item 0 maps to showScore and item 1 to fullscreen. speedSlider items
                // 0 and 1 map to showTimer and showHints, matching the constructor's preselection.
                GameSettings2.showScore = this.resetButton.isSelected(GameSettings2.constants40[16]);
                GameSettings2.fullscreen = this.resetButton.isSelected(" ".length());
                GameSettings2.speedLevel = this.speedSetting.getFirstSelected();
                GameSettings2.showTimer = this.speedSlider.isSelected(GameSettings2.constants40[16]);
                GameSettings2.showHints = this.speedSlider.isSelected(" ".length());
                // The write order must stay identical to the read order in loadSettings; a swapped
                // pair would load values into the wrong fields.
                outputstream.writeInt(GameSettings2.musicVolume);
                outputstream.writeInt(GameSettings2.sfxVolume);
                outputstream.writeInt(GameSettings2.screenSize);
                outputstream.writeBoolean(GameSettings2.showScore);
                outputstream.writeBoolean(GameSettings2.fullscreen);
                outputstream.writeInt(GameSettings2.speedLevel);
                outputstream.writeBoolean(GameSettings2.showTimer);
                outputstream.writeBoolean(GameSettings2.showHints);
                ResourceStore.put("SettingPK", out.toByteArray());
                outputstream.flush();
                out.flush();
                ChannelDispatcher.sendMessage(RemoteConfig.keys[GameSettings2.constants40[18]]);
            }
            catch (NumberFormatException ex) {
                // the screen stays so the value can be corrected
                return;
            }
            catch (Exception ex) {
                // the screen is left below even when saving fails
            }
        }
        // Runs for every event except an unreadable value, whether or not the settings were saved.
        Binding.forTarget(Dispatcher.screenTarget).setComponent(ZoomView.shared);
    }
    
    public GameSettings2() {
        // The screen title comes from RemoteConfig.keys at index constants40[0].
        super(RemoteConfig.keys[GameSettings2.constants40[0]]);
        // Each Choice takes a label key, a type value (constants40[2] or constants40[9]) and its
        // items from a RemoteConfig string table; no images are passed.
        this.speedSetting = new Choice(RemoteConfig.keys[GameSettings2.constants40[1]], GameSettings2.constants40[2], RemoteConfig.stringTables[GameSettings2.constants40[3]], (Bitmap[])null);
        this.addMember(this.speedSetting);
        this.musicSlider = new Choice(RemoteConfig.keys[GameSettings2.constants40[4]], GameSettings2.constants40[2], RemoteConfig.stringTables[GameSettings2.constants40[5]], (Bitmap[])null);
        this.addMember(this.musicSlider);
        this.effectsSlider = new Choice(RemoteConfig.keys[GameSettings2.constants40[6]], GameSettings2.constants40[2], RemoteConfig.stringTables[GameSettings2.constants40[7]], (Bitmap[])null);
        this.addMember(this.effectsSlider);
        this.resetButton = new Choice(RemoteConfig.keys[GameSettings2.constants40[8]], GameSettings2.constants40[9], RemoteConfig.stringTables[GameSettings2.constants40[10]], (Bitmap[])null);
        this.addMember(this.resetButton);
        // The size field shows the current screenSize as text, and onEvent parses it back with
        // Integer.parseInt.
        this.valueLabel = new SizedItem(RemoteConfig.keys[GameSettings2.constants40[11]], String.valueOf(GameSettings2.screenSize), GameSettings2.constants40[10], GameSettings2.constants40[9]);
        this.addMember(this.valueLabel);
        this.speedSlider = new Choice(RemoteConfig.keys[GameSettings2.constants40[12]], GameSettings2.constants40[9], RemoteConfig.stringTables[GameSettings2.constants40[13]], (Bitmap[])null);
        this.addMember(this.speedSlider);
        this.okButton = new Descriptor3(RemoteConfig.keys[GameSettings2.constants40[14]], GameSettings2.constants40[15], GameSettings2.constants40[16]);
        this.addMember(this.okButton);
        // This second command is never kept in a field, so in onEvent it fails the okButton check
        // and only switches screens.
        this.addMember(new Descriptor3(RemoteConfig.keys[GameSettings2.constants40[17]], GameSettings2.constants40[9], GameSettings2.constants40[16]));
        this.addMember(this);
        // Single-choice controls select the index stored in the matching static. The second
        // argument is true because constants40[2] is 1.
        this.musicSlider.setSelected(GameSettings2.musicVolume, GameSettings2.constants40[2] != 0);
        this.effectsSlider.setSelected(GameSettings2.sfxVolume, GameSettings2.constants40[2] != 0);
        // Each multi-choice control carries two booleans, set per item index 0 and 1.
        this.resetButton.setSelected(GameSettings2.constants40[16], GameSettings2.showScore);
        this.resetButton.setSelected(GameSettings2.constants40[2], GameSettings2.fullscreen);
        this.speedSetting.setSelected(GameSettings2.speedLevel, GameSettings2.constants40[2] != 0);
        this.speedSlider.setSelected(GameSettings2.constants40[16], GameSettings2.showTimer);
        this.speedSlider.setSelected(GameSettings2.constants40[2], GameSettings2.showHints);
    }
    
    /**
     * Overwrites the statics from the stored record. If this runs before a GameSettings2 is built,
     * the constructor shows the loaded values.
     */
    static void loadSettings() {
        final byte[] data = ResourceStore.get("SettingPK");
        // With no record yet, the RemoteConfig defaults from the static block stay in effect.
        if (isNull(data)) {
            return;
        }
        final ByteArrayInputStream in = new ByteArrayInputStream(data);
        final DataInputStream inputstream = new DataInputStream(in);
        try {
            // Reads follow the exact order written by onEvent. A shorter record throws
            // EOFException partway through.
            GameSettings2.musicVolume = inputstream.readInt();
            GameSettings2.sfxVolume = inputstream.readInt();
            GameSettings2.screenSize = inputstream.readInt();
            GameSettings2.showScore = inputstream.readBoolean();
            GameSettings2.fullscreen = inputstream.readBoolean();
            GameSettings2.speedLevel = inputstream.readInt();
            GameSettings2.showTimer = inputstream.readBoolean();
            GameSettings2.showHints = inputstream.readBoolean();
        }
        catch (Exception ex) {
            // values read before the failure are kept
        }
        finally {
            // Closing errors are ignored; both streams wrap an in-memory array.
            try {
                inputstream.close();
                in.close();
            }
            catch (Exception ex4) {}
        }
    }
    
    private static void initConstants37() {
        (GameSettings2.constants40 = new int[19])[0] = 453;
        GameSettings2.constants40[1] = 58;
        GameSettings2.constants40[2] = " ".length();
        GameSettings2.constants40[3] = 6;
        GameSettings2.constants40[4] = 454;
        GameSettings2.constants40[5] = 7;
        GameSettings2.constants40[6] = 455;
        GameSettings2.constants40[7] = 8;
        GameSettings2.constants40[8] = 456;
        GameSettings2.constants40[9] = "  ".length();
        GameSettings2.constants40[10] = 9;
        GameSettings2.constants40[11] = 457;
        GameSettings2.constants40[12] = 458;
        GameSettings2.constants40[13] = 10;
        GameSettings2.constants40[14] = 425;
        GameSettings2.constants40[15] = 4;
        GameSettings2.constants40[16] = 0;
        GameSettings2.constants40[17] = 426;
        GameSettings2.constants40[18] = 422;
    }
}
