/*
 * Builds a key name from a table of ints when the class loads, registers it, and then uses the key
 * to decide whether run acts at all. When run acts, it picks a value through
 * PlayerActions.findSlot, trying a second id if the first does not give an accepted result. It may
 * send a sprite's position first, then sends the target id and the value as a pair through Audio,
 * and pauses briefly. Static initialization must fill intTable before the key name is assembled,
 * because the array length, the positions and the chars all come from it.
 */
package unnamed;

final class CursorMoveTask implements Runnable {
    /**
     * Filled once by initIntTable during class initialization; run reads entries 0 to 11 as ids,
     * sentinels and limits, and the static block reads entries 12 to 32.
     */
    private static int[] intTable;
    private final int targetId;
    /**
     * Handle returned by Tables.registerKey; run passes it to Tables.hasKey on every call.
     */
    private static final int keyId;

    // Resolves a value from two fallback ids and sends it for the target; a far-away sprite's position is sent first.
    @Override
    public final void run() {
        // Without the key, nothing is looked up or sent.
        if (isZero(Tables.hasKey(keyId) ? 1 : 0)) return;
        Sprite2 sprite = ConnectionManager.getSprite(intTable[0]);
        // First lookup; if it returns the sentinel held in entry 2, the id in entry 3 is tried
        // instead.
        int value = PlayerActions.findSlot(intTable[1]);
        if (isEqual(value, intTable[2])) {
            value = PlayerActions.findSlot(intTable[3]);
        }
        // Taken when there is no sprite or its kind equals entry 4; the else branch needs a
        // non-null sprite of another kind.
        if (!isNotNull(sprite) || !isNotEqual(sprite.kind, intTable[4])) {
            // Returns unless the current mode equals one of entries 6 through 11.
            if (isNotEqual(Settings2.mode, intTable[6]) && isNotEqual(Settings2.mode, intTable[7]) && isNotEqual(Settings2.mode, intTable[8]) && isNotEqual(Settings2.mode, intTable[9]) && isNotEqual(Settings2.mode, intTable[10]) && isNotEqual(Settings2.mode, intTable[11])) {
                return;
            }
            // Both lookups run again; because of short-circuiting, the second runs only if the
            // first is negative, so value keeps the last result and the method returns only when
            // both are negative.
            if (isNegative(value = PlayerActions.findSlot(intTable[1])) && isNegative(value = PlayerActions.findSlot(intTable[3]))) {
                return;
            }
        } else if (isEqual(value, intTable[2]) && (!isLessOrEqual(Math.abs(sprite.x - Entity2.getInstance().x), intTable[5]) || isGreater(Math.abs(sprite.y - Entity2.getInstance().y), intTable[5]))) {
            // Reached only if value still equals the sentinel and the sprite is more than entry 5
            // away from the player on either axis; for example, with a limit of 4, an x gap of 6
            // and a y gap of 0, the position is sent.
            PlayerActions.sendPosition(sprite.x, sprite.y);
        }
        // On the sentinel path the sentinel itself is sent, after the optional position.
        Audio.getInstance().sendBytePair(this.targetId, value);
        try {
            // Catching the interrupt clears the thread's interrupted status, and the trace is only
            // printed, so run still returns normally.
            Thread.sleep(100L);
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isNegative(int a) {
        return a < 0;
    }

    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }

    /**
     * The id given here is the first value of every pair run sends.
     */
    CursorMoveTask(int n) {
        this.targetId = n;
    }

    private static void initIntTable() {
        // Entries are computed from constant expressions, so every instance sees the same table.
        intTable = new int[33];
        CursorMoveTask.intTable[0] = (0xA5 ^ 0xA8);
        CursorMoveTask.intTable[1] = (0xfd ^ 0xa3 ^ (0xbd ^ 0xc6));
        CursorMoveTask.intTable[2] = -" ".length();
        CursorMoveTask.intTable[3] = (57 + 0 - 38 + 111 ^ 24 + 125 - 1 + 13);
        CursorMoveTask.intTable[4] = (0x3e ^ 0x31);
        CursorMoveTask.intTable[5] = (0x69 ^ 0x57 ^ (0x52 ^ 0x7a));
        CursorMoveTask.intTable[6] = (0x5b ^ 0x38);
        CursorMoveTask.intTable[7] = (0x39 ^ 0x5e);
        CursorMoveTask.intTable[8] = (71 + 61 - 18 + 20);
        CursorMoveTask.intTable[9] = (81 + 113 - 175 + 116);
        CursorMoveTask.intTable[10] = ((7 ^ 0x66) + (0x8d ^ 0xb8) - (0x42 ^ 0x35) + (9 ^ 0x60));
        CursorMoveTask.intTable[11] = ((0x38 ^ 0x29) + (0 ^ 0x43) - -(0xe ^ 0x27) + (0x38 ^ 0x34));
        CursorMoveTask.intTable[12] = (0x61 ^ 0x18 ^ (0xfb ^ 0x89));
        CursorMoveTask.intTable[13] = ((1 ^ 0x32) & ~(0xba ^ 0x89));
        CursorMoveTask.intTable[14] = (44 + 187 - 54 + 46 ^ 103 + 23 - 23 + 55);
        CursorMoveTask.intTable[15] = " ".length();
        CursorMoveTask.intTable[16] = (0xdb ^ 0xae);
        CursorMoveTask.intTable[17] = "  ".length();
        CursorMoveTask.intTable[18] = (0x14 ^ 0x60);
        CursorMoveTask.intTable[19] = "   ".length();
        CursorMoveTask.intTable[20] = (0x60 ^ 0xf);
        CursorMoveTask.intTable[21] = (0xae ^ 0x9a ^ (0x6c ^ 0x5c));
        CursorMoveTask.intTable[22] = (0xe9 ^ 0x9a ^ (0x8d ^ 0xa1));
        CursorMoveTask.intTable[23] = (0x25 ^ 0x32 ^ (0x68 ^ 0x7a));
        CursorMoveTask.intTable[24] = (5 ^ 0x41);
        CursorMoveTask.intTable[25] = (0x6f ^ 0x69);
        CursorMoveTask.intTable[26] = (0x65 ^ 0x62);
        CursorMoveTask.intTable[27] = (0x57 ^ 0x3E);
        CursorMoveTask.intTable[28] = (0x15 ^ 0x1d);
        CursorMoveTask.intTable[29] = (174 + 23 - 104 + 132 ^ 20 + 63 - -26 + 61);
        CursorMoveTask.intTable[30] = (0xad ^ 0xa4);
        CursorMoveTask.intTable[31] = (0xd5 ^ 0xbd);
        CursorMoveTask.intTable[32] = (0x7b ^ 0x41 ^ (0xf5 ^ 0xc5));
    }

    static {
        // Must come first, since the statements below index into intTable.
        CursorMoveTask.initIntTable();
        // the key name is assembled from the int table
        char[] chars = new char[CursorMoveTask.intTable[12]];
        chars[CursorMoveTask.intTable[13]] = (char) CursorMoveTask.intTable[14];
        chars[CursorMoveTask.intTable[15]] = (char) CursorMoveTask.intTable[16];
        chars[CursorMoveTask.intTable[17]] = (char) CursorMoveTask.intTable[18];
        chars[CursorMoveTask.intTable[19]] = (char) CursorMoveTask.intTable[20];
        chars[CursorMoveTask.intTable[21]] = (char) CursorMoveTask.intTable[22];
        chars[CursorMoveTask.intTable[23]] = (char) CursorMoveTask.intTable[24];
        chars[CursorMoveTask.intTable[25]] = (char) CursorMoveTask.intTable[20];
        chars[CursorMoveTask.intTable[26]] = (char) CursorMoveTask.intTable[27];
        chars[CursorMoveTask.intTable[28]] = (char) CursorMoveTask.intTable[29];
        chars[CursorMoveTask.intTable[30]] = (char) CursorMoveTask.intTable[31];
        chars[CursorMoveTask.intTable[32]] = (char) CursorMoveTask.intTable[16];
        // Runs once per class load, so keyId is fixed for the life of the class.
        keyId = Tables.registerKey(new String(chars));
    }
}
