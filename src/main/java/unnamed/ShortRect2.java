/*
 * Mutable rectangle of four short edges; the constructor takes left, top, right, bottom.
 */
package unnamed;

public final class ShortRect2
{
  public short bottom;
  public short left;
  public short right;
  public short top;
  
  /**
   * The argument order differs from the field declaration order.
   */
  public ShortRect2(short left, short top, short right, short bottom)
  {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }
}
