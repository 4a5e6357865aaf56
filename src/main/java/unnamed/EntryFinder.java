/*
 * Holds a position (startIndex, count) and decides whether it is visible against GameWorld's
 * column and row window. Each construction rescans GameWorld.entries and stores in the shared
 * static match the last BlockCursor whose animIndex equals constants[4]. isVisible then reads that
 * shared match, so its last check reflects the most recently built EntryFinder rather than this
 * instance.
 */
package unnamed;

public final class EntryFinder
{
    public int limit;
    public int startIndex;
    public int endIndex;
    public int count;
    public byte kind;
    
    private static int[] constants;
    public static BlockCursor match;

    static {
        initConstants();
    }
    
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
    
    private static boolean isNotNull(final Object obj) {
        return obj != null;
    }
    
    public EntryFinder(final int startIndex, final int count) {
        this.limit = RemoteConfig.ids[EntryFinder.constants[0]];
        this.kind = (byte)RemoteConfig.ids[EntryFinder.constants[0]];
        this.startIndex = startIndex;
        this.count = count;
        // The scan does not stop at the first hit, so with several matching entries the last one
        // wins. With none, match keeps whatever an earlier construction set.
        for (int i = EntryFinder.constants[0]; isLess(i, GameWorld.entries.size()); ++i) {
            final BlockCursor blockCursor;
            if (isEqual((blockCursor = (BlockCursor)GameWorld.entries.elementAt(i)).animIndex, EntryFinder.constants[4])) {
                EntryFinder.match = blockCursor;
            }
        }
    }
    
    /**
     * Returns false when startIndex lies outside columnStart..columnStart+columnSpan or count lies
     * outside rowStart..rowStart+rowSpan+constants[1], both ends inclusive. Example: columnStart
     * 10, columnSpan 20, startIndex 35 exceeds 30, so n is 0 and 0 & 1 gives false.
     */
    public final boolean isVisible() {
        Label_0064: {
            int n;
            if (isLess(this.startIndex, GameWorld.columnStart)) {
                n = EntryFinder.constants[0];
            }
            else {
                if (!isGreater(this.startIndex, GameWorld.columnStart + GameWorld.columnSpan)) {
                    break Label_0064;
                }
                n = EntryFinder.constants[0];
            }
            return (n & " ".length()) != 0x0;
        }
        Label_0095: {
            int n2;
            if (isLess(this.count, GameWorld.rowStart)) {
                n2 = EntryFinder.constants[0];
            }
            else {
                if (!isGreater(this.count, GameWorld.rowStart + GameWorld.rowSpan + EntryFinder.constants[1])) {
                    break Label_0095;
                }
                n2 = EntryFinder.constants[0];
            }
            return (n2 & " ".length()) != 0x0;
        }
        int n3;
        // Inside the window the result is false only when match exists with behavior 8. A null
        // match or any other behavior yields constants[3] = 1, so true.
        if (isNotNull(EntryFinder.match) && !isNotEqual(EntryFinder.match.behavior, EntryFinder.constants[2])) {
            n3 = EntryFinder.constants[0];
        }
        else {
            n3 = EntryFinder.constants[3];
        }
        return (n3 & " ".length()) != 0x0;
    }
    
    private static void initConstants() {
        (EntryFinder.constants = new int[5])[0] = 0;
        EntryFinder.constants[1] = (0x7E ^ 0x47 ^ (0x53 ^ 0x74));
        EntryFinder.constants[2] = 8;
        EntryFinder.constants[3] = " ".length();
        EntryFinder.constants[4] = 202;
    }
}
