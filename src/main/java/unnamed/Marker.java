/*
 * Records a marker's position and remembers its starting y, taking its sprite size and initial
 * active state from RemoteConfig.
 */
package unnamed;

public final class Marker {

    public boolean active;

    public int posX;

    public int posY;

    public int startY;

    public int spriteSize;

    private static int[] constants;

    static {

        // Runs before any constructor, so the ids and flags indices are set before they are read.
        initConstants();
    }

    public Marker(final int posX, final int posY) {

        // Size comes from ids[26] and the initial active state from flags[0].
        this.spriteSize = RemoteConfig.ids[Marker.constants[0]];
        this.posX = posX;
        // startY and posY both begin at the y argument, so startY holds the original height.
        this.startY = posY;
        this.posY = posY;
        this.active = RemoteConfig.flags[Marker.constants[1]];
    }

    private static void initConstants() {

        Marker.constants = new int[2];

        Marker.constants[0] = 26;

        Marker.constants[1] = 0;
    }
}
