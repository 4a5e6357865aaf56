/*
 * Plain mutable holder for four edge coordinates and a padding value.
 */
package unnamed;

public final class Box
{
	public int left;
	public int top;
	public int right;
	public int bottom;
	
	public int padding;
}
