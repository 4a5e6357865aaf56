/*
 * Pairs two SyncVector2 references as left and right.
 */
package unnamed;

public final class CursorPair {

	public SyncVector2 left;
	public SyncVector2 right;

	public CursorPair(SyncVector2 first, SyncVector2 second) {

		this.left = new SyncVector2();
		this.right = new SyncVector2();
		// Both fields end up holding the caller's vectors.
		this.left = first;
		this.right = second;
	}
}
