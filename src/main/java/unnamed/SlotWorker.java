/*
 * Runs one scripted step per tick for an actor: it finds a labelled target actor, walks towards it
 * or sends its session id, then picks unlocked entries from the player's slots2 array, sends them
 * with a confirm, and clears them from slots2. A slotIndex equal to intConstants[2] (-1) means
 * entries are picked without a slot filter; any other value limits them to entries whose parent
 * bounds equal the slot. Shared state lives in statics on Session, Actor, ScriptSettings and
 * PacketSender. Each tick does nothing unless RemoteConfig reports the key registered in the last
 * static block.
 */
package unnamed;

public class SlotWorker extends BaseTask2 {

    private static int[] intConstants;

    static {
        initConstants();
    }

    private static void initConstants() {
        intConstants = new int[30];
        intConstants[0] = 0xef ^ 0xba ^ (0x4c ^ 0x15);
        intConstants[1] = (0x1b ^ 0x25) & ~(0x34 ^ 0xa);
        intConstants[2] = -" ".length();
        intConstants[3] = 0xa8 ^ 0x9a;
        intConstants[4] = " ".length();
        intConstants[5] = 0xc9 ^ 0x8c ^ (0xd3 ^ 0x86);
        intConstants[6] = 0x19 ^ 8;
        intConstants[7] = 0xa5 ^ 0xb7;
        intConstants[8] = 0x6f ^ 0x3d ^ (0x42 ^ 0x1d);
        intConstants[9] = 0x1e ^ 0x5f;
        intConstants[10] = 0xf5 ^ 0x80;
        intConstants[11] = "  ".length();
        intConstants[12] = 0xa4 ^ 0x95 ^ (0x1e ^ 0x5b);
        intConstants[13] = "   ".length();
        intConstants[14] = 39 + 230 - 264 + 250 ^ 112 + 124 - 138 + 46;
        intConstants[15] = 0xc4 ^ 0xc0;
        intConstants[16] = 0x47 ^ 0x61 ^ (0x30 ^ 0x49);
        intConstants[17] = 0x52 ^ 0x5f ^ (0xbd ^ 0xb5);
        intConstants[18] = 9 + 126 - 7 + 99 ^ 100 + 140 - 137 + 61;
        intConstants[19] = 0x61 ^ 0x67;
        intConstants[20] = 0x89 ^ 0xb7 ^ (0x7c ^ 0x2b);
        intConstants[21] = 0x48 ^ 0x36 ^ (0x3f ^ 0x46);
        intConstants[22] = 0x54 ^ 0x35;
        intConstants[23] = 0x19 ^ 0x11;
        intConstants[24] = 85 + 108 - 177 + 116 ^ 137 + 92 - 92 + 4;
        intConstants[25] = 0x77 ^ 0x33;
        intConstants[26] = 0x2d ^ 6 ^ (0xa9 ^ 0x88);
        intConstants[27] = 0x86 ^ 0xb0 ^ (0xe ^ 0x33);
        intConstants[28] = 0x7c ^ 0x1f;
        intConstants[29] = 175 + 78 - 107 + 57 ^ 136 + 99 - 232 + 160;
    }

    /**
     * Set in the last static block, which must come after the one filling intConstants because it
     * reads those values.
     */
    private static final int lookupKey;

    private String label;
    private int slotIndex;
    private long lastActionTime;

    public SlotWorker(String label, int slotIndex) {
        this.label = label;
        this.slotIndex = slotIndex;
    }

    @Override
    protected void tick() {
        // Nothing runs until RemoteConfig holds this key.
        if (isZero(RemoteConfig.hasKey(lookupKey) ? 1 : 0)) {
            return;
        }
        // If the actor is already marked ready, this tick only resets that flag and skips the
        // selection work.
        if (isNonZero((BaseTask2.isReady(Actor.getInstance())) ? 1 : 0)) {
            BaseTask2.setReady(intConstants[1] != 0);
        } else {
            // The array is sized by intConstants[0], the same capacity the select methods use. The
            // loops below index up to that bound.
            TimedEntry2[] selected = new TimedEntry2[intConstants[0]];
            // Here -1 means "no slot". A real slot must also be enabled, or a message is sent and
            // the walker resets.
            if (isNotEqual(slotIndex, intConstants[2])) {
                if (isNonZero((ScriptSettings.isSlotEnabled(slotIndex)) ? 1 : 0)) {
                    Actor actor;
                    if (isNotNull((actor = ScriptSettings.lookupLabel(label)))) {
                        // The target counts as near only when both coordinate differences are
                        // within intConstants[3]; otherwise its position is marked so the walker
                        // can move towards it.
                        if (isLessOrEqual(Math.abs(actor.baseX - Actor.getInstance().baseX), intConstants[3])
                                && isLessOrEqual(Math.abs(actor.position2 - Actor.getInstance().position2), intConstants[3])) {
                            // Sends at most once every 1000 ms. lastActionTime starts at 0, so the
                            // first check passes at once; with a 999 ms gap, compareLong returns
                            // -1 and nothing is sent.
                            if (isNonNegative(compareLong(System.currentTimeMillis() - lastActionTime, 1000L))) {
                                PacketSender.getInstance().sendIntValue(actor.sessionId);
                                lastActionTime = System.currentTimeMillis();
                            }
                        } else {
                            ScriptSettings.markPosition(actor.baseX, actor.position2);
                        }
                    }
                    // Selection and confirmation happen only while Session.cancelled is true.
                    if (isNonZero((Session.cancelled) ? 1 : 0)) {
                        // Caps the count at the array capacity: if countActive returns more than
                        // intConstants[0], intConstants[0] is used, otherwise the count itself.
                        final int type = (isGreaterOrEqual(ScriptSettings.countActive(slotIndex), intConstants[0]))
                                ? intConstants[0]
                                : ScriptSettings.countActive(slotIndex);
                        selected = selectEntriesByType(type, slotIndex);
                        Session.getInstance().selectionState = intConstants[1];
                        Session.selectedEntries = selected;
                        PacketSender.getInstance().sendEntries(intConstants[1], Session.selectedEntries);
                        Session.getInstance().confirmState = intConstants[4];
                        final long current = System.currentTimeMillis();
                        // Waits one second in 100 ms steps and abandons the tick if cancelled
                        // turns false meanwhile, so sendConfirm is never sent after that.
                        while (isNegative(compareLong(System.currentTimeMillis() - current, 1000L))) {
                            ThreadUtil.sleepFor(100L);
                            if (isZero(Session.cancelled ? 1 : 0)) {
                                return;
                            }
                        }
                        // The entries were already sent above; this confirms them and sets
                        // confirmState again.
                        PacketSender.getInstance().sendConfirm();
                        Session.getInstance().confirmState = intConstants[4];
                        long old = System.currentTimeMillis();
                        // Each confirmed entry is removed from the player's slots2 at its depth
                        // index, so later selections skip it.
                        for (int i = intConstants[1]; isLessThan(i, intConstants[0]); ++i) {
                            if (isNotNull(selected[i])) {
                                final int depth = selected[i].depth;
                                Actor.getInstance().slots2[depth] = null;
                            }
                        }
                        // Blocks the tick thread in 200 ms steps until cancelled turns false.
                        while (isNonZero((Session.cancelled) ? 1 : 0)) {
                            ThreadUtil.sleepFor(200L);
                        }
                    }
                } else {
                    AutoWalker.sendMessage(RemoteConfig.keys[intConstants[5]]);
                    AutoWalker.reset();
                }
            } else if (isPositive(ScriptSettings.countActive())) {
                Actor actor;
                if (isNotNull((actor = ScriptSettings.lookupLabel(label)))) {
                    if (isLessOrEqual(Math.abs(actor.baseX - Actor.getInstance().baseX), intConstants[3])
                            && isLessOrEqual(Math.abs(actor.position2 - Actor.getInstance().position2), intConstants[3])) {
                        // Same proximity handling as the slot branch, but the session id is resent
                        // at most every 5000 ms.
                        if (isNonNegative(compareLong(System.currentTimeMillis() - lastActionTime, 5000L))) {
                            PacketSender.getInstance().sendIntValue(actor.sessionId);
                            lastActionTime = System.currentTimeMillis();
                        }
                    } else {
                        ScriptSettings.markPosition(actor.baseX, actor.position2);
                    }
                }
                // Same send, wait, confirm and clear sequence as above, choosing entries without a
                // slot filter.
                if (isNonZero((Session.cancelled) ? 1 : 0)) {
                    final int type = (isGreaterOrEqual(ScriptSettings.countActive(), intConstants[0]))
                            ? intConstants[0]
                            : ScriptSettings.countActive();
                    selected = selectEntriesByFlag(type);
                    Session.getInstance().selectionState = intConstants[1];
                    Session.selectedEntries = selected;
                    PacketSender.getInstance().sendEntries(intConstants[1], Session.selectedEntries);
                    Session.getInstance().confirmState = intConstants[4];
                    final long current = System.currentTimeMillis();
                    while (isNegative(compareLong(System.currentTimeMillis() - current, 1000L))) {
                        ThreadUtil.sleepFor(100L);
                        if (isZero(Session.cancelled ? 1 : 0)) {
                            return;
                        }
                    }
                    PacketSender.getInstance().sendConfirm();
                    Session.getInstance().confirmState = intConstants[4];
                    long old = System.currentTimeMillis();
                    for (int i = intConstants[1]; isLessThan(i, intConstants[0]); ++i) {
                        if (isNotNull(selected[i])) {
                            final int depth = selected[i].depth;
                            Actor.getInstance().slots2[depth] = null;
                        }
                    }
                    while (isNonZero((Session.cancelled) ? 1 : 0)) {
                        ThreadUtil.sleepFor(200L);
                    }
                }
            } else {
                AutoWalker.sendMessage(RemoteConfig.keys[intConstants[6]]);
                AutoWalker.reset();
            }
        }
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    /**
     * Three-way comparison, -1, 0 or 1, so the time checks can go through the int helpers; for
     * example compareLong(1500, 1000) is 1.
     */
    private static int compareLong(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    @Override
    public String toString() {
        // The display name is an entry of RemoteConfig.keys rather than a field of this worker.
        return RemoteConfig.keys[intConstants[7]];
    }

    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isLessOrEqual(final int n, final int n2) {
        return n <= n2;
    }

    /**
     * Walks slots2 in index order and takes the first `type` unlocked, non-null entries; unused
     * positions of the result stay null. With type 0 or less, every position stays null.
     */
    public TimedEntry2[] selectEntriesByFlag(int type) {
        final TimedEntry2[] entries = Actor.getInstance().slots2;
        final TimedEntry2[] result = new TimedEntry2[intConstants[0]];
        int i = intConstants[1];
        int j = intConstants[1];
        // The scan runs over the whole array even after type reaches zero; entries found after
        // that point are skipped.
        while (isLessThan(j, entries.length)) {
            if (isNotNull(entries[j])) {
                if (isZero(entries[j].locked ? 1 : 0)) {
                    if (isPositive(type)) {
                        result[i++] = entries[j];
                        --type;
                    }
                }
            }
            ++j;
        }
        return result;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    /**
     * Like selectEntriesByFlag, but an entry also needs parent.bounds equal to n, the slot index
     * passed by tick.
     */
    public TimedEntry2[] selectEntriesByType(int type, final int n) {
        final TimedEntry2[] entries = Actor.getInstance().slots2;
        final TimedEntry2[] result = new TimedEntry2[intConstants[0]];
        int i = intConstants[1];
        int j = intConstants[1];
        while (isLessThan(j, entries.length)) {
            if (isNotNull(entries[j])) {
                // Assumes every non-null entry has a non-null parent.
                if (isEqual(entries[j].parent.bounds, n)) {
                    if (isZero(entries[j].locked ? 1 : 0)) {
                        if (isPositive(type)) {
                            result[i++] = entries[j];
                            --type;
                        }
                    }
                }
            }
            ++j;
        }
        return result;
    }

    // key assembled from char codes at class initialization
    static {
        // The char array length and each position and value come from intConstants, which is why
        // this block must run after initConstants.
        final char[] charArray = new char[intConstants[8]];
        charArray[intConstants[1]] = (char)intConstants[9];
        charArray[intConstants[4]] = (char)intConstants[10];
        charArray[intConstants[11]] = (char)intConstants[12];
        charArray[intConstants[13]] = (char)intConstants[14];
        charArray[intConstants[15]] = (char)intConstants[16];
        charArray[intConstants[17]] = (char)intConstants[18];
        charArray[intConstants[19]] = (char)intConstants[20];
        charArray[intConstants[21]] = (char)intConstants[22];
        charArray[intConstants[23]] = (char)intConstants[14];
        charArray[intConstants[24]] = (char)intConstants[25];
        charArray[intConstants[26]] = (char)intConstants[20];
        charArray[intConstants[27]] = (char)intConstants[28];
        charArray[intConstants[0]] = (char)intConstants[29];
        // The built string is registered once, and the returned handle is what tick checks on
        // every call.
        lookupKey = RemoteConfig.registerKey(new String(charArray));
    }
}
