/*
 * Pairs a label string with an integer count, both public and unset.
 */
package unnamed;

public final class LabelInfo2 {
	public String label;
	public int count;
}
