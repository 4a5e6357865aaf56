/*
 * Declares only abstract event callbacks, taking a SpriteRenderer or integer arguments, for
 * subclasses to implement; it holds no state of its own.
 */
package unnamed;

public abstract class DrawTarget2
{
    protected abstract void onInput(final SpriteRenderer p0);
    
    protected abstract void onDrag(final int p0, final int p1);
    
    protected abstract void onWheel(final int p0);
    
    protected abstract void onResize(final int p0, final int p1);
    
    protected abstract void onMove(final int p0, final int p1);
    
    protected abstract void onButton(final int p0);
}
