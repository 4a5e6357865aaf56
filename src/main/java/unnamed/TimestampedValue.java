/*
 * Public pair of a Bitmap and a long timestamp.
 */
package unnamed;

public final class TimestampedValue {
	public Bitmap value;
	public long timestamp;
}
