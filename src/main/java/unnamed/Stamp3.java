/*
 * Pairs a creation time read from the system clock with a starting value taken from
 * RemoteConfig.timestamps[0].
 */
package unnamed;

public final class Stamp3
 {
	// Constants
	private static int TIMESTAMP_ZERO    = 0;

	// Fields
	public Bitmap     owner             = null;
	public long      createdAt;
	public long      initialValue;

	// Constructors
	public Stamp3()
	{
		this.initialValue = RemoteConfig.timestamps[TIMESTAMP_ZERO];
		this.createdAt = System.currentTimeMillis();
	}
}
