package unnamed;

public class Attribute
        extends AbstractItem {
    private static int[] constants;
    @Override
    void apply(SpriteRenderer renderer) {
    }

    private String label;
    private Alignment kind;

    /**
     * Priority always starts at -2. The label, bitmap and alignment are stored as given.
     */
    public Attribute(String name, String label, Bitmap handler, Alignment kind) {
        super(name);
        priority = constants[0];
        this.label = label;
        this.handler = handler;
        this.kind = kind;
    }
    private Bitmap handler;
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
