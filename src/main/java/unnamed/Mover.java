/*
 * Moves one projectile per call to update, in one of two modes chosen by delay. While delay is
 * positive and below constants[0], it flies freely with dy growing each tick; once dy equals
 * constants[4], it re-aims at the stored target and changes delay. The other mode chases a unit
 * taken from GameWorld.units, speeds up every tick and removes itself from GameWorld.projectiles
 * on contact.
 */
package unnamed;

public final class Mover {
    private int x;
    private int dy;
    /**
     * Selects the mode: only values from 1 to constants[0] - 1 give free flight, and every other
     * value, including zero and negatives, gives homing.
     */
    private int delay;
    private int targetX;
    private int targetY;
    private int y;
    private int dx;
    private static int[] frameLimits;
    private int speed;
    private int frame;
    private static int[] constants;

    static {
        initConstants();
        final int[] array = RemoteConfig.matrices[Mover.constants[7]];
        final int[] array2 = RemoteConfig.matrices[Mover.constants[7]];
        // frameLimits supplies the count at which the homing animation frame wraps back.
        Mover.frameLimits = RemoteConfig.matrices[Mover.constants[8]];
    }

    public final void update() {
        if (isPositive(delay) && isLess(delay, constants[0])) {
            // free flight: gravity on dy, dx damped toward the range -2..2
            x += dx;
            y += dy;
            dy += constants[1];
            if (isLess(dx, constants[2])) {
                dx += constants[3];
            }
            if (isGreater(dx, constants[1])) {
                dx -= constants[3];
            }
            // Exact equality: in this branch dy only changes in steps of 2 from its starting
            // value, so this fires only if that sequence lands exactly on constants[4].
            if (isEqual(dy, constants[4])) {
                if (isEqual(delay, constants[1])) {
                    delay = constants[5];
                 "".length();
                    if ((0xE2 ^ 0xA2 ^ (0x2C ^ 0x68)) < (0xA5 ^ 0xAD ^ (0x49 ^ 0x45))) {
                        return;
                    }
                } else {
                    // Setting delay to constants[0] fails the strict less-than test, so the next
                    // update takes the homing branch.
                    delay = constants[0];
                }
                speed = constants[6];
                // Both components use one angle toward the target, scaled by the freshly reset
                // speed.
                dx = TrigTables.cosScaled(TrigTables.atan2(targetX - x, targetY - y), speed);
                dy = TrigTables.sinScaled(TrigTables.atan2(targetX - x, targetY - y), speed);
             "".length();
                if (-" ".length() >= "  ".length()) {
                    return;
                }
            }
        } else {
            // homing: steer toward the first unit, accelerating, and vanish on contact
            final Unit3 unit = (Unit3)GameWorld.units.elementAt(constants[5]);
            targetX = unit.x;
            // Aims at the unit's vertical middle: its y minus half its height.
            targetY = unit.y - unit.halfHeight;
            x += dx;
            y += dy;
            // Speed grows by one per tick with no upper bound, and the heading is recomputed from
            // the new position every tick.
            speed += constants[3];
            dx = TrigTables.cosScaled(TrigTables.atan2(targetX - x, targetY - y), speed);
            dy = TrigTables.sinScaled(TrigTables.atan2(targetX - x, targetY - y), speed);
            // frame counts up and wraps back to the start once it equals the limit.
            frame += constants[3];
            if (isEqual(frame, Mover.frameLimits[constants[5]])) {
                frame = constants[5];
            }
            // Strict box test around the target centre, so a point exactly on an edge is not a
            // hit.
            if (isLess(x, targetX + unit.halfWidth) && isGreater(x, targetX - unit.halfWidth) && isLess(y, targetY + unit.halfHeight) && isGreater(y, targetY - unit.halfHeight)) {
                // Removal does not end this call, and the move for this tick has already been
                // applied.
                GameWorld.projectiles.removeElement(this);
             "".length();
            }
        }
    }

    private static void initConstants() {
        (Mover.constants = new int[9])[0] = (0x37 ^ 0x33);
        Mover.constants[1] = "  ".length();
        Mover.constants[2] = -"  ".length();
        Mover.constants[3] = " ".length();
        Mover.constants[4] = (0xF ^ 0x9);
        Mover.constants[5] = ("   ".length() & ("   ".length() ^ -" ".length()));
        Mover.constants[6] = (0xA0 ^ 0xAB);
        Mover.constants[7] = (23 + 19 + 34 + 51 ^ (0x72 ^ 0x21));
        Mover.constants[8] = (0x41 ^ 0x6C);
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }
}
