/*
 * Fills a primary and secondary lookup value and an index for one TimelineEntry by reading
 * parallel arrays in Table at the entry's position. The array pair is chosen by the first stage
 * check that passes, in a fixed order: late stage, then available, then secondary. An entry
 * matching none falls back to a single shared default. The static initializer must fill that
 * default before any constructor runs.
 */
package unnamed;

public final class LookupEntry
{
    /**
     * Holds the fallback value at index 0, filled once by initTables from the static initializer.
     */
    private static int[] tables;
    int index;
    int primary;
    int secondary;
    
    /**
     * The order of the checks decides the result when several hold: an entry that is both late
     * stage and available takes the late-stage arrays. Each Table array read must have an element
     * at timelineEntry.position, or the constructor throws ArrayIndexOutOfBoundsException.
     */
    public LookupEntry(final TimelineEntry timelineEntry) {
        super();
        if (isNonZero(timelineEntry.isLateStage() ? 1 : 0)) {
            this.primary = Table.lateStagePrimary[timelineEntry.position];
            this.secondary = Table.lateStageSecondary[timelineEntry.position];
            "".length();
            if (null != null) {
                throw null;
            }
        }
        else if (isNonZero(timelineEntry.isAvailable() ? 1 : 0)) {
            this.primary = Table.availablePrimary[timelineEntry.position];
            this.secondary = Table.availableSecondary[timelineEntry.position];
            "".length();
            if ("   ".length() > (0x5E ^ 0x5A)) {
                throw null;
            }
        }
        else if (isNonZero(timelineEntry.isSecondary() ? 1 : 0)) {
            this.primary = Table.secondaryPrimary[timelineEntry.position];
            this.secondary = Table.secondarySecondary[timelineEntry.position];
            "".length();
            if ("  ".length() == "   ".length()) {
                throw null;
            }
        }
        else {
            // No stage matched, so primary and secondary both take the same fallback value.
            this.primary = LookupEntry.tables[0];
            this.secondary = LookupEntry.tables[0];
        }
        // The index is read in every branch, including the fallback one, so Table.indexes must
        // also cover this position.
        this.index = Table.indexes[timelineEntry.position];
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    /**
     * Must run before any LookupEntry is built, because the fallback branch reads tables[0].
     */
    private static void initTables() {
        (LookupEntry.tables = new int[1])[0] = ((0xDD ^ 0x9D) & ~(0x4F ^ 0xF));
    }
    
    static {
        initTables();
    }
}
