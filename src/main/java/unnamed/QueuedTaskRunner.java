package unnamed;

public final class QueuedTaskRunner
        extends TaskBase {

    private static int[] constants;
    /**
     * Seeds the 3000 ms throttle in execute(), so the first send waits until 3000 ms have passed
     * since this stored time.
     */
    private long lastRunTime = RemoteConfig.timestamps[0];
    private boolean quickMode;
    private boolean reversed;
    private static final int lookupKey;

    /**
     * Does nothing unless lookupKey is cached. If this instance's tile is ready it is marked
     * active. If kind equals the default kind and either modeActive is set or priority equals the
     * limit, at most one of the two branches below acts. In every other case the task is
     * resubmitted with -1, -1.
     */
    @Override
    public final void execute() {
        if (RemoteConfig.isCached(lookupKey)) {
            if (TaskBase.isTileReady(TileLayer.getInstance())) {
                setActive(true);
            } else if (kind == Context.defaultKind &&
                    (modeActive || priority == Context.priorityLimit)) {
                AutoBot.scheduleRefresh();
                TileLayer tileLayer = TileLayer.getInstance();

                // This branch needs more than one registry entry and detail code 6. It handles
                // only the first layer whose target level is 4, then stops scanning whether or not
                // anything was sent.
                if (reversed && Registry.entries.size() > 1 && tileLayer.detail.code == 6) {
                    for (int idx = 0; idx < tileLayer.layers.size(); idx++) {
                        TimedEffect3 timedEffect3 = (TimedEffect3) tileLayer.layers.elementAt(idx);

                        if (timedEffect3 != null && timedEffect3.target.level == 4) {
                            // At most one key send every 3000 ms. lastRunTime changes only when a
                            // send happens.
                            if (System.currentTimeMillis() - lastRunTime > 3000L) {
                                for (int i = 0; i < Registry.entries.size(); i++) {
                                    LookupEntry2 lookupEntry2 = (LookupEntry2) Registry.entries.elementAt(i);

                                    // Skips entries whose key equals this layer's columnCount2,
                                    // entries without a parent, and entries whose parent has a
                                    // positive lastStep.
                                    if (lookupEntry2.key == tileLayer.columnCount2
                                            || lookupEntry2.parent == null
                                            || lookupEntry2.parent.lastStep > 0) {
                                        continue;
                                    }

                                    // The position is saved so it can be restored after visiting
                                    // the entry. The restore runs even when the parent is not
                                    // ready, and the return means only one entry is tried per
                                    // call.
                                    int i2 = tileLayer.posX;
                                    int i3 = tileLayer.anchorY3;
                                    GameController.moveTo(lookupEntry2.parent.posX,
                                            lookupEntry2.parent.anchorY3);
                                    ThreadUtil2.sleep(500L);

                                    if (TaskBase.isTileReady(lookupEntry2.parent)) {
                                        lastRunTime = System.currentTimeMillis();
                                        PacketSender2.getInstance().sendKey(lookupEntry2.key);
                                        timedEffect3.startTime = System.currentTimeMillis();
                                        timedEffect3.looping = true;
                                        tileLayer.reset(
                                                Registry.stateModes[timedEffect3.target.label], 0);
                                        ThreadUtil2.sleep(1000L);
                                    }

                                    GameController.moveTo(i2, i3);
                                    return;
                                }
                            }

                            break;
                        }
                    }
                }

                // Uses the first entry's parent. It is null when the registry is empty, which
                // skips the quick branch.
                TileLayer tileLayerX = Registry.entries.size() > 0 ?
                        ((LookupEntry2) Registry.entries.firstElement()).parent :
                        null;

                if (quickMode && canRun() && tileLayerX != null && tileLayer.detail.code == 6) {
                    for (int idx = 0; idx < tileLayer.layers.size(); idx++) {
                        TimedEffect3 timedEffect3 = (TimedEffect3) tileLayer.layers.elementAt(idx);

                        // Accepts only unexpired level-2 effects whose label is outside 67..72
                        // inclusive.
                        if (timedEffect3 != null &&
                                !timedEffect3.isExpired() &&
                                timedEffect3.target.level == 2 &&
                                (timedEffect3.target.label < 67 || timedEffect3.target.label > 72)) {

                            // Walks the first entry's layers without using them.
                            for (int i = 0; i < tileLayerX.layers.size(); i++) {
                                tileLayerX.layers.elementAt(i);
                            }

                            int i2 = tileLayer.posX;
                            int i3 = tileLayer.anchorY3;
                            GameController.moveTo(tileLayerX.posX, tileLayerX.anchorY3);
                            ThreadUtil2.sleep(200L);
                            GameController.moveTo(tileLayerX.posX, tileLayerX.anchorY3);
                            // The label is sent here and also indexes Registry.stateModes, so it
                            // must be within that array.
                            PacketSender2.getInstance().sendShortValue(timedEffect3.target.label);
                            PacketSender2.getInstance().sendStatusByte();
                            timedEffect3.startTime = System.currentTimeMillis();
                            timedEffect3.looping = true;
                            tileLayer
                                    .reset(Registry.stateModes[timedEffect3.target.label],
                                            0);
                            ThreadUtil2.sleep(1000L);
                            GameController.moveTo(i2, i3);
                            return;
                        }
                    }
                }
            } else {
                submit(kind, priority, -1, -1);
            }
        }
    }

    @Override
    public final String toString() {
        // Both flags select key 12 and reversed alone selects 13. quickMode alone falls through to
        // 14, the same as neither flag.
        return quickMode && reversed
                ? RemoteConfig.keys[12]
                : (reversed ? RemoteConfig.keys[13] : RemoteConfig.keys[14]);
    }

    public final void configure(int kind, int priority, boolean quickMode, boolean reversed) {
        super.resetBase();
        this.kind = kind;
        this.priority = priority;
        // modeActive is fixed here from kind and is not recomputed in execute().
        modeActive = Context.isKindActive(kind);
        this.quickMode = quickMode;
        this.reversed = reversed;
        ready = true;
    }

    @SuppressWarnings ("all")
    private static void initConstants() {
        constants = new int[23];
        constants[0] = " ".length() & (" ".length() ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = -" ".length();
        constants[3] = 0x54 ^ 0x52;
        constants[4] = 0x78 ^ 0x7c;
        constants[5] = "  ".length();
        constants[6] = 0x79 ^ 0x3a;
        constants[7] = 124 + 90 - 87 + 81 ^ 120 + 135 - 233 + 130;
        constants[8] = 0x52 ^ 0x70 ^ (7 ^ 0x29);
        constants[9] = 0x62 ^ 0x11 ^ (0x38 ^ 0x46);
        constants[10] = 0x92 ^ 0x9c;
        constants[11] = 99 + 8 - -15 + 11 ^ 99 + 123 - 112 + 30;
        constants[12] = 0xe3 ^ 0xa2;
        constants[13] = 0x2e ^ 0x43 ^ (0x28 ^ 0x30);
        constants[14] = 0xd4 ^ 0xa9 ^ (0x3a ^ 0x33);
        constants[15] = "   ".length();
        constants[16] = 0x4f ^ 0x20;
        constants[17] = 84 + 89 - 111 + 163 ^ 13 + 109 - 2 + 70;
        constants[18] = 39 + 8 - -115 + 4 ^ 76 + 148 - 70 + 9;
        constants[19] = 0x23 ^ 0x72 ^ (0x4e ^ 0x5d);
        constants[20] = 0xd1 ^ 0x8c ^ (0x4e ^ 0x14);
        constants[21] = 0x95 ^ 0xc4 ^ (0x78 ^ 0x4f);
        constants[22] = 0x82 ^ 0x8a;
    }

    static {
        // The table must be filled before the name is built, and the key is registered once at
        // class load.
        initConstants();
        // Builds the lookup key name from the constant table.
        char[] cArray = new char[constants[11]];
        cArray[constants[0]] = (char) constants[12];
        cArray[constants[1]] = (char) constants[13];
        cArray[constants[5]] = (char) constants[14];
        cArray[constants[15]] = (char) constants[16];
        cArray[constants[4]] = (char) constants[17];
        cArray[constants[18]] = (char) constants[19];
        cArray[constants[3]] = (char) constants[13];
        cArray[constants[20]] = (char) constants[21];
        cArray[constants[22]] = (char) constants[21];
        lookupKey = RemoteConfig.registerKey(new String(cArray));
    }

}
