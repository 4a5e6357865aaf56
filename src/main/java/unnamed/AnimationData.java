/*
 * Plain holder for a frame count and two arrays of per-frame Metrics.
 */
package unnamed;

public final class AnimationData {

    public int frameCount;
    public Metrics[] frames;
    public Metrics[] altFrames;

}
