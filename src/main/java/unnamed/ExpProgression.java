/*
 * Raises the level of queued units by consuming other units, one queue entry at a time, across
 * repeated ticks. The queue is the slot indices in gains from stepIndex up to loopCount. tick runs
 * a chain of guards: config key cached, exhaustion, done and repeat state, phase flags, queue
 * bounds, slot validity, level cap and a pending map. It hands off to applyGain only when every
 * guard passes. applyGain moves near a target sprite, collects valid slots that are not still
 * queued into GameWorld.removedUnits, sends them with the unit, and may raise the unit's position.
 * All progress lives in static fields, so every instance shares one queue, and toString and reset
 * read or rewind it.
 */
package unnamed;

public class ExpProgression extends BaseHandler2 {
    // Shared numeric table; indices are referenced throughout this handler.
    private static int[] constants = {
            0, 652, 655, 1, 104, 6, 22, 46, 24, 10,
            -2, -1, 29, 30, 31, 32, 3, 33, 34, 35,
            36, 14, 65, 117, 2, 116, 111, 4, 95, 5,
            76, 7, 121, 8, 101, 9, 110, 78, 11, 103,
            12, 13, 99, 200, 500, 20, 1000, 50, 2000, 100,
            5000, 10000, 20000, 50000, 100000
    };

    /**
     * Registered once when the class loads; tick does nothing until RemoteConfig reports this key
     * as cached.
     */
    private static final int cachedKey = RemoteConfig
            .registerKey(new String(new char[] { (char) constants[22], (char) constants[23], (char) constants[25], (char) constants[26], (char) constants[28], (char) constants[30], (char) constants[23], (char) constants[32], (char) constants[34], (char) constants[36], (char) constants[37], (char) constants[39], (char) constants[26], (char) constants[42] }));

    /**
     * Slot indices into activeSlots. Only entries from stepIndex up to loopCount are read, so
     * callers fill this array and set loopCount before ticking.
     */
    public static int[] gains = new int[constants[8]];
    public static int loopCount;
    public static int stepIndex;
    /**
     * Exp gathered for the unit being processed. It is cleared when that unit hits the position
     * cap, and by reset.
     */
    public static int momentumX;
    /**
     * Map number. When it is positive and findMapByNumber finds it, tick may send that map's state
     * instead of applying gain.
     */
    public static int selectedId;

    // Per level: { exp required to reach it, exp granted when consumed }
    static int[][] expTable = new int[][] {
            new int[constants[24]],
            new int[] { constants[43], constants[9] },
            new int[] { constants[44], constants[45] },
            new int[] { constants[46], constants[47] },
            new int[] { constants[48], constants[49] },
            new int[] { constants[50], constants[43] },
            new int[] { constants[51], constants[44] },
            new int[] { constants[52], constants[46] },
            new int[] { constants[53], constants[48] },
            new int[] { constants[54], constants[50] },
            new int[] { constants[54], constants[51] }
    };

    private static boolean lessThan(int a, int b) {
        return a < b;
    }

    private static boolean lessOrEqual(int a, int b) {
        return a <= b;
    }

    private static boolean greaterThan(int a, int b) {
        return a > b;
    }

    private static boolean greaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean equal(int a, int b) {
        return a == b;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    private static boolean notNull(Object o) {
        return o != null;
    }

    private static boolean nonPositive(int value) {
        return value <= 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * Both bounds are inclusive, so an id equal to either end passes.
     */
    static boolean isValidId(int unitId) {
        return greaterOrEqual(unitId, constants[1]) && lessOrEqual(unitId, constants[2]);
    }

    /**
     * Scans entries in order and returns the value of the first one whose entry.value matches the
     * key at constants[4]. A null unit, null entries or no match give the constants[0] value.
     */
    static int findGain(PostAge unit) {
        if (notNull(unit) && notNull(unit.entries)) {
            int i = constants[0];
            while (lessThan(i, unit.entries.size())) {
                FormattedValue entry = (FormattedValue) unit.entries.elementAt(i);
                if (equal(entry.entry.value, constants[4])) {
                    return entry.value;
                }
                i++;
            }
        }
        return constants[0];
    }

    /**
     * Checks only the unprocessed tail of the queue, so a slot already passed counts as not queued
     * and may be consumed as material. For example, with gains {4, 7}, stepIndex 1 and loopCount
     * 2, hasGain(4) is false and hasGain(7) is true.
     */
    static boolean hasGain(int field) {
        for (int i = stepIndex; lessThan(i, loopCount); i++) {
            if (equal(gains[i], field)) {
                return constants[3] != 0;
            }
        }
        return constants[0] != 0;
    }

    /**
     * Uses the same start index and filters as the consuming loop in applyGain: non-null, valid id
     * and not still queued. A zero count here ends the run in tick.
     */
    static int countGains() {
        int count = constants[0];
        PostAge[] slots = Unit3.getInstance().activeSlots;
        for (int i = constants[3]; lessThan(i, slots.length); i++) {
            if (notNull(slots[i]) && isNonZero(isValidId(slots[i].source.unitId) ? constants[3] : constants[0]) && isZero(hasGain(i) ? constants[3] : constants[0])) {
                count++;
            }
        }
        return count;
    }

    @Override
    protected void tick() {
        // Until the key is cached, every tick returns without touching any state.
        if (isZero(RemoteConfig.isCached(cachedKey) ? constants[3] : constants[0])) {
            return;
        }
        if (isNonZero(isExhausted(Unit3.getInstance()) ? constants[3] : constants[0])) {
            setActive(constants[0] != 0);
            return;
        }
        if (isNonZero(Unit3.getInstance().done ? constants[3] : constants[0]) && isNonZero(Unit3.isRepeating ? constants[3] : constants[0])) {
            handleDone();
            return;
        }
        // A phase mismatch only sets timers; gain is applied on a later tick once the flags match.
        if (notEqual(Phase.stateFlags, constants[6])) {
            setTimers(constants[6], constants[10], constants[11], constants[11]);
            return;
        }

        if (nonPositive(loopCount)) {
            ChannelDispatcher.sendMessage(RemoteConfig.keys[constants[12]]);
            ChannelDispatcher.reset();
            return;
        }

        if (greaterOrEqual(stepIndex, loopCount)) {
            ChannelDispatcher.sendMessage(RemoteConfig.keys[constants[13]]);
            ChannelDispatcher.reset();
            return;
        }

        int slotIndex = gains[stepIndex];
        PostAge[] slots = Unit3.getInstance().activeSlots;

        // An out-of-range index is skipped silently by advancing stepIndex.
        if (!(isPositive(slotIndex)) || greaterOrEqual(slotIndex, slots.length)) {
            stepIndex++;
            return;
        }

        PostAge unit = slots[slotIndex];
        // A slot that was emptied or holds an invalid id is reported with its index, then skipped.
        if (!notNull(unit) || isZero(isValidId(unit.source.unitId) ? constants[3] : constants[0])) {
            ChannelDispatcher.sendMessage(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[14]]).append(slotIndex).append(RemoteConfig.keys[constants[15]])));
            stepIndex++;
            return;
        }

        // The unit has reached the cap, so move to the next queued entry and clear the exp so that
        // entry starts from zero.
        if (greaterOrEqual(unit.position, constants[9])) {
            stepIndex++;
            momentumX = constants[0];
            return;
        }

        int unselected = countGains();
        int mapId = isPositive(selectedId) && notNull(GameCommandHandler.findMapByNumber(selectedId)) ? constants[3] : constants[0];

        int visibleCount = GameCommandHandler.countUnset();
        // A found map with more than three unset entries takes priority. Its state is sent and
        // this tick ends, even if no material is left.
        if (isNonZero(mapId) && greaterThan(visibleCount, 3)) {
            MessageSender.getInstance().sendSlot(GameCommandHandler.findMapByNumber(selectedId).state);
            Sleeper.sleepQuietly(150L);
            return;
        }

        if (nonPositive(unselected)) {
            ChannelDispatcher.sendMessage(RemoteConfig.keys[constants[17]]);
            ChannelDispatcher.reset();
            return;
        }

        applyGain();
    }

    /**
     * Re-reads the slot and checks it again before consuming anything; an invalid slot just
     * advances the queue.
     */
    private void applyGain() {
        int slotIndex = gains[stepIndex];
        PostAge unit = Unit3.getInstance().activeSlots[slotIndex];

        if (!notNull(unit) || isZero(isValidId(unit.source.unitId) ? constants[3] : constants[0])) {
            stepIndex++;
            return;
        }

        // Starts from the unit's own exp, then the loop below adds each consumed candidate's grant
        // from column one of expTable.
        momentumX = findGain(unit);

        GameWorld.getDispatcher().loadGroupData();
        Sleeper.sleepQuietly(800L);

        TileSprite target = GameWorld.findSprite(constants[5]);
        // Moves only when the target exists and is more than constants[6] away on either axis.
        if (notNull(target) && (!lessOrEqual(Math.abs(target.posX - Unit3.getInstance().posX), constants[6]) || greaterThan(Math.abs(target.posY - Unit3.getInstance().posY), constants[6]))) {
            GameCommandHandler.moveAlongPath(target.posX, target.posY);
            Sleeper.sleepQuietly(300L);
        }

        GameWorld.getDispatcher().onChange(constants[7]);
        Sleeper.sleepQuietly(1000L);

        // Set before the send and cleared right after it, so it holds the unit only for this one
        // exchange.
        GameWorld.pendingUnit = unit;
        int sent = constants[0];

        PostAge[] slots = Unit3.getInstance().activeSlots;
        // Stops at the end of the slots or once constants[8] units have been placed into
        // removedUnits.
        for (int i = constants[3]; lessThan(i, slots.length) && lessThan(sent, constants[8]); i++) {
            if (isNonZero(hasGain(i) ? constants[3] : constants[0])) {
                continue;
            }

            PostAge candidate = slots[i];
            if (!notNull(candidate) || isZero(isValidId(candidate.source.unitId) ? constants[3] : constants[0])) {
                continue;
            }
            GameWorld.removedUnits[sent++] = candidate;
            // Clearing the slot keeps countGains and later loops from counting this unit again.
            Unit3.getInstance().activeSlots[i] = null;
            momentumX += expTable[candidate.position][constants[3]];
        }

        Unit3.getInstance().activeSlots[unit.state] = null;

        Sleeper.sleepQuietly(1500L);

        MessageSender.getInstance().sendUnitsWithTargets(
                (byte) constants[3],
                (PostAge) null,
                GameWorld.pendingUnit,
                GameWorld.removedUnits
        );
        GameWorld.pendingUnit = null;

        Sleeper.sleepQuietly(1000L);
        GameWorld.getDispatcher().loadGroupData();

        // Raises the position by at most one per call, even if the exp passes several thresholds.
        // The cap check keeps position + 1 a valid row for the threshold lookup.
        if (lessThan(unit.position, constants[9]) && greaterOrEqual(momentumX, expTable[unit.position + constants[3]][constants[0]])) {
            unit.position++;
        }
    }

    @Override
    public String toString() {
        // A finished queue returns a fixed message.
        if (greaterOrEqual(stepIndex, loopCount)) {
            return RemoteConfig.keys[constants[18]];
        }

        int slotIndex = gains[stepIndex];
        PostAge[] slots = Unit3.getInstance().activeSlots;
        int position = constants[0];

        // The position is shown only for a valid, occupied slot; otherwise it shows zero. The step
        // number is shown one-based.
        if (isPositive(slotIndex) && lessThan(slotIndex, slots.length) && notNull(slots[slotIndex])) {
            position = slots[slotIndex].position;
        }

        return String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[19]]).append(stepIndex + constants[3]).append("/").append(loopCount).append(RemoteConfig.keys[constants[20]]).append(position).append("/10 exp").append(momentumX));
    }

    /**
     * Rewinds only the progress counters after resuming. gains, loopCount and selectedId keep
     * their values.
     */
    public void reset() {
        super.resume();
        stepIndex =  constants[0];
        momentumX = constants[0];
    }
}
