/*
 * Runs a capped loop of up to 20 attempts through onTick, which the host calls repeatedly. Each
 * tick first waits for the shared key to be cached and stops the bot once attemptCount passes 20.
 * It then branches on Context.stateCode: with a state set, it dispatches action 25 with a code
 * chosen from currentItem's progress (x against index); on the item's own state, it calls
 * applyAttempt. The static block must fill constants and labels before any method runs.
 */
package unnamed;

public final class AttemptTracker extends TaskBase {
    /**
     * Handle returned by SharedData.registerKey for the name built in the static block; onTick
     * does nothing until SharedData.isCached reports it.
     */
    private static final int lookupKey;
    private static int[] constants;
    /**
     * Starts as SharedData.keyIndex[0]; each time it is true, onTick logs one progress line and
     * sets it back to false.
     */
    public static boolean loaded;
    private static String[] labels;
    /**
     * Static, so every instance shares it; initialize resets it to 0 and parseAttemptCount
     * overwrites it.
     */
    private static int attemptCount;
    /**
     * Set to null after dispatch code 2, which makes the next set-state tick dispatch code 0 and
     * fetch entry 0 again.
     */
    private ItemInfo currentItem;

    private static boolean isNonZero(final int n0) {
        return n0 != 0;
    }

    private static boolean isNotPositive(final int n0) {
        return n0 <= 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNotNegative(final int n0) {
        return n0 >= 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isAtLeast(final int n0, final int n1) {
        return n0 >= n1;
    }

    @Override
    public final String toString() {
        // Message 43 followed by the count, e.g. attemptCount 5 gives that text plus "5/20".
        return String.valueOf(new StringBuilder().append(SharedData.messages[constants[15]]).append(attemptCount).append("/20"));
    }

    private static boolean isZero(final int n0) {
        return n0 == 0;
    }

    private static boolean isEqual(final int n0, final int n1) {
        return n0 == n1;
    }

    private static boolean isGreater(final int n0, final int n1) {
        return n0 > n1;
    }

    private static boolean isNotEqual(final int n0, final int n1) {
        return n0 != n1;
    }

    /**
     * The count and item are set before super.prepare(); pendingMode keeps the current state when
     * Context reports it set, otherwise it becomes 1.
     */
    public final void initialize() {
        attemptCount = constants[0];
        this.currentItem = GameController.findEntryById(constants[0]);
        super.prepare();
        int pendingMode;
        if (isNonZero(Context.isSet(Context.stateCode)? 1 : 0)) {
            pendingMode = Context.stateCode;
        } else {
            pendingMode = constants[2];
        }
        this.pendingMode = pendingMode;
    }

    @Override
    public final void onTick() {
        if (isZero(SharedData.isCached(lookupKey)? 1 : 0)) {
            return;
        }
        // constants[4] is 20, so the stop fires at 21 and all twenty attempts run;
        // parseAttemptCount's stop marker sets 21 to trigger it.
        if (isGreater(attemptCount, constants[4])) {
            AutoBot.logMessage(SharedData.messages[constants[5]]);
            AutoBot.popFree();
            return;
        }
        // While the tile layer's task is enabled, the tick only disables it.
        if (isNonZero(TaskBase.isEnabledFor(TileLayer.getInstance())? 1 : 0)) {
            TaskBase.setEnabled(constants[0] != 0);
            return;
        }
        if (isNonZero(Context.isSet(Context.stateCode)? 1 : 0)) {
            if (isNull(this.currentItem)) {
                // Shows the next attempt number, e.g. 3/20 while attemptCount is still 2.
                AutoBot.logMessage(String.valueOf(new StringBuilder().append(SharedData.messages[constants[6]]).append(attemptCount + constants[2]).append("/20")));
                ActionRegistry.dispatch(constants[7], constants[2], constants[0]);
                Cleanup.release();
                this.currentItem = GameController.findEntryById(constants[0]);
                return;
            }
            // x reaching index counts as finished; code 2 is dispatched only when at least one
            // slot is active, otherwise the tick just logs and waits.
            if (isAtLeast(this.currentItem.x, this.currentItem.index)) {
                if (isNotPositive(GameController.countActiveSlots())) {
                    AutoBot.logMessage(SharedData.messages[constants[8]]);
                    return;
                }
                AutoBot.logMessage(String.valueOf(new StringBuilder().append(SharedData.messages[constants[9]]).append(attemptCount).append("/20")));
                ActionRegistry.dispatch(constants[7], constants[2], constants[3]);
                this.currentItem = null;
                return;
            } else {
                // Unfinished item: dispatch code 3, clear the context state and press btnImageOn.
                AutoBot.logMessage(String.valueOf(new StringBuilder().append(SharedData.messages[constants[10]]).append(attemptCount).append("/20")));
                ActionRegistry.dispatch(constants[7], constants[2], constants[11]);
                Context.clearState();
                pressButton(btnImageOn);
                return;
            }
        }
        // On the item's own state: flush once it is complete, otherwise apply one attempt for its
        // kind.
        if (isNotNull(this.currentItem) && isEqual(Context.stateCode, this.currentItem.id)) {
            if (isAtLeast(this.currentItem.x, this.currentItem.index)) {
                TaskBase.flush();
                return;
            }
            this.applyAttempt(this.currentItem.kind, constants[2], constants[0] != 0);
            if (isNonZero(loaded? 1 : 0)) {
                // A line ending such as "3/20: 4/10" plus the label of speedCodes[kind].
                AutoBot.logMessage(String.valueOf(new StringBuilder().append(SharedData.messages[constants[12]]).append(attemptCount).append("/20: ").append(this.currentItem.x).append("/").append(this.currentItem.index).append(" ").append(CipherTables2.speedCodes[this.currentItem.kind].label)));
                loaded = constants[0] != 0;
                return;
            }
        } else if (isNotEqual(Context.stateCode, this.pendingMode)) {
            // Falls back to mode 1 when the remembered mode is no longer set.
            if (isZero(Context.isSet(this.pendingMode)? 1 : 0)) {
                this.pendingMode = constants[2];
            }
            this.switchMode(this.pendingMode, constants[13], constants[14], constants[14]);
        }
    }

    /**
     * Text equal to labels[0] sets the count to 21, past the cap, and stops Cleanup; otherwise the
     * number between labels[1] and labels[2] is parsed.
     */
    public static void parseAttemptCount(final String s) {
        if (isNonZero(s.equals(labels[constants[0]])? 1 : 0)) {
            attemptCount = constants[1];
            Cleanup.stop();
            return;
        }
        final int index = s.indexOf(labels[constants[2]]);
        if (isNotNegative(index)) {
            final String number = s.substring(index + labels[constants[2]].length(), s.indexOf(labels[constants[3]])).trim();
            // A non-numeric middle part is ignored, so attemptCount keeps its value.
            try {
                attemptCount = Integer.parseInt(number);
            } catch (Exception ex) {}
        }
    }

    @Override
    public final void reset() {
        // Fetches entry 0 again, replacing the tracked item.
        this.currentItem = GameController.findEntryById(constants[0]);
    }

    /**
     * The methods above read entries 0-15 as branch values and message indexes; only the static
     * block reads 16-29, to build the key name.
     */
    private static void initConstants() {
        (AttemptTracker.constants = new int[30])[0] = 0;
        AttemptTracker.constants[1] = 21;
        AttemptTracker.constants[2] = 1;
        AttemptTracker.constants[3] = 2;
        AttemptTracker.constants[4] = 20;
        AttemptTracker.constants[5] = 37;
        AttemptTracker.constants[6] = 38;
        AttemptTracker.constants[7] = 25;
        AttemptTracker.constants[8] = 39;
        AttemptTracker.constants[9] = 40;
        AttemptTracker.constants[10] = 41;
        AttemptTracker.constants[11] = 3;
        AttemptTracker.constants[12] = 42;
        AttemptTracker.constants[13] = -2;
        AttemptTracker.constants[14] = -1;
        AttemptTracker.constants[15] = 43;
        AttemptTracker.constants[16] = 9;
        AttemptTracker.constants[17] = 65;
        AttemptTracker.constants[18] = 117;
        AttemptTracker.constants[19] = 116;
        AttemptTracker.constants[20] = 111;
        AttemptTracker.constants[21] = 4;
        AttemptTracker.constants[22] = 95;
        AttemptTracker.constants[23] = 5;
        AttemptTracker.constants[24] = 78;
        AttemptTracker.constants[25] = 6;
        AttemptTracker.constants[26] = 86;
        AttemptTracker.constants[27] = 7;
        AttemptTracker.constants[28] = 72;
        AttemptTracker.constants[29] = 8;
    }

    static {
        // Must run first, since every later step reads constants.
        initConstants();
        // key name assembled from character codes
        final char[] array = new char[AttemptTracker.constants[16]];
        array[AttemptTracker.constants[0]] = (char)AttemptTracker.constants[17];
        array[AttemptTracker.constants[2]] = (char)AttemptTracker.constants[18];
        array[AttemptTracker.constants[3]] = (char)AttemptTracker.constants[19];
        array[AttemptTracker.constants[11]] = (char)AttemptTracker.constants[20];
        array[AttemptTracker.constants[21]] = (char)AttemptTracker.constants[22];
        array[AttemptTracker.constants[23]] = (char)AttemptTracker.constants[24];
        array[AttemptTracker.constants[25]] = (char)AttemptTracker.constants[26];
        array[AttemptTracker.constants[27]] = (char)AttemptTracker.constants[28];
        array[AttemptTracker.constants[29]] = (char)AttemptTracker.constants[24];
        lookupKey = SharedData.registerKey(new String(array));
        // Both read index 0 of SharedData's tables, so those tables must already be filled when
        // this class loads.
        AttemptTracker.loaded = SharedData.keyIndex[AttemptTracker.constants[0]];
        AttemptTracker.labels = SharedData.stringTables[AttemptTracker.constants[0]];
    }
}
