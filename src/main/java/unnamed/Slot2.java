/*
 * Plain mutable slot with a tag byte, mode byte and short count.
 */
package unnamed;

public final class Slot2 {
    public byte tag;
    public byte mode;
    public short count;
}
