/*
 * Holds a text label paired with an integer amount, as public fields.
 */
package unnamed;

public final class NamedValue2 {
	public String label;
	public int amount;
}
