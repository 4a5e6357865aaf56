/*
 * Records the game mode, direction and player position when reset is called, then on each
 * applyMove compares the current settings against that record. If the key is present and the
 * player is not visible, a matching record leads to a step followed by a route reset. A mismatch
 * returns to the recorded state, but only when the alternate lookup flag is on. createMove may
 * attach a route as a side effect, but in every case it returns a move at the avatar's own
 * position. The static block builds intTable first and then assembles and registers the key name
 * from it.
 */
package unnamed;

// Route task that takes a step while the saved mode and direction still match the current ones.
public class RouteMoveStep extends BaseTask {
    /**
     * Read by toString, applyMove and the static block; fully populated before any instance method
     * can run, since class initialization fills it.
     */
    private static int[] intTable;
    private static final int keyId;

    @Override
    public final String toString() {
        // Returns the shared label stored under index entry 3 of Tables.keys rather than anything
        // about this instance.
        return Tables.keys[intTable[3]];
    }

    /**
     * Captures the values applyMove later compares against; before a reset, the inherited fields
     * hold whatever BaseTask left in them.
     */
    public final void reset() {
        super.resetState();
        this.step = Settings2.mode;
        this.dirX = Settings2.direction;
        this.startX = Entity2.getInstance().x;
        this.startY = Entity2.getInstance().y;
    }

    @Override
    protected final AudioVoice createMove(Entity2 avatar, int dirX, int mode, Entity2 avatarClone, boolean render, boolean simulate) {
        // The pending list is indexed by the global mode, not by the mode parameter, while
        // attachRoute receives the parameter.
        if (isNonZero(RouteState.stateFlag ? 1 : 0) && isPositive(RouteState.pendingList[Settings2.mode].size())) {
            this.attachRoute(mode, render);
            // This return is the same as the one below, so the branch matters only for the
            // attachRoute call.
            return BaseTask.createMoveAt(avatar.x, avatar.y);
        }
        return BaseTask.createMoveAt(avatar.x, avatar.y);
    }
    @Override
    public final void applyMove() {
        if (isZero(Tables.hasKey(keyId) ? 1 : 0)) {
            return;
        }
        // While the player is visible no step is taken; with the alternate lookup flag on, the
        // route flag is set from entry 0 first.
        if (isNonZero(BaseTask.isVisible(Entity2.getInstance()) ? 1 : 0)) {
            if (isNonZero(Entity2.useAltLookup ? 1 : 0)) {
                BaseTask.setRouteActive(intTable[0] != 0);
            }
            return;
        }
        // Both saved values must still match the current settings; a change in either skips the
        // step.
        if (isEqualInt(this.step, Settings2.mode) && isEqualInt(this.dirX, Settings2.direction)) {
            this.moveStep(intTable[(0x1F ^ 0x1E)], this.pickStep(Entity2.busy, Entity2.flagged, Entity2.useExtended), intTable[(0x64 ^ 0x66)] != 0);
            // Clears the route after each step, so every call that matches starts from a fresh
            // route.
            this.resetRoute(intTable[(0x78 ^ 0x79)]);
            return;
        }
        // On a mismatch, the recorded mode, direction and start position are handed back to
        // stepTo.
        if (isNonZero(Entity2.useAltLookup ? 1 : 0)) {
            this.stepTo(this.step, this.dirX, this.startX, this.startY);
        }
    }

    private static boolean isEqualInt(int a, int b) {
        return a == b;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    private static void initIntTable() {
        // Index 3 is read by toString and index 0 by applyMove; the rest size, position and fill
        // the key chars.
        intTable = new int[24];
        RouteMoveStep.intTable[0] = " ".length();
        RouteMoveStep.intTable[1] = -" ".length();
        RouteMoveStep.intTable[2] = ((0x62 ^ 0x36) & ~(0xDE ^ 0xA0));
        RouteMoveStep.intTable[3] = (0x14 ^ 0x2f);
        RouteMoveStep.intTable[4] = (0x96 ^ 0x9d);
        RouteMoveStep.intTable[5] = (0xf ^ 0x4e);
        RouteMoveStep.intTable[6] = (0x8e ^ 0xbc ^ (0x4b ^ 0xc));
        RouteMoveStep.intTable[7] = "  ".length();
        RouteMoveStep.intTable[8] = (0xd2 ^ 0xa6);
        RouteMoveStep.intTable[9] = "   ".length();
        RouteMoveStep.intTable[10] = (148 + 70 - 60 + 41 ^ 49 + 159 - 176 + 136);
        RouteMoveStep.intTable[11] = (0x37 ^ 0x33);
        RouteMoveStep.intTable[12] = (0x75 ^ 0x2a);
        RouteMoveStep.intTable[13] = (0xa1 ^ 0xa4);
        RouteMoveStep.intTable[14] = (0xf6 ^ 0xa2);
        RouteMoveStep.intTable[15] = (0xb0 ^ 0xb6);
        RouteMoveStep.intTable[16] = (0x67 ^ 0x1e ^ (0x1b ^ 0x65));
        RouteMoveStep.intTable[17] = (200 + 166 - 296 + 144 ^ 21 + 4 - -72 + 49);
        RouteMoveStep.intTable[18] = (0x6b ^ 0x63);
        RouteMoveStep.intTable[19] = (148 + 58 - 180 + 200 ^ 102 + 4 - 60 + 85);
        RouteMoveStep.intTable[20] = (0x42 ^ 0x4b);
        RouteMoveStep.intTable[21] = (0x8b ^ 0xac ^ (9 ^ 0x40));
        RouteMoveStep.intTable[22] = (0xbc ^ 0xb6);
        RouteMoveStep.intTable[23] = (0x66 ^ 0xe);
    }

    static {
        // Must come first, since the array length and every index below come from intTable.
        RouteMoveStep.initIntTable();
        // the key name is assembled from the int table
        char[] chars = new char[RouteMoveStep.intTable[4]];
        chars[RouteMoveStep.intTable[2]] = (char) RouteMoveStep.intTable[5];
        chars[RouteMoveStep.intTable[0]] = (char) RouteMoveStep.intTable[6];
        chars[RouteMoveStep.intTable[7]] = (char) RouteMoveStep.intTable[8];
        chars[RouteMoveStep.intTable[9]] = (char) RouteMoveStep.intTable[10];
        chars[RouteMoveStep.intTable[11]] = (char) RouteMoveStep.intTable[12];
        chars[RouteMoveStep.intTable[13]] = (char) RouteMoveStep.intTable[14];
        chars[RouteMoveStep.intTable[15]] = (char) RouteMoveStep.intTable[6];
        chars[RouteMoveStep.intTable[16]] = (char) RouteMoveStep.intTable[17];
        chars[RouteMoveStep.intTable[18]] = (char) RouteMoveStep.intTable[19];
        chars[RouteMoveStep.intTable[20]] = (char) RouteMoveStep.intTable[21];
        chars[RouteMoveStep.intTable[22]] = (char) RouteMoveStep.intTable[23];
        // keyId is final and set only here, so the key is registered once per class load.
        keyId = Tables.registerKey(new String(chars));
    }
}
