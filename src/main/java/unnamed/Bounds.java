package unnamed;

/**
 * Holds four edges and a padding, all starting at 0.
 */
public final class Bounds
{
  /**
   * Создает хранилище для области.
   */
  public Bounds() { }

  public int left;
  public int top;
  public int right;
  public int bottom;
  public int padding;
}
