package unnamed;

/**
 * All fields are final, so a descriptor never changes after construction.
 */
public class Descriptor {

    public Descriptor(String s, int i, int j) {
        this(s, null, i, j);
    }

    public Descriptor(String name, String name2, int kind, int flags) {
        this.name = name;
        this.label = name2;
        this.kind = kind;
        this.flags = flags;
    }

    public int getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    private final int kind;
    private final int flags;
    private final String name;
    private final String label;
}
