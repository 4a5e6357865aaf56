package unnamed;

/**
 * Arena marker a projectile can home on: its position (kind = x, level = y) and whether it is
 * still live. Written from its caller (Projectile3).
 */
public class Marker3 {
    public int x;
    public int y;
    public boolean enabled;
}
