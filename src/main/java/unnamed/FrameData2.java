/*
 * Holds per-frame sprite, tile and code arrays, a creation time taken from the clock, and a
 * timeStep read from Tables.timestamps.
 */
package unnamed;

public final class FrameData2 {
    public PixelBuffers[] sprites;
    public Particle[] tiles;
    public long createdAt = System.currentTimeMillis();
    public short[] codes;
    /**
     * The static block runs at class initialisation, so constants is already filled when this
     * instance initialiser reads it.
     */
    public long timeStep = Tables.timestamps[constants[0]];

    private static int[] constants;

    private static void initConstants() {
        constants = new int[1];
        constants[0] = (0xf5 ^ 0xa6) & ~(0x4a ^ 0x19);
    }

    static {
        initConstants();
    }
}
