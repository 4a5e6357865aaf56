/*
 * A task step that, once its feature key is reported cached, either rests until hit points recover
 * or travels to a stored map, zone and target point and then finishes. configure or setPosition
 * choose the destination. configure also writes the mode into the static
 * PkSettingsSync.savedKeyCount, which toString and run read. run is the repeated entry point; it
 * relies on TaskBase for travelTo, finishStep and setActive, and on GameState3 for the current hit
 * points and origin.
 */
package unnamed;

public class RangeCursor extends TaskBase {
    private static int[] constants;

    private boolean active = RemoteConfig.flags[RangeCursor.constants[0]];
    private int targetX;
    private int targetY;

    private static final int lookupKey;

    static {
        // initConstants must run first because the character codes below, their array positions,
        // and the active field's initializer all read from constants.
        initConstants();

        // Key name assembled from character codes
        char[] encoded = new char[constants[11]];
        encoded[constants[0]] = (char) constants[12];
        encoded[constants[5]] = (char) constants[13];
        encoded[constants[2]] = (char) constants[14];
        encoded[constants[15]] = (char) constants[16];
        encoded[constants[17]] = (char) constants[18];
        encoded[constants[19]] = (char) constants[20];
        encoded[constants[21]] = (char) constants[22];
        encoded[constants[23]] = (char) constants[18];
        encoded[constants[24]] = (char) constants[20];
        encoded[constants[25]] = (char) constants[26];
        encoded[constants[27]] = (char) constants[28];
        encoded[constants[29]] = (char) constants[30];
        encoded[constants[31]] = (char) constants[32];
        encoded[constants[33]] = (char) constants[34];

        // run checks this registered key on every call and does nothing until FeatureKeys reports
        // it cached.
        lookupKey = FeatureKeys.registerKey(new String(encoded));
    }

    // Returns numerator as a percentage of denominator
    public static int percentOf(int numerator, int denominator) {
        // A zero or negative denominator throws IllegalArgumentException, with a message taken
        // from RemoteConfig.keys.
        if (isNonPositive(denominator)) {
            throw new IllegalArgumentException(RemoteConfig.keys[constants[3]]);
        }
        // Multiplying before dividing keeps the precision that dividing first would truncate to
        // zero whenever numerator is less than denominator.
        return numerator * constants[4] / denominator;
    }

    public void configure(int mode) {
        reset();

        // The destination defaults to Mode's current menuMode and modeValue, with both targets set
        // to constants[1] unless the mode check below replaces them.
        mapId = Mode.menuMode;
        zoneId = Mode.modeValue;
        targetX = constants[1];
        targetY = constants[1];
        // Stored in a static field, so toString and run on every instance see the mode from
        // the latest configure call.
        PkSettingsSync.savedKeyCount = mode;

        // Only the constants[2] mode records GameState3's origin as the target; run later moves
        // toward this point in that same mode.
        if (equal(PkSettingsSync.savedKeyCount, constants[2])) {
            targetX = GameState3.getInstance().originX;
            targetY = GameState3.getInstance().originY2;
        }

        active = constants[0] != 0;
    }

    @Override
    public String toString() {
        String modeName;
        // There are three labels: one for mode zero, one for the constants[2] mode and one for
        // every other value, each wrapped between the same prefix and suffix keys.
        if (isZero(PkSettingsSync.savedKeyCount)) {
            modeName = RemoteConfig.keys[constants[6]];
        } else if (equal(PkSettingsSync.savedKeyCount, constants[2])) {
            modeName = RemoteConfig.keys[constants[7]];
        } else {
            modeName = RemoteConfig.keys[constants[8]];
        }
        return RemoteConfig.keys[constants[9]] + modeName + RemoteConfig.keys[constants[10]];
    }

    /**
     * Leaves targetX and targetY as they were.
     */
    public void setPosition(int map, int zone) {
        // Unlike configure, this does not change the shared mode or the active flag.
        reset();
        this.mapId = map;
        this.zoneId = zone;
    }

    @Override
    public void run() {
        int isEnabled = FeatureKeys.isCached(lookupKey) ? 1 : 0;
        if (isZero(isEnabled)) return;

        // When the game state is busy, the step only calls setActive, and only if
        // BotLauncher.flagK is set; otherwise this call does nothing.
        if (isNonZero(TaskBase.isBusy(GameState3.getInstance()) ? 1 : 0)) {
            if (isNonZero(BotLauncher.flagK ? 1 : 0)) {
                setActive(constants[5] != 0);
                return;
            }
        } else {
            requestPeriodicSync();
            // The hit-point logic runs only when savedIndex is positive; otherwise the step goes
            // straight to the position check.
            if (isPositive(PkSettingsSync.savedIndex)) {
                // While active, this keeps waiting, about 400 ms per call, until currentHp
                // reaches maxHp.
                if (isNonZero(active ? 1 : 0)) {
                    // Reaching full hit points clears active and returns, so travel resumes on the
                    // next call rather than this one.
                    if (greaterOrEqual(GameState3.getInstance().currentHp, GameState3.getInstance().maxHp)) {
                        active = constants[0] != 0;
                        return;
                    }
                    Mode.current = constants[0];
                    Delay.waitMillis(200L);
                    Delay.waitMillis(200L);
                    return;
                }
                // Reactivates once the scaled ratio drops to defaultMode or below; a startX of
                // zero or less throws here.
                if (lessOrEqual(percentOf(GameState3.getInstance().currentHp, GameState3.getInstance().maxHp), PkSettingsSync.savedIndex)) {
                    active = constants[5] != 0;
                    return;
                }
            }
            // At the target position and mode the step completes, first moving to the stored target
            // in mode 2.
            if (equal(Mode.menuMode, mapId) && equal(Mode.modeValue, zoneId)) {
                if (equal(PkSettingsSync.savedKeyCount, constants[2])) {
                    CommandHandler4.moveToward(targetX, targetY);
                }
                finishStep();
                return;
            }
            // While the position is not yet reached, travelTo is called again on each run with the
            // stored map, zone and target.
            travelTo(mapId, zoneId, targetX, targetY);
        }
    }

    private static boolean isNonPositive(int value) {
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

    private static boolean lessOrEqual(int a, int b) {
        return a <= b;
    }

    private static boolean greaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean equal(int a, int b) {
        return a == b;
    }

    private static void initConstants() {
        constants = new int[35];
        constants[0] = (0xf1 ^ 0xb1) & ~(0x5c ^ 0x1c) & ~((3 ^ 0x18) & ~(0x8c ^ 0x97));
        constants[1] = -" ".length();
        constants[2] = "  ".length();
        constants[3] = 19 + 94 - 84 + 158 ^ 53 + 84 - 131 + 142;
        constants[4] = 0x5d ^ 0x39;
        constants[5] = " ".length();
        constants[6] = 0x8e ^ 0xbe;
        constants[7] = 0xa9 ^ 0x85 ^ (0x20 ^ 0x3d);
        constants[8] = 124 + 78 - 115 + 74 ^ 146 + 62 - 125 + 64;
        constants[9] = 0x50 ^ 0x63;
        constants[10] = 0x7b ^ 0x4f;
        constants[11] = 0xbd ^ 0xb3;
        constants[12] = 0x6d ^ 0x1d ^ (0x83 ^ 0xb2);
        constants[13] = 0x58 ^ 0x2d;
        constants[14] = 0xcb ^ 0xbf;
        constants[15] = "   ".length();
        constants[16] = 0xc0 ^ 0x99 ^ (0xa5 ^ 0x93);
        constants[17] = 0x34 ^ 0x30;
        constants[18] = 0x25 ^ 0x56 ^ (0x96 ^ 0xba);
        constants[19] = 0xf ^ 0x2c ^ (0x8a ^ 0xac);
        constants[20] = 0xd6 ^ 0xb3 ^ (0xb3 ^ 0x86);
        constants[21] = 122 + 31 - 43 + 56 ^ 35 + 100 - -2 + 23;
        constants[22] = 0xe3 ^ 0x9e ^ (0xf6 ^ 0xc0);
        constants[23] = 0x59 ^ 0x5e;
        constants[24] = 0x82 ^ 0x8a;
        constants[25] = 120 + 76 - 121 + 116 ^ 110 + 178 - 149 + 43;
        constants[26] = 0xdb ^ 0xb7;
        constants[27] = 0x7e ^ 0x2b ^ (0x4d ^ 0x12);
        constants[28] = 171 + 80 - 180 + 179 ^ 67 + 67 - 65 + 86;
        constants[29] = 0xba ^ 0xaf ^ (0x21 ^ 0x3f);
        constants[30] = 0xfe ^ 0xa5 ^ (0x6a ^ 0x48);
        constants[31] = 0x9a ^ 0x96;
        constants[32] = 0xa5 ^ 0xc0 ^ (0x70 ^ 0x75) & ~(0x90 ^ 0x95);
        constants[33] = 0x4e ^ 0x43;
        constants[34] = 0xd7 ^ 0xa4 ^ " ".length();
    }
}
