/*
 * Bundles a kind, two name lists, string and short values and a code. The constructor fills the
 * name lists by splitting text.
 */
package unnamed;

public final class ResourceInfo
{
    public int kind;
    public String[] names;
    public String[] altNames;
    public String[] values;
    public short[] shortValues;
    public short code;
    private static int[] constants;
    
    static {
        initConstants();
    }
    
    /**
     * Both name texts are split with the same second argument, constants[0], but through different
     * splitters, primary and secondary.
     */
    public ResourceInfo(final short id, final byte kind, final String namesText, final String altNamesText, final String[] values, final short[] shortValues, final short code) {
        this.kind = kind;
        this.names = StringTools.primary.split(namesText, ResourceInfo.constants[0]);
        this.altNames = StringTools.secondary.split(altNamesText, ResourceInfo.constants[0]);
        this.values = values;
        this.shortValues = shortValues;
        this.code = code;
    }
    
    /**
     * Runs from the static block before any constructor, so constants[0] is ready when the
     * constructor splits.
     */
    private static void initConstants() {
        (ResourceInfo.constants = new int[1])[0] = 152 + 60 - 152 + 95;
    }
}
