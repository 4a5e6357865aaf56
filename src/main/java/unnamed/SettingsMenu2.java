/*
 * Shows a settings panel with one option control, a confirm button and a second button,
 * preselecting the current ChannelDispatcher.currentLevel. When confirm fires, the chosen option
 * is written back to currentLevel, logged through AppInfo and sent through ChannelDispatcher.
 * Every button event ends by setting ErrorCode.errorComponent on Engine.colorTarget, whether the
 * confirm succeeds or throws or the other button fired. describeType maps currentLevel to a label
 * from Tables.keys.
 */
package unnamed;

public class SettingsMenu2 extends Panel implements Listener2
{
    private Button optionSetting;
    private Button2 confirmButton;
    private static int[] constants;
    
    private static boolean isSameObject(final Object o, final Object o2) {
        return o == o2;
    }
    
    @Override
    public void onEvent(final Button2 button2, final Event event) {
        // Matches by reference, so only the exact confirm instance created in the constructor
        // takes this path.
        if (isSameObject(button2, this.confirmButton)) {
            try {
                ChannelDispatcher.currentLevel = this.optionSetting.getFirstSelected();
                AppInfo.logEvent("typelocdo", String.valueOf(ChannelDispatcher.currentLevel));
                ChannelDispatcher.sendMessage(Tables.keys[SettingsMenu2.constants[13]]);
            }
            catch (Exception ex) {
                // A failure while reading, logging or sending still leaves the same component in
                // place, then returns, so setComponent runs once on this path too.
                Dispatcher.forTarget(Engine.colorTarget).setComponent(ErrorCode.errorComponent);
                return;
            }
        }
        // Reached after a successful confirm and for any other button, such as the second one
        // added in the constructor.
        Dispatcher.forTarget(Engine.colorTarget).setComponent(ErrorCode.errorComponent);
    }
    
    public SettingsMenu2() {
        super(Tables.keys[SettingsMenu2.constants[0]]);
        this.optionSetting = new Button(Tables.keys[SettingsMenu2.constants[1]], SettingsMenu2.constants[2], Tables.stringTables[SettingsMenu2.constants[3]], (Image[])null);
        this.addMember(this.optionSetting);
        this.confirmButton = new Button2(Tables.keys[SettingsMenu2.constants[4]], SettingsMenu2.constants[5], SettingsMenu2.constants[6]);
        this.addButton(this.confirmButton);
        this.addButton(new Button2(Tables.keys[SettingsMenu2.constants[7]], SettingsMenu2.constants[8], SettingsMenu2.constants[6]));
        // The panel passes itself as host, and it implements Listener2, which supplies the onEvent
        // method above.
        this.setHost(this);
        // The option opens on the stored level, so confirming without a change writes back the
        // same value.
        this.optionSetting.setSelected(ChannelDispatcher.currentLevel, SettingsMenu2.constants[2] != 0);
    }
    
    private static boolean isEqualInt(final int n, final int n2) {
        return n == n2;
    }
    
    /**
     * Three levels get their own key (zero, constants[2] and constants[3]); every other value,
     * including negatives, falls through to constants[12].
     */
    public static String describeType() {
        if (isZero(ChannelDispatcher.currentLevel)) {
            return Tables.keys[SettingsMenu2.constants[9]];
        }
        if (isEqualInt(ChannelDispatcher.currentLevel, SettingsMenu2.constants[2])) {
            return Tables.keys[SettingsMenu2.constants[10]];
        }
        if (isEqualInt(ChannelDispatcher.currentLevel, SettingsMenu2.constants[3])) {
            return Tables.keys[SettingsMenu2.constants[11]];
        }
        return Tables.keys[SettingsMenu2.constants[12]];
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    /**
     * Fills the index table used to pick keys, string tables and button arguments; the static
     * block runs it before any constructor or describeType call reads it.
     */
    private static void initConstants() {
        (SettingsMenu2.constants = new int[14])[0] = -(~0x1040 & 0x7651) & (~0x840 & 0x6ff7);
        SettingsMenu2.constants[1] = -(~0x580 & 0x6f83) & (~0x1405 & 0x7faf);
        SettingsMenu2.constants[2] = " ".length();
        SettingsMenu2.constants[3] = "   ".length();
        SettingsMenu2.constants[4] = -(~0x5d4 & 0x6fd7) & (~0x1400 & 0x7fab);
        SettingsMenu2.constants[5] = 0x17 ^ 0x13;
        SettingsMenu2.constants[6] = (0x27 ^ 0x49 ^ (0x26 ^ 0x5b)) & (105 + 55 - 69 + 51 ^ 10 + 59 - 16 + 104 ^ -" ".length());
        SettingsMenu2.constants[7] = -(~0x130c & 0x7f0e) & (~0x1254 & 0x7fff);
        SettingsMenu2.constants[8] = "  ".length();
        SettingsMenu2.constants[9] = -(~0x5abe & 0x5eff) & (~0x804 & 0xdef);
        SettingsMenu2.constants[10] = ~0x7453 & 0x75ff;
        SettingsMenu2.constants[11] = ~0x7e02 & 0x7faf;
        SettingsMenu2.constants[12] = -(~0x9c & 0x5ebd) & (~0 & 0x5f7e);
        SettingsMenu2.constants[13] = -(~0x138 & 0x3f7a) & (~8 & 0x3fef);
    }
    
    static {
        initConstants();
    }
}
