/*
 * Plain data holder for two Counters arrays and a count.
 */
package unnamed;

public final class Group2 {

	public Counters[] extras;
	public Counters[] children;
	public int count;

}
