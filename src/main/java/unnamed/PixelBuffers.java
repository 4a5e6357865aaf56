/*
 * Holds three byte arrays and two short arrays as public fields, with no logic.
 */
package unnamed;

public final class PixelBuffers
{
	public byte[] tileBytes;
	public short[] tileShorts;
	public byte[] paletteBytes;
	public short[] paletteShorts;
	public byte[] maskBytes;
}
