/*
 * Runs an automated collect-and-submit cycle on each update, but only after the key registered in
 * the static block is cached in Tables. The index chosen at construction picks the mode: when it
 * equals constants[2], any flagged entry is worked; otherwise only entries tracked for that index,
 * and only units whose parent matches it. Each tick it either walks toward the entry found by
 * label or sends a throttled collect request. Once Session.finished is set, it submits a batch of
 * unselected units, waits, refreshes, clears their slots and blocks until the flag drops. With
 * nothing left to work, it logs a message and resets BattleController.
 */
package unnamed;

public class ResourceCollector extends Transmitter {
    /**
     * Time of the last sendCollect in milliseconds; it starts at zero, so the first collect in
     * range fires at once because the elapsed time is then the whole clock value.
     */
    private long lastCollectTime;
    /**
     * Handle returned by Tables.registerKey in the static block; update does nothing until
     * Tables.isCached reports it.
     */
    private static final int keyIndex;
    /**
     * Name passed to CommandHandler3.findEntryByName to locate the target entry on every update.
     */
    private String label;
    private static int[] constants;
    /**
     * Mode selector: constants[2] means work any flagged entry, any other value is the tracked
     * type matched against each unit's parent.selected.
     */
    private int index;

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }

    /**
     * Scans every slot in order and copies non-null, unselected units into the next free position
     * until numItems reaches zero; leftover positions stay null. For example, numItems 2 over
     * slots [null, A(selected), B, C, D] gives [B, C, null, ...]. Callers cap numItems at
     * constants[0], so n never passes the end of the result array.
     */
    public Unit[] takeItems(int numItems) {
        final Unit[] slots2 = Actor2.getInstance().slots2;
        final Unit[] array = new Unit[ResourceCollector.constants[0]];
        int n = ResourceCollector.constants[1];
        for (int i = ResourceCollector.constants[1]; isLess(i, slots2.length); ++i) {
            if (isNotNull(slots2[i]) && isZero(slots2[i].selected ? 1 : 0) && isPositive(numItems)) {
                array[n++] = slots2[i];
                --numItems;
            }
        }
        return array;
    }

    /**
     * Returns -constants[4], constants[1] or constants[4] for less, equal and greater; callers
     * only test the result with isNegative or isNonNegative.
     */
    private static int compareLong(final long n, final long n2) {
        return (n < n2) ? -ResourceCollector.constants[4] : ((n == n2) ? ResourceCollector.constants[1] : ResourceCollector.constants[4]);
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isLessOrEqual(final int n, final int n2) {
        return n <= n2;
    }

    @Override
    protected void update() {
        if (isZero(Tables.isCached(ResourceCollector.keyIndex) ? 1 : 0)) {
            return;
        }
        if (isNonZero(Transmitter.isActive(Actor2.getInstance()) ? 1 : 0)) {
            // While the actor reports active, this tick only resets the active flag from
            // constants[1] and skips all collecting.
            Transmitter.setActive(ResourceCollector.constants[1] != 0);
            return;
        }
        final Unit[] array = new Unit[ResourceCollector.constants[0]];
        // The index equals constants[2], so this branch counts any flagged entry rather than one
        // tracked type.
        if (!notEqual(this.index, ResourceCollector.constants[2])) {
            if (isPositive(CommandHandler3.countFlaggedEntries())) {
                final Actor2 entryByName;
                if (isNotNull(entryByName = CommandHandler3.findEntryByName(this.label))) {
                    // collect only when close enough to the target, otherwise walk to it
                    if (isLessOrEqual(Math.abs(entryByName.originX - Actor2.getInstance().originX), ResourceCollector.constants[3]) && isLessOrEqual(Math.abs(entryByName.posY - Actor2.getInstance().posY), ResourceCollector.constants[3])) {
                        // Collects at most once every 5000 ms in this mode; the timestamp is
                        // refreshed only after a request is sent.
                        if (isNonNegative(compareLong(System.currentTimeMillis() - this.lastCollectTime, 5000L))) {
                            Controller.getInstance().sendCollect(entryByName.depth);
                            this.lastCollectTime = System.currentTimeMillis();
                        }
                    }
                    else {
                        CommandHandler3.moveToPosition(entryByName.originX, entryByName.posY);
                    }
                }
                if (isNonZero(Session.finished ? 1 : 0)) {
                    // Caps the batch at the smaller of the flagged count and constants[0], the
                    // length of the array takeItems returns.
                    final int n2 = isGreaterOrEqual(CommandHandler3.countFlaggedEntries(), ResourceCollector.constants[0]) ? ResourceCollector.constants[0] : CommandHandler3.countFlaggedEntries();
                    final Unit[] array2 = this.takeItems(n2);
                    // State code, selected units and altOffset are set around the send so the
                    // session holds the same list that went out.
                    Session.getState().stateCode = ResourceCollector.constants[1];
                    Session.selectedUnits = array2;
                    Controller.getInstance().sendUnitListWithId(ResourceCollector.constants[1], Session.selectedUnits);
                    Session.getState().altOffset = ResourceCollector.constants[4];
                    // wait up to a second, giving up if the session ends meanwhile
                    for (long currentTimeMillis = System.currentTimeMillis(); isNegative(compareLong(System.currentTimeMillis() - currentTimeMillis, 1000L)); ) {
                        Sleeper3.sleep(100L);
                        if (isZero(Session.finished ? 1 : 0)) {
                            return;
                        }
                    }
                    // Reached only if Session.finished stayed set for the full second; an early
                    // return above skips both the refresh and the slot clearing.
                    Controller.getInstance().sendRefresh();
                    Session.getState().altOffset = ResourceCollector.constants[4];
                    final long currentTimeMillis2 = System.currentTimeMillis();
                    // Each submitted unit's threshold is used as its slot index in slots2, and
                    // nulling that slot keeps later takeItems calls from picking it again.
                    for (int j = ResourceCollector.constants[1]; isLess(j, ResourceCollector.constants[0]); ++j) {
                        if (isNotNull(array2[j])) {
                            final int threshold = array2[j].threshold;
                            Actor2.getInstance().slots2[threshold] = null;
                        }
                    }
                    // Blocks this update call, polling every 200 ms, until Session.finished is
                    // cleared.
                    while (isNonZero(Session.finished ? 1 : 0)) {
                        Sleeper3.sleep(200L);
                    }
                }
            }
            else {
                // No flagged entries remain, so a message from Tables.keys is logged and the
                // battle controller is reset.
                BattleController.logMessage(Tables.keys[ResourceCollector.constants[6]]);
                BattleController.reset();
            }
            return;
        }
        // Typed mode: proceeds only while CommandHandler3 still tracks an entry for this index.
        if (isNonZero(CommandHandler3.hasTrackedEntry(this.index) ? 1 : 0)) {
            final Actor2 entryByName2;
            if (isNotNull(entryByName2 = CommandHandler3.findEntryByName(this.label))) {
                if (isLessOrEqual(Math.abs(entryByName2.originX - Actor2.getInstance().originX), ResourceCollector.constants[3]) && isLessOrEqual(Math.abs(entryByName2.posY - Actor2.getInstance().posY), ResourceCollector.constants[3])) {
                    // Same approach as the first mode but throttled to one collect per 1000 ms.
                    if (isNonNegative(compareLong(System.currentTimeMillis() - this.lastCollectTime, 1000L))) {
                        Controller.getInstance().sendCollect(entryByName2.depth);
                        this.lastCollectTime = System.currentTimeMillis();
                    }
                }
                else {
                    CommandHandler3.moveToPosition(entryByName2.originX, entryByName2.posY);
                }
            }
            if (isNonZero(Session.finished ? 1 : 0)) {
                // Batch size is the smaller of the summed entry value for this index and
                // constants[0], keeping takeItemsOfType inside its result array.
                final int n = isGreaterOrEqual(CommandHandler3.sumEntryValue(this.index), ResourceCollector.constants[0]) ? ResourceCollector.constants[0] : CommandHandler3.sumEntryValue(this.index);
                // Unlike the first mode, only units whose parent.selected equals this index are
                // taken.
                final Unit[] array3 = this.takeItemsOfType(n, this.index);
                Session.getState().stateCode = ResourceCollector.constants[1];
                Session.selectedUnits = array3;
                Controller.getInstance().sendUnitListWithId(ResourceCollector.constants[1], Session.selectedUnits);
                Session.getState().altOffset = ResourceCollector.constants[4];
                for (long currentTimeMillis3 = System.currentTimeMillis(); isNegative(compareLong(System.currentTimeMillis() - currentTimeMillis3, 1000L)); ) {
                    Sleeper3.sleep(100L);
                    if (isZero(Session.finished ? 1 : 0)) {
                        return;
                    }
                }
                Controller.getInstance().sendRefresh();
                Session.getState().altOffset = ResourceCollector.constants[4];
                final long currentTimeMillis4 = System.currentTimeMillis();
                for (int k = ResourceCollector.constants[1]; isLess(k, ResourceCollector.constants[0]); ++k) {
                    if (isNotNull(array3[k])) {
                        final int threshold2 = array3[k].threshold;
                        Actor2.getInstance().slots2[threshold2] = null;
                    }
                }
                while (isNonZero(Session.finished ? 1 : 0)) {
                    Sleeper3.sleep(200L);
                }
            }
        }
        else {
            // Nothing is tracked for this index, so a different key is logged before the reset.
            BattleController.logMessage(Tables.keys[ResourceCollector.constants[5]]);
            BattleController.reset();
        }
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    /**
     * Works like takeItems, with the extra rule that a unit's parent.selected must equal
     * threshold. For example, with threshold 3 and numItems 1, a slot whose parent.selected is 2
     * is skipped even when unselected.
     */
    public Unit[] takeItemsOfType(int numItems, final int threshold) {
        final Unit[] slots2 = Actor2.getInstance().slots2;
        final Unit[] array = new Unit[ResourceCollector.constants[0]];
        int n = ResourceCollector.constants[1];
        for (int i = ResourceCollector.constants[1]; isLess(i, slots2.length); ++i) {
            if (isNotNull(slots2[i]) && isEqual(slots2[i].parent.selected, threshold) && isZero(slots2[i].selected ? 1 : 0) && isPositive(numItems)) {
                array[n++] = slots2[i];
                --numItems;
            }
        }
        return array;
    }

    @Override
    public String toString() {
        // Display text comes from the shared Tables.keys table, not from label or index.
        return Tables.keys[ResourceCollector.constants[7]];
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    public ResourceCollector(final String label, final int index) {
        this.label = label;
        this.index = index;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    /**
     * Fills the constants table read by every method here; the static block calls it first, before
     * any other lookup into constants.
     */
    private static void initConstants() {
        (ResourceCollector.constants = new int[30])[0] = 0x31 ^ 0x57 ^ (0 ^ 0x6a);
        ResourceCollector.constants[1] = (0x2a ^ 0x32 ^ (0x36 ^ 0x66)) & (0x1e ^ 0x7f ^ (0x6e ^ 0x47) ^ -" ".length());
        ResourceCollector.constants[2] = -" ".length();
        ResourceCollector.constants[3] = 0x57 ^ 0x44 ^ (0x75 ^ 0x54);
        ResourceCollector.constants[4] = " ".length();
        ResourceCollector.constants[5] = 0xa8 ^ 0xb7 ^ (0xa2 ^ 0xad);
        ResourceCollector.constants[6] = 0x41 ^ 0x50;
        ResourceCollector.constants[7] = 0x9b ^ 0x89;
        ResourceCollector.constants[8] = 0xd7 ^ 0xbe ^ (0xa ^ 0x6e);
        ResourceCollector.constants[9] = 0x4f ^ 0xe;
        ResourceCollector.constants[10] = 0x64 ^ 0x11;
        ResourceCollector.constants[11] = "  ".length();
        ResourceCollector.constants[12] = 0x1b ^ 0x3e ^ (0xdf ^ 0x8e);
        ResourceCollector.constants[13] = "   ".length();
        ResourceCollector.constants[14] = 0xe3 ^ 0x8c;
        ResourceCollector.constants[15] = 0x84 ^ 0x80;
        ResourceCollector.constants[16] = 0x19 ^ 0x30 ^ (0x5d ^ 0x2b);
        ResourceCollector.constants[17] = 0x47 ^ 0x42;
        ResourceCollector.constants[18] = 0xf8 ^ 0xbf;
        ResourceCollector.constants[19] = 116 + 40 - 78 + 54 ^ 46 + 122 - 85 + 47;
        ResourceCollector.constants[20] = 0x7e ^ 0x17;
        ResourceCollector.constants[21] = 0x7d ^ 0x33 ^ (0x5d ^ 0x14);
        ResourceCollector.constants[22] = 0x5b ^ 0x3a;
        ResourceCollector.constants[23] = 0x73 ^ 0x7b;
        ResourceCollector.constants[24] = 0x3b ^ 0x32;
        ResourceCollector.constants[25] = 85 + 26 - -4 + 15 ^ 59 + 182 - 167 + 124;
        ResourceCollector.constants[26] = 0xe2 ^ 0xc0 ^ (0x91 ^ 0xb9);
        ResourceCollector.constants[27] = 0x6a ^ 0x61;
        ResourceCollector.constants[28] = 8 + 183 - -2 + 15 ^ 125 + 73 - 139 + 120;
        ResourceCollector.constants[29] = 0xbd ^ 0x9c ^ (0xce ^ 0x87);
    }

    static {
        // The character array is sized and filled entirely from constants, so the table has to
        // exist before this line runs.
        initConstants();
        final char[] value = new char[ResourceCollector.constants[8]];
        value[ResourceCollector.constants[1]] = (char)(ResourceCollector.constants[9]);
        value[ResourceCollector.constants[4]] = (char)(ResourceCollector.constants[10]);
        value[ResourceCollector.constants[11]] = (char)(ResourceCollector.constants[12]);
        value[ResourceCollector.constants[13]] = (char)(ResourceCollector.constants[14]);
        value[ResourceCollector.constants[15]] = (char)(ResourceCollector.constants[16]);
        value[ResourceCollector.constants[17]] = (char)(ResourceCollector.constants[18]);
        value[ResourceCollector.constants[19]] = (char)(ResourceCollector.constants[20]);
        value[ResourceCollector.constants[21]] = (char)(ResourceCollector.constants[22]);
        value[ResourceCollector.constants[23]] = (char)(ResourceCollector.constants[14]);
        value[ResourceCollector.constants[24]] = (char)(ResourceCollector.constants[25]);
        value[ResourceCollector.constants[26]] = (char)(ResourceCollector.constants[20]);
        value[ResourceCollector.constants[27]] = (char)(ResourceCollector.constants[28]);
        value[ResourceCollector.constants[0]] = (char)(ResourceCollector.constants[29]);
        // The built string is registered with Tables, and the returned handle becomes keyIndex,
        // which gates update.
        keyIndex = Tables.registerKey(new String(value));
    }
}
