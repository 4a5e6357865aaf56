/*
 * Plain holder for a title, a summary text and an index.
 */
package unnamed;

public final class Tooltip {

	public String title;
	public String summary;
	public int index;
}
