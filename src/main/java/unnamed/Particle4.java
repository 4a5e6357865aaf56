/*
 * Animates one of two particle kinds, picked by the constructor and told apart in update and
 * render by timer. The target kind climbs from its start point to anchorY, then closes in on the
 * parent object each update. It leaves World.particles on arrival, once its life runs out, or at
 * once if it has no target. The sparkle kind keeps five points that drift up and zig-zag around
 * anchorX, and leaves World.particles once any point's y drops below 0. Timer and state come from
 * RemoteConfig.ids, so the path taken rests on those entries.
 */
package unnamed;

/**
 * Represents a particle that can move on the game world.
 */
public final class Particle4 {
    private static final int[] constants;

    static {
        constants = new int[18];
        constants[0] = 40;
        constants[1] = 20;
        constants[2] = 7;
        constants[3] = 13;
        constants[4] = 5;
        constants[5] = 55;
        constants[6] = 0;
        constants[7] = 10;
        constants[8] = 2;
        constants[9] = 1;
        constants[10] = -1;
        constants[11] = 3;
        constants[12] = 100;
        constants[13] = 50;
        constants[14] = 4;
        constants[15] = -5;
        constants[16] = 1433;
        constants[17] = 1434;
    }

    private int[] ys;
    private int[] directions;
    private int posY;
    private int anchorY;
    private int anchorX;
    private GameState3 target;
    private int posX;
    private int timer;
    private int state;
    private int life;
    private int[] xs;

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isGreaterThan(int a, int b) {
        return a > b;
    }

    /**
     * Builds a new <code>Particle4</code> object.
     *
     * @param x The X position of this object.
     * @param y The Y position of this object.
     */
    public Particle4(int x, int y) {
        state = RemoteConfig.ids[constants[2]];
        timer = RemoteConfig.ids[constants[3]];
        anchorX = x;
        anchorY = y;
        xs = new int[constants[4]];
        ys = new int[constants[4]];
        directions = new int[constants[4]];
        life = RemoteConfig.ids[constants[5]];

        for (int k = constants[6]; isLessThan(k, xs.length); ++k) {
            xs[k] = TrigTables2.randomRange(x - constants[1], x + constants[1]);
            ys[k] = y - constants[7];
            // Even indices start toward larger x and odd ones toward smaller x, so with five
            // points indices 0, 2 and 4 go one way and 1 and 3 the other.
            directions[k] = isZero(k % constants[8]) ? constants[9] : constants[10];
        }
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    /**
     * Updates the state of this object.
     */
    public final void update() {
        if (isEqual(timer, constants[9])) {
            // The two-argument constructor leaves target null, so such a particle is dropped on
            // its first update in this mode.
            if (isNull(target)) {
                World.particles.removeElement(this);
                return;
            }

            // In the rise phase the particle climbs 2 per frame and wobbles X by 1 - pressY %
            // 3. Life is held at 100, so homing starts from 100.
            if (isEqual(state, constants[9])) {
                if (isGreaterThan(posY, anchorY)) {
                    // Steps of 2 can overshoot anchorY by 1; for example, posY 31 with anchorY 30
                    // ends at 29, and state becomes 2 on the next update.
                    posY -= constants[8];
                    posX += constants[9] - BackgroundScene.pressY % constants[11];
                } else state = constants[8];

                life = constants[12];
                return;
            }

            // Move toward the target.
            life -= constants[9];

            // Far from the target, close a tenth of the distance; otherwise a quarter.
            if (isAtLeast(TrigTables2.abs(target.originX - posX), constants[13]) && isAtLeast(TrigTables2.abs(target.originY2 - posY), constants[13])) {
                posX += (target.originX - posX) / constants[7];
                posY += (target.originY2 - posY) / constants[7];
            } else {
                posX += (target.originX - posX) / constants[14];
                posY += (target.originY2 - posY) / constants[14];
            }

            // Clear at target
            if (isNegative(life)) {
                // Stick to the target
                posX = target.originX;
                posY = target.originY2 - target.baseX2 / constants[8];

                // Timeout
                if (isLessThan(life, constants[15])) {
                    World.particles.removeElement(this);
                    return;
                }
            } else {
                // Before life runs out, arrival means being within 10 on both axes, with the edges
                // excluded.
                if (isLessThan(TrigTables2.abs(target.originX - posX), constants[7]) && isLessThan(TrigTables2.abs(target.originY2 - posY), constants[7])) {
                    World.particles.removeElement(this);
                    return;
                }
            }
        } else {
            if (isEqual(timer, constants[8])) {
                for (int k = constants[6]; isLessThan(k, xs.length); ++k) {
                    // Each point rises by pressY % 5, which is 0 to 4 when pressY is non-negative
                    // and the same for all points in one update.
                    ys[k] -= BackgroundScene.pressY % constants[4];

                    if (isEqual(directions[k], constants[10])) xs[k]--;
                    else xs[k]++;

                    // Direction flips at anchorX - 20 or anchorX + 20, which keeps each point
                    // within about one step of that band.
                    if (!isGreaterThan(xs[k], anchorX - constants[1]) || isAtLeast(xs[k], anchorX + constants[1])) {
                        directions[k] = -directions[k];
                    }

                    if (isNegative(ys[k])) World.particles.removeElement(this);
                }
            }
        }
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    /**
     * Paints this object.
     *
     * @param g <code>Painter4</code> that paints the object.
     */
    public final void render(ScaledCanvas4 g) {
        // Stay on target
        if (isEqual(timer, constants[9])) {
            // Frames where pressY % 5 is 3 or 4 use sprite 1433 and the rest use 1434, which
            // makes it flicker.
            if (isGreaterThan(BackgroundScene.pressY % constants[4], constants[8])) {
                Painter4.paint(g, constants[16], posX, posY, constants[6], constants[11]);
            } else Painter4.paint(g, constants[17], posX, posY, constants[6], constants[11]);
        } else {
            // Sparkle
            for (int k = constants[6]; isLessThan(k, xs.length); ++k) {
                // Every timer value other than 1 paints all five points, all with the one sprite
                // chosen for this frame.
                if (isGreaterThan(BackgroundScene.pressY % constants[4], constants[8])) {
                    Painter4.paint(g, constants[16], xs[k], ys[k], constants[6], constants[11]);
                } else Painter4.paint(g, constants[17], xs[k], ys[k], constants[6], constants[11]);
            }
        }
    }

    /**
     * Timer and state both read the same RemoteConfig.ids entry here. Life keeps its default 0
     * until the rise phase sets it to 100.
     */
    public Particle4(int x, int y, GameState3 parent) {
        posX = x;
        posY = y;
        anchorX = x;
        // The climb distance is randomInt(40) plus 20 above the start y.
        anchorY = y - (TrigTables2.randomInt(constants[0]) + constants[1]);
        state = RemoteConfig.ids[constants[2]];
        timer = RemoteConfig.ids[constants[2]];
        target = parent;
    }
}
