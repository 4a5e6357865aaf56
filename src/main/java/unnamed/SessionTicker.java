/*
 * Drives a level-dependent automation loop: each run() call first checks a registered feature key
 * and the player's busy state, may use up to one of four consumable items per tick, then either
 * travels to the map chosen for the player's level or advances a three-map phase machine. Progress
 * is kept in the static phase flags, so every instance shares it and initState() resets it. In
 * each map the machine repeatedly picks up the nearest qualifying world entry until none remain,
 * then moves on. In the final map it throttles session start and shutdown attempts to one per 30
 * seconds.
 */
package unnamed;

public class SessionTicker extends TaskBase {
    /**
     * Assigned once in the static initializer from the key built there; run() returns immediately
     * while FeatureKeys does not report this key as cached.
     */
    private static final int lookupKey;
    private long lastTickMillis;
    /**
     * Throttle timestamp for the session start and shutdown block and the final-phase block,
     * shared by both. Its default of 0 makes the first check pass at once, because the current
     * time minus 0 already exceeds 30000 ms.
     */
    private long lastDispatchMillis;
    public static boolean initialized;
    public static boolean shutdownRequested;
    public static boolean sessionStarted;
    /**
     * The phase flags are static, so they are shared across every SessionTicker instance.
     * handleStateMachine picks its stage only from phaseOneActive, phaseTwoActive and
     * phaseFiveActive. phaseFourActive, phaseThreeActive and pendingReset each record that the
     * matching map's entries have started being collected.
     */
    public static boolean phaseOneActive = false;
    public static boolean phaseTwoActive = false;
    public static boolean phaseThreeActive = false;
    public static boolean phaseFourActive = false;
    public static boolean phaseFiveActive = false;
    public static boolean pendingReset = false;

    public void initState() {// 初始化调度器运行态，包括当前阶段、上次阶段和图片高度等基线字段。
        super.reset();
        // mapId is recomputed from the current level, so a level change takes effect only after
        // initState runs again. travelTo and the menuMode comparison in run() both rely on it.
        mapId = levelIndex();
        zoneId = constants[24];
        hiddenRegion = Mode.isHiddenRegion(levelIndex());
        initialized = false;
        lastTickMillis = System.currentTimeMillis();
        phaseOneActive = false;
        phaseTwoActive = false;
        phaseFiveActive = false;
        phaseFourActive = false;
        phaseThreeActive = false;
        pendingReset = false;
    }

    @Override
    public void run() {// 调度器周期执行入口，按阶段判断推进、追击和完成流程。
        if (FeatureKeys.isCached(lookupKey) == false) return;

        // A busy player deactivates the task rather than just skipping this tick.
        if (TaskBase.isBusy(GameState3.getInstance()) != false) {
            TaskBase.setActive(false);
            return;
        }
        // constants[26] is " ".length(), i.e. 1, so this fires when more than one active item
        // exists.
        if (World.activeItems.size() > constants[26]) {
            PacketSender4.getInstance().sendNoArgThree();
        }

        // Each block below follows the same pattern. If the item's effect is not active and a
        // matching object exists, it sends that object's sequence, waits 200 ms, rechecks the
        // effect and returns. At most one item is used per tick, in the order constants[27] to
        // constants[30].
        if (PkamSettingsPanel.autoDan != false) {
            if (TaskBase.checkEffect(ItemRegistry4.getItem((short) constants[27])) == false && CommandHandler4.findObjectById(constants[27]) != null) {
                PacketSender4.getInstance().sendIntWithCheck(CommandHandler4.findObjectById(constants[27]).sequence);
                Delay.waitMillis(200L);
                TaskBase.checkEffect(ItemRegistry4.getItem((short) constants[27]));
                return;
            }

            if (TaskBase.checkEffect(ItemRegistry4.getItem((short) constants[28])) == false && CommandHandler4.findObjectById(constants[28]) != null) {
                PacketSender4.getInstance().sendIntWithCheck(CommandHandler4.findObjectById(constants[28]).sequence);
                Delay.waitMillis(200L);
                TaskBase.checkEffect(ItemRegistry4.getItem((short) constants[28]));
                return;
            }

            if (TaskBase.checkEffect(ItemRegistry4.getItem((short) constants[29])) == false && CommandHandler4.findObjectById(constants[29]) != null) {
                PacketSender4.getInstance().sendIntWithCheck(CommandHandler4.findObjectById(constants[29]).sequence);
                Delay.waitMillis(200L);
                TaskBase.checkEffect(ItemRegistry4.getItem((short) constants[29]));
                return;
            }

            if (TaskBase.checkEffect(ItemRegistry4.getItem((short) constants[30])) == false && CommandHandler4.findObjectById(constants[30]) != null) {
                PacketSender4.getInstance().sendIntWithCheck(CommandHandler4.findObjectById(constants[30]).sequence);
                Delay.waitMillis(200L);
                TaskBase.checkEffect(ItemRegistry4.getItem((short) constants[30]));
                return;
            }
        }
        // Three-way routing. The phase machine runs only when the level maps to constants[16].
        // Being already in mapId applies a computed value. Any other location travels to mapId
        // with zone constants[24], which is -2.
        if (levelIndex() == constants[16]) {
            handleStateMachine();
        } else if (Mode.menuMode == mapId) {
            markDirty(constants[17]);
            applyValue(constants[17], computeValue(BotLauncher.loaded, BotLauncher.debugEnabled2, GameState3.draw), false);
        } else {
            travelTo(mapId, zoneId, constants[17], constants[17]);
        }
    }

    public static int integerDistance(int x1, int y1, int x2, int y2) {// 计算两点之间的整数距离。
        // The squared distance is computed in int. A value of zero or less returns constants[25]
        // without iterating, which also avoids dividing by a zero estimate.
        int dSquared = ((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
        if (dSquared <= 0) return constants[25];
        int sqrt = (dSquared + constants[26]) / constants[41];// 使用稳定的整数平方根遍历计算距离。
        int previous;
        do {
            previous = sqrt;
            // This is Newton's step for the square root, with constants[41] equal to 2 and
            // constants[26] equal to 1: sqrt/2 + d/(2*sqrt). It stops once successive estimates
            // differ by at most 1. For d = 25 the start is 13, then 6 + 0 = 6, then 3 + 2 = 5, and
            // the difference of 1 ends the loop with 5.
            sqrt = sqrt / constants[41] + dSquared / (sqrt << constants[26]);
        } while (Math.abs(previous - sqrt) > constants[26]);
        return sqrt;
    }

    public static void dispatchNearest() {// 选择范围内最近的可用目标并发送其类型码。
        // best starts at constants[42], so only entries strictly closer than that value can be
        // chosen. constants[17] is -1, so the best == -1 test is false for the starting value.
        int best = constants[42];
        MovingItem nearest = null;
        GameState3 player = GameState3.getInstance();
        for (int i = constants[25]; i < World.entries.size(); i++) {
            MovingItem item = (MovingItem) World.entries.elementAt(i);
            int dist = SessionTicker.integerDistance(player.originX, player.originY2, item.currentX, item.currentY);
            if (best == constants[17] || dist < best) {
                // An entry that is not picked is skipped unless the controller count is exactly 1
                // and its key equals constants[43].
                if (BotLauncher.isPicked(item.texture) == false && (player.controller.count != constants[26] || item.texture.key != constants[43])) {
                    continue;
                }
                // When two or fewer empty slots remain, entries are skipped unless their level is
                // constants[18], they are solid, and an object of the same key is already held.
                // Entries counted by hasPendingEntry therefore always pass this filter.
                if (CommandHandler4.countEmptySlots() <= constants[41] && item.texture.level != constants[18] && (item.texture.solid == false || CommandHandler4.hasObjectOfType(item.texture.key) == false)) {
                    continue;
                }
                best = dist;
                nearest = item;
            }
        }
        if (nearest != null) {
            // Sends the winner's startX, not its position. Nothing is sent when no entry
            // qualifies.
            PacketSender4.getInstance().sendIntEight(nearest.startX);
        }
    }

    public static void startSessionIfReady() {// 判断会话是否可以启动，并在满足条件后发起会话启动。
        // The calendar fields are read before the flag check, and the flag check returns first.
        int cur = TaskBase.getCalendarField(constants[31]);
        int total = TaskBase.getCalendarField(constants[32]);
        if (!sessionStarted || shutdownRequested) {
            return;
        }
        // The launch needs cur to equal threadCount + 1 and total to equal 1, on top of
        // sessionStarted being true and shutdownRequested being false.
        if (cur != PkamSettingsPanel.threadCount + constants[26] || total != constants[26]) {
            return;
        }
        SyncVector4 units = new SyncVector4();
        units.addElement(GameState3.getInstance());
        PacketSender4.getInstance().sendLists(new SyncVector4(), units, constants[41]);
        // sessionStarted is cleared after sending, so a session is started only once until
        // something sets it again.
        sessionStarted = false;
        BackgroundScene.openStartScreen();
    }

    public static void shutdownIfReady() {// 在有关闭请求且会话未启动时执行关闭。
        // Runs only when a shutdown is requested and no session is pending. It waits 1000 ms after
        // opening the start screen before toggling the network client, then clears the request so
        // it fires once.
        if (shutdownRequested && !sessionStarted) {
            BackgroundScene.openStartScreen();
            Delay.waitMillis(1000);
            NetworkClient.getInstance().toggle();
            shutdownRequested = false;
        }
    }

    private void handleStateMachine() {// 按阶段依次推进的状态机。
        int cur = TaskBase.getCalendarField(constants[31]);
        int total = TaskBase.getCalendarField(constants[32]);
        // Clears all progress when the player stands in one of the three phase maps with actorFlag
        // 0 while any flag is set. The sequence then restarts from the first map.
        if ((Mode.menuMode == constants[16] || Mode.menuMode == constants[33] || Mode.menuMode == constants[34]) && GameState3.actorFlag == 0 && (phaseOneActive != false || phaseTwoActive != false || phaseFiveActive != false || phaseFourActive != false || phaseThreeActive != false || pendingReset != false)) {
            phaseOneActive = false;
            phaseTwoActive = false;
            phaseFiveActive = false;
            phaseFourActive = false;
            phaseThreeActive = false;
            pendingReset = false;
            mapId = constants[16];
        }

        // Stage 1 uses map constants[16]. While entries are pending, phaseFourActive is set and
        // the nearest one is collected. If no entries exist before collection began, applyValue
        // with constants[35] is called. Once collection has begun and the map is empty,
        // phaseOneActive advances the stage after a 250 ms pause.
        if (phaseOneActive == false && phaseTwoActive == false && phaseFiveActive == false) {
            if (Mode.menuMode == constants[16]) {

                if (SessionTicker.hasPendingEntry() == false && phaseFourActive != false) {
                    phaseOneActive = true;
                    Delay.waitMillis(250);
                    return;
                }
                if (phaseFourActive == false && SessionTicker.hasPendingEntry() == false) {
                    applyValue(constants[35], constants[17], false);
                    return;
                }
                if (SessionTicker.hasPendingEntry() != false) {
                    phaseFourActive = true;
                    dispatchNearest();
                    return;
                }
            } else {
                travelTo(constants[16], constants[24], constants[17], constants[17]);
                return;
            }

        } else if (phaseOneActive != false && phaseTwoActive == false && phaseFiveActive == false) {
            // Stage 2 mirrors stage 1 in map constants[33], using phaseThreeActive as its
            // collection marker and constants[36] for applyValue.
            if (Mode.menuMode == constants[33]) {
                if (SessionTicker.hasPendingEntry() == false && phaseThreeActive != false) {
                    phaseTwoActive = true;
                    Delay.waitMillis(250);
                    return;
                }
                if (phaseThreeActive == false && SessionTicker.hasPendingEntry() == false) {
                    applyValue(constants[36], constants[17], false);
                    return;
                }
                if (SessionTicker.hasPendingEntry() != false) {
                    phaseThreeActive = true;
                    dispatchNearest();
                    return;
                }
            } else {
                travelTo(constants[33], constants[24], constants[17], constants[17]);
                return;
            }

        } else if (phaseOneActive != false && phaseTwoActive != false && phaseFiveActive == false) {
            if (Mode.menuMode == constants[34]) {
                if (pendingReset != false && SessionTicker.hasPendingEntry() == false) {
                    phaseFiveActive = true;
                    Delay.waitMillis(250);
                    return;
                }
                if (pendingReset == false && SessionTicker.hasPendingEntry() == false) {
                    // applyValue with constants[37] is called unless cur equals threadCount, or
                    // cur equals threadCount + 1 with total below maxRetry. This branch has no
                    // return, so the pending-entry check below still runs in the same tick.
                    if (cur != PkamSettingsPanel.threadCount && (cur != PkamSettingsPanel.threadCount + constants[26] || total >= PkamSettingsPanel.maxRetry)) {
                        applyValue(constants[37], constants[17], false);
                    } else if (GameState3.actorFlag < constants[38]) {
                        applyValue(constants[37], constants[17], false);
                        return;
                    } else if (System.currentTimeMillis() - lastDispatchMillis >= 30000) {
                        BotLauncher.logMessage(RemoteConfig.keys[constants[39]]);
                        lastDispatchMillis = System.currentTimeMillis();
                        startSessionIfReady();
                        shutdownIfReady();
                    }
                }
                if (SessionTicker.hasPendingEntry() != false) {
                    pendingReset = true;
                    dispatchNearest();
                    return;
                }
            } else {
                travelTo(constants[34], constants[24], constants[17], constants[17]);
                return;
            }

        } else if (phaseOneActive != false && phaseTwoActive != false && phaseFiveActive != false) {
            // In the final stage, being outside all three phase maps sends the player back to
            // constants[16]. Inside any of them, only the 30-second logging and session attempts
            // run.
            if (Mode.menuMode != constants[16] && Mode.menuMode != constants[33] && Mode.menuMode != constants[34]) {
                travelTo(constants[16], constants[24], constants[17], constants[17]);
                return;
            } else {
                if (System.currentTimeMillis() - lastDispatchMillis >= 30000) {
                    BotLauncher.logMessage(RemoteConfig.keys[constants[40]]);
                    lastDispatchMillis = System.currentTimeMillis();
                    startSessionIfReady();
                    shutdownIfReady();
                    return;
                }
            }
        }

    }

    @Override
    public String toString() {// 返回调度器当前阶段名称
        // Appends the level-based label to a fixed prefix from RemoteConfig.keys. Levels outside
        // every range add nothing.
        return RemoteConfig.keys[constants[44]] + SessionTicker.selectLabel();
    }

    public static String selectLabel() {// 根据角色等级选择调度器阶段名称。
        // The level ranges here must match those in levelIndex. The last range is open-ended,
        // starting at constants[15].
        if (GameState3.getInstance().level >= constants[0] && GameState3.getInstance().level <= constants[1]) {
            return RemoteConfig.keys[constants[18]];
        } else if (GameState3.getInstance().level >= constants[3] && GameState3.getInstance().level <= constants[4]) {
            return RemoteConfig.keys[constants[19]];
        } else if (GameState3.getInstance().level >= constants[6] && GameState3.getInstance().level <= constants[7]) {
            return RemoteConfig.keys[constants[20]];
        } else if (GameState3.getInstance().level >= constants[9] && GameState3.getInstance().level <= constants[10]) {
            return RemoteConfig.keys[constants[21]];
        } else if (GameState3.getInstance().level >= constants[12] && GameState3.getInstance().level <= constants[13]) {
            return RemoteConfig.keys[constants[22]];
        } else if (GameState3.getInstance().level >= constants[15]) {
            return RemoteConfig.keys[constants[23]];
        } else {
            return "";
        }
    }

    /**
     * Level ranges must stay identical to selectLabel. Levels below every range return
     * constants[17], which is -1. run() then never enters the phase machine and travels toward
     * mapId -1.
     */
    public static int levelIndex() {// 根据角色等级映射配置中的关卡索引。
        if (GameState3.getInstance().level >= constants[0] && GameState3.getInstance().level <= constants[1]) {
            return constants[2];
        } else if (GameState3.getInstance().level >= constants[3] && GameState3.getInstance().level <= constants[4]) {
            return constants[5];
        } else if (GameState3.getInstance().level >= constants[6] && GameState3.getInstance().level <= constants[7]) {
            return constants[8];
        } else if (GameState3.getInstance().level >= constants[9] && GameState3.getInstance().level <= constants[10]) {
            return constants[11];
        } else if (GameState3.getInstance().level >= constants[12] && GameState3.getInstance().level <= constants[13]) {
            return constants[14];
        } else if (GameState3.getInstance().level >= constants[15]) {
            return constants[16];
        } else {
            return constants[17];
        }
    }

    public static boolean hasPendingEntry() {// 列表中是否存在类别匹配的条目。
        int i = constants[25];
        for (; i < World.entries.size(); i++) {
            MovingItem item = (MovingItem) World.entries.elementAt(i);
            // Returns on the first match. An empty entries list yields false, which lets the phase
            // machine treat the current map as cleared.
            if (item.texture.level == constants[18]) {
                return true;
            }
        }
        return false;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    /**
     * Three-way comparison returning -1, 0 or 1, without computing a - b, so it cannot overflow.
     */
    private static int compareLong(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isAtLeastZero(int value) {
        return value >= 0;
    }

    private static boolean isLessOrEqualZero(int value) {
        return value <= 0;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }


    private static int[] constants;

    /**
     * Fills all 64 slots. This must run before any other read of constants, which is why the
     * static initializer calls it first.
     */
    private static void initConstants() {
        constants = new int[64];
        constants[0] = 0xaa ^ 0xb4;
        constants[1] = 0x7f ^ 0x79 ^ (0xba ^ 0x9b);
        constants[2] = 0x81 ^ 0xbe ^ (0xb ^ 0x6f);
        constants[3] = 0x48 ^ 0x60;
        constants[4] = 0xf7 ^ 0xc6;
        constants[5] = 0x3e ^ 0x60;
        constants[6] = 0x89 ^ 0xbb;
        constants[7] = 53 + 6 - -107 + 11 ^ 58 + 111 - 151 + 120;
        constants[8] = 0xf4 ^ 0x9d;
        constants[9] = 72 + 60 - 69 + 89 ^ 95 + 13 - -36 + 20;
        constants[10] = "  ".length() ^ (0x38 ^ 0x7f);
        constants[11] = 0x39 ^ 0x40 ^ (0xae ^ 0xa5);
        constants[12] = 0x49 ^ 0x18 ^ (0x71 ^ 0x66);
        constants[13] = 0x84 ^ 0xac ^ (0xe6 ^ 0x97);
        constants[14] = 76 + 55 - -23 + 71 ^ 90 + 86 - 85 + 65;
        constants[15] = 0xde ^ 0xc5 ^ (0x5f ^ 0x1e);
        constants[16] = 64 + 72 - -1 + 4 + (0xa7 ^ 0xaf) - -" ".length() + (0xc4 ^ 0xc3);
        constants[17] = -" ".length();
        constants[18] = 0x22 ^ 0x31;
        constants[19] = 0x5b ^ 0x21 ^ (7 ^ 0x69);
        constants[20] = 54 + 18 - 54 + 113 ^ 15 + 3 - -75 + 57;
        constants[21] = 0x60 ^ 0xe ^ (0x50 ^ 0x28);
        constants[22] = 0x4b ^ 0x70 ^ (0x87 ^ 0xab);
        constants[23] = 0x52 ^ 0x6a ^ (0x30 ^ 0x10);
        constants[24] = -"  ".length();
        constants[25] = (67 + 2 - -171 + 0 ^ 76 + 73 - 134 + 155) & (0x30 ^ 0x75 ^ (0x32 ^ 0x2d) ^ -" ".length());
        constants[26] = " ".length();
        constants[27] = -(~0x1032 & 0x7af7) & (~0x428 & 0x6fff);
        constants[28] = ~0x7c21 & 0x7d35;
        constants[29] = ~0x2c80 & 0x2d95;
        constants[30] = -(~0x2134 & 0x673d) & (~0x3840 & 0x7f5e);
        constants[31] = 0x51 ^ 0x30 ^ (1 ^ 0x6b);
        constants[32] = 0x2d ^ 0x47 ^ (0xdf ^ 0xb9);
        constants[33] = ((0xa2 ^ 0x9e) & ~(0xa0 ^ 0x9c)) + (0xc3 ^ 0x96) - ((0x7e ^ 0x75) & ~(0x1b ^ 0x10))
                + (0x38 ^ 0x71);
        constants[34] = 73 + 157 - 80 + 9;
        constants[35] = (0x1f ^ 0x3b) + (12 + 44 - -79 + 61) - (0x5a ^ 0x6b) + (0x91 ^ 0x81);
        constants[36] = 40 + 20 - -54 + 81 + (0xb0 ^ 0x85) - (0x24 ^ 0x55) + (0xd ^ 0x4c);
        constants[37] = (0xae ^ 0xab) + (0xc4 ^ 0x9f) - -(0x17 ^ 0xc) + (0x5c ^ 0x17);
        constants[38] = 0x45 ^ 0x78;
        constants[39] = 0x10 ^ 0x7a ^ (0x54 ^ 0x27);
        constants[40] = 0x1c ^ 6;
        constants[41] = "  ".length();
        constants[42] = 0xe2 ^ 0x91;
        constants[43] = (0x38 ^ 0x5c) + (0x1c ^ 0x6e) - (199 + 1 - 104 + 109) + (87 + 171 - 123 + 74);
        constants[44] = 0x32 ^ 0x54 ^ (0x75 ^ 8);
        constants[45] = 0x23 ^ 0x15 ^ (0x23 ^ 0x18);
        constants[46] = 0x26 ^ 0x3d ^ (0x38 ^ 0x62);
        constants[47] = 0x80 ^ 0x96 ^ (0xe4 ^ 0x87);
        constants[48] = 0x79 ^ 0x21 ^ (0x23 ^ 0xf);
        constants[49] = "   ".length();
        constants[50] = 0x15 ^ 0x7a;
        constants[51] = 0x67 ^ 0x63;
        constants[52] = 0x7f ^ 0x20;
        constants[53] = 0x3b ^ 0xb ^ (0x82 ^ 0xb7);
        constants[54] = 0xe6 ^ 0xae;
        constants[55] = 39 + 25 - -97 + 1 ^ 32 + 118 - 31 + 45;
        constants[56] = 0x13 ^ 0x72;
        constants[57] = 0x4a ^ 0x4d;
        constants[58] = 0x3d ^ 0x53;
        constants[59] = 0xa7 ^ 0xaf;
        constants[60] = 0xed ^ 0x8d ^ (0xb1 ^ 0xb6);
        constants[61] = 155 + 59 - 58 + 11 ^ 64 + 168 - 154 + 96;
        constants[62] = 0x4f ^ 0xb;
        constants[63] = 0x70 ^ 0x7a;
    }


    static {
        SessionTicker.initConstants();
        // Builds the key from a table of constants and registers it with FeatureKeys. The handle
        // stored in lookupKey is what run() checks.
        char[] chars = new char[constants[45]];
        chars[constants[25]] = (char) constants[46];
        chars[constants[26]] = (char) constants[47];
        chars[constants[41]] = (char) constants[48];
        chars[constants[49]] = (char) constants[50];
        chars[constants[51]] = (char) constants[52];
        chars[constants[53]] = (char) constants[54];
        chars[constants[55]] = (char) constants[56];
        chars[constants[57]] = (char) constants[58];
        chars[constants[59]] = (char) constants[60];
        chars[constants[61]] = (char) constants[62];
        chars[constants[63]] = (char) constants[50];
        chars[constants[31]] = (char) constants[58];
        chars[constants[32]] = (char) constants[60];
        lookupKey = FeatureKeys.registerKey(new String(chars));
        // Seeds initialized from the first remote flag, and initState() later overwrites it with
        // false.
        initialized = RemoteConfig.flags[constants[25]];
    }
}
