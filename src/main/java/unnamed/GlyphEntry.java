/*
 * Holds one glyph's record, taking its shape from the shared static glyphTable by index and
 * storing its raw width divided by 1000.
 */
package unnamed;

public final class GlyphEntry {
	public int width;
	public Cell3 glyph;
	public int offset;
	public short flags;
	public static Cell3[] glyphTable;
	private static int[] constants;
	
	private static void initConstants() {
		GlyphEntry.constants = new int[1];
		GlyphEntry.constants[0] = 1000;
	}
	
	public GlyphEntry(final byte tableIndex, final int offset, final int rawWidth, final short flags) {
		// glyphTable must be filled before any entry is built.
		this.glyph = GlyphEntry.glyphTable[tableIndex];
		this.offset = offset;
		// Integer division truncates, so 12500 gives 12 and any raw width under 1000 gives 0.
		this.width = rawWidth / GlyphEntry.constants[0];
		this.flags = flags;
	}
	
	static {
		initConstants();
	}
}
