/*
 * Moves a projectile each time display is called, steering it toward either a Unit3 parent or a
 * TextRecord owner, and draws it in handle. The static spawn and spawnOwned methods add new
 * instances to the shared first list, and display removes an instance from that list once it
 * arrives or runs out of time. On arrival a parent-bound projectile calls parent.advanceCursor and
 * an owner-bound one sets owner.hit. All instances share the static pendingKind, spriteId and
 * active trail list, so the most recent spawn and heading update affect how every projectile is
 * drawn.
 */
package unnamed;

import java.util.Vector;

public final class Projectile extends EventSource {
    /**
     * Target for projectiles built by spawnOwned; its rank is used as the target x and its posY as
     * the target y.
     */
    private TextRecord owner;
    /**
     * Target for projectiles built by spawn; the homing block in display runs only while this is
     * non-null.
     */
    private Unit3 parent;
    private int posX, posY;
    /**
     * Fixed-point speed: velocity is speed times cos or sin, shifted right by 10. display raises
     * it in steps of 1024.
     */
    private short speed = (short)RemoteConfig.ids[Projectile.constants[1]];
    private int angle;
    /**
     * Shared fan-out counter for flagged spawns; it steps the launch angle by 90 for each flagged
     * spawn.
     */
    private static int frameIndex;
    /**
     * When set, handle draws a frame-cycled animation chosen by kind instead of a scaled bitmap,
     * and the constructor uses the fan-out angle.
     */
    private boolean flag;
    private int kind;
    private boolean alive = RemoteConfig.flags[Projectile.constants[2]];
    private static int spriteId;
    /**
     * Counts display calls; past 60 the homing stops and the projectile is treated as arrived.
     */
    private int age;
    private static int[] constants;
    /**
     * Byte from heightTable for the current heading sector; handle multiplies it by 23 when the
     * scaled bitmap is drawn.
     */
    private int sprite = RemoteConfig.ids[Projectile.constants[2]];
    private int targetLane;
    private int delay;
    /**
     * Selects the target: 0 steers to parent, 1 to owner; any other value leaves the target offset
     * at zero.
     */
    private int targetMode;
    private int velocityX;
    private int velocityY;
    /**
     * heightTable, spriteIds and yThresholds are indexed by the same sector number, so they must
     * stay aligned in length.
     */
    private static byte[] heightTable;
    private static int[] spriteIds;
    private static int[] yThresholds;
    /**
     * Kind of the most recent spawn. Its range picks both the bitmap size in handle and the trail
     * animation that display adds.
     */
    private static int pendingKind;
    private int index;
    /**
     * Trail animations shared by all projectiles. display appends to this list and advances it;
     * handle draws from it.
     */
    private static Vector active;
    
    /**
     * Draws the projectile at posX, posY. Flagged projectiles cycle frames off
     * GameScreen4.frameCounter; the others draw a bitmap sized by pendingKind and then the shared
     * trail.
     */
    @Override
    public final void handle(final ScaledCanvas2 offscreenBuilder) {
        if (this.flag) {
            final int n = Projectile.constants[3];
            // With a period of 7, kind 114 shows its first frame on counter residues 0 to 3 and
            // its second on 4 to 6.
            final int n2 = GameScreen4.frameCounter % n;
            if (this.kind == Projectile.constants[25]) {
                if (n2 < Projectile.constants[15]) {
                    DrawQueue.enqueue(offscreenBuilder, Projectile.constants[26], this.posX, this.posY, Projectile.constants[2], Projectile.constants[6]);
                }
                else {
                    DrawQueue.enqueue(offscreenBuilder, Projectile.constants[27], this.posX, this.posY, Projectile.constants[2], Projectile.constants[6]);
                }
            }
            else if (this.kind == Projectile.constants[28]) {
                final int n3 = Projectile.constants[29];
                // The period of 20 splits into four windows of 4 ticks; residues 16 to 19 match no
                // branch, so nothing is drawn for those ticks.
                final int n4 = GameScreen4.frameCounter % n3;
                if (n4 < Projectile.constants[15]) {
                    DrawQueue.enqueue(offscreenBuilder, Projectile.constants[30], this.posX, this.posY, Projectile.constants[2], Projectile.constants[6]);
                }
                else if (n4 < Projectile.constants[31]) {
                    DrawQueue.enqueue(offscreenBuilder, Projectile.constants[32], this.posX, this.posY, Projectile.constants[2], Projectile.constants[6]);
                }
                else if (n4 < Projectile.constants[33]) {
                    DrawQueue.enqueue(offscreenBuilder, Projectile.constants[30], this.posX, this.posY, Projectile.constants[2], Projectile.constants[6]);
                }
                else if (n4 < Projectile.constants[16]) {
                    DrawQueue.enqueue(offscreenBuilder, Projectile.constants[34], this.posX, this.posY, Projectile.constants[2], Projectile.constants[6]);
                }
            }
            else if (this.kind == Projectile.constants[35]) {
                final int n5 = Projectile.constants[36];
                // The period is 17 here, so only residue 16 falls past the last window and draws
                // nothing.
                final int n6 = GameScreen4.frameCounter % n5;
                if (n6 < Projectile.constants[15]) {
                    DrawQueue.enqueue(offscreenBuilder, Projectile.constants[37], this.posX, this.posY, Projectile.constants[2], Projectile.constants[6]);
                }
                else if (n6 < Projectile.constants[31]) {
                    DrawQueue.enqueue(offscreenBuilder, Projectile.constants[38], this.posX, this.posY, Projectile.constants[2], Projectile.constants[6]);
                }
                else if (n6 < Projectile.constants[33]) {
                    DrawQueue.enqueue(offscreenBuilder, Projectile.constants[39], this.posX, this.posY, Projectile.constants[2], Projectile.constants[6]);
                }
                else if (n6 < Projectile.constants[16]) {
                    DrawQueue.enqueue(offscreenBuilder, Projectile.constants[40], this.posX, this.posY, Projectile.constants[2], Projectile.constants[6]);
                }
            }
            else if (this.kind == Projectile.constants[41]) {
                final int n9 = Projectile.constants[29];
                final int n10 = GameScreen4.frameCounter % n9;
                if (n10 < Projectile.constants[15]) {
                    DrawQueue.enqueue(offscreenBuilder, Projectile.constants[42], this.posX, this.posY, Projectile.constants[2], Projectile.constants[6]);
                }
                else if (n10 < Projectile.constants[31]) {
                    DrawQueue.enqueue(offscreenBuilder, Projectile.constants[32], this.posX, this.posY, Projectile.constants[2], Projectile.constants[6]);
                }
                else if (n10 < Projectile.constants[33]) {
                    DrawQueue.enqueue(offscreenBuilder, Projectile.constants[43], this.posX, this.posY, Projectile.constants[2], Projectile.constants[6]);
                }
                else if (n10 < Projectile.constants[16]) {
                    DrawQueue.enqueue(offscreenBuilder, Projectile.constants[34], this.posX, this.posY, Projectile.constants[2], Projectile.constants[6]);
                }
            }
            else if (this.kind == Projectile.constants[44] || this.kind == Projectile.constants[45]) {
                final int n7 = Projectile.constants[29];
                final int n8 = GameScreen4.frameCounter % n7;
                if (n8 < Projectile.constants[15]) {
                    DrawQueue.enqueue(offscreenBuilder, Projectile.constants[42], this.posX, this.posY, Projectile.constants[2], Projectile.constants[6]);
                }
                else if (n8 < Projectile.constants[31]) {
                    DrawQueue.enqueue(offscreenBuilder, Projectile.constants[32], this.posX, this.posY, Projectile.constants[2], Projectile.constants[6]);
                }
                else if (n8 < Projectile.constants[33]) {
                    DrawQueue.enqueue(offscreenBuilder, Projectile.constants[43], this.posX, this.posY, Projectile.constants[2], Projectile.constants[6]);
                }
                else if (n8 < Projectile.constants[16]) {
                    DrawQueue.enqueue(offscreenBuilder, Projectile.constants[34], this.posX, this.posY, Projectile.constants[2], Projectile.constants[6]);
                }
            }
        }
        else {
            // Above 100 the source offset follows this.sprite; 51 to 100 uses a 14-wide source; 1
            // to 50 uses an 8-wide one. A pendingKind of 0 or less draws no bitmap.
            if (Projectile.pendingKind > Projectile.constants[10]) {
                offscreenBuilder.drawBitmapScaled(GameWorld.spriteKey, Projectile.constants[2], this.sprite * Projectile.constants[46], Projectile.constants[47], Projectile.constants[46], Projectile.spriteId, this.posX, this.posY, Projectile.constants[2]);
            }
            else if (Projectile.pendingKind > Projectile.constants[12] && Projectile.pendingKind <= Projectile.constants[10]) {
                offscreenBuilder.drawBitmapScaled(GameWorld.spriteKey, Projectile.constants[2], Projectile.constants[2], Projectile.constants[24], Projectile.constants[24], Projectile.spriteId, this.posX, this.posY, Projectile.constants[2]);
            }
            else if (Projectile.pendingKind > Projectile.constants[14] && Projectile.pendingKind <= Projectile.constants[12]) {
                offscreenBuilder.drawBitmapScaled(GameWorld.spriteKey, Projectile.constants[2], Projectile.constants[2], Projectile.constants[31], Projectile.constants[31], Projectile.spriteId, this.posX, this.posY, Projectile.constants[2]);
            }
            else if (Projectile.pendingKind > 0 && Projectile.pendingKind <= Projectile.constants[14]) {
                offscreenBuilder.drawBitmapScaled(GameWorld.spriteKey, Projectile.constants[2], Projectile.constants[2], Projectile.constants[31], Projectile.constants[31], Projectile.spriteId, this.posX, this.posY, Projectile.constants[2]);
            }
            // Null entries are skipped; every projectile that is not flagged redraws the whole
            // shared trail, not only its own.
            for (int i = Projectile.constants[2]; i < Projectile.active.size(); ++i) {
                final SpriteAnimation4 spriteAnimation4 = (SpriteAnimation4) Projectile.active.elementAt(i);
                if (spriteAnimation4 != null) {
                    spriteAnimation4.draw(offscreenBuilder);
                }
            }
        }
    }
    
    /**
     * Sets the static pendingKind before construction, so the new kind takes effect for every
     * projectile drawn or updated afterwards.
     */
    public static void spawn(final int n, final int n2, final boolean b, final short n3, final int n4, final int n5, final int n6, final Unit3 unit3) {
        pendingKind = n3;
        first.addElement(new Projectile(n, n2, b, n3, n4, n5, n6, unit3));
    }
    
    /**
     * Builds an owner-targeted projectile whose targetMode comes from RemoteConfig.ids[7].
     */
    private Projectile(final int posX, final int posY, final TextRecord owner) {
        this.targetMode = RemoteConfig.ids[Projectile.constants[3]];
        this.posX = posX;
        this.posY = posY;
        this.owner = owner;
        // Starts at angle 240 when spawned to the right of owner.rank and at 300 otherwise.
        if (posX > owner.rank) {
            this.setAngle(Projectile.constants[7]);
        }
        else {
            this.setAngle(Projectile.constants[8]);
        }
        // Speed and angle are then reset from RemoteConfig, and the velocity is rebuilt from that
        // angle, so the final velocity does not depend on the side test above.
        this.speed = (short)RemoteConfig.ids[Projectile.constants[1]];
        this.angle = RemoteConfig.ids[Projectile.constants[9]];
        this.velocityX = this.speed * TrigTables.cos(this.angle) >> Projectile.constants[0];
        this.velocityY = this.speed * TrigTables.sin(this.angle) >> Projectile.constants[0];
    }
    
    /**
     * Leaves pendingKind as it is, so drawing still follows the last spawn call.
     */
    public static void spawnOwned(final int n, final int n2, final TextRecord textRecord) {
        first.addElement(new Projectile(n, n2, textRecord));
    }
    
    /**
     * Advances one step: it adds a trail puff, homes toward parent, checks arrival for the chosen
     * target, steers, moves, and ages the shared trail.
     */
    @Override
    public final void display() {
        // Trail animation argument by pendingKind: above 100 gets 2, 51 to 100 gets 5, 31 to 50
        // gets 4, and 1 to 30 gets 3. Zero or less adds nothing.
        if (pendingKind > Projectile.constants[10]) {
            final SpriteAnimation4 spriteAnimation4 = new SpriteAnimation4(this.posX, this.posY, Projectile.constants[11]);
            Projectile.active.addElement(spriteAnimation4);
        }
        else if (pendingKind > Projectile.constants[12] && pendingKind <= Projectile.constants[10]) {
            final SpriteAnimation4 spriteAnimation5 = new SpriteAnimation4(this.posX, this.posY, Projectile.constants[13]);
            Projectile.active.addElement(spriteAnimation5);
        }
        else if (pendingKind > Projectile.constants[14] && pendingKind <= Projectile.constants[12]) {
            final SpriteAnimation4 spriteAnimation6 = new SpriteAnimation4(this.posX, this.posY, Projectile.constants[15]);
            Projectile.active.addElement(spriteAnimation6);
        }
        else if (pendingKind > 0 && pendingKind <= Projectile.constants[14]) {
            final SpriteAnimation4 spriteAnimation7 = new SpriteAnimation4(this.posX, this.posY, Projectile.constants[6]);
            Projectile.active.addElement(spriteAnimation7);
        }
        if (this.parent != null) {
            final int n2 = this.parent.posX - this.posX;
            // Aims above parent.posY by half of anchorY2; a shift by 1 halves it.
            final int atan2 = this.parent.posY - (this.parent.anchorY2 >> Projectile.constants[5]) - this.posY;
            this.age += Projectile.constants[5];
            // Homing runs only while the projectile is at least 16 away on one axis and age is
            // still 60 or less.
            if ((TrigTables.abs(n2) >= Projectile.constants[16] || TrigTables.abs(atan2) >= Projectile.constants[16]) && this.age <= Projectile.constants[17]) {
                final int atan3 = TrigTables.atan2(n2, atan2);
                // turn toward the target by at most constants[19] per tick
                if (Math.abs(atan3 - this.angle) < Projectile.constants[4] || n2 * n2 + atan2 * atan2 > Projectile.constants[18]) {
                    // Steering is reached only within 90 of the target heading or beyond 64 units
                    // (64 squared is 4096). A gap under 15 snaps straight onto the target heading.
                    if (Math.abs(atan3 - this.angle) < Projectile.constants[19]) {
                        this.angle = atan3;
                    }
                    else if ((atan3 - this.angle >= 0 && atan3 - this.angle < Projectile.constants[20]) || atan3 - this.angle < Projectile.constants[21]) {
                        this.angle = TrigTables.normalizeAngle(this.angle + Projectile.constants[19]);
                    }
                    else {
                        this.angle = TrigTables.normalizeAngle(this.angle - Projectile.constants[19]);
                    }
                }
                // Starting from RemoteConfig.ids[56], speed grows by 1024 per call until it
                // reaches at least 8192, so it can end up to 1023 above that.
                if (this.speed < Projectile.constants[22]) {
                    this.speed += Projectile.constants[23];
                }
                this.velocityX = this.speed * TrigTables.cos(this.angle) >> Projectile.constants[0];
                this.velocityY = this.speed * TrigTables.sin(this.angle) >> Projectile.constants[0];
                // The shift applies to the sum of offset and velocity: dx 200 plus velocityX 824
                // gives 1024, a 1-unit step. Arithmetic shift floors, so a small negative sum
                // still steps by -1.
                final int n5 = n2 + this.velocityX >> Projectile.constants[0];
                this.posX += n5;
                final int n6 = atan2 + this.velocityY >> Projectile.constants[0];
                this.posY += n6;
                // The heading is taken from the step just made, with y negated, rather than from
                // this.angle.
                final int n3 = TrigTables.atan2(n5, -n6);
                // pick the sprite sector that contains the current heading
                int n4 = Projectile.constants[2];
                // Scans adjacent threshold pairs with inclusive bounds, so a heading on a boundary
                // takes the lower sector. If nothing matches, the sector stays 0.
                for (int n = Projectile.constants[2]; n < Projectile.yThresholds.length - Projectile.constants[5]; ++n) {
                    if (n3 >= Projectile.yThresholds[n] && n3 <= Projectile.yThresholds[n + Projectile.constants[5]]) {
                        // Sector numbers of 16 or more wrap back to sector 0.
                        if (n >= Projectile.constants[16]) {
                            n4 = Projectile.constants[2];
                        }
                        else {
                            n4 = n;
                        }
                        break;
                    }
                }
                this.index = n4;
                this.sprite = Projectile.heightTable[this.index];
                // spriteId is static, so the last projectile updated sets the bitmap id used by
                // all of them in handle.
                Projectile.spriteId = Projectile.spriteIds[this.index];
            }
        }
        int n2 = Projectile.constants[2];
        int atan2 = Projectile.constants[2];
        // A targetMode other than 0 or 1 leaves both offsets at zero, so the steering below aims
        // along heading 0 of atan2(0,0).
        if (this.targetMode != 0) {
            if (this.targetMode == Projectile.constants[5]) {
                n2 = this.owner.rank - this.posX;
                atan2 = this.owner.posY - Projectile.constants[0] - this.posY;
                this.age += Projectile.constants[5];
                // Arrives when within 16 on both axes, or when age passes 60.
                if ((TrigTables.abs(n2) < Projectile.constants[16] && TrigTables.abs(atan2) < Projectile.constants[16]) || this.age > Projectile.constants[17]) {
                    this.owner.hit = true;
                    first.removeElement(this);
                    return;
                }
            }
        }
        else {
            // This branch reads parent, so targetMode 0 needs a non-null parent.
            n2 = this.parent.posX - this.posX;
            atan2 = this.parent.posY - Projectile.constants[0] - this.posY;
            this.age += Projectile.constants[5];
            // When parent.state is 5 or 14, the projectile closes half the gap at once: a 40-unit
            // gap in x moves it 20.
            if (this.parent.state == Projectile.constants[13] || this.parent.state == Projectile.constants[24]) {
                this.posX += (this.parent.posX - this.posX) / Projectile.constants[11];
                this.posY += (this.parent.posY - this.posY) / Projectile.constants[11];
            }
            if ((TrigTables.abs(n2) < Projectile.constants[16] && TrigTables.abs(atan2) < Projectile.constants[16]) || this.age > Projectile.constants[17]) {
                // Passes the spawn values through to the parent once, then removes this instance
                // so the call does not repeat.
                this.parent.advanceCursor(this.targetLane, this.delay, this.flag, this.kind);
                first.removeElement(this);
                return;
            }
        }
        final int atan3 = TrigTables.atan2(n2, atan2);
        // Same turn rule as the homing block; the new angle reaches velocityX and velocityY only
        // where they are rebuilt, in the homing block or setAngle.
        if (Math.abs(atan3 - this.angle) < Projectile.constants[4] || n2 * n2 + atan2 * atan2 > Projectile.constants[18]) {
            if (Math.abs(atan3 - this.angle) < Projectile.constants[19]) {
                this.angle = atan3;
            }
            else if ((atan3 - this.angle >= 0 && atan3 - this.angle < Projectile.constants[20]) || atan3 - this.angle < Projectile.constants[21]) {
                this.angle = TrigTables.normalizeAngle(this.angle + Projectile.constants[19]);
            }
            else {
                this.angle = TrigTables.normalizeAngle(this.angle - Projectile.constants[19]);
            }
        }
        // Moves with the stored velocity, which is not rebuilt from the angle just set.
        final int n8 = n2 + this.velocityX >> Projectile.constants[0];
        this.posX += n8;
        final int n9 = atan2 + this.velocityY >> Projectile.constants[0];
        this.posY += n9;
        // Animations whose frame passes 3 are dropped; the index is decremented after removal so
        // the next element is not skipped.
        for (int n10 = Projectile.constants[2]; n10 < Projectile.active.size(); ++n10) {
            final SpriteAnimation4 spriteAnimation9 = (SpriteAnimation4) Projectile.active.elementAt(n10);
            spriteAnimation9.advance();
            if (spriteAnimation9.frame > Projectile.constants[6]) {
                Projectile.active.removeElementAt(n10);
                --n10;
            }
        }
    }
    
    /**
     * Keeps velocity consistent with the angle at the current speed, so callers must set speed
     * before calling it.
     */
    private void setAngle(final int angle) {
        this.angle = angle;
        this.velocityX = this.speed * TrigTables.cos(angle) >> Projectile.constants[0];
        this.velocityY = this.speed * TrigTables.sin(angle) >> Projectile.constants[0];
    }
    
    /**
     * Builds a parent-bound projectile; targetMode comes from RemoteConfig.ids[0], and speed keeps
     * the field default from RemoteConfig.ids[56].
     */
    private Projectile(final int posX, final int posY, final boolean flag, final short pendingKind, final int kind, final int targetLane, final int n, final Unit3 parent) {
        this.targetMode = RemoteConfig.ids[Projectile.constants[2]];
        this.posX = posX;
        this.posY = posY;
        this.flag = flag;
        this.kind = kind;
        this.targetLane = targetLane;
        this.delay = n;
        this.parent = parent;
        if (flag) {
            // Consecutive flagged spawns launch at frameIndex times 90; once the counter passes 3,
            // it restarts from RemoteConfig.ids[7], the same value the static block gives it.
            this.setAngle(this.frameIndex * Projectile.constants[4]);
            this.frameIndex += Projectile.constants[5];
            if (this.frameIndex > Projectile.constants[6]) {
                this.frameIndex = RemoteConfig.ids[Projectile.constants[3]];
            }
        }
        else if (posX > parent.posX) {
            // A projectile that is not flagged starts at 240 when right of parent.posX and at 300
            // otherwise.
            this.setAngle(Projectile.constants[7]);
        }
        else {
            this.setAngle(Projectile.constants[8]);
        }
    }
    
    /**
     * Entry 0 is the shift count 10 used in every velocity and step computation, which divides by
     * 1024.
     */
    private static void initConstants() {
        (Projectile.constants = new int[48])[0] = 10;
        Projectile.constants[1] = 56;
        Projectile.constants[2] = 0;
        Projectile.constants[3] = 7;
        Projectile.constants[4] = 90;
        Projectile.constants[5] = 1;
        Projectile.constants[6] = 3;
        Projectile.constants[7] = 240;
        Projectile.constants[8] = 300;
        Projectile.constants[9] = 57;
        Projectile.constants[10] = 100;
        Projectile.constants[11] = 2;
        Projectile.constants[12] = 50;
        Projectile.constants[13] = 5;
        Projectile.constants[14] = 30;
        Projectile.constants[15] = 4;
        Projectile.constants[16] = 16;
        Projectile.constants[17] = 60;
        Projectile.constants[18] = 4096;
        Projectile.constants[19] = 15;
        Projectile.constants[20] = 180;
        Projectile.constants[21] = -180;
        Projectile.constants[22] = 8192;
        Projectile.constants[23] = 1024;
        Projectile.constants[24] = 14;
        Projectile.constants[25] = 114;
        Projectile.constants[26] = 1299;
        Projectile.constants[27] = 1307;
        Projectile.constants[28] = 115;
        Projectile.constants[29] = 20;
        Projectile.constants[30] = 1379;
        Projectile.constants[31] = 8;
        Projectile.constants[32] = 1380;
        Projectile.constants[33] = 12;
        Projectile.constants[34] = 1382;
        Projectile.constants[35] = 116;
        Projectile.constants[36] = 17;
        Projectile.constants[37] = 1399;
        Projectile.constants[38] = 1400;
        Projectile.constants[39] = 1401;
        Projectile.constants[40] = 1402;
        Projectile.constants[41] = 139;
        Projectile.constants[42] = 1459;
        Projectile.constants[43] = 1461;
        Projectile.constants[44] = 144;
        Projectile.constants[45] = 163;
        Projectile.constants[46] = 23;
        Projectile.constants[47] = 31;
    }
    
    static {
        // The constants must be filled first, because the rest of this block and every instance
        // field initializer index into them.
        Projectile.initConstants();
        Projectile.active = new Vector();
        Projectile.spriteId = RemoteConfig.ids[Projectile.constants[2]];
        Projectile.frameIndex = RemoteConfig.ids[Projectile.constants[3]];
        Projectile.heightTable = RemoteConfig.blobs[Projectile.constants[2]];
        Projectile.spriteIds = RemoteConfig.matrices[Projectile.constants[5]];
        Projectile.yThresholds = RemoteConfig.matrices[Projectile.constants[2]];
    }
}
