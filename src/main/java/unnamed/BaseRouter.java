/*
 * Runs one pass of a repeating task each time run is called. It skips the pass unless a registered
 * feature key is cached. It stops the launcher when the state's columnCount reaches a threshold.
 * Otherwise it reads the current world id and index, then either marks itself active, switches
 * mode or sets a target and sends three bytes, or hands the state to dispatchAction, which picks
 * its action by columnCount and command.code. The two static blocks run in textual order, so the
 * constants table is filled before the key block reads it.
 */
package unnamed;

/**
 * The only fields declared here are the static constants table and cacheKey. flagDelta, setActive,
 * travelTo and applyRule are inherited, so every call below writes or uses state held by the
 * superclass.
 */
public class BaseRouter extends TaskBase {
    public BaseRouter() {
        // reset is called once per instance, so each new router starts from whatever state the
        // inherited reset leaves.
        super.reset();
    }

    @Override
    public void run() {
        // isCached returns a boolean that is turned into 1 or 0 and tested for zero. An uncached
        // key ends the pass before the game state is even fetched.
        if (isZero(FeatureKeys.isCached(cacheKey) ? 1 : 0)) {
            return;
        }
        // The state is fetched once and that same instance is passed to every check and to
        // dispatchAction, so all branches in a pass see one snapshot.
        GameState3 latest = GameState3.getInstance();
        if (isNonZero(isPending(latest) ? 1 : 0)) {
            // The log message is the RemoteConfig.keys entry at index constants[6]. Stopping
            // happens in place of everything below, so no id or offset is read on this path.
            BotLauncher.logMessage(RemoteConfig.keys[constants[6]]);
            BotLauncher.stopTask();
        } else {
            // The id and offset are read once, before any branch, so a travelTo call below
            // cannot change the values used later in this pass.
            byte id = World.currentId();
            short offset = World.currentIndex();
            // A busy state is checked before the command, so a busy state never reaches
            // dispatchAction even when it has a command.
            if (isNonZero(isBusy(latest) ? 1 : 0)) {
                // Only the truth of constants[2] != 0 is passed. setActive never receives the
                // number itself.
                setActive(constants[2] != 0);
            } else if (isNull(latest.command)) {
                // If the current state differs from id, this call only switches back to it. The
                // entry is set and the view refresh runs on a later call, once Mode.menuMode matches.
                if (isNotEqual(Mode.menuMode, id)) {
                    travelTo(id, constants[17], constants[4], constants[4]);
                } else {
                    World.setTarget(offset, constants[2], constants[2]);
                    PacketSender4.getInstance().sendThreeBytes(offset, constants[2], constants[4]);
                    World.getInstance().refreshView();
                    flagDelta = constants[4];
                }
            } else if (isAtLeast((int) latest.command.code, latest.command.args.length - constants[1])) {
                if (isNotEqual(Mode.menuMode, id)) {
                    travelTo(id, constants[17], constants[4], constants[4]);
                } else {
                    World.setTarget(offset, constants[2], constants[2]);
                    PacketSender4.getInstance().sendThreeBytes(offset, constants[2], constants[4]);
                    World.getInstance().refreshView();
                    flagDelta = constants[4];
                }
            } else {
                // The cast keeps only the low eight bits of offset, so an offset of 200 arrives as
                // slot -56. The other branches above use the full short.
                dispatchAction(latest, id, (byte) offset);
            }
        }
    }

    /**
     * Branches on columnCount and then on command.code. Callers must pass a non-null
     * game.command for every case except 0. Unknown columnCount or code values return without
     * doing anything.
     */
    public void dispatchAction(GameState3 game, int id, byte slot) {
        // Each case tests command.code in order and returns at the first equal constant. If two
        // constants held the same value, only the earlier branch could ever run.
        switch ((int) game.columnCount) {
            case 0: {
                // The search stops at the first row whose first cell equals keys[constants[3]].
                // Each row must have a non-null first element, because equals is called on it. If
                // no row matches, nothing is set and the view refresh is not called.
                DataRecord record = TileRenderer3.tileTypes2[slot];
                int z = 0;
                while (isLess(z, record.table.length)) {
                    if (isNonZero(record.table[z][0].equals(RemoteConfig.keys[constants[3]]) ? 1 : 0)) {
                        World.setTarget(slot, z, 0);
                        World.getInstance().refreshView();
                        return;
                    }
                    z++;
                }
                return;
            }
            // Every listed code ends with a view refresh. Only code 0 also resets the slot's
            // target to row 0 before sending.
            case 1:
                if (isZero((int) game.command.code)) {
                    World.setTarget(slot, 0, 0);
                    PacketSender4.getInstance().sendThreeBytes(slot, constants[1], constants[4]);
                    World.getInstance().refreshView();
                    return;
                } else if (isEqual((int) game.command.code, constants[1])) {
                    PacketSender4.getInstance().sendThreeBytes(slot, constants[2], constants[4]);
                    World.getInstance().refreshView();
                    return;
                } else if (isEqual((int) game.command.code, constants[5])) {
                    PacketSender4.getInstance().sendThreeBytes(slot, constants[1], constants[4]);
                    World.getInstance().refreshView();
                    return;
                } else if (isEqual((int) game.command.code, constants[3])) {
                    PacketSender4.getInstance().sendThreeBytes(slot, constants[5], constants[4]);
                    World.getInstance().refreshView();
                    return;
                } else if (isEqual((int) game.command.code, constants[6])) {
                    PacketSender4.getInstance().sendThreeBytes(slot, constants[2], constants[4]);
                    World.getInstance().refreshView();
                    return;
                } else {
                    return;
                }
            // In this case, and in most cases below, a code applies a rule only when Mode.menuMode
            // already equals the required mode. Otherwise travelTo is called and the method
            // returns, so the rule is applied on a later pass that arrives with the same command.
            case 2:
                if (isZero((int) game.command.code)) {
                    int i = 0;
                    // The search stops at the first non-null slot whose item level equals
                    // constants[7]. Null slots are skipped before reference is read, because the ||
                    // short-circuits.
                    while (isLess(i, game.active.length)) {
                        TimeSpan span;
                        if (!isNotNull(span = game.active[i])
                                || !isEqual((int) span.reference.level, constants[7])) {
                            i++;
                        } else {
                            PacketSender4.getInstance().sendIntWithCheck(span.sequence);
                            break;
                        }
                    }
                    // the view refresh runs whether or not a matching slot was found.
                    World.getInstance().refreshView();
                    return;
                } else if (isEqual((int) game.command.code, constants[1])) {
                    if (isEqual(Mode.menuMode, constants[8])) {
                        // flagDelta is written before applyRule runs, so applyRule and anything it
                        // calls sees the new value.
                        flagDelta = constants[4];
                        applyRule(0, constants[1], constants[2] != 0);
                        return;
                    }
                    travelTo(constants[8], constants[4], constants[4], constants[4]);
                    return;
                } else {
                    return;
                }
            case 3:
                if (isZero((int) game.command.code)) {
                    // Code 0 waits first and then targets a fixed index, constants[6], instead of
                    // the slot. It sends through sendCommand13 rather than sendThreeBytes.
                    Delay.waitMillis(2000L);
                    World.setTarget(constants[6], constants[2], constants[2]);
                    PacketSender4.getInstance().sendCommand13(constants[0], constants[2], constants[3]);
                    World.getInstance().refreshView();
                    return;
                } else if (isEqual((int) game.command.code, constants[1])) {
                    // This is the same first-match search as case 2, but it looks for item level
                    // constants[9]. It still refreshes the view when nothing matches.
                    int i = 0;
                    while (isLess(i, game.active.length)) {
                        TimeSpan span;
                        if (!isNotNull(span = game.active[i])
                                || !isEqual((int) span.reference.level, constants[9])) {
                            i++;
                        } else {
                            PacketSender4.getInstance().sendIntWithCheck(span.sequence);
                            break;
                        }
                    }
                    World.getInstance().refreshView();
                    return;
                } else if (isEqual((int) game.command.code, constants[5])) {
                    // Codes constants[5] and constants[3] both require mode constants[9]. They
                    // differ only in the first argument passed to applyRule.
                    if (isEqual(Mode.menuMode, constants[9])) {
                        flagDelta = constants[4];
                        applyRule(constants[1], constants[1], constants[2] != 0);
                        return;
                    }
                    travelTo(constants[9], constants[4], constants[4], constants[4]);
                    return;
                } else if (isEqual((int) game.command.code, constants[3])) {
                    if (isEqual(Mode.menuMode, constants[9])) {
                        flagDelta = constants[4];
                        applyRule(constants[5], constants[1], constants[2] != 0);
                        return;
                    }
                    travelTo(constants[9], constants[4], constants[4], constants[4]);
                    return;
                } else {
                    return;
                }
            case 4:
                // Codes 0 and constants[1] require mode constants[10], but code constants[5]
                // checks and travels to constants[9]. Each of the three codes sets a different
                // flagDelta.
                if (isZero((int) game.command.code)) {
                    if (isEqual(Mode.menuMode, constants[10])) {
                        flagDelta = constants[4];
                        applyRule(constants[4], constants[1], constants[2] != 0);
                        return;
                    }
                    travelTo(constants[10], constants[4], constants[4], constants[4]);
                    return;
                } else if (isEqual((int) game.command.code, constants[1])) {
                    if (isEqual(Mode.menuMode, constants[10])) {
                        flagDelta = constants[11];
                        applyRule(constants[3], constants[1], constants[2] != 0);
                        return;
                    }
                    travelTo(constants[10], constants[4], constants[4], constants[4]);
                    return;
                } else if (isEqual((int) game.command.code, constants[5])) {
                    if (isEqual(Mode.menuMode, constants[9])) {
                        flagDelta = constants[12];
                        applyRule(constants[6], constants[1], constants[2] != 0);
                        return;
                    }
                    travelTo(constants[9], constants[4], constants[4], constants[4]);
                    return;
                } else {
                    return;
                }
            case 5:
                // Both codes in this case require mode constants[13]. They differ in flagDelta and
                // in applyRule's first argument.
                if (isZero((int) game.command.code)) {
                    if (isEqual(Mode.menuMode, constants[13])) {
                        flagDelta = constants[4];
                        applyRule(constants[3], constants[1], constants[2] != 0);
                        return;
                    }
                    travelTo(constants[13], constants[4], constants[4], constants[4]);
                    return;
                } else if (isEqual((int) game.command.code, constants[1])) {
                    if (isEqual(Mode.menuMode, constants[13])) {
                        flagDelta = constants[14];
                        applyRule(constants[15], constants[1], constants[2] != 0);
                        return;
                    }
                    travelTo(constants[13], constants[4], constants[4], constants[4]);
                    return;
                } else {
                    return;
                }
            case 6:
                // Only code 0 applies a rule here. The remaining codes always travel, whatever the
                // current mode is.
                if (isZero((int) game.command.code)) {
                    if (isEqual(Mode.menuMode, constants[16])) {
                        flagDelta = constants[4];
                        applyRule(constants[4], constants[1], constants[2] != 0);
                        return;
                    }
                    travelTo(constants[16], constants[4], constants[4], constants[4]);
                    return;
                } else if (isEqual((int) game.command.code, constants[1])) {
                    // These codes switch state and pause for half a second. They send nothing and
                    // do not call the view refresh.
                    travelTo(constants[5], constants[17], constants[4], constants[4]);
                    Delay.waitMillis(500L);
                    return;
                } else if (isEqual((int) game.command.code, constants[5])) {
                    travelTo(constants[18], constants[17], constants[4], constants[4]);
                    Delay.waitMillis(500L);
                    return;
                } else if (isEqual((int) game.command.code, constants[3])) {
                    travelTo(constants[16], constants[17], constants[4], constants[4]);
                    Delay.waitMillis(500L);
                    return;
                } else {
                    return;
                }
            case 7:
                // Code 0 follows the require-mode-or-travel pattern with mode constants[18]. Every
                // other listed code sends three bytes for the slot and refreshes, and some of them
                // also set the slot's target first.
                if (isZero((int) game.command.code)) {
                    if (isEqual(Mode.menuMode, constants[18])) {
                        flagDelta = constants[4];
                        applyRule(constants[4], constants[1], constants[2] != 0);
                        return;
                    }
                    travelTo(constants[18], constants[4], constants[4], constants[4]);
                    return;
                } else if (isEqual((int) game.command.code, constants[1])) {
                    // Unlike run, which returns after travelTo and waits for a later pass, this
                    // branch travels and sets the target in the same call, whatever the mode is
                    // afterwards.
                    travelTo(id, constants[17], constants[4], constants[4]);
                    World.setTarget(slot, constants[2], constants[2]);
                    PacketSender4.getInstance().sendThreeBytes(slot, constants[1], constants[4]);
                    World.getInstance().refreshView();
                    return;
                } else if (isEqual((int) game.command.code, constants[5])) {
                    PacketSender4.getInstance().sendThreeBytes(slot, constants[2], constants[4]);
                    World.getInstance().refreshView();
                    return;
                } else if (isEqual((int) game.command.code, constants[3])) {
                    PacketSender4.getInstance().sendThreeBytes(slot, constants[1], constants[4]);
                    World.getInstance().refreshView();
                    return;
                } else if (isEqual((int) game.command.code, constants[6])) {
                    PacketSender4.getInstance().sendThreeBytes(slot, constants[1], constants[4]);
                    World.getInstance().refreshView();
                    return;
                } else if (isEqual((int) game.command.code, constants[19])) {
                    PacketSender4.getInstance().sendThreeBytes(slot, constants[5], constants[4]);
                    World.getInstance().refreshView();
                    return;
                } else if (isEqual((int) game.command.code, constants[20])) {
                    World.setTarget(slot, constants[2], constants[2]);
                    PacketSender4.getInstance().sendThreeBytes(slot, constants[5], constants[4]);
                    World.getInstance().refreshView();
                    return;
                } else if (isEqual((int) game.command.code, constants[21])) {
                    PacketSender4.getInstance().sendThreeBytes(slot, constants[2], constants[4]);
                    World.getInstance().refreshView();
                    return;
                } else if (isEqual((int) game.command.code, constants[22])) {
                    PacketSender4.getInstance().sendThreeBytes(slot, constants[5], constants[4]);
                    World.getInstance().refreshView();
                    return;
                } else if (isEqual((int) game.command.code, constants[0])) {
                    PacketSender4.getInstance().sendThreeBytes(slot, constants[5], constants[4]);
                    World.getInstance().refreshView();
                    return;
                } else if (isEqual((int) game.command.code, constants[23])) {
                    PacketSender4.getInstance().sendThreeBytes(slot, constants[1], constants[4]);
                    World.getInstance().refreshView();
                    return;
                } else if (isEqual((int) game.command.code, constants[24])) {
                    World.setTarget(slot, constants[2], constants[2]);
                    PacketSender4.getInstance().sendThreeBytes(slot, constants[2], constants[4]);
                    World.getInstance().refreshView();
                    return;
                } else if (isEqual((int) game.command.code, constants[25])) {
                    PacketSender4.getInstance().sendThreeBytes(slot, constants[1], constants[4]);
                    World.getInstance().refreshView();
                    return;
                } else if (isEqual((int) game.command.code, constants[26])) {
                    PacketSender4.getInstance().sendThreeBytes(slot, constants[5], constants[4]);
                    World.getInstance().refreshView();
                    return;
                } else if (isEqual((int) game.command.code, constants[27])) {
                    PacketSender4.getInstance().sendThreeBytes(slot, constants[5], constants[4]);
                    World.getInstance().refreshView();
                    return;
                } else if (isEqual((int) game.command.code, constants[28])) {
                    PacketSender4.getInstance().sendThreeBytes(slot, constants[1], constants[4]);
                    World.getInstance().refreshView();
                    return;
                } else {
                    return;
                }
            case 8: {
                // Code 0 matches the code-0 branch of case 6, including mode constants[16] and the
                // same applyRule arguments.
                if (isZero((int) game.command.code)) {
                    if (isEqual(Mode.menuMode, constants[16])) {
                        flagDelta = constants[4];
                        applyRule(constants[4], constants[1], constants[2] != 0);
                        return;
                    }
                    travelTo(constants[16], constants[4], constants[4], constants[4]);
                    return;
                }
                // Any non-zero code takes this path. The entry is cleared first, so if no row
                // matches it stays cleared. A match sets a new entry and then waits one second
                // after the view refresh.
                travelTo(id, constants[17], constants[4], constants[4]);
                World.clearEntry(slot);
                DataRecord record = TileRenderer3.tileTypes2[slot];
                int z = 0;
                while (isLess(z, record.table.length)) {
                    if (isNonZero(record.table[z][0].equals(RemoteConfig.keys[constants[3]]) ? 1 : 0)) {
                        World.setTarget(slot, z, 0);
                        World.getInstance().refreshView();
                        Delay.waitMillis(1000L);
                        return;
                    }
                    z++;
                }
                return;
            }
            // Columns outside 0 to 8 fall here and do nothing, including the values at or above
            // constants[0] that run stops on first.
            default:
                return;
        }
    }

    /**
     * These helpers take int, so callers cast byte, short and wider codes to int before comparing.
     * They add no behaviour beyond the operator they wrap.
     */
    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    /**
     * Comparing the null test with false gives the plain null test back, so isNull and isNotNull
     * are exact opposites.
     */
    private static boolean isNull(Object a) {
        return (a == null) != false;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNotNull(Object value) {
        return (value == null) == false;
    }

    /**
     * The table is written only in the static block below and then only read. Its entries serve as
     * thresholds, branch codes, mode numbers, send arguments, array indices and, for entries 29 to
     * 36, character codes.
     */
    private static int[] constants;

    static {
        // The array needs 37 entries because index 36 is written. Entries 29 to 36 are read only
        // by the key block at the end.
        constants = new int[37];
        constants[0] = (0xfc ^ 0xb9) ^ (0xe1 ^ 0xad);
        // Entries 1, 3, 4 and 17 come from string lengths and equal 1, 3, -1 and -2. The examples
        // in the comments above rely on these values.
        constants[1] = " ".length();
        constants[2] = (((0x5f ^ 0x10) & ~(0x44 ^ 0xb)) & ~((0x6c ^ 0x69) & ~(0xb2 ^ 0xb7)));
        constants[3] = "   ".length();
        constants[4] = -" ".length();
        constants[5] = (0x1c ^ 0x19) >>> 1;
        constants[6] = 0x28 ^ 0x2c;
        constants[7] = 56 + 46 - 26 + 53 + (0x69 ^ 0x52) - (0x1b ^ 0x1f) + (0x6e ^ 0x64);
        constants[8] = 0x71 ^ 0x67;
        constants[9] = 0x7d ^ 0x6a;
        constants[10] = 0x82 ^ 0x97;
        constants[11] = 45 + 147 - 12 + 29;
        constants[12] = 54 + 35 - -102 + 19;
        constants[13] = 0x2b ^ 0x3f;
        constants[14] = (0x60 ^ 0x16) + (0x19 ^ 0x1e) - (0x88 ^ 0x97) + (4 ^ 0x71);
        constants[15] = 0x84 ^ 0x81 ^ (0x1c ^ 0x2f);
        constants[16] = 0x2b ^ 0x31;
        constants[17] = -"  ".length();
        constants[18] = 0x32 ^ 0x25 ^ (0xf2 ^ 0xa2);
        constants[19] = 70 + 37 - 42 + 97 ^ 84 + 11 - 12 + 84;
        constants[20] = 0x18 ^ 0x1e;
        constants[21] = 105 + 59 - 17 + 7 ^ 10 + 32 - -70 + 45;
        constants[22] = 0x3d ^ 0x35;
        constants[23] = 0x3c ^ 0x57 ^ (0 ^ 0x61);
        constants[24] = 0x34 ^ 2 ^ (0x38 ^ 5);
        constants[25] = 0xcb ^ 0xbf ^ (0x29 ^ 0x51);
        constants[26] = 0x13 ^ 0x73 ^ (0xed ^ 0x80);
        constants[27] = 0xda ^ 0x90 ^ (0xfe ^ 0xba);
        constants[28] = 0x7e ^ 0x71;
        constants[29] = 0x7c ^ 0x3d;
        constants[30] = 185 + 214 - 377 + 204 ^ 117 + 58 - 38 + 14;
        constants[31] = 0x1e ^ 0x6a;
        constants[32] = 0xe6 ^ 0xb6 ^ (0x96 ^ 0xa9);
        constants[33] = 0x59 ^ 6;
        constants[34] = 0x65 ^ 0x36;
        constants[35] = 0x53 ^ 0x62;
        constants[36] = 135 + 1 - 96 + 142 ^ 65 + 76 - 20 + 13;
    }

    public boolean isPending(GameState3 game) {
        // The ternary yields constants[1], which is 1, when columnCount is at least constants[0],
        // and constants[2] otherwise. Only the low bit of the chosen entry decides the result.
        return (((isAtLeast((int) game.columnCount, constants[0]) ? constants[1] : constants[2])) & 1) != 0;
    }

    @Override
    public String toString() {
        // The name comes from RemoteConfig.keys at index constants[19], so keys must be filled and
        // must be that long before toString is called. The same index is also one of the case-7
        // codes.
        return RemoteConfig.keys[constants[19]];
    }
    /**
     * The field is final and static, so it is assigned exactly once, in the static block that
     * follows.
     */
    private static final int cacheKey;

    // The key name is assembled from character codes held in the constants table.
    static {
        // The buffer's length is constants[0], so each index written below must be smaller than it
        // or class initialization fails. Positions left unwritten keep the char default of zero.
        char[] $buffer$ = new char[constants[0]];
        $buffer$[(int) constants[2]] = (char) constants[29];
        $buffer$[(int) constants[1]] = (char) constants[30];
        $buffer$[(int) constants[5]] = (char) constants[31];
        $buffer$[(int) constants[3]] = (char) constants[32];
        $buffer$[(int) constants[6]] = (char) constants[33];
        // constants[29] is written at two positions, so those two characters of the key are the
        // same.
        $buffer$[(int) constants[19]] = (char) constants[29];
        $buffer$[(int) constants[20]] = (char) constants[34];
        $buffer$[(int) constants[21]] = (char) constants[35];
        $buffer$[(int) constants[22]] = (char) constants[36];
        // This runs once per class load, and the returned key is the one run checks with
        // isCached.
        cacheKey = FeatureKeys.registerKey(new String($buffer$));
    }
}
