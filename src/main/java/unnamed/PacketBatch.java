package unnamed;

public final class PacketBatch {
    public Vector3i[] packets;

    public int count;


    public PacketBatch() {
        super();
    }
}
