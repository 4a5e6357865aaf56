/*
 * Holds the data for one tile or image set in public fields that other code fills and reads. The
 * constructor sets flags from a RemoteConfig value. It allocates rows as an array of constants[1]
 * empty slots and scratch as a byte array of the same length.
 */
package unnamed;

public final class TileData {
    public int width;
    public byte alpha;
    public short offsetX;
    public byte rowStride;
    private static int[] constants;
    public byte depth;
    public byte[][] rows;
    public byte[][] pixels;
    public byte[] indexData;
    public byte[] palette;
    public byte[] scratch;
    public Particle[] frames;
    public Bitmap[] images;
    public PixelBuffers[] sprites;
    public byte flags;
    public String name;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = ((0x7a ^ 0x70) & (~(0xb3 ^ 0xb9)));
        constants[1] = (0xb9 ^ 0xbd);
    }

    public TileData() {
        // The config int is narrowed to a byte, so only its low eight bits are kept.
        this.flags = (byte) RemoteConfig.ids[constants[0]];
        // Only the outer array is created; each row stays null until assigned.
        this.rows = new byte[constants[1]][];
        this.scratch = new byte[constants[1]];
    }
}
