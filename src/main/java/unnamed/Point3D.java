/*
 * Holds a point as three shorts, along with a flags byte and a seed byte read from RemoteConfig at
 * construction.
 */
package unnamed;

public final class Point3D {
	public byte flags;
	public short x;
	public short z;
	public short y;
	public byte seed;

	/**
	 * The coordinates are narrowed to 16 bits, so values outside -32768..32767 wrap.
	 */
	public Point3D(int x, int y, int z) {
		this.seed = (byte) RemoteConfig.ids[table[0]];
		this.z = (short) z;
		this.x = (short) x;
		this.y = (short) y;
	}

	private static int[] table;
	static {
		initTable();
	}

	private static void initTable() {
		table = new int[1];
		table[0] = (0x2 ^ 0xa) & ~(0x7a ^ 0x72);
	}
}
