/*
 * Bundles an item's category, action strings and model ids. The given name and description strings
 * are turned into arrays through the shared Graphics2 nameTable and descriptionTable, both called
 * with the same constants[0] argument.
 */
package unnamed;

public final class ItemDefinition3
{
	private static int[] constants;
    public int category;
    public String[] names;
    public String[] descriptions;
    public String[] actions;
    public short[] modelIds;
    public short modelId;
    
    private static void initConstants() {
        (ItemDefinition3.constants = new int[1])[0] = 9 + 132 - 12 + 26;
    }
    
    static {
        initConstants();
    }
    
    public ItemDefinition3(final short n, final byte category, final String s, final String s2, final String[] actions, final short[] modelIds, final short modelId) {
        this.category = category;
        // Only the arrays returned by encodeText are stored; neither raw string is kept.
        this.names = Graphics2.nameTable.encodeText(s, ItemDefinition3.constants[0]);
        this.descriptions = Graphics2.descriptionTable.encodeText(s2, ItemDefinition3.constants[0]);
        this.actions = actions;
        this.modelIds = modelIds;
        this.modelId = modelId;
    }
}
