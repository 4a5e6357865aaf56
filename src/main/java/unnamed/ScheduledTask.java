/*
 * A periodic game task that, while its channel and mode match the current Phase, walks the player
 * unit to another unit, sends commands through MessageSender, restarts a matching
 * ProgressIndicator, and walks back. Each call of run does at most one such action and returns
 * right after it. setup writes the channel, mode, ready and forced fields that run branches on and
 * that toString reads to pick a label. The static block calls initConstants before anything else
 * reads the constants table, then registers the key that run checks first.
 */
package unnamed;

public final class ScheduledTask
        extends AbstractTask {
    private static int[] constants;
    private static final int lookupKey;
    /**
     * Holds the System.currentTimeMillis value of the last successful action in the first branch,
     * so the three-second gate can measure from it; it starts from a shared table entry rather
     * than the current time.
     */
    private long lastRunTime = Tables.timestamps[constants[0]];
    /**
     * Set from setup's third argument; gates the second action branch and, together with forced,
     * selects the toString label.
     */
    private boolean ready;
    /**
     * Set from setup's fourth argument; gates the first action branch, the one that scans
     * GameWorld.entries.
     */
    private boolean forced;

    @Override
    public final void run() {
        // Stops at once when Tables.isCached reports the key that the static block registered.
        if (isZero(Tables.isCached(lookupKey) ? 1 : 0)) {
            return;
        }
        // A ready player unit only gets the shared flag set to true (constants[1] is 1); nothing
        // else happens on this call.
        if (isNonZero(AbstractTask.isUnitReady(GameUnit.getInstance()) ? 1 : 0)) {
            AbstractTask.applyFlag(constants[1] != 0);
            "".length();
            if ("  ".length() != "  ".length()) {
                return;
            }
        } else if (isEqual(this.channelMask, Phase.stateFlags) && (!isZero(this.tileOffsetsY ? 1 : 0) || !isNotEqual(this.mode, Phase.activeMode))) {
            // The report is sent on every call where the phase matches, before either action
            // branch is tested.
            ChannelDispatcher.sendPeriodicReport();
            GameUnit player = GameUnit.getInstance();
            // The first branch also needs more than one world entry (constants[1] is 1) and a
            // session id equal to constants[3].
            if (isNonZero(this.forced ? 1 : 0) && isGreaterThan(GameWorld.entries.size(), constants[1]) && isEqual(player.context.sessionId, constants[3])) {
                int entryIndex = constants[0];
                while (isLessThan(entryIndex, player.entries.size())) {
                    ProgressIndicator indicator;
                    // The first player entry whose style equals constants[4] ends the search
                    // through the break below, whether or not an action ran, so later matching
                    // entries are never tried.
                    if (isNotNull(indicator = (ProgressIndicator) player.entries.elementAt(entryIndex)) && isEqual(indicator.renderer.style, constants[4])) {
                        // Fires only when more than 3000 ms have passed: 3001 ms makes compareLong
                        // return 1, while exactly 3000 ms returns 0 and skips the action.
                        if (isPositive(ScheduledTask.compareLong(System.currentTimeMillis() - this.lastRunTime, 3000L))) {
                            int menuIndex = constants[0];
                            while (isLessThan(menuIndex, GameWorld.entries.size())) {
                                MenuEntry menuEntry;
                                // Takes the first menu entry whose key differs from the player's
                                // chunkSize and whose owner's cursorY is zero or below.
                                if (isNotEqual((menuEntry = (MenuEntry) GameWorld.entries.elementAt(menuIndex)).key, player.chunkSize) && isNotNull(menuEntry.owner) && isNotPositive(menuEntry.owner.cursorY)) {
                                    // The position is saved so the walk back at the end restores
                                    // it whether or not the owner became ready.
                                    int originX = player.posX;
                                    int originY = player.posY;
                                    GameUnit owner;
                                    GameCommandHandler.moveAlongPath((owner = menuEntry.owner).posX, owner.posY);
                                    "".length();
                                    // The half-second pause lets the move progress before the
                                    // owner's readiness is checked.
                                    Sleeper.sleepQuietly(500L);
                                    if (isNonZero(AbstractTask.isUnitReady(owner) ? 1 : 0)) {
                                        // The timestamp changes only on success, so a failed
                                        // attempt may try again on the next call without the
                                        // three-second wait.
                                        this.lastRunTime = System.currentTimeMillis();
                                        MessageSender.getInstance().sendCount(menuEntry.key);
                                        indicator.startTime = System.currentTimeMillis();
                                        indicator.animating = constants[1] != 0;
                                        // Indexes kindSlots by the renderer kind, so that kind has
                                        // to be a valid index into the array.
                                        player.setup(GameWorld.kindSlots[indicator.renderer.kind], constants[0]);
                                        Sleeper.sleepQuietly(1000L);
                                    }
                                    GameCommandHandler.moveAlongPath(originX, originY);
                                    "".length();
                                    return;
                                }
                                ++menuIndex;
                                "".length();
                                if (-" ".length() > "  ".length()) {
                                    return;
                                }
                            }
                            "".length();
                            if ((0x2f ^ 3 ^ (0x2e ^ 6)) <= "  ".length()) {
                                return;
                            }
                        }
                        break;
                    }
                    ++entryIndex;
                    "".length();
                    if ((53 + 60 - -1 + 22 ^ 3 + 25 - -112 + 0) == 0) {
                        return;
                    }
                }
            }
            // The second branch always targets the owner of the first world entry; with an empty
            // list it is null and the check below rejects it.
            GameUnit firstOwner = isPositive(GameWorld.entries.size()) ? ((MenuEntry) GameWorld.entries.firstElement()).owner : null;
            GameUnit targetUnit = firstOwner;
            if (isNonZero(this.ready ? 1 : 0) && isNonZero(this.isIdle() ? 1 : 0) && isNotNull(targetUnit) && isEqual(player.context.sessionId, constants[3])) {
                int slotIndex = constants[0];
                while (isLessThan(slotIndex, player.entries.size())) {
                    ProgressIndicator slot;
                    // A slot qualifies when it is not expired, its style equals constants[5] (2),
                    // and its kind lies outside the inclusive range constants[6] to constants[7].
                    if (isNotNull(slot = (ProgressIndicator) player.entries.elementAt(slotIndex)) && isZero(slot.isExpired() ? 1 : 0) && isEqual(slot.renderer.style, constants[5]) && (!isGreaterOrEqual(slot.renderer.kind, constants[6]) || isGreaterThan(slot.renderer.kind, constants[7]))) {
                        // reads every entry of the target without using the result
                        int dupIndex = constants[0];
                        while (isLessThan(dupIndex, targetUnit.entries.size())) {
                            targetUnit.entries.elementAt(dupIndex);
                            "".length();
                            ++dupIndex;
                            "".length();
                            if (((0x85 ^ 0xb2) & ~(0x84 ^ 0xb3)) > 0) {
                                return;
                            }
                        }
                        int savedX = player.posX;
                        int savedY = player.posY;
                        // The move is issued twice with a 200 ms pause between, and the target's
                        // position is read again for the second call, so a target that moved in
                        // the meantime is still followed.
                        GameCommandHandler.moveAlongPath(targetUnit.posX, targetUnit.posY);
                        "".length();
                        Sleeper.sleepQuietly(200L);
                        GameCommandHandler.moveAlongPath(targetUnit.posX, targetUnit.posY);
                        "".length();
                        MessageSender.getInstance().sendShortCode(slot.renderer.kind);
                        MessageSender.getInstance().sendCurrentState();
                        // This branch leaves lastRunTime unchanged, so it has no three-second
                        // cooldown of its own.
                        slot.startTime = System.currentTimeMillis();
                        slot.animating = constants[1] != 0;
                        player.setup(GameWorld.kindSlots[slot.renderer.kind], constants[0]);
                        Sleeper.sleepQuietly(1000L);
                        GameCommandHandler.moveAlongPath(savedX, savedY);
                        "".length();
                        return;
                    }
                    ++slotIndex;
                    "".length();
                    if ("   ".length() >= (0xc ^ 0x20 ^ (0x6a ^ 0x42))) {
                        return;
                    }
                }
            }
        } else {
            // When the phase does not match, the task reapplies its own channel and mode with
            // ready and forced both true (constants[2] is -1), which also recomputes tileOffsetsY
            // for the next call.
            this.setup(this.channelMask, this.mode, constants[2] != 0, constants[2] != 0);
            "".length();
            if ("  ".length() < " ".length()) {
                return;
            }
        }
    }

    /**
     * Resets base state first, then stores channel and mode, recomputes tileOffsetsY through
     * Phase.forChannel and sets gains to true; run decides its branch from these fields.
     */
    public final void setup(int channel, int mode, boolean enabled, boolean immediate) {
        super.resetBase();
        this.channelMask = channel;
        this.mode = mode;
        this.tileOffsetsY = Phase.forChannel(channel);
        this.ready = enabled;
        this.forced = immediate;
        this.gains = constants[1] != 0;
    }

    /**
     * Returns one Tables.keys entry when ready and forced are both set, another for forced alone,
     * and a third otherwise, which includes ready alone.
     */
    @Override
    public final String toString() {
        String string;
        if (isNonZero(this.ready ? 1 : 0) && isNonZero(this.forced ? 1 : 0)) {
            return Tables.keys[constants[8]];
        }
        if (isNonZero(this.forced ? 1 : 0)) {
            string = Tables.keys[constants[9]];
            "".length();
            if (null != null) {
                return null;
            }
        } else {
            string = Tables.keys[constants[10]];
        }
        return string;
    }

    static {
        // This call has to come first, because the array length, its indices and its character
        // values all come from constants.
        ScheduledTask.initConstants();
        char[] arrc = new char[constants[11]];
        arrc[constants[0]] = (char)constants[12];
        arrc[constants[1]] = (char)constants[13];
        arrc[constants[5]] = (char)constants[14];
        arrc[constants[15]] = (char)constants[16];
        arrc[constants[4]] = (char)constants[17];
        arrc[constants[18]] = (char)constants[19];
        arrc[constants[3]] = (char)constants[13];
        arrc[constants[20]] = (char)constants[21];
        arrc[constants[22]] = (char)constants[21];
        // Tables.registerKey returns the handle for the assembled string, and run passes that
        // handle to Tables.isCached.
        lookupKey = Tables.registerKey(new String(arrc));
    }

    private static void initConstants() {
        // Fills the table of 23 shared integers that the class uses as indices, codes and flags.
        constants = new int[23];
        constants[0] = (84 + 76 - 77 + 57 ^ 35 + 103 - 52 + 79)
                & (68 + 48 - 79 + 113 ^ 53 + 19 - -13 + 106 ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = -" ".length();
        constants[3] = 0x3f ^ 0x26 ^ (0xbf ^ 0xa0);
        constants[4] = 89 + 19 - -8 + 26 ^ 66 + 62 - 122 + 132;
        constants[5] = "  ".length();
        constants[6] = 0x3e ^ 0x7d;
        constants[7] = 0x37 ^ 0x7f;
        constants[8] = 0xd5 ^ 0xb9 ^ (0xcb ^ 0xab);
        constants[9] = 141 + 41 - 64 + 65 ^ 147 + 133 - 128 + 34;
        constants[10] = 0x53 ^ 0x5d;
        constants[11] = 0x8a ^ 0x83;
        constants[12] = 0x13 ^ 0x52;
        constants[13] = 3 + 150 - 8 + 107 ^ 116 + 100 - 189 + 110;
        constants[14] = 0x56 ^ 0x68 ^ (0x33 ^ 0x79);
        constants[15] = "   ".length();
        constants[16] = 0x22 ^ 0x45 ^ (0x75 ^ 0x7d);
        constants[17] = 0x6c ^ 0x33;
        constants[18] = 0x27 ^ 0x22;
        constants[19] = 0x67 ^ 0x25;
        constants[20] = 0x58 ^ 0x38 ^ (0xc0 ^ 0xa7);
        constants[21] = 0 ^ 0x66;
        constants[22] = 37 + 97 - 6 + 74 ^ 55 + 92 - -16 + 31;
    }

    /**
     * run turns booleans into 1 or 0 before passing them to isZero and isNonZero, so those helpers
     * act as plain truth tests.
     */
    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNotPositive(int n) {
        return n <= 0;
    }

    private static boolean isGreaterOrEqual(int n, int n2) {
        return n >= n2;
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isGreaterThan(int n, int n2) {
        return n > n2;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * Returns -1, 0 or 1 in the same way as Long.compare; run only tests whether the result is
     * positive.
     */
    private static int compareLong(long l, long l2) {
        return l < l2 ? -" ".length() : (l == l2 ? 0 : " ".length());
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }
}
