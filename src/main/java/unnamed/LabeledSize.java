/*
 * Pairs a label with a short width and height and a visibility flag whose starting value is read
 * from Tables.flags.
 */
package unnamed;

public final class LabeledSize {
    public short width;
    public short height;
    public String label;
    public boolean visible;
    private static int[] constants;

    static {
        initConstants();
    }

    public LabeledSize(String label, short width, short height) {
        // constants is filled by the static block before any instance exists, so the Tables.flags
        // index is always set here.
        this.visible = Tables.flags[LabeledSize.constants[0]];
        this.width = width;
        this.height = height;
        this.label = label;
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = (0xd5 ^ 0x84) & ~(0xd ^ 0x5c);
    }
}
