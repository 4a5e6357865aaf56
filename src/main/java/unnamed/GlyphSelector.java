/*
 * Picks a glyph, a color and a slot for one PostAge entry, using the entry's position as an index
 * into GameWorld tables. The entry's state chooses which table pair is used, and fixed zeros are
 * used when no state applies.
 */
package unnamed;

public final class GlyphSelector {
    int slotIndex;
    int glyphIndex;
    int colorIndex;

    public GlyphSelector(final PostAge entry) {
        // The flags are tested in the order expired, unlimited, started, so an entry with several
        // flags set takes the first matching pair.
        if (isNonZero(entry.isExpired() ? 1 : 0)) {
            this.glyphIndex = GameWorld.primaryLookup[entry.position];
            this.colorIndex = GameWorld.primaryColor[entry.position];
        }
        else if (isNonZero(entry.isUnlimited() ? 1 : 0)) {
            this.glyphIndex = GameWorld.secondaryLookup[entry.position];
            this.colorIndex = GameWorld.secondaryColor[entry.position];
        }
        else if (isNonZero(entry.isStarted() ? 1 : 0)) {
            this.glyphIndex = GameWorld.tertiaryLookup[entry.position];
            this.colorIndex = GameWorld.tertiaryColor[entry.position];
        }
        else {
            // When no flag is set, glyph and color both take the single zero held in lookupTable.
            final int index = 0;
            this.glyphIndex = GlyphSelector.lookupTable[index];
            this.colorIndex = GlyphSelector.lookupTable[index];
        }
        // The slot index does not depend on the flags; it always comes from slotLookup.
        this.slotIndex = GameWorld.slotLookup[entry.position];
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static int[] lookupTable;
    
    static {
        initLookupTable();
    }
    
    private static void initLookupTable() {
        GlyphSelector.lookupTable = new int[1];
        GlyphSelector.lookupTable[0] = 0;
    }
}
