/*
 * A plain mutable holder pairing a title and text with a count.
 */
package unnamed;

public final class Record2 {
	public String title;
	public String text;
	public int count;
}
