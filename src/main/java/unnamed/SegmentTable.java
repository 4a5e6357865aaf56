/*
 * Treats one image as a column of equal segments stacked top to bottom and draws a single segment
 * chosen by index. The constructor divides the image's display height by the stride and
 * precomputes each segment's start offset. dispatch checks the index and passes that offset,
 * together with size and stride, to the canvas draw call. The constants array supplies the start
 * index and a coordinate that is the same for every segment.
 */
package unnamed;

public final class SegmentTable
{
    private int size;
    private int stride;
    private Image source;
    private int totalLength;
    private int segmentCount;
    private int[] offsets;
    private static int[] constants;
    
    public final void dispatch(final int frame, final int x, final int y, final int transform, final int anchor, final Canvas canvas) {
        // An index outside 0 to segmentCount - 1 draws nothing and raises no error. With 3
        // segments, frames -1 and 3 are both ignored.
        if (isNonNegative(frame) && isLess(frame, this.segmentCount)) {
            // The argument before the offset is constants[0], which is 0, so it is the same for
            // every segment.
            canvas.drawImageScaled(this.source, SegmentTable.constants[0], this.offsets[frame], this.size, this.stride, transform, x, y, anchor);
        }
    }
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    private static boolean isLess(final int a, final int b) {
        return a < b;
    }
    
    private static void initConstants() {
        (SegmentTable.constants = new int[1])[0] = (0x39 ^ 1 ^ (0xC3 ^ 0xAD)) & (0x5C ^ 0x57 ^ (0x3C ^ 0x61) ^ -" ".length());
    }
    
    static {
        initConstants();
    }
    
    public SegmentTable(final Image source, final int size, final int stride) {
        super();
        this.source = source;
        this.size = size;
        this.stride = stride;
        this.totalLength = source.getDisplayHeight();
        // Integer division drops the remainder. A height of 100 with a stride of 32 gives 3
        // segments, and the last 4 rows are never drawn. A stride larger than the height gives 0
        // segments, so dispatch draws nothing, and a stride of 0 throws ArithmeticException.
        this.segmentCount = this.totalLength / stride;
        this.offsets = new int[this.segmentCount];
        // Segments are stacked vertically; each offset is a segment's start in the source.
        int index = SegmentTable.constants[0];
        while (isLess(index, this.segmentCount)) {
            // Continuing the example, the offsets are 0, 32 and 64.
            this.offsets[index] = index * stride;
            ++index;
            "".length();
            if ("   ".length() <= "  ".length()) {
                throw null;
            }
        }
    }
}
