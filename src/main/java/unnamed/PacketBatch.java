/*
 * Plain holder for an array of FrameInfo packets and a count field.
 */
package unnamed;

public final class PacketBatch {
    public FrameInfo[] packets;

    public int count;


    public PacketBatch() {
        super();
    }
}
