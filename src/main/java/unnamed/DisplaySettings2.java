/*
 * A mutable holder of display settings: the constructor seeds margin and enabled from RemoteConfig
 * tables, and visible starts false.
 */
package unnamed;

public final class DisplaySettings2 {
    private static int[] indices;

    static {
        initIndices();
    }

    public int margin;

    public boolean enabled;

    public boolean visible;

    private static void initIndices() {
        indices = new int[2];
        indices[0] = " ".length();
        indices[1] = (0x5d ^ 0x76 ^ (0x36 ^ 2)) & (0xf ^ 0x52 ^ (0xc9 ^ 0x8b) ^ -" ".length());
    }

    public DisplaySettings2() {
        margin = RemoteConfig.ids[indices[0]];
        enabled = RemoteConfig.flags[indices[1]];
    }
}
