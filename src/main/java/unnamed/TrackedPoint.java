/*
 * Holds a mutable point whose starting y is also kept in anchorY, with an active flag from
 * GameData.flags[0] and a size from GameData.ids[26], both read per instance.
 */
package unnamed;

public final class TrackedPoint {
    public int posX;
    public int posY;
    public int anchorY;
    public boolean active;
    public int size = GameData.ids[constants[0]];
    private static int[] constants;

    public TrackedPoint(int x, int y) {
        this.posX = x;
        this.posY = y;
        this.anchorY = y;
        this.active = GameData.flags[constants[1]];
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 26;
        constants[1] = 0;
    }

    static {
        initConstants();
    }
}
