/*
 * Chooses a tile's fill and border colours from World's root, eligible or single tables, indexed
 * by the TimeSpan's baseOffset, and always reads its tone from World.tones.
 */
package unnamed;

public final class TileStyle {
	int fillColor;
	int borderColor;
	int tone;
	private static int[] constants;

	private static boolean isNonZero(final int value) {
		if (value != 0) {
			return true;
		}
		return false;
	}

	/**
	 * Fills the one-entry table the constructor's fallback reads; the static block at the end runs
	 * it before any instance exists.
	 */
	private static void initConstants() {
		(TileStyle.constants = new int[1])[0] = (0x0 ^ (0x55 ^ 0xAD) & ~(0x18 ^ 0xE0));
	}

	/**
	 * Check order decides priority: root-like before eligible before single-stat. node.baseOffset must
	 * index each table used, including tones in every case.
	 */
	public TileStyle(final TimeSpan node) {
		if (isNonZero(node.isRecentlyUpdated() ? 1 : 0)) {
			this.fillColor = World.rootFills[node.baseOffset];
			this.borderColor = World.rootBorders[node.baseOffset];
		} else if (isNonZero(node.isBoundaryReached() ? 1 : 0)) {
			this.fillColor = World.eligibleFills[node.baseOffset];
			this.borderColor = World.eligibleBorders[node.baseOffset];
		} else if (isNonZero(node.hasHiddenLevel() ? 1 : 0)) {
			this.fillColor = World.singleFills[node.baseOffset];
			this.borderColor = World.singleBorders[node.baseOffset];
		} else {
			// No check held, so fill and border get the same fixed value.
			this.fillColor = TileStyle.constants[0];
			this.borderColor = TileStyle.constants[0];
		}
		this.tone = World.tones[node.baseOffset];
	}

	static {
		initConstants();
	}
}
