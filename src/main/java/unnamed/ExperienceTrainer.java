/*
 * Levels up queued slot entries one at a time by consuming other eligible entries as material.
 * slotOrder[0..levelCount) lists the target slot indices, and currentIndex marks the one being
 * worked on. Each runStep call checks preconditions, then either skips the target, advances past
 * it, or hands it to processCurrent. processCurrent gathers material, sends it off with the
 * target, and raises the target's rank once its experience meets the costTable threshold. toString
 * reports progress from the same static fields, and reset rewinds currentIndex and experience.
 */
package unnamed;

public class ExperienceTrainer extends ActionBase {
    /**
     * Row r gives, in column 0, the experience a target needs to go from rank r-1 to r, and in
     * column 1, the experience one rank-r material adds.
     */
    static int[][] costTable;
    /**
     * Handle from RemoteConfig.registerKey; runStep does nothing until RemoteConfig.isCached
     * reports it.
     */
    private static final int keyHandle;
    /**
     * Position in slotOrder of the target being levelled; it only moves forward, and reset sets it
     * back to the start.
     */
    public static int currentIndex;
    /**
     * Experience of the current target, seeded from its own children and then raised by each
     * consumed material's costTable value.
     */
    public static int experience;
    public static int levelCount;
    public static int selectedIndex;
    public static int[] slotOrder;

    /**
     * Each comparison helper turns its test into an int, 0 or 1 here, and returns that int's low
     * bit as the boolean.
     */
    private static boolean isNotEqual(int int1, int int2) {
        int n = int1 != int2 ? 1 : 0;
        return (n & 1) != 0;
    }

    private static boolean isNull(Object object) {
        int n = object == null ? 1 : 0;
        return (n & 1) != 0;
    }

    private static boolean isNotNull(Object object) {
        // constants[3] is the length of a one-space string, so one; only the low bit of the chosen
        // constant is returned.
        int n = object != null ? constants[3] : constants[0];
        return (n & 1) != 0;
    }

    private static boolean isLess(int int1, int int2) {
        int n = int1 < int2 ? constants[3] : constants[0];
        return (n & 1) != 0;
    }

    private static boolean isGreater(int int1, int int2) {
        int n = int1 > int2 ? constants[3] : constants[0];
        return (n & 1) != 0;
    }

    private static boolean isEqual(int int1, int int2) {
        int n = int1 == int2 ? constants[3] : constants[0];
        return (n & 1) != 0;
    }

    private static boolean isZero(int int1) {
        int n = int1 == 0 ? constants[3] : constants[0];
        return (n & 1) != 0;
    }

    // Counts usable entries (from slot 1 on) that are not queued for levelling.
    static int countEligible() {
        // The scan starts at constants[3], which is one, so slot 0 is never counted.
        int count = constants[0];
        TimedEntry2[] slots = Actor.getInstance().slots2;
        int index = constants[3];
        while (ExperienceTrainer.isLess(index, slots.length)) {
            if (ExperienceTrainer.isNotNull(slots[index])
                    && ExperienceTrainer.isNonZero(ExperienceTrainer.isWithinBand(slots[index].parent.value) ? 1 : 0)
                    && ExperienceTrainer.isZero(ExperienceTrainer.isPending(index) ? 1 : 0)) {
                ++count;
            }
            ++index;
        }
        return count;
    }

    private static boolean isAtLeast(int int1, int int2) {
        int n = int1 >= int2 ? constants[3] : constants[0];
        return (n & 1) != 0;
    }

    static boolean isWithinBand(int n) {
        int result;
        // Both bounds are inclusive, so a value equal to constants[1] or constants[2] is in the
        // band; runStep and processCurrent test targets and materials with this same check.
        if (ExperienceTrainer.isAtLeast(n, constants[1]) && ExperienceTrainer.isAtMost(n, constants[2])) {
            result = constants[3];
        } else {
            result = constants[0];
        }
        return (result & 1) != 0;
    }

    // Whether the slot is still queued in slotOrder from currentIndex on.
    static boolean isPending(int slot) {
        // The scan starts at currentIndex, so targets already passed are no longer protected and
        // can be counted or consumed as material.
        int index = currentIndex;
        while (ExperienceTrainer.isLess(index, levelCount)) {
            if (ExperienceTrainer.isEqual(slotOrder[index], slot)) {
                return constants[3] != 0;
            }
            ++index;
        }
        return constants[0] != 0;
    }

    private static boolean isAtMost(int int1, int int2) {
        int n = int1 <= int2 ? constants[3] : constants[0];
        return (n & 1) != 0;
    }

    private static boolean isNonZero(int int1) {
        int n = int1 != 0 ? constants[3] : constants[0];
        return (n & 1) != 0;
    }

    private static boolean isNotPositive(int int1) {
        int n = int1 <= 0 ? constants[3] : constants[0];
        return (n & 1) != 0;
    }

    private static boolean isPositive(int int1) {
        int n = int1 > 0 ? constants[3] : constants[0];
        return (n & 1) != 0;
    }

    @Override
    public String toString() {
        // Once every queued target is done, a fixed RemoteConfig text is returned instead of
        // progress.
        if (ExperienceTrainer.isAtLeast(currentIndex, levelCount)) {
            return RemoteConfig.keys[constants[18]];
        }
        int slot = slotOrder[currentIndex];
        TimedEntry2[] slots = Actor.getInstance().slots2;
        int rank = constants[0];
        // Slot 0, an index past the array or an empty slot leaves rank at zero rather than
        // throwing.
        if (ExperienceTrainer.isPositive(slot) && ExperienceTrainer.isLess(slot, slots.length) && ExperienceTrainer.isNotNull(slots[slot])) {
            rank = slots[slot].rank;
        }
        // The position is shown 1-based; for example, currentIndex 2 with levelCount 5 prints 3/5.
        return new StringBuilder().append(RemoteConfig.keys[constants[19]]).append(currentIndex + constants[3]).append("/").append(levelCount).append(RemoteConfig.keys[constants[20]]).append(rank).append("/10 exp").append(experience).toString();
    }

    public void reset() {
        // Only the position and experience are cleared; slotOrder, levelCount and selectedIndex
        // keep their values.
        super.resetBase();
        currentIndex = constants[0];
        experience = constants[0];
    }

    @Override
    protected void runStep() {
        // The checks run in a fixed order, and each one returns early, so only one action happens
        // per call.
        if (ExperienceTrainer.isZero(RemoteConfig.isCached(keyHandle) ? constants[3] : constants[0])) {
            return;
        }
        if (ExperienceTrainer.isNonZero(shouldStop(Actor.getInstance()) ? constants[3] : constants[0])) {
            this.setActive(constants[0] != 0);
            return;
        }
        if (ExperienceTrainer.isNonZero(Actor.getInstance().state2 ? constants[3] : constants[0]) && ExperienceTrainer.isNonZero(Actor.pendingFlag ? constants[3] : constants[0])) {
            this.finishStep();
            return;
        }
        if (ExperienceTrainer.isNotEqual(ConnectionState.state, constants[6])) {
            // Connection state is not the required one, so runStep waits via applyDelay and
            // retries on a later call.
            this.applyDelay(constants[6], constants[10], constants[11], constants[11]);
            return;
        }
        if (ExperienceTrainer.isNotPositive(levelCount)) {
            // An empty queue ends the routine with a message and an AutoWalker reset.
            AutoWalker.sendMessage(RemoteConfig.keys[constants[12]]);
            AutoWalker.reset();
            return;
        }
        if (ExperienceTrainer.isAtLeast(currentIndex, levelCount)) {
            AutoWalker.sendMessage(RemoteConfig.keys[constants[13]]);
            AutoWalker.reset();
            return;
        }
        int slot = slotOrder[currentIndex];
        TimedEntry2[] slots = Actor.getInstance().slots2;
        // The target slot must lie between 1 and slots.length - 1; slot 0 or an index that is too
        // large is skipped silently.
        if (ExperienceTrainer.isPositive(slot) && !ExperienceTrainer.isAtLeast(slot, slots.length)) {
            int hasEntry;
            int eligible;
            TimedEntry2 entry = slots[slot];
            if (ExperienceTrainer.isNotNull(entry) && !ExperienceTrainer.isZero(ExperienceTrainer.isWithinBand(entry.parent.value) ? constants[3] : constants[0])) {
                // A target already at the rank cap constants[9] is finished, so the routine moves
                // on and clears experience for the next target.
                if (ExperienceTrainer.isAtLeast(entry.rank, constants[9])) {
                    ++currentIndex;
                    experience = constants[0];
                    return;
                }
                eligible = ExperienceTrainer.countEligible();
                // hasEntry is set only when selectedIndex is positive and ScriptSettings has an
                // entry for it.
                if (ExperienceTrainer.isPositive(selectedIndex) && ExperienceTrainer.isNotNull(ScriptSettings.getEntry(selectedIndex))) {
                    hasEntry = constants[3];
                } else {
                    hasEntry = constants[0];
                }
                int entryReady = hasEntry;
                int state = ScriptSettings.getState();
                // While the settings state is above constants[16], which is three, the selected
                // entry's text is sent, and this call returns so the check runs again next step.
                if (ExperienceTrainer.isNonZero(entryReady) && ExperienceTrainer.isGreater(state, constants[16])) {
                    PacketSender.getInstance().sendString2(ScriptSettings.getEntry(selectedIndex).text);
                    ThreadUtil.sleepFor(150L);
                    return;
                }
                // No material is left, so the routine stops rather than calling processCurrent
                // with nothing to consume.
                if (ExperienceTrainer.isNotPositive(eligible)) {
                    AutoWalker.sendMessage(RemoteConfig.keys[constants[17]]);
                    AutoWalker.reset();
                    return;
                }
                this.processCurrent();
                return;
            }
            // An empty or out-of-band target gets a message naming its slot number and is skipped.
            AutoWalker.sendMessage(new StringBuilder().append(RemoteConfig.keys[constants[14]]).append(slot).append(RemoteConfig.keys[constants[15]]).toString());
            ++currentIndex;
            return;
        }
        ++currentIndex;
    }

    static int findExperience(TimedEntry2 timedEntry2) {
        // It returns zero when the entry or its children list is null, or when no child matches.
        if (ExperienceTrainer.isNotNull(timedEntry2) && !ExperienceTrainer.isNull(timedEntry2.children)) {
            int n = constants[0];
            while (ExperienceTrainer.isLess(n, timedEntry2.children.size())) {
                // Every child examined is cast to BoardPosition, so a child of another type throws
                // ClassCastException.
                BoardPosition boardPosition = (BoardPosition) timedEntry2.children.elementAt(n);
                // The first child whose source id equals constants[4] supplies the value; later
                // matches are ignored.
                if (ExperienceTrainer.isEqual(boardPosition.source.id, constants[4])) {
                    return boardPosition.value;
                }
                ++n;
            }
            return constants[0];
        }
        return constants[0];
    }

    private void processCurrent() {
        int slot = slotOrder[currentIndex];
        TimedEntry2 entry = Actor.getInstance().slots2[slot];
        if (ExperienceTrainer.isNotNull(entry) && !ExperienceTrainer.isZero(ExperienceTrainer.isWithinBand(entry.parent.value) ? constants[3] : constants[0])) {
            Sprite displace;
            // experience is overwritten here, so any total from an earlier call on the same target
            // is replaced by the value stored in the entry.
            experience = ExperienceTrainer.findExperience(entry);
            Session.getDisplay().hideProgress();
            ThreadUtil.sleepFor(800L);
            // A move is made only when the sprite exists and differs from the actor by more than
            // constants[6] on either axis: baseX against baseX, or maxX against position2.
            if (ExperienceTrainer.isNotNull(displace = Session.findSprite(constants[5])) && (!ExperienceTrainer.isAtMost(Math.abs(displace.baseX - Actor.getInstance().baseX), constants[6]) || ExperienceTrainer.isGreater(Math.abs(displace.maxX - Actor.getInstance().position2), constants[6]))) {
                ScriptSettings.moveTo(displace.baseX, displace.maxX);
                ThreadUtil.sleepFor(300L);
            }
            Session.getDisplay().showProgress(constants[7]);
            ThreadUtil.sleepFor(1000L);
            // The target is published in Session.pendingEntry for the duration of the send and
            // cleared straight after it.
            Session.pendingEntry = entry;
            int count = constants[0];
            TimedEntry2[] slots = Actor.getInstance().slots2;
            int index = constants[3];
            // Material is taken from slot 1 upward and stops at constants[8] items, the same bound
            // as the length of slotOrder.
            while (ExperienceTrainer.isLess(index, slots.length) && ExperienceTrainer.isLess(count, constants[8])) {
                // Slots still queued, including the current target, are never consumed.
                if (!ExperienceTrainer.isNonZero(ExperienceTrainer.isPending(index) ? constants[3] : constants[0])) {
                    TimedEntry2 material = slots[index];
                    if (ExperienceTrainer.isNotNull(material) && ExperienceTrainer.isNonZero(ExperienceTrainer.isWithinBand(material.parent.value) ? constants[3] : constants[0])) {
                        // Each taken material is recorded for the send, removed from the actor's
                        // slots, and credited with column 1 of its rank's row.
                        Session.removedEntries[count++] = material;
                        Actor.getInstance().slots2[index] = null;
                        // A rank-0 material adds nothing, because row 0 of costTable holds two
                        // zeros; a rank outside the table's rows throws
                        // ArrayIndexOutOfBoundsException.
                        experience += costTable[material.rank][constants[3]];
                    }
                }
                ++index;
            }
            // The target's own slot is cleared through its depth field, not through the slot index
            // read from slotOrder.
            Actor.getInstance().slots2[entry.depth] = null;
            ThreadUtil.sleepFor(1500L);
            PacketSender.getInstance().sendOpcodeWithTargets((byte) constants[3], (TimedEntry2) null, Session.pendingEntry, Session.removedEntries);
            Session.pendingEntry = null;
            ThreadUtil.sleepFor(1000L);
            Session.getDisplay().hideProgress();
            // The rank rises by at most one per call. For example, a rank-2 target rises to 3 only
            // when experience reaches costTable[3][0]; otherwise it stays at 2 for the next step.
            if (ExperienceTrainer.isLess(entry.rank, constants[9]) && ExperienceTrainer.isAtLeast(experience, costTable[entry.rank + constants[3]][constants[0]])) {
                ++entry.rank;
            }
            return;
        }
        // A target that turns out to be empty or out of band here is skipped, as in runStep.
        ++currentIndex;
    }

    private static void initConstants() {
        // Every index and bound used elsewhere in the class comes from this table, so it must be
        // filled before any other static code reads it.
        constants = new int[55];
        ExperienceTrainer.constants[0] = (0x51 ^ 0xd ^ (0x56 ^ 0x4f)) & (0xce ^ 0x8b ^ (0x5e ^ 0x1a) & ~(0x28 ^ 0x6c) ^ -" ".length());
        ExperienceTrainer.constants[1] = -(~0x530c & 0x571f) & (~0x5101 & 0x579f);
        ExperienceTrainer.constants[2] = ~0x5960 & 0x5bef;
        ExperienceTrainer.constants[3] = " ".length();
        ExperienceTrainer.constants[4] = 0x54 ^ 0x32 ^ (0xa7 ^ 0xa9);
        ExperienceTrainer.constants[5] = 0x89 ^ 0x8f;
        ExperienceTrainer.constants[6] = 0x89 ^ 0xba ^ (0x6a ^ 0x4f);
        ExperienceTrainer.constants[7] = 0xa1 ^ 0xb9 ^ (0x1c ^ 0x2a);
        ExperienceTrainer.constants[8] = 46 + 13 - 16 + 84 ^ (0xf3 ^ 0x94);
        ExperienceTrainer.constants[9] = 0xad ^ 0xa7;
        // constants[10] and constants[11] are minus two and minus one, the negated lengths of
        // two-space and one-space strings.
        ExperienceTrainer.constants[10] = -"  ".length();
        ExperienceTrainer.constants[11] = -" ".length();
        ExperienceTrainer.constants[12] = 0xf7 ^ 0x8a ^ (0xd4 ^ 0xb4);
        ExperienceTrainer.constants[13] = 0x22 ^ 0xf ^ (6 ^ 0x35);
        ExperienceTrainer.constants[14] = 0x58 ^ 0x38 ^ 123 + 81 - 144 + 67;
        ExperienceTrainer.constants[15] = 91 + 43 - 37 + 64 ^ 103 + 25 - 65 + 66;
        ExperienceTrainer.constants[16] = "   ".length();
        ExperienceTrainer.constants[17] = 100 + 148 - 202 + 108 ^ 175 + 163 - 280 + 129;
        ExperienceTrainer.constants[18] = 0xe ^ 0x2c;
        ExperienceTrainer.constants[19] = 0x9a ^ 0xc1 ^ (0xc ^ 0x74);
        ExperienceTrainer.constants[20] = 0x6e ^ 0x4a;
        ExperienceTrainer.constants[21] = 0x9e ^ 0x90;
        ExperienceTrainer.constants[22] = 0xf3 ^ 0xb2;
        ExperienceTrainer.constants[23] = 0x39 ^ 0x4c;
        // constants[24] is two, the length of a two-space string, and is used as the width of each
        // costTable row.
        ExperienceTrainer.constants[24] = "  ".length();
        ExperienceTrainer.constants[25] = 0xc1 ^ 0xb0 ^ (0xd ^ 8);
        ExperienceTrainer.constants[26] = 0xd ^ 0x62;
        ExperienceTrainer.constants[27] = 0x90 ^ 0x94;
        ExperienceTrainer.constants[28] = 0x28 ^ 0x26 ^ (0xec ^ 0xbd);
        ExperienceTrainer.constants[29] = 51 + 3 - -82 + 34 ^ 102 + 125 - 78 + 26;
        ExperienceTrainer.constants[30] = 0x5a ^ 0x64 ^ (0xc0 ^ 0xb2);
        ExperienceTrainer.constants[31] = 0x2a ^ 0xf ^ (0x1b ^ 0x39);
        ExperienceTrainer.constants[32] = 0xbf ^ 0xb6 ^ (0x6a ^ 0x1a);
        ExperienceTrainer.constants[33] = 0xa5 ^ 0xad;
        ExperienceTrainer.constants[34] = 0xd1 ^ 0xa0 ^ (0x6a ^ 0x7e);
        ExperienceTrainer.constants[35] = 0x35 ^ 0x1b ^ (0x47 ^ 0x60);
        ExperienceTrainer.constants[36] = 0xc4 ^ 0x89 ^ (0x60 ^ 0x43);
        ExperienceTrainer.constants[37] = 0xa2 ^ 0xbf ^ (0x90 ^ 0xc3);
        ExperienceTrainer.constants[38] = 0x7c ^ 0x4f ^ (0x42 ^ 0x7a);
        ExperienceTrainer.constants[39] = 0xc ^ 0x6b;
        ExperienceTrainer.constants[40] = 0x1d ^ 0x11;
        ExperienceTrainer.constants[41] = 0x7f ^ 0x72;
        ExperienceTrainer.constants[42] = 2 ^ 0x54 ^ (0x59 ^ 0x6c);
        ExperienceTrainer.constants[43] = 30 + 77 - 82 + 175;
        ExperienceTrainer.constants[44] = ~0x3c01 & 0x3df5;
        ExperienceTrainer.constants[45] = 0x42 ^ 0x56;
        ExperienceTrainer.constants[46] = ~0x13 & 0x3fb;
        ExperienceTrainer.constants[47] = 19 + 106 - 0 + 30 ^ 137 + 65 - 34 + 1;
        ExperienceTrainer.constants[48] = ~6 & 0x7d6;
        ExperienceTrainer.constants[49] = 0x20 ^ 0x44;
        ExperienceTrainer.constants[50] = ~0x872 & 0x1bfa;
        ExperienceTrainer.constants[51] = -(~0xa14 & 0x1afc) & (~0x4008 & 0x77ff);
        ExperienceTrainer.constants[52] = -(~0x4258 & 0x73db) & (~0x4c & 0x7fee);
        ExperienceTrainer.constants[53] = ~0x2828 & 0xeb78;
        ExperienceTrainer.constants[54] = -(~0x50a8 & 0x79f8) & (~0x4010 & 0x1efff);
    }

    private static int[] constants;

    static {
        // initConstants runs first because every later statement in this block indexes the
        // constants table.
        ExperienceTrainer.initConstants();
        // The registered key text is built character by character from the constants table.
        char[] chars = new char[constants[21]];
        chars[constants[0]] = (char)constants[22];
        chars[constants[3]] = (char)constants[23];
        chars[constants[24]] = (char)constants[25];
        chars[constants[16]] = (char)constants[26];
        chars[constants[27]] = (char)constants[28];
        chars[constants[29]] = (char)constants[30];
        chars[constants[5]] = (char)constants[23];
        chars[constants[31]] = (char)constants[32];
        chars[constants[33]] = (char)constants[34];
        chars[constants[35]] = (char)constants[36];
        chars[constants[9]] = (char)constants[37];
        chars[constants[38]] = (char)constants[39];
        chars[constants[40]] = (char)constants[26];
        chars[constants[41]] = (char)constants[42];
        keyHandle = RemoteConfig.registerKey(new String(chars));
        // The queue capacity equals constants[8], the same limit used for material taken in one
        // processCurrent call.
        slotOrder = new int[constants[8]];
        // costTable has constants[38] rows; row 0 is left as two zeros so that rank-0 material is
        // worth nothing.
        int[][] table = new int[constants[38]][];
        table[constants[0]] = new int[constants[24]];
        // The ten rows after row 0 are each filled as a threshold in column 0 and a material value
        // in column 1, at row indices taken from the constants table.
        int index1 = constants[3];
        int[] row1 = new int[constants[24]];
        row1[constants[0]] = constants[43];
        row1[constants[3]] = constants[9];
        table[index1] = row1;
        int index2 = constants[24];
        int[] row2 = new int[constants[24]];
        row2[constants[0]] = constants[44];
        row2[constants[3]] = constants[45];
        table[index2] = row2;
        int index3 = constants[16];
        int[] row3 = new int[constants[24]];
        row3[constants[0]] = constants[46];
        row3[constants[3]] = constants[47];
        table[index3] = row3;
        int index4 = constants[27];
        int[] row4 = new int[constants[24]];
        row4[constants[0]] = constants[48];
        row4[constants[3]] = constants[49];
        table[index4] = row4;
        int index5 = constants[29];
        int[] row5 = new int[constants[24]];
        row5[constants[0]] = constants[50];
        row5[constants[3]] = constants[43];
        table[index5] = row5;
        int index6 = constants[5];
        int[] row6 = new int[constants[24]];
        row6[constants[0]] = constants[51];
        row6[constants[3]] = constants[44];
        table[index6] = row6;
        int index7 = constants[31];
        int[] row7 = new int[constants[24]];
        row7[constants[0]] = constants[52];
        row7[constants[3]] = constants[46];
        table[index7] = row7;
        int index8 = constants[33];
        int[] row8 = new int[constants[24]];
        row8[constants[0]] = constants[53];
        row8[constants[3]] = constants[48];
        table[index8] = row8;
        int index9 = constants[35];
        int[] row9 = new int[constants[24]];
        row9[constants[0]] = constants[54];
        row9[constants[3]] = constants[50];
        table[index9] = row9;
        int index10 = constants[9];
        int[] row10 = new int[constants[24]];
        row10[constants[0]] = constants[54];
        row10[constants[3]] = constants[51];
        table[index10] = row10;
        // The finished table is stored only after all rows are in place, so costTable is never
        // seen half filled.
        costTable = table;
    }
}
