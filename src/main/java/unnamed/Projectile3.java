/*
 * Runs a homing shot as a scheduled effect: a spawn method queues an instance on
 * EffectScheduler.pendingTasks, and the scheduler's update and render calls then drive it each
 * tick. Each update may add a trail piece to one static list shared by every shot, steers the
 * heading toward the target, and moves the shot in fixed point. A shot in state 0 calls takeHit on
 * its GameState3 target, and a shot in state 1 sets its Marker3's enabled flag; both happen on
 * arrival or timeout, and then the shot leaves the queue. The static bulletKind is overwritten by
 * each targeted spawn, so the latest spawn decides trail and sprite size for all shots.
 */
package unnamed;

import java.util.Vector;

/**
 * A shot that steers toward its target and leaves a trail of
 * {@link SpriteAnimation}s behind it. Once it is close enough, or has been
 * alive for too many ticks, it notifies its target and removes itself from
 * {@link EffectScheduler#pendingTasks}.
 */
public final class Projectile3 extends EffectScheduler {
    /**
     * Written only by the targeted spawn; update and render read it for every live shot, not just
     * the one that set it.
     */
    private static int bulletKind;
    /**
     * Runs before either constructor body, so setHeading in the targeted constructor already sees
     * this speed.
     */
    private short speed = (short) RemoteConfig.ids[Projectile3.constants[1]];
    /**
     * Per-tick velocity, speed times TrigTables2.sin or cos of heading shifted right by 10, so it
     * is in 1/1024 fixed point.
     */
    private int velY;
    private int velX;
    /**
     * Angle compared against TrigTables2.atan2 results and kept in range by normalizeDegrees;
     * steering turns it by 15 per tick.
     */
    private int heading;
    /**
     * Tick count since spawn, checked against 60 for timeout; a targeted state-0 shot adds 1 in
     * each of two blocks per update.
     */
    private int age;
    private boolean valid;
    private int spriteId = RemoteConfig.ids[Projectile3.constants[2]];
    private static int[] frameOffsets;
    private static byte[] frameLengths;
    /**
     * Row picked from frameLengths, used as a vertical offset when drawing large bullets.
     */
    private int frame;
    private int frameIndex;
    /**
     * 0 homes on target and calls takeHit; 1 homes on arena and enables it; other values skip both
     * homing branches.
     */
    private int state;
    private static int animTimer;
    /**
     * Read as consecutive pairs [stepTable[i], stepTable[i+1]] of direction bounds when choosing a
     * sprite frame.
     */
    private static int[] stepTable;
    /**
     * Lookup of literal values filled by initConstants; every index used elsewhere refers to this
     * table.
     */
    private static int[] constants;
    /**
     * One trail list shared by all instances, so each shot's update advances every piece and each
     * non-player render draws them all.
     */
    private static Vector children;
    private int x;
    private int y;
    private boolean fromPlayer;
    private int weaponType;
    private int kind;
    private int slot;
    private GameState3 target;
    private Marker3 arena;

    static {
        // Must run first, since every following line indexes constants.
        initConstants();
        children = new Vector<Object>();
        Projectile3.animTimer = RemoteConfig.ids[Projectile3.constants[3]];
        Projectile3.frameLengths = RemoteConfig.blobs[Projectile3.constants[2]];
        Projectile3.frameOffsets = RemoteConfig.matrices[Projectile3.constants[5]];
        Projectile3.stepTable = RemoteConfig.matrices[Projectile3.constants[2]];
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    @Override
    public final void update() {
        // Trail style by the shared bulletKind: above 100 uses 2, 51..100 uses 5, 31..50 uses 4,
        // 1..30 uses 3; zero or negative adds no piece.
        if (isGreaterThan(Projectile3.bulletKind, Projectile3.constants[10])) {
            final SpriteAnimation animation = new SpriteAnimation(this.x, this.y, Projectile3.constants[11]);
            Projectile3.children.addElement(animation);
        }
        else if (isGreaterThan(Projectile3.bulletKind, Projectile3.constants[12]) && isAtMost(Projectile3.bulletKind, Projectile3.constants[10])) {
            final SpriteAnimation animation = new SpriteAnimation(this.x, this.y, Projectile3.constants[13]);
            Projectile3.children.addElement(animation);
        }
        else if (isGreaterThan(Projectile3.bulletKind, Projectile3.constants[14]) && isAtMost(Projectile3.bulletKind, Projectile3.constants[12])) {
            final SpriteAnimation animation = new SpriteAnimation(this.x, this.y, Projectile3.constants[15]);
            Projectile3.children.addElement(animation);
        }
        else if (isPositive(Projectile3.bulletKind) && isAtMost(Projectile3.bulletKind, Projectile3.constants[14])) {
            final SpriteAnimation animation = new SpriteAnimation(this.x, this.y, Projectile3.constants[6]);
            Projectile3.children.addElement(animation);
        }
        if (isNotNull(this.target)) {
            final int targetX = this.target.originX - this.x;
            // Aims at the vertical middle of the target body: originY2 minus half of bodyHeight.
            final int targetY = this.target.originY2 - (this.target.bodyHeight >> Projectile3.constants[5]) - this.y;
            this.age += Projectile3.constants[5];
            // Steers only while the shot is at least 16 away on some axis and age is still at most
            // 60.
            if ((!isLessThan(TrigTables2.abs(targetX), Projectile3.constants[16]) || isAtLeast(TrigTables2.abs(targetY), Projectile3.constants[16])) && isAtMost(this.age, Projectile3.constants[17])) {
                // Turns only when the bearing differs from heading by under 90, or when the
                // squared distance exceeds 4096 (distance over 64); a close target far off to the
                // side is not chased.
                if (!isAtLeast(Math.abs(TrigTables2.atan2(targetX, targetY) - this.heading), Projectile3.constants[4]) || isGreaterThan(targetX * targetX + targetY * targetY, Projectile3.constants[18])) {
                    // Within 15 the heading snaps to the bearing; otherwise it steps 15, choosing
                    // +15 for a difference in [0,180) or below -180, which takes the shorter way
                    // around. Example: heading 350, bearing 10 gives -340, below -180, so heading
                    // goes up by 15.
                    if (isLessThan(Math.abs(TrigTables2.atan2(targetX, targetY) - this.heading), Projectile3.constants[19])) {
                        this.heading = TrigTables2.atan2(targetX, targetY);
                    }
                    else if ((isNonNegative(TrigTables2.atan2(targetX, targetY) - this.heading) && !isAtLeast(TrigTables2.atan2(targetX, targetY) - this.heading, Projectile3.constants[20])) || !isAtLeast(TrigTables2.atan2(targetX, targetY) - this.heading, Projectile3.constants[21])) {
                        this.heading = TrigTables2.normalizeDegrees(this.heading + Projectile3.constants[19]);
                    }
                    else {
                        this.heading = TrigTables2.normalizeDegrees(this.heading - Projectile3.constants[19]);
                    }
                }
                // Speed grows by 1024 each steering tick until it reaches at least 8192; with a
                // short start it can step past 8192 once.
                if (isLessThan(this.speed, Projectile3.constants[22])) {
                    this.speed += (short)Projectile3.constants[23];
                }
                this.velX = this.speed * TrigTables2.sin(this.heading) >> Projectile3.constants[0];
                this.velY = this.speed * TrigTables2.cos(this.heading) >> Projectile3.constants[0];
                // The shift applies to the sum, so the move is (offset + velocity) / 1024: a shot
                // 2048 units away with zero velocity moves 2.
                this.x += targetX + this.velX >> Projectile3.constants[0];
                this.y += targetY + this.velY >> Projectile3.constants[0];
                // pick the sprite frame whose angle range holds the direction of travel
                int direction;
                int i;
                int frameIndex;
                // Searches pairs in stepTable for the first i with stepTable[i] <= direction <=
                // stepTable[i+1]; the y term is negated before atan2.
                for (direction = TrigTables2.atan2(targetX + this.velX >> Projectile3.constants[0], -(targetY + this.velY >> Projectile3.constants[0])), i = 0; i < Projectile3.stepTable.length - Projectile3.constants[5] && (!isAtLeast(direction, Projectile3.stepTable[i]) || !isAtMost(direction, Projectile3.stepTable[i + Projectile3.constants[5]])); ++i) {}
                // With no matching pair, or i at 16 or beyond, row 0 is used so the array reads
                // stay in bounds for those cases.
                if (isAtLeast(i, Projectile3.stepTable.length - Projectile3.constants[5]) || isAtLeast(i, Projectile3.constants[16])) {
                    frameIndex = Projectile3.constants[2];
                }
                else {
                    frameIndex = i;
                }
                this.frameIndex = frameIndex;
                // frameIndex must be valid for both frameLengths and frameOffsets.
                this.frame = Projectile3.frameLengths[frameIndex];
                this.spriteId = Projectile3.frameOffsets[this.frameIndex];
            }
        }
        // Both stay 0 when state is neither 0 nor 1, so the shot then moves only by its velocity.
        int targetY;
        int targetX = targetY = 0;
        if (isNonZero(this.state)) {
            if (isEqual(this.state, Projectile3.constants[5])) {
                targetX = this.arena.x - this.x;
                // Arena homing aims 10 above the marker position rather than at a body middle.
                targetY = this.arena.y - Projectile3.constants[0] - this.y;
                this.age += Projectile3.constants[5];
                // Arrival means both axis distances under 16; age above 60 also ends the shot, so
                // it always stops eventually.
                if (isLessThan(TrigTables2.abs(targetX), Projectile3.constants[16]) && !isAtLeast(TrigTables2.abs(targetY), Projectile3.constants[16]) || isGreaterThan(this.age, Projectile3.constants[17])) {
                    // constants[5] is 1, so this always sets enabled to true.
                    this.arena.enabled = (Projectile3.constants[5] != 0);
                    // Returning right after removal keeps the rest of update from moving or
                    // steering a shot no longer queued.
                    EffectScheduler.pendingTasks.removeElement(this);
                    return;
                }
            }
        }
        else {
            // This path dereferences target with no null check, so state 0 shots need a non-null
            // target.
            targetX = this.target.originX - this.x;
            targetY = this.target.originY2 - Projectile3.constants[0] - this.y;
            this.age += Projectile3.constants[5];
            // When target.state is 5 or 14 the shot also jumps half the remaining gap in this
            // tick, on top of its normal move.
            if (!isNotEqual(this.target.state, Projectile3.constants[13]) || isEqual(this.target.state, Projectile3.constants[24])) {
                this.x += (this.target.originX - this.x) / Projectile3.constants[11];
                this.y += (this.target.originY2 - this.y) / Projectile3.constants[11];
            }
            // With age rising by 2 per update here, age reaches 62 on the 31st update, so a
            // targeted shot hits by then at the latest.
            if (isLessThan(TrigTables2.abs(targetX), Projectile3.constants[16]) && !isAtLeast(TrigTables2.abs(targetY), Projectile3.constants[16]) || isGreaterThan(this.age, Projectile3.constants[17])) {
                // Hands the stored kind, slot, fromPlayer and weaponType to the target before the
                // shot leaves the queue.
                this.target.takeHit(this.kind, this.slot, this.fromPlayer, this.weaponType);
                EffectScheduler.pendingTasks.removeElement(this);
                return;
            }
        }
        // Same steering rule as the target block, here using the offsets computed for the current
        // state.
        if (!isAtLeast(Math.abs(TrigTables2.atan2(targetX, targetY) - this.heading), Projectile3.constants[4]) || isGreaterThan(targetX * targetX + targetY * targetY, Projectile3.constants[18])) {
            if (isLessThan(Math.abs(TrigTables2.atan2(targetX, targetY) - this.heading), Projectile3.constants[19])) {
                this.heading = TrigTables2.atan2(targetX, targetY);
            }
            else if ((isNonNegative(TrigTables2.atan2(targetX, targetY) - this.heading) && !isAtLeast(TrigTables2.atan2(targetX, targetY) - this.heading, Projectile3.constants[20])) || !isAtLeast(TrigTables2.atan2(targetX, targetY) - this.heading, Projectile3.constants[21])) {
                this.heading = TrigTables2.normalizeDegrees(this.heading + Projectile3.constants[19]);
            }
            else {
                this.heading = TrigTables2.normalizeDegrees(this.heading - Projectile3.constants[19]);
            }
        }
        // For a targeted shot this is a second move in the same update, after the one inside the
        // target block.
        this.x += targetX + this.velX >> Projectile3.constants[0];
        this.y += targetY + this.velY >> Projectile3.constants[0];
        // Each call advances every trail piece; pieces with frameIndex above 3 are removed, and
        // j-- keeps the next element from being skipped after the shift.
        for (int j = Projectile3.constants[2]; isLessThan(j, Projectile3.children.size()); ++j) {
            final SpriteAnimation piece;
            (piece = (SpriteAnimation)Projectile3.children.elementAt(j)).advance();
            if (isGreaterThan(piece.frameIndex, Projectile3.constants[6])) {
                Projectile3.children.removeElementAt(j--);
            }
        }
    }
    
    /**
     * Arena-bound shot; its state comes from RemoteConfig.ids at index 7 rather than being fixed
     * to 1.
     */
    private Projectile3(final int x, final int y, final Marker3 arena) {
        this.valid = RemoteConfig.flags[Projectile3.constants[2]];
        this.frame = RemoteConfig.ids[Projectile3.constants[2]];
        this.state = RemoteConfig.ids[Projectile3.constants[3]];
        this.x = x;
        this.y = y;
        this.arena = arena;
        // Starting heading 240 if the shot is right of the marker, else 300.
        if (isGreaterThan(x, arena.x)) {
            this.setHeading(Projectile3.constants[7]);
        }
        else {
            this.setHeading(Projectile3.constants[8]);
        }
        // Speed and heading are then re-read from RemoteConfig.ids at indexes 56 and 57 and the
        // velocity rebuilt, so these are the values the shot actually starts with.
        this.speed = (short) RemoteConfig.ids[Projectile3.constants[1]];
        this.heading = RemoteConfig.ids[Projectile3.constants[9]];
        this.velX = this.speed * TrigTables2.sin(this.heading) >> Projectile3.constants[0];
        this.velY = this.speed * TrigTables2.cos(this.heading) >> Projectile3.constants[0];
    }
    
    private static boolean isGreaterThan(final int n, final int n2) {
        return n > n2;
    }

    /**
     * Target-bound shot with state from RemoteConfig.ids at index 0; bulletKind is not stored on
     * the instance, spawn writes it to the static field.
     */
    private Projectile3(final int x, final int y, final boolean fromPlayer, final short bulletKind, final int weaponType, final int kind, final int slot, final GameState3 target) {
        this.valid = RemoteConfig.flags[Projectile3.constants[2]];
        this.frame = RemoteConfig.ids[Projectile3.constants[2]];
        this.state = RemoteConfig.ids[Projectile3.constants[2]];
        this.x = x;
        this.y = y;
        this.fromPlayer = fromPlayer;
        this.weaponType = weaponType;
        this.kind = kind;
        this.slot = slot;
        this.target = target;
        // Player shots fan out by the shared animTimer: heading is animTimer times 90, so a timer
        // of 2 gives 180; the timer then counts up and resets to ids[7] once above 3.
        if (isNonZero(fromPlayer ? 1 : 0)) {
            this.setHeading(Projectile3.animTimer * Projectile3.constants[4]);
            Projectile3.animTimer += Projectile3.constants[5];
            if (isGreaterThan(Projectile3.animTimer, Projectile3.constants[6])) {
                Projectile3.animTimer = RemoteConfig.ids[Projectile3.constants[3]];
            }
        }
        else if (isGreaterThan(x, target.originX)) {
            this.setHeading(Projectile3.constants[7]);
        }
        else {
            this.setHeading(Projectile3.constants[8]);
        }
    }
    
    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }
    
    /**
     * Queues an arena-bound shot; the scheduler calls update and render from then on.
     */
    public static void spawn(final int x, final int y, final Marker3 arena) {
        EffectScheduler.pendingTasks.addElement(new Projectile3(x, y, arena));
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    /**
     * Keeps velX and velY consistent with the new heading at the current speed; callers must set
     * speed first.
     */
    private void setHeading(final int heading) {
        this.heading = heading;
        this.velX = this.speed * TrigTables2.sin(heading) >> Projectile3.constants[0];
        this.velY = this.speed * TrigTables2.cos(heading) >> Projectile3.constants[0];
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    /**
     * 48 slots; index 11 is 2, the length of a two-space string.
     */
    private static void initConstants() {
        Projectile3.constants = new int[48];
        Projectile3.constants[0] = 10;
        Projectile3.constants[1] = 56;
        Projectile3.constants[2] = 0;
        Projectile3.constants[3] = 7;
        Projectile3.constants[4] = 90;
        Projectile3.constants[5] = 1;
        Projectile3.constants[6] = 3;
        Projectile3.constants[7] = 240;
        Projectile3.constants[8] = 300;
        Projectile3.constants[9] = 57;
        Projectile3.constants[10] = 100;
        Projectile3.constants[11] = "  ".length();
        Projectile3.constants[12] = 50;
        Projectile3.constants[13] = 5;
        Projectile3.constants[14] = 30;
        Projectile3.constants[15] = 4;
        Projectile3.constants[16] = 16;
        Projectile3.constants[17] = 60;
        Projectile3.constants[18] = 4096;
        Projectile3.constants[19] = 15;
        Projectile3.constants[20] = 180;
        Projectile3.constants[21] = -180;
        Projectile3.constants[22] = 8192;
        Projectile3.constants[23] = 1024;
        Projectile3.constants[24] = 14;
        Projectile3.constants[25] = 114;
        Projectile3.constants[26] = 1299;
        Projectile3.constants[27] = 1307;
        Projectile3.constants[28] = 115;
        Projectile3.constants[29] = 20;
        Projectile3.constants[30] = 1379;
        Projectile3.constants[31] = 8;
        Projectile3.constants[32] = 1380;
        Projectile3.constants[33] = 12;
        Projectile3.constants[34] = 1382;
        Projectile3.constants[35] = 116;
        Projectile3.constants[36] = 17;
        Projectile3.constants[37] = 1399;
        Projectile3.constants[38] = 1400;
        Projectile3.constants[39] = 1401;
        Projectile3.constants[40] = 1402;
        Projectile3.constants[41] = 139;
        Projectile3.constants[42] = 1459;
        Projectile3.constants[43] = 1461;
        Projectile3.constants[44] = 144;
        Projectile3.constants[45] = 163;
        Projectile3.constants[46] = 23;
        Projectile3.constants[47] = 31;
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    @Override
    public final void render(final ScaledCanvas4 graphics) {
        // Player shots draw a Painter4 sprite chosen by weaponType and
        // BackgroundScene.frameCounter, and draw no trail or drawRegion sprite.
        if (isNonZero(this.fromPlayer ? 1 : 0)) {
            // Animation phase comes from the global frameCounter. Type 114 cycles every 7: 4 ticks
            // on one frame, then 3 on the other.
            final int phase = BackgroundScene.frameCounter % Projectile3.constants[3];
            if (isEqual(this.weaponType, Projectile3.constants[25])) {
                if (isLessThan(phase, Projectile3.constants[15])) {
                    Painter4.paint(graphics, Projectile3.constants[26], this.x, this.y, Projectile3.constants[2], Projectile3.constants[6]);
                }
                else {
                    Painter4.paint(graphics, Projectile3.constants[27], this.x, this.y, Projectile3.constants[2], Projectile3.constants[6]);
                }
            }
            else {
                // Cycle of 20 in four bands of 4 ticks: 1379, 1380, 1379, 1382; phases 16..19 draw
                // nothing.
                if (isEqual(this.weaponType, Projectile3.constants[28])) {
                    final int bandPhase = BackgroundScene.frameCounter % Projectile3.constants[29];
                    if (isLessThan(bandPhase, Projectile3.constants[15])) {
                        Painter4.paint(graphics, Projectile3.constants[30], this.x, this.y, Projectile3.constants[2], Projectile3.constants[6]);
                    }
                    else if (isLessThan(bandPhase, Projectile3.constants[31])) {
                        Painter4.paint(graphics, Projectile3.constants[32], this.x, this.y, Projectile3.constants[2], Projectile3.constants[6]);
                    }
                    else if (isLessThan(bandPhase, Projectile3.constants[33])) {
                        Painter4.paint(graphics, Projectile3.constants[30], this.x, this.y, Projectile3.constants[2], Projectile3.constants[6]);
                    }
                    else if (isLessThan(bandPhase, Projectile3.constants[16])) {
                        Painter4.paint(graphics, Projectile3.constants[34], this.x, this.y, Projectile3.constants[2], Projectile3.constants[6]);
                    }
                }
                else if (isEqual(this.weaponType, Projectile3.constants[35])) {
                    // Cycle of 17, so only bandPhase 16 draws nothing.
                    final int bandPhase = BackgroundScene.frameCounter % Projectile3.constants[36];
                    if (isLessThan(bandPhase, Projectile3.constants[15])) {
                        Painter4.paint(graphics, Projectile3.constants[37], this.x, this.y, Projectile3.constants[2], Projectile3.constants[6]);
                    }
                    else if (isLessThan(bandPhase, Projectile3.constants[31])) {
                        Painter4.paint(graphics, Projectile3.constants[38], this.x, this.y, Projectile3.constants[2], Projectile3.constants[6]);
                    }
                    else if (isLessThan(bandPhase, Projectile3.constants[33])) {
                        Painter4.paint(graphics, Projectile3.constants[39], this.x, this.y, Projectile3.constants[2], Projectile3.constants[6]);
                    }
                    else if (isLessThan(bandPhase, Projectile3.constants[16])) {
                        Painter4.paint(graphics, Projectile3.constants[40], this.x, this.y, Projectile3.constants[2], Projectile3.constants[6]);
                    }
                }
                else if (isEqual(this.weaponType, Projectile3.constants[41])) {
                    final int bandPhase = BackgroundScene.frameCounter % Projectile3.constants[29];
                    if (isLessThan(bandPhase, Projectile3.constants[15])) {
                        Painter4.paint(graphics, Projectile3.constants[42], this.x, this.y, Projectile3.constants[2], Projectile3.constants[6]);
                    }
                    else if (isLessThan(bandPhase, Projectile3.constants[31])) {
                        Painter4.paint(graphics, Projectile3.constants[32], this.x, this.y, Projectile3.constants[2], Projectile3.constants[6]);
                    }
                    else if (isLessThan(bandPhase, Projectile3.constants[33])) {
                        Painter4.paint(graphics, Projectile3.constants[43], this.x, this.y, Projectile3.constants[2], Projectile3.constants[6]);
                    }
                    else if (isLessThan(bandPhase, Projectile3.constants[16])) {
                        Painter4.paint(graphics, Projectile3.constants[34], this.x, this.y, Projectile3.constants[2], Projectile3.constants[6]);
                    }
                }
                else if (!isNotEqual(this.weaponType, Projectile3.constants[44]) || isEqual(this.weaponType, Projectile3.constants[45])) {
                    final int bandPhase = BackgroundScene.frameCounter % Projectile3.constants[29];
                    if (isLessThan(bandPhase, Projectile3.constants[15])) {
                        Painter4.paint(graphics, Projectile3.constants[42], this.x, this.y, Projectile3.constants[2], Projectile3.constants[6]);
                    }
                    else if (isLessThan(bandPhase, Projectile3.constants[31])) {
                        Painter4.paint(graphics, Projectile3.constants[32], this.x, this.y, Projectile3.constants[2], Projectile3.constants[6]);
                    }
                    else if (isLessThan(bandPhase, Projectile3.constants[33])) {
                        Painter4.paint(graphics, Projectile3.constants[43], this.x, this.y, Projectile3.constants[2], Projectile3.constants[6]);
                    }
                    else if (isLessThan(bandPhase, Projectile3.constants[16])) {
                        Painter4.paint(graphics, Projectile3.constants[34], this.x, this.y, Projectile3.constants[2], Projectile3.constants[6]);
                    }
                }
            }
        }
        else {
            // Non-player shots draw from Painter4.spriteImage sized by the shared bulletKind;
            // above 100 the region offset steps by 23 per frame, so frame 2 gives 46.
            if (isGreaterThan(Projectile3.bulletKind, Projectile3.constants[10])) {
                graphics.drawRegion(Painter4.spriteImage, Projectile3.constants[2], this.frame * Projectile3.constants[46], Projectile3.constants[47], Projectile3.constants[46], this.spriteId, this.x, this.y, Projectile3.constants[2]);
            }
            else if (isGreaterThan(Projectile3.bulletKind, Projectile3.constants[12]) && isAtMost(Projectile3.bulletKind, Projectile3.constants[10])) {
                graphics.drawRegion(Painter4.spriteImage, Projectile3.constants[2], Projectile3.constants[2], Projectile3.constants[24], Projectile3.constants[24], this.spriteId, this.x, this.y, Projectile3.constants[2]);
            }
            else if (isGreaterThan(Projectile3.bulletKind, Projectile3.constants[14]) && isAtMost(Projectile3.bulletKind, Projectile3.constants[12])) {
                graphics.drawRegion(Painter4.spriteImage, Projectile3.constants[2], Projectile3.constants[2], Projectile3.constants[31], Projectile3.constants[31], this.spriteId, this.x, this.y, Projectile3.constants[2]);
            }
            else if (isPositive(Projectile3.bulletKind) && isAtMost(Projectile3.bulletKind, Projectile3.constants[14])) {
                graphics.drawRegion(Painter4.spriteImage, Projectile3.constants[2], Projectile3.constants[2], Projectile3.constants[31], Projectile3.constants[31], this.spriteId, this.x, this.y, Projectile3.constants[2]);
            }
            // Draws the whole shared trail, so with several non-player shots alive the pieces are
            // painted once per shot.
            for (int i = Projectile3.constants[2]; isLessThan(i, Projectile3.children.size()); ++i) {
                final SpriteAnimation spriteAnimation;
                if (isNotNull(spriteAnimation = (SpriteAnimation)Projectile3.children.elementAt(i))) {
                    spriteAnimation.render(graphics);
                }
            }
        }
    }
    
    /**
     * Sets the shared bulletKind before queueing, so the new value takes effect for all live shots
     * on their next update and render.
     */
    public static void spawn(final int x, final int y, final boolean fromPlayer, final short bulletKind, final int weaponType, final int kind, final int slot, final GameState3 target) {
        Projectile3.bulletKind = bulletKind;
        EffectScheduler.pendingTasks.addElement(new Projectile3(x, y, fromPlayer, bulletKind, weaponType, kind, slot, target));
    }
}
