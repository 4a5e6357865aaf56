/*
 * Holds dimensions, frame timing and offsets; the no-argument constructor takes height, width and
 * offsetY from RemoteConfig.ids at the index stored in lookupTable.
 */
package unnamed;

public final class Size {
    public int height;
    private static int[] lookupTable;
    public int width;
    public int initialFrame;
    public int frameDelay;
    public int offsetX;
    public int offsetY = RemoteConfig.ids[Size.lookupTable[0]];

    public Size() {
        this.height = RemoteConfig.ids[Size.lookupTable[0]];
        this.width = RemoteConfig.ids[Size.lookupTable[0]];
    }

    /**
     * offsetY still comes from its field initializer, and the other unset fields stay zero.
     */
    public Size(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    private static void initTables() {
        Size.lookupTable = new int[1];
        Size.lookupTable[0] = 0;
    }

    static {
        initTables();
    }
}
