/*
 * Vector subclass whose add, insert, read and remove overrides are declared synchronized and
 * simply call the Vector versions; split uses it to collect its pieces.
 */
package unnamed;

import java.util.Vector;

public final class SyncVector3 extends Vector
{

    public SyncVector3()
    {
    }

    public final synchronized void addElement(Object obj)
    {
        super.addElement(obj);
    }

    public final synchronized Object elementAt(int i)
    {
        return super.elementAt(i);
    }

    public final synchronized void insertElementAt(Object obj, int i)
    {
        super.insertElementAt(obj, i);
    }

    public final synchronized void removeAllElements()
    {
        super.removeAllElements();
    }

    public final synchronized void removeElementAt(int i)
    {
        super.removeElementAt(i);
    }

    public final synchronized boolean removeElement(Object obj)
    {
        return super.removeElement(obj);
    }
}
