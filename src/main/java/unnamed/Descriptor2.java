/*
 * Plain holder of seven public values set once by the constructor, which widens its byte kind
 * argument to the int field.
 */
package unnamed;

public final class Descriptor2 {
    public String name;
    public int index;
    public int offset;
    public int kind;
    public String text;
    public int flags;
    public int size;

    public Descriptor2(byte kind, int offset, int index, String text, String name, int size, int flags) {
        this.offset = offset;
        this.index = index;
        this.kind = kind;
        this.text = text;
        this.name = name;
        this.size = size;
        this.flags = flags;
    }
}
