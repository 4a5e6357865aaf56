package unnamed;

import java.util.Vector;

/**
 * Only these six methods are overridden; all other inherited methods keep Vector's own behaviour.
 * Each override synchronizes on this instance, the same lock Vector uses.
 */
public final class SyncVector4 extends Vector
{
    @Override
    public final synchronized void insertElementAt(final Object o, final int n) {
        super.insertElementAt(o, n);
    }
    
    @Override
    public final synchronized void addElement(final Object o) {
        super.addElement(o);
    }
    
    @Override
    public final synchronized void removeElementAt(final int n) {
        super.removeElementAt(n);
    }
    
    @Override
    public final synchronized boolean removeElement(final Object o) {
        return super.removeElement(o);
    }
    
    @Override
    public final synchronized Object elementAt(final int n) {
        return super.elementAt(n);
    }
    
    @Override
    public final synchronized void removeAllElements() {
        super.removeAllElements();
    }
}
