/*
 * Builds a settings form whose three Choice controls are preselected from BattleController's
 * static fields. When the event source is titleBar, onEvent writes the selections back to those
 * fields, logs a message and opens Scroller2.instance. An event from any other source only
 * navigates. If the write-back throws, an Attribute is added to the AppConfig binding and no
 * navigation happens. Each value written back is the reverse of the mapping the constructor used
 * to preselect it, so opening and saving the form without changes leaves the fields as they were.
 */
package unnamed;

public class MenuPanel extends Group3 implements Listener2, ValueListener {
    private Choice nextButton;
    private Choice helpButton;
    /**
     * Built in the field initializer, which runs after the super call and before the constructor
     * body, so it already exists when the constructor adds it as the first member.
     */
    private Choice okButton = new Choice(RemoteConfig.keys[intConsts[1]], intConsts[2], RemoteConfig.stringTables[intConsts[2]], (Bitmap[])null);
    private Descriptor3 titleBar;
    /**
     * Filled once by initConstants in the static initializer; every RemoteConfig key, string-table
     * index and selection value in this class comes from this table.
     */
    private static int[] intConsts;
    
    /**
     * Compares references, not equals; onEvent uses it to tell whether the event came from
     * titleBar.
     */
    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }
    
    /**
     * If an exception occurs partway through, fields assigned before it keep their new values. The
     * error Attribute is then shown instead of navigating.
     */
    @Override
    public final void onEvent(final Descriptor3 component, final Component component2) {
        if (isSame(component, this.titleBar)) {
            try {
                BattleController.autoMode = this.okButton.isSelected(intConsts[10]);
                // Adds intConsts[9] to the selected index; the constructor subtracts the same
                // amount when preselecting, so the stored size and the list index match.
                BattleController.lastSeenSize = this.nextButton.getFirstSelected() + intConsts[9];
                final int counter;
                // The help choice maps to one of two counter values; the constructor reverses this
                // by testing counter against intConsts[13].
                if (isNonZero(this.helpButton.isSelected(intConsts[2]) ? 1 : 0)) {
                    counter = intConsts[13];
                }
                else {
                    counter = intConsts[14];
                }
                BattleController.counter = counter;
                // Logged only after all three fields are assigned.
                BattleController.logMessage(RemoteConfig.keys[intConsts[15]]);
            }
            catch (Exception ex) {
                Binding.forTarget(AppConfig.instance).addAttribute(new Attribute(RemoteConfig.keys[intConsts[16]], RemoteConfig.keys[intConsts[17]], (Bitmap)null, Alignment.TOP));
                return;
            }
        }
        // Reached after a successful save and for events from any source other than titleBar.
        Binding.forTarget(AppConfig.instance).setComponent(Scroller2.instance);
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    /**
     * Members are added in the order okButton, nextButton, optional helpButton, titleBar, then a
     * second Descriptor3. The panel registers itself as listener and host before the choices are
     * preselected.
     */
    public MenuPanel() {
        super(RemoteConfig.keys[intConsts[0]]);
        this.addMember(this.okButton);
        this.nextButton = new Choice(RemoteConfig.keys[intConsts[3]], intConsts[2], RemoteConfig.stringTables[intConsts[4]], (Bitmap[])null);
        this.addMember(this.nextButton);
        this.helpButton = new Choice(RemoteConfig.keys[intConsts[5]], intConsts[2], RemoteConfig.stringTables[intConsts[6]], (Bitmap[])null);
        // helpButton is shown only when lastSeenSize is at least intConsts[7]. It is still created
        // and preselected, so onEvent can read it even when it is hidden.
        if (isAtLeast(BattleController.lastSeenSize, intConsts[7])) {
            this.addMember(this.helpButton);
        }
        this.titleBar = new Descriptor3(RemoteConfig.keys[intConsts[8]], intConsts[9], intConsts[10]);
        this.addMember(this.titleBar);
        this.addMember(new Descriptor3(RemoteConfig.keys[intConsts[11]], intConsts[12], intConsts[2]));
        this.setListener((Listener2) this);
        this.setHost((ValueListener) this);
        final Choice okButton = this.okButton;
        int selected;
        // autoMode true selects intConsts[10], the same index onEvent tests with isSelected to
        // read the flag back.
        if (isNonZero(BattleController.autoMode ? 1 : 0)) {
            selected = intConsts[10];
        }
        else {
            selected = intConsts[2];
        }
        okButton.setSelected(selected, intConsts[2] != 0);
        this.nextButton.setSelected(BattleController.lastSeenSize - intConsts[9], intConsts[2] != 0);
        final Choice helpButton = this.helpButton;
        int selected2;
        // A counter equal to intConsts[13] selects intConsts[2]; any other counter selects
        // intConsts[10].
        if (isEqual(BattleController.counter, intConsts[13])) {
            selected2 = intConsts[2];
        }
        else {
            selected2 = intConsts[10];
        }
        helpButton.setSelected(selected2, intConsts[2] != 0);
    }
    
    /**
     * Runs only from the static initializer, once, before any instance reads the table.
     */
    private static void initConstants() {
        (MenuPanel.intConsts = new int[18])[0] = (~0x1A20 & 0x1BFE);
        MenuPanel.intConsts[1] = (~0x1200 & 0x13DF);
        MenuPanel.intConsts[2] = " ".length();
        MenuPanel.intConsts[3] = (~0x4212 & 0x43F2);
        MenuPanel.intConsts[4] = (0xAB ^ 0xA7);
        MenuPanel.intConsts[5] = (~0x6202 & 0x63E3);
        MenuPanel.intConsts[6] = (0x36 ^ 0x3B);
        MenuPanel.intConsts[7] = (0x5F ^ 0xA ^ (0x30 ^ 0x6D));
        MenuPanel.intConsts[8] = -(~0x1184 & 0x55C5) & (~0x3A10 & 0x7FF5);
        MenuPanel.intConsts[9] = (0x7B ^ 0x7F);
        MenuPanel.intConsts[10] = ((0x80 ^ 0xC0) & ~(0xCB ^ 0x8B));
        MenuPanel.intConsts[11] = -(~0x3409 & 0x7C7B) & (~0x2600 & 0x6FFF);
        MenuPanel.intConsts[12] = "  ".length();
        MenuPanel.intConsts[13] = (0x64 ^ 0x53 ^ (0x2E ^ 0x1F));
        MenuPanel.intConsts[14] = (0x3F ^ 0x3A);
        MenuPanel.intConsts[15] = -(~0x2024 & 0x3A3D) & (~0x0 & 0x1BBE);
        MenuPanel.intConsts[16] = (~0x3C0C & 0x3DEE);
        MenuPanel.intConsts[17] = -(~0x2030 & 0x6C39) & (~0x3200 & 0x7FEB);
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    static {
        initConstants();
    }
}
