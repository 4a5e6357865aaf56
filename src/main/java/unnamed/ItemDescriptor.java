/*
 * Holds an item's label, level and code as passed in; enabled starts from a Config.flags entry
 * chosen by a static index.
 */
package unnamed;

public final class ItemDescriptor {

	public short level;
	public short code;
	public String label;
	public boolean enabled = Config.flags[ItemDescriptor.constants[0]];
	private static int[] constants;

	static {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[1];
		constants[0] = ((0x8 ^ 0x71) ^ (0xF ^ 0x5C)) & (0x3E ^ 0x5 ^ (0x8F ^ 0x9E) ^ -1);
	}

	public ItemDescriptor(String label, short level, short code) {
		this.level = level;
		this.code = code;
		this.label = label;
	}
}
