/*
 * Declares, without implementation, what a drawable must support: placing and shifting it, alpha,
 * depth, drawing at an offset, and reacting to a SpriteRenderer.
 */
package unnamed;

public abstract class DrawTarget {

    protected abstract void setAlpha(final int level);

    protected abstract void drawAt(final int offsetX, final int offsetY);

    protected abstract void shift(final int deltaX, final int deltaY);

    protected abstract void setLocation(final int startX, final int startY);

    protected abstract void setDepth(final int depth);

    protected abstract void onHit(final SpriteRenderer renderer);
}
