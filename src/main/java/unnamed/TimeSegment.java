/*
 * Pairs a kind code with the label template that DurationLabel fills.
 */
package unnamed;

public final class TimeSegment {

	public int count;
	public String label;

}
