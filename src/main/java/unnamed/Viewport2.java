/*
 * Mutable view dimensions. The no-argument constructor seeds height, offsetY and fallback from
 * RemoteConfig.ids[0].
 */
package unnamed;

public final class Viewport2 {
    public int offsetY;
    public int height;
    public int width;
    public int scale;

    public int rotation;
    public int fallback = RemoteConfig.ids[0];

    public Viewport2() {
        this.height = RemoteConfig.ids[0];
        this.offsetY = RemoteConfig.ids[0];
    }

    /**
     * width, scale and rotation stay 0 in both constructors.
     */
    public Viewport2(final int height, final int offsetY) {
        this.height = height;
        this.offsetY = offsetY;
    }
}
