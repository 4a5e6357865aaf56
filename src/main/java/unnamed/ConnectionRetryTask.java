/*
 * Watches the connection state and, once the registered config key is present and the state is
 * RECONNECTING, scans the local actor's cooldown bars and acts on at most one per call: it moves
 * the cursor to another actor's anchor, sends packets, marks the bar as animating and moves the
 * cursor back. init must run first, since it sets the state fields that tryReconnect reads, and
 * tryReconnect calls init again with both flags true when the state check fails. The enabled and
 * verbose flags choose between the two scan branches and the toString label.
 */
package unnamed;

public final class ConnectionRetryTask extends BaseTask2 {
    private boolean enabled;
    private boolean verbose;
    /**
     * Starts from RemoteConfig.timestamps[0] and limits the verbose branch to one attempt per 3000
     * ms.
     */
    private long lastAttemptTime = RemoteConfig.timestamps[0];
    /**
     * Handle returned by registerKey; tryReconnect does nothing unless hasKey reports it.
     */
    private static final int lookupKey;

    static {
        // Builds a nine-character key name one char at a time and registers it once, when the
        // class loads.
        final char[] array = new char[9];
        array[0] = 'A';
        array[1] = 'u';
        array[2] = 't';
        array[3] = 'o';
        array[4] = '_';
        array[5] = 'B';
        array[6] = 'u';
        array[7] = 'f';
        array[8] = 'f';
        lookupKey = RemoteConfig.registerKey(new String(array));
    }
    
    public final void init(final int reason, final int adjustedCount,
                            final boolean enabled, final boolean verbose) {
        // reset runs first so that it cannot clear the fields assigned after it.
        this.reset();
        this.Resources2 = reason;
        this.tileOffsetsY = adjustedCount;
        // Caches the result of fromState(reason) for the state check in tryReconnect.
        this.imageHeight = ConnectionState.fromState(reason);
        this.enabled = enabled;
        this.verbose = verbose;
        this.Timing = true;
    }
    
    @Override
    public final String toString() {
        // Both flags on gives keys[12]; verbose alone gives keys[13]; enabled alone or neither
        // gives keys[14].
        if (this.enabled && this.verbose) {
            return RemoteConfig.keys[12];
        }
        String s;
        if (this.verbose) {
            s = RemoteConfig.keys[13];
        } else {
            s = RemoteConfig.keys[14];
        }
        return s;
    }
    
    @Override
    public final void tryReconnect() {
        if (!RemoteConfig.hasKey(lookupKey)) {
            return;
        }

        // If the local actor is already active, only the active flag is set and nothing else runs
        // on this call.
        if (BaseTask2.isActive(Actor.getInstance())) {
            BaseTask2.setActive(true);
        }

        else if (Resources2 == ConnectionState.RECONNECTING && (this.imageHeight || tileOffsetsY == ConnectionState.maxX)) {
            AutoWalker.requestPeriodicUpdate();
            final Actor self = Actor.getInstance();
            // The verbose branch needs more than one screen slot and fallback.activeVehicle equal
            // to 6.
            if (this.verbose && Session.screenSlots.size() > 1 && self.fallback.activeVehicle == 6) {
                int index = 0;
                while (index < self.activeSlot.size()) {
                    final CooldownBar cooldownBar;
                    // Only the first bar with state offset 4 is looked at, because the break after
                    // it ends the scan whether or not a slot matched.
                    if ((cooldownBar = (CooldownBar) self.activeSlot.elementAt(index)) != null && cooldownBar.state.offset == 4) {
                        // Example: last attempt at 10000 ms and now 12500 ms gives 2500, which is
                        // not over 3000, so nothing is sent.
                        if (System.currentTimeMillis() - this.lastAttemptTime > 3000L) {
                            for (int i = 0; i < Session.screenSlots.size(); ++i) {
                                final ScreenSlot screenSlot;
                                // Picks the first slot whose layer differs from the actor's tagId
                                // and whose anchor has clockTicks at or below zero.
                                if ((screenSlot = (ScreenSlot) Session.screenSlots.elementAt(i)).layer != self.tagId && screenSlot.anchor != null && screenSlot.anchor.clockTicks <= 0) {
                                    // Saves the cursor position so it can be put back after the
                                    // attempt.
                                    final int baseX = self.baseX;
                                    final int maxX = self.maxX;
                                    final Actor anchor;
                                    ScriptSettings.moveCursor((anchor = screenSlot.anchor).baseX, anchor.maxX);
                                    ThreadUtil.sleepFor(500L);
                                    if (BaseTask2.isActive(anchor)) {
                                        // The timestamp changes only if the anchor became active
                                        // after the 500 ms wait.
                                        this.lastAttemptTime = System.currentTimeMillis();
                                        PacketSender.getInstance().sendIntPacket3(screenSlot.layer);
                                        cooldownBar.count = System.currentTimeMillis();
                                        cooldownBar.animating = true;
                                        self.selectVariant(Session.entryLists[cooldownBar.state.activeVehicle], 0);
                                        ThreadUtil.sleepFor(1000L);
                                    }
                                    // The cursor is restored and the call returns even when the
                                    // anchor never became active.
                                    ScriptSettings.moveCursor(baseX, maxX);
                                    return;
                                }
                            }
                        }
                        break;
                    }

                    ++index;
                }
            }

            Actor actor;
            if (Session.screenSlots.size() > 0) {
                // The target is the anchor of the first screen slot, or null when there are no
                // slots.
                actor = ((ScreenSlot) Session.screenSlots.firstElement()).anchor;
            } else {
                actor = null;
            }
            if (this.enabled && isActive2() && actor != null && self.fallback.activeVehicle == 6) {
                int index = 0;
                while (index < self.activeSlot.size()) {
                    CooldownBar cooldownBar;
                    // Skips bars that are missing or expired, bars whose state offset is not 2,
                    // and activeVehicle values 67 through 72.
                    if ((cooldownBar = (CooldownBar) self.activeSlot.elementAt(index)) == null || cooldownBar.isExpired() || cooldownBar.state.offset != 2 || (cooldownBar.state.activeVehicle >= 67 && cooldownBar.state.activeVehicle <= 72)) {

                        ++index;
                        continue;
                    }
                    for (int i = 0; i < actor.activeSlot.size(); ++i) {
                        actor.activeSlot.elementAt(i);
                    }

                    final int baseX = self.baseX;
                    final int maxX = self.maxX;
                    ScriptSettings.moveCursor(actor.baseX, actor.maxX);
                    ThreadUtil.sleepFor(200L);
                    // The cursor is moved to the same point twice, with a 200 ms pause between the
                    // moves.
                    ScriptSettings.moveCursor(actor.baseX, actor.maxX);
                    PacketSender.getInstance().sendTargetId(cooldownBar.state.activeVehicle);
                    PacketSender.getInstance().sendSettingsByte();
                    cooldownBar.count = System.currentTimeMillis();
                    cooldownBar.animating = true;
                    // activeVehicle serves as an index into Session.entryLists.
                    self.selectVariant(Session.entryLists[cooldownBar.state.activeVehicle], 0);
                    ThreadUtil.sleepFor(1000L);
                    ScriptSettings.moveCursor(baseX, maxX);
                    return;
                }
            }
        } else {
            // Any other state re-inits with the same reason and count but forces both flags true.
            this.init(this.Resources2, this.tileOffsetsY, true, true);
        }
    }
}
