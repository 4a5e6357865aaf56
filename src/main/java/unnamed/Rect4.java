/*
 * Plain holder for four edges and an integer value.
 */
package unnamed;

public final class Rect4 {

   public int left;
   public int top;
   public int right;
   public int bottom;
   public int value;

}
