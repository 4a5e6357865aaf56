/*
 * Holds a slot number and, on each run, sends that slot together with an object index as one
 * packet, walking toward a tile first when it is out of range. Like AutoMover, it builds a string
 * from its constant table at class load and skips the whole run unless that string's registered
 * handle is cached. run picks one of two paths from the tile's presence and state: a walking path
 * that always falls through to the send, or a path that requires Mode.currentKey to match one of
 * six table values and a non-negative object index. Every send is followed by a 100 ms sleep.
 */
package unnamed;

final class ChaseTask implements Runnable {
    /**
     * Set once by the constructor and sent as the first field of every packet.
     */
    private final int slot;
    private static final int lookupKey;
    private static int[] intTable;

    static {
        ChaseTask.initIntTable();
        // Assemble the lookup key from the constant table
        char[] cArray = new char[intTable[12]];
        cArray[intTable[13]] = (char)intTable[14];
        cArray[intTable[15]] = (char)intTable[16];
        cArray[intTable[17]] = (char)intTable[18];
        cArray[intTable[19]] = (char)intTable[20];
        cArray[intTable[21]] = (char)intTable[22];
        cArray[intTable[23]] = (char)intTable[24];
        cArray[intTable[25]] = (char)intTable[20];
        cArray[intTable[26]] = (char)intTable[27];
        cArray[intTable[28]] = (char)intTable[29];
        cArray[intTable[30]] = (char)intTable[31];
        cArray[intTable[32]] = (char)intTable[16];
        lookupKey = FeatureKeys.registerKey(new String(cArray));
    }

    private static boolean greaterThan(int n, int n2) {
        return n > n2;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    private static boolean lessOrEqual(int n, int n2) {
        return n <= n2;
    }

    @Override
    public final void run() {
        if (ChaseTask.isZero(FeatureKeys.isCached(lookupKey) ? 1 : 0)) {
            return;
        }
        // The tile and the object index are both resolved before the branch, so each path starts
        // from the same lookups.
        TileRenderer3 dynamicTile = World.findTileById(intTable[0]);
        int indexOfObject = CommandHandler4.indexOfObject(intTable[1]);
        // When the first id yields intTable[2], the second id in intTable[3] is tried instead.
        if (ChaseTask.isEqual(indexOfObject, intTable[2])) {
            indexOfObject = CommandHandler4.indexOfObject(intTable[3]);
        }
        if (ChaseTask.isNotNull(dynamicTile) && ChaseTask.isNotEqual(dynamicTile.state, intTable[4])) {
            // Walks only when the index still equals intTable[2] and the gap on either axis is
            // greater than intTable[5]; the send below runs whether or not it walked.
            if (ChaseTask.isEqual(indexOfObject, intTable[2]) && (!ChaseTask.lessOrEqual(Math.abs(dynamicTile.originX - GameState3.getInstance().originX), intTable[5]) || ChaseTask.greaterThan(Math.abs(dynamicTile.originY2 - GameState3.getInstance().originY2), intTable[5]))) {
                CommandHandler4.moveToward(dynamicTile.originX, dynamicTile.originY2);
            }
        } else {
            // With no usable tile, the run continues only if Mode.currentKey is one of intTable[6]
            // to intTable[11].
            if (ChaseTask.isNotEqual(Mode.currentKey, intTable[6]) && ChaseTask.isNotEqual(Mode.currentKey, intTable[7]) && ChaseTask.isNotEqual(Mode.currentKey, intTable[8]) && ChaseTask.isNotEqual(Mode.currentKey, intTable[9]) && ChaseTask.isNotEqual(Mode.currentKey, intTable[10]) && ChaseTask.isNotEqual(Mode.currentKey, intTable[11])) {
                return;
            }
            // The assignments overwrite the index, so the value sent is from the intTable[1]
            // lookup if that is non-negative, otherwise from the intTable[3] lookup; when both are
            // negative nothing is sent.
            if (ChaseTask.isNegative(indexOfObject = CommandHandler4.indexOfObject(intTable[1])) && ChaseTask.isNegative(indexOfObject = CommandHandler4.indexOfObject(intTable[3]))) {
                return;
            }
        }
        PacketSender4.getInstance().sendTwoIntFields(this.slot, indexOfObject);
        // An interrupt during the pause is printed and the run returns normally.
        try {
            Thread.sleep(100L);
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    /**
     * Fills the 33 entries from constant expressions; called only from the static block.
     */
    private static void initIntTable() {
        intTable = new int[33];
        ChaseTask.intTable[0] = 2 ^ 0x35 ^ (3 ^ 0x39);
        ChaseTask.intTable[1] = 0x57 ^ 0x72;
        ChaseTask.intTable[2] = -" ".length();
        ChaseTask.intTable[3] = 141 + 46 - 35 + 74 ^ 75 + 37 - 29 + 110;
        ChaseTask.intTable[4] = 0x89 ^ 0x84 ^ "  ".length();
        ChaseTask.intTable[5] = 0xE6 ^ 0x83 ^ (0xC6 ^ 0xB5);
        ChaseTask.intTable[6] = 91 + 59 - -32 + 25 ^ 99 + 29 - 116 + 160;
        ChaseTask.intTable[7] = 0x5A ^ 0x3D;
        ChaseTask.intTable[8] = 72 + 29 - 28 + 61;
        ChaseTask.intTable[9] = 31 + 63 - 90 + 131;
        ChaseTask.intTable[10] = "   ".length() + (0x77 ^ 0x4D) - -(0x33 ^ 0x35) + (0x15 ^ 0x50);
        ChaseTask.intTable[11] = (0x94 ^ 0x9D) + (0xFA ^ 0x84) - "  ".length() + (0x32 ^ 0x36);
        ChaseTask.intTable[12] = 0xB4 ^ 0xBF;
        ChaseTask.intTable[13] = (0x4D ^ 3) & ~(0x58 ^ 0x16);
        ChaseTask.intTable[14] = 0x26 ^ 0x67;
        ChaseTask.intTable[15] = " ".length();
        ChaseTask.intTable[16] = 198 + 149 - 188 + 90 ^ 47 + 12 - -74 + 7;
        ChaseTask.intTable[17] = "  ".length();
        ChaseTask.intTable[18] = 0xD4 ^ 0xA0;
        ChaseTask.intTable[19] = "   ".length();
        ChaseTask.intTable[20] = 7 ^ 0x68;
        ChaseTask.intTable[21] = 0xFA ^ 0x97 ^ (0xAF ^ 0xC6);
        ChaseTask.intTable[22] = 0x56 ^ 9;
        ChaseTask.intTable[23] = (0x82 ^ 0xB2) & ~(0xB8 ^ 0x88) ^ (0x60 ^ 0x65);
        ChaseTask.intTable[24] = 0x18 ^ 0x5C;
        ChaseTask.intTable[25] = 27 + 86 - 48 + 68 ^ 100 + 72 - 54 + 13;
        ChaseTask.intTable[26] = 120 + 116 - 154 + 62 ^ 43 + 2 - -23 + 83;
        ChaseTask.intTable[27] = 0x4A ^ 0x3D ^ (0x28 ^ 0x36);
        ChaseTask.intTable[28] = 0x5F ^ 0x57;
        ChaseTask.intTable[29] = 0x2C ^ 0x69 ^ (0x62 ^ 0x6C);
        ChaseTask.intTable[30] = 0x56 ^ 9 ^ (0xCB ^ 0x9D);
        ChaseTask.intTable[31] = 0xC ^ 0x64;
        ChaseTask.intTable[32] = 0x33 ^ 0x40 ^ (0x7D ^ 4);
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    /**
     * The slot is kept for the life of the task.
     */
    ChaseTask(int slot) {
        this.slot = slot;
    }
}
