/*
 * Splits a bitmap's display height into equal strips of blockSize rows and draws one strip at a
 * time through ScaledGraphics. The constructor precomputes each strip's starting offset, and
 * readBlock looks up that offset by index. The static block fills constants before any constructor
 * runs.
 */
package unnamed;

public final class BlockIndex {
	private int blockSize;
	private int[] offsets;
	private static int[] constants;
	private int blockCount;
	private int totalSize;
	private Bitmap source;
	private int baseIndex;
	
	private static boolean isNotNegative(final int value) {
		return value >= 0;
	}
	
	private static boolean isLessThan(final int left, final int right) {
		return left < right;
	}
	
	/**
	 * An index outside 0 to blockCount-1 draws nothing and raises no error.
	 */
	public void readBlock(final int index, final int x, final int y, final int transform, final int anchor, final ScaledGraphics graphics) {
		if (isNotNegative(index) && isLessThan(index, this.blockCount)) {
			graphics.drawSpriteRegion(this.source, BlockIndex.constants[0], this.offsets[index], this.baseIndex, this.blockSize, transform, x, y, anchor);
		}
	}
	
	private static void initConstants() {
		BlockIndex.constants = new int[1];
		BlockIndex.constants[0] = 0;
	}
	
	public BlockIndex(final Bitmap source, final int baseIndex, final int blockSize) {
		this.source = source;
		this.baseIndex = baseIndex;
		this.blockSize = blockSize;
		this.totalSize = source.getDisplayHeight();
		// Integer division drops a trailing partial strip: height 100 with blockSize 30 gives 3
		// blocks at offsets 0, 30 and 60, and the last 10 rows are never drawn. A blockSize of 0
		// throws ArithmeticException.
		this.blockCount = this.totalSize / blockSize;
		this.offsets = new int[this.blockCount];
		int i = BlockIndex.constants[0];
		while (isLessThan(i, this.blockCount)) {
			this.offsets[i] = i * blockSize;
			++i;
		}
	}
	
	static {
		initConstants();
	}
}
