/*
 * Automates merges over the shared Actor2 singleton: it picks sprites from activeSprites, feeds
 * them units taken from slots2, and sends each choice through PacketSender3. solveLevel repeatedly
 * takes the lowest-level sprite that passes canMerge. For some levels it hands off to
 * collectGroup, which works on every sprite of one level. Otherwise it chooses an inclusive tier
 * range and checks weight and height limits, then selects the sprite and consumes matching units
 * once a loaded slot appears in BattleController.loadAttempts. planMoves is the fallback when
 * nothing can merge or resources fall short. All thresholds come from the constants table filled
 * once at class load; consumed units are nulled in slots2 and recorded in Registry2 statics.
 */
package unnamed;

public class LevelSolver {

    /**
     * Table of integer thresholds, tier numbers and kinds read by fixed index throughout the
     * class; reordering entries or shrinking the array changes or breaks every method that reads
     * them.
     */
    private static int[] constants;

    static {
        // Java runs this before the first static call into the class, so the table is filled
        // before any method indexes it.
        initConstants();
    }

    /**
     * The small predicates here and below each wrap one comparison. The rest of the class routes
     * every test through them, often turning a boolean into 0 or 1 first, so isNonZero(x ? 1 : 0)
     * simply means x.
     */
    private static boolean isNull(final Object o) {
        return o == null;
    }

    /**
     * Three-way compare returning 1, 0 or -1; if either argument is NaN both tests fail and -1
     * comes back, which the caller treats as falling short.
     */
    private static int compareFloats(final float n, final float n2) {
        if (n > n2) {
            return 1;
        }
        if (n == n2) {
            return 0;
        }
        return -1;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * Each pass of the loop chooses one sprite and tries to merge units into it. It returns when
     * nothing is mergeable, a collectGroup level is handled, a weight or height check fails, the
     * load does not resolve, the mode is not enabled or the target slot stays empty. It ends
     * through the final break when the renderer is not ready.
     */
    static void solveLevel() {
        while (true) {
            // lowest-level sprite that can still be merged
            TopicRecord topicRecord = null;
            // The outer scan finds the first non-null mergeable sprite. The inner scan looks at
            // later entries, starting from n plus entry 1, and replaces the choice only with a
            // strictly lower level, so among equal levels the one met first wins; the outer loop
            // then breaks at once.
            for (int n = LevelSolver.constants[0]; LevelSolver.isLess(n, Actor2.getInstance().activeSprites.length); ++n) {
                if (LevelSolver.isNotNull(Actor2.getInstance().activeSprites[n]) && LevelSolver.isNonZero(canMerge(Actor2.getInstance().activeSprites[n]) ? 1 : 0)) {
                    TopicRecord activeSprite = Actor2.getInstance().activeSprites[n];
                    for (int i = n + LevelSolver.constants[1]; LevelSolver.isLess(i, Actor2.getInstance().activeSprites.length); ++i) {
                        if (LevelSolver.isNotNull(Actor2.getInstance().activeSprites[i]) && LevelSolver.isNonZero(canMerge(Actor2.getInstance().activeSprites[i]) ? 1 : 0) && LevelSolver.isLess(Actor2.getInstance().activeSprites[i].level, activeSprite.level)) {
                            activeSprite = Actor2.getInstance().activeSprites[i];
                        }
                    }
                    topicRecord = activeSprite;
                    break;
                }
            }
            // With no candidate, planMoves runs only if Actor2.pendingFlag is set, using a tier
            // bound derived from Actor2.valueC. The method then stops either way.
            if (LevelSolver.isNull(topicRecord)) {
                if (LevelSolver.isNonZero(Actor2.pendingFlag ? 1 : 0)) {
                    planMoves(Actor2.valueC - LevelSolver.constants[1], LevelSolver.isPositive(LevelSolver.constants[1]));
                }
                return;
            }
            // At the level in entry 2, a sprite that is a leaf parent or in band, but whose parent
            // is not zero, triggers collectGroup for tier entry 3; a parent-zero sprite triggers
            // tier entry 4. Neither call returns, so the pass falls through to the checks below.
            if (LevelSolver.isEqual(topicRecord.level, LevelSolver.constants[2])) {
                if ((!LevelSolver.isZero(topicRecord.isLeafParent() ? 1 : 0) || LevelSolver.isNonZero(topicRecord.isParentInBand() ? 1 : 0)) && LevelSolver.isZero(topicRecord.isParentZero() ? 1 : 0)) {
                    collectGroup(topicRecord.level, LevelSolver.constants[3]);
                }
                if (LevelSolver.isNonZero(topicRecord.isParentZero() ? 1 : 0)) {
                    collectGroup(topicRecord.level, LevelSolver.constants[4]);
                }
            }
            // Levels in the inclusive range from entry 5 to entry 6 also run collectGroup and then
            // fall through to the tier selection further down.
            if (LevelSolver.isAtLeast(topicRecord.level, LevelSolver.constants[5]) && LevelSolver.isAtMost(topicRecord.level, LevelSolver.constants[6])) {
                collectGroup(topicRecord.level, LevelSolver.constants[3]);
            }
            // For this level and the next two, collectGroup does all the work and solveLevel ends;
            // the level in entry 3 uses the live BattleController.counter as its tier rather than
            // a table value.
            if (LevelSolver.isEqual(topicRecord.level, LevelSolver.constants[7])) {
                collectGroup(topicRecord.level, LevelSolver.constants[8]);
                return;
            }
            if (LevelSolver.isEqual(topicRecord.level, LevelSolver.constants[9])) {
                collectGroup(topicRecord.level, LevelSolver.constants[8]);
                return;
            }
            if (LevelSolver.isEqual(topicRecord.level, LevelSolver.constants[3])) {
                collectGroup(topicRecord.level, BattleController.counter);
                return;
            }
            // n2 and n3 bound an inclusive range of unit tiers, read from parent.selected.
            // isParentZero shifts the range for some levels, and any level not listed falls to the
            // pair from entries 0 and 11.
            int n2;
            int n3;
            if (LevelSolver.isEqual(topicRecord.level, LevelSolver.constants[4])) {
                if (LevelSolver.isNonZero(topicRecord.isParentZero() ? 1 : 0)) {
                    n2 = LevelSolver.constants[8];
                    n3 = LevelSolver.constants[3];
                }
                else {
                    n2 = LevelSolver.constants[10];
                    n3 = LevelSolver.constants[8];
                }
            }
            else if (LevelSolver.isEqual(topicRecord.level, LevelSolver.constants[8])) {
                n2 = LevelSolver.constants[11];
                n3 = LevelSolver.constants[10];
            }
            else if (LevelSolver.isEqual(topicRecord.level, LevelSolver.constants[10])) {
                n2 = LevelSolver.constants[11];
                n3 = (LevelSolver.isNonZero(topicRecord.isParentZero() ? 1 : 0) ? LevelSolver.constants[10] : LevelSolver.constants[11]);
            }
            else if (LevelSolver.isEqual(topicRecord.level, LevelSolver.constants[11])) {
                n2 = LevelSolver.constants[12];
                n3 = LevelSolver.constants[11];
            }
            else if (LevelSolver.isEqual(topicRecord.level, LevelSolver.constants[12])) {
                n2 = LevelSolver.constants[13];
                n3 = LevelSolver.constants[11];
            }
            else if (LevelSolver.isEqual(topicRecord.level, LevelSolver.constants[13])) {
                n2 = (LevelSolver.isNonZero(topicRecord.isParentZero() ? 1 : 0) ? LevelSolver.constants[1] : LevelSolver.constants[0]);
                n3 = LevelSolver.constants[11];
            }
            else {
                n2 = LevelSolver.constants[0];
                n3 = LevelSolver.constants[11];
            }
            // width, height and depth of the chosen sprite drive the checks below: weight over
            // width against depth, and height against boardLimit.
            final TileBounds bounds = new TileBounds(topicRecord);
            final int width = bounds.width;
            final int height = bounds.height;
            final int depth = bounds.depth;
            // n4 totals unitWeights for slots whose parent.bounds equals entry 14 and whose tier
            // lies in [n2, n3]. Each tier indexes unitWeights directly, so every tier in range
            // must be a valid index there.
            int n4 = LevelSolver.constants[0];
            for (int j = LevelSolver.constants[0]; LevelSolver.isLess(j, Actor2.getInstance().slots2.length); ++j) {
                TopicRecord slot;
                if (LevelSolver.isNotNull(slot = Actor2.getInstance().slots2[j]) && LevelSolver.isEqual(slot.parent.bounds, LevelSolver.constants[14]) && LevelSolver.isAtLeast(slot.parent.selected, n2) && LevelSolver.isAtMost(slot.parent.selected, n3)) {
                    n4 += Registry2.unitWeights[slot.parent.selected];
                }
            }
            // n4 * entry 15 / width is integer division, truncated before the float compare, and
            // it throws ArithmeticException if width is zero. Example: a scaled sum of 30 over
            // width 4 gives 7, so a depth of 8 fails. A failure, or a height above boardLimit,
            // hands a positive n2 to planMoves and ends the method.
            if (!LevelSolver.isNonNegative(compareFloats(n4 * LevelSolver.constants[15] / width, depth)) || !LevelSolver.isAtMost(height, Actor2.getInstance().boardLimit)) {
                if (LevelSolver.isPositive(n2)) {
                    planMoves(n2, LevelSolver.isPositive(LevelSolver.constants[0]));
                }
                return;
            }
            // From here the code reads BattleController.loadAttempts as a slot index. It must be
            // non-negative and name a filled slot before any unit is consumed.
            Registry2.lastId = topicRecord.index;
            PacketSender3.getInstance().sendSelect(topicRecord.index);
            TopicRecord loaded;
            // Stops unless the renderer is ready and loadAttempts names a filled slot. On this
            // failure path a non-negative loadAttempts is reset to entry 16, and the unit in that
            // slot is sent back by id when it shares the sprite's tier.
            if (!LevelSolver.isNonZero(Renderer2.isReady() ? 1 : 0) || !LevelSolver.isNonNegative(BattleController.loadAttempts) || !LevelSolver.isNotNull(loaded = Actor2.getInstance().slots2[BattleController.loadAttempts])) {
                if (LevelSolver.isNonNegative(BattleController.loadAttempts)) {
                    final TopicRecord topicRecord2 = Actor2.getInstance().slots2[BattleController.loadAttempts];
                    BattleController.loadAttempts = LevelSolver.constants[16];
                    if (LevelSolver.isNotNull(topicRecord2) && LevelSolver.isEqual(topicRecord2.parent.selected, topicRecord.parent.selected)) {
                        PacketSender3.getInstance().sendUnitId(topicRecord2.index);
                    }
                }
                return;
            }
            // Resetting here as well keeps a stale index from being reused on the next pass.
            BattleController.loadAttempts = LevelSolver.constants[16];
            // In flagged mode it looks up an entry of kind entry 17, then kind 18. If neither
            // exists, it sets slots, waits 100 ms, sends a triple, redraws and looks for kind 18
            // once more. Any entry found is sent with entry 10 and GameState2 advances. planMoves
            // and collectGroup repeat this sequence.
            if (LevelSolver.isNonZero(GameState2.isFlagged(GameState2.mode) ? 1 : 0)) {
                TopicRecord topicRecord3;
                if (LevelSolver.isNull(topicRecord3 = CommandHandler3.findEntryByKind(LevelSolver.constants[17]))) {
                    topicRecord3 = CommandHandler3.findEntryByKind(LevelSolver.constants[18]);
                }
                if (LevelSolver.isNull(topicRecord3)) {
                    Registry2.setSlots(LevelSolver.constants[11], LevelSolver.constants[0], LevelSolver.constants[0]);
                    ThreadDelay.sleep(100L);
                    PacketSender3.getInstance().sendIntTriple(LevelSolver.constants[9], LevelSolver.constants[8], LevelSolver.constants[1]);
                    Renderer2.redraw();
                    topicRecord3 = CommandHandler3.findEntryByKind(LevelSolver.constants[18]);
                }
                if (LevelSolver.isNotNull(topicRecord3)) {
                    PacketSender3.getInstance().sendLoggedPair(topicRecord3.index, LevelSolver.constants[10]);
                    GameState2.advanceState();
                }
            }
            // Nothing is consumed unless GameState2 reports the mode enabled at this point.
            if (!LevelSolver.isNonZero(GameState2.isEnabled(GameState2.mode) ? 1 : 0)) {
                return;
            }
            Registry2.setSlots(LevelSolver.constants[8], LevelSolver.constants[0], LevelSolver.constants[0]);
            // The loaded unit becomes the target and is removed from slots2, so the feeding loop
            // below cannot pick it as its own material.
            Registry2.target = loaded;
            Actor2.getInstance().slots2[loaded.index] = null;
            // k can reach entry 20 before the loop breaks, and chosenUnits[k] is written first, so
            // the array length from entry 19 must exceed entry 20.
            Registry2.chosenUnits = new TopicRecord[LevelSolver.constants[19]];
            int k = LevelSolver.constants[0];
            int n5 = LevelSolver.constants[0];
            float n6 = 0.0f;
            // Takes matching units in slot order, nulling each slot and adding its weight. It
            // stops once the scaled ratio n6 reaches depth, or after storing the unit at index
            // entry 20. Removed units survive only in chosenUnits.
            for (int l = LevelSolver.constants[0]; LevelSolver.isLess(l, Actor2.getInstance().slots2.length); ++l) {
                TopicRecord unit;
                if (LevelSolver.isNotNull(unit = Actor2.getInstance().slots2[l]) && LevelSolver.isEqual(unit.parent.bounds, LevelSolver.constants[14]) && LevelSolver.isAtLeast(unit.parent.selected, n2) && LevelSolver.isAtMost(unit.parent.selected, n3)) {
                    Registry2.lastId = unit.index;
                    Registry2.chosenUnits[k] = unit;
                    Actor2.getInstance().slots2[l] = null;
                    n5 += Registry2.unitWeights[unit.parent.selected];
                    n6 = n5 * LevelSolver.constants[15] / width;
                    if (!LevelSolver.isNegative(compareFloats(n6, depth))) {
                        break;
                    }
                    if (LevelSolver.isAtLeast(k, LevelSolver.constants[20])) {
                        break;
                    }
                    ++k;
                }
            }
            // n6 stays 0.0 when no unit matched, so nothing is sent; the one-second sleeps space
            // out the requests.
            if (LevelSolver.isPositive(compareFloats(n6, 0.0f))) {
                ThreadDelay.sleep(1000L);
                PacketSender3.getInstance().sendUnitFlag(Registry2.target, Registry2.chosenUnits, LevelSolver.isPositive(LevelSolver.constants[0]));
                if (LevelSolver.isNonZero(Renderer2.isReady() ? 1 : 0)) {
                    ThreadDelay.sleep(1000L);
                }
            }
            if (LevelSolver.isNonZero(Registry2.hasPending() ? 1 : 0)) {
                Registry2.getCursor().advanceCursor();
            }
            // Slot loaded.index was cleared above, so the pass goes on only if something has
            // filled it again by now. It is then re-announced by id and, if the renderer is ready,
            // a new pass starts after a second using the changed slots2.
            if (!LevelSolver.isNotNull(Actor2.getInstance().slots2[loaded.index])) {
                return;
            }
            Registry2.lastId = loaded.index;
            PacketSender3.getInstance().sendUnitId(loaded.index);
            if (!LevelSolver.isNonZero(Renderer2.isReady() ? 1 : 0)) {
                break;
            }
            ThreadDelay.sleep(1000L);
        }
    }

    /**
     * Fills the table with fixed values from arithmetic expressions. The array must stay large
     * enough for the highest index read elsewhere, which is 26.
     */
    private static void initConstants() {
        (LevelSolver.constants = new int[27])[0] = (0x46 ^ 0xc ^ (0xd9 ^ 0x9d)) & (0xc ^ 0x3c ^ (0x63 ^ 0x5d) ^ -" ".length());
        LevelSolver.constants[1] = "  ".length() - " ".length();
        LevelSolver.constants[2] = 0xbd ^ 0x89 ^ (0x64 ^ 0x5f);
        LevelSolver.constants[3] = 149 + 30 - 12 + 14 ^ 161 + 137 - 268 + 148;
        LevelSolver.constants[4] = 107 + 112 - 144 + 66 ^ 28 + 14 - -90 + 1;
        LevelSolver.constants[5] = 148 + 5 - 98 + 129 ^ 112 + 152 - 247 + 162;
        LevelSolver.constants[6] = 57 + 127 - 33 + 14 ^ 166 + 49 - 206 + 162;
        LevelSolver.constants[7] = 57 + 66 - 119 + 166 ^ 5 + 63 - 65 + 157;
        LevelSolver.constants[8] = 0xa ^ 0xc;
        LevelSolver.constants[9] = 3 ^ 0xa;
        LevelSolver.constants[10] = 0x79 ^ 0x7c;
        LevelSolver.constants[11] = 0x16 ^ 0x12;
        LevelSolver.constants[12] = "   ".length();
        LevelSolver.constants[13] = "  ".length();
        LevelSolver.constants[14] = 30 + 41 - -4 + 53 ^ 147 + 60 - 127 + 74;
        LevelSolver.constants[15] = 0xdd ^ 0xb9;
        LevelSolver.constants[16] = -" ".length();
        LevelSolver.constants[17] = 0xec ^ 0xc6 ^ (0x7d ^ 0x72);
        LevelSolver.constants[18] = 0xe4 ^ 0xb2 ^ (0x12 ^ 0x67);
        LevelSolver.constants[19] = 0x11 ^ 0x2c ^ (0x27 ^ 8);
        LevelSolver.constants[20] = 0xbd ^ 0xac;
        LevelSolver.constants[21] = 0x9c ^ 0x91;
        LevelSolver.constants[22] = 0x6a ^ 0x49 ^ (0xb2 ^ 0x9d);
        LevelSolver.constants[23] = 0xb1 ^ 0xa1;
        LevelSolver.constants[24] = 103 + 152 - 236 + 145 ^ 144 + 135 - 257 + 166;
        LevelSolver.constants[25] = 0x89 ^ 0x9f;
        LevelSolver.constants[26] = -(~0x1298 & 0x5eba) & (~0x42 & 0x4f6f);
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }

    /**
     * Same three-way float compare as compareFloats, NaN giving -1; collectGroup uses this copy.
     */
    private static int compareFloatValues(final float n, final float n2) {
        if (n > n2) {
            return 1;
        }
        if (n == n2) {
            return 0;
        }
        return -1;
    }

    /**
     * Fallback that sends slot units in batches, tier by tier, below the bound n. It first needs
     * at least one empty slot and a budget above entry 9. It then scans tiers from entry 0 up to n
     * - 1 through sumEntryValue for one reaching entry 11, returning without action if none does.
     * n2 only marks whether such a tier was found.
     */
    static void planMoves(final int n, final boolean b) {
        int n2 = 0;
        final int countEmptySlots = CommandHandler3.countEmptySlots();
        final boolean flagged = GameState2.isFlagged(GameState2.mode);
        final Actor2 instance = Actor2.getInstance();
        if (isPositive(countEmptySlots) && isGreater(instance.budget, LevelSolver.constants[9])) {
            int i = LevelSolver.constants[0];
            while (true) {
                if (LevelSolver.isAtLeast(i, n)) {
                    n2 = LevelSolver.constants[0];
                    break;
                }
                if (LevelSolver.isAtLeast(CommandHandler3.sumEntryValue(i), LevelSolver.constants[11])) {
                    n2 = LevelSolver.constants[1];
                    break;
                }
                ++i;
            }
            if (!LevelSolver.isNonZero(n2)) {
                return;
            }
            // The same kind lookup, retry and state advance as in solveLevel precede any batching.
            if (LevelSolver.isNonZero(flagged ? 1 : 0)) {
                TopicRecord topicRecord;
                if (LevelSolver.isNull(topicRecord = CommandHandler3.findEntryByKind(LevelSolver.constants[17]))) {
                    topicRecord = CommandHandler3.findEntryByKind(LevelSolver.constants[18]);
                }
                if (LevelSolver.isNull(topicRecord)) {
                    Registry2.setSlots(LevelSolver.constants[11], LevelSolver.constants[0], LevelSolver.constants[0]);
                    ThreadDelay.sleep(100L);
                    PacketSender3.getInstance().sendIntTriple(LevelSolver.constants[9], LevelSolver.constants[8], LevelSolver.constants[1]);
                    Renderer2.redraw();
                    topicRecord = CommandHandler3.findEntryByKind(LevelSolver.constants[18]);
                }
                if (LevelSolver.isNotNull(topicRecord)) {
                    PacketSender3.getInstance().sendLoggedPair(topicRecord.index, LevelSolver.constants[10]);
                    GameState2.advanceState();
                }
            }
            if (LevelSolver.isNonZero(GameState2.isEnabled(GameState2.mode) ? 1 : 0)) {
                // Sets slots with entries 8, 1, 1 rather than the 8, 0, 0 used before merging in
                // solveLevel.
                Registry2.setSlots(LevelSolver.constants[8], LevelSolver.constants[1], LevelSolver.constants[1]);
                final SyncVector3 syncVector = new SyncVector3();
                int n3 = LevelSolver.constants[0];
            // For each tier n3 below n, collects that tier's slot units into syncVector afresh and
            // sends batches while enough remain. Once fewer than entry 11 are left, it continues
            // with the next tier.
            groups:
                while (isLess(n3, n)) {
                    syncVector.removeAllElements();
                    for (int k = LevelSolver.constants[0]; isLess(k, instance.slots2.length); ++k) {
                        TopicRecord slot;
                        if (LevelSolver.isNotNull(slot = instance.slots2[k]) && LevelSolver.isEqual(slot.parent.selected, n3)) {
                            syncVector.addElement(slot);
                        }
                    }
                    while (true) {
                        if (!LevelSolver.isAtLeast(syncVector.size(), LevelSolver.constants[11])) {
                            ++n3;
                            continue groups;
                        }
                        // grow the group by factors of four while the rows allow it
                        int n4 = LevelSolver.constants[1];
                        // n4 starts at entry 1 and grows by a shift of entry 13 for each tier l
                        // from n3 upward, as long as rowLimits[l] fits boardLimit, the grown size
                        // still fits the collected units and n4 stays below entry 23.
                        for (int l = n3; isLess(l, n) && LevelSolver.isAtMost(Registry2.rowLimits[l], instance.boardLimit) && LevelSolver.isAtMost(n4 << LevelSolver.constants[13], syncVector.size()) && LevelSolver.isLess(n4, LevelSolver.constants[23]); ++l) {
                            n4 <<= LevelSolver.constants[13];
                        }
                        // When no growth was possible, break leaves the labelled outer loop, so
                        // every remaining tier is skipped, not just this one.
                        if (LevelSolver.isEqual(n4, LevelSolver.constants[1])) {
                            break groups;
                        }
                        // Moves the first n4 units off the front of syncVector and clears their
                        // slots; selectedUnits, sized by entry 24, must hold at least n4 of them.
                        Registry2.selectedUnits = new TopicRecord[LevelSolver.constants[24]];
                        for (int n5 = LevelSolver.constants[0]; isLess(n5, n4); ++n5) {
                            final TopicRecord selectedUnit = (TopicRecord)syncVector.elementAt(LevelSolver.constants[0]);
                            Registry2.selectedUnits[n5] = selectedUnit;
                            instance.slots2[selectedUnit.index] = null;
                            syncVector.removeElementAt(LevelSolver.constants[0]);
                        }
                        PacketSender3.getInstance().sendSelection(Registry2.selectedUnits);
                        Renderer2.redrawAll();
                        // After sending, only the batch's first unit goes back into slots2.
                        // syncVector no longer holds it, so later batches in this tier draw from
                        // the remaining units.
                        if (isNotNull(Registry2.selectedUnits[LevelSolver.constants[0]])) {
                            instance.slots2[Registry2.selectedUnits[LevelSolver.constants[0]].index] = Registry2.selectedUnits[LevelSolver.constants[0]];
                        }
                    }
                }
                if (LevelSolver.isNonZero(Registry2.hasPending() ? 1 : 0)) {
                    Registry2.getCursor().advanceCursor();
                    ThreadDelay.sleep(1000L);
                }
                // When b is set, it refreshes if refreshFlag is null and moves to the actor found
                // under entry 10 when either axis differs by more than entry 25. It then moves the
                // cursor and sends units whose tier is exactly n.
                if (LevelSolver.isNonZero(b ? 1 : 0)) {
                    if (LevelSolver.isNull(Actor2.getInstance().refreshFlag)) {
                        PacketSender3.getInstance().sendByteCode(LevelSolver.constants[11]);
                        Renderer2.refresh();
                    }
                    if (LevelSolver.isNotNull(Registry2.findActor(LevelSolver.constants[10])) && (!LevelSolver.isAtMost(Math.abs(Registry2.findActor(LevelSolver.constants[10]).originX - Actor2.getInstance().originX), LevelSolver.constants[25]) || LevelSolver.isGreater(Math.abs(Registry2.findActor(LevelSolver.constants[10]).posY - Actor2.getInstance().posY), LevelSolver.constants[25]))) {
                        CommandHandler3.moveToPosition(Registry2.findActor(LevelSolver.constants[10]).originX, Registry2.findActor(LevelSolver.constants[10]).posY);
                    }
                    Registry2.getCursor().moveCursor(LevelSolver.constants[11]);
                    // remaining counts down per unit sent, so at most getTransferLimit units go
                    // out, and a zero or negative limit sends none.
                    int remaining = CommandHandler3.getTransferLimit();
                    for (int n6 = LevelSolver.constants[0]; isLess(n6, Actor2.getInstance().slots2.length); ++n6) {
                        TopicRecord slot;
                        if (LevelSolver.isNotNull(slot = Actor2.getInstance().slots2[n6]) && LevelSolver.isEqual(slot.parent.selected, n) && isPositive(remaining)) {
                            PacketSender3.getInstance().sendBytePair(slot.index);
                            --remaining;
                        }
                    }
                }
                // The flush is sent whenever the enabled branch ran, whether or not b was set;
                // BaseTask5.flush is added only in flagged mode.
                PacketSender3.getInstance().sendFlush();
                if (LevelSolver.isNonZero(flagged ? 1 : 0)) {
                    BaseTask5.flush();
                }
            }
        }
    }

    /**
     * A sprite whose parent.bounds lies outside 0 to entry 9, or whose parent tier exceeds entry
     * 26, gets the fixed result from entry 0. Otherwise the result is true when its level is below
     * BattleController.lastSeenSize, its bucket is at least that size and its level is below its
     * bucket. Example: with size 5, level 3 and bucket 6 pass, while bucket 4 fails.
     */
    private static boolean canMerge(final TopicRecord topicRecord) {
        if (!LevelSolver.isNonNegative(topicRecord.parent.bounds) || !LevelSolver.isAtMost(topicRecord.parent.bounds, LevelSolver.constants[9]) || !LevelSolver.isAtMost(topicRecord.parent.selected, LevelSolver.constants[26])) {
            return LevelSolver.isPositive(LevelSolver.constants[0]);
        }
        return (LevelSolver.isLess(topicRecord.level, BattleController.lastSeenSize) && LevelSolver.isAtLeast(topicRecord.getBucket(), BattleController.lastSeenSize) && LevelSolver.isLess(topicRecord.level, topicRecord.getBucket())) || LevelSolver.isPositive(LevelSolver.constants[0]);
    }

    /**
     * Gathers every mergeable sprite at level n into syncVector, summing their heights into n4 and
     * their required unit count into n3. It then counts slots of exactly tier n2 with bounds entry
     * 14 into n5. It merges only when n3 is positive, n5 covers n3 and the total height fits
     * boardLimit; otherwise it defers to planMoves for tier n2.
     */
    private static void collectGroup(final int n, final int n2) {
        final SyncVector3 syncVector = new SyncVector3();
        int n3 = LevelSolver.constants[0];
        int n4 = LevelSolver.constants[0];
        for (int i = LevelSolver.constants[0]; isLess(i, Actor2.getInstance().activeSprites.length); ++i) {
            TopicRecord sprite;
            if (LevelSolver.isNotNull(sprite = Actor2.getInstance().activeSprites[i]) && LevelSolver.isEqual(sprite.level, n) && LevelSolver.isNonZero(canMerge(sprite) ? 1 : 0)) {
                syncVector.addElement(sprite);
                n4 += new TileBounds(sprite).height;
                // Within each level block the first matching predicate wins. At level entry 2 the
                // cost also depends on n2. Example: two leaf parents and one in-band sprite
                // collected for tier entry 3 need 4 + 4 + 5 = 13 units.
                if (LevelSolver.isEqual(n, LevelSolver.constants[2])) {
                    if (LevelSolver.isNonZero(sprite.isLeafParent() ? 1 : 0) && LevelSolver.isEqual(n2, LevelSolver.constants[3])) {
                        n3 += 4;
                    }
                    else if (LevelSolver.isNonZero(sprite.isParentInBand() ? 1 : 0) && LevelSolver.isEqual(n2, LevelSolver.constants[3])) {
                        n3 += 5;
                    }
                    else if (LevelSolver.isNonZero(sprite.isParentZero() ? 1 : 0) && LevelSolver.isEqual(n2, LevelSolver.constants[4])) {
                        n3 += 4;
                    }
                }
                if (LevelSolver.isEqual(n, LevelSolver.constants[6])) {
                    if (LevelSolver.isNonZero(sprite.isLeafParent() ? 1 : 0)) {
                        n3 += 2;
                    }
                    else if (LevelSolver.isNonZero(sprite.isParentInBand() ? 1 : 0)) {
                        n3 += 3;
                    }
                    else if (LevelSolver.isNonZero(sprite.isParentZero() ? 1 : 0)) {
                        n3 += 7;
                    }
                }
                if (LevelSolver.isEqual(n, LevelSolver.constants[21])) {
                    if (LevelSolver.isNonZero(sprite.isLeafParent() ? 1 : 0)) {
                        ++n3;
                    }
                    else if (LevelSolver.isNonZero(sprite.isParentInBand() ? 1 : 0)) {
                        n3 += 2;
                    }
                    else if (LevelSolver.isNonZero(sprite.isParentZero() ? 1 : 0)) {
                        n3 += 5;
                    }
                }
                if (LevelSolver.isEqual(n, LevelSolver.constants[22])) {
                    if (LevelSolver.isNonZero(sprite.isLeafParent() ? 1 : 0)) {
                        ++n3;
                    }
                    else if (LevelSolver.isNonZero(sprite.isParentInBand() ? 1 : 0)) {
                        n3 += 2;
                    }
                    else if (LevelSolver.isNonZero(sprite.isParentZero() ? 1 : 0)) {
                        n3 += 4;
                    }
                }
                if (LevelSolver.isEqual(n, LevelSolver.constants[5])) {
                    if (LevelSolver.isNonZero(sprite.isLeafParent() ? 1 : 0)) {
                        ++n3;
                    }
                    else if (LevelSolver.isNonZero(sprite.isParentInBand() ? 1 : 0)) {
                        n3 += 2;
                    }
                    else if (LevelSolver.isNonZero(sprite.isParentZero() ? 1 : 0)) {
                        n3 += 5;
                    }
                }
                // From here the level tests form one else-if chain, unlike the separate ifs above.
                if (LevelSolver.isEqual(n, LevelSolver.constants[7])) {
                    if (LevelSolver.isNonZero(sprite.isLeafParent() ? 1 : 0)) {
                        ++n3;
                    }
                    else if (LevelSolver.isNonZero(sprite.isParentInBand() ? 1 : 0)) {
                        n3 += 2;
                    }
                    else if (LevelSolver.isNonZero(sprite.isParentZero() ? 1 : 0)) {
                        n3 += 4;
                    }
                }
                else if (LevelSolver.isEqual(n, LevelSolver.constants[9])) {
                    // A leaf or in-band sprite adds 1 and a sprite that is only parent-zero adds
                    // 3; a sprite matching none of the three adds nothing.
                    if (LevelSolver.isZero(sprite.isLeafParent() ? 1 : 0) && LevelSolver.isZero(sprite.isParentInBand() ? 1 : 0)) {
                        if (LevelSolver.isNonZero(sprite.isParentZero() ? 1 : 0)) {
                            n3 += 3;
                        }
                    }
                    else {
                        ++n3;
                    }
                }
                else if (LevelSolver.isEqual(n, LevelSolver.constants[3])) {
                    // At level entry 3, collecting tier entry 8 uses the lower costs of 1 or 2
                    // instead of 2, 3 or 7.
                    if (LevelSolver.isEqual(n2, LevelSolver.constants[8])) {
                        if (LevelSolver.isZero(sprite.isLeafParent() ? 1 : 0) && LevelSolver.isZero(sprite.isParentInBand() ? 1 : 0)) {
                            if (LevelSolver.isNonZero(sprite.isParentZero() ? 1 : 0)) {
                                n3 += 2;
                            }
                        }
                        else {
                            ++n3;
                        }
                    }
                    else if (LevelSolver.isNonZero(sprite.isLeafParent() ? 1 : 0)) {
                        n3 += 2;
                    }
                    else if (LevelSolver.isNonZero(sprite.isParentInBand() ? 1 : 0)) {
                        n3 += 3;
                    }
                    else if (LevelSolver.isNonZero(sprite.isParentZero() ? 1 : 0)) {
                        n3 += 7;
                    }
                }
            }
        }
        int n5 = LevelSolver.constants[0];
        for (int j = LevelSolver.constants[0]; isLess(j, Actor2.getInstance().slots2.length); ++j) {
            TopicRecord slot;
            if (LevelSolver.isNotNull(slot = Actor2.getInstance().slots2[j]) && LevelSolver.isEqual(slot.parent.bounds, LevelSolver.constants[14]) && LevelSolver.isEqual(slot.parent.selected, n2)) {
                ++n5;
            }
        }
        // Example: n3 of 13 with only 12 matching slots fails and falls to planMoves, as does any
        // group whose summed height exceeds boardLimit.
        if (isPositive(n3) && isAtLeast(n5, n3) && isAtMost(n4, Actor2.getInstance().boardLimit)) {
            if (LevelSolver.isNonZero(GameState2.isFlagged(GameState2.mode) ? 1 : 0)) {
                TopicRecord topicRecord;
                if (LevelSolver.isNull(topicRecord = CommandHandler3.findEntryByKind(LevelSolver.constants[17]))) {
                    topicRecord = CommandHandler3.findEntryByKind(LevelSolver.constants[18]);
                }
                if (LevelSolver.isNull(topicRecord)) {
                    Registry2.setSlots(LevelSolver.constants[11], LevelSolver.constants[0], LevelSolver.constants[0]);
                    ThreadDelay.sleep(100L);
                    PacketSender3.getInstance().sendIntTriple(LevelSolver.constants[9], LevelSolver.constants[8], LevelSolver.constants[1]);
                    Renderer2.redraw();
                    topicRecord = CommandHandler3.findEntryByKind(LevelSolver.constants[18]);
                }
                if (LevelSolver.isNotNull(topicRecord)) {
                    PacketSender3.getInstance().sendLoggedPair(topicRecord.index, LevelSolver.constants[10]);
                    GameState2.advanceState();
                }
            }
            if (LevelSolver.isNonZero(GameState2.isEnabled(GameState2.mode) ? 1 : 0)) {
                // Runs solveLevel's single-sprite merge for each gathered sprite with the exact
                // tier n2 instead of a range. Sprites failing the weight or height check are
                // skipped, but a failed load ends the whole method.
                for (int i = LevelSolver.constants[0]; isLess(i, syncVector.size()); ++i) {
                    final TopicRecord topicRecord2 = (TopicRecord)syncVector.elementAt(i);
                    final TileBounds bounds = new TileBounds(topicRecord2);
                    final int width = bounds.width;
                    final int height = bounds.height;
                    final int depth = bounds.depth;
                    int n6 = LevelSolver.constants[0];
                    // The weight is summed again for each sprite because earlier iterations
                    // removed consumed units from slots2.
                    for (int j = LevelSolver.constants[0]; isLess(j, Actor2.getInstance().slots2.length); ++j) {
                        TopicRecord slot;
                        if (LevelSolver.isNotNull(slot = Actor2.getInstance().slots2[j]) && LevelSolver.isEqual(slot.parent.bounds, LevelSolver.constants[14]) && LevelSolver.isEqual(slot.parent.selected, n2)) {
                            n6 += Registry2.unitWeights[slot.parent.selected];
                        }
                    }
                    if (LevelSolver.isNonNegative(compareFloatValues(n6 * LevelSolver.constants[15] / width, depth)) && LevelSolver.isAtMost(height, Actor2.getInstance().boardLimit)) {
                        Registry2.lastId = topicRecord2.index;
                        PacketSender3.getInstance().sendSelect(topicRecord2.index);
                        TopicRecord loaded;
                        // Same load check as in solveLevel: the renderer must be ready and
                        // loadAttempts must name a filled slot, and it is reset to entry 16 on
                        // both paths.
                        if (!LevelSolver.isNonZero(Renderer2.isReady() ? 1 : 0) || !LevelSolver.isNonNegative(BattleController.loadAttempts) || isNull(loaded = Actor2.getInstance().slots2[BattleController.loadAttempts])) {
                            if (LevelSolver.isNonNegative(BattleController.loadAttempts)) {
                                final TopicRecord topicRecord3 = Actor2.getInstance().slots2[BattleController.loadAttempts];
                                BattleController.loadAttempts = LevelSolver.constants[16];
                                if (LevelSolver.isNotNull(topicRecord3) && LevelSolver.isEqual(topicRecord3.parent.selected, topicRecord2.parent.selected)) {
                                    PacketSender3.getInstance().sendUnitId(topicRecord3.index);
                                }
                            }
                            return;
                        }
                        BattleController.loadAttempts = LevelSolver.constants[16];
                        Registry2.setSlots(LevelSolver.constants[8], LevelSolver.constants[0], LevelSolver.constants[0]);
                        Registry2.target = loaded;
                        Actor2.getInstance().slots2[loaded.index] = null;
                        Registry2.chosenUnits = new TopicRecord[LevelSolver.constants[19]];
                        int n7 = LevelSolver.constants[0];
                        int n8 = LevelSolver.constants[0];
                        float n9 = 0.0f;
                        for (int k = LevelSolver.constants[0]; isLess(k, Actor2.getInstance().slots2.length); ++k) {
                            TopicRecord unit;
                            if (LevelSolver.isNotNull(unit = Actor2.getInstance().slots2[k]) && LevelSolver.isEqual(unit.parent.bounds, LevelSolver.constants[14]) && LevelSolver.isEqual(unit.parent.selected, n2)) {
                                Registry2.lastId = unit.index;
                                Registry2.chosenUnits[n7] = unit;
                                Actor2.getInstance().slots2[k] = null;
                                n8 += Registry2.unitWeights[unit.parent.selected];
                                n9 = n8 * LevelSolver.constants[15] / width;
                                if (!isNegative(compareFloatValues(n9, depth))) {
                                    break;
                                }
                                if (LevelSolver.isAtLeast(n7, LevelSolver.constants[20])) {
                                    break;
                                }
                                ++n7;
                            }
                        }
                        if (isPositive(compareFloatValues(n9, 0.0f))) {
                            ThreadDelay.sleep(1000L);
                            PacketSender3.getInstance().sendUnitFlag(Registry2.target, Registry2.chosenUnits, isPositive(LevelSolver.constants[0]));
                            if (LevelSolver.isNonZero(Renderer2.isReady() ? 1 : 0)) {
                                ThreadDelay.sleep(1000L);
                            }
                        }
                        if (LevelSolver.isNonZero(Registry2.hasPending() ? 1 : 0)) {
                            Registry2.getCursor().advanceCursor();
                        }
                        // Unlike solveLevel, the loop goes on to the next gathered sprite whether
                        // or not the target slot was filled again.
                        if (LevelSolver.isNotNull(Actor2.getInstance().slots2[loaded.index])) {
                            Registry2.lastId = loaded.index;
                            PacketSender3.getInstance().sendUnitId(loaded.index);
                            if (LevelSolver.isNonZero(Renderer2.isReady() ? 1 : 0)) {
                                ThreadDelay.sleep(1000L);
                            }
                        }
                    }
                }
            }
        }
        else {
            // When the group cannot be afforded, planMoves batches tier n2 instead, passing the
            // boolean derived from entry 0.
            planMoves(n2, LevelSolver.isPositive(LevelSolver.constants[0]));
        }
    }
}
