/*
 * Plain holder of a byte type, a byte flag and an int value.
 */
package unnamed;

public final class EffectEntry {
    public byte type;
    public byte flag;
    public int  value;

}
