package unnamed;

/**
 * Holds the data of a model.
 */
public final class ModelData {
    public int total;
    /**
     * The size of a frame.
     */
    public byte size = (byte) RemoteConfig.ids[0];
    /**
     * The ID of this model.
     */
    public short id;
    /**
     * The name of this model.
     */
    public String name;
    public byte[] extra;

    public byte mode;
    public byte[] buffer;
    public Bitmap[] images;
    public byte[] data;
    public FrameData[] frames;
    public Bounds5[] bounds;

    public byte kind;

    /**
     * The level of this model.
     */
    public byte level;
    public byte[][] tiles;
    public byte[][] layers;

    public ModelData() {
        // Rows stay null until assigned. data starts as four zero bytes.
        tiles = new byte[4][];
        data = new byte[4];
    }
}
