package unnamed;

/**
 * Plain holder. Fields stay zero until a caller sets them.
 */
public final class Slot3
{
    public short value;
    public byte type;
    public byte flags;
}
