/*
 * Decodes one frame at a time: decode positions a bit reader on the frame, reads a flag bit and a
 * band index, looks up that band's group, width and handler in the header's tables, prepares
 * zeroed float buffers, then hands itself to the chosen handler. The header supplies the tables
 * and sizes, and its mode decides whether the reader is initialized at construction and flushed by
 * finish. Fields hold per-frame state that decode overwrites on each call.
 */
package unnamed;

public class FrameDecoder {
    private static int[] constants;

    BitReader bitReader;

    Header3 header;

    /**
     * Starts empty (length 0); decode grows it to tbl.bufferCount and never shrinks it.
     */
    float[][] buffers = new float[constants[0]][];

    int bandIndex;

    int segment;

    int bitCount;

    int valueCount;

    int frameLevel;

    int width;

    long frameStart;

    long bitPosition;

    int lastValue;

    int scale;

    int partitionCount;

    int gain;

    static {
        initConstants();
    }

    public FrameDecoder(Header3 headerRef) {
        bitReader = new BitReader();
        this.header = headerRef;
        // The reader is initialized only when the header's mode is non-zero; finish flushes under
        // the same test.
        if (isNonZero(header.mode)) {
            bitReader.init();
        }
    }

    public int finish() {
        if (isNotNull(header) && isNonZero(header.mode)) {
            bitReader.flush();
        }
        return constants[0];
    }

    public void setHeader(Header3 headerRef) {
        this.header = headerRef;
    }

    // Returns -1 when the frame cannot be read
    public int decode(Frame frameRef) {
        Tables tbl = header.tables;
        bitReader.reset(frameRef.bitIndex, frameRef.length, frameRef.position);
        final int flag = bitReader.read(constants[1]);
        // A set first bit, or a band read back as -1, ends decoding with -1 before any field
        // changes.
        if (isNonZero(flag)) return constants[2];
        final int band = bitReader.read(header.bandBits);
        if (isEqualTo(band, constants[2])) return constants[2];

        this.segment = band;
        bandIndex = tbl.bands[segment].group;
        if (isNonZero(bandIndex)) {
            bitCount = bitReader.read(constants[1]);
            valueCount = bitReader.read(constants[1]);
            if (isEqualTo(valueCount, constants[2])) return constants[2];
        } else
            bitCount = valueCount = constants[0];
        frameStart = frameRef.startOffset;
        bitPosition = frameRef.endOffset - 3L;
        lastValue = frameRef.value;
        width = tbl.widths[bandIndex];
        if (isLessThan(buffers.length, tbl.bufferCount))
            buffers = new float[tbl.bufferCount][];

        // Reuse buffers that are large enough, clearing them; otherwise allocate new ones
        for (int i = constants[0]; isLessThan(i, tbl.bufferCount); i++)
            if (isNotNull(buffers[i]) && !isLessThan(buffers[i].length, width))
                for (int j = constants[0]; isLessThan(j, width); j++)
                    buffers[i][j] = 0f;
            else
                buffers[i] = new float[width];

        // The band's mapIndex picks a handler through handlerMap; that handler's result becomes
        // decode's result.
        final int h = tbl.handlerMap[tbl.bands[segment].mapIndex];
        return Handlers.handlers[h].decode(this, header.sizes[segment]);
    }

    private static boolean isNonZero(int varA) {
        final boolean condA = varA != 0;
        return (condA);
    }

    private static boolean isNotNull(Object varA) {
        final boolean condA = varA != null;
        return (condA);
    }

    private static boolean isEqualTo(int varA, int varB) {
        final boolean condA = varA == varB;
        return (condA);
    }

    private static boolean isLessThan(int varA, int varB) {
        final boolean condA = varA < varB;
        return (condA);
    }

    private static void initConstants() {
        constants = new int[3];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = -1;
    }
}
