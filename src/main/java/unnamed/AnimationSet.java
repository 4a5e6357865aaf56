/*
 * Holds an array of FrameInfo frames alongside a separate integer count.
 */
package unnamed;

public final class AnimationSet {
    public FrameInfo[] frames;
    public int frameCount;
}
