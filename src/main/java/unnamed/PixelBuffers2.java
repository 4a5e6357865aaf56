package unnamed;

/**
 * Holder for three byte arrays and two short arrays.
 */
public final class PixelBuffers2 {
    /**
     * All five arrays start null, and nothing here ties their lengths together.
     */
    public byte[] pixels;
    public byte[] alpha;
    public byte[] mask;
    public short[] indices;
    public short[] offsets;
}
