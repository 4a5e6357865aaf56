/*
 * Pairs a mutable int count with a String value as public fields, without behaviour.
 */
package unnamed;

public final class Token2
{
    public int count;
    public String value;
}
