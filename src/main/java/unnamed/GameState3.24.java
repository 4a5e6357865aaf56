/*
 * Holds one actor's state: position (originX, originY2), horizontal push (bounceOffset), vertical
 * speed (count2), a state code and several Cell2 arrays. advance() moves that state one tick
 * against tile flags read from Clipboard. initialize stores the Canvas6, resets the private
 * counters and drops the three AnimationSet references before calling applyTint. The lookups pick
 * an int[] row from Tables.matrices by visibility, state, radius or a pending cell's frame, and
 * loadCostTable takes a 2-D table from TableCache. tryMatchEntry reads the shared static instance,
 * so instance must be set before it runs; resetStatics clears it.
 */
package unnamed;

public class GameState3 extends Actor4 {
    public Resources anchorFocus;
    public Canvas6 source;
    private int columnOffset;
    private int childIndex;
    public int blockCount;
    public int bounceOffset;
    public int direction;
    private AnimationSet motionModel;
    private byte phase2;
    private int indexE;
    private int[][] costTable;
    public EntryList2 animator;
    private int cursorPos;
    public int bonus;
    /**
     * originY2 and originX take the same Tables.ids entry, so Tables.ids and the static constants
     * array must be filled before any instance is built.
     */
    public int originY2 = Tables.ids[GameState3.constants[1]];
    private int deltaY;
    private int offsetX;
    public int state;
    private int offsetZ;
    public static boolean isEnabled;
    public static boolean active3;
    public boolean active2;
    public Cell2[] slots;
    public Cell2[] active;
    public static boolean sessionActive;
    public int originX = Tables.ids[GameState3.constants[1]];
    private int clipY;
    private static int[] constants;
    private AnimationSet fadeTimer;
    private static FontRenderer2[] tileTypes;
    private static GameState3 instance;
    public int anchorX2;
    public int pitch;
    private int indexA;
    private AnimationSet idleTimer;
    public int refOriginX;
    private int indexD;
    public short radius;
    public short layer;
    public Cell2[] pending;
    private int mode2;
    public EntryList2 background;
    public int animTick;
    public GameState3 parent;
    private int frameCount;
    private static ObjectMap entryTable;
    private int indexAx;
    public int count2;
    public boolean visible3;

    /**
     * Every private counter gets the same constants[0] value, so an object reused through
     * initialize starts with the same counters as a fresh one. applyTint runs last, after source
     * has been stored.
     */
    public void initialize(final Canvas6 source, final int mode2) {
        this.source = source;
        this.mode2 = mode2;
        this.indexD = GameState3.constants[0];
        final int i = GameState3.constants[0];
        this.indexA = i;
        this.offsetX = i;
        this.cursorPos = i;
        this.columnOffset = i;
        this.deltaY = i;
        this.indexE = i;
        this.clipY = i;
        this.childIndex = i;
        this.offsetZ = i;
        this.motionModel = null;
        this.idleTimer = null;
        this.fadeTimer = null;
        this.applyTint(source);
    }

    /**
     * instance becomes null here, and tryMatchEntry dereferences it once it finds a non-null cell
     * with a matching animation, so that path must not run again until instance is reassigned.
     */
    public static void resetStatics() {
        GameState3.active3 = (GameState3.constants[0] != 0);
        GameState3.sessionActive = (GameState3.constants[0] != 0);
        GameState3.instance = null;
    }

    /**
     * A null active array gives the same result as finding no match. Cells are scanned in index
     * order and null cells are skipped. A cell matches when its reference animation equals n and
     * its startMillis is later than instance.startTime. Only the first match's index is sent
     * through NetworkHolder before the method returns.
     */
    public final boolean tryMatchEntry(final int n) {
        if (isNull(this.active)) {
            return GameState3.constants[0] != 0;
        }
        for (int i = GameState3.constants[0]; isBelow(i, this.active.length); ++i) {
            if (isNonNull(this.active[i]) && intEquals(this.active[i].reference.animation, n) && isAbove(this.active[i].reference.startMillis, GameState3.instance.startTime)) {
                NetworkHolder.getInstance().sendIntWithCheck(i);
                return GameState3.constants[9] != 0;
            }
        }
        return GameState3.constants[0] != 0;
    }

    /**
     * Offsets n by indexAx multiples of constants[37]; for example, with indexAx 2 the result is n
     * + 2 * constants[37].
     */
    private int scaleIndex(final int n) {
        return n + this.indexAx * GameState3.constants[37];
    }

    /**
     * Same scheme as scaleIndex, but with phase2. The byte is widened to int before the multiply.
     */
    private int offsetByField(final int n) {
        return n + this.phase2 * GameState3.constants[37];
    }

    // Looks up the cost table keyed by a slot's frame id.
    public final void loadCostTable() {
        // The slot's frame is turned into its decimal string to form the key. slots must hold a
        // non-null cell at index constants[4], or this throws before the cache is read.
        this.costTable = (int[][]) TableCache.tables.get(String.valueOf(this.slots[GameState3.constants[4]].reference.frame));
    }

    private int[] findFrameTable() {
        int[] array = null;
        // The row is returned only while visible3 is set; otherwise the result is null.
        if (isNonZero45(this.visible3 ? 1 : 0)) {
            array = Tables.matrices[GameState3.constants[11]];
        }
        return array;
    }

    private int[] getFrameIndices() {
        // Returns null when state passes all five isSameValue checks. Otherwise the row comes from
        // the pending cell if active2 is set, or from radius if not.
        if (isSameValue(this.state, GameState3.constants[2]) && isSameValue(this.state, GameState3.constants[9]) && isSameValue(this.state, GameState3.constants[12]) && isSameValue(this.state, GameState3.constants[7]) && isSameValue(this.state, GameState3.constants[8])) {
            return null;
        }
        int[] array = null;
        if (isNonZero45(this.active2 ? 1 : 0)) {
            // If active2 is set but this pending cell is null, or its frame matches none of the
            // three values, array stays null.
            if (isNonNull(this.pending[GameState3.constants[11]])) {
                if (intEquals(this.pending[GameState3.constants[11]].reference.frame, GameState3.constants[253])) {
                    array = Tables.matrices[GameState3.constants[129]];
                    "".length();
                    if ("  ".length() >= "   ".length()) {
                        return null;
                    }
                }
                else if (intEquals(this.pending[GameState3.constants[11]].reference.frame, GameState3.constants[254])) {
                    array = Tables.matrices[GameState3.constants[64]];
                    "".length();
                    if ("   ".length() != "   ".length()) {
                        return null;
                    }
                }
                else if (intEquals(this.pending[GameState3.constants[11]].reference.frame, GameState3.constants[214])) {
                    array = Tables.matrices[GameState3.constants[54]];
                    "".length();
                    if (((0xA4 ^ 0x83 ^ (0x86 ^ 0x83)) & (" ".length() ^ (0x5B ^ 0x78) ^ -" ".length())) > "  ".length()) {
                        return null;
                    }
                }
            }
        }
        else {
            // A radius equal to constants[28] gives null at once. The three other values map to
            // the same three matrix rows as the pending-frame path, and any other radius also
            // gives null.
            if (intEquals(this.radius, GameState3.constants[28])) {
                return null;
            }
            if (intEquals(this.radius, GameState3.constants[253])) {
                array = Tables.matrices[GameState3.constants[129]];
                "".length();
                if (null != null) {
                    return null;
                }
            }
            else if (intEquals(this.radius, GameState3.constants[254])) {
                array = Tables.matrices[GameState3.constants[64]];
                "".length();
                if (null != null) {
                    return null;
                }
            }
            else if (intEquals(this.radius, GameState3.constants[214])) {
                array = Tables.matrices[GameState3.constants[54]];
            }
        }
        return array;
    }

    private static int compareLong2(final long n, final long n2) {
        // Three-way compare: (3, 5) gives -1, (5, 5) gives 0 and (7, 5) gives 1.
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    public final void clearTarget() {
        // Acts only when active2 is set and a target exists. The Resources object's configNode is
        // cleared before this actor drops its reference.
        if (isNonZero45(this.active2 ? 1 : 0) && isNonNull(this.anchorFocus)) {
            this.anchorFocus.configNode = null;
            this.anchorFocus = null;
        }
    }

    // Per-tick movement: wall blocking, ledges, gravity and landing.
    private void advance() {
        // animTick rises every call; the falling branch below uses it so count2 only grows on
        // ticks that are multiples of constants[1].
        this.animTick += GameState3.constants[9];
        // The wall probe looks pitch pixels ahead in the facing direction, anchorX2 above the
        // origin. It tests bit constants[4] when facing constants[9] and bit constants[5]
        // otherwise. A hit stops the push but keeps direction.
        if (intEquals(this.direction, GameState3.constants[9])) {
            if (intEquals(Clipboard.tileFlagsAt(this.originX + this.pitch, this.originY2 - this.anchorX2) & GameState3.constants[4], GameState3.constants[4])) {
                this.bounceOffset = GameState3.constants[0];
                "".length();
                if (((112 + 2 - 72 + 110 ^ 193 + 69 - 209 + 145) & (0x52 ^ 0x48 ^ (0xCD ^ 0x89) ^ -" ".length())) < 0) {
                    return;
                }
            }
        }
        else if (intEquals(Clipboard.tileFlagsAt(this.originX - this.pitch, this.originY2 - this.anchorX2) & GameState3.constants[5], GameState3.constants[5])) {
            this.bounceOffset = GameState3.constants[0];
        }
        // Probes the tile refOriginX above the origin for flag constants[66]. If the tile
        // underfoot lacks flag constants[12], state switches and count2 restarts at constants[9];
        // otherwise originY2 snaps to the tile grid.
        if (isFlagSet(this.originY2, this.refOriginX) && isNonZero45(Clipboard.hasTileFlag(this.originX, this.originY2 - this.refOriginX, GameState3.constants[66]) ? 1 : 0)) {
            if (isZero63(Clipboard.hasTileFlag(this.originX, this.originY2, GameState3.constants[12]) ? 1 : 0)) {
                this.state = GameState3.constants[4];
                this.animTick = GameState3.constants[0];
                this.frameCount = GameState3.constants[0];
                this.count2 = GameState3.constants[9];
                "".length();
                if (((0x3A ^ 0x2E) & ~(0x1D ^ 9)) == (0x76 ^ 0x72)) {
                    return;
                }
            }
            else {
                this.originY2 = Clipboard.alignToTile(this.originY2);
            }
        }
        // Position moves before the landing checks, so those checks see the new spot.
        this.originX += this.bounceOffset;
        this.originY2 += this.count2;
        // Going above the top edge clamps Y and cancels vertical speed.
        if (isNegative(this.originY2)) {
            this.count2 = GameState3.constants[0];
            this.originY2 = GameState3.constants[0];
        }
        if (isZero63(this.count2)) {
            // When count2 is zero and the tile passes the constants[12] test, the push becomes
            // computeSize() shifted right by constants[9], signed by direction. For example, a
            // shift of 1 with size 10 facing -1 gives -5.
            if (isSameValue(Clipboard.tileFlagsAt(this.originX, this.originY2) & GameState3.constants[12], GameState3.constants[12])) {
                this.state = GameState3.constants[4];
                this.bounceOffset = (this.computeSize() >> GameState3.constants[9]) * this.direction;
                this.animTick = (this.frameCount = GameState3.constants[0]);
                "".length();
                if (((98 + 134 - 113 + 112 ^ 122 + 6 - 97 + 137) & (175 + 221 - 216 + 66 ^ 67 + 179 - 113 + 52 ^ -" ".length())) >= (0x8B ^ 0xB1 ^ (0x1B ^ 0x25))) {
                    return;
                }
            }
        }
        else if (isNegative(this.count2)) {
            // Rising speed counts toward zero. On reaching it, count2 is set to constants[9], so
            // the rise turns straight into a fall instead of resting at zero.
            this.count2 += GameState3.constants[9];
            if (isZero63(this.count2)) {
                this.count2 = GameState3.constants[9];
                "".length();
                if (-" ".length() != -" ".length()) {
                    return;
                }
            }
        }
        else {
            // Falling speed grows only while it is below constants[33], and it is capped at
            // constants[17] when isFlagSet holds.
            if (isBelow(this.count2, GameState3.constants[33]) && isZero63(this.animTick % GameState3.constants[1])) {
                this.count2 += GameState3.constants[9];
            }
            if (isFlagSet(this.count2, GameState3.constants[17])) {
                this.count2 = GameState3.constants[17];
            }
            // Looks constants[17] pixels below. If that tile has flag constants[12] and originY2
            // is above its floorTop, the actor snaps onto the floor with both speeds zeroed.
            if (intEquals(Clipboard.tileFlagsAt(this.originX, this.originY2 + GameState3.constants[17]) & GameState3.constants[12], GameState3.constants[12]) && isAbove(this.originY2, Clipboard.floorTop(this.originY2 + GameState3.constants[17]))) {
                this.count2 = GameState3.constants[0];
                this.bounceOffset = GameState3.constants[0];
                this.originY2 = Clipboard.floorTop(this.originY2 + GameState3.constants[17]);
            }
            // On a constants[25] tile, when isFlagSet holds for originY2 modulo tileSize, the push
            // becomes direction shifted left, count2 is shifted right, and Y is re-aligned plus
            // constants[10]. The return skips the push decay below.
            if (isNonZero45(Clipboard.hasTileFlag(this.originX, this.originY2, GameState3.constants[25]) ? 1 : 0) && isFlagSet(this.originY2 % Clipboard.tileSize, GameState3.constants[5])) {
                this.state = GameState3.constants[7];
                this.bounceOffset = this.direction << GameState3.constants[9];
                this.count2 >>= GameState3.constants[12];
                this.originY2 = Clipboard.alignToTile(this.originY2) + GameState3.constants[10];
                this.state = GameState3.constants[8];
                return;
            }
            // A constants[67] tile also ends the tick early, so the push keeps its value.
            if (isNonZero45(Clipboard.hasTileFlag(this.originX, this.originY2, GameState3.constants[67]) ? 1 : 0)) {
                this.state = GameState3.constants[8];
                return;
            }
        }
        // The push moves one constants[9] step toward zero each tick. With a step of 1, a push of
        // 3 becomes 2, then 1, then 0.
        if (isPositive(this.bounceOffset)) {
            this.bounceOffset -= GameState3.constants[9];
            "".length();
            if (" ".length() <= 0) {
                return;
            }
        }
        else if (isNegative(this.bounceOffset)) {
            this.bounceOffset += GameState3.constants[9];
        }
    }
}
