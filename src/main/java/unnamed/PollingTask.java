/*
 * Builds a string key at class load from a table of computed integers, registers it with
 * FeatureKeys, and uses the stored handle to gate run(). When the game state is busy, run() only
 * sets the shared active flag. Otherwise it moves toward a tile found by id if it is too far away,
 * sets a brush animation and, when empty slots exist, sends the sequence of each non-null cell
 * through the packet sender. It then asks BotLauncher to stop the task. The static block fills the
 * table before anything else reads it.
 */
package unnamed;

public class PollingTask extends TaskBase {

    /**
     * Holds every index, array length, character code and distance limit the class reads; filled
     * once by initConstantTable.
     */
    private static int[] constantTable;
    /**
     * Handle returned by FeatureKeys.registerKey, which run() later checks with
     * FeatureKeys.isCached.
     */
    private final static int registeredKey;

    // The key is assembled character by character from the constant table
    static
    {
        // Must come first, because the next line sizes the key array from entry 5.
        PollingTask.initConstantTable();
        final char[] encodedKey = new char[PollingTask.constantTable[5]];
        encodedKey[PollingTask.constantTable[0]] = (char)PollingTask.constantTable[6];
        encodedKey[PollingTask.constantTable[7]] = (char)PollingTask.constantTable[8];
        encodedKey[PollingTask.constantTable[9]] = (char)PollingTask.constantTable[10];
        encodedKey[PollingTask.constantTable[11]] = (char)PollingTask.constantTable[12];
        encodedKey[PollingTask.constantTable[3]] = (char)PollingTask.constantTable[13];
        encodedKey[PollingTask.constantTable[1]] = (char)PollingTask.constantTable[14];
        encodedKey[PollingTask.constantTable[15]] = (char)PollingTask.constantTable[16];
        encodedKey[PollingTask.constantTable[17]] = (char)PollingTask.constantTable[18];
        encodedKey[PollingTask.constantTable[19]] = (char)PollingTask.constantTable[20];
        // Entry 12 supplies the character here and also in an earlier slot, so that character
        // appears twice in the key.
        encodedKey[PollingTask.constantTable[21]] = (char)PollingTask.constantTable[12];
        // Runs once per class load; the handle is final and shared by every instance.
        registeredKey = FeatureKeys.registerKey(new String(encodedKey));
    }

    /**
     * Like the other small predicates here, this wraps a single comparison; run() turns its
     * booleans into 1 or 0 before passing them in.
     */
    private static boolean isNonZero(final int n) {
        if (n != 0) {
            return true;
        }
        return false;
    }

    private static boolean isNotNull(final Object o) {
        if (o != null) {
            return true;
        }
        return false;
    }

    private static boolean isPositive(final int n) {
        if (n > 0) {
            return true;
        }
        return false;
    }

    private static void initConstantTable() {
        // Twenty-two slots, enough for the highest index read, 21.
        PollingTask.constantTable = new int[22];
        PollingTask.constantTable[0] = (2 ^ 0x32 ^ (0x30 ^ 0x57)) & (0x62 ^ 0x7F ^ (2 ^ 0x48) ^ -1);
        PollingTask.constantTable[1] = (60 + 81 - 99 + 86 ^ 88 + 132 - 148 + 61);
        PollingTask.constantTable[2] = (0x61 ^ 0x77);
        PollingTask.constantTable[3] = (0xB2 ^ 0xB6);
        PollingTask.constantTable[4] = (0xC6 ^ 0x9D ^ (0x1F ^ 0x58));
        PollingTask.constantTable[5] = (3 + 59 - -92 + 51 ^ 162 + 123 - 249 + 163);
        PollingTask.constantTable[6] = (0x24 ^ 0x65);
        PollingTask.constantTable[7] = 1;
        PollingTask.constantTable[8] = (0xB ^ 0x7E);
        PollingTask.constantTable[9] = 2;
        PollingTask.constantTable[10] = (0x1E ^ 0x6A);
        PollingTask.constantTable[11] = 3;
        PollingTask.constantTable[12] = (0x1E ^ 0x71);
        PollingTask.constantTable[13] = (0x1A ^ 0x45);
        PollingTask.constantTable[14] = (0x86 ^ 0xAC ^ (0xE1 ^ 0x87));
        PollingTask.constantTable[15] = (0x83 ^ 0x85);
        PollingTask.constantTable[16] = (0x1C ^ 0x7D);
        PollingTask.constantTable[17] = (0x94 ^ 0x93);
        PollingTask.constantTable[18] = (51 + 77 - 116 + 193 ^ 32 + 175 - 95 + 68);
        PollingTask.constantTable[19] = (0xB6 ^ 0xA2 ^ (0x5B ^ 0x47));
        PollingTask.constantTable[20] = (0xD1 ^ 0xA2 ^ (0x24 ^ 0x13));
        PollingTask.constantTable[21] = (0x30 ^ 0x3B ^ 2);
    }

    public PollingTask() {
        // Each new instance takes its starting state from the inherited reset().
        this.reset();
    }

    private static boolean isZero(final int n) {
        if (n == 0) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // Reads RemoteConfig.keys at the index in entry 4, so the label depends on that array
        // being long enough.
        return RemoteConfig.keys[PollingTask.constantTable[4]];
    }

    private static boolean isGreater(final int n, final int n2) {
        if (n > n2) {
            return true;
        }
        return false;
    }

    private static boolean isLessOrEqual(final int n, final int n2) {
        if (n <= n2) {
            return true;
        }
        return false;
    }

    private static boolean isLess(final int n, final int n2) {
        if (n < n2) {
            return true;
        }
        return false;
    }

    @Override
    public void run() {
        // Does nothing this round unless the registered key is cached.
        if (isZero(FeatureKeys.isCached(PollingTask.registeredKey) ? 1 : 0)) {
            return;
        }
        if (isNonZero(TaskBase.isBusy(GameState3.getInstance()) ? 1 : 0)) {
            // While the game state is busy, only the active flag changes: it is set from whether
            // entry 0 is non-zero.
            TaskBase.setActive(PollingTask.constantTable[0] != 0);
            "".length();
            if (1 <= 0) {
                return;
            }
        }
        else {
            // Moves only if the tile exists and either axis is off by more than entry 2. With a
            // limit of 5, an X gap of 7 triggers a move, but gaps of 3 and 5 do not.
            if (isNotNull(World.findTileById(PollingTask.constantTable[1])) && (!isLessOrEqual(Math.abs(World.findTileById(PollingTask.constantTable[1]).originX - GameState3.getInstance().originX), PollingTask.constantTable[2]) || isGreater(Math.abs(World.findTileById(PollingTask.constantTable[1]).originY2 - GameState3.getInstance().originY2), PollingTask.constantTable[2]))) {
                CommandHandler4.moveToward(World.findTileById(PollingTask.constantTable[1]).originX, World.findTileById(PollingTask.constantTable[1]).originY2);
                "".length();
                // Gives the movement a second to happen before the animation is set.
                Delay.waitMillis(1000L);
            }
            GameState3.getInstance().setBrushAnimation(PollingTask.constantTable[3]);
            Delay.waitMillis(1000L);
            // The send loop runs only when at least one empty slot exists, starting at the index
            // in entry 0.
            if (isPositive(CommandHandler4.countEmptySlots())) {
                int i = PollingTask.constantTable[0];
                while (isLess(i, GameState3.getInstance().cells.length)) {
                    final TimeSpan cell = GameState3.getInstance().cells[i];
                    if (isNotNull(cell)) {
                        // Null cells are skipped without the 100 ms pause.
                        PacketSender4.getInstance().sendByteSlot(cell.sequence);
                        Delay.waitMillis(100L);
                    }
                    ++i;
                    "".length();
                    if (-" ".length() > 0) {
                        return;
                    }
                }
            }
            Delay.waitMillis(2000L);
            // After a two-second wait, the non-busy branch always finishes by requesting a stop.
            BotLauncher.stopTask();
        }
    }
}
