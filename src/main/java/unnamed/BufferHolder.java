/*
 * Holds a public byte array; construction creates and discards two SyncVector3 instances.
 */
package unnamed;

public final class BufferHolder
{
    public byte[] data;
    
    public BufferHolder() {
        super();
        new SyncVector3();
        "".length();
        new SyncVector3();
        "".length();
    }
}
