/*
 * Holds two SyncVector3 values as one pair. The constructor replaces the vectors created by the
 * field initialisers.
 */
package unnamed;

public final class ViewPair {
    public SyncVector3 first = new SyncVector3();
    public SyncVector3 second = new SyncVector3();

    public ViewPair(SyncVector3 first, SyncVector3 second) {
        this.first = first;
        this.second = second;
    }
}
