/*
 * Holds a mutable integer origin point and a stride, set through one of two constructors.
 */
package unnamed;

public final class Anchor {
    public int originY;
    public int stride;
    public int originX;

    public Anchor(final int originX, final int originY, final int stride, final int n) {
        this.originX = originX;
        this.originY = originY;
        this.stride = stride;
    }

    /**
     * Leaves stride at its default of zero.
     */
    public Anchor(final int originX, final int originY) {
        this.originX = originX;
        this.originY = originY;
    }
}
