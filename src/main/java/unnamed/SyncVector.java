/*
 * Vector subclass whose listed element methods are declared synchronized and simply forward to the
 * Vector versions. QueueWorker keeps its packet queue in one, so enqueue callers and the worker
 * thread share it. Methods not overridden here, such as size, keep Vector's own behaviour.
 */
package unnamed;

import java.util.Vector;

public final class SyncVector extends Vector {

    @Override
    public final synchronized void addElement(Object element) {
        super.addElement(element);
    }

    @Override
    public final synchronized void removeElementAt(int index) {
        super.removeElementAt(index);
    }

    @Override
    public final synchronized void insertElementAt(Object element, int idx) {
        super.insertElementAt(element, idx);
    }

    @Override
    public final synchronized void removeAllElements() {
        super.removeAllElements();
    }

    @Override
    public final synchronized boolean removeElement(Object element) {
        return super.removeElement(element);
    }

    @Override
    public final synchronized Object elementAt(int index) {
        return super.elementAt(index);
    }
}
