/*
 * Moves and draws a steering shot that homes toward either an Actor2 host or a Token4 target, and
 * keeps a shared list of short burst animations. The two static spawn methods build an instance
 * and append it to BaseHandler.mainBus. The update in dispose turns the heading toward the goal by
 * at most 15 per call and steps the position in 1024-scaled fixed point. On arrival, or once age
 * passes 60, it either calls host.moveBy or makes the target visible, then leaves the bus. handle
 * draws a kind-specific animated frame for player shots, and otherwise a sprite-sheet cell chosen
 * by shapeType plus every shared effect.
 */
package unnamed;

import java.util.Vector;

public final class Projectile2
extends BaseHandler {
    /**
     * Position, moved by the shifted step in each update and passed to every draw call.
     */
    private int x;
    private int y;
    /**
     * Velocity components scaled by 1024 and applied after a right shift by constants[0]=10;
     * setHeading and the host-tracking section recompute them from power and heading.
     */
    private int dx;
    private int vy;
    /**
     * Speed magnitude; the host-tracking section adds 1024 while it is below 8192, so it ends at
     * most 1023 above 8192 and stays within short range.
     */
    private short power = (short)RemoteConfig.ids[Projectile2.constants[1]];
    /**
     * Direction fed to cosLookup and sinLookup; the turn logic treats differences beyond plus or
     * minus 180 as wrapping the other way.
     */
    private int heading;
    /**
     * timer, colour, kind and fromPlayer are forwarded to host.moveBy on arrival; kind and
     * fromPlayer also choose the drawing in handle.
     */
    private int timer;
    private int kind;
    private int colour;
    private boolean active;
    private boolean fromPlayer;
    private int frameIndex;
    /**
     * Transform argument for the sprite-sheet draw, replaced by the speedTable entry of the sector
     * found in dispose.
     */
    private int spriteTransform = RemoteConfig.ids[Projectile2.constants[2]];
    /**
     * Static counter shared by all player shots; each shot multiplies it by 90 for its starting
     * heading, then advances it.
     */
    private static int frames;
    /**
     * Sprite row read from lookupBytes for the current direction sector; handle multiplies it by
     * 23.
     */
    private int fireDelay;
    /**
     * Update count; above 60 the shot counts as arrived however far away it is, and host steering
     * runs only while it is at most 60.
     */
    private int age;
    /**
     * Selects the goal: 0 homes on host and 1 homes on target; any other value leaves the goal
     * offsets at 0, so the shot moves only by its velocity.
     */
    private int phase;
    private Token4 target;
    private Actor2 host;
    private static int[] constants;
    /**
     * Sector boundaries checked pairwise; a step angle between entries n and n+1 selects sector n.
     */
    private static int[] angleTable;
    /**
     * Sprite row for each sector, indexed by sector number.
     */
    private static byte[] lookupBytes;
    /**
     * Transform for each sector, copied into spriteTransform.
     */
    private static int[] speedTable;
    /**
     * Power from the latest spawnShot call; because it is static, it sets the burst and draw size
     * for every instance at once.
     */
    private static int shapeType;
    private static int speed;
    /**
     * Burst animations shared by all instances; any instance's update advances and prunes all of
     * them.
     */
    private static Vector effects;

    public static void spawn(int x, int y, Token4 token) {
        // The new instance takes its phase from RemoteConfig.ids[7], and that value decides
        // whether it homes on the token.
        BaseHandler.mainBus.addElement(new Projectile2(x, y, token));
    }

    public static void spawnShot(int cx, int cy, boolean fromPlayer, short power, int kind, int timer, int colour, Actor2 host) {
        // Stored before constructing, so the new shot and every existing one use this power band.
        shapeType = power;
        BaseHandler.mainBus.addElement(new Projectile2(cx, cy, fromPlayer, power, kind, timer, colour, host));
    }

    private Projectile2(int x, int y, boolean fromPlayer, short power, int kind, int timer, int colour, Actor2 host) {
        this.active = RemoteConfig.flags[constants[2]];
        this.fireDelay = RemoteConfig.ids[constants[2]];
        this.phase = RemoteConfig.ids[constants[2]];
        this.x = x;
        this.y = y;
        this.fromPlayer = fromPlayer;
        this.kind = kind;
        this.timer = timer;
        this.colour = colour;
        this.host = host;
        // Player shots fan out: if frames is 2, the heading is 180 and frames becomes 3; when it
        // passes 3 it resets to RemoteConfig.ids[7].
        if (Projectile2.isNonZero(fromPlayer ? 1 : 0)) {
            this.setHeading(this.frames * constants[4]);
            this.frames += constants[5];
            if (Projectile2.isGreater(this.frames, constants[6])) {
                this.frames = RemoteConfig.ids[constants[3]];
            }
        } else {
            // Other shots aim 240 when they start right of host.originX and 300 otherwise; host
            // must be non-null here.
            this.setHeading(Projectile2.isGreater(x, host.originX) ? constants[7] : constants[8]);
        }
    }

    private Projectile2(int x, int y, Token4 token) {
        this.active = RemoteConfig.flags[constants[2]];
        this.fireDelay = RemoteConfig.ids[constants[2]];
        this.phase = RemoteConfig.ids[constants[3]];
        this.x = x;
        this.y = y;
        this.target = token;
        // The heading set here is replaced below, together with power and both velocity
        // components, so the starting motion comes from ids[56] and ids[57].
        int n = Projectile2.isGreater(x, token.kind) ? constants[7] : constants[8];
        this.setHeading(n);
        this.power = (short)RemoteConfig.ids[constants[1]];
        this.heading = RemoteConfig.ids[constants[9]];
        // The product of power and the lookup is shifted right by 10, which divides it by 1024.
        this.dx = this.power * FixedMath.cosLookup(this.heading) >> constants[0];
        this.vy = this.power * FixedMath.sinLookup(this.heading) >> constants[0];
    }

    @Override
    public final void dispose() {
        // Each update adds one burst whose type depends on the shapeType band (above 100, 51 to
        // 100, 31 to 50, 1 to 30); zero or below adds none, and shapeType 40 adds type 4.
        if (Projectile2.isGreater(shapeType, constants[10])) {
            SpriteAnimation3 burst;
            Projectile2.effects.addElement(burst = new SpriteAnimation3(this.x, this.y, constants[11]));
        } else if (Projectile2.isGreater(shapeType, constants[12]) && Projectile2.isAtMost(shapeType, constants[10])) {
            SpriteAnimation3 burst;
            Projectile2.effects.addElement(burst = new SpriteAnimation3(this.x, this.y, constants[13]));
        } else if (Projectile2.isGreater(shapeType, constants[14]) && Projectile2.isAtMost(shapeType, constants[12])) {
            SpriteAnimation3 burst;
            Projectile2.effects.addElement(burst = new SpriteAnimation3(this.x, this.y, constants[15]));
        } else if (Projectile2.isPositive(shapeType) && Projectile2.isAtMost(shapeType, constants[14])) {
            SpriteAnimation3 burst;
            Projectile2.effects.addElement(burst = new SpriteAnimation3(this.x, this.y, constants[6]));
        }
        // Host tracking aims at host.posY raised by half of host.baseY, and runs only while the
        // shot is 16 or more away on either axis and age is at most 60.
        if (Projectile2.isNotNull(this.host)) {
            int dx = this.host.originX - this.x;
            int dy = this.host.posY - (this.host.baseY >> constants[5]) - this.y;
            // age also rises in the phase section below, so with a host and phase 0 it grows by
            // two per update.
            ++this.age;
            if ((!Projectile2.isLess(FixedMath.absValue(dx), constants[16]) || Projectile2.isAtLeast(FixedMath.absValue(dy), constants[16])) && Projectile2.isAtMost(this.age, constants[17])) {
                int targetAngle = FixedMath.atanScaled(dx, dy);
                // Steers only when the goal is under 90 from the heading or farther than 64 units,
                // which is a squared distance above 4096.
                if (!Projectile2.isAtLeast(Math.abs(targetAngle - this.heading), constants[4]) || Projectile2.isGreater(dx * dx + dy * dy, constants[18])) {
                    // Snaps when within 15; otherwise turns 15 the short way: heading 240 toward
                    // 300 gives +60, which lies in [0,180), so the heading becomes 255, and a
                    // difference below -180 also turns positive.
                    if (Projectile2.isLess(Math.abs(targetAngle - this.heading), constants[19])) {
                        this.heading = targetAngle;
                    } else if (Projectile2.isNonNegative(targetAngle - this.heading) && !Projectile2.isAtLeast(targetAngle - this.heading, constants[20]) || !Projectile2.isAtLeast(targetAngle - this.heading, constants[21])) {
                        this.heading = FixedMath.normalizeAngle(this.heading + constants[19]);
                    } else {
                        this.heading = FixedMath.normalizeAngle(this.heading - constants[19]);
                    }
                }
                // power is checked before the add, so 8000 becomes 9024.
                if (Projectile2.isLess(this.power, constants[22])) {
                    this.power += constants[23];
                }
                this.dx = this.power * FixedMath.cosLookup(this.heading) >> constants[0];
                this.vy = this.power * FixedMath.sinLookup(this.heading) >> constants[0];
                // Addition binds before the shift, so the step is (offset + velocity) >> 10: an
                // offset of 2048 and a velocity of 1024 give 3.
                int stepX = dx + this.dx >> constants[0];
                this.x += stepX;
                int stepY = dy + this.vy >> constants[0];
                this.y += stepY;
                // Angle of the step actually taken, with y negated, used to pick the facing
                // sector.
                int localAngle = FixedMath.atanScaled(stepX, -stepY);
                int n = constants[2];
                int index;
                // find the angle sector the step direction falls into
                while (true) {
                    // Falls back to sector 0 when no pair of entries brackets the angle.
                    if (Projectile2.isAtLeast(n, angleTable.length - constants[5])) {
                        index = constants[2];
                        break;
                    }
                    if (!Projectile2.isAtLeast(localAngle, angleTable[n]) || !Projectile2.isAtMost(localAngle, angleTable[n + constants[5]])) {
                        ++n;
                        continue;
                    }
                    // Sectors 16 and above also map to 0.
                    index = Projectile2.isAtLeast(n, constants[16]) ? constants[2] : n;
                    break;
                }
                this.frameIndex = index;
                // The sector sets both the sprite row and the draw transform.
                this.fireDelay = lookupBytes[this.frameIndex];
                Projectile2.speed = speedTable[this.frameIndex];
                this.spriteTransform = Projectile2.speed;
            }
        }
        int dx = constants[2];
        int dy = constants[2];
        if (Projectile2.isNonZero(this.phase)) {
            // Phase 1 aims at (target.kind, target.precedence - 10).
            if (Projectile2.isEqual(this.phase, constants[5])) {
                dx = this.target.kind - this.x;
                dy = this.target.precedence - constants[0] - this.y;
                ++this.age;
                // Arrival means within 16 on both axes, or age past 60; the shot then returns
                // before any movement or effect update.
                if (Projectile2.isLess(FixedMath.absValue(dx), constants[16]) && !Projectile2.isAtLeast(FixedMath.absValue(dy), constants[16]) || Projectile2.isGreater(this.age, constants[17])) {
                    this.target.visible = constants[5] != 0;
                    BaseHandler.mainBus.removeElement(this);
                    return;
                }
            }
        } else {
            // This section reads host without a null check, so a zero phase needs a host.
            dx = this.host.originX - this.x;
            dy = this.host.posY - constants[0] - this.y;
            ++this.age;
            // While host.state is 5 or 14, the shot also closes half the remaining gap by integer
            // division, so 41 units becomes 21 away.
            if (!Projectile2.isNotEqual(this.host.state, constants[13]) || Projectile2.isEqual(this.host.state, constants[24])) {
                this.x += (this.host.originX - this.x) / constants[11];
                this.y += (this.host.posY - this.y) / constants[11];
            }
            if (Projectile2.isLess(FixedMath.absValue(dx), constants[16]) && !Projectile2.isAtLeast(FixedMath.absValue(dy), constants[16]) || Projectile2.isGreater(this.age, constants[17])) {
                // Hands the stored timer, colour, fromPlayer and kind to the host before the shot
                // removes itself.
                this.host.moveBy(this.timer, this.colour, this.fromPlayer, this.kind);
                BaseHandler.mainBus.removeElement(this);
                return;
            }
        }
        // Uses the same turn rule as the host section; this section changes only heading, and dx
        // and vy are recomputed from it in the host section.
        int localAngle = FixedMath.atanScaled(dx, dy);
        if (!Projectile2.isAtLeast(Math.abs(localAngle - this.heading), constants[4]) || Projectile2.isGreater(dx * dx + dy * dy, constants[18])) {
            if (Projectile2.isLess(Math.abs(localAngle - this.heading), constants[19])) {
                this.heading = localAngle;
            } else if (Projectile2.isNonNegative(localAngle - this.heading) && !Projectile2.isAtLeast(localAngle - this.heading, constants[20]) || !Projectile2.isAtLeast(localAngle - this.heading, constants[21])) {
                this.heading = FixedMath.normalizeAngle(this.heading + constants[19]);
            } else {
                this.heading = FixedMath.normalizeAngle(this.heading - constants[19]);
            }
        }
        // The goal offset is added before the shift, so the pull grows with distance: a shot 1024
        // units away gains one unit per update on top of its velocity.
        int stepX = dx + this.dx >> constants[0];
        this.x += stepX;
        int stepY = dy + this.vy >> constants[0];
        this.y += stepY;
        int n = constants[2];
        // Walks the shared effects; a finished one (state above 3) is removed without advancing n,
        // so the element that shifts into n is not skipped, and the loop's return also ends
        // dispose.
        do {
            if (!Projectile2.isLess(n, Projectile2.effects.size())) {
                return;
            }
            SpriteAnimation3 e = (SpriteAnimation3)Projectile2.effects.elementAt(n);
            e.advance();
            if (Projectile2.isGreater(e.state, constants[6])) {
                Projectile2.effects.removeElementAt(n);
                continue;
            }
            ++n;
        } while (true);
    }

    @Override
    public final void handle(Graphics g) {
        // Player shots cycle frames on BackgroundScene.frameCounter by kind; a kind not matched
        // here draws nothing.
        if (Projectile2.isNonZero(this.fromPlayer ? 1 : 0)) {
            int frameNum = constants[3];
            // Only kind 114 uses this 7-tick cycle: ticks 0 to 3 draw 1299 and ticks 4 to 6 draw
            // 1307.
            int frame = BackgroundScene.frameCounter % frameNum;
            if (Projectile2.isEqual(this.kind, constants[25])) {
                if (Projectile2.isLess(frame, constants[15])) {
                    Renderer3.drawFrame(g, constants[26], this.x, this.y, constants[2], constants[6]);
                } else {
                    Renderer3.drawFrame(g, constants[27], this.x, this.y, constants[2], constants[6]);
                }
            } else if (Projectile2.isEqual(this.kind, constants[28])) {
                // A 20-tick cycle in 4-tick steps draws 1379, 1380, 1379 and 1382, then nothing
                // for ticks 16 to 19.
                int frameNum2 = constants[29];
                int frame2 = BackgroundScene.frameCounter % frameNum2;
                if (Projectile2.isLess(frame2, constants[15])) {
                    Renderer3.drawFrame(g, constants[30], this.x, this.y, constants[2], constants[6]);
                } else if (Projectile2.isLess(frame2, constants[31])) {
                    Renderer3.drawFrame(g, constants[32], this.x, this.y, constants[2], constants[6]);
                } else if (Projectile2.isLess(frame2, constants[33])) {
                    Renderer3.drawFrame(g, constants[30], this.x, this.y, constants[2], constants[6]);
                } else if (Projectile2.isLess(frame2, constants[16])) {
                    Renderer3.drawFrame(g, constants[34], this.x, this.y, constants[2], constants[6]);
                }
            } else if (Projectile2.isEqual(this.kind, constants[35])) {
                // The 17-tick cycle leaves only tick 16 undrawn.
                int frameNum2 = constants[36];
                int frame2 = BackgroundScene.frameCounter % frameNum2;
                if (Projectile2.isLess(frame2, constants[15])) {
                    Renderer3.drawFrame(g, constants[37], this.x, this.y, constants[2], constants[6]);
                } else if (Projectile2.isLess(frame2, constants[31])) {
                    Renderer3.drawFrame(g, constants[38], this.x, this.y, constants[2], constants[6]);
                } else if (Projectile2.isLess(frame2, constants[33])) {
                    Renderer3.drawFrame(g, constants[39], this.x, this.y, constants[2], constants[6]);
                } else if (Projectile2.isLess(frame2, constants[16])) {
                    Renderer3.drawFrame(g, constants[40], this.x, this.y, constants[2], constants[6]);
                }
            } else if (Projectile2.isEqual(this.kind, constants[41])) {
                int frameNum2 = constants[29];
                int frame2 = BackgroundScene.frameCounter % frameNum2;
                if (Projectile2.isLess(frame2, constants[15])) {
                    Renderer3.drawFrame(g, constants[42], this.x, this.y, constants[2], constants[6]);
                } else if (Projectile2.isLess(frame2, constants[31])) {
                    Renderer3.drawFrame(g, constants[32], this.x, this.y, constants[2], constants[6]);
                } else if (Projectile2.isLess(frame2, constants[33])) {
                    Renderer3.drawFrame(g, constants[43], this.x, this.y, constants[2], constants[6]);
                } else if (Projectile2.isLess(frame2, constants[16])) {
                    Renderer3.drawFrame(g, constants[34], this.x, this.y, constants[2], constants[6]);
                }
            } else if (!Projectile2.isNotEqual(this.kind, constants[44]) || Projectile2.isEqual(this.kind, constants[45])) {
                int frameNum2 = constants[29];
                int frame2 = BackgroundScene.frameCounter % frameNum2;
                if (Projectile2.isLess(frame2, constants[15])) {
                    Renderer3.drawFrame(g, constants[42], this.x, this.y, constants[2], constants[6]);
                } else if (Projectile2.isLess(frame2, constants[31])) {
                    Renderer3.drawFrame(g, constants[32], this.x, this.y, constants[2], constants[6]);
                } else if (Projectile2.isLess(frame2, constants[33])) {
                    Renderer3.drawFrame(g, constants[43], this.x, this.y, constants[2], constants[6]);
                } else if (Projectile2.isLess(frame2, constants[16])) {
                    Renderer3.drawFrame(g, constants[34], this.x, this.y, constants[2], constants[6]);
                }
            }
        } else {
            // Above 100, the draw offset is fireDelay*23, so the sector chosen in dispose picks
            // the cell, drawn with spriteTransform.
            if (Projectile2.isGreater(shapeType, constants[10])) {
                g.drawImageRegion(Registry2.spriteSheet, constants[2], this.fireDelay * constants[46], constants[47], constants[46], this.spriteTransform, this.x, this.y, constants[2]);
            } else if (Projectile2.isGreater(shapeType, constants[12]) && Projectile2.isAtMost(shapeType, constants[10])) {
                // 51 to 100 draws a 14-square region from the sheet origin.
                g.drawImageRegion(Registry2.spriteSheet, constants[2], constants[2], constants[24], constants[24], this.spriteTransform, this.x, this.y, constants[2]);
            } else if (Projectile2.isGreater(shapeType, constants[14]) && Projectile2.isAtMost(shapeType, constants[12])) {
                // 1 to 50 draws an 8-square region; zero or below draws no shot.
                g.drawImageRegion(Registry2.spriteSheet, constants[2], constants[2], constants[31], constants[31], this.spriteTransform, this.x, this.y, constants[2]);
            } else if (Projectile2.isPositive(shapeType) && Projectile2.isAtMost(shapeType, constants[14])) {
                g.drawImageRegion(Registry2.spriteSheet, constants[2], constants[2], constants[31], constants[31], this.spriteTransform, this.x, this.y, constants[2]);
            }
            // Effects are drawn only through non-player shots, and null entries are skipped.
            for (int i = constants[2]; Projectile2.isLess(i, Projectile2.effects.size()); ++i) {
                SpriteAnimation3 e = (SpriteAnimation3)Projectile2.effects.elementAt(i);
                if (Projectile2.isNotNull(e)) {
                    e.render(g);
                }
            }
        }
    }

    // sets the heading and recomputes the velocity components from it
    private void setHeading(int angle) {
        this.heading = angle;
        // Uses the power value current at call time, so a later change to power needs another
        // recompute.
        this.dx = this.power * FixedMath.cosLookup(angle) >> constants[0];
        this.vy = this.power * FixedMath.sinLookup(angle) >> constants[0];
    }

    /**
     * Comparison helpers used throughout; each returns exactly the named Java operator applied to
     * its arguments.
     */
    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    static {
        // Must run first, because every later line here indexes constants.
        Projectile2.initConstants();
        Projectile2.effects = new Vector();
        Projectile2.frames = RemoteConfig.ids[constants[3]];
        Projectile2.speed = RemoteConfig.ids[constants[2]];
        // dispose reads lookupBytes and speedTable at the same sector index, so both need an entry
        // for each index it can produce, which is below 16 and below angleTable.length - 1.
        Projectile2.lookupBytes = RemoteConfig.blobs[constants[2]];
        Projectile2.speedTable = RemoteConfig.matrices[constants[5]];
        Projectile2.angleTable = RemoteConfig.matrices[constants[2]];
    }

    private static void initConstants() {
        // Slots 0 to 47; handle reads up to index 47.
        constants = new int[48];
        Projectile2.constants[0] = 10;
        Projectile2.constants[1] = 56;
        Projectile2.constants[2] = 0;
        Projectile2.constants[3] = 7;
        Projectile2.constants[4] = 90;
        Projectile2.constants[5] = 1;
        Projectile2.constants[6] = 3;
        Projectile2.constants[7] = 240;
        Projectile2.constants[8] = 300;
        Projectile2.constants[9] = 57;
        Projectile2.constants[10] = 100;
        Projectile2.constants[11] = 2;
        Projectile2.constants[12] = 50;
        Projectile2.constants[13] = 5;
        Projectile2.constants[14] = 30;
        Projectile2.constants[15] = 4;
        Projectile2.constants[16] = 16;
        Projectile2.constants[17] = 60;
        Projectile2.constants[18] = 4096;
        Projectile2.constants[19] = 15;
        Projectile2.constants[20] = 180;
        Projectile2.constants[21] = -180;
        Projectile2.constants[22] = 8192;
        Projectile2.constants[23] = 1024;
        Projectile2.constants[24] = 14;
        Projectile2.constants[25] = 114;
        Projectile2.constants[26] = 1299;
        Projectile2.constants[27] = 1307;
        Projectile2.constants[28] = 115;
        Projectile2.constants[29] = 20;
        Projectile2.constants[30] = 1379;
        Projectile2.constants[31] = 8;
        Projectile2.constants[32] = 1380;
        Projectile2.constants[33] = 12;
        Projectile2.constants[34] = 1382;
        Projectile2.constants[35] = 116;
        Projectile2.constants[36] = 17;
        Projectile2.constants[37] = 1399;
        Projectile2.constants[38] = 1400;
        Projectile2.constants[39] = 1401;
        Projectile2.constants[40] = 1402;
        Projectile2.constants[41] = 139;
        Projectile2.constants[42] = 1459;
        Projectile2.constants[43] = 1461;
        Projectile2.constants[44] = 144;
        Projectile2.constants[45] = 163;
        Projectile2.constants[46] = 23;
        Projectile2.constants[47] = 31;
    }
}
