/*
 * Runs one step of a keyed action: when Tables reports the key registered in the static block, it
 * finds an entity and a slot index, may first move toward the entity, then sends the instance's
 * slot and that index as a byte pair and pauses 100 ms. All constants come from codeTable, which
 * the static block fills before it builds the key string. run decides among three paths: the
 * entity path always reaches the send, the mode check can end the run, and a failed slot lookup
 * can end it too.
 */
package unnamed;

final class CodeTableTask implements Runnable {
    /**
     * Filled once by initCodeTable and only read afterwards; indexes 0 to 11 serve run and indexes
     * 12 to 32 serve the static key-string construction.
     */
    private static int[] codeTable;
    private static final int keyHash;
    private final int slot;

    static {
        // Must come first, because every array size, position and character code used below is
        // read from codeTable.
        initCodeTable();
        // Two positions reuse character codes already used elsewhere (indexes 20 and 16), so the
        // assembled string repeats those characters.
        char[] chars = new char[codeTable[12]];
        chars[codeTable[13]] = (char) codeTable[14];
        chars[codeTable[15]] = (char) codeTable[16];
        chars[codeTable[17]] = (char) codeTable[18];
        chars[codeTable[19]] = (char) codeTable[20];
        chars[codeTable[21]] = (char) codeTable[22];
        chars[codeTable[23]] = (char) codeTable[24];
        chars[codeTable[25]] = (char) codeTable[20];
        chars[codeTable[26]] = (char) codeTable[27];
        chars[codeTable[28]] = (char) codeTable[29];
        chars[codeTable[30]] = (char) codeTable[31];
        chars[codeTable[32]] = (char) codeTable[16];
        // Only the value returned by registerKey is kept; run passes it to Tables.hasKey to decide
        // whether to act at all.
        keyHash = Tables.registerKey(new String(chars));
    }

    CodeTableTask(int slot) {
        // slot never changes after construction and becomes the first value of every pair this
        // instance sends.
        this.slot = slot;
    }

    @Override
    public final void run() {
        // When the key is absent the run ends here, before any lookup, movement or packet.
        if (isZero(Tables.hasKey(keyHash) ? 1 : 0))
            return;

        // entity may be null; a null entity, or one whose stateCode equals codeTable[4], skips the
        // movement branch and falls to the mode check.
        Entity2 entity = ActionRegistry.getEntity(codeTable[0]);
        int index;
        // codeTable[2] is -1, so when the first lookup finds nothing the second key codeTable[3]
        // is tried and its result kept, even if it is also -1.
        if (intsEqual(index = GameController.findSlotIndex(codeTable[1]), codeTable[2]))
            index = GameController.findSlotIndex(codeTable[3]);

        // On this path execution always reaches the send below, so index may still be -1 when it
        // is sent.
        if (isNonNull(entity) && intsDiffer(entity.stateCode, codeTable[4])) {
            // Move towards the entity when it is too far away
            if (intsEqual(index, codeTable[2]) && (!isLessOrEqual(
                    Math.abs(entity.posX - AnimationTable.getInstance().posX), codeTable[5])
                    || isGreater(Math.abs(entity.screenY - AnimationTable.getInstance().screenY),
            codeTable[5]))) {
                // Movement happens only when both lookups gave -1 and the entity is more than
                // codeTable[5] away on either axis; within that distance on both axes nothing
                // moves.
                GameController.moveTo(entity.posX, entity.screenY);
            }
        } else if (intsDiffer(Mode.value, codeTable[6]) && intsDiffer(Mode.value, codeTable[7])
                && intsDiffer(Mode.value, codeTable[8]) && intsDiffer(Mode.value, codeTable[9])
                && intsDiffer(Mode.value, codeTable[10]) && intsDiffer(Mode.value, codeTable[11])) {
            // Without a usable entity, the run continues only when Mode.value equals one of the
            // six table values codeTable[6] to codeTable[11].
            return;
        } else if (isNegative(index = GameController.findSlotIndex(codeTable[1]))
                && isNegative(index = GameController.findSlotIndex(codeTable[3]))) {
            // The lookups are repeated here; because of short-circuiting, a non-negative first
            // result stays in index, and the run ends only when both are negative.
            return;
        }

        // The 100 ms sleep spaces repeated runs; an interruption only prints its stack trace and
        // the run still returns normally.
        PacketSender2.getInstance().sendBytePair(slot, index);
        try {
            Thread.sleep(100L);
        } catch (InterruptedException InterruptedException) {
            InterruptedException.printStackTrace();
        }
    }

    private static boolean intsEqual(int i, int i1) {
        return i == i1;
    }

    private static boolean isNonNull(Object o) {
        return o != null;
    }

    private static boolean isLessOrEqual(int i, int i1) {
        return i <= i1;
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    /**
     * Builds all 33 entries; nothing else writes the table, so its values are fixed for the life
     * of the class.
     */
    private static void initCodeTable() {
        codeTable = new int[33];
        codeTable[0] = 0xa8 ^ 0xa5;
        codeTable[1] = 0xd ^ 0x44 ^ (0xe1 ^ 0x8d);
        codeTable[2] = -" ".length();
        codeTable[3] = 0xb ^ 0x35 ^ (0xa4 ^ 0xb9);
        codeTable[4] = 0x9d ^ 0x83 ^ (0xbd ^ 0xac);
        codeTable[5] = 0x57 ^ 0x41;
        codeTable[6] = 0x22 ^ 0x41;
        codeTable[7] = 0x14 ^ 0x73;
        codeTable[8] = 117 + 123 - 144 + 38;
        codeTable[9] = 78 + 40 - 106 + 123;
        codeTable[10] = 121 + 15 - 18 + 13 + (0xd ^ 0x4f) - (0x69 ^ 0x27) + (0x27 ^ 0x36);
        codeTable[11] = (0x79 ^ 0x40) + (0xaa ^ 0xa7) - -(0xc4 ^ 0xc0) + (0xad ^ 0x92);
        codeTable[12] = 0xb ^ 0;
        codeTable[13] = (0xbe ^ 0xa4) & ~(0x48 ^ 0x52);
        codeTable[14] = 0x3b ^ 0x7a;
        codeTable[15] = " ".length();
        codeTable[16] = 0xd9 ^ 0xac;
        codeTable[17] = "  ".length();
        codeTable[18] = 0x25 ^ 0x51;
        codeTable[19] = "   ".length();
        codeTable[20] = 8 ^ 0x5e ^ (0x87 ^ 0xbe);
        codeTable[21] = 42 + 78 - 14 + 21 ^ (0x60 ^ 0x1b);
        codeTable[22] = 0xec ^ 0xb3;
        codeTable[23] = 0x93 ^ 0x96;
        codeTable[24] = 0x50 ^ 0x2a ^ (0xae ^ 0x90);
        codeTable[25] = 0xef ^ 0x87 ^ (1 ^ 0x6f);
        codeTable[26] = 0x8a ^ 0x8d;
        codeTable[27] = 0xd4 ^ 0xa9 ^ (0x86 ^ 0x92);
        codeTable[28] = 0x97 ^ 0x9f;
        codeTable[29] = 0x47 ^ 0xc;
        codeTable[30] = 0x5b ^ 0x64 ^ (9 ^ 0x3f);
        codeTable[31] = 0x11 ^ 0x79;
        codeTable[32] = 0x49 ^ 0x75 ^ (0x1b ^ 0x2d);
    }

    private static boolean intsDiffer(int i, int i1) {
        return i != i1;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isGreater(int i, int i1) {
        return i > i1;
    }
}
