/*
 * Plain holder for three byte arrays and two short arrays.
 */
package unnamed;

public final class SpriteData2
{
	public byte[] spriteBytes;
	public byte[] maskBytes;
	public byte[] alphaBytes;
	public short[] spriteShorts;
	public short[] maskShorts;
}
