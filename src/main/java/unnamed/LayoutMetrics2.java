/*
 * Mutable holder of integer layout values such as edges, size, padding, margins and scroll
 * offsets; no logic.
 */
package unnamed;

public final class LayoutMetrics2 {
   public int right;
   public int bottom;
   public int width;
   public int height;
   public int left;
   public int top;
   public int paddingLeft;
   public int paddingTop;
   public int marginLeft;
   public int marginTop;
   public int scrollX;
   public int scrollY;
   public int maxSize;
}
