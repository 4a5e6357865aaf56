package unnamed;

/**
 * Plain holder. Fields stay zero until a caller sets them.
 */
public final class Slot3
{
    public short value;
    public byte type;
    public byte flags;
    /** Part image and its offset from the frame anchor (character select and create screens). */
    public Bitmap image;
    public int offsetX;
    public int offsetY;
}
