package unnamed;

public final class Point3 {

    /**
     * X coordinate.
     */
    public int originX;

    /**
     * Y coordinate.
     */
    public int originY;

    /**
     * Third value; the fourth constructor argument is not stored.
     */
    public int width;

    public Point3(int x, int y, int width, int height) {
        originX = x;
        originY = y;
        // height is not kept. The two-argument constructor leaves width at 0.
        this.width = width;
    }

    public Point3(int x, int y) {
        originX = x;
        originY = y;
    }

}
