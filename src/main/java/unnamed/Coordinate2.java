package unnamed;

/**
 * Every constructor sets kind and id from RemoteConfig.ids. layer stays 0 unless given.
 */
public final class Coordinate2
{
    public byte kind;
    public byte layer;
    public short id;
    public int x;
    public int y;
    private static int[] constants;

    public Coordinate2()
    {
        this.kind = (byte) RemoteConfig.ids[constants[0]];
        this.id = (short) RemoteConfig.ids[constants[1]];
    }

    public Coordinate2(int x, int y)
    {
        this.kind = (byte) RemoteConfig.ids[constants[0]];
        this.id = (short) RemoteConfig.ids[constants[1]];
        this.x = x;
        this.y = y;
    }

    public Coordinate2(int x, int y, int layer)
    {
        this.kind = (byte) RemoteConfig.ids[constants[0]];
        this.id = (short) RemoteConfig.ids[constants[1]];
        this.x = x;
        this.y = y;
        // Values outside -128..127 wrap; for example, 200 becomes -56.
        this.layer = (byte) layer;
    }

    private static void initConstants()
    {
        constants = new int[2];
        constants[0] = (34 + 126 - 61 + 42 ^ 97 + 95 - 162 + 138) & (1 ^ 0x76 ^ (0x5e ^ 0xc) ^ -" ".length());
        constants[1] = " ".length();
    }

    static
    {
        // Runs at class load, before any constructor reads constants.
        initConstants();
    }
}
