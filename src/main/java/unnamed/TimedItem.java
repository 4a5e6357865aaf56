/*
 * Holds one named item's offsets, flags, index, label, parent, height and depth, and stamps it
 * with the time it was constructed.
 */
package unnamed;

public final class TimedItem {
	/**
	 * This config default is replaced by the sole constructor, which also replaces the defaults
	 * for height and depth.
	 */
	public int index = RemoteConfig.ids[constants[0]];

	public String label = "";

	public int depth;

	public short offsetX;

	public byte flags;
	public String name = "";
	public int height;
	public long createdAt;
	public short offsetY;
	public SyncVector4 parent;
	private static int[] constants;
	static {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[1];
		constants[0] = " ".length();
	}

	public TimedItem(final String name, final byte flags,
			final short offsetX, final short offsetY,
			final int index, final String label,
			final SyncVector4 parent, final int height,
			final int depth) {
        this.parent = new SyncVector4();
        this.height = RemoteConfig.ids[constants[0]];
        this.depth = RemoteConfig.ids[constants[0]];
        this.name = name;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.index = index;
        this.label = label;
        this.parent = parent;
        this.height = height;
        this.depth = depth;
        // createdAt is wall-clock milliseconds taken at construction, not a value the caller
        // supplies.
        this.createdAt = System.currentTimeMillis();
        this.flags = flags;
	}
}
