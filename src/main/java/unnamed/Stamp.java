/*
 * Records its creation time and takes its timeout from the first entry of RemoteConfig.timestamps,
 * starting with no target bitmap.
 */
package unnamed;

public final class Stamp
{

    public Stamp()
    {
        timeout = RemoteConfig.timestamps[constants[0]];
        target = null;
        startTime = System.currentTimeMillis();
    }

    private static void initConstants()
    {
        constants = new int[1];
        constants[0] = 0;
    }

    public long timeout;
    public long startTime;
    public Bitmap target;
    private static int[] constants;
    static 
    {
        initConstants();
    }
}
