/*
 * Bundles sample data, glyph chunks and frames with a base value from Tables.timestamps and a
 * creation time.
 */
package unnamed;

public final class SampleState {

	public short[] samples;
	public long baseValue;
	// Evaluates to index 0
	private static int[] tableIndex = new int[] { (0xf4 ^ 0xc3) & ~(0x83 ^ 0xb4) };
	public long createdAt;

	public SampleState() {

		this.baseValue = Tables.timestamps[tableIndex[0]];
		// Wall-clock milliseconds at construction.
		this.createdAt = System.currentTimeMillis();
	}

	public GlyphBuffers[] chunks;

	public Rect5[] frames;
}
