/*
 * Plain holder for one sprite's tiles, parts, layers, segments and attribute bytes; only the
 * constructor runs any logic.
 */
package unnamed;

public final class SpriteData {
    public byte[][] tiles;
    public byte[] data;
    public short width;
    public Bitmap[] parts;
    public byte[] flags;
    public SpriteData2[] segments;
    public Rect2[] layers;
    public byte[] indices;
    public byte[][] buffers;
    public byte kind;
    public int count;
    private static int[] constants;
    public byte mode;
    public byte level;
    public String name;
    public byte status;

    static {
        initConstants();
    }

    private static void initConstants() {
        (SpriteData.constants = new int[2])[0] = ((143 + 10 - 19 + 48 ^ 126 + 5 - -38 + 2) & (115 + 3 - 7 + 70 ^ 160 + 157 - 271 + 122 ^ -" ".length()));
        SpriteData.constants[1] = (0xBB ^ 0xBF);
    }

    /**
     * kind comes from a RemoteConfig table, and buffers and indices get the same length,
     * constants[1]. The inner buffers stay null until a caller fills them, and the other fields
     * keep their default null or zero.
     */
    public SpriteData() {
        this.kind = (byte)RemoteConfig.ids[SpriteData.constants[0]];
        this.buffers = new byte[SpriteData.constants[1]][];
        this.indices = new byte[SpriteData.constants[1]];
    }
}
