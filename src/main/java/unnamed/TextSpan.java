/*
 * Mutable holder for a text string with start and end positions.
 */
package unnamed;

public final class TextSpan {

    public int start;
    public int end;
    public String text;
}
