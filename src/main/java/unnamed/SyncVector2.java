/*
 * A Vector whose six overridden methods each delegate unchanged to Vector while holding this
 * object's monitor; inherited methods that are not overridden keep Vector's behaviour.
 */
package unnamed;

import java.util.Vector;

public final class SyncVector2 extends Vector
{
    @Override
    public final synchronized void insertElementAt(final Object o, final int n) {
        super.insertElementAt(o, n);
    }
    
    @Override
    public final synchronized Object elementAt(final int n) {
        return super.elementAt(n);
    }
    
    @Override
    public final synchronized void removeAllElements() {
        super.removeAllElements();
    }
    
    @Override
    public final synchronized void removeElementAt(final int n) {
        super.removeElementAt(n);
    }
    
    /**
     * Returns false and leaves the list unchanged when the object is not present.
     */
    @Override
    public final synchronized boolean removeElement(final Object o) {
        return super.removeElement(o);
    }
    
    @Override
    public final synchronized void addElement(final Object o) {
        super.addElement(o);
    }
}
