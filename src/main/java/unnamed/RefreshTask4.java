/*
 * Runs a repeating refresh loop for one TimelineEntry. While the active level is a Table, the
 * finished flag is true and CheatMenu.countEmpty() stays above a threshold, it asks Audio to
 * refresh the owner's kind, sleeps, and advances a tick counter until the counter reaches the
 * owner's priority. The static initializer fills the constant table, assembles a key string from
 * it and registers that key with RemoteConfig. run does nothing unless RemoteConfig reports that
 * key, and the starting flag and counter are copied from RemoteConfig's shared arrays when the
 * task is built.
 */
package unnamed;

public class RefreshTask4 implements Runnable {
    private int tickCount;
    private static int[] constants;
    private TimelineEntry owner;
    private boolean finished;
    private static final int sentinelKey;

    static {
        // Must come first, since every following line indexes into the table it fills.
        initTable();
        final char[] chars = new char[RefreshTask4.constants[3]];
        chars[RefreshTask4.constants[1]] = (char)RefreshTask4.constants[4];
        chars[RefreshTask4.constants[0]] = (char)RefreshTask4.constants[5];
        chars[RefreshTask4.constants[6]] = (char)RefreshTask4.constants[7];
        chars[RefreshTask4.constants[8]] = (char)RefreshTask4.constants[9];
        chars[RefreshTask4.constants[10]] = (char)RefreshTask4.constants[11];
        chars[RefreshTask4.constants[2]] = (char)RefreshTask4.constants[12];
        chars[RefreshTask4.constants[13]] = (char)RefreshTask4.constants[9];
        chars[RefreshTask4.constants[14]] = (char)RefreshTask4.constants[4];
        chars[RefreshTask4.constants[15]] = (char)RefreshTask4.constants[16];
        chars[RefreshTask4.constants[17]] = (char)RefreshTask4.constants[16];
        // The returned key is kept for the presence check at the top of run.
        sentinelKey = RemoteConfig.registerKey(new String(chars));
    }

    RefreshTask4(final TimelineEntry owner) {
        this.owner = owner;
        // Both values are copied once here, so later changes to RemoteConfig's arrays do not reach
        // an existing task.
        this.finished = RemoteConfig.flags[RefreshTask4.constants[0]];
        this.tickCount = RemoteConfig.ids[RefreshTask4.constants[1]];
    }

    @Override
    public final void run() {
        // Exits before looping unless the key registered at class load is present.
        if (isZero(RemoteConfig.hasKey(RefreshTask4.sentinelKey) ? 1 : 0)) {
            return;
        }
        try {
            while (isNonZero((CommandRouter.activeLevel instanceof Table) ? 1 : 0) && isNonZero(this.finished ? 1 : 0) && isGreater(CheatMenu.countEmpty(), RefreshTask4.constants[2])) {
                // Rechecks the count because it may drop during the sleep; on stop, finished is
                // set from table entry 1 before returning.
                if (!isLess(this.tickCount, this.owner.priority) || !isGreater(CheatMenu.countEmpty(), RefreshTask4.constants[2])) {
                    this.finished = (RefreshTask4.constants[1] != 0);
                    return;
                }
                Audio.getInstance().refreshSlot(this.owner.kind);
                // An interrupt during this sleep lands in the catch below and ends the task.
                Thread.sleep(CommandHandler2.startTime);
                this.tickCount += RefreshTask4.constants[0];
            }
            "".length();
            if ("  ".length() == 0) {
                return;
            }
        }
        catch (InterruptedException ex) {
            return;
        }
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    /**
     * Fills the 18 entries read by the static initializer, the constructor and run.
     */
    private static void initTable() {
        (RefreshTask4.constants = new int[18])[0] = " ".length();
        RefreshTask4.constants[1] = ((0x87 ^ 0x9B) & ~(0x8E ^ 0x92));
        RefreshTask4.constants[2] = (0x13 ^ 0x16);
        RefreshTask4.constants[3] = (0x95 ^ 0x9F);
        RefreshTask4.constants[4] = (0xF0 ^ 0xB1);
        RefreshTask4.constants[5] = (0xDC ^ 0xA9);
        RefreshTask4.constants[6] = "  ".length();
        RefreshTask4.constants[7] = (0x75 ^ 0x1);
        RefreshTask4.constants[8] = "   ".length();
        RefreshTask4.constants[9] = (0x45 ^ 0x2A);
        RefreshTask4.constants[10] = (0x15 ^ 0x4E ^ (0x57 ^ 0x8));
        RefreshTask4.constants[11] = (0xDF ^ 0x80);
        RefreshTask4.constants[12] = (17 + 44 - -85 + 85 ^ 116 + 116 - 230 + 168);
        RefreshTask4.constants[13] = ("  ".length() ^ (0x85 ^ 0x81));
        RefreshTask4.constants[14] = (0x14 ^ 0x13);
        RefreshTask4.constants[15] = (0x12 ^ 0x34 ^ (0xD ^ 0x23));
        RefreshTask4.constants[16] = (0x1F ^ 0x73);
        RefreshTask4.constants[17] = (0x9A ^ 0x93);
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }
}
