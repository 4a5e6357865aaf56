/*
 * Moves a point in two modes chosen by phase. While phase is 1 to 3, the point follows an arc:
 * velocityY gains 2 per update and velocityX is pulled back toward -2..2. When velocityY lands
 * exactly on 6, the phase leaves that range and speed is set to 11. Any other phase homes on the
 * first object in World.objects, with speed rising by 1 per update. The point removes itself from
 * World.movers once it enters a box around that object.
 */
package unnamed;

/**
 * Represents a Mover4 object that moves on the game world.
 */
public final class Mover4 {
    private static int[] constants;
    /**
     * One row of RemoteConfig.matrices, shared by all instances; its first entry is where frame
     * wraps back to 0.
     */
    private static int[] matrix;
    private int x;
    private int y;
    private int targetX;
    private int targetY;
    private int velocityX;
    private int velocityY;
    private int speed;
    private int phase;
    private int frame;

    static {
        // Must run first, since the next line indexes RemoteConfig.matrices with constants[8].
        initConstants();
        matrix = RemoteConfig.matrices[constants[8]];
    }

    private static void initConstants() {
        constants = new int[9];
        constants[0] = 4;
        constants[1] = 2;
        constants[2] = -2;
        constants[3] = 1;
        constants[4] = 6;
        constants[5] = 0;
        constants[6] = 11;
        constants[7] = 44;
        constants[8] = 45;
    }


    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }


    /**
     * Updates the state of this object.
     */
    public final void update() {
        // If active...
        GameState3 tower;
        if (isPositive(phase) && isLessThan(phase, constants[0])) {
            // Update
            x += velocityX;
            y += velocityY;
            // Starting from velocityY 0, it reads 2, 4 and then 6 after three updates, so the
            // switch below fires on the third update.
            velocityY += constants[1];

            // Dampen horizontal speed
            if (isLessThan(velocityX, constants[2])) velocityX += constants[3];
            if (isGreaterThan(velocityX, constants[1])) velocityX -= constants[3];

            // Vertical speed reached its limit
            if (isEqual(velocityY, constants[4])) {
                // Pick state
                if (isEqual(phase, constants[1])) {
                    // Phase 2 goes to 0, and phases 1 and 3 go to 4; both results lie outside
                    // 1..3, so the next update homes either way.
                    phase = constants[5];
                } else phase = constants[0];

                // Update state
                speed = constants[6];
                velocityX = TrigTables2.mulCos(TrigTables2.atan2(targetX - x, targetY - y), speed);
                velocityY = TrigTables2.mulSin(TrigTables2.atan2(targetX - x, targetY - y), speed);
            }
        } else {
            // Find tower
            tower = (GameState3) World.objects.elementAt(constants[5]);

            // Home
            targetX = tower.originX;
            // Aims above the object's origin by anchorX2, which is also the vertical half-size of
            // the arrival box below.
            targetY = tower.originY2 - tower.anchorX2;

            // Move
            x += velocityX;
            y += velocityY;

            // Update
            speed += constants[3];
            velocityX = TrigTables2.mulCos(TrigTables2.atan2(targetX - x, targetY - y), speed);
            velocityY = TrigTables2.mulSin(TrigTables2.atan2(targetX - x, targetY - y), speed);

            // Increment index and reset at limit
            frame += constants[3];
            if (isEqual(frame, matrix[constants[5]])) frame = constants[5];

            // Reached the target
            if (isLessThan(x, targetX + tower.pitch) && isGreaterThan(x, targetX - tower.pitch) && isLessThan(y, targetY + tower.anchorX2) && isGreaterThan(y, targetY - tower.anchorX2)) {
                // Arrival uses strict bounds: within pitch horizontally and within anchorX2
                // vertically of the aim point, with the edges excluded.
                World.movers.removeElement(this);
            }
        }
    }

    private static boolean isGreaterThan(int a, int b) {
        return a > b;
    }
}
