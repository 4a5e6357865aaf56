/*
 * Settings panel with three choices that mirror BotLauncher.mapReady, selectedIndex and
 * monsterCount, plus two descriptors. The constructor sets each choice from the current
 * BotLauncher values. onEvent writes them back only when the back descriptor fires, then logs a
 * config message. After a save, or for any other descriptor, the scaled screen is shown again. The
 * panel is its own component listener and value host. The monsterCount choice is shown only when
 * selectedIndex reaches a config threshold.
 */
package unnamed;

public class MainMenuScreen4 extends ItemGroup implements ComponentListener, ValueListener
{
    private Choice selectedIndexChoice;
    private Descriptor backButton;
    private Choice mapReadyChoice;
    private Choice monsterCountChoice;
    private static int[] constants83;
    
    public MainMenuScreen4() {
        super(RemoteConfig.keys[constants83[0]]);
        // constants83[2] is 1. The label and options come from RemoteConfig at the indexes held in
        // constants83.
        this.mapReadyChoice = new Choice(RemoteConfig.keys[constants83[1]], constants83[2], RemoteConfig.stringTables[constants83[2]], (Bitmap[]) null);
        this.addMember(this.mapReadyChoice);
        this.selectedIndexChoice = new Choice(RemoteConfig.keys[constants83[3]], constants83[2], RemoteConfig.stringTables[constants83[4]], (Bitmap[]) null);
        this.addMember(this.selectedIndexChoice);
        this.monsterCountChoice = new Choice(RemoteConfig.keys[constants83[5]], constants83[2], RemoteConfig.stringTables[constants83[6]], (Bitmap[]) null);
        // The monsterCount choice is built and given a selection even when it is not added, so the save
        // path can always read it.
        if (isAtLeast(BotLauncher.selectedIndex, constants83[7])) {
            this.addMember(this.monsterCountChoice);
        }
        this.backButton = new Descriptor(RemoteConfig.keys[constants83[8]], constants83[9], constants83[10]);
        this.addDescriptor(this.backButton);
        this.addDescriptor(new Descriptor(RemoteConfig.keys[constants83[11]], constants83[12], constants83[2]));
        this.setListener(this);
        this.setHost((ValueListener) this);
        // If mapReady is true, index constants83[10] is selected; otherwise index 1 is selected.
        // onEvent reads back the same index.
        this.mapReadyChoice.setSelected((isNonZero(BotLauncher.mapReady ? 1 : 0) ? constants83[10] : constants83[2]), true);
        // The choice index is selectedIndex minus constants83[9]. onEvent adds it back, so a save
        // with no change keeps the same value.
        this.selectedIndexChoice.setSelected(BotLauncher.selectedIndex - constants83[9], true);
        // A count equal to constants83[13] selects index 1, and any other count selects
        // constants83[10]. The save maps index 1 back to constants83[13] and anything else to
        // constants83[14], so an unlisted count becomes constants83[14].
        this.monsterCountChoice.setSelected((intEquals(BotLauncher.monsterCount, constants83[13]) ? constants83[2] : constants83[10]), true);
    }
    
    @Override
    public final void onEvent(final Descriptor descriptor, final Component component) {
        // Compares references, so only the exact backButton instance triggers the save.
        if (isSameRef(descriptor, this.backButton)) {
            try {
                BotLauncher.mapReady = this.mapReadyChoice.isSelected(constants83[10]);
                BotLauncher.selectedIndex = this.selectedIndexChoice.getFirstSelected() + constants83[9];
                // Only whether index 1 is selected matters here.
                BotLauncher.monsterCount = (isNonZero(this.monsterCountChoice.isSelected(constants83[2]) ? 1 : 0) ? constants83[13] : constants83[14]);
                // Logged only after all three writes succeed.
                BotLauncher.logMessage(RemoteConfig.keys[constants83[15]]);
            }
            catch (Exception ex) {
                // If saving or switching screens throws, the alert text is shown in the message
                // ticker (the toolkit has no alert screen) and the panel stays.
                BotLauncher.logMessage(RemoteConfig.keys[constants83[17]]);
                return;
            }
        }
        // Reached for the other descriptor and after a successful save, but not after a failed
        // one.
        Binding.forTarget(GameApp.instance).setComponent(ScaledScreen.instance);
    }
    
    static {
        initConstants73();
    }
    
    private static void initConstants73() {
        constants83 = new int[18];
        constants83[0] = ~0x5c20 & 0x5dfe;
        constants83[1] = ~0x3020 & 0x31ff;
        // " ".length() is 1, and "  ".length() below is 2.
        constants83[2] = " ".length();
        constants83[3] = ~0x7a13 & 0x7bf3;
        constants83[4] = 0xf5 ^ 0xb0 ^ (0x67 ^ 0x2e);
        constants83[5] = -(~0x3be0 & 0x7bef) & (~0x3200 & 0x73ef);
        constants83[6] = 0x40 ^ 0x4d;
        constants83[7] = 0x25 ^ 0x2d;
        constants83[8] = ~0x284a & 0x29ef;
        constants83[9] = 0x35 ^ 0x31;
        constants83[10] = (0x78 ^ 0x6c) & ~(0x56 ^ 0x42);
        constants83[11] = -(~0xd84 & 0x7de6) & (~0xc10 & 0x7dff);
        constants83[12] = "  ".length();
        constants83[13] = 87 + 134 - 215 + 190 ^ 64 + 90 - 8 + 48;
        constants83[14] = 0x4f ^ 0x4b ^ " ".length();
        constants83[15] = -(~0x23be & 0x6bff) & (~0x1419 & 0x5dff);
        constants83[16] = ~0x4018 & 0x41fa;
        constants83[17] = -(~0x4022 & 0x7233) & (~0x4c0c & 0x7fff);
    }
    
    private static boolean isSameRef(final Object o, final Object o2) {
        return o == o2;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean intEquals(final int n, final int n2) {
        return n == n2;
    }
}
