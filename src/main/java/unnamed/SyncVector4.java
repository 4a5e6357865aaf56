/*
 * A Vector subclass that redeclares six element methods as synchronized overrides delegating to
 * Vector. All other inherited methods keep Vector's behaviour unchanged.
 */
package unnamed;

import java.util.Vector;

public final class SyncVector4 extends Vector
{
    @Override
    public final synchronized void insertElementAt(final Object obj, final int index) {
        super.insertElementAt(obj, index);
    }
    
    @Override
    public final synchronized void addElement(final Object obj) {
        super.addElement(obj);
    }
    
    @Override
    public final synchronized void removeElementAt(final int index) {
        super.removeElementAt(index);
    }
    
    @Override
    public final synchronized boolean removeElement(final Object obj) {
        return super.removeElement(obj);
    }
    
    /**
     * As in Vector, an index outside 0 to size()-1 throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final synchronized Object elementAt(final int index) {
        return super.elementAt(index);
    }
    
    @Override
    public final synchronized void removeAllElements() {
        super.removeAllElements();
    }
}
