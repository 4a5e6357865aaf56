/*
 * Holds an x,y point with an optional z.
 */
package unnamed;

public final class Point33 {
    public int y;
    public int z;
    public int x;
    
    /**
     * The fourth argument is ignored; the two-argument form leaves z at 0.
     */
    public Point33(final int x, final int y, final int z, final int n) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    
    public Point33(final int x, final int y) {
        this.x = x;
        this.y = y;
    }
}
