/*
 * Pairs two ItemList4 values; the constructor leaves first and second set to its arguments.
 */
package unnamed;

public final class ValuePair {
    public ItemList4 first;
    public ItemList4 second;

    public ValuePair(final ItemList4 first, final ItemList4 second) {
        this.first = new ItemList4();
        this.second = new ItemList4();
        this.first = first;
        this.second = second;
    }
}
