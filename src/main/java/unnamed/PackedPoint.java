/*
 * Holds a point as three short coordinates plus flag and kind bytes.
 */
package unnamed;

/**
 * Packed point with short coordinates
 */
public final class PackedPoint {
    public short posX;
    public short posY;
    public short posZ;
    public byte flags;
    public byte kind = (byte) RemoteConfig.ids[0];

    /**
     * The casts wrap out-of-range ints: 40000 becomes -25536.
     */
    public PackedPoint(final int x, final int y, final int z) {
        this.posX = (short) x;
        this.posY = (short) y;
        this.posZ = (short) z;
    }
}
