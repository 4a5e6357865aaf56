/*
 * Holds a list state whose size and selected flag are copied at construction from RemoteConfig
 * tables, at positions taken from a static index table.
 */
package unnamed;

public final class ServerListState {

    public boolean enabled;

    public int size;

    private static int[] constants;

    public boolean selected;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = " ".length();
        constants[1] = (0x19 ^ 0x3d) & ~(0x23 ^ 7);
    }

    public ServerListState() {
        size = RemoteConfig.ids[constants[0]];
        selected = RemoteConfig.flags[constants[1]];
    }

}
