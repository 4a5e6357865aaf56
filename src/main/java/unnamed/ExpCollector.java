/*
 * Automates levelling a queue of units: each step feeds unreserved units in the 652–655 flag range
 * into the next queued target until its baseOffset reaches 10. step is the per-tick driver and
 * hands the actual merge to consumeSelectedSlot. All state is static and shared:
 * slotOrder[currentIndex..levelCount-1] lists the targets still pending, and containsSlot keeps
 * those targets out of the fodder pool. expTable turns a unit's baseOffset into the exp it needs
 * and the exp it gives, and expGained carries the running total between the merge and the level
 * check.
 */
package unnamed;

public class ExpCollector extends TaskBase {

    /**
     * Position in slotOrder of the target being levelled; entries before it are finished.
     */
    public static int currentIndex;
    /**
     * Exp total for the current target, seeded from its caption and raised by each unit consumed.
     */
    public static int expGained;
    /**
     * Number of valid entries in slotOrder, which holds at most 24.
     */
    public static int levelCount;
    /**
     * Object id looked up through CommandHandler4.findObjectById; 0 or less means none.
     */
    public static int selectedSlot;
    public static int[] slotOrder;
    // Per level: {exp needed to reach the level, exp granted when a unit of that level is consumed}
    static int[][] expTable;
    /**
     * Key returned by FeatureKeys.registerKey; run does nothing until FeatureKeys.isCached
     * reports it.
     */
    private static final int keyHash;
    /**
     * Lookup table that every other member indexes, so initConstants must run before anything else
     * in the static block.
     */
    private static int[] constants;

    private static void initConstants()
    {
        constants = new int[55];
        constants[0] = ((0x7D ^ 0x7D) & (0x3 ^ 0x3 ^ (0x4C ^ 0x51) ^ -1));
        constants[1] = 652;
        constants[2] = 655;
        constants[3] = 1;
        constants[4] = 104;
        constants[5] = 6;
        constants[6] = 22;
        constants[7] = 46;
        constants[8] = 24;
        constants[9] = 10;
        constants[10] = -2;
        constants[11] = -1;
        constants[12] = 29;
        constants[13] = 0xB6 ^ 0xA8;
        constants[14] = 31;
        constants[15] = 32;
        constants[16] = 3;
        constants[17] = 33;
        constants[18] = 34;
        constants[19] = 35;
        constants[20] = 36;
        constants[21] = 14;
        constants[22] = 65;
        constants[23] = 117;
        constants[24] = 2;
        constants[25] = 116;
        constants[26] = 111;
        constants[27] = 4;
        constants[28] = 95;
        constants[29] = 5;
        constants[30] = 76;
        constants[31] = 7;
        constants[32] = 121;
        constants[33] = 8;
        constants[34] = 101;
        constants[35] = 9;
        constants[36] = 110;
        constants[37] = 78;
        constants[38] = 11;
        constants[39] = 103;
        constants[40] = 12;
        constants[41] = 13;
        constants[42] = 99;
        constants[43] = 200;
        constants[44] = 500;
        constants[45] = 20;
        constants[46] = 1000;
        constants[47] = 50;
        constants[48] = 2000;
        constants[49] = 100;
        constants[50] = 5000;
        constants[51] = 10000;
        constants[52] = 20000;
        constants[53] = 50000;
        constants[54] = 100000;
    }

    static {
        // Must come first because every index and value below reads the table.
        initConstants();
        char chars[] = new char[constants[21]];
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
        String s = new String(chars);
        // Builds a 14-character name from the table and registers it.
        keyHash = FeatureKeys.registerKey(s);
        slotOrder = new int[constants[8]];
        // Row 0 is {0, 0}, so unit levels 0 to 10 index rows 0 to 10; for example, level 2 needs
        // 1000 exp and gives 50 when consumed, and level 10 needs the same 100000 as level 9.
        expTable = (new int[][] {
                new int[constants[24]],
                new int[] {
                        constants[43], constants[9]
                }, new int[] {
                        constants[44], constants[45]
                }, new int[] {
                        constants[46], constants[47]
                }, new int[] {
                        constants[48], constants[49]
                }, new int[] {
                        constants[50], constants[43]
                }, new int[] {
                        constants[51], constants[44]
                }, new int[] {
                        constants[52], constants[46]
                }, new int[] {
                        constants[53], constants[48]
                }, new int[] {
                        constants[54], constants[50]
                }, new int[] {
                        constants[54], constants[51]
                }
        });
    }

    /**
     * Clears only the progress counters; slotOrder and levelCount remain, so the same queue starts
     * again from its first entry.
     */
    public void reset()
    {
        super.reset();
        currentIndex = constants[0];
        expGained = constants[0];
    }

    @Override
    public String toString()
    {
        // Past the last target, only the finished text from the key table is shown.
        if(currentIndex >= levelCount)
            return RemoteConfig.keys[constants[18]];
        int seq = slotOrder[currentIndex];
        TimeSpan active[] = GameState3.getInstance().active;
        int localExp = constants[0];
        // Slot 0 and out-of-range entries show 0; otherwise the target's baseOffset is shown
        // against the cap of 10.
        if(seq > 0 && seq < active.length && active[seq] != null)
            localExp = active[seq].baseOffset;
        return RemoteConfig.keys[constants[19]] + (currentIndex + constants[3]) + "/" + levelCount + RemoteConfig.keys[constants[20]] + localExp + "/10 exp" + expGained;
    }

    @Override
    public void run()
    {
        // Until the registered key is cached, every tick returns at once.
        if(!FeatureKeys.isCached(keyHash))
            return;
        if(isBusy(GameState3.getInstance())) {
            setActive(constants[0] != 0);
            return;
        }
        // Handled before the mode check, so it runs whatever the current mode is.
        if(GameState3.getInstance().visible2 && GameState3.debugEnabled) {
            consumeSelectedSlot();
            return;
        }
        // Switches to mode 22 and waits for a later tick instead of acting in the same one.
        if(Mode.currentMode != constants[6]) {
            travelTo(constants[6], constants[10], constants[11], constants[11]);
            return;
        }
        if(levelCount <= 0) {
            BotLauncher.logMessage(RemoteConfig.keys[constants[12]]);
            BotLauncher.stopTask();
            return;
        }
        if(currentIndex >= levelCount) {
            BotLauncher.logMessage(RemoteConfig.keys[constants[13]]);
            BotLauncher.stopTask();
            return;
        }
        int seq = slotOrder[currentIndex];
        TimeSpan active[] = GameState3.getInstance().active;
        // Slot 0 and indices outside active are skipped, matching the loops that start at 1.
        if(seq <= 0 || seq >= active.length) {
            currentIndex += constants[3];
            return;
        }
        if(active[seq] == null || !isSpecialType(active[seq].reference.key)) {
            BotLauncher.logMessage(RemoteConfig.keys[constants[14]] + seq + RemoteConfig.keys[constants[15]]);
            currentIndex += constants[3];
            return;
        }
        // A target at 10 is at the cap, so the queue advances and the exp total starts over for
        // the next target.
        if(active[seq].baseOffset >= constants[9]) {
            currentIndex += constants[3];
            expGained = constants[0];
            return;
        }
        int freeCount = countMatching();
        // A selected object only matters if its id is positive and it can still be found.
        boolean selectedPresent = (selectedSlot > 0 && CommandHandler4.findObjectById(selectedSlot) != null ? constants[3] : constants[0]) != 0;
        int emptySlots = CommandHandler4.countEmptySlots();
        // With more than 3 empty slots, the selected object's sequence is sent first and nothing
        // else happens this tick.
        if(selectedPresent && emptySlots > constants[16]) {
            PacketSender4.getInstance().sendIntWithCheck(CommandHandler4.findObjectById(selectedSlot).sequence);
            Delay.waitMillis(150L);
            return;
        }
        // No unreserved unit is left to feed, so the run stops after logging.
        if(freeCount <= 0) {
            BotLauncher.logMessage(RemoteConfig.keys[constants[17]]);
            BotLauncher.stopTask();
            return;
        } else {
            consumeSelectedSlot();
            return;
        }
    }

    /**
     * Returns at once when currentIndex is past the queue, and skips a seq that is not a valid
     * index into active, since the shortcut in run calls this without those checks.
     */
    private void consumeSelectedSlot()
    {
        if(currentIndex >= levelCount)
            return;
        int seq = slotOrder[currentIndex];
        if(seq <= 0 || seq >= GameState3.getInstance().active.length) {
            currentIndex += constants[3];
            return;
        }
        TimeSpan selected = GameState3.getInstance().active[seq];
        if(selected == null || !isSpecialType(selected.reference.key)) {
            currentIndex += constants[3];
            return;
        }
        // Starts from the exp stored on the target, so exp earned earlier counts toward the level
        // check below.
        expGained = getExpFor(selected);
        World.getInstance().refresh();
        Delay.waitMillis(800L);
        TileRenderer3 mobRenderer = World.findTileById(constants[5]);
        // Walks only if the unit found for 6 is more than 22 tiles away on either axis.
        if(mobRenderer != null && (Math.abs(mobRenderer.originX - GameState3.getInstance().originX) > constants[6] || Math.abs(mobRenderer.originY2 - GameState3.getInstance().originY2) > constants[6])) {
            CommandHandler4.walkTo(mobRenderer.originX, mobRenderer.originY2);
            Delay.waitMillis(300L);
        }
        World.getInstance().setState(constants[7]);
        Delay.waitMillis(1000L);
        World.selectedTarget = selected;
        int filled = constants[0];
        TimeSpan active[] = GameState3.getInstance().active;
        // Takes at most 24 units, skipping every target still queued, including the current one.
        for(int i = constants[3]; i < active.length && filled < constants[8]; i++) {
            if(containsSlot(i))
                continue;
            TimeSpan candidate = active[i];
            if(candidate == null || !isSpecialType(candidate.reference.key))
                continue;
            World.collectedUnits[filled++] = candidate;
            // Clears each consumed unit's slot at once so a later pass cannot count it again.
            GameState3.getInstance().active[i] = null;
            // Precondition: the unit's baseOffset is 0 to 10; for example, two level-1 units add
            // 10 each, giving 20.
            expGained += expTable[candidate.baseOffset][constants[3]];
        }

        // The target's slot is cleared as well; the later refresh is what can fill active again.
        GameState3.getInstance().active[selected.sequence] = null;
        Delay.waitMillis(1500L);
        PacketSender4.getInstance().sendUnitGroup((byte)constants[3], null, World.selectedTarget, World.collectedUnits);
        World.selectedTarget = null;
        Delay.waitMillis(1000L);
        World.getInstance().refresh();
        // Levels up at most once per call even if several thresholds are passed; for example, a
        // target at 1 with 520 exp crosses 500 and goes to 2. The check below 10 keeps baseOffset
        // + 1 inside the table's 11 rows.
        if(selected.baseOffset < constants[9] && expGained >= expTable[selected.baseOffset + constants[3]][constants[0]]) {
            selected.baseOffset += constants[3];
            return;
        } else {
            return;
        }
    }

    /**
     * True only for flags from 652 to 655 inclusive.
     */
    static boolean isSpecialType(int type)
    {
        return ((type >= constants[1] && type <= constants[2] ? constants[3] : constants[0]) & constants[3]) != 0;
    }

    /**
     * Counts units that could be consumed: in the flag range, outside slot 0, and not queued as a
     * target.
     */
    static int countMatching()
    {
        int count = constants[0];
        TimeSpan slots[] = GameState3.getInstance().active;
        for(int i = constants[3]; i < slots.length; i++)
            if(slots[i] != null && isSpecialType(slots[i].reference.key) && !containsSlot(i))
                count++;

        return count;
    }

    /**
     * Looks only at targets still pending, so finished targets can be consumed as fodder.
     */
    static boolean containsSlot(int seq)
    {
        for(int i = currentIndex; i < levelCount; i++)
            if(slotOrder[i] == seq)
                return constants[3] != 0;

        return constants[0] != 0;
    }

    /**
     * Returns the index of the first caption with token code 104, or 0 when the slot, its entries,
     * or such a caption is missing.
     */
    static int getExpFor(TimeSpan slot)
    {
        if(slot == null || slot.entries == null) {
            return constants[0];
        } else {
            for(int i = constants[0]; i < slot.entries.size(); i++) {
                Caption caption = (Caption)slot.entries.elementAt(i);
                if(caption.token.count == constants[4])
                    return caption.value;
            }

            return constants[0];
        }
    }
}
