/*
 * Mutable public holder for a name, a value and an index.
 */
package unnamed;

public final class NamedValue3
{
	public String name;
	public String value;
	public int index;
}
