/*
 * Builds a settings screen whose three Choice controls mirror AutoBot.flagN, AutoBot.intCounterG
 * and AutoBot.counter, and writes the chosen values back when the header descriptor fires. Every
 * label, index and value comes from constants111, which the static block fills before any instance
 * exists. The constructor adds the members, registers this object as listener and host, then
 * presets each choice from the current AutoBot fields. onEvent saves only for the header. If
 * saving throws, it shows an Attribute screen and stops. Otherwise it switches to
 * ScaledCanvas3.instance.
 */
package unnamed;

public class MenuScreen4 extends Group3 implements ValueListener, Listener2 {
    private Choice primaryButton;
    private Choice secondaryButton;
    private Choice tertiaryButton;
    private Descriptor3 header;

    private static int[] constants111;

    static {
        initTable();
    }

    public MenuScreen4() {
        super(RemoteConfig.keys[constants111[0]]);

        primaryButton = new Choice(RemoteConfig.keys[constants111[1]], constants111[2],
                RemoteConfig.stringTables[constants111[2]], (Bitmap[]) null);
        addMember(primaryButton);

        tertiaryButton = new Choice(RemoteConfig.keys[constants111[3]], constants111[2],
                RemoteConfig.stringTables[constants111[4]], (Bitmap[]) null);
        addMember(tertiaryButton);

        secondaryButton = new Choice(RemoteConfig.keys[constants111[5]], constants111[2],
                RemoteConfig.stringTables[constants111[6]], (Bitmap[]) null);
        // secondaryButton is always built, but it is only shown when intCounterG reaches
        // constants111[7]; it is still preset below and read in onEvent even when hidden.
        if (isAtLeast(AutoBot.intCounterG, constants111[7])) {
            addMember(secondaryButton);
        }

        header = new Descriptor3(RemoteConfig.keys[constants111[8]], constants111[9], constants111[10]);
        addMember(header);
        addMember(new Descriptor3(RemoteConfig.keys[constants111[11]], constants111[12], constants111[2]));

        addListener(this);
        setHost(this);

        // The second argument is constants111[2] != 0, which is true because constants111[2] is
        // the length of a one-character string.
        primaryButton.setSelected(AutoBot.flagN ? constants111[10] : constants111[2], constants111[2] != 0);
        // The stored counter is shifted down by constants111[9] to get a list index; onEvent adds
        // the same offset back, so an unchanged selection saves the original value.
        tertiaryButton.setSelected(AutoBot.intCounterG - constants111[9], constants111[2] != 0);
        // Selection depends only on whether counter equals constants111[13]; onEvent maps it back
        // to either constants111[13] or constants111[14], so other counter values are not
        // preserved.
        secondaryButton.setSelected(isEqual33(AutoBot.counter, constants111[13]) ? constants111[2] : constants111[10], constants111[2] != 0);
    }

    private static boolean isAtLeast(int left, int right) {
        return left >= right;
    }

    private static boolean isEqual33(int left, int right) {
        return left == right;
    }

    @Override
    public final void onEvent(Descriptor3 descriptor, Component event) {
        // Identity test: only the header instance triggers a save, while the unnamed Descriptor3
        // added in the constructor goes straight to the canvas switch.
        if (isSameObject(descriptor, header)) {
            try {
                AutoBot.flagN = primaryButton.isSelected(constants111[10]);
                AutoBot.intCounterG = tertiaryButton.getFirstSelected() + constants111[9];

                AutoBot.counter = (secondaryButton.isSelected(constants111[2]) ? constants111[13] : constants111[14]);
                AutoBot.logMessage(RemoteConfig.keys[constants111[15]]);
            } catch (Exception e) {
                Binding.forTarget(Game.instance).setComponent(new Attribute(RemoteConfig.keys[constants111[16]],
                        RemoteConfig.keys[constants111[17]], (Bitmap) null, Alignment.TOP));
                return;
            }
        }

        Binding.forTarget(Game.instance).setComponent(ScaledCanvas3.instance);
    }

    /**
     * Must run before any constructor call, since every label and index read there indexes this
     * array; the static block guarantees that order.
     */
    private static void initTable() {
        constants111 = new int[18];
        constants111[0] = ~0x7A21 & 0x7BFF;
        constants111[1] = ~0x800 & 0x9DF;
        constants111[2] = " ".length();
        constants111[3] = -(~0x18E3 & 0x1EFF) & (~0x5004 & 0x57FF);
        constants111[4] = (9 ^ 0x69) & ~(0x26 ^ 0x46) ^ (0x9F ^ 0x93);
        constants111[5] = ~0x680C & 0x69ED;
        constants111[6] = 121 + 106 - 212 + 171 ^ 83 + 131 - 39 + 8;
        constants111[7] = 0x1D ^ 0x45 ^ (0x1E ^ 0x4E);
        constants111[8] = ~0x2C4A & 0x2DEF;
        constants111[9] = 0x4C ^ 0x48;
        constants111[10] = (0xA2 ^ 0x93) & ~(0x76 ^ 0x47);
        constants111[11] = -(~0x2084 & 0x2AF5) & (~0x3001 & 0x3BFF);
        constants111[12] = "  ".length();
        constants111[13] = 0x57 ^ 3 ^ (0x52 ^ 0);
        constants111[14] = 0x50 ^ 0x55;
        constants111[15] = -(~0x2328 & 0x3F69) & (~0x11 & 0x1DF7);
        constants111[16] = ~0x20D & 0x3EF;
        constants111[17] = -(~0x15B8 & 0x7FBD) & (~0x1418 & 0x7FFF);
    }

    private static boolean isSameObject(Object first, Object second) {
        return first == second;
    }
}
