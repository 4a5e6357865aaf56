package unnamed;

public final class CellState3 {
	
	public int originX, originY;
	public byte parentIndex;
	public short flags;
	public byte level = (byte) RemoteConfig.ids[0];

	/**
	 * Every constructor sets flags from RemoteConfig.ids[1].
	 */
	public CellState3(int x, int w, int d) {
		flags = (short) RemoteConfig.ids[1];
		originX = x;
		originY = w;
		// Only the low 8 bits of d are kept.
		parentIndex = (byte) d;
	}

	public CellState3(int value, int count) {
		flags = (short) RemoteConfig.ids[1];
		originX = value;
		originY = count;
	}

	public CellState3() {
		flags = (short) RemoteConfig.ids[1];
	}

}
