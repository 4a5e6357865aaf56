/*
 * Holds a public byte array; the constructor creates two SyncVector4 objects without keeping them.
 */
package unnamed;

public final class DataBuffer {
    public byte[] data;

    public DataBuffer() {
        new SyncVector4();
        new SyncVector4();
    }

}
