/*
 * Tracks the current frame of an AnimationSet, with visibility, a transform and a model.
 */
package unnamed;

public final class AnimationState {
    public AnimationSet  animation;
    public int           frame;
    public boolean       visible;
    public GameState3       transform;
    public Actor5         model;
    /**
     * Requires animation to be set and frame to be a valid index into its frames.
     */
    public final int getFrameIndex() {
        return this.animation.frames[this.frame].frameIndex;
    }
}
