/*
 * Holds the text Caption fills in, plus column and count codes selecting its format.
 */
package unnamed;

public final class Token3 {
    public String level;
    public int column;
    public int count;
}
