/*
 * Pairs a Bitmap with a long timestamp.
 */
package unnamed;

public final class TimedRef
{
    public long timestamp;

    public Bitmap texture;
}
