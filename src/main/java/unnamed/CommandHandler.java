package unnamed;

public class CommandHandler extends ActionController {

    private static final int[] matrixRow10;
    private static final int[] matrixRow13;
    private static final int[] matrixRow2;
    private static final int[] matrixRow9;
    private static final int[] matrixRow8;
    private static int[] matrixRow12;
    private static int[] matrixRow17;

    private int selectedIndex;

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean nonZero(int i) {
        return i != 0;
    }

    private static boolean notEqual(int i, int j) {
        return i != j;
    }

    private static boolean notNull(Object obj) {
        return obj != null;
    }

    private static boolean positive(int i) {
        return i > 0;
    }

    private static boolean equal(int i, int j) {
        return i == j;
    }

    private static boolean less(int i, int j) {
        return i < j;
    }

    private static boolean nonNegative(int i) {
        return i >= 0;
    }

    private static boolean lessOrEqual(int i, int j) {
        return i <= j;
    }

    private static boolean greater(int i, int j) {
        return i > j;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean greaterOrEqual(int i, int j) {
        return i >= j;
    }

    /**
     * Returns -1, 0 or 1 by comparison rather than subtraction, so a large difference between the
     * longs cannot overflow into the wrong sign.
     */
    private static int compareLongs(long l, long l1) {
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    // Lookup indices and numeric values used throughout this handler.
    private static int[] constants;

    private static void initConstants() {
        constants = new int[39];
        constants[0] = 0;
        constants[1] = (32 ^ 58);
        constants[2] = (69 ^ 65);
        constants[3] = 17;
        constants[4] = 1;
        constants[5] = 9;
        constants[6] = 28;
        constants[7] = -1;
        constants[8] = 6;
        constants[9] = 5;
        constants[10] = 2;
        constants[11] = 46;
        constants[12] = 7;
        constants[13] = 3;
        constants[14] = 174;
        constants[15] = 124;
        constants[16] = 125;
        constants[17] = 8;
        constants[18] = 22;
        constants[19] = -2;
        constants[20] = 18;
        constants[21] = 56;
        constants[22] = 73;
        constants[23] = 10;
        constants[24] = 300;
        constants[25] = 16;
        constants[26] = 974;
        constants[27] = 240;
        constants[28] = 50;
        constants[29] = 15;
        constants[30] = 29;
        constants[31] = 212;
        constants[32] = 40;
        constants[33] = 213;
        constants[34] = 63;
        constants[35] = 20;
        constants[36] = 23;
        constants[37] = 47;
        constants[38] = 24;
    }

    static {
        // initConstants must run first. Every index below is read from constants, which stays null
        // until then, so any other order fails during class initialization.
        CommandHandler.initConstants();
        // These rows are fetched once at class load, so a later change to RemoteConfig.matrices
        // does not reach this class. matrixRow12 and matrixRow17 are non-final and could be
        // reassigned.
        matrixRow10 = RemoteConfig.matrices[CommandHandler.constants[10]];
        matrixRow13 = RemoteConfig.matrices[CommandHandler.constants[13]];
        matrixRow2 = RemoteConfig.matrices[CommandHandler.constants[2]];
        matrixRow9 = RemoteConfig.matrices[CommandHandler.constants[9]];
        matrixRow8 = RemoteConfig.matrices[CommandHandler.constants[8]];
        matrixRow12 = RemoteConfig.matrices[CommandHandler.constants[12]];
        matrixRow17 = RemoteConfig.matrices[CommandHandler.constants[17]];
    }

    public CommandHandler() {
        super.setup();
        // Zero here makes state 9 stop with a message instead of reaching the shared 9/10
        // handling.
        selectedIndex = RemoteConfig.ids[CommandHandler.constants[0]];
    }

    /**
     * Runnable only when bufferLength is at least constants[3] (17). dispatchCommand itself
     * handles values 9 through 16.
     */
    @Override
    public boolean isRunnable(Actor actor) {
        int shouldRun;
        return (shouldRun = (greaterOrEqual(actor.bufferLength, CommandHandler.constants[3])
                ? CommandHandler.constants[4]
                : CommandHandler.constants[0])) != 0;
    }

    @Override
    public String toString() {
        return RemoteConfig.keys[CommandHandler.constants[5]];
    }

    // Sums the costs of the qualifying entries in the current actor's slots.
    private static int sumActiveWeights() {
        // An entry counts only if it is non-null, its parent timestamp equals constants[1], and
        // its parent bounds is at most constants[2]. Its cost comes from Session.costs, indexed by
        // that bounds. Empty or all-null slots give 0.
        int totalWeight = CommandHandler.constants[0];
        Actor instance = Actor.getInstance();
        CommandEntry[] slots = instance.slots2;
        int i1 = CommandHandler.constants[0];
        while (less(i1, slots.length)) {
            CommandEntry entry;
            if (notNull(entry = slots[i1])
                    && equal(entry.parent.timestamp, CommandHandler.constants[1])
                    && lessOrEqual(entry.parent.bounds, CommandHandler.constants[2]))
                totalWeight += Session.costs[entry.parent.bounds];
            ++i1;
        }
        return totalWeight;
    }

    /**
     * A bufferLength below 9 goes to the superclass, and the int argument is narrowed to a byte on
     * the way. Values above 16 do nothing. Most branches follow one pattern: if GameState.phase
     * already equals the wanted phase, set a pending code and queue the built command; otherwise
     * call sendCommand to move to that phase and return, so the work happens on a later dispatch.
     */
    @Override
    public void dispatchCommand(Actor actor, int skipObjectInteraction1, byte skipObjectInteraction2) {
        if (less(actor.bufferLength, CommandHandler.constants[5])) {
            super.dispatchCommand(actor, (byte) skipObjectInteraction1, skipObjectInteraction2);
            return;
        }
        switch (actor.bufferLength) {
            case 9: {
                // A non-zero fallback bounds takes priority over selectedIndex and skips the
                // shared 9/10 handling.
                if (nonZero(actor.fallback.bounds)) {
                    if (equal(GameState.phase, CommandHandler.constants[6])) {
                        setPendingCode(CommandHandler.constants[7]);
                        queueCommand(CommandHandler.constants[7], buildCommandCode(Actor.ready, Actor.baseOffset, Actor.debugEnabled), false);
                        return;
                    }
                    sendCommand(CommandHandler.constants[6], CommandHandler.constants[7], CommandHandler.constants[7], CommandHandler.constants[7]);
                    return;
                }
                if (isZero(selectedIndex)) {
                    Screen.message(RemoteConfig.keys[CommandHandler.constants[8]]);
                    Screen.refresh();
                    return;
                }
                break;
            }
            case 10:
                break;
            case 11: {
                // A command bounds of 1 sends the tag of every non-null actor in Session.items.
                // Any other non-zero value does nothing.
                if (!isZero(actor.command.bounds)) {
                    if (!equal(actor.command.bounds, CommandHandler.constants[4]))
                        return;
                    int index = CommandHandler.constants[0];
                    while (less(index, Session.items.size())) {
                        Actor other;
                        if (notNull(other = (Actor) Session.items.elementAt(index)))
                            PacketSender.getInstance().sendString5(other.tag);
                        ++index;
                    }
                    return;
                }
                if (equal(GameState.phase, CommandHandler.constants[6])) {
                    setPendingCode(CommandHandler.constants[7]);
                    queueCommand(CommandHandler.constants[7], buildCommandCode(Actor.ready, Actor.baseOffset, Actor.debugEnabled), false);
                    return;
                }
                sendCommand(CommandHandler.constants[6], CommandHandler.constants[7], CommandHandler.constants[7], CommandHandler.constants[7]);
                return;
            }
            case 12: {
                if (isZero(actor.command.bounds)) {
                    if (equal(GameState.phase, CommandHandler.constants[13])) {
                        setPendingCode(CommandHandler.constants[7]);
                        queueCommand(CommandHandler.constants[7], buildCommandCode(Actor.ready, Actor.baseOffset, Actor.debugEnabled), false);
                        return;
                    }
                    sendCommand(CommandHandler.constants[13], CommandHandler.constants[7], CommandHandler.constants[7], CommandHandler.constants[7]);
                    return;
                }
                int useEquipped = CommandHandler.constants[0];
                int entryId = CommandHandler.constants[7];
                CommandEntry entry = null;
                // Each command bounds value picks an equipment slot and a fallback entry id. If
                // that slot is empty, the entry is looked up by id and useEquipped drops back to
                // 0, so no unequip is sent later. Bounds values other than 1, 2 and 3 leave entry
                // null.
                if (equal(actor.command.bounds, CommandHandler.constants[4])) {
                    useEquipped = CommandHandler.constants[4];
                    entryId = RemoteConfig.matrices[CommandHandler.constants[5]][actor.fallback.bounds];
                    if (isNull(entry = actor.equipmentSlots[CommandHandler.constants[4]])) {
                        useEquipped = CommandHandler.constants[0];
                        entry = ScriptSettings.findEntry(entryId);
                    }
                } else if (equal(actor.command.bounds, CommandHandler.constants[10])) {
                    useEquipped = CommandHandler.constants[4];
                    entryId = CommandHandler.constants[14];
                    if (isNull(entry = actor.equipmentSlots[CommandHandler.constants[5]])) {
                        useEquipped = CommandHandler.constants[0];
                        entry = ScriptSettings.findEntry(CommandHandler.constants[14]);
                    }
                } else if (equal(actor.command.bounds, CommandHandler.constants[13])) {
                    useEquipped = CommandHandler.constants[4];
                    int variantId;
                    if (equal(actor.variant, CommandHandler.constants[4])) {
                        variantId = CommandHandler.constants[15];
                    } else {
                        variantId = CommandHandler.constants[16];
                    }
                    entryId = variantId;
                    if (isNull(entry = actor.equipmentSlots[CommandHandler.constants[17]])) {
                        useEquipped = CommandHandler.constants[0];
                        entry = ScriptSettings.findEntry(entryId);
                    }
                }
                if (isNull(entry)) {
                    if (equal(GameState.phase, CommandHandler.constants[2])) {
                        // Only this path passes the chosen entryId as the pending code. For an
                        // unmatched bounds value that id is still constants[7].
                        setPendingCode(entryId);
                        queueCommand(CommandHandler.constants[7], buildCommandCode(Actor.ready, Actor.baseOffset, Actor.debugEnabled), false);
                        return;
                    }
                    sendCommand(CommandHandler.constants[2], CommandHandler.constants[7], CommandHandler.constants[7], CommandHandler.constants[7]);
                    return;
                }
                int requiredWeight = CommandHandler.constants[0];
                int requiredBound = CommandHandler.constants[0];
                // The first table the entry reports wins. The halved cost is kept as an int, so
                // a cost of 300 gives 150. If no table
                // matches, both requirements stay 0 and the check below always passes.
                if (nonZero(entry.usesPrimaryTable() ? 1 : 0)) {
                    requiredWeight = Session.costs[entry.tier] / CommandHandler.constants[10];
                    requiredBound = Session.primaryLimits[entry.tier];
                } else if (nonZero(entry.usesSecondaryTable() ? 1 : 0)) {
                    requiredWeight = Session.secondaryCosts[entry.tier] / CommandHandler.constants[10];
                    requiredBound = Session.secondaryLimits[entry.tier];
                } else if (nonZero(entry.usesTertiaryTable() ? 1 : 0)) {
                    requiredWeight = Session.tertiaryCosts[entry.tier] / CommandHandler.constants[10];
                    requiredBound = Session.tertiaryLimits[entry.tier];
                }
                // Shifting left by constants[4] doubles the halved cost, which rounds odd costs
                // down. A cost of 41 gives 41/2 = 20, and 20 << 1 = 40 must be covered by
                // sumActiveWeights().
                if (lessOrEqual(requiredWeight << CommandHandler.constants[4], sumActiveWeights())
                        && lessOrEqual(requiredBound << CommandHandler.constants[4], actor.boundY)) {
                    // The affordability check is repeated on every dispatch. The offer itself only
                    // runs once the phase is constants[18].
                    if (notEqual(GameState.phase, CommandHandler.constants[18])) {
                        sendCommand(CommandHandler.constants[18], CommandHandler.constants[19], CommandHandler.constants[7], CommandHandler.constants[7]);
                        return;
                    }
                    if (nonZero(useEquipped)) {
                        // The unequip is sent only when the entry came from an equipment slot.
                        PacketSender.getInstance().sendUnequip((int) entry.parent.timestamp);
                    }
                    int startTier = entry.tier;
                    Session.resetSlot(CommandHandler.constants[8], CommandHandler.constants[0], CommandHandler.constants[0]);
                    Session.currentEntry = entry;
                    // Offer qualifying slot entries for at most two rounds while the tier is unchanged.
                    int round = CommandHandler.constants[0];
                    // A round also stops as soon as entry.tier changes. Any change to the tier has
                    // to come from outside this loop.
                    while (less(round, CommandHandler.constants[10]) && equal(entry.tier, startTier)) {
                        Session.offeredEntries = new CommandEntry[CommandHandler.constants[20]];
                        int offeredCount = CommandHandler.constants[0];
                        int offeredWeight = CommandHandler.constants[0];
                        int slot = CommandHandler.constants[0];
                        // Taken candidates are nulled in actor.slots2 so the next round cannot
                        // offer them again. Filling stops once offeredWeight reaches
                        // requiredWeight. Candidates here must have bounds at most constants[13],
                        // a tighter filter than sumActiveWeights uses, and at most constants[20]
                        // (18) fit in the array.
                        while (less(slot, actor.slots2.length) && less(offeredWeight, requiredWeight)) {
                            CommandEntry candidate;
                            if (notNull(candidate = actor.slots2[slot])
                                    && equal(candidate.parent.timestamp, CommandHandler.constants[1])
                                    && lessOrEqual(candidate.parent.bounds, CommandHandler.constants[13])) {
                                actor.slots2[slot] = null;
                                Session.offeredEntries[offeredCount++] = candidate;
                                offeredWeight += Session.costs[candidate.parent.bounds];
                            }
                            slot++;
                        }
                        // Resend until the first offered slot has been cleared.
                        do {
                            ThreadUtil.sleepFor(1000L);
                            PacketSender.getInstance().sendOffer(Session.currentEntry, Session.offeredEntries, CommandHandler.constants[0] != 0);
                        } while (!isNull(Session.offeredEntries[CommandHandler.constants[0]]));
                        round++;
                    }
                    Session.currentEntry = null;
                    PacketSender.getInstance().sendByteThenRefresh(entry.depth);
                    // Overlay is refreshed only when the tier went up during the offer.
                    if (greater(entry.tier, startTier)) {
                        Overlay.refresh();
                        return;
                    }
                    return;
                }
                if (equal(GameState.phase, CommandHandler.constants[11])) {
                    setPendingCode(CommandHandler.constants[4]);
                    queueCommand(CommandHandler.constants[7], buildCommandCode(Actor.ready, Actor.baseOffset, Actor.debugEnabled), false);
                    return;
                }
                sendCommand(CommandHandler.constants[11], CommandHandler.constants[7], CommandHandler.constants[7], CommandHandler.constants[7]);
                return;
            }
            case 13: {
                if (!isZero(actor.command.bounds)) {
                    boolean shouldExit;
                    int value;
                    int masterIndex;
                    if (equal(actor.command.bounds, CommandHandler.constants[4])) {
                        value = CommandHandler.constants[21];
                    } else if (equal(actor.command.bounds, CommandHandler.constants[10])) {
                        value = CommandHandler.constants[0];
                    } else {
                        value = CommandHandler.constants[22];
                    }
                    masterIndex = value;
                    // Outside the mapped phase, the state must first be moved to
                    // skipObjectInteraction1 before either action below can run.
                    if (notEqual(GameState.phase, masterIndex)) {
                        if (notEqual(GameState.phase, skipObjectInteraction1)) {
                            sendCommand(skipObjectInteraction1, CommandHandler.constants[19], CommandHandler.constants[7], CommandHandler.constants[7]);
                            return;
                        }
                        // When Session.limit is below constants[23] (10), boundY must cover
                        // constants[24] (300) per missing unit. A limit of 7 needs boundY of at
                        // least 900, and 3 is sent as the amount.
                        if (less(Session.limit, CommandHandler.constants[23]) && greaterOrEqual((actor.boundY), (CommandHandler.constants[24] * ((CommandHandler.constants[23]) - Session.limit)))) {
                            Session.resetSlot(CommandHandler.constants[13], CommandHandler.constants[0], CommandHandler.constants[0]);
                            PacketSender.getInstance().sendBytesAndShort(CommandHandler.constants[12],
                                    CommandHandler.constants[4], (CommandHandler.constants[23] - Session.limit));
                            Overlay.redraw();
                            return;
                        }

                        Session.resetSlot(skipObjectInteraction2, CommandHandler.constants[0], CommandHandler.constants[0]);
                        PacketSender.getInstance().sendIntPair(skipObjectInteraction2, CommandHandler.constants[0]);
                        GameState.advanceState();
                        return;
                    }
                    // Both checks require a positive clockTicks. The first also requires
                    // clockTicks below half of fixedStep; the second requires baseOffsetX2 below
                    // half of startOffset.
                    if (less(actor.clockTicks, (actor.fixedStep / CommandHandler.constants[10]))
                            && positive(actor.clockTicks)) {
                        actor.activateMatch(CommandHandler.constants[25]);
                    }
                    if (less(actor.baseOffsetX2, (actor.startOffset / CommandHandler.constants[10]))
                            && positive(actor.clockTicks)) {
                        actor.activateMatch(CommandHandler.constants[3]);
                    }
                    Actor target;
                    // Only the first element of Session.items is used as the target.
                    if (positive(Session.items.size())
                            && notNull(target = (Actor) Session.items.elementAt(CommandHandler.constants[0]))) {
                        CooldownBar instance = ActionBase.getInstance();
                        // The target is out of range when the x distance exceeds fallbackValue or
                        // the y distance exceeds maxDistanceY. Either one triggers the move.
                        shouldExit = (!lessOrEqual(MathUtil.absoluteValue((actor.baseX - target.baseX)), instance.fallbackValue)
                                || greater(MathUtil.absoluteValue((actor.position2 - target.position2)), instance.maxDistanceY));
                        if (shouldExit) {
                            if (equal(actor.command.bounds, CommandHandler.constants[10])) {
                                if (isZero(Actor.overlaps(target) ? 1 : 0)) {
                                    ScriptSettings.applySetting(CommandHandler.constants[26], CommandHandler.constants[27]);
                                    ThreadUtil.sleepFor(500L);
                                    Viewport.instance.listener2.onSelect(CommandHandler.constants[7]);
                                    ThreadUtil.sleepFor(250L);
                                    Viewport.instance.listener2.onChange(CommandHandler.constants[7]);
                                    ThreadUtil.sleepFor(500L);
                                    return;
                                }
                                // The x coordinate is clamped below GameState.limit. With a limit
                                // of 1000 and a target at x 1200, the move goes to x 950, which is
                                // limit minus constants[28].
                                int xPos = less(target.baseX, GameState.limit) ? target.baseX
                                        : (GameState.limit - CommandHandler.constants[28]);
                                int ycomp = target.position2;
                                ScriptSettings.applySetting(xPos, ycomp);
                            } else {
                                int s1 = target.baseX;
                                int s2 = (GameState.limit - CommandHandler.constants[28]);
                                int savedX = less(s1, GameState.limit) ? s1 : s2;
                                ScriptSettings.applySetting(savedX, target.position2);
                            }
                        }
                        // The queue is emptied and the active list is left holding only the
                        // target. This list is sent on every dispatch, before the interval check.
                        ActionBase.queue.removeAllElements();
                        ActionBase.active.removeAllElements();
                        ActionBase.active.addElement(target);
                        PacketSender.getInstance().sendItemLists(ActionBase.queue, ActionBase.active, CommandHandler.constants[4]);
                        // Before instance.interval milliseconds have passed since startTime, the
                        // method returns here. Restarting the clock and setting animating
                        // therefore happens at most once per interval.
                        shouldExit = !nonNegative(compareLongs((System.currentTimeMillis() - instance.startTime),
                                instance.interval));
                        if (shouldExit)
                            return;
                        instance.startTime = System.currentTimeMillis();
                        instance.animating = CommandHandler.constants[4] != 0;
                    }
                    return;
                }
                if (equal(GameState.phase, CommandHandler.constants[2])) {
                    setPendingCode(CommandHandler.constants[7]);
                    queueCommand(CommandHandler.constants[7], buildCommandCode(Actor.ready, Actor.baseOffset, Actor.debugEnabled), false);
                    return;
                }
                sendCommand(CommandHandler.constants[2], CommandHandler.constants[7], CommandHandler.constants[7], CommandHandler.constants[7]);
                return;
            }
            case 14: {
                CommandEntry entry;
                // This runs before the command bounds checks and does not return, so the message,
                // the send and the one-second pause can happen on every dispatch while statusValue
                // stays at or above constants[29].
                if (greaterOrEqual(actor.statusValue, CommandHandler.constants[29])
                        && notNull(entry = ScriptSettings.findEntry(CommandHandler.matrixRow12[actor.fallback.bounds]))) {
                    Screen.message(RemoteConfig.keys[CommandHandler.constants[12]]);
                    PacketSender.getInstance().sendByteThenRefresh(entry.depth);
                    ThreadUtil.sleepFor(1000L);
                }
                if (isZero(actor.command.bounds)) {
                    if (equal(GameState.phase, CommandHandler.constants[30])) {
                        setPendingCode(CommandHandler.constants[7]);
                        queueCommand(CommandHandler.constants[7], buildCommandCode(Actor.ready, Actor.baseOffset, Actor.debugEnabled), false);
                        return;
                    }
                    sendCommand(CommandHandler.constants[30], CommandHandler.constants[7], CommandHandler.constants[7], CommandHandler.constants[7]);
                    return;
                }
                if (equal(actor.command.bounds, CommandHandler.constants[4])) {
                    if (equal(GameState.phase, CommandHandler.constants[30])) {
                        // When the code is enabled, the pending code is set and the method returns
                        // without calling sendCommand. Otherwise applyMode runs, or a message is
                        // shown if speed is 1 or less, and control falls through to the
                        // sendCommand below.
                        if (greater(ScriptSettings.currentSpeed(), CommandHandler.constants[4])) {
                            int code = CommandHandler.constants[31];
                            if (nonZero(ScriptSettings.isEnabledFor(code) ? 1 : 0)) {
                                setPendingCode(CommandHandler.constants[31]);
                                return;
                            }
                            applyMode(code);
                        } else {
                            Screen.message(RemoteConfig.keys[CommandHandler.constants[17]]);
                            Screen.refresh();
                        }
                    }
                    sendCommand(CommandHandler.constants[30], tileOffsetsY, CommandHandler.constants[7], CommandHandler.constants[7]);
                    return;
                }
                if (equal(actor.command.bounds, CommandHandler.constants[10])) {
                    if (equal(GameState.phase, CommandHandler.constants[32])) {
                        queueCommand(CommandHandler.constants[29],
                                buildCommandCode(Actor.ready, Actor.baseOffset, Actor.debugEnabled),
                                false);
                        setPendingCode(CommandHandler.constants[33]);
                        return;
                    }
                    sendCommand(CommandHandler.constants[32], CommandHandler.constants[7], CommandHandler.constants[7], CommandHandler.constants[7]);
                    return;
                }
                return;
            }
            case 15: {
                if (isZero(actor.command.bounds)) {
                    if (equal(GameState.phase, CommandHandler.constants[34])) {
                        setPendingCode(CommandHandler.constants[7]);
                        queueCommand(CommandHandler.constants[7], buildCommandCode(Actor.ready, Actor.baseOffset, Actor.debugEnabled), false);
                        return;
                    }
                    sendCommand(CommandHandler.constants[34], CommandHandler.constants[7], CommandHandler.constants[7], CommandHandler.constants[7]);
                    return;
                }
                if (notEqual(GameState.phase, skipObjectInteraction1)) {
                    sendCommand(skipObjectInteraction1, CommandHandler.constants[19], CommandHandler.constants[7], CommandHandler.constants[7]);
                    return;
                }
                // resetSlot is called with zero for both trailing arguments before the overlay is
                // refreshed and invalid entries are cleared.
                int callByteInZero = CommandHandler.constants[0];
                int sendCompWeirdHuh = CommandHandler.constants[0];
                Session.resetSlot(skipObjectInteraction2, callByteInZero, sendCompWeirdHuh);
                Overlay.refresh();
                ActionBase.clearInvalid();
                return;
            }
            case 16: {
                CommandEntry entry2;
                // Same pattern as state 14, with a threshold of constants[35] and lookup through
                // matrixRow17.
                if (greaterOrEqual(actor.statusValue, CommandHandler.constants[35])
                        && notNull(entry2 = ScriptSettings.findEntry(CommandHandler.matrixRow17[actor.fallback.bounds]))) {
                    Screen.message(RemoteConfig.keys[CommandHandler.constants[12]]);
                    PacketSender.getInstance().sendByteThenRefresh(entry2.depth);
                    ThreadUtil.sleepFor(1000L);
                }
                if (isZero(actor.command.bounds)) {
                    if (equal(GameState.phase, CommandHandler.constants[34])) {
                        setPendingCode(CommandHandler.constants[7]);
                        queueCommand(CommandHandler.constants[7], buildCommandCode(Actor.ready, Actor.baseOffset, Actor.debugEnabled), false);
                        return;
                    }
                    sendCommand(CommandHandler.constants[34], CommandHandler.constants[7], CommandHandler.constants[7], CommandHandler.constants[7]);
                    return;
                }
                if (equal(actor.command.bounds, CommandHandler.constants[4])) {
                    if (equal(GameState.phase, CommandHandler.constants[34])) {
                        setPendingCode(CommandHandler.constants[7]);
                        queueCommand(CommandHandler.constants[36], buildCommandCode(Actor.ready, Actor.baseOffset, Actor.debugEnabled), false);
                        return;
                    }
                    sendCommand(CommandHandler.constants[34], CommandHandler.constants[7], CommandHandler.constants[7], CommandHandler.constants[7]);
                    return;
                }
                // Command bounds values above 2 do nothing.
                if (!equal(actor.command.bounds, CommandHandler.constants[10]))
                    return;
                if (equal(GameState.phase, CommandHandler.constants[37])) {
                    setPendingCode(CommandHandler.constants[7]);
                    queueCommand(CommandHandler.constants[38], buildCommandCode(Actor.ready, Actor.baseOffset, Actor.debugEnabled), false);
                    return;
                }
                sendCommand(CommandHandler.constants[37], CommandHandler.constants[7], CommandHandler.constants[7], CommandHandler.constants[7]);
                return;
            }
            default:
                return;
        }
        // Shared handling for states 9 and 10.
        if (isZero(actor.command.bounds)) {
            if (equal(GameState.phase, CommandHandler.constants[6])) {
                setPendingCode(CommandHandler.constants[7]);
                queueCommand(CommandHandler.constants[9], buildCommandCode(Actor.ready, Actor.baseOffset, Actor.debugEnabled), false);
                return;
            }
            sendCommand(CommandHandler.constants[6], CommandHandler.constants[7], CommandHandler.constants[7], CommandHandler.constants[7]);
            return;
        }
        if (equal(actor.command.bounds, CommandHandler.constants[4])) {
            if (equal(GameState.phase, CommandHandler.constants[2])) {
                setPendingCode(CommandHandler.constants[7]);
                queueCommand(CommandHandler.constants[8], buildCommandCode(Actor.ready, Actor.baseOffset, Actor.debugEnabled), false);
                return;
            }
            sendCommand(CommandHandler.constants[2], CommandHandler.constants[7], CommandHandler.constants[7], CommandHandler.constants[7]);
            return;
        }
        if (equal(actor.command.bounds, CommandHandler.constants[10])) {
            if (equal(GameState.phase, CommandHandler.constants[11])) {
                setPendingCode(CommandHandler.constants[7]);
                queueCommand(CommandHandler.constants[12], buildCommandCode(Actor.ready, Actor.baseOffset, Actor.debugEnabled), false);
                return;
            }
            sendCommand(CommandHandler.constants[11], CommandHandler.constants[7], CommandHandler.constants[7], CommandHandler.constants[7]);
            return;
        }
    }
}
