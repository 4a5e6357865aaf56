/*
 * Draws one cached bitmap at a fixed screen spot. The constructor turns its two arguments into
 * pixel coordinates. draw then looks up the image under cellIndex in the shared Context cache on
 * every call, and skips drawing while AssetLoader is paused or the entry is missing.
 */
package unnamed;

public final class CellPosition
{
  private static int[] constants;
  private int row;
  private int column;
  public int cellIndex;
  static {
     initConstants();
  }
  
  public CellPosition(int paramInt1, int paramInt2)
  {
    // The first argument sets the horizontal position and the second the vertical one; both use
    // the same scale factor from the table, and the vertical one adds that factor again plus a
    // further offset.
    this.column = (paramInt1 * constants[0] + constants[1]);
    this.row = (paramInt2 * constants[0] + constants[0] + constants[2]);
  }
  
  private Object findCached()
  {
    Object localObject;
    // The cache key is cellIndex as a decimal string, so cellIndex decides which bitmap is drawn.
    if ((localObject = Context.cache.get(String.valueOf(this.cellIndex))) != null) {
      return localObject;
    }
    return null;
  }
  
  public final void draw(ScaledPainter paramScaledPainter)
  {
    if (!AssetLoader.paused) {
      if (findCached() != null) {
        paramScaledPainter.drawImage((Bitmap)findCached(), this.column, this.row, constants[3]);
      }
    }
  }
  
  private static void initConstants()
  {
    constants = new int[4];
    constants[0] = 0x79 ^ 0x61;
    constants[1] = 0x5f ^ 0x71 ^ (0x7f ^ 0x5d);
    constants[2] = "   ".length();
    constants[3] = 142 + 31 - 70 + 44 ^ 101 + 177 - 232 + 132;
  }
}
