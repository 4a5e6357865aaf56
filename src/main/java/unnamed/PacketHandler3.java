package unnamed;

/**
 * Callbacks for a subclass to implement. This class holds no state or dispatch of its own.
 */
public abstract class PacketHandler3
{
    protected abstract void onResize(final int p0, final int p1);
    
    protected abstract void onPair(final int p0, final int p1);
    
    protected abstract void onPacket(final SpriteRenderer p0);
    
    protected abstract void onRange(final int p0, final int p1);
    
    protected abstract void onChange(final int p0);
    
    protected abstract void onReset(final int p0);
}
