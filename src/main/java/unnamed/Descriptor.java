/*
 * An immutable record of a name, an optional label, a kind and flags. The three-argument
 * constructor leaves the label null. Only name and kind have getters.
 */
package unnamed;

public class Descriptor {

    public Descriptor(String name, int kind, int flags) {
        this(name, null, kind, flags);
    }

    public Descriptor(String name, String label, int kind, int flags) {
        this.name = name;
        this.label = label;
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
