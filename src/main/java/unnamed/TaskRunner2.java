/*
 * Drives one repeating bot task that, once the feature key registered at class load is cached,
 * keeps the player at a stored map and zone and sends the sequence of the object found for a slot.
 * setup records the slot and mode and snapshots the current Mode values as the target location.
 * Each run tick then picks one branch: wait while busy, handle death, travel back, flush pending
 * commands when free slots run low, or act on the slot object according to mode. hasPendingItem
 * and sendPendingCommands share one nested scan of GameState3 active entries against
 * BotLauncher.watchedIds. The static rootId is shared state, matched against actors in findMonster
 * and passed to applyValue.
 */
package unnamed;

public class TaskRunner2
        extends TaskBase {

    /**
     * Key passed to CommandHandler4 lookups for the object whose sequence run sends.
     */
    private int slot;
    /**
     * Selects the branch in run: 0 and 1 each act on the slot object, and any other value does
     * nothing at the target location.
     */
    private int mode;
    /**
     * Compared with each actor's frameCount2 in findMonster, and passed as the first argument to
     * applyValue.
     */
    public static int rootId;

    // Constant table filled by initConstants().
    private static int[] nihil;
    /**
     * Handle from FeatureKeys.registerKey for the string built in the static block; run returns at
     * once unless FeatureKeys reports this key as cached.
     */
    private static final int configKey;

    static {
        // Must run first, because the array size, indices and character values below all come from
        // nihil.
        initConstants();
        final char[] array = new char[TaskRunner2.nihil[6]];
        array[TaskRunner2.nihil[0]] = (char)TaskRunner2.nihil[7];
        array[TaskRunner2.nihil[1]] = (char)TaskRunner2.nihil[8];
        array[TaskRunner2.nihil[9]] = (char)TaskRunner2.nihil[10];
        array[TaskRunner2.nihil[11]] = (char)TaskRunner2.nihil[12];
        array[TaskRunner2.nihil[13]] = (char)TaskRunner2.nihil[14];
        array[TaskRunner2.nihil[2]] = (char)TaskRunner2.nihil[15];
        array[TaskRunner2.nihil[16]] = (char)TaskRunner2.nihil[17];
        array[TaskRunner2.nihil[18]] = (char)TaskRunner2.nihil[19];
        array[TaskRunner2.nihil[20]] = (char)TaskRunner2.nihil[21];
        configKey = FeatureKeys.registerKey(new String(array));
    }

    /**
     * Resets base state, then captures the current Mode.menuMode and Mode.modeValue as the target
     * mapId and zoneId, so that run later travels back whenever they differ.
     */
    public void setup(final int slot, final int mode) {
        super.reset();
        this.slot = slot;
        this.mapId = Mode.menuMode;
        this.zoneId = Mode.modeValue;
        this.mode = mode;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * For each active entry whose reference key equals a positive watched id and whose active flag
     * is false, sends its sequence byte and waits 50 ms. An entry that matches several watched ids
     * is sent once per match.
     */
    void sendPendingCommands() {
        final GameState3 gameState = GameState3.getInstance();
        for (int i = TaskRunner2.nihil[0]; isLess(i, gameState.active.length); ++i) {
            final TimeSpan timelineEntry = gameState.active[i];
            for (int j = TaskRunner2.nihil[0]; isLess(j, BotLauncher.watchedIds.length); ++j) {
                if (isNotNull(timelineEntry) && isPositive(BotLauncher.watchedIds[j]) && isEqual(timelineEntry.reference.key, BotLauncher.watchedIds[j]) && isZero(timelineEntry.active ? 1 : 0)) {
                    PacketSender4.getInstance().sendByteValue(timelineEntry.sequence);
                    Delay.waitMillis(50L);
                }
            }
        }
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    /**
     * Fills the 22-entry table that supplies the static block's data and every loop start, index
     * and boolean result in this class.
     */
    private static void initConstants() {
        (TaskRunner2.nihil = new int[22])[0] = (0xc6 ^ 0x91 ^ (0x73 ^ 0x21)) & (0x53 ^ 0x1f ^ (0x60 ^ 0x29) ^ -1);
        TaskRunner2.nihil[1] = 1;
        TaskRunner2.nihil[2] = 0x57 ^ 0x40 ^ (0x44 ^ 0x56);
        TaskRunner2.nihil[3] = 0xa9 ^ 0x80 ^ (0x7f ^ 0x6a);
        TaskRunner2.nihil[4] = -1;
        TaskRunner2.nihil[5] = 0xb1 ^ 0xbf ^ (0xb2 ^ 0x81);
        TaskRunner2.nihil[6] = 0xaa ^ 0xa3;
        TaskRunner2.nihil[7] = 87 + 146 - 78 + 78 ^ 37 + 97 - 0 + 34;
        TaskRunner2.nihil[8] = 81 + 117 - 49 + 28 ^ 154 + 123 - 191 + 110;
        TaskRunner2.nihil[9] = 2;
        TaskRunner2.nihil[10] = 0x35 ^ 0x41;
        TaskRunner2.nihil[11] = 3;
        TaskRunner2.nihil[12] = 0x52 ^ 0x16 ^ (0x49 ^ 0x62);
        TaskRunner2.nihil[13] = 0x2c ^ 0x19 ^ (0xa2 ^ 0x93);
        TaskRunner2.nihil[14] = 0x4c ^ 0x62 ^ (0x5b ^ 0x2a);
        TaskRunner2.nihil[15] = 0x21 ^ 0x77;
        TaskRunner2.nihil[16] = 0x72 ^ 0x74;
        TaskRunner2.nihil[17] = 0x38 ^ 0x68;
        TaskRunner2.nihil[18] = 24 + 43 - 50 + 112 ^ 69 + 117 - 149 + 97;
        TaskRunner2.nihil[19] = 0xc3 ^ 0x90;
        TaskRunner2.nihil[20] = 137 + 43 - -4 + 4 ^ 66 + 71 - -6 + 37;
        TaskRunner2.nihil[21] = 88 + 25 - 26 + 126 ^ 57 + 87 - 1 + 15;
    }

    /**
     * Runs the same scan as sendPendingCommands but sends nothing: it returns nihil[1] != 0, which
     * is true, at the first match, and otherwise the nihil[0] result, so run skips sending when
     * nothing matches.
     */
    boolean hasPendingItem() {
        final GameState3 gameState = GameState3.getInstance();
        for (int i = TaskRunner2.nihil[0]; isLess(i, gameState.active.length); ++i) {
            final TimeSpan timelineEntry = gameState.active[i];
            for (int j = TaskRunner2.nihil[0]; isLess(j, BotLauncher.watchedIds.length); ++j) {
                if (isNotNull(timelineEntry) && isPositive(BotLauncher.watchedIds[j]) && isEqual(timelineEntry.reference.key, BotLauncher.watchedIds[j]) && isZero(timelineEntry.active ? 1 : 0)) {
                    return TaskRunner2.nihil[1] != 0;
                }
            }
        }
        return TaskRunner2.nihil[0] != 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    @Override
    public String toString() {
        // The label is the RemoteConfig.keys entry at index nihil[5].
        return RemoteConfig.keys[TaskRunner2.nihil[5]];
    }

    @Override
    public void run() {
        // When the feature key is not cached, each tick ends here and does nothing.
        if (isZero(FeatureKeys.isCached(TaskRunner2.configKey) ? 1 : 0)) {
            return;
        }
        // While busy, the tick only clears the active flag, and only if overrideSpeed is set.
        if (isNonZero(TaskBase.isBusy(GameState3.getInstance()) ? 1 : 0)) {
            if (isNonZero(GameState3.overrideSpeed ? 1 : 0)) {
                TaskBase.setActive(TaskRunner2.nihil[0] != 0);
            }
        } else if (isNonZero(GameState3.getInstance().dead ? 1 : 0) && isNonZero(GameState3.useWide ? 1 : 0)) {
            // Runs only when useWide is also set; otherwise a dead player falls through to the
            // location check below.
            this.handleDeath();
        } else if (isEqual(this.mapId, Mode.menuMode) && isEqual(this.zoneId, Mode.modeValue)) {
            // When empty slots are at or below the nihil[2] threshold, the tick only flushes
            // pending commands, then waits 200 ms, and never uses the slot object.
            if (isLessOrEqual(CommandHandler4.countEmptySlots(), TaskRunner2.nihil[2])) {
                if (isNonZero(this.hasPendingItem() ? 1 : 0)) {
                    this.sendPendingCommands();
                    Delay.waitMillis(200L);
                }
                return;
            }
            // In mode 0, with the object present and no matching monster, sends the object's
            // sequence and waits 300 ms; with a monster present, calls applyValue with rootId
            // instead.
            if (isZero(this.mode)) {
                if (isNonZero(CommandHandler4.hasObjectOfType(this.slot) ? 1 : 0)) {
                    if (isNull(findMonster())) {
                        PacketSender4.getInstance().sendIntWithCheck(CommandHandler4.findObjectById(this.slot).sequence);
                        Delay.waitMillis(300L);
                        return;
                    }
                    this.applyValue(TaskRunner2.rootId, this.computeValue(BotLauncher.loaded, BotLauncher.debugEnabled2, GameState3.draw), TaskRunner2.nihil[0] != 0);
                    return;
                }
                else {
                    BotLauncher.logMessage(RemoteConfig.keys[TaskRunner2.nihil[3]]);
                    BotLauncher.stopTask();
                }
            }
            // Mode 1 sends the object's sequence every tick with a 25 ms wait and never looks for
            // a monster.
            if (isEqual(this.mode, TaskRunner2.nihil[1])) {
                if (isNonZero(CommandHandler4.hasObjectOfType(this.slot) ? 1 : 0)) {
                    PacketSender4.getInstance().sendIntWithCheck(CommandHandler4.findObjectById(this.slot).sequence);
                    Delay.waitMillis(25L);
                }
                else {
                    BotLauncher.logMessage(RemoteConfig.keys[TaskRunner2.nihil[3]]);
                    BotLauncher.stopTask();
                }
            }
        }
        else {
            // Away from the target, travels to the stored map and zone, passing nihil[4] for both
            // remaining arguments.
            this.travelTo(this.mapId, this.zoneId, TaskRunner2.nihil[4], TaskRunner2.nihil[4]);
        }
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isLessOrEqual(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    // Returns the last monster whose state is set, not 1, and whose template id equals rootId.
    private static Actor5 findMonster() {
        Actor5 result = null;
        int i = TaskRunner2.nihil[0];
        // Scans the whole list with no early exit; the result is null when World.actors is empty
        // or nothing matches, which run reads as no monster present.
        while (isLess(i, World.actors.size())) {
            final Actor5 monster;
            if (isNonZero((monster = (Actor5) World.actors.elementAt(i)).state) && isNotEqual(monster.state, TaskRunner2.nihil[1]) && isEqual(monster.frameCount2, TaskRunner2.rootId)) {
                result = monster;
            }
            ++i;
            "".length();
            if (-" ".length() > "   ".length()) {
                return null;
            }
        }
        return result;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }
}
