/*
 * Groups arrays of entries, shorts and child bounds with a creation time taken from the system
 * clock and a lifetime read from the timestamps table in RemoteConfig.
 */
package unnamed;

public final class TimedBlock
{
    private static int[] intConstants;

    public long timestamp;
    public long lifetime = RemoteConfig.timestamps[intConstants[0]];

    public CodecTables[] entries;
    public short[] shorts;
    public Bounds2[] children;

    static
    {
        initConstants();
    }

    public TimedBlock()
    {
        this.timestamp = System.currentTimeMillis();
    }

    private static void initConstants()
    {
        intConstants = new int[1];
        intConstants[0] = (0xe8 ^ 0xb5) & ~(0xa ^ 0x57);
    }
}
