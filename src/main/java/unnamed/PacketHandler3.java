/*
 * Abstract base that declares pointer, key and paint hooks for subclasses to implement. It holds
 * no state and has no behavior of its own.
 */
package unnamed;

public abstract class PacketHandler3
{
    protected abstract void pointerReleased(final int x, final int y);
    
    protected abstract void pointerPressed(final int x, final int y);
    
    protected abstract void paint(final SpriteRenderer renderer);
    
    protected abstract void pointerDragged(final int x, final int y);
    
    protected abstract void keyReleased(final int code);
    
    protected abstract void keyPressed(final int code);
}
