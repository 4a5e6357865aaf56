/*
 * Holds x and y coordinates plus depth, offsets and a default size; callers either pass both
 * coordinates or take configured values.
 */
package unnamed;

public final class Position {
    private static int[] constants;
    
    /**
     * Reading constants here works because the static block runs at class initialisation, before
     * any instance field initialiser.
     */
    public int defaultSize = RemoteConfig.ids[constants[0]];

    public int posY;
    public int posX;

    public int depth;
    public int offsetX;
    public int offsetY;

    public Position(int posX, int posY) {
        this.posX = posX;
        this.posY = posY;
    }

    /**
     * Both coordinates start from the same RemoteConfig.ids entry that defaultSize uses.
     */
    public Position() {
        this.posX = RemoteConfig.ids[constants[0]];
        this.posY = RemoteConfig.ids[constants[0]];
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = (0x72 ^ 0x35) & ~(0xd1 ^ 0x96);
    }

    static {
        initConstants();
    }
}
