/*
 * A Vector whose element add, insert, remove and lookup methods are final overrides that lock the
 * instance and pass straight to Vector.
 */
package unnamed;

import java.util.Vector;

/**
 * Raw Vector type, so elements are plain Objects and callers must cast what elementAt returns.
 */
public final class SyncVector5 extends Vector
{
    public synchronized final boolean removeElement(final Object o) {
        return super.removeElement(o);
    }
    
    public synchronized final void removeElementAt(final int n) {
        super.removeElementAt(n);
    }
    
    public synchronized final Object elementAt(final int n) {
        return super.elementAt(n);
    }
    
    /**
     * Arguments follow Vector's order, element first and then index.
     */
    public synchronized final void insertElementAt(final Object o, final int n) {
        super.insertElementAt(o, n);
    }
    
    public synchronized final void removeAllElements() {
        super.removeAllElements();
    }
    
    public final synchronized void addElement(final Object o) {
        super.addElement(o);
    }
}
