/*
 * Holds integer coordinates; the four-argument constructor stores x, y and z, and the two-argument
 * one leaves posZ at 0.
 */
package unnamed;

public final class Point3D2 {
    public int posX;
    public int posZ;
    public int posY;

    public Point3D2(int x, int y, int z, int extra) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public Point3D2(int x, int y) {
        this.posX = x;
        this.posY = y;
    }
}
