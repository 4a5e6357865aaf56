/*
 * Holds a source and a target SyncVector4. The constructor keeps the passed references, so null
 * arguments leave the fields null.
 */
package unnamed;

public final class StatePair
{
    public SyncVector4 source;
    public SyncVector4 target;
    
    public StatePair(final SyncVector4 source, final SyncVector4 target) {
        super();
        this.source = new SyncVector4();
        this.target = new SyncVector4();
        this.source = source;
        this.target = target;
    }
}
