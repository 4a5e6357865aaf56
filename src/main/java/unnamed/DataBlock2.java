/*
 * Holds a public byte array; construction builds two SyncVector5 objects and keeps neither.
 */
package unnamed;

public final class DataBlock2 {
	public byte[] data;

	public DataBlock2() {
		new SyncVector5();
		new SyncVector5();
	}
}
