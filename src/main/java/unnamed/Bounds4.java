package unnamed;

/**
 * Represents a rectangular bounds with left, top, right and bottom coordinates.
 */
public final class Bounds4 {
    /**
     * Nothing here keeps left at most right or top at most bottom.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;
}
