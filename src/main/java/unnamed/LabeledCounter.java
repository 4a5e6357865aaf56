/*
 * Mutable holder pairing a text label with current and total counts.
 */
package unnamed;

public final class LabeledCounter {
	public String label;
	public int current;
	public int total;
}
