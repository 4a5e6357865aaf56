/*
 * Cuts a Bitmap's display height into equal chunkSize slices and draws one slice at a time through
 * a ScaledPainter. The constructor precomputes each slice's offset, and readChunk looks it up and
 * passes it to drawTexture along with the fixed baseOffset and chunkSize.
 */
package unnamed;

public final class ChunkReader {

    private Bitmap source;
    private int baseOffset;
    private int chunkSize;
    private int totalSize;
    private int chunkCount;
    private int[] chunkOffsets;
    private static int[] constants;
    private static void initConstants() {
        ChunkReader.constants = new int[0x1];
        ChunkReader.constants[0x0] = (0xff ^ 0x9e) & ~(0x20 ^ 0x41);
    }
    static {
        ChunkReader.initConstants();
    }
    
    public ChunkReader(final Bitmap source, final int baseOffset, final int chunkSize) {
        this.source = source;
        this.baseOffset = baseOffset;
        this.chunkSize = chunkSize;
        this.totalSize = source.getDisplayHeight();
        // Integer division drops the remainder: height 100 with chunkSize 30 gives 3 chunks, entry
        // n holds n * 30, and the last 10 rows are never addressed. A chunkSize of 0 throws
        // ArithmeticException here.
        this.chunkCount = this.totalSize / chunkSize;
        this.chunkOffsets = new int[this.chunkCount];
        int n = ChunkReader.constants[0x0];
        while (isBelow(n, this.chunkCount)) {
            this.chunkOffsets[n] = n * chunkSize;
            ++n;
        }
    }
    
    public final void readChunk(final int n, final int n2, final int n3, final int n4, final int n5, final ScaledPainter scaledPainter) {
        // Negative indices and indices at or above chunkCount draw nothing instead of throwing.
        if (isNotNegative(n) && isBelow(n, this.chunkCount)) {
            scaledPainter.drawTexture(this.source, ChunkReader.constants[0x0], this.chunkOffsets[n], this.baseOffset, this.chunkSize, n4, n2, n3, n5);
        }
    }
    
    private static boolean isBelow(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isNotNegative(final int n) {
        return n >= 0;
    }
}
