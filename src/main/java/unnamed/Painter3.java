/*
 * Callback contract for move, select, message, resize, key and scroll-to events, each left to
 * subclasses.
 */
package unnamed;

public abstract class Painter3 {

    protected abstract void onMove(int x, int y);

    protected abstract void onSelect(int index);

    protected abstract void onMessage(SpriteRenderer message);

    protected abstract void onResize(int width, int height);

    protected abstract void onKey(int key);

    protected abstract void onScrollTo(int x, int y);
}
