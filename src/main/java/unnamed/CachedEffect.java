/*
 * Pairs an effect bitmap with the time, in seconds, it was last fetched.
 */
package unnamed;

public final class CachedEffect
{
    public Bitmap data;
    public long loadedAt;
}
