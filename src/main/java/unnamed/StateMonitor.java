/*
 * Drives a tick-based handler through stages chosen from ClientState.targetX, but only once the
 * key registered in the static block is cached. Each onTick either skips (client active),
 * re-acquires keys 275 to 278 through map offsets, hands stage 157 to evaluateState, or asks the
 * base class to schedule work. evaluateState walks stages 157, 158 and 159 using the public static
 * flags checkPending, retryPending and lockedOut. It uses initialized, idle and offline to
 * remember whether a stage has already seen a candidate. Candidates come from GameWorld.sprites
 * through hasMatchingCandidate and selectBestCandidate. init must run before ticking so that
 * stage, mode and every flag start from a known state.
 */
package unnamed;

public class StateMonitor extends BaseHandler2 {
	/**
	 * The static block runs after this initializer and overwrites it with Tables.flags[0].
	 */
	public static boolean ready = false;
    public static boolean idle;
    public static boolean lockedOut;
    public static boolean retryPending;
    public static boolean initialized;
    public static boolean checkPending;
    public static boolean paused;
    public static boolean offline;
    public static boolean running;
    /**
     * Time of the last stage-159 or lock-out message, used to allow at most one per 30 seconds;
     * starting at 0 lets the first one go out at once.
     */
    private long lastActionTime = 0;
    private long lastCheckTime;
    /**
     * Key index returned by Tables.registerKey in the static block; onTick does nothing until
     * Tables.isCached reports it.
     */
    private static final int platformId;

    public StateMonitor() {
    }

    @Override
	protected void onTick() {
        boolean isExpected = false;
        if (!Tables.isCached(this.platformId)) {
            return;
        }
        // While the client is active, the busy flag is cleared and the rest of the tick is
        // skipped.
        if (BaseHandler2.isActive(ClientState.getInstance())) {
            BaseHandler2.setBusy(false);
            return;
        }
        // With more than one entry, an empty alt message goes out on every tick that gets this
        // far.
        if (GameWorld.entries.size() > 1) {
            MessageSender.getInstance().sendEmptyAlt();
        }
        // Keys 275 to 278 are tried in order. The first key that cannot be acquired and has a map
        // sends that map's offsetY, waits 200 ms, retries once and ends the tick. A failed key
        // without a map falls through to the next key.
        if (PkamSettings3.autoDan) {
            isExpected = false;
            if (!BaseHandler2.tryAcquire(KeyHandle.find((short)275))) {
                isExpected = true;
            }
            if (isExpected && GameCommandHandler.findMapByNumber(275) != null) {
                MessageSender.getInstance().sendOffset(GameCommandHandler.findMapByNumber(275).offsetY);
                ThreadUtil.sleep(200L);
                BaseHandler2.tryAcquire(KeyHandle.find((short)275));
                return;
            }
            isExpected = false;
            if (!BaseHandler2.tryAcquire(KeyHandle.find((short)276))) {
                isExpected = true;
            }
            if (isExpected && GameCommandHandler.findMapByNumber(276) != null) {
                MessageSender.getInstance().sendOffset(GameCommandHandler.findMapByNumber(276).offsetY);
                ThreadUtil.sleep(200L);
                BaseHandler2.tryAcquire(KeyHandle.find((short)276));
                return;
            }
            isExpected = false;
            if (!BaseHandler2.tryAcquire(KeyHandle.find((short)277))) {
                isExpected = true;
            }
            if (isExpected && GameCommandHandler.findMapByNumber(277) != null) {
                MessageSender.getInstance().sendOffset(GameCommandHandler.findMapByNumber(277).offsetY);
                ThreadUtil.sleep(200L);
                BaseHandler2.tryAcquire(KeyHandle.find((short)277));
                return;
            }
            isExpected = false;
            if (!BaseHandler2.tryAcquire(KeyHandle.find((short)278))) {
                isExpected = true;
            }
            if (isExpected && GameCommandHandler.findMapByNumber(278) != null) {
                MessageSender.getInstance().sendOffset(GameCommandHandler.findMapByNumber(278).offsetY);
                ThreadUtil.sleep(200L);
                BaseHandler2.tryAcquire(KeyHandle.find((short)278));
                return;
            }
        }
        // resolveMode gives 157 only for targetX of 90 or more, so only that band uses the staged
        // walk.
        if (this.resolveMode() == 157) {
            this.evaluateState();
            return;
        }
        // Once the phase already matches the stage, the state is cleared and an action is
        // scheduled with a cost built from three client flags; otherwise scheduleStep is asked to
        // move to the stage.
        if (Phase.stateFlags == this.stage) {
            this.clearState(-1);
            this.scheduleAction(-1, this.computeCost(ClientState.isHidden, ClientState.flagEnabled, ClientState.debugEnabled2), false);
            return;
        }
        this.scheduleStep(this.stage, this.mode, -1, -1);
    }

    // Walks through the stages 157, 158 and 159 in order, tracked by the pending flags.
    private void evaluateState() {
        int hour = ScheduledTask2.getCalendarField(11);
        int minute = ScheduledTask2.getCalendarField(12);
        // While inside any of the three stages with pendingState at 0, any single set flag resets
        // all six flags and the stage to 157, restarting the walk.
        if ((Phase.stateFlags == 157 || Phase.stateFlags == 158 || Phase.stateFlags == 159) && ClientState.pendingState == 0) {
            if (this.checkPending || this.retryPending || this.lockedOut || this.initialized || this.idle || this.offline) {
                this.checkPending = false;
                this.retryPending = false;
                this.lockedOut = false;
                this.initialized = false;
                this.idle = false;
                this.offline = false;
                this.stage = 157;
            }
        }
        // Stage 157 handling. A visible candidate sets initialized and is targeted. Once the
        // candidates are gone after that, checkPending is set so the next tick moves on to 158.
        // With no candidate seen yet, action 199 is scheduled.
        if (!this.checkPending && !this.retryPending && !this.lockedOut) {
            if (Phase.stateFlags == 157) {
                if (!this.hasMatchingCandidate() && this.initialized) {
                    this.checkPending = true;
                    ThreadUtil.sleep(250L);
                    return;
                }
                if (!this.initialized && !this.hasMatchingCandidate()) {
                    this.scheduleAction(199, -1, false);
                    return;
                }
                if (this.hasMatchingCandidate()) {
                    this.initialized = true;
                    this.selectBestCandidate();
                    return;
                }
            } else {
                this.scheduleStep(157, -2, -1, -1);
                return;
            }
        } else if (this.checkPending && !this.retryPending && !this.lockedOut) {
            if (Phase.stateFlags == 158) {
                if (!this.hasMatchingCandidate() && this.idle) {
                    this.retryPending = true;
                    ThreadUtil.sleep(250L);
                    return;
                }
                if (!this.idle && !this.hasMatchingCandidate()) {
                    this.scheduleAction(200, -1, false);
                    return;
                }
                if (this.hasMatchingCandidate()) {
                    this.idle = true;
                    this.selectBestCandidate();
                    return;
                }
            } else {
                this.scheduleStep(158, -2, -1, -1);
                return;
            }
        } else if (this.checkPending && this.retryPending && !this.lockedOut) {
            if (Phase.stateFlags == 159) {
                if (this.offline && !this.hasMatchingCandidate()) {
                    this.lockedOut = true;
                    ThreadUtil.sleep(250L);
                    return;
                }
                if (!this.offline && !this.hasMatchingCandidate()) {
                    // The else branch covers hour equal to port, or hour port+1 with minute below
                    // startMinute. Example with port 20 and startMinute 5: 20:30 and 21:04 fall
                    // inside, 21:05 falls outside and schedules 198. This branch has no return, so
                    // the candidate check below still runs.
                    if (hour != PkamSettings3.port && (hour != PkamSettings3.port + 1 || minute >= PkamSettings3.startMinute)) {
                        this.scheduleAction(198, -1, false);
                    } else {
                        // Inside the window, a pendingState below 61 still schedules 198.
                        // Otherwise a keys[25] message is sent every 30 seconds, followed by the
                        // two timed actions.
                        if (ClientState.pendingState < 61) {
                            this.scheduleAction(198, -1, false);
                            return;
                        }
                        if (System.currentTimeMillis() - this.lastActionTime >= 30000L) {
                            ChannelDispatcher.sendMessage(Tables.keys[25]);
                            this.lastActionTime = System.currentTimeMillis();
                            StateMonitor.runActions();
                            StateMonitor.performCycle();
                        }
                    }
                }
                if (this.hasMatchingCandidate()) {
                    this.offline = true;
                    this.selectBestCandidate();
                    return;
                }
            } else {
                this.scheduleStep(159, -2, -1, -1);
                return;
            }
        } else if (this.checkPending && this.retryPending && this.lockedOut) {
            if (Phase.stateFlags != 157 && Phase.stateFlags != 158 && Phase.stateFlags != 159) {
                this.scheduleStep(157, -2, -1, -1);
                return;
            }
            if (System.currentTimeMillis() - this.lastActionTime >= 30000L) {
                ChannelDispatcher.sendMessage(Tables.keys[26]);
                this.lastActionTime = System.currentTimeMillis();
                StateMonitor.runActions();
                StateMonitor.performCycle();
            }
        }
    }

    /**
     * Maps targetX bands to mode codes: 30–39 to 91, 40–49 to 94, 50–59 to 105, 60–69 to 114,
     * 70–89 to 125, and 90 or more to 157. Below 30 gives -1; for example, 75 gives 125.
     */
    public static int resolveMode() {
        if (ClientState.getInstance().targetX >= 30 && ClientState.getInstance().targetX <= 39) {
            return 91;
        }
        if (ClientState.getInstance().targetX >= 40 && ClientState.getInstance().targetX <= 49) {
            return 94;
        }
        if (ClientState.getInstance().targetX >= 50 && ClientState.getInstance().targetX <= 59) {
            return 105;
        }
        if (ClientState.getInstance().targetX >= 60 && ClientState.getInstance().targetX <= 69) {
            return 114;
        }
        if (ClientState.getInstance().targetX >= 70 && ClientState.getInstance().targetX <= 89) {
            return 125;
        }
        if (ClientState.getInstance().targetX >= 90) {
            return 157;
        }
        return -1;
    }

    /**
     * Uses the same bands as resolveMode, giving keys 19 to 24, with an empty string below 30.
     */
    public static String getStatusText() {
        if (ClientState.getInstance().targetX >= 30 && ClientState.getInstance().targetX <= 39) {
            return Tables.keys[19];
        }
        if (ClientState.getInstance().targetX >= 40 && ClientState.getInstance().targetX <= 49) {
            return Tables.keys[20];
        }
        if (ClientState.getInstance().targetX >= 50 && ClientState.getInstance().targetX <= 59) {
            return Tables.keys[21];
        }
        if (ClientState.getInstance().targetX >= 60 && ClientState.getInstance().targetX <= 69) {
            return Tables.keys[22];
        }
        if (ClientState.getInstance().targetX >= 70 && ClientState.getInstance().targetX <= 89) {
            return Tables.keys[23];
        }
        if (ClientState.getInstance().targetX >= 90) {
            return Tables.keys[24];
        }
        return "";
    }

    @Override
	public String toString() {
        return Tables.keys[27] + StateMonitor.getStatusText();
    }

	/**
	 * Resets the handler before ticking. resolveMode is read twice, so stage and hiddenRegion come
	 * from separate reads of targetX.
	 */
	public void init() {
		super.prepare();
		this.stage = StateMonitor.resolveMode();
		this.hiddenRegion = Phase.fromCode(StateMonitor.resolveMode());
		this.mode = -2;
		this.ready = false;
		this.lastCheckTime = System.currentTimeMillis();
		this.checkPending = false;
		this.retryPending = false;
		this.lockedOut = false;
		this.initialized = false;
		this.idle = false;
		this.offline = false;
	}

    // Integer square root of the squared distance, computed by Newton iteration.
    public static int integerDistance(int x1, int y1, int x2, int y2) {
        int squared = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
        // Identical points give 0, which also keeps the division below from seeing a zero
        // estimate.
        if (squared <= 0) {
            return 0;
        }
        int estimate = (squared + 1) / 2;
        int previous;
        do {
            previous = estimate;
            // Each half is divided separately. For squared 25: 13, then 6, then 5, where the
            // change of 1 stops the loop. Because the loop stops on a change of 1 or less, the
            // result can be one off.
            estimate = estimate / 2 + squared / (estimate << 1);
        } while (Math.abs(previous - estimate) > 1);
        return estimate;
    }

    /**
     * Targets the nearest sprite that passes the filters, starting from a limit of 115, so only
     * sprites strictly closer than that (and than each later best) are kept. The winner's width is
     * sent as the unit id.
     */
    public static void selectBestCandidate() {
        int i = 115;
        Sprite9 Sprite9 = null;
        ClientState clientState = ClientState.getInstance();
        for (int i2 = 0; i2 < GameWorld.sprites.size(); ++i2) {
            Sprite9 currentSprite = (Sprite9)GameWorld.sprites.elementAt(i2);
            int i3 = StateMonitor.integerDistance(clientState.posX, clientState.posY, currentSprite.targetX, currentSprite.targetY);
            // A sprite is skipped when it is not closer than the current best. It is also skipped
            // when addRequest rejects it, unless context kind is 1 and tag is 218. It is skipped
            // as well when countUnset is 2 or less and its slot is not 19, unless its palette is
            // active with a known map tag.
            if (i != -1 && i3 >= i || !ChannelDispatcher.addRequest(currentSprite.palette) && (clientState.context.kind != 1 || currentSprite.palette.tag != 218) || GameCommandHandler.countUnset() <= 2 && currentSprite.palette.slot != 19 && (!currentSprite.palette.active || !GameCommandHandler.hasMapWithId(currentSprite.palette.tag))) continue;
            i = i3;
            Sprite9 = currentSprite;
        }
        if (Sprite9 != null) {
            MessageSender.getInstance().sendUnitId(Sprite9.width);
        }
    }

    /**
     * True on the first sprite whose palette slot is 19; an empty list gives false.
     */
    public static boolean hasMatchingCandidate() {
        for (int i = 0; i < GameWorld.sprites.size(); ++i) {
            Sprite9 obj = (Sprite9)GameWorld.sprites.elementAt(i);
            if (obj.palette.slot != 19) continue;
            return true;
        }
        return false;
    }

    static {
    	// Builds the key name from a char array and keeps the index for the cache check in onTick.
    	platformId = Tables.registerKey(new String(new char[] {'A',
    			'u',
    			't',
    			'o',
    			'_',
    			'H',
    			'a',
    			'n',
    			'g',
    			'D',
    			'o',
    			'n',
    			'g'}));
        // The index 26-26 evaluates to 0.
        ready = Tables.flags[26 - 26];
    }

    /**
     * Fires only while paused and not running, at exactly minute 1 of hour port+1. It then sends
     * entry lists with the client state in the second list and mode 2, clears paused and advances
     * the session. Clearing paused keeps a second call in the same minute from repeating it.
     */
    public static void runActions() {
        int hour = ScheduledTask2.getCalendarField(11);
        int minute = ScheduledTask2.getCalendarField(12);
        if (paused && !running && hour == PkamSettings3.port + 1 && minute == 1) {
            EntryList4 EntryList2 = new EntryList4();
            EntryList2.addElement(ClientState.getInstance());
            MessageSender.getInstance().sendEntryLists(new EntryList4(), EntryList2, 2);
            paused = false;
            ChannelDispatcher.advanceSession();
        }
    }

    /**
     * Runs only while running and not paused: advances the session, waits one second, reloads all
     * resources, then clears running so it fires once per setting.
     */
    public static void performCycle() {
        if (running && !paused) {
            ChannelDispatcher.advanceSession();
            ThreadUtil.sleep(1000L);
            ResourceLoader3.getInstance().loadAll();
            running = false;
        }
    }

}
