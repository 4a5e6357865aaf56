/*
 * Works through a queue of slot indices and levels up one slot at a time. For the current slot,
 * other eligible slots are taken as material, sent along with it in one unit-list command, and the
 * slot's level rises once the gathered experience reaches the next threshold in expTable. step
 * runs once per tick: it waits for the registered key, gives way to blocked states, corrects the
 * map, then picks a slot. All progress lives in static fields shared by every instance, and the
 * static initializer must run before any of these members are used.
 */
package unnamed;

public class AutoFarmer extends TaskBase {
    /**
     * Rows are indexed by level, and each filled row is a pair of required experience (column 0)
     * and material value (column 1). Row 0 stays a zero pair because the static block never fills
     * it.
     */
    static int[][] expTable;         // レベル毎の [必要経験値, 素材としての経験値]
    /**
     * It only ever advances by constants[3] (one), and resetState puts it back to constants[0].
     */
    public static int cursor;           // slotOrder 内の現在位置
    /**
     * Capacity is constants[8], the same cap collectTarget puts on gathered material. An entry of
     * 0 is skipped by step, because the isPositive check fails.
     */
    public static int[] slotOrder;      // 処理対象のスロット番号リスト
    /**
     * step does nothing at all until Tables reports this key as cached.
     */
    private static final int sentinelKey; // Tables に登録したキー
    /**
     * Entries at or past slotCount are ignored by step, containsOrder and toString.
     */
    public static int slotCount;     // slotOrder の有効件数
    /**
     * It counts as an anchor only when positive and still resolvable through
     * GameController.findSlotById.
     */
    public static int lastTarget;   // findSlotById で参照する対象 ID
    /**
     * Filled once by initConstants. Index 0 serves as the starting count and false result, and
     * index 3 (the length of a one-space string, 1) as the step and true result.
     */
    private static int[] constants;
    /**
     * Seeded by getRewardFor at the start of each collection and cleared when a slot is skipped
     * for level and in resetState.
     */
    public static int momentumX;     // 現在の対象に積み上げた経験値

    /**
     * The guards return early in a fixed order, so later branches only ever run when the key is
     * cached, the layer is not blocked and the mode is correct. At most one slot action happens
     * per call.
     */
    @Override
    protected void step() {
        if (isZero(Tables.isCached(sentinelKey) ? 1 : 0)) {
            return;
        }
        // The blocked check comes before everything else, so idle handling wins even when the
        // queue is empty.
        if (isNonZero(isBlocked(TileLayer.getInstance()) ? 1 : 0)) {
            handleIdle(constants[0] != 0);
            return;
        }
        if (isNonZero(TileLayer.getInstance().blocked ? 1 : 0) && isNonZero(TileLayer.alignFlag ? 1 : 0)) {
            handleBlockedState();
            return;
        }
        // On the wrong mode it asks for a map change and retries on a later tick, without touching
        // the cursor.
        if (notEqual(Mode.current, constants[6])) {
            goToMap(constants[6], constants[10], constants[11], constants[11]);
            return;
        }
        // An empty queue and a finished queue both log a message and reset the sender, leaving the
        // cursor where it is.
        if (isNotPositive(slotCount)) {
            AppState.logMessage(Tables.keys[constants[12]]);
            AppState.resetSender();
            return;
        }
        if (atLeast(cursor, slotCount)) {
            AppState.logMessage(Tables.keys[constants[13]]);
            AppState.resetSender();
            return;
        }
        int _cursorVal = slotOrder[cursor];
        Slot[] _items = TileLayer.getInstance().items;
        // Index 0 and indices past the item array fall to the final else branch and are skipped by
        // advancing the cursor.
        if (isPositive(_cursorVal) && !atLeast(_cursorVal, _items.length)){
            Slot _slot = _items[_cursorVal];
            if (isNotNull(_slot) && !isZero(isInRange(_slot.target.posX) ? 1 : 0)) {
                // A slot already at level constants[9] is done. The cursor moves on and momentum
                // is cleared, so the next slot starts from zero.
                if (atLeast(_slot.level, constants[9])){
                    cursor += constants[3];
                    momentumX = constants[0];
                    return;
                }
                int _readyCount = countReady();
                int _hasAnchor;
                if (isPositive(lastTarget) && isNotNull(GameController.findSlotById(lastTarget)))
                    _hasAnchor = constants[3];
                else
                    _hasAnchor = constants[0];
                int _activeCount = GameController.countActiveSlots();
                // With an anchor and more than three active slots, it sends the anchor's name and
                // waits 150 ms. The cursor stays put, so the same slot is tried again next tick.
                if (isNonZero(_hasAnchor) && greaterThan(_activeCount, constants[16])){
                    CommandQueue.getInstance().sendString3(GameController.findSlotById(lastTarget).slotName);
                    ThreadUtil2.sleep(150L);
                    return;
                } else if (isNotPositive(_readyCount)) {
                    AppState.logMessage(Tables.keys[constants[17]]);
                    AppState.resetSender();
                    return;
                }
                collectTarget();
            } else {
                // For a null or out-of-range slot it logs the key text around the index, then
                // moves on.
                int _keyBase = constants[14];
                AppState.logMessage(String.valueOf(new StringBuilder().append(Tables.keys[_keyBase]).append(_cursorVal).append(Tables.keys[constants[15]])));
                cursor += constants[3];
            }
        } else
            cursor += constants[3];
    }

    /**
     * Walks the effects in order and returns the value of the first entry whose kind.kind equals
     * constants[4]. For example, effects [other kind, matching kind with value 40] gives 40. A
     * null slot, null effects or no match gives constants[0].
     */
    static int getRewardFor(Slot slot) {
        if (isNotNull(slot) && !isNull(slot.effects)) {
            int _i = constants[0];
            while (lessThan(_i, slot.effects.size())) {
                ValueFormatter _formatter = (ValueFormatter) slot.effects.elementAt(_i);
                if (equal(_formatter.kind.kind, constants[4])) {
                    return _formatter.value;
                }
                ++_i;
                "".length();
                if (null != null) {
                    return (139 + 154 - 215 + 143 ^ 13 + 170 - 20 + 27) & (204 + 181 - 184 + 4 ^ 59 + 138 - 38 + 15 ^ -" ".length());
                }
            }

            return constants[0];
        } else {
            return constants[0];
        }
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    /**
     * Depends on step having confirmed that slotOrder[cursor] is a valid item index. The check on
     * the slot is repeated here because the items can change during the sleeps.
     */
    private void collectTarget() {
        int _cursorVal = slotOrder[cursor];
        Slot _target = TileLayer.getInstance().items[_cursorVal];
        if (isNotNull(_target) && !isZero(isInRange(_target.target.posX) ? 1 : 0)) {
            // The target's own reward is the base that material values are added to.
            momentumX = getRewardFor(_target);
            ActionRegistry.getStatusBar().refresh();
            ThreadUtil2.sleep(800L);
            Beacon _nav;
            // It moves only when the beacon exists and is more than constants[6] away on either
            // axis; otherwise the current position is kept.
            if (isNotNull(_nav = ActionRegistry.findSlotsById(constants[5])) && (!atMost(Math.abs(_nav.posX - TileLayer.getInstance().posX), constants[6]) || greaterThan(Math.abs(_nav.screenY - TileLayer.getInstance().screenY), constants[6]))) {
                GameController.moveTo(_nav.posX, _nav.screenY);
                "".length();
                ThreadUtil2.sleep(300L);
            }
            ActionRegistry.getStatusBar().setAlpha(constants[7]);
            ThreadUtil2.sleep(1000L);
            // pendingTarget is set before the material list is filled, because sendUnitList reads
            // both.
            ActionRegistry.pendingTarget = _target;
            int _attackCount = constants[0];
            Slot[] _myItems = TileLayer.getInstance().items;
            // The scan starts at index 1, so slot 0 is never taken as material, matching
            // countReady.
            int _i = constants[3];
            while (lessThan(_i, _myItems.length) && lessThan(_attackCount, constants[8])) {
                // Slots still waiting in the queue (at or after the cursor) are kept back, so they
                // can be levelled later instead of being consumed.
                if (isNonZero(containsOrder(_i) ? 1 : 0)) {
                    "".length();
                    if ("  ".length() == ((0xBE ^ 0xAD) & ~(0xA9 ^ 0xBA))) {
                        return;
                    }
                } else {
                    Slot _attacker = _myItems[_i];
                    if (isNotNull(_attacker) && isNonZero(isInRange(_attacker.target.posX) ? 1 : 0)) {
                        // Each material slot is removed from items so no later scan picks it
                        // again. Its level's column-1 value is added, so a reward of 5 plus
                        // materials worth 3 and 4 gives 12.
                        ActionRegistry.pendingList[_attackCount++] = _attacker;
                        TileLayer.getInstance().items[_i] = null;
                        momentumX += expTable[_attacker.level][constants[3]];
                    }
                }
                ++_i;
                "".length();
                if ("  ".length() < 0) {
                    return;
                }
            }

            // The target is taken out of items before sending, just like the material slots.
            TileLayer.getInstance().items[_target.index] = null;
            ThreadUtil2.sleep(1500L);
            CommandQueue.getInstance().sendUnitList((byte) constants[3], (Slot) null, ActionRegistry.pendingTarget, ActionRegistry.pendingList);
            // The pending target is cleared after the send, and pendingList is left as it is.
            ActionRegistry.pendingTarget = null;
            ThreadUtil2.sleep(1000L);
            ActionRegistry.getStatusBar().refresh();
            // This raises the level by at most one per collection. The level bound is checked
            // first, so the table is only read for levels below constants[9]. The cursor is not
            // advanced here, so the same slot is collected again on later ticks until it reaches
            // the cap.
            if (lessThan(_target.level, constants[9]) && atLeast(momentumX, expTable[_target.level + constants[3]][constants[0]])) {
                ++_target.level;
            }
        } else
            cursor += constants[3];
    }

    /**
     * Both bounds are inclusive: constants[1] ≤ a ≤ constants[2].
     */
    static boolean isInRange(int a) {
        int _result;
        if (atLeast(a, constants[1]) && atMost(a, constants[2])) {
            _result = constants[3];
            "".length();
            if (-" ".length() > " ".length()) {
                return ((0x7F ^ 0x58 ^ (0x21 ^ 0x4F)) & (0x3A ^ 0x5 ^ (0xC4 ^ 0xB2) ^ -" ".length()) & 1) != 0;
            }
        } else {
            _result = constants[0];
        }

        return (_result & 1) != 0;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    /**
     * Must run before any other static code reads constants, which the static block guarantees by
     * calling it first.
     */
    private static void initConstants() {
        constants = new int[55];
        constants[0] = (0x63 ^ 0x35 ^ (0xD2 ^ 0xC4)) & (138 + 145 - 172 + 112 ^ 48 + 96 - 5 + 20 ^ -" ".length());
        constants[1] = -(~0x2C & 0x583F) & (~0x2001 & 0x7A9F);
        constants[2] = -(~0x4A84 & 0x6FC5) & (~0x830 & 0x2FFF);
        constants[3] = " ".length();
        constants[4] = 253 + 116 - 127 + 13 ^ 146 + 87 - 166 + 84;
        constants[5] = 0xE7 ^ 0x9D ^ (0x1F ^ 0x63);
        constants[6] = 0x94 ^ 0x82;
        constants[7] = 0x3F ^ 0x11;
        constants[8] = 0x72 ^ 0x6A;
        constants[9] = 0x50 ^ 0x5A;
        constants[10] = -"  ".length();
        constants[11] = -" ".length();
        constants[12] = 0x60 ^ 0x7D;
        constants[13] = 0xAA ^ 0xB4;
        constants[14] = 0x68 ^ 0x77;
        constants[15] = 115 + 95 - -9 + 9 ^ 42 + 45 - 64 + 173;
        constants[16] = "   ".length();
        constants[17] = 0x9E ^ 0xC1 ^ (0x10 ^ 0x6E);
        constants[18] = 0xD ^ 0x49 ^ (0x63 ^ 0x5);
        constants[19] = 0x6D ^ 0x7B ^ (0x19 ^ 0x2C);
        constants[20] = 0x57 ^ 0x73;
        constants[21] = 0xF0 ^ 0xBA ^ (0xD ^ 0x49);
        constants[22] = 0x59 ^ 0x18;
        constants[23] = 0xEB ^ 0xA5 ^ (0x70 ^ 0x4B);
        constants[24] = "  ".length();
        constants[25] = 34 + 51 - -12 + 152 ^ 26 + 76 - 20 + 59;
        constants[26] = 0x6B ^ 0x2E ^ (0xA8 ^ 0x82);
        constants[27] = 0xA3 ^ 0xA7;
        constants[28] = 0x37 ^ 0x68;
        constants[29] = 114 + 69 - 90 + 38 ^ 62 + 23 - 9 + 58;
        constants[30] = 158 + 130 - 235 + 167 ^ 116 + 143 - 198 + 83;
        constants[31] = 26 + 25 - -38 + 84 ^ 102 + 157 - 172 + 83;
        constants[32] = 0x50 ^ 0x6E ^ (0xC2 ^ 0x85);
        constants[33] = 0x3A ^ 0x32;
        constants[34] = 0x16 ^ 0x73;
        constants[35] = 0x29 ^ 0x25 ^ (0xC7 ^ 0xC2);
        constants[36] = 0xC8 ^ 0xA6;
        constants[37] = 73 + 52 - 82 + 149 ^ 39 + 1 - 15 + 117;
        constants[38] = 0xB9 ^ 0xB2;
        constants[39] = 0x62 ^ 0x5;
        constants[40] = 0x95 ^ 0x99;
        constants[41] = 0x79 ^ 0x74;
        constants[42] = 0x52 ^ 0x4B ^ (0x3E ^ 0x44);
        constants[43] = 93 + 153 - 123 + 77;
        constants[44] = -(~0x10C & 0x570E) & (~0x8 & 0x57FD);
        constants[45] = 0x6B ^ 0xC ^ (0x76 ^ 0x5);
        constants[46] = -(~0xEC2 & 0x7ED7) & (~0x0 & 0x73FC);
        constants[47] = 123 + 24 - 117 + 126 ^ 40 + 89 - 5 + 50;
        constants[48] = ~0x7805 & 0x7FD5;
        constants[49] = 0x41 ^ 0x25;
        constants[50] = -(~0x2244 & 0x6E77) & (~0x2041 & 0x7FFB);
        constants[51] = -(~0x244 & 0x12CE) & (~0x24 & 0x37BD);
        constants[52] = -(~0x4460 & 0x75EB) & (~0x54 & 0x7FFE);
        constants[53] = ~0x405 & 0xC755;
        constants[54] = ~0x310E & 0x1B7AE;
    }

    private static boolean greaterThan(int a, int b) {
        return a > b;
    }

    private static boolean lessThan(int a, int b) {
        return a < b;
    }

    private static boolean isNotPositive(int a) {
        return a <= 0;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    /**
     * Applies the same test collectTarget uses for material: non-null, in range, from index 1 up
     * and not still queued. A result of zero therefore means a collection would gather nothing.
     */
    static int countReady() {
        int _count = constants[0];
        Slot[] _itemList = TileLayer.getInstance().items;
        int _i = constants[3];

        while (lessThan(_i, _itemList.length)) {
            if (isNotNull(_itemList[_i]) && isNonZero(isInRange(_itemList[_i].target.posX) ? 1 : 0) && isZero(containsOrder(_i) ? 1 : 0)) {
                ++_count;
            }

            ++_i;
            "".length();
            if (-"  ".length() > 0) {
                return (0x16 ^ 0x5E) & ~(0x3E ^ 0x76);
            }
        }

        return _count;
    }

    private static boolean isNull(Object a) {
        return a == null;
    }

    /**
     * Shows a fixed key text once the queue is done. Otherwise it shows a 1-based position (cursor
     * 2 with slotCount 5 gives "3/5"), the current slot's level (constants[0] if the index is
     * invalid) and momentumX.
     */
    @Override
    public String toString() {
        if (atLeast(cursor, slotCount)) {
            return Tables.keys[constants[18]];
        } else {
            int _slotKey = slotOrder[cursor];
            Slot[] _myItems = TileLayer.getInstance().items;
            int _lvl = constants[0];
            if (isPositive(_slotKey) && lessThan(_slotKey, _myItems.length) && isNotNull(_myItems[_slotKey])) {
                _lvl = _myItems[_slotKey].level;
            }

            return String.valueOf(new StringBuilder().append(Tables.keys[constants[19]]).append(cursor + constants[3]).append("/").append(slotCount).append(Tables.keys[constants[20]]).append(_lvl).append("/10 exp").append(momentumX));
        }
    }

    private static boolean equal(int a, int b) {
        return a == b;
    }

    private static boolean isNotNull(Object a) {
        return a != null;
    }

    private static boolean atLeast(int a, int b) {
        return a >= b;
    }

    /**
     * Only cursor and momentum are cleared; slotOrder, slotCount and lastTarget keep their values.
     */
    public void resetState() {
        super.resetTask();
        cursor = constants[0];
        momentumX = constants[0];
    }

    /**
     * Searches only the unprocessed range from cursor to slotCount, so slots already passed can
     * become material. With slotOrder [4,7,9], slotCount 3 and cursor 1, index 4 gives false and
     * index 9 gives true.
     */
    static boolean containsOrder(int a) {
        int _i = cursor;

        while (lessThan(_i, slotCount)) {
            if (equal(slotOrder[_i], a)) {
                return constants[3] != 0;
            }

            ++_i;
            "".length();
            if (" ".length() == 0) {
                return ((0x85 ^ 0xA7 ^ (0x5B ^ 0x62)) & (0x77 ^ 0x54 ^ (0x1B ^ 0x23) ^ -" ".length()) & 1) != 0;
            }
        }

        return constants[0] != 0;
    }

    private static boolean atMost(int a, int b) {
        return a <= b;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    static {
        // constants must exist before any of the reads below.
        initConstants();
        // The key text is built one character at a time from constants, and one code is used at
        // two positions.
        char[] _keyChars = new char[constants[21]];
        _keyChars[constants[0]] = (char) constants[22];
        _keyChars[constants[3]] = (char) constants[23];
        _keyChars[constants[24]] = (char) constants[25];
        _keyChars[constants[16]] = (char) constants[26];
        _keyChars[constants[27]] = (char) constants[28];
        _keyChars[constants[29]] = (char) constants[30];
        _keyChars[constants[5]] = (char) constants[23];
        _keyChars[constants[31]] = (char) constants[32];
        _keyChars[constants[33]] = (char) constants[34];
        _keyChars[constants[35]] = (char) constants[36];
        _keyChars[constants[9]] = (char) constants[37];
        _keyChars[constants[38]] = (char) constants[39];
        _keyChars[constants[40]] = (char) constants[26];
        _keyChars[constants[41]] = (char) constants[42];

        // The id that registerKey returns becomes the key step waits for.
        sentinelKey = Tables.registerKey(new String(_keyChars));
        slotOrder = new int[constants[8]];
        // Rows are filled one by one as new two-element arrays. The last two rows filled share the
        // threshold constants[54].
        int[][] _table = new int[constants[38]][];
        _table[constants[0]] = new int[constants[24]];
        int _row = constants[3];
        int[] _pair = new int[constants[24]];
        _pair[constants[0]] = constants[43];
        _pair[constants[3]] = constants[9];
        _table[_row] = _pair;
        _row = constants[24];
        _pair = new int[constants[24]];
        _pair[constants[0]] = constants[44];
        _pair[constants[3]] = constants[45];
        _table[_row] = _pair;
        _row = constants[16];
        _pair = new int[constants[24]];
        _pair[constants[0]] = constants[46];
        _pair[constants[3]] = constants[47];
        _table[_row] = _pair;
        _row = constants[27];
        _pair = new int[constants[24]];
        _pair[constants[0]] = constants[48];
        _pair[constants[3]] = constants[49];
        _table[_row] = _pair;
        _row = constants[29];
        _pair = new int[constants[24]];
        _pair[constants[0]] = constants[50];
        _pair[constants[3]] = constants[43];
        _table[_row] = _pair;
        _row = constants[5];
        _pair = new int[constants[24]];
        _pair[constants[0]] = constants[51];
        _pair[constants[3]] = constants[44];
        _table[_row] = _pair;
        _row = constants[31];
        _pair = new int[constants[24]];
        _pair[constants[0]] = constants[52];
        _pair[constants[3]] = constants[46];
        _table[_row] = _pair;
        _row = constants[33];
        _pair = new int[constants[24]];
        _pair[constants[0]] = constants[53];
        _pair[constants[3]] = constants[48];
        _table[_row] = _pair;
        _row = constants[35];
        _pair = new int[constants[24]];
        _pair[constants[0]] = constants[54];
        _pair[constants[3]] = constants[50];
        _table[_row] = _pair;
        _row = constants[9];
        _pair = new int[constants[24]];
        _pair[constants[0]] = constants[54];
        _pair[constants[3]] = constants[51];
        _table[_row] = _pair;
        // The table is published only after every row is in place.
        expTable = _table;
    }

}
