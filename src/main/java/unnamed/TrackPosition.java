/*
 * Refers to one item of a Group by index and reads that item's width.
 */
package unnamed;

public final class TrackPosition {
	public boolean active;
    public Actor listener;
    public TileRenderer sourceBody;
    public Group track;
    public int index;
    public final int getCurrentValue() {
        return this.track.items[this.index].width;
    }
}
