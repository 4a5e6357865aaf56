package unnamed;

public final class Offset
{
    int unitSize;
    int unitSpace;
    private static int[] i;
    int threshold;
    
    static {
        Offset.i = new int[1];
        // This mask works out to 0, so unmatched spans get size and space 0.
        Offset.i[0] = ((0xFF ^ 0xA9) & ~(0xFE ^ 0x9A) & " ".length());
    }
    
    /**
     * Checks run in order recent, boundary, hidden, and the first match supplies size and space. The
     * threshold is read in every case.
     */
    public Offset(final TimeSpan timeSpan) {
        super();
        if (isNonZero(timeSpan.isRecentlyUpdated() ? 1 : 0)) {
            this.unitSize = World.recentSourceX[timeSpan.baseOffset];
            this.unitSpace = World.recentSourceY[timeSpan.baseOffset];
        }
        else if (isNonZero(timeSpan.isBoundaryReached() ? 1 : 0)) {
            this.unitSize = World.boundarySourceX[timeSpan.baseOffset];
            this.unitSpace = World.boundarySourceY[timeSpan.baseOffset];
        }
        else if (isNonZero(timeSpan.hasHiddenLevel() ? 1 : 0)) {
            this.unitSize = World.hiddenSourceX[timeSpan.baseOffset];
            this.unitSpace = World.hiddenSourceY[timeSpan.baseOffset];
        }
        else {
            this.unitSize = Offset.i[0];
            this.unitSpace = Offset.i[0];
        }
        this.threshold = World.shifts[timeSpan.baseOffset];
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
}
