package unnamed;

public final class Offset
{
    int sourceX;
    int sourceY;
    private static int[] i;
    int shift;
    
    static {
        Offset.i = new int[1];
        // This mask works out to 0, so unmatched spans use source 0, 0.
        Offset.i[0] = ((0xFF ^ 0xA9) & ~(0xFE ^ 0x9A) & " ".length());
    }
    
    /**
     * Checks run in order recent, boundary, hidden, and the first match supplies the source. Shift
     * is read in every case.
     */
    public Offset(final TimeSpan timeSpan) {
        super();
        if (isNonZero(timeSpan.isRecentlyUpdated() ? 1 : 0)) {
            this.sourceX = World.recentSourceX[timeSpan.baseOffset];
            this.sourceY = World.recentSourceY[timeSpan.baseOffset];
        }
        else if (isNonZero(timeSpan.isBoundaryReached() ? 1 : 0)) {
            this.sourceX = World.boundarySourceX[timeSpan.baseOffset];
            this.sourceY = World.boundarySourceY[timeSpan.baseOffset];
        }
        else if (isNonZero(timeSpan.hasHiddenLevel() ? 1 : 0)) {
            this.sourceX = World.hiddenSourceX[timeSpan.baseOffset];
            this.sourceY = World.hiddenSourceY[timeSpan.baseOffset];
        }
        else {
            this.sourceX = Offset.i[0];
            this.sourceY = Offset.i[0];
        }
        this.shift = World.shifts[timeSpan.baseOffset];
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
}
