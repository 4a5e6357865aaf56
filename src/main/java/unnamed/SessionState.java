/*
 * Holds one session's buffers, entries and handlers, and stamps each instance with a shared
 * timestamp and its creation time.
 */
package unnamed;

public final class SessionState {
    public long timestamp;
    public short[] shortBuffer;
    public SpriteData2[] entries;
    private static int[] indexTable;
    public long createdAt;
    public Rect2[] handlers;

    public SessionState() {
        this.timestamp = SharedData.timestamps[indexTable[0]];
        this.createdAt = System.currentTimeMillis();
    }

    private static void initIndexTable() {
        (SessionState.indexTable = new int[1])[0] = (0x83 ^ 0xA3 ^ (0xB9 ^ 0x9F)) & (180 ^ 225 ^ (62 ^ 5) ^ -1);
    }

    static {
        initIndexTable();
    }
}
