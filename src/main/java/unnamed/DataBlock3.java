/*
 * Holds one data block as public fields that other code fills in. The static size table is built
 * before any constructor runs, so every instance starts with a four-byte offsetY array and four
 * empty chunk slots.
 */
package unnamed;

public final class DataBlock3
{
    private static int[] sizes;
    public byte kind;
    public String name;
    public byte width;
    public byte[] header;
    public byte[][] rows;
    public int offset;
    public byte[] payload;
    public Bounds4[] records;
    public PixelBuffers2[] sections;
    public byte[] offsetY;
    public byte[][] chunks;
    public Bitmap[] entries;
    public byte tag;
    public short length;
    public byte version;
    
    static {
        initTables();
    }
    
    public DataBlock3() {
        this.offsetY = new byte[DataBlock3.sizes[1]];
        // sizes[0] works out to 0, so tag is copied from RemoteConfig.ids[0], which must already
        // hold at least one entry.
        this.tag = (byte)RemoteConfig.ids[DataBlock3.sizes[0]];
        this.chunks = new byte[DataBlock3.sizes[1]][];
    }
    
    private static void initTables() {
        DataBlock3.sizes = new int[2];
        DataBlock3.sizes[0] = ((0x4E ^ 0x1D) & ~(0x5E ^ 0x2D));
        DataBlock3.sizes[1] = (0x72 ^ 0x76);
    }
}
