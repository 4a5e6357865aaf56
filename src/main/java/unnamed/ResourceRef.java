/*
 * Mutable pair of a name string and a byte value, both set by the constructor.
 */
package unnamed;

public final class ResourceRef
{
    public String name;
    public byte value;
    
    public ResourceRef(final String name, final byte value) {
        super();
        this.name = name;
        this.value = value;
    }
}
