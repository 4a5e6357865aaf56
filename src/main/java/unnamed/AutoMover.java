/*
 * Runs one pass of a task that walks the player toward a tile, starts a brush animation, sends one
 * packet per occupied entry of the player's active array, and then stops the bot task. The static
 * block fills intTable first and then builds the string whose registered handle run checks before
 * doing anything. Every index, distance threshold and animation id in run is read from intTable.
 * The constructor defers its initial state to TaskBase.reset.
 */
package unnamed;

public class AutoMover extends TaskBase {
    /**
     * Filled once by initIntTable at class load; the key assembly and run both index into it, so
     * nothing may read it before the static block runs.
     */
    private static int[] intTable;
    /**
     * Handle returned by FeatureKeys.registerKey; run does nothing unless FeatureKeys.isCached
     * reports it.
     */
    private static final int lookupKey;

    static {
        // Must run before the array below, since its length and each index and character come from
        // the table; an unfilled table would throw NullPointerException.
        AutoMover.initIntTable();
        // Assemble the lookup key from the constant table
        char[] cArray = new char[intTable[5]];
        cArray[intTable[0]] = (char)intTable[6];
        cArray[intTable[7]] = (char)intTable[8];
        cArray[intTable[9]] = (char)intTable[10];
        cArray[intTable[11]] = (char)intTable[12];
        cArray[intTable[3]] = (char)intTable[13];
        cArray[intTable[1]] = (char)intTable[14];
        cArray[intTable[15]] = (char)intTable[16];
        cArray[intTable[17]] = (char)intTable[10];
        cArray[intTable[18]] = (char)intTable[19];
        cArray[intTable[20]] = (char)intTable[12];
        lookupKey = FeatureKeys.registerKey(new String(cArray));
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean lessOrEqual(int n, int n2) {
        return n <= n2;
    }

    @Override
    public String toString() {
        // Returns the entry of RemoteConfig.keys selected by intTable[4].
        return RemoteConfig.keys[AutoMover.intTable[4]];
    }

    private static boolean greaterThan(int n, int n2) {
        return n > n2;
    }

    public AutoMover() {
        this.reset();
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    @Override
    public void run() {
        // The cached check is turned into 1 or 0 and tested for zero, so an uncached key ends the
        // pass with no movement, packets or stop.
        if (AutoMover.isZero(FeatureKeys.isCached(AutoMover.lookupKey) ? 1 : 0)) {
            return;
        }
        // While the player state reports busy, only the active flag is set, from whether
        // intTable[0] is nonzero, and the pass ends early.
        if (AutoMover.isNonZero(TaskBase.isBusy(GameState3.getInstance()) ? 1 : 0)) {
            TaskBase.setActive(intTable[0] != 0);
            return;
        }
        // Both sides of the OR test distance greater than intTable[2]: with threshold t, an axis
        // gap of t keeps the player still while t + 1 on either axis walks. The tile is looked up
        // again on each use.
        if (AutoMover.isNotNull(World.findTileById(intTable[1])) && (!AutoMover.lessOrEqual(Math.abs(World.findTileById(intTable[1]).originX - GameState3.getInstance().originX), intTable[2]) || AutoMover.greaterThan(Math.abs(World.findTileById(intTable[1]).originY2 - GameState3.getInstance().originY2), intTable[2]))) {
            CommandHandler4.moveToward(World.findTileById(intTable[1]).originX, World.findTileById(intTable[1]).originY2);
            Delay.waitMillis(1000L);
        }
        GameState3 player = GameState3.getInstance();
        player.setBrushAnimation(intTable[3]);
        Delay.waitMillis(1000L);
        // Packets go out only when at least one empty cell exists; null entries of the active
        // array are skipped, and each sequence is sent 100 ms apart.
        if (AutoMover.isPositive(CommandHandler4.countEmptyCells())) {
            for (int i = intTable[0]; AutoMover.lessThan(i, GameState3.getInstance().active.length); ++i) {
                TimeSpan cell = GameState3.getInstance().active[i];
                if (!AutoMover.isNotNull(cell)) continue;
                PacketSender4.getInstance().sendIntEight(cell.sequence);
                Delay.waitMillis(100L);
            }
        }
        Delay.waitMillis(2000L);
        // Stopping the task here makes each run a single pass.
        BotLauncher.stopTask();
    }

    /**
     * Builds all 21 entries from constant expressions; only the static block calls it.
     */
    private static void initIntTable() {
        intTable = new int[21];
        AutoMover.intTable[0] = (0xBB ^ 0xA3) & ~(0x5A ^ 0x42);
        AutoMover.intTable[1] = 0xAB ^ 0xB2 ^ (0x24 ^ 0x38);
        AutoMover.intTable[2] = 0x39 ^ 0x70 ^ (0xCC ^ 0x93);
        AutoMover.intTable[3] = 0x3B ^ 0x3F;
        AutoMover.intTable[4] = 0x42 ^ 0x4D;
        AutoMover.intTable[5] = 0x37 ^ 0x3D;
        AutoMover.intTable[6] = 0x36 ^ 0x77;
        AutoMover.intTable[7] = " ".length();
        AutoMover.intTable[8] = 45 + 77 - 95 + 189 ^ 64 + 46 - -32 + 31;
        AutoMover.intTable[9] = "  ".length();
        AutoMover.intTable[10] = 0x69 ^ 0x1D;
        AutoMover.intTable[11] = "   ".length();
        AutoMover.intTable[12] = 87 + 81 - 61 + 86 ^ 165 + 108 - 259 + 160;
        AutoMover.intTable[13] = 0xEA ^ 0xB5;
        AutoMover.intTable[14] = 0xFD ^ 0xBE;
        AutoMover.intTable[15] = 0x72 ^ 0x74;
        AutoMover.intTable[16] = 5 ^ 0x64;
        AutoMover.intTable[17] = 119 + 170 - 148 + 30 ^ 100 + 90 - 106 + 88;
        AutoMover.intTable[18] = 0x35 ^ 0x3D;
        AutoMover.intTable[19] = 0xA5 ^ 0xC4 ^ (0x6B ^ 0x4E);
        AutoMover.intTable[20] = 95 + 44 - 133 + 164 ^ 96 + 119 - 93 + 41;
    }
}
