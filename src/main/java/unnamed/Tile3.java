/*
 * Records a tile's position, keeps a second copy of the starting y in originY, and reads its size
 * and enabled flag from RemoteConfig when constructed.
 */
package unnamed;

public final class Tile3
{

    public Tile3(int _x, int _y)
    {
        size = RemoteConfig.ids[constants[0]];
        x = _x;
        originY = _y;
        y = _y;
        enabled = RemoteConfig.flags[constants[1]];
    }
    public int x;
    public int y;
    public int size;
    public int originY;
    public boolean enabled;
    private static void initConstants()
    {
        constants = new int[2];
        constants[0] = 26;
        constants[1] = 0;
    }

    static 
    {
        initConstants();
    }
    private static int constants[];
}
