/*
 * Pairs a bitmap with a long timestamp; it has no behavior.
 */
package unnamed;

public final class Timestamped {
    public Bitmap source;
    public long timestamp;
}
