/*
 * An item that paints nothing and stores a label, a bitmap and an alignment, with a fixed priority
 * taken from a static table.
 */
package unnamed;

public class Attribute
        extends AbstractItem {
    private static int[] constants;
    @Override
    void paint(SpriteRenderer renderer) {
    }

    private String label;
    private Alignment alignment;

    public Attribute(String name, String label, Bitmap bitmap, Alignment alignment) {
        super(name);
        // The static block has filled constants before any constructor runs, so priority starts at
        // -2.
        priority = constants[0];
        this.label = label;
        this.bitmap = bitmap;
        this.alignment = alignment;
    }
    private Bitmap bitmap;
    private int priority;

    static {
        initConstants();
    }

    private static void initConstants()
    {
        constants = new int[1];
        constants[0] = -2;
    }
}
