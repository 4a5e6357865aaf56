/*
 * Draws the tile map for the current page and keeps a small animation counter that advances on a
 * frame schedule. getEntries reads either the children or the entries array of the source group,
 * depending on mode2. render looks up the map through getSlot, updates cycleIndex only on some
 * frames, and then paints a layer.
 */
package unnamed;

public class GameState3 extends Base {
    public short cursor3;
    private static TextRenderer2[] tileTypes;
    private int mode2;
    public String label;
    public TimeSpan[] slots;
    private byte mode;
    public NodeGroup source;
    private byte cycleIndex;
    private static int[] constants79;
    public short pageNumber;

    /**
     * The result is the low bit of one of two table values, and the first one is used only when
     * Mode.current passes every comparison in the chain.
     */
    private static boolean checkCapabilities() {
        int i;
        if (isSameValue(Mode.current, constants79[9]) && isSameValue(Mode.current, constants79[71]) && isSameValue(Mode.current, constants79[49])
                && isSameValue(Mode.current, constants79[7]) && isSameValue(Mode.current, constants79[46]) && isSameValue(Mode.current, constants79[129])
                && isSameValue(Mode.current, constants79[271]) && isSameValue(Mode.current, constants79[65]) && isSameValue(Mode.current, constants79[278])
                && !intEquals(Mode.current, constants79[116])) {
            i = constants79[0];
        } else {
            i = constants79[9];
            "".length();
            if (((0x9B ^ 0xB2) & ~(0xBF ^ 0x96)) != 0) {
                return ((0x82 ^ 0xC1) & ~(0x85 ^ 0xC6) & 1) != 0;
            }
        }
        return (i & 1) != 0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private Stats[] getEntries() {
        // With no source group this returns null, so callers must handle a missing array.
        if (isNull(source)) {
            return null;
        }
        Stats[] stats;
        // A zero mode2 selects the children array and any other value selects entries; the array
        // is returned directly, not copied.
        if (isZero63(mode2)) {
            stats = source.children;
            "".length();
            if (((0x6A ^ 0x52) & ~(0x23 ^ 0x1B)) >= " ".length()) {
                return null;
            }
        } else {
            stats = source.entries;
        }
        return stats;
    }

    public final void render(ScaledCanvas4 canvas, int x, int y, int flag) {
        TileMap tileMap;
        if (isNonNull(tileMap = getSlot(pageNumber, constants79[0] != 0))) {
            // The counter moves only on frames where frameCount2 is a multiple of the table value.
            if (isZero63(ClientCommandHandler.frameCount2 % constants79[2])) {
                int n;
                // The layer count is divided by a table value, and a zero quotient is replaced
                // before it is used as the modulus below.
                if (isZero63(n = tileMap.layers.size() / constants79[37])) {
                    n = constants79[9];
                }
                cycleIndex = (byte) ((cycleIndex + constants79[9]) % n);
            }
            tileMap.paintLayerAt(canvas, x, y, scaleWithFlag(flag), constants79[0]);
        }
    }
}
