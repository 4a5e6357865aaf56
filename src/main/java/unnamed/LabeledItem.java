/*
 * Pairs a NamedObject name with a read-only label and a private kind field that starts at 0 from
 * the defaults table.
 */
package unnamed;

public class LabeledItem extends NamedObject {
    private String label;
    private int kind;
    private static int[] defaults;

    public String getLabel() {
        return this.label;
    }

    static {
        initDefaults();
    }

    public LabeledItem(final String name, final String label) {
        super(name);
        this.label = label;
        this.kind = defaults[0];
    }

    private static void initDefaults() {
        (LabeledItem.defaults = new int[1])[0] = ((2 ^ 0x3a) & ~(0x8c ^ 0xb4));
    }
}
