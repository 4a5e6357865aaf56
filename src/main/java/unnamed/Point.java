package unnamed;

public final class Point {
    public int y;

    public int z;

    public int x;
    
    /**
     * z is left at zero.
     */
    public Point(final int x, final int y) {

        this.x = x;
        this.y = y;
        
    }
    
    // The fourth argument is accepted but not stored
    public Point(final int x, final int y, final int z, final int w) {

        this.x = x;
        this.y = y;
        this.z = z;
        
    }
}
