/*
 * Chooses which candidate node in TileLayer to advance next, gathers items from TileLayer.items
 * until their summed weight reaches that node's threshold, then submits them through
 * PacketSender2. drainQueue is the entry point: it picks the lowest-level eligible candidate and
 * may hand a whole level to scoreEntries. When too little weight or budget is available, it falls
 * back to processQueue, which batches same-tier items; scoreEntries falls back to processQueue the
 * same way. All three methods read and write shared static state in TileLayer, Registry, AppState
 * and Mode, null out the items they consume, and pace outgoing sends with fixed sleeps. Every
 * numeric threshold comes from the constants table, which the static initializer fills before any
 * method runs.
 */
package unnamed;

public class TaskScheduler {
    /**
     * Lookup table of 27 ints used in place of literal numbers throughout. Index k always holds
     * the value assigned in initConstants, for example index 0 is 0, index 1 is 1 and index 16 is
     * -1. Only initConstants writes to it.
     */
    private static int[] constants;

    static {
        // Runs once during class initialization, which precedes the first static call, so the
        // table is always filled before any method indexes it.
        initConstants();
    }

    /**
     * Fallback that clears out lower tiers. It needs at least one active slot, a debug flag above
     * 9, and some slot below limit in state 4 or higher. It then groups items by tier starting at
     * 0 and submits the first group that can be batched. Otherwise it resets and, when force is
     * set, moves near entry 5 and sends one level request per item at tier limit. limit bounds
     * both the slot scan and the tier scan. force is true only in drainQueue's call when no
     * candidate remains.
     */
    static void processQueue(final int limit, final boolean force) {
        // Checked below only for being positive, so any active slot lets the method continue.
        int activeSlots = GameController.countActiveSlots();
        // Snapshot taken before Mode.refresh can run further down, so the closing CommandQueue
        // flush depends on the mode as it was on entry.
        int modeEnabled = Mode.isEnabled(Mode.currentMode) ? 1 : 0;
        TileLayer layer = TileLayer.getInstance();
        // Both guards must hold or the method returns without sending anything; the flag must
        // exceed 9, so a value of exactly 9 is rejected.
        if (isPositive(activeSlots) && isGreater(layer.debugFlag, constants[9])) {
            // Scans slot indices 0 to limit - 1 for the first one whose state is at least 4.
            // hasReadySlot ends as 1 if such a slot exists and 0 otherwise.
            int slotIndex = constants[0];
            int hasReadySlot;
            while (true) {
                if (isGreaterOrEqual(slotIndex, limit)) {
                    hasReadySlot = constants[0];
                    "".length();
                    if (-(0x90 ^ 0x94) >= 0) {
                        return;
                    }
                    break;
                }
                // A state below 4 means the slot is not ready, so the scan moves to the next
                // index.
                if (!isGreaterOrEqual(GameController.getSlotState(slotIndex), constants[11])) {
                    slotIndex++;
                    "".length();
                    if (null != null) {
                        return;
                    }
                    continue;
                }
                hasReadySlot = constants[1];
                "".length();
                if (null != null) {
                    return;
                }
                break;
            }
            // With no ready slot the method falls through to the final return without sending
            // anything.
            if (isNonZero(hasReadySlot)) {
                if (isNonZero(modeEnabled)) {
                    TreeNode2 slot;
                    // Looks up slot 37 and, failing that, slot 35. If both are missing, it sets
                    // registry entry 4 to (0, 0), waits 100 ms, sends the triple (9, 6, 1),
                    // flushes, and then looks again for slot 35 only. A still-missing slot skips
                    // the send and the refresh.
                    if (isNull(slot = GameController.findSlotById(constants[17]))
                            && isNull(slot = GameController.findSlotById(constants[18]))) {
                        Registry.setEntry(constants[11], constants[0], constants[0]);
                        ThreadUtil2.sleep(100L);
                        PacketSender2.getInstance().sendTriple(constants[9], constants[8], constants[1]);
                        Cleanup.flush();
                        slot = GameController.findSlotById(constants[18]);
                    }
                    if (isNotNull(slot)) {
                        // Sends the found slot's id paired with 5 and then refreshes the mode,
                        // which is why modeEnabled was captured before this point.
                        PacketSender2.getInstance().sendIntPair2(slot.id, constants[10]);
                        Mode.refresh();
                    }
                }
                // Without the mode flag nothing else happens and the method returns.
                if (isNonZero(Mode.hasFlag(Mode.currentMode) ? 1 : 0)) {
                    // Sets registry entry 6 to (1, 1) before grouping; drainQueue and scoreEntries
                    // set the same entry to (0, 0) instead.
                    Registry.setEntry(constants[8], constants[1], constants[1]);
                    // Reused for each tier: it is cleared, then filled in array order with every
                    // item whose parent tier (parent.info) equals the current tier.
                    SyncVector2 group = new SyncVector2();
                    int tier = constants[0];
                    // Labeled so the batch-size check can leave the tier scan entirely and reach
                    // the reset path.
                    groups:
                    while (isLess(tier, limit)) {
                        group.removeAllElements();
                        int index = constants[0];
                        while (isLess(index, layer.items.length)) {
                            TreeNode2 item;
                            if (isNotNull(item = layer.items[index])
                                    && isEqual(item.parent.info, tier)) {
                                group.addElement(item);
                            }
                            index++;
                            "".length();
                            if (-" ".length() != -" ".length()) {
                                return;
                            }
                        }
                        do {
                            // A tier with fewer than 4 items cannot be batched, so the scan moves
                            // to the next tier. If every tier below limit is skipped this way, the
                            // loop ends and the reset path after it runs.
                            if (!isGreaterOrEqual(group.size(), constants[11])) {
                                tier++;
                                "".length();
                                if ("   ".length() != "   ".length()) {
                                    return;
                                }
                                continue groups;
                            }
                            // Doubles the batch size while the following tiers stay affordable
                            int batchSize = constants[1];
                            int nextTier = tier;
                            // Each step multiplies batchSize by 4 (a shift by 2) and advances
                            // nextTier. It continues while that tier is below limit, its blocked
                            // cost fits layer.maxCost, the group holds at least the new size, and
                            // the size is still below 16. Example: 20 items gives 1, 4, 16 and
                            // stops because 16 is not below 16; 10 items stops at 4, since 16
                            // exceeds 10. The result is therefore 1, 4 or 16.
                            while (isLess(nextTier, limit)
                                    && isLessOrEqual(Registry.blocked[nextTier], layer.maxCost)
                                    && isLessOrEqual(batchSize << constants[13], group.size())
                                    && isLess(batchSize, constants[23])) {
                                batchSize <<= constants[13];
                                nextTier++;
                                "".length();
                                if (((0x7b ^ 0x27) & ~(0xdd ^ 0x81)) != 0) {
                                    return;
                                }
                            }
                            // The group already has at least 4 items and tier is below limit, so
                            // staying at 1 means Registry.blocked[tier] exceeds layer.maxCost. The
                            // tier scan then stops and the reset path runs.
                            if (isEqual(batchSize, constants[1])) {
                                "".length();
                                if (((0x8f ^ 0x98) & ~(2 ^ 0x15)) <= -" ".length()) {
                                    return;
                                }
                                break groups;
                            }
                            // Holds 24 slots, more than the largest batch of 16, so the unfilled
                            // entries stay null when the array is sent.
                            Registry.batch = new TreeNode2[constants[24]];
                            int pick = constants[0];
                            while (isLess(pick, batchSize)) {
                                // Always takes the group's head and removes it, so items are
                                // batched in array order and the group shrinks by batchSize. Each
                                // taken item's slot in layer.items, addressed by its id, is
                                // cleared so later scans skip it.
                                TreeNode2 item = (TreeNode2) group.elementAt(constants[0]);
                                Registry.batch[pick] = item;
                                layer.items[item.id] = null;
                                group.removeElementAt(constants[0]);
                                pick++;
                                "".length();
                                if ((179 + 136 - 289 + 159 ^ 128 + 59 - 41 + 43) < "   ".length()) {
                                    return;
                                }
                            }
                            // The whole batch is sent in one call and Cleanup.clearAll runs.
                            // Afterwards the first batched item is put back into layer.items at
                            // its id, while the other batched items stay removed.
                            PacketSender2.getInstance().sendEntryBytes(Registry.batch);
                            Cleanup.clearAll();
                            if (isNotNull(Registry.batch[constants[0]])) {
                                layer.items[Registry.batch[constants[0]].id] = Registry.batch[constants[0]];
                            }
                            "".length();
                        } while ("   ".length()
                                != ((0x31 ^ 0x55 ^ (0xd0 ^ 0xa5)) & (0x1e ^ 0x5d ^ (0x30 ^ 0x62) ^ -" ".length())));
                        // Returning here means the reset and force path below runs only when the
                        // tier loop ends or is broken out of.
                        return;
                    }
                    // If the registry reports running, a reset is sent and the method waits a full
                    // second before continuing.
                    if (isNonZero(Registry.isRunning() ? 1 : 0)) {
                        Registry.getSender().sendReset();
                        ThreadUtil2.sleep(1000L);
                    }
                    // Force path: first, if the layer has no pending action, it sends a
                    // payload-less message 4 and releases.
                    if (isNonZero(force ? 1 : 0)) {
                        if (isNull(TileLayer.getInstance().pendingAction)) {
                            PacketSender2.getInstance().sendNoPayload(constants[11]);
                            Cleanup.release();
                            "".length();
                        }
                        // Moves to registry entry 5 only if it exists and lies more than 22 units
                        // from the layer position on either axis. Example: dx 23, dy 0 moves; dx
                        // 22, dy 22 does not.
                        if (isNotNull(Registry.findEntry(constants[10]))
                                && (!isLessOrEqual(Math.abs(Registry.findEntry(constants[10]).posX
                                - TileLayer.getInstance().posX), constants[25])
                                || isGreater(Math.abs(Registry.findEntry(constants[10]).anchorY3
                                - TileLayer.getInstance().anchorY3), constants[25]))) {
                            GameController.moveTo(Registry.findEntry(constants[10]).posX,
                                    Registry.findEntry(constants[10]).anchorY3);
                            "".length();
                        }
                        // Sends byte 4, then walks layer.items and sends one level request per
                        // item whose tier equals limit exactly, at most countFlagged() of them. A
                        // count of zero or less sends none.
                        Registry.getSender().sendByte(constants[11]);
                        int index = constants[0];
                        int remaining = GameController.countFlagged();
                        while (isLess(index, TileLayer.getInstance().items.length)) {
                            TreeNode2 item;
                            if (isNotNull(item = TileLayer.getInstance().items[index])
                                    && isEqual(item.parent.info, limit) && isPositive(remaining)) {
                                PacketSender2.getInstance().sendLevel(item.id);
                                remaining--;
                            }
                            index++;
                            "".length();
                            if ("  ".length() < 0) {
                                return;
                            }
                        }
                    }
                    // Runs on every flagged path that gets this far, forced or not; the queue
                    // flush depends on the mode snapshot taken on entry.
                    PacketSender2.getInstance().sendNotice();
                    if (isNonZero(modeEnabled)) {
                        CommandQueue.flushAll();
                    }
                    return;
                }
            }
            return;
        }
    }

    /**
     * Main loop. It picks the eligible candidate with the lowest level and lets scoreEntries
     * handle some levels. It then checks whether items in a tier range carry enough weight for
     * that candidate, and if so submits the pending item plus enough range items. It repeats only
     * while Cleanup still reports pending after the target item has been re-selected. Every other
     * outcome returns, often after handing work to processQueue.
     */
    static void drainQueue() {
        while (true) {
            int index = constants[0];
            TreeNode2 best;
            // Picks the eligible candidate with the lowest level
            while (true) {
                // Running past the array end means no candidate qualifies, so best is null.
                if (isGreaterOrEqual(index, TileLayer.getInstance().candidates.length)) {
                    best = null;
                    "".length();
                    if (null != null) {
                        return;
                    }
                    break;
                }
                // Skips null slots and those that isCandidate rejects.
                if (!isNotNull(TileLayer.getInstance().candidates[index])
                        || !isNonZero(isCandidate(TileLayer.getInstance().candidates[index]) ? 1 : 0)) {
                    index++;
                    "".length();
                    if (((" ".length() ^ (0x2e ^ 3)) & (116 + 31 - 9 + 14 ^ 122 + 57 - 97 + 98 ^ -" ".length()))
                            == " ".length()) {
                        return;
                    }
                    continue;
                }
                TreeNode2 candidate = TileLayer.getInstance().candidates[index];
                int other = index + constants[1];
                // Compares only later entries and replaces on a strictly lower level, so among
                // equal levels the earliest index wins. Example: levels 5, 3, 3 at indices 0, 1, 2
                // pick index 1.
                while (isLess(other, TileLayer.getInstance().candidates.length)) {
                    if (isNotNull(TileLayer.getInstance().candidates[other])
                            && isNonZero(isCandidate(TileLayer.getInstance().candidates[other]) ? 1 : 0)
                            && isLess(TileLayer.getInstance().candidates[other].level, candidate.level)) {
                        candidate = TileLayer.getInstance().candidates[other];
                    }
                    other++;
                    "".length();
                    if (((0x14 ^ 0x1b) & ~(0x37 ^ 0x38)) != 0) {
                        return;
                    }
                }
                best = candidate;
                "".length();
                if (((131 + 88 - 143 + 87 ^ 145 + 72 - 52 + 6) & (0x36 ^ 0x51 ^ (0x5b ^ 0x34) ^ -" ".length()))
                        != (("   ".length() ^ (0x9c ^ 0x85)) & (0xa ^ 0x71 ^ (0xdc ^ 0xbd) ^ -" ".length()))) {
                    return;
                }
                break;
            }
            // With nothing left to advance, and only if scheduling is on, processQueue runs forced
            // with limit sampleRate - 1; either way the method ends.
            if (isNull(best)) {
                if (isNonZero(TileLayer.scheduling ? 1 : 0)) {
                    processQueue(TileLayer.sampleRate - constants[1], constants[1] != 0);
                }
                return;
            }
            // Level 15 may be scored as a whole level: with tier 7 when the node is root-like or
            // eligible but not single-stat, with tier 8 when it is single-stat. Unlike levels 10,
            // 9 and 7 this does not return, so the range check below still runs for level 15.
            if (isEqual(best.level, constants[2])) {
                if ((!isZero(best.isRootLike() ? 1 : 0) || isNonZero(best.isEligible() ? 1 : 0))
                        && isZero(best.isSingleStat() ? 1 : 0)) {
                    scoreEntries(best.level, constants[3]);
                }
                if (isNonZero(best.isSingleStat() ? 1 : 0)) {
                    scoreEntries(best.level, constants[4]);
                }
            }
            // Levels 11 to 14 inclusive are scored with tier 7 and also continue below.
            if (isGreaterOrEqual(best.level, constants[5])
                    && isLessOrEqual(best.level, constants[6])) {
                scoreEntries(best.level, constants[3]);
            }
            // Levels 10 and 9 are scored against tier 6, and level 7 against
            // AppState.defaultValue. Each of these ends the method, so scoreEntries alone decides
            // what is submitted for them.
            if (isEqual(best.level, constants[7])) {
                scoreEntries(best.level, constants[8]);
                return;
            }
            if (isEqual(best.level, constants[9])) {
                scoreEntries(best.level, constants[8]);
                return;
            }
            if (isEqual(best.level, constants[3])) {
                scoreEntries(best.level, AppState.defaultValue);
                return;
            }
            int lowerTier;
            int upperTier;
            // Chooses the inclusive tier range whose items may feed the candidate. Level 8 uses 6
            // to 7 if single-stat, else 5 to 6. Level 6 uses 4 to 5. Level 5 uses 4 to 5 if
            // single-stat, else 4 to 4. Level 4 uses 3 to 4 and level 3 uses 2 to 4. Level 2 uses
            // 1 to 4 if single-stat, else 0 to 4. Any other level uses 0 to 4.
            if (isEqual(best.level, constants[4])) {
                if (isNonZero(best.isSingleStat() ? 1 : 0)) {
                    lowerTier = constants[8];
                    upperTier = constants[3];
                    "".length();
                    if ((0x94 ^ 0x90) < (0x8f ^ 0x8b)) {
                        return;
                    }
                } else {
                    lowerTier = constants[10];
                    upperTier = constants[8];
                    "".length();
                    if (((134 + 163 - 64 + 2 ^ 105 + 56 - 31 + 43)
                            & (109 + 173 - 51 + 21 ^ 83 + 22 - -60 + 21 ^ -" ".length())) > 0) {
                        return;
                    }
                }
            } else if (isEqual(best.level, constants[8])) {
                lowerTier = constants[11];
                upperTier = constants[10];
                "".length();
                if (((151 + 32 - 119 + 114 ^ 129 + 103 - 57 + 11) & (0xda ^ 0xb6 ^ (0xc7 ^ 0xa3) ^ -" ".length()))
                        == "  ".length()) {
                    return;
                }
            } else if (isEqual(best.level, constants[10])) {
                lowerTier = constants[11];
                if (isNonZero(best.isSingleStat() ? 1 : 0)) {
                    upperTier = constants[10];
                    "".length();
                    if (-(0x80 ^ 0xa8 ^ (0xba ^ 0x96)) > 0) {
                        return;
                    }
                } else {
                    upperTier = constants[11];
                    "".length();
                    if (-"   ".length() > 0) {
                        return;
                    }
                }
            } else if (isEqual(best.level, constants[11])) {
                lowerTier = constants[12];
                upperTier = constants[11];
                "".length();
                if ("  ".length() == 0) {
                    return;
                }
            } else if (isEqual(best.level, constants[12])) {
                lowerTier = constants[13];
                upperTier = constants[11];
                "".length();
                if (-" ".length() == (0xb4 ^ 0xb0)) {
                    return;
                }
            } else if (isEqual(best.level, constants[13])) {
                if (isNonZero(best.isSingleStat() ? 1 : 0)) {
                    lowerTier = constants[1];
                    "".length();
                    if (-" ".length() == (0x4e ^ 0x4a)) {
                        return;
                    }
                } else {
                    lowerTier = constants[0];
                }
                upperTier = constants[11];
                "".length();
                if (" ".length() == "   ".length()) {
                    return;
                }
            } else {
                lowerTier = constants[0];
                upperTier = constants[11];
            }
            TileStyle style;
            // Reads three values from the candidate's TileStyle: fillColor divides the weight sum,
            // tone is the threshold the scaled sum must reach, and borderColor is compared with
            // the layer's maxCost.
            int fillColor = (style = new TileStyle(best)).fillColor;
            int borderColor = style.borderColor;
            int tone = style.tone;
            int upper = upperTier;
            int lower = lowerTier;
            int weightSum = constants[0];
            int itemIndex = constants[0];
            // Sums Registry.weights over items whose parent.stats is 26 and whose tier lies in the
            // chosen range. weights is indexed by tier, so every tier in the range must be a valid
            // index.
            while (isLess(itemIndex, TileLayer.getInstance().items.length)) {
                TreeNode2 item;
                if (isNotNull(item = TileLayer.getInstance().items[itemIndex])
                        && isEqual(item.parent.stats, constants[14])
                        && isGreaterOrEqual(item.parent.info, lower)
                        && isLessOrEqual(item.parent.info, upper)) {
                    weightSum += Registry.weights[item.parent.info];
                }
                itemIndex++;
                "".length();
                if ("  ".length() == ((0x77 ^ 0x54) & ~(0x75 ^ 0x56))) {
                    return;
                }
            }
            // The weight test uses integer arithmetic before widening to float: weightSum * 100 /
            // fillColor, truncated. Example: weightSum 37 and fillColor 20 give 185, which passes
            // if tone is at most 185. fillColor must be non-zero or the division throws
            // ArithmeticException. If the test fails, or borderColor exceeds maxCost, lower tiers
            // are processed first when lowerTier is positive, and the method returns.
            if (!isNonNegative(compareFloats(weightSum * constants[15] / fillColor, tone))
                    || !isLessOrEqual(borderColor, TileLayer.getInstance().maxCost)) {
                if (isPositive(lowerTier)) {
                    processQueue(lowerTier, constants[0] != 0);
                }
                return;
            }
            // Records and announces the chosen candidate before anything is consumed, so the
            // selection is sent even when the pending check below fails.
            Registry.selectedId = best.id;
            PacketSender2.getInstance().sendByte3(best.id);
            TreeNode2 pendingItem;
            // Proceeds only when Cleanup reports pending and AppState.pendingIndex points at a
            // present item. Otherwise a non-negative index is reset to -1, and if the item there
            // shares best's parent tier it is re-targeted. In all these cases the method returns.
            if (!isNonZero(Cleanup.isPending() ? 1 : 0)
                    || !isNonNegative(AppState.pendingIndex)
                    || !isNotNull(pendingItem = TileLayer.getInstance().items[AppState.pendingIndex])) {
                if (isNonNegative(AppState.pendingIndex)) {
                    TreeNode2 previous = TileLayer.getInstance().items[AppState.pendingIndex];
                    AppState.pendingIndex = constants[16];
                    if (isNotNull(previous)
                            && isEqual(previous.parent.info, best.parent.info)) {
                        PacketSender2.getInstance().sendTargetId(previous.id);
                        return;
                    }
                }
                return;
            }
            // The index is set to -1 before the item is used; from here the item is reached only
            // through pendingItem.
            AppState.pendingIndex = constants[16];
            // Same slot-37-or-35 setup as in processQueue and scoreEntries.
            if (isNonZero(Mode.isEnabled(Mode.currentMode) ? 1 : 0)) {
                TreeNode2 slot;
                if (isNull(slot = GameController.findSlotById(constants[17]))
                        && isNull(slot = GameController.findSlotById(constants[18]))) {
                    Registry.setEntry(constants[11], constants[0], constants[0]);
                    ThreadUtil2.sleep(100L);
                    PacketSender2.getInstance().sendTriple(constants[9], constants[8], constants[1]);
                    Cleanup.flush();
                    slot = GameController.findSlotById(constants[18]);
                }
                if (isNotNull(slot)) {
                    PacketSender2.getInstance().sendIntPair2(slot.id, constants[10]);
                    Mode.refresh();
                }
            }
            if (!isNonZero(Mode.hasFlag(Mode.currentMode) ? 1 : 0)) {
                return;
            }
            // From here the pending item becomes the target: registry entry 6 is set to (0, 0),
            // and the item is stored as Registry.targetItem and removed from layer.items.
            Registry.setEntry(constants[8], constants[0], constants[0]);
            Registry.targetItem = pendingItem;
            TileLayer.getInstance().items[pendingItem.id] = null;
            // Holds up to 18 items. The scan stops after storing at index 17, because pickCount 17
            // meets the cap, so writes stay within bounds.
            Registry.pickedItems = new TreeNode2[constants[19]];
            int pickCount = constants[0];
            int pickedWeight = constants[0];
            float ratio = 0.0F;
            int scanIndex = constants[0];
            // Takes range items in array order, removing each from layer.items as it is stored. It
            // stops as soon as the running scaled weight reaches tone, so the item that crosses
            // the threshold is included. Example: with fillColor 50 and tone 100, weights 30 then
            // 25 give a ratio of 60 after the first and 110 after the second, so two items are
            // taken.
            while (isLess(scanIndex, TileLayer.getInstance().items.length)) {
                TreeNode2 item;
                if (isNotNull(item = TileLayer.getInstance().items[scanIndex])
                        && isEqual(item.parent.stats, constants[14])
                        && isGreaterOrEqual(item.parent.info, lowerTier)
                        && isLessOrEqual(item.parent.info, upperTier)) {
                    Registry.selectedId = item.id;
                    Registry.pickedItems[pickCount] = item;
                    TileLayer.getInstance().items[scanIndex] = null;
                    if (!isNegative(compareFloats(ratio = (pickedWeight += Registry.weights[item.parent.info])
                            * constants[15] / fillColor, tone))) {
                        break;
                    }
                    if (isGreaterOrEqual(pickCount, constants[20])) {
                        "".length();
                        if ("   ".length() == -" ".length()) {
                            return;
                        }
                        break;
                    }
                    pickCount++;
                }
                scanIndex++;
                "".length();
                if ("   ".length() <= 0) {
                    return;
                }
            }
            // Sends only if ratio is above zero. No matching item, or an integer quotient that
            // truncates to 0, leaves it at 0 and nothing is sent.
            if (isPositive(compareFloats(ratio, 0.0F))) {
                ThreadUtil2.sleep(1000L);
                // Sends target and picked items together after a one-second wait, with false as
                // the flag, and waits another second if Cleanup is still pending.
                PacketSender2.getInstance()
                        .sendItems(Registry.targetItem, Registry.pickedItems,
                        constants[0] != 0);
                if (isNonZero(Cleanup.isPending() ? 1 : 0)) {
                    ThreadUtil2.sleep(1000L);
                }
            }
            if (isNonZero(Registry.isRunning() ? 1 : 0)) {
                Registry.getSender().sendReset();
            }
            // Continues only if an item is again present at the target's id in layer.items; that
            // item is then re-selected and re-targeted.
            if (!isNotNull(TileLayer.getInstance().items[pendingItem.id])) {
                return;
            }
            Registry.selectedId = pendingItem.id;
            PacketSender2.getInstance().sendTargetId(pendingItem.id);
            // The outer loop repeats, after a one-second wait, only while Cleanup still reports
            // pending; otherwise the method ends.
            if (!isNonZero(Cleanup.isPending() ? 1 : 0)) {
                break;
            }
            ThreadUtil2.sleep(1000L);
            "".length();
            if (((112 + 149 - 218 + 108 ^ 130 + 28 - 21 + 16) & ("   ".length() ^ (0x64 ^ 0x69) ^ -" ".length()))
                    <= -" ".length()) {
                return;
            }
        }
    }

    /**
     * Handles all eligible candidates of one level together. It totals a required item count from
     * each candidate's kind and the level (and the tier, for levels 15 and 7), then counts items
     * of that tier with parent.stats 26. It submits items per candidate only if required is
     * positive, enough items exist and the summed borderColor fits maxCost. Otherwise it falls
     * back to processQueue(tier, false).
     */
    private static void scoreEntries(final int level, final int tier) {
        SyncVector2 group = new SyncVector2();
        int required = constants[0];
        int totalCost = constants[0];
        int index = constants[0];
        // Candidates must match the level exactly and pass isCandidate. Each one adds its
        // TileStyle borderColor to totalCost, whether or not it adds to required.
        while (isLess(index, TileLayer.getInstance().candidates.length)) {
            TreeNode2 entry;
            if (isNotNull(entry = TileLayer.getInstance().candidates[index])
                    && isEqual(entry.level, level) && isNonZero(isCandidate(entry) ? 1 : 0)) {
                group.addElement(entry);
                totalCost += new TileStyle(entry).borderColor;
                // Requirement table by level. Kinds are tested root-like, then eligible, then
                // single-stat, so a node counts once, by the first branch whose conditions hold.
                // Level 15 counts only with a matching tier: root-like or eligible need tier 7
                // (adding 4 or 5), and single-stat needs tier 8 (adding 4).
                if (isEqual(level, constants[2])) {
                    if (isNonZero(entry.isRootLike() ? 1 : 0) && isEqual(tier, constants[3])) {
                        required += 4;
                        "".length();
                        if (((0xac ^ 0xbc) & ~(0x57 ^ 0x47)) > 0) {
                            return;
                        }
                    } else if (isNonZero(entry.isEligible() ? 1 : 0) && isEqual(tier, constants[3])) {
                        required += 5;
                        "".length();
                        if ("  ".length() < -" ".length()) {
                            return;
                        }
                    } else if (isNonZero(entry.isSingleStat() ? 1 : 0) && isEqual(tier, constants[4])) {
                        required += 4;
                    }
                }
                // Level 14 adds 2, 3 or 7 for root-like, eligible or single-stat; level 13 adds 1,
                // 2 or 5; level 12 adds 1, 2 or 4; level 11 adds 1, 2 or 5. Example: a level-14
                // group of one root-like node and one single-stat node needs 9 items. A node of
                // none of these kinds adds nothing.
                if (isEqual(level, constants[6])) {
                    if (isNonZero(entry.isRootLike() ? 1 : 0)) {
                        required += 2;
                        "".length();
                        if (((0x1f ^ 0x22) & ~(0xae ^ 0x93)) < 0) {
                            return;
                        }
                    } else if (isNonZero(entry.isEligible() ? 1 : 0)) {
                        required += 3;
                        "".length();
                        if ("   ".length() < -" ".length()) {
                            return;
                        }
                    } else if (isNonZero(entry.isSingleStat() ? 1 : 0)) {
                        required += 7;
                    }
                }
                if (isEqual(level, constants[21])) {
                    if (isNonZero(entry.isRootLike() ? 1 : 0)) {
                        required++;
                        "".length();
                        if ((0x40 ^ 0x47 ^ "  ".length()) == 0) {
                            return;
                        }
                    } else if (isNonZero(entry.isEligible() ? 1 : 0)) {
                        required += 2;
                        "".length();
                        if (null != null) {
                            return;
                        }
                    } else if (isNonZero(entry.isSingleStat() ? 1 : 0)) {
                        required += 5;
                    }
                }
                if (isEqual(level, constants[22])) {
                    if (isNonZero(entry.isRootLike() ? 1 : 0)) {
                        required++;
                        "".length();
                        if ((0xb3 ^ 0xac ^ (0x40 ^ 0x5b)) <= " ".length()) {
                            return;
                        }
                    } else if (isNonZero(entry.isEligible() ? 1 : 0)) {
                        required += 2;
                        "".length();
                        if ("   ".length() > (0x43 ^ 0x47)) {
                            return;
                        }
                    } else if (isNonZero(entry.isSingleStat() ? 1 : 0)) {
                        required += 4;
                    }
                }
                if (isEqual(level, constants[5])) {
                    if (isNonZero(entry.isRootLike() ? 1 : 0)) {
                        required++;
                        "".length();
                        if (((0x1a ^ 0x64 ^ (0x72 ^ 0x3f)) & (114 + 55 - 97 + 82 ^ 63 + 88 - 50 + 68 ^ -" ".length()))
                                != 0) {
                            return;
                        }
                    } else if (isNonZero(entry.isEligible() ? 1 : 0)) {
                        required += 2;
                        "".length();
                        if (-" ".length() > (0x6a ^ 0x35 ^ (0x51 ^ 0xa))) {
                            return;
                        }
                    } else if (isNonZero(entry.isSingleStat() ? 1 : 0)) {
                        required += 5;
                    }
                }
                // Level 10 adds 1, 2 or 4. Level 9 adds 1 for a root-like or eligible node, and 3
                // for a node that is only single-stat.
                if (isEqual(level, constants[7])) {
                    if (isNonZero(entry.isRootLike() ? 1 : 0)) {
                        required++;
                        "".length();
                        if ("   ".length() < 0) {
                            return;
                        }
                    } else if (isNonZero(entry.isEligible() ? 1 : 0)) {
                        required += 2;
                        "".length();
                        if ((0x13 ^ 0x17) == 0) {
                            return;
                        }
                    } else if (isNonZero(entry.isSingleStat() ? 1 : 0)) {
                        required += 4;
                        "".length();
                        if (null != null) {
                            return;
                        }
                    }
                } else if (isEqual(level, constants[9])) {
                    if (isZero(entry.isRootLike() ? 1 : 0) && isZero(entry.isEligible() ? 1 : 0)) {
                        if (isNonZero(entry.isSingleStat() ? 1 : 0)) {
                            required += 3;
                            "".length();
                            if ("   ".length() <= 0) {
                                return;
                            }
                        }
                    } else {
                        required++;
                        "".length();
                        if (null != null) {
                            return;
                        }
                    }
                } else if (isEqual(level, constants[3])) {
                    // For level 7 the tier matters. With tier 6, root-like or eligible nodes add 1
                    // and single-stat-only nodes add 2; with any other tier the amounts are 2, 3
                    // and 7.
                    if (isEqual(tier, constants[8])) {
                        if (isZero(entry.isRootLike() ? 1 : 0)
                                && isZero(entry.isEligible() ? 1 : 0)) {
                            if (isNonZero(entry.isSingleStat() ? 1 : 0)) {
                                required += 2;
                                "".length();
                                if (" ".length() <= 0) {
                                    return;
                                }
                            }
                        } else {
                            required++;
                            "".length();
                            if (-"  ".length() >= 0) {
                                return;
                            }
                        }
                    } else if (isNonZero(entry.isRootLike() ? 1 : 0)) {
                        required += 2;
                        "".length();
                        if ((0x93 ^ 0x97) <= "   ".length()) {
                            return;
                        }
                    } else if (isNonZero(entry.isEligible() ? 1 : 0)) {
                        required += 3;
                        "".length();
                        if ((65 + 114 - 116 + 81 ^ 142 + 62 - 133 + 77) <= 0) {
                            return;
                        }
                    } else if (isNonZero(entry.isSingleStat() ? 1 : 0)) {
                        required += 7;
                    }
                }
            }
            index++;
            "".length();
            if (" ".length() <= 0) {
                return;
            }
        }
        int available = constants[0];
        int itemIndex = constants[0];
        // Counts the items available to spend: parent.stats 26 and tier exactly equal to tier. The
        // range that drainQueue uses does not apply here.
        while (isLess(itemIndex, TileLayer.getInstance().items.length)) {
            TreeNode2 entry;
            if (isNotNull(entry = TileLayer.getInstance().items[itemIndex])
                    && isEqual(entry.parent.stats, constants[14])
                    && isEqual(entry.parent.info, tier)) {
                available++;
            }
            itemIndex++;
            "".length();
            if (" ".length() < 0) {
                return;
            }
        }
        // Example: required 9, available 10 and totalCost within maxCost proceeds. Required 0,
        // which happens when no candidate matched or none had a counted kind, always falls back to
        // processQueue(tier, false).
        if (isPositive(required) && isGreaterOrEqual(available, required)
                && isLessOrEqual(totalCost, TileLayer.getInstance().maxCost)) {
            // Same slot setup as the other two methods, done once for the whole group.
            if (isNonZero(Mode.isEnabled(Mode.currentMode) ? 1 : 0)) {
                TreeNode2 slot;
                if (isNull(slot = GameController.findSlotById(constants[17]))
                        && isNull(slot = GameController.findSlotById(constants[18]))) {
                    Registry.setEntry(constants[11], constants[0], constants[0]);
                    ThreadUtil2.sleep(100L);
                    PacketSender2.getInstance().sendTriple(constants[9], constants[8], constants[1]);
                    Cleanup.flush();
                    slot = GameController.findSlotById(constants[18]);
                }
                if (isNotNull(slot)) {
                    PacketSender2.getInstance().sendIntPair2(slot.id, constants[10]);
                    Mode.refresh();
                }
            }
            // Without the mode flag the group is left untouched and the method simply ends.
            if (isNonZero(Mode.hasFlag(Mode.currentMode) ? 1 : 0)) {
                int groupIndex = constants[0];
                // Each candidate is handled like drainQueue's chosen node, except that only items
                // of exactly this tier are summed and spent. The sum is recomputed per candidate
                // because earlier candidates may have consumed items.
                while (isLess(groupIndex, group.size())) {
                    TreeNode2 entry = (TreeNode2) group.elementAt(groupIndex);
                    TileStyle style;
                    int fillColor = (style = new TileStyle(entry)).fillColor;
                    int borderColor = style.borderColor;
                    int tone = style.tone;
                    int weightSum = constants[0];
                    int scanIndex = constants[0];
                    while (isLess(scanIndex, TileLayer.getInstance().items.length)) {
                        TreeNode2 other;
                        if (isNotNull(other = TileLayer.getInstance().items[scanIndex])
                                && isEqual(other.parent.stats, constants[14])
                                && isEqual(other.parent.info, tier)) {
                            weightSum += Registry.weights[other.parent.info];
                        }
                        scanIndex++;
                        "".length();
                        if (" ".length() == 0) {
                            return;
                        }
                    }
                    // Same integer scaling as drainQueue: weightSum * 100 / fillColor, truncated,
                    // then compared with tone. A candidate that fails, or whose borderColor
                    // exceeds maxCost, is skipped and the next one is tried.
                    if (isNonNegative(compareFloatValues(weightSum * constants[15] / fillColor, tone))
                            && isLessOrEqual(borderColor, TileLayer.getInstance().maxCost)) {
                        Registry.selectedId = entry.id;
                        PacketSender2.getInstance().sendByte3(entry.id);
                        TreeNode2 pendingItem;
                        // If the pending item is missing, the whole method returns, after possibly
                        // re-targeting the previous item, so later candidates in the group are not
                        // processed.
                        if (!isNonZero(Cleanup.isPending() ? 1 : 0)
                                || !isNonNegative(AppState.pendingIndex)
                                || isNull(pendingItem = TileLayer.getInstance().items[AppState.pendingIndex])) {
                            if (isNonNegative(AppState.pendingIndex)) {
                                TreeNode2 previous = TileLayer.getInstance().items[AppState.pendingIndex];
                                AppState.pendingIndex = constants[16];
                                if (isNotNull(previous) && isEqual(previous.parent.info,
                                        entry.parent.info)) {
                                    PacketSender2.getInstance().sendTargetId(previous.id);
                                }
                            }
                            return;
                        }
                        // The pending item is consumed for this candidate. A later candidate that
                        // passes the weight test finds pendingIndex at -1 and returns at the check
                        // above, so at most one candidate per call spends items.
                        AppState.pendingIndex = constants[16];
                        Registry.setEntry(constants[8], constants[0], constants[0]);
                        Registry.targetItem = pendingItem;
                        TileLayer.getInstance().items[pendingItem.id] = null;
                        Registry.pickedItems = new TreeNode2[constants[19]];
                        int pickCount = constants[0];
                        int pickedWeight = constants[0];
                        float ratio = 0.0F;
                        int pickIndex = constants[0];
                        // Picks items of the tier in array order, removing each from layer.items.
                        // It stops once the scaled running weight reaches tone or index 17 has
                        // been filled, so at most 18 items are taken.
                        while (isLess(pickIndex, TileLayer.getInstance().items.length)) {
                            TreeNode2 picked;
                            if (isNotNull(picked = TileLayer.getInstance().items[pickIndex])
                                    && isEqual(picked.parent.stats, constants[14])
                                    && isEqual(picked.parent.info, tier)) {
                                Registry.selectedId = picked.id;
                                Registry.pickedItems[pickCount] = picked;
                                TileLayer.getInstance().items[pickIndex] = null;
                                if (!isNegative(compareFloatValues(ratio = (pickedWeight += Registry.weights[picked.parent.info])
                                        * constants[15] / fillColor, tone))) {
                                    break;
                                }
                                if (isGreaterOrEqual(pickCount, constants[20])) {
                                    "".length();
                                    if ("  ".length() == 0) {
                                        return;
                                    }
                                    break;
                                }
                                pickCount++;
                            }
                            pickIndex++;
                            "".length();
                            if ("   ".length() < 0) {
                                return;
                            }
                        }
                        // Sends only if the picked items give a non-zero scaled weight; the
                        // one-second pacing matches drainQueue.
                        if (isPositive(compareFloatValues(ratio, 0.0F))) {
                            ThreadUtil2.sleep(1000L);
                            PacketSender2.getInstance()
                                    .sendItems(Registry.targetItem,
                                    Registry.pickedItems, constants[0] != 0);
                            if (isNonZero(Cleanup.isPending() ? 1 : 0)) {
                                ThreadUtil2.sleep(1000L);
                            }
                        }
                        if (isNonZero(Registry.isRunning() ? 1 : 0)) {
                            Registry.getSender().sendReset();
                        }
                        // If an item sits again at the target's id, it is re-selected and
                        // re-targeted, with a further wait while Cleanup stays pending; unlike
                        // drainQueue there is no repeat loop here.
                        if (isNotNull(TileLayer.getInstance().items[pendingItem.id])) {
                            Registry.selectedId = pendingItem.id;
                            PacketSender2.getInstance().sendTargetId(pendingItem.id);
                            if (isNonZero(Cleanup.isPending() ? 1 : 0)) {
                                ThreadUtil2.sleep(1000L);
                            }
                        }
                    }
                    groupIndex++;
                    "".length();
                    if (-" ".length() >= 0) {
                        return;
                    }
                }
                return;
            }
        } else {
            // Fallback when the requirements fail: processQueue with this tier as limit and force
            // false.
            processQueue(tier, constants[0] != 0);
        }
    }

    /**
     * Accepts a node only if its parent.stats is between 0 and 9 and its parent.info is at most
     * 780. Its level must be below AppState.maxLevel, while resolveLevel() reaches at least
     * maxLevel and exceeds the level. Example: with maxLevel 10, a node at level 8 with
     * resolveLevel() 12 is accepted; a node at level 10 is not, nor is one with resolveLevel() 9.
     */
    private static boolean isCandidate(final TreeNode2 node) {
        if (isNonNegative(node.parent.stats)
                && isLessOrEqual(node.parent.stats, constants[9])
                && isLessOrEqual(node.parent.info, constants[26])) {
            int result;
            if (isLess(node.level, AppState.maxLevel)
                    && isGreaterOrEqual(node.resolveLevel(), AppState.maxLevel)
                    && isLess(node.level, node.resolveLevel())) {
                result = constants[1];
                "".length();
                if (((0x4f ^ 0x18) & ~(0xfe ^ 0xa9)) < 0) {
                    return ((0xfb ^ 0xb7) & ~(0xc ^ 0x40) & 1) != 0;
                }
            } else {
                result = constants[0];
            }
            return (result & 1) != 0;
        }
        return constants[0] != 0;
    }

    /**
     * Fills the lookup table; the array length of 27 covers the largest index used, 26.
     */
    private static void initConstants() {
        constants = new int[27];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 15;
        constants[3] = 7;
        constants[4] = 8;
        constants[5] = 11;
        constants[6] = 14;
        constants[7] = 10;
        constants[8] = 6;
        constants[9] = 9;
        constants[10] = 5;
        constants[11] = 4;
        constants[12] = 3;
        constants[13] = 2;
        constants[14] = 26;
        constants[15] = 100;
        constants[16] = -1;
        constants[17] = 37;
        constants[18] = 35;
        constants[19] = 18;
        constants[20] = 17;
        constants[21] = 13;
        constants[22] = 12;
        constants[23] = 16;
        constants[24] = 24;
        constants[25] = 22;
        constants[26] = 780;
    }

    private static boolean isPositive(final int value) {
        return value > 0;
    }

    /**
     * Three-way float compare returning 1, 0 or -1. Because NaN fails both tests it yields -1, so
     * a NaN operand counts as below the other value.
     */
    private static int compareFloats(final float a, final float b) {
        return (a > b) ? 1 : ((a == b) ? 0 : -1);
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isNegative(final int value) {
        return value < 0;
    }

    private static boolean isLessOrEqual(final int a, final int b) {
        return a <= b;
    }

    /**
     * Same three-way compare as compareFloats, with the same NaN result; scoreEntries uses this
     * one.
     */
    private static int compareFloatValues(final float a, final float b) {
        return (a > b) ? 1 : ((a == b) ? 0 : -1);
    }

    private static boolean isNonNegative(final int value) {
        return value >= 0;
    }

    private static boolean isGreaterOrEqual(final int a, final int b) {
        return a >= b;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean isEqual(final int a, final int b) {
        return a == b;
    }

    private static boolean isGreater(final int a, final int b) {
        return a > b;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isLess(final int a, final int b) {
        return a < b;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }
}
