package unnamed;

/**
 * Plain holder with public fields. Nothing here validates them.
 */
public final class ItemDef {
	public String name;
	public Animation[] parts;
	public String[] options;
	public int maxStack;
	public int cost;
	public int width;
	public byte flags;
	public int spriteId;
}
