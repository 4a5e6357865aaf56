/*
 * A listener that, on a descriptor named ConstantTable.textSlot043, copies the TextItem's text
 * into its owner field. For any descriptor it then restores TextField3.form on the AppConfig
 * binding, activates it and marks the owner for refresh.
 */
package unnamed;

final class ToggleHandler2 implements Listener2
{
    private TextField3 owner;
    private final TextItem info;
    private static int[] constants;
    
    static {
        initConstants();
    }
    
    private static void initConstants() {
        (ToggleHandler2.constants = new int[1])[0] = " ".length();
    }
    
    ToggleHandler2(final TextField3 owner, final TextItem info) {
        this.owner = owner;
        this.info = info;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    @Override
    public final void onEvent(final Descriptor3 descriptor, final Component component) {
        // Other names skip the copy but still restore the form below.
        if (isNonZero(descriptor.getName().equals(ConstantTable.textSlot043) ? 1 : 0)) {
            this.owner.setText(this.info.getText());
        }
        Binding.forTarget(AppConfig.instance).setComponent(TextField3.form);
        // constants[0] is " ".length(), which is 1, so both this flag and refreshNeeded become
        // true.
        TextField3.form.setActive(ToggleHandler2.constants[0] != 0);
        this.owner.refreshNeeded = ToggleHandler2.constants[0] != 0;
    }
}
