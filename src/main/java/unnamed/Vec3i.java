/*
 * Holds three public int dimensions, with no behaviour of its own.
 */
package unnamed;

public final class Vec3i
{
    public int width, height, depth;
}
