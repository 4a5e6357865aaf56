package unnamed;

/**
 * Holds two SyncVector references.
 */
public final class NodePair {

    public SyncVector first;
    public SyncVector second = new SyncVector();

    public NodePair(SyncVector lock, SyncVector ringState) {
        first = new SyncVector();

        // The arguments are crossed: lock goes into second and ringState into first.
        second = lock;
        first = ringState;
    }

}
