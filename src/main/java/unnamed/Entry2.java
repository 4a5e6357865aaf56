/*
 * Plain mutable holder pairing a path and label with a count.
 */
package unnamed;

public final class Entry2 {
    public String path;
    public String label;
    public int count;
}
