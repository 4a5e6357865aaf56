/*
 * Moves one object in two phases, once per call to update, sharing its position, velocity, state,
 * heading and frame fields across calls. While state is above zero and below constants[0] it arcs:
 * velocity is added to position, velocityY grows by constants[1] each tick and velocityX is nudged
 * back into a band. When velocityY reaches constants[4] it leaves the arc and aims at its target.
 * In the homing phase it re-aims each tick at the actor at index constants[5] of
 * ActiveList.actors, cycles its frame counter, and removes itself from ActiveList.movers once
 * inside that actor's box.
 */
package unnamed;

public final class Mover3 {

    private int posY;
    /**
     * Built by initConstants before the rest of the static block reads it; every threshold, step
     * and index used by update comes from this array.
     */
    private static int[] constants;
    private int velocityX;
    /**
     * Phase selector: values above zero and below constants[0] take the arcing branch of update,
     * and every other value takes the homing branch.
     */
    private int state;
    private int frame;
    private int velocityY;
    private int targetX;
    private int targetY;
    private int posX;
    /**
     * Passed as the second argument to FixedMath.cosScaled and scaledSin; set to constants[6] when
     * the arc ends and raised by constants[3] on each homing tick.
     */
    private int heading;
    /**
     * Row of RemoteConfig.matrices picked by constants[8]; its element at constants[5] is the
     * value at which frame wraps.
     */
    private static int[] frameLimits;

    static {
        // Must run first, because the matrix lookups below index RemoteConfig.matrices through the
        // constants array.
        initConstants();
        final int[] matrix;
        matrix = RemoteConfig.matrices[Mover3.constants[7]];
        final int[] matrix2;
        matrix2 = RemoteConfig.matrices[Mover3.constants[7]];
        Mover3.frameLimits = RemoteConfig.matrices[Mover3.constants[8]];
    }

    private static boolean isGreater(final int left, final int right) {
        return left > right;
    }

    private static boolean isLess(final int left, final int right) {
        return left < right;
    }

    private static void initConstants() {
        Mover3.constants = new int[9];
        Mover3.constants[0] = 0x6d ^ 0x69;
        Mover3.constants[1] = "  ".length();
        Mover3.constants[2] = -"  ".length();
        Mover3.constants[3] = " ".length();
        Mover3.constants[4] = 0x32 ^ 0x34;
        Mover3.constants[5] = (0x8f ^ 0x9a) & ~(0x5a ^ 0x4f);
        Mover3.constants[6] = 0x7d ^ 0x76;
        Mover3.constants[7] = 0x73 ^ 0xf ^ (0x63 ^ 0x33);
        Mover3.constants[8] = 0x95 ^ 0xb8;
    }

    private static boolean isEqual(final int left, final int right) {
        return left == right;
    }

    public final void update() {
        // Both bounds are strict, so a state of zero, a negative state or one equal to
        // constants[0] all fall to the homing branch.
        if (isPositive(this.state) && isLess(this.state, Mover3.constants[0])) {
            this.posX += this.velocityX;
            this.posY += this.velocityY;
            this.velocityY += Mover3.constants[1];
            // constants[2] is the negation of constants[1], so this check and the next pull
            // velocityX back by one constants[3] step per tick whenever it lies outside the
            // symmetric band between them.
            if (isLess(this.velocityX, Mover3.constants[2])) {
                this.velocityX += Mover3.constants[3];
            }
            if (isGreater(this.velocityX, Mover3.constants[1])) {
                this.velocityX -= Mover3.constants[3];
            }
            // The arc ends only on exact equality, which works because velocityY changes by the
            // fixed step constants[1] each tick.
            if (isEqual(this.velocityY, Mover3.constants[4])) {
                if (isEqual(this.state, Mover3.constants[1])) {
                    this.state = Mover3.constants[5];
                    "".length();
                    if (-" ".length() >= 0) {
                        return;
                    }
                }
                else {
                    // constants[0] fails the strict isLess test in the phase check, so every later
                    // tick takes the homing branch.
                    this.state = Mover3.constants[0];
                }
                this.heading = Mover3.constants[6];
                // Both components use the same angle from FixedMath.atanScaled of the offset to
                // the target, so the new velocity points at the target.
                this.velocityX = FixedMath.cosScaled(FixedMath.atanScaled(this.targetX - this.posX, this.targetY - this.posY), this.heading);
                this.velocityY = FixedMath.scaledSin(FixedMath.atanScaled(this.targetX - this.posX, this.targetY - this.posY), this.heading);
                "".length();
                if (-" ".length() >= " ".length()) {
                    return;
                }
            }
        }
        else {
            Object actor = null;
            // Homes on whichever actor sits at index constants[5]; Vector.elementAt throws if the
            // list is shorter than that.
            actor = ActiveList.actors.elementAt(Mover3.constants[5]);
            this.targetX = ((Actor2)actor).originX;
            // The aim point is raised above the actor's posY by its clipHeight.
            this.targetY = ((Actor2)actor).posY - ((Actor2)actor).clipHeight;
            this.posX += this.velocityX;
            this.posY += this.velocityY;
            this.heading += Mover3.constants[3];
            this.velocityX = FixedMath.cosScaled(FixedMath.atanScaled(this.targetX - this.posX, this.targetY - this.posY), this.heading);
            this.velocityY = FixedMath.scaledSin(FixedMath.atanScaled(this.targetX - this.posX, this.targetY - this.posY), this.heading);
            this.frame += Mover3.constants[3];
            // Wraps only on exact equality with the limit, relying on frame stepping by
            // constants[3].
            if (isEqual(this.frame, Mover3.frameLimits[Mover3.constants[5]])) {
                this.frame = Mover3.constants[5];
            }
            // Hit test is a box with strict edges: half-width beatOffset around targetX and
            // half-height clipHeight around targetY.
            if (isLess(this.posX, this.targetX + ((Actor2)actor).beatOffset) && isGreater(this.posX, this.targetX - ((Actor2)actor).beatOffset) && isLess(this.posY, this.targetY + ((Actor2)actor).clipHeight) && isGreater(this.posY, this.targetY - ((Actor2)actor).clipHeight)) {
                ActiveList.movers.removeElement(this);
                "".length();
            }
        }
    }

    private static boolean isPositive(final int value) {
        return value > 0;
    }
}
