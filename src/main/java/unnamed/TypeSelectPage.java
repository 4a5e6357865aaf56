package unnamed;

/**
 * Page for choosing the value of BotLauncher.counter, which is stored as text and shown through
 * typeLabel.
 */
public class TypeSelectPage extends ItemGroup implements ComponentListener {
    private Descriptor typeButton;
    private Choice typeSelector;
    private static int[] constants85;

    public TypeSelectPage() {
        super(RemoteConfig.keys[constants85[0]]);
        this.typeSelector = new Choice(RemoteConfig.keys[constants85[1]], constants85[2], RemoteConfig.stringTables[constants85[3]], null);
        addMember(this.typeSelector);
        this.typeButton = new Descriptor(RemoteConfig.keys[constants85[4]], constants85[5], constants85[6]);
        addDescriptor(this.typeButton);
        addDescriptor(new Descriptor(RemoteConfig.keys[constants85[7]], constants85[8], constants85[6]));
        setListener(this);
        // BotLauncher.counter is used directly as the option index to select.
        this.typeSelector.setSelected(BotLauncher.itemFilterType, constants85[2] != 0);
    }

    @Override
    public void onEvent(final Descriptor descriptor, final Component component) {
        if (isSame(descriptor, this.typeButton)) {
            try {
                // The counter is changed before the write. If the write throws, the new value
                // stays in memory without being stored.
                BotLauncher.itemFilterType = this.typeSelector.getFirstSelected();
                // Stored as decimal text, for example "2".
                DataStore.writeText("typelocdo", String.valueOf(BotLauncher.itemFilterType));
                BotLauncher.logMessage(RemoteConfig.keys[constants85[13]]);
            }
            catch (Exception ex) {
                Binding.forTarget(GameApp.instance).setComponent(ScaledScreen.instance);
                return;
            }
        }
        // Every event ends on the main screen, and the save path gets there only after its work is
        // done.
        Binding.forTarget(GameApp.instance).setComponent(ScaledScreen.instance);
    }

    public static String typeLabel() {
        // Counter values 0, 1 and 3 each have their own label.
        if (isZero69(BotLauncher.itemFilterType)) {
            return RemoteConfig.keys[constants85[9]];
        }
        if (isEqual25(BotLauncher.itemFilterType, constants85[2])) {
            return RemoteConfig.keys[constants85[10]];
        }
        if (isEqual25(BotLauncher.itemFilterType, constants85[3])) {
            return RemoteConfig.keys[constants85[11]];
        }
        // Any other value, including 2, falls through to this label.
        return RemoteConfig.keys[constants85[12]];
    }

    private static void initConstants75() {
        (TypeSelectPage.constants85 = new int[14])[0] = (0x2DA7 ^ 0x2C00);
        TypeSelectPage.constants85[1] = (0x4FAE ^ 0x4E06);
        TypeSelectPage.constants85[2] = " ".length();
        TypeSelectPage.constants85[3] = "   ".length();
        TypeSelectPage.constants85[4] = (0x17EF ^ 0x1646);
        TypeSelectPage.constants85[5] = (0x19 ^ 0x1D);
        TypeSelectPage.constants85[6] = ((0x9E ^ 0xB9) & ~(0x9E ^ 0xB9));
        TypeSelectPage.constants85[7] = (0x47BA ^ 0x4610);
        TypeSelectPage.constants85[8] = "  ".length();
        TypeSelectPage.constants85[9] = (0x55EB ^ 0x5440);
        TypeSelectPage.constants85[10] = -(0x7FDB ^ 0x1C8) & (0x7FFF ^ 0x41);
        TypeSelectPage.constants85[11] = -(0x1DF9 ^ 0x9E8) & (0x15FF ^ 0x42);
        TypeSelectPage.constants85[12] = -(0x6AFE ^ 0x5C) & (0x7FFF ^ 0x1400);
        TypeSelectPage.constants85[13] = (0x23F7 ^ 0x2251);
    }

    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }

    private static boolean isZero69(final int n) {
        return n == 0;
    }

    private static boolean isEqual25(final int n, final int n2) {
        return n == n2;
    }

    static {
        initConstants75();
    }
}
