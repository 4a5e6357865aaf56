/*
 * Plain holder pairing a text and a label with a size.
 */
package unnamed;

public final class ItemRecord7 {

    public String text;
    public String label;
    public int size;
}
