/*
 * Holds one cached effect image and its last load-attempt second.
 */
package unnamed;

public final class EffectEntry2 {
    public Bitmap image;
    public long loadedAt;
}
