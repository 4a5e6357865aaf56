/*
 * Plain holder of five public arrays, two short and three byte.
 */
package unnamed;

public final class GlyphBuffers
{
    public short[] shortsA;
    public short[] shortsB;
    public byte[] bytesA;
    public byte[] bytesB;
    public byte[] bytesC;
}
