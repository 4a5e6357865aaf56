package unnamed;

public final class ItemRecord2 {
    // Plain data holder: a name, a grid of strings and four int values.
    public String name;
    /**
     * No size relation to width or height is enforced here.
     */
    public String[][] cells;
    public int width;
    public int height;
    public int originX;
    public int originY;
}
