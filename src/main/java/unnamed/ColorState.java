package unnamed;

/**
 * Stand-in for the host's colour: red, green, blue and alpha from 0 to 1.
 */
public final class ColorState {
    public float r;
    public float g;
    public float b;
    public float a;

    public void setRgba(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
