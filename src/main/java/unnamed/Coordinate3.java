/*
 * Mutable holder for three int coordinates, with no behaviour.
 */
package unnamed;

public final class Coordinate3
{
	public int positionX;
	public int positionY;
	public int positionZ;
}
