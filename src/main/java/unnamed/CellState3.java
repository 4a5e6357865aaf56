package unnamed;

public final class CellState3 {
	
	public int originX, width;
	public byte depth;
	public short flags;
	public byte level = (byte) RemoteConfig.ids[0];

	/**
	 * Every constructor sets flags from RemoteConfig.ids[1].
	 */
	public CellState3(int b1, int b0, int b2) {
		flags = (short) RemoteConfig.ids[1];
		originX = b1;
		width = b0;
		// Only the low 8 bits of b2 are kept.
		depth = (byte) b2;
	}

	public CellState3(int value, int count) {
		flags = (short) RemoteConfig.ids[1];
		originX = value;
		width = count;
	}

	public CellState3() {
		flags = (short) RemoteConfig.ids[1];
	}

}
