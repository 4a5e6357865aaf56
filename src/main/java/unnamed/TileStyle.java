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

	private static void initConstants() {
		(TileStyle.constants = new int[1])[0] = (0x0 ^ (0x55 ^ 0xAD) & ~(0x18 ^ 0xE0));
	}

	/**
	 * Check order decides priority: root-like before eligible before single-stat. node.level must
	 * index each table used, including tones in every case.
	 */
	public TileStyle(final TreeNode2 node) {
		if (isNonZero(node.isRootLike() ? 1 : 0)) {
			this.fillColor = World.rootFills[node.level];
			this.borderColor = World.rootBorders[node.level];
		} else if (isNonZero(node.isEligible() ? 1 : 0)) {
			this.fillColor = World.eligibleFills[node.level];
			this.borderColor = World.eligibleBorders[node.level];
		} else if (isNonZero(node.isSingleStat() ? 1 : 0)) {
			this.fillColor = World.singleFills[node.level];
			this.borderColor = World.singleBorders[node.level];
		} else {
			// Nodes matching no case get the same constant for fill and border.
			this.fillColor = TileStyle.constants[0];
			this.borderColor = TileStyle.constants[0];
		}
		this.tone = World.tones[node.level];
	}

	static {
		initConstants();
	}
}
