/*
 * Plain mutable rectangle of four integer edges with no behaviour.
 */
package unnamed;

public final class Bounds2 {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Bounds2(){
    }
}
