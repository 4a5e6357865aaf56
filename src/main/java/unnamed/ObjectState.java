/*
 * Holds per-object animation state. When constructed, its frame index and visibility defaults are
 * read from RemoteConfig tables.
 */
package unnamed;

public final class ObjectState {

    private static int[] INDEX_TABLE;

    public int frameIndex;
    public boolean paused;
    public boolean visible;

    static {
        initConstants();
    }

    private static void initConstants() {
        INDEX_TABLE = new int[2];
        INDEX_TABLE[0] = " ".length();
        INDEX_TABLE[1] = (0xda ^ 0x8f) & ~(0x2d ^ 0x78);
    }

    /**
     * paused is not set here, so it starts false.
     */
    public ObjectState() {
        frameIndex = RemoteConfig.ids[ObjectState.INDEX_TABLE[0]];
        visible = RemoteConfig.flags[ObjectState.INDEX_TABLE[1]];
    }
}
