package unnamed;

/**
 * Callbacks for a subclass to implement. This class holds no state or dispatch of its own.
 */
public abstract class PacketHandler3
{
    protected abstract void onResize(final int x, final int y);
    
    protected abstract void onPair(final int x, final int y);
    
    protected abstract void onPacket(final SpriteRenderer renderer);
    
    protected abstract void onRange(final int x, final int y);
    
    protected abstract void onChange(final int code);
    
    protected abstract void onReset(final int code);
}
