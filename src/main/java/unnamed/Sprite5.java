/*
 * Holds a positioned item with a mode and frame index and decides whether it lies inside
 * Controller2's current view window. All instances share one AnimationController in target. Each
 * constructor picks it from Controller2.actors, and isVisible also consults it, so whichever
 * instance was built last decides the target for all of them.
 */
package unnamed;

public final class Sprite5 {
    private static final int CONST_0 = 0;
    private static final int CONST_1 = 30;
    private static final int CONST_2 = 8;
    private static final int CONST_3 = 1;
    private static final int CONST_4 = 202;
    /**
     * Filled by the static initializer before any constructor runs, which indexes it.
     */
    private static int[] constants;
    /**
     * Left unchanged when no actor matches, so it keeps the value from an earlier construction.
     */
    public static AnimationController target;
    public byte mode;
    public int frameIndex;
    public int x;
    public int y;
    public int timer;

    /**
     * Bounds are inclusive: with limitX 100 and offsetX 240, x from 100 to 340 passes, and y gets
     * an extra 30 below minY plus offsetY.
     */
    public boolean isVisible() {
        if (lessThan(this.x, Controller2.limitX)) {
            return CONST_0 != 0;
        }
        if (greaterThan(this.x, (Controller2.limitX + Controller2.offsetX))) {
            return CONST_0 != 0;
        }
        if (lessThan(this.y, Controller2.minY)) {
            return CONST_0 != 0;
        }
        if (greaterThan(this.y, (Controller2.minY + Controller2.offsetY) + CONST_1)) {
            return CONST_0 != 0;
        }
        // With a target set, the item counts as hidden while the target's phase is 8.
        if (isNotNull(target)) {
            return (notEquals(target.phase, CONST_2) ? CONST_3 : CONST_0) != 0;
        }
        return CONST_3 != 0;
    }

    /**
     * i and i2 become x and y; frameIndex and mode both start from entry 0 of Tables.numbers.
     */
    public Sprite5(int i, int i2) {
        this.frameIndex = Tables.numbers[constants[0]];
        this.mode = (byte) Tables.numbers[constants[CONST_0]];
        this.x = i;
        this.y = i2;
        // The last actor with the matching frame count becomes the shared target
        for (int i3 = constants[CONST_0]; lessThan(i3, Controller2.actors.size()); i3++) {
            AnimationController animationController = (AnimationController) Controller2.actors.elementAt(i3);
            // Actors are matched on frameCount2 equal to 202.
            if (isEqual(animationController.frameCount2, constants[4])) {
                target = animationController;
            }
        }
    }

    private static boolean lessThan(int v1, int v2) {
        return v1 < v2;
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = CONST_0;
        constants[1] = CONST_1;
        constants[2] = CONST_2;
        constants[3] = CONST_3;
        constants[4] = CONST_4;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean notEquals(int v1, int v2) {
        return v1 != v2;
    }

    private static boolean greaterThan(int v1, int v2) {
        return v1 > v2;
    }

    private static boolean isEqual(int v1, int v2) {
        return v1 == v2;
    }

    static {
        initConstants();
    }
}
