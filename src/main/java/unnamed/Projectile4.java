/*
 * Moves a homing sprite effect one step on each tick() toward a target and draws it in
 * render(canvas). spawn queues an instance built from an ItemDescriptor, and spawnEmitted queues
 * one that tracks an Entity2 host; instances stay in EffectQueue2.layerA until tick() removes them
 * on arrival or timeout. In state 1 the target is the item's level and anchorY point, and arrival
 * sets item.enabled; in state 0 the target is the host, and arrival calls host.drawText with the
 * stored width, kind, reversed and variant. The static phase, spreadStep, currentSprite and
 * subEffects trail are shared by every instance, so whichever instance last writes one of them
 * decides it for all.
 */
package unnamed;

import java.util.Vector;

public final class Projectile4 extends EffectQueue2 {
    private int x;
    private int y;
    private int vx;
    private int vy;
    /**
     * Field initializers index constants, which the static block fills before any instance exists.
     * The constructors and tick() overwrite this value, and tick() raises it by 1024 per homing
     * step while it is below 8192.
     */
    private short speed = (short) (Tables.ids[constants[1]]);
    private int heading;
    private int tickCount;
    /**
     * 0 makes tick() chase host and 1 chases arena; any other value leaves the target offset at
     * zero, so the body steps only by (vx, vy) >> 10.
     */
    private int state;
    private boolean reversed;
    private int kind;
    private int variant;
    private int width;
    private Entity2 host;
    private int frameIndex;
    private ItemDescriptor arena;
    /**
     * Written by spawnEmitted and read by every instance's tick() and render(). It selects the
     * trail animation and body drawing by band: above 100, 51–100, 31–50 and 1–30, with nothing
     * drawn at 0 or below.
     */
    private static int phase;
    private static int currentSprite;
    private boolean visible = Tables.flags[constants[2]];
    /**
     * Shared counter that fans reversed emissions out in steps of 90, wrapping back to a table
     * value after it passes 3.
     */
    private static int spreadStep;
    private int countdown = Tables.ids[constants[2]];
    /**
     * One trail list shared by all instances; each instance's tick() appends to it and advances
     * it.
     */
    private static Vector subEffects;
    private static byte[] lookupBytes;
    private static int[] spriteIds;
    /**
     * Read as consecutive pairs of bounds that map a travel angle to a sprite frame index.
     */
    private static int[] thresholds;
    private static int[] constants;

    /**
     * Every other member indexes this table, and so do the instance field initializers, so the
     * static block calls it before anything else.
     */
    private static void initConstants() {
        constants = new int[48];
        constants[0] = 10;
        constants[1] = 56;
        constants[2] = 0;
        constants[3] = 7;
        constants[4] = 90;
        constants[5] = 1;
        constants[6] = 3;
        constants[7] = 240;
        constants[8] = 300;
        constants[9] = 57;
        constants[10] = 100;
        constants[11] = 2;
        constants[12] = 50;
        constants[13] = 5;
        constants[14] = 30;
        constants[15] = 4;
        constants[16] = 16;
        constants[17] = 60;
        constants[18] = 4096;
        constants[19] = 15;
        constants[20] = 180;
        constants[21] = -180;
        constants[22] = 8192;
        constants[23] = 1024;
        constants[24] = 14;
        constants[25] = 114;
        constants[26] = 1299;
        constants[27] = 1307;
        constants[28] = 115;
        constants[29] = 20;
        constants[30] = 1379;
        constants[31] = 8;
        constants[32] = 1380;
        constants[33] = 12;
        constants[34] = 1382;
        constants[35] = 116;
        constants[36] = 17;
        constants[37] = 1399;
        constants[38] = 1400;
        constants[39] = 1401;
        constants[40] = 1402;
        constants[41] = 139;
        constants[42] = 1459;
        constants[43] = 1461;
        constants[44] = 144;
        constants[45] = 163;
        constants[46] = 23;
        constants[47] = 31;
    }

    public static void spawn(int x, int y, ItemDescriptor item) {
        EffectQueue2.layerA.addElement(new Projectile4(x, y, item));
    }

    private Projectile4(int x, int y, ItemDescriptor item) {
        super();
        this.state = Tables.ids[constants[3]];
        this.x = x;
        this.y = y;
        this.arena = item;
        // Targets right of item.level start at heading 240 and all others at 300, with vx and vy
        // derived through setHeading.
        if (isGreater(x, item.level)) {
            setHeading(constants[7]);
        }
        else {
            setHeading(constants[8]);
        }
        this.speed = (short)(Tables.ids[constants[1]]);
        // This overwrites the heading just chosen with a table value and recomputes vx/vy from it,
        // so the branch above only fixes the state of speed.
        this.heading = (Tables.ids[constants[9]]);
        this.vx = (this.speed * MathUtil2.sin(this.heading) >> constants[0]);
        this.vy = (this.speed * MathUtil2.cos(this.heading) >> constants[0]);
    }

    /**
     * The static phase is set before construction, so a new emission immediately changes the trail
     * and body style of every live instance.
     */
    public static void spawnEmitted(int x, int y, boolean reversed, short phase, int variant, int width, int kind, Entity2 host) {
        Projectile4.phase = phase;
        EffectQueue2.layerA.addElement(new Projectile4(x, y, reversed, phase, variant, width, kind, host));
    }

    private Projectile4(int x, int y, boolean reversed, short phase, int variant, int width, int kind, Entity2 host) {
        super();
        this.state = Tables.ids[constants[2]];
        this.x = x;
        this.y = y;
        this.reversed = reversed;
        this.variant = variant;
        this.width = width;
        this.kind = kind;
        this.host = host;
        // Reversed emissions take heading spreadStep*90 and then advance the shared counter; for
        // example, with spreadStep at 3 the heading is 270, the counter becomes 4, exceeds 3 and
        // resets. Here, and in the host-side branch below, the early return skips nothing, since
        // these are the constructor's last statements.
        if (isNonZero(reversed ? 1 : 0)) {
            setHeading(this.spreadStep * constants[4]);
            this.spreadStep += constants[5];
            if (isGreater(this.spreadStep, constants[6])) {
                this.spreadStep = (Tables.ids[constants[3]]);
                return;
            }
        }
        else {
            // Unreversed emissions face 240 when starting right of host.baseX, otherwise 300.
            if (isGreater(x, host.baseX)) {
                setHeading(constants[7]);
                return;
            }
            setHeading(constants[8]);
        }
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isNonNegative(final int value) {
        return value >= 0;
    }

    /**
     * Velocity is speed times the sine or cosine of the heading, arithmetic-shifted right by 10,
     * which floors toward negative infinity for negative products.
     */
    private void setHeading(final int heading) {
        this.heading = heading;
        this.vx = (this.speed * MathUtil2.sin(heading) >> constants[0]);
        this.vy = (this.speed * MathUtil2.cos(heading) >> constants[0]);
    }

    @Override
    public final void tick() {
        // One trail animation is added per tick, with the FrameAnimation type picked by the phase
        // band: 2, 5, 4 or 3; phase 0 or below adds none.
        if (isGreater(Projectile4.phase, constants[10])) {
            Projectile4.subEffects.addElement(new FrameAnimation(this.x, this.y, constants[11]));
        }
        else if (isGreater(Projectile4.phase, constants[12]) && isLessOrEqual(Projectile4.phase, constants[10])) {
            Projectile4.subEffects.addElement(new FrameAnimation(this.x, this.y, constants[13]));
        }
        else if (isGreater(Projectile4.phase, constants[14]) && isLessOrEqual(Projectile4.phase, constants[12])) {
            Projectile4.subEffects.addElement(new FrameAnimation(this.x, this.y, constants[15]));
        }
        else if (isPositive(Projectile4.phase) && isLessOrEqual(Projectile4.phase, constants[14])) {
            Projectile4.subEffects.addElement(new FrameAnimation(this.x, this.y, constants[6]));
        }
        int dx;
        int dy;
        // This block runs for any instance with a host, so a state-0 instance moves here and again
        // below, and tickCount rises twice per tick.
        if (isNotNull(this.host)) {
            dx = this.host.baseX - this.x;
            dy = this.host.position2 - (this.host.bitMask >> constants[5]) - this.y;
            this.tickCount += constants[5];
            // Homing continues until the body is within 16 of the host point on both axes, or for
            // at most 60 counted ticks.
            if ((!isLess(MathUtil2.absoluteValue(dx), constants[16]) || isGreaterOrEqual(MathUtil2.absoluteValue(dy), constants[16])) && isLessOrEqual(this.tickCount, constants[17])) {
                final int arcTangent = MathUtil2.arcTangent(dx, dy);
                // The heading turns when the target lies within 90 of it or is farther than 64
                // (distance squared over 4096). A difference under 15 snaps straight to the target
                // angle; otherwise the heading moves 15 the short way. For example, at heading 240
                // with target 300, the difference of 60 gives 255.
                if (!isGreaterOrEqual(Math.abs(arcTangent - this.heading), constants[4]) || isGreater(dx * dx + dy * dy, constants[18])) {
                    if (isLess(Math.abs(arcTangent - this.heading), constants[19])) {
                        this.heading = arcTangent;
                    }
                    else if ((isNonNegative(arcTangent - this.heading) && !isGreaterOrEqual(arcTangent - this.heading, constants[20])) || !isGreaterOrEqual(arcTangent - this.heading, constants[21])) {
                        this.heading = MathUtil2.normalizeDegrees(this.heading + constants[19]);
                    }
                    else {
                        this.heading = MathUtil2.normalizeDegrees(this.heading - constants[19]);
                    }
                }
                if (isLess(this.speed, constants[22])) {
                    this.speed += constants[23];
                }
                this.vx = (this.speed * MathUtil2.sin(this.heading) >> constants[0]);
                this.vy = (this.speed * MathUtil2.cos(this.heading) >> constants[0]);
                // Addition binds tighter than >>, so the step is (dx + vx) >> 10, the remaining
                // distance plus velocity scaled down by 1024; for example, dx 2048 with vx 0 gives
                // a step of 2.
                final int stepX = dx + this.vx >> constants[0];
                this.x += stepX;
                final int stepY = dy + this.vy >> constants[0];
                this.y += stepY;
                // pick the sprite frame whose angle range contains the travel direction
                final int travelAngle = MathUtil2.arcTangent(stepX, -stepY);
                int frame = constants[2];
                // Scans adjacent threshold pairs for one containing travelAngle. A match at index
                // 16 or above maps to frame 0, and no match leaves frame 0.
                for (int i = constants[2]; !isGreaterOrEqual(i, Projectile4.thresholds.length - constants[5]); ++i) {
                    if (isGreaterOrEqual(travelAngle, Projectile4.thresholds[i]) && isLessOrEqual(travelAngle, Projectile4.thresholds[i + constants[5]])) {
                        frame = (isGreaterOrEqual(i, constants[16]) ? constants[2] : i);
                        break;
                    }
                }
                this.frameIndex = frame;
                // currentSprite is static, so the last instance to home decides the sprite every
                // instance draws.
                this.countdown = Projectile4.lookupBytes[this.frameIndex];
                Projectile4.currentSprite = Projectile4.spriteIds[this.frameIndex];
            }
        }
        // The offsets reset here, so a state other than 0 or 1 steers and steps with zero offset.
        dx = constants[2];
        dy = constants[2];
        if (isNonZero(this.state)) {
            if (isEqual(this.state, constants[5])) {
                dx = this.arena.level - this.x;
                dy = this.arena.anchorY - constants[0] - this.y;
                this.tickCount += constants[5];
                // Arrival needs both axes within 16; otherwise the instance times out once
                // tickCount passes 60. Either way the instance removes itself and returns,
                // skipping the trail update.
                if ((isLess(MathUtil2.absoluteValue(dx), constants[16]) && !isGreaterOrEqual(MathUtil2.absoluteValue(dy), constants[16])) || isGreater(this.tickCount, constants[17])) {
                    // 1 != 0 evaluates to true.
                    this.arena.enabled = (constants[5] != 0);
                    EffectQueue2.layerA.removeElement(this);
                    return;
                }
            }
        }
        else {
            dx = this.host.baseX - this.x;
            dy = this.host.position2 - constants[0] - this.y;
            this.tickCount += constants[5];
            // While host.mode2 is 5 or 14, the body also closes half the gap at once; for example,
            // host 100 and x 60 give x = 80.
            if (!isNotEqual(this.host.mode2, constants[13]) || isEqual(this.host.mode2, constants[24])) {
                this.x += (this.host.baseX - this.x) / constants[11];
                this.y += (this.host.position2 - this.y) / constants[11];
            }
            if ((isLess(MathUtil2.absoluteValue(dx), constants[16]) && !isGreaterOrEqual(MathUtil2.absoluteValue(dy), constants[16])) || isGreater(this.tickCount, constants[17])) {
                this.host.drawText(this.width, this.kind, this.reversed, this.variant);
                EffectQueue2.layerA.removeElement(this);
                return;
            }
        }
        // This repeats the steering above, but vx/vy are not recomputed here, so for a state-1
        // instance the turned heading does not change its step.
        final int arcTangent = MathUtil2.arcTangent(dx, dy);
        if (!isGreaterOrEqual(Math.abs(arcTangent - this.heading), constants[4]) || isGreater(dx * dx + dy * dy, constants[18])) {
            if (isLess(Math.abs(arcTangent - this.heading), constants[19])) {
                this.heading = arcTangent;
            }
            else if ((isNonNegative(arcTangent - this.heading) && !isGreaterOrEqual(arcTangent - this.heading, constants[20])) || !isGreaterOrEqual(arcTangent - this.heading, constants[21])) {
                this.heading = MathUtil2.normalizeDegrees(this.heading + constants[19]);
            }
            else {
                this.heading = MathUtil2.normalizeDegrees(this.heading - constants[19]);
            }
        }
        final int stepX = dx + this.vx >> constants[0];
        this.x += stepX;
        final int stepY = dy + this.vy >> constants[0];
        this.y += stepY;
        // Every instance's tick() advances the whole shared list, so with n instances each trail
        // animation ticks n times per frame. i-- keeps the loop from skipping the element shifted
        // into a removed slot.
        for (int i = constants[2]; isLess(i, Projectile4.subEffects.size()); ++i) {
            final FrameAnimation frameAnimation;
            (frameAnimation = (FrameAnimation)Projectile4.subEffects.elementAt(i)).tick();
            if (isGreater(frameAnimation.frameX, constants[6])) {
                Projectile4.subEffects.removeElementAt(i--);
            }
        }
    }

    private static boolean isLessOrEqual(final int value, final int other) {
        return value <= other;
    }

    private static boolean isGreaterOrEqual(final int value, final int other) {
        return value >= other;
    }

    @Override
    public final void render(final Canvas canvas) {
        if (isNonZero(this.reversed ? 1 : 0)) {
            // Reversed bodies pick a fixed frame by the global cycleIndex: variant 114 shows one
            // frame for cycle values 0–3 and the other for 4–6.
            final int cycle = CommandRouter.cycleIndex % constants[3];
            if (isEqual(this.variant, constants[25])) {
                if (isLess(cycle, constants[15])) {
                    Painter.drawFrame(canvas, constants[26], this.x, this.y, constants[2], constants[6]);
                }
                else {
                    Painter.drawFrame(canvas, constants[27], this.x, this.y, constants[2], constants[6]);
                }
            }
            else if (isEqual(this.variant, constants[28])) {
                // Cycle values 0–3, 4–7, 8–11 and 12–15 each pick a frame; values 16–19 draw
                // nothing.
                final int frameCycle = CommandRouter.cycleIndex % constants[29];
                if (isLess(frameCycle, constants[15])) {
                    Painter.drawFrame(canvas, constants[30], this.x, this.y, constants[2], constants[6]);
                }
                else if (isLess(frameCycle, constants[31])) {
                    Painter.drawFrame(canvas, constants[32], this.x, this.y, constants[2], constants[6]);
                }
                else if (isLess(frameCycle, constants[33])) {
                    Painter.drawFrame(canvas, constants[30], this.x, this.y, constants[2], constants[6]);
                }
                else if (isLess(frameCycle, constants[16])) {
                    Painter.drawFrame(canvas, constants[34], this.x, this.y, constants[2], constants[6]);
                }
            }
            else if (isEqual(this.variant, constants[35])) {
                // With a period of 17, the value 16 draws nothing.
                final int frameCycle = CommandRouter.cycleIndex % constants[36];
                if (isLess(frameCycle, constants[15])) {
                    Painter.drawFrame(canvas, constants[37], this.x, this.y, constants[2], constants[6]);
                }
                else if (isLess(frameCycle, constants[31])) {
                    Painter.drawFrame(canvas, constants[38], this.x, this.y, constants[2], constants[6]);
                }
                else if (isLess(frameCycle, constants[33])) {
                    Painter.drawFrame(canvas, constants[39], this.x, this.y, constants[2], constants[6]);
                }
                else if (isLess(frameCycle, constants[16])) {
                    Painter.drawFrame(canvas, constants[40], this.x, this.y, constants[2], constants[6]);
                }
            }
            else if (isEqual(this.variant, constants[41])) {
                final int frameCycle = CommandRouter.cycleIndex % constants[29];
                if (isLess(frameCycle, constants[15])) {
                    Painter.drawFrame(canvas, constants[42], this.x, this.y, constants[2], constants[6]);
                }
                else if (isLess(frameCycle, constants[31])) {
                    Painter.drawFrame(canvas, constants[32], this.x, this.y, constants[2], constants[6]);
                }
                else if (isLess(frameCycle, constants[33])) {
                    Painter.drawFrame(canvas, constants[43], this.x, this.y, constants[2], constants[6]);
                }
                else if (isLess(frameCycle, constants[16])) {
                    Painter.drawFrame(canvas, constants[34], this.x, this.y, constants[2], constants[6]);
                }
            }
            else if (!isNotEqual(this.variant, constants[44]) || isEqual(this.variant, constants[45])) {
                final int frameCycle = CommandRouter.cycleIndex % constants[29];
                if (isLess(frameCycle, constants[15])) {
                    Painter.drawFrame(canvas, constants[42], this.x, this.y, constants[2], constants[6]);
                }
                else if (isLess(frameCycle, constants[31])) {
                    Painter.drawFrame(canvas, constants[32], this.x, this.y, constants[2], constants[6]);
                }
                else if (isLess(frameCycle, constants[33])) {
                    Painter.drawFrame(canvas, constants[43], this.x, this.y, constants[2], constants[6]);
                }
                else if (isLess(frameCycle, constants[16])) {
                    Painter.drawFrame(canvas, constants[34], this.x, this.y, constants[2], constants[6]);
                }
            }
        }
        else {
            // The body is drawn from ConnectionManager.image according to the phase band, and for
            // phase 0 or below no body is drawn. Only the top band uses countdown, passing
            // countdown*23 with sizes 31 and 23.
            if (isGreater(Projectile4.phase, constants[10])) {
                canvas.drawCamera(ConnectionManager.image, constants[2], this.countdown * constants[46], constants[47], constants[46], Projectile4.currentSprite, this.x, this.y, constants[2]);
            }
            else if (isGreater(Projectile4.phase, constants[12]) && isLessOrEqual(Projectile4.phase, constants[10])) {
                canvas.drawCamera(ConnectionManager.image, constants[2], constants[2], constants[24], constants[24], Projectile4.currentSprite, this.x, this.y, constants[2]);
            }
            else if (isGreater(Projectile4.phase, constants[14]) && isLessOrEqual(Projectile4.phase, constants[12])) {
                canvas.drawCamera(ConnectionManager.image, constants[2], constants[2], constants[31], constants[31], Projectile4.currentSprite, this.x, this.y, constants[2]);
            }
            else if (isPositive(Projectile4.phase) && isLessOrEqual(Projectile4.phase, constants[14])) {
                canvas.drawCamera(ConnectionManager.image, constants[2], constants[2], constants[31], constants[31], Projectile4.currentSprite, this.x, this.y, constants[2]);
            }
            // The shared trail is drawn only by unreversed instances, though all instances tick
            // it; the null check skips empty slots.
            for (int i = constants[2]; isLess(i, Projectile4.subEffects.size()); ++i) {
                FrameAnimation animation;
                if (isNotNull((animation = (FrameAnimation)Projectile4.subEffects.elementAt(i)))) {
                    animation.draw(canvas);
                }
            }
        }
    }

    private static boolean isGreater(final int value, final int other) {
        return value > other;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isLess(final int value, final int other) {
        return value < other;
    }

    private static boolean isNotEqual(final int value, final int other) {
        return value != other;
    }

    private static boolean isPositive(final int value) {
        return value > 0;
    }

    private static boolean isEqual(final int value, final int other) {
        return value == other;
    }

    static {
        // initConstants must run first, because each later line indexes the constants table.
        initConstants();
        Projectile4.subEffects = new Vector();
        Projectile4.spreadStep = (Tables.ids[Projectile4.constants[3]]);
        Projectile4.currentSprite = (Tables.ids[Projectile4.constants[2]]);
        Projectile4.lookupBytes = Tables.blobs[Projectile4.constants[2]];
        Projectile4.spriteIds = Tables.matrices[Projectile4.constants[5]];
        Projectile4.thresholds = Tables.matrices[Projectile4.constants[2]];
    }
}
