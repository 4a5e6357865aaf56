/*
 * Holds a priority number with a title and a description string.
 */
package unnamed;

public final class NamedValue {

	public int priority;
	public String title, description;

}
