/*
 * Gives each instance its own int array, sized from a static table filled at class load.
 */
package unnamed;

public final class ValueBuffer
{
  private static int[] sizes;
  /**
   * Because the static initializer sets sizes to 3 first, each new instance gets a three-element
   * array.
   */
  public int[] values = new int[sizes[0]];
  
  private static void initSizes()
  {
    sizes = new int[1];
    sizes[0] = 3;
  }
  
  static {
    initSizes();
  }
}
