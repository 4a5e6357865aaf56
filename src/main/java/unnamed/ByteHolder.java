/*
 * Wraps a public byte array that callers read and assign directly.
 */
package unnamed;

public final class ByteHolder
{
    public byte[] data;
    
    public ByteHolder() {
        new EntryList();
        "".length();
        new EntryList();
        "".length();
    }
}
