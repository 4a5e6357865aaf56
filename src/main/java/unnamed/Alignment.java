/*
 * Five shared instances serve as alignment values and are compared by reference identity. The
 * protected constructor lets subclasses add more.
 */
package unnamed;

public class Alignment {

    protected Alignment() {
    }

    public static final Alignment CENTER = new Alignment();
    public static final Alignment RIGHT = new Alignment();
    public static final Alignment TOP = new Alignment();
    public static final Alignment BOTTOM = new Alignment();
    public static final Alignment LEFT = new Alignment();
}
