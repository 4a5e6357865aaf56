/*
 * Plain mutable holder for three int values, with no behaviour.
 */
package unnamed;

public final class Vector3i {
    public int second;
    public int third;
    public int first;
}
