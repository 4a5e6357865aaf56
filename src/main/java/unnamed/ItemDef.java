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
	/** Read by GameState3 on a skill's definition: its kind, its target code and its id. */
	public int kind;
	public int startY;
	public int active;
}
