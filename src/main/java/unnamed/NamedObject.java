/*
 * Abstract base that stores a name given at construction and returns it from getName. The
 * package-private constructor limits subclasses to this package.
 */
package unnamed;

public abstract class NamedObject {
    private int flags;
    private String name;

    static {
        initConstants();
    }

    NamedObject(String name) {
        this.flags = C[0];
        this.name = name;
    }

    public String getName() {
        return name;
    }

    private static int[] C;

    private static void initConstants() {
        C = new int[1];
        C[0] = (0x14 ^ 0x1F) & ~(0x7F ^ 0x60);
    }
}
