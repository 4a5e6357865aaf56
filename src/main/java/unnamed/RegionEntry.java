/*
 * Holds one region reference with rank, duration and priority, looking the region up in the shared
 * regions table.
 */
package unnamed;

public final class RegionEntry {
    public Header2 region;
    public int rank;
    public int seconds;
    public short priority;

    public static Header2[] regions;

    public RegionEntry(byte regionIndex, int rank,
            int millis, short priority) {
        this.region = regions[regionIndex];
        this.rank = rank;
        // Integer division truncates to whole seconds, e.g. 2500 ms gives 2.
        this.seconds = millis / constants[0];
        this.priority = priority;
    }

    private static int[] constants;
    static {
        initStatics();
    }

    private static void initStatics() {
        constants = new int[1];
        constants[0] = 1000;
    }
}
