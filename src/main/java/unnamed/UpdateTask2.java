/*
 * Runs only while FeatureKeys reports the key registered from a fixed character table as cached.
 * It walks slots from constants[0] up to, but not including, constants[1]. For each slot other
 * than Phase.slots that finds the tile for id constants[2], it moves toward the tile if needed,
 * sends the slot through PacketSender4, advances Phase and pauses 50 ms. After every slot it scans
 * World.actors and ends the whole run when one actor passes the flipped, frameIndex2 and behavior
 * test.
 */
package unnamed;

final class UpdateTask2 implements Runnable {
    private static int[] constants;
    private static final int lookupKey;

    // Initialize string lookup key
    static {
        // Must run first, because the entries it fills size the character array and choose both
        // the positions and the characters.
        initConstants();
        char[] obf = new char[constants[5]];
        obf[constants[0]] = (char) constants[6];
        obf[constants[7]] = (char) constants[8];
        obf[constants[9]] = (char) constants[10];
        obf[constants[11]] = (char) constants[12];
        obf[constants[13]] = (char) constants[14];
        obf[constants[15]] = (char) constants[16];
        obf[constants[17]] = (char) constants[18];
        obf[constants[19]] = (char) constants[20];
        obf[constants[21]] = (char) constants[22];
        obf[constants[23]] = (char) constants[12];
        obf[constants[24]] = (char) constants[25];
        obf[constants[26]] = (char) constants[25];
        // The stored key is what run checks through FeatureKeys.isCached.
        lookupKey = FeatureKeys.registerKey(new String(obf));
    }

    private static void initConstants() {
        constants = new int[27];
        constants[0] = (0x13 ^ 0x1A) & ~(0x3 ^ 0xA);
        constants[1] = 0xD4 ^ 0x95 ^ (0xF4 ^ 0xAB);
        constants[2] = 0xE ^ 0x3;
        constants[3] = 0xC8 ^ 0x99 ^ (0x22 ^ 0x65);
        constants[4] = -" ".length();
        constants[5] = 0xA ^ 0x6;
        constants[6] = 0x1E ^ 0x43 ^ (0x57 ^ 0x4B);
        constants[7] = " ".length();
        constants[8] = 0x99 ^ 0xC7 ^ (0xEC ^ 0xC7);
        constants[9] = "  ".length();
        constants[10] = 0x7F ^ 0x3B ^ (0x9A ^ 0xAA);
        constants[11] = "   ".length();
        constants[12] = 0xCE ^ 0xA1;
        constants[13] = 102 + 17 - -9 + 1 ^ 114 + 94 - 98 + 23;
        constants[14] = 9 + 65 - -81 + 1 ^ 149 + 12 - -32 + 2;
        constants[15] = 134 + 40 - 36 + 32 ^ 21 + 57 - -32 + 65;
        constants[16] = 155 + 12 - 130 + 213 ^ 4 + 134 - 117 + 153;
        constants[17] = 0xC9 ^ 0xA8 ^ (0xEB ^ 0x8C);
        constants[18] = 0x3E ^ 0x5E ^ (0x17 ^ 0x1E);
        constants[19] = 0x24 ^ 0x23;
        constants[20] = 0xA8 ^ 0xC5;
        constants[21] = 0x80 ^ 0x9F ^ (0xD2 ^ 0xC5);
        constants[22] = 0x5E ^ 0x1C;
        constants[23] = 0x75 ^ 0x6A ^ (0xB1 ^ 0xA7);
        constants[24] = 0x83 ^ 0xC0 ^ (0x89 ^ 0xC0);
        constants[25] = 0x60 ^ 0x13;
        constants[26] = 0xF ^ 0x4;
    }

    private static boolean isLessOrEqual(int n, int n2) {
        return n <= n2;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    public UpdateTask2() {
    }

    private static boolean isGreater(int n, int n2) {
        return n > n2;
    }

    @Override
    public final void run() {
        // Checked once per run, not per slot, so a key that stops being cached mid-run does not
        // stop the loop.
        if (isZero(FeatureKeys.isCached(lookupKey) ? 1 : 0)) {
            return;
        }
        int slot = constants[0];
        while (isLess(slot, constants[1])) {
            block9: {
                TileRenderer3 tile;
                // Skips the slot equal to Phase.slots, and skips any pass where World returns
                // no tile.
                if (isNotEqual(Phase.slots, slot) && isNotNull(tile = World.findTileById(constants[2]))) {
                    // Moves when either axis distance exceeds constants[3]. For example, a tile
                    // far off in X but level in Y still triggers the move.
                    if (!isLessOrEqual(Math.abs(tile.originX - GameState3.getInstance().originX), constants[3])
                            || isGreater(Math.abs(tile.originY2 - GameState3.getInstance().originY2), constants[3])) {
                        CommandHandler4.moveToward(tile.originX, tile.originY2);
                        "".length();
                    }
                    PacketSender4.getInstance().sendBytePair(slot, constants[4]);
                    Phase.advance();
                    try {
                        Thread.sleep(50L);
                    } catch (InterruptedException ex) {
                        // Thread.sleep clears the interrupt status when it throws, so after this
                        // break the loop continues with the actor scan and the next slot without
                        // pausing.
                        break block9;
                    }
                    "".length();
                    if ((0x7C ^ 1 ^ (0x65 ^ 0x1C)) < "   ".length()) {
                        return;
                    }
                }
            }
            int i = constants[0];
            // The size is read again on each pass, so the bound follows the list's current length.
            while (isLess(i, World.actors.size())) {
                Actor5 blockCursor = (Actor5)World.actors.elementAt(i);
                // Returning here ends the whole task, so any later slots are never sent.
                if (isNonZero(blockCursor.flipped ? 1 : 0) && isPositive(blockCursor.frameIndex2) && isNonZero(blockCursor.behavior)) return;
                i = i + 1 + 0 - 0 + 0;
                "".length();
                if (" ".length() > (0x57 ^ 0x59 ^ (0x32 ^ 0x6E))) {
                    return;
                }
            }
            slot = slot + 1 - 0 + 0;
            "".length();
            if (-"   ".length() > 0) {
                return;
            }
        }
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isNotNull(Object objectt) {
        return objectt != null;
    }

}
